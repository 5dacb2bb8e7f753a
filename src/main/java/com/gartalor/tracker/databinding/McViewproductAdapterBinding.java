/*
 * Binds the row layout mc_viewproduct_adapter to one object that holds typed references to a
 * delete Button and twelve TextViews under a LinearLayout root. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and builds an instance only when every
 * lookup succeeds, so a constructed object never holds a null view. The first missing id stops the
 * lookups and is reported by its resource name. Callers then read the public fields, or getRoot
 * for the whole row.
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

public final class McViewproductAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mcDeleteBTID;

  @NonNull
  public final TextView vpCategoryTVID;

  @NonNull
  public final TextView vpCityTVID;

  @NonNull
  public final TextView vpDistributorTVID;

  @NonNull
  public final TextView vpGmsTVID;

  @NonNull
  public final TextView vpGsmTVID;

  @NonNull
  public final TextView vpLengthTVID;

  @NonNull
  public final TextView vpProductTVID;

  @NonNull
  public final TextView vpQuantityTVID;

  @NonNull
  public final TextView vpRetailerTVID;

  @NonNull
  public final TextView vpShadeTVID;

  @NonNull
  public final TextView vpStateTVID;

  @NonNull
  public final TextView vproLocTVID;

  /**
   * The constructor is private, so bind is the only way to get an instance. Its arguments arrive
   * in lookup order and are stored without checks because bind has already rejected every null.
   */
  private McViewproductAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull Button mcDeleteBTID, @NonNull TextView vpCategoryTVID,
      @NonNull TextView vpCityTVID, @NonNull TextView vpDistributorTVID,
      @NonNull TextView vpGmsTVID, @NonNull TextView vpGsmTVID, @NonNull TextView vpLengthTVID,
      @NonNull TextView vpProductTVID, @NonNull TextView vpQuantityTVID,
      @NonNull TextView vpRetailerTVID, @NonNull TextView vpShadeTVID,
      @NonNull TextView vpStateTVID, @NonNull TextView vproLocTVID) {
    this.rootView = rootView;
    this.mcDeleteBTID = mcDeleteBTID;
    this.vpCategoryTVID = vpCategoryTVID;
    this.vpCityTVID = vpCityTVID;
    this.vpDistributorTVID = vpDistributorTVID;
    this.vpGmsTVID = vpGmsTVID;
    this.vpGsmTVID = vpGsmTVID;
    this.vpLengthTVID = vpLengthTVID;
    this.vpProductTVID = vpProductTVID;
    this.vpQuantityTVID = vpQuantityTVID;
    this.vpRetailerTVID = vpRetailerTVID;
    this.vpShadeTVID = vpShadeTVID;
    this.vpStateTVID = vpStateTVID;
    this.vproLocTVID = vproLocTVID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McViewproductAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the returned
    // root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McViewproductAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. The parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.mc_viewproduct_adapter, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so a missing-view exception still leaves the view attached
    // to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McViewproductAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the id that
    // failed. Only the return inside the block leaves it normally, so the code after the block
    // runs only on failure. If several views are absent, the first one in this order is reported;
    // for example, with both the delete button and the city view missing, the message names
    // mc_delete_BT_ID.
    missingId: {
      id = R.id.mc_delete_BT_ID;
      // findViewById is generic, so the declared type sets an unchecked cast. A view with this id
      // but of a different class throws ClassCastException here, not the missing-view error.
      Button mcDeleteBTID = rootView.findViewById(id);
      if (mcDeleteBTID == null) {
        break missingId;
      }

      id = R.id.vp_category_TV_ID;
      TextView vpCategoryTVID = rootView.findViewById(id);
      if (vpCategoryTVID == null) {
        break missingId;
      }

      id = R.id.vp_city_TV_ID;
      TextView vpCityTVID = rootView.findViewById(id);
      if (vpCityTVID == null) {
        break missingId;
      }

      id = R.id.vp_distributor_TV_ID;
      TextView vpDistributorTVID = rootView.findViewById(id);
      if (vpDistributorTVID == null) {
        break missingId;
      }

      id = R.id.vp_gms_TV_ID;
      TextView vpGmsTVID = rootView.findViewById(id);
      if (vpGmsTVID == null) {
        break missingId;
      }

      id = R.id.vp_gsm_TV_ID;
      TextView vpGsmTVID = rootView.findViewById(id);
      if (vpGsmTVID == null) {
        break missingId;
      }

      id = R.id.vp_length_TV_ID;
      TextView vpLengthTVID = rootView.findViewById(id);
      if (vpLengthTVID == null) {
        break missingId;
      }

      id = R.id.vp_product_TV_ID;
      TextView vpProductTVID = rootView.findViewById(id);
      if (vpProductTVID == null) {
        break missingId;
      }

      id = R.id.vp_quantity_TV_ID;
      TextView vpQuantityTVID = rootView.findViewById(id);
      if (vpQuantityTVID == null) {
        break missingId;
      }

      id = R.id.vp_retailer_TV_ID;
      TextView vpRetailerTVID = rootView.findViewById(id);
      if (vpRetailerTVID == null) {
        break missingId;
      }

      id = R.id.vp_shade_TV_ID;
      TextView vpShadeTVID = rootView.findViewById(id);
      if (vpShadeTVID == null) {
        break missingId;
      }

      id = R.id.vp_state_TV_ID;
      TextView vpStateTVID = rootView.findViewById(id);
      if (vpStateTVID == null) {
        break missingId;
      }

      id = R.id.vpro_loc_TV_ID;
      TextView vproLocTVID = rootView.findViewById(id);
      if (vproLocTVID == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new McViewproductAdapterBinding((LinearLayout) rootView, mcDeleteBTID, vpCategoryTVID,
          vpCityTVID, vpDistributorTVID, vpGmsTVID, vpGsmTVID, vpLengthTVID, vpProductTVID,
          vpQuantityTVID, vpRetailerTVID, vpShadeTVID, vpStateTVID, vproLocTVID);
    }
    // getResourceName returns the full package:type/entry form of the id. This local variable may
    // share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller either gets a fully bound object or
    // an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
