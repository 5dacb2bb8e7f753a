/*
 * Collects one payment against a dealer through a form and either sends it to a web service or
 * saves it as JSON in a preference, depending on the "Type" argument. onCreateView reads the
 * arguments, binds the views and calls checkNetConnection. That call fills the three dropdowns,
 * starts a background load of dealers, refills the form from the saved JSON when the type is "3",
 * and wires the listeners. Dealer, mode and type choices are kept as name/id pairs in fields that
 * submitFormValidation, storePaymentValues and SubmitPaymentDetails read later. Date fields open a
 * picker whose tag decides which field gets the formatted result.
 */
package com.gartalor.tracker.watertec.fragment;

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
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.ponmani.helpers.PW_Preference;
import com.gartalor.tracker.ponmani.model.PW_DistributorItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.gartalor.tracker.watertec.helper.WTT_Preference;
import com.gartalor.tracker.watertec.interfaces.UpdateText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Acts as its own listener for clicks, touches, focus changes and picked dates, so each callback
 * switches on the view id or the dialog tag to find the field it concerns.
 */
public class WTTPayment extends Fragment implements TRICommonValues, View.OnClickListener, View.OnTouchListener,
        View.OnFocusChangeListener, DatePickerDialog.OnDateSetListener, UpdateText{

    CoordinatorLayout myParentCL;
    TRIWebServices myWebService;

    private static final int DATE_PICKER = 1;
    /**
     * These three tags name the picker dialogs, and onDateSet uses them as case labels, which
     * compiles only because each is a final field set from a literal.
     */
    final String myCmnDate = "CommonDate";
    final String myChequeDate = "ChequeDate";
    final String myDDDate = "DDDate";

    /**
     * Indexed by the zero-based month the picker reports, so index 0 gives "Jan" and index 11
     * gives "Dec".
     */
    public String[] MONTHS = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
            "Aug", "Sep", "Oct", "Nov", "Dec" };

    LinearLayout myParentLL;

    EditText myDateET, myAmountET, myChequeDateET, myChequeNoET, myChequeAmountET, myDDDateET, myDDNoET, myDDAmountET;
    EditText myInvoiceET, myCommentsET;
    Button mySubmitBT;

    /**
     * setPaymentTypeDetails shows or hides the cheque and DD sections; the COD section holds the
     * comments field and is made visible for every mode id it knows.
     */
    LinearLayout myChequeLL, myDDLL, myCODLL;

    AutoCompleteTextView myDealerAT, myModePayAT, myTypePayAT;

    PW_Preference myPW_Prefs;
    TRINetworkState myNetState;
    ScrollView myParentSV;

    WTT_Preference mySRFPrefs;

    DISP_Common myDispCmnMthds;

    ArrayAdapter myDealerAdapter;

    /**
     * Dealer names for the dropdown, kept in the same order as myDealerItemArrLst, which pairs
     * each name with its id; getCustomerDetails rebuilds both together.
     */
    ArrayList<String> myDealerArrLst = new ArrayList<String>();
    ArrayList<PW_DistributorItem> myDealerItemArrLst = new ArrayList<PW_DistributorItem>();

    /**
     * Each choice is a name shown in its field plus the id that is sent or stored; an empty name
     * means nothing is chosen, which fails validation.
     */
    String myDelearStr = "", myDealerId = "";
    String myPaymentStr = "", myPaymentId = "";
    String myTypeStr = "", myTypeId = "";

    /**
     * Comes from the "PaymentDate" argument and is only used as a fallback date in
     * storePaymentValues.
     */
    String myPaymentDate = "";


    /**
     * "3" switches the screen to store mode: the submit button is hidden, saved values are loaded,
     * the dealer is locked when known, and validation saves instead of sending. Any other value,
     * this default included, sends to the web service.
     */
    String myModuleType = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GartalorLog.logSrfDebug("SRF Oncreate");
        myDispCmnMthds = new DISP_Common(getActivity());
        myPW_Prefs = new PW_Preference(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myNetState = new TRINetworkState(getActivity());
        mySRFPrefs = new WTT_Preference(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View mInflatedView = null;

        try {
            GartalorLog.logSrfDebug("SRF onCreateView");
            mInflatedView = inflater.inflate(R.layout.srf_payment_fragment,
                    container, false);

            // Arguments must be read before initializeView, which uses myModuleType to hide or
            // show the submit button. A missing key makes the matching field null instead of its
            // default.
            Bundle bundleObject = getArguments();
            if(bundleObject != null)
            {
                myModuleType = bundleObject.getString("Type");
                myDealerId = bundleObject.getString("CustomerID");
                myPaymentDate = bundleObject.getString("PaymentDate");
            }

            // Exceptions while inflating or binding are only printed, so the returned view may be
            // partly set up, or null if inflation itself failed.
            initializeView(mInflatedView);
            checkNetConnection();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return mInflatedView;
    }
    private void initializeView(View mInflatedView) {

        myParentSV = (ScrollView)mInflatedView.findViewById(R.id.parent_SV_ID);
        myParentLL = (LinearLayout)mInflatedView.findViewById(R.id.parent_LL_ID);
        myParentLL.setOnClickListener(this);

        myDateET = (EditText)mInflatedView.findViewById(R.id.pay_date_ET_ID);
        myAmountET = (EditText)mInflatedView.findViewById(R.id.pay_amount_ET_ID);
        myDealerAT = (AutoCompleteTextView)mInflatedView.findViewById(R.id.pay_dealer_AT_ID);
        myModePayAT = (AutoCompleteTextView)mInflatedView.findViewById(R.id.pay_mode_AT_ID);
        myTypePayAT = (AutoCompleteTextView)mInflatedView.findViewById(R.id.pay_type_AT_ID);
        myInvoiceET = (EditText)mInflatedView.findViewById(R.id.pay_invoice_ET_ID);
        mySubmitBT = (Button)mInflatedView.findViewById(R.id.pay_submit_BT_ID);

        myParentCL = (CoordinatorLayout)mInflatedView.findViewById(R.id.srf_payment_ID_CL);

        myDDLL = (LinearLayout)mInflatedView.findViewById(R.id.dd_LL_ID);
        myChequeLL = (LinearLayout)mInflatedView.findViewById(R.id.cheque_LL_ID);
        myCODLL = (LinearLayout)mInflatedView.findViewById(R.id.cod_LL_ID);

        myChequeDateET = (EditText)mInflatedView.findViewById(R.id.pay_chequedate_ET_ID);
        myChequeNoET = (EditText)mInflatedView.findViewById(R.id.pay_chequenumber_ET_ID);
        myChequeAmountET = (EditText)mInflatedView.findViewById(R.id.pay_chequeamount_ET_ID);

        myDDDateET = (EditText)mInflatedView.findViewById(R.id.pay_dddate_ET_ID);
        myDDNoET = (EditText)mInflatedView.findViewById(R.id.pay_ddnumber_ET_ID);
        myDDAmountET = (EditText)mInflatedView.findViewById(R.id.pay_ddamount_ET_ID);

        myCommentsET = (EditText)mInflatedView.findViewById(R.id.pay_codcomments_ET_ID);


        // Every form starts with only the COD section visible, as for cash, until a mode is picked
        // or loaded.
        myCODLL.setVisibility(View.VISIBLE);
        myChequeLL.setVisibility(View.GONE);
        myDDLL.setVisibility(View.GONE);

        if(myModuleType.equals("3"))
        {
            mySubmitBT.setVisibility(View.GONE);
        }
        else
        {
            mySubmitBT.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refills the form from the JSON that storePaymentValues saved, reading only the first entry
     * of "Collection". getString throws on a missing key, so an entry lacking one of these keys
     * stops the refill at that field and the later fields stay blank. PaymentType is not read
     * back, so the type dropdown stays empty and must be picked again before validation passes.
     */
    private void initializeValues(){

        String aQuantityStr = mySRFPrefs.getSRF_PaymentCollection();


        try {
            JSONObject jsonObject = new JSONObject(aQuantityStr);
            JSONArray jsonArray = jsonObject.getJSONArray("Collection");
            GartalorLog.logWebServiceSpaced(""+jsonArray.toString());

            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            myDealerId = jsonObject1.getString("CustomerId");
            // This runs right after the background dealer load starts, so the list may still be
            // empty and the name may come back as ""; setDelearAdapter in onPostExecute looks it
            // up again from myDealerId.
            myDelearStr = getDealerName(myDealerId);

            GartalorLog.logWebServiceSpaced("myDealerId " + myDealerId + " myDelearStr " + myDelearStr);

            myDealerAT.setText(myDelearStr);
            myInvoiceET.setText(jsonObject1.getString("InvoiceNo"));
            myDateET.setText(jsonObject1.getString("PaymentDate"));
            myAmountET.setText(jsonObject1.getString("Amount"));

            myCommentsET.setText(jsonObject1.getString("Remarks"));

            myPaymentId = jsonObject1.getString("PaymentModeId");
            myPaymentStr = getPaymentName(myPaymentId);

            myModePayAT.setText(myPaymentStr);

            setPaymentTypeDetails(myPaymentId);

            String aChequeDate = jsonObject1.getString("CDDate");
            String aChequeNo = jsonObject1.getString("CDNumber");
            String aChequeAmt = jsonObject1.getString("CDAmount");

            // Cheque and DD share the CD keys. Mode "2" fills the cheque fields, and every other
            // mode, cash included, fills the DD fields, mirroring how storePaymentValues picks
            // them.
            if(myPaymentId.equals("2"))
            {
                myChequeDateET.setText(aChequeDate);
                myChequeNoET.setText(aChequeNo);
                myChequeAmountET.setText(aChequeAmt);
            }
            else
            {
                myDDDateET.setText(aChequeDate);
                myDDNoET.setText(aChequeNo);
                myDDAmountET.setText(aChequeAmt);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also the retry path: when offline, the parent layout is shown instead of the form, and
     * tapping it comes back here through onClick.
     */
    private void checkNetConnection() {

        if (myNetState.isInternetOn()) {
            myParentSV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);

            // Adapters are set before the load starts so the dealer field has an adapter at once;
            // it is replaced by one over the filled list when the load finishes.
            setAdapters();
            getDealerDetails();


            // Only a non-empty saved collection in store mode refills the form.
            if(!mySRFPrefs.getSRF_PaymentCollection().equals("")) {
                if(myModuleType.equals("3"))
                    initializeValues();
            }
            setClickListeners();

        }
        else
        {
            myParentSV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Date fields react to touch rather than click, so a single tap opens the picker; see onTouch.
     */
    private void setClickListeners() {
        GartalorLog.logSrfDebug("setClickListeners ==== ");

        myDateET.setOnTouchListener(this);
        mySubmitBT.setOnClickListener(this);

        myChequeDateET.setOnTouchListener(this);
        myDDDateET.setOnTouchListener(this);

        GartalorLog.logSrfDebug("setClickListeners ====2  myDealerId " + myDealerId);

       // In store mode with a known dealer the dealer field is made inert, so the loaded dealer
       // cannot be changed. Otherwise picking from the list, tapping and leaving the field each
       // keep myDelearStr and myDealerId in step.
       if(myModuleType.equals("3") && !myDealerId.equals(""))
        {
            GartalorLog.logSrfDebug("setClickListeners ====3  myDealerId " + myDealerId);

            myDealerAT.setClickable(false);
            myDealerAT.setFocusable(false);
        }
        else {
            GartalorLog.logSrfDebug("setClickListeners ====1 ");

            myDealerAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    myDelearStr = parent.getItemAtPosition(position)
                            .toString();
                    myDealerId = getDealerID(myDelearStr);
                }
            });
            myDealerAT.setOnTouchListener(this);
            myDealerAT.setThreshold(0);
            myDealerAT.setOnFocusChangeListener(this);
        }

        myModePayAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                myPaymentStr = parent.getItemAtPosition(position)
                        .toString();
                // The id comes from the option text, so a string in R.array.srf_payment_mode other
                // than the four names in getPaymentId gives a null id.
                myPaymentId = getPaymentId(myPaymentStr);

                // The section for the chosen mode is shown as soon as it is picked.
                setPaymentTypeDetails(myPaymentId);
            }
        });
        myModePayAT.setThreshold(0);
        myModePayAT.setOnTouchListener(this);
        myModePayAT.setOnTouchListener(this);


        myTypePayAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                myTypeStr = parent.getItemAtPosition(position)
                        .toString();
                // As with the mode, the id depends on the option text matching a name in getTypeID
                // exactly.
                myTypeId = getTypeID(myTypeStr);
            }
        });
        myTypePayAT.setThreshold(0);
        myTypePayAT.setOnTouchListener(this);
        myTypePayAT.setOnTouchListener(this);

    }

    /**
     * Mode "2" shows the cheque section and "3" the DD section, while "1" and "4" show neither. An
     * id outside these four leaves the sections as they were.
     */
    private void setPaymentTypeDetails(String aPaymentId) {
        switch (aPaymentId)
        {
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

    private void setAdapters() {

        setDelearAdapter();
        setPaymentModeAdapter();
        setPaymentTypeAdapter();

    }

    /**
     * When a dealer id is already known, its name is looked up and shown. getDealerName returns
     * "" when the id is not in the loaded list.
     */
    private void setDelearAdapter() {
        // Each call builds a fresh adapter over myDealerArrLst, so after the load the dropdown
        // shows the names as they now stand.
        myDealerAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,myDealerArrLst);
        myDealerAT.setAdapter(myDealerAdapter);

      if(!myDealerId.equals("")) {
          myDelearStr = getDealerName(myDealerId);
          myDealerAT.setText(myDelearStr);
      }
    }

    /**
     * Mode and type options come from string array resources, so their texts must match the names
     * that getPaymentId and getTypeID switch on.
     */
    private void setPaymentModeAdapter() {
        ArrayAdapter aInvoiceAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.srf_payment_mode));
        myModePayAT.setAdapter(aInvoiceAdapter);
    }

    private void setPaymentTypeAdapter() {
        ArrayAdapter aInvoiceAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.srf_payment_type));
        myTypePayAT.setAdapter(aInvoiceAdapter);
    }
    private void getDealerDetails() {
        new GetDelearLst(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }



    /**
     * Loads dealers off the UI thread behind a progress dialog. doInBackground always reports
     * true, so a failed load only shows up as an empty or partial dealer list.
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
        protected Boolean doInBackground(Void... Void) {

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
            // The dialog is dismissed first; the adapter is only rebuilt if the fragment is still
            // attached to an activity.
            if (getActivity() == null)
                return;

            setDelearAdapter();
        }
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
     * Saves the form as {"Collection":[entry]} in the preference that initializeValues reads,
     * using the same keys plus PaymentType, so each saved value holds one payment.
     */
    private void storePaymentValues()
    {
        try {
            JSONArray aDatasArr = new JSONArray();
            JSONObject aJsonObj = new JSONObject();

            JSONObject aDatasObj = new JSONObject();

            aDatasObj.put("CustomerId",myDealerId);
            aDatasObj.put("InvoiceNo",myInvoiceET.getText().toString());
            aDatasObj.put("PaymentDate", myDateET.getText().toString());

            // An empty date field falls back to today's date as dd-MMM-yyyy; the argument date is
            // used only if that formatted text were empty. Each put with the same key overwrites
            // the earlier one.
            if(!myDateET.getText().toString().isEmpty()) {
                aDatasObj.put("PaymentDate", myDateET.getText().toString());
            }
            else
            {
                try {
                    final Calendar aMonthCal = Calendar.getInstance();
                    SimpleDateFormat hourFormat = new SimpleDateFormat("dd-MMM-yyyy");
                    String aDateStr =  hourFormat.format(aMonthCal.getTime());

                    if(!aDateStr.isEmpty())
                        aDatasObj.put("PaymentDate", aDateStr);
                    else
                        aDatasObj.put("PaymentDate", myPaymentDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            aDatasObj.put("Amount",myAmountET.getText().toString());
            aDatasObj.put("PaymentModeId",myPaymentId);

            aDatasObj.put("PaymentType",myTypeId);
            aDatasObj.put("Remarks",myCommentsET.getText().toString());

            // Mode "2" stores the cheque fields, and any other mode stores the DD fields, even
            // when that section is hidden.
            String aDateStr = myPaymentId.equals("2") ? myChequeDateET.getText().toString() :
                    myDDDateET.getText().toString();
            String aNoStr = myPaymentId.equals("2") ? myChequeNoET.getText().toString() :
                    myDDNoET.getText().toString();
            String aAmtStr = myPaymentId.equals("2") ? myChequeAmountET.getText().toString() :
                    myDDAmountET.getText().toString();

            aDatasObj.put("CDDate",aDateStr);
            aDatasObj.put("CDNumber",aNoStr);
            aDatasObj.put("CDAmount",aAmtStr);

            aDatasArr.put(aDatasObj);

            if(aDatasArr.length() > 0) {
                aJsonObj.put("Collection", aDatasArr);

                mySRFPrefs.setSRF_PaymentCollection(aJsonObj.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the id of the first dealer whose name matches exactly, or null when none does. Two
     * dealers with the same name both resolve to the first one's id.
     */
    private String getDealerID(String aDealerName) {
        for(PW_DistributorItem aDistributorItem : myDealerItemArrLst) {
            if(aDistributorItem.getDistributorName().equals(aDealerName))
                return aDistributorItem.getDistributorId();
        }
        return null;
    }

    private String getDealerName(String aDealerId) {
        GartalorLog.logSrfDebug(myDealerItemArrLst.toString() + " getDealerName");
        for(PW_DistributorItem aDistributorItem : myDealerItemArrLst) {
            if(aDistributorItem.getDistributorId().equals(aDealerId))
                return aDistributorItem.getDistributorName();
        }
        // An id that is not loaded has no name, so no dealer counts as chosen.
        return "";
    }

    /**
     * Maps the four mode names to ids "1" to "4"; any other text gives null.
     */
    private String getPaymentId(String aPaymentName) {
        switch (aPaymentName) {
            case "Cash":
                return "1";
            case "Cheque":
                return "2";
            case "Demand Draft":
                return "3";
            case "RTGS":
                return "4";
        }
        return null;
    }

    private String getTypeID(String aPaymentName) {
        switch (aPaymentName) {
            case "Invoice Payment":
                return "1";
            case "Advance Payment":
                return "2";
        }
        return null;
    }

    /**
     * Used when refilling from the saved JSON. The text it returns is what the mode field shows
     * and what validation tests for emptiness. Any id outside "1" to "4" gives null.
     */
    private String getPaymentName(String aPaymentId) {
        switch (aPaymentId) {
            case "1":
                return "Cash";
            case "2":
                return "Cheque2";
            case "3":
                return "Demand Draft";
            case "4":
                return "RTGS";
        }
        return null;
    }


    /**
     * Only the submit button and the retry layout are registered for clicks.
     */
    @Override
    public void onClick(View view) {
        switch ((view.getId())) {

            case R.id.pay_submit_BT_ID:
                submitFormValidation();
                break;

            case R.id.parent_LL_ID:
                checkNetConnection();
                break;

            default:
                break;
        }
    }

    /**
     * Checks that dealer, mode, type, amount and invoice are filled, then, for cheque or DD, that
     * all three of that section's fields are filled. The date checked and sent comes from
     * getCurrentDate, not from the date field, whose text only reaches storage through
     * storePaymentValues. In store mode a valid form is saved, otherwise it is sent.
     */
    public void submitFormValidation() {

        String aAmountStr = myAmountET.getText().toString();
        String aCmnDateStr = myDispCmnMthds.getCurrentDate();
        String aInvoiceStr = myInvoiceET.getText().toString();

        String aSpecificDate,aSpecificNumber,aSpecificAmount;

        String aDDDateStr = myDDDateET.getText().toString();
        String aDDNoStr = myDDNoET.getText().toString();
        String aDDAmtStr = myDDAmountET.getText().toString();

        String aChequeDateStr = myChequeDateET.getText().toString();
        String aChequeNoStr = myChequeNoET.getText().toString();
        String aChequeAmtStr = myChequeAmountET.getText().toString();
        String aCommentsStr = myCommentsET.getText().toString();

        // For example, mode "4" is not "2", so the hidden DD fields are passed on as the specific
        // date, number and amount.
        aSpecificDate = (myPaymentId.equals("2")) ? aChequeDateStr : aDDDateStr;
        aSpecificNumber = (myPaymentId.equals("2")) ? aChequeNoStr : aDDNoStr;
        aSpecificAmount = (myPaymentId.equals("2")) ? aChequeAmtStr : aDDAmtStr;

        // Names, not ids, are tested here; every dropdown pick sets the name together with its id.
        if(!myDelearStr.equals("") && !myPaymentStr.equals("") && !myTypeStr.equals("")
                && !aAmountStr.equals("") && !aCmnDateStr.equals("") && !aInvoiceStr.equals("")){

            if(myPaymentId.equals("2")) {
                if(!aChequeDateStr.equals("") && !aChequeNoStr.equals("") && !aChequeAmtStr.equals("")) {
                    if(myModuleType.equals("3"))
                        storePaymentValues();
                    else
                        submitPayment(aCmnDateStr, aAmountStr, aSpecificDate, aSpecificNumber, aSpecificAmount, aCommentsStr, aInvoiceStr);
                } else {
                    myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
                }
            }
            else if(myPaymentId.equals("3")) {
                if(!aDDDateStr.equals("") && !aDDNoStr.equals("") && !aDDAmtStr.equals("")) {
                    if(myModuleType.equals("3"))
                        storePaymentValues();
                    else
                        submitPayment(aCmnDateStr, aAmountStr, aSpecificDate, aSpecificNumber, aSpecificAmount, aCommentsStr, aInvoiceStr);
                } else {
                    myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
                }
            }   else {
                if(myModuleType.equals("3"))
                    storePaymentValues();
                else
                    submitPayment(aCmnDateStr, aAmountStr, aSpecificDate, aSpecificNumber, aSpecificAmount, aCommentsStr, aInvoiceStr);
            }
        }
        else
        {
            myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
        }

    }

    /**
     * The task runs on the thread pool, so the result arrives later in onPostExecute; only errors
     * raised while starting it are caught here.
     */
    private void submitPayment(String aDateStr, String aAmountStr, String aSpecificDate, String aSpecificNumber, String aSpecificAmount, String aCommentsStr, String aInvoiceStr) {
        try {
            new SubmitPaymentDetails(getActivity(),aDateStr,aAmountStr,
                    aSpecificDate,aSpecificNumber,aSpecificAmount,aCommentsStr,aInvoiceStr).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reattaches this fragment as the listener of any picker still shown under one of the three
     * tags, for example after the activity is recreated, so a later pick still reaches onDateSet.
     */
    @Override
    public void onResume() {
        super.onResume();

        final DatePickerDialog aDatePicker = (DatePickerDialog) getActivity().getFragmentManager().
                findFragmentByTag(myCmnDate);
        if (aDatePicker != null) {
            aDatePicker
                    .setOnDateSetListener(this);
        }

        final DatePickerDialog aChequeDate = (DatePickerDialog) getActivity().getFragmentManager().
                findFragmentByTag(myChequeDate);
        if (aChequeDate != null) {
            aChequeDate
                    .setOnDateSetListener(this);
        }

        final DatePickerDialog aDDDate = (DatePickerDialog) getActivity().getFragmentManager().
                findFragmentByTag(myDDDate);
        if (aDDDate != null) {
            aDDDate
                    .setOnDateSetListener(this);
        }
    }

    /**
     * Starts at the date stored in the PW preference when there is one, otherwise today. The tag
     * passed here comes back through view.getTag() in onDateSet and chooses the field to fill.
     */
    private void openDatePicker(String aTag) {

        final Calendar calendar = Calendar.getInstance();

        String aPlanDateStr = myPW_Prefs.getPW_PaymentDate();

        if(!aPlanDateStr.equals("")){
            Date aPlanDate = myDispCmnMthds.getParsedFilterDates(aPlanDateStr);
            calendar.setTime(aPlanDate);
        }

        DatePickerDialog dpd = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dpd.vibrate(false);
        dpd.show(getActivity().getFragmentManager(), aTag);
    }

    /**
     * Acts only on ACTION_UP, so one tap opens a picker or dropdown once. Returning false lets the
     * view also handle the touch as usual.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {


        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {

                case R.id.pay_date_ET_ID:
                    openDatePicker(myCmnDate);
                    break;

                case R.id.pay_chequedate_ET_ID:
                    openDatePicker(myChequeDate);
                    break;

                case R.id.pay_dddate_ET_ID:
                    openDatePicker(myDDDate);
                    break;

                case R.id.pay_dealer_AT_ID:
                    try {
                        // The dealer dropdown only opens once at least one dealer is loaded.
                        if (myDealerArrLst.size() > 0) {
                            myDealerAT.setFocusable(true);
                            myDealerAT.showDropDown();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.pay_mode_AT_ID:
                    // Making these fields unfocusable keeps the keyboard away, so their value
                    // comes from the dropdown list.
                    myModePayAT.setFocusable(false);
                    myModePayAT.showDropDown();
                    break;

                case R.id.pay_type_AT_ID:
                    myTypePayAT.setFocusable(false);
                    myTypePayAT.showDropDown();
                    break;

                default:
                    break;
            }

        }

        return false;

    }

    /**
     * When the dealer field loses focus, its trimmed text must match a loaded name exactly;
     * otherwise the field and the name are cleared, so free text never counts as a dealer.
     * myDealerId is not cleared in that case and keeps its last value.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        try {

            if (!hasFocus) {

                switch (view.getId()) {

                    case R.id.pay_dealer_AT_ID:

                        myDelearStr = myDealerAT.getText().toString().trim();
                        if (!myDealerArrLst.contains(myDelearStr)) {
                            myDealerAT.setText("");
                            myDelearStr = "";
                        } else {
                            myDealerId = getDealerID(myDelearStr);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String aDateStr;
        String dayOfMonthStr = dayOfMonth + "";

        String aMonthStr = MONTHS[monthOfYear];

                if (dayOfMonth < 10) {
            dayOfMonthStr = "0" + dayOfMonthStr;
        }
        aDateStr = dayOfMonthStr + "-" + aMonthStr + "-" + year;

        switch (view.getTag()) {

            case myCmnDate:
                myDateET.setText(aDateStr);
                break;

            case myChequeDate:
                myChequeDateET.setText(aDateStr);
                break;

            case myDDDate:
                myDDDateET.setText(aDateStr);
                break;

            default:
                break;
        }
    }

    /**
     * Runs on the background thread and rebuilds both dealer lists from the SOAP response. Each
     * property that is a SoapObject with SerialNo and CustomerName becomes one dealer, with
     * SerialNo as its id. A property that fails the cast or lacks either field is skipped without
     * notice.
     */
    private void getCustomerDetails() {
        myDealerArrLst.clear();
        myDealerItemArrLst.clear();

        SoapObject aPlanWithOutPJPResponseObj = (SoapObject) myWebService
                .getCustomerDetails();

        int aPlanWithOutPJPObjSize = aPlanWithOutPJPResponseObj
                .getPropertyCount();

        aPlanWithOutPJPResponseObj.getProperty(
                "Response_Status").toString();

        for (int i = 0; i < aPlanWithOutPJPObjSize; i++) {

            Object aPlanWithOutPJPObj = aPlanWithOutPJPResponseObj
                    .getProperty(i);

            try {
                String aCustId = ((SoapObject) aPlanWithOutPJPObj)
                        .getProperty("SerialNo").toString();
                String aCustName = ((SoapObject) aPlanWithOutPJPObj)
                        .getProperty("CustomerName").toString();

                myDealerArrLst.add(aCustName);

                PW_DistributorItem aDistributorItem = new PW_DistributorItem(aCustId,aCustName);
                myDealerItemArrLst.add(aDistributorItem);
            } catch (Exception e) {
            }

        }

    }

    /**
     * Sends one payment behind a progress dialog. Dates, amounts, comments and invoice are copied
     * in the constructor, but the dealer, mode and type ids are read from the fragment's fields
     * when doInBackground runs.
     */
    public class SubmitPaymentDetails extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;
        String myResponseCode = "", myDateStr, myAmountStr, mySpecificDate,mySpecificNumber,mySpecificAmount
                ,myComments,myInvoice, myChequeStr;

        public SubmitPaymentDetails(FragmentActivity activity, String aDateStr, String aAmountStr, String aChequeDate,
                                    String aChequeNo, String aChequeAmt, String aCommentsStr, String aInvoiceStr) {
            aProgressDialog = new Progress_Dialog(activity);
            myDateStr = aDateStr;
            myAmountStr = aAmountStr;
            mySpecificDate = aChequeDate;
            mySpecificNumber = aChequeNo;
            mySpecificAmount = aChequeAmt;
            myComments = aCommentsStr;
            myInvoice = aInvoiceStr;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");

        }

        @Override
        protected Boolean doInBackground(Void... Void) {

            try {
                myResponseCode = myWebService.sendPaymentDetails_SRF(myDealerId, myDateStr, myAmountStr,
                        myPaymentId,  mySpecificDate, mySpecificNumber, mySpecificAmount,myComments,
                        myInvoice,myTypeId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            aProgressDialog.dismiss();
            // "1" from the service means success. Any other code, or the initial "" left after an
            // exception, shows the failure message and keeps the form as it is.
            if (myResponseCode.equals("1")) {
                myDispCmnMthds.SnackbarAlert(myParentCL, "Your payment details has been submitted successfully");

                clearFields();
            } else {
                myDispCmnMthds.SnackbarAlert(myParentCL, "Unable to submit the details. Please try again.");
            }
        }
    }

    /**
     * Empties the form after a successful send and resets the dealer and mode ids together with
     * their names, so validation fails until both are chosen again. Section visibility is left as
     * it was.
     */
    private void clearFields() {
        myDateET.setText(""); //dd-mmm-yyyy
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
        myTypePayAT.setText("");;

    }

}
