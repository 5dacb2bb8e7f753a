/*
 * Lists plans saved in the local SQLite database, or shows an empty-state text when there are
 * none. onCreate creates the helpers, including the TRIDBHelper. onCreateView binds the views and
 * attaches MC_ViewPlanAdapter to myVPArrLst. Only then does it start GetPlan, because the task's
 * onPostExecute notifies that adapter. GetPlan reads rows from getPlan_MC off the main thread and
 * builds MC_ViewPlanItem objects. On the main thread it replaces the contents of myVPArrLst and
 * switches between the list and the empty text. The database helper is closed when the view is
 * destroyed and again in onDestroy.
 */
package com.gartalor.tracker.microcotton.fragment;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_DirecJSONParser;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.microcotton.adapter.MC_ViewPlanAdapter;
import com.gartalor.tracker.microcotton.model.MC_ViewPlanItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;

import java.util.ArrayList;

public class MC_ViewPlan extends Fragment implements DISP_Constants {

    TRICommonMethods myCmnMthd;
    TRIWebServices myWebService;
    DISP_Common myDispCmn;
    DISP_DirecJSONParser myDisp_Parser;
    TRIDeviceId myDeviceID;
    DISP_Preference myDisPref;
    TRIDBHelper mySqliteDB;
    MC_ViewPlanAdapter myVPAdapters;
    RecyclerView myViewProdRV;
    TextView myNoViewProdRV;

    /**
     * One list object for the fragment's life; the adapter holds this same reference, so it is
     * cleared and refilled rather than reassigned.
     */
    ArrayList<MC_ViewPlanItem> myVPArrLst = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myCmnMthd = new TRICommonMethods(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myDispCmn = new DISP_Common(getActivity());
        myDisp_Parser = new DISP_DirecJSONParser();
        myWebService = new TRIWebServices(getActivity());
        myDeviceID = new TRIDeviceId(getActivity());
        myDisPref = new DISP_Preference(getActivity());
        mySqliteDB = new TRIDBHelper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mc_viewproduct_fragment, container, false);
        initializeView(view);
        setAdapters();
        getPlans();
        return view;
    }

    private void initializeView(View view) {

        myViewProdRV = (RecyclerView) view.findViewById(R.id.viewproduct_RV_ID);
        myViewProdRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        myNoViewProdRV = (TextView) view.findViewById(R.id.noviewproduct_RV_ID);
    }

    private void setAdapters() {
        // The adapter also gets the database helper, which onDestroyView closes.
        myVPAdapters = new MC_ViewPlanAdapter(getActivity(), myVPArrLst, mySqliteDB);
        myViewProdRV.setAdapter(myVPAdapters);
    }

    private void getPlans() {
        // From Honeycomb on, the load runs on the shared thread pool instead of the serial
        // AsyncTask executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new GetPlan(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new GetPlan(getActivity()).execute();
        }
    }

    public class GetPlan extends AsyncTask<Void, Void, Boolean> {

        /**
         * Built from the activity passed in; shown in onPreExecute and dismissed in onPostExecute.
         */
        Progress_Dialog aProgressDialog;
        ArrayList<MC_ViewPlanItem> aLoadedLst = new ArrayList<>();

        public GetPlan(FragmentActivity paramActivity) {
            aProgressDialog = new Progress_Dialog(paramActivity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... aVoids) {
            try {

                // Filled on a background thread into a list the adapter does not read; it is
                // copied into the adapter's list in onPostExecute.

                int myPlanId;
                String myDistributor, myRetailer, myState, myCity, myDate, myJobCode, myJobStatus, myLocation;

                Cursor cursor = mySqliteDB.getPlan_MC();

                L.s("View Plan" + cursor);

                // A null or empty cursor leaves aLoadedLst empty, which onPostExecute turns into
                // the empty-state text.
                if (cursor != null && cursor.getCount() > 0) {

                    // The do-while reads the current row before moving, so the cursor must first
                    // be placed on row one; moveToNext returning false ends the loop.
                    cursor.moveToFirst();

                    do {

                        // Columns are looked up by name on every row. If any read throws, the
                        // catch below ends the loop, and the rows read so far are still shown.
                        myPlanId = cursor.getInt(cursor.getColumnIndex("id"));
                        myDistributor = cursor.getString(cursor.getColumnIndex("distributor"));
                        myRetailer = cursor.getString(cursor.getColumnIndex("retailer"));
                        myState = cursor.getString(cursor.getColumnIndex("state"));
                        myCity = cursor.getString(cursor.getColumnIndex("city"));
                        myDate = cursor.getString(cursor.getColumnIndex("date"));
                        myJobCode = cursor.getString(cursor.getColumnIndex("jobcode"));
                        myJobStatus = cursor.getString(cursor.getColumnIndex("jobstatus"));
                        myLocation = cursor.getString(cursor.getColumnIndex("location"));

                        // An empty retailer is stored as "NA" before the item is built.
                        myRetailer = (myRetailer.equals("") ? "NA" : myRetailer);
                        MC_ViewPlanItem myPlanItem;
                        myPlanItem = new MC_ViewPlanItem(myDistributor, myRetailer, myState, myCity,
                                myDate, myJobCode, myJobStatus, myLocation);
                        // The plan ID is not a constructor argument, so it is set afterwards.
                        myPlanItem.setPlanId(myPlanId);
                        aLoadedLst.add(myPlanItem);
                    } while (cursor.moveToNext());

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always true; onPostExecute does not use the value.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            myVPArrLst.clear();
            myVPArrLst.addAll(aLoadedLst);
            myVPAdapters.notifyDataSetChanged();

            // With three loaded rows the size is 3, so the RecyclerView is shown and the empty
            // text hidden; zero rows do the reverse.
            if (myVPArrLst.size() > 0) {
                myViewProdRV.setVisibility(View.VISIBLE);
                myNoViewProdRV.setVisibility(View.GONE);
            } else {
                myNoViewProdRV.setVisibility(View.VISIBLE);
                myViewProdRV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the helper when the fragment is destroyed; onDestroyView may already have closed
        // it.
        if (mySqliteDB != null)
            mySqliteDB.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Ties the database helper to the view's lifetime; a failure while closing is only
            // printed.
            if (mySqliteDB != null) {
                mySqliteDB.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
