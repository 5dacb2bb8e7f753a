/*
 * Wraps R.layout.disp_emp_jobdetailsec_fragment: a CoordinatorLayout root, a RecyclerView and a
 * TextView. bind looks up the two children by id, failing on the first absent one, then passes the
 * root twice, as rootView and as newIDCL, so both fields are the same object. Callers can reach
 * the root through getRoot or newIDCL interchangeably.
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

public final class DispEmpJobdetailsecFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView aEmpJobDetailSecRVID;

  @NonNull
  public final TextView aEmpNoJobDetailSecTVID;

  /**
   * Not a separate child view: bind sets it to the root itself, so it equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout newIDCL;

  private DispEmpJobdetailsecFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView aEmpJobDetailSecRVID, @NonNull TextView aEmpNoJobDetailSecTVID,
      @NonNull CoordinatorLayout newIDCL) {
    this.rootView = rootView;
    this.aEmpJobDetailSecRVID = aEmpJobDetailSecRVID;
    this.aEmpNoJobDetailSecTVID = aEmpNoJobDetailSecTVID;
    this.newIDCL = newIDCL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispEmpJobdetailsecFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispEmpJobdetailsecFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root even when parent is given; adding
    // it to parent, when asked, happens next and needs parent non-null.
    View root = inflater.inflate(R.layout.disp_emp_jobdetailsec_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispEmpJobdetailsecFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // If the RecyclerView is missing, the block exits before the TextView lookup and id still
    // holds the RecyclerView's id for the message below.
    missingId: {
      id = R.id.aEmpJobDetailSec_RV_ID;
      RecyclerView aEmpJobDetailSecRVID = rootView.findViewById(id);
      if (aEmpJobDetailSecRVID == null) {
        break missingId;
      }

      id = R.id.aEmpNoJobDetailSec_TV_ID;
      TextView aEmpNoJobDetailSecTVID = rootView.findViewById(id);
      if (aEmpNoJobDetailSecTVID == null) {
        break missingId;
      }

      // Bound from the root directly rather than searched for; a root that is not a
      // CoordinatorLayout fails this cast with ClassCastException.
      CoordinatorLayout newIDCL = (CoordinatorLayout) rootView;

      return new DispEmpJobdetailsecFragmentBinding((CoordinatorLayout) rootView,
          aEmpJobDetailSecRVID, aEmpNoJobDetailSecTVID, newIDCL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
