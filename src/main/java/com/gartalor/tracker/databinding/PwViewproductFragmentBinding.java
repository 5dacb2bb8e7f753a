/*
 * Turns the inflated product-view screen layout into an object with typed references to its parts:
 * the inflate methods build the view tree and pass its root to bind, which looks up eight child
 * views by id and hands them to the private constructor. The children are two text labels, a
 * separate text view, two linear layouts, two buttons and a list view, all kept as final public
 * fields. The root coordinator layout is held both privately and in a public field, and both name
 * the same object. The first missing child stops binding with an exception that names its
 * resource.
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

/**
 * Instances come only from bind, directly or via inflate, because the constructor is private; the
 * references it holds never change afterward.
 */
public final class PwViewproductFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aDealerIDTV;

  @NonNull
  public final TextView noviewproductRVID;

  @NonNull
  public final LinearLayout pwDealeractionIDLL;

  @NonNull
  public final LinearLayout pwDealerdetailsIDLL;

  /**
   * Always the same object as rootView, since bind sets it from the root rather than by id.
   */
  @NonNull
  public final CoordinatorLayout pwViewprodIDCL;

  @NonNull
  public final TextView pwVpCountIDTV;

  @NonNull
  public final Button pwVpclearIDTV;

  @NonNull
  public final Button pwVpsubmitIDTV;

  @NonNull
  public final RecyclerView viewproductRVID;

  private PwViewproductFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aDealerIDTV, @NonNull TextView noviewproductRVID,
      @NonNull LinearLayout pwDealeractionIDLL, @NonNull LinearLayout pwDealerdetailsIDLL,
      @NonNull CoordinatorLayout pwViewprodIDCL, @NonNull TextView pwVpCountIDTV,
      @NonNull Button pwVpclearIDTV, @NonNull Button pwVpsubmitIDTV,
      @NonNull RecyclerView viewproductRVID) {
    this.rootView = rootView;
    this.aDealerIDTV = aDealerIDTV;
    this.noviewproductRVID = noviewproductRVID;
    this.pwDealeractionIDLL = pwDealeractionIDLL;
    this.pwDealerdetailsIDLL = pwDealerdetailsIDLL;
    this.pwViewprodIDCL = pwViewprodIDCL;
    this.pwVpCountIDTV = pwVpCountIDTV;
    this.pwVpclearIDTV = pwVpclearIDTV;
    this.pwVpsubmitIDTV = pwVpsubmitIDTV;
    this.viewproductRVID = viewproductRVID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwViewproductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is returned unattached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwViewproductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root that bind needs;
    // a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.pw_viewproduct_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwViewproductFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id set, for the error message.
    int id;
    // Each failed lookup breaks out with id naming that view, and no later lookup runs; for
    // example, if aDealer_ID_TV resolves but noviewproduct_RV_ID does not, the message names
    // noviewproduct_RV_ID.
    missingId: {
      id = R.id.aDealer_ID_TV;
      TextView aDealerIDTV = rootView.findViewById(id);
      if (aDealerIDTV == null) {
        break missingId;
      }

      id = R.id.noviewproduct_RV_ID;
      TextView noviewproductRVID = rootView.findViewById(id);
      if (noviewproductRVID == null) {
        break missingId;
      }

      id = R.id.pw_dealeraction_ID_LL;
      LinearLayout pwDealeractionIDLL = rootView.findViewById(id);
      if (pwDealeractionIDLL == null) {
        break missingId;
      }

      id = R.id.pw_dealerdetails_ID_LL;
      LinearLayout pwDealerdetailsIDLL = rootView.findViewById(id);
      if (pwDealerdetailsIDLL == null) {
        break missingId;
      }

      // Uses the root directly instead of a lookup, so this step cannot break out and leaves id as
      // it was; a root of another type throws ClassCastException.
      CoordinatorLayout pwViewprodIDCL = (CoordinatorLayout) rootView;

      id = R.id.pw_vp_count_ID_TV;
      TextView pwVpCountIDTV = rootView.findViewById(id);
      if (pwVpCountIDTV == null) {
        break missingId;
      }

      id = R.id.pw_vpclear_ID_TV;
      // The generic findViewById result is cast on assignment, so the view under this id must be a
      // Button, or ClassCastException is thrown.
      Button pwVpclearIDTV = rootView.findViewById(id);
      if (pwVpclearIDTV == null) {
        break missingId;
      }

      id = R.id.pw_vpsubmit_ID_TV;
      Button pwVpsubmitIDTV = rootView.findViewById(id);
      if (pwVpsubmitIDTV == null) {
        break missingId;
      }

      id = R.id.viewproduct_RV_ID;
      RecyclerView viewproductRVID = rootView.findViewById(id);
      if (viewproductRVID == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as pwViewprodIDCL, so getRoot() and that field
      // return one object.
      return new PwViewproductFragmentBinding((CoordinatorLayout) rootView, aDealerIDTV,
          noviewproductRVID, pwDealeractionIDLL, pwDealerdetailsIDLL, pwViewprodIDCL, pwVpCountIDTV,
          pwVpclearIDTV, pwVpsubmitIDTV, viewproductRVID);
    }
    // Reached only after a break; getResourceName turns the id of the missing view into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
