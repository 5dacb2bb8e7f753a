package com.gartalor.tracker.dispatch.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.adapter.NotifExeJobAdapter;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.model.NotifEventItem;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

/**
 * The "Notification" screen (menu 6): the executive's job alarms from getJobNotifications. A row's
 * acknowledge button (NotifExeJobAdapter) sends saveJobAcknowledgement with a comment, and the
 * list is then loaded again through updateNotification.
 */
public class NotificationFragment extends Fragment implements DISP_JobsIL, DISP_Constants {
    CoordinatorLayout myNotifCL;
    RecyclerView myRecyclerView;
    TextView myNotifEmptyTV;
    NotifExeJobAdapter myNotifAdapter;
    TRIWebServices myWebService;
    TRINetworkState myNetState;
    DISP_Common myDisCmn;
    private ArrayList<NotifEventItem> myNotifLst = new ArrayList<NotifEventItem>();
    private volatile ArrayList<NotifEventItem> myLoadedLst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            GartalorLog.logDispatch("onCreate NotificationFragment");
            myWebService = new TRIWebServices(getActivity());
            myNetState = new TRINetworkState(getActivity());
            myDisCmn = new DISP_Common(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.disp_notification_fragment, container, false);
        try {
            myNotifCL = (CoordinatorLayout) rootView.findViewById(R.id.notif_ID_CL);
            myRecyclerView = (RecyclerView) rootView.findViewById(R.id.notifExeJobList);
            myNotifEmptyTV = (TextView) rootView.findViewById(R.id.notifExeJobempty_ID_TV);
            myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            loadNotifications();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void loadNotifications() {
        try {
            if (myNetState.isInternetOn()) {
                new NotifListJobs(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                myDisCmn.SnackbarAlert(myNotifCL, "Please check your Internet Connection");
                updateNotifJobs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the NotifListJobs worker thread. A null reply, or a failure part way, leaves the
     * alarms read so far.
     */
    private void createList() {
        ArrayList<NotifEventItem> aLst = new ArrayList<NotifEventItem>();
        try {
            Object aResponse = myWebService.getJobNotifications();
            if (aResponse != null) {
                SoapObject aAlarmList = (SoapObject) aResponse;
                for (int i = 0; i < aAlarmList.getPropertyCount(); i++) {
                    SoapObject aAlarm = (SoapObject) aAlarmList.getProperty(i);
                    NotifEventItem aItem = new NotifEventItem(
                            aAlarm.getProperty("AlarmId").toString(),
                            aAlarm.getProperty("AlarmDescription").toString(),
                            aAlarm.getProperty("JobCode").toString(),
                            aAlarm.getProperty("JobStatus").toString(),
                            aAlarm.getProperty("CustomerName").toString(),
                            aAlarm.getProperty("DateTime").toString());
                    aLst.add(aItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            GartalorLog.logDispatch("NotificationFragment " + e);
        }
        myLoadedLst = aLst;
    }

    private void updateNotifJobs() {
        if (myNotifLst.size() > 0) {
            myRecyclerView.setVisibility(View.VISIBLE);
            myNotifEmptyTV.setVisibility(View.GONE);
            // A new adapter over the same list on each load, as the executives list does.
            myNotifAdapter = new NotifExeJobAdapter(getActivity(), myNotifLst, myRecyclerView);
            myNotifAdapter.setListener(this);
            myRecyclerView.setAdapter(myNotifAdapter);
            myNotifAdapter.notifyDataSetChanged();
        } else {
            myRecyclerView.setVisibility(View.GONE);
            myNotifEmptyTV.setVisibility(View.VISIBLE);
        }
    }

    public class NotifListJobs extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public NotifListJobs(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            createList();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                aProgressDialog.dismiss();
                ArrayList<NotifEventItem> aLoaded = myLoadedLst;
                if (aLoaded != null) {
                    myLoadedLst = null;
                    myNotifLst.clear();
                    myNotifLst.addAll(aLoaded);
                }
                updateNotifJobs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateJobStatus(String jobStatus) {
        try {
            myDisCmn.SnackbarAlert(myNotifCL, jobStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the adapter after an acknowledgement; the acknowledged alarm drops out on reload.
     */
    @Override
    public void updateNotification() {
        loadNotifications();
    }

    @Override
    public void updateAcceptedJobCount() {
    }

    @Override
    public void updateNewJobCount_Decline() {
    }

    @Override
    public void updateNewJobCount_Accept() {
    }

    @Override
    public void updateNewJobCount_Accept_Amap() {
    }
}
