/*
 * Gives typed access to the views of the mc_zonemonitor_fragment layout, including a RecyclerView
 * and a SlidingUpPanelLayout from the sothree sliding-panel library. The inflate overloads build
 * the tree and pass its root to bind, which finds each required id in turn and feeds the views to
 * the private constructor. A single missing id ends binding with a NullPointerException naming it.
 * Fields are final and set once, so the binding holds nothing beyond references into that tree.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.gartalor.tracker.R;

public final class McZonemonitorFragmentBinding implements ViewBinding {
  /**
   * Same object as mcZmIDCL; both come from casting the view handed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final CoordinatorLayout mcZmIDCL;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noviewproductRVID;

  @NonNull
  public final LinearLayout parentLLID;

  @NonNull
  public final LinearLayout parentSV1ID;

  @NonNull
  public final LinearLayout parentSVID;

  /**
   * Looked up like any other child, so the layout must contain sliding_layout or binding fails at
   * that step.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RecyclerView viewexecutivesRVID;

  @NonNull
  public final TextView zmDisplannedlocationTVID;

  @NonNull
  public final TextView zmPlannedlocationTVID;

  @NonNull
  public final AutoCompleteTextView zmSalesassociateSPID;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private McZonemonitorFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout dragView, @NonNull CoordinatorLayout mcZmIDCL, @NonNull TextView name,
      @NonNull TextView noviewproductRVID, @NonNull LinearLayout parentLLID,
      @NonNull LinearLayout parentSV1ID, @NonNull LinearLayout parentSVID,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull RecyclerView viewexecutivesRVID,
      @NonNull TextView zmDisplannedlocationTVID, @NonNull TextView zmPlannedlocationTVID,
      @NonNull AutoCompleteTextView zmSalesassociateSPID) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.mcZmIDCL = mcZmIDCL;
    this.name = name;
    this.noviewproductRVID = noviewproductRVID;
    this.parentLLID = parentLLID;
    this.parentSV1ID = parentSV1ID;
    this.parentSVID = parentSVID;
    this.slidingLayout = slidingLayout;
    this.viewexecutivesRVID = viewexecutivesRVID;
    this.zmDisplannedlocationTVID = zmDisplannedlocationTVID;
    this.zmPlannedlocationTVID = zmPlannedlocationTVID;
    this.zmSalesassociateSPID = zmSalesassociateSPID;
  }

  /**
   * Returns the root passed to bind, which is attached to a container only if the three-argument
   * inflate was asked to attach it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McZonemonitorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static McZonemonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // which is what bind must receive; parent still supplies layout params.
    View root = inflater.inflate(R.layout.mc_zonemonitor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McZonemonitorFragmentBinding bind(@NonNull View rootView) {
    // Records the id under test, so an early break still knows which view was missing.
    int id;
    missingId: {
      // Lookups run in the order dragView, name, noviewproduct_RV_ID and onward; the first absent
      // one is the only one reported.
      id = R.id.dragView;
      LinearLayout dragView = rootView.findViewById(R.id.dragView);
      if (dragView == null) {
        break missingId;
      }

      // This cast happens before the remaining lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException even when later ids such as name are also absent.
      CoordinatorLayout mcZmIDCL = (CoordinatorLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.noviewproduct_RV_ID;
      TextView noviewproductRVID = rootView.findViewById(R.id.noviewproduct_RV_ID);
      if (noviewproductRVID == null) {
        break missingId;
      }

      id = R.id.parent_LL_ID;
      LinearLayout parentLLID = rootView.findViewById(R.id.parent_LL_ID);
      if (parentLLID == null) {
        break missingId;
      }

      id = R.id.parent_SV1_ID;
      LinearLayout parentSV1ID = rootView.findViewById(R.id.parent_SV1_ID);
      if (parentSV1ID == null) {
        break missingId;
      }

      id = R.id.parent_SV_ID;
      LinearLayout parentSVID = rootView.findViewById(R.id.parent_SV_ID);
      if (parentSVID == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = rootView.findViewById(R.id.sliding_layout);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.viewexecutives_RV_ID;
      RecyclerView viewexecutivesRVID = rootView.findViewById(R.id.viewexecutives_RV_ID);
      if (viewexecutivesRVID == null) {
        break missingId;
      }

      id = R.id.zm_displannedlocation_TV_ID;
      TextView zmDisplannedlocationTVID = rootView.findViewById(R.id.zm_displannedlocation_TV_ID);
      if (zmDisplannedlocationTVID == null) {
        break missingId;
      }

      id = R.id.zm_plannedlocation_TV_ID;
      TextView zmPlannedlocationTVID = rootView.findViewById(R.id.zm_plannedlocation_TV_ID);
      if (zmPlannedlocationTVID == null) {
        break missingId;
      }

      id = R.id.zm_salesassociate_SP_ID;
      AutoCompleteTextView zmSalesassociateSPID = rootView.findViewById(R.id.zm_salesassociate_SP_ID);
      if (zmSalesassociateSPID == null) {
        break missingId;
      }

      return new McZonemonitorFragmentBinding((CoordinatorLayout) rootView, dragView, mcZmIDCL,
          name, noviewproductRVID, parentLLID, parentSV1ID, parentSVID, slidingLayout,
          viewexecutivesRVID, zmDisplannedlocationTVID, zmPlannedlocationTVID, zmSalesassociateSPID);
    }
    // For a missing viewexecutives_RV_ID, id still holds that value here, and the message ends
    // with ":id/viewexecutives_RV_ID".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
