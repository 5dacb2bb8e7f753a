/*
 * Builds an order form in which the user picks a customer (state, city, location, distributor and,
 * optionally, a retailer) and one or more products, saves each pick as local database rows, and
 * then submits all saved rows to a SOAP web service in one request. When the fragment starts
 * online it fetches states, product categories and quantities. Each later pick in a chain runs an
 * AsyncTask. The task refills shared lists on a worker thread and then rebinds the matching
 * adapter on the UI thread: state loads cities, city loads locations, location loads distributors,
 * distributor loads retailers, category loads products and shades, and closing the shade dialog
 * loads length, GMS and GSM values. Every picker keeps two parallel lists, display names for its
 * adapter and item objects that map a name back to its id. Submitting reads every saved row into a
 * JSON "Collection" and sends it with an optional Base64 photo, and clears the rows only when the
 * service answers "1".
 */
package com.gartalor.tracker.microcotton.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_DirecJSONParser;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.helpers.SimpleDividerItemDecoration;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.microcotton.adapter.MC_ProductSelecAdapter;
import com.gartalor.tracker.microcotton.helpers.MC_UpdateList;
import com.gartalor.tracker.microcotton.model.MC_CitiesItem;
import com.gartalor.tracker.microcotton.model.MC_CustomerItem;
import com.gartalor.tracker.microcotton.model.MC_LocationItem;
import com.gartalor.tracker.microcotton.model.MC_ProductCategoryItem;
import com.gartalor.tracker.microcotton.model.MC_ProductGMSItem;
import com.gartalor.tracker.microcotton.model.MC_ProductGSMItem;
import com.gartalor.tracker.microcotton.model.MC_ProductItem;
import com.gartalor.tracker.microcotton.model.MC_ProductLengthItem;
import com.gartalor.tracker.microcotton.model.MC_ProductQuantityItem;
import com.gartalor.tracker.microcotton.model.MC_ProductShadeItem;
import com.gartalor.tracker.microcotton.model.MC_RetailerItem;
import com.gartalor.tracker.microcotton.model.MC_StateItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * One instance acts as the listener for clicks, radio changes, touches, focus changes, keyboard
 * actions and the MC_UpdateList callbacks. Each handler therefore tells its views apart by
 * switching on the view id, not by being bound to one view.
 */
public class MC_OrderPlacement extends Fragment implements View.OnClickListener,
        DISP_Constants, RadioGroup.OnCheckedChangeListener, View.OnTouchListener,
        View.OnFocusChangeListener, TextView.OnEditorActionListener, MC_UpdateList {

    CoordinatorLayout myParentCL;
    /**
     * myParentSV holds the whole form and myParentLL is the panel shown while offline.
     * checkNetConnection shows one and hides the other, and a tap on myParentLL reaches onClick,
     * which runs checkNetConnection again as a retry.
     */
    ScrollView myParentSV;
    LinearLayout myParentLL;
    /**
     * Request code passed to startActivityForResult in capturePurchase. onActivityResult handles
     * only results that carry it.
     */
    private static final int REQUEST_CAMERA = 1;
    /**
     * AutoCompleteTextViews used as pick lists. onTouch opens each drop-down when its list has
     * entries, and onFocusChange wipes text that does not match a value recorded from the list.
     */
    AutoCompleteTextView myDistributorSP, myRetailerSP, myProdCategorySP,
            myProductSP, myLengthSP, myGMSSP, myGSMSP, myQuantitySP, myStateSP, myCitySP, myLocationSP;
    /**
     * The shade box is a plain EditText with no adapter. Its text is written by onUpdateList from
     * the shades checked in myProductDG, and touching it opens that dialog.
     */
    EditText myShadeSP;
    RadioGroup myCustomerTypeRG;
    RadioButton myDistributorRB, myRetailerRB;
    /**
     * Each ArrayAdapter is built over one of the String lists below. After a background refill the
     * matching set*Adapter method builds a new adapter over the refreshed list and attaches it.
     */
    ArrayAdapter<String> myStateAdapter, myCityAdapter, myLocationAdapter,myCustomerAdapter, myRetailerAdapter, myProdCategoryAdapter,
            myProductAdapter, myLengthAdapter, myGMSAdapter, myGSMAdapter, myQuantityAdapter;
    LinearLayout myCusTrypeLL;
    /**
     * The lists come in pairs: a String list of display names in server order, and an item list in
     * the same order holding name and id. The get*ID lookups search the item lists by the name the
     * user picked. Fetch methods clear and refill both lists of a pair on a worker thread.
     */
    ArrayList<MC_StateItem> myStateItemArrLst = new ArrayList<>();
    ArrayList<String> myStateArrLst = new ArrayList<>();
    ArrayList<MC_CitiesItem> myCityItemArrLst = new ArrayList<>();
    ArrayList<String> myCityArrLst = new ArrayList<>();
    ArrayList<String> myCustomerArrLst = new ArrayList<>();
    ArrayList<MC_CustomerItem> myCustomerItemArrLst = new ArrayList<>();
    ArrayList<String> myRetailerArrLst = new ArrayList<>();
    ArrayList<MC_RetailerItem> myRetailerItemArrLst = new ArrayList<>();
    ArrayList<String> myProdCategoryArrLst = new ArrayList<>();
    ArrayList<MC_ProductCategoryItem> myProdCategoryItemArrLst = new ArrayList<>();
    ArrayList<String> myProdArrLst = new ArrayList<>();
    ArrayList<MC_ProductItem> myProdItemArrLst = new ArrayList<>();
    ArrayList<String> myProdShadeArrLst = new ArrayList<>();
    ArrayList<MC_ProductShadeItem> myProdShadeItemArrLst = new ArrayList<>();
    ArrayList<String> myProdLengthArrLst = new ArrayList<>();
    ArrayList<MC_ProductLengthItem> myProdLengthItemArrLst = new ArrayList<>();
    ArrayList<String> myProdGMSArrLst = new ArrayList<>();
    ArrayList<MC_ProductGMSItem> myProdGMSItemArrLst = new ArrayList<>();
    ArrayList<String> myProdGSMArrLst = new ArrayList<>();
    ArrayList<MC_ProductGSMItem> myProdGSMItemArrLst = new ArrayList<>();
    ArrayList<String> myProdQuantityArrLst = new ArrayList<>();
    ArrayList<MC_ProductQuantityItem> myProdQuantityItemArrLst = new ArrayList<>();
    ArrayList<MC_LocationItem> myLocationItemArrLst = new ArrayList<>();
    ArrayList<String> myLocationArrLst = new ArrayList<>();
    /**
     * Names recorded by the item-click handlers. An empty string means nothing is picked.
     * checkProductFields tests these fields, not the box text, and onFocusChange compares them
     * against the current list.
     */
    String myDistributorStr = "", myRetailerStr = "", myLocationStr = "", myCategoryStr = "", myProductStr = "", myShadeStr = "",
            myQuantityStr = "", myLengthStr = "", myGMSStr = "", myGSMStr = "", myStateStr ="", myCityStr ="";
    /**
     * Ids matching the picked names. Each starts as "0", and the get*ID helpers return null when a
     * name is not found, so an id can become null. myShadeId can hold several comma-joined ids.
     */
    String myStateId = "0",myCityId = "0", myDistributorId = "0", myRetailerId = "0", myProdCategoryId = "0",
            myProdId = "0", myShadeId = "0", myLengthId = "0", myGMSId = "0", myGSMId = "0", myQuantityId = "0";
    TextView myTotCountTV, myNoProductTV;
    Button myAddProdBTn, myViewProdBTn, myCapturePurchaseBTn, mySubmitProdBTn;
    TRIWebServices myWebService;
    /**
     * True while the retailer radio button is checked. addProductToDB passes it to
     * insertProduct_MC as the text "true" or "false", and getProducts sends the customer_type
     * column as "IsRetailer".
     */
    boolean myRetailerBoo = false;
    TRIDeviceId myDeviceID;
    DISP_Preference myDisPref;
    DISP_Common myDispCmn;
    TRINetworkState myNetState;
    /**
     * Base64 text of the captured purchase photo, or empty if no photo has been taken.
     * SubmitProducts sends it with the order and empties it after a successful submit.
     */
    String myCaptureStr = "";
    TRICommonMethods myCmnMthd;
    DISP_DirecJSONParser myDisp_Parser;
    RecyclerView myProductRV;
    /**
     * Built once by setShadeAdapter over myProdShadeItemArrLst and reused afterwards. Because
     * GetProductLst refills that same list object in place, a later refresh only needs
     * notifyDataSetChanged.
     */
    MC_ProductSelecAdapter myShadeAdapter;
    /**
     * Dialog that lists the shades of the chosen category. Cancelling it, by back press or a tap
     * outside, is the point at which the shade choice is read and the product details are fetched.
     */
    Dialog myProductDG;
    /**
     * Local store for the rows added before submit. setOrderCount and the submit button read its
     * row count, and onDestroy closes it.
     */
    TRIDBHelper mySQliteDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helpers are created once per fragment instance from the host activity. onCreateView
        // and the tasks rely on them, so they must exist before the view is built.
        myCmnMthd = new TRICommonMethods(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myDispCmn = new DISP_Common(getActivity(), getActivity());
        myDisp_Parser = new DISP_DirecJSONParser();
        myWebService = new TRIWebServices(getActivity());
        myDeviceID = new TRIDeviceId(getActivity());
        myDisPref = new DISP_Preference(getActivity());
        mySQliteDB = new TRIDBHelper(getActivity());
        myNetState = new TRINetworkState(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order of the calls below matters. Views must be found before the dialog and
        // listeners are wired, and setShadeAdapter uses the dialog's RecyclerView, so
        // intializeShadeDialog must come first. checkNetConnection comes last because it may start
        // a load that rebinds the adapters.
        View myFragView = inflater.inflate(R.layout.mc_orderplacement_fragment, container, false);
        intializeView(myFragView);
        intializeShadeDialog();
        setAdapters();
        setClickListeners();
        checkNetConnection();
        return myFragView;
    }

    private void intializeView(View pView) {
        myParentCL = (CoordinatorLayout) pView.findViewById(R.id.mc_op_ID_CL);
        myCustomerTypeRG = (RadioGroup) pView.findViewById(R.id.op_RGrp_ID);
        myDistributorRB = (RadioButton) pView.findViewById(R.id.op_distributor_RB_ID);
        myRetailerRB = (RadioButton) pView.findViewById(R.id.op_retailer_RB_ID);
        myDistributorSP = (AutoCompleteTextView) pView.findViewById(R.id.op_distributor_SP_ID);
        myRetailerSP = (AutoCompleteTextView) pView.findViewById(R.id.op_retailer_SP_ID);
        myStateSP = (AutoCompleteTextView) pView.findViewById(R.id.op_state_SP_ID);
        myCitySP = (AutoCompleteTextView) pView.findViewById(R.id.op_city_SP_ID);
        myProductSP = (AutoCompleteTextView) pView.findViewById(R.id.op_product_SP_ID);
        myLocationSP = (AutoCompleteTextView) pView.findViewById(R.id.cm_location_SP_ID_OP);
        myProdCategorySP = (AutoCompleteTextView) pView.findViewById(R.id.op_cateogry_SP_ID);
        myLengthSP = (AutoCompleteTextView) pView.findViewById(R.id.op_length_SP_ID);
        myShadeSP = (EditText) pView.findViewById(R.id.op_shade_SP_ID);
        myGMSSP = (AutoCompleteTextView) pView.findViewById(R.id.op_gms_SP_ID);
        myGSMSP = (AutoCompleteTextView) pView.findViewById(R.id.op_gsm_SP_ID);
        myQuantitySP = (AutoCompleteTextView) pView.findViewById(R.id.op_quantity_SP_ID);
        myAddProdBTn = (Button) pView.findViewById(R.id.op_add_BT_ID);
        myViewProdBTn = (Button) pView.findViewById(R.id.op_view_BT_ID);
        myCapturePurchaseBTn = (Button) pView.findViewById(R.id.op_capturepurchase_BT_ID);
        mySubmitProdBTn = (Button) pView.findViewById(R.id.op_submit_BT_ID);
        myTotCountTV = (TextView) pView.findViewById(R.id.op_count_TV_ID);
        myCusTrypeLL = (LinearLayout) pView.findViewById(R.id.op_retailer_LL_ID);
        myParentSV = (ScrollView) pView.findViewById(R.id.parent_SV_ID);
        myParentLL = (LinearLayout) pView.findViewById(R.id.parent_LL_ID);
        // Makes the offline panel clickable so that a tap routes through onClick to a fresh
        // connection check.
        myParentLL.setOnClickListener(this);
    }

    private void intializeShadeDialog() {
        // Builds the shade dialog once. Its RecyclerView and empty-list text are looked up inside
        // the dialog's own content view, not the fragment layout.
        myProductDG = new Dialog(getActivity());
        myProductDG.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myProductDG.setContentView(R.layout.mc_product_dialog);
        myProductDG.setCanceledOnTouchOutside(true);
        myProductDG.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // onUpdateList runs first so that myShadeId already holds the newly checked ids
                // when the task's constructor reads it. For example, if shades 4 and 9 are
                // checked, the task receives "4,9". If none are checked, myShadeId becomes "-1"
                // and that value is sent.
                onUpdateList();
                new GetProductDetailsLst(getActivity(),myProdCategoryId, myShadeId,myProdId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});

            }
        });
        myProductRV = (RecyclerView) myProductDG.findViewById(R.id.dg_selectproduct_RV_ID);
        myProductRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        myProductRV.addItemDecoration(new SimpleDividerItemDecoration(getActivity().getResources(), 3));
        myNoProductTV = (TextView) myProductDG.findViewById(R.id.nocategory_RV_ID);
        // Together with setCanceledOnTouchOutside(true) above, both a back press and an outside
        // tap cancel the dialog, so both paths run the cancel listener.
        myProductDG.setCancelable(true);
    }

    private void checkNetConnection() {
        // Only an online check starts the initial download. When offline, the form stays hidden
        // and nothing is fetched until the user taps the offline panel.
        if (myNetState.isInternetOn()) {
            myParentSV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);
            getDataFromWebservice();
        } else {
            myParentSV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }

    private void setAdapters() {
        // Attaches every picker to its list, which is still empty at this point. The later task
        // callbacks repeat the individual set*Adapter calls once data arrives.
        setStateAdapter();
        setCityAdapter();
        setLocationAdapter();
        setDistributorAdapter();
        setProductCategoryAdapter();
        setRetailerAdapter();
        setProductAdapter();
        setShadeAdapter();
        setLengthAdapter();
        setGMSAdapter();
        setGSMAdapter();
        setQuantityAdapter();
    }

    private void setStateAdapter() {
        // Like the other plain set*Adapter methods, this builds a fresh ArrayAdapter over the
        // current state list each time it is called. It is called once at start and again from
        // OrderPlacementData.onPostExecute.
        myStateAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myStateArrLst);
        myStateSP.setAdapter(myStateAdapter);
    }

    private void setCityAdapter() {
        // Called again from GetCitiesLst.onPostExecute after myCityArrLst has been refilled for
        // the picked state.
        myCityAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myCityArrLst);
        myCitySP.setAdapter(myCityAdapter);
    }

    private void setLocationAdapter() {
        // Called again from GetLoctionLst.onPostExecute after myLocationArrLst has been refilled
        // for the picked city.
        myLocationAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myLocationArrLst);
        myLocationSP.setAdapter(myLocationAdapter);
    }

    private void setDistributorAdapter() {
        // Binds the distributor picker to myCustomerArrLst, which getCustomerDetails fills only
        // when called with pRetailer false.
        myCustomerAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myCustomerArrLst);
        myDistributorSP.setAdapter(myCustomerAdapter);
    }

    private void setProductCategoryAdapter() {
        myProdCategoryAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myProdCategoryArrLst);
        myProdCategorySP.setAdapter(myProdCategoryAdapter);
    }

    private void setRetailerAdapter() {
        // Rebound after both customer fetches, because getCustomerDetails clears the retailer
        // lists in either mode.
        myRetailerAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myRetailerArrLst);
        myRetailerSP.setAdapter(myRetailerAdapter);
    }

    private void setProductAdapter() {
        // Rebound from GetProductLst after the products of the picked category have been loaded.
        myProductAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myProdArrLst);
        myProductSP.setAdapter(myProductAdapter);
    }

    private void setShadeAdapter() {

        try {
            // The try block wraps adapter and view updates on the dialog, and any exception is
            // only printed.
            GartalorLog.logPwInstock("Category " + myProdShadeArrLst.size());

            // The first call, from setAdapters, takes the else branch and creates the adapter with
            // this fragment as its listener. Later calls, from GetProductLst, only notify, since
            // the item list is the same object refilled in place.
            if (myShadeAdapter != null) {
                GartalorLog.logPwInstock("Category1" + myShadeAdapter);
                myShadeAdapter.notifyDataSetChanged();
            } else {
                GartalorLog.logPwInstock("Category2" + myShadeAdapter);
                myShadeAdapter = new MC_ProductSelecAdapter(getActivity(), myProdShadeItemArrLst);
                myShadeAdapter.setListener(this);
                myProductRV.setAdapter(myShadeAdapter);
            }

            // An empty shade list hides the RecyclerView and shows the no-product text instead, so
            // the dialog never appears blank. onTouch also refuses to open the dialog in that
            // case.
            if (myProdShadeItemArrLst.size() > 0) {
                myProductRV.setVisibility(View.VISIBLE);
                myNoProductTV.setVisibility(View.GONE);
            } else {
                myProductRV.setVisibility(View.GONE);
                myNoProductTV.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setLengthAdapter() {
        // Rebound from GetProductDetailsLst after getProductDetailsLis has refilled the length
        // values.
        myLengthAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myProdLengthArrLst);
        myLengthSP.setAdapter(myLengthAdapter);
    }

    private void setGMSAdapter() {
        // Rebound from GetProductDetailsLst together with the length and GSM pickers.
        myGMSAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myProdGMSArrLst);
        myGMSSP.setAdapter(myGMSAdapter);
    }

    private void setGSMAdapter() {
        // Rebound from GetProductDetailsLst after the GSM values have been refilled.
        myGSMAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myProdGSMArrLst);
        myGSMSP.setAdapter(myGSMAdapter);
    }

    private void setQuantityAdapter() {
        // Quantities are loaded once at start by OrderPlacementData and do not depend on any other
        // pick.
        myQuantityAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myProdQuantityArrLst);
        myQuantitySP.setAdapter(myQuantityAdapter);
    }


    private void setClickListeners() {
        // Every picker gets the same three hooks. An item-click handler records the name and id,
        // onTouch opens the list, and onFocusChange drops a value that is not in the list. The
        // shade box only gets the touch hook.
        myCustomerTypeRG.setOnCheckedChangeListener(this);
        myAddProdBTn.setOnClickListener(this);
        myViewProdBTn.setOnClickListener(this);
        myCapturePurchaseBTn.setOnClickListener(this);
        mySubmitProdBTn.setOnClickListener(this);
        myStateSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Picking a state records its name and id, clears the city so that a city from the
                // previous state is not kept, and fetches the cities of the new state. Location
                // and customer fields are not cleared here.
                myStateStr = adapterView.getItemAtPosition(i).toString();
                myStateId = getStateID(myStateStr);
                myCitySP.setText("");
                myCityStr = "";
                new GetCitiesLst(getActivity(),myStateId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
            }
        });

        // The drop-down is opened explicitly by onTouch on finger release, so the list is shown
        // without waiting for typed text.
        myStateSP.setThreshold(0);
        myStateSP.setOnTouchListener(this);
        myStateSP.setOnFocusChangeListener(this);

        myCitySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Picking a city records its id, clears the location and fetches the locations of
                // that city. The task's constructor also writes the id back into myCityId.
                myCityStr = adapterView.getItemAtPosition(i).toString();
                myCityId = getCityID(myCityStr);
                myLocationSP.setText("");
                myLocationStr = "";
                new GetLoctionLst(getActivity(),myCityId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
            }
        });
        myCitySP.setOnTouchListener(this);
        myCitySP.setThreshold(0);
        myCitySP.setOnFocusChangeListener(this);

        myLocationSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Locations have no id lookup: the location name itself is sent to the customer
                // fetch. Distributor and retailer are cleared because they belong to the previous
                // location.
                myLocationStr = adapterView.getItemAtPosition(i).toString();
                 myDistributorSP.setText("");
                myDistributorStr = "";
                myRetailerSP.setText("");
                myRetailerStr = "";
                new GetCustomerDetails(getActivity(),myCityId, myLocationStr).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
            }
        });
        myLocationSP.setOnTouchListener(this);
        myLocationSP.setThreshold(0);
        myLocationSP.setOnFocusChangeListener(this);
        
        myDistributorSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a distributor resolves its id, clears any retailer of the previous
                // distributor, and fetches the retailers linked to the new one.
                myDistributorStr = adapterView.getItemAtPosition(i).toString();
                myDistributorId = getDistributorID(myDistributorStr);
                myRetailerSP.setText("");
                myRetailerStr = "";
                new GetRetailerList(getActivity(), myDistributorId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
            }
        });
        myDistributorSP.setOnTouchListener(this);
        myDistributorSP.setThreshold(0);
        myDistributorSP.setOnFocusChangeListener(this);

        myRetailerSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // A retailer is the last step of the customer chain, so nothing downstream is
                // cleared or fetched.
                myRetailerStr = adapterView.getItemAtPosition(i).toString();
                myRetailerId = getRetailerID(myRetailerStr);
            }

        });
        myRetailerSP.setOnTouchListener(this);
        myRetailerSP.setThreshold(0);
        myRetailerSP.setOnFocusChangeListener(this);

        myProdCategorySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A new category invalidates the product and shade choices, so both their names
                // and ids are reset to "0" before products and shades are fetched together.
                // Length, GMS and GSM are left as they were.
                myCategoryStr = adapterView.getItemAtPosition(i).toString();
                myProdCategoryId = getProdCategoryID(myCategoryStr);
                myProductSP.setText("");
                myProductStr = "";
                myProdId = "0";
                myShadeSP.setText("");
                myShadeStr = "";
                myShadeId = "0";
                new GetProductLst(getActivity(), myProdCategoryId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
            }
        });
        myProdCategorySP.setOnTouchListener(this);
        myProdCategorySP.setThreshold(0);
        myProdCategorySP.setOnFocusChangeListener(this);

        myProductSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a product only records it. Its length, GMS and GSM values are fetched
                // later, when the shade dialog is cancelled, using this id.
                myProductStr = adapterView.getItemAtPosition(i).toString();
                myProdId = getProductID(myProductStr);
            }
        });
        myProductSP.setOnTouchListener(this);
        myProductSP.setThreshold(0);
        myProductSP.setOnFocusChangeListener(this);

        // The shade box gets only a touch hook, because its value comes from the dialog and never
        // from a drop-down.
        myShadeSP.setOnTouchListener(this);

        myLengthSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getLengthID resolves a length by its size text and returns the detail id stored
                // for it.
                myLengthStr = adapterView.getItemAtPosition(i).toString();
                myLengthId = getLengthID(myLengthStr);
            }
        });
        myLengthSP.setOnTouchListener(this);
        myLengthSP.setThreshold(0);
        myLengthSP.setOnFocusChangeListener(this);

        myGMSSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The GMS id is recorded here, but addProductToDB does not pass it to the
                // database.
                myGMSStr = adapterView.getItemAtPosition(i).toString();
                myGMSId = getGMSID(myGMSStr);
            }
        });
        myGMSSP.setOnTouchListener(this);
        myGMSSP.setThreshold(0);
        myGMSSP.setOnFocusChangeListener(this);

        myGSMSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The GSM name and id recorded here are both stored with each added row.
                myGSMStr = adapterView.getItemAtPosition(i).toString();
                myGSMId = getGSMID(myGSMStr);
            }
        });
        myGSMSP.setOnTouchListener(this);
        myGSMSP.setThreshold(0);
        myGSMSP.setOnFocusChangeListener(this);

        myQuantitySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                myQuantityStr = adapterView.getItemAtPosition(i).toString();
                // Quantity is the last field on the form. Its editor-action hook below lets the
                // keyboard's next key try to add the item.
                myQuantityId= getQuantityID(myQuantityStr);
            }
        });
        myQuantitySP.setOnTouchListener(this);
        myQuantitySP.setThreshold(0);
        myQuantitySP.setOnFocusChangeListener(this);
        // Routes IME actions from the quantity box to onEditorAction.
        myQuantitySP.setOnEditorActionListener(this);
    }

    @Override
    public boolean onTouch(View pView, MotionEvent pEv) {
        // Acts only on finger release, so a single tap opens a list once. Returning false at the
        // end leaves the touch to the view's own handling, so the cursor and keyboard still behave
        // normally.
        if (pEv.getAction() == MotionEvent.ACTION_UP) {
            switch (pView.getId()) {
                case R.id.cm_location_SP_ID_OP:
                    // Each case opens its drop-down only when the list has entries, so an unloaded
                    // list shows no empty popup.
                    if (myLocationArrLst.size() > 0) {
                        myLocationSP.setFocusable(true);
                        myLocationSP.showDropDown();
                        myLocationSP.requestFocus();
                    }
                    break;

                case R.id.op_cateogry_SP_ID:
                    if (myProdCategoryArrLst.size() > 0) {
                        myProdCategorySP.setFocusable(true);
                        myProdCategorySP.showDropDown();
                        myProdCategorySP.requestFocus();
                    }
                    break;

                case R.id.op_city_SP_ID:
                    if (myCityArrLst.size() > 0) {
                        myCitySP.setFocusable(true);
                        myCitySP.showDropDown();
                        myCitySP.requestFocus();
                    }
                    break;

                case R.id.op_distributor_SP_ID:
                    if (myCustomerArrLst.size() > 0) {
                        myDistributorSP.setFocusable(true);
                        myDistributorSP.showDropDown();
                        myDistributorSP.requestFocus();
                    }

                    break;

                case R.id.op_gms_SP_ID:
                    // For GMS, GSM, length, quantity and retailer, an empty list also makes the
                    // box unfocusable, so a tap does not bring up the keyboard. The next tap after
                    // a load sets it focusable again.
                    if (myProdGMSArrLst.size() > 0) {
                        myGMSSP.setFocusable(true);
                        myGMSSP.showDropDown();
                        myGMSSP.requestFocus();
                    }
                    else
                        myGMSSP.setFocusable(false);
                    break;

                case R.id.op_gsm_SP_ID:
                    if (myProdGSMArrLst.size() > 0) {
                        myGSMSP.setFocusable(true);
                        myGSMSP.showDropDown();
                        myGSMSP.requestFocus();
                    }
                    else
                        myGSMSP.setFocusable(false);
                    break;

                case R.id.op_length_SP_ID:
                    if (myProdLengthArrLst.size() > 0) {
                        myLengthSP.setFocusable(true);
                        myLengthSP.showDropDown();
                        myLengthSP.requestFocus();
                    }
                    else
                        myLengthSP.setFocusable(false);
                    break;

                case R.id.op_product_SP_ID:
                    if (myProdArrLst.size() > 0) {
                        myProductSP.setFocusable(true);
                        myProductSP.showDropDown();
                        myProductSP.requestFocus();
                    }
                    break;

                case R.id.op_quantity_SP_ID:
                    if (myProdQuantityArrLst.size() > 0) {
                        myQuantitySP.setFocusable(true);
                        myQuantitySP.showDropDown();
                        myQuantitySP.requestFocus();
                    }
                    else
                        myQuantitySP.setFocusable(false);
                    break;

                case R.id.op_retailer_SP_ID:
                    if (myRetailerArrLst.size() > 0) {
                        myRetailerSP.setFocusable(true);
                        myRetailerSP.showDropDown();
                        myRetailerSP.requestFocus();
                    }
                    else
                        myRetailerSP.setFocusable(false);
                    break;

                case R.id.op_shade_SP_ID:
                    // The shade box opens the multi-select dialog instead of a drop-down, and only
                    // once GetProductLst has loaded at least one shade.
                    if (myProdShadeItemArrLst.size() > 0) {
                        myProductDG.show();
                    }
                    break;

                case R.id.op_state_SP_ID:
                    if (myStateArrLst.size() > 0) {
                        myStateSP.setFocusable(true);
                        myStateSP.showDropDown();
                        myStateSP.requestFocus();
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes every open drop-down while the view is torn down, so no popup window outlives the
        // views it is attached to.
        myStateSP.dismissDropDown();
        myCitySP.dismissDropDown();
        myDistributorSP.dismissDropDown();
        myRetailerSP.dismissDropDown();
        myProdCategorySP.dismissDropDown();
        myProductSP.dismissDropDown();
        myLengthSP.dismissDropDown();
        myGMSSP.dismissDropDown();
        myGSMSP.dismissDropDown();
        myQuantitySP.dismissDropDown();
    }

    @Override
    public void onFocusChange(View pView, boolean pHasFocus) {
        // Acts only when a picker loses focus. It compares the name recorded by the last item
        // click, trimmed, against the current list, not the text in the box. If nothing was
        // picked, the recorded value is "" and the box is emptied.
        if (!pHasFocus) {
            Drawable img = getResources().getDrawable(R.drawable.ic_launcher);
            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
            switch (pView.getId()) {
                case R.id.cm_location_SP_ID_OP:
                    // Example: after "Pune" is picked, a refill that no longer contains "Pune"
                    // makes focus loss clear the box and the recorded name. While the name is
                    // still in the list, only the error mark is removed.
                    if (!myLocationArrLst.contains(myLocationStr.trim())) {
                        myLocationSP.setText("");
                        myLocationStr = "";
                    } else {
                        myLocationSP.setError(null);
                    }
                    break;

                case R.id.op_cateogry_SP_ID:
                    if (!myProdCategoryArrLst.contains(myCategoryStr.trim())) {
                        myProdCategorySP.setText("");
                        myCategoryStr = "";
                    } else {
                        myProdCategorySP.setError(null);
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

                case R.id.op_gms_SP_ID:
                    if (!myProdGMSArrLst.contains(myGMSStr.trim())) {
                        myGMSSP.setText("");
                        myGMSStr = "";
                    } else {
                        myGMSSP.setError(null);
                    }
                    break;

                case R.id.op_gsm_SP_ID:
                    if (!myProdGSMArrLst.contains(myGSMStr.trim())) {
                        myGSMSP.setText("");
                        myGSMStr = "";
                    } else {
                        myGSMSP.setError(null);
                    }
                    break;

                case R.id.op_length_SP_ID:
                    if (!myProdLengthArrLst.contains(myLengthStr.trim())) {
                        myLengthSP.setText("");
                        myLengthStr = "";
                    } else {
                        myLengthSP.setError(null);
                    }
                    break;

                case R.id.op_product_SP_ID:
                    if (!myProdArrLst.contains(myProductStr.trim())) {
                        myProductSP.setText("");
                        myProductStr = "";
                    } else {
                        myProductSP.setError(null);
                    }

                    break;

                case R.id.op_quantity_SP_ID:
                    if (!myProdQuantityArrLst.contains(myQuantityStr.trim())) {
                        myQuantitySP.setText("");
                        myQuantityStr = "";
                    } else {
                        myQuantitySP.setError(null);
                    }

                    break;

                case R.id.op_retailer_SP_ID:
                    if (!myRetailerArrLst.contains(myRetailerStr.trim())) {
                        myRetailerSP.setText("");
                        myRetailerStr = "";
                    } else {
                        myRetailerSP.setError(null);
                    }

                    break;


                case R.id.op_state_SP_ID:
                    if (!myStateArrLst.contains(myStateStr.trim())) {
                        myStateSP.setText("");
                        myStateStr = "";
                    } else {
                        myStateSP.setError(null);
                    }

                    break;

            }
        }
    }



    private String getRetailerID(String pCustName) {
        // All get*ID helpers work the same way. They scan the item list in order, return the id of
        // the first item whose name equals the argument exactly (case-sensitive), and return null
        // when none matches. With duplicate names, the first one always wins.
        for (MC_RetailerItem aRetailerItem : myRetailerItemArrLst) {
            if (aRetailerItem.getRetailerName().equals(pCustName)) {
                return aRetailerItem.getRetailerId();
            }
        }
        return null;
    }

    private String getQuantityID(String pQuantity) {
        // Matches on the quantity value and returns its detail id.
        for (MC_ProductQuantityItem aQuantityItem : myProdQuantityItemArrLst) {
            if (aQuantityItem.getValue().equals(pQuantity)) {
                return aQuantityItem.getDetaildID();
            }
        }
        return null;
    }

    private String getGSMID(String pValue) {
        // Matches on the GSM value text.
        for (MC_ProductGSMItem aGSMItem : myProdGSMItemArrLst) {
            if (aGSMItem.getValue().equals(pValue)) {
                return aGSMItem.getDetaildID();
            }
        }
        return null;
    }

    private String getGMSID(String pValue) {
        // Matches on the GMS value text.
        for (MC_ProductGMSItem aGMSItem : myProdGMSItemArrLst) {
            if (aGMSItem.getValue().equals(pValue)) {
                return aGMSItem.getDetaildID();
            }
        }
        return null;
    }

    private String getLengthID(String pSize) {
        // Compares the size text, not a name field, and returns the detail id.
        for (MC_ProductLengthItem aLengthItem : myProdLengthItemArrLst) {
            if (aLengthItem.getSize().equals(pSize)) {
                return aLengthItem.getDetailID();
            }
        }
        return null;
    }

    private String getProductID(String pProductName) {
        // Resolves a product name within the products of the current category only, since the list
        // is refilled per category.
        for (MC_ProductItem aProdItem : myProdItemArrLst) {
            if (aProdItem.getProductName().equals(pProductName)) {
                return aProdItem.getProductId();
            }
        }
        return null;
    }

    private String getProdCategoryID(String pCateogryName) {
        // The lookup depends on myProdCategoryItemArrLst, which is filled once at start.
        for (MC_ProductCategoryItem aProdCategoryItem : myProdCategoryItemArrLst) {
            if (aProdCategoryItem.getCateogryName().equals(pCateogryName)) {
                return aProdCategoryItem.getCategoryId();
            }
        }
        return null;
    }


    private String getDistributorID(String pCustName) {
        // Searches myCustomerItemArrLst, which holds the distributors loaded for the current city
        // and location.
        for (MC_CustomerItem aCustomerItem : myCustomerItemArrLst) {
            if (aCustomerItem.getDistributorName().equals(pCustName)) {
                return aCustomerItem.getDistributorId();
            }
        }
        return null;
    }

    private String getStateID(String pStateName) {
        // States are loaded once at start, so this search covers the whole state list.
        for (MC_StateItem aStateItem : myStateItemArrLst) {
            if (aStateItem.getStateName().equals(pStateName)) {
                return aStateItem.getStateId();
            }
        }
        return null;
    }

    private String getCityID(String pCityName) {
        // Searches only the cities of the last picked state.
        for (MC_CitiesItem aCusItem : myCityItemArrLst) {
            if (aCusItem.getCityName().equals(pCityName)) {
                return aCusItem.getCityId();
            }
        }
        return null;
    }


    @Override
    public void onClick(View pView) {
        // The submit button starts the upload only when the local database has at least one row.
        // Otherwise it shows a message and sends nothing.
        switch (pView.getId()) {
            case R.id.op_add_BT_ID:
                checkProductFields();
                break;

            case R.id.op_capturepurchase_BT_ID:
                capturePurchase();
                break;

            case R.id.op_submit_BT_ID:
                if (mySQliteDB.getProductCount() > 0) {
                    (new SubmitProducts(getActivity())).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
                } else
                    myDispCmn.SnackbarAlert(myParentCL, "No item(s) available to place the order");
                break;

            case R.id.op_view_BT_ID:
                viewProducts();
                break;

            case R.id.parent_LL_ID:
                checkNetConnection();
                break;
        }
    }


    private void checkProductFields() {
        // Adding an item needs state, city, distributor, category, product, shade, length, GSM and
        // quantity. Location, retailer and GMS are not required. Each test is against the names
        // recorded by item clicks and the dialog, not the box text.
        if ((!myStateStr.equals("")) && (!myCityStr.equals("")) && (!myDistributorStr.equals(""))
                && (!myCategoryStr.equals("")) && (!myProductStr.equals("")) && (!myShadeStr.equals(""))
                && (!myLengthStr.equals("")) && (!myGSMStr.equals("")) && (!myQuantityStr.equals("")) && (!myLengthStr.equals(""))
                ) {
            addProductToDB();
        } else {
            myDispCmn.SnackbarAlert(myParentCL, "Please fill all the fields");
        }
    }

    @Override
    public boolean onEditorAction(TextView pV, int pActionId, KeyEvent pEvent) {
        // Only the "next" key on the quantity box triggers the add. Returning true consumes that
        // action, so focus does not move on.
        if (pActionId == EditorInfo.IME_ACTION_NEXT) {
            checkProductFields();
            return true;
        }
        return false;
    }


    @Override
    public void onUpdateList() {
        // Copies the checked shades into the fields. For example, with shades "Red" (id 4) and
        // "Blue" (id 9) checked, myShadeId becomes "4,9" and myShadeStr becomes "Red,Blue". With
        // none checked, both helpers return "-1", the name is reset to "" so validation fails, and
        // myShadeId keeps "-1".
        myShadeId = getShadeID();
        myShadeStr = getShadeItem();
        if (!myShadeStr.equals("-1")) {
            myDispCmn.SnackbarAlert(myParentCL, "You have Selected \n" + myShadeStr);
            myShadeSP.setText(myShadeStr);
        } else {
            myShadeStr = "";
            myShadeSP.setText(myShadeStr);
        }
    }

    @Override
    public void onShowAlert(String pShade) {

    }

    private String getShadeID() {
        // Joins the ids of the checked items with a trailing comma and then cuts off that last
        // comma. For example, "4,9," becomes "4,9". "-1" marks an empty selection.
        StringBuilder aBuilder = new StringBuilder();
        for (MC_ProductShadeItem aObject : myProdShadeItemArrLst) {
            if (aObject.getState()) {
                aBuilder.append(aObject.getShadeID());
                aBuilder.append(",");
            }
        }
        String aIDs = aBuilder.toString();
        if (aIDs.length() > 0) {
            return aIDs.substring(0, aIDs.length() - 1);

        } else
            return "-1";
    }

    private String getShadeItem() {
        // Walks the same list in the same order as getShadeID, so the names line up index by index
        // with the ids. addProductToDB relies on that pairing when it splits both strings.
        StringBuilder aBuilder = new StringBuilder();
        for (MC_ProductShadeItem aObject : myProdShadeItemArrLst) {
            if (aObject.getState()) {
                aBuilder.append(aObject.getName());
                aBuilder.append(",");
            }
        }
        String aItems = aBuilder.toString();
        if (aItems.length() > 0) {
            return aItems.substring(0, aItems.length() - 1);

        } else
            return "-1";
    }

    public void setOrderCount() {

        // Reads the row count from the database on every call, so the label reflects inserts and
        // the clearing after a submit.
        myTotCountTV.setText("Total Products added : " + mySQliteDB.getProductCount());
    }

    private void addProductToDB() {
        try {
            // One database row is written per selected shade, pairing the split ids and names by
            // index. For example, "4,9" with "Red,Blue" gives two rows that share every other
            // field. The retailer flag becomes the text "true" or "false".
            String[] aShadeIDs = myShadeId.split(",");
            String[] aShadeStrs = myShadeStr.split(",");

            for (int i = 0; i < aShadeIDs.length; i++) {
                mySQliteDB.insertProduct_MC(myRetailerBoo ? "true" : "false", myDistributorStr, myDistributorId, myRetailerStr, myRetailerId,
                        myCategoryStr, myProdCategoryId, myProductStr, myProdId, aShadeStrs[i], aShadeIDs[i], myQuantityStr, myLengthStr,
                        "", myGSMStr, myGSMId, myStateStr, myStateId, myCityStr, myCityId, 0, myLocationStr);
            }

            // Only the product fields are cleared, so the customer, state, city and location stay
            // set for adding further items to the same order. If an insert throws, the catch skips
            // the clearing, the message and the counter update.
            clearFields();
            myDispCmn.SnackbarAlert(myParentCL, "Your item has been added successfully");
            setOrderCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void clearFields() {
        // Clears the names and box text but not the matching ids. The validation checks names, so
        // the ids are overwritten by the next picks.
        myProdCategorySP.setText("");
        myCategoryStr = "";
        myProductSP.setText("");
        myProductStr = "";
        myShadeSP.setText("");
        myShadeStr = "";
        myLengthSP.setText("");
        myLengthStr = "";
        myGMSSP.setText("");
        myGMSStr = "";
        myGSMSP.setText("");
        myGSMStr = "";
        myQuantitySP.setText("");
        myQuantityStr = "";
    }

    private void clearAllFields()
    {
        myStateSP.setText("");
        myStateStr = "";
        myCitySP.setText("");
        myCityStr = "";
        myLocationSP.setText("");
        myLocationStr = "";
        myDistributorSP.setText("");
        myDistributorStr = "";
        myRetailerSP.setText("");
        myRetailerStr = "";
        clearFields();
    }

    /**
     * Requires the host activity to be DispatchMain. The view fragment is added on top of
     * container_body with a back-stack entry, so this form and its entered values stay underneath
     * and reappear on back.
     */
    private void viewProducts() {
        ((DispatchMain) getActivity()).setHeader_ChildFrag(0);
        ((DispatchMain) getActivity()).setHeaderTitle("VIEW PRODUCT");
        MC_ViewProduct aTrackingFrag = new MC_ViewProduct();
        FragmentTransaction aTranscation = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
        aTranscation.add(R.id.container_body, aTrackingFrag);
        aTranscation.addToBackStack("view_product");
        aTranscation.commit();
    }


    private void capturePurchase() {
        // If any required permission is missing, the rationale request is made and the camera is
        // not started in that call. The user must tap again after granting.
        if (!myDispCmn.checkAllGrantedPermissions()) {
            myDispCmn.checkRequestRationale();
        } else {
            Context context = getActivity();
            boolean hasPermission = (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA));
            if (hasPermission) {
                File aFile = Environment.getExternalStorageDirectory();
                // Every capture targets the same file path, so a new photo overwrites the last
                // one. onActivityResult rebuilds this exact path to read the image back.
                File aDir = new File(aFile.getAbsolutePath() + "/OrderApp_Media/");
                if (!aDir.exists()) {
                    aDir.mkdir();
                }
                File aOutPutFile = new File(aDir + "/Photo_" + ".png");
                Uri aUri = Uri.fromFile(aOutPutFile);
                Intent aIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                aIntent.putExtra(MediaStore.EXTRA_OUTPUT, aUri);
                // The camera app writes the full image to the given file Uri, so the result
                // intent's data is not needed afterwards.
                startActivityForResult(aIntent, REQUEST_CAMERA);
            } else {
                myDispCmn.SnackbarAlert(myParentCL, "Your device doesn't have camera facility");
            }
        }
    }

    @Override
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        super.onActivityResult(pRequestCode, pResultCode, pData);
        // Only a successful result for REQUEST_CAMERA is processed. A cancelled capture leaves
        // myCaptureStr and the button text unchanged.
        if (pRequestCode == REQUEST_CAMERA) {
            GartalorLog.logDispatch("OnActivityResult5");
            if (pResultCode == Activity.RESULT_OK) {
                GartalorLog.logDispatch("OnActivityResult6");
                //Get the captured image
                File aFile = Environment.getExternalStorageDirectory();
                File aDir = new File(aFile.getAbsolutePath() + "/OrderApp_Media/");
                if (!aDir.exists()) {
                    aDir.mkdir();
                }
                File aOutPutFile = new File(aDir + "/Photo_" + ".png");
                Bitmap aOrigBitmap = DISP_Common.decodeBitMapFile(aOutPutFile.getAbsolutePath(), 20, 20);
                Matrix aMatrix = new Matrix();
                aMatrix.postRotate(360);
                Bitmap.createBitmap(aOrigBitmap, 0, 0, aOrigBitmap.getWidth(), aOrigBitmap.getHeight(), aMatrix, true);
                // The photo is always scaled to 200 by 200 pixels regardless of its aspect ratio
                // before PNG compression, which keeps the Base64 text sent with the order small.
                Bitmap aResizedBitmap = Bitmap.createScaledBitmap(aOrigBitmap, 200, 200, true);
                ByteArrayOutputStream aByteArrayOutputStream = new ByteArrayOutputStream();
                aResizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, aByteArrayOutputStream);
                byte[] aByteArray = aByteArrayOutputStream.toByteArray();

                try {
                    // Base64.DEFAULT output contains line breaks. The check mark added to the
                    // button label tells the user that a photo is attached. Only the encoding step
                    // is guarded against running out of memory.
                    myCaptureStr = Base64.encodeToString(aByteArray, Base64.DEFAULT);
                    myCapturePurchaseBTn.setText(getString(R.string.mc_capturepurchase) + " \u2713");
                    GartalorLog.logMcCustomerMapping(myCaptureStr);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            } else {
                getActivity();
            }
        }
    }

    private String getProducts() {
        // Turns every stored row into one JSON object and wraps them as {"Collection":[...]}. It
        // returns null when there are no rows or building the JSON fails, and SubmitProducts then
        // skips the web call.
        try {
            String distributor_id = "", retailer_id = "", category_id = "", product_id = "", shade_id = "", quantity = "",detail_id = "",length = "";
            String gms = "", gsm = "", stateId = "", cityId = "", customer_type = "";
            JSONObject aJsonObj = null;
            JSONArray aJsonArray = new JSONArray();
            JSONObject aObject = new JSONObject();
            Cursor dataCursor = mySQliteDB.getProduct_MC();
            if (dataCursor != null && dataCursor.getCount() > 0) {
                dataCursor.moveToFirst();
                do {
                    // Only ids and the quantity, length, GMS and GSM values are read from each
                    // row. The stored display names are not sent.
                    distributor_id = dataCursor.getString(dataCursor.getColumnIndex("distributor_id"));
                    retailer_id = dataCursor.getString(dataCursor.getColumnIndex("retailer_id"));
                    category_id = dataCursor.getString(dataCursor.getColumnIndex("category_id"));
                    product_id = dataCursor.getString(dataCursor.getColumnIndex("product_id"));
                    shade_id = dataCursor.getString(dataCursor.getColumnIndex("shade_id"));
                    quantity = dataCursor.getString(dataCursor.getColumnIndex("quantity"));
                    detail_id = dataCursor.getString(dataCursor.getColumnIndex("detail_id"));
                    stateId = dataCursor.getString(dataCursor.getColumnIndex("state_id"));
                    cityId = dataCursor.getString(dataCursor.getColumnIndex("city_id"));
                    customer_type = dataCursor.getString(dataCursor.getColumnIndex("customer_type"));
                    length = dataCursor.getString(dataCursor.getColumnIndex("length"));
                    gms = dataCursor.getString(dataCursor.getColumnIndex("gms"));
                    gsm = dataCursor.getString(dataCursor.getColumnIndex("gsm"));

                    // A new object is created for each row, because JSONArray.put keeps a
                    // reference and reusing one object would make every entry identical.
                    aObject = new JSONObject();
                    aObject.put("IsRetailer", customer_type);
                    aObject.put("StateId", stateId);
                    aObject.put("CityId", cityId);
                    aObject.put("DistributorId", distributor_id);
                    aObject.put("RetailerId", retailer_id);
                    aObject.put("ProductCategoryId", category_id);
                    aObject.put("ProductId", product_id);
                    aObject.put("ShadeId", shade_id);
                    aObject.put("DetailId", detail_id);
                    aObject.put("Quantity", quantity);
                    aObject.put("Length", length);
                    aObject.put("GMS", gms);
                    aObject.put("GSM", gsm);

                    aJsonArray.put(aObject);
                } while (dataCursor.moveToNext());
            }
            if (aJsonArray.length() > 0) {
                aJsonObj = new JSONObject();
                aJsonObj.put("Collection", aJsonArray);
                return aJsonObj.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;

    }


    @Override
    public void onCheckedChanged(RadioGroup pRadioGroup, int pRadioBtn) {
        // Distributor mode hides the retailer row and clears the retailer name, so rows added
        // later carry no retailer name. Retailer mode only shows the row. The flag chosen here is
        // stored with each row added afterwards.
        if (pRadioBtn == R.id.op_distributor_RB_ID) {
            myCusTrypeLL.setVisibility(View.GONE);
            myRetailerBoo = false;
            myRetailerSP.setText("");
            myRetailerStr = "";
        } else if (pRadioBtn == R.id.op_retailer_RB_ID) {
            myCusTrypeLL.setVisibility(View.VISIBLE);
            myRetailerBoo = true;
        }
    }

    private void getDataFromWebservice() {
        // Refreshes the row counter from the database before starting the initial download, so
        // rows kept from an earlier session are counted.
        setOrderCount();
        GartalorLog.logMcCustomerMapping("getDataFromWebservice");
        (new OrderPlacementData(getActivity())).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
    }

    private void getStateList() {
        // Runs on a worker thread from OrderPlacementData. Both lists are cleared first, so a null
        // response or a status other than "1" leaves the state picker empty. The country id is
        // read from a static field of MC_CustomerMappingFragment.
        GartalorLog.logMcCustomerMapping("getStateList");
        myStateArrLst.clear();
        myStateItemArrLst.clear();
        Object aOutput;
        aOutput = myWebService.getStateLst_MC(MC_CustomerMappingFragment.myCountryId);
        if (aOutput != null) {
            SoapObject aSoapObj = (SoapObject) aOutput;
            String aStatus = aSoapObj.getProperty("Response_Status").toString();
            if (aStatus.equals("1")) {
                SoapObject aSobjAdd = (SoapObject) aSoapObj.getProperty("Collection");
                int aSizeObj = aSobjAdd.getPropertyCount();
                for (int i = 0; i < aSizeObj; i++) {
                    Object aSizeDetailObj = aSobjAdd.getProperty(i);
                    GartalorLog.logWebServiceSpaced("" + aSizeDetailObj.toString());
                    SoapObject aSobjDetails = (SoapObject) aSizeDetailObj;
                    String aID = aSobjDetails.getProperty("ID").toString();
                    String aStateName = aSobjDetails.getProperty("Name").toString();
                    myStateArrLst.add(aStateName);
                    MC_StateItem aAddressItem = new MC_StateItem(aStateName, aID);
                    myStateItemArrLst.add(aAddressItem);
                }
            }
        }
    }

    private void getProductCategoryList() {
        // Fills the category lists from the "CategoryId" and "CategoryName" properties of each
        // entry in "Collection".
        GartalorLog.logMcCustomerMapping("getProductCategoryList");
        myProdCategoryArrLst.clear();
        myProdCategoryItemArrLst.clear();
        Object aOutput;
        aOutput = myWebService.getProductCategoryLst_MC();
        if (aOutput != null) {
            SoapObject aSoapObj = (SoapObject) aOutput;
            String aStatus = aSoapObj.getProperty("Response_Status").toString();
            SoapObject aSobjAdd = (SoapObject) aSoapObj.getProperty("Collection");
            int aSizeObj = aSobjAdd.getPropertyCount();
            if (aStatus.equals("1")) {

                for (int i = 0; i < aSizeObj; i++) {
                    Object aSizeDetailObj = aSobjAdd.getProperty(i);
                    GartalorLog.logMcCustomerMapping("" + aSizeDetailObj);
                    SoapObject aSobjDetails = (SoapObject) aSizeDetailObj;
                    String aID = aSobjDetails.getProperty("CategoryId").toString();
                    String aCateogryName = aSobjDetails.getProperty("CategoryName").toString();
                    myProdCategoryArrLst.add(aCateogryName);
                    MC_ProductCategoryItem aAddressItem = new MC_ProductCategoryItem(aID, aCateogryName);
                    myProdCategoryItemArrLst.add(aAddressItem);
                }
            }
        }
    }

    private void getProductQuantityList() {
        // Quantities come as "Id" and "Value" pairs. The value is both the shown text and the text
        // stored with each row.
        GartalorLog.logMcCustomerMapping("getProductQuantityList");
        myProdQuantityArrLst.clear();
        myProdQuantityItemArrLst.clear();
        Object aOutput;
        aOutput = myWebService.getProductQuantityLst_MC();
        if (aOutput != null) {
            SoapObject aSoapObj = (SoapObject) aOutput;
            String aStatus = aSoapObj.getProperty("Response_Status").toString();
            if (aStatus.equals("1")) {
                SoapObject aSobjAdd = (SoapObject) aSoapObj.getProperty("Collection");
                int aSizeObj = aSobjAdd.getPropertyCount();
                for (int i = 0; i < aSizeObj; i++) {
                    Object aSizeDetailObj = aSobjAdd.getProperty(i);
                    GartalorLog.logMcCustomerMapping("" + aSizeDetailObj.toString());
                    SoapObject aSobjDetails = (SoapObject) aSizeDetailObj;
                    String aID = aSobjDetails.getProperty("Id").toString();
                    String aValue = aSobjDetails.getProperty("Value").toString();
                    myProdQuantityArrLst.add(aValue);
                    MC_ProductQuantityItem aAddressItem = new MC_ProductQuantityItem(aID, aValue);
                    myProdQuantityItemArrLst.add(aAddressItem);
                }
            }
        }
    }

    private void getCitiesList(String pStateID) {
        // Refills the cities for one state from "Name" and "ID". A failed call leaves the list
        // empty, so the city picker shows nothing.
        myCityArrLst.clear();
        myCityItemArrLst.clear();
        Object aOutput;
        aOutput = myWebService.getCitiesLst_MC(pStateID);
        if (aOutput != null) {
            SoapObject aSoapObj = (SoapObject) aOutput;
            String aStatus = aSoapObj.getProperty("Response_Status").toString();
            if (aStatus.equals("1")) {
                SoapObject aSobjAdd = (SoapObject) aSoapObj.getProperty("Collection");
                int aSizeObj = aSobjAdd.getPropertyCount();
                for (int i = 0; i < aSizeObj; i++) {
                    Object aSizeDetailObj = aSobjAdd.getProperty(i);
                    SoapObject aSobjDetails = (SoapObject) aSizeDetailObj;
                    String aCityName = aSobjDetails.getProperty("Name").toString();
                    String aID = aSobjDetails.getProperty("ID").toString();
                    myCityArrLst.add(aCityName);
                    MC_CitiesItem aAddressItem = new MC_CitiesItem(aCityName, aID);
                    myCityItemArrLst.add(aAddressItem);
                }
            }
        }
    }

    private void getLocationList(String pCityID) {
        // Only the location name is read, and each item is created with an empty id. The name list
        // is what the picker and the focus check use.
        myLocationArrLst.clear();
        Object aOutput;
        aOutput = myWebService.getLocation_MC(pCityID);
        if (aOutput != null) {
            SoapObject aSoapObj = (SoapObject) aOutput;
            String aStatus = aSoapObj.getProperty("Response_Status").toString();
            if (aStatus.equals("1")) {
                SoapObject aSobjAdd = (SoapObject) aSoapObj.getProperty("Collection");
                int aSizeObj = aSobjAdd.getPropertyCount();
                for (int i = 0; i < aSizeObj; i++) {
                    Object aSizeDetailObj = aSobjAdd.getProperty(i);
                    SoapObject aSobjDetails = (SoapObject) aSizeDetailObj;
                    String aLocationName = aSobjDetails.getProperty("Name").toString();
                    myLocationArrLst.add(aLocationName);
                    MC_LocationItem aAddressItem = new MC_LocationItem(aLocationName, "");
                    myLocationItemArrLst.add(aAddressItem);
                }
            }
        }
    }

    private void getCustomerDetails(boolean pRetailer, String pDistributorID, String pCityID, String pStateID, String pLocationID) {
        // With pRetailer false, the distributor lists are cleared and refilled. With pRetailer
        // true, the results go to the retailer lists. In both modes the retailer lists are cleared
        // first. This service reports success as "Success" rather than "1".
        try {
            GartalorLog.logMcCustomerMapping("getCustomerDetails");
            if (!pRetailer) {
                myCustomerArrLst.clear();
                myCustomerItemArrLst.clear();
            }
            myRetailerArrLst.clear();
            myRetailerItemArrLst.clear();
            Object aOutput;
            aOutput = myWebService.getDistributorLstOP_MC(pRetailer, pDistributorID, pCityID, pStateID, pLocationID);
            if (aOutput != null) {
                SoapObject aSoapObj = (SoapObject) aOutput;
                String aStatus = aSoapObj.getProperty("Response_Status").toString();
                if (aStatus.equals("Success")) {
                    SoapObject aSobjAdd = (SoapObject) ((SoapObject) aOutput).getProperty("Customer");
                    // The records sit one level deeper than in the other responses: the first
                    // child of "Customer" holds one entry per customer.
                    Object aSizeDetailObj = aSobjAdd.getProperty(0);
                    GartalorLog.logMcCustomerMapping(aSizeDetailObj + "");
                    GartalorLog.logMcCustomerMapping("Success");
                    int aSizeObj = ((SoapObject) aSizeDetailObj).getPropertyCount();
                    GartalorLog.logMcCustomerMapping("aCount" + aSizeObj);
                    for (int i = 0; i < aSizeObj; i++) {
                        Object aSizeDetailObj1 = ((SoapObject) aSizeDetailObj).getProperty(i);
                        GartalorLog.logMcCustomerMapping(aSizeDetailObj1 + "");
                        // The name is trimmed here, which matters because onFocusChange compares
                        // trimmed names against this list. "SerialNo" serves as the customer id.
                        String aCusName = (((SoapObject) aSizeDetailObj1).getProperty("CustomerName").toString().trim());
                        GartalorLog.logMcCustomerMapping("" + aCusName);
                        String aCusID = ((SoapObject) aSizeDetailObj1).getProperty("SerialNo").toString();
                        GartalorLog.logMcCustomerMapping("" + aCusID);
                        GartalorLog.logMcCustomerMapping("" + pRetailer);
                        if (!pRetailer) {
                            myCustomerArrLst.add(aCusName);
                            MC_CustomerItem aCusItem = new MC_CustomerItem(aCusID, aCusName);
                            myCustomerItemArrLst.add(aCusItem);
                        }else {
                            myRetailerArrLst.add(aCusName);
                            MC_RetailerItem aRetItem = new MC_RetailerItem(aCusID, aCusName);
                            myRetailerItemArrLst.add(aRetItem);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the other tasks, it shows a progress dialog, fetches on a worker thread and rebinds on
     * the UI thread. doInBackground always returns true, and onPostExecute does not look at the
     * result.
     */
    public class GetCitiesLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String  myStateID;

        public GetCitiesLst(FragmentActivity pActivity,String pStateID) {
            aProgressDialog = new Progress_Dialog(pActivity);
            myStateID  =pStateID;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... pArgs) {
            try {
                getCitiesList(myStateID);
            } catch (Exception e) {
                e.printStackTrace();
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
     * The constructor stores the city id in the fragment's myCityId, and doInBackground reads that
     * same field. A later city pick before the task runs would therefore change the id it uses.
     */
    public class GetLoctionLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myStateID;

        public GetLoctionLst(FragmentActivity pActivity,String pCityId) {
            aProgressDialog = new Progress_Dialog(pActivity);
            myCityId  =pCityId;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... pArgs) {
            try {
                getLocationList(myCityId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            setLocationAdapter();
        }
    }

    /**
     * The constructor writes the location into the fragment's myLocationStr. Afterwards, both the
     * distributor and retailer adapters are rebuilt, since getCustomerDetails cleared the retailer
     * lists too.
     */
    public class GetCustomerDetails extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myCityID;

        public GetCustomerDetails(FragmentActivity pActivity,String pCityID, String pLocationStr) {
            aProgressDialog = new Progress_Dialog(pActivity);
            myCityID  =pCityID;
            myLocationStr = pLocationStr;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... pArgs) {
            try {
                getCustomerDetails(false,myStateId, myCityID, "0",myLocationStr);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
             setDistributorAdapter();
            setRetailerAdapter();
        }
    }

    /**
     * doInBackground reads the fragment's current state, city, distributor and location fields
     * when it runs, not values captured at construction.
     */
    public class GetRetailerList extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myDistributorID;

        public GetRetailerList(FragmentActivity pActivity,String pDistributorID) {
            aProgressDialog = new Progress_Dialog(pActivity);
            myDistributorID  =pDistributorID;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... pArgs) {
            try {
                getCustomerDetails(true,myStateId, myCityId, myDistributorId,myLocationStr);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
             setRetailerAdapter();
        }
    }

    /**
     * Products and shades are fetched one after the other in a single background pass. Afterwards
     * the product adapter is rebuilt and the shade adapter is notified of its refilled list.
     */
    public class GetProductLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myProdCategoryID;

        public GetProductLst(FragmentActivity pActivity,String pProdCategoryID) {
            aProgressDialog = new Progress_Dialog(pActivity);
            myProdCategoryID  =pProdCategoryID;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... pArgs) {
            try {
                getProductList(myProdCategoryID);
                getShadeList(myProdCategoryID);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
           setProductAdapter();
            setShadeAdapter();
        }
    }

    /**
     * Unlike the other tasks, it captures its three ids in the constructor. Later picks do not
     * change the request already scheduled.
     */
    public class GetProductDetailsLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myProdCategoryID, myShadeID, myProdID;

        public GetProductDetailsLst(FragmentActivity pActivity, String pProdCategoryID, String pShadeID, String pProdID) {
            aProgressDialog = new Progress_Dialog(pActivity);
            myProdCategoryID = pProdCategoryID;
            myShadeID = pShadeID;
            myProdID = pProdID;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... pArgs) {
            try {
                getProductDetailsLis(myProdCategoryID, myShadeID, myProdID);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            setLengthAdapter();
            setGMSAdapter();
            setGSMAdapter();
        }
    }



    /**
     * Each call sits in its own try block, so a failed state fetch still lets categories load. A
     * category failure, however, also skips the quantity fetch in the same block. All three
     * pickers are rebound afterwards either way.
     */
    public class OrderPlacementData extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public OrderPlacementData(FragmentActivity pActivity) {
            aProgressDialog = new Progress_Dialog(pActivity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... pArgs) {
            try {
                GartalorLog.logMcCustomerMapping("doInBackground");
                getStateList();

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                getProductCategoryList();
                getProductQuantityList();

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
            setProductCategoryAdapter();
            setQuantityAdapter();
        }
    }

    /**
     * myResponse stays null when there are no rows or the call throws, and any value other than
     * "1" shows the failure message with the rows kept for a retry.
     */
    public class SubmitProducts extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myResponse;

        public SubmitProducts(FragmentActivity pActivity) {
            aProgressDialog = new Progress_Dialog(pActivity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... pArgs) {
            try {
                String aProducts = getProducts();
                if (aProducts != null) {
                    myResponse = myWebService.submitProducts_MC(aProducts, myCaptureStr);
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
            // On success the rows are removed before setOrderCount runs, so the counter shows
            // zero. The photo, the button label and every field are then reset for a new order.
            if ("1".equals(myResponse)) {
                myDispCmn.SnackbarAlert(myParentCL, "Your order has been placed successfully");
                mySQliteDB.removeAllProducts();
                myCaptureStr = "";
                myCapturePurchaseBTn.setText(getString(R.string.mc_capturepurchase));
                setOrderCount();
                clearAllFields();
            } else
                myDispCmn.SnackbarAlert(myParentCL, "Unable to place the order. Please try again.");

        }
    }

    @Override
    public void onDestroy() {
        // Closes the database helper when the fragment is destroyed. Exceptions from closing are
        // only printed.
        super.onDestroy();
        GartalorLog.logPwInstock("onDestroy----");
        try {
            if (mySQliteDB != null)
                mySQliteDB.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getProductDetailsLis(String pCategoryId, String pShadeId, String pProductId) {
        // Clears all three detail pairs before the request, so a failed call leaves the length,
        // GMS and GSM pickers empty instead of showing values of another product.
        try {
            GartalorLog.logMcCustomerMapping("getProductDetailsLis");
            myProdLengthArrLst.clear();
            myProdLengthItemArrLst.clear();
            myProdGMSArrLst.clear();
            myProdGMSItemArrLst.clear();
            myProdGSMArrLst.clear();
            myProdGSMItemArrLst.clear();

            Object aOutput;
            aOutput = myWebService.getProductDetails_MC(pCategoryId, pShadeId, pProductId);
            GartalorLog.logMcCustomerMapping("myOutput" + aOutput);
            if (aOutput != null) {
                SoapObject aSoapObj = (SoapObject) aOutput;
                String aStatus = aSoapObj.getProperty("Response_Status").toString();
                if (aStatus.equals("1")) {
                    // The three collections are read by position: the first three properties of
                    // the response hold lengths ("Size", "DetailId"), GMS values and GSM values
                    // ("Value", "DetailId"), in that order.
                    Object aSizeObj1 = ((SoapObject) aOutput).getProperty(0);
                    GartalorLog.logMcCustomerMapping(aSizeObj1 + "");

                    Object aGMSObj = ((SoapObject) aOutput).getProperty(1);
                    GartalorLog.logMcCustomerMapping(aGMSObj + "");

                    Object aGSMObj = ((SoapObject) aOutput).getProperty(2);
                    GartalorLog.logMcCustomerMapping(aGSMObj + "");

                    int aSizeObj = ((SoapObject) aSizeObj1).getPropertyCount();
                    GartalorLog.logMcCustomerMapping("aSizeObj " + aSizeObj);
                    for (int i = 0; i < aSizeObj; i++) {
                        Object aSizeObj2 = ((SoapObject) aSizeObj1).getProperty(i);
                        String aSize = ((SoapObject) aSizeObj2).getProperty("Size").toString();
                        String aID = ((SoapObject) aSizeObj2).getProperty("DetailId").toString();
                        myProdLengthArrLst.add(aSize);
                        MC_ProductLengthItem aLengthItem = new MC_ProductLengthItem(aID, aSize);
                        myProdLengthItemArrLst.add(aLengthItem);
                    }

                    int aGMSCount = ((SoapObject) aGMSObj).getPropertyCount();
                    GartalorLog.logMcCustomerMapping("aGMSObj " + aGMSCount);
                    for (int i = 0; i < aGMSCount; i++) {
                        Object aGMSObj1 = ((SoapObject) aGMSObj).getProperty(i);
                        String aValue = ((SoapObject) aGMSObj1).getProperty("Value").toString();
                        String aID = ((SoapObject) aGMSObj1).getProperty("DetailId").toString();
                        myProdGMSArrLst.add(aValue);
                        MC_ProductGMSItem aGMSItemItem = new MC_ProductGMSItem(aID, aValue);
                        myProdGMSItemArrLst.add(aGMSItemItem);
                    }

                    int aGSMSCount = ((SoapObject) aGSMObj).getPropertyCount();
                    GartalorLog.logMcCustomerMapping("aGSMObj " + aGSMSCount);
                    for (int i = 0; i < aGSMSCount; i++) {
                        Object aGSMObj1 = ((SoapObject) aGSMObj).getProperty(i);
                        String aValue = ((SoapObject) aGSMObj1).getProperty("Value").toString();
                        String aID = ((SoapObject) aGSMObj1).getProperty("DetailId").toString();
                        myProdGSMArrLst.add(aValue);
                        MC_ProductGSMItem aGSMItemItem = new MC_ProductGSMItem(aID, aValue);
                        myProdGSMItemArrLst.add(aGSMItemItem);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getShadeList(String pID) {
        // Fills the shade lists from "ShadeName" and "ShadeId" entries. Each item is built with
        // false as its third argument, and onUpdateList later reads getState from these same
        // objects.
        try {
            GartalorLog.logMcCustomerMapping("getCustomerDetails");

            myProdShadeArrLst.clear();
            myProdShadeItemArrLst.clear();
            Object aOutput;
            aOutput = myWebService.getShadeLst_MC(pID);
            if (aOutput != null) {
                SoapObject aSoapObj = (SoapObject) aOutput;
                String aStatus = aSoapObj.getProperty("Response_Status").toString();
                if (aStatus.equals("1")) {
                    SoapObject aSobjAdd = (SoapObject) ((SoapObject) aOutput).getProperty("Collection");
                    int aSizeObj = aSobjAdd.getPropertyCount();
                    for (int i = 0; i < aSizeObj; i++) {
                        Object aSizeDetailObj = aSobjAdd.getProperty(i);
                        String aCusName = ((SoapObject) aSizeDetailObj).getProperty("ShadeName").toString();
                        String aCusID = ((SoapObject) aSizeDetailObj).getProperty("ShadeId").toString();
                        myProdShadeArrLst.add(aCusName);
                        MC_ProductShadeItem aCusItem = new MC_ProductShadeItem(aCusID, aCusName, false);
                        myProdShadeItemArrLst.add(aCusItem);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getProductList(String pID) {
        // Fills the product lists from "ProductName" and "ProductId". It runs inside GetProductLst
        // before getShadeList, on the same worker thread.
        try {
            GartalorLog.logMcCustomerMapping("getCustomerDetails");

            myProdArrLst.clear();
            myProdItemArrLst.clear();
            Object aOutput;
            aOutput = myWebService.getProductLst_MC(pID);
            if (aOutput != null) {
                SoapObject aSoapObj = (SoapObject) aOutput;
                String aStatus = aSoapObj.getProperty("Response_Status").toString();
                if (aStatus.equals("1")) {
                    SoapObject aSobjAdd = (SoapObject) ((SoapObject) aOutput).getProperty("Collection");
                    int aSizeObj = aSobjAdd.getPropertyCount();
                    for (int i = 0; i < aSizeObj; i++) {
                        Object aSizeDetailObj = aSobjAdd.getProperty(i);
                        String aProdName = ((SoapObject) aSizeDetailObj).getProperty("ProductName").toString();
                        String aProdID = ((SoapObject) aSizeDetailObj).getProperty("ProductId").toString();
                        myProdArrLst.add(aProdName);
                        MC_ProductItem aProdItem = new MC_ProductItem(aProdID, aProdName);
                        myProdItemArrLst.add(aProdItem);

                    }
                }
            }
        } catch (Exception aE) {
            aE.printStackTrace();
        }
    }
}
