/*
 * Binds the pro_expense_fragment layout, whose CoordinatorLayout root holds a TextView, a
 * LinearLayout and a RecyclerView. inflate produces the detached root, adds it to parent on
 * request, and hands it to bind. bind finds the three children by id and builds a binding whose
 * fields are all final, or throws NullPointerException naming the first id not found.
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

public final class ProExpenseFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView noviewvisitRVID;

  @NonNull
  public final LinearLayout parentLLID;

  /**
   * This is the root again, the same object as rootView. No id lookup backs it.
   */
  @NonNull
  public final CoordinatorLayout srfViewvisitIDCL;

  @NonNull
  public final RecyclerView viewvisitRVID;

  private ProExpenseFragmentBinding(@NonNull CoordinatorLayout rootView,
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

  /**
   * The one-argument form passes no parent and never attaches. The root comes back detached, with
   * no layout params derived from a parent.
   */
  @NonNull
  public static ProExpenseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ProExpenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pro_expense_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProExpenseFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in the order noviewvisit_RV_ID, parent_LL_ID, viewvisit_RV_ID. A failure skips
      // the rest, so only the earliest missing id is reported.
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

      CoordinatorLayout srfViewvisitIDCL = (CoordinatorLayout) rootView;

      id = R.id.viewvisit_RV_ID;
      RecyclerView viewvisitRVID = rootView.findViewById(id);
      if (viewvisitRVID == null) {
        break missingId;
      }

      return new ProExpenseFragmentBinding((CoordinatorLayout) rootView, noviewvisitRVID,
          parentLLID, srfViewvisitIDCL, viewvisitRVID);
    }
    // The message takes the form "Missing required view with ID:
    // com.gartalor.tracker:id/parent_LL_ID" when parent_LL_ID is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
