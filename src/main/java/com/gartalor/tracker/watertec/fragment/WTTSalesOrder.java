/*
 * Builds a sales order one line at a time: the user picks a customer, a product segment, an item
 * of that segment and a quantity from autocomplete fields, and Add stores the line in the local
 * database through TRIDBHelper. The pick lists are downloaded over SOAP by AsyncTasks, which fill
 * parallel name and item lists in the background and rebuild the adapters on the main thread. Each
 * pick stores a name and an id in fields that Add, the focus checks and the customer-change dialog
 * all share. Submit sends the stored lines with a discount percentage and clears them once the
 * service reports success.
 */
package com.gartalor.tracker.watertec.fragment;

import android.content.DialogInterface;
import android.database.Cursor;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.gartalor.tracker.watertec.helper.WTTReusable;
import com.gartalor.tracker.watertec.helper.WTT_Preference;
import com.gartalor.tracker.watertec.interfaces.UpdateText;
import com.gartalor.tracker.watertec.model.WTTCustomerItem;
import com.gartalor.tracker.watertec.model.WTTProductItem;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

/**
 * The fragment itself is the click, touch and focus listener for its fields and buttons, and each
 * of those callbacks switches on the view id to tell them apart.
 */
public class WTTSalesOrder extends Fragment implements View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener, TRICommonValues, UpdateText {
    LinearLayout myParentLL;
    CoordinatorLayout myParentCL;
    ScrollView myParentSV;
    FloatingActionButton myCreateVisitFAB;
    AutoCompleteTextView myCustomerAT, mySegmentAT, myItemNameAT, myQuantityAT;
    Button myAddBT, myViewBT, mySubmitBT;
    TextView mySalesCountTV, mySalesAmountTV, myRateTV;
    EditText myDiscountET;
    LinearLayout myRateLL;
    /**
     * Helpers built in onCreate from the host activity; mySRFResuable is given this same
     * myDBHelper instance.
     */
    TRIWebServices myWebService;
    TRINetworkState myNetState;
    TRIDBHelper myDBHelper;
    DISP_Common myDispCmnMthds;
    WTTReusable mySRFResuable;
    WTT_Preference mySRFPref;
    TRISession mySession;

    /*-------------- Dealer details -----------*/
    ArrayList<String> myCustomerArrLst = new ArrayList<>();             //String array for dealer Name
    /**
     * Kept index-aligned with myCustomerArrLst, because getCustomerDetails adds to both in the
     * same step; lookups by name or by id search this list.
     */
    ArrayList<WTTCustomerItem> myCustomerItemArrLst = new ArrayList<>();   //Array of item WTTCustomer
    ArrayAdapter myCustomerAdapter;

    /*-------------- Product segment details -----------*/
    ArrayList<String> mySegmentArrLst = new ArrayList<>();              //String array for Product Segment
    /**
     * Filled together with mySegmentArrLst; getSegmentID maps a picked name to its id through this
     * list.
     */
    ArrayList<WTTProductItem> mySegmentItemArrLst = new ArrayList<>();     //Array of item for Product Segment
    ArrayAdapter mySegmentAdapter;

    /*-------------- Product Item details -----------*/
    ArrayList<String> myItemNameArrLst = new ArrayList<>();             //String array for Product Item name
    /**
     * Holds the full records for the current segment's items; the rate, description, discount and
     * tax lookups all search it by product id.
     */
    ArrayList<WTTProductItem> myItemNameItemArrLst = new ArrayList<>();    //Array of item for Product Item
    ArrayAdapter myItemNameAdapter;

    /*-------------- Product Quantity details -----------*/
    ArrayList<String> myQuantityArrLst = new ArrayList<>();          //String array for Quantity
    /**
     * Maps a shown quantity value back to its id in getQuantityID.
     */
    ArrayList<WTTProductItem> myQuantityItemArrLst = new ArrayList<>();  //Array of item for Quantity
    ArrayAdapter myQuantityAdapter;

    ArrayList<WTTProductItem> world = new ArrayList<>();  //Product items in list order, used to look up the rate


    /**
     * Each name field holds the entry last taken from its list, and "" means nothing is picked;
     * Add refuses a line while any of the four names is empty. The id fields are looked up from
     * those names and can be null when a name is not in the downloaded list.
     */
    String myCustomerStr = "", myCustomerId = "";
    String mySegmentStr = "", mySegmentId = "";
    String myItemNameStr = "", myItemNameId = "";
    String myQuantityStr = "", myQuantityId = "";
    /**
     * Rate, description, discount and tax of the picked item, kept as the server's strings;
     * myRateStr is parsed as a float when the amount is worked out.
     */
    String myDescriptionStr = "", myRateStr = "", myDiscountStr = "", myTaxStr = "";


    /**
     * myAmount is the line amount handed to insertSRFSales, and myDiscountValue is the order
     * discount parsed from the discount field on Submit.
     */
    Double myDiscountValue = 0.0, myAmount = 0.0;
    /**
     * "1" hides Submit and locks the customer field, "2" locks it only when a customer id was
     * passed in, and other values leave both free; the "Type" argument replaces this default when
     * arguments are given.
     */
    String myModuleType= "0";

    double adDiscount_amttotal = 0;

    /**
     * The helpers must exist before onCreateView, since initializeView reads the org code from
     * mySession and checkNetConnection uses myNetState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.a("SALES ORDER onCreate");
        myDispCmnMthds = new DISP_Common(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myNetState = new TRINetworkState(getActivity());
        myDBHelper = new TRIDBHelper(getActivity());
        mySRFPref = new WTT_Preference(getActivity());
        mySession = new TRISession (getActivity());
        mySRFResuable=new WTTReusable(getActivity(),myDBHelper);
    }

    /**
     * Reads the arguments before binding the views and starting the loads, because
     * setClickListeners and setDelearAdapter depend on myModuleType and myCustomerId.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.a("SALES ORDER onCreateView");
        View view = inflater.inflate(R.layout.srf_salesorder_fragment, container, false);

        Bundle args = getArguments();                                   //To access passed arguments
        if (args != null) {
            // Bundle.getString returns null for a missing key, and both fields are later used with
            // equals, so a passed Bundle is expected to carry both Type and CustomerID.
            myModuleType = args.getString("Type");
            myCustomerId = args.getString("CustomerID");
        }

        initializeView(view);                                           //Calling initializeView

        checkNetConnection();                                           //Calling checkNetConnection

        return view;                                                    //Return the inflated view
    }

    /**
     * Only looks up views and sets hints and visibility; listeners and adapters are attached later
     * in checkNetConnection, and only when a connection is found.
     */
    private void initializeView(View view) {
        L.a("1");

        myParentSV = view.findViewById(R.id.parent_SV_ID);

        myParentLL = view.findViewById(R.id.parent_LL_ID);
        myParentLL.setOnClickListener(this);

        myCustomerAT = view.findViewById(R.id.sales_customer_AT_ID);
        mySegmentAT = view.findViewById(R.id.sales_segment_AT_ID);
        myItemNameAT = view.findViewById(R.id.sales_itemno_AT_ID);
        myQuantityAT = view.findViewById(R.id.sales_quantity_AT_ID);

        myRateLL = view.findViewById(R.id.sales_rate_LL_ID);
        myRateTV = view.findViewById(R.id.sales_rate_TV_ID);

        myAddBT = view.findViewById(R.id.sales_add_BT_ID);

        mySalesCountTV = view.findViewById(R.id.sales_count_TV_ID);
        mySalesAmountTV = view.findViewById(R.id.sales_amount_TV_ID);
        myViewBT = view.findViewById(R.id.sales_view_BT_ID);
        mySubmitBT = view.findViewById(R.id.sales_submit_BT_ID);
        myDiscountET = view.findViewById(R.id.sales_discount_ET_ID);

        myParentCL = view.findViewById(R.id.srf_sales_ID_CL);

        // For org code PRO the segment field shows the pro_itemname hint and the item field shows
        // pro_segment, and the discount field is hidden; Submit then sends a fixed "0.00" discount
        // for PRO.
        if (mySession.getOrgCode().equals("PRO")) {
            mySegmentAT.setHint(getResources().getString(R.string.pro_itemname));
            myItemNameAT.setHint(getResources().getString(R.string.pro_segment));

            myDiscountET.setVisibility(View.GONE);
        } else {
            mySegmentAT.setHint(getResources().getString(R.string.srf_segment));
            myItemNameAT.setHint(getResources().getString(R.string.srf_itemno));
        }

        // In module type 1 lines can be added and viewed, but nothing can be submitted from this
        // screen.
        if(myModuleType.equals("1")){
            mySubmitBT.setVisibility(View.GONE);
        }else{
            mySubmitBT.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs from onCreateView, from onResume and from a tap on the offline panel, so on first
     * display it runs twice, and each run registers the listeners again, rebinds the adapters and
     * queues the downloads again.
     */
    private void checkNetConnection()  //To Check Internet connection
    {
        // Online, the form is shown and loading starts; offline, only parent_LL_ID is shown, and
        // its click listener calls this method again to retry.
        if (myNetState.isInternetOn()) {
            myParentSV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);
            // Listeners and empty adapters go on before the downloads start, so each download's
            // onPostExecute has a bound field to refresh. The three downloads run one after
            // another on SERIAL_EXECUTOR, in the order customers, segments, quantities; the item
            // list is fetched only after a segment is picked.
            setClickListeners();
            setAdapters();
            getDealerDetails();
            getProductSegment();
            getProductQuantity();
            setSalesAmountNCount();
        } else {
            myParentSV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The count and total come from the lines already stored locally, not from the fields on
     * screen; this is called again after each Add, each successful submit, the change-customer
     * dialog and each resume.
     */
    public void setSalesAmountNCount() {
        L.a("2");
        mySalesCountTV.setText("Number of Item(s) : " + myDBHelper.getSalesCount_SRF());
        mySalesAmountTV.setText("Total Amount : " + myDBHelper.getSalesAmount_SRF()+" "+mySalesAmountTV.getResources().getString(R.string.Rs));
    }

    private void setClickListeners() {
        mySubmitBT.setOnClickListener(this);
        myAddBT.setOnClickListener(this);
        myViewBT.setOnClickListener(this);

         // The customer is locked when the module type is 1, or when it is 2 and a customer id
         // came in. No item, touch or focus listener is attached then, so myCustomerStr gets its
         // value only from setDelearAdapter.
         if(myModuleType.equals("1") || (myModuleType.equals("2") && !myCustomerId.equals(""))){
             L.u("setClickListeners ====3  myDealerId "+myCustomerId);
             myCustomerAT.setClickable(false);
             myCustomerAT.setFocusable(false);
        }else {
             myCustomerAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                 @Override
                 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                     try {
                         // Once sales lines are stored locally, picking a different customer is
                         // allowed only through the dialog, which clears every stored line.
                         // Picking the same customer again keeps the lines. When no name is
                         // recorded (a new screen, or a name reset by a failed Add or a focus
                         // loss), the pick is checked against the stored lines' customer.
                         if (myDBHelper.getSalesCount_SRF() > 0) {
                             String myTempCustomerStr = parent.getItemAtPosition(position).toString();
                             if (myCustomerStr.isEmpty()) {
                                 // The count check above ensures moveToFirst lands on a row; only
                                 // that first row's customer_name is read.
                                 Cursor aSalesCursor = myDBHelper.getSalesOrderLst_SRF();
                                 aSalesCursor.moveToFirst();
                                 myCustomerStr = aSalesCursor.getString(aSalesCursor.getColumnIndex("customer_name"));
                                 aSalesCursor.close();
                             }

                             // If the stored line carries no name either, the new pick is taken as
                             // it is.
                             if (myCustomerStr.isEmpty()) {
                                 myCustomerStr = myTempCustomerStr;

                             } else if (myTempCustomerStr.equals(myCustomerStr)) {
                                 myCustomerStr = myTempCustomerStr;
                             } else {
                                 // The name is left unchanged here; the dialog decides, clearing
                                 // everything on YES or putting the earlier name back into the
                                 // field on NO.
                                 showExitDialog();
                             }
                         } else {
                             // With no stored lines, any customer can be picked without a prompt.
                             myCustomerStr = parent.getItemAtPosition(position).toString();
                         }


                         // While the dialog is still open this looks up the earlier customer, so
                         // the id keeps matching myCustomerStr; a name missing from the list gives
                         // null.
                         myCustomerId = getDealerID(myCustomerStr);
                     } catch (Exception e) {
                         e.printStackTrace();
                     }
                 }
             });
             myCustomerAT.setOnTouchListener(this);
             myCustomerAT.setThreshold(0);
             myCustomerAT.setOnFocusChangeListener(this);
         }

        mySegmentAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    mySegmentStr = parent.getItemAtPosition(position).toString();
                    // Set before the task starts, because getProductItemDetails reads mySegmentId
                    // in the background.
                    mySegmentId = getSegmentID(mySegmentStr);
                    myItemNameAT.setText("");
                    // Runs on THREAD_POOL_EXECUTOR, so it is not queued behind the serial startup
                    // downloads; its onPostExecute swaps in a new item adapter.
                    new GetProductItemLst(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mySegmentAT.setOnTouchListener(this);
        mySegmentAT.setThreshold(0);
        mySegmentAT.setOnFocusChangeListener(this);

        myItemNameAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    myItemNameStr = parent.getItemAtPosition(position).toString();
                    int mSelectedPos = parent.getSelectedItemPosition();

                    // The rate is looked up by the clicked item's name, since the dropdown
                    // position indexes the filtered list rather than myItemNameArrLst.
                    myRateStr = getItemRate(getItemID(myItemNameStr));
                    // If two items share a name, getItemID returns the first one's id, so the rate
                    // and the fields below all come from that item; a null id matches no item and
                    // leaves all four strings null.
                    myItemNameId = getItemID(myItemNameStr);
                    myDescriptionStr = getItemDescription(myItemNameId);
                    myDiscountStr = getItemDiscount(myItemNameId);
                    myTaxStr = getItemTax(myItemNameId);

                    // The rate row is hidden again by clearFields after each Add and each clear.
                    myRateLL.setVisibility(View.VISIBLE);
                    myRateTV.setText(myRateStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        myItemNameAT.setOnTouchListener(this);
        myItemNameAT.setThreshold(0);
        myItemNameAT.setOnFocusChangeListener(this);

        myQuantityAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    myQuantityStr = parent.getItemAtPosition(position).toString();

                    // The value comes from the adapter, but the list may have been refilled since
                    // the dropdown opened, so it is checked against the current list; a value not
                    // in it is wiped and an alert is shown.
                    if (!myQuantityArrLst.contains(myQuantityStr.trim())) {
                        myQuantityAT.setText("");
                        myQuantityStr = "";
                        myDispCmnMthds.SnackbarAlert(myParentCL, "Please ensure selected values correct");
                    } else {
                        myQuantityId = getQuantityID(myQuantityStr);

                        if (!myRateStr.isEmpty()) {
                            // Here myAmount is only the rate rounded to two places;
                            // confirmFieldValues replaces it with rate times quantity when Add is
                            // pressed.
                            myAmount = round(Float.parseFloat(myRateStr), 2);
                        } else {
                            myDispCmnMthds.SnackbarAlert(myParentCL, "Please ensure selected values correct");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        myQuantityAT.setOnTouchListener(this);
        myQuantityAT.setThreshold(0);
        myQuantityAT.setOnFocusChangeListener(this);
    }

    private String getItemRate1(int pos) {
        String myItemName = myItemNameArrLst.get(pos);

        String myItemrate = null;

        for (WTTProductItem item : myItemNameItemArrLst) {
            if (item.getProductId().equals(pos)) {
                myItemrate = item.getProductRate();

                break;
            }
        }
        return myItemrate;
    }

    /**
     * Rounds to the given number of decimals by scaling, rounding to a long and scaling back:
     * round(12.3456, 2) scales to 1234.56, rounds to 1235 and returns 12.35. Ties go up, as
     * Math.round does, and a negative count throws IllegalArgumentException.
     */
    public double round(double value, int decimal) {
        if (decimal < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, decimal);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    private void udpateAmount() {
        try {


            Float myTax = Float.parseFloat(myTaxStr);
            Float myDiscount = Float.parseFloat(myDiscountStr);

            if (myTax > 0) {
                Float myunitPrice = Float.parseFloat(myRateStr);
                Integer myQuantity = Integer.parseInt(myQuantityStr);
                Float myTaxxx = Float.parseFloat(myTaxStr);
            }
            if (myDiscount > 0) {
                Float myunitPrice = Float.parseFloat(myRateStr);
                Integer myQuantity = Integer.parseInt(myQuantityStr);
                Float myDiscountt = Float.parseFloat(myDiscountStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        myAmount = round(Float.parseFloat(myRateStr), 2);
    }

    /**
     * Binds each field to a new ArrayAdapter over its backing list; the download tasks call the
     * single setters again after refilling a list, so each dropdown and its filter start from the
     * new contents.
     */
    private void setAdapters() {
        setDelearAdapter();
        setSegmentAdapter();
        setItemNameAdapter();
        setQuantityAdapter();
    }

    private void setDelearAdapter() {
        myCustomerAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCustomerArrLst);
        myCustomerAT.setAdapter(myCustomerAdapter);

        // When a customer id was passed in, the name is looked up from the downloaded customers.
        // Before that download finishes, the lookup returns "", and the text is set again when
        // this runs from onPostExecute.
        if(!myCustomerId.equals("")){
            myCustomerStr = getDealerName(myCustomerId);
            myCustomerAT.setText(myCustomerStr);
        }
    }

    private void setSegmentAdapter() {
        mySegmentAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, mySegmentArrLst);
        mySegmentAT.setAdapter(mySegmentAdapter);
    }

    /**
     * Called again after each item download, since the item list changes with the segment.
     */
    private void setItemNameAdapter() {

        myItemNameAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, myItemNameArrLst);
        myItemNameAT.setAdapter(myItemNameAdapter);
    }

    private void setQuantityAdapter() {
        myQuantityAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, myQuantityArrLst);
        myQuantityAT.setAdapter(myQuantityAdapter);
    }

    /**
     * The three startup downloads share AsyncTask.SERIAL_EXECUTOR, so only one runs at a time, and
     * each opens and dismisses its own progress dialog.
     */
    private void getDealerDetails() {
        new GetDelearLst(getActivity()).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    private void getProductSegment() {
        new GetProductSegmentLst(getActivity()).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    private void getProductQuantity() {
        new GetProductQuantityLst(getActivity()).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Returns the id of the first quantity whose shown value equals the text exactly, or null when
     * none does; Add passes the parsed value to insertSRFSales, not this id.
     */
    private String getQuantityID(String myQuantity) {
        String myQuantityId = null;

        for (WTTProductItem item : myQuantityItemArrLst) {
            if (item.getName().equals(myQuantity)) {
                myQuantityId = item.getId();

                break;
            }
        }

        return myQuantityId;
    }

    /**
     * The item lookups below follow one pattern: scan myItemNameItemArrLst for the first item
     * whose product id equals the argument and return one of its fields, or null when none
     * matches, which includes a null argument, since equals(null) is false.
     */
    private String getItemTax(String myProductvalue) {
        String myItemName = null;

        for (WTTProductItem item : myItemNameItemArrLst) {
            if (item.getProductId().equals(myProductvalue)) {
                myItemName = item.getProductTax();

                break;
            }
        }

        return myItemName;
    }

    private String getItemDiscount(String myProductvalue) {
        String myItemName = null;

        for (WTTProductItem item : myItemNameItemArrLst) {
            if (item.getProductId().equals(myProductvalue)) {
                myItemName = item.getProductDiscount();

                break;
            }
        }

        return myItemName;
    }

    private String getItemRate(String myProductvalue) {
        String myItemName = null;

        for (WTTProductItem item : myItemNameItemArrLst) {
            if (item.getProductId().equals(myProductvalue)) {
                myItemName = item.getProductRate();

                break;
            }
        }
        return myItemName;
    }

    private String getItemDescription(String myProductvalue) {
        String myItemName = null;

        for (WTTProductItem item : myItemNameItemArrLst) {
            if (item.getProductId().equals(myProductvalue)) {
                myItemName = item.getProductDescription();

                break;
            }
        }
        return myItemName;
    }

    /**
     * Matches by product name and returns the first match's id, or null; the item click handler
     * feeds this id to the four lookups above.
     */
    private String getItemID(String myItemName) {
        String myItemNameId = null;

        for (WTTProductItem item : myItemNameItemArrLst) {
            if (item.getProductName().equals(myItemName)) {
                myItemNameId = item.getProductId();

                break;
            }
        }
        return myItemNameId;
    }


    /**
     * Returns the first segment whose name equals the pick, or null; the result goes straight into
     * the item download request.
     */
    private String getSegmentID(String mySegment) {
        String mySegmentId = null;

        for (WTTProductItem item : mySegmentItemArrLst) {
            if (item.getName().equals(mySegment)) {
                mySegmentId = item.getId();

                break;
            }
        }

        return mySegmentId;
    }

    /**
     * Maps a name to an id using the first match, and returns null when the name is absent, for
     * example before the customer download has finished.
     */
    private String getDealerID(String myCustomerStr) {
        String myCustomerId = null;

        for (WTTCustomerItem item : myCustomerItemArrLst) {
            if (item.getDistributorName().equals(myCustomerStr)) {
                myCustomerId = item.getDistributorId();

                break;
            }
        }

        return myCustomerId;
    }

    /**
     * Maps an id to a name; unlike the lookups above it returns "" on no match, so myCustomerStr
     * stays a non-null empty string until the customers arrive.
     */
    private String getDealerName(String myCustomerStr) {
        String myCustomerId = "";

        for (WTTCustomerItem item : myCustomerItemArrLst) {
            if (item.getDistributorId().equals(myCustomerStr)) {
                myCustomerId = item.getDistributorName();

                break;
            }
        }

        return myCustomerId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent_LL_ID:
                try {
                    // The offline panel also serves as the retry button.
                    checkNetConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.sales_add_BT_ID:
                try {
                    // Runs first, so that a quantity typed rather than picked is checked against
                    // the list and the amount is computed before the blank checks below.
                    confirmFieldValues();

                    // Both the visible texts and the stored names must be filled, because text
                    // alone may be free typing, while the stored names are set only from list
                    // entries.
                    if (myCustomerAT.getText().toString().trim().equals("")
                            || mySegmentAT.getText().toString().trim().equals("")
                            || myItemNameAT.getText().toString().trim().equals("")
                            || myCustomerStr.equals("")
                            || mySegmentStr.equals("")
                            || myItemNameStr.equals("")
                            || myQuantityStr.equals("")
                    ) {
                        // On failure the three lower fields and all four stored names are reset,
                        // the customer's included, while the customer text stays in its field.
                        mySegmentAT.setText("");
                        myItemNameAT.setText("");
                        myQuantityAT.setText("");

                        myCustomerStr = "";
                        mySegmentStr = "";
                        myItemNameStr = "";
                        myQuantityStr = "";

                        myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
                    } else {

                        // myQuantityStr is a list value at this point; a value that does not parse
                        // as an int throws, is caught below, and nothing is stored.
                        int myQuantityInt = 0;
                        if (!myQuantityStr.equals("")) {
                            if (myQuantityStr != null) {
                                myQuantityInt = Integer.parseInt(myQuantityStr);
                            }
                        }

                        // One stored line per Add, with the ids and names from the picks, myAmount
                        // from confirmFieldValues and the item's own discount string as it came
                        // from the server.
                        myDBHelper.insertSRFSales(myCustomerId, myCustomerStr, mySegmentId, mySegmentStr, myItemNameId, myItemNameStr, myDescriptionStr, myQuantityInt, myRateStr, myDiscountStr, myAmount, 0);

                        myDispCmnMthds.SnackbarAlert(myParentCL, "Your sales has been added successfully");

                        // Only the lower fields are cleared, so more lines can be added for the
                        // same customer without picking it again.
                        clearFields();
                        setSalesAmountNCount();
                        // Marks that unsent lines exist; a successful submit and the
                        // change-customer dialog set it back to false.
                        mySRFPref.setSRFSalesReminder(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.sales_submit_BT_ID:
                try {
                    // Offline, Submit does nothing and shows no message.
                    if (myNetState.isInternetOn()) {
                        // This local string hides the field of the same name that holds the item
                        // discount; here it is the order discount percentage typed on screen.
                        String myDiscountStr = myDiscountET.getText().toString();

                        if (mySession.getOrgCode().equals("PRO")) {
                            myDiscountStr = "0.00";
                        }

                        // An empty discount is refused, so no discount has to be entered as 0; a
                        // value that does not parse is caught and nothing is sent.
                        if (myDiscountStr.equals("")) {
                            myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill the discount amount in percentage");
                        } else {
                            try {
                                myDiscountValue = Double.parseDouble(myDiscountStr);
                                // myDiscountValue is set before the task starts, because
                                // doInBackground reads it.
                                new SubmitSalesDetails(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.sales_view_BT_ID:
                if (myModuleType.equals("1")) {
                    mySRFResuable.showViewSales("5");
                }else{

                    mySRFResuable.showViewSales("6");
                }
                break;
        }
    }

    /**
     * Takes the quantity from the field text, not from a list pick, so a typed value counts if it
     * equals a list entry. With rate "12.5" and quantity "3" the amount is round(12.5 * 3, 2) =
     * 37.5. If the rate or the quantity fails to parse, the exception is caught and myAmount keeps
     * its last value.
     */
    private void confirmFieldValues() {
        myQuantityStr = myQuantityAT.getText().toString().trim();

        if (!myQuantityArrLst.contains(myQuantityStr.trim())) {
            myQuantityAT.setText("");
            myQuantityStr = "";
        } else {
            try {
                myQuantityId = getQuantityID(myQuantityStr);

                myAmount = round((double) Float.parseFloat(myRateStr) * Integer.parseInt(myQuantityStr), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a field's dropdown on finger-up; returning false lets the field go on handling the
     * touch itself, so focus and cursor behave as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.sales_customer_AT_ID:
                    try {
                        // An empty list opens nothing, so the field gives no dropdown before its
                        // download has filled the list.
                        if (myCustomerArrLst.size() > 0) {
                            myCustomerAT.setFocusable(true);
                            myCustomerAT.showDropDown();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.sales_segment_AT_ID:
                    try {
                        if (mySegmentArrLst.size() > 0) {
                            mySegmentAT.setFocusable(true);
                            mySegmentAT.showDropDown();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.sales_itemno_AT_ID:
                    try {
                        if (myItemNameArrLst.size() > 0) {
                            myItemNameAT.setFocusable(true);
                            myItemNameAT.showDropDown();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.sales_quantity_AT_ID:
                    try {
                        if (myQuantityArrLst.size() > 0) {
                            myQuantityAT.setFocusable(true);
                            myQuantityAT.showDropDown();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * On losing focus, a field is cleared unless its stored selection is an entry of the loaded
     * list, so typed free text never stands as a selection. The customer, segment and item are
     * also cleared when their text is not the selection last picked.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.sales_customer_AT_ID:
                    if (!myCustomerArrLst.contains(myCustomerStr.trim())
                            || !myCustomerAT.getText().toString().equals(myCustomerStr)) {
                        myCustomerAT.setText("");
                        myCustomerStr = "";
                    }
                    break;
                case R.id.sales_segment_AT_ID:
                    if (!mySegmentArrLst.contains(mySegmentStr.trim())
                            || !mySegmentAT.getText().toString().equals(mySegmentStr)) {
                        mySegmentAT.setText("");
                        mySegmentStr = "";
                    }
                    break;
                case R.id.sales_itemno_AT_ID:
                    if (!myItemNameArrLst.contains(myItemNameStr.trim())
                            || !myItemNameAT.getText().toString().equals(myItemNameStr)) {
                        myItemNameAT.setText("");
                        myItemNameStr = "";
                    }
                    break;
                case R.id.sales_quantity_AT_ID:
                    // Quantity is checked only for membership, not against the field text; Add
                    // reads the text again through confirmFieldValues.
                    if (!myQuantityArrLst.contains(myQuantityStr.trim())) {
                        myQuantityAT.setText("");
                        myQuantityStr = "";
                    }
                    break;
            }
        }
    }

    /**
     * Runs on GetDelearLst's background thread; the lists are refilled here and the adapter is
     * rebuilt in onPostExecute. The status must be "Success" for this download, while the other
     * downloads expect "1".
     */
    private void getCustomerDetails() {
        myCustomerArrLst.clear();
        myCustomerItemArrLst.clear();

        Object myObject = myWebService.getCustomerDetails();

        try {
            String myStatus = ((SoapObject) myObject).getProperty("Response_Status").toString();

            if (myStatus.equals("Success")) {

                int Count = ((SoapObject) myObject).getPropertyCount();

                // Every top-level property is tried; one that is not a SoapObject carrying
                // SerialNo and CustomerName throws inside the inner try and is skipped. A failure
                // outside it, such as a null response, is swallowed and leaves the lists empty.
                for (int i = 0; i < Count; i++) {
                    Object childsoap = ((SoapObject) myObject).getProperty(i);

                    try {
                        String myCustomerId_SP = ((SoapObject) childsoap).getProperty("SerialNo").toString();
                        String myCustomerName_SP = ((SoapObject) childsoap).getProperty("CustomerName").toString();

                        myCustomerArrLst.add(myCustomerName_SP);
                        WTTCustomerItem myCustomerItems = new WTTCustomerItem(myCustomerId_SP, myCustomerName_SP);
                        myCustomerItemArrLst.add(myCustomerItems);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Has no try of its own, so a null or malformed response throws out of here into the catch in
     * GetProductSegmentLst.doInBackground, keeping whatever was added so far. Segments are read
     * from the Collection property as CategoryId and CategoryName pairs.
     */
    private void getProductSegmentDetails() {
        mySegmentArrLst.clear();
        mySegmentItemArrLst.clear();

        Object myObject = myWebService.getProductSegmentLst_SRF();

        String myStatus = ((SoapObject) myObject).getProperty("Response_Status").toString();

        L.a("getProductSegmentDetails" + myStatus);

        if (myStatus.equals("1")) {

            Object mObjectCollection = ((SoapObject) myObject).getProperty("Collection");

            int Count = ((SoapObject) mObjectCollection).getPropertyCount();
            L.a("getProductSegmentDetails " + Count);

            for (int i = 0; i < Count; i++) {
                Object mObjectCollectionChild = ((SoapObject) mObjectCollection).getProperty(i);

                L.a("getProductSegmentDetails " + mObjectCollectionChild);

                try {
                    String myCategoryID = ((SoapObject) mObjectCollectionChild).getProperty("CategoryId").toString();
                    String myCategoryName = ((SoapObject) mObjectCollectionChild).getProperty("CategoryName").toString();

                    L.a("getProductSegmentDetails" + myCategoryID);

                    mySegmentArrLst.add(myCategoryName);
                    WTTProductItem myProductSegmentItems = new WTTProductItem(myCategoryID, myCategoryName);
                    mySegmentItemArrLst.add(myProductSegmentItems);

                } catch (Exception mjExObj) {
                    mjExObj.printStackTrace();
                }
            }
        }
    }

    /**
     * Fills myItemNameArrLst, myItemNameItemArrLst and world in the same order. A bad child is
     * skipped in all three lists together.
     */
    private void getProductItemDetails() {
        try {
            myItemNameArrLst.clear();
            myItemNameItemArrLst.clear();
            world.clear();

            Object myObject = null;

            // The request uses mySegmentId as the segment click left it, which is null when the
            // picked name was not found.
            myObject = myWebService.getProductItemLst_SRF(mySegmentId);

            L.a("SRF_SALES " + myObject);

            String myStatus = ((SoapObject) myObject).getProperty("Response_Status").toString();
            L.a("getProductItemDetails " + myStatus);

            if (myStatus.equals("1")) {
                Object mObjectCollection = ((SoapObject) myObject).getProperty("Collection");

                int Count = ((SoapObject) mObjectCollection).getPropertyCount();
                L.a("getProductItemDetails " + Count);

                for (int i = 0; i < Count; i++) {
                    Object mObjectCollectionChild = ((SoapObject) mObjectCollection).getProperty(i);
                    L.a("getProductItemDetails " + mObjectCollectionChild);

                    try {
                        String myProductId = ((SoapObject) mObjectCollectionChild).getProperty("ProductId").toString();
                        String myProductName = ((SoapObject) mObjectCollectionChild).getProperty("ProductName").toString();
                        String myProductDesc = ((SoapObject) mObjectCollectionChild).getProperty("ProductDesc").toString();
                        String myProductRate = ((SoapObject) mObjectCollectionChild).getProperty("RatePerItem").toString();
                        String myProductDiscount = ((SoapObject) mObjectCollectionChild).getProperty("Discount").toString();
                        String myProductTax = ((SoapObject) mObjectCollectionChild).getProperty("Tax").toString();
                        String myAvailableQuantity = ((SoapObject) mObjectCollectionChild).getProperty("AvailableQuantity").toString();

                        myItemNameArrLst.add(myProductName);
                        WTTProductItem myWTTProductItem = new WTTProductItem(myProductId, myProductName, myProductDesc, myProductRate, myProductDiscount, myProductTax, myAvailableQuantity);
                        // The same object goes into both world and myItemNameItemArrLst.
                        world.add(myWTTProductItem);
                        myItemNameItemArrLst.add(myWTTProductItem);
                    } catch (Exception mjExObj) {
                        mjExObj.printStackTrace();
                    }
                }
            }
        } catch (Exception mjExObj) {
            mjExObj.printStackTrace();
        }
    }

    /**
     * Quantities arrive as Id and Value pairs; the Value strings are what the field shows and what
     * Add parses as the integer quantity.
     */
    private void getProductQuantityDetails() {
        try {
            myQuantityArrLst.clear();
            myQuantityItemArrLst.clear();

            Object myObject = null;

            myObject = myWebService.getProductQuantityLst_MC();

            String myStatus = ((SoapObject) myObject).getProperty("Response_Status").toString();
            L.a("getProductQuantityDetails " + myStatus);

            if (myStatus.equals("1")) {
                Object mObjectCollection = ((SoapObject) myObject).getProperty("Collection");

                int Count = ((SoapObject) mObjectCollection).getPropertyCount();
                L.a("getProductQuantityDetails " + Count);

                for (int i = 0; i < Count; i++) {
                    Object mObjectCollectionChild = ((SoapObject) mObjectCollection).getProperty(i);
                    L.a("getProductQuantityDetails " + mObjectCollectionChild);

                    try {
                        String myId = ((SoapObject) mObjectCollectionChild).getProperty("Id").toString();
                        String myValue = ((SoapObject) mObjectCollectionChild).getProperty("Value").toString();

                        myQuantityArrLst.add(myValue);
                        WTTProductItem myQuantityItems = new WTTProductItem(myId, myValue);
                        myQuantityItemArrLst.add(myQuantityItems);

                    } catch (Exception mjExObj) {
                        mjExObj.printStackTrace();

                    }
                }
            }
        } catch (Exception mjExObj) {
            mjExObj.printStackTrace();
        }
    }

    /**
     * Resets the segment, item and quantity picks and hides the rate, leaving the customer and the
     * id fields as they are; the empty names are enough for Add to refuse a line until new picks
     * are made.
     */
    private void clearFields() {
        mySegmentStr = "";
        mySegmentAT.setText("");
        myItemNameStr = "";
        myItemNameAT.setText("");
        myQuantityStr = "";
        myQuantityAT.setText("");
        myRateLL.setVisibility(View.GONE);
        myRateTV.setText("");
    }

    /**
     * Used after a successful submit and when the customer is changed, so the next order starts
     * with no customer and no discount.
     */
    private void clearAllFields() {
        myCustomerStr = "";
        myCustomerAT.setText("");
        myDiscountValue = 0.0;
        myDiscountET.setText("");

        clearFields();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.t("onDestroy----");
        try {
            if (myDBHelper != null) {
                myDBHelper.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (myDBHelper != null) {
                myDBHelper.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showExitDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                    .setMessage("Are you sure to change customer please submit all ready selected customer orders else your selected items will be cleared")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // YES removes every locally stored line from both stores, empties the
                            // form, refreshes the totals and turns the reminder off.
                            clearAllFields();
                            myDBHelper.removeAllSalesOrder_SRF();
                            myDBHelper.removeAllSalesOrder_SRF1();
                            setSalesAmountNCount();
                            mySRFPref.setSRFSalesReminder(false);
                        }
                    })
                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // NO puts the earlier name back with filtering turned off, so the
                            // dropdown does not open again on the restored text.
                            myCustomerAT.setText(myCustomerStr, false);
                        }
                    });
            AlertDialog dialog = builder.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        try {
            // Repeats the connection check each time the screen returns, which also restarts the
            // startup downloads.
            checkNetConnection();

            setSalesAmountNCount();

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * The Boolean result is always true and unused; the outcome travels in myResponseCode, which
     * stays "" when the call throws and so leads to the failure message.
     */
    public class SubmitSalesDetails extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myResponseCode = "";

        public SubmitSalesDetails(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // A null order from mySRFResuable is reported as "-1" without calling the service.
                if (mySRFResuable.getSalesOrder()==null){
                    myResponseCode="-1";
                }else{
                    // Sends the order with the total that getTotalAmount works out from the
                    // discount, plus the discount itself, both as strings.
                    myResponseCode = myWebService.submitSalesOrder_SRF(mySRFResuable.getSalesOrder(), String.valueOf(mySRFResuable.getTotalAmount(myDiscountValue)), String.valueOf(myDiscountValue));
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

            // Only code "1" counts as success and clears the stored lines; any other code leaves
            // them in place for another attempt.
            if (myResponseCode.equals("1")) {

                myDispCmnMthds.SnackbarAlert(myParentCL, "Your sales details has been submitted successfully");
                clearAllFields();
                // The screen closes the database when it goes while the order is being sent, so
                // it is opened again before the sent lines are removed.
                myDBHelper.open();
                // Only removeAllSalesOrder_SRF runs here, whereas the change-customer dialog also
                // calls removeAllSalesOrder_SRF1.
                myDBHelper.removeAllSalesOrder_SRF();
                setSalesAmountNCount();

                mySRFPref.setSRFSalesReminder(false);

            } else if (myResponseCode.equals("-1")) {
                myDispCmnMthds.SnackbarAlert(myParentCL, "No sales items are availble to submit. Please add the sales items.");

            } else {
                myDispCmnMthds.SnackbarAlert(myParentCL, "Unable to submit the details. Please try again.");

            }
        }
    }

    /**
     * Each download task below follows one pattern: a progress dialog opened in onPreExecute, the
     * fetch in doInBackground with errors printed, then the dialog dismissed and the field's
     * adapter rebuilt on the main thread.
     */
    public class GetProductQuantityLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public GetProductQuantityLst(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                getProductQuantityDetails();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            // Rebinding is skipped once the fragment is detached, since the new adapter needs the
            // activity as its context.
            if (getActivity() == null)
                return;

            setQuantityAdapter();
        }
    }

    /**
     * Started on each segment pick, on the thread pool, so one item fetch can overlap another.
     */
    public class GetProductItemLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public GetProductItemLst(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                getProductItemDetails();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            if (getActivity() == null)
                return;

            setItemNameAdapter();
        }
    }

    public class GetDelearLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public GetDelearLst(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                getCustomerDetails();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            if (getActivity() == null)
                return;

            // Rebinding here also fills in a preset customer's name, since setDelearAdapter looks
            // it up in the list that was just filled.
            setDelearAdapter();
        }
    }

    /**
     * Unlike the other download tasks it does not check getActivity; instead, a failure while
     * rebuilding the adapter is caught.
     */
    public class GetProductSegmentLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public GetProductSegmentLst(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                getProductSegmentDetails();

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
                setSegmentAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
