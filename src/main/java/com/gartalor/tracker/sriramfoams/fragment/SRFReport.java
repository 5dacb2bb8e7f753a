/*
 * Displays two horizontal bar charts, one for sales orders and one for visits, each comparing
 * planned and completed counts per date over a date range fetched from a SOAP web service. The
 * range lives in SRF_Preference, and onCreate clears it, so each new fragment first loads whatever
 * range the preference getters return when nothing is stored. The filter menu opens a dialog whose
 * date buttons launch pickers. onDateSet writes picked dates into the buttons, and only the submit
 * button validates them, saves them and reloads. GetReport calls getReportList on a pool thread,
 * which posts createBarChart to the UI thread once per chart.
 */
package com.gartalor.tracker.sriramfoams.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_RouteDrawer;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.sriramfoams.helper.SRF_Preference;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

public class SRFReport extends Fragment implements View.OnClickListener,DatePickerDialog.OnDateSetListener,DISP_Constants {
    private static String TAG = "Dispatch";
    Dialog myFilterDialog;
    Button myFil_FromDateBT,myFil_ToDateBT;
    TextView myFil_Sub_TV,myFil_Can_TV;
    TRINetworkState myNetworkStatus;
    TRICommonMethods myCmnMthds;
    DISP_Common myDisCmnMthds;
    TRIDeviceId myDeviceId;
    TRIWebServices myWebService;
    SRF_Preference mySRFPref;
    HorizontalBarChart mySalesChart,myVisitChart;
    double[] myPieChartValues;
    TextView myNoSalesChartTV,myNovisitChartTV;
    DISP_RouteDrawer myRouteDrawer;
    CoordinatorLayout myParentCL;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.a("onCreate LWeekFragment");
        myWebService=new TRIWebServices(getActivity());
        myNetworkStatus =new TRINetworkState(getActivity());
        myCmnMthds=new TRICommonMethods(getActivity());
        myDisCmnMthds=new DISP_Common(getActivity());
        myDeviceId=new TRIDeviceId(getActivity());
        mySRFPref=new SRF_Preference(getActivity());
        setHasOptionsMenu(true);
        // Clearing both keys makes a newly created report forget the previous filter instead of
        // reusing it.
        mySRFPref.clearSharedPref("SRF_FromDate");
        mySRFPref.clearSharedPref("SRF_ToDate");

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.a("onCreateView LWeekFragment");
        View aView=inflater.inflate(R.layout.srf_report_fragment,container,false);
        initialize(aView);

        // Loads at once with the range the preferences give. initialize must run first because the
        // posted chart drawing uses the views it finds.
        getReportData();
        return aView;
    }

    private void initialize(View aView){
        mySalesChart=(HorizontalBarChart)aView.findViewById(R.id.srf_salesreport_chart);
        myNoSalesChartTV=(TextView)aView.findViewById(R.id.srf_nosales_TV_ID);
        myVisitChart=(HorizontalBarChart)aView.findViewById(R.id.srf_visitreport_chart);
        myNovisitChartTV=(TextView)aView.findViewById(R.id.srf_novisit_TV_ID);
        myParentCL=(CoordinatorLayout)aView.findViewById(R.id.srf_report_ID_CL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.a("OnDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.a("OnDestroyView");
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
        // A picker that was open when the activity was recreated comes back through the fragment
        // manager without a listener pointing at this instance. The listener is therefore
        // reattached, using the same tags onClick shows the pickers under; without this, a
        // restored picker's choice would not reach the buttons.
        DatePickerDialog aDatePD = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("From Date Picker");
        DatePickerDialog aDatePD1 = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("To Date Picker");
        if (aDatePD != null) {
            aDatePD.setOnDateSetListener(this);
        }
        if (aDatePD1 != null) {
            aDatePD1.setOnDateSetListener(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        L.a("onStart");
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_refresh);
        // The inherited main menu's refresh item is hidden, so reloading happens only through the
        // filter dialog's submit.
        item.setVisible(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.menu_filter) {
            showHisFilterDialog();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void showHisFilterDialog(){
        // The dialog is rebuilt on every open. Dates picked but not submitted are discarded, and
        // the next open shows the saved preference dates again.
        myFilterDialog=new Dialog(getActivity());
        myFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFilterDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myFilterDialog.setContentView(R.layout.disp_his_filter_dialog);
        myFil_Sub_TV=(TextView)myFilterDialog.findViewById(R.id.dis_filterSub_ID_BT);
        myFil_Can_TV=(TextView)myFilterDialog.findViewById(R.id.dis_filterCan_ID_BT);
        myFil_FromDateBT=(Button)myFilterDialog.findViewById(R.id.dis_filterFD_ID_BT);
        myFil_ToDateBT=(Button)myFilterDialog.findViewById(R.id.dis_filterTD_ID_BT);
        TextView aTitleTV=(TextView)myFilterDialog.findViewById(R.id.aHisFilterTitID_TV);
        aTitleTV.setText("View reports");
        // Non-cancelable, so it closes only through the cancel button or a submit that passes both
        // checks.
        myFilterDialog.setCancelable(false);
        //From date
        String aFromDate=mySRFPref.getSRF_FromDate(4);
        myFil_FromDateBT.setText(aFromDate);
        //To date
        String aToDate=mySRFPref.getSRF_ToDate();
        myFil_ToDateBT.setText(aToDate);

        myFil_FromDateBT.setOnClickListener(this);
        myFil_ToDateBT.setOnClickListener(this);
        myFil_Sub_TV.setOnClickListener(this);
        myFil_Can_TV.setOnClickListener(this);
        myFilterDialog.show();
    }

    @Override
    public void onClick(View view) {
        // aCal starts at the current date and moves only when the preference holds a non-empty
        // string. The picker therefore opens on the saved date, not on a date already picked into
        // the button but not yet submitted.
        Calendar aCal = Calendar.getInstance();
        switch(view.getId()){
            case R.id.dis_filterFD_ID_BT:
                String aFillFromDate=mySRFPref.getSRF_FromDate(4);
                if (!aFillFromDate.equals("")) {
                    aCal.setTime(myDisCmnMthds.getParsedFilterDates(aFillFromDate));
                }
                DatePickerDialog aDatePD = DatePickerDialog.newInstance(this, aCal.get(Calendar.YEAR), aCal.get(Calendar.MONTH), aCal.get(Calendar.DAY_OF_MONTH));
                aDatePD.vibrate(false);
                aDatePD.show(getActivity().getFragmentManager(), "From Date Picker");
                break;
            case R.id.dis_filterTD_ID_BT:
                String aFillToDate=mySRFPref.getSRF_ToDate();
                if (!aFillToDate.equals("")){
                    aCal.setTime(myDisCmnMthds.getParsedFilterDates(aFillToDate));
                }
                DatePickerDialog aDatePD1 = DatePickerDialog.newInstance(this, aCal.get(Calendar.YEAR), aCal.get(Calendar.MONTH), aCal.get(Calendar.DAY_OF_MONTH));
                aDatePD1.vibrate(false);
                aDatePD1.show(getActivity().getFragmentManager(), "To Date Picker");
                break;
            case R.id.dis_filterSub_ID_BT:
                String aSubFromDate=myFil_FromDateBT.getText().toString();
                String aSubToDate=myFil_ToDateBT.getText().toString();
                Date aFromDt=new Date(aSubFromDate);
                Date aToDt=new Date(aSubToDate);
                // From must be on or before To. The span check compares daysBetween against 4
                // while the message says five days: if daysBetween counts whole days, the 1st to
                // the 5th gives 4 and passes, covering five dates, while the 1st to the 6th gives
                // 5 and is rejected.
                if (aFromDt.before(aToDt) || aFromDt.equals(aToDt)){
                    long aDiff=myDisCmnMthds.daysBetween(aFromDt, aToDt);
                    if ( aDiff<= 4) {
                        // Preferences change only here, after both checks pass, so getReportData
                        // reads the validated range.
                        mySRFPref.setSRF_FromDate(aSubFromDate);
                        mySRFPref.setSRF_ToDate(aSubToDate);
                        myFilterDialog.dismiss();
                        getReportData();
                    } else {
                        myDisCmnMthds.SnackbarAlert(myParentCL, "Please select the dates for maximum 5 days");
                    }
                } else{
                    myDisCmnMthds.SnackbarAlert(myParentCL, "From Date should be lesser than To Date");
                }
                break;
            case R.id.dis_filterCan_ID_BT:
                myFilterDialog.dismiss();
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // month is zero-based as in Calendar, so it indexes MONTHS directly. The day is padded to
        // two digits, so 7 becomes "07", and the parts are joined with hyphens in day-month-year
        // order.
        String aMnth = MONTHS[month];
        String aDay = day + "";
        if (day < 10) {
            aDay = "0" + day;
        }
        // The tag given to show in onClick decides which button receives the date; nothing is
        // stored until submit.
        String aCallingTag=view.getTag().toString();
        switch(aCallingTag){
            case "From Date Picker":
                String aFromSelDateStr = aDay + "-" + aMnth + "-" + year;
                myFil_FromDateBT.setText(aFromSelDateStr);
                break;
            case "To Date Picker":
                String aToSelDateStr = aDay + "-" + aMnth + "-" + year;
                myFil_ToDateBT.setText(aToSelDateStr);
                break;
        }
    }

    private void getReportData() {
        String aFromDate = mySRFPref.getSRF_FromDate(4);
        String aToDate = mySRFPref.getSRF_ToDate();
        // Pool execution lets a reload run alongside an earlier one instead of queueing behind
        // other tasks.
        if (Build.VERSION.SDK_INT >= 11) {
            //executeOnExecutor is only supported by API Level 11+
            new GetReport(getActivity(),aFromDate,aToDate).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new GetReport(getActivity(),aFromDate,aToDate).execute();
        }
    }

    public class GetReport extends AsyncTask<Void,Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myFromDate;
        String myToDate;
        public GetReport(final FragmentActivity Context,String aFromDate,String aToDate) {
            aProgressDialog=new Progress_Dialog(Context);
            myFromDate=aFromDate;
            myToDate=aToDate;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try{

                // The network call happens here, off the UI thread. Chart drawing is posted from
                // inside getReportList and errors are only logged, so onPostExecute just dismisses
                // the progress dialog.
                getReportList(myFromDate,myToDate);

            }catch (Exception e){
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean val) {
            super.onPostExecute(val);
            aProgressDialog.dismiss();

        }
    }

    private void getReportList(String aFromDt,String aToDt) {
        try {
            final Object aOrgObj;
            aOrgObj=myWebService.getReportDetails_SRF(aFromDt,aToDt);
            L.u(aOrgObj+" aOrgResponse");
            // A null result, or a status other than "1", leaves both charts as they were.
            if (aOrgObj != null) {
                SoapObject aOrgResponse = (SoapObject) aOrgObj;
                if (aOrgResponse.getProperty("Response_Status").toString().equals("1")) {
                    final SoapObject aSalesObj  =  (SoapObject) aOrgResponse.getProperty("SalesOrders");
                    L.a("SRF_Report Sales "+aSalesObj);
                    // The cast is made on the background thread, where a failure is caught, and
                    // drawing is posted to the UI thread because chart views may only be touched
                    // there.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With zero entries createBarChart shows the no-data text in place of
                            // the chart.
                            createBarChart(aSalesObj,1);
                        }
                    });
                    // Reached only if the sales lookup and cast succeeded, so a bad SalesOrders
                    // node also leaves the visit chart untouched.
                    final SoapObject aVisitObj  =  (SoapObject) aOrgResponse.getProperty("Visits");
                    L.a("SRF_Report Visit "+aVisitObj);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            createBarChart(aVisitObj,2);
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.a("New execption "+e.toString());
        }
    }

    /**
     * Each child property is one row with Planned, Completed and Date values. Row i becomes a
     * Planned entry and a Completed entry, both at x index i, plus label i; three rows give
     * indices 0, 1, 2 in each set and three labels. aCompBarEntries holds the Planned values and
     * aIncoBarEntries the Completed ones. aCallingFrom 1 draws the sales chart, 2 the visit chart,
     * and any other value changes nothing.
     */
    private void createBarChart(Object aOrgResp,int aCallingFrom){
        ArrayList<BarEntry> aCompBarEntries;
        ArrayList<BarEntry> aIncoBarEntries;
        ArrayList<String> aBarLabels;
        aCompBarEntries=new ArrayList<>();
        aIncoBarEntries=new ArrayList<>();
        aBarLabels=new ArrayList<>();
        SoapObject aOrgResponse=(SoapObject)aOrgResp;
        int aOrgRlatnCount=aOrgResponse.getPropertyCount();
        int iValIndex=0;
        int iDataIndex=0;
        for (int i = 0; i < aOrgRlatnCount; i++) {
            //Get the item property
            SoapObject aOrgRlatnInfoObj = (SoapObject) aOrgResponse.getProperty(i);
            String aPlannedVal=aOrgRlatnInfoObj.getProperty("Planned").toString();
            String aCompletedVal=aOrgRlatnInfoObj.getProperty("Completed").toString();
            // The two counters always advance together and equal i, which keeps each date's
            // planned bar, completed bar and label at the same index.
            BarEntry aCompBEs=new BarEntry(Float.parseFloat(aPlannedVal),iDataIndex);
            aCompBarEntries.add(aCompBEs);
            iDataIndex++;
            BarEntry aIncoBEs=new BarEntry(Float.parseFloat(aCompletedVal),iValIndex);
            aIncoBarEntries.add(aIncoBEs);
            iValIndex++;
            String aDateVal=aOrgRlatnInfoObj.getProperty("Date").toString();
            String aFinalDat=myDisCmnMthds.convertDateMonthFormat(aDateVal);
            L.a(aFinalDat);
            aBarLabels.add(aFinalDat);
        }
        // Both entry lists always have the same size, so checking one decides whether any data
        // exists.
        if(aCompBarEntries.size()>0){
            BarDataSet aCompDataSet=new BarDataSet(aCompBarEntries,"Planned");
            aCompDataSet.setColor(Color.BLUE);
            BarDataSet aIncoDataSet=new BarDataSet(aIncoBarEntries,"Completed");
            aIncoDataSet.setColor(Color.GREEN);
            aCompDataSet.setBarSpacePercent(50f);
            aIncoDataSet.setBarSpacePercent(50f);
            ArrayList<BarDataSet> aFinalDataSet=new ArrayList<>();
            // The Completed set is added before Planned; blue marks Planned and green marks
            // Completed.
            aFinalDataSet.add(aIncoDataSet);
            aFinalDataSet.add(aCompDataSet);
            BarData aFinalBarData=new BarData(aBarLabels,aFinalDataSet);
            aFinalBarData.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Bar values are shown rounded to whole numbers, so 2.6 shows as 3.
                    return (Math.round(value)+"");
                }
            });
            if(aCallingFrom==1) {
                // Styling runs before setData on every redraw, which restarts the animation each
                // time.
                setChartInitialization(mySalesChart);
                mySalesChart.setVisibility(View.VISIBLE);
                myNoSalesChartTV.setVisibility(View.GONE);
                mySalesChart.setData(aFinalBarData);
            }else if(aCallingFrom==2){
                setChartInitialization(myVisitChart);
                myVisitChart.setVisibility(View.VISIBLE);
                myNovisitChartTV.setVisibility(View.GONE);
                myVisitChart.setData(aFinalBarData);
            }
        }else {
            if(aCallingFrom==1) {
                mySalesChart.setVisibility(View.GONE);
                myNoSalesChartTV.setVisibility(View.VISIBLE);
            }else if(aCallingFrom==2){
                myVisitChart.setVisibility(View.GONE);
                myNovisitChartTV.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Turns off every touch and zoom interaction, places x-axis labels at the bottom and hides
     * grid lines. The left axis gets a label count of 20 and an integer formatter but is disabled
     * at the end, and the right axis draws no labels.
     */
    private void setChartInitialization(HorizontalBarChart aBarChart){
        aBarChart.setDescription("");
        aBarChart.setNoDataText("");
        aBarChart.setNoDataTextDescription("...");
        aBarChart.invalidate();
        aBarChart.setClickable(false);
        // Both axes animate over 2000 milliseconds.
        aBarChart.animateXY(2000,2000);
        aBarChart.invalidate();
        aBarChart.setClickable(false);
        aBarChart.setFocusable(false);
        aBarChart.setFocusableInTouchMode(false);
        aBarChart.setDoubleTapToZoomEnabled(false);
        aBarChart.setPinchZoom(false);

        aBarChart.setTouchEnabled(false);
        //Bar Format
        XAxis xAxis = aBarChart.getXAxis();
        xAxis.setDrawGridLines(false);
        aBarChart.getAxisLeft().setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        aBarChart.getAxisLeft().setLabelCount(20);
        aBarChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        aBarChart.getAxisRight().setDrawLabels(false);
        aBarChart.getAxisRight().setDrawGridLines(false);
        aBarChart.getAxisLeft().setDrawAxisLine(false);
        aBarChart.getAxisLeft().setEnabled(false);
    }
}
