/*
 * Drives the dispatch job-completion screen. onCreateView reads the job list saved as JSON in
 * DISP_Preference, inflates one layout and, by org code, shows either the LCC form (name,
 * designation, remarks, four photos) or the standard form (note, photo, signature, payment), plus
 * battery and pricing fields for DAB and BAT. For those two codes a chain of AsyncTasks fills the
 * dropdowns from SOAP calls, and pick and focus listeners keep price, VAT, discount and total in
 * step through shared fields. The submit button routes by org code to an AsyncTask that posts the
 * data and, on a "1" reply, closes the job. Camera, gallery and printer results all return through
 * onActivityResult.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.bluetooth.DeviceListActivity;
import com.gartalor.tracker.dispatch.bluetooth.UnicodeFormatter;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.helpers.Signature;
import com.gartalor.tracker.dispatch.model.AcceptJobItem;
import com.gartalor.tracker.dispatch.model.AcceptJobItem_AMap;
import com.gartalor.tracker.dispatch.model.Amap_CallID;
import com.gartalor.tracker.dispatch.model.BattType;
import com.gartalor.tracker.dispatch.model.BatteryConditionItem;
import com.gartalor.tracker.dispatch.model.BatteryNameItem;
import com.gartalor.tracker.dispatch.model.BrandReplaceItem;
import com.gartalor.tracker.dispatch.model.CardTypeItem;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.service.TRIWebServices;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.serialization.SoapObject;

/**
 * Implements the click, touch, focus-change and date-set callbacks itself, so one instance serves
 * every widget and each handler switches on the view id (or, in onDateSet, on the dialog tag) to
 * tell the sources apart. Adding a widget means wiring it to this and adding a case to the
 * matching switch.
 */
public class CompletedJobFragment_AMap extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
        View.OnTouchListener, DISP_Constants, TRICommonValues, View.OnFocusChangeListener
{
    /**
     * Widget references are looked up in the initialiser methods. Only the group for the current
     * org code is filled, so the others stay null: the LCC buttons for non-LCC orgs, and the
     * battery fields for orgs other than DAB and BAT.
     */
    Button myCaptureBT1, myCaptureBT2, myCaptureBT3, myCaptureBT4, mySubBT, mPrint, mDisc, mScan;
    EditText mySparecharge, myServiceCharge, mySino, myActiontaken, myEnquirystatus, myChequeNo_et, myChequeAmt_et, myNameET, myDesignationET, myRemarksET, myBatTrancET,myVatPerET,myFinalPrizeET,myMailIdED,myPriceET,myAdditionalChargeED,myCreditCardDetail;
    EditText myBatteryPriceET, myWarrentyET, myWarrentyExpDateET, myDiscountAmtET, myDiscoPerET, myScarpInfoET, myCreditCardDetailET, myCarRegNumET;
    RelativeLayout myAmap_invoiceRL,myAmap_scarpRL,myAmap_batteryReplacepRL,myAmap_invoicePrintRL;
    RatingBar mRatingBar;
    AutoCompleteTextView myCat_SP, myPay_sp, myPaymode_sp, myBattery_sp, myCreditCardTyp, myBatteryCondition, myBrandReplaced, myCallType_sp;
    Switch myScrapCollectedSWT;
    LinearLayout myPhotoLL, mySignLL, mySNTModulesLL, myChequeLL, myStdModulesLL, myLCCModulesLL, creditCard_LL_ID,myAmap_scarpRLNote,myPrice_RL_ID;
    RelativeLayout myPaymentModeSNT,mytranc_RL_ID;
    ImageView myUpload_IV, myTake_IV, myStar1_IV, myStar2_IV, myStar3_IV, myStar4_IV, myStar5_IV, myStar1No_IV, myStar2No_IV, myStar3No_IV, myStar4No_IV, myStar5No_IV;
    CheckBox myIsTripChangedCB, amapNoteIdCB;
    TextView myClearSignTV, myNoteTV, mySignTV;
    ScrollView myParentSV;
    EditText myChequeDate_et;
    CoordinatorLayout myParentCL;
    /**
     * myAccpJbList serves orgs other than DAB and BAT, and myAccpJbList_Amap serves those two.
     * Every method reads only element 0, so an empty or null list makes the first get(0) throw,
     * which the surrounding catch only prints.
     */
    ArrayList<AcceptJobItem> myAccpJbList;
    ArrayList<AcceptJobItem_AMap> myAccpJbList_Amap;
    /**
     * Drawing view that AssignLaySign adds to mySignLL. Its save output becomes mySig_Pic, and a
     * null from save blocks every submit path except LCC.
     */
    Signature mySignature;
    TRIWebServices myWebService;
    DISP_Common myDisp_Cmn;
    File myPath;
    EditText myNoteET;
    TRISession mySession;
    DISP_Preference myDisp_Pref;
    //--------- Amap------------
    ArrayList<Amap_CallID> myCallTypeArrLst = new ArrayList<Amap_CallID>();
    /**
     * Name of the current call type. It is empty until setBattTypeAdapter restores the job's type
     * or the user picks one. Pricing, invoice and submit code test whether it contains "Battery
     * Replacement" to switch between battery pricing and the plain call charge.
     */
    String myCalTypeStr = "", myBatteryStr;
    /**
     * Charge of the chosen call type, taken from getCallCharge; it is null if the name was not
     * found in myBattTypItemArrLst.
     */
    String myCallCharges;
    /**
     * Serves both as the request code for the camera intent and as the selector for where
     * onActivityResult stores the shot: 0 is the standard photo, 1 to 4 are the LCC image slots.
     * It must not change between the launch and the result.
     */
    int myCaptureStatus = 0;
    String myCapture1Str = "", myCapture2Str = "";
    String myCapture3Str = "", myCapture4Str = "";
    /**
     * mySig_Pic holds the result of the last Signature.save. myPhoto_pic holds the Base64 PNG of
     * the chosen photo and stays null when no photo was taken; it is passed to the submit task as
     * it stands.
     */
    String mySig_Pic = null, myPhoto_pic = null;
    int aLikeCount = 0;
    /**
     * myCallTypeId starts from the job's battery-type id and is replaced on each call-type pick.
     * mycarTypeId is the id of the picked card type. Both are sent to storeJobActivities_AMap.
     */
    int myCallTypeId = 0,mycarTypeId = 0;
    String myCallCat_txt = "", myAction_txt = "", my_Spare_txt = "";
    /**
     * The payment texts start as CASH until a dropdown pick replaces them; myPaymentmode_txt goes
     * into the invoice body.
     */
    String myService_txt = "NIL", myPaymentmode_txt = "CASH";
    String myPayment_txt = "CASH", muCust_txt = "";
    String myEnquiry_txt = "",myBtrConTxtStr = "", myTrancNum = "";
    /**
     * These ids are dropdown positions plus one, so the first entry of each array resource is id 1
     * and 0 means nothing was picked.
     */
    int myCallid = 0, myPaymntid = 0, myPaymntModeid = 0, myBatteryCndId = 0;
    /**
     * myChequeDate keeps its initial text until onDateSet writes year-Mon-dd. myCardDiscountPerc
     * is set as a side effect of getCardID.
     */
    String myChequeDate = "ChequeDate", myCardDiscountPerc;
    ArrayAdapter<Amap_CallID> myCallTypeAdapter;
    /**
     * myBrandReplaceId stays "0" until a brand is picked. mySubTotal is the pre-VAT amount written
     * by the price calculations and placed in the invoice body.
     */
    String myBrandReplaceId = "0", mySubTotal = ""; //---- For aMAP
    /**
     * onActivityResult checks PICK_IMAGE first, so it must differ from the camera request codes 0
     * to 4 taken from myCaptureStatus.
     */
    private int PICK_IMAGE = 8, REQUEST_CAMERA = 2;
    boolean myScarpValue = false;
    /**
     * True while card payment mode is active. It lets setPaymentTypeDetails store priceStor once
     * on entering card mode and restore it once on leaving.
     */
    boolean isCreditCard = false;
    /**
     * Final price before any card discount. The total calculations write it, card mode uses it as
     * the base for the discount, and switching back to cash puts it back in the final-price box.
     */
    String priceStor;
    /**
     * BrandRepcStr holds the last picked brand name; its id is kept separately in
     * myBrandReplaceId.
     */
    String BrandRepcStr = "", BatteryStr = "";

    /**
     * Creates the helpers that all later methods use without null checks. The host must be
     * DispatchMain for the drawer call. If the cast or any other step fails, the exception is only
     * printed and the later fields stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try{
            super.onCreate(savedInstanceState);
            GartalorLog.logDispatch("OnCreate completed");
            myDisp_Cmn = new DISP_Common(getActivity(), getActivity());
            myWebService = new TRIWebServices(getActivity());
            myAccpJbList = new ArrayList<AcceptJobItem>();
            myDisp_Pref = new DISP_Preference(getActivity());
            mySession = new TRISession(getActivity());
            ((DispatchMain) getActivity()).enableDisableDrawer(1);
        }catch (Exception e){e.printStackTrace();};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = null;
        try {
            // Records in preferences that the completion sub-screen is showing.
            myDisp_Pref.setDisp_SubFragmentBS("complete");
            Bundle bundle = this.getArguments();

            // DAB and BAT use the AcceptJobItem_AMap model and every other code uses
            // AcceptJobItem. The org code is compared as stored, unlike the uppercased checks in
            // setModulesVisibility.
            if (mySession.getOrgCode().equals("DAB")||mySession.getOrgCode().equals("BAT")) {
                if (bundle != null)
                    myAccpJbList_Amap = bundle.getParcelableArrayList("MyCompletedJobs");
                // Whatever the bundle supplied is replaced right after by the list parsed from the
                // completed-job JSON in preferences, so that stored JSON is what the screen shows.
                // The TypeToken keeps the generic element type for Gson.
                Type mType = new TypeToken<ArrayList<AcceptJobItem_AMap>>() {
                }.getType();
                String aCompleteJob = myDisp_Pref.getCompletedJob();
                Gson mGson = new Gson();
                myAccpJbList_Amap = mGson.fromJson(aCompleteJob, mType);
            }else
            {

            if (bundle != null)
                myAccpJbList = bundle.getParcelableArrayList("MyCompletedJobs");
            // As in the DAB/BAT branch, the bundle list is overwritten by the JSON stored in
            // preferences, parsed here as AcceptJobItem.
            Type mType = new TypeToken<ArrayList<AcceptJobItem>>() {
            }.getType();
            String aCompleteJob = myDisp_Pref.getCompletedJob();
            Gson mGson = new Gson();
            myAccpJbList = mGson.fromJson(aCompleteJob, mType);
        }

            // One layout serves every org; the initialisers below decide which sections are
            // visible.
            mView = inflater.inflate(R.layout.amap_completedjob_fragment, container, false);
            intializeView(mView);
        }
        catch (Exception e)
        {e.printStackTrace();}

        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates the signature pad with a white background and fills mySignLL with it. It must run
     * after intializeViewSTD has found mySignLL. The submit methods later save this view into the
     * prepared directory.
     */
    private void AssignLaySign() {
        try {
            mySignature = new Signature(getActivity(), null);
            mySignature.setBackgroundColor(Color.WHITE);
            mySignLL.addView(mySignature, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        }catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * Finds the containers shared by both forms and wires the submit button, then lets
     * setModulesVisibility fill in the org-specific widgets. Because setModulesVisibility has its
     * own try block, the submit listener is already set even if a later lookup fails.
     */
    private void intializeView(View moView) {
        try {
            myParentCL = (CoordinatorLayout) moView.findViewById(R.id.com_ID_CL);
            myStdModulesLL = (LinearLayout) moView.findViewById(R.id.com_std_LL_ID);
            myLCCModulesLL = (LinearLayout) moView.findViewById(R.id.com_lcc_LL_ID);
            mySNTModulesLL = (LinearLayout) moView.findViewById(R.id.con_std_snt_LL_ID);
            myChequeLL = (LinearLayout) moView.findViewById(R.id.cheque_LL_ID);
           myPaymentModeSNT = (RelativeLayout) moView.findViewById(R.id.callPay_LD);
            myParentSV = (ScrollView) moView.findViewById(R.id.com_ID_SV);
            mySubBT = (Button) moView.findViewById(R.id.comSubmitID_BTn1);
            mySubBT.setOnClickListener(this);
            setModulesVisibility(moView);
        }catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * Picks the form by the uppercased org code. LCC shows its own module and initialises only its
     * own widgets. Any other code shows the standard module and initialises the standard widgets,
     * leaving the LCC widgets null.
     */
    private void setModulesVisibility(View view) {
        try {
            if (mySession.getOrgCode().toUpperCase().equals("LCC")) { // ------------ LCC ----------------//
                myLCCModulesLL.setVisibility(View.VISIBLE);
                myStdModulesLL.setVisibility(View.GONE);
                intializeViewLCC(view);
            } else { // ---------------- Other than LCC ------------- //
                myLCCModulesLL.setVisibility(View.GONE);
                myStdModulesLL.setVisibility(View.VISIBLE);
                mySNTModulesLL.setVisibility(View.GONE);
                intializeViewSTD(view);
                // For SMT and STM, the SNT module stays hidden when the session's sales flag
                // parses as true and is shown otherwise. Boolean.parseBoolean treats anything but
                // "true" in any case, including null, as false.
                if (mySession.getOrgCode().toUpperCase().equals("SMT")|| mySession.getOrgCode().toUpperCase().equals("STM")) {
                    if (Boolean.parseBoolean(mySession.getIsSalesFlag())) {
                        mySNTModulesLL.setVisibility(View.GONE);
                    } else {
                        mySNTModulesLL.setVisibility(View.VISIBLE);
                    }
                }
            }
        }catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * Finds the battery and pricing widgets, wires their listeners, pre-fills them from the first
     * job and starts the dropdown loading chain. It is called only for DAB and BAT, from
     * intializeViewSTD, before setOnClickListeners, which uses these references.
     */
    private void intializeViewSTD_Amap(View mView)
    {
        try {
            myCallType_sp = (AutoCompleteTextView) mView.findViewById(R.id.Amap_call_type);
            myBattery_sp = (AutoCompleteTextView) mView.findViewById(R.id.Amap_Battery_ID_ET);
            myBatteryPriceET = (EditText) mView.findViewById(R.id.Amap_BatteryPrice_ID_ET);
            myBrandReplaced = (AutoCompleteTextView) mView.findViewById(R.id.Amap_BrandReplaced_ACTV);
            myIsTripChangedCB = (CheckBox) mView.findViewById(R.id.isTripChangedCB);
            amapNoteIdCB = (CheckBox) mView.findViewById(R.id.amapNoteIdCB);
            myScrapCollectedSWT = (Switch) mView.findViewById(R.id.scrapCollectedSWT);
            myWarrentyET = (EditText) mView.findViewById(R.id.Amap_warranty_ID_ET);
            myWarrentyExpDateET = (EditText) mView.findViewById(R.id.Amap_WarrantyEXP_NUM_ID_ET);
            myDiscountAmtET = (EditText) mView.findViewById(R.id.Amap_Discounte_ID_ET);
            myDiscoPerET = (EditText) mView.findViewById(R.id.Amap_DiscountPerct_ID_ET);
            myCarRegNumET = (EditText) mView.findViewById(R.id.Amap_carRegNum_ID_ET);
            myScarpInfoET = (EditText) mView.findViewById(R.id.Amap_scarpColt_ID_ET);
            myBatTrancET = (EditText) mView.findViewById(R.id.Bat_Tranc_ID_ET);
            myCreditCardDetailET = (EditText) mView.findViewById(R.id.pay_cardDetails_ET_ID);
            myVatPerET = (EditText) mView.findViewById(R.id.Amap_Vat_ID_ET);
            myFinalPrizeET = (EditText) mView.findViewById(R.id.Amap_FinalPrice_ID_ET);
            myMailIdED = (EditText) mView.findViewById(R.id.Amap_MAil_ID_ET);
            myPriceET = (EditText) mView.findViewById(R.id.Amap_price_ID_ET);
            myAdditionalChargeED = (EditText) mView.findViewById(R.id.Amap_AddAmt_ID_ET);
            myCreditCardDetail = (EditText) mView.findViewById(R.id.pay_cardDetails_ET_ID);
            myAmap_invoiceRL = (RelativeLayout) mView.findViewById(R.id.Amap_invoiceRL);
            myAmap_invoicePrintRL = (RelativeLayout) mView.findViewById(R.id.Amap_printinvoiceRL);
            myAmap_scarpRL = (RelativeLayout) mView.findViewById(R.id.aMAP_ScarpDetail_ID_RL);
            myAmap_scarpRLNote = (LinearLayout) mView.findViewById(R.id.aPartCode_ID_RLNote);
            myAmap_batteryReplacepRL = (RelativeLayout) mView.findViewById(R.id.amap_BrandReplaced_RL);
            myBatteryCondition = (AutoCompleteTextView) mView.findViewById(R.id.amap_BatteryCondition_ACTV);
            myCreditCardTyp = (AutoCompleteTextView) mView.findViewById(R.id.Amap_creditCard_ACTV);
            creditCard_LL_ID = (LinearLayout) mView.findViewById(R.id.creditCard_LL_ID);
            mytranc_RL_ID = (RelativeLayout) mView.findViewById(R.id.aTranc_ID_RL);
            myPrice_RL_ID = (LinearLayout) mView.findViewById(R.id.price_ID_RL);

            // The fragment handles clicks on the invoice rows and the battery field, touches on
            // the battery and warranty-date fields, and focus loss on the four amount boxes; that
            // focus loss triggers the recalculation in onFocusChange.
            myAmap_invoiceRL.setOnClickListener(this);
            myAmap_invoicePrintRL.setOnClickListener(this);
            myBattery_sp.setOnClickListener(this);
            myBattery_sp.setOnTouchListener(this);
            myWarrentyExpDateET.setOnTouchListener(this);
            myPriceET.setOnFocusChangeListener(this);
            myAdditionalChargeED.setOnFocusChangeListener(this);
            myDiscoPerET.setOnFocusChangeListener(this);
            myDiscountAmtET.setOnFocusChangeListener(this);



            // The note layout follows the switch: it is visible while the switch is off and hidden
            // while it is on. The detail layout is hidden in both states. isScarped reads the
            // switch itself when the form is submitted.
            myScrapCollectedSWT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        myAmap_scarpRL.setVisibility(View.GONE);
                        myScarpValue = true;
                        myAmap_scarpRLNote.setVisibility(View.GONE);
                    }
                    else {
                        myAmap_scarpRL.setVisibility(View.GONE);
                        myScarpValue = true;
                        myAmap_scarpRLNote.setVisibility(View.VISIBLE);
                    }
                }
            });


            // Binds the Amap_CallID list first; once the battery-type names load,
            // setBattTypeAdapter replaces this adapter with them.
            setCallTypeAdapter();
            // Pre-fills the form from the first job. Both the battery price box and the editable
            // price box start from the job's battery price.
            myWarrentyET.setText(  myAccpJbList_Amap.get(0).getMyWarranty());
            myWarrentyExpDateET.setText(  myAccpJbList_Amap.get(0).getMyWarrantyExpiry());
            myBatteryPriceET.setText( myAccpJbList_Amap.get(0).getMyBatteryPrice());
            myPriceET.setText( myAccpJbList_Amap.get(0).getMyBatteryPrice());
            myAdditionalChargeED.setText( myAccpJbList_Amap.get(0).getMyAdditionaCharge());
            myDiscoPerET.setText( myAccpJbList_Amap.get(0).getMyDiscountPerc());
            myDiscountAmtET.setText( myAccpJbList_Amap.get(0).getMyDiscount());
            myVatPerET.setText( myAccpJbList_Amap.get(0).getMyVatPerc());
            myFinalPrizeET.setText( myAccpJbList_Amap.get(0).getMyFinalPrice());
            myBattery_sp.setText(  myAccpJbList_Amap.get(0).getMyCarBattery());
            // The call log number also serves as the invoice number on the printed receipt.
            myInvoiceNo = myAccpJbList_Amap.get(0).getMyCallLog();
            myBatteryStr = myAccpJbList_Amap.get(0).getMyCarBattery();
            // checkAnyType blanks the SOAP placeholder text, so the literal placeholder is not
            // shown as a registration number.
            myCarRegNumET.setText(checkAnyType(myAccpJbList_Amap.get(0).getMyCarRegNum()));
            // A non-numeric battery-type id throws here. The catch below then skips the remaining
            // lines, including the start of the loading chain, so the dropdowns stay empty.
            myCallTypeId = Integer.parseInt(myAccpJbList_Amap.get(0).getMyBattTypeId());

            // Loading chain: GetBattType → setBattTypeAdapter → GetBattModel → GetBrandReplace → GetBattCondtion.
            // Each step starts in the previous step's onPostExecute, so the lists are filled in
            // this order.
            new GetBattType(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // DAB hides the transaction-number row. BAT keeps it, and the number is read from
            // myBatTrancET for the invoice header.
            if (mySession.getOrgCode().equals("DAB")){
                mytranc_RL_ID.setVisibility(View.GONE);
               }
        }catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * Maps the literal "anyType{}" to an empty string and returns any other text unchanged. A null
     * argument makes equals throw; the catch prints it and null is returned.
     */
    public String checkAnyType(String str)
    {
        try{
        if(str.equals("anyType{}"))
        {
            return "";
        }}
        catch (Exception e){e.printStackTrace();}
        return str;
    }

    /**
     * Finds the LCC fields and the four capture buttons; onClick maps each button to capture slot
     * 1 to 4.
     */
    private void intializeViewLCC(View moView) {
        try {
            myNameET = (EditText) moView.findViewById(R.id.com_name_ET_ID);
            myDesignationET = (EditText) moView.findViewById(R.id.com_designation_ET_ID);
            myRemarksET = (EditText) moView.findViewById(R.id.com_remarks_ET_ID);
            myCaptureBT1 = (Button) moView.findViewById(R.id.com_image1_BT_ID);
            myCaptureBT2 = (Button) moView.findViewById(R.id.com_image2_BT_ID);
            myCaptureBT3 = (Button) moView.findViewById(R.id.com_image3_BT_ID);
            myCaptureBT4 = (Button) moView.findViewById(R.id.com_image4_BT_ID);
            setClickListenersLCC();
        }catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * Binds the call-type dropdown to myCallTypeArrLst; setBattTypeAdapter later swaps in the
     * loaded battery-type names.
     */
    private void setCallTypeAdapter()
    {
        try{
            myCallTypeAdapter = new ArrayAdapter<Amap_CallID>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCallTypeArrLst);
            myCallType_sp.setAdapter(myCallTypeAdapter);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * All four capture buttons share onClick, which sets myCaptureStatus to the button's slot
     * before opening the camera.
     */
    private void setClickListenersLCC() {
        try {
            myCaptureBT1.setOnClickListener(this);
            myCaptureBT2.setOnClickListener(this);
            myCaptureBT3.setOnClickListener(this);
            myCaptureBT4.setOnClickListener(this);
        }catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * Finds the standard widgets and fills the category, payment and payment-mode dropdowns from
     * array resources. For DAB and BAT it also adds the battery widgets before setOnClickListeners
     * runs.
     */
    private void intializeViewSTD(View mView) {
        try {
            myPhotoLL = (LinearLayout) mView.findViewById(R.id.com_photo_ID_LL);
            mySignLL = (LinearLayout) mView.findViewById(R.id.com_sign_ID_LL);
            myNoteET = (EditText) mView.findViewById(R.id.com_note_ID_ET);
            mRatingBar = (RatingBar) mView.findViewById(R.id.rating);

            myUpload_IV = (ImageView) mView.findViewById(R.id.com_upphoto_ID_IV);
            myTake_IV = (ImageView) mView.findViewById(R.id.com_takphoto_ID_IV);

            myClearSignTV = (TextView) mView.findViewById(R.id.com_clearsign_ID_TV);

            myNoteTV = (TextView) mView.findViewById(R.id.com_addnote_ID_TV);
            mySignTV = (TextView) mView.findViewById(R.id.com_addsign_ID_TV);

            // Marks the signature label as mandatory with an asterisk, which matches the submit
            // checks that need a saved signature.
            SpannableStringBuilder ssbuilder = myDisp_Cmn.setAsterikSymbol(getActivity().getResources().getString(R.string.com_Cussign));
            mySignTV.setText(ssbuilder);

            myCat_SP = (AutoCompleteTextView) mView.findViewById(R.id.snt_callCat_SP);
            myPay_sp = (AutoCompleteTextView) mView.findViewById(R.id.callPaymnt_SP);
            myPaymode_sp = (AutoCompleteTextView) mView.findViewById(R.id.callPay_SP);
            myActiontaken = (EditText) mView.findViewById(R.id.actiontaken_ID_ET);

            mySparecharge = (EditText) mView.findViewById(R.id.sparecharge_ID_ET);
            myServiceCharge = (EditText) mView.findViewById(R.id.servicecharge_ID_ET);
            mySino = (EditText) mView.findViewById(R.id.sino_ID_ET);
            myEnquirystatus = (EditText) mView.findViewById(R.id.enquiry_ID_ET);
            myChequeDate_et = (EditText) mView.findViewById(R.id.pay_chequedate_ET_ID);
            myChequeAmt_et = (EditText) mView.findViewById(R.id.pay_chequeamount_ET_ID);
            myChequeNo_et = (EditText) mView.findViewById(R.id.pay_chequenumber_ET_ID);

            // Dropdown ids are later derived from positions in these arrays, so reordering an
            // array resource changes the ids sent to the server.
            myCat_SP.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.snt_service_callcategory)));
            myPay_sp.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.snt_service_payment)));
            myPaymode_sp.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.amap_service_payment_mode)));
            myStar1_IV = (ImageView) mView.findViewById(R.id.comstar1_ID_IV);
            myStar2_IV = (ImageView) mView.findViewById(R.id.comstar2_ID_IV);
            myStar3_IV = (ImageView) mView.findViewById(R.id.comstar3_ID_IV);
            myStar4_IV = (ImageView) mView.findViewById(R.id.comstar4_ID_IV);
            myStar5_IV = (ImageView) mView.findViewById(R.id.comstar5_ID_IV);
            myStar1No_IV = (ImageView) mView.findViewById(R.id.comstar1No_ID_IV);
            myStar2No_IV = (ImageView) mView.findViewById(R.id.comstar2No_ID_IV);
            myStar3No_IV = (ImageView) mView.findViewById(R.id.comstar3No_ID_IV);
            myStar4No_IV = (ImageView) mView.findViewById(R.id.comstar4No_ID_IV);
            myStar5No_IV = (ImageView) mView.findViewById(R.id.comstar5No_ID_IV);
            myStar1_IV.setOnClickListener(this);
            myStar2_IV.setOnClickListener(this);
            myStar3_IV.setOnClickListener(this);
            myStar4_IV.setOnClickListener(this);
            myStar5_IV.setOnClickListener(this);

            myStar1No_IV.setOnClickListener(this);
            myStar2No_IV.setOnClickListener(this);
            myStar3No_IV.setOnClickListener(this);
            myStar4No_IV.setOnClickListener(this);
            myStar5No_IV.setOnClickListener(this);

            myUpload_IV.setOnClickListener(this);
            myTake_IV.setOnClickListener(this);
            myClearSignTV.setOnClickListener(this);

            myCat_SP.setOnClickListener(this);
            // For other org codes the battery widgets stay null, so setOnClickListeners stops with
            // a caught exception once it reaches the call-type dropdown. The listeners set before
            // that point still work.
            if (mySession.getOrgCode().equals("DAB")|| mySession.getOrgCode().equals("BAT")) {    //------- For aMAP
                intializeViewSTD_Amap(mView);
            }

            // Replays the last photo state saved in preferences, so the preview survives
            // re-creation of the view. Statuses 0 to 4 are handled; -1, written after each submit,
            // shows nothing.
            int photoUploadStatus = myDisp_Pref.getPhotoUploadStatus();
            String photoURI = myDisp_Pref.getPhotoURI();
            if (photoUploadStatus == 0 || photoUploadStatus == 1 || photoUploadStatus == 2 || photoUploadStatus == 3 || photoUploadStatus == 4) {
                setPhotoUploadStatus(photoURI, photoUploadStatus);
            }
            // The signature pad is created only now, after mySignLL has been found above, and then
            // the listeners are wired.
            AssignLaySign();
            setOnClickListeners();
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Wires dropdown picks to the fields that the pricing, invoice and submit code read. Each
     * AutoCompleteTextView has a low threshold or a touch listener, so onTouch can call
     * showDropDown and list every entry on a tap.
     */
    private void setOnClickListeners()
    {
        try {
            myChequeDate_et.setOnTouchListener(this);
            // The id is the position plus one, so picking the first category sets myCallid to 1.
            myCat_SP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,View arg1, int arg2, long arg3) {
                    myCallCat_txt = parent.getItemAtPosition(arg2).toString();
                    myCallid = (int) parent.getItemIdAtPosition(arg2) + 1;
                }
            });
            myCat_SP.setOnTouchListener(this);
            myCat_SP.setThreshold(0);
            myCat_SP.setOnFocusChangeListener(this);
            // Through myPaymentModeType, payment id 1 shows the payment-mode row and id 2 hides
            // it.
            myPay_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,View arg1, int arg2, long arg3) {
                    myPayment_txt = parent.getItemAtPosition(arg2).toString();
                    myPaymntid = (int) parent.getItemIdAtPosition(arg2) + 1;
                    myPaymentModeType(myPaymntid);
                }
            });
            myPay_sp.setOnTouchListener(this);
            myPay_sp.setThreshold(0);
            myPay_sp.setOnFocusChangeListener(this);
            myPay_sp.setOnFocusChangeListener(this);
            // Through setPaymentTypeDetails, mode id 1 hides the cheque and card sections, and
            // mode id 2 shows the card section and fetches the card types.
            myPaymode_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,View arg1, int arg2, long arg3) {
                    myPaymentmode_txt = parent.getItemAtPosition(arg2).toString();
                    myPaymntModeid = (int) parent.getItemIdAtPosition(arg2) + 1;
                    setPaymentTypeDetails(myPaymntModeid);
                }
            });
            myPaymode_sp.setOnTouchListener(this);
            myPaymode_sp.setThreshold(0);
            myPaymode_sp.setOnFocusChangeListener(this);
            myPaymode_sp.setOnFocusChangeListener(this);

            // Switching call type moves the form between battery pricing and the plain call
            // charge. getBatvalues stashes the battery figures when the form leaves battery
            // replacement, and setBatvalues puts them back on return, so edits survive switching
            // back and forth.
            myCallType_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,View arg1, int arg2, long arg3) {
                    try{
                    myCalTypeStr = parent.getItemAtPosition(arg2).toString();        //----- For aMAP
                    myCallCharges = getCallCharge(myCalTypeStr);
                    if(myCalTypeStr.contains("Battery Replacement"))
                    {
                        //------ For aMAP -------//
                        myAmap_batteryReplacepRL.setVisibility(View.VISIBLE);
                        // Whenever battery replacement is picked, the warranty expiry defaults to
                        // 365 days from today.
                        myWarrentyExpDateET.setText(setWarrentyDate());
                        myPriceET.setText( myAccpJbList_Amap.get(0).getMyBatteryPrice());
                        setBatvalues();
                        myPrice_RL_ID.setVisibility(View.VISIBLE);

                        // AvailableQuantity reflects the last battery looked up by getPrice or
                        // GetBattModel. Below one, submit is disabled and dimmed.
                        if(AvailableQuantity<1)
                        {
                            mySubBT.setEnabled(false);
                            mySubBT.setAlpha(0.3f);
                        }
                        else {
                            mySubBT.setEnabled(true);
                            mySubBT.setAlpha(1.0f);
                        }
                    }
                    else{
                        myAmap_batteryReplacepRL.setVisibility(View.GONE);
                        getBatvalues();
                        // The extras are cleared before the price box takes the call charge, then
                        // calcfinalPrice adds 5 percent VAT. Example: a charge of 150 gives VAT
                        // 8.0 (7.5 rounded up) and a final price of 158.0.
                        myAdditionalChargeED.setText("");
                        myDiscountAmtET.setText("");
                        myPriceET.setText(myCallCharges);
                        // Once the price box has focus, its next loss of focus runs the
                        // Amap_price_ID_ET case of onFocusChange.
                        myPriceET.requestFocus();
                        calcfinalPrice();
                        myPrice_RL_ID.setVisibility(View.GONE);
                        mySubBT.setEnabled(true);
                        mySubBT.setAlpha(1.0f);
                    }
                    // getCallTypeID returns null for an unknown name. parseInt then throws
                    // NumberFormatException, which is caught here and leaves the previous id in
                    // place.
                    myCallTypeId = Integer.parseInt(getCallTypeID(myCalTypeStr));}catch (NumberFormatException e){e.printStackTrace();}
                }
            });
            // With a threshold of 40, typing does not filter the list until 40 characters are
            // entered. The list is opened from onTouch instead, and only once the types have
            // loaded.
            myCallType_sp.setThreshold(40);
            myCallType_sp.setOnTouchListener(this);
            myCallType_sp.setOnFocusChangeListener(this);

            // Picking a battery shows its cost and, through getPrice, updates AvailableQuantity.
            // The price box changes, submit is gated by stock and the total is recalculated only
            // for battery replacement.
            myBattery_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,View arg1, int arg2, long arg3) {
                    try{
                        myBatteryStr = parent.getItemAtPosition(arg2).toString();
                        myBatteryPriceET.setText(getPrice(myBatteryStr));

                        // This check uses exact equality, whereas the other checks use contains. A
                        // call type whose name only contains the phrase therefore takes the else
                        // branch.
                        if(myCalTypeStr.equals("Battery Replacement")) {
                            myPriceET.setText(getPrice(myBatteryStr));

                            if(AvailableQuantity<1)
                            {
                                mySubBT.setEnabled(false);
                                mySubBT.setAlpha(0.3f);
                            }
                            else {
                                mySubBT.setEnabled(true);
                                mySubBT.setAlpha(1.0f);
                            }
                            calcfinalPrice_battery();
                        }else{
                            mySubBT.setEnabled(true);
                            mySubBT.setAlpha(1.0f);
                        }

                    }catch (Exception e){e.printStackTrace();}
                }
            });
            myBattery_sp.setThreshold(0);
            myBattery_sp.setOnTouchListener(this);

            // getCardID also sets myCardDiscountPerc, so it must run before the discount is
            // parsed. The discount starts from priceStor, not from the shown total, so picking
            // several cards in turn does not compound.
            myCreditCardTyp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,View arg1, int arg2, long arg3) {
                    try{
                        String myCardTypeStr = parent.getItemAtPosition(arg2).toString();
                        mycarTypeId = Integer.parseInt(getCardID(myCardTypeStr));
                        // The card discount is applied to the pre-card amount kept in priceStor,
                        // which is also restored when switching back to cash.
                        if(priceStor != null && !priceStor.isEmpty()) {
                            double a1 = Double.parseDouble(priceStor);
                            double b1 = Double.parseDouble(myCardDiscountPerc);
                            // For example, a pre-card price of 200 with a 2% card discount gives 4.0
                            // off, so 196.0 is shown.
                            double disdAmt = valueofPercent(a1, b1);
                            double finalAmt = subtract1(a1, disdAmt);
                            myFinalPrizeET.setText(String.valueOf(finalAmt));
                        }
                    }catch (NumberFormatException e){e.printStackTrace();}
                }
            });
            myCreditCardTyp.setThreshold(0);
            myCreditCardTyp.setOnTouchListener(this);

            // The brand name is mapped to its id through myBrandItemArrLst. An unknown name leaves
            // myBrandReplaceId null.
            myBrandReplaced.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,View arg1, int arg2, long arg3) {
                    try{
                        BrandRepcStr = parent.getItemAtPosition(arg2).toString();
                        myBrandReplaceId = getBrandReplaceID(BrandRepcStr);
                    }catch (Exception e){e.printStackTrace();}
                }
            });
            myBrandReplaced.setThreshold(0);
            myBrandReplaced.setOnTouchListener(this);

            // The condition name is mapped to its id. An unknown name makes parseInt(null) throw;
            // that is caught and the previous id is kept.
            myBatteryCondition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,View arg1, int arg2, long arg3) {
                    try{
                        myBtrConTxtStr = parent.getItemAtPosition(arg2).toString();
                        myBatteryCndId = Integer.parseInt(getBatterCnt(myBtrConTxtStr));
                    }catch (NumberFormatException e){e.printStackTrace();}
                }
            });
            myBatteryCondition.setThreshold(0);
            myBatteryCondition.setOnTouchListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stash for the battery-replacement figures while another call type is shown. getBatvalues
     * fills it and setBatvalues puts it back.
     */
    String myBatPrice = "",myAddBatPrice = "",myDiscPric = "",myDisAmt = "",myVatAmt = "",myFinalAmt = "",myBatName = "";

    /**
     * Snapshots the price boxes and battery name only once. After the first call, myBatPrice holds
     * a string read from the box. The == test compares references, so that string no longer
     * matches the initial "" literal, and later calls keep the first snapshot.
     */
    private void getBatvalues()
    {
        try{
            if(myBatPrice=="") {

                myBatPrice = myPriceET.getText().toString();
                myAddBatPrice = myAdditionalChargeED.getText().toString();
                myDiscPric = myDiscoPerET.getText().toString();
                myDisAmt = myDiscountAmtET.getText().toString();
                myVatAmt = myVatPerET.getText().toString();
                myFinalAmt = myFinalPrizeET.getText().toString();
                myBatName = myBatteryStr;
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Restores the snapshot, if one was taken, into both price boxes, the extras, VAT, final price
     * and battery name. Nothing happens while myBatPrice still holds its initial literal.
     */
    private void setBatvalues()
    {
        try{
            if(myBatPrice!="") {
                myPriceET.setText(myBatPrice);
                myBatteryPriceET.setText(myBatPrice);
                myAdditionalChargeED.setText(myAddBatPrice);
                myDiscoPerET.setText(myDiscPric);
                myDiscountAmtET.setText(myDisAmt);
                myFinalPrizeET.setText(myFinalAmt);
                myVatPerET.setText(myVatAmt);
                myBattery_sp.setText(myBatName);
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Non-battery total. VAT is 5 percent of the price box, rounded half away from zero to a whole
     * number, and the final price is price plus VAT with no further rounding. mySubTotal takes the
     * raw call charge. An empty or non-numeric price throws and leaves every box unchanged.
     */
    private void calcfinalPrice()
    {
        try{
            double c = Double.parseDouble(myPriceET.getText().toString());
            double b = 5.0;
            double vatAmt = valueofPercent(c,b);
            double finalAmt = addition1(Double.parseDouble(myPriceET.getText().toString()), Double.parseDouble(String.valueOf(vatAmt)));
            mySubTotal = myCallCharges;
            myVatPerET.setText(String.valueOf(vatAmt));                //For total Vat
            myFinalPrizeET.setText(String.valueOf(finalAmt));           //For Total Price
            // priceStor keeps this pre-card total as the base for any card discount.
            priceStor = String.valueOf(finalAmt);
        }catch (NumberFormatException e){e.printStackTrace();}
    }

    /**
     * Battery total: the subtotal is price plus additional charge minus discount, with empty boxes
     * counted as 0. Example: price 420, additional 30 and discount 25 give a subtotal of 425.0,
     * VAT 21.0 (21.25 rounded) and a final price of 446.0 from roundOfAddition.
     */
    private void calcfinalPrice_battery()
    {
        try{
            String del = myAdditionalChargeED.getText().toString().isEmpty() ? "0" : myAdditionalChargeED.getText().toString();
            String disc = myDiscountAmtET.getText().toString().isEmpty() ? "0" : myDiscountAmtET.getText().toString();
            double subT = subtract1(addition1(Double.parseDouble(myPriceET.getText().toString()),Double.parseDouble(del)),Double.parseDouble(disc));
            mySubTotal = String.valueOf(subT);
            double b = 5.0;
            double vatAmt = valueofPercent(subT,b);
            double finalAmt = roundOfAddition(subT, Double.parseDouble(String.valueOf(vatAmt)));
            myVatPerET.setText(String.valueOf(vatAmt));                //For total Vat
            myFinalPrizeET.setText(String.valueOf(finalAmt));           //For Total Price
            priceStor = String.valueOf(finalAmt);
        }catch (NumberFormatException e){e.printStackTrace();}
    }

    /**
     * Returns today plus 365 days as dd-MM-yyyy; the warranty date picker in onTouch starts from
     * today plus 364 instead. It returns null only if building the date fails.
     */
    private String setWarrentyDate()
    {
        try{
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, 365);
            return  df.format(c.getTime());
        }catch (Exception e){e.printStackTrace();}
        return null;
    }

    /**
     * Searches the loaded battery types by name, one by one. On duplicate names the first match
     * wins; null means no match or a list that has not loaded.
     */
    private String getCallTypeID(String str)
    {
        try{
        for( BattType item : myBattTypItemArrLst ) {
            if( item.getName().equals( str ) ) {
                return item.getId();
            }
        }}catch (Exception e){e.printStackTrace();}
        return null;
    }

    /**
     * Reverse lookup from id to name; setBattTypeAdapter uses it to show the job's stored call
     * type.
     */
    private String getCallTypeTxt(String id)
    {
        try{
        for( BattType item : myBattTypItemArrLst ) {
            if( item.getId().equals( id ) ) {
                return item.getName();
            }
        }}catch (Exception e){e.printStackTrace();}
        return null;
    }

    /**
     * Returns the Charges text of the named type, or null when no type has that name.
     */
    private String getCallCharge(String str)
    {
        try{
            for( BattType item : myBattTypItemArrLst ) {
                if( item.getName().equals( str ) ) {
                    return item.getCharge();
                }
            }}catch (Exception e){e.printStackTrace();}
        return null;
    }

    /**
     * Returns the id of the named brand, or null; the caller stores that null in myBrandReplaceId.
     */
    private String getBrandReplaceID(String str)
    {
        try{
        for( BrandReplaceItem item : myBrandItemArrLst ) {
            if( item.getName().equals( str ) ) {
                return item.getId();
            }
        }
        }catch (Exception e){e.printStackTrace();}
        return null;
    }

    /**
     * Stock count of the last looked-up battery. It is 0 until GetBattModel or getPrice sets it,
     * and battery-replacement submits need it above 0.
     */
    int AvailableQuantity = 0;
    /**
     * Returns the cost of the named battery and stores its stock in AvailableQuantity as a side
     * effect. A non-numeric quantity throws before the return, so null comes back and
     * AvailableQuantity keeps its old value.
     */
    private String getPrice(String str)
    {
        try{
        for( BatteryNameItem item : myBattModelItemArrLst ) {
            if( item.getName().equals( str ) ) {
                AvailableQuantity = Integer.parseInt(item.getAvailableQuantity());
                GartalorLog.logSrfDebug("!~!~!!~!~! _@_@_@_@_@_@"+AvailableQuantity);
                return item.getCost();
            }
        }
        }catch (NumberFormatException e){e.printStackTrace();}
        return null;
    }

    /**
     * Returns the stock text of the named battery, or "0" when no battery matches, so an unknown
     * battery counts as out of stock.
     */
    private String getAvailableQuantity(String str)
    {
        try{
            for( BatteryNameItem item : myBattModelItemArrLst ) {
                if( item.getName().equals( str ) ) {
                    GartalorLog.logSrfDebug("!~!~!~!~!~! _@_@_@_@_@_@"+item.getAvailableQuantity());
                    return item.getAvailableQuantity();
                }
            }
        }catch (Exception e){e.printStackTrace();}
        return "0";
    }

    /**
     * Returns the card-type id and, as a side effect, stores that card's discount percent in
     * myCardDiscountPerc. On no match it returns null and myCardDiscountPerc keeps its previous
     * value.
     */
    private String getCardID(String str)
    {
        try{
            for( CardTypeItem item : myCardTypItemArrLst ) {
                if( item.getName().equals( str ) ) {
                    myCardDiscountPerc = item.getDiscount();
                    return item.getId();
                }
            }
        }catch (Exception e){e.printStackTrace();}
        return null;
    }

    /**
     * Returns the battery-condition id for a name, or null when none matches.
     */
    private String getBatterCnt(String str)
    {
        try{
            for( BatteryConditionItem item : myBattConItemArrLst ) {
                if( item.getName().equals( str ) ) {
                    return item.getId();
                }
            }
        }catch (Exception e){e.printStackTrace();}
        return null;
    }

    /**
     * Payment id 1 shows the payment-mode row and id 2 hides it; any other id leaves the row as it
     * is.
     */
    private void myPaymentModeType(int aMyPaymodId)
    {
            switch (aMyPaymodId) {
                case 1:
                    try {
                        myPaymentModeSNT.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try{
                        myPaymentModeSNT.setVisibility(View.GONE);
                    } catch (Exception e){e.printStackTrace();}
                    break;
            }
    }

    /**
     * Mode 1 hides the cheque and card sections and, when leaving card mode, puts priceStor back
     * as the final price. Mode 2 shows the card section, stores the shown final price in priceStor
     * on entering card mode, and reloads the card types.
     */
    private void setPaymentTypeDetails(int paymId) {
        switch (paymId) {
            case 1:
                try{
                    myChequeLL.setVisibility(View.GONE);
                    creditCard_LL_ID.setVisibility(View.GONE);
                    if(isCreditCard) {
                        isCreditCard = false;
                        myFinalPrizeET.setText(priceStor);
                    }
                }catch (Exception e){e.printStackTrace();}
                break;
            case 2:
                try{
                    myChequeLL.setVisibility(View.GONE);
                    creditCard_LL_ID.setVisibility(View.VISIBLE);
                    // Only the first switch into card mode captures the price, so a discounted
                    // total shown after a card pick is not taken as the new base. Example: a final
                    // price of 210 is stored, a 2 percent card then shows 206.0, and returning to
                    // mode 1 shows 210 again.
                    if(!isCreditCard) {
                        priceStor = myFinalPrizeET.getText().toString();
                    }
                    isCreditCard = true;
                    // The card types are fetched again on each switch into mode 2.
                    new GetCardDetail(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } catch (Exception e){e.printStackTrace();}
                break;
            default:
                break;
        }
    }

    /**
     * Single click handler for every wired view; it switches on the view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the invoice preview with three comma-joined strings: the header, body and
            // price parts. Their fields are positional, so their order must stay in step with
            // JobActivities_Amp, which builds the same strings for submission.
            case R.id.Amap_invoiceRL:
                try {
                    ((DispatchMain) getActivity()).setHeader_ChildFrag(0);
                    ((DispatchMain) getActivity()).setHeaderTitle("INVOICE");

                    Fragment myFragment = new MyInvoiceFragment();
                    Bundle bundle = new Bundle();

                    myTrancNum   = myBatTrancET.getText().toString();

                    String tmpReg = myCarRegNumET.getText().toString();
                    String myCallCharge1 = myCalTypeStr,myCallChargeStr = myCallCharges,myDisPari = "-",myDisPer = "-";

                    // For battery replacement, the invoice line shows the battery name and battery
                    // price, with the discount and warranty fields. For other types it shows the
                    // call type and its charge, with "-" for the discount fields and empty
                    // warranty fields.
                    if(myCalTypeStr.contains("Battery Replacement"))
                    {
                        myCallCharge1 = myBatteryStr;
                        myCallChargeStr =   myBatteryPriceET.getText().toString();
                        myDisPari = myDiscountAmtET.getText().toString();
                        myDisPer   = myDiscoPerET.getText().toString();
                        // JobActivities_Amp reads these shared warranty fields again when it
                        // builds its own copy of the strings.
                        myWarrentyDateStr = myWarrentyExpDateET.getText().toString();
                        myWarrentyStr = myWarrentyET.getText().toString();
                    }
                    else
                    {
                        myWarrentyStr = "";
                        myWarrentyDateStr = "";
                    }

                    bundle.putString("Header", hdrContent(myAccpJbList_Amap.get(0).getConName(), myAccpJbList_Amap.get(0).getAddress1(), myAccpJbList_Amap.get(0).getMyCallLog(), myTrancNum));
                    bundle.putString("bodyContent", myCallCharge1 + "," + myCallChargeStr + "," + mySession.getOrgID() + "," + myAccpJbList_Amap.get(0).getMyCarMake() + "," + myAccpJbList_Amap.get(0).getMyCarModel() + "," + tmpReg + "," + myAccpJbList_Amap.get(0).getMyCarMake() + "," + myWarrentyStr + "," + myWarrentyDateStr + "," + mySubTotal + "," + mySession.getDisplayName() + "," + myPaymentmode_txt+ "," + myNoteET.getText().toString()+ "," + myAdditionalChargeED.getText().toString());
                    // Price part: the fixed VAT rate 5, the VAT amount, the discount percent, the
                    // discount amount and the final price.
                    bundle.putString("PriceContent", "5" + "," + myVatPerET.getText().toString() + "," + myDisPer+ "," + myDisPari + "," + myFinalPrizeET.getText().toString());

                    myFragment.setArguments(bundle);
                    FragmentManager fragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The preview is added on top of this screen rather than replacing it, and the
                    // back-stack entry returns here with the form intact.
                    fragmentTransaction.add(R.id.container_body, myFragment);
                    fragmentTransaction.addToBackStack("invoice");
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Starts printing. A device without Bluetooth just returns. A disabled adapter asks
            // the user to enable it, and the flow continues in onActivityResult under
            // REQUEST_ENABLE_BT. Otherwise the device list opens and its result arrives under
            // REQUEST_CONNECT_DEVICE.
            case R.id.Amap_printinvoiceRL:
                try {
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (mBluetoothAdapter == null) {
                        return;
                    }

                    if (!mBluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);


                    } else {
                        ListPairedDevices();
                        Intent connectIntent = new Intent(getContext(),DeviceListActivity.class);
                        startActivityForResult(connectIntent, REQUEST_CONNECT_DEVICE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Opens a date picker set to today, with no tag; onDateSet sends the dates of untagged
            // dialogs to the warranty box.
            case R.id.actiontaken_ID_ET:
                try {
                    Calendar now = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(CompletedJobFragment_AMap.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show(getActivity().getFragmentManager(), "Date Picker");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.comSubmitID_BTn1:
                // LCC heads the else-if chain, so an LCC org runs only submitCompletedLCC.
                try {
                    if(mySession.getOrgCode().toUpperCase().equals("LCC"))
                    {
                        submitCompletedLCC();                   // ---------------------------- For LCC -------------------------//
                    }
                    else if(mySession.getOrgCode().toUpperCase().equals("STM")||mySession.getOrgCode().toUpperCase().equals("SMT"))
                    {
                        submitCompletedSTM();                   // ---------------------------- For STM -------------------------//
                    }
                    else if(mySession.getOrgCode().equals("DAB"))
                    {
                        // DAB and BAT are matched as stored, case-sensitively, unlike the
                        // uppercased LCC and STM/SMT checks. DAB goes to submitCompletedAmap, and
                        // BAT to the version that also checks the email address.
                        submitCompletedAmap();                   // ---------------------------- For amap -------------------------//
                    }
                    else if(mySession.getOrgCode().equals("BAT"))
                    {
                        submitCompletedBAT();                   // ---------------------------- For BAT -------------------------//
                    }
                    else
                    {
                        submitCompletedSTD();                   // ---------------------------- For STD -------------------------//
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_takphoto_ID_IV:
                try {
                    // Slot 0 is the standard photo shown in the photo area; slots 1 to 4 below are
                    // the LCC images.
                    myCaptureStatus = 0;
                    TakePhotoCamera(myCaptureStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_upphoto_ID_IV:
                try {
                    UploadPhotoGallery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_clearsign_ID_TV:
                clearSignature();
                break;
            case R.id.com_image1_BT_ID:
                try {
                    myCaptureStatus = 1;
                    TakePhotoCamera(myCaptureStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_image2_BT_ID:
                try {
                    myCaptureStatus = 2;
                    try {
                        TakePhotoCamera(myCaptureStatus);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_image3_BT_ID:
                try {
                    myCaptureStatus = 3;
                    TakePhotoCamera(myCaptureStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_image4_BT_ID:
                try {
                    myCaptureStatus = 4;
                    TakePhotoCamera(myCaptureStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }  //Onclick Complete


    /**
     * Set from the job's call log when the battery form is filled, and printed on the receipt.
     */
    String myInvoiceNo ="";
    /**
     * Warranty texts shared by the invoice click and JobActivities_Amp; both clear them for
     * non-battery call types.
     */
    String myWarrentyStr = "", myWarrentyDateStr = "";
    //----- For Amap Invoice
    public String hdrContent(String tmpName, String tmpAdd, String tmpNo, String myTransactionStr) {
        // Builds the header part: customer name, the address split on commas into slots padded
        // with blank fields, then the call log number, today's date as dd-MM-yyyy and the
        // transaction number. Example: the address "A,B,C" has three parts, so two blank fields
        // follow C. With more than four parts, the first five are used. Any exception returns the
        // header as it stood, empty if nothing was assigned.
        String myAddStr = "";
        String Header = "";
        try {
            myAddStr = tmpAdd;
            String[] parts = myAddStr.split("[,]");

            if (parts.length == 1) {
                Header = tmpName + "," + parts[0] + ", , , , ," + tmpNo + "," + new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()) + "," + myTransactionStr;
            } else if (parts.length == 2) {
                Header = tmpName + "," + parts[0] + "," + parts[1] + ", , , ," + tmpNo + "," + new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()) + "," + myTransactionStr;
            } else if (parts.length == 3) {
                Header = tmpName + "," + parts[0] + "," + parts[1] + "," + parts[2] + ", , ," + tmpNo + "," + new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()) + "," + myTransactionStr;
            } else if (parts.length == 4) {
                Header = tmpName + "," + parts[0] + "," + parts[1] + "," + parts[2] + "," + parts[3] + ", ," + tmpNo + "," + new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()) + "," + myTransactionStr;
            } else if (parts.length < 4) {
                Header = tmpName + "," + parts[0] + "," + parts[1] + "," + parts[2] + "," + parts[3] + ","+ parts[4]+ ", ," + tmpNo + "," + new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()) + "," + myTransactionStr;
            } else if (parts.length > 4) {
                Header = tmpName + "," + parts[0] + "," + parts[1] + "," + parts[2] + "," + parts[3] + ","+ parts[4]+ ", ," + tmpNo + "," + new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()) + "," + myTransactionStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Header;
    }

    /**
     * STM/SMT submit. It saves the signature first, then, for non-sales sessions, sends the SNT
     * fields through saveMessageParamSTm on the calling thread before starting the completion
     * task. The task runs only when the note is not empty and the signature was saved; the photo
     * status is reset to -1 either way.
     */
    private void submitCompletedSTM() {
        try {
            AcceptJobItem mTLItem = myAccpJbList.get(0);
            File mPath = myDisp_Cmn.prepareDir_Path(myPath);
            String myNoteTxt = myNoteET.getText().toString();
            aLikeCount = (int) mRatingBar.getRating();
            String myRatingStr = String.valueOf(aLikeCount);
            mySig_Pic = mySignature.save(mySignLL, mPath);
            if(!Boolean.parseBoolean(mySession.getIsSalesFlag())){
                try {
                    String myjsno = mTLItem.getMyJsno();
                    GartalorLog.logDispatch("Service New"+mTLItem.getMyJsno());
                    String mySino_txt = mySino.getText().toString().trim();
                    String myAction_txt = myActiontaken.getText().toString().trim();
                    String my_Spare_txt = mySparecharge.getText().toString().trim();
                    String myService_txt = myServiceCharge.getText().toString().trim();
                    // Payment mode and payment are sent as their 1-based ids, not as their texts.
                    String myPaymentmode_txt1 = String.valueOf(myPaymntModeid);
                    String myPayment_txt1 = String.valueOf(myPaymntid);
                    String myEnquiry_txt = myEnquirystatus.getText().toString().trim();
                    String myChequeNo_et1 = myChequeNo_et.getText().toString().trim();
                    String myChequeDate_et1 = myChequeDate_et.getText().toString().trim();
                    String myChequeAmt_et1 = myChequeAmt_et.getText().toString();
                    String myCallid1 = String.valueOf(myCallid);

                    myWebService.saveMessageParamSTm(myjsno,mySino_txt, myAction_txt,my_Spare_txt, myService_txt,myPaymentmode_txt1,myPayment_txt1,myEnquiry_txt,myChequeNo_et1,myChequeDate_et1,myChequeAmt_et1,myCallid1);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
                if (!myNoteTxt.equals("") && mySig_Pic != null) {
                    // Both branches start the same task; the check picks executeOnExecutor where
                    // it is available.
                    if (android.os.Build.VERSION.SDK_INT >= 11)
                        new JobActivities(getActivity(), myPhoto_pic, mySig_Pic, myNoteTxt, mTLItem.getJobId(), "6", myRatingStr, "Complete", mTLItem,"true","","").executeOnExecutor
                                (AsyncTask.THREAD_POOL_EXECUTOR);
                    else {
                        new JobActivities(getActivity(), myPhoto_pic, mySig_Pic, myNoteTxt, mTLItem.getJobId(), "6", myRatingStr, "Complete", mTLItem,"true","","").execute();
                    }
                } else
                {
                    myDisp_Cmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                }
                // Resetting the status to -1 stops the next view creation from replaying this
                // photo.
                myDisp_Pref.setPhotoUploadStatus(-1);
        }catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * Standard submit: the note and a saved signature are required, while the photo and rating are
     * optional.
     */
    private void submitCompletedSTD() {
        try {
            AcceptJobItem mTLItem = myAccpJbList.get(0);
            File mPath = myDisp_Cmn.prepareDir_Path(myPath);
            String myNoteTxt = myNoteET.getText().toString();
            aLikeCount = (int) mRatingBar.getRating();
            String myRatingStr = String.valueOf(aLikeCount);
            mySig_Pic = mySignature.save(mySignLL, mPath);

            if (!myNoteTxt.equals("") && mySig_Pic != null) {
                new JobActivities(getActivity(), myPhoto_pic, mySig_Pic, myNoteTxt, mTLItem.getJobId(), "6", myRatingStr, "Complete", mTLItem,"true","","").executeOnExecutor
                        (AsyncTask.THREAD_POOL_EXECUTOR);
            } else
                myDisp_Cmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
            myDisp_Pref.setPhotoUploadStatus(-1);
        }catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * DAB submit: only the signature is required, not the note. Battery replacement also needs
     * AvailableQuantity above 0, taken from the last battery lookup.
     */
    private void submitCompletedAmap() {
        try {
            AcceptJobItem_AMap mTLItem = myAccpJbList_Amap.get(0);
            File mPath = myDisp_Cmn.prepareDir_Path(myPath);
            String myNoteTxt = myNoteET.getText().toString();
            aLikeCount = (int) mRatingBar.getRating();
            String myRatingStr = String.valueOf(aLikeCount);
            mySig_Pic = mySignature.save(mySignLL, mPath);
            //---------- For amap
            if (mySig_Pic != null) {
                if(myCalTypeStr.contains("Battery Replacement"))
                {
                    if(AvailableQuantity>0) {
                        new JobActivities_Amp(getActivity(), myPhoto_pic, mySig_Pic, myNoteTxt, mTLItem.getJobId(), "6", myRatingStr, "Complete", mTLItem, "true", "", "").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }else
                    {
                        myDisp_Cmn.SnackbarAlert(myParentCL, "Selected battery is not available");
                    }
                }else {
                    new JobActivities_Amp(getActivity(), myPhoto_pic, mySig_Pic, myNoteTxt, mTLItem.getJobId(), "6", myRatingStr, "Complete", mTLItem, "true", "", "").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else
               myDisp_Cmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
            myDisp_Pref.setPhotoUploadStatus(-1);
        }catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * BAT submit: the same checks as DAB, plus a valid address in the mail box, which
     * emailValidator checks for every call type.
     */
    private void submitCompletedBAT() {
        try {
            AcceptJobItem_AMap mTLItem = myAccpJbList_Amap.get(0);
            File mPath = myDisp_Cmn.prepareDir_Path(myPath);
            String myNoteTxt = myNoteET.getText().toString();
            aLikeCount = (int) mRatingBar.getRating();
            String myRatingStr = String.valueOf(aLikeCount);
            mySig_Pic = mySignature.save(mySignLL, mPath);
            //---------- For amap
            if (mySig_Pic != null) {
                if(myCalTypeStr.contains("Battery Replacement"))
                {
                    if(AvailableQuantity>0) {
                        if (emailValidator(myMailIdED.getText().toString())) {
                            new JobActivities_Amp(getActivity(), myPhoto_pic, mySig_Pic, myNoteTxt, mTLItem.getJobId(), "6", myRatingStr, "Complete", mTLItem, "true", "", "").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            myDisp_Cmn.SnackbarAlert(myParentCL, "Please give valid Email address");
                        }
                    }else
                    {
                        myDisp_Cmn.SnackbarAlert(myParentCL, "Selected battery is not available");
                    }
                }else {
                    if(emailValidator(myMailIdED.getText().toString())) {
                        new JobActivities_Amp(getActivity(), myPhoto_pic, mySig_Pic, myNoteTxt, mTLItem.getJobId(), "6", myRatingStr, "Complete", mTLItem, "true", "", "").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }else
                    {
                        myDisp_Cmn.SnackbarAlert(myParentCL, "Please give valid Email address");
                    }
                }
            } else
                myDisp_Cmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
            myDisp_Pref.setPhotoUploadStatus(-1);
        }catch (Exception e)
        {e.printStackTrace();}
    }
    public boolean emailValidator(final String email) {

        // Compiles the given regular expression into a pattern.
        Pattern pattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        Matcher matcher = pattern.matcher(email);
        // Match the given input against this pattern
        // Returns true if entire region matches with pattern
        return matcher.matches();
    }

    /**
     * Asks for confirmation, then follows the same Bluetooth path as the print row in onClick; NO
     * only closes the dialog.
     */
    private void showExitDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("Are you sure,want to print the invoice over bluetooth printer?").setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (mBluetoothAdapter == null) {
                        // Device does not support Bluetooth
                    } else {
                        if (!mBluetoothAdapter.isEnabled()) {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);


                        } else {
                            ListPairedDevices();
                            Intent connectIntent = new Intent(getContext(),DeviceListActivity.class);
                            startActivityForResult(connectIntent, REQUEST_CONNECT_DEVICE);

                        }
                    }
                }

            }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Logs the name and address of each bonded device and returns nothing. It needs
     * mBluetoothAdapter to be set first, which the print flow does before calling it.
     */
    private void ListPairedDevices() {
        try {


            Set<BluetoothDevice> mPairedDevices = mBluetoothAdapter.getBondedDevices();

            if (mPairedDevices.size() > 0) {
                for (BluetoothDevice mDevice : mPairedDevices) {

                    Log.v(TAG, "PairedDevices: " + mDevice.getName() + "  " + mDevice.getAddress());

                }
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Closes a socket and logs an IOException instead of throwing it, so callers in finally blocks
     * and error paths carry on.
     */
    private void closeSocket(BluetoothSocket nOpenSocket) {
        try {
            nOpenSocket.close();
            Log.d(TAG, "SocketClosed");
        } catch (IOException ex) {
            Log.d(TAG, "CouldNotCloseSocket");
        }
    }


    /**
     * Bluetooth request codes; they differ from PICK_IMAGE and from the camera codes 0 to 4, which
     * onActivityResult checks earlier.
     */
    private static final int REQUEST_CONNECT_DEVICE = 20;
    private static final int REQUEST_ENABLE_BT = 21;
    /**
     * The adapter, chosen device and open socket are shared between the connect thread, mHandler
     * and the print thread.
     */
    BluetoothAdapter mBluetoothAdapter;
    BluetoothDevice mBluetoothDevice;
    private BluetoothSocket mBluetoothSocket;
    private ProgressDialog mBluetoothConnectProgressDialog;

    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord when connecting to the
     * chosen printer.
     */
    private UUID applicationUUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");

    protected static final String TAG = "TAG";


    /**
     * Routes results by request code in this order: gallery pick, camera capture for the current
     * slot, printer selection, Bluetooth enable. Photo outcomes are saved as a status in
     * preferences: 1 for gallery, 2 for camera, 0 for a failure with no earlier photo, and 3 or 4
     * for a failure that keeps an earlier one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            GartalorLog.logDispatch("OnActivityResult1");

            if (requestCode == PICK_IMAGE) {
                GartalorLog.logDispatch("OnActivityResult2");
                if (resultCode == getActivity().RESULT_OK) {
                    GartalorLog.logDispatch("OnActivityResult3");

                    // Resolves the picked image to a file path through the MediaStore DATA column,
                    // decodes it with decodeFile, re-encodes it as PNG, and stores the Base64 text
                    // in preferences with status 1.
                    Uri selectedImage = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePath[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    Bitmap bitmap = myDisp_Cmn.decodeFile(picturePath);
                    String filePth = picturePath;
                    GartalorLog.logDispatch("File Path --------------" + filePth);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    myPhoto_pic = Base64.encodeToString(byteArray, 0);
                    GartalorLog.logDispatch(myPhoto_pic);
                    myDisp_Pref.setPhotoURI(myPhoto_pic);
                    myDisp_Pref.setPhotoUploadStatus(1);
                    setPhotoUploadStatus(myPhoto_pic, 1);

                } else if (resultCode == getActivity().RESULT_CANCELED) {
                    GartalorLog.logDispatch("OnActivityResult4");
                    // Cancelling keeps any earlier photo: the status becomes 3 if one is stored
                    // and 0 otherwise.
                    if (myDisp_Pref.getPhotoURI().equals(""))
                        myDisp_Pref.setPhotoUploadStatus(0);
                    else
                        myDisp_Pref.setPhotoUploadStatus(3);
                }
            } else if (requestCode == myCaptureStatus) {
                // Camera result for the code held in myCaptureStatus; this needs the field
                // unchanged since TakePhotoCamera launched the intent.
                GartalorLog.logDispatch("OnActivityResult5");
                if (resultCode == getActivity().RESULT_OK) {
                    GartalorLog.logDispatch("OnActivityResult6");
                    File mPath = Environment.getExternalStorageDirectory();
                    File mFile1 = new File(mPath.getAbsolutePath() + "/Acme_Tracker/");
                    if (!mFile1.exists()) {
                        mFile1.mkdir();
                    }
                    // The camera writes to the fixed file Photo_.png set up in TakePhotoCamera, so
                    // each capture overwrites the last one; a missing file is treated as a failed
                    // capture.
                    File imagePath = new File(mFile1 + "/Photo_" + ".png");
                    if (!imagePath.exists()) {
                        if (myDisp_Pref.getPhotoURI().equals(""))
                            myDisp_Pref.setPhotoUploadStatus(0);
                        else
                            myDisp_Pref.setPhotoUploadStatus(4);
                    } else {

                        Bitmap bitmap_new = DISP_Common.decodeBitMapFile(imagePath.getAbsolutePath(), 20, 20);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(360);
                        Bitmap.createBitmap(bitmap_new, 0, 0, bitmap_new.getWidth(), bitmap_new.getHeight(), matrix, true);
                        // The photo is scaled to exactly 200 by 200 pixels, ignoring its aspect
                        // ratio, and encoded as PNG before Base64.
                        Bitmap resizedPhoto = Bitmap.createScaledBitmap(bitmap_new, 200, 200, true);

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        resizedPhoto.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] mphoto_ = baos.toByteArray();

                        switch (myCaptureStatus) {
                            case 0: //// --- For STD --///

                                     // Only OutOfMemoryError is caught here; it falls back to
                                     // status 0 or 4, as a cancelled capture does.
                                     try {
                                         myPhoto_pic = Base64.encodeToString(mphoto_, 0);
                                     GartalorLog.logDispatch(myPhoto_pic);
                                     myDisp_Pref.setPhotoURI(myPhoto_pic);
                                     myDisp_Pref.setPhotoUploadStatus(2);
                                     setPhotoUploadStatus(myPhoto_pic, 2);
                                }
                                catch (OutOfMemoryError t)
                                   {
                                        t.printStackTrace();
                                        if (myDisp_Pref.getPhotoURI().equals(""))
                                            myDisp_Pref.setPhotoUploadStatus(0);
                                           else
                                            myDisp_Pref.setPhotoUploadStatus(4);
                                   }
                                break;
                            case 1: //// --- For LCC --///
                                try {
                                    // The LCC slots keep the Base64 text in myCapture1Str to
                                    // myCapture4Str, which JobActivities reads at submit, and a
                                    // tick mark is appended to the button label.
                                    myCapture1Str = Base64.encodeToString(mphoto_, 0);
                                    myCaptureBT1.setText(getString(R.string.mc_uploadimage1) + " \u2713");
                                } catch (Exception t) {
                                    t.printStackTrace();
                                }
                                break;
                            case 2:

                                try {
                                    myCapture2Str = Base64.encodeToString(mphoto_, 0);
                                    myCaptureBT2.setText(getString(R.string.mc_uploadimage2) + " \u2713");
                                } catch (Exception t) {
                                    t.printStackTrace();
                                }
                                break;
                            case 3:
                                try {
                                    myCapture3Str = Base64.encodeToString(mphoto_, 0);
                                    myCaptureBT3.setText(getString(R.string.mc_uploadimage3) + " \u2713");
                                } catch (Exception t) {
                                    t.printStackTrace();
                                }
                                break;
                            case 4:
                                try {
                                    myCapture4Str = Base64.encodeToString(mphoto_, 0);
                                    myCaptureBT4.setText(getString(R.string.mc_uploadimage3) + " \u2713");
                                } catch (Exception t) {
                                    t.printStackTrace();
                                }
                                break;
                        }
                    }
                } else if (resultCode == getActivity().RESULT_CANCELED) {
                    if (myDisp_Pref.getPhotoURI().equals(""))
                        myDisp_Pref.setPhotoUploadStatus(0);
                    else
                        myDisp_Pref.setPhotoUploadStatus(4);
                }
            }else if (requestCode == REQUEST_CONNECT_DEVICE) {
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    try {

                        // DeviceListActivity returns the chosen address under the "DeviceAddress"
                        // extra.
                        String address = data.getExtras()
                                .getString("DeviceAddress");
                        Log.v(TAG, "Coming incoming address " + address);
                        mBluetoothDevice = mBluetoothAdapter
                                .getRemoteDevice(address);
                        // The progress dialog cannot be cancelled; mHandler dismisses it on
                        // success, and the connect thread dismisses it on failure.
                        mBluetoothConnectProgressDialog = ProgressDialog.show(getActivity(),
                                "Connecting...", mBluetoothDevice.getName() + " : "
                                        + mBluetoothDevice.getAddress(), true, false);
                        // connect() blocks, so it runs on a new thread, and discovery is cancelled
                        // before connecting. Success sends message 0 to mHandler.
                        Thread mBlutoothConnectThread = new Thread() {
                            @Override
                            public void run() {


                                try {
                                    mBluetoothSocket = mBluetoothDevice
                                            .createRfcommSocketToServiceRecord(applicationUUID);
                                    mBluetoothAdapter.cancelDiscovery();
                                    mBluetoothSocket.connect();
                                    mHandler.sendEmptyMessage(0);
                                } catch (IOException eConnectException) {
                                    Log.d(TAG, "CouldNotConnectToSocket", eConnectException);
                                    // On failure the socket is closed and the user is asked to
                                    // reconnect; nothing is retried.
                                    closeSocket(mBluetoothSocket);
                                    mBluetoothConnectProgressDialog.dismiss();
                                    // Toasts must be shown from the main thread
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getContext(),"Please reconnect the bluetooth",Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    return;
                                }
                            }
                        };
                        mBlutoothConnectThread.start();
                    } catch (Exception e) {
                            e.printStackTrace();

                    }


                }
            }
            else if (requestCode == REQUEST_ENABLE_BT) {
                // Once Bluetooth is enabled, the device list opens just as if the print row had
                // been tapped with Bluetooth already on.
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    ListPairedDevices();
                    Intent connectIntent = new Intent(getContext(),
                            DeviceListActivity.class);
                    startActivityForResult(connectIntent,
                            REQUEST_CONNECT_DEVICE);
                }

            } else{
            GartalorLog.logDispatch("OnActivityResult7");}
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * handleMessage runs there after a successful connect. It saves the signature again, dismisses
     * the progress dialog, then writes the receipt on a second thread. The finally block closes
     * the socket, so each print needs a new connection.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            AcceptJobItem_AMap mTLItem = myAccpJbList_Amap.get(0);
            File mPath = myDisp_Cmn.prepareDir_Path(myPath);
            String myNoteTxt = myNoteET.getText().toString();
            aLikeCount = (int) mRatingBar.getRating();
            String myRatingStr = String.valueOf(aLikeCount);
            mySig_Pic = mySignature.save(mySignLL, mPath);
            mBluetoothConnectProgressDialog.dismiss();

            Toast.makeText(getContext(), "DeviceConnected", Toast.LENGTH_SHORT).show();

            Thread mBlutoothConnectThread = new Thread() {
                @Override
                public void run() {
                    try {

                        OutputStream opstream = mBluetoothSocket.getOutputStream();
                        // The receipt text is built from the box values at the moment the print
                        // thread runs: invoice number, battery name, quantity 1, price, VAT,
                        // discount and grand total, between dashed lines.
                        String hellostr = "             ACME    \n";
                        String dashesstr = "------------------------------\n";
                         hellostr+=dashesstr;
                        hellostr += "Invoice     : " + myInvoiceNo + "\n";
                        hellostr += "Part Name   : " + myBatteryStr + "\n";
                        hellostr += "Qty         : 1\n";
                        hellostr += "Price       : " + myBatteryPriceET.getText().toString() + "\n";
                        hellostr += "Vat(5%)     : " + myVatPerET.getText().toString() + "\n";
                        hellostr += "Discount    : " + myDiscountAmtET.getText().toString() + "\n";
                        hellostr += "Grand Total : " + myFinalPrizeET.getText().toString() + "\n";
                        hellostr+=dashesstr;


                        // getBytes() encodes the text with the platform default charset.
                        opstream.write((hellostr+"\n\n ").getBytes());

                        // bar code settings
                        opstream.write(intToByteArray(0x1d));
                        // Each intToByteArray call yields one byte, and write(int) sends its low
                        // eight bits, so six single bytes follow the text.
                        opstream.write(intToByteArray(104));
                        opstream.write(intToByteArray(0xA2));  // height
                        opstream.write(intToByteArray(0x1d));
                        opstream.write(intToByteArray(0x77));
                        opstream.write(intToByteArray(0x02));    // width
                        opstream.flush();

                    } catch (Exception e) {
                        Log.e("MainActivity", "Exe ", e);
                    } finally {
                        closeSocket(mBluetoothSocket);
                    }
                }
            };
            mBlutoothConnectThread.start();

        }
    };
    /**
     * Returns the lowest-order byte of the int: ByteBuffer writes big-endian, so b[3] is the last
     * byte. Example: 0xA2 becomes 00 00 00 A2, and the byte 0xA2 (-94 as signed) is returned. Each
     * of the four bytes is also printed to standard output in hex.
     */
    public static byte intToByteArray(int value) {
        byte[] b = ByteBuffer.allocate(4).putInt(value).array();

        for (int k = 0; k < b.length; k++) {
            System.out.println("Kiran  [" + k + "] = " + "0x" + UnicodeFormatter.byteToHex(b[k]));
        }

        return b[3];
    }

    /**
     * LCC submit: name, designation and remarks must be filled and the first capture taken, while
     * captures 2 to 4 are optional. The task gets an empty photo, an empty signature and the
     * rating "0"; the non-empty name routes it to the LCC service call.
     */
    private void submitCompletedLCC() {
        try {
            AcceptJobItem mTLItem = myAccpJbList.get(0);
            String myNameStr = myNameET.getText().toString();
            String myDesignStr = myDesignationET.getText().toString();
            String myCommentTxt = myRemarksET.getText().toString();

            if (!myNameStr.equals("") && !myDesignStr.equals("") && !myCommentTxt.equals("")) {
                if (!myCapture1Str.equals("")) {
                    // ---- Store Data ------- //
                    if (android.os.Build.VERSION.SDK_INT >= 11) {
                        if (android.os.Build.VERSION.SDK_INT >= 11)
                            new JobActivities(getActivity(), "", "", myCommentTxt, mTLItem.getJobId(), "6", "0", "Complete", mTLItem,"true",myNameStr,myDesignStr).executeOnExecutor
                                    (AsyncTask.THREAD_POOL_EXECUTOR);
                        else {
                            new JobActivities(getActivity(), "", "", myCommentTxt, mTLItem.getJobId(), "6", "0", "Complete", mTLItem,"true",myNameStr,myDesignStr).executeOnExecutor
                                    (AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                } else
                    myDisp_Cmn.SnackbarAlert(myParentCL, "Please capture atleast one image");
            } else
                myDisp_Cmn.SnackbarAlert(myParentCL, "Please fill all the details");
        }catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * Shows filled star 1 by hiding its empty counterpart; each of these setters touches only its
     * own pair of image views.
     */
    private void set1stLike() {
        myStar1No_IV.setVisibility(View.GONE);
        myStar1_IV.setVisibility(View.VISIBLE);
    }

    private void set2ndLike() {
        myStar2No_IV.setVisibility(View.GONE);
        myStar2_IV.setVisibility(View.VISIBLE);
    }

    private void set3rdLike() {
        myStar3No_IV.setVisibility(View.GONE);
        myStar3_IV.setVisibility(View.VISIBLE);
    }

    private void set4thLike() {
        myStar4No_IV.setVisibility(View.GONE);
        myStar4_IV.setVisibility(View.VISIBLE);
    }

    private void set5thLike() {
        myStar5No_IV.setVisibility(View.GONE);
        myStar5_IV.setVisibility(View.VISIBLE);
    }

    private void clearSignature() {
        try {
            mySignature.clear();
        }catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * Opens the camera for slot aCameraId, which is also the request code. Without all permissions
     * it only asks for them, and without a camera it shows a snackbar. The output file is fixed,
     * so onActivityResult reads it back from the same path.
     */
    private void TakePhotoCamera(int aCameraId) {
        try {
            if (!myDisp_Cmn.checkAllGrantedPermissions()) {
                myDisp_Cmn.checkRequestRationale();
            } else if (getActivity().getPackageManager().
                    hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                File mPath = Environment.getExternalStorageDirectory();
                File file = new File(mPath.getAbsolutePath() + "/Acme_Tracker/");
                if (!file.exists()) {
                    file.mkdir();
                }
                File newfile = new File(file + "/Photo_" + ".png");
                Uri outputFileUri;
                if (Build.VERSION.SDK_INT >= 24) {
                    outputFileUri = FileProvider.getUriForFile(getContext(), "androidx.multidex.provider", newfile);
                } else {
                    outputFileUri = Uri.fromFile(newfile);
                }
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                startActivityForResult(cameraIntent, aCameraId);
            } else {
                myDisp_Cmn.SnackbarAlert(myParentCL, "Your device doesn't have camera facility");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the gallery picker; the result comes back under PICK_IMAGE.
     */
    private void UploadPhotoGallery() {
        try {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
        }catch (Exception e)
        {e.printStackTrace();}
    }

    private void setDrawable_LL(BitmapDrawable bitmapDrawable) {
        try {
            myPhotoLL.setBackground(bitmapDrawable);
        }catch (Exception e)
        {e.printStackTrace();}
    }


    /**
     * Shows a stored photo and reports its state. Status 0 only warns. Statuses 1 to 4 decode the
     * Base64 text into the photo area's background, and 3 and 4 also warn, because the picture
     * shown is an earlier one. Other statuses do nothing, and any exception, such as bad Base64,
     * warns.
     */
    private void setPhotoUploadStatus(String aPhotoURI, int aPhotoStatus) {
        try {
            myPhoto_pic = aPhotoURI;
            if (aPhotoStatus == 0) {           // Unable to Upload Photo
                myDisp_Cmn.SnackbarAlert(myParentCL, "Unable to Take / Upload Photo");
            } else if (aPhotoStatus == 1 || aPhotoStatus == 3 || aPhotoStatus == 2 || aPhotoStatus == 4) {

                Bitmap mPhoto = DISP_Common.decodeBitMapByteArray(Base64.decode(aPhotoURI, 0), 25, 25);
                if (mPhoto == null) {
                    myDisp_Cmn.SnackbarAlert(myParentCL, "Unable to Take / Upload Photo");
                } else {
                    BitmapDrawable mDraw = new BitmapDrawable(getActivity().getResources(), mPhoto);
                    // setBackground exists only from API 16, so older versions use the older
                    // setter.
                    if (android.os.Build.VERSION.SDK_INT < 16) {
                        myPhotoLL.setBackgroundDrawable(mDraw);
                    } else
                        setDrawable_LL(mDraw);

                    if (aPhotoStatus == 3 || aPhotoStatus == 4) {
                        myDisp_Cmn.SnackbarAlert(myParentCL, "Unable to Take / Upload Photo");
                    }
                }
            }
        } catch (Exception e) {
            myDisp_Cmn.SnackbarAlert(myParentCL, "Unable to Take / Upload Photo");
            e.printStackTrace();

        }
    }

    /**
     * Acts only on ACTION_UP and returns false, so the touch still goes on to the view's normal
     * handling. Dropdown fields call showDropDown, which lists every entry regardless of the typed
     * text, and date fields open a picker.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.Amap_Battery_ID_ET:
                    myBattery_sp.setFocusable(true);
                    myBattery_sp.showDropDown();
                    myBattery_sp.requestFocus();
                    break;
                case R.id.Amap_BrandReplaced_ACTV:
                    myBrandReplaced.setFocusable(true);
                    myBrandReplaced.showDropDown();
                    myBrandReplaced.requestFocus();
                    break;
                // The warranty picker starts at today plus 364 days. onDateSet writes the result
                // into the warranty box because this dialog's tag is not the cheque tag.
                case R.id.Amap_WarrantyEXP_NUM_ID_ET: try {
                    Calendar datec = Calendar.getInstance();
                    datec.add(Calendar.DAY_OF_MONTH, 364);
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(CompletedJobFragment_AMap.this, datec.get(Calendar.YEAR), datec.get(Calendar.MONTH), datec.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show(getActivity().getFragmentManager(), "Date Picker");
                }catch (Exception e){e.printStackTrace();}
                    break;
                case R.id.Amap_call_type:
                    // The call-type list opens only after GetBattType has loaded at least one
                    // type.
                    if(myBattTypeArrLst.size()>0) {
                        myCallType_sp.setFocusable(true);
                        myCallType_sp.showDropDown();
                        myCallType_sp.requestFocus();
                    }
                    break;
                case R.id.Amap_creditCard_ACTV:
                    myCreditCardTyp.setFocusable(true);
                    myCreditCardTyp.showDropDown();
                    myCreditCardTyp.requestFocus();
                    break;
                case R.id.amap_BatteryCondition_ACTV:
                    myBatteryCondition.setFocusable(true);
                    myBatteryCondition.showDropDown();
                    myBatteryCondition.requestFocus();
                    break;
                case R.id.callPay_SP: try {
                    // The payment dropdowns are made non-focusable, so they act as pickers rather
                    // than as text fields.
                    myPaymode_sp.setFocusable(false);
                    myPaymode_sp.showDropDown();
                }catch (Exception e){e.printStackTrace();}
                    break;
                case R.id.callPaymnt_SP: try {
                    myPay_sp.setFocusable(false);
                    myPay_sp.showDropDown();
                }catch (Exception e){e.printStackTrace();}
                    break;
                case R.id.pay_chequedate_ET_ID:
                    try {
                        Calendar datec = Calendar.getInstance();
                        // The tag passed to show becomes the dialog fragment's tag, which
                        // onDateSet checks before writing the cheque date.
                        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(CompletedJobFragment_AMap.this, datec.get(Calendar.YEAR), datec.get(Calendar.MONTH), datec.get(Calendar.DAY_OF_MONTH));
                        datePickerDialog.show(getActivity().getFragmentManager(), "Cheque Date Picker");
                    } catch (Exception e) {e.printStackTrace();}
                    break;
                case R.id.snt_callCat_SP:
                    try {
                        myCat_SP.setFocusable(false);
                    } catch (Exception e) {e.printStackTrace();}
                    myCat_SP.showDropDown();
                    break;
            }
        }
        return false;
    }
    public static int addition(int a, int b){
        return a+b;
    }
    public static double subtract1(double a, double b){
        return a-b;
    }
    /**
     * Returns n as a percent of total, rounded to two decimals. Example: 25 of 450 scales to
     * 555.55… after multiplying by 10000, rounds to 556, then becomes 5.56. A total of 0 with n of
     * 0 gives NaN, which Math.round turns into 0.
     */
    public static float getPercentage(double n, double total){
        float proportion = 0;
        try{
             proportion = Math.round(n/total*10000) / 100f;}
        catch (Exception e){e.printStackTrace();}
    return proportion;
    }
    /**
     * Adds a and b and rounds the sum half away from zero to a whole number. Examples: 425 + 21.25
     * gives 446.0, -2.5 gives -3.0 and 10.4 gives 10.0. The int cast limits sums to the int range.
     */
    public static double roundOfAddition(double a, double b){

        double tens = 0;
        double c1 = 0;
        try{
        c1 = a+b;
        tens = Math.abs(c1);
        int ret = (int) tens;
        double point = Math.abs(tens - ret);
        if(point < 0.5){
            if(c1 < 0){
                tens = -ret;
            }
            else{
                tens = ret;
            }
        }
        else{
            if(c1 < 0){
                tens = -(ret + 1);
            }
            else{
                tens = (ret + 1);
            }
        }}catch (Exception e){e.printStackTrace();}
        return tens;
    }
    /**
     * Difference of two Floats, truncated toward zero; null arguments throw on unboxing.
     */
    public static int subtract(Float a, Float b){
        return (int) (a-b);
    }
        public static double addition1(double a, double b){
        return a+b;
    }

    /**
     * Returns the given percent of n (the second argument is the rate), rounded half away from
     * zero to a whole number. Examples: 5 percent of 425 is 21.25, giving 21.0; 5 percent of 150
     * is 7.5, giving 8.0; 10 percent of 450 is 45.0.
     */
    public static double valueofPercent(double n, double total) {
        double c = 0;
        double tens =0;
        try{
             c = n*(total/100);
            tens = Math.abs(c);
            int ret = (int) tens;
            double point = Math.abs(tens - ret);
            if(point < 0.5){
                if(c < 0){
                    tens = -ret;
                }
                else{
                    tens = ret;
                }
            }
            else{
                if(c < 0){
                    tens = -(ret + 1);
                }
                else{
                    tens = (ret + 1);
                }
            }}catch (Exception e){e.printStackTrace();}
        return tens;
    }
    /**
     * When an amount box loses focus, the dependent boxes are recomputed. Each case first fills
     * blank price, additional, discount and percent boxes with "0.0", then derives the subtotal as
     * price plus additional minus discount, the VAT as a rounded 5 percent of the subtotal, and
     * the final price as the rounded subtotal plus VAT.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                double myPercfinalPrize = 0, myamount = 0, myamount1 = 0;
                double finalAmt = 0;
                switch (v.getId()) {
                    case R.id.Amap_price_ID_ET:
                        checkEmptyvalue();
                        if (!myPriceET.getText().toString().isEmpty()) {
                            if (!myAdditionalChargeED.getText().toString().isEmpty()) {
                                try {
                                    // checkEmptyvalue does not fill the VAT box, so this case
                                    // recalculates only when the VAT box already has text.
                                    if (!myDiscountAmtET.getText().toString().isEmpty()&&!myVatPerET.getText().toString().isEmpty()) {
                                        double b = addition1(Double.parseDouble(myPriceET.getText().toString()),Double.parseDouble(myAdditionalChargeED.getText().toString()));
                                        finalAmt = subtract1(b,Double.parseDouble(myDiscountAmtET.getText().toString()));
                                        mySubTotal = String.valueOf(finalAmt);
                                        myamount1 = valueofPercent(finalAmt,5.0);
                                        //Final Prize after vat Percent , 5.0 is Constant
                                        myamount = roundOfAddition(finalAmt,Double.parseDouble(String.valueOf(myamount1)));
                                        myVatPerET.setText(String.valueOf(myamount1));
                                        myFinalPrizeET.setText(String.valueOf(myamount));
                                    }
                                }catch (Exception e){e.printStackTrace();};
                            }
                            else {
                                try {
                                    if (!myDiscountAmtET.getText().toString().isEmpty()) {
                                        double  b = addition1(Double.parseDouble(myPriceET.getText().toString()),0.0);
                                        finalAmt = subtract1(b,Double.parseDouble(myDiscountAmtET.getText().toString()));
                                        mySubTotal = String.valueOf(finalAmt);
                                        myPercfinalPrize =  getPercentage(0.0,b);
                                        myamount1 = valueofPercent(finalAmt,5.0);
                                        //Final Prize after vat Percent , 5.0 is Constant
                                        myamount = roundOfAddition(finalAmt,Double.parseDouble(String.valueOf(myamount1)));
                                        myVatPerET.setText(String.valueOf(myamount1));
                                        myFinalPrizeET.setText(String.valueOf(myamount));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }}
                        break;
                    case R.id.Amap_AddAmt_ID_ET:
                        checkEmptyvalue();
                        if (!myPriceET.getText().toString().isEmpty()) {
                            try {
                                // Example: price 400, additional 50 and discount 25 give a
                                // subtotal of 425.0, VAT 21.0 and a final price of 446.0.
                                if (!myAdditionalChargeED.getText().toString().isEmpty()&&!myDiscountAmtET.getText().toString().isEmpty()) {
                                    double  b = addition1(Double.parseDouble(myPriceET.getText().toString()),Double.parseDouble(myAdditionalChargeED.getText().toString()));
                                    finalAmt = subtract1(b,Double.parseDouble(myDiscountAmtET.getText().toString()));
                                    mySubTotal = String.valueOf(finalAmt);
                                    myPercfinalPrize =  getPercentage(Double.parseDouble(myAdditionalChargeED.getText().toString()),b);
                                    myamount1 = valueofPercent(finalAmt,5.0);
                                    //Final Prize after vat Percent , 5.0 is Constant
                                    myamount = roundOfAddition(finalAmt,Double.parseDouble(String.valueOf(myamount1)));
                                    myVatPerET.setText(String.valueOf(myamount1));
                                    myFinalPrizeET.setText(String.valueOf(myamount));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // A percent was entered, so the discount amount is derived from it and written
                    // back. Example: price 400 plus additional 50 is 450, and 10 percent gives a
                    // discount of 45.0, a subtotal of 405.0, VAT 20.0 (20.25 rounded) and a final
                    // price of 425.0.
                    case R.id.Amap_DiscountPerct_ID_ET:
                        checkEmptyvalue();
                        if (!myPriceET.getText().toString().isEmpty()) {
                            try {
                                if (!myAdditionalChargeED.getText().toString().isEmpty()&&!myDiscoPerET.getText().toString().isEmpty()) {
                                    double  b = addition1(Double.parseDouble(myPriceET.getText().toString()),Double.parseDouble(myAdditionalChargeED.getText().toString()));
                                    double d = Double.parseDouble(myDiscoPerET.getText().toString());
                                    double randomValue1 = valueofPercent(b,d);
                                    myDiscountAmtET.setText(String.valueOf(randomValue1));
                                    finalAmt = subtract1(b,Double.parseDouble(String.valueOf(randomValue1)));
                                    mySubTotal = String.valueOf(finalAmt);
                                    myamount1 = valueofPercent(finalAmt,5.0);
                                    //Final Prize after vat Percent , 5.0 is Constant
                                    myamount = roundOfAddition(finalAmt,Double.parseDouble(String.valueOf(myamount1)));
                                    myVatPerET.setText(String.valueOf(myamount1));
                                    myFinalPrizeET.setText(String.valueOf(myamount));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            try {
                                if (!myAdditionalChargeED.getText().toString().isEmpty()&&!myDiscoPerET.getText().toString().isEmpty()) {
                                    double  b = addition1(Double.parseDouble(myPriceET.getText().toString()),0.0);
                                    double d = Double.parseDouble(myDiscoPerET.getText().toString());
                                    double randomValue1 = valueofPercent(b,d);
                                    myDiscountAmtET.setText(String.valueOf(randomValue1));
                                    finalAmt = subtract1(b,Double.parseDouble(String.valueOf(randomValue1)));
                                    mySubTotal = String.valueOf(finalAmt);
                                    myamount1 = valueofPercent(finalAmt,5.0);
                                    //Final Prize after vat Percent , 5.0 is Constant
                                    myamount = roundOfAddition(finalAmt,Double.parseDouble(String.valueOf(myamount1)));
                                    myVatPerET.setText(String.valueOf(myamount1));
                                    myFinalPrizeET.setText(String.valueOf(myamount));
                                }
                            } catch (Exception e) {
                                System.out.println("Excetion 4 : " + e);
                                e.printStackTrace();
                            }
                        }
                        break;
                    // An amount was entered, so the percent is derived from it and written back.
                    // Example: a discount of 25 on 450 gives 5.56 percent, a subtotal of 425.0,
                    // VAT 21.0 and a final price of 446.0.
                    case R.id.Amap_Discounte_ID_ET:
                        checkEmptyvalue();
                        if (!myPriceET.getText().toString().isEmpty()) {
                            try {
                                if (!myAdditionalChargeED.getText().toString().isEmpty()) {
                                    if (!myDiscountAmtET.getText().toString().isEmpty()) {
                                        double b = addition1(Double.parseDouble(myPriceET.getText().toString()), Double.parseDouble(myAdditionalChargeED.getText().toString()));
                                        finalAmt = subtract1(b, Double.parseDouble(myDiscountAmtET.getText().toString()));
                                        mySubTotal = String.valueOf(finalAmt);
                                        myPercfinalPrize = getPercentage(Double.parseDouble(myDiscountAmtET.getText().toString()), b);
                                        myDiscoPerET.setText(String.valueOf(myPercfinalPrize));
                                        myamount1 = valueofPercent(finalAmt, 5.0);
                                        //Final Prize after vat Percent , 5.0 is Constant
                                        myamount = roundOfAddition(finalAmt, Double.parseDouble(String.valueOf(myamount1)));
                                        myVatPerET.setText(String.valueOf(myamount1));
                                        myFinalPrizeET.setText(String.valueOf(myamount));
                                    }
                                }
                                else {
                                    if (!myDiscountAmtET.getText().toString().isEmpty()) {
                                        double  b = addition1(Double.parseDouble(myPriceET.getText().toString()),0.0);
                                        finalAmt = subtract1(b,Double.parseDouble(myDiscountAmtET.getText().toString()));
                                        mySubTotal = String.valueOf(finalAmt);
                                        myPercfinalPrize =  getPercentage(0.0,b);
                                        myamount1 = valueofPercent(finalAmt,5.0);
                                        //Final Prize after vat Percent , 5.0 is Constant
                                        myamount = roundOfAddition(finalAmt,Double.parseDouble(String.valueOf(myamount1)));
                                        myVatPerET.setText(String.valueOf(myamount1));
                                        myFinalPrizeET.setText(String.valueOf(myamount));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Fills blank price, additional, discount-amount and discount-percent boxes with "0.0", so the
     * parses in onFocusChange do not fail on empty text; the VAT and final-price boxes are left as
     * they are.
     */
    private  void checkEmptyvalue()
    {
        if(myPriceET.getText().toString().isEmpty()){myPriceET.setText("0.0");}
        if(myAdditionalChargeED.getText().toString().isEmpty()){myAdditionalChargeED.setText("0.0");}
        if(myDiscountAmtET.getText().toString().isEmpty()){myDiscountAmtET.setText("0.0");}
        if(myDiscoPerET.getText().toString().isEmpty()){myDiscoPerET.setText("0.0");}
    }

    /**
     * Routes the picked date by dialog tag. For the cheque tag, the box shows dd-Mon-yyyy with a
     * zero-padded day and myChequeDate keeps yyyy-Mon-dd. Any other dialog sends the date to the
     * warranty box as d-M-yyyy without padding, unlike setWarrentyDate's dd-MM-yyyy. Example: day
     * 5 in month index 2 gives "05-Mar-" plus the year for the cheque and "5-3-" plus the year for
     * the warranty.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        try {
            String[] monthsName = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            String dd = "" + dayOfMonth;
            String mm = monthsName[monthOfYear];
            if (dayOfMonth < 10) {
                dd = "0" + dayOfMonth;
            }
            // monthOfYear is zero-based
           String myDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;

            myChequeDate = year + "-" + mm + "-" + dd;
            if ("Cheque Date Picker".equals(view.getTag())) {
                myChequeDate_et.setText(dd + "-" + mm + "-" + year);
            } else {
                myWarrentyExpDateET.setText(myDate);
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Marks the job finished locally: server status false, running flag false and timer 0, with a
     * success snackbar. After 1500 ms it calls the host's onBackPressed to leave the screen; a
     * failure there, such as a fragment no longer attached, is only printed.
     */
    private void updateJobcompletionStatus() {
        try {
            mySession.setJob_ServerStatus(false);
            myDisp_Cmn.SnackbarAlert(myParentCL, "Your job has been completed successfully");
            myDisp_Pref.setDisp_JobIsRunning(false);
            GartalorLog.logDispatch("----------------> completed job " + myDisp_Pref.getDisp_JobIsRunning());
            mySession.setTimer(0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((DispatchMain) getActivity()).onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These three return the state of their checkbox or switch, and false when it is unchecked or
     * its reference is null.
     */
    public boolean isTripedChang() {
        try{
            if (myIsTripChangedCB.isChecked())
                return true;
        }catch (Exception e){e.printStackTrace();}
        return false;
    }
    public boolean isNote() {
        try{
            if (amapNoteIdCB.isChecked())
                return true;
        }catch (Exception e){e.printStackTrace();}
        return false;
    }
    public boolean isScarped() {
        try{
            if (myScrapCollectedSWT.isChecked())
            return true;
        }catch (Exception e){e.printStackTrace();}
        return false;
    }

    /**
     * Adapters for the lists loaded by the chain; each one replaces its dropdown's adapter when
     * its task finishes.
     */
    ArrayAdapter<String> myBattTypeAdp,myBattModelAdp,myBattConAdp,myCardTypAdp,myBrandAdp;

    /**
     * Second link of the loading chain. It binds the loaded type names and shows the job's stored
     * call type by its id. When that type is battery replacement, it opens the battery section and
     * resets the warranty date to a year from today, over the pre-filled value. It then starts
     * GetBattModel. If the stored id matches no type, the name is null, contains throws and the
     * chain stops here.
     */
    private void setBattTypeAdapter()
    {
        try{
            myBattTypeAdp = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myBattTypeArrLst);
            myCallType_sp.setAdapter(myBattTypeAdp);
            myCalTypeStr = getCallTypeTxt(CompletedJobFragment_AMap.this.myAccpJbList_Amap.get(0).getMyBattTypeId());
            myCallType_sp.setText(myCalTypeStr);
            if(myCalTypeStr.contains("Battery Replacement")) {
                myAmap_batteryReplacepRL.setVisibility(View.VISIBLE);
                myWarrentyExpDateET.setText(setWarrentyDate());
            }else{ myAmap_batteryReplacepRL.setVisibility(View.GONE); }
            new GetBattModel(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Parallel lists: the names feed the adapter and the items feed the lookups. Both are cleared
     * and filled together, so their orders match.
     */
    ArrayList<String> myBattTypeArrLst = new ArrayList<String>();
    ArrayList<BattType> myBattTypItemArrLst = new ArrayList<BattType>();

    /**
     * Runs on GetBattType's background thread and reads the SOAP reply. Only a Response_Status of
     * "1" fills the lists, with each Collection entry giving ItemName, ItemId and Charges. A
     * missing property stops the loop with a caught exception, keeping the entries read so far.
     */
    private void getBatTypeList() {
        try {
                myBattTypeArrLst.clear();
                myBattTypItemArrLst.clear();
                String NameTxt, IdTxt, ChargeTxt;
                Object myBattTypRes = myWebService.getBattType();
                if (myBattTypRes != null) {
                    if (((SoapObject) myBattTypRes).getProperty("Response_Status").toString().equals("1")) {
                        Object conCollection = ((SoapObject) myBattTypRes).getProperty("Collection");
                        for (int i = 0, j = ((SoapObject) conCollection).getPropertyCount(); i < j; i++) {
                            Object myCallCatObj = ((SoapObject) conCollection).getProperty(i);
                            NameTxt = ((SoapObject) myCallCatObj).getProperty("ItemName").toString();
                            IdTxt = ((SoapObject) myCallCatObj).getProperty("ItemId").toString();
                            ChargeTxt = ((SoapObject) myCallCatObj).getProperty("Charges").toString();
                            myBattTypeArrLst.add(NameTxt);
                            BattType data = new BattType(NameTxt, IdTxt, ChargeTxt);
                            myBattTypItemArrLst.add(data);
                        }
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Binds the loaded battery names to the battery dropdown.
     */
    private void setBattModelAdapter()
    {
        try{
            myBattModelAdp = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myBattModelArrLst);
            myBattery_sp.setAdapter(myBattModelAdp);
        }catch (Exception e){e.printStackTrace();}
    }

    ArrayList<String> myBattModelArrLst = new ArrayList<String>();
    ArrayList<BatteryNameItem> myBattModelItemArrLst = new ArrayList<BatteryNameItem>();

    /**
     * Works like getBatTypeList but for battery models, also reading ItemCostPrice and
     * AvailableQuantity; getPrice and getAvailableQuantity search these items by name.
     */
    private void getBatModelList() {
        try {
            myBattModelArrLst.clear();
            myBattModelItemArrLst.clear();
            String NameTxt, IdTxt, CostPrice,availableQuantity;
            Object myBOResponse = myWebService.getBattModel();
            if (myBOResponse != null) {
                if (((SoapObject) myBOResponse).getProperty("Response_Status").toString().equals("1")) {
                    Object conCollection = ((SoapObject) myBOResponse).getProperty("Collection");
                    for (int i = 0, j = ((SoapObject) conCollection).getPropertyCount(); i < j; i++) {
                        Object myCallCatObj = ((SoapObject) conCollection).getProperty(i);
                        NameTxt = ((SoapObject) myCallCatObj).getProperty("ItemName").toString();
                        IdTxt = ((SoapObject) myCallCatObj).getProperty("ItemId").toString();
                        CostPrice = ((SoapObject) myCallCatObj).getProperty("ItemCostPrice").toString();
                        availableQuantity = ((SoapObject) myCallCatObj).getProperty("AvailableQuantity").toString();
                        myBattModelArrLst.add(NameTxt);
                        BatteryNameItem data = new BatteryNameItem(NameTxt, IdTxt,CostPrice,availableQuantity);
                        myBattModelItemArrLst.add(data);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the loaded condition names to the battery-condition dropdown.
     */
    private void setBattConAdapter()
    {
        try{
            myBattConAdp = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myBattConArrLst);
            myBatteryCondition.setAdapter(myBattConAdp);
        }catch (Exception e){e.printStackTrace();}
    }

    ArrayList<String> myBattConArrLst = new ArrayList<String>();
    ArrayList<BatteryConditionItem> myBattConItemArrLst = new ArrayList<BatteryConditionItem>();

    /**
     * Loads battery conditions (ItemName and ItemId) through getBattCondition for the condition
     * dropdown and getBatterCnt.
     */
    private void getBatCondition() {
        try {
            myBattConArrLst.clear();
            myBattConItemArrLst.clear();
            String NameTxt, IdTxt;
            Object myBBResponse = myWebService.getBattCondition();
            if (myBBResponse != null) {
                if (((SoapObject) myBBResponse).getProperty("Response_Status").toString().equals("1")) {
                    Object conCollection = ((SoapObject) myBBResponse).getProperty("Collection");
                    for (int i = 0, j = ((SoapObject) conCollection).getPropertyCount(); i < j; i++) {
                        Object myCallCatObj = ((SoapObject) conCollection).getProperty(i);
                        NameTxt = ((SoapObject) myCallCatObj).getProperty("ItemName").toString();
                        IdTxt = ((SoapObject) myCallCatObj).getProperty("ItemId").toString();
                        myBattConArrLst.add(NameTxt);
                        BatteryConditionItem data = new BatteryConditionItem(NameTxt, IdTxt);
                        myBattConItemArrLst.add(data);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the loaded brand names to the brand-replaced dropdown.
     */
    private void setBrandRepAdapter()
    {
        try{
            myBrandAdp = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myBrandArrLst);
            myBrandReplaced.setAdapter(myBrandAdp);
        }catch (Exception e){e.printStackTrace();}
    }

    ArrayList<String> myBrandArrLst = new ArrayList<String>();
    ArrayList<BrandReplaceItem> myBrandItemArrLst = new ArrayList<BrandReplaceItem>();

    /**
     * Calls getBrandReplace on the web service and fills the brand lists used by the brand
     * dropdown and getBrandReplaceID; the GetBrandReplace task runs it in the background.
     */
    private void getCreditCardDetail() {
        try {
            myBrandArrLst.clear();
            myBrandItemArrLst.clear();
            String NameTxt, IdTxt;
            Object myBBResponse = myWebService.getBrandReplace();
            if (myBBResponse != null) {
                if (((SoapObject) myBBResponse).getProperty("Response_Status").toString().equals("1")) {
                    Object conCollection = ((SoapObject) myBBResponse).getProperty("Collection");
                    for (int i = 0, j = ((SoapObject) conCollection).getPropertyCount(); i < j; i++) {
                        Object myCallCatObj = ((SoapObject) conCollection).getProperty(i);
                        NameTxt = ((SoapObject) myCallCatObj).getProperty("ItemName").toString();
                        IdTxt = ((SoapObject) myCallCatObj).getProperty("ItemId").toString();
                        myBrandArrLst.add(NameTxt);
                        BrandReplaceItem data = new BrandReplaceItem(NameTxt, IdTxt);
                        myBrandItemArrLst.add(data);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the loaded card-type names to the card dropdown.
     */
    private void setCreditCardDetailAdapter()
    {
        try{
            myCardTypAdp = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCardTypArrLst);
            myCreditCardTyp.setAdapter(myCardTypAdp);
        }catch (Exception e){e.printStackTrace();}
    }

    ArrayList<String> myCardTypArrLst = new ArrayList<String>();
    ArrayList<CardTypeItem> myCardTypItemArrLst = new ArrayList<CardTypeItem>();

    /**
     * Calls getCardDetails and fills the card-type lists, keeping each type's Discount for
     * getCardID; the GetCardDetail task runs it in the background.
     */
    private void getBrandReplace() {
        try {
            myCardTypArrLst.clear();
            myCardTypItemArrLst.clear();
            String NameTxt, IdTxt,myDiscount;
            Object myBBResponse = myWebService.getCardDetails();
            if (myBBResponse != null) {
                if (((SoapObject) myBBResponse).getProperty("Response_Status").toString().equals("1")) {
                    Object conCollection = ((SoapObject) myBBResponse).getProperty("Collection");
                    for (int i = 0, j = ((SoapObject) conCollection).getPropertyCount(); i < j; i++) {
                        Object myCallCatObj = ((SoapObject) conCollection).getProperty(i);
                        NameTxt = ((SoapObject) myCallCatObj).getProperty("ItemName").toString();
                        IdTxt = ((SoapObject) myCallCatObj).getProperty("ItemId").toString();
                        myDiscount = ((SoapObject) myCallCatObj).getProperty("Discount").toString();
                        myCardTypArrLst.add(NameTxt);
                        CardTypeItem data = new CardTypeItem(NameTxt, IdTxt,myDiscount);
                        myCardTypItemArrLst.add(data);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Web services Methods
    public class GetBattType extends AsyncTask<Void, Void, Boolean> {
        /**
         * First link of the loading chain. Its dialog shows while getBatTypeList runs off the main
         * thread, and onPostExecute calls setBattTypeAdapter, which starts the next task.
         */
        Progress_Dialog aProgressDialog;

        public GetBattType(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                getBatTypeList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // doInBackground returns true in every path, so onPostExecute runs the next step even
            // when loading failed and the list is empty.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                super.onPostExecute(result);
                aProgressDialog.dismiss();
                setBattTypeAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class GetBattModel extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public GetBattModel(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                getBatModelList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                // Binds the battery models, starts GetBrandReplace, then reads the stock of the
                // job's pre-filled battery. The next task starts before the quantity parse, so a
                // failure in that parse does not stop the chain. This method only disables submit;
                // later battery and call-type picks enable it again.
                aProgressDialog.dismiss();
                setBattModelAdapter();
                new GetBrandReplace(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                GartalorLog.logSrfDebug("AvailableQuantity***************"+myAccpJbList_Amap.get(0).getMyCarBattery()+" -----");
                AvailableQuantity = Integer.parseInt(getAvailableQuantity(myAccpJbList_Amap.get(0).getMyCarBattery()));
                GartalorLog.logSrfDebug("AvailableQuantity***************"+AvailableQuantity);
                if(myCalTypeStr.contains("Battery Replacement"))
                {
                    if(AvailableQuantity<1) {
                        mySubBT.setEnabled(false);
                        mySubBT.setAlpha(0.3f);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class GetBrandReplace extends AsyncTask<Void, Void, Boolean> {
        /**
         * Third link: loads the brands through getCreditCardDetail, binds them, then starts
         * GetBattCondtion.
         */
        Progress_Dialog aProgressDialog;

        public GetBrandReplace(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                getCreditCardDetail();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                super.onPostExecute(result);
                aProgressDialog.dismiss();
                setBrandRepAdapter();
                new GetBattCondtion(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class GetCardDetail extends AsyncTask<Void, Void, Boolean> {
        /**
         * Not part of the chain: it starts each time card payment mode is chosen, loads the card
         * types through getBrandReplace and binds them.
         */
        Progress_Dialog aProgressDialog;

        public GetCardDetail(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                getBrandReplace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                super.onPostExecute(result);
                aProgressDialog.dismiss();
                setCreditCardDetailAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class GetBattCondtion extends AsyncTask<Void, Void, Boolean> {
        /**
         * Last link of the chain: loads the battery conditions and binds them; errors in the
         * background step are swallowed without being printed.
         */
        Progress_Dialog aProgressDialog;

        public GetBattCondtion(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                getBatCondition();
            } catch (Exception e) {

            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            setBattConAdapter();
        }
    }

    // Job activities
    public class JobActivities extends AsyncTask<Void, Void, Boolean> {
        /**
         * Completion task for STD, STM and LCC. An empty name sends the standard call with photo,
         * signature and note. A non-empty name sends the LCC call with the name, the designation
         * and the four capture strings, read from the fragment at run time.
         */
        String myPhotoByte, mySignByte, myComment, myJobID, myStatusID, myRating, myStatus, myIsAlarm;
        Progress_Dialog aProgressDialog;
        String myResponse = "0";
        AcceptJobItem myJobItem; String myName,myDesignation;

        public JobActivities(Context aContext, String aPhotoByte, String aSignByte, String aComment, String aJobID, String aStatusID,
                             String aRating, String aStatus, AcceptJobItem aJobItem,String aAlaramStatus,String aName,String aDesgn) {
            try{
                aProgressDialog = new Progress_Dialog(aContext);
                myIsAlarm = aAlaramStatus;
                myPhotoByte = aPhotoByte;
                mySignByte = aSignByte;
                myComment = aComment;
                myJobID = aJobID;
                myStatusID = aStatusID;
                myRating = aRating;
                myStatus = aStatus;
                myJobItem = aJobItem;
                myName = aName;
                myDesignation = aDesgn;
            }catch (Exception e){e.printStackTrace();}
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                // ---- STD ------- //
                if(myName.equals("")) {
                    myResponse = myDisp_Cmn.storeJobActivities(myPhotoByte, mySignByte, myComment, myJobID, myStatusID, myRating, myIsAlarm, "15");
                  }
                // ---- LCC -------- //
                else
                {
                    myResponse = myDisp_Cmn.submitJobActivitiesLCC(myComment, myJobID, myStatusID, myRating, myIsAlarm, "15",myName,myDesignation,myCapture1Str,myCapture2Str,myCapture3Str,myCapture4Str);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                aProgressDialog.dismiss();
                // Only a "1" reply closes the job: the item status is set, the job leaves the
                // proximity table and updateJobcompletionStatus navigates back. Any other reply
                // dismisses the dialog and leaves the form open for another try.
                if (myResponse != null) {
                    if (myResponse.equals("1")) {
                        myJobItem.setJobStatus(myStatus);
                        myDisp_Cmn.removeJobFromProximity_Table(myJobItem);
                        updateJobcompletionStatus();
                    }
                }
            }catch (Exception e){e.printStackTrace();}
        }
    }


    //----- For STM
    public class STM_JobActivities extends AsyncTask<Void, Void, Boolean> {
        /**
         * STM variant that calls storeJobActivities1; with a non-empty name it sends nothing, and
         * the reply stays "0".
         */
        String myPhotoByte, mySignByte, myComment, myJobID, myStatusID, myRating, myStatus, myIsAlarm;
        Progress_Dialog aProgressDialog;
        String myResponse = "0";
        AcceptJobItem myJobItem; String myName,myDesignation;

        public STM_JobActivities(Context aContext, String aPhotoByte, String aSignByte, String aComment, String aJobID, String aStatusID,
                             String aRating, String aStatus, AcceptJobItem aJobItem,String aAlaramStatus,String aName,String aDesgn) {
            try{
                aProgressDialog = new Progress_Dialog(aContext);
                myIsAlarm = aAlaramStatus;
                myPhotoByte = aPhotoByte;
                mySignByte = aSignByte;
                myComment = aComment;
                myJobID = aJobID;
                myStatusID = aStatusID;
                myRating = aRating;
                myStatus = aStatus;
                myJobItem = aJobItem;
                myName = aName;
                myDesignation = aDesgn;
            }catch (Exception e){e.printStackTrace();}
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                // ---- STD ------- //
                if(myName.equals("")) {
                    myResponse = myDisp_Cmn.storeJobActivities1(myPhotoByte, mySignByte, myComment, myJobID, myStatusID, myRating, myIsAlarm, "15");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            if (myResponse != null) {
                if (myResponse.equals("1")) {
                    myJobItem.setJobStatus(myStatus);
                    myDisp_Cmn.removeJobFromProximity_Table(myJobItem);
                    updateJobcompletionStatus();
                }
            }
        }
    }


    // Job activities
    public class JobActivities_Amp extends AsyncTask<Void, Void, Boolean> {
        /**
         * These initialisers run while the task is constructed, before the constructor body, so
         * they snapshot the form at the moment of submit.
         */
        String myBatteryPriceStr = myBatteryPriceET.getText().toString();
        String myBrandReplace = myBrandReplaced.getText().toString(), myWrntStr = myWarrentyET.getText().toString(), myWrntDateStr = myWarrentyExpDateET.getText().toString(), myPriceStr = myPriceET.getText().toString(), myDiscountAmtStr = myDiscountAmtET.getText().toString(), myDiscountPerStr = myDiscoPerET.getText().toString(), myFinalPrizeStr = myFinalPrizeET.getText().toString(), myVatSter = myVatPerET.getText().toString(), myCDateStr = myChequeDate_et.getText().toString(), myCNoStr = myChequeNo_et.getText().toString(), myCNoAmtStr = myChequeAmt_et.getText().toString(), myRemrkStr = myNoteET.getText().toString();
        String myMailStr = myMailIdED.getText().toString();
        String myCarRegStr = myCarRegNumET.getText().toString();
        String myCreditDetail = myCreditCardDetailET.getText().toString(),
        myScarpInfo  = myScarpInfoET.getText().toString(),
        myBatteryPrice  = myBatteryPriceET.getText().toString(),
        myVatAmount  = myVatPerET.getText().toString(),
        myDisAmount  = myDiscountAmtET.getText().toString(),
        myFinalAmount  = myFinalPrizeET.getText().toString(),
        myTrancNum  = myBatTrancET.getText().toString();
        String myAdditionalChrg = myAdditionalChargeED.getText().toString();
        String Header = "" , BodyCnt = "",priceCnt = "";

        String myPhotoByte, mySignByte, myComment, myJobID, myStatusID, myRating, myStatus, myIsAlarm;
        Progress_Dialog aProgressDialog;
        String myResponse = "0";
        AcceptJobItem_AMap myJobItem; String myName,myDesignation;

        public JobActivities_Amp(Context aContext, String aPhotoByte, String aSignByte, String aComment, String aJobID, String aStatusID,
                                 String aRating, String aStatus, AcceptJobItem_AMap aJobItem,String aAlaramStatus,String aName,String aDesgn) {
            try{
                aProgressDialog = new Progress_Dialog(aContext);
                myIsAlarm = aAlaramStatus;
                myPhotoByte = aPhotoByte;
                mySignByte = aSignByte;
                myComment = aComment;
                myJobID = aJobID;
                myStatusID = aStatusID;
                myRating = aRating;
                myStatus = aStatus;
                myJobItem = aJobItem;
                myName = aName;
                myDesignation = aDesgn;

                // Builds the same header, body and price strings as the invoice preview in
                // onClick, and updates the shared warranty fields the same way, so the stored
                // invoice matches the preview.
                String tmpReg = myCarRegNumET.getText().toString();
                String myCallCharge1 = myCalTypeStr ,myCallChargeStr = myCallCharges,myDisPari = "-",myDisPer = "-";

                if(myCalTypeStr.contains("Battery Replacement"))
                {
                    myCallCharge1 = myBatteryStr;
                    myCallChargeStr =   myBatteryPriceET.getText().toString();
                    myDisPari = myDiscountAmtET.getText().toString();
                    myDisPer   = myDiscoPerET.getText().toString();
                    myWarrentyDateStr = myWarrentyExpDateET.getText().toString();
                    myWarrentyStr = myWarrentyET.getText().toString();
                }
                else
                {
                    myWarrentyStr = "";
                    myWarrentyDateStr = "";
                }

                Header = hdrContent(myAccpJbList_Amap.get(0).getConName(), myAccpJbList_Amap.get(0).getAddress1(), myAccpJbList_Amap.get(0).getMyCallLog(), myTrancNum);
                BodyCnt = myCallCharge1 + "," + myCallChargeStr + "," + mySession.getOrgID() + "," + myAccpJbList_Amap.get(0).getMyCarMake() + "," + myAccpJbList_Amap.get(0).getMyCarModel() + "," + tmpReg + "," + myAccpJbList_Amap.get(0).getMyCarMake() + "," + myWarrentyStr + "," + myWarrentyDateStr + "," + mySubTotal + "," + mySession.getDisplayName() + "," + myPaymentmode_txt+ "," + myNoteET.getText().toString()+ "," + myAdditionalChargeED.getText().toString();
                priceCnt = "5" + "," + myVatAmount + "," + myDisPer + "," + myDisPari + "," + myFinalAmount;

            }catch (Exception e){e.printStackTrace();}
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                    // Besides the snapshots, this call reads outer fields at run time: the call
                    // type, battery name, brand, payment, condition and card ids, and the three
                    // checkbox states.
                    myResponse = myDisp_Cmn.storeJobActivities_AMap(myPhotoByte, mySignByte, myComment, myJobID, myStatusID, myRating, myIsAlarm, "15",myCallTypeId,myCarRegStr,myBatteryStr,myBatteryPriceStr,isTripedChang(),myBrandReplaceId,isScarped(),myWrntStr,myWrntDateStr,myAdditionalChrg,myDiscountAmtStr,myDiscountPerStr,myVatSter,myFinalPrizeStr,myPaymntid,myCDateStr,myCNoStr,myCNoAmtStr,myBatteryCndId,"",myRemrkStr,Header,BodyCnt,priceCnt,myMailStr,mycarTypeId,myCreditDetail,myScarpInfo,isNote());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                aProgressDialog.dismiss();
                // The running flag is cleared whatever the reply; the job status and the proximity
                // table change only on "1".
                myDisp_Pref.setDisp_JobIsRunning(false);
                if (myResponse != null) {
                    if (myResponse.equals("1")) {
                        // updateJobcompletionStatus posts the navigation with a delay, so the
                        // lines after it still run first.
                        updateJobcompletionStatus();
                        myJobItem.setJobStatus(myStatus);
                        myDisp_Cmn.removeJobFromProximity_Table_AMap(myJobItem);
                        mySession.setTimer(0);
                    }
                }
            }catch (Exception e){e.printStackTrace();}
        }
    }



}
