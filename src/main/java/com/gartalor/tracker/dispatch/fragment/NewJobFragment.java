package com.gartalor.tracker.dispatch.fragment;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.adapter.NewJobAdapter;
import com.gartalor.tracker.dispatch.adapter.NewJobAdapter_AMap;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.model.NewJobItem;
import com.gartalor.tracker.dispatch.model.NewJobItem_AMap;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

/**
 * The "NEW JOB" tab of MyScheduleFragment: the jobs assigned to the device and not yet accepted,
 * from getJobList1 (getJobListAMap for org codes "DAB" and "BAT") with isNewJob true. Rows accept
 * or decline through NewJobAdapter / NewJobAdapter_AMap, which report back through DISP_JobsIL;
 * an accepted job moves the pager to the accepted tab, which reloads. The counts of both tabs
 * are kept in DISP_Preference and shown by the parent's updateCount.
 */
public class NewJobFragment extends Fragment implements DISP_JobsIL, DISP_Constants, View.OnClickListener {
    CoordinatorLayout myNewJbCL;
    RecyclerView myRecyclerView;
    TextView myNewJbEmpTV;
    Button myBtnLoad;
    NewJobAdapter myNewJbAdaptr;
    NewJobAdapter_AMap myNewJbAdaptr_AMap;
    TRIWebServices myWebService;
    LocationUpdate myLocUpdate;
    TRINetworkState myNetState;
    DISP_Preference myDisp_Pref;
    DISP_Common myDispCmn;
    TRIDeviceId myDeviceId;
    TRISession mySession;
    boolean myModelcode = true;
    Boolean isNewJob = true;
    /**
     * As in the accepted list, the plain path asks for myPagenumber * myRowcount rows from row 1
     * and each load replaces the list.
     */
    int myPagenumber = 1, myRowcount = 5;
    /**
     * Held as the server's strings and parsed at use; a non-numeric value throws inside the
     * callers' try blocks.
     */
    String newJobCount = "0";
    String accptedJobCount = "0";
    private ArrayList<NewJobItem> myNewJbLst = new ArrayList<NewJobItem>();
    private ArrayList<NewJobItem_AMap> myNewJbLst_AMap = new ArrayList<NewJobItem_AMap>();
    private ArrayList<NewJobItem> myNewSelectedJbLst = new ArrayList<NewJobItem>();
    private ArrayList<NewJobItem_AMap> myNewSelectedJbLst_AMap = new ArrayList<NewJobItem_AMap>();

    public NewJobFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            GartalorLog.logDispatch("onCreate NewJobFragment");
            setHasOptionsMenu(true);
            myWebService = new TRIWebServices(getActivity());
            myLocUpdate = new LocationUpdate(getActivity());
            myNetState = new TRINetworkState(getActivity());
            myDisp_Pref = new DISP_Preference(getActivity());
            myDispCmn = new DISP_Common(getActivity());
            myDeviceId = new TRIDeviceId(getActivity());
            mySession = new TRISession(getActivity());
            setModule();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Orgs "STM" and "SMT" turn off myModelcode, which makes createList read JSno and the stage,
     * activity, product and model fields.
     */
    private void setModule() {
        try {
            if (mySession.getOrgCode().equals("STM") || mySession.getOrgCode().equals("SMT")) {
                myModelcode = false;
            } else {
                myModelcode = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isAMapOrg() {
        return mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GartalorLog.logDispatch("onCreateView NewJobFragment");
        View rootView = inflater.inflate(R.layout.disp_newjob_fragment, container, false);
        try {
            myNewJbCL = (CoordinatorLayout) rootView.findViewById(R.id.new_ID_CL);
            myRecyclerView = (RecyclerView) rootView.findViewById(R.id.newJobList);
            myNewJbEmpTV = (TextView) rootView.findViewById(R.id.newJobempty_ID_TV);
            myBtnLoad = (Button) rootView.findViewById(R.id.newJobloadMore_BT);
            myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            if (isAMapOrg()) {
                myNewJbAdaptr_AMap = new NewJobAdapter_AMap(getActivity(), myNewJbLst_AMap);
                myNewJbAdaptr_AMap.setListener(this);
            } else {
                myNewJbAdaptr = new NewJobAdapter(getActivity(), myNewJbLst);
                myNewJbAdaptr.setListener(this);
            }
            setListAdapter();
            myBtnLoad.setOnClickListener(this);
            loadJobsList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void setListAdapter() {
        try {
            if (isAMapOrg()) {
                myRecyclerView.setAdapter(myNewJbAdaptr_AMap);
                myNewJbAdaptr_AMap.notifyDataSetChanged();
            } else {
                myRecyclerView.setAdapter(myNewJbAdaptr);
                myNewJbAdaptr.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the first myPagenumber pages on a worker thread. Called by MyScheduleFragment when the
     * tab is shown or refreshed; before this fragment has its views the task constructor throws
     * and is caught, and onCreateView loads instead.
     */
    public void loadJobsList() {
        try {
            if (myNetState.isInternetOn()) {
                new ListJobs(getActivity(), myLocUpdate.getCurrentLocationCoordinates()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                Toast.makeText(getContext(), "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        try {
            menuInflater.inflate(R.menu.menu_jobs, menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * New jobs have no route yet, so the map shows them as points (menu_map) and the route item is
     * hidden. The duty toggle is the same switch as on the accepted tab.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        try {
            menu.findItem(R.id.menu_map_route).setVisible(false);
            menu.findItem(R.id.menu_map).setVisible(true);
            if ("PRO".equals(mySession.getOrgCode())) {
                menu.findItem(R.id.menu_news).setVisible(true);
            } else {
                menu.findItem(R.id.menu_news).setVisible(false);
            }
            MenuItem aLoginItem = menu.findItem(R.id.menu_login);
            View aLoginView = aLoginItem.getActionView();
            ToggleButton aLoginBT = aLoginView.findViewById(R.id.switch_show_protected);
            aLoginBT.setChecked(myDisp_Pref.getLoginStatus());
            aLoginBT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    myDisp_Pref.setLoginStatus(isChecked);
                    myDispCmn.setLoginStatus(isChecked);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.menu_refresh:
                    refreshList();
                    break;
                case R.id.menu_map:
                    showJobs_Map();
                    break;
                case R.id.menu_news:
                    showNews();
                    break;
                case R.id.menu_selec_all:
                    toggleListCB(true);
                    break;
                case R.id.menu_deselc_all:
                    toggleListCB(false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the selection and reloads as many pages as were last loaded.
     */
    private void refreshList() {
        try {
            toggleListCB(false);
            myPagenumber = myDisp_Pref.getNewPageNumber();
            loadJobsList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ticks or clears every job. Only rows on screen have a view to update; the others take the
     * flag from their item when bound again.
     */
    private void toggleListCB(boolean flag) {
        try {
            if (isAMapOrg()) {
                for (int i = 0; i < myNewJbLst_AMap.size(); i++) {
                    View aRowView = myRecyclerView.getChildAt(i);
                    if (aRowView != null) {
                        CheckBox aRowCB = aRowView.findViewById(R.id.newCheckID_CB);
                        aRowCB.setChecked(flag);
                    }
                    myNewJbLst_AMap.get(i).setMySelected(flag);
                }
                myNewJbAdaptr_AMap.notifyDataSetChanged();
            } else {
                for (int i = 0; i < myNewJbLst.size(); i++) {
                    View aRowView = myRecyclerView.getChildAt(i);
                    if (aRowView != null) {
                        CheckBox aRowCB = aRowView.findViewById(R.id.newCheckID_CB);
                        aRowCB.setChecked(flag);
                    }
                    myNewJbLst.get(i).setSelectedItem(flag);
                }
                myNewJbAdaptr.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the map with the ticked jobs under "MyNewJobs" and JOBTYPE "1" (MapFragment_Amap for
     * the AMap orgs), added over this list with a back stack entry.
     */
    private void showJobs_Map() {
        try {
            Fragment aMapFragment;
            Bundle aBundle = new Bundle();
            if (isAMapOrg()) {
                myNewSelectedJbLst_AMap.clear();
                for (NewJobItem_AMap aItem : myNewJbLst_AMap) {
                    if (aItem.getMySelected()) {
                        myNewSelectedJbLst_AMap.add(aItem);
                    }
                }
                aMapFragment = new MapFragment_Amap();
                aBundle.putParcelableArrayList("MyNewJobs", myNewSelectedJbLst_AMap);
            } else {
                myNewSelectedJbLst.clear();
                for (NewJobItem aItem : myNewJbLst) {
                    if (aItem.getSelectedItem()) {
                        myNewSelectedJbLst.add(aItem);
                    }
                }
                aMapFragment = new MapFragment();
                aBundle.putParcelableArrayList("MyNewJobs", myNewSelectedJbLst);
            }
            GartalorLog.logDispatchMapFragment("NewJobFragment " + (myNewSelectedJbLst.size() + myNewSelectedJbLst_AMap.size()));
            ((DispatchMain) getActivity()).setHeader_ChildFrag(1);
            ((DispatchMain) getActivity()).setHeaderTitle("MAP");
            aBundle.putString("JOBTYPE", "1");
            aMapFragment.setArguments(aBundle);
            FragmentTransaction aFragmntTrans = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
            aFragmntTrans.add(R.id.container_body, aMapFragment);
            aFragmntTrans.addToBackStack("newjob_map");
            aFragmntTrans.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNews() {
        try {
            ((DispatchMain) getActivity()).setHeader_ChildFrag(0);
            ((DispatchMain) getActivity()).setHeaderTitle("NEWS");
            Fragment fragment = new PM_NewsFragment();
            FragmentTransaction aFragmntTrans = getActivity().getSupportFragmentManager().beginTransaction();
            aFragmntTrans.add(R.id.container_body, fragment);
            aFragmntTrans.addToBackStack("newjob_news");
            aFragmntTrans.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the ListJobs worker thread and builds the jobs still waiting for an answer (Pending,
     * Pending_Due, Approved) into a local list, posted to the main thread where myNewJbLst is
     * refilled. The counts of both tabs come with every job, and with the reply itself when there
     * is none.
     */
    private void createList(String orderBy, String searchWord, String isSearch, String aLatitude, String aLongitude) {
        final ArrayList<NewJobItem> aJobLst = new ArrayList<NewJobItem>();
        try {
            GartalorLog.logDispatch("createList New");
            Object myJobResponse = myWebService.getJobList1(orderBy, searchWord, isSearch, aLatitude, aLongitude, myDeviceId.getDeviceId(), 1, myPagenumber * myRowcount, isNewJob);
            if (myJobResponse != null) {
                SoapObject aResponse = (SoapObject) myJobResponse;
                String aStatus = (aResponse.getProperty("Response_Status")).toString();
                if (aStatus.equals("Success")) {
                    int aCount = aResponse.getPropertyCount();
                    for (int i = 0; i < aCount; i++) {
                        Object aVesrion = aResponse.getProperty(i);
                        // The status child is skipped; every other child is a job.
                        if (aVesrion.toString().equals("Success")) {
                            continue;
                        }
                        SoapObject aJobObj = (SoapObject) aVesrion;
                        String aJsno = "";
                        String myStagetype = "";
                        String myActivityResponse = "";
                        String myProduct = "";
                        String myModel = "";
                        String aJobStatus = (aJobObj.getProperty("JobStatus")).toString();
                        String aJobId = (aJobObj.getProperty("JobCode")).toString();
                        String aName = (aJobObj.getProperty("CustomerName")).toString();
                        String aConName = (aJobObj.getProperty("ContactPerson")).toString();
                        String aJobLatitude = (aJobObj.getProperty("Latitude")).toString();
                        String aJobLongitude = (aJobObj.getProperty("Longitude")).toString();
                        String aPurpose = (aJobObj.getProperty("Purpose")).toString();
                        String aAddress1 = (aJobObj.getProperty("Address")).toString();
                        String aDueDate = (aJobObj.getProperty("DueOn")).toString();
                        String aCreatedDate = (aJobObj.getProperty("CreatedDate")).toString();
                        String aJobTakeHours = (aJobObj.getProperty("TaskHours")).toString();
                        String aMobNumber = (aJobObj.getProperty("ContactNo")).toString();
                        String aTravelDistance = (aJobObj.getProperty("TravelDistanceInKms")).toString();
                        String aTravelTime = (aJobObj.getProperty("TravelTimeInHHMMSS")).toString();
                        String aJobPriority = (aJobObj.getProperty("PriorityId")).toString();
                        String aJobEscalation = (aJobObj.getProperty("OverDueInDays")).toString();
                        String modeType = (aJobObj.getProperty("ModeType")).toString();
                        newJobCount = (aJobObj.getProperty("NewJob")).toString();
                        accptedJobCount = (aJobObj.getProperty("Accecptjob")).toString();
                        // Overdue by a day or more gives due flag "2", otherwise "1".
                        String aJobDue = Integer.parseInt(aJobEscalation) > 0 ? "2" : "1";
                        if (!myModelcode) {
                            if (aJobObj.hasProperty("JSno")) {
                                aJsno = (aJobObj.getProperty("JSno")).toString();
                            }
                            if (Boolean.parseBoolean(mySession.getIsSalesFlag())) {
                                myStagetype = (aJobObj.getProperty("StageName")).toString();
                                myActivityResponse = (aJobObj.getProperty("ActivityName")).toString();
                                myProduct = (aJobObj.getProperty("ProductName")).toString();
                                myModel = (aJobObj.getProperty("ProductModel")).toString();
                            } else {
                                myStagetype = (aJobObj.getProperty("CallTypeName")).toString();
                                myActivityResponse = (aJobObj.getProperty("CallResponseName")).toString();
                                myProduct = (aJobObj.getProperty("MachName")).toString();
                                myModel = (aJobObj.getProperty("MachModel")).toString();
                            }
                        }
                        NewJobItem item = new NewJobItem(aName, aConName, aAddress1, aPurpose, aCreatedDate, aDueDate, aJobId,
                                aMobNumber, aJobLatitude, aJobLongitude, aJobTakeHours, aTravelDistance, aTravelTime, aJobStatus,
                                aJobPriority, aJobDue, false, aJsno, myStagetype, myActivityResponse, myProduct, myModel);
                        item.setJobMode(modeType);
                        // The device calendar event made on accept starts at the due time: the
                        // part of DueOn after the date ("dd-MM-yyyy HH:mm:ss").
                        item.setMyDueTime(aDueDate.contains(" ") ? aDueDate.substring(aDueDate.indexOf(' ') + 1) : "");
                        if (aJobStatus.equals("Pending") || aJobStatus.equals("Pending_Due") || aJobStatus.equals("Approved")) {
                            aJobLst.add(item);
                        }
                    }
                } else {
                    newJobCount = (aResponse.getProperty("NewJob")).toString();
                    accptedJobCount = (aResponse.getProperty("Accecptjob")).toString();
                }
            }
            GartalorLog.logDispatch("createList New " + aJobLst.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                myNewJbLst.clear();
                myNewJbLst.addAll(aJobLst);
                myNewSelectedJbLst.clear();
                if (myNewJbAdaptr != null) myNewJbAdaptr.notifyDataSetChanged();
            }
        });
    }

    /**
     * AMap variant of createList: getJobListAMap, always myPagenumber * 50 rows, as the accepted
     * AMap list asks.
     */
    private void createList_AMap(String orderBy, String searchWord, String isSearch, String aLatitude, String aLongitude) {
        final ArrayList<NewJobItem_AMap> aJobLst = new ArrayList<NewJobItem_AMap>();
        try {
            GartalorLog.logDispatch("createList New AMap");
            Object myJobResponse = myWebService.getJobListAMap(orderBy, searchWord, isSearch, aLatitude, aLongitude, myDeviceId.getDeviceId(), 1, myPagenumber * 50, isNewJob);
            if (myJobResponse != null) {
                SoapObject aResponse = (SoapObject) myJobResponse;
                String aStatus = (aResponse.getProperty("Response_Status")).toString();
                if (aStatus.equals("Success")) {
                    int aCount = aResponse.getPropertyCount();
                    for (int i = 0; i < aCount; i++) {
                        Object aVesrion = aResponse.getProperty(i);
                        if (aVesrion.toString().equals("Success")) {
                            continue;
                        }
                        SoapObject aJobObj = (SoapObject) aVesrion;
                        String aJobStatus = (aJobObj.getProperty("JobStatus")).toString();
                        String aJobId = (aJobObj.getProperty("JobCode")).toString();
                        String aJsno = aJobObj.hasProperty("JSno") ? (aJobObj.getProperty("JSno")).toString() : "";
                        newJobCount = (aJobObj.getProperty("NewJob")).toString();
                        accptedJobCount = (aJobObj.getProperty("Accecptjob")).toString();
                        // As in the accepted AMap list, the contact is the customer and the
                        // call-type id is the job code.
                        NewJobItem_AMap item = new NewJobItem_AMap(
                                (aJobObj.getProperty("CarMake")).toString(),
                                (aJobObj.getProperty("CarModel")).toString(),
                                (aJobObj.getProperty("CarYear")).toString(),
                                (aJobObj.getProperty("CarBattery")).toString(),
                                (aJobObj.getProperty("BatteryPrice")).toString(),
                                (aJobObj.getProperty("Scrap")).toString(),
                                (aJobObj.getProperty("Address")).toString(),
                                aJsno,
                                (aJobObj.getProperty("Latitude")).toString(),
                                (aJobObj.getProperty("Longitude")).toString(),
                                (aJobObj.getProperty("ModeType")).toString(),
                                (aJobObj.getProperty("BatteryCondition")).toString(),
                                (aJobObj.getProperty("Warranty")).toString(),
                                (aJobObj.getProperty("WarrantyExpiry")).toString(),
                                (aJobObj.getProperty("Discount")).toString(),
                                (aJobObj.getProperty("DiscountPerc")).toString(),
                                (aJobObj.getProperty("VatPerc")).toString(),
                                (aJobObj.getProperty("FinalPrice")).toString(),
                                (aJobObj.getProperty("Partner")).toString(),
                                (aJobObj.getProperty("Membership")).toString(),
                                (aJobObj.getProperty("BrandReplace")).toString(),
                                (aJobObj.getProperty("BattType")).toString(),
                                (aJobObj.getProperty("DueOn")).toString(),
                                (aJobObj.getProperty("PlannedHours")).toString(),
                                (aJobObj.getProperty("ActualHours")).toString(),
                                (aJobObj.getProperty("Purpose")).toString(),
                                aJobStatus,
                                (aJobObj.getProperty("PriorityId")).toString(),
                                aJobId,
                                (aJobObj.getProperty("BattType")).toString(),
                                (aJobObj.getProperty("CustomerName")).toString(),
                                (aJobObj.getProperty("ContactNo")).toString(),
                                (aJobObj.getProperty("CreatedDate")).toString(),
                                aJobId,
                                (aJobObj.getProperty("TravelDistanceInKms")).toString(),
                                (aJobObj.getProperty("TravelTimeInHHMMSS")).toString(),
                                (aJobObj.getProperty("TechnicianRemarks")).toString(),
                                (aJobObj.getProperty("CallLogCode")).toString());
                        // The row's "Scheduled" date.
                        item.setMyDue((aJobObj.getProperty("RequiredOn")).toString());
                        item.setMySelected(false);
                        if (aJobStatus.equals("Pending") || aJobStatus.equals("Pending_Due") || aJobStatus.equals("Approved")) {
                            aJobLst.add(item);
                        }
                    }
                } else {
                    newJobCount = (aResponse.getProperty("NewJob")).toString();
                    accptedJobCount = (aResponse.getProperty("Accecptjob")).toString();
                }
            }
            GartalorLog.logDispatch("createList New AMap " + aJobLst.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                myNewJbLst_AMap.clear();
                myNewJbLst_AMap.addAll(aJobLst);
                myNewSelectedJbLst_AMap.clear();
                if (myNewJbAdaptr_AMap != null) myNewJbAdaptr_AMap.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the list, the empty text and the load-more button to fit, then stores both counts and
     * shows them on the parent's tabs; without a MyScheduleFragment parent that last step fails
     * and is caught.
     */
    private void updateJobCount() {
        try {
            int aListSize = isAMapOrg() ? myNewJbLst_AMap.size() : myNewJbLst.size();
            setListAdapter();
            if (aListSize > 0) {
                myRecyclerView.setVisibility(View.VISIBLE);
                myNewJbEmpTV.setVisibility(View.GONE);
                // The AMap list loads 50 rows a page and has no load-more button.
                if (isAMapOrg() || aListSize == Integer.parseInt(newJobCount)) {
                    myBtnLoad.setVisibility(View.GONE);
                } else {
                    myBtnLoad.setVisibility(View.VISIBLE);
                }
            } else {
                myBtnLoad.setVisibility(View.GONE);
                myNewJbEmpTV.setVisibility(View.VISIBLE);
                myRecyclerView.setVisibility(View.GONE);
            }
            myDisp_Pref.setNewJobCount(Integer.parseInt(newJobCount));
            myDisp_Pref.setAcceptedJobCount(Integer.parseInt(accptedJobCount));
            MyScheduleFragment myScheduleFragment = (MyScheduleFragment) getParentFragment();
            myScheduleFragment.updateCount(0);
            myScheduleFragment.updateCount(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.newJobloadMore_BT:
                    // Same rule as the accepted list: another page while the list is not longer
                    // than the count.
                    if (myNewJbLst.size() <= Integer.parseInt(newJobCount)) {
                        myPagenumber++;
                        myDisp_Pref.setNewPageNumber(myPagenumber);
                        loadJobsList();
                    } else {
                        myBtnLoad.setEnabled(false);
                        myBtnLoad.setText("No More Data");
                    }
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapters remove an answered job from the list without telling the view; this shows the
     * change and takes it off the new job count.
     */
    private void removeAnsweredJob() {
        newJobCount = String.valueOf(Integer.parseInt(newJobCount) - 1);
        updateJobCount();
    }

    @Override
    public void updateJobStatus(String jobStatus) {
        try {
            myDispCmn.SnackbarAlert(myNewJbCL, jobStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateNotification() {
    }

    @Override
    public void updateAcceptedJobCount() {
        try {
            ((MyScheduleFragment) getParentFragment()).updateAcceptedJbCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateNewJobCount_Decline() {
        try {
            removeAnsweredJob();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The accepted job now belongs to the accepted tab, which the parent shows and reloads.
     */
    @Override
    public void updateNewJobCount_Accept() {
        try {
            removeAnsweredJob();
            ((MyScheduleFragment) getParentFragment()).refreshAcceptedFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switching to the accepted tab reloads it through the parent's tab listener.
     */
    @Override
    public void updateNewJobCount_Accept_Amap() {
        try {
            removeAnsweredJob();
            ((MyScheduleFragment) getParentFragment()).refreshAcceptedFragment_Amap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one page on a worker thread and updates the views in onPostExecute. The constructor
     * hides the load-more button, so it must be built on the main thread.
     */
    public class ListJobs extends AsyncTask<Void, Void, Boolean> {
        Location myLocation;
        Progress_Dialog aProgressDialog;

        public ListJobs(FragmentActivity activity, Location location) {
            aProgressDialog = new Progress_Dialog(activity);
            myLocation = location;
            myBtnLoad.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // With no location, 0.0,0.0 is sent as the coordinates.
                String aLatitude = String.valueOf(myLocation != null ? myLocation.getLatitude() : 0.0);
                String aLongitude = String.valueOf(myLocation != null ? myLocation.getLongitude() : 0.0);
                if (isAMapOrg()) {
                    createList_AMap("", "", String.valueOf(false), aLatitude, aLongitude);
                } else {
                    createList("", "", String.valueOf(false), aLatitude, aLongitude);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                aProgressDialog.dismiss();
                updateJobCount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
