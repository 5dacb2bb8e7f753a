/*
 * Shows field jobs on a Google map in one of three modes taken from the JOBTYPE argument: "1" new
 * jobs, "2" accepted jobs, or "3" picking a landmark by tapping. The map arrives through
 * onMapReady, and each fused location fix then runs initializeMapItem, which marks the LAT/LONG
 * argument point and builds a cluster manager whose renderer draws numbered job icons. For new
 * jobs, a nearest-next walk from the latest fix gives each job a route ID, and one directions
 * request per leg goes to DISP_RouteDrawer and returns through onDrawRTPostExecute. Tapping a job
 * opens a popup kept above its marker, and accepted jobs add a navigation button.
 */
package com.gartalor.tracker.scientificagro;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
 * Implements the map, location-client and click callbacks itself, so one instance receives map
 * readiness, fused fixes, map taps, camera moves and popup button clicks.
 */
public class MapFragment_SAL extends Fragment implements DISP_Constants, DISP_RouteDrawerIL,
        GoogleMap.OnInfoWindowClickListener, LocationUpdate.LocationChangedIL, GoogleMap.OnCameraChangeListener,
        View.OnClickListener, ClusterManager.OnClusterItemInfoWindowClickListener<NewJobItem>, GoogleMap.OnMapClickListener,
        OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Static, so shared by all instances of this fragment; onMapReady replaces all three with
     * empty maps each time a map becomes ready.
     */
    public static HashMap<Marker, NewJobItem> eventNewMarkerMap;
    public static HashMap<Marker, AcceptJobItem> eventAccpMarkerMap;
    /**
     * Each current-location marker is stored under the tag "CURRENTLOC"; entries build up with
     * every refresh until onMapReady resets the map, even after myGoogleMap.clear removes the
     * markers themselves.
     */
    public static HashMap<Marker, String> eventCurMarkerMap;
    GoogleMap myGoogleMap;
    ArrayList<NewJobItem> myJobList;
    ArrayList<AcceptJobItem> myAccpJbList;
    /**
     * Points where the current-location marker was placed; cleared at the start of each periodic
     * refresh and each location fix, so it holds the points added since then.
     */
    ArrayList<LatLng> myCurMarker;
    LatLngBounds myBuilder;
    /**
     * Mode from the JOBTYPE argument: "1" new jobs, "2" accepted jobs, "3" landmark picking. Stays
     * empty until onCreateView reads it, so before then no switch case on it matches.
     */
    String myJobType = "";
    /**
     * Starting point of the new-job route walk; calculateRoutePlan_New moves this same object from
     * job to job, so after a walk it holds the last chosen job's coordinates rather than the
     * original fix.
     */
    Location myCurrentLocation;
    DISP_DirecJSONParser myDircParser;
    DISP_RouteDrawer myRouteDrawer;
    DISP_Preference myDisp_Pref;
    DISP_Common myDisp_Cmn;
    AcceptJobAdapter aAccpJbAdap;
    NewJobAdapter aNewJbAdap;
    LocationUpdate myLocUpdate;
    /**
     * aLatitude/aLongitude hold the target for the navigation button, set when an accepted job's
     * popup is filled and by map taps; the LM values are the landmark passed in the arguments.
     */
    double aLatitude = 0, myLMLatitude = 0;
    double aLongitude = 0, myLMLongitude = 0;
    private ClusterManager<NewJobItem> myNewClusterManager;
    private AcceptJobItem myClickedAccpJbClusterItem;
    private NewJobItem myClickedNewJbClusterItem;
    private ClusterManager<AcceptJobItem> myAccpClusterManager;
    File myPath;
    Progress_Dialog aProgressDialog;
    LatLngBounds.Builder bc;
    protected GoogleApiClient mGoogleApiClient;
    private PopupWindow mPopupWindow;
    protected LocationRequest mLocationRequest;
    View popupView;
    /**
     * Measured popup size, used by updatePopup to centre the popup horizontally over its point and
     * place it just above.
     */
    private int mWidth;
    private int mHeight;
    TextView aNameTV, aConNameTV, aPurposeTV, aUniqueIdTV, aDistanceTV, aTimeTV;
    ImageView aNavIV, aCloseIV;
    TRIWebServices myWebService;
    /**
     * Coordinates from the LAT and LONG arguments, kept as strings and parsed each time the
     * current-location marker or camera is placed; a null or non-numeric value throws there and is
     * caught.
     */
    String myLat_sal, myLong_sal;

    private Handler mHandler;
    /**
     * Delay between periodic refreshes in milliseconds: 900000 ms is 15 minutes.
     */
    private int mInterval = 900000;
    /**
     * Periodic refresh: while the fragment is visible it redraws the current-location marker and
     * re-adds the job items for the active mode, then posts itself again on mHandler. Any
     * exception ends the cycle, because the reschedule sits inside the same try.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            // Cleared even when the fragment is hidden, before the visibility check.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helpers are built from getActivity, so this needs the fragment to be attached already.
        myDisp_Pref = new DISP_Preference(getActivity());
        myDisp_Cmn = new DISP_Common(getActivity());
        myWebService = new TRIWebServices(getActivity());
        // Starts a second location source alongside the fused client built below; its coordinates
        // feed the refreshes and the first leg of the new-job route.
        myLocUpdate = new LocationUpdate(getActivity());
        myLocUpdate.setListener(this);
        myLocUpdate.startListenLocation();
        myDircParser = new DISP_DirecJSONParser();
        aProgressDialog = new Progress_Dialog(getActivity());
        myJobList = new ArrayList<NewJobItem>();
        myAccpJbList = new ArrayList<AcceptJobItem>();
        aNewJbAdap = new NewJobAdapter(getActivity(), myJobList);
        aNewJbAdap.notifyDataSetChanged();
        aAccpJbAdap = new AcceptJobAdapter(getActivity(), myAccpJbList, getActivity());
        aAccpJbAdap.notifyDataSetChanged();
        // TRACKING GPS INITIALIZATION...

        buildGoogleApiClient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks for the map before arguments are read; the map itself comes later through
        // onMapReady, so the mode-specific code here runs before any map items exist.
        View view = inflater.inflate(R.layout.disp_map_fragment, container, false);
        intializeView(view);
        L.a("MAPCHECKOncreateView-----");
        try {
            // A missing arguments bundle or JOBTYPE throws here; the catch below dismisses the
            // progress dialog and the inflated view is still returned.
            Bundle myBundle = getArguments();
            myJobType = myBundle.getString("JOBTYPE");
            myLat_sal = myBundle.getString("LAT");
            myLong_sal = myBundle.getString("LONG");
            L.a("MAPCHECKOncreateView-----" + myJobType);
            switch (myJobType) {
                case "1":
                    // The progress dialog stays up until the new-job renderer is about to draw its
                    // first item or cluster, which dismisses it.
                    aProgressDialog.show("");
                    myDisp_Pref.setDisp_SubFragmentBS("newjob_map");
                    if (myBundle != null) {
                        // Replaces the list object built in onCreate with the one passed in; the
                        // route walk and the refresh read this field.
                        myJobList = myBundle.getParcelableArrayList("MyNewJobs");
                        L.l("onCreateView 1 --" + myJobList.size());
                    }
                    break;
                case "2":
                    myDisp_Pref.setDisp_SubFragmentBS("acceptedjob_map");
                    if (myBundle != null) {
                        myAccpJbList = myBundle.getParcelableArrayList("MyAcceptedJobs");
                        L.l("onCreateView 2 --" + myAccpJbList.size());
                    }
                    break;
                case "3":
                    try {
                        // Uses myGoogleMap, which is assigned only in onMapReady; if the map is
                        // not ready yet the call throws and the catch below prints it.
                        myGoogleMap.clear();
                        myLMLatitude = Double.parseDouble(myBundle.getString("LM_Latitude"));
                        myLMLongitude = Double.parseDouble(myBundle.getString("LM_Longitude"));
                        // A landmark with either coordinate exactly 0 counts as unset: the map
                        // then shows buildings and the device's location layer instead of moving
                        // to a point.
                        if (myLMLatitude == 0 || myLMLongitude == 0) {
                            myGoogleMap.setBuildingsEnabled(true);
                            myGoogleMap.isIndoorEnabled();
                                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                }
                                myGoogleMap.setMyLocationEnabled(true);
                        } else {
                            showLandMarkLocation(myLMLatitude, myLMLongitude);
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
        return view;
    }
    /*
    ----------------------------------------------------
    ---------- Tracking GPS functions start ------------
     */

    protected synchronized void buildGoogleApiClient() {
          // Builds the fused-location client with this fragment as both the connection listener
          // and the failure listener; createLocationRequest then starts the connection.
          mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                  .addConnectionCallbacks(this)
                  .addOnConnectionFailedListener(this)
                  .addApi(LocationServices.API)
                  .build();
          createLocationRequest();
       }

    private void createLocationRequest() {
        // High-accuracy priority; no interval or fastest interval is set here.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Connecting only after the request exists keeps mLocationRequest non-null when
        // onConnected uses it.
        mGoogleApiClient.connect();
    }

    /*
     ------------------------------------------------------
     ---------- Tracking GPS functions end ----------------
     */

    private void showLandMarkLocation(double latitude, double longitude) {
        // Wraps the landmark coordinates in a Location with an empty provider name so
        // getCurrentLatLon can store it, then moves the camera to the landmark and animates to
        // zoom 15. getCurrentLatLon puts its marker at the LAT/LONG arguments, not at the
        // landmark.
        L.a("MAPCHECK showLandMarkLocation");
        Location mylocation = new Location("");
        mylocation.setLatitude(latitude);
        mylocation.setLongitude(longitude);
        getCurrentLatLon(mylocation);
        myGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(mylocation.getLatitude(), mylocation.getLongitude())));
        myGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(15.0f));


    }

    private void intializeView(View view) {

        // Exceptions are swallowed, such as the one thrown when the layout has no map fragment,
        // and in that case onMapReady never runs.
        try {
            ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void isPlayServiceAvailable() {

        try {
            // If Play services is missing or unusable, shows the library's error dialog with
            // request code 10; otherwise it waits until the map has loaded, clears it and adds the
            // mode's items.
            int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity().getBaseContext());
            L.a("MAPCHECK isPlayServiceAvailable " + resultCode);
            if (resultCode != ConnectionResult.SUCCESS) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, getActivity(), 10).show();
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

    private void initializeMapItem() {
        try {
            // Rebuilds the map contents for the current mode; it runs on every fused fix, so each
            // fix makes a fresh cluster manager for the job type.
            if (myGoogleMap != null) {

                switch (myJobType) {

                    case "1":
                        // Only mode "1" clears the whole map here; mode "2" goes straight on to
                        // replace its cluster manager.
                        myGoogleMap.clear();
                        getCurrentLatLon(myLocUpdate.getCurrentLocationCoordinates());
                        initializeNewJobMarkers();
                        break;
                    case "2":
                        getCurrentLatLon(myLocUpdate.getCurrentLocationCoordinates());
                        initializeAccepJobMarkers();
                        break;
                    case "3":
                        // Landmark mode: traffic layer on, and map taps go to onMapClick, which
                        // records the tapped point.
                        myGoogleMap.setTrafficEnabled(true);
                        myGoogleMap.setOnMapClickListener(this);
                        break;
                }
            }
            // When bounds are set, fits the camera to them with 50 px padding and, once that
            // finishes, tilts to 60 degrees while keeping the same target and zoom.
            if (myBuilder != null) {
                final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(myBuilder, 50);

                myGoogleMap.animateCamera(cameraUpdate, 0, new GoogleMap.CancelableCallback() {

                    @Override
                    public void onFinish() {
                        CameraPosition cameraPosition = new CameraPosition.Builder(myGoogleMap.getCameraPosition())
                                .tilt(60F)
                                .build();
                        myGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            // Runs after the markers in every mode; for new jobs this starts the route
            // calculation.
            initializeJourneyPlan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initializeJourneyPlan() {

        try {
            if (myGoogleMap != null) {
                L.l("myJobType " + myJobType);
                switch (myJobType) {

                    case "1":
                        // An empty job list gets through the walk but throws in sendArrayNewList's
                        // first log line, and the catch below dismisses the progress dialog.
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

    private void initializeAccepJobMarkers() {
            try{
                // The cluster manager must exist before getAccpJobLocation, which clears and fills
                // it.
                myAccpClusterManager = new ClusterManager<AcceptJobItem>(getContext(), myGoogleMap);
                getAccpJobLocation();
                // Marker clicks, info windows and info-window clicks go through the cluster
                // manager so it can map each marker back to its AcceptJobItem.
                myGoogleMap.setOnMarkerClickListener(myAccpClusterManager);
                myAccpClusterManager.setRenderer(new OwnAccpJobIconRendered(getActivity(), myGoogleMap, myAccpClusterManager));
                myGoogleMap.setInfoWindowAdapter(myAccpClusterManager.getMarkerManager());
                myGoogleMap.setOnInfoWindowClickListener(myAccpClusterManager);
                // Opening an item closes any open popup first, so only one is shown; returning
                // false lets the map's default marker-click handling continue.
                myAccpClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<AcceptJobItem>() {
                    @Override
                    public boolean onClusterItemClick(AcceptJobItem item) {
                        L.l("myClickedClusterItem " + item.getName());
                        myClickedAccpJbClusterItem = item;
                        if (mPopupWindow != null) {
                            mPopupWindow.dismiss();
                        }
                        setAcceptedJbMarkerItem(myClickedAccpJbClusterItem);
                        return false;
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

    }

    private void initializeNewJobMarkers() {
        try {
            myNewClusterManager = new ClusterManager<NewJobItem>(getActivity(), myGoogleMap);
            getJobLocation();
            myGoogleMap.setOnMarkerClickListener(myNewClusterManager);
            // The cluster manager also receives camera changes so it can re-cluster on zoom; this
            // replaces any camera listener set on the map before.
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
     * Stores the given fix as the route start and drops the current-location marker at the
     * LAT/LONG arguments, not at the fix. Does nothing until onMapReady has set the map.
     */
    private void getCurrentLatLon(Location aLocation) {
        try {
            L.a("getCurrentLatLon");
            if (myGoogleMap != null) {
                myCurrentLocation = aLocation;
                addCurrentLocMarker(Double.parseDouble(myLat_sal), Double.parseDouble(myLong_sal));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void addCurrentLocMarker(double latitude, double longitude) {
        LatLng aAdhirLatlng;
        try {
            // Skipped once the fragment is detached, because the marker icon is inflated through
            // the activity.
            if (getActivity() != null) {
                aAdhirLatlng = new LatLng(latitude, longitude);
                myCurMarker.add(aAdhirLatlng);
                MarkerOptions markerOptions = new MarkerOptions().position(aAdhirLatlng);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCurrent(1)));
                Marker myLocMarker = myGoogleMap.addMarker(markerOptions);
                eventCurMarkerMap.put(myLocMarker, "CURRENTLOC");
                LatLngBounds.Builder builder = LatLngBounds.builder();
                builder.include(new LatLng(latitude, longitude));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getAccpJobLocation() {
        try {
            // Throws at once if initializeAccepJobMarkers has not created the cluster manager yet;
            // the catch turns that into a no-op.
            L.u("------------>myAccpClusterManager "+myAccpClusterManager.toString());
            LatLng aAdhirLatlng;
            // Clearing first means repeated refreshes replace the accepted-job items instead of
            // adding them again.
            myAccpClusterManager.clearItems();
            for (int i = 0; i < myAccpJbList.size(); i++) {
                AcceptJobItem myFeedItem = myAccpJbList.get(i);

                if (myGoogleMap != null) {
                    myAccpClusterManager.addItem(myFeedItem);
                    // Each item's coordinates are parsed; a bad value stops the loop at that item,
                    // and the items added before it stay.
                    aAdhirLatlng = new LatLng(Double.parseDouble(myFeedItem.getLatitude()), Double.parseDouble(myFeedItem.getLongitude()));
                    LatLngBounds.Builder bc = LatLngBounds.builder();
                    bc.include(aAdhirLatlng);
                }
            }
            L.u("------------>myAccpClusterManager 1 "+myAccpClusterManager.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Places a marker centred on the point, with title, snippet and a job icon numbered i.
     */
    protected Marker createMarker(double latitude, double longitude, String title, String snippet, int i) {

        return myGoogleMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .anchor(0.5f, 0.5f)
                .title(title)
                .snippet(snippet)
                .icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForJob(i))));
    }


    /**
     * Only parses the LAT/LONG arguments into a point inside a local bounds builder; it adds no
     * markers or cluster items.
     */
    private void getJobLocation() {
        try {

            LatLng aAdhirLatlng;
            if (myGoogleMap != null) {
                aAdhirLatlng = new LatLng(Double.parseDouble(myLat_sal), Double.parseDouble(myLong_sal));
                LatLngBounds.Builder bc = LatLngBounds.builder();
                bc.include(aAdhirLatlng);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests directions for one leg: builds the request URL from start and end, then runs a new
     * DISP_RouteDrawer with the URL, the job type and the leg's route index, and the result comes
     * back through onDrawRTPostExecute.
     */
    private void addJobLocMarker(LatLng mStartLatlng, LatLng mEndLatlng, int pos, String type) {
        L.l("addJobLocMarker");
        try {
            String direcReqstURL = myDircParser.getDirectionsUrl(mStartLatlng, mEndLatlng);
            myRouteDrawer = new DISP_RouteDrawer();
            myRouteDrawer.setListener(this);
            myRouteDrawer.execute(direcReqstURL, type, String.valueOf(pos));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a fresh popup for a tapped new job: inflates the info layout, rebinds the view fields
     * to it, hides the navigation button and positions the popup at the job's coordinates. Any
     * failure, including unparsable coordinates, leaves no popup.
     */
    private void setNewJbMarkerItem(NewJobItem myClickedClusterItem) {

        try {
            if (myClickedClusterItem != null) {
                L.l("setNewJbMarkerItem");
                popupView = LayoutInflater.from(getActivity()).inflate(R.layout.disp_map_infowindow_dialog1, null, false);
                intializteMapInfoView(popupView);
                aNavIV.setVisibility(View.GONE);
                setNewJobsList_IW(myClickedClusterItem);
                showPopUpWindowLayout(getPopUpWindowPosition_NewJB(myClickedClusterItem));
            }
        } catch (Exception e) {

        }


    }

    private LatLng getPopUpWindowPosition_NewJB(NewJobItem myClickedClusterItem) {
        // Job coordinates are strings parsed here; a NumberFormatException goes up to the caller's
        // catch.
        LatLng aLatlngPopUpPos = new LatLng(Double.parseDouble(myClickedClusterItem.getLatitude()), Double.parseDouble(myClickedClusterItem.getLongitude()));
        return aLatlngPopUpPos;
    }

    private LatLng getPopUpWindowPosition_AccpJB(AcceptJobItem myClickedClusterItem) {
        LatLng aLatlngPopUpPos = new LatLng(Double.parseDouble(myClickedClusterItem.getLatitude()), Double.parseDouble(myClickedClusterItem.getLongitude()));
        return aLatlngPopUpPos;
    }

    private void showPopUpWindowLayout(LatLng aLatlngPopUpPos) {
        try {
            L.l("showPopUpWindowLayout");
            // Wrap-content popup around the freshly inflated view; its size has to be measured
            // before updatePopup can offset it.
            final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            // API 13 and later use getSize, and older versions use the deprecated width and height
            // getters; the display size is passed straight to measure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                display.getSize(size);
                popupView.measure(size.x, size.y);
            } else {
                int w = display.getWidth();  // deprecated
                int h = display.getHeight();
                popupView.measure(w, h);
            }

            mWidth = popupView.getMeasuredWidth();
            mHeight = popupView.getMeasuredHeight();
            // Kept in a field so marker taps, camera moves, the close button and the teardown
            // methods can move or dismiss this popup.
            mPopupWindow = popupWindow;
            updatePopup(aLatlngPopUpPos);
        } catch (Exception e) {
        }
    }

    /**
     * Same steps as the new-job popup, but the navigation button is shown and the job's
     * coordinates are stored for it.
     */
    private void setAcceptedJbMarkerItem(AcceptJobItem myClickedClusterItem) {

        try {
            if (myClickedClusterItem != null) {
                popupView = LayoutInflater.from(getActivity()).inflate(R.layout.disp_map_infowindow_dialog1, null, false);
                intializteMapInfoView(popupView);
                aNavIV.setVisibility(View.VISIBLE);
                setAcceptJobsList_IW(myClickedClusterItem);
                showPopUpWindowLayout(getPopUpWindowPosition_AccpJB(myClickedClusterItem));
            }
        } catch (Exception e) {

        }


    }

    /**
     * The distance and time fields show the accepted job's first address line and due date.
     * Coordinates are parsed last, so a bad value leaves the text filled but keeps the previous
     * navigation target.
     */
    private void setAcceptJobsList_IW(AcceptJobItem myMarkerPostion) {
        try {
            aNameTV.setText(myMarkerPostion.getName());
            aConNameTV.setText(myMarkerPostion.getConName());
            aPurposeTV.setText(myMarkerPostion.getPurpose());
            aUniqueIdTV.setText(myMarkerPostion.getJobId());
            aDistanceTV.setText(myMarkerPostion.getAddress1());
            aTimeTV.setText(myMarkerPostion.getDueDate());
            aLatitude = Double.parseDouble(myMarkerPostion.getLatitude());
            aLongitude = Double.parseDouble(myMarkerPostion.getLongitude());
        } catch (Exception e) {

        }

    }

    /**
     * New jobs show their own distance and time strings and leave the navigation target as it was.
     */
    private void setNewJobsList_IW(NewJobItem myMarkerPostion) {

        try {
            L.l("setNewJobsList_IW");
            aNameTV.setText(myMarkerPostion.getName());
            aConNameTV.setText(myMarkerPostion.getConName());
            aPurposeTV.setText(myMarkerPostion.getPurpose());
            aUniqueIdTV.setText(myMarkerPostion.getJobId());
            aDistanceTV.setText(myMarkerPostion.getDistance());
            aTimeTV.setText(myMarkerPostion.getTime());

        } catch (Exception e) {

        }

    }

    /**
     * Points the shared view fields at the newest popup layout and makes this fragment handle its
     * close and navigation clicks; onClick tells them apart by view id.
     */
    private void intializteMapInfoView(View view) {
        try {
            L.l("intializteMapInfoView");
            aNameTV = (TextView) view.findViewById(R.id.mapJbNameID_TV);
            aConNameTV = (TextView) view.findViewById(R.id.mapJbConNameID_TV);
            aPurposeTV = (TextView) view.findViewById(R.id.mapJbPurposeID_TV);
            aUniqueIdTV = (TextView) view.findViewById(R.id.mapJbuniqueID_TV);
            aDistanceTV = (TextView) view.findViewById(R.id.mapJbDistID_TV);
            aTimeTV = (TextView) view.findViewById(R.id.mapJbTimeID_TV);
            aNavIV = (ImageView) view.findViewById(R.id.mapJbNavID_IV);
            aCloseIV = (ImageView) view.findViewById(R.id.mapJbCloseID_IV);
            aCloseIV.setOnClickListener(this);
            aNavIV.setOnClickListener(this);
        } catch (Exception e) {
        }
    }


    /**
     * Moves the popup to a map point. It dismisses the popup when the point is off screen, and
     * otherwise shows it with its bottom centre at the point's screen position. Example: a point
     * at (540, 900) px with a 400x200 popup gives x = 540 - 200 = 340 and y = 900 - 200 = 700; -1
     * keeps the current size.
     */
    private void updatePopup(LatLng aAdhirLatlng) {

        try {
            L.l("updatePopup");
            if (mPopupWindow != null) {
                boolean contains = myGoogleMap.getProjection().getVisibleRegion().latLngBounds.contains(aAdhirLatlng);

                if (!contains) {
                    mPopupWindow.dismiss();
                } else {
                    if (!mPopupWindow.isShowing()) {
                        // showAtLocation anchors to getView, so this only works while the
                        // fragment's view is attached.
                        mPopupWindow.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
                    }
                    Point p = myGoogleMap.getProjection().toScreenLocation(aAdhirLatlng);
                    mPopupWindow.update(p.x - mWidth / 2, p.y - mHeight, -1, -1);
                }
            }
        } catch (Exception e) {
        }


    }


    /*-------------------------------------------------------------------------
        --------------------  OVERRIDE INTERFACE body ----------------------------
        ------------------------------------------------------------------------*/
    @Override
    public void onDrawRTPostExecute(PolylineOptions polyLine, String myJobType, String aJobName, String jobType, String myJobList) {

        // jobType is the type string given when the drawer was started. For accepted jobs ("2")
        // the leg's polyline is drawn and the adapter refreshed; for new jobs ("1") only the
        // adapter is refreshed.
        try {
            L.a(jobType);
            switch (jobType) {
                case "1":
                    aNewJbAdap.notifyDataSetChanged();
                    break;
                case "2":
                    myGoogleMap.addPolyline(polyLine);
                    aAccpJbAdap.notifyDataSetChanged();
                    break;
            }
        } catch (Exception e) {

        }


    }

    @Override
    public void onInfoWindowClick(Marker marker) {

        marker.isInfoWindowShown();
    }

    /*----------------------------------------------------------------------------------------------
     * BELOW FUNCTIONS ARE USED TO CALCULATE ROUTE PLAN FOR THE MAPFRAGMENT ITEMS
     * USER CURRENT LOCATION TO ...... NEXT...... UNTILL IT ENDS...............................
     *   ---------------------------------------------------------------------------------------*/

    /*-------------- CACULATE THE CLOSEST DISTANCE ITEMS FROM CURRENTLOCATION FOR NEW JOBS ---------*/
    private void calculateRoutePlan_New(ArrayList<NewJobItem> aNewJobLst) {
        /*------ MAKE THE CURRENT LOCATION OBJECT TO CALCULATE DISTANCE BETWEEN THE ARRALIST ITEMS -------*/
        Location aCurrentLoc = myCurrentLocation;

        // Greedy nearest-next ordering. Each pass measures every job not yet taken from the
        // current point, picks the closest, marks it taken with the pass number as route ID, and
        // moves the current point to it. Example: from (0,0) with A at (0,1) and B at (0,3), pass
        // 0 picks A at about 69 miles, and pass 1 measures B from A and gives it ID 1.
        for (int i = 0; i < aNewJobLst.size(); i++) {
            /*-------- make the new arraylist to calculate closest locations and  ----------- */
            ArrayList<NewJobItem> aSortedArrayLst = new ArrayList<>();
            for (int j = 0; j < aNewJobLst.size(); j++) {
                NewJobItem aItem = aNewJobLst.get(j);
                // Taken flags stay on the items, and if a pass finds no untaken item the get(0) at
                // the end of the pass throws.
                if (!aItem.getJobRouteTaken()) {
                    LatLng aCurrLatlng = new LatLng(aCurrentLoc.getLatitude(), aCurrentLoc.getLongitude());
                    LatLng aTargetLatlng = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
                    aItem.setJobRouteDistance(getDistance(aCurrLatlng.latitude, aCurrLatlng.longitude, aTargetLatlng.latitude, aTargetLatlng.longitude));
                    aSortedArrayLst.add(aItem);

                }

            }/*----------------------------------------------------------------------------------
                --------------------collections to SORT list based on distance---------------------------
                --------------------UPDATE THE ITEMS THAT IS CALCULATED-------------------------------------
                ------------------------------------------------------------------------------------*/
            Collections.sort(aSortedArrayLst, new Comparator<NewJobItem>() {
                @Override
                public int compare(NewJobItem lhs, NewJobItem rhs) {
                    return Double.compare(lhs.getJobRouteDistance(), rhs.getJobRouteDistance());
                }
            });

            // Matching is by job id, so every item that shares the nearest job's id is marked
            // taken and gets this pass's route ID.
            for (NewJobItem aItem : aNewJobLst) {
                if (aItem != null && aSortedArrayLst.size() > 0 && aItem.getJobId().equals(aSortedArrayLst.get(0).getJobId())) {
                    aItem.setJobRouteTaken(true);
                    L.l("SortedArrayLst---calculateRoutePlan :::::::::::::: " + i + " " + aCurrentLoc.getLatitude() + " " + aCurrentLoc.getLongitude());
                    aItem.setJobRouteID(i);
                }
            }
            // Changes the Location that myCurrentLocation also refers to, because aCurrentLoc is
            // the same object.
            aCurrentLoc.setLatitude(Double.parseDouble(aSortedArrayLst.get(0).getLatitude()));
            aCurrentLoc.setLongitude(Double.parseDouble(aSortedArrayLst.get(0).getLongitude()));

        }
        sendArrayNewList();

    }

    /*-------------- CACULATE THE CLOSEST DISTANCE ITEMS FROM CURRENTLOCATION FOR ACCEPTED JOBS ---------*/

    private void calculateRoutePlan_Accep(ArrayList<AcceptJobItem> aAccepJobLst) {
        /*------ MAKE THE CURRENT LOCATION OBJECT TO CALCULATE DISTANCE BETWEEN THE ARRALIST ITEMS -------*/
        Location aCurrentLoc = myCurrentLocation;
        // Nearest-next walk for accepted jobs: each pass ranks untaken items by distance from the
        // current point and moves the point to the nearest, then sendArrayAccepList chains the
        // legs. This walk sets no taken flags or route IDs, so the leg order comes from the route
        // IDs the items already hold.
        for (int i = 0; i < aAccepJobLst.size(); i++) {
            /*-------- make the new arraylist to calculate closest locations and  ----------- */
            ArrayList<AcceptJobItem> aSortedArrayLst = new ArrayList<>();
            L.l("---------------->aSortedArrayLst " + aSortedArrayLst.size());
            L.l("---------------->aNewJobLst " + aAccepJobLst.size());
            for (int j = 0; j < aAccepJobLst.size(); j++) {
                L.l("---------------->aAccepJobLst " + aAccepJobLst.size());
                L.l("---------------->aItem " + aAccepJobLst.get(j));
                AcceptJobItem aItem = aAccepJobLst.get(j);
                if (!aItem.getJobRouteTaken()) {
                    LatLng aCurrLatlng = new LatLng(aCurrentLoc.getLatitude(), aCurrentLoc.getLongitude());
                    LatLng aTargetLatlng = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
                    double aDistance = getDistance(aCurrLatlng.latitude, aCurrLatlng.longitude, aTargetLatlng.latitude, aTargetLatlng.longitude);
                    aItem.setJobRouteDistance(aDistance);
                    L.l("---------------->aDistance " + aDistance);
                    aSortedArrayLst.add(aItem);

                }

            }/*----------------------------------------------------------------------------------
                --------------------collections to SORT list based on distance---------------------------
                ------------------------------------------------------------------------------------*/
            Collections.sort(aSortedArrayLst, new Comparator<AcceptJobItem>() {
                @Override
                public int compare(AcceptJobItem lhs, AcceptJobItem rhs) {
                    return Double.compare(lhs.getJobRouteDistance(), rhs.getJobRouteDistance());
                }
            });

            L.l("---------------->aNewJobLst----> " + aAccepJobLst.size());
            // Like the new-job walk, this moves the shared myCurrentLocation object.
            aCurrentLoc.setLatitude(Double.parseDouble(aSortedArrayLst.get(0).getLatitude()));
            aCurrentLoc.setLongitude(Double.parseDouble(aSortedArrayLst.get(0).getLongitude()));

        }
        sendArrayAccepList();
    }

    /**
     * Turns route IDs into direction requests. It sorts myJobList itself by route ID, since the
     * assignment drops the new list, then starts one request per job. The first leg runs from the
     * LocationUpdate fix to route ID 0, and each later leg from the previous job. Example: IDs 0,
     * 1, 2 for A, B, C give legs fix to A, A to B, B to C.
     */
    private void sendArrayNewList() {
        Location aCurrentLoc = myLocUpdate.getCurrentLocationCoordinates();
        ArrayList<NewJobItem> aSortedArrayLst = new ArrayList<>();
        aSortedArrayLst = myJobList;
        // Reads element 0, so an empty list throws here before any request is made.
        L.l("SortedArrayLst---" + aSortedArrayLst.get(0).getLatitude() + " " + aSortedArrayLst.get(0).getLatitude());

        Collections.sort(aSortedArrayLst, new Comparator<NewJobItem>() {
            @Override
            public int compare(NewJobItem lhs, NewJobItem rhs) {
                return Double.compare(lhs.getJobRouteID(), rhs.getJobRouteID());
            }
        });
        LatLng aCurrLatlng = null;
        for (NewJobItem aItem : aSortedArrayLst) {
            L.l("SortedArrayLst---calculateRoutePlan ()(()()()()( " + aItem.getJobRouteID() + " ---- " + aItem.getJobRouteDistance());
            // Route ID 0 starts from the LocationUpdate fix rather than from myCurrentLocation,
            // which the walk has moved to the last job.
            if (aItem.getJobRouteID() == 0) {
                aCurrLatlng = new LatLng(aCurrentLoc.getLatitude(), aCurrentLoc.getLongitude());
                LatLng aTargetLatlng = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
                L.l("SortedArrayLst---calculateRoutePlan start::::::::::::::  " + aCurrLatlng.latitude + " " + aCurrLatlng.longitude);
                L.l("SortedArrayLst---calculateRoutePlan end::::::::::::::  " + aTargetLatlng.latitude + " " + aTargetLatlng.longitude);
                addJobLocMarker(aCurrLatlng, aTargetLatlng, aItem.getJobRouteID(), "1");
                aCurrLatlng = aTargetLatlng;
            } else {
                LatLng aTargetLatlng = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
                L.l("SortedArrayLst---calculateRoutePlan start111::::::::::::::  " + aCurrLatlng.latitude + " " + aCurrLatlng.longitude);
                L.l("SortedArrayLst---calculateRoutePlan end111::::::::::::::  " + aTargetLatlng.latitude + " " + aTargetLatlng.longitude);
                addJobLocMarker(aCurrLatlng, aTargetLatlng, aItem.getJobRouteID(), "1");
                aCurrLatlng = aTargetLatlng;
            }


        }
    }

    /**
     * Accepted-job version of the leg chaining: sorts myAccpJbList in place by route ID and tags
     * each request with type "2" so that its polyline is drawn.
     */
    private void sendArrayAccepList() {
        Location aCurrentLoc = myLocUpdate.getCurrentLocationCoordinates();
        ArrayList<AcceptJobItem> aSortedArrayLst = new ArrayList<>();
        aSortedArrayLst = myAccpJbList;
        L.l("SortedArrayLst---" + aSortedArrayLst.get(0).getLatitude() + " " + aSortedArrayLst.get(0).getLatitude());

        Collections.sort(aSortedArrayLst, new Comparator<AcceptJobItem>() {
            @Override
            public int compare(AcceptJobItem lhs, AcceptJobItem rhs) {
                return Double.compare(lhs.getJobRouteID(), rhs.getJobRouteID());
            }
        });
        LatLng aCurrLatlng = null;
        for (AcceptJobItem aItem : aSortedArrayLst) {
            L.l("SortedArrayLst---calculateRoutePlan ()(()()()()( " + aItem.getJobRouteID() + " ---- " + aItem.getJobRouteDistance());
            if (aItem.getJobRouteID() == 0) {
                aCurrLatlng = new LatLng(aCurrentLoc.getLatitude(), aCurrentLoc.getLongitude());
                LatLng aTargetLatlng = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
                L.l("SortedArrayLst---calculateRoutePlan start::::::::::::::  " + aCurrLatlng.latitude + " " + aCurrLatlng.longitude);
                L.l("SortedArrayLst---calculateRoutePlan end::::::::::::::  " + aTargetLatlng.latitude + " " + aTargetLatlng.longitude);
                addJobLocMarker(aCurrLatlng, aTargetLatlng, aItem.getJobRouteID(), "2");
                aCurrLatlng = aTargetLatlng;
            } else {
                LatLng aTargetLatlng = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
                L.l("SortedArrayLst---calculateRoutePlan start111::::::::::::::  " + aCurrLatlng.latitude + " " + aCurrLatlng.longitude);
                L.l("SortedArrayLst---calculateRoutePlan end111::::::::::::::  " + aTargetLatlng.latitude + " " + aTargetLatlng.longitude);
                addJobLocMarker(aCurrLatlng, aTargetLatlng, aItem.getJobRouteID(), "2");
                aCurrLatlng = aTargetLatlng;
            }

        }
    }

    /*----------CALCULATE THE DISTANCE ITEMS BETWEEN TWO LOCATIONS--------------*/
    public double getDistance(double LatitudeFrom, double LongitudeFrom, double LatitudeTo, double LongitudeTo) {
        // result will be in miles
        double R = 3958.75; // Earth's radius in miles
        // Haversine great-circle distance using a 3958.75-mile radius. Example: (0,0) to (0,1)
        // gives dLon = 0.017453 rad, a = sin²(0.0087266) ≈ 7.615e-5, c ≈ 0.017453 and a distance
        // of about 69.09 miles.
        double dLat = Math.toRadians(LatitudeTo - LatitudeFrom);
        double dLon = Math.toRadians(LongitudeTo - LongitudeFrom);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(Math.toRadians(LatitudeFrom)) * Math.cos(Math.toRadians(LatitudeTo));
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = R * c;
        return distance;
    }

    /**
     * Removes pending runs of the periodic refresh from mHandler.
     */
    private void stopRepeatingTask() {
        mHandler.removeCallbacks(mStatusChecker);
    }

    /**
     * Runs one refresh at once; that run then reschedules itself every mInterval.
     */
    public final void startRepeatingTask() {
        mStatusChecker.run();
    }

    @Override
    public void onDestroy() {
        // Teardown order: close the popup, remove fused updates only while still connected, then
        // disconnect and stop the LocationUpdate listener started in onCreate.
        super.onDestroy();
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        myLocUpdate.stopListenLocation();
        L.a("OnDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.a("OnDestroyView");
        // The popup is shown against this fragment's view, so it is closed when the view is
        // destroyed.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        L.a("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        L.a("onStop");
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
    }

    /**
     * Manual refresh with the same steps as the periodic task, but without the visibility check,
     * the reset of marker points or rescheduling.
     */
    public void reloadMap() {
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

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        try {

            // Repositions the open popup using the camera's target point, and hides it if that
            // point leaves the visible region.
            if (mPopupWindow != null) {
                updatePopup(cameraPosition.target);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        // Both ids belong to the popup layout, whose click listener is this fragment.
        switch (v.getId()) {
            case R.id.mapJbCloseID_IV:
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.mapJbNavID_IV:
                // Builds a geo: URI whose query is the stored navigation target. Example: latitude
                // 12.5 and longitude 77.25 give geo:0,0?q=12.5,77.25( Location title), which any
                // app that handles ACTION_VIEW for it can open.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + aLatitude + ","
                        + aLongitude + "( Location title)");
                Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onClusterItemInfoWindowClick(NewJobItem newJobItem) {

    }

    /**
     * Renders the cluster layout, with the item count as text, to a bitmap: inflate, measure at
     * natural size, lay out, then draw the background and the view onto an ARGB_8888 canvas.
     * Returns null if anything throws.
     */
    private Bitmap getMarkerBitmapForCluster(int count) {

        try {
            LayoutInflater markerInflator = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View marker = markerInflator.inflate(
                    R.layout.disp_cluster_marker, null);
            ImageView imgViewIsQuest = (ImageView) marker.findViewById(R.id.aMarker_Cluster_ID);

            TextView aAccJbTV;
            aAccJbTV = (TextView) marker.findViewById(R.id.aJbCount_TV_ID);
            aAccJbTV.setText(count + "" + "");

            marker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            marker.layout(0, 0, marker.getMeasuredWidth(),
                    marker.getMeasuredHeight());
            marker.buildDrawingCache();
            Bitmap bMap = Bitmap.createBitmap(marker.getMeasuredWidth(),
                    marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bMap);
            canvas.drawColor(Color.MAGENTA, PorterDuff.Mode.SRC_IN);
            Drawable drawable = marker.getBackground();
            if (drawable != null)
                drawable.draw(canvas);
            marker.draw(canvas);

            return bMap;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Same rendering for a single job, using the job-marker layout and the given number.
     */
    private Bitmap getMarkerBitmapForJob(int count) {

        try {
            LayoutInflater markerInflator = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View marker = markerInflator.inflate(
                    R.layout.disp_job_marker, null);
            ImageView imgViewIsQuest = (ImageView) marker.findViewById(R.id.aMarker_Job_ID);

            TextView aAccJbTV;
            aAccJbTV = (TextView) marker.findViewById(R.id.aJbCount_TV_ID);
            aAccJbTV.setText(count + "" + "");
            marker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            marker.layout(0, 0, marker.getMeasuredWidth(),
                    marker.getMeasuredHeight());
            marker.buildDrawingCache();
            Bitmap bMap = Bitmap.createBitmap(marker.getMeasuredWidth(),
                    marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bMap);
            canvas.drawColor(Color.BLACK, PorterDuff.Mode.SRC_IN);
            Drawable drawable = marker.getBackground();
            if (drawable != null)
                drawable.draw(canvas);
            marker.draw(canvas);
            return bMap;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Current-location icon drawn from its own layout, with no number on it.
     */
    private Bitmap getMarkerBitmapForCurrent(int count) {

        try {
            LayoutInflater markerInflator = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View marker = markerInflator.inflate(
                    R.layout.disp_current_marker, null);

            marker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            marker.layout(0, 0, marker.getMeasuredWidth(),
                    marker.getMeasuredHeight());
            marker.buildDrawingCache();
            Bitmap bMap = Bitmap.createBitmap(marker.getMeasuredWidth(),
                    marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bMap);
            canvas.drawColor(Color.YELLOW, PorterDuff.Mode.SRC_IN);
            Drawable drawable = marker.getBackground();
            if (drawable != null)
                drawable.draw(canvas);
            marker.draw(canvas);

            return bMap;
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Renderer for new jobs: only clusters of four or more items are grouped, and each single
     * marker is labelled with its route position.
     */
    class OwnNewJobIconRendered extends DefaultClusterRenderer<NewJobItem> {
        private final IconGenerator mClusterIconGenerator = new IconGenerator(getActivity());

        public OwnNewJobIconRendered(Context context, GoogleMap map, ClusterManager<NewJobItem> myNewClusterManager) {
            super(context, map, myNewClusterManager);

        }


        @Override
        protected boolean shouldRenderAsCluster(Cluster<NewJobItem> cluster) {
            // Group into a cluster only when more than 3 items overlap
            return cluster.getSize() > 3;
        }

        @Override
        protected void onBeforeClusterItemRendered(NewJobItem item, MarkerOptions markerOptions) {
            L.l("onBeforeClusterItemRendered--------");
            try {
                if (getActivity() != null) {
                    // Dismisses the progress dialog shown in onCreateView once the first marker is
                    // about to be drawn.
                    aProgressDialog.dismiss();
                }
                // Route IDs start at 0, so the label is ID + 1 and the first job on the route
                // shows 1.
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForJob(item.getJobRouteID() + 1)));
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
        protected void onBeforeClusterRendered(Cluster<NewJobItem> cluster, MarkerOptions markerOptions) {
            L.l("onBeforeClusterRendered--------");
            try {
                aProgressDialog.dismiss();
                L.l("onBeforeClusterRendered--------try");
                if (getActivity() != null) {
                    // Cluster icons show how many jobs are grouped.
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCluster(cluster.getSize())));

                }
            } catch (Exception e) {
                e.printStackTrace();
                aProgressDialog.dismiss();
            }
        }
    }

    /**
     * Renderer for accepted jobs: only clusters above 30 items are grouped, and single markers are
     * numbered in the order they are rendered.
     */
    class OwnAccpJobIconRendered extends DefaultClusterRenderer<AcceptJobItem> {
        private final IconGenerator mClusterIconGenerator = new IconGenerator(getActivity());
        /**
         * Counter for accepted-job labels; it lives in the renderer and is never reset, so labels
         * keep rising each time item markers are rendered again.
         */
        int iconIndex = 1;

        public OwnAccpJobIconRendered(Context context, GoogleMap map, ClusterManager<AcceptJobItem> myAccpClusterManager) {
            super(context, map, myAccpClusterManager);

        }
        @Override
        protected boolean shouldRenderAsCluster(Cluster<AcceptJobItem> cluster) {
            // Group into a cluster only when more than 30 items overlap
            return cluster.getSize() > 30;
        }

        @Override
        protected void onBeforeClusterItemRendered(AcceptJobItem item, MarkerOptions markerOptions) {
            L.l("onBeforeClusterItemRendered--------ACC");
            try {
                aProgressDialog.dismiss();
                if (getActivity() != null) {
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForJob(iconIndex++)));
                }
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
        protected void onBeforeClusterRendered(Cluster<AcceptJobItem> cluster, MarkerOptions markerOptions) {

            L.l("onBeforeClusterRendered--------ACC "+cluster.getSize());
            try {
                aProgressDialog.dismiss();
                if (getActivity() != null) {
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCluster(cluster.getSize())));

                }
            } catch (Exception e) {
                aProgressDialog.dismiss();
            }
        }
    }

    /**
     * Event handler for map clicks.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Landmark picking: clears the map, rounds the tapped point with myDisp_Cmn.Floor to 6
        // places, looks up one address and saves the rounded coordinates with its first address
        // line as the landmark. Because clearing comes first, a failed lookup leaves an empty map.
        myGoogleMap.clear();
        // aLongitude is also the navigation target's longitude, so each tap overwrites it.
        aLongitude = 0;
        try {
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(getActivity(), Locale.getDefault());
            double aLat = myDisp_Cmn.Floor(latLng.latitude, 6);
            aLongitude = myDisp_Cmn.Floor(latLng.longitude, 6);
            L.a("Laaa1 " + latLng.latitude + " " + aLat);
            L.a("Laaa2" + latLng.longitude + " " + aLongitude);
            // When there is no result the list is empty, so get(0) below throws and nothing is
            // marked or saved.
            addresses = geocoder.getFromLocation(aLat, aLongitude, 1);

            StringBuilder str = new StringBuilder();
            Address address = addresses.get(0);
            L.a("Laa Address" + addresses.get(0).getAddressLine(0));
            for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                L.a("Laaai" + address.getAddressLine(i));
                str.append(address.getAddressLine(i));
                if (i < address.getMaxAddressLineIndex() - 1) {
                    str.append(", ");
                }
            }

            L.a("Laaa3 " + str.toString());
            String aZip = addresses.get(0).getAddressLine(0);

            // The marker sits at the unrounded tapped point.
            MarkerOptions markerOptions = new MarkerOptions().position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCurrent(1)));
            myGoogleMap.addMarker(markerOptions);
            myDisp_Pref.setDisp_Create_Landmark(String.valueOf(aLat), String.valueOf(aLongitude), aZip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Marker bookkeeping is created here, so addCurrentLocMarker and the periodic task depend
        // on the map having become ready.
        myGoogleMap = googleMap;
        myCurMarker = new ArrayList<LatLng>();
        eventNewMarkerMap = new HashMap<>();
        eventAccpMarkerMap = new HashMap<>();
        eventCurMarkerMap = new HashMap<>();
    }
    /**
     * Slides a marker linearly from its current position to toPosition over 500 ms, moving it
     * about every 16 ms on a new Handler; at t = 0.5 it sits halfway in both latitude and
     * longitude. At the end it is hidden or shown according to hideMarker.
     */
    public void animateMarker(final Marker marker, final LatLng toPosition,
                              final boolean hideMarker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();

        final long duration = 500;
        final Projection proj = myGoogleMap.getProjection();
        // The start point is sent through screen coordinates and back, using the map's projection
        // at call time.
        final LatLng startLatLng = proj.fromScreenLocation(proj.toScreenLocation(marker.getPosition()));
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

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        /*----------- tracking gps init ------*/
        try {
            // Fused updates are requested only when fine or coarse location is granted; otherwise
            // no fused fixes arrive.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        try {
            // Reconnects at once, and onConnected then requests updates again.
            mGoogleApiClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fused fix rebuilds the map items through initializeMapItem, then centres on the
        // LAT/LONG arguments at zoom 18 and turns on the my-location layer if permitted.
        try {
            // Cleared before initializeMapItem adds the current-location point again.
            myCurMarker.clear();
            myCurrentLocation = location;
            initializeMapItem();
            myGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(myLat_sal), Double.parseDouble(myLong_sal))));
            myGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(18.0f));
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            myGoogleMap.setMyLocationEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
