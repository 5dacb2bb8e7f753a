/*
 * Fetches the top-performer list from a web service and shows it in a RecyclerView. onCreateView
 * starts the getLeave task. Its background step calls getTopPerformer with the from date from
 * getSRF_FromDate(30) and the stored to date, and getLeaveValuse parses the SOAP reply into
 * myLeaveArrList. On the main thread, onPostExecute then builds a new adapter over that list
 * through setAttedanceAdapter.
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

public class TopPerformerMonth extends Fragment {

    View rootView;
    private RecyclerView myLeaveViewRV;
    TopPerformenceAdapter myLeaveApprovalAdapter;
    /**
     * Rebuilt by getLeaveValuse on the worker thread and read by the adapter after onPostExecute.
     */
    ArrayList<TopPerformanceDetails> myLeaveArrList = new ArrayList<>();

    private Context myCtx;
    TRIWebServices myWebService;

    PRO_Preference myPROPrefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myCtx = getContext();
        myPROPrefs = new PRO_Preference(getActivity());
        // Both are created here because the background task uses them, and onCreate runs before
        // onCreateView starts that task.
        myWebService = new TRIWebServices(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {

            rootView = inflater.inflate(R.layout.disp_top_month_fragment, container, false);
            myLeaveViewRV = (RecyclerView) rootView.findViewById(R.id.myLeaveViewRV);

            // The task starts once per view creation, so recreating the view fetches the data
            // again.
            getLeaveDeatils();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    public void getLeaveDeatils() {
        new getLeave().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void setAttedanceAdapter() {
        try {
            L.u("-------------------->" + myLeaveArrList.size());
            // A new adapter and layout manager are created on each call, replacing whatever the
            // RecyclerView held.
            myLeaveApprovalAdapter = new TopPerformenceAdapter(getContext(), myLeaveArrList);
            RecyclerView.LayoutManager myLayoutManager = new LinearLayoutManager(getActivity());
            myLeaveViewRV.setLayoutManager(myLayoutManager);
            myLeaveViewRV.setAdapter(myLeaveApprovalAdapter);
            myLeaveApprovalAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public class getLeave extends AsyncTask<Void, Void, Boolean> {
        /**
         * Built when the task object is created, using the activity the fragment is attached to at
         * that moment.
         */
        Progress_Dialog aProgressDialog = new Progress_Dialog(getActivity());

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Object laResponse = myWebService.getTopPerformer(myPROPrefs.getSRF_FromDate(30),myPROPrefs.getSRF_ToDate());
                // Parsing happens here on the worker thread; the list reaches the adapter only in
                // onPostExecute.
                getLeaveValuse(laResponse);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
           setAttedanceAdapter();
        }
    }

    private void getLeaveValuse(Object laResponse) {
        try {
            // The list is cleared first. A null reply, a status other than Success, or an
            // exception therefore leaves an empty or partial list rather than old rows.
            myLeaveArrList.clear();
            L.a("aResponse~~~~~~~~~~~~~~~~~~>" + laResponse);
            if (laResponse != null) {

                String Response_Status = ((SoapObject) laResponse).getProperty("Response_Status").toString();

                    // Compared case-sensitively; any other status leaves the list empty.
                    if (Response_Status.equals("Success")) {

                        // the last property is the response status, not an entry
                        int totalCount = ((SoapObject) laResponse).getPropertyCount() - 1;
                        for (int i = 0; i < totalCount; i++) {
                            Object execObj = ((SoapObject) laResponse).getProperty(i);

                            // Each entry must be a SoapObject with all five named properties. A
                            // missing one throws, ends the loop, and keeps the entries parsed
                            // before it.
                            String ExecutiveName = ((SoapObject) execObj).getProperty("ExecutiveName").toString();
                            String PlannedJobs = ((SoapObject) execObj).getProperty("PlannedJobs").toString();
                            String CompletionOntime = ((SoapObject) execObj).getProperty("CompletionOntime").toString();
                            String CompletionOverdue = ((SoapObject) execObj).getProperty("CompletionOverdue").toString();
                            String PlanCompletedOverDueRowno = ((SoapObject) execObj).getProperty("PlanCompletedOverDueRowno").toString();

                                TopPerformanceDetails aMyLeave = new TopPerformanceDetails();

                            aMyLeave.setExecutiveName(ExecutiveName);
                            aMyLeave.setPlannedJobs(PlannedJobs);
                            aMyLeave.setCompletionOntime(CompletionOntime);
                            aMyLeave.setCompletionOverdue(CompletionOverdue);
                            aMyLeave.setPlanCompletedOverDueRowno(PlanCompletedOverDueRowno);

                            myLeaveArrList.add(aMyLeave);
                        }
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
