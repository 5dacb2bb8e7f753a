/*
 * Runs a payment-entry screen: the user picks a dealer from a list fetched from a SOAP web
 * service, picks a payment mode, fills amount, cheque or demand-draft details, and submits them
 * together with the device's current coordinates; a separate action saves the chosen dealer's
 * location. onCreate builds the helpers, onCreateView inflates the layout and checkNetConnection
 * either shows the form or a retry panel. When online, listeners and adapters are wired and
 * GetDelearLst fills two parallel dealer lists in the background. The selected dealer and payment
 * ids live in fields that the background tasks read when they run, and the three date pickers are
 * told apart by their fragment tags.
 */
package com.gartalor.tracker.ponmani.fragment;

import android.content.DialogInterface;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.ImageView;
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
import com.gartalor.tracker.ponmani.interfaces.UpdateText;
import com.gartalor.tracker.ponmani.model.PW_DistributorItem;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

public class PW_Payment extends Fragment implements
        TRICommonValues, View.OnClickListener,
        View.OnTouchListener,
        View.OnFocusChangeListener,
        DatePickerDialog.OnDateSetListener,
        UpdateText {
    private static final int DATE_PICKER = 1;
    ScrollView myParentSV;
    LinearLayout myCODLL;
    LinearLayout myChequeLL;
    LinearLayout myDDLL;
    TRIWebServices myWebService;
    TRINetworkState myNetState;
    EditText myDateET, myChequeDateET, myDDDateET;
    AutoCompleteTextView myDealerAT, myModePayAT;
    Button mySubmitBT;
    DISP_Common myDispCmnMthds;
    ArrayAdapter myDealerAdapter;
    /**
     * Dealer names only, backing the dropdown adapter; filled in step with myDealerItemArrLst so
     * the same index holds the same dealer.
     */
    ArrayList<String> myDealerArrLst;
    /**
     * Id and name pairs used by getDealerID to turn a chosen name back into its id.
     */
    ArrayList<PW_DistributorItem> myDealerItemArrLst;

    CoordinatorLayout myParentCL;
    LinearLayout myParentLL;
    /**
     * A dealer id of "0" or "" means no dealer is chosen; the location action checks for both.
     */
    String myDelearStr = "", myDealerId = "0";
    /**
     * myPaymentId holds "1", "2" or "3" from getPaymentId and selects both the visible panels and
     * which detail fields are sent.
     */
    String myPaymentStr = "", myPaymentId = "0";
    PW_Preference myPW_Prefs;
    EditText myChequeNoET, myChequeAmountET, myCommentsET;
    EditText myDDNoET, myDDAmountET, myAmountET;
    ImageView mySaveLocIV;
    LocationUpdate myLocUpdate;
    /**
     * These tags are passed to the picker's show call and read back in onDateSet and onResume;
     * they are final fields set from literals, so Java treats them as constants and they can serve
     * as switch case labels.
     */
    final String myCmnDate = "CommonDate", myChequeDate = "ChequeDate";
    final String myDDDate = "DDDate";

    /**
     * Indexed by the picker's zero-based month, so monthOfYear 0 gives "Jan" and 11 gives "Dec".
     */
    public String[] MONTHS = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep",
            "Oct", "Nov", "Dec"};

    /**
     * The lists are created here so the adapter built later can wrap the same list objects that
     * the background fetch refills.
     */
    public PW_Payment() {
        // Required empty public constructor
        myDealerArrLst = new ArrayList<>();
        myDealerItemArrLst = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizing the window for the soft keyboard keeps the lower fields reachable inside the
        // scroll view while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        myDispCmnMthds = new DISP_Common(getActivity());
        myPW_Prefs = new PW_Preference(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myNetState = new TRINetworkState(getActivity());
        myLocUpdate = new LocationUpdate(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View aRootView = inflater.inflate(R.layout.pw_payment_fragment, container, false);
        // initializeView must run first, because checkNetConnection toggles and wires the views it
        // looks up.
        initializeView(aRootView);
        checkNetConnection();
        return aRootView;
    }

    private void initializeView(View aView) {
        myParentSV = (ScrollView) aView.findViewById(R.id.parent_SV_ID);
        myParentLL = (LinearLayout) aView.findViewById(R.id.parent_LL_ID);
        myParentLL.setOnClickListener(this);

        myDateET = (EditText) aView.findViewById(R.id.pay_date_ET_ID);
        myAmountET = (EditText) aView.findViewById(R.id.pay_amount_ET_ID);
        myDealerAT = (AutoCompleteTextView) aView.findViewById(R.id.pay_dealer_AT_ID);
        myModePayAT = (AutoCompleteTextView) aView.findViewById(R.id.pay_mode_AT_ID);
        mySubmitBT = (Button) aView.findViewById(R.id.pay_submit_BT_ID);

        myParentCL = (CoordinatorLayout) aView.findViewById(R.id.pw_payment_ID_CL);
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
        mySaveLocIV = (ImageView) aView.findViewById(R.id.pay_saveloc_IV_ID);
        // The start state matches payment mode "1", with only the common panel shown.
        myCODLL.setVisibility(View.VISIBLE);
        myChequeLL.setVisibility(View.GONE);
        myDDLL.setVisibility(View.GONE);
        showToolTip();
    }

    /**
     * With a connection the form is shown, listeners and adapters are set and a dealer fetch
     * starts; without one the retry panel is shown, and tapping it (see onClick) runs this method
     * again.
     */
    private void checkNetConnection() {
        if (myNetState.isInternetOn()) {
            myParentSV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);
            setClickListeners();
            setAdapters();
            getDealerDetails();
        } else {
            myParentSV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }

    private void setClickListeners() {
        myDateET.setOnTouchListener(this);
        mySubmitBT.setOnClickListener(this);
        myChequeDateET.setOnTouchListener(this);
        myDDDateET.setOnTouchListener(this);
        mySaveLocIV.setOnClickListener(this);

        // Choosing a dealer from the dropdown stores its name and looks up its id, which is null
        // if the name is not in myDealerItemArrLst.
        myDealerAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myDelearStr = parent.getItemAtPosition(position).toString();
                myDealerId = getDealerID(myDelearStr);
            }
        });

        myDealerAT.setOnTouchListener(this);
        myDealerAT.setThreshold(0);
        // Focus loss checks typed dealer text against the loaded names; see onFocusChange.
        myDealerAT.setOnFocusChangeListener(this);

        myModePayAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myPaymentStr = parent.getItemAtPosition(position).toString();
                myPaymentId = getPaymentId(myPaymentStr);
                // The mode id is applied straight away so the matching cheque or draft panel
                // appears.
                setPaymentTypeDetails(myPaymentId);
            }
        });

        myModePayAT.setThreshold(0);
        myModePayAT.setOnTouchListener(this);
        myModePayAT.setOnTouchListener(this);
    }

    /**
     * The common panel stays visible in every case, "2" adds the cheque panel and "3" adds the
     * draft panel; any other non-null id leaves visibility as it is, and the id must not be null
     * because switching on a null String throws NullPointerException.
     */
    private void setPaymentTypeDetails(String id) {
        switch (id) {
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
        }
    }

    private void setAdapters() {
        setDelearAdapter();
        setPaymentModeAdapter();
    }

    /**
     * Called once during setup and again after the dealer fetch, so the adapter is rebuilt over
     * the refreshed list; it also restores the dealer last stored under the "pnm_instock" key.
     */
    private void setDelearAdapter() {
        myDealerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myDealerArrLst);
        myDealerAT.setAdapter(myDealerAdapter);

        // These values are written by onFocusChange when a typed dealer name matches a loaded one.
        myDealerId = myPW_Prefs.getPW_DealerID("pnm_instock");
        myDelearStr = myPW_Prefs.getPW_DealerName("pnm_instock");
        if (!myDealerId.equals("") || !myDealerId.equals("0")) {
            myDealerAT.setText(myDelearStr);
        }
    }

    private void setPaymentModeAdapter() {
        myModePayAT.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.pw_payment_mode)));
    }

    private void getDealerDetails() {
        // From API 11 on, the task runs on the thread pool, so it runs alongside other AsyncTasks
        // instead of queuing behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new GetDelearLst(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new GetDelearLst(getActivity()).execute();
        }
    }

    /**
     * Linear scan by exact name; with duplicate names the first match wins, and null is returned
     * when nothing matches.
     */
    private String getDealerID(String trim) {
        for (PW_DistributorItem item : myDealerItemArrLst) {
            if (item.getDistributorName().equals(trim))
                return item.getDistributorId();
        }
        return null;
    }

    /**
     * The labels must match the entries of R.array.pw_payment_mode exactly; any other text yields
     * null.
     */
    private String getPaymentId(String name) {
        switch (name) {
            case "Cash":
                return "1";
            case "Cheque":
                return "2";
            case "Demand Draft":
                return "3";
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent_LL_ID:
                checkNetConnection();
                break;
            case R.id.pay_saveloc_IV_ID:
                // Saving a location needs a dealer, and both "" and "0" count as none chosen.
                if (myDealerId.equals("") || myDealerId.equals("0")) {
                    myDispCmnMthds.SnackbarAlert(myParentCL, "Please select the dealer");
                } else {
                    showConfimationDialog();
                }
                break;
            case R.id.pay_submit_BT_ID:
                String anAmountStr = myAmountET.getText().toString();
                // The date sent with a payment is today's date from the helper.
                String aCmnCurrDate = myDispCmnMthds.getCurrentDate();
                String aDDDateStr = myDDDateET.getText().toString();
                String aDDNoStr = myDDNoET.getText().toString();
                String aDDAmountStr = myDDAmountET.getText().toString();
                String aChequeDateStr = myChequeDateET.getText().toString();
                String aChequeNoStr = myChequeNoET.getText().toString();
                String aChequeAmoutStr = myChequeAmountET.getText().toString();
                String aCommStr = myCommentsET.getText().toString();
                // Mode "2" picks the cheque fields and every other mode picks the draft fields, so
                // a cash payment carries whatever the draft fields hold, normally empty strings.
                String aSpecificDate = myPaymentId.equals("2") ? aChequeDateStr : aDDDateStr;
                String aSpecificNo = myPaymentId.equals("2") ? aChequeNoStr : aDDNoStr;
                String aSpecificAmount = myPaymentId.equals("2") ? aChequeAmoutStr : aDDAmountStr;
                // Dealer, mode and amount are required for every mode; myDelearStr is set by a
                // dropdown pick or by focus loss.
                if (myDelearStr.equals("") || myPaymentStr.equals("") || anAmountStr.equals("")) {
                    myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
                } else {
                    if (myPaymentId.equals("2")) {
                        if (aChequeDateStr.equals("") || aChequeNoStr.equals("") || aChequeAmoutStr.equals("")) {
                            myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
                        } else {
                            submitPayment(aCmnCurrDate, anAmountStr, aSpecificDate, aSpecificNo, aSpecificAmount, aCommStr);
                        }
                    } else if (myPaymentId.equals("3")) {
                        if (aDDDateStr.equals("") || aDDNoStr.equals("") || aDDAmountStr.equals("")) {
                            myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
                        } else {
                            submitPayment(aCmnCurrDate, anAmountStr, aSpecificDate, aSpecificNo, aSpecificAmount, aCommStr);
                        }
                    } else {
                        // Cash, or any other mode, is submitted with no further checks.
                        submitPayment(aCmnCurrDate, anAmountStr, aSpecificDate, aSpecificNo, aSpecificAmount, aCommStr);
                    }
                }
                break;
        }
    }

    /**
     * On Yes, SubmitLocation posts the current coordinates for myDealerId; No just closes the
     * dialog.
     */
    private void showConfimationDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage("Are you sure you want to save/update the selected customer's location?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            new SubmitLocation(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            new SubmitLocation(getActivity()).execute();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                }).show();
    }

    /**
     * Field values are copied into the task now, while the dealer and payment ids are read from
     * the fragment's fields when the background work runs.
     */
    private void submitPayment(String aDateStr, String anAmountStr, String aSpecificDate, String aSpecificNo, String aSpecificAmount, String aComments) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new SubmitPaymentDetails(getActivity(), aDateStr, anAmountStr, aSpecificDate, aSpecificNo, aSpecificAmount, aComments).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new SubmitPaymentDetails(getActivity(), aDateStr, anAmountStr, aSpecificDate, aSpecificNo, aSpecificAmount, aComments).execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pickers are found again by their tags after the activity is recreated, and the
        // listener is set again so a date chosen in a restored picker still reaches onDateSet.
        DatePickerDialog dpd = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag(myCmnDate);
        if (dpd != null) {
            dpd.setOnDateSetListener(this);
        }
        dpd = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag(myChequeDate);
        if (dpd != null) {
            dpd.setOnDateSetListener(this);
        }
        dpd = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag(myDDDate);
        if (dpd != null) {
            dpd.setOnDateSetListener(this);
        }
    }

    /**
     * The picker opens on the stored payment date if there is one, otherwise on today; the tag
     * passed to show is what onDateSet uses to pick the target field.
     */
    private void openDatePicker(String dateType) {
        Calendar calendar = Calendar.getInstance();
        String pDivDeliverDate = myPW_Prefs.getPW_PaymentDate();
        if (!pDivDeliverDate.equals("")) {
            Date aPickDate = myDispCmnMthds.getParsedFilterDates(pDivDeliverDate);
            calendar.setTime(aPickDate);
        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(PW_Payment.this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpd.vibrate(false);
        dpd.show(getActivity().getFragmentManager(), dateType);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acting only on ACTION_UP opens one picker or dropdown per tap; returning false lets the
        // view still handle the touch for focus and cursor.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.pay_date_ET_ID:
                    openDatePicker(myCmnDate);
                    break;
                case R.id.pay_dealer_AT_ID:
                    try {
                        // The dropdown is only shown once dealers have been loaded.
                        if (myDealerArrLst.size() > 0) {
                            myDealerAT.setFocusable(true);
                            myDealerAT.showDropDown();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.pay_mode_AT_ID:
                    // Making the mode field non-focusable stops keyboard entry, so a mode can only
                    // be chosen from the list.
                    myModePayAT.setFocusable(false);
                    myModePayAT.showDropDown();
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
    public void onFocusChange(View v, boolean hasFocus) {
        // On focus loss, typed dealer text is accepted only if, after trimming, it equals a loaded
        // name; otherwise the field is cleared and the id reset to "0". A match is stored in
        // preferences so the next visit starts on that dealer.
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.pay_dealer_AT_ID:
                    myDelearStr = myDealerAT.getText().toString().trim();
                    if (!myDealerArrLst.contains(myDelearStr)) {
                        myDealerAT.setText("");
                        myDelearStr = "";
                        myDealerId = "0";
                    } else {
                        myDealerId = getDealerID(myDelearStr);
                        myPW_Prefs.setPW_DealerID("pnm_instock", myDealerId);
                        myPW_Prefs.setPW_DealerName("pnm_instock", myDelearStr);
                    }
                    break;
            }
        }
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // For example, dayOfMonth 5 and monthOfYear 2 give "05-Mar-" followed by the year; days
        // from 10 up are not padded.
        String aMonth = MONTHS[monthOfYear];
        String aDayOfMonth = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        String aDateStr = aDayOfMonth + "-" + aMonth + "-" + year;
        // The tag is the one passed to show in openDatePicker.
        String aTag = view.getTag().toString();
        switch (aTag) {
            case myCmnDate:
                myDateET.setText(aDateStr);
                break;
            case myChequeDate:
                myChequeDateET.setText(aDateStr);
                break;
            case myDDDate:
                myDDDateET.setText(aDateStr);
                break;
        }
    }

    /**
     * Runs on the background thread from GetDelearLst. It clears both lists and then walks every
     * property of the response, adding a name and an id/name item for each child that has SerialNo
     * and CustomerName. Any child whose reading throws, including one that is not a SoapObject, is
     * skipped by the empty catch.
     */
    private void getCustomerDetails() {
        myDealerArrLst.clear();
        myDealerItemArrLst.clear();
        String aSerialNo;
        SoapObject aResObj = (SoapObject) myWebService.getCustomerDetails();
        int count = aResObj.getPropertyCount();
        aResObj.getProperty("Response_Status").toString();
        GartalorLog.logDispatch("getCustomerDetails " + count);
        for (int i = 0; i < count; i++) {
            Object aSoapObject = aResObj.getProperty(i);
            GartalorLog.logDispatch("getCustomerDetails " + aSoapObject);
            try {
                aSerialNo = ((SoapObject) aSoapObject).getProperty("SerialNo").toString();
                String aDelearStr = (((SoapObject) aSoapObject).getProperty("CustomerName").toString());
                myDealerArrLst.add(aDelearStr);
                PW_DistributorItem item = new PW_DistributorItem(aSerialNo, aDelearStr);
                myDealerItemArrLst.add(item);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs after a successful submit and resets the mode and all amount, date and number fields;
     * the dealer selection is kept.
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
    }

    /**
     * Shows a progress dialog, loads the dealers off the main thread, then rebinds the dealer
     * adapter. It returns true even when loading fails, since errors are only printed.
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
            // The fragment may have been detached while loading, in which case there is no
            // activity to build the adapter with.
            if (getActivity() == null) {
                return;
            }
            setDelearAdapter();
        }
    }

    /**
     * Posts one payment with the current coordinates and reports the outcome in a snackbar.
     */
    public class SubmitPaymentDetails extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        /**
         * The response code starts as "", so a thrown exception leads to the failure message.
         */
        String myResponseCode = "", myDateStr, myAmountStr,
                mySpecificDate, mySpecificNumber, mySpecificAmount,
                myComments, aChequeStr;

        public SubmitPaymentDetails(FragmentActivity activity, String aDateStr,
                                    String anAmountStr, String aSpecificDate,
                                    String aSpecificNo, String aSpecificAmount, String aComments) {
            aProgressDialog = new Progress_Dialog(activity);
            myDateStr = aDateStr;
            myAmountStr = anAmountStr;
            mySpecificDate = aSpecificDate;
            mySpecificNumber = aSpecificNo;
            mySpecificAmount = aSpecificAmount;
            myComments = aComments;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Location aLocation;
            String aCurLong, aCurLat;
            try {
                aLocation = myLocUpdate.getCurrentLocationCoordinates();
                // "0.0" is sent for both coordinates when no location is available.
                aCurLat = aLocation != null ? String.valueOf(aLocation.getLatitude()) : "0.0";
                aCurLong = aLocation != null ? String.valueOf(aLocation.getLongitude()) : "0.0";

                myResponseCode = myWebService.sendPaymentDetails_PMI(myDealerId,
                        myDateStr, myAmountStr, myPaymentId, mySpecificDate,
                        mySpecificNumber, mySpecificAmount, myComments, aCurLat, aCurLong);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            // A code of "1" is treated as success; only then is the form cleared.
            if (myResponseCode.equals("1")) {
                myDispCmnMthds.SnackbarAlert(myParentCL, "Your payment details has been submitted successfully");
                clearFields();
            } else {
                myDispCmnMthds.SnackbarAlert(myParentCL, "Unable to submit the details. Please try again.");
            }
        }
    }

    /**
     * Posts the current coordinates as the location of the selected dealer and reports the outcome
     * in a snackbar.
     */
    public class SubmitLocation extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog = null;
        String myResponseCode = "";

        public SubmitLocation(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Location aLocation;
            String aCurLong, aCurLat;
            try {
                aLocation = myLocUpdate.getCurrentLocationCoordinates();
                aCurLat = aLocation != null ? String.valueOf(aLocation.getLatitude()) : "0.0";
                aCurLong = aLocation != null ? String.valueOf(aLocation.getLongitude()) : "0.0";
                // The dealer id is read from the fragment field when the task runs, not when the
                // dialog was confirmed.
                myResponseCode = myWebService.saveCustomerLocation_PMI(myDealerId, aCurLat, aCurLong);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            // As in SubmitPaymentDetails, only "1" counts as success and the initial "" gives the
            // failure message.
            if (myResponseCode.equals("1")) {
                myDispCmnMthds.SnackbarAlert(myParentCL, "Selected customer's location has been saved/updated successfully");
            } else {
                myDispCmnMthds.SnackbarAlert(myParentCL, "Unable to submit the details. Please try again.");
            }
        }
    }

    private void showToolTip() {
    }
}
