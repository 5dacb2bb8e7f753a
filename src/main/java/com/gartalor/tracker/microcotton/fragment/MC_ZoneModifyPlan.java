/*
 * Edits one existing visit plan. The plan passed in the fragment arguments pre-fills a form of
 * linked state, city, location, distributor and optional retailer pickers, plus a date and time,
 * and the Update button sends the plan's job code, date, customer ID and status to a web service.
 * Each picker is an AutoCompleteTextView over a name list that a background task refills from a
 * SOAP call, and a parallel item list maps the chosen name back to its ID. Picking a value clears
 * the pickers below it and starts the load for the next list. On open, a flag of 1 passed through
 * the tasks makes each finished load select the plan's own value and start the next load,
 * beginning with states.
 */
package com.gartalor.tracker.microcotton.fragment;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.microcotton.helpers.MC_Preference;
import com.gartalor.tracker.microcotton.model.MC_CitiesItem;
import com.gartalor.tracker.microcotton.model.MC_CustomerItem;
import com.gartalor.tracker.microcotton.model.MC_LocationItem;
import com.gartalor.tracker.microcotton.model.MC_RetailerItem;
import com.gartalor.tracker.microcotton.model.MC_StateItem;
import com.gartalor.tracker.microcotton.model.MC_ViewPlanItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

public class MC_ZoneModifyPlan extends Fragment implements View.OnClickListener, DISP_Constants, RadioGroup.OnCheckedChangeListener, View.OnTouchListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, DatePickerDialog.OnDateSetListener {

	private static final int REQUEST_CAMERA = 1;
	/**
	 * Request code that onTouch passes to showDialog for the date field; showDialog only acts on
	 * this value.
	 */
	private static final int DATE_PICKER = 1;
	/**
	 * The three helpers are built in onCreate, which runs before onCreateView, so intializeView
	 * can read the sales associate name from myMCPref.
	 */
	TRIWebServices myWebService;
	DISP_Common myDispCmn;
	MC_Preference myMCPref;

	AutoCompleteTextView myStateSP, myCitySP, myDistributorSP, myRetailerSP, myTimeHHAT, myTimeMMAT, myTimeAAT, myLocationSP;
	TextView mySalesAssNameTV;
	Button myUpdateProdBTn;
	RadioButton myDistributorRB, myRetailerRB;
	RadioGroup myCustomerTypeRG;
	LinearLayout myCusTrypeLL;
	EditText myDateET;

	/**
	 * Each adapter wraps one of the name lists below. The set...Adapter methods replace it after a
	 * reload so the drop-down shows the new entries.
	 */
	ArrayAdapter<String> myStateAdapter, myCityAdapter, myCustomerAdapter, myRetailerAdapter, myTimeHHAdapter, myTimeMMAdapter, myTimeAAdapter, myLocationAdapter;

	/**
	 * Each picker keeps a pair of lists: item objects holding name and ID, and plain names for the
	 * adapter. Both lists of a pair are cleared and filled in the same loop, so the name at index
	 * i belongs to the item at index i.
	 */
	ArrayList<MC_StateItem> myStateItemArrLst = new ArrayList<MC_StateItem>();
	ArrayList<String> myStateArrLst = new ArrayList<String>();

	ArrayList<MC_CitiesItem> myCityItemArrLst = new ArrayList<MC_CitiesItem>();
	ArrayList<String> myCityArrLst = new ArrayList<String>();
	ArrayList<String> myCustomerArrLst = new ArrayList<String>();
	ArrayList<MC_CustomerItem> myCustomerItemArrLst = new ArrayList<MC_CustomerItem>();
	ArrayList<String> myRetailerArrLst = new ArrayList<String>();
	ArrayList<MC_RetailerItem> myRetailerItemArrLst = new ArrayList<MC_RetailerItem>();
	/**
	 * Only element 0 is ever read, by initializeModifyData, the update...Variables methods and
	 * modifyPlan, so the list must hold at least one plan before those run.
	 */
	ArrayList<MC_ViewPlanItem> myModifyPlan = new ArrayList<MC_ViewPlanItem>();
	ArrayList<MC_LocationItem> myLocationItemArrLst = new ArrayList<MC_LocationItem>();
	ArrayList<String> myLocationArrLst = new ArrayList<String>();

	CoordinatorLayout myParentCL;

	/**
	 * Selected names, set only by item clicks or the pre-fill steps. An empty string counts as not
	 * selected in checkProductFields.
	 */
	String myDistributorStr = "", myRetailerStr = "", myStateStr = "", myCityStr = "";

	/**
	 * myDateStr is year-month-day and is the date sent to the service. myDateValStr is
	 * day-month-year for the future-date check, and myDateET shows the same day-month-year text.
	 */
	String myDateValStr = "", myDateStr = "", myTimeHHStr = "", myTimeMMStr = "", myTimeAStr = "",
			myTimeStr = "", myCustomerID = "",myLocationStr="";

	/**
	 * IDs start as "0". They are replaced by the name lookups, which return null when a name is
	 * not in the loaded list.
	 */
	String myStateId = "0", myCityId = "0", myDistributorId = "0", myRetailerId = "0";

	/**
	 * myRetailerBoo is true while the retailer radio button is checked; it makes the retailer
	 * field required and its ID the customer ID. myStatusID stays 1 in the shown code and is
	 * passed unchanged to UpdatePlan.
	 */
	boolean myRetailerBoo = false;
	int myStatusID = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myWebService = new TRIWebServices(getActivity());

		myDispCmn = new DISP_Common(getActivity(), getActivity());
		myWebService = new TRIWebServices(getActivity());
		myMCPref = new MC_Preference(getActivity());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.mc_zonemodifyplan_fragment, container, false);

		// Views must be bound before setAdapters and setClickListeners, which both use them.
		intializeView(v);

		// The arguments must carry a non-empty "ModifyPlan" list. If there are no arguments,
		// myModifyPlan stays the empty field list and initializeModifyData's get(0) throws
		// IndexOutOfBoundsException.
		Bundle extras = getArguments();
		if (extras != null) {
			myModifyPlan = extras.getParcelableArrayList("ModifyPlan");
		}

		setAdapters();
		setClickListeners();
		// Runs last, after adapters and listeners exist, because the pre-fill chain it starts
		// rebuilds adapters and sets picker text.
		initializeModifyData();
		return v;
	}

	private void intializeView(View v) {

		myParentCL = (CoordinatorLayout) v.findViewById(R.id.mc_jp_ID_CL);
		mySalesAssNameTV = (TextView) v.findViewById(R.id.aSalesAssName_TV_ID);
		mySalesAssNameTV.setText(myMCPref.getMC_SalesAssociate());
		myCustomerTypeRG = (RadioGroup) v.findViewById(R.id.jp_RGrp_ID);
		myDistributorRB = (RadioButton) v.findViewById(R.id.jp_distributor_RB_ID);
		myRetailerRB = (RadioButton) v.findViewById(R.id.jp_retailer_RB_ID);

		myDistributorSP = (AutoCompleteTextView) v.findViewById(R.id.jp_distributor_SP_ID);
		myRetailerSP = (AutoCompleteTextView) v.findViewById(R.id.jp_retailer_SP_ID);
		myStateSP = (AutoCompleteTextView) v.findViewById(R.id.jp_state_SP_ID);
		myCitySP = (AutoCompleteTextView) v.findViewById(R.id.jp_city_SP_ID);
		myTimeHHAT = (AutoCompleteTextView) v.findViewById(R.id.jp_time_hh_ET_ID);
		myTimeMMAT = (AutoCompleteTextView) v.findViewById(R.id.jp_time_mm_ET_ID);
		myTimeAAT = (AutoCompleteTextView) v.findViewById(R.id.jp_time_a_ET_ID);
		myUpdateProdBTn = (Button) v.findViewById(R.id.jp_update_BT_ID);
		myCusTrypeLL = (LinearLayout) v.findViewById(R.id.jp_retailer_LL_ID);
		myDateET = (EditText) v.findViewById(R.id.jp_date_ET_ID);
		myLocationSP = (AutoCompleteTextView) v.findViewById(R.id.cm_location_SP_ID_ZMP);

	}

	private void setAdapters() {
		// All six adapters are built in one try block, so an exception in one skips the ones after
		// it and is only printed.
		try {
			setStateAdapter();
			setCityAdapter();
			setLocationAdapter();
			setDistributorAdapter();
			setRetailerAdapter();
			setTimeAdapter();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each setter builds a fresh adapter over the current list, so calling it after a background
	 * refill is what makes new entries visible.
	 */
	private void setStateAdapter() {
		myStateAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myStateArrLst);
		myStateSP.setAdapter(myStateAdapter);
	}

	private void setCityAdapter() {
		myCityAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCityArrLst);
		myCitySP.setAdapter(myCityAdapter);
	}
	
	private void setLocationAdapter() {
		myLocationAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myLocationArrLst);
		myLocationSP.setAdapter(myLocationAdapter);
	}

	private void setDistributorAdapter() {
		myCustomerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCustomerArrLst);
		myDistributorSP.setAdapter(myCustomerAdapter);
	}

	private void setRetailerAdapter() {
		myRetailerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myRetailerArrLst);
		myRetailerSP.setAdapter(myRetailerAdapter);
	}

	private void setTimeAdapter() {
		// The time pickers use fixed resource arrays, the same arrays onFocusChange checks typed
		// values against.
		myTimeHHAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.mc_time_hh));
		myTimeHHAT.setAdapter(myTimeHHAdapter);

		myTimeMMAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.mc_time_mm));
		myTimeMMAT.setAdapter(myTimeMMAdapter);

		myTimeAAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.mc_time_aa));
		myTimeAAT.setAdapter(myTimeAAdapter);

	}

	private void setClickListeners() {
		myDateET.setOnTouchListener(this);
		myCustomerTypeRG.setOnCheckedChangeListener(this);
		myUpdateProdBTn.setOnClickListener(this);

		// Picking a state looks up its ID, clears the city and distributor selections that
		// depended on the old state, and loads cities with flag 0, so no automatic selection
		// follows.
		myStateSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				myStateStr = arg0.getItemAtPosition(arg2).toString();
				myStateId = getStateID(myStateStr);
				myCitySP.setText("");
				myCityStr = "";
				myDistributorSP.setText("");
				myDistributorStr = "";
				callCityAsynTask(0);
			}
		});
		// Drop-downs are opened by onTouch when the field is touched, not by typing.
		myStateSP.setThreshold(0);
		myStateSP.setOnTouchListener(this);
		myStateSP.setOnFocusChangeListener(this);

		myCitySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				myCityStr = arg0.getItemAtPosition(arg2).toString();
				myCityId = getCityID(myCityStr);
				myDistributorSP.setText("");
				myDistributorStr = "";
				callCustomerAsynTask(0);
			}
		});

		myCitySP.setOnTouchListener(this);
		myCitySP.setThreshold(0);
		myCitySP.setOnFocusChangeListener(this);
		
		// Picking a location clears distributor and retailer, then loads distributors for the
		// current city ID and the chosen location.
		myLocationSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				myLocationStr = arg0.getItemAtPosition(arg2).toString();
				myDistributorSP.setText("");
				myDistributorStr = "";
				myRetailerSP.setText("");
				myRetailerStr = "";
				new GetCustomerDetails(getActivity(), myCityId, 0,myLocationStr).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		});

		myLocationSP.setOnTouchListener(this);
		myLocationSP.setThreshold(0);
		myLocationSP.setOnFocusChangeListener(this);
		
		// Picking a distributor resolves its ID and reloads retailers for it, clearing any
		// retailer picked before.
		myDistributorSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				myDistributorStr = arg0.getItemAtPosition(arg2).toString();
				myDistributorId = getDistributorID(myDistributorStr);
				myRetailerSP.setText("");
				myRetailerStr = "";
				callRetailerAsynTask(0);
			}
		});
		myDistributorSP.setOnTouchListener(this);
		myDistributorSP.setThreshold(0);
		myDistributorSP.setOnFocusChangeListener(this);
		
		myRetailerSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				myRetailerStr = arg0.getItemAtPosition(arg2).toString();
				myRetailerId = getRetailerID(myRetailerStr);
			}
		});
		myRetailerSP.setOnTouchListener(this);
		myRetailerSP.setThreshold(0);
		myRetailerSP.setOnFocusChangeListener(this);

		// The time pickers only store the picked text. Values that don't match the arrays are
		// removed in onFocusChange.
		myTimeHHAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				myTimeHHStr = arg0.getItemAtPosition(arg2).toString();
			}
		});
		myTimeHHAT.setThreshold(0);
		myTimeHHAT.setOnTouchListener(this);
		myTimeHHAT.setOnFocusChangeListener(this);

		myTimeMMAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				myTimeMMStr = arg0.getItemAtPosition(arg2).toString();
			}
		});
		myTimeMMAT.setThreshold(0);
		myTimeMMAT.setOnTouchListener(this);
		myTimeMMAT.setOnFocusChangeListener(this);

		myTimeAAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				myTimeAStr = arg0.getItemAtPosition(arg2).toString();
			}
		});
		myTimeAAT.setThreshold(0);
		myTimeAAT.setOnTouchListener(this);
		myTimeAAT.setOnFocusChangeListener(this);

	}	
	
	/**
	 * Flag 1 makes GetRetailerList select the plan's retailer when done; 0 only refreshes the
	 * list.
	 */
	private void callRetailerAsynTask(int i) {
		new GetRetailerList(getActivity(), myDistributorId, i,myLocationStr).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		
	}

	/**
	 * Loads locations for the current city. GetLoctionLst takes no flag, so its completion only
	 * rebuilds the location adapter.
	 */
	private void callCustomerAsynTask(int i) {
		new GetLoctionLst(getActivity(),myCityId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void callCityAsynTask(int i) {
		new GetCitiesLst(getActivity(), this.myStateId, i).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * On finger lift, opens the drop-down of the touched picker when its list has entries.
	 * Returning false leaves the touch to the view's normal handling as well.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (v.getId()) {
				case R.id.cm_location_SP_ID_ZMP:
					if (myLocationArrLst.size() > 0) {
						myLocationSP.setFocusable(true);
						myLocationSP.showDropDown();
						myLocationSP.requestFocus();
					} else {
						myLocationSP.setError(null);
					}
				break;

				case R.id.jp_state_SP_ID:
					if (myStateArrLst.size() > 0) {
						myStateSP.setFocusable(true);
						myStateSP.showDropDown();
						myStateSP.requestFocus();
					}
					break;

				case R.id.jp_city_SP_ID:
					if (myCityArrLst.size() > 0) {
						myCitySP.setFocusable(true);
						myCitySP.showDropDown();
						myCitySP.requestFocus();

					}
					break;

				case R.id.jp_distributor_SP_ID:
					if (myCustomerArrLst.size() > 0) {
						myDistributorSP.setFocusable(true);
						myDistributorSP.showDropDown();
						myDistributorSP.requestFocus();

					}
					break;

				case R.id.jp_retailer_SP_ID:
					if (myRetailerArrLst.size() > 0) {
						myRetailerSP.setFocusable(true);
						myRetailerSP.showDropDown();
						myRetailerSP.requestFocus();

					} else {
						// With no retailers loaded, the field cannot take focus and so cannot be
						// typed into.
						myRetailerSP.setFocusable(false);
					}
					break;

				// The time lists come from fixed arrays, so these drop-downs open without a size
				// check.
				case R.id.jp_time_hh_ET_ID:
					myTimeHHAT.setFocusable(true);
					myTimeHHAT.showDropDown();
					myTimeHHAT.requestFocus();
					break;

				case R.id.jp_time_mm_ET_ID:

					myTimeMMAT.setFocusable(true);
					myTimeMMAT.showDropDown();
					myTimeMMAT.requestFocus();
					break;

				case R.id.jp_time_a_ET_ID:
					myTimeAAT.setFocusable(true);
					myTimeAAT.showDropDown();
					myTimeAAT.requestFocus();
					break;

				case R.id.jp_date_ET_ID:
					showDialog(DATE_PICKER);
					break;

			}
		}
		return false;
	}

	private void showDialog(int i) {
		switch (i) {
			case DATE_PICKER:
				openDatePicker();
				break;

			default:
				break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// A date dialog restored by the fragment manager after recreation is found by its tag and
		// given this fragment again as its listener, so picking a date still reaches onDateSet.
		DatePickerDialog fromDatePickerDialog = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("From Date Picker");
		if (fromDatePickerDialog != null)
			fromDatePickerDialog.setOnDateSetListener(this);

	}

	private void openDatePicker() {
		Calendar calendar = Calendar.getInstance();
		// The calendar is the current time less one second. It supplies both the initial date and
		// the minimum date, so days before today cannot be picked.
		calendar.setTimeInMillis(System.currentTimeMillis() - 1000);
		DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
				this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.vibrate(false);
		datePickerDialog.setMinDate(calendar);
		// The tag must match the one looked up in onResume and switched on in onDateSet.
		datePickerDialog.show(getActivity().getFragmentManager(),
				"From Date Picker");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Closes the open drop-down popups of these pickers when their views are destroyed.
		myStateSP.dismissDropDown();
		myCitySP.dismissDropDown();
		myDistributorSP.dismissDropDown();
		myRetailerSP.dismissDropDown();
	}

	@Override
	public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
			int dayOfMonth) {
		L.logDebug("monthOfYear " + monthOfYear);
		// monthOfYear from the picker is zero-based and is used directly as the MONTHS index. The
		// day is zero-padded, for example 7 becomes "07" while 15 stays "15".
		String aMonth = MONTHS[monthOfYear];
		String aDay = dayOfMonth + "";
		if (dayOfMonth < 10) {
			aDay = "0" + dayOfMonth;
		}
		String aTag = view.getTag().toString();
		switch (aTag) {
			case "From Date Picker":

				// The same picked day gives the shown text and myDateValStr in day-month-year
				// order, and myDateStr in year-month-day order.
				String date = aDay + "-" + aMonth + "-" + year;
				myDateET.setText(date);
				myDateStr = year + "-" + aMonth + "-" + aDay;
				myDateValStr = aDay + "-" + aMonth + "-" + year;
				break;

			default:
				break;
		}
	}

	// Clears a field whose typed text is not one of its list entries
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			Drawable myDrawable = getResources().getDrawable(R.drawable.ic_launcher);
			myDrawable.setBounds(0, 0, myDrawable.getIntrinsicWidth(), myDrawable.getIntrinsicHeight());

			// Runs only when a field loses focus. The check tests the stored selection string
			// trimmed of spaces, and for the time fields it reads the resource array again on each
			// call.
			switch (v.getId()) {
				
				case R.id.cm_location_SP_ID_JP:
					if (!myLocationArrLst.contains(myLocationStr.trim())) {
					} else {
						myLocationSP.setError(null);
					}
				break;
				// A state no longer in the list is dropped from both the field and the selection,
				// so checkProductFields will report it as missing.
				case R.id.jp_state_SP_ID:
					if (!myStateArrLst.contains(myStateStr.trim())) {
						myStateSP.setText("");
						myStateStr = "";
					} else {
						myStateSP.setError(null);
					}
					break;

				case R.id.jp_city_SP_ID:

					if (!myCityArrLst.contains(myCityStr.trim())) {
						myCitySP.setText("");
						myCityStr = "";

					} else {
						myCitySP.setError(null);
					}
					break;

				case R.id.jp_distributor_SP_ID:

					if (!myCustomerArrLst.contains(myDistributorStr.trim())) {
						myDistributorSP.setText("");
						myDistributorStr = "";
					} else {
						myDistributorSP.setError(null);
					}
					break;

				case R.id.jp_time_hh_ET_ID:

					if (!Arrays.asList(getResources().getStringArray(R.array.mc_time_hh)).contains(myTimeHHStr.trim())) {
						myTimeHHAT.setText("");
						myTimeHHStr = "";
					} else {
						myTimeHHAT.setError(null);
					}
					break;

				case R.id.jp_time_mm_ET_ID:

					if (!Arrays.asList(getResources().getStringArray(R.array.mc_time_mm)).contains(myTimeMMStr.trim())) {
						myTimeMMAT.setText("");
						myTimeMMStr = "";
					} else {
						myTimeMMAT.setError(null);
					}
					break;

				case R.id.jp_time_a_ET_ID:

					if (!Arrays.asList(getResources().getStringArray(R.array.mc_time_aa)).contains(myTimeAStr.trim())) {
						myTimeAAT.setText("");
						myTimeAStr = "";
					} else {
						myTimeAAT.setError(null);
					}
					break;

				default:
					break;
			}
		}

	}

	/**
	 * Linear search by exact, case-sensitive name. With duplicate names the first match wins, and
	 * an unknown name gives null; the three lookups below work the same way on their own lists.
	 */
	private String getRetailerID(String aRetailerName) {
		for (MC_RetailerItem aPree : myRetailerItemArrLst) {
			if (aPree.getRetailerName().equals(aRetailerName)) {
				return aPree.getRetailerId();
			}
		}
		return null;
	}

	private String getDistributorID(String aDistributorName) {
		L.logDebug("myDis " + myCustomerItemArrLst.size());
		for (MC_CustomerItem aPree : myCustomerItemArrLst) {
			if (aPree.getDistributorName().equals(aDistributorName)) {
				return aPree.getDistributorId();
			}
		}
		return null;
	}

	private String getStateID(String aStatenName) {
		L.logDebug("mystat " + myStateItemArrLst.size());
		for (MC_StateItem aPree : myStateItemArrLst) {
			if (aPree.getStateName().equals(aStatenName)) {
				return aPree.getStateId();
			}
		}

		return null;
	}

	private String getCityID(String aCityName) {
		for (MC_CitiesItem aPree : myCityItemArrLst) {
			if (aPree.getCityName().equals(aCityName)) {
				return aPree.getCityId();
			}
		}
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only the update button is routed here.
			case R.id.jp_update_BT_ID:
				checkProductFields();
				break;

		}
	}

	/**
	 * In retailer mode, state, city, distributor, retailer, date and location must all be
	 * non-empty; otherwise the retailer is not required. The time fields are not checked here.
	 */
	private void checkProductFields() {
		L.logDebug(myRetailerBoo + " myRetailerBoo " + myStateStr + " myStateStr " + myCityStr + " myCityStr " + myDistributorStr + " myDistributorStr " + myRetailerStr + " myRetailerStr " + myDateStr + " myDateStr " + myTimeHHStr + " myTimeHHStr " + myTimeMMStr + " myTimeMMStr " + myTimeAStr + " myTimeAStr ");
		if (myRetailerBoo) {
			if (!myStateStr.equals("") && !myCityStr.equals("") && !myDistributorStr.equals("") && !myRetailerStr.equals("") && !myDateStr.equals("") && !myLocationStr.equals("")) {
				// The retailer's ID becomes the customer ID in retailer mode, and the
				// distributor's ID otherwise.
				myCustomerID = myRetailerId;
				modifyPlan();
			} else {
				myDispCmn.SnackbarAlert(myParentCL,"Please fill all the fields");
			}
		} else {
			if (!myStateStr.equals("") && !myCityStr.equals("") && !myDistributorStr.equals("") && !myDateStr.equals("") && !myLocationStr.equals("")) {
				myCustomerID = myDistributorId;
				modifyPlan();
			} else {
				myDispCmn.SnackbarAlert(myParentCL,"Please fill all the fields");
			}
		}
	}

	private void checkFutureDate() {
		// Builds the combined text, for example hour "02", minute "07" and marker "PM" give the
		// date followed by " 02:07:00 PM".
		myTimeStr = myDateStr + " " + myTimeHHStr + ":" + myTimeMMStr + ":00 " + myTimeAStr;
		L.logDebug(myTimeStr + " myTimeStr ");
		try {
			// The helper gets the day-month-year date and the three time parts. A true result
			// sends the plan, false shows an alert, and an exception is only printed.
			if (myDispCmn.checkFutureDate(myDateValStr, myTimeHHStr, myTimeMMStr, myTimeAStr)) {
				modifyPlan();
			} else {
				myDispCmn.SnackbarAlert(myParentCL,"Please select the future date");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	private void modifyPlan() {
		// Sends the first plan's job code with the year-month-day date, the chosen customer ID and
		// the status. The time fields are not part of this request.
		new UpdatePlan(myModifyPlan.get(0).getJobCode(), myDateStr, myCustomerID, myStatusID).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The keyboard's Next action runs the same validation as the update button and consumes
		// the event.
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			checkProductFields();
			return true;
		}

		return false;
	}

	/**
	 * Resets only the date and time fields, both their stored strings and their shown text.
	 */
	private void clearFields() {

		myDateStr = "";
		myDateValStr = "";
		myDateET.setText("");
		myTimeHHStr = "";
		myTimeHHAT.setText("");
		myTimeMMStr = "";
		myTimeMMAT.setText("");
		myTimeAStr = "";
		myTimeAAT.setText("");
		myTimeStr = "";

	}

	/**
	 * Adds the picker texts and selected names to what clearFields resets; the IDs keep their last
	 * values.
	 */
	private void clearAllFields() {
		myStateSP.setText("");
		myLocationStr = "";
		myStateStr = "";
		myCitySP.setText("");
		myCityStr = "";
		myDistributorSP.setText("");
		myDistributorStr = "";
		myRetailerSP.setText("");
		myRetailerStr = "";
		clearFields();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Distributor mode hides the retailer row and drops any retailer choice, so a hidden
		// retailer cannot be sent. Retailer mode shows the row and makes the retailer required.
		if (checkedId == R.id.jp_distributor_RB_ID) {
			myCusTrypeLL.setVisibility(View.GONE);
			myRetailerBoo = false;
			myRetailerSP.setText("");
			myRetailerStr = "";
		} else if (checkedId == R.id.jp_retailer_RB_ID) {
			myCusTrypeLL.setVisibility(View.VISIBLE);
			myRetailerBoo = true;
		}
	}

	private void callStateAsynTask(int i) {
		new OrderPlacementData(getActivity(), i).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Loads the state list off the UI thread behind a progress dialog, then rebuilds the state
	 * adapter on the UI thread. doInBackground always returns true and any exception is only
	 * printed, so onPostExecute runs either way.
	 */
	public class OrderPlacementData extends AsyncTask<Void, Void, Boolean> {
		Progress_Dialog aProgressDialog;
		int myFlag = -1;

		public OrderPlacementData(FragmentActivity activity, int i) {
			aProgressDialog = new Progress_Dialog(activity);
			myFlag = i;
		}

		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {
			try {
				L.logDebug("doInBackground");
					getStateList();

			} catch (Exception e) {
				e.printStackTrace();
			}

			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			aProgressDialog.dismiss();
			setStateAdapter();
			// Flag 1 continues the pre-fill chain by selecting the plan's state, which then loads
			// cities with flag 1.
			if (myFlag == 1)
				updateStateVariables();
		}
	}

	/**
	 * Starts the state load first; the date and time below are filled at once on the UI thread,
	 * while the pickers fill later as each load finishes.
	 */
	private void initializeModifyData() {
		callStateAsynTask(1);
		String aDateValStr = myModifyPlan.get(0).getDate();
		L.logDebug("Modify " + aDateValStr);
		Date aTestDate = myDispCmn.getParsedDate1(aDateValStr);
		L.logDebug("Modify " + aTestDate);
		// A date the helper cannot parse leaves the date and time fields empty.
		if (aTestDate != null) {
			// day
			String aDate = new SimpleDateFormat("dd").format(aTestDate);
			// month
			String aMonth = new SimpleDateFormat("MMM").format(aTestDate);
			// year
			String aYear = new SimpleDateFormat("yyyy").format(aTestDate);
			// "hh" is the 12-hour clock and "a" the marker in the default locale; in an English
			// locale 14:07 gives "02", "07" and "PM", matching the shape of the time arrays'
			// entries.
			myTimeHHStr = new SimpleDateFormat("hh").format(aTestDate);
			myTimeMMStr = new SimpleDateFormat("mm").format(aTestDate);
			myTimeAStr = new SimpleDateFormat("a").format(aTestDate);

			L.logDebug("Modify " + aDate);
			L.logDebug("Modify " + aMonth);
			L.logDebug("Modify " + aYear);
			L.logDebug("Modify " + myTimeMMStr);
			L.logDebug("Modify " + myTimeMMStr);
			L.logDebug("Modify " + myTimeAStr);
			myDateET.setText(aDate + "-" + aMonth + "-" + aYear);
			myTimeHHAT.setText(myTimeHHStr);
			myTimeMMAT.setText(myTimeMMStr);
			myTimeAAT.setText(myTimeAStr);
			// Uses the same year-month-day and day-month-year orders as onDateSet, so the
			// unchanged plan date passes validation.
			myDateStr = aYear + "-" + aMonth + "-" + aDate;
			myDateValStr = aDate + "-" + aMonth + "-" + aYear;

		}
	}

	/**
	 * Must run after the state list has loaded, which is why OrderPlacementData calls it from
	 * onPostExecute. A state name missing from the list gives a null ID, and the city load still
	 * starts with it.
	 */
	private void updateStateVariables() {
		myStateStr = myModifyPlan.get(0).getState().trim();
		L.logDebug("myStateStr " + myStateStr);
		myStateSP.setText(myStateStr);
		myStateId = getStateID(myStateStr);
		L.logDebug("myStateId " + myStateId);
		callCityAsynTask(1);
	}

	/**
	 * Unlike the state and distributor values, the plan's city name is used without trimming, so
	 * the lookup needs an exact match.
	 */
	private void updateCityVariables() {
		myCityStr = myModifyPlan.get(0).getCity();
		myCitySP.setText(myCityStr);
		myCityId = getCityID(myCityStr);
		L.logDebug("myCityId " + myCityId);
		// Passes flag 1, but callCustomerAsynTask starts GetLoctionLst, which carries no flag, so
		// this only loads locations.
		callCustomerAsynTask(1);
	}

	/**
	 * Reached when GetCustomerDetails finishes with flag 1. It selects the plan's distributor and
	 * then loads its retailers with flag 1.
	 */
	private void updateCustomerVariables() {
		myDistributorStr = myModifyPlan.get(0).getDistributor().trim();
		myDistributorSP.setText(myDistributorStr);
		myDistributorId = getDistributorID(myDistributorStr);
		L.logDebug("myDistributorStr " + myDistributorStr);
		L.logDebug("myDistributorId " + myDistributorId);
		callRetailerAsynTask(1);
	}

	private void updateRetailerVariables() {
		// "-" marks a plan without a retailer, so the form stays in distributor mode.
		if (!myModifyPlan.get(0).getRetailer().equals("-")) {
			myRetailerStr = myModifyPlan.get(0).getRetailer();
			myRetailerSP.setText(myRetailerStr);
			myRetailerId = getRetailerID(myRetailerStr);
			L.logDebug("myRetailerId " + myRetailerId);
			// Checking the radio button fires onCheckedChanged, which shows the retailer row and
			// sets myRetailerBoo.
			myRetailerRB.setChecked(true);
		}
	}

	/**
	 * Runs on a background thread. Both state lists are cleared first, so a null result or a
	 * status other than "1" leaves them empty and the drop-down then does not open.
	 */
	private void getStateList() {
		L.logDebug("getStateList");

		myStateArrLst.clear();
		myStateItemArrLst.clear();
		// The country ID comes from a static field of MC_CustomerMappingFragment, so it must be
		// set before this form loads states.
		Object aResultArray = myWebService.getStateLst_MC(MC_CustomerMappingFragment.myCountryId);
		if (aResultArray != null) {
			SoapObject s = (SoapObject) aResultArray;
			String aResponseStatus = s.getProperty("Response_Status").toString();
			if (aResponseStatus.equals("1")) {
				// Each child of "Collection" is one entry with "ID" and "Name" properties.
				SoapObject aMainStateObject = (SoapObject) s.getProperty("Collection");
				int aSize = aMainStateObject.getPropertyCount();
				for (int i = 0; i < aSize; i++) {
					Object aBenfInfo = aMainStateObject.getProperty(i);
					L.logWebService(aBenfInfo.toString());
					SoapObject soapObject = (SoapObject) aBenfInfo;
					String aCityID = soapObject.getProperty("ID").toString();
					String aCityName = soapObject.getProperty("Name").toString();

					myStateArrLst.add(aCityName);
					MC_StateItem aState = new MC_StateItem(aCityName, aCityID);
					this.myStateItemArrLst.add(aState);
				}
			}
		}

	}

	/**
	 * Same shape as getStateList: clears both city lists, then fills them from "Collection" when
	 * the status is "1".
	 */
	private void getCitiesList(String aStateID) {
		myCityArrLst.clear();
		myCityItemArrLst.clear();

		Object aResultArray = myWebService.getCitiesLst_MC(aStateID);
		if (aResultArray != null) {
			SoapObject s = (SoapObject) aResultArray;
			String aResponseStatus = s.getProperty("Response_Status").toString();
			if (aResponseStatus.equals("1")) {
				SoapObject aMainStateObject = (SoapObject) s.getProperty("Collection");
				int aSize = aMainStateObject.getPropertyCount();
				for (int i = 0; i < aSize; i++) {
					SoapObject aBenfInfo = (SoapObject) aMainStateObject.getProperty(i);
					String aCityName = aBenfInfo.getProperty("Name").toString();
					String aCityID = aBenfInfo.getProperty("ID").toString();

					myCityArrLst.add(aCityName);
					MC_CitiesItem aCity = new MC_CitiesItem(aCityName, aCityID);
					this.myCityItemArrLst.add(aCity);
				}
			}
		}
	}

	/**
	 * aRetailerBoo picks which list pair is cleared and filled: distributors when false, retailers
	 * when true. Any exception is printed and leaves the lists as far as they were filled.
	 */
	private void getCustomerDetails(boolean aRetailerBoo, String aStateID, String aCityID, String aDistributorID, String aLocation) {
		try {
			L.logDebug("getCustomerDetails");

			if (!aRetailerBoo) {
				myCustomerArrLst.clear();
				myCustomerItemArrLst.clear();
			} else {
				myRetailerArrLst.clear();
				myRetailerItemArrLst.clear();
			}

			Object aResultArray = myWebService.getDistributorLstOP_MC(aRetailerBoo, aStateID, aCityID, aDistributorID,aLocation);
			if (aResultArray != null) {
				SoapObject s = (SoapObject) aResultArray;
				String aResponseStatus = s.getProperty("Response_Status").toString();
				// This service reports success as "Success", unlike the "1" the other list calls
				// check.
				if (aResponseStatus.equals("Success")) {
					SoapObject aMainStateObject = (SoapObject) s.getProperty("Customer");
					// Only the first child of "Customer" is read; its own children are the
					// customer entries.
					Object aBenfInfo = aMainStateObject.getProperty(0);
					L.logDebug("" + aBenfInfo);
					L.logDebug("" + aResponseStatus);
					int aCount = ((SoapObject) aBenfInfo).getPropertyCount();
					L.logDebug("aCount" + aCount);
					for (int i = 0; i < aCount; i++) {

						Object aObject = ((SoapObject) aBenfInfo).getProperty(i);
						L.logDebug("" + aObject);

						String aDistributorName = ((SoapObject) aObject).getProperty("CustomerName").toString().trim();
						L.logDebug("" + aDistributorName);
						// SerialNo is stored as the customer's ID, the value later sent as
						// myCustomerID.
						String aCustomerID = ((SoapObject) aObject).getProperty("SerialNo").toString().trim();
						L.logDebug("" + aCustomerID);

						L.logDebug("" + aRetailerBoo);
						if (!aRetailerBoo) {
							myCustomerArrLst.add(aDistributorName);
							MC_CustomerItem aCustomer = new MC_CustomerItem(aCustomerID, aDistributorName);
							this.myCustomerItemArrLst.add(aCustomer);
						} else {
							myRetailerArrLst.add(aDistributorName);
							MC_RetailerItem aRetailer = new MC_RetailerItem(aCustomerID, aDistributorName);
							this.myRetailerItemArrLst.add(aRetailer);
						}

					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Fills the location names from "Collection" when the status is "1". Location items get an
	 * empty ID, since only names are used by this form.
	 */
	private void getLocationList(String aCityID) {
		myLocationArrLst.clear();

		Object aResultArray = myWebService.getLocation_MC(aCityID);
		if (aResultArray != null) {
			SoapObject s = (SoapObject) aResultArray;
			String aResponseStatus = s.getProperty("Response_Status").toString();
			if (aResponseStatus.equals("1")) {
				SoapObject aMainStateObject = (SoapObject) s.getProperty("Collection");
				int aSize = aMainStateObject.getPropertyCount();
				for (int i = 0; i < aSize; i++) {
					SoapObject aBenfInfo = (SoapObject) aMainStateObject.getProperty(i);
					String aLocationName = aBenfInfo.getProperty("Name").toString();

					myLocationArrLst.add(aLocationName);
					MC_LocationItem aLocation = new MC_LocationItem(aLocationName, "");
					this.myLocationItemArrLst.add(aLocation);
				}
			}
		}
	}

	/**
	 * Loads retailers behind a progress dialog and rebuilds the retailer adapter on the UI thread;
	 * flag 1 then selects the plan's retailer.
	 */
	public class GetRetailerList extends AsyncTask<Void, Void, Boolean> {

		Progress_Dialog aProgressDialog;

		String myDistributorID;
		int myFlag = -1;

		public GetRetailerList(FragmentActivity activity, String aData,
				int i,String aLoc) {
			aProgressDialog = new Progress_Dialog(activity);
			myDistributorID = aData;
			myFlag = i;
			// Writes the fragment's myLocationStr, which doInBackground reads along with the
			// fragment's current state, city and distributor IDs.
			myLocationStr=aLoc;
		}

		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {
			try {
				getCustomerDetails(true, myStateId, myCityId, myDistributorId,myLocationStr);
			} catch (Exception e) {
			}

			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			aProgressDialog.dismiss();
			setRetailerAdapter();
			if (myFlag == 1)
				updateRetailerVariables();
		}

	}

	/**
	 * Loads distributors for the city ID passed in; this class's own myCityId field takes
	 * precedence over the fragment's in doInBackground. The distributor ID is sent as "0".
	 */
	public class GetCustomerDetails extends AsyncTask<Void, Void, Boolean> {

		Progress_Dialog aProgressDialog;

		String myCityId;
		int myFlag = -1;
		public GetCustomerDetails(FragmentActivity activity, String aData,
				int i,String aLoc) {
			aProgressDialog = new Progress_Dialog(activity);
			myCityId = aData;
			myFlag = i;
			// The location passed in is also written to the fragment's myLocationStr.
			myLocationStr=aLoc;
		}

		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {
			try {
				getCustomerDetails(false, myStateId, myCityId, "0",myLocationStr);
			} catch (Exception e) {
			}

			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			aProgressDialog.dismiss();
			// Both adapters are rebuilt, so the retailer drop-down also reflects its list as it
			// stands after this load.
			setDistributorAdapter();
			setRetailerAdapter();
			// Flag 1 selects the plan's distributor and continues to the retailer load.
			if (myFlag == 1)
				updateCustomerVariables();
		}

	}
	
	public class GetLoctionLst extends AsyncTask<Void, Void, Boolean> {

		Progress_Dialog aProgressDialog;
		String myStateID;

		public GetLoctionLst(FragmentActivity activity, String data) {
			aProgressDialog = new Progress_Dialog(activity);
			// With no field of its own by that name, this writes the fragment's myCityId, which
			// doInBackground then reads.
			myCityId = data;
		}

		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {
			try {
				getLocationList(myCityId);
			} catch (Exception e) {
			}

			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			aProgressDialog.dismiss();
			setLocationAdapter();
		}

	}

	/**
	 * Despite its name, myStateName holds the state ID passed in, which is what getCitiesList
	 * queries with.
	 */
	public class GetCitiesLst extends AsyncTask<Void, Void, Boolean> {

		Progress_Dialog aProgressDialog;
		int myFlag = -1;

		String myStateName;

		public GetCitiesLst(FragmentActivity activity, String data, int i) {
			aProgressDialog = new Progress_Dialog(activity);
			myStateName = data;
			myFlag = i;
		}

		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {
			try {
				getCitiesList(myStateName);
			} catch (Exception e) {
			}

			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			aProgressDialog.dismiss();
			setCityAdapter();

			// Flag 1 selects the plan's city and then starts the location load.
			if (myFlag == 1)
				updateCityVariables();
		}

	}

	/**
	 * Sends the plan update behind a progress dialog. The constructor copies the job code, date,
	 * customer ID and status, so later changes to the form fields don't affect a request already
	 * started.
	 */
	public class UpdatePlan extends AsyncTask<Void, Void, Boolean> {

		Progress_Dialog aProgressDialog;
		String myResponseCode = "";
		int myPos;
		String myJobCode,myDate,myDistributorID;
		int myStatusID;

		public UpdatePlan(String aJobCode, String aDate, String aDistributorId,int aStatusID) {
			aProgressDialog = new Progress_Dialog(getActivity());
			this.myJobCode = aJobCode;
			this.myDate = aDate;
			this.myDistributorID = aDistributorId;
			this.myStatusID = aStatusID;
		}

		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {

			try {
				// If the call fails, myResponseCode is null and the failure message is shown.
				myResponseCode = myWebService.updateExecutivesPlan_MC(myJobCode,myDate,myDistributorID,myStatusID);
			} catch (Exception e) {
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			aProgressDialog.dismiss();
			// Only a response of "1" counts as success; any other value, including the empty
			// initial value left when the call throws, shows the failure message.
			if ("1".equals(myResponseCode)) {
				myDispCmn.SnackbarAlert(myParentCL,"Plan has been updated successfully");
				// Clears the form before leaving so no stale choices remain if the view is shown
				// again.
				clearAllFields();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// The delayed run can fire after the fragment is detached, when
						// getActivity returns null. The host activity must be a DispatchMain for
						// the cast.
						if (getActivity() != null)
							((DispatchMain) getActivity()).onBackPressed();
					}

				}, 1000);
			} else {
				myDispCmn.SnackbarAlert(myParentCL,"Unable to update the plan. Please try again.");
			}
		}

	}

}
