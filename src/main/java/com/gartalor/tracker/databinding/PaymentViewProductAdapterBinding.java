/*
 * Binds the eleven views of the payment_view_product_adapter layout under a LinearLayout root: one
 * ImageView and ten TextViews. inflate creates the layout without attaching it, adds it to parent
 * if asked, then passes the root to bind. bind resolves each view by id in a fixed order. Every
 * field is final and set only by the private constructor, which only bind calls, so a binding
 * never changes after it is built.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class PaymentViewProductAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as an ImageView, so the view under aMenuItem_ID_TV must be an ImageView or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView aMenuItemIDTV;

  @NonNull
  public final TextView srfAmountTVID;

  @NonNull
  public final TextView srfAmountTotalTVID;

  @NonNull
  public final TextView srfDiscountTVID;

  @NonNull
  public final TextView srfItemnoLabelTVID;

  @NonNull
  public final TextView srfItemnoTVID;

  @NonNull
  public final TextView srfQtyTVID;

  @NonNull
  public final TextView srfQuantityTVID;

  @NonNull
  public final TextView srfRateTVID;

  @NonNull
  public final TextView srfSegmentLabelTVID;

  @NonNull
  public final TextView srfSegmentTVID;

  private PaymentViewProductAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aMenuItemIDTV, @NonNull TextView srfAmountTVID,
      @NonNull TextView srfAmountTotalTVID, @NonNull TextView srfDiscountTVID,
      @NonNull TextView srfItemnoLabelTVID, @NonNull TextView srfItemnoTVID,
      @NonNull TextView srfQtyTVID, @NonNull TextView srfQuantityTVID,
      @NonNull TextView srfRateTVID, @NonNull TextView srfSegmentLabelTVID,
      @NonNull TextView srfSegmentTVID) {
    this.rootView = rootView;
    this.aMenuItemIDTV = aMenuItemIDTV;
    this.srfAmountTVID = srfAmountTVID;
    this.srfAmountTotalTVID = srfAmountTotalTVID;
    this.srfDiscountTVID = srfDiscountTVID;
    this.srfItemnoLabelTVID = srfItemnoLabelTVID;
    this.srfItemnoTVID = srfItemnoTVID;
    this.srfQtyTVID = srfQtyTVID;
    this.srfQuantityTVID = srfQuantityTVID;
    this.srfRateTVID = srfRateTVID;
    this.srfSegmentLabelTVID = srfSegmentLabelTVID;
    this.srfSegmentTVID = srfSegmentTVID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, LayoutInflater builds no
   * parent-derived LayoutParams for the root.
   */
  @NonNull
  public static PaymentViewProductAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. parent is still passed to the inflater
   * while attaching is off, so the root's layout params are built for it, and the returned view is
   * the layout root.
   */
  @NonNull
  public static PaymentViewProductAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_view_product_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. The first null ends the search, so a
   * layout that lacks several ids reports only the earliest one in this order, starting from
   * aMenuItem_ID_TV.
   */
  @NonNull
  public static PaymentViewProductAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id whose lookup
    // failed.
    missingId: {
      id = R.id.aMenuItem_ID_TV;
      ImageView aMenuItemIDTV = rootView.findViewById(id);
      if (aMenuItemIDTV == null) {
        break missingId;
      }

      id = R.id.srf_amount_TV_ID;
      TextView srfAmountTVID = rootView.findViewById(id);
      if (srfAmountTVID == null) {
        break missingId;
      }

      id = R.id.srf_amount_total_TV_ID;
      TextView srfAmountTotalTVID = rootView.findViewById(id);
      if (srfAmountTotalTVID == null) {
        break missingId;
      }

      id = R.id.srf_discount_TV_ID;
      TextView srfDiscountTVID = rootView.findViewById(id);
      if (srfDiscountTVID == null) {
        break missingId;
      }

      id = R.id.srf_itemno_label_TV_ID;
      TextView srfItemnoLabelTVID = rootView.findViewById(id);
      if (srfItemnoLabelTVID == null) {
        break missingId;
      }

      id = R.id.srf_itemno_TV_ID;
      TextView srfItemnoTVID = rootView.findViewById(id);
      if (srfItemnoTVID == null) {
        break missingId;
      }

      id = R.id.srf_qty_TV_ID;
      TextView srfQtyTVID = rootView.findViewById(id);
      if (srfQtyTVID == null) {
        break missingId;
      }

      id = R.id.srf_quantity_TV_ID;
      TextView srfQuantityTVID = rootView.findViewById(id);
      if (srfQuantityTVID == null) {
        break missingId;
      }

      id = R.id.srf_rate_TV_ID;
      TextView srfRateTVID = rootView.findViewById(id);
      if (srfRateTVID == null) {
        break missingId;
      }

      id = R.id.srf_segment_Label_TV_ID;
      TextView srfSegmentLabelTVID = rootView.findViewById(id);
      if (srfSegmentLabelTVID == null) {
        break missingId;
      }

      id = R.id.srf_segment_TV_ID;
      TextView srfSegmentTVID = rootView.findViewById(id);
      if (srfSegmentTVID == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout. It runs
      // only after all eleven lookups succeed.
      return new PaymentViewProductAdapterBinding((LinearLayout) rootView, aMenuItemIDTV,
          srfAmountTVID, srfAmountTotalTVID, srfDiscountTVID, srfItemnoLabelTVID, srfItemnoTVID,
          srfQtyTVID, srfQuantityTVID, srfRateTVID, srfSegmentLabelTVID, srfSegmentTVID);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing
    // srf_rate_TV_ID yields "Missing required view with ID:
    // com.gartalor.tracker:id/srf_rate_TV_ID".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
