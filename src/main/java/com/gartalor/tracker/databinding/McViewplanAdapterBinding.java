/*
 * Binds the mc_viewplan_adapter layout, rooted in a LinearLayout, to one Button and six TextViews
 * so callers set or react to these views through final fields. inflate inflates the layout,
 * optionally attaches it, and calls bind, which looks up the seven IDs in a fixed order. The first
 * missing ID stops the lookups and causes a NullPointerException naming it; otherwise the private
 * constructor stores every reference.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class McViewplanAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mcDeleteBTID;

  @NonNull
  public final TextView vpCityTVID;

  @NonNull
  public final TextView vpDateTVID;

  @NonNull
  public final TextView vpDistributorTVID;

  @NonNull
  public final TextView vpLocTVID;

  @NonNull
  public final TextView vpRetailerTVID;

  @NonNull
  public final TextView vpStateTVID;

  /**
   * Six parameters share the TextView type, so only their order ties each vp field to the right
   * view; it must match the call at the end of bind.
   */
  private McViewplanAdapterBinding(@NonNull LinearLayout rootView, @NonNull Button mcDeleteBTID,
      @NonNull TextView vpCityTVID, @NonNull TextView vpDateTVID,
      @NonNull TextView vpDistributorTVID, @NonNull TextView vpLocTVID,
      @NonNull TextView vpRetailerTVID, @NonNull TextView vpStateTVID) {
    this.rootView = rootView;
    this.mcDeleteBTID = mcDeleteBTID;
    this.vpCityTVID = vpCityTVID;
    this.vpDateTVID = vpDateTVID;
    this.vpDistributorTVID = vpDistributorTVID;
    this.vpLocTVID = vpLocTVID;
    this.vpRetailerTVID = vpRetailerTVID;
    this.vpStateTVID = vpStateTVID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McViewplanAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent adds the root to parent only after inflation, and in that case requires parent
   * to be non-null, since addView is called on it.
   */
  @NonNull
  public static McViewplanAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mc_viewplan_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McViewplanAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both this button and any of the text views reports
      // mc_delete_BT_ID.
      id = R.id.mc_delete_BT_ID;
      Button mcDeleteBTID = rootView.findViewById(id);
      if (mcDeleteBTID == null) {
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

      id = R.id.vp_loc_TV_ID;
      TextView vpLocTVID = rootView.findViewById(id);
      if (vpLocTVID == null) {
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

      return new McViewplanAdapterBinding((LinearLayout) rootView, mcDeleteBTID, vpCityTVID,
          vpDateTVID, vpDistributorTVID, vpLocTVID, vpRetailerTVID, vpStateTVID);
    }
    // Reached only through a break, when id still holds the failed lookup's ID; getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
