/*
 * Shows a manager's list of per-asset job counts (pending, accepted, in progress, completed,
 * declined) for a date range kept in preferences and fetched from a SOAP web service. onCreate
 * makes sure a range is stored, and onCreateView starts the first fetch through loadJobsList. The
 * filter menu item opens a dialog whose date buttons open pickers, and onDateSet writes the picked
 * dates back onto those buttons. Submit validates the range, stores it and fetches again. Each
 * MngrExeListJobs task reads rows into its own list in the background, then swaps them into
 * myMngrExeJBLst on the main thread, and updateExeJobs shows either the list or the empty view.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.adapter.MngrExeJobAdapter;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.MngrExeEventItem;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.manager.TRIAlarmManager;
import com.gartalor.tracker.service.TRIWebServices;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.ksoap2.serialization.SoapObject;

/**
 * Acts as click listener for the filter dialog's four controls and as date-set listener for both
 * pickers, telling them apart by view id and by picker tag.
 */
public class ManagerFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, DISP_Constants {


    /**
     * Rebuilt on every showHisFilterDialog call. It closes only through the cancel control or a
     * successful submit.
     */
    Dialog myFilterDialog;

    MngrExeJobAdapter myMngrExeJobAdapter;
    RecyclerView myRecyclerView;
    TextView  myMngrExeJbEmpTV;
    CoordinatorLayout myMngrExeJbCL;



    TRIWebServices myWebservice;
    DISP_Preference myDispPref;
    DISP_Common myDisCmn;
    TextView myFil_Can_TV,  myFil_Sub_TV;
    Button myFil_FromDateBT, myFil_ToDateBT;
    final SimpleDateFormat myDateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);

    String mySelectedDateStr;
    TRIAlarmManager myAlarmManager;
    Date mySelectedDateDate;

    ArrayList<MngrExeEventItem> myMngrExeJBLst= new ArrayList<MngrExeEventItem>();

    /**
     * Indexed by the picker's zero-based month, so monthOfYear 0 gives "Jan" and 11 gives "Dec".
     */
    String[] MONTHS = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myDispPref = new DISP_Preference(getActivity());
        myAlarmManager = new TRIAlarmManager(getActivity());
        myDisCmn = new DISP_Common(getActivity());
        myWebservice = new TRIWebServices(getActivity());

        // An empty stored start date is filled from myDisCmn.getDate_L2Date(30), and an empty end
        // date from getCurrentDate(). This gives the dialog and every fetch a range to read, and a
        // range already stored is left as it is.
        if(myDispPref.getDisp_FromDate().equals("")){
            myDispPref.setDisp_FromDate(myDisCmn.getDate_L2Date(30));
        }
        if(myDispPref.getDisp_ToDate().equals("")){
            myDispPref.setDisp_ToDate(myDisCmn.getCurrentDate());
        }
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the filter and refresh items would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.disp_manager_fragment, container, false);

        myRecyclerView = rootView.findViewById(R.id.mngrExeJobList);
        myMngrExeJbEmpTV = rootView.findViewById(R.id.mngrExeJobempty_ID_TV);
        myMngrExeJbCL = rootView.findViewById(R.id.manger_ID_CL);

        // Only starts the background fetch. Rows and adapter arrive later in onPostExecute on the
        // main thread, so setting the layout manager after this call still happens before any data
        // is bound.
        loadJobsList();
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rootView;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main,menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu){
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_filter:
                showHisFilterDialog();
                break;
            case R.id.menu_refresh:
                // Refresh re-fetches the stored range as is, without the two-day check that the
                // dialog's submit applies.
                String mFDate = myDispPref.getDisp_FromDate();
                String mTDate = myDispPref.getDisp_ToDate();
                // From API 11 the thread pool lets several fetches run at once. Each finished task
                // clears and refills the shown list, so whichever task finishes last decides what
                // is displayed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    new MngrExeListJobs(getActivity(), mFDate, mTDate).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else
                    new MngrExeListJobs(getActivity(), mFDate, mTDate).execute();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    private void showHisFilterDialog() {

        // The myFil_ fields are reassigned here, so onClick and onDateSet always act on the most
        // recently opened dialog.
        myFilterDialog = new Dialog(getActivity());
        myFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFilterDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myFilterDialog.setContentView(R.layout.disp_his_filter_dialog);
        myFil_Sub_TV = (TextView) myFilterDialog.findViewById(R.id.dis_filterSub_ID_BT);
        myFil_Can_TV = (TextView) myFilterDialog.findViewById(R.id.dis_filterCan_ID_BT);
        myFil_FromDateBT = (Button) myFilterDialog.findViewById(R.id.dis_filterFD_ID_BT);
        myFil_ToDateBT = (Button) myFilterDialog.findViewById(R.id.dis_filterTD_ID_BT);

        TextView tit = (TextView) myFilterDialog.findViewById(R.id.aHisFilterTitID_TV);
        tit.setText(getResources().getString(R.string.manager_filter_title));


        // Back press and outside taps do not close the dialog, so it stays up until cancel or a
        // valid submit.
        myFilterDialog.setCancelable(false);

        // The buttons start from the stored range. Submit later reads the button texts, not the
        // preferences, so picked but unsubmitted dates are what get validated.
        String aFromDate = myDispPref.getDisp_FromDate();
        L.logDispatch("aFromDate" + " " + aFromDate);
        myFil_FromDateBT.setText(aFromDate);

        String aToDate = myDispPref.getDisp_ToDate();
        L.logDispatch("aToDate" + " " + aToDate);
        myFil_ToDateBT.setText(aToDate);


        myFil_FromDateBT.setOnClickListener(this);
        myFil_ToDateBT.setOnClickListener(this);
        myFil_Sub_TV.setOnClickListener(this);
        myFil_Can_TV.setOnClickListener(this);

        myFilterDialog.show();
    }

    @Override
    public void onClick(View v) {

            // Starts at the current time, which is where a picker opens when no date is stored.
            final Calendar calendar = Calendar.getInstance();
            String aToDate, aFromDate;
            switch (v.getId()) {
            case R.id.dis_filterSub_ID_BT:

                aFromDate = myFil_FromDateBT.getText().toString();
                aToDate = myFil_ToDateBT.getText().toString();

                L.logDispatch("aFilterFrom" + " " + aFromDate);
                L.logDispatch("aFilterTo" + " " + aToDate);

                // The deprecated Date(String) constructor parses the button texts. It throws
                // IllegalArgumentException on text it cannot parse.
                Date a1 =new Date(aFromDate);
                Date a2 =new Date(aToDate);

                // Equal dates pass. A start after the end shows the snackbar and leaves the dialog
                // open with its texts unchanged.
                if(a1.before(a2) || a1.equals(a2)){


                    // A daysBetween result of 2 is accepted and 3 is rejected; what is counted
                    // depends on daysBetween.
                    int aDaysCount = myDisCmn.daysBetween(a1, a2);
                    if(aDaysCount<=2){
                        // The range is stored before dismissing and fetching, so refresh and the
                        // next dialog open with the new dates.
                        myDispPref.setDisp_FromDate(aFromDate);
                        myDispPref.setDisp_ToDate(aToDate);
                        myFilterDialog.dismiss();


                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                            new MngrExeListJobs(getActivity(), aFromDate, aToDate).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        else
                            new MngrExeListJobs(getActivity(), aFromDate, aToDate).execute();

                    }
                    else
                        myDisCmn.SnackbarAlert(myMngrExeJbCL, "Please select the dates for maximum 2 days");

                }
                else
                    myDisCmn.SnackbarAlert(myMngrExeJbCL, "From Date should be lesser than To Date");


                break;
            case R.id.dis_filterFD_ID_BT:


                // The picker opens at the stored start date, not the button text. A date picked
                // but not yet submitted is therefore not where the picker reopens.
                aFromDate = myDispPref.getDisp_FromDate();
                if(!aFromDate.equals("")) {
                    Date aFDate = myDisCmn.getParsedFilterDates(aFromDate);
                    calendar.setTime(aFDate);
                }

                        DatePickerDialog fromDatePickerDialog = DatePickerDialog.newInstance(
                                this,
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                        );
                        fromDatePickerDialog.vibrate(false);
                        // The tag is the key that onResume uses to find the picker again and that
                        // onDateSet switches on to know which button to update.
                        fromDatePickerDialog.show(getActivity().getFragmentManager(), "From Date Picker");

                break;

            case R.id.dis_filterTD_ID_BT:

                // As with the start picker, the stored end date, not the button's current text,
                // sets where the picker opens.
                aToDate = myDispPref.getDisp_ToDate();
                if(!aToDate.equals("")) {
                    Date aTDate = myDisCmn.getParsedFilterDates(aToDate);
                    calendar.setTime(aTDate);
                }


                        DatePickerDialog toDatePickerDialog = DatePickerDialog.newInstance(
                                this,
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                        );
                        toDatePickerDialog.vibrate(false);
                        toDatePickerDialog.show(getActivity().getFragmentManager(), "To Date Picker");
                break;
            case R.id.dis_filterCan_ID_BT:
                // Closes without storing anything, so texts picked in this dialog are dropped and
                // the next dialog reloads the stored range.
                myFilterDialog.dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A picker still held by the activity's fragment manager, for example after the activity
        // is recreated, is found by tag and given this fragment as listener again, so its result
        // still reaches onDateSet.
        DatePickerDialog fromDateBT = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("From Date Picker");
        DatePickerDialog toDateBT = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("To Date Picker");
        if (fromDateBT != null) {
            fromDateBT.setOnDateSetListener(this);
        }
        if (toDateBT != null) {
            toDateBT.setOnDateSetListener(this);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,int dayOfMonth) {
        // Builds the same day-month-year text the buttons show: monthOfYear 2 and dayOfMonth 5
        // give "05-Mar-" followed by the year, and a day of 10 or more stays unpadded.
        String date =  MONTHS[monthOfYear];
        String day =  ""+dayOfMonth;
        if(dayOfMonth<10)
            day = "0"+dayOfMonth;

        // Writes into the dialog's button fields, so a picker is only meaningful while a filter
        // dialog built by showHisFilterDialog exists. Tags other than the two shown are ignored.
        switch (view.getTag()) {
            case "From Date Picker":
            {   date=day + "-" +""+date+"" + "-" + year;
                myFil_FromDateBT.setText(date);
            }
            break;
            case "To Date Picker":
            {   date=day + "-" +""+date+"" + "-" + year;
                myFil_ToDateBT.setText(date);
            }
            break;

        }
    }




    /**
     * Each instance is used once. The constructor takes the range, onPreExecute shows progress,
     * doInBackground fills myLoadedLst, and onPostExecute publishes it.
     */
    public class MngrExeListJobs extends AsyncTask<Void, Void, Boolean> {

        String myFromDate = "", myToDate = "";
        Progress_Dialog aProgressDialog;
        /**
         * Filled only by this task's background work, so the list the adapter holds is never
         * changed off the main thread.
         */
        ArrayList<MngrExeEventItem> myLoadedLst = new ArrayList<MngrExeEventItem>();


        public MngrExeListJobs(FragmentActivity dispatchActivity, String aFromDate, String aToDate) {
            // Built on the thread that creates the task, which in every shown call site is the
            // main thread, before execute runs onPreExecute.
            aProgressDialog = new Progress_Dialog(dispatchActivity);
            myFromDate = aFromDate;
            myToDate = aToDate;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            // Any exception is only printed. Rows parsed before it stay in myLoadedLst and are
            // still shown, and the task always reports true, which onPostExecute does not use.
            try {
                getExecutivesList(myFromDate, myToDate, myLoadedLst);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);
            // The progress dialog closes before the swap, and this runs whether or not the fetch
            // added any rows.
            aProgressDialog.dismiss();
            // The rows this task read replace the shown ones here, on the main thread.
            myMngrExeJBLst.clear();
            myMngrExeJBLst.addAll(myLoadedLst);
             updateExeJobs();
        }
    }

    public void loadJobsList() {

        String aFromDate = myDispPref.getDisp_FromDate();
        String aToDate = myDispPref.getDisp_ToDate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            new MngrExeListJobs(getActivity(), aFromDate, aToDate).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            new MngrExeListJobs(getActivity(), aFromDate, aToDate).execute();
    }


    /**
     * Runs on a background thread and fills the task's own aLst, which replaces myMngrExeJBLst on
     * the main thread; a null response leaves it empty and the empty view is shown.
     */
    private void getExecutivesList(final String aFromDate, final String aToDate, ArrayList<MngrExeEventItem> aLst) {

        // Each property of the response is cast to a SoapObject and read by field name. The eight
        // fields are kept as their toString text, so counts stay strings all the way to the
        // adapter.
        Object response = myWebservice.getExecutivesList(aFromDate, aToDate);
        L.logDispatch("createList1");
        if (response != null) {
            L.logDispatch("createList21");
            SoapObject eventLists = (SoapObject) response;
            int len = eventLists.getPropertyCount();
            L.logDispatch("" + len);
            for (int i = 0; i < len; i++) {
                Object property = eventLists.getProperty(i);
                L.logDispatch("createList21" + " " + i);
                SoapObject item = (SoapObject) property;
                String mModelCode = item.getProperty("ModelCode").toString();;
                String mAssetName = item.getProperty("AssetName").toString();
                String mPendingCount = item.getProperty("Pending").toString();
                String mAcceptCount = item.getProperty("Accepted").toString();
                String mInProgressCount = item.getProperty("InProgress").toString();
                String mCompletedCount = item.getProperty("Completed").toString();
                String mDeclinedCount = item.getProperty("Declined").toString();
                String mIsNotify = item.getProperty("IsNotificationEnable").toString();


                MngrExeEventItem eItem = new MngrExeEventItem();
                eItem.setName(mAssetName);
                eItem.setCompletedCount(mCompletedCount);
                eItem.setPendingCount(mPendingCount);
                eItem.setInprogressCount(mInProgressCount);
                eItem.setAcceptedCount(mAcceptCount);
                eItem.setDeclinedCount(mDeclinedCount);
                eItem.setIsNotificationEnable(mIsNotify);
                eItem.setModelCode(mModelCode);
                aLst.add(eItem);

            }
        }
    }

    /**
     * Appends four identical sample rows straight onto the shown list, setting the same values
     * through both the constructor and setters, plus a performance count that fetched rows do not
     * set.
     */
    private void dummyList() {

        try {
            L.logDispatch("createListCalendarEvents");
            for (int i = 0; i < 4; i++) {
                MngrExeEventItem eItem = new MngrExeEventItem("Arjun", "100", "45", "23", "15", "80");
                eItem.setName("Arjun");
                eItem.setCompletedCount("100");
                eItem.setInprogressCount("23");
                eItem.setDeclinedCount("15");
                eItem.setPerformanceCount("80");
                myMngrExeJBLst.add(eItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//---------------update Executive Jobs---------------//

    private void updateExeJobs(){
        // An empty result, whether from a null response or a swallowed error, hides the list and
        // shows the empty-state text instead.
        if (myMngrExeJBLst.size() > 0) {
            myRecyclerView.setVisibility(View.VISIBLE);
            myMngrExeJbEmpTV.setVisibility(View.GONE);
            // A new adapter is made on each update, bound to the same list object that each
            // finished fetch refills.
            myMngrExeJobAdapter = new MngrExeJobAdapter(getActivity(), myMngrExeJBLst, myRecyclerView, ManagerFragment.this);
            // Notifying before setAdapter has no bound view to refresh. The display comes from
            // setAdapter binding the new adapter to the already refilled list.
            myMngrExeJobAdapter.notifyDataSetChanged();
            myRecyclerView.setAdapter(myMngrExeJobAdapter);
        } else {
            myRecyclerView.setVisibility(View.GONE);
            myMngrExeJbEmpTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
