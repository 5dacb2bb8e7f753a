/*
 * Gives typed access to the disp_top_week_fragment layout: a CoordinatorLayout root holding a
 * single RecyclerView. The layout can be inflated through either inflate overload, which then
 * calls bind. An already inflated root can also go straight to bind. bind finds the RecyclerView
 * by ID, wraps it with the root, and throws if the lookup returns null.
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

public final class DispTopWeekFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView myLeaveViewRV;

  private DispTopWeekFragmentBinding(@NonNull CoordinatorLayout rootView,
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
  public static DispTopWeekFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispTopWeekFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done manually below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.disp_top_week_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispTopWeekFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking from this labeled block is the only route to the exception; a successful lookup
    // returns from inside it.
    missingId: {
      RecyclerView myLeaveViewRV = rootView.findViewById(R.id.myLeaveViewRV);
      if (myLeaveViewRV == null) {
        id = R.id.myLeaveViewRV;
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast; a different root type ends in
      // ClassCastException.
      return new DispTopWeekFragmentBinding((CoordinatorLayout) rootView, myLeaveViewRV);
    }
    // The resource name of the missing ID is put into the NullPointerException message so the
    // absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
