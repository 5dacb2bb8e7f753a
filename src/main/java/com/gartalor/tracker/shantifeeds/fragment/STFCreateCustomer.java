/*
 * Collects a new customer record, either a distributor or a retailer, and posts it to a SOAP web
 * service. State, city, fleet and distributor choices come from background AsyncTasks. Each task
 * fills a name list and a matching item list, then rebinds the autocomplete pickers on the main
 * thread. A picked name is mapped back to its server id by scanning the item list. A retailer
 * picks a distributor through a filter dialog: state, city and fleet there drive the distributor
 * load. Up to three camera photos are shrunk and kept as Base64 text, then sent with the validated
 * form by SubmitCustomerMappingData.
 */
package com.gartalor.tracker.shantifeeds.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_DirecJSONParser;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.microcotton.model.MC_CitiesItem;
import com.gartalor.tracker.microcotton.model.MC_CustomerItem;
import com.gartalor.tracker.microcotton.model.MC_StateItem;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.shantifeeds.model.STF_Fleet_Item;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

/**
 * Acts as its own listener for clicks, touches, focus changes and radio changes. Each callback
 * switches on the view ID, so a new widget needs both a listener registration and a matching case
 * in the right callback.
 */
public class STFCreateCustomer extends Fragment implements DISP_Constants, View.OnClickListener, RadioGroup.OnCheckedChangeListener, View.OnTouchListener, View.OnFocusChangeListener {
    TRICommonMethods myCmnMthd;
    TRISession mySession;
    TRIDeviceId myDeviceID;
    TRIWebServices myWebService;
    LocationUpdate myLocUpdate;
    CoordinatorLayout myParentCL;
    TextView myChooseLocTV;
    EditText myNameET, myAddressET, myEmailET, myMobNumET, myContactPersonET;
    /**
     * Autocomplete fields used as pickers. Once intializeFilterDialog has run, myFleetDialogSP,
     * myDialogStateSP and myDialogCitySP refer to views inside the filter dialog, not the fragment
     * layout.
     */
    AutoCompleteTextView myStateSP, myCitySP, myDistributorSP, myFleetSP, myFleetDialogSP, myDialogStateSP, myDialogCitySP;
    MaterialBetterSpinner myCategorySP;
    RadioGroup myCustomerTypeRG;
    RadioButton myDistributorRB, myRetailerRB;
    LinearLayout myRetailerTypeLL;
    DISP_DirecJSONParser myDisp_Parser;
    ScrollView myParentSV;
    CheckBox myLandmarkCB;
    LinearLayout myParentLL;
    Dialog myFilterDialog;
    Button myFilterSubmit;
    DISP_Preference myDisPref;
    TRINetworkState myNetState;
    /**
     * Country id passed to the state lookup and to every submission. It is static, so one value is
     * shared by all instances of the fragment.
     */
    static String myCountryId = "100";
    /**
     * Names currently picked or typed. Item clicks set the state, city, distributor and fleet
     * names, and the submit checks read them to decide whether a field is empty.
     */
    String myStateStr = "", myCityStr = "", myLocationStr = "", myCategoryStr = "", myNameStr = "", myAddressStr = "",
            myEmailStr = "", myMobNumStr = "", myDistributorStr = "", myContactPersonStr = "", myFleetStr = "";

    /**
     * Each lookup keeps two lists filled in step: display names bound to an adapter, and items
     * that pair each name with its server id. The getXID helpers search the item list by the
     * picked name.
     */
    ArrayList<String> myCustomerArrLst = new ArrayList<>();
    ArrayList<MC_CustomerItem> myCustomerItemArrLst = new ArrayList<>();
    ArrayList<MC_StateItem> myStateItemArrLst = new ArrayList<>();
    ArrayList<String> myStateArrLst = new ArrayList<>();
    ArrayList<MC_CitiesItem> myCityItemArrLst = new ArrayList<>();
    ArrayList<String> myCityArrLst = new ArrayList<>();
    ArrayList<STF_Fleet_Item> myFleetItemArrLst = new ArrayList<>();
    ArrayList<String> myFleetArrLst = new ArrayList<>();

    /**
     * Image slot, 1 to 3, of the capture in progress. It is also the request code, so
     * onActivityResult accepts a result only for the slot tapped last.
     */
    int myUploadStatus = 0;
    String myCategoryID;
    /**
     * Base64 PNG text for each photo slot, or empty when that slot has no photo. clearFields
     * resets all three.
     */
    String myUpload1Str = "", myUpload2Str = "", myUpload3Str = "";
    ArrayAdapter myCustomerAdapter, myCityAdapter, myStateAdapter, myFleetAdapter;
    ArrayAdapter myLocationAdapter;
    DISP_Common myDispCmn;

    /**
     * Server ids for the picked names. They start at "0" and are set from the item lists on pick,
     * so they become null when a picked name has no matching item.
     */
    String myStateId = "0", myCityId = "0", myFleetId = "0", myLocationId = "0", myDistributorId = "0";
    /**
     * Coordinates taken from updateAddress; they stay empty until it runs and are handed to the
     * map picker as its starting point.
     */
    String myLatitude = "", myLongitude = "";
    private static final int REQUEST_CAMERA = 1;
    Button myUploadImage1, myUploadImage2, myUploadImage3, mySubmit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SOFT_INPUT_ADJUST_RESIZE shrinks the window above the keyboard, so fields low on the
        // form can still be scrolled into view while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        myCmnMthd = new TRICommonMethods(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myDispCmn = new DISP_Common(getActivity());
        myDisp_Parser = new DISP_DirecJSONParser();

        myWebService = new TRIWebServices(getActivity());
        myDeviceID = new TRIDeviceId(getActivity());
        myDisPref = new DISP_Preference(getActivity());
        myLocUpdate = new LocationUpdate(getActivity());
        mySession = new TRISession(getActivity());
        myNetState = new TRINetworkState(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated before any helper touches widgets; every lookup below depends on
        // this layout's IDs.
        View aView = inflater.inflate(R.layout.srf_create_customer_fragment, container, false);

        L.u("onCreateView%%%%%%%%%%%%%%%%%%%%%%%%");
        try{
            // intializeView must run first: it finds the widgets and builds the filter dialog that
            // setAdapters and setClickListeners attach to. Any exception is caught and printed, so
            // a partly wired view can still be returned.
            intializeView(aView);

            setAdapters();
            setClickListeners();
            checkNetConnection();

            // The mobile watcher is added after the views exist because it holds myMobNumET
            // directly.
            mobileNumRestriction();

        }catch (Exception e){
            e.printStackTrace();
        }
        return aView;
    }

    /**
     * Strips a leading zero from the mobile number while it is typed. setText fires onTextChanged
     * again, so repeated zeros go one at a time: "007" becomes "07", then "7". The submit check
     * then counts only the characters left.
     */
    private void mobileNumRestriction() {
        myMobNumET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String aStr = "";
                aStr = s.toString();
                if (aStr.startsWith("0")) {

                    if (aStr.length() > 0) {

                        aStr = aStr.substring(1);
                        myMobNumET.setText(aStr);

                    } else {
                        myMobNumET.setText("");
                    }

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Looks up the form widgets by ID. myFleetDialogSP, myDialogCitySP and myFilterSubmit are
     * first read from the fragment layout and then replaced inside intializeFilterDialog by the
     * dialog's own views. That call must therefore stay after these lookups.
     */
    private void intializeView(View aView) {
        L.s("intializeView");
        myParentCL = aView.findViewById(R.id.stf_cm_ID_CL);
        myNameET = aView.findViewById(R.id.stf_name_ET_ID);
        myAddressET = aView.findViewById(R.id.stf_address_ET_ID);
        myEmailET = aView.findViewById(R.id.stf_email_ET_ID);
        myMobNumET = aView.findViewById(R.id.stf_mobnum_ET_ID);
        myContactPersonET = aView.findViewById(R.id.stf_contPerson_ET_ID);
        myUploadImage1 = aView.findViewById(R.id.stf_image1_BT_ID);
        myUploadImage2 = aView.findViewById(R.id.stf_image2_BT_ID);
        myUploadImage3 = aView.findViewById(R.id.stf_image3_BT_ID);
        mySubmit = aView.findViewById(R.id.stf_submit_BT_ID);
        myStateSP = aView.findViewById(R.id.sft_state_SP_ID);
        myCitySP = aView.findViewById(R.id.stf_city_SP_ID);
        myFleetSP = aView.findViewById(R.id.stf_location_SP_ID);
        myCategorySP = aView.findViewById(R.id.stf_cateogry_SP_ID);
        myDistributorSP = aView.findViewById(R.id.stf_distributor_SP_ID);
        myFleetDialogSP = aView.findViewById(R.id.sft_fleet_SP_ID);
        myCustomerTypeRG = aView.findViewById(R.id.stf_RGrp_ID);
        myChooseLocTV = aView.findViewById(R.id.chooseloc_ID_TV);
        // The "choose location" text opens the map picker through onClick.
        myChooseLocTV.setOnClickListener(this);
        myDistributorRB = aView.findViewById(R.id.stf_distributor_RB_ID);
        myRetailerRB = aView.findViewById(R.id.stf_retailer_RB_ID);
        myRetailerTypeLL = aView.findViewById(R.id.stf_distributor_LL_ID);

        LinearLayout mainLinearLay = aView.findViewById(R.id.stf_cm_parent_LL_ID);

        myLandmarkCB = aView.findViewById(R.id.createLandmarkID_CB);

        // Asks the parents of the main layout not to intercept its touch events.
        mainLinearLay.requestDisallowInterceptTouchEvent(true);

        myParentSV = aView.findViewById(R.id.stf_parent_SV_ID);
        myParentLL = aView.findViewById(R.id.stf_parent_LL_ID);
        myFilterSubmit = aView.findViewById(R.id.stf_filter_submit_BT_ID);
        myDialogCitySP = aView.findViewById(R.id.stf_dialog_city_SP_ID);

        // The fallback layout shown when offline is clickable; a tap rechecks the connection
        // through onClick.
        myParentLL.setOnClickListener(this);

        // GPS is checked once, while the view is built. A disabled provider only raises a
        // snackbar, and the form still loads.
        checkGpS();
        intializeFilterDialog();
    }


    /**
     * Shows the form scroll view when the network is up and the fallback layout otherwise, so
     * exactly one of the two is visible after each call.
     */
    private void checkNetConnection() {
        L.u("onCreateView%%%%%%%%%%%%%%%%%%%%%%%%");

        if (myNetState.isInternetOn()) {
            myParentSV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);
        } else {
            myParentSV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the retailer filter dialog once per view. Its state and city pickers read the same
     * backing lists as the main pickers, and the fleet list load starts here in the background.
     */
    private void intializeFilterDialog() {

        myFilterDialog = new Dialog(getActivity());
        // Not cancelable, so back presses and outside taps leave it open; it closes through the
        // submit button or when SubmitFilterData finishes.
        myFilterDialog.setCancelable(false);
        myFilterDialog.setContentView(R.layout.stf_filter_dialog);
        myDialogStateSP = myFilterDialog.findViewById(R.id.sft_dialog_state_SP_ID);
        myDialogCitySP = myFilterDialog.findViewById(R.id.stf_dialog_city_SP_ID);
        myFleetDialogSP = myFilterDialog.findViewById(R.id.sft_dialog_fleet_SP_ID);
        myFilterSubmit = myFilterDialog.findViewById(R.id.stf_filter_submit_BT_ID);
        myFilterSubmit.setOnClickListener(this);

        // The dialog's state and city pickers open their dropdowns through the shared onTouch
        // handler.
        myDialogStateSP.setOnTouchListener(this);
        myDialogCitySP.setOnTouchListener(this);
        setDialogStateAdapter();
        setDialogCityAdapter();
        // The fleet load is started here, so both fleet pickers fill as soon as the dialog exists,
        // before the user opens it.
        getFleet();
    }

    /**
     * Loads fleets on the thread pool; GetFleetLst binds the result to both fleet pickers when
     * done.
     */
    private void getFleet() {
        GetFleetLst getFleetLst = new GetFleetLst(getActivity());
        getFleetLst.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void checkGpS() {
        // The check returns a Boolean that is unboxed in the test below; the result only decides
        // whether to show a warning and blocks nothing.
        Boolean aGPS = myLocUpdate.isGPSProviderEnabled1();
        try {
            if (!aGPS) {
                myDispCmn.SnackbarAlert(myParentCL, "Kindly keep the GPS enabled during report hours");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds the state, city and distributor pickers to their backing lists, which start empty and
     * are refilled later. The category picker uses a fixed string array resource.
     */
    private void setAdapters() {
        L.s("setAdapters");

        setStateAdapter();
        setCityAdapter();
        setDistributorAdapter();

        ArrayAdapter categoryAA= new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.lead_type));
        myCategorySP.setAdapter(categoryAA);
    }

    //setting state:-
    private void setStateAdapter() {
        // Each call builds a new adapter over myStateArrLst, so a list refilled in the background
        // shows once this runs. myStateAdapter is shared with setDialogStateAdapter, so the field
        // holds whichever adapter was built last.
        myStateAdapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item, myStateArrLst);
        myStateSP.setAdapter(myStateAdapter);
        myStateAdapter.notifyDataSetChanged();
    }

    private void setDialogStateAdapter() {
        // Binds the dialog state picker to the same myStateArrLst as the main one, so one state
        // load supplies both.
        myStateAdapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item, myStateArrLst);
        myDialogStateSP.setAdapter(myStateAdapter);
        myStateAdapter.notifyDataSetChanged();
    }


    //setting city:-
    private void setCityAdapter() {
        // Rebuilt after each city load. The dialog picker gets its own adapter from
        // setDialogCityAdapter over the same list.
        myCityAdapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item, myCityArrLst);
        myCitySP.setAdapter(myCityAdapter);
    }

    private void setDialogCityAdapter() {
        // Run with setCityAdapter after every city load, so the filter dialog lists the same
        // cities as the main form.
        myCityAdapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item, myCityArrLst);
        myDialogCitySP.setAdapter(myCityAdapter);
    }


    private void setFleetAdapter() {
        // One adapter instance serves both fleet pickers, so they show the same fleet names.
        myFleetAdapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item, myFleetArrLst);
        myFleetDialogSP.setAdapter(myFleetAdapter);
        myFleetSP.setAdapter(myFleetAdapter);
    }


    //setting distributor name:-
    private void setDistributorAdapter() {
        // Rebuilt after a filter run, so the distributor picker shows the list getCustomerDetails
        // just filled.
        myCustomerAdapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item, myCustomerArrLst);
        myDistributorSP.setAdapter(myCustomerAdapter);
    }


    //Listener to SPs and buttons:-
    private void setClickListeners() {
        // Wires each picker so that choosing a name sets both the stored name and its id. The
        // touch listener opens the dropdown, and the focus listener checks the text when focus
        // leaves.
        L.s("setClickListeners");

        myUploadImage1.setOnClickListener(this);
        myUploadImage2.setOnClickListener(this);
        myUploadImage3.setOnClickListener(this);
        mySubmit.setOnClickListener(this);

        // Picking a state clears the chosen city, resets its id to "0" and fetches that state's
        // cities. This keeps a city from the previous state from staying selected.
        myStateSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                myStateStr = parent.getItemAtPosition(position).toString();
                myStateId = getStateID(myStateStr);

                myCitySP.setText("");
                myCityStr = "";
                myCityId = "0";
                GetCitiesLst getCitiesLst = new GetCitiesLst(getActivity(), myStateId);
                getCitiesLst.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        myStateSP.setThreshold(0);
        // Registered after the item-click listener; touches go to onTouch, which opens the list
        // only when it has entries.
        myStateSP.setOnTouchListener(this);
        myStateSP.setOnFocusChangeListener(this);

        myCitySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A city pick stores both the name, used by the submit checks, and the id, sent to
                // the server.
                myCityStr = parent.getItemAtPosition(position).toString();
                myCityId = getCityID(myCityStr);
            }
        });

        // Works like the main state picker but clears the dialog city field. Both pickers write
        // the same myStateStr and myStateId, so the last pick in either place wins.
        myDialogStateSP.setThreshold(0);
        myDialogStateSP.setOnFocusChangeListener(this);
        myDialogStateSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myStateStr = parent.getItemAtPosition(position).toString();
                myStateId = getStateID(myStateStr);

                myDialogCitySP.setText("");
                myCityStr = "";
                myCityId = "0";
                GetCitiesLst getCitiesLst = new GetCitiesLst(getActivity(), myStateId);
                getCitiesLst.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });

        myCitySP.setOnTouchListener(this);
        myCitySP.setThreshold(0);
        myCitySP.setOnFocusChangeListener(this);

        // The distributor pick resolves the id that a retailer submission sends as its
        // distributor.
        myDistributorSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myDistributorStr = parent.getItemAtPosition(position).toString();
                myDistributorId = getDistributorID(myDistributorStr);
            }
        });

        myDistributorSP.setOnTouchListener(this);
        myDistributorSP.setThreshold(0);
        myDistributorSP.setOnFocusChangeListener(this);

        // Changing the customer type clears the form through onCheckedChanged.
        myCustomerTypeRG.setOnCheckedChangeListener(this);


        // Picking a fleet, in the dialog or on the form, stores its id for both the filter and the
        // submission, then reloads the state list through getDataFromWebservice.
        myFleetDialogSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myFleetStr = parent.getItemAtPosition(position).toString();
                myFleetId = getFleetID(myFleetStr);
                getDataFromWebservice();
            }
        });

        myFleetDialogSP.setOnTouchListener(this);
        myFleetDialogSP.setThreshold(0);
        myFleetDialogSP.setOnFocusChangeListener(this);

        myFleetSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myFleetStr = parent.getItemAtPosition(position).toString();
                myFleetId = getFleetID(myFleetStr);
                getDataFromWebservice();
            }
        });

        myFleetSP.setOnTouchListener(this);
        myFleetSP.setThreshold(0);
        myFleetSP.setOnFocusChangeListener(this);

        // A dialog city pick sets the shared city name and id that SubmitFilterData reads when the
        // dialog is submitted.
        myDialogCitySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myCityStr = parent.getItemAtPosition(position).toString();
                myCityId = getCityID(myCityStr);

            }
        });
    }


    /**
     * Acts only on finger lift and opens a dropdown only when its list has entries, so an empty
     * picker does nothing. Returning false lets the view handle the touch normally as well.
     */
    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {

         if (arg1.getAction() == MotionEvent.ACTION_UP) {

            switch (arg0.getId()) {

                case R.id.sft_state_SP_ID:
                    if (myStateArrLst.size() > 0) {
                        myStateSP.setFocusable(true);
                        myStateSP.showDropDown();
                        myStateSP.requestFocus();
                    }
                    break;
                case R.id.stf_city_SP_ID:
                    if (myCityArrLst.size() > 0) {
                        myCitySP.setFocusable(true);
                        myCitySP.showDropDown();
                        myCitySP.requestFocus();
                    }
                    break;
                case R.id.stf_location_SP_ID:
                    if (myFleetArrLst.size() > 0) {
                        myFleetSP.setFocusable(true);
                        myFleetSP.showDropDown();
                        myFleetSP.requestFocus();
                    }
                    break;

                // For a distributor customer the picker lists the loaded distributors. For a
                // retailer it opens the filter dialog instead, whose submit loads the distributors
                // for the chosen state, city and fleet.
                case R.id.stf_distributor_SP_ID:

                    if(myDistributorRB.isChecked()) {
                        if (myCustomerArrLst.size() > 0) {
                            myDistributorSP.setFocusable(true);
                            myDistributorSP.showDropDown();
                        }
                    }else {
                        // Shown on every finger lift while the retailer option is selected, so
                        // each tap starts a fresh filter.
                        myFilterDialog.show();

                    }

                    break;


                case R.id.sft_dialog_state_SP_ID:

                    if (myStateArrLst.size() > 0) {
                        myDialogStateSP.setFocusable(true);
                        myDialogStateSP.showDropDown();
                        myDialogStateSP.requestFocus();
                    }
                    break;
                case R.id.stf_dialog_city_SP_ID:
                    if (myCityArrLst.size() > 0) {
                        myDialogCitySP.setFocusable(true);
                        myDialogCitySP.showDropDown();
                        myDialogCitySP.requestFocus();
                    }
                    break;
                case R.id.sft_dialog_fleet_SP_ID:
                    if (myFleetArrLst.size() > 0) {
                        myFleetDialogSP.setFocusable(true);
                        myFleetDialogSP.showDropDown();
                    }
                    break;


            }
        }
        return false;
    }

    /**
     * Acts only when focus leaves a view whose ID matches a case. Text that is not an exact entry
     * of the loaded list after trimming is cleared along with its stored name, so only picked
     * values remain; a valid entry has its error cleared.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            try {
                switch (view.getId()) {
                    case R.id.op_state_SP_ID:
                        if (!myStateArrLst.contains(myStateStr.trim())) {
                            myStateSP.setText("");
                            myStateStr = "";
                        } else {
                            myStateSP.setError(null);
                        }
                        break;
                    case R.id.op_city_SP_ID:
                        if (!myCityArrLst.contains(myCityStr.trim())) {
                            myCitySP.setText("");
                            myCityStr = "";
                        } else {
                            myCitySP.setError(null);
                        }
                        break;

                    case R.id.op_distributor_SP_ID:
                        if (!myCustomerArrLst.contains(myDistributorStr.trim())) {
                            myDistributorSP.setText("");
                            myDistributorStr = "";
                        } else {
                            myDistributorSP.setError(null);
                        }
                        break;


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Linear scan of the loaded distributor items. The first item whose name equals the text wins,
     * and null is returned when none match.
     */
    private String getDistributorID(String aDistName) {
        String aID = null;
        for (MC_CustomerItem aItem : myCustomerItemArrLst) {
            if (aItem.getDistributorName().equals(aDistName)) {
                aID = aItem.getDistributorId();
                break;
            }
        }
        return aID;
    }

    /**
     * Same scan over the fleet items. Two fleets with the same name resolve to the first one
     * loaded.
     */
    private String getFleetID(String aFleetName) {
        String aID = null;
        for (STF_Fleet_Item aItem : myFleetItemArrLst) {
            if (aItem.getMyFleetName().equals(aFleetName)) {
                aID = aItem.getAfleetId();
                break;
            }
        }
        return aID;
    }

    private int getCategoryID(String aCtgryName) {
        int aID = 0;
        switch (aCtgryName) {
            case "Warm":
                aID = 2;
                break;
            case "Hot":
                aID = 1;
                break;
            case "Cold":
                aID = 3;
                break;
        }
        return aID;
    }

    /**
     * Scans the city items for an exact, case-sensitive name match. The result is null when the
     * state changed and the name belongs to the old list.
     */
    private String getCityID(String aCtyName) {
        String aID = null;
        for (MC_CitiesItem aItem : myCityItemArrLst) {
            if (aItem.getCityName().equals(aCtyName)) {
                L.u("getCityId=====" + aItem.getCityId());
                aID = aItem.getCityId();
                break;
            }
        }
        return aID;
    }

    /**
     * Returns the id of the first state whose name equals the text exactly, or null if none does.
     * A null then becomes myStateId and is used for the city request.
     */
    private String getStateID(String aStateName) {
        String aID = null;
        for (MC_StateItem aItem : myStateItemArrLst) {
            if (aItem.getStateName().equals(aStateName)) {
                aID = aItem.getStateId();
                break;
            }
        }
        return aID;
    }

    /**
     * Image buttons record their slot in myUploadStatus before starting the camera, because that
     * value is the request code checked in onActivityResult.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.stf_image1_BT_ID:
                myUploadStatus = 1;
                UploadPhotoGallery(myUploadStatus);
                break;
            case R.id.stf_image2_BT_ID:
                myUploadStatus = 2;
                UploadPhotoGallery(myUploadStatus);

                break;
            case R.id.stf_image3_BT_ID:
                myUploadStatus = 3;
                UploadPhotoGallery(myUploadStatus);
                break;
            case R.id.stf_submit_BT_ID:
                // Validation and the upload happen in submitCustomerDetailsSDF; this case only
                // forwards the tap.
                submitCustomerDetailsSDF();
                break;

            // The dialog is dismissed before the filter request starts; SubmitFilterData dismisses
            // it again after loading.
            case R.id.stf_filter_submit_BT_ID:
                myFilterDialog.dismiss();
                submitFilterSDF();
                break;

            case R.id.chooseloc_ID_TV:
                // Opens the map picker at myLatitude and myLongitude, which stay empty until
                // updateAddress has run at least once.
                myDispCmn.chooseMapLocation(myLatitude, myLongitude, "create_location_Sfd");
                break;

            case R.id.stf_parent_LL_ID:
                // A tap on the offline layout rechecks the network and shows the form once a
                // connection is found.
                checkNetConnection();
                break;

        }
    }

    /**
     * Passes the shared state, city and fleet ids by value at this moment, so later picks do not
     * change a request already running.
     */
    private void submitFilterSDF() {
        SubmitFilterData submitFilterData = new SubmitFilterData(getActivity(), myStateId, myCityId, myFleetId);
        submitFilterData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }



    /**
     * Reads the saved landmark as an array of at least three entries: latitude, longitude and
     * address text. The address replaces whatever the address field held.
     */
    public void updateAddress() {
        String[] Latlong = myDisPref.getDisp_Create_Landmark();
        myLatitude = Latlong[0];
        myLongitude = Latlong[1];

        myAddressET.setText(Latlong[2]);
    }

    /**
     * Without every permission, it asks for them and returns, so the user has to tap again after
     * granting. The camera writes straight to a fixed file on external storage, and
     * onActivityResult reads that file back.
     */
    private void UploadPhotoGallery(int pos) {
        try {
            if (!myDispCmn.checkAllGrantedPermissions()) {
                myDispCmn.checkRequestRationale();
                return;
            }
            PackageManager packageManager = getActivity().getPackageManager();
            // Devices without a camera get a snackbar instead of an intent.
            boolean cameraFlag = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
            if (cameraFlag) {
                try {
                    Uri photoUri;
                    File fileBigImage;
                    File root = Environment.getExternalStorageDirectory();

                    File folder = new File(root.getAbsolutePath() + "/Gartalor_iWay/");

                    // Creates the folder on first use; mkdir makes one level only, under the
                    // storage root.
                    if (!folder.exists()) {
                        folder.mkdir();
                    }

                    // The file name has no slot number, so all three slots share this path and
                    // each capture overwrites the previous photo.
                    fileBigImage = new File(folder + "/Photo_" + ".png");
                    // The authority, the package name plus ".provider", has to match a
                    // FileProvider declared in the app manifest, or getUriForFile throws and the
                    // catch below only prints it.
                    photoUri = FileProvider.getUriForFile(getContext(), getActivity().getApplicationContext().getPackageName() + ".provider", fileBigImage);

                    Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // The slot number, 1 to 3, is the request code, which is what ties the result
                    // back to one button.
                    startActivityForResult(imageCaptureIntent, pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                myDispCmn.SnackbarAlert(myParentCL, "Your device doesn't have camera facility");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same shared file path that UploadPhotoGallery gave the camera and reads the photo
     * from it. The photo is decoded, scaled, encoded as PNG and stored as Base64 in the slot equal
     * to the request code. Any failure is caught and printed, leaving that slot unchanged.
     */
    @Override
    public void onActivityResult(int REQ_CODE, int resultCode, Intent data) {
        super.onActivityResult(REQ_CODE, resultCode, data);
        try {

            Bitmap bitmap = null;

            L.a("OnActivityResult1");
            // A result for a slot other than the one last tapped is only logged.
            if (REQ_CODE == myUploadStatus) {
                L.a("OnActivityResult2");
                if (resultCode == Activity.RESULT_OK) {
                    L.a("OnActivityResult3");
                    File root = Environment.getExternalStorageDirectory();

                    File folder = new File(root.getAbsolutePath() + "/Gartalor_iWay/");

                    if (!folder.exists()) {
                        folder.mkdir();
                    }

                    File newLoc = new File(folder + "/Photo_" + ".png");
                    String imgPath = newLoc.getAbsolutePath();
                    // Decoded with 20 and 20 as its size arguments before the final scaling below.
                    bitmap = DISP_Common.decodeBitMapFile(imgPath, 20, 20);
                    Matrix m = new Matrix();
                    float  ss = 360;

                    m.postRotate(ss);
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);

                    // The stored image is 200 by 200 pixels whatever the camera's aspect ratio,
                    // which keeps the Base64 text small.
                    bitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();

                    // Writes only the slot that started the capture and adds a check mark to that
                    // button's label.
                    switch (myUploadStatus) {
                        case 1:
                            // Base64.DEFAULT adds line breaks to the encoded text.
                            myUpload1Str = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            myUploadImage1.setText(getString(R.string.mc_uploadimage1) + " " + '\u2713');

                            break;
                        case 2:
                            myUpload2Str = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            myUploadImage2.setText(getString(R.string.mc_uploadimage2) + " " + '\u2713');
                            break;

                        case 3:
                            myUpload3Str = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            myUploadImage3.setText(getString(R.string.mc_uploadimage3) + " " + '\u2713');
                            break;
                    }

                }
                // Cancelled: nothing to do
                else if (resultCode == Activity.RESULT_CANCELED) {
                } else {
                    L.a("OnActivityResult null");
                }
            } else {
                L.a("OnActivityResult7");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Either choice clears all entries and photos through clearFields. The distributor choice
        // hides myRetailerTypeLL and the retailer choice shows it.
        if (checkedId == R.id.stf_distributor_RB_ID) {
            try {
                myRetailerTypeLL.setVisibility(View.GONE);
                clearFields();
                myNameET.setText("");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (checkedId == R.id.stf_retailer_RB_ID) {

            try {
                myRetailerTypeLL.setVisibility(View.VISIBLE);
                clearFields();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks run in a fixed order: a ten-character mobile number, then the required fields, then
     * the email. The first failure shows one snackbar and sends nothing. Photos are optional here,
     * and state and city are checked by name, not by id.
     */
    private void submitCustomerDetailsSDF() {
        try {
            myNameStr = myNameET.getText().toString().trim();
            myAddressStr = myAddressET.getText().toString().trim();
            myMobNumStr = myMobNumET.getText().toString().trim();
            myEmailStr = myEmailET.getText().toString().trim();
            myContactPersonStr = myContactPersonET.getText().toString().trim();
            L.s(myNameStr + " " + myAddressStr + " " + myMobNumStr + " " +
                    myStateStr + " " + myCityStr + " myAddressStr " + myAddressStr + " myCityStr " + myCityStr
                    + " myEmailStr " + myEmailStr + " myContactPersonStr " + myContactPersonStr);

            String aOrganizationID, aUserID;
            aOrganizationID = mySession.getOrgID();
            aUserID = mySession.getUserID();

            // When no location is available, "0.0" is sent for both latitude and longitude.
            Location aLoc = myLocUpdate.getCurrentLocationCoordinates();

            // Operation value sent in both branches.
            String aType = "1";
            if (myDistributorRB.isChecked()) {

                // Exactly 10 characters after trimming; 9 or 11 fail with the mobile number
                // message.
                if (myMobNumStr.length() == 10) {

                    if (!myNameStr.equals("") && !myAddressStr.equals("") && !myMobNumStr.equals("")
                            && !myStateStr.equals("") && !myCityStr.equals("")  && !myEmailStr.equals("") && !myContactPersonStr.equals("")) {

                        if(TRICommonMethods.isValidEmail(myEmailStr)) {
                            // Arguments follow the constructor order: name, address, latitude,
                            // longitude, country, state, city, contact, email, mobile,
                            // organization, user, operation, customer type, category, distributor
                            // id, three images and location text. A distributor sends customer
                            // type "false", category "1" and distributor "0".
                            SubmitCustomerMappingData submitData = new SubmitCustomerMappingData(getActivity(), myNameStr, myAddressStr,
                                    aLoc != null ? String.valueOf(aLoc.getLatitude()) : "0.0",
                                    aLoc != null ? String.valueOf(aLoc.getLongitude()) : "0.0",
                                    myCountryId, myStateId, myCityId, myContactPersonStr, myEmailStr, myMobNumStr, aOrganizationID, aUserID, aType,
                                    "false", "1",
                                    "0", myUpload1Str, myUpload2Str, myUpload3Str, myLocationStr);
                            submitData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        }else {
                            myDispCmn.SnackbarAlert(myParentCL, "Please provide a valid email address");

                        }

                    } else {

                        myDispCmn.SnackbarAlert(myParentCL, "Please fill all the fields");
                    }

                } else {
                    myDispCmn.SnackbarAlert(myParentCL, "Please provide valid mobile number");
                }

            } else if (!myDistributorRB.isChecked()) {
                if (myMobNumStr.length() == 10) {

                    // Only the retailer branch requires a distributor name, picked through the
                    // filter dialog.
                    if (!myDistributorStr.equals("") && !myNameStr.equals("") && !myAddressStr.equals("") && !myMobNumStr.equals("") &&
                            !myStateStr.equals("") && !myCityStr.equals("")
                            && !myDistributorStr.equals("") && !myEmailStr.equals("") && !myContactPersonStr.equals("")) {

                        if(TRICommonMethods.isValidEmail(myEmailStr)) {
                            // A retailer sends customer type "true", category "0" and the
                            // distributor id resolved at pick time.
                            SubmitCustomerMappingData submitData = new SubmitCustomerMappingData(getActivity(), myNameStr, myAddressStr,
                                    aLoc != null ? String.valueOf(aLoc.getLatitude()) : "0.0",
                                    aLoc != null ? String.valueOf(aLoc.getLongitude()) : "0.0",
                                    myCountryId, myStateId, myCityId, myContactPersonStr, myEmailStr, myMobNumStr, aOrganizationID, aUserID, aType,
                                    "true", "0",
                                    myDistributorId, myUpload1Str, myUpload2Str, myUpload3Str, myLocationStr);
                            submitData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }else {
                            myDispCmn.SnackbarAlert(myParentCL, "Please provide a valid email address");

                        }

                    } else {
                        myDispCmn.SnackbarAlert(myParentCL, "Please fill all the fields");
                    }

                } else {
                    myDispCmn.SnackbarAlert(myParentCL, "Please provide valid mobile number");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitCustomerMappingDetails() {
        try {
            myNameStr = myNameET.getText().toString().trim();
            myAddressStr = myAddressET.getText().toString().trim();
            myMobNumStr = myMobNumET.getText().toString().trim();
            myEmailStr = myEmailET.getText().toString().trim();
            myContactPersonStr = myContactPersonET.getText().toString().trim();
            L.s(myNameStr + " " + myAddressStr + " " + myMobNumStr + " " +
                    myStateStr + " " + myCityStr + " " + myCategoryStr + ":" + myLocationStr);

            String aOrganizationID, aUserID;
            aOrganizationID = mySession.getOrgID();
            aUserID = mySession.getUserID();

            Location aLoc = myLocUpdate.getCurrentLocationCoordinates();

            String aType = "1";

            if (myDistributorRB.isChecked()) {

                if (myMobNumStr.length() == 10) {

                    if (!myNameStr.equals("") && !myAddressStr.equals("") && !myMobNumStr.equals("")
                            && !myStateStr.equals("") && !myCityStr.equals("")  && !myEmailStr.equals("")
                            && !myLocationStr.equals("") && !myContactPersonStr.equals("")) {

                        if (myUpload1Str.equals("")) {
                            myDispCmn.SnackbarAlert(myParentCL, "Please capture atleast one image");
                        } else {

                            if(TRICommonMethods.isValidEmail(myEmailStr)) {
                                SubmitCustomerMappingData submitData = new SubmitCustomerMappingData(getActivity(), myNameStr, myAddressStr,
                                        aLoc != null ? String.valueOf(aLoc.getLatitude()) : "0.0",
                                        aLoc != null ? String.valueOf(aLoc.getLongitude()) : "0.0",
                                        myCountryId, myStateId, myCityId, myContactPersonStr, myEmailStr, myMobNumStr, aOrganizationID, aUserID, aType,
                                        "false", "1",
                                        "0", myUpload1Str, myUpload2Str, myUpload3Str, myLocationStr);
                                submitData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }else {
                                myDispCmn.SnackbarAlert(myParentCL, "Please provide a valid email address");

                            }
                        }

                    } else {
                        myDispCmn.SnackbarAlert(myParentCL, "Please fill all the fields");
                    }

                } else {
                    myDispCmn.SnackbarAlert(myParentCL, "Please provide valid mobile number");
                }

            } else if (!myDistributorRB.isChecked()) {
                if (myMobNumStr.length() == 10) {

                    if (!myNameStr.equals("") && !myAddressStr.equals("") && !myMobNumStr.equals("") &&
                            !myStateStr.equals("") && !myCityStr.equals("")
                            && !myDistributorStr.equals("") && !myEmailStr.equals("") && !myLocationStr.equals("") && !myContactPersonStr.equals("")) {
                        if (myUpload1Str.equals("")) {
                            myDispCmn.SnackbarAlert(myParentCL, "Please capture atleast one image");
                        } else {

                            if(TRICommonMethods.isValidEmail(myEmailStr)) {
                                SubmitCustomerMappingData submitData = new SubmitCustomerMappingData(getActivity(), myNameStr, myAddressStr,
                                        aLoc != null ? String.valueOf(aLoc.getLatitude()) : "0.0",
                                        aLoc != null ? String.valueOf(aLoc.getLongitude()) : "0.0",
                                        myCountryId, myStateId, myCityId, myContactPersonStr, myEmailStr, myMobNumStr, aOrganizationID, aUserID, aType,
                                        "true", "1",
                                        myDistributorId, myUpload1Str, myUpload2Str, myUpload3Str, myLocationStr);
                                submitData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                            }else {
                                myDispCmn.SnackbarAlert(myParentCL, "Please provide a valid email address");

                            }
                        }

                    } else {
                        myDispCmn.SnackbarAlert(myParentCL, "Please fill all the fields");
                    }

                } else {
                    myDispCmn.SnackbarAlert(myParentCL, "Please provide valid mobile number");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
     * Shows a progress dialog, posts the customer on a pool thread and, on response code "1",
     * clears the form and confirms. Its fields hide the fragment's fields of the same names, so
     * the request uses values captured at construction, not later edits. The location text and
     * myFleetId are read from the fragment instead.
     */
    public class SubmitCustomerMappingData extends AsyncTask<Void, Void, Boolean> {
        String myStateID;
        /**
         * Stays empty when the call throws, which onPostExecute treats like any response other
         * than "1".
         */
        String myResponseCode = "";
        Progress_Dialog aProgressDialog;
        String myNameStr;
        String myAddressStr;
        String myLat;
        String myLong;
        String myCountryId;
        String myStateId;
        String myCityId;
        String myContactPerson;
        String myEmailID;
        String myMobNumStr;
        String myOrganizationID;
        String myUserID;
        String myOperationId;
        String myCustomerType;
        String myCategoryID;
        String myDistributorID;
        String myUpload1Str;
        String myUpload2Str;
        String myUpload3Str;

        public SubmitCustomerMappingData(FragmentActivity activity, String myNameStr, String myAddressStr, String myLat,
                                         String myLong, String myCountryId, String myStateId,
                                         String myCityId, String myContactPerson ,String myEmailID, String myMobNumStr,
                                         String myOrganizationID, String myUserID,String myOperationId,
                                         String myCustomerType, String myCategoryID, String myDistributorID,
                                         String myUpload1Str, String myUpload2Str, String myUpload3Str, String myLocationId) {
            // The progress dialog is created here, on the caller's thread, and shown in
            // onPreExecute.
            aProgressDialog = new Progress_Dialog(activity);
            this.myNameStr = myNameStr;
            this.myAddressStr = myAddressStr;
            this.myLat = myLat;
            this.myLong = myLong;
            this.myCountryId = myCountryId;
            this.myStateId = myStateId;
            this.myCityId = myCityId;
            this.myContactPerson = myContactPerson;
            this.myEmailID = myEmailID;
            this.myMobNumStr = myMobNumStr;
            this.myOrganizationID = myOrganizationID;
            this.myUserID = myUserID;
            this.myOperationId = myOperationId;
            this.myCustomerType = myCustomerType;
            this.myCategoryID = myCategoryID;
            this.myDistributorID = myDistributorID;
            this.myUpload1Str = myUpload1Str;
            this.myUpload2Str = myUpload2Str;
            this.myUpload3Str = myUpload3Str;
            // Stored on the enclosing fragment's myLocationId, not on this task, and read back
            // from there in doInBackground.
            STFCreateCustomer.this.myLocationId = myLocationId;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // myLocationId and myFleetId here are the fragment's fields, read when the call
                // runs. Any exception is dropped and true is returned either way; success is
                // judged only from myResponseCode.
                myResponseCode = myWebService.submitCustomerMapping_MC(myNameStr, myAddressStr, myLat, myLong, myCountryId, myStateId, myCityId, myContactPerson,
                         myEmailID, myMobNumStr, myOrganizationID, myUserID,myOperationId,  myCustomerType, myCategoryID,
                         myDistributorID, myUpload1Str, myUpload2Str, myUpload3Str, myLocationId, myFleetId);

            } catch (Exception ignored) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The progress dialog is dismissed before the response is checked, so it closes on
            // failure as well.
            aProgressDialog.dismiss();
            try {
                // Only "1" counts as success; other codes leave the form filled and show no
                // message.
                if (myResponseCode.equals("1")) {
                    clearFields();
                    myDispCmn.SnackbarAlert(myParentCL, "Your details has been submitted successfully");
                }

            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Resets the form inputs, the landmark box, the three image slots and their button labels.
     * Stored names and ids keep their values until the next pick.
     */
    private void clearFields() {

        myLandmarkCB.setChecked(false);
        myNameET.setText("");
        myMobNumET.setText("");
        myAddressET.setText("");
        myEmailET.setText("");
        myStateSP.setText("");
        myCitySP.setText("");
        myFleetSP.setText("");
        myDistributorSP.setText("");
        myContactPersonET.setText("");


        myUpload1Str = "";
        myUploadImage1.setText(getResources().getString(R.string.mc_uploadimage1));
        myUpload2Str = "";
        myUploadImage2.setText(getResources().getString(R.string.mc_uploadimage2));
        myUpload3Str = "";
        myUploadImage3.setText(getResources().getString(R.string.mc_uploadimage3));

    }


    private void getDataFromWebservice() {
        // Starts CustomerMappingData, which reloads the state list; it runs after each fleet pick.
        L.s("getDataFromWebservice");
        CustomerMappingData aData = new CustomerMappingData(getActivity(), 1);
        aData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches the states for myCountryId on a pool thread and rebinds the main state picker
     * afterwards.
     */
    public class CustomerMappingData extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        int myFlag;

        public CustomerMappingData(FragmentActivity activity, int flag) {
            aProgressDialog = new Progress_Dialog(activity);
            myFlag = flag;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                L.s("doInBackground");
                // Exceptions from the state load are printed and the task still reports true, so
                // onPostExecute rebinds whatever the list holds.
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
            // The adapter is rebuilt on the main thread after the lists have been refilled in the
            // background.
            setStateAdapter();
        }
    }

    /**
     * Runs on a background thread. It clears the distributor lists, then fills them from the
     * filter call, adding entries only when the status is "Success". Each child gives a display
     * name from CustomerName and an id from SerialNo; an exception stops the loop and keeps the
     * entries added so far.
     */
    private void getCustomerDetails(String aLocation, String aState, String aCity, boolean aCategoryID, String aCustomerType) {
        try {
            L.s("getCustomerDetails");
            myCustomerArrLst.clear();
            myCustomerItemArrLst.clear();

            // SubmitFilterData passes the fleet id as the first argument.
            Object aTemp = myWebService.submitFilterForDistributer(aLocation, aState, aCity, aCategoryID, aCustomerType);
            if (aTemp != null) {
                SoapObject aObj = (SoapObject) aTemp;
                String myResponseStatus = aObj.getProperty("Response_Status").toString();
                L.s("Success  " + aObj);

                if (myResponseStatus.equals("Success")) {
                    L.s("Success");
                    int myObjCount = aObj.getPropertyCount();
                    for (int i = 0; i < myObjCount; i++) {
                        Object myTemp = aObj.getProperty(i);
                        String myCustomerName = ((SoapObject) myTemp).getProperty("CustomerName").toString();
                        String myCustomerId = ((SoapObject) myTemp).getProperty("SerialNo").toString();

                        myCustomerArrLst.add(myCustomerName);

                        MC_CustomerItem aCustItem = new MC_CustomerItem(myCustomerId, myCustomerName);
                        myCustomerItemArrLst.add(aCustItem);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the cities of one state and rebinds both city pickers, so both show the result of the
     * latest load.
     */
    public class GetCitiesLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myStateID;

        public GetCitiesLst(FragmentActivity activity, String StateId) {
            aProgressDialog = new Progress_Dialog(activity);
            myStateID = StateId;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                // The state id was captured when the task was built, so a newer state pick starts
                // its own task and does not change this one.
                getCitiesList(myStateID);

            } catch (Exception ignored) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            // Both city adapters are rebuilt because the main form and the dialog each hold their
            // own adapter over myCityArrLst.
            setDialogCityAdapter();
            setCityAdapter();
        }
    }

    /**
     * Called off the main thread. Success here is status "1", while the fleet and distributor
     * calls expect "Success". States sit under Collection, each child with an ID and a Name.
     */
    private void getStateList() {
        L.s("getStateList");
        myStateArrLst.clear();
        myStateItemArrLst.clear();

        // On a null response the lists stay empty after the clear above.
        Object aTemp = myWebService.getStateLst_MC(myCountryId);
        String myResponseStatus;
        if (aTemp != null) {
            SoapObject aObj = (SoapObject) aTemp;
            myResponseStatus = aObj.getProperty("Response_Status").toString();

            if (myResponseStatus.equals("1")) {

                SoapObject aCollection = (SoapObject) aObj.getProperty("Collection");

                int myObjCount = aCollection.getPropertyCount();
                Object myTemp;
                for (int i = 0; i < myObjCount; i++) {
                    myTemp = aCollection.getProperty(i);
                    L.c(myTemp.toString());
                    String myStateId = ((SoapObject) myTemp).getProperty("ID").toString();
                    String myStateName = ((SoapObject) myTemp).getProperty("Name").toString();

                    myStateArrLst.add(myStateName);

                    MC_StateItem aStateItem = new MC_StateItem(myStateName, myStateId);
                    myStateItemArrLst.add(aStateItem);
                }
            }
        }
    }


    /**
     * Clears the city lists, fetches, and on status "1" copies the Name and ID of each Collection
     * child into both lists, keeping server order.
     */
    private void getCitiesList(String myStateID) { //TO Get List of Cities

        myCityArrLst.clear();
        myCityItemArrLst.clear();

        Object aTemp = myWebService.getCitiesLst_MC(myStateID);
        String myResponseStatus;
        if (aTemp != null) {
            SoapObject aObj = (SoapObject) aTemp;
            myResponseStatus = aObj.getProperty("Response_Status").toString();

            if (myResponseStatus.equals("1")) {
                String myCityName, myCityId;
                SoapObject aCollection = (SoapObject) aObj.getProperty("Collection");

                int myObjCount = aCollection.getPropertyCount();
                for (int i = 0; i < myObjCount; i++) {
                    SoapObject aCityObj = (SoapObject) aCollection.getProperty(i);
                    myCityName = aCityObj.getProperty("Name").toString();
                    myCityId = aCityObj.getProperty("ID").toString();
                    myCityArrLst.add(myCityName);

                    MC_CitiesItem aCityitem = new MC_CitiesItem(myCityName, myCityId);
                    myCityItemArrLst.add(aCityitem);
                }
            }
        }
    }

    /**
     * Fleet load started from intializeFilterDialog. It shows progress while getFleetList runs,
     * then binds the shared fleet adapter.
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
            try {
                // Exceptions are ignored, so a failed load leaves the fleet pickers empty with no
                // message.
                getFleetList();
            } catch (Exception ignored) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            // setFleetAdapter runs on the main thread and builds one adapter for both fleet
            // pickers.
            setFleetAdapter();
        }
    }

    /**
     * Expects status "Success"; each Collection child supplies a fleet Name and ID, kept as a pair
     * in both lists.
     */
    private void getFleetList() {

        myFleetArrLst.clear();
        myFleetItemArrLst.clear();

        Object aTemp = myWebService.getFleet_STF();
        String myResponseStatus;
        if (aTemp != null) {
            SoapObject aObj = (SoapObject) aTemp;
            myResponseStatus = aObj.getProperty("Response_Status").toString();

            if (myResponseStatus.equals("Success")) {
                String myFleetName, myFleetId;
                SoapObject aCollection = (SoapObject) aObj.getProperty("Collection");

                int myObjCount = aCollection.getPropertyCount();
                for (int i = 0; i < myObjCount; i++) {
                    SoapObject aCityObj = (SoapObject) aCollection.getProperty(i);
                    myFleetName = aCityObj.getProperty("Name").toString();
                    myFleetId = aCityObj.getProperty("ID").toString();
                    myFleetArrLst.add(myFleetName);

                    STF_Fleet_Item aCityitem = new STF_Fleet_Item(myFleetName, myFleetId);
                    myFleetItemArrLst.add(aCityitem);
                }
            }
        }
    }
    private void getDistList() {

        myCityArrLst.clear();
        myCityItemArrLst.clear();

        Object aTemp = myWebService.getFleet_STF();
        String myResponseStatus;
        if (aTemp != null) {
            SoapObject aObj = (SoapObject) aTemp;
            myResponseStatus = aObj.getProperty("Response_Status").toString();

            if (myResponseStatus.equals("1")) {
                String myFleetName, myFleetId;
                SoapObject aCollection = (SoapObject) aObj.getProperty("Collection");

                int myObjCount = aCollection.getPropertyCount();
                for (int i = 0; i < myObjCount; i++) {
                    SoapObject aCityObj = (SoapObject) aCollection.getProperty(i);
                    myFleetName = aCityObj.getProperty("Name").toString();
                    myFleetId = aCityObj.getProperty("ID").toString();
                    myFleetArrLst.add(myFleetName);

                    STF_Fleet_Item aCityitem = new STF_Fleet_Item(myFleetName, myFleetId);
                    myFleetItemArrLst.add(aCityitem);
                }
            }
        }
    }

    /**
     * Empties the text of the three dialog pickers after a filter run; the chosen ids stay in the
     * shared fields.
     */
    private void clearFilterDialogFields() {

        myDialogStateSP.setText("");
        myDialogCitySP.setText("");
        myFleetDialogSP.setText("");

    }

    /**
     * Loads the distributors for the chosen fleet, state and city. It then opens the distributor
     * dropdown, or shows a snackbar when none came back. The customer-type argument is fixed at
     * "0".
     */
    public class SubmitFilterData extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myFleet, myStateId, myCityId;
        String myResponseCode = "";
        /**
         * Keeps its default false, which is the value passed to the filter request.
         */
        boolean myCategoryID;

        public SubmitFilterData(FragmentActivity activity, String myStateId, String myCityId, String myFleet) {
            aProgressDialog = new Progress_Dialog(activity);
            this.myStateId = myStateId;
            this.myCityId = myCityId;
            this.myFleet = myFleet;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The argument order matches getCustomerDetails: fleet, state, city, flag,
                // customer type.
                getCustomerDetails(myFleet, myStateId, myCityId, myCategoryID, "0");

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

                // Runs whether or not the load succeeded, so a failed filter also clears and
                // closes the dialog.
                clearFilterDialogFields();
                setDistributorAdapter();
                myFilterDialog.dismiss();

                // An empty list, from no matches or a failed call, takes the snackbar branch.
                if(myCustomerArrLst.size()>0) {

                    myDistributorSP.setFocusable(true);
                    myDistributorSP.showDropDown();

                    // The soft keyboard is toggled with HIDE_IMPLICIT_ONLY after the dropdown
                    // opens; the manager is checked for null first.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                }else {
                    myDispCmn.SnackbarAlert(myParentCL, "Distributor is not available");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
