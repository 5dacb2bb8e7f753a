/*
 * Gives typed, non-null handles to the views of the sal_createfarmer_fragment layout, so callers
 * can reach each form field without doing their own lookups. Either inflate method builds the view
 * tree from that layout and hands its root to bind. bind looks up each required id beneath the
 * root in a fixed order and, only when all are found, passes them to the private constructor. The
 * first id that finds no view stops the lookups and becomes a NullPointerException naming that
 * id's resource, so a partly filled object is never returned. The root has to be a
 * CoordinatorLayout: it is stored as rootView, exposed again as csIDCL, and returned by getRoot.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

/**
 * Holds one public final reference per bound view, and none is reassigned after construction, so
 * an instance stays tied to the one tree it was built from. A freshly inflated tree needs a new
 * call to inflate or bind, because the old instance keeps pointing at the old views.
 */
public final class SalCreatefarmerFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object bind receives; it is private and reached through
   * getRoot, and it is identical to the public csIDCL field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is named from its resource id with the underscores dropped and the following
   * letter raised, e.g. R.id.Packing_ET becomes PackingET and R.id.croppage__ET becomes
   * croppageET. Its type is the class that the matching lookup in bind assigns to.
   */
  @NonNull
  public final EditText PackingET;

  @NonNull
  public final EditText addrIDET;

  @NonNull
  public final RelativeLayout addrIDRL;

  @NonNull
  public final TextView chooseloc2IDTV;

  @NonNull
  public final TextView chooselocIDTV;

  @NonNull
  public final LinearLayout cmFleetRLID;

  @NonNull
  public final LinearLayout comPhotoIDLLCreateFarmer;

  @NonNull
  public final ImageView comTakphotoIDIV;

  @NonNull
  public final ImageView comUpphotoIDIV;

  @NonNull
  public final LinearLayout comWphotoIDLL;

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

  @NonNull
  public final EditText croppageET;

  /**
   * Not looked up by id: bind casts the root to CoordinatorLayout and stores it here, so csIDCL
   * and getRoot() return the same view.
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
  public final EditText dealerNameET;

  @NonNull
  public final RelativeLayout dueIDRL;

  /**
   * Typed EditText, as is nextVisitDateIDBT; bind assigns the looked-up view to an EditText
   * variable, so the view at that id must be an EditText or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final EditText duedateIDBT;

  @NonNull
  public final EditText emailIDET;

  @NonNull
  public final RelativeLayout emailIDRL;

  /**
   * Fields of this type are found and stored only; the binding attaches no adapter or listener, so
   * any suggestion list must be set up by the code that uses the binding.
   */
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
  public final EditText farmerDeficencyED;

  @NonNull
  public final EditText farmerDiseaseED;

  @NonNull
  public final EditText farmerFertilizerED;

  @NonNull
  public final EditText farmerNameET;

  @NonNull
  public final EditText farmerPestED;

  @NonNull
  public final EditText farmerPesticidesED;

  @NonNull
  public final EditText farmerPgrED;

  @NonNull
  public final Button invoiceAddBtn;

  @NonNull
  public final EditText invoiceCostET;

  @NonNull
  public final EditText invoiceProductET;

  /**
   * One of two RecyclerView fields, with rdRV; the binding sets no layout manager or adapter on
   * either.
   */
  @NonNull
  public final RecyclerView invoiceProductRV;

  @NonNull
  public final EditText invoiceQtyET;

  @NonNull
  public final EditText iqtyET;

  @NonNull
  public final EditText irrigationTypeId;

  @NonNull
  public final LinearLayout jpCityRLID;

  @NonNull
  public final AutoCompleteTextView jpCitySPID;

  @NonNull
  public final AutoCompleteTextView jpCountrySPID;

  @NonNull
  public final LinearLayout jpStateRLID;

  @NonNull
  public final AutoCompleteTextView jpStateSPID;

  @NonNull
  public final EditText mobIDET;

  @NonNull
  public final RelativeLayout mobIDRL;

  /**
   * Typed LinearLayout, unlike the RecyclerView fields invoiceProductRV and rdRV, so it offers
   * none of the RecyclerView methods.
   */
  @NonNull
  public final LinearLayout myFarmerDetailsRV;

  @NonNull
  public final LinearLayout newCusIDLL;

  @NonNull
  public final RadioButton newCusIDRB;

  @NonNull
  public final EditText newaddr2IDET;

  @NonNull
  public final EditText newaddrIDET;

  /**
   * Comes from R.id.newaddr_ID_ET1, an id distinct from newaddr_ID_ET behind newaddrIDET, so the
   * two fields refer to different views.
   */
  @NonNull
  public final EditText newaddrIDET1;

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
  public final EditText nextVisitDateIDBT;

  @NonNull
  public final Button phoneSearchBtn;

  @NonNull
  public final RelativeLayout planedhrsIDRL;

  @NonNull
  public final EditText plannedHrsIDET;

  @NonNull
  public final EditText productNameET;

  @NonNull
  public final EditText purposeIDET;

  @NonNull
  public final RelativeLayout purposeIDRL;

  @NonNull
  public final Button rdAddBtn;

  @NonNull
  public final RecyclerView rdRV;

  @NonNull
  public final Button salCancelIDBT;

  @NonNull
  public final EditText seasonIDET;

  @NonNull
  public final AutoCompleteTextView sftFleetSPID;

  @NonNull
  public final AutoCompleteTextView stfRetailerSP;

  @NonNull
  public final LinearLayout submitIDRL;

  /**
   * Last field, and the last view bind looks up; the field order, the constructor parameters and
   * the lookups all run in the same sequence.
   */
  @NonNull
  public final Button subtmitCSIDBT;

  private SalCreatefarmerFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText PackingET, @NonNull EditText addrIDET, @NonNull RelativeLayout addrIDRL,
      @NonNull TextView chooseloc2IDTV, @NonNull TextView chooselocIDTV,
      @NonNull LinearLayout cmFleetRLID, @NonNull LinearLayout comPhotoIDLLCreateFarmer,
      @NonNull ImageView comTakphotoIDIV, @NonNull ImageView comUpphotoIDIV,
      @NonNull LinearLayout comWphotoIDLL, @NonNull EditText conpersonIDET,
      @NonNull RelativeLayout conpersonIDRL, @NonNull EditText conpersonnewIDET,
      @NonNull RelativeLayout conpersonnewIDRL, @NonNull CheckBox createLandmarkIDCB,
      @NonNull EditText croppageET, @NonNull CoordinatorLayout csIDCL, @NonNull ScrollView csIDSV,
      @NonNull RelativeLayout cusCallresponseStmIDRL, @NonNull RelativeLayout cusCalltypeStmIDRL,
      @NonNull RelativeLayout cusCateStdIDRL, @NonNull RadioGroup cusIDRG,
      @NonNull LinearLayout cusIDRL, @NonNull RelativeLayout cusLeadStdIDRL,
      @NonNull RelativeLayout cusScheduleIDRL, @NonNull LinearLayout cusdetailsIDRL,
      @NonNull LinearLayout cusnewdetailsIDRL, @NonNull EditText dealerNameET,
      @NonNull RelativeLayout dueIDRL, @NonNull EditText duedateIDBT, @NonNull EditText emailIDET,
      @NonNull RelativeLayout emailIDRL,
      @NonNull AutoCompleteTextView exisCusCallresponseStmIDSP,
      @NonNull AutoCompleteTextView exisCusCalltypeStmIDSP,
      @NonNull AutoCompleteTextView exisCusCateStdIDSP, @NonNull LinearLayout exisCusIDLL,
      @NonNull RadioButton exisCusIDRB, @NonNull AutoCompleteTextView exisCusIDSP,
      @NonNull AutoCompleteTextView exisCusLeadStdIDSP,
      @NonNull AutoCompleteTextView exisCusSchIDSP, @NonNull EditText farmerDeficencyED,
      @NonNull EditText farmerDiseaseED, @NonNull EditText farmerFertilizerED,
      @NonNull EditText farmerNameET, @NonNull EditText farmerPestED,
      @NonNull EditText farmerPesticidesED, @NonNull EditText farmerPgrED,
      @NonNull Button invoiceAddBtn, @NonNull EditText invoiceCostET,
      @NonNull EditText invoiceProductET, @NonNull RecyclerView invoiceProductRV,
      @NonNull EditText invoiceQtyET, @NonNull EditText iqtyET,
      @NonNull EditText irrigationTypeId, @NonNull LinearLayout jpCityRLID,
      @NonNull AutoCompleteTextView jpCitySPID, @NonNull AutoCompleteTextView jpCountrySPID,
      @NonNull LinearLayout jpStateRLID, @NonNull AutoCompleteTextView jpStateSPID,
      @NonNull EditText mobIDET, @NonNull RelativeLayout mobIDRL,
      @NonNull LinearLayout myFarmerDetailsRV, @NonNull LinearLayout newCusIDLL,
      @NonNull RadioButton newCusIDRB, @NonNull EditText newaddr2IDET, @NonNull EditText newaddrIDET,
      @NonNull EditText newaddrIDET1, @NonNull RelativeLayout newaddrIDRL,
      @NonNull EditText newemailIDET, @NonNull RelativeLayout newemailIDRL,
      @NonNull EditText newmobIDET, @NonNull RelativeLayout newmobIDRL,
      @NonNull EditText nextVisitDateIDBT, @NonNull Button phoneSearchBtn,
      @NonNull RelativeLayout planedhrsIDRL, @NonNull EditText plannedHrsIDET,
      @NonNull EditText productNameET, @NonNull EditText purposeIDET,
      @NonNull RelativeLayout purposeIDRL, @NonNull Button rdAddBtn, @NonNull RecyclerView rdRV,
      @NonNull Button salCancelIDBT, @NonNull EditText seasonIDET,
      @NonNull AutoCompleteTextView sftFleetSPID, @NonNull AutoCompleteTextView stfRetailerSP,
      @NonNull LinearLayout submitIDRL, @NonNull Button subtmitCSIDBT) {
    // Stores each argument unchanged, with no copy or check, because bind has already rejected any
    // missing view.
    this.rootView = rootView;
    this.PackingET = PackingET;
    this.addrIDET = addrIDET;
    this.addrIDRL = addrIDRL;
    this.chooseloc2IDTV = chooseloc2IDTV;
    this.chooselocIDTV = chooselocIDTV;
    this.cmFleetRLID = cmFleetRLID;
    this.comPhotoIDLLCreateFarmer = comPhotoIDLLCreateFarmer;
    this.comTakphotoIDIV = comTakphotoIDIV;
    this.comUpphotoIDIV = comUpphotoIDIV;
    this.comWphotoIDLL = comWphotoIDLL;
    this.conpersonIDET = conpersonIDET;
    this.conpersonIDRL = conpersonIDRL;
    this.conpersonnewIDET = conpersonnewIDET;
    this.conpersonnewIDRL = conpersonnewIDRL;
    this.createLandmarkIDCB = createLandmarkIDCB;
    this.croppageET = croppageET;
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
    this.dealerNameET = dealerNameET;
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
    this.farmerDeficencyED = farmerDeficencyED;
    this.farmerDiseaseED = farmerDiseaseED;
    this.farmerFertilizerED = farmerFertilizerED;
    this.farmerNameET = farmerNameET;
    this.farmerPestED = farmerPestED;
    this.farmerPesticidesED = farmerPesticidesED;
    this.farmerPgrED = farmerPgrED;
    this.invoiceAddBtn = invoiceAddBtn;
    this.invoiceCostET = invoiceCostET;
    this.invoiceProductET = invoiceProductET;
    this.invoiceProductRV = invoiceProductRV;
    this.invoiceQtyET = invoiceQtyET;
    this.iqtyET = iqtyET;
    this.irrigationTypeId = irrigationTypeId;
    this.jpCityRLID = jpCityRLID;
    this.jpCitySPID = jpCitySPID;
    this.jpCountrySPID = jpCountrySPID;
    this.jpStateRLID = jpStateRLID;
    this.jpStateSPID = jpStateSPID;
    this.mobIDET = mobIDET;
    this.mobIDRL = mobIDRL;
    this.myFarmerDetailsRV = myFarmerDetailsRV;
    this.newCusIDLL = newCusIDLL;
    this.newCusIDRB = newCusIDRB;
    this.newaddr2IDET = newaddr2IDET;
    this.newaddrIDET = newaddrIDET;
    this.newaddrIDET1 = newaddrIDET1;
    this.newaddrIDRL = newaddrIDRL;
    this.newemailIDET = newemailIDET;
    this.newemailIDRL = newemailIDRL;
    this.newmobIDET = newmobIDET;
    this.newmobIDRL = newmobIDRL;
    this.nextVisitDateIDBT = nextVisitDateIDBT;
    this.phoneSearchBtn = phoneSearchBtn;
    this.planedhrsIDRL = planedhrsIDRL;
    this.plannedHrsIDET = plannedHrsIDET;
    this.productNameET = productNameET;
    this.purposeIDET = purposeIDET;
    this.purposeIDRL = purposeIDRL;
    this.rdAddBtn = rdAddBtn;
    this.rdRV = rdRV;
    this.salCancelIDBT = salCancelIDBT;
    this.seasonIDET = seasonIDET;
    this.sftFleetSPID = sftFleetSPID;
    this.stfRetailerSP = stfRetailerSP;
    this.submitIDRL = submitIDRL;
    this.subtmitCSIDBT = subtmitCSIDBT;
  }

  /**
   * Required by ViewBinding; it is declared to return CoordinatorLayout rather than View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Same object as csIDCL, the view originally passed to bind.
    return rootView;
  }

  @NonNull
  public static SalCreatefarmerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With no parent, the inflater turns none of
    // the root's layout_ attributes into layout params, so a container the root is later added to
    // applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalCreatefarmerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params that fit that parent from the
    // root's layout_ attributes. It always passes false for attaching, because inflate with true
    // would return the parent rather than the layout root that bind needs; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.sal_createfarmer_fragment, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required view is missing, the exception is
    // thrown with the root already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout holding all the required ids, not
   * only one made by inflate here. findViewById checks the root itself and then its descendants,
   * and if an id occurs more than once, only the first match found is bound.
   */
  @NonNull
  public static SalCreatefarmerFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // A break from anywhere inside skips the return at the end of the block and lands on the error
    // path below. When every lookup succeeds, the block returns, so the lines after it run only
    // after a break.
    missingId: {
      // Each step sets id before its lookup, so at a break id still holds the view that was not
      // found. Trace: if Packing_ET is present but addr_ID_ET is not, the second step breaks with
      // id equal to R.id.addr_ID_ET, and the message names that entry.
      id = R.id.Packing_ET;
      EditText PackingET = rootView.findViewById(id);
      // A null result, meaning no view in the tree has the id, is the only condition that stops
      // bind; a view that exists is accepted whatever its visibility or state.
      if (PackingET == null) {
        break missingId;
      }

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

      id = R.id.chooseloc2_ID_TV;
      TextView chooseloc2IDTV = rootView.findViewById(id);
      if (chooseloc2IDTV == null) {
        break missingId;
      }

      id = R.id.chooseloc_ID_TV;
      TextView chooselocIDTV = rootView.findViewById(id);
      if (chooselocIDTV == null) {
        break missingId;
      }

      // Looked up as a LinearLayout. The declared type of each local fixes the cast applied to
      // findViewById's generic result, so a view of another class at this id throws
      // ClassCastException here instead of reaching the missing-view message.
      id = R.id.cm_fleet_RL_ID;
      LinearLayout cmFleetRLID = rootView.findViewById(id);
      if (cmFleetRLID == null) {
        break missingId;
      }

      id = R.id.com_photo_ID_LL_create_farmer;
      LinearLayout comPhotoIDLLCreateFarmer = rootView.findViewById(id);
      if (comPhotoIDLLCreateFarmer == null) {
        break missingId;
      }

      id = R.id.com_takphoto_ID_IV;
      ImageView comTakphotoIDIV = rootView.findViewById(id);
      if (comTakphotoIDIV == null) {
        break missingId;
      }

      id = R.id.com_upphoto_ID_IV;
      ImageView comUpphotoIDIV = rootView.findViewById(id);
      if (comUpphotoIDIV == null) {
        break missingId;
      }

      id = R.id.com_wphoto_ID_LL;
      LinearLayout comWphotoIDLL = rootView.findViewById(id);
      if (comWphotoIDLL == null) {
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

      id = R.id.croppage__ET;
      EditText croppageET = rootView.findViewById(id);
      if (croppageET == null) {
        break missingId;
      }

      // No lookup and no null check. A root of any class other than CoordinatorLayout throws
      // ClassCastException at this cast. Because the cast comes after the sixteen lookups above, a
      // view missing among those is reported first.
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

      // Typed LinearLayout, as are cusdetailsIDRL and cusnewdetailsIDRL, while the other lookups
      // here whose ids end in RL, such as cusLeadStd_ID_RL, use RelativeLayout; the type in each
      // lookup decides which cast is applied.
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

      id = R.id.dealer_name_ET;
      EditText dealerNameET = rootView.findViewById(id);
      if (dealerNameET == null) {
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

      // Any subclass of AutoCompleteTextView at this id passes the assignment; only an unrelated
      // class fails it.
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

      id = R.id.farmer_deficency_ED;
      EditText farmerDeficencyED = rootView.findViewById(id);
      if (farmerDeficencyED == null) {
        break missingId;
      }

      id = R.id.farmer_Disease_ED;
      EditText farmerDiseaseED = rootView.findViewById(id);
      if (farmerDiseaseED == null) {
        break missingId;
      }

      id = R.id.farmer_Fertilizer_ED;
      EditText farmerFertilizerED = rootView.findViewById(id);
      if (farmerFertilizerED == null) {
        break missingId;
      }

      id = R.id.farmer_name_ET;
      EditText farmerNameET = rootView.findViewById(id);
      if (farmerNameET == null) {
        break missingId;
      }

      id = R.id.farmer_Pest_ED;
      EditText farmerPestED = rootView.findViewById(id);
      if (farmerPestED == null) {
        break missingId;
      }

      id = R.id.farmer_Pesticides_ED;
      EditText farmerPesticidesED = rootView.findViewById(id);
      if (farmerPesticidesED == null) {
        break missingId;
      }

      id = R.id.farmer_pgr_ED;
      EditText farmerPgrED = rootView.findViewById(id);
      if (farmerPgrED == null) {
        break missingId;
      }

      id = R.id.invoice_add_Btn;
      Button invoiceAddBtn = rootView.findViewById(id);
      if (invoiceAddBtn == null) {
        break missingId;
      }

      id = R.id.invoice_cost_ET;
      EditText invoiceCostET = rootView.findViewById(id);
      if (invoiceCostET == null) {
        break missingId;
      }

      id = R.id.invoice_product_ET;
      EditText invoiceProductET = rootView.findViewById(id);
      if (invoiceProductET == null) {
        break missingId;
      }

      // The binding only finds this RecyclerView; setting its layout manager and adapter is left
      // to whatever uses invoiceProductRV.
      id = R.id.invoice_product_RV;
      RecyclerView invoiceProductRV = rootView.findViewById(id);
      if (invoiceProductRV == null) {
        break missingId;
      }

      id = R.id.invoice_qty_ET;
      EditText invoiceQtyET = rootView.findViewById(id);
      if (invoiceQtyET == null) {
        break missingId;
      }

      id = R.id.iqty_ET;
      EditText iqtyET = rootView.findViewById(id);
      if (iqtyET == null) {
        break missingId;
      }

      id = R.id.irrigation_type_id;
      EditText irrigationTypeId = rootView.findViewById(id);
      if (irrigationTypeId == null) {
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

      id = R.id.jp_country_SP_ID;
      AutoCompleteTextView jpCountrySPID = rootView.findViewById(id);
      if (jpCountrySPID == null) {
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

      id = R.id.myFarmer_details_RV;
      LinearLayout myFarmerDetailsRV = rootView.findViewById(id);
      if (myFarmerDetailsRV == null) {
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

      id = R.id.newaddr2_ID_ET;
      EditText newaddr2IDET = rootView.findViewById(id);
      if (newaddr2IDET == null) {
        break missingId;
      }

      id = R.id.newaddr_ID_ET;
      EditText newaddrIDET = rootView.findViewById(id);
      if (newaddrIDET == null) {
        break missingId;
      }

      // Separate id from newaddr_ID_ET, looked up a step earlier, so each field gets its own view
      // even though the names differ only by the trailing digit.
      id = R.id.newaddr_ID_ET1;
      EditText newaddrIDET1 = rootView.findViewById(id);
      if (newaddrIDET1 == null) {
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

      id = R.id.next_visit_date_ID_BT;
      EditText nextVisitDateIDBT = rootView.findViewById(id);
      if (nextVisitDateIDBT == null) {
        break missingId;
      }

      id = R.id.phone_search_btn;
      Button phoneSearchBtn = rootView.findViewById(id);
      if (phoneSearchBtn == null) {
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

      id = R.id.product_name_ET;
      EditText productNameET = rootView.findViewById(id);
      if (productNameET == null) {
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

      id = R.id.rd_add_Btn;
      Button rdAddBtn = rootView.findViewById(id);
      if (rdAddBtn == null) {
        break missingId;
      }

      // Second RecyclerView lookup, bound to rdRV; like invoice_product_RV, it is checked only for
      // presence.
      id = R.id.rd_RV;
      RecyclerView rdRV = rootView.findViewById(id);
      if (rdRV == null) {
        break missingId;
      }

      id = R.id.sal_cancel_ID_BT;
      Button salCancelIDBT = rootView.findViewById(id);
      if (salCancelIDBT == null) {
        break missingId;
      }

      id = R.id.season_ID_ET;
      EditText seasonIDET = rootView.findViewById(id);
      if (seasonIDET == null) {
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

      // Final lookup; once it succeeds, id is no longer read, and control reaches the return
      // below.
      id = R.id.subtmitCS_ID_BT;
      Button subtmitCSIDBT = rootView.findViewById(id);
      if (subtmitCSIDBT == null) {
        break missingId;
      }

      // Reached only with every local non-null. The root is cast again here and also passed as
      // csIDCL, so both constructor slots receive the same object. Arguments must follow the
      // constructor's parameter order exactly, because many neighbouring parameters share a type,
      // such as EditText, and a swap would compile while binding fields to the wrong views.
      return new SalCreatefarmerFragmentBinding((CoordinatorLayout) rootView, PackingET, addrIDET,
          addrIDRL, chooseloc2IDTV, chooselocIDTV, cmFleetRLID, comPhotoIDLLCreateFarmer,
          comTakphotoIDIV, comUpphotoIDIV, comWphotoIDLL, conpersonIDET, conpersonIDRL,
          conpersonnewIDET, conpersonnewIDRL, createLandmarkIDCB, croppageET, csIDCL, csIDSV,
          cusCallresponseStmIDRL, cusCalltypeStmIDRL, cusCateStdIDRL, cusIDRG, cusIDRL,
          cusLeadStdIDRL, cusScheduleIDRL, cusdetailsIDRL, cusnewdetailsIDRL, dealerNameET, dueIDRL,
          duedateIDBT, emailIDET, emailIDRL, exisCusCallresponseStmIDSP, exisCusCalltypeStmIDSP,
          exisCusCateStdIDSP, exisCusIDLL, exisCusIDRB, exisCusIDSP, exisCusLeadStdIDSP,
          exisCusSchIDSP, farmerDeficencyED, farmerDiseaseED, farmerFertilizerED, farmerNameET,
          farmerPestED, farmerPesticidesED, farmerPgrED, invoiceAddBtn, invoiceCostET,
          invoiceProductET, invoiceProductRV, invoiceQtyET, iqtyET, irrigationTypeId, jpCityRLID,
          jpCitySPID, jpCountrySPID, jpStateRLID, jpStateSPID, mobIDET, mobIDRL, myFarmerDetailsRV,
          newCusIDLL, newCusIDRB, newaddr2IDET, newaddrIDET, newaddrIDET1, newaddrIDRL, newemailIDET,
          newemailIDRL, newmobIDET, newmobIDRL, nextVisitDateIDBT, phoneSearchBtn, planedhrsIDRL,
          plannedHrsIDET, productNameET, purposeIDET, purposeIDRL, rdAddBtn, rdRV, salCancelIDBT,
          seasonIDET, sftFleetSPID, stfRetailerSP, submitIDRL, subtmitCSIDBT);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, e.g. a name
    // ending in id/rd_RV when rd_RV was the missing view; the lookup uses the resources of the
    // root's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so callers that want to recover from an incomplete layout must
    // catch NullPointerException around bind or either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
