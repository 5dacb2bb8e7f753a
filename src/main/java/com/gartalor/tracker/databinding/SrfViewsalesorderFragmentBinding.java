/*
 * Binds the sales order list layout, a CoordinatorLayout root holding a customer row, a text view
 * and a RecyclerView. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds the four children by id and returns a binding only when all are present. Otherwise it
 * throws, naming the first id in lookup order that was not found.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class SrfViewsalesorderFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout aCusLLID;

  @NonNull
  public final TextView aCustomerIDTV;

  @NonNull
  public final TextView noviewsalesRVID;

  /**
   * Same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout srfViewsalesIDCL;

  @NonNull
  public final RecyclerView viewsalesRVID;

  private SrfViewsalesorderFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout aCusLLID, @NonNull TextView aCustomerIDTV,
      @NonNull TextView noviewsalesRVID, @NonNull CoordinatorLayout srfViewsalesIDCL,
      @NonNull RecyclerView viewsalesRVID) {
    this.rootView = rootView;
    this.aCusLLID = aCusLLID;
    this.aCustomerIDTV = aCustomerIDTV;
    this.noviewsalesRVID = noviewsalesRVID;
    this.srfViewsalesIDCL = srfViewsalesIDCL;
    this.viewsalesRVID = viewsalesRVID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfViewsalesorderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfViewsalesorderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added afterwards so that bind receives the layout root
    // itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.srf_viewsalesorder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfViewsalesorderFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the exception code below, with id left at
    // the failed lookup.
    missingId: {
      id = R.id.aCus_LL_ID;
      LinearLayout aCusLLID = rootView.findViewById(id);
      if (aCusLLID == null) {
        break missingId;
      }

      id = R.id.aCustomer_ID_TV;
      TextView aCustomerIDTV = rootView.findViewById(id);
      if (aCustomerIDTV == null) {
        break missingId;
      }

      id = R.id.noviewsales_RV_ID;
      TextView noviewsalesRVID = rootView.findViewById(id);
      if (noviewsalesRVID == null) {
        break missingId;
      }

      // The cast runs before the RecyclerView lookup, so a root that is not a CoordinatorLayout
      // fails with ClassCastException even if viewsales_RV_ID is missing too.
      CoordinatorLayout srfViewsalesIDCL = (CoordinatorLayout) rootView;

      id = R.id.viewsales_RV_ID;
      RecyclerView viewsalesRVID = rootView.findViewById(id);
      if (viewsalesRVID == null) {
        break missingId;
      }

      return new SrfViewsalesorderFragmentBinding((CoordinatorLayout) rootView, aCusLLID,
          aCustomerIDTV, noviewsalesRVID, srfViewsalesIDCL, viewsalesRVID);
    }
    // If the first two lookups succeed and noviewsales_RV_ID returns null, id is that id here, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
