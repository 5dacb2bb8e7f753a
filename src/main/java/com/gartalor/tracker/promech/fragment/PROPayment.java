/*
 * Collects a customer payment in one fragment: a background task loads the customer list from a
 * SOAP web service into a drop-down, and picking a customer starts a second task that loads that
 * customer's orders. Picking an order fills the due date, balance and due amount, and picking a
 * payment mode shows the cheque or demand draft section. The selections live in shared String
 * fields (dealer, payment, type and order ids), which the drop-down listeners write and the submit
 * path reads. On submit, the form is checked and then sent through SubmitPaymentDetails, or, when
 * the module type is "3", saved as JSON in SRF preferences, where initializeValues can read it
 * back. The helpers built in onCreate must exist before onCreateView runs initializeView and
 * checkNetConnection.
 */
package com.gartalor.tracker.promech.fragment;

import android.content.Context;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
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
import com.gartalor.tracker.promech.model.PRO_OrderItem;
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
 * One instance serves as the click, touch, focus and date-set listener for its own views, and each
 * callback works out which control fired by switching on the view id or the picker tag.
 */
public class PROPayment extends Fragment implements TRICommonValues,View.OnClickListener, View.OnFocusChangeListener,
        DatePickerDialog.OnDateSetListener, UpdateText,View.OnTouchListener{

    LinearLayout myParentLL;
    Button mySubmitBT;
    /**
     * These four fields act as pickers: onTouch opens their drop-downs, and the item listeners in
     * setClickListeners turn the chosen text into an id.
     */
    AutoCompleteTextView myDealerAT, myModePayAT,myOrderNoAT,myTypePayAT;
    EditText myDateET, myCommentsET,myAmountET;

    TRINetworkState myNetState;

    ScrollView myParentSV;

    CoordinatorLayout myParentCL;

    DISP_Common myDispCmnMthds;

    PW_Preference myPW_Prefs;

    TRIWebServices myWebService;

    /**
     * Filled in the same loop of getCustomerDetails, so every name in myDealerArrLst has a
     * matching id and name pair here; getDealerID and getDealerName search this list.
     */
    ArrayList<PW_DistributorItem> myDealerItemArrLst = new ArrayList<PW_DistributorItem>();
    /**
     * Order items for the selected customer, rebuilt by setDueDateDetails; the order numbers alone
     * go into myCustomerOrderNoArrLst for the order drop-down.
     */
    ArrayList<PRO_OrderItem> myCustomerOrderNoLst = new ArrayList<PRO_OrderItem>();
    /**
     * The dealer adapter wraps myDealerArrLst itself, so clearing and refilling this list changes
     * what the drop-down holds.
     */
    ArrayList<String> myDealerArrLst = new ArrayList<String>(),myCustomerOrderNoArrLst = new ArrayList<String>();

    ArrayAdapter myDealerAdapter,myOrderNoAdapter;

    /**
     * These are final fields with literal values, so they count as constants and can serve as case
     * labels in onDateSet; each one tags a picker dialog to link it to its date field.
     */
    final String myCmnDate = "CommonDate";
    final String myChequeDate = "ChequeDate";
    final String myDDDate = "DDDate";

    /**
     * Selection state shared by the listeners and the submit path; an empty string means nothing
     * is chosen, and submitFormValidation rejects the form while the names are empty.
     */
    String myDelearStr="",myDealerId = "",myPaymentStr="",myPaymentId="",myTypeStr="",myTypeId="",myPaymentDate = "",myCustomerId="",myOrderNo="",myOrderId="";

    SRF_Preference mySRFPrefs;
    LinearLayout myCODLL, myDDLL, myChequeLL;
    EditText myChequeDateET, myChequeNoET, myChequeAmountET, myDDDateET, myDDNoET, myDDAmountET,myInvoiceET,myDueOnET,myBalanceAmount,myDueAmount;

    /**
     * Replaced by the "Type" argument; "3" hides the submit button, locks a preset dealer,
     * restores saved values, and makes submit store to preferences in place of sending.
     */
    String myModuleType="0";
    public PROPayment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GartalorLog.logSrfDebug("PRO Oncreate");

        // getActivity is available from onCreate onward, and these helpers must exist before
        // onCreateView, because initializeView and checkNetConnection use them at once.
        myDispCmnMthds = new DISP_Common(getActivity());
        myPW_Prefs = new PW_Preference(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myNetState = new TRINetworkState(getActivity());
        mySRFPrefs = new SRF_Preference(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View aView = null;
       // Any failure while inflating or setting up is printed and swallowed, so the method still
       // returns the view, or null if inflation itself failed.
       try {
           GartalorLog.logSrfDebug("PRO onCreateView");
           aView = inflater.inflate(R.layout.pro_payment_fragment1, container, false);

           // With arguments present, the type, a preset customer id and a fallback payment date
           // replace the field defaults; storePaymentValues uses that date when it needs a
           // fallback.
           Bundle aBundle = this.getArguments();
           if (aBundle != null) {
               myModuleType = aBundle.getString("Type");
               myDealerId=aBundle.getString("CustomerID");
               myPaymentDate = aBundle.getString("PaymentDate");
           }
           // The views must be bound before checkNetConnection, which shows or hides them and
           // attaches adapters and listeners.
           initializeView(aView);
           checkNetConnection();
       }catch (Exception e){
           e.printStackTrace();
       }
        return aView;
    }
    private void initializeView(View aView) {

        // Binds every view the fragment touches; a later method that reads a field left unbound
        // here would fail on null.
        myParentSV = (ScrollView) aView.findViewById(R.id.parent_SV_ID);

        myParentLL = (LinearLayout) aView.findViewById(R.id.parent_LL_ID);
        // The parent layout works as the offline panel, and a tap on it runs checkNetConnection
        // again through onClick.
        myParentLL.setOnClickListener(this);

        myDateET = (EditText) aView.findViewById(R.id.pay_date_ET_ID);

        myAmountET = (EditText) aView.findViewById(R.id.pay_amount_ET_ID);
        myDealerAT = (AutoCompleteTextView) aView.findViewById(R.id.pay_dealer_AT_ID);
        myModePayAT = (AutoCompleteTextView) aView.findViewById(R.id.pay_mode_AT_ID);
        myTypePayAT = (AutoCompleteTextView) aView.findViewById(R.id.pay_type_AT_ID);
        mySubmitBT = (Button) aView.findViewById(R.id.pay_submit_BT_ID);
        myOrderNoAT = (AutoCompleteTextView) aView.findViewById(R.id.order_AT_ID);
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

        myDueOnET = (EditText) aView.findViewById(R.id.next_due_ED_ID);

        myBalanceAmount = (EditText) aView.findViewById(R.id.balance_amount_ED_ID);

        myDueAmount = (EditText) aView.findViewById(R.id.next_due_amt_ED_ID);

        // The form opens with only the common section visible; setPaymentTypeDetails switches
        // sections later as the payment mode changes.
        myCODLL.setVisibility(View.VISIBLE);
        myChequeLL.setVisibility(View.GONE);
        myDDLL.setVisibility(View.GONE);
        // With module type "3" the button is hidden, so submitFormValidation runs only when
        // something else calls it.
        if(myModuleType.equals("3")){
            mySubmitBT.setVisibility(View.GONE);
        }else{
            mySubmitBT.setVisibility(View.VISIBLE);
        }
    }
    private void initializeValues(){
        // Reads back the JSON that storePaymentValues wrote, in the shape {"Collection":[{...}]},
        // and fills the form from it.
        String aCollectionJson = mySRFPrefs.getSRF_PaymentCollection();
        try {
            JSONObject jsonObject = new JSONObject(aCollectionJson);

            JSONArray jArray = jsonObject.getJSONArray("Collection");
            GartalorLog.logWebServiceSpaced("" + jArray.toString());
            // Only the first entry is read; an empty array throws a JSONException, which the catch
            // below prints, and the form then stays as it was.
            JSONObject jobject = jArray.getJSONObject(0);

            {
                myDealerId = jobject.getString("CustomerId");
                // The name resolves only when myDealerItemArrLst already holds this id; otherwise
                // getDealerName returns null.
                myDelearStr=getDealerName(myDealerId);

                GartalorLog.logWebServiceSpaced("myDealerId "+myDealerId+" myDelearStr "+myDelearStr);

                myDealerAT.setText(myDelearStr);

                myDateET.setText(jobject.getString("PaymentDate"));

                myAmountET.setText(jobject.getString("Amount"));

                myCommentsET.setText(jobject.getString("Remarks"));

                myPaymentId = jobject.getString("PaymentModeId");
                myPaymentStr = getPaymentName(myPaymentId);
                myModePayAT.setText(myPaymentStr);

                // Runs before the detail fields are filled, because it clears the cheque and DD
                // amounts; called after them, it would wipe the restored amount.
                setPaymentTypeDetails(myPaymentId);

                String myDetailDate = jobject.getString("CDDate");
                String myDetailNo = jobject.getString("CDNumber");
                String myDetailAmount = jobject.getString("CDAmount");

                // Id "2" routes the saved detail values into the cheque fields, and every other
                // id, cash included, routes them into the demand draft fields.
                if (myPaymentId.equals("2")) {
                    myChequeDateET.setText(myDetailDate);

                    myChequeNoET.setText(myDetailNo);

                    myChequeAmountET.setText(myDetailAmount);
                } else  {
                    myDDDateET.setText(myDetailDate);

                    myDDNoET.setText(myDetailNo);

                    myDDAmountET.setText(myDetailAmount);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void checkNetConnection() {
        // Online, it shows the form and hides the retry panel; offline, it does the reverse and
        // sets up nothing else until the panel is tapped.
        if (myNetState.isInternetOn()) {
            myParentSV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);
            // Adapters go on first; the dealer adapter starts on an empty list, and GetDelearLst
            // rebuilds it once the names arrive.
            setAdapters();
            getDealerDetails();
            // Saved values are restored only when a stored collection exists and the module type
            // is "3".
            if(!mySRFPrefs.getSRF_PaymentCollection().equals("")) {
                if (myModuleType.equals("3")) {
                    initializeValues();
                }
            }
            // Runs on each successful check, so a retry sets the same listeners again and each new
            // one replaces the old.
            setClickListeners();
        } else {
            myParentSV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }
    private void setClickListeners() {
        GartalorLog.logSrfDebug("setClickListeners ==== ");

        // Date fields open pickers on touch rather than taking typed text; onTouch acts only on
        // the finger-up event.
        myDateET.setOnTouchListener(this);
        mySubmitBT.setOnClickListener(this);

        myChequeDateET.setOnTouchListener(this);
        myDDDateET.setOnTouchListener(this);
        GartalorLog.logSrfDebug("setClickListeners ====2" +" " +
                " myDealerId "+myDealerId);
        // In module type "3" with a preset customer, the dealer field is locked, so no item
        // listener is attached and the customer cannot change.
        if(myModuleType.equals("3") && !myDealerId.equals("")) {
            GartalorLog.logSrfDebug("setClickListeners ====3" +
                    "  myDealerId "+myDealerId);
            myDealerAT.setClickable(false);
            myDealerAT.setFocusable(false);
        }else{
            GartalorLog.logSrfDebug("setClickListeners ====1 " );
            myDealerAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The chosen name is turned back into an id through the loaded list; then the
                    // orders for that id are fetched and the fields that depend on the customer
                    // are reset, while the dealer itself is kept.
                    myDelearStr = parent.getItemAtPosition(position).toString();

                    myDealerId = getDealerID(myDelearStr);
                    DueDetails(myDealerId);
                    clearFieldsOnCustomerChange();
                }
            });
            myDealerAT.setOnTouchListener(this);
            myDealerAT.setThreshold(0);
            myDealerAT.setOnFocusChangeListener(this);
        }



        myModePayAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label maps to an id through getPaymentId, and that id decides which
                // detail section shows.
                myPaymentStr = parent.getItemAtPosition(position).toString();
                myPaymentId = getPaymentId(myPaymentStr);

                setPaymentTypeDetails(myPaymentId);
            }
        });
        myModePayAT.setThreshold(0);
        myModePayAT.setOnTouchListener(this);
        myModePayAT.setOnTouchListener(this);

        myTypePayAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myTypeStr = parent.getItemAtPosition(position).toString();
                // The type label becomes "1" or "2" through getTypeID, or null for any other text,
                // and submit sends that id.
                myTypeId = getTypeID(myTypeStr);
            }
        });
        myTypePayAT.setThreshold(0);
        myTypePayAT.setOnTouchListener(this);
        myTypePayAT.setOnTouchListener(this);

        myOrderNoAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myOrderNo = parent.getItemAtPosition(position).toString();
                // Fills the due date, balance and amount from the loaded order whose number
                // matches the chosen text.
                setOrderDetails(myOrderNo);
            }
        });
        myOrderNoAT.setThreshold(0);
        myOrderNoAT.setOnTouchListener(this);
        myOrderNoAT.setOnTouchListener(this);

    }
    private void setPaymentTypeDetails(String paymentId) {

        // Both detail amounts are cleared first, so switching from cheque to DD leaves no stale
        // amount in the hidden section.
        myDDAmountET.setText("");
        myChequeAmountET.setText("");
        // Example: the amount reads 500 and Demand Draft ("3") is chosen, so the DD section shows
        // with DD amount 500 and the cheque amount is blank. An id outside 1 to 4 only clears the
        // amounts and leaves visibility unchanged.
        switch (paymentId) {
            case "1":
                myCODLL.setVisibility(View.VISIBLE);
                myChequeLL.setVisibility(View.GONE);
                myDDLL.setVisibility(View.GONE);
                break;
            case "2":
                myCODLL.setVisibility(View.VISIBLE);
                myChequeLL.setVisibility(View.VISIBLE);

                myChequeAmountET.setText(myAmountET.getText());
                myDDLL.setVisibility(View.GONE);
                break;
            case "3":
                myCODLL.setVisibility(View.VISIBLE);
                myChequeLL.setVisibility(View.GONE);
                myDDLL.setVisibility(View.VISIBLE);
                myDDAmountET.setText(myAmountET.getText());
                break;

            case "4":
                myCODLL.setVisibility(View.VISIBLE);
                myChequeLL.setVisibility(View.GONE);
                myDDLL.setVisibility(View.GONE);
                break;
        }
    }
    private void setAdapters() {
        // Called once the view is bound; the order adapter is built later by GetDueDate, after a
        // customer's orders load.
        setDelearAdapter();
        setPaymentModeAdapter();
        setPaymentTypeAdapter();
    }
    private void setDelearAdapter() {
        // Built on myDealerArrLst, so it lists whatever names getCustomerDetails last loaded; a
        // preset customer id is shown as its name when the list holds it.
        myDealerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myDealerArrLst);
        myDealerAT.setAdapter(myDealerAdapter);
        if(!myDealerId.equals("")){
            myDelearStr=getDealerName(myDealerId);
            myDealerAT.setText(myDelearStr);
        }
    }
    private void setOrderNoAdapter() {

        try {
            // Wraps myCustomerOrderNoArrLst, which setDueDateDetails refills for each customer
            // that is picked.
            myOrderNoAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCustomerOrderNoArrLst);
            myOrderNoAT.setAdapter(myOrderNoAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void setPaymentModeAdapter() {
        // getPaymentId recognises only the exact labels Cash, Cheque, Demand Draft and RTGS, so
        // entries in this array that differ from them map to null.
        myModePayAT.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.srf_payment_mode)));
    }
    private void setPaymentTypeAdapter() {
        // The labels here go through getTypeID, which knows only Advance Payment and Full Payment.
        myTypePayAT.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.pro_payment_type)));
    }
    private void getDealerDetails() {
        // Runs on the thread pool, so the SOAP call stays off the main thread; the adapter refresh
        // happens in onPostExecute.
        new GetDelearLst(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    private void DueDetails(String myDealerId){

        // The task's constructor stores the id in myCustomerId, and its background step reads it
        // from there.
        new GetDueDate(getActivity(),myDealerId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void storePaymentValues() {
        // Writes one entry under "Collection" with the same keys that initializeValues reads back,
        // then saves it in SRF preferences.
        try {

            JSONArray jeArray = new JSONArray();
            JSONObject je = new JSONObject();

            JSONObject jsonOj = new JSONObject();

            jsonOj.put("CustomerId", myDealerId);
            jsonOj.put("InvoiceNo", myInvoiceET.getText().toString());
            // PaymentDate is written here and then written again by the branch below; the later
            // put replaces the value under the same key.
            jsonOj.put("PaymentDate", myDateET.getText().toString());


                // An empty date field falls back to today's date in the pattern day-month-year,
                // with a three-letter month, the same shape onDateSet produces.
                if (!myDateET.getText().toString().isEmpty()) {
                    jsonOj.put("PaymentDate", myDateET.getText().toString());
                } else {
                    try {
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy");
                        String datetime = dateformat.format(c.getTime());
                        if (!datetime.isEmpty()) {
                            jsonOj.put("PaymentDate", datetime);
                        } else
                        {
                            jsonOj.put("PaymentDate", myPaymentDate);
                        }
                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                }



            jsonOj.put("Amount", myAmountET.getText().toString());
            jsonOj.put("PaymentModeId", myPaymentId);

            jsonOj.put("PaymentType", myTypeId);

            jsonOj.put("Remarks", myCommentsET.getText().toString());

            // The cheque fields are stored for mode "2" and the DD fields for any other mode,
            // matching how initializeValues reads them back.
            String myDetailDate = (myPaymentId.equals("2") ? myChequeDateET.getText() : myDDDateET.getText()).toString();
            String myDetailNo = (myPaymentId.equals("2") ? myChequeNoET.getText() : myDDNoET.getText()).toString();
            String myDetailAmount = (myPaymentId.equals("2") ? myChequeAmountET.getText() : myDDAmountET.getText()).toString();

            jsonOj.put("CDDate", myDetailDate);
            jsonOj.put("CDNumber", myDetailNo);
            jsonOj.put("CDAmount", myDetailAmount);

            jeArray.put(jsonOj);

            if (jeArray.length() > 0) {
                je.put("Collection", jeArray);
                mySRFPrefs.setSRF_PaymentCollection(je.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private String getDealerID(String name) {
        // Linear search by exact display name; it returns the first match, or null when the name
        // is not in the loaded list.
        for (PW_DistributorItem aDistributorItem : myDealerItemArrLst) {
            if (aDistributorItem.getDistributorName().equals(name)) return aDistributorItem.getDistributorId();
        }
        return null;
    }
    private String getDealerName(String id) {
        GartalorLog.logSrfDebug(myDealerItemArrLst.toString() + " getDealerName");
        // Reverse lookup by id over the same list; null when the list is empty or lacks the id.
        for (PW_DistributorItem aDistributorItem : myDealerItemArrLst) {
            if (aDistributorItem.getDistributorId().equals(id)) return aDistributorItem.getDistributorName();
        }
        return null;
    }
    private void setOrderDetails(String orderNo) {
        GartalorLog.logSrfDebug(myCustomerOrderNoArrLst.toString() + " getOrderNo");
        // No break, so if two loaded orders share a number, the last one decides the values shown
        // and myOrderId.
        for (PRO_OrderItem aOrderItem : myCustomerOrderNoLst) {
            if (aOrderItem.getMyOrderNo().equals(orderNo)) {
                // An empty value or the text "anyType{}", which is what an empty SOAP element
                // turns into, shows as NA; otherwise the first 11 characters are kept, so the
                // value must be at least that long.
                if(aOrderItem.getMyDueOn().isEmpty() ||(aOrderItem.getMyDueOn().equals("anyType{}") )) {
                    myDueOnET.setText("NA");
                }else{
                    myDueOnET.setText(aOrderItem.getMyDueOn().substring(0, 11));
                }
                myBalanceAmount.setText(aOrderItem.getMyBalance());
                myDueAmount.setText(aOrderItem.getMyDueAmount());
                // The payment amount starts at the order's due amount, which setDueDateDetails set
                // to the total amount when the service sent no due amount.
                myAmountET.setText(aOrderItem.getMyDueAmount());

                // myOrderId is only set here, and SubmitPaymentDetails sends it along with the
                // order number.
                myOrderId = aOrderItem.getMyOrderId();
            }
        }
    }
    private String getPaymentId(String value) {
        // Display labels map to mode ids 1 to 4; any other text, typed by hand for instance, gives
        // null.
        switch (value) {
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
    private String getTypeID(String value) {
        // Only the two labels map to ids; other text gives null.
        switch (value) {
            case "Advance Payment":
                return "1";
            case "Full Payment":
                return "2";
        }
        return null;
    }
    private String getPaymentName(String id) {
        // Turns a saved mode id back into text for the mode field when initializeValues restores a
        // form; an unknown id gives null.
        switch (id) {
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

    @Override
    public void onClick(View v) {
        // The retry panel checks the network again, and the submit button runs validation.
        switch (v.getId()) {

            case R.id.parent_LL_ID: {
                checkNetConnection();
                break;
            }
            case R.id.pay_submit_BT_ID: {
                submitFormValidation();
                break;
            }
        }
    }
    private void showDialog(Context context, String message) {

        // On Yes the form is read again at that moment and sent; on No the dialog just closes and
        // nothing is sent.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String my_Amount=myAmountET.getText().toString();
                // The date sent is the current date from DISP_Common, not the value in the date
                // field.
                String my_Date=myDispCmnMthds.getCurrentDate();
                String my_DDDate=myDDDateET.getText().toString();
                String my_DDNo=myDDNoET.getText().toString();
                String my_DDAmount=myDDAmountET.getText().toString();
                String my_ChequeDate=myChequeDateET.getText().toString();
                String my_ChequeNo=myChequeNoET.getText().toString();
                String my_ChequeAmount=myChequeAmountET.getText().toString();

                // Mode "2" sends the cheque values; every other mode sends the DD values, which
                // are blank for cash.
                String my_fnlDate= (myPaymentId.equals("2") ?my_ChequeDate : my_DDDate);
                String my_DetailNo= (myPaymentId.equals("2") ?my_ChequeNo : my_DDNo);
                String my_DetailAmount= (myPaymentId.equals("2") ?my_ChequeAmount : my_DDAmount);
                String my_Comments=myCommentsET.getText().toString();

                submitPayment(my_Date,my_Amount,my_fnlDate,my_DetailNo,my_DetailAmount,my_Comments,"");
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }
    public void submitFormValidation(){

        try {
            // The network is checked again at submit time, since it may have dropped after the
            // form loaded.
            if (myNetState.isInternetOn()) {

                final String my_Amount=myAmountET.getText().toString();
                final String my_Date=myDispCmnMthds.getCurrentDate();
                final  String my_DDDate=myDDDateET.getText().toString();
                final String my_DDNo=myDDNoET.getText().toString();
                final String my_DDAmount=myDDAmountET.getText().toString();
                final String my_ChequeDate=myChequeDateET.getText().toString();
                final String my_ChequeNo=myChequeNoET.getText().toString();
                final String my_ChequeAmount=myChequeAmountET.getText().toString();
                final String my_Comments=myCommentsET.getText().toString();

                final String my_fnlDate= (myPaymentId.equals("2") ?my_ChequeDate : my_DDDate);
                final String my_DetailNo= (myPaymentId.equals("2") ?my_ChequeNo : my_DDNo);
                final String my_DetailAmount= (myPaymentId.equals("2") ?my_ChequeAmount : my_DDAmount);

                // Dealer name, payment mode label, type label, amount and the current date must
                // all be non-empty; an order number is not required.
                if (!myDelearStr.equals("") && !myPaymentStr.equals("")
                        &&!myTypeStr.equals("") && !my_Amount.equals("") && !my_Date.equals("")){


                    // Cheque and DD modes also need their date, number and amount before anything
                    // is stored or sent.
                    if(myPaymentId.equals("2")){
                        if(!my_ChequeDate.equals("") && !my_ChequeNo.equals("") && !my_ChequeAmount.equals("")){
                            if(myModuleType.equals("3")){
                                storePaymentValues();
                            }else{
                                submitPayment(my_Date,my_Amount,my_fnlDate,my_DetailNo,my_DetailAmount,my_Comments,"");
                            }

                        }
                        else{
                            myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
                        }
                    } else if(myPaymentId.equals("3")) {
                        if (!my_DDDate.equals("") && !my_DDNo.equals("") && !my_DDAmount.equals("")) {
                            if (myModuleType.equals("3")) {
                                storePaymentValues();
                            } else {
                                submitPayment(my_Date,my_Amount,my_fnlDate,my_DetailNo,my_DetailAmount,my_Comments,"");
                            }
                        } else {
                            myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
                        }
                    }else{
                        if(myModuleType.equals("3")){
                            storePaymentValues();
                        }else {
                            // Both values are parsed as numbers. An empty due field skips the
                            // comparison. If either field is not numeric, this throws, and the
                            // catch below swallows it, so nothing is sent and no message is shown.
                            // Example: 800 entered against a due of 1000 asks for confirmation.
                            String aDueAmount = myDueAmount.getText().toString();
                            if(!aDueAmount.isEmpty() && (Double.parseDouble(my_Amount))<(Double.parseDouble(aDueAmount))){
                                showDialog(getContext(), "Entered amount is less than the due amount! Are sure you want to proceed");
                            }else {
                                submitPayment(my_Date, my_Amount, my_fnlDate, my_DetailNo, my_DetailAmount, my_Comments, "");
                            }
                        }
                    }
                }
                else {
                    myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
                }}
            else {
                myDispCmnMthds.SnackbarAlert(myParentCL, "Please check the network connection");
            }
        }
        catch (Exception e){
            // Any runtime failure in validation, including a number that cannot be parsed, ends
            // here without any message to the user.
            e.printStackTrace();
        }

    }
    private void submitPayment(String my_Date, String my_Amount, String my_fnlDate,String my_DetailNo,String my_DetailAmount,
                               String my_Comments,String my_inndia) {
        try {
            new SubmitPaymentDetails(getActivity(), my_Date, my_Amount, my_fnlDate, my_DetailNo, my_DetailAmount, my_Comments,my_inndia).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        catch (Exception e){
            e.printStackTrace();}
    }

    @Override
    public void onResume() {
        super.onResume();
        // A picker still showing after the fragment is recreated is found by its tag and pointed
        // back at this instance, so the picked date reaches onDateSet.
        DatePickerDialog aCommonD = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag(myCmnDate);
        if (aCommonD != null) aCommonD.setOnDateSetListener(this);

        DatePickerDialog aChequeD = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag(myChequeDate);
        if (aChequeD != null) aChequeD.setOnDateSetListener(this);

        DatePickerDialog aDdateD = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag(myDDDate);
        if (aDdateD != null) aDdateD.setOnDateSetListener(this);
    }
    /**
     * Indexed by the zero-based month the picker reports, so 0 gives "Jan" and 11 gives "Dec".
     */
    public String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final int DATE_PICKER = 1;
    /**
     * The picker opens on the stored PW payment date if there is one, otherwise on today; the tag
     * decides which field gets the result.
     */
    private void openDatePicker(String aFrom) {
        Calendar calendar = Calendar.getInstance();
        String aFromDate = myPW_Prefs.getPW_PaymentDate();
        // The stored date is parsed by DISP_Common, so it must be in a format that
        // getParsedFilterDates accepts.
        if (!aFromDate.equals("")) calendar.setTime(myDispCmnMthds.getParsedFilterDates(aFromDate));
        DatePickerDialog aDialog = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        aDialog.vibrate(false);
        aDialog.show(getActivity().getFragmentManager(), aFrom);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        GartalorLog.logSrfDebug("myEventId1"+v.getId());
        // Acting only on the finger-up event opens one dialog or list per tap rather than one for
        // each motion event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            GartalorLog.logSrfDebug("myEventId"+v.getId());
            switch (v.getId()) {

                // Date Dialog
                case R.id.pay_date_ET_ID: {
                    openDatePicker(myCmnDate);
                    break;
                }

                case R.id.pay_chequedate_ET_ID: {
                    openDatePicker(myChequeDate);
                    break;
                }

                case R.id.pay_dddate_ET_ID: {
                    openDatePicker(myDDDate);
                    break;
                }

                case R.id.pay_dealer_AT_ID: {

                    try {
                        // The dealer list opens only once names have loaded; an empty list leaves
                        // the touch to the field.
                        if (myDealerArrLst.size() >0 ) {
                            GartalorLog.logSrfDebug("myDealerArrLst===="+myDealerArrLst.size());
                            myDealerAT.setFocusable(true);
                            myDealerAT.showDropDown();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                }

                case R.id.order_AT_ID: {

                    try {
                        // Orders exist only after a customer is picked and GetDueDate finishes, so
                        // before that the tap does nothing.
                        if (myCustomerOrderNoArrLst.size() >0 ) {
                            GartalorLog.logSrfDebug("order count===="+myCustomerOrderNoArrLst.size());
                            myOrderNoAT.setFocusable(true);
                            myOrderNoAT.showDropDown();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                }

                case R.id.pay_mode_AT_ID: {
                    // The mode and type fields are made non-focusable and then show their whole
                    // list on each tap.
                    myModePayAT.setFocusable(false);
                    myModePayAT.showDropDown();
                    break;
                }
                case R.id.pay_type_AT_ID: {
                    myTypePayAT.setFocusable(false);
                    myTypePayAT.showDropDown();
                    break;
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
       try{
           switch (v.getId()) {
               case R.id.pay_dealer_AT_ID:
                   if(!hasFocus){
                       // On losing focus it checks the last selected name, trimmed, against the
                       // loaded names, not the typed text; if that name is absent, for example
                       // when nothing has been picked yet, the field and name are cleared.
                       if (!myDealerArrLst.contains(myDelearStr.trim())) {
                           myDealerAT.setText("");
                           myDelearStr = "";
                       }
                   }
                   break;
           }

       }catch (Exception e){
           e.printStackTrace();
       }
    }
    @Override
    public void onDateSet(DatePickerDialog aDataPickerD, int aYear, int aMonthOfYear, int aDayOfMonth) {
        // Example: day 5, month index 2 and the year give "05-Mar-" plus the year; days below 10
        // get a leading zero, and the month is always three letters.
        String day = "" + aDayOfMonth;
        String month = MONTHS[aMonthOfYear];
        String year = "" + aYear;

        if (aDayOfMonth < 10) day = "0" + aDayOfMonth;

        String date = day + "-" + month + "-" + year;

        // The dialog's tag picks the target field; a tag outside the three constants changes
        // nothing.
        switch (aDataPickerD.getTag()) {
            case myCmnDate: {
                myDateET.setText(date);
                break;
            }
            case myChequeDate: {
                myChequeDateET.setText(date);
                break;
            }
            case myDDDate: {
                myDDDateET.setText(date);
                break;
            }
        }
    }
    private void getCustomerDetails() {
        // Runs on the background thread of GetDelearLst; both lists are cleared and then refilled
        // together, so names and ids stay paired.
        myDealerArrLst.clear();
        myDealerItemArrLst.clear();


        // The response object holds a named status property and one child per customer, so the
        // loop below visits every property.
        SoapObject Result =(SoapObject)  myWebService.getCustomerDetails();

        int myResultCount = Result.getPropertyCount();
        String status_Resp=Result.getProperty("Response_Status").toString();

        for (int pos=0;pos<myResultCount;pos++){

            Object aObject=Result.getProperty(pos);
            GartalorLog.logDispatch("getCustomerDetails "+aObject);
            try {

                // Properties that are not SoapObjects, such as the status value, or that lack
                // these fields, throw here and are skipped by the catch; SerialNo becomes the
                // distributor id.
                String mySrNo=((SoapObject) aObject).getProperty("SerialNo").toString();
                String myCustomerName=((SoapObject) aObject).getProperty("CustomerName").toString();

                myDealerArrLst.add(myCustomerName);

                PW_DistributorItem aItem=new PW_DistributorItem(mySrNo,myCustomerName);
                myDealerItemArrLst.add(aItem);
            }
            catch (Exception e){
                e.getStackTrace();
            }
        }
    }
    private void clearFields(){
        // A full reset after a successful submit, with the dealer included, so the next payment
        // starts blank.
        myDateET.setText("");
        myAmountET.setText("");
        myPaymentId="";
        myPaymentStr="";
        myModePayAT.setText("");
        myCommentsET.setText("");

        myChequeDateET.setText("");
        myChequeNoET.setText("");
        myChequeAmountET.setText("");
        myDDDateET.setText("");
        myDDNoET.setText("");
        myDDAmountET.setText("");

        myDealerId="";
        myDealerAT.setText("");
        myDelearStr="";

        myDueAmount.setText("");
        myBalanceAmount.setText("");
        myDueOnET.setText("");

        myOrderNoAT.setText("");
        myTypePayAT.setText("");
        myOrderNo="";
        myOrderId="";
        myTypeStr="";
        myTypeId="";

    }
    private void clearFieldsOnCustomerChange(){
        // Same reset as clearFields except that the dealer name and id are kept, since they were
        // just chosen.
        myDateET.setText("");
        myAmountET.setText("");
        myPaymentId="";
        myPaymentStr="";
        myModePayAT.setText("");
        myCommentsET.setText("");

        myChequeDateET.setText("");
        myChequeNoET.setText("");
        myChequeAmountET.setText("");
        myDDDateET.setText("");
        myDDNoET.setText("");
        myDDAmountET.setText("");
        myOrderNo="";
        myOrderId="";
        myTypeStr="";
        myTypeId="";

        myDueAmount.setText("");
        myBalanceAmount.setText("");
        myDueOnET.setText("");

        myOrderNoAT.setText("");
        myTypePayAT.setText("");

    }
    /**
     * Form values are copied in when the task is created, but the dealer, mode, order and type ids
     * are read from the fragment's fields when the background step runs.
     */
    public class SubmitPaymentDetails extends AsyncTask <Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;

        String myDateStr,myAmountStr="",mySpecificDate,mySpecificNumber,mySpecificAmount,myChequeStr,myComments,myResponseCode="",myInvoice;

        public SubmitPaymentDetails(FragmentActivity activity,String my_Date, String my_Amount, String my_fnlDate,String my_DetailNo,String my_DetailAmount,String my_Comments,
                                    String my_inndia ) {

            aProgressDialog = new Progress_Dialog(activity);

            this.myDateStr = my_Date;
            this.myAmountStr = my_Amount;
            this.mySpecificDate=my_fnlDate;
            this.mySpecificNumber=my_DetailNo;
            this.mySpecificAmount=my_DetailAmount;
            this.myComments=my_Comments;
            this.myInvoice=my_inndia;

        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {

                // Any failure leaves myResponseCode at its empty starting value, which
                // onPostExecute reports as a failed submit.
                myResponseCode = myWebService.sendPaymentDetails_PRO(myDealerId, myDateStr, myAmountStr, myPaymentId,
                        mySpecificDate, mySpecificNumber, mySpecificAmount, myComments,myOrderNo,myTypeId,myOrderId);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

           aProgressDialog.dismiss();

            // Only the response "1" counts as success and clears the form; any other value keeps
            // the entries so the user can try again.
            if(myResponseCode.equals("1")){
                myDispCmnMthds.SnackbarAlert(myParentCL,"Your payment details has been submitted successfully");
                clearFields();

            }else{
                myDispCmnMthds.SnackbarAlert(myParentCL,"Unable to submit the details. Please try again.");
            }

        }
    }
    public class GetDelearLst extends AsyncTask <Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;

        public GetDelearLst(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Failures are printed and the result is still true, so onPostExecute rebuilds the
                // adapter with whatever the lists hold.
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

            // Rebuilding the adapter here, on the main thread, shows the new names and resolves a
            // preset customer id to its name.
            setDelearAdapter();

        }
    }
    public class GetDueDate extends AsyncTask <Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;

        public GetDueDate(FragmentActivity myNavigationActivity,String myDealerId) {
            aProgressDialog = new Progress_Dialog(myNavigationActivity);
            // Writes the fragment's myCustomerId, not a field of the task; doInBackground reads it
            // from there.
            myCustomerId   = myDealerId;

        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // The raw response is parsed into the order lists before returning, so
                // onPostExecute can bind them.
                Object response = myWebService.getCompleteOrders(myCustomerId);
               setDueDateDetails(response);


            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();

            GartalorLog.logSrfDebug("order count===="+myCustomerOrderNoArrLst.size());
            // Binds the freshly parsed order numbers to the order drop-down.
            setOrderNoAdapter();

        }
    }
    // Complete Order Web Service Parsing
    private void setDueDateDetails(Object aResponse1Obj) {

        // Both order lists are cleared first, so orders of the previous customer never mix with
        // the new ones.
        myCustomerOrderNoArrLst.clear();
        myCustomerOrderNoLst.clear();

        // The response must be a SoapObject holding a "Collection" child whose properties are the
        // orders; anything else throws, and the caller catches it.
        SoapObject FrstSoapobject = (SoapObject) aResponse1Obj;

        Object aResponse2Obj = FrstSoapobject.getProperty("Collection");

        int propertyCount = ((SoapObject) aResponse2Obj).getPropertyCount();

        String status_RespId = FrstSoapobject.getProperty("Response_Status").toString();

        for (int k = 0; k < propertyCount; k++) {
            try {

                Object aDataObject = ((SoapObject) aResponse2Obj).getProperty(k);

                String myOrderId = ((SoapObject) aDataObject).getProperty("OrderId").toString();
                String myOrderNo = ((SoapObject) aDataObject).getProperty("OrderNo").toString();
                String myTotalAmount = ((SoapObject) aDataObject).getProperty("TotalAmount").toString();
                String myDueAmount = ((SoapObject) aDataObject).getProperty("DueAmount").toString();

                String myAmount="";

                // Example: TotalAmount 1200 with an empty DueAmount gives the item amount 1200; a
                // DueAmount of 300 gives 300.
                if(myDueAmount.isEmpty() ||(myDueAmount.equals("anyType{}"))){
                    myAmount=myTotalAmount;
                }else{
                    myAmount=myDueAmount;
                }
                String myDueOn = ((SoapObject) aDataObject).getProperty("DueOn").toString();
                String myBalance = ((SoapObject) aDataObject).getProperty("Balance").toString();


                // The order number goes into the drop-down list and the full item into the
                // parallel list, which setOrderDetails searches by number.
                myCustomerOrderNoArrLst.add(myOrderNo);

                PRO_OrderItem aItem = new PRO_OrderItem(myOrderId,myOrderNo,myTotalAmount,myDueOn,myBalance,myAmount);

                myCustomerOrderNoLst.add(aItem);

            } catch (Exception e) {
                e.getStackTrace();
                // The first order that fails to parse ends the loop, so orders read before it are
                // kept and those after it are dropped.
                break;
            }

        }

    }
}
