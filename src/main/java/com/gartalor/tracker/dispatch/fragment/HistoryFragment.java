package com.gartalor.tracker.dispatch.fragment;

import android.app.Dialog;
import android.location.Location;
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
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.adapter.HistoryJobAdapter;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.HistoryJobItem;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * The "History" screen (menu 3): the device's completed jobs between two dates, from getJobList
 * with the completed flag, listed by HistoryJobAdapter. The range starts as the last 30 days and
 * is changed through the filter dialog (disp_his_filter_dialog); refresh loads it again. Org codes
 * "DAB" and "BAT" show the battery fields, which are kept in each item's map under the reply's
 * names.
 */
public class HistoryFragment extends Fragment implements DISP_Constants, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * The battery job fields the DAB/BAT row and HistoryFragmentDeatils read from the item's map.
     */
    private static final String[] AMAP_FIELDS = {"CallLogCode", "BattType", "DueOn", "CompletedOn", "CustomerName",
            "ContactNo", "PlannedHours", "ActualHours", "Address", "TechnicianRemarks", "CarMake", "CarModel", "CarYear",
            "CarBattery", "BatteryPrice", "Scrap", "BatteryCondition", "Warranty", "WarrantyExpiry", "Discount",
            "DiscountPerc", "FinalPrice"};

    CoordinatorLayout myHisCL;
    RecyclerView myRecyclerView;
    TextView myHisJbEmpTV;
    HistoryJobAdapter myHisJbAdaptr;
    TRIWebServices myWebService;
    TRISession mySession;
    TRIDeviceId myDeviceId;
    TRINetworkState myNetState;
    DISP_Common myDisCmn;
    LocationUpdate myLocUpdate;
    Dialog myFilterDialog;
    TextView myFil_Sub_TV, myFil_Can_TV;
    Button myFil_FromDateBT, myFil_ToDateBT;
    /**
     * dd-MMM-yyyy, the form DISP_Common and the date pickers use.
     */
    String myFromDate, myToDate;
    private volatile ArrayList<HistoryJobItem> myHisJbLst = new ArrayList<HistoryJobItem>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            GartalorLog.logDispatch("onCreate HistoryFragment");
            myWebService = new TRIWebServices(getActivity());
            mySession = new TRISession(getActivity());
            myDeviceId = new TRIDeviceId(getActivity());
            myNetState = new TRINetworkState(getActivity());
            myDisCmn = new DISP_Common(getActivity());
            myLocUpdate = new LocationUpdate(getActivity());
            myFromDate = myDisCmn.getDate_L2Date(30);
            myToDate = myDisCmn.getCurrentDate();
            setHasOptionsMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.disp_history_fragment, container, false);
        try {
            myHisCL = (CoordinatorLayout) rootView.findViewById(R.id.aHis_CL_ID);
            myRecyclerView = (RecyclerView) rootView.findViewById(R.id.hisJobList);
            myHisJbEmpTV = (TextView) rootView.findViewById(R.id.hisJobempty_ID_TV);
            myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            loadJobsList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            inflater.inflate(R.menu.menu_main, menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.menu_filter:
                    showHisFilterDialog();
                    break;
                case R.id.menu_refresh:
                    loadJobsList();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadJobsList() {
        try {
            if (myNetState.isInternetOn()) {
                new ListJobs(getActivity(), myFromDate, myToDate).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                myDisCmn.SnackbarAlert(myHisCL, "Please check your Internet Connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showHisFilterDialog() {
        myFilterDialog = new Dialog(getActivity());
        myFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFilterDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myFilterDialog.setContentView(R.layout.disp_his_filter_dialog);
        myFil_Sub_TV = (TextView) myFilterDialog.findViewById(R.id.dis_filterSub_ID_BT);
        myFil_Can_TV = (TextView) myFilterDialog.findViewById(R.id.dis_filterCan_ID_BT);
        myFil_FromDateBT = (Button) myFilterDialog.findViewById(R.id.dis_filterFD_ID_BT);
        myFil_ToDateBT = (Button) myFilterDialog.findViewById(R.id.dis_filterTD_ID_BT);
        TextView aTitleTV = (TextView) myFilterDialog.findViewById(R.id.aHisFilterTitID_TV);
        aTitleTV.setText("View history");
        myFil_FromDateBT.setText(myFromDate);
        myFil_ToDateBT.setText(myToDate);
        myFil_FromDateBT.setOnClickListener(this);
        myFil_ToDateBT.setOnClickListener(this);
        myFil_Sub_TV.setOnClickListener(this);
        myFil_Can_TV.setOnClickListener(this);
        // Closes only through Cancel or a valid Submit.
        myFilterDialog.setCancelable(false);
        myFilterDialog.show();
    }

    @Override
    public void onClick(View v) {
        try {
            Calendar aCalendar = Calendar.getInstance();
            switch (v.getId()) {
                case R.id.dis_filterSub_ID_BT:
                    String aFromDate = myFil_FromDateBT.getText().toString();
                    String aToDate = myFil_ToDateBT.getText().toString();
                    Date aFrom = myDisCmn.getParsedFilterDates(aFromDate);
                    Date aTo = myDisCmn.getParsedFilterDates(aToDate);
                    // A single day (equal dates) is a valid range.
                    if (!aFrom.after(aTo)) {
                        myFromDate = aFromDate;
                        myToDate = aToDate;
                        myFilterDialog.dismiss();
                        loadJobsList();
                    } else {
                        myDisCmn.SnackbarAlert(myHisCL, "From Date should be lesser than To Date");
                    }
                    break;
                case R.id.dis_filterFD_ID_BT:
                    aCalendar.setTime(myDisCmn.getParsedFilterDates(myFil_FromDateBT.getText().toString()));
                    DatePickerDialog aFromPicker = DatePickerDialog.newInstance(this, aCalendar.get(Calendar.YEAR),
                            aCalendar.get(Calendar.MONTH), aCalendar.get(Calendar.DAY_OF_MONTH));
                    aFromPicker.vibrate(false);
                    aFromPicker.show(getActivity().getFragmentManager(), "From Date Picker");
                    break;
                case R.id.dis_filterTD_ID_BT:
                    aCalendar.setTime(myDisCmn.getParsedFilterDates(myFil_ToDateBT.getText().toString()));
                    DatePickerDialog aToPicker = DatePickerDialog.newInstance(this, aCalendar.get(Calendar.YEAR),
                            aCalendar.get(Calendar.MONTH), aCalendar.get(Calendar.DAY_OF_MONTH));
                    aToPicker.vibrate(false);
                    aToPicker.show(getActivity().getFragmentManager(), "To Date Picker");
                    break;
                case R.id.dis_filterCan_ID_BT:
                    myFilterDialog.dismiss();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the picked day as dd-MMM-yyyy on the button the picker's tag names, e.g. "07-Mar-2024".
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String aDay = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
        String aDate = aDay + "-" + MONTHS[monthOfYear] + "-" + year;
        switch (view.getTag()) {
            case "From Date Picker":
                myFil_FromDateBT.setText(aDate);
                break;
            case "To Date Picker":
                myFil_ToDateBT.setText(aDate);
                break;
        }
    }

    /**
     * Runs on the ListJobs worker thread and replaces the list with a new one of the "Completed" jobs of the
     * reply (a bare list of jobs). A missing required field ends the parse, keeping the jobs read
     * so far.
     */
    private void createList(String aFromDate, String aToDate, String aLatitude, String aLongitude) {
        ArrayList<HistoryJobItem> aList = new ArrayList<HistoryJobItem>();
        try {
            GartalorLog.logDispatch("createList History");
            // Upper-cased as HistoryJobAdapter compares it, so both pick the same rows.
            boolean isAMap = mySession.getOrgCode().toUpperCase().equals("DAB") || mySession.getOrgCode().toUpperCase().equals("BAT");
            boolean isSales = Boolean.parseBoolean(mySession.getIsSalesFlag());
            Object aResponse = myWebService.getJobList(aFromDate, aToDate, "true", aLatitude, aLongitude, myDeviceId.getDeviceId());
            if (aResponse != null) {
                SoapObject aJobList = (SoapObject) aResponse;
                for (int i = 0; i < aJobList.getPropertyCount(); i++) {
                    SoapObject aJob = (SoapObject) aJobList.getProperty(i);
                    String aJobStatus = aJob.getProperty("JobStatus").toString();
                    if (!aJobStatus.equals("Completed")) {
                        continue;
                    }
                    HistoryJobItem aItem = new HistoryJobItem();
                    aItem.setJobStatus(aJobStatus);
                    aItem.setJobId(aJob.getProperty("JobCode").toString());
                    aItem.setName(aJob.getProperty("CustomerName").toString());
                    aItem.setAddress1(aJob.getProperty("Address").toString());
                    aItem.setPurpose(aJob.getProperty("Purpose").toString());
                    aItem.setCreatedDate(aJob.getProperty("CreatedDate").toString());
                    aItem.setDueDate(aJob.getProperty("DueDate").toString());
                    aItem.setCompletedDate(aJob.getProperty("CompletedOn").toString());
                    aItem.setMobNumber(aJob.getProperty("ContactNo").toString());
                    aItem.setJobPriority(aJob.getProperty("PriorityId").toString());
                    aItem.setJobTakeHrs(aJob.getProperty("TaskHours").toString());
                    // The completion details are optional; a job completed without them shows
                    // empty fields, no stars and no images.
                    aItem.setPlannedHrs(optional(aJob, "PlannedHours"));
                    aItem.setActualHrs(optional(aJob, "ActualHours"));
                    aItem.setJobMode(optional(aJob, "ModeType"));
                    aItem.setLikeMode(aJob.hasProperty("Rating") ? aJob.getProperty("Rating").toString() : "0");
                    aItem.setSignByte(aJob.hasProperty("SignatureUrl") ? aJob.getProperty("SignatureUrl").toString() : null);
                    aItem.setAttachmentByte(aJob.hasProperty("PhotoUrl") ? aJob.getProperty("PhotoUrl").toString() : null);
                    aItem.setCallType(optional(aJob, "CallTypeName"));
                    aItem.setCallResponse(optional(aJob, "CallResponseName"));
                    aItem.setStage(optional(aJob, "StageName"));
                    aItem.setActivity(optional(aJob, "ActivityName"));
                    // Sales executives sell products; service executives handle machines, as in
                    // the job lists.
                    if (isSales) {
                        aItem.setProductName(optional(aJob, "ProductName"));
                        aItem.setProductModel(optional(aJob, "ProductModel"));
                    } else {
                        aItem.setProductName(optional(aJob, "MachName"));
                        aItem.setProductModel(optional(aJob, "MachModel"));
                    }
                    if (isAMap) {
                        HashMap<String, Object> aAMapData = new HashMap<String, Object>();
                        for (String aField : AMAP_FIELDS) {
                            if (aJob.hasProperty(aField)) {
                                aAMapData.put(aField, aJob.getProperty(aField).toString());
                            }
                        }
                        aItem.setMyAMapData(aAMapData);
                    }
                    aList.add(aItem);
                }
            }
            GartalorLog.logDispatch("createList History " + aList.size());
        } catch (Exception e) {
            e.printStackTrace();
            GartalorLog.logDispatch("History execption " + e.toString());
        }
        myHisJbLst = aList;
    }

    private String optional(SoapObject aJob, String aName) {
        return aJob.hasProperty(aName) ? aJob.getProperty(aName).toString() : "";
    }

    private void updateJobHistory() {
        if (myHisJbLst.size() > 0) {
            myRecyclerView.setVisibility(View.VISIBLE);
            myHisJbEmpTV.setVisibility(View.GONE);
            myHisJbAdaptr = new HistoryJobAdapter(getActivity(), myHisJbLst);
            myRecyclerView.setAdapter(myHisJbAdaptr);
            myHisJbAdaptr.notifyDataSetChanged();
        } else {
            myRecyclerView.setVisibility(View.GONE);
            myHisJbEmpTV.setVisibility(View.VISIBLE);
        }
    }

    public class ListJobs extends AsyncTask<Void, Void, Boolean> {
        String myFromDate, myTodate;
        Progress_Dialog aProgressDialog;

        public ListJobs(FragmentActivity activity, String aFromDate, String aToDate) {
            aProgressDialog = new Progress_Dialog(activity);
            myFromDate = aFromDate;
            myTodate = aToDate;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Without a fix the coordinates go as empty strings, as in the executive's job list.
                Location aLocation = myLocUpdate.getCurrentLocationCoordinates();
                if (aLocation != null) {
                    createList(myFromDate, myTodate, String.valueOf(aLocation.getLatitude()), String.valueOf(aLocation.getLongitude()));
                } else {
                    createList(myFromDate, myTodate, "", "");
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
                updateJobHistory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
