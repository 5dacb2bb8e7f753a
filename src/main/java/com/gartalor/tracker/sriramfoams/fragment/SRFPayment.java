/*
 * A payment-entry form that records a customer payment with a dealer, payment mode, payment type,
 * amount, invoice number and date, plus cheque or demand-draft details depending on the mode. When
 * the network is up, checkNetConnection binds the dropdown adapters and starts GetDelearLst, which
 * fills the dealer lists from a SOAP call in the background and then rebuilds the dealer adapter
 * on the UI thread. Listeners write the chosen names and ids into shared fields, and
 * submitFormValidation reads those fields later. In module type "3" the form is pre-filled from
 * JSON kept in SRF_Preference and saved back there; in any other type it is sent through
 * SubmitPaymentDetails.
 */
package com.gartalor.tracker.sriramfoams.fragment;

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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.ponmani.helpers.PW_Preference;
import com.gartalor.tracker.ponmani.model.PW_DistributorItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.sriramfoams.helper.SRF_Preference;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateText;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * One instance serves as the touch, click, focus and date listener for all of its widgets, and
 * each callback dispatches on the view id or the dialog tag.
 */
public class SRFPayment extends Fragment implements TRICommonValues, View.OnClickListener,
        View.OnTouchListener, View.OnFocusChangeListener,
        DatePickerDialog.OnDateSetListener, UpdateText {
    TRINetworkState myNetState;
    LinearLayout myParentLL, myDDLL, myChequeLL, myCODLL;
    CoordinatorLayout myParentCL;
    ScrollView myParentSV;
    TRIWebServices myWebService;
    EditText myDateET, myAmountET, myInvoiceET,
            myChequeDateET, myChequeNoET, myChequeAmountET,
            myDDDateET, myDDNoET, myDDAmountET, myCommentsET;

    AutoCompleteTextView myDealerAT;

    ArrayAdapter myDealerAdapter;
    Button mySubmitBT;
    AutoCompleteTextView myModePayAT;
    AutoCompleteTextView myTypePayAT;
    /**
     * These tags serve two purposes: openDatePicker uses them to show a dialog, and onDateSet and
     * onResume use them to find which field a dialog belongs to. They must be compile-time
     * constants because onDateSet uses them as switch case labels.
     */
    final String myCmnDate = "CommonDate", myChequeDate = "ChequeDate", myDDDate = "DDDate";
    DISP_Common myDispCmnMthds;
    PW_Preference myPW_Prefs;
    SRF_Preference mySRFPrefs;
    private static final int DATE_PICKER = 1;
    /**
     * The array is indexed by the zero-based month from the date picker, so index 0 gives "Jan"
     * and index 11 gives "Dec".
     */
    public String[] MONTHS;
    /**
     * These two lists are kept in step. The first holds the dealer names shown in the dropdown.
     * The second holds the matching id/name items used to map between names and ids.
     * getCustomerDetails clears and refills both lists.
     */
    ArrayList<String> myDealerArrLst;
    ArrayList<PW_DistributorItem> myDealerItemArrLst;
    /**
     * Holds the current selections. An empty string means nothing has been chosen; an id can also
     * become null when a label is not recognised.
     */
    String myDelearStr, myDealerId, myPaymentStr, myPaymentId, myTypeStr, myTypeId, myPaymentDate;
    /**
     * Defaults to "0". The value "3" hides the submit button, pre-fills the form from stored JSON
     * and makes validation save locally instead of sending.
     */
    String myModuleType;

    /**
     * All selection strings start out empty, so the equals checks in validation and setup do not
     * meet null before any arguments or user picks arrive.
     */
    public SRFPayment() {
        MONTHS = new String[]{"Jan", "Feb", "Mar", "Apr", "May",
                "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        myDealerArrLst = new ArrayList<String>();
        myDealerItemArrLst = new ArrayList<PW_DistributorItem>();
        myDelearStr = "";
        myDealerId = "";
        myPaymentStr = "";
        myPaymentId = "";
        myTypeStr = "";
        myTypeId = "";
        myPaymentDate = "";
        myModuleType = "0";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.u("SRF Oncreate");
        // The helpers are created here because they need the Activity, and onCreateView relies on
        // them through checkNetConnection.
        myDispCmnMthds = new DISP_Common(getActivity());
        myPW_Prefs = new PW_Preference(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myNetState = new TRINetworkState(getActivity());
        mySRFPrefs = new SRF_Preference(getActivity());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View aView = null;
        try {
            L.u("SRF onCreateView");
            aView = inflater.inflate(R.layout.srf_payment_fragment, container, false);
            // The arguments are read before initializeView because the module type decides whether
            // the submit button is visible. A dealer id passed here is resolved to a name once the
            // dealer list has loaded.
            final Bundle aBundle = getArguments();
            if (aBundle != null) {
                myModuleType = aBundle.getString("Type");
                myDealerId = aBundle.getString("CustomerID");
                myPaymentDate = aBundle.getString("PaymentDate");

            }

            // The views must be bound before checkNetConnection, which changes their visibility
            // and attaches adapters and listeners.
            initializeView(aView);
            checkNetConnection();
        } catch (final Exception aExc) {
            aExc.printStackTrace();
        }
        return aView;
    }

    private void initializeView(final View aView) {
        myParentSV = (ScrollView) aView.findViewById(R.id.parent_SV_ID);
        myParentLL = (LinearLayout) aView.findViewById(R.id.parent_LL_ID);
        myParentLL.setOnClickListener(this);
        myDateET = (EditText) aView.findViewById(R.id.pay_date_ET_ID);
        myAmountET = (EditText) aView.findViewById(R.id.pay_amount_ET_ID);
        myDealerAT = (AutoCompleteTextView) aView.findViewById(R.id.pay_dealer_AT_ID);
        myModePayAT = (AutoCompleteTextView) aView.findViewById(R.id.pay_mode_AT_ID);
        myTypePayAT = (AutoCompleteTextView) aView.findViewById(R.id.pay_type_AT_ID);
        myInvoiceET = (EditText) aView.findViewById(R.id.pay_invoice_ET_ID);
        mySubmitBT = (Button) aView.findViewById(R.id.pay_submit_BT_ID);
        myParentCL = (CoordinatorLayout) aView.findViewById(R.id.srf_payment_ID_CL);
        myDDLL = (LinearLayout) aView.findViewById(R.id.dd_LL_ID);
        myChequeLL = (LinearLayout) aView.findViewById(R.id.cheque_LL_ID);
        myCODLL = (LinearLayout) aView.findViewById(R.id.cod_LL_ID);
        myChequeDateET = (EditText) aView.findViewById(R.id.pay_chequedate_ET_ID);
        myChequeNoET = (EditText) aView.findViewById(R.id.pay_chequenumber_ET_ID);
        myChequeAmountET = (EditText) aView.findViewById(R.id.pay_chequeamount_ET_ID);
        myDDDateET = (EditText) aView.findViewById(R.id.pay_dddate_ET_ID);
        myDDNoET = (EditText) aView.findViewById(R.id.pay_ddnumber_ET_ID);
        myDDAmountET = (EditText) aView.findViewById(R.id.pay_ddamount_ET_ID);
        myCommentsET = (EditText) aView.findViewById(R.id.pay_codcomments_ET_ID);
        // The starting layout matches mode "1" in setPaymentTypeDetails, with only the first block
        // shown until a mode is picked.
        myCODLL.setVisibility(View.VISIBLE);
        myChequeLL.setVisibility(View.GONE);
        myDDLL.setVisibility(View.GONE);
        // Module type "3" hides the submit button.
        if (myModuleType.equals("3")) {
            mySubmitBT.setVisibility(View.GONE);
        } else {
            mySubmitBT.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reads the first entry of the "Collection" array, which is the shape storePaymentValues
     * writes. If any key is missing, a JSONException stops the method, and the fields already set
     * keep their new values.
     */
    private void initializeValues() {
        String aPayCollectionStr = mySRFPrefs.getSRF_PaymentCollection();
        try {
            JSONObject aJSONObj_Collection = new JSONObject(aPayCollectionStr);
            JSONArray aJSONArr_PaymentsColletction = aJSONObj_Collection.getJSONArray("Collection");
            L.c("" + aJSONArr_PaymentsColletction.toString());
            JSONObject aJSONObj_PaymentDetails = aJSONArr_PaymentsColletction.getJSONObject(0);
            myDealerId = aJSONObj_PaymentDetails.getString("CustomerId");
            // The dealer name can only be found once the customer list has loaded; if this runs
            // before GetDelearLst finishes, getDealerName returns "" and the field is left empty.
            myDelearStr = getDealerName(myDealerId);
            L.c("myDealerId " + myDealerId + " myDelearStr " + myDelearStr);
            myDealerAT.setText(myDelearStr);
            myInvoiceET.setText(aJSONObj_PaymentDetails.getString("InvoiceNo"));
            myDateET.setText(aJSONObj_PaymentDetails.getString("PaymentDate"));
            myAmountET.setText(aJSONObj_PaymentDetails.getString("Amount"));
            myCommentsET.setText(aJSONObj_PaymentDetails.getString("Remarks"));
            myPaymentId = aJSONObj_PaymentDetails.getString("PaymentModeId");
            // Converts the stored id back to the same label that getPaymentId accepts, so a later
            // pick from the dropdown stays consistent with it.
            myPaymentStr = getPaymentName(myPaymentId);
            myModePayAT.setText(myPaymentStr);
            // The matching cheque or demand-draft block is shown before its fields are filled
            // below.
            setPaymentTypeDetails(myPaymentId);
            String aDate = aJSONObj_PaymentDetails.getString("CDDate");
            String aNumber = aJSONObj_PaymentDetails.getString("CDNumber");
            String aAmt = aJSONObj_PaymentDetails.getString("CDAmount");
            // Follows the same rule as storePaymentValues: the values go to the cheque fields only
            // for id "2". Every other id, for example cash "1", puts them into the demand-draft
            // fields.
            if (myPaymentId.equals("2")) {
                myChequeDateET.setText(aDate);
                myChequeNoET.setText(aNumber);
                myChequeAmountET.setText(aAmt);

            } else {
                myDDDateET.setText(aDate);
                myDDNoET.setText(aNumber);
                myDDAmountET.setText(aAmt);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Online, this shows the form, hides the retry layout, binds the adapters, starts the dealer
     * load, pre-fills values when needed and attaches listeners. Offline, it shows only the retry
     * layout. The dealer load runs asynchronously, so the steps after it do not wait for the list.
     * Tapping the retry layout calls this method again and repeats every step.
     */
    private void checkNetConnection() {
        if (myNetState.isInternetOn()) {
            myParentSV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);
            setAdapters();
            getDealerDetails();
            // Values are pre-filled only in module type "3" and only when something has been
            // stored before.
            if (!mySRFPrefs.getSRF_PaymentCollection().equals("") && myModuleType.equals("3")) {
                initializeValues();
            }
            setClickListeners();
        } else {
            myParentSV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches the pickers and dropdown listeners. The dealer field gets its listeners only when
     * it is left editable.
     */
    private void setClickListeners() {
        L.u("setClickListeners ==== ");

        myDateET.setOnTouchListener(this);
        mySubmitBT.setOnClickListener(this);
        myChequeDateET.setOnTouchListener(this);
        myDDDateET.setOnTouchListener(this);
        L.u("setClickListeners ====2  myDealerId " + myDealerId);
        // When an existing payment is being edited and a dealer id is already known, the dealer
        // field is made neither clickable nor focusable, so its customer stays fixed.
        if (myModuleType.equals("3") && !myDealerId.equals("")) {
            L.u("setClickListeners ====3  myDealerId " + myDealerId);
            myDealerAT.setClickable(false);
            myDealerAT.setFocusable(false);
        } else {
            L.u("setClickListeners ====1 ");
            // A pick sets both the name and the id. getDealerID looks the name up in the loaded
            // items and returns null if it is not there.
            myDealerAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, final View view, final int position,
                                        final long id) {
                    myDelearStr = parent.getItemAtPosition(position).toString();
                    myDealerId = getDealerID(myDelearStr);

                }
            });

            myDealerAT.setOnTouchListener(this);
            myDealerAT.setThreshold(0);
            myDealerAT.setOnFocusChangeListener(this);
        }
        // Picking a mode updates both the mode label and its id, and then switches which detail
        // block is visible.
        myModePayAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, final int position,
                                    final long id) {
                myPaymentStr = parent.getItemAtPosition(position).toString();
                myPaymentId = getPaymentId(myPaymentStr);
                setPaymentTypeDetails(myPaymentId);

            }
        });
        myModePayAT.setThreshold(0);
        myModePayAT.setOnTouchListener(this);

        myModePayAT.setOnTouchListener(this);

        // The type id comes from getTypeID, which returns null for a label it does not recognise.
        myTypePayAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, final int position,
                                    final long id) {
                myTypeStr = parent.getItemAtPosition(position).toString();
                myTypeId = getTypeID(myTypeStr);

            }
        });
        myTypePayAT.setThreshold(0);
        myTypePayAT.setOnTouchListener(this);

        myTypePayAT.setOnTouchListener(this);
    }

    /**
     * The first block is visible for every known mode. Mode "2" also shows the cheque block, mode
     * "3" shows the demand-draft block, and modes "1" and "4" show neither. Any other id,
     * including "", leaves visibility as it was.
     */
    private void setPaymentTypeDetails(final String aPaymentId) {
        switch (aPaymentId) {
            case "1":
                myCODLL.setVisibility(View.VISIBLE);
                myChequeLL.setVisibility(View.GONE);
                myDDLL.setVisibility(View.GONE);
                break;
            case "2":
                myCODLL.setVisibility(View.VISIBLE);
                myChequeLL.setVisibility(View.VISIBLE);
                myDDLL.setVisibility(View.GONE);
                break;
            case "3":
                myCODLL.setVisibility(View.VISIBLE);
                myChequeLL.setVisibility(View.GONE);
                myDDLL.setVisibility(View.VISIBLE);
                break;
            case "4":
                myCODLL.setVisibility(View.VISIBLE);
                myChequeLL.setVisibility(View.GONE);
                myDDLL.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * This runs before the dealer list has loaded, so the dealer adapter is first bound to an
     * empty list on the first pass.
     */
    private void setAdapters() {
        setDelearAdapter();
        setPaymentModeAdapter();
        setPaymentTypeAdapter();

    }

    private void setDelearAdapter() {
        // The adapter wraps the myDealerArrLst list directly. GetDelearLst calls this method again
        // after loading, which attaches a new adapter over the filled list.
        myDealerAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, myDealerArrLst);
        myDealerAT.setAdapter(myDealerAdapter);
        // A preset id from the arguments or stored JSON is turned into display text. Before the
        // list loads, the lookup returns "".
        if (!myDealerId.equals("")) {
            myDelearStr = getDealerName(myDealerId);
            myDealerAT.setText(myDelearStr);
        }


    }

    private void setPaymentModeAdapter() {
        // The labels in this resource must match the strings in getPaymentId, otherwise a pick
        // produces a null id.
        final String[] aDealerArr = getResources().getStringArray(R.array.srf_payment_mode);
        ArrayAdapter aDealerAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, aDealerArr);
        myModePayAT.setAdapter(aDealerAdapter);


    }

    private void setPaymentTypeAdapter() {
        // The labels must likewise match getTypeID for a type id to be found.
        final String[] aTypeArr = getResources().getStringArray(R.array.srf_payment_type);
        ArrayAdapter aTypeAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, aTypeArr);
        myTypePayAT.setAdapter(aTypeAdapter);


    }

    private void getDealerDetails() {
        // Using the thread-pool executor lets this task run alongside other AsyncTasks instead of
        // waiting on the serial executor.
        GetDelearLst aGetDelearLst = new GetDelearLst(getActivity());
        aGetDelearLst.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Builds {"Collection":[entry]} with exactly one entry and saves it as a string in
     * SRF_Preference, which is the layout initializeValues reads back. A JSONException discards
     * the whole save.
     */
    private void storePaymentValues() {
        try {
            JSONArray aJSONInArrPaymentCollectionLst = new JSONArray();
            JSONObject aJSONOBJ_Collection = new JSONObject();
            JSONObject aJSONObject_CollectionList = new JSONObject();
            aJSONObject_CollectionList.put("CustomerId", myDealerId);

            aJSONObject_CollectionList.put("InvoiceNo", myInvoiceET.getText().toString());
            aJSONObject_CollectionList.put("PaymentDate", myDateET.getText().toString());
            // An empty date field falls back to today's date, formatted as a two-digit day, a
            // three-letter month and a four-digit year, separated by hyphens.
            if (!myDateET.getText().toString().isEmpty()) {
                aJSONObject_CollectionList.put("PaymentDate", myDateET.getText().toString());
            } else {
                try {
                    Calendar aCalendar = Calendar.getInstance();
                    String aNewDateStr = new SimpleDateFormat("dd-MMM-yyyy").format(aCalendar.getTime());
                    if (!aNewDateStr.isEmpty()) {
                        aJSONObject_CollectionList.put("PaymentDate", aNewDateStr);
                    } else {
                        aJSONObject_CollectionList.put("PaymentDate", myPaymentDate);
                    }
                } catch (Exception aE) {
                    aE.printStackTrace();
                }
            }
            aJSONObject_CollectionList.put("Amount", myAmountET.getText().toString());
            aJSONObject_CollectionList.put("PaymentModeId", myPaymentId);
            aJSONObject_CollectionList.put("PaymentType", myTypeId);

            aJSONObject_CollectionList.put("Remarks", myCommentsET.getText().toString());

            // The cheque fields are used for mode "2" and the demand-draft fields for every other
            // mode, including cash and RTGS.
            String aDate = myPaymentId.equals("2") ? myChequeDateET.getText().toString()
                    : myDDDateET.getText().toString();
            String aNumber = myPaymentId.equals("2") ? myChequeNoET.getText().toString()
                    : myDDNoET.getText().toString();
            String aAmount = myPaymentId.equals("2") ? myChequeAmountET.getText().toString()
                    : myDDAmountET.getText().toString();
            aJSONObject_CollectionList.put("CDDate", aDate);
            aJSONObject_CollectionList.put("CDNumber", aNumber);
            aJSONObject_CollectionList.put("CDAmount", aAmount);

            aJSONInArrPaymentCollectionLst.put(aJSONObject_CollectionList);

            if (aJSONInArrPaymentCollectionLst.length() > 0) {
                aJSONOBJ_Collection.put("Collection", aJSONInArrPaymentCollectionLst);
                mySRFPrefs.setSRF_PaymentCollection(aJSONOBJ_Collection.toString());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // For Submission
    public class SubmitPaymentDetails extends AsyncTask<Void, Void, Boolean> {
        /**
         * The text values are captured in the constructor. The dealer, payment and type ids are
         * read from the fragment's fields when the background call runs.
         */
        Progress_Dialog aProgressDialog;
        /**
         * myResponseCode starts as "". If the call throws, it stays "", and the failure message is
         * shown.
         */
        String myDateStr, myAmountStr, mySpecificDate, mySpecificNumber, mySpecificAmount,
                myComments, myInvoice, myChequeStr, myResponseCode = "";

        public SubmitPaymentDetails(FragmentActivity aActivity, final String aDateStr,
                                    final String anAmountStr, final String aSpecificdate,
                                    final String aSpecificNumber,
                                    final String aSpecificAmount, final String aComments,
                                    final String anInvoice) {
            aProgressDialog = new Progress_Dialog(aActivity);
            myDateStr = aDateStr;
            myAmountStr = anAmountStr;
            mySpecificDate = aSpecificdate;
            mySpecificNumber = aSpecificNumber;
            mySpecificAmount = aSpecificAmount;
            myComments = aComments;
            myInvoice = anInvoice;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground starts.
            aProgressDialog.show("");
        }


        @Override
        protected Boolean doInBackground(final Void... aVoids) {
            try {
                // The web call runs off the UI thread, and all ten values are passed in the order
                // sendPaymentDetails_SRF declares them.
                myResponseCode = myWebService.sendPaymentDetails_SRF(myDealerId, myDateStr, myAmountStr, myPaymentId, mySpecificDate, mySpecificNumber, mySpecificAmount, myComments, myInvoice, myTypeId);


            } catch (final Exception aE) {
                aE.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            // A response code of "1" means success. The form is then cleared so a new payment can
            // be entered.
            if (myResponseCode.equals("1")) {
                myDispCmnMthds.SnackbarAlert(myParentCL, "Your payment details has been submitted successfully");
                clearFields();
            } else {
                myDispCmnMthds.SnackbarAlert(myParentCL, "Unable to submit the details. Please try again.");
            }
        }

    }

    // AsyncTask to get distributor details
    public class GetDelearLst extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;

        /**
         * Loads the dealers in the background and then rebinds the dealer dropdown. The progress
         * dialog is created here on the UI thread.
         */
        public GetDelearLst(FragmentActivity aActivity) {
            aProgressDialog = new Progress_Dialog(aActivity);

        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(final Void... aVoids) {
            try {
                // Both dealer lists are filled on the worker thread, and the adapter is only
                // rebuilt afterwards in onPostExecute.
                getCustomerDetails();

            } catch (final Exception aE) {
                aE.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            // If the fragment is no longer attached, the adapter is not rebuilt, because
            // getActivity would return null.
            if (getActivity() == null) {
                return;
            }
            // Rebinding shows the loaded names and resolves any preset dealer id into the field's
            // text.
            setDelearAdapter();
        }

    }

    /**
     * Does a linear search on the exact name and returns the first matching id, or null if the
     * name is not in the list, for example before loading finishes.
     */
    private String getDealerID(String aDealerName) {
        for (PW_DistributorItem aDistItem : myDealerItemArrLst) {
            if (aDistItem.getDistributorName().equals(aDealerName)) {
                return aDistItem.getDistributorId();
            }
        }
        return null;
    }

    /**
     * Does a linear search on the exact id and returns the first matching name.
     */
    private String getDealerName(String aDealerId) {
        L.u(myDealerItemArrLst.toString()+" getDealerName");
        for (PW_DistributorItem aDistItem : myDealerItemArrLst) {
            if (aDistItem.getDistributorId().equals(aDealerId)) {
                return aDistItem.getDistributorName();
            }
        }
        // An id that is not loaded has no name, so no dealer counts as chosen.
        return "";
    }

    /**
     * This is the inverse of getPaymentName. Any label outside the four listed returns null.
     */
    private String getPaymentId(String aPaymentName) {
        switch (aPaymentName) {
            case "Cheque":
                return "2";
            case "Cash":
                return "1";
            case "RTGS":
                return "4";
            case "Demand Draft":
                return "3";
        }


        return null;
    }

    /**
     * Maps the two known type labels to "1" and "2". Anything else returns null.
     */
    private String getTypeID(String aTypeStr) {
        switch (aTypeStr) {
            case "Invoice Payment":
                return "1";
            case "Advance Payment":
                return "2";
        }
        return null;
    }

    /**
     * Maps the four mode ids back to their labels. An unknown or empty id returns null.
     */
    private String getPaymentName(String aPaymentId) {
        switch (aPaymentId) {
            case "2":
                return "Cheque";
            case "1":
                return "Cash";
            case "4":
                return "RTGS";
            case "3":
                return "Demand Draft";
        }
        return null;
    }

    @Override
    public void onClick(final View aView) {
        switch (aView.getId()) {

            case R.id.pay_submit_BT_ID:
                submitFormValidation();
                break;
            // The parent layout is the retry screen, so tapping it checks the network again.
            case R.id.parent_LL_ID:
                checkNetConnection();
                break;
        }
    }

    /**
     * The date sent is today's date from DISP_Common, not the text in the date field. The required
     * fields are the dealer name, mode, type, amount, date and invoice. Mode "2" also needs all
     * three cheque fields, mode "3" needs all three demand-draft fields, and other modes need
     * nothing extra. A valid form is stored locally in module "3" and sent in every other module.
     */
    public void submitFormValidation() {
        String anAmountStr = myAmountET.getText().toString();
        String aDateStr = myDispCmnMthds.getCurrentDate();
        String mInvoiceStr = myInvoiceET.getText().toString();

        String aDDdateStr = myDDDateET.getText().toString();
        String aDDNumber = myDDNoET.getText().toString();
        String aDDamountStr = myDDAmountET.getText().toString();

        String aChequedateStr = myChequeDateET.getText().toString();
        String aCheuqeNumber = myChequeNoET.getText().toString();
        String aChequeAmountStr = myChequeAmountET.getText().toString();
        String aCommentsStr = myCommentsET.getText().toString();

        // These three values come from the cheque fields for mode "2" and from the demand-draft
        // fields otherwise, the same rule storePaymentValues uses.
        String aSpecificdate = myPaymentId.equals("2") ? aChequedateStr
                : aDDdateStr;
        String aSpecificNumber = myPaymentId.equals("2") ? aCheuqeNumber
                : aDDNumber;
        String aSpecificAmount = myPaymentId.equals("2") ? aChequeAmountStr
                : aDDamountStr;
        // The dealer check uses the name, not the id. Because onFocusChange clears an unmatched
        // name, free text cannot pass this check once the field loses focus.
        if (!myDelearStr.equals("") && !myPaymentStr.equals("") && !myTypeStr.equals("") && !anAmountStr.equals("") && !aDateStr.equals("") && !mInvoiceStr.equals("")) {
            if (myPaymentId.equals("2")) {
                if (!aChequedateStr.equals("") && !aCheuqeNumber.equals("") && !aChequeAmountStr.equals("")) {
                    if (myModuleType.equals("3")) {
                        storePaymentValues();
                    } else {
                        submitPayment(aDateStr, anAmountStr, aSpecificdate, aSpecificNumber,
                                aSpecificAmount, aCommentsStr, mInvoiceStr);
                    }
                } else {
                    myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
                }
            } else if (myPaymentId.equals("3")) {
                if (!aDDdateStr.equals("") && !aDDNumber.equals("") && !aDDamountStr.equals("")) {
                    if (myModuleType.equals("3")) {
                        storePaymentValues();
                    } else {
                        submitPayment(aDateStr, anAmountStr, aSpecificdate, aSpecificNumber,
                                aSpecificAmount, aCommentsStr, mInvoiceStr);
                    }
                } else {
                    myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
                }
            } else {
                if (myModuleType.equals("3")) {
                    storePaymentValues();
                } else {
                    submitPayment(aDateStr, anAmountStr, aSpecificdate, aSpecificNumber,
                            aSpecificAmount, aCommentsStr, mInvoiceStr);
                }
            }
        } else {
            myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
        }
    }

    private void submitPayment(final String aDateStr, final String anAmountStr,
                               final String aSpecificdate, final String aSpecificNumber,
                               final String aSpecificAmount, final String aComments,
                               final String anInvoice) {
        try {
            SubmitPaymentDetails aSubmitPaymentDetails = new SubmitPaymentDetails(getActivity(),
                    aDateStr, anAmountStr, aSpecificdate, aSpecificNumber, aSpecificAmount,
                    aComments, anInvoice);
            aSubmitPaymentDetails.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (final Exception aExc) {
            aExc.printStackTrace();
        }
    }

    /**
     * A date dialog that is still showing under one of the three tags gets this instance set as
     * its listener again. This lets a dialog that outlived an earlier instance deliver its date to
     * the current one.
     */
    @Override
    public void onResume() {
        super.onResume();
        final DatePickerDialog aCmnDateDialog = (DatePickerDialog) getActivity().getFragmentManager()
                .findFragmentByTag(myCmnDate);

        if (aCmnDateDialog != null) {
            aCmnDateDialog.setOnDateSetListener(this);
        }
        final DatePickerDialog aChequeDateDialog = (DatePickerDialog) getActivity().getFragmentManager()
                .findFragmentByTag(myChequeDate);

        if (aChequeDateDialog != null) {
            aChequeDateDialog.setOnDateSetListener(this);
        }
        final DatePickerDialog aDDDateDialog = (DatePickerDialog) getActivity().getFragmentManager()
                .findFragmentByTag(myDDDate);

        if (aDDDateDialog != null) {
            aDDDateDialog.setOnDateSetListener(this);
        }
    }

    /**
     * The dialog opens on the date stored in PW_Preference if there is one, otherwise on today's
     * date. The tag decides which field onDateSet fills.
     */
    private void openDatePicker(final String aTag) {
        final Calendar aCal = Calendar.getInstance();
        final String aDateStr = myPW_Prefs.getPW_PaymentDate();
        if (!aDateStr.equals("")) {
            aCal.setTime(myDispCmnMthds.getParsedFilterDates(aDateStr));
        }
        DatePickerDialog aDateDialog = DatePickerDialog.newInstance(this, aCal.get(Calendar.YEAR),
                aCal.get(Calendar.MONTH), aCal.get(Calendar.DAY_OF_MONTH));
        aDateDialog.vibrate(false);
        aDateDialog.show(getActivity().getFragmentManager(), aTag);
    }

    /**
     * Acts only on ACTION_UP, so each tap opens a picker or dropdown once. Returning false lets
     * the view handle the touch as usual.
     */
    @Override
    public boolean onTouch(final View aView, final MotionEvent anEvent) {
        if (anEvent.getAction() == MotionEvent.ACTION_UP) {
            switch (aView.getId()) {
                case R.id.pay_date_ET_ID:
                    openDatePicker(myCmnDate);
                    break;
                case R.id.pay_dealer_AT_ID:

                    try {
                        // The dealer dropdown opens only after the list has loaded, and the field
                        // is made focusable so typing can filter the names.
                        if (myDealerArrLst.size() > 0) {
                            myDealerAT.setFocusable(true);
                            myDealerAT.showDropDown();
                        }
                    } catch (final Exception aExc) {
                        aExc.printStackTrace();
                    }
                    break;
                case R.id.pay_mode_AT_ID:

                    // The mode and type fields lose focus ability on each tap, and their dropdown
                    // is shown instead.
                    myModePayAT.setFocusable(false);
                    myModePayAT.showDropDown();
                    break;
                case R.id.pay_type_AT_ID:

                    myTypePayAT.setFocusable(false);
                    myTypePayAT.showDropDown();
                    break;
                case R.id.pay_chequedate_ET_ID:
                    openDatePicker(myChequeDate);
                    break;
                case R.id.pay_dddate_ET_ID:
                    openDatePicker(myDDDate);
                    break;
            }
        }
        return false;
    }

    @Override
    public void onFocusChange(final View aView, final boolean aHasFocus) {
        try {
            // When the dealer field loses focus, the trimmed text is kept only if it exactly
            // matches a loaded name. For example, "abc " trims to "abc"; if that name is not in
            // the list, the field and name are cleared, otherwise its id is looked up.
            if (!aHasFocus && aView.getId() == R.id.pay_dealer_AT_ID) {
                myDelearStr = myDealerAT.getText().toString().trim();
                if (!myDealerArrLst.contains(myDelearStr)) {
                    myDealerAT.setText("");
                    myDelearStr = "";
                } else {
                    myDealerId = getDealerID(myDelearStr);
                }
            }
        } catch (final Exception aExc) {
            aExc.printStackTrace();
        }
    }

    @Override
    public void onDateSet(final DatePickerDialog aDialog, final int aYear, final int aMonthOfYear, final int aDayOfMonth) {
        // The month index picks the abbreviation from MONTHS, and a single-digit day gets a
        // leading zero. For example, day 5 with month index 2 becomes "05-Mar-" followed by the
        // year.
        final String aMonthStr = MONTHS[aMonthOfYear];
        String aDateStr = aDayOfMonth + "";
        if (aDayOfMonth < 10) {
            aDateStr = "0" + aDayOfMonth;
        }
        aDateStr += ("-" + aMonthStr) + "-" + aYear;

        final String aTagStr = aDialog.getTag();
        // The dialog's tag routes the text to the main, demand-draft or cheque date field. An
        // unknown tag changes nothing.
        switch (aTagStr) {
            case myCmnDate:
                myDateET.setText(aDateStr);
                break;


            case myDDDate:
                myDDDateET.setText(aDateStr);
                break;
            case myChequeDate:
                myChequeDateET.setText(aDateStr);
                break;
        }
    }

    /**
     * Runs on the worker thread. It empties both lists before reading, so a retry does not
     * duplicate entries.
     */
    private void getCustomerDetails() {
        myDealerArrLst.clear();
        myDealerItemArrLst.clear();
        SoapObject aMainSoapObject = (SoapObject) myWebService.getCustomerDetails();
        // The count covers every property of the response, including non-row entries such as the
        // status, which the loop skips.
        int aMainObjectCount = aMainSoapObject.getPropertyCount();
        (aMainSoapObject.getProperty("Response_Status")).toString();
        SoapObject aSubSO;
        for (int i = 0; i < aMainObjectCount; i++) {
            Object aSubObject = aMainSoapObject.getProperty(i);
            try {
                // A property becomes a dealer only if it casts to a SoapObject that has both
                // SerialNo and CustomerName. The serial number becomes the id that getDealerID and
                // getDealerName match against.
                aSubSO = (SoapObject) aSubObject;
                String aSerialNo = aSubSO.getProperty("SerialNo").toString();
                String aCustomerName = aSubSO.getProperty("CustomerName").toString();
                myDealerArrLst.add(aCustomerName);
                PW_DistributorItem aDistributorItem = new PW_DistributorItem(aSerialNo, aCustomerName);
                myDealerItemArrLst.add(aDistributorItem);
            } catch (Exception aExc) {
                // properties without customer rows are skipped
            }


        }
    }

    /**
     * Runs after a successful send. It resets the dealer and mode names and ids along with the
     * text fields, so the next submission needs fresh picks.
     */
    private void clearFields() {
        myDateET.setText("");
        myAmountET.setText("");
        myPaymentId = "";
        myPaymentStr = "";
        myModePayAT.setText("");
        myCommentsET.setText("");
        myChequeDateET.setText("");
        myChequeNoET.setText("");
        myChequeAmountET.setText("");
        myDDDateET.setText("");
        myDDNoET.setText("");
        myDDAmountET.setText("");
        myInvoiceET.setText("");
        myDealerId = "";
        myDealerAT.setText("");
        myDelearStr = "";
        myTypePayAT.setText("");
    }
}
