/*
 * Holds direct references to the views of the pro_payment_fragment1 layout, whose root is a
 * CoordinatorLayout. The inflate overloads create the layout and pass its root to bind. bind looks
 * up each required child by ID and throws a NullPointerException naming the first ID it cannot
 * find; otherwise it hands every view to the private constructor. Callers then reach the views
 * through the public final fields and the root through getRoot. Because every field is final, a
 * binding stays tied to the one view tree it was built from.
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

public final class ProPaymentFragment1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText balanceAmountEDID;

  @NonNull
  public final LinearLayout chequeLLID;

  @NonNull
  public final LinearLayout codLLID;

  @NonNull
  public final LinearLayout ddLLID;

  @NonNull
  public final EditText nextDueAmtEDID;

  @NonNull
  public final EditText nextDueEDID;

  @NonNull
  public final AutoCompleteTextView orderATID;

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
  public final AutoCompleteTextView payModeATID;

  @NonNull
  public final Button paySubmitBTID;

  @NonNull
  public final AutoCompleteTextView payTypeATID;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout srfPaymentIDCL;

  /**
   * Only reached from bind after every lookup has succeeded, so each argument is non-null; it only
   * stores them.
   */
  private ProPaymentFragment1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText balanceAmountEDID, @NonNull LinearLayout chequeLLID,
      @NonNull LinearLayout codLLID, @NonNull LinearLayout ddLLID,
      @NonNull EditText nextDueAmtEDID, @NonNull EditText nextDueEDID,
      @NonNull AutoCompleteTextView orderATID, @NonNull LinearLayout parentLLID,
      @NonNull ScrollView parentSVID, @NonNull EditText payAmountETID,
      @NonNull EditText payChequeamountETID, @NonNull EditText payChequedateETID,
      @NonNull EditText payChequenumberETID, @NonNull EditText payCodcommentsETID,
      @NonNull EditText payDateETID, @NonNull EditText payDdamountETID,
      @NonNull EditText payDddateETID, @NonNull EditText payDdnumberETID,
      @NonNull AutoCompleteTextView payDealerATID, @NonNull AutoCompleteTextView payModeATID,
      @NonNull Button paySubmitBTID, @NonNull AutoCompleteTextView payTypeATID,
      @NonNull CoordinatorLayout srfPaymentIDCL) {
    this.rootView = rootView;
    this.balanceAmountEDID = balanceAmountEDID;
    this.chequeLLID = chequeLLID;
    this.codLLID = codLLID;
    this.ddLLID = ddLLID;
    this.nextDueAmtEDID = nextDueAmtEDID;
    this.nextDueEDID = nextDueEDID;
    this.orderATID = orderATID;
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
    this.payModeATID = payModeATID;
    this.paySubmitBTID = paySubmitBTID;
    this.payTypeATID = payTypeATID;
    this.srfPaymentIDCL = srfPaymentIDCL;
  }

  /**
   * Returns the root with its CoordinatorLayout type rather than plain View, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is built with no parent, so no parent
   * LayoutParams are applied and nothing is attached.
   */
  @NonNull
  public static ProPaymentFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds and binds in one step; when attachToParent is true, parent must be non-null because it
   * is dereferenced to add the root.
   */
  @NonNull
  public static ProPaymentFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, not the parent;
    // a non-null parent still supplies the root's LayoutParams, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.pro_payment_fragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds the required IDs, not only one made by inflate; the root
   * must be a CoordinatorLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static ProPaymentFragment1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming the view that
    // was not found. The block exits at the first miss, so only that view is reported: if
    // cheque_LL_ID is absent, the lookups after it never run.
    missingId: {
      id = R.id.balance_amount_ED_ID;
      EditText balanceAmountEDID = rootView.findViewById(id);
      if (balanceAmountEDID == null) {
        break missingId;
      }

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

      id = R.id.next_due_amt_ED_ID;
      EditText nextDueAmtEDID = rootView.findViewById(id);
      if (nextDueAmtEDID == null) {
        break missingId;
      }

      id = R.id.next_due_ED_ID;
      EditText nextDueEDID = rootView.findViewById(id);
      if (nextDueEDID == null) {
        break missingId;
      }

      id = R.id.order_AT_ID;
      AutoCompleteTextView orderATID = rootView.findViewById(id);
      if (orderATID == null) {
        break missingId;
      }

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

      id = R.id.pay_mode_AT_ID;
      AutoCompleteTextView payModeATID = rootView.findViewById(id);
      if (payModeATID == null) {
        break missingId;
      }

      id = R.id.pay_submit_BT_ID;
      Button paySubmitBTID = rootView.findViewById(id);
      if (paySubmitBTID == null) {
        break missingId;
      }

      id = R.id.pay_type_AT_ID;
      AutoCompleteTextView payTypeATID = rootView.findViewById(id);
      if (payTypeATID == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself and cannot be missing; a root of
      // another type fails on the cast instead.
      CoordinatorLayout srfPaymentIDCL = (CoordinatorLayout) rootView;

      // Reached only when all 22 lookups above found a view.
      return new ProPaymentFragment1Binding((CoordinatorLayout) rootView, balanceAmountEDID,
          chequeLLID, codLLID, ddLLID, nextDueAmtEDID, nextDueEDID, orderATID, parentLLID,
          parentSVID, payAmountETID, payChequeamountETID, payChequedateETID, payChequenumberETID,
          payCodcommentsETID, payDateETID, payDdamountETID, payDddateETID, payDdnumberETID,
          payDealerATID, payModeATID, paySubmitBTID, payTypeATID, srfPaymentIDCL);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, which gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
