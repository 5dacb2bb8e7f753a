/*
 * Gives typed access to the three TextViews of the srf_localsalesorder_adapter layout under a
 * LinearLayout root. The inflate overloads and a direct bind call all end in the same bind step.
 * That step finds each child by id, reports the first absent one, and constructs the binding only
 * when all are present.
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

import com.gartalor.tracker.R;

public final class SrfLocalsalesorderAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView srfAmountTVID;

  @NonNull
  public final TextView srfCustomerTVID;

  @NonNull
  public final TextView srfQuantityTVID;

  /**
   * Reached only from bind, after the root cast and all three lookups have succeeded.
   */
  private SrfLocalsalesorderAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView srfAmountTVID, @NonNull TextView srfCustomerTVID,
      @NonNull TextView srfQuantityTVID) {
    this.rootView = rootView;
    this.srfAmountTVID = srfAmountTVID;
    this.srfCustomerTVID = srfCustomerTVID;
    this.srfQuantityTVID = srfQuantityTVID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfLocalsalesorderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfLocalsalesorderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only to make layout params and never
    // adds the view itself. The addView below does that, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.srf_localsalesorder_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfLocalsalesorderAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.srf_amount_TV_ID;
      TextView srfAmountTVID = rootView.findViewById(id);
      if (srfAmountTVID == null) {
        break missingId;
      }

      id = R.id.srf_customer_TV_ID;
      TextView srfCustomerTVID = rootView.findViewById(id);
      if (srfCustomerTVID == null) {
        break missingId;
      }

      id = R.id.srf_quantity_TV_ID;
      TextView srfQuantityTVID = rootView.findViewById(id);
      if (srfQuantityTVID == null) {
        break missingId;
      }

      return new SrfLocalsalesorderAdapterBinding((LinearLayout) rootView, srfAmountTVID,
          srfCustomerTVID, srfQuantityTVID);
    }
    // Example: if srf_amount_TV_ID is found but srf_customer_TV_ID is not, the block exits with id
    // set to R.id.srf_customer_TV_ID. That name is reported, and srf_quantity_TV_ID is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
