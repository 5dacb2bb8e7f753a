/*
 * Gives typed access to a form layout whose top view is a `CoordinatorLayout`. The views include
 * five text fields, four auto-complete inputs, a `MaterialBetterSpinner`, a check box, a radio
 * group with two radio buttons, four buttons and a label. Linear, relative and scroll containers
 * group them. `inflate` creates the view tree and passes its root to `bind`. `bind` runs 35 id
 * lookups in a fixed order, takes the 36th field from the root itself, and either builds the
 * binding or throws for the first id not found. The resulting object holds only final references,
 * so views are resolved once per binding.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class SrfCreateCustomerFragmentBinding implements ViewBinding {
  /**
   * `getRoot` returns this field; `bind` makes it the same object as `stfCmIDCL`.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView chooselocIDTV;

  @NonNull
  public final LinearLayout cmCustomerTypeRLID;

  @NonNull
  public final LinearLayout cmStateRLID;

  @NonNull
  public final CheckBox createLandmarkIDCB;

  @NonNull
  public final RelativeLayout newaddrIDRL;

  @NonNull
  public final AutoCompleteTextView sftStateSPID;

  @NonNull
  public final EditText stfAddressETID;

  @NonNull
  public final LinearLayout stfCateogryRLID;

  /**
   * The only field whose type comes from a third-party library rather than the platform or
   * AndroidX. The view behind its id must be that library's class, or the assignment in `bind`
   * throws `ClassCastException`.
   */
  @NonNull
  public final MaterialBetterSpinner stfCateogrySPID;

  @NonNull
  public final LinearLayout stfCityRLID;

  @NonNull
  public final AutoCompleteTextView stfCitySPID;

  /**
   * Not found by id: `bind` assigns the root view here, so this is always the same instance as
   * `rootView`.
   */
  @NonNull
  public final CoordinatorLayout stfCmIDCL;

  @NonNull
  public final LinearLayout stfCmParentLLID;

  @NonNull
  public final EditText stfContPersonETID;

  @NonNull
  public final LinearLayout stfContPersonRLID;

  @NonNull
  public final LinearLayout stfDistributorLLID;

  @NonNull
  public final RadioButton stfDistributorRBID;

  @NonNull
  public final AutoCompleteTextView stfDistributorSPID;

  @NonNull
  public final EditText stfEmailETID;

  @NonNull
  public final LinearLayout stfEmailRLID;

  @NonNull
  public final Button stfImage1BTID;

  @NonNull
  public final Button stfImage2BTID;

  @NonNull
  public final Button stfImage3BTID;

  @NonNull
  public final LinearLayout stfImageRLID;

  @NonNull
  public final LinearLayout stfLocationRLID;

  @NonNull
  public final AutoCompleteTextView stfLocationSPID;

  @NonNull
  public final EditText stfMobnumETID;

  @NonNull
  public final LinearLayout stfMobnumRLID;

  @NonNull
  public final EditText stfNameETID;

  @NonNull
  public final LinearLayout stfNameRLID;

  @NonNull
  public final LinearLayout stfParentLLID;

  @NonNull
  public final ScrollView stfParentSVID;

  @NonNull
  public final RadioGroup stfRGrpID;

  @NonNull
  public final RadioButton stfRetailerRBID;

  @NonNull
  public final Button stfSubmitBTID;

  @NonNull
  public final LinearLayout stfSubmitRLID;

  /**
   * Stores all 37 references as given, without checks. Its only caller in this class is `bind`,
   * after each of the 35 lookups has returned non-null and the root has been cast, so no field is
   * null after construction.
   */
  private SrfCreateCustomerFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView chooselocIDTV, @NonNull LinearLayout cmCustomerTypeRLID,
      @NonNull LinearLayout cmStateRLID, @NonNull CheckBox createLandmarkIDCB,
      @NonNull RelativeLayout newaddrIDRL, @NonNull AutoCompleteTextView sftStateSPID,
      @NonNull EditText stfAddressETID, @NonNull LinearLayout stfCateogryRLID,
      @NonNull MaterialBetterSpinner stfCateogrySPID, @NonNull LinearLayout stfCityRLID,
      @NonNull AutoCompleteTextView stfCitySPID, @NonNull CoordinatorLayout stfCmIDCL,
      @NonNull LinearLayout stfCmParentLLID, @NonNull EditText stfContPersonETID,
      @NonNull LinearLayout stfContPersonRLID, @NonNull LinearLayout stfDistributorLLID,
      @NonNull RadioButton stfDistributorRBID, @NonNull AutoCompleteTextView stfDistributorSPID,
      @NonNull EditText stfEmailETID, @NonNull LinearLayout stfEmailRLID,
      @NonNull Button stfImage1BTID, @NonNull Button stfImage2BTID, @NonNull Button stfImage3BTID,
      @NonNull LinearLayout stfImageRLID, @NonNull LinearLayout stfLocationRLID,
      @NonNull AutoCompleteTextView stfLocationSPID, @NonNull EditText stfMobnumETID,
      @NonNull LinearLayout stfMobnumRLID, @NonNull EditText stfNameETID,
      @NonNull LinearLayout stfNameRLID, @NonNull LinearLayout stfParentLLID,
      @NonNull ScrollView stfParentSVID, @NonNull RadioGroup stfRGrpID,
      @NonNull RadioButton stfRetailerRBID, @NonNull Button stfSubmitBTID,
      @NonNull LinearLayout stfSubmitRLID) {
    this.rootView = rootView;
    this.chooselocIDTV = chooselocIDTV;
    this.cmCustomerTypeRLID = cmCustomerTypeRLID;
    this.cmStateRLID = cmStateRLID;
    this.createLandmarkIDCB = createLandmarkIDCB;
    this.newaddrIDRL = newaddrIDRL;
    this.sftStateSPID = sftStateSPID;
    this.stfAddressETID = stfAddressETID;
    this.stfCateogryRLID = stfCateogryRLID;
    this.stfCateogrySPID = stfCateogrySPID;
    this.stfCityRLID = stfCityRLID;
    this.stfCitySPID = stfCitySPID;
    this.stfCmIDCL = stfCmIDCL;
    this.stfCmParentLLID = stfCmParentLLID;
    this.stfContPersonETID = stfContPersonETID;
    this.stfContPersonRLID = stfContPersonRLID;
    this.stfDistributorLLID = stfDistributorLLID;
    this.stfDistributorRBID = stfDistributorRBID;
    this.stfDistributorSPID = stfDistributorSPID;
    this.stfEmailETID = stfEmailETID;
    this.stfEmailRLID = stfEmailRLID;
    this.stfImage1BTID = stfImage1BTID;
    this.stfImage2BTID = stfImage2BTID;
    this.stfImage3BTID = stfImage3BTID;
    this.stfImageRLID = stfImageRLID;
    this.stfLocationRLID = stfLocationRLID;
    this.stfLocationSPID = stfLocationSPID;
    this.stfMobnumETID = stfMobnumETID;
    this.stfMobnumRLID = stfMobnumRLID;
    this.stfNameETID = stfNameETID;
    this.stfNameRLID = stfNameRLID;
    this.stfParentLLID = stfParentLLID;
    this.stfParentSVID = stfParentSVID;
    this.stfRGrpID = stfRGrpID;
    this.stfRetailerRBID = stfRetailerRBID;
    this.stfSubmitBTID = stfSubmitBTID;
    this.stfSubmitRLID = stfSubmitRLID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfCreateCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to generate LayoutParams
    // from and are dropped. The caller must add `getRoot` to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfCreateCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root rather than the parent. Passing `parent`
    // still lets the inflater build layout params from the root's XML attributes.
    View root = inflater.inflate(R.layout.srf_create_customer_fragment, parent, false);
    if (attachToParent) {
      // A true `attachToParent` needs a non-null `parent`, although the parameter is marked
      // `@Nullable`.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfCreateCustomerFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Each lookup assigns `id` first and breaks on null, so at most one id is reported even when
    // several views are absent. The earliest in this order wins: if both `stf_email_ET_ID` and
    // `stf_name_ET_ID` are missing, only the email id appears. All locals are scoped to this
    // block, so the constructor call must stay inside it.
    missingId: {
      id = R.id.chooseloc_ID_TV;
      TextView chooselocIDTV = rootView.findViewById(id);
      if (chooselocIDTV == null) {
        break missingId;
      }

      id = R.id.cm_customerType_RL_ID;
      LinearLayout cmCustomerTypeRLID = rootView.findViewById(id);
      if (cmCustomerTypeRLID == null) {
        break missingId;
      }

      id = R.id.cm_state_RL_ID;
      LinearLayout cmStateRLID = rootView.findViewById(id);
      if (cmStateRLID == null) {
        break missingId;
      }

      id = R.id.createLandmarkID_CB;
      CheckBox createLandmarkIDCB = rootView.findViewById(id);
      if (createLandmarkIDCB == null) {
        break missingId;
      }

      id = R.id.newaddr_ID_RL;
      RelativeLayout newaddrIDRL = rootView.findViewById(id);
      if (newaddrIDRL == null) {
        break missingId;
      }

      id = R.id.sft_state_SP_ID;
      AutoCompleteTextView sftStateSPID = rootView.findViewById(id);
      if (sftStateSPID == null) {
        break missingId;
      }

      id = R.id.stf_address_ET_ID;
      EditText stfAddressETID = rootView.findViewById(id);
      if (stfAddressETID == null) {
        break missingId;
      }

      id = R.id.stf_cateogry_RL_ID;
      LinearLayout stfCateogryRLID = rootView.findViewById(id);
      if (stfCateogryRLID == null) {
        break missingId;
      }

      id = R.id.stf_cateogry_SP_ID;
      // The generic `findViewById` infers the target type from this declaration. A view with this
      // id that is not a `MaterialBetterSpinner` fails with `ClassCastException`, not the
      // missing-view exception.
      MaterialBetterSpinner stfCateogrySPID = rootView.findViewById(id);
      if (stfCateogrySPID == null) {
        break missingId;
      }

      id = R.id.stf_city_RL_ID;
      LinearLayout stfCityRLID = rootView.findViewById(id);
      if (stfCityRLID == null) {
        break missingId;
      }

      id = R.id.stf_city_SP_ID;
      AutoCompleteTextView stfCitySPID = rootView.findViewById(id);
      if (stfCitySPID == null) {
        break missingId;
      }

      // No lookup and no null check happen here; the cast alone can fail, with
      // `ClassCastException` if the root is not a `CoordinatorLayout`. `id` still holds
      // `stf_city_SP_ID` until the next assignment, but nothing reads it before then.
      CoordinatorLayout stfCmIDCL = (CoordinatorLayout) rootView;

      id = R.id.stf_cm_parent_LL_ID;
      LinearLayout stfCmParentLLID = rootView.findViewById(id);
      if (stfCmParentLLID == null) {
        break missingId;
      }

      id = R.id.stf_contPerson_ET_ID;
      EditText stfContPersonETID = rootView.findViewById(id);
      if (stfContPersonETID == null) {
        break missingId;
      }

      id = R.id.stf_contPerson_RL_ID;
      LinearLayout stfContPersonRLID = rootView.findViewById(id);
      if (stfContPersonRLID == null) {
        break missingId;
      }

      id = R.id.stf_distributor_LL_ID;
      LinearLayout stfDistributorLLID = rootView.findViewById(id);
      if (stfDistributorLLID == null) {
        break missingId;
      }

      id = R.id.stf_distributor_RB_ID;
      RadioButton stfDistributorRBID = rootView.findViewById(id);
      if (stfDistributorRBID == null) {
        break missingId;
      }

      id = R.id.stf_distributor_SP_ID;
      AutoCompleteTextView stfDistributorSPID = rootView.findViewById(id);
      if (stfDistributorSPID == null) {
        break missingId;
      }

      id = R.id.stf_email_ET_ID;
      EditText stfEmailETID = rootView.findViewById(id);
      if (stfEmailETID == null) {
        break missingId;
      }

      id = R.id.stf_email_RL_ID;
      LinearLayout stfEmailRLID = rootView.findViewById(id);
      if (stfEmailRLID == null) {
        break missingId;
      }

      id = R.id.stf_image1_BT_ID;
      Button stfImage1BTID = rootView.findViewById(id);
      if (stfImage1BTID == null) {
        break missingId;
      }

      id = R.id.stf_image2_BT_ID;
      Button stfImage2BTID = rootView.findViewById(id);
      if (stfImage2BTID == null) {
        break missingId;
      }

      id = R.id.stf_image3_BT_ID;
      Button stfImage3BTID = rootView.findViewById(id);
      if (stfImage3BTID == null) {
        break missingId;
      }

      id = R.id.stf_image_RL_ID;
      // From here on the lookups cast explicitly. This behaves like the inferred casts above: a
      // view of the wrong type still throws `ClassCastException` on this line, before the null
      // check runs.
      LinearLayout stfImageRLID = (LinearLayout)
          rootView.findViewById(id);
      if (stfImageRLID == null) {
          break missingId;
      }

        id = R.id.stf_location_RL_ID;
        LinearLayout stfLocationRLID = (LinearLayout)
                rootView.findViewById(id);
        if (stfLocationRLID == null) {
        break missingId;
      }

        id = R.id.stf_location_SP_ID;
        AutoCompleteTextView stfLocationSPID = (AutoCompleteTextView)
                rootView.findViewById(id);
        if (stfLocationSPID == null) {
        break missingId;
      }

        id = R.id.stf_mobnum_ET_ID;
        EditText stfMobnumETID = (EditText)
                rootView.findViewById(id);
        if (stfMobnumETID == null) {
        break missingId;
      }

        id = R.id.stf_mobnum_RL_ID;
        LinearLayout stfMobnumRLID = (LinearLayout)
                rootView.findViewById(id);
        if (stfMobnumRLID == null) {
        break missingId;
      }

        id = R.id.stf_name_ET_ID;
        EditText stfNameETID = (EditText)
                rootView.findViewById(id);
        if (stfNameETID == null) {
        break missingId;
      }

        id = R.id.stf_name_RL_ID;
        LinearLayout stfNameRLID = (LinearLayout)
                rootView.findViewById(id);
        if (stfNameRLID == null) {
        break missingId;
      }

        id = R.id.stf_parent_LL_ID;
        LinearLayout stfParentLLID = (LinearLayout)
                rootView.findViewById(id);
        if (stfParentLLID == null) {
        break missingId;
      }

        id = R.id.stf_parent_SV_ID;
        ScrollView stfParentSVID = (ScrollView)
                rootView.findViewById(id);
        if (stfParentSVID == null) {
        break missingId;
      }

        // The radio group and both radio buttons are each found independently by id. `bind` does
        // not check that the buttons sit inside the group.
        id = R.id.stf_RGrp_ID;
        RadioGroup stfRGrpID = (RadioGroup)
                rootView.findViewById(id);
        if (stfRGrpID == null) {
        break missingId;
      }

        id = R.id.stf_retailer_RB_ID;
        RadioButton stfRetailerRBID = (RadioButton)
                rootView.findViewById(id);
        if (stfRetailerRBID == null) {
        break missingId;
      }

        id = R.id.stf_submit_BT_ID;
        Button stfSubmitBTID = (Button)
                rootView.findViewById(id);
        if (stfSubmitBTID == null) {
        break missingId;
      }

        id = R.id.stf_submit_RL_ID;
        LinearLayout stfSubmitRLID = (LinearLayout)
                rootView.findViewById(id);
        if (stfSubmitRLID == null) {
        break missingId;
      }

        // `stfCmIDCL` is passed twice, as the root and as its own field, which is why `rootView`
        // and `stfCmIDCL` are the same object. The arguments follow the constructor's parameter
        // order. Swapping two of the same type, such as two `LinearLayout` containers, would
        // compile but bind each field to the wrong view.
        return new SrfCreateCustomerFragmentBinding(stfCmIDCL,
                chooselocIDTV,
                cmCustomerTypeRLID,
                cmStateRLID,
                createLandmarkIDCB,
                newaddrIDRL,
                sftStateSPID,
                stfAddressETID,
                stfCateogryRLID,
                stfCateogrySPID,
                stfCityRLID,
                stfCitySPID,
                stfCmIDCL,
                stfCmParentLLID,
                stfContPersonETID,
                stfContPersonRLID,
                stfDistributorLLID,
                stfDistributorRBID,
                stfDistributorSPID,
                stfEmailETID,
                stfEmailRLID,
                stfImage1BTID,
                stfImage2BTID,
                stfImage3BTID,
                stfImageRLID,
                stfLocationRLID,
                stfLocationSPID,
                stfMobnumETID,
                stfMobnumRLID,
                stfNameETID,
                stfNameRLID,
                stfParentLLID,
                stfParentSVID,
                stfRGrpID,
                stfRetailerRBID,
                stfSubmitBTID,
                stfSubmitRLID
        );
    }
    // `getResourceName` turns the numeric id into its package:type/entry form, so a missing
    // `stf_submit_RL_ID` yields a message ending in `com.gartalor.tracker:id/stf_submit_RL_ID`. An
    // id unknown to the resources makes this call throw `Resources.NotFoundException` instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
