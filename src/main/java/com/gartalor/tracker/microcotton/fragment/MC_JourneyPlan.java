/*
 * Runs a journey-plan entry screen: the user narrows down state, city, location and then a
 * distributor or retailer through cascading dropdowns, picks a date and time, and adds plans to a
 * local SQLite table. Later, all stored plans are sent to a SOAP web service as one JSON payload.
 * Each dropdown pick clears the fields below it and starts an AsyncTask that refills a shared list
 * on a background thread and rebuilds that field's adapter in onPostExecute. The picked names and
 * ids live in fragment fields that the validation, insert and submit steps read. The form is only
 * set up once checkNetConnection finds a network; otherwise a tappable retry panel is shown.
 */
package com.gartalor.tracker.microcotton.fragment;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_DirecJSONParser;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.microcotton.helpers.MC_Preference;
import com.gartalor.tracker.microcotton.model.MC_CitiesItem;
import com.gartalor.tracker.microcotton.model.MC_CustomerItem;
import com.gartalor.tracker.microcotton.model.MC_LocationItem;
import com.gartalor.tracker.microcotton.model.MC_RetailerItem;
import com.gartalor.tracker.microcotton.model.MC_StateItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Serves as its own listener for clicks, touches, focus loss, radio changes, editor actions and
 * date picks, so each callback switches on the view id to tell the fields apart.
 */
public class MC_JourneyPlan extends Fragment implements View.OnClickListener, DISP_Constants,
        RadioGroup.OnCheckedChangeListener, View.OnTouchListener, View.OnFocusChangeListener,
        TextView.OnEditorActionListener, DatePickerDialog.OnDateSetListener {

    /**
     * Each dropdown is fed by one of the String lists below; a name only counts as chosen once
     * onItemClick has stored it in the matching my...Str field.
     */
    AutoCompleteTextView myStateSP, myCitySP, myDistributorSP, myRetailerSP, myLocationSP;
    ArrayAdapter<String> myStateAdapter, myCityAdapter, myLocationAdapter,
            myRetailerAdapter, myCustomerAdapter;
    Button myAddProdBTn, myViewProdBTn, mySubmitProdBTn;
    private static final int REQUEST_CAMERA = 1;

    EditText myDateET;
    ScrollView myParentSV;
    AutoCompleteTextView myTimeHHAT, myTimeMMAT, myTimeAAT;
    ArrayAdapter<String> myTimeHHAdapter, myTimeMMAdapter,
            myTimeAAdapter;

    private static final int DATE_PICKER = 1;

    /**
     * Lists come in pairs: the String list backs a dropdown and the item list keeps name and id at
     * the same index, so a picked name can be mapped back to its id. The background tasks clear
     * and refill them.
     */
    ArrayList<MC_StateItem> myStateItemArrLst = new ArrayList<>();
    ArrayList<String> myStateArrLst = new ArrayList<>();
    ArrayList<MC_CitiesItem> myCityItemArrLst = new ArrayList<>();
    ArrayList<String> myCityArrLst = new ArrayList<>();
    ArrayList<String> myCustomerArrLst = new ArrayList<>();
    ArrayList<MC_CustomerItem> myCustomerItemArrLst = new ArrayList<>();
    ArrayList<String> myRetailerArrLst = new ArrayList<>();
    ArrayList<MC_RetailerItem> myRetailerItemArrLst = new ArrayList<>();
    ArrayList<MC_LocationItem> myLocationItemArrLst = new ArrayList<>();
    ArrayList<String> myLocationArrLst = new ArrayList<>();

    /**
     * myParentLL is the offline retry panel and myParentSV holds the form; checkNetConnection
     * shows one and hides the other. myCusTrypeLL wraps the retailer row that the radio group
     * toggles.
     */
    LinearLayout myParentLL, myCusTrypeLL;
    CoordinatorLayout myParentCL;
    TextView myTotCountTV;

    RadioGroup myCustomerTypeRG;
    RadioButton myDistributorRB, myRetailerRB;

    /**
     * Names of the current picks; an empty string means nothing is chosen, which is exactly what
     * checkProductFields tests for.
     */
    String myDistributorStr = "", myRetailerStr = "", myStateStr = "",
            myCityStr = "", myDateStr = "", myTimeHHStr = "", myTimeMMStr = "", myTimeAStr = "",
            myTimeStr = "", myLocationStr = "";

    /**
     * Ids sent to the web service and stored with a plan; "0" is the reset value, and a name
     * lookup that finds no match leaves null here.
     */
    String myStateId = "0", myCityId = "0", myDistributorId = "0", myRetailerId = "0";

    /**
     * Local store of the added plans, read for the count and the submit payload and closed in
     * onDestroy.
     */
    TRIDBHelper mySQliteDB;

    DISP_Preference myDisPref;
    MC_Preference myMCPref;
    TRICommonMethods myCmnMthd;
    DISP_Common myDispCmn;
    TRIWebServices myWebService;
    TRIDeviceId myDeviceID;
    TRINetworkState myNetState;
    DISP_DirecJSONParser myDisp_Parser;
    /**
     * True while the retailer radio button is checked; it decides which fields are required and is
     * stored as the plan's customer_type "true" or "false".
     */
    boolean myRetailerBoo = false;

    /**
     * Builds the helpers before any view exists, because onCreateView immediately uses myNetState
     * and the later steps use the database, preference and web-service objects.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myCmnMthd = new TRICommonMethods(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myDispCmn = new DISP_Common(getActivity(), getActivity());
        myDisp_Parser = new DISP_DirecJSONParser();
        myWebService = new TRIWebServices(getActivity());
        myDeviceID = new TRIDeviceId(getActivity());
        myDisPref = new DISP_Preference(getActivity());
        mySQliteDB = new TRIDBHelper(getActivity());
        myMCPref = new MC_Preference(getActivity());
        myNetState = new TRINetworkState(getActivity());
    }

    /**
     * Inflates the layout, binds the views, and then either builds the form or shows the offline
     * panel, depending on the connection state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View viewRoot = inflater.inflate(R.layout.mc_journeyplan_fragment, container, false);
        intializeView(viewRoot);
        checkNetConnection();
        return viewRoot;
    }

    /**
     * Only looks views up; apart from the retry panel's click, listeners are attached later in
     * setClickListeners, and only when online.
     */
    private void intializeView(View viewRoot) {
        myParentCL = (CoordinatorLayout) viewRoot.findViewById(R.id.mc_jp_ID_CL);
        myCustomerTypeRG = (RadioGroup) viewRoot.findViewById(R.id.jp_RGrp_ID);
        myDistributorRB = (RadioButton) viewRoot.findViewById(R.id.jp_distributor_RB_ID);
        myRetailerRB = (RadioButton) viewRoot.findViewById(R.id.jp_retailer_RB_ID);
        myDistributorSP = (AutoCompleteTextView) viewRoot.findViewById(R.id.jp_distributor_SP_ID);
        myRetailerSP = (AutoCompleteTextView) viewRoot.findViewById(R.id.jp_retailer_SP_ID);
        myStateSP = (AutoCompleteTextView) viewRoot.findViewById(R.id.jp_state_SP_ID);
        myCitySP = (AutoCompleteTextView) viewRoot.findViewById(R.id.jp_city_SP_ID);

        myTimeHHAT = (AutoCompleteTextView) viewRoot.findViewById(R.id.jp_time_hh_ET_ID);
        myTimeMMAT = (AutoCompleteTextView) viewRoot.findViewById(R.id.jp_time_mm_ET_ID);
        myTimeAAT = (AutoCompleteTextView) viewRoot.findViewById(R.id.jp_time_a_ET_ID);
        myLocationSP = (AutoCompleteTextView) viewRoot.findViewById(R.id.cm_location_SP_ID_JP);
        myAddProdBTn = (Button) viewRoot.findViewById(R.id.jp_add_BT_ID);
        myViewProdBTn = (Button) viewRoot.findViewById(R.id.jp_view_BT_ID);
        mySubmitProdBTn = (Button) viewRoot.findViewById(R.id.jp_submit_BT_ID);
        myTotCountTV = (TextView) viewRoot.findViewById(R.id.jp_count_TV_ID);
        myCusTrypeLL = (LinearLayout) viewRoot.findViewById(R.id.jp_retailer_LL_ID);
        myDateET = (EditText) viewRoot.findViewById(R.id.jp_date_ET_ID);
        myParentSV = (ScrollView) viewRoot.findViewById(R.id.parent_SV_ID);
        myParentLL = (LinearLayout) viewRoot.findViewById(R.id.parent_LL_ID);
        // The offline panel is clickable from the start so that a tap can rerun checkNetConnection
        // even when the form was never wired.
        myParentLL.setOnClickListener(this);
    }

    /**
     * Online: shows the form, hides the retry panel, creates adapters, wires listeners and starts
     * loading states. Offline: the opposite visibility and nothing is loaded. A tap on the retry
     * panel runs this again, so after a failed first try the whole setup happens on the later
     * success.
     */
    private void checkNetConnection() {
        if (myNetState.isInternetOn()) {
            myParentSV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);
            setAdapters();
            setClickListeners();
            getDataFromWebservice();
        } else {
            myParentSV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates every adapter over its current list, which is usually empty here; each AsyncTask
     * calls the single matching set...Adapter again once its list has been refilled.
     */
    private void setAdapters() {
        setStateAdapter();
        setCityAdapter();
        setLocationAdapter();
        setDistributorAdapter();
        setRetailerAdapter();
        setTimeAdapter();
    }

    /**
     * Each call creates a new adapter over myStateArrLst and attaches it, which is how
     * OrderPlacementData makes freshly loaded states visible.
     */
    private void setStateAdapter() {
        myStateAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myStateArrLst);
        myStateSP.setAdapter(myStateAdapter);
    }

    private void setCityAdapter() {
        myCityAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myCityArrLst);
        myCitySP.setAdapter(myCityAdapter);

    }

    private void setLocationAdapter() {
        myLocationAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myLocationArrLst);
        myLocationSP.setAdapter(myLocationAdapter);
    }

    /**
     * The distributor field is backed by myCustomerArrLst, which getCustomerDetails fills when
     * called with false.
     */
    private void setDistributorAdapter() {
        myCustomerAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myCustomerArrLst);
        myDistributorSP.setAdapter(myCustomerAdapter);
    }

    private void setRetailerAdapter() {
        myRetailerAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myRetailerArrLst);
        myRetailerSP.setAdapter(myRetailerAdapter);
    }

    /**
     * Hour, minute and AM/PM choices come from string-array resources; onFocusChange checks the
     * stored picks against these same arrays.
     */
    private void setTimeAdapter() {
        myTimeHHAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.mc_time_hh));
        myTimeHHAT.setAdapter(myTimeHHAdapter);

        myTimeMMAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.mc_time_mm));
        myTimeMMAT.setAdapter(myTimeMMAdapter);

        myTimeAAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.mc_time_aa));
        myTimeAAT.setAdapter(myTimeAAdapter);
    }

    /**
     * Every picker follows one pattern: onItemClick stores the pick, clears the fields that depend
     * on it and may start a fetch; a touch listener opens the list; a focus listener wipes text
     * that does not match a listed value.
     */
    private void setClickListeners() {
        myDateET.setOnTouchListener(this);
        myCustomerTypeRG.setOnCheckedChangeListener(this);
        myAddProdBTn.setOnClickListener(this);
        myViewProdBTn.setOnClickListener(this);
        mySubmitProdBTn.setOnClickListener(this);

        myStateSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long id) {
                // The state id is looked up by name, then city and location are emptied because
                // they belonged to the old state, and cities are fetched for the new id.
                // Distributor and retailer fields are left as they are.
                myStateStr = arg0.getItemAtPosition(position).toString();
                myStateId = getStateID(myStateStr);
                myCitySP.setText("");
                myCityStr = "";
                myCityId = "0";
                myLocationSP.setText("");
                myLocationStr = "";
                // Tasks run on the thread-pool executor, so they are not queued behind one
                // another.
                new GetCitiesLst(getActivity(), myStateId).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        // A threshold of 0 goes together with the touch listener, which opens the whole list on a
        // tap instead of waiting for typed characters.
        myStateSP.setThreshold(0);
        myStateSP.setOnTouchListener(this);
        myStateSP.setOnFocusChangeListener(this);

        myCitySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long id) {
                // Records the city and its id, resets the location, and fetches locations for the
                // picked city id.
                myCityStr = arg0.getItemAtPosition(position).toString();
                myCityId = getCityID(myCityStr);
                myLocationSP.setText("");
                myLocationStr = "";
                new GetLoctionLst(getActivity(), myCityId).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        myCitySP.setOnTouchListener(this);
        myCitySP.setThreshold(0);
        myCitySP.setOnFocusChangeListener(this);

        myLocationSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long id) {
                // A new location invalidates both customer pickers, so their names and ids go back
                // to empty and "0" before GetCustomerDetails reloads distributors for this city
                // and location.
                myLocationStr = arg0.getItemAtPosition(position).toString();
                myDistributorSP.setText("");
                myDistributorStr = "";
                myDistributorId = "0";
                myRetailerSP.setText("");
                myRetailerStr = "";
                myRetailerId = "0";
                new GetCustomerDetails(getActivity(), myCityId, myLocationStr).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        myLocationSP.setOnTouchListener(this);
        myLocationSP.setThreshold(0);
        myLocationSP.setOnFocusChangeListener(this);

        myDistributorSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long id) {
                // Only the retailer choice depends on the distributor, so it alone is reset before
                // GetRetailerList loads retailers for the new distributor id.
                myDistributorStr = arg0.getItemAtPosition(position).toString();
                myDistributorId = getDistributorID(myDistributorStr);
                myRetailerSP.setText("");
                myRetailerStr = "";
                myRetailerId = "0";
                new GetRetailerList(getActivity(), myDistributorId).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        myDistributorSP.setOnTouchListener(this);
        myDistributorSP.setThreshold(0);
        myDistributorSP.setOnFocusChangeListener(this);


        myRetailerSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long id) {
                // Last step of the cascade: no fetch is started, only the retailer name and id are
                // recorded.
                myRetailerStr = arg0.getItemAtPosition(position).toString();
                myRetailerId = getRetailerID(myRetailerStr);
            }
        });
        myRetailerSP.setOnTouchListener(this);
        myRetailerSP.setThreshold(0);
        myRetailerSP.setOnFocusChangeListener(this);

        myTimeHHAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long id) {
                // Time parts are kept as the picked strings; addProductToDB joins them with the
                // date.
                myTimeHHStr = arg0.getItemAtPosition(position).toString();
            }
        });
        myTimeHHAT.setThreshold(0);
        myTimeHHAT.setOnTouchListener(this);
        myTimeHHAT.setOnFocusChangeListener(this);

        myTimeMMAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long id) {
                myTimeMMStr = arg0.getItemAtPosition(position).toString();
            }
        });
        myTimeMMAT.setThreshold(0);
        myTimeMMAT.setOnTouchListener(this);
        myTimeMMAT.setOnFocusChangeListener(this);

        myTimeAAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long id) {
                myTimeAStr = arg0.getItemAtPosition(position).toString();
            }
        });
        myTimeAAT.setThreshold(0);
        myTimeAAT.setOnTouchListener(this);
        myTimeAAT.setOnFocusChangeListener(this);
    }

    /**
     * Acts only on ACTION_UP, the end of a tap. Returning false lets the view still process the
     * event in its usual way.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.cm_location_SP_ID_JP:
                    // A dropdown opens only when its list has entries; setFocusable(true) and
                    // requestFocus make sure the focus listener validates the field when the user
                    // leaves it.
                    if (myLocationArrLst.size() > 0) {
                        myLocationSP.setFocusable(true);
                        myLocationSP.showDropDown();
                        myLocationSP.requestFocus();
                    }
                    break;
                case R.id.jp_city_SP_ID:
                    if (myCityArrLst.size() > 0) {
                        myCitySP.setFocusable(true);
                        myCitySP.showDropDown();
                        myCitySP.requestFocus();
                    }
                    break;
                case R.id.jp_distributor_SP_ID:
                    if (myCustomerArrLst.size() > 0) {
                        myDistributorSP.setFocusable(true);
                        myDistributorSP.showDropDown();
                        myDistributorSP.requestFocus();
                    }
                    break;
                case R.id.jp_state_SP_ID:
                    if (myStateArrLst.size() > 0) {
                        myStateSP.setFocusable(true);
                        myStateSP.showDropDown();
                        myStateSP.requestFocus();
                    }
                    break;
                case R.id.jp_retailer_SP_ID:
                    if (myRetailerArrLst.size() > 0) {
                        myRetailerSP.setFocusable(true);
                        myRetailerSP.showDropDown();
                        myRetailerSP.requestFocus();
                    } else
                        myRetailerSP.setFocusable(false);
                    break;

                // The date field opens the picker instead of taking typed input.
                case R.id.jp_date_ET_ID:
                    showDialog(DATE_PICKER);
                    break;

                // Time fields are made non-focusable and simply show their fixed list of choices.
                case R.id.jp_time_hh_ET_ID:
                    myTimeHHAT.setFocusable(false);
                    myTimeHHAT.showDropDown();
                    break;
                case R.id.jp_time_mm_ET_ID:
                    myTimeMMAT.setFocusable(false);
                    myTimeMMAT.showDropDown();
                    break;
                case R.id.jp_time_a_ET_ID:
                    myTimeAAT.setFocusable(false);
                    myTimeAAT.showDropDown();
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Maps a dialog code to its opener; only DATE_PICKER is handled and any other value does
     * nothing.
     */
    private void showDialog(int id) {
        switch (id) {
            case DATE_PICKER:
                openDatePicker();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The minimum date is the current moment minus one second, so today stays selectable and
     * earlier days are blocked. The tag passed to show is what onDateSet reads back to know which
     * picker answered.
     */
    private void openDatePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis() - 1000);
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.vibrate(false);
        datePickerDialog.setMinDate(calendar);
        datePickerDialog.show(getActivity().getFragmentManager(), "From Date Picker");
    }

    /**
     * Closes any open dropdown popup of the state, city, distributor and retailer fields when the
     * view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myStateSP.dismissDropDown();
        myCitySP.dismissDropDown();
        myDistributorSP.dismissDropDown();
        myRetailerSP.dismissDropDown();
    }

    /**
     * monthOfYear is zero-based and indexes MONTHS directly; days below 10 get a leading zero. For
     * example, day 5 in the month at index 2 gives "05-" + MONTHS[2] + "-" + year. The text goes
     * both into the date field, which checkProductFields reads, and into MC_Preference.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                          int dayOfMonth) {
        String aMonth = MONTHS[monthOfYear];
        String aDate = "" + dayOfMonth;
        if (dayOfMonth < 10) {
            aDate = "0" + dayOfMonth;
        }
        // Only a dialog shown with the "From Date Picker" tag updates the field; a dialog with any
        // other tag is ignored.
        String aStartDate = view.getTag().toString();
        switch (aStartDate) {
            case "From Date Picker":
                String aFormatedDate = aDate + "-" + aMonth + "-" + year;
                myDateET.setText(aFormatedDate);

                myMCPref.setMC_PlanDate(aFormatedDate);
                break;
        }
    }

    /**
     * Runs when a field loses focus. The check uses the stored pick, not the visible text: text
     * typed without tapping a list entry leaves the stored string empty, so contains fails unless
     * the list holds an empty entry. For example, typing a city name without choosing it from the
     * list clears the city field on leaving it.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            Drawable aImg = getResources().getDrawable(R.drawable.ic_launcher);
            aImg.setBounds(0, 0, aImg.getIntrinsicWidth(), aImg.getIntrinsicHeight());

            switch (v.getId()) {
                case R.id.cm_location_SP_ID_JP:
                    if (myLocationArrLst.contains(myLocationStr.trim()))
                        myLocationSP.setError(null);
                    else {
                        myLocationSP.setText("");
                        myLocationStr = "";
                    }
                    break;
                case R.id.jp_city_SP_ID:
                    if (myCityArrLst.contains(myCityStr.trim()))
                        myCitySP.setError(null);
                    else {
                        myCitySP.setText("");
                        myCityStr = "";
                    }
                    break;
                case R.id.jp_distributor_SP_ID:
                    if (myCustomerArrLst.contains(myDistributorStr.trim()))
                        myDistributorSP.setError(null);
                    else {
                        myDistributorSP.setText("");
                        myDistributorStr = "";
                    }
                    break;
                case R.id.jp_state_SP_ID:
                    if (myStateArrLst.contains(myStateStr.trim()))
                        myStateSP.setError(null);
                    else {
                        myStateSP.setText("");
                        myStateStr = "";
                    }
                    break;
                // Time fields are checked against the same resource arrays their adapters use.
                case R.id.jp_time_hh_ET_ID:
                    if (Arrays.asList(getResources().getStringArray(R.array.mc_time_hh)).contains(myTimeHHStr.trim()))
                        myTimeHHAT.setError(null);
                    else {
                        myTimeHHAT.setText("");
                        myTimeHHStr = "";
                    }
                    break;
                case R.id.jp_time_mm_ET_ID:
                    if (Arrays.asList(getResources().getStringArray(R.array.mc_time_mm)).contains(myTimeMMStr.trim()))
                        myTimeMMAT.setError(null);
                    else {
                        myTimeMMAT.setText("");
                        myTimeMMStr = "";
                    }
                    break;
                case R.id.jp_time_a_ET_ID:
                    if (Arrays.asList(getResources().getStringArray(R.array.mc_time_aa)).contains(myTimeAStr.trim()))
                        myTimeAAT.setError(null);
                    else {
                        myTimeAAT.setText("");
                        myTimeAStr = "";
                    }
                    break;
            }
        }
    }

    /**
     * Linear, case-sensitive search by exact name over the matching item list. The first match
     * wins, so duplicate names resolve to the first id; no match returns null, which the caller
     * then stores as the id.
     */
    private String getRetailerID(String myRetailerStr) {
        for (MC_RetailerItem MyCustItem : myRetailerItemArrLst) {
            if (MyCustItem.getRetailerName().equals(myRetailerStr))
                return MyCustItem.getRetailerId();
        }
        return null;
    }

    private String getDistributorID(String myDistributorName) {
        for (MC_CustomerItem MyCustItem : myCustomerItemArrLst) {
            if (MyCustItem.getDistributorName().equals(myDistributorName))
                return MyCustItem.getDistributorId();
        }
        return null;
    }

    /**
     * Same scheme for states and, below, cities; the id found here is what the next fetch is
     * started with.
     */
    private String getStateID(String myDistributorName) {
        for (MC_StateItem MyCustItem : myStateItemArrLst) {
            if (MyCustItem.getStateName().equals(myDistributorName))
                return MyCustItem.getStateId();
        }
        return null;
    }

    private String getCityID(String myDistributorName) {
        for (MC_CitiesItem MyCustItem : myCityItemArrLst) {
            if (MyCustItem.getCityName().equals(myDistributorName))
                return MyCustItem.getCityId();
        }
        return null;
    }

    /**
     * Add validates and stores one plan locally, Submit sends every stored plan, View opens the
     * plan list, and the offline panel retries the connection.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jp_add_BT_ID:
                checkProductFields();
                break;

            case R.id.jp_submit_BT_ID:
                // Submit only starts when the local table holds at least one plan; the task itself
                // does not repeat this check.
                if (mySQliteDB.getPlanCount() > 0)
                    new MC_JourneyPlan.SubmitProducts(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else
                    myDispCmn.SnackbarAlert(myParentCL, "No plan(s) available to submit");
                break;

            case R.id.jp_view_BT_ID:
                viewProducts();
                break;

            case R.id.parent_LL_ID:
                checkNetConnection();
                break;
        }
    }

    /**
     * The date is read from the field's text, and the other values come from the stored picks.
     * Retailer mode needs state, city, distributor, retailer, date and location; distributor mode
     * needs state, city, date and location. Time parts are not checked here; addProductToDB hands
     * them to checkFutureDate.
     */
    private void checkProductFields() {
        myDateStr = myDateET.getText().toString();

        GartalorLog.logSrfDebug("location==" + myLocationStr);
        GartalorLog.logMcCustomerMapping(myStateStr + " myStateStr " + myCityStr + " myCityStr " +
                myDistributorStr + " myDistributorStr " + myRetailerStr + " myRetailerStr " +
                myDateStr + " myDateStr " + myTimeHHStr + " myTimeHHStr " + myTimeMMStr +
                " myTimeMMStr " + myTimeAStr + " myTimeAStr ");
        GartalorLog.logMcCustomerMapping(myRetailerBoo + " myRetailerBoo ");
        if (myRetailerBoo) {
            if (!myStateStr.equals("") && !myCityStr.equals("") &&
                    !myDistributorStr.equals("") && !myRetailerStr.equals("") &&
                    !myDateStr.equals("") && !myLocationStr.equals("")) {
                addProductToDB();
            } else
                myDispCmn.SnackbarAlert(myParentCL, "Please fill all the fields");

        } else {
            GartalorLog.logSrfDebug("location==" + myLocationStr);
            if (!myStateStr.equals("") && !myCityStr.equals("")
                    && !myDateStr.equals("") && !myLocationStr.equals("")) {
                addProductToDB();
            } else
                myDispCmn.SnackbarAlert(myParentCL, "Please fill all the fields");

        }
    }

    /**
     * The IME next action triggers the same validation and insert as the Add button and consumes
     * the event; any other action is left to default handling.
     */
    @Override
    public boolean onEditorAction(TextView arg0, int arg1, KeyEvent event) {
        if (arg1 == EditorInfo.IME_ACTION_NEXT) {
            checkProductFields();
            return true;
        }
        return false;
    }

    /**
     * Reads the current plan count from the local table and shows it. It runs at start, after each
     * insert and after a successful submit.
     */
    public void setOrderCount() {
        int aOrderCnt = mySQliteDB.getPlanCount();
        myTotCountTV.setText("Total Plans added : " + aOrderCnt);
    }

    private void addProductToDB() {

        // Combines the parts; for example, hour 09, minute 30 and AM give the date followed by "
        // 09:30:00 AM".
        myTimeStr = myDateStr + " " + myTimeHHStr + ":" + myTimeMMStr + ":00 " + myTimeAStr;

        try {
            // The plan is inserted only when checkFutureDate accepts the date and time parts; an
            // exception from that check is printed, and then nothing is inserted and no message is
            // shown.
            if (myDispCmn.checkFutureDate(myDateStr, myTimeHHStr, myTimeMMStr,
                    myTimeAStr)) {
                insertPlan();
            } else {
                myDispCmn.SnackbarAlert(myParentCL, "Please select the future date");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Duplicates are keyed on distributor id, retailer id and date, so the same customer can only
     * be planned again on another date. Afterwards only the date and time are cleared, which keeps
     * the place and customer picks ready for the next plan.
     */
    private void insertPlan() {
        if (!mySQliteDB.checkPlanExist(myDistributorId, myRetailerId, myDateStr)) {
            GartalorLog.logMcCustomerMapping("submitPlan_MC" + myRetailerBoo);
            // customer_type is stored as the text "true" or "false"; getProducts compares against
            // "true" when it builds the payload.
            mySQliteDB.insertPlan_MC(myRetailerBoo ? "true" : "false", myDistributorStr,
                    myDistributorId, myRetailerStr, myRetailerId, myStateStr, myStateId, myCityStr,
                    myCityId, myDateStr, "", "", myLocationStr);


            myDispCmn.SnackbarAlert(myParentCL, "Your plan has been added successfully");
            clearFields();
            setOrderCount();
        } else
            myDispCmn.SnackbarAlert(myParentCL, "Plan is already available. Please select the different date");
    }

    /**
     * Resets the date and time picks together with their visible texts; the place and customer
     * picks stay.
     */
    private void clearFields() {
        myDateStr = "";
        myDateET.setText("");
        myTimeHHStr = "";
        myTimeHHAT.setText("");
        myTimeMMStr = "";
        myTimeMMAT.setText("");
        myTimeAStr = "";
        myTimeAAT.setText("");
        myTimeStr = "";
    }

    /**
     * Called after a successful submit: clears the place and customer names and texts as well as
     * the date and time. The ...Id fields and myLocationStr keep their values, and the lists and
     * adapters are unchanged.
     */
    private void clearAllFields() {
        myStateSP.setText("");
        myStateStr = "";
        myCitySP.setText("");
        myLocationSP.setText("");
        myCityStr = "";
        myDistributorSP.setText("");
        myDistributorStr = "";
        myRetailerSP.setText("");
        myRetailerStr = "";

        clearFields();
    }

    /**
     * The hosting activity must be a DispatchMain and an AppCompatActivity, or the casts throw
     * ClassCastException. MC_ViewPlan is added on top of container_body rather than replacing this
     * fragment, and the back-stack entry lets Back return here with the form intact.
     */
    private void viewProducts() {
        ((DispatchMain) getActivity()).setHeader_ChildFrag(0);
        ((DispatchMain) getActivity()).setHeaderTitle("VIEW PLAN");


        MC_ViewPlan fragment = new MC_ViewPlan();
        final FragmentManager fm = ((AppCompatActivity) getActivity())
                .getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.container_body, fragment);
        fragmentTransaction.addToBackStack("view_plan");
        fragmentTransaction.commit();

    }

    /**
     * Reads every stored plan and turns each row into one object in {"Collection":[...]}. A row
     * whose customer_type is "true" sends its retailer id with IsRetailer "1"; any other row sends
     * the distributor id with "0". Returns null when the cursor is null or empty, or when a
     * JSONException occurs.
     */
    private String getProducts() {
        try {
            JSONArray myProductArr = new JSONArray();
            JSONObject mainObj = new JSONObject();

            Cursor aProdCursor = mySQliteDB.getPlan_MC();
            GartalorLog.logMcCustomerMapping("View Plan" + aProdCursor);
            if (aProdCursor != null && aProdCursor.getCount() > 0) {
                aProdCursor.moveToFirst();
                do {
                    String aCustType = aProdCursor.getString(aProdCursor.getColumnIndex("customer_type"));
                    GartalorLog.logMcCustomerMapping("submitPlan_MC " + aCustType);

                    String aCustID = aProdCursor.getString(aProdCursor.getColumnIndex("distributor_id"));
                    String aRetID = aProdCursor.getString(aProdCursor.getColumnIndex("retailer_id"));
                    String aDate = aProdCursor.getString(aProdCursor.getColumnIndex("date"));

                    JSONObject aProdObj = new JSONObject();
                    // For example, a row with customer_type "true", retailer id R and date D
                    // becomes IsRetailer "1", CustomerId R and ScheduleDate "D 23:59:59".
                    aProdObj.put("IsRetailer", aCustType.equals("true") ? "1" : "0");
                    aProdObj.put("CustomerId", aCustType.equals("true") ? aRetID : aCustID);
                    aProdObj.put("ScheduleDate", aDate + " 23:59:59");

                    myProductArr.put(aProdObj);
                } while (aProdCursor.moveToNext());
            }
            // With no rows the method falls through to null instead of returning an empty
            // Collection.
            if (myProductArr.length() > 0) {
                mainObj.put("Collection", myProductArr);
                return mainObj.toString();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The distributor button hides the retailer row, clears the retailer name and sets
     * myRetailerBoo false. The retailer button shows the row and sets it true. The flag then
     * selects the required fields and the stored customer_type.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.jp_distributor_RB_ID) {
            myCusTrypeLL.setVisibility(View.GONE);
            myRetailerBoo = false;
            myRetailerSP.setText("");
            myRetailerStr = "";
        } else if (checkedId == R.id.jp_retailer_RB_ID) {
            myCusTrypeLL.setVisibility(View.VISIBLE);
            myRetailerBoo = true;
        }
    }

    /**
     * Shows the stored plan count first, then loads states in the background; cities and the later
     * lists are fetched only after the user picks.
     */
    private void getDataFromWebservice() {
        setOrderCount();
        GartalorLog.logMcCustomerMapping("getDataFromWebservice");
        new OrderPlacementData(getActivity())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on a background thread. Clears both state lists, then requests the states of the
     * country in MC_CustomerMappingFragment.myCountryId. A Response_Status of "1" means success,
     * and each child of Collection supplies an ID and a Name, added at the same index to both
     * lists. A null response or any other status leaves the lists empty; exceptions such as a
     * failed cast reach the task, which prints them.
     */
    private void getStateList() {
        GartalorLog.logMcCustomerMapping("getStateList");
        myStateArrLst.clear();
        myStateItemArrLst.clear();

        Object aResponse = myWebService.getStateLst_MC(MC_CustomerMappingFragment.myCountryId);

        if (aResponse != null) {
            SoapObject aObject = (SoapObject) aResponse;
            String aResponseStr = aObject.getProperty("Response_Status").toString();
            if (aResponseStr.equals("1")) {
                SoapObject aCutmerGrp = (SoapObject) aObject.getProperty("Collection");
                int aCount = aCutmerGrp.getPropertyCount();

                for (int i = 0; i < aCount; i++) {
                    Object aCustomerListObj = aCutmerGrp.getProperty(i);
                    GartalorLog.logWebServiceSpaced(aCustomerListObj.toString());

                    SoapObject aDepotSoapObj = (SoapObject) aCustomerListObj;

                    String aStateID = aDepotSoapObj.getProperty("ID").toString();
                    String aStateName = aDepotSoapObj.getProperty("Name").toString();

                    myStateArrLst.add(aStateName);
                    final MC_StateItem MyCustItem = new MC_StateItem(aStateName, aStateID);
                    myStateItemArrLst.add(MyCustItem);
                }
            }
        }
    }

    /**
     * Same shape as getStateList, for the cities of the given state id. Exceptions reach
     * GetCitiesLst, which ignores them, so the lists may end up empty or partly filled.
     */
    private void getCitiesList(String myStateID) {
        myCityArrLst.clear();
        myCityItemArrLst.clear();

        Object aResponse = myWebService.getCitiesLst_MC(myStateID);

        if (aResponse != null) {
            SoapObject aObject = (SoapObject) aResponse;
            String aResponseStr = aObject.getProperty("Response_Status").toString();
            if (aResponseStr.equals("1")) {
                SoapObject aCutmerGrp = (SoapObject) aObject.getProperty("Collection");
                int aCount = aCutmerGrp.getPropertyCount();

                for (int i = 0; i < aCount; i++) {
                    SoapObject aCustomerListObj = (SoapObject) aCutmerGrp.getProperty(i);

                    String aCity = aCustomerListObj.getProperty("Name").toString();
                    String aCityID = aCustomerListObj.getProperty("ID").toString();

                    myCityArrLst.add(aCity);
                    final MC_CitiesItem MyCustItem = new MC_CitiesItem(aCity, aCityID);
                    myCityItemArrLst.add(MyCustItem);
                }
            }
        }
    }

    /**
     * Serves both customer levels. With false it clears and refills the distributor lists; with
     * true it keeps them and fills only the retailer lists. The retailer lists are cleared in both
     * modes, so a new location also empties the retailer choices. Success here is the word
     * "Success", and the entries sit in the first child of the Customer property.
     */
    private void getCustomerDetails
            (boolean myIsRetailerBoo, String myStateId, String myCityId, String myDistributorId,
             String myLocationStr) {
        try {
            GartalorLog.logMcCustomerMapping("getCustomerDetails");
            if (!myIsRetailerBoo) {
                myCustomerArrLst.clear();
                myCustomerItemArrLst.clear();
            }
            myRetailerArrLst.clear();
            myRetailerItemArrLst.clear();
            Object aResponse = myWebService.getDistributorLstOP_MC(myIsRetailerBoo,
                    myStateId, myCityId, myDistributorId, myLocationStr);

            if (aResponse != null) {
                SoapObject aObject = (SoapObject) aResponse;
                String aResponseStr = aObject.getProperty("Response_Status").toString();
                if (aResponseStr.equals("Success")) {
                    SoapObject aCutmerGrp = (SoapObject) aObject.getProperty("Customer");
                    Object aCustomerList = aCutmerGrp.getProperty(0);
                    GartalorLog.logMcCustomerMapping("" + aCustomerList);
                    GartalorLog.logMcCustomerMapping("" + aResponseStr);
                    int aCount = ((SoapObject) aCustomerList).getPropertyCount();
                    GartalorLog.logMcCustomerMapping("aCount" + aCount);
                    for (int i = 0; i < aCount; i++) {
                        Object aCustomerListObj = ((SoapObject) aCustomerList).getProperty(i);
                        GartalorLog.logMcCustomerMapping("" + aCustomerListObj);
                        // CustomerName is trimmed before it becomes the shown name, and SerialNo
                        // becomes the id; any exception is printed and leaves the lists as far as
                        // they were filled.
                        String aCustomer = ((SoapObject) aCustomerListObj).getProperty
                                ("CustomerName").toString().trim();
                        GartalorLog.logMcCustomerMapping("" + aCustomer);
                        String aCustomerID = ((SoapObject) aCustomerListObj).getProperty("SerialNo").toString();
                        GartalorLog.logMcCustomerMapping("" + aCustomerID);
                        GartalorLog.logMcCustomerMapping("" + myIsRetailerBoo);
                        if (!myIsRetailerBoo) {
                            myCustomerArrLst.add(aCustomer);
                            final MC_CustomerItem MyCustItem = new MC_CustomerItem(aCustomerID, aCustomer);
                            myCustomerItemArrLst.add(MyCustItem);
                            // continue skips the retailer branch, so each entry lands in exactly
                            // one pair of lists.
                            continue;
                        }
                        myRetailerArrLst.add(aCustomer);
                        final MC_RetailerItem MyCustItem = new MC_RetailerItem(aCustomerID, aCustomer);
                        myRetailerItemArrLst.add(MyCustItem);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only names matter for the location dropdown: the item objects get an empty id, and the
     * picked name itself is passed to getCustomerDetails and stored with the plan.
     */
    private void getLocationList(String cityID) {
        myLocationArrLst.clear();
        Object aResponse = myWebService.getLocation_MC(cityID);

        if (aResponse != null) {
            SoapObject aObject = (SoapObject) aResponse;
            String aResponseStr = aObject.getProperty("Response_Status").toString();
            if (aResponseStr.equals("1")) {
                SoapObject aCutmerGrp = (SoapObject) aObject.getProperty("Collection");
                int aCount = aCutmerGrp.getPropertyCount();

                for (int i = 0; i < aCount; i++) {
                    SoapObject aCustomerListObj = (SoapObject) aCutmerGrp.getProperty(i);

                    String aLocation = aCustomerListObj.getProperty("Name").toString();

                    myLocationArrLst.add(aLocation);
                    final MC_LocationItem MyCustItem = new MC_LocationItem(aLocation, "");
                    myLocationItemArrLst.add(MyCustItem);
                }

            }
        }

    }

    /**
     * Closes the database helper when the fragment is destroyed; a failure while closing is
     * printed and ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GartalorLog.logPwInstock("onDestroy----");
        try {
            if (mySQliteDB != null)
                mySQliteDB.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends all locally stored plans in one request. When myResponse ends up as "1", it empties
     * the local table and resets the form; any other value shows a failure message and keeps the
     * plans for another try.
     */
    public class SubmitProducts extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        /**
         * Starts as "1" and is replaced when getProducts returned a payload: by the result of
         * submitPlan_MC, which is null when the call fails, or by an empty string if sending throws.
         */
        String myResponse = "1";

        public SubmitProducts(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        /**
         * Builds the payload from the database and sends it off the main thread; the returned
         * Boolean is always true and does not decide success.
         */
        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                String aOrderStr = getProducts();
                if (aOrderStr != null)
                    myResponse = myWebService.submitPlan_MC(aOrderStr);

            } catch (Exception e) {
                e.printStackTrace();
                myResponse = "";
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            // Comparing with the constant first means a null response simply counts as a failure,
            // with no NullPointerException.
            if ("1".equals(myResponse)) {
                myDispCmn.SnackbarAlert(myParentCL, "Your plan has been submitted successfully");
                // The local table is emptied only after the service has reported success.
                mySQliteDB.removeAllPlans();
                setOrderCount();
                clearAllFields();
            } else
                myDispCmn.SnackbarAlert(myParentCL, "Unable to submit the plan. Please try again.");
        }
    }

    /**
     * Loads the state list once the form is wired, with a progress dialog shown while the request
     * runs.
     */
    public class OrderPlacementData extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public OrderPlacementData(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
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
            // The fragment may have been detached while the request ran; without an activity no
            // adapter can be built, so the method stops after closing the dialog.
            if (getActivity() == null)
                return;
            setStateAdapter();
        }
    }

    /**
     * Fetches cities for the state id captured at pick time, then rebuilds the city adapter.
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
        protected Boolean doInBackground(Void... arg0) {
            try {
                // Exceptions are swallowed here; the adapter is still rebuilt from whatever the
                // list holds.
                getCitiesList(myStateID);
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            if (getActivity() == null)
                return;
            setCityAdapter();
        }
    }

    /**
     * Fetches locations for a city. The constructor writes its argument into the fragment's
     * myCityId, and doInBackground reads that same shared field.
     */
    public class GetLoctionLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myStateID;

        public GetLoctionLst(FragmentActivity activity, String myStateId) {
            aProgressDialog = new Progress_Dialog(activity);
            myCityId = myStateId;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                getLocationList(myCityId);
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            if (getActivity() == null)
                return;
            setLocationAdapter();
        }
    }

    /**
     * Loads distributors for the city and location. The city id goes into this task's own field,
     * while the location is written into the fragment's myLocationStr; the state and distributor
     * ids are read from the fragment when the background step runs.
     */
    public class GetCustomerDetails extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myCityId;

        public GetCustomerDetails(FragmentActivity activity, String myCityId, String locationstr) {
            aProgressDialog = new Progress_Dialog(activity);
            this.myCityId = myCityId;
            myLocationStr = locationstr;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                getCustomerDetails(false, myStateId, myCityId, myDistributorId, myLocationStr);
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            if (getActivity() == null)
                return;
            // Both customer adapters are rebuilt because getCustomerDetails changed both the
            // distributor and the retailer lists.
            setDistributorAdapter();
            setRetailerAdapter();
        }
    }

    /**
     * Loads retailers for the picked distributor. The id passed in is stored, but doInBackground
     * reads the fragment's myDistributorId together with the current state, city and location.
     */
    public class GetRetailerList extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myDistributorID;

        public GetRetailerList(FragmentActivity activity, String myDistributorID) {
            aProgressDialog = new Progress_Dialog(activity);
            this.myDistributorID = myDistributorID;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                getCustomerDetails(true, myStateId, myCityId, myDistributorId, myLocationStr);
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            if (getActivity() == null)
                return;
            setRetailerAdapter();
        }
    }
}
