/*
 * Collects a new customer's details and submits them to a SOAP web service: name, address,
 * contacts, state, city, location, an optional distributor and up to three camera photos. When
 * online, it loads states and distributors in a background task. Picking a state loads its cities,
 * and picking a city loads its locations; each load runs in its own AsyncTask that refills shared
 * lists and then rebuilds the matching adapter on the UI thread. Dropdown fields keep only values
 * found in their lists, and photos are held as Base64 text until a validated submission hands
 * everything to a background submit task.
 */
package com.gartalor.tracker.microcotton.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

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
import com.gartalor.tracker.helpers.AppLog;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.microcotton.model.MC_CitiesItem;
import com.gartalor.tracker.microcotton.model.MC_CustomerItem;
import com.gartalor.tracker.microcotton.model.MC_LocationItem;
import com.gartalor.tracker.microcotton.model.MC_StateItem;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

/**
 * Acts as the single listener for its buttons, the radio group, and the touch and focus events of
 * the four dropdowns, dispatching on view id in each callback.
 */
public class MC_CustomerMappingFragment extends Fragment implements DISP_Constants,
        View.OnClickListener, RadioGroup.OnCheckedChangeListener, View.OnTouchListener, View.OnFocusChangeListener {


    EditText myNameET, myAddressET, myEmailET, myMobNumET, myContactPersonET;
    Button myUploadImage1, myUploadImage2, myUploadImage3, mySubmit;
    /**
     * Autocomplete fields used as pick lists; their adapters are rebuilt from the name lists below
     * whenever a background task refills those lists.
     */
    AutoCompleteTextView myStateSP, myCitySP, myLocationSP, myDistributorSP;
    /**
     * Country id sent to the state lookup and with every submission; being static, it is shared by
     * all instances of this fragment.
     */
    static String myCountryId = "100";
    RadioButton myDistributorRB, myRetailerRB;
    MaterialBetterSpinner myCategorySP;
    RadioGroup myCustomerTypeRG;

    LinearLayout myRetailerTypeLL;
    ScrollView myParentSV;
    LinearLayout myParentLL;



    /**
     * Chosen dropdown names, set by picking an item and reset to empty when the field's text is
     * rejected on focus loss.
     */
    String myStateStr = "", myCityStr = "", myLocationStr = "", myCategoryStr = "", myCategoryID;
    String myNameStr = "", myAddressStr = "", myEmailStr = "", myMobNumStr = "";
    String myDistributorStr = "", myContactPersonStr = "";
    /**
     * Photo slot (1 to 3) of the capture in progress; it is also the request code, so
     * onActivityResult acts only on the slot whose button was pressed last.
     */
    int myUploadStatus;
    /**
     * Base64 PNG text for each photo slot, empty until a capture succeeds; empty slots are still
     * sent on submit.
     */
    String myUpload1Str = "", myUpload2Str = "", myUpload3Str = "";

    /**
     * Ids sent on submit; each stays "0" until a dropdown pick resolves it, and becomes null if
     * the picked name is not found among the loaded items.
     */
    String myStateId="0", myCityId="0", myLocationId="0",myDistributorId="0";
    DISP_DirecJSONParser myDisp_Parser;

    ArrayAdapter myLocationAdapter, myStateAdapter, myCityAdapter, myCustomerAdapter;
    /**
     * Distributor names for the dropdown, filled in step with myCustomerItemArrLst, which pairs
     * each name with its serial number as the id.
     */
    ArrayList<String> myCustomerArrLst = new ArrayList<>();

    ArrayList<MC_CustomerItem> myCustomerItemArrLst = new ArrayList<>();

    /**
     * State items map a displayed name to its id; getStateID searches them by exact name, so with
     * duplicate names the first one wins.
     */
    ArrayList<MC_StateItem> myStateItemArrLst = new ArrayList<>();
    ArrayList<String> myStateArrLst = new ArrayList<>();

    ArrayList<MC_CitiesItem> myCityItemArrLst = new ArrayList<>();
    ArrayList<String> myCityArrLst = new ArrayList<>();

    /**
     * Location items are built with an empty id, so a location is identified on submit by its name
     * alone.
     */
    ArrayList<MC_LocationItem> myLocationItemArrLst = new ArrayList<>();
    ArrayList<String> myLocationArrLst = new ArrayList<>();



    DISP_Preference myDisPref;
    TRIDeviceId myDeviceID;
    TRINetworkState myNetState;


    TRIWebServices myWebService;
    TRICommonMethods myCmnMthd;
    DISP_Common myDispCmn;
    LocationUpdate myLocUpdate;
    CoordinatorLayout myParentCL;
    TRISession mySession;



    /**
     * Creates the helper objects here because onCreateView calls the network, location and dialog
     * helpers at once. ADJUST_RESIZE makes the window shrink above the soft keyboard, so the lower
     * form fields stay reachable.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE);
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

    /**
     * Empty public constructor, which the framework needs in order to recreate the fragment.
     */
    public MC_CustomerMappingFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View myRootView = inflater.inflate(R.layout.mc_customermapping_fragment,
                container, false);

        AppLog.logMcCustomerMapping("onCreateView");

        // Views must be bound first because every later call here uses them; any exception skips
        // the remaining steps silently and the partly set-up view is still returned.
        try {
            intializeView(myRootView);
            setAdapters();
            setClickListeners();
            checkNetConnection();

            mobileNumRestriction();
        } catch (Exception e) {
            e.getMessage();
        }
        return myRootView;
    }

    /**
     * Setting text inside onTextChanged fires the watcher again, so leading zeros are removed one
     * per pass: "007" becomes "07" and then "7".
     */
    private void mobileNumRestriction() {
        myMobNumET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String myLeadNum = s.toString();
                // Drop a leading zero from the mobile number
                if (myLeadNum.startsWith("0")) {
                    if (myLeadNum.length() > 0) {
                        myMobNumET.setText(myLeadNum.substring(1));
                    } else
                        myMobNumET.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Binds every view field by id; the listeners, validation and adapters all read these
     * references. It ends with a GPS check so any warning appears as the form opens.
     */
    private void intializeView(View theRootView) {
        AppLog.logMcCustomerMapping("intializeView");
        myParentCL = (CoordinatorLayout) theRootView.findViewById(R.id.mc_cm_ID_CL);
        myNameET = (EditText) theRootView.findViewById(R.id.cm_name_ET_ID);
        myAddressET = (EditText) theRootView.findViewById(R.id.cm_address_ET_ID);
        myEmailET = (EditText) theRootView.findViewById(R.id.cm_email_ET_ID);
        myMobNumET = (EditText) theRootView.findViewById(R.id.cm_mobnum_ET_ID);
        myContactPersonET = (EditText) theRootView.findViewById(R.id.cm_contPerson_ET_ID);

        myUploadImage1 = (Button) theRootView.findViewById(R.id.cm_image1_BT_ID);
        myUploadImage2 = (Button) theRootView.findViewById(R.id.cm_image2_BT_ID);
        myUploadImage3 = (Button) theRootView.findViewById(R.id.cm_image3_BT_ID);
        mySubmit = (Button) theRootView.findViewById(R.id.cm_submit_BT_ID);

        myStateSP = (AutoCompleteTextView) theRootView.findViewById(R.id.cm_state_SP_ID);
        myCitySP = (AutoCompleteTextView) theRootView.findViewById(R.id.cm_city_SP_ID);
        myLocationSP = (AutoCompleteTextView) theRootView.findViewById(R.id.cm_location_SP_ID);
        myCategorySP = (MaterialBetterSpinner) theRootView.findViewById(R.id.cm_cateogry_SP_ID);
        myDistributorSP = (AutoCompleteTextView) theRootView.findViewById(R.id.cm_distributor_SP_ID);

        myCustomerTypeRG = (RadioGroup) theRootView.findViewById(R.id.cm_RGrp_ID);
        myDistributorRB = (RadioButton) theRootView.findViewById(R.id.cm_distributor_RB_ID);
        myRetailerRB = (RadioButton) theRootView.findViewById(R.id.cm_retailer_RB_ID);

        myRetailerTypeLL = (LinearLayout) theRootView.findViewById(R.id.cm_distributor_LL_ID);

        LinearLayout aParentLL = (LinearLayout) theRootView.findViewById(R.id.mc_cm_parent_LL_ID);
        aParentLL.requestDisallowInterceptTouchEvent(true);

        myParentSV = (ScrollView) theRootView.findViewById(R.id.parent_SV_ID);
        myParentLL = (LinearLayout) theRootView.findViewById(R.id.parent_LL_ID);
        // The offline panel is clickable so that tapping it re-runs the connection check through
        // onClick.
        myParentLL.setOnClickListener(this);
        checkGpS();
    }
    /**
     * Shows the form and starts loading states and distributors only when online; otherwise it
     * shows the offline panel in place of the form. Each retry from that panel starts a new load,
     * which clears and refills the lists.
     */
    private void checkNetConnection() {
        if (myNetState.isInternetOn()) {
            myParentSV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);
            getDataFromWebservice();
        } else {
            myParentSV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only warns through a snackbar when GPS is off; the form stays usable, and submission sends
     * 0.0 coordinates when no location is available.
     */
    private void checkGpS() {
        Boolean aGpsStatus;
        aGpsStatus = myLocUpdate.isGPSProviderEnabled1();
        try {
            if (!aGpsStatus) {
                String reqProviders = "Kindly keep the GPS enabled during report hours";
                myDispCmn.SnackbarAlert(myParentCL, reqProviders);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapters are first attached to the still-empty lists, so the fields work before any data
     * arrives; the category spinner is filled from the lead_type resource array and is not
     * refreshed afterwards.
     */
    private void setAdapters() {
        AppLog.logMcCustomerMapping("setAdapters");
        setStateAdapter();
        setCityAdapter();
        setLocationAdapter();
        setDistributorAdapter();

        String[] aCategoryArray = getResources().getStringArray(R.array.lead_type);
        ArrayAdapter<String> aCategoryAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, aCategoryArray);
        myCategorySP.setAdapter(aCategoryAdapter);
    }

    /**
     * Each set*Adapter method builds a fresh adapter over the same list object; that is how the
     * background tasks make freshly loaded rows appear after refilling a list.
     */
    private void setStateAdapter() {
        myStateAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myStateArrLst);
        myStateSP.setAdapter(myStateAdapter);
    }

    private void setCityAdapter() {
        myCityAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCityArrLst);
        myCitySP.setAdapter(myCityAdapter);
    }

    private void setLocationAdapter() {
        myLocationAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myLocationArrLst);
        myLocationSP.setAdapter(myLocationAdapter);
    }

    private void setDistributorAdapter() {
        myCustomerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCustomerArrLst);
        myDistributorSP.setAdapter(myCustomerAdapter);
    }

    private void setClickListeners() {
        AppLog.logMcCustomerMapping("setClickListeners");
        myUploadImage1.setOnClickListener(this);
        myUploadImage2.setOnClickListener(this);
        myUploadImage3.setOnClickListener(this);
        mySubmit.setOnClickListener(this);

        // Picking a state resolves its id by name, clears the city choice and loads that state's
        // cities; the location field is left as it is.
        myStateSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myStateStr = parent.getItemAtPosition(position).toString();
                myStateId = getStateID(myStateStr);
                myCitySP.setText("");
                myCityStr = "";
                // THREAD_POOL_EXECUTOR lets this load run alongside other pending tasks instead of
                // waiting behind them on the default serial executor.
                new GetCitiesLst(getActivity(), myStateId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        myStateSP.setThreshold(0);
        myStateSP.setOnTouchListener(this);
        myStateSP.setOnFocusChangeListener(this);

        // The same cascade one level down: a city pick clears the location choice and fetches that
        // city's locations using the resolved city id.
        myCitySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myCityStr = parent.getItemAtPosition(position).toString();
                myCityId = getCityID(myCityStr);
                myLocationSP.setText("");
                myLocationStr = "";
                new GetLoctionLst(getActivity(), myCityId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        myCitySP.setOnTouchListener(this);
        myCitySP.setThreshold(0);
        myCitySP.setOnFocusChangeListener(this);


        // Only the name is stored; no location id is looked up, because location items carry none.
        myLocationSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myLocationStr = parent.getItemAtPosition(position).toString();
            }
        });
        myLocationSP.setOnTouchListener(this);
        myLocationSP.setThreshold(0);
        myLocationSP.setOnFocusChangeListener(this);

        // The resolved distributor id is used only when the retailer option is selected at submit
        // time.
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

        myCustomerTypeRG.setOnCheckedChangeListener(this);
    }


    /**
     * When the finger lifts over a dropdown field, its list opens if it has any entries, so the
     * user can choose without typing. Returning false leaves the event to the view's normal
     * handling as well. Unlike the other three fields, the distributor field is not asked to take
     * focus here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.cm_city_SP_ID:
                    if (myCityArrLst.size() > 0) {
                        myCitySP.setFocusable(true);
                        myCitySP.showDropDown();
                        myCitySP.requestFocus();
                    }
                    break;
                case R.id.cm_state_SP_ID:
                    if (myStateArrLst.size() > 0) {
                        myStateSP.setFocusable(true);
                        myStateSP.showDropDown();
                        myStateSP.requestFocus();
                    }
                    break;
                case R.id.cm_location_SP_ID:
                    if (myLocationArrLst.size() > 0) {
                        myLocationSP.setFocusable(true);
                        myLocationSP.showDropDown();
                        myLocationSP.requestFocus();
                    }
                    break;
                case R.id.cm_distributor_SP_ID:
                    if (myCustomerArrLst.size() > 0) {
                        myDistributorSP.setFocusable(true);
                        myDistributorSP.showDropDown();
                    }
                    break;

            }
        }
        return false;
    }

    /**
     * When focus leaves the state, city or distributor field, the text stays only if, after
     * trimming, it exactly matches an entry in that field's list; otherwise both the text and the
     * stored name are cleared, so values must come from the list. A match removes any error on the
     * field. The location field is tested against the picked name, not its text, and is never
     * cleared, so typed text can still reach submission.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            try {
                switch (v.getId()) {
                    case R.id.cm_city_SP_ID:
                        if (!myCityArrLst.contains(myCitySP.getText().toString().trim())) {
                            myCitySP.setText("");
                            myCityStr = "";
                        } else
                            myCitySP.setError(null);
                        break;
                    case R.id.cm_location_SP_ID:
                        if (!myLocationArrLst.contains(myLocationStr.trim())) {

                        } else
                            myLocationSP.setError(null);
                        break;
                    case R.id.cm_distributor_SP_ID:
                        if (!myCustomerArrLst.contains(myDistributorSP.getText().toString().trim())) {
                            myDistributorSP.setText("");
                            myDistributorStr = "";
                        } else
                            myDistributorSP.setError(null);
                        break;
                    case R.id.cm_state_SP_ID:
                        if (!myStateArrLst.contains(myStateSP.getText().toString().trim())) {
                            myStateSP.setText("");
                            myStateStr = "";
                        } else
                            myStateSP.setError(null);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Linear search for the first distributor whose name equals the argument exactly; returns its
     * id, or null when no name matches.
     */
    private String getDistributorID(String theDistributorName) {
        for (MC_CustomerItem customerItem : myCustomerItemArrLst) {
            if (customerItem.getDistributorName().equals(theDistributorName))
                return customerItem.getDistributorId();
        }
        return null;
    }

    /**
     * Maps the lead labels to ids: "Hot" gives 1, "Warm" 2, "Cold" 3, and any other string,
     * including an empty one, gives 0. A null argument throws, because a switch on a String calls
     * hashCode.
     */
    private int getCategoryID(String theCategory) {
        int theCategoryId = 0;
        switch (theCategory) {
            case "Hot":
                theCategoryId = 1;
                break;
            case "Warm":
                theCategoryId = 2;
                break;
            case "Cold":
                theCategoryId = 3;
                break;
        }
        return theCategoryId;
    }

    /**
     * Returns the id of the first city whose name equals the argument exactly, or null if none
     * does; each hit is logged for debugging.
     */
    private String getCityID(String theCity) {
        for (MC_CitiesItem cityItem : myCityItemArrLst) {
            if (cityItem.getCityName().equals(theCity)) {
                AppLog.logSrfDebug("getCityId=====" + cityItem.getCityId());
                return cityItem.getCityId();
            }
        }
        return null;
    }

    /**
     * Location items are created with an empty id, so a match here returns an empty string rather
     * than null.
     */
    private String getLocationID(String theLocation) {
        for (MC_LocationItem locationItem : myLocationItemArrLst) {
            if (locationItem.getLoctionName().equals(theLocation))
                return locationItem.getLocationId();
        }
        return null;
    }


    /**
     * The same exact-name search over the states loaded by getStateList, returning null when the
     * name is absent.
     */
    private String getStateID(String theState) {
        for (MC_StateItem stateItem : myStateItemArrLst) {
            if (stateItem.getStateName().equals(theState))
                return stateItem.getStateId();
        }
        return null;
    }

    /**
     * Each photo button stores its slot in myUploadStatus before starting the camera, because
     * onActivityResult uses that field both to match the request code and to choose which slot to
     * fill.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cm_submit_BT_ID) {
            submitCustomerMappingDetails();

        } else if (id == R.id.cm_image1_BT_ID) {
            myUploadStatus = 1;
            UploadPhotoGallery(myUploadStatus);
        } else if (id == R.id.cm_image2_BT_ID) {
            myUploadStatus = 2;
            UploadPhotoGallery(myUploadStatus);
        } else if (id == R.id.cm_image3_BT_ID) {
            myUploadStatus = 3;
            UploadPhotoGallery(myUploadStatus);
        }else if (id==R.id.parent_LL_ID){
            checkNetConnection();
        }
    }


    private static final int REQUEST_CAMERA = 1;

    /**
     * Starts the system camera and has it write a full-size image to a fixed file on external
     * storage. If permissions are missing, it starts the rationale or request flow and returns, so
     * the user must tap the button again after granting them. Devices without a camera get a
     * snackbar instead.
     */
    private void UploadPhotoGallery(int theUploadStatus) {
        try {
            if (!myDispCmn.checkAllGrantedPermissions()) {
                myDispCmn.checkRequestRationale();
                return;
            }
            final PackageManager aPackmanager;

            aPackmanager = getActivity().getPackageManager();
            if (!aPackmanager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                String reqProviders = "Your device doesn't have camera facility";
                myDispCmn.SnackbarAlert(myParentCL, reqProviders);
                return;
            }

            try {
                // Every slot writes to and reads from the same Photo_.png file, so each capture
                // replaces the previous one; each result is encoded as soon as it comes back.
                File aRootDir = Environment.getExternalStorageDirectory();
                File aFile = new File(aRootDir.getAbsolutePath() + "/Acme_Tracker/");
                if (!aFile.exists()) {
                    aFile.mkdir();
                }
                Uri aUri = null;
                // Up to API 21 the camera receives a plain file Uri. Newer versions get a content
                // Uri from the FileProvider registered under the package name plus ".provider".
                if (Build.VERSION.SDK_INT <= 21) {
                    String aPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Acme_Tracker/";
                    File aFileimg = new File(aFile + "/" + "Photo_" + ".png");
                    aUri = Uri.parse(aPath);
                    aUri = Uri.fromFile(aFileimg);
                } else {
                    File aFileimg = new File(aFile + "/" + "Photo_" + ".png");
                    aUri = FileProvider.getUriForFile(getContext(), getActivity().getApplicationContext().getPackageName() + ".provider", aFileimg);
                }
                try {
                    Intent aIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    aIntent.putExtra(MediaStore.EXTRA_OUTPUT, aUri);
                    // The slot number is the request code, so 1, 2 or 3 comes back in
                    // onActivityResult.
                    startActivityForResult(aIntent, theUploadStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Acts only when the request code equals the current slot. On RESULT_OK it reads the fixed
     * output file, decodes it through decodeBitMapFile with the arguments 20 and 20, shrinks it,
     * encodes it as PNG and then Base64 into that slot's field, and adds a check mark to the
     * slot's button. A cancel leaves the slot unchanged, and so does any failure, such as a
     * missing file, because the exception is caught before the field is assigned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            AppLog.logDispatch("OnActivityResult1");
            if (requestCode == myUploadStatus) {
                AppLog.logDispatch("OnActivityResult2");
                if (resultCode == Activity.RESULT_OK) {
                    AppLog.logDispatch("OnActivityResult3");
                    File aRootDir = Environment.getExternalStorageDirectory();
                    File aFile = new File(aRootDir.getAbsolutePath() + "/Acme_Tracker/");
                    if (!aFile.exists()) {
                        aFile.mkdir();
                    }
                    File aTempFile = new File(aFile + "/" + "Photo_" + ".png");
                    Bitmap bitMap = DISP_Common.decodeBitMapFile(aTempFile.getAbsolutePath(), 20, 20);
                    Matrix aMatrix = new Matrix();
                    aMatrix.postRotate(360);
                    Bitmap.createBitmap(bitMap, 0, 0, bitMap.getWidth(), bitMap.getHeight(), aMatrix, true);
                    // Scales to exactly 200 by 200 pixels whatever the source shape, so non-square
                    // photos are stretched.
                    bitMap = Bitmap.createScaledBitmap(bitMap, 200, 200, true);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 has no effect; the output size
                    // depends only on the 200 by 200 pixels.
                    bitMap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] imageBytes = baos.toByteArray();
                    switch (myUploadStatus) {
                        case 1:
                            // Base64.DEFAULT inserts line breaks into the encoded text, and that
                            // text is what the service receives.
                            myUpload1Str = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            myUploadImage1.setText(getString(R.string.mc_uploadimage1) + " ✓");
                            break;
                        case 2:
                            myUpload2Str = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            myUploadImage2.setText(getString(R.string.mc_uploadimage2) + " ✓");
                            break;
                        case 3:
                            myUpload3Str = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            myUploadImage3.setText(getString(R.string.mc_uploadimage3) + " ✓");
                            break;

                    }
                } else if (resultCode == getActivity().RESULT_CANCELED) {
                } else {
                    AppLog.logDispatch("OnActivityResult null");
                }
            } else {
                AppLog.logDispatch("OnActivityResult7");
            }
        } catch (Exception theException) {
            theException.printStackTrace();
        }

    }

    /**
     * Choosing distributor hides the distributor picker. Choosing retailer shows it and reloads
     * the distributor list (flag 2) every time that option is selected.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.cm_distributor_RB_ID) {
            try {
                myRetailerTypeLL.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (checkedId == R.id.cm_retailer_RB_ID) {
            try {
                myRetailerTypeLL.setVisibility(View.VISIBLE);
                new CustomerMappingData(getActivity(), 2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads and trims the text fields, finds the coordinates, then validates in a fixed order. The
     * mobile number must be exactly 10 characters, then every required field must be non-empty,
     * then the email must be valid. The first failing check shows its snackbar and nothing is
     * sent; valid input starts SubmitCustomerMappingData on the thread pool.
     */
    private void submitCustomerMappingDetails() {
        try {
            myNameStr = myNameET.getText().toString().trim();
            myAddressStr = myAddressET.getText().toString().trim();
            myMobNumStr = myMobNumET.getText().toString().trim();

            myEmailStr = myEmailET.getText().toString().trim();

            myContactPersonStr = myContactPersonET.getText().toString().trim();


            AppLog.logMcCustomerMapping(myNameStr + " " + myAddressStr + " " + myMobNumStr + " " + myStateStr + " " + myCityStr + " " + myCategoryStr + ":" + myLocationStr);


            // Organization and user ids come from the session and are passed on as they are.
            String myOrganizationID = mySession.getOrgID();
            String myUserID = mySession.getUserID();

            String currLatitude = "0.0";
            String currLongtitude = "0.0";
            // When there is no location fix, both coordinates are sent as "0.0".
            Location aCurrLoc = myLocUpdate.getCurrentLocationCoordinates();


            String theLocStr = myLocationSP.getText().toString();

            // Fall back to the typed location text when nothing was picked from the list
            if (myLocationStr.length() == 0 || myLocationStr == null)
                myLocationStr = theLocStr;


            // A distributor entry sends customer type "false" and distributor id "0" and needs no
            // distributor pick. A retailer entry sends "true" with the id of the picked
            // distributor, and that pick is required.
            if (myDistributorRB.isChecked()) {
                String myCustomerType = "false";
                // The count is taken after the watcher has removed leading zeros, so typing
                // "09876543210" leaves "9876543210", which has 10 digits and passes.
                if (myMobNumStr.length() == 10) {

                    if (!myNameStr.equals("") && !myAddressStr.equals("") && !myMobNumStr.equals("")
                            && !myStateStr.equals("") && !myCityStr.equals("") &&
                            !myEmailStr.equals("") && !myLocationStr.equals("") && !myContactPersonStr.equals("")) {
                        myDispCmn.SnackbarAlert(myParentCL, "Please capture atleast one image");
                        if (TRICommonMethods.isValidEmail(myEmailStr)) {


                            // Arguments must follow the task constructor's order exactly:
                            // operation id "1", category id "1", distributor id "0", with the
                            // location name going into the parameter named theLocationId.
                            new SubmitCustomerMappingData(getActivity(), myNameStr, myAddressStr, aCurrLoc != null ? String.valueOf(aCurrLoc.getLatitude()) : currLatitude, aCurrLoc != null ? String.valueOf(aCurrLoc.getLongitude()) : currLongtitude, myCountryId, myStateId, myCityId, myContactPersonStr, myEmailStr, myMobNumStr
                                    , myOrganizationID, myUserID, "1", myCustomerType, "1", "0", myUpload1Str, myUpload2Str, myUpload3Str, myLocationStr).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            myDispCmn.SnackbarAlert(myParentCL, "Please provide a valid email address");
                        }
                    } else
                        myDispCmn.SnackbarAlert(myParentCL, "Please fill all the fields");
                } else
                    myDispCmn.SnackbarAlert(myParentCL, "Please provide valid mobile number");

            } else if (!myDistributorRB.isChecked()) {
                String myCustomerType = "true";
                if (myMobNumStr.length() == 10) {

                    // The retailer branch also requires a distributor name, which, given the focus
                    // check, can only be one picked from the list.
                    if (!myNameStr.equals("") && !myAddressStr.equals("") && !myMobNumStr.equals("")
                            && !myStateStr.equals("") && !myCityStr.equals("")
                            && !myDistributorStr.equals("")
                            && !myEmailStr.equals("") && !myLocationStr.equals("") && !myContactPersonStr.equals("")) {
                        if (TRICommonMethods.isValidEmail(myEmailStr)) {


                            new SubmitCustomerMappingData(getActivity(), myNameStr, myAddressStr, aCurrLoc != null ? String.valueOf(aCurrLoc.getLatitude()) : currLatitude, aCurrLoc != null ? String.valueOf(aCurrLoc.getLongitude()) : currLongtitude, myCountryId, myStateId, myCityId, myContactPersonStr, myEmailStr, myMobNumStr
                                    , myOrganizationID, myUserID, "1", myCustomerType, "1", myDistributorId, myUpload1Str, myUpload2Str, myUpload3Str, myLocationStr).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            myDispCmn.SnackbarAlert(myParentCL, "Please provide a valid email address");
                        }
                    } else
                        myDispCmn.SnackbarAlert(myParentCL, "Please fill all the fields");
                } else
                    myDispCmn.SnackbarAlert(myParentCL, "Please provide valid mobile number");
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
     * Resets the visible inputs and the three photo slots after a successful submission, and
     * returns the button labels to plain text without the check mark. The stored names and ids
     * keep their values until the next dropdown pick.
     */
    private void clearFields() {
        myNameET.setText("");
        myMobNumET.setText("");
        myAddressET.setText("");
        myEmailET.setText("");
        myStateSP.setText("");
        myCitySP.setText("");
        myLocationSP.setText("");
        myDistributorSP.setText("");
        myContactPersonET.setText("");


        myUpload1Str = "";
        myUploadImage1.setText(getResources().getString(R.string.mc_uploadimage1));
        myUpload2Str = "";
        myUploadImage2.setText(getResources().getString(R.string.mc_uploadimage2));
        myUpload3Str = "";
        myUploadImage3.setText(getResources().getString(R.string.mc_uploadimage3));
    }


    /**
     * Flag 1 makes the loader fetch states and distributors together and rebuild both adapters.
     */
    private void getDataFromWebservice() {
        AppLog.logMcCustomerMapping("getDataFromWebservice");
        new CustomerMappingData(getActivity(), 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Refills the distributor lists from the service, filtered by the current location name, which
     * is empty on the first load. Only a Response_Status of "Success" is accepted. Rows sit under
     * the first child of the Customer property, each giving CustomerName for display and SerialNo
     * as the id. Both lists are cleared first, so a failed call leaves them empty; exceptions are
     * logged and swallowed here.
     */
    private void getCustomerDetails() {
        try {
            AppLog.logMcCustomerMapping("getCustomerDetails");
            myCustomerArrLst.clear();
            myCustomerItemArrLst.clear();

            Object customer_op = myWebService.getDistributorLstOP_MC(false, "0", "0", "0", myLocationStr);

            if (customer_op != null) {
                SoapObject aRespstatus = (SoapObject) customer_op;
                if (aRespstatus.getProperty("Response_Status").toString().equals("Success")) {
                    SoapObject csr = (SoapObject) aRespstatus.getProperty("Customer");
                    SoapObject aArraySoap = (SoapObject) csr.getProperty(0);
                    AppLog.logMcCustomerMapping("" + aArraySoap);
                    AppLog.logMcCustomerMapping("Success");
                    int aCount = aArraySoap.getPropertyCount();
                    AppLog.logMcCustomerMapping("aCount" + aCount);
                    for (int i = 0; i < aCount; i++) {
                        SoapObject aProperty = (SoapObject) aArraySoap.getProperty(i);
                        String aCustomer = aProperty.getProperty("CustomerName").toString();
                        String customerId = aProperty.getProperty("SerialNo").toString();
                        myCustomerArrLst.add(aCustomer);
                        MC_CustomerItem customer_item = new MC_CustomerItem(customerId, aCustomer);
                        myCustomerItemArrLst.add(customer_item);

                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Refills the state lists for myCountryId. Unlike the distributor call, success here is a
     * Response_Status of "1", and rows sit directly under Collection with ID and Name. Parse
     * errors are not caught here and reach the calling task's catch.
     */
    private void getStateList() {
        AppLog.logMcCustomerMapping("getStateList");
        myStateArrLst.clear();
        myStateItemArrLst.clear();
        Object aStateObject = myWebService.getStateLst_MC(myCountryId);
        if (aStateObject != null) {
            SoapObject aRespstatus = (SoapObject) aStateObject;
            String execStatus = aRespstatus.getProperty("Response_Status").toString();
            if (execStatus.equals("1")) {
                SoapObject aArraySoap = (SoapObject) aRespstatus.getProperty("Collection");
                int aCount = aArraySoap.getPropertyCount();
                for (int i = 0; i < aCount; i++) {
                    Object aObject = aArraySoap.getProperty(i);
                    AppLog.logWebServiceSpaced(aObject.toString());
                    SoapObject aBeanObject = (SoapObject) aObject;
                    String aStateId = aBeanObject.getProperty("ID").toString();
                    String aStateName = aBeanObject.getProperty("Name").toString();
                    myStateArrLst.add(aStateName);
                    MC_StateItem stateItem = new MC_StateItem(aStateName, aStateId);
                    myStateItemArrLst.add(stateItem);
                }
            }
        }
    }

    /**
     * Follows the same pattern as getStateList for one state id; the lists are cleared first, so
     * an empty or failed response leaves no cities to choose from.
     */
    private void getCitiesList(String theStateId) {
        myCityArrLst.clear();
        myCityItemArrLst.clear();
        Object aCityObject = myWebService.getCitiesLst_MC(theStateId);
        if (aCityObject != null) {
            SoapObject aRespstatus = (SoapObject) aCityObject;
            String execStatus = aRespstatus.getProperty("Response_Status").toString();
            if (execStatus.equals("1")) {
                SoapObject aArraySoap = (SoapObject) aRespstatus.getProperty("Collection");
                int aCount = aArraySoap.getPropertyCount();
                for (int i = 0; i < aCount; i++) {
                    SoapObject aObjectSoap = (SoapObject) aArraySoap.getProperty(i);
                    String aCityName = aObjectSoap.getProperty("Name").toString();
                    String aCityID = aObjectSoap.getProperty("ID").toString();
                    myCityArrLst.add(aCityName);
                    MC_CitiesItem cityItem = new MC_CitiesItem(aCityName, aCityID);
                    myCityItemArrLst.add(cityItem);
                }
            }
        }
    }

    /**
     * Fills the location names for one city; only Name is read, so each location item gets an
     * empty id.
     */
    private void getLocationList(String theCityId) {
        myLocationArrLst.clear();
        Object aLocationObject = myWebService.getLocation_MC(theCityId);
        if (aLocationObject != null) {
            SoapObject aRespstatus = (SoapObject) aLocationObject;
            String execStatus = aRespstatus.getProperty("Response_Status").toString();
            if (execStatus.equals("1")) {
                SoapObject aArraySoap = (SoapObject) aRespstatus.getProperty("Collection");
                int aCount = aArraySoap.getPropertyCount();
                for (int i = 0; i < aCount; i++) {
                    SoapObject aObject = (SoapObject) aArraySoap.getProperty(i);
                    String aLocation = aObject.getProperty("Name").toString();
                    myLocationArrLst.add(aLocation);
                    MC_LocationItem locationItem = new MC_LocationItem(aLocation, "");
                    myLocationItemArrLst.add(locationItem);
                }
            }
        }
    }

    /**
     * Runs one submission off the UI thread: it copies every value at construction, shows a
     * progress dialog, calls the submit service, and on a response code of "1" clears the form and
     * reports success. Any other code, or an exception inside the call, only dismisses the dialog
     * and shows no message.
     */
    public class SubmitCustomerMappingData extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myResponseCode = "";
        String myStateID;
        String myCountryId, myStateId, myCityId, myNameStr, myMobNumStr, myAddressStr, myLat, myLong, myEmailID,
                myContactPerson, myOrganizationID, myUserID, myOperationId, myCustomerType, myCategoryID,
                myDistributorID, myUpload1Str, myUpload2Str, myUpload3Str;

        public SubmitCustomerMappingData(FragmentActivity theContext, String theName, String theAddress, String theLatitude, String theLongitude,
                                         String theCountryId, String theStateId, String theCityId, String theContactPerson, String theEmailId, String theMobileNum
                , String theOrgId, String theUserId, String theOperationId, String theCommitedCustomerBool, String theCategoryId, String theDistributorId,
                                         String theUpload1Str, String theUpload2Str, String theUpload3Str, String theLocationId) {
            aProgressDialog = new Progress_Dialog(theContext);
            myNameStr = theName;
            myAddressStr = theAddress;
            myLat = theLatitude;
            myLong = theLongitude;
            myCountryId = theCountryId;
            myStateId = theStateId;
            myCityId = theCityId;
            myContactPerson = theContactPerson;
            myEmailID = theEmailId;
            myMobNumStr = theMobileNum;
            myOrganizationID = theOrgId;
            myUserID = theUserId;
            myOperationId = theOperationId;
            myCustomerType = theCommitedCustomerBool;
            myCategoryID = theCategoryId;
            myDistributorID = theDistributorId;
            myUpload1Str = theUpload1Str;
            myUpload2Str = theUpload2Str;
            myUpload3Str = theUpload3Str;
            // Assigns the fragment's own myLocationId field, since the task declares no field of
            // that name; doInBackground reads it back from the same field.
            myLocationId = theLocationId;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The trailing empty string is an extra argument to the service, passed as is.
                myResponseCode = myWebService.submitCustomerMapping_MC(myNameStr, myAddressStr, myLat, myLong, myCountryId,
                        myStateId, myCityId, myContactPerson, myEmailID, myMobNumStr
                        , myOrganizationID, myUserID, myOperationId, myCustomerType, myCategoryID, myDistributorID, myUpload1Str,
                        myUpload2Str, myUpload3Str, myLocationId, "");
            } catch (Exception e) {

            }
            // Always returns true; onPostExecute judges success from myResponseCode alone.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            try {
                // If the service returned null, equals throws here and the empty catch absorbs it,
                // so no message appears.
                if (myResponseCode.equals("1")) {
                    clearFields();
                    myDispCmn.SnackbarAlert(myParentCL, "Your details has been submitted successfully");
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads one city's locations in the background, then rebinds the location dropdown. The
     * constructor writes the city id into the fragment's myCityId field, the same field the city
     * pick already set, and doInBackground reads it from there.
     */
    public class GetLoctionLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myStateID;

        public GetLoctionLst(FragmentActivity theContext, String theCityID) {
            aProgressDialog = new Progress_Dialog(theContext);
            myCityId = theCityID;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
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
            // Rebinding after the fetch is what shows the new rows; after an empty or failed fetch
            // the dropdown has nothing to offer.
            setLocationAdapter();
        }
    }

    /**
     * Loads the given state's cities into the shared lists, then rebinds the city dropdown after
     * dismissing the dialog.
     */
    public class GetCitiesLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myStateID;

        public GetCitiesLst(FragmentActivity theContext, String theStateID) {
            aProgressDialog = new Progress_Dialog(theContext);
            myStateID = theStateID;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Exceptions are swallowed, so a failed request just leaves the city list empty,
                // since getCitiesList clears it first.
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

    /**
     * Background loader for the first data load and for the distributor refresh; myFlag chooses
     * which lists to load and which adapters to rebuild afterwards. Any other flag value shows and
     * dismisses the dialog without loading anything.
     */
    public class CustomerMappingData extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        int myFlag;

        public CustomerMappingData(FragmentActivity theContext, int theFlagValue) {
            aProgressDialog = new Progress_Dialog(theContext);
            myFlag = theFlagValue;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }


        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                AppLog.logMcCustomerMapping("doInBackground");
                // 1: states and distributors, 2: distributors only
                if (myFlag == 1) {
                    getStateList();
                    getCustomerDetails();
                } else if (myFlag == 2) {
                    getCustomerDetails();
                }
            } catch (Exception theE) {
                theE.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            // Rebuilds adapters only for the lists that doInBackground refilled for this flag.
            if (myFlag == 1) {
                setStateAdapter();
                setDistributorAdapter();
            } else if (myFlag == 2) {
                setDistributorAdapter();
            }
        }
    }


}
