/*
 * Shows one status section of jobs as a vertical list, or a no-jobs message when the section is
 * empty. newInstance stores the job list and section index in the fragment's arguments, and
 * onCreate reads them back. onCreateView then shows either the list or the message and hands the
 * list, the section and this fragment to the row adapter.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.adapter.EmpJobDetailSecAdapter;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.model.NewJobItem;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

public class EmpJobDetailYTSFragment extends Fragment implements DISP_Constants {

    /**
     * Stays -1 unless onCreate finds arguments. The value is passed to the row adapter as the
     * section.
     */
    private int mySection = -1;

    /**
     * Starts empty, so the size checks work when the fragment has no arguments.
     */
    private ArrayList<NewJobItem> myEmpJBSecArrLst = new ArrayList<>();
    public static final String ARG_PAGE = "ARG_PAGE";

    RecyclerView myEmpJBSecRV;
    TextView myEmpJBTV;
    EmpJobDetailSecAdapter myEmpJobDetailSecAdapter;
    TRIWebServices myWebService;
    LocationUpdate myLocUpdate;
    TRINetworkState myNetworkStatus;


    /**
     * The framework recreates fragments through this no-argument constructor; data arrives only
     * through the arguments set in newInstance.
     */
    public EmpJobDetailYTSFragment() {

    }

    /**
     * The keys written here must match those read in onCreate. The list is stored as a parcelable
     * array list, so NewJobItem must be Parcelable.
     */
    public static EmpJobDetailYTSFragment newInstance(ArrayList<NewJobItem> aEmpJBSecArrLstList, int page) {
        EmpJobDetailYTSFragment fragment = new EmpJobDetailYTSFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("myEmpYTSJobLst", aEmpJBSecArrLstList);
        args.putInt("myEmpJobSection", page);
        fragment.setArguments(args);
        GartalorLog.logDispatch("EmpJobDetailYTSFragment" +  aEmpJBSecArrLstList.size());

        return fragment;
    }

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);
        GartalorLog.logDispatch("onCreate EmpJobDetailYTSFragment");


        if (getArguments() != null) {
            // Arguments are kept across fragment recreation, so the list and section are read back
            // from here rather than held only in fields.
            myEmpJBSecArrLst = getArguments().getParcelableArrayList("myEmpYTSJobLst");
            mySection = getArguments().getInt("myEmpJobSection");

        }
        else
        {
            GartalorLog.logDispatch("onCreate EmpJobDetailYTSFragment" + "null");
        }



            GartalorLog.logDispatch("EmpJobDetailYTSFragment" + myEmpJBSecArrLst.size());

            myWebService = new TRIWebServices(getActivity());
            myLocUpdate = new LocationUpdate(getActivity());
        }




    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {

        View aView = aInflater.inflate(R.layout.disp_emp_jobdetailsec_fragment, aContainer, false);
        myEmpJBSecRV = (RecyclerView) aView.findViewById(R.id.aEmpJobDetailSec_RV_ID);
        myEmpJBTV = (TextView) aView.findViewById(R.id.aEmpNoJobDetailSec_TV_ID);

        myEmpJBSecRV.setLayoutManager(new LinearLayoutManager(getActivity()));

        GartalorLog.logDispatch("myEmpJBSecArrLst mySection ======= " +mySection);
        GartalorLog.logDispatch("myEmpJBSecArrLst ======= " + myEmpJBSecArrLst.size());

        // An empty section hides the list and shows the message instead; any jobs show the list
        // and hide the message.
        if(myEmpJBSecArrLst.size() > 0) {
            myEmpJBSecRV.setVisibility(View.VISIBLE);
            myEmpJBTV.setVisibility(View.GONE);
        }
        else
        {
            myEmpJBSecRV.setVisibility(View.GONE);
            myEmpJBTV.setVisibility(View.VISIBLE);

        }
        // The adapter is built and attached even when the list is hidden.
        myEmpJobDetailSecAdapter = new EmpJobDetailSecAdapter(getActivity(), myEmpJBSecArrLst, mySection, getActivity(), getActivity(), getFragmentManager(), this, this.getContext());

        myEmpJBSecRV.setAdapter(myEmpJobDetailSecAdapter);

        return aView;

    }


}
