/*
 * Gives typed access to the views of the srf_payment_fragment layout under a CoordinatorLayout
 * root. The views are LinearLayouts, a ScrollView, EditTexts, AutoCompleteTextViews and a Button.
 * The inflate overloads build the tree and pass it to bind, or a caller hands an existing root to
 * bind. bind searches for the nineteen children by id in a fixed order and exits at the first
 * absent one with that id in hand. Only when all are found does it construct the binding, storing
 * the root twice: as rootView and as srfPaymentIDCL. After construction every public field refers
 * to a view inside the one tree.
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

public final class SrfPaymentFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to CoordinatorLayout, so a root of another type fails with
   * ClassCastException before construction.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout chequeLLID;

  @NonNull
  public final LinearLayout codLLID;

  @NonNull
  public final LinearLayout ddLLID;

  @NonNull
  public final LinearLayout parentLLID;

  @NonNull
  public final ScrollView parentSVID;

  @NonNull
  public final EditText payAmountETID;

  @NonNull
  public final EditText payChequeamountETID;

  @NonNull
  public final EditText payChequedateETID;

  @NonNull
  public final EditText payChequenumberETID;

  @NonNull
  public final EditText payCodcommentsETID;

  @NonNull
  public final EditText payDateETID;

  @NonNull
  public final EditText payDdamountETID;

  @NonNull
  public final EditText payDddateETID;

  @NonNull
  public final EditText payDdnumberETID;

  @NonNull
  public final AutoCompleteTextView payDealerATID;

  @NonNull
  public final EditText payInvoiceETID;

  @NonNull
  public final AutoCompleteTextView payModeATID;

  @NonNull
  public final Button paySubmitBTID;

  @NonNull
  public final AutoCompleteTextView payTypeATID;

  /**
   * Refers to the same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout srfPaymentIDCL;

  /**
   * Private, and called only from bind once every lookup has produced a view, so no field is ever
   * left null.
   */
  private SrfPaymentFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout chequeLLID, @NonNull LinearLayout codLLID, @NonNull LinearLayout ddLLID,
      @NonNull LinearLayout parentLLID, @NonNull ScrollView parentSVID,
      @NonNull EditText payAmountETID, @NonNull EditText payChequeamountETID,
      @NonNull EditText payChequedateETID, @NonNull EditText payChequenumberETID,
      @NonNull EditText payCodcommentsETID, @NonNull EditText payDateETID,
      @NonNull EditText payDdamountETID, @NonNull EditText payDddateETID,
      @NonNull EditText payDdnumberETID, @NonNull AutoCompleteTextView payDealerATID,
      @NonNull EditText payInvoiceETID, @NonNull AutoCompleteTextView payModeATID,
      @NonNull Button paySubmitBTID, @NonNull AutoCompleteTextView payTypeATID,
      @NonNull CoordinatorLayout srfPaymentIDCL) {
    this.rootView = rootView;
    this.chequeLLID = chequeLLID;
    this.codLLID = codLLID;
    this.ddLLID = ddLLID;
    this.parentLLID = parentLLID;
    this.parentSVID = parentSVID;
    this.payAmountETID = payAmountETID;
    this.payChequeamountETID = payChequeamountETID;
    this.payChequedateETID = payChequedateETID;
    this.payChequenumberETID = payChequenumberETID;
    this.payCodcommentsETID = payCodcommentsETID;
    this.payDateETID = payDateETID;
    this.payDdamountETID = payDdamountETID;
    this.payDddateETID = payDddateETID;
    this.payDdnumberETID = payDdnumberETID;
    this.payDealerATID = payDealerATID;
    this.payInvoiceETID = payInvoiceETID;
    this.payModeATID = payModeATID;
    this.paySubmitBTID = paySubmitBTID;
    this.payTypeATID = payTypeATID;
    this.srfPaymentIDCL = srfPaymentIDCL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout_ attributes get no layout params and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.srf_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfPaymentFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The checks run in field order, from cheque_LL_ID through pay_type_AT_ID, so when several
      // ids are absent the thrown message names the earliest one in this sequence.
      id = R.id.cheque_LL_ID;
      LinearLayout chequeLLID = rootView.findViewById(id);
      if (chequeLLID == null) {
        break missingId;
      }

      id = R.id.cod_LL_ID;
      LinearLayout codLLID = rootView.findViewById(id);
      if (codLLID == null) {
        break missingId;
      }

      id = R.id.dd_LL_ID;
      LinearLayout ddLLID = rootView.findViewById(id);
      if (ddLLID == null) {
        break missingId;
      }

      id = R.id.parent_LL_ID;
      LinearLayout parentLLID = rootView.findViewById(id);
      if (parentLLID == null) {
        break missingId;
      }

      id = R.id.parent_SV_ID;
      // findViewById searches the whole subtree under rootView, so this and the later fields are
      // found however deeply they sit inside containers such as this ScrollView.
      ScrollView parentSVID = rootView.findViewById(id);
      if (parentSVID == null) {
        break missingId;
      }

      id = R.id.pay_amount_ET_ID;
      EditText payAmountETID = rootView.findViewById(id);
      if (payAmountETID == null) {
        break missingId;
      }

      id = R.id.pay_chequeamount_ET_ID;
      EditText payChequeamountETID = rootView.findViewById(id);
      if (payChequeamountETID == null) {
        break missingId;
      }

      id = R.id.pay_chequedate_ET_ID;
      EditText payChequedateETID = rootView.findViewById(id);
      if (payChequedateETID == null) {
        break missingId;
      }

      id = R.id.pay_chequenumber_ET_ID;
      EditText payChequenumberETID = rootView.findViewById(id);
      if (payChequenumberETID == null) {
        break missingId;
      }

      id = R.id.pay_codcomments_ET_ID;
      EditText payCodcommentsETID = rootView.findViewById(id);
      if (payCodcommentsETID == null) {
        break missingId;
      }

      id = R.id.pay_date_ET_ID;
      EditText payDateETID = rootView.findViewById(id);
      if (payDateETID == null) {
        break missingId;
      }

      id = R.id.pay_ddamount_ET_ID;
      EditText payDdamountETID = rootView.findViewById(id);
      if (payDdamountETID == null) {
        break missingId;
      }

      id = R.id.pay_dddate_ET_ID;
      EditText payDddateETID = rootView.findViewById(id);
      if (payDddateETID == null) {
        break missingId;
      }

      id = R.id.pay_ddnumber_ET_ID;
      EditText payDdnumberETID = rootView.findViewById(id);
      if (payDdnumberETID == null) {
        break missingId;
      }

      id = R.id.pay_dealer_AT_ID;
      AutoCompleteTextView payDealerATID = rootView.findViewById(id);
      if (payDealerATID == null) {
        break missingId;
      }

      id = R.id.pay_invoice_ET_ID;
      EditText payInvoiceETID = rootView.findViewById(id);
      if (payInvoiceETID == null) {
        break missingId;
      }

      id = R.id.pay_mode_AT_ID;
      AutoCompleteTextView payModeATID = rootView.findViewById(id);
      if (payModeATID == null) {
        break missingId;
      }

      id = R.id.pay_submit_BT_ID;
      // findViewById is generic, so the assignment adds a cast. A view under pay_submit_BT_ID that
      // is not a Button throws ClassCastException here rather than failing the null check.
      Button paySubmitBTID = rootView.findViewById(id);
      if (paySubmitBTID == null) {
        break missingId;
      }

      id = R.id.pay_type_AT_ID;
      AutoCompleteTextView payTypeATID = rootView.findViewById(id);
      if (payTypeATID == null) {
        break missingId;
      }

      // No lookup happens for this field, so its id is never checked and it cannot trigger the
      // missing-view error.
      CoordinatorLayout srfPaymentIDCL = (CoordinatorLayout) rootView;

      // Reached only when all nineteen lookups returned views; the root is passed first as
      // rootView and last as srfPaymentIDCL.
      return new SrfPaymentFragmentBinding((CoordinatorLayout) rootView, chequeLLID, codLLID,
          ddLLID, parentLLID, parentSVID, payAmountETID, payChequeamountETID, payChequedateETID,
          payChequenumberETID, payCodcommentsETID, payDateETID, payDdamountETID, payDddateETID,
          payDdnumberETID, payDealerATID, payInvoiceETID, payModeATID, paySubmitBTID, payTypeATID,
          srfPaymentIDCL);
    }
    // Example: if cheque_LL_ID through pay_dealer_AT_ID are all present but pay_invoice_ET_ID is
    // absent, id is R.id.pay_invoice_ET_ID at the break. That name goes into the message, and the
    // last three ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
