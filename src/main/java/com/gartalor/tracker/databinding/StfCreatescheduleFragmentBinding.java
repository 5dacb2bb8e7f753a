/*
 * Holds typed references to the views of the stf_createschedule_fragment layout that carry the ids
 * it looks up, so callers reach them as fields instead of searching the view tree themselves.
 * Callers get an instance from inflate, which inflates the layout and hands its root to bind, or
 * from bind directly when the view tree already exists. bind looks up each id in a fixed order and
 * stops at the first one it cannot find, naming that id in a NullPointerException. Otherwise it
 * passes every found view to the private constructor, which only stores them, and getRoot later
 * returns the CoordinatorLayout the binding was built from.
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

/**
 * Every field is final and set once by the constructor, so a binding always points at the view
 * tree it was bound to; if that tree is replaced, a new binding must be made with bind.
 */
public final class StfCreatescheduleFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a CoordinatorLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is non-null once bind returns, because bind throws instead of building
   * a binding with a missing view.
   */
  @NonNull
  public final EditText addrIDET;

  @NonNull
  public final RelativeLayout addrIDRL;

  @NonNull
  public final TextView chooselocIDTV;

  @NonNull
  public final LinearLayout cmFleetRLID;

  @NonNull
  public final EditText conpersonIDET;

  @NonNull
  public final RelativeLayout conpersonIDRL;

  @NonNull
  public final EditText conpersonnewIDET;

  @NonNull
  public final RelativeLayout conpersonnewIDRL;

  @NonNull
  public final CheckBox createLandmarkIDCB;

  /**
   * Filled without an id lookup: bind assigns the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final CoordinatorLayout csIDCL;

  @NonNull
  public final ScrollView csIDSV;

  @NonNull
  public final RelativeLayout cusCallresponseStmIDRL;

  @NonNull
  public final RelativeLayout cusCalltypeStmIDRL;

  @NonNull
  public final RelativeLayout cusCateStdIDRL;

  @NonNull
  public final RadioGroup cusIDRG;

  @NonNull
  public final LinearLayout cusIDRL;

  @NonNull
  public final RelativeLayout cusLeadStdIDRL;

  @NonNull
  public final RelativeLayout cusScheduleIDRL;

  @NonNull
  public final LinearLayout cusdetailsIDRL;

  @NonNull
  public final LinearLayout cusnewdetailsIDRL;

  @NonNull
  public final RelativeLayout dueIDRL;

  @NonNull
  public final EditText duedateIDBT;

  @NonNull
  public final EditText emailIDET;

  @NonNull
  public final RelativeLayout emailIDRL;

  @NonNull
  public final AutoCompleteTextView exisCusCallresponseStmIDSP;

  @NonNull
  public final AutoCompleteTextView exisCusCalltypeStmIDSP;

  @NonNull
  public final AutoCompleteTextView exisCusCateStdIDSP;

  @NonNull
  public final LinearLayout exisCusIDLL;

  @NonNull
  public final RadioButton exisCusIDRB;

  @NonNull
  public final AutoCompleteTextView exisCusIDSP;

  @NonNull
  public final AutoCompleteTextView exisCusLeadStdIDSP;

  @NonNull
  public final AutoCompleteTextView exisCusSchIDSP;

  @NonNull
  public final LinearLayout jpCityRLID;

  @NonNull
  public final AutoCompleteTextView jpCitySPID;

  @NonNull
  public final LinearLayout jpStateRLID;

  @NonNull
  public final AutoCompleteTextView jpStateSPID;

  @NonNull
  public final EditText mobIDET;

  @NonNull
  public final RelativeLayout mobIDRL;

  @NonNull
  public final LinearLayout newCusIDLL;

  @NonNull
  public final RadioButton newCusIDRB;

  @NonNull
  public final EditText newaddrIDET;

  @NonNull
  public final RelativeLayout newaddrIDRL;

  @NonNull
  public final EditText newemailIDET;

  @NonNull
  public final RelativeLayout newemailIDRL;

  @NonNull
  public final EditText newmobIDET;

  @NonNull
  public final RelativeLayout newmobIDRL;

  @NonNull
  public final RelativeLayout planedhrsIDRL;

  @NonNull
  public final EditText plannedHrsIDET;

  @NonNull
  public final EditText purposeIDET;

  @NonNull
  public final RelativeLayout purposeIDRL;

  @NonNull
  public final AutoCompleteTextView sftFleetSPID;

  @NonNull
  public final AutoCompleteTextView stfRetailerSP;

  @NonNull
  public final LinearLayout submitIDRL;

  @NonNull
  public final Button subtmitCSIDBT;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling.
   */
  private StfCreatescheduleFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText addrIDET, @NonNull RelativeLayout addrIDRL, @NonNull TextView chooselocIDTV,
      @NonNull LinearLayout cmFleetRLID, @NonNull EditText conpersonIDET,
      @NonNull RelativeLayout conpersonIDRL, @NonNull EditText conpersonnewIDET,
      @NonNull RelativeLayout conpersonnewIDRL, @NonNull CheckBox createLandmarkIDCB,
      @NonNull CoordinatorLayout csIDCL, @NonNull ScrollView csIDSV,
      @NonNull RelativeLayout cusCallresponseStmIDRL, @NonNull RelativeLayout cusCalltypeStmIDRL,
      @NonNull RelativeLayout cusCateStdIDRL, @NonNull RadioGroup cusIDRG,
      @NonNull LinearLayout cusIDRL, @NonNull RelativeLayout cusLeadStdIDRL,
      @NonNull RelativeLayout cusScheduleIDRL, @NonNull LinearLayout cusdetailsIDRL,
      @NonNull LinearLayout cusnewdetailsIDRL, @NonNull RelativeLayout dueIDRL,
      @NonNull EditText duedateIDBT, @NonNull EditText emailIDET, @NonNull RelativeLayout emailIDRL,
      @NonNull AutoCompleteTextView exisCusCallresponseStmIDSP,
      @NonNull AutoCompleteTextView exisCusCalltypeStmIDSP,
      @NonNull AutoCompleteTextView exisCusCateStdIDSP, @NonNull LinearLayout exisCusIDLL,
      @NonNull RadioButton exisCusIDRB, @NonNull AutoCompleteTextView exisCusIDSP,
      @NonNull AutoCompleteTextView exisCusLeadStdIDSP,
      @NonNull AutoCompleteTextView exisCusSchIDSP, @NonNull LinearLayout jpCityRLID,
      @NonNull AutoCompleteTextView jpCitySPID, @NonNull LinearLayout jpStateRLID,
      @NonNull AutoCompleteTextView jpStateSPID, @NonNull EditText mobIDET,
      @NonNull RelativeLayout mobIDRL, @NonNull LinearLayout newCusIDLL,
      @NonNull RadioButton newCusIDRB, @NonNull EditText newaddrIDET,
      @NonNull RelativeLayout newaddrIDRL, @NonNull EditText newemailIDET,
      @NonNull RelativeLayout newemailIDRL, @NonNull EditText newmobIDET,
      @NonNull RelativeLayout newmobIDRL, @NonNull RelativeLayout planedhrsIDRL,
      @NonNull EditText plannedHrsIDET, @NonNull EditText purposeIDET,
      @NonNull RelativeLayout purposeIDRL, @NonNull AutoCompleteTextView sftFleetSPID,
      @NonNull AutoCompleteTextView stfRetailerSP, @NonNull LinearLayout submitIDRL,
      @NonNull Button subtmitCSIDBT) {
    // Each argument is stored by reference as is, with no further checks or lookups.
    this.rootView = rootView;
    this.addrIDET = addrIDET;
    this.addrIDRL = addrIDRL;
    this.chooselocIDTV = chooselocIDTV;
    this.cmFleetRLID = cmFleetRLID;
    this.conpersonIDET = conpersonIDET;
    this.conpersonIDRL = conpersonIDRL;
    this.conpersonnewIDET = conpersonnewIDET;
    this.conpersonnewIDRL = conpersonnewIDRL;
    this.createLandmarkIDCB = createLandmarkIDCB;
    this.csIDCL = csIDCL;
    this.csIDSV = csIDSV;
    this.cusCallresponseStmIDRL = cusCallresponseStmIDRL;
    this.cusCalltypeStmIDRL = cusCalltypeStmIDRL;
    this.cusCateStdIDRL = cusCateStdIDRL;
    this.cusIDRG = cusIDRG;
    this.cusIDRL = cusIDRL;
    this.cusLeadStdIDRL = cusLeadStdIDRL;
    this.cusScheduleIDRL = cusScheduleIDRL;
    this.cusdetailsIDRL = cusdetailsIDRL;
    this.cusnewdetailsIDRL = cusnewdetailsIDRL;
    this.dueIDRL = dueIDRL;
    this.duedateIDBT = duedateIDBT;
    this.emailIDET = emailIDET;
    this.emailIDRL = emailIDRL;
    this.exisCusCallresponseStmIDSP = exisCusCallresponseStmIDSP;
    this.exisCusCalltypeStmIDSP = exisCusCalltypeStmIDSP;
    this.exisCusCateStdIDSP = exisCusCateStdIDSP;
    this.exisCusIDLL = exisCusIDLL;
    this.exisCusIDRB = exisCusIDRB;
    this.exisCusIDSP = exisCusIDSP;
    this.exisCusLeadStdIDSP = exisCusLeadStdIDSP;
    this.exisCusSchIDSP = exisCusSchIDSP;
    this.jpCityRLID = jpCityRLID;
    this.jpCitySPID = jpCitySPID;
    this.jpStateRLID = jpStateRLID;
    this.jpStateSPID = jpStateSPID;
    this.mobIDET = mobIDET;
    this.mobIDRL = mobIDRL;
    this.newCusIDLL = newCusIDLL;
    this.newCusIDRB = newCusIDRB;
    this.newaddrIDET = newaddrIDET;
    this.newaddrIDRL = newaddrIDRL;
    this.newemailIDET = newemailIDET;
    this.newemailIDRL = newemailIDRL;
    this.newmobIDET = newmobIDET;
    this.newmobIDRL = newmobIDRL;
    this.planedhrsIDRL = planedhrsIDRL;
    this.plannedHrsIDET = plannedHrsIDET;
    this.purposeIDET = purposeIDET;
    this.purposeIDRL = purposeIDRL;
    this.sftFleetSPID = sftFleetSPID;
    this.stfRetailerSP = stfRetailerSP;
    this.submitIDRL = submitIDRL;
    this.subtmitCSIDBT = subtmitCSIDBT;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view that bind received, the same object held in csIDCL.
    return rootView;
  }

  @NonNull
  public static StfCreatescheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent builds layout params for the root and
    // its XML layout attributes are not applied; the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StfCreatescheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the returned view is the layout root rather than
    // parent; a non-null parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.stf_createschedule_fragment, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds the binding only if every required id is found under rootView, checked in the order
   * written. Example: if addr_ID_ET is found but addr_ID_RL is not, id still holds R.id.addr_ID_RL
   * when the block is left, so the exception names addr_ID_RL. rootView must also be a
   * CoordinatorLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static StfCreatescheduleFragmentBinding bind(@NonNull View rootView) {
    // Set before each findViewById so that, when a lookup fails and the block is left, it still
    // holds the id of the view that was not found.
    int id;
    // Labeled block: any break skips the return and falls to the error path below, so reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.addr_ID_ET;
      // findViewById searches rootView and its descendants; a view found under this id that is not
      // an EditText fails the assignment with ClassCastException instead of being treated as
      // missing.
      EditText addrIDET = rootView.findViewById(id);
      if (addrIDET == null) {
        break missingId;
      }

      id = R.id.addr_ID_RL;
      RelativeLayout addrIDRL = rootView.findViewById(id);
      if (addrIDRL == null) {
        break missingId;
      }

      id = R.id.chooseloc_ID_TV;
      TextView chooselocIDTV = rootView.findViewById(id);
      if (chooselocIDTV == null) {
        break missingId;
      }

      id = R.id.cm_fleet_RL_ID;
      LinearLayout cmFleetRLID = rootView.findViewById(id);
      if (cmFleetRLID == null) {
        break missingId;
      }

      id = R.id.conperson_ID_ET;
      EditText conpersonIDET = rootView.findViewById(id);
      if (conpersonIDET == null) {
        break missingId;
      }

      id = R.id.conperson_ID_RL;
      RelativeLayout conpersonIDRL = rootView.findViewById(id);
      if (conpersonIDRL == null) {
        break missingId;
      }

      id = R.id.conpersonnew_ID_ET;
      EditText conpersonnewIDET = rootView.findViewById(id);
      if (conpersonnewIDET == null) {
        break missingId;
      }

      id = R.id.conpersonnew_ID_RL;
      RelativeLayout conpersonnewIDRL = rootView.findViewById(id);
      if (conpersonnewIDRL == null) {
        break missingId;
      }

      id = R.id.createLandmarkID_CB;
      CheckBox createLandmarkIDCB = rootView.findViewById(id);
      if (createLandmarkIDCB == null) {
        break missingId;
      }

      // The root itself fills this slot, so it can never be missing; the cast throws
      // ClassCastException if rootView is another type, but only once every lookup before it has
      // succeeded.
      CoordinatorLayout csIDCL = (CoordinatorLayout) rootView;

      id = R.id.cs_ID_SV;
      ScrollView csIDSV = rootView.findViewById(id);
      if (csIDSV == null) {
        break missingId;
      }

      id = R.id.cusCallresponseStm_ID_RL;
      RelativeLayout cusCallresponseStmIDRL = rootView.findViewById(id);
      if (cusCallresponseStmIDRL == null) {
        break missingId;
      }

      id = R.id.cusCalltypeStm_ID_RL;
      RelativeLayout cusCalltypeStmIDRL = rootView.findViewById(id);
      if (cusCalltypeStmIDRL == null) {
        break missingId;
      }

      id = R.id.cusCateStd_ID_RL;
      RelativeLayout cusCateStdIDRL = rootView.findViewById(id);
      if (cusCateStdIDRL == null) {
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

      id = R.id.cusLeadStd_ID_RL;
      RelativeLayout cusLeadStdIDRL = rootView.findViewById(id);
      if (cusLeadStdIDRL == null) {
        break missingId;
      }

      id = R.id.cusSchedule_ID_RL;
      RelativeLayout cusScheduleIDRL = rootView.findViewById(id);
      if (cusScheduleIDRL == null) {
        break missingId;
      }

      id = R.id.cusdetails_ID_RL;
      LinearLayout cusdetailsIDRL = rootView.findViewById(id);
      if (cusdetailsIDRL == null) {
        break missingId;
      }

      id = R.id.cusnewdetails_ID_RL;
      LinearLayout cusnewdetailsIDRL = rootView.findViewById(id);
      if (cusnewdetailsIDRL == null) {
        break missingId;
      }

      id = R.id.due_ID_RL;
      RelativeLayout dueIDRL = rootView.findViewById(id);
      if (dueIDRL == null) {
        break missingId;
      }

      id = R.id.duedate_ID_BT;
      EditText duedateIDBT = rootView.findViewById(id);
      if (duedateIDBT == null) {
        break missingId;
      }

      id = R.id.email_ID_ET;
      EditText emailIDET = rootView.findViewById(id);
      if (emailIDET == null) {
        break missingId;
      }

      id = R.id.email_ID_RL;
      RelativeLayout emailIDRL = rootView.findViewById(id);
      if (emailIDRL == null) {
        break missingId;
      }

      id = R.id.exis_cusCallresponseStmID_SP;
      AutoCompleteTextView exisCusCallresponseStmIDSP = rootView.findViewById(id);
      if (exisCusCallresponseStmIDSP == null) {
        break missingId;
      }

      id = R.id.exis_cusCalltypeStmID_SP;
      AutoCompleteTextView exisCusCalltypeStmIDSP = rootView.findViewById(id);
      if (exisCusCalltypeStmIDSP == null) {
        break missingId;
      }

      id = R.id.exis_cusCateStdID_SP;
      AutoCompleteTextView exisCusCateStdIDSP = rootView.findViewById(id);
      if (exisCusCateStdIDSP == null) {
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

      id = R.id.exis_cusLeadStdID_SP;
      AutoCompleteTextView exisCusLeadStdIDSP = rootView.findViewById(id);
      if (exisCusLeadStdIDSP == null) {
        break missingId;
      }

      id = R.id.exis_cusSchID_SP;
      AutoCompleteTextView exisCusSchIDSP = rootView.findViewById(id);
      if (exisCusSchIDSP == null) {
        break missingId;
      }

      id = R.id.jp_city_RL_ID;
      LinearLayout jpCityRLID = rootView.findViewById(id);
      if (jpCityRLID == null) {
        break missingId;
      }

      id = R.id.jp_city_SP_ID;
      AutoCompleteTextView jpCitySPID = rootView.findViewById(id);
      if (jpCitySPID == null) {
        break missingId;
      }

      id = R.id.jp_state_RL_ID;
      LinearLayout jpStateRLID = rootView.findViewById(id);
      if (jpStateRLID == null) {
        break missingId;
      }

      id = R.id.jp_state_SP_ID;
      AutoCompleteTextView jpStateSPID = rootView.findViewById(id);
      if (jpStateSPID == null) {
        break missingId;
      }

      id = R.id.mob_ID_ET;
      EditText mobIDET = rootView.findViewById(id);
      if (mobIDET == null) {
        break missingId;
      }

      id = R.id.mob_ID_RL;
      RelativeLayout mobIDRL = rootView.findViewById(id);
      if (mobIDRL == null) {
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

      id = R.id.newaddr_ID_RL;
      RelativeLayout newaddrIDRL = rootView.findViewById(id);
      if (newaddrIDRL == null) {
        break missingId;
      }

      id = R.id.newemail_ID_ET;
      EditText newemailIDET = rootView.findViewById(id);
      if (newemailIDET == null) {
        break missingId;
      }

      id = R.id.newemail_ID_RL;
      RelativeLayout newemailIDRL = rootView.findViewById(id);
      if (newemailIDRL == null) {
        break missingId;
      }

      id = R.id.newmob_ID_ET;
      EditText newmobIDET = rootView.findViewById(id);
      if (newmobIDET == null) {
        break missingId;
      }

      id = R.id.newmob_ID_RL;
      RelativeLayout newmobIDRL = rootView.findViewById(id);
      if (newmobIDRL == null) {
        break missingId;
      }

      id = R.id.planedhrs_ID_RL;
      RelativeLayout planedhrsIDRL = rootView.findViewById(id);
      if (planedhrsIDRL == null) {
        break missingId;
      }

      id = R.id.plannedHrs_ID_ET;
      EditText plannedHrsIDET = rootView.findViewById(id);
      if (plannedHrsIDET == null) {
        break missingId;
      }

      id = R.id.purpose_ID_ET;
      EditText purposeIDET = rootView.findViewById(id);
      if (purposeIDET == null) {
        break missingId;
      }

      id = R.id.purpose_ID_RL;
      RelativeLayout purposeIDRL = rootView.findViewById(id);
      if (purposeIDRL == null) {
        break missingId;
      }

      id = R.id.sft_fleet_SP_ID;
      AutoCompleteTextView sftFleetSPID = rootView.findViewById(id);
      if (sftFleetSPID == null) {
        break missingId;
      }

      id = R.id.stf_retailer_SP;
      AutoCompleteTextView stfRetailerSP = rootView.findViewById(id);
      if (stfRetailerSP == null) {
        break missingId;
      }

      id = R.id.submit_ID_RL;
      LinearLayout submitIDRL = rootView.findViewById(id);
      if (submitIDRL == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required id was found.
      id = R.id.subtmitCS_ID_BT;
      Button subtmitCSIDBT = rootView.findViewById(id);
      if (subtmitCSIDBT == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast again and passed both
      // as rootView and as csIDCL.
      return new StfCreatescheduleFragmentBinding((CoordinatorLayout) rootView, addrIDET, addrIDRL,
          chooselocIDTV, cmFleetRLID, conpersonIDET, conpersonIDRL, conpersonnewIDET,
          conpersonnewIDRL, createLandmarkIDCB, csIDCL, csIDSV, cusCallresponseStmIDRL,
          cusCalltypeStmIDRL, cusCateStdIDRL, cusIDRG, cusIDRL, cusLeadStdIDRL, cusScheduleIDRL,
          cusdetailsIDRL, cusnewdetailsIDRL, dueIDRL, duedateIDBT, emailIDET, emailIDRL,
          exisCusCallresponseStmIDSP, exisCusCalltypeStmIDSP, exisCusCateStdIDSP, exisCusIDLL,
          exisCusIDRB, exisCusIDSP, exisCusLeadStdIDSP, exisCusSchIDSP, jpCityRLID, jpCitySPID,
          jpStateRLID, jpStateSPID, mobIDET, mobIDRL, newCusIDLL, newCusIDRB, newaddrIDET,
          newaddrIDRL, newemailIDET, newemailIDRL, newmobIDET, newmobIDRL, planedhrsIDRL,
          plannedHrsIDET, purposeIDET, purposeIDRL, sftFleetSPID, stfRetailerSP, submitIDRL,
          subtmitCSIDBT);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message, and throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, so callers never receive a binding with some
    // views absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
