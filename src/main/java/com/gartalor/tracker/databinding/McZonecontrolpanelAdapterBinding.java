/*
 * Binds the mc_zonecontrolpanel_adapter layout, a LinearLayout holding three RippleView controls
 * and six TextViews, to one object with public final fields. inflate creates the view, adds it to
 * a parent if asked, and then calls bind. bind looks up the nine children by id in field order and
 * constructs the object only when all of them are present. The first absent id ends the lookups
 * and is reported in a NullPointerException that names the resource.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.andexert.library.RippleView;
import com.gartalor.tracker.R;

public final class McZonecontrolpanelAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView aApproveRPID;

  @NonNull
  public final RippleView aModifyRPID;

  @NonNull
  public final RippleView aRejectRPID;

  @NonNull
  public final TextView vpCityTVID;

  @NonNull
  public final TextView vpDateTVID;

  @NonNull
  public final TextView vpDistributorTVID;

  @NonNull
  public final TextView vpLocationTVID;

  @NonNull
  public final TextView vpRetailerTVID;

  @NonNull
  public final TextView vpStateTVID;

  /**
   * The constructor is private, so every instance comes from bind after all nine lookups have
   * passed. Each field is therefore non-null for the object's whole life.
   */
  private McZonecontrolpanelAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView aApproveRPID, @NonNull RippleView aModifyRPID,
      @NonNull RippleView aRejectRPID, @NonNull TextView vpCityTVID, @NonNull TextView vpDateTVID,
      @NonNull TextView vpDistributorTVID, @NonNull TextView vpLocationTVID,
      @NonNull TextView vpRetailerTVID, @NonNull TextView vpStateTVID) {
    this.rootView = rootView;
    this.aApproveRPID = aApproveRPID;
    this.aModifyRPID = aModifyRPID;
    this.aRejectRPID = aRejectRPID;
    this.vpCityTVID = vpCityTVID;
    this.vpDateTVID = vpDateTVID;
    this.vpDistributorTVID = vpDistributorTVID;
    this.vpLocationTVID = vpLocationTVID;
    this.vpRetailerTVID = vpRetailerTVID;
    this.vpStateTVID = vpStateTVID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McZonecontrolpanelAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McZonecontrolpanelAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root for bind, while a non-null parent still
    // provides LayoutParams for that root.
    View root = inflater.inflate(R.layout.mc_zonecontrolpanel_adapter, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The add happens before bind, so the view
      // remains in the parent even if a required child turns out to be missing.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McZonecontrolpanelAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed.
    // The statements after the block therefore run only on failure. Lookups follow field order, so
    // if aApprove_RP_ID and vp_date_TV_ID are both missing, the error names aApprove_RP_ID.
    missingId: {
      id = R.id.aApprove_RP_ID;
      // findViewById's generic return is cast to the declared type. A view with this id but of
      // another class throws ClassCastException here, not the missing-view message.
      RippleView aApproveRPID = rootView.findViewById(id);
      if (aApproveRPID == null) {
        break missingId;
      }

      id = R.id.aModify_RP_ID;
      RippleView aModifyRPID = rootView.findViewById(id);
      if (aModifyRPID == null) {
        break missingId;
      }

      id = R.id.aReject_RP_ID;
      RippleView aRejectRPID = rootView.findViewById(id);
      if (aRejectRPID == null) {
        break missingId;
      }

      id = R.id.vp_city_TV_ID;
      TextView vpCityTVID = rootView.findViewById(id);
      if (vpCityTVID == null) {
        break missingId;
      }

      id = R.id.vp_date_TV_ID;
      TextView vpDateTVID = rootView.findViewById(id);
      if (vpDateTVID == null) {
        break missingId;
      }

      id = R.id.vp_distributor_TV_ID;
      TextView vpDistributorTVID = rootView.findViewById(id);
      if (vpDistributorTVID == null) {
        break missingId;
      }

      id = R.id.vp_location_TV_ID;
      TextView vpLocationTVID = rootView.findViewById(id);
      if (vpLocationTVID == null) {
        break missingId;
      }

      id = R.id.vp_retailer_TV_ID;
      TextView vpRetailerTVID = rootView.findViewById(id);
      if (vpRetailerTVID == null) {
        break missingId;
      }

      id = R.id.vp_state_TV_ID;
      TextView vpStateTVID = rootView.findViewById(id);
      if (vpStateTVID == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. This cast runs only after all lookups have passed,
      // so a wrong root type surfaces as ClassCastException, not as a missing id.
      return new McZonecontrolpanelAdapterBinding((LinearLayout) rootView, aApproveRPID, aModifyRPID,
          aRejectRPID, vpCityTVID, vpDateTVID, vpDistributorTVID, vpLocationTVID, vpRetailerTVID,
          vpStateTVID);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // label and this local variable can share a name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
