/*
 * Shows a dispatch report for a recent date range as three views: an overall percentage label, a
 * pie chart of on-time versus overdue achievement, and a bar chart of planned versus completed
 * jobs. onCreateView inflates the layout, looks up the views in initialize and starts a
 * MonthReport task. The task's background step works out the date range and calls
 * createLastMonthReport, which fetches the report through the web service, parses its Summary and
 * Month parts, and posts chart building back to the UI thread. myPieChartValues is the state
 * shared between that background parse and the UI-side pie code. A progress dialog is shown before
 * the fetch and dismissed once the background step returns.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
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

public class LMonthFragment extends Fragment {
    private static String TAG = "Dispatch";
    TRICommonMethods myCmnMthd;
    PieChart myPieChart;
    BarChart myBarChart;
    TRIWebServices myWebService;
    TRINetworkState myNetworkStatus;
    DISP_RouteDrawer myRouteDrawer;
    DISP_Common myDisCmnMthd;
    TRIDeviceId myDeviceId;
    /**
     * Holds two slice values, on-time then overdue. It is written on the background thread and
     * read by a UI-thread runnable. It stays null until a report with a nonzero overall percentage
     * is parsed, and nothing in this class resets it afterwards.
     */
    double[] myPieChartValues;
    TextView myOVerallPercentTV, myNoDataBarChartTV, myNoDataPieChartTV;

    /**
     * The helpers are built here, before any view exists, so they are ready when the report task
     * later uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.logDispatch("onCreate LMonthFragment");
        myWebService = new TRIWebServices(getActivity());
        myNetworkStatus = new TRINetworkState(getActivity());
        myDisCmnMthd = new DISP_Common(getActivity());
        myCmnMthd = new TRICommonMethods(getActivity());
        myDeviceId = new TRIDeviceId(getActivity());
    }

    /**
     * Each call inflates a fresh view and launches a new report task, so recreating the view
     * fetches the report again. On HONEYCOMB and later the task runs on the thread pool executor,
     * in parallel with other AsyncTasks, instead of waiting behind them on the default serial
     * executor.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.logDispatch("onCreateView LMonthFragment");
        View aView = inflater.inflate(R.layout.disp_lastmon_fragment, container, false);
        initialize(aView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new MonthReport(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new MonthReport(getActivity()).execute();
        }
        return aView;
    }

    /**
     * Must run before the task starts, because the runnables posted by createLastMonthReport write
     * to these view fields.
     */
    private void initialize(View aView) {
        myBarChart = (BarChart) aView.findViewById(R.id.lmonbarchart);
        myNoDataBarChartTV = (TextView) aView.findViewById(R.id.lMonNoBar_TV_ID);
        myPieChart = (PieChart) aView.findViewById(R.id.lmonpiechart);
        myNoDataPieChartTV = (TextView) aView.findViewById(R.id.lMonNoPie_TV_ID);
        myOVerallPercentTV = (TextView) aView.findViewById(R.id.aLMOverall_TV_ID);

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
     * Runs on the background thread: a blocking SOAP call, then parsing, then two runnables posted
     * to the UI thread, pie first and bar second. Any exception, such as a missing property or a
     * non-numeric percentage, is caught and logged. A failed fetch therefore leaves the charts as
     * they were, and the caller sees a normal return.
     */
    private void createLastMonthReport(String aFromDate, String aToDate) {
        try {
            L.logSrfDebug("--------------------->Lmonth");
            // Each Summary property is read as a string and parsed with Double.parseDouble, so a
            // non-numeric value throws and ends the whole report.
            SoapObject aDispatchReportObj = (SoapObject) myWebService.getDispatchReport(aFromDate, aToDate, myDeviceId.getDeviceId());
            SoapObject mySummaryObj = (SoapObject) aDispatchReportObj.getProperty("Summary");
            double aPenPercent = Double.parseDouble(mySummaryObj.getProperty("PendingPercentage").toString());
            double aInProgressPercent = Double.parseDouble(mySummaryObj.getProperty("InprogressPercentage").toString());
            double aAcheivmentPercent = Double.parseDouble(mySummaryObj.getProperty("AcheivementPercentage").toString());
            final double aDeviationPercent = Double.parseDouble(mySummaryObj.getProperty("DeviationPercentage").toString());
            final double aOverallPercent = Double.parseDouble(mySummaryObj.getProperty("OverallPercentage").toString());
            final String aOveralPercentageStr = mySummaryObj.getProperty("OverallPercentage").toString();
            // An overall percentage of exactly zero after parsing means no pie, and "0.00" counts
            // as zero too. Otherwise the pie splits 100 into on-time and overdue parts: a
            // DeviationPercentage of 12.5 gives slices of 87.5 and 12.5.
            if (aOverallPercent != 0) {
                myPieChartValues = new double[2];
                myPieChartValues[0] = 100.00 - aDeviationPercent;
                myPieChartValues[1] = aDeviationPercent;
            }
            // View changes must happen on the main thread, so the label and pie updates are posted
            // there. The label shows the server's own string plus " %", not the parsed number.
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

            // aCount is final so the runnable can capture it. With zero rows, no bar chart code
            // runs and the bar chart keeps whatever state the layout gave it.
            final SoapObject aLMonthObj = (SoapObject) aDispatchReportObj.getProperty("Month");
            final int aCount = aLMonthObj.getPropertyCount();
            L.logDispatch("" + aCount);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (aCount > 0) {
                        createBarChart(aLMonthObj);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            L.logDispatch("New execption " + e.toString());
        }

    }

    /**
     * Used when there are no pie values; it swaps the chart for the no-data text.
     */
    private void hidePieChart() {
        myPieChart.setVisibility(View.GONE);
        myNoDataPieChartTV.setVisibility(View.VISIBLE);
    }

    /**
     * Each value becomes an Entry whose x index is its array position. Index 0 therefore pairs
     * with the first label and color, and index 1 with the second.
     */
    private void createPieChart() {
        ArrayList<Entry> pieEntries = new ArrayList<Entry>();
        if (myPieChartValues != null && myPieChartValues.length > 0) {
            for (int valueIndex = 0, entryIndex = 0; valueIndex < myPieChartValues.length; valueIndex++, entryIndex++) {
                L.logDispatch("" + myPieChartValues[valueIndex]);
                Entry aEntryValue = new Entry((float) myPieChartValues[valueIndex], entryIndex);
                pieEntries.add(aEntryValue);
            }
        }

        if (pieEntries.size() > 0) {
            PieDataSet myPieDataSet = new PieDataSet(pieEntries, "");
            myPieDataSet.setSliceSpace(4f);
            myPieDataSet.setSelectionShift(6f);
            myPieDataSet.setColors(getColors());
            // Labels from getXAxisValuesPie and colors from getColors are matched to entries by
            // position, so reordering one of them means reordering the others.
            PieData myPieData = new PieData(getXAxisValuesPie(), myPieDataSet);
            myPieData.setValueFormatter(new PercentFormatter());
            myPieData.setValueTextSize(10f);
            myPieData.setValueTextColor(Color.BLACK);
            myPieChart.setData(myPieData);
            // Clears any earlier highlight before the redraw.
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
     * Builds two parallel bar series, Planned from AcceptedJobs and Completed from CompletedJobs,
     * with one x label per kept row. A row is skipped only when AcceptedJobs is exactly the string
     * "0"; "0.0" is kept. Both indexes advance together, so the two series stay aligned. For
     * example, rows with AcceptedJobs "3", "0" and "5" give bars at x 0 and 1, labelled from the
     * first and third rows.
     */
    private void createBarChart(Object aObject) {
        ArrayList<BarEntry> myBarChart1Entries = new ArrayList<BarEntry>();
        ArrayList<BarEntry> myBarChart2Entries = new ArrayList<BarEntry>();

        ArrayList<String> xLabels = new ArrayList<String>();
        SoapObject aLMonthObj = (SoapObject) aObject;
        int aCount = aLMonthObj.getPropertyCount();
        int myIndex1 = 0, myIndex2 = 0;
        for (int bcIndex = 0; bcIndex < aCount; bcIndex++) {
            SoapObject aMonthObj = (SoapObject) aLMonthObj.getProperty(bcIndex);
            String aPlanned = aMonthObj.getProperty("AcceptedJobs").toString();
            String aCompleted = aMonthObj.getProperty("CompletedJobs").toString();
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

            String aWeek = aMonthObj.getProperty("Week").toString();
            // Labels use the same rule as the bars, so each label stays under its own bars.
            if (!aPlanned.equals("0")) {
                L.logDispatch(aWeek);
                xLabels.add(aWeek);
            }
        }

        // Both series share the left axis so their bar heights are comparable. If every row was
        // skipped, the chart is hidden and the no-data text is shown instead.
        if (myBarChart1Entries.size() > 0) {
            BarDataSet myBarDataSet1 = new BarDataSet(myBarChart1Entries, "Planned");

            myBarDataSet1.setColor(Color.BLUE);
            BarDataSet myBarDataSet2 = new BarDataSet(myBarChart2Entries, "Completed");
            myBarDataSet2.setColor(Color.GREEN);

            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(myBarDataSet1);
            dataSets.add(myBarDataSet2);
            myBarDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
            myBarDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
            BarData myBarData = new BarData(xLabels, dataSets);
            myBarData.setValueFormatter(new SimpleValueFormatter());
            myBarChart.setData(myBarData);

            myBarChart.setDescription("");
            myBarChart.setClickable(false);
            // Animates both axes over 2000 ms each. Touch, zoom and focus are then turned off, so
            // the chart only displays data.
            myBarChart.animateXY(2000, 2000);
            myBarChart.invalidate();
            myBarChart.setClickable(false);
            // disable the user interactions around the view
            myBarChart.setFocusable(false);
            myBarChart.setFocusableInTouchMode(false);
            myBarChart.setDoubleTapToZoomEnabled(false);
            myBarChart.setPinchZoom(false);
            myBarChart.setNoDataText(myBarChart.getResources().getString(R.string.noReportData));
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


    /**
     * Keeps the network call off the main thread. The progress dialog is created in the
     * constructor, then shown in onPreExecute and dismissed in onPostExecute, both of which run on
     * the UI thread.
     */
    public class MonthReport extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;

        public MonthReport(FragmentActivity getActivity) {
            aProgressDialog = new Progress_Dialog(getActivity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        /**
         * Always returns true. Errors are caught here and inside createLastMonthReport, so
         * onPostExecute still runs and the dialog closes when the fetch fails. The from-date comes
         * from getLastDays(-29) and the to-date from getCurrentDate.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                String aFromDate = myDisCmnMthd.getLastDays(-29);
                String aToDate = myDisCmnMthd.getCurrentDate();
                createLastMonthReport(aFromDate, aToDate);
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
