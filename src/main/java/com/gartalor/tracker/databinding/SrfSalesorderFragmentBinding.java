/*
 * Wraps the sales order screen layout, whose root is a CoordinatorLayout, in an object with a
 * typed reference to each of its fourteen child views that are found by id. Callers either inflate
 * the layout through one of the inflate overloads or pass an already inflated root to bind. Both
 * routes end in bind, which looks up every child by id and either returns a fully populated
 * instance or throws. All references are final once built, so an instance stays tied to the one
 * view tree it was bound from.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class SrfSalesorderFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as srfSalesIDCL.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout parentLLID;

  @NonNull
  public final ScrollView parentSVID;

  @NonNull
  public final Button salesAddBTID;

  @NonNull
  public final TextView salesAmountTVID;

  @NonNull
  public final TextView salesCountTVID;

  @NonNull
  public final AutoCompleteTextView salesCustomerATID;

  @NonNull
  public final EditText salesDiscountETID;

  @NonNull
  public final AutoCompleteTextView salesItemnoATID;

  @NonNull
  public final AutoCompleteTextView salesQuantityATID;

  @NonNull
  public final LinearLayout salesRateLLID;

  @NonNull
  public final TextView salesRateTVID;

  @NonNull
  public final AutoCompleteTextView salesSegmentATID;

  @NonNull
  public final Button salesSubmitBTID;

  @NonNull
  public final Button salesViewBTID;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so this field and getRoot
   * always refer to one view.
   */
  @NonNull
  public final CoordinatorLayout srfSalesIDCL;

  /**
   * Private, so bind is the only caller, and bind passes in only non-null views found under one
   * root.
   */
  private SrfSalesorderFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout parentLLID, @NonNull ScrollView parentSVID,
      @NonNull Button salesAddBTID, @NonNull TextView salesAmountTVID,
      @NonNull TextView salesCountTVID, @NonNull AutoCompleteTextView salesCustomerATID,
      @NonNull EditText salesDiscountETID, @NonNull AutoCompleteTextView salesItemnoATID,
      @NonNull AutoCompleteTextView salesQuantityATID, @NonNull LinearLayout salesRateLLID,
      @NonNull TextView salesRateTVID, @NonNull AutoCompleteTextView salesSegmentATID,
      @NonNull Button salesSubmitBTID, @NonNull Button salesViewBTID,
      @NonNull CoordinatorLayout srfSalesIDCL) {
    this.rootView = rootView;
    this.parentLLID = parentLLID;
    this.parentSVID = parentSVID;
    this.salesAddBTID = salesAddBTID;
    this.salesAmountTVID = salesAmountTVID;
    this.salesCountTVID = salesCountTVID;
    this.salesCustomerATID = salesCustomerATID;
    this.salesDiscountETID = salesDiscountETID;
    this.salesItemnoATID = salesItemnoATID;
    this.salesQuantityATID = salesQuantityATID;
    this.salesRateLLID = salesRateLLID;
    this.salesRateTVID = salesRateTVID;
    this.salesSegmentATID = salesSegmentATID;
    this.salesSubmitBTID = salesSubmitBTID;
    this.salesViewBTID = salesViewBTID;
    this.srfSalesIDCL = srfSalesIDCL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfSalesorderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfSalesorderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the return value the
    // layout root rather than the parent, and bind needs the root as its starting point.
    View root = inflater.inflate(R.layout.srf_salesorder_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfSalesorderFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code below it; only a run
    // where all fourteen lookups succeed reaches the return.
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

      id = R.id.sales_add_BT_ID;
      Button salesAddBTID = rootView.findViewById(id);
      if (salesAddBTID == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first missing view is reported: if both
      // sales_amount_TV_ID and sales_rate_TV_ID are absent, the exception names
      // sales_amount_TV_ID, and the rate view shows up only on a later run once the first is
      // present.
      id = R.id.sales_amount_TV_ID;
      TextView salesAmountTVID = rootView.findViewById(id);
      if (salesAmountTVID == null) {
        break missingId;
      }

      id = R.id.sales_count_TV_ID;
      TextView salesCountTVID = rootView.findViewById(id);
      if (salesCountTVID == null) {
        break missingId;
      }

      id = R.id.sales_customer_AT_ID;
      AutoCompleteTextView salesCustomerATID = rootView.findViewById(id);
      if (salesCustomerATID == null) {
        break missingId;
      }

      id = R.id.sales_discount_ET_ID;
      EditText salesDiscountETID = rootView.findViewById(id);
      if (salesDiscountETID == null) {
        break missingId;
      }

      id = R.id.sales_itemno_AT_ID;
      AutoCompleteTextView salesItemnoATID = rootView.findViewById(id);
      if (salesItemnoATID == null) {
        break missingId;
      }

      id = R.id.sales_quantity_AT_ID;
      AutoCompleteTextView salesQuantityATID = rootView.findViewById(id);
      if (salesQuantityATID == null) {
        break missingId;
      }

      id = R.id.sales_rate_LL_ID;
      LinearLayout salesRateLLID = rootView.findViewById(id);
      if (salesRateLLID == null) {
        break missingId;
      }

      id = R.id.sales_rate_TV_ID;
      TextView salesRateTVID = rootView.findViewById(id);
      if (salesRateTVID == null) {
        break missingId;
      }

      id = R.id.sales_segment_AT_ID;
      AutoCompleteTextView salesSegmentATID = rootView.findViewById(id);
      if (salesSegmentATID == null) {
        break missingId;
      }

      id = R.id.sales_submit_BT_ID;
      Button salesSubmitBTID = rootView.findViewById(id);
      if (salesSubmitBTID == null) {
        break missingId;
      }

      id = R.id.sales_view_BT_ID;
      Button salesViewBTID = rootView.findViewById(id);
      if (salesViewBTID == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a CoordinatorLayout, even when
      // every child id was found.
      CoordinatorLayout srfSalesIDCL = (CoordinatorLayout) rootView;

      return new SrfSalesorderFragmentBinding((CoordinatorLayout) rootView, parentLLID, parentSVID,
          salesAddBTID, salesAmountTVID, salesCountTVID, salesCustomerATID, salesDiscountETID,
          salesItemnoATID, salesQuantityATID, salesRateLLID, salesRateTVID, salesSegmentATID,
          salesSubmitBTID, salesViewBTID, srfSalesIDCL);
    }
    // At this point id still holds the id whose lookup returned null, and getResourceName turns it
    // into the full resource name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
