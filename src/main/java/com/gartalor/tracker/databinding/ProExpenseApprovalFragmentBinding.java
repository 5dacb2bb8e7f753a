/*
 * Binds the pro_expense_approval_fragment layout: a CoordinatorLayout root with a TextView, a
 * LinearLayout and a RecyclerView. inflate builds the layout detached and calls bind, which
 * resolves three children by id and returns the binding, or throws NullPointerException naming the
 * first missing id. Its fields and lookup order match ProExpenseFragmentBinding, but it inflates a
 * different layout resource.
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

public final class ProExpenseApprovalFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound as a TextView, so the view under noviewvisit_RV_ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView noviewvisitRVID;

  @NonNull
  public final LinearLayout parentLLID;

  /**
   * This is the root itself, the same object as rootView, taken by cast rather than looked up.
   */
  @NonNull
  public final CoordinatorLayout srfViewvisitIDCL;

  @NonNull
  public final RecyclerView viewvisitRVID;

  private ProExpenseApprovalFragmentBinding(@NonNull CoordinatorLayout rootView,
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
  public static ProExpenseApprovalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is added after inflation, so
   * the binding wraps the layout root, not parent.
   */
  @NonNull
  public static ProExpenseApprovalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pro_expense_approval_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProExpenseApprovalFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.noviewvisit_RV_ID;
      TextView noviewvisitRVID = rootView.findViewById(id);
      if (noviewvisitRVID == null) {
        break missingId;
      }

      id = R.id.parent_LL_ID;
      LinearLayout parentLLID = rootView.findViewById(id);
      if (parentLLID == null) {
        break missingId;
      }

      // The cast sits between lookups and changes no id. If the root is not a CoordinatorLayout,
      // it throws ClassCastException before viewvisit_RV_ID is checked.
      CoordinatorLayout srfViewvisitIDCL = (CoordinatorLayout) rootView;

      id = R.id.viewvisit_RV_ID;
      RecyclerView viewvisitRVID = rootView.findViewById(id);
      if (viewvisitRVID == null) {
        break missingId;
      }

      return new ProExpenseApprovalFragmentBinding((CoordinatorLayout) rootView, noviewvisitRVID,
          parentLLID, srfViewvisitIDCL, viewvisitRVID);
    }
    // When viewvisit_RV_ID is missing, id still holds it, so the message ends in
    // com.gartalor.tracker:id/viewvisit_RV_ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
