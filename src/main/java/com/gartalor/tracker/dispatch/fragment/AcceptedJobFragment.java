/*
 * Shows the jobs a technician holds (accepted, in progress, on hold and similar statuses) in a
 * swipe-to-refresh list fetched from a SOAP web service. loadJobsList starts a ListJobs task,
 * whose doInBackground calls createList_AMap for sessions whose org code is DAB or BAT and
 * createList otherwise. Those methods parse the response into local lists, add or remove proximity
 * records, and post the results to the main thread through mHandler. ListJobs.onPostExecute then
 * attaches the adapter and calls updateJobCount, which pushes the server's totals to preferences
 * and the parent fragment and sets which views are visible. The options menu and the load-more
 * button drive refresh, selection, paging and the map view, all through the per-item selected flag
 * and the shared page counters.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.PolylineOptions;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.adapter.AcceptJobAdapter;
import com.gartalor.tracker.dispatch.adapter.AcceptJobAdapter_AMap;
import com.gartalor.tracker.dispatch.fragment.Medium.OnLoadMoreListenerAccept;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.DISP_RouteDrawer;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.interfaces.DISP_RouteDrawerIL;
import com.gartalor.tracker.dispatch.model.AcceptJobItem;
import com.gartalor.tracker.dispatch.model.AcceptJobItem_AMap;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.helpers.TRISessionService;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

/**
 * Several of the implemented callbacks have empty bodies here, so among them only
 * updateAcceptedJobCount, updateJobStatus, onRefresh and onClick change anything.
 */
public class AcceptedJobFragment extends Fragment implements DISP_RouteDrawerIL, DISP_JobsIL, DISP_Constants, LocationUpdate.LocationChangedIL, SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {
    private static String TAG = "Dispatch";
    /**
     * Bundle key under which newInstance stores the index it is given.
     */
    private static final String ARG_SCOUT_KEY = "ACCEPTED JOB";
    /**
     * The host activity, cast in onAttach; updateAcceptedJobCount forwards to it, so it must be
     * set before any adapter calls back.
     */
    OnAccpJobFragListener myAccpJbLstner;
    public RecyclerView myRecyclerView;
    CoordinatorLayout myAcceptCL;
    boolean aRefrshFlag = true; //Refresh Flag
    TRIWebServices myWebService;
    TextView myAccpJbEmpTV;
    AcceptJobAdapter myAccpJbAdaptr;
    DISP_RouteDrawer myRouteDrawer;
    DISP_Common myDisCmn;
    /**
     * Created in onCreate on the main thread, so every runnable posted to it runs on the main
     * thread; createList and createList_AMap rely on this to hand their lists back from the worker
     * thread.
     */
    private Handler mHandler;
    AcceptJobAdapter_AMap myAccpJbAdaptr_AMap;
    /**
     * Stores the index in the fragment's arguments rather than a field, so the value survives the
     * framework recreating the fragment through the empty constructor.
     */
    public static AcceptedJobFragment newInstance(int index) {
        AcceptedJobFragment fragment = new AcceptedJobFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SCOUT_KEY, index);
        fragment.setArguments(args);
        return fragment;
    }



    LocationUpdate myLocUpdate;
    DISP_Preference myDisp_Pref;
    DISP_Common myDispCmn;
    DISP_Common myDisp_Cmn;
    TRINetworkState myNetworkStatus;
    TRINetworkState myNetState;
    TRIDeviceId myDeviceId;
    /**
     * Set to false by setModule for org codes STM and SMT; only when it is false does createList
     * read the JSno, stage, activity, product and model fields of each job.
     */
    boolean myModelcode=true;
    TRIDBHelper mySqliteDB;
    Button myBtnLoad;
    /**
     * Sent as the last argument of both job-list requests; loadJobsList1 resets it to false.
     */
    Boolean isNewJob=false;
    /**
     * createList asks for rows 1 to myPagenumber * myRowcount, so with the defaults page 1 fetches
     * 5 rows and page 3 fetches 15; the AMap path uses 50 rows per page instead of myRowcount.
     */
    int myPagenumber=1,myRowcount=5;
    /**
     * Both totals are overwritten from each parsed job, or from the top-level response when the
     * status isn't Success, and are later parsed as integers by updateJobCount and onClick.
     */
    String newJobCount="0";
    String accptedJobCount="0";
    Boolean isFirst=true;
    TRISession mySession;
    /**
     * The adapters are built around these exact list objects, so the lists are refilled in place
     * with clear and addAll and never reassigned; a new list object would leave the adapter
     * showing the old one.
     */
    private ArrayList<AcceptJobItem> myAcceptJbLst= new ArrayList<AcceptJobItem>();
    private ArrayList<AcceptJobItem_AMap> myAcceptJbLst_AMap= new ArrayList<AcceptJobItem_AMap>();
    /**
     * Filled by showJobs_Map with the items whose selected flag is set, and emptied whenever a
     * reload posts new data.
     */
    private ArrayList<AcceptJobItem> myNewSelectedJbLst= new ArrayList<AcceptJobItem>();
    private ArrayList<AcceptJobItem_AMap> myNewSelectedJbLst_AMap= new ArrayList<AcceptJobItem_AMap>();
    /**
     * Holds the customer names of jobs whose status is Pending, Pending_Due or Approved, collected
     * by createList.
     */
    private ArrayList<String> myPendingJbLst= new ArrayList<String>();
    private int mInterval = 5000;
    /**
     * Set to true the first time the fragment becomes visible to the user and never set back to
     * false in this class.
     */
    private boolean aTimerFlag = false;
    /**
     * Holds the last device id read from a response; the session service gets it only when it
     * contains "P RHT", otherwise an empty string is stored.
     */
    String aBleDeviceName = "";
    private TRISessionService mySessionService;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay; arguments go through newInstance instead.
     */
    public AcceptedJobFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All helpers are built inside one try block, so an exception from any constructor leaves
        // the later fields null, and later methods catch the resulting exceptions.
        try {
            super.onCreate(savedInstanceState);
            GartalorLog.logDispatch("onCreate AcceptJobFragment");
            setHasOptionsMenu(true);
            myWebService = new TRIWebServices(getActivity());
            myLocUpdate = new LocationUpdate(getActivity());
            myNetworkStatus = new TRINetworkState(getActivity());
            myDisp_Cmn = new DISP_Common(getActivity());
            myDisp_Pref = new DISP_Preference(getActivity());
            myDispCmn = new DISP_Common(getActivity());
            myDeviceId = new TRIDeviceId(getActivity());
            mySqliteDB = new TRIDBHelper(getActivity());
            myNetState = new TRINetworkState(getContext());
            mySession = new TRISession(getActivity());
            mySessionService = new TRISessionService(getActivity());
            // Must exist before onCreateView starts the first ListJobs task, because createList
            // posts its results through this handler.
            mHandler = new Handler();
            // Only informs the user with a toast; the measured speed isn't stored or used to
            // change how jobs load.
            checkinternetSpeed();
            myLocUpdate.setListener(this);
            // Runs after mySession is created because it reads the org code from it.
            setModule();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The org code decides the flag: STM or SMT gives false, any other code gives true; if the
     * session has no org code the equals call throws, the exception is caught and the flag keeps
     * its default of true.
     */
    private void setModule() {
        try {
            if (mySession.getOrgCode().equals("STM")||mySession.getOrgCode().equals("SMT")) {
                myModelcode=false;
            }
            else
            {
                myModelcode=true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GartalorLog.logDispatch("onCreateView AcceptedJobFragment");
        // The root view is returned even if wiring the children fails, since the try block only
        // covers the lookups and adapter setup.
        View rootView = inflater.inflate(R.layout.disp_acctpedjob_fragment, container, false);
        try {

            myAcceptCL = (CoordinatorLayout) rootView.findViewById(R.id.accep_ID_CL);
            myRecyclerView = (RecyclerView) rootView.findViewById(R.id.accpJobList);
            ((SwipeRefreshLayout) rootView.findViewById(R.id.accpJob_SRL)).setOnRefreshListener(this);
            myAccpJbEmpTV=(TextView)rootView.findViewById(R.id.accpJobempty_ID_TV);
            myBtnLoad= (Button) rootView.findViewById(R.id.newJobloadMore_BT);
            myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The load starts before the adapter exists, but its results reach the lists only
            // through a runnable posted to the main thread, which cannot run until this method
            // returns and the adapter field below is set.
            loadJobsList(0);
            // DAB and BAT sessions get the AMap adapter over myAcceptJbLst_AMap; it is not
            // attached to the RecyclerView here but by setListAdapter_AMap once ListJobs finishes.
            if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT"))
            {
                myAccpJbAdaptr_AMap=new AcceptJobAdapter_AMap(getActivity(),myAcceptJbLst_AMap,getActivity());
                myAccpJbAdaptr_AMap.setListener(this);
            }
            else {
                // The other sessions attach their adapter straight away, so an empty list shows at
                // once and fills when the first load is posted.
                myAccpJbAdaptr = new AcceptJobAdapter(getActivity(), myAcceptJbLst, getActivity());
                setListAdapter();
                myAccpJbAdaptr.setListener(this);
            }
            myBtnLoad.setOnClickListener(this);
            checkGpS();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void checkGpS() {
    }

    /**
     * Called from ListJobs.onPostExecute after every load, so the rows are rebound from the list
     * that createList has just refilled.
     */
    private void setListAdapter() {
        try
        {
            myRecyclerView.setAdapter(myAccpJbAdaptr);
            myAccpJbAdaptr.notifyDataSetChanged();
            myAccpJbAdaptr.notifyItemChanged(myAcceptJbLst.size()-1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * The AMap counterpart of setListAdapter and the first point at which the AMap adapter is
     * attached to the RecyclerView.
     */
    private void setListAdapter_AMap() {
        try
        {
            myRecyclerView.setAdapter(myAccpJbAdaptr_AMap);
            myAccpJbAdaptr_AMap.notifyDataSetChanged();
            myAccpJbAdaptr_AMap.notifyItemChanged(myAcceptJbLst_AMap.size()-1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Registers a load-more callback on the adapter that waits one second and then reloads if
     * fewer jobs are shown than the server reports; the reload keeps the current myPagenumber, so
     * it asks for the same number of rows again.
     */
    private void initRecycler() {

        try {
            myAccpJbAdaptr.setOnLoadMoreListenerAccept(new OnLoadMoreListenerAccept() {
                @Override
                public void onLoadMore() {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // For example, with 5 jobs shown and accptedJobCount "12" a reload
                            // starts; with 12 of "12" nothing happens.
                            if (myAcceptJbLst.size() < Integer.parseInt(accptedJobCount))
                            {
                                loadJobsList(0);
                            }
                        }
                    }, 1000);
                }
            });
            myRecyclerView.setAdapter(myAccpJbAdaptr);
            myAccpJbAdaptr.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the active network's downstream bandwidth and only warns the user when the link is
     * POOR or MODERATE; with no active network the capabilities lookup yields null and the
     * exception is caught, so no toast appears.
     */
    private void checkinternetSpeed() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.getActiveNetworkInfo();
            Network network = cm.getActiveNetwork();
            NetworkCapabilities nc = cm.getNetworkCapabilities(network);
            int downSpeed = nc.getLinkDownstreamBandwidthKbps();
            nc.getLinkUpstreamBandwidthKbps();
            // For example, 400 kbps maps to MODERATE and the toast reads "Your network
            // connectivity speed is 400Kbps so you have MODERATE Strength"; 2000 kbps maps to
            // EXCELLENT and shows nothing.
            if (getSignalQl(downSpeed).equals("POOR") || (getSignalQl(downSpeed).equals("MODERATE"))) {
                Toast.makeText(getContext(), "Your network connectivity speed is " + downSpeed + "Kbps" + " so you have " + getSignalQl(downSpeed) + " Strength", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first matching branch wins, so the bounds resolve as 150 to POOR, 151 to MODERATE, 550
     * to MODERATE, 551 to GOOD, 1000 to GOOD and 1001 to EXCELLENT.
     */
    private String getSignalQl(int value) {
        if(value <=150)return "POOR";
        else if (value >=150 &&value <=550)return "MODERATE";
        else if (value >=150 &&value <=550)return "MODERATE";
        else if (value >=550 &&value <=1000)return "GOOD";
        else return "EXCELLENT";
    }

    /**
     * A loadingState of 0 shows the progress dialog in onPreExecute and any other value skips it;
     * every call in this class passes 0. When offline only a toast appears and the lists keep
     * their current contents.
     */
    public void loadJobsList(int loadingState) {
        try {
            if (myNetState.isInternetOn()) {
                // The thread-pool executor lets this task run alongside other AsyncTasks instead
                // of queuing behind them on the default serial executor.
                new ListJobs(getActivity(),null,loadingState).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Void[0]);
            } else {
                Toast.makeText(getContext(), "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Becoming visible only logs and sets aTimerFlag; it doesn't reload the list, which is loaded
     * from onCreateView, refresh and load-more.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                    GartalorLog.logDispatch("Visible Accepted job fragment");
                if (!aTimerFlag) {
                    aTimerFlag = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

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
     * Called each time the menu is shown, so the login toggle is re-read from preferences and its
     * listener attached again on every display.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        try {
            menu.findItem(R.id.menu_map_route).setVisible(true);
            menu.findItem(R.id.menu_map).setVisible(false);
            // The news item is shown only for the PRO org code; "PRO" is the receiver so a null
            // org code simply hides it.
            if ("PRO".equals(mySession.getOrgCode())) {
                menu.findItem(R.id.menu_news).setVisible(true);
            } else {
                menu.findItem(R.id.menu_news).setVisible(false);
            }
            MenuItem aLoginItem = menu.findItem(R.id.menu_login);
            View aLoginView = aLoginItem.getActionView();
            ToggleButton aLoginBT=aLoginView.findViewById(R.id.switch_show_protected);
            // The stored state is applied before this call's listener is attached, so restoring it
            // doesn't write the value straight back through the new listener.
            aLoginBT.setChecked(myDisp_Pref.getLoginStatus());
            aLoginBT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A toggle writes the login state both to preferences and through DISP_Common
                    // so the two stay in step.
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
            int i = item.getItemId();
            Log.e("menu_selec_all", String.valueOf(i));
            switch (item.getItemId()) {
                case R.id.menu_refresh:
                    // Refresh clears every selection first, because reloaded items are created
                    // unselected anyway and the checkboxes would otherwise show stale ticks.
                    toggleListCB(false);
                    refreshList();
                    break;
                case R.id.menu_map_route:
                    showJobs_Map();
                    break;
                case R.id.menu_news:
                    showNews();
                    break;
                case R.id.menu_selec_all:
                    Log.e("menu_selec_all","menu_selec_all");
                    toggleListCB(true);
                    break;
                case R.id.menu_deselc_all:
                    toggleListCB(false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the superclass result, so this fragment doesn't report the item as consumed
        // itself.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the ListJobs worker thread. It builds the jobs into local lists and posts them to
     * the main thread, where myAcceptJbLst is refilled and the adapter told of the change.
     */
    private void createList(String orderBy, String searchWord, String isSearch, String aLatitude, String aLongitude) {
        // These locals are filled on the worker thread; the main thread sees them only through the
        // runnable posted at the end, so the shared lists are never changed while the adapter
        // might be reading them.
        final ArrayList<AcceptJobItem> aJobLst = new ArrayList<AcceptJobItem>();
        final ArrayList<String> aPendingLst = new ArrayList<String>();
        try {
            GartalorLog.logDispatch("createList Accept");
            // Always starts at row 1 and asks for every page so far, so each load replaces the
            // whole list rather than appending; for example page 2 with 5 rows per page requests
            // rows 1 to 10.
            Object myJobResponse = myWebService.getJobList1(orderBy, searchWord, isSearch, aLatitude, aLongitude, myDeviceId.getDeviceId(), 1, myPagenumber * myRowcount, isNewJob);
            // A null response skips parsing, but the runnable below still posts, so the visible
            // list becomes empty.
            if (myJobResponse != null) {
                SoapObject aResponse;
                aResponse = (SoapObject) myJobResponse;
                String aStatus = (aResponse.getProperty("Response_Status")).toString();
                if (aStatus.equals("Success")) {
                    int aCount = aResponse.getPropertyCount();
                    GartalorLog.logDispatch(aCount + "");
                    // These keep their values from one job to the next
                    String aJsno = "";
                    String myProduct = "";
                    String myModel = "";
                    String myStagetype = "";
                    String myActivityResponse = "";
                    // Each property is looked at by index; one whose string form is "Success" is
                    // the status entry and is skipped, and every other is treated as a job
                    // SoapObject.
                    for (int i = 0; i < aCount; i++) {
                        String modeType = "";
                        Object aVesrion = aResponse.getProperty(i);
                        if (aVesrion.toString().equals("Success")) {
                            GartalorLog.logDispatch("aResponse----->"+aVesrion);
                        } else {
                            String aName = "";
                            String aAddress1 = "";
                            String aConName = "";
                            String aPurpose = "";
                            String aCreatedDate = "";
                            String aDueDate = "";
                            String aJobId = "";
                            String aMobNumber = "";
                            aLatitude = "";
                            aLongitude = "";
                            String aJobTakeHours = "";
                            String aTravelDistance = "";
                            String aTravelTime = "";
                            String aJobStatus = "";
                            String aJobPriority = "1";
                            String aJobDue = "1";
                            boolean aSelectedItem = false;
                            // The device id is written to the session for every job, so after the
                            // loop the session holds whatever the last job carried.
                            if ( ((SoapObject) aVesrion).hasProperty("BlueToothDeviceID")) {
                                aBleDeviceName = (((SoapObject) aVesrion).getProperty("BlueToothDeviceID")).toString();
                                if (aBleDeviceName.contains("P RHT")) {
                                    mySessionService.putBleDevice(aBleDeviceName);
                                } else { mySessionService.putBleDevice("");
                                }
                            }else { mySessionService.putBleDevice("");
                            }
                            SoapObject aLoginResObj = (SoapObject) aVesrion;
                            aJobStatus = (aLoginResObj.getProperty("JobStatus")).toString();
                            aJobId = (aLoginResObj.getProperty("JobCode")).toString();
                            aName = (aLoginResObj.getProperty("CustomerName")).toString();
                            aConName = (aLoginResObj.getProperty("ContactPerson")).toString();
                            aLatitude = (aLoginResObj.getProperty("Latitude")).toString();
                            aLongitude = (aLoginResObj.getProperty("Longitude")).toString();
                            aPurpose = (aLoginResObj.getProperty("Purpose")).toString();
                            aAddress1 = (aLoginResObj.getProperty("Address")).toString();
                            aDueDate = (aLoginResObj.getProperty("DueOn")).toString();
                            aCreatedDate = (aLoginResObj.getProperty("CreatedDate")).toString();
                            aJobTakeHours = (aLoginResObj.getProperty("TaskHours")).toString();
                            aMobNumber = (aLoginResObj.getProperty("ContactNo")).toString();
                            aTravelDistance = (aLoginResObj.getProperty("TravelDistanceInKms")).toString();
                            aTravelTime = (aLoginResObj.getProperty("TravelTimeInHHMMSS")).toString();
                            aJobPriority = (aLoginResObj.getProperty("PriorityId")).toString();
                            String aJobEscalation = (aLoginResObj.getProperty("OverDueInDays")).toString();
                            modeType=(aLoginResObj.getProperty("ModeType")).toString();
                            // Every job carries the totals, so the values kept are the last job's.
                            newJobCount=(aLoginResObj.getProperty("NewJob")).toString();
                            accptedJobCount=(aLoginResObj.getProperty("Accecptjob")).toString();
                            // A non-numeric OverDueInDays throws here; the outer catch ends the
                            // loop, and the jobs already added are still posted.
                            int myOverdue = Integer.parseInt(aJobEscalation);
                            GartalorLog.logDispatch(myOverdue + " Over due");
                            if (aLoginResObj.hasProperty("JSno")) {
                                (aLoginResObj.getProperty("JSno")).toString();
                            }
                            // For example, OverDueInDays "3" marks the job due as "2", while "0"
                            // or a negative number leaves it "1".
                            if (myOverdue > 0) {
                                aJobDue = "2";
                            } else aJobDue = "1";
                            // Only STM and SMT sessions read these fields; the sales flag from the
                            // session chooses between the stage/activity/product field names and
                            // the call-type/response/machine names.
                            if (!myModelcode) {
                                if (aLoginResObj.hasProperty("JSno")) {
                                    aJsno = (aLoginResObj.getProperty("JSno")).toString();
                                }
                                if (Boolean.parseBoolean(mySession.getIsSalesFlag())) {
                                    myStagetype = (aLoginResObj.getProperty("StageName")).toString();
                                    myActivityResponse = (aLoginResObj.getProperty("ActivityName")).toString();
                                    myProduct = (aLoginResObj.getProperty("ProductName")).toString();
                                    myModel = (aLoginResObj.getProperty("ProductModel")).toString();
                                } else {
                                    myStagetype = (aLoginResObj.getProperty("CallTypeName")).toString();
                                    myActivityResponse = (aLoginResObj.getProperty("CallResponseName")).toString();
                                    myProduct = (aLoginResObj.getProperty("MachName")).toString();
                                    myModel = (aLoginResObj.getProperty("MachModel")).toString();

                                }

                            }
                            // modeType reaches the item only through setJobMode, since the
                            // constructor doesn't take it.
                            AcceptJobItem item = new AcceptJobItem(aName, aConName, aAddress1, aPurpose, aCreatedDate, aDueDate, aJobId, aMobNumber, aLatitude, aLongitude, aJobTakeHours, aTravelDistance, aTravelTime, aJobStatus, aJobPriority, aJobDue, aSelectedItem, aJsno, myStagetype, myActivityResponse, myProduct, myModel);
                            item.setName(aName);
                            item.setAddress1(aAddress1);
                            item.setConName(aConName);
                            item.setPurpose(aPurpose);
                            item.setCreatedDate(aCreatedDate);
                            item.setDueDate(aDueDate);
                            item.setJobId(aJobId);
                            item.setMobNumber(aMobNumber);
                            item.setJobTakeHours(aJobTakeHours);
                            item.setLatitude(aLatitude);
                            item.setLongitude(aLongitude);
                            item.setJobStatus(aJobStatus);
                            // Every reload creates items unselected, so selections made before a
                            // refresh are dropped.
                            item.setSelectedItem(false);
                            item.setJobPriority(aJobPriority);
                            item.setJobDue(aJobDue);
                            item.setJobMode(modeType);
                            item.setMyJsno(aJsno);
                            item.setMyStagetype(myStagetype);
                            item.setMyActivityResponse(myActivityResponse);
                            item.setMyProduct(myProduct);
                            item.setMyModel(myModel);

                            GartalorLog.logDispatch(aJobStatus);
                            //Logic to insert into Proximity Table if Job status is Accepted Start
                            if (aJobStatus.equals("Accepted") || aJobStatus.equals("In-Progress") || aJobStatus.equals("On-Hold")) {
                                GartalorLog.logDispatch("inserted");
                                aJobLst.add(item);
                                myDispCmn.insertProxiNStartProxi(null, item);
                            } else if (aJobStatus.equals("Completed")) {
                                myDispCmn.removeJobFromProximity_Table(item);
                            }
                            //Logic to insert into Proximity Table if Job status is Accepted End
                            if (aJobStatus.equals("Pending") || aJobStatus.equals("Pending_Due")||aJobStatus.equals("Approved")) {
                                aPendingLst.add(aName);
                            }
                        }

                    }
                    GartalorLog.logDispatch(aJobLst.size()+"");
                } else {
                    // When the status isn't Success the totals and device id come from the
                    // top-level response, which uses the key BluetoothDevID instead of the per-job
                    // BlueToothDeviceID, and no jobs are added.
                    newJobCount=(aResponse.getProperty("NewJob")).toString();
                    accptedJobCount=(aResponse.getProperty("Accecptjob")).toString();
                    if (aResponse.hasProperty("BluetoothDevID") )
                    {
                        aBleDeviceName =  (aResponse.getProperty("BluetoothDevID").toString());
                        if (aBleDeviceName.contains("P RHT")) {
                            mySessionService.putBleDevice(aBleDeviceName);
                        } else {mySessionService.putBleDevice("");
                        }
                    }
                    else {
                        mySessionService.putBleDevice("");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted after the catch, so it runs on success, on a failed status and after an exception
        // alike; it is queued on the main looper before doInBackground returns, so it runs before
        // ListJobs.onPostExecute reads the lists.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Refilling the same list object keeps the adapter bound to it; the selection list
                // is emptied because its items belonged to the replaced data.
                myAcceptJbLst.clear();
                myAcceptJbLst.addAll(aJobLst);
                myNewSelectedJbLst.clear();
                myPendingJbLst.clear();
                myPendingJbLst.addAll(aPendingLst);
                // The null check covers the case where onCreateView's setup failed before the
                // adapter was created.
                if (myAccpJbAdaptr != null) myAccpJbAdaptr.notifyDataSetChanged();
            }
        });
    }


    /**
     * AMap variant of createList: it always asks for myPagenumber * 50 rows, per-job fields are
     * reset for every job, and the only catch is for NumberFormatException, so any other failure
     * reaches ListJobs.doInBackground. The jobs are built into a local list and posted to the main
     * thread, where myAcceptJbLst_AMap is refilled and the adapter told of the change.
     */
    private void createList_AMap(String orderBy, String searchWord, String isSearch, String aLatitude, String aLongitude) {
        final ArrayList<AcceptJobItem_AMap> aJobLst = new ArrayList<AcceptJobItem_AMap>();
        try {
            GartalorLog.logDispatch("createList Accept");
            AcceptJobItem_AMap item;
            GartalorLog.logDispatch(aJobLst.size()+"~!~!~!~!~!~!~!~!~!~!"+"myAcceptJbLst_AMap");
            // Asks for 50 rows per page from row 1, so page 2 requests 100 rows, independent of
            // myRowcount.
            Object myJobResponse = myWebService.getJobListAMap(orderBy, searchWord, isSearch, aLatitude, aLongitude, myDeviceId.getDeviceId(), 1, myPagenumber * 50, isNewJob);
            if (myJobResponse != null) {
                SoapObject aResponse;
                aResponse = (SoapObject) myJobResponse;
                String aStatus = (aResponse.getProperty("Response_Status")).toString();
                if (aStatus.equals("Success")) {
                    int aCount = aResponse.getPropertyCount();
                    GartalorLog.logDispatch(aCount+"~!~!~!~!~!~!~!~!~!~!");
                    // Counts jobs in Accepted or On-Hold status; the count decides the running
                    // flag stored after the loop.
                    int myCount=0;
                    for (int i = 0; i < aCount; i++) {
                        String modeType = "";
                        Object aVesrion = aResponse.getProperty(i);
                        if (aVesrion.toString().equals("Success")) {
                            GartalorLog.logDispatch("~!~!~!~!~!~!~!~!~!aResponse"+aVesrion );
                        } else {
                            String aName = "";
                            String aAddress1 = "";
                            String aConName = "";
                            String aPurpose = "";
                            String aCreatedDate = "";
                            String aDueDate = "";
                            String aJobId = "";
                            String aMobNumber = "";
                            aLatitude = "";
                            aLongitude = "";
                            String aJobTakeHours = "";
                            String aTravelDistance = "";
                            String aTravelTime = "";
                            String aJobStatus = "";
                            String aJobPriority = "1";
                            String aJobDue = "1";
                            String myStagetype = "";
                            String myActivityResponse = "";
                            String myProduct = "";
                            String myModel = "";
                            String aCarMake = "";
                            String aCarModel = "";
                            String aCarYear = "";
                            String aCarBattery = "";
                            String aBatteryPrice = "";
                            String aScrap = "";
                            String aCarRegistrationNo = "";
                            String aBatteryCondition = "";
                            String aWarranty = "";
                            String aWarrantyExpiry = "";
                            String aDiscount = "";
                            String aDiscountPerc = "";
                            String aVatPerc = "";
                            String aFinalPrice = "";
                            String aCallLogCode = "";
                            String aPartner = "";
                            String aMembership = "";
                            String aBrandReplace = "";
                            String aBattType = "";
                            String aPlannedhrs = "";
                            String aActualhrs = "";
                            String aRequiredDate="";
                            String aTechRemark="";
                            String aBatterType_Id="";
                            String aAdditionalCharge="";
                            boolean aSelectedItem = false;

                            SoapObject aLoginResObj = (SoapObject) aVesrion;
                            aJobStatus = (aLoginResObj.getProperty("JobStatus")).toString();
                            aJobId = (aLoginResObj.getProperty("JobCode")).toString();
                            aName = (aLoginResObj.getProperty("CustomerName")).toString();
                            // The contact name is filled from CustomerName as well, so both name
                            // fields of the item hold the customer.
                            aConName = (aLoginResObj.getProperty("CustomerName")).toString();
                            aLatitude = (aLoginResObj.getProperty("Latitude")).toString();
                            aLongitude = (aLoginResObj.getProperty("Longitude")).toString();
                            aPurpose = (aLoginResObj.getProperty("Purpose")).toString();
                            aAddress1 = (aLoginResObj.getProperty("Address")).toString();
                            aDueDate = (aLoginResObj.getProperty("DueOn")).toString();
                            aRequiredDate=(aLoginResObj.getProperty("RequiredOn")).toString();
                            aCreatedDate = (aLoginResObj.getProperty("CreatedDate")).toString();
                            aJobTakeHours = (aLoginResObj.getProperty("TaskHours")).toString();
                            aMobNumber = (aLoginResObj.getProperty("ContactNo")).toString();
                            aTravelDistance = (aLoginResObj.getProperty("TravelDistanceInKms")).toString();
                            aTravelTime = (aLoginResObj.getProperty("TravelTimeInHHMMSS")).toString();
                            aCarMake = (aLoginResObj.getProperty("CarMake")).toString();
                            aCarModel = (aLoginResObj.getProperty("CarModel")).toString();
                            aCarYear = (aLoginResObj.getProperty("CarYear")).toString();
                            aCarBattery = (aLoginResObj.getProperty("CarBattery")).toString();
                            aBatteryPrice = (aLoginResObj.getProperty("BatteryPrice")).toString();
                            aScrap = (aLoginResObj.getProperty("Scrap")).toString();
                            aBatteryCondition = (aLoginResObj.getProperty("BatteryCondition")).toString();
                            aWarranty = (aLoginResObj.getProperty("Warranty")).toString();
                            aWarrantyExpiry = (aLoginResObj.getProperty("WarrantyExpiry")).toString();
                            aDiscount = (aLoginResObj.getProperty("Discount")).toString();
                            aDiscountPerc = (aLoginResObj.getProperty("DiscountPerc")).toString();
                            aVatPerc = (aLoginResObj.getProperty("VatPerc")).toString();
                            aFinalPrice = (aLoginResObj.getProperty("FinalPrice")).toString();
                            aPartner = (aLoginResObj.getProperty("Partner")).toString();
                            aCallLogCode = (aLoginResObj.getProperty("CallLogCode")).toString();
                            aMembership = (aLoginResObj.getProperty("Membership")).toString();
                            aBrandReplace = (aLoginResObj.getProperty("BrandReplace")).toString();
                            aBattType = (aLoginResObj.getProperty("BattType")).toString();
                            aBatterType_Id= (aLoginResObj.getProperty("BattTypeId")).toString();
                            aTechRemark=(aLoginResObj.getProperty("TechnicianRemarks")).toString();
                            aAdditionalCharge=(aLoginResObj.getProperty("AdditionalPrice")).toString();
                            aCarRegistrationNo=(aLoginResObj.getProperty("CarRegistration")).toString();
                            aPlannedhrs = (aLoginResObj.getProperty("PlannedHours")).toString();
                            aActualhrs = (aLoginResObj.getProperty("ActualHours")).toString();
                            aJobPriority = (aLoginResObj.getProperty("PriorityId")).toString();
                            String aJobEscalation = (aLoginResObj.getProperty("OverDueInDays")).toString();
                            modeType=(aLoginResObj.getProperty("ModeType")).toString();
                            newJobCount=(aLoginResObj.getProperty("NewJob")).toString();
                            accptedJobCount=(aLoginResObj.getProperty("Accecptjob")).toString();
                            // NumberFormatException is the one failure caught here; it ends the
                            // loop and the finally block still posts the jobs added so far.
                            int myOverdue = Integer.parseInt(aJobEscalation);
                            GartalorLog.logDispatch(myOverdue + " Over due");
                            if (aLoginResObj.hasProperty("JSno")) {
                                (aLoginResObj.getProperty("JSno")).toString();
                            }
                            // Same rule as createList: any positive number of overdue days sets
                            // the due marker to "2".
                            if (myOverdue > 0) {
                                aJobDue = "2";
                            } else aJobDue = "1";
                            // JSno is passed as an empty string and the stage, activity, product
                            // and model values stay empty, since this path never reads them.
                            item = new AcceptJobItem_AMap(aName, aConName, aAddress1,
                                    aPurpose, aCreatedDate, aDueDate, aJobId,
                                    aMobNumber, aLatitude,
                                    aLongitude, aJobTakeHours, aTravelDistance, aTravelTime, aJobStatus, aJobPriority, aJobDue, aSelectedItem, "",
                                    myStagetype, myActivityResponse, myProduct, myModel,aCarMake,aCarModel,aCarYear,aCarBattery,aBatteryPrice,aScrap,aBatteryCondition,aWarranty,aWarrantyExpiry,aDiscount,aDiscountPerc,aVatPerc,aFinalPrice,
                                    aPartner,aMembership,aBrandReplace,aBattType, aPlannedhrs, aActualhrs, aJobId, aRequiredDate,aTechRemark,aCallLogCode,aAdditionalCharge,aCarRegistrationNo,aBatterType_Id);

                            item.setName(aName);
                            item.setAddress1(aAddress1);
                            item.setConName(aConName);
                            item.setPurpose(aPurpose);
                            item.setCreatedDate(aCreatedDate);
                            item.setDueDate(aDueDate);
                            item.setJobId(aJobId);
                            item.setMobNumber(aMobNumber);
                            item.setJobTakeHours(aJobTakeHours);
                            item.setLatitude(aLatitude);
                            item.setLongitude(aLongitude);
                            item.setJobStatus(aJobStatus);
                            item.setSelectedItem(false);
                            item.setJobPriority(aJobPriority);
                            item.setJobDue(aJobDue);
                            item.setJobMode(modeType);
                            item.setMyCarMake(aCarMake);
                            item.setMyCarModel(aCarModel);
                            item.setMyCarYear(aCarYear);
                            item.setMyCarBattery(aCarBattery);
                            item.setMyBatteryPrice(aBatteryPrice);
                            item.setMyScrap(aScrap);
                            item.setMyTechRemark(aTechRemark);
                            item.setMyAdditionaCharge(aAdditionalCharge);
                            item.setMyCarRegNum(aCarRegistrationNo);
                            item.setMyBatteryCondition(aBatteryCondition);
                            item.setMyWarranty(aWarranty);
                            item.setMyWarrantyExpiry(aWarrantyExpiry);
                            item.setMyDiscount(aDiscount);
                            item.setMyDiscountPerc(aDiscountPerc);
                            item.setMyVatPerc(aVatPerc);
                            item.setMyFinalPrice(aFinalPrice);
                            item.setMyPartner(aPartner);
                            item.setMyMembership(aMembership);
                            item.setMyBrandReplace(aBrandReplace);
                            item.setBattType(aBattType);
                            item.setMyPlannedHours(aPlannedhrs);
                            item.setMyActualHours(aActualhrs);
                            // The call-type id is given the job code, the same value passed in the
                            // constructor slot after the actual hours.
                            item.setMyCallTypeId(aJobId);
                            item.setMyBattTypeId(aBatterType_Id);
                            GartalorLog.logDispatch(aJobStatus);

                            if (aJobStatus.equals("Accepted") || aJobStatus.equals("On-Hold")) {
                                myCount=myCount+1;
                                System.out.println("My Flag IF---->"+myCount);

                            }
                            System.out.println("My Flag Total= "+myCount);
                            System.out.println("My count= "+aCount);
                            //Logic to insert into Proximity Table if Job status is Accepted Start
                            if (aJobStatus.equals("Accepted") || aJobStatus.equals("In-Progress") || aJobStatus.equals("On-Hold") || aJobStatus.equals("On the way") || aJobStatus.equals("Reached") || aJobStatus.equals("Started")) {
                                    GartalorLog.logDispatch("inserted");
                                    aJobLst.add(item);
                                    myDispCmn.insertProxiNStartProxi_AMap(null, item);
                            } else if (aJobStatus.equals("Completed")) {
                                myDispCmn.removeJobFromProximity_Table_AMap(item);
                            }
                            //Logic to insert into Proximity Table if Job status is Accepted End
                        }

                    }
                    // For example, a response with one Accepted job stores false, while one
                    // holding only Started or Reached jobs stores true.
                    if (myCount!=0)
                    {
                        myDisp_Pref.setDisp_JobIsRunning(false);
                    }
                    else {
                        myDisp_Pref.setDisp_JobIsRunning(true);
                    }
                    GartalorLog.logDispatch(myAcceptJbLst.size()+"");
                }
                else {
                    // A failed status only updates the totals; the running flag stored above keeps
                    // its previous value.
                    newJobCount=(aResponse.getProperty("NewJob")).toString();
                    accptedJobCount=(aResponse.getProperty("Accecptjob")).toString();
                    GartalorLog.logDispatch("accptedJobCount------------ " +accptedJobCount );
                    GartalorLog.logDispatch("newJobCount------------ " +newJobCount);
                }


            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            // Being in finally, the post happens even when an exception other than
            // NumberFormatException escapes this method, so the list is always replaced with what
            // was parsed.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    myAcceptJbLst_AMap.clear();
                    myAcceptJbLst_AMap.addAll(aJobLst);
                    myNewSelectedJbLst_AMap.clear();
                    myPendingJbLst.clear();
                    if (myAccpJbAdaptr_AMap != null) myAccpJbAdaptr_AMap.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The swipe gesture reloads the jobs and also asks the location helper for fresh coordinates.
     */
    @Override
    public void onRefresh() {
        refreshList();
        myLocUpdate.getCurrentLocationCoordinates();
    }

    /**
     * The page comes from preferences, so a refresh fetches as many rows as load-more last
     * reached; after load-more has stored page 3, a refresh requests 15 rows.
     */
    public void refreshList() {
        try
        {
            myPagenumber=myDisp_Pref.getAcceptedPageNumber();
            loadJobsList(0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Called back from the adapter and passed up to the host, which decides how the new-jobs view
     * is updated.
     */
    @Override
    public void updateAcceptedJobCount() {
        GartalorLog.logDispatch("updateAcceptedJobCount");
        myAccpJbLstner.onUpdateNewJbFrag();
    }

    /**
     * The host must implement OnAccpJobFragListener; any other host fails here with a
     * ClassCastException as soon as the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            myAccpJbLstner = (OnAccpJobFragListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }
    /**
     * Implemented by the host activity so this fragment can ask it to refresh the new-jobs view.
     */
    public interface OnAccpJobFragListener {
        public void onUpdateNewJbFrag();
    }

    /**
     * Shows the status message as a snackbar anchored to this fragment's coordinator layout.
     */
    @Override
    public void updateJobStatus(String status) {
        try {
            myDispCmn.SnackbarAlert(myAcceptCL, status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void updateNewJobCount_Decline() {

    }

    /**
     * Adds the news fragment on top of container_body and records it on the back stack, so Back
     * returns to this list; the host must be DispatchMain or the cast throws and is caught.
     */
    private void showNews() {
        try {
            ((DispatchMain) getActivity()).setHeader_ChildFrag(0);
            ((DispatchMain) getActivity()).setHeaderTitle("NEWS");
            Fragment fragment = new PM_NewsFragment();
            FragmentTransaction aFragmntTrans = getActivity().getSupportFragmentManager().beginTransaction();
            aFragmntTrans.add(R.id.container_body, fragment);
            aFragmntTrans.addToBackStack("acceptedjob_news");
            aFragmntTrans.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parent must be MyScheduleFragment; both totals are parsed and saved before anything
     * else, so a non-numeric total throws, is caught, and leaves the views and parent counts
     * unchanged.
     */
    public void updateJobCount() {
        try {
            MyScheduleFragment myScheduleFragment=(MyScheduleFragment)getParentFragment();
            GartalorLog.logSrfDebug("=====>>>>>>>>>> new job"+newJobCount);
            GartalorLog.logSrfDebug("=====>>>>>>>>>> acc job"+accptedJobCount);
            myDisp_Pref.setAcceptedJobCount(Integer.parseInt(accptedJobCount));
            myDisp_Pref.setNewJobCount(Integer.parseInt(newJobCount));
            // Both of the parent's counters are refreshed after the new totals are stored in
            // preferences.
            myScheduleFragment.updateCount(1);
            myScheduleFragment.updateCount(0);
            if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT"))
            {
                if (myAcceptJbLst_AMap.size() > 0) {
                    GartalorLog.logDispatch("size > 0");
                    myRecyclerView.setVisibility(View.VISIBLE);
                    myAccpJbEmpTV.setVisibility(View.GONE);
                    // For AMap sessions the load-more button stays hidden whether or not every job
                    // is shown.
                    if (myAcceptJbLst_AMap.size() == Integer.parseInt(accptedJobCount)) {
                        myBtnLoad.setVisibility(View.GONE);
                    } else {
                        myBtnLoad.setVisibility(View.GONE);
                    }
                    myAccpJbAdaptr_AMap.notifyDataSetChanged();
                } else {
                    GartalorLog.logDispatch("size < 0");
                    myBtnLoad.setVisibility(View.GONE);
                    myAccpJbEmpTV.setVisibility(View.VISIBLE);
                    myRecyclerView.setVisibility(View.GONE);
                }

            }
            else {
                if (myAcceptJbLst.size() > 0) {
                    GartalorLog.logDispatch("size > 0");
                    myRecyclerView.setVisibility(View.VISIBLE);
                    myAccpJbEmpTV.setVisibility(View.GONE);
                    // For example, 5 jobs shown with a total of "12" shows load-more, while 12 of
                    // "12" hides it.
                    if (myAcceptJbLst.size() == Integer.parseInt(accptedJobCount)) {
                        myBtnLoad.setVisibility(View.GONE);
                    } else {
                        myBtnLoad.setVisibility(View.VISIBLE);
                    }
                    myAccpJbAdaptr.notifyDataSetChanged();
                } else {
                    GartalorLog.logDispatch("size < 0");
                    myBtnLoad.setVisibility(View.GONE);
                    myAccpJbEmpTV.setVisibility(View.VISIBLE);
                    myRecyclerView.setVisibility(View.GONE);
                }
            }
            // Asks for a fresh location after every list update.
            myLocUpdate.getCurrentLocationCoordinates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Collects the selected items first; DAB and BAT sessions then open turn-by-turn navigation to
     * the first selected job only, and the others open MapFragment with every selected job.
     */
    private void showJobs_Map() {
        try {
            if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT"))
            {
                myNewSelectedJbLst_AMap.clear();
                for (int i = 0; i < myAcceptJbLst_AMap.size(); i++) {
                    AcceptJobItem_AMap aItem = myAcceptJbLst_AMap.get(i);
                    if (aItem.getSelectedItem()) {
                        GartalorLog.logDispatchMapFragment("onCreateView aItem.getSelectedItem() --" + aItem.getLatitude());
                        myNewSelectedJbLst_AMap.add(aItem);
                    } else
                        GartalorLog.logDispatchMapFragment("onCreateView aItem.getSelectedItem()else --" + aItem.getSelectedItem());
                }
            }
            else {
                myNewSelectedJbLst.clear();
                for (int i = 0; i < myAcceptJbLst.size(); i++) {
                    AcceptJobItem aItem = myAcceptJbLst.get(i);
                    if (aItem.getSelectedItem()) {
                        GartalorLog.logDispatchMapFragment("onCreateView aItem.getSelectedItem() --" + aItem.getSelectedItem());
                        myNewSelectedJbLst.add(aItem);
                    } else
                        GartalorLog.logDispatchMapFragment("onCreateView aItem.getSelectedItem()else --" + aItem.getSelectedItem());
                }
            }
            GartalorLog.logDispatchMapFragment("AceptedJobFragment " + myNewSelectedJbLst.size());

            if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT"))
            {
                // With nothing selected the user gets a snackbar instead of navigation.
                if (myNewSelectedJbLst_AMap.size() != 0) {
                    // Builds a navigation URI of the form "google.navigation:q=<lat>,<lng>" from
                    // the first selected job's stored coordinates.
                    Uri gmmIntentUri = Uri.parse("google.navigation:q="+myNewSelectedJbLst_AMap.get(0).getLatitude()+","+myNewSelectedJbLst_AMap.get(0).getLongitude());
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Fixing the package sends the intent to the maps app only; if that app is
                    // missing startActivity throws and the exception is caught.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                } else {
                    myDisp_Cmn.SnackbarAlert(myAcceptCL, "Please select any one job");
                }

            }

            else {
                ((DispatchMain) getActivity()).setHeader_ChildFrag(1);
                ((DispatchMain) getActivity()).setHeaderTitle("MAP");
                // Unlike the AMap path this opens even with no selected jobs, passing an empty
                // list.
                Fragment fragment = new MapFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("MyAcceptedJobs", myNewSelectedJbLst);
                // JOBTYPE "2" is passed along with the selected jobs for the map fragment to read.
                bundle.putString("JOBTYPE", "2");
                fragment.setArguments(bundle);
                FragmentTransaction aFragmntTrans = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                aFragmntTrans.add(R.id.container_body, fragment);
                aFragmntTrans.addToBackStack("acceptedjob_map");
                aFragmntTrans.commit();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips all work when offline or when no location is given; for each job it asks DISP_Common
     * for distance and time from the current position and stores results[0] and results[1] on the
     * item, but only while the fragment is visible.
     */
    private void getDistanceDuration(Location aLocation) {
        try {

            if (myNetworkStatus.isInternetOn()) {
                GartalorLog.logDispatch("getDistanceDurationasdadads ");
                for (int i = 0; i < myAcceptJbLst.size(); i++) {
                    GartalorLog.logDispatch("getDistanceDurationasdad ");
                    AcceptJobItem aItem = myAcceptJbLst.get(i);
                    GartalorLog.logDispatch("getDistanceDurationasdad2 ");

                    GartalorLog.logDispatch("getDistanceDurationasdad3 ");
                    if (aLocation != null) {

                        String[] aCurrentLocation = new String[2];
                        aCurrentLocation[0] = String.valueOf(aLocation.getLatitude());
                        aCurrentLocation[1] = String.valueOf(aLocation.getLongitude());
                        String[] latlng = new String[2];
                        latlng[0] = aItem.getLatitude();
                        latlng[1] = aItem.getLongitude();
                        String[] results = myDispCmn.getDistanceTimeInfo(aCurrentLocation,
                                latlng);
                        if (results != null) {
                            String distance = results[0];
                            String duration = results[1];

                            if (isVisible() && myAcceptJbLst.size() > 0 && results != null) {
                                myAcceptJbLst.get(i).setDistance(distance);
                                myAcceptJbLst.get(i).setTime(duration);

                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same calculation as getDistanceDuration, applied to the AMap list.
     */
    private void getDistanceDuration_AMap(Location aLocation) {
        try {

            if (myNetworkStatus.isInternetOn()) {
                GartalorLog.logDispatch("getDistanceDurationasdadads ");
                for (int i = 0; i < myAcceptJbLst_AMap.size(); i++) {
                    GartalorLog.logDispatch("getDistanceDurationasdad ");
                    AcceptJobItem_AMap aItem = myAcceptJbLst_AMap.get(i);
                    GartalorLog.logDispatch("getDistanceDurationasdad2 ");

                    GartalorLog.logDispatch("getDistanceDurationasdad3 ");
                    if (aLocation != null) {

                        String[] aCurrentLocation = new String[2];
                        aCurrentLocation[0] = String.valueOf(aLocation.getLatitude());
                        aCurrentLocation[1] = String.valueOf(aLocation.getLongitude());
                        String[] latlng = new String[2];
                        latlng[0] = aItem.getLatitude();
                        latlng[1] = aItem.getLongitude();
                        String[] results = myDispCmn.getDistanceTimeInfo(aCurrentLocation,
                                latlng);
                        if (results != null) {
                            String distance = results[0];
                            String duration = results[1];

                            if (isVisible() && myAcceptJbLst_AMap.size() > 0 && results != null) {
                                myAcceptJbLst_AMap.get(i).setDistance(distance);
                                myAcceptJbLst_AMap.get(i).setTime(duration);

                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void onLocationChanged(Location location) {
    }

    /**
     * Resuming removes a job that another screen marked as completed, so the list is updated
     * without a server round trip.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            GartalorLog.logDispatch("onResume");
            removeCompletedJob();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        GartalorLog.logDispatch("onStart");
    }

    @Override
    public void onDrawRTPostExecute(PolylineOptions polylineOptions, String aItemId, String aTime, String aDistce, String aSource) {
        GartalorLog.logDispatch(aDistce);
    }

    @Override
    public void updateNewJobCount_Accept() {

    }


    @Override
    public void updateNewJobCount_Accept_Amap() {

    }

    /**
     * Shows the progress dialog, builds the list on a worker thread and, back on the main thread,
     * attaches the adapter and updates the counts.
     */
    public class ListJobs extends AsyncTask<Void, Void, Boolean> {
        Location myLocation;
        Progress_Dialog aProgressDialog;
        int myLoadingState = 0;
        public ListJobs(FragmentActivity activity, Location location)
        {

        }
        /**
         * Runs on the main thread at construction, hiding load-more until onPostExecute decides
         * whether to show it again.
         */
        public ListJobs(FragmentActivity activity, Location location,int loadingState) {
            aProgressDialog = new Progress_Dialog(activity);
            myLocation = location;
            myLoadingState=loadingState;
            myBtnLoad.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            // The dialog is only shown for state 0, but onPostExecute dismisses it whatever the
            // state.
            if (myLoadingState==0)
                aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT"))
                {
                    if (myLocation != null) {
                        createList_AMap("", "", String.valueOf(false), String.valueOf(myLocation.getLatitude()), String.valueOf(myLocation.getLongitude()));
                    } else {
                        createList_AMap("", "", String.valueOf(false), String.valueOf(0.0), String.valueOf(0.0));
                    }

                }
                else {
                    if (myLocation != null) {
                        createList("", "", String.valueOf(false), String.valueOf(myLocation.getLatitude()), String.valueOf(myLocation.getLongitude()));
                    } else {
                        createList("", "", String.valueOf(false), String.valueOf(0.0), String.valueOf(0.0));
                    }
                }

            } catch (Exception e) {

            }
            // The result is always true and onPostExecute doesn't read it; failure shows up only
            // as an empty or partial list.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                aProgressDialog.dismiss();
                ((SwipeRefreshLayout) myAcceptCL.findViewById(R.id.accpJob_SRL)).setRefreshing(false);
                if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT"))
                {
                    setListAdapter_AMap();
                    myBtnLoad.setVisibility(View.GONE);
                }
                else {
                    setListAdapter();
                    // Load-more is shown here for non-AMap sessions, but updateJobCount, which
                    // runs next, may hide it again.
                    myBtnLoad.setVisibility(View.VISIBLE);
                }

                updateJobCount();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills in distance and travel time for each job from the given location on a worker thread,
     * then refreshes the non-AMap adapter on the main thread.
     */
    public class UpdateJobs extends AsyncTask<Void, Void, Boolean> {
        Location myLocation;
        Progress_Dialog aProgressDialog;

        public UpdateJobs(FragmentActivity activity, Location location) {
            myLocation = location;

        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if (myAcceptJbLst.size() > 0) {
                    if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT"))
                    {
                        getDistanceDuration_AMap(myLocation);
                    }
                    else {
                        getDistanceDuration(myLocation);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                super.onPostExecute(result);
                if (myAccpJbAdaptr != null) {
                    myAccpJbAdaptr.notifyDataSetChanged();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets every item's selected flag and ticks or clears the checkbox of the laid-out row at the
     * same child index; rows that aren't laid out take their state from the flag when the adapter
     * rebinds them.
     */
    private void toggleListCB(boolean flag) {
        try {
            if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT"))
            {
                for (int i = 0; i < myAcceptJbLst_AMap.size(); i++) {
                    AcceptJobItem_AMap aItem = myAcceptJbLst_AMap.get(i);
                    View rowview;
                    if (myRecyclerView.getChildAt(i) != null) {
                        rowview = myRecyclerView.getChildAt(i);
                        // AMap rows are cast to LinearLayout and the others to CardView below,
                        // matching each adapter's row root.
                        LinearLayout llone = (LinearLayout) rowview;
                        CheckBox cb = llone.findViewById(R.id.amap_accpCheckID_CB);
                        cb.setChecked(flag);
                    }
                    GartalorLog.logDispatch("Fragment " + i + flag);
                    aItem.setSelectedItem(flag);
                    myAccpJbAdaptr_AMap.notifyDataSetChanged();
                }
            }
            else {
                for (int i = 0; i < myAcceptJbLst.size(); i++) {
                    AcceptJobItem aItem = myAcceptJbLst.get(i);
                    View rowview;
                    if (myRecyclerView.getChildAt(i) != null) {
                        rowview = myRecyclerView.getChildAt(i);
                        CardView cv = (CardView) rowview;
                        CheckBox cb = (CheckBox) cv.findViewById(R.id.accpCheckID_CB);
                        cb.setChecked(flag);
                    }
                    GartalorLog.logDispatch("Fragment " + i + flag);
                    aItem.setSelectedItem(flag);
                    myAccpJbAdaptr.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The database helper is closed here and again in onDestroy.
     */
    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();
            if (mySqliteDB != null)
                mySqliteDB.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            if (mySqliteDB != null)
                mySqliteDB.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The preference holds the position of a job completed elsewhere, or -1 for none; that item is
     * removed and the marker reset so it is removed only once. An out-of-range position throws
     * before the reset, so the marker stays set.
     */
    private void removeCompletedJob() {
        try {
            if (myAcceptJbLst.size() > 0) {

                int  completedJobPos  = myDisp_Pref.getCompletedJobPos();
                GartalorLog.logDispatch(completedJobPos+" removeCompletedJob");
                if (completedJobPos != -1) {
                    GartalorLog.logDispatch("removeCompletedJob "+myAcceptJbLst.size());
                    myAcceptJbLst.remove(completedJobPos);
                    myAccpJbAdaptr.notifyDataSetChanged();
                    myDisp_Pref.setCompletedJobPos(-1);
                    GartalorLog.logDispatch("removeCompletedJob "+myAcceptJbLst.size());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//removeCompletedJob

    /**
     * Empties the lists in place, so the adapter keeps showing them, and reloads. The row count
     * also changes to 10.
     */
    public void loadJobsList1() {
        // Forcing the flag to true means the STM/SMT-only fields are not read on later loads
        // unless setModule runs again.
        myModelcode = true;
        isNewJob = false;
        myPagenumber = 1;
        // Ten rows per page from now on, so page 1 fetches 10 rows instead of 5.
        myRowcount = 10;
        newJobCount = "0";
        accptedJobCount = "0";
        isFirst = true;
        myAcceptJbLst.clear();
        myNewSelectedJbLst.clear();
        myPendingJbLst.clear();
        if (myAccpJbAdaptr != null) myAccpJbAdaptr.notifyDataSetChanged();
        loadJobsList(0);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.newJobloadMore_BT:
                      // Loads the next page while the list is no larger than the server total; for
                      // example 10 of "12" moves to page 3, and 12 of "12" still advances a page.
                      // Only a list larger than the total disables the button.
                      if (myAcceptJbLst.size()<=Integer.parseInt(accptedJobCount))
                     {
                         myPagenumber++;
                         // The page is saved so that refreshList reloads as many rows as the user
                         // has paged to.
                         myDisp_Pref.setAcceptedPageNumber(myPagenumber);
                         loadJobsList(0);
                     }
                     else {
                         myBtnLoad.setEnabled(false);
                         myBtnLoad.setText("No More Data");
                     }

                        break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    void onEvent(int event) {
    }

    @Override
    public void updateNotification() {

    }
}
