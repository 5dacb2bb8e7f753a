/*
 * Shows a dispatch report for a recent date range as an overall percentage label, an on-time
 * versus overdue pie chart and a planned versus completed bar chart with date labels. onCreateView
 * inflates the layout, looks up the views and starts a WeekReport task. The task's background step
 * fetches the report through the web service in createLastWeekReport, then posts pie and bar
 * building to the UI thread. The pie values live in the field myPieChartValues, which the
 * background parse fills and the UI-side code reads. The options menu inflates menu_jobs but hides
 * its first two items each time the menu is prepared.
 */
package com.gartalor.tracker.dispatch.fragment;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_RouteDrawer;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.helpers.SimpleValueFormatter;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class LWeekFragment extends Fragment {
    private static String TAG = "Dispatch";
    TRICommonMethods myCmnMthds;
    PieChart myPieChart;
    BarChart myBarChart;
    TRIWebServices myWebService;
    TRINetworkState myNetworkStatus;
    DISP_RouteDrawer myRouteDrawer;
    DISP_Common myDisCmnMthds;
    TRIDeviceId myDeviceId;
    /**
     * Holds two slice values, on-time then overdue, written on the background thread and read by a
     * posted UI runnable. It stays null until a report with a nonzero overall percentage arrives,
     * and nothing here resets it later.
     */
    double[] myPieChartValues;
    TextView myOVerallPercentTV, myNoDataBarChartTV, myNoDataPieChartTV;

    /*
     * Initializes the helper objects used by this fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.logDispatch("onCreate LWeekFragment");
        myWebService = new TRIWebServices(getActivity());
        myNetworkStatus = new TRINetworkState(getActivity());
        myCmnMthds = new TRICommonMethods(getActivity());
        myDisCmnMthds = new DISP_Common(getActivity());
        myDeviceId = new TRIDeviceId(getActivity());
    }

    /**
     * Every view creation starts a new report task, so showing the view again fetches the report
     * again. On HONEYCOMB and later, the thread pool executor lets the task run in parallel
     * instead of queuing on the default serial executor.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.logDispatch("onCreateView LWeekFragment");
        View aView = inflater.inflate(R.layout.disp_lastweek_fragment, container, false);
        initialize(aView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new WeekReport(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new WeekReport(getActivity()).execute();
        }
        return aView;
    }

    /**
     * The view fields set here are used by the runnables the task posts, so this must run before
     * the task is started.
     */
    private void initialize(View aView) {
        myBarChart = (BarChart) aView.findViewById(R.id.lweekbarchart);
        myNoDataPieChartTV = (TextView) aView.findViewById(R.id.lWeekNoPie_TV_ID);
        myPieChart = (PieChart) aView.findViewById(R.id.lweekpiechart);
        myNoDataBarChartTV = (TextView) aView.findViewById(R.id.lWeekNoBar_TV_ID);
        myOVerallPercentTV = (TextView) aView.findViewById(R.id.aLWOverall_TV_ID);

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
        L.logDispatch("onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        L.logDispatch("onStart");
    }

    /**
     * Adds the menu_jobs items; onPrepareOptionsMenu then hides the first two.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_jobs, menu);
    }

    /**
     * Whatever item matched, the call is passed on to the superclass and its result returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_deselc_all:
                startSignalRUpdates();
                break;
            case R.id.menu_selec_all:
                stopSignalRUpdates();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the items at positions 0 and 1 each time the menu is prepared. getItem(1) needs the
     * inflated menu to hold at least two items.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem aItem1 = menu.getItem(1);
        aItem1.setVisible(false);
        MenuItem aItem = menu.getItem(0);
        aItem.setVisible(false);
    }

    /**
     * Runs on the background thread: a blocking SOAP call, parsing of Summary and Week, then two
     * runnables posted to the UI thread in order, pie first and bar second. Any exception, such as
     * a missing property or an unparseable number, is caught and logged, and the charts are left
     * untouched.
     */
    private void createLastWeekReport(String aFromDate, String aToDate) {
        try {
            L.logSrfDebug("--------------------->Lweek");
            SoapObject aDispatchReportObj = (SoapObject) myWebService.getDispatchReport(aFromDate, aToDate, myDeviceId.getDeviceId());
            // Each Summary percentage arrives as a string and is parsed to a double; one bad value
            // throws and skips everything after it.
            SoapObject mySummaryObj = (SoapObject) aDispatchReportObj.getProperty("Summary");
            double aPenPercent = Double.parseDouble(mySummaryObj.getProperty("PendingPercentage").toString());
            double aInProgressPercent = Double.parseDouble(mySummaryObj.getProperty("InprogressPercentage").toString());
            double aAcheivmentPercent = Double.parseDouble(mySummaryObj.getProperty("AcheivementPercentage").toString());
            final double aDeviationPercent = Double.parseDouble(mySummaryObj.getProperty("DeviationPercentage").toString());
            final double aOverallPercent = Double.parseDouble(mySummaryObj.getProperty("OverallPercentage").toString());
            final String aOveralPercentageStr = mySummaryObj.getProperty("OverallPercentage").toString();

            // An overall value of exactly zero leaves the field unset, so the UI shows the no-data
            // text. Otherwise the two slices add up to 100: a DeviationPercentage of 30 gives 70
            // on time and 30 overdue.
            if (aOverallPercent != 0) {
                myPieChartValues = new double[2];
                myPieChartValues[0] = 100.00 - aDeviationPercent;
                myPieChartValues[1] = aDeviationPercent;

            }

            // Posted because views may only be changed on the main thread. The label appends " %"
            // to the server's string as received.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myOVerallPercentTV.setText(aOveralPercentageStr + " %");
                    if (myPieChartValues != null && myPieChartValues.length > 0) {
                        createPieChart();
                    } else {
                        hidePieChart();
                    }
                }
            });

            // With no Week rows, the runnable does nothing and the bar chart is neither filled nor
            // hidden.
            final SoapObject aLWeekObj = (SoapObject) aDispatchReportObj.getProperty("Week");
            final int aCount = aLWeekObj.getPropertyCount();
            L.logDispatch("" + aCount);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aCount > 0) {
                        createBarChart(aLWeekObj);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            L.logDispatch("New execption " + e.toString());
        }
    }

    /**
     * Replaces the pie chart with its no-data text.
     */
    private void hidePieChart() {
        myPieChart.setVisibility(View.GONE);
        myNoDataPieChartTV.setVisibility(View.VISIBLE);

    }

    /**
     * Each value's array position becomes its entry x index. This ties the first value to the "on
     * time" label and green, and the second to "overdue" and red.
     */
    private void createPieChart() {
        ArrayList<Entry> pieEntries = new ArrayList<>();
        if (myPieChartValues != null && myPieChartValues.length > 0) {
            for (int valueIndex = 0, entryIndex = 0; valueIndex < myPieChartValues.length; valueIndex++, entryIndex++) {

                Entry aEntryValue = new Entry((float) myPieChartValues[valueIndex], entryIndex);
                pieEntries.add(aEntryValue);
            }
        }

        if (pieEntries.size() > 0) {
            PieDataSet myPieDataSet = new PieDataSet(pieEntries, "");
            myPieDataSet.setSliceSpace(4f);
            myPieDataSet.setSelectionShift(6f);
            myPieDataSet.setColors(getColors());
            // Labels and colors are matched to entries by list position, so all three lists must
            // keep the same order.
            PieData myPieData = new PieData(getXAxisValuesPie(), myPieDataSet);
            myPieData.setValueFormatter(new PercentFormatter());
            myPieData.setValueTextSize(10f);
            myPieData.setValueTextColor(Color.BLACK);
            myPieChart.setData(myPieData);
            myPieChart.highlightValues(null);
            myPieChart.invalidate();
            myPieChart.setDescription("");
            myPieChart.setDrawSliceText(false);
            myPieChart.setVisibility(View.VISIBLE);
            myNoDataPieChartTV.setVisibility(View.GONE);
        } else {
            myPieChart.setVisibility(View.GONE);
            myNoDataPieChartTV.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the Planned and Completed series from AcceptedJobs and CompletedJobs, skipping rows
     * whose AcceptedJobs string is exactly "0". Both indexes rise together, so the bars and labels
     * stay in step. For example, rows with AcceptedJobs "0", "4" and "2" produce bars at x 0 and
     * 1, labelled with the second and third rows' dates.
     */
    private void createBarChart(Object aObject) {
        ArrayList<BarEntry> myBarChart1Entries = new ArrayList<BarEntry>();
        ArrayList<BarEntry> myBarChart2Entries = new ArrayList<BarEntry>();

        ArrayList<String> xLabels = new ArrayList<String>();
        SoapObject aLWeekObj = (SoapObject) aObject;
        int aCount = aLWeekObj.getPropertyCount();
        int myIndex1 = 0, myIndex2 = 0;
        for (int bcIndex = 0; bcIndex < aCount; bcIndex++) {
            SoapObject aWeekObj = (SoapObject) aLWeekObj.getProperty(bcIndex);
            String aPlanned = aWeekObj.getProperty("AcceptedJobs").toString();
            String aCompleted = aWeekObj.getProperty("CompletedJobs").toString();
            if (!aPlanned.equals("0")) {
                float myPlanned = Float.parseFloat(aPlanned);
                BarEntry myBarEntryPlan = new BarEntry(myPlanned, myIndex1);
                myBarChart1Entries.add(myBarEntryPlan);
                myIndex1++;

                float myCompleted = Float.parseFloat(aCompleted);
                BarEntry myBarEntryComplete = new BarEntry(myCompleted, myIndex2);
                myBarChart2Entries.add(myBarEntryComplete);
                myIndex2++;
            }

            String aDate = aWeekObj.getProperty("Date").toString();
            // Labels use the same rule as the bars, so each kept label lines up with its bar
            // group.
            if (!aPlanned.equals("0")) {
                // The label is the row's Date reformatted by convertDateFormat. It is only
                // produced for kept rows, so a skipped row's date is never converted.
                String aWeek = myDisCmnMthds.convertDateFormat(aDate);
                L.logDispatch(aWeek);
                xLabels.add(aWeek);
            }
        }

        // If every row was skipped, the chart is hidden and the no-data text is shown instead.
        if (myBarChart1Entries.size() > 0) {
            BarDataSet myBarDataSet1 = new BarDataSet(myBarChart1Entries, "Planned");

            myBarDataSet1.setColor(Color.BLUE);
            BarDataSet myBarDataSet2 = new BarDataSet(myBarChart2Entries, "Completed");
            myBarDataSet2.setColor(Color.GREEN);


            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(myBarDataSet1);
            dataSets.add(myBarDataSet2);
            BarData myBarData = new BarData(xLabels, dataSets);
            myBarData.setValueFormatter(new SimpleValueFormatter());

            // The chart's own no-data text is blanked before the data is set; the separate
            // TextView handles the empty case.
            myBarChart.setDescription("");
            myBarChart.setNoDataText("");
            myBarChart.setNoDataTextDescription("...");
            myBarChart.invalidate();
            myBarChart.setData(myBarData);
            myBarChart.setClickable(false);
            // Animates both axes for 2000 ms each before interaction is switched off, so the chart
            // only displays data.
            myBarChart.animateXY(2000, 2000);
            myBarChart.invalidate();
            myBarChart.setClickable(false);
            // disable the user interactions around the view
            myBarChart.setFocusable(false);
            myBarChart.setFocusableInTouchMode(false);
            myBarChart.setDoubleTapToZoomEnabled(false);
            myBarChart.setPinchZoom(false);
            myBarChart.setTouchEnabled(false);
            myBarChart.setVisibility(View.VISIBLE);
            myNoDataBarChartTV.setVisibility(View.GONE);
        } else {
            myBarChart.setVisibility(View.GONE);
            myNoDataBarChartTV.setVisibility(View.VISIBLE);
        }
    }

    private ArrayList<String> getXAxisValuesPie() {
        ArrayList<String> xAxis = new ArrayList<>();
        xAxis.add("Achievement on time");
        xAxis.add("Achievement overdue");
        return xAxis;
    }

    private ArrayList<Integer> getColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.GREEN);
        colors.add(Color.RED);

        return colors;
    }

    public void startSignalRUpdates() {

    }

    public void stopSignalRUpdates() {

    }

    /**
     * Keeps the SOAP call off the main thread. The progress dialog is built in the constructor,
     * shown in onPreExecute and dismissed in onPostExecute, both on the UI thread.
     */
    public class WeekReport extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;

        public WeekReport(FragmentActivity fragmentActivity) {
            aProgressDialog = new Progress_Dialog(fragmentActivity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        /**
         * Always returns true. Failures are caught here or inside createLastWeekReport, so
         * onPostExecute still runs and the dialog closes. The range runs from getLastDays(-6) to
         * getCurrentDate, and both dates are logged.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                String aFromDate = myDisCmnMthds.getLastDays(-6);
                String aToDate = myDisCmnMthds.getCurrentDate();
                L.logDispatch(aFromDate);
                L.logDispatch(aToDate);

                createLastWeekReport(aFromDate, aToDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
        }

    }
}
