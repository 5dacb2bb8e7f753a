/*
 * Holds typed references to the views of the mc_zonemodifyplan_fragment layout, so callers reach
 * each widget through a field instead of looking it up themselves. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up every required id in a fixed order and
 * passes the results to the private constructor. Any absent id ends binding with a
 * NullPointerException naming that id, so a returned binding has all its fields filled. The
 * instance adds no state of its own beyond references into the tree it was built from.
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

/**
 * Every field is final and set once in the constructor, so a binding reflects the view tree as it
 * was when bind ran; views replaced in the tree afterwards are not picked up.
 */
public final class McZonemodifyplanFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as mcJpIDCL.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aSalesAssNameTVID;

  @NonNull
  public final LinearLayout cmLocationRLIDZMP;

  @NonNull
  public final AutoCompleteTextView cmLocationSPIDZMP;

  @NonNull
  public final LinearLayout jpCityRLID;

  @NonNull
  public final AutoCompleteTextView jpCitySPID;

  @NonNull
  public final LinearLayout jpCustomerTypeRLID;

  @NonNull
  public final EditText jpDateETID;

  @NonNull
  public final LinearLayout jpDistributorLLID;

  @NonNull
  public final RadioButton jpDistributorRBID;

  @NonNull
  public final AutoCompleteTextView jpDistributorSPID;

  @NonNull
  public final RadioGroup jpRGrpID;

  @NonNull
  public final LinearLayout jpRetailerLLID;

  @NonNull
  public final RadioButton jpRetailerRBID;

  @NonNull
  public final AutoCompleteTextView jpRetailerSPID;

  @NonNull
  public final LinearLayout jpStateRLID;

  @NonNull
  public final AutoCompleteTextView jpStateSPID;

  @NonNull
  public final AutoCompleteTextView jpTimeAETID;

  @NonNull
  public final AutoCompleteTextView jpTimeHhETID;

  @NonNull
  public final AutoCompleteTextView jpTimeMmETID;

  @NonNull
  public final Button jpUpdateBTID;

  @NonNull
  public final LinearLayout jpUpdateRLID;

  /**
   * Always the same instance as rootView, because bind casts the root view itself rather than
   * looking up a child id for it.
   */
  @NonNull
  public final CoordinatorLayout mcJpIDCL;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private McZonemodifyplanFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aSalesAssNameTVID, @NonNull LinearLayout cmLocationRLIDZMP,
      @NonNull AutoCompleteTextView cmLocationSPIDZMP, @NonNull LinearLayout jpCityRLID,
      @NonNull AutoCompleteTextView jpCitySPID, @NonNull LinearLayout jpCustomerTypeRLID,
      @NonNull EditText jpDateETID, @NonNull LinearLayout jpDistributorLLID,
      @NonNull RadioButton jpDistributorRBID, @NonNull AutoCompleteTextView jpDistributorSPID,
      @NonNull RadioGroup jpRGrpID, @NonNull LinearLayout jpRetailerLLID,
      @NonNull RadioButton jpRetailerRBID, @NonNull AutoCompleteTextView jpRetailerSPID,
      @NonNull LinearLayout jpStateRLID, @NonNull AutoCompleteTextView jpStateSPID,
      @NonNull AutoCompleteTextView jpTimeAETID, @NonNull AutoCompleteTextView jpTimeHhETID,
      @NonNull AutoCompleteTextView jpTimeMmETID, @NonNull Button jpUpdateBTID,
      @NonNull LinearLayout jpUpdateRLID, @NonNull CoordinatorLayout mcJpIDCL) {
    this.rootView = rootView;
    this.aSalesAssNameTVID = aSalesAssNameTVID;
    this.cmLocationRLIDZMP = cmLocationRLIDZMP;
    this.cmLocationSPIDZMP = cmLocationSPIDZMP;
    this.jpCityRLID = jpCityRLID;
    this.jpCitySPID = jpCitySPID;
    this.jpCustomerTypeRLID = jpCustomerTypeRLID;
    this.jpDateETID = jpDateETID;
    this.jpDistributorLLID = jpDistributorLLID;
    this.jpDistributorRBID = jpDistributorRBID;
    this.jpDistributorSPID = jpDistributorSPID;
    this.jpRGrpID = jpRGrpID;
    this.jpRetailerLLID = jpRetailerLLID;
    this.jpRetailerRBID = jpRetailerRBID;
    this.jpRetailerSPID = jpRetailerSPID;
    this.jpStateRLID = jpStateRLID;
    this.jpStateSPID = jpStateSPID;
    this.jpTimeAETID = jpTimeAETID;
    this.jpTimeHhETID = jpTimeHhETID;
    this.jpTimeMmETID = jpTimeMmETID;
    this.jpUpdateBTID = jpUpdateBTID;
    this.jpUpdateRLID = jpUpdateRLID;
    this.mcJpIDCL = mcJpIDCL;
  }

  /**
   * Returns the view given to bind; it is attached to a container only if the three-argument
   * inflate was called with attachToParent true, otherwise the caller must add it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static McZonemodifyplanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static McZonemodifyplanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // makes it return the layout's own root rather than parent; bind needs that root, and the
    // attach decision is left to the check below.
    View root = inflater.inflate(R.layout.mc_zonemodifyplan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout; its root must be a CoordinatorLayout
   * or the casts below throw ClassCastException.
   */
  @NonNull
  public static McZonemodifyplanFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that when the block is left early it still names
    // the view that was not found.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // exception below; only a full pass through every lookup reaches the return.
    missingId: {
      // Ids are checked in this order, so if both jp_date_ET_ID and jp_state_SP_ID were absent,
      // the search stops at jp_date_ET_ID and only that one is reported.
      id = R.id.aSalesAssName_TV_ID;
      TextView aSalesAssNameTVID = rootView.findViewById(R.id.aSalesAssName_TV_ID);
      if (aSalesAssNameTVID == null) {
        break missingId;
      }

      id = R.id.cm_location_RL_ID_ZMP;
      LinearLayout cmLocationRLIDZMP = rootView.findViewById(R.id.cm_location_RL_ID_ZMP);
      if (cmLocationRLIDZMP == null) {
        break missingId;
      }

      id = R.id.cm_location_SP_ID_ZMP;
      AutoCompleteTextView cmLocationSPIDZMP = rootView.findViewById(R.id.cm_location_SP_ID_ZMP);
      if (cmLocationSPIDZMP == null) {
        break missingId;
      }

      id = R.id.jp_city_RL_ID;
      LinearLayout jpCityRLID = rootView.findViewById(R.id.jp_city_RL_ID);
      if (jpCityRLID == null) {
        break missingId;
      }

      id = R.id.jp_city_SP_ID;
      AutoCompleteTextView jpCitySPID = rootView.findViewById(R.id.jp_city_SP_ID);
      if (jpCitySPID == null) {
        break missingId;
      }

      id = R.id.jp_customerType_RL_ID;
      LinearLayout jpCustomerTypeRLID = rootView.findViewById(R.id.jp_customerType_RL_ID);
      if (jpCustomerTypeRLID == null) {
        break missingId;
      }

      id = R.id.jp_date_ET_ID;
      EditText jpDateETID = rootView.findViewById(R.id.jp_date_ET_ID);
      if (jpDateETID == null) {
        break missingId;
      }

      id = R.id.jp_distributor_LL_ID;
      LinearLayout jpDistributorLLID = rootView.findViewById(R.id.jp_distributor_LL_ID);
      if (jpDistributorLLID == null) {
        break missingId;
      }

      id = R.id.jp_distributor_RB_ID;
      RadioButton jpDistributorRBID = rootView.findViewById(R.id.jp_distributor_RB_ID);
      if (jpDistributorRBID == null) {
        break missingId;
      }

      id = R.id.jp_distributor_SP_ID;
      AutoCompleteTextView jpDistributorSPID = rootView.findViewById(R.id.jp_distributor_SP_ID);
      if (jpDistributorSPID == null) {
        break missingId;
      }

      id = R.id.jp_RGrp_ID;
      RadioGroup jpRGrpID = rootView.findViewById(R.id.jp_RGrp_ID);
      if (jpRGrpID == null) {
        break missingId;
      }

      id = R.id.jp_retailer_LL_ID;
      LinearLayout jpRetailerLLID = rootView.findViewById(R.id.jp_retailer_LL_ID);
      if (jpRetailerLLID == null) {
        break missingId;
      }

      id = R.id.jp_retailer_RB_ID;
      RadioButton jpRetailerRBID = rootView.findViewById(R.id.jp_retailer_RB_ID);
      if (jpRetailerRBID == null) {
        break missingId;
      }

      id = R.id.jp_retailer_SP_ID;
      AutoCompleteTextView jpRetailerSPID = rootView.findViewById(R.id.jp_retailer_SP_ID);
      if (jpRetailerSPID == null) {
        break missingId;
      }

      id = R.id.jp_state_RL_ID;
      LinearLayout jpStateRLID = rootView.findViewById(R.id.jp_state_RL_ID);
      if (jpStateRLID == null) {
        break missingId;
      }

      id = R.id.jp_state_SP_ID;
      AutoCompleteTextView jpStateSPID = rootView.findViewById(R.id.jp_state_SP_ID);
      if (jpStateSPID == null) {
        break missingId;
      }

      id = R.id.jp_time_a_ET_ID;
      AutoCompleteTextView jpTimeAETID = rootView.findViewById(R.id.jp_time_a_ET_ID);
      if (jpTimeAETID == null) {
        break missingId;
      }

      id = R.id.jp_time_hh_ET_ID;
      AutoCompleteTextView jpTimeHhETID = rootView.findViewById(R.id.jp_time_hh_ET_ID);
      if (jpTimeHhETID == null) {
        break missingId;
      }

      id = R.id.jp_time_mm_ET_ID;
      AutoCompleteTextView jpTimeMmETID = rootView.findViewById(R.id.jp_time_mm_ET_ID);
      if (jpTimeMmETID == null) {
        break missingId;
      }

      id = R.id.jp_update_BT_ID;
      Button jpUpdateBTID = rootView.findViewById(R.id.jp_update_BT_ID);
      if (jpUpdateBTID == null) {
        break missingId;
      }

      id = R.id.jp_update_RL_ID;
      LinearLayout jpUpdateRLID = rootView.findViewById(R.id.jp_update_RL_ID);
      if (jpUpdateRLID == null) {
        break missingId;
      }

      // No lookup is needed here: this field is the root itself, cast to its layout type.
      CoordinatorLayout mcJpIDCL = (CoordinatorLayout) rootView;

      // The root is cast again for rootView, so rootView and mcJpIDCL end up as one object.
      return new McZonemodifyplanFragmentBinding((CoordinatorLayout) rootView, aSalesAssNameTVID,
          cmLocationRLIDZMP, cmLocationSPIDZMP, jpCityRLID, jpCitySPID, jpCustomerTypeRLID,
          jpDateETID, jpDistributorLLID, jpDistributorRBID, jpDistributorSPID, jpRGrpID,
          jpRetailerLLID, jpRetailerRBID, jpRetailerSPID, jpStateRLID, jpStateSPID, jpTimeAETID,
          jpTimeHhETID, jpTimeMmETID, jpUpdateBTID, jpUpdateRLID, mcJpIDCL);
    }
    // getResourceName turns the numeric id into its "package:id/name" form; for a missing
    // jp_date_ET_ID the message ends with ":id/jp_date_ET_ID".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
