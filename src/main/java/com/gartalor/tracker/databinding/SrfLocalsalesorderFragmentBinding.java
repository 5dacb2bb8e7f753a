/*
 * Gives typed access to the srf_localsalesorder_fragment layout, whose root is a CoordinatorLayout
 * holding a RecyclerView and a TextView. The inflate overloads create the view tree and hand it to
 * bind, which can also take an existing root. bind searches for the two children by id and fails
 * on the first absent one. The root itself is never searched for; it fills the srfViewsalesIDCL
 * field directly.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class SrfLocalsalesorderFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView localsalesRVID;

  @NonNull
  public final TextView noviewsalesRVID;

  @NonNull
  public final CoordinatorLayout srfViewsalesIDCL;

  /**
   * Receives the root twice, once as rootView and once as srfViewsalesIDCL, both from bind.
   */
  private SrfLocalsalesorderFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView localsalesRVID, @NonNull TextView noviewsalesRVID,
      @NonNull CoordinatorLayout srfViewsalesIDCL) {
    this.rootView = rootView;
    this.localsalesRVID = localsalesRVID;
    this.noviewsalesRVID = noviewsalesRVID;
    this.srfViewsalesIDCL = srfViewsalesIDCL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfLocalsalesorderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfLocalsalesorderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, but attaching waits for the explicit addView,
    // which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.srf_localsalesorder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfLocalsalesorderFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.localsales_RV_ID;
      RecyclerView localsalesRVID = rootView.findViewById(id);
      if (localsalesRVID == null) {
        break missingId;
      }

      id = R.id.noviewsales_RV_ID;
      TextView noviewsalesRVID = rootView.findViewById(id);
      if (noviewsalesRVID == null) {
        break missingId;
      }

      // No lookup here, so the root's own id is never checked. getRoot() and srfViewsalesIDCL
      // return the same object, and a root that is not a CoordinatorLayout fails with
      // ClassCastException.
      CoordinatorLayout srfViewsalesIDCL = (CoordinatorLayout) rootView;

      return new SrfLocalsalesorderFragmentBinding((CoordinatorLayout) rootView, localsalesRVID,
          noviewsalesRVID, srfViewsalesIDCL);
    }
    // Reached only through a break, so id names either localsales_RV_ID or noviewsales_RV_ID,
    // whichever was searched first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
