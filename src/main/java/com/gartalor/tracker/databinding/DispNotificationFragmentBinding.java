/*
 * Wraps the views of the disp_notification_fragment layout in one object, so callers reach them
 * through final fields instead of repeated lookups. Both inflate overloads end in bind, which
 * finds each required child by id, casts the root itself to CoordinatorLayout and passes
 * everything to the private constructor. If a child is missing, bind throws rather than returning
 * a partly filled binding.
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

public final class DispNotificationFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView notifExeJobList;

  @NonNull
  public final TextView notifExeJobemptyIDTV;

  /**
   * Holds the same object as rootView, because bind takes it from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout notifIDCL;

  private DispNotificationFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView notifExeJobList, @NonNull TextView notifExeJobemptyIDTV,
      @NonNull CoordinatorLayout notifIDCL) {
    this.rootView = rootView;
    this.notifExeJobList = notifExeJobList;
    this.notifExeJobemptyIDTV = notifExeJobemptyIDTV;
    this.notifIDCL = notifIDCL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without attaching the root; attaching happens through addView only when asked.
    View root = inflater.inflate(R.layout.disp_notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispNotificationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.notifExeJobList;
      RecyclerView notifExeJobList = rootView.findViewById(id);
      if (notifExeJobList == null) {
        break missingId;
      }

      id = R.id.notifExeJobempty_ID_TV;
      TextView notifExeJobemptyIDTV = rootView.findViewById(id);
      if (notifExeJobemptyIDTV == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a root of another type fails with
      // ClassCastException rather than with the missing-id error.
      CoordinatorLayout notifIDCL = (CoordinatorLayout) rootView;

      return new DispNotificationFragmentBinding((CoordinatorLayout) rootView, notifExeJobList,
          notifExeJobemptyIDTV, notifIDCL);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
