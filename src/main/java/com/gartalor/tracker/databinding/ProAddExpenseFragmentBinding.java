/*
 * Binds the pro_add_expense_fragment layout, whose CoordinatorLayout root holds a ScrollView, a
 * LinearLayout, three EditTexts, an AutoCompleteTextView, two TextViews and three Buttons. inflate
 * builds the layout detached, adds it to parent if asked, and passes the root to bind. bind looks
 * up eleven views by id in a fixed order and stops at the first missing one, throwing
 * NullPointerException with its resource name. The root appears twice in the result, as rootView
 * and as srfSalesIDCL.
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

public final class ProAddExpenseFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout parentLLID;

  @NonNull
  public final ScrollView parentSVID;

  @NonNull
  public final EditText proAmountETID;

  @NonNull
  public final EditText proCommentsETID;

  @NonNull
  public final Button salesAddBTID;

  @NonNull
  public final TextView salesAmountTVID;

  @NonNull
  public final TextView salesCountTVID;

  /**
   * Typed AutoCompleteTextView, so the view under sales_customer_AT_ID must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView salesCustomerATID;

  @NonNull
  public final Button salesSubmitBTID;

  @NonNull
  public final Button salesViewBTID;

  /**
   * This is the same object that rootView holds and getRoot returns. It comes from casting the
   * root, so no id of its own is checked.
   */
  @NonNull
  public final CoordinatorLayout srfSalesIDCL;

  @NonNull
  public final EditText visitDateETID;

  private ProAddExpenseFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout parentLLID, @NonNull ScrollView parentSVID,
      @NonNull EditText proAmountETID, @NonNull EditText proCommentsETID,
      @NonNull Button salesAddBTID, @NonNull TextView salesAmountTVID,
      @NonNull TextView salesCountTVID, @NonNull AutoCompleteTextView salesCustomerATID,
      @NonNull Button salesSubmitBTID, @NonNull Button salesViewBTID,
      @NonNull CoordinatorLayout srfSalesIDCL, @NonNull EditText visitDateETID) {
    this.rootView = rootView;
    this.parentLLID = parentLLID;
    this.parentSVID = parentSVID;
    this.proAmountETID = proAmountETID;
    this.proCommentsETID = proCommentsETID;
    this.salesAddBTID = salesAddBTID;
    this.salesAmountTVID = salesAmountTVID;
    this.salesCountTVID = salesCountTVID;
    this.salesCustomerATID = salesCustomerATID;
    this.salesSubmitBTID = salesSubmitBTID;
    this.salesViewBTID = salesViewBTID;
    this.srfSalesIDCL = srfSalesIDCL;
    this.visitDateETID = visitDateETID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProAddExpenseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot set to false. With true, LayoutInflater would return parent
   * instead of the layout root, and bind would search and cast the wrong view. parent is still
   * passed so the root's layout params are built for it.
   */
  @NonNull
  public static ProAddExpenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pro_add_expense_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProAddExpenseFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id always holds the last id tried, so when the block breaks it names the lookup that failed.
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

      id = R.id.pro_amount_ET_ID;
      EditText proAmountETID = rootView.findViewById(id);
      if (proAmountETID == null) {
        break missingId;
      }

      id = R.id.pro_comments_ET_ID;
      EditText proCommentsETID = rootView.findViewById(id);
      if (proCommentsETID == null) {
        break missingId;
      }

      id = R.id.sales_add_BT_ID;
      Button salesAddBTID = rootView.findViewById(id);
      if (salesAddBTID == null) {
        break missingId;
      }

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

      // This step sits between lookups but sets no id, so a later failure still reports
      // visit_date_ET_ID correctly. If the root is not a CoordinatorLayout, the ClassCastException
      // here comes before visit_date_ET_ID is looked up.
      CoordinatorLayout srfSalesIDCL = (CoordinatorLayout) rootView;

      id = R.id.visit_date_ET_ID;
      EditText visitDateETID = rootView.findViewById(id);
      if (visitDateETID == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field. Both casts see the same object, so the
      // earlier cast would already have thrown if it were the wrong type.
      return new ProAddExpenseFragmentBinding((CoordinatorLayout) rootView, parentLLID, parentSVID,
          proAmountETID, proCommentsETID, salesAddBTID, salesAmountTVID, salesCountTVID,
          salesCustomerATID, salesSubmitBTID, salesViewBTID, srfSalesIDCL, visitDateETID);
    }
    // For example, if sales_submit_BT_ID is absent, the message reads "Missing required view with
    // ID: com.gartalor.tracker:id/sales_submit_BT_ID", and sales_view_BT_ID and visit_date_ET_ID
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
