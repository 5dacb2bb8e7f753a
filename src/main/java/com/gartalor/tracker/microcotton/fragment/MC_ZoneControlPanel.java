/*
 * Runs a screen where the user picks a sales associate and then narrows by state, city and
 * location, and it lists the matching plan entries. Each list comes from a SOAP web service call
 * made in an AsyncTask on the thread pool executor. The background step refills a shared name list
 * and its parallel item list, and the matching adapter is then rebuilt on the UI thread. The steps
 * run in a fixed order: onCreate builds the helpers, onCreateView binds the views, adapters and
 * listeners, then loads associates if online. Picking an associate loads its plan and the state
 * list; a state loads cities, a city loads locations, and a location reloads the plan.
 */
package com.gartalor.tracker.microcotton.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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

import com.google.android.gms.maps.GoogleMap;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.microcotton.adapter.MC_ZoneControlPanelAdapter;
import com.gartalor.tracker.microcotton.helpers.MC_Preference;
import com.gartalor.tracker.microcotton.helpers.MC_UpdateList;
import com.gartalor.tracker.microcotton.model.MC_CitiesItem;
import com.gartalor.tracker.microcotton.model.MC_ExecutiveItem;
import com.gartalor.tracker.microcotton.model.MC_LocationItem;
import com.gartalor.tracker.microcotton.model.MC_StateItem;
import com.gartalor.tracker.microcotton.model.MC_ViewPlanItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

/**
 * Is its own touch and focus listener for the four dropdown fields, and is registered as the plan
 * adapter's listener in setPlanAdapter, so callbacks from plan rows arrive in onShowAlert and
 * onUpdateList.
 */
public class MC_ZoneControlPanel extends Fragment implements DISP_Constants, View.OnTouchListener,
    AutoCompleteTextView.OnFocusChangeListener, MC_UpdateList {

    private static final int REQUEST_CAMERA = 1;
    TRIWebServices myWebService;
    TRINetworkState myNetState;
    DISP_Common myDispCmn;
    MC_Preference myMCPref;
    CoordinatorLayout myParentCL;
    LinearLayout myParentSV, myParentLL;
    AutoCompleteTextView mySalesAssociateSP;
    /**
     * mySalesAssModelID holds what getSalesModelCode returns for the chosen row and is sent as the
     * model code in getPlanLst; myTotalJobCount is written by getPlanLst on the background thread
     * and shown by updateFieldVisibility.
     */
    String mySalesAssStr = "", mySalesAssModelID = "", myTotalJobCount = "";
    /**
     * Filled in the same loop as mySalesAssociateArrLst, so index i of this list describes the
     * name at index i of the dropdown list; getSalesModelCode depends on that pairing.
     */
    ArrayList<MC_ExecutiveItem> mySalesAssociateItemArrLst = new ArrayList<>();
    ArrayList<String> mySalesAssociateArrLst = new ArrayList<>();
    ArrayAdapter<String> mySalesAssociateAP;
    MC_ZoneControlPanelAdapter myViewPlanAdapter;
    ArrayList<MC_ViewPlanItem> myViewPlanArrLst = new ArrayList<MC_ViewPlanItem>();
    RecyclerView myViewPlanRV;
    TextView myNoViewPlanTV, myJobCount;
    AutoCompleteTextView myStateSP, myCitySP, myLocationSP;
    /**
     * Paired with myStateArrLst the same way; getStateID maps a chosen name back to its id by
     * scanning this list.
     */
    ArrayList<MC_StateItem> myStateItemArrLst = new ArrayList<MC_StateItem>();
    ArrayList<String> myStateArrLst = new ArrayList<String>();
    ArrayAdapter<String> myStateAdapter, myCityAdapter, myLocationAdapter;
    /**
     * City items and names are added together in getCitiesList, so getCityID can resolve a picked
     * city name to its id.
     */
    ArrayList<MC_CitiesItem> myCityItemArrLst = new ArrayList<MC_CitiesItem>();
    ArrayList<String> myCityArrLst = new ArrayList<>();
    ArrayList<MC_LocationItem> myLocationItemArrLst = new ArrayList<>();
    ArrayList<String> myLocationArrLst = new ArrayList<>();
    String myDistributorStr = "", myRetailerStr = "", myStateStr = "", myCityStr = "", myDateStr = "", myTimeHHStr = "", myTimeMMStr = "", myTimeAStr = "", myTimeStr = "", myLocationStr = "";
    /**
     * The ids start as "0" before any pick; getStateID and getCityID can replace them with null
     * when a name has no match, and that null is passed on to the next fetch.
     */
    String myStateId = "0", myCityId = "0", myDistributorId = "0", myRetailerId = "0";
    ArrayAdapter<String> myCustomerAdapter, myRetailerAdapter, myTimeAAdapter, myTimeHHAdapter, myTimeMMAdapter;
    LinearLayout myTotalJobCountLO;
    GoogleMap myGoogleMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helpers are built here, before onCreateView runs, because checkNetConnection and the
        // data fetches use them as soon as the view exists.
        myWebService = new TRIWebServices(getActivity());
        myNetState = new TRINetworkState(getActivity());
        myDispCmn = new DISP_Common(getActivity());
        myMCPref = new MC_Preference(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding the views must come before setAdapters, because each adapter is attached to a
        // bound view and setPlanAdapter already calls updateFieldVisibility. Any exception is
        // printed and the view is still returned.
        View mView = inflater.inflate(R.layout.mc_zonecontrolpanel_fragment, container, false);
        try {
            intializeView(mView);
            setAdapters(); // set Adapters for AutoCompletetextview
            setClickListeners();
            checkNetConnection();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return mView;
    }

    private void intializeView(View mView) {
        myParentCL = (CoordinatorLayout)mView.findViewById(R.id.mc_zc_ID_CL);
        myParentSV = (LinearLayout) mView.findViewById(R.id.parent_SV_ID);
        myParentLL = (LinearLayout)mView.findViewById(R.id.parent_LL_ID);

        myTotalJobCountLO = (LinearLayout)mView.findViewById(R.id.totalCount_LO);
        mySalesAssociateSP = (AutoCompleteTextView)mView.findViewById(R.id.zc_salesassociate_SP_ID);
        myViewPlanRV = (RecyclerView)mView.findViewById(R.id.zc_viewplan_RV_ID);
        myViewPlanRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        myNoViewPlanTV = (TextView)mView.findViewById(R.id.zc_noviewplan_TV_ID);
        myJobCount = (TextView)mView.findViewById(R.id.noOfPlan_tv);

        myStateSP = (AutoCompleteTextView) mView.findViewById(R.id.op_state_SP_ZCP);
        myCitySP = (AutoCompleteTextView) mView.findViewById(R.id.op_city_SP_ZCP);
        myLocationSP = (AutoCompleteTextView) mView.findViewById(R.id.cm_location_SP_ID_ZCP);
    }

    /**
     * When online, this shows the form, hides the offline layout and starts the associate load.
     * When offline, only the offline layout is shown and nothing is fetched; no retry is started
     * here.
     */
    private void checkNetConnection() {
        if (myNetState.isInternetOn()) {
            myParentSV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);
            getSalesAssociate();
        } else {
            myParentSV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each set*Adapter method wraps the current backing list in a new ArrayAdapter. The tasks call
     * these methods again in onPostExecute, so the dropdown picks up the lists that were refilled
     * in the background.
     */
    private void setStateAdapter() {
        myStateAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                myStateArrLst);
        myStateSP.setAdapter(myStateAdapter);
    }

    private void setCityAdapter() {
        myCityAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                myCityArrLst);
        myCitySP.setAdapter(myCityAdapter);
    }

    private void setLocationAdapter() {
        myLocationAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                myLocationArrLst);
        myLocationSP.setAdapter(myLocationAdapter);
    }

    /**
     * Despite its name, the task it starts only loads the state list, via getStateList.
     */
    private void getDataFromWebservice() {
        L.s("getDataFromWebservice");
        OrderPlacementData myTask = new OrderPlacementData(getActivity());
        myTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void setAdapters() {
        setStateAdapter();
        setCityAdapter();
        setLocationAdapter();
        setSalesAssAdapter();
        setPlanAdapter();
    }

    private void setSalesAssAdapter() {
        mySalesAssociateAP = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                mySalesAssociateArrLst);
        mySalesAssociateSP.setAdapter(mySalesAssociateAP);
    }

    /**
     * The plan adapter is created once around myViewPlanArrLst; later reloads change that same
     * list in place and notify the adapter, so it is never recreated.
     */
    private void setPlanAdapter() {
        myViewPlanAdapter = new MC_ZoneControlPanelAdapter(getActivity(), myViewPlanArrLst);
        myViewPlanAdapter.setListener(this);
        myViewPlanRV.setAdapter(myViewPlanAdapter);
        updateFieldVisibility();
    }

    /**
     * Does a linear, case-sensitive exact match and returns the first hit. For example, with items
     * ("A","10") and ("B","20"), "B" gives "20"; a name that is not in the list gives null.
     */
    private String getStateID(String myState) {
        for(MC_StateItem item : myStateItemArrLst) {
            if(item.getStateName().equals(myState)) {
                return item.getStateId();
            }
        }
        return null;
    }

    /**
     * Same lookup as getStateID but over the city items, returning null when no city name matches.
     */
    private String getCityID(String myCity) {
        for(MC_CitiesItem item : myCityItemArrLst) {
            if(item.getCityName().equals(myCity)) {
                return item.getCityId();
            }
        }
        return null;
    }

    private void setClickListeners() {

        // Selecting an associate saves the name in preferences, resolves its model id, loads the
        // plan with an empty location, then loads states. The two tasks run concurrently, and each
        // shows its own progress dialog.
        mySalesAssociateSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mySalesAssStr = adapterView.getItemAtPosition(position).toString();
                myMCPref.setMC_SalesAssociate(mySalesAssStr);
                mySalesAssModelID = getSalesModelCode(position);
                callSalesAssPlanAsynTask("");
                getDataFromWebservice();
            }
        });
        // A threshold of 0 lets the dropdown open with no typed characters; onTouch opens it on
        // tap.
        mySalesAssociateSP.setThreshold(0);
        mySalesAssociateSP.setOnTouchListener(this);
        mySalesAssociateSP.setOnFocusChangeListener(this);

        // A new state clears the city text before the city list is fetched for the resolved id;
        // the location text is left unchanged here.
        myStateSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
                myStateStr = adapterView.getItemAtPosition(position).toString();
                myStateId = getStateID(myStateStr);
                myCitySP.setText("");
                GetCitiesLst myCalll = new GetCitiesLst(getActivity(), myStateId);
                myCalll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        myStateSP.setThreshold(0);
        myStateSP.setOnTouchListener(this);
        myStateSP.setOnFocusChangeListener(this);

        // A new city clears the location text and fetches locations for the resolved city id.
        myCitySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("rawtypes")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
                myCityStr = adapterView.getItemAtPosition(position).toString();
                myCityId = getCityID(myCityStr);
                myLocationSP.setText("");
                GetLoctionLst myCalll = new GetLoctionLst(getActivity(), myCityId);
                myCalll.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        myCitySP.setOnTouchListener(this);
        myCitySP.setThreshold(0);
        myCitySP.setOnFocusChangeListener(this);

        // The location name itself, not an id, is passed on, and the plan is reloaded for the
        // current associate's model id and that location.
        myLocationSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("rawtypes")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
                myLocationStr = adapterView.getItemAtPosition(position).toString();
                callSalesAssPlanAsynTask(myLocationStr);

            }
        });
        myLocationSP.setOnTouchListener(this);
        myLocationSP.setThreshold(0);
        myLocationSP.setOnFocusChangeListener(this);
    }

    /**
     * The soft keyboard is hidden using the window token of the view that currently has focus,
     * then the plan task is started with the given location. An empty string is passed when the
     * associate changes.
     */
    public void callSalesAssPlanAsynTask(String myLocationStr) {
        ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getActivity().getCurrentFocus()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        GetSalesAssPlan myTask =new GetSalesAssPlan(getActivity(), myLocationStr);
        myTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads the item at the dropdown's click position in the parallel item list; a position past
     * the list's end throws IndexOutOfBoundsException.
     */
    private String getSalesModelCode(int position) {
        return mySalesAssociateItemArrLst.get(position).getDistributorId();
    }

    /**
     * On finger-up, this opens the touched field's dropdown only when its list has entries.
     * Returning false lets the touch continue to the view's default handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.zc_salesassociate_SP_ID:
                    if(mySalesAssociateArrLst.size() > 0) {
                        mySalesAssociateSP.setFocusable(true);
                        mySalesAssociateSP.showDropDown();
                        mySalesAssociateSP.requestFocus();
                    }
                    break;

                case R.id.op_state_SP_ZCP:
                    if(myStateArrLst.size() > 0) {
                        myStateSP.setFocusable(true);
                        myStateSP.showDropDown();
                        myStateSP.requestFocus();
                    }
                    break;

                case R.id.op_city_SP_ZCP:
                    if(myCityArrLst.size() > 0) {
                        myCitySP.setFocusable(true);
                        myCitySP.showDropDown();
                        myCitySP.requestFocus();
                    }
                    break;

                case R.id.cm_location_SP_ID_ZCP:
                    if(myLocationArrLst.size() > 0) {
                        myLocationSP.setFocusable(true);
                        myLocationSP.showDropDown();
                        myLocationSP.requestFocus();
                    }
                    break;


            }
        }
        return false;
    }

    /**
     * Only acts on losing focus, and only for the associate field. It checks mySalesAssStr, which
     * is set only by an item click, against the name list after trimming. If the name is absent,
     * both the field and the string are cleared; otherwise any error shown on the field is
     * removed. The state, city and location fields are not checked.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            return;
        switch (v.getId()) {
            case R.id.zc_salesassociate_SP_ID:
                if(!mySalesAssociateArrLst.contains(mySalesAssStr.trim())) {
                    mySalesAssociateSP.setText("");
                    mySalesAssStr = "";
                } else {
                    mySalesAssociateSP.setError(null);
                }
                break;
        }
    }

    public void getSalesAssociate() {
        SalesAssociateData mySalesAssociateTask = new SalesAssociateData(getActivity());
        mySalesAssociateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onUpdateList() {

    }

    /**
     * Fetches associates in the background and then rebuilds the associate dropdown adapter.
     * doInBackground always returns true, because failures are only printed.
     */
    public class SalesAssociateData extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;

        public SalesAssociateData(FragmentActivity fragmentActivity) {
            aProgressDialog = new Progress_Dialog(fragmentActivity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                L.s("doInBackground");
                getSalesExecutivesLst();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the getActivity check, so it is closed even when the
            // fragment is no longer attached and the adapter step is skipped.
            aProgressDialog.dismiss();
            if (getActivity() == null)
                return;
            setSalesAssAdapter();
        }

    }

    /**
     * Loads the state list in the background and rebuilds the state adapter afterwards, with the
     * same dismiss-then-check order as the associate task.
     */
    public class OrderPlacementData extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;

        public OrderPlacementData(FragmentActivity fragmentActivity) {
            aProgressDialog = new Progress_Dialog(fragmentActivity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                L.s("doInBackground");
                getStateList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            if (getActivity() == null)
                return;
            setStateAdapter();

        }

    }

    /**
     * Results are gathered into this task's own aLoadedLst while in the background, and the shared
     * list is touched only in onPostExecute on the UI thread.
     */
    public class GetSalesAssPlan extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;
        ArrayList<MC_ViewPlanItem> aLoadedLst = new ArrayList<MC_ViewPlanItem>();
        public GetSalesAssPlan(FragmentActivity fragmentActivity, String myLocationStr) {
            aProgressDialog = new Progress_Dialog(fragmentActivity);
            // Stores the location in the fragment's field, which doInBackground then reads when
            // calling getPlanLst.
            MC_ZoneControlPanel.this.myLocationStr = myLocationStr;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                // Any exception is swallowed, so the task still completes with whatever entries
                // were added before the failure.
                getPlanLst(mySalesAssModelID, myLocationStr, aLoadedLst);
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The shared list is replaced in place, so the adapter built in setPlanAdapter keeps
            // pointing at it. updateFieldVisibility then switches between the list and the no-plan
            // message and refreshes the job count.
            myViewPlanArrLst.clear();
            myViewPlanArrLst.addAll(aLoadedLst);
            myViewPlanAdapter.notifyDataSetChanged();
            updateFieldVisibility();
            aProgressDialog.dismiss();
        }

    }

    /**
     * Keeps the state id in its own field, so a later change to myStateId does not affect a city
     * fetch that is already queued.
     */
    public class GetCitiesLst extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myStateID;
        public GetCitiesLst(FragmentActivity fragmentActivity, String myStateID) {
            aProgressDialog = new Progress_Dialog(fragmentActivity);
            this.myStateID = myStateID;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                getCitiesList(myStateID);
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            if (getActivity() == null)
                return;
            setCityAdapter();
        }

    }

    public class GetLoctionLst extends AsyncTask<Void, Void, Boolean> {
        String myStateID;
        Progress_Dialog aProgressDialog;

        public GetLoctionLst(FragmentActivity fragmentActivity, String myCityId) {
            aProgressDialog = new Progress_Dialog(fragmentActivity);
            // Writes the city id into the fragment's myCityId, which doInBackground passes to
            // getLocationList.
            MC_ZoneControlPanel.this.myCityId = myCityId;
        }

        @Override
        protected void onPreExecute() {

            aProgressDialog.show("");

        }

        @Override
        protected Boolean doInBackground(Void... arg0) {

            try {

                getLocationList(myCityId);

            } catch (Exception e) {

            }

            return true;

        }

        /**
         * After locations load, the location adapter is rebuilt unless the fragment has lost its
         * activity.
         */
        @Override
        protected void onPostExecute(Boolean result) {

            super.onPostExecute(result);
            aProgressDialog.dismiss();
            if (getActivity() == null)
                return;
            setLocationAdapter();

        }

    }

    /**
     * Shows the callback's message as a snackbar anchored to the screen's coordinator layout.
     */
    @Override
    public void onShowAlert(String myMsg) {
        myDispCmn.SnackbarAlert(myParentCL, myMsg);
    }

    /**
     * The count text is set on every call. For example, with 0 plan entries the list and count row
     * are hidden and the no-plan message is shown; with 3 entries the reverse happens.
     */
    private void updateFieldVisibility() {
        myJobCount.setText(myTotalJobCount);
        if(myViewPlanArrLst.size() > 0) {
            myViewPlanRV.setVisibility(View.VISIBLE);
            myTotalJobCountLO.setVisibility(View.VISIBLE);
            myNoViewPlanTV.setVisibility(View.GONE);
        } else {
            myViewPlanRV.setVisibility(View.GONE);
            myTotalJobCountLO.setVisibility(View.GONE);
            myNoViewPlanTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both associate lists are cleared first, so a null response or a status other than "1" leaves
     * the dropdown empty. Each collection entry must carry JobCode, ExecutiveId, ExecutiveName and
     * ModelCode.
     */
    private void getSalesExecutivesLst() {
        L.s("getSalesExecutivesLst");
        mySalesAssociateArrLst.clear();
        mySalesAssociateItemArrLst.clear();
        Object myRes = myWebService.getSalesExecutives_MC();
        if (myRes != null) {
            SoapObject myOutput = (SoapObject) myRes;
            String myResponseStatus = myOutput.getProperty("Response_Status").toString();
            if(myResponseStatus.equals("1")) {
                SoapObject myCollection = (SoapObject)myOutput.getProperty("Collection");
                int myCount = myCollection.getPropertyCount();
                for (int i = 0; i < myCount; i++) {
                    Object pii = myCollection.getProperty(i);
                    L.c(pii.toString());
                    SoapObject myResultsSchedule = (SoapObject) pii;
                    String myJobCode = myResultsSchedule.getProperty("JobCode").toString();
                    String myExecutiveId = myResultsSchedule.getProperty("ExecutiveId").toString();
                    String myExecutiveName = myResultsSchedule.getProperty("ExecutiveName").toString();
                    String myModelCode = myResultsSchedule.getProperty("ModelCode").toString();
                    mySalesAssociateArrLst.add(myExecutiveName);
                    MC_ExecutiveItem item = new MC_ExecutiveItem(myExecutiveId, myExecutiveName, myJobCode, myModelCode);
                    mySalesAssociateItemArrLst.add(item);
                }
            }
        }
    }

    /**
     * Success here is the text "Success", unlike the "1" checked by the other loaders.
     */
    private void getPlanLst(String myModelCode, String myLocation, ArrayList<MC_ViewPlanItem> myPlanLst) {
        String myResponseStatus = "";
        L.s("getPlanLst");
        // The task's list starts empty and is copied into the adapter's list in onPostExecute. On a
        // null response or a non-success status it stays empty, and updateFieldVisibility then
        // shows the no-plan message.
        Object myRes = myWebService.getExecutivesPlan_MC(myModelCode, myLocation);
        if (myRes != null) {
            SoapObject myOutput = (SoapObject) myRes;
            myResponseStatus = myOutput.getProperty("Response_Status").toString();
            // TotalJobCount is read before the status check, so the displayed count is updated
            // even when the status is not a success and no entries are added.
            myTotalJobCount = myOutput.getProperty("TotalJobCount").toString();
            if(myResponseStatus.equals("Success")) {
                Object myCollec=myOutput.getProperty("Collection");
                L.s("myOutput" + myCollec);
                SoapObject myCollection = (SoapObject) myCollec;
                int myCount = myCollection.getPropertyCount();
                // Each entry must have all eight named properties, or getProperty fails; the
                // exception is then swallowed by GetSalesAssPlan, leaving only the entries already
                // added.
                for (int i = 0; i < myCount; i++) {
                    Object pii = myCollection.getProperty(i);
                    L.c(pii.toString());
                    SoapObject myResultsSchedule = (SoapObject) pii;
                    String myJobCode = myResultsSchedule.getProperty("JobCode").toString();
                    String myDistributorName = myResultsSchedule.getProperty("DistributorName").toString();
                    String myRetailerName = myResultsSchedule.getProperty("RetailerName").toString();
                    String myStateName = myResultsSchedule.getProperty("StateName").toString();
                    String myCityName = myResultsSchedule.getProperty("CityName").toString();
                    String myDueOn = myResultsSchedule.getProperty("DueOn").toString();
                    String myJobStatus = myResultsSchedule.getProperty("JobStatus").toString();
                    String myLocationName = myResultsSchedule.getProperty("LocationName").toString();

                    MC_ViewPlanItem item = new MC_ViewPlanItem(myDistributorName, myRetailerName,
                            myStateName, myCityName, myDueOn, myJobCode, myJobStatus, myLocationName);

                    myPlanLst.add(item);
                }
            }
        }
    }

    /**
     * The country used for the state lookup is read from MC_CustomerMappingFragment.myCountryId.
     * Both state lists are cleared first, so a failed call leaves them empty.
     */
    private void getStateList() {
        String myResponseStatus = "";
        L.s("getStateList");
        myStateArrLst.clear();
        myStateItemArrLst.clear();
        Object myRes = myWebService.getStateLst_MC(MC_CustomerMappingFragment.myCountryId);
        if (myRes != null) {
            SoapObject myOutput = (SoapObject) myRes;
            myResponseStatus = myOutput.getProperty("Response_Status").toString();
            if (myResponseStatus.equals("1")) {
                SoapObject myCollection = (SoapObject) myOutput.getProperty("Collection");
                int myCount = myCollection.getPropertyCount();

                for (int i = 0; i < myCount; i++) {
                    Object pii = myCollection.getProperty(i);
                    L.c(pii.toString());
                    SoapObject myResultsSchedule = (SoapObject) pii;
                    String myID = "";
                    String myName = "";
                    // Each state entry's ID and Name are read and added at the same index in the
                    // name list and the item list.
                    myID = myResultsSchedule.getProperty("ID").toString();
                    myName = myResultsSchedule.getProperty("Name").toString();
                    myStateArrLst.add(myName);
                    MC_StateItem item = new MC_StateItem(myName, myID);
                    myStateItemArrLst.add(item);
                }
            }
        }
    }

    /**
     * Clears both city lists and then refills them from the entries' Name and ID when the status
     * is "1".
     */
    private void getCitiesList(String myStateID) {
        String myResponseStatus = "";
        myCityArrLst.clear();
        myCityItemArrLst.clear();
        Object myRes = myWebService.getCitiesLst_MC(myStateID);
        if (myRes != null) {
            SoapObject myOutput = (SoapObject) myRes;

            myResponseStatus = myOutput.getProperty("Response_Status").toString();
            if (myResponseStatus.equals("1")) {
                SoapObject myCollection = (SoapObject) myOutput.getProperty("Collection");


                int mycnt = myCollection.getPropertyCount();
                for (int i = 0; i < mycnt; i++) {
                    SoapObject pii = (SoapObject)myCollection.getProperty(i);
                    String myName = pii.getProperty("Name").toString();
                    String myID = pii.getProperty("ID").toString();
                    myCityArrLst.add(myName);
                    MC_CitiesItem item = new MC_CitiesItem(myName, myID);
                    myCityItemArrLst.add(item);
                }
            }
        }
    }

    /**
     * Clears the location name list and adds one name per entry when the status is "1"; each item
     * is built with an empty second argument.
     */
    private void getLocationList(String myCityID) {

        String myResponseStatus = "";
        myLocationArrLst.clear();
        Object myRes = myWebService.getLocation_MC(myCityID);
        if(myRes != null) {
            SoapObject myOutput = (SoapObject) myRes;
            myResponseStatus = myOutput.getProperty("Response_Status").toString();
            if (myResponseStatus.equals("1")) {
                SoapObject myCollection = (SoapObject) myOutput.getProperty("Collection");
                int mycnt = myCollection.getPropertyCount();
                for (int i = 0; i < mycnt; i++) {
                    SoapObject pii = (SoapObject) myCollection.getProperty(i);
                    String myName = pii.getProperty("Name").toString();
                    myLocationArrLst.add(myName);
                    MC_LocationItem item = new MC_LocationItem(myName, "");
                    myLocationItemArrLst.add(item);
                }
            }
        }
    }

}
