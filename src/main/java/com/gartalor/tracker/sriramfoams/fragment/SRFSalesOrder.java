/*
 * Runs a sales-order entry screen where the user picks a customer, a product segment, an item and
 * a quantity from lists fetched over SOAP web services, adds each line to a local database, and
 * submits all stored lines with a discount. Selection cascades: a customer pick starts the segment
 * fetch, a segment pick starts the item fetch, and an item pick fills rate, description, discount
 * and tax before starting the quantity fetch. Each fetch runs as an AsyncTask on the thread pool,
 * fills list fields in the background and rebinds its dropdown adapter in onPostExecute. Each
 * field's text and its recorded "Str" value are kept in step by click and focus listeners, and Add
 * needs every recorded value set. The database helper is shared with SRFReusable, which reads the
 * stored lines to show, total and submit them.
 */
package com.gartalor.tracker.sriramfoams.fragment;

import android.content.DialogInterface;
import android.database.Cursor;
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
import com.gartalor.tracker.sriramfoams.helper.SRFReusable;
import com.gartalor.tracker.sriramfoams.helper.SRF_Preference;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateText;
import com.gartalor.tracker.sriramfoams.model.SRFCustomerItem;
import com.gartalor.tracker.sriramfoams.model.SRFProductItem;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

/**
 * Acts as its own click, touch and focus listener for all four dropdown fields and the buttons,
 * and switches on the view id in each callback.
 */
public class SRFSalesOrder extends Fragment implements View.OnClickListener,
        View.OnTouchListener, View.OnFocusChangeListener, TRICommonValues,
        UpdateText {

    CoordinatorLayout myParentCL;
    ScrollView myParentSV;
    /**
     * myParentLL is the offline panel shown in place of the scroll view when there is no network;
     * tapping it runs checkNetConnection again.
     */
    LinearLayout myParentLL, myRateLL;
    /**
     * The four cascading fields, in pick order: customer, then segment, then item, then quantity.
     */
    AutoCompleteTextView myCustomerAT, mySegmentAT, myItemNameAT, myQuantityAT;
    ArrayAdapter myCustomerAdapter, mySegmentAdapter, myItemNameAdapter,
            myQuantityAdapter;
    TextView mySalesCountTV, mySalesAmountTV, myRateTV;
    EditText myDiscountET;
    Button myAddBT, myViewBT, mySubmitBT;
    FloatingActionButton myCreateVisitFAB;

    /**
     * Each field has a parallel pair of lists: plain names shown in the dropdown, and records
     * holding the ids. Name-to-id lookups scan the record list for the first matching name.
     */
    ArrayList<String> myCustomerArrLst = new ArrayList<>();
    ArrayList<SRFCustomerItem> myCustomerItemArrLst = new ArrayList<>();

    ArrayList<String> mySegmentArrLst = new ArrayList<>();
    ArrayList<SRFProductItem> mySegmentItemArrLst = new ArrayList<>();

    ArrayList<String> myItemNameArrLst = new ArrayList<>();
    ArrayList<SRFProductItem> myItemNameItemArrLst = new ArrayList<>();

    ArrayList<String> myQuantityArrLst = new ArrayList<>();
    ArrayList<SRFProductItem> myQuantityItemArrLst = new ArrayList<>();
    /**
     * Every item record parsed by getProductItemDetails is appended here across fetches. It is
     * read only in the debug print of the item click.
     */
    ArrayList<SRFProductItem> world = new ArrayList<>();
    /**
     * Name of the picked customer, or empty when none is accepted. The focus check and the Add
     * check both rely on it being empty for "nothing picked".
     */
    String myCustomerStr = "";
    /**
     * Starts as the "CustomerID" argument, if one is given, and is later set by name lookup when a
     * customer is picked.
     */
    String myCustomerId = "";
    String myCustTemp;
    String mySegmentStr = "", mySegmentId = "";
    String myItemNameStr = "", myItemNameId = "";
    String myQuantityStr = "", myQuantityId = "";
    /**
     * Copied from the picked item's record. They stay strings and are parsed only when an amount
     * is worked out.
     */
    String myDescriptionStr = "", myRateStr = "", myDiscountStr = "",
            myTaxStr = "";
    /**
     * myAmount is stored with each added line. myDiscountValue is parsed from the discount field
     * at submit time and sent with the order.
     */
    Double myAmount = Double.valueOf("0"),
            myDiscountValue = Double.valueOf("0");

    // Helpers
    SRF_Preference mySRFPref;
    TRINetworkState myNetState;
    TRIWebServices myWebService;
    DISP_Common myDispCmnMthds;
    TRIDBHelper myDBHelper;
    TRISession mySession;
    SRFReusable mySRFResuable;
    /**
     * Set from the "Type" argument. With "1" the submit button is hidden and the customer field is
     * locked; with "2" the customer field is locked only when a customer id is also passed.
     */
    String myModuleType = "0";
    double adDiscount_amttotal = 0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.logDispatch("SALES ORDER onCreate");
        myDispCmnMthds = new DISP_Common(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myNetState = new TRINetworkState(getActivity());
        myDBHelper = new TRIDBHelper(getActivity());
        mySRFPref = new SRF_Preference(getActivity());
        mySession = new TRISession(getActivity());
        mySRFResuable = new SRFReusable(getActivity(), myDBHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.logDispatch("SALES ORDER onCreateView");
        View aView = inflater.inflate(R.layout.srf_salesorder_fragment, container, false);

        Bundle aBundle = getArguments();
        // Without arguments the mode stays "0" and the customer id stays empty, so the customer
        // field is free to edit.
        if (aBundle != null) {
            myModuleType = aBundle.getString("Type");
            myCustomerId = aBundle.getString("CustomerID");
        }

        initializeView(aView);

        checkNetConnection();

        textWatcher();

        return aView;
    }

    /**
     * Binds every view the other methods use; it must run before any listener or fetch touches a
     * field.
     */
    private void initializeView(View aView) {
        L.logDispatch("1");
        myParentSV = (ScrollView) aView.findViewById(R.id.parent_SV_ID);
        myParentLL = (LinearLayout) aView.findViewById(R.id.parent_LL_ID);
        myParentLL.setOnClickListener(this);
        myCustomerAT = (AutoCompleteTextView) aView.findViewById(R.id.sales_customer_AT_ID);
        mySegmentAT = (AutoCompleteTextView) aView.findViewById(R.id.sales_segment_AT_ID);
        myItemNameAT = (AutoCompleteTextView) aView.findViewById(R.id.sales_itemno_AT_ID);
        myQuantityAT = (AutoCompleteTextView) aView.findViewById(R.id.sales_quantity_AT_ID);
        myRateLL = (LinearLayout) aView.findViewById(R.id.sales_rate_LL_ID);
        myRateTV = (TextView) aView.findViewById(R.id.sales_rate_TV_ID);
        myAddBT = (Button) aView.findViewById(R.id.sales_add_BT_ID);
        mySalesCountTV = (TextView) aView.findViewById(R.id.sales_count_TV_ID);
        mySalesAmountTV = (TextView) aView.findViewById(R.id.sales_amount_TV_ID);
        myViewBT = (Button) aView.findViewById(R.id.sales_view_BT_ID);
        mySubmitBT = (Button) aView.findViewById(R.id.sales_submit_BT_ID);
        myDiscountET = (EditText) aView.findViewById(R.id.sales_discount_ET_ID);
        myParentCL = (CoordinatorLayout) aView.findViewById(R.id.srf_sales_ID_CL);

        System.out.println("MY WTT ORG CODE" + mySession.getOrgCode());
        // For org code "PRO" the segment and item hints are swapped and the discount field is
        // hidden; submit later forces a discount of "0.00" for that code.
        if (mySession.getOrgCode().equals("PRO")) {

            mySegmentAT.setHint(getResources().getString(R.string.pro_itemname));
            myItemNameAT.setHint(getResources().getString(R.string.pro_segment));
            myDiscountET.setVisibility(View.GONE);
        } else if (mySession.getOrgCode().equals("WTT") || mySession.getOrgCode().equals("WTC")) {
            mySegmentAT.setHint(getResources().getString(R.string.wtt_segmentname));
            myItemNameAT.setHint(getResources().getString(R.string.wtt_itemname));
        } else {
            mySegmentAT.setHint(getResources().getString(R.string.srf_segment));
            myItemNameAT.setHint(getResources().getString(R.string.srf_itemno));
        }

        // In mode "1" lines can be added and viewed here but not submitted.
        if (myModuleType.equals("1")) {
            mySubmitBT.setVisibility(View.GONE);
        } else
            mySubmitBT.setVisibility(View.VISIBLE);

    }

    /**
     * Only the customer field fetches while the user types; the other fields load their lists
     * after the previous pick.
     */
    private void textWatcher() {

        myCustomerAT.addTextChangedListener(new TextWatcher() {
            private int previousLength;
            private boolean backSpace;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Picking a dropdown entry sets the text through code, and this return keeps that
                // from starting another fetch.
                if (myCustomerAT.isPerformingCompletion()) {
                    return;
                }
                // A fetch starts only when the text has at least two characters and has grown
                // since beforeTextChanged. For example, typing "ab" after "a" gives lengths 1 to 2
                // and fetches, while deleting "abc" to "ab" gives 3 to 2 and does not.
                if (s.length() > 1) {
                    backSpace = previousLength > s.length();
                    if (!backSpace) {

                        // Each qualifying keystroke starts its own task with the current text.
                        // Several tasks can be in flight at once; each fills lists of its own,
                        // which replace the customer lists on the main thread.
                        new GetDelearLst(s, getActivity())
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Stores the length before the edit, so onTextChanged can tell a deletion from an
                // insertion.
                previousLength = s.length();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * When online, shows the form, wires the listeners and shows the stored totals. Org codes
     * other than WTC and WTT load the full customer list at once; WTC and WTT load customers only
     * from typed text. When offline, only the retry panel is shown.
     */
    private void checkNetConnection() {

        if (myNetState.isInternetOn()) {
            myParentSV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);
            setClickListeners();
            setSalesAmountNCount();
            if (mySession.getOrgCode().equals("WTC") || mySession.getOrgCode().equals("WTT")) {

            } else {
                getDealerDetails();
            }
        } else {
            myParentSV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Toggles only between the form and the offline panel. onResume uses it once listeners exist,
     * so resuming does not fetch customers again.
     */
    private void checkNetConnection1() {

        if (myNetState.isInternetOn()) {
            myParentSV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);

        } else {
            myParentSV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Count and total come from the lines already stored in the database, not from the form. It is
     * refreshed after add, submit, customer change and resume.
     */
    public void setSalesAmountNCount() {
        L.logDispatch("2");
        mySalesCountTV.setText("Number of Item(s) : "
                + myDBHelper.getSalesCount_SRF());
        mySalesAmountTV.setText("Total Amount : "
                + myDBHelper.getSalesAmount_SRF() + " "
                + mySalesAmountTV.getResources().getString(R.string.Rs));

    }

    /**
     * Called again on every successful checkNetConnection. Each call replaces the listeners rather
     * than stacking them.
     */
    private void setClickListeners() {

        mySubmitBT.setOnClickListener(this);
        myAddBT.setOnClickListener(this);
        myViewBT.setOnClickListener(this);

        // When the customer is fixed by mode, the field takes no touch, focus or item listeners.
        // Its name is filled in by setDelearAdapter once the customer list arrives.
        if (myModuleType.equals("1") || (myModuleType.equals("2") && !myCustomerId.equals(""))) {

            L
                    .logSrfDebug("setClickListeners ====3  myDealerId "
                            + myCustomerId);

            myCustomerAT.setClickable(false);
            myCustomerAT.setFocusable(false);

        } else {

            // Stored lines all belong to one customer. Picking the same name reloads segments,
            // picking a different one opens the change dialog, and with no stored lines any pick
            // is accepted.
            myCustomerAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    try {

                        if (myDBHelper.getSalesCount_SRF() > 0) {

                            String myMyCustTemp = parent
                                    .getItemAtPosition(position).toString();
                            System.out.println("GET CUSTOMER Main IF");

                            // When no customer name is recorded (a new screen, or a name reset by
                            // a failed Add or a focus loss), the customer of the stored lines is
                            // recorded, so the pick is still checked against it.
                            if (myCustomerStr.isEmpty()) {
                                System.out.println("GET CUSTOMER Nested IF");
                                // The name is read from the first stored line, which the count
                                // check above shows to exist.
                                Cursor aSalesCursor = myDBHelper.getSalesOrderLst_SRF();
                                aSalesCursor.moveToFirst();
                                myCustomerStr = aSalesCursor.getString(aSalesCursor.getColumnIndex("customer_name"));
                                aSalesCursor.close();
                            }
                            System.out.println("GET CUSTOMER Nested ELSE");
                            myMyCustTemp = parent
                                    .getItemAtPosition(position).toString();
                            if (myMyCustTemp.equals(myCustomerStr)) {
                                System.out.println("GET CUSTOMER else Nested IF" + myMyCustTemp + "--" + myCustomerStr);
                                myCustomerStr = myMyCustTemp;
                                getProductSegment();
                            } else {
                                System.out.println("GET CUSTOMER else Nested else" + myMyCustTemp + "--" + myCustomerStr);
                                showExitDialog();
                            }


                        } else{
                            System.out.println("GET CUSTOMER Main Else");
                            myCustomerStr = parent
                        .getItemAtPosition(position).toString();
                        getProductSegment();}

                        // The id is looked up from myCustomerStr, so on a mismatch it stays that
                        // of the customer of the stored lines until the dialog clears them.
                        myCustomerId = getDealerID(myCustomerStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            myCustomerAT.setOnTouchListener(this);

            // WTC and WTT start filtering at two characters, which matches the text watcher. The
            // others pass 0, which the widget treats as 1, and onTouch opens the full list on tap.
            if (mySession.getOrgCode().equals("WTC") || mySession.getOrgCode().equals("WTT")) {
                myCustomerAT.setThreshold(2);
            } else {
                myCustomerAT.setThreshold(0);

            }
            myCustomerAT.setOnFocusChangeListener(this);

        }


        // A new segment makes the previous item and quantity meaningless, so their text is cleared
        // before the items for the new segment id are fetched.
        mySegmentAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    mySegmentStr = parent.getItemAtPosition(position).toString();
                    mySegmentId = getSegmentID(mySegmentStr);
                    myItemNameAT.setText("");
                    myQuantityAT.setText("");
                    new GetProductItemLst(getActivity())
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mySegmentAT.setOnTouchListener(this);
        mySegmentAT.setThreshold(0);
        mySegmentAT.setOnFocusChangeListener(this);

        // The item name is mapped to its id, and the id then gives rate, description, discount and
        // tax from the same record. If two items share a name, the first one wins.
        myItemNameAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    myItemNameStr = parent.getItemAtPosition(position).toString();
                    // This position is used only in the debug print that follows.
                    int myItemId = parent.getSelectedItemPosition();

                    System.out.println("PSODOOO" + position + "=" + myItemId + "=" + myItemId + "--" + world.get(position).getProductRate());
                    System.out.println("PSODOOO" + myRateStr);
                    myItemNameId = getItemID(myItemNameStr);
                    myRateStr =  (getItemRate(myItemNameId));
                    myDescriptionStr = getItemDescription(myItemNameId);
                    myDiscountStr = getItemDiscount(myItemNameId);
                    myTaxStr = getItemTax(myItemNameId);
                    myRateLL.setVisibility(View.VISIBLE);
                    myRateTV.setText(myRateStr);

                    // The quantity fetch passes no item, so the quantity list comes back the same
                    // whatever item is picked.
                    getProductQuantity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        myItemNameAT.setOnTouchListener(this);
        myItemNameAT.setThreshold(0);
        myItemNameAT.setOnFocusChangeListener(this);

        // A quantity is accepted only when its trimmed text is in the loaded list; otherwise the
        // field and the recorded value are cleared.
        myQuantityAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    myQuantityStr = parent.getItemAtPosition(position).toString();
                    if (!myQuantityArrLst.contains(myQuantityStr.trim())) {
                        myQuantityAT.setText("");
                        myQuantityStr = "";
                        myDispCmnMthds.SnackbarAlert(myParentCL,
                                "Please ensure selected values correct");
                    } else {
                        myQuantityId = getQuantityID(myQuantityStr);
                        // Here the amount is just the rate rounded to two places.
                        // confirmFieldValues recalculates it as rate times quantity when Add is
                        // pressed.
                        if (!myRateStr.isEmpty()) {
                            myAmount = round(
                                    Float.parseFloat(myRateStr),
                                    2);
                        } else {
                            myDispCmnMthds.SnackbarAlert(myParentCL,
                                    "Please ensure selected values correct");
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

    private String getItemRate1(int myName) {
        myItemNameArrLst.get(myName);

        for (SRFProductItem customerItem : myItemNameItemArrLst) {
            if (customerItem.getProductId().equals(myName)) {
                return customerItem.getProductRate();
            }
        }

        return null;
    }

    /**
     * Scales by 10 to the power of places, rounds with Math.round (halves go up), then scales
     * back. For example, round(37.456, 2) gives 3745.6, then 3746, then 37.46. Negative places
     * throw IllegalArgumentException.
     */
    public double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    /**
     * The only lasting effect is setting myAmount to the rate rounded to two places. The parses
     * inside the try keep no result, and a rate that fails to parse after the try throws to the
     * caller.
     */
    private void udpateAmount() {

        try {
            float tax = 0, discount = 0;
            tax = Float.parseFloat(myTaxStr);
            discount = Float.parseFloat(myDiscountStr);

            if (tax > 0.0) {
                Float.parseFloat(myRateStr);
                Integer.parseInt(myQuantityStr);
                Float.parseFloat(myTaxStr);
            }


            if (discount > 0.0) {
                Float.parseFloat(myRateStr);
                Integer.parseInt(myQuantityStr);
                Float.parseFloat(myDiscountStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Total Amount

        myAmount = round(
                (Float.parseFloat((myRateStr))),
                2);

    }

    private void setAdapters() {

    }

    /**
     * The adapter is built over the shared name list that GetDelearLst has just refilled.
     */
    @SuppressWarnings("unchecked")
    private void setDelearAdapter() {
        myCustomerAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myCustomerArrLst);
        myCustomerAT.setAdapter(myCustomerAdapter);
        myCustomerAdapter.notifyDataSetChanged();
        // A customer fixed by the caller (see setClickListeners) is shown by its name once the
        // customers are in, and its segments load.
        String aFixedCustomer = getDealerName(myCustomerId);
        // This runs only in modes "1" and "2" and only while no name is recorded, so a later
        // customer load does not reset the name or fetch segments again. If the id matches no
        // loaded customer, nothing is filled.
        if ((myModuleType.equals("1") || myModuleType.equals("2")) && myCustomerStr.equals("") && aFixedCustomer != null) {
            myCustomerStr = aFixedCustomer;
            myCustomerAT.setText(myCustomerStr);
            getProductSegment();
        }
    }

    @SuppressWarnings("unchecked")
    private void setSegmentAdapter() {
        mySegmentAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, mySegmentArrLst);
        mySegmentAT.setAdapter(mySegmentAdapter);
        mySegmentAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private void setItemNameAdapter() {
        myItemNameAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myItemNameArrLst);
        myItemNameAT.setAdapter(myItemNameAdapter);
        myItemNameAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private void setQuantityAdapter() {
        myQuantityAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myQuantityArrLst);
        myQuantityAT.setAdapter(myQuantityAdapter);
        myQuantityAdapter.notifyDataSetChanged();
    }

    // Getting Details from Cloud
    private void getDealerDetails() {
        // Passes "0" as the search text. The task uses that text only for WTC and WTT, and
        // checkNetConnection does not call this method for those codes.
        new GetDelearLst("0", getActivity())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The segment task shows a progress dialog while the segment list loads.
     */
    private void getProductSegment() {
        new GetProductSegmentLst(getActivity())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void getProductQuantity() {
        new GetProductQuantityLst(getActivity())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private String getQuantityID(String aName) {

        for (SRFProductItem customerItem : myQuantityItemArrLst) {
            if (customerItem.getName().equals(aName)) {
                return customerItem.getId();
            }
        }

        return null;
    }

    private String getItemTax(String itemName) {

        for (SRFProductItem customerItem : myItemNameItemArrLst) {
            if (customerItem.getProductId().equals(itemName)) {
                return customerItem.getProductTax();
            }
        }

        return null;
    }

    private String getItemDiscount(String itemName) {

        for (SRFProductItem customerItem : myItemNameItemArrLst) {
            if (customerItem.getProductId().equals(itemName)) {
                return customerItem.getProductDiscount();
            }
        }

        return null;
    }

    private String getItemRate(String itemName) {

        for (SRFProductItem customerItem : myItemNameItemArrLst) {
            if (customerItem.getProductId().equals(itemName)) {
                return customerItem.getProductRate();
            }
        }

        return null;
    }


    private String getItemDescription(String itemName) {

        for (SRFProductItem customerItem : myItemNameItemArrLst) {
            if (customerItem.getProductId().equals(itemName)) {
                return customerItem.getProductDescription();
            }
        }

        return null;
    }

    private String getItemID(String itemName) {

        for (SRFProductItem customerItem : myItemNameItemArrLst) {
            if (customerItem.getProductName().equals(itemName)) {
                return customerItem.getProductId();
            }
        }

        return null;
    }

    private String getSegmentID(String aName) {

        for (SRFProductItem customerItem : mySegmentItemArrLst) {
            if (customerItem.getName().equals(aName)) {
                return customerItem.getId();
            }
        }

        return null;
    }

    private String getDealerID(String DdealerName) {

        for (SRFCustomerItem customerItem : myCustomerItemArrLst) {
            if (customerItem.getDistributorName().equals(DdealerName)) {
                return customerItem.getDistributorId();
            }
        }

        return null;
    }

    private String getDealerName(String DdealerName) {

        for (SRFCustomerItem customerItem : myCustomerItemArrLst) {
            if (customerItem.getDistributorId().equals(DdealerName)) {
                return customerItem.getDistributorName();
            }
        }

        return null;
    }


    @Override
    public void onClick(View aView) {

        switch (aView.getId()) {
            case R.id.sales_submit_BT_ID:
                // Submitting needs a network connection; offline the press does nothing. A
                // discount that does not parse as a number is caught here, and then no task is
                // started.
                try {
                    if (myNetState.isInternetOn()) {
                        String myDiscount = myDiscountET.getText().toString();

                        // "PRO" hides the discount field, so a zero discount is used in place of
                        // whatever it holds.
                        if (mySession.getOrgCode().equals("PRO")) {
                            myDiscount = "0.00";
                        }

                        if (myDiscount.equals("")) {
                            myDispCmnMthds
                                    .SnackbarAlert(myParentCL,
                                            "Please fill the discount amount in percentage");
                        } else {
                            try {
                                myDiscountValue = Double.parseDouble(myDiscount);
                                new SubmitSalesDetails(getActivity())
                                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } else {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.sales_add_BT_ID:
                try {
                    // Reads the quantity from the field and computes the amount before the checks
                    // below, so a quantity typed without using the dropdown is accepted if it is
                    // in the list.
                    confirmFieldValues();
                    // Checks both the field text and the recorded picks, so text typed without a
                    // pick, or a pick cleared by focus loss, blocks the add.
                    if (!myCustomerAT.getText().toString().trim().equals("") &&
                            !mySegmentAT.getText().toString().trim().equals("") &&
                            !myItemNameAT.getText().toString().trim().equals("") &&
                            !myCustomerStr.equals("") && !mySegmentStr.equals("") &&
                            !myItemNameStr.equals("") && !myQuantityStr.equals("")) {

                        int myQuantityCount = 0;
                        if (myQuantityStr.equals("")) {
                        } else {
                            if (myQuantityStr != null) {
                                myQuantityCount = Integer.parseInt(myQuantityStr);
                            }

                        }

                        // For example, rate "12.5" with quantity "3" stores an amount of 37.5. The
                        // customer stays set after the add, so further lines go to the same
                        // customer.
                        myDBHelper.insertSRFSales(myCustomerId,
                                myCustomerStr, mySegmentId, mySegmentStr,
                                myItemNameId, myItemNameStr,
                                myDescriptionStr, myQuantityCount,
                                myRateStr, myDiscountStr, myAmount, 0);
                        myDispCmnMthds
                                .SnackbarAlert(myParentCL,
                                        "Your sales has been added successfully");
                        clearFields();
                        setSalesAmountNCount();
                        mySRFPref.setSRFSalesReminder(true);
                    } else {
                        // The customer name is reset too, although the customer text stays on
                        // screen. A later customer pick then re-reads the name from the stored
                        // lines.
                        mySegmentAT.setText("");
                        myItemNameAT.setText("");
                        myQuantityAT.setText("");
                        myCustomerStr = "";
                        mySegmentStr = "";
                        myItemNameStr = "";
                        myQuantityStr = "";

                        myDispCmnMthds
                                .SnackbarAlert(myParentCL,
                                        "Please fill all the details");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.sales_view_BT_ID:
                // Mode "1" opens the stored lines with "5" and every other mode with "6".
                if (myModuleType.equals("1")) {
                    mySRFResuable.showViewSales("5");
                } else {
                    mySRFResuable.showViewSales("6");
                }

                break;

            case R.id.parent_LL_ID:
                try {
                    checkNetConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Takes the quantity from the field text rather than the last dropdown pick. The amount is
     * rate times quantity rounded to two places; if either fails to parse, the error is printed
     * and myAmount keeps its earlier value.
     */
    private void confirmFieldValues() {

        myQuantityStr = myQuantityAT.getText().toString().trim();
        if (!myQuantityArrLst.contains(myQuantityStr.trim())) {

            myQuantityAT.setText("");
            myQuantityStr = "";

        } else {
            try {
                myQuantityId = getQuantityID(myQuantityStr);
                myAmount = round(
                        (Float.parseFloat((myRateStr)))
                                * (Integer
                                .parseInt(myQuantityStr)), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public boolean onTouch(View aView, MotionEvent event) {

        // On finger up, a field whose list is loaded is made focusable and its full dropdown is
        // shown. Returning false lets the widget handle the touch as usual.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (aView.getId()) {

                case R.id.sales_customer_AT_ID:
                    try {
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

    @Override
    public void onFocusChange(View aView, boolean hasWindowFocus) {
        // When a field loses focus, text that does not match a loaded list entry is cleared along
        // with its recorded value. Only server-provided values survive. The customer, segment and
        // item are also cleared when their text is not the entry last picked, so a name typed over
        // a pick never stands for it. The customer check compares without trimming, while the
        // other fields trim first.
        if (!hasWindowFocus) {
            switch (aView.getId()) {

                case R.id.sales_customer_AT_ID:
                    try {
                        if (!myCustomerArrLst.contains(myCustomerStr)
                                || !myCustomerAT.getText().toString().equals(myCustomerStr)) {
                            myCustomerAT.setText("");
                            myCustomerStr = "";
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case R.id.sales_segment_AT_ID:
                    try {
                        if (!mySegmentArrLst.contains(mySegmentStr.trim())
                                || !mySegmentAT.getText().toString().equals(mySegmentStr)) {
                            mySegmentAT.setText("");
                            mySegmentStr = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case R.id.sales_itemno_AT_ID:
                    try {
                        if (!myItemNameArrLst.contains(myItemNameStr.trim())
                                || !myItemNameAT.getText().toString().equals(myItemNameStr)) {
                            myItemNameAT.setText("");
                            myItemNameStr = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case R.id.sales_quantity_AT_ID:
                    try {
                        // The quantity check tests only the recorded value against the list, not
                        // the field text.
                        if (!myQuantityArrLst.contains(myQuantityStr.trim())) {
                            myQuantityAT.setText("");
                            myQuantityStr = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }

    /**
     * Makes the customer web-service call on the calling thread and writes straight into the
     * shared customer lists, clearing them first.
     */
    @SuppressWarnings("unused")
    private void getCustomerDetails() {
        myCustomerArrLst.clear();
        myCustomerItemArrLst.clear();


        Object myResponse = myWebService.getCustomerDetails();

        try {
            // A "Success" status makes every property of the response be tried as a customer
            // record, the status itself included. Any property that is not a record with SerialNo
            // and CustomerName throws and is skipped.
            if (((SoapObject) myResponse).getProperty("Response_Status")
                    .toString().equals("Success")) {

                int myResponseCount = ((SoapObject) myResponse)
                        .getPropertyCount();

                for (int i = 0; i < myResponseCount; i++) {
                    Object myColletion = ((SoapObject) myResponse)
                            .getProperty(i);

                    try {
                        String myRecordId = ((SoapObject) myColletion)
                                .getProperty("SerialNo").toString();
                        String myName = ((SoapObject) myColletion)
                                .getProperty("CustomerName").toString();

                        myCustomerArrLst.add(myName);

                        SRFCustomerItem myCityItem = new SRFCustomerItem(
                                myRecordId, myName);
                        myCustomerItemArrLst.add(myCityItem);

                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called from GetProductSegmentLst on a background thread. The lists are cleared first, so a
     * failed or non-"1" response leaves the segment dropdown empty.
     */
    private void getProductSegmentDetails() {
        mySegmentArrLst.clear();
        mySegmentItemArrLst.clear();


        Object myResponse = myWebService.getProductSegmentLst_SRF();
        String myStatus = ((SoapObject) myResponse).getProperty("Response_Status").toString();

        L.logDispatch("getProductSegmentDetails" + myStatus);

        // Records sit under "Collection"; each one gives a CategoryId and a CategoryName.
        if (myStatus.equals("1")) {
            Object myResp = ((SoapObject) myResponse)
                    .getProperty("Collection");
            int myResponseCount = ((SoapObject) myResp)
                    .getPropertyCount();

            L.logDispatch("getProductSegmentDetails " + myResponseCount);

            for (int i = 0; i < myResponseCount; i++) {
                Object myColletion = ((SoapObject) myResp)
                        .getProperty(i);

                L.logDispatch("getProductSegmentDetails " + myColletion);

                try {
                    String myRecordId = ((SoapObject) myColletion)
                            .getProperty("CategoryId").toString();
                    String myName = ((SoapObject) myColletion)
                            .getProperty("CategoryName").toString();

                    L.logDispatch("getProductSegmentDetails" + myRecordId);

                    mySegmentArrLst.add(myName);

                    SRFProductItem myCityItem = new SRFProductItem(
                            myRecordId, myName);
                    mySegmentItemArrLst.add(myCityItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    // Getting Product Item List
    private void getProductItemDetails() {
        try {
            myItemNameArrLst.clear();
            myItemNameItemArrLst.clear();


            Object myResponse = myWebService.getProductItemLst_SRF(mySegmentId);
            L.logDispatch("SRF_SALES " + myResponse);
            String myStatus = ((SoapObject) myResponse).getProperty("Response_Status").toString();

            L.logDispatch("getProductItemDetails " + myStatus);

            if (myStatus.equals("1")) {
                Object myResp = ((SoapObject) myResponse)
                        .getProperty("Collection");
                int myResponseCount = ((SoapObject) myResp)
                        .getPropertyCount();

                L.logDispatch("getProductItemDetails " + myResponseCount);

                for (int i = 0; i < myResponseCount; i++) {
                    Object myColletion = ((SoapObject) myResp)
                            .getProperty(i);

                    L.logDispatch("getProductItemDetails " + myColletion);

                    try {
                        // All seven fields are read before anything is added, so a record missing
                        // any one of them is skipped whole and the name and record lists stay
                        // aligned.
                        String myRecordId = ((SoapObject) myColletion)
                                .getProperty("ProductId").toString();
                        String myName = ((SoapObject) myColletion)
                                .getProperty("ProductName").toString();
                        String myDesc = ((SoapObject) myColletion)
                                .getProperty("ProductDesc").toString();
                        String myRate = ((SoapObject) myColletion)
                                .getProperty("RatePerItem").toString();
                        String myDiscount = ((SoapObject) myColletion)
                                .getProperty("Discount").toString();
                        String myTax = ((SoapObject) myColletion)
                                .getProperty("Tax").toString();
                        String myQuantity = ((SoapObject) myColletion)
                                .getProperty("AvailableQuantity").toString();

                        myItemNameArrLst.add(myName);

                        SRFProductItem myCustomerItem = new SRFProductItem(
                                myRecordId, myName, myDesc, myRate, myDiscount, myTax, myQuantity);
                        world.add(myCustomerItem);
                        myItemNameItemArrLst.add(myCustomerItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    // Getting Product Item Quantity
    private void getProductQuantityDetails() {
        try {
            myQuantityArrLst.clear();
            myQuantityItemArrLst.clear();


            Object myResponse = myWebService.getProductQuantityLst_MC();
            String myStatus = ((SoapObject) myResponse).getProperty("Response_Status").toString();

            L.logDispatch("getProductQuantityDetails " + myStatus);

            if (myStatus.equals("1")) {
                Object myResp = ((SoapObject) myResponse)
                        .getProperty("Collection");
                int myResponseCount = ((SoapObject) myResp)
                        .getPropertyCount();

                L.logDispatch("getProductQuantityDetails " + myResponseCount);

                for (int i = 0; i < myResponseCount; i++) {
                    Object myColletion = ((SoapObject) myResp)
                            .getProperty(i);

                    L.logDispatch("getProductQuantityDetails " + myColletion);

                    try {
                        String myRecordId = ((SoapObject) myColletion)
                                .getProperty("Id").toString();
                        String myName = ((SoapObject) myColletion)
                                .getProperty("Value").toString();

                        myQuantityArrLst.add(myName);

                        SRFProductItem myCustomerItem = new SRFProductItem(
                                myRecordId, myName);
                        myQuantityItemArrLst.add(myCustomerItem);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets the segment, item and quantity, and hides the rate, but keeps the customer so that
     * more lines can be added for them.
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
     * Also clears the customer and the discount; it is used after a successful submit and when the
     * customer is changed.
     */
    private void clearAllFields() {

        myCustomerStr = "";
        myCustomerAT.setText("");
        myDiscountValue = Double.valueOf("0");
        myDiscountET.setText("");
        clearFields();
    }

    /**
     * Both this and onDestroyView close the helper, so a full teardown closes it twice. Submit
     * reopens it before clearing the stored lines.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        L.logPwInstock("onDestroy----");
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

    /**
     * YES empties the form, deletes the stored lines through both remove calls, refreshes the
     * totals and clears the reminder flag. NO empties only the customer text; the recorded name is
     * cleared when the field loses focus.
     */
    private void showExitDialog() {
        try {
            new AlertDialog.Builder(getContext())
                    .setMessage("Are you sure to change customer please submit all ready selected customer orders else your selected items will be cleared")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            clearAllFields();
                            myDBHelper.removeAllSalesOrder_SRF();
                            myDBHelper.removeAllSalesOrder_SRF1();
                            setSalesAmountNCount();
                            mySRFPref.setSRFSalesReminder(false);
                        }

                    })
                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            myCustomerAT.setText("");
                            dialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    // Submit Details to Cloud
    public class SubmitSalesDetails extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;
        String myResponseCode = "";

        public SubmitSalesDetails(FragmentActivity aNavigationActivity2) {

            aProgressDialog = new Progress_Dialog(aNavigationActivity2);
        }

        @Override
        protected void onPreExecute() {

            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {

            try {
                // SRFReusable returns null when there is nothing stored, which is reported as "-1"
                // without calling the service. If an exception is thrown, the code stays empty and
                // the generic failure message is shown.
                if (mySRFResuable.getSalesOrder() == null) {
                    myResponseCode = "-1";
                } else {
                    myResponseCode = myWebService.submitSalesOrder_SRF(
                            mySRFResuable.getSalesOrder(),
                            String.valueOf(mySRFResuable
                                    .getTotalAmount(myDiscountValue)),
                            String.valueOf(myDiscountValue));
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

            // "1" means success; any other code except "-1" gets the retry message, and the stored
            // lines are kept for another attempt.
            if (myResponseCode.equals("1")) {

                myDispCmnMthds
                        .SnackbarAlert(myParentCL,
                                "Your sales details has been submitted successfully");
                clearAllFields();
                // On success only removeAllSalesOrder_SRF is called. The customer change dialog
                // also calls removeAllSalesOrder_SRF1. The database is opened again first, as the
                // screen closes it when it goes while the order is being sent.
                myDBHelper.open();
                myDBHelper.removeAllSalesOrder_SRF();
                setSalesAmountNCount();
                mySRFPref.setSRFSalesReminder(false);
            } else if (myResponseCode.equals("-1")) {
                myDispCmnMthds
                        .SnackbarAlert(myParentCL,
                                "No sales items are availble to submit. Please add the sales items.");
            } else {
                myDispCmnMthds
                        .SnackbarAlert(myParentCL,
                                "Unable to submit the details. Please try again.");
            }
        }

    }

    // Getting Dealer List
    public class GetDelearLst extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;
        String aPass;
        ArrayList<String> myLoadedNameLst = new ArrayList<>();
        ArrayList<SRFCustomerItem> myLoadedItemLst = new ArrayList<>();

        public GetDelearLst(CharSequence aPass, FragmentActivity aNavigationActivity) {

            aProgressDialog = new Progress_Dialog(aNavigationActivity);
            // Takes a snapshot of the text now, since the CharSequence passed in is the live text
            // of the field and keeps changing as the user types.
            this.aPass = String.valueOf(aPass);
        }

        @Override
        protected void onPreExecute() {

            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {

            try {
                Object myResponse = null;
                // WTC and WTT search by the typed text; the other org codes always fetch the full
                // customer list.
                if (mySession.getOrgCode().equals("WTC") || mySession.getOrgCode().equals("WTT")) {
                    myResponse = myWebService.getCustomerDetails1(aPass);
                } else {
                    myResponse = myWebService.getCustomerDetails();
                }

                try {
                    if (((SoapObject) myResponse).getProperty("Response_Status")
                            .toString().equals("Success")) {

                        int myResponseCount = ((SoapObject) myResponse)
                                .getPropertyCount();

                        for (int i = 0; i < myResponseCount; i++) {
                            Object myColletion = ((SoapObject) myResponse)
                                    .getProperty(i);

                            try {
                                String myRecordId = ((SoapObject) myColletion)
                                        .getProperty("SerialNo").toString();
                                String myName = ((SoapObject) myColletion)
                                        .getProperty("CustomerName").toString();

                                myLoadedNameLst.add(myName);

                                SRFCustomerItem myCityItem = new SRFCustomerItem(
                                        myRecordId, myName);
                                myLoadedItemLst.add(myCityItem);

                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            super.onPostExecute(result);
            // The dialog is dismissed before the activity check, so a task that finishes after the
            // screen has gone does not leave its dialog on screen.
            aProgressDialog.dismiss();
            if (getActivity() == null) {
                return;
            }
            // The customers this task read replace the lists here, on the UI thread, and the
            // adapter is rebuilt over them; the dropdown is opened so results appear without
            // another tap.
            myCustomerArrLst.clear();
            myCustomerArrLst.addAll(myLoadedNameLst);
            myCustomerItemArrLst.clear();
            myCustomerItemArrLst.addAll(myLoadedItemLst);
            setDelearAdapter();
            myCustomerAT.showDropDown();
        }
    }

    /**
     * Fetches the segments of all products; the request sends no customer.
     */
    public class GetProductSegmentLst extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;

        public GetProductSegmentLst(FragmentActivity aNavigationActivity) {

            aProgressDialog = new Progress_Dialog(aNavigationActivity);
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
            // Unlike the other tasks, this one has no activity check; any failure while binding
            // the adapter is caught and printed.
            try {
                setSegmentAdapter();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the items of the current segment id and rebinds the item dropdown only while the
     * fragment is still attached.
     */
    public class GetProductItemLst extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;

        public GetProductItemLst(FragmentActivity aNavigationActivity) {

            aProgressDialog = new Progress_Dialog(aNavigationActivity);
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
            if (getActivity() == null) {
                return;
            }
            setItemNameAdapter();
        }
    }

    /**
     * Fetches the quantity choices and rebinds the quantity dropdown only while the fragment is
     * still attached.
     */
    public class GetProductQuantityLst extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;

        public GetProductQuantityLst(FragmentActivity aNavigationActivity) {

            aProgressDialog = new Progress_Dialog(aNavigationActivity);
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
            if (getActivity() == null) {
                return;
            }
            setQuantityAdapter();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {

        // Refreshes the online state and the totals each time the fragment resumes, without
        // repeating the network fetches. A form first shown offline has no listeners and no
        // customers yet, so once the network is back it is set up and loaded in full.
        try {
            // Whether the Add button has a click listener shows whether setClickListeners has
            // already run.
            if (myAddBT.hasOnClickListeners()) {
                checkNetConnection1();
            } else {
                checkNetConnection();
            }
            setSalesAmountNCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }
}
