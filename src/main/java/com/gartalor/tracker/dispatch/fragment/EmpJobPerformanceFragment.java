/*
 * Shows a job performance summary for the date range and model code stored in DISP_Preference: a
 * pie chart of on-time against overdue achievement, plus a label with the overall percentage.
 * onCreateView inflates the layout and binds the views in initialize, then starts WeekReport.
 * WeekReport's background step calls createLastWeekReport, which fetches a SOAP report through
 * myWebService and parses its Summary percentages into myPieChartValues. The view updates are then
 * posted to the UI thread, where createPieChart or hidePieChart runs. myPieChartValues is the
 * state handed from the worker thread to that UI runnable.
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
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.DISP_RouteDrawer;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class EmpJobPerformanceFragment extends Fragment {

	private static String TAG = "Dispatch";
	
	TRICommonMethods myCmnMthds;
	TRINetworkState myNetworkStatus;
	TRIWebServices myWebService;
	
	PieChart myPieChart;
	/**
	 * Holds the two pie slices in label order (on time, overdue). It is null until a report with
	 * any non-zero percentage arrives.
	 */
	double[] myPieChartValues;
	BarChart myBarChart;
	
	DISP_RouteDrawer myRouteDrawer;
	DISP_Common myDisCmnMthds;
	DISP_Preference myDispPref;

	TextView myNoDataPieChartTV,myNoDataBarChartTV,myOVerallPercentTV;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GartalorLog.logDispatch("onCreate LWeekFragment");

		myWebService = new TRIWebServices(getActivity());
		myNetworkStatus = new TRINetworkState(getActivity());
		myCmnMthds = new TRICommonMethods(getActivity());
		myDisCmnMthds = new DISP_Common(getActivity());
		myDispPref = new DISP_Preference(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		GartalorLog.logDispatch("onCreateView LWeekFragment");
		View lView = inflater.inflate(R.layout.disp_emp_performance_fragment,
				container, false);

		initialize(lView);
		
		 // From Honeycomb on, the task goes to the thread pool executor so it runs in parallel
		 // rather than queued behind other AsyncTasks on the default serial executor.
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		 {
			 new WeekReport(getActivity()).executeOnExecutor(
					 AsyncTask.THREAD_POOL_EXECUTOR);		 
		 }
		 else
		 {
			 new WeekReport(getActivity()).execute();
		 }
		
		return lView;
	}

	/**
	 * Must run before WeekReport starts, because the UI runnable posted from createLastWeekReport
	 * writes to these views.
	 */
	private void initialize(View lView) 
	{
		 myNoDataPieChartTV = (TextView) lView.findViewById(R.id.aEmp_PFNoPie_TV_ID);
		
		 myPieChart = (PieChart) lView.findViewById(R.id.aEmp_PFPiechart);
		
		 myOVerallPercentTV = (TextView) lView.findViewById(R.id.aEmp_PF_Overall_TV_ID);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		GartalorLog.logDispatch("OnDestroy");

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		GartalorLog.logDispatch("OnDestroyView");
	}

	@Override
	public void onPause() {
		super.onPause();
		GartalorLog.logDispatch("onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		GartalorLog.logDispatch("onStop");
	}

	@Override
	public void onResume() {
		super.onResume();
		GartalorLog.logDispatch("onResume");
	}

	@Override
	public void onStart() {
		super.onStart();
		GartalorLog.logDispatch("onStart");
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_jobs, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		  int itemID = item.getItemId();
		  
		  // Both cases call methods with empty bodies, so neither item changes any state; the call
		  // still falls through to super.
		  switch (itemID) {
		  case R.id.menu_selec_all:
			  stopSignalRUpdates();
			  break;
			  
          case R.id.menu_deselc_all:
        	  startSignalRUpdates();
        	  break;
        	  
		  }
		  
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) 
	{
		super.onPrepareOptionsMenu(menu);
	    
		// Index-based access needs the inflated menu to hold at least two items, or getItem
		// throws. Both items are hidden whenever the menu is prepared.
		MenuItem item = menu.getItem(1);	    
	    item.setVisible(false);
	    
	    MenuItem Deitem = menu.getItem(0);
	    Deitem.setVisible(false);
	}

	public void startSignalRUpdates() {

	}

	public void stopSignalRUpdates() {

	}

	/**
	 * Runs on the WeekReport worker thread, so the network call is off the UI thread and only the
	 * runnable below touches views. A missing property, a non-numeric value or a failed call lands
	 * in the catch block. If that happens before the runnable is posted, the views keep their
	 * layout defaults.
	 */
	private void createLastWeekReport(String aFrom_Date, String aToDate,String aModelCode)
	{
		try
		{
			GartalorLog.logSrfDebug("--------------------->perfor");
			Object aResObj = myWebService.getDispatchReport(aFrom_Date, aToDate,aModelCode);
			
			// The response is cast to SoapObject and read by property name. Each percentage comes
			// back as text and is parsed with Double.parseDouble.
			SoapObject aSummaryTbl = (SoapObject) ((SoapObject) aResObj).getProperty("Summary");
			
			double aPendPercentage=Double.parseDouble(aSummaryTbl.getProperty("PendingPercentage").toString());
			GartalorLog.logDispatch("Performance YESaPendingPercentage "+aPendPercentage);
			
			double aInprgPercentage=Double.parseDouble(aSummaryTbl.getProperty("InprogressPercentage").toString());
			GartalorLog.logDispatch("Performance YESaInprgrsPercentage "+aInprgPercentage);
			
			double aAchvPercentage=Double.parseDouble(aSummaryTbl.getProperty("AcheivementPercentage").toString());
			GartalorLog.logDispatch("Performance aAchvPercentage "+aAchvPercentage);
			
			double aDeviaPercentage=Double.parseDouble(aSummaryTbl.getProperty("DeviationPercentage").toString());
			GartalorLog.logDispatch("Performance aDeviaPercentage "+aDeviaPercentage);
			
			// Kept as the server's text, not parsed, so it is shown exactly as sent. For example,
			// "87.5" appears as "87.5 %".
			final String aOveralPercentage=aSummaryTbl.getProperty("OverallPercentage").toString();
			
			GartalorLog.logDispatch("Performance aOveralPercentage "+aOveralPercentage);

			// When all four percentages are zero, myPieChartValues is left as it was, which is
			// null on the first load, and the UI step hides the chart.
			if(aPendPercentage==0 &&
					aInprgPercentage == 0 &&
					aAchvPercentage == 0 && 
					aDeviaPercentage== 0)
			{
				GartalorLog.logDispatch("Performance NO");
			}
			else
			{
				// The slices are derived from the deviation alone. For example, a deviation of 20
				// gives {80, 20}, so the two slices always sum to 100.
				GartalorLog.logDispatch("Performance YES");
				
				// on-time share and overdue (deviation) share
				myPieChartValues = new double[]{100-aDeviaPercentage,aDeviaPercentage};
			}
			
			// getActivity() is read on the worker thread; the runnable then applies the text and
			// chart on the UI thread.
			getActivity().runOnUiThread(new Runnable() {									
                    @Override
                    public void run() {
      							
                        myOVerallPercentTV.setText(aOveralPercentage + " %");
                        
						// A non-null array here always has two values, so this check picks chart
						// versus no-data message purely on whether any non-zero percentage was
						// seen.
						if(myPieChartValues != null && myPieChartValues.length > 0)
						{
							createPieChart();
						}
						else
						{
							hidePieChart();
						}						
						
                    }
		    		});
			
			// The Week table is only counted and logged; nothing here charts it.
			SoapObject aWeekTbl = (SoapObject) ((SoapObject) aResObj).getProperty("Week");
			int aWeekCount = aWeekTbl.getPropertyCount();
			GartalorLog.logDispatch("" + aWeekCount);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			GartalorLog.logDispatch("New execption " + e.toString());
		}
	}

	private void hidePieChart()
	{
		myPieChart.setVisibility(View.GONE);
		myNoDataPieChartTV.setVisibility(View.VISIBLE);
		
	}

	private void createPieChart()
	{
		
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		
		if (myPieChartValues != null && myPieChartValues.length > 0) 
		{
			for (int i = 0; i < myPieChartValues.length; i++)
			{
				// Each Entry's index pairs it with the label and colour at the same position.
				// Index 0 maps to "Achievement on time" and green; index 1 maps to "Achievement
				// overdue" and red.
				yVals.add(new Entry((float) myPieChartValues[i], i));
			}
		}

		if (yVals.size() > 0) 
		{
			
			PieDataSet dataSet = new PieDataSet(yVals, "");
			dataSet.setSliceSpace(4f);
			dataSet.setSelectionShift(6f);
			
			dataSet.setColors(getColors());
			
			// The x labels must match yVals in count and order, since entries are matched to
			// labels by index.
			PieData data = new PieData(getXAxisValuesPie(), dataSet);
			
			// Because the slices sum to 100, each value already reads as its share. For example,
			// 80 and 20 display as 80 % and 20 %.
			data.setValueFormatter(new PercentFormatter());
			data.setValueTextSize(10f);
			data.setValueTextColor(Color.BLACK);
			
			myPieChart.setData(data);
			
			// undo all highlights
			myPieChart.highlightValues(null);

			// update pie chart
			myPieChart.invalidate();

			myPieChart.setDescription("");

			myPieChart.setDrawSliceText(false);
			// Showing the chart also hides the no-data text, so only one of the two is ever
			// visible after this runs.
			myPieChart.setVisibility(View.VISIBLE);
			
			myNoDataPieChartTV.setVisibility(View.GONE);
		}
		else
		{
			myPieChart.setVisibility(View.GONE);
			myNoDataPieChartTV.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds paired Planned and Completed bars from a table whose rows each hold AcceptedJobs,
	 * CompletedJobs and Date.
	 */
	private void createBarChart(Object aResult) {
		ArrayList<BarEntry> valsAcc = new ArrayList<BarEntry>();
		ArrayList<BarEntry> valsCom = new ArrayList<BarEntry>();
	    ArrayList<String> xAxis = new ArrayList<String>();
	    
	    int aAccvCount=0,aComCount=0;
	    
	    SoapObject aSummaryTbl = (SoapObject) aResult;
	    
		int aWeekCount = aSummaryTbl.getPropertyCount();
		
		for (int i = 0; i < aWeekCount; i++) 
		{
			
			SoapObject table = (SoapObject) aSummaryTbl.getProperty(i);
			
			String aAcceptedJobs = table.getProperty("AcceptedJobs").toString();
			String aCompletedJobs = table.getProperty("CompletedJobs").toString();
			
			// Rows whose AcceptedJobs text is exactly "0" are skipped for both sets. The two
			// counters therefore always advance together and keep the bars paired by x index. For
			// example, accepted values 5, 0, 3 give entries at x 0 and 1.
			if(!aAcceptedJobs.equals("0"))
			{
				valsAcc.add(new BarEntry(Float.parseFloat(aAcceptedJobs), aAccvCount));
		    	aAccvCount++;
		    	
		    	valsCom.add(new BarEntry(Float.parseFloat(aCompletedJobs), aComCount));
		    	aComCount++;	
			}			
			
			 String aDate = table.getProperty("Date").toString();
			    
			// Labels use the same rule as the bars, so each label stays under its own bars.
			if(!(aAcceptedJobs.equals("0")))
			{			
				// Uses the same skip rule as the bars, so the label list has one entry per bar
				// pair. In the 5, 0, 3 example, only the first and third dates become labels.
				String aConevrtedDate=myDisCmnMthds.convertDateFormat(aDate);
				GartalorLog.logDispatch(aConevrtedDate);
				xAxis.add(aConevrtedDate);
			}
		}
		
		// If every row had zero accepted jobs, no data is set and only the no-data text is shown.
		if(valsAcc.size()>0)		
		{
			BarDataSet aPlannedSet = new BarDataSet(valsAcc, "Planned");
		     aPlannedSet.setColor(Color.BLUE);

		    BarDataSet aCompletedSet = new BarDataSet(valsCom, "Completed");
		    aCompletedSet.setColor(Color.GREEN);

		    ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		    dataSets.add(aPlannedSet); // add the datasets
		    dataSets.add(aCompletedSet);

		    //create a data object with the datasets
		    BarData data = new BarData(xAxis, dataSets);           
		     myBarChart.setDescription("");
		     myBarChart.setNoDataText("");
		     myBarChart.setNoDataTextDescription("...");
		     myBarChart.invalidate();
		     // Touch, zoom and clicks are all switched off after the data is set, so the chart is
		     // display-only. animateXY draws both axes in over 2000 ms.
		     myBarChart.setData(data);
		     myBarChart.setClickable(false);
		     myBarChart.animateXY(2000, 2000);
		     myBarChart.invalidate();
		     myBarChart.setClickable(false);
		     myBarChart.setFocusable(false);
		     myBarChart.setFocusableInTouchMode(false);
		     myBarChart.setDoubleTapToZoomEnabled(false);
		     myBarChart.setPinchZoom(false);
		     myBarChart.setTouchEnabled(false);
		     
		     myBarChart.setVisibility(View.VISIBLE);
		 	 myNoDataBarChartTV.setVisibility(View.GONE);
		}
		else
		{
		 	 myNoDataBarChartTV.setVisibility(View.VISIBLE);
		}
	}

	 /**
	  * The order must stay aligned with myPieChartValues and getColors: on time first, overdue
	  * second.
	  */
	 private ArrayList<String> getXAxisValuesPie() 
	 {      
         ArrayList<String> xAxis = new ArrayList<>();
         xAxis.add("Achievement on time");
         xAxis.add("Achievement overdue");
         return xAxis;
	}
	 
	 /**
	  * Green for the on-time slice and red for the overdue slice, matched by index.
	  */
	 private ArrayList<Integer> getColors() 
	 {
	        //Creating an ArrayList of integers(colors)
	    ArrayList<Integer> colors = new ArrayList<Integer>();
	        //Adding the color green to ArrayList
	    colors.add(Color.GREEN);
	    colors.add(Color.RED);
	        
	    return colors;
	    }

	/**
	 * Wraps the report fetch in a progress dialog that is shown before the work starts and
	 * dismissed after it ends.
	 */
	public class WeekReport extends AsyncTask<Void, Void, Boolean> 
		{
			Progress_Dialog aProgressDialog;

			public WeekReport(FragmentActivity fragmentActivity) 
			{
				aProgressDialog = new Progress_Dialog(fragmentActivity);
			}

			@Override
			protected void onPreExecute()
			{
				aProgressDialog.show("");
			}

			@Override
			protected Boolean doInBackground(Void... params) 
			{
				try 
				{
					String aFrom_Date = myDispPref.getDisp_FromDate();
					String aToDate = myDispPref.getDisp_ToDate();
					String aModelCode=myDispPref.getModelCode();
					
					GartalorLog.logDispatch(aFrom_Date);
					GartalorLog.logDispatch(aToDate);

					// All parsing and UI posting happens inside this call; exceptions are caught
					// both here and inside it.
					createLastWeekReport(aFrom_Date, aToDate,aModelCode);

				} catch (Exception e) {
					e.printStackTrace();
				}

				// Always returns true, so onPostExecute runs the same way whether or not the fetch
				// succeeded.
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) 
			{
				super.onPostExecute(result);
				
				// Runs on the UI thread after doInBackground returns, whatever the outcome, so the
				// dialog never stays open.
				aProgressDialog.dismiss();
			}

		}
	
}
