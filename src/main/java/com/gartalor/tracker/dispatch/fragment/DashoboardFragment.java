/*
 * Shows the dispatch dashboard: a row of job counts, shift-in/out times and a grid of navigation
 * tiles. When the view is created, a WeekReport background task asks the web service for the
 * current day's summary and stores the counts in string fields, which its onPostExecute then
 * writes into the text views. The tile grid comes from dashboardList and is shown by
 * DashoboardAdapter. Tapping a tile either asks DispatchMain to switch screens or adds a fragment
 * on top. The Nearby Jobs tile runs ListJobs, which refills myAcceptJbLst off the main thread and
 * then opens MapFragment with that list.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_RouteDrawer;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.helpers.SimpleValueFormatter;
import com.gartalor.tracker.dispatch.model.AcceptJobItem;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.model.HomeData;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class DashoboardFragment extends Fragment {
    private static String TAG = "Dispatch";

    BarChart myBarChart;
    PieChart myPieChart;
    //Text View for Job Status Count
    TextView newJobTV, acceptedJobTV, completedJobTV, pendingJobTV, rejectedJobTV;
    /**
     * Written by createLastWeekReport on the WeekReport worker thread and read in
     * WeekReport.onPostExecute. They stay null, or keep their earlier values, when the response
     * status is not "Success" or the call throws.
     */
    String newJob,accJob,completedJob,penJob,aIn,aOut;
    TextView shitInTV, shiOutTV;
    //Recycler view
    RecyclerView mList;
    DISP_Common myDisCmnMthds;
    TRISession mySession;
    LinearLayoutCompat myCreateScheCV, myMyScheduleCV, myHistoryCV, myNearByCV, myAttenCV, myTopPerformerCV;
    ImageView mLogoDashboard;
    TextView mUsername;
    /**
     * Read only by createPieChart, which makes one slice per value. Index i pairs with label i of
     * getXAxisValuesPie and colour i of getColors, so two values give the "On Time" and "Overdue"
     * slices.
     */
    double[] myPieChartValues;
    /**
     * Cleared and refilled by createList on a ListJobs worker thread, then handed to MapFragment
     * by showJobs_Map on the main thread once the task finishes.
     */
    private ArrayList<AcceptJobItem> myAcceptJbLst = new ArrayList<AcceptJobItem>();

    DISP_RouteDrawer myRouteDrawer;

    TRIDeviceId myDeviceId;
    DashoboardAdapter mDashoboardAdapter;
    ImageView reloadtime;
    TRIWebServices myWebService;
    TRINetworkState myNetworkStatus;
    TRICommonMethods myCmnMthds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helpers are built here so they exist before onCreateView. There, initialize starts
        // the web-service task and dashboardList reads mySession.
        super.onCreate(savedInstanceState);
        L.a("onCreate LWeekFragment");
        myWebService = new TRIWebServices(getActivity());
        myNetworkStatus = new TRINetworkState(getActivity());
        myCmnMthds = new TRICommonMethods(getActivity());
        myDisCmnMthds = new DISP_Common(getActivity());
        this.myDeviceId = new TRIDeviceId(getActivity());
        mySession = new TRISession(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        L.a("onCreateView LWeekFragment");
        View view = inflater.inflate(R.layout.disp_dashboard_fragment,
                container, false);

        //Chart Frame Layout
        myBarChart = (BarChart) view.findViewById(R.id.lweekbarchart);
        myPieChart = (PieChart) view.findViewById(R.id.lweekpiechart);

        //Text VIew Job Count
        newJobTV = (TextView) view.findViewById(R.id.newJ_TV);
        acceptedJobTV = (TextView) view.findViewById(R.id.accJ_TV);
        completedJobTV = (TextView) view.findViewById(R.id.compj_TV);
        pendingJobTV = (TextView)view.findViewById(R.id.my_pending_TV);

        mList = (RecyclerView) view.findViewById(R.id.mList);

        shitInTV = (TextView)view.findViewById(R.id.my_dashboard_shit_in);
        shiOutTV = (TextView)view.findViewById(R.id.my_dashboard_shit_out);

        mLogoDashboard = (ImageView) view.findViewById(R.id.mLogo);
        mUsername = (TextView) view.findViewById(R.id.UserName);


        // Starts the WeekReport task, whose onPostExecute writes into the count and shift views,
        // so those lookups must come before this call.
        initialize(view);

        // dashboardList toggles the shift-in/out views' visibility, so it has to run after
        // shitInTV and shiOutTV are assigned above.
        mDashoboardAdapter = new DashoboardAdapter(getActivity(), dashboardList());
        mList.setAdapter(mDashoboardAdapter);

        UpdateLogoChanges();
        UpdateWelcomeTextChanges();
        return view;
    }

    private void UpdateWelcomeTextChanges() {

        try {

            // A service mode of "0" hides the greeting, and any other value shows "Welcome, " plus
            // the display name. If the session read throws, the exception is printed and the view
            // keeps its inflated state.
            if (mySession.getServiceMode().equals("0"))
                mUsername.setVisibility(View.GONE);
            else {
                mUsername.setVisibility(View.VISIBLE);
                mUsername.setText("Welcome, " + mySession.getDisplayName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void UpdateLogoChanges() {

        try {
            // An org code of "acc" is matched case-insensitively through toLowerCase, so "ACC" and
            // "Acc" pick the same logo in both modes. Otherwise, mode "1" selects one alternative
            // drawable and every other mode selects the default logo.
            if (mySession.getServiceMode().equals("1")) {
                if (mySession.getOrgCode().toLowerCase().equals("acc"))
                    mLogoDashboard.setImageResource(R.drawable.accenture_logo);
                else
                    mLogoDashboard.setImageResource(R.drawable.microcotton_logo);
            } else {
                if (mySession.getOrgCode().toLowerCase().equals("acc"))
                    mLogoDashboard.setImageResource(R.drawable.accenture_logo);
                else
                    mLogoDashboard.setImageResource(R.drawable.logo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialize(View view) {

        // An AsyncTask instance can run only once, so each call builds a new WeekReport. Plain
        // execute() queues it on the shared serial executor.
        WeekReport weekReport = new WeekReport(getActivity());
        weekReport.execute();

    }
    public void startSignalRUpdates() {
     }
    public void stopSignalRUpdates() {
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu,
                                    final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_jobs, menu);

    }

    /**
     * Starts or stops the SignalR updates from the menu items
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_deselc_all:
                startSignalRUpdates();
                break;
            case R.id.menu_selec_all:
                stopSignalRUpdates();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides the first two items of menu_jobs by position rather than by id. The inflated menu
        // must therefore hold at least two items, or getItem throws.
        menu.getItem(1).setVisible(false);
        menu.getItem(0).setVisible(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.a("OnDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.a("OnDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        L.a("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        L.a("onStop");
    }


    @Override
    public void onResume() {
        super.onResume();
        L.a("onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        L.a("onStart");
    }

    private void loadJob() {
        // Passes a null location and loading state 0. The three-argument constructor is the one
        // that creates the progress dialog. The thread-pool executor lets this task run beside a
        // WeekReport rather than waiting behind it on the serial executor.
        ListJobs myAcceptedJobs = new ListJobs(getActivity(), null, 0);
        myAcceptedJobs.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void showJobs_Map() {

        Fragment fragment;
        Bundle args;

        // Both casts assume the host activity is DispatchMain and an AppCompatActivity. A
        // ClassCastException from another host is caught and printed, and no map is shown.
        try {

            ((DispatchMain) getActivity()).setHeader_ChildFrag(1);
            ((DispatchMain) getActivity()).setHeaderTitle("MAP");
            fragment = new MapFragment();

            args = new Bundle();
            // Passes the list as parcelable, so MapFragment receives a parcelled copy of the
            // AcceptJobItem entries rather than this fragment's live list.
            args.putParcelableArrayList("MyAcceptedJobs", myAcceptJbLst);
            L.a("-------------------->MyAcceptedJobs " + myAcceptJbLst.size());
            args.putString("JOBTYPE", "2");
            fragment.setArguments(args);

            FragmentManager fm = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            // add rather than replace keeps the dashboard underneath. The back stack entry lets
            // the back button pop the map and return to it.
            ft.add(R.id.container_body, fragment);
            ft.addToBackStack("dashboard_map");
            ft.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void createList(String pJobId, String pJobCode, String pIncludeMyGroupJobs,
                            String pLatitude, String pLongitude) {

        String aResponse = "";
        String myCustomerName = "";
        String myJobStatus = "";
        String myJobCode = "";
        String myContactPrsn = "";
        String myContactnno = "";
        String myAddress = "";
        String myPurpose = "";
        String myDueOn = "";
        String myCreateDate = "";
        String myTravelDistance = "";
        String myTravelTime = "";
        String myTaskHours = "";
        String myPriorityId = "", myOverdueDays = "", myJsno = "";
        String myModeType = "";
        Object myJob;

        // Fetches jobs through getJobList1 and keeps only rows whose status is Accepted,
        // In-Progress or On-Hold. Only NumberFormatException is caught here. Any other exception
        // reaches ListJobs.doInBackground, which swallows it and leaves the list as far as it was
        // filled.
        try {
            L.a("createList Accept");
            // Clearing first means repeated Nearby Jobs taps replace the list instead of appending
            // to it.
            myAcceptJbLst.clear();
            int myCountObjects;

            myJob = myWebService.getJobList1(pJobId,
                    pJobCode,
                    pIncludeMyGroupJobs,
                    pLatitude,
                    pLongitude,
                    myDeviceId.getDeviceId(), 1, 25, false);
            if (myJob != null) {
                // A null response skips everything and leaves the list empty after the clear
                // above.
                aResponse = ((SoapObject) myJob).getProperty("Response_Status").toString();
                if (aResponse.equals("Success")) {
                    myCountObjects = ((SoapObject) myJob).getPropertyCount();
                    L.a("" + myCountObjects);
                    for (int i = 0; i < myCountObjects; i++) {
                        Object property = ((SoapObject) myJob).getProperty(i);
                        // The status appears among the properties, and its string form is
                        // "Success". That entry is skipped, and every other property is treated as
                        // a job SoapObject.
                        if (property.toString().equals("Success"))
                            L.a("aResponse----->" + aResponse);

                        else {

                            myJobStatus = ((SoapObject) property).getProperty("JobStatus").toString();
                            myJobCode = ((SoapObject) property).getProperty("JobCode").toString();
                            myCustomerName = ((SoapObject) property).getProperty("CustomerName").toString();
                            myContactPrsn = ((SoapObject) property).getProperty("ContactPerson").toString();
                            String myLatitude = ((SoapObject) property).getProperty("Latitude").toString();
                            String myLongitude = ((SoapObject) property).getProperty("Longitude").toString();
                            myPurpose = ((SoapObject) property).getProperty("Purpose").toString();
                            myAddress = ((SoapObject) property).getProperty("Address").toString();
                            myDueOn = ((SoapObject) property).getProperty("DueOn").toString();
                            myCreateDate = ((SoapObject) property).getProperty("CreatedDate").toString();
                            myTaskHours = ((SoapObject) property).getProperty("TaskHours").toString();
                            myContactnno = ((SoapObject) property).getProperty("ContactNo").toString();
                            myTravelDistance = ((SoapObject) property).getProperty("TravelDistanceInKms").toString();
                            myTravelTime = ((SoapObject) property).getProperty("TravelTimeInHHMMSS").toString();
                            myPriorityId = ((SoapObject) property).getProperty("PriorityId").toString();
                            myOverdueDays = ((SoapObject) property).getProperty("OverDueInDays").toString();
                            myModeType = ((SoapObject) property).getProperty("ModeType").toString();
                            // An OverDueInDays value that is not an integer throws here and ends
                            // the whole loop, keeping only the jobs added so far.
                            int aOverdue = Integer.parseInt(myOverdueDays);
                            L.a(aOverdue + " Over due");

                            if (((SoapObject) property).hasProperty("JSno"))
                                myJsno = ((SoapObject) property).getProperty("JSno").toString();

                            String aDue = "1";

                            // For example, "3" gives aOverdue 3 and aDue "2", while "0" or "-2"
                            // keeps aDue "1".
                            if (aOverdue > 0)//overdue
                                aDue = "2";

                            AcceptJobItem items;

                            items = new AcceptJobItem(myCustomerName,
                                    myContactPrsn, myAddress, myPurpose,
                                    myCreateDate, myDueOn, myJobCode, myContactnno,
                                    myLatitude, myLongitude,
                                    myTaskHours, myTravelDistance, myTravelTime, myJobStatus, myPriorityId, aDue, false, "", "", "", "", "");

                            items.setName(myCustomerName);
                            items.setAddress1(myAddress);
                            items.setConName(myContactPrsn);
                            items.setPurpose(myPurpose);
                            items.setCreatedDate(myCreateDate);
                            items.setDueDate(myDueOn);
                            items.setJobId(myJobCode);
                            items.setMobNumber(myContactnno);
                            items.setJobTakeHours(myTaskHours);
                            items.setLatitude(myLatitude);
                            items.setLongitude(myLongitude);

                            items.setJobStatus(myJobStatus);
                            items.setSelectedItem(false);
                            items.setJobPriority(myPriorityId);
                            items.setJobDue(aDue);
                            items.setJobMode(myModeType);
                            // Numbered from the property position i, not from the count of jobs
                            // kept. Rows skipped by the status filter, or the status entry itself,
                            // leave gaps in the numbering.
                            items.setJobNum(i + 1);
                            items.setMyJsno("");
                            items.setMyStagetype("");
                            items.setMyActivityResponse("");
                            items.setMyProduct("");
                            items.setMyModel("");
                            L.a(myJobStatus);
                            // Only the three listed statuses reach the add below. Any other
                            // status, such as a completed job, is skipped by continue after the
                            // item is built.
                            if ((myJobStatus.equals("Accepted") || myJobStatus.equals("In-Progress")
                                    || myJobStatus.equals("On-Hold"))) {
                                L.a("inserted");
                            } else {
                                continue;
                            }
                            myAcceptJbLst.add(items);
                        }
                    }
                    L.a("" + myAcceptJbLst.size());
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs createList off the main thread behind a progress dialog, then opens the map screen on
     * the main thread.
     */
    public class ListJobs extends AsyncTask<Void, Void, Boolean> {

        Location myLocation;
        int myLoadingState = 0;
        Progress_Dialog aProgressDialog;

        /**
         * This constructor leaves aProgressDialog null, and onPreExecute and onPostExecute both
         * call methods on it. Only the three-argument constructor sets it up.
         */
        public ListJobs(FragmentActivity activity, Location pLocation) {

        }

        public ListJobs(FragmentActivity activity, Location pLocation,
                        int pLoadingState) {
            aProgressDialog = new Progress_Dialog(activity);
            this.myLocation = pLocation;
            this.myLoadingState = pLoadingState;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Sends empty job id and code, "false" for group jobs, and "0.0" for both
                // coordinates, since String.valueOf(0.0) yields "0.0".
                createList("", "", "false",
                        String.valueOf(0.0),
                        String.valueOf(0.0));
            } catch (Exception e) {
            }

            // Always returns true, even when the fetch failed, so onPostExecute opens the map with
            // whatever the list holds, possibly nothing.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                aProgressDialog.dismiss();
                // The dialog is dismissed before the fragment transaction. Any failure in either
                // step is printed, and the dashboard stays in place.
                showJobs_Map();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void moveMyscheduleFrag() {

        try {

            ((DispatchMain) getActivity()).displayView1(2);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void moveHisFrag() {

        try {

            ((DispatchMain) getActivity()).displayView1(4);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void moveAttFrag() {

        try {

            ((DispatchMain) getActivity()).displayView1(9);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void moveCreFrag() {

        try {

            ((DispatchMain) getActivity()).displayView1(3);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the dashboard summary in the background and copies the stored strings into the views
     * afterwards.
     */
    public class WeekReport extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public WeekReport(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {

                // Start and end are both the current date, so the request covers a single day.
                String myStartDat = myDisCmnMthds.getCurrentDate();
                String myEndDate = myDisCmnMthds.getCurrentDate();

                L.a(myStartDat);
                L.a(myEndDate);

                createLastWeekReport(myStartDat, myEndDate);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // AsyncTask makes fields written in doInBackground visible here on the main thread.
            // These views are the ones found in onCreateView, so the fragment's view must still
            // exist when the task ends.
            shitInTV.setText(aIn);
            shiOutTV.setText(aOut);
            aProgressDialog.dismiss();
            newJobTV.setText(newJob);
            acceptedJobTV.setText(accJob);
            completedJobTV.setText(completedJob);
            pendingJobTV.setText(penJob);

        }
    }

    private void createLastWeekReport(String pStartDate,
                                       String pEndDate) {

        String aRes = "";
        Object res;
        Log.e("createLastWeekReport","createLastWeekReport");

        try {

            // A null result would throw at the getPropertyCount cast below. That exception is
            // caught and printed, and the count fields keep their previous values.
            res = myWebService.getDashboard(
                    pStartDate,
                    pEndDate,
                    myDeviceId.getDeviceId());

            int aResCount = ((SoapObject) res).getPropertyCount();

            aRes = ((SoapObject) res).getProperty("Response_Status").toString();
            System.out.println("My Res"+aRes);

            if (aRes.equals("Success")) {
                // Property 0 is read as the summary object carrying the four totals and the in/out
                // times.
                Object aSummary = ((SoapObject) res).getProperty(0);
                System.out.println("FUN-->"+aSummary);

                newJob = ((SoapObject)aSummary).getProperty("TotalJobs").toString();
                accJob = ((SoapObject)aSummary).getProperty("TotalAcceptedJobs").toString();
                penJob = ((SoapObject)aSummary).getProperty("TotalPendingJobs").toString();
                completedJob = ((SoapObject)aSummary).getProperty("TotalCompletedJobs").toString();

                // For example, an InTime of 09:00 becomes "Shift-In : 09:00".
                aIn = "Shift-In : "+ ((SoapObject)aSummary).getProperty("InTime").toString();
                aOut = "Shift-Out : "+ ((SoapObject)aSummary).getProperty("OutTime").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();

            L.a("New exception " + e.toString());

        }
    }

    private void createBarChart(Object response) {
    }

    private void hidePieChart() {
        myPieChart.setVisibility(View.GONE);
    }

    private void createPieChart() {

        // Creating Entry Class Object
        ArrayList<Entry> entries = new ArrayList<>();

        // With a null or empty array, no entries are added and the else branch below runs.
        if (myPieChartValues != null && myPieChartValues.length > 0) {
            for (int i = 0; i < myPieChartValues.length; i++) {
                entries.add(new Entry((float)myPieChartValues[i], i));
            }
        }

        // Added Entries & Labels For To Chart
        if (entries.size() > 0) {
            PieDataSet dataset = new PieDataSet(entries, "");
            // Sets a gap of 4 between slices and a pop-out of 6 for a selected slice.
            dataset.setSliceSpace(4);
            dataset.setSelectionShift(6);
            dataset.setColors(getColors());

            // This PieData constructor pairs labels with entries by index: entry (value, 0) gets
            // "On Time" and entry (value, 1) gets "Overdue".
            PieData data = new PieData(getXAxisValuesPie(), dataset);
            // Formats each slice's value label with a percent sign.
            data.setValueFormatter(new PercentFormatter());

            data.setValueTextSize(5);
            data.setValueTextColor(Color.BLACK);


            myPieChart.setData(data);
            // Passing null clears any slice left highlighted from an earlier data set.
            myPieChart.highlightValues(null);

            //Refresh The Chart
            myPieChart.invalidate();
            myPieChart.setDescription("");

            myPieChart.setDrawSliceText(false);
            myPieChart.setVisibility(View.VISIBLE);
        } else {
            myPieChart.setVisibility(View.VISIBLE);
        }
    }

    private void createDummyBarChart(Object response) {
        String acceptedJobs = "";
        String completedJobs = "";
        String date = "";
        String customerLatLong = "";
        Object res;
        int i = 0, j = 0;

        try {

            res = response;

            ArrayList<BarEntry> entries1 = new ArrayList<>();
            ArrayList<BarEntry> entries2 = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<String>();
            // For example, 8 properties give l = 7 and rows 0 to 6. With 0 properties, l is -1,
            // the loop does not run, and the else branch keeps the chart visible without new data.
            int aResCount1 = ((SoapObject) res).getPropertyCount();

            // the last property is not a day entry
            int l = aResCount1 - 1;
            for ( i = 0; i < l; i++) {
                Object aDayRow = ((SoapObject) res).getProperty(i);

                acceptedJobs = ((SoapObject) aDayRow).getProperty("TotalAcceptedJobs").toString();
                completedJobs = ((SoapObject) aDayRow).getProperty("TotalCompletedJobs").toString();
                date = ((SoapObject) aDayRow).getProperty("Date").toString();

                completedJobs = ((SoapObject) aDayRow).getProperty("TotalCompletedJobs").toString();

                customerLatLong = ((SoapObject) aDayRow).getProperty("CustomerLatLong").toString();

                // i and j advance together, so the accepted and completed bars of one row share an
                // x index. A count that Float.parseFloat cannot read aborts the whole chart
                // through the outer catch.
                entries1.add(new BarEntry((float) Float.parseFloat(acceptedJobs), i));
                entries2.add(new BarEntry((float)Float.parseFloat(completedJobs), j++));

                // One label per row, at the same index as that row's bars.
                labels.add(myDisCmnMthds.convertDateFormat(date));


            }


            // Added Entries & Labels For To Chart
            if (entries1.size() > 0) {

                // Accepted-job counts are drawn under the "Planned" legend label.
                BarDataSet acceptedJobsDS = new BarDataSet(entries1, "Planned");
                acceptedJobsDS.setColor(ContextCompat.getColor(getActivity(), R.color.dashpie1));


                BarDataSet completedJobsDS = new BarDataSet(entries2, "Completed");
                completedJobsDS.setColor(ContextCompat.getColor(getActivity(), R.color.green));

                ArrayList<BarDataSet> dataset = new ArrayList<>();
                dataset.add(acceptedJobsDS);
                dataset.add(completedJobsDS);

                acceptedJobsDS.setAxisDependency(YAxis.AxisDependency.LEFT);
                completedJobsDS.setAxisDependency(YAxis.AxisDependency.LEFT);

                // Two data sets over one label list draw a grouped pair of bars for each date.
                BarData data = new BarData(labels, dataset);

                data.setValueFormatter(new SimpleValueFormatter());

                myBarChart.setData(data);
                myBarChart.setDrawHighlightArrow(true);


                myBarChart.setDescription("");
                myBarChart.setClickable(false);

                // Animates both axes over 2000 milliseconds, and invalidate then requests a redraw
                // with the new data.
                myBarChart.animateXY(2000, 2000);
                myBarChart.invalidate();
                myBarChart.setFocusable(true);
                myBarChart.setFocusableInTouchMode(true);

                myBarChart.setDoubleTapToZoomEnabled(true);
                myBarChart.setPinchZoom(true);

                // Shown by the chart only while it holds no data.
                myBarChart.setNoDataText(getResources().getString(R.string.noReportData));

                myBarChart.setTouchEnabled(true);

                myBarChart.setVisibility(View.VISIBLE);
                myBarChart.setDrawValueAboveBar(true);
            } else {
                myBarChart.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // this method is used to set X axis values
    private ArrayList<String> getXAxisValuesPie() {
        // The order must match the entry indices: 0 is on time and 1 is overdue.
        ArrayList<String> xAxis = new ArrayList<>();
        xAxis.add("On Time");
        xAxis.add("Overdue");

        return xAxis;
    }

    // Creating Colors For Pie-Chart
    private ArrayList<Integer> getColors() {
        // Colour 0 goes to the "On Time" slice and colour 1 to "Overdue". Further slices reuse
        // these colours in turn.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(getActivity(), R.color.green));
        colors.add(ContextCompat.getColor(getActivity(), R.color.dashpie4));
        return colors;
    }


    /**
     * Binds the tiles from dashboardList to row_main views and routes each tap by the tile's own
     * id, not by its adapter position.
     */
    protected class DashoboardAdapter extends RecyclerView.Adapter<DashoboardAdapter.MyViewHolder> {
        private Activity myContext;
        ArrayList<HomeData> homeDataList = new ArrayList<>();

        public DashoboardAdapter(Activity myContext, ArrayList<HomeData> homeDataList) {
            this.myContext = myContext;
            // Replaces the empty default list. getItemCount needs a non-null list, and
            // dashboardList always returns one.
            this.homeDataList = homeDataList;
        }

        @Override
        public DashoboardAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_main, parent, false);

            return new DashoboardAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(DashoboardAdapter.MyViewHolder holder, final int position) {

            HomeData homeData = homeDataList.get(position);
            holder.mName.setText(homeData.getTitle());
            // Loads the drawable resource id stored in HomeData into the tile image.
            Glide.with(holder.itemView.getContext()).load(homeData.getId()).into(holder.image);

            holder.mCardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Switches on the stored tile id, so the routes stay correct when Attendance
                    // is left out. For example, without it, History sits at position 2 but still
                    // carries id 4 and reaches moveHisFrag.
                    switch (homeData.getItem_pos()) {
                        case 1:

                            try {
                                moveMyscheduleFrag();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;
                        case 2:

                            try {
                                moveCreFrag();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;
                        case 3:

                            try {
                                moveAttFrag();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;
                        case 4:

                            try {
                                moveHisFrag();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;

                        case 5:

                            try {
                                ((DispatchMain) getActivity()).setHeader_ChildFrag(1);
                                ((DispatchMain) getActivity()).setHeaderTitle("TOP PERFORMER");
                                // Adds the top-performer screen on top of the dashboard in the
                                // same container. It reuses the "dashboard_map" back stack name,
                                // so back returns to the dashboard.
                                Fragment fragment = new TopPerformerFragment();

                                FragmentManager fm = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();

                                ft.add(R.id.container_body, fragment);
                                ft.addToBackStack("dashboard_map");
                                ft.commit();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;
                        case 6:

                            try {
                                // Starts ListJobs, which opens the map once the job list is
                                // loaded.
                                loadJob();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;
                    }

                }
            });
        }


        @Override
        public int getItemCount() {
            return homeDataList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView mName;
            ImageView image;
            LinearLayoutCompat mCardview;

            public MyViewHolder(View view) {
                super(view);
                // Turning off recycling means each holder is bound once to one position, so the
                // click listener set in onBindViewHolder is never reused for another tile.
                setIsRecyclable(false);
                mName = (TextView) view.findViewById(R.id.mName);
                image = (ImageView) view.findViewById(R.id.image);
                mCardview = (LinearLayoutCompat) view.findViewById(R.id.mCardview);
            }
        }
    }

    ArrayList<HomeData> dashboardList() {
        // Must run after the shift views are found in onCreateView, because it sets their
        // visibility along with choosing the tiles.
        ArrayList<HomeData> homeDataList = new ArrayList<>();

        homeDataList.add(new HomeData(R.drawable.ic_myschedule, 1, "My Schedule"));
        homeDataList.add(new HomeData(R.drawable.ic_createschedule, 2, "Create Schedule"));
        // When the session menu list contains "22", the Attendance tile and both shift views are
        // shown. Otherwise the views are gone and the grid has five tiles instead of six.
        if (mySession.getMenuList().contains("22")) {
            shitInTV.setVisibility(View.VISIBLE);
            shiOutTV.setVisibility(View.VISIBLE);
            homeDataList.add(new HomeData(R.drawable.ic_attendance, 3, "Attendance"));
        } else {
            shitInTV.setVisibility(View.GONE);
            shiOutTV.setVisibility(View.GONE);
        }

        homeDataList.add(new HomeData(R.drawable.ic_myhistory, 4, "History"));
        // The tile ids here must match the cases in onBindViewHolder.
        homeDataList.add(new HomeData(R.drawable.ic_topperformer, 5, "Top Performer"));
        homeDataList.add(new HomeData(R.drawable.ic_nearjob, 6, "Nearby Jobs"));

        return homeDataList;
    }
}
