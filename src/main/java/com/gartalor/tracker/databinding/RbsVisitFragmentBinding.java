/*
 * Binds the views of the rbs_visit_fragment layout to typed public fields so that calling code can
 * reach them without doing its own lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by resource id in a fixed order. It builds the instance
 * through the private constructor only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first absent id. The root CoordinatorLayout is held twice: as
 * rootView for getRoot, and as the public rbsVisitIDCL field.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class RbsVisitFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. The constructor receives the same object for
   * rbsVisitIDCL, so both references point at one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView chooselocIDTV;

  @NonNull
  public final RadioGroup cusIDRG;

  @NonNull
  public final LinearLayout cusIDRL;

  @NonNull
  public final EditText cusMobileIDET;

  @NonNull
  public final EditText cusNameIDET;

  @NonNull
  public final LinearLayout exisCusIDLL;

  @NonNull
  public final RadioButton exisCusIDRB;

  @NonNull
  public final AutoCompleteTextView exisCusIDSP;

  @NonNull
  public final LinearLayout newCusIDLL;

  @NonNull
  public final RadioButton newCusIDRB;

  @NonNull
  public final EditText newaddrIDET;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it is the same object
   * as rootView.
   */
  @NonNull
  public final CoordinatorLayout rbsVisitIDCL;

  @NonNull
  public final EditText rbsVisitNameETID;

  @NonNull
  public final LinearLayout rbsVisitNameRLID;

  @NonNull
  public final LinearLayout rbsVisitParentLLID;

  @NonNull
  public final AutoCompleteTextView rbsVisitPurposeATID;

  @NonNull
  public final Button rbsVisitSubmitBTID;

  @NonNull
  public final LinearLayout rbsVisitSubmitRLID;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores the references.
   */
  private RbsVisitFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView chooselocIDTV, @NonNull RadioGroup cusIDRG, @NonNull LinearLayout cusIDRL,
      @NonNull EditText cusMobileIDET, @NonNull EditText cusNameIDET,
      @NonNull LinearLayout exisCusIDLL, @NonNull RadioButton exisCusIDRB,
      @NonNull AutoCompleteTextView exisCusIDSP, @NonNull LinearLayout newCusIDLL,
      @NonNull RadioButton newCusIDRB, @NonNull EditText newaddrIDET,
      @NonNull CoordinatorLayout rbsVisitIDCL, @NonNull EditText rbsVisitNameETID,
      @NonNull LinearLayout rbsVisitNameRLID, @NonNull LinearLayout rbsVisitParentLLID,
      @NonNull AutoCompleteTextView rbsVisitPurposeATID, @NonNull Button rbsVisitSubmitBTID,
      @NonNull LinearLayout rbsVisitSubmitRLID) {
    this.rootView = rootView;
    this.chooselocIDTV = chooselocIDTV;
    this.cusIDRG = cusIDRG;
    this.cusIDRL = cusIDRL;
    this.cusMobileIDET = cusMobileIDET;
    this.cusNameIDET = cusNameIDET;
    this.exisCusIDLL = exisCusIDLL;
    this.exisCusIDRB = exisCusIDRB;
    this.exisCusIDSP = exisCusIDSP;
    this.newCusIDLL = newCusIDLL;
    this.newCusIDRB = newCusIDRB;
    this.newaddrIDET = newaddrIDET;
    this.rbsVisitIDCL = rbsVisitIDCL;
    this.rbsVisitNameETID = rbsVisitNameETID;
    this.rbsVisitNameRLID = rbsVisitNameRLID;
    this.rbsVisitParentLLID = rbsVisitParentLLID;
    this.rbsVisitPurposeATID = rbsVisitPurposeATID;
    this.rbsVisitSubmitBTID = rbsVisitSubmitBTID;
    this.rbsVisitSubmitRLID = rbsVisitSubmitRLID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RbsVisitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RbsVisitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build layout params for the root.
    // attachToRoot stays false so that adding to the parent happens below, under the caller's
    // flag.
    View root = inflater.inflate(R.layout.rbs_visit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the same root goes through bind, so both paths get the same missing-view
    // check.
    return bind(root);
  }

  @NonNull
  public static RbsVisitFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its resource id into id before calling findViewById, so a break out of
    // this block leaves id holding the first id that was not found. For example, if cus_ID_RG is
    // absent, the lookups stop there and the later ids are never searched.
    missingId: {
      id = R.id.chooseloc_ID_TV;
      TextView chooselocIDTV = rootView.findViewById(id);
      if (chooselocIDTV == null) {
        break missingId;
      }

      id = R.id.cus_ID_RG;
      RadioGroup cusIDRG = rootView.findViewById(id);
      if (cusIDRG == null) {
        break missingId;
      }

      id = R.id.cus_ID_RL;
      LinearLayout cusIDRL = rootView.findViewById(id);
      if (cusIDRL == null) {
        break missingId;
      }

      id = R.id.cusMobile_ID_ET;
      EditText cusMobileIDET = rootView.findViewById(id);
      if (cusMobileIDET == null) {
        break missingId;
      }

      id = R.id.cusName_ID_ET;
      EditText cusNameIDET = rootView.findViewById(id);
      if (cusNameIDET == null) {
        break missingId;
      }

      id = R.id.exis_cusID_LL;
      LinearLayout exisCusIDLL = rootView.findViewById(id);
      if (exisCusIDLL == null) {
        break missingId;
      }

      id = R.id.exis_cusID_RB;
      RadioButton exisCusIDRB = rootView.findViewById(id);
      if (exisCusIDRB == null) {
        break missingId;
      }

      id = R.id.exis_cusID_SP;
      AutoCompleteTextView exisCusIDSP = rootView.findViewById(id);
      if (exisCusIDSP == null) {
        break missingId;
      }

      id = R.id.new_cusID_LL;
      LinearLayout newCusIDLL = rootView.findViewById(id);
      if (newCusIDLL == null) {
        break missingId;
      }

      id = R.id.new_cusID_RB;
      RadioButton newCusIDRB = rootView.findViewById(id);
      if (newCusIDRB == null) {
        break missingId;
      }

      id = R.id.newaddr_ID_ET;
      EditText newaddrIDET = rootView.findViewById(id);
      if (newaddrIDET == null) {
        break missingId;
      }

      // The root is cast instead of searched for. A root that is not a CoordinatorLayout fails
      // here with a ClassCastException rather than reaching the missing-id path.
      CoordinatorLayout rbsVisitIDCL = (CoordinatorLayout) rootView;

      id = R.id.rbs_visit_name_ET_ID;
      EditText rbsVisitNameETID = rootView.findViewById(id);
      if (rbsVisitNameETID == null) {
        break missingId;
      }

      id = R.id.rbs_visit_name_RL_ID;
      LinearLayout rbsVisitNameRLID = rootView.findViewById(id);
      if (rbsVisitNameRLID == null) {
        break missingId;
      }

      id = R.id.rbs_visit_parent_LL_ID;
      LinearLayout rbsVisitParentLLID = rootView.findViewById(id);
      if (rbsVisitParentLLID == null) {
        break missingId;
      }

      id = R.id.rbs_visit_purpose_AT_ID;
      AutoCompleteTextView rbsVisitPurposeATID = rootView.findViewById(id);
      if (rbsVisitPurposeATID == null) {
        break missingId;
      }

      id = R.id.rbs_visit_submit_BT_ID;
      Button rbsVisitSubmitBTID = rootView.findViewById(id);
      if (rbsVisitSubmitBTID == null) {
        break missingId;
      }

      id = R.id.rbs_visit_submit_RL_ID;
      LinearLayout rbsVisitSubmitRLID = rootView.findViewById(id);
      if (rbsVisitSubmitRLID == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The root is cast again for the
      // rootView slot, so rootView and rbsVisitIDCL get the same object.
      return new RbsVisitFragmentBinding((CoordinatorLayout) rootView, chooselocIDTV, cusIDRG,
          cusIDRL, cusMobileIDET, cusNameIDET, exisCusIDLL, exisCusIDRB, exisCusIDSP, newCusIDLL,
          newCusIDRB, newaddrIDET, rbsVisitIDCL, rbsVisitNameETID, rbsVisitNameRLID,
          rbsVisitParentLLID, rbsVisitPurposeATID, rbsVisitSubmitBTID, rbsVisitSubmitRLID);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that a layout missing any required child fails at bind time instead of leaving a
    // null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
