/*
 * Builds a form that creates a dispatch job for either a distributor or a retailer, chosen through
 * a chain of fleet, state, city and distributor pickers. After the views are bound, GetFleetLst
 * loads fleets and then starts GetScheduleType. Picking a fleet loads states, picking a state
 * loads its cities, and picking a city runs SubmitFilterData to load distributors; in retailer
 * mode, picking a distributor then loads that distributor's retailers. Each loader clears and
 * refills parallel lists of display names and id-bearing items on a worker thread, then rebuilds
 * the matching dropdown adapter on the main thread. Submitting checks the mandatory fields,
 * geocodes the address when no coordinates are set, and runs SubmitSchedule, which clears the form
 * only when the service answers "1".
 */
package com.gartalor.tracker.shantifeeds.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;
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
import com.gartalor.tracker.dispatch.model.ScheduleType;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.microcotton.model.MC_CitiesItem;
import com.gartalor.tracker.microcotton.model.MC_CustomerItem;
import com.gartalor.tracker.microcotton.model.MC_StateItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.shantifeeds.model.STF_Fleet_Item;
import com.gartalor.tracker.shantifeeds.model.STF_RetailerItem;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import org.ksoap2.serialization.SoapObject;

/***********************************************************************
 * Screen for creating a schedule (dispatch job) for a distributor or
 * a retailer, filtered by fleet, state and city.
 ***********************************************************************/
public class STFCreateSchedule extends Fragment implements DISP_Constants, View.OnClickListener,
        DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener, View.OnTouchListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Distributor names shown in the customer dropdown, filled by getCustomerDetails in the same
     * order as aCusDetailsLst and getMyContactPerson, so one index refers to the same customer in
     * all three lists.
     */
    final List<String> aCusNameLst = new ArrayList<>();
    /**
     * Retailer names for the retailer dropdown, filled by the five-argument getRetailerDetails in
     * step with myRetailerItemLst and getMyContactPerson.
     */
    final List<String> myRetailerNameLst = new ArrayList<>();
    EditText myDueDateBT;
    EditText myAddrET;
    EditText myMobileET;
    EditText myEmailIDET;
    EditText myContactET;
    EditText myPurposeET;
    EditText myNewAddrET;
    EditText myNewMobileET;
    EditText myNewEmailIDET;
    EditText myNewContactET;
    EditText myNewCusET;
    EditText myPlanedHrsET;
    Button mySubmitBT;
    TextView myChooseLocTV;
    TRICommonMethods myCmnMthd;
    TRIDeviceId myDeviceID;
    DISP_Preference myDisPref;
    CoordinatorLayout myParentCL;
    ScrollView myParentSV;
    File myPath;
    LinearLayout myNewCustLL, myExistingCustLL, myExisCusDetRL, myNewCusDetRL, myCityLL;
    CheckBox myLandmarkCB;
    RadioButton myDistributorRB, myRetailerRB;
    AutoCompleteTextView myCustCategorySP, myCustScheduleSP, myCustLeadSP, myCustDetailsSP,myFleetSP,myRetailerSP;
    ArrayAdapter myCustomerAdapter,myRetailerAdapter,myFleetAdapter;
    ArrayAdapter myCityAdapter,myStateAdapter;
    /**
     * Text of the last distributor picked or typed; onFocusChange and onClick compare it with
     * aCusNameLst to reject names that are not loaded.
     */
    String myExistingCusName;
    /**
     * Customer id shared by the pick listeners and SubmitFilterData. SubmitFilterData's
     * constructor overwrites it with the id passed to submitFilterSDF, and its worker thread reads
     * it back.
     */
    String myCust_ID;
    /**
     * Retailer flag written by SubmitFilterData's constructor. True means load the retailers of
     * the given distributor; false means load distributors.
     */
    boolean myCategoryID;
    /**
     * The fleet, state and city ids start as "0" and are replaced by the id lookups when a
     * dropdown item is picked; every filter request sends whatever they hold at that time.
     */
    String myFleetStr ="";
    String myFleetId="0";
    String myStateStr ="";
    String myRetailerName = "";
    String myStateId="0";
    /**
     * Full distributor records behind aCusNameLst, searched by exact name in
     * getExistingCustomerDetails.
     */
    ArrayList<CustomerItem> aCusDetailsLst = new ArrayList<>();
    /**
     * Full retailer records behind myRetailerNameLst, searched by exact name in the one-argument
     * getRetailerDetails.
     */
    ArrayList<STF_RetailerItem> myRetailerItemLst = new ArrayList<>();
    ArrayList<LCC_CitiesItem> myCityItemLst = new ArrayList<>();
    /**
     * City names loaded by getCityDetails for the LCC city list, kept index-aligned with
     * myCityItemLst.
     */
    ArrayList<String> myCityLst = new ArrayList<>();

    /**
     * Fleet items and names, cleared and refilled together by getFleetList; getFleetID maps a
     * picked name back to its id.
     */
    ArrayList< STF_Fleet_Item> myFleetItemArrLst = new ArrayList<>();
    ArrayList<String> myFleetArrLst = new ArrayList<>();

    /**
     * State items and names, refilled by getStateList; getStateID maps a picked name to its id for
     * GetCitiesLst.
     */
    ArrayList< MC_StateItem> myStateItemArrLst = new ArrayList<>();
    ArrayList<String> myStateArrLst = new ArrayList<>();

    /**
     * City items and names for the chosen state, refilled by getCitiesList; getCityID maps a
     * picked name to the id sent by the filter.
     */
    ArrayList< MC_CitiesItem> myCityItemArrLst = new ArrayList<>();
    ArrayList<String> myCityArrLst = new ArrayList<>();

    ArrayList<String> myCustomerArrLst = new ArrayList<>();
    ArrayList<MC_CustomerItem> myCustomerItemArrLst = new ArrayList<>();

    RadioGroup myCustRG;
    AutoCompleteTextView myCitySP;
    AutoCompleteTextView myStateSP;

    /**
     * Picked texts of the fixed-choice dropdowns, plus the due date in the form built by
     * onDateSet. An empty string means nothing has been chosen, and onClick treats it as a missing
     * mandatory field.
     */
    String myScheduleType = "", myCustCategory = "", myLeadType = "", myDueDateStr = "",myCallTypeStr="",myCallResponseStr="";
    TRIWebServices myWebService;
    DISP_Common myDispCmn;
    DISP_DirecJSONParser myDisp_Parser;
    /**
     * The coordinates stay empty until a location is stored through updateAddress or the address
     * is geocoded on submit. Planned hours default to "2" and are replaced only when the
     * planned-hours field has text.
     */
    String myCityId = "0", myLatitude = "", myLongitude = "",myPlanedHrsStr = "2";
    /**
     * Contact person of each customer in whichever list was loaded last. Both loaders clear and
     * refill it, so its indexes line up with aCusNameLst after a distributor load and with
     * myRetailerNameLst after a retailer load.
     */
    ArrayList<String> getMyContactPerson = new ArrayList<>();
    TRISession mySession;
    RelativeLayout myCusLeadTypeRL,myCallType_STM_RL,myCallResponse_STM_RL;
    AutoCompleteTextView  myCallTypeSTMSP,myCallResponseSTMSP;

    /**
     * Schedule type names for the dropdown and the matching items, filled together by
     * getScheduleTypeLst.
     */
    ArrayList<String> myScheduleTypeArrlst = new ArrayList<>();
    ArrayList<ScheduleType> myScheduleTypeLst = new ArrayList<>();
    /**
     * Id of the picked schedule type; SubmitSchedule sends this id, not the name.
     */
    String myScheduleTypeId = "";
    String myCityStr ="";

    /**
     * Creates the helper objects used later: the web service wrapper called by every loader, the
     * parser used for geocoding, the preferences holding a stored landmark, and the session whose
     * org code drives field visibility and the save call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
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

    /**
     * Inflates the layout, enables the options menu, and passes the view to intializeView, which
     * also starts the first server load. If inflation throws, the exception is printed and null is
     * returned.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View myContainerView = null;
        try {
            myContainerView = inflater.inflate(R.layout.stf_createschedule_fragment, container, false);
            setHasOptionsMenu(true);
            intializeView(myContainerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myContainerView;
    }

    /**
     * Binds every view, then runs the setup steps in order: fixed-choice adapters from string
     * arrays, org-based row visibility, listeners, privilege visibility, and finally the fleet
     * load. The fleet load starts only after every dropdown it feeds already has its listeners.
     */
    private void intializeView(View myContainerView) {
        try {
            myParentCL = (CoordinatorLayout) myContainerView.findViewById(R.id.cs_ID_CL);
            myParentSV = (ScrollView) myContainerView.findViewById(R.id.cs_ID_SV);
            myCustRG = (RadioGroup) myContainerView.findViewById(R.id.cus_ID_RG);
            // The radio button with the new-customer id is kept as the retailer choice, and the
            // one with the existing-customer id as the distributor choice. onCheckedChanged,
            // onClick and SubmitFilterData all rely on this pairing.
            myRetailerRB = (RadioButton) myContainerView.findViewById(R.id.new_cusID_RB);
            myDistributorRB = (RadioButton) myContainerView.findViewById(R.id.exis_cusID_RB);
            // Switching between retailer and distributor calls onCheckedChanged, which resets the
            // form through clearFields.
            myCustRG.setOnCheckedChangeListener(this);

            myAddrET = (EditText) myContainerView.findViewById(R.id.addr_ID_ET);
            myMobileET = (EditText) myContainerView.findViewById(R.id.mob_ID_ET);
            myEmailIDET = (EditText) myContainerView.findViewById(R.id.email_ID_ET);
            myContactET = (EditText) myContainerView.findViewById(R.id.conperson_ID_ET);

            myNewAddrET = (EditText) myContainerView.findViewById(R.id.newaddr_ID_ET);
            myNewMobileET = (EditText) myContainerView.findViewById(R.id.newmob_ID_ET);
            myNewEmailIDET = (EditText) myContainerView.findViewById(R.id.newemail_ID_ET);
            myNewContactET = (EditText) myContainerView.findViewById(R.id.conpersonnew_ID_ET);

            myDueDateBT = (EditText) myContainerView.findViewById(R.id.duedate_ID_BT);
            myPurposeET = (EditText) myContainerView.findViewById(R.id.purpose_ID_ET);
            mySubmitBT = (Button) myContainerView.findViewById(R.id.subtmitCS_ID_BT);
            myChooseLocTV = (TextView) myContainerView.findViewById(R.id.chooseloc_ID_TV);
            myChooseLocTV.setOnClickListener(this);
            myNewCustLL = (LinearLayout) myContainerView.findViewById(R.id.new_cusID_LL);
            myExistingCustLL = (LinearLayout) myContainerView.findViewById(R.id.exis_cusID_LL);
            myPlanedHrsET = (EditText) myContainerView.findViewById(R.id.plannedHrs_ID_ET);

            myLandmarkCB = (CheckBox) myContainerView.findViewById(R.id.createLandmarkID_CB);

            myCustDetailsSP = (AutoCompleteTextView) myContainerView.findViewById(R.id.exis_cusID_SP);
            myCustCategorySP = (AutoCompleteTextView) myContainerView.findViewById(R.id.exis_cusCateStdID_SP);
            // STM call type and call response
            myCallTypeSTMSP = (AutoCompleteTextView) myContainerView.findViewById(R.id.exis_cusCalltypeStmID_SP);
            myCallResponseSTMSP = (AutoCompleteTextView) myContainerView.findViewById(R.id.exis_cusCallresponseStmID_SP) ;

            myCustScheduleSP = (AutoCompleteTextView) myContainerView.findViewById(R.id.exis_cusSchID_SP);
            myCustLeadSP = (AutoCompleteTextView) myContainerView.findViewById(R.id.exis_cusLeadStdID_SP);
            myFleetSP = (AutoCompleteTextView) myContainerView.findViewById(R.id.sft_fleet_SP_ID);
            myStateSP = (AutoCompleteTextView) myContainerView.findViewById(R.id.jp_state_SP_ID);
            myCitySP = (AutoCompleteTextView) myContainerView.findViewById(R.id.jp_city_SP_ID);
            myRetailerSP = (AutoCompleteTextView) myContainerView.findViewById(R.id.stf_retailer_SP);

            myNewCusDetRL = (LinearLayout) myContainerView.findViewById(R.id.cusnewdetails_ID_RL);
            myExisCusDetRL = (LinearLayout) myContainerView.findViewById(R.id.cusdetails_ID_RL);
            myCusLeadTypeRL = (RelativeLayout) myContainerView.findViewById(R.id.cusLeadStd_ID_RL);
            myCallType_STM_RL = (RelativeLayout) myContainerView.findViewById(R.id.cusCalltypeStm_ID_RL);
            myCallResponse_STM_RL = (RelativeLayout) myContainerView.findViewById(R.id.cusCallresponseStm_ID_RL);
            mySubmitBT.setOnClickListener(this);

            // The category, lead, call type and call response dropdowns use fixed resource arrays.
            // getCustomerCategory, getLeadType, getCallType and getCallResponse later turn a
            // chosen text back into its 1-based position in these same arrays, so the order of
            // each array decides the number sent to the service.
            myCustCategorySP.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.customer_category)));
            myCustLeadSP.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.lead_type)));

            myCallTypeSTMSP.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.call_type)));
            myCallResponseSTMSP.setAdapter(new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.call_response)));
            // Chooses between the call type and response rows and the lead type row by org code,
            // before any listener can react to input.
            setOrgCodeFieldVisibility();
            setOnClickListeners();
            setPrevilegesOrg();
            // Starts GetFleetLst; schedule types are loaded only afterwards, from that task's
            // onPostExecute.
            getDataFromServer();


        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter over myFleetArrLst each time it is called; GetFleetLst calls it on the
     * main thread after the list has been refilled.
     */
    private void setFleetAdapter() {
        myFleetAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myFleetArrLst);
        myFleetSP.setAdapter(myFleetAdapter);
    }

    /**
     * Builds the retailer dropdown over myRetailerNameLst; SubmitFilterData uses it only when the
     * retailer flag is true.
     */
    private void setRetailerAdapter() {
        myRetailerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myRetailerNameLst);
        myRetailerSP.setAdapter(myRetailerAdapter);
    }

    /**
     * Rebuilds the state dropdown from myStateArrLst after GetStateLst has refilled it; the notify
     * call follows the new adapter over the same list.
     */
    private void setStateAdapter() {
        try {
        myStateAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myStateArrLst);
        myStateSP.setAdapter(myStateAdapter);

            myStateAdapter.notifyDataSetChanged();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the city dropdown from the cities of the state last passed to GetCitiesLst.
     */
    private void setCityAdapter() {
        myCityAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCityArrLst);
        myCitySP.setAdapter(myCityAdapter);
    }

    /**
     * Adapter over aCusNameLst, the names filled by getCustomerDetails. It is used in distributor
     * mode, and in retailer mode when the filter ran without the retailer flag.
     */
    private void setDistributorAdapter() {
        myCustomerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, aCusNameLst);
        myCustDetailsSP.setAdapter(myCustomerAdapter);
    }

    /**
     * The org code is upper-cased before the check, so any letter case of STM shows the call type
     * and call response rows and hides the lead type row; every other code shows only the lead
     * type row.
     */
    private void setOrgCodeFieldVisibility(){
        if (mySession.getOrgCode().toUpperCase().equals("STM")){
            myCallType_STM_RL.setVisibility(View.VISIBLE);
            myCallResponse_STM_RL.setVisibility(View.VISIBLE);
            myCusLeadTypeRL.setVisibility(View.GONE);
        }else {
            myCallType_STM_RL.setVisibility(View.GONE);
            myCallResponse_STM_RL.setVisibility(View.GONE);
            myCusLeadTypeRL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs GetFleetLst on the thread pool executor, so it runs in parallel instead of queuing
     * behind other AsyncTasks. An exception while starting it is printed, and no fleets load.
     */
    private void getDataFromServer(){
        try {
            new GetFleetLst(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @action Shows the city layout for the LCC organization and the choose-location option for the others
     */
    private void setPrevilegesOrg() {
        try {
            if (mySession.getOrgCode().toUpperCase().equals("LCC")) {
                myCityLL.setVisibility(View.VISIBLE);
                myChooseLocTV.setVisibility(View.GONE);
            } else {
                // Orgs other than LCC pick the job location on a map through the location label
                // handled in onClick.
                myChooseLocTV.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches myScheduleTypeLst in order for an exactly equal name and returns the first match's
     * id; with duplicate names the first id wins. It returns null when no name matches.
     */
    private String getScheduleID(String scheduleType) {
        for (ScheduleType scheduletype : myScheduleTypeLst) {
            if (scheduletype.getScheduleTypeName().equals(scheduleType)) {
                return scheduletype.getScheduleTypeID();
            }
        }
        return null;
    }

    /**
     * Wires each dropdown to store its picked text. The fleet, state, city and distributor pickers
     * also start the next load in the chain. Touch listeners open the lists on tap (see onTouch),
     * and focus listeners clear typed distributor text that is not in the list (see
     * onFocusChange).
     */
    private void setOnClickListeners() {
        try {

            myDueDateBT.setOnTouchListener(this);
            myCustLeadSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Stores only the display text; getLeadType turns it into its array position
                    // when the job is saved.
                    myLeadType = parent.getItemAtPosition(position).toString();
                }
            });

            myCustLeadSP.setOnTouchListener(this);
            myCustLeadSP.setThreshold(0);
            myCustLeadSP.setOnFocusChangeListener(this);

            myCustScheduleSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myScheduleType = parent.getItemAtPosition(position).toString();
                    // Keeps both the name, which onClick checks for emptiness, and the id, which
                    // SubmitSchedule sends.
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
                }
            });

            myCustCategorySP.setOnTouchListener(this);
            myCustCategorySP.setThreshold(0);
            myCustCategorySP.setOnFocusChangeListener(this);

            myCustDetailsSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Distributor mode: the picked distributor is the job's customer, so its
                    // contact, email, address and name fill the form.
                    if (myDistributorRB.isChecked()) {
                        try {
                            myExistingCusName = parent.getItemAtPosition(position).toString();
                            // Finds the first loaded record with exactly this name; if none
                            // matches, the fields and myCust_ID keep their earlier values.
                            CustomerItem aCustDetails_Object = getExistingCustomerDetails(myExistingCusName);
                            if (aCustDetails_Object != null) {
                                myCust_ID = aCustDetails_Object.getID();
                                myMobileET.setText(aCustDetails_Object.getContact());
                                myEmailIDET.setText(aCustDetails_Object.getEmail());
                                myAddrET.setText(aCustDetails_Object.getAddress());
                                myContactET.setText(aCustDetails_Object.getName());
                                if (!getMyContactPerson.isEmpty()) {
                                    // Uses the picked name's index in aCusNameLst as an index into
                                    // getMyContactPerson. Both lists are filled in the same order.
                                    myContactET.setText(getMyContactPerson.get(aCusNameLst.indexOf(myExistingCusName)));
                                    // Once the contact is filled from the server's contact person
                                    // list, the field is disabled, so the sent contact is the
                                    // server's value.
                                    myContactET.setEnabled(false);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Retailer mode: the distributor only narrows the retailer list. Its id
                        // goes to submitFilterSDF with the retailer flag set, and the retailer
                        // text is cleared so a retailer of the previous distributor does not stay
                        // selected. If the name has no match, myCust_ID keeps its previous value
                        // and that value is sent.
                        myExistingCusName = parent.getItemAtPosition(position).toString();
                        CustomerItem aCustDetails_Object = getExistingCustomerDetails(myExistingCusName);
                        if (aCustDetails_Object != null) {
                            myCust_ID = aCustDetails_Object.getID();
                            GartalorLog.logSrfDebug(")#)#)#)#)#)# " + myCust_ID);
                        }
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

                    // In retailer mode the picked retailer becomes the job's customer. Its id
                    // replaces the distributor id in myCust_ID, and its details fill the same
                    // contact fields the distributor path uses.
                    myRetailerName = parent.getItemAtPosition(position).toString();
                    try {
                        STF_RetailerItem aCustDetails_Object = getRetailerDetails(myRetailerName);
                        if (aCustDetails_Object != null) {
                            myCust_ID = aCustDetails_Object.getID();
                            myMobileET.setText(aCustDetails_Object.getContact());
                            myEmailIDET.setText(aCustDetails_Object.getEmail());
                            myAddrET.setText(aCustDetails_Object.getAddress());
                            myContactET.setText(aCustDetails_Object.getName());
                            if (!getMyContactPerson.isEmpty()) {
                                // Uses the same name-to-contact pairing as the distributor
                                // path, based on the parallel list filled by getRetailerDetails.
                                myContactET.setText(getMyContactPerson.get(myRetailerNameLst.indexOf(myRetailerName)));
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


            myFleetSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A new fleet only updates the fleet id and reloads states; the state and city
                    // texts already shown stay. A name with no match gives a null id.
                    myFleetStr = parent.getItemAtPosition(position).toString();
                    myFleetId = getFleetID(myFleetStr);
                    new GetStateLst(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
            });

            myFleetSP.setOnTouchListener(this);
            myFleetSP.setThreshold(0);
            myFleetSP.setOnFocusChangeListener(this);


            myStateSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myStateStr = parent.getItemAtPosition(position).toString();
                    myStateId = getStateID(myStateStr);
                    // Clears the city text before loading the new state's cities, so a city of the
                    // previous state does not stay in the field.
                    myCitySP.setText("");
                    new GetCitiesLst(getActivity(), myStateId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
            });

            myStateSP.setThreshold(0);
            myStateSP.setOnTouchListener(this);
            myStateSP.setOnFocusChangeListener(this);

            myCitySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a city is what loads distributors. The filter runs with customer id
                    // "0" and the retailer flag false, using the fleet, state and city ids stored
                    // by the earlier picks (each "0" if never picked).
                    myCityStr = parent.getItemAtPosition(position).toString();
                    myCityId = getCityID(myCityStr);
                    GartalorLog.logSrfDebug("$^$^$^$^$^$^$^$^ city="+myCityId);
                    submitFilterSDF("0",false);

                }
            });
            myCitySP.setOnTouchListener(this);
            myCitySP.setThreshold(0);
            myCitySP.setOnFocusChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts SubmitFilterData with the current fleet, state and city ids. The task constructor
     * copies the customer id and flag into the fragment's myCust_ID and myCategoryID, and the
     * task's later steps read them from there.
     */
    private void submitFilterSDF(String myCustID, boolean myCategoryID) {
        new SubmitFilterData(getActivity(),myStateId,myCityId,myFleetId,myCustID,myCategoryID).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Void[0]);
    }

    /**
     * Returns the id of the first fleet whose name equals the given text exactly, or null.
     */
    private String getFleetID(String myFleetID) {
        for (STF_Fleet_Item fleet : myFleetItemArrLst) {
            if (fleet.getMyFleetName().equals(myFleetID)) {
                return fleet.getAfleetId();
            }
        }
        return null;
    }

    /**
     * The parameter holds a city name; returns the id of the first exactly matching city in the
     * current state's list, or null.
     */
    private String getCityID(String state) {
        for (MC_CitiesItem city : myCityItemArrLst) {
            if (city.getCityName().equals(state)) {
                return city.getCityId();
            }
        }
        return null;
    }

    /**
     * Returns the id of the first state whose name equals the text exactly, or null; the result is
     * passed as-is to GetCitiesLst.
     */
    private String getStateID(String state) {
        for (MC_StateItem state_item : myStateItemArrLst) {
            if (state_item.getStateName().equals(state)) {
                return state_item.getStateId();
            }
        }
        return null;
    }

    /**
     * Returns the id of the first entry in myCustomerItemArrLst whose distributor name equals the
     * text exactly, or null.
     */
    private String getDistributorID(String distributor) {
        for (MC_CustomerItem customer : myCustomerItemArrLst) {
            if (customer.getDistributorName().equals(distributor)) {
                return customer.getDistributorId();
            }
        }
        return null;
    }

    /**
     * Compares names exactly. Names were trimmed when loaded, so text with surrounding spaces
     * finds no record.
     */
    private CustomerItem getExistingCustomerDetails(String myExistingCusName) {
        for (CustomerItem mExistCusDetailsItem : aCusDetailsLst) {
            if (mExistCusDetailsItem.getName().equals(myExistingCusName)) {
                return mExistCusDetailsItem;
            }
        }
        return null;
    }

    /**
     * Same exact-name search over the retailer records. onClick turns a null result into an empty
     * id, and the submit then stops at its retailer check.
     */
    private STF_RetailerItem getRetailerDetails(String myRetailerName) {

        for (STF_RetailerItem mRetailerDetailsItem : myRetailerItemLst) {
            if (mRetailerDetailsItem.getName().equals(myRetailerName)) {
                return mRetailerDetailsItem;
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
     * Fills a ViewPagerAdapter with a new-job page and an accepted-job page, in that order and
     * titled by the strings given to addFragment, and sets it on the pager.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager());
        adapter.addFragment(new NewJobFragment(), "NEW JOB");
        adapter.addFragment(new AcceptedJobFragment(), "ACCEPTED JOB");
        viewPager.setAdapter(adapter);
    }

    /**
     * Acts only when a field loses focus. For the distributor field, text that is not one of the
     * loaded names after trimming is cleared together with myExistingCusName, so only a listed
     * distributor can stay in the field. Exceptions are printed and the field is left as it was.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        try {
            if (hasFocus == false) {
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts only to ACTION_UP, so a tap opens a list once, when the finger lifts. It returns
     * false, so the view still handles the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                // Lists loaded from the server open only when they are non-empty. The field is
                // made focusable and focused so the user can also type to filter it.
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
                // Fixed-choice fields are made non-focusable, so a tap opens the list without
                // focusing the field for typing.
                case R.id.exis_cusCateStdID_SP:
                    myCustCategorySP.setFocusable(false);
                    myCustCategorySP.showDropDown();
                    break;
                case R.id.exis_cusSchID_SP:
                    myCustScheduleSP.setFocusable(false);
                    myCustScheduleSP.showDropDown();
                    break;
                case R.id.exis_cusLeadStdID_SP:
                    myCustLeadSP.setFocusable(false);
                    myCustLeadSP.showDropDown();
                    break;
                case R.id.exis_cusCalltypeStmID_SP:
                    myCallTypeSTMSP.setFocusable(false);
                    myCallTypeSTMSP.showDropDown();
                    break;
                case R.id.exis_cusCallresponseStmID_SP:
                    myCallResponseSTMSP.setFocusable(false);
                    myCallResponseSTMSP.showDropDown();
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
                case R.id.duedate_ID_BT:
                    // Opens the date picker at today's date, with Calendar.MONTH 0-based like the
                    // month index onDateSet expects; the chosen date reaches onDateSet because
                    // this fragment is passed as the listener.
                    Calendar now = Calendar.getInstance();
                    DatePickerDialog dpd = DatePickerDialog.newInstance(
                            this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH)
                    );
                    dpd.show(getActivity().getFragmentManager(), "Date Picker");
                    break;

                case R.id.sft_fleet_SP_ID:
                    if (myFleetArrLst.size() > 0) {
                        myFleetSP.setFocusable(true);
                        myFleetSP.showDropDown();
                        myFleetSP.requestFocus();
                    }
                    break;

                case R.id.jp_state_SP_ID:
                    if (myStateArrLst.size() > 0) {
                        myStateSP.setFocusable(true);
                        myStateSP.showDropDown();
                        myStateSP.requestFocus();
                    }
                    break;
                case R.id.jp_city_SP_ID:
                    if (myCityArrLst.size() > 0) {
                        myCitySP.setFocusable(true);
                        myCitySP.showDropDown();
                        myCitySP.requestFocus();
                    }
                    break;
                case R.id.stf_retailer_SP:
                    if (myRetailerNameLst.size() > 0) {
                        myRetailerSP.setFocusable(true);
                        myRetailerSP.showDropDown();
                        myRetailerSP.requestFocus();
                    }
                    break;
            }

        }
        return false;

    }


    /**
     * Both choices show the existing-customer layout and details and hide the new-customer
     * details. Only myNewCustLL differs: it is shown for retailer and hidden for distributor.
     * Either switch runs clearFields, so values entered in one mode are not carried into the
     * other.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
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

    /**
     * The location label opens the map picker through DISP_Common with the current coordinates and
     * the key create_location_Sfd. updateAddress reads coordinates and an address from the
     * landmark preferences.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.chooseloc_ID_TV:
                myDispCmn.chooseMapLocation(myLatitude, myLongitude, "create_location_Sfd");
                break;
            // These locals shadow the myCust_ID field, so the id set by the pick listeners is not
            // used; the id is looked up again from the text currently in the field.
            case R.id.subtmitCS_ID_BT:
                try {
                    String myCust_ID = null, myConPerson = "", myAddress = "", myMobile = "", myEmailID = "";
                    String myPurpose = myPurposeET.getText().toString();
                    boolean myLandmark = myLandmarkCB.isChecked();
                    String myCustName = "";
                    // Distributor path: the name must be one of the loaded names, and the due
                    // date, purpose, id and schedule type must all be non-empty.
                    if (myDistributorRB.isChecked() == true) {

                        myExistingCusName = myCustDetailsSP.getText().toString();
                        if (myExistingCusName.length() > 0) {
                            // Typed text that is not a loaded distributor name is cleared, and the
                            // mandatory-field alert is shown.
                            if (!aCusNameLst.contains(myExistingCusName)) {
                                myCustDetailsSP.setText("");
                                myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                            } else {
                                // The name is in aCusNameLst, and both lists are filled together
                                // from the same trimmed names, so this lookup finds a record.
                                myCust_ID = getExistingCustomerDetails(myExistingCusName).getID();
                                myCustName = "";
                                myConPerson = myContactET.getText().toString();
                                myAddress = myAddrET.getText().toString();
                                myMobile = myMobileET.getText().toString();
                                myEmailID = myEmailIDET.getText().toString();

                                // The distributor path checks its customer id here; the retailer
                                // path checks it with the retailer. myCust_ID comes from the
                                // distributor whose name was entered.
                                if ((myDueDateStr.equals("")) || (myPurpose.equals("")) || (myCust_ID.equals("")) || (myScheduleType.equals(""))) {
                                    myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                                } else {
                                    // For STM, the alert fires only when both call type and call
                                    // response are empty, so one of them is enough. Other orgs
                                    // need a lead type.
                                    if (mySession.getOrgCode().equals("STM")) {
                                        if (myCallTypeStr.equals("") && myCallResponseStr.equals("")) {
                                            myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                                        } else {
                                            // When no location has been stored and an address
                                            // exists, the address is geocoded; a failed lookup
                                            // leaves 0.0 for both values. Both values go through
                                            // myDispCmn.Floor with 6 and are stored as text, so
                                            // later submits skip this lookup until
                                            // clearPrefStorage empties them.
                                            if ((myLatitude.equals("")) && (myLongitude.equals("")) && (!myAddress.equals(""))) {
                                                LatLng latlng;
                                                latlng = myDisp_Parser.getLocationFromAddress(getActivity(), myAddress);
                                                double lattude = 0.0, longitude = 0.0;
                                                if (latlng != null) {
                                                    lattude = latlng.latitude;
                                                    longitude = latlng.longitude;
                                                }

                                                Double valueLat = lattude;
                                                Double valueLong = longitude;

                                                myLatitude = String.valueOf(myDispCmn.Floor(valueLat, 6));
                                                myLongitude = String.valueOf(myDispCmn.Floor(valueLong, 6));

                                            }

                                            // Sends "Distributor" as the category type.
                                            // SubmitSchedule turns it into its 1-based position in
                                            // the customer category array through
                                            // getCustomerCategory, which gives 0 when the text is
                                            // absent.
                                            submitCreateScheduleDetails(myCust_ID, false, myCustName, myConPerson, myPurpose, myAddress, myMobile, myEmailID, myLandmark, "Distributor");
                                        }
                                    } else {
                                        if (myLeadType.equals("")) {
                                            myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                                        } else {
                                            if ((myLatitude.equals("")) && (myLongitude.equals("")) && (!myAddress.equals(""))) {
                                                LatLng latlng;
                                                latlng = myDisp_Parser.getLocationFromAddress(getActivity(), myAddress);
                                                double lattude = 0.0, longitude = 0.0;
                                                if (latlng != null) {
                                                    lattude = latlng.latitude;
                                                    longitude = latlng.longitude;
                                                }

                                                Double valueLat = lattude;
                                                Double valueLong = longitude;

                                                myLatitude = String.valueOf(myDispCmn.Floor(valueLat, 6));
                                                myLongitude = String.valueOf(myDispCmn.Floor(valueLong, 6));

                                            }

                                            submitCreateScheduleDetails(myCust_ID, false, myCustName, myConPerson, myPurpose, myAddress, myMobile, myEmailID, myLandmark, "Distributor");
                                        }
                                    }

                                }

                            }
                        } else {
                            myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                        }

                    } else {
                        // Retailer path: the retailer is looked up from the text in the field.
                        // With no match the id is "", and the submit stops at the retailer check
                        // further down, once the other checks pass.
                        STF_RetailerItem aRetailer = getRetailerDetails(myRetailerSP.getText().toString());
                        myCust_ID = aRetailer != null ? aRetailer.getID() : "";
                        myCustName = "";
                        myConPerson = myContactET.getText().toString();
                        myAddress = myAddrET.getText().toString();
                        myMobile = myMobileET.getText().toString();
                        myEmailID = myEmailIDET.getText().toString();
                        String myRetailerStr = myRetailerSP.getText().toString();

                        // Unlike the distributor path, this branch has no org split: it requires a
                        // lead type for every org, including STM.
                        if ((myDueDateStr.equals("")) || (myPurpose.equals("")) || (myScheduleType.equals(""))) {
                            myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                        } else {
                            if (myLeadType.equals("")) {
                                myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                            } else {
                                // Geocoding runs before the retailer check, so the coordinates can
                                // be filled even when that check then refuses the submit.
                                if ((myLatitude.equals("")) && (myLongitude.equals("")) && (!myAddress.equals(""))) {
                                    LatLng latlng;
                                    latlng = myDisp_Parser.getLocationFromAddress(getActivity(), myAddress);
                                    double lattude = 0.0, longitude = 0.0;
                                    if (latlng != null) {
                                        lattude = latlng.latitude;
                                        longitude = latlng.longitude;
                                    }

                                    Double valueLat = lattude;
                                    Double valueLong = longitude;

                                    myLatitude = String.valueOf(myDispCmn.Floor(valueLat, 6));
                                    myLongitude = String.valueOf(myDispCmn.Floor(valueLong, 6));

                                }
                                if (myRetailerStr.equals("") || myCust_ID.equals("")) {
                                    myDispCmn.SnackbarAlert(myParentCL, "Please select retailer fields");
                                } else {
                                    submitCreateScheduleDetails(myCust_ID, false, myCustName, myConPerson, myPurpose, myAddress, myMobile, myEmailID, myLandmark, "Retailer");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Takes planned hours from their field when it has text; otherwise it keeps the previous
     * myPlanedHrsStr, which starts as "2". It then starts SubmitSchedule with the fragment's
     * schedule type id, lead type, due date and coordinates. Each email branch starts the task
     * with the same arguments, and callers in onClick always pass false for the customer type.
     */
    private void submitCreateScheduleDetails(String myCust_ID, boolean myCustType, String myCustName, String myConPerson, String myPurpose, String myAddress, String myMobile,
                                             String myEmailID, boolean myLandmark, String categoryType) {

        try {
            if (!myPlanedHrsET.getText().toString().isEmpty()) {
                myPlanedHrsStr = myPlanedHrsET.getText().toString();
            }
            if ((myEmailID.equals("")) || (myEmailID.equals("-"))) {
                new SubmitSchedule(getActivity(), myCust_ID, myCustType, myCustName, myConPerson, categoryType, myScheduleTypeId, myLeadType, myPurpose, myDueDateStr, myAddress, myMobile, myEmailID, myLatitude, myLongitude, myLandmark, myPlanedHrsStr).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else if (!myEmailID.equals("")) {
                if (myEmailID.length() > 1) {
                        new SubmitSchedule(getActivity(), myCust_ID, myCustType, myCustName, myConPerson, categoryType, myScheduleTypeId, myLeadType, myPurpose, myDueDateStr, myAddress, myMobile, myEmailID, myLatitude, myLongitude, myLandmark, myPlanedHrsStr).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } else {
                        new SubmitSchedule(getActivity(), myCust_ID, myCustType, myCustName, myConPerson, categoryType, myScheduleTypeId, myLeadType, myPurpose, myDueDateStr, myAddress, myMobile, myEmailID, myLatitude, myLongitude, myLandmark, myPlanedHrsStr).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds two strings from the picked date, both with a zero-padded day and a three-letter
     * month taken from the 0-based monthOfYear: day-Mon-year for display and year-Mon-day for the
     * service. For example, monthOfYear 2 and dayOfMonth 7 in year Y show 07-Mar-Y and store
     * Y-Mar-07.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        try {
            String[] months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            String aMth = months[monthOfYear];
            String dayOfMonth_Str = dayOfMonth + "";
            if (dayOfMonth < 10) {
                dayOfMonth_Str = "0" + dayOfMonth;
            }
            String date = dayOfMonth_Str + "-" + aMth + "-" + year;
            myDueDateBT.setText(date);
            myDueDateStr = year + "-" + aMth + "-" + dayOfMonth_Str;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Looks up a picker tagged Datepickerdialog in the activity's fragment manager and, if one
     * exists, sets this fragment as its listener again.
     */
    @Override
    public void onResume() {
        super.onResume();
        DatePickerDialog dpd = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (dpd != null) {
            dpd.setOnDateSetListener(this);
        }
    }

    /**
     * True only when the whole text is one or more ASCII letters, digits or underscores. For
     * example, ab_1 passes, while "a b" and an empty text fail. The pattern is compiled on every
     * call.
     */
    public final boolean isValidCharac(CharSequence target) {
        String regex = "[A-Za-z0-9_]+";
        return Pattern.compile(regex).matcher(target).matches();
    }

    /**
     * Runs on a worker thread from CityDetails. It clears the LCC city lists, calls
     * getCitiesLst_LCC and, when Response_Status is "1", appends each Collection entry's Name and
     * ID in order, keeping myCityLst and myCityItemLst index-aligned. Any exception is printed,
     * leaving whatever was added before it.
     */
    private void getCityDetails() {
        try {
            myCityLst.clear();
            myCityItemLst.clear();
            Object aCityResponse = myWebService.getCitiesLst_LCC();
            if (aCityResponse != null) {
                String aRespString = ((SoapObject) aCityResponse).getProperty("Response_Status").toString();
                GartalorLog.logDispatch("LCC " + aRespString);
                if (aRespString.equals("1")) {
                    Object aCitiesCollection = ((SoapObject) aCityResponse).getProperty("Collection");
                    GartalorLog.logDispatch("LCC " + aCitiesCollection.toString());
                    int aCitiesSoapCount = ((SoapObject) aCitiesCollection).getPropertyCount();
                    for (int a = 0; a < aCitiesSoapCount; a++) {
                        Object aCityDetails = ((SoapObject) aCitiesCollection).getProperty(a);
                        Object aCityObject = aCityDetails;
                        String aCityName = ((SoapObject) aCityObject).getProperty("Name").toString();
                        String aCityID = ((SoapObject) aCityObject).getProperty("ID").toString();
                        myCityLst.add(aCityName);
                        LCC_CitiesItem mCityItem_Object = new LCC_CitiesItem(aCityName, aCityID);
                        myCityItemLst.add(mCityItem_Object);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called from GetStateLst on a worker thread, which catches its exceptions. It asks for the
     * states of the country id held in STFCreateCustomer.myCountryId and, when the status is "1",
     * fills names and items in parallel. Any other status leaves both lists empty, because they
     * are cleared first.
     */
    private void getStateList() {
        GartalorLog.logMcCustomerMapping("getStateList");
        myStateArrLst.clear();
        myStateItemArrLst.clear();
        Object state_Response = myWebService.getStateLst_MC(STFCreateCustomer.myCountryId);
        if (state_Response != null) {
            String myResponseStatus = ((SoapObject) state_Response).getProperty("Response_Status").toString();
            if (myResponseStatus.equals("1")) {
                SoapObject myCollection = (SoapObject) ((SoapObject) state_Response).getProperty("Collection");
                int myCollCount = myCollection.getPropertyCount();
                for (int i = 0; i < myCollCount; i++) {
                    SoapObject myObject = (SoapObject) myCollection.getProperty(i);
                    String stateId = myObject.getProperty("ID").toString();
                    String stateName = myObject.getProperty("Name").toString();
                    myStateArrLst.add(stateName);
                    MC_StateItem myStateItem = new MC_StateItem(stateName, stateId);
                    myStateItemArrLst.add(myStateItem);
                }
            }
        }
    }

    /**
     * Success here is the text Success, not "1" as in the state and city loads. A null response or
     * another status leaves both fleet lists empty, because they are cleared first.
     */
    private void getFleetList() {
        myFleetArrLst.clear();
        myFleetItemArrLst.clear();
        Object fleet_STF_Response = myWebService.getFleet_STF();
        if (fleet_STF_Response != null) {
            String myResponseStatus = ((SoapObject) fleet_STF_Response).getProperty("Response_Status").toString();
            if (myResponseStatus.equals("Success")) {
                SoapObject myCollection = (SoapObject) ((SoapObject) fleet_STF_Response).getProperty("Collection");
                int myCollCount = myCollection.getPropertyCount();
                for (int i = 0; i < myCollCount; i++) {
                    SoapObject myObject = (SoapObject) myCollection.getProperty(i);
                    String fleetName = myObject.getProperty("Name").toString();
                    String fleetId = myObject.getProperty("ID").toString();
                    myFleetArrLst.add(fleetName);
                    STF_Fleet_Item fleetItem = new STF_Fleet_Item(fleetName, fleetId);
                    myFleetItemArrLst.add(fleetItem);
                }
            }
        }
    }

    /**
     * Loads the cities of one state into parallel name and item lists, counting status "1" as
     * success. The lists are cleared first, so a failed load leaves the city dropdown empty once
     * setCityAdapter runs.
     */
    private void getCitiesList(String stateId) {
        myCityArrLst.clear();
        myCityItemArrLst.clear();
        Object cities_Response = myWebService.getCitiesLst_MC(stateId);
        if (cities_Response != null) {
            String myResponseStatus = ((SoapObject) cities_Response).getProperty("Response_Status").toString();
            if (myResponseStatus.equals("1")) {
                SoapObject myCollection = (SoapObject) ((SoapObject) cities_Response).getProperty("Collection");
                int myCollCount = myCollection.getPropertyCount();
                for (int i = 0; i < myCollCount; i++) {
                    SoapObject myObject = (SoapObject) myCollection.getProperty(i);
                    String cityName = myObject.getProperty("Name").toString();
                    String cityId = myObject.getProperty("ID").toString();
                    myCityArrLst.add(cityName);
                    MC_CitiesItem cityItem = new MC_CitiesItem(cityName, cityId);
                    myCityItemArrLst.add(cityItem);
                }
            }
        }
    }

    /**
     * Reads the response as a list of customer nodes, with no status field. All three lists are
     * cleared first and appended in the same order, so index i refers to one customer in
     * aCusNameLst, aCusDetailsLst and getMyContactPerson; the contact-person lookups in the pick
     * listeners rely on this. The record id is SerialNo. A null response throws when counted, the
     * exception is printed, and the lists stay empty.
     */
    private void getCustomerDetails(String myFleetId, String myStateId, String myCityID, boolean myCategoryID, String custID) {
        try {
            aCusDetailsLst.clear();
            aCusNameLst.clear();
            getMyContactPerson.clear();
            Object customerDetails_Response = myWebService.submitFilterForDistributer(myFleetId, myStateId, myCityID, myCategoryID, custID);
            int aTotalNodes_Distributer = ((SoapObject) customerDetails_Response).getPropertyCount();
            GartalorLog.logDispatch("getCustomerDetailsDis " + aTotalNodes_Distributer);
            for (int j = 0; j < aTotalNodes_Distributer; j++) {
                Object aCustDetailsResult = ((SoapObject) customerDetails_Response).getProperty(j);
                String aSerialNo = ((SoapObject) aCustDetailsResult).getProperty("SerialNo").toString();
                String aCustCode = ((SoapObject) aCustDetailsResult).getProperty("CustomerCode").toString();
                String aCustName = ((SoapObject) aCustDetailsResult).getProperty("CustomerName").toString().trim();
                String aAddr = ((SoapObject) aCustDetailsResult).getProperty("Address").toString();
                String aCity = ((SoapObject) aCustDetailsResult).getProperty("City").toString();
                String aContact = ((SoapObject) aCustDetailsResult).getProperty("ContactNo").toString();
                String aEmail = ((SoapObject) aCustDetailsResult).getProperty("Email").toString();
                String aContactPerson = ((SoapObject) aCustDetailsResult).getProperty("ContactPerson").toString();
                getMyContactPerson.add(aContactPerson);
                CustomerItem mCustomerDetailsItem_Obj = new CustomerItem(aCustCode, aCustName, aAddr, aCity, aContact, aEmail, aSerialNo);
                mCustomerDetailsItem_Obj.setCode(aCustCode);
                mCustomerDetailsItem_Obj.setName(aCustName);
                mCustomerDetailsItem_Obj.setAddress(aAddr);
                mCustomerDetailsItem_Obj.setCity(aCity);
                mCustomerDetailsItem_Obj.setContact(aContact);
                mCustomerDetailsItem_Obj.setEmail(aEmail);
                mCustomerDetailsItem_Obj.setID(aSerialNo);
                aCusDetailsLst.add(mCustomerDetailsItem_Obj);
                aCusNameLst.add(aCustName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the same service call as getCustomerDetails, passing the retailer flag through. It
     * fills the retailer lists and refills getMyContactPerson with retailer contacts, replacing
     * any distributor contacts held there.
     */
    private void getRetailerDetails(String myFleetId, String myStateId, String myCityID, boolean myCategoryID, String custID) {
        try {
            myRetailerItemLst.clear();
            myRetailerNameLst.clear();
            getMyContactPerson.clear();
            Object customerDetails_Response = myWebService.submitFilterForDistributer(myFleetId, myStateId, myCityID, myCategoryID, custID);
            int aTotalNodes_Retailer = ((SoapObject) customerDetails_Response).getPropertyCount();
            GartalorLog.logDispatch("getCustomerDetailsReler " + aTotalNodes_Retailer);
            for (int j = 0; j < aTotalNodes_Retailer; j++) {
                Object aCustDetailsResult = ((SoapObject) customerDetails_Response).getProperty(j);
                String aSerialNo = ((SoapObject) aCustDetailsResult).getProperty("SerialNo").toString();
                String aCustCode = ((SoapObject) aCustDetailsResult).getProperty("CustomerCode").toString();
                String aCustName = ((SoapObject) aCustDetailsResult).getProperty("CustomerName").toString().trim();
                String aAddr = ((SoapObject) aCustDetailsResult).getProperty("Address").toString();
                String aCity = ((SoapObject) aCustDetailsResult).getProperty("City").toString();
                String aContact = ((SoapObject) aCustDetailsResult).getProperty("ContactNo").toString();
                String aEmail = ((SoapObject) aCustDetailsResult).getProperty("Email").toString();
                String aContactPerson = ((SoapObject) aCustDetailsResult).getProperty("ContactPerson").toString();
                getMyContactPerson.add(aContactPerson);
                STF_RetailerItem mRetailerDetailsItem_Obj = new STF_RetailerItem(aCustCode, aCustName, aAddr, aCity, aContact, aEmail, aSerialNo);
                mRetailerDetailsItem_Obj.setCode(aCustCode);
                mRetailerDetailsItem_Obj.setName(aCustName);
                mRetailerDetailsItem_Obj.setAddress(aAddr);
                mRetailerDetailsItem_Obj.setCity(aCity);
                mRetailerDetailsItem_Obj.setContact(aContact);
                mRetailerDetailsItem_Obj.setEmail(aEmail);
                mRetailerDetailsItem_Obj.setID(aSerialNo);
                myRetailerItemLst.add(mRetailerDetailsItem_Obj);
                myRetailerNameLst.add(aCustName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the form texts and the stored selection strings; the retailer text is cleared only
     * outside distributor mode. myFleetId, myStateId, myCityId, myScheduleTypeId, myCust_ID and
     * the loaded lists keep their values, and so do the coordinates, which clearPrefStorage
     * resets.
     */
    private void clearFields() {
        try {
            myLandmarkCB.setChecked(false);
            if (!myDistributorRB.isChecked()) {
                myRetailerSP.setText("");
            }
            myAddrET.setText("");
            myMobileET.setText("");
            myEmailIDET.setText("");
            myContactET.setText("");
            myPurposeET.setText("");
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
            myCityStr = "";
            myCallTypeStr="";
            myCallTypeSTMSP.setText("");
            myCallResponseStr = "";
            myCallResponseSTMSP.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the three stored landmark values in DISP_Preference, the same values updateAddress
     * reads.
     */
    private void clearPrefStorage() {
        try {
            myDisPref.setDisp_Create_Landmark("", "", "");
            // Sets the coordinates to "". The submit path geocodes the address only when both
            // coordinates are "", so the next job's address is geocoded unless a location is picked.
            myLatitude = "";
            myLongitude = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param myCityID customer category
     * @return 1-based position of the category in the customer category array
     */
    private String getCustomerCategory(String myCityID) {
        // SubmitSchedule passes the category type text ("Distributor" or "Retailer") here, not the
        // category dropdown choice. indexOf gives -1 for text not in the array, so the result is
        // "0"; text found third in the array gives "3".
        GartalorLog.logDispatch("getCustomerCategory " + myCityID);
        String myCityId = "";
        List<String> myStatusArrLst;
        myStatusArrLst = new ArrayList<>();
        myStatusArrLst.addAll(Arrays.asList(getResources().getStringArray(R.array.customer_category)));
        int myCatPos = myStatusArrLst.indexOf(myCityID) + 1;
        GartalorLog.logDispatch("getCustomerCategory " + myCatPos);
        myCityId = String.valueOf(myCatPos);
        return myCityId;
    }

    /**
     * @param str lead type
     * @return 1-based position of the lead type in the lead type array
     */
    private String getLeadType(String str) {
        List<String> myStatusArrLst;
        myStatusArrLst = new ArrayList<>();
        myStatusArrLst.addAll(Arrays.asList(getResources().getStringArray(R.array.lead_type)));
        // A lead type not found in the array gives -1 + 1, so "0" is sent.
        int myCatPos = myStatusArrLst.indexOf(str) + 1;
        GartalorLog.logDispatch("getLeadType " + myCatPos);
        return String.valueOf(myCatPos);
    }

    /**
     * @param schedType schedule type
     * @return 1-based position of the schedule type in the organization's schedule type array
     */
    private String getScheduleType(String schedType) {
        List<String> myStatusArrLst;
        myStatusArrLst = new ArrayList<>();
        // PRO, compared exactly, uses its own schedule type array; every other org uses the sfd
        // array. The result is the 1-based position, or "0" when the text is absent.
        if(mySession.getOrgCode().equals("PRO")){
            myStatusArrLst.addAll(Arrays.asList(getResources().getStringArray(R.array.pro_schedule_type)));
        }
        else{
            myStatusArrLst.addAll(Arrays.asList(getResources().getStringArray(R.array.schedule_type_sfd)));
        }
        int myCatPos = myStatusArrLst.indexOf(schedType) + 1;
        return String.valueOf(myCatPos);
    }

    /**
     * @param callType call type
     * @return 1-based position of the call type in the call type array
     */
    private String getCallType(String callType) {
        List<String> myStatusArrLst;
        myStatusArrLst = new ArrayList<>();

        myStatusArrLst.addAll(Arrays.asList(getResources().getStringArray(R.array.call_type)));

        // Same 1-based rule as the other lookups; the log line uses the getScheduleType label.
        int myCatPos = myStatusArrLst.indexOf(callType) + 1;
        GartalorLog.logDispatch("getScheduleType "+myCatPos);
        return String.valueOf(myCatPos);
    }

    /**
     * @param callResponse call response
     * @return 1-based position of the call response in the call response array
     */
    private String getCallResponse(String callResponse) {
        List<String> myStatusArrLst;
        myStatusArrLst = new ArrayList<>();
        myStatusArrLst.addAll(Arrays.asList(getResources().getStringArray(R.array.call_response)));
        int myCatPos = myStatusArrLst.indexOf(callResponse) + 1;
        GartalorLog.logDispatch("getScheduleType "+myCatPos);
        return String.valueOf(myCatPos);
    }

    /**
     * Reads the stored landmark as a three-element array: latitude, longitude, address. Non-empty
     * coordinates set here stop onClick from geocoding the address, since it geocodes only when
     * both are empty.
     */
    public void updateAddress() {
        String[] myStoredArr = myDisPref.getDisp_Create_Landmark();
        myLatitude = myStoredArr[0];
        myLongitude = myStoredArr[1];
        myNewAddrET.setText(myStoredArr[2]);
    }

    /**
     * Shows a progress dialog, loads schedule types on a worker thread, then on the main thread
     * rebuilds the schedule dropdown and dismisses the dialog. doInBackground returns true even
     * when the load fails, so the result carries no success information.
     */
    private class GetScheduleType extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        GetScheduleType(FragmentActivity mainActivity) {
            aProgressDialog = new Progress_Dialog(mainActivity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                getScheduleTypeLst();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                super.onPostExecute(result);
                setScheduleTypAdapter();
                aProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the schedule dropdown over myScheduleTypeArrlst; getScheduleID maps a picked name
     * back to an id through myScheduleTypeLst.
     */
    private void setScheduleTypAdapter() {
        myCustScheduleSP.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myScheduleTypeArrlst));
    }

    /**
     * Fills schedule names and items in parallel when Response_Status is "1". Both lists are
     * cleared first, so a failed call leaves the dropdown empty.
     */
    private void getScheduleTypeLst() {
        try {
            myScheduleTypeArrlst.clear();
            myScheduleTypeLst.clear();
            Object myRespose = myWebService.getScheduleType();
            if (myRespose != null) {
                String aRespString = ((SoapObject) myRespose).getProperty("Response_Status").toString();
                if (aRespString.equals("1")) {
                    Object aScheduleTypeCollection = ((SoapObject) myRespose).getProperty("Collection");
                    int myScheduleTypeCount = ((SoapObject) aScheduleTypeCollection).getPropertyCount();
                    for (int a = 0; a < myScheduleTypeCount; a++) {
                        Object aScheduleTypeObject = ((SoapObject) aScheduleTypeCollection).getProperty(a);
                        Object aScheduleTypeDetails = aScheduleTypeObject;
                        String aScheduleID = ((SoapObject) aScheduleTypeDetails).getProperty("ScheduleTypeID").toString();
                        String aScheduleName = ((SoapObject) aScheduleTypeDetails).getProperty("ScheduleTypeName").toString();
                        myScheduleTypeArrlst.add(aScheduleName);
                        ScheduleType aScType = new ScheduleType(aScheduleID, aScheduleName);
                        myScheduleTypeLst.add(aScType);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Loads distributors or retailers for the current filter. Distributor mode, or retailer mode
     * with the flag false, loads distributors; retailer mode with the flag true loads the
     * retailers of the given distributor. onPostExecute picks the adapter by the same rule, and
     * only distributor mode alerts when nothing was found.
     */
    public class SubmitFilterData extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        /**
         * The state, city and fleet ids are copied when the task is built, so later picks do not
         * change the request this task sends.
         */
        String myStateId, myCityId, myFleet;

        public SubmitFilterData(FragmentActivity mainActivity, String myStateId, String myCityId, String myFleetId,String myCustID, boolean myCategoryID) {
            aProgressDialog = new Progress_Dialog(mainActivity);
            this.myStateId = myStateId;
            this.myCityId = myCityId;
            this.myFleet = myFleetId;
            // These two values go into the fragment's fields, not the task's, and doInBackground
            // and onPostExecute read them from there.
            myCust_ID = myCustID;
            STFCreateSchedule.this.myCategoryID = myCategoryID;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if (myDistributorRB.isChecked()) {

                    getCustomerDetails(myFleet, myStateId, myCityId, myCategoryID,myCust_ID);
                } else {
                    if(!myCategoryID) {
                        GartalorLog.logSrfDebug("falseeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
                        getCustomerDetails(myFleet, myStateId, myCityId,myCategoryID,myCust_ID);
                    }
                    else if(myCategoryID){
                        GartalorLog.logSrfDebug("trueeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
                        getRetailerDetails(myFleet, myStateId, myCityId,myCategoryID,myCust_ID);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // The dialog is dismissed before the adapters are rebuilt; exceptions from the rebuild
            // are printed and the dropdown keeps its previous adapter.
            aProgressDialog.dismiss();
            try{
                if (myDistributorRB.isChecked()) {
                    setDistributorAdapter();

                    if(aCusNameLst.size() > 0 ) {

                    }
                    else{
                        myDispCmn.SnackbarAlert(myParentCL, "Distributor is not available");
                    }
                } else {
                    if(myCategoryID){
                        setRetailerAdapter();
                    }else{
                        setDistributorAdapter();
                    }

                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves one job on a worker thread and reports the result. The task's field names shadow the
     * fragment's: myCustCategory holds the category type passed as categoryType, and
     * myScheduleType holds the schedule type id. Only a response of "1" counts as success; it
     * clears the form and the stored location.
     */
    public class SubmitSchedule extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myCustID, myConPerson, myCustCategory, myScheduleType, myLeadType, myPurpose, myDueDate, myAddress, myMobile, myEmailID;
        boolean myCustType = false, myLandmark = false;
        String myCustName, myLat, myLng, myResponse = "", myPlanHrs;

        public SubmitSchedule(FragmentActivity mainActivity, String myCustID, boolean myCustType, String myCustName, String myConPerson, String myCustCategory, String myScheduleType, String myLeadType, String myPurpose, String myDueDate, String myAddress, String myMobile, String myEmailID, String myLat, String myLng, boolean myLandmark, String myPlanHrsStr) {
            aProgressDialog = new Progress_Dialog(mainActivity);
            this.myCustID = myCustID;
            this.myConPerson = myConPerson;
            this.myCustCategory = myCustCategory;
            this.myScheduleType = myScheduleType;
            this.myLeadType = myLeadType;
            this.myPurpose = myPurpose;
            this.myDueDate = myDueDate;
            this.myAddress = myAddress;
            this.myMobile = myMobile;
            this.myEmailID = myEmailID;
            this.myCustType = myCustType;
            this.myCustName = myCustName;
            this.myLat = myLat;
            this.myLng = myLng;
            this.myLandmark = myLandmark;
            this.myPlanHrs = myPlanHrsStr;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Turns the category type text into its 1-based position in the customer category
                // array, for example "0" when the text is not in the array.
                String myCategory = getCustomerCategory(myCustCategory);

                // STM jobs use saveDispatchJobs_STM, sending call type and call response positions
                // taken from the fragment's myCallTypeStr and myCallResponseStr, and no planned
                // hours. Other orgs send the lead type position and the planned hours. Both calls
                // send the fragment's myScheduleTypeId.
                if(mySession.getOrgCode().toUpperCase().equals("STM")){
                    String myCallType = getCallType(myCallTypeStr);
                    String myCallResponse = getCallResponse(myCallResponseStr);
                    myResponse = myWebService.saveDispatchJobs_STM(myCustID, myCustType, myCustName, myConPerson, myCategory, myScheduleTypeId, myCallType, myCallResponse, myPurpose, myDueDate, myAddress, myMobile, myEmailID, myLat, myLng);
                    // The landmark is created whenever the checkbox was ticked, whatever the save
                    // returned. It uses the device id and the customer name passed in, which
                    // onClick always sets to "".
                    if (myLandmark) {
                        myWebService.createLandmark(myDeviceID.getDeviceId(), myCustName, myAddress, myLat, myLng);
                    }
                }else{
                    String myLeadtype = getLeadType(myLeadType);
                    myResponse = myWebService.saveDispatchJobs(myCustID, myCustType, myCustName, myConPerson, myCategory, myScheduleTypeId, myLeadtype, myPurpose, myDueDate, myAddress, myMobile, myEmailID, myLat, myLng, myPlanHrs);
                    if (myLandmark) {
                        myWebService.createLandmark(myDeviceID.getDeviceId(), myCustName, myAddress, myLat, myLng);
                    }
                }


            } catch (Exception e) {
            }
            // Exceptions are swallowed. If the save call threw, myResponse stays "" and
            // onPostExecute shows the failure alert; if only the landmark call threw, the save
            // result stands.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            try {
                if ((myResponse != null) && (myResponse.equals("1"))) {
                    myDispCmn.SnackbarAlert(myParentCL, "Your new job has been created successfully");
                    clearFields();
                    clearPrefStorage();
                } else {
                    myDispCmn.SnackbarAlert(myParentCL, "Unable to create your new job. Please try again.");
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Two parallel lists hold pages and titles, and addFragment appends to both, so position i
     * gives the i-th added page and its title. Valid positions run from 0 to getCount() - 1.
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
     * Loads the LCC city list and sets it on myCitySP through an AutoSuggestAdapter. It shares
     * myCitySP with GetCitiesLst, and the adapter of whichever task finishes last is the one
     * shown.
     */
    public class CityDetails extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public CityDetails(FragmentActivity mainActivity) {
            aProgressDialog = new Progress_Dialog(mainActivity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                getCityDetails();
            } catch (Exception e) {
                e.getMessage();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                aProgressDialog.dismiss();

                AutoSuggestAdapter myGazAdapter_Obj = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_1, myCityLst);
                myCitySP.setAdapter(myGazAdapter_Obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the load chain: once fleets are shown, it starts GetScheduleType, so the two progress
     * dialogs appear one after the other. Exceptions from getFleetList are swallowed, leaving the
     * fleet dropdown empty while schedule types still load.
     */
    public class GetFleetLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public GetFleetLst(FragmentActivity mainActivity) {
            aProgressDialog = new Progress_Dialog(mainActivity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                getFleetList();
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            setFleetAdapter();
            new GetScheduleType(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    /**
     * Loads states for the chosen fleet's screen and rebuilds the state dropdown. The request does
     * not include the fleet id; getStateList uses only the stored country id.
     */
    public class GetStateLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public GetStateLst(FragmentActivity mainActivity) {
            aProgressDialog = new Progress_Dialog(mainActivity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try{
            GartalorLog.logMcCustomerMapping("doInBackground");
            getStateList();
            }catch (Exception e){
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
     * Takes the state id when built, so the request uses the state picked when the task was
     * started. A null id from getStateID is passed unchanged to getCitiesList.
     */
    public class GetCitiesLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myStateID;

        public GetCitiesLst(FragmentActivity mainActivity, String myStateID) {
            aProgressDialog = new Progress_Dialog(mainActivity);
            this.myStateID = myStateID;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {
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
        }
    }
}
