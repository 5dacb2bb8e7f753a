/*
 * Holds typed references to the views of the mc_orderplacement_fragment layout, whose root is a
 * CoordinatorLayout, so callers reach each widget through a field instead of repeated lookups.
 * Either inflate overload inflates that layout and hands its root to bind. bind looks up each
 * required ID in a fixed order and stops at the first one that is absent; if all are found, it
 * passes them to the private constructor. The resulting object never changes: every field is final
 * and set once, and the only way to get one is through inflate or bind.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout;
 * instances come only from the static factories because the constructor is private.
 */
public final class McOrderplacementFragmentBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to CoordinatorLayout; it is private and exposed through
   * getRoot, while mcOpIDCL holds a second reference to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout cmLocationRLIDOP;

  @NonNull
  public final AutoCompleteTextView cmLocationSPIDOP;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so mcOpIDCL and getRoot() return
   * the same CoordinatorLayout instance.
   */
  @NonNull
  public final CoordinatorLayout mcOpIDCL;

  @NonNull
  public final Button opAddBTID;

  @NonNull
  public final LinearLayout opAddRLID;

  @NonNull
  public final Button opCapturepurchaseBTID;

  @NonNull
  public final LinearLayout opCapturepurchaseRLID;

  @NonNull
  public final LinearLayout opCategoryRLID;

  @NonNull
  public final AutoCompleteTextView opCateogrySPID;

  @NonNull
  public final LinearLayout opCityRLID;

  @NonNull
  public final AutoCompleteTextView opCitySPID;

  @NonNull
  public final LinearLayout opCountRLID;

  @NonNull
  public final TextView opCountTVID;

  @NonNull
  public final LinearLayout opCustomerTypeRLID;

  @NonNull
  public final LinearLayout opDistributorLLID;

  @NonNull
  public final RadioButton opDistributorRBID;

  @NonNull
  public final AutoCompleteTextView opDistributorSPID;

  @NonNull
  public final LinearLayout opGmsRLID;

  @NonNull
  public final AutoCompleteTextView opGmsSPID;

  @NonNull
  public final LinearLayout opGsmRLID;

  @NonNull
  public final AutoCompleteTextView opGsmSPID;

  @NonNull
  public final LinearLayout opLengthRLID;

  @NonNull
  public final AutoCompleteTextView opLengthSPID;

  @NonNull
  public final LinearLayout opProductRLID;

  @NonNull
  public final AutoCompleteTextView opProductSPID;

  @NonNull
  public final LinearLayout opQuantityRLID;

  @NonNull
  public final AutoCompleteTextView opQuantitySPID;

  /**
   * The RadioGroup and the two RadioButton fields are each found independently by ID; bind does
   * not check how they are nested, only that each ID resolves to a view.
   */
  @NonNull
  public final RadioGroup opRGrpID;

  @NonNull
  public final LinearLayout opRetailerLLID;

  @NonNull
  public final RadioButton opRetailerRBID;

  @NonNull
  public final AutoCompleteTextView opRetailerSPID;

  @NonNull
  public final LinearLayout opShadeRLID;

  /**
   * Unlike the neighboring SP fields, this one is typed as EditText rather than
   * AutoCompleteTextView, so callers get plain text editing without the suggestion dropdown API on
   * this field.
   */
  @NonNull
  public final EditText opShadeSPID;

  @NonNull
  public final LinearLayout opStateRLID;

  @NonNull
  public final AutoCompleteTextView opStateSPID;

  @NonNull
  public final Button opSubmitBTID;

  @NonNull
  public final LinearLayout opSubmitRLID;

  @NonNull
  public final Button opViewBTID;

  @NonNull
  public final LinearLayout opViewRLID;

  @NonNull
  public final LinearLayout parentLLID;

  @NonNull
  public final ScrollView parentSVID;

  /**
   * Only bind calls this, and the argument list must stay in the same order as the call there,
   * since most parameters share a type and a swap would still compile while wiring the wrong view
   * to a field.
   */
  private McOrderplacementFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cmLocationRLIDOP, @NonNull AutoCompleteTextView cmLocationSPIDOP,
      @NonNull CoordinatorLayout mcOpIDCL, @NonNull Button opAddBTID,
      @NonNull LinearLayout opAddRLID, @NonNull Button opCapturepurchaseBTID,
      @NonNull LinearLayout opCapturepurchaseRLID, @NonNull LinearLayout opCategoryRLID,
      @NonNull AutoCompleteTextView opCateogrySPID, @NonNull LinearLayout opCityRLID,
      @NonNull AutoCompleteTextView opCitySPID, @NonNull LinearLayout opCountRLID,
      @NonNull TextView opCountTVID, @NonNull LinearLayout opCustomerTypeRLID,
      @NonNull LinearLayout opDistributorLLID, @NonNull RadioButton opDistributorRBID,
      @NonNull AutoCompleteTextView opDistributorSPID, @NonNull LinearLayout opGmsRLID,
      @NonNull AutoCompleteTextView opGmsSPID, @NonNull LinearLayout opGsmRLID,
      @NonNull AutoCompleteTextView opGsmSPID, @NonNull LinearLayout opLengthRLID,
      @NonNull AutoCompleteTextView opLengthSPID, @NonNull LinearLayout opProductRLID,
      @NonNull AutoCompleteTextView opProductSPID, @NonNull LinearLayout opQuantityRLID,
      @NonNull AutoCompleteTextView opQuantitySPID, @NonNull RadioGroup opRGrpID,
      @NonNull LinearLayout opRetailerLLID, @NonNull RadioButton opRetailerRBID,
      @NonNull AutoCompleteTextView opRetailerSPID, @NonNull LinearLayout opShadeRLID,
      @NonNull EditText opShadeSPID, @NonNull LinearLayout opStateRLID,
      @NonNull AutoCompleteTextView opStateSPID, @NonNull Button opSubmitBTID,
      @NonNull LinearLayout opSubmitRLID, @NonNull Button opViewBTID,
      @NonNull LinearLayout opViewRLID, @NonNull LinearLayout parentLLID,
      @NonNull ScrollView parentSVID) {
    // Each assignment stores one reference; no view is created or altered here, so the binding
    // only points at views already owned by the inflated hierarchy.
    this.rootView = rootView;
    this.cmLocationRLIDOP = cmLocationRLIDOP;
    this.cmLocationSPIDOP = cmLocationSPIDOP;
    this.mcOpIDCL = mcOpIDCL;
    this.opAddBTID = opAddBTID;
    this.opAddRLID = opAddRLID;
    this.opCapturepurchaseBTID = opCapturepurchaseBTID;
    this.opCapturepurchaseRLID = opCapturepurchaseRLID;
    this.opCategoryRLID = opCategoryRLID;
    this.opCateogrySPID = opCateogrySPID;
    this.opCityRLID = opCityRLID;
    this.opCitySPID = opCitySPID;
    this.opCountRLID = opCountRLID;
    this.opCountTVID = opCountTVID;
    this.opCustomerTypeRLID = opCustomerTypeRLID;
    this.opDistributorLLID = opDistributorLLID;
    this.opDistributorRBID = opDistributorRBID;
    this.opDistributorSPID = opDistributorSPID;
    this.opGmsRLID = opGmsRLID;
    this.opGmsSPID = opGmsSPID;
    this.opGsmRLID = opGsmRLID;
    this.opGsmSPID = opGsmSPID;
    this.opLengthRLID = opLengthRLID;
    this.opLengthSPID = opLengthSPID;
    this.opProductRLID = opProductRLID;
    this.opProductSPID = opProductSPID;
    this.opQuantityRLID = opQuantityRLID;
    this.opQuantitySPID = opQuantitySPID;
    this.opRGrpID = opRGrpID;
    this.opRetailerLLID = opRetailerLLID;
    this.opRetailerRBID = opRetailerRBID;
    this.opRetailerSPID = opRetailerSPID;
    this.opShadeRLID = opShadeRLID;
    this.opShadeSPID = opShadeSPID;
    this.opStateRLID = opStateRLID;
    this.opStateSPID = opStateSPID;
    this.opSubmitBTID = opSubmitBTID;
    this.opSubmitRLID = opSubmitRLID;
    this.opViewBTID = opViewBTID;
    this.opViewRLID = opViewRLID;
    this.parentLLID = parentLLID;
    this.parentSVID = parentSVID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root, the top of the inflated hierarchy; the same object is also
    // reachable as mcOpIDCL.
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout's root gets no LayoutParams derived from a parent,
   * and nothing is attached anywhere.
   */
  @NonNull
  public static McOrderplacementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then delegates every view lookup to bind,
   * so a missing ID fails here the same way it would in a direct bind call.
   */
  @NonNull
  public static McOrderplacementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build LayoutParams
    // for the root from the parent's type without attaching it; attaching is done separately
    // below, so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.mc_orderplacement_fragment, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated view. Precondition: rootView must be a
   * CoordinatorLayout, or the casts below throw ClassCastException. Every listed ID must also
   * exist under it, or a NullPointerException naming the first absent ID is thrown.
   */
  @NonNull
  public static McOrderplacementFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that failed,
    // which is how the message below knows what is missing.
    int id;
    // Labeled block: any lookup returning null breaks out past the return to the error path, so
    // the constructor is reached only when all lookups succeed.
    missingId: {
      // findViewById checks rootView itself and all its descendants, so an ID placed on the root
      // would also match.
      id = R.id.cm_location_RL_ID_OP;
      LinearLayout cmLocationRLIDOP = rootView.findViewById(id);
      if (cmLocationRLIDOP == null) {
        break missingId;
      }

      id = R.id.cm_location_SP_ID_OP;
      AutoCompleteTextView cmLocationSPIDOP = rootView.findViewById(id);
      if (cmLocationSPIDOP == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this step cannot fail on a missing ID, but it
      // does require rootView to be a CoordinatorLayout.
      CoordinatorLayout mcOpIDCL = (CoordinatorLayout) rootView;

      // Lookups run in this fixed order and stop at the first null; for example, if op_add_BT_ID
      // and op_view_BT_ID were both absent, only op_add_BT_ID would appear in the exception
      // message.
      id = R.id.op_add_BT_ID;
      Button opAddBTID = rootView.findViewById(id);
      if (opAddBTID == null) {
        break missingId;
      }

      id = R.id.op_add_RL_ID;
      LinearLayout opAddRLID = rootView.findViewById(id);
      if (opAddRLID == null) {
        break missingId;
      }

      id = R.id.op_capturepurchase_BT_ID;
      Button opCapturepurchaseBTID = rootView.findViewById(id);
      if (opCapturepurchaseBTID == null) {
        break missingId;
      }

      id = R.id.op_capturepurchase_RL_ID;
      LinearLayout opCapturepurchaseRLID = rootView.findViewById(id);
      if (opCapturepurchaseRLID == null) {
        break missingId;
      }

      id = R.id.op_category_RL_ID;
      LinearLayout opCategoryRLID = rootView.findViewById(id);
      if (opCategoryRLID == null) {
        break missingId;
      }

      id = R.id.op_cateogry_SP_ID;
      AutoCompleteTextView opCateogrySPID = rootView.findViewById(id);
      if (opCateogrySPID == null) {
        break missingId;
      }

      id = R.id.op_city_RL_ID;
      LinearLayout opCityRLID = rootView.findViewById(id);
      if (opCityRLID == null) {
        break missingId;
      }

      id = R.id.op_city_SP_ID;
      AutoCompleteTextView opCitySPID = rootView.findViewById(id);
      if (opCitySPID == null) {
        break missingId;
      }

      id = R.id.op_count_RL_ID;
      LinearLayout opCountRLID = rootView.findViewById(id);
      if (opCountRLID == null) {
        break missingId;
      }

      id = R.id.op_count_TV_ID;
      TextView opCountTVID = rootView.findViewById(id);
      if (opCountTVID == null) {
        break missingId;
      }

      id = R.id.op_customerType_RL_ID;
      LinearLayout opCustomerTypeRLID = rootView.findViewById(id);
      if (opCustomerTypeRLID == null) {
        break missingId;
      }

      id = R.id.op_distributor_LL_ID;
      LinearLayout opDistributorLLID = rootView.findViewById(id);
      if (opDistributorLLID == null) {
        break missingId;
      }

      id = R.id.op_distributor_RB_ID;
      RadioButton opDistributorRBID = rootView.findViewById(id);
      if (opDistributorRBID == null) {
        break missingId;
      }

      id = R.id.op_distributor_SP_ID;
      AutoCompleteTextView opDistributorSPID = rootView.findViewById(id);
      if (opDistributorSPID == null) {
        break missingId;
      }

      id = R.id.op_gms_RL_ID;
      LinearLayout opGmsRLID = rootView.findViewById(id);
      if (opGmsRLID == null) {
        break missingId;
      }

      id = R.id.op_gms_SP_ID;
      AutoCompleteTextView opGmsSPID = rootView.findViewById(id);
      if (opGmsSPID == null) {
        break missingId;
      }

      id = R.id.op_gsm_RL_ID;
      LinearLayout opGsmRLID = rootView.findViewById(id);
      if (opGsmRLID == null) {
        break missingId;
      }

      id = R.id.op_gsm_SP_ID;
      AutoCompleteTextView opGsmSPID = rootView.findViewById(id);
      if (opGsmSPID == null) {
        break missingId;
      }

      id = R.id.op_length_RL_ID;
      LinearLayout opLengthRLID = rootView.findViewById(id);
      if (opLengthRLID == null) {
        break missingId;
      }

      id = R.id.op_length_SP_ID;
      AutoCompleteTextView opLengthSPID = rootView.findViewById(id);
      if (opLengthSPID == null) {
        break missingId;
      }

      id = R.id.op_product_RL_ID;
      LinearLayout opProductRLID = rootView.findViewById(id);
      if (opProductRLID == null) {
        break missingId;
      }

      id = R.id.op_product_SP_ID;
      AutoCompleteTextView opProductSPID = rootView.findViewById(id);
      if (opProductSPID == null) {
        break missingId;
      }

      id = R.id.op_quantity_RL_ID;
      LinearLayout opQuantityRLID = rootView.findViewById(id);
      if (opQuantityRLID == null) {
        break missingId;
      }

      id = R.id.op_quantity_SP_ID;
      AutoCompleteTextView opQuantitySPID = rootView.findViewById(id);
      if (opQuantitySPID == null) {
        break missingId;
      }

      id = R.id.op_RGrp_ID;
      RadioGroup opRGrpID = rootView.findViewById(id);
      if (opRGrpID == null) {
        break missingId;
      }

      id = R.id.op_retailer_LL_ID;
      LinearLayout opRetailerLLID = rootView.findViewById(id);
      if (opRetailerLLID == null) {
        break missingId;
      }

      id = R.id.op_retailer_RB_ID;
      RadioButton opRetailerRBID = rootView.findViewById(id);
      if (opRetailerRBID == null) {
        break missingId;
      }

      id = R.id.op_retailer_SP_ID;
      AutoCompleteTextView opRetailerSPID = rootView.findViewById(id);
      if (opRetailerSPID == null) {
        break missingId;
      }

      id = R.id.op_shade_RL_ID;
      LinearLayout opShadeRLID = rootView.findViewById(id);
      if (opShadeRLID == null) {
        break missingId;
      }

      // The variable's static type is EditText, so a view with this ID that is not an EditText
      // fails with ClassCastException at this assignment rather than at first use.
      id = R.id.op_shade_SP_ID;
      EditText opShadeSPID = rootView.findViewById(id);
      if (opShadeSPID == null) {
        break missingId;
      }

      id = R.id.op_state_RL_ID;
      LinearLayout opStateRLID = rootView.findViewById(id);
      if (opStateRLID == null) {
        break missingId;
      }

      id = R.id.op_state_SP_ID;
      AutoCompleteTextView opStateSPID = rootView.findViewById(id);
      if (opStateSPID == null) {
        break missingId;
      }

      id = R.id.op_submit_BT_ID;
      Button opSubmitBTID = rootView.findViewById(id);
      if (opSubmitBTID == null) {
        break missingId;
      }

      id = R.id.op_submit_RL_ID;
      LinearLayout opSubmitRLID = rootView.findViewById(id);
      if (opSubmitRLID == null) {
        break missingId;
      }

      id = R.id.op_view_BT_ID;
      Button opViewBTID = rootView.findViewById(id);
      if (opViewBTID == null) {
        break missingId;
      }

      id = R.id.op_view_RL_ID;
      LinearLayout opViewRLID = rootView.findViewById(id);
      if (opViewRLID == null) {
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

      // The root is cast again here for the rootView parameter and mcOpIDCL is passed as well, so
      // two constructor arguments refer to the same view.
      return new McOrderplacementFragmentBinding((CoordinatorLayout) rootView, cmLocationRLIDOP,
          cmLocationSPIDOP, mcOpIDCL, opAddBTID, opAddRLID, opCapturepurchaseBTID,
          opCapturepurchaseRLID, opCategoryRLID, opCateogrySPID, opCityRLID, opCitySPID,
          opCountRLID, opCountTVID, opCustomerTypeRLID, opDistributorLLID, opDistributorRBID,
          opDistributorSPID, opGmsRLID, opGmsSPID, opGsmRLID, opGsmSPID, opLengthRLID, opLengthSPID,
          opProductRLID, opProductSPID, opQuantityRLID, opQuantitySPID, opRGrpID, opRetailerLLID,
          opRetailerRBID, opRetailerSPID, opShadeRLID, opShadeSPID, opStateRLID, opStateSPID,
          opSubmitBTID, opSubmitRLID, opViewBTID, opViewRLID, parentLLID, parentSVID);
    }
    // getResourceName turns the integer ID into its package:type/entry string, so the message
    // names the resource entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so a caller binding a layout that lacks a required view
    // gets no binding object at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
