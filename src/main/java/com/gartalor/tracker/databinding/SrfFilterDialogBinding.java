/*
 * Gives typed access to the views of the srf_filter_dialog layout. Both inflate overloads end in
 * bind, and a caller holding an already inflated root can call bind directly. bind looks up each
 * child by id in a fixed order and stops at the first one it cannot find. It builds the binding
 * only after every lookup succeeds, so each public field of a constructed instance holds a found
 * view.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class SrfFilterDialogBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, so a root of any other type fails with
   * ClassCastException inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aHisFilterTitIDTV;

  @NonNull
  public final TextView disFilterCanIDBT;

  @NonNull
  public final TextView disFilterSubIDBT;

  @NonNull
  public final AutoCompleteTextView srfFilCustomerSPID;

  @NonNull
  public final EditText srfFilFromdateETID;

  @NonNull
  public final EditText srfFilTodateETID;

  /**
   * Private, so an instance exists only after bind has found every view it receives.
   */
  private SrfFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView aHisFilterTitIDTV,
      @NonNull TextView disFilterCanIDBT, @NonNull TextView disFilterSubIDBT,
      @NonNull AutoCompleteTextView srfFilCustomerSPID, @NonNull EditText srfFilFromdateETID,
      @NonNull EditText srfFilTodateETID) {
    this.rootView = rootView;
    this.aHisFilterTitIDTV = aHisFilterTitIDTV;
    this.disFilterCanIDBT = disFilterCanIDBT;
    this.disFilterSubIDBT = disFilterSubIDBT;
    this.srfFilCustomerSPID = srfFilCustomerSPID;
    this.srfFilFromdateETID = srfFilFromdateETID;
    this.srfFilTodateETID = srfFilTodateETID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's layout params. attachToRoot
    // stays false, and the optional attach is done by addView below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.srf_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfFilterDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.aHisFilterTitID_TV;
      TextView aHisFilterTitIDTV = rootView.findViewById(id);
      if (aHisFilterTitIDTV == null) {
        break missingId;
      }

      id = R.id.dis_filterCan_ID_BT;
      TextView disFilterCanIDBT = rootView.findViewById(id);
      if (disFilterCanIDBT == null) {
        break missingId;
      }

      id = R.id.dis_filterSub_ID_BT;
      TextView disFilterSubIDBT = rootView.findViewById(id);
      if (disFilterSubIDBT == null) {
        break missingId;
      }

      id = R.id.srf_fil_customer_SP_ID;
      AutoCompleteTextView srfFilCustomerSPID = rootView.findViewById(id);
      if (srfFilCustomerSPID == null) {
        break missingId;
      }

      id = R.id.srf_fil_fromdate_ET_ID;
      EditText srfFilFromdateETID = rootView.findViewById(id);
      if (srfFilFromdateETID == null) {
        break missingId;
      }

      id = R.id.srf_fil_todate_ET_ID;
      EditText srfFilTodateETID = rootView.findViewById(id);
      if (srfFilTodateETID == null) {
        break missingId;
      }

      return new SrfFilterDialogBinding((LinearLayout) rootView, aHisFilterTitIDTV, disFilterCanIDBT,
          disFilterSubIDBT, srfFilCustomerSPID, srfFilFromdateETID, srfFilTodateETID);
    }
    // id still holds the value set before the failed lookup. If every view exists except
    // dis_filterSub_ID_BT, the message names that resource, and because the checks run in field
    // order, only the first absent id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
