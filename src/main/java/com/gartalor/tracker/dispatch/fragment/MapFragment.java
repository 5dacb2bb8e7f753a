/*
 * A map screen for dispatch jobs with three modes, chosen by the "JOBTYPE" argument. Mode "1"
 * shows new jobs as numbered, clustered markers in a nearest-next visiting order. Mode "2" shows
 * accepted jobs as clustered markers. Mode "3" lets the user tap a landmark, which is
 * reverse-geocoded and saved to preferences. onCreate builds the helpers and a Google API client
 * whose fused location fixes arrive in onLocationChanged; each fix rebuilds the map items through
 * initializeMapItem, which in mode "1" orders the jobs and requests one directions leg per job
 * from DISP_RouteDrawer. Marker taps open a PopupWindow anchored above the marker, and
 * map-dependent collections exist only after onMapReady, so marker work must follow it.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.adapter.AcceptJobAdapter;
import com.gartalor.tracker.dispatch.adapter.NewJobAdapter;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_DirecJSONParser;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.DISP_RouteDrawer;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_RouteDrawerIL;
import com.gartalor.tracker.dispatch.model.AcceptJobItem;
import com.gartalor.tracker.dispatch.model.NewJobItem;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself for many callbacks: Google API client connection events, fused location fixes,
 * DISP_RouteDrawer results, LocationUpdate changes, map clicks, camera changes and clicks on the
 * popup's icons.
 */
public class MapFragment extends Fragment implements DISP_Constants, DISP_RouteDrawerIL,
        GoogleMap.OnInfoWindowClickListener,LocationUpdate.LocationChangedIL, GoogleMap.OnCameraChangeListener, View.OnClickListener,
        ClusterManager.OnClusterItemInfoWindowClickListener<NewJobItem>, GoogleMap.OnMapClickListener , OnMapReadyCallback ,


        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener
{

    /**
     * Mode selector taken from the arguments in onCreateView: "1", "2" or "3". Every switch in
     * this class matches only these strings, so any other value skips all mode-specific work.
     */
    String myJobType = "";
    GoogleMap myGoogleMap;
    private PopupWindow mPopupWindow;
    /**
     * Starts as an empty list in onCreate and is replaced by the argument list in onCreateView;
     * the adapter built in onCreate keeps the reference it was given then.
     */
    ArrayList<NewJobItem> myJobList;
    ArrayList<AcceptJobItem> myAccpJbList;

    NewJobAdapter aNewJbAdap;
    AcceptJobAdapter aAccpJbAdap;
    /**
     * Rebound by intializteMapInfoView each time a popup layout is inflated, so these fields
     * always point into the most recent popup.
     */
    ImageView aNavIV, aCloseIV;
    TextView aNameTV;
    TextView aConNameTV;
    TextView aPurposeTV;
    TextView aUniqueIdTV;
    TextView aDistanceTV;
    TextView aTimeTV;
    Progress_Dialog aProgressDialog;
    /**
     * Measured popup size, which updatePopup uses to centre the popup horizontally on its anchor
     * and to place its bottom edge on it.
     */
    private int mWidth;
    private int mHeight;
    View popupView;
    /**
     * Static, so one map is shared by every instance of this fragment. The three maps are
     * recreated in onMapReady.
     */
    public static HashMap<Marker, NewJobItem> eventNewMarkerMap;
    public static HashMap<Marker, AcceptJobItem> eventAccpMarkerMap;
    /**
     * Each current-location marker added by addCurrentLocMarker is stored here with the value
     * "CURRENTLOC".
     */
    public static HashMap<Marker, String> eventCurMarkerMap;
    /**
     * A new manager is created on every initializeNewJobMarkers call, which runs on each location
     * fix in mode "1".
     */
    private ClusterManager<NewJobItem> myNewClusterManager;
    private ClusterManager<AcceptJobItem> myAccpClusterManager;
    /**
     * The last tapped accepted-job item; its coordinates feed the navigation intent through
     * setAcceptJobsList_IW.
     */
    private AcceptJobItem myClickedAccpJbClusterItem;
    private NewJobItem myClickedNewJbClusterItem;
    DISP_Preference myDisp_Pref;
    DISP_Common myDisp_Cmn;
    TRIWebServices myWebService;
    /**
     * aLatitude/aLongitude hold the navigation target used by onClick. myLM* hold the landmark
     * passed in for mode "3", where 0.0 means no landmark.
     */
    double aLatitude = 0.0, myLMLatitude = 0.0;
    double aLongitude = 0.0, myLMLongitude = 0.0;
    DISP_RouteDrawer myRouteDrawer;
    DISP_DirecJSONParser myDircParser;
    /**
     * Created in onMapReady and cleared on every location fix and every status-check run.
     * addCurrentLocMarker appends to it, so it fails with a null list before the map is ready.
     */
    ArrayList<LatLng> myCurMarker;
    /**
     * The starting point for calculateRoutePlan_New. That method moves this same object to each
     * chosen job, so after planning it holds the last stop's coordinates until the next fix
     * replaces it.
     */
    Location myCurrentLocation;
    LatLngBounds.Builder bc;
    /**
     * Bounds for a camera fit. initializeMapItem only animates to them when this is non-null.
     */
    LatLngBounds myBuilder;
    /**
     * Posts mStatusChecker and has its posts removed by stopRepeatingTask.
     */
    private Handler mHandler;
    // repeat interval of the status checker in milliseconds (15 minutes)
    private int mInterval = 900000;
    /**
     * A second location source, separate from the fused client. It is started in onCreate and
     * stopped in onDestroy, and supplies the coordinates for the current-location marker and the
     * first route leg.
     */
    LocationUpdate myLocUpdate;
    File myPath;

    /**
     * Built in onCreate and connected there and again in onStart; onStop unsubscribes and
     * disconnects it. onConnected subscribes to fused updates.
     */
    protected GoogleApiClient mGoogleApiClient;

    /**
     * Order matters here: LocationUpdate starts listening before any view exists, the adapters
     * wrap the empty lists, and the API client is built last because it connects at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myDisp_Pref = new DISP_Preference(getActivity());
        myDisp_Cmn = new DISP_Common(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myLocUpdate = new LocationUpdate(getActivity());
        myLocUpdate.setListener(this);
        myLocUpdate.startListenLocation();
        myDircParser = new DISP_DirecJSONParser();

        aProgressDialog = new Progress_Dialog(getActivity());
        myJobList = new ArrayList<>();
        myAccpJbList = new ArrayList<>();
        aNewJbAdap = new NewJobAdapter(getActivity(), myJobList);
        aNewJbAdap.notifyDataSetChanged();
        aAccpJbAdap = new AcceptJobAdapter(getActivity(), myAccpJbList, getActivity());
        aAccpJbAdap.notifyDataSetChanged();

        buildGoogleApiClient();
        setHasOptionsMenu(false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clearing the menu means this fragment shows no option items, even ones added by the host
        // activity.
        menu.clear();
    }

    /**
     * Starts the asynchronous map request before reading the arguments. A missing argument bundle
     * makes getString throw, and the outer catch then dismisses the progress dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.disp_map_fragment, container, false);
        intializeView(rootView);
        L.a("MAPCHECKOncreateView-----");
        try {
            Bundle data = this.getArguments();
            myJobType = data.getString("JOBTYPE");
            L.a("MAPCHECKOncreateView-----" + myJobType);
            switch (myJobType) {
                case "1":
                    // The dialog shown here is dismissed either by the cluster renderers once an
                    // icon is drawn or at the end of calculateRoutePlan_New.
                    aProgressDialog.show("");
                    // Records in preferences which map sub-screen is currently shown.
                    myDisp_Pref.setDisp_SubFragmentBS("newjob_map");
                    if (data != null) {
                        myJobList = data.getParcelableArrayList("MyNewJobs");
                        L.l("onCreateView 1 --" + myJobList.size());
                    }
                    break;
                case "2":
                    myDisp_Pref.setDisp_SubFragmentBS("acceptedjob_map");
                    if (data != null) {
                        myAccpJbList = data.getParcelableArrayList("MyAcceptedJobs");
                        L.l("onCreateView 2 --" + myAccpJbList.size());
                    }
                    break;
                case "3":
                    try {
                        // A missing or non-numeric landmark string throws here and lands in the
                        // inner catch. onMapReady also shows a non-zero landmark, so the landmark
                        // appears once the map exists either way.
                        myLMLatitude = Double.parseDouble(data.getString("LM_Latitude"));
                        myLMLongitude = Double.parseDouble(data.getString("LM_Longitude"));
                        myGoogleMap.clear();
                        if (myLMLatitude != 0.0 && myLMLongitude != 0.0) {
                            showLandMarkLocation(myLMLatitude, myLMLongitude);
                        } else {
                            // With no landmark, the map shows buildings and the device's own
                            // location layer instead.
                            myGoogleMap.setBuildingsEnabled(true);
                            boolean hasIndoorLevels = myGoogleMap.isIndoorEnabled();
                            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            }
                            myGoogleMap.setMyLocationEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            aProgressDialog.dismiss();
        }
        return rootView;
    }
    /**
     * Registers this fragment for connection success and failure and asks only for the
     * LocationServices API. createLocationRequest then connects the client.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(getContext()).
                addConnectionCallbacks(this).
                addOnConnectionFailedListener(this).
                addApi(LocationServices.API).build();
        createLocationRequest();
    }
    /**
     * Sets the location request parameters.
     */
    private void createLocationRequest() {
        // High-accuracy priority; onConnected passes this request to the fused provider.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mGoogleApiClient.connect();
    }
    protected LocationRequest mLocationRequest;
    /**
     * Wraps the landmark in a Location so getCurrentLatLon can draw it with the current-location
     * icon. This also makes the landmark the stored current location. The camera then centres on
     * it and zooms to level 15.
     */
    private void showLandMarkLocation(double aLatitude, double aLongitude) {
        L.a("MAPCHECK showLandMarkLocation");
        Location myLocation = new Location("");
        myLocation.setLatitude(aLatitude);
        myLocation.setLongitude(aLongitude);
        getCurrentLatLon(myLocation);
        myGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(myLocation.getLatitude(), myLocation.getLongitude())));
        myGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
    }

    private void intializeView(View rootView) {
        try {
            // Looks up the nested SupportMapFragment in the child fragment manager. If it is
            // missing, the exception is swallowed and onMapReady never runs.
            SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            fragment.getMapAsync(this);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * On failure this shows Play services' own error dialog with request code 10. On success it
     * waits until the map has loaded, then clears it and builds the items.
     */
    private void isPlayServiceAvailable() {
        try {
            int isAvail = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity().getBaseContext());
            L.a("MAPCHECK isPlayServiceAvailable " + isAvail);
            if (isAvail != ConnectionResult.SUCCESS) {
                int requestCode = 10;
                GooglePlayServicesUtil.getErrorDialog(isAvail, getActivity(), requestCode).show();
            } else {
                myGoogleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        myGoogleMap.clear();
                        initializeMapItem();

                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs on every fused location fix. Modes "1" and "2" clear the map, redraw the
     * current-location marker and rebuild the clusters; mode "3" turns on traffic and landmark
     * tapping. It then fits the camera and plans the route.
     */
    private void initializeMapItem() {
        try {
            if (myGoogleMap != null) {
                switch (myJobType) {
                    case "1":
                        myGoogleMap.clear();
                        getCurrentLatLon(myLocUpdate.getCurrentLocationCoordinates());
                        initializeNewJobMarkers();
                        break;
                    case "2":
                        myGoogleMap.clear();
                        getCurrentLatLon(myLocUpdate.getCurrentLocationCoordinates());
                        initializeAccepJobMarkers();
                        break;
                    case "3":
                        myGoogleMap.setTrafficEnabled(true);
                        myGoogleMap.setOnMapClickListener(this);
                        break;
                }
            }
            if (myBuilder != null) {
                int padding = 50; // offset from edges of the map in pixels
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(myBuilder, padding);
                // Duration 0 applies the bounds fit at once. The tilt in onFinish is built from
                // the camera position that results, so only the tilt changes (to 60 degrees).
                myGoogleMap.animateCamera(cu, 0, new GoogleMap.CancelableCallback() {

                    @Override
                    public void onFinish() {


                        myGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder(myGoogleMap.getCameraPosition()).tilt(60).build()));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            initializeJourneyPlan();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only mode "1" computes a visiting order. A null job list throws at the size log, and the
     * catch dismisses the progress dialog.
     */
    private void initializeJourneyPlan() {
        try {
            if (myGoogleMap != null) {
                Log.e("myJobType", myJobType.toString());
                Log.e("myJobList", "" + myJobList.size());
                L.l("myJobType " + myJobType);
                switch (myJobType) {
                    case "1":
                        calculateRoutePlan_New(myJobList);
                        break;
                    case "2":
                        break;
                    case "3":
                        myGoogleMap.setOnMapClickListener(this);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            aProgressDialog.dismiss();
        }
    }

    /**
     * Initializes the Accepted Jb markers and set the all the clustering items to it.
     */
    private void initializeAccepJobMarkers() {
        try {
            myAccpClusterManager = new ClusterManager<>(getContext(), myGoogleMap);
            getAccpJobLocation();
            myGoogleMap.setOnMarkerClickListener(myAccpClusterManager);
            myAccpClusterManager.setRenderer(new OwnAccpJobIconRendered(getActivity(), myGoogleMap, myAccpClusterManager));
            myGoogleMap.setInfoWindowAdapter(myAccpClusterManager.getMarkerManager());
            myGoogleMap.setOnInfoWindowClickListener(myAccpClusterManager);
            myAccpClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<AcceptJobItem>() {
                @Override
                public boolean onClusterItemClick(AcceptJobItem item) {
                    L.l("myClickedClusterItem " + item.getName());
                    myClickedAccpJbClusterItem = item;
                    // Closes the previous popup so only one is shown at a time;
                    // showPopUpWindowLayout then replaces the reference.
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    setAcceptedJbMarkerItem(myClickedAccpJbClusterItem);
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes the New Jb markers and set the all the clustering items to it.
     */
    private void initializeNewJobMarkers() {
        // getJobLocation must run after the manager is created, because it clears and fills
        // myNewClusterManager.
        try {
            myNewClusterManager = new ClusterManager<>(getActivity(), myGoogleMap);
            getJobLocation();
            myGoogleMap.setOnMarkerClickListener(myNewClusterManager);
            // Sends camera changes to the cluster manager so clusters are recomputed on zoom. The
            // cast relies on the clustering library's ClusterManager implementing this camera
            // listener, and it replaces any earlier camera listener.
            myGoogleMap.setOnCameraChangeListener((GoogleMap.OnCameraChangeListener) myNewClusterManager);
            myNewClusterManager.setRenderer(new OwnNewJobIconRendered(getActivity(), myGoogleMap, myNewClusterManager));
            myGoogleMap.setInfoWindowAdapter(myNewClusterManager.getMarkerManager());
            myGoogleMap.setOnInfoWindowClickListener(myNewClusterManager);
            myNewClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<NewJobItem>() {
                @Override
                public boolean onClusterItemClick(NewJobItem item) {
                    L.l("myClickedClusterItem " + item.getName());
                    myClickedNewJbClusterItem = item;
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    setNewJbMarkerItem(myClickedNewJbClusterItem);
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each run refreshes the current-location marker and the cluster items while the fragment is
     * visible, then reposts itself after mInterval. The repost sits inside the try, so an
     * exception earlier in the block ends the repeating chain.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            myCurMarker.clear();
            L.a("Repeating task");
            try {
                if (isVisible()) {
                    getCurrentLatLon(myLocUpdate.getCurrentLocationCoordinates());
                    switch (myJobType) {
                        case "1":
                            getJobLocation();
                            break;
                        case "2":
                            getAccpJobLocation();
                            break;

                    }
                }
                mHandler.postDelayed(mStatusChecker, mInterval);
            } catch (Exception e) {
            }
        }
    };

    /**
     * To find the current lat long
     */
    private void getCurrentLatLon(Location aLocation) {
        try {
            L.a("getCurrentLatLon");
            if (myGoogleMap != null) {
                if (aLocation != null) {
                    myCurrentLocation = aLocation;
                }
                addCurrentLocMarker(aLocation.getLatitude(), aLocation.getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addCurrentLocMarker(double aLat, double aLon) {
        try {
            // Runs only while attached, because the marker bitmap is inflated through the
            // activity.
            if (getActivity() != null) {
                LatLng myLatlong = new LatLng(aLat, aLon);
                myCurMarker.add(myLatlong);
                MarkerOptions aOption = new MarkerOptions();
                aOption.position(myLatlong);
                aOption.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCurrent(1)));
                Marker myMarker = myGoogleMap.addMarker(aOption);
                eventCurMarkerMap.put(myMarker, "CURRENTLOC");
                LatLng latlng = new LatLng(aLat, aLon);
                LatLngBounds.Builder builder = LatLngBounds.builder();
                builder.include(latlng);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requires myAccpClusterManager from initializeAccepJobMarkers; otherwise the log line throws
     * and nothing is added. Each item is added before its coordinates are parsed, so a value that
     * does not parse ends the loop and skips the items after it.
     */
    private void getAccpJobLocation() {

        try {
            L.u("------------>myAccpClusterManager " + myAccpClusterManager.toString());
            myAccpClusterManager.clearItems();

            for (int i = 0; i < myAccpJbList.size(); i++) {

                AcceptJobItem aItem = myAccpJbList.get(i);
                if (myGoogleMap != null) {
                    myAccpClusterManager.addItem(aItem);
                    LatLng latlng = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    builder.include(latlng);
                }
            }
            L.u("------------>myAccpClusterManager 1 " + myAccpClusterManager.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Adds a standalone marker, not a cluster item. The 0.5/0.5 anchor centres the numbered job
     * bitmap on the point.
     */
    protected Marker createMarker(double latitude, double longitude, String title, String snippet, int aCount) {
        return myGoogleMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .anchor(0.5f, 0.5f)
                .title(title)
                .snippet(snippet)
                .icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForJob(aCount))));
    }



    /**
     * Needs myNewClusterManager, which initializeNewJobMarkers creates. A bad coordinate stops the
     * loop the same way as in getAccpJobLocation.
     */
    private void getJobLocation() {

        try {
            myNewClusterManager.clearItems();
            L.l("getJobLocation " + myJobList.size());
            for (int i = 0; i < myJobList.size(); i++) {
                NewJobItem aItem = myJobList.get(i);
                if (myGoogleMap != null) {
                    myNewClusterManager.addItem(aItem);
                    LatLng latlng = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    builder.include(latlng);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a route rather than adding a marker. It builds a directions URL for one leg and
     * runs a new DISP_RouteDrawer with the URL, job type and leg number; the result returns in
     * onDrawRTPostExecute. myRouteDrawer keeps only the latest drawer.
     */
    private void addJobLocMarker(LatLng origin1,LatLng dest1 ,int aJobID, String jobType) {
        L.l("addJobLocMarker");
        try {
            String aURL = myDircParser.getDirectionsUrl(origin1, dest1);
            myRouteDrawer = new DISP_RouteDrawer();
            myRouteDrawer.setListener(this);
            myRouteDrawer.execute(aURL,jobType, String.valueOf(aJobID));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Inflates a fresh popup for every tap and hides the navigation icon, which is shown only for
     * accepted jobs. Any failure is swallowed and no popup appears.
     */
    private void setNewJbMarkerItem(NewJobItem aItem) {
        if (aItem != null) {
            try {
                L.l("setNewJbMarkerItem");
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                popupView = inflater.inflate(R.layout.disp_map_infowindow_dialog1, null, false);
                intializteMapInfoView(popupView);
                aNavIV.setVisibility(View.GONE);
                setNewJobsList_IW(aItem);
                LatLng aCord = getPopUpWindowPosition_NewJB(aItem);
                showPopUpWindowLayout(aCord);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Parses the job's string coordinates. Non-numeric text throws NumberFormatException, which
     * the caller's catch absorbs.
     */
    private LatLng getPopUpWindowPosition_NewJB(NewJobItem aItem) {
        double lat = Double.parseDouble(aItem.getLatitude());
        double lon = Double.parseDouble(aItem.getLongitude());
        return new LatLng(lat, lon);
    }

    private LatLng getPopUpWindowPosition_AccpJB(AcceptJobItem aItem) {
        double lat = Double.parseDouble(aItem.getLatitude());
        double lon = Double.parseDouble(aItem.getLongitude());
        return new LatLng(lat, lon);
    }

    /**
     * Builds a wrap-content popup and measures its view to get mWidth and mHeight before
     * positioning. Plain pixel counts passed as measure specs carry the UNSPECIFIED mode, because
     * their top mode bits are zero, so the view takes its natural size.
     */
    private void showPopUpWindowLayout(LatLng aItem) {
        try {
            L.l("showPopUpWindowLayout");
            final PopupWindow aPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Display display = ((WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE)).getDefaultDisplay();
            Point outSize = new Point();
            // Display.getSize exists from API 13; older devices use the deprecated width and
            // height getters.
            if (Build.VERSION.SDK_INT >= 13) {
                display.getSize(outSize);
                popupView.measure(outSize.x, outSize.y);
            } else {
                outSize.x = display.getWidth();
                outSize.y = display.getHeight();
                popupView.measure(outSize.x, outSize.y);
            }
            mWidth = popupView.getMeasuredWidth();
            mHeight = popupView.getMeasuredHeight();
            mPopupWindow = aPopWindow;
            updatePopup(aItem);

        } catch (Exception e) {
        }
    }

    /**
     * Shows the navigation icon and, through setAcceptJobsList_IW, stores the job's coordinates
     * for the navigation intent.
     */
    private void setAcceptedJbMarkerItem(AcceptJobItem aItem) {
        if (aItem != null) {
            try {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                popupView = inflater.inflate(R.layout.disp_map_infowindow_dialog1, null, false);
                intializteMapInfoView(popupView);
                aNavIV.setVisibility(View.VISIBLE);
                setAcceptJobsList_IW(aItem);
                LatLng aCord = getPopUpWindowPosition_AccpJB(aItem);
                showPopUpWindowLayout(aCord);
            } catch (Exception e) {

            }
        }
    }

    /**
     * For accepted jobs, the distance field shows the first address line and the time field shows
     * the due date. If parsing the coordinates fails, the texts stay set but the navigation target
     * keeps its earlier values.
     */
    private void setAcceptJobsList_IW(AcceptJobItem aAcceptItem) {
        try {
            aNameTV.setText(aAcceptItem.getName());
            aConNameTV.setText(aAcceptItem.getConName());
            aPurposeTV.setText(aAcceptItem.getPurpose());
            aUniqueIdTV.setText(aAcceptItem.getJobId());
            aDistanceTV.setText(aAcceptItem.getAddress1());
            aTimeTV.setText(aAcceptItem.getDueDate());
            aLatitude = Double.parseDouble(aAcceptItem.getLatitude());
            aLongitude = Double.parseDouble(aAcceptItem.getLongitude());
        } catch (Exception e) {

        }

    }

    private void setNewJobsList_IW(NewJobItem aItem) {
        try {
            L.l("setNewJobsList_IW");
            aNameTV.setText(aItem.getName());
            aConNameTV.setText(aItem.getConName());
            aPurposeTV.setText(aItem.getPurpose());
            aUniqueIdTV.setText(aItem.getJobId());
            aDistanceTV.setText(aItem.getDistance());
            aTimeTV.setText(aItem.getTime());
        } catch (Exception e) {

        }

    }

    /**
     * The close and navigation icons both route to this fragment's onClick, which tells them apart
     * by view id.
     */
    private void intializteMapInfoView(View aView) {
        try {
            L.l("intializteMapInfoView");
            aNameTV = (TextView) aView.findViewById(R.id.mapJbNameID_TV);
            aConNameTV = (TextView) aView.findViewById(R.id.mapJbConNameID_TV);
            aPurposeTV = (TextView) aView.findViewById(R.id.mapJbPurposeID_TV);
            aUniqueIdTV = (TextView) aView.findViewById(R.id.mapJbuniqueID_TV);
            aDistanceTV = (TextView) aView.findViewById(R.id.mapJbDistID_TV);
            aTimeTV = (TextView) aView.findViewById(R.id.mapJbTimeID_TV);
            aNavIV = (ImageView) aView.findViewById(R.id.mapJbNavID_IV);
            aCloseIV = (ImageView) aView.findViewById(R.id.mapJbCloseID_IV);
            aCloseIV.setOnClickListener(this);
            aNavIV.setOnClickListener(this);
        } catch (Exception e) {

        }
    }

    /**
     * The popup is shown only when its anchor lies in the visible region; otherwise it is
     * dismissed, and the reference is kept so a later call can show it again. The first show at
     * (0,0) is corrected straight away by update.
     */
    private void updatePopup(LatLng aItem) {
        try {
            L.l("updatePopup");
            if (mPopupWindow != null) {
                LatLngBounds aBBounds = myGoogleMap.getProjection().getVisibleRegion().latLngBounds;
                boolean isOnScreen = aBBounds.contains(aItem);
                if (isOnScreen) {

                    if (!mPopupWindow.isShowing()) {

                        mPopupWindow.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
                    }
                    Point p = myGoogleMap.getProjection().toScreenLocation(aItem);
                    // This centres the popup horizontally and puts its bottom edge on the point.
                    // For example, an anchor at screen (540, 900) with a 300×200 popup gives a
                    // top-left of (390, 700). The -1 values keep the current size.
                    mPopupWindow.update(p.x - mWidth / 2, p.y - mHeight, -1, -1);
                } else {
                    mPopupWindow.dismiss();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Receives each finished leg from DISP_RouteDrawer. Mode "1" only refreshes its adapter; mode
     * "2" draws the leg's polyline before refreshing.
     */
    @Override
    public void onDrawRTPostExecute(PolylineOptions result, String aOrigin, String aDestination, String aJobType, String aDriveStatus) {
        try {
            L.a(aJobType);
            switch (aJobType) {
                case "1":
                    aNewJbAdap.notifyDataSetChanged();
                    break;
                case "2":
                    myGoogleMap.addPolyline(result);
                    aAccpJbAdap.notifyDataSetChanged();
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Reads the shown state only; no action follows.
        boolean isInfoWindowOpened = marker.isInfoWindowShown();
    }

    /**
     * Greedy nearest-next ordering. Each round measures the haversine distance from the working
     * point to every job not yet taken, marks the nearest as taken, gives it route ID equal to the
     * round number, and moves the working point there. Example: starting at (0,0) with A at (0,1)
     * and B at (0,0.5), round 0 gives A≈69.09 and B≈34.55 miles, so B gets 0; round 1 gives A 1.
     */
    private void calculateRoutePlan_New(ArrayList<NewJobItem> aNewJobLst) {
        try {
            for (NewJobItem aItem : aNewJobLst) {
                aItem.setJobRouteTaken(false);
            }
            //initial location
            Location aCurrentLocation = myCurrentLocation;
            for (int i = 0; i < aNewJobLst.size(); i++) {
                ArrayList<NewJobItem> aSortedArrayLst = new ArrayList<>();
                for (int j = 0; j < aNewJobLst.size(); j++) {
                    NewJobItem aItem = aNewJobLst.get(j);
                    if (!aItem.getJobRouteTaken()) {
                        LatLng aStartLatlng = new LatLng(aCurrentLocation.getLatitude(), aCurrentLocation.getLongitude());
                        LatLng aEndLatLng = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
                        double aDistance = getDistance( aStartLatlng.latitude,aStartLatlng.longitude,aEndLatLng.latitude,aEndLatLng.longitude);
                        aItem.setJobRouteDistance(aDistance);
                        aSortedArrayLst.add(aItem);
                    }
                }
                Collections.sort(aSortedArrayLst, new Comparator<NewJobItem>() {
                    @Override
                    public int compare(NewJobItem lhs, NewJobItem rhs) {
                        return Double.compare(lhs.getJobRouteDistance(), rhs.getJobRouteDistance());
                    }
                });
                for (NewJobItem aItem : aNewJobLst) {
                    if (aItem != null) {
                        // Matching is by job id, so jobs that share an id are all marked taken in
                        // the same round and get the same route ID.
                        if ( aSortedArrayLst.size()>0 && aItem.getJobId().equals(aSortedArrayLst.get(0).getJobId())) {
                            aItem.setJobRouteTaken(true);
                            L.l("SortedArrayLst---calculateRoutePlan :::::::::::::: "
                                    + i + " " + aCurrentLocation.getLatitude() + " " + aCurrentLocation.getLongitude());
                            aItem.setJobRouteID(i);
                        }
                    }
                }
                if(aSortedArrayLst.size()>0) {
                    Log.e("getLatitude",aSortedArrayLst.get(0).getLatitude());
                    Log.e("getLongitude",aSortedArrayLst.get(0).getLongitude());
                    aCurrentLocation.setLatitude(Double.parseDouble(aSortedArrayLst.get(0).getLatitude()));
                    aCurrentLocation.setLongitude(Double.parseDouble(aSortedArrayLst.get(0).getLongitude()));
                }
            }
            sendArrayNewList();
        } catch (Exception e) {
            Log.e("calculateRoutePlanNew",e.toString());
        }
        // Sits outside the try, so the loading dialog closes even when planning fails.
        aProgressDialog.dismiss();
    }

    /**
     * Runs the same nearest-next rounds over accepted jobs, moving the working point to each
     * round's nearest job. Route IDs and taken flags are read but not set here, so
     * sendArrayAccepList orders by the items' existing IDs. An empty round makes get(0) throw, and
     * the catch logs it.
     */
    private void calculateRoutePlan_Accep(ArrayList<AcceptJobItem> aNewJobLst) {
        try {
            //initial location
            Location aCurrentLocation = myCurrentLocation;
            for (int i = 0; i < aNewJobLst.size(); i++) {
                ArrayList<AcceptJobItem> aSortedArrayLst = new ArrayList<>();
                L.l("---------------->aSortedArrayLst "+aSortedArrayLst.size());
                L.l("---------------->aNewJobLst "+aNewJobLst.size());
                for (int j = 0; j < aNewJobLst.size(); j++) {
                    L.l("---------------->aAccepJobLst "+aNewJobLst.size());
                    L.l("---------------->aItem "+aNewJobLst.get(j));
                    AcceptJobItem aItem = aNewJobLst.get(j);
                    if (!aItem.getJobRouteTaken()) {
                        LatLng aStartLatlng = new LatLng(aCurrentLocation.getLatitude(), aCurrentLocation.getLongitude());
                        LatLng aEndLatLng = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
                        double aDistance = getDistance( aStartLatlng.latitude,aStartLatlng.longitude,aEndLatLng.latitude,aEndLatLng.longitude);
                        aItem.setJobRouteDistance(aDistance);
                        L.l("---------------->aDistance "+aDistance);
                        aSortedArrayLst.add(aItem);
                    }
                }
                Collections.sort(aSortedArrayLst, new Comparator<AcceptJobItem>() {
                    @Override
                    public int compare(AcceptJobItem lhs, AcceptJobItem rhs) {
                        return Double.compare(lhs.getJobRouteDistance(), rhs.getJobRouteDistance());
                    }
                });
                L.l("---------------->aNewJobLst----> "+aNewJobLst.size());
                aCurrentLocation.setLatitude(Double.parseDouble(aSortedArrayLst.get(0).getLatitude()));
                aCurrentLocation.setLongitude(Double.parseDouble(aSortedArrayLst.get(0).getLongitude()));
            }
            sendArrayAccepList();
        } catch (Exception e) {
            Log.e("calRoutePlanAccept",e.toString());
        }
    }

    /**
     * Sorts myJobList in place by route ID and requests one leg per job. Route ID 0 starts from
     * LocationUpdate's coordinates, because myCurrentLocation was moved during planning; each
     * later leg starts where the previous one ended. Example: IDs 0,1,2 give legs current→job0,
     * job0→job1 and job1→job2.
     */
    private void sendArrayNewList(){
        try {
            Location aCurrentLocation = myLocUpdate.getCurrentLocationCoordinates();
            LatLng aStartLatlng = null;
            ArrayList<NewJobItem> aSortedArrayLst = new ArrayList<>();
            ArrayList<NewJobItem> aNewJobLst = myJobList;
            if(aNewJobLst.size()>0) {
                Log.e("myJobList",""+aNewJobLst.size());
                L.l("SortedArrayLst---" + aNewJobLst.get(0).getLatitude()
                        + " " + aNewJobLst.get(0).getLatitude());
            }
            Collections.sort(aNewJobLst, new Comparator<NewJobItem>() {
                @Override
                public int compare(NewJobItem lhs, NewJobItem rhs) {
                    return Double.compare(lhs.getJobRouteID(), rhs.getJobRouteID());
                }
            });
            LatLng aEndLatlng = aStartLatlng;
            for(NewJobItem aItem :aNewJobLst){
                L.l("SortedArrayLst---calculateRoutePlan ()(()()()()( " + aItem.getJobRouteID() + " ---- "+ aItem.getJobRouteDistance());
                if(aItem.getJobRouteID()==0) {
                    aStartLatlng = new LatLng(aCurrentLocation.getLatitude(), aCurrentLocation.getLongitude());
                    aEndLatlng = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
                    L.l("SortedArrayLst---calculateRoutePlan start::::::::::::::  " + aStartLatlng.latitude + " " + aStartLatlng.longitude);
                    L.l("SortedArrayLst---calculateRoutePlan end::::::::::::::  " + aEndLatlng.latitude + " " + aEndLatlng.longitude);
                }else{
                    aStartLatlng = aEndLatlng;
                    aEndLatlng = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
                    L.l("SortedArrayLst---calculateRoutePlan start111::::::::::::::  " + aStartLatlng.latitude + " " + aStartLatlng.longitude);
                    L.l("SortedArrayLst---calculateRoutePlan end111::::::::::::::  " + aEndLatlng.latitude + " " + aEndLatlng.longitude);
                }
                addJobLocMarker(aStartLatlng,aEndLatlng,aItem.getJobRouteID(),"1");
            }
        } catch (Exception e) {
            Log.e("sendArrayNewList",e.toString());
        }
    }

    /**
     * Same leg chaining for accepted jobs, tagged "2" so onDrawRTPostExecute draws the polylines.
     * An empty list throws at the first log line, and the catch logs it.
     */
    private void sendArrayAccepList(){
        try {
            Location aCurrentLocation = myLocUpdate.getCurrentLocationCoordinates();
            LatLng aStartLatlng = null;ArrayList<AcceptJobItem> aSortedArrayLst = new ArrayList<>();
            ArrayList<AcceptJobItem> aNewJobLst = myAccpJbList;

            L.l("SortedArrayLst---" + aNewJobLst.get(0).getLatitude() + " " + aNewJobLst.get(0).getLatitude());
            Collections.sort(aNewJobLst, new Comparator<AcceptJobItem>() {
                @Override
                public int compare(AcceptJobItem lhs, AcceptJobItem rhs) {
                    return Double.compare(lhs.getJobRouteID(), rhs.getJobRouteID());
                }
            });
            LatLng aEndLatlng = aStartLatlng;
            for(AcceptJobItem aItem :aNewJobLst){
                L.l("SortedArrayLst---calculateRoutePlan ()(()()()()( " + aItem.getJobRouteID() + " ---- "+ aItem.getJobRouteDistance());
                if(aItem.getJobRouteID()==0) {
                    aStartLatlng = new LatLng(aCurrentLocation.getLatitude(), aCurrentLocation.getLongitude());
                    aEndLatlng = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
                    L.l("SortedArrayLst---calculateRoutePlan start::::::::::::::  " + aStartLatlng.latitude + " " + aStartLatlng.longitude);
                    L.l("SortedArrayLst---calculateRoutePlan end::::::::::::::  " + aEndLatlng.latitude + " " + aEndLatlng.longitude);
                }else{
                    aStartLatlng = aEndLatlng;
                    aEndLatlng = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
                    L.l("SortedArrayLst---calculateRoutePlan start111::::::::::::::  " + aStartLatlng.latitude + " " + aStartLatlng.longitude);
                    L.l("SortedArrayLst---calculateRoutePlan end111::::::::::::::  " + aEndLatlng.latitude + " " + aEndLatlng.longitude);
                }
                addJobLocMarker(aStartLatlng,aEndLatlng,aItem.getJobRouteID(),"2");
            }
        } catch (Exception e) {
            Log.e("sendArrayAccepList",e.toString());
        }
    }

    // haversine distance in miles
    public double getDistance(double aStartLat,double aStartLon,double aEndLat,double aEndLon){
        double MILES = 0.0;
        try {
            // Coordinate differences are converted to radians before the haversine terms; a stays
            // between 0 and 1 for valid input.
            double dLat = Math.toRadians(aEndLat - aStartLat);
            double dLon = Math.toRadians(aEndLon - aStartLon);
            double a =
                    Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                            Math.cos(Math.toRadians(aStartLat)) * Math.cos(Math.toRadians(aEndLat)) *
                                    Math.sin(dLon / 2) * Math.sin(dLon / 2);
            // c is the central angle in radians. For (0,0) to (0,1), dLon≈0.017453, a≈7.615e-5,
            // c≈0.017453 and the result is ≈69.09 miles.
            double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

            // 3958.75 is the earth radius in miles, so the arc length comes out in miles.
            MILES = 3958.75 * c;



        }catch (Exception e){
            Log.e("getDistance",e.toString());
        }
    return MILES;
    }

/**
 * Removes pending posts only; a run already executing still reposts itself at its end.
 */
private void stopRepeatingTask() {

        mHandler.removeCallbacks(mStatusChecker);
    }

    /**
     * The first check runs at once on the calling thread; later ones come through mHandler.
     */
    public final void startRepeatingTask() {
        mStatusChecker.run();
    }

    /**
     * The popup belongs to the activity window, so it is closed here. The LocationUpdate listener
     * started in onCreate is stopped here to match.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPopupWindow!=null){
            mPopupWindow.dismiss();
        }
        myLocUpdate.stopListenLocation();
        L.a("OnDestroy");
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.a("OnDestroyView");
        // The popup was shown over getView(), which is being torn down.
        if(mPopupWindow!=null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        L.a("onPause");
    }

    /**
     * removeLocationUpdates needs a connected client, hence the check. onStart reconnects and
     * onConnected subscribes again, so fused fixes arrive only between start and stop.
     */
    @Override
    public void onStop() {
        super.onStop();
        L.a("onStop");
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
        mGoogleApiClient.disconnect();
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
        mGoogleApiClient.connect();
    }

    /**
     * Public refresh of the current-location marker and cluster items for modes "1" and "2". It
     * does not clear the map first, and it needs the cluster manager for the active mode to exist.
     */
    public void reloadMap(){
        Log.e("reload","reloadmap");
        getCurrentLatLon(myLocUpdate.getCurrentLocationCoordinates());
                    Log.e("myJobType-",myJobType);
                    Log.e("myJobList-",""+myJobList.size());
                    switch (myJobType) {
                        case "1":
                            getJobLocation();
                            break;
                        case "2":
                            getAccpJobLocation();
                            break;
                            }

    }

    /**
     * Uses the new camera target, which is the centre of the visible region, as the anchor.
     * updatePopup therefore places the popup's bottom centre at the view centre.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
        try{
            if(mPopupWindow!=null) {
                LatLng aCordinate = position.target;
                updatePopup(aCordinate);
            }
        }catch (Exception e){

        }
    }

    /**
     * Both icons belong to the popup built by intializteMapInfoView.
     */
    @Override
    public void onClick(View aView) {
        switch (aView.getId()) {
            case R.id.mapJbCloseID_IV:
                if (mPopupWindow != null) {

                    mPopupWindow.dismiss();
                }
                break;
            case R.id.mapJbNavID_IV:
                // Coordinates are 0.0 until an accepted-job popup sets them. The geo URI is handed
                // to whichever map app handles ACTION_VIEW; startActivity is not wrapped in a try
                // here.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + aLatitude + ","
                        + aLongitude + "( Location title)");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(mapIntent);
                break;

        }
    }

    /**
     * Numbers each new-job marker by its route position and each cluster by its size. Every render
     * callback dismisses the loading dialog, so the first drawn icon ends the loading state.
     */
    class OwnNewJobIconRendered extends DefaultClusterRenderer<NewJobItem> {
        private final IconGenerator mClusterIconGenerator = new IconGenerator(getActivity());

        public OwnNewJobIconRendered(Context context, GoogleMap map, ClusterManager<NewJobItem> clusterManager) {
            super(context, map, clusterManager);
        }

        /**
         * With this threshold, a group of three still shows three numbered markers.
         */
        @Override
        protected boolean shouldRenderAsCluster(Cluster<NewJobItem> cluster) {
            // when 4 pointer gathers, it forms the cluster icon
            return cluster.getSize() > 3;
        }

        @Override
        protected void onBeforeClusterItemRendered(NewJobItem item, final MarkerOptions markerOptions) {
            L.l("onBeforeClusterItemRendered--------");
            try {
                if(getActivity()!=null) {
                    aProgressDialog.dismiss();
                }
                // Adds 1 so the first stop, route ID 0, is labelled 1.
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForJob(item.getJobRouteID()+1)));

            } catch (Exception e) {
                e.printStackTrace();
                aProgressDialog.dismiss();
            }
        }

        @Override
        protected void onClusterItemRendered(NewJobItem clusterItem, Marker marker) {
            super.onClusterItemRendered(clusterItem, marker);
            L.l("onClusterItemRendered--------");
        }


        @Override
        protected void onBeforeClusterRendered(Cluster<NewJobItem> cluster, final MarkerOptions markerOptions) {
            L.l("onBeforeClusterRendered--------");
            try {
                aProgressDialog.dismiss();
                L.l("onBeforeClusterRendered--------try");
                if(getActivity()!=null)
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCluster(cluster.getSize())));
                
            } catch (Exception e) {
                e.printStackTrace();
                aProgressDialog.dismiss();
            }
        }

    }

    /**
     * Renderer for accepted jobs; single markers are labelled with the job number rather than a
     * route position.
     */
    class OwnAccpJobIconRendered extends DefaultClusterRenderer<AcceptJobItem> {
        int i = 1;
        private final IconGenerator mClusterIconGenerator = new IconGenerator(getActivity());

        public OwnAccpJobIconRendered(Context context, GoogleMap map, ClusterManager<AcceptJobItem> clusterManager) {
            super(context, map, clusterManager);
        }

        /**
         * For example, 30 nearby jobs still draw as 30 markers, while 31 collapse into one cluster
         * icon.
         */
        @Override
        protected boolean shouldRenderAsCluster(Cluster<AcceptJobItem> cluster) {
            // a cluster icon is formed only above 30 pointers
            return cluster.getSize() > 30;
        }

        @Override
        protected void onBeforeClusterItemRendered(AcceptJobItem item, MarkerOptions markerOptions) {
            // Draw a single Jb.
            L.l("onBeforeClusterItemRendered--------ACC");
            try {
                aProgressDialog.dismiss();
                if(getActivity()!=null)
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForJob(item.getJobNum())));
            } catch (Exception e) {
                aProgressDialog.dismiss();
            }
        }

        @Override
        protected void onClusterItemRendered(AcceptJobItem clusterItem, Marker marker) {
            super.onClusterItemRendered(clusterItem, marker);
            L.l("onClusterItemRendered--------ACC");
        }


        @Override
        protected void onBeforeClusterRendered(Cluster<AcceptJobItem> cluster, final MarkerOptions markerOptions) {
            L.l("onBeforeClusterRendered--------ACC "+cluster.getSize());
            try {
                aProgressDialog.dismiss();
                if(getActivity()!=null)
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCluster(cluster.getSize())));
            } catch (Exception e) {
                aProgressDialog.dismiss();
            }
        }
    }

/**
 * Renders a layout into a bitmap: set the count text, measure at natural size, lay out at that
 * size, and draw into an ARGB_8888 bitmap of the same size. Any failure returns null; every caller
 * runs inside a try block.
 */
private Bitmap getMarkerBitmapForCluster(int aCount) {
        try {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View aMarkerView = layoutInflater.inflate(R.layout.disp_cluster_marker, null);
        ImageView aImageIC = (ImageView)aMarkerView.findViewById(R.id.aMarker_Cluster_ID);
        TextView aJbCountTV = (TextView)aMarkerView.findViewById(R.id.aJbCount_TV_ID);
            aJbCountTV.setText(""+aCount);
        aMarkerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        aMarkerView.layout(0, 0, aMarkerView.getMeasuredWidth(), aMarkerView.getMeasuredHeight());
        aMarkerView.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(aMarkerView.getMeasuredWidth(), aMarkerView.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        int colour = 0xFFFF00FF;
        canvas.drawColor(colour, PorterDuff.Mode.SRC_IN);
        Drawable drawable = aMarkerView.getBackground();
        if (drawable != null)
        drawable.draw(canvas);
        aMarkerView.draw(canvas);
        return returnedBitmap;
    }catch (Exception e){
            
        }
        return null;
}

    /**
     * Same rendering as getMarkerBitmapForCluster, using the job marker layout and the number in
     * aCount.
     */
    private Bitmap getMarkerBitmapForJob(int aCount) {
            try {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View aMarkerView = layoutInflater.inflate(R.layout.disp_job_marker,null);
            ImageView aImageIC = (ImageView)aMarkerView.findViewById(R.id.aMarker_Job_ID);
            TextView aJbCountID =  (TextView)aMarkerView.findViewById(R.id.aJbCount_TV_ID);
            aJbCountID.setText(""+aCount);
            aMarkerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            aMarkerView.layout(0, 0, aMarkerView.getMeasuredWidth(), aMarkerView.getMeasuredHeight());
            aMarkerView.buildDrawingCache();
            Bitmap returnedBitmap = Bitmap.createBitmap(aMarkerView.getMeasuredWidth(),aMarkerView.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            int colour = 0xFF000000;
            canvas.drawColor(colour, PorterDuff.Mode.SRC_IN);
            Drawable drawable = aMarkerView.getBackground();
            if (drawable != null)
            drawable.draw(canvas);
            aMarkerView.draw(canvas);
            return returnedBitmap;
        }catch (Exception e){
                Log.e("Error", e.toString());
        }
            return null;
    }

    /**
     * Same rendering for the current-location layout, which has no text; aCount is not read.
     */
    private Bitmap getMarkerBitmapForCurrent(int aCount) {
            try {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View aMarkerView = layoutInflater.inflate(R.layout.disp_current_marker,null);
            aMarkerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            aMarkerView.layout(0, 0, aMarkerView.getMeasuredWidth(), aMarkerView.getMeasuredHeight());
            aMarkerView.buildDrawingCache();
            Bitmap returnedBitmap = Bitmap.createBitmap(aMarkerView.getMeasuredWidth(),aMarkerView.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            int colour = 0xFFFFFF00;
            canvas.drawColor(colour, PorterDuff.Mode.SRC_IN);
            Drawable drawable = aMarkerView.getBackground();
            if (drawable != null)
            drawable.draw(canvas);
            aMarkerView.draw(canvas);
            return returnedBitmap;
        }catch (Exception e){
                Log.e("Error", e.toString());
        }
            return null;
    }
    @Override
    public void onClusterItemInfoWindowClick(NewJobItem clusterItem) {

    }

    /**
     * Landmark picking for mode "3", where initializeMapItem registers this listener. The marker
     * goes at the tapped point, while the coordinates saved to preferences are the values from
     * myDisp_Cmn.Floor(…, 6). An empty geocoder result throws at get(0), so no marker is added and
     * nothing is saved.
     */
    @Override
    public void onMapClick(LatLng aLatLng) {
           myGoogleMap.clear();
            aLongitude = 0.0;
            String aAddress = "";
            try {
                Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                // This local aLatitude shadows the field; only the field aLongitude is updated
                // here.
                double aLatitude = myDisp_Cmn.Floor(aLatLng.latitude,6);
                aLongitude = myDisp_Cmn.Floor(aLatLng.longitude,6);
                L.a("Laaa1 " + aLatLng.latitude+" "+aLatitude);
                L.a("Laaa2" + aLatLng.longitude+" "+aLongitude);
                List<Address> aList = geocoder.getFromLocation(aLatitude, aLongitude, 1);
                StringBuilder aStrBuilder = new StringBuilder();
                Address aItem = aList.get(0);
                L.a("Laa Address" + aList.get(0).getAddressLine(0));
                for (int i = 0; i < aItem.getMaxAddressLineIndex(); i++) {
                    L.a("Laaai" + aItem.getAddressLine(i));
                    aStrBuilder.append(aItem.getAddressLine(i));
                    if (i < aItem.getMaxAddressLineIndex() - 1) {
                        aStrBuilder.append(", ");
                    }
                }
                L.a("Laaa3 " + aStrBuilder.toString());
                aAddress = aList.get(0).getAddressLine(0);
                MarkerOptions aOption = new MarkerOptions();
                aOption.position(aLatLng);
                aOption.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCurrent(1)));
                Marker aMarker = myGoogleMap.addMarker(aOption);
                myDisp_Pref.setDisp_Create_Landmark(String.valueOf(aLatitude),String.valueOf(aLongitude),aAddress);
            }catch (Exception e){
                e.printStackTrace();
            }
    }

    /**
     * Stores the map, then, in mode "3", turns on the location layer only with a location
     * permission. Without either permission it returns before the marker collections are created,
     * so later marker calls fail inside their catch blocks.
     */
    @Override
    public void onMapReady(GoogleMap aGMap) {
        myGoogleMap = aGMap;
        if(myJobType.equals("3")) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            myGoogleMap.setMyLocationEnabled(true);
        }
        // Anything that adds current-location markers depends on these collections, so it must run
        // after this point.
        myCurMarker = new ArrayList<>();
        eventNewMarkerMap = new HashMap<>();
        eventAccpMarkerMap = new HashMap<>();
        eventCurMarkerMap = new HashMap<>();
        if (myJobType.equals("3") && myLMLatitude != 0.0 && myLMLongitude != 0.0) {
            showLandMarkLocation(myLMLatitude, myLMLongitude);
        }
    }
    /**
     * Moves a marker linearly over 500 ms in frames about 16 ms apart, on a Handler bound to the
     * calling thread's looper. For example, at 250 ms t is 0.5, so the marker sits midway between
     * start and target. When it finishes, the marker is hidden or shown according to hideMarker.
     */
    public void animateMarker(final Marker marker, final LatLng toPosition,final boolean hideMarker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = myGoogleMap.getProjection();
        // The start position goes through a screen-point round trip, so it is snapped to the pixel
        // grid of the current projection.
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 500;
        final Interpolator interpolator = new LinearInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                double lng = t * toPosition.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    if (hideMarker) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        });
    }

    /**
     * Subscribes to fused updates with the high-accuracy request. Without either location
     * permission it returns quietly and no fixes arrive.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        try {
            // Reconnects at once; onConnected then subscribes again.
            mGoogleApiClient.connect();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Each fix rebuilds markers and clusters and, in mode "1", plans the route and sends a new
     * directions request for every job. It then recentres the camera at zoom 14. Before
     * onMapReady, the clear on myCurMarker throws and the catch skips the fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        try {
            myCurMarker.clear();
            myCurrentLocation = location;
            initializeMapItem();
            myGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            myGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(14));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
