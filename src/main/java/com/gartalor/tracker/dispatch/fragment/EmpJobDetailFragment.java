/*
 * Shows an employee's jobs on four tabbed pages, grouped by job status. When its view is built,
 * the fragment reads the model code and date range from preferences and the current location, then
 * starts a background task that calls the job-list web service. That task reads each job record
 * from the SOAP reply into one of four lists by status. Back on the main thread, these lists
 * replace the fragment's own four lists. Only then is a pager adapter built over them and the tab
 * strip tied to the pager, with an icon-and-title view on each tab. Each page is a separate list
 * fragment given one of the four lists and its section index.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.DISP_RouteDrawer;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.NewJobItem;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class EmpJobDetailFragment extends Fragment implements DISP_Constants {

    private static String TAG = "Dispatch";

    TRIWebServices myWebService;
    LocationUpdate myLocUpdate;
    TRINetworkState myNetworkStatus;
    DISP_Preference myDisPref;
    DISP_Common myDisCmn;
    DISP_RouteDrawer myRouteDrawer;
    TextView myJbEmpTV;
    /**
     * Stays empty until onCreateView reads it from preferences; createList sends it with every
     * job-list request.
     */
    String myModelCode = "";

    private Handler mHandler;
    /**
     * 1000 * 60 * 15 = 900,000 milliseconds.
     */
    private int mInterval = 1000 * 60 * 15; // 15 minutes

    /**
     * Set to true the first time the fragment is reported visible to the user and never cleared
     * here.
     */
    private boolean aTimerFlag = false;

    private TabLayout myTabLayout;
    /**
     * Indexed by tab position in getTabView. The order is pending, in progress, completed,
     * deleted, and it must match the page order in getItem and the title array. It needs at least
     * PAGE_COUNT (4) entries.
     */
    private int[] myTabsIcons = {
            R.drawable.pending,
            R.drawable.inprogress,
            R.drawable.completed,
            R.drawable.deleted};

    /**
     * The four lists shown on the pages, in tab order. They are cleared and refilled only in
     * onPostExecute. The pager adapter holds these same list objects.
     */
    private ArrayList<NewJobItem> myEmpYTSJBSecArrLst = new ArrayList<NewJobItem>();
    private ArrayList<NewJobItem> myEmpINPJBSecArrLst = new ArrayList<NewJobItem>();
    private ArrayList<NewJobItem> myEmpCMPJBSecArrLst = new ArrayList<NewJobItem>();
    private ArrayList<NewJobItem> myEmpDECJBSecArrLst = new ArrayList<NewJobItem>();


    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);
        GartalorLog.logDispatch("onCreate NewJobFragment");
        // These helpers are built from the hosting activity in onCreate, so they exist before
        // onCreateView reads preferences and location through them.
        myWebService = new TRIWebServices(getActivity());
        myLocUpdate = new LocationUpdate(getActivity());
        myNetworkStatus = new TRINetworkState(getActivity());
        myDisPref = new DISP_Preference(getActivity());
        myDisCmn = new DISP_Common(getActivity());
        mHandler = new Handler();
    }


    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {
        GartalorLog.logDispatch("onCreateView NewJobFragment");
        getArguments();
        // The model code is read each time the view is built, before loadJobsList starts the fetch
        // that sends it.
        myModelCode = myDisPref.getModelCode();
        GartalorLog.logDispatch("myModelCodevew " + myModelCode);

        View aView = aInflater.inflate(R.layout.disp_emp_jobdetail_fragment, aContainer, false);

        // This returns as soon as the task is started, so the pager has no adapter until the
        // task's onPostExecute runs.
        loadJobsList(aView);

        return aView;

    }

    @Override
    public void setUserVisibleHint(boolean aIsVisibleToUser) {
        super.setUserVisibleHint(aIsVisibleToUser);
        if (aIsVisibleToUser) {
            if (!aTimerFlag) {
                aTimerFlag = true;
            }
        }
    }


    /**
     * Finds the pager and tab strip in the given view, reads the date range and location, and
     * starts one ListJobs task. The completed flag is always sent as "true".
     */
    public void loadJobsList(View aView) {

        GartalorLog.logDispatch("loadJobsList");
        // This is null when no location is available; the branch below then sends empty
        // coordinates.
        Location mLocation = myLocUpdate.getCurrentLocationCoordinates();
        // Relaxes the main thread's StrictMode policy; the job list itself is fetched by ListJobs
        // on a background thread.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        ViewPager viewPager = (ViewPager) aView.findViewById(R.id.aEmpJbDetail_VP);
        // The tab strip is kept in a field rather than passed to the task, because onPostExecute
        // reads it from there.
        myTabLayout = (TabLayout) aView.findViewById(R.id.aEmpJbDetail_TL);
        String startDate = myDisPref.getDisp_FromDate();
        String endDate = myDisPref.getDisp_ToDate();

        GartalorLog.logDispatch(startDate);
        GartalorLog.logDispatch(endDate);

        // With a location at 12.5, 77.25 the task gets "12.5" and "77.25" through String.valueOf.
        // Without a location, both coordinates are "".
        if (mLocation != null) {
            GartalorLog.logDispatch("loadJobsList----");
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // waiting in the default serial queue.
            new ListJobs(viewPager, startDate, endDate, "true", String.valueOf(mLocation.getLatitude()), String.valueOf(mLocation.getLongitude()))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            GartalorLog.logDispatch("loadJobsList---2eqweqwe-");
            new ListJobs(viewPager, startDate, endDate, "true", "", "").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Fetches the job list on a background thread into lists of its own; on the main thread these
     * replace the four shown lists, and only then are the pager and its tabs set up.
     */
    private class ListJobs extends AsyncTask<Void, Void, Boolean> {
        /**
         * Built in the constructor, shown in onPreExecute and dismissed in onPostExecute, so it
         * stays up for the whole fetch.
         */
        Progress_Dialog aProgressDialog;
        ViewPager myViewPager;
        String myStartDate, myEndDate, myIsCompleted, myLatitude, myLongitude;
        /**
         * These lists belong to the task and are filled only on the background thread. The
         * fragment's shown lists are not touched until onPostExecute.
         */
        ArrayList<NewJobItem> myYTSLst = new ArrayList<NewJobItem>();
        ArrayList<NewJobItem> myINPLst = new ArrayList<NewJobItem>();
        ArrayList<NewJobItem> myCMPLst = new ArrayList<NewJobItem>();
        ArrayList<NewJobItem> myDECLst = new ArrayList<NewJobItem>();

        private ListJobs(ViewPager aViewPager, String aStartDate, String aEndDate, String aIsCompleted, String aLatitude, String aLongitude) {
            aProgressDialog = new Progress_Dialog(getActivity());
            myViewPager = aViewPager;
            myStartDate = aStartDate;
            myEndDate = aEndDate;
            myIsCompleted = aIsCompleted;
            myLatitude = aLatitude;
            myLongitude = aLongitude;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... aParams) {
            // createList catches its own exceptions, so this always reports success. After a
            // failed call the lists hold whatever was parsed before the failure, possibly nothing.
            createList(myStartDate, myEndDate, myIsCompleted, myLatitude, myLongitude, myYTSLst, myINPLst, myCMPLst, myDECLst);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aResult) {
            super.onPostExecute(aResult);
            aProgressDialog.dismiss();
            // The jobs this task read replace the shown ones here, on the main thread.
            myEmpYTSJBSecArrLst.clear();
            myEmpYTSJBSecArrLst.addAll(myYTSLst);
            myEmpINPJBSecArrLst.clear();
            myEmpINPJBSecArrLst.addAll(myINPLst);
            myEmpCMPJBSecArrLst.clear();
            myEmpCMPJBSecArrLst.addAll(myCMPLst);
            myEmpDECJBSecArrLst.clear();
            myEmpDECJBSecArrLst.addAll(myDECLst);

            // The adapter keeps references to these four lists, not copies, so each tab sees what
            // this fetch put in them.
            final MyPagerAdapter adapter = new MyPagerAdapter(getFragmentManager(), myEmpYTSJBSecArrLst, myEmpINPJBSecArrLst, myEmpCMPJBSecArrLst, myEmpDECJBSecArrLst);

            // The adapter is set before the tab strip is linked, because setupWithViewPager builds
            // its tabs from the pager's adapter.
            if (myViewPager != null) {
                myViewPager.setAdapter(adapter);
            }

            if (myTabLayout != null) {
                // This creates one tab per adapter page, titled by getPageTitle, so the loop below
                // replaces the default view of each of the four tabs.
                myTabLayout.setupWithViewPager(myViewPager);

                for (int myCntIndex = 0; myCntIndex < myTabLayout.getTabCount(); myCntIndex++) {
                    TabLayout.Tab tab = myTabLayout.getTabAt(myCntIndex);
                    if (tab != null)
                        tab.setCustomView(adapter.getTabView(myCntIndex));
                }

                // The first tab's custom view is marked selected so its icon and title show the
                // selected state on first display.
                View aView1 = myTabLayout.getTabAt(0).getCustomView();
                aView1.setSelected(true);

            }
        }
    }

    // Fetches the job list and sorts each job into the given list of its tab by its status
    private void createList(String aStartDate, String aEndDate, String aIsCompleted, String aLatitude, String aLongitude,
                            ArrayList<NewJobItem> aYTSLst, ArrayList<NewJobItem> aINPLst, ArrayList<NewJobItem> aCMPLst, ArrayList<NewJobItem> aDECLst) {

        // The results go into the four lists passed in, not into fields, so the caller decides
        // when they become visible.
        SoapObject myJobListResponse;

        try {

            GartalorLog.logDispatch("createList New");
            GartalorLog.logDispatch("createList");
            GartalorLog.logDispatch("myModelCode " + myModelCode);


            // The reply is cast to SoapObject. Any other type throws ClassCastException, which is
            // caught below, and the lists are left as they were.
            myJobListResponse = (SoapObject) myWebService.getJobList(aStartDate, aEndDate, aIsCompleted, aLatitude, aLongitude, myModelCode);
            GartalorLog.logDispatch("createList1 " + myJobListResponse);

            if (myJobListResponse != null) {
                GartalorLog.logDispatch("createList21");
                // Each property of the reply is one job record, read as a nested SoapObject with
                // named fields.
                int myCntLength = myJobListResponse.getPropertyCount();
                GartalorLog.logDispatch("" + myCntLength);

                if (myCntLength > 0) {
                    for (int myCntIndex = 0; myCntIndex < myCntLength; myCntIndex++) {
                        SoapObject aListResponse = (SoapObject) myJobListResponse.getProperty(myCntIndex);

                        GartalorLog.logDispatch("createList21 " + myCntIndex);
                        // Any exception thrown while reading a record ends the loop at that
                        // record. Jobs already added to the lists stay there.
                        String jbStatus = aListResponse.getProperty("JobStatus").toString();
                        String jbID = aListResponse.getProperty("JobCode").toString();
                        String jbName = aListResponse.getProperty("CustomerName").toString();
                        String jbPerson = aListResponse.getProperty("ContactPerson").toString();

                        String jbLat = aListResponse.getProperty("Latitude").toString();
                        String jbLong = aListResponse.getProperty("Longitude").toString();

                        String jbPurpose = aListResponse.getProperty("Purpose").toString();
                        String jbAddress = aListResponse.getProperty("Address").toString();
                        String jbDueDate = aListResponse.getProperty("DueDate").toString();
                        String jbCreatedDate = aListResponse.getProperty("CreatedDate").toString();
                        String jbHrs = aListResponse.getProperty("TaskHours").toString();
                        String jbMob = aListResponse.getProperty("ContactNo").toString();
                        aListResponse.getProperty("TravelDistanceInKms").toString();
                        aListResponse.getProperty("TravelTimeInHHMMSS").toString();
                        String jbPriority = aListResponse.getProperty("PriorityId").toString();
                        String jbOverDueInDays = aListResponse.getProperty("OverDueInDays").toString();
                        String jbCompletedDate = aListResponse.getProperty("CompletedOn").toString();

                        NewJobItem aJbResponseInfo = new NewJobItem();
                        aJbResponseInfo.setName(jbName);
                        aJbResponseInfo.setAddress1(jbAddress);
                        aJbResponseInfo.setConName(jbPerson);
                        aJbResponseInfo.setPurpose(jbPurpose);
                        aJbResponseInfo.setCreatedDate(jbCreatedDate);
                        aJbResponseInfo.setDueDate(jbDueDate);
                        aJbResponseInfo.setJobId(jbID);
                        aJbResponseInfo.setMobNumber(jbMob);
                        aJbResponseInfo.setJobTakeHours(jbHrs);

                        aJbResponseInfo.setLatitude(jbLat);
                        aJbResponseInfo.setLongitude(jbLong);
                        aJbResponseInfo.setJobStatus(jbStatus);
                        // Every job starts unselected.
                        aJbResponseInfo.setSelectedItem(false);
                        aJbResponseInfo.setJobPriority(jbPriority);
                        aJbResponseInfo.setJobDue(jbOverDueInDays);
                        aJbResponseInfo.setCompletedDate(jbCompletedDate);


                        // Matching is exact and case-sensitive. "Pending" and "Pending_Due" go to
                        // the first tab; "Accepted", "In-Progress" and "On-Hold" go to the second.
                        // "Completed" goes to the third and "Decline" to the fourth. A job with
                        // any other status, for example "Cancelled", is built but added to no
                        // list.
                        if (jbStatus.equals("Pending")) { //Pending
                            GartalorLog.logDispatch("createList page 1");
                            aYTSLst.add(aJbResponseInfo);
                        } else if (jbStatus.equals("Pending_Due")) { //Pending Due
                            GartalorLog.logDispatch("createList page 1");
                            aYTSLst.add(aJbResponseInfo);
                        } else if (jbStatus.equals("Pending")) {
                            GartalorLog.logDispatch("createList page 1");
                            aYTSLst.add(aJbResponseInfo);
                        } else if (jbStatus.equals("Pending_Due")) {
                            GartalorLog.logDispatch("createList page 1");
                            aYTSLst.add(aJbResponseInfo);
                        } else if (jbStatus.equals("Accepted")) { //Accepted
                            GartalorLog.logDispatch("createList page 2");
                            aINPLst.add(aJbResponseInfo);
                        } else if (jbStatus.equals("In-Progress")) { //In-Progress
                            GartalorLog.logDispatch("createList page 2");
                            aINPLst.add(aJbResponseInfo);
                        } else if (jbStatus.equals("On-Hold")) { //On-Hold
                            GartalorLog.logDispatch("createList page 2");
                            aINPLst.add(aJbResponseInfo);
                        } else if (jbStatus.equals("Completed")) { //Completed
                            GartalorLog.logDispatch("createList page 3");
                            aCMPLst.add(aJbResponseInfo);
                        } else if (jbStatus.equals("Decline")) { //Decline
                            aDECLst.add(aJbResponseInfo);
                        }


                    }

                }

            }

        } catch (ClassCastException ex) {
            ex.printStackTrace();
            GartalorLog.logDispatch("New execption " + ex.toString());
        } catch (Exception e) {
            e.printStackTrace();
            GartalorLog.logDispatch("New execption " + e.toString());
        }

    }


    /**
     * This and the lifecycle overrides below only log and defer to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GartalorLog.logDispatch("OnDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GartalorLog.logDispatch("OnDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        GartalorLog.logDispatch("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        GartalorLog.logDispatch("onStop");
    }

    @Override
    public void onResume() {
        super.onResume();
        GartalorLog.logDispatch("onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        GartalorLog.logDispatch("onStart");
    }


    /**
     * A FragmentPagerAdapter with four fixed pages. The FragmentManager asks getItem for a page's
     * fragment when it needs one.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public final int PAGE_COUNT = 4;

        /**
         * Read from the activity's resources when the adapter is constructed, so the fragment must
         * be attached at that point. It is indexed by position, so it needs at least four entries.
         */
        private final String[] myTabsTitle = getActivity().getResources().getStringArray(R.array.emp_jb_details_section);

        private ArrayList<NewJobItem> aEmpYTSJBArrLst;
        private ArrayList<NewJobItem> aEmpINPJBArrLst;
        private ArrayList<NewJobItem> aEmpCMPJBArrLst;
        private ArrayList<NewJobItem> aEmpDECJBArrLst;

        public MyPagerAdapter(FragmentManager fm, ArrayList<NewJobItem> aEmpYTSJBSecArrLst, ArrayList<NewJobItem> aEmpINPJBSecArrLst,
                              ArrayList<NewJobItem> aEmpCMPJBSecArrLst, ArrayList<NewJobItem> aEmpDECJBSecArrLst) {
            super(fm);

            // The fresh lists made here are replaced at once by the lists passed in, so the
            // adapter ends up sharing the fragment's lists.
            aEmpYTSJBArrLst = new ArrayList<>();
            aEmpINPJBArrLst = new ArrayList<>();
            aEmpCMPJBArrLst = new ArrayList<>();
            aEmpDECJBArrLst = new ArrayList<>();

            aEmpYTSJBArrLst = aEmpYTSJBSecArrLst;
            aEmpINPJBArrLst = aEmpINPJBSecArrLst;
            aEmpCMPJBArrLst = aEmpCMPJBSecArrLst;
            aEmpDECJBArrLst = aEmpDECJBSecArrLst;

        }

        /**
         * Builds a tab view with the title and icon at the same position. The position must be 0
         * to 3 to index both arrays. The view is inflated with no parent; TabLayout gives it
         * layout params when it becomes the tab's custom view.
         */
        public View getTabView(int position) {
            View aView = LayoutInflater.from(getActivity()).
                    inflate(R.layout.bottom_custom_tab, null);

            TextView myImgNameTV = (TextView) aView.findViewById(R.id.aBTTitle_ID_IV);

            myImgNameTV.setText(myTabsTitle[position]);
            ImageView imageIcon = (ImageView) aView.findViewById(R.id.aBTIcon_ID_IV);
            imageIcon.setImageResource(myTabsIcons[position]);

            return aView;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the list for its status and its section index, 0 to 3, in tab order.
            // getCount limits the pager to these four positions.
            switch (position) {
                case 0:
                    return EmpJobDetailYTSFragment.newInstance(aEmpYTSJBArrLst, 0);

                case 1:
                    return EmpJobDetailYTSFragment.newInstance(aEmpINPJBArrLst, 1);

                case 2:
                    return EmpJobDetailYTSFragment.newInstance(aEmpCMPJBArrLst, 2);

                case 3:
                    return EmpJobDetailYTSFragment.newInstance(aEmpDECJBArrLst, 3);
            }
            return null;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return myTabsTitle[position];
        }
    }

}
