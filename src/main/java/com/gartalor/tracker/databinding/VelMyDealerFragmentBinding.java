/*
 * Binds a fragment layout whose CoordinatorLayout root holds a RecyclerView, an empty-state
 * TextView, a load-more Button and a LinearLayout. The inflate overloads build
 * R.layout.vel_my_dealer_fragment, add it to a parent if asked, and pass the root to bind. The
 * root serves directly as newIDCL, so bind looks up only four children, in a fixed order. It stops
 * at the first one that is absent and throws a NullPointerException naming that id.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class VelMyDealerFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout newIDCL;

  @NonNull
  public final RecyclerView newJobList;

  @NonNull
  public final TextView newJobemptyIDTV;

  @NonNull
  public final Button newJobloadMoreBT;

  @NonNull
  public final LinearLayout velParentLLID;

  private VelMyDealerFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout newIDCL, @NonNull RecyclerView newJobList,
      @NonNull TextView newJobemptyIDTV, @NonNull Button newJobloadMoreBT,
      @NonNull LinearLayout velParentLLID) {
    this.rootView = rootView;
    this.newIDCL = newIDCL;
    this.newJobList = newJobList;
    this.newJobemptyIDTV = newJobemptyIDTV;
    this.newJobloadMoreBT = newJobloadMoreBT;
    this.velParentLLID = velParentLLID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelMyDealerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VelMyDealerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.vel_my_dealer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VelMyDealerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with a
      // ClassCastException even when every child exists. newIDCL and rootView are the same object.
      CoordinatorLayout newIDCL = (CoordinatorLayout) rootView;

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

      id = R.id.vel_parent_LL_ID;
      LinearLayout velParentLLID = rootView.findViewById(id);
      if (velParentLLID == null) {
        break missingId;
      }

      return new VelMyDealerFragmentBinding((CoordinatorLayout) rootView, newIDCL, newJobList,
          newJobemptyIDTV, newJobloadMoreBT, velParentLLID);
    }
    // For example, if newJobList resolves but newJobempty_ID_TV does not, id still holds
    // R.id.newJobempty_ID_TV, and the message carries that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
