/*
 * Shows a week of top-performer rows in a RecyclerView. onCreate builds the preferences and
 * web-service helpers, and onCreateView inflates the layout and starts the getLeave background
 * task, which needs both helpers. The task shows a progress dialog and calls getTopPerformer with
 * date bounds from preferences (7 is passed to the from-date getter). It parses the SOAP reply
 * into myLeaveArrList. On the main thread it then dismisses the dialog and binds a new adapter
 * over that list.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.adapter.TopPerformenceAdapter;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.TopPerformanceDetails;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.promech.helper.PRO_Preference;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class TopPerformerWeek extends Fragment {

    View rootView;
    private RecyclerView myLeaveViewRV;
    /**
     * Filled on the background thread by getLeaveValuse and then handed to the adapter, so both
     * sides work on this one list instance.
     */
    ArrayList<TopPerformanceDetails> myLeaveArrList = new ArrayList<>();
    TopPerformenceAdapter myLeaveApprovalAdapter;
    TRIWebServices myWebService;
    PRO_Preference myPROPrefs;
    private Context myCtx;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myCtx = getContext();
        myPROPrefs = new PRO_Preference(getActivity());
        myWebService = new TRIWebServices(getActivity());


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            rootView = inflater.inflate(R.layout.disp_top_week_fragment, container, false);
            myLeaveViewRV = (RecyclerView) rootView.findViewById(R.id.myLeaveViewRV);
            getLeaveDeatils();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    public void getLeaveDeatils() {

        // Uses the thread-pool executor, so this task runs alongside other AsyncTasks instead of
        // queuing behind them on the default serial executor.
        new getLeave().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    private void setAttedanceAdapter() {
        try {
            L.u("-------------------->" + myLeaveArrList.size());
            // A new adapter is built on every load, wrapping the same list object.
            myLeaveApprovalAdapter = new TopPerformenceAdapter(getContext(), myLeaveArrList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            myLeaveViewRV.setLayoutManager(linearLayoutManager);
            myLeaveViewRV.setAdapter(myLeaveApprovalAdapter);
            myLeaveApprovalAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getLeaveValuse(Object aResponse) {
        try {
            // Cleared first so a repeated load does not append duplicates. If the reply is null or
            // not a success, the list stays empty.
            myLeaveArrList.clear();
            L.a("aResponse~~~~~~~~~~~~~~~~~~>" + aResponse);
            // Rows are read only when Response_Status is exactly "Success".
            if (aResponse != null && ((SoapObject) aResponse).getProperty("Response_Status").toString().equals("Success")) {
                int propertyCount = ((SoapObject) aResponse).getPropertyCount();
                // The loop skips the last property. For example, 6 properties gives rows 0 to 4.
                int NoListcount = propertyCount - 1;
                for (int i = 0; i < NoListcount; i++) {
                    Object another = ((SoapObject) aResponse).getProperty(i);
                    // Each child is cast to SoapObject and its fields are read by name. A missing
                    // field throws, which the catch below absorbs, so rows added before it are
                    // kept.
                    String ExecutiveName = ((SoapObject) another).getProperty("ExecutiveName").toString();
                    String PlannedJobs = ((SoapObject) another).getProperty("PlannedJobs").toString();
                    String CompletionOntime = ((SoapObject) another).getProperty("CompletionOntime").toString();
                    String CompletionOverdue = ((SoapObject) another).getProperty("CompletionOverdue").toString();
                    String PlanCompletedOverDueRowno = ((SoapObject) another).getProperty("PlanCompletedOverDueRowno").toString();

                    TopPerformanceDetails detail = new TopPerformanceDetails();

                    detail.setExecutiveName(ExecutiveName);
                    detail.setPlannedJobs(PlannedJobs);
                    detail.setCompletionOntime(CompletionOntime);
                    detail.setCompletionOverdue(CompletionOverdue);
                    detail.setPlanCompletedOverDueRowno(PlanCompletedOverDueRowno);

                    myLeaveArrList.add(detail);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the fetch and parse off the main thread, then updates the UI in onPostExecute.
     */
    public class getLeave extends AsyncTask<Void, Void, Boolean> {

        /**
         * Created together with the task instance, using the activity attached at that moment.
         */
        Progress_Dialog aProgressDialog = new Progress_Dialog(getActivity());

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Object soapObject = myWebService.getTopPerformer(myPROPrefs.getSRF_FromDate(7), myPROPrefs.getSRF_ToDate());

                // Parsing happens here on the worker thread, so the list is complete before
                // onPostExecute runs.
                getLeaveValuse(soapObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true even after a caught exception, and onPostExecute does not check the
            // value.
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean responses) {
            super.onPostExecute(responses);

            aProgressDialog.dismiss();

            // Binding runs after the dialog closes, whether the list was filled or left empty.
            setAttedanceAdapter();

        }
    }
}
