/*
 * Shows the current user's task list, fetched page by page from a SOAP service, in a RecyclerView.
 * Each listed task is also added to the device calendar, and the resulting event ids are reported
 * back to the server. loadJobsList starts ListJobs on the thread pool. Its background step calls
 * createList, which clears the shared job lists, fetches myPagenumber*myRowcount rows, builds
 * MyTaskItem rows, inserts calendar events and starts a thread that posts them as XML. The UI step
 * then swaps the rows into myDealerList and rebinds the adapter. The session's organisation code
 * picks between the MyTaskItem/NewJobItem lists and the NewJobItem_AMap lists for the map,
 * selection, refresh and distance paths. Calendar events matching deleteEvent's filter are removed
 * whenever the view is created or the fragment resumes.
 */
package com.gartalor.tracker.velsons;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.PolylineOptions;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.adapter.NewJobAdapter_AMap;
import com.gartalor.tracker.dispatch.fragment.MapFragment;
import com.gartalor.tracker.dispatch.fragment.MapFragment_Amap;
import com.gartalor.tracker.dispatch.fragment.Medium.OnLoadMoreListener;
import com.gartalor.tracker.dispatch.fragment.PM_NewsFragment;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.DISP_RouteDrawer;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.interfaces.DISP_RouteDrawerIL;
import com.gartalor.tracker.dispatch.model.NewJobItem;
import com.gartalor.tracker.dispatch.model.NewJobItem_AMap;
import com.gartalor.tracker.helpers.AppLog;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.ksoap2.serialization.SoapObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Acts as the route-drawer, job-callback, location and click listener for its own views, so the
 * adapter, the LocationUpdate helper and the load-more button all call back into this one
 * instance.
 */
public class VELMyTaskFragment extends Fragment implements DISP_RouteDrawerIL,
        DISP_JobsIL,
        LocationUpdate.LocationChangedIL,
        DISP_Constants,
        TRICommonValues, View.OnClickListener {

    /**
     * Created in onCreate on the UI thread, so runnables posted through it run on that thread; the
     * load-more listener uses it to delay a reload by one second.
     */
    private Handler mHandler;

    /**
     * Rebuilt by showJobs_Map from the selected MyTaskItem rows just before the map opens, and
     * also cleared at the start of every createList.
     */
    private ArrayList<NewJobItem> myNewSelectedJbLst = new ArrayList<NewJobItem>();
    /**
     * Rebuilt by showJobs_Map_Amp from the selected NewJobItem_AMap rows; the items added are the
     * same objects held in myNewJbLst_AMap.
     */
    private ArrayList<NewJobItem_AMap> myNewSelectedJbLst_Amap = new ArrayList<NewJobItem_AMap>();
    private CoordinatorLayout myNewJbCL;

    RecyclerView myRecyclerView;
    /**
     * Cleared at the start of every createList; refreshList, getDistanceDuration, updateJobCount
     * and onClick read or clear it on the non-"DAB"/"BAT" path.
     */
    private ArrayList<NewJobItem> myNewJbLst = new ArrayList<NewJobItem>();
    private ArrayList<NewJobItem_AMap> myNewJbLst_AMap =new ArrayList<NewJobItem_AMap>();
    MyTaskAdapter myDealerAdapter;
    /**
     * Backing list of the MyTaskAdapter. ListJobs.onPostExecute replaces its contents in place, so
     * the adapter keeps the same list reference across reloads.
     */
    private ArrayList<MyTaskItem> myDealerList = new ArrayList<MyTaskItem>();
    private ArrayList<NewJobItem> myPendingJbLst = new ArrayList<NewJobItem>();
    private ArrayList<NewJobItem_AMap> myPendingJbLst_AMap =new ArrayList<NewJobItem_AMap>();
    private ArrayList<String> myAcceptJbLst = new ArrayList<String>();

    private ArrayList<NewJobItem> myServiceJbLst = new ArrayList<NewJobItem>();
    /**
     * Job code and calendar event id pairs gathered by createList for the events it confirmed; a
     * copy goes to createXMLCalendarEvents.
     */
    private ArrayList<NewJobItem> myCalendarEventLSt = new ArrayList<NewJobItem>();
    /**
     * Written by addEventsToCalendar after a successful insert. createList sets it to 0 before
     * each insert, so a failed insert yields 0 instead of the previous task's id.
     */
    private long myLastEventID;

    TRINetworkState myNetworkStatus;
    DISP_Preference myDisPref;
    DISP_Common myDisCmn;
    TRIDeviceId myDeviceId;
    TRISession mySession;
    TRINetworkState myNetState;
    LocationUpdate myLocUpdate;
    TRIWebServices myWebService;
    DISP_RouteDrawer myRouteDrawer;
    boolean aRefrshFlag = true;
    /**
     * Set by setModule from the organisation code: false for "STM" or "SMT", true otherwise.
     * createList writes it to the log.
     */
    boolean myModelcode = true;
    /**
     * The server is asked for myPagenumber*myRowcount rows starting at row 1. With the default of
     * 5 rows, page 3 requests 15 rows, which include every earlier page again.
     */
    int   myPagenumber = 1,myRowcount =5;


    NewJobAdapter_AMap myNewJbAdaptr_AMap;
    TextView myNewJbEmpTV;
    LinearLayout myNoIternetLL;
    /**
     * Kept as strings and parsed with Integer.parseInt wherever compared. A value that does not
     * parse throws NumberFormatException, and the surrounding catch stops that method.
     */
    String newJobCount = "0", accptedJobCount = "0";
    Button myBtnLoad;
    /**
     * Passed unchanged as the last argument of getJobList1_VEL.
     */
    Boolean isNewJob = true;

    /**
     * Target of the DISP_JobsIL count callbacks below; each callback forwards to one fixed method
     * of this listener.
     */
    OnNewJobFragListener myNewJbLstner;

    Boolean isFirst = true;
    private int mInterval = 500; // milliseconds
    private boolean aTimerFlag = false;

    private static String TAG = "Dispatch";

    public VELMyTaskFragment() {
    }



    /**
     * Builds every helper from the host activity before any view exists. All of the setup sits in
     * one try, so an exception stops at that step and leaves the later fields unset.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AppLog.logDispatch("onCreate NewJobFragment");
            myWebService = new TRIWebServices(getActivity());
            myLocUpdate = new LocationUpdate(getActivity());
            // Registers this fragment for location changes; onLocationChanged does nothing, and
            // the list instead reads a one-off location in loadJobsList.
            myLocUpdate.setListener(this);
            myNetworkStatus = new TRINetworkState(getActivity());
            myDisPref = new DISP_Preference(getActivity());
            myDisCmn = new DISP_Common(getActivity());
            myDeviceId = new TRIDeviceId(getActivity());
            mySession = new TRISession(getActivity());
            myNetState = new TRINetworkState(getActivity());
            // Without this call the fragment's menu callbacks would not run and the map, select,
            // refresh and news items would not appear.
            setHasOptionsMenu(true);
            mHandler = new Handler();
            // Must run after mySession is created above, since setModule reads the organisation
            // code from it.
            setModule();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives myModelcode from the session's organisation code. A null code throws inside the try,
     * which leaves the field at its default of true.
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

    /**
     * Inflates the task layout, finds the list, empty text, no-internet panel and load-more
     * button, then starts the first fetch. The view is returned even if a step inside the try
     * fails.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AppLog.logDispatch("onCreateView NewJobFragment");
        View fragmentView = inflater.inflate(R.layout.vel_my_dealer_fragment, container, false);
        try {
                myNewJbCL = (CoordinatorLayout) fragmentView.findViewById(R.id.new_ID_CL);
                myRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.newJobList);
                myNewJbEmpTV = (TextView) fragmentView.findViewById(R.id.newJobempty_ID_TV);
                myNoIternetLL = (LinearLayout) fragmentView.findViewById(R.id.vel_parent_LL_ID);
                myBtnLoad = (Button) fragmentView.findViewById(R.id.newJobloadMore_BT);
                myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The adapter gets this fragment both as a constructor argument and as its
                // listener, so row actions reach the DISP_JobsIL methods below.
                myDealerAdapter = new MyTaskAdapter(getActivity(), myDealerList,this);
                myDealerAdapter.setListener(this);
                myRecyclerView.setHasFixedSize(true);
                // Starts the asynchronous fetch first. setListAdapter then binds the current,
                // possibly empty, myDealerList at once, and ListJobs rebinds it when the rows
                // arrive.
                loadJobsList();
                setListAdapter();
                // Load-more clicks go to onClick, which matches them by the button's id.
                myBtnLoad.setOnClickListener(this);

            // When the local new-service flag is set, it and the due-service flag are both
            // cleared, so the next view creation skips this step.
            if (myDisPref.getLocalNewService()) {
                myDisPref.setLocalDueService(false);
                myDisPref.setLocalNewService(false);
            }
             // The events this class added to calendar 1 are removed each time the view is created.
             deleteEvent(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragmentView;
    }

    /**
     * Each call builds a fresh MyTaskAdapter over the same myDealerList and attaches it, so the
     * RecyclerView redraws every row from the list's current contents.
     */
    private void setListAdapter() {
        try {
                myDealerAdapter = new MyTaskAdapter(getActivity(), myDealerList,this);
                myRecyclerView.setAdapter(myDealerAdapter);
            myDealerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListAdapter_Amap() {
        try {
            myRecyclerView.setAdapter(myNewJbAdaptr_AMap);
            myNewJbAdaptr_AMap.notifyItemChanged(myAcceptJbLst.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs a load-more listener on the adapter. After a one-second delay it reloads only while
     * fewer jobs are held than newJobCount; for example, 5 of 12 reloads and 12 of 12 does not.
     */
    private void initRecycler() {
        try {
                myDealerAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (myNewJbLst.size() < Integer.parseInt(newJobCount)) {
                                    loadJobsList();

                                }

                            }
                        }, 1000);
                    }
                });
                myDealerAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            try {
                if (!aTimerFlag) {
                    aTimerFlag = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void checkGpS() {

        try {
            if ( !myLocUpdate.isGPSProviderEnabled1()) {
                myDisCmn.SnackbarAlert(myNewJbCL, "Kindly keep the GPS enabled during report hours");
            }

       }

        catch (Exception e) {
            e.printStackTrace();
       }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLog.logDispatch("New Hidden");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            inflater.inflate(R.menu.menu_jobs_vel, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Routes each menu item. The map item opens the AMap map for organisation codes "DAB" and
     * "BAT" and the regular map for every other code. The result is always the superclass's value,
     * whichever item was handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.menu_map:
                    if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT")) {
                        showJobs_Map_Amp();
                    }else
                    {
                        showJobs_Map();
                    }

                    break;
                case R.id.menu_selec_all:
                    // Select all and deselect all both go through toggleListCB, which updates the
                    // checkbox views and the model flags together.
                    toggleListCB(true);
                    break;
                case R.id.menu_deselc_all:
                    toggleListCB(false);
                    break;
                case R.id.menu_refresh:
                    refreshList();
                    break;
                case R.id.menu_news:
                    showNews();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deselects everything, clears the list for the current organisation path, restores the page
     * number saved in preferences and fetches again.
     */
    public void refreshList() {
        try {
            // The deselect runs before the clear, so it still reaches the rows that are about to
            // be removed.
            toggleListCB(false);

           if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT")) {
                myNewJbLst_AMap.clear();
                if (myNewJbAdaptr_AMap != null) {
                    myNewJbAdaptr_AMap.notifyDataSetChanged();
                }
                // Reads back the page number that onClick saved, so a refresh refetches as many
                // rows as the user had already loaded.
                myPagenumber = myDisPref.getNewPageNumber();
            }else
                {
                myNewJbLst.clear();
                myDealerAdapter.notifyDataSetChanged();
                myPagenumber = myDisPref.getNewPageNumber();
                }

            loadJobsList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds the news fragment over container_body and pushes it on the back stack, so back returns
     * here. The host must be a DispatchMain; any other activity makes the cast throw, and the
     * catch then leaves the screen unchanged.
     */
    private void showNews() {

        try {
            ((DispatchMain) getActivity())
                    .setHeader_ChildFrag(0);
            ((DispatchMain) getActivity())
                    .setHeaderTitle("NEWS");
            Fragment newsFrag = new PM_NewsFragment();
            FragmentManager fragmentManager = getActivity()
                    .getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.container_body, newsFrag);
            ft.addToBackStack("acceptedjob_news");
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects only the selected tasks, as new-job items, and passes them to MapFragment under
     * "MyNewJobs" with JOBTYPE "1". The map is added on top of the current view and put on the
     * back stack, so back returns to this list.
     */
    private void showJobs_Map() {

        Log.e("showJobs_Map", "showJobs_Map");

        try {

                // Emptied first so that opening the map again does not carry over selections from
                // an earlier visit.
                myNewSelectedJbLst.clear();

                AppLog.logDispatchMapFragment("onCreateView myRecyclerView.getChildCount() --" + myRecyclerView.getChildCount());

                for (int i = 0; i < myDealerList.size(); i++) {

                    MyTaskItem aItem = myDealerList.get(i);

                    if (aItem.getSelected()) {

                        AppLog.logDispatchMapFragment("onCreateView aItem.getSelectedItem() --" + aItem.getSelected());

                        // Builds each NewJobItem positionally. The contact number fills two slots,
                        // getPriorityId holds the Purpose value that createList stored there, and
                        // the selected flag is passed as true.
                        myNewSelectedJbLst.add(new NewJobItem(aItem.getCustomerName(), aItem.getContactNo(), aItem.getAddress(),
                                aItem.getPriorityId(), "", aItem.getDueDate(), aItem.getJobCode(), aItem.getContactNo(),
                                aItem.getLatitude(), aItem.getLongitude(), "", "", "", aItem.getJobStatus(), "", "", true,
                                "", "", "", "", ""));
                    } else {
                        AppLog.logDispatchMapFragment("onCreateView aItem.getSelectedItem()else --" + aItem.getSelected());
                    }
                }

            ((DispatchMain) getActivity())
                    .setHeader_ChildFrag(1);
            ((DispatchMain) getActivity())
                    .setHeaderTitle("MAP");
            Fragment newMapFrag = new MapFragment();
            Bundle myBundle = new Bundle();
            // The map reads the jobs under "MyNewJobs" and the job type under "JOBTYPE", so the
            // keys must match what MapFragment expects.
            myBundle.putParcelableArrayList("MyNewJobs",
                    myNewSelectedJbLst);
            myBundle.putString("JOBTYPE", "1");
            newMapFrag.setArguments(myBundle);
            FragmentManager fragmentManager = ((AppCompatActivity) getActivity())
                    .getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.container_body, newMapFrag);
            ft.addToBackStack("newjob_map");
            ft.commit();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The AMap variant of showJobs_Map. It collects the selected NewJobItem_AMap entries directly
     * and hands them to MapFragment_Amap under the same bundle keys and the same back stack name.
     */
    private void showJobs_Map_Amp() {

        Log.e("showJobsMapAmp", "showJobs_Map_Amp");

        try {

                myNewSelectedJbLst_Amap.clear();

                AppLog.logDispatchMapFragment("onCreateView myRecyclerView.getChildCount() --" + myRecyclerView.getChildCount());

                for (int i = 0; i < myNewJbLst_AMap.size(); i++) {

                    NewJobItem_AMap aItem = myNewJbLst_AMap.get(i);

                    if (aItem.getMySelected()) {

                        AppLog.logDispatchMapFragment("onCreateView aItem.getSelectedItem() --" + aItem.getMySelected());

                        myNewSelectedJbLst_Amap.add(aItem);
                    } else {
                        AppLog.logDispatchMapFragment("onCreateView aItem.getSelectedItem()else --" + aItem.getMySelected());
                    }
                }

            ((DispatchMain) getActivity())
                    .setHeader_ChildFrag(1);
            ((DispatchMain) getActivity())
                    .setHeaderTitle("MAP");
            Fragment newMapFrag = new MapFragment_Amap();
            Bundle myBundle = new Bundle();
            myBundle.putParcelableArrayList("MyNewJobs",
                    myNewSelectedJbLst_Amap);
            myBundle.putString("JOBTYPE", "1");
            newMapFrag.setArguments(myBundle);
            FragmentManager fragmentManager = ((AppCompatActivity) getActivity())
                    .getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.container_body, newMapFrag);
            ft.addToBackStack("newjob_map");
            ft.commit();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Queries the calendar events provider for a row with the given _id. It returns true when at
     * least one row matches, and false on no match, a null cursor or any exception.
     */
    private boolean checkIsEventExist(long eventID) {

        try {
            AppLog.logCalendarEvent("checkIsEventExist");
            Uri uri = Uri.parse("content://com.android.calendar/events");
            String[] cols = new String[]{CalendarContract.Events._ID};
            // The id is concatenated into the selection string rather than passed as a selection
            // argument; it is a long produced by this class.
            Cursor cursor = getActivity().getContentResolver().query(uri, cols, CalendarContract.Events._ID + " = " + "'" + eventID + "'", null, null);

            if (cursor.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parameters are used by position, not by name. The first is the due date, classTitle is only
     * logged, description becomes the title, detailsURL the description, typeOfClass the location,
     * episode the time of day, and duration the length in hours. createList passes the due date,
     * job code, customer name, purpose, address, the due date from character 11 on, and 1.
     */
    private void addEventsToCalendar(String jobID, String classTitle, String description,
                                     String detailsURL, String typeOfClass, String episode, int duration) {

        AppLog.logCalendarEvent("addEventsToCalendar" + jobID + " " + classTitle + " " + description + " " + detailsURL + " " + typeOfClass + " " + episode);
        try {
            // Keeps the first ten characters of the date and swaps '-' for '/'. A value starting
            // dd-MM-yyyy therefore becomes dd/MM/yyyy, and with the time appended it matches the
            // pattern below. Shorter input throws, and the catch skips the event.
            String dateTime = jobID.substring(0, 10).replace('-', '/') + " " + episode;
            // Parsed in the device's default time zone, even though a different time zone string
            // is stored on the event below.
            long lastWatched = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(dateTime).getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(sdf.parse(dateTime));
            // The end time is the start plus duration hours; createList passes 1, so every event
            // lasts one hour.
            cal2.add(Calendar.HOUR, duration);// add duration hours to the calendar object cal2
            long ee = cal2.getTimeInMillis(); // get date & time in long
            ContentValues calEvent = new ContentValues();
            // Calendar id 1 is the same calendar that deleteEvent(1) clears.
            calEvent.put(CalendarContract.Events.CALENDAR_ID, 1);
            calEvent.put(CalendarContract.Events.TITLE, description);
            calEvent.put(CalendarContract.Events.DESCRIPTION, detailsURL);
            calEvent.put(CalendarContract.Events.EVENT_LOCATION, typeOfClass);
            calEvent.put(CalendarContract.Events.DTSTART, lastWatched);
            calEvent.put(CalendarContract.Events.DTEND, ee);
            calEvent.put(CalendarContract.Events.STATUS, 0);
            // This exact time zone string is the marker deleteEvent filters on, so the events made
            // here are the ones removed later.
            calEvent.put(CalendarContract.Events.EVENT_TIMEZONE, "UTC/GMT +2:00");
            calEvent.put(CalendarContract.Events.HAS_ALARM, 1); //0 or 1

            Uri uri = getActivity().getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), calEvent);
            // The new row's id is the last path segment of the returned URI. If the insert fails
            // before this point, myLastEventID keeps whatever value it held before.
            long eventID = Long.parseLong(uri.getLastPathSegment());
            myLastEventID = eventID;

            ContentValues reminders = new ContentValues();
            reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
            // Attaches an alert reminder 15 minutes before the start time.
            reminders.put(CalendarContract.Reminders.MINUTES, 15);
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            getActivity().getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminders);
        } catch (Exception e) {
            // Failures are only logged, so the caller sees no error and relies on myLastEventID
            // and checkIsEventExist to notice them.
            AppLog.logCalendarEvent("addEventsToCalendar" + e);
        }
    }

    /**
     * Despite the parameter name, the value is matched against calendar_id. Every event in that
     * calendar with the time zone that addEventsToCalendar sets is deleted one row at a time.
     */
    private void deleteEvent(int eventTitle) {
        try {
            Uri EVENTS_URI = Uri.parse("content://com.android.calendar/events");
            String[] proj = new String[]{"_id"};
            // The calendar id is concatenated into the selection, while the time zone marker is
            // passed as a bound argument.
            Cursor cur = getActivity().getContentResolver().query(EVENTS_URI, proj, "calendar_id=" + eventTitle + " AND " + CalendarContract.Events.EVENT_TIMEZONE + "=?", new String[]{"UTC/GMT +2:00"}, null);
            while (cur.moveToNext()) {
                // Each matching row is deleted through its own id URI, so the number of deletes
                // equals the number of rows in the cursor.
                long rowId = cur.getLong(cur.getColumnIndex("_id"));
                Uri uri = ContentUris.withAppendedId(EVENTS_URI, rowId);
                getActivity().getContentResolver().delete(uri, null, null);
            }
            cur.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises the job and event id pairs as an Events root holding one Event element per item,
     * with JobID and EventID children, and sends the string to the server on a new thread. An
     * empty list still sends a bare Events element.
     */
    private void createXMLCalendarEvents(final ArrayList<NewJobItem> myCalendarEventLSt) {
        try {
            AppLog.logCalendarEvent("createXMLCalendarEvents " + myCalendarEventLSt.size());
            // A plain thread keeps the XML build and the network call off the AsyncTask that
            // called createList; failures inside it are only printed.
            new Thread() {
                @Override
                public void run() {

                    try {
                        DocumentBuilder dBuilder;
                        Document document;
                        DocumentBuilderFactory dFactory = DocumentBuilderFactory.newInstance();
                        dBuilder = dFactory.newDocumentBuilder();
                        document = dBuilder.newDocument();
                        // ==== Heading Node ====//
                        Element rootElement = document.createElement("Events");
                        document.appendChild(rootElement);

                        // The parameter shadows the field of the same name. createList passes a
                        // copy, so clearing the field during the next fetch does not change what
                        // this thread sends.
                        for (NewJobItem aNewJobItem : myCalendarEventLSt) {
                            AppLog.logCalendarEvent("createXMLCalendarEvents " + myCalendarEventLSt.size() + " " + aNewJobItem.getJobId() + " " + aNewJobItem.getEventId());
                            // ====New Node ====
                            Element rootEventElement = document.createElement("Event");
                            rootElement.appendChild(rootEventElement);

                            Element eventJobID = document.createElement("JobID");
                            eventJobID.appendChild(document.createTextNode(aNewJobItem.getJobId()));
                            rootEventElement.appendChild(eventJobID);

                            Element eventEventID = document.createElement("EventID");
                            eventEventID.appendChild(document.createTextNode(aNewJobItem.getEventId()));
                            rootEventElement.appendChild(eventEventID);
                        }
                        javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
                        // Dropping the XML declaration and, below, every newline and carriage
                        // return leaves a single-line fragment for sendCalendarEventUpdates.
                        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
                        StringWriter sw = new StringWriter();
                        transformer.transform(new DOMSource(document), new StreamResult(sw));
                        String myXmlData = sw.getBuffer().toString().replaceAll("\n|\r", "");
                        AppLog.logCalendarEvent("XML DATA " + myXmlData);
                        myWebService.sendCalendarEventUpdates(myXmlData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by whoever owns this fragment and assigns myNewJbLstner; each of the four
     * methods is reached from one DISP_JobsIL callback below.
     */
    public interface OnNewJobFragListener {

        void onUpdateNewJbFrag();
        void onUpdateAccpJbFrag();
        void onUpdateAccpJbFrag_Amap();
        void onUpdateNewJbFragAlone();
    }

    @Override
    public void updateNewJobCount_Accept() {

        try {
            AppLog.logDispatch("updateNewJobCount");
            myNewJbLstner.onUpdateAccpJbFrag();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateNewJobCount_Accept_Amap() {

            myNewJbLstner.onUpdateAccpJbFrag_Amap();

    }

    @Override
    public void updateNewJobCount_Decline() {
        try {
            myNewJbLstner.onUpdateNewJbFragAlone();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void updateAcceptedJobCount() {
        myNewJbLstner.onUpdateNewJbFrag();
    }

    @Override
    public void updateJobStatus(String aStatus) {
        try {
            myDisCmn.SnackbarAlert(myNewJbCL, aStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the visibility of the list, the empty text and the load-more button from the job list
     * of the current organisation path. The button hides once the held count equals newJobCount
     * exactly; with newJobCount "10", 10 held jobs hide it and 5 show it.
     */
    public void updateJobCount() {
        try {

            if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT")) {
                if (myNewJbLst_AMap.size() > 0) {
                    myRecyclerView.setVisibility(View.VISIBLE);
                    myNewJbEmpTV.setVisibility(View.GONE);
                    if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT")) {
                        // The nested organisation check repeats the outer one, so only this branch
                        // runs here.
                        if (myNewJbLst_AMap.size() == Integer.parseInt(newJobCount)) {
                            myBtnLoad.setVisibility(View.GONE);

                        } else {
                            myBtnLoad.setVisibility(View.VISIBLE);

                        }
                    } else {
                        if (myNewJbLst_AMap.size() == Integer.parseInt(newJobCount)) {
                            myBtnLoad.setVisibility(View.GONE);

                        } else {
                            myBtnLoad.setVisibility(View.VISIBLE);

                        }
                    }
                } else {
                    // An empty list hides both the list and the load-more button and shows the
                    // empty-state text.
                    myRecyclerView.setVisibility(View.GONE);
                    myNewJbEmpTV.setVisibility(View.VISIBLE);
                    myBtnLoad.setVisibility(View.GONE);
                }
            } else {
                if (myNewJbLst.size() > 0) {
                    myRecyclerView.setVisibility(View.VISIBLE);
                    myNewJbEmpTV.setVisibility(View.GONE);
                    // Only this path notifies the adapter before it changes the button's
                    // visibility.
                    myDealerAdapter.notifyDataSetChanged();
                    if (myNewJbLst.size() == Integer.parseInt(newJobCount)) {
                        myBtnLoad.setVisibility(View.GONE);

                    } else {
                        myBtnLoad.setVisibility(View.VISIBLE);

                    }
                } else {
                    myRecyclerView.setVisibility(View.GONE);
                    myNewJbEmpTV.setVisibility(View.VISIBLE);
                    myBtnLoad.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
       }
    }

    /**
     * Runs on UpdateJobs' background thread. For each job it asks DISP_Common for the distance and
     * travel time between the given location and the job's coordinates and stores them on the
     * item. Nothing happens when there is no internet connection.
     */
    private void getDistanceDuration(Location aLocation) {
        try {
            AppLog.logDispatch("getDistanceDuration" + aLocation.getLatitude() + " ");
            if (myNetworkStatus.isInternetOn()) {
                AppLog.logDispatch("getDistanceDurationasdadads " + myNewJbLst.size());
                for (int i = 0; i < myNewJbLst.size(); i++) {
                    AppLog.logDispatch("getDistanceDurationasdad ");
                    NewJobItem aNewJbItem = myNewJbLst.get(i);
                    AppLog.logDispatch("getDistanceDurationasdad1 ");
                    AppLog.logDispatch("getDistanceDurationasdad2 ");
                    AppLog.logDispatch("getDistanceDuration ----1");
                    String aFrom[] = new String[]{
                            String.valueOf(aLocation.getLatitude()),
                            String.valueOf(aLocation.getLongitude())
                    };
                    String aTo[] = new String[]{
                            aNewJbItem.getLatitude(),
                            aNewJbItem.getLongitude()
                    };
                    AppLog.logDispatch("getDistanceDuration ----2");
                    // The returned array holds the distance at index 0 and the duration at index
                    // 1; a null result leaves that job's previous values in place.
                    String aInfo[] = myDisCmn.getDistanceTimeInfo(aFrom, aTo);
                    if (aInfo != null) {
                        String aDistance = aInfo[0];
                        String aDuration = aInfo[1];
                        // Values are stored only while the fragment is visible, so a result that
                        // arrives after it is hidden is dropped.
                        if (isVisible()) {
                            if (myNewJbLst.size() > 0) {
                                if (aInfo != null) {
                                    AppLog.logDispatch("getDistanceDuration" + aLocation.getLatitude() + " " + aDistance + " " + aDuration);
                                    myNewJbLst.get(i).setDistance(aDistance);
                                    myNewJbLst.get(i).setTime(aDuration);
                                }
                            }
                        }
                    } else {
                        AppLog.logDispatch("getDistanceDuration ----3");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as getDistanceDuration over myNewJbLst_AMap, using the NewJobItem_AMap coordinate
     * and setter names.
     */
    private void getDistanceDuration_Amap(Location aLocation) {
        try {
            AppLog.logDispatch("getDistanceDuration" + aLocation.getLatitude() + " ");
            if (myNetworkStatus.isInternetOn()) {
                AppLog.logDispatch("getDistanceDuration_Amapasdadads " + myNewJbLst_AMap.size());
                for (int i = 0; i < myNewJbLst_AMap.size(); i++) {
                    AppLog.logDispatch("getDistanceDurationasdad ");
                    NewJobItem_AMap aNewJbItem = myNewJbLst_AMap.get(i);
                    AppLog.logDispatch("getDistanceDurationasdad1 ");
                    AppLog.logDispatch("getDistanceDurationasdad2 ");
                    AppLog.logDispatch("getDistanceDuration ----1");
                    String aFrom[] = new String[]{
                            String.valueOf(aLocation.getLatitude()),
                            String.valueOf(aLocation.getLongitude())
                    };
                    String aTo[] = new String[]{
                            aNewJbItem.getMyLatitude(),
                            aNewJbItem.getMyLongitude()
                    };
                    AppLog.logDispatch("getDistanceDuration ----2");
                    String aInfo[] = myDisCmn.getDistanceTimeInfo(aFrom, aTo);
                    if (aInfo != null) {
                        String aDistance = aInfo[0];
                        String aDuration = aInfo[1];
                        if (isVisible()) {
                            if (myNewJbLst_AMap.size() > 0) {
                                if (aInfo != null) {
                                    AppLog.logDispatch("getDistanceDuration" + aLocation.getLatitude() + " " + aDistance + " " + aDuration);
                                    myNewJbLst_AMap.get(i).setMyDistance(aDistance);
                                    myNewJbLst_AMap.get(i).setMyTime(aDuration);
                                }
                            }
                        }
                    } else {
                        AppLog.logDispatch("getDistanceDuration ----3");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills in distances off the UI thread for the current organisation path, then notifies the
     * matching adapter on the UI thread. The activity argument is accepted but not stored.
     */
    public class UpdateJobs extends AsyncTask<Void, Void, Boolean> {

        Location myLocation;

        public UpdateJobs(FragmentActivity aNewJobActivity, Location aLoc) {
            myLocation = aLoc;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Any exception is swallowed and the result is always true, so onPostExecute always
            // runs its refresh.
            try {
                if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT")) {
                    getDistanceDuration_Amap(myLocation);
                }else
                {
                    getDistanceDuration(myLocation);
                }

            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aResult) {
            try {
                super.onPostExecute(aResult);
                // Null checks guard each adapter, because either one may not have been created on
                // the path in use.
                if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT")) {
                    if (myNewJbAdaptr_AMap != null) {
                        myNewJbAdaptr_AMap.notifyDataSetChanged();
                    }
                }else
                {
                    if (myDealerAdapter != null) {
                        myDealerAdapter.notifyDataSetChanged();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fetches the task list off the UI thread into the task's own list, which replaces the shown
     * one on the UI thread before the adapter is rebound. The progress dialog is shown before the
     * fetch and dismissed after it, and the load-more button stays hidden meanwhile.
     */
    private class ListJobs extends AsyncTask<Void, Void, Boolean> {

        Location myLocation;
        Progress_Dialog aProgressDialog;
        ArrayList<MyTaskItem> myLoadedLst = new ArrayList<MyTaskItem>();

        /**
         * Runs on the thread that creates the task, which the shown callers do from the UI, so
         * hiding the button here is allowed. The dialog is bound to the activity passed in.
         */
        public ListJobs(FragmentActivity aNewJobActivity, Location aLoc) {
            try {
                aProgressDialog = new Progress_Dialog(aNewJobActivity);
                myLocation = aLoc;
                myBtnLoad.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            try {
                // Shown before doInBackground starts and dismissed only at the end of
                // onPostExecute.
                aProgressDialog.show("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Uses the current date for both the from and to dates and "false" as the status.
            // Without a location, empty strings go to the server in place of latitude and
            // longitude.
            try {
                if (myLocation != null) {
                    createList(myDisCmn.getCurrentDate(),
                            myDisCmn.getCurrentDate(), "false", String.valueOf(myLocation.getLatitude()), String.valueOf(myLocation.getLongitude()), myLoadedLst);
                } else {
                    createList(myDisCmn.getCurrentDate(),
                            myDisCmn.getCurrentDate(), "false", "", "", myLoadedLst);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aResult) {
            try {
                super.onPostExecute(aResult);

                    // The rows this task fetched replace the shown ones here, on the UI thread, and
                    // a new adapter is built over myDealerList.
                    myDealerList.clear();
                    myDealerList.addAll(myLoadedLst);
                    setListAdapter();


                    // The load-more button shows only when a full page came back, so more rows may
                    // exist.
                    myBtnLoad.setVisibility(myDealerList.size() == myPagenumber * myRowcount ? View.VISIBLE : View.GONE);
                    if (myDealerList.size() > 0) {
                        myNewJbEmpTV.setVisibility(View.GONE);
                        myRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        myNewJbEmpTV.setVisibility(View.VISIBLE);
                        myRecyclerView.setVisibility(View.GONE);
                    }


                // Dismissed last, after the list and visibility updates, so the dialog covers the
                // whole swap. An exception earlier in the try skips the dismiss.
                aProgressDialog.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sets every model item's selected flag on the current organisation path, and the checkbox on
     * each attached row view at the same index, so rows bound later show the flag. A row root that
     * is not a LinearLayout throws ClassCastException, and the catch stops the loop there.
     */
    private void toggleListCB(boolean aToggle) {

        try {

            if (mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT")) {
                for (int i = 0; i < myNewJbLst_AMap.size(); i++) {
                    NewJobItem_AMap aItem = myNewJbLst_AMap.get(i);
                    if (myRecyclerView.getChildAt(i) != null) {
                        LinearLayout llView = (LinearLayout) myRecyclerView.getChildAt(i);
                        CheckBox ckChild = (CheckBox) llView
                                .findViewById(R.id.newCheckID_CB);
                        ckChild.setChecked(aToggle);
                    }
                    AppLog.logDispatch("Fragment " + i + aToggle);
                    aItem.setMySelected(aToggle);
                    // The "DAB"/"BAT" path also notifies myDealerAdapter, the adapter created in
                    // onCreateView.
                    myDealerAdapter.notifyDataSetChanged();
                }
            }else
            {
                for (int i = 0; i < myDealerList.size(); i++) {
                    MyTaskItem aItem = myDealerList.get(i);
                    if (myRecyclerView.getChildAt(i) != null) {
                        LinearLayout llView = (LinearLayout) myRecyclerView.getChildAt(i);
                        CheckBox ckChild = (CheckBox) llView
                                .findViewById(R.id.newCheckID_CB);
                        ckChild.setChecked(aToggle);
                    }
                    AppLog.logDispatch("Fragment " + i + aToggle);
                    aItem.setSelected(aToggle);
                    myDealerAdapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only the load-more button. When the held count is at most newJobCount, the page
     * number goes up, is saved to preferences and the list is fetched again; for example, page 2
     * becomes 3 and 15 rows are requested. Otherwise the button is disabled and its text set to
     * "No More Data".
     */
    @Override
    public void onClick(View view) {

        try {

            if (view.getId() == R.id.newJobloadMore_BT) {
                if(mySession.getOrgCode().equals("DAB") || mySession.getOrgCode().equals("BAT")){
                    if (myNewJbLst_AMap.size() <= Integer.parseInt(newJobCount)) {

                        myPagenumber++;
                        myDisPref.setNewPageNumber(myPagenumber);
                        loadJobsList();

                    } else {
                        myBtnLoad.setEnabled(false);
                        myBtnLoad.setText("No More Data");

                    }
                }else
                {
                    if (myNewJbLst.size() <= Integer.parseInt(newJobCount)) {

                        myPagenumber++;
                        myDisPref.setNewPageNumber(myPagenumber);
                        loadJobsList();

                    } else {
                        myBtnLoad.setEnabled(false);
                        myBtnLoad.setText("No More Data");

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the list only when online and shows the no-internet panel otherwise. The location
     * may be null, and ListJobs then sends empty coordinates.
     */
    public void loadJobsList() {
        try {
            if (myNetState.isInternetOn()) {
                myNoIternetLL.setVisibility(View.GONE);
                Location aLoc = myLocUpdate.getCurrentLocationCoordinates();
                new ListJobs(getActivity(),
                        aLoc)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } else {
                myNoIternetLL.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fetch as loadJobsList without the connectivity check or the no-internet panel, so an
     * offline call still starts ListJobs.
     */
    public void loadJobsRefreshList() {
        try {

            Location aLoc = myLocUpdate.getCurrentLocationCoordinates();
            new ListJobs(getActivity(),
                    aLoc)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Exception e) {
           e.getMessage();
        }
    }

    /**
     * Runs on ListJobs' background thread. It calls the service, turns each returned job into a
     * MyTaskItem in aLst, creates a calendar event for it, and finally starts the upload of the
     * confirmed event ids.
     */
    private void createList(String  aFromDate, String   aToDate, String   aStatus, String   aLat, String aLon, ArrayList<MyTaskItem> aLst) {
        try {
            // Every list is cleared at the start of each fetch, and the tasks go to the caller's
            // new aLst. Because the server returns all rows up to the current page, adding to the
            // old contents would repeat items already shown.
            myNewJbLst.clear();
            myPendingJbLst.clear();
            myAcceptJbLst.clear();
            myNewSelectedJbLst.clear();
            myServiceJbLst.clear();
            myCalendarEventLSt.clear();



            AppLog.logDispatch("createList------>" + myModelcode );

            // Asks for myPagenumber*myRowcount rows starting at row 1; at page 2 with 5 rows per
            // page that is 10 rows. The device id identifies the caller.
            SoapObject aResult = myWebService.getJobList1_VEL(aFromDate, aToDate, aStatus, aLat, aLon, myDeviceId.getDeviceId(), 1, myPagenumber * myRowcount,
                    isNewJob);// Server Call
            AppLog.logDispatch("createList1");
            // A null result, or any status other than the exact string "Success", leaves
            // aLst empty. ListJobs then shows the empty-list text.
            if (aResult != null && aResult.getProperty("Response_Status").toString().equals("Success")) {


                AppLog.logDispatch("createList21");

                // the last property is the response status, not a job
                int aJobCount = aResult.getPropertyCount();
                aJobCount = aJobCount - 1;
                AppLog.logDispatch("STM Newjob count" + aJobCount);
                // With six properties, for example, five jobs are read at indices 0 to 4, and the
                // sixth, the status, is skipped.
                for (int jobNo = 0; jobNo < aJobCount; jobNo++) {
                    Object aItem = aResult.getProperty(jobNo);


                    AppLog.logDispatch("aResponse1---->" + aItem);

                    // Each entry is cast to SoapObject and read by field name. If a named field is
                    // missing, the exception is caught below and the jobs read so far stay in
                    // aLst.
                    String aJobNoTxt = (((SoapObject) aItem).getProperty("TicketSNo").toString());
                    String aTicketCode = (((SoapObject) aItem).getProperty("TicketCode").toString());
                    String aTicketDate = (((SoapObject) aItem).getProperty("TicketDate").toString());
                    String aCusProductID = (((SoapObject) aItem).getProperty("CusProductID").toString());
                    String warrentyToDate = (((SoapObject) aItem).getProperty("WarrantyToDate").toString());
                    String aModelMake = (((SoapObject) aItem).getProperty("Make")
                            .toString());
                    String aModel = (((SoapObject) aItem).getProperty("Model")
                            .toString());
                    String aType = (((SoapObject) aItem).getProperty("Type")
                            .toString());
                    String aCapacity = (((SoapObject) aItem).getProperty("Capacity").toString());
                    String aInstalledLocation = (((SoapObject) aItem).getProperty("InstalledLocation").toString());
                    String aCreatedDate = (((SoapObject) aItem).getProperty("CreatedDate")
                            .toString());
                    String aDueDate = (((SoapObject) aItem).getProperty("DueDate")
                            .toString());
                    String aPriority = (((SoapObject) aItem).getProperty("Priority")
                            .toString());
                    String aCusName = (((SoapObject) aItem).getProperty("CustomerName").toString());
                    String aPriorityID = (((SoapObject) aItem).getProperty("PriorityId").toString());
                    String aCusNo = (((SoapObject) aItem).getProperty("ContactNo")
                            .toString());
                    String cusAddess = (((SoapObject) aItem).getProperty("Address").toString());
                    String aJobCode = (((SoapObject) aItem).getProperty("JobCode").toString());
                    String aProductName = (((SoapObject) aItem)
                            .getProperty("ProductName").toString());
                    String aJobStatus = (((SoapObject) aItem)
                            .getProperty("JobStatus").toString());
                    String aPurpose = (((SoapObject) aItem).getProperty("Purpose").toString());
                    String aModeType =  (((SoapObject) aItem).getProperty("ModeType").toString());
                    String aLatitude = (((SoapObject) aItem).getProperty("Latitude").toString());
                    String aLongitude = (((SoapObject) aItem).getProperty("Longitude").toString());
                    String aCusArea = (((SoapObject) aItem).getProperty("CustArea").toString());
                    String aItemImg = (((SoapObject) aItem).getProperty("ProductImage").toString());
                    // Some server fields land under other names: ProductName goes to setProductID
                    // and Purpose to setPriorityId. showJobs_Map later reads that Purpose back
                    // through getPriorityId.
                    MyTaskItem aDealerItem = new MyTaskItem();
                    aDealerItem.setCustomerName(aCusName);
                    aDealerItem.setAddress(cusAddess);
                    aDealerItem.setContactNo(aCusNo);
                    aDealerItem.setType(aType);
                    aDealerItem.setDueDate(aDueDate);
                    aDealerItem.setMake(aModelMake);
                    aDealerItem.setLatitude(aLatitude);
                    aDealerItem.setLongitude(aLongitude);
                    aDealerItem.setModel(aModel);
                    aDealerItem.setType(aType);
                    aDealerItem.setCustArea(aCusArea);
                    aDealerItem.setInstalledLocation(aInstalledLocation);
                    aDealerItem.setCapacity(aCapacity);
                    aDealerItem.setWarrantyToDate(warrentyToDate);
                    aDealerItem.setJobCode(aJobCode);
                    aDealerItem.setProductID(aProductName);
                    aDealerItem.setJobStatus(aJobStatus);
                    aDealerItem.setPriorityId(aPurpose);
                    aDealerItem.setModeType(aModeType);
                    aDealerItem.setProductImage(aItemImg);
                    // The row is added before the calendar step, so a calendar failure does not
                    // remove it from the list.
                    aLst.add(aDealerItem);

                    // Each task listed goes into the device calendar; the events that were made are
                    // reported to the server with their job codes.
                    myLastEventID = 0;
                    // The due date supplies both the date and, from character 11 on, the time of
                    // the event. The job code is passed in the logged-only slot.
                    addEventsToCalendar(aDueDate, aJobCode, aCusName, aPurpose, cusAddess, aDueDate.substring(11), 1);
                    long aEventID = myLastEventID;
                    // Only an id the provider actually returns is reported; a failed insert keeps
                    // the reset value of 0 and is not confirmed.
                    if (checkIsEventExist(aEventID)) {
                        NewJobItem aEventItem = new NewJobItem();
                        aEventItem.setJobId(aJobCode);
                        aEventItem.setEventId(String.valueOf(aEventID));
                        myCalendarEventLSt.add(aEventItem);
                    }
                }
                // A copy is passed because the background thread reads it while the next
                // createList may clear the field.
                createXMLCalendarEvents(new ArrayList<NewJobItem>(myCalendarEventLSt));
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logDispatch("New execption " + e.toString());
        }
    }

    /**
     * Required by DISP_JobsIL; no work is done here.
     */
    @Override
    public void updateNotification() {
    }

    /**
     * Left empty; the list reads a location once in loadJobsList instead of reacting to updates.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Runs the calendar clean-up on each resume. The clean-up runs on the UI thread, while a
     * ListJobs fetch already under way may add events after it.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            // The events this class added to calendar 1 are cleared again every time the fragment resumes.
            deleteEvent(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppLog.logDispatch("onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart, onPause, onStop and the destroy callbacks only write lifecycle entries to the
        // dispatch log.
        AppLog.logDispatch("onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.logDispatch("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.logDispatch("onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.logDispatch("OnDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLog.logDispatch("OnDestroyView");
    }

    /**
     * The route-drawer callback only logs the info string; the polyline and the other arguments
     * are not used here.
     */
    @Override
    public void onDrawRTPostExecute(PolylineOptions aResponse, String aTypesOfServices, String aLocation, String aStrInfo, String aStrRoutes) {
        try {


            AppLog.logDispatch(aStrInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
