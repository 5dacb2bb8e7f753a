/*
 * Binds the widgets of the disp_createschedule_fragment layout to typed, final fields, so callers
 * can reach each widget without doing their own lookups. The two inflate methods build the view
 * tree and pass its root to bind. bind looks up every required child by id, checks each result for
 * null, and hands all of them to the private constructor in one call. The root must be a
 * CoordinatorLayout; getRoot returns it, and it is also stored a second time as csIDCL. After
 * construction the object holds only references and keeps no other state, so a failed lookup shows
 * up as an exception from bind rather than as a null field later.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

/**
 * Holds one reference per widget, and every field is final and set only by the constructor. A
 * binding therefore always reflects the single view tree given to bind and can never be repointed.
 * Inflating a new tree needs a new binding.
 */
public final class DispCreatescheduleFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed through getRoot to satisfy ViewBinding,
   * and it is the same object that ends up in csIDCL.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public final fields let callers read and configure widgets directly, but they can never be
   * reassigned after construction.
   */
  @NonNull
  public final EditText addrIDET;

  @NonNull
  public final RelativeLayout addrIDRL;

  @NonNull
  public final TextView chooselocIDTV;

  @NonNull
  public final LinearLayout cityLCCIDLL;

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
   * Not found by id: bind casts the root itself into this field, so it always refers to the same
   * instance as rootView.
   */
  @NonNull
  public final CoordinatorLayout csIDCL;

  /**
   * Filled from cs_ID_SV, which findViewById searches for below the root. It therefore cannot be
   * the root itself, since the root is a CoordinatorLayout, not a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView csIDSV;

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

  /**
   * Declared as EditText, so bind's lookup of duedate_ID_BT must find an EditText or a subclass of
   * it, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final EditText duedateIDBT;

  @NonNull
  public final EditText emailIDET;

  @NonNull
  public final RelativeLayout emailIDRL;

  /**
   * Each AutoCompleteTextView field requires the view with the matching id to be an
   * AutoCompleteTextView or a subclass. A plain EditText under that id would fail in bind.
   */
  @NonNull
  public final AutoCompleteTextView execuAssIDSP;

  @NonNull
  public final RelativeLayout executiveIDRL;

  @NonNull
  public final AutoCompleteTextView exisCityIDSP;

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

  /**
   * Declared as LinearLayout, so changing the widget type for jp_city_RL_ID in the layout also
   * means changing this field, its constructor parameter and its local in bind.
   */
  @NonNull
  public final LinearLayout jpCityRLID;

  @NonNull
  public final AutoCompleteTextView jpCitySPID;

  @NonNull
  public final LinearLayout jpDistrictRLID;

  @NonNull
  public final AutoCompleteTextView jpDistrictSPID;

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
  public final EditText newcusIDET;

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

  /**
   * This group and the two radio buttons after it are separate lookups. bind checks only that each
   * id exists, not which group a button sits in.
   */
  @NonNull
  public final RadioGroup radioGroupAssign;

  @NonNull
  public final RadioButton radioMyself;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final LinearLayout submitIDRL;

  /**
   * Last field; its constructor parameter is also last, and its lookup is the last one bind runs.
   */
  @NonNull
  public final Button subtmitCSIDBT;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null in practice.
   * Parameter order matches the field order and the argument order in bind. Many parameters share
   * a type, so a swap would compile silently; adding a view means updating all three in step.
   */
  private DispCreatescheduleFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText addrIDET, @NonNull RelativeLayout addrIDRL,
      @NonNull TextView chooselocIDTV, @NonNull LinearLayout cityLCCIDLL,
      @NonNull EditText conpersonIDET, @NonNull RelativeLayout conpersonIDRL,
      @NonNull EditText conpersonnewIDET, @NonNull RelativeLayout conpersonnewIDRL,
      @NonNull CheckBox createLandmarkIDCB, @NonNull CoordinatorLayout csIDCL,
      @NonNull NestedScrollView csIDSV, @NonNull RelativeLayout cusCallresponseStmIDRL,
      @NonNull RelativeLayout cusCalltypeStmIDRL, @NonNull RelativeLayout cusCateStdIDRL,
      @NonNull RadioGroup cusIDRG, @NonNull LinearLayout cusIDRL,
      @NonNull RelativeLayout cusLeadStdIDRL, @NonNull RelativeLayout cusScheduleIDRL,
      @NonNull LinearLayout cusdetailsIDRL, @NonNull LinearLayout cusnewdetailsIDRL,
      @NonNull RelativeLayout dueIDRL, @NonNull EditText duedateIDBT,
      @NonNull EditText emailIDET, @NonNull RelativeLayout emailIDRL,
      @NonNull AutoCompleteTextView execuAssIDSP, @NonNull RelativeLayout executiveIDRL,
      @NonNull AutoCompleteTextView exisCityIDSP,
      @NonNull AutoCompleteTextView exisCusCallresponseStmIDSP,
      @NonNull AutoCompleteTextView exisCusCalltypeStmIDSP,
      @NonNull AutoCompleteTextView exisCusCateStdIDSP, @NonNull LinearLayout exisCusIDLL,
      @NonNull RadioButton exisCusIDRB, @NonNull AutoCompleteTextView exisCusIDSP,
      @NonNull AutoCompleteTextView exisCusLeadStdIDSP,
      @NonNull AutoCompleteTextView exisCusSchIDSP, @NonNull LinearLayout jpCityRLID,
      @NonNull AutoCompleteTextView jpCitySPID, @NonNull LinearLayout jpDistrictRLID,
      @NonNull AutoCompleteTextView jpDistrictSPID, @NonNull LinearLayout jpStateRLID,
      @NonNull AutoCompleteTextView jpStateSPID, @NonNull EditText mobIDET,
      @NonNull RelativeLayout mobIDRL, @NonNull LinearLayout newCusIDLL,
      @NonNull RadioButton newCusIDRB, @NonNull EditText newaddrIDET,
      @NonNull RelativeLayout newaddrIDRL, @NonNull EditText newcusIDET,
      @NonNull EditText newemailIDET, @NonNull RelativeLayout newemailIDRL,
      @NonNull EditText newmobIDET, @NonNull RelativeLayout newmobIDRL,
      @NonNull RelativeLayout planedhrsIDRL, @NonNull EditText plannedHrsIDET,
      @NonNull EditText purposeIDET, @NonNull RelativeLayout purposeIDRL,
      @NonNull RadioGroup radioGroupAssign, @NonNull RadioButton radioMyself,
      @NonNull RadioButton radioOther, @NonNull LinearLayout submitIDRL,
      @NonNull Button subtmitCSIDBT) {
    // Plain field assignments only. No view is added, removed or changed, so building the binding
    // has no effect on the layout.
    this.rootView = rootView;
    this.addrIDET = addrIDET;
    this.addrIDRL = addrIDRL;
    this.chooselocIDTV = chooselocIDTV;
    this.cityLCCIDLL = cityLCCIDLL;
    this.conpersonIDET = conpersonIDET;
    this.conpersonIDRL = conpersonIDRL;
    this.conpersonnewIDET = conpersonnewIDET;
    this.conpersonnewIDRL = conpersonnewIDRL;
    this.createLandmarkIDCB = createLandmarkIDCB;
    // After this line csIDCL and rootView hold the same CoordinatorLayout instance, because bind
    // passes the root for both.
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
    this.execuAssIDSP = execuAssIDSP;
    this.executiveIDRL = executiveIDRL;
    this.exisCityIDSP = exisCityIDSP;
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
    this.jpDistrictRLID = jpDistrictRLID;
    this.jpDistrictSPID = jpDistrictSPID;
    this.jpStateRLID = jpStateRLID;
    this.jpStateSPID = jpStateSPID;
    this.mobIDET = mobIDET;
    this.mobIDRL = mobIDRL;
    this.newCusIDLL = newCusIDLL;
    this.newCusIDRB = newCusIDRB;
    this.newaddrIDET = newaddrIDET;
    this.newaddrIDRL = newaddrIDRL;
    this.newcusIDET = newcusIDET;
    this.newemailIDET = newemailIDET;
    this.newemailIDRL = newemailIDRL;
    this.newmobIDET = newmobIDET;
    this.newmobIDRL = newmobIDRL;
    this.planedhrsIDRL = planedhrsIDRL;
    this.plannedHrsIDET = plannedHrsIDET;
    this.purposeIDET = purposeIDET;
    this.purposeIDRL = purposeIDRL;
    this.radioGroupAssign = radioGroupAssign;
    this.radioMyself = radioMyself;
    this.radioOther = radioOther;
    this.submitIDRL = submitIDRL;
    this.subtmitCSIDBT = subtmitCSIDBT;
  }

  /**
   * Returns the root typed as CoordinatorLayout rather than View, so callers can use
   * CoordinatorLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree by passing a null parent and false. With no parent, LayoutInflater
   * generates no layout params for the root from a parent, and the caller must attach the root
   * itself.
   */
  @NonNull
  public static DispCreatescheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater create the root's layout params from that parent. The
   * inflater is always told not to attach, and any attaching is done separately below.
   */
  @NonNull
  public static DispCreatescheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root instead of the parent.
    // bind depends on this because it casts what it receives to CoordinatorLayout, and the parent
    // could be any ViewGroup.
    View root = inflater.inflate(R.layout.disp_createschedule_fragment, parent, false);
    // Whenever attachToParent is true, parent must be non-null; a null parent with true fails on
    // this addView call with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so each id may sit at any depth.
   * Lookups run in a fixed order, and the first null stops all the rest. Example: if cus_ID_RG is
   * absent, the fifteen lookups before it succeed, id becomes R.id.cus_ID_RG, its null check
   * breaks out, and the exception names that resource. A view with the right id but the wrong type
   * throws ClassCastException on assignment instead.
   */
  @NonNull
  public static DispCreatescheduleFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets each failed check skip the final return with a single break instead
    // of nesting. Because the block ends in a return, the code after it runs only on failure. id
    // is declared outside so its last value is still visible there.
    missingId: {
      // id is set before each lookup, so on a break it holds the id of the view that was not
      // found.
      id = R.id.addr_ID_ET;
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

      id = R.id.city_LCC_ID_LL;
      LinearLayout cityLCCIDLL = rootView.findViewById(id);
      if (cityLCCIDLL == null) {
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

      // The root is cast here instead of looked up, so bind requires rootView to be a
      // CoordinatorLayout and throws ClassCastException otherwise. This cast runs only after the
      // nine lookups before it have succeeded.
      CoordinatorLayout csIDCL = (CoordinatorLayout) rootView;

      // Lookups continue after the cast in the same pattern. A missing view from here on still
      // reports its own id, because id is reassigned each time.
      id = R.id.cs_ID_SV;
      NestedScrollView csIDSV = rootView.findViewById(id);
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

      // The local here is EditText; if the layout's view under this id is some other type, this
      // assignment throws ClassCastException.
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

      id = R.id.execuAssID_SP;
      AutoCompleteTextView execuAssIDSP = rootView.findViewById(id);
      if (execuAssIDSP == null) {
        break missingId;
      }

      id = R.id.executive_ID_RL;
      RelativeLayout executiveIDRL = rootView.findViewById(id);
      if (executiveIDRL == null) {
        break missingId;
      }

      id = R.id.exis_cityID_SP;
      AutoCompleteTextView exisCityIDSP = rootView.findViewById(id);
      if (exisCityIDSP == null) {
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

      id = R.id.jp_district_RL_ID;
      LinearLayout jpDistrictRLID = rootView.findViewById(id);
      if (jpDistrictRLID == null) {
        break missingId;
      }

      id = R.id.jp_district_SP_ID;
      AutoCompleteTextView jpDistrictSPID = rootView.findViewById(id);
      if (jpDistrictSPID == null) {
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

      id = R.id.newcus_ID_ET;
      EditText newcusIDET = rootView.findViewById(id);
      if (newcusIDET == null) {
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

      // Group and buttons are checked for presence only; which button is checked and how the group
      // is wired are left to callers.
      id = R.id.radio_group_Assign;
      RadioGroup radioGroupAssign = rootView.findViewById(id);
      if (radioGroupAssign == null) {
        break missingId;
      }

      id = R.id.radio_myself;
      RadioButton radioMyself = rootView.findViewById(id);
      if (radioMyself == null) {
        break missingId;
      }

      id = R.id.radio_other;
      RadioButton radioOther = rootView.findViewById(id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.submit_ID_RL;
      LinearLayout submitIDRL = rootView.findViewById(id);
      if (submitIDRL == null) {
        break missingId;
      }

      // Final check. Passing it means every field the constructor needs has a non-null value.
      id = R.id.subtmitCS_ID_BT;
      Button subtmitCSIDBT = rootView.findViewById(id);
      if (subtmitCSIDBT == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. rootView is cast again for the root parameter and
      // also passed as csIDCL, so both fields end up pointing to one object.
      return new DispCreatescheduleFragmentBinding((CoordinatorLayout) rootView, addrIDET, addrIDRL,
          chooselocIDTV, cityLCCIDLL, conpersonIDET, conpersonIDRL, conpersonnewIDET,
          conpersonnewIDRL, createLandmarkIDCB, csIDCL, csIDSV, cusCallresponseStmIDRL,
          cusCalltypeStmIDRL, cusCateStdIDRL, cusIDRG, cusIDRL, cusLeadStdIDRL, cusScheduleIDRL,
          cusdetailsIDRL, cusnewdetailsIDRL, dueIDRL, duedateIDBT, emailIDET, emailIDRL,
          execuAssIDSP, executiveIDRL, exisCityIDSP, exisCusCallresponseStmIDSP,
          exisCusCalltypeStmIDSP, exisCusCateStdIDSP, exisCusIDLL, exisCusIDRB, exisCusIDSP,
          exisCusLeadStdIDSP, exisCusSchIDSP, jpCityRLID, jpCitySPID, jpDistrictRLID,
          jpDistrictSPID, jpStateRLID, jpStateSPID, mobIDET, mobIDRL, newCusIDLL, newCusIDRB,
          newaddrIDET, newaddrIDRL, newcusIDET, newemailIDET, newemailIDRL, newmobIDET,
          newmobIDRL, planedhrsIDRL, plannedHrsIDET, purposeIDET, purposeIDRL, radioGroupAssign,
          radioMyself, radioOther, submitIDRL, subtmitCSIDBT);
    }
    // getResourceName turns the numeric id from the failed lookup into its full package:id/entry
    // name for the message. It throws Resources.NotFoundException instead if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and both inflate methods are not forced to catch it. The
    // message ends with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
