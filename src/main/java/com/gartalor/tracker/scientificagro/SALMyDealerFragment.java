/*
 * Shows a searchable list of dealers fetched from a SOAP web service, inside a fragment. onCreate
 * builds the helper objects and sets myModelcode from the session's org code. onCreateView
 * inflates the layout, wires the search box to the adapter's filter and starts the first load.
 * Each load, from the first view or the refresh menu item, clears the search, reads the current
 * location and runs a ListJobs task on the thread pool, which calls createList in the background
 * to turn the reply into dealer models. The task then copies its rows into myDealerList, which the
 * adapter shares, and rebuilds the adapter on the main thread; of the listener callbacks, only
 * updateJobStatus does more than log or nothing.
 */
package com.gartalor.tracker.scientificagro;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.PolylineOptions;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.interfaces.DISP_RouteDrawerIL;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

/*
*Dealer
 */
public class SALMyDealerFragment extends Fragment implements  DISP_RouteDrawerIL,
        DISP_JobsIL, LocationUpdate.LocationChangedIL, DISP_Constants, TRICommonValues, View.OnClickListener{
    private static String TAG = "Dispatch";
    TRIWebServices myWebService;
    TRIDeviceId myDeviceId;
    DISP_Preference myDisPref;
    private Handler mHandler;
    LocationUpdate myLocUpdate;
    TRINetworkState myNetworkStatus;
    private CoordinatorLayout myNewJbCL;
    DISP_Common myDisCmn;
    TextView myNewJbEmpTV;
    MyDealerAdapter myDealerAdapter;
    TRISession mySession;
    /**
     * False only for the org codes STM and SMT, set once by setModule during onCreate; createList
     * logs it.
     */
    boolean myModelcode=true;
    /**
     * createList asks the service for myPagenumber × myRowcount rows, which is 1 × 5 = 5 with
     * these starting values.
     */
    int myPagenumber=1,myRowcount=5;
    RecyclerView myRecyclerView;
    Button myBtnLoad;
    /**
     * Sent as the last argument of every dealer request in createList.
     */
    Boolean isNewJob=true;
    /**
     * Shared by reference with every adapter built here, so its contents are only replaced on the
     * main thread, in ListJobs.onPostExecute.
     */
    private ArrayList<DealerDetailsModel> myDealerList = new ArrayList<>();
    SearchView mySearchLoad;
    private int mInterval = 500;
    private boolean aTimerFlag = false;
    /**
     * Kept so onResume can request focus on the view; it stays null until onCreateView inflates
     * the layout.
     */
    View rootView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            L.logDispatch("onCreate NewJobFragment");
            // Every helper is built from the host activity, which getActivity returns once the
            // fragment is attached, as it is in onCreate.
            myWebService = new TRIWebServices(getActivity());
            myLocUpdate = new LocationUpdate(getActivity());
            // Registers onLocationChanged, which does nothing here; the location used for loading
            // is instead read on demand in loadJobsList.
            myLocUpdate.setListener(this);
            myNetworkStatus = new TRINetworkState(getActivity());
            myDisPref = new DISP_Preference(getActivity());
            myDisCmn=new DISP_Common(getActivity());
            myDeviceId=new TRIDeviceId(getActivity());
            mySession=new TRISession(getActivity());
            // Without this, the menu callbacks below, including the refresh item, are not called
            // for this fragment.
            setHasOptionsMenu(true);
            mHandler = new Handler();
            // Must run after mySession is created, since it reads the org code from it.
            setModule();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setModule() {
        try{
            // A null org code throws here and is caught, which leaves myModelcode at its default
            // of true.
            if(mySession.getOrgCode().equals("STM") || mySession.getOrgCode().equals("SMT")) {
                myModelcode=false;
            }
            else{
                myModelcode=true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        L.logDispatch("onCreateView NewJobFragment");

        try{
            rootView = inflater.inflate(R.layout.sal_my_dealer_fragment, container, false);
            // The adapter needs the list before the first load, because ListJobs refills
            // myDealerList in place.
            myDealerAdapter = new MyDealerAdapter(getActivity(),myDealerList, this);
            myDealerAdapter.setListener(this);
            myNewJbCL = (CoordinatorLayout) rootView.findViewById(R.id.new_ID_CL_dealer);
            myRecyclerView = (RecyclerView) rootView.findViewById(R.id.newJobList);
            myNewJbEmpTV = (TextView) rootView.findViewById(R.id.newJobempty_ID_TV);
            myBtnLoad = (Button) rootView.findViewById(R.id.newJobloadMore_BT);
            // Allows the web service calls to run without StrictMode violations
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            myRecyclerView.setHasFixedSize(true);
            mySearchLoad = (SearchView)rootView.findViewById(R.id.my_dealer_search);
            // Starts empty and collapsed; loadJobsList and onResume reset the search box in the
            // same way.
            mySearchLoad.setQuery("", false);
            mySearchLoad.setIconified(true);
            mySearchLoad.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting adds nothing, since filtering already happens as the text
                    // changes; returning true marks the submit as handled by this listener.
                    return true;
                }
                @Override
                public boolean onQueryTextChange(String newText) {
                    try {
                        if (myDealerAdapter != null) {
                            // Filters through whichever adapter the field holds at that moment,
                            // and setListAdapter replaces that adapter after each load.
                            myDealerAdapter.getFilter().filter(newText);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });
            // Starts the asynchronous load; setListAdapter right after it shows myDealerList as it
            // stands (empty on the first view) until the task's onPostExecute rebuilds the
            // adapter.
            loadJobsList();
            setListAdapter();
            myBtnLoad.setOnClickListener(this);
            // When the local new-service flag is set, opening this view clears both it and the
            // due-service flag.
            if (myDisPref.getLocalNewService()) {
                myDisPref.setLocalDueService(false);
                myDisPref.setLocalNewService(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return rootView;
    }

    private void setListAdapter() {
        try {
            // Builds a fresh adapter over the same shared list on each call; the search listener
            // reaches the new one through this field.
            myDealerAdapter = new MyDealerAdapter(getActivity(), myDealerList, this);
            myRecyclerView.setAdapter(myDealerAdapter);
            myDealerAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag only goes from false to true here; nothing in this class sets it back.
        if (isVisibleToUser == true) {
            try {
                if (aTimerFlag == false) {
                    aTimerFlag = true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        L.logDispatch("New Hidden");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        try{
            inflater.inflate(R.menu.menu_jobs, menu);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        try{
            // Hides six items of the shared menu; the other items in menu_jobs stay visible.
            menu.findItem(R.id.menu_map_route).setVisible(false);
            menu.findItem(R.id.menu_map).setVisible(false);
            menu.findItem(R.id.menu_news).setVisible(false);
            menu.findItem(R.id.menu_deselc_all).setVisible(false);
            menu.findItem(R.id.menu_selec_all).setVisible(false);
            menu.findItem(R.id.menu_login).setVisible(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try{
            switch (item.getItemId()) {
                case R.id.menu_refresh:
                    // Refresh reloads from the service; the superclass result is returned for
                    // every item either way.
                    refreshList();
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

    public void refreshList() {
        try {
            loadJobsList();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void updateNewJobCount_Accept() {

    }

    @Override
    public void updateJobStatus(String aMsg) {

        try{
            // Shows the message as a snackbar on the coordinator layout, which stays null until
            // onCreateView has run.
            myDisCmn.SnackbarAlert(myNewJbCL, aMsg);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateNotification() {

    }

    @Override
    public void updateNewJobCount_Accept_Amap() {

    }

    @Override
    public void updateAcceptedJobCount() {

    }

    @Override
    public void updateNewJobCount_Decline() {


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.logDispatch("OnDestroy");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.logDispatch("OnDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        L.logDispatch("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        L.logDispatch("onStop");
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on every resume; any exception, such as mySearchLoad or rootView still being
            // null, is caught and printed.
            mySearchLoad.setQuery("", false);
            rootView.requestFocus();
        }catch (Exception e){
            e.printStackTrace();
        }
        L.logDispatch("onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        L.logDispatch("onStart");
    }

    @Override
    public void onDrawRTPostExecute(PolylineOptions polyLines, String anexOut, String anexPtsDur, String anexDist, String anexDur) {
        try {
            L.logDispatch(anexDist);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        try{
            switch (v.getId()){
                case R.id.newJobloadMore_BT:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public interface OnNewJobFragListener {
        public void onUpdateNewJbFrag();

        public void onUpdateNewJbFragAlone();

        public void onUpdateAccpJbFrag();

        public void onUpdateAccpJbFrag_Amap();

    }

    @Override
    public void onLocationChanged(Location location) {

    }
    public void loadJobsList(){
        try{
            mySearchLoad.setQuery("", false);
            mySearchLoad.setIconified(true);
            // When this is null, ListJobs sends empty latitude and longitude strings instead of
            // coordinates.
            Location MyLocation = myLocUpdate.getCurrentLocationCoordinates();
            // The thread pool lets several loads run at once, for example after two quick
            // refreshes; each task has its own list, so whichever finishes last decides what is
            // shown.
            new ListJobs(getActivity(),MyLocation).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Loads dealers off the main thread into the task's own list and shows a progress dialog for
     * the whole load. The shown list is replaced only in onPostExecute, on the main thread.
     */
    private class ListJobs extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        Location myLocation;
        /**
         * Filled only on the background thread, then read in onPostExecute, which runs after
         * doInBackground has returned.
         */
        ArrayList<DealerDetailsModel> myLoadedLst = new ArrayList<>();

        public ListJobs(FragmentActivity aActivity, Location myLoc) {
            try{
                aProgressDialog = new Progress_Dialog(aActivity);
                myLocation = myLoc;
                // The constructor runs on the caller's thread, the main thread when called from
                // loadJobsList, so the button can be changed here.
                myBtnLoad.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            try{
                aProgressDialog.show("");
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try{
                    // Every dealer load sends empty request and booking IDs and an accept value of
                    // "false"; only the coordinates differ.
                    if (myLocation != null)
                        createList("", "","false", String.valueOf((myLocation.getLatitude())), String.valueOf(myLocation.getLongitude()), myLoadedLst);
                    else
                        createList("", "","false", "", "", myLoadedLst);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Always true, even when createList failed. onPostExecute therefore always rebuilds
            // the adapter from whatever this task's list holds.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                super.onPostExecute(result);
                // The rows this task read replace the shown ones here, on the main thread.
                myDealerList.clear();
                myDealerList.addAll(myLoadedLst);
                setListAdapter();
                // Load-more stays hidden after every load, as it already was from the moment the
                // task was built.
                myBtnLoad.setVisibility(View.GONE);
                aProgressDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void createList(String aReqID, String aBookID,String aAccept, String aLat, String aLong, ArrayList<DealerDetailsModel> aLst) {
        try {
            // Runs on the background thread and fills the task's own aLst, which starts empty, so
            // a failed or empty reply shows an empty list instead of the previous dealers.
            L.logDispatch("createList------>"+myModelcode);
                SoapObject aDispatcherinfo;
                // A blocking network call, which is why it runs from doInBackground; along with
                // the device ID it passes 1 and myPagenumber × myRowcount, which is 1 × 5 = 5 with
                // the starting values.
                aDispatcherinfo = myWebService.getJobList1_SAL(aReqID, aBookID, aAccept, aLat, aLong, myDeviceId.getDeviceId(), 1, myPagenumber * myRowcount, isNewJob);
           L.logDispatch("createList1");
            // Only a non-null reply whose Response_Status reads exactly "Success" fills the list;
            // any other reply leaves it empty.
            if (aDispatcherinfo != null && aDispatcherinfo.getProperty("Response_Status").toString().equals("Success")) {
                L.logDispatch("createList21");
                // With, say, 4 properties in the reply, indices 0 to 2 are read as dealers and
                // index 3 is skipped.
                int propertyCount1 = aDispatcherinfo.getPropertyCount();
                L.logDispatch("STM Newjob count" + (propertyCount1 - 1));
                // The last property is the response status, not a dealer
                for (int i = 0; i < propertyCount1 - 1; i++) {
                    // Each entry has to be a SoapObject that has every field read below; a missing
                    // field or a different type throws, and the outer catch then ends the loop
                    // while keeping the dealers already added.
                    Object aResponse1 = aDispatcherinfo.getProperty(i);
                    L.logDispatch("aResponse1---->" + aResponse1);
                        String aSerialNo = ((SoapObject) aResponse1).getProperty("SerialNo").toString();
                        L.logDispatch("aSerialNo---->" + aSerialNo);
                        String aDealerCode = ((SoapObject) aResponse1).getProperty("DealerCode").toString();
                        String aDealerName = ((SoapObject) aResponse1).getProperty("DealerName").toString();
                        String aContactPerson = ((SoapObject) aResponse1).getProperty("ContactPerson").toString();
                        String aLatitude = ((SoapObject) aResponse1).getProperty("Latitude").toString();
                        String aLongitude = ((SoapObject) aResponse1).getProperty("Longitude").toString();
                        String aAddress = ((SoapObject) aResponse1).getProperty("Address").toString();
                        String aCity = ((SoapObject) aResponse1).getProperty("City").toString();
                        String aState = ((SoapObject) aResponse1).getProperty("State").toString();
                        String aCountry = ((SoapObject) aResponse1).getProperty("Country").toString();
                        String aLatitude1 = ((SoapObject) aResponse1).getProperty("Latitude1").toString();
                        String aLongitude1 = ((SoapObject) aResponse1).getProperty("Longitude1").toString();
                        String aEmail = ((SoapObject) aResponse1).getProperty("Email").toString();
                        String aContactNo = ((SoapObject) aResponse1).getProperty("ContactNo").toString();
                        String aLatLanUpStatus1 = ((SoapObject) aResponse1).getProperty("LatLanUpStatus1").toString();
                        String aLatLanUpStatus2 = ((SoapObject) aResponse1).getProperty("LatLanUpStatus2").toString();
                        String mStatusID = ((SoapObject) aResponse1).getProperty("StatusID").toString();
                        String mVisitSNo = ((SoapObject) aResponse1).getProperty("VisitSNo").toString();
                        String aCateg = ((SoapObject) aResponse1).getProperty("Category").toString();
                        String aRadius = ((SoapObject) aResponse1).getProperty("Radius").toString();
                    System.out.println("Radius on Adapter Web Service : "+i +" , "+aRadius);
                    DealerDetailsModel myJobsDealer = new DealerDetailsModel();
                    myJobsDealer.setDealerName(aDealerName);
                    myJobsDealer.setAddress(aAddress);
                    myJobsDealer.setContactPerson(aContactPerson);
                    myJobsDealer.setDealerCode(aDealerCode);
                    myJobsDealer.setCity(aCity);
                    myJobsDealer.setState(aState);
                    // Latitude and Longitude go to the model's Lat1 and Long1, while Latitude1 and
                    // Longitude1 go to Lat2 and Long2.
                    myJobsDealer.setLat2(aLatitude1);
                    myJobsDealer.setLong2(aLongitude1);
                    // ContactNo is stored as the mobile number, and Category as the category name
                    // further down.
                    myJobsDealer.setMobile(aContactNo);
                    myJobsDealer.setEmail(aEmail);
                    myJobsDealer.setLat1(aLatitude);
                    myJobsDealer.setLong1(aLongitude);
                    myJobsDealer.setLatLanUpStatus1(aLatLanUpStatus1);
                    myJobsDealer.setLatLanUpStatus2(aLatLanUpStatus2);
                    myJobsDealer.setStatusID(mStatusID);
                    myJobsDealer.setVisitSNo(mVisitSNo);
                    myJobsDealer.setMyCategName(aCateg);
                    myJobsDealer.setCountry(aCountry);
                    myJobsDealer.setSerialNo(aSerialNo);
                    myJobsDealer.setMyRadius(aRadius);
                    aLst.add(myJobsDealer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.logDispatch("New execption " + e.toString());
        }
    }


    private void toggleListCB(boolean state) {

    }

}
