/*
 * Binds the views of the snt_createschedule_fragment_service layout to typed final fields, so
 * callers can reach each widget without repeated lookups. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or hand an existing root
 * straight to bind. bind looks up every required child by resource ID in a fixed order. As soon as
 * one lookup comes back null, it stops and throws a NullPointerException naming that ID; only when
 * all are found does it call the private constructor. The resulting object holds no other state,
 * and getRoot returns the CoordinatorLayout that was bound.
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
 * Holds one reference per required view, each final and set once by the private constructor. An
 * instance therefore only exists for a view tree in which every one of them was found. Instances
 * come only from bind, directly or through inflate.
 */
public final class SntCreatescheduleFragmentServiceBinding implements ViewBinding {
  /**
   * Top of the bound view tree and the value returned by getRoot; bind stores this same object in
   * csIDCL.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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
   * Not looked up by ID: bind fills it by casting the root itself, so it and rootView always point
   * at the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout csIDCL;

  @NonNull
  public final ScrollView csIDSV;

  @NonNull
  public final RelativeLayout cusActivityStmIDRL;

  @NonNull
  public final RelativeLayout cusCallresponseStmIDRL;

  @NonNull
  public final RelativeLayout cusCalltypeStmIDRL;

  @NonNull
  public final RelativeLayout cusCateStdIDRL;

  /**
   * bind finds cusIDRG, exisCusIDRB and newCusIDRB independently across the whole tree; it does
   * not check how they are nested relative to one another.
   */
  @NonNull
  public final RadioGroup cusIDRG;

  @NonNull
  public final LinearLayout cusIDRL;

  @NonNull
  public final RelativeLayout cusLeadStdIDRL;

  @NonNull
  public final RelativeLayout cusScheduleIDRL;

  @NonNull
  public final RelativeLayout cusStageStmIDRL;

  @NonNull
  public final LinearLayout cusdetailsIDRL;

  @NonNull
  public final LinearLayout cusnewdetailsIDRL;

  @NonNull
  public final RelativeLayout dueIDRL;

  /**
   * Typed as EditText, so only the EditText API is reachable through this field, whatever suffix
   * its name carries.
   */
  @NonNull
  public final EditText duedateIDBT;

  @NonNull
  public final EditText emailIDET;

  @NonNull
  public final RelativeLayout emailIDRL;

  @NonNull
  public final AutoCompleteTextView exisCityIDSP;

  @NonNull
  public final AutoCompleteTextView exisCusActivityStmIDSP;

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
   * Typed as a plain TextView, unlike the AutoCompleteTextView fields around it, so only TextView
   * methods are reachable through it.
   */
  @NonNull
  public final TextView exisCusSchIDSP1;

  @NonNull
  public final AutoCompleteTextView exisCusStageStmIDSP;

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
  public final EditText productmodelStmIDET;

  @NonNull
  public final RelativeLayout productmodelStmIDRL;

  @NonNull
  public final EditText productnameStmET;

  @NonNull
  public final RelativeLayout productnameStmIDRL;

  @NonNull
  public final EditText purposeIDET;

  @NonNull
  public final RelativeLayout purposeIDRL;

  @NonNull
  public final LinearLayout submitIDRL;

  @NonNull
  public final Button subtmitCSIDBT;

  private SntCreatescheduleFragmentServiceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText addrIDET, @NonNull RelativeLayout addrIDRL,
      @NonNull TextView chooselocIDTV, @NonNull LinearLayout cityLCCIDLL,
      @NonNull EditText conpersonIDET, @NonNull RelativeLayout conpersonIDRL,
      @NonNull EditText conpersonnewIDET, @NonNull RelativeLayout conpersonnewIDRL,
      @NonNull CheckBox createLandmarkIDCB, @NonNull CoordinatorLayout csIDCL,
      @NonNull ScrollView csIDSV, @NonNull RelativeLayout cusActivityStmIDRL,
      @NonNull RelativeLayout cusCallresponseStmIDRL, @NonNull RelativeLayout cusCalltypeStmIDRL,
      @NonNull RelativeLayout cusCateStdIDRL, @NonNull RadioGroup cusIDRG,
      @NonNull LinearLayout cusIDRL, @NonNull RelativeLayout cusLeadStdIDRL,
      @NonNull RelativeLayout cusScheduleIDRL, @NonNull RelativeLayout cusStageStmIDRL,
      @NonNull LinearLayout cusdetailsIDRL, @NonNull LinearLayout cusnewdetailsIDRL,
      @NonNull RelativeLayout dueIDRL, @NonNull EditText duedateIDBT, @NonNull EditText emailIDET,
      @NonNull RelativeLayout emailIDRL, @NonNull AutoCompleteTextView exisCityIDSP,
      @NonNull AutoCompleteTextView exisCusActivityStmIDSP,
      @NonNull AutoCompleteTextView exisCusCallresponseStmIDSP,
      @NonNull AutoCompleteTextView exisCusCalltypeStmIDSP,
      @NonNull AutoCompleteTextView exisCusCateStdIDSP, @NonNull LinearLayout exisCusIDLL,
      @NonNull RadioButton exisCusIDRB, @NonNull AutoCompleteTextView exisCusIDSP,
      @NonNull AutoCompleteTextView exisCusLeadStdIDSP, @NonNull AutoCompleteTextView exisCusSchIDSP,
      @NonNull TextView exisCusSchIDSP1, @NonNull AutoCompleteTextView exisCusStageStmIDSP,
      @NonNull EditText mobIDET, @NonNull RelativeLayout mobIDRL, @NonNull LinearLayout newCusIDLL,
      @NonNull RadioButton newCusIDRB, @NonNull EditText newaddrIDET,
      @NonNull RelativeLayout newaddrIDRL, @NonNull EditText newcusIDET,
      @NonNull EditText newemailIDET, @NonNull RelativeLayout newemailIDRL,
      @NonNull EditText newmobIDET, @NonNull RelativeLayout newmobIDRL,
      @NonNull EditText productmodelStmIDET, @NonNull RelativeLayout productmodelStmIDRL,
      @NonNull EditText productnameStmET, @NonNull RelativeLayout productnameStmIDRL,
      @NonNull EditText purposeIDET, @NonNull RelativeLayout purposeIDRL,
      @NonNull LinearLayout submitIDRL, @NonNull Button subtmitCSIDBT) {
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
    this.csIDCL = csIDCL;
    this.csIDSV = csIDSV;
    this.cusActivityStmIDRL = cusActivityStmIDRL;
    this.cusCallresponseStmIDRL = cusCallresponseStmIDRL;
    this.cusCalltypeStmIDRL = cusCalltypeStmIDRL;
    this.cusCateStdIDRL = cusCateStdIDRL;
    this.cusIDRG = cusIDRG;
    this.cusIDRL = cusIDRL;
    this.cusLeadStdIDRL = cusLeadStdIDRL;
    this.cusScheduleIDRL = cusScheduleIDRL;
    this.cusStageStmIDRL = cusStageStmIDRL;
    this.cusdetailsIDRL = cusdetailsIDRL;
    this.cusnewdetailsIDRL = cusnewdetailsIDRL;
    this.dueIDRL = dueIDRL;
    this.duedateIDBT = duedateIDBT;
    this.emailIDET = emailIDET;
    this.emailIDRL = emailIDRL;
    this.exisCityIDSP = exisCityIDSP;
    this.exisCusActivityStmIDSP = exisCusActivityStmIDSP;
    this.exisCusCallresponseStmIDSP = exisCusCallresponseStmIDSP;
    this.exisCusCalltypeStmIDSP = exisCusCalltypeStmIDSP;
    this.exisCusCateStdIDSP = exisCusCateStdIDSP;
    this.exisCusIDLL = exisCusIDLL;
    this.exisCusIDRB = exisCusIDRB;
    this.exisCusIDSP = exisCusIDSP;
    this.exisCusLeadStdIDSP = exisCusLeadStdIDSP;
    this.exisCusSchIDSP = exisCusSchIDSP;
    this.exisCusSchIDSP1 = exisCusSchIDSP1;
    this.exisCusStageStmIDSP = exisCusStageStmIDSP;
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
    this.productmodelStmIDET = productmodelStmIDET;
    this.productmodelStmIDRL = productmodelStmIDRL;
    this.productnameStmET = productnameStmET;
    this.productnameStmIDRL = productnameStmIDRL;
    this.purposeIDET = purposeIDET;
    this.purposeIDRL = purposeIDRL;
    this.submitIDRL = submitIDRL;
    this.subtmitCSIDBT = subtmitCSIDBT;
  }

  /**
   * Satisfies ViewBinding by returning the same root that bind received, already typed as
   * CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params from the XML are not
   * resolved against any container. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static SntCreatescheduleFragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. The attach flag passed to
   * LayoutInflater.inflate is always false, so the returned View is the layout root itself rather
   * than the parent; attachment, when asked for, happens afterwards through addView.
   */
  @NonNull
  public static SntCreatescheduleFragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here still lets the inflater build layout params for the root that match the
    // parent's type, even though nothing is attached at this step.
    View root = inflater.inflate(R.layout.snt_createschedule_fragment_service, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing and bind throws, the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by ID and builds the binding. rootView must be a
   * CoordinatorLayout, or the casts in this method throw ClassCastException. Each local is
   * assigned from the generic findViewById, so a view found under the right ID but of an
   * incompatible class fails with ClassCastException at that assignment, not with the missing-view
   * message.
   */
  @NonNull
  public static SntCreatescheduleFragmentServiceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Because it is set before every findViewById call,
    // after a break it still names the view that was not found.
    int id;
    // Labelled block: each failed null check jumps past the return to the code after the block,
    // which is the only route to the exception. Lookups run in a fixed order and the first null
    // ends the search, so one call reports at most one missing ID even when several are absent.
    missingId: {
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

      // No lookup and no null check here; the root is cast directly. A root of another type throws
      // ClassCastException at this line, before any of the lookups that follow run.
      CoordinatorLayout csIDCL = (CoordinatorLayout) rootView;

      id = R.id.cs_ID_SV;
      ScrollView csIDSV = rootView.findViewById(id);
      if (csIDSV == null) {
        break missingId;
      }

      id = R.id.cusActivityStm_ID_RL;
      RelativeLayout cusActivityStmIDRL = rootView.findViewById(id);
      if (cusActivityStmIDRL == null) {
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

      id = R.id.cusStageStm_ID_RL;
      RelativeLayout cusStageStmIDRL = rootView.findViewById(id);
      if (cusStageStmIDRL == null) {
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

      id = R.id.exis_cityID_SP;
      AutoCompleteTextView exisCityIDSP = rootView.findViewById(id);
      if (exisCityIDSP == null) {
        break missingId;
      }

      id = R.id.exis_cusActivityStmID_SP;
      AutoCompleteTextView exisCusActivityStmIDSP = rootView.findViewById(id);
      if (exisCusActivityStmIDSP == null) {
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

      id = R.id.exis_cusSchID_SP1;
      TextView exisCusSchIDSP1 = rootView.findViewById(id);
      if (exisCusSchIDSP1 == null) {
        break missingId;
      }

      id = R.id.exis_cusStageStmID_SP;
      AutoCompleteTextView exisCusStageStmIDSP = rootView.findViewById(id);
      if (exisCusStageStmIDSP == null) {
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

      id = R.id.productmodelStm_ID_ET;
      EditText productmodelStmIDET = rootView.findViewById(id);
      if (productmodelStmIDET == null) {
        break missingId;
      }

      id = R.id.productmodelStm_ID_RL;
      RelativeLayout productmodelStmIDRL = rootView.findViewById(id);
      if (productmodelStmIDRL == null) {
        break missingId;
      }

      id = R.id.productnameStm_ET;
      EditText productnameStmET = rootView.findViewById(id);
      if (productnameStmET == null) {
        break missingId;
      }

      id = R.id.productnameStm_ID_RL;
      RelativeLayout productnameStmIDRL = rootView.findViewById(id);
      if (productnameStmIDRL == null) {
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

      id = R.id.submit_ID_RL;
      LinearLayout submitIDRL = rootView.findViewById(id);
      if (submitIDRL == null) {
        break missingId;
      }

      // Last lookup; getting past its null check means every required view has been found.
      id = R.id.subtmitCS_ID_BT;
      Button subtmitCSIDBT = rootView.findViewById(id);
      if (subtmitCSIDBT == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // rootView parameter, so rootView and csIDCL end up as the same object.
      return new SntCreatescheduleFragmentServiceBinding((CoordinatorLayout) rootView, addrIDET,
          addrIDRL, chooselocIDTV, cityLCCIDLL, conpersonIDET, conpersonIDRL, conpersonnewIDET,
          conpersonnewIDRL, createLandmarkIDCB, csIDCL, csIDSV, cusActivityStmIDRL,
          cusCallresponseStmIDRL, cusCalltypeStmIDRL, cusCateStdIDRL, cusIDRG, cusIDRL,
          cusLeadStdIDRL, cusScheduleIDRL, cusStageStmIDRL, cusdetailsIDRL, cusnewdetailsIDRL,
          dueIDRL, duedateIDBT, emailIDET, emailIDRL, exisCityIDSP, exisCusActivityStmIDSP,
          exisCusCallresponseStmIDSP, exisCusCalltypeStmIDSP, exisCusCateStdIDSP, exisCusIDLL,
          exisCusIDRB, exisCusIDSP, exisCusLeadStdIDSP, exisCusSchIDSP, exisCusSchIDSP1,
          exisCusStageStmIDSP, mobIDET, mobIDRL, newCusIDLL, newCusIDRB, newaddrIDET, newaddrIDRL,
          newcusIDET, newemailIDET, newemailIDRL, newmobIDET, newmobIDRL, productmodelStmIDET,
          productmodelStmIDRL, productnameStmET, productnameStmIDRL, purposeIDET, purposeIDRL,
          submitIDRL, subtmitCSIDBT);
    }
    // Turns the numeric ID left in id into its resource name for the message. For example, if
    // chooseloc_ID_TV were absent, the checks for addr_ID_ET and addr_ID_RL pass, id holds
    // R.id.chooseloc_ID_TV when the break fires, and its name is what appears here.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once instead of returning a partly filled binding, which keeps the @NonNull promise
    // on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
