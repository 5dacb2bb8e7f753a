/*
 * Binds the disp_rejectjob_fragment layout and exposes its RecyclerView, a TextView and the
 * CoordinatorLayout root through final fields. inflate creates the tree and calls bind, which
 * casts the root, looks up the two children and either returns the binding or throws, naming the
 * missing id.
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

public final class DispRejectjobFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the cast root.
   */
  @NonNull
  public final CoordinatorLayout rejIDCL;

  @NonNull
  public final RecyclerView rejJobList;

  @NonNull
  public final TextView rejJobemptyIDTV;

  private DispRejectjobFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout rejIDCL, @NonNull RecyclerView rejJobList,
      @NonNull TextView rejJobemptyIDTV) {
    this.rootView = rootView;
    this.rejIDCL = rejIDCL;
    this.rejJobList = rejJobList;
    this.rejJobemptyIDTV = rejJobemptyIDTV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispRejectjobFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispRejectjobFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it; the following addView performs the attach only when attachToParent is true.
    View root = inflater.inflate(R.layout.disp_rejectjob_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispRejectjobFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      CoordinatorLayout rejIDCL = (CoordinatorLayout) rootView;

      id = R.id.rejJobList;
      RecyclerView rejJobList = rootView.findViewById(id);
      if (rejJobList == null) {
        break missingId;
      }

      // The field rejJobemptyIDTV is found under the resource id rejJobempty_ID_TV; the field name
      // drops the underscores.
      id = R.id.rejJobempty_ID_TV;
      TextView rejJobemptyIDTV = rootView.findViewById(id);
      if (rejJobemptyIDTV == null) {
        break missingId;
      }

      return new DispRejectjobFragmentBinding((CoordinatorLayout) rootView, rejIDCL, rejJobList,
          rejJobemptyIDTV);
    }
    // If rejJobList is missing, the TextView is never searched for, so the message names only
    // rejJobList's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
