/*
 * Gives typed access to the srf_salesorder_adapter layout under a LinearLayout root. The layout
 * holds one ImageView and eight TextViews. The inflate overloads create the view tree and forward
 * it to bind, which can also take an existing root. bind searches for each child by id in field
 * order, leaves the block at the first absent one, and turns that id into the error message. A
 * binding is built only when every search has returned a view.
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

public final class SrfSalesorderAdapterBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, so a root of another type fails with
   * ClassCastException during bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView, so the view found under aMenuItem_ID_TV must be an ImageView or a
   * subclass, or the cast added by the generic findViewById fails.
   */
  @NonNull
  public final ImageView aMenuItemIDTV;

  @NonNull
  public final TextView srfAmountTVID;

  @NonNull
  public final TextView srfDiscountTVID;

  @NonNull
  public final TextView srfItemnoLabelTVID;

  @NonNull
  public final TextView srfItemnoTVID;

  @NonNull
  public final TextView srfQuantityTVID;

  @NonNull
  public final TextView srfRateTVID;

  @NonNull
  public final TextView srfSegmentLabelTVID;

  @NonNull
  public final TextView srfSegmentTVID;

  /**
   * Private, so instances come only from bind, after all nine views and the root cast have
   * succeeded.
   */
  private SrfSalesorderAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aMenuItemIDTV, @NonNull TextView srfAmountTVID,
      @NonNull TextView srfDiscountTVID, @NonNull TextView srfItemnoLabelTVID,
      @NonNull TextView srfItemnoTVID, @NonNull TextView srfQuantityTVID,
      @NonNull TextView srfRateTVID, @NonNull TextView srfSegmentLabelTVID,
      @NonNull TextView srfSegmentTVID) {
    this.rootView = rootView;
    this.aMenuItemIDTV = aMenuItemIDTV;
    this.srfAmountTVID = srfAmountTVID;
    this.srfDiscountTVID = srfDiscountTVID;
    this.srfItemnoLabelTVID = srfItemnoLabelTVID;
    this.srfItemnoTVID = srfItemnoTVID;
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

  @NonNull
  public static SrfSalesorderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfSalesorderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build the root's layout params. Because attachToRoot is
    // false, the view is added to parent solely by the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.srf_salesorder_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfSalesorderAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // findViewById also checks rootView's own id before its children, so the search covers the
      // root and its whole subtree.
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

      id = R.id.srf_discount_TV_ID;
      TextView srfDiscountTVID = rootView.findViewById(id);
      if (srfDiscountTVID == null) {
        break missingId;
      }

      // The label view and the value view are separate ids, so both must exist in the layout even
      // if only one is updated.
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

      // Reached only when every lookup has returned a view; the argument order matches the
      // constructor's parameters, not the order of the lookups.
      return new SrfSalesorderAdapterBinding((LinearLayout) rootView, aMenuItemIDTV, srfAmountTVID,
          srfDiscountTVID, srfItemnoLabelTVID, srfItemnoTVID, srfQuantityTVID, srfRateTVID,
          srfSegmentLabelTVID, srfSegmentTVID);
    }
    // Example: if all views up to srf_rate_TV_ID exist but srf_segment_Label_TV_ID does not, id
    // holds R.id.srf_segment_Label_TV_ID. That resource is named, and srf_segment_TV_ID is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
