/*
 * Gives typed access to the disp_top_month_fragment layout: a CoordinatorLayout root that holds
 * one RecyclerView. Both inflate overloads build the view tree and then pass it to bind. Code that
 * already has the inflated root can call bind directly. bind looks up the RecyclerView by ID and
 * throws at once if it is missing, so a returned binding never holds a null field.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispTopMonthFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView myLeaveViewRV;

  private DispTopMonthFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView myLeaveViewRV) {
    this.rootView = rootView;
    this.myLeaveViewRV = myLeaveViewRV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispTopMonthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispTopMonthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens on the next lines, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.disp_top_month_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispTopMonthFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block through break skips the return and carries the missing view's ID
    // down to the exception.
    missingId: {
      RecyclerView myLeaveViewRV = rootView.findViewById(R.id.myLeaveViewRV);
      if (myLeaveViewRV == null) {
        id = R.id.myLeaveViewRV;
        break missingId;
      }

      // The cast holds only while the layout root is a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new DispTopMonthFragmentBinding((CoordinatorLayout) rootView, myLeaveViewRV);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the absent
    // view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
