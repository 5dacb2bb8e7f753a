/*
 * Holds typed references to the widgets of the snt_createschedule_fragmenttst layout, so callers
 * reach them as fields instead of calling findViewById again and again. Every instance comes from
 * bind, which can be called directly or through either inflate overload. The inflate overloads
 * build the view tree from the layout resource, attach it to a parent if asked, then pass the root
 * to bind. bind looks up each id in a fixed order under the root. It either builds the binding
 * from all the views it found or throws on the first id that is absent. Once built, the object
 * never changes: every field is final and points into the single tree that getRoot returns.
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
 * Implements ViewBinding so that generic code can ask for getRoot without knowing this layout. The
 * public fields are handles onto widgets in the tree and hold no other state, so reading or
 * changing a widget through a field acts on the live view.
 */
public final class SntCreatescheduleFragmenttstBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot. bind fills both this
   * field and csIDCL from the same cast of its argument, so the two always refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every view field here, this one is non-null by construction. bind refuses to build the
   * binding when a view is absent, so callers need no null checks on the fields.
   */
  @NonNull
  public final EditText addrIDET;

  @NonNull
  public final RelativeLayout addrIDRL;

  /**
   * button, button1, mbutton and mbutton1 are four distinct Button fields bound to four ids. No
   * listeners are attached anywhere in this class, so any click handling is set up by whoever
   * holds the binding.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextView chooselocIDTV;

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
   * Not found by id: bind fills it with the root view itself. That makes csIDCL == getRoot()
   * always true, and a change made through either reference affects the same CoordinatorLayout.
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
   * The RadioGroup and the RadioButtons exisCusIDRB and newCusIDRB are separate fields. The
   * binding keeps no link between them and no checked state of its own, so the current selection
   * must be read from the views.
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
   * Typed EditText whatever the BT suffix says. bind assigns the lookup result to this type, so
   * the view with id duedate_ID_BT must be an EditText or a subclass, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final EditText duedateIDBT;

  @NonNull
  public final EditText emailIDET;

  @NonNull
  public final RelativeLayout emailIDRL;

  /**
   * Typed AutoCompleteTextView whatever the SP suffix says. Code that uses these fields works with
   * the AutoCompleteTextView API, and the view behind each id must be that class or a subclass for
   * bind to succeed.
   */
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

  @NonNull
  public final AutoCompleteTextView exisCusStageStmIDSP;

  /**
   * mbutton and mbutton1 are bound to their own ids, mbutton and mbutton1, separately from button
   * and button1. The similar names do not make them share a view.
   */
  @NonNull
  public final Button mbutton;

  @NonNull
  public final Button mbutton1;

  @NonNull
  public final EditText mobIDET;

  @NonNull
  public final RelativeLayout mobIDRL;

  /**
   * Held as a LinearLayout reference, not as a copy. Children added to or removed from this
   * container at run time are seen through the field at once.
   */
  @NonNull
  public final LinearLayout myDetIdContainer;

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
  public final LinearLayout opMachineModelContainer;

  /**
   * Typed LinearLayout although the name ends in RL, while several other RL fields are
   * RelativeLayout. The type declared here, not the suffix, is what the view behind
   * op_machine_RL_ID must match.
   */
  @NonNull
  public final LinearLayout opMachineRLID;

  /**
   * Fields ending in 1 are bound to their own ids, for example op_machine_RL_ID1 as opposed to
   * op_machine_RL_ID. Each of a pair is therefore a distinct view, and changes to one never reach
   * the other.
   */
  @NonNull
  public final LinearLayout opMachineRLID1;

  @NonNull
  public final EditText opMachineSPID;

  @NonNull
  public final EditText opMachineSPID1;

  @NonNull
  public final LinearLayout opProductModelContainer;

  @NonNull
  public final LinearLayout opShadeRLID;

  @NonNull
  public final LinearLayout opShadeRLID1;

  @NonNull
  public final EditText opShadeSPID;

  @NonNull
  public final EditText opShadeSPID1;

  @NonNull
  public final EditText problemIDET;

  @NonNull
  public final EditText productmodelStmIDET;

  @NonNull
  public final EditText productmodelStmIDET1;

  @NonNull
  public final RelativeLayout productmodelStmIDRL;

  @NonNull
  public final RelativeLayout productmodelStmIDRL1;

  @NonNull
  public final EditText productnameStmET;

  @NonNull
  public final EditText productnameStmET1;

  @NonNull
  public final RelativeLayout productnameStmIDRL;

  @NonNull
  public final RelativeLayout productnameStmIDRL1;

  @NonNull
  public final EditText purposeIDET;

  @NonNull
  public final RelativeLayout purposeIDRL;

  @NonNull
  public final LinearLayout submitIDRL;

  /**
   * The field name follows the id subtmitCS_ID_BT, which bind looks up. Field and id are tied only
   * through that lookup, so renaming either one means updating bind to match.
   */
  @NonNull
  public final Button subtmitCSIDBT;

  /**
   * Private, so bind is the only way to create an instance. Many neighbouring parameters share a
   * type, for example runs of RelativeLayout and EditText. A reordering here or in the call at the
   * end of bind would still compile but would put the wrong widget in a field.
   */
  private SntCreatescheduleFragmenttstBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText addrIDET, @NonNull RelativeLayout addrIDRL, @NonNull Button button,
      @NonNull Button button1, @NonNull TextView chooselocIDTV, @NonNull EditText conpersonIDET,
      @NonNull RelativeLayout conpersonIDRL, @NonNull EditText conpersonnewIDET,
      @NonNull RelativeLayout conpersonnewIDRL, @NonNull CheckBox createLandmarkIDCB,
      @NonNull CoordinatorLayout csIDCL, @NonNull ScrollView csIDSV,
      @NonNull RelativeLayout cusActivityStmIDRL, @NonNull RelativeLayout cusCallresponseStmIDRL,
      @NonNull RelativeLayout cusCalltypeStmIDRL, @NonNull RelativeLayout cusCateStdIDRL,
      @NonNull RadioGroup cusIDRG, @NonNull LinearLayout cusIDRL,
      @NonNull RelativeLayout cusLeadStdIDRL, @NonNull RelativeLayout cusScheduleIDRL,
      @NonNull RelativeLayout cusStageStmIDRL, @NonNull LinearLayout cusdetailsIDRL,
      @NonNull LinearLayout cusnewdetailsIDRL, @NonNull RelativeLayout dueIDRL,
      @NonNull EditText duedateIDBT, @NonNull EditText emailIDET, @NonNull RelativeLayout emailIDRL,
      @NonNull AutoCompleteTextView exisCusActivityStmIDSP,
      @NonNull AutoCompleteTextView exisCusCallresponseStmIDSP,
      @NonNull AutoCompleteTextView exisCusCalltypeStmIDSP,
      @NonNull AutoCompleteTextView exisCusCateStdIDSP, @NonNull LinearLayout exisCusIDLL,
      @NonNull RadioButton exisCusIDRB, @NonNull AutoCompleteTextView exisCusIDSP,
      @NonNull AutoCompleteTextView exisCusLeadStdIDSP, @NonNull AutoCompleteTextView exisCusSchIDSP,
      @NonNull AutoCompleteTextView exisCusStageStmIDSP, @NonNull Button mbutton,
      @NonNull Button mbutton1, @NonNull EditText mobIDET, @NonNull RelativeLayout mobIDRL,
      @NonNull LinearLayout myDetIdContainer, @NonNull LinearLayout newCusIDLL,
      @NonNull RadioButton newCusIDRB, @NonNull EditText newaddrIDET,
      @NonNull RelativeLayout newaddrIDRL, @NonNull EditText newcusIDET,
      @NonNull EditText newemailIDET, @NonNull RelativeLayout newemailIDRL,
      @NonNull EditText newmobIDET, @NonNull RelativeLayout newmobIDRL,
      @NonNull LinearLayout opMachineModelContainer, @NonNull LinearLayout opMachineRLID,
      @NonNull LinearLayout opMachineRLID1, @NonNull EditText opMachineSPID,
      @NonNull EditText opMachineSPID1, @NonNull LinearLayout opProductModelContainer,
      @NonNull LinearLayout opShadeRLID, @NonNull LinearLayout opShadeRLID1,
      @NonNull EditText opShadeSPID, @NonNull EditText opShadeSPID1, @NonNull EditText problemIDET,
      @NonNull EditText productmodelStmIDET, @NonNull EditText productmodelStmIDET1,
      @NonNull RelativeLayout productmodelStmIDRL, @NonNull RelativeLayout productmodelStmIDRL1,
      @NonNull EditText productnameStmET, @NonNull EditText productnameStmET1,
      @NonNull RelativeLayout productnameStmIDRL, @NonNull RelativeLayout productnameStmIDRL1,
      @NonNull EditText purposeIDET, @NonNull RelativeLayout purposeIDRL,
      @NonNull LinearLayout submitIDRL, @NonNull Button subtmitCSIDBT) {
    // Plain assignments that do no validation of their own. They rely on bind having already
    // rejected every null, which is what makes the @NonNull annotations on the fields hold.
    this.rootView = rootView;
    this.addrIDET = addrIDET;
    this.addrIDRL = addrIDRL;
    this.button = button;
    this.button1 = button1;
    this.chooselocIDTV = chooselocIDTV;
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
    this.exisCusActivityStmIDSP = exisCusActivityStmIDSP;
    this.exisCusCallresponseStmIDSP = exisCusCallresponseStmIDSP;
    this.exisCusCalltypeStmIDSP = exisCusCalltypeStmIDSP;
    this.exisCusCateStdIDSP = exisCusCateStdIDSP;
    this.exisCusIDLL = exisCusIDLL;
    this.exisCusIDRB = exisCusIDRB;
    this.exisCusIDSP = exisCusIDSP;
    this.exisCusLeadStdIDSP = exisCusLeadStdIDSP;
    this.exisCusSchIDSP = exisCusSchIDSP;
    this.exisCusStageStmIDSP = exisCusStageStmIDSP;
    this.mbutton = mbutton;
    this.mbutton1 = mbutton1;
    this.mobIDET = mobIDET;
    this.mobIDRL = mobIDRL;
    this.myDetIdContainer = myDetIdContainer;
    this.newCusIDLL = newCusIDLL;
    this.newCusIDRB = newCusIDRB;
    this.newaddrIDET = newaddrIDET;
    this.newaddrIDRL = newaddrIDRL;
    this.newcusIDET = newcusIDET;
    this.newemailIDET = newemailIDET;
    this.newemailIDRL = newemailIDRL;
    this.newmobIDET = newmobIDET;
    this.newmobIDRL = newmobIDRL;
    this.opMachineModelContainer = opMachineModelContainer;
    this.opMachineRLID = opMachineRLID;
    this.opMachineRLID1 = opMachineRLID1;
    this.opMachineSPID = opMachineSPID;
    this.opMachineSPID1 = opMachineSPID1;
    this.opProductModelContainer = opProductModelContainer;
    this.opShadeRLID = opShadeRLID;
    this.opShadeRLID1 = opShadeRLID1;
    this.opShadeSPID = opShadeSPID;
    this.opShadeSPID1 = opShadeSPID1;
    this.problemIDET = problemIDET;
    this.productmodelStmIDET = productmodelStmIDET;
    this.productmodelStmIDET1 = productmodelStmIDET1;
    this.productmodelStmIDRL = productmodelStmIDRL;
    this.productmodelStmIDRL1 = productmodelStmIDRL1;
    this.productnameStmET = productnameStmET;
    this.productnameStmET1 = productnameStmET1;
    this.productnameStmIDRL = productnameStmIDRL;
    this.productnameStmIDRL1 = productnameStmIDRL1;
    this.purposeIDET = purposeIDET;
    this.purposeIDRL = purposeIDRL;
    this.submitIDRL = submitIDRL;
    this.subtmitCSIDBT = subtmitCSIDBT;
  }

  /**
   * Returns the root the binding was built from. It is the same object as csIDCL and contains
   * every other bound view somewhere beneath it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attach. With a null parent the
   * inflater builds no layout params for the root, so the caller must add it to a container or
   * hand it to something that supplies params.
   */
  @NonNull
  public static SntCreatescheduleFragmenttstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view afterwards. That way the value
   * passed to bind is the inflated root itself, not the parent that LayoutInflater returns when it
   * attaches. Passing parent still lets the inflater build layout params for the root that fit the
   * parent's type.
   */
  @NonNull
  public static SntCreatescheduleFragmenttstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fixed, so this binding can only describe snt_createschedule_fragmenttst.
    // Inflating some other layout and passing its root to bind fails at the first id that layout
    // lacks.
    View root = inflater.inflate(R.layout.snt_createschedule_fragmenttst, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because it is
    // dereferenced here with no check. When attachToParent is false, parent may be null and is
    // used only for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is attached. If a required view is missing, bind throws while
    // the root is already a child of parent, and the caller gets no binding to work with.
    return bind(root);
  }

  /**
   * Works on a tree inflated anywhere, not just by inflate. Each findViewById searches the root
   * and all its descendants, so a bound id may sit at any depth. The first failing lookup decides
   * the error. For example, if both conperson_ID_ET and email_ID_RL are absent, the message names
   * conperson_ID_ET because it is checked earlier.
   */
  @NonNull
  public static SntCreatescheduleFragmenttstBinding bind(@NonNull View rootView) {
    // Every lookup that fails jumps out of the block, leaving id set to the missing view.
    int id;
    // A labeled block, not a loop. A break skips the return at its end and drops to the throw
    // below, which can be reached no other way. Normal completion always leaves through that
    // return.
    missingId: {
      id = R.id.addr_ID_ET;
      // findViewById is generic, so its result is cast to the declared variable type here. If the
      // view with this id is of an unrelated class, a ClassCastException escapes at this point
      // instead of the missing-view error below.
      EditText addrIDET = rootView.findViewById(id);
      if (addrIDET == null) {
        break missingId;
      }

      id = R.id.addr_ID_RL;
      RelativeLayout addrIDRL = rootView.findViewById(id);
      if (addrIDRL == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.chooseloc_ID_TV;
      TextView chooselocIDTV = rootView.findViewById(id);
      if (chooselocIDTV == null) {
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

      // The root is cast, not looked up, and this comes after ten lookups. A root that is not a
      // CoordinatorLayout fails here with ClassCastException only if all ten ids above were found.
      // If one was missing, the NullPointerException for that id is thrown first.
      CoordinatorLayout csIDCL = (CoordinatorLayout) rootView;

      // Lookups resume their pattern after the cast. Each one assigns id before calling
      // findViewById, so that a break leaves id naming the lookup that failed.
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

      // The AutoCompleteTextView lookups run after the plain layout lookups. They fail the same
      // way on an absent id, or with ClassCastException if the view under that id is not an
      // AutoCompleteTextView.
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

      id = R.id.exis_cusStageStmID_SP;
      AutoCompleteTextView exisCusStageStmIDSP = rootView.findViewById(id);
      if (exisCusStageStmIDSP == null) {
        break missingId;
      }

      id = R.id.mbutton;
      Button mbutton = rootView.findViewById(id);
      if (mbutton == null) {
        break missingId;
      }

      id = R.id.mbutton1;
      Button mbutton1 = rootView.findViewById(id);
      if (mbutton1 == null) {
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

      id = R.id.my_Det_Id_container;
      LinearLayout myDetIdContainer = rootView.findViewById(id);
      if (myDetIdContainer == null) {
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

      id = R.id.op_machine_model_container;
      LinearLayout opMachineModelContainer = rootView.findViewById(id);
      if (opMachineModelContainer == null) {
        break missingId;
      }

      // Declared LinearLayout to match its field. A layout that used a RelativeLayout under this
      // id would pass the null check only to fail at the assignment.
      id = R.id.op_machine_RL_ID;
      LinearLayout opMachineRLID = rootView.findViewById(id);
      if (opMachineRLID == null) {
        break missingId;
      }

      id = R.id.op_machine_RL_ID1;
      LinearLayout opMachineRLID1 = rootView.findViewById(id);
      if (opMachineRLID1 == null) {
        break missingId;
      }

      id = R.id.op_machine_SP_ID;
      EditText opMachineSPID = rootView.findViewById(id);
      if (opMachineSPID == null) {
        break missingId;
      }

      id = R.id.op_machine_SP_ID1;
      EditText opMachineSPID1 = rootView.findViewById(id);
      if (opMachineSPID1 == null) {
        break missingId;
      }

      id = R.id.op_product_model_container;
      LinearLayout opProductModelContainer = rootView.findViewById(id);
      if (opProductModelContainer == null) {
        break missingId;
      }

      id = R.id.op_shade_RL_ID;
      LinearLayout opShadeRLID = rootView.findViewById(id);
      if (opShadeRLID == null) {
        break missingId;
      }

      id = R.id.op_shade_RL_ID1;
      LinearLayout opShadeRLID1 = rootView.findViewById(id);
      if (opShadeRLID1 == null) {
        break missingId;
      }

      id = R.id.op_shade_SP_ID;
      EditText opShadeSPID = rootView.findViewById(id);
      if (opShadeSPID == null) {
        break missingId;
      }

      id = R.id.op_shade_SP_ID1;
      EditText opShadeSPID1 = rootView.findViewById(id);
      if (opShadeSPID1 == null) {
        break missingId;
      }

      id = R.id.problem_ID_ET;
      EditText problemIDET = rootView.findViewById(id);
      if (problemIDET == null) {
        break missingId;
      }

      id = R.id.productmodelStm_ID_ET;
      EditText productmodelStmIDET = rootView.findViewById(id);
      if (productmodelStmIDET == null) {
        break missingId;
      }

      id = R.id.productmodelStm_ID_ET1;
      EditText productmodelStmIDET1 = rootView.findViewById(id);
      if (productmodelStmIDET1 == null) {
        break missingId;
      }

      id = R.id.productmodelStm_ID_RL;
      RelativeLayout productmodelStmIDRL = rootView.findViewById(id);
      if (productmodelStmIDRL == null) {
        break missingId;
      }

      id = R.id.productmodelStm_ID_RL1;
      RelativeLayout productmodelStmIDRL1 = rootView.findViewById(id);
      if (productmodelStmIDRL1 == null) {
        break missingId;
      }

      id = R.id.productnameStm_ET;
      EditText productnameStmET = rootView.findViewById(id);
      if (productnameStmET == null) {
        break missingId;
      }

      id = R.id.productnameStm_ET1;
      EditText productnameStmET1 = rootView.findViewById(id);
      if (productnameStmET1 == null) {
        break missingId;
      }

      id = R.id.productnameStm_ID_RL;
      RelativeLayout productnameStmIDRL = rootView.findViewById(id);
      if (productnameStmIDRL == null) {
        break missingId;
      }

      id = R.id.productnameStm_ID_RL1;
      RelativeLayout productnameStmIDRL1 = rootView.findViewById(id);
      if (productnameStmIDRL1 == null) {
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

      // Last required id. Getting past this check means every local holds a non-null view of the
      // declared type, so every argument of the constructor call below is set.
      id = R.id.subtmitCS_ID_BT;
      Button subtmitCSIDBT = rootView.findViewById(id);
      if (subtmitCSIDBT == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, while csIDCL, passed in the
      // same call, already holds that same cast object. The argument order follows the
      // constructor's parameter list exactly.
      return new SntCreatescheduleFragmenttstBinding((CoordinatorLayout) rootView, addrIDET,
          addrIDRL, button, button1, chooselocIDTV, conpersonIDET, conpersonIDRL, conpersonnewIDET,
          conpersonnewIDRL, createLandmarkIDCB, csIDCL, csIDSV, cusActivityStmIDRL,
          cusCallresponseStmIDRL, cusCalltypeStmIDRL, cusCateStdIDRL, cusIDRG, cusIDRL,
          cusLeadStdIDRL, cusScheduleIDRL, cusStageStmIDRL, cusdetailsIDRL, cusnewdetailsIDRL,
          dueIDRL, duedateIDBT, emailIDET, emailIDRL, exisCusActivityStmIDSP,
          exisCusCallresponseStmIDSP, exisCusCalltypeStmIDSP, exisCusCateStdIDSP, exisCusIDLL,
          exisCusIDRB, exisCusIDSP, exisCusLeadStdIDSP, exisCusSchIDSP, exisCusStageStmIDSP,
          mbutton, mbutton1, mobIDET, mobIDRL, myDetIdContainer, newCusIDLL, newCusIDRB, newaddrIDET,
          newaddrIDRL, newcusIDET, newemailIDET, newemailIDRL, newmobIDET, newmobIDRL,
          opMachineModelContainer, opMachineRLID, opMachineRLID1, opMachineSPID, opMachineSPID1,
          opProductModelContainer, opShadeRLID, opShadeRLID1, opShadeSPID, opShadeSPID1,
          problemIDET, productmodelStmIDET, productmodelStmIDET1, productmodelStmIDRL,
          productmodelStmIDRL1, productnameStmET, productnameStmET1, productnameStmIDRL,
          productnameStmIDRL1, purposeIDET, purposeIDRL, submitIDRL, subtmitCSIDBT);
    }
    // Turns the integer left in id by the failed lookup into its resource name, of the form
    // package:id/entry. If addr_ID_ET were the missing view, the name would end in :id/addr_ID_ET,
    // so the message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and of both inflate overloads get no
    // compile-time prompt to handle it. It passes straight out of inflate as well, after any
    // attach to the parent has happened.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
