/*
 * Holds the views of the disp_acctpedjob_fragment layout: the CoordinatorLayout root, a
 * RecyclerView, a TextView and a Button. The inflate overloads create the layout and hand its root
 * to bind. bind casts the root, then looks up the three children by id in order. It builds the
 * instance only if all are found, otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispAcctpedjobFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind fills this field and rootView from the one root cast, so it and getRoot return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout accepIDCL;

  @NonNull
  public final RecyclerView accpJobList;

  @NonNull
  public final TextView accpJobemptyIDTV;

  @NonNull
  public final Button newJobloadMoreBT;

  private DispAcctpedjobFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout accepIDCL, @NonNull RecyclerView accpJobList,
      @NonNull TextView accpJobemptyIDTV, @NonNull Button newJobloadMoreBT) {
    this.rootView = rootView;
    this.accepIDCL = accepIDCL;
    this.accpJobList = accpJobList;
    this.accpJobemptyIDTV = accpJobemptyIDTV;
    this.newJobloadMoreBT = newJobloadMoreBT;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispAcctpedjobFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispAcctpedjobFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is the separate addView
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.disp_acctpedjob_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispAcctpedjobFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException even when every child id is present.
      CoordinatorLayout accepIDCL = (CoordinatorLayout) rootView;

      id = R.id.accpJobList;
      RecyclerView accpJobList = rootView.findViewById(id);
      if (accpJobList == null) {
        break missingId;
      }

      id = R.id.accpJobempty_ID_TV;
      TextView accpJobemptyIDTV = rootView.findViewById(id);
      if (accpJobemptyIDTV == null) {
        break missingId;
      }

      id = R.id.newJobloadMore_BT;
      Button newJobloadMoreBT = rootView.findViewById(id);
      if (newJobloadMoreBT == null) {
        break missingId;
      }

      return new DispAcctpedjobFragmentBinding((CoordinatorLayout) rootView, accepIDCL, accpJobList,
          accpJobemptyIDTV, newJobloadMoreBT);
    }
    // Reached only by a break, with id still set to the failing lookup, e.g.
    // R.id.newJobloadMore_BT when the first two children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
