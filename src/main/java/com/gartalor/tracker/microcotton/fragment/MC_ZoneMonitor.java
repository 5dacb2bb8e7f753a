/*
 * Shows a sales-executive tracking screen: the executives are loaded from a SOAP service, picked
 * by name in an auto-complete field, and plotted on a Google map with their current position,
 * customer markers and distance to the planned customer. onCreateView builds the views, asks for
 * the map asynchronously and checks the network. If the device is online it starts
 * SalesAssociateData, which fills two parallel lists on a background thread and then rebinds the
 * picker and the executive RecyclerView. A name's index in mySalesAssociateArrLst matches its
 * MC_ExecutiveItem in mySalesAssociateItemArrLst, and the picker position is used as the index
 * into the item list. Offline, a retry panel is shown; tapping it runs the network check again.
 */
package com.gartalor.tracker.microcotton.fragment;

import android.app.Dialog;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.helpers.SimpleDividerItemDecoration;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.microcotton.adapter.MC_ExecutiveAdapter;
import com.gartalor.tracker.microcotton.model.MC_ExecutiveItem;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class MC_ZoneMonitor extends Fragment implements DISP_Constants, View.OnTouchListener,
        View.OnFocusChangeListener, View.OnClickListener, OnMapReadyCallback {


    private static final int REQUEST_CAMERA = 1;

    DISP_Common myDispCmn;
    TRIWebServices myWebService;

    CoordinatorLayout myParentCL;

    LinearLayout myParentSV, myParentSV1, myParentLL;
    LinearLayout myDragView;

    AutoCompleteTextView mySalesAssociateSP;
    TextView myPlannedLocTV, myDistanceUpdateTV, myNoDataTV;

    /**
     * mySalesAssStr holds the last name picked from the drop-down and is read by onFocusChange.
     * myPlannedLocation starts as "NA" and is reassigned on each pick whose job is not "NA".
     */
    String mySalesAssStr = "", mySalesAssID = "", myPlannedLocation = "NA";

    /**
     * The two lists are parallel. getSalesExecutivesLst appends to both in the same loop pass, so
     * index i in each refers to the same executive.
     */
    ArrayList<MC_ExecutiveItem> mySalesAssociateItemArrLst = new ArrayList<MC_ExecutiveItem>();
    ArrayList<String> mySalesAssociateArrLst = new ArrayList<String>();

    RecyclerView myViewExecutivesRV;
    MC_ExecutiveAdapter myExecutiveAdapter;

    ArrayAdapter<String> mySalesAssociateAP;

    GoogleMap myGoogleMap;
    LocationUpdate myLocUpdate;

    TRINetworkState myNetState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helpers are built from the host activity here, before onCreateView. The view setup
        // and the network check depend on them.
        myDispCmn = new DISP_Common(getActivity());
        myWebService = new TRIWebServices(getActivity());

        myNetState = new TRINetworkState(getActivity());

        myLocUpdate = new LocationUpdate(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc_zonemonitor_fragment, container, false);

        // The order matters. The views must be bound before the adapter and listeners are
        // attached, and checkNetConnection runs last because it may start the load that fills the
        // adapters. Any exception is only printed, and the inflated view is still returned.
        try {
            intializeView(view);
            setAdapter();
            setClickListeners();
            checkNetConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void intializeView(View view) {

        myParentSV = view.findViewById(R.id.parent_SV_ID);
        myParentSV1 = view.findViewById(R.id.parent_SV1_ID);
        myDragView = view.findViewById(R.id.dragView);

        myParentLL = view.findViewById(R.id.parent_LL_ID);
        // The retry panel reruns checkNetConnection when tapped; see onClick.
        myParentLL.setOnClickListener(this);

        myParentCL = view.findViewById(R.id.mc_zm_ID_CL);

        mySalesAssociateSP = view.findViewById(R.id.zm_salesassociate_SP_ID);
        myPlannedLocTV = view.findViewById(R.id.zm_plannedlocation_TV_ID);
        myDistanceUpdateTV = view.findViewById(R.id.zm_displannedlocation_TV_ID);
        myNoDataTV = view.findViewById(R.id.noviewproduct_RV_ID);

        initializeExecutives(view);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady, so myGoogleMap is null until then. A tap in
        // the picker before that point throws inside onItemClick, where the exception is caught.
        mapFragment.getMapAsync(this);
    }

    private void initializeExecutives(View view) {
        myViewExecutivesRV = view.findViewById(R.id.viewexecutives_RV_ID);
        myViewExecutivesRV.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setExecutiveAdapter() {
        // The adapter wraps the shared item list, so it shows whatever getSalesExecutivesLst last
        // loaded. The divider decoration is added on every call.
        myExecutiveAdapter = new MC_ExecutiveAdapter(getActivity(), mySalesAssociateItemArrLst);
        myViewExecutivesRV.addItemDecoration(new SimpleDividerItemDecoration(getActivity().getResources(), 2));
        myViewExecutivesRV.setAdapter(myExecutiveAdapter);
    }

    private void checkNetConnection() {
        // Online, the content is shown, the retry panel is hidden and the background load starts.
        // Offline, only the retry panel is shown.
        if (myNetState.isInternetOn()) {
            myParentSV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);

            getSalesAssociate();
        } else {
            myParentSV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }

    private void isPlayServiceAvailable() {
        try {
            // For any status other than SUCCESS, an error dialog is shown with request code 10 and
            // no map callback is registered.
            int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity().getBaseContext());

            if (status != ConnectionResult.SUCCESS) {
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, getActivity(), 10);
                dialog.show();
            } else {
                myGoogleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        // After the map tiles load, the map is cleared and zoomed only if the
                        // location helper reports a current location. Mode 0 adds no marker, so
                        // the coordinates passed here are not plotted.
                        if ((myLocUpdate.getCurrentLocationCoordinates()) != null) {
                            addLocMarker(21, 78, 0);
                        }
                    }
                });
            }
        } catch (Exception e) {

        }

    }

    private void addLocMarker(double lat, double lon, int b) {

        try {

            // A detached fragment has no activity, so the method returns early rather than drawing
            // on a map that is going away.
            if (getActivity() == null)
                return;

            // Every call wipes all markers first. Callers that add customer markers must therefore
            // call this before adding them.
            myGoogleMap.clear();

            LatLng L_Latlong = new LatLng(lat, lon);
            L.u("LATLong^_^_^_^_^_^_^&_==" + L_Latlong);

            MarkerOptions L_MO = new MarkerOptions();
            L_MO.position(L_Latlong);
            L_MO.title("Current Location");
            L_MO.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));

            // Mode 1 drops a green marker, centres the camera on it and animates to zoom 11 over
            // 2000 ms. Mode 0 only zooms out to 3.5 around the current camera target. Any other
            // mode just clears the map.
            if (b == 1) {
                myGoogleMap.addMarker(L_MO);
                myGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lon)));
                myGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(11), 2000, null);
            }
            if (b == 0) {
                myGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(3.5f));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // The first call comes from onCreateView with an empty list, which hides myParentSV and
        // shows the no-data text. checkNetConnection then makes myParentSV visible again when
        // online. onPostExecute calls this a second time once names are loaded.
        mySalesAssociateAP = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, mySalesAssociateArrLst);
        mySalesAssociateSP.setAdapter(mySalesAssociateAP);

        if (mySalesAssociateArrLst.size() > 0) {
            myParentSV.setVisibility(View.VISIBLE);
            myNoDataTV.setVisibility(View.GONE);
        } else {
            myParentSV.setVisibility(View.GONE);
            myNoDataTV.setVisibility(View.VISIBLE);
        }

    }

    private void setClickListeners() {
        try {
            mySalesAssociateSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    try {
                        double distance = 0.0;
                        // The picked text is stored so that onFocusChange can later check it
                        // against the loaded names.
                        mySalesAssStr = parent.getItemAtPosition(position).toString();

                        final String jobID = getJobID(position);

                        myGoogleMap.clear();

                        // With no job, a snackbar is shown and a marker is placed at the current
                        // position. getCurrentLat and getCurrentLon turn "NA" into "0.0", so an
                        // executive with no position gets a marker at 0,0.
                        if (jobID.equals("NA")) {
                            myDispCmn.SnackbarAlert(myParentCL, "No planned location is available for the selected sales associate");
                            addLocMarker(Double.parseDouble(getCurrentLat(position)), Double.parseDouble(getCurrentLon(position)), 1);
                        } else {
                            // The comparison is with the string "0.0", which is exactly what
                            // getCurrentLat returns for "NA". A raw value such as "0" would pass
                            // the check and be parsed.
                            if (!getCurrentLat(position).equals("0.0")) {
                                distance = getDistanceBtwLocs(position);
                                addLocMarker(Double.parseDouble(getCurrentLat(position)), Double.parseDouble(getCurrentLon(position)), 1);
                            } else {
                                myGoogleMap.clear();
                                myDispCmn.SnackbarAlert(myParentCL, "No current location is available for the selected sales associate");
                            }
                            myPlannedLocation = getPlannedLocation(position);
                        }
                        // The distance is shown in the default double-to-string form, for example
                        // 12.34 becomes "12.34 Kms". Both labels show "NA" when there is no job.
                        myDistanceUpdateTV.setText(jobID.equals("NA") ? "NA" : distance + " Kms");
                        myPlannedLocTV.setText(jobID.equals("NA") ? "NA" : myPlannedLocation);

                        // Customer markers are added after addLocMarker because addLocMarker
                        // clears the map. Adding them earlier would remove them again.
                        String customerLatLongLst = getCurrentlatLonLst(position);
                        String customerNamesLst = getCusList(position);

                        // Entries are "lat,lon" pairs separated by ';', matching the customer names by index
                        String[] listlatlang = customerLatLongLst.split(";");
                        String[] listCustomerName = customerNamesLst.split(";");

                        for (int i = 0; i < listlatlang.length; i++) {
                            L.u("list" + listlatlang[i]);
                            String[] secondlatlang = listlatlang[i].split(",");
                            // An entry whose latitude is exactly "0.000000" is skipped with a
                            // snackbar, one per entry. A missing name at index i, a missing
                            // longitude or an unparsable number throws and ends the loop inside
                            // the try.
                            if (!secondlatlang[0].equals("0.000000")) {
                                myGoogleMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(Double.parseDouble(secondlatlang[0]), Double.parseDouble(secondlatlang[1])))
                                        .title(listCustomerName[i])
                                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_MAGENTA)));
                            } else {
                                myDispCmn.SnackbarAlert(myParentCL, "No customer location is available");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Tapping the field opens the drop-down through onTouch, so the full list can be seen
            // without typing first.
            mySalesAssociateSP.setThreshold(0);
            mySalesAssociateSP.setOnTouchListener(this);
            mySalesAssociateSP.setOnFocusChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private double getDistanceBtwLocs(int position) {
        double distance = 0.0;
        MC_ExecutiveItem myExecutiveItem = mySalesAssociateItemArrLst.get(position);
        // A distance is computed only when the current latitude is not "0.0", the customer
        // latitude is not "NA", and at least one of these holds: the current latitude is not "NA",
        // or the customer latitude is not "0.0". Otherwise 0.0 is returned. The only caller passes
        // a current latitude that is neither "0.0" nor "NA", so in that use only the customer
        // latitude check decides.
        if (!myExecutiveItem.getCurLatitude().equals("0.0") && (!myExecutiveItem.getCurLatitude().equals("NA") ||
                !myExecutiveItem.getCusLatitude().equals("0.0")) && !myExecutiveItem.getCusLatitude().equals("NA")) {
            Location L_CurLoc = new Location("Current Location");
            L_CurLoc.setLatitude(Double.parseDouble(myExecutiveItem.getCurLatitude()));
            L_CurLoc.setLongitude((Double.parseDouble(myExecutiveItem.getCurLongitude())));

            Location L_PlannedLoc = new Location("Planned Location");
            L_PlannedLoc.setLatitude(Double.parseDouble(myExecutiveItem.getCusLatitude()));
            L_PlannedLoc.setLongitude(Double.parseDouble(myExecutiveItem.getCusLongitude()));

            // distanceTo returns metres as a float, so dividing by 1000 gives kilometres. For
            // example, 12345.6 m becomes 12.3456 km, and Floor(…, 2) gives 12.34.
            float kilometers = (L_CurLoc.distanceTo(L_PlannedLoc)) / 1000;
            distance = Floor(kilometers, 2);
        }
        return distance;
    }

    // Truncates value down to the given number of decimal places
    public double Floor(double value, int places) {
        // A negative place count is rejected, because it would produce a factor below 1 that the
        // long cast turns into 0.
        if (places < 0) {
            throw new IllegalArgumentException();
        }

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        // For example, 3.14159 with 2 places gives 314.159, which floors to 314 and divides back
        // to 3.14. Math.floor rounds toward negative infinity, so -1.234 becomes -1.24.
        return Math.floor(value) / factor;
    }

    private String getJobID(int position) {
        MC_ExecutiveItem myExecutiveItem = mySalesAssociateItemArrLst.get(position);
        return myExecutiveItem.getJobId();
    }

    private String getCurrentLat(int position) {
        String curLat;
        MC_ExecutiveItem myExecutiveItem = mySalesAssociateItemArrLst.get(position);
        // "NA" is mapped to "0.0" so that callers can both parse the value and test it against
        // "0.0".
        curLat = myExecutiveItem.getCurLatitude().equals("NA") ? "0.0" : myExecutiveItem.getCurLatitude();
        return curLat;
    }

    private String getCurrentLon(int position) {
        String curLatLon;
        MC_ExecutiveItem myExecutiveItem = mySalesAssociateItemArrLst.get(position);
        curLatLon = myExecutiveItem.getCurLongitude().equals("NA") ? "0.0" : myExecutiveItem.getCurLongitude();
        return curLatLon;
    }

    private String getCusList(int position) {
        String cusLstStr;
        MC_ExecutiveItem myExecutiveItem = mySalesAssociateItemArrLst.get(position);
        cusLstStr = myExecutiveItem.getMyCusLst();
        return cusLstStr;
    }

    private String getCurrentlatLonLst(int position) {
        String latLstStr;
        MC_ExecutiveItem myExecutiveItem = mySalesAssociateItemArrLst.get(position);
        latLstStr = myExecutiveItem.getMyCustomerLatLongLst();
        return latLstStr;
    }

    private String getPlannedLocation(int position) {
        String executivePlaceStr;
        MC_ExecutiveItem myExecutiveItem = mySalesAssociateItemArrLst.get(position);
        executivePlaceStr = myExecutiveItem.getPlannedLocation();
        return executivePlaceStr;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The drop-down opens only when the finger lifts on the picker and names are loaded.
        // Returning false lets the field still handle the touch normally, for example cursor
        // placement.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (view.getId() == R.id.zm_salesassociate_SP_ID && mySalesAssociateArrLst.size() > 0) {
                {
                    mySalesAssociateSP.setFocusable(true);
                    mySalesAssociateSP.showDropDown();
                    mySalesAssociateSP.requestFocus();
                }
            }
        }
        return false;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (!b) {
            switch (view.getId()) {
                case R.id.zm_salesassociate_SP_ID:
                    // When focus is lost, the field is emptied unless the last picked name, not
                    // the text currently typed, is one of the loaded names. Before any pick,
                    // mySalesAssStr is "", so the field is cleared.
                    if (!mySalesAssociateArrLst.contains(mySalesAssStr.trim())) {
                        mySalesAssociateSP.setText("");
                        mySalesAssStr = "";
                    } else {
                        mySalesAssociateSP.setError(null);
                    }
                    break;
            }
        }
    }

    private void getSalesAssociate() {
        // The task runs on the thread-pool executor, so it runs in parallel with other AsyncTasks
        // instead of waiting behind them on the default serial executor.
        new SalesAssociateData(getActivity())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void getSalesExecutivesLst() {
        L.s("getSalesExecutivesLst");

        // This runs on the background thread. Both lists are emptied first, so a reload replaces
        // the previous executives instead of appending duplicates.
        mySalesAssociateArrLst.clear();
        mySalesAssociateItemArrLst.clear();

        Object myRespObj = myWebService.getSalesExecutives_MC();
        L.s("############======>" + myRespObj);

        // A null response, or a status other than "1", leaves both lists empty. onPostExecute then
        // shows the no-data text.
        if (myRespObj != null) {
            SoapObject myResultDetArr1 = (SoapObject) myRespObj;
            String responseStatus = myResultDetArr1.getProperty("Response_Status").toString();
            if (responseStatus.equals("1")) {
                SoapObject aCollection = (SoapObject) myResultDetArr1.getProperty("Collection");
                int record_count = aCollection.getPropertyCount();
                for (int i = 0; i < record_count; i++) {
                    Object myExecutiveObj = aCollection.getProperty(i);
                    L.c(myExecutiveObj.toString());

                    SoapObject myExecutiveObject = (SoapObject) myExecutiveObj;
                    String jobCode = myExecutiveObject.getProperty("JobCode").toString();
                    String executiveId = myExecutiveObject.getProperty("ExecutiveId").toString();
                    String executiveName = myExecutiveObject.getProperty("ExecutiveName").toString();
                    // The customer name is stored joined with its address, separated by ", ".
                    String customerName = myExecutiveObject.getProperty("CustomerName").toString() + ", " + myExecutiveObject.getProperty("CustomerAddress").toString();
                    String currentLatitude = myExecutiveObject.getProperty("CurrentLatitude").toString();
                    String currentLongitude = myExecutiveObject.getProperty("CurrentLongitude").toString();
                    String customerLatitude = myExecutiveObject.getProperty("CustomerLatitude").toString();
                    String customerLongitue = myExecutiveObject.getProperty("CustomerLongitude").toString();
                    String isOnline = myExecutiveObject.getProperty("IsOnline").toString();
                    String currentDate = myExecutiveObject.getProperty("CurrentDateTime").toString();
                    String customerLatLongs = myExecutiveObject.getProperty("CustomerLatLongs").toString();
                    String customerNames = myExecutiveObject.getProperty("CustomerNames").toString();

                    // The name and the item are appended in the same pass. This keeps the picker
                    // position usable as an index into mySalesAssociateItemArrLst.
                    mySalesAssociateArrLst.add(executiveName);

                    MC_ExecutiveItem myExecutiveItem = new MC_ExecutiveItem(executiveId, executiveName,
                            currentLatitude, currentLongitude, customerName,
                            customerLatitude, customerLongitue, jobCode, isOnline,
                            currentDate, customerLatLongs, customerNames);
                    mySalesAssociateItemArrLst.add(myExecutiveItem);

                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.parent_LL_ID:
                checkNetConnection();
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map must be stored before isPlayServiceAvailable runs, because that method registers
        // its load callback on myGoogleMap.
        myGoogleMap = googleMap;
        isPlayServiceAvailable();
    }

    public class SalesAssociateData extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public SalesAssociateData(FragmentActivity aFragmentActivity) {
            aProgressDialog = new Progress_Dialog(aFragmentActivity);
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog is shown on the UI thread before the background load and
            // dismissed in onPostExecute.
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... aVoid) {
            try {
                L.s("doInBackground");
                // Exceptions from the load are caught here, so true is always returned and
                // onPostExecute always runs. A failed load then looks the same as an empty result.
                getSalesExecutivesLst();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            aProgressDialog.dismiss();

            // The dialog is dismissed before the activity check, so it is closed even if the
            // fragment has been detached.
            if (getActivity() == null)
                return;

            // With at least one executive, the list panels are shown and both adapters are rebuilt
            // over the filled lists. With none, only the no-data text remains visible.
            if (mySalesAssociateArrLst.size() > 0) {
                myParentSV1.setVisibility(View.VISIBLE);
                myDragView.setVisibility(View.VISIBLE);
                myNoDataTV.setVisibility(View.GONE);
                setAdapter();
                setExecutiveAdapter();
            } else {
                myParentSV1.setVisibility(View.GONE);
                myNoDataTV.setVisibility(View.VISIBLE);
                myDragView.setVisibility(View.GONE);
            }
        }
    }
}
