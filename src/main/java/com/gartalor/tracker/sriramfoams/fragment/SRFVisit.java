/*
 * Shows sales visits for one customer and date range, and lets the user filter, refresh or add
 * visits from the options menu. When the view is created it checks connectivity; online, a
 * background task loads the customer list, and when that task finishes a second task loads visits
 * using the stored dates and the current customer id. The filter dialog checks the range, stores
 * the dates in preferences and starts a visit load. Each visit task fills its own list off the
 * main thread and copies it into the list the adapter shows. The selected customer name and id are
 * kept in fields that the dialog, the focus handler and later reloads all share.
 */
package com.gartalor.tracker.sriramfoams.fragment;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.sriramfoams.adapter.SRFVisitAdapter;
import com.gartalor.tracker.sriramfoams.helper.SRFReusable;
import com.gartalor.tracker.sriramfoams.helper.SRF_Preference;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateList;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateText;
import com.gartalor.tracker.sriramfoams.model.SRFCustomerItem;
import com.gartalor.tracker.sriramfoams.model.SRFVisitItem;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/******************************************************************************************
 * Purpose      :  This class is used as view visit screen by the customer.
 ****************************************************************************************/

public class SRFVisit extends Fragment implements View.OnClickListener, DISP_Constants, UpdateText,
        View.OnTouchListener, DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener, UpdateList {
    /**
     * Views of the fragment layout. The filter-dialog views further down are replaced each time
     * the dialog is rebuilt.
     */
    LinearLayout myParentLL, myCustomerLL;
    CoordinatorLayout myParentCL;
    RecyclerView myViewVisitRV;
    TextView myNoVisitTV, myCustomerNameTV, myFil_Sub_TV, myFil_Can_TV;
    EditText myFromDateET, myToDateET;
    SRFVisitAdapter myVisitAdapter;
    TRIWebServices myWebService;
    SRF_Preference mySRFPrefs;
    /**
     * Customer names in server order. They fill the dialog's drop-down, and onFocusChange checks
     * typed text against them.
     */
    ArrayList<String> myDealerArrLst = new ArrayList<>();
    /**
     * Name and id pairs, filled in step with myDealerArrLst, that getDealerID searches to turn a
     * name into an id.
     */
    ArrayList<SRFCustomerItem> myDealerItemArrLst = new ArrayList<>();
    /**
     * The one list object the adapter holds. It is only cleared and refilled, never replaced, so
     * the adapter keeps seeing it.
     */
    ArrayList<SRFVisitItem> myVisitArrLst = new ArrayList<>();
    DISP_Common myDspCmn;
    TRINetworkState myNetState;
    SRFReusable myReusable;
    /**
     * An empty name means no customer is chosen. The id starts as "0" and is sent as is until a
     * listed customer is picked or typed.
     */
    String myDelearStr = "", myDealerId = "0";
    Dialog myFilterDialog;
    AutoCompleteTextView myDealerAT;
    ArrayAdapter myDealerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing both stored dates means each new fragment starts from whatever the preference
        // getters return when nothing is stored.
        GartalorLog.logDispatch("VISIT Oncreate");
        myNetState = new TRINetworkState(getActivity());
        myReusable = new SRFReusable(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myDspCmn = new DISP_Common(getActivity());
        mySRFPrefs = new SRF_Preference(getActivity());
        mySRFPrefs.clearSharedPref("SRF_FromDate");
        mySRFPrefs.clearSharedPref("SRF_ToDate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedstate) {
        GartalorLog.logDispatch("VISIT onCreateView");
        View view = inflater.inflate(R.layout.srf_visit_fragment, container, false);
        initializeView(view);
        // The adapter is created here, online or not, so a load started later by the filter or
        // the menu refresh finds it set in onPostExecute.
        setAdapters();
        // Online, this starts the customer load and then the visit load. Offline, it shows only
        // the parent layout, which can be tapped to retry.
        checkNetConnection();
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_srf, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem visitItem = menu.findItem(R.id.menu_updateVisit);
        // The update-visit entry of the shared menu is always hidden on this screen.
        visitItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks are separate ifs rather than else-ifs, and every path still reaches the
        // superclass handler.
        int id = item.getItemId();
        if (id == R.id.menu_addvisit) {
            myReusable.showAddVisit("1",null);
        }
        if (id == R.id.menu_filter) {
            showFilterDialog();
        }
        if (id == R.id.menu_refresh) {
            // Refresh reloads with the stored dates and the current customer id, not with whatever
            // is in the dialog fields.
            getVisitLst();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * This method is used to initialize the filter alert dialog.
     */
    private void showFilterDialog() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        myFilterDialog = new Dialog(getActivity());
        myFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFilterDialog.setContentView(R.layout.srf_filter_dialog);
        myFil_Sub_TV = (TextView) myFilterDialog.findViewById(R.id.dis_filterSub_ID_BT);
        myFil_Can_TV = (TextView) myFilterDialog.findViewById(R.id.dis_filterCan_ID_BT);
        myFromDateET = (EditText) myFilterDialog.findViewById(R.id.srf_fil_fromdate_ET_ID);
        myToDateET = (EditText) myFilterDialog.findViewById(R.id.srf_fil_todate_ET_ID);
        myDealerAT = (AutoCompleteTextView) myFilterDialog.findViewById(R.id.srf_fil_customer_SP_ID);
        TextView aHeading = (TextView) myFilterDialog.findViewById(R.id.aHisFilterTitID_TV);
        aHeading.setText(getResources().getString(R.string.srf_filter_title));
        // Not cancelable, so only the submit or cancel text views close the dialog.
        myFilterDialog.setCancelable(false);
        myFil_Sub_TV.setOnClickListener(this);
        myFil_Can_TV.setOnClickListener(this);
        myFromDateET.setOnTouchListener(this);
        myToDateET.setOnTouchListener(this);
        // The drop-down reads myDealerArrLst directly, so it shows the names loaded by the most
        // recent customer fetch.
        myDealerAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, myDealerArrLst);
        myDealerAT.setAdapter(myDealerAdapter);
        myDealerAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking from the list sets both the name and its id at once. A name typed by
                // hand gets its id only in onFocusChange.
                myDelearStr = parent.getItemAtPosition(position).toString();
                myDealerId  = getDealerID(myDelearStr);
            }
        });
        myDealerAT.setOnTouchListener(this);
        // A threshold of 0 lets the drop-down open before anything is typed.
        myDealerAT.setThreshold(0);
        myDealerAT.setOnFocusChangeListener(this);
        // A previous pick is shown again. An empty name and "All" leave the field blank.
        if (!myDelearStr.equals("") && !myDelearStr.equals("All")) {
            myDealerAT.setText(myDelearStr);
        }
        // The fields start from the stored range, so the last submitted dates reappear when the
        // dialog is reopened.
        myFromDateET.setText(mySRFPrefs.getSRF_FromDate(2));
        myToDateET.setText(mySRFPrefs.getSRF_ToDate());
        myFilterDialog.show();
    }

    /**
     * Linear search that returns the id of the first customer whose name equals the argument, or
     * null when none matches. With duplicate names, only the first one's id is ever returned.
     */
    private String getDealerID(String myDelearStr) {
        for (SRFCustomerItem item : myDealerItemArrLst) {
            if (item.getDistributorName().equals(myDelearStr)) {
                return item.getDistributorId();
            }
        }
        return null;
    }

    private void initializeView(View view) {
        myParentLL = (LinearLayout) view.findViewById(R.id.parent_LL_ID);
        myParentLL.setOnClickListener(this);
        myParentCL = (CoordinatorLayout) view.findViewById(R.id.srf_viewvisit_ID_CL);
        myViewVisitRV = (RecyclerView) view.findViewById(R.id.viewvisit_RV_ID);
        // The list is laid out vertically by a linear layout manager.
        myViewVisitRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        myNoVisitTV = (TextView) view.findViewById(R.id.noviewvisit_RV_ID);
        myCustomerLL = (LinearLayout) view.findViewById(R.id.aCus_LL_ID);
        myCustomerNameTV = (TextView) view.findViewById(R.id.aCustomer_ID_TV);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dis_filterCan_ID_BT:
                // Cancel keeps the stored dates and the selected customer unchanged.
                myFilterDialog.dismiss();
                break;
            case R.id.dis_filterSub_ID_BT:
                // The customer field is left, so the name typed in it is checked before it is used.
                myDealerAT.clearFocus();
                String aFrmDate = myFromDateET.getText().toString();
                String aToDate = myToDateET.getText().toString();
                // Both field texts are parsed with the string Date constructor, so they must be in
                // a form it accepts, such as the dd-MONTH-yyyy text onDateSet writes.
                Date fromDate = new Date(aFrmDate);
                Date toDate = new Date(aToDate);
                // Equal dates pass, so a single-day range is allowed. Only a from-date after the
                // to-date is rejected here.
                if (!(fromDate.before(toDate)) && !(fromDate.equals(toDate))) {
                    myDspCmn.SnackbarAlert(myParentCL, "From Date should be lesser than To Date");
                } else if (myDspCmn.daysBetween(fromDate,toDate) <= 2) {
                    // The dates are stored before the customer is checked, so a later refresh uses
                    // this range even if the dialog stays open asking for a customer.
                    mySRFPrefs.setSRF_FromDate(aFrmDate);
                    mySRFPrefs.setSRF_ToDate(aToDate);
                    if (myDelearStr.equals("")) {
                        myDspCmn.SnackbarAlert(myParentCL, "Please select the customer");
                    } else {
                        myFilterDialog.dismiss();
                        // A listed customer typed rather than picked from the list gets its id
                        // when the field loses focus.
                        getSalesVisit(myDealerId,aFrmDate,aToDate);
                    }
                } else {
                    myDspCmn.SnackbarAlert(myParentCL, "Please select the dates for maximum 2 days");
                }
                break;
            case R.id.parent_LL_ID:
                // Tapping the parent layout shown when offline retries the connectivity check and,
                // if online, the full load.
                checkNetConnection();
                break;

        }
    }

    /**
     * This method is used to check Internet connection.
     */
    private void checkNetConnection() {
        if (myNetState.isInternetOn()) {
            myViewVisitRV.setVisibility(View.VISIBLE);
            myNoVisitTV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.GONE);
            // A new adapter is built on the same visit list each time the check succeeds,
            // replacing the one set in onCreateView.
            setAdapters();
            getDealerDetails();
        } else {
            myViewVisitRV.setVisibility(View.GONE);
            myNoVisitTV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the stored range at call time. It runs after the customer load finishes and from the
     * refresh menu item.
     */
    public void getVisitLst() {
        String aFromDate = mySRFPrefs.getSRF_FromDate(2);
        String aToDate = mySRFPrefs.getSRF_ToDate();
        getSalesVisit(myDealerId,aFromDate,aToDate);
    }

    /**
     * This method is used to add adapters in views.
     */
    private void setAdapters() {
        // The adapter holds the same list object that SalesVisit refills from its own list on the
        // main thread, so notifying the adapter is enough to show new results.
        myVisitAdapter = new SRFVisitAdapter(getActivity(), myVisitArrLst);
        myVisitAdapter.setListener(this);
        myViewVisitRV.setAdapter(myVisitAdapter);
        // Called right after the adapter is set, so the empty view or the list shows before any
        // load finishes.
        updateVisibility();
    }

    /**
     * This method is used to update the visibility after adding data in adapter.
     */
    private void updateVisibility() {
        // The label shows "All" when no customer is chosen, and it is hidden together with the
        // list when there are no visits.
        if (myVisitArrLst.size() > 0) {
            myViewVisitRV.setVisibility(View.VISIBLE);
            myNoVisitTV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.GONE);
            myCustomerLL.setVisibility(View.VISIBLE);
            if (myDelearStr.equals("")) {
                myCustomerNameTV.setText("All");
            } else {
                myCustomerNameTV.setText(myDelearStr);
            }
        } else {
            myViewVisitRV.setVisibility(View.GONE);
            myNoVisitTV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);
            myCustomerLL.setVisibility(View.GONE);
        }
    }

    /**
     * Async task to get the visits from server.
     */
    public class SalesVisit extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myToDate, myFromDate,myCustomerID;
        ArrayList<SRFVisitItem> myLoadedLst = new ArrayList<>();
        /**
         * The arguments come in the order from date, to date, customer id, which is not the order
         * getSalesVisit takes them in.
         */
        public SalesVisit(FragmentActivity fragmentActivity, String aFromDate, String aToDate, String myDealerId) {
            aProgressDialog = new Progress_Dialog(fragmentActivity);
            myFromDate = aFromDate;
            myToDate = aToDate;
            myCustomerID = myDealerId;
        }
        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Runs off the main thread and writes only myLoadedLst, never the list the adapter
                // holds.
                getSalesVisitData(myFromDate, myToDate,myCustomerID, myLoadedLst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This always returns true, even after an exception, so onPostExecute refreshes the
            // list regardless. A failed call therefore shows whatever this task read, which may be
            // empty.
            return true;
        }
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            // This runs on the main thread after the background fill: the visits this task read
            // replace the shown ones here, and the adapter is told about the new contents.
            myVisitArrLst.clear();
            myVisitArrLst.addAll(myLoadedLst);
            myVisitAdapter.notifyDataSetChanged();
            updateVisibility();
        }
    }

    /**
     * Async task to get the Dealer Lst from server.
     */
    public class GetDelearLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        public GetDelearLst(FragmentActivity fragmentActivity) {
            aProgressDialog = new Progress_Dialog(fragmentActivity);
        }
        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // This fills the two customer lists from the background thread. The filter
                // drop-down reads one of them.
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
            // If the fragment is no longer attached to an activity when the task ends, the visit
            // load is skipped.
            if (getActivity() == null) {
                return;
            }
            getVisitLst();
        }
    }

    /**
     * This method is used to get customer details.
     */
    private void getCustomerDetails() {
        // Both lists are emptied first so a reload does not duplicate names. They stay empty
        // unless the status property equals "Success".
        myDealerArrLst.clear();
        myDealerItemArrLst.clear();
        SoapObject aOrgResponse = (SoapObject) myWebService.getCustomerDetails();
        if (aOrgResponse.getProperty("Response_Status").toString().equals("Success")) {
            int count = aOrgResponse.getPropertyCount();
            // Every property of the response is tried in turn. Any property that is not a
            // SoapObject with both fields throws and is skipped by the empty catch, so only
            // complete customer entries are added.
            for (int i = 0; i < count; i++) {
                Object aProperty = aOrgResponse.getProperty(i);
                try {
                    String aSerialNo = ((SoapObject) aProperty).getProperty("SerialNo").toString();
                    String aCustomerN = ((SoapObject) aProperty).getProperty("CustomerName").toString();

                    myDealerArrLst.add(aCustomerN);
                    SRFCustomerItem aCusItem = new SRFCustomerItem(aSerialNo, aCustomerN);
                    myDealerItemArrLst.add(aCusItem);
                } catch (Exception ex) {

                }

            }
        }
    }

    /**
     * This method is used to set the onTouch event for the view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP opens anything. Returning false lets the view go on with its own touch
        // handling, such as taking focus.
        Calendar mCalendar = Calendar.getInstance();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                switch (v.getId()) {
                    case R.id.srf_fil_customer_SP_ID:
                        try {
                            // The drop-down opens only after at least one customer has been
                            // loaded.
                            if (myDealerArrLst.size() > 0) {
                                myDealerAT.setFocusable(true);
                                myDealerAT.showDropDown();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.srf_fil_fromdate_ET_ID:
                        // The picker starts at the stored from-date, not at the text now in the
                        // field, so an unsubmitted change is not reflected.
                        String aToDate = mySRFPrefs.getSRF_FromDate(2);
                        mCalendar.setTime(myDspCmn.getParsedFilterDates(aToDate));
                        DatePickerDialog fromPickerDialog = DatePickerDialog.newInstance(SRFVisit.this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                                mCalendar.get(Calendar.DAY_OF_MONTH));
                        fromPickerDialog.vibrate(false);
                        // The tag set here is what onDateSet and onResume use to tell the two
                        // pickers apart.
                        fromPickerDialog.show(getActivity().getFragmentManager(), "From Date Picker");
                        break;
                    case R.id.srf_fil_todate_ET_ID:
                        String atoDate = mySRFPrefs.getSRF_ToDate();
                        mCalendar.setTime(myDspCmn.getParsedFilterDates(atoDate));
                        DatePickerDialog toPickerDialog = DatePickerDialog.newInstance(SRFVisit.this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                                mCalendar.get(Calendar.DAY_OF_MONTH));
                        toPickerDialog.vibrate(false);
                        toPickerDialog.show(getActivity().getFragmentManager(), "To Date Picker");
                        break;
                }
                break;
        }
        return false;
    }

    /**
     * This method is used to set DatePicker dialog fragment.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int m, int d) {
        // The month name comes from the MONTHS constant array, indexed by the picker's zero-based
        // month. A day below 10 gets a leading zero, so d = 5 becomes "05".
        String month = MONTHS[m];
        String aDate = "" + d;
        if (d < 10) {
            aDate = "0" + d;
        }
        // Only the dialog field is updated here. Preferences change only when the filter is
        // submitted.
        String aPickerTag = datePickerDialog.getTag().toString();
        switch (aPickerTag) {
            case "From Date Picker":
                String aFromDate = aDate + "-" + month + "-" + year;
                myFromDateET.setText(aFromDate);
                break;
            case "To Date Picker":
                String aToDate = aDate + "-" + month + "-" + year;
                myToDateET.setText(aToDate);
                break;
        }
    }

    /**
     * This method is used to re-attach the date set listener to any showing date pickers.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Pickers are looked up in the activity's fragment manager by tag, so one still showing
        // there delivers its date to this fragment instance.
        DatePickerDialog fromPickerDialog = (DatePickerDialog) getActivity().getFragmentManager()
                .findFragmentByTag("From Date Picker");
        DatePickerDialog toPickerDialog = (DatePickerDialog) getActivity().getFragmentManager()
                .findFragmentByTag("To Date Picker");
        if (fromPickerDialog != null) {
            fromPickerDialog.setOnDateSetListener(this);
        }
        if (toPickerDialog != null) {
            toPickerDialog.setOnDateSetListener(this);
        }
    }

    private void getSalesVisitData(String aFrom,String aTo, String aCusId, ArrayList<SRFVisitItem> aLst) {
        // Runs on a background thread and fills the task's own aLst, so a null or failed response
        // leaves it empty.
        Object ores = myWebService.getVisitDetails_SRF(aCusId, aFrom, aTo);
        // The raw response is logged before the null check, so a null result is logged too.
        GartalorLog.logSrfDebug(ores + " aOrgResponse");
        if (ores != null) {
            SoapObject aOrgResponse = (SoapObject) ores;
            // "1" marks success for the visit service. Any other status leaves aLst empty.
            if (aOrgResponse.getProperty("Response_Status").toString().equals("1")) {
                int count = aOrgResponse.getPropertyCount();
                // As with customers, each property is tried in turn, and any entry missing one of
                // the six fields, or not a SoapObject, is skipped by the empty catch.
                for (int i = 0; i < count; i++) {
                    Object aProperty = aOrgResponse.getProperty(i);
                    try {
                        String aVisitId = ((SoapObject) aProperty).getProperty("VisitId").toString();
                        String aCustomerN = ((SoapObject) aProperty).getProperty("CustomerName").toString();
                        String aCustId = ((SoapObject) aProperty).getProperty("CustomerId").toString();
                        String aVisitType = ((SoapObject) aProperty).getProperty("VisitType").toString();
                        String aVisitDate = ((SoapObject) aProperty).getProperty("VisitDate").toString();
                        String aVisitStatus = ((SoapObject) aProperty).getProperty("VisitStatus").toString();
                        // The constructor takes the customer id first, then the name, visit id,
                        // type, date and status, which differs from the order the fields are read
                        // in.
                        SRFVisitItem aVisitItem = new SRFVisitItem(aCustId, aCustomerN, aVisitId, aVisitType, aVisitDate, aVisitStatus);
                        aLst.add(aVisitItem);
                    } catch (Exception ex) {

                    }

                }
            }
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus matters. Both clearFocus in the submit handler and a move to another
        // field end up here.
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.srf_fil_customer_SP_ID:
                    // Typed text that does not match a loaded customer name is cleared when the
                    // field loses focus, so only listed names remain selected. The trimmed text in
                    // the field, not an earlier pick, is checked, and a listed name is taken
                    // with its id.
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
    }

    /**
     * This method is used to get visit list from server.
     */
    private void getSalesVisit(String myCustomerId, String aFromDate, String aToDate) {
        // Thread-pool execution is used where the platform level allows it; older levels fall back
        // to plain execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new SalesVisit(getActivity(), aFromDate, aToDate, myCustomerId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new SalesVisit(getActivity(), aFromDate, aToDate, myCustomerId).execute();
        }
    }

    /**
     * This method is used to get dealer details.
     */
    private void getDealerDetails() {
        // Same executor choice as getSalesVisit, applied to the customer load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new GetDelearLst(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new GetDelearLst(getActivity()).execute();
        }
    }

    /**
     * This method is used to update the visit list.
     */
    @Override
    public void onUpdateVisitList() {
        // The adapter, which was given this fragment as its listener, calls back here so that the
        // empty view and the customer label follow changes to the shared list.
        updateVisibility();
    }
}
