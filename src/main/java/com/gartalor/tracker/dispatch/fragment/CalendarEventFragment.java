/*
 * Shows a month calendar of jobs and the jobs due on a chosen day. onCreateView embeds a calendar
 * child fragment and starts a background task. That task fetches the job list from a SOAP web
 * service using the current location, fills myWebserviceEventLst and colors each due date. When it
 * finishes, it redraws the calendar and shows the current date's jobs. Tapping a date copies the
 * jobs whose due-date string equals the tapped date, formatted "dd-MMM-yyyy", into
 * myCalendarEventLst for the RecyclerView. The bell icon toggles a per-date flag in preferences
 * and schedules or cancels an alarm for that date.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.app.Activity;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.adapter.CalendarEventAdapter;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.CalendarEventItem;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.manager.TRIAlarmManager;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.ksoap2.serialization.SoapObject;

/**
 * Calendar Event Fragment
 */
public class CalendarEventFragment extends Fragment implements View.OnClickListener,DISP_Constants {

    //Calendar specific Variables
    private CaldroidFragment myCaldroidFragment;
    RecyclerView myRecyclerView;
    CalendarEventAdapter myCalendarEventAdapter;
    /**
     * Jobs due on the currently selected date only; cleared and refilled by showTappedEvents, then
     * handed to a new adapter.
     */
    ArrayList<CalendarEventItem> myCalendarEventLst = new ArrayList<>();
    /**
     * Every job from the last web service call; createList clears and refills it, and date taps
     * only read it.
     */
    ArrayList<CalendarEventItem> myWebserviceEventLst = new ArrayList<>();
    /**
     * One formatter both parses service due dates and formats tapped dates, so the strings
     * compared in showTappedEvents have the same shape, e.g. "02-Jul-2016". Locale.ENGLISH keeps
     * month abbreviations independent of the device language.
     */
    final SimpleDateFormat myDateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);

    //View Specific Variable
    TextView myRemindersCountTV,mySelectedDateTV,myShiftInTV,myShiftOutTV;
    /**
     * Always shown opposite each other: the reminders panel when the selected date has jobs, the
     * "no reminders" panel otherwise.
     */
    LinearLayout myRemindersLL, myNoRemindersLL;

    //Notify Specific Variable
    ImageView myNotifyIV;
    /**
     * Stores a boolean notification flag per date string, read and flipped by the bell in onClick.
     */
    DISP_Preference myDispPref;
    TRIAlarmManager myAlarmManager;

    //Selected Date Related Variable
    String mySelectedDateStr;
    /**
     * Kept next to mySelectedDateStr because the alarm needs a millisecond time, not the display
     * string; both are set only in onSelectDate.
     */
    Date mySelectedDateDate;
    DISP_Common myDispCmn;

    //Webservice
    LocationUpdate myLocUpdate;
    TRIWebServices myWebService;
    TRIDeviceId myDeviceId;

    /*
        Called when the fragment is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Helpers are built once per fragment instance with the host activity; onCreateView, the
        // listener and ListJobs all assume they are non-null.
        super.onCreate(savedInstanceState);
        L.logDispatch("Oncreate ReportFragment");
        myDispPref = new DISP_Preference(getActivity());
        myAlarmManager = new TRIAlarmManager(getActivity());

        myLocUpdate = new LocationUpdate(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myDeviceId = new TRIDeviceId(getActivity());
        myDispCmn = new DISP_Common(getActivity());
    }

    /*
        Returning view once it is created.
    */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Stays null if inflation throws, in which case null is returned after the stack trace.
        View adapterView = null;
        try {
            L.logDispatch("onCreateView ReportFragment");
            adapterView = inflater.inflate(R.layout.disp_calendarevent, container, false);
            myRecyclerView = (RecyclerView)adapterView.findViewById(R.id.calendarNotesRV_ID);
            myRemindersLL = (LinearLayout) adapterView.findViewById(R.id.aRemindersLL_ID);
            // Start in the "no reminders" state until a date with jobs is tapped or the load
            // finishes.
            myRemindersLL.setVisibility(View.GONE);
            myNoRemindersLL = (LinearLayout) adapterView.findViewById(R.id.aNoRemindersLL_ID);
            myNoRemindersLL.setVisibility(View.VISIBLE);
            myRemindersCountTV = (TextView) adapterView.findViewById(R.id.aReminderCountTV_ID);
            mySelectedDateTV = (TextView) adapterView.findViewById(R.id.aSelectedDateTV_ID);
            myShiftInTV = (TextView) adapterView.findViewById(R.id.shift_in_calJbNameID_TV);
            myShiftOutTV = (TextView) adapterView.findViewById(R.id.shift_out_calJbPurposeID_TV);

            //Refer Notify Image
            myNotifyIV = (ImageView) adapterView.findViewById(R.id.aReminderNotifyIV_ID);
            // This fragment is the click listener; onClick reacts only to this bell's id.
            myNotifyIV.setOnClickListener(this);


            //Calendar Initialization
            initializeCalendarView(savedInstanceState);
            myCaldroidFragment.setCaldroidListener(listener);

            //Load Job Related Events(Dynamic)
            loadCalendarEvents();


        } catch (Exception e) {
            // Failures are only printed, so the view may be returned with some fields unset.
            e.printStackTrace();
        }

        return adapterView;
    }

    private void loadCalendarEvents() {
        // The location may be null; ListJobs then sends empty coordinate strings instead.
        Location myLoc = myLocUpdate.getCurrentLocationCoordinates();
        // From API 11 the thread pool executor is chosen explicitly so the task runs in parallel
        // instead of queueing on the default serial executor.
        if (Build.VERSION.SDK_INT >= 11) {
            new ListJobs(getActivity(),myLoc).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            new ListJobs(getActivity(),myLoc).execute();
        }

    }

    /**
     * Colors each job's due date on the calendar with colorPrimary text. A due date that fails to
     * parse is skipped on its own, so the remaining dates are still colored. The new colors appear
     * once refreshView runs in onPostExecute.
     */
    private void loadJobEvents() {
        // Initialize text colors of dates
        for (CalendarEventItem aItem : myWebserviceEventLst) {
            try {
                Date aSelectedDate = myDateFormatter.parse(aItem.getDueDate());
                L.logDispatch("aSelectedDate "+aItem.getDueDate());
                if(myCaldroidFragment!=null) {
                    L.logDispatch("aSelectedDate-----> 1 "+aItem.getDueDate());
                    myCaldroidFragment.setTextColorForDate(R.color.colorPrimary, aSelectedDate);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A fresh adapter is built on every call over the same list object. An empty list detaches the
     * adapter and hides the RecyclerView.
     */
    private void loadRecyclerView() {
        L.logDispatch("loadRecyclerView "+myCalendarEventLst.size());
        if(myCalendarEventLst.size()>0) {
            myCalendarEventAdapter = new CalendarEventAdapter(getActivity(), myCalendarEventLst);
            myCalendarEventAdapter.notifyDataSetChanged();
            myRecyclerView.setAdapter(myCalendarEventAdapter);
            myRecyclerView.setVisibility(View.VISIBLE);
        }else{
            myRecyclerView.setAdapter(null);
            myRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Restores Caldroid's saved state when recreating. Otherwise it opens on the current month
     * with swipe enabled and a fixed six-week grid.
     */
    private void initializeCalendarView(Bundle savedInstanceState) {
        // Setup myCaldroidFragment
        myCaldroidFragment = new JobCaldroidFragment();
        // If activity is recovered from rotation
        if (savedInstanceState != null) {
            myCaldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        }
        // Else Setup myCaldroidFragment with default arguments
        else {
            Bundle aBundle = new Bundle();
            // Setup arguments
            // Current Date
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH is zero-based, hence the +1; for June, get returns 5 and 6 is passed.
            aBundle.putInt("month", cal.get(Calendar.MONTH) + 1);
            aBundle.putInt("year", cal.get(Calendar.YEAR));
            aBundle.putBoolean("enableSwipe", true);
            aBundle.putBoolean("sixWeeksInCalendar", true);
            myCaldroidFragment.setArguments(aBundle);
        }
        // The child fragment manager ties the calendar to this fragment's lifecycle. replace swaps
        // out any calendar already in the container rather than adding a second one.
        FragmentTransaction aFragmentTransaction = getChildFragmentManager().beginTransaction();
        // Add Calendar View
        aFragmentTransaction.replace(R.id.calendarEvent_ID, myCaldroidFragment);
        // Commit changes
        aFragmentTransaction.commit();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Rebuilds the selected-day list from the full job list. For example, with three jobs of which
     * two are due "02-Jul-2016", tapping that date lists those two in service order and sets the
     * count to "2". The shift times come from the first of the two. On no match, the empty list
     * hides the RecyclerView via loadRecyclerView.
     */
    private void showTappedEvents(String aDate) {
        try {
            // Cleared first so jobs from the previous date never carry over.
            myCalendarEventLst.clear();
            L.logDispatch("showTappedEvents---> "+aDate);
            if (contains(myWebserviceEventLst, aDate)) {
                L.logDispatch("showTappedEvents 1");
                for(int i=0;i<myWebserviceEventLst.size();i++){
                    CalendarEventItem aItem = myWebserviceEventLst.get(i);
                    String dueDate = aItem.getDueDate();
                    if(dueDate.equals(aDate)){
                        L.logDispatch("showTappedEvents 2");
                        myCalendarEventLst.add(aItem);
                    }
                }

                // contains returned true, so the loop added at least one item and index 0 exists.
                myShiftInTV.setText(myCalendarEventLst.get(0).getLoinIn());
                myShiftOutTV.setText(myCalendarEventLst.get(0).getLogOut());

                L.logDispatch("myCalendarEventLst " + myCalendarEventLst.size());
                if (myCalendarEventLst.size() > 0) {
                    myRemindersCountTV.setText(String.valueOf(myCalendarEventLst.size()));
                    myRemindersLL.setVisibility(View.VISIBLE);
                    myNoRemindersLL.setVisibility(View.GONE);
                }
            } else {
                myRemindersLL.setVisibility(View.GONE);
                myNoRemindersLL.setVisibility(View.VISIBLE);
            }

            //Load List
            loadRecyclerView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces the job list with four identical sample jobs due "02-Jul-2016", built the same way
     * createList builds items.
     */
    private void createListDummy() {
        try {
            L.logDispatch("createListCalendarEvents");
            myWebserviceEventLst.clear();
            for (int i = 0; i < 4; i++) {
                CalendarEventItem aItem =
                        new CalendarEventItem("Sample Builders", "The Director", "Dubai",
                                "Sales to customer", "17-Nov-2015", "02-Jul-2016",
                                "J004", "+91 90000 00000", "12.000000", "77.000000",
                                "2", "NA", "NA", "Pending", "2", "2", false
                        );
                aItem.setName("Sample Builders");
                aItem.setAddress1("Dubai");
                aItem.setConName("The Director");
                aItem.setPurpose("Sales to customer");
                aItem.setCreatedDate("17-Nov-2015");
                aItem.setDueDate("02-Jul-2016");
                aItem.setJobId("J004");
                aItem.setMobNumber("+91 90000 00000");
                aItem.setJobTakeHours("2");
                aItem.setLatitude("12.000000");
                aItem.setLongitude("77.000000");
                aItem.setJobStatus("Pending");
                aItem.setSelectedItem(false);
                aItem.setJobPriority("2");
                aItem.setJobDue("1");//1-duedate 2- overduedate

                myWebserviceEventLst.add(aItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the AsyncTask's background thread. The response is read as a SoapObject whose every
     * property is one job SoapObject with named fields, each turned into a string. Because the
     * list is cleared first, any failure leaves it empty or holding only the jobs parsed before
     * the error.
     */
    private void createList(String aStartDate, String aEndDate, String isCompleted, String aCurentLatitude, String aCurrentLongitude) {
        try {
            L.logDispatch("createList New");

            L.logDispatch("createList");
            myWebserviceEventLst.clear();
            // The device id is sent with the date range, completion flag and coordinates; a null
            // result leaves the list empty.
            Object jobListCal = myWebService.getJobListCal(aStartDate,aEndDate,isCompleted,aCurentLatitude,aCurrentLongitude,myDeviceId.getDeviceId());
            if (jobListCal != null) {
                int propertyCount = ((SoapObject)jobListCal).getPropertyCount();
                L.logDispatch(""+propertyCount);
                for (int i = 0; i < propertyCount; i++) {
                    Object property = ((SoapObject)jobListCal).getProperty(i);
                    String aJobStatus = ((SoapObject)property).getProperty("JobStatus").toString();
                    String aJobCode = ((SoapObject)property).getProperty("JobCode").toString();
                    String aCustName = ((SoapObject)property).getProperty("CustomerName").toString();
                    String aContPerson = ((SoapObject)property).getProperty("ContactPerson").toString();
                    String aLatitude = ((SoapObject)property).getProperty("Latitude").toString();
                    String aLongitude = ((SoapObject)property).getProperty("Longitude").toString();
                    String aPurpose = ((SoapObject)property).getProperty("Purpose").toString();
                    String aAddress = ((SoapObject)property).getProperty("Address").toString();
                    String aDueDate = ((SoapObject)property).getProperty("DueDate").toString();
                    String aCreatedDate = ((SoapObject)property).getProperty("CreatedDate").toString();
                    String aTaskHrs = ((SoapObject)property).getProperty("TaskHours").toString();
                    String aContactNo = ((SoapObject)property).getProperty("ContactNo").toString();
                    String aTravelDistanceKms = ((SoapObject)property).getProperty("TravelDistanceInKms").toString();
                    String aTravelTime = ((SoapObject)property).getProperty("TravelTimeInHHMMSS").toString();
                    String aPriorityId = ((SoapObject)property).getProperty("PriorityId").toString();
                    String aOverDueinDays = ((SoapObject)property).getProperty("OverDueInDays").toString();
                    String aInTime = ((SoapObject)property).getProperty("InTime").toString();
                    String aOutTime = ((SoapObject)property).getProperty("OutTime").toString();

                    int aOverDueint = 0;
                    // "-" means no overdue value and counts as 0. Any other non-numeric text
                    // throws NumberFormatException, which the generic handler catches, ending the
                    // loop with the jobs added so far.
                    if(aOverDueinDays.equals("-")) {
                        aOverDueint = 0;
                    }else{
                        aOverDueint = Integer.parseInt(aOverDueinDays);
                    }

                    // Job due flag: "2" when overdue days is positive, "1" otherwise. So "3" gives
                    // "2", while "0", "-" or "-2" give "1".
                    String isOverDue = "1";
                    if(aOverDueint>0){
                        isOverDue="2";
                    }
                    L.logSrfDebug("-------------------------->"+aDueDate);
                    CalendarEventItem aItem = new CalendarEventItem(
                            aCustName,aContPerson,aAddress,aPurpose,aCreatedDate,
                            aDueDate,aJobCode,aContactNo,aLatitude,aLongitude,
                            aTaskHrs,aTravelDistanceKms,aTravelTime,aJobStatus,aPriorityId,
                            isOverDue,false);
                    // The setters assign the values again and also add the in and out times, which
                    // the constructor call does not take.
                    aItem.setName(aCustName);
                    aItem.setAddress1(aAddress);
                    aItem.setConName(aContPerson);
                    aItem.setPurpose(aPurpose);
                    aItem.setCreatedDate(aCreatedDate);
                    aItem.setDueDate(aDueDate);
                    aItem.setJobId(aJobCode);
                    aItem.setMobNumber(aContactNo);
                    aItem.setJobTakeHours(aTaskHrs);
                    aItem.setLatitude(aLatitude);
                    aItem.setLongitude(aLongitude);
                    aItem.setJobStatus(aJobStatus);
                    aItem.setSelectedItem(false);
                    aItem.setJobPriority(aPriorityId);
                    aItem.setJobDue(isOverDue);//1-duedate 2- overduedate
                    aItem.setLoinIn(aInTime);
                    aItem.setLogOut(aOutTime);

                    myWebserviceEventLst.add(aItem);

                }
            }
        }catch (ClassCastException e){
            e.printStackTrace();
            L.logDispatch("New execption "+e.toString());
        }catch (Exception e){
            e.printStackTrace();
            L.logDispatch("New execption "+e.toString());
        }
    }

    /**
     * Matches by exact string equality of due dates, so format or case differences never match.
     */
    private boolean contains(ArrayList<CalendarEventItem> aList, String aDate) {
        try {

            L.logSrfDebug("----------aDate---------------->"+aDate);
            // On an empty list this get(0) throws, the catch prints it, and the method returns
            // false, so an empty job list never matches.
            L.logSrfDebug("----------list---------------->"+aList.get(0).getDueDate());

            for (CalendarEventItem i : aList) {
                L.logSrfDebug("-----------item.getDueDate()--------------->"+i.getDueDate());
                L.logSrfDebug("----------aDate---------------->"+aDate);
                if (i.getDueDate().equals(aDate)) {
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the first job due on aDate in list order, or null when none matches.
     */
    private CalendarEventItem getItem(ArrayList<CalendarEventItem> aList, String aDate) {
        for (CalendarEventItem i : aList) {
            if (i.getDueDate().equals(aDate)) {
                return i;
            }
        }
        // not found!
        return null;
    }

    /**
     * The calendar. Caldroid's onDetach clears Fragment's child fragment manager by reflection (a
     * work-around for the old support library); androidx's Fragment uses it right after onDetach,
     * so leaving the screen would crash. The manager is put back.
     */
    public static class JobCaldroidFragment extends CaldroidFragment {
        @Override
        public void onDetach() {
            // Read before super.onDetach, which clears the field this value is restored into.
            FragmentManager aChildManager = getChildFragmentManager();
            super.onDetach();
            try {
                // Looked up by its private field name on androidx Fragment; if the lookup or set
                // fails, the error is only printed and the manager stays cleared.
                Field aField = Fragment.class.getDeclaredField("mChildFragmentManager");
                aField.setAccessible(true);
                aField.set(this, aChildManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //Listener for View
    final CaldroidListener listener = new CaldroidListener() {
        @Override
        public void onSelectDate(Date date, View view) {
            // Formatted with the same formatter used for due dates so showTappedEvents can compare
            // the strings directly.
            mySelectedDateStr = myDateFormatter.format(date);
            mySelectedDateTV.setText(mySelectedDateStr);
            // Both forms are kept for onClick, which keys the preference by string and schedules
            // the alarm by time.
            mySelectedDateDate = date;
            showTappedEvents(mySelectedDateStr);
        }
        @Override
        public void onChangeMonth(int month, int year) {
            // Only logs; month changes trigger no reload of jobs.
            Log.d("CalendarEventFragment",month+" "+year);
        }

        @Override
        public void onCaldroidViewCreated() {

        }

        @Override
        public void onLongClickDate(Date date, View view) {

        }
    };

    @Override
    public void onClick(View adapterView) {
        switch (adapterView.getId()){
            case R.id.aReminderNotifyIV_ID:
                if(mySelectedDateStr == null || mySelectedDateDate == null) {
                    break;
                }
                // First tap for a date stores true and schedules an alarm at the selected Date's
                // millisecond time. A second tap stores false and cancels the alarm at that same
                // time, so both calls must receive equal values.
                if(!myDispPref.getLocalNotification(mySelectedDateStr)) {
                    myDispPref.setLocalNotification(mySelectedDateStr, true);
                    // mySelectedDateDate is set only in onSelectDate; a tap on the bell before
                    // picking a date is ignored above.
                    myAlarmManager.startDispatchCalenderNotifcation(mySelectedDateDate.getTime());
                }else if(myDispPref.getLocalNotification(mySelectedDateStr)){
                    myDispPref.setLocalNotification(mySelectedDateStr,false);
                    myAlarmManager.stopDispatchCalenderNotifcation(mySelectedDateDate.getTime());
                }
                break;
        }
    }

    /**
     * Shows a progress dialog, loads and colors jobs off the main thread, then on the main thread
     * dismisses the dialog, redraws the calendar and selects the current date's jobs.
     */
    private class ListJobs extends AsyncTask<Void,Void,Boolean> {

        Progress_Dialog aProgressDialog;
        Location myLocation = null;

        public ListJobs(FragmentActivity activity,Location aLocation) {
            aProgressDialog = new Progress_Dialog(activity);
            myLocation = aLocation;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {

                // Without a location fix, empty coordinate strings are passed so the request is
                // still made.
                if(myLocation!=null) {
                    String aCurentLatitude = String.valueOf(myLocation.getLatitude());
                    String aCurrentLongitude = String.valueOf(myLocation.getLongitude());
                    createList("", "", "false", aCurentLatitude, aCurrentLongitude);
                }else{
                    createList("", "", "false","","");
                }

                loadJobEvents();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true even after an exception; onPostExecute does not look at the result.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aResult) {
            super.onPostExecute(aResult);
            aProgressDialog.dismiss();
            // Redraw needed so the date colors set in loadJobEvents become visible.
            myCaldroidFragment.refreshView();
            String currentDate = myDispCmn.getCurrentDate();
            // Current-date jobs only appear when getCurrentDate returns text in the same form as
            // the service's due dates.
            showTappedEvents(currentDate);
        }
    }    
}
