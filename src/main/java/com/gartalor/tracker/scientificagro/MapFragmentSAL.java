/*
 * Shows dispatch jobs on a Google Map in one of three modes, chosen by the "JOBTYPE" argument: "1"
 * for new jobs, "2" for accepted jobs and "3" for picking a landmark. onCreate builds the helpers,
 * starts LocationUpdate and connects a GoogleApiClient for fused location. onCreateView reads the
 * job lists or landmark coordinates from the arguments and requests the map, which onMapReady
 * stores. Each fused fix reaches onLocationChanged, which runs initializeMapItem: the map is
 * cleared, the current-location marker is added, and jobs are loaded into a ClusterManager with
 * numbered icons. For new jobs, a nearest-next route order is computed and one directions request
 * is started per leg. Tapping a job shows a PopupWindow pinned above its marker.
 */
package com.gartalor.tracker.scientificagro;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
import java.util.Objects;

/**
 * The fragment registers itself as the listener for map clicks, view clicks, fused location fixes,
 * GoogleApiClient connection events and DISP_RouteDrawer results, so most of the flow below
 * arrives as callbacks on this one object.
 */
public class MapFragmentSAL extends Fragment implements DISP_Constants, DISP_RouteDrawerIL, GoogleMap.OnInfoWindowClickListener,
		LocationUpdate.LocationChangedIL, GoogleMap.OnCameraChangeListener,View.OnClickListener,
		ClusterManager.OnClusterItemInfoWindowClickListener<NewJobItem>,
		GoogleMap.OnMapClickListener,
		OnMapReadyCallback, LocationListener,
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

/**
 * A new manager is created on each call to initializeNewJobMarkers or initializeAccepJobMarkers;
 * only the one for the current mode is used.
 */
private ClusterManager<NewJobItem> myNewClusterManager;
private ClusterManager<AcceptJobItem> myAccpClusterManager;
/**
 * Set by the cluster-item click listeners just before the popup for that item is built.
 */
private NewJobItem myClickedNewJbClusterItem;
private AcceptJobItem myClickedAccpJbClusterItem;


/**
 * These are static, so every instance of this fragment shares them, and onMapReady replaces them
 * with fresh maps each time a map arrives.
 */
public static HashMap<Marker, NewJobItem> eventNewMarkerMap;
public static HashMap<Marker, AcceptJobItem> eventAccpMarkerMap;
/**
 * Receives each current-location marker with the tag "CURRENTLOC" in addCurrentLocMarker.
 */
public static HashMap<Marker, String> eventCurMarkerMap;	

/**
 * Started in onCreate and stopped in onDestroy; getCurrentLocationCoordinates feeds the current
 * marker and the first leg of each route.
 */
LocationUpdate myLocUpdate;	
GoogleMap myGoogleMap;

TextView aNameTV, aConNameTV, aPurposeTV, aUniqueIdTV, aDistanceTV, aTimeTV;
Button mySubmitButton;

ImageView aNavIV,aCloseIV;
File myPath;

/**
 * Holds the single popup on screen; each new click dismisses the old one before showAtLocation is
 * called for a new one.
 */
private PopupWindow popupWindow;
View popupView;
/**
 * Measured popup size in pixels, set in showPopUpWindowLayout and used by updatePopup to centre
 * the popup above its marker.
 */
private int mWidth, mHeight;	
    
AcceptJobAdapter aAccpJbAdap;
NewJobAdapter aNewJbAdap;
DISP_DirecJSONParser myDircParser;

ArrayList<NewJobItem> myJobList;
ArrayList<AcceptJobItem> myAccpJbList;
/**
 * Points added for the current location; created in onMapReady and cleared before each location
 * fix and timer pass, so adds made earlier throw inside their try blocks.
 */
ArrayList<LatLng> myCurMarker;

DISP_RouteDrawer myRouteDrawer;	
Location  myCurrentLocation;
Progress_Dialog aProgressDialog;	
DISP_Preference myDisp_Pref;
DISP_Common myDisp_Cmn;
TRIWebServices myWebService;

protected GoogleApiClient mGoogleApiClient;
protected LocationRequest mLocationRequest;
/**
 * Stays empty when the arguments cannot be read, and then none of the switch cases below match.
 */
String myJobType = "";
/**
 * aLatitude and aLongitude hold the coordinates of the accepted job whose popup was filled last
 * and feed the navigation intent; onMapClick also overwrites aLongitude. The two landmark values
 * stay 0.0 when none was passed.
 */
double aLatitude = 0.0, myLMLatitude = 0.0, aLongitude = 0.0, myLMLongitude = 0.0; 	
LatLngBounds myBuilder;
LatLngBounds.Builder bc ;  
/**
 * Delay between passes of mStatusChecker in milliseconds: 900000 ms is 15 minutes.
 */
private int mInterval = 900000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			myDisp_Pref =  new DISP_Preference(getActivity());
			myDisp_Cmn = new DISP_Common(getActivity());
			myWebService = new TRIWebServices(getActivity());
			// The listener is set before listening starts, so the first update already has a
			// receiver.
			myLocUpdate = new LocationUpdate(getActivity());
			myLocUpdate.setListener(this);
			myLocUpdate.startListenLocation();
			myDircParser = new DISP_DirecJSONParser();
			aProgressDialog = new Progress_Dialog(getActivity());
			myJobList = new ArrayList<NewJobItem>();
			myAccpJbList = new ArrayList<AcceptJobItem>();
			aNewJbAdap = new NewJobAdapter(getActivity(), myJobList);
			aNewJbAdap.notifyDataSetChanged();
			aAccpJbAdap = new AcceptJobAdapter(getActivity(), myAccpJbList,getActivity());
	        aAccpJbAdap.notifyDataSetChanged();
			  
			// createLocationRequest connects right after building, so mLocationRequest exists
			// before onConnected can use it.
			buildGoogleApiClient();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The arguments are read after the map is requested; myJobType must be set by then because
		// onMapReady and every later map step switch on it.
		View  myRootView = inflater.inflate(R.layout.disp_map_fragmentsal, container, false);
		intializeView(myRootView);
	L.logDispatch("MAPCHECKOncreateView-----");
	Bundle bundle = null;
		try {
				// With no arguments, bundle is null and getString throws; the outer catch
				// dismisses the progress dialog and myJobType stays empty. A missing "JOBTYPE"
				// gives null, and switching on null also throws into that catch.
				bundle = this.getArguments();
				myJobType = bundle.getString("JOBTYPE");
				
				L.logDispatch("MAPCHECKOncreateView-----"+myJobType);
				
				switch (myJobType) {
				case "1":				//new JOb
					// Only the new-job mode shows the dialog here; the renderer dismisses it once
					// the first marker or cluster is drawn.
					aProgressDialog.show("");
					myDisp_Pref.setDisp_SubFragmentBS("newjob_map") ;	
					if (bundle != null) {
						// Replaces the list built in onCreate with the parcelled one; a missing
						// key gives null, and the size call then throws into the outer catch.
						myJobList = bundle.getParcelableArrayList("MyNewJobs");
					L.logDispatchMapFragment( "onCreateView 1 --" + myJobList.size());
					}
					break;

				
				case "2":			//Accepted Job
					myDisp_Pref.setDisp_SubFragmentBS("acceptedjob_map") ;	
					if (bundle != null) {
						// Same as for new jobs: a missing "MyAcceptedJobs" key makes the size call
						// throw into the outer catch.
						myAccpJbList = bundle.getParcelableArrayList("MyAcceptedJobs");	
					L.logDispatchMapFragment(	"onCreateView 2 --" + myAccpJbList.size());
					}
					break;	
				case "3":			//Landmark location
					try {
						// The map is requested asynchronously in intializeView, so only the
						// landmark coordinates are read here; onMapReady shows the landmark.
						myLMLatitude = Double.parseDouble(bundle.getString("LM_Latitude"));
						myLMLongitude = Double.parseDouble(bundle.getString("LM_Longitude"));
					} catch (Exception e){
						e.printStackTrace();
					}					
					break;
				}
		} catch (Exception e) {
					e.printStackTrace();
					aProgressDialog.dismiss();
			} 
			return myRootView;
	}


	/**
	 * Builds a client with only the LocationServices API, with this fragment receiving both the
	 * connection callbacks and the failures, then creates the request and connects.
	 */
	protected synchronized void buildGoogleApiClient() {
		mGoogleApiClient = new GoogleApiClient.Builder(getContext())
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API)
				.build();
		// Must follow the build above, because createLocationRequest calls connect on
		// mGoogleApiClient.
		createLocationRequest();

	}

	private void createLocationRequest() {
		// Only the priority is set here; the request gets no interval of its own in this code.
		mLocationRequest = new LocationRequest();
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		mGoogleApiClient.connect();
	}

	/**
	 * Shows a saved landmark by giving it the same marker as the current location, then centres
	 * the camera on it and animates to zoom 15.
	 */
	private void showLandMarkLocation(double myLMCurrentLatitude, double myLMCurrentLongitude) {
		
		L.logDispatch("MAPCHECK showLandMarkLocation");

		Location mLandmarkLoc = new Location("");
		mLandmarkLoc.setLatitude(myLMCurrentLatitude);
		mLandmarkLoc.setLongitude(myLMCurrentLongitude);
		// Besides adding the marker, this stores the landmark as myCurrentLocation, because
		// getCurrentLatLon saves any non-null location it is given.
		getCurrentLatLon(mLandmarkLoc);
		myGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(mLandmarkLoc.getLatitude(),mLandmarkLoc.getLongitude())));		
		myGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
   			
	}

	/**
	 * Wires the submit button and asks the child SupportMapFragment for its map; if R.id.map is
	 * not found, the NullPointerException is caught and onMapReady never runs.
	 */
	private void intializeView(View view) {
	try {
		mySubmitButton = (Button) view.findViewById(R.id.map_submit_button);
		mySubmitButton.setOnClickListener(this);
	     SupportMapFragment  mapFragment =(SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
	     mapFragment.getMapAsync(this);	
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		
	} // END OF intialiseView
	/**
	 * On a Play Services error it shows the platform error dialog with request code 10. Otherwise
	 * it waits for the map to finish loading, then clears it and runs initializeMapItem. Any
	 * exception is swallowed.
	 */
	private void isPlayServiceAvailable() {
		try {
		int aCheckService = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity().getBaseContext());
		L.logDispatch("MAPCHECK isPlayServiceAvailable "+aCheckService);

		if (aCheckService != ConnectionResult.SUCCESS) { // Google Play Services are not available
			int requestCode = 10;
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(aCheckService, getActivity(), requestCode);
			dialog.show();

		} else { // Google Play Services are available

			myGoogleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
				@Override
				public void onMapLoaded() {
					// Map is ready
					myGoogleMap.clear();
					initializeMapItem();
					}
			});
		}
		}
		catch (Exception e) {
		}	
		
		
	}

	/**
	 * Rebuilds the map for the current mode and is called on every fused fix. In modes 1 and 2 it
	 * clears the map, adds the current-location marker from LocationUpdate and reloads the cluster
	 * items. In mode 3 it turns on traffic and routes map taps to onMapClick. It then fits any
	 * stored bounds and starts the journey plan.
	 */
	private void initializeMapItem() {	
		try { 
			if (myGoogleMap!=null)
			switch(myJobType)
			{
			case "1":
					// Clearing removes every marker and polyline, including route lines from
					// earlier fixes, so each fix starts from an empty map.
					myGoogleMap.clear();
					getCurrentLatLon(myLocUpdate.getCurrentLocationCoordinates());
					initializeNewJobMarkers();
				break;
			case "2":
				   myGoogleMap.clear();
				   getCurrentLatLon(myLocUpdate.getCurrentLocationCoordinates());
				   initializeAccepJobMarkers();
				    break;	
			// Mode 3 does not clear the map here, so a landmark placed by onMapClick stays until
			// the next tap.
			case "3":
				   myGoogleMap.setTrafficEnabled(true);
				   myGoogleMap.setOnMapClickListener(this);

				break;
				
			}	
	
		// The bounds are fitted with 50 px padding in a zero-length animation; only when that
		// finishes is the camera tilted to 60 degrees, so the tilt is applied to the fitted view.
		if (myBuilder != null) {


			    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(myBuilder, 50);
			    myGoogleMap.animateCamera(cu,0,new GoogleMap.CancelableCallback()
					{	@Override
					public void onFinish() {
						myGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(
								new CameraPosition.Builder(myGoogleMap.getCameraPosition())
														.tilt(60)
														.build()));
					}
	
					@Override
					public void onCancel() {
					
					}
						});	
		 }
		// Runs after the markers are loaded, so the route plan works on the same job list the
		// clusters show.
		initializeJourneyPlan();
		}catch (Exception e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Only mode 1 plans routes here; mode 2 does nothing, and mode 3 registers the map click
	 * listener again. A failure dismisses the progress dialog so it is not left on screen.
	 */
	private void initializeJourneyPlan() {
	try {
		if (myGoogleMap != null) {	
			L.logDispatchMapFragment("myJobType "+myJobType);
			switch(myJobType)
			{
			// myCurrentLocation must already be set: the plan starts from a copy of it.
			case "1":	calculateRoutePlan_New(myJobList);
				break;
			case "2":
				break;	
			case "3": myGoogleMap.setOnMapClickListener(this); break;
				
		 }
		}
		 
	} catch (Exception e) {
			e.printStackTrace();
			aProgressDialog.dismiss();
	} 
}

/**
 * Creates a fresh cluster manager, so the renderer's icon counter restarts at 1. Marker clicks and
 * info windows go through the manager, and an item click opens the job popup.
 */
private void initializeAccepJobMarkers() {
	try {
		  myAccpClusterManager = new ClusterManager<AcceptJobItem>(getContext(),myGoogleMap);
		  getAccpJobLocation();
		  // Marker clicks must reach the cluster manager, or the item click listener below would
		  // never fire.
		  myGoogleMap.setOnMarkerClickListener(myAccpClusterManager);
		  myAccpClusterManager.setRenderer(new OwnAccpJobIconRendered(getActivity(),myGoogleMap,	myAccpClusterManager));
		  myGoogleMap.setInfoWindowAdapter(myAccpClusterManager.getMarkerManager());
		  myGoogleMap.setOnInfoWindowClickListener(myAccpClusterManager);

		   myAccpClusterManager.setOnClusterItemClickListener( new ClusterManager.OnClusterItemClickListener<AcceptJobItem>() {

			@Override
			public boolean onClusterItemClick(AcceptJobItem item) {
				L.logDispatchMapFragment("myClickedClusterItem " +item.getName());	
				myClickedAccpJbClusterItem = item;
				if(popupWindow!=null){
					popupWindow.dismiss();
				}
				setAcceptedJbMarkerItem(myClickedAccpJbClusterItem);
				// Returning false leaves the marker click unconsumed, so the map's default
				// handling (camera move and info window) still runs after the popup is shown.
				return false;
			}
		});
	
	} catch (Exception e) {
		e.printStackTrace();
	} 
		
}

/**
 * New-job version of initializeAccepJobMarkers, using a renderer that clusters at more than three
 * items and numbers each marker by its route order.
 */
private void initializeNewJobMarkers() {
	try {
	myNewClusterManager = new ClusterManager<NewJobItem>(getActivity(), myGoogleMap);
	getJobLocation();
	myGoogleMap.setOnMarkerClickListener(myNewClusterManager);
    // Camera changes go to the cluster manager so it can regroup markers when the zoom changes.
    myGoogleMap.setOnCameraChangeListener((GoogleMap.OnCameraChangeListener) myNewClusterManager);
    myNewClusterManager.setRenderer(new OwnNewJobIconRendered(getActivity(),myGoogleMap,myNewClusterManager));
    myGoogleMap.setInfoWindowAdapter(myNewClusterManager.getMarkerManager());
	myGoogleMap.setOnInfoWindowClickListener(myNewClusterManager);
	
	// Each click drops the previous popup and builds a new one for the tapped job.
	myNewClusterManager.setOnClusterItemClickListener( new ClusterManager.OnClusterItemClickListener<NewJobItem>() {

		@Override
		public boolean onClusterItemClick(NewJobItem item) {
			L.logDispatchMapFragment("myClickedClusterItem " +item.getName());	
			myClickedNewJbClusterItem = item;
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
			setNewJbMarkerItem(myClickedNewJbClusterItem); //showing popupwindow
			return false;
		}
	});

	} catch (Exception exc) {
		exc.printStackTrace();
	} 


}


	/**
	 * Needs the map to be ready. A non-null location becomes myCurrentLocation before its marker
	 * is added. A null location throws at getLatitude, is caught, and no marker is added.
	 */
	private void getCurrentLatLon(Location myCurrentLocation) {
	try {
		 L.logDispatch("getCurrentLatLon");	
		 if (myGoogleMap!=null) {
			 if (myCurrentLocation != null) { 
			   this.myCurrentLocation = myCurrentLocation;
			 }
			 // The marker uses the argument, not the stored field, so a null argument does not
			 // fall back to the last saved location.
			 addCurrentLocMarker(myCurrentLocation.getLatitude(),myCurrentLocation.getLongitude());
		 }
	 }catch (Exception e) {
			e.printStackTrace();
		}		
}

	/**
	 * Adds the current-location marker, tinted through getMarkerBitmapForCurrent. It needs
	 * myCurMarker and eventCurMarkerMap from onMapReady; before they exist the add throws and is
	 * caught, and no marker appears.
	 */
	private void addCurrentLocMarker(double  myLatitude, double  myLongitude) {
	try {	
		if (getActivity() != null) {
			LatLng myCurrentLL = new LatLng(myLatitude,myLongitude);		
			myCurMarker.add(myCurrentLL);			
			MarkerOptions aMark = new MarkerOptions();
					aMark.position(myCurrentLL);
					aMark.icon(BitmapDescriptorFactory
							.fromBitmap(getMarkerBitmapForCurrent(1)));
					Marker  cl_Marker = myGoogleMap.addMarker(aMark);
					// The tag lets this marker be told apart from job markers, which are owned by
					// the cluster manager.
					eventCurMarkerMap.put(cl_Marker, "CURRENTLOC");
					
					LatLng myLoc = new LatLng(myLatitude, myLongitude);
					LatLngBounds.Builder builder = LatLngBounds.builder();					
					builder.include(myLoc);
			
				}
			}catch (Exception e) {
					e.printStackTrace();
			}		
}

	/**
	 * Replaces the accepted-job cluster items with the current myAccpJbList. Each item is added
	 * before its coordinates are parsed, so a bad coordinate stops the loop with earlier items,
	 * and that one, already added.
	 */
	private void getAccpJobLocation() {
 try {
	 L.logSrfDebug("------------>myAccpClusterManager "+myAccpClusterManager.toString());
	 myAccpClusterManager.clearItems();
     for (int i=0;i<myAccpJbList.size();i++){
		  AcceptJobItem aItem =(AcceptJobItem)myAccpJbList.get(i);
		  if (myGoogleMap!=null) {
			  myAccpClusterManager.addItem(aItem);
			  LatLng mAccpJbLLCurrent = new LatLng(Double.parseDouble(aItem.getLatitude()),
					  							   Double.parseDouble(aItem.getLongitude()));
			  LatLngBounds.Builder aBuilder = LatLngBounds.builder();					
			  aBuilder.include(mAccpJbLLCurrent);
		 }
	 } 
     L.logSrfDebug("------------>myAccpClusterManager 1 "+myAccpClusterManager.toString());
 }catch (Exception e) {
		e.printStackTrace();
	
	}	
}

	
	/**
	 * Adds a marker centred on its point (anchor 0.5, 0.5) with the numbered job icon for i.
	 */
	protected Marker createMarker(double latitude, double longitude,
				String title, String snippet, int i) {
		return myGoogleMap.addMarker(new MarkerOptions()
					.position(new LatLng(latitude, longitude))
					.anchor(0.5f, 0.5f)
					.title(title)
					.snippet(snippet)
				  .icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForJob(i))));
		
	}	


	/**
	 * New-job version of getAccpJobLocation: it clears the cluster items and adds each job in
	 * myJobList.
	 */
	private void getJobLocation() {
	try {	
			myNewClusterManager.clearItems();  
			L.logDispatchMapFragment("getJobLocation "+myJobList.size());
			for ( int i=0;i<myJobList.size();i++) {
				NewJobItem aItem =(NewJobItem)myJobList.get(i);
				if (myGoogleMap!=null) {
					myNewClusterManager.addItem(aItem);				
					
					LatLng myLL = new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
					LatLngBounds.Builder builder = LatLngBounds.builder();
					builder.include(myLL);

				}	
			}
		} catch (Exception e) {
				e.printStackTrace();
			}	
}
		

	/**
	 * Adds no marker itself: it builds a directions URL for one leg and runs a new
	 * DISP_RouteDrawer with the URL, the job type and the leg index. The result comes back in
	 * onDrawRTPostExecute.
	 */
	private void addJobLocMarker(LatLng myNLStarLatLng, LatLng myNLEndLatLng,int j, String jType) {
	 L.logDispatchMapFragment("addJobLocMarker");
	try {
		    String aReqUrl = myDircParser.getDirectionsUrl(myNLStarLatLng, myNLEndLatLng);
			// A new drawer for every leg, so several legs can be in flight at once and their
			// results may arrive in any order.
			myRouteDrawer = new DISP_RouteDrawer();
			myRouteDrawer.setListener(this);
			myRouteDrawer.execute(aReqUrl,jType,String.valueOf(j));
		 } catch (Exception e) {
				e.printStackTrace();
			}  
    }  	
	

/**
 * Builds the popup for a new job. A fresh layout is inflated each time, its views are bound to the
 * fields, the navigation icon is hidden and the popup is placed at the job's coordinates. Any
 * failure is swallowed and no popup appears.
 */
private void setNewJbMarkerItem(NewJobItem aItem) {
	 if (aItem!=null) {
		 try {
			L.logDispatchMapFragment("setNewJbMarkerItem");
			// Inflating with a null parent means the layout's own root size does not apply; the
			// popup's WRAP_CONTENT size below governs.
			popupView = LayoutInflater.from(getActivity()).inflate(R.layout.disp_map_infowindow_dialog1, null, false);
	 		intializteMapInfoView(popupView);
	        aNavIV.setVisibility(View.GONE);
	        setNewJobsList_IW(aItem);
	        LatLng myPupWindowPoint = getPopUpWindowPosition_NewJB(aItem);
	        showPopUpWindowLayout(myPupWindowPoint);
	         
	 } catch (Exception e) {
			
		}
	 }
}	


	private LatLng getPopUpWindowPosition_NewJB( NewJobItem aItem)
	{
		LatLng myPosPopupWin =new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
		return myPosPopupWin;
	}
	

	private LatLng getPopUpWindowPosition_AccpJB( AcceptJobItem aItem)
	{
		LatLng myPosPopupWin =new LatLng(Double.parseDouble(aItem.getLatitude()), Double.parseDouble(aItem.getLongitude()));
		return myPosPopupWin;
	}
	
/**
 * Wraps popupView in a WRAP_CONTENT window and measures the view to get mWidth and mHeight, which
 * updatePopup needs to centre it above the marker.
 */
private void showPopUpWindowLayout(LatLng myPosPopupWin)
	{	
try {		

	L.logDispatchMapFragment("showPopUpWindowLayout");

		int width = ViewGroup.LayoutParams.WRAP_CONTENT;
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		
		PopupWindow window = new PopupWindow(popupView,width,height); 
	
		Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point size = new Point();
		// The raw screen width, such as 1080, passed as a measure spec has no mode bits, so it
		// reads as UNSPECIFIED and the view takes its natural size.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			display.getSize(size);
			popupView.measure(size.x, size.y);
		}
		else
			popupView.measure(display.getWidth(), display.getHeight());
	     // Reading the size after measure() and before the window is shown lets updatePopup place
	     // it correctly on first display.
	     mWidth = popupView.getMeasuredWidth();
		  mHeight = popupView.getMeasuredHeight();

	  popupWindow = window;
	  updatePopup(myPosPopupWin);
}catch (Exception e) {
}
	}

/**
 * Accepted-job version of setNewJbMarkerItem; the navigation icon is shown, and the coordinates it
 * uses are stored by setAcceptJobsList_IW.
 */
private void setAcceptedJbMarkerItem(AcceptJobItem aItem) {
	 if (aItem!=null) {
	try {
					 popupView = LayoutInflater.from(getActivity()).inflate(R.layout.disp_map_infowindow_dialog1, null, false);
			 		 intializteMapInfoView(popupView);
			         aNavIV.setVisibility(View.VISIBLE);
			         setAcceptJobsList_IW(aItem);
					 LatLng myPupWindowPoint = getPopUpWindowPosition_AccpJB(aItem);
			         showPopUpWindowLayout(myPupWindowPoint);
				
				} catch (Exception e) {
				}
		}
  }

/**
 * Fills the popup fields: the distance field shows the first address line and the time field shows
 * the due date.
 */
private void setAcceptJobsList_IW(AcceptJobItem aListItem) {
		try {
		aNameTV.setText(aListItem.getName());
		aConNameTV.setText(aListItem.getConName());
		aPurposeTV.setText(aListItem.getPurpose());
		aUniqueIdTV.setText(aListItem.getJobId());
		aDistanceTV.setText(aListItem.getAddress1());
		aTimeTV.setText(aListItem.getDueDate());
		// The coordinates are parsed last, so a bad value leaves the labels filled but keeps the
		// navigation target from the previous job.
		aLatitude =  Double.parseDouble(aListItem.getLatitude());
		aLongitude = Double.parseDouble(aListItem.getLongitude());
		}catch (Exception e) {
		}
		
	}

/**
 * Fills the popup for a new job; unlike the accepted version, it does not change aLatitude or
 * aLongitude.
 */
private void setNewJobsList_IW(NewJobItem aListItem) {
	try {
		 L.logDispatchMapFragment("setNewJobsList_IW");	
		aNameTV.setText(aListItem.getName());
		aConNameTV.setText(aListItem.getConName());
		aPurposeTV.setText(aListItem.getPurpose());
		aUniqueIdTV.setText(aListItem.getJobId());
		aDistanceTV.setText(aListItem.getDistance());
		aTimeTV.setText(aListItem.getTime());
	}catch (Exception e) {
	}
	
}

	 /**
	  * Points the shared view fields at the newly inflated popup, so later setters write into it,
	  * and sends close and navigation taps to onClick.
	  */
	 private void intializteMapInfoView(View aLayView) { 
try {	
			 L.logDispatchMapFragment("intializteMapInfoView");	
			aNameTV = (TextView) aLayView.findViewById(R.id.mapJbNameID_TV);
			aConNameTV = (TextView) aLayView.findViewById(R.id.mapJbConNameID_TV);	
			aPurposeTV = (TextView) aLayView.findViewById(R.id.mapJbPurposeID_TV);
			aUniqueIdTV = (TextView) aLayView.findViewById(R.id.mapJbuniqueID_TV);
			aDistanceTV = (TextView) aLayView.findViewById(R.id.mapJbDistID_TV);
			aTimeTV = (TextView) aLayView.findViewById(R.id.mapJbTimeID_TV);
			
			aNavIV = (ImageView) aLayView.findViewById(R.id.mapJbNavID_IV);
			aCloseIV = (ImageView) aLayView.findViewById(R.id.mapJbCloseID_IV);
			aCloseIV.setOnClickListener(this);
			aNavIV.setOnClickListener(this);
		
		} catch (Exception e) {
				}
		
	}

/**
 * Shows the popup only while latLng is inside the visible map region and dismisses it once the
 * point leaves that region. A dismissed popup is shown again on the next call that finds the point
 * visible.
 */
private void updatePopup(LatLng latLng) {
    try {
	 L.logDispatchMapFragment("updatePopup");  

    
		if(popupWindow!=null)  {
			boolean visibleBounds = myGoogleMap.getProjection().getVisibleRegion().latLngBounds.contains(latLng);		
	        if(visibleBounds) {
	        	// It is first shown at (0, 0) under this fragment's view, then moved by update, so
	        	// the first and later calls share the same placement code.
	        	if (!popupWindow.isShowing()) {
	        		popupWindow.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
	              }

	        	// Place the popup centred above the marker's screen position
	        	Point aPt = myGoogleMap.getProjection().toScreenLocation(latLng);
	        	// Example: a marker at screen point (540, 800) with a 400 x 200 popup gives (340,
	        	// 600), so the popup is centred over the point with its bottom edge on it.
	        	int AdjX = aPt.x - (mWidth/2);
	        	int AdjY = aPt.y - mHeight;
	        	// Passing -1 for width and height keeps the popup's current size and only moves
	        	// it.
	        	popupWindow.update(AdjX ,AdjY,-1,-1);    
	        } else {
	          popupWindow.dismiss();
	        }
		}
    } catch (Exception e) {
	}
		
}


/**
 * Callback from DISP_RouteDrawer with the finished line for one leg. For mode "1", only the
 * new-job adapter is refreshed and no line is added; for mode "2", the line is drawn and the
 * accepted-job adapter is refreshed. The other parameters are not used here.
 */
@Override
public void onDrawRTPostExecute(PolylineOptions myLine,String jbid,String condid,String jType,String latitude) {
			
	try {
			L.logDispatch(jType);
			switch (jType) {
			case "1":
					aNewJbAdap.notifyDataSetChanged();
		
				break;
			  
			case "2":
				// The line joins the map overlays, so it stays until the next myGoogleMap.clear().
				myGoogleMap.addPolyline(myLine);
				aAccpJbAdap.notifyDataSetChanged();
				break;
			}
			

	    } 
	 catch (Exception e) {		
				
	    }
	}
	
@Override
public void onInfoWindowClick(Marker aClickedMarker) {
	aClickedMarker.isInfoWindowShown();
}

/**
 * Orders new jobs nearest-next. Each round measures every untaken job from the current start
 * point, takes the closest, gives it the round number as its route ID, then starts from that job.
 * Example: jobs A, B and C at 2, 5 and 3 miles. Round 0 picks A; round 1 measures B and C from A.
 * IDs then give the visiting order, and sendArrayNewList draws the legs.
 */
private void calculateRoutePlan_New(ArrayList<NewJobItem> aNewJobLst) {
	 // The taken flags are cleared first, so each fix re-plans from the current position.
	 for (NewJobItem aItem : aNewJobLst) {
		 aItem.setJobRouteTaken(false);
	 }
	 // mStartCoord is a copy of myCurrentLocation, so moving it to each job picked leaves the
	 // stored current location in place.
	 Location mStartCoord=new Location(myCurrentLocation);
	//Sort point wise according to distance
	 
	 for (int i=0;i<aNewJobLst.size();i++)
	 {	 
		 // Rebuilt every round so it holds only jobs still untaken.
		 ArrayList<NewJobItem>  aSortedArrayLst = new ArrayList<NewJobItem>();
		 for (int j=0;j<aNewJobLst.size();j++){
			 NewJobItem aItem = (NewJobItem)aNewJobLst.get(j);
			 // Jobs picked in earlier rounds are skipped, so each job is picked in just one round.
			 if (!aItem.getJobRouteTaken()) {  //Only jobs whose route is not yet taken
				  LatLng aStartLL = new LatLng(mStartCoord.getLatitude(), mStartCoord.getLongitude());				  
				  double i_LatPos=Double.parseDouble(aItem.getLatitude());
				  double i_LongPos = Double.parseDouble(aItem.getLongitude());	 	 
				  LatLng aNewLL = new LatLng(i_LatPos,i_LongPos);
				  double aDistance = getDistance(aStartLL.latitude,aStartLL.longitude,aNewLL.latitude,aNewLL.longitude);
				  aItem.setJobRouteDistance(aDistance);	  
				  aSortedArrayLst.add(aItem);
			 }
			
		}
		 //Sorting list according to distance
		 Collections.sort(aSortedArrayLst, new Comparator<NewJobItem>() { 	       
		        @Override  
			    public int compare(NewJobItem m1, NewJobItem m2) {  
		        	  // Collections.sort is stable, so when two jobs are the same distance away,
		        	  // the one earlier in the list is picked.
		        	  return Double.compare(m1.getJobRouteDistance(), m2.getJobRouteDistance()); 
		      }			
		  });

		 for (NewJobItem aItem : aNewJobLst)	
			{	 if (aItem!=null) {
				 // Matching is by job id, so two items sharing an id are both marked taken with
				 // the same route ID in one round.
				 if (aSortedArrayLst.size()>0 && aItem.getJobId().equals(aSortedArrayLst.get(0).getJobId())) //Route taken for that cond id
					 {	aItem.setJobRouteTaken(true);
						L.logDispatchMapFragment( "SortedArrayLst---calculateRoutePlan :::::::::::::: "+i+" "+mStartCoord.getLatitude()+" "+mStartCoord.getLongitude());
						aItem.setJobRouteID(i);
					 }
							
			  } 
			}
		 // The next round measures from the job just picked; an empty list never enters this loop,
		 // but sendArrayNewList then fails on get(0) and the caller's catch dismisses the dialog.
		 mStartCoord.setLatitude(Double.parseDouble(aSortedArrayLst.get(0).getLatitude()));
		 mStartCoord.setLongitude(Double.parseDouble( aSortedArrayLst.get(0).getLongitude()));
	}
	  
  sendArrayNewList();	
}


		/**
		 * Accepted-job version of the nearest-next loop; it neither resets nor sets the taken
		 * flags nor assigns route IDs, so it relies on values already held by the items.
		 */
		private void calculateRoutePlan_Accep(ArrayList<AcceptJobItem> aAccepJobLst) {
				 // mStartCoord is the same object as myCurrentLocation, not a copy, so each move
				 // below also changes the stored current location.
				 Location mStartCoord=myCurrentLocation;
				//Sort point wise according to distance
				 
				 for (int i=0;i<aAccepJobLst.size();i++)
				 {	 
					 ArrayList<AcceptJobItem>  aSortedArrayLst = new ArrayList<AcceptJobItem>();
					 L.logDispatchMapFragment("---------------->aSortedArrayLst "+aSortedArrayLst.size() );
					 L.logDispatchMapFragment("---------------->aNewJobLst "+aAccepJobLst.size() );
					 for (int j=0;j<aAccepJobLst.size();j++){
						 L.logDispatchMapFragment("---------------->aAccepJobLst "+aAccepJobLst.size() );
						 L.logDispatchMapFragment("---------------->aItem "+aAccepJobLst.get(j));
						 
						 AcceptJobItem aItem = (AcceptJobItem)aAccepJobLst.get(j);
						 if (!aItem.getJobRouteTaken()) {  //Only jobs whose route is not yet taken
							  LatLng aStartLL = new LatLng(mStartCoord.getLatitude(), mStartCoord.getLongitude());				  
							  double i_LatPos=Double.parseDouble(aItem.getLatitude());
							  double i_LongPos = Double.parseDouble(aItem.getLongitude());	 	 
							  LatLng aNewLL = new LatLng(i_LatPos,i_LongPos);
							  double aDistance = getDistance(aStartLL.latitude,aStartLL.longitude,aNewLL.latitude,aNewLL.longitude);
							  aItem.setJobRouteDistance(aDistance);
							  L.logDispatchMapFragment("---------------->aDistance "+aDistance);
							  aSortedArrayLst.add(aItem);
						 }
						
					}
					 //Sorting list according to distance
					 Collections.sort(aSortedArrayLst, new Comparator<AcceptJobItem>() { 	       
					        @Override  
						    public int compare(AcceptJobItem m1, AcceptJobItem m2) {  
					        	  return Double.compare(m1.getJobRouteDistance(), m2.getJobRouteDistance()); 
					      }			
					  });

					L.logDispatchMapFragment("---------------->aNewJobLst----> "+aAccepJobLst.size());
					 mStartCoord.setLatitude(Double.parseDouble(aSortedArrayLst.get(0).getLatitude()));
					 mStartCoord.setLongitude(Double.parseDouble( aSortedArrayLst.get(0).getLongitude()));
				}
				  
			  sendArrayAccepList();	
			}


/**
 * Turns route IDs into legs. It sorts myJobList in place by ID, then walks it: ID 0 runs from
 * LocationUpdate's current location to the first job, and each later job runs from the job before.
 * IDs 0, 1 and 2 give the legs current to J0, J0 to J1 and J1 to J2.
 */
private void sendArrayNewList() {
	// The first leg starts at LocationUpdate's reading, which can differ from myCurrentLocation,
	// the point the plan measured from.
	Location mStartCoord=myLocUpdate.getCurrentLocationCoordinates();
	ArrayList<NewJobItem> aSortedArrayLst = myJobList;
	 L.logDispatchMapFragment("SortedArrayLst---"+aSortedArrayLst.get(0).getLatitude()+" "+aSortedArrayLst.get(0).getLatitude());
	 // Sorting in place also reorders myJobList for later marker loads.
	 Collections.sort(aSortedArrayLst, new Comparator<NewJobItem>() { 	       
	        @Override  
		    public int compare(NewJobItem m1, NewJobItem m2) {  
	        	  return Double.compare(m1.getJobRouteID(), m2.getJobRouteID()); 
	      }			
	  });
	 LatLng aStartLL = null,aEndLL;
 	for (NewJobItem aItem : aSortedArrayLst) {

					 	L.logDispatchMapFragment("SortedArrayLst---calculateRoutePlan ()(()()()()( "+aItem.getJobRouteID()+" ---- "+aItem.getJobRouteDistance());
					 	// Only route ID 0 starts at the device; aStartLL is null until then, so
					 	// the first item must carry ID 0.
					 	if (aItem.getJobRouteID()==0) {
					 	  aStartLL = new LatLng(mStartCoord.getLatitude(), mStartCoord.getLongitude());				  
						  aEndLL = new LatLng(Double.parseDouble(aItem.getLatitude()),Double.parseDouble(aItem.getLongitude()));
						  L.logDispatchMapFragment( "SortedArrayLst---calculateRoutePlan start::::::::::::::  "+aStartLL.latitude+" "+aStartLL.longitude);
						  L.logDispatchMapFragment( "SortedArrayLst---calculateRoutePlan end::::::::::::::  "+aEndLL.latitude+" "+aEndLL.longitude);
					 	} else {
						  aEndLL = new LatLng(Double.parseDouble(aItem.getLatitude()),Double.parseDouble(aItem.getLongitude()));
						  L.logDispatchMapFragment( "SortedArrayLst---calculateRoutePlan start111::::::::::::::  "+aStartLL.latitude+" "+aStartLL.longitude);
						  L.logDispatchMapFragment( "SortedArrayLst---calculateRoutePlan end111::::::::::::::  "+aEndLL.latitude+" "+aEndLL.longitude);

						}
					 	
					 	
					 	// The leg index sent here comes back with the drawn line.
					 	addJobLocMarker(aStartLL,aEndLL,aItem.getJobRouteID(),"1"); 					
					 // Store present coordinate for next route				  
					  aStartLL = aEndLL;
				   	}
	
}	
			
		
/**
 * Accepted-job version of sendArrayNewList; legs are sent with type "2", so onDrawRTPostExecute
 * draws them on the map.
 */
private void sendArrayAccepList() {
	Location mStartCoord=myLocUpdate.getCurrentLocationCoordinates();
	ArrayList<AcceptJobItem> aSortedArrayLst = myAccpJbList;
	L.logDispatchMapFragment("SortedArrayLst---"+aSortedArrayLst.get(0).getLatitude()+" "+aSortedArrayLst.get(0).getLatitude());
	 Collections.sort(aSortedArrayLst, new Comparator<AcceptJobItem>() { 	       
	        @Override  
		    public int compare(AcceptJobItem m1, AcceptJobItem m2) {  
	        	  return Double.compare(m1.getJobRouteID(), m2.getJobRouteID()); 
	      }			
	  });
	 LatLng aStartLL = null,aEndLL;
 	for (AcceptJobItem aItem : aSortedArrayLst) {

		 L.logDispatchMapFragment("SortedArrayLst---calculateRoutePlan ()(()()()()( "+aItem.getJobRouteID()+" ---- "+aItem.getJobRouteDistance());
		 	if (aItem.getJobRouteID()==0) {
		 	  aStartLL = new LatLng(mStartCoord.getLatitude(), mStartCoord.getLongitude());				  
			  aEndLL = new LatLng(Double.parseDouble(aItem.getLatitude()),Double.parseDouble(aItem.getLongitude()));
			  L.logDispatchMapFragment( "SortedArrayLst---calculateRoutePlan start::::::::::::::  "+aStartLL.latitude+" "+aStartLL.longitude);
			  L.logDispatchMapFragment( "SortedArrayLst---calculateRoutePlan end::::::::::::::  "+aEndLL.latitude+" "+aEndLL.longitude);
		 	} else {
			  aEndLL = new LatLng(Double.parseDouble(aItem.getLatitude()),Double.parseDouble(aItem.getLongitude()));
			  L.logDispatchMapFragment( "SortedArrayLst---calculateRoutePlan start111::::::::::::::  "+aStartLL.latitude+" "+aStartLL.longitude);
			  L.logDispatchMapFragment( "SortedArrayLst---calculateRoutePlan end111::::::::::::::  "+aEndLL.latitude+" "+aEndLL.longitude);

			}
		 	
		 	
		 	// Type "2" is what makes the drawn result get added to the map as a polyline.
		 	addJobLocMarker(aStartLL,aEndLL,aItem.getJobRouteID(),"2");
		  // Store present coordinate for next route				  
		  aStartLL = aEndLL;
				   	}
	
}	

/**
 * Great-circle (haversine) distance in miles. Example: one degree of latitude gives dLat 0.017453
 * rad, c about 0.017453 and d about 69.09 miles. The route plan only compares these values, so
 * their unit does not matter there.
 */
public double getDistance(double fromLat, double fromLong, double toLat, double toLong){
    double radius = 3958.75; // Earth radius in miles
    double dLat = Math.toRadians(toLat-fromLat);
    double dLon = Math.toRadians(toLong-fromLong); 
    double a = Math.sin(dLat/2) * Math.	sin(dLat/2) +Math.cos(Math.toRadians(fromLat)) * 
    Math.cos(Math.toRadians(toLat)) * Math.sin(dLon/2) * Math.sin(dLon/2);
    // atan2 of sqrt(a) and sqrt(1-a) gives the central angle; a stays between 0 and 1 for valid
    // coordinates.
    double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a)); 
    double d = radius * c;
    return d;
} 


/**
 * Periodic refresh: while the fragment is visible it re-adds the current-location marker and
 * reloads the mode's cluster items, then posts itself again after mInterval. Any exception is
 * swallowed.
 */
Runnable mStatusChecker = new Runnable() {
	@Override
	public void run() {
		// Runs before the try, so it needs myCurMarker from onMapReady.
		myCurMarker.clear();
		L.logDispatch("Repeating task");
		try {
		    if(isVisible()){ 	
        	getCurrentLatLon(myLocUpdate.getCurrentLocationCoordinates());
        	switch (myJobType) {
			case "1": getJobLocation(); break;
			case "2": getAccpJobLocation(); break;
			}

        }
		// Rescheduling sits inside the try, so a failure on this pass ends the repeating chain.
		mHandler.postDelayed(mStatusChecker, mInterval);	
		
		} catch (Exception e) {
		
			
		}
	}
};

/**
 * The handler stopRepeatingTask removes pending passes from and mStatusChecker posts to.
 */
private Handler mHandler;	
	
/**
 * Cancels any pending pass; a pass already running still finishes.
 */
private void stopRepeatingTask() {
    mHandler.removeCallbacks(mStatusChecker);
}

/**
 * Runs the first pass right away on the calling thread; later passes come from the handler.
 */
public final void startRepeatingTask() {
    mStatusChecker.run(); 
}
	
	
/**
 * Undoes what onCreate started: fused updates are removed while the client is still connected,
 * then it disconnects and LocationUpdate stops listening.
 */
@Override
public void onDestroy() {
	super.onDestroy();
	 if(popupWindow!=null){
			popupWindow.dismiss(); 
		 }
	// removeLocationUpdates needs a connected client, hence the isConnected check before it.
	if (mGoogleApiClient != null) {
		if (mGoogleApiClient.isConnected()) {
			LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
		}
		mGoogleApiClient.disconnect();
	}
	myLocUpdate.stopListenLocation();
	 L.logDispatch("OnDestroy");
}

/**
 * The popup is shown under this fragment's view, so it is dismissed when that view goes away.
 */
@Override
public void onDestroyView() {
	super.onDestroyView();
	L.logDispatch("OnDestroyView");
	 if(popupWindow!=null){
		 popupWindow.dismiss(); 
	 }	
	
}

@Override
public void onPause () {
	super.onPause();
	L.logDispatch("onPause");
}	


@Override
public void onStop () {
	super.onStop();
	L.logDispatch("onStop");
}	

public void onResume () {
	super.onResume();	
	L.logDispatch("onResume");
}
public void onStart () {
	super.onStart();
	L.logDispatch("onStart");
}
/**
 * Does the same refresh as mStatusChecker, but without the visibility check or clearing
 * myCurMarker first.
 */
public void reloadMap() {
	getCurrentLatLon(myLocUpdate.getCurrentLocationCoordinates());
	switch (myJobType) {
	case "1": getJobLocation(); 	
	break;
	case "2": getAccpJobLocation();
	break;
	}
}


/**
 * Moves an open popup to the camera target, the centre of the view, not to the marker it was
 * opened for.
 */
@Override
public void onCameraChange(CameraPosition aPos) {
	try {
		
		if(popupWindow!=null)
		{
			updatePopup(aPos.target);
		}
	
	} catch (Exception e) {
	}
	}

	/**
	 * Handles the submit button, plus the navigation and close icons in the popup.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.map_submit_button:
			FragmentActivity  mCtx= getActivity();
			// Throws when the fragment is detached; the host must also be a DispatchMain, or the
			// cast below throws.
			Objects.requireNonNull(mCtx);
			((DispatchMain)mCtx).onBackPressed();
	
			break;
		case R.id.mapJbNavID_IV:

			// Builds a geo: URI query from the last accepted job's coordinates with a fixed label,
			// for whichever app handles ACTION_VIEW.
			Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + aLatitude + "," + aLongitude + "( Location title)");
			Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
			
			mapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			getActivity().startActivity(mapIntent);
			break;
			
	case R.id.mapJbCloseID_IV:
		
		if(popupWindow!=null){
			popupWindow.dismiss();
		}
		
			break;
			
		
		}
		
	}

	@Override
	public void onClusterItemInfoWindowClick(NewJobItem arg0) {
		
		
	}

	/**
	 * Renderer for new jobs. Groups of more than three items become one cluster icon showing the
	 * count; smaller groups show each job's numbered marker. Rendering also dismisses the progress
	 * dialog shown in onCreateView.
	 */
	class OwnNewJobIconRendered extends DefaultClusterRenderer<NewJobItem> {
		private final IconGenerator mClusterIconGenerator = new IconGenerator(getActivity());			
				
	

		public OwnNewJobIconRendered(Context context, GoogleMap map,
				ClusterManager<NewJobItem> clusterManager) {
			super(context, map, clusterManager);
		
		}

		@Override
		protected boolean shouldRenderAsCluster(Cluster<NewJobItem> cluster) {
			    // Example: four nearby jobs give one icon showing 4, while three give three
			    // numbered markers.
			    return cluster.getSize() > 3; } 

		@Override
		protected void onBeforeClusterItemRendered(NewJobItem item, MarkerOptions markerOptions){
			L.logDispatchMapFragment("onBeforeClusterItemRendered--------");
			try {
				// Dismissed only while attached; the first marker to render ends the loading
				// dialog.
				if (getActivity() !=null ) {
					aProgressDialog.dismiss();
				}
			// Adding 1 makes route ID 0, the first leg, show as 1.
			markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForJob(item.getJobRouteID()+1)));
			} catch (Exception e) {
				e.printStackTrace();
				aProgressDialog.dismiss();
			}
		}	
		

		@Override 
		protected void onClusterItemRendered (NewJobItem clusterItem, Marker marker){
			super.onClusterItemRendered(clusterItem, marker);
			L.logDispatchMapFragment("onClusterItemRendered--------");
		}

		@Override
		protected void onBeforeClusterRendered(
				Cluster<NewJobItem> cluster, MarkerOptions markerOptions) {
			// Custom bitmap marker showing the cluster size
			L.logDispatchMapFragment("onBeforeClusterRendered--------");
			try {
				aProgressDialog.dismiss();
				L.logDispatchMapFragment("onBeforeClusterRendered--------"+"try");
				if (getActivity() !=null ) {
					markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCluster(cluster.getSize())));
				}
			} catch (Exception e) {
				e.printStackTrace();
				aProgressDialog.dismiss();
			}
		}

	}



	/**
	 * Renderer for accepted jobs: markers merge into a cluster only when more than 30 fall
	 * together.
	 */
	class OwnAccpJobIconRendered extends DefaultClusterRenderer<AcceptJobItem> {
		private final IconGenerator mClusterIconGenerator = new IconGenerator(getActivity());			
				
		/**
		 * The number comes from render order, not list or route order; it keeps rising when this
		 * renderer re-renders items, and a new renderer from initializeAccepJobMarkers starts
		 * again at 1.
		 */
		int jobIconCount = 1;

		public OwnAccpJobIconRendered(Context context, GoogleMap map,
				ClusterManager<AcceptJobItem> clusterManager) {
			super(context, map, clusterManager);
		
		}

		@Override
		protected boolean shouldRenderAsCluster(Cluster<AcceptJobItem> cluster) {
			    return cluster.getSize() > 30; } 

	
		@Override
		protected void onBeforeClusterItemRendered(AcceptJobItem item, MarkerOptions markerOptions){
			L.logDispatchMapFragment("onBeforeClusterItemRendered--------ACC");
		try {
			aProgressDialog.dismiss();
				if (getActivity() !=null ) {
					// Post-increment: the first item rendered gets 1, the next 2.
					markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForJob(jobIconCount++)));
				}
				
			} catch (Exception e) {
				aProgressDialog.dismiss();
			}
		}	

		@Override 
		protected void onClusterItemRendered (AcceptJobItem clusterItem, Marker marker){
			super.onClusterItemRendered(clusterItem, marker);
			L.logDispatchMapFragment("onClusterItemRendered--------ACC");
	
		}

		@Override
		protected void onBeforeClusterRendered(
				Cluster<AcceptJobItem> cluster, MarkerOptions markerOptions) {
			// Custom bitmap marker showing the cluster size
			L.logDispatchMapFragment("onBeforeClusterRendered--------ACC"+" "+cluster.getSize());
			try {
				aProgressDialog.dismiss();
				if (getActivity() !=null ) {
					markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCluster(cluster.getSize())));
				}
			} catch (Exception e) {
				aProgressDialog.dismiss();
			}
		}

	}
	




/**
 * Draws the cluster layout off-screen into a bitmap sized to its measured content. The count text
 * is set before measuring so its width is included. Any exception gives null.
 */
private Bitmap getMarkerBitmapForCluster(int jobCluster) {
	
			
	try {
		LayoutInflater inflater =  (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   		final View aMarkView = inflater.inflate(R.layout.disp_cluster_marker,null);
    
			ImageView	aImg = ((ImageView) aMarkView.findViewById(R.id.aMarker_Cluster_ID));
			final TextView aTxt = ((TextView) aMarkView.findViewById(R.id.aJbCount_TV_ID));
			aTxt.setText(""+jobCluster);
	 
			
	// UNSPECIFIED lets the view take its natural size, since it has no parent to constrain it.
	aMarkView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
	aMarkView.layout(0,0,aMarkView.getMeasuredWidth(), aMarkView.getMeasuredHeight());
	aMarkView.buildDrawingCache();
	// The bitmap matches the measured size, so the icon is not cropped or padded.
	Bitmap returnedBitmap =  Bitmap.createBitmap(aMarkView.getMeasuredWidth(),aMarkView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(returnedBitmap);
	canvas.drawColor(0xffff00ff, PorterDuff.Mode.SRC_IN);
	Drawable drawable = aMarkView.getBackground();
	if (drawable != null)
	drawable.draw(canvas);
	aMarkView.draw(canvas);
	return returnedBitmap;
	} catch (Exception e) {
	}
	return null;
}


/**
 * Same off-screen drawing as getMarkerBitmapForCluster, using the job marker layout with jobNumber
 * as its label.
 */
private Bitmap getMarkerBitmapForJob(int jobNumber) {
	
	
	try {
		LayoutInflater inflater =  (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   		final View aMarkView = inflater.inflate(R.layout.disp_job_marker,null);
    
			ImageView	aImg = ((ImageView) aMarkView.findViewById(R.id.aMarker_Job_ID));
			final TextView aTxt = ((TextView) aMarkView.findViewById(R.id.aJbCount_TV_ID));
			aTxt.setText(""+jobNumber);
	 
			
	aMarkView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
	aMarkView.layout(0,0,aMarkView.getMeasuredWidth(), aMarkView.getMeasuredHeight());
	aMarkView.buildDrawingCache();
	Bitmap returnedBitmap =  Bitmap.createBitmap(aMarkView.getMeasuredWidth(),aMarkView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(returnedBitmap);
	canvas.drawColor(0xff000000, PorterDuff.Mode.SRC_IN);
	Drawable drawable = aMarkView.getBackground();
	if (drawable != null)
	drawable.draw(canvas);
	aMarkView.draw(canvas);
	return returnedBitmap;
	} catch (Exception e) {
	}
	return null;
}

/**
 * Same off-screen drawing using the current-location layout; jobNumber is not used in the drawing.
 */
private Bitmap getMarkerBitmapForCurrent(int jobNumber) {	
	
	try {
		LayoutInflater inflater =  (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View aMarkView = inflater.inflate(R.layout.disp_current_marker,null);
	aMarkView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
	aMarkView.layout(0,0,aMarkView.getMeasuredWidth(), aMarkView.getMeasuredHeight());
	aMarkView.buildDrawingCache();
	Bitmap returnedBitmap =  Bitmap.createBitmap(aMarkView.getMeasuredWidth(),aMarkView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(returnedBitmap);
	canvas.drawColor(0xffffff00, PorterDuff.Mode.SRC_IN);
	Drawable drawable = aMarkView.getBackground();
	if (drawable != null)
	drawable.draw(canvas);
	aMarkView.draw(canvas);
	return returnedBitmap;
	}
	catch(Exception e) {
		
	}
	return null;
}


/**
 * Landmark mode: a tap clears the map and reverse-geocodes the tapped point to one address. It
 * then places a marker at the tap and saves the coordinates and the first address line to
 * preferences. If the geocoder returns no address, get(0) throws and nothing is saved, but the map
 * stays cleared.
 */
@Override
public void onMapClick(LatLng latLng) {
	myGoogleMap.clear();
	 String aAdrs ="";
	 // Reset before the try, so a failed lookup leaves aLongitude at 0.
	 aLongitude =0;
	
	 try {   
			Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());		
			StringBuilder builder = new StringBuilder();
			// The geocoder and preferences get the values returned by Floor, while the marker is
			// placed at the raw tapped point.
			double aLat = myDisp_Cmn.Floor(latLng.latitude, 6);
			aLongitude = myDisp_Cmn.Floor(latLng.longitude, 6);
			L.logDispatch("Laaa1 "+latLng.latitude+" "+aLat);
			L.logDispatch("Laaa2"+latLng.longitude+" "+aLongitude);
			  // getFromLocation blocks while it looks up the address and can throw when no
			  // geocoding backend answers; both cases end in the catch.
			  List<Address> addresses = geocoder.getFromLocation(aLat,aLongitude, 1);
				Address address = (Address) addresses.get(0);
				L.logDispatch("Laa Address"+((Address) addresses.get(0)).getAddressLine(0));
			for (int a=0; a<address.getMaxAddressLineIndex(); a++) { 
					  L.logDispatch("Laaai"+address.getAddressLine(a));	
					    builder.append(address.getAddressLine(a));
					    if (a < address.getMaxAddressLineIndex() -1) {
					    	 builder.append(", ");
					    }
			        }
		L.logDispatch("Laaa3 "+builder.toString());
		 
	 	 aAdrs = ((Address) addresses.get(0)).getAddressLine(0);
		MarkerOptions aMark = new MarkerOptions();	
		aMark.position(latLng);
		aMark.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapForCurrent(1)));
		Marker  aLandMarker = myGoogleMap.addMarker(aMark);	
		// Storing the values in shared preferences
		myDisp_Pref.setDisp_Create_Landmark(String.valueOf(aLat),String.valueOf(aLongitude),aAdrs);
		 
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
    }

	


	/**
	 * Stores the map. Without a location permission it returns early, leaving myCurMarker and the
	 * marker maps null, so later marker adds fail inside their try blocks.
	 */
	@Override
	public void onMapReady (GoogleMap aMap) {
		myGoogleMap = aMap;		
		if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

			return;
		}
		// Turns on the map's own location layer, shown apart from the custom current-location
		// marker.
		myGoogleMap.setMyLocationEnabled(true);
		// Fresh collections on each map, so markers from an earlier map are not kept.
		myCurMarker = new ArrayList<LatLng>() ;
		eventNewMarkerMap = new HashMap<Marker, NewJobItem>();
		eventAccpMarkerMap = new HashMap<Marker, AcceptJobItem>();
		eventCurMarkerMap = new HashMap<Marker, String>();
		// A latitude or longitude of exactly 0.0 is treated as no landmark saved, and the map
		// shows only the user's own location.
		if (myJobType.equals("3") && myLMLatitude != 0.0 && myLMLongitude != 0.0) {
			showLandMarkLocation(myLMLatitude, myLMLongitude);
		}
	}

	/**
	 * Slides a marker from its current position to toPosition over 500 ms, posting a frame every
	 * 16 ms. At the end it shows or hides the marker as hideMarker asks.
	 */
	public void animateMarker(final Marker aMarker, final LatLng toPosition,final boolean hideMarker) {
	    final Handler handler = new Handler();
	    final long start = SystemClock.uptimeMillis();
	    Projection proj = myGoogleMap.getProjection();
	    // The start point goes to screen pixels and back, so the animation starts from the
	    // marker's on-screen position.
	    Point startPoint = proj.toScreenLocation(aMarker.getPosition());
	    final LatLng startLatLng = proj.fromScreenLocation(startPoint);
	    final long duration = 500;

	    final Interpolator interpolator = new LinearInterpolator();

	    handler.post(new Runnable() {
	        @Override
	        public void run() {
	            // Example: 250 ms after start, t is 0.5 and the marker sits halfway between start
	            // and target.
	            long elapsed = SystemClock.uptimeMillis() - start;
	            float t = interpolator.getInterpolation((float) elapsed
	                    / duration);
	            double lng = t * toPosition.longitude + (1 - t)
	                    * startLatLng.longitude;
	            double lat = t * toPosition.latitude + (1 - t)
	                    * startLatLng.latitude;
	            aMarker.setPosition(new LatLng(lat, lng));

	            if (t < 1.0) {
	                // Post again 16ms later.
	                handler.postDelayed(this, 16);
	            } else {
	                if (hideMarker) {
	                	aMarker.setVisible(false);
	                } else {
	                	aMarker.setVisible(true);
	                }
	            }
	        }
	    });
	}


	/**
	 * Once connected, it asks for fused updates with mLocationRequest if a location permission is
	 * granted; each fix then arrives in onLocationChanged.
	 */
	@Override
	public void onConnected(@Nullable Bundle bundle) {
		try { 
			if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

				return;
			}
			LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Reconnecting here makes onConnected request updates again after the client comes back.
	 */
	@Override
	public void onConnectionSuspended(int i) {	
	try {
		mGoogleApiClient.connect();
		
	} catch (Exception e) {
		e.printStackTrace();
	}
	
	}
	/**
	 * Drives the main refresh: each fix stores the location, then rebuilds markers for the mode.
	 * In mode 1 that also replans the route and sends a new directions request for every leg.
	 */
	@Override
	public void onLocationChanged(Location location) {
		try {

			myCurMarker.clear();
			myCurrentLocation = location;
			// Must follow the assignment above: the route plan in mode 1 starts from
			// myCurrentLocation.
			initializeMapItem();
			myGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(),location.getLongitude())));
			// Zoom values above the map's maximum are clamped to it, so this zooms in as far as
			// the map allows.
			myGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(25));

		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}	

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
	}

	}
