package com.gartalor.tracker.sriramfoams.fragment;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.fragment.app.FragmentTransaction;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.sriramfoams.helper.SRFReusable;
import com.gartalor.tracker.sriramfoams.helper.SRF_Preference;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateText;
import com.gartalor.tracker.sriramfoams.model.SRFCustomerItem;
import com.gartalor.tracker.sriramfoams.model.SRFVisitItem;
import com.gartalor.tracker.sriramfoams.model.SRFVisitStatusItem;
import com.gartalor.tracker.sriramfoams.model.SRFVisitTypeItem;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/******************************************************************************************
 * Purpose      :  Add visit screen (Type myAddVisit) and update visit screen (any other Type, with
 *                 the visit in the "VisitItem" argument), opened by SRFReusable.showAddVisit.
 *                 Customer, date, visit type and visit status are required. An update can also
 *                 take a sales order and a payment for the visit's customer.
 ****************************************************************************************/

public class SRFAddVisit extends Fragment implements View.OnClickListener, View.OnTouchListener,
        DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener, DISP_Constants, UpdateText {

    final String myCmnDate = "CommonDate";
    CoordinatorLayout myParentCL;
    ScrollView myParentSV;
    LinearLayout myParentLL, mySalesLL, myPaymentLL;
    AutoCompleteTextView myDealerAT, myVisitTypeAT, myVisitStatusAT;
    EditText myDateET, myRemarksET;
    Button mySubmitBT, mySalesBT, myPaymentBT;
    ArrayAdapter myDealerAdapter, myVisitTypeAdapter, myVisitStatusAdapter;
    ArrayList<String> myDealerArrLst = new ArrayList<>();
    ArrayList<SRFCustomerItem> myDealerItemArrLst = new ArrayList<>();
    ArrayList<String> myVisitTypeArrLst = new ArrayList<>();
    ArrayList<SRFVisitTypeItem> myVisitTypeItemArrLst = new ArrayList<>();
    ArrayList<String> myVisitStatusArrLst = new ArrayList<>();
    ArrayList<SRFVisitStatusItem> myVisitStatusItemArrLst = new ArrayList<>();
    TRIWebServices myWebService;
    TRINetworkState myNetState;
    DISP_Common myDispCmnMthds;
    SRF_Preference mySRFPref;
    TRIDBHelper myDBHelper;
    SRFReusable mySRFReusable;
    String myModuleType = myAddVisit;
    SRFVisitItem myVisitItem;
    String myDelearStr = "", myDealerId = "", myVisitTypeStr = "", myVisitTypeId = "",
            myVisitStatusStr = "", myVisitStatusId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GartalorLog.logDispatch("ADD VISIT onCreate");
        myDispCmnMthds = new DISP_Common(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myNetState = new TRINetworkState(getActivity());
        mySRFPref = new SRF_Preference(getActivity());
        myDBHelper = new TRIDBHelper(getActivity());
        // The three-argument helper is the one whose showSalesOrderModule can read the org code.
        mySRFReusable = new SRFReusable(getActivity(), getActivity(), myDBHelper);
        // The payment screen stores the visit's payment in this preference; one left behind by an
        // earlier visit that was never submitted must not be sent with this one.
        if (savedInstanceState == null) {
            mySRFPref.setSRF_PaymentCollection("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GartalorLog.logDispatch("ADD VISIT onCreateView");
        View aView = inflater.inflate(R.layout.srf_addvisit_fragment, container, false);
        try {
            Bundle aBundle = getArguments();
            if (aBundle != null) {
                myModuleType = aBundle.getString("Type");
                // The visit comes as the only element of a list; for an add that element is null.
                ArrayList<SRFVisitItem> aVisitItemArrLst = aBundle.getParcelableArrayList("VisitItem");
                if (aVisitItemArrLst != null && aVisitItemArrLst.size() > 0) {
                    myVisitItem = aVisitItemArrLst.get(0);
                }
            }
            initializeView(aView);
            checkNetConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aView;
    }

    private void initializeView(View aView) {
        myParentCL = (CoordinatorLayout) aView.findViewById(R.id.srf_visit_ID_CL);
        myParentSV = (ScrollView) aView.findViewById(R.id.parent_SV_ID);
        myParentLL = (LinearLayout) aView.findViewById(R.id.parent_LL_ID);
        myParentLL.setOnClickListener(this);
        myDealerAT = (AutoCompleteTextView) aView.findViewById(R.id.visit_dealer_AT_ID);
        myDateET = (EditText) aView.findViewById(R.id.visit_date_ET_ID);
        myVisitTypeAT = (AutoCompleteTextView) aView.findViewById(R.id.visit_type_AT_ID);
        myVisitStatusAT = (AutoCompleteTextView) aView.findViewById(R.id.visit_status_AT_ID);
        myRemarksET = (EditText) aView.findViewById(R.id.pro_comments_ET_ID);
        mySubmitBT = (Button) aView.findViewById(R.id.pay_submit_BT_ID);
        mySalesLL = (LinearLayout) aView.findViewById(R.id.srf_salessubmit_LL_ID);
        mySalesBT = (Button) aView.findViewById(R.id.srf_salessubmit_BT_ID);
        myPaymentLL = (LinearLayout) aView.findViewById(R.id.srf_paymentsubmit_LL_ID);
        myPaymentBT = (Button) aView.findViewById(R.id.srf_paymentsubmit_BT_ID);

        // Sales order and payment belong to updating a visit (myUpdateVisitSales,
        // myUpdateVisitPayment); a new visit offers only its own details.
        if (myModuleType.equals(myAddVisit)) {
            mySalesLL.setVisibility(View.GONE);
            myPaymentLL.setVisibility(View.GONE);
        } else {
            mySalesLL.setVisibility(View.VISIBLE);
            myPaymentLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offline, the form is hidden and the parent layout is shown; tapping it calls this again.
     */
    private void checkNetConnection() {
        if (myNetState.isInternetOn()) {
            myParentSV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);
            setClickListeners();
            setAdapters();
            getVisitDetails();
        } else {
            myParentSV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }

    private void setClickListeners() {
        mySubmitBT.setOnClickListener(this);
        mySalesBT.setOnClickListener(this);
        myPaymentBT.setOnClickListener(this);
        myDateET.setOnTouchListener(this);

        myDealerAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myDelearStr = parent.getItemAtPosition(position).toString();
                myDealerId = getDealerID(myDelearStr);
            }
        });
        myDealerAT.setOnTouchListener(this);
        // A threshold of 0 lets the dropdown open with nothing typed.
        myDealerAT.setThreshold(0);
        myDealerAT.setOnFocusChangeListener(this);

        myVisitTypeAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myVisitTypeStr = parent.getItemAtPosition(position).toString();
                myVisitTypeId = getVisitTypeID(myVisitTypeStr);
            }
        });
        myVisitTypeAT.setOnTouchListener(this);
        myVisitTypeAT.setThreshold(0);
        myVisitTypeAT.setOnFocusChangeListener(this);

        myVisitStatusAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myVisitStatusStr = parent.getItemAtPosition(position).toString();
                myVisitStatusId = getVisitStatusID(myVisitStatusStr);
            }
        });
        myVisitStatusAT.setOnTouchListener(this);
        myVisitStatusAT.setThreshold(0);
        myVisitStatusAT.setOnFocusChangeListener(this);
    }

    private void setAdapters() {
        myDealerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myDealerArrLst);
        myDealerAT.setAdapter(myDealerAdapter);
        myVisitTypeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myVisitTypeArrLst);
        myVisitTypeAT.setAdapter(myVisitTypeAdapter);
        myVisitStatusAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myVisitStatusArrLst);
        myVisitStatusAT.setAdapter(myVisitStatusAdapter);
    }

    private void getVisitDetails() {
        new GetVisitDetails(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows the visit being updated. Runs after the lists are loaded, so the type and status names
     * of the visit can be turned back into their ids.
     */
    private void putEditValues() {
        if (myVisitItem != null) {
            myDealerId = myVisitItem.getDistributorId();
            myDelearStr = myVisitItem.getDistributorName();
            myDealerAT.setText(myDelearStr);
            myDateET.setText(myVisitItem.getVisitDate());
            myVisitTypeStr = myVisitItem.getVisitType();
            myVisitTypeId = getVisitTypeID(myVisitTypeStr);
            myVisitTypeAT.setText(myVisitTypeStr);
            myVisitStatusStr = myVisitItem.getVisitStatus();
            myVisitStatusId = getVisitStatusID(myVisitStatusStr);
            myVisitStatusAT.setText(myVisitStatusStr);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent_LL_ID:
                checkNetConnection();
                break;
            case R.id.pay_submit_BT_ID:
                submitFormValidation();
                break;
            case R.id.srf_salessubmit_BT_ID:
                if (isDealerSelected()) {
                    // Type "1" is the sales order taken for a given customer: the customer is fixed
                    // and the items are kept locally.
                    mySRFReusable.showSalesOrderModule("1", myDealerId);
                } else {
                    myDispCmnMthds.SnackbarAlert(myParentCL, myCustomerAlert);
                }
                break;
            case R.id.srf_paymentsubmit_BT_ID:
                if (isDealerSelected()) {
                    showPayment();
                } else {
                    myDispCmnMthds.SnackbarAlert(myParentCL, myCustomerAlert);
                }
                break;
        }
    }

    private boolean isDealerSelected() {
        return !myDelearStr.equals("") && myDealerId != null && !myDealerId.equals("")
                && !myDealerAT.getText().toString().trim().equals("");
    }

    /**
     * Opens the payment form in its visit mode (myUpdateVisitPayment), which keeps the payment in
     * SRF_Preference instead of sending it; submitVisit sends it with the visit.
     */
    private void showPayment() {
        try {
            ((DispatchMain) getActivity()).setHeader_ChildFrag(3);
            ((DispatchMain) getActivity()).setHeaderTitle("PAYMENT");
            SRFPayment aPayment = new SRFPayment();
            Bundle aArgs = new Bundle();
            aArgs.putString("Type", myUpdateVisitPayment);
            aArgs.putString("CustomerID", myDealerId);
            aArgs.putString("PaymentDate", myDateET.getText().toString());
            aPayment.setArguments(aArgs);
            FragmentTransaction aTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            aTransaction.add(R.id.container_body, aPayment);
            aTransaction.addToBackStack("update_visit_payment");
            aTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitFormValidation() {
        String aDateStr = myDateET.getText().toString().trim();
        String aRemarksStr = myRemarksET.getText().toString().trim();

        if (!isDealerSelected()) {
            myDispCmnMthds.SnackbarAlert(myParentCL, myCustomerAlert);
            return;
        }
        // Type and status must be entries picked from their lists.
        if (aDateStr.equals("") || myVisitTypeStr.equals("") || myVisitTypeId == null || myVisitTypeId.equals("")
                || myVisitTypeAT.getText().toString().trim().equals("") || myVisitStatusStr.equals("")
                || myVisitStatusId == null || myVisitStatusId.equals("")
                || myVisitStatusAT.getText().toString().trim().equals("")) {
            myDispCmnMthds.SnackbarAlert(myParentCL, "Please fill all the details");
            return;
        }
        if (myModuleType.equals(myAddVisit)) {
            // A new visit can be planned for today or later.
            Date aVisitDate = myDispCmnMthds.getParsedFilterDates(aDateStr);
            Date aToday = myDispCmnMthds.getParsedFilterDates(myDispCmnMthds.getCurrentDate());
            if (aVisitDate.before(aToday)) {
                myDispCmnMthds.SnackbarAlert(myParentCL, myPastDateAlert);
                return;
            }
            submitVisit(aDateStr, aRemarksStr);
        } else if (myDBHelper.getSalesCount_SRF() == 0 && mySRFPref.getSRF_PaymentCollection().equals("")) {
            // Updating a visit with neither a sales order nor a payment asks first.
            final String aDate = aDateStr, aRemarks = aRemarksStr;
            new AlertDialog.Builder(getActivity())
                    .setMessage(myPaymentCollectionAlert)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitVisit(aDate, aRemarks);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCancelable(false).show();
        } else {
            submitVisit(aDateStr, aRemarksStr);
        }
    }

    /**
     * Operation "1" adds a visit (visit id "0"), "2" updates the given visit and sends the payment
     * kept for it; the list's delete uses "3".
     */
    private void submitVisit(String aDateStr, String aRemarksStr) {
        if (!myNetState.isInternetOn()) {
            myDispCmnMthds.SnackbarAlert(myParentCL, "Please check your Internet Connection");
            return;
        }
        String aOperationId, aVisitId, aCollection;
        if (myModuleType.equals(myAddVisit) || myVisitItem == null) {
            aOperationId = "1";
            aVisitId = "0";
            aCollection = "";
        } else {
            aOperationId = "2";
            aVisitId = myVisitItem.getVisitID();
            aCollection = mySRFPref.getSRF_PaymentCollection();
        }
        new SubmitVisitDetails(getActivity(), myDealerId, aDateStr, myVisitTypeId, aRemarksStr, myVisitStatusId,
                aCollection, aOperationId, aVisitId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void clearAllFields() {
        myDealerAT.setText("");
        myDateET.setText("");
        myVisitTypeAT.setText("");
        myVisitStatusAT.setText("");
        myRemarksET.setText("");
        myDelearStr = "";
        myDealerId = "";
        myVisitTypeStr = "";
        myVisitTypeId = "";
        myVisitStatusStr = "";
        myVisitStatusId = "";
    }

    /**
     * Async task to get the customers, visit types and visit statuses from server.
     */
    public class GetVisitDetails extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public GetVisitDetails(FragmentActivity fragmentActivity) {
            aProgressDialog = new Progress_Dialog(fragmentActivity);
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
            try {
                getVisitTypeDetails();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            // Fresh adapters over the lists that were refilled in the background.
            setAdapters();
            if (!myModuleType.equals(myAddVisit)) {
                putEditValues();
            }
        }
    }

    /**
     * Async task to send the visit to the server.
     */
    public class SubmitVisitDetails extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myResponseCode = "", myCustomerId, myDate, myTypeId, myComments, myStatusId, myCollection,
                myOperationId, myVisitId;

        public SubmitVisitDetails(FragmentActivity fragmentActivity, String aCustomerId, String aDate, String aTypeId,
                                  String aComments, String aStatusId, String aCollection, String aOperationId,
                                  String aVisitId) {
            aProgressDialog = new Progress_Dialog(fragmentActivity);
            myCustomerId = aCustomerId;
            myDate = aDate;
            myTypeId = aTypeId;
            myComments = aComments;
            myStatusId = aStatusId;
            myCollection = aCollection;
            myOperationId = aOperationId;
            myVisitId = aVisitId;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                myResponseCode = myWebService.sendVisitDetails_SRF(myCustomerId, myDate, myTypeId, myComments,
                        myStatusId, myCollection, myOperationId, myVisitId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            // Only "1" is a success; a failed call leaves "" and the entered details stay for a
            // retry.
            if (myResponseCode != null && myResponseCode.equals("1")) {
                myDispCmnMthds.SnackbarAlert(myParentCL, myAddVisitSuccessAlert);
                // The payment went with the visit.
                mySRFPref.setSRF_PaymentCollection("");
                clearAllFields();
                try {
                    // The delay leaves the success message on screen before the screen closes.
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
            } else {
                myDispCmnMthds.SnackbarAlert(myParentCL, "Unable to submit the details. Please try again.");
            }
        }
    }

    /**
     * This method is used to get customer details.
     */
    private void getCustomerDetails() {
        // Both lists are refilled in the same order, so a name's index matches its item.
        myDealerArrLst.clear();
        myDealerItemArrLst.clear();
        SoapObject aOrgResponse = (SoapObject) myWebService.getCustomerDetails();
        if (aOrgResponse.getProperty("Response_Status").toString().equals("Success")) {
            int count = aOrgResponse.getPropertyCount();
            for (int i = 0; i < count; i++) {
                // Non-record properties such as Response_Status fail the cast and are skipped.
                Object aProperty = aOrgResponse.getProperty(i);
                try {
                    String aSerialNo = ((SoapObject) aProperty).getProperty("SerialNo").toString();
                    String aCustomerN = ((SoapObject) aProperty).getProperty("CustomerName").toString();
                    myDealerArrLst.add(aCustomerN);
                    myDealerItemArrLst.add(new SRFCustomerItem(aSerialNo, aCustomerN));
                } catch (Exception ex) {

                }
            }
        }
    }

    /**
     * Visit types (VisitTypeDetails: TypeId, TypeName) and visit statuses (VisitStatusDetails:
     * StatusId, StatusName) of the getVistType_SRF reply.
     */
    private void getVisitTypeDetails() {
        myVisitTypeArrLst.clear();
        myVisitTypeItemArrLst.clear();
        myVisitStatusArrLst.clear();
        myVisitStatusItemArrLst.clear();
        SoapObject aResObj = (SoapObject) myWebService.getVistType_SRF();
        GartalorLog.logSrfDebug(aResObj + " getVistType_SRF");

        SoapObject aTypeDetails = (SoapObject) aResObj.getProperty("VisitTypeDetails");
        for (int k = 0; k < aTypeDetails.getPropertyCount(); k++) {
            try {
                SoapObject aType = (SoapObject) aTypeDetails.getProperty(k);
                String aTypeId = aType.getProperty("TypeId").toString();
                String aTypeName = aType.getProperty("TypeName").toString();
                myVisitTypeArrLst.add(aTypeName);
                myVisitTypeItemArrLst.add(new SRFVisitTypeItem(aTypeId, aTypeName, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        SoapObject aStatusDetails = (SoapObject) aResObj.getProperty("VisitStatusDetails");
        for (int k = 0; k < aStatusDetails.getPropertyCount(); k++) {
            try {
                SoapObject aStatus = (SoapObject) aStatusDetails.getProperty(k);
                String aStatusId = aStatus.getProperty("StatusId").toString();
                String aStatusName = aStatus.getProperty("StatusName").toString();
                myVisitStatusArrLst.add(aStatusName);
                myVisitStatusItemArrLst.add(new SRFVisitStatusItem(aStatusId, aStatusName, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the id of the first customer with this name, or null.
     */
    private String getDealerID(String aDealerName) {
        for (SRFCustomerItem aItem : myDealerItemArrLst) {
            if (aItem.getDistributorName().equals(aDealerName)) {
                return aItem.getDistributorId();
            }
        }
        return null;
    }

    private String getVisitTypeID(String aTypeName) {
        for (SRFVisitTypeItem aItem : myVisitTypeItemArrLst) {
            if (aItem.getTypeName().equals(aTypeName)) {
                return aItem.getTypeId();
            }
        }
        return null;
    }

    private String getVisitStatusID(String aStatusName) {
        for (SRFVisitStatusItem aItem : myVisitStatusItemArrLst) {
            if (aItem.getStatusName().equals(aStatusName)) {
                return aItem.getStatusId();
            }
        }
        return null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP opens a dropdown or the picker, so one tap opens it once.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.visit_dealer_AT_ID:
                    if (myDealerArrLst.size() > 0) {
                        myDealerAT.setFocusable(true);
                        myDealerAT.showDropDown();
                    }
                    break;
                case R.id.visit_type_AT_ID:
                    if (myVisitTypeArrLst.size() > 0) {
                        myVisitTypeAT.setFocusable(true);
                        myVisitTypeAT.showDropDown();
                    }
                    break;
                case R.id.visit_status_AT_ID:
                    if (myVisitStatusArrLst.size() > 0) {
                        myVisitStatusAT.setFocusable(true);
                        myVisitStatusAT.showDropDown();
                    }
                    break;
                case R.id.visit_date_ET_ID:
                    openDatePicker(myCmnDate, myDateET.getText().toString());
                    break;
            }
        }
        // Not consumed, so the views keep their normal touch handling.
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Text that is not an entry of the list is cleared, so only listed entries stay. The
            // trimmed text in the field, not an earlier pick, is checked, and a listed entry is
            // taken with its id.
            switch (v.getId()) {
                case R.id.visit_dealer_AT_ID:
                    myDelearStr = myDealerAT.getText().toString().trim();
                    if (!myDealerArrLst.contains(myDelearStr)) {
                        myDealerAT.setText("");
                        myDelearStr = "";
                    } else {
                        myDealerId = getDealerID(myDelearStr);
                    }
                    break;
                case R.id.visit_type_AT_ID:
                    myVisitTypeStr = myVisitTypeAT.getText().toString().trim();
                    if (!myVisitTypeArrLst.contains(myVisitTypeStr)) {
                        myVisitTypeAT.setText("");
                        myVisitTypeStr = "";
                    } else {
                        myVisitTypeId = getVisitTypeID(myVisitTypeStr);
                    }
                    break;
                case R.id.visit_status_AT_ID:
                    myVisitStatusStr = myVisitStatusAT.getText().toString().trim();
                    if (!myVisitStatusArrLst.contains(myVisitStatusStr)) {
                        myVisitStatusAT.setText("");
                        myVisitStatusStr = "";
                    } else {
                        myVisitStatusId = getVisitStatusID(myVisitStatusStr);
                    }
                    break;
            }
        }
    }

    /**
     * Opens the picker on the date already entered, or on today when the field is empty.
     */
    private void openDatePicker(String aTag, String aDateStr) {
        Calendar aCal = Calendar.getInstance();
        if (!aDateStr.equals("")) {
            aCal.setTime(myDispCmnMthds.getParsedFilterDates(aDateStr));
        }
        DatePickerDialog aDialog = DatePickerDialog.newInstance(this, aCal.get(Calendar.YEAR), aCal.get(Calendar.MONTH), aCal.get(Calendar.DAY_OF_MONTH));
        aDialog.vibrate(false);
        aDialog.show(getActivity().getFragmentManager(), aTag);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // dd-MMM-yyyy, e.g. "05-Mar-2024"; monthOfYear is zero-based like MONTHS.
        String aDay = "" + dayOfMonth;
        if (dayOfMonth < 10) {
            aDay = "0" + dayOfMonth;
        }
        if (myCmnDate.equals(datePickerDialog.getTag())) {
            myDateET.setText(aDay + "-" + MONTHS[monthOfYear] + "-" + year);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A picker restored after the activity was recreated has no listener until it is set again.
        DatePickerDialog aDateDialog = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag(myCmnDate);
        if (aDateDialog != null) {
            aDateDialog.setOnDateSetListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myDBHelper != null) {
            myDBHelper.close();
        }
    }
}
