/*
 * Shows dispatch jobs on a Google Map inside a fragment, in one of three modes picked by the
 * "JOBTYPE" argument: "1" for new jobs, "2" for accepted jobs and "3" for picking a landmark. Job
 * lists arrive as parcelable arrays in the arguments. Fused location fixes from a GoogleApiClient
 * call initializeMapItem, which redraws the current-location marker, loads jobs into a
 * ClusterManager with numbered-icon renderers, and runs a greedy nearest-neighbour plan that
 * starts one directions request per leg through DISP_RouteDrawer. Tapping a job opens a
 * PopupWindow above its map position, and in mode "3" a map tap reverse-geocodes the point and
 * saves it as a landmark. Most drawing depends on onMapReady having supplied the map and created
 * the shared marker collections.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.Manifest;
import android.app.Dialog;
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
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.adapter.AcceptJobAdapter_AMap;
import com.gartalor.tracker.dispatch.adapter.NewJobAdapter_AMap;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_DirecJSONParser;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.DISP_RouteDrawer;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_RouteDrawerIL;
import com.gartalor.tracker.dispatch.model.AcceptJobItem_AMap;
import com.gartalor.tracker.dispatch.model.NewJobItem_AMap;
import com.gartalor.tracker.helpers.AppLog;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MapFragment_Amap extends Fragment implements DISP_Constants, DISP_RouteDrawerIL, GoogleMap.OnInfoWindowClickListener, LocationUpdate.LocationChangedIL, GoogleMap.OnCameraChangeListener, View.OnClickListener, ClusterManager.OnClusterItemInfoWindowClickListener<NewJobItem_AMap>, GoogleMap.OnMapClickListener, OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.location.LocationListener {

    /**
     * Builds the directions URL for one leg from a source and a destination coordinate in
     * addJobLocMarker.
     */
    DISP_DirecJSONParser myDircParser;
    /**
     * Holds the route task most recently started; addJobLocMarker replaces it for every leg, and
     * each task reports back through onDrawRTPostExecute.
     */
    DISP_RouteDrawer myRouteDrawer;
    TRIWebServices myWebService;
    DISP_Common myDisp_Cmn;
    DISP_Preference myDisp_Pref;
    Progress_Dialog aProgressDialog;
    /**
     * Measured popup content size, set in showPopUpWindowLayout and read by updatePopup to centre
     * the popup horizontally above its point and place its bottom edge there.
     */
    private int mWidth;
    private int mHeight;
    /**
     * The popup currently on screen; each click listener dismisses it before a new one is built,
     * and onDestroy and onDestroyView dismiss it as well.
     */
    private PopupWindow mPopupWindow;
    /**
     * Handler that mStatusChecker reschedules itself on, and that stopRepeatingTask removes
     * pending runs from.
     */
    private Handler mHandler;

    /**
     * Inflated content of the latest popup; setNewJbMarkerItem and setAcceptedJbMarkerItem replace
     * it on every tap, and showPopUpWindowLayout measures and wraps it.
     */
    View popupView;
    /**
     * Mode read from the arguments; the switches in onCreateView, initializeMapItem,
     * initializeJourneyPlan, mStatusChecker and reloadMap branch on "1", "2" and "3".
     */
    String myJobType = "";
    /**
     * Second location source; the current-location marker, the first route leg and the repeating
     * task all read its coordinates. onCreate starts it and onDestroy stops it.
     */
    LocationUpdate myLocUpdate;
    //popupwindow//
    TextView aNameTV, aConNameTV, aPurposeTV, aUniqueIdTV, aDistanceTV, aTimeTV;
    /**
     * The navigation icon is shown only for accepted jobs, and its click opens an external map at
     * aLatitude and aLongitude.
     */
    ImageView aNavIV, aCloseIV;
    /**
     * onCreateView replaces both lists with the ones passed in the arguments; cluster loading and
     * route planning read these fields afterwards.
     */
    ArrayList<NewJobItem_AMap> myJobList;
    ArrayList<AcceptJobItem_AMap> myAccpJbList;
    /**
     * A fresh cluster manager is created on every initializeMapItem pass, so items and listeners
     * from the previous pass are not kept on it.
     */
    private ClusterManager<NewJobItem_AMap> myNewClusterManager;
    private ClusterManager<AcceptJobItem_AMap> myAccpClusterManager;
    NewJobAdapter_AMap aNewJbAdap;
    AcceptJobAdapter_AMap aAccpJbAdap;
    /**
     * aLatitude and aLongitude are the navigation target, set from an accepted job's popup;
     * onMapClick also writes its result to aLongitude. The LM values hold the landmark parsed in
     * mode "3".
     */
    double aLatitude = 0.0, myLMLatitude = 0.0;
    double aLongitude = 0.0, myLMLongitude = 0.0;

    /**
     * Null until onMapReady runs; the methods that use it test for null or catch the resulting
     * exception.
     */
    GoogleMap myGoogleMap;
    /**
     * Positions of current-location markers added since the last clear; onLocationChanged and
     * mStatusChecker clear it before each redraw.
     */
    ArrayList<LatLng> myCurMarker;
    /**
     * Start point for route planning. The planners move this same object from stop to stop, so
     * after a plan it holds the last chosen stop rather than the fix.
     */
    Location myCurrentLocation;
    /**
     * When non-null, initializeMapItem fits the camera to these bounds and then tilts the map.
     */
    LatLngBounds myBuilder;
    LatLngBounds.Builder bc;
    File myPath;
    /**
     * Passed to postDelayed as the period between mStatusChecker runs, in milliseconds.
     */
    private int mInterval = 900000; // 15 minutes
    private AcceptJobItem_AMap myClickedAccpJbClusterItem;
    private NewJobItem_AMap myClickedNewJbClusterItem;

    /**
     * High-accuracy request built before connect() so that it already exists when onConnected
     * subscribes with it.
     */
    protected LocationRequest mLocationRequest;
    protected GoogleApiClient mGoogleApiClient;

    /**
     * Static, so all instances share these maps; each onMapReady replaces them with empty ones.
     * eventCurMarkerMap tags current-location markers with "CURRENTLOC".
     */
    public static HashMap<Marker, NewJobItem_AMap> eventNewMarkerMap;
    public static HashMap<Marker, AcceptJobItem_AMap> eventAccpMarkerMap;
    public static HashMap<Marker, String> eventCurMarkerMap;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them from
     * saved state; arguments carry the inputs instead.
     */
    public MapFragment_Amap() {

    }

    /**
     * Sets up helpers before any view exists: starts LocationUpdate listening with this fragment
     * as listener, builds the location client, which connects at once, and asks the host to set
     * its drawer with 1. The cast means this fragment must be hosted by DispatchMain, or onCreate
     * throws ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myDisp_Pref = new DISP_Preference(getActivity());
        myDisp_Cmn = new DISP_Common(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myLocUpdate = new LocationUpdate(getActivity());
        myLocUpdate.setListener(MapFragment_Amap.this);
        myLocUpdate.startListenLocation();
        myDircParser = new DISP_DirecJSONParser();
        aProgressDialog = new Progress_Dialog(getActivity());

        myJobList = new ArrayList<>();
        myAccpJbList = new ArrayList<>();
        aNewJbAdap = new NewJobAdapter_AMap(getActivity(), myJobList);
        aNewJbAdap.notifyDataSetChanged();
        aAccpJbAdap = new AcceptJobAdapter_AMap(getActivity(), myAccpJbList, getActivity());
        aAccpJbAdap.notifyDataSetChanged();
        // Builds and connects the client here, so fused fixes can reach onLocationChanged before
        // the map is ready; that path catches the resulting exceptions.
        buildGoogleApiClient();

        ((DispatchMain) getActivity()).enableDisableDrawer(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requests the map asynchronously before reading the arguments, so the map arrives later
        // through onMapReady.
        View v = inflater.inflate(R.layout.disp_map_fragment, container, false);
        intializeView(v);
        AppLog.logDispatch("MAPCHECK" + "OncreateView-----");
        try {
            Bundle b = getArguments();
            // A missing argument bundle or a missing "JOBTYPE" throws here or at the switch; the
            // outer catch logs it and the view is still returned with no mode set.
            myJobType = b.getString("JOBTYPE");
            AppLog.logDispatch("MAPCHECK" + "OncreateView-----" + myJobType);
            switch (myJobType) {
                case "1":
                    // Records the active sub-screen in preferences; mode "2" stores
                    // "acceptedjob_map" the same way.
                    myDisp_Pref.setDisp_SubFragmentBS("newjob_map");
                    //GetListOfItems//
                    if (b != null) {
                        // Replaces the field with the argument list; getJobLocation and
                        // calculateRoutePlan_New read this field later.
                        myJobList = b.getParcelableArrayList("MyNewJobs");
                        AppLog.logDispatchMapFragment("onCreateView 1 --" + myJobList.size());
                    }
                    break;
                case "2":
                    myDisp_Pref.setDisp_SubFragmentBS("acceptedjob_map");
                    //GetListOfItems//
                    if (b != null) {
                        myAccpJbList = b.getParcelableArrayList("MyAcceptedJobs");
                        AppLog.logDispatchMapFragment("onCreateView 2 --" + myAccpJbList.size());
                    }
                    break;
                case "3":

                    try {
                        myGoogleMap.clear();
                        // The landmark coordinates come as strings; a missing or non-numeric value
                        // throws, and the inner catch skips the rest of the mode-3 setup.
                        myLMLatitude = Double.parseDouble(b.getString("LM_Latitude"));
                        myLMLongitude = Double.parseDouble(b.getString("LM_Longitude"));
                        // A zero in either coordinate counts as no landmark, so the map shows the
                        // device's own location layer instead of centring on a point.
                        if (myLMLatitude != 0 && myLMLongitude != 0) {

                            showLandMarkLocation(myLMLatitude, myLMLongitude);

                        } else {

                            myGoogleMap.setBuildingsEnabled(true);
                            myGoogleMap.isIndoorEnabled();

                            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                            }
                            myGoogleMap.setMyLocationEnabled(true);
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return v;
    }

    /**
     * Registers this fragment for connection success and failure and adds the location API. The
     * request is then created and the client connected, in that order, because onConnected passes
     * mLocationRequest to requestLocationUpdates.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        createLocationRequest();
    }

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mGoogleApiClient.connect();
    }

    /**
     * Draws a current-location style marker at the landmark through getCurrentLatLon, which also
     * makes the landmark myCurrentLocation, then centres there and zooms to level 15.
     */
    private void showLandMarkLocation(double myLMLat, double myLMLon) {
        AppLog.logDispatch("MAPCHECK" + " showLandMarkLocation");
        Location l = new Location("");
        l.setLatitude(myLMLat);
        l.setLongitude(myLMLon);
        getCurrentLatLon(l);
        myGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(l.getLatitude(), l.getLongitude())));
        myGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
    }

    /**
     * Finds the child SupportMapFragment with id map and asks it for the map; onMapReady receives
     * it. If the child is absent the lookup yields null, and the exception is swallowed, which
     * leaves the map null.
     */
    private void intializeView(View view) {
        try {
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * On any status other than SUCCESS it shows the Play Services error dialog with request code
     * 10. On success it waits until the map has loaded, then clears it and runs initializeMapItem.
     */
    private void isPlayServiceAvailable() {
        try {
            int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity().getBaseContext());
            AppLog.logDispatch("MAPCHECK" + " isPlayServiceAvailable " + status);
            // Showing status
            if (status != ConnectionResult.SUCCESS) {
                // Google Play Services are not available
                int requestCode = 10;
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, getActivity(), requestCode);
                dialog.show();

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
     * Redraws the current mode from scratch: current-location marker, job clusters, an optional
     * camera fit, then the route plan. onLocationChanged calls it for every fused fix.
     */
    private void initializeMapItem() {

        try {

            if (myGoogleMap != null) {
                switch (myJobType) {
                    case "1":
                        // Modes "1" and "2" clear the map first, so each fix redraws a single
                        // copy of the markers and routes.
                        myGoogleMap.clear();
                        // Replaces myCurrentLocation, which onLocationChanged has just set from
                        // the fused fix, with LocationUpdate's coordinates when those are
                        // non-null, so the plan starts from that source.
                        getCurrentLatLon(myLocUpdate.getCurrentLocationCoordinates());
                        initializeNewJobMarkers();
                        break;
                    case "2":
                        myGoogleMap.clear();
                        getCurrentLatLon(myLocUpdate.getCurrentLocationCoordinates());
                        initializeAccepJobMarkers();
                        break;
                    // Mode "3" has no jobs; it turns on traffic and routes map taps to onMapClick
                    // for landmark picking.
                    case "3":
                        myGoogleMap.setTrafficEnabled(true);
                        myGoogleMap.setOnMapClickListener(this);

                        break;

                    default:
                        break;
                }
            }

            if (myBuilder != null) {
                int padding = 50; // offset from edges of the map in pixels
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(myBuilder, padding);

                // A duration of 0 moves to the bounds at once, so onFinish runs right after and
                // tilts the camera to 60 degrees from the new position.
                myGoogleMap.animateCamera(cu, 0, new GoogleMap.CancelableCallback() {

                    @Override
                    public void onFinish() {
                        //tilt the map after recentering
                        myGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                                new CameraPosition.Builder(myGoogleMap.getCameraPosition()).tilt(60).build()));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            // Planning runs after the markers are loaded; it assigns the route IDs that the
            // renderers turn into marker numbers.
            initializeJourneyPlan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches to the planner for the current mode; mode "3" only registers the map click
     * listener again.
     */
    private void initializeJourneyPlan() {
        try {
            if (myGoogleMap != null) {
                AppLog.logDispatchMapFragment("myJobType " + myJobType);
                switch (myJobType) {
                    case "1":
                        calculateRoutePlan_New(myJobList);
                        break;
                    case "2":
                        calculateRoutePlan_Accep(myAccpJbList);
                        break;
                    case "3":

                        myGoogleMap.setOnMapClickListener(this);

                        break;

                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the accepted-job cluster manager in as the map's marker, camera and info-window
     * handler, so clustering reacts to zoom and tap. The item listener stores the tapped job,
     * dismisses any old popup and opens a new one. Returning false lets the map's default
     * marker-click handling still run. Any exception in the wiring is dropped silently.
     */
    private void initializeAccepJobMarkers() {
        try {
            myAccpClusterManager = new ClusterManager<AcceptJobItem_AMap>(getActivity(), myGoogleMap);
            getAccpJobLocation();
            myGoogleMap.setOnMarkerClickListener(myAccpClusterManager);
            // The map holds a single camera listener, so this registration replaces any earlier
            // one, including this fragment's own onCameraChange.
            myGoogleMap.setOnCameraChangeListener((GoogleMap.OnCameraChangeListener) myAccpClusterManager);
            // Accepted jobs only group once more than 30 items fall together; see
            // OwnAccpJobIconRendered.
            myAccpClusterManager.setRenderer(new OwnAccpJobIconRendered(getActivity(), myGoogleMap, myAccpClusterManager));
            myGoogleMap.setInfoWindowAdapter(myAccpClusterManager.getMarkerManager());
            myGoogleMap.setOnInfoWindowClickListener(myAccpClusterManager);
            myAccpClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<AcceptJobItem_AMap>() {
                @Override
                public boolean onClusterItemClick(AcceptJobItem_AMap myClusterItem) {
                    AppLog.logDispatchMapFragment("myClickedClusterItem " + myClusterItem.getName());
                    myClickedAccpJbClusterItem = myClusterItem;
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
                    setAcceptedJbMarkerItem(myClickedAccpJbClusterItem);
                    return false;
                }
            });

        } catch (Exception e) {
        }

    }

    /**
     * The same wiring as initializeAccepJobMarkers for new jobs, except that the renderer groups
     * more than 3 items into one cluster icon.
     */
    private void initializeNewJobMarkers() {
        try {

            myNewClusterManager = new ClusterManager<NewJobItem_AMap>(getActivity(), myGoogleMap);
            getJobLocation();
            myGoogleMap.setOnMarkerClickListener(myNewClusterManager);
            myGoogleMap.setOnCameraChangeListener((GoogleMap.OnCameraChangeListener) myNewClusterManager);
            myNewClusterManager.setRenderer(new OwnNewJobIconRendered(getActivity(), myGoogleMap, myNewClusterManager));
            myGoogleMap.setInfoWindowAdapter(myNewClusterManager.getMarkerManager());
            myGoogleMap.setOnInfoWindowClickListener(myNewClusterManager);
            myNewClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<NewJobItem_AMap>() {
                @Override
                public boolean onClusterItemClick(NewJobItem_AMap myClusterItem) {
                    AppLog.logDispatchMapFragment("myClickedClusterItem " + myClusterItem.getMyContactPerson());
                    myClickedNewJbClusterItem = myClusterItem;
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
                    setNewJbMarkerItem(myClickedNewJbClusterItem);
                    return false;
                }
            });
        } catch (Exception e) {
        }


    }

    /**
     * Stores a non-null location as myCurrentLocation and draws its marker. A null location throws
     * at getLatitude; the exception is logged and nothing is drawn.
     */
    private void getCurrentLatLon(Location currentLoc) {

        try {
            AppLog.logDispatch("getCurrentLatLon");
            if (myGoogleMap != null) {

                if (currentLoc != null) {

                    myCurrentLocation = currentLoc;

                }

                addCurrentLocMarker(currentLoc.getLatitude(), currentLoc.getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the position in myCurMarker, draws it with the current-location bitmap and tags the
     * marker in eventCurMarkerMap. It needs onMapReady to have created the list and the map;
     * otherwise the exception is logged.
     */
    private void addCurrentLocMarker(double currentLatitude, double currentLongitude) {
        try {
            if (getActivity() != null) {
                LatLng latLng = new LatLng(currentLatitude, currentLongitude);
                myCurMarker.add(latLng);
                MarkerOptions options = new MarkerOptions();
                options.position(latLng);
                options.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCurrent(1)));
                Marker myCurMark = myGoogleMap.addMarker(options);
                eventCurMarkerMap.put(myCurMark, "CURRENTLOC");

                LatLng mapCenter = new LatLng(currentLatitude, currentLongitude);
                LatLngBounds.builder().include(mapCenter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads all accepted jobs into the cluster manager. Each item is added before its
     * coordinates are parsed, so a job with an unparseable coordinate is still added, but the
     * NumberFormatException ends the loop and later jobs are skipped.
     */
    private void getAccpJobLocation() {
        try {

            myAccpClusterManager.clearItems();
            for (int j = 0; j < myAccpJbList.size(); j++) {

                AcceptJobItem_AMap jobArray = myAccpJbList.get(j);
                if (myGoogleMap != null) {
                    myAccpClusterManager.addItem(jobArray);

                    LatLng mapCenter = new LatLng(Double.parseDouble(jobArray.getLatitude()), Double.parseDouble(jobArray.getLongitude()));
                    LatLngBounds.builder().include(mapCenter);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new-job version of getAccpJobLocation, with the same add-then-parse order and the same
     * early stop on a bad coordinate.
     */
    private void getJobLocation() {
        try {
            myNewClusterManager.clearItems();
            AppLog.logDispatchMapFragment("getJobLocation " + myJobList.size());
            for (int j = 0; j < myJobList.size(); j++) {

                NewJobItem_AMap jobArray = myJobList.get(j);
                if (myGoogleMap != null) {
                    myNewClusterManager.addItem(jobArray);

                    LatLng mapCenter = new LatLng(Double.parseDouble(jobArray.getMyLatitude()), Double.parseDouble(jobArray.getMyLongitude()));
                    LatLngBounds.builder().include(mapCenter);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts one background directions request for a single leg. The mode and the route ID travel
     * with the task as strings, for example route 2 as "2", and come back in onDrawRTPostExecute.
     */
    private void addJobLocMarker(LatLng mySRCCor, LatLng myDestCor, int routeID, String jobtype) {
        AppLog.logDispatchMapFragment("addJobLocMarker");
        try {

            String url = myDircParser.getDirectionsUrl(mySRCCor, myDestCor);
            // A new task object is needed for every leg; the previous task keeps its own listener
            // and still reports its result.
            myRouteDrawer = new DISP_RouteDrawer();
            myRouteDrawer.setListener(this);
            myRouteDrawer.execute(url, jobtype, String.valueOf(routeID));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new popup for each tap. New jobs hide the navigation icon, so aLatitude and
     * aLongitude are left unchanged, and the popup is anchored at the job's parsed position.
     */
    private void setNewJbMarkerItem(NewJobItem_AMap myClusterItem) {
        if (myClusterItem != null) {
            try {
                AppLog.logDispatchMapFragment("setNewJbMarkerItem");
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Inflated without a parent, so the root's layout params are not applied;
                // showPopUpWindowLayout sizes the view by measuring it.
                popupView = inflater.inflate(R.layout.amap_map_infowindow_dialog1, null, false);
                intializteMapInfoView(popupView);
                aNavIV.setVisibility(View.GONE);
                setNewJobsList_IW(myClusterItem);
                LatLng aPopupPosition = getPopUpWindowPosition_NewJB(myClusterItem);

                showPopUpWindowLayout(aPopupPosition);

            } catch (Exception e) {

            }
        }
    }

    /**
     * Coordinates are stored as strings; a non-numeric value throws NumberFormatException, and the
     * caller's catch drops the popup.
     */
    private LatLng getPopUpWindowPosition_NewJB(NewJobItem_AMap myClusterItem) {

        return new LatLng(Double.parseDouble(myClusterItem.getMyLatitude()), Double.parseDouble(myClusterItem.getMyLongitude()));
    }

    private LatLng getPopUpWindowPosition_AccpJB(AcceptJobItem_AMap myClusterItem) {
        return new LatLng(Double.parseDouble(myClusterItem.getLatitude()), Double.parseDouble(myClusterItem.getLongitude()));
    }

    /**
     * Wraps popupView in a wrap-content PopupWindow, measures the content against the display size
     * to learn its width and height, stores it as the active popup and lets updatePopup place it.
     */
    private void showPopUpWindowLayout(LatLng position) {
        try {
            AppLog.logDispatchMapFragment("showPopUpWindowLayout");
            PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();

            Point size = new Point();
            if (Build.VERSION.SDK_INT >= 13) {

                display.getSize(size);
                // The pixel sizes are passed straight in as measure specs. A count such as 1080
                // has zero in the two mode bits, which MeasureSpec reads as UNSPECIFIED, so the
                // content is measured at its natural size.
                popupView.measure(size.x, size.y);
            } else {
                popupView.measure(display.getWidth(), display.getHeight());
            }

            // Measured size of the popup content
            mWidth = popupView.getMeasuredWidth();
            mHeight = popupView.getMeasuredHeight();

            mPopupWindow = popupWindow;
            updatePopup(position);
        } catch (Exception e) {
        }

    }

    /**
     * Like setNewJbMarkerItem, but the navigation icon is visible and the popup fill also sets
     * aLatitude and aLongitude, which the navigation click uses.
     */
    private void setAcceptedJbMarkerItem(AcceptJobItem_AMap clusterItem) {

        if (clusterItem != null) {
            try {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                popupView = inflater.inflate(R.layout.amap_map_infowindow_dialog1, null, false);
                intializteMapInfoView(popupView);
                aNavIV.setVisibility(View.VISIBLE);
                setAcceptJobsList_IW(clusterItem);

                LatLng aPopupPosition = getPopUpWindowPosition_AccpJB(clusterItem);

                showPopUpWindowLayout(aPopupPosition);

            } catch (Exception e) {
            }
        }


    }

    /**
     * Fills the popup text from the accepted job, then parses its coordinates as the navigation
     * target. If the latitude fails to parse, both targets keep their old values; if only the
     * longitude fails, the latitude is updated and the longitude stays stale.
     */
    private void setAcceptJobsList_IW(AcceptJobItem_AMap presToView) {
        try {

            aNameTV.setText(presToView.getConName());
            aConNameTV.setText(presToView.getAddress1());
            aPurposeTV.setText(presToView.getMyTechRemark());
            aUniqueIdTV.setText(presToView.getMyCallLog());
            aDistanceTV.setText(presToView.getDistance());
            aTimeTV.setText(presToView.getTime());

            aLatitude = Double.parseDouble(presToView.getLatitude());
            aLongitude = Double.parseDouble(presToView.getLongitude());

        } catch (Exception e) {

        }
    }

    /**
     * Fills the same six fields from the new-job getters; no navigation target is set because the
     * icon is hidden for new jobs.
     */
    private void setNewJobsList_IW(NewJobItem_AMap presToView) {
        try {
            AppLog.logDispatchMapFragment("setNewJobsList_IW");
            aNameTV.setText(presToView.getMyContactPerson());
            aConNameTV.setText(presToView.getMyAddress());
            aPurposeTV.setText(presToView.getMyTechRemark());
            aUniqueIdTV.setText(presToView.getMyCallLog());
            aDistanceTV.setText(presToView.getMyDistance());
            aTimeTV.setText(presToView.getMyTime());

        } catch (Exception e) {

        }
    }

    /**
     * Binds the views of the freshly inflated popup to the shared fields and sends both icon
     * clicks to onClick, so the fields always refer to the latest popup.
     */
    private void intializteMapInfoView(View popupView) {
        try {
            AppLog.logDispatchMapFragment("intializteMapInfoView");
            aNameTV = (TextView) popupView.findViewById(R.id.mapJbNameID_TV);
            aConNameTV = (TextView) popupView.findViewById(R.id.mapJbConNameID_TV);
            aPurposeTV = (TextView) popupView.findViewById(R.id.mapJbPurposeID_TV);
            aUniqueIdTV = (TextView) popupView.findViewById(R.id.mapJbuniqueID_TV);
            aDistanceTV = (TextView) popupView.findViewById(R.id.mapJbDistID_TV);
            aTimeTV = (TextView) popupView.findViewById(R.id.mapJbTimeID_TV);
            aNavIV = (ImageView) popupView.findViewById(R.id.mapJbNavID_IV);
            aCloseIV = (ImageView) popupView.findViewById(R.id.mapJbCloseID_IV);
            aCloseIV.setOnClickListener(MapFragment_Amap.this);
            aNavIV.setOnClickListener(MapFragment_Amap.this);

        } catch (Exception e) {

        }
    }

    /**
     * Shows the popup only while its point lies inside the visible map region; otherwise it
     * dismisses it. It first shows the popup at 0,0, then moves it to the projected point, offset
     * so that it sits centred above that point. For example, a point at screen (500, 800) with a
     * 300 by 120 popup gives a top-left of (350, 680). The -1 arguments keep the current size.
     */
    private void updatePopup(LatLng position) {
        try {
            AppLog.logDispatchMapFragment("updatePopup");
            if (mPopupWindow != null) {
                if (myGoogleMap.getProjection().getVisibleRegion().latLngBounds.contains(position)) {
                    if (!mPopupWindow.isShowing()) {
                        // Show our PopupWindow myPopWindow
                        mPopupWindow.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
                    }
                    // Get the screen coordinates of where we want to place the PopupWindow
                    Point p = myGoogleMap.getProjection().toScreenLocation(position);
                    // Orient the popup so that the 'center' of our popup
                    // is just above where we want it to be positioned.
                    mPopupWindow.update(p.x - (mWidth) / 2, p.y - mHeight, -1, -1);
                } else {
                    // If the marker is not visible, hide the window.
                    mPopupWindow.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called once for each finished leg. The myJobType parameter shadows the field and is the "1"
     * or "2" passed to addJobLocMarker. Only accepted jobs get the polyline drawn before the
     * adapter refresh, and exceptions here are dropped.
     */
    @Override
    public void onDrawRTPostExecute(PolylineOptions myNavPOly, String aRouteString, String aRouteID, String myJobType, String aDstPlan) {

        try {

            AppLog.logDispatch(myJobType);
            switch (myJobType) {
                case "1":
                    aNewJbAdap.notifyDataSetChanged();
                    break;
                case "2":

                    myGoogleMap.addPolyline(myNavPOly);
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

        boolean isPopUp = marker.isInfoWindowShown();
    }

    /**
     * This is a greedy nearest-neighbour ordering. Each pass starts from the last chosen stop,
     * picks the closest job not yet taken, and gives it the pass index as its route ID. For
     * example, with jobs A, B and C that are 5, 2 and 8 miles from the user, B gets 0. The next
     * pass measures from B. The taken flags are cleared first, so each run re-plans from the
     * current position.
     */
    private void calculateRoutePlan_New(ArrayList<NewJobItem_AMap> myJobList) {
        // The javadoc's worked example shows how the route IDs come out; the edge cases follow at
        // the lines below.
        for (NewJobItem_AMap job : myJobList) {
            job.setMyRouteTaken(false);
        }
        // The same Location object as myCurrentLocation, not a copy. A null fix throws at the
        // first getLatitude, and initializeJourneyPlan logs it. With an empty list no pass runs
        // and sendArrayNewList starts no legs.
        Location mySrcLat = myCurrentLocation;
        // One pass per job, so n jobs receive route IDs 0 to n-1 when their job IDs are distinct.
        for (int i = 0; i < myJobList.size(); i++) {

            ArrayList<NewJobItem_AMap> mySortedArrayLst = new ArrayList<NewJobItem_AMap>();
            for (int j = 0; j < myJobList.size(); j++) {
                NewJobItem_AMap jobArray = myJobList.get(j);
                if (!jobArray.isMyRouteTaken()) {
                    LatLng mySrcCor = new LatLng(mySrcLat.getLatitude(), mySrcLat.getLongitude());
                    LatLng myDestCor = new LatLng(Double.parseDouble(jobArray.getMyLatitude()), Double.parseDouble(jobArray.getMyLongitude()));
                    // Distances are measured again from the latest stop in every pass, in miles as
                    // returned by getDistance.
                    jobArray.setMyRouteDistance(getDistance(mySrcCor.latitude, mySrcCor.longitude, myDestCor.latitude, myDestCor.longitude));
                    mySortedArrayLst.add(jobArray);
                }
            }
            // Ascending by distance; Collections.sort is stable, so jobs at equal distance keep
            // their list order and the earlier one wins.
            Collections.sort(mySortedArrayLst, new Comparator<NewJobItem_AMap>() {
                @Override
                public int compare(NewJobItem_AMap o1, NewJobItem_AMap o2) {
                    return Double.compare(o1.getMyRouteDistance(), o2.getMyRouteDistance());
                }
            });

            // The match is by job ID, so jobs that share an ID are all taken in the same pass with
            // the same route ID. The remaining list then runs out early, get(0) below throws
            // IndexOutOfBoundsException, and initializeJourneyPlan logs it, so no legs are
            // requested.
            for (NewJobItem_AMap job : myJobList) {
                if (job != null) {
                    if (mySortedArrayLst != null && mySortedArrayLst.size() > 0) {

                        if (job.getMyJobId().equals(mySortedArrayLst.get(0).getMyJobId())) {
                            job.setMyRouteTaken(true);
                            AppLog.logDispatchMapFragment("SortedArrayLst---calculateRoutePlan :::::::::::::: " + i + " " + mySrcLat.getLatitude() + " " + mySrcLat.getLongitude());
                            job.setMyRouteID(i);
                        }
                    }
                }

            }

            // Moves the start point to the stop just chosen, for the next pass to measure from.
            mySrcLat.setLatitude(Double.parseDouble(mySortedArrayLst.get(0).getMyLatitude()));
            mySrcLat.setLongitude(Double.parseDouble(mySortedArrayLst.get(0).getMyLongitude()));
        }
        sendArrayNewList();
    }

    /**
     * The same greedy nearest-neighbour ordering as calculateRoutePlan_New, applied to accepted
     * jobs and their getJobRoute accessors, with the same behaviour on duplicate IDs.
     */
    private void calculateRoutePlan_Accep(ArrayList<AcceptJobItem_AMap> jobList) {
        for (AcceptJobItem_AMap job : jobList) {
            job.setJobRouteTaken(false);
        }
        Location mySrcLat = myCurrentLocation;
        for (int i = 0; i < jobList.size(); i++) {

            ArrayList<AcceptJobItem_AMap> mySortedArrayLst = new ArrayList<AcceptJobItem_AMap>();
            for (int j = 0; j < jobList.size(); j++) {
                AcceptJobItem_AMap jobArray = jobList.get(j);
                if (!jobArray.getJobRouteTaken()) {
                    LatLng mySrcCor = new LatLng(mySrcLat.getLatitude(), mySrcLat.getLongitude());
                    LatLng myDestCor = new LatLng(Double.parseDouble(jobArray.getLatitude()), Double.parseDouble(jobArray.getLongitude()));
                    jobArray.setJobRouteDistance(getDistance(mySrcCor.latitude, mySrcCor.longitude, myDestCor.latitude, myDestCor.longitude));
                    mySortedArrayLst.add(jobArray);
                }
            }
            Collections.sort(mySortedArrayLst, new Comparator<AcceptJobItem_AMap>() {
                @Override
                public int compare(AcceptJobItem_AMap o1, AcceptJobItem_AMap o2) {
                    return Double.compare(o1.getJobRouteDistance(), o2.getJobRouteDistance());
                }
            });

            for (AcceptJobItem_AMap job : jobList) {
                if (job != null) {
                    if (mySortedArrayLst != null && mySortedArrayLst.size() > 0) {

                        if (job.getJobId().equals(mySortedArrayLst.get(0).getJobId())) {
                            job.setJobRouteTaken(true);
                            job.setJobRouteID(i);
                        }
                    }
                }

            }

            mySrcLat.setLatitude(Double.parseDouble(mySortedArrayLst.get(0).getLatitude()));
            mySrcLat.setLongitude(Double.parseDouble(mySortedArrayLst.get(0).getLongitude()));
        }
        sendArrayAccepList();
    }

    /**
     * Orders the new jobs by route ID and requests one leg per job. The first leg starts from
     * LocationUpdate's current coordinates, not from myCurrentLocation, which the planner has
     * moved; each later leg starts at the previous destination. For example, IDs 0, 1 and 2 on
     * jobs A, B and C request current to A, A to B and B to C.
     */
    private void sendArrayNewList() {

        Location srcCor = myLocUpdate.getCurrentLocationCoordinates();

        ArrayList<NewJobItem_AMap> mySortedArrayLst = new ArrayList<NewJobItem_AMap>();

        // Sorts the field in place, so the list order that the adapters and cluster manager see
        // becomes the route order.
        Collections.sort(myJobList, new Comparator<NewJobItem_AMap>() {
            @Override
            public int compare(NewJobItem_AMap o1, NewJobItem_AMap o2) {
                return Double.compare(o1.getMyRouteID(), o2.getMyRouteID());
            }
        });

        LatLng mySrcCor = null;
        for (NewJobItem_AMap job : myJobList) {
            LatLng myDestCor = null;
            if (job.getMyRouteID() == 0) {
                // A null location from LocationUpdate throws here, and initializeJourneyPlan logs
                // it before any leg is requested.
                mySrcCor = new LatLng(srcCor.getLatitude(), srcCor.getLongitude());
                myDestCor = new LatLng(Double.parseDouble(job.getMyLatitude()), Double.parseDouble(job.getMyLongitude()));
                AppLog.logDispatchMapFragment("SortedArrayLst---calculateRoutePlan start::::::::::::::  " + mySrcCor.latitude + " " + mySrcCor.longitude);
                AppLog.logDispatchMapFragment("SortedArrayLst---calculateRoutePlan end::::::::::::::  " + myDestCor.latitude + " " + myDestCor.longitude);
            } else {

                myDestCor = new LatLng(Double.parseDouble(job.getMyLatitude()), Double.parseDouble(job.getMyLongitude()));
                AppLog.logDispatchMapFragment("SortedArrayLst---calculateRoutePlan start111::::::::::::::  " + mySrcCor.latitude + " " + mySrcCor.longitude);
                AppLog.logDispatchMapFragment("SortedArrayLst---calculateRoutePlan end111::::::::::::::  " + myDestCor.latitude + " " + myDestCor.longitude);
            }
            // "1" marks the leg as a new-job route, so onDrawRTPostExecute only refreshes the
            // new-job adapter for it.
            addJobLocMarker(mySrcCor, myDestCor, job.getMyRouteID(), "1");
            mySrcCor = myDestCor;
        }
    }

    /**
     * The accepted-job counterpart of sendArrayNewList, tagging each leg "2" so that its polyline
     * is drawn on arrival.
     */
    private void sendArrayAccepList() {

        Location srcCor = myLocUpdate.getCurrentLocationCoordinates();

        ArrayList<AcceptJobItem_AMap> mySortedArrayLst = new ArrayList<AcceptJobItem_AMap>();

        // Reads element 0, so an empty accepted list throws here and no legs are requested.
        AppLog.logDispatchMapFragment("SortedArrayLst---" + myAccpJbList.get(0).getLatitude() + " " + myAccpJbList.get(0).getLatitude());
        Collections.sort(myAccpJbList, new Comparator<AcceptJobItem_AMap>() {
            @Override
            public int compare(AcceptJobItem_AMap o1, AcceptJobItem_AMap o2) {
                return Double.compare(o1.getJobRouteID(), o2.getJobRouteID());
            }
        });
        LatLng mySrcCor = null;
        for (AcceptJobItem_AMap job : myAccpJbList) {
            AppLog.logDispatchMapFragment("SortedArrayLst---calculateRoutePlan ()(()()()()( " + job.getJobRouteID() + " ---- " + job.getJobRouteDistance());
            LatLng myDestCor = null;
            if (job.getJobRouteID() == 0) {

                mySrcCor = new LatLng(srcCor.getLatitude(), srcCor.getLongitude());
                myDestCor = new LatLng(Double.parseDouble(job.getLatitude()), Double.parseDouble(job.getLongitude()));
                AppLog.logDispatchMapFragment("SortedArrayLst---calculateRoutePlan start::::::::::::::  " + mySrcCor.latitude + " " + mySrcCor.longitude);
                AppLog.logDispatchMapFragment("SortedArrayLst---calculateRoutePlan end::::::::::::::  " + myDestCor.latitude + " " + myDestCor.longitude);
            } else {

                myDestCor = new LatLng(Double.parseDouble(job.getLatitude()), Double.parseDouble(job.getLongitude()));
                AppLog.logDispatchMapFragment("SortedArrayLst---calculateRoutePlan start111::::::::::::::  " + mySrcCor.latitude + " " + mySrcCor.longitude);
                AppLog.logDispatchMapFragment("SortedArrayLst---calculateRoutePlan end111::::::::::::::  " + myDestCor.latitude + " " + myDestCor.longitude);
            }
            addJobLocMarker(mySrcCor, myDestCor, job.getJobRouteID(), "2");
            mySrcCor = myDestCor;
        }
    }

    /**
     * Haversine great-circle distance using an Earth radius of 3958.75 miles, so the result is in
     * miles. For example, one degree of latitude along a meridian gives dLat of 0.017453 rad, c of
     * 0.017453, and about 69.09 miles.
     */
    public double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double R = 3958.75; // miles (or 6371.0 kilometers)
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double lat1F = lat1;
        double lat2F = lat2;

        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(Math.toRadians(lat1F)) * Math.cos(Math.toRadians(lat2F));
        // The atan2 form keeps c accurate both for very small distances and for points that are
        // nearly opposite.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return R * c;

    }

    /**
     * Each run clears the recorded marker positions and, while the fragment is visible, redraws
     * the current-location marker and reloads the cluster items for the mode. It then schedules
     * itself again after mInterval, even when not visible. If anything in the try throws, the
     * reschedule is skipped and the chain ends until startRepeatingTask is called again.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            myCurMarker.clear();
            AppLog.logDispatch("Repeating task");

            try {
                if (isVisible()) {
                    Location l = myLocUpdate.getCurrentLocationCoordinates();

                    getCurrentLatLon(l);
                    switch (myJobType) {
                        case "1":
                            getJobLocation();
                            break;
                        case "2":
                            getAccpJobLocation();
                            break;

                        default:
                            break;
                    }
                }
                mHandler.postDelayed(mStatusChecker, mInterval);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Removes pending runs from the handler; a run already executing still finishes and may post
     * the next one.
     */
    private void stopRepeatingTask() {
        mHandler.removeCallbacks(mStatusChecker);
    }

    /**
     * Runs the first pass at once on the caller's thread; later passes come from the handler.
     */
    public final void startRepeatingTask() {

        mStatusChecker.run();
    }

    /**
     * Dismisses the popup, unsubscribes from fused updates only while connected, since the API
     * requires a connected client, then disconnects and stops LocationUpdate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        myLocUpdate.stopListenLocation();
        AppLog.logDispatch("OnDestroy");
    }

    @Override
    public void onDestroyView() {
        // The popup is attached to this fragment's view, which is going away, so it is dismissed
        // here too.
        super.onDestroyView();
        AppLog.logDispatch("OnDestroyView");
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    /**
     * onPause, onStop, onResume and onStart only log; location updates keep arriving between them
     * and stop only in onDestroy.
     */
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
    public void onResume() {
        super.onResume();
        AppLog.logDispatch("onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.logDispatch("onStart");
    }

    /**
     * Runs the same redraw as mStatusChecker without its visibility check and rescheduling, and
     * without clearing myCurMarker, so positions build up across calls.
     */
    public void reloadMap() {

        Location l = myLocUpdate.getCurrentLocationCoordinates();

        getCurrentLatLon(l);
        switch (myJobType) {
            case "1":
                getJobLocation();
                break;
            case "2":
                getAccpJobLocation();
                break;

            default:
                break;
        }

    }

    /**
     * position.target is the camera centre, so updatePopup places the popup above the middle of
     * the map and hides it only when that centre leaves the visible region.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
        try {
            if (mPopupWindow != null) {

                updatePopup(position.target);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Close dismisses the popup. Navigation opens a geo: URI with the stored target as the query,
     * for example 12.5 and 77.25 giving "geo:0,0?q=12.5,77.25( Location title)", which any
     * installed map app can handle.
     */
    @Override
    public void onClick(View v) {
        int aId = v.getId();
        switch (aId) {
            case R.id.mapJbCloseID_IV:
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
                break;

            case R.id.mapJbNavID_IV:

                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + aLatitude + "," + aLongitude + "( Location title)");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(mapIntent);
                break;

            default:

                break;
        }
    }

    @Override
    public void onClusterItemInfoWindowClick(NewJobItem_AMap newJobItem_amap) {

    }

    /**
     * Shows new jobs as single numbered markers unless more than 3 fall together. For example, 4
     * nearby jobs draw one cluster icon labelled "4", while 3 draw three numbered markers.
     */
    class OwnNewJobIconRendered extends DefaultClusterRenderer<NewJobItem_AMap> {

        private final IconGenerator mClusterIconGenerator = new IconGenerator(getActivity());

        public OwnNewJobIconRendered(Context context, GoogleMap map, ClusterManager<NewJobItem_AMap> clusterManager) {

            super(context, map, clusterManager);
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster<NewJobItem_AMap> cluster) {
            boolean higherSize = false;
            int mClusterSize = 3;
            if (cluster.getSize() > mClusterSize) {
                higherSize = true;
            }
            return higherSize;
        }

        @Override
        protected void onBeforeClusterItemRendered(NewJobItem_AMap myNewJbItem, MarkerOptions param1) {

            AppLog.logDispatchMapFragment("onBeforeClusterItemRendered--------");
            try {
                // Numbered marker showing the job's route position
                if (getActivity() != null) {
                    // Route IDs start at zero, so the +1 makes labels start at 1: the route-0 job
                    // shows "1".
                    param1.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForJob((myNewJbItem.getMyRouteID() + 1))));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onClusterItemRendered(NewJobItem_AMap NewJbClusItem, Marker param2) {
            // The superclass call keeps the library's default bookkeeping for the rendered marker.
            super.onClusterItemRendered(NewJbClusItem, param2);
            AppLog.logDispatchMapFragment("onClusterItemRendered--------");
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<NewJobItem_AMap> cluster, MarkerOptions markerOptions) {
            AppLog.logDispatchMapFragment("onBeforeClusterRendered--------");
            try {
                AppLog.logDispatchMapFragment("onBeforeClusterRendered--------try");
                if (getActivity() != null) {
                    // Cluster icons show the number of jobs inside the cluster rather than a route
                    // number.
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCluster(cluster.getSize())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders the cluster layout with its count text into a bitmap for a marker icon. It returns
     * null on any exception, and the renderer's catch then handles the failure.
     */
    private Bitmap getMarkerBitmapForCluster(int myJbNum) {


        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view1 = inflater.inflate(R.layout.disp_cluster_marker, null);

            ImageView backgr = (ImageView) view1.findViewById(R.id.aMarker_Cluster_ID);

            TextView jbCountTV = (TextView) view1.findViewById(R.id.aJbCount_TV_ID);
            jbCountTV.setText(myJbNum + "");
            // Measuring with UNSPECIFIED gives the view its natural size, and layout assigns that
            // size; without layout the view has zero bounds and draws nothing.
            view1.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            view1.layout(0, 0, view1.getMeasuredWidth(),
                    view1.getMeasuredHeight());
            view1.buildDrawingCache();
            // The bitmap matches the measured view, and ARGB_8888 keeps transparency around the
            // marker shape.
            Bitmap returnedBitmap = Bitmap.createBitmap(view1.getMeasuredWidth(),
                    view1.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(returnedBitmap);
            canvas.drawColor(0xffff00ff, PorterDuff.Mode.SRC_IN);
            Drawable drawable = view1.getBackground();

            if (drawable != null) {

                drawable.draw(canvas);
            }
            view1.draw(canvas);

            return returnedBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The same rendering as getMarkerBitmapForCluster with the job layout, where the text is the
     * one-based route number.
     */
    private Bitmap getMarkerBitmapForJob(int myJbNum) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view1 = inflater.inflate(R.layout.disp_job_marker, null);

            ImageView backgr = (ImageView) view1.findViewById(R.id.aMarker_Job_ID);
            TextView jbCountTV = (TextView) view1.findViewById(R.id.aJbCount_TV_ID);
            jbCountTV.setText(myJbNum + "");
            view1.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            view1.layout(0, 0, view1.getMeasuredWidth(),
                    view1.getMeasuredHeight());
            view1.buildDrawingCache();
            Bitmap returnedBitmap = Bitmap.createBitmap(view1.getMeasuredWidth(),
                    view1.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(returnedBitmap);
            canvas.drawColor(0xff000000, PorterDuff.Mode.SRC_IN);
            Drawable drawable = view1.getBackground();

            if (drawable != null) {

                drawable.draw(canvas);
            }
            view1.draw(canvas);

            return returnedBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The same rendering with the current-location layout, which has no text.
     */
    private Bitmap getMarkerBitmapForCurrent(int myJbNum) {

        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view1 = inflater.inflate(R.layout.disp_current_marker, null);

            view1.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            view1.layout(0, 0, view1.getMeasuredWidth(),
                    view1.getMeasuredHeight());
            view1.buildDrawingCache();
            Bitmap returnedBitmap = Bitmap.createBitmap(view1.getMeasuredWidth(),
                    view1.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(returnedBitmap);
            canvas.drawColor(0xffffff00, PorterDuff.Mode.SRC_IN);
            Drawable drawable = view1.getBackground();

            if (drawable != null) {

                drawable.draw(canvas);
            }
            view1.draw(canvas);

            return returnedBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Registered only in mode "3". It clears the map, passes both coordinates through
     * myDisp_Cmn.Floor with 6, reverse-geocodes one result, draws a marker at the tap and saves
     * latitude, longitude and first address line as the landmark. With no result, get(0) throws,
     * so nothing is drawn or saved and the map stays cleared. It also overwrites aLongitude, the
     * navigation target.
     */
    @Override
    public void onMapClick(LatLng latLng) {

        myGoogleMap.clear();

        aLongitude = 0.00;

        try {

            String strAddress;
            String addressString = "";
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            double myLat = myDisp_Cmn.Floor(latLng.latitude, 6);
            aLongitude = myDisp_Cmn.Floor(latLng.longitude, 6);
            AppLog.logDispatch("Laaa1 " + latLng.latitude + " " + myLat);
            AppLog.logDispatch("Laaa2" + latLng.longitude + " " + aLongitude);
            // Asks the Geocoder for at most one address at the processed coordinates; an empty
            // list is handled by the catch below.
            List<Address> addresses = geocoder.getFromLocation(myLat, aLongitude, 1);

            StringBuilder strReturnedAddress = new StringBuilder("");

            Address returnedAddress = addresses.get(0);
            AppLog.logDispatch("Laa Address" + addresses.get(0).getAddressLine(0));
            // Joins address lines from index 0 up to, but not including, getMaxAddressLineIndex
            // with ", ". For a maximum index of 2 that gives "line0, line1"; for 0 the string is
            // empty. The result is only logged.
            for (int i = 0; i < returnedAddress.getMaxAddressLineIndex(); i++) {
                AppLog.logDispatch("Laaai" + returnedAddress.getAddressLine(i));
                strReturnedAddress.append(returnedAddress.getAddressLine(i));
                if (i < returnedAddress.getMaxAddressLineIndex() - 1) {
                    strReturnedAddress.append(", ");
                }
            }
            addressString = strReturnedAddress.toString();
            AppLog.logDispatch("Laaa3 " + addressString);

            // Only the first address line is stored with the landmark.
            strAddress = addresses.get(0).getAddressLine(0);

            MarkerOptions mrkrOp = new MarkerOptions();
            mrkrOp.position(latLng);
            mrkrOp.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCurrent(1)));
            Marker myCurMark1 = myGoogleMap.addMarker(mrkrOp);

            myDisp_Pref.setDisp_Create_Landmark(String.valueOf(myLat), String.valueOf(aLongitude), strAddress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the map and creates the marker list and the static marker maps; until this runs,
     * the drawing paths find the map null or throw and catch.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        myGoogleMap = googleMap;
        myCurMarker = new ArrayList<LatLng>();
        eventNewMarkerMap = new HashMap<>();
        eventAccpMarkerMap = new HashMap<>();
        eventCurMarkerMap = new HashMap<>();
    }

    /**
     * Slides the marker linearly from its current position to toPosition over 500 ms, repainting
     * about every 16 ms. At 250 ms, t is 0.5 and the marker sits at the midpoint.
     * LinearInterpolator returns its input, so a late frame can give t slightly above 1 before the
     * loop stops. The start position goes through a screen projection round trip first. At the end
     * the marker is hidden or shown according to hideMarker.
     */
    public void animateMarker(final Marker marker, final LatLng toPosition,
                              final boolean hideMarker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = myGoogleMap.getProjection();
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
     * Subscribes to fused updates only if fine or coarse location permission is granted; otherwise
     * it returns and no fixes reach onLocationChanged.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        try {
            // Reconnects after a suspension; onConnected then subscribes again.
            mGoogleApiClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Each fix clears the recorded marker positions, stores the fix and redraws the whole mode,
     * including a new route plan, so five jobs mean five directions requests per fix. The camera
     * is then centred on the fix at zoom 14, after any bounds fit made in initializeMapItem.
     */
    @Override
    public void onLocationChanged(Location location) {
        try {
            myCurMarker.clear();
            myCurrentLocation = location;
            initializeMapItem();
            myGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            myGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(14));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows accepted jobs as single numbered markers unless more than 30 fall together, then as
     * one cluster icon with the count. For example, 31 nearby jobs give one icon labelled "31".
     */
    class OwnAccpJobIconRendered extends DefaultClusterRenderer<AcceptJobItem_AMap> {

        private final IconGenerator mClusterIconGenerator = new IconGenerator(getActivity());

        public OwnAccpJobIconRendered(Context context, GoogleMap map, ClusterManager<AcceptJobItem_AMap> clusterManager) {

            super(context, map, clusterManager);
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster<AcceptJobItem_AMap> cluster) {
            boolean higherSize = false;
            int mClusterSize = 30;
            if (cluster.getSize() > mClusterSize) {
                higherSize = true;
            }
            return higherSize;
        }

        @Override
        protected void onBeforeClusterItemRendered(AcceptJobItem_AMap myNewJbItem, MarkerOptions param1) {

            AppLog.logDispatchMapFragment("onBeforeClusterItemRendered--------ACC");
            try {
                // Numbered marker showing the job's route position
                if (getActivity() != null) {
                    // Labels each accepted job with its zero-based route ID plus one, and
                    // exceptions here are dropped silently.
                    param1.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForJob((myNewJbItem.getJobRouteID() + 1))));

                }
            } catch (Exception e) {
            }
        }

        @Override
        protected void onClusterItemRendered(AcceptJobItem_AMap NewJbClusItem, Marker param2) {
            super.onClusterItemRendered(NewJbClusItem, param2);
            AppLog.logDispatchMapFragment("onClusterItemRendered--------ACC");
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<AcceptJobItem_AMap> cluster, MarkerOptions markerOptions) {
            AppLog.logDispatchMapFragment("onBeforeClusterRendered--------ACC" + " " + cluster.getSize());
            try {
                if (getActivity() != null) {
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCluster(cluster.getSize())));
                }
            } catch (Exception e) {
            }
        }
    }
}
