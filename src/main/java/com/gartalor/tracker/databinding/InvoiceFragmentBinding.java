/*
 * Gives typed access to the invoice_fragment layout, whose root is a CoordinatorLayout. The
 * binding holds a TextView, a LinearLayout, a RecyclerView and a second reference to the root
 * itself. Both inflate overloads pass the inflated view to bind, or a caller can bind an existing
 * root. bind looks up three child views by ID and takes the fourth reference straight from the
 * root. It throws, naming the first missing ID, if any lookup fails.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class InvoiceFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView noviewvisitRVID;

  @NonNull
  public final LinearLayout parentLLID;

  /**
   * This field refers to the same object as rootView, so it and getRoot return one and the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout srfViewvisitIDCL;

  @NonNull
  public final RecyclerView viewvisitRVID;

  private InvoiceFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView noviewvisitRVID, @NonNull LinearLayout parentLLID,
      @NonNull CoordinatorLayout srfViewvisitIDCL, @NonNull RecyclerView viewvisitRVID) {
    this.rootView = rootView;
    this.noviewvisitRVID = noviewvisitRVID;
    this.parentLLID = parentLLID;
    this.srfViewvisitIDCL = srfViewvisitIDCL;
    this.viewvisitRVID = viewvisitRVID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not used for attaching here; addView below needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in field order and stop at the first null; for example, a missing parent_LL_ID is
    // reported even if viewvisit_RV_ID is also absent.
    missingId: {
      TextView noviewvisitRVID = rootView.findViewById(R.id.noviewvisit_RV_ID);
      if (noviewvisitRVID == null) {
        id = R.id.noviewvisit_RV_ID;
        break missingId;
      }

      LinearLayout parentLLID = rootView.findViewById(R.id.parent_LL_ID);
      if (parentLLID == null) {
        id = R.id.parent_LL_ID;
        break missingId;
      }

      // No findViewById and no null check for this view, because it is the root itself; the cast
      // fails with ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout srfViewvisitIDCL = (CoordinatorLayout) rootView;

      RecyclerView viewvisitRVID = rootView.findViewById(R.id.viewvisit_RV_ID);
      if (viewvisitRVID == null) {
        id = R.id.viewvisit_RV_ID;
        break missingId;
      }

      // rootView is passed twice, as the root and as srfViewvisitIDCL, which makes the two fields
      // aliases.
      return new InvoiceFragmentBinding((CoordinatorLayout) rootView, noviewvisitRVID, parentLLID,
          srfViewvisitIDCL, viewvisitRVID);
    }
    // The ID's resource name goes into the message so the absent view is named rather than given
    // as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
