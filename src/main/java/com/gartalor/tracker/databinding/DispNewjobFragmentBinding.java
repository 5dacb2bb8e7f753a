/*
 * Binds the disp_newjob_fragment layout, whose root is a CoordinatorLayout, to fields for a
 * RecyclerView, a TextView and a Button found beneath it. The inflate overloads build the tree and
 * pass it to bind. bind resolves those children by id and throws a NullPointerException naming the
 * first one absent.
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

public final class DispNewjobFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of looking up an
   * id.
   */
  @NonNull
  public final CoordinatorLayout newIDCL;

  @NonNull
  public final RecyclerView newJobList;

  @NonNull
  public final TextView newJobemptyIDTV;

  @NonNull
  public final Button newJobloadMoreBT;

  private DispNewjobFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout newIDCL, @NonNull RecyclerView newJobList,
      @NonNull TextView newJobemptyIDTV, @NonNull Button newJobloadMoreBT) {
    this.rootView = rootView;
    this.newIDCL = newIDCL;
    this.newJobList = newJobList;
    this.newJobemptyIDTV = newJobemptyIDTV;
    this.newJobloadMoreBT = newJobloadMoreBT;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispNewjobFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispNewjobFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params; the addView below then requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.disp_newjob_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispNewjobFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first means a root of any other class throws ClassCastException before any child
      // lookup runs.
      CoordinatorLayout newIDCL = (CoordinatorLayout) rootView;

      // findViewById searches the whole subtree of rootView, so these children may be nested at
      // any depth.
      id = R.id.newJobList;
      RecyclerView newJobList = rootView.findViewById(id);
      if (newJobList == null) {
        break missingId;
      }

      id = R.id.newJobempty_ID_TV;
      TextView newJobemptyIDTV = rootView.findViewById(id);
      if (newJobemptyIDTV == null) {
        break missingId;
      }

      id = R.id.newJobloadMore_BT;
      Button newJobloadMoreBT = rootView.findViewById(id);
      if (newJobloadMoreBT == null) {
        break missingId;
      }

      return new DispNewjobFragmentBinding((CoordinatorLayout) rootView, newIDCL, newJobList,
          newJobemptyIDTV, newJobloadMoreBT);
    }
    // If both newJobempty_ID_TV and newJobloadMore_BT are absent, id still holds the first, so the
    // message names only newJobempty_ID_TV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
