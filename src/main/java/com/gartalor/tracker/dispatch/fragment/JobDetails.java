/*
 * Shows the car and battery pricing details of one dispatch job. The job status in DISP_Preference
 * selects the data: status 1 reads a NewJobItem_AMap list and status 2 an AcceptJobItem_AMap list,
 * both from the fragment arguments under "MyJobsDetails". initializeView then copies the fields of
 * element 0 into the text views. The options menu hides refresh, and onResume tells the hosting
 * DispatchMain to set its drawer state.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.model.AcceptJobItem_AMap;
import com.gartalor.tracker.dispatch.model.NewJobItem_AMap;

import java.util.ArrayList;

public class JobDetails extends Fragment implements View.OnClickListener{

    ArrayList<NewJobItem_AMap> myNewJob_Amap;
    ArrayList<AcceptJobItem_AMap> myAccJob_Amap;
    DISP_Preference myDisp_Pref;
    TextView  myBattery,myBatteryPrize,myWarrenty,
            myMyWarrentyExpDt,myDiscountAmt,myScarp,myBatteryCondition,myDisPrec,myFinalPrize;

    TextView myCarMake,myCarYear,myCarModel;
    /**
     * This is the instance that supplies the job status, which picks the list that is read and
     * shown.
     */
    DISP_Preference myPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The lists start empty, so a missing or mismatched argument leaves element 0 absent when
        // initializeView reads it.
        myNewJob_Amap=new ArrayList<>();
        myAccJob_Amap=new ArrayList<>();
        myDisp_Pref=new DISP_Preference(getActivity());
        myPref=new DISP_Preference(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View aView = inflater.inflate(R.layout.amap_job_details1, container, false);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The status is read here and again in initializeView, and both reads must agree. Any
            // value other than 1 or 2 leaves the text views at their layout defaults.
            if(myPref.getJobStatus()==1){
                // Bundle.getParcelableArrayList returns null when the key is absent, which
                // replaces the empty list and makes initializeView throw NullPointerException.
                myNewJob_Amap = bundle.getParcelableArrayList("MyJobsDetails");
            }
            else if(myPref.getJobStatus()==2){
                myAccJob_Amap = bundle.getParcelableArrayList("MyJobsDetails");
            }
        }
        // Runs after the arguments are read, because it fills the views from the lists set above.
        initializeView(aView);
        return aView;
    }

    private void initializeView(View aView) {
        myCarMake=(TextView) aView.findViewById(R.id.amap_jd_carmake);
        myCarYear=(TextView) aView.findViewById(R.id.amap_jd_caryear);
        myCarModel=(TextView) aView.findViewById(R.id.amap_jd_carmodel);

        myBattery=(TextView) aView.findViewById(R.id.amap_jd_carbattery);
        myBatteryPrize=(TextView) aView.findViewById(R.id.amap_jd_carbatteryprize);
        myScarp=(TextView) aView.findViewById(R.id.amap_jd_scarp);
        myBatteryCondition=(TextView) aView.findViewById(R.id.amap_jd_batteryctn);
        myWarrenty=(TextView) aView.findViewById(R.id.amap_jd_wrt);
        myMyWarrentyExpDt=(TextView) aView.findViewById(R.id.amap_jd_wrtexp);
        myDisPrec=(TextView) aView.findViewById(R.id.amap_jd_decpre);
        myFinalPrize=(TextView) aView.findViewById(R.id.amap_jd_finalprice);
        myDiscountAmt=(TextView) aView.findViewById(R.id.amap_jd_dics);



        // The selected list must hold at least one item; an empty list throws
        // IndexOutOfBoundsException on get(0), and any items after the first are ignored.
        if(myPref.getJobStatus()==1){
            myCarMake.setText(myNewJob_Amap.get(0).getMyCarMake());
            myCarYear.setText(myNewJob_Amap.get(0).getMyCarYear());
            myCarModel.setText(myNewJob_Amap.get(0).getMyCarModel());
            myBattery.setText(myNewJob_Amap.get(0).getMyCarBattery());
            myBatteryPrize.setText(myNewJob_Amap.get(0).getMyBatteryPrice());
            myScarp.setText(myNewJob_Amap.get(0).getMyScrap());
            myBatteryCondition.setText(myNewJob_Amap.get(0).getMyBatteryCondition());
            myDisPrec.setText(myNewJob_Amap.get(0).getMyDiscountPerc());
            myFinalPrize.setText(myNewJob_Amap.get(0).getMyFinalPrice());
            myWarrenty.setText(myNewJob_Amap.get(0).getMyWarranty());
            myMyWarrentyExpDt.setText(myNewJob_Amap.get(0).getMyWarrantyExpiry());
            myDiscountAmt.setText(myNewJob_Amap.get(0).getMyDiscount());
        }
        else if(myPref.getJobStatus()==2){
            myCarMake.setText(myAccJob_Amap.get(0).getMyCarMake());
            myCarYear.setText(myAccJob_Amap.get(0).getMyCarYear());
            myCarModel.setText(myAccJob_Amap.get(0).getMyCarModel());
            myBattery.setText(myAccJob_Amap.get(0).getMyCarBattery());
            myBatteryPrize.setText(myAccJob_Amap.get(0).getMyBatteryPrice());
            myScarp.setText(myAccJob_Amap.get(0).getMyScrap());
            myBatteryCondition.setText(myAccJob_Amap.get(0).getMyBatteryCondition());
            myDisPrec.setText(myAccJob_Amap.get(0).getMyDiscountPerc());
            myFinalPrize.setText(myAccJob_Amap.get(0).getMyFinalPrice());
            myWarrenty.setText(myAccJob_Amap.get(0).getMyWarranty());
            myMyWarrentyExpDt.setText(myAccJob_Amap.get(0).getMyWarrantyExpiry());
            myDiscountAmt.setText(myAccJob_Amap.get(0).getMyDiscount());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // menu_main must contain menu_refresh, otherwise findItem returns null and this line
        // throws.
        menu.findItem(R.id.menu_refresh).setVisible(false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_filter) {
            showHisFilterDialog();
            // Returning true marks the filter selection as consumed, so it is not passed on
            // further.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        ((DispatchMain) getActivity()).enableDisableDrawer(1);
        super.onResume();
    }

    private void showHisFilterDialog() {
    }



}
