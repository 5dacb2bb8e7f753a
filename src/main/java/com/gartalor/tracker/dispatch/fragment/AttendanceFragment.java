/*
 * Shows the user's attendance punches for today and lets them shift in or shift out. onCreate
 * fetches today's records from the web service in the background. When that finishes, checkCount
 * chooses which button to show from the record count and the list is bound to the RecyclerView.
 * That step uses views found in onCreateView, so it relies on the view already existing. A shift
 * request goes through a confirmation dialog, a GPS and permission check, the last known location,
 * and a background reverse geocode. SetPunch then sends the punch and, on a "1" reply, updates the
 * buttons, may store the time in the session, and reloads the list.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.adapter.AttendanceAdapter;
import com.gartalor.tracker.dispatch.helpers.AttendanceDetails;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.AppLog;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.manager.TRITrackTimeManager;
import com.gartalor.tracker.service.TRIWebServices;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ksoap2.serialization.SoapObject;

/**
 * One click handler serves both shift buttons by switching on the view id.
 */
public class AttendanceFragment extends Fragment implements View.OnClickListener {

    DISP_Common myDisp_Cmn;

    /**
     * Today's date in "dd/MMM/yyyy" form, sent as both the start and the end of the attendance
     * query.
     */
    String formattedDate = "";
    String myDateTime = "";
    TRIWebServices myWebService;
    RecyclerView myAttedanRc_view;
    AttendanceAdapter myAttendanceAdapter;
    /**
     * The same list object is cleared and refilled on every load and handed to each new adapter.
     */
    ArrayList<AttendanceDetails> myAttendanceArrList = new ArrayList<>();
    LinearLayout mNoL_view;

    /**
     * Punch-type codes sent to the web service: 1 for shift in, 0 for shift out. SetPunch treats
     * any value other than 1 as a shift out.
     */
    int myInPunch = 1, myOutPunch = 0;

    Button myPunchInBtn, myPunchOutBtn;

    private FusedLocationProviderClient fusedLocationClient;
    LocationManager manager;
    CoordinatorLayout myAttCL;

    TRITrackTimeManager myTrackTime;
    TRISession mySession;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the web service and the date must be set before getAttendanceDetails
        // starts the request that uses them.
        initialization();
        getCurrentDate();
        getAttendanceDetails();
    }


    private void initialization() {
        myWebService = new TRIWebServices(getActivity());
        myTrackTime=new TRITrackTimeManager(getActivity());
        mySession=new TRISession(getActivity());
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        myDisp_Cmn = new DISP_Common(getActivity());

    }

    private void getCurrentDate() {

        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);
        // Two-digit day, month abbreviation in the default locale, and four-digit year, for
        // example 05/Mar/… in an English locale.
        SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yyyy");
        formattedDate = df.format(c);
        myDateTime = new SimpleDateFormat("dd/MMM/yyyy ").format(c);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.disp_attendance_fragment, container, false);
        initializationView(view);
        return view;
    }

    /**
     * Both buttons route to this fragment's onClick. The CoordinatorLayout is the anchor for every
     * snackbar shown here.
     */
    private void initializationView(View view) {


        myAttedanRc_view = (RecyclerView) view.findViewById(R.id.my_Attendance_rc_view);
        mNoL_view = (LinearLayout) view.findViewById(R.id.my_nodata_ll_view);
        myPunchInBtn = (Button) view.findViewById(R.id.shift_in_button);
        myPunchOutBtn = (Button) view.findViewById(R.id.shift_out_button);

        myAttCL = (CoordinatorLayout) view.findViewById(R.id.attendanceFrgCL);


        myPunchInBtn.setOnClickListener(this);
        myPunchOutBtn.setOnClickListener(this);


    }

    private void getAttendanceDetails() {

        // The thread-pool executor lets this load run alongside other AsyncTasks instead of
        // queuing behind them on the default serial executor.
        new GetAttDetils(getActivity()).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onClick(View view) {

        try {


            switch (view.getId()) {
                case R.id.shift_in_button:
                    new AlertDialog.Builder(getActivity())
                            .setMessage("Are you sure you want to shift in?")

                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming sends shift-in code 1; cancelling, through the
                                    // null listener, sends nothing.
                                    getLocation(myInPunch);
                                }
                            })

                            // A null listener allows the button to dismiss the dialog and take no further action.
                            .setNegativeButton(android.R.string.no, null)
                            .show();


                    break;
                case R.id.shift_out_button:
                    new AlertDialog.Builder(getActivity())
                            .setMessage("Are you sure you want to shift out?")

                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // Confirming sends shift-out code 0.
                                    getLocation(myOutPunch);
                                }
                            })

                            // A null listener allows the button to dismiss the dialog and take no further action.
                            .setNegativeButton(android.R.string.no, null)
                            .show();

                    break;

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }


    /**
     * Takes the punch type through GPS check, permission check, location, and address lookup
     * before a punch is sent. Any early exit leaves the screen unchanged except the GPS-off case,
     * which shows a snackbar.
     */
    private void getLocation(final int aPunchType) {

        try {
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                // Either fine or coarse permission is enough. With neither, the method returns
                // silently and requests nothing.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // The last known location may be null, in which case nothing happens. Passing the
                // activity ties the listener to that activity's lifecycle.
                fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(final Location location) {
                                if (location != null) {

                                    // The geocoder may wait on the network, so the address is
                                    // looked up on a background thread.
                                    new AsyncTask<Void, Void, String>() {
                                        // The dialog is created when the task object is built, on
                                        // the UI thread, before onPreExecute shows it.
                                        Progress_Dialog aProgressDialog = new Progress_Dialog(getActivity());

                                        @Override
                                        protected void onPreExecute() {
                                            aProgressDialog.show("");
                                        }

                                        @Override
                                        protected String doInBackground(Void... aParams) {
                                            String address = "";

                                            try {
                                                Geocoder aGeocoder = new Geocoder(getActivity(), Locale.getDefault());
                                                // Only one result is requested, and only its first
                                                // address line is used.
                                                List<Address> aAddressList = aGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                                if (aAddressList != null && !aAddressList.isEmpty()) {
                                                    Address aAddressLocation = aAddressList.get(0);
                                                    address = aAddressLocation.getAddressLine(0);
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            // The result stays empty when the geocoder throws
                                            // IOException or finds no address. onPostExecute
                                            // treats an empty result as a failed lookup.
                                            return address;
                                        }

                                        @Override
                                        protected void onPostExecute(String address) {
                                            aProgressDialog.dismiss();

                                            // The punch time is taken after geocoding finishes, in
                                            // "dd/MMM/yyyy hh:mm a" form. 14:30 is written with
                                            // "02:30" and a PM marker.
                                            Date c = Calendar.getInstance().getTime();
                                            SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yyyy hh:mm a");
                                            myDateTime = df.format(c);

                                            // No punch is sent without an address. For both punch
                                            // types, the user is shown the same retry message.
                                            if (!address.isEmpty()) {

                                                // Both branches pass the field whose value matches
                                                // aPunchType's code, so the punch type sent equals
                                                // the one confirmed.
                                                if (aPunchType == 1) {
                                                    new SetPunch(getActivity(), Double.toString(location.getLatitude()),
                                                            Double.toString(location.getLongitude()), myInPunch, myDateTime, address).executeOnExecutor(
                                                            AsyncTask.THREAD_POOL_EXECUTOR);

                                                } else {
                                                    new SetPunch(getActivity(), Double.toString(location.getLatitude()),
                                                            Double.toString(location.getLongitude()), myOutPunch, myDateTime, address).executeOnExecutor(
                                                            AsyncTask.THREAD_POOL_EXECUTOR);
                                                }
                                            } else {
                                                myDisp_Cmn.SnackbarAlert(myAttCL, "Please retry to Shift-In");

                                            }
                                        }
                                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                }
                            }
                        });

            } else {
                myDisp_Cmn.SnackbarAlert(myAttCL, "Please turn ON GPS");
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Builds a new adapter over the shared list on every load and attaches a fresh linear layout
     * manager.
     */
    private void setAttedanceAdapter() {

        AppLog.logDebug("-------------------->" + myAttendanceArrList.size());
        myAttendanceAdapter = new AttendanceAdapter(myAttendanceArrList, getActivity());
        LinearLayoutManager anMLayoutManager = new LinearLayoutManager(getActivity());
        myAttedanRc_view.setLayoutManager(anMLayoutManager);
        myAttedanRc_view.setAdapter(myAttendanceAdapter);
        myAttendanceAdapter.notifyDataSetChanged();
    }

    /**
     * Sets visibility from the record count: 0 shows shift in, 1 shows shift out, and 2 or more
     * hides both.
     */
    private void checkCount() {

        try {


            if (myAttendanceArrList.size() > 0) {

                myAttedanRc_view.setVisibility(View.VISIBLE);
                mNoL_view.setVisibility(View.GONE);

                // A single record means the user has shifted in but not out.
                if (myAttendanceArrList.size() == 1) {
                    myPunchInBtn.setVisibility(View.GONE);
                    myPunchOutBtn.setVisibility(View.VISIBLE);
                } else {
                    myPunchInBtn.setVisibility(View.GONE);
                    myPunchOutBtn.setVisibility(View.GONE);
                }

            } else {
                // With no records, the shift-out button keeps whatever visibility it had before.
                myAttedanRc_view.setVisibility(View.GONE);
                mNoL_view.setVisibility(View.VISIBLE);
                myPunchInBtn.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches and parses the records off the UI thread, then updates visibility and the list on
     * the UI thread.
     */
    public class GetAttDetils extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;


        public GetAttDetils(FragmentActivity aContext) {
            // class constructor
            aProgressDialog = new Progress_Dialog(aContext);

        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                // Passing today's date as both bounds limits the result to today's punches.
                Object aResponse = myWebService.getAttendanceDetails(formattedDate, formattedDate);
                getAttendanceValuse(aResponse);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always returns true, and exceptions are only logged. onPostExecute therefore runs in
            // every case and shows whatever the list holds.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();

            checkCount();
            setAttedanceAdapter();
        }
    }

    private void getAttendanceValuse(Object aValue) {
        try {
            // The list is cleared before the response is checked, so a null, failed, or malformed
            // response leaves it empty.
            myAttendanceArrList.clear();
            AppLog.logDispatch("aResponse~~~~~~~~~~~~~~~~~~>" + aValue);
            if (aValue != null) {
                // Records are read only when Response_Status is "Success". A response that is not
                // a SoapObject throws a cast error that the catch below absorbs.
                if (((SoapObject) aValue).getProperty("Response_Status").toString().equals("Success")) {
                    String aPunchDate, aLatitude, aLongitude, aPunchType, aPunchTime, aAddress;

                    // The last property is excluded from the loop. With 4 properties, indices 0, 1
                    // and 2 are read as records.
                    int aTotalCount = ((SoapObject) aValue).getPropertyCount() - 1;

                    for (int i = 0; i < aTotalCount; i++) {

                        Object newobj = ((SoapObject) aValue).getProperty(i);

                        AttendanceDetails anAttendanceDetails = new AttendanceDetails();

                        // Every record must carry all six fields. A missing one throws, the catch
                        // ends the loop, and any records already added are kept.
                        aPunchDate = ((SoapObject) newobj).getProperty("PunchDate").toString();
                        aLatitude = ((SoapObject) newobj).getProperty("Latitude").toString();
                        aLongitude = ((SoapObject) newobj).getProperty("Longitude").toString();
                        aPunchType = ((SoapObject) newobj).getProperty("PunchType").toString();
                        aPunchTime = ((SoapObject) newobj).getProperty("PunchTime").toString();
                        aAddress = ((SoapObject) newobj).getProperty("Address").toString();

                        anAttendanceDetails.setLatitude(aLatitude);
                        anAttendanceDetails.setLongitude(aLongitude);
                        anAttendanceDetails.setPunchDate(aPunchDate);
                        anAttendanceDetails.setPunchTime(aPunchTime);
                        anAttendanceDetails.setPunchType(aPunchType);
                        anAttendanceDetails.setAddress(aAddress);

                        myAttendanceArrList.add(anAttendanceDetails);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one punch with its coordinates, time and address, then updates the buttons and reloads
     * the list when the server replies "1".
     */
    public class SetPunch extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;
        int myPunchType;
        String myLat, myLong, myPunchResponse, myDateTime, myAddress;

        public SetPunch(FragmentActivity aContext, String aLatitude, String aLongitude, int aPunchtype, String aDateTime, String aAddress) {
            // class constructor
            aProgressDialog = new Progress_Dialog(aContext);
            myLat = aLatitude;
            myLong = aLongitude;
            myPunchType = aPunchtype;
            myDateTime = aDateTime;
            myAddress = aAddress;

        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                // If the call throws, myPunchResponse stays null.
                myPunchResponse = myWebService.setPunch(myPunchType, myDateTime, myLat, myLong, myAddress);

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
                // A null response throws here and is caught below, so a failed call changes
                // nothing on screen. Any reply other than "1" is likewise ignored.
                if (myPunchResponse.equals("1")) {
                    if (myPunchType == 1) {
                        myDisp_Cmn.SnackbarAlert(myAttCL, "Successfully Shifted In");
                        myPunchInBtn.setVisibility(View.GONE);
                        myPunchOutBtn.setVisibility(View.VISIBLE);

                        // The shift-in time is stored only when the current moment is outside the
                        // tracking window. It is written in 24-hour "HH:mm:ss" form, so 2:30:05 PM
                        // becomes "14:30:05".
                        boolean aValue=myTrackTime.IsCurrentDateTimePresenceInTrackTime();
                        if (!aValue){

                            String time = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());

                            AppLog.logDebug("----------------> time "+time);

                            mySession.putFromTime(time);
                        }

                    } else {
                        myDisp_Cmn.SnackbarAlert(myAttCL, "Successfully Shifted Out");
                        myPunchInBtn.setVisibility(View.GONE);
                        myPunchOutBtn.setVisibility(View.GONE);

                        // The same rule as shift in, but the time is saved as the end time.
                        boolean aValue=myTrackTime.IsCurrentDateTimePresenceInTrackTime();
                        if (!aValue){

                            String time = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());
                            AppLog.logDebug("----------------> time "+time);

                            mySession.putToTime(time);
                        }
                    }

                    // Reloading lets checkCount set the final button state from the server's
                    // records, after the immediate change above.
                    getAttendanceDetails();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


}
