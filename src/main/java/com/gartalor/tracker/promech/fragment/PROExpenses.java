/*
 * Shows a list of expenses for a date range, loaded from a SOAP web service, with a filter dialog,
 * an add-expense screen and an offline retry view. The range lives in PRO_Preference: onCreate
 * clears it, the filter dialog saves it, and getExpenseLst and the date pickers read it back. Each
 * load runs an Expenses task whose doInBackground fills a private list through getExpensesData.
 * Its onPostExecute then copies that list into myVisitArrLst, which the adapter shares, and calls
 * updateVisibility to pick between the list and the no-expenses text.
 */
package com.gartalor.tracker.promech.fragment;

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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.promech.adapter.PROExpenseAdapter;
import com.gartalor.tracker.promech.helper.PROReusable;
import com.gartalor.tracker.promech.helper.PRO_Preference;
import com.gartalor.tracker.promech.interfaces.UpdateList;
import com.gartalor.tracker.promech.interfaces.UpdateText;
import com.gartalor.tracker.promech.model.PROExpenseListItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/**
 * Acts as its own click, date-set and list-update listener, so one instance serves its views, the
 * filter dialog, both pickers and the adapter callback.
 */
public class PROExpenses extends Fragment implements View.OnClickListener,DISP_Constants,UpdateText,DatePickerDialog.OnDateSetListener,View.OnFocusChangeListener,UpdateList {

    RecyclerView myViewVisitRV;
    TextView myNoVisitTV, myFil_Sub_TV, myFil_Can_TV, myCustomerNameTV;
    Button myFil_FromDateBT, myFil_ToDateBT;
    Dialog myFilterDialog;
    TRINetworkState myNetState;
    TRIWebServices myWebService;
    PRO_Preference myPROPrefs;
    PROExpenseAdapter myExpenseAdapter;
    PROReusable myReusable ;
    DISP_Common myDspCmn;
    /**
     * myDealerId is the id that every load in this class sends to the web service, through
     * getExpensesList.
     */
    String myDelearStr = "" , myDealerId = "0";
    CoordinatorLayout myParentCL;
    LinearLayout myParentLL ;
    /**
     * This one list instance is handed to every adapter setAdapters builds. It is only cleared and
     * refilled in onPostExecute on the main thread, so the adapter never sees a list the
     * background thread is still filling.
     */
    ArrayList<PROExpenseListItem> myVisitArrLst = new ArrayList<>();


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
            // Removing the saved range means the first load after creation does not reuse a range
            // chosen by an earlier instance of this screen.
            myPROPrefs.clearSharedPref("SRF_FromDate");
            myPROPrefs.clearSharedPref("SRF_ToDate");
        } catch (Exception e ) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.logDispatch("VISIT onCreateView");
        View rootView = inflater.inflate(R.layout.pro_expense_fragment,container,false);
        initializeView(rootView);
        // The adapter is created here, online or not, so a load started later by the filter or
        // the menu refresh finds it set in onPostExecute.
        setAdapters();
        // This must follow initializeView, because it uses the views found there and, when online,
        // builds the adapter again and starts the first load.
        checkNetConnection();
        setHasOptionsMenu(true);
        return rootView;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            inflater.inflate(R.menu.menu_pro, menu);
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
        if(id == R.id.menu_addexpense){
            try {
                // The expense type is stored in preferences before the add screen is pushed, so it
                // is already set when that fragment is created.
                myPROPrefs.setExpenseType("1");
                ((DispatchMain) getActivity()).setHeader_ChildFrag(2);
                ((DispatchMain) getActivity()).setHeaderTitle("ADD EXPENSE");
                PROAddExpense proAddExpense = new PROAddExpense();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // add, rather than replace, keeps this fragment and its loaded list under the add
                // screen. The back-stack entry lets Back pop only the add screen.
                transaction.add(R.id.container_body, proAddExpense);
                transaction.addToBackStack("add_expense");
                transaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each menu id is tested on its own, and the super result is returned for every item,
        // handled or not.
        if (id == R.id.menu_filter) {
            showFilterDialog();
        }
        if(id == R.id.menu_refresh){
            // Refresh reloads with the saved range and does nothing when offline, so the offline
            // view is not shown from here.
            getExpenseLst();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFilterDialog() {
        myFilterDialog = new Dialog(getActivity());
        myFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFilterDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myFilterDialog.setContentView(R.layout.pro_expense_filter_dialog);

        myFil_Sub_TV = (TextView) myFilterDialog.findViewById(R.id.dis_filterSub_ID_BT);
        myFil_Can_TV = (TextView) myFilterDialog.findViewById(R.id.dis_filterCan_ID_BT);
        myFil_FromDateBT = (Button) myFilterDialog.findViewById(R.id.dis_filterFD_ID_BT);
        myFil_ToDateBT = (Button) myFilterDialog.findViewById(R.id.dis_filterTD_ID_BT);
        TextView filterTitle = (TextView) myFilterDialog.findViewById(R.id.aHisFilterTitID_TV);

        filterTitle.setText(this.getResources().getString(R.string.pro_filter_title));

        // Because the dialog cannot be cancelled by Back or an outside tap, only the Submit and
        // Cancel views close it.
        myFilterDialog.setCancelable(false);
        // The buttons start from the saved range, read with the same getSRF_FromDate(2) call as
        // getExpenseLst, so the dialog matches the range of the list on screen.
        myFil_FromDateBT.setText(myPROPrefs.getSRF_FromDate(2));
        myFil_ToDateBT.setText(myPROPrefs.getSRF_ToDate());

        myFil_FromDateBT.setOnClickListener(this);
        myFil_ToDateBT.setOnClickListener(this);
        myFil_Sub_TV.setOnClickListener(this);
        myFil_Can_TV.setOnClickListener(this);
        myFilterDialog.show();
    }


    private void initializeView(View rootView) {
        myParentLL = (LinearLayout) rootView.findViewById(R.id.parent_LL_ID);
        myParentLL.setOnClickListener(this);
        myParentCL = (CoordinatorLayout) rootView.findViewById(R.id.srf_viewvisit_ID_CL);
        myViewVisitRV = (RecyclerView) rootView.findViewById(R.id.viewvisit_RV_ID);
        myViewVisitRV.setLayoutManager( new LinearLayoutManager(getActivity()) );
        myNoVisitTV = (TextView) rootView.findViewById(R.id.noviewvisit_RV_ID);
        myCustomerNameTV = (TextView) rootView.findViewById(R.id.aCustomer_ID_TV);
    }

    @Override
    public void onClick(View v) {
        String aFrmDate = "", aToDate = "";
        Calendar myCalendar = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.parent_LL_ID:
                // Tapping the offline layout checks the network again and, if it is back, rebuilds
                // the adapter and loads.
                checkNetConnection();
                break;
            case R.id.dis_filterFD_ID_BT:
                aFrmDate = myPROPrefs.getSRF_FromDate(2);
                // The picker opens at the saved from-date, not at the button text, so a date
                // picked but not yet submitted is not its starting point.
                Date aDateFrom = myDspCmn.getParsedFilterDates(aFrmDate);
                myCalendar.setTime(aDateFrom);
                DatePickerDialog frmDatePicker = DatePickerDialog.newInstance(PROExpenses.this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                frmDatePicker.vibrate(false);
                // This tag is how onDateSet tells which button to update, and how onStart and
                // onResume find the picker again.
                frmDatePicker.show(getActivity().getFragmentManager(), "From Date Picker");
                break;
            case R.id.dis_filterTD_ID_BT:
                aToDate = myPROPrefs.getSRF_ToDate();
                Date aDateTo = myDspCmn.getParsedFilterDates(aToDate);
                myCalendar.setTime(aDateTo);
                DatePickerDialog toDatePicker = DatePickerDialog.newInstance(PROExpenses.this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                toDatePicker.vibrate(false);
                toDatePicker.show(getActivity().getFragmentManager(), "To Date Picker");
                break;
            case R.id.dis_filterSub_ID_BT:
                String aFrmDate1 = myFil_FromDateBT.getText().toString();
                String aToDate1 = myFil_ToDateBT.getText().toString();
                // The button text, in the form onDateSet writes or the form stored in preferences,
                // is parsed with the String constructor of Date.
                Date aDtFromDate =new Date(aFrmDate1);
                Date aDtToDate  = new Date(aToDate1);
                // Equal dates pass, so a single-day range is allowed.
                if(aDtFromDate.before(aDtToDate) || aDtFromDate.equals(aDtToDate)){
                    // The span, as counted by daysBetween, must be 2 or less, or the dialog stays
                    // open and a snackbar explains the limit.
                    if( myDspCmn.daysBetween(aDtFromDate,aDtToDate) <= 2 ){
                        // The range is only saved once it passes both checks, so Cancel or a
                        // rejected range keeps the previous range for refresh and the next dialog.
                        myPROPrefs.setSRF_FromDate(aFrmDate1);
                        myPROPrefs.setSRF_ToDate(aToDate1);
                        myFilterDialog.dismiss();
                        getExpensesList(myDealerId, aFrmDate1, aToDate1);
                    }else { //if days is exceeding 2 , alert
                        myDspCmn.SnackbarAlert(myParentCL, "Please select the dates for maximum 2 days");
                    }
                }else
                    myDspCmn.SnackbarAlert(myParentCL,"From Date should be lesser than To Date");
                break;
            case R.id.dis_filterCan_ID_BT:
                myFilterDialog.dismiss();
                break;

        }
    }

    /**
     * When online, the retry layout is hidden and the list is shown before any data arrives.
     * updateVisibility corrects this after setAdapters and again once the load ends.
     */
    private void checkNetConnection() {
        if (myNetState.isInternetOn()) {
            myViewVisitRV.setVisibility(View.VISIBLE);
            myNoVisitTV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.GONE);
            setAdapters();
            getExpenseLst();
        } else {
            // When offline, both the list and the empty text are hidden, leaving only the retry
            // layout, whose tap calls this method again.
            myViewVisitRV.setVisibility(View.GONE);
            myNoVisitTV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Any exception while reading the range or starting the task is printed and swallowed, so a
     * failed refresh leaves the current rows in place.
     */
    public void getExpenseLst() {
        try {
            String aStartDate = myPROPrefs.getSRF_FromDate(2);
            String aEndDate = myPROPrefs.getSRF_ToDate();
            if (myNetState.isInternetOn()) {
                getExpensesList(myDealerId, aStartDate, aEndDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapters() {
        try {
            // Each call builds a fresh adapter over the same shared list, and passes this fragment
            // as its listener so the adapter can call onUpdateVisitList.
            myExpenseAdapter = new PROExpenseAdapter(getActivity(), myVisitArrLst);
            myExpenseAdapter.setListener(this);
            myViewVisitRV.setAdapter(myExpenseAdapter);
            updateVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches hide the retry layout, so this must only run when the screen is known to be
     * online or a load has finished.
     */
    private void updateVisibility() {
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

    /*##################################to get response from web api method #####################################################################################*/

    public class Expenses extends AsyncTask<Void, Void, Boolean> {
        /**
         * Built in the constructor, so it is ready for onPreExecute on the main thread. It is
         * dismissed first in onPostExecute so it closes even if the refresh throws.
         */
        Progress_Dialog aProgressDialog;
        String myFromDate, myToDate, myCustomerID;
        /**
         * aLoadedLst stays null if the network is down when doInBackground runs, and onPostExecute
         * then keeps the rows already shown.
         */
        ArrayList<PROExpenseListItem> aLoadedLst;

        public Expenses(FragmentActivity activity, String getFrmDate, String getTodate, String getDelearID) {
            aProgressDialog = new Progress_Dialog(activity);
            myFromDate = getFrmDate;
            myToDate = getTodate;
            myCustomerID = getDelearID;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if (myNetState.isInternetOn()) {
                    aLoadedLst = new ArrayList<>();
                    // An exception from the web call or the parsing is caught below, leaving
                    // whatever rows were added before it in aLoadedLst.
                    getExpensesData(myFromDate, myToDate, myCustomerID, aLoadedLst);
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
            try{
                // The shared list is refilled and the adapter notified on the main thread, after
                // the background thread has finished filling this task's list.
                if (aLoadedLst != null) {
                    // Clearing before adding replaces the rows, so two loads never merge. When
                    // overlapping tasks finish, the one that ends last decides what is shown.
                    myVisitArrLst.clear();
                    myVisitArrLst.addAll(aLoadedLst);
                }
                myExpenseAdapter.notifyDataSetChanged();
                updateVisibility();
            }catch (Exception e){e.printStackTrace();}
        }
    }

    private void getExpensesList(String myCustomerID, String myFromDate, String myToDate) {
        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // waiting on the serial default; overlapping refreshes each refill the list when they end.
        new Expenses(getActivity(),myFromDate, myToDate, myCustomerID).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            v.getId();
        }
    }

    @Override
    public void onUpdateVisitList() {
         try{
             updateVisibility();
         }catch (Exception e){
             e.printStackTrace();
         }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, like Calendar.MONTH passed to newInstance, so it indexes
        // MONTHS directly.
        String aMonth = MONTHS[monthOfYear];
        String aDay = dayOfMonth + "";
        // Days are zero-padded to two digits, for example 7 becomes "07", while 15 stays "15",
        // giving text such as "07-" + MONTHS[m] + "-" + year.
        if (dayOfMonth < 10) {
            aDay = "0" + dayOfMonth;
        }
        // The tag is the one given to show in onClick, so it must match those strings exactly. Any
        // other tag changes nothing.
        switch (view.getTag().toString()){
            case "From Date Picker":
                String aSelectedDate = aDay + "-" + aMonth + "-" + year;
                myFil_FromDateBT.setText(aSelectedDate);
                break;
            case "To Date Picker":
                String aToDat = aDay + "-" + aMonth + "-" + year;
                myFil_ToDateBT.setText(aToDat);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            // A picker the fragment manager restores after recreation is found by its tag and
            // given this fragment as its listener again, so its date still reaches the buttons.
            DatePickerDialog dpd = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("From Date Picker");
            DatePickerDialog dd = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("To Date Picker");
            if(dpd != null) dpd.setOnDateSetListener(this);
            if(dd != null) dd.setOnDateSetListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        try{
            // The same reattachment as in onResume runs before super.onStart, covering a picker
            // that is restored before this fragment resumes.
            DatePickerDialog dpd = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("From Date Picker");
            DatePickerDialog dd = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("To Date Picker");
            if(dpd != null) dpd.setOnDateSetListener(this);
            if(dd != null) dd.setOnDateSetListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onStart();
    }

    private void getExpensesData(String myFrmDate, String myToDate, String myDealerID, ArrayList<PROExpenseListItem> aLoadedLst) {
        // The rows go into the task's own empty list, which onPostExecute copies into the shared
        // list, so a failed or non-"1" response leaves the list empty and onPostExecute then shows
        // the no-expenses view rather than stale rows.
        // This runs inside doInBackground, so it must stay off the main thread; the list the
        // adapter holds is only refilled and notified afterwards in onPostExecute.
        Object aOrgResponse = myWebService.getExpenseDetails_PRO(myDealerID,myFrmDate, myToDate);
        L.logSrfDebug(" aOrgResponse\n" + aOrgResponse);
        if(aOrgResponse != null){
            // The response is cast to SoapObject without a check. A different type throws, and the
            // catch in doInBackground handles it.
            SoapObject aResponse = (SoapObject) aOrgResponse;
            String aResStatus = aResponse.getProperty("Response_Status").toString();
            L.logSrfDebug(" aOrgResponse\n" + aResStatus);
            // Only a status of "1" adds rows; any other status leaves the task's list empty.
            if(aResStatus.equals("1")) {
                int aResCount = aResponse.getPropertyCount();
                L.logSrfDebug(" aOrgResponse\n" + aResCount);
                // Every property is visited, the status entry included. A property that is not a
                // SoapObject with all the fields below throws in the inner try and is skipped, so
                // one bad row does not drop the rest.
                for(int j = 0 ; j < aResCount; j++){
                    Object aResp1 = aResponse.getProperty(j);
                    try{
                        L.logSrfDebug("aResponse"+aResp1);
                        String expId    = ((SoapObject) aResp1).getProperty("ExpenseId").toString();
                        String expCode = ((SoapObject) aResp1).getProperty("ExpenseCode").toString();
                        String expAmount   = ((SoapObject) aResp1).getProperty("TotalAmount").toString();
                        String expTotQty      = ((SoapObject) aResp1).getProperty("TotalNos").toString();
                        String expDate       = ((SoapObject) aResp1).getProperty("ExpenseDate").toString();
                        String expStatus       = ((SoapObject) aResp1).getProperty("Status").toString();
                        String expRemarks      = ((SoapObject) aResp1).getProperty("Remarks").toString();
                        // The item list is kept as the raw property, and the whole row object is
                        // also passed on, so the list item can read more fields than the ones
                        // copied here.
                        Object expLst     = ((SoapObject) aResp1).getProperty("ExpItems");

                        // The distributor id passed to each list item is always the empty string
                        // in this method.
                        String distID = "";

                        PROExpenseListItem aExpListItem = new PROExpenseListItem(expId, expCode, expAmount,
                                expTotQty, expDate, expStatus, expLst, aResp1, expRemarks,distID);
                        aLoadedLst.add(aExpListItem);
                    }catch (Exception e){
                        e.getMessage();
                    }
                }
            }
        }
    }

}
