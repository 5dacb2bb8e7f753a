/*
 * Gives typed access to the views of a layout whose top view is a `CoordinatorLayout`. The fields
 * are three auto-complete inputs, two text fields, three buttons, three linear containers and a
 * scroll container. `inflate` creates the view tree and passes its root to `bind`. `bind` resolves
 * each required child by id in a fixed order, then either builds the binding through the private
 * constructor or throws for the first id it cannot find. After construction the binding only holds
 * references and does no further lookups.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class SrfAddvisitFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout parentLLID;

  @NonNull
  public final ScrollView parentSVID;

  @NonNull
  public final Button paySubmitBTID;

  @NonNull
  public final EditText proCommentsETID;

  @NonNull
  public final Button srfPaymentsubmitBTID;

  @NonNull
  public final LinearLayout srfPaymentsubmitLLID;

  @NonNull
  public final Button srfSalessubmitBTID;

  @NonNull
  public final LinearLayout srfSalessubmitLLID;

  /**
   * Never looked up by id: `bind` takes it from the root view itself, so it is always the same
   * instance as `rootView`.
   */
  @NonNull
  public final CoordinatorLayout srfVisitIDCL;

  @NonNull
  public final EditText visitDateETID;

  @NonNull
  public final AutoCompleteTextView visitDealerATID;

  @NonNull
  public final AutoCompleteTextView visitStatusATID;

  @NonNull
  public final AutoCompleteTextView visitTypeATID;

  /**
   * Stores the views as given, without checks. Its only caller in this class is `bind`, after
   * every lookup has returned non-null, so each field holds a real view.
   */
  private SrfAddvisitFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout parentLLID, @NonNull ScrollView parentSVID,
      @NonNull Button paySubmitBTID, @NonNull EditText proCommentsETID,
      @NonNull Button srfPaymentsubmitBTID, @NonNull LinearLayout srfPaymentsubmitLLID,
      @NonNull Button srfSalessubmitBTID, @NonNull LinearLayout srfSalessubmitLLID,
      @NonNull CoordinatorLayout srfVisitIDCL, @NonNull EditText visitDateETID,
      @NonNull AutoCompleteTextView visitDealerATID, @NonNull AutoCompleteTextView visitStatusATID,
      @NonNull AutoCompleteTextView visitTypeATID) {
    this.rootView = rootView;
    this.parentLLID = parentLLID;
    this.parentSVID = parentSVID;
    this.paySubmitBTID = paySubmitBTID;
    this.proCommentsETID = proCommentsETID;
    this.srfPaymentsubmitBTID = srfPaymentsubmitBTID;
    this.srfPaymentsubmitLLID = srfPaymentsubmitLLID;
    this.srfSalessubmitBTID = srfSalessubmitBTID;
    this.srfSalessubmitLLID = srfSalessubmitLLID;
    this.srfVisitIDCL = srfVisitIDCL;
    this.visitDateETID = visitDateETID;
    this.visitDealerATID = visitDealerATID;
    this.visitStatusATID = visitStatusATID;
    this.visitTypeATID = visitTypeATID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfAddvisitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes have no container to generate
    // LayoutParams from, so they are dropped. The caller must attach `getRoot` itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfAddvisitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` lets the inflater build layout params from the root's XML attributes, while
    // false keeps the returned view as the layout root instead of the parent.
    View root = inflater.inflate(R.layout.srf_addvisit_fragment, parent, false);
    if (attachToParent) {
      // A true `attachToParent` requires a non-null `parent`, even though the parameter is marked
      // `@Nullable`.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfAddvisitFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in the listed order, so when several ids are absent only the earliest one is
    // reported. The locals declared here exist only inside the block, which is why the constructor
    // call sits inside it too.
    missingId: {
      id = R.id.parent_LL_ID;
      LinearLayout parentLLID = rootView.findViewById(id);
      if (parentLLID == null) {
        break missingId;
      }

      id = R.id.parent_SV_ID;
      ScrollView parentSVID = rootView.findViewById(id);
      if (parentSVID == null) {
        break missingId;
      }

      id = R.id.pay_submit_BT_ID;
      Button paySubmitBTID = rootView.findViewById(id);
      if (paySubmitBTID == null) {
        break missingId;
      }

      id = R.id.pro_comments_ET_ID;
      EditText proCommentsETID = rootView.findViewById(id);
      if (proCommentsETID == null) {
        break missingId;
      }

      id = R.id.srf_paymentsubmit_BT_ID;
      Button srfPaymentsubmitBTID = rootView.findViewById(id);
      if (srfPaymentsubmitBTID == null) {
        break missingId;
      }

      id = R.id.srf_paymentsubmit_LL_ID;
      LinearLayout srfPaymentsubmitLLID = rootView.findViewById(id);
      if (srfPaymentsubmitLLID == null) {
        break missingId;
      }

      id = R.id.srf_salessubmit_BT_ID;
      Button srfSalessubmitBTID = rootView.findViewById(id);
      if (srfSalessubmitBTID == null) {
        break missingId;
      }

      id = R.id.srf_salessubmit_LL_ID;
      LinearLayout srfSalessubmitLLID = rootView.findViewById(id);
      if (srfSalessubmitLLID == null) {
        break missingId;
      }

      // No lookup happens at this step, so it cannot break out of the block. `id` keeps the
      // previous value until the next assignment. The cast throws `ClassCastException` if the root
      // is not a `CoordinatorLayout`.
      CoordinatorLayout srfVisitIDCL = (CoordinatorLayout) rootView;

      id = R.id.visit_date_ET_ID;
      EditText visitDateETID = rootView.findViewById(id);
      if (visitDateETID == null) {
        break missingId;
      }

      id = R.id.visit_dealer_AT_ID;
      AutoCompleteTextView visitDealerATID = rootView.findViewById(id);
      if (visitDealerATID == null) {
        break missingId;
      }

      id = R.id.visit_status_AT_ID;
      AutoCompleteTextView visitStatusATID = rootView.findViewById(id);
      if (visitStatusATID == null) {
        break missingId;
      }

      id = R.id.visit_type_AT_ID;
      AutoCompleteTextView visitTypeATID = rootView.findViewById(id);
      if (visitTypeATID == null) {
        break missingId;
      }

      // The root is cast again for the `rootView` argument, so `rootView` and `srfVisitIDCL` refer
      // to the same object. Arguments must follow the constructor's parameter order; two views of
      // the same type swapped here would still compile but land in the wrong fields.
      return new SrfAddvisitFragmentBinding((CoordinatorLayout) rootView, parentLLID, parentSVID,
          paySubmitBTID, proCommentsETID, srfPaymentsubmitBTID, srfPaymentsubmitLLID,
          srfSalessubmitBTID, srfSalessubmitLLID, srfVisitIDCL, visitDateETID, visitDealerATID,
          visitStatusATID, visitTypeATID);
    }
    // `getResourceName` turns the numeric id into its package:type/entry form. For example, if
    // `visit_date_ET_ID` is absent the message ends with
    // `com.gartalor.tracker:id/visit_date_ET_ID`, not a number. An id unknown to the resources
    // makes this call throw `Resources.NotFoundException` instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
