/*
 * Runs one farmer visit form. A phone search asks the web service for the farmer; when one is
 * found, the name, address, stored location and dealer serial number are filled in and the address
 * is locked; after any response, the dealer dropdown is loaded. Crop rows (at most three) and Rd
 * rows are appended to two JSON arrays, which are mirrored into two RecyclerView lists and sent as
 * JSON text when the form is saved. Submit takes the device's last known location and
 * reverse-geocodes it. For a farmer that was found, submit goes ahead only within 0.3 km of the
 * farmer's stored point, or when the farmer has no stored point; then SubmitSchedule posts the
 * form. Form state lives in fragment fields that dropdown, date, photo and map callbacks write on
 * the main thread and AsyncTask bodies read later, so a field must be set before the task that
 * reads it starts.
 */
package com.gartalor.tracker.scientificagro;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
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
import com.gartalor.tracker.helpers.AppLog;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * The fragment is its own listener for clicks, date picks, focus loss, touches and radio changes,
 * so each shared callback switches on the view id to find which control fired.
 */
public class SALCreateFarmer extends Fragment implements DISP_Constants, View.OnClickListener,
DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener,View.OnTouchListener, RadioGroup.OnCheckedChangeListener {
    //Variables
    CoordinatorLayout myParentCL;
    ScrollView myParentSV;
    LinearLayout myFmLL;
    TRIWebServices myWebService;
    TRISession mySession;
    DISP_DirecJSONParser myDisp_Parser;
    DISP_Common myDispCmn;
    TRICommonMethods myCmnMthd;
    /**
     * myLoctionClickType records which location link was tapped (1 or 2) so updateAddress can send
     * the chosen place to the matching fields. myDateSlect is 0 for the due date picker and 1 for
     * the next visit picker, and onDateSet reads it to decide which field gets the date.
     */
    int myLoctionClickType = 0, myDateSlect = 0;
    TRIDeviceId myDeviceID;
    DISP_Preference myDisPref;
    /**
     * The id fields start as "0" and are passed to SubmitFilterData as they stand. A name lookup
     * that finds no match, such as text typed instead of picked, sets them to null.
     */
    String myFleetStr = "",myFleetId = "0",myStateStr = "",myRetailerName="",myStateId = "0";
    String myScheduleType = "", myCustCategory = "", myLeadType = "", myDueDateStr = "", myCallTypeStr = "", myCallResponseStr = "", myCityId = "0";
    /**
     * Coordinates of the place chosen through the first location link. updateAddress sets them,
     * they are sent with the save, and clearPrefStorage resets them to "0.0".
     */
    String myLatitude = "", myLongitude = "";
    /**
     * Coordinates of the place chosen through the second location link. Only updateAddress writes
     * them.
     */
    String myLatitude1 = "", myLongitude1 = "";
    String myPlanedHrsStr = "2";
    /**
     * myCust_ID is the serial number of the picked customer or retailer. The Exe pair holds the
     * device's own position, which submit records from the last known location.
     */
    String myCust_ID, myLatitudeExe = "", myLongitudeExe = "";
    /**
     * The farmer's stored coordinates as text, set only by a successful phone search. Submit
     * parses them for the 0.3 km rule.
     */
    String myFarmerLat,myFarmerLong;
    /**
     * Contact person names in the order the server returned them. They are kept in step by index
     * with whichever of aCusDetailsLst or myRetailerItemLst was loaded most recently, because both
     * loaders clear and refill this one list.
     */
    ArrayList<String> getMyContactPerson = new ArrayList<>();
    /**
     * Request code for the gallery pick. The camera uses myCaptureStatus (0) as its request code,
     * and onActivityResult tells the two apart by these values.
     */
    private int PICK_IMAGE = 8;
    Calendar myToDate;
    File myPath;
    RadioGroup myCustRG;
    RadioButton myRetailerRB, myDistributorRB;
    String myCityID;
    /**
     * Written by SubmitFilterData's constructor. When the distributor option is not checked, true
     * loads retailers and false loads customers.
     */
    boolean myCategoryID;
    LinearLayout myNewCustLL, myExistingCustLL, myExisCusDetRL, myNewCusDetRL, myCityLL;
    RelativeLayout myCusLeadTypeRL,myCallType_STM_RL,myCallResponse_STM_RL;
    CheckBox myLandmarkCB;
    AutoCompleteTextView myCitySP, myCustDetailsSP, myCustCategorySP, myCustScheduleSP, myCustLeadSP,myFleetSP,myStateSP, myCountrySP,myCallTypeSTMSP,myCallResponseSTMSP;
    AutoCompleteTextView myRetailerSP;
    ArrayAdapter myFleetAdapter,myStateAdapter,myRetailerAdapter;
    EditText myNewCusET, myMobileET, myEmailIDET, myAddrET, myContactET, myNewAddrET, mySecAddrET, myNewMobileET, myNewEmailIDET, myNewContactET, myPurposeET;
    EditText myNewDealerET, myZipCode;
    EditText myFarmerNameET,mySeasonET,myStationED,myDueDateBT,myNextVisitED,mySearchPhnoET;
    Button mySubmitBT,myCancelBT,myPhnSearchBTN;
    /**
     * True after a phone search finds the farmer and false after one that does not. At submit it
     * chooses between the distance-checked path and the new-farmer path, which have different
     * mandatory fields.
     */
    boolean isFarmerAvilable;
    LinearLayout myPhotoLL;
    LinearLayout myViewPhotoLL;
    TextView myChooseLocTV, myChooseLoc2TV;
    /**
     * myPhoto_pic holds the Base64 text of the last photo shown. myCountryId holds a dealer serial
     * number, from a dealer pick or from the farmer lookup, and is passed as the dealer argument
     * of the save.
     */
    String myPhoto_pic,myCountryStr,myCountryId;
    ImageView myUpload_IV, myTake_IV;
    EditText myIrricationED,myDeficiencyED,myDiseseED,myPestED,myFertilizerED,myPesticidesED,mypgrED,myCroppageED,myExYeidED,myToatalAcreED;
    EditText myCropED;
    EditText myProductED,myPackingED,myQtyED;
    Button myAddCropBTN,myrdBTN;
    RecyclerView myCropDeatilRCV,myRdRCV;
    CropListAdapter myInvoiceListAdapter;
    RdListAdapter myRdListAdapter;
    /**
     * Final lists that the customer and retailer adapters are built over. They are cleared and
     * refilled in place, never reassigned.
     */
    final List<String> aCusNameLst = new ArrayList<>();
    final List<String> myRetailerNameLst = new ArrayList<>();
    ArrayList<CustomerItem> aCusDetailsLst = new ArrayList<>();
    ArrayList<STF_RetailerItem> myRetailerItemLst = new ArrayList<>();
    ArrayList<LCC_CitiesItem> myCityItemLst = new ArrayList<>();
    ArrayList<String> myCityLst = new ArrayList<>();
    ArrayList<STF_Fleet_Item> myFleetItemArrLst = new ArrayList<>();
    ArrayList<String> myFleetArrLst = new ArrayList<>();
    ArrayList<MC_StateItem> myStateItemArrLst = new ArrayList<>();
    ArrayList<String> myStateArrLst = new ArrayList<>();
    ArrayList<String> myDealerArrLst = new ArrayList<>();
    /**
     * Dealer models loaded by ListJobs. getSno searches them by name to turn the picked dealer
     * text into a serial number.
     */
    private ArrayList<DealerDetailsModel> myDealerList = new ArrayList<>();
    ArrayList<String> myCountryArrLst = new ArrayList<>();
    ArrayList<MC_CitiesItem> myCityItemArrLst=new ArrayList<>();
    ArrayList<CountryItem> myCountryItemArrLst=new ArrayList<>();
    ArrayList<String> myCityArrLst=new ArrayList<>();
    ArrayList<String> myCustomerArrLst = new ArrayList<>();
    ArrayList<MC_CustomerItem> myCustomerItemArrLst = new ArrayList<>();
    /**
     * Set only from the "EditDealer" argument list in onCreateView.
     */
    ArrayList<DealerDetailsModel> myDealerJbItem;
    ArrayAdapter myCityAdapter;
    ArrayAdapter myCustomerAdapter;
    ArrayAdapter myCountryAdapter;
    String myCityStr = "";
    /**
     * RecyclerView data for the crop and Rd lists. setProductDetails and setRdDetails rebuild them
     * from the JSON arrays, which are the source of what is sent.
     */
    ArrayList<CropDetailsItems> myInvoiceProductListArr = new ArrayList<>();
    ArrayList<RdDetailsItems> myRdListArr = new ArrayList<>();
    /**
     * Request code for the camera intent. The camera click resets it to 0 before launching, and
     * onActivityResult compares against it.
     */
    int myCaptureStatus=0;
    /**
     * First address line found by reverse-geocoding the device position at submit. It is sent with
     * the save.
     */
    String myLatLongAdd = "";
    AutoCompleteTextView myDealerSP;

    String myExistingCusName;
    /**
     * Rows added through the two Add buttons, sent as JSON text by SubmitSchedule. clearFields
     * replaces both with new empty arrays.
     */
    JSONArray myCropJSONArr = new JSONArray();
    JSONArray myRdJSONArr = new JSONArray();
    /**
     * The values from here down are copied from their fields at submit and then read by
     * SubmitSchedule on its background thread, so they must be assigned before that task runs.
     */
    String myNextVisit = "";
    String myIrrigatp = "";
    String Deficiency = "";
    String Disease = "";
    String Pest = "";
    String Fertilizer = "";
    String Pesticides = "";
    String PGR = "";
    private FusedLocationProviderClient fusedLocationClient;
    LocationManager manager;
    /**
     * Fragments are recreated by the framework through a no-argument constructor, so input arrives
     * through getArguments instead.
     */
    public SALCreateFarmer() {
    }
    //OnCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Helpers are built once per fragment instance, before any view exists. If getActivity()
        // is null here, the catch leaves the remaining helpers null, and the first view setup that
        // uses them fails.
        super.onCreate(savedInstanceState);
        try {
            myCmnMthd = new TRICommonMethods(getActivity());
            myWebService = new TRIWebServices(getActivity());
            myDispCmn = new DISP_Common(getActivity());
            myDisp_Parser = new DISP_DirecJSONParser();
            myWebService = new TRIWebServices(getActivity());
            myDeviceID = new TRIDeviceId(getActivity());
            myDisPref = new DISP_Preference(getActivity());
            mySession=new TRISession(getActivity());
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
            manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // OnCreateView
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An argument bundle, when present, carries a dealer to show read-only in place of an
        // empty form.
        final Bundle myBundle = getArguments();
        View v = inflater.inflate(R.layout.sal_createfarmer_fragment, container, false);
        setHasOptionsMenu(true);
        // All view fields and listeners are bound here, and the bundle branch below depends on
        // them.
        intializeView(v);

        if (myBundle != null) {
            // Only element 0 of the "EditDealer" list is read, so an empty list throws
            // IndexOutOfBoundsException.
            myDealerJbItem = myBundle.getParcelableArrayList("EditDealer");
            // myNewDealerET, myZipCode and myCountrySP are never assigned in intializeView, so
            // this branch throws NullPointerException as soon as an argument bundle is passed.
            myNewDealerET.setText((myDealerJbItem.get(0).getDealerName()));
            myAddrET.setText((myDealerJbItem.get(0).getAddress()));
            myZipCode.setText((myDealerJbItem.get(0).getZipCode()));
            myStateSP.setText(myDealerJbItem.get(0).getState());
            myCitySP.setText(myDealerJbItem.get(0).getCity());
            myCountrySP.setText((myDealerJbItem.get(0).getCountry()));
            myContactET.setText((myDealerJbItem.get(0).getContactPerson()));
            myEmailIDET.setText((myDealerJbItem.get(0).getEmail()));
            myMobileET.setText(myDealerJbItem.get(0).getMobile());
            myPurposeET.setText((myDealerJbItem.get(0).getAddress()));
            // With a dealer shown from arguments, every filled field is disabled so the displayed
            // record cannot be edited, and the photo section is hidden.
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
            myViewPhotoLL.setVisibility(View.GONE);
        }
        return v;
    }
    //Initialise Views
    private void intializeView(View v) {
        // The dealer dropdown sits in the view with id jp_country_SP_ID. onTouch opens it under
        // that id, and picking from it sets myCountryId.
        myDealerSP=(AutoCompleteTextView) v.findViewById(R.id.jp_country_SP_ID);

        // The phone number used for the farmer search is entered in the view with id
        // dealer_name_ET.
        mySearchPhnoET=(EditText) v.findViewById(R.id.dealer_name_ET);
        myFarmerNameET=(EditText) v.findViewById(R.id.farmer_name_ET);
        mySeasonET=(EditText) v.findViewById(R.id.season_ID_ET);
        myDueDateBT=(EditText) v.findViewById(R.id.duedate_ID_BT);
        // The station value is entered in the view with id plannedHrs_ID_ET.
        myStationED=(EditText) v.findViewById(R.id.plannedHrs_ID_ET);
        myNextVisitED=(EditText) v.findViewById(R.id.next_visit_date_ID_BT);
        myIrricationED=(EditText) v.findViewById(R.id.irrigation_type_id);
        myCropED=(EditText) v.findViewById(R.id.invoice_product_ET);

        myCroppageED=(EditText) v.findViewById(R.id.croppage__ET);
        // Total acres and expected yield use the invoice_cost and invoice_qty view ids.
        myToatalAcreED=(EditText) v.findViewById(R.id.invoice_cost_ET);
        myExYeidED=(EditText) v.findViewById(R.id.invoice_qty_ET);
        
        myDeficiencyED=(EditText) v.findViewById(R.id.farmer_deficency_ED);
        myDiseseED=(EditText) v.findViewById(R.id.farmer_Disease_ED);
        myPestED=(EditText) v.findViewById(R.id.farmer_Pest_ED);
        myFertilizerED=(EditText) v.findViewById(R.id.farmer_Fertilizer_ED);
        myPesticidesED=(EditText) v.findViewById(R.id.farmer_Pesticides_ED);
        mypgrED=(EditText) v.findViewById(R.id.farmer_pgr_ED);
        
        myProductED=(EditText) v.findViewById(R.id.product_name_ET);
        myPackingED=(EditText) v.findViewById(R.id.Packing_ET);
        myQtyED=(EditText) v.findViewById(R.id.iqty_ET);
        
        myAddrET=v.findViewById(R.id.addr_ID_ET);

        myAddCropBTN=v.findViewById(R.id.invoice_add_Btn);
        myrdBTN=v.findViewById(R.id.rd_add_Btn);
        myPhnSearchBTN=v.findViewById(R.id.phone_search_btn);
        // The Add and Search buttons are routed to onClick, which switches on their ids.
        myAddCropBTN.setOnClickListener(this);
        myrdBTN.setOnClickListener(this);
        myPhnSearchBTN.setOnClickListener(this);
        
        myCropDeatilRCV=v.findViewById(R.id.invoice_product_RV);
        myRdRCV=v.findViewById(R.id.rd_RV);
        
        myFmLL=v.findViewById(R.id.myFarmer_details_RV);

        myPhotoLL = v.findViewById(R.id.com_photo_ID_LL_create_farmer);

        myViewPhotoLL = v.findViewById(R.id.com_wphoto_ID_LL);
        myUpload_IV = v.findViewById(R.id.com_upphoto_ID_IV);
        myTake_IV = v.findViewById(R.id.com_takphoto_ID_IV);
        myParentCL = v.findViewById(R.id.cs_ID_CL);
        myParentSV = v.findViewById(R.id.cs_ID_SV);
        myCustRG = v.findViewById(R.id.cus_ID_RG);
        myRetailerRB = v.findViewById(R.id.new_cusID_RB);
        myDistributorRB = v.findViewById(R.id.exis_cusID_RB);
        // Any change of the radio choice goes to onCheckedChanged, which also calls clearFields,
        // so switching options discards typed values and added rows.
        myCustRG.setOnCheckedChangeListener(this);
        myMobileET = v.findViewById(R.id.mob_ID_ET);
        myEmailIDET = v.findViewById(R.id.email_ID_ET);
        myContactET = v.findViewById(R.id.conperson_ID_ET);
        myNewAddrET = v.findViewById(R.id.newaddr_ID_ET1);
        mySecAddrET = v.findViewById(R.id.newaddr2_ID_ET);
        myNewMobileET = v.findViewById(R.id.newmob_ID_ET);
        myNewEmailIDET = v.findViewById(R.id.newemail_ID_ET);
        myNewContactET = v.findViewById(R.id.conpersonnew_ID_ET);
        myPurposeET = v.findViewById(R.id.purpose_ID_ET);
        mySubmitBT = v.findViewById(R.id.subtmitCS_ID_BT);
        myCancelBT = v.findViewById(R.id.sal_cancel_ID_BT);
        myChooseLocTV = v.findViewById(R.id.chooseloc_ID_TV);
        myChooseLoc2TV = v.findViewById(R.id.chooseloc2_ID_TV);
        myChooseLocTV.setOnClickListener(this);
        myChooseLoc2TV.setOnClickListener(this);

        myCancelBT.setOnClickListener(this);

        myNewCustLL = v.findViewById(R.id.new_cusID_LL);
        myExistingCustLL = v.findViewById(R.id.exis_cusID_LL);
        myCityLL = v.findViewById(R.id.city_LCC_ID_LL);
        myLandmarkCB = v.findViewById(R.id.createLandmarkID_CB);
        myCustDetailsSP = v.findViewById(R.id.exis_cusID_SP);
        myCustCategorySP = v.findViewById(R.id.exis_cusCateStdID_SP);
        myCallTypeSTMSP = v.findViewById(R.id.exis_cusCalltypeStmID_SP);
        myCallResponseSTMSP = v.findViewById(R.id.exis_cusCallresponseStmID_SP);
        myCustScheduleSP = v.findViewById(R.id.exis_cusSchID_SP);
        myCustLeadSP = v.findViewById(R.id.exis_cusLeadStdID_SP);
        myFleetSP=v.findViewById(R.id.sft_fleet_SP_ID);
        myStateSP=v.findViewById(R.id.jp_state_SP_ID);
        myCitySP=v.findViewById(R.id.jp_city_SP_ID);
        myRetailerSP=v.findViewById(R.id.stf_retailer_SP);

        myNewCusDetRL = v.findViewById(R.id.cusnewdetails_ID_RL);
        myExisCusDetRL = v.findViewById(R.id.cusdetails_ID_RL);
        myCusLeadTypeRL = v.findViewById(R.id.cusLeadStd_ID_RL);

        myCallType_STM_RL = v.findViewById(R.id.cusCalltypeStm_ID_RL);
        myCallResponse_STM_RL = v.findViewById(R.id.cusCallresponseStm_ID_RL);

        mySubmitBT.setOnClickListener(this);

        // The fixed dropdowns take their entries from string array resources. getCustomerCategory,
        // getLeadType, getScheduleType, getCallType and getCallResponse turn a chosen entry back
        // into its 1-based position in the same array.
        myCustCategorySP.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.customer_category)));

        myCustScheduleSP.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.schedule_type)));

        myCustLeadSP.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.lead_type)));
        myCallTypeSTMSP.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.call_type)));
        myCallResponseSTMSP.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.call_response)));

        // These steps read mySession, which onCreate created, so view setup must follow onCreate.
        setOrgCodeFieldVisibility();

        myUpload_IV.setOnClickListener(this);
        myTake_IV.setOnClickListener(this);
        setOnClickListeners();
        setPrevilegesOrg();
        // Despite the name, this makes no server call. It only attaches the crop and Rd
        // RecyclerView adapters.
        getDataFromServer();
    }
    /**
     * A new adapter is built over myFleetArrLst on each call, after GetFleetLst has refilled that
     * list off the main thread.
     */
    private void setFleetAdapter() {
        myFleetAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myFleetArrLst);
        myFleetSP.setAdapter(myFleetAdapter);
    }
    private void setRetailerAdapter() {
        myRetailerAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myRetailerNameLst);
        myRetailerSP.setAdapter(myRetailerAdapter);
    }

    private void setStateAdapter() {
        try {

            // The adapter wraps myStateArrLst, which GetStateLst refills before calling this from
            // onPostExecute.
            myStateAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, myStateArrLst);
            myStateSP.setAdapter(myStateAdapter);
            myStateAdapter.notifyDataSetChanged();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setCityAdapter() {
        myCityAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myCityArrLst);
        myCitySP.setAdapter(myCityAdapter);
    }
    /**
     * The customer dropdown is rebound over aCusNameLst after SubmitFilterData refills it.
     */
    private void setDistributorAdapter() {
        myCustomerAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, aCusNameLst);
        myCustDetailsSP.setAdapter(myCustomerAdapter);
    }

    //Load the ORG code related fields;
    private void setOrgCodeFieldVisibility() {
        // The org code is upper-cased before the comparison, so "stm" and "STM" both show the two
        // call rows. The lead-type row is hidden in both branches.
        if (mySession.getOrgCode().toUpperCase().equals("STM")) {
            myCallType_STM_RL.setVisibility(View.VISIBLE);
            myCallResponse_STM_RL.setVisibility(View.VISIBLE);
            myCusLeadTypeRL.setVisibility(View.GONE);
        } else {
            myCallType_STM_RL.setVisibility(View.GONE);
            myCallResponse_STM_RL.setVisibility(View.GONE);
            myCusLeadTypeRL.setVisibility(View.GONE);
        }
    }
    //Set up the crop and recommendation lists
    private void getDataFromServer() {
        try {
            setAdapterProduct();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapterProduct(){
        try{
            // Both adapters keep references to myInvoiceProductListArr and myRdListArr.
            // setProductDetails and setRdDetails mutate those same lists and call
            // notifyDataSetChanged, so the lists must not be reassigned.
            myInvoiceListAdapter = new CropListAdapter(myInvoiceProductListArr, getContext());
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            myCropDeatilRCV.setLayoutManager(mLayoutManager);
            myCropDeatilRCV.setItemAnimator(new DefaultItemAnimator());
            myCropDeatilRCV.setAdapter(myInvoiceListAdapter);

            myRdListAdapter = new RdListAdapter(myRdListArr, getContext());
            LinearLayoutManager rLayoutManager = new LinearLayoutManager(getContext());
            myRdRCV.setLayoutManager(rLayoutManager);
            myRdRCV.setItemAnimator(new DefaultItemAnimator());
            myRdRCV.setAdapter(myRdListAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //Based on the org code make the city views visible;
    private void setPrevilegesOrg() {
        try {
            // The org code is upper-cased before the comparison. "LCC" shows the city row and
            // hides the first location link; any other code hides the city row and shows the link.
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

    //Set ON touch and click listeners
    private void setOnClickListeners() {
        try {
            // The date fields open pickers from onTouch instead of the keyboard.
            myDueDateBT.setOnTouchListener(this);
            myNextVisitED.setOnTouchListener(this);
            myCustLeadSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The lead type is kept as the picked text. getLeadType can turn it into a
                    // position number.
                    myLeadType = parent.getItemAtPosition(position).toString();

                }
            });

            myCustLeadSP.setOnTouchListener(this);
            // AutoCompleteTextView raises a threshold below 1 to 1, so an empty field shows no
            // suggestions; onTouch calls showDropDown so the whole list opens on a tap.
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

                    // With the distributor option checked, a pick fills the contact fields from
                    // the chosen customer. With the other option, the pick becomes the parent for
                    // loading retailers.
                    if (myDistributorRB.isChecked()) {
                        try {
                            myExistingCusName = parent.getItemAtPosition(position).toString();

                            // Finds the first customer whose trimmed name equals the picked text.
                            // Null, which happens only for text that is not in the list, leaves
                            // the fields unchanged.
                            CustomerItem myCustomerItem = getExistingCustomerDetails(myExistingCusName);
                            if (myCustomerItem != null) {
                                myCust_ID = myCustomerItem.getID();
                                myMobileET.setText(myCustomerItem.getContact());

                                myEmailIDET.setText(myCustomerItem.getEmail());
                                myAddrET.setText(myCustomerItem.getAddress());

                                myContactET.setText(myCustomerItem.getName());
                                if (!getMyContactPerson.isEmpty()) {
                                    // getMyContactPerson is filled in server order alongside
                                    // aCusDetailsLst, so the picked customer's index there indexes
                                    // the right contact even when the dropdown is filtered.
                                    myContactET.setText(getMyContactPerson.get(aCusDetailsLst.indexOf(myCustomerItem)));
                                    // The contact field is locked once it shows a contact person
                                    // taken from the server.
                                    myContactET.setEnabled(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        myExistingCusName = parent.getItemAtPosition(position).toString();
                        // If no customer matches the text, myCust_ID is left unchanged, so the
                        // retailer query below uses the previously picked id.
                        CustomerItem myCustomerItem = getExistingCustomerDetails(myExistingCusName);
                        if (myCustomerItem != null) {
                            myCust_ID = myCustomerItem.getID();
                            AppLog.logSrfDebug(")#)#)#)#)#)# "+myCust_ID);
                        }
                        // true as the category sends SubmitFilterData down the retailer branch
                        // when the distributor option is unchecked.
                        submitFilterSDF(myCust_ID,true);
                        // Clears the retailer text because the retailer list is about to be
                        // replaced.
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

                    myRetailerName = parent.getItemAtPosition(position).toString();

                    try {
                        // Looks up the picked retailer by trimmed name and copies its contact
                        // details, as the customer pick does.
                        STF_RetailerItem myRetailerItem = getRetailerDetails(myRetailerName);
                        if (myRetailerItem != null) {
                            myCust_ID = myRetailerItem.getID();
                            myMobileET.setText(myRetailerItem.getContact());

                            myEmailIDET.setText(myRetailerItem.getEmail());
                            myAddrET.setText(myRetailerItem.getAddress());

                            myContactET.setText(myRetailerItem.getName());
                            if (!getMyContactPerson.isEmpty()) {
                                // The same index pairing applies to the retailer list, which
                                // shares getMyContactPerson with the distributor list; whichever
                                // list loaded last owns it.
                                myContactET.setText(getMyContactPerson.get(myRetailerItemLst.indexOf(myRetailerItem)));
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
                    myCityStr = parent.getItemAtPosition(position).toString();
                    myCityId = getCityID(myCityStr);

                }
            });
            myCitySP.setOnTouchListener(this);
            myCitySP.setThreshold(0);
            myCitySP.setOnFocusChangeListener(this);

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
                    // A fleet pick records the fleet id and reloads states. getStateList queries
                    // with myCountryId, not with the fleet id.
                    myFleetStr = parent.getItemAtPosition(position).toString();
                    myFleetId = getFleetID(myFleetStr);
                    new GetStateLst(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });


            myFleetSP.setOnTouchListener(this);
            myFleetSP.setThreshold(0);
            myFleetSP.setOnFocusChangeListener(this);

            myStateSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A state pick clears the city text, because the city list is replaced with
                    // that state's cities.
                    myStateStr = parent.getItemAtPosition(position).toString();
                    myStateId = getStateID(myStateStr);
                    myCitySP.setText("");
                    new GetCitiesLst(getActivity(), myStateId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });

            myStateSP.setThreshold(0);
            myStateSP.setOnTouchListener(this);
            myStateSP.setOnFocusChangeListener(this);


            myDealerSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // myCountryStr holds the dealer name as shown. getSno turns it into the dealer
                    // serial number, which is kept in myCountryId and sent as the dealer at
                    // submit.
                    myCountryStr=parent.getItemAtPosition(position).toString();
                    AppLog.logSrfDebug("-------->myCountryId"+myCountryStr);
                    myCountryId=getSno(myCountryStr);
                    AppLog.logSrfDebug("-------->myCountryId"+myCountryId);
                }
            });

            myDealerSP.setThreshold(0);
            myDealerSP.setOnTouchListener(this);
            myDealerSP.setOnFocusChangeListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The task takes copies of the current state, city and fleet ids when it is constructed.
     * Changes made to them later do not reach a task that is already running.
     */
    private void submitFilterSDF(String myCust_ID, boolean myCategoryID) {
        new SubmitFilterData(getActivity(),myStateId,myCityId,myFleetId,myCust_ID,myCategoryID).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Each lookup below is a linear scan by exact, case-sensitive name. The first match wins, and
     * null is returned when nothing matches, for example when the text was typed instead of
     * picked.
     */
    private String getFleetID(String fleet) {
        for (STF_Fleet_Item myFleetItem : myFleetItemArrLst) {
            if (myFleetItem.getMyFleetName().equals(fleet)) {
                return myFleetItem.getAfleetId();
            }
        }
        return null;
    }

    private String getCityID(String city) {
        for (MC_CitiesItem myCitiesItem : myCityItemArrLst) {
            if (myCitiesItem.getCityName().equals(city)) {
                return myCitiesItem.getCityId();
            }
        }
        return null;
    }



    private String getStateID(String state) {
        for (MC_StateItem myStateItem : myStateItemArrLst) {
            if (myStateItem.getStateName().equals(state)) {
                return myStateItem.getStateId();
            }
        }
        return null;
    }
    private String getCountryID(String country) {
        // Country entries reuse the state-style accessors: getStateName holds the country name and
        // getStateId its id.
        for (CountryItem myCountryItem : myCountryItemArrLst) {
            if (myCountryItem.getStateName().equals(country)) {
                return myCountryItem.getStateId();
            }
        }
        return null;
    }

    // Dealer serial number for the given dealer name
    private String getSno(String country) {
        // Returns null when no dealer in myDealerList has this exact name, and myCountryId then
        // becomes null.
        for (DealerDetailsModel myDealerItem : myDealerList) {
            if (myDealerItem.getDealerName().equals(country)) {
                return myDealerItem.getSerialNo();
            }
        }
        return null;
    }

    private String getDistributorID(String distributor) {
        for (MC_CustomerItem myCustomerItem : myCustomerItemArrLst) {
            if (myCustomerItem.getDistributorName().equals(distributor)) {
                return myCustomerItem.getDistributorId();
            }
        }
        return null;
    }

    private CustomerItem getExistingCustomerDetails(String cusName) {
        // With duplicate names the first customer wins. Its index in aCusDetailsLst is also used
        // to fetch the contact person.
        for (CustomerItem myCustomerItem : aCusDetailsLst) {
            if (myCustomerItem.getName().equals(cusName)) {
                return myCustomerItem;
            }
        }
        return null;
    }
    private STF_RetailerItem getRetailerDetails(String retailer) {
        for (STF_RetailerItem myRetailerItem : myRetailerItemLst) {
            if (myRetailerItem.getName().equals(retailer)) {
                return myRetailerItem;
            }
        }
        return null;
    }
    //Set drawable
    private void setDrawable_LL(BitmapDrawable bd) {
        try {
            myPhotoLL.setBackground(bd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //Show the taken / uploaded photo
    private void setPhotoUploadStatus(String myPhoto, int myCaptureStatus) {
        try {
            myPhoto_pic = myPhoto;
            // Status 0 reports failure. Statuses 1 to 4 decode the Base64 text and show the
            // picture as the photo box background. onActivityResult passes 1 for a gallery pick
            // and 2 for a camera shot.
            if (myCaptureStatus == 0) {
                myDispCmn.SnackbarAlert(myParentCL, "Unable to Take / Upload Photo");
            } else if (myCaptureStatus == 1 || myCaptureStatus == 3
                    || myCaptureStatus == 2 || myCaptureStatus == 4) {
                byte[] decodedString = Base64.decode(myPhoto, Base64.DEFAULT);
                Bitmap bm = DISP_Common.decodeBitMapByteArray(decodedString, 25,
                        25);
                if (bm != null) {
                    BitmapDrawable bd = new BitmapDrawable(getActivity ().getResources(), bm);
                    // View.setBackground exists from API 16, so older releases use the older
                    // setBackgroundDrawable.
                    if (android.os.Build.VERSION.SDK_INT < 16) {
                        myPhotoLL.setBackgroundDrawable(bd);
                    } else {
                        setDrawable_LL(bd);
                    }
                    // Statuses 3 and 4 show the picture and also show the failure message.
                    if (myCaptureStatus == 3 || myCaptureStatus == 4) {
                        myDispCmn.SnackbarAlert(myParentCL,
                                "Unable to Take / Upload Photo");
                    }
                } else {
                    myDispCmn.SnackbarAlert(myParentCL,
                            "Unable to Take / Upload Photo");
                }
            }
        } catch (Exception e) {
            myDispCmn.SnackbarAlert(myParentCL,
                    "Unable to Take / Upload Photo");
            e.printStackTrace();
        }
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    //OnDetach
    @Override
    public void onDetach() {
        super.onDetach();
    }

    //OnDestroyView
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //setUpViewPager
    private void setupViewPager(ViewPager viewPager) {
        // Builds a two-tab pager. addFragment must be called before setAdapter so that getCount
        // and the page titles see both entries.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager());
        adapter.addFragment(new NewJobFragment(), "NEW JOB");
        adapter.addFragment(new AcceptedJobFragment(), "ACCEPTED JOB");
        viewPager.setAdapter(adapter);
    }

    //ViewPagerAdapter
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments and titles are parallel lists, so position i in getItem and position i in
         * getPageTitle refer to the same tab.
         */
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
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs only when a dropdown loses focus. Text that is not exactly one of the loaded names
        // is cleared, so only listed entries stay in the field. Before any customer has been
        // picked, myExistingCusName is null, the trim throws, and the catch leaves the field as
        // typed.
        if (!hasFocus) {
            try {
                switch (v.getId()) {
                    case R.id.exis_cusID_SP:
                        if (!aCusNameLst.contains(myExistingCusName.trim()))
                        {
                            myCustDetailsSP.setText("");
                            myExistingCusName = "";
                        }
                        break;
                    case R.id.exis_cityID_SP:
                        if (!myCityLst.contains(myCityStr.trim()))
                        {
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

    // Touch handling for the dropdowns and date fields
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 1 is MotionEvent.ACTION_UP, so dropdowns and pickers open once on finger release, not on
        // the press or during moves.
        if (event.getAction() == 1) {
            switch (v.getId()) {
                case R.id.exis_cusCalltypeStmID_SP:
                    // Fixed-list dropdowns are made non-focusable, so a tap only opens the list
                    // and brings up no keyboard.
                    myCallTypeSTMSP.setFocusable(false);
                    myCallTypeSTMSP.showDropDown();
                    break;
                case R.id.exis_cusCallresponseStmID_SP:
                    myCallResponseSTMSP.setFocusable(false);
                    myCallResponseSTMSP.showDropDown();
                    break;
                case R.id.exis_cityID_SP:
                    try {
                        // Server-filled dropdowns open only when their list has entries. They stay
                        // focusable so the user can type to filter.
                        if (myCityLst.size() > 0) {
                            myCitySP.setFocusable(true);
                            myCitySP.showDropDown();
                            myCitySP.requestFocus();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                    break;
                case R.id.exis_cusCateStdID_SP:
                    myCustCategorySP.setFocusable(false);
                    myCustCategorySP.showDropDown();
                    break;
                case R.id.exis_cusID_SP:
                    try {

                        if (aCusNameLst.size() > 0) {
                            myCustDetailsSP.setFocusable(true);
                            myCustDetailsSP.showDropDown();
                            myCustDetailsSP.requestFocus();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case R.id.sft_fleet_SP_ID:
                    if (myFleetArrLst.size() > 0) {
                        myFleetSP.setFocusable(true);
                        myFleetSP.showDropDown();
                        myFleetSP.requestFocus();
                    }
                    break;
                case R.id.stf_retailer_SP:
                    if (myRetailerNameLst.size() > 0) {
                        myRetailerSP.setFocusable(true);
                        myRetailerSP.showDropDown();
                        myRetailerSP.requestFocus();
                    }
                    break;

                case R.id.exis_cusLeadStdID_SP:
                    myCustLeadSP.setFocusable(false);
                    myCustLeadSP.showDropDown();
                    break;
                case R.id.exis_cusSchID_SP:
                    myCustScheduleSP.setFocusable(false);
                    myCustScheduleSP.showDropDown();
                    break;
                case R.id.jp_city_SP_ID:
                    if (myCityArrLst.size() > 0) {
                        myCitySP.setFocusable(true);
                        myCitySP.showDropDown();
                        myCitySP.requestFocus();
                    }
                    break;
                case R.id.jp_country_SP_ID:
                    AppLog.logSrfDebug("---------------->myDealerArrLst"+myDealerArrLst.size());
                    if (myDealerArrLst.size() > 0) {
                        myDealerSP.setFocusable(true);
                        myDealerSP.showDropDown();
                        myDealerSP.requestFocus();
                    }
                    break;
                case R.id.jp_state_SP_ID:
                    if (myStateArrLst.size() > 0) {
                        myStateSP.setFocusable(true);
                        myStateSP.showDropDown();
                        myStateSP.requestFocus();
                    }
                    break;
                case R.id.duedate_ID_BT:
                    // myDateSlect is set before the picker opens so onDateSet writes into the due
                    // date field.
                    myDateSlect = 0;
                    final Calendar myCurrCal = Calendar.getInstance();
                    DatePickerDialog myDP = DatePickerDialog.newInstance(SALCreateFarmer.this,
                            myCurrCal.get(Calendar.YEAR),
                            myCurrCal.get(Calendar.MONTH),
                            myCurrCal.get(Calendar.DAY_OF_MONTH));
                    // The due date cannot be later than today.
                    myDP.setMaxDate(myCurrCal);
                    myDP.show(getActivity().getFragmentManager(), "Date Picker");
                    break;
                case R.id.next_visit_date_ID_BT:
                    // Next visit starts one day ahead, and the minimum date keeps today and
                    // earlier days out of reach.
                    myDateSlect = 1;
                    final Calendar myNextCal = Calendar.getInstance();
                    myNextCal.add(Calendar.DATE, 1);
                    DatePickerDialog myNextDP = DatePickerDialog.newInstance(SALCreateFarmer.this,
                            myNextCal.get(Calendar.YEAR),
                            myNextCal.get(Calendar.MONTH),
                            myNextCal.get(Calendar.DAY_OF_MONTH));
                    myNextDP.setMinDate(myNextCal);
                    myNextDP.show(getActivity().getFragmentManager(), "Date Picker");
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch as
        // usual.
        return false;
    }
    // Radio button setOnCheckedChangeListener
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both options show the existing-customer list and hide the new-customer details; only the
        // first also shows myNewCustLL. Each switch empties the form through clearFields.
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
    // setOnClickListener
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rd_add_Btn:
                addRdtList();
                break;
            case R.id.invoice_add_Btn:
                addProductList();
                break;
            case R.id.phone_search_btn:
                try {
                    checkPhoneNum();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Both location links open the same map chooser. myLoctionClickType tells
            // updateAddress which fields receive the chosen place.
            case R.id.chooseloc_ID_TV:
                myLoctionClickType = 1;
                myDispCmn.chooseMapLocationSAL(myLatitude,myLongitude, "create_location_far");
                break;
            case R.id.chooseloc2_ID_TV:
                myLoctionClickType = 2;
                myDispCmn.chooseMapLocationSAL(myLatitude,myLongitude, "create_location_far");
                break;
            case R.id.com_upphoto_ID_IV:
                try {
                    UploadPhotoGallery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_takphoto_ID_IV:
                try {
                    // myCaptureStatus doubles as the camera request code, so it is reset to 0
                    // before launching to match the check in onActivityResult.
                    this.myCaptureStatus=0;
                    TakePhotoCamera(this.myCaptureStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.subtmitCS_ID_BT:
                try{
                    // Only the GPS provider is checked, so a device with only network location
                    // enabled gets the "turn ON GPS" message.
                    if(manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        // Either fine or coarse location permission is enough. With neither,
                        // submit returns without any message.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        // The listener is tied to the activity, so it is dropped if the activity
                        // stops before the location arrives. A null location, when none is cached,
                        // makes submit do nothing.
                        fusedLocationClient.getLastLocation()
                                .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                                    @Override
                                    public void onSuccess(Location location) {
                                        if (location != null) {
                                            try {
                                                Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
                                                // The device coordinates are stored before
                                                // geocoding, so an IOException from the Geocoder
                                                // still leaves them set for the save.
                                                myLatitudeExe = String.valueOf(location.getLatitude());
                                                myLongitudeExe = String.valueOf(location.getLongitude());
                                                List<Address> addresses = gcd.getFromLocation(location.getLatitude(),
                                                        location.getLongitude(), 1);
                                                // getFromLocation can return null or an empty list;
                                                // then the address is left as it was.
                                                if (addresses != null && !addresses.isEmpty()) {
                                                    myLatLongAdd = addresses.get(0).getAddressLine(0);
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            // A farmer found by the phone search must be saved
                                            // from near the farmer's stored place. A new farmer
                                            // skips this rule.
                                            if (isFarmerAvilable) {
                                                // An existing farmer may only be updated within 0.3 km of the farmer's location
                                                Location farmerLocation = new Location("");
                                                // myFarmerLat and myFarmerLong are set only by a
                                                // successful lookup. A farmer registered without a
                                                // place has them empty or non-numeric; there is no
                                                // place to check against, so the distance rule is
                                                // skipped for that farmer.
                                                boolean isFarmerPlaced = true;
                                                // A missing or non-numeric stored coordinate makes
                                                // parseDouble throw, which marks the farmer as
                                                // unplaced.
                                                try {
                                                    farmerLocation.setLatitude(Double.parseDouble(myFarmerLat));
                                                    farmerLocation.setLongitude(Double.parseDouble(myFarmerLong));
                                                } catch (Exception e) {
                                                    isFarmerPlaced = false;
                                                }
                                                AppLog.logSrfDebug("------------farmer location "+farmerLocation.getLatitude()+"  --->"+farmerLocation.getLongitude());
                                                AppLog.logSrfDebug("------------current location "+location.getLatitude()+"  --->"+location.getLongitude());
                                                // Example: a farmer 250 m away gives 0.25 km, which
                                                // passes; 450 m gives 0.45 km, which is refused with
                                                // the location message. For an unplaced farmer the
                                                // distance is measured to a default Location and
                                                // then ignored.
                                                float distanceInMeters = location.distanceTo(farmerLocation);
                                                double distanceInKiloMeters = distanceInMeters / 1000;
                                                AppLog.logSrfDebug("------------distanceInKiloMeters "+distanceInKiloMeters);
                                                if (!isFarmerPlaced || distanceInKiloMeters <= 0.3){
                                                    try {
                                                        String myFarmerName = myFarmerNameET.getText().toString();
                                                        String mySeason = mySeasonET.getText().toString();

                                                        String myDate = myDueDateBT.getText().toString();
                                                        String mySation = myStationED.getText().toString();
                                                        String myPhoneno = mySearchPhnoET.getText().toString();
                                                        String myAddress1 = myAddrET.getText().toString();
                                                        String myAddress2 = myNewAddrET.getText().toString();
                                                        String myaDealer = myDealerSP.getText().toString();
                                                        myIrrigatp = myIrricationED.getText().toString();
                                                        myNextVisit = myNextVisitED.getText().toString();

                                                        Deficiency = myDeficiencyED.getText().toString();
                                                        Disease = myDiseseED.getText().toString();
                                                        Pest = myPestED.getText().toString();
                                                        Fertilizer = myFertilizerED.getText().toString();
                                                        Pesticides = myPesticidesED.getText().toString();
                                                        PGR = mypgrED.getText().toString();

                                                        AppLog.logSrfDebug("----------->id"+myCountryId);
                                                        // For a farmer who was found, the second address is
                                                        // not required, since the lookup already put the
                                                        // farmer address into it. All other listed fields,
                                                        // including the dealer text, must be non-empty.
                                                        if (!myFarmerName.equals("") && !mySeason.equals("") && !myDate.equals("")
                                                                && !mySation.equals("") && !myPhoneno.equals("") && !myAddress1.equals("") && !myaDealer.equals("") && !myIrrigatp.equals("")) {
                                                            // myCountryId is sent in the dealer position. It
                                                            // holds the serial number from the dealer pick or
                                                            // from the lookup, and is null if neither has
                                                            // happened.
                                                            new SubmitSchedule(getContext(),myFarmerName,mySeason,myDate,mySation,myPhoneno,myAddress1,myAddress2,myCountryId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                                        } else {
                                                            myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }else {
                                                    myDispCmn.SnackbarAlert(myParentCL, "You are not in the farmer location. Please try again after you visit to farmer location");
                                                }
                                            }else {
                                                try {
                                                    String myFarmerName = myFarmerNameET.getText().toString();
                                                    String mySeason = mySeasonET.getText().toString();

                                                    String myDate = myDueDateBT.getText().toString();
                                                    String mySation = myStationED.getText().toString();
                                                    String myPhoneno = mySearchPhnoET.getText().toString();
                                                    String myAddress1 = myAddrET.getText().toString();
                                                    String myAddress2 = myNewAddrET.getText().toString();
                                                    String myaDealer = myDealerSP.getText().toString();
                                                    myIrrigatp = myIrricationED.getText().toString();
                                                    myNextVisit = myNextVisitED.getText().toString();

                                                    Deficiency = myDeficiencyED.getText().toString();
                                                    Disease = myDiseseED.getText().toString();
                                                    Pest = myPestED.getText().toString();
                                                    Fertilizer = myFertilizerED.getText().toString();
                                                    Pesticides = myPesticidesED.getText().toString();
                                                    PGR = mypgrED.getText().toString();

                                                    AppLog.logSrfDebug("----------->id"+myCountryId);
                                                    // A new farmer must also fill the second address
                                                    // field, which updateAddress sets from the first
                                                    // location link.
                                                    if (!myFarmerName.equals("") && !mySeason.equals("") && !myDate.equals("")
                                                            && !mySation.equals("") && !myPhoneno.equals("") && !myAddress1.equals("") && !myAddress2.equals("") && !myaDealer.equals("") && !myIrrigatp.equals("")) {
                                                        new SubmitSchedule(getContext(),myFarmerName,mySeason,myDate,mySation,myPhoneno,myAddress1,myAddress2, myCountryId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                                    } else {
                                                        myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                });
                    }else {
                        myDispCmn.SnackbarAlert(myParentCL, "Please turn ON GPS");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.sal_cancel_ID_BT:
                // Clearing happens only after the user confirms. The negative button only closes
                // the dialog.
                new AlertDialog.Builder(getContext())
                        .setTitle("Delete entry")
                        .setMessage("Are you sure you want to delete this entry?")

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Continue with delete operation
                                clearFields();
                                // Also clears the stored landmark and resets the chosen
                                // coordinates, so a later save does not reuse the old place.
                                clearPrefStorage();
                            }
                        })

                        // A null listener allows the button to dismiss the dialog and take no further action.
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                break;
        }

    }

    private void addRdtList() {
        try{
            String myProNameStr = myProductED.getText().toString();
            String myPackingStr = myPackingED.getText().toString();
            String myQtyStr = myQtyED.getText().toString();

            // All three Rd fields must be non-empty. Unlike crops, there is no limit on the number
            // of rows.
            if (!myProNameStr.isEmpty() && !myPackingStr.isEmpty() && !myQtyStr.isEmpty())
            {
                JSONObject myFarmerJSONObj = new JSONObject();

                try {
                    myFarmerJSONObj.put("ProName", myProNameStr);
                    myFarmerJSONObj.put("Packing", myPackingStr);
                    myFarmerJSONObj.put("Qty", myQtyStr);
                    // The row is appended to the JSON array first, then the visible list is
                    // rebuilt from the array. The inputs are cleared only after both steps
                    // succeed.
                    myRdJSONArr.put(myFarmerJSONObj);
                    setRdDetails();
                    myProductED.setText("");
                    myPackingED.setText("");
                    myQtyED.setText("");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                myDispCmn.SnackbarAlert(myParentCL, "Please fill all the Recommendation Details fields");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setRdDetails() {
        // The visible list is rebuilt from scratch from the JSON array on every add, so the two
        // always hold the same rows in the same order. A row whose keys cannot be read is skipped.
        myRdListArr.clear();
        for(int i = 0; i<myRdJSONArr.length(); i++) {
            RdDetailsItems aRdDetailsItems = new RdDetailsItems();
            try {
                JSONObject objects = myRdJSONArr.getJSONObject(i);
                aRdDetailsItems.setProductName(objects.getString("ProName"));
                aRdDetailsItems.setPacking(objects.getString("Packing"));
                aRdDetailsItems.setQty(objects.getString("Qty"));
                myRdListArr.add(aRdDetailsItems);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppLog.logSrfDebug("------------------->"+myRdJSONArr.toString());
        myRdListAdapter.notifyDataSetChanged();

    }

    //crop details
    private void addProductList() {
        try{
            String myCrop = myCropED.getText().toString();
            String myCroppage = myCroppageED.getText().toString();
            String myTotalAcre = myToatalAcreED.getText().toString();
            String myExpField = myExYeidED.getText().toString();

            // All four crop fields must be non-empty before the limit is checked.
            if (!myCrop.isEmpty() && !myCroppage.isEmpty() && !myTotalAcre.isEmpty() && !myExpField.isEmpty())
            {
                // The array may hold at most three entries, since it accepts items while its length
                // is 0 to 2.
                if(myCropJSONArr.length()<3) {
                    JSONObject myFarmerJSONObj = new JSONObject();
                    try {
                        myFarmerJSONObj.put("CropName", myCrop);
                        myFarmerJSONObj.put("Croppage", myCroppage);
                        myFarmerJSONObj.put("TotalAcre", myTotalAcre);
                        myFarmerJSONObj.put("ExpYield", myExpField);
                        myCropJSONArr.put(myFarmerJSONObj);
                        setProductDetails();
                        myCropED.setText("");
                        myCroppageED.setText("");
                        myExYeidED.setText("");
                        myToatalAcreED.setText("");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    // Shown when three crop rows already exist. The inputs are left as typed.
                    myDispCmn.SnackbarAlert(myParentCL, "Only three crops detail will be add");
                }
            }else {
                myDispCmn.SnackbarAlert(myParentCL, "Please fill all the crop detail fields");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setProductDetails() {
        // Rebuilds the crop list from the JSON array on every add, the same way setRdDetails does.
        myInvoiceProductListArr.clear();
        for(int i = 0; i<myCropJSONArr.length(); i++) {
            CropDetailsItems aCropDetailsItems = new CropDetailsItems();
            try {
                JSONObject objects = myCropJSONArr.getJSONObject(i);
                aCropDetailsItems.setCrop(objects.getString("CropName"));
                aCropDetailsItems.setCroppage(objects.getString("Croppage"));
                aCropDetailsItems.setTotalAcre(objects.getString("TotalAcre"));
                aCropDetailsItems.setExpYield(objects.getString("ExpYield"));
                myInvoiceProductListArr.add(aCropDetailsItems);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppLog.logSrfDebug("------------------->"+myCropJSONArr.toString());
        myInvoiceListAdapter.notifyDataSetChanged();

    }

    private void checkPhoneNum() {
        // An empty phone field is refused first.
        if (!mySearchPhnoET.getText().toString().isEmpty())
        {
            // Only the length is checked: eight characters are refused and nine or more are
            // accepted, with no check that they are digits.
            if(mySearchPhnoET.getText().toString().length()<9)
            {
                myDispCmn.SnackbarAlert(myParentCL, "Please enter valid number");
            }
            else
            {
                new getFarmerDetails(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }else {
            myDispCmn.SnackbarAlert(myParentCL, "Please enter the phone number");
        }
    }

    private void createList(String custStr,String empStr,String quotStr,String latitude,String longitude, ArrayList<DealerDetailsModel> aDealerLst, ArrayList<String> aNameLst) {
        try {
            // Runs on the background thread and fills the task's own lists; ListJobs puts them in
            // place of myDealerList and myDealerArrLst on the main thread.
            // The device id argument is the literal text shown, not the result of a method call.
            SoapObject response = myWebService.getDealer_SAL(custStr,empStr,quotStr,latitude,longitude,"myDeviceId.getDeviceId()",1,10,true);
            AppLog.logDispatch("createList1");
            // Dealers are read only when the status property reads "Success". A null response or
            // any other status leaves both lists empty.
            if (response != null && response.getProperty("Response_Status").toString().equals("Success")) {
                AppLog.logDispatch("createList21");
                // The loop reads all properties but the last. With 4 properties, items 0, 1 and 2
                // are read as dealers.
                int count = response.getPropertyCount()-1;
                AppLog.logDispatch("STM Newjob count" + count);
                for (int i = 0; i < count; i++) {
                    Object aResponse = response.getProperty(i);
                    AppLog.logDispatch("aResponse1---->" + aResponse);
                    // Any exception while reading an item ends the loop through the outer catch.
                    // Dealers already added stay in the lists.
                    String aSerialNo = ((SoapObject) aResponse).getProperty("SerialNo").toString();
                    AppLog.logDispatch("aSerialNo---->" + aSerialNo);
                    String aDealerCode = ((SoapObject) aResponse).getProperty("DealerCode").toString();
                    String aDealerName = ((SoapObject) aResponse).getProperty("DealerName").toString();
                    String aContactPerson = ((SoapObject) aResponse).getProperty("ContactPerson").toString();
                    String aLatitude = ((SoapObject) aResponse).getProperty("Latitude").toString();
                    String aLongitude = ((SoapObject) aResponse).getProperty("Longitude").toString();
                    String aAddress = ((SoapObject) aResponse).getProperty("Address").toString();
                    String aCity = ((SoapObject) aResponse).getProperty("City").toString();
                    String aState = ((SoapObject) aResponse).getProperty("State").toString();
                    String aCountry = ((SoapObject) aResponse).getProperty("Country").toString();
                    String aLatitude1 = ((SoapObject) aResponse).getProperty("Latitude1").toString();
                    String aLongitude1 = ((SoapObject) aResponse).getProperty("Longitude1").toString();
                    String aMailId = ((SoapObject) aResponse).getProperty("Email").toString();
                    String aMobileNo = ((SoapObject) aResponse).getProperty("ContactNo").toString();
                    String aLatLanUpStatus1 = ((SoapObject) aResponse).getProperty("LatLanUpStatus1").toString();
                    String aLatLanUpStatus2 = ((SoapObject) aResponse).getProperty("LatLanUpStatus2").toString();
                    String aStatusID = ((SoapObject) aResponse).getProperty("StatusID").toString();
                    String aVisitSNo = ((SoapObject) aResponse).getProperty("VisitSNo").toString();


                    DealerDetailsModel myDealerDetails = new DealerDetailsModel();
                    myDealerDetails.setDealerName(aDealerName);
                    myDealerDetails.setAddress(aAddress);
                    myDealerDetails.setContactPerson(aContactPerson);
                    myDealerDetails.setDealerCode(aDealerCode);
                    myDealerDetails.setCity(aCity);
                    myDealerDetails.setState(aState);
                    myDealerDetails.setLat2(aLatitude1);
                    myDealerDetails.setLong2(aLongitude1);
                    myDealerDetails.setMobile(aMobileNo);
                    myDealerDetails.setEmail(aMailId);
                    myDealerDetails.setLat1(aLatitude);
                    myDealerDetails.setLong1(aLongitude);
                    myDealerDetails.setLatLanUpStatus1(aLatLanUpStatus1);
                    myDealerDetails.setLatLanUpStatus2(aLatLanUpStatus2);
                    myDealerDetails.setStatusID(aStatusID);
                    myDealerDetails.setVisitSNo(aVisitSNo);
                    myDealerDetails.setCountry(aCountry);
                    myDealerDetails.setSerialNo(aSerialNo);

                    // Model and name are added together, so both lists hold the same dealers in
                    // the same order.
                    aDealerLst.add(myDealerDetails);

                    aNameLst.add(aDealerName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logDispatch("New execption " + e.toString());
        }
    }

    private void getFarmerDetails() {
        try {
            SoapObject response = (SoapObject) myWebService.getFarmerLst(mySearchPhnoET.getText().toString());

            if (response != null) {

                if (response.getProperty("Response_Status").toString().equals("1")) {
                    response.getProperty("Collection");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitCreateScheduleDetails(String myFarmerName,String mySeason,String myDate,String mySation,String myPhoneno,String myAddress1,String myAddress2,String myaDealer,String myNextVisit,String myIrrigatp,String PGR){
        try {
            if (!myaDealer.equals("")) {
                if (!myaDealer.equals("-")) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Select the Date
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        try {
            String[] arrayMonth = new String[]{"Jan", "Feb", "Mar", "Apr",
                    "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            // monthOfYear is 0-based, so 0 gives "Jan" and 11 gives "Dec".
            String myMonth = arrayMonth[monthOfYear];
            String myDay = "" + dayOfMonth;
            // Single-digit days are zero-padded: day 5 becomes "05". The month needs no padding
            // because it is a name.
            if (dayOfMonth < 10) {
                myDay = "" + "0" + dayOfMonth;
            }
            // For day 5 and month index 2, the field shows "05-Mar-" followed by the year.
            String myDate = "" + myDay + "-" + myMonth + "-" + year;
            if (this.myDateSlect == 0) {
                myDueDateBT.setText(myDate);
                // myToDate is kept only for the due date picker.
                myToDate = Calendar.getInstance();
                myToDate.set(year, monthOfYear, dayOfMonth);
            } else if (this.myDateSlect == 1) {
                myNextVisitED.setText(myDate);
            }
            // Written for either picker, in year-month-day order, so it holds whichever date was
            // set last.
            myDueDateStr = year + "-" + myMonth + "-" + myDay;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the activity is recreated, a picker still showing under the tag "Datepickerdialog"
        // gets this fragment as its listener again. If none is found, nothing happens.
        final DatePickerDialog myDP = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (myDP != null) {
            myDP.setOnDateSetListener(SALCreateFarmer.this);
        }
    }

    // Validate the Character
    public final boolean isValidCharac(CharSequence charTarget) {
        // Whole-string match of letters, digits and underscore. "abc_1" passes, while "a b" and
        // the empty string fail, because + needs at least one character.
        Pattern specials = Pattern.compile("[A-Za-z0-9_]+");
        Matcher matchSpecial = specials.matcher(charTarget);
        return matchSpecial.matches();
    }
    //Take Photo from camera
    private void TakePhotoCamera(int mode){
        try {
            // Without the needed permissions the helper asks for them, and no photo is taken on
            // this tap.
            if (!myDispCmn.checkAllGrantedPermissions()) {
                myDispCmn.checkRequestRationale();
            }else {
                PackageManager myPm = getActivity().getPackageManager();
                if (myPm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    Uri photoURI;
                    File myDirectory = new File(Environment.getExternalStorageDirectory()
                            .getAbsolutePath()
                            + "/FieldTracker_Media/");
                    if (!myDirectory.exists()) {
                        myDirectory.mkdir();
                    }
                    // The file name is fixed, so each shot replaces the last one. onActivityResult
                    // builds the same path to read the picture back.
                    File myFile_Photo = new File(myDirectory + "/Photo_.png");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoURI = FileProvider.getUriForFile(Objects.requireNonNull(getContext()), "com.gartalor.tracker.provider", myFile_Photo);
                    } else {
                        photoURI = Uri.fromFile(myFile_Photo);
                    }

                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // The request code is the mode passed in, which is myCaptureStatus.
                    startActivityForResult(cameraIntent, mode);
                } else {
                    myDispCmn.SnackbarAlert(myParentCL, "Your device doesn't have camera facility");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //Upload from gallery
    private void UploadPhotoGallery(){
        try{
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // PICK_IMAGE (8) lets onActivityResult tell a gallery result from a camera result.
            startActivityForResult(photoPickerIntent, PICK_IMAGE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    // Show the photo taken (request code myCaptureStatus, read from the file TakePhotoCamera gave
    // the camera) or picked (PICK_IMAGE, read from the picked image's file); a cancel changes
    // nothing.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and unknown request codes are ignored, and the current photo stays as
        // it was.
        if (resultCode != Activity.RESULT_OK || (requestCode != myCaptureStatus && requestCode != PICK_IMAGE)) {
            return;
        }
        try {
            // Starts with the camera file path. A gallery pick replaces it with the file path of
            // the chosen image.
            String aPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/FieldTracker_Media/Photo_.png";
            if (requestCode == PICK_IMAGE) {
                String[] aColumn = {MediaStore.Images.Media.DATA};
                // Reads the DATA column of the picked image, expecting at least one row.
                Cursor aCursor = getActivity().getContentResolver().query(data.getData(), aColumn, null, null, null);
                aCursor.moveToFirst();
                aPath = aCursor.getString(aCursor.getColumnIndex(aColumn[0]));
                aCursor.close();
            }
            // A null bitmap makes compress throw, and the catch shows the failure message.
            Bitmap aBitmap = DISP_Common.decodeBitMapFile(aPath, 200, 200);
            ByteArrayOutputStream aStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument is ignored.
            aBitmap.compress(Bitmap.CompressFormat.PNG, 100, aStream);
            // Status 1 marks a gallery pick and 2 a camera shot. Both only show the picture.
            setPhotoUploadStatus(Base64.encodeToString(aStream.toByteArray(), Base64.DEFAULT), requestCode == PICK_IMAGE ? 1 : 2);
        } catch (Exception e) {
            myDispCmn.SnackbarAlert(myParentCL, "Unable to Take / Upload Photo");
            e.printStackTrace();
        }
    }
    //get city
    private void getCityDetails() {
        try {
            // The lists are emptied before the fetch, so a failed call leaves them empty rather
            // than stale.
            myCityLst.clear();
            myCityItemLst.clear();
            SoapObject response = (SoapObject) myWebService.getCitiesLst_LCC();
            if (response != null) {
                String myResponse = response.getProperty("Response_Status").toString();
                AppLog.logDispatch("LCC " + myResponse);
                // Only a status of "1" is read as success here.
                if (myResponse.equals("1")) {
                    SoapObject collection = (SoapObject) response.getProperty("Collection");
                    AppLog.logDispatch("LCC " + collection.toString());
                    int count = collection.getPropertyCount();
                    for (int i = 0; i < count; i++) {
                        Object aResponse = collection.getProperty(i);
                        String myCityName = ((SoapObject) aResponse).getProperty("Name").toString();
                        String myCityId= ((SoapObject) aResponse).getProperty("ID").toString();
                        myCityLst.add(myCityName);
                        LCC_CitiesItem myCities = new LCC_CitiesItem(
                                myCityName,
                                myCityId);
                        myCityItemLst.add(myCities);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getStateList() {

            // This loader has no try block, so a failure in the call or in parsing reaches the
            // catch in GetStateLst.
            AppLog.logMcCustomerMapping("getStateList");
            myStateArrLst.clear();
            myStateItemArrLst.clear();
            // States are requested with myCountryId as the key.
            SoapObject response = (SoapObject) myWebService.getStateLst_MC(myCountryId);

            if (response != null) {
                if (response.getProperty("Response_Status").toString().equals("1")) {
                    SoapObject collection = (SoapObject) response.getProperty("Collection");
                    int count = collection.getPropertyCount();
                    for (int i = 0; i < count; i++) {
                        SoapObject listObj = (SoapObject) collection.getProperty(i);

                        String myStateId = listObj.getProperty("ID").toString();
                        String myStateName = listObj.getProperty("Name").toString();
                        myStateArrLst.add(myStateName);
                        MC_StateItem myProductItem = new MC_StateItem(myStateName,myStateId);
                        myStateItemArrLst.add(myProductItem);
                    }
                }
            }
    }


    private void getFleetList() {
        myFleetArrLst.clear();
        myFleetItemArrLst.clear();

        SoapObject response = (SoapObject) myWebService.getFleet_STF();

        if (response != null) {
            // This service reports success as "Success", while the state, city and country loaders
            // expect "1".
            if (response.getProperty("Response_Status").toString().equals("Success")) {
                SoapObject collection = (SoapObject) response.getProperty("Collection");
                int count = collection.getPropertyCount();
                for (int i = 0; i < count; i++) {
                    SoapObject listObj = (SoapObject) collection.getProperty(i);

                    String myFleetName;
                    myFleetName= listObj.getProperty("Name").toString();
                    String myFleetId;
                    myFleetId= listObj.getProperty("ID").toString();
                    myFleetArrLst.add(myFleetName);
                    STF_Fleet_Item myFleetItem = new STF_Fleet_Item(myFleetName,myFleetId);
                    myFleetItemArrLst.add(myFleetItem);
                }
            }
        }
    }


    private void getCitiesList(String myStateId) {

        myCityArrLst.clear();
        myCityItemArrLst.clear();

        // The state id comes from GetCitiesLst, which took it when the state was picked.
        SoapObject response = (SoapObject) myWebService.getCitiesLst_MC(myStateId);

        if (response != null) {
            if (response.getProperty("Response_Status").toString().equals("1")) {
                SoapObject collection = (SoapObject) response.getProperty("Collection");
                int count = collection.getPropertyCount();
                for (int i = 0; i < count; i++) {
                    SoapObject listObj = (SoapObject) collection.getProperty(i);

                    String myCityName = listObj.getProperty("Name").toString();
                    String myCityId = listObj.getProperty("ID").toString();
                    myCityArrLst.add(myCityName);
                    MC_CitiesItem myStateItem = new MC_CitiesItem(myCityName, myCityId);
                    myCityItemArrLst.add(myStateItem);

                }
            }
        }

    }


    private void getCustomerDetails(String myFleetStr,String myStateId,String myCityId,boolean myCategoryID,String myCust_ID) {
        try {
            // All three lists are cleared first, so the dropdown and the contact lookup always
            // match the latest response.
            aCusDetailsLst.clear();
            aCusNameLst.clear();
            getMyContactPerson.clear();
            // There is no status or null check. Every property is read as a customer, and a null
            // response throws at getPropertyCount, which the catch turns into empty lists.
            SoapObject response = (SoapObject) myWebService.submitFilterForDistributer(myFleetStr,myStateId,myCityId,myCategoryID,myCust_ID);
            int count = response.getPropertyCount();
            AppLog.logDispatch("getCustomerDetailsDis " + count);
            for (int i = 0; i < count; i++) {
                Object aResponse = response.getProperty(i);
                String aSerialNo = ((SoapObject) aResponse).getProperty("SerialNo").toString();
                String aCustomerCode = ((SoapObject) aResponse).getProperty("CustomerCode").toString();
                // Names are trimmed so they compare equal to the picked text and to the trimmed
                // text in onFocusChange.
                String aCustomerName = ((SoapObject) aResponse).getProperty("CustomerName").toString().trim();
                String aAddress = ((SoapObject) aResponse).getProperty("Address").toString();
                String aCity = ((SoapObject) aResponse).getProperty("City").toString();
                String aMobile = ((SoapObject) aResponse).getProperty("ContactNo").toString();
                String aMail = ((SoapObject) aResponse).getProperty("Email").toString();
                String aContactPerson = ((SoapObject) aResponse).getProperty("ContactPerson").toString();
                // The contact name is appended in the same iteration as the customer, so both
                // lists share indices.
                getMyContactPerson.add(aContactPerson);
                CustomerItem myCustomerItem = new CustomerItem(aCustomerCode,
                        aCustomerName,
                        aAddress,
                        aCity,
                        aMobile,
                        aMail,
                        aSerialNo);
                myCustomerItem.setCode(aCustomerCode);
                myCustomerItem.setName(aCustomerName);
                myCustomerItem.setAddress(aAddress);
                myCustomerItem.setCity(aCity);
                myCustomerItem.setContact(aMobile);
                myCustomerItem.setEmail(aMail);
                myCustomerItem.setID(aSerialNo);
                aCusDetailsLst.add(myCustomerItem);
                aCusNameLst.add(aCustomerName);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void getRetailerDetails(String myFleetStr,String myStateId,String myCityId,boolean myCategoryID,String myCust_ID) {
        try {
            myRetailerItemLst.clear();
            myRetailerNameLst.clear();
            getMyContactPerson.clear();
            // Uses the same service and arguments as the customer loader; only the lists it fills
            // differ. It also resets getMyContactPerson, which afterwards pairs with retailers.
            SoapObject response = (SoapObject) myWebService.submitFilterForDistributer(myFleetStr,myStateId,myCityId,myCategoryID,myCust_ID);
            int count = response.getPropertyCount();
            AppLog.logDispatch("getCustomerDetailsReler " + count);
            for (int i = 0; i < count; i++) {
                Object aResponse = response.getProperty(i);
                String aSerialNo = ((SoapObject) aResponse).getProperty("SerialNo").toString();
                String aCustomerCode = ((SoapObject) aResponse).getProperty("CustomerCode").toString();
                String aCustomerName = ((SoapObject) aResponse).getProperty("CustomerName").toString().trim();
                String aAddress = ((SoapObject) aResponse).getProperty("Address").toString();
                String aCity = ((SoapObject) aResponse).getProperty("City").toString();
                String aMobile = ((SoapObject) aResponse).getProperty("ContactNo").toString();
                String aMail = ((SoapObject) aResponse).getProperty("Email").toString();
                String aContactPerson = ((SoapObject) aResponse).getProperty("ContactPerson").toString();
                getMyContactPerson.add(aContactPerson);
                STF_RetailerItem myRetailerItem = new STF_RetailerItem(aCustomerCode,
                        aCustomerName,
                        aAddress,
                        aCity,
                        aMobile,
                        aMail,
                        aSerialNo);
                myRetailerItem.setCode(aCustomerCode);
                myRetailerItem.setName(aCustomerName);
                myRetailerItem.setAddress(aAddress);
                myRetailerItem.setCity(aCity);
                myRetailerItem.setContact(aMobile);
                myRetailerItem.setEmail(aMail);
                myRetailerItem.setID(aSerialNo);
                myRetailerItemLst.add(myRetailerItem);
                myRetailerNameLst.add(aCustomerName);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void clearFields() {
        try {
            myIrricationED.setText("");
            myCropED.setText("");
            myDealerSP.setText("");
            myNewAddrET.setText("");
            myCroppageED.setText("");
            myToatalAcreED.setText("");
            myExYeidED.setText("");
            myDeficiencyED.setText("");
            myDueDateBT.setText("");
            myNextVisitED.setText("");
            myDiseseED.setText("");
            myPestED.setText("");
            myFertilizerED.setText("");
            myPesticidesED.setText("");
            mypgrED.setText("");
            myProductED.setText("");
            myPackingED.setText("");
            myQtyED.setText("");
            myAddrET.setText("");
            mySearchPhnoET.setText("");
            myFarmerNameET.setText("");
            mySeasonET.setText("");
            myStationED.setText("");
            myNextVisitED.setText("");
            // Lists bound to adapters are cleared in place so the adapters keep working. The JSON
            // arrays are replaced with new empty arrays.
            myInvoiceProductListArr.clear();
            myInvoiceListAdapter.notifyDataSetChanged();
            myRdListArr.clear();
            myRdListAdapter.notifyDataSetChanged();
            myRdJSONArr = new JSONArray(new ArrayList<String>());
            myCropJSONArr = new JSONArray(new ArrayList<String>());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearPrefStorage() {
        try{
            // The stored landmark is blanked, and the first chosen coordinates become "0.0" rather
            // than empty.
            myDisPref.setDisp_Create_Landmark("","","");
            myLatitude = "0.0";
            myLongitude = "0.0";
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Position (1-based) of the category in the customer category list
    private String getCustomerCategory(String myCategory) {
        AppLog.logDispatch("getCustomerCategory " + myCategory);
        ArrayList<String> myList = new ArrayList<>();
        myList.addAll(Arrays.asList(getResources().getStringArray(R.array.customer_category)));
        // 1-based position: the third entry gives "3", and text not in the array gives -1 + 1,
        // which is "0".
        int myIndex = myList.indexOf(myCategory) + 1;
        AppLog.logDispatch("getCustomerCategory " + myIndex);
        return String.valueOf(myIndex);
    }

    private String getLeadType(String myLead) {
        ArrayList<String> myList = new ArrayList<>();
        myList.addAll(Arrays.asList(getResources().getStringArray(R.array.lead_type)));
        int myIndex = myList.indexOf(myLead) + 1;
        AppLog.logDispatch("getLeadType " + myIndex);
        return String.valueOf(myIndex);
    }

    private String getScheduleType(String mySchedule) {
        ArrayList<String> myList = new ArrayList<>();
        // "PRO" is compared exactly, without upper-casing, and selects a different array of
        // schedule types.
        if (mySession.getOrgCode().equals("PRO")) {
            myList.addAll(Arrays.asList(getResources().getStringArray(R.array.pro_schedule_type)));
        } else {
            myList.addAll(Arrays.asList(getResources().getStringArray(R.array.schedule_type)));
        }
        return String.valueOf(myList.indexOf(mySchedule) + 1);
    }

    private String getCallType(String myCallType) {
        ArrayList<String> myList = new ArrayList<>();
        myList.addAll(Arrays.asList(getResources().getStringArray(R.array.call_type)));
        int myIndex = myList.indexOf(myCallType) + 1;
        AppLog.logDispatch("getScheduleType " + myIndex);
        return String.valueOf(myIndex);
    }

    private String getCallResponse(String myCallResponse) {
        ArrayList<String> myList = new ArrayList<>();
        myList.addAll(Arrays.asList(getResources().getStringArray(R.array.call_response)));
        int myIndex = myList.indexOf(myCallResponse) + 1;
        AppLog.logDispatch("getScheduleType " + myIndex);
        return String.valueOf(myIndex);
    }

    /**
     * Shows a progress dialog, fetches fleets off the main thread, then rebinds the fleet
     * dropdown. A failure is swallowed, and the adapter is rebuilt over whatever the list then
     * holds.
     */
    public  class GetFleetLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        public GetFleetLst(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }
        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                getFleetList();
            }catch (Exception e){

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
     * Fetches states off the main thread after a fleet pick and rebinds the state dropdown when
     * done.
     */
    public  class GetStateLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        public GetStateLst(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }
        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                AppLog.logMcCustomerMapping("doInBackground");
                getStateList();
            }catch (Exception e){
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

    public  class GetCitiesLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        /**
         * The state id is taken at construction, so a later state pick does not change a task that
         * is already running.
         */
        String myStateID;
        public GetCitiesLst(FragmentActivity activity,String myStateID) {
            aProgressDialog = new Progress_Dialog(activity);
            this.myStateID=myStateID;
        }
        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                getCitiesList(myStateID);
            }catch (Exception e){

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
     * Loads customers or retailers for the current filters and rebinds the matching dropdown.
     */
    public class SubmitFilterData extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myStateId,myCityId,myFleet;
        public SubmitFilterData(FragmentActivity activity,String myStateId,String myCityId,String myFleet,String myCust_ID,boolean myCategoryID) {
            aProgressDialog = new Progress_Dialog(activity);
            this.myStateId=myStateId;
            this.myCityId=myCityId;
            this.myFleet=myFleet;
            // These writes run on the calling thread, before doInBackground, so the background
            // branch sees the new customer id and category.
            SALCreateFarmer.this.myCust_ID=myCust_ID;
            SALCreateFarmer.this.myCategoryID=myCategoryID;

        }
        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // The distributor option always loads customers. Otherwise the category chooses
                // between customers (false) and retailers (true).
                if (myDistributorRB.isChecked()) {
                    getCustomerDetails(myFleet,myStateId,myCityId,myCategoryID,myCust_ID);
                }
                else {
                    if (!myCategoryID) {
                        AppLog.logSrfDebug("falseeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
                        getCustomerDetails(myFleet,myStateId,myCityId,myCategoryID,myCust_ID);
                    }else if (myCategoryID) {
                        AppLog.logSrfDebug("trueeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
                        getRetailerDetails(myFleet,myStateId,myCityId,myCategoryID,myCust_ID);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return true;
        }
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            try {
                // The same branch test picks the adapter to rebuild. The "not available" message
                // appears only in the distributor branch when no names came back.
                if (myDistributorRB.isChecked()) {
                    setDistributorAdapter();
                    if (aCusNameLst.size() <= 0) {
                        myDispCmn.SnackbarAlert(myParentCL, "Distributor is not available");
                    }
                }else {
                    if (!myCategoryID) {
                        setDistributorAdapter();
                    }
                    else if (myCategoryID)
                        setRetailerAdapter();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the city list and binds it through AutoSuggestAdapter instead of a plain ArrayAdapter.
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
        protected Boolean doInBackground(Void... voids) {
            try {
                getCityDetails();
            }catch (Exception e){
                e.getMessage();
            }
            return true;
        }
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            try{
                aProgressDialog.dismiss();
                AutoSuggestAdapter adapter = new AutoSuggestAdapter(getActivity(), android.R.layout.simple_list_item_1, myCityLst);
                myCitySP.setAdapter(adapter);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public class SubmitSchedule extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myFarmerName;
        String mySeason;
        String myDate;
        String mySation;
        String myPhoneno;
        String myAddress1;
        String myAddress2;
        String myaDealer;
        String myResponse = "";

        /**
         * Only these texts are fixed at construction. The next visit date, the problem fields, the
         * coordinates, the address and both JSON arrays are read from the fragment when
         * doInBackground runs.
         */
        public SubmitSchedule(Context context,String myFarmerName,String mySeason,String myDate,String mySation,String myPhoneno,String myAddress1,String myAddress2,String myaDealer) {
            aProgressDialog = new Progress_Dialog(context);
            this.myFarmerName=myFarmerName;
            this.mySeason=mySeason;
            this.myDate=myDate;
            this.mySation=mySation;
            this.myPhoneno=myPhoneno;
            this.myAddress1=myAddress1;
            this.myAddress2=myAddress2;
            this.myaDealer=myaDealer;
        }
        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Any exception leaves myResponse as "", which onPostExecute reports as a failure.
                myResponse = myWebService.saveFarmerSal(myFarmerName,mySeason,myDate,mySation,myPhoneno,myAddress1,myAddress2,myaDealer,myNextVisit,myIrrigatp,Deficiency,Disease,Pest,Fertilizer,Pesticides,PGR,myLatitude,myLongitude,myLatitudeExe,myLongitudeExe,myLatLongAdd,myCropJSONArr.toString(),myRdJSONArr.toString());


            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            try {
                // Only "1" counts as success. On any other reply the form is kept so the user can
                // try again.
                if (myResponse != null && myResponse.equals("1")){
                    myDispCmn.SnackbarAlert(myParentCL, "Your new farmer has been created successfully");
                    // After a successful save, the form, both row arrays and the stored landmark
                    // are cleared.
                    clearFields();
                    clearPrefStorage();
                }else{
                    myDispCmn.SnackbarAlert(myParentCL, "Unable to create your new job. Please try again.");
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * Called from outside this file after the map chooser has stored its result. Element 0 of the
     * stored array is the latitude, element 1 the longitude and element 2 the address text.
     */
    public void updateAddress() {
        String[] myAddrArray = myDisPref.getDisp_Create_Landmark();
        AppLog.logSrfDebug("--------------------->updateAddress"+myAddrArray);
        // The first link fills both address fields and sets the coordinates sent with the save.
        // The second fills the second-address field and the *1 pair. A type of 0 changes nothing.
        if (myLoctionClickType == 1) {
            myNewAddrET.setText(myAddrArray[2]);
            myAddrET.setText(myAddrArray[2]);
            myLatitude = myAddrArray[0];
            myLongitude = myAddrArray[1];
        } else if (myLoctionClickType == 2) {
            mySecAddrET.setText(myAddrArray[2]);
            myLatitude1 = myAddrArray[0];
            myLongitude1 = myAddrArray[1];
        }
    }

    /**
     * Fetches countries off the main thread, then rebinds through setCountryAdapter.
     */
    public  class GetCountryLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        public GetCountryLst(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }
        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                AppLog.logMcCustomerMapping("doInBackground");
                getCountryList();
            }catch (Exception e){
                e.printStackTrace();
            }
            return true;
        }
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            setCountryAdapter();
        }
    }

    private void setCountryAdapter() {
        // Stores the adapter in myCountryAdapter, a field that ListJobs also assigns, so it holds
        // whichever adapter was built last.
        myCountryAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCountryArrLst);
        myCountrySP.setAdapter(myCountryAdapter);
        myCountryAdapter.notifyDataSetChanged();
    }

    private void getCountryList() {
        AppLog.logMcCustomerMapping("getStateList");
        myCountryArrLst.clear();
        myCountryItemArrLst.clear();
        SoapObject response = (SoapObject) myWebService.getCountryLst();

        if (response != null) {
            // Only a status of "1" is read as success. Each child is read as an ID and Name pair.
            if (response.getProperty("Response_Status").toString().equals("1")) {
                SoapObject collection = (SoapObject) response.getProperty("Collection");
                int count = collection.getPropertyCount();
                for (int i = 0; i < count; i++) {
                    SoapObject listObj = (SoapObject) collection.getProperty(i);
                    String myCountryId = listObj.getProperty("ID").toString();
                    String myCountryName = listObj.getProperty("Name").toString();
                    myCountryArrLst.add(myCountryName);
                    CountryItem myStateItem = new CountryItem(myCountryName,myCountryId);
                    myCountryItemArrLst.add(myStateItem);
                }
            }
        }

    }


    private class ListJobs extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        Location myLocation;
        /**
         * The task fills its own lists off the main thread. The shared dealer lists change only in
         * onPostExecute, on the main thread.
         */
        ArrayList<DealerDetailsModel> myLoadedLst = new ArrayList<>();
        ArrayList<String> myLoadedNameLst = new ArrayList<>();

        public ListJobs(FragmentActivity activity, Location aLocation) {
            try {
                aProgressDialog = new Progress_Dialog(activity);
                this.myLocation = aLocation;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            try {
                aProgressDialog.show("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            try {
                if (myLocation != null) {
                    // A null location sends empty coordinate strings. getFarmerDetails always
                    // starts this task with null.
                    createList("", "", "", String.valueOf(myLocation.getLatitude()), String.valueOf(myLocation.getLongitude()), myLoadedLst, myLoadedNameLst);
                } else {
                    createList("", "", "", "", "", myLoadedLst, myLoadedNameLst);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            try {
                super.onPostExecute(aBoolean);
                // Swaps the loaded dealers into the shared lists, then binds a new adapter over
                // the names so the dealer dropdown and getSno see the same data.
                myDealerList.clear();
                myDealerList.addAll(myLoadedLst);
                myDealerArrLst.clear();
                myDealerArrLst.addAll(myLoadedNameLst);
                myCountryAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myDealerArrLst);
                myDealerSP.setAdapter(myCountryAdapter);
                myCountryAdapter.notifyDataSetChanged();
                aProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A class that shares its name with the private method getFarmerDetails(); the "new" call in
     * checkPhoneNum constructs this class.
     */
    public class getFarmerDetails extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        Object myOutput;
        public getFarmerDetails(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }
        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // The response is kept as a plain Object and cast to SoapObject in onPostExecute.
                myOutput = myWebService.getFarmerLst(mySearchPhnoET.getText().toString());
            }catch (Exception e){
                e.getMessage();
            }
            return true;
        }
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            try{
                aProgressDialog.dismiss();
                // The farmer details section becomes visible after every search, whether or not
                // the farmer was found.
                myFmLL.setVisibility(View.VISIBLE);

                if (myOutput!= null) {

                    // A status of "1" means a farmer is registered under this phone number.
                    if (((SoapObject) myOutput).getProperty("Response_Status").toString().equals("1")) {
                        isFarmerAvilable = true;
                        String myFarmerName = ((SoapObject) myOutput).getProperty("FarmerName").toString();
                        String myFarmerAddress = ((SoapObject) myOutput).getProperty("FarmerAddress").toString();
                        ((SoapObject) myOutput).getProperty("PhoneNo").toString();
                        String myLatitude = ((SoapObject) myOutput).getProperty("Latitude").toString();
                        String myLongitude = ((SoapObject) myOutput).getProperty("Longitude").toString();
                        // Kept for the 0.3 km check at submit.
                        myFarmerLat = myLatitude;
                        myFarmerLong = myLongitude;
                        ((SoapObject) myOutput).getProperty("DealerName").toString();
                        String myDealerSerialNo = ((SoapObject) myOutput).getProperty("DealerSNo").toString();
                        // The farmer's dealer serial number is stored where a dealer pick would
                        // put it, so it is sent with the save even if no dealer is picked.
                        myCountryId = myDealerSerialNo;
                        myFarmerNameET.setText(myFarmerName);
                        myAddrET.setText(myFarmerAddress);
                        myNewAddrET.setText(myFarmerAddress);
                        // For a farmer who was found, the first location link and the address
                        // field are locked. clearFields does not enable them again.
                        myChooseLocTV.setEnabled(false);
                        myAddrET.setEnabled(false);

                    }else {
                        // Not found: submit will skip the distance rule and will require the
                        // second address.
                        isFarmerAvilable = false;
                        myDispCmn.SnackbarAlert(myParentCL, "Please make the new entry");
                    }

                    // The dealer list loads after any non-null response. THREAD_POOL_EXECUTOR
                    // resolves without a prefix because this class extends AsyncTask.
                    new ListJobs(getActivity(), null).executeOnExecutor(THREAD_POOL_EXECUTOR);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
