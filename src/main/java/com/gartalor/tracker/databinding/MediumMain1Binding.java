/*
 * Binds the medium_main1 layout, a LinearLayout root holding a TextView, emptyView, and a
 * RecyclerView, myRecyclerView. inflate creates the tree and passes it to bind, which checks
 * empty_view first and my_recycler_view second before building the binding. The first id it cannot
 * find is named in a NullPointerException, and no binding is returned.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class MediumMain1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView myRecyclerView;

  private MediumMain1Binding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull RecyclerView myRecyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.myRecyclerView = myRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and leaves it unattached; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static MediumMain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medium_main1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumMain1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = rootView.findViewById(R.id.my_recycler_view);
      if (myRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after both views were found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view exception.
      return new MediumMain1Binding((LinearLayout) rootView, emptyView, myRecyclerView);
    }
    // getResourceName turns the stored id into its "package:id/name" form, for example ending in
    // ":id/empty_view" when the empty view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
