/*
 * Builds a form screen that creates a dealer record or, when the arguments carry an existing
 * dealer, shows that dealer locked for an update submit. Country, category, state, city, fleet and
 * customer or retailer dropdowns are filled by AsyncTask inner classes. Each one calls a SOAP
 * service on a worker thread, stores names and records in parallel lists, and then attaches an
 * adapter on the UI thread. A pick in one dropdown starts the load for the next. Up to three
 * photos come from the camera or the gallery, are Base64-encoded into per-slot strings chosen by
 * myTakeId, and are shown as layout backgrounds. SubmitSchedule sends every field to the create or
 * update service and clears the form when the reply is "1".
 */
package com.gartalor.tracker.scientificagro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.fragment.AcceptedJobFragment;
import com.gartalor.tracker.dispatch.fragment.NewJobFragment;
import com.gartalor.tracker.dispatch.helpers.AutoSuggestAdapter;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_DirecJSONParser;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.CustomerItem;
import com.gartalor.tracker.dispatch.model.LCC_CitiesItem;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.microcotton.model.MC_CitiesItem;
import com.gartalor.tracker.microcotton.model.MC_CustomerItem;
import com.gartalor.tracker.microcotton.model.MC_StateItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.shantifeeds.model.STF_Fleet_Item;
import com.gartalor.tracker.shantifeeds.model.STF_RetailerItem;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.serialization.SoapObject;

/**
 * The fragment is its own listener for clicks, touches, focus changes, radio changes and the date
 * picker. Each handler below therefore switches on the view id or the checked id to tell its
 * sources apart. A new view that registers `this` needs a matching case in the right handler, or
 * its events are silently ignored.
 */
public class SALCreateDealer extends Fragment implements DISP_Constants, View.OnClickListener,
        DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener, View.OnTouchListener,
        RadioGroup.OnCheckedChangeListener {

    EditText myNewCusET, myAddrET, myMobileET, myMobileET2, myEmailIDET, myNewEmailIDET, myContactET, myNewAddrET, mySecAddrET, myNewMobileET, myNewContactET, myNewDealerET, myPurposeET;
    EditText myDueDateBT;
    Button mySubmitBT, myCancelBT;
    EditText myZipCode;
    AutoCompleteTextView myCustDetailsSP, myCustCategorySP, myCustScheduleSP, myCustLeadSP, myCallTypeSTMSP, myCallResponseSTMSP, myFleetSP, myStateSP, myCountrySP, myCitySP, myRetailerSP, myCategorySP;
    TextView myChooseLocTV, myChooseLoc2TV;
    CheckBox myLandmarkCB;
    RadioGroup myCustRG;
    RadioButton myRetailerRB, myDistributorRB;
    RelativeLayout myCusLeadTypeRL, myCallType_STM_RL, myCallResponse_STM_RL;
    LinearLayout myNewCusDetRL, myExisCusDetRL;
    LinearLayout myNewCustLL, myExistingCustLL, myCityLL;
    TRICommonMethods myCmnMthd;
    CoordinatorLayout myParentCL;
    ScrollView myParentSV;
    ImageView myUpload_IV, myUpload_IV2, myUpload_IV3;
    ImageView myTake_IV, myTake_IV2, myTake_IV3;
    /**
     * Request code for camera captures. Every camera tap sets it to 0 before starting the camera,
     * and onActivityResult compares incoming request codes against it. It must therefore differ
     * from PICK_IMAGE, which onActivityResult tests first.
     */
    int myCaptureStatus = 0;
    /**
     * Photo slot, 1 to 3, set by whichever upload or take icon was tapped. onActivityResult,
     * setPhotoUploadStatus and setDrawable_LL all read it to pick which string and which layout to
     * update. Any other value makes those methods update no slot.
     */
    int myTakeId;
    /**
     * Base64 PNG text of each slot's photo, empty until a photo is chosen. SubmitSchedule reads
     * all three fields directly when it sends.
     */
    String myPhoto_pic = "", myPhoto_pic2 = "", myPhoto_pic3 = "";
    DISP_Common myDispCmn;
    TRISession mySession;
    TRIDeviceId myDeviceID;
    LinearLayout myPhotoLL, myPhotoLL2, myPhotoLL3, myViewPhotoLL, myViewPhotoLL2, myViewPhotoLL3;
    TRIWebServices myWebService;
    DISP_DirecJSONParser myDisp_Parser;
    DISP_Preference myDisPref;
    File myPath;
    String myCust_ID;
    /**
     * Names shown in the customer dropdown. setDistributorAdapter wraps this same list, and
     * getCustomerDetails clears and refills it in place, so the field is final and never
     * reassigned.
     */
    final List<String> aCusNameLst = new ArrayList<>();
    /**
     * Retailer names. They are wrapped by setRetailerAdapter and refilled in place by
     * getRetailerDetails, in the same order as myRetailerItemLst.
     */
    final List<String> myRetailerNameLst = new ArrayList<>();
    /**
     * Records which location link was tapped last: 1 for the first, 2 for the second.
     * updateAddress uses it to choose the address field and coordinate pair it fills. At its start
     * value 0, updateAddress fills nothing.
     */
    int myLoctionClickType = 0;
    /**
     * Written through SubmitFilterData's constructor. When the distributor radio is not checked,
     * true makes that task load retailers instead of customers.
     */
    boolean myCategoryID;
    /**
     * These ids hold "0" until a dropdown pick replaces them through the matching lookup method.
     * That lookup yields null when the picked text matches no loaded record.
     */
    String myFleetStr = "", myFleetId = "0", myStateStr = "", myCityStr = "", myCityId = "0", myCountryStr, myCategoryStr;
    String myAddress1 = "", myExistingCusName, myRetailerName = "", myStateId = "0";
    /**
     * Customer records kept parallel to aCusNameLst and getMyContactPerson: entry k in each of the
     * three comes from the same server row.
     */
    ArrayList<CustomerItem> aCusDetailsLst = new ArrayList<>();
    ArrayList<STF_RetailerItem> myRetailerItemLst = new ArrayList<>();
    ArrayList<LCC_CitiesItem> myCityItemLst = new ArrayList<>();
    ArrayList<String> myCityLst = new ArrayList<>();
    /**
     * Null in create mode. In edit mode it holds the dealer list from the arguments, and only
     * element 0 is read. The submit click and SubmitSchedule both branch on whether this is null.
     */
    ArrayList<DealerDetailsModel> myDealerJbItem;
    ArrayList<STF_Fleet_Item> myFleetItemArrLst = new ArrayList<>();
    ArrayList<String> myFleetArrLst = new ArrayList<>();
    ArrayList<MC_StateItem> myStateItemArrLst = new ArrayList<>();
    ArrayList<String> myStateArrLst = new ArrayList<>();
    ArrayList<String> myCountryArrLst = new ArrayList<>();
    ArrayList<String> myCategoryArrLst = new ArrayList<>();
    ArrayList<MC_CitiesItem> myCityItemArrLst = new ArrayList<>();
    ArrayList<CountryItem> myCountryItemArrLst = new ArrayList<>();
    ArrayList<CategoryList> myCategoryItemArrLst = new ArrayList<>();
    ArrayList<String> myCityArrLst = new ArrayList<>();
    ArrayList<String> myCustomerArrLst = new ArrayList<>();
    ArrayList<MC_CustomerItem> myCustomerItemArrLst = new ArrayList<>();
    ArrayAdapter myCustomerAdapter, myFleetAdapter, myStateAdapter, myCityAdapter, myRetailerAdapter,myCategoryAdapter,myCountryAdapter;
    /**
     * myCityID is set by the city dropdown handler; the create-mode submit check requires it and
     * SubmitSchedule sends it. The separately named myCityId above is what submitFilterSDF passes
     * to SubmitFilterData.
     */
    String myScheduleType = "", myCustCategory = "", myLeadType = "", myDueDateStr = "", myCallTypeStr = "", myCallResponseStr = "", myCityID;
    /**
     * Primary coordinates, set by updateAddress after the first location link. clearPrefStorage
     * resets them to "0.0".
     */
    String myLatitude = "", myLongitude = "";
    /**
     * Second coordinate pair, set by updateAddress for the second location link and sent as the
     * extra pair in SubmitSchedule.
     */
    String myLatitude1 = "", myLongitude1 = "";
    /**
     * aMob2 is reread from the second mobile field on every submit click.
     */
    String myPlanedHrsStr = "2", aMob2 = "";
    /**
     * Contact person per server row. Both getCustomerDetails and getRetailerDetails clear and
     * refill this list, so it matches whichever of them ran last. The pick handlers index it by
     * the picked record's position in their own record list.
     */
    ArrayList<String> getMyContactPerson = new ArrayList<>();
    /**
     * myCountryId is what getStateList sends when states load; it starts as "100", a country pick
     * sets it through getCountryID, and clearFields sets it to "". myCategoryId_SAL stays empty
     * until a category is picked from the list.
     */
    String myCountryId = "100" , myCategoryId_SAL= "";

    /**
     * Request code for the gallery picker. onActivityResult checks this code before the camera
     * code.
     */
    private int PICK_IMAGE = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment lifecycle runs this before onCreateView, so these helpers exist when
        // intializeView reads mySession for the org code. An exception here is only printed.
        try {
            // With adjust-resize, the window shrinks while the keyboard is open, so lower fields
            // in the scroll view can still be scrolled into view.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            myCmnMthd = new TRICommonMethods(getActivity());
            myWebService = new TRIWebServices(getActivity());
            myDispCmn = new DISP_Common(getActivity());
            myDisp_Parser = new DISP_DirecJSONParser();
            myWebService = new TRIWebServices(getActivity());
            myDeviceID = new TRIDeviceId(getActivity());
            myDisPref = new DISP_Preference(getActivity());
            mySession = new TRISession(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are present only in edit mode, carrying the dealer list under the key
        // "EditDealer". With no arguments the form starts empty for a create.
        Bundle bundle = this.getArguments();
        View view = inflater.inflate(R.layout.sal_createdealer_fragment, container, false);
        setHasOptionsMenu(true);
        // Views must be bound before the edit branch below writes into them.
        intializeView(view);
        if (bundle != null) {
            // The list may hold more than one dealer, but only the first fills the form and later
            // gives the serial number for the update.
            myDealerJbItem = bundle.getParcelableArrayList("EditDealer");
            myNewDealerET.setText(myDealerJbItem.get(0).getDealerName());
            myAddrET.setText(myDealerJbItem.get(0).getAddress());
            myZipCode.setText(myDealerJbItem.get(0).getZipCode());
            myStateSP.setText(myDealerJbItem.get(0).getState());
            myCitySP.setText(myDealerJbItem.get(0).getCity());
            myCountrySP.setText(myDealerJbItem.get(0).getCountry());
            myContactET.setText(myDealerJbItem.get(0).getContactPerson());
            myEmailIDET.setText(myDealerJbItem.get(0).getEmail());
            myMobileET.setText(myDealerJbItem.get(0).getMobile());
            myPurposeET.setText(myDealerJbItem.get(0).getAddress());

        // In edit mode these fields are locked, so the update sends the values loaded above. The
        // map-filled address fields stay editable through the location chooser, and the update
        // check requires one of them.
        myAddrET.setEnabled(false);
        myNewDealerET.setEnabled(false);
        myZipCode.setEnabled(false);
        myStateSP.setEnabled(false);
        myCitySP.setEnabled(false);
        myCountrySP.setEnabled(false);
        myContactET.setEnabled(false);
        myEmailIDET.setEnabled(false);
        myEmailIDET.setEnabled(false);
        myMobileET.setEnabled(false);
        myPurposeET.setEnabled(false);

        // The photo viewing sections are hidden when an existing dealer is shown.
        myViewPhotoLL.setVisibility(View.GONE);
        myViewPhotoLL2.setVisibility(View.GONE);
        myViewPhotoLL3.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Binds every view and attaches the fixed-list dropdowns to adapters built from string arrays.
     * It then sets the listeners and the org-specific visibility, and starts the server loads
     * last. Starting the loads last means their onPostExecute callbacks find bound views and
     * attached handlers.
     */
    @SuppressLint("NewApi")
    private void intializeView
            (View view) {
        myPhotoLL = view.findViewById(R.id.com_photo_ID_LL_create_dealer);
        myPhotoLL2 = view.findViewById(R.id.com_photo_ID_LL_create_dealer2);
        myPhotoLL3 = view.findViewById(R.id.com_photo_ID_LL_create_dealer3);
        myViewPhotoLL = view.findViewById(R.id.com_wphoto_ID_LL);
        myViewPhotoLL2 = view.findViewById(R.id.com_wphoto_ID_LL2);
        myViewPhotoLL3 = view.findViewById(R.id.com_wphoto_ID_LL3);
        myUpload_IV = view.findViewById(R.id.com_upphoto_ID_IV);
        myUpload_IV2 = view.findViewById(R.id.com_upphoto_ID_IV2);
        myUpload_IV3 = view.findViewById(R.id.com_upphoto_ID_IV3);
        myTake_IV = view.findViewById(R.id.com_takphoto_ID_IV);
        myTake_IV2 = view.findViewById(R.id.com_takphoto_ID_IV2);
        myTake_IV3 = view.findViewById(R.id.com_takphoto_ID_IV3);
        myParentCL = view.findViewById(R.id.cs_ID_CL);
        myParentSV = view.findViewById(R.id.cs_ID_SV);

        // The view with id new_cusID_RB is held as myRetailerRB, and exis_cusID_RB as
        // myDistributorRB. onCheckedChanged, the customer pick handler and SubmitFilterData all
        // test myDistributorRB.
        myCustRG = view.findViewById(R.id.cus_ID_RG);
        myRetailerRB = view.findViewById(R.id.new_cusID_RB);
        myDistributorRB = view.findViewById(R.id.exis_cusID_RB);
        myCustRG.setOnCheckedChangeListener(this);
        myAddrET = view.findViewById(R.id.addr_ID_ET);
        myMobileET = view.findViewById(R.id.mob_ID_ET);
        myMobileET2 = view.findViewById(R.id.mob_ID_ET2);
        myEmailIDET = view.findViewById(R.id.email_ID_ET);
        myContactET = view.findViewById(R.id.conperson_ID_ET);

        myNewAddrET = view.findViewById(R.id.newaddr_ID_ET1);
        mySecAddrET = view.findViewById(R.id.newaddr2_ID_ET);
        myNewMobileET = view.findViewById(R.id.newmob_ID_ET);
        myNewEmailIDET = view.findViewById(R.id.newemail_ID_ET);
        myNewContactET = view.findViewById(R.id.conpersonnew_ID_ET);
        myNewDealerET = view.findViewById(R.id.dealer_name_ET);
        myDueDateBT = view.findViewById(R.id.duedate_ID_BT);
        myPurposeET = view.findViewById(R.id.purpose_ID_ET);
        mySubmitBT = view.findViewById(R.id.subtmitCS_ID_BT);
        myCancelBT = view.findViewById(R.id.sal_cancel_ID_BT);

        myChooseLocTV = view.findViewById(R.id.chooseloc_ID_TV);
        myChooseLoc2TV = view.findViewById(R.id.chooseloc2_ID_TV);
        myChooseLocTV.setOnClickListener(this);
        myChooseLoc2TV.setOnClickListener(this);
        myCancelBT.setOnClickListener(this);

        myNewCustLL = view.findViewById(R.id.new_cusID_LL);
        myExistingCustLL = view.findViewById(R.id.exis_cusID_LL);
        myCityLL = view.findViewById(R.id.city_LCC_ID_LL);

        // The zip code field is the view with id plannedHrs_ID_ET. The submit reads its text as
        // the zip code.
        myZipCode = view.findViewById(R.id.plannedHrs_ID_ET);
        myLandmarkCB = view.findViewById(R.id.createLandmarkID_CB);
        myCustDetailsSP = view.findViewById(R.id.exis_cusID_SP);
        myCustCategorySP = view.findViewById(R.id.exis_cusCateStdID_SP);
        myCallTypeSTMSP = view.findViewById(R.id.exis_cusCalltypeStmID_SP);
        myCallResponseSTMSP = view.findViewById(R.id.exis_cusCallresponseStmID_SP);
        myCustScheduleSP = view.findViewById(R.id.exis_cusSchID_SP);
        myCustLeadSP = view.findViewById(R.id.exis_cusLeadStdID_SP);
        myFleetSP = view.findViewById(R.id.sft_fleet_SP_ID);
        myCategorySP = view.findViewById(R.id.jp_category_SP_ID);
        myStateSP = view.findViewById(R.id.jp_state_SP_ID);
        myCitySP = view.findViewById(R.id.jp_city_SP_ID);
        myRetailerSP = view.findViewById(R.id.stf_retailer_SP);
        myCountrySP = view.findViewById(R.id.jp_country_SP_ID);
        myNewCusDetRL = view.findViewById(R.id.cusnewdetails_ID_RL);
        myExisCusDetRL = view.findViewById(R.id.cusdetails_ID_RL);
        myCusLeadTypeRL = view.findViewById(R.id.cusLeadStd_ID_RL);
        myCallType_STM_RL = view.findViewById(R.id.cusCalltypeStm_ID_RL);
        myCallResponse_STM_RL = view.findViewById(R.id.cusCallresponseStm_ID_RL);


        mySubmitBT.setOnClickListener(this);

        // The fixed dropdowns take their entries from string arrays. getCustomerCategory and the
        // similar helpers below map a chosen text back to its 1-based position in these same
        // arrays.
        ArrayAdapter aStdAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.customer_category));
        myCustCategorySP.setAdapter(aStdAdapter);

        ArrayAdapter _qAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.schedule_type));
        myCustScheduleSP.setAdapter(_qAdapter);

        ArrayAdapter _qqAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.lead_type));
        myCustLeadSP.setAdapter(_qqAdapter);

        ArrayAdapter _stmAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.call_type));
        myCallTypeSTMSP.setAdapter(_stmAdapter);

        ArrayAdapter _stmAdapter2 = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.call_response));
        myCallResponseSTMSP.setAdapter(_stmAdapter2);

        // Both org-code checks read mySession, which onCreate built.
        setOrgCodeFieldVisibility();
        myUpload_IV.setOnClickListener(this);
        myUpload_IV2.setOnClickListener(this);
        myUpload_IV3.setOnClickListener(this);
        myTake_IV.setOnClickListener(this);
        myTake_IV2.setOnClickListener(this);
        myTake_IV3.setOnClickListener(this);
        setOnClickListeners();
        setPrevilegesOrg();

        // Only the country load starts here, and it chains into the category load. States and
        // cities load only after a country, fleet or state pick.
        getDataFromServer();
    }
    private void setFleetAdapter()
    {
        // The adapter wraps myFleetArrLst itself, so the list must already be filled. GetFleetLst
        // fills it in doInBackground before calling this.
        myFleetAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, myFleetArrLst);
        myFleetSP.setAdapter(myFleetAdapter);
    }
    private void setRetailerAdapter()
    {
        // Wraps myRetailerNameLst as filled by getRetailerDetails; SubmitFilterData calls this
        // after a retailer load.
        myRetailerAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, myRetailerNameLst);
        myRetailerSP.setAdapter(myRetailerAdapter);
    }
    private void setStateAdapter() {
        try {
            // A new adapter is built on every state load and replaces the previous one on the
            // dropdown.
            myStateAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, myStateArrLst);
            myStateSP.setAdapter(myStateAdapter);
            myStateAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void setCityAdapter() {
        // Wraps myCityArrLst, filled by getCitiesList for the last state id passed to
        // GetCitiesLst.
        myCityAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCityArrLst);
        myCitySP.setAdapter(myCityAdapter);
    }
    private void setDistributorAdapter() {
        // The one customer dropdown adapter. SubmitFilterData uses it both for distributor loads
        // and for customer loads in retailer mode.
        myCustomerAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, aCusNameLst);
        myCustDetailsSP.setAdapter(myCustomerAdapter);
    }
    private void setOrgCodeFieldVisibility()
    {
        // The org code is upper-cased before comparing, so "stm" matches too. Only STM shows the
        // call type and call response rows, and the lead type row is hidden in both branches.
        if(mySession.getOrgCode().toUpperCase().equals("STM"))
        {
            myCallType_STM_RL.setVisibility(View.VISIBLE);
            myCallResponse_STM_RL.setVisibility(View.VISIBLE);
            myCusLeadTypeRL.setVisibility(View.GONE);
        }else
        {
            myCallType_STM_RL.setVisibility(View.GONE);
            myCallResponse_STM_RL.setVisibility(View.GONE);
            myCusLeadTypeRL.setVisibility(View.GONE);
        }
    }
    private void getDataFromServer()
    {
        try {
            // The executor runs tasks on a thread pool. GetCountryLst's onPostExecute starts the
            // category load, so the two loads run one after the other.
            GetCountryLst countryLst = new GetCountryLst(getActivity());
            countryLst.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void setPrevilegesOrg()
    {
        try
        {
            // Org code LCC shows the city block and hides the first location link. Every other
            // code hides the city block and shows the link.
            if(mySession.getOrgCode().toUpperCase().equals("LCC"))
            {
                myCityLL.setVisibility(View.VISIBLE);
                myChooseLocTV.setVisibility(View.GONE);
            }
            else{
                myCityLL.setVisibility(View.GONE);
                myChooseLocTV.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    private void setOnClickListeners()
    {
        try {
            // The due date field opens its picker from onTouch on finger-up rather than from a
            // click listener.
            myDueDateBT.setOnTouchListener(this);
            myCustLeadSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The chosen text is kept in myLeadType; clearFields empties both the field
                    // and this string.
                    myLeadType = parent.getItemAtPosition(position).toString();
                }
            });
            myCustLeadSP.setOnTouchListener(this);
            // onTouch opens these lists with showDropDown, which does not depend on the filter
            // threshold set here.
            myCustLeadSP.setThreshold(0);
            myCustLeadSP.setOnFocusChangeListener(this);

            myCustScheduleSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myScheduleType = parent.getItemAtPosition(position).toString();
                }
            });
            myCustScheduleSP.setOnTouchListener(this);
            myCustScheduleSP.setThreshold(0);
            myCustScheduleSP.setOnFocusChangeListener(this);

            myCustCategorySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myCustCategory = parent.getItemAtPosition(position).toString();
                }
            });
            myCustCategorySP.setOnTouchListener(this);
            myCustCategorySP.setThreshold(0);
            myCustCategorySP.setOnFocusChangeListener(this);

            myCustDetailsSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // In distributor mode, a pick fills the contact fields straight from the
                    // loaded customer record and loads nothing more.
                    if (myDistributorRB.isChecked()) {
                        try {
                            myExistingCusName = parent.getItemAtPosition(position).toString();
                            // Matches the exact name stored by getCustomerDetails. A hand-typed
                            // name with no match returns null and leaves the fields as they were.
                            CustomerItem mCusItems = getExistingCustomerDetails(myExistingCusName);
                            if (mCusItems != null) {
                                // myCust_ID takes the record's ID, which getCustomerDetails set
                                // from the row's SerialNo.
                                myCust_ID = mCusItems.getID();
                                myMobileET.setText(mCusItems.getContact());
                                myEmailIDET.setText(mCusItems.getEmail());
                                myAddrET.setText(mCusItems.getAddress());
                                myContactET.setText(mCusItems.getName());
                                if(!getMyContactPerson.isEmpty()) {
                                    // The picked customer's index in aCusDetailsLst indexes
                                    // getMyContactPerson. Both lists are filled in the same order,
                                    // so the two stay aligned even when the dropdown is filtered.
                                    myContactET.setText(getMyContactPerson.get(aCusDetailsLst.indexOf(mCusItems)));
                                    // The contact field is locked once the server's contact person
                                    // fills it; clearFields empties it but does not unlock it.
                                    myContactET.setEnabled(false);
                                }
                            }
                        }catch (Exception e){e.printStackTrace();}
                    } else {
                        // In retailer mode the picked customer narrows the retailer list. Its id
                        // goes to submitFilterSDF with true, which makes SubmitFilterData load
                        // retailers. The retailer text is then cleared so a retailer from the
                        // earlier list does not stay shown.
                        myExistingCusName = parent.getItemAtPosition(position).toString();
                        CustomerItem mCusItems = getExistingCustomerDetails(myExistingCusName);
                        if (mCusItems != null) {
                            myCust_ID = mCusItems.getID();
                            GartalorLog.logSrfDebug(")#)#)#)#)#)# "+myCust_ID);
                        }
                        // If the name matched no record, myCust_ID keeps whatever value it had
                        // before this pick, and that value goes into the request.
                        submitFilterSDF(myCust_ID, true);
                        myRetailerSP.setText("");
                    }

                }
            });
            myRetailerSP.setOnTouchListener(this);
            myRetailerSP.setThreshold(0);
            myRetailerSP.setOnFocusChangeListener(this);
            myRetailerSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A retailer pick fills the same contact fields as a distributor pick and
                    // moves myCust_ID to the retailer's SerialNo.
                    myRetailerName = parent.getItemAtPosition(position).toString();
                    try {
                        STF_RetailerItem mCusItems = getRetailerDetails(myRetailerName);
                        if (mCusItems != null) {
                            myCust_ID = mCusItems.getID();
                            myMobileET.setText(mCusItems.getContact());
                            myEmailIDET.setText(mCusItems.getEmail());
                            myAddrET.setText(mCusItems.getAddress());
                            myContactET.setText(mCusItems.getName());
                            if (!getMyContactPerson.isEmpty()) {
                                // The index comes from myRetailerItemLst. getRetailerDetails
                                // filled that list and getMyContactPerson in the same loop, so
                                // equal positions belong to the same row.
                                myContactET.setText(getMyContactPerson.get(myRetailerItemLst.indexOf(mCusItems)));
                                myContactET.setEnabled(false);
                            }
                        }
                    } catch (Exception e) {e.printStackTrace();}
                }
            });
            myCustDetailsSP.setOnTouchListener(this);
            myCustDetailsSP.setThreshold(0);
            myCustDetailsSP.performCompletion();
            myCustDetailsSP.enoughToFilter();
            myCustDetailsSP.setOnFocusChangeListener(this);

            myCitySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myCityStr = parent.getItemAtPosition(position).toString();
                    myCityId = getCityID(myCityStr);
                }
            });
            myCitySP.setOnTouchListener(this);
            myCitySP.setThreshold(0);
            myCitySP.setOnFocusChangeListener(this);
            // Sets myCityID from the picked name. The create-mode submit requires this id, and
            // SubmitSchedule sends it. A name with no match in myCityItemArrLst gives null, which
            // fails that check.
            myCitySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myCityStr = parent.getItemAtPosition(position).toString();
                    myCityID = getCityID(myCityStr);
                }
            });
            myCitySP.setOnTouchListener(this);
            myCitySP.setThreshold(0);
            myCitySP.setOnFocusChangeListener(this);

            myFleetSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A fleet pick keeps the fleet id for the customer filter and reloads states
                    // using the current myCountryId.
                    myFleetStr = parent.getItemAtPosition(position).toString();
                    myFleetId = getFleetID(myFleetStr);
                    GetStateLst stateLst = new GetStateLst(getActivity());
                    stateLst.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });
            myFleetSP.setOnTouchListener(this);
            myFleetSP.setThreshold(0);
            myFleetSP.setOnFocusChangeListener(this);

            myStateSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myStateStr = parent.getItemAtPosition(position).toString();
                    // A state pick clears the city text and loads cities for the new id, so a city
                    // from the old state is not left shown.
                    myStateId = getStateID(myStateStr);
                    myCitySP.setText("");
                    // The id is passed into the task's constructor, so a later state pick cannot
                    // change a load that has already started.
                    GetCitiesLst _citiesrLst = new GetCitiesLst(getActivity(), myStateId);
                    _citiesrLst.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });
            myStateSP.setThreshold(0);
            myStateSP.setOnTouchListener(this);
            myStateSP.setOnFocusChangeListener(this);

            myCountrySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myCountryStr = parent.getItemAtPosition(position).toString();
                    // getStateList reads myCountryId on the worker thread, so the id is assigned
                    // here before the task starts. The state text is cleared because the previous
                    // state came from the old country's list.
                    myCountryId = getCountryID(myCountryStr);
                    GetStateLst stateLst = new GetStateLst(getActivity());
                    stateLst.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    myStateSP.setText("");

                }
            });
            myCountrySP.setThreshold(0);
            myCountrySP.setOnTouchListener(this);
            myCountrySP.setOnFocusChangeListener(this);
            myCategorySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myCategoryStr = parent.getItemAtPosition(position).toString();
                    // SubmitSchedule sends this id. The submit check only tests that the category
                    // text is not empty, while this id changes only on a pick from the list.
                    myCategoryId_SAL = getCategoryID(myCategoryStr);
                }
            });
            myCategorySP.setThreshold(0);
            myCategorySP.setOnTouchListener(this);
            myCategorySP.setOnFocusChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void submitFilterSDF(String myCust_ID, boolean myCategoryID)
    {
            // Passes the fragment's current state, city and fleet ids together with the given
            // customer id and flag. The task constructor also writes the id and flag back into the
            // fragment's fields.
            SubmitFilterData fetDataFromServer = new SubmitFilterData(getActivity(), myStateId, myCityId, myFleetId, myCust_ID, myCategoryID); fetDataFromServer.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Linear search by exact, case-sensitive name. With duplicate names the first match wins, and
     * null comes back when nothing matches or the list has not loaded yet.
     */
    private String getFleetID(String myStr)
    {
        for (STF_Fleet_Item  mItem : myFleetItemArrLst)
        {
            if(mItem.getMyFleetName().equals(myStr)) {
                return mItem.getAfleetId();
            }
        }
        return null;
    }
    /**
     * Same search as getFleetID, over the city records filled by getCitiesList.
     */
    private String getCityID(String myStr)
    {
        for (MC_CitiesItem mItem : myCityItemArrLst)
        {
            if(mItem.getCityName().equals(myStr)) {
                return mItem.getCityId();
            }
        }
        return null;
    }
    /**
     * Same search over the state records filled by getStateList for the current country.
     */
    private String getStateID(String myStr)
    {
        for (MC_StateItem mItem : myStateItemArrLst)
        {
            if(mItem.getStateName().equals(myStr)) {
                return mItem.getStateId();
            }
        }
        return null;
    }
    /**
     * Country records are built as (name, id) in getCountryList, so the state-named getters here
     * return the country name and id.
     */
    private String getCountryID(String myStr)
    {
        for (CountryItem mItem : myCountryItemArrLst)
        {
            if(mItem.getStateName().equals(myStr)) {
                return mItem.getStateId();
            }
        }
        return null;
    }

    /**
     * Same search over the category records; the returned id becomes myCategoryId_SAL.
     */
    private String getCategoryID(String myStr)
    {
        for (CategoryList mItem : myCategoryItemArrLst)
        {
            if(mItem.getMyCategoryName().equals(myStr)) {
                return mItem.getMyCategoryId();
            }
        }
        return null;
    }
    /**
     * Same search over myCustomerItemArrLst, comparing distributor names.
     */
    private String getDistributorID(String myStr)
    {
        for (MC_CustomerItem mItem : myCustomerItemArrLst)
        {
            if(mItem.getDistributorName().equals(myStr)) {
                return mItem.getDistributorId();
            }
        }
        return null;
    }
    /**
     * The stored names are trimmed server names, so dropdown text picked from the list matches
     * exactly. The record returned is the same object held in aCusDetailsLst, which is what lets
     * indexOf find its position.
     */
    private CustomerItem getExistingCustomerDetails(String myCus) {
        for (CustomerItem mCusItem : aCusDetailsLst) {
            if (mCusItem.getName().equals(myCus)) {
                return mCusItem;
            }
        }
        return null;
    }
    /**
     * Same lookup over myRetailerItemLst; the returned object's position there indexes
     * getMyContactPerson.
     */
    private STF_RetailerItem getRetailerDetails(String myCus) {
        for (STF_RetailerItem mCusItem : myRetailerItemLst) {
            if (mCusItem.getName().equals(myCus)) {
                return mCusItem;
            }
        }
        return null;
    }

    /**
     * Handles both photo sources. A gallery result resolves the picked URI to a file path, while a
     * camera result reads the fixed capture file. Either way the image becomes PNG bytes and then
     * Base64 text. That text goes into the slot chosen by myTakeId, into the shared photo
     * preference, and into the preview through setPhotoUploadStatus. Preference status is 1 for
     * gallery and 2 for camera. On cancel or failure it becomes 0 with no stored photo, otherwise
     * 3 for the gallery and 4 for the camera.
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
                    // Let's read picked image data - its URI
                    Uri pickedImage = data.getData();
                    // Let's read picked image path using content resolver
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    // Queries only the DATA column for the picked URI, then moves to the first row
                    // before reading the path and closes the cursor.
                    Cursor cursor = getActivity().getContentResolver().query(pickedImage, filePath, null, null, null);
                    cursor.moveToFirst();
                    String imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                    cursor.close();
                    Bitmap mProfileImage = myDispCmn.decodeFile(imagePath);
                    GartalorLog.logDispatch("File Path --------------" + imagePath);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 does not change the output.
                    mProfileImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byte_arr = stream.toByteArray();
                    // All three slots write the same preference key. The preference therefore
                    // holds the most recent photo, whichever slot it went to.
                    if (myTakeId == 1) {
                        myPhoto_pic = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                        GartalorLog.logDispatch(myPhoto_pic);
                        myDisPref.setPhotoURI(myPhoto_pic);
                        myDisPref.setPhotoUploadStatus(1);
                        setPhotoUploadStatus(myPhoto_pic, 1);
                    } else if (myTakeId == 2) {
                        myPhoto_pic2 = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                        GartalorLog.logDispatch(myPhoto_pic2);
                        myDisPref.setPhotoURI(myPhoto_pic2);
                        myDisPref.setPhotoUploadStatus(1);
                        setPhotoUploadStatus(myPhoto_pic2, 1);
                    } else if (myTakeId == 3) {
                        myPhoto_pic3 = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                        GartalorLog.logDispatch(myPhoto_pic3);
                        myDisPref.setPhotoURI(myPhoto_pic3);
                        myDisPref.setPhotoUploadStatus(1);
                        setPhotoUploadStatus(myPhoto_pic3, 1);
                    }
                } else if (resultCode == getActivity().RESULT_CANCELED) {
                    GartalorLog.logDispatch("OnActivityResult4");
                    if (myDisPref.getPhotoURI().equals("")) {
                        myDisPref.setPhotoUploadStatus(0);
                    } else {
                        myDisPref.setPhotoUploadStatus(3);
                    }
                }
            } else if (requestCode == myCaptureStatus) {
                GartalorLog.logDispatch("OnActivityResult5");
                if (resultCode == getActivity().RESULT_OK) {
                    GartalorLog.logDispatch("OnActivityResult6");
                    // Rebuilds the same folder and file name that TakePhotoCamera passed to the
                    // camera as EXTRA_OUTPUT. The capture is therefore read from where the camera
                    // app saved it.
                    File existing = Environment.getExternalStorageDirectory();
                    File myLocDir = new File(existing.getAbsolutePath(), "/Gartalor_iWay/");
                    if (!myLocDir.exists()) {
                        myLocDir.mkdir();
                    }
                    final File myLocFile = new File(myLocDir + "/" + "Photo_" + "." + "png");
                    if (myLocFile.exists()) {
                        Bitmap mProfileImage = DISP_Common.decodeBitMapFile(myLocFile.getAbsolutePath(), 20, 20);
                        Matrix mMatrix = new Matrix();
                        mMatrix.postRotate(360);
                        Bitmap myFinalBM = Bitmap.createBitmap(mProfileImage, 0, 0, mProfileImage.getWidth(), mProfileImage.getHeight(), mMatrix, true);
                        // The bytes encoded below come from a 200 by 200 scaled copy of the
                        // decoded image.
                        myFinalBM = Bitmap.createScaledBitmap(mProfileImage, 200, 200, true);
                        ByteArrayOutputStream aOutptStream = new ByteArrayOutputStream();
                        myFinalBM.compress(Bitmap.CompressFormat.PNG, 100, aOutptStream);
                        byte[] byte_arr = aOutptStream.toByteArray();
                        if (myCaptureStatus == 0) {
                            try {
                                if (myTakeId == 1) {
                                    myPhoto_pic = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                                    GartalorLog.logDispatch(myPhoto_pic);
                                    myDisPref.setPhotoURI(myPhoto_pic);
                                    myDisPref.setPhotoUploadStatus(2);
                                    setPhotoUploadStatus(myPhoto_pic, 2);
                                } else if (myTakeId == 2) {
                                    myPhoto_pic2 = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                                    GartalorLog.logDispatch(myPhoto_pic2);
                                    myDisPref.setPhotoURI(myPhoto_pic2);
                                    myDisPref.setPhotoUploadStatus(2);
                                    setPhotoUploadStatus(myPhoto_pic2, 2);
                                } else if (myTakeId == 3) {
                                    myPhoto_pic3 = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                                    GartalorLog.logDispatch(myPhoto_pic3);
                                    myDisPref.setPhotoURI(myPhoto_pic3);
                                    myDisPref.setPhotoUploadStatus(2);
                                    setPhotoUploadStatus(myPhoto_pic3, 2);
                                }
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                if (myDisPref.getPhotoURI().equals("")) {
                                    myDisPref.setPhotoUploadStatus(0);
                                } else {
                                    myDisPref.setPhotoUploadStatus(4);
                                }
                            }
                        }
                    } else {
                        if (myDisPref.getPhotoURI().equals("")) {
                            myDisPref.setPhotoUploadStatus(0);
                        } else {
                            myDisPref.setPhotoUploadStatus(4);
                        }
                    }
                } else if (resultCode == getActivity().RESULT_CANCELED) {
                    if (myDisPref.getPhotoURI().equals("")) {
                        myDisPref.setPhotoUploadStatus(0);
                    } else {
                        myDisPref.setPhotoUploadStatus(4);
                    }
                }
            } else {
                GartalorLog.logDispatch("OnActivityResult7");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the preview on the layout for the current slot. setBackground needs API 16, and
     * setPhotoUploadStatus checks the version before calling this.
     */
    private void setDrawable_LL(BitmapDrawable myDrawable)
    {
        try
        {
            if(myTakeId == 1) {
                myPhotoLL.setBackground(myDrawable);
            }
            else if(myTakeId == 2){
                myPhotoLL2.setBackground(myDrawable);
            }
            else if(myTakeId == 3){
                myPhotoLL3.setBackground(myDrawable);
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Stores the Base64 text in the current slot, then decodes it back to a small bitmap for the
     * preview. Status 0 shows only the failure message, and 1 to 4 decode and show the preview.
     * Status 3 or 4 also shows the failure message after the preview. If the bitmap cannot be
     * decoded, only the message appears. Any exception also ends in the failure message.
     */
    private void setPhotoUploadStatus(String aPhotoByte, int aStatus) {
        try
        {
            if(myTakeId == 1){
                myPhoto_pic = aPhotoByte;
            }
            else if(myTakeId == 2){
                myPhoto_pic2 = aPhotoByte;
            }
            else if(myTakeId == 3){
                myPhoto_pic3 = aPhotoByte;
            }

            BitmapDrawable myDrawable;
            if (aStatus == 0) {
                myDispCmn.SnackbarAlert(myParentCL,"Unable to Take / Upload Photo");
            } else {
                if (aStatus == 1 || aStatus == 3 || aStatus == 2 || aStatus == 4) {
                    byte[] decodedString = Base64.decode(aPhotoByte, Base64.DEFAULT);
                    Bitmap myBitMap = DISP_Common.decodeBitMapByteArray(decodedString, 25, 25);
                    if (myBitMap == null) {
                        myDispCmn.SnackbarAlert(myParentCL,"Unable to Take / Upload Photo");
                    } else {

                        myDrawable = new BitmapDrawable(getActivity().getResources(), myBitMap);
                        // Below API 16 only the older setBackgroundDrawable exists, so the slot
                        // layout is set directly here.
                        if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
                            if(myTakeId == 1) {
                                myPhotoLL.setBackgroundDrawable(myDrawable);
                            }
                            else if(myTakeId == 2){
                                myPhotoLL2.setBackgroundDrawable(myDrawable);
                            }
                            else if(myTakeId == 3){
                                myPhotoLL3.setBackgroundDrawable(myDrawable);
                            }
                        }
                        else {
                            setDrawable_LL(myDrawable);
                        }
                        if (aStatus == 3 || aStatus == 4) {
                            myDispCmn.SnackbarAlert(myParentCL,"Unable to Take / Upload Photo");
                        }
                    }
                }
            }
        } catch (Exception e) {
            myDispCmn.SnackbarAlert(myParentCL,"Unable to Take / Upload Photo");
            e.printStackTrace();
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills a pager with the two job fragments in the order added. addFragment keeps each title at
     * the same index as its fragment.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager());
        adapter.addFragment(new NewJobFragment(), "NEW JOB");
        adapter.addFragment(new AcceptedJobFragment(), "ACCEPTED JOB");
        viewPager.setAdapter(adapter);
    }

    /**
     * Acts only when focus leaves a field. A customer name that is not in aCusNameLst is cleared,
     * so only loaded names stay in that field. If nothing was ever picked, the stored name is
     * null, trim throws and the catch leaves the text as it is.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                switch (v.getId()) {
                    case R.id.exis_cusID_SP:
                        if (!aCusNameLst.contains(myExistingCusName.trim())) {
                            myCustDetailsSP.setText("");
                            myExistingCusName = "";
                        }
                        break;
                    case R.id.exis_cityID_SP:
                        if (!myCityLst.contains(myCityStr.trim())) {
                            myCitySP.setText("");
                            myCityStr = "";
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts on finger-up only and returns false, so the view's own touch handling still runs after
     * the dropdown opens.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.duedate_ID_BT:
                    final Calendar aCurrent = Calendar.getInstance();
                    // Calendar.MONTH is 0-based, the same form onDateSet receives as its month
                    // index.
                    DatePickerDialog mDPD = DatePickerDialog.newInstance(this, aCurrent.get(Calendar.YEAR), aCurrent.get(Calendar.MONTH), aCurrent.get(Calendar.DAY_OF_MONTH));
                    mDPD.show(getActivity().getFragmentManager(), "Date Picker");
                    break;
                // The fixed-list dropdowns are made non-focusable, so no keyboard opens and their
                // text can only come from the list.
                case R.id.exis_cusLeadStdID_SP:
                    myCustLeadSP.setFocusable(false);
                    myCustLeadSP.showDropDown();
                    break;
                case R.id.exis_cusSchID_SP:
                    myCustScheduleSP.setFocusable(false);
                    myCustScheduleSP.showDropDown();
                    break;
                case R.id.exis_cusCateStdID_SP:
                    myCustCategorySP.setFocusable(false);
                    myCustCategorySP.showDropDown();
                    break;
                // The server-backed dropdowns open only once their list has entries. They stay
                // focusable and take focus, so onFocusChange can check the text when focus leaves.
                case R.id.exis_cusID_SP:
                    try {
                        if (aCusNameLst.size() > 0) {
                            myCustDetailsSP.setFocusable(true);
                            myCustDetailsSP.showDropDown();
                            myCustDetailsSP.requestFocus();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.exis_cityID_SP:
                    try {
                        if (myCityLst.size() > 0) {
                            myCitySP.setFocusable(true);
                            myCitySP.showDropDown();
                            myCitySP.requestFocus();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.exis_cusCalltypeStmID_SP:
                    myCallTypeSTMSP.setFocusable(false);
                    myCallTypeSTMSP.showDropDown();
                    break;
                case R.id.exis_cusCallresponseStmID_SP:
                    myCallResponseSTMSP.setFocusable(false);
                    myCallResponseSTMSP.showDropDown();
                    break;
                case R.id.sft_fleet_SP_ID:
                    if (myFleetArrLst.size() > 0) {
                        myFleetSP.setFocusable(true);
                        myFleetSP.showDropDown();
                        myFleetSP.requestFocus();
                    }
                    break;
                case R.id.jp_city_SP_ID:
                    if (myCityArrLst.size() > 0) {
                        myCitySP.setFocusable(true);
                        myCitySP.showDropDown();
                        myCitySP.requestFocus();
                    }
                    break;
                case R.id.jp_country_SP_ID:
                    if (myCountryArrLst.size() > 0) {
                        myCountrySP.setFocusable(true);
                        myCountrySP.showDropDown();
                        myCountrySP.requestFocus();
                    }
                    break;
                case R.id.jp_category_SP_ID:
                    if (myCategoryArrLst.size() > 0) {
                        myCategorySP.setFocusable(true);
                        myCategorySP.showDropDown();
                        myCategorySP.requestFocus();
                    }
                    break;


                case R.id.jp_state_SP_ID:
                    if (myStateArrLst.size() > 0) {
                        myStateSP.setFocusable(true);
                        myStateSP.showDropDown();
                        myStateSP.requestFocus();
                    }
                    break;
                case R.id.stf_retailer_SP:
                    if(myRetailerNameLst.size() > 0)
                    {
                        myRetailerSP.setFocusable(true);
                        myRetailerSP.showDropDown();
                        myRetailerSP.requestFocus();
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // The retailer radio shows the new-customer block as well as the existing one, while the
        // distributor radio shows only the existing block. Both clear the form so values from the
        // other mode do not carry over.
        if (checkedId == R.id.new_cusID_RB) {
            myNewCustLL.setVisibility(View.VISIBLE);
            myExistingCustLL.setVisibility(View.VISIBLE);
            myExisCusDetRL.setVisibility(View.VISIBLE);
            myNewCusDetRL.setVisibility(View.GONE);
            clearFields();
        } else if (checkedId == R.id.exis_cusID_RB) {
            myNewCustLL.setVisibility(View.GONE);
            myExistingCustLL.setVisibility(View.VISIBLE);
            myExisCusDetRL.setVisibility(View.VISIBLE);
            myNewCusDetRL.setVisibility(View.GONE);
            clearFields();
        }

    }

    @Override
    public void onClick(View v) {
        Context mContext = getContext();
        switch (v.getId()) {
            case R.id.chooseloc_ID_TV:
                // The click type tells updateAddress which address field and coordinate pair to
                // fill when the map result arrives. Both links start the map from the primary
                // coordinates.
                myLoctionClickType = 1;
                myDispCmn.chooseMapLocationSAL(myLatitude, myLongitude, "create_location_sal");
                break;
            case R.id.chooseloc2_ID_TV:
                myLoctionClickType = 2;
                myDispCmn.chooseMapLocationSAL(myLatitude, myLongitude, "create_location_sal");
                break;
            case R.id.sal_cancel_ID_BT:
                // Confirming clears the form and the stored landmark; the negative button has no
                // listener, so it only closes the dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle("Delete entry")
                        .setMessage("Are you sure you want to delete this entry?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                clearFields();
                                clearPrefStorage();
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                break;
            case R.id.subtmitCS_ID_BT:

                try {
                    // myAddress1 is read from the map-filled address field. SubmitSchedule sends
                    // it as a separate argument from the typed address in aAddr.
                    myAddress1 = myNewAddrET.getText().toString();
                    String aAddr2 = mySecAddrET.getText().toString();
                    String aNewCust = myNewDealerET.getText().toString();
                    String aAddr = myAddrET.getText().toString();
                    String aZipCode = myZipCode.getText().toString();
                    String aContactPerson = myContactET.getText().toString();
                    String aAddr1 = myEmailIDET.getText().toString();
                    String aMob = myMobileET.getText().toString();
                    aMob2 = myMobileET2.getText().toString();
                    String aComments = myPurposeET.getText().toString();
                    // Only the category text is checked; the id actually sent is myCategoryId_SAL,
                    // set by a pick from the list.
                    String aCatID = myCategorySP.getText().toString();
                    // Create mode applies when no dealer came in through the arguments.
                    if (myDealerJbItem == null) {

                        // A create needs dealer name, both address fields, a city id, a state id,
                        // zip, contact person, mobile and category text. myStateId starts as "0",
                        // so that test passes even before any state is picked. myCityID starts
                        // null and fails until a city is picked.
                        if (!aNewCust.equals("") && !myAddress1.equals("") && !aAddr.equals("") && myCityID != null && !myCityID.equals("") &&  !myStateId.equals("") && !aZipCode.equals("") && !aContactPerson.equals("") && !aMob.equals("") && !aCatID.equals("")) {
                            SubmitSchedule aSubmitSchedule = new SubmitSchedule(getContext(), aNewCust, aAddr, myLatitude, myLongitude, myCountryId, myStateStr, myCityStr, aZipCode, aContactPerson, aAddr1, aMob, aMob2, myLatitude1, myLongitude1, "", aComments, myPhoto_pic, myStateId, myCityID);
                            aSubmitSchedule.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                        }
                    } else {
                        // Update mode checks only the map-filled address. The state and city names
                        // are read from the locked fields, which hold the values loaded from the
                        // dealer.
                        if (!myAddress1.equals("")) {
                            myStateStr = myStateSP.getText().toString();
                            myCityStr = myCitySP.getText().toString();
                            // The dealer's serial number takes the place that create mode fills
                            // with an empty string.
                            SubmitSchedule aSubmitSchedule = new SubmitSchedule(getContext(), aNewCust, aAddr, myLatitude, myLongitude, myCountryId, myStateStr, myCityStr, aZipCode, aContactPerson, aAddr1, aMob, aMob2, myLatitude1, myLongitude1, myDealerJbItem.get(0).getSerialNo(), aComments, myPhoto_pic, myStateId, myCityID);
                            aSubmitSchedule.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_upphoto_ID_IV:
                try {
                    // The slot is recorded before the picker opens, because the result handler
                    // reads myTakeId to decide which photo to replace.
                    myTakeId = 1;
                    UploadPhotoGallery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_upphoto_ID_IV2:
                try {
                    myTakeId = 2;
                    UploadPhotoGallery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_upphoto_ID_IV3:
                try {
                    myTakeId = 3;
                    UploadPhotoGallery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_takphoto_ID_IV:
                try {
                    // Camera icons also set myCaptureStatus to 0. That value is the request code
                    // TakePhotoCamera receives and the one onActivityResult matches.
                    myTakeId = 1;
                    myCaptureStatus = 0;
                    TakePhotoCamera(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_takphoto_ID_IV2:
                try {
                    myTakeId = 2;
                    myCaptureStatus = 0;
                    TakePhotoCamera(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_takphoto_ID_IV3:
                try {
                    myTakeId = 3;
                    myCaptureStatus = 0;
                    TakePhotoCamera(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void submitCreateScheduleDetails(String aNewCust, String aAddr, String aLat, String aLongi, String aCountry, String aState, String aCity, String aZipCode, String aContactPerson, String aAddr1, String aMob) {
        try {
            if (!aZipCode.equals("")) {
                if (aZipCode.equals("-")) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * i is the year, i1 the 0-based month and i2 the day. The button shows day-Mon-year with the
     * day padded to two digits. myDueDateStr holds year-Mon-day, taking the day from that padded
     * text. For i1 = 2 and i2 = 5, the button reads 05-Mar- plus the year and myDueDateStr ends in
     * -Mar-05.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int i, int i1, int i2) {
        try {
            String date = "", sMonth = "";
            String[] myMonthArr = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            // i1 indexes the twelve-entry array directly; 0 gives "Jan" and 11 gives "Dec".
            sMonth = myMonthArr[i1];
            if (i2 < 10) {
                date = "0" + i2;
            } else {
                date = i2 + "";
            }

            date = date + "-" + sMonth + "-" + i;
            myDueDateBT.setText(date);
            myDueDateStr = i + "-" + sMonth + "-" + date.substring(0, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looks up a date dialog held by the activity's fragment manager under this tag and sets
        // this fragment as its listener again.
        DatePickerDialog dpdialog = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (dpdialog != null) {
            dpdialog.setOnDateSetListener(this);
        }
    }

    public final boolean isValidCharac(CharSequence target) {
        // Whole-string match of one or more letters, digits or underscores. An empty sequence
        // returns false, and a space or hyphen anywhere also fails.
        Pattern p = Pattern.compile("[A-Za-z0-9_]+");
        Matcher m = p.matcher(target);
        return m.matches();
    }

    private void TakePhotoCamera(int aCaptureStatus) {
        try {
            // Without every permission the helper asks for them and no camera opens, so the tap
            // must be repeated after granting.
            if (!myDispCmn.checkAllGrantedPermissions()) {
                myDispCmn.checkRequestRationale();
            } else {
                if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    File existing = Environment.getExternalStorageDirectory();
                    File myLocDir = new File(existing.getAbsolutePath(), "/Gartalor_iWay/");
                    if (!myLocDir.exists()) {
                        myLocDir.mkdir();
                    }
                    // The fixed file name means each capture replaces the last. onActivityResult
                    // finds the file again by rebuilding the same path.
                    final File myLocFile = new File(myLocDir + "/" + "Photo_" + "." + "png");

                    Uri imageUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(getContext(), "com.gartalor.tracker.provider", myLocFile);
                    } else {
                        imageUri = Uri.fromFile(myLocFile);
                    }
                    Intent myIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    myIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // The request code is the argument, 0 from every camera tap, which
                    // onActivityResult compares with myCaptureStatus.
                    startActivityForResult(myIntent, aCaptureStatus);
                } else {
                    myDispCmn.SnackbarAlert(myParentCL,"Your device doesn't have camera facility");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void UploadPhotoGallery() {
        try {
            // Picks from the external images collection. The chosen image's URI returns to
            // onActivityResult under PICK_IMAGE.
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, PICK_IMAGE);

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Loads the LCC city list into myCityLst and myCityItemLst, parallel by index. Both lists are
     * cleared first, so a null or non-"1" reply leaves them empty. CityDetails runs this on its
     * worker thread.
     */
    private void getCityDetails()
    {
        try
        {
            Object aCityDetails = null;
            myCityLst.clear();
            myCityItemLst.clear();
            aCityDetails = myWebService.getCitiesLst_LCC();
            if (aCityDetails != null) {
                // Status "1" means the Collection property holds one child per city, each with
                // Name and ID.
                String responseCode = ((SoapObject) aCityDetails).getProperty("Response_Status").toString();
                GartalorLog.logDispatch("LCC "+responseCode);
                if (responseCode.equals("1")) {
                    Object mCollection = ((SoapObject) aCityDetails).getProperty("Collection");
                    GartalorLog.logDispatch("LCC "+mCollection.toString());
                    int aCountJbSize = ((SoapObject) mCollection).getPropertyCount();
                    for (int k = 0; k < aCountJbSize; k++) {
                        Object aValueJObj = ((SoapObject) mCollection).getProperty(k);
                        String myCityName = ((SoapObject) aValueJObj).getProperty("Name").toString();
                        String myCityID = ((SoapObject) aValueJObj).getProperty("ID").toString();
                        myCityLst.add(myCityName);
                        LCC_CitiesItem mItems = new LCC_CitiesItem(myCityName, myCityID);
                        myCityItemLst.add(mItems);
                    }
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * A blocking SOAP call for the states of myCountryId, so it must run off the UI thread, as in
     * GetStateLst. Both lists are cleared first, then names and records are appended together, so
     * name k belongs to record k.
     */
    private void getStateList() {
        GartalorLog.logMcCustomerMapping("getStateList");
        myStateArrLst.clear();
        myStateItemArrLst.clear();
        Object aGetStateLst = myWebService.getStateLst_MC(myCountryId);
        if (aGetStateLst != null) {
            SoapObject mStateLst = (SoapObject) aGetStateLst;
            String responseCode = mStateLst.getProperty("Response_Status").toString();
            if (responseCode.equals("1")) {
                SoapObject myCollection = (SoapObject) mStateLst.getProperty("Collection");
                int aCountJbSize = myCollection.getPropertyCount();
                for (int k = 0; k < aCountJbSize; k++) {
                    SoapObject aValueJObj = (SoapObject) myCollection.getProperty(k);
                    String myStateId = aValueJObj.getProperty("ID").toString();
                    String myStateName = aValueJObj.getProperty("Name").toString();

                    myStateArrLst.add(myStateName);
                    MC_StateItem mCustItems = new MC_StateItem(myStateName, myStateId);
                    myStateItemArrLst.add(mCustItems);
                }
            }
        }
    }
    /**
     * Fleet replies are accepted on the text "Success" rather than the "1" the other list loaders
     * test for. Names and records are appended together, as getFleetID expects.
     */
    private void getFleetList() {
        myFleetArrLst.clear();
        myFleetItemArrLst.clear();
        Object aFleetList = myWebService.getFleet_STF();
        if (aFleetList != null) {
            SoapObject mFleetLst = (SoapObject) aFleetList;
            String responseCode = mFleetLst.getProperty("Response_Status").toString();
            if (responseCode.equals("Success")) {
                SoapObject myCollection = (SoapObject) mFleetLst.getProperty("Collection");
                int aCountJbSize = myCollection.getPropertyCount();
                for (int k = 0; k < aCountJbSize; k++) {
                    SoapObject aValueJObj = (SoapObject) myCollection.getProperty(k);
                    String myFleetName = aValueJObj.getProperty("Name").toString();
                    String myFleetId = aValueJObj.getProperty("ID").toString();

                    myFleetArrLst.add(myFleetName);
                    STF_Fleet_Item mCustItems = new STF_Fleet_Item(myFleetName, myFleetId);
                    myFleetItemArrLst.add(mCustItems);
                }
            }
        }
    }
    /**
     * The state id comes in as a parameter, the value GetCitiesLst captured when it was built. A
     * null id from a failed lookup is passed through unchanged.
     */
    private void getCitiesList(String myStateId)
    {
        myCityArrLst.clear();
        myCityItemArrLst.clear();
        Object aGetCitiesLst = myWebService.getCitiesLst_MC(myStateId);
        if (aGetCitiesLst != null) {
            SoapObject mCityLst = (SoapObject) aGetCitiesLst;
            String responseCode = mCityLst.getProperty("Response_Status").toString();
            if (responseCode.equals("1")) {
                SoapObject myCollection = (SoapObject) mCityLst.getProperty("Collection");
                int aCountJbSize = myCollection.getPropertyCount();
                for (int k = 0; k < aCountJbSize; k++) {
                    SoapObject aValueJObj = (SoapObject) myCollection.getProperty(k);
                    String myCityName = aValueJObj.getProperty("Name").toString();
                    String myCityId = aValueJObj.getProperty("ID").toString();

                    myCityArrLst.add(myCityName);
                    MC_CitiesItem mItems = new MC_CitiesItem(myCityName, myCityId);
                    myCityItemArrLst.add(mItems);
                }
            }
        }
    }
    /**
     * A blocking filter call whose reply is the row collection itself, with no status property.
     * Each child is one customer. aCusDetailsLst, aCusNameLst and getMyContactPerson are cleared,
     * then refilled in step, so index k in all three is the same row. Names are trimmed, and each
     * record's ID is the row's SerialNo. If an exception occurs partway, the rows read so far stay
     * in the lists.
     */
    @SuppressLint("LongLogTag")
    private void getCustomerDetails(String myFleetId, String myStateId, String myCityId, boolean myCategoryId, String myDistributerId) {
        try {
            aCusDetailsLst.clear();
            aCusNameLst.clear();
            getMyContactPerson.clear();
            Object mWorkOrderResp = myWebService.submitFilterForDistributer(myFleetId, myStateId, myCityId, myCategoryId, myDistributerId);
            // A null reply throws here, and the catch leaves the three lists empty.
            int aCusSize = ((SoapObject) mWorkOrderResp).getPropertyCount();
            GartalorLog.logDispatch("getCustomerDetailsDis "+aCusSize);
            for (int k = 0; k < aCusSize; k++) {
                Object aValueJObj = ((SoapObject) mWorkOrderResp).getProperty(k);
                String aAgentCmplCnt = ((SoapObject) aValueJObj).getProperty("SerialNo").toString();
                String aCusCode = ((SoapObject) aValueJObj).getProperty("CustomerCode").toString();
                String aCusName = ((SoapObject) aValueJObj).getProperty("CustomerName").toString().trim();
                String aCusAddr = ((SoapObject) aValueJObj).getProperty("Address").toString();
                String aCusCity = ((SoapObject) aValueJObj).getProperty("City").toString();
                String aCusCon = ((SoapObject) aValueJObj).getProperty("ContactNo").toString();
                String aCusEmail = ((SoapObject) aValueJObj).getProperty("Email").toString();
                String amyContactNum = ((SoapObject) aValueJObj).getProperty("ContactPerson").toString();
                getMyContactPerson.add(amyContactNum);

                CustomerItem aData = new CustomerItem(aCusCode, aCusName, aCusAddr, aCusCity, aCusCon, aCusEmail, aAgentCmplCnt);
                aData.setCode(aCusCode);
                aData.setName(aCusName);
                aData.setAddress(aCusAddr);
                aData.setCity(aCusCity);
                aData.setContact(aCusCon);
                aData.setEmail(aCusEmail);
                aData.setID(aAgentCmplCnt);
                aCusDetailsLst.add(aData);
                aCusNameLst.add(aCusName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same reply format as getCustomerDetails but fills the retailer lists. It also clears
     * getMyContactPerson, so afterwards that list lines up with myRetailerItemLst, not with the
     * customer records.
     */
    @SuppressLint("LongLogTag")
    private void getRetailerDetails(String myFleetId, String myStateId, String myCityId, boolean myCategoryId, String myDistributerId) {
        try
        {
            myRetailerItemLst.clear();
            myRetailerNameLst.clear();
            getMyContactPerson.clear();
            Object mWorkOrderResp = myWebService.submitFilterForDistributer(myFleetId, myStateId, myCityId, myCategoryId, myDistributerId);
            int aCusSize = ((SoapObject) mWorkOrderResp).getPropertyCount();
            GartalorLog.logDispatch("getCustomerDetailsReler "+aCusSize);
            for (int k = 0; k < aCusSize; k++) {
                Object aValueJObj = ((SoapObject) mWorkOrderResp).getProperty(k);
                String aAgentCmplCnt = ((SoapObject) aValueJObj).getProperty("SerialNo").toString();
                String aCusCode = ((SoapObject) aValueJObj).getProperty("CustomerCode").toString();
                String aCusName = ((SoapObject) aValueJObj).getProperty("CustomerName").toString().trim();
                String aCusAddr = ((SoapObject) aValueJObj).getProperty("Address").toString();
                String aCusCity = ((SoapObject) aValueJObj).getProperty("City").toString();
                String aCusCon = ((SoapObject) aValueJObj).getProperty("ContactNo").toString();
                String aCusEmail = ((SoapObject) aValueJObj).getProperty("Email").toString();
                String amyContactNum = ((SoapObject) aValueJObj).getProperty("ContactPerson").toString();
                getMyContactPerson.add(amyContactNum);

                STF_RetailerItem aData = new STF_RetailerItem(aCusCode, aCusName, aCusAddr, aCusCity, aCusCon, aCusEmail, aAgentCmplCnt);
                aData.setCode(aCusCode);
                aData.setName(aCusName);
                aData.setAddress(aCusAddr);
                aData.setCity(aCusCity);
                aData.setContact(aCusCon);
                aData.setEmail(aCusEmail);
                aData.setID(aAgentCmplCnt);
                myRetailerItemLst.add(aData);
                myRetailerNameLst.add(aCusName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Resets the visible fields and the chosen-text strings; the retailer field is kept while
     * distributor mode is checked. The ids myStateId, myCityID and myFleetId, the photo strings
     * and the coordinates keep their values, and only the three previews are removed. myCountryId
     * becomes empty, so a state load started before the next country pick sends an empty country
     * id.
     */
    private void clearFields() {
        try {
            myLandmarkCB.setChecked(false);
            if(!myDistributorRB.isChecked()){
                myRetailerSP.setText("");}
            myAddrET.setText("");
            myMobileET.setText("");
            myMobileET2.setText("");
            myEmailIDET.setText("");
            myContactET.setText("");
            myPurposeET.setText("");
            myNewDealerET.setText("");
            myCountrySP.setText("");
            myCategorySP.setText("");
            myCountryId = "";
            myCustDetailsSP.setText("");
            myDueDateStr = "";
            myDueDateBT.setText("");
            myCustCategorySP.setText("");
            myCustCategory = "";
            myCustScheduleSP.setText("");
            myScheduleType = "";
            myCustLeadSP.setText("");
            myLeadType = "";
            myStateSP.setText("");
            myFleetSP.setText("");
            myCitySP.setText("");
            myZipCode.setText("");
            myNewAddrET.setText("");
            mySecAddrET.setText("");
            myCityStr = "";
            myCallTypeStr="";
            myCallTypeSTMSP.setText("");
            myCallResponseStr="";
            myCallResponseSTMSP.setText("");
            myPhotoLL.setBackgroundResource(0);  // removing background drawable
            myPhotoLL2.setBackgroundResource(0);  // removing background drawable
            myPhotoLL3.setBackgroundResource(0);  // removing background drawable
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Empties the stored landmark and sets the primary coordinates to "0.0" rather than empty. A
     * later create therefore sends "0.0" until a new location is picked. The second coordinate
     * pair is not touched.
     */
    private void clearPrefStorage() {
        try {
            myDisPref.setDisp_Create_Landmark("", "", "");
            myLatitude = "0.0";
            myLongitude = "0.0";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the chosen text to its 1-based position in the customer_category array. The third entry
     * returns "3". Text not in the array returns "0", because indexOf gives -1.
     */
    private String getCustomerCategory(String aCategory) {
        int mPos = 0;
        GartalorLog.logDispatch("getCustomerCategory " + aCategory);
        List<String> list = new ArrayList<String>();
        list.addAll(Arrays.asList(getResources().getStringArray(R.array.customer_category)));
        mPos = list.indexOf(aCategory) + 1;
        GartalorLog.logDispatch("getCustomerCategory " + mPos);
        return String.valueOf(mPos);
    }

    /**
     * Same 1-based mapping over the lead_type array; unknown text gives "0".
     */
    private String getLeadType(String aType) {
        int mPos = 0;
        List<String> list = new ArrayList<String>();
        list.addAll(Arrays.asList(getResources().getStringArray(R.array.lead_type)));
        mPos = list.indexOf(aType) + 1;
        GartalorLog.logDispatch("getLeadType " + mPos);
        return String.valueOf(mPos);
    }

    /**
     * Here the org code is compared without upper-casing, so only exactly "PRO" selects
     * pro_schedule_type. The position mapping is otherwise the same.
     */
    private String getScheduleType(String aType) {
        int mPos = 0;
        List<String> list = new ArrayList<String>();
        if (mySession.getOrgCode().equals("PRO"))
            list.addAll(Arrays.asList(getResources().getStringArray(R.array.pro_schedule_type)));
        else
            list.addAll(Arrays.asList(getResources().getStringArray(R.array.schedule_type)));

        mPos = list.indexOf(aType) + 1;

        return String.valueOf(mPos);
    }
    /**
     * Same 1-based mapping over the call_type array.
     */
    private String getCallType(String aType)
    {
        int mPos = 0;
        List<String> list = new ArrayList<String>();
        list.addAll(Arrays.asList(getResources().getStringArray(R.array.call_type)));

        mPos = list.indexOf(aType) + 1;
        GartalorLog.logDispatch("getScheduleType " + mPos);
        return String.valueOf(mPos);
    }
    /**
     * Same 1-based mapping over the call_response array.
     */
    private String getCallResponse(String aType)
    {
        int mPos = 0;
        List<String> list = new ArrayList<String>();
        list.addAll(Arrays.asList(getResources().getStringArray(R.array.call_response)));

        mPos = list.indexOf(aType) + 1;
        GartalorLog.logDispatch("getScheduleType " + mPos);
        return String.valueOf(mPos);
    }


    /**
     * Reads the landmark preference as latitude, longitude and address at indexes 0, 1 and 2. Type
     * 1 writes the address into both the new and the regular address fields and sets the primary
     * coordinates. Type 2 fills the second address and the second pair. Type 0 changes nothing.
     */
    public void updateAddress() {
        String[] prefLckData = myDisPref.getDisp_Create_Landmark();
        if (myLoctionClickType == 1) {
            myNewAddrET.setText(prefLckData[2]);
            myAddrET.setText(prefLckData[2]);
            myLatitude = prefLckData[0];
            myLongitude = prefLckData[1];
        } else if (myLoctionClickType == 2) {
            mySecAddrET.setText(prefLckData[2]);
            myLatitude1 = prefLckData[0];
            myLongitude1 = prefLckData[1];
        }
    }
    /**
     * Rebuilt after each country load over myCountryArrLst, which getCountryList filled on the
     * worker thread.
     */
    private void setCountryAdapter()
    {
        myCountryAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCountryArrLst);
        myCountrySP.setAdapter(myCountryAdapter);
        myCountryAdapter.notifyDataSetChanged();
    }
    private void setCategoryAdapter()
    {
        myCategoryAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCategoryArrLst);
        myCategorySP.setAdapter(myCategoryAdapter);
        myCategoryAdapter.notifyDataSetChanged();
    }
    /**
     * Country rows carry ID and Name like state rows. The lists are cleared first, so a failed
     * call leaves an empty list, and onTouch then does not open the dropdown.
     */
    private void getCountryList() {
        GartalorLog.logMcCustomerMapping("getStateList");
        myCountryArrLst.clear();
        myCountryItemArrLst.clear();
        Object aGetCountryLst = myWebService.getCountryLst();
        if (aGetCountryLst != null) {
            SoapObject mCountryLst = (SoapObject) aGetCountryLst;
            String responseCode = mCountryLst.getProperty("Response_Status").toString();
            if (responseCode.equals("1")) {
                SoapObject myCollection = (SoapObject) mCountryLst.getProperty("Collection");
                int aCountJbSize = myCollection.getPropertyCount();
                for (int k = 0; k < aCountJbSize; k++) {
                    SoapObject aValueJObj = (SoapObject) myCollection.getProperty(k);
                    String myStateId = aValueJObj.getProperty("ID").toString();
                    String myStateName = aValueJObj.getProperty("Name").toString();

                    myCountryArrLst.add(myStateName);
                    CountryItem mCustItems = new CountryItem(myStateName, myStateId);
                    myCountryItemArrLst.add(mCustItems);
                }
            }
        }
    }
    /**
     * Category rows use CategoryID and CategoryName. Names and records are appended together so
     * getCategoryID can find the id by name.
     */
    private void getCategoryList() {
        myCategoryArrLst.clear();
        myCategoryItemArrLst.clear();
        Object aGetCategoryLst = myWebService.getCategoryLst();
        if (aGetCategoryLst != null) {
            SoapObject mCategoryLst = (SoapObject) aGetCategoryLst;
            String responseCode = mCategoryLst.getProperty("Response_Status").toString();
            if (responseCode.equals("1")) {
                SoapObject myCollection = (SoapObject) mCategoryLst.getProperty("Collection");
                int aCountJbSize = myCollection.getPropertyCount();
                for (int k = 0; k < aCountJbSize; k++) {
                    SoapObject aValueJObj = (SoapObject) myCollection.getProperty(k);
                    String myCategoryID = aValueJObj.getProperty("CategoryID").toString();
                    String myCategoryName = aValueJObj.getProperty("CategoryName").toString();

                    myCategoryArrLst.add(myCategoryName);
                    CategoryList mCustItems = new CategoryList(myCategoryName, myCategoryID);
                    myCategoryItemArrLst.add(mCustItems);
                }
            }
        }
    }

    /**
     * Loads either the customer list or the retailer list for the current filter on a worker
     * thread. A progress dialog shows meanwhile, and the matching adapter is attached afterwards
     * on the UI thread.
     */
    public class SubmitFilterData extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myStateId, myCityId, myFleet;

        public SubmitFilterData(FragmentActivity activity, String myStateId, String myCityId, String myFleetId, String myCustId, boolean myCategoryID) {
            aProgressDialog = new Progress_Dialog(activity);
            this.myStateId = myStateId;
            this.myCityId = myCityId;
            this.myFleet = myFleetId;
            // These two assignments go to the fragment's fields, not to the task's own, so the
            // fragment keeps the last customer id and flag that were requested.
            myCust_ID = myCustId;
            SALCreateDealer.this.myCategoryID = myCategoryID;

        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try
            {
                // Distributor mode always loads customers. Otherwise the flag chooses retailers
                // when true and customers when false.
                if(myDistributorRB.isChecked())
                {
                    getCustomerDetails(myFleet, myStateId, myCityId, myCategoryID, myCust_ID);
                }
                else
                {
                    if(myCategoryID == false)
                    {
                        GartalorLog.logSrfDebug("falseeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
                        getCustomerDetails(myFleet, myStateId, myCityId, myCategoryID, myCust_ID);
                    }
                    else if(myCategoryID == true)
                    {
                        GartalorLog.logSrfDebug("trueeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
                        getRetailerDetails(myFleet, myStateId, myCityId, myCategoryID, myCust_ID);
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            try {

                // The adapter choice mirrors doInBackground: customers in distributor mode or when
                // the flag is false, retailers when it is true. Only distributor mode reports an
                // empty result to the user.
                if(myDistributorRB.isChecked())
                {
                    setDistributorAdapter();
                    if (aCusNameLst.size() > 0) {
                    }
                    else{
                        myDispCmn.SnackbarAlert(myParentCL,"Distributor is not available");
                    }
                }
                else
                {
                    if(myCategoryID == true)
                    {
                        setRetailerAdapter();
                    }
                    else
                    {
                        setDistributorAdapter();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the LCC city list and shows it through AutoSuggestAdapter on myCitySP. A failed load
     * is not reported, but the adapter is still attached.
     */
    public class CityDetails extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public CityDetails(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try
            {
                getCityDetails();
            }
            catch (Exception e)
            {
                e.getMessage();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            try {
                aProgressDialog.dismiss();
                // Replaces whatever adapter setCityAdapter put on the same dropdown.
                AutoSuggestAdapter aCityAdapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_1, myCityLst);
                myCitySP.setAdapter(aCityAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads fleets on a worker thread, then attaches the fleet adapter; exceptions from the load
     * are dropped and the adapter is still set.
     */
    public class GetFleetLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public GetFleetLst(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try
            {
                getFleetList();
            }
            catch (Exception e)
            {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            setFleetAdapter();
        }
    }

    /**
     * Keeps fragments and titles in two lists filled together by addFragment, so a position
     * indexes both. The page count is the fragment count.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Shows a progress dialog, loads states for the current myCountryId off the UI thread, then
     * attaches a new state adapter. Both country picks and fleet picks start it.
     */
    public class GetStateLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public GetStateLst(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try
            {
                GartalorLog.logMcCustomerMapping("doInBackground");
                getStateList();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            setStateAdapter();
        }
    }
    /**
     * First step of the startup load. After attaching the country adapter it starts
     * GetCategoryLst, so categories load only once countries have finished.
     */
    public class GetCountryLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public GetCountryLst(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try
            {
                GartalorLog.logMcCustomerMapping("doInBackground");
                getCountryList();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            setCountryAdapter();

            GetCategoryLst myCategoryLst = new GetCategoryLst(getActivity());
            myCategoryLst.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
    /**
     * Loads categories on a worker thread, then attaches their adapter.
     */
    public class GetCategoryLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public GetCategoryLst(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try
            {
                GartalorLog.logMcCustomerMapping("doInBackground");
                getCategoryList();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            setCategoryAdapter();
        }
    }
    /**
     * Loads cities for the state id given at construction, then attaches the city adapter;
     * exceptions from the load are dropped.
     */
    public class GetCitiesLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myStateID;
        public GetCitiesLst(FragmentActivity activity, String myStateId) {
            aProgressDialog = new Progress_Dialog(activity);
            myStateID = myStateId;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try
            {
                getCitiesList(myStateID);
            }
            catch (Exception e)
            {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            setCityAdapter();
        }
    }
    /**
     * Sends the form to the create or the update service on a worker thread, choosing by whether
     * myDealerJbItem is null, and reports the reply.
     */
    public class SubmitSchedule extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String aNewCust, aAddress, aLat, aLong, aCountry, aState, aCity, aZipcode, aContactPerson, aEmail, aContactNum, aMob, aLat1, aLang1, aDealerId, aComments, aPhotoByte,aStateId,aCityId;
        /**
         * Stays empty if the call throws, and onPostExecute then shows the failure message.
         */
        String myResponse = "";

        public SubmitSchedule(Context context, String aNewCust, String aAddress, String aLat, String aLong, String aCountry, String aState, String aCity, String aZipcode, String aContactPerson, String aEmail, String aContactNum, String aMob, String aLat1, String aLang1, String aDealerId, String aComments, String aPhotoByte, String aStateId, String aCityId) {
            aProgressDialog = new Progress_Dialog(context);
            this.aNewCust = aNewCust;
            this.aAddress = aAddress;
            this.aLat = aLat;
            this.aLong = aLong;
            this.aCountry = aCountry;
            this.aState = aState;
            this.aCity = aCity;
            this.aZipcode = aZipcode;
            this.aContactPerson = aContactPerson;
            this.aEmail = aEmail;
            this.aContactNum = aContactNum;
            this.aMob = aMob;
            this.aLat1 = aLat1;
            this.aLang1 = aLang1;
            this.aDealerId = aDealerId;
            this.aComments = aComments;
            this.aPhotoByte = aPhotoByte;
            this.aCityId = aCityId;
            this.aStateId = aStateId;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if (myDealerJbItem == null) {
                    // Create call. The three photo strings, myAddress1 and myCategoryId_SAL are
                    // read from the fragment at this moment, not from the constructor arguments.
                    // The literal arguments differ from those of the update call.
                    myResponse = myWebService.saveDispatchJobsSal(aNewCust, aAddress, aLat, aLong, aCountry, aState, aCity, aZipcode, aContactPerson, aEmail, aContactNum, aMob, "7", "", aLat1, aLang1, "0", aComments, myPhoto_pic,myPhoto_pic2, myPhoto_pic3, myAddress1, aCityId, aStateId, 1, myCategoryId_SAL);
                } else {
                    // Update call, carrying the serial number of the dealer received in the
                    // arguments.
                    myResponse = myWebService.saveDispatchJobsSal_update(aNewCust, aAddress, aLat, aLong, aCountry, aState, aCity, aZipcode, aContactPerson, aEmail, aContactNum, aMob, "9", "", aLat1, aLang1, myDealerJbItem.get(0).getSerialNo(), aComments, myPhoto_pic,myPhoto_pic2, myPhoto_pic3, myAddress1, aCityId, aStateId, 0, myCategoryId_SAL);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            try {
                // Only "1" counts as success; it clears the form and the stored landmark. Any
                // other text shows the failure message, and a null reply shows nothing.
                if (myResponse != null) {
                    if (myResponse.equals("1")) {
                        myDispCmn.SnackbarAlert(myParentCL,"Your new dealer has been created successfully");
                        clearFields();
                        clearPrefStorage();
                    } else {
                        myDispCmn.SnackbarAlert(myParentCL, "Unable to create your new job. Please try again.");
                    }
                }
            } catch (Exception e) {

            }
        }
    }
}
