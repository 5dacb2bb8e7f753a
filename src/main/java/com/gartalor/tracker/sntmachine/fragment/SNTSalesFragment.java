/*
 * Fetches a category report for a date range from a SOAP web service and shows it as a pie chart
 * of totals and a grouped bar chart of planned versus completed counts. onCreate builds the helper
 * objects, then onCreateView binds the chart views and starts the MonthReport task. The task's
 * background method picks the sales or the service report from a session flag and fills four
 * parallel lists, where index i in each list is one category row. It then posts the chart building
 * to the UI thread. The lists are instance fields, written on the worker thread and read on the UI
 * thread.
 */
package com.gartalor.tracker.sntmachine.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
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
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class SNTSalesFragment extends Fragment {
  private static String TAG = "Dispatch";
  TRIDeviceId myDeviceId;

  TRINetworkState myNetworkStatus;

  TRICommonMethods myCmnMthd;

  DISP_Common myDisCmnMthd;
  TextView myNoDataBarChartTV;
  TextView myNoDataPieChartTV;
  TextView myOVerallPercentTV;
  TRISession mySession;

  BarChart myBarChart;
  PieChart myPieChart;
  double[] myPieChartValues;
  DISP_RouteDrawer myRouteDrawer;

  TRIWebServices myWebService;
  /**
   * Fragments need a public no-argument constructor so the framework can recreate them; all setup
   * happens in onCreate instead.
   */
  public SNTSalesFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Every helper is built from getActivity() and is used later by onCreateView and the
    // background task. If one constructor throws, the trace is printed and that field and every
    // field after it stay null.
    try {
      super.onCreate(savedInstanceState);
      L.logDispatch("onCreate SNTSalesFragment");
      myWebService = new TRIWebServices(getActivity());
      myNetworkStatus = new TRINetworkState(getActivity());
      myDisCmnMthd = new DISP_Common(getActivity());
      myCmnMthd = new TRICommonMethods(getActivity());
      myDeviceId = new TRIDeviceId(getActivity());
      mySession = new TRISession(getActivity());

    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    L.logDispatch("onCreate SNTSalesFragment");
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View rootView = inflater.inflate(R.layout.disp_lastmon_fragment, container, false);
    try {
      // The chart views must be bound before the task runs, because the task posts chart updates
      // that use these fields.
      initialize(rootView);
      MonthReport atask = new MonthReport(getActivity());
      // Running on the shared thread pool lets this task start without waiting behind other
      // AsyncTasks on the default serial executor.
      atask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    } catch (Exception e) {
      e.printStackTrace();

    }
    return rootView;
  }

  /**
   * On a first creation the lists are still empty, so createBarChart1 hides the bar chart and
   * shows its no-data label. If the view is recreated while the fragment keeps its lists, the last
   * data is drawn again.
   */
  private void initialize(View rootView) {
    try {
      myBarChart = (BarChart) rootView.findViewById(R.id.lmonbarchart);
      myNoDataBarChartTV = (TextView) rootView.findViewById(R.id.lMonNoBar_TV_ID);
      myPieChart = (PieChart) rootView.findViewById(R.id.lmonpiechart);
      myNoDataPieChartTV = (TextView) rootView.findViewById(R.id.lMonNoPie_TV_ID);
      myOVerallPercentTV = (TextView) rootView.findViewById(R.id.aLMOverall_TV_ID);
      createBarChart1();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Fragment lifecycle methods, starting from here.
   */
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
   * These four lists are parallel: entry i of each describes the same category. Totals, planned
   * and completed values are stored as boxed Float, and the chart code unboxes them with a (float)
   * cast.
   */
  ArrayList<String> myCatList = new ArrayList<>();
  ArrayList<Object> myTotList = new ArrayList<>();
  ArrayList<Object> myPlanedList = new ArrayList<>();
  ArrayList<Object> myCompletedList = new ArrayList<>();

  /**
   * The session flag string goes through Boolean.parseBoolean, so any value other than a
   * case-insensitive "true", including null, selects the service report.
   */
  private void createLastMonthReport(String LastMonDate, String getCurrentDate) {
    try {

      if (Boolean.parseBoolean(mySession.getIsSalesFlag())) {
        L.logWebServiceSpaced("SALES");

        // Leftover rows from an earlier run are dropped and each list is replaced by a fresh
        // instance, so a rerun never appends to old data.
        if (myCatList.size() > 0 || myTotList.size() > 0 || myPlanedList.size() > 0 || myCompletedList.size() > 0) {
          myCatList.clear();
          myTotList.clear();
          myPlanedList.clear();
          myCompletedList.clear();

          myCatList = new ArrayList<>();
          myTotList = new ArrayList<>();
          myPlanedList = new ArrayList<>();
          myCompletedList = new ArrayList<>();
        }
        // The response must be a SoapObject with a "Collection" child. Each indexed child of that
        // collection is read as one row carrying Category, Total, Planned and Completed.
        Object SaleReportList = myWebService.getSalesReport(LastMonDate, getCurrentDate, myDeviceId.getDeviceId());
        Object mySaleReport = ((SoapObject) SaleReportList).getProperty("Collection");
        Object DispatchDetailVal = ((SoapObject) mySaleReport).getProperty("SalesDetails");
        // The loop reads every child by index. A row missing a field, or holding a non-numeric
        // value, throws into the catch below, so neither chart runnable is posted and the rows
        // read so far stay in the lists.
        for (int i = 0; i < ((SoapObject) mySaleReport).getPropertyCount(); i++) {
          Object myIndividual = ((SoapObject) mySaleReport).getProperty(i);
          String mcat = ((SoapObject) myIndividual).getProperty("Category").toString();
          myCatList.add(mcat);
          // For example, a Total of "12.5" becomes 12.5f, which is boxed as a Float in myTotList.
          // An empty or non-numeric string throws NumberFormatException.
          float mtot = Float.parseFloat(((SoapObject) myIndividual).getProperty("Total").toString());
          myTotList.add(mtot);
          float mplan = Float.parseFloat(((SoapObject) myIndividual).getProperty("Planned").toString());
          myPlanedList.add(mplan);
          float mcomp = Float.parseFloat(((SoapObject) myIndividual).getProperty("Completed").toString());
          myCompletedList.add(mcomp);
        }

      } else if (!Boolean.parseBoolean(mySession.getIsSalesFlag())) {
        L.logWebServiceSpaced("SRVICE");
        if (myCatList.size() > 0 || myTotList.size() > 0 || myPlanedList.size() > 0 || myCompletedList.size() > 0) {
          myCatList.clear();
          myTotList.clear();
          myPlanedList.clear();
          myCompletedList.clear();

          myCatList = new ArrayList<>();
          myTotList = new ArrayList<>();
          myPlanedList = new ArrayList<>();
          myCompletedList = new ArrayList<>();
        }
        Object ServiceReportList = myWebService.getServiceReport(LastMonDate, getCurrentDate, myDeviceId.getDeviceId());
        Object myServiceReport = ((SoapObject) ServiceReportList).getProperty("Collection");
        Object DispatchDetailVal = ((SoapObject) myServiceReport).getProperty("ServiceDetails");
        for (int i = 0; i < ((SoapObject) myServiceReport).getPropertyCount(); i++) {
          Object myIndividual = ((SoapObject) myServiceReport).getProperty(i);
          String mcat = ((SoapObject) myIndividual).getProperty("Category").toString();
          myCatList.add(mcat);
          float mtot = Float.parseFloat(((SoapObject) myIndividual).getProperty("Total").toString());
          myTotList.add(mtot);
          float mplan = Float.parseFloat(((SoapObject) myIndividual).getProperty("Planned").toString());
          myPlanedList.add(mplan);
          float mcomp = Float.parseFloat(((SoapObject) myIndividual).getProperty("Completed").toString());
          myCompletedList.add(mcomp);
        }

      }

      // Chart views may only be changed on the UI thread, while this method runs inside
      // doInBackground, so the chart work is posted.
      getActivity().runOnUiThread(
          new Runnable() {
            @Override
            public void run() {
              // If no totals came back, the pie chart is hidden and its no-data label is shown.
              if (myTotList.size() > 0) {
                createPieChart();
              } else {
                hidePieChart();
              }
            }
          }
      );
      getActivity().runOnUiThread(
          new Runnable() {
            @Override
            public void run() {
              // The bar chart is rebuilt only when both value lists have rows. Otherwise it keeps
              // the state set in initialize.
              if (myPlanedList.size() > 0 && myCompletedList.size() > 0)
                createBarChart1();
            }
          }
      );

    } catch (Exception e) {
      e.printStackTrace();
      L.logDispatch("New execption " + e.toString());
    }
  }


  private void hidePieChart() {
    myPieChart.setVisibility(View.GONE);
    myNoDataPieChartTV.setVisibility(View.VISIBLE);
  }


  /**
   * Each total becomes an Entry whose x-index is its position. PieData pairs these indices with
   * the names in myCatList, so the two lists must stay in the same order. With percent values on,
   * totals 30 and 10 are drawn as 75 and 25, and PercentFormatter adds the "%" sign.
   */
  private void createPieChart() {
    try {

      ArrayList<Entry> entries = new ArrayList<>();

      if (myTotList != null && myTotList.size() > 0) {
        int ii = 0;
        for (int i = 0; i < myTotList.size(); i++) {
          L.logDispatch("Anand" + myTotList.get(i));
          entries.add(new

              Entry((float) myTotList.get(i)

              , ii++));
        }
      }

      // create the data set
      if (entries.size() > 0) {
        PieDataSet dataSet = new

            PieDataSet(entries, "");

        // These set the gap between slices and how far a selected slice moves out.
        dataSet.setSliceSpace(4f);
        dataSet.setSelectionShift(6f);
        L.logDispatch("Anand" + myTotList.size());
        L.logDispatch("Anand" + getColors());
        L.logDispatch("Anand" + getColors().get(0));
        // Five colors are supplied, and the chart reuses them in a cycle, so a sixth category gets
        // green again.
        dataSet.setColors(getColors());

        PieData data = new

            PieData(getXAxisValuesPie(), dataSet);

        data.setValueFormatter(new

            PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.BLACK);

        myPieChart.setUsePercentValues(true);
        myPieChart.setData(data);
        // undo all highlights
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
    } catch (Exception e) {
      e.printStackTrace();
    }


  }

  /**
   * Each row needs AcceptedJobs, CompletedJobs and Week. For example, rows (5,2,W1) and (0,3,W2)
   * produce bars only at index 0, with values 5 and 2, while xVals receives both W1 and W2.
   */
  private void createBarChart(Object response) {
    ArrayList<BarEntry> labels1 = new ArrayList<BarEntry>();
    ArrayList<BarEntry> labels2 = new ArrayList<BarEntry>();
    ArrayList<String> xVals = new ArrayList<String>();

    int labels1Count = 0;
    int labels2Count = 0;
    SoapObject reportListValue = (SoapObject) response;
    int propertyCount = reportListValue.getPropertyCount();
    for (int i = 0; i < propertyCount; i++) {
      SoapObject dispatchDetailVal = (SoapObject) reportListValue.getProperty(i);
      String acceptedJobs = dispatchDetailVal.getProperty("AcceptedJobs").toString();
      String completedJobs = dispatchDetailVal.getProperty("CompletedJobs").toString();

      // The test compares against the string "0" exactly, so a value such as "0.0" counts as
      // non-zero and yields a bar.
      if (!acceptedJobs.equals("0")) {
        labels1.add(new BarEntry(Float.parseFloat(acceptedJobs), labels1Count));
        labels1Count = labels1Count + 1;
        labels2.add(new BarEntry(Float.parseFloat(completedJobs), labels2Count));
        labels2Count = labels2Count + 1;
      }
      String weekValue = dispatchDetailVal.getProperty("Week").toString();
      if (!acceptedJobs.equals("0") || !completedJobs.equals("0")) {
        L.logDispatch(weekValue);
        xVals.add(weekValue);
      }
    }

    // When no row produced a bar, the chart is hidden and the no-data label is shown instead.
    if (labels1.size() > 0) {
      BarDataSet bardataset = new BarDataSet(labels1, "Planned");
      bardataset.setColor(Color.BLUE);
      BarDataSet bardataset1 = new BarDataSet(labels2, "Completed");
      bardataset1.setColor(Color.GREEN);
      ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
      barDataSets.add(bardataset);
      barDataSets.add(bardataset1);

      bardataset.setAxisDependency(YAxis.AxisDependency.LEFT);
      bardataset1.setAxisDependency(YAxis.AxisDependency.LEFT);

      BarData data = new BarData(xVals, barDataSets);
      data.setValueFormatter(new SimpleValueFormatter());
      myBarChart.setData(data);
      myBarChart.setDescription("");
      myBarChart.setClickable(false);
      // Both axes animate over 2000 ms, and touch, zoom and focus are turned off, so the chart is
      // display-only.
      myBarChart.animateXY(2000, 2000);
      myBarChart.invalidate();
      myBarChart.setClickable(false);
      myBarChart.setFocusable(false);
      myBarChart.setFocusableInTouchMode(false);
      myBarChart.setDoubleTapToZoomEnabled(false);
      myBarChart.setPinchZoom(false);
      myBarChart.setNoDataText(getResources().getString(R.string.noReportData));
      myBarChart.setTouchEnabled(false);
      myBarChart.setVisibility(View.VISIBLE);
      myNoDataBarChartTV.setVisibility(View.GONE);
    } else {
      myBarChart.setVisibility(View.GONE);
      myNoDataBarChartTV.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Bar i of each set is drawn under category name i. For example, planned [4,6], completed [3,6]
   * and categories [A,B] put a blue 4 and a green 3 over A, and two 6s over B.
   */
  private void createBarChart1() {
    try {
      ArrayList<BarEntry> labels1 = new ArrayList<>();
      ArrayList<BarEntry> labels2 = new ArrayList<>();
      // This is the same list object as myCatList, not a copy.
      ArrayList<String> xVals = myCatList;

      for (int i = 0; i < myPlanedList.size(); i++) {
        labels1.add(new BarEntry((float) myPlanedList.get(i), i
        ));
      }
      for (int i = 0; i < myCompletedList.size(); i++) {
        labels2.add(new BarEntry((float) myCompletedList.get(i), i
        ));
      }


      if (labels1.size() > 0) {
        BarDataSet bardataset = new BarDataSet(labels1, "Planned");
        bardataset.setColor(Color.BLUE);
        BarDataSet bardataset1 = new BarDataSet(labels2, "Completed");
        bardataset1.setColor(Color.GREEN);
        ArrayList<BarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(bardataset);
        barDataSets.add(bardataset1);

        bardataset.setAxisDependency(YAxis.AxisDependency.LEFT);
        bardataset1.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData data = new BarData(xVals, barDataSets);
        data.setValueFormatter(new SimpleValueFormatter());
        myBarChart.setData(data);
        myBarChart.setDescription("");
        myBarChart.setClickable(false);
        myBarChart.animateXY(2000, 2000);
        myBarChart.invalidate();
        myBarChart.setClickable(false);
        myBarChart.setFocusable(false);
        myBarChart.setFocusableInTouchMode(false);
        myBarChart.setDoubleTapToZoomEnabled(false);
        myBarChart.setPinchZoom(false);
        // Only Resources.NotFoundException is caught here; any other exception propagates to the
        // caller.
        myBarChart.setNoDataText(myBarChart.getResources().getString(R.string.noReportData));
        myBarChart.setTouchEnabled(false);
        myBarChart.setVisibility(View.VISIBLE);
        myNoDataBarChartTV.setVisibility(View.GONE);
      } else {
        myBarChart.setVisibility(View.GONE);
        myNoDataBarChartTV.setVisibility(View.VISIBLE);
      }
    } catch (Resources.NotFoundException ex) {
      ex.printStackTrace();

    }

  }


  /**
   * The live category list is returned, so the pie labels share it with the bar chart.
   */
  private ArrayList<String> getXAxisValuesPie() {
    return myCatList;
  }

  /**
   * A new five-color list is built on each call.
   */
  private ArrayList<Integer> getColors() {
    ArrayList<Integer> mcolors = new ArrayList<Integer>();
    mcolors.add(Color.GREEN);
    mcolors.add(Color.RED);
    mcolors.add(Color.YELLOW);
    mcolors.add(Color.BLUE);
    mcolors.add(Color.MAGENTA);
    return mcolors;


  }

  private int[] COLORS = {Color.BLUE, Color.GREEN, Color.GRAY, Color.CYAN, Color.RED};


  /**
   * onPreExecute shows the progress dialog on the UI thread, doInBackground fetches the report and
   * posts the charts, and onPostExecute dismisses the dialog.
   */
  public class MonthReport extends AsyncTask<Void, Void, Boolean> {
    Progress_Dialog aProgressDialog;

    public MonthReport(FragmentActivity activity) {
      aProgressDialog = new Progress_Dialog(activity);
    }

    @Override
    protected void onPreExecute() {
      aProgressDialog.show("");
    }

    @Override
    protected Boolean doInBackground(Void... params) {
      try {
        // The start date comes from getLastDays(-6) and the end date from getCurrentDate. Both
        // strings are passed to the web service unchanged.
        String lastMonth = myDisCmnMthd.getLastDays(-6);
        String currentdate = myDisCmnMthd.getCurrentDate();
        createLastMonthReport(lastMonth, currentdate);
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Because exceptions are caught above, the result is always true and says nothing about
      // whether the fetch succeeded.
      return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
      super.onPostExecute(result);
      // Dismissal happens on every run, including a failed fetch, since doInBackground never
      // throws.
      aProgressDialog.dismiss();
    }
  }
}
