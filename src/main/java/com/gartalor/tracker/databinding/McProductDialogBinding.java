/*
 * Binds the mc_product_dialog layout, whose root is a LinearLayout, to typed references for a
 * RecyclerView and a TextView. inflate inflates the layout and passes its root to bind, which
 * looks up both IDs in order and throws a NullPointerException naming the first one that is
 * absent.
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

public final class McProductDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dgSelectproductRVID;

  @NonNull
  public final TextView nocategoryRVID;

  /**
   * Private, so instances come only from bind, after both views have been found non-null.
   */
  private McProductDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dgSelectproductRVID, @NonNull TextView nocategoryRVID) {
    this.rootView = rootView;
    this.dgSelectproductRVID = dgSelectproductRVID;
    this.nocategoryRVID = nocategoryRVID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens separately so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.mc_product_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McProductDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dg_selectproduct_RV_ID;
      RecyclerView dgSelectproductRVID = rootView.findViewById(id);
      if (dgSelectproductRVID == null) {
        break missingId;
      }

      id = R.id.nocategory_RV_ID;
      TextView nocategoryRVID = rootView.findViewById(id);
      if (nocategoryRVID == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even when both
      // lookups succeeded.
      return new McProductDialogBinding((LinearLayout) rootView, dgSelectproductRVID,
          nocategoryRVID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
