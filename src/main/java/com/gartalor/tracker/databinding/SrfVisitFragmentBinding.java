/*
 * Binds the visit list layout, a CoordinatorLayout root holding a customer row, a parent
 * LinearLayout, a text view and a RecyclerView. Either inflate overload builds the tree and passes
 * its root to bind. bind looks up the five children by id in a fixed order and stops at the first
 * null. It throws with that id's resource name, or returns a binding whose final fields all point
 * into the same tree.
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

public final class SrfVisitFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout aCusLLID;

  @NonNull
  public final TextView aCustomerIDTV;

  @NonNull
  public final TextView noviewvisitRVID;

  @NonNull
  public final LinearLayout parentLLID;

  /**
   * Same object as rootView; bind fills it with a cast instead of a lookup.
   */
  @NonNull
  public final CoordinatorLayout srfViewvisitIDCL;

  @NonNull
  public final RecyclerView viewvisitRVID;

  private SrfVisitFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout aCusLLID, @NonNull TextView aCustomerIDTV,
      @NonNull TextView noviewvisitRVID, @NonNull LinearLayout parentLLID,
      @NonNull CoordinatorLayout srfViewvisitIDCL, @NonNull RecyclerView viewvisitRVID) {
    this.rootView = rootView;
    this.aCusLLID = aCusLLID;
    this.aCustomerIDTV = aCustomerIDTV;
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
  public static SrfVisitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfVisitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind gets the layout root; when attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.srf_visit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfVisitFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Each of the five lookups can leave this block early; reaching the return means every child
    // was found under this root.
    missingId: {
      id = R.id.aCus_LL_ID;
      LinearLayout aCusLLID = rootView.findViewById(id);
      if (aCusLLID == null) {
        break missingId;
      }

      id = R.id.aCustomer_ID_TV;
      TextView aCustomerIDTV = rootView.findViewById(id);
      if (aCustomerIDTV == null) {
        break missingId;
      }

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

      // Runs before the viewvisit_RV_ID lookup, so a non-CoordinatorLayout root throws
      // ClassCastException before that id is checked.
      CoordinatorLayout srfViewvisitIDCL = (CoordinatorLayout) rootView;

      id = R.id.viewvisit_RV_ID;
      RecyclerView viewvisitRVID = rootView.findViewById(id);
      if (viewvisitRVID == null) {
        break missingId;
      }

      return new SrfVisitFragmentBinding((CoordinatorLayout) rootView, aCusLLID, aCustomerIDTV,
          noviewvisitRVID, parentLLID, srfViewvisitIDCL, viewvisitRVID);
    }
    // Only the first missing id is reported: with both noviewvisit_RV_ID and parent_LL_ID absent,
    // the message names noviewvisit_RV_ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
