/*
 * Lists invoices for a dealer id over a date range, fetched from a SOAP web service. onCreate
 * builds the helpers and clears any saved filter dates. onCreateView binds the views and attaches
 * an adapter over myVisitArrLst, then starts a load if the device is online. Each load runs in an
 * Expenses task: getExpensesData fills the task's own list in the background, and onPostExecute
 * copies that list into myVisitArrLst and calls updateVisibility to show the list, the no-records
 * text or the offline panel. The filter dialog and the date pickers edit button texts; Submit
 * checks the range, saves it to preferences and loads it.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.adapter.InvoicePaymentAdapter;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.InvoicelistItem;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.promech.helper.PROReusable;
import com.gartalor.tracker.promech.helper.PRO_Preference;
import com.gartalor.tracker.promech.interfaces.UpdateList;
import com.gartalor.tracker.promech.interfaces.UpdateText;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/**
 Invoice Fragment - The invoices of the selected dealer for the filtered
 date range are loaded from the web service and listed.
 */
public class InvoiceFragment extends Fragment implements View.OnClickListener, DISP_Constants, UpdateText,
        DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener , UpdateList{

    TRINetworkState myNetState;
    RecyclerView myViewVisitRV;
    PRO_Preference myPROPrefs;

    /**
     * Backing list shared with the adapter; onPostExecute replaces its contents on the main
     * thread, and every adapter built by setAdapters wraps this same instance.
     */
    ArrayList<InvoicelistItem> myVisitArrLst = new ArrayList<>();
    InvoicePaymentAdapter myExpenseAdapter;
    TRIWebServices myWebService;
    TextView myNoVisitTV;
    LinearLayout myParentLL;
    CoordinatorLayout myParentCL;
    DISP_Common myDspCmn;

    // Filter Controls
    Dialog myFilterDialog;
    Button myFil_FromDateBT;
    Button myFil_ToDateBT;
    TextView myFil_Sub_TV;
    TextView myFil_Can_TV;

    PROReusable myReusable;

    String myDelearStr = "";

    TextView myCustomerNameTV;
    /**
     * Passed as the customer id by Submit and by getExpenseLst; it starts as "0" and nothing in
     * this class assigns it again.
     */
    String myDealerId = "0";

    public InvoiceFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.logDispatch("VISIT Oncreate");

        try {
            myNetState = new TRINetworkState(getActivity());
            myReusable = new PROReusable(getActivity());
            myWebService = new TRIWebServices(getActivity());
            myDspCmn = new DISP_Common(getActivity());

            myPROPrefs = new PRO_Preference(getActivity());
            // Clearing both keys means a range saved on an earlier visit does not carry into this
            // fragment; the getters then return their own defaults.
            myPROPrefs.clearSharedPref("SRF_FromDate");
            myPROPrefs.clearSharedPref("SRF_ToDate");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        L.logDispatch("VISIT onCreateView");
        View aView = inflater.inflate(R.layout.invoice_fragment, container, false);
        // Must run before setAdapters and checkNetConnection, which both use the views bound here.
        initializeView(aView);
        // The adapter is created here, online or not, so a load started later by the filter or
        // the menu refresh finds it set in onPostExecute.
        setAdapters();
        // This can start a load during onCreateView, before onResume.
        checkNetConnection();

        // Without this the framework never calls onCreateOptionsMenu, so the filter and refresh
        // items would not appear.
        setHasOptionsMenu(true);
        return aView;
    }

    /*--------------------Methods for Options Menu  -- Start --------------------*/
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            // The menu_filter and menu_refresh items from this menu are the ones handled in
            // onOptionsItemSelected.
            inflater.inflate(R.menu.menu_pro_approval, menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.menu_filter) {
            showFilterDialog();
        }

        if (id == R.id.menu_refresh) {
            // No network check is needed here because getExpenseLst checks and does nothing when
            // offline.
            getExpenseLst();
        }

        // The superclass result is returned even for handled items, so the selection is not
        // reported as consumed here.
        return super.onOptionsItemSelected(item);
    }
    /*--------------------Methods for Options Menu  -- End --------------------*/

    // Filter Dialog Implementation - Start
    private void showFilterDialog() {

        // Resize mode is set on the activity window each time the dialog opens, so the keyboard
        // resizes the layout rather than covering it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A new Dialog is built on every open, and the filter fields are rebound to its views, so
        // onClick and onDateSet always act on the latest dialog.
        myFilterDialog = new Dialog(getActivity());
        myFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFilterDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myFilterDialog.setContentView(R.layout.pro_expense_filter_dialog);

        myFil_Sub_TV = (TextView) myFilterDialog.findViewById(R.id.dis_filterSub_ID_BT);
        myFil_Can_TV = (TextView) myFilterDialog.findViewById(R.id.dis_filterCan_ID_BT);
        myFil_FromDateBT = (Button) myFilterDialog.findViewById(R.id.dis_filterFD_ID_BT);
        myFil_ToDateBT = (Button) myFilterDialog.findViewById(R.id.dis_filterTD_ID_BT);
        TextView aFilTitTV = (TextView) myFilterDialog.findViewById(R.id.aHisFilterTitID_TV);
        aFilTitTV.setText(getResources().getString(R.string.pro_filter_title));
        // Back and outside taps do not close the dialog; only Submit and Cancel dismiss it.
        myFilterDialog.setCancelable(false);
        // The buttons show the saved range, or the defaults, and Submit later parses these same
        // texts.
        myFil_FromDateBT.setText(myPROPrefs.getSRF_FromDate(15));
        myFil_ToDateBT.setText(myPROPrefs.getSRF_ToDate());
        myFil_FromDateBT.setOnClickListener(this);
        myFil_ToDateBT.setOnClickListener(this);
        myFil_Sub_TV.setOnClickListener(this);
        myFil_Can_TV.setOnClickListener(this);

        myFilterDialog.show();
    }
    // Filter Dialog Implementation - End

    private void initializeView(View aVieMNST) {

        myParentLL = (LinearLayout) aVieMNST.findViewById(R.id.parent_LL_ID);
        // Tapping the offline panel retries the network check and, if online, reloads.
        myParentLL.setOnClickListener(this);

        myParentCL = (CoordinatorLayout) aVieMNST.findViewById(R.id.srf_viewvisit_ID_CL);

        myViewVisitRV = (RecyclerView) aVieMNST.findViewById(R.id.viewvisit_RV_ID);
        myViewVisitRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        myNoVisitTV = (TextView) aVieMNST.findViewById(R.id.noviewvisit_RV_ID);

        myCustomerNameTV = (TextView) aVieMNST.findViewById(R.id.aCustomer_ID_TV);

    }

    @Override
    public void onClick(View v) {

        Calendar aCalendar = Calendar.getInstance();

        switch (v.getId()) {

            case R.id.parent_LL_ID:
                checkNetConnection();
                break;

            case R.id.dis_filterFD_ID_BT:
                // The picker opens on the saved from date. Its tag must match the one that
                // onDateSet switches on and that onStart and onResume look up.
                String aFDt = myPROPrefs.getSRF_FromDate(2);
                Date aDayRec = myDspCmn.getParsedFilterDates(aFDt);
                aCalendar.setTime(aDayRec);

                // Calendar.MONTH is zero-based, like the monthOfYear that onDateSet receives and
                // uses to index MONTHS.
                DatePickerDialog aDpDialog = DatePickerDialog.newInstance(this, aCalendar.get(Calendar.YEAR), aCalendar.get(Calendar.MONTH), aCalendar.get(Calendar.DATE));
                aDpDialog.vibrate(false);
                aDpDialog.show(getActivity().getFragmentManager(), "From Date Picker");
                break;

            case R.id.dis_filterTD_ID_BT:
                String aTDt = myPROPrefs.getSRF_ToDate();
                Date aTiDayRec = myDspCmn.getParsedFilterDates(aTDt);
                aCalendar.setTime(aTiDayRec);

                DatePickerDialog aToDpDialog = DatePickerDialog.newInstance(this, aCalendar.get(Calendar.YEAR), aCalendar.get(Calendar.MONTH), aCalendar.get(Calendar.DATE));
                aToDpDialog.vibrate(false);
                aToDpDialog.show(getActivity().getFragmentManager(), "To Date Picker");
                break;

            case R.id.dis_filterSub_ID_BT:

                // These texts are either the saved dates shown when the dialog opened or the
                // strings written by onDateSet.
                String aPrvFrDateStr = myFil_FromDateBT.getText().toString();
                String aPrvToDateStr = myFil_ToDateBT.getText().toString();

                // Date(String) parses through the deprecated Date.parse and throws
                // IllegalArgumentException on text it cannot read.
                Date aFrmDate = new Date(aPrvFrDateStr);
                Date aToDate = new Date(aPrvToDateStr);

                // Equal dates pass, so a single-day range is accepted; a from date after the to
                // date shows the snackbar instead.
                if (aFrmDate.before(aToDate) || aFrmDate.equals(aToDate)) {
                    long aDays = myDspCmn.daysBetween(aFrmDate, aToDate);
                    // The span counted by daysBetween must be 2 or less, otherwise the dialog
                    // stays open with a snackbar.
                    if (aDays <= 2) {
                        // The dates are saved before the load so that a later refresh, or
                        // reopening the filter, uses this range.
                        myPROPrefs.setSRF_FromDate(aPrvFrDateStr);
                        myPROPrefs.setSRF_ToDate(aPrvToDateStr);
                        myFilterDialog.dismiss();

                        String aCurrentCustomer = myDealerId;
                        getExpensesList(aCurrentCustomer, aPrvFrDateStr, aPrvToDateStr);

                    } else {
                        myDspCmn.SnackbarAlert(myParentCL, "Please select the dates for maximum 2 days");
                    }
                } else {
                    myDspCmn.SnackbarAlert(myParentCL, "From Date should be lesser than To Date");
                }
                break;

            case R.id.dis_filterCan_ID_BT:
                // Picked dates are discarded because the next showFilterDialog fills the buttons
                // from preferences again.
                myFilterDialog.dismiss();
                break;

            default:
                break;
        }

    }

    /**
     * method for finding the availability of the network
     */
    private void checkNetConnection() {
        // When online, setAdapters runs its own updateVisibility right after these lines. With an
        // empty list that shows the no-records text until the load finishes.
        if (myNetState.isInternetOn()) {
            myViewVisitRV.setVisibility(View.VISIBLE);
            myNoVisitTV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.GONE);

            setAdapters();
            getExpenseLst();
        } else {
            // When offline, only the offline panel is visible; its click handler calls this method
            // again.
            myViewVisitRV.setVisibility(View.GONE);
            myNoVisitTV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * method for getting the invoices for the saved filter dates from the API
     */
    public void getExpenseLst() {
        try {
            // Uses the saved range, or the defaults after onCreate cleared it. When offline no
            // load starts and no message appears.
            String aFDt = myPROPrefs.getSRF_FromDate(15);
            String aTDt = myPROPrefs.getSRF_ToDate();
            if (myNetState.isInternetOn()) {
                String aCurrentCustomer = myDealerId;
                getExpensesList(aCurrentCustomer, aFDt, aTDt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * method for setting the adapter into myViewVisitRV
     */
    private void setAdapters() {

        try {
            // Each call builds a new adapter over the same myVisitArrLst, so rows already loaded
            // survive the rebuild.
            myExpenseAdapter = new InvoicePaymentAdapter(getActivity(), myVisitArrLst, this, getActivity());
            // Registers the fragment as the adapter's listener; onUpdateVisitList, which the
            // fragment provides, re-runs updateVisibility.
            myExpenseAdapter.setListener(this);
            myViewVisitRV.setAdapter(myExpenseAdapter);
            updateVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * method for updating the visibility after checking the myVisitArrLst data is having data or not
     */
    private void updateVisibility() {

        // Both branches hide the offline panel; only checkNetConnection shows it.
        if (myVisitArrLst.size() > 0) {
            myViewVisitRV.setVisibility(View.VISIBLE);
            myNoVisitTV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.GONE);
        } else {
            myViewVisitRV.setVisibility(View.GONE);
            myNoVisitTV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);
        }

    }

    /**
     * @param aDealerId  - selected dealer customer id for getting the invoices of particular customer
     * @param aFromDate  - from date
     * @param aToDate    - to date
     */

    private void getExpensesList(String aDealerId, String aFromDate, String aToDate) {
        // Tasks run on the thread pool, so two loads can overlap; each fills a list of its own.
        Expenses expenses = new Expenses(getActivity(), aFromDate, aToDate, aDealerId);
        // Because each onPostExecute replaces the shown list, whichever overlapping task finishes
        // last decides what is displayed.
        expenses.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    public void getExpensesListAdpetr() {
        String aFDt = myPROPrefs.getSRF_FromDate(15);
        String aTDt = myPROPrefs.getSRF_ToDate();
        // Uses the saved range but passes the literal "0" as the customer id instead of
        // myDealerId.
        Expenses expenses = new Expenses(getActivity(), aFDt, aTDt, "0");
        expenses.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows a progress dialog, fetches invoices into the task's own list off the main thread, then
     * puts them in myVisitArrLst and refreshes the list on the main thread. doInBackground returns
     * true whatever happens, so the result carries no failure signal.
     */
    public class Expenses extends AsyncTask<Void, Void, Boolean> {

        /**
         * Created in the constructor, shown in onPreExecute and dismissed in onPostExecute, so
         * each task owns its own dialog.
         */
        Progress_Dialog aProgressDialog;
        String myFromDate;
        String myToDate;
        String myCustomerID;
        /**
         * Filled only in doInBackground and read only in onPostExecute, which AsyncTask runs on
         * the main thread after doInBackground returns.
         */
        ArrayList<InvoicelistItem> myLoadedLst = new ArrayList<>();
        public Expenses(FragmentActivity aObject, String aFromDate, String aToDate, String aDealerID) {
            aProgressDialog = new Progress_Dialog(aObject);
            myFromDate = aFromDate;
            myToDate = aToDate;
            myCustomerID = aDealerID;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The network is checked again because it can change between the request and the
                // run. Offline leaves myLoadedLst empty, so onPostExecute clears the screen to the
                // no-records text.
                if (myNetState.isInternetOn()) {
                    getExpensesData(myFromDate, myToDate,myCustomerID, myLoadedLst);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The dialog is dismissed outside the try, so it closes even if the refresh below
            // throws.
            aProgressDialog.dismiss();
            try {
                // The invoices this task read replace the shown ones here, on the main thread.
                myVisitArrLst.clear();
                myVisitArrLst.addAll(myLoadedLst);
                // The adapter is notified after its backing list has been replaced;
                // updateVisibility then chooses between the list and the empty text.
                myExpenseAdapter.notifyDataSetChanged();
                updateVisibility();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param aFromDate - FROM DATE VALUE, initially the default from date, else the date selected in the filter
     * @param aToDate   - TO DATE VALUE, initially the default to date, else the date selected in the filter
     * @param customerId - dealer customer id
     * @param aLst - the calling task's own list, which replaces myVisitArrLst in onPostExecute
     */
    private void getExpensesData(String aFromDate, String aToDate, String customerId, ArrayList<InvoicelistItem> aLst) {
        // This runs on a background thread and fills only aLst; it replaces the shown invoices in
        // onPostExecute, so a null response, a status other than "1" or a thrown exception leaves
        // the screen empty rather than showing the previous range's invoices.
        Object aOrgResponse = myWebService.getInvoiceDetails(customerId, aFromDate, aToDate);

        L.logSrfDebug(" aOrgResponse" + "\n" + aOrgResponse);

        if (aOrgResponse != null) {

            // A response that is not a SoapObject throws ClassCastException. That ends up in
            // doInBackground's catch and leaves the task's list empty.
            SoapObject aSoapObj = (SoapObject) aOrgResponse;

            String aStatus = aSoapObj.getProperty("Response_Status").toString();

            L.logSrfDebug(" aOrgResponse" + "\n" + aStatus);

            if (aStatus.equals("1")) {

                // The count covers every child of the response, including Response_Status. A child
                // that is not a SoapObject with these fields throws inside the per-item try and is
                // skipped.
                int aLstSize = aSoapObj.getPropertyCount();

                L.logSrfDebug(" aOrgResponse" + "\n" + aLstSize);

                for (int i = 0; i < aLstSize; i++) {

                    Object aProprty = aSoapObj.getProperty(i);

                    // The per-item try means one malformed entry is skipped while the others are
                    // still added. For example, four invoices of which one fails yield three rows.
                    try {

                        L.logSrfDebug("aResponse" + aProprty);

                        String gInvID = ((SoapObject) aProprty).getProperty("InvID").toString();
                        String gInvNo = ((SoapObject) aProprty).getProperty("InvNo").toString();
                        String gInvDate = ((SoapObject) aProprty).getProperty("InvDate").toString();
                        String gCusID = ((SoapObject) aProprty).getProperty("CusID").toString();
                        String gUsrName = ((SoapObject) aProprty).getProperty("CusName").toString();
                        String gCusAddr = ((SoapObject) aProprty).getProperty("CusAddress").toString();
                        String gDisAmt = ((SoapObject) aProprty).getProperty("DisAmt").toString();
                        String gTaxAmt = ((SoapObject) aProprty).getProperty("TaxAmt").toString();
                        String gNetAmt = ((SoapObject) aProprty).getProperty("NettAmt").toString();
                        String gPaymentStatus = ((SoapObject) aProprty).getProperty("PaymentStatus").toString();


                        // InvItems is kept as a raw SoapObject inside the item, so no line items
                        // are parsed here.
                        SoapObject aResponseItemsObj = (SoapObject) ((SoapObject) aProprty).getProperty("InvItems");
                        InvoicelistItem invoicelistItem = new InvoicelistItem(gInvID, gInvNo, gInvDate, gCusID, gUsrName, gCusAddr, gDisAmt, gTaxAmt, gNetAmt, gPaymentStatus, aResponseItemsObj);

                        // Items go only into the task's list, in response order; myVisitArrLst is
                        // untouched until onPostExecute.
                        aLst.add(invoicelistItem);

                    } catch (Exception r) {
                        r.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (!hasFocus) {

            switch (v.getId()) {

                case R.id.dis_filterFD_ID_BT:
                    break;

                case R.id.dis_filterTD_ID_BT:
                    break;
            }
        }
    }

    @Override
    public void onUpdateVisitList() {
        try {

            // Re-checks whether myVisitArrLst is empty, choosing between the list and the
            // no-records text.
            updateVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // The day is zero-padded, so day 5 becomes "05" and 12 stays "12". The text is
        // day-MONTHS[monthOfYear]-year, which Submit parses with new Date(String) and saves.
        String aMonth = MONTHS[monthOfYear];
        String aDay = "" + dayOfMonth;
        if (dayOfMonth < 10) {
            aDay = "0" + dayOfMonth;
        }

        // Only the button text changes here; nothing is saved to preferences until Submit.
        switch (view.getTag()) {

            case "From Date Picker":
                String aFDaSt = aDay + "-" + aMonth + "-" + year;
                myFil_FromDateBT.setText(aFDaSt);
                break;

            case "To Date Picker":
                String aTDaSt = aDay + "-" + aMonth + "-" + year;
                myFil_ToDateBT.setText(aTDaSt);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // A picker restored by the framework does not have this fragment as its callback, so
            // the listener is set again. The lookup uses the platform FragmentManager and the tags
            // that onClick passed to show().
            DatePickerDialog aDPDFrom = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("From Date Picker");
            DatePickerDialog aDPDTo = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("To Date Picker");

            if (aDPDFrom != null) {
                aDPDFrom.setOnDateSetListener(this);
            }

            if (aDPDTo != null) {
                aDPDTo.setOnDateSetListener(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        try {
            DatePickerDialog aDPDFrom = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("From Date Picker");
            DatePickerDialog aDPDTo = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("To Date Picker");

            if (aDPDFrom != null) {
                aDPDFrom.setOnDateSetListener(this);
            }

            if (aDPDTo != null) {
                aDPDTo.setOnDateSetListener(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.onStart runs after the pickers are re-registered, mirroring onResume, so a
        // restored picker has its callback before the fragment starts.
        super.onStart();
    }
}
