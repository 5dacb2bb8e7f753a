/*
 * Drives a form that creates a dispatch job for an existing or a new customer and saves it through
 * a SOAP web service. onCreate builds the service and helper objects, and onCreateView wires the
 * widgets. Chained AsyncTasks then fill the dropdowns: categories then schedule types, LCC cities
 * or customers, executives, and for new customers states then cities then districts. Dropdown
 * picks are turned back into IDs by name lookups over parallel lists held in fields. onClick
 * checks the required fields for the organisation code and hands them to SubmitSchedule, which
 * reads further shared fields (selected model, call type, location IDs) when it runs and clears
 * the form when the save succeeds.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.AutoSuggestAdapter;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_DirecJSONParser;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.CustomerCategory;
import com.gartalor.tracker.dispatch.model.CustomerItem;
import com.gartalor.tracker.dispatch.model.LCC_CitiesItem;
import com.gartalor.tracker.dispatch.model.MngrExeEventItem;
import com.gartalor.tracker.dispatch.model.ScheduleType;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.microcotton.model.MC_CitiesItem;
import com.gartalor.tracker.microcotton.model.MC_DistrictItem;
import com.gartalor.tracker.microcotton.model.MC_StateItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import org.ksoap2.serialization.SoapObject;

/**
 * The fragment itself is the listener for clicks, date picks, focus loss, touches and the customer
 * radio group. onTouch, onFocusChange and onClick switch on view IDs, so any widget registered
 * with `this` needs a matching case there, or its events are ignored.
 */
public class CreateScheduleFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
        View.OnFocusChangeListener, View.OnTouchListener, RadioGroup.OnCheckedChangeListener, DISP_Constants {
    NestedScrollView myParentSV;
    CoordinatorLayout myParentCL;
    RadioGroup myCustRG;
    RadioButton mynew_custRB, myexis_custRB, myMyselfRdButton, myOtherRdButton;
    RadioGroup myAssignRdGrp;
    /**
     * myDueDateBT is an EditText used as a button: onTouch opens the date picker from it, and
     * onTimeSet writes the chosen date and time back into its text.
     */
    EditText myAddrET, myMobileET, myEmailIDET, myContactET, myNewAddrET, myNewMobileET, myNewEmailIDET, myNewContactET, myDueDateBT, myPurposeET,
            myNewCusET, myPlanedHrsET;

    TextView myChooseLocTV;
    Button mySubmitBT;
    LinearLayout districtLL, cityLL, stateLL;
    LinearLayout myNewCustLL, myExistingCustLL, myCityLL;
    CheckBox myLandmarkCB;

    /**
     * These AutoCompleteTextViews act as dropdown pickers. Their item-click listeners copy the
     * chosen text, and where needed its ID, into String fields, and the submit checks read those
     * fields rather than the widget text.
     */
    AutoCompleteTextView myCustDetailsSP, myCustCategorySP, myCustScheduleSP, myCustLeadSP, myCitySP, myCallTypeSTMSP, myCallResponseSTMSP;

    AutoCompleteTextView myExecutiveDetail;
    AutoCompleteTextView myStateSP, myDistrictSP1, myCitySP1;
    String myExeStri;
    TRIWebServices myWebService;

    DISP_Common myDispCmn;
    DISP_DirecJSONParser myDisp_Parser;
    TRICommonMethods myCmnMthd;
    /**
     * aCusNameLst and aCusDetailsLst are parallel: name i is the name of item i. The customer
     * tasks replace both references whole in onPostExecute, so code that keeps a reference to the
     * old list keeps stale data.
     */
    List<String> aCusNameLst = new ArrayList<String>();
    ArrayList<CustomerItem> aCusDetailsLst = new ArrayList<>();
    /**
     * LCC city items and their names, filled together by getCityDetails; getCityID maps a picked
     * name back to its ID through myCityItemLst.
     */
    ArrayList<LCC_CitiesItem> myCityItemLst = new ArrayList<>();
    ArrayList<String> myCityLst = new ArrayList<>();
    /**
     * myCust_ID is set when an existing customer is picked, but the submit path takes the customer
     * ID again from getExistingCustomerDetails rather than from this field.
     */
    String myScheduleType = "", myCust_ID;
    String myCustCategory = "";
    String myLeadType = "";
    /**
     * myDueDateStr is the value sent to the service: "year-Mon-dd" after the date pick, then "
     * h:mm a" appended after the time pick. While it is empty, every submit path stops with the
     * mandatory-fields alert.
     */
    String myDueDateStr = "", myCallTypeStr = "", myCallResponseStr = "";
    TRIDeviceId myDeviceID;
    /**
     * mySelectedModel holds the model code of whoever is assigned the job: this device's ID for
     * "myself", an executive's model code for "other". The submit refuses to run while it is
     * empty.
     */
    String mySelectedModel = "";
    DISP_Preference myDisPref;
    /**
     * myLatitude and myLongitude are filled from the landmark preference by updateAddress or by
     * geocoding at submit time. Geocoding runs only while both are empty, and clearPrefStorage
     * empties them after a successful save.
     */
    String myLatitude = "", myLongitude = "";
    TRISession mySession;
    /**
     * Default planned hours, replaced by the hours field only when that field is non-empty at
     * submit time. clearFields empties the field but not this value, so the last entered hours
     * carry over to the next job.
     */
    String myPlanedHrsStr = "2";
    RelativeLayout myCallType_STM_RL, myCallResponse_STM_RL, myCusLeadTypeRL, myAssExe_RL;
    LinearLayout myNewCusDetRL, myExisCusDetRL;

    ArrayList<String> getMyContactPerson = new ArrayList<>();
    ArrayList<MngrExeEventItem> myMngrExeJBLst = new ArrayList<>();
    List<String> myExeList = new ArrayList<>();

    ArrayList<String> myCategoryArrLst = new ArrayList<>();
    ArrayList<CustomerCategory> myCustomerCategory = new ArrayList<>();
    ArrayList<String> myScheduleTypeArrlst = new ArrayList<>();
    ArrayList<ScheduleType> myScheduleTypeLst = new ArrayList<>();
    /**
     * IDs looked up by name from the server-loaded category and schedule-type lists; an empty
     * value blocks both submit paths.
     */
    String myCustCategoryId = "", myScheduleTypeId = "";
    ArrayAdapter myStateAdapter, myCityAdapter, myDistrictAdapter;
    String myCityStr = "", myCityID = "";
    String myDate = "", myTime = "";
    ArrayList<String> myStateArrLst = new ArrayList<>();
    ArrayList<String> myCityArrLst = new ArrayList<>();
    ArrayList<String> myDistrictArrLst = new ArrayList<>();
    ArrayList<MC_StateItem> myStateItemArrLst = new ArrayList<>();
    ArrayList<MC_CitiesItem> myCityItemArrLst = new ArrayList<>();
    ArrayList<MC_DistrictItem> myDistrictItemArrLst = new ArrayList<>();
    /**
     * myCountryId is the argument passed to the state query. The state, city and district IDs
     * default to "0" and are forced back to "0" for existing customers, so only the new-customer
     * path sends real location IDs.
     */
    String myCountryId = "100", myStateStr = "", myStateId = "0", myCityStr1 = "", myCityId1 = "0", myDistrictStr1 = "", myDistrictId1 = "0";
    File myPath;
    String myExistingCusName;

    /**
     * Builds the helper objects that the rest of the fragment uses. intializeView reads mySession
     * and myDeviceID, and the fragment lifecycle runs onCreate before onCreateView, so these are
     * in place when the view is wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            System.out.println("########: Sample CREATE SCHEDULE");

            this.myCmnMthd = new TRICommonMethods(getActivity());
            this.myWebService = new TRIWebServices(getActivity());
            this.myDispCmn = new DISP_Common(getActivity());
            this.myDisp_Parser = new DISP_DirecJSONParser();
            this.myWebService = new TRIWebServices(getActivity());
            this.myDeviceID = new TRIDeviceId(getActivity());
            this.myDisPref = new DISP_Preference(getActivity());
            this.mySession = new TRISession(getActivity());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment manager
        // attaches the returned root itself.
        View rootView = inflater.inflate(R.layout.disp_createschedule_fragment, container, false);
        setHasOptionsMenu(true);
        intializeView(rootView);
        return rootView;
    }
    /**
     * Looks up every widget, then applies organisation-specific visibility, listeners and the
     * first server loads. The state, city and district rows start hidden and become visible only
     * when the new-customer radio is checked in onCheckedChanged.
     */
    private void intializeView(View rootView) {
        myParentCL = (CoordinatorLayout) rootView.findViewById(R.id.cs_ID_CL);
        myParentSV = (NestedScrollView) rootView.findViewById(R.id.cs_ID_SV);
        myCustRG = (RadioGroup) rootView.findViewById(R.id.cus_ID_RG);
        mynew_custRB = (RadioButton) rootView.findViewById(R.id.new_cusID_RB);
        myexis_custRB = (RadioButton) rootView.findViewById(R.id.exis_cusID_RB);
        myCustRG.setOnCheckedChangeListener(this);
        myAddrET = (EditText) rootView.findViewById(R.id.addr_ID_ET);
        myMobileET = (EditText) rootView.findViewById(R.id.mob_ID_ET);
        myEmailIDET = (EditText) rootView.findViewById(R.id.email_ID_ET);
        myContactET = (EditText) rootView.findViewById(R.id.conperson_ID_ET);
        myNewAddrET = (EditText) rootView.findViewById(R.id.newaddr_ID_ET);
        myNewMobileET = (EditText) rootView.findViewById(R.id.newmob_ID_ET);
        myNewEmailIDET = (EditText) rootView.findViewById(R.id.newemail_ID_ET);
        myNewContactET = (EditText) rootView.findViewById(R.id.conpersonnew_ID_ET);
        myDueDateBT = (EditText) rootView.findViewById(R.id.duedate_ID_BT);
        myPurposeET = (EditText) rootView.findViewById(R.id.purpose_ID_ET);
        mySubmitBT = (Button) rootView.findViewById(R.id.subtmitCS_ID_BT);
        myChooseLocTV = (TextView) rootView.findViewById(R.id.chooseloc_ID_TV);
        myChooseLocTV.setOnClickListener(this);
        myNewCusET = (EditText) rootView.findViewById(R.id.newcus_ID_ET);
        myPlanedHrsET = (EditText) rootView.findViewById(R.id.plannedHrs_ID_ET);
        myNewCustLL = (LinearLayout) rootView.findViewById(R.id.new_cusID_LL);
        myExistingCustLL = (LinearLayout) rootView.findViewById(R.id.exis_cusID_LL);
        myCityLL = (LinearLayout) rootView.findViewById(R.id.city_LCC_ID_LL);


        myLandmarkCB = (CheckBox) rootView.findViewById(R.id.createLandmarkID_CB);

        myCustDetailsSP = (AutoCompleteTextView) rootView.findViewById(R.id.exis_cusID_SP);
        myCustCategorySP = (AutoCompleteTextView) rootView.findViewById(R.id.exis_cusCateStdID_SP);
        myCallTypeSTMSP = (AutoCompleteTextView) rootView.findViewById(R.id.exis_cusCalltypeStmID_SP);
        myCallResponseSTMSP = (AutoCompleteTextView) rootView.findViewById(R.id.exis_cusCallresponseStmID_SP);
        myExecutiveDetail = (AutoCompleteTextView) rootView.findViewById(R.id.execuAssID_SP);
        myCustScheduleSP = (AutoCompleteTextView) rootView.findViewById(R.id.exis_cusSchID_SP);
        myCustLeadSP = (AutoCompleteTextView) rootView.findViewById(R.id.exis_cusLeadStdID_SP);
        myCitySP = (AutoCompleteTextView) rootView.findViewById(R.id.exis_cityID_SP);

        myNewCusDetRL = (LinearLayout) rootView.findViewById(R.id.cusnewdetails_ID_RL);
        myExisCusDetRL = (LinearLayout) rootView.findViewById(R.id.cusdetails_ID_RL);
        myCusLeadTypeRL = (RelativeLayout) rootView.findViewById(R.id.cusLeadStd_ID_RL);
        myCallType_STM_RL = (RelativeLayout) rootView.findViewById(R.id.cusCalltypeStm_ID_RL);
        myCallResponse_STM_RL = (RelativeLayout) rootView.findViewById(R.id.cusCallresponseStm_ID_RL);
        myAssExe_RL = (RelativeLayout) rootView.findViewById(R.id.executive_ID_RL);

        myMyselfRdButton = (RadioButton) rootView.findViewById(R.id.radio_myself);
        myOtherRdButton = (RadioButton) rootView.findViewById(R.id.radio_other);
        myAssignRdGrp = (RadioGroup) rootView.findViewById(R.id.radio_group_Assign);
        myStateSP = (AutoCompleteTextView) rootView.findViewById(R.id.jp_state_SP_ID);
        myCitySP1 = (AutoCompleteTextView) rootView.findViewById(R.id.jp_city_SP_ID);
        myDistrictSP1 = (AutoCompleteTextView) rootView.findViewById(R.id.jp_district_SP_ID);
        stateLL = (LinearLayout) rootView.findViewById(R.id.jp_state_RL_ID);
        cityLL = (LinearLayout) rootView.findViewById(R.id.jp_city_RL_ID);
        districtLL = (LinearLayout) rootView.findViewById(R.id.jp_district_RL_ID);
        stateLL.setVisibility(View.GONE);
        cityLL.setVisibility(View.GONE);
        districtLL.setVisibility(View.GONE);
        mySubmitBT.setOnClickListener(this);
        try {
            // The session holds a comma-separated list of menu codes. For example "12,32,40"
            // splits into three entries, one of which is "32". The split compares whole entries,
            // so "132" would not match. If getMenuList returns null, the split throws, the catch
            // swallows it, and the radio stays visible.
            String myList = mySession.getMenuList();
            System.out.println("My Menu List1 " + myList);
            String mCode = "32";
            List<String> menuList = Arrays.asList(myList.split(","));

            // When code "32" is in the list, the new-customer option is hidden, so only existing
            // customers can be scheduled.
            if (menuList.contains(mCode)) {
                mynew_custRB.setVisibility(View.GONE);
            }
            else
            {
                System.out.println("My Menu List1 " + myList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These three lists come from resources. At submit time getLeadType, getCallType and
        // getCallResponse turn the chosen text into its 1-based position in the same arrays, so
        // the arrays' order is part of what the service receives.
        myCustLeadSP.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.lead_type)));
        myCallTypeSTMSP.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.call_type)));
        myCallResponseSTMSP.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.call_response)));

        // The order matters: visibility first, then the listeners (which register STM-only
        // handlers depending on the org code), then the customer search watcher and the first
        // loads from the server.
        setOrgCodeFieldVisibility();
        setOnClickListeners();
        textWatcher();
        setPrevilegesOrg();
        getDataFromServer();
        onRadioButtonClicked();

        // This device's ID is the default assignee, matching the "myself" radio checked just
        // below.
        mySelectedModel = myDeviceID.getDeviceId();
        // The listener registered in onRadioButtonClicked runs here only if the check state
        // actually changes; its "myself" branch hides the executive row and sets the same device
        // ID.
        myMyselfRdButton.setChecked(true);

        // Starts the category load; its onPostExecute then starts the schedule-type load, so the
        // two dropdowns are filled one after the other.
        new GetCustomerCategory(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Registers the assign-radio listener. "Other" clears mySelectedModel, which blocks submit
     * until an executive is picked, shows the executive row and fetches the executive list again
     * each time with an empty date range. "Myself" restores this device's ID.
     */
    public void onRadioButtonClicked() {

        myAssignRdGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_myself:
                        myAssExe_RL.setVisibility(View.GONE);
                        mySelectedModel = myDeviceID.getDeviceId();
                        break;
                    case R.id.radio_other:
                        mySelectedModel = "";
                        myAssExe_RL.setVisibility(View.VISIBLE);
                        myExecutiveDetail.setVisibility(View.VISIBLE);
                        new MngrExeListJobs(getActivity(), "", "").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        break;
                }
            }
        });
    }
    /**
     * Adds a watcher that searches the server for customers as the user types into the
     * existing-customer field.
     */
    private void textWatcher() {
        myCustDetailsSP.addTextChangedListener(new TextWatcher() {
            private int previousLength;
            private boolean backSpace;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The length before the edit, compared in onTextChanged to tell typing from
                // deleting.
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Choosing a suggestion writes its text into the field; returning here stops that
                // write from starting another search.
                if (myCustDetailsSP.isPerformingCompletion()) {
                    return;
                }
                // Searches only once the text is longer than one character and did not shrink. For
                // example, going from "ab" to "abc" searches for "abc", but deleting back to "ab"
                // does not search again.
                if (s.length() > 1) {
                    if (previousLength <= s.length()) {
                        backSpace = false;
                    } else {
                        backSpace = true;
                    }

                    // Search the customers again only while the text grows
                    if (!backSpace) {
                        // Clearing here makes any lookup made before the task finishes find no
                        // customer; CustomerDetails1 then installs its own fresh lists.
                        aCusDetailsLst.clear();
                        aCusNameLst.clear();
                        new CustomerDetails1(s, getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Points the state dropdown at myStateArrLst, which GetStateLst has just filled; called from
     * that task's onPostExecute.
     */
    private void setStateAdapter() {
        try {
            myStateAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myStateArrLst);
            myStateSP.setAdapter(myStateAdapter);
            myStateAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the city adapter over myCityArrLst once GetCitiesLst has refilled it for the chosen
     * state.
     */
    private void setCityAdapter() {
        myCityAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCityArrLst);
        myCitySP1.setAdapter(myCityAdapter);
    }

    /**
     * Rebuilds the district adapter over myDistrictArrLst once GetDistrictLst has refilled it.
     */
    private void setDistrictAdapter() {
        myDistrictAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myDistrictArrLst);
        myDistrictSP1.setAdapter(myDistrictAdapter);
    }

    /**
     * Runs on a background thread from GetStateLst. Both lists are cleared first, so a null
     * response or a status other than "1" leaves the dropdown empty. Each child of "Collection"
     * adds its Name to the display list and a Name/ID item to the lookup list, keeping the two in
     * the same order.
     */
    private void getStateList() {
        GartalorLog.logMcCustomerMapping("getStateList");

        myStateArrLst.clear();
        myStateItemArrLst.clear();
        Object obj = myWebService.getStateLst_MC(myCountryId);
        if (obj != null) {
            SoapObject response = (SoapObject) obj;
            String resultStatus = response.getProperty("Response_Status").toString();
            if (resultStatus.equals("1")) {
                SoapObject collectionObj = (SoapObject) response.getProperty("Collection");
                int aCount = collectionObj.getPropertyCount();
                for (int i = 0; i < aCount; i++) {
                    SoapObject dataObj = (SoapObject) collectionObj.getProperty(i);
                    String aId = dataObj.getProperty("ID").toString();
                    String aName = dataObj.getProperty("Name").toString();
                    myStateArrLst.add(aName);
                    MC_StateItem stateItem = new MC_StateItem(aName, aId);
                    myStateItemArrLst.add(stateItem);
                }
            }
        }
    }

    /**
     * Linear search of the loaded districts by name; the first match wins if names repeat, and
     * null comes back when no district has that name.
     */
    private String getDistrictID1(String aName) {
        for (MC_DistrictItem item : myDistrictItemArrLst) {
            if (item.getCityName().equals(aName)) {
                return item.getCityId();
            }
        }
        return null;
    }

    /**
     * Looks up the ID of a city from the new-customer city list, with the same first-match and
     * null-on-miss rules as the district lookup.
     */
    private String getCityID1(String aName) {
        for (MC_CitiesItem item : myCityItemArrLst) {
            if (item.getCityName().equals(aName)) {
                return item.getCityId();
            }
        }
        return null;
    }

    /**
     * Turns a picked state name into its ID for the city and district queries; returns null when
     * no state has that name.
     */
    private String getStateID(String aName) {
        for (MC_StateItem item : myStateItemArrLst) {
            if (item.getStateName().equals(aName)) {
                return item.getStateId();
            }
        }
        return null;
    }

    /**
     * Background step of GetCitiesLst: clears both city lists, queries cities for the state ID,
     * and on status "1" adds each Name to the display list and a Name/ID pair to the lookup list.
     */
    private void getCitiesList(String stateId) {
        myCityArrLst.clear();
        myCityItemArrLst.clear();
        Object obj = myWebService.getCitiesLst_MC(stateId);
        if (obj != null) {
            SoapObject response = (SoapObject) obj;
            String resultStatus = response.getProperty("Response_Status").toString();
            if (resultStatus.equals("1")) {
                SoapObject collectionObj = (SoapObject) response.getProperty("Collection");
                int aCount = collectionObj.getPropertyCount();
                for (int i = 0; i < aCount; i++) {
                    SoapObject dataObj = (SoapObject) collectionObj.getProperty(i);
                    String aName = dataObj.getProperty("Name").toString();
                    String aID = dataObj.getProperty("ID").toString();
                    myCityArrLst.add(aName);
                    MC_CitiesItem item = new MC_CitiesItem(aName, aID);
                    myCityItemArrLst.add(item);
                }
            }
        }
    }

    /**
     * Fetches districts for a state ID, not a city ID, using the same parsing as getCitiesList. It
     * runs after the city list has loaded because GetCitiesLst starts GetDistrictLst from its
     * onPostExecute.
     */
    private void getDistrictList1(String stateId) {
        myDistrictArrLst.clear();
        myDistrictItemArrLst.clear();
        System.out.println("====>District getDistrictList1");
        Object obj = myWebService.getDistrictLst_MC(stateId);
        if (obj != null) {

            SoapObject response = (SoapObject) obj;
            String resultStatus = response.getProperty("Response_Status").toString();
            if (resultStatus.equals("1")) {
                SoapObject collectionObj = (SoapObject) response.getProperty("Collection");
                int aCount = collectionObj.getPropertyCount();
                for (int i = 0; i < aCount; i++) {
                    SoapObject dataObj = (SoapObject) collectionObj.getProperty(i);
                    String aName = dataObj.getProperty("Name").toString();
                    String aID = dataObj.getProperty("ID").toString();
                    myDistrictArrLst.add(aName);
                    MC_DistrictItem item = new MC_DistrictItem(aName, aID);
                    myDistrictItemArrLst.add(item);
                }
            }
        }
    }

    /**
     * STM organisations pick a call type and a call response instead of a lead type. The submit
     * checks follow the same split: STM needs call fields, the others need a lead type.
     */
    private void setOrgCodeFieldVisibility() {
        if (mySession.getOrgCode().toUpperCase().equals("STM")) {
            myCallType_STM_RL.setVisibility(View.VISIBLE);
            myCallResponse_STM_RL.setVisibility(View.VISIBLE);
            myCusLeadTypeRL.setVisibility(View.GONE);
        } else {
            myCallType_STM_RL.setVisibility(View.GONE);
            myCallResponse_STM_RL.setVisibility(View.GONE);
            myCusLeadTypeRL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * LCC loads its city list first, and customers are fetched only after a city is picked; other
     * organisations load the full customer list at once.
     */
    private void getDataFromServer() {
        try {
            if (mySession.getOrgCode().toUpperCase().equals("LCC")) {
                new CityDetails(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                callAysnMethodCustomer();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the shared customer lists before the fetch so no stale names stay selectable while
     * it runs.
     */
    private void callAysnMethodCustomer() {
        try {
            aCusDetailsLst.clear();
            aCusNameLst.clear();
            new CustomerDetails(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LCC shows the city picker and hides the map-location link; other organisations do the
     * reverse, so only non-LCC users can set coordinates through chooseMapLocation.
     */
    private void setPrevilegesOrg() {
        try {
            if (mySession.getOrgCode().toUpperCase().equals("LCC")) {
                myCityLL.setVisibility(View.VISIBLE);

                myChooseLocTV.setVisibility(View.GONE);
            } else {
                myCityLL.setVisibility(View.GONE);
                myChooseLocTV.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires each dropdown: item clicks store the choice and its ID, onTouch opens the list, and
     * onFocusChange validates the searchable fields when they lose focus. Exceptions are caught
     * once for the whole method, so a failure part-way leaves later widgets unwired.
     */
    private void setOnClickListeners() {
        try {
            myDueDateBT.setOnTouchListener(this);

            myCustLeadSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myLeadType = parent.getItemAtPosition(position).toString();
                }
            });
            myCustLeadSP.setOnTouchListener(this);
            // AutoCompleteTextView treats a threshold of 0 or less as 1, so filtering starts after
            // one typed character; the list also opens on touch through onTouch.
            myCustLeadSP.setThreshold(0);
            myCustLeadSP.setOnFocusChangeListener(this);

            myCustScheduleSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myScheduleType = parent.getItemAtPosition(position).toString();
                    // The ID comes from the server-loaded schedule types; null if the name is not
                    // found, which the submit check then trips over.
                    myScheduleTypeId = getScheduleID(myScheduleType);
                }
            });
            myCustScheduleSP.setOnTouchListener(this);
            myCustScheduleSP.setThreshold(0);
            myCustScheduleSP.setOnFocusChangeListener(this);

            myCustCategorySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myCustCategory = parent.getItemAtPosition(position).toString();
                    myCustCategoryId = getCategoryID(myCustCategory);
                    GartalorLog.logSrfDebug("-------> " + myCustCategory);
                }
            });
            myCustCategorySP.setOnTouchListener(this);
            // The category list filters only after two typed characters, but onTouch still opens
            // the full list on touch.
            myCustCategorySP.setThreshold(2);
            myCustCategorySP.setOnFocusChangeListener(this);

            myCustDetailsSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Picking an existing customer fills the read-only detail fields from the
                    // matching CustomerItem found by exact name in aCusDetailsLst.
                    myExistingCusName = parent.getItemAtPosition(position).toString();
                    GartalorLog.logSrfDebug("--------------> " + myExistingCusName);

                    try {
                        CustomerItem myCusItem = getExistingCustomerDetails(myExistingCusName);
                        if (myCusItem != null) {
                            myCust_ID = myCusItem.getID();
                            myMobileET.setText(myCusItem.getContact());
                            myEmailIDET.setText(myCusItem.getEmail());
                            myAddrET.setText(myCusItem.getAddress());
                            myContactET.setText(myCusItem.getMyContactPerson());
                            GartalorLog.logSrfDebug("--------------> " + myCusItem.getMyContactPerson());

                            // A non-empty contact person locks the field so it is sent as loaded.
                            // The placeholder text "anyType{}" is blanked, but the field is still
                            // locked.
                            if ((!myCusItem.getMyContactPerson().isEmpty())) {
                                if (myCusItem.getMyContactPerson().contains("anyType{}")) {
                                    myContactET.setText("");
                                }
                                myContactET.setEnabled(false);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
                    // Picking a city resets the chosen customer and fetches customers again,
                    // because for LCC the customer list is filtered by myCityStr.
                    myCityStr = parent.getItemAtPosition(position).toString();
                    myCityID = getCityID(myCityStr);
                    myCustDetailsSP.setText("");
                    myCust_ID = "";
                    myExistingCusName = "";

                    callAysnMethodCustomer();
                }
            });
            myCitySP.setOnTouchListener(this);
            myCitySP.setThreshold(0);
            myCitySP.setOnFocusChangeListener(this);

            // The call-type and call-response handlers exist only for STM. For other
            // organisations, those fields stay hidden and myCallTypeStr and myCallResponseStr stay
            // empty.
            if (mySession.getOrgCode().toUpperCase().equals("STM")) {
                myCallTypeSTMSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        myCallTypeStr = parent.getItemAtPosition(position).toString();
                    }
                });
                myCallTypeSTMSP.setOnTouchListener(this);
                myCallTypeSTMSP.setThreshold(0);
                myCallTypeSTMSP.setOnFocusChangeListener(this);

                myCallResponseSTMSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        myCallResponseStr = parent.getItemAtPosition(position).toString();
                    }
                });
                myCallResponseSTMSP.setOnTouchListener(this);
                myCallResponseSTMSP.setThreshold(0);
                myCallResponseSTMSP.setOnFocusChangeListener(this);
            }

            myExecutiveDetail.setOnTouchListener(this);
            myExecutiveDetail.setThreshold(0);
            myExecutiveDetail.setOnFocusChangeListener(this);

            myExecutiveDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myExeStri = parent.getItemAtPosition(position).toString();
                    // The executive's model code becomes the assignee. A name missing from
                    // myMngrExeJBLst gives null here.
                    mySelectedModel = getExeutiveID(myExeStri);
                }
            });
            myStateSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // A new state invalidates the chosen city, so its text and ID reset to "0"
                    // before the cities, and after them the districts, are fetched for the new
                    // state ID.
                    myStateStr = adapterView.getItemAtPosition(i).toString();
                    myStateId = getStateID(myStateStr);
                    myCitySP1.setText("");
                    myCityStr1 = "";
                    myCityId1 = "0";
                    new GetCitiesLst(getActivity(), myStateId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });
            myStateSP.setThreshold(0);
            myStateSP.setOnTouchListener(this);
            myStateSP.setOnFocusChangeListener(this);
            myCitySP1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The picked city's ID is sent with new-customer jobs; it stays "0" until a
                    // city is picked.
                    myCityStr1 = adapterView.getItemAtPosition(i).toString();
                    myCityId1 = getCityID1(myCityStr1);
                    GartalorLog.logSrfDebug("$^$^$^$^$^$^$^$^ CITY=" + myCityId1);
                }
            });
            myCitySP1.setOnTouchListener(this);
            myCitySP1.setThreshold(0);
            myCitySP1.setOnFocusChangeListener(this);


            myDistrictSP1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The district ID goes to the save call together with the state and city IDs.
                    myDistrictStr1 = adapterView.getItemAtPosition(i).toString();
                    myDistrictId1 = getDistrictID1(myDistrictStr1);
                    GartalorLog.logSrfDebug("$^$^$^$^$^$^$^$^ DISTRICT=" + myDistrictId1);
                }
            });
            myDistrictSP1.setOnTouchListener(this);
            myDistrictSP1.setThreshold(0);
            myDistrictSP1.setOnFocusChangeListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps an LCC city name to its ID; first match wins and null comes back on a miss.
     */
    private String getCityID(String myCity) {
        for (LCC_CitiesItem item : myCityItemLst) {
            if (item.getCityName().equals(myCity)) {
                return item.getCityId();
            }
        }
        return null;
    }

    /**
     * Maps a category name to the ID loaded by getCustCategory; null when no category has that
     * name.
     */
    private String getCategoryID(String myCusCategory) {
        for (CustomerCategory item : myCustomerCategory) {
            if (item.getCategoryName().equals(myCusCategory)) {
                return item.getCategoryID();
            }
        }
        return null;
    }

    /**
     * Maps a schedule-type name to its server ID. The parameter shadows the myScheduleType field.
     */
    private String getScheduleID(String myScheduleType) {
        for (ScheduleType item : myScheduleTypeLst) {
            if (item.getScheduleTypeName().equals(myScheduleType)) {
                return item.getScheduleTypeID();
            }
        }
        return null;
    }

    /**
     * Maps an executive's display name to its model code, which becomes the job's assignee.
     */
    private String getExeutiveID(String myMngrExe) {
        for (MngrExeEventItem item : myMngrExeJBLst) {
            if (item.getName().equals(myMngrExe)) {
                return item.getModelCode();
            }
        }
        return null;
    }
    /**
     * Returns the first customer whose trimmed name exactly equals the given text, or null. Names
     * were trimmed when loaded so that they equal the dropdown text.
     */
    private CustomerItem getExistingCustomerDetails(String myCusStr) {
        for (CustomerItem item : aCusDetailsLst) {
            GartalorLog.logSrfDebug("---------->"+item.getName());
            GartalorLog.logSrfDebug("---cus------->"+item.getMyContactPerson());
            if (item.getName().equals(myCusStr)) {
                GartalorLog.logSrfDebug("---------->"+item.getName());
                return item;
            }
        }
        return null;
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
     * Builds a two-tab pager. Titles and fragments are stored at the same index by addFragment, so
     * tab i shows fragment i under title i.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager());
        adapter.addFragment(new NewJobFragment(), "NEW JOB");
        adapter.addFragment(new AcceptedJobFragment(), "ACCEPTED JOB");
        viewPager.setAdapter(adapter);
    }

    /**
     * When a searchable dropdown loses focus, its text is cleared unless the stored choice is in
     * the loaded list. This means typed text that was never picked from the list is not kept.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                int aViewID = v.getId();
                if (aViewID == R.id.execuAssID_SP) {
                    List<String> list = myExeList;
                    if (list.contains(myCityStr.trim())) {
                    } else {
                        myExecutiveDetail.setText("");
                        mySelectedModel="";
                    }
                } else if (aViewID == R.id.exis_cityID_SP) {
                    // For the LCC city, myCityStr is set only by an item click, so text typed
                    // without picking is wiped along with it.
                    List<String> list = myCityLst;
                    if (list.contains(myCityStr)) {
                    } else {
                        myCitySP.setText("");
                        myCityStr = "";
                    }
                } else if (aViewID == R.id.exis_cusID_SP) {
                    // The same rule applies to the existing-customer field: the stored name must
                    // be one of the loaded names. The submit check at the button repeats this
                    // against the field's current text.
                    List<String> list = aCusNameLst;
                    if (list.contains(myExistingCusName.trim())) {
                    } else {
                        myCustDetailsSP.setText("");
                        myExistingCusName = "";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts on finger-up only. Fixed lists are made non-focusable so a touch just opens the
     * dropdown without a keyboard. Searchable lists stay focusable and take focus so typing and
     * the focus-loss check still work.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.duedate_ID_BT: {
                    openDatePicker(myDueDateBT.getText().toString());
                    break;
                }
                case R.id.exis_cusSchID_SP: {
                    // Making the field non-focusable also means onFocusChange never runs for it,
                    // so these fixed lists are not checked on focus loss.
                    myCustScheduleSP.setFocusable(false);
                    myCustScheduleSP.showDropDown();
                    break;
                }
                case R.id.exis_cusLeadStdID_SP: {
                    myCustLeadSP.setFocusable(false);
                    myCustLeadSP.showDropDown();
                    break;
                }
                case R.id.exis_cusCateStdID_SP: {
                    myCustCategorySP.setFocusable(false);
                    myCustCategorySP.showDropDown();
                    break;
                }
                case R.id.exis_cityID_SP: {
                    try {
                        // Opens the city list only once cities have loaded; before that, the touch
                        // does nothing special.
                        if (myCityLst.size() > 0) {
                            myCitySP.setFocusable(true);
                            myCitySP.showDropDown();
                            myCitySP.requestFocus();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case R.id.exis_cusID_SP: {
                    try {
                        // Focus is taken as soon as any names are loaded, but the dropdown opens
                        // only when there are more than two. For example, with two names the field
                        // gets focus and no list appears.
                        if (aCusNameLst.size() >0) {
                            myCustDetailsSP.setFocusable(true);
                            if(aCusNameLst.size() > 2) {
                                myCustDetailsSP.showDropDown();
                            }
                            myCustDetailsSP.requestFocus();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case R.id.exis_cusCalltypeStmID_SP: {
                    myCallTypeSTMSP.setFocusable(false);
                    myCallTypeSTMSP.showDropDown();
                    break;
                }
                case R.id.exis_cusCallresponseStmID_SP: {
                    myCallResponseSTMSP.setFocusable(false);
                    myCallResponseSTMSP.showDropDown();
                    break;
                }
                case R.id.execuAssID_SP: {
                    myExecutiveDetail.setFocusable(false);
                    myExecutiveDetail.showDropDown();
                    break;
                }
                case R.id.jp_state_SP_ID: {
                    // The new-customer location dropdowns open only once their lists are
                    // non-empty, which for city and district means a state has been picked.
                    if (myStateArrLst.size() > 0) {
                        myStateSP.setFocusable(true);
                        myStateSP.showDropDown();
                        myStateSP.requestFocus();
                    }
                    break;
                }
                case R.id.jp_city_SP_ID: {
                    if (myCityArrLst.size() > 0) {
                        myCitySP1.setFocusable(true);
                        myCitySP1.showDropDown();
                        myCitySP1.requestFocus();
                    }
                    break;
                }
                case R.id.jp_district_SP_ID: {
                    if (myDistrictArrLst.size() > 0) {
                        myDistrictSP1.setFocusable(true);
                        myDistrictSP1.showDropDown();
                        myDistrictSP1.requestFocus();
                    }
                    break;
                }

            }
        }
        // Returning false lets the view handle the touch normally as well, so text fields still
        // take the cursor.
        return false;
    }

    /**
     * Opens the picker at today, or at the field's current text when it is non-empty, parsed by
     * getParsedFilterDates.
     */
    private void openDatePicker(String myDate) {
        Calendar calendar = Calendar.getInstance();
        if (!myDate.equals("")) {
            calendar.setTime(myDispCmn.getParsedFilterDates(myDate));
        }

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        // Today is the earliest selectable day, so a due date cannot be set in the past.
        datePickerDialog.setMinDate(Calendar.getInstance());
        datePickerDialog.vibrate(false);
        datePickerDialog.show(getActivity().getFragmentManager(), "Date Picker");
    }

    /**
     * Switching between new and existing customer swaps the detail panels and shows or hides the
     * location rows. The switch to new customer also starts the state load.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.new_cusID_RB) {
            System.out.print("Radio Button CLicked 1 New: ");
            myNewCustLL.setVisibility(View.VISIBLE);
            myExistingCustLL.setVisibility(View.GONE);
            myExisCusDetRL.setVisibility(View.GONE);
            myNewCusDetRL.setVisibility(View.VISIBLE);

            stateLL.setVisibility(View.VISIBLE);
            cityLL.setVisibility(View.VISIBLE);
            districtLL.setVisibility(View.VISIBLE);
            // The radio has already changed here, so clearFields empties the fields of the mode
            // being entered: the new-customer fields when "new" was checked.
            clearFields();
            new GetStateLst(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else if (checkedId == R.id.exis_cusID_RB) {
            System.out.print("Radio Button CLicked 2 Exis: ");
            myNewCustLL.setVisibility(View.GONE);
            myExistingCustLL.setVisibility(View.VISIBLE);
            myExisCusDetRL.setVisibility(View.VISIBLE);
            myNewCusDetRL.setVisibility(View.GONE);

            stateLL.setVisibility(View.GONE);
            cityLL.setVisibility(View.GONE);
            districtLL.setVisibility(View.GONE);
            clearFields();
        }
    }

    /**
     * The submit chain checks, in order: an assignee is set; then, for existing customers, a typed
     * name present in the loaded list, or for new customers non-empty state, city and district
     * text; then the shared required fields; then the org-specific fields. Any failure shows the
     * mandatory-fields alert and sends nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subtmitCS_ID_BT:
                try {

                    GartalorLog.logSrfDebug("----------->myCustCategoryId = " + myCustCategoryId);
                    GartalorLog.logSrfDebug("----------->myScheduleTypeId = " + myScheduleTypeId);
                    String aPurpose = myPurposeET.getText().toString();
                    boolean landmar_stat = myLandmarkCB.isChecked();
                    // An empty mySelectedModel means "other" was chosen with no executive picked
                    // yet.
                    if (!mySelectedModel.isEmpty()) {
                        if (myexis_custRB.isChecked()) {
                            // Existing customers send no location IDs, so any IDs left over from
                            // an earlier new-customer choice are reset to "0".
                            myStateId = "0";
                            myCityId1 = "0";
                            myDistrictId1 = "0";
                            System.out.println("====> SUBMISSION on EXIS" + myStateId + " , " + myCityId1 + " , " + myDistrictId1);
                            myExistingCusName = myCustDetailsSP.getText().toString();
                            if (myExistingCusName.length() > 0) {
                                // The field text must exactly equal a loaded name. Text typed
                                // without picking a suggestion is cleared here and the alert is
                                // shown.
                                if(!aCusNameLst.contains(myExistingCusName)){
                                        myCustDetailsSP.setText("");
                                        myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                                }else{
                                    CustomerItem aCusItem = getExistingCustomerDetails(myExistingCusName);
                                    // The customer ID sent comes from the matching item, or is
                                    // empty; an empty ID then fails the required-field check
                                    // below.
                                    String WSCust_ID = (aCusItem != null) ? aCusItem.getID() : "";
                                    String WSAddress = myAddrET.getText().toString();
                                    String WSPhone = myMobileET.getText().toString();
                                    String WSEmail = myEmailIDET.getText().toString();
                                    String WSContactPerson =myContactET.getText().toString();

                                    // The due date, purpose, customer ID, category ID and
                                    // schedule-type ID are all required for every organisation.
                                    if (!(myDueDateStr.equals("") || aPurpose.equals("") || WSCust_ID.equals("") || myCustCategoryId.equals("") || myScheduleTypeId.equals(""))) {
                                        // This comparison is case-sensitive, while other org
                                        // checks in this class upper-case the code first.
                                        if (mySession.getOrgCode().equals("STM")) {
                                            // The check passes when at least one of call type and
                                            // call response has been picked.
                                            if (!(myCallTypeStr.equals("") && myCallResponseStr.equals(""))) {
                                                // Geocoding runs only when no coordinates are stored
                                                // yet and an address exists. Once it has run, both
                                                // fields are non-empty, so later submits skip it
                                                // until clearPrefStorage empties them.
                                                if ((myLatitude.equals("")) && (myLongitude.equals(""))) {
                                                    if (!WSAddress.equals("")) {
                                                        LatLng locationLatLng = myDisp_Parser.getLocationFromAddress(getActivity(), WSAddress);
                                                        double lat = 0, longi = 0;
                                                        // If the address cannot be resolved, both
                                                        // coordinates fall back to 0 before being floored.
                                                        if (locationLatLng != null) {
                                                            lat = locationLatLng.latitude;
                                                            longi = locationLatLng.longitude;
                                                        }
                                                        // Both values go through myDispCmn.Floor with 6 as
                                                        // the second argument before being turned into
                                                        // strings.
                                                        myLatitude = String.valueOf(myDispCmn.Floor(lat, 6));
                                                        myLongitude = String.valueOf(myDispCmn.Floor(longi, 6));
                                                    }
                                                }
                                                // For an existing customer the ID goes first, the
                                                // new-customer flag is false and the name argument
                                                // is empty.
                                                submitCreateScheduleDetails(WSCust_ID, false, "", WSContactPerson, aPurpose, WSAddress, WSPhone, WSEmail, landmar_stat);
                                            } else {
                                                myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                                            }

                                        } else {
                                            // Non-STM organisations must have a lead type picked.
                                            if (!myLeadType.equals("")) {
                                                if ((myLatitude.equals("")) && (myLongitude.equals(""))) {
                                                    if (!WSAddress.equals("")) {
                                                        LatLng locationLatLng = myDisp_Parser.getLocationFromAddress(getActivity(), WSAddress);
                                                        double lat = 0, longi = 0;
                                                        if (locationLatLng != null) {
                                                            lat = locationLatLng.latitude;
                                                            longi = locationLatLng.longitude;
                                                        }
                                                        myLatitude = String.valueOf(myDispCmn.Floor(lat, 6));
                                                        myLongitude = String.valueOf(myDispCmn.Floor(longi, 6));
                                                    }
                                                }
                                                submitCreateScheduleDetails(WSCust_ID, false, "", WSContactPerson, aPurpose, WSAddress, WSPhone, WSEmail, landmar_stat);
                                            } else {
                                                myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                                            }
                                        }
                                    } else {
                                        myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                                    }
                                }
                            } else {
                                myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                            }
                        } else {
                            System.out.println("====> SUBMISSION on NEW" + myStateId + " , " + myCityId1 + " , " + myDistrictId1);
                            // For a new customer, this variable holds the typed customer name and
                            // is sent as the name argument, not as an ID.
                            String WSCust_ID = myNewCusET.getText().toString();
                            String WSAddress = myNewAddrET.getText().toString();
                            String WSPhone = myNewMobileET.getText().toString();
                            String WSEmail = myNewEmailIDET.getText().toString();
                            String WSContactPerson =myNewContactET.getText().toString();

                            String aNewDistrict = myDistrictSP1.getText().toString();
                            String aNewCity = myCitySP1.getText().toString();
                            String aNewState = myStateSP.getText().toString();

                            System.out.println("====> SUBMISSION on NEW " + aNewDistrict + " , " + aNewCity + " , " + aNewState);

                            // Besides the shared required fields, a new customer needs non-empty
                            // state, city and district text. Only the text is checked here; the
                            // IDs sent are the ones set by item clicks.
                            if (!(myDueDateStr.equals("") || aPurpose.equals("") || WSCust_ID.equals("") || myCustCategoryId.equals("") || myScheduleTypeId.equals("") || aNewDistrict.equals("")
                                    || aNewCity.equals("") || aNewState.equals(""))) {
                                if (mySession.getOrgCode().equals("STM")) {
                                    if (!(myCallTypeStr.equals("") && myCallResponseStr.equals(""))) {
                                        if ((myLatitude.equals("")) && (myLongitude.equals(""))) {
                                            if (!WSAddress.equals("")) {
                                                LatLng locationLatLng = myDisp_Parser.getLocationFromAddress(getActivity(), WSAddress);
                                                double lat = 0, longi = 0;
                                                if (locationLatLng != null) {
                                                    lat = locationLatLng.latitude;
                                                    longi = locationLatLng.longitude;
                                                }
                                                myLatitude = String.valueOf(myDispCmn.Floor(lat, 6));
                                                myLongitude = String.valueOf(myDispCmn.Floor(longi, 6));
                                            }
                                        }
                                        // For a new customer the ID is empty, the new-customer
                                        // flag is true, and the typed name goes in the name
                                        // argument.
                                        submitCreateScheduleDetails("", true, WSCust_ID, WSContactPerson, aPurpose, WSAddress, WSPhone, WSEmail, landmar_stat);
                                    } else {
                                        myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                                    }

                                } else {
                                    if (!myLeadType.equals("")) {
                                        if ((myLatitude.equals("")) && (myLongitude.equals(""))) {
                                            if (!WSAddress.equals("")) {
                                                LatLng locationLatLng = myDisp_Parser.getLocationFromAddress(getActivity(), WSAddress);
                                                double lat = 0, longi = 0;
                                                if (locationLatLng != null) {
                                                    lat = locationLatLng.latitude;
                                                    longi = locationLatLng.longitude;
                                                }
                                                myLatitude = String.valueOf(myDispCmn.Floor(lat, 6));
                                                myLongitude = String.valueOf(myDispCmn.Floor(longi, 6));
                                            }
                                        }
                                        submitCreateScheduleDetails("", true, WSCust_ID, WSContactPerson, aPurpose, WSAddress, WSPhone, WSEmail, landmar_stat);
                                    } else {
                                        myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                                    }
                                }
                            } else {
                                myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                            }
                        }
                    } else {
                        myDispCmn.SnackbarAlert(myParentCL, "Please select the executive");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.chooseloc_ID_TV:
                // Hands the current coordinates to the map chooser under the key
                // "create_location"; updateAddress later reads the landmark preference back into
                // the form.
                myDispCmn.chooseMapLocation(myLatitude,myLongitude, "create_location");
                break;
        }
    }

    /**
     * Fills in the planned hours, then starts SubmitSchedule with the given customer values and
     * the category, schedule-type, lead-type, due-date and coordinate fields.
     */
    private void submitCreateScheduleDetails(String aCustID, boolean aCusType, String aCusName, String aContactPerson, String aPurpose, String aAddress, String aPhone, String aEmail, boolean landmark) {
        try {
            // An empty hours field keeps the earlier value of myPlanedHrsStr, which starts as "2".
            if (!myPlanedHrsET.getText().toString().isEmpty()) {
                myPlanedHrsStr = myPlanedHrsET.getText().toString();
            }
            // Each branch below starts SubmitSchedule with identical arguments. The email value
            // only decides which branch runs, not what is sent.
            if(!(aEmail.equals("")  || aEmail.equals("-"))) {
                if (!aEmail.equals("")) {
                    if (aEmail.length() > 1) {
                        new SubmitSchedule(getActivity(), aCustID, aCusType, aCusName, aContactPerson, myCustCategoryId, myScheduleTypeId, myLeadType, aPurpose,
                                myDueDateStr, aAddress, aPhone, aEmail, myLatitude, myLongitude, landmark, myPlanedHrsStr).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new SubmitSchedule(getActivity(), aCustID, aCusType, aCusName, aContactPerson, myCustCategoryId, myScheduleTypeId, myLeadType, aPurpose,
                                myDueDateStr, aAddress, aPhone, aEmail, myLatitude, myLongitude, landmark, myPlanedHrsStr).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            }else{
                new SubmitSchedule(getActivity(), aCustID, aCusType, aCusName, aContactPerson, myCustCategoryId, myScheduleTypeId, myLeadType, aPurpose,
                        myDueDateStr, aAddress, aPhone, aEmail, myLatitude, myLongitude, landmark, myPlanedHrsStr).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds two strings from the pick: myDate for display as dd-Mon-year and myDueDateStr for the
     * service as year-Mon-dd. Then it opens a time picker that appends the time to both. For
     * example, day 5 with monthOfYear 2 gives day "05" and month "Mar".
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        try {
            String[] monthAry = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            // monthOfYear is 0-based, matching Calendar, so index 0 is "Jan" and 11 is "Dec".
            String month = monthAry[monthOfYear];
            String day = (dayOfMonth) + "";
            // Pads single-digit days, so day 5 becomes "05" while day 12 stays "12".
            if (dayOfMonth < 10) {
                day = "0" + (dayOfMonth) + "";
            }
            myDate = day + "-" + month + "-" + year;
            myDueDateStr = year + "-" + month + "-" + day;

            // If the time dialog is dismissed without a choice, myDueDateStr keeps the date alone
            // while the visible field keeps its earlier text.
            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {

                @Override

                public void onTimeSet(TimePicker view, int hour, int minute) {


                    try {
                        myTime = "";
                        Calendar datetime = Calendar.getInstance();
                        datetime.set(Calendar.HOUR_OF_DAY, hour);
                        datetime.set(Calendar.MINUTE, minute);
                        // "h:mm a" gives a 12-hour time, for example hour 14 and minute 5 become
                        // "2:05" followed by the locale's day-period marker.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a");
                        myTime = dateFormat.format(datetime.getTime());
                        // Locales write the marker as "p.m.", "p.m" or "pm"; each form is
                        // rewritten to "AM" or "PM". The dotted forms are replaced first so the
                        // undotted rule does not leave stray dots.
                        myTime = myTime.replace("a.m.", "AM").replace("p.m.", "PM").replace("p.m", "PM").replace("a.m", "AM")
                                .replace("pm", "PM").replace("am", "AM");
                        GartalorLog.logSrfDebug("-----------> " + dateFormat.format(datetime.getTime()));
                        GartalorLog.logSrfDebug("----------->myDate " + myDate);
                        myDueDateBT.setText(myDate + " " + myTime);
                        // Appends to the date set in onDateSet. That works once per date pick,
                        // because onDateSet rebuilds the string before each time dialog opens.
                        myDueDateStr = myDueDateStr + " " + myTime;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY),

                    Calendar.getInstance().get(Calendar.MINUTE), false);

            timePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter that keeps two lists in step: addFragment appends a fragment and its title together,
     * so getItem and getPageTitle index the same entry.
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

    @Override
    public void onResume() {
        super.onResume();
        // Looks up a date picker tagged "Datepickerdialog" in the activity's framework fragment
        // manager and makes this fragment its listener again, so a dialog that already exists
        // reports its pick here.
        DatePickerDialog dpd = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (dpd != null) dpd.setOnDateSetListener(this);
    }

    /**
     * True only if the whole text is one or more letters, digits or underscores; an empty string
     * or one containing a space, such as "a b", is false.
     */
    public final boolean isValidCharac(CharSequence target) {
        Pattern validCharacPattern = Pattern.compile("[A-Za-z0-9_]+");
        return validCharacPattern.matcher(target).matches();
    }

    /**
     * Fills the LCC city lists used by myCitySP. Both lists are cleared first, so a failed call or
     * a status other than "1" leaves the dropdown empty; the result is only logged.
     */
    private void getCityDetails() {
        try {
            myCityLst.clear();
            myCityItemLst.clear();
            Object obj = myWebService.getCitiesLst_LCC();
            if (obj != null) {
                SoapObject response = (SoapObject) obj;
                String resultStatus = response.getProperty("Response_Status").toString();
                GartalorLog.logDispatch("LCC " + resultStatus);
                if (resultStatus.equals("1")) {
                    SoapObject collectionObj = (SoapObject) response.getProperty("Collection");
                    GartalorLog.logDispatch("LCC " + collectionObj.toString());
                    int aCount = collectionObj.getPropertyCount();
                    for (int i = 0; i < aCount; i++) {
                        SoapObject dataObj = (SoapObject) collectionObj.getProperty(i);
                        String aName = dataObj.getProperty("Name").toString();
                        String aID = dataObj.getProperty("ID").toString();
                        myCityLst.add(aName);
                        LCC_CitiesItem item = new LCC_CitiesItem(aName, aID);
                        myCityItemLst.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * LCC customers are fetched by the chosen city name and the others are fetched without a
     * filter, into the given lists. Names are trimmed so they compare equal to the dropdown text.
     */
    private void getCustomerDetails(ArrayList<CustomerItem> aItemLst, List<String> aNameLst) {
        try {
            Object obj;
            if (mySession.getOrgCode().toUpperCase().equals("LCC")) {
                obj = myWebService.getCustomerDetails_LCC(myCityStr);
            } else {
                obj = myWebService.getCustomerDetails();
            }
            // There is no null check before this cast; a null response throws at getPropertyCount,
            // the catch logs it, and the caller's lists stay empty.
            SoapObject response = (SoapObject) obj;
            int aCount = response.getPropertyCount();
            for (int i = 0; i < aCount; i++) {
                SoapObject dataObj = (SoapObject) response.getProperty(i);
                String aID = dataObj.getProperty("SerialNo").toString();
                String aCode = dataObj.getProperty("CustomerCode").toString();
                String aContactPerson = dataObj.getProperty("ContactPerson").toString();
                String aName = dataObj.getProperty("CustomerName").toString().trim();
                String aAddress = dataObj.getProperty("Address").toString();
                String aCity = dataObj.getProperty("City").toString();
                String aContact = dataObj.getProperty("ContactNo").toString();
                String aEmail = dataObj.getProperty("Email").toString();

                // The constructor already gets these values, and the setters write them again; the
                // contact person is set only through its setter.
                CustomerItem item = new CustomerItem(aCode, aName, aAddress, aCity, aContact, aEmail, aID);
                item.setCode(aCode);
                item.setName(aName);
                item.setAddress(aAddress);
                item.setCity(aCity);
                item.setContact(aContact);
                item.setEmail(aEmail);
                item.setMyContactPerson(aContactPerson);

                item.setID(aID);


                aItemLst.add(item);
                // Items and names are added together, so index i of both lists describes the same
                // customer.
                aNameLst.add(aName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads LCC cities on a background thread, then installs them in the city dropdown on the UI
     * thread.
     */
    public class CityDetails extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public CityDetails(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        /**
         * getCityDetails catches its own exceptions, so this outer catch only keeps the task
         * alive, and the result is always true.
         */
        protected Boolean doInBackground(Void... arg0) {
            try {
                getCityDetails();
            } catch (Exception e) {
                String error = e.getMessage();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                aProgressDialog.dismiss();
                // The adapter wraps myCityLst itself, the list that getCityDetails refilled, so
                // the dropdown shows exactly what was loaded.
                AutoSuggestAdapter adapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_1, myCityLst);
                myCitySP.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the full customer list, or the LCC list for the current city, into task-local lists
     * and hands them over only when done. Lookups made during the fetch see empty lists because
     * the shared lists are cleared first.
     */
    public class CustomerDetails extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        ArrayList<CustomerItem> myResultItems = new ArrayList<>();
        List<String> myResultNames = new ArrayList<>();

        public CustomerDetails(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
            aCusDetailsLst.clear();
            aCusNameLst.clear();
        }

        protected void onPreExecute() {
            aProgressDialog.show("");
            aCusDetailsLst.clear();
            aCusNameLst.clear();
        }

        protected Boolean doInBackground(Void... arg0) {
            try {
                getCustomerDetails(myResultItems, myResultNames);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            try {
                // Swaps in the task's lists in one step on the UI thread, so the adapter and
                // getExistingCustomerDetails see the same complete data.
                aCusDetailsLst = myResultItems;
                aCusNameLst = myResultNames;
                AutoSuggestAdapter adapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_1, aCusNameLst);
                myCustDetailsSP.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the job on a background thread. The constructor copies the customer values passed to
     * it, but doInBackground also reads the fragment's call type, call response, schedule-type ID,
     * selected model and location IDs as they are when it runs.
     */
    public class SubmitSchedule extends AsyncTask<Void, Void, Boolean> {
        String myCustID, myConPerson, myCustCategory, myScheduleType, myLeadType, myPurpose, myDueDate, myAddress, myMobile, myEmailID, myLat, myLng,
                myCustName, myPlannedHrs;
        String myResponse = "";
        Progress_Dialog aProgressDialog;
        boolean myCustType = false, myLandmark = false;

        public SubmitSchedule(FragmentActivity activity, String aCustID, boolean aCusType, String aCusName, String aConPerson, String aCustCategory, String aScheduleType, String aLeadType, String aPurpose, String aDueDate,
                              String aAddress, String aMobile, String aEmailID, String aLat, String aLng, boolean landmarkStat, String aPlannedHrs) {
            aProgressDialog = new Progress_Dialog(activity);
            this.myCustID = aCustID;
            this.myConPerson = aConPerson;
            this.myCustCategory = aCustCategory;
            this.myScheduleType = aScheduleType;
            this.myLeadType = aLeadType;
            this.myPurpose = aPurpose;
            this.myDueDate = aDueDate;
            this.myAddress = aAddress;
            this.myMobile = aMobile;
            this.myEmailID = aEmailID;
            this.myCustType = aCusType;
            this.myCustName = aCusName;
            this.myLat = aLat;
            this.myLng = aLng;
            this.myLandmark = landmarkStat;
            this.myPlannedHrs = aPlannedHrs;

            System.out.println("====> SUBMISSION on SUbMIT" + myStateId + " , " + myCityId1 + " , " + myDistrictId1);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if (mySession.getOrgCode().toUpperCase().equals("STM")) {
                    // The chosen call texts become their 1-based positions in the resource arrays.
                    // A text that is not in the array, including an empty one, becomes "0".
                    String callType = getCallType(myCallTypeStr);
                    String callResponse = getCallResponse(myCallResponseStr);
                    myResponse = myWebService.saveDispatchJobs_STM(myCustID, myCustType, myCustName, myConPerson, myCustCategory,
                            myScheduleTypeId, callType, callResponse, myPurpose, myDueDate, myAddress, myMobile, myEmailID, myLat, myLng);
                    // The landmark is created after the save call whatever that call returned,
                    // using this device's ID, the customer name and the coordinates.
                    if (myLandmark) {
                        myWebService.createLandmark(myDeviceID.getDeviceId(), myCustName, myAddress, myLat, myLng);
                    }
                } else {
                    // The lead type text is turned into its 1-based position in R.array.lead_type.
                    String leadType = getLeadType(myLeadType);
                    myResponse = myWebService.saveDispatchJobs_Assing(myCustID, myCustType, myCustName, myConPerson, myCustCategory,
                            myScheduleTypeId, leadType, myPurpose, myDueDate, myAddress, myMobile, myEmailID, myLat, myLng, myPlannedHrs, mySelectedModel
                            , myStateId, myCityId1, myDistrictId1);
                    if (myLandmark) {
                        myWebService.createLandmark(myDeviceID.getDeviceId(), myCustName, myAddress, myLat, myLng);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Exceptions are only printed and the task always returns true. Success is judged only
            // from myResponse in onPostExecute.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            try {

                // Only the response "1" counts as success; then the form and the stored location
                // are reset for the next job. Any other value, including the empty default left by
                // an exception, shows the failure alert and keeps the entered data.
                if ((myResponse != null) && (myResponse.equals("1"))) {
                    myDispCmn.SnackbarAlert(myParentCL, "Your new job has been created successfully");
                    clearFields();
                    clearPrefStorage();
                } else {
                    myDispCmn.SnackbarAlert(myParentCL, "Unable to create your new job. Please try again.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the form after a save or a customer-mode switch. Only one set of customer fields is
     * cleared, chosen by which radio is checked now. Shared fields, picked IDs and dropdown texts
     * are cleared always. Location IDs, coordinates and planned hours are left as they are.
     */
    private void clearFields() {
        try {
            myLandmarkCB.setChecked(false);

            // When the existing-customer radio is checked, its fields and stored name are cleared;
            // otherwise the new-customer fields are.
            if (myexis_custRB.isChecked()) {
                myAddrET.setText("");
                myMobileET.setText("");
                myEmailIDET.setText("");
                myContactET.setText("");
                myExistingCusName = "";
                myCustDetailsSP.setText("");
            } else {
                myNewCusET.setText("");
                myNewAddrET.setText("");
                myNewMobileET.setText("");
                myNewEmailIDET.setText("");
                myNewContactET.setText("");
            }

            myPlanedHrsET.setText("");
            myPurposeET.setText("");
            myDueDateStr = "";
            myDueDateBT.setText("");
            myCustCategorySP.setText("");
            myCustCategory = "";
            myCustCategoryId = "";
            myCustScheduleSP.setText("");
            myScheduleTypeId = "";
            myCustLeadSP.setText("");
            myLeadType = "";
            myCitySP.setText("");
            myCityID = "";
            myCityStr = "";
            myCallTypeStr = "";
            myCallTypeSTMSP.setText("");
            myCallResponseStr = "";
            myCallResponseSTMSP.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resetting lat/lng to "" lets the next submit geocode its address again, because that step
     * runs only when both values are empty.
     */
    private void clearPrefStorage() {
        try {
            myDisPref.setDisp_Create_Landmark("", "", "");
            myLatitude = "";
            myLongitude = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps a category name to its 1-based position in R.array.customer_category. For example, the
     * second entry gives index 1 and so "2". A name not in the array gives -1 + 1 = "0"; the "1"
     * set first is always overwritten.
     */
    private String getCustomerCategory(String aCusCategory) {
        String aResult = "1";
        GartalorLog.logDispatch("getCustomerCategory " + aCusCategory);
        String[] resultAry = getResources().getStringArray(R.array.customer_category);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(Arrays.asList(resultAry));
        int aIndex = arrayList.indexOf(aCusCategory);
        aIndex += 1;
        aResult = String.valueOf(aIndex);
        GartalorLog.logDispatch("getCustomerCategory " + aResult);
        return aResult;
    }

    /**
     * Same mapping over R.array.lead_type, the array that fills the lead dropdown, so a picked
     * lead type always yields a position from "1" up.
     */
    private String getLeadType(String aleadType) {
        String aResult = "1";
        String[] resultAry = getResources().getStringArray(R.array.lead_type);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(Arrays.asList(resultAry));
        int aIndex = arrayList.indexOf(aleadType);
        aIndex += 1;
        aResult = String.valueOf(aIndex);
        GartalorLog.logDispatch("getLeadType " + aResult);
        return aResult;
    }

    /**
     * PRO organisations use their own schedule-type array; the position rule is the same, with "0"
     * for a name not found.
     */
    private String getScheduleType(String aScheduleType) {
        String aResult = "1";
        String[] resultAry = null;
        ArrayList<String> arrayList = new ArrayList<>();
        if (mySession.getOrgCode().equals("PRO")) {
            resultAry = getResources().getStringArray(R.array.pro_schedule_type);
            arrayList.addAll(Arrays.asList(resultAry));
        } else {
            resultAry = getResources().getStringArray(R.array.schedule_type);
            arrayList.addAll(Arrays.asList(resultAry));
        }

        int aIndex = arrayList.indexOf(aScheduleType);
        aIndex += 1;
        aResult = String.valueOf(aIndex);
        return aResult;
    }

    /**
     * Position of the call type in R.array.call_type plus one, matching the dropdown filled from
     * that array.
     */
    private String getCallType(String aCallType) {
        String aResult = "1";
        String[] resultAry = getResources().getStringArray(R.array.call_type);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(Arrays.asList(resultAry));
        int aIndex = arrayList.indexOf(aCallType);
        aIndex += 1;
        aResult = String.valueOf(aIndex);
        GartalorLog.logDispatch("getScheduleType " + aResult);
        return aResult;
    }

    /**
     * Position of the call response in R.array.call_response plus one; an empty choice gives "0".
     */
    private String getCallResponse(String aCallResponse) {
        String aResult = "1";
        String[] resultAry = getResources().getStringArray(R.array.call_response);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(Arrays.asList(resultAry));
        int aIndex = arrayList.indexOf(aCallResponse);
        aIndex += 1;
        aResult = String.valueOf(aIndex);
        GartalorLog.logDispatch("getScheduleType " + aResult);
        return aResult;
    }

    /**
     * Copies the stored landmark into the form: entry 0 becomes the latitude, entry 1 the
     * longitude and entry 2 the new-customer address. The preference must therefore return at
     * least three entries. Non-empty coordinates stop the submit from geocoding the address.
     */
    public void updateAddress() {
        String[] landMarkStr = myDisPref.getDisp_Create_Landmark();
        myLatitude = landMarkStr[0];
        myLongitude = landMarkStr[1];
        myNewAddrET.setText(landMarkStr[2]);
    }

    /**
     * Runs in the background from MngrExeListJobs. Both lists are cleared first and then filled in
     * step, so myExeList index i is the name of myMngrExeJBLst item i. getExeutiveID relies on
     * this to find the model code for a picked name.
     */
    private void getExecutivesList(String aFromDate, String aToDate) {
        myMngrExeJBLst.clear();
        myExeList.clear();
        Object obj = myWebService.getExecutivesList(aFromDate, aToDate);
        GartalorLog.logDispatch("createList1");
        if (obj != null) {
            GartalorLog.logDispatch("createList21");
            SoapObject response = (SoapObject) obj;
            int aCount = response.getPropertyCount();
            GartalorLog.logDispatch(String.valueOf(aCount));
            for (int i = 0; i < aCount; i++) {
                SoapObject dataObj = (SoapObject) response.getProperty(i);
                GartalorLog.logDispatch("createList21 " + i);
                // Of the fields read per executive, only ModelCode and AssetName are used by this
                // fragment; the job counts are only stored on the item.
                String aModelCode = dataObj.getProperty("ModelCode").toString();
                String aName = dataObj.getProperty("AssetName").toString();
                String aPending = dataObj.getProperty("Pending").toString();
                String aAccepted = dataObj.getProperty("Accepted").toString();
                String aInProgress = dataObj.getProperty("InProgress").toString();
                String aCompleted = dataObj.getProperty("Completed").toString();
                String aDeclined = dataObj.getProperty("Declined").toString();

                MngrExeEventItem item = new MngrExeEventItem();
                item.setName(aName);
                item.setCompletedCount(aCompleted);
                item.setPendingCount(aPending);
                item.setInprogressCount(aInProgress);
                item.setAcceptedCount(aAccepted);
                item.setDeclinedCount(aDeclined);
                item.setModelCode(aModelCode);

                myMngrExeJBLst.add(item);
                myExeList.add(aName);
            }
        }
    }

    /**
     * Fetches executives with the given dates (empty from onRadioButtonClicked) in the background,
     * then fills the executive dropdown.
     */
    public class MngrExeListJobs extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        Object myRes;
        String myFromDate = "", myToDate = "";

        public MngrExeListJobs(FragmentActivity activity, String myFromDate, String myToDate) {
            aProgressDialog = new Progress_Dialog(activity);
            this.myFromDate = myFromDate;
            this.myToDate = myToDate;
        }

        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        protected Boolean doInBackground(Void... arg0) {
            try {
                getExecutivesList(myFromDate, myToDate);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();

            // With no executives, the form falls back to "myself". Checking that radio runs its
            // listener, which hides the executive row and restores this device's ID.
            if (myExeList.isEmpty()) {
                myDispCmn.SnackbarAlert(myParentCL, "No executives found");
                myMyselfRdButton.setChecked(true);
                myExecutiveDetail.setVisibility(View.GONE);
            }
            AutoSuggestAdapter adapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_1, myExeList);
            myExecutiveDetail.setAdapter(adapter);
        }
    }

    private void submitFilterSDF(String aEmail, boolean excecute) {

    }

    /**
     * Wraps myCategoryArrLst directly, so the dropdown shows the names getCustCategory loaded.
     */
    private void setCategoryAdapter() {
        myCustCategorySP.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCategoryArrLst));
    }

    /**
     * Fills category names and ID/name items together; on a null response or a status other than
     * "1", both lists stay empty.
     */
    private void getCustCategory() {
        try {
            myCategoryArrLst.clear();
            myCustomerCategory.clear();
            Object obj = myWebService.getCustomerCat();
            if (obj != null) {
                SoapObject response = (SoapObject) obj;
                String resultStatus = response.getProperty("Response_Status").toString();
                if (resultStatus.equals("1")) {
                    SoapObject collectionObj = (SoapObject) response.getProperty("Collection");
                    int aCount = collectionObj.getPropertyCount();
                    for (int i = 0; i < aCount; i++) {
                        SoapObject dataObj = (SoapObject) collectionObj.getProperty(i);
                        String aID = dataObj.getProperty("CategoryID").toString();
                        String aName = dataObj.getProperty("CategoryName").toString();
                        myCategoryArrLst.add(aName);
                        CustomerCategory item = new CustomerCategory(aID, aName);
                        myCustomerCategory.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the startup chain; once the categories are in place, it starts
     * GetScheduleType.
     */
    private class GetCustomerCategory extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        GetCustomerCategory(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        protected Boolean doInBackground(Void... arg0) {

            try {
                getCustCategory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                setCategoryAdapter();
                aProgressDialog.dismiss();
                // Starting the schedule-type load here, not alongside, means the two progress
                // dialogs and loads run one after the other.
                new GetScheduleType(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setScheduleTypAdapter() {
        myCustScheduleSP.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myScheduleTypeArrlst));
    }

    /**
     * Fills the schedule-type names and their ScheduleTypeID items in matching order, for
     * getScheduleID to resolve picks.
     */
    private void getScheduleTypeLst() {
        try {
            myScheduleTypeArrlst.clear();
            myScheduleTypeLst.clear();
            Object obj = myWebService.getScheduleType();
            if (obj != null) {
                SoapObject response = (SoapObject) obj;
                String resultStatus = response.getProperty("Response_Status").toString();
                if (resultStatus.equals("1")) {
                    SoapObject collectionObj = (SoapObject) response.getProperty("Collection");
                    int aCount = collectionObj.getPropertyCount();
                    for (int i = 0; i < aCount; i++) {
                        SoapObject dataObj = (SoapObject) collectionObj.getProperty(i);
                        String aID = dataObj.getProperty("ScheduleTypeID").toString();
                        String aName = dataObj.getProperty("ScheduleTypeName").toString();
                        myScheduleTypeArrlst.add(aName);
                        ScheduleType item = new ScheduleType(aID, aName);
                        myScheduleTypeLst.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step of the startup chain; installs the schedule-type dropdown when the load ends.
     */
    private class GetScheduleType extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        GetScheduleType(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        protected Boolean doInBackground(Void... arg0) {

            try {
                getScheduleTypeLst();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                setScheduleTypAdapter();
                aProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Search task started by the customer text watcher. Non-LCC organisations query with the typed
     * text. LCC queries by the current city name and ignores the typed text.
     */
    public class CustomerDetails1 extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String aPass;
        ArrayList<CustomerItem> myResultItems = new ArrayList<>();
        List<String> myResultNames = new ArrayList<>();

        public CustomerDetails1(CharSequence s, FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
            aPass = String.valueOf(s);
        }

        protected void onPreExecute() {
            aProgressDialog.show("");
            GartalorLog.logSrfDebug("---------------count--------" + aCusNameLst.size());
            GartalorLog.logSrfDebug("---------aCusDetailsLst------count--------" + aCusDetailsLst.size());
            aCusDetailsLst.clear();
            aCusNameLst.clear();
        }

        protected Boolean doInBackground(Void... arg0) {
            try {
                GartalorLog.logSrfDebug("---------------count--bc------" + aCusNameLst.size());
                GartalorLog.logSrfDebug("---------aCusDetailsLst---bc---count--------" + aCusDetailsLst.size());
                Object obj;
                if (mySession.getOrgCode().toUpperCase().equals("LCC")) {
                    obj = myWebService.getCustomerDetails_LCC(myCityStr);
                } else {
                    obj = myWebService.getCustomerDetails1(aPass);
                }
                List<String> myNameList = new ArrayList<>();
                ArrayList<CustomerItem> myItemList = new ArrayList<>();

                SoapObject response = (SoapObject) obj;
                // The loop reads every property of the response except the last one.
                int aCount = response.getPropertyCount() - 1;
                GartalorLog.logSrfDebug("---------aCount--------" + aCount);
                for (int i = 0; i < aCount; i++) {
                    SoapObject dataObj = (SoapObject) response.getProperty(i);
                    String aID = dataObj.getProperty("SerialNo").toString();
                    String aCode = dataObj.getProperty("CustomerCode").toString();
                    String aName = dataObj.getProperty("CustomerName").toString().trim();
                    String aAddress = dataObj.getProperty("Address").toString();
                    String aCity = dataObj.getProperty("City").toString();
                    String aContact = dataObj.getProperty("ContactNo").toString();
                    String aEmail = dataObj.getProperty("Email").toString();
                    String aContactPerson = dataObj.getProperty("ContactPerson").toString();
                    myNameList.add(aName);

                    CustomerItem item = new CustomerItem(aCode, aName, aAddress, aCity, aContact, aEmail, aID);
                    item.setCode(aCode);
                    item.setName(aName);
                    item.setAddress(aAddress);
                    item.setCity(aCity);
                    item.setMyContactPerson(aContactPerson);
                    item.setContact(aContact);
                    item.setEmail(aEmail);
                    item.setID(aID);

                    myItemList.add(item);
                }
                // Both lists are built locally and handed over whole in onPostExecute, so the
                // adapter built there gets the complete list.
                myResultItems = myItemList;
                myResultNames = myNameList;
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception a) {
                    a.printStackTrace();
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The progress dialog is dismissed before the swap, so a failure in the adapter setup
            // still clears the dialog.
            aProgressDialog.dismiss();
            try {
                aCusDetailsLst = myResultItems;
                aCusNameLst = myResultNames;
                GartalorLog.logSrfDebug("---------------count--pc------" + aCusNameLst.size());
                GartalorLog.logSrfDebug("---------aCusDetailsLst---pc---count--------" + aCusDetailsLst.size());
                AutoSuggestAdapter adapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_1, aCusNameLst);
                myCustDetailsSP.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Opens the suggestions right away so the results show without another touch.
                myCustDetailsSP.showDropDown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the cities for a state, then starts the district load. Both lookups take a state ID,
     * and the districts load only after the cities are done.
     */
    public class GetCitiesLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myStateID;

        public GetCitiesLst(FragmentActivity activity, String stateId) {
            aProgressDialog = new Progress_Dialog(activity);
            myStateID = stateId;

        }

        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        protected Boolean doInBackground(Void... arg0) {
            try {
                // Exceptions from the city load are swallowed silently; the city list then stays
                // as getCitiesList left it, usually empty.
                getCitiesList(myStateID);
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            setCityAdapter();
            System.out.println("====>CITY SELECTION POST EXECUTE");
            // The district task gets the fragment's current myStateId, not the ID this task was
            // built with; the two differ if another state was picked while cities were loading.
            new GetDistrictLst(getActivity(), myStateId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Loads the states when the new-customer radio is checked; cities and districts wait for a
     * state pick.
     */
    public class GetStateLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public GetStateLst(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        protected Boolean doInBackground(Void... arg0) {
            try {
                GartalorLog.logMcCustomerMapping("doInBackground");
                getStateList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            setStateAdapter();
        }
    }

    /**
     * Last step of the location chain: loads the districts for the state and installs the district
     * dropdown.
     */
    public class GetDistrictLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myStateID;

        public GetDistrictLst(FragmentActivity activity, String stateId) {
            aProgressDialog = new Progress_Dialog(activity);
            myStateID = stateId;

        }

        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        protected Boolean doInBackground(Void... arg0) {
            try {
                System.out.println("====>District DoIB E");
                getDistrictList1(myStateID);
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            setDistrictAdapter();
        }
    }
}
