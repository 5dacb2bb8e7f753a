/*
 * Gives typed access to the views of one layout resource. The inflate methods turn the layout into
 * a view tree and can add its root to a parent. They then hand that root to bind, which finds each
 * required child by id and passes them all to the private constructor. bind throws a
 * NullPointerException naming the first id it cannot find, so any binding it returns holds a
 * reference for every field. The root must be a CoordinatorLayout: it is returned by getRoot and
 * is also stored as the mcCmIDCL field.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * The constructor is private, so code outside this class gets instances only through bind or the
 * inflate methods that call it. All fields are final and set once, so a binding keeps pointing at
 * the views it found even if the tree is later changed.
 */
public final class McCustomermappingFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as mcCmIDCL, because bind
   * passes the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field refers to a view inside getRoot()'s tree. As long as the binding is
   * reachable, it keeps that whole view tree reachable too.
   */
  @NonNull
  public final EditText cmAddressETID;

  @NonNull
  public final LinearLayout cmAddressRLID;

  @NonNull
  public final LinearLayout cmCateogryRLID;

  @NonNull
  public final MaterialBetterSpinner cmCateogrySPID;

  @NonNull
  public final LinearLayout cmCityRLID;

  @NonNull
  public final AutoCompleteTextView cmCitySPID;

  @NonNull
  public final EditText cmContPersonETID;

  @NonNull
  public final LinearLayout cmContPersonRLID;

  @NonNull
  public final LinearLayout cmCustomerTypeRLID;

  @NonNull
  public final LinearLayout cmDistributorLLID;

  @NonNull
  public final RadioButton cmDistributorRBID;

  @NonNull
  public final AutoCompleteTextView cmDistributorSPID;

  @NonNull
  public final EditText cmEmailETID;

  @NonNull
  public final LinearLayout cmEmailRLID;

  @NonNull
  public final Button cmImage1BTID;

  @NonNull
  public final Button cmImage2BTID;

  @NonNull
  public final Button cmImage3BTID;

  @NonNull
  public final LinearLayout cmImageRLID;

  @NonNull
  public final LinearLayout cmLocationRLID;

  @NonNull
  public final AutoCompleteTextView cmLocationSPID;

  @NonNull
  public final EditText cmMobnumETID;

  @NonNull
  public final LinearLayout cmMobnumRLID;

  @NonNull
  public final EditText cmNameETID;

  @NonNull
  public final LinearLayout cmNameRLID;

  @NonNull
  public final RadioGroup cmRGrpID;

  @NonNull
  public final RadioButton cmRetailerRBID;

  @NonNull
  public final LinearLayout cmStateRLID;

  @NonNull
  public final AutoCompleteTextView cmStateSPID;

  @NonNull
  public final Button cmSubmitBTID;

  @NonNull
  public final LinearLayout cmSubmitRLID;

  /**
   * Not found by id like the other fields: it is the root view cast to CoordinatorLayout, so it
   * and getRoot() return the same instance.
   */
  @NonNull
  public final CoordinatorLayout mcCmIDCL;

  @NonNull
  public final LinearLayout mcCmParentLLID;

  @NonNull
  public final LinearLayout parentLLID;

  @NonNull
  public final ScrollView parentSVID;

  private McCustomermappingFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText cmAddressETID, @NonNull LinearLayout cmAddressRLID,
      @NonNull LinearLayout cmCateogryRLID, @NonNull MaterialBetterSpinner cmCateogrySPID,
      @NonNull LinearLayout cmCityRLID, @NonNull AutoCompleteTextView cmCitySPID,
      @NonNull EditText cmContPersonETID, @NonNull LinearLayout cmContPersonRLID,
      @NonNull LinearLayout cmCustomerTypeRLID, @NonNull LinearLayout cmDistributorLLID,
      @NonNull RadioButton cmDistributorRBID, @NonNull AutoCompleteTextView cmDistributorSPID,
      @NonNull EditText cmEmailETID, @NonNull LinearLayout cmEmailRLID,
      @NonNull Button cmImage1BTID, @NonNull Button cmImage2BTID, @NonNull Button cmImage3BTID,
      @NonNull LinearLayout cmImageRLID, @NonNull LinearLayout cmLocationRLID,
      @NonNull AutoCompleteTextView cmLocationSPID, @NonNull EditText cmMobnumETID,
      @NonNull LinearLayout cmMobnumRLID, @NonNull EditText cmNameETID,
      @NonNull LinearLayout cmNameRLID, @NonNull RadioGroup cmRGrpID,
      @NonNull RadioButton cmRetailerRBID, @NonNull LinearLayout cmStateRLID,
      @NonNull AutoCompleteTextView cmStateSPID, @NonNull Button cmSubmitBTID,
      @NonNull LinearLayout cmSubmitRLID, @NonNull CoordinatorLayout mcCmIDCL,
      @NonNull LinearLayout mcCmParentLLID, @NonNull LinearLayout parentLLID,
      @NonNull ScrollView parentSVID) {
    this.rootView = rootView;
    this.cmAddressETID = cmAddressETID;
    this.cmAddressRLID = cmAddressRLID;
    this.cmCateogryRLID = cmCateogryRLID;
    this.cmCateogrySPID = cmCateogrySPID;
    this.cmCityRLID = cmCityRLID;
    this.cmCitySPID = cmCitySPID;
    this.cmContPersonETID = cmContPersonETID;
    this.cmContPersonRLID = cmContPersonRLID;
    this.cmCustomerTypeRLID = cmCustomerTypeRLID;
    this.cmDistributorLLID = cmDistributorLLID;
    this.cmDistributorRBID = cmDistributorRBID;
    this.cmDistributorSPID = cmDistributorSPID;
    this.cmEmailETID = cmEmailETID;
    this.cmEmailRLID = cmEmailRLID;
    this.cmImage1BTID = cmImage1BTID;
    this.cmImage2BTID = cmImage2BTID;
    this.cmImage3BTID = cmImage3BTID;
    this.cmImageRLID = cmImageRLID;
    this.cmLocationRLID = cmLocationRLID;
    this.cmLocationSPID = cmLocationSPID;
    this.cmMobnumETID = cmMobnumETID;
    this.cmMobnumRLID = cmMobnumRLID;
    this.cmNameETID = cmNameETID;
    this.cmNameRLID = cmNameRLID;
    this.cmRGrpID = cmRGrpID;
    this.cmRetailerRBID = cmRetailerRBID;
    this.cmStateRLID = cmStateRLID;
    this.cmStateSPID = cmStateSPID;
    this.cmSubmitBTID = cmSubmitBTID;
    this.cmSubmitRLID = cmSubmitRLID;
    this.mcCmIDCL = mcCmIDCL;
    this.mcCmParentLLID = mcCmParentLLID;
    this.parentLLID = parentLLID;
    this.parentSVID = parentSVID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The root this binding was built from. After inflate with attachToParent true, it has already
    // been added to that parent.
    return rootView;
  }

  @NonNull
  public static McCustomermappingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McCustomermappingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is false, so the inflater can build layout
    // params for the root from it. Attaching is done separately because LayoutInflater.inflate
    // with attachToRoot true returns the parent, not the layout's own root, and bind needs the
    // layout's root.
    View root = inflater.inflate(R.layout.mc_customermapping_fragment, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException. The parent must be non-null whenever the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. findViewById searches rootView and all its
   * descendants, so a view with a matching id anywhere below counts, and if two views share an id,
   * the first one found is used.
   */
  @NonNull
  public static McCustomermappingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup jumps out of this labeled block with id still holding the id it was
    // looking for, which skips the return below. For example, if cm_email_RL_ID is absent, the 13
    // lookups before it succeed, id is set to that id, and control reaches the error report after
    // the block.
    missingId: {
      id = R.id.cm_address_ET_ID;
      EditText cmAddressETID = rootView.findViewById(id);
      if (cmAddressETID == null) {
        break missingId;
      }

      id = R.id.cm_address_RL_ID;
      LinearLayout cmAddressRLID = rootView.findViewById(id);
      if (cmAddressRLID == null) {
        break missingId;
      }

      id = R.id.cm_cateogry_RL_ID;
      LinearLayout cmCateogryRLID = rootView.findViewById(id);
      if (cmCateogryRLID == null) {
        break missingId;
      }

      id = R.id.cm_cateogry_SP_ID;
      // findViewById is generic, so the result is cast to the declared type. If a view has this id
      // but a different class, this line throws ClassCastException rather than being reported as
      // missing.
      MaterialBetterSpinner cmCateogrySPID = rootView.findViewById(id);
      if (cmCateogrySPID == null) {
        break missingId;
      }

      id = R.id.cm_city_RL_ID;
      LinearLayout cmCityRLID = rootView.findViewById(id);
      if (cmCityRLID == null) {
        break missingId;
      }

      id = R.id.cm_city_SP_ID;
      AutoCompleteTextView cmCitySPID = rootView.findViewById(id);
      if (cmCitySPID == null) {
        break missingId;
      }

      id = R.id.cm_contPerson_ET_ID;
      EditText cmContPersonETID = rootView.findViewById(id);
      if (cmContPersonETID == null) {
        break missingId;
      }

      id = R.id.cm_contPerson_RL_ID;
      LinearLayout cmContPersonRLID = rootView.findViewById(id);
      if (cmContPersonRLID == null) {
        break missingId;
      }

      id = R.id.cm_customerType_RL_ID;
      LinearLayout cmCustomerTypeRLID = rootView.findViewById(id);
      if (cmCustomerTypeRLID == null) {
        break missingId;
      }

      id = R.id.cm_distributor_LL_ID;
      LinearLayout cmDistributorLLID = rootView.findViewById(id);
      if (cmDistributorLLID == null) {
        break missingId;
      }

      id = R.id.cm_distributor_RB_ID;
      RadioButton cmDistributorRBID = rootView.findViewById(id);
      if (cmDistributorRBID == null) {
        break missingId;
      }

      id = R.id.cm_distributor_SP_ID;
      AutoCompleteTextView cmDistributorSPID = rootView.findViewById(id);
      if (cmDistributorSPID == null) {
        break missingId;
      }

      id = R.id.cm_email_ET_ID;
      EditText cmEmailETID = rootView.findViewById(id);
      if (cmEmailETID == null) {
        break missingId;
      }

      id = R.id.cm_email_RL_ID;
      LinearLayout cmEmailRLID = rootView.findViewById(id);
      if (cmEmailRLID == null) {
        break missingId;
      }

      id = R.id.cm_image1_BT_ID;
      Button cmImage1BTID = rootView.findViewById(id);
      if (cmImage1BTID == null) {
        break missingId;
      }

      id = R.id.cm_image2_BT_ID;
      Button cmImage2BTID = rootView.findViewById(id);
      if (cmImage2BTID == null) {
        break missingId;
      }

      id = R.id.cm_image3_BT_ID;
      Button cmImage3BTID = rootView.findViewById(id);
      if (cmImage3BTID == null) {
        break missingId;
      }

      id = R.id.cm_image_RL_ID;
      LinearLayout cmImageRLID = rootView.findViewById(id);
      if (cmImageRLID == null) {
        break missingId;
      }

      id = R.id.cm_location_RL_ID;
      LinearLayout cmLocationRLID = rootView.findViewById(id);
      if (cmLocationRLID == null) {
        break missingId;
      }

      id = R.id.cm_location_SP_ID;
      AutoCompleteTextView cmLocationSPID = rootView.findViewById(id);
      if (cmLocationSPID == null) {
        break missingId;
      }

      id = R.id.cm_mobnum_ET_ID;
      EditText cmMobnumETID = rootView.findViewById(id);
      if (cmMobnumETID == null) {
        break missingId;
      }

      id = R.id.cm_mobnum_RL_ID;
      LinearLayout cmMobnumRLID = rootView.findViewById(id);
      if (cmMobnumRLID == null) {
        break missingId;
      }

      id = R.id.cm_name_ET_ID;
      EditText cmNameETID = rootView.findViewById(id);
      if (cmNameETID == null) {
        break missingId;
      }

      id = R.id.cm_name_RL_ID;
      LinearLayout cmNameRLID = rootView.findViewById(id);
      if (cmNameRLID == null) {
        break missingId;
      }

      id = R.id.cm_RGrp_ID;
      RadioGroup cmRGrpID = rootView.findViewById(id);
      if (cmRGrpID == null) {
        break missingId;
      }

      id = R.id.cm_retailer_RB_ID;
      RadioButton cmRetailerRBID = rootView.findViewById(id);
      if (cmRetailerRBID == null) {
        break missingId;
      }

      id = R.id.cm_state_RL_ID;
      LinearLayout cmStateRLID = rootView.findViewById(id);
      if (cmStateRLID == null) {
        break missingId;
      }

      id = R.id.cm_state_SP_ID;
      AutoCompleteTextView cmStateSPID = rootView.findViewById(id);
      if (cmStateSPID == null) {
        break missingId;
      }

      id = R.id.cm_submit_BT_ID;
      Button cmSubmitBTID = rootView.findViewById(id);
      if (cmSubmitBTID == null) {
        break missingId;
      }

      id = R.id.cm_submit_RL_ID;
      LinearLayout cmSubmitRLID = rootView.findViewById(id);
      if (cmSubmitRLID == null) {
        break missingId;
      }

      // No lookup and no update of id: the root itself is cast. A root that is not a
      // CoordinatorLayout fails here with ClassCastException after all the earlier lookups, not
      // through the missing-id report.
      CoordinatorLayout mcCmIDCL = (CoordinatorLayout) rootView;

      id = R.id.mc_cm_parent_LL_ID;
      LinearLayout mcCmParentLLID = rootView.findViewById(id);
      if (mcCmParentLLID == null) {
        break missingId;
      }

      id = R.id.parent_LL_ID;
      LinearLayout parentLLID = rootView.findViewById(id);
      if (parentLLID == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields are declared. When several views are missing,
      // only the first in that order is reported, and later ones are never checked.
      id = R.id.parent_SV_ID;
      ScrollView parentSVID = rootView.findViewById(id);
      if (parentSVID == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again here, and that
      // cast succeeds because the same cast already succeeded above.
      return new McCustomermappingFragmentBinding((CoordinatorLayout) rootView, cmAddressETID,
          cmAddressRLID, cmCateogryRLID, cmCateogrySPID, cmCityRLID, cmCitySPID, cmContPersonETID,
          cmContPersonRLID, cmCustomerTypeRLID, cmDistributorLLID, cmDistributorRBID,
          cmDistributorSPID, cmEmailETID, cmEmailRLID, cmImage1BTID, cmImage2BTID, cmImage3BTID,
          cmImageRLID, cmLocationRLID, cmLocationSPID, cmMobnumETID, cmMobnumRLID, cmNameETID,
          cmNameRLID, cmRGrpID, cmRetailerRBID, cmStateRLID, cmStateSPID, cmSubmitBTID,
          cmSubmitRLID, mcCmIDCL, mcCmParentLLID, parentLLID, parentSVID);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an unchecked exception naming one missing view, and no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
