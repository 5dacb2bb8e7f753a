/*
 * Lets a user build a list of expenses, each with a type chosen from a server-supplied list and an
 * amount, store them as rows in a local database table, and send them all to a web service in one
 * request. When the network is up on view creation, a background task loads the expense types into
 * two parallel lists. Those lists feed the auto-complete field and the name/id lookups. When a
 * visit item arrives in the arguments and the visit type preference is not "1", its lines are
 * copied into the local table for editing. Each Add validates the form and inserts one row, after
 * which the count and total are re-read from the database. Submit gathers the date, the totals and
 * the rows as JSON into fields that the submit task reads; on a response code of "1" it clears the
 * table and goes back after a second.
 */
package com.gartalor.tracker.promech.fragment;

import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.promech.helper.PROReusable;
import com.gartalor.tracker.promech.helper.PRO_Preference;
import com.gartalor.tracker.promech.interfaces.UpdateText;
import com.gartalor.tracker.promech.model.PROCustomerItem;
import com.gartalor.tracker.promech.model.PROExpenseListItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * This class enables user to add expenses with their type and amount and submit them together.
 */
public class PROAddExpense extends Fragment implements View.OnClickListener,
        View.OnTouchListener, DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener, TRICommonValues, UpdateText {

    /**
     * Tag given to the date picker dialog and matched in onDateSet, so a picked date is written
     * only to the date field opened with this tag.
     */
    final String myCmnDate = "CommonDate";
    /**
     * Indexed by the zero-based month the date picker reports, so index 0 is January.
     */
    public String[] MONTHS = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    TextView mySalesCountTV, mySalesAmountTV;
    Button myAddBT, mySubmitBT, myViewBT;
    AutoCompleteTextView myExpensetypeAT;
    EditText myDateET, myAmountET, myRemarksET;

    TRIDBHelper myDBHelper;
    PRO_Preference myProPref;
    ArrayAdapter myCustomerAdapter;
    /**
     * Expense type names in server order; backs the drop-down adapter and is used to check typed
     * text. Filled together with myExpenseItemArrLst in getExpenseTypeDetails, so both lists stay
     * aligned.
     */
    ArrayList<String> myExpenseArrLst = new ArrayList<String>();
    /**
     * Id/name pairs used by getDealerID and getDealerName to map between the shown name and the id
     * stored with each row.
     */
    ArrayList<PROCustomerItem> myExpenseItemArrLst = new ArrayList<PROCustomerItem>();
    /**
     * Visit items from the "VisitItem" argument; only the first one is read, by putEditValues.
     */
    ArrayList<PROExpenseListItem> myVisitItemArrLst1 = new ArrayList<PROExpenseListItem>();
    LinearLayout myParentLL;
    CoordinatorLayout myParentCL;

    TRIWebServices myWebService;
    DISP_Common myDispCmnMthds;
    ScrollView myParentSV;
    /**
     * Submit values live in fields because SubmitExpenseDetails reads them directly on its
     * background thread. aExpenseid starts at "0", takes the id of an edited item in
     * putEditValues, and is forced back to "0" when the expense type preference is "1".
     */
    String myExpenseStr = "", aDate, aTotAmt, aTotExp, aComment, aStatusid, aOperationid, aExpenseid = "0",
            myCollection, myExpenseId = "";
    Double myAmount = 0.0;
    TRINetworkState myNetState;
    TRISession mySession;
    /**
     * Module type from the "Type" argument; stays "0" when no arguments are given.
     */
    String myModuleType = "0";
    String myComments = "";
    PROReusable myPROResuable;


    /**
     * Helpers are created here, before onCreateView, because initializeView and checkNetConnection
     * use the session, database and network helpers straight away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GartalorLog.logDispatch("SALES ORDER onCreate");
        myDispCmnMthds = new DISP_Common(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myNetState = new TRINetworkState(getActivity());
        myDBHelper = new TRIDBHelper(getActivity());
        myProPref = new PRO_Preference(getActivity());
        mySession = new TRISession(getActivity());
        myPROResuable = new PROReusable(getActivity(), myDBHelper);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup Cont, Bundle savedInstanceState) {
        GartalorLog.logDispatch("Add Expense CreateView");
        View view = inflater.inflate(R.layout.pro_add_expense_fragment, Cont, false);

        //Retrieving the values
        Bundle aBundle = getArguments();
        // Arguments are read before the views are set up so that putEditValues, reached through
        // checkNetConnection, sees the visit items.
        try {
            if (aBundle != null) {
                myModuleType = aBundle.getString("Type");
                myVisitItemArrLst1 = aBundle.getParcelableArrayList("VisitItem");
            }
            initializeView(view);
            checkNetConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Initialize Views from xml
     */
    private void initializeView(View aView) {
        try {
            myParentSV = (ScrollView) aView.findViewById(R.id.parent_SV_ID);
            myParentLL = (LinearLayout) aView.findViewById(R.id.parent_LL_ID);
            myParentLL.setOnClickListener(this);

            myExpensetypeAT = (AutoCompleteTextView) aView.findViewById(R.id.sales_customer_AT_ID);//expense type
            myAddBT = (Button) aView.findViewById(R.id.sales_add_BT_ID);//button add
            mySalesCountTV = (TextView) aView.findViewById(R.id.sales_count_TV_ID);//total count of expenses
            mySalesAmountTV = (TextView) aView.findViewById(R.id.sales_amount_TV_ID);//total amount of expenses
            myViewBT = (Button) aView.findViewById(R.id.sales_view_BT_ID);//button view
            mySubmitBT = (Button) aView.findViewById(R.id.sales_submit_BT_ID);//button submit
            myDateET = (EditText) aView.findViewById(R.id.visit_date_ET_ID);
            myAmountET = (EditText) aView.findViewById(R.id.pro_amount_ET_ID);//amount value
            myRemarksET = (EditText) aView.findViewById(R.id.pro_comments_ET_ID);//remarks
            myParentCL = (CoordinatorLayout) aView.findViewById(R.id.srf_sales_ID_CL);

            // For the "PRO" organisation code the other sales-order table is emptied each time the
            // view is built; a failure there is logged and view setup continues.
            if (mySession.getOrgCode().equals("PRO")) {
                try {
                    myDBHelper.removeAllSalesOrder_SRF();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Display the values
     */
    private void putEditValues() {
        try {
            // Only the first visit item is used; its item list is treated as a SOAP object whose
            // properties are the expense lines.
            if (myVisitItemArrLst1 != null && myVisitItemArrLst1.size() > 0) {
                PROExpenseListItem mProExpenseListItem = myVisitItemArrLst1.get(0);
                mProExpenseListItem.getMyitemlist();
                Object mItemList = mProExpenseListItem.getMyitemlist();
                int aPropCount = ((SoapObject) mItemList).getPropertyCount();
                myDateET.setText(mProExpenseListItem.getMyDate());
                myRemarksET.setText(mProExpenseListItem.getMyRemarks());
                // Keeping the item's id here makes a later Submit with expense type preference "2"
                // send this id instead of "0".
                aExpenseid = mProExpenseListItem.getExpenseID();
                if (aPropCount > 0) {
                    for (int index = 0; index < aPropCount; index++) {
                        Object mExpenseItem = ((SoapObject) mItemList).getProperty(index);
                        String aTypeId = ((SoapObject) mExpenseItem).getProperty("ETypeId").toString();
                        String eTypeName = ((SoapObject) mExpenseItem).getProperty("ETypeName").toString();
                        String amount = ((SoapObject) mExpenseItem).getProperty("SpentAmount").toString();
                        // Each SOAP line becomes a local row with the type name also stored as its
                        // comment, and the labels are refreshed after each insert. A non-numeric
                        // SpentAmount throws, which ends the loop and leaves the earlier lines
                        // inserted.
                        myDBHelper.insertPROExpenses(aTypeId, eTypeName, eTypeName, Double.parseDouble(amount), 0);
                        setSalesAmountNCount();
                    }
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception mE) {
                mE.printStackTrace();

            }

        }
    }

    /**
     * Check the internet connection
     */
    private void checkNetConnection() {
        try {
            // When online the form is shown and the parent layout hidden; offline it is the
            // reverse. Tapping that layout runs this check again, so listeners, adapter and the
            // type download are set up on each successful retry.
            if (myNetState.isInternetOn()) {
                myParentSV.setVisibility(View.VISIBLE);
                myParentLL.setVisibility(View.GONE);
                setClickListeners();
                setAdapters();
                getDealerDetails();

                // For any visit type other than "1" the local expense table is cleared before the
                // visit's lines are loaded, so the rows start as a copy of the item being edited.
                if (!myProPref.getVisitType().equals("1")) {
                    myDBHelper.removeAllSalesOrder_SRF1();
                    putEditValues();
                }

            } else {
                myParentSV.setVisibility(View.GONE);
                myParentLL.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calculating amount and count
     */
    public void setSalesAmountNCount() {
        try {
            // Both labels come from the database rather than from memory, so they reflect rows
            // added by Add, loaded by putEditValues, or cleared after submit.
            mySalesCountTV.setText("Number of Expenses(s) : " + myDBHelper.getSalesCount_SRF1());
            mySalesAmountTV.setText("Total Amount : " + myDBHelper.getSalesAmount_SRF1() + " " + getActivity().getResources().getString(R.string.Rs));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attach click listeners to the buttons
     */
    private void setClickListeners() {
        try {
            mySubmitBT.setOnClickListener(this);
            myAddBT.setOnClickListener(this);
            myViewBT.setOnClickListener(this);
            myDateET.setOnTouchListener(this);
            // Picking a suggestion sets both the chosen name and its id at once, so Add can store
            // the matching type id.
            myExpensetypeAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myExpenseStr = parent.getItemAtPosition(position).toString();
                    myExpenseId = getDealerID(myExpenseStr);
                }
            });
            myExpensetypeAT.setOnTouchListener(this);
            // Threshold 0 lets the suggestion list open with no typed text, which onTouch relies
            // on to show every type.
            myExpensetypeAT.setThreshold(0);
            myExpensetypeAT.setOnFocusChangeListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Round a double value to the given number of decimal places
     */
    public double round(double value, int places) {
        try {
            if (places < 0)
                throw new IllegalArgumentException();
            long factor = (long) Math.pow(10, places);
            value = value * factor;
            long tmp = Math.round(value);
            return (double) tmp / factor;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return Double.parseDouble("0");
        }
    }

    /**
     * Custom method to call other methods to set the adapters
     */
    private void setAdapters() {
        try {
            setDelearAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialize, set and customize auto complete adapter
     */
    private void setDelearAdapter() {
        // The adapter wraps myExpenseArrLst. This runs once from checkNetConnection, possibly
        // before the types arrive, and again from GetDelearLst.onPostExecute after the list is
        // filled.
        myCustomerAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                myExpenseArrLst);
        Log.e("myExpenseArrLst", myExpenseArrLst.toString());
        myExpensetypeAT.setAdapter(myCustomerAdapter);
        try{
            // Puts the name for the current myExpenseId back into the field; getDealerName returns
            // null when no type has that id.
            myExpenseStr= getDealerName(myExpenseId);
            myExpensetypeAT.setText(myExpenseStr);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Method to call AsyncTask
     */
    private void getDealerDetails() {
        try {
            GetDelearLst myGetDelearLst = new GetDelearLst(getActivity());
            // Runs on the thread-pool executor, so this download is not queued behind other
            // AsyncTasks on the default serial executor.
            myGetDelearLst.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method returns the expense type id corresponding to an expense type name
     */
    private String getDealerID(String eDealerName) {
        try {
            // Returns the id of the first item whose name equals the argument, or null when none
            // matches, so duplicate names resolve to the earliest one.
            for (PROCustomerItem myItem : myExpenseItemArrLst) {
                if (myItem.getDistributorName().equals(eDealerName)) {
                    return myItem.getDistributorId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This method returns the expense type name corresponding to an expense type id
     */
    private String getDealerName(String eDealerId) {
        try {
            // Reverse of getDealerID: first match on id, or null when nothing matches or the list
            // is still empty.
            for (PROCustomerItem myItem : myExpenseItemArrLst) {
                if (myItem.getDistributorId().equals(eDealerId)) {
                    return myItem.getDistributorName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Implemented method of View.Onclick listener interface to listen the modified click events on the fired views.
     */

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent_LL_ID:
                try {
                    checkNetConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.sales_add_BT_ID:
                try {
                    // confirmFieldValues clears the type field when its text is not an exact type
                    // name, so the check below reports unknown types as missing details.
                    confirmFieldValues();
                    if (myExpenseStr.equals("") || myExpensetypeAT.getText().toString().trim().equals("")) {
                        myExpensetypeAT.setText("");
                        myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
                        return;
                    }
                    if (myAmountET.getText().toString().trim().equals("")) {
                        myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
                        return;
                    }
                    // The amount is kept to two decimals before insert; for example, 99.999
                    // becomes 100.0. A non-numeric amount throws here and no row is added.
                    myAmount = round(Double.parseDouble(myAmountET.getText().toString().trim()), 2);
                    myComments = myRemarksET.getText().toString();
                    // The remarks text is stored as the row's comment. clearFields does not clear
                    // the remarks field, so the same text carries over to the next row and into
                    // Submit.
                    myDBHelper.insertPROExpenses(myExpenseId, myExpenseStr, myComments, myAmount, 0);
                    myDispCmnMthds.SnackbarAlert(myParentCL, "Your expenses has been added successfully");
                    clearFields();
                    setSalesAmountNCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.sales_submit_BT_ID:
                try {
                    aDate = myDateET.getText().toString();
                    // Totals are read from the local table at submit time, so they match what the
                    // labels show.
                    aTotAmt = String.valueOf(myDBHelper.getSalesAmount_SRF1());
                    aTotExp = String.valueOf(myDBHelper.getSalesCount_SRF1());
                    aComment = myRemarksET.getText().toString();

                    // Expense type preference "1" submits a new expense with operation 1 and id
                    // "0". Preference "2" submits operation 2 and keeps aExpenseid from the edited
                    // item. Any other value leaves status and operation as they were, which is
                    // null before the first submit.
                    if (myProPref.getExpenseType().equals("1")) {
                        aStatusid = "1";
                        aOperationid = "1";
                        aExpenseid = "0";
                    } else if (myProPref.getExpenseType().equals("2")) {
                        aStatusid = "1";
                        aOperationid = "2";
                    }

                    // collectionPrepare returns null when the table is empty, and the request is
                    // still sent in that case.
                    myCollection = collectionPrepare();
                    if (myNetState.isInternetOn()) {
                        submitExpenses(aExpenseid, aDate, aTotAmt, aTotExp, aComment, aStatusid, aOperationid, myCollection);
                    } else {
                        myDispCmnMthds.SnackbarAlert(myParentCL, "Please check your Internet Connection");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.sales_view_BT_ID:
                try {
                    myPROResuable.showViewExpenses("1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Method to call AsyncTask
     */
    private void submitExpenses(String aExpenseid, String aDate, String aTotAmt, String aTotExp, String aComment, String aStatusid, String aOperationid, String aCollection) {
        try {
            // The task takes no arguments; it reads aDate, aTotAmt, aTotExp, aComment, aStatusid,
            // aOperationid, aExpenseid and myCollection from the fragment's fields.
            new SubmitExpenseDetails(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to collect all the expenses and convert them to JSON
     */
    private String collectionPrepare() {
        // Builds {"Collection":[{"TypeId":..., "Amount":...}, ...]} from every row of the local
        // table, one object per row in cursor order. For example, a row with expense_id "3" and
        // amount 150.0 becomes {"TypeId":"3","Amount":"150.0"}. Returns null when there are no
        // rows or a read fails.
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            Cursor rowsLst = myDBHelper.getSalesOrderLst_SRF1();
            if (rowsLst != null) {
                if (rowsLst.getCount() > 0) {
                    rowsLst.moveToFirst();
                    do {
                        rowsLst.getInt(rowsLst.getColumnIndex("id"));
                        String lComments = rowsLst.getString(rowsLst.getColumnIndex("expense_id"));
                        String elComments = rowsLst.getString(rowsLst.getColumnIndex("expense_type"));
                        rowsLst.getString(rowsLst.getColumnIndex("comments"));
                        double amt1 = rowsLst.getDouble(rowsLst.getColumnIndex("amount"));
                        String eAmt = String.valueOf(amt1);
                        GartalorLog.logDispatch("Collection prepare---- " + amt1 + " " + lComments + " " + elComments);
                        JSONObject json = new JSONObject();
                        // Only expense_id and amount go into each JSON entry; the type name
                        // appears only in the log line above.
                        json.put("TypeId", lComments);
                        json.put("Amount", eAmt);
                        jsonArray.put(json);
                    } while (rowsLst.moveToNext());
                }
            }
            if (jsonArray.length() > 0) {
                jsonObject.put("Collection", jsonArray);
                return jsonObject.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * This method validates the field values for various purposes
     */
    private void confirmFieldValues() {
        // Typed text counts only if, once trimmed, it equals a downloaded type name exactly. Empty
        // text also takes the lookup path and gets a null id.
        myExpenseStr = myExpensetypeAT.getText().toString().trim();
        if (myExpenseStr.equals("") || myExpenseArrLst.contains(myExpenseStr.trim())) {
            try {
                myExpenseId = getDealerID(myExpenseStr);

                // Parse failures are caught here, so an empty or invalid amount is left for
                // onClick to report.
                myAmount = round(Double.parseDouble(myAmountET.getText().toString().trim()), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            myExpensetypeAT.setText("");
        }
    }

    /**
     * Show the expense type drop-down or the date picker when touched
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only on finger-up. Returning false lets the view still handle the touch, so the
        // field keeps its normal focus and typing behaviour.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.sales_customer_AT_ID:

                    try {
                        Log.e("myExpenseArrLst----", String.valueOf(myExpenseArrLst.size()));
                        // The drop-down opens only after the types have been downloaded.
                        if (myExpenseArrLst.size() > 0) {
                            myExpensetypeAT.setFocusable(true);
                            myExpensetypeAT.showDropDown();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.visit_date_ET_ID:
                    // Passing the current text lets the picker open on the date already chosen.
                    openDatePicker(myCmnDate, myDateET.getText().toString());
                    break;
            }
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On leaving the type field, the text is cleared unless myExpenseStr is a known type name.
        // Typing alone does not change myExpenseStr; only a suggestion pick, setDelearAdapter or
        // confirmFieldValues sets it.
        if (!hasFocus)
            switch (v.getId()) {
                case R.id.sales_customer_AT_ID:
                    try {
                        if (!myExpenseArrLst.contains(myExpenseStr.trim())) {
                            try {
                                myExpensetypeAT.setText("");

                                myExpenseStr = "";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
    }

    /**
     * Call Jsoap method for expense type details
     */
    private void getExpenseTypeDetails() {
        // Both lists are cleared first, so a retry does not duplicate types. This runs on the
        // background thread, and the adapter is rebuilt afterwards on the main thread.
        myExpenseArrLst.clear();
        myExpenseItemArrLst.clear();
        Object mCustomerList = null;
        // On API levels below 19 no request is made.
        if (Build.VERSION.SDK_INT >= 19) {
            //KITKAT code
            mCustomerList = myWebService.getExpensetypePRO();
        }
        System.out.println("####11 " + mCustomerList);
        SoapObject aJSoapOBJ = (SoapObject) mCustomerList;
        // Only a Response_Status of "1" is accepted; the first property then holds one child per
        // type, each with TypeId and TypeName.
        if ((aJSoapOBJ.getProperty("Response_Status").toString()).equals("1")) {
            SoapObject mItemList = (SoapObject) aJSoapOBJ.getProperty(0);
            int aPropCount = mItemList.getPropertyCount();
            for (int index = 0; index < aPropCount; index++) {
                Object mExpenseItem = mItemList.getProperty(index);
                // A type missing either field is skipped and the rest still load; names and pairs
                // are added together, so the two lists stay aligned.
                try {
                    String aTypeId = ((SoapObject) mExpenseItem).getProperty("TypeId").toString();
                    String aTypeName = ((SoapObject) mExpenseItem).getProperty("TypeName").toString();
                    myExpenseArrLst.add(aTypeName);
                    PROCustomerItem mItem = new PROCustomerItem(aTypeId, aTypeName);
                    myExpenseItemArrLst.add(mItem);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Clear the fields
     */
    private void clearFields() {
        // Leaves myExpenseStr and the remarks field as they are; clearAllFields also resets
        // myExpenseStr.
        myExpensetypeAT.setText("");
        myAmountET.setText("");
    }

    /**
     * Clear all the fields
     */
    private void clearAllFields() {
        myExpenseStr = "";
        myExpensetypeAT.setText("");
        clearFields();
    }

    @Override
    public void onDestroy() {
        // The database helper is closed both here and in onDestroyView, so it is closed as soon as
        // the view goes, even if the fragment instance remains.
        super.onDestroy();
        GartalorLog.logPwInstock("onDestroy----");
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

    @Override
    public void onResume() {
        try {
            // Re-reads the totals from the database on each resume, so the labels match rows
            // changed while the fragment was away.
            setSalesAmountNCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // Days below 10 get a leading zero; for example, day 5 with monthOfYear 2 gives "05-Mar-"
        // followed by the year.
        String stringDate = dayOfMonth + "-" + MONTHS[monthOfYear] + "-" + year;
        if (dayOfMonth < 10) {
            stringDate = "0" + dayOfMonth + "-" + MONTHS[monthOfYear] + "-" + year;
        }
        String tag = datePickerDialog.getTag();
        // Only the dialog tagged with myCmnDate writes a value; other tags are ignored.
        switch (tag) {
            case myCmnDate:
                myDateET.setText(stringDate);
                break;

            default:
                break;
        }
    }

    /**
     * Open Date Picker Dialog
     */
    private void openDatePicker(String tag, String Filterds) {

        Calendar myCal = Calendar.getInstance();

        // An empty field opens the picker on today; otherwise the current text is parsed by
        // getParsedFilterDates and the picker starts on that date.
        if (!Filterds.equals("")) {
            Date aGetParseDate = myDispCmnMthds.getParsedFilterDates(Filterds);
            myCal.setTime(aGetParseDate);
        }
        DatePickerDialog myDialog = DatePickerDialog.newInstance(this, myCal.get(Calendar.YEAR), myCal.get(Calendar.MONTH), myCal.get(Calendar.DAY_OF_MONTH));
        myDialog.vibrate(false);
        myDialog.show(getActivity().getFragmentManager(), tag);
    }


    /**
     * Shows a progress dialog, downloads the expense types on a worker thread, then dismisses the
     * dialog and rebinds the adapter on the main thread. doInBackground returns true in every
     * case, so the adapter is rebuilt even after a failed download, using whatever the lists hold.
     */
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
                getExpenseTypeDetails();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            setDelearAdapter();
        }
    }

    /**
     * This class is used to send the expense details to the server. It is a extended class of AsyncTask
     */

    public class SubmitExpenseDetails extends AsyncTask<Void, Void, Boolean> {
        /**
         * Stays "0" if the web call throws, and onPostExecute treats that as a failure.
         */
        String myResponseCode = "0";
        Progress_Dialog aProgressDialog;

        public SubmitExpenseDetails(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                myResponseCode = myWebService.sendExpenseDetails_PRO(aDate, aTotAmt, aTotExp, aComment, aStatusid, aOperationid, aExpenseid, myCollection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            // On "1" the form and the local table are cleared and the totals refreshed. After 1000
            // ms the activity's back action runs, but only if the fragment is still attached. Any
            // other code keeps the rows so the user can retry.
            if (myResponseCode.equals("1")) {
                myDispCmnMthds.SnackbarAlert(myParentCL, "Your expense details has been submitted successfully");
                clearFields();
                clearAllFields();
                myDBHelper.removeAllSalesOrder_SRF1();
                setSalesAmountNCount();

                try {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FragmentActivity aActivity = getActivity();
                            if (aActivity != null) {
                                aActivity.onBackPressed();
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                myDispCmnMthds.SnackbarAlert(myParentCL, "Unable to submit the details. Please try again.");
        }
    }

}
