/*
 * Binds an inflated view tree rooted at a CoordinatorLayout to typed fields for its list and its
 * text view. Either inflate overload inflates the layout and hands the root to bind, and bind can
 * also be called on a root inflated elsewhere. bind resolves every field before it calls the
 * constructor, so no field of a built instance is null.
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

public final class DispHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final CoordinatorLayout aHisCLID;

  @NonNull
  public final RecyclerView hisJobList;

  @NonNull
  public final TextView hisJobemptyIDTV;

  private DispHistoryFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout aHisCLID, @NonNull RecyclerView hisJobList,
      @NonNull TextView hisJobemptyIDTV) {
    this.rootView = rootView;
    this.aHisCLID = aHisCLID;
    this.hisJobList = hisJobList;
    this.hisJobemptyIDTV = hisJobemptyIDTV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build layout params that match it, while false keeps the
    // view detached so that addView below does any attaching; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.disp_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispHistoryFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException,
      // not with the missing-view exception.
      CoordinatorLayout aHisCLID = (CoordinatorLayout) rootView;

      id = R.id.hisJobList;
      RecyclerView hisJobList = rootView.findViewById(id);
      if (hisJobList == null) {
        break missingId;
      }

      id = R.id.hisJobempty_ID_TV;
      TextView hisJobemptyIDTV = rootView.findViewById(id);
      if (hisJobemptyIDTV == null) {
        break missingId;
      }

      return new DispHistoryFragmentBinding((CoordinatorLayout) rootView, aHisCLID, hisJobList,
          hisJobemptyIDTV);
    }
    // id holds the last ID tried, so with the list present and the text view absent the message
    // names hisJobempty_ID_TV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
