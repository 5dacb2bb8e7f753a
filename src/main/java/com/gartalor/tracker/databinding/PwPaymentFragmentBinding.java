/*
 * Turns the inflated payment-screen layout into an object with typed references to eighteen child
 * views plus the root: the inflate methods build the view tree from the payment layout and pass
 * its root to bind, which checks each id in a fixed order and then calls the private constructor.
 * The children are four linear layouts, a scroll view, nine editable text fields, two autocomplete
 * fields, an image and a button, all kept as final public fields. The root coordinator layout is
 * held both as the private root and as a public field, so both name the same object. The first
 * missing child stops binding with an exception naming its resource.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

/**
 * Instances come only from bind, directly or via inflate, because the constructor is private; once
 * built, the object holds the same nineteen view references for its whole life.
 */
public final class PwPaymentFragmentBinding implements ViewBinding {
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
  public final AutoCompleteTextView payModeATID;

  @NonNull
  public final ImageView paySavelocIVID;

  @NonNull
  public final Button paySubmitBTID;

  /**
   * Not looked up by id: bind sets this from the root view, so it is always the same object that
   * getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout pwPaymentIDCL;

  /**
   * Only bind calls this, after all eighteen lookups have returned non-null views, so every field
   * is set and none is null.
   */
  private PwPaymentFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout chequeLLID, @NonNull LinearLayout codLLID,
      @NonNull LinearLayout ddLLID, @NonNull LinearLayout parentLLID,
      @NonNull ScrollView parentSVID, @NonNull EditText payAmountETID,
      @NonNull EditText payChequeamountETID, @NonNull EditText payChequedateETID,
      @NonNull EditText payChequenumberETID, @NonNull EditText payCodcommentsETID,
      @NonNull EditText payDateETID, @NonNull EditText payDdamountETID,
      @NonNull EditText payDddateETID, @NonNull EditText payDdnumberETID,
      @NonNull AutoCompleteTextView payDealerATID, @NonNull AutoCompleteTextView payModeATID,
      @NonNull ImageView paySavelocIVID, @NonNull Button paySubmitBTID,
      @NonNull CoordinatorLayout pwPaymentIDCL) {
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
    this.payModeATID = payModeATID;
    this.paySavelocIVID = paySavelocIVID;
    this.paySubmitBTID = paySubmitBTID;
    this.pwPaymentIDCL = pwPaymentIDCL;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned unattached and its layout
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so it returns the inflated root,
    // which is what bind needs; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.pw_payment_fragment, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwPaymentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id set, for the error message.
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, id names
    // exactly the view that was missing, and no later lookup runs; if, say, the first five resolve
    // but pay_amount_ET_ID does not, the exception names pay_amount_ET_ID even if later ids are
    // missing too.
    missingId: {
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
      // The generic findViewById result is cast on assignment, so this id must belong to a
      // ScrollView, or ClassCastException is thrown instead of the missing-view message.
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
      // This and the next lookup are cast to AutoCompleteTextView, so a view under either id of
      // any other type throws ClassCastException here.
      AutoCompleteTextView payDealerATID = rootView.findViewById(id);
      if (payDealerATID == null) {
        break missingId;
      }

      id = R.id.pay_mode_AT_ID;
      AutoCompleteTextView payModeATID = rootView.findViewById(id);
      if (payModeATID == null) {
        break missingId;
      }

      id = R.id.pay_saveloc_IV_ID;
      ImageView paySavelocIVID = rootView.findViewById(id);
      if (paySavelocIVID == null) {
        break missingId;
      }

      id = R.id.pay_submit_BT_ID;
      Button paySubmitBTID = rootView.findViewById(id);
      if (paySubmitBTID == null) {
        break missingId;
      }

      // Placed after all lookups and using the root directly, so it cannot cause a missing-view
      // break and does not change id; a root that is not a CoordinatorLayout throws
      // ClassCastException.
      CoordinatorLayout pwPaymentIDCL = (CoordinatorLayout) rootView;

      // The root is passed twice, as rootView and as pwPaymentIDCL, so the two names refer to one
      // object; argument order must match the constructor's parameter order.
      return new PwPaymentFragmentBinding((CoordinatorLayout) rootView, chequeLLID, codLLID, ddLLID,
          parentLLID, parentSVID, payAmountETID, payChequeamountETID, payChequedateETID,
          payChequenumberETID, payCodcommentsETID, payDateETID, payDdamountETID, payDddateETID,
          payDdnumberETID, payDealerATID, payModeATID, paySavelocIVID, paySubmitBTID,
          pwPaymentIDCL);
    }
    // Runs only after a break, since a full pass returns inside the block; getResourceName turns
    // the failing id into its package:type/entry name, which becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
