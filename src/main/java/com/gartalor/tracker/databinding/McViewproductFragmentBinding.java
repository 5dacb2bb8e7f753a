/*
 * Binds mc_viewproduct_fragment, whose CoordinatorLayout root holds a TextView and a RecyclerView,
 * to one object with typed fields. inflate creates the view and passes it to bind. bind checks the
 * two ids in order and throws a NullPointerException naming the first one that is absent.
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

public final class McViewproductFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout mcViewprodIDCL;

  @NonNull
  public final TextView noviewproductRVID;

  @NonNull
  public final RecyclerView viewproductRVID;

  private McViewproductFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mcViewprodIDCL, @NonNull TextView noviewproductRVID,
      @NonNull RecyclerView viewproductRVID) {
    this.rootView = rootView;
    this.mcViewprodIDCL = mcViewprodIDCL;
    this.noviewproductRVID = noviewproductRVID;
    this.viewproductRVID = viewproductRVID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McViewproductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McViewproductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root instead of the parent, while a non-null parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.mc_viewproduct_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Because the add happens before bind, the view stays attached
      // even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McViewproductFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any id is checked. No null check is needed because the root was
      // passed in.
      CoordinatorLayout mcViewprodIDCL = (CoordinatorLayout) rootView;

      id = R.id.noviewproduct_RV_ID;
      TextView noviewproductRVID = rootView.findViewById(id);
      if (noviewproductRVID == null) {
        break missingId;
      }

      id = R.id.viewproduct_RV_ID;
      RecyclerView viewproductRVID = rootView.findViewById(id);
      if (viewproductRVID == null) {
        break missingId;
      }

      return new McViewproductFragmentBinding((CoordinatorLayout) rootView, mcViewprodIDCL,
          noviewproductRVID, viewproductRVID);
    }
    // id holds whichever of the two lookups failed. If both views are missing, noviewproduct_RV_ID
    // is the one reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
