/*
 * Binds the views of the mc_journeyplan_fragment layout to typed, final fields so callers can
 * reach them without their own lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up each required id in a fixed order, casts each result to its widget
 * type and passes them all to the private constructor. If any id has no view under the root, bind
 * stops at that id and throws a NullPointerException naming it, so a binding is never returned
 * with a null field. The root must itself be a CoordinatorLayout and is stored twice, as the root
 * and as mcJpIDCL.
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

public final class McJourneyplanFragmentBinding implements ViewBinding {
  /**
   * Same object as mcJpIDCL; kept private and exposed through getRoot as the layout root the
   * ViewBinding interface asks for.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is set once in the constructor from a lookup that bind already
   * checked, so it stays non-null for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout cmLocationRLIDJP;

  @NonNull
  public final AutoCompleteTextView cmLocationSPIDJP;

  @NonNull
  public final Button jpAddBTID;

  @NonNull
  public final LinearLayout jpAddRLID;

  @NonNull
  public final LinearLayout jpCityRLID;

  @NonNull
  public final AutoCompleteTextView jpCitySPID;

  @NonNull
  public final LinearLayout jpCountRLID;

  @NonNull
  public final TextView jpCountTVID;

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
  public final Button jpSubmitBTID;

  @NonNull
  public final LinearLayout jpSubmitRLID;

  @NonNull
  public final AutoCompleteTextView jpTimeAETID;

  @NonNull
  public final AutoCompleteTextView jpTimeHhETID;

  @NonNull
  public final AutoCompleteTextView jpTimeMmETID;

  @NonNull
  public final Button jpViewBTID;

  @NonNull
  public final LinearLayout jpViewRLID;

  /**
   * Not found by id: bind fills it by casting the root itself, so it refers to the same
   * CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout mcJpIDCL;

  @NonNull
  public final LinearLayout parentLLID;

  @NonNull
  public final ScrollView parentSVID;

  /**
   * Private, so bind's checks are the only way in; each argument is stored as given, with no
   * further checks.
   */
  private McJourneyplanFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cmLocationRLIDJP, @NonNull AutoCompleteTextView cmLocationSPIDJP,
      @NonNull Button jpAddBTID, @NonNull LinearLayout jpAddRLID,
      @NonNull LinearLayout jpCityRLID, @NonNull AutoCompleteTextView jpCitySPID,
      @NonNull LinearLayout jpCountRLID, @NonNull TextView jpCountTVID,
      @NonNull LinearLayout jpCustomerTypeRLID, @NonNull EditText jpDateETID,
      @NonNull LinearLayout jpDistributorLLID, @NonNull RadioButton jpDistributorRBID,
      @NonNull AutoCompleteTextView jpDistributorSPID, @NonNull RadioGroup jpRGrpID,
      @NonNull LinearLayout jpRetailerLLID, @NonNull RadioButton jpRetailerRBID,
      @NonNull AutoCompleteTextView jpRetailerSPID, @NonNull LinearLayout jpStateRLID,
      @NonNull AutoCompleteTextView jpStateSPID, @NonNull Button jpSubmitBTID,
      @NonNull LinearLayout jpSubmitRLID, @NonNull AutoCompleteTextView jpTimeAETID,
      @NonNull AutoCompleteTextView jpTimeHhETID, @NonNull AutoCompleteTextView jpTimeMmETID,
      @NonNull Button jpViewBTID, @NonNull LinearLayout jpViewRLID,
      @NonNull CoordinatorLayout mcJpIDCL, @NonNull LinearLayout parentLLID,
      @NonNull ScrollView parentSVID) {
    this.rootView = rootView;
    this.cmLocationRLIDJP = cmLocationRLIDJP;
    this.cmLocationSPIDJP = cmLocationSPIDJP;
    this.jpAddBTID = jpAddBTID;
    this.jpAddRLID = jpAddRLID;
    this.jpCityRLID = jpCityRLID;
    this.jpCitySPID = jpCitySPID;
    this.jpCountRLID = jpCountRLID;
    this.jpCountTVID = jpCountTVID;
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
    this.jpSubmitBTID = jpSubmitBTID;
    this.jpSubmitRLID = jpSubmitRLID;
    this.jpTimeAETID = jpTimeAETID;
    this.jpTimeHhETID = jpTimeHhETID;
    this.jpTimeMmETID = jpTimeMmETID;
    this.jpViewBTID = jpViewBTID;
    this.jpViewRLID = jpViewRLID;
    this.mcJpIDCL = mcJpIDCL;
    this.parentLLID = parentLLID;
    this.parentSVID = parentSVID;
  }

  /**
   * Returns the view that inflate produced or that the caller passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is attached nowhere and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static McJourneyplanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McJourneyplanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself below, because
    // LayoutInflater.inflate returns the parent rather than the layout root when it attaches, and
    // bind needs the layout root. Passing parent still lets the inflater build the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.mc_journeyplan_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McJourneyplanFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that failed,
    // which the code after the block reports.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a run in which
    // every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.cm_location_RL_ID_JP;
      // findViewById searches the root and its descendants. The cast means a view with this id but
      // a different widget type fails with ClassCastException instead of the missing-id error.
      LinearLayout cmLocationRLIDJP = (LinearLayout) rootView.findViewById(id);
      if (cmLocationRLIDJP == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are absent only the first one in the
      // sequence is reported.
      id = R.id.cm_location_SP_ID_JP;
      AutoCompleteTextView cmLocationSPIDJP = (AutoCompleteTextView) rootView.findViewById(id);
      if (cmLocationSPIDJP == null) {
        break missingId;
      }

      id = R.id.jp_add_BT_ID;
      Button jpAddBTID = (Button) rootView.findViewById(id);
      if (jpAddBTID == null) {
        break missingId;
      }

      id = R.id.jp_add_RL_ID;
      LinearLayout jpAddRLID = (LinearLayout) rootView.findViewById(id);
      if (jpAddRLID == null) {
        break missingId;
      }

      id = R.id.jp_city_RL_ID;
      LinearLayout jpCityRLID = (LinearLayout) rootView.findViewById(id);
      if (jpCityRLID == null) {
        break missingId;
      }

      id = R.id.jp_city_SP_ID;
      AutoCompleteTextView jpCitySPID = (AutoCompleteTextView) rootView.findViewById(id);
      if (jpCitySPID == null) {
        break missingId;
      }

      id = R.id.jp_count_RL_ID;
      LinearLayout jpCountRLID = (LinearLayout) rootView.findViewById(id);
      if (jpCountRLID == null) {
        break missingId;
      }

      id = R.id.jp_count_TV_ID;
      TextView jpCountTVID = (TextView) rootView.findViewById(id);
      if (jpCountTVID == null) {
        break missingId;
      }

      id = R.id.jp_customerType_RL_ID;
      LinearLayout jpCustomerTypeRLID = (LinearLayout) rootView.findViewById(id);
      if (jpCustomerTypeRLID == null) {
        break missingId;
      }

      // Worked case: if the layout lacked jp_date_ET_ID, the nine lookups above would succeed and
      // this one would return null. id would still equal R.id.jp_date_ET_ID, and the message would
      // end with that entry's resource name.
      id = R.id.jp_date_ET_ID;
      EditText jpDateETID = (EditText) rootView.findViewById(id);
      if (jpDateETID == null) {
        break missingId;
      }

      id = R.id.jp_distributor_LL_ID;
      LinearLayout jpDistributorLLID = (LinearLayout) rootView.findViewById(id);
      if (jpDistributorLLID == null) {
        break missingId;
      }

      id = R.id.jp_distributor_RB_ID;
      RadioButton jpDistributorRBID = (RadioButton) rootView.findViewById(id);
      if (jpDistributorRBID == null) {
        break missingId;
      }

      id = R.id.jp_distributor_SP_ID;
      AutoCompleteTextView jpDistributorSPID = (AutoCompleteTextView) rootView.findViewById(id);
      if (jpDistributorSPID == null) {
        break missingId;
      }

      id = R.id.jp_RGrp_ID;
      RadioGroup jpRGrpID = (RadioGroup) rootView.findViewById(id);
      if (jpRGrpID == null) {
        break missingId;
      }

      id = R.id.jp_retailer_LL_ID;
      LinearLayout jpRetailerLLID = (LinearLayout) rootView.findViewById(id);
      if (jpRetailerLLID == null) {
        break missingId;
      }

      id = R.id.jp_retailer_RB_ID;
      RadioButton jpRetailerRBID = (RadioButton) rootView.findViewById(id);
      if (jpRetailerRBID == null) {
        break missingId;
      }

      id = R.id.jp_retailer_SP_ID;
      AutoCompleteTextView jpRetailerSPID = (AutoCompleteTextView) rootView.findViewById(id);
      if (jpRetailerSPID == null) {
        break missingId;
      }

      id = R.id.jp_state_RL_ID;
      LinearLayout jpStateRLID = (LinearLayout) rootView.findViewById(id);
      if (jpStateRLID == null) {
        break missingId;
      }

      id = R.id.jp_state_SP_ID;
      AutoCompleteTextView jpStateSPID = (AutoCompleteTextView) rootView.findViewById(id);
      if (jpStateSPID == null) {
        break missingId;
      }

      id = R.id.jp_submit_BT_ID;
      Button jpSubmitBTID = (Button) rootView.findViewById(id);
      if (jpSubmitBTID == null) {
        break missingId;
      }

      id = R.id.jp_submit_RL_ID;
      LinearLayout jpSubmitRLID = (LinearLayout) rootView.findViewById(id);
      if (jpSubmitRLID == null) {
        break missingId;
      }

      id = R.id.jp_time_a_ET_ID;
      AutoCompleteTextView jpTimeAETID = (AutoCompleteTextView) rootView.findViewById(id);
      if (jpTimeAETID == null) {
        break missingId;
      }

      id = R.id.jp_time_hh_ET_ID;
      AutoCompleteTextView jpTimeHhETID = (AutoCompleteTextView) rootView.findViewById(id);
      if (jpTimeHhETID == null) {
        break missingId;
      }

      id = R.id.jp_time_mm_ET_ID;
      AutoCompleteTextView jpTimeMmETID = (AutoCompleteTextView) rootView.findViewById(id);
      if (jpTimeMmETID == null) {
        break missingId;
      }

      id = R.id.jp_view_BT_ID;
      Button jpViewBTID = (Button) rootView.findViewById(id);
      if (jpViewBTID == null) {
        break missingId;
      }

      id = R.id.jp_view_RL_ID;
      LinearLayout jpViewRLID = (LinearLayout) rootView.findViewById(id);
      if (jpViewRLID == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up by id. A root of any other type throws
      // ClassCastException here, before the two remaining lookups run.
      CoordinatorLayout mcJpIDCL = (CoordinatorLayout) rootView;

      id = R.id.parent_LL_ID;
      LinearLayout parentLLID = (LinearLayout) rootView.findViewById(id);
      if (parentLLID == null) {
        break missingId;
      }

      id = R.id.parent_SV_ID;
      ScrollView parentSVID = (ScrollView) rootView.findViewById(id);
      if (parentSVID == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and mcJpIDCL share one
      // object.
      return new McJourneyplanFragmentBinding((CoordinatorLayout) rootView, cmLocationRLIDJP,
          cmLocationSPIDJP, jpAddBTID, jpAddRLID, jpCityRLID, jpCitySPID, jpCountRLID, jpCountTVID,
          jpCustomerTypeRLID, jpDateETID, jpDistributorLLID, jpDistributorRBID, jpDistributorSPID,
          jpRGrpID, jpRetailerLLID, jpRetailerRBID, jpRetailerSPID, jpStateRLID, jpStateSPID,
          jpSubmitBTID, jpSubmitRLID, jpTimeAETID, jpTimeHhETID, jpTimeMmETID, jpViewBTID,
          jpViewRLID, mcJpIDCL, parentLLID, parentSVID);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the exception message carries the name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
