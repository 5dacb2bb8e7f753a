/*
 * Records a field visit, either for an existing customer picked from a list or for a new customer
 * entered by name, mobile and address, along with a purpose and remarks. When the view is created,
 * background tasks fill the customer and purpose lists, from the web service when the network is
 * on or from the local SQLite helper when it is off, and then bind them to auto-complete fields.
 * Submitting sends the visit through a background task when online, or stores it with
 * insertVisit_RBS when offline, and then clears the form. A connectivity receiver, registered in
 * onCreate and unregistered in onDestroy, calls OnUpdateField to switch the button between submit
 * and save and to reload customers. Name and ID state stay in step through name lookups in
 * parallel item lists.
 */
package com.gartalor.tracker.rajshreebio.fragment;

import android.content.IntentFilter;
import android.database.Cursor;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.gartalor.tracker.R;
import com.gartalor.tracker.broadcast.TRINetworkChangeBReceiver;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_DirecJSONParser;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.rajshreebio.interfaces.RBSUpdateField;
import com.gartalor.tracker.rajshreebio.interfaces.RSBUpdateText;
import com.gartalor.tracker.rajshreebio.model.RSBCustomerItem;
import com.gartalor.tracker.rajshreebio.model.RSBPurposeItem;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class RBSVisit extends Fragment implements DISP_Constants,
		OnClickListener, OnCheckedChangeListener, OnTouchListener,
		OnFocusChangeListener, RBSUpdateField, RSBUpdateText {

	private static final int REQUEST_CAMERA = 1;
	RadioButton myExis_custRB, myNew_custRB;
	EditText myNameET, myMobileNumET, myAddressET;
	TextView myChooseLocTV;
	TRINetworkChangeBReceiver myNetworkBR;
	RadioGroup myCustRG;
	CoordinatorLayout myParentCL;
	LinearLayout myParentMV_LL, myExistingCustLL, myNewCustLL;
	EditText myRemarksET;
	AutoCompleteTextView myCustDetailsSP, myPurposeAT;
	Button mySubmit;
	TRINetworkState myNetState;
	LocationUpdate myLocUpdate;
	DISP_Preference myDisPref;
	DISP_Common myDispCmn;
	DISP_DirecJSONParser myDisp_Parser;
	TRIDBHelper mySqliteDB;
	TRIWebServices myWebService;
	ArrayAdapter myCustomerAdapter, myPurposeAdapter;
	/**
	 * myLatitude and myLongitude hold the new customer's coordinates as strings. They start at
	 * "0.0", are set by updateAddress and are reset by clearFields. myDistributorStr is the chosen
	 * name and myDistributorId stays "0" until a pick is matched.
	 */
	String myDistributorStr = "", myLatitude = "0.0", myLongitude = "0.0";
	/**
	 * myPurposeID stays empty until a purpose is picked from the suggestions, and an
	 * existing-customer submit is refused while it is empty.
	 */
	String myPurposeStr = "", myPurposeID="";
	String myDistributorId="0";

	/**
	 * The name list feeds the adapter, and the item list keeps id and name together. Both lists
	 * are cleared and refilled together, and IDs are found by matching names rather than by index.
	 */
	ArrayList<String> myCustomerArrLst = new ArrayList<String>();
	ArrayList<RSBCustomerItem> myCustomerItemArrLst = new ArrayList<RSBCustomerItem>();
	
	ArrayList<String> myPurposeArrLst = new ArrayList<String>();
	ArrayList<RSBPurposeItem> myPurposeItemArrLst = new ArrayList<RSBPurposeItem>();
	/**
	 * Set after a new customer is submitted or saved offline. OnUpdateField uses it to reload
	 * customers from the server once the connection is on, then resets it.
	 */
	boolean aNewCustomerStatus = false;
	
	public RBSVisit() {

		super();
		// The receiver is built here so that registerNetworkBR in onCreate can attach this
		// fragment as its listener before registering it.
		myNetworkBR = new TRINetworkChangeBReceiver();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resizing the window for the soft keyboard keeps the lower fields and the submit button
		// reachable while typing.
		getActivity().getWindow()
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		myDispCmn = new DISP_Common(getActivity());
		myDisPref = new DISP_Preference(getActivity());
		myNetState = new TRINetworkState(getActivity());
		myLocUpdate = new LocationUpdate(getActivity());
		myDisp_Parser = new DISP_DirecJSONParser();
		mySqliteDB = new TRIDBHelper(getActivity());
		myWebService = new TRIWebServices(getActivity());
		// This registration is paired with unregisterReceiver in onDestroy, so the two must stay
		// in matching lifecycle callbacks.
		registerNetworkBR();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.rbs_visit_fragment, container,
				false);
		GartalorLog.logMcCustomerMapping("onCreateView");
		// Views must be bound before the loads start, because each load task ends by setting an
		// adapter on a view found here.
		intializeView(view);
		updateCustomer();
		updatePurpose();
		// Without this call the fragment's menu callbacks below are not invoked.
		setHasOptionsMenu(true);

		return view;
	}

	// Mode 1 loads from the server, any other mode from the local database
	private void updateCustomer() {
		if (myNetState.isInternetOn()) {

			getCustomerData(1);

		} else {
			getCustomerData(2);
		}
	}

	/**
	 * Uses the same rule as updateCustomer: mode 1 goes to the server and mode 2 to the local
	 * purpose table.
	 */
	private void updatePurpose() {
		if (myNetState.isInternetOn()) {

			getPurposeDetails(1);

		} else {
			getPurposeDetails(2);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_main, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {

		super.onPrepareOptionsMenu(menu);
		// The shared menu's filter item is hidden on this screen, and only refresh is acted on.
		MenuItem filter = menu.findItem(R.id.menu_filter);
		filter.setVisible(false);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Refresh reloads customers only; the purpose list keeps what was loaded at view creation.
		if (item.getItemId() == R.id.menu_refresh) {
			updateCustomer();
		}

		return super.onOptionsItemSelected(item);
	}

	private void intializeView(View aView) {
		GartalorLog.logMcCustomerMapping("intializeView");
		myParentCL = (CoordinatorLayout) aView
				.findViewById(R.id.rbs_visit_ID_CL);
		myParentMV_LL = (LinearLayout) aView
				.findViewById(R.id.rbs_visit_parent_LL_ID);

		myCustRG = (RadioGroup) aView.findViewById(R.id.cus_ID_RG);
		myNew_custRB = (RadioButton) aView.findViewById(R.id.new_cusID_RB);
		myExis_custRB = (RadioButton) aView.findViewById(R.id.exis_cusID_RB);
		myCustRG.setOnCheckedChangeListener(this);

		myRemarksET = (EditText) aView.findViewById(R.id.rbs_visit_name_ET_ID);

		mySubmit = (Button) aView.findViewById(R.id.rbs_visit_submit_BT_ID);
		myNewCustLL = (LinearLayout) aView.findViewById(R.id.new_cusID_LL);
		myExistingCustLL = (LinearLayout) aView
				.findViewById(R.id.exis_cusID_LL);
		myCustDetailsSP = (AutoCompleteTextView) aView
				.findViewById(R.id.exis_cusID_SP);

		myChooseLocTV = (TextView) aView.findViewById(R.id.chooseloc_ID_TV);
		myNameET = (EditText) aView.findViewById(R.id.cusName_ID_ET);
		myMobileNumET = (EditText) aView.findViewById(R.id.cusMobile_ID_ET);
		myAddressET = (EditText) aView.findViewById(R.id.newaddr_ID_ET);

		myPurposeAT = (AutoCompleteTextView) aView
				.findViewById(R.id.rbs_visit_purpose_AT_ID);

		setClickListeners();
	}

	/**
	 * Called from CustomerDetails.onPostExecute on the UI thread after the list was refilled in
	 * the background, so a fresh adapter shows the new contents.
	 */
	private void setDistributorAdapter() {

		myCustomerAdapter = new ArrayAdapter(getActivity(),
				android.R.layout.simple_spinner_dropdown_item,
				myCustomerArrLst);
		myCustDetailsSP.setAdapter(myCustomerAdapter);
	}

	private void setPurposeAdapter() {

		myPurposeAdapter = new ArrayAdapter(getActivity(),
				android.R.layout.simple_spinner_dropdown_item,
				myPurposeArrLst);
		myPurposeAT.setAdapter(myPurposeAdapter);
	}

	private void setClickListeners() {
		GartalorLog.logMcCustomerMapping("setClickListeners");
		mySubmit.setOnClickListener(this);
		myChooseLocTV.setOnClickListener(this);
		// A picked suggestion stores its name and looks up its id. If no loaded item has that
		// exact name, the id becomes null.
		myCustDetailsSP.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				myDistributorStr = parent.getItemAtPosition(position)
						.toString();
				myDistributorId=getDistributorID(myDistributorStr);
			}
		});
		// The touch and focus listeners below open the full list on tap and drop any value that
		// was not picked from the list.
		myCustDetailsSP.setOnTouchListener(this);
		myCustDetailsSP.setThreshold(0);
		myCustDetailsSP.setOnFocusChangeListener(this);

		myCustRG.setOnCheckedChangeListener(this);
		myPurposeAT.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				myPurposeStr = parent.getItemAtPosition(position).toString();
				myPurposeID = getPurposeID(myPurposeStr);
			}
		});
		myPurposeAT.setOnTouchListener(this);
		myPurposeAT.setThreshold(0);
		myPurposeAT.setOnFocusChangeListener(this);

	}

	private void registerNetworkBR() {

		try {
			myNetworkBR.setListener(this);
			IntentFilter intentFilter = new IntentFilter();
			// The receiver is registered for the platform's connectivity change broadcast, and a
			// failure is only printed so fragment creation continues.
			intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			getActivity().registerReceiver(myNetworkBR, intentFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * When the finger lifts, the whole loaded list drops down so the user can pick without typing.
	 * If the list is empty, nothing opens. Returning false lets the widget's normal touch handling
	 * still run.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {

			switch (v.getId()) {

			case R.id.exis_cusID_SP:
				if (myCustomerArrLst.size() > 0) {
					myCustDetailsSP.setFocusable(true);
					myCustDetailsSP.showDropDown();
				}
				break;
				
			case R.id.rbs_visit_purpose_AT_ID:
				if (myPurposeArrLst.size() > 0) {
					myPurposeAT.setFocusable(true);
					myPurposeAT.showDropDown();
				}
				break;
			}
		}
		return false;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			switch (v.getId()) {
			case R.id.op_distributor_SP_ID:
				if (!myCustomerArrLst.contains(myDistributorStr.trim())) {
					myCustDetailsSP.setText("");
					myDistributorStr = "";
				} else {
					myCustDetailsSP.setError(null);
				}
				break;
				
			// myPurposeStr is only set by a suggestion click, so typed text that was never picked
			// leaves it empty. An empty value is not in the list, and the text is wiped when focus
			// leaves. Example: typing "Demo" without tapping the suggestion clears the field.
			case R.id.rbs_visit_purpose_AT_ID:
				if (!myPurposeArrLst.contains(myPurposeStr.trim())) {
					myPurposeAT.setText("");
					myPurposeStr = "";
				}
				break;
			}
		}

	}

	/**
	 * Linear search by exact name that returns the first match. Duplicate names resolve to the
	 * earliest item, and an unknown name returns null.
	 */
	private String getDistributorID(String aStr) {

		String aDistiId = null;
		for (RSBCustomerItem aDistItem : myCustomerItemArrLst) {

			if (aDistItem.getDistributorName().equals(aStr)) {
				aDistiId = aDistItem.getDistributorId();
				break;
			}
		}

		return aDistiId;
	}
	
	/**
	 * Same lookup as getDistributorID, run over the purpose items.
	 */
	private String getPurposeID(String aStr) {

		String aPurposeId = null;
		for (RSBPurposeItem aPurposeItem : myPurposeItemArrLst) {

			if (aPurposeItem.getPurposeName().equals(aStr)) {
				aPurposeId = aPurposeItem.getPurposeId();
				break;
			}
		}

		return aPurposeId;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.chooseloc_ID_TV:

			// The map chooser receives the current new-customer coordinates and a key string that
			// labels this request.
			myDispCmn.chooseMapLocation(myLatitude, myLongitude,
					"rbs_create_location");
			break;

		case R.id.rbs_visit_submit_BT_ID:

			submitVisitDetails();

			break;

		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Only visibility changes here. submitVisitDetails picks its branch from
		// myExis_custRB.isChecked(), not from which block is shown.
		if (checkedId == R.id.new_cusID_RB) {
			myNewCustLL.setVisibility(View.VISIBLE);
			myExistingCustLL.setVisibility(View.GONE);
		} else if (checkedId == R.id.exis_cusID_RB) {
			myNewCustLL.setVisibility(View.GONE);
			myExistingCustLL.setVisibility(View.VISIBLE);
		}

	}

	private void submitVisitDetails() {

		try {
			// Inputs are trimmed, so a field holding only spaces counts as empty in the checks
			// below.
			String aCustName = myNameET.getText().toString().trim();
			String aCustAddress = myAddressET.getText().toString().trim();
			String aCustMobile = myMobileNumET.getText().toString().trim();
			String aCustremarks = myRemarksET.getText().toString().trim();
			String aDate = myDispCmn.getCurrentDate();
			// The device position is sent as the visit location, and each coordinate falls back to
			// "0.0" when no location is available.
			Location loc = myLocUpdate.getCurrentLocationCoordinates();
			
			if (myExis_custRB.isChecked()) {

				// An existing-customer visit needs a picked customer name, remarks and a purpose
				// id.
				if (myDistributorStr.equals("") || aCustremarks.equals("") || myPurposeID.equals("")) {
					myDispCmn.SnackbarAlert(myParentCL,
							"Please fill all the fields");

				} else {

					if (myNetState.isInternetOn()) {
						// From API 11 on, execute() runs tasks one at a time, so the thread pool
						// executor is asked for so this send can run alongside the list-loading
						// tasks.
						if (Build.VERSION.SDK_INT >= 11) {

							// For an existing customer, the customer-type flag is false and the
							// name argument carries the picked customer name. Mobile, address and
							// collection are empty, and the customer coordinates are "0.0".
							SubmitSalesDetails aTask = new SubmitSalesDetails(
									getActivity(), false, myDistributorId,
									myDistributorStr, "", "", "0.0", "0.0",
									aCustremarks, 0,
									loc != null ? String.valueOf(loc.getLatitude()) : "0.0",
									loc != null ?  String.valueOf(loc.getLongitude()) : "0.0",
									"", aDate);
							aTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						} else {
							SubmitSalesDetails aTask = new SubmitSalesDetails(
									getActivity(), false, myDistributorId,
									myDistributorStr, "", "", "0.0", "0.0",
									aCustremarks, 0,
									loc != null ? String.valueOf(loc.getLatitude()) : "0.0",
									loc != null ?  String.valueOf(loc.getLongitude()) : "0.0",
									"", aDate);
							aTask.execute();
						}
					} else {
						// Offline, the visit is stored locally together with the purpose id, and
						// since no server reply is awaited, the form is cleared at once.
						mySqliteDB.insertVisit_RBS(myDistributorId,
								myDistributorStr, "", "", "0.0", "0.0",
								aCustremarks, myPurposeID, 0,
								loc != null ? String.valueOf(loc.getLatitude()) : "0.0",
								loc != null ?  String.valueOf(loc.getLongitude()) : "0.0",
								aDate);

						myDispCmn
								.SnackbarAlert(myParentCL,
										"Your visit details has been saved successfully");

						clearFields();
					}

				}

			} else {

				// A new customer needs name, address, mobile and remarks.
				if (aCustName.equals("") || aCustAddress.equals("")
						|| aCustMobile.equals("") || aCustremarks.equals("")) {
					myDispCmn.SnackbarAlert(myParentCL,
							"Please fill all the fields");

				} else {

					if (!myExis_custRB.isChecked()) {

						// Geocoding from the typed address runs only when both coordinate strings
						// are empty. If the address cannot be resolved, 0.0 is used, and each
						// value is passed through myDispCmn.Floor with 6.
						if (myLatitude.equals("") && myLongitude.equals("")) {

							double dLatitude = 0.0, dLongitude = 0.0;
							LatLng sourcePosition = myDisp_Parser
									.getLocationFromAddress(getActivity(),
											aCustAddress);

							if (sourcePosition != null) {

								dLatitude = sourcePosition.latitude;
								dLongitude = sourcePosition.longitude;
							}

							myLatitude = String.valueOf(myDispCmn.Floor(
									dLatitude, 6));
							myLongitude = String.valueOf(myDispCmn.Floor(
									dLongitude, 6));
						}

						if (myNetState.isInternetOn()) {
							// The flag is raised before the task finishes, so the next
							// connectivity callback reloads the customer list.
							aNewCustomerStatus = true;
							if (Build.VERSION.SDK_INT >= 11) {

								SubmitSalesDetails aTask = new SubmitSalesDetails(
										getActivity(), true,
										myDistributorId, aCustName,
										aCustMobile, aCustAddress,
										myLatitude, myLongitude,
										aCustremarks, 0,
										loc != null ? String.valueOf(loc.getLatitude()) : "0.0",
										loc != null ?  String.valueOf(loc.getLongitude()) : "0.0",
										"", aDate);
								
								aTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

							} else {
								SubmitSalesDetails aTask = new SubmitSalesDetails(
										getActivity(), true,
										myDistributorId, aCustName,
										aCustMobile, aCustAddress,
										myLatitude, myLongitude,
										aCustremarks, 0,
										loc != null ? String.valueOf(loc.getLatitude()) : "0.0",
										loc != null ?  String.valueOf(loc.getLongitude()) : "0.0",
										"", aDate);
								aTask.execute();

							}
						} else {

							mySqliteDB.insertVisit_RBS(myDistributorId,
									aCustName, aCustMobile, aCustAddress,
									myLatitude, myLongitude, aCustremarks,
									myPurposeID, 0,
									loc != null ? String.valueOf(loc.getLatitude()) : "0.0",
									loc != null ?  String.valueOf(loc.getLongitude()) : "0.0",
									aDate);
							// A new customer saved offline also raises the flag, so the list is
							// fetched again from the server once the network returns.
							aNewCustomerStatus = true;
							myDispCmn
									.SnackbarAlert(myParentCL,
											"Your visit details has been saved successfully");
							clearFields();

						}

					}

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

		// This matches the registration made in onCreate.
		getActivity().unregisterReceiver(myNetworkBR);
	}

	/**
	 * Returns every input and all selection state to its starting value, including id "0", empty
	 * purpose id and "0.0" coordinates, so the next visit starts fresh.
	 */
	private void clearFields() {

		myCustDetailsSP.setText("");
		myDistributorStr = "";
		myDistributorId="0";
		myRemarksET.setText("");
		myNameET.setText("");
		myMobileNumET.setText("");
		myAddressET.setText("");
		myPurposeAT.setText("");
		myPurposeStr = "";
		myPurposeID = "";
		myLatitude = "0.0";
		myLongitude = "0.0";
	}

	/**
	 * Runs on the CustomerDetails background thread. It clears both lists and refills them row by
	 * row from the local customer table, and they stay empty when the table has no rows.
	 */
	private void getCustomerDetailsFromDB() {

		myCustomerArrLst.clear();
		myCustomerItemArrLst.clear();
		Cursor mCur = null;

		try {

			mCur = mySqliteDB.getCustomer_RBS();
			GartalorLog
					.logDispatch("---------webservice calling getCustomerDetailsFromDB---------");

			GartalorLog.logDispatch("RSBVISIT " + mCur.getCount()
					+ " getCustomerDetailsFromDB ");

			if (mCur != null && mCur.getCount() > 0) {

				mCur.moveToFirst();
				do {

					String aCustId = mCur.getString(mCur
							.getColumnIndex("customer_id"));
					String aCustName = mCur.getString(mCur
							.getColumnIndex("customer_name"));
					RSBCustomerItem aItem = new RSBCustomerItem(aCustId,
							aCustName);
					myCustomerArrLst.add(aCustName);
					myCustomerItemArrLst.add(aItem);
				} while (mCur.moveToNext());

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		GartalorLog.logDispatch("RBSVISIT getCustomerDetailsFromDB "
				+ myCustomerArrLst.size());
	}

	@Override
	public void OnUpdateField() {

		try {
			if (myNetState.isInternetOn()) {
				mySubmit.setText(getActivity().getResources().getString(R.string.aSubmit));
				myChooseLocTV.setVisibility(View.VISIBLE);
				// A reload is needed only after a new customer was sent or saved, so that the list
				// picks up the server's copy.
				if(aNewCustomerStatus){
					getCustomerData(1);
					aNewCustomerStatus=false;
				}
			} else {
				if (!myNetState.isInternetOn()) {
					mySubmit.setText(getActivity().getResources().getString(R.string.aSave));
					myChooseLocTV.setVisibility(View.GONE);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each call starts a new task, so repeated refreshes each show their own progress dialog and
	 * each refill the shared lists.
	 */
	private void getCustomerData(int aMode) {

		if (Build.VERSION.SDK_INT >= 11) {
			CustomerDetails aTask = new CustomerDetails(getActivity(), aMode);
			aTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		} else {
			CustomerDetails aTask = new CustomerDetails(getActivity(), aMode);
			aTask.execute();
		}

	}

	private void getPurposeDetails(int aMode) {

		if (Build.VERSION.SDK_INT >= 11) {
			PurposeDetails aTask = new PurposeDetails(getActivity(), aMode);
			aTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		} else {
			PurposeDetails aTask = new PurposeDetails(getActivity(), aMode);
			aTask.execute();
		}

	}

	/**
	 * Reads the stored landmark as an array: index 0 is latitude, 1 is longitude and 2 is the
	 * address text shown in the address field.
	 */
	public void updateAddress() {

		String aLandMark[] = myDisPref.getDisp_Create_Landmark();
		myLatitude = aLandMark[0];
		myLongitude = aLandMark[1];
		myAddressET.setText(aLandMark[2]);

	}

	/**
	 * Runs on a background thread. It empties both in-memory lists before the call, so a failed
	 * response leaves the dropdown empty while the local table keeps its rows.
	 */
	public void getCustomerDetails_Server() {

		myCustomerArrLst.clear();
		myCustomerItemArrLst.clear();
		// The local customer table is cleared only after a Success response, so a failed call
		// keeps the cached customers for offline use.
		Object aResponse = myWebService.getCustomerDetails_RSB();
		GartalorLog.logDispatch("---------webservice calling---------");

		try {
			if (((SoapObject) aResponse).getProperty("Response_Status")
					.toString().equals("Success")) {
				mySqliteDB.deleteCustomer_RBS();
				int aCount = ((SoapObject) aResponse).getPropertyCount();

				GartalorLog.logDispatch("---------webservice calling---------"
						+ aCount + " ajkshdsa "
						+ mySqliteDB.getCustomer_RBS().getCount());
				// The loop walks every property of the response, the status entry included.
				// Entries that are not customer objects fail the cast or the property lookup and
				// are skipped by the inner catch.
				for (int j = 0; j < aCount; j++) {
					Object aRes = ((SoapObject) aResponse).getProperty(j);
					GartalorLog.logDispatch("getCustomerDetails " + aRes);
					try {
						if (!aRes.equals("Success")) {

							String aId = ((SoapObject) aRes).getProperty(
									"SerialNo").toString();
							String aName = ((SoapObject) aRes).getProperty(
									"CustomerName").toString();
							RSBCustomerItem aItem = new RSBCustomerItem(aId,
									aName);
							myCustomerArrLst.add(aName);
							myCustomerItemArrLst.add(aItem);
							// Each parsed customer is also written to the local table, which is
							// what offline mode later reads.
							mySqliteDB.insertCustomer_RBS(aId, aName);
						}
					} catch (Exception e) {
					}
				}

			}
		} catch (Exception e) {
		}

		GartalorLog.logDispatch("RSBVISIT getCustomerDetails_Server"+ myCustomerArrLst.size());

	}
	
	/**
	 * Runs on a background thread and reads each TypeId and TypeName pair under the
	 * VisitTypeDetails child. If the call or that child is missing, an exception leaves the method
	 * and is swallowed in PurposeDetails.doInBackground.
	 */
	public void getPurposeDetails_Server() {
		GartalorLog.logMcCustomerMapping("getVisitTypeList");
		myPurposeArrLst.clear();
		myPurposeItemArrLst.clear();

		SoapObject aResObj = (SoapObject) myWebService.getVistType_SRF();

		int k = 0;

		aResObj.getProperty("Response_Status");
		SoapObject aObjVisitTypeDetails = (SoapObject) aResObj
				.getProperty(("VisitTypeDetails"));
		int aCount = aObjVisitTypeDetails.getPropertyCount();

		// A malformed entry is skipped and the rest are still added.
		for (k = 0; k < aCount; k++) {
			try {
				SoapObject aObjVisitType = (SoapObject) aObjVisitTypeDetails
						.getProperty(k);
				String aTypeId = aObjVisitType.getProperty(("TypeId"))
						.toString();
				String aTypeName = aObjVisitType.getProperty(("TypeName"))
						.toString();
				myPurposeArrLst.add(aTypeName);
				RSBPurposeItem aItem = new RSBPurposeItem(aTypeId, aTypeName);
				myPurposeItemArrLst.add(aItem);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	/**
	 * Same cursor walk as getCustomerDetailsFromDB, reading the purpose_id and purpose_name
	 * columns into the purpose lists.
	 */
	private void getPurposeDetailsFromDB() {

		myPurposeArrLst.clear();
		myPurposeItemArrLst.clear();
		Cursor mCur = null;

		try {

			mCur = mySqliteDB.getPurpose_RBS();
			GartalorLog
					.logDispatch("---------webservice calling getPurposeDetailsFromDB---------");

			GartalorLog.logDispatch("RSBVISIT " + mCur.getCount()
					+ " getPurposeDetailsFromDB ");

			if (mCur != null && mCur.getCount() > 0) {

				mCur.moveToFirst();
				do {

					String aCustId = mCur.getString(mCur
							.getColumnIndex("purpose_id"));
					String aCustName = mCur.getString(mCur
							.getColumnIndex("purpose_name"));
					RSBPurposeItem aItem = new RSBPurposeItem(aCustId,
							aCustName);
					myPurposeArrLst.add(aCustName);
					myPurposeItemArrLst.add(aItem);
				} while (mCur.moveToNext());

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		GartalorLog.logDispatch("RBSVISIT getPurposeDetailsFromDB "
				+ myPurposeArrLst.size());
	}

	/**
	 * Loads purposes off the UI thread behind a progress dialog. The Boolean result is not
	 * checked, so onPostExecute binds whatever the lists hold, even after a failed load.
	 */
	public class PurposeDetails extends AsyncTask<Void, Void, Boolean> {

		Progress_Dialog aProgressDialog;
		/**
		 * A mode of 1 loads from the server, and any other value loads from the local table.
		 */
		int myFlag = -1;

		public PurposeDetails(FragmentActivity aAct, int aMode) {
			aProgressDialog = new Progress_Dialog(aAct);
			myFlag = aMode;
		}

		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			try {

				if (myFlag == 1) {
					getPurposeDetails_Server();

				} else {

					getPurposeDetailsFromDB();

				}

			} catch (Exception e) {

			}

			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			super.onPostExecute(result);
			aProgressDialog.dismiss();
			setPurposeAdapter();

		}
	}
	
	/**
	 * Same flow as PurposeDetails, for customers. The adapter is rebuilt on the UI thread after
	 * loading.
	 */
	public class CustomerDetails extends AsyncTask<Void, Void, Boolean> {

		Progress_Dialog aProgressDialog;
		int myFlag = -1;

		public CustomerDetails(FragmentActivity aAct, int aMode) {
			aProgressDialog = new Progress_Dialog(aAct);
			myFlag = aMode;
		}

		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			try {

				if (myFlag == 1) {
					getCustomerDetails_Server();

				} else {

					getCustomerDetailsFromDB();

				}

			} catch (Exception e) {

			}

			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			super.onPostExecute(result);
			aProgressDialog.dismiss();
			setDistributorAdapter();

		}
	}



	/**
	 * Holds a copy of the form values taken at submit time. The purpose id is read from the
	 * fragment field when the background call runs, not when the task is built.
	 */
	public class SubmitSalesDetails extends AsyncTask<Void, Void, Boolean> {

		Progress_Dialog aProgressDialog;

		/**
		 * Status "1", operation "1" and visit id "0" are sent as fixed values, and the response
		 * code stays "" if the call throws.
		 */
		String myResponseCode = "", myDealerID = "", myDate = "",
				myComments = "", myStatusID = "1", myCollection = "",
				myOperationID = "1", myVisitID = "0";
		boolean myCustomerType = false;
		String myName = "", myMobile = "", myAddress = "", myCustLat = "0.0",
				myCusLon = "0.0", myCurLat = "0.0", myCurLon = "0.0";

		public SubmitSalesDetails(FragmentActivity activity,
				boolean aCustomerType, String aDealerID, String aName,
				String aMobile, String aAddress, String aCusLat,
				String aCusLon, String aComment, int aStatusId,
				String aCurrentLat, String aCurrentLon, String aCollection,
				String aDate) {
			aProgressDialog = new Progress_Dialog(activity);
			myDealerID = aDealerID;
			myComments = aComment;
			myCustomerType = aCustomerType;
			myCollection = aCollection;
			myName = aName;
			myMobile = aMobile;
			myAddress = aAddress;
			myCustLat = aCusLat;
			myCusLon = aCusLon;
			myCurLat = aCurrentLat;
			myCurLon = aCurrentLon;
			myDate = aDate;
		}

		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				myResponseCode = myWebService.sendVisitDetails_RSB(myDealerID,
						myDate, myPurposeID, myComments, myStatusID,
						myCollection, myOperationID, myVisitID, myCurLat,
						myCurLon, myCustomerType, myName, myAddress, myMobile,
						myCustLat, myCusLon);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			aProgressDialog.dismiss();

			// Only a response of "1" counts as success and clears the form. Any other reply,
			// including the empty code left after an exception, keeps the fields for another try.
			if (myResponseCode.equals("1")) {

				myDispCmn
						.SnackbarAlert(myParentCL,
								"Your visit details has been submitted successfully");
				clearFields();
			} else {
				myDispCmn
						.SnackbarAlert(myParentCL,
								"Unable to submit the details. Please try again.");
			}

		}
	}


	
}
