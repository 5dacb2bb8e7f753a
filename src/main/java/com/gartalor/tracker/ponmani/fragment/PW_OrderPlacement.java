package com.gartalor.tracker.ponmani.fragment;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_DirecJSONParser;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.helpers.SimpleDividerItemDecoration;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.ponmani.adapter.PW_CategorySelecAdapter;
import com.gartalor.tracker.ponmani.adapter.PW_OrderPlacementAdapter;
import com.gartalor.tracker.ponmani.helpers.PW_Reusable;
import com.gartalor.tracker.ponmani.interfaces.UpdateList;
import com.gartalor.tracker.ponmani.interfaces.UpdateText;
import com.gartalor.tracker.ponmani.model.PW_CategoryItem;
import com.gartalor.tracker.ponmani.model.PW_DistributorItem;
import com.gartalor.tracker.ponmani.model.PW_ViewProductItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

/**
 * The Class PW_OrderPlacement.
 */
public class PW_OrderPlacement extends Fragment implements View.OnClickListener,
		UpdateList, UpdateText, DISP_Constants, TRICommonValues,
		View.OnTouchListener, View.OnFocusChangeListener {

	// Dialog Status
	/** The Constant DISTRIBUTOR_DIALOG. */
	private static final int DISTRIBUTOR_DIALOG = 1;
	
	/** The Constant CATEGORY_DIALOG. */
	private static final int CATEGORY_DIALOG = 2;

	// Class
	/** The my cmn mthd. */
	TRICommonMethods myCmnMthd;

	/** The my dev id. */
	TRIDeviceId myDeviceID;

	/** The my web service. */
	TRIWebServices myWebService;

	/** The my dispatch preference. */
	DISP_Preference myDisPref;

	/** The my net state. */
	TRINetworkState myNetState;

	/** The my reusable. */
	PW_Reusable myPWReusable;

	/** The my disp_ parser. */
	DISP_DirecJSONParser myDisp_Parser;

	/** The sqlite db. */
	TRIDBHelper mySqliteDB;

	/** The my disp cmn. */
	DISP_Common myDispCmn;

	// Class ArrayList
	/** The my dealer arr lst. */
	ArrayList<String> myDealerArrLst = new ArrayList<String>();

	/** The my dealer item arr lst. */
	ArrayList<PW_DistributorItem> myDealerItemArrLst = new ArrayList<PW_DistributorItem>();

	/** The my vparr lst. */
	ArrayList<PW_ViewProductItem> myVPArrLst = new ArrayList<PW_ViewProductItem>();

	/** The my cat arr lst. */
	ArrayList<PW_CategoryItem> myCatArrLst = new ArrayList<PW_CategoryItem>();

	// Class Adapters
	/** The my dealer adapter. */
	ArrayAdapter myDealerAdapter;

	/** The my vp adapters. */
	PW_OrderPlacementAdapter myVPAdapters;

	/** The my category selec adapters. */
	PW_CategorySelecAdapter myCategorySelecAdapters;

	// Class View Layout
	/** The my view prod rv. */
	RecyclerView myViewProdRV;

	/** The my distributor rv. */
	RecyclerView myDistributorRV;

	/** The my category rv. */
	RecyclerView myCategoryRV;

	/** The my no view prod tv. */
	TextView myNoViewProdTV;

	/** The my no distributor tv. */
	TextView myNoDistributorTV;

	/** The my no category tv. */
	TextView myNoCategoryTV;

	// Class View Layout
	/** The my distributor at. */
	AutoCompleteTextView myDistributorAT;

	/** The my category bt. */
	Button myCategoryBT;

	/** The my parent sv. */
	LinearLayout myParentSV;
	
	/** The my parent ll. */
	LinearLayout myParentLL;
	
	/** The my parent cl. */
	CoordinatorLayout myParentCL;

	/** The my view prod tv. */
	TextView myViewProdTV;

	/** The my prod count tv. */
	TextView myProdCountTV;

	// Dialog
	/** The my distributor dg. */
	Dialog myDistributorDG;

	/** The my category dg. */
	Dialog myCategoryDG;

	/** The my category sub bt. */
	Button myCategorySubBT;

	// String
	/** The my selected dis id and name str. */
	String mySelectedDisIDStr = "0", mySelectedDisNameStr = "";

	/* (non-Javadoc)
	 * @see androidx.fragment.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

		L.t("Oncreate ----");
		try {

			myCmnMthd = new TRICommonMethods(getActivity());
			myWebService = new TRIWebServices(getActivity());
			myDispCmn = new DISP_Common(getActivity());
			myDisp_Parser = new DISP_DirecJSONParser();
			myWebService = new TRIWebServices(getActivity());
			myDeviceID = new TRIDeviceId(getActivity());
			myDisPref = new DISP_Preference(getActivity());
			mySqliteDB = new TRIDBHelper(getActivity());
			myPWReusable = new PW_Reusable(getActivity(),mySqliteDB);

			myNetState = new TRINetworkState(getActivity());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see androidx.fragment.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pw_orderplacement_fragment,
				container, false);
		try {
			L.t("onCreateView ----");

			initializeView(view);

			checkNetConnection();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	/**
	 * Initialize view.
	 *
	 * @param l the root view
	 */
	private void initializeView(View l) {
		L.t("initializeView----");
		try {
			// onDestroyView closes the database, so a view made again opens it again.
			mySqliteDB.open();

			myParentSV = (LinearLayout) l.findViewById(R.id.parent_SV_ID);
			myParentLL = (LinearLayout) l.findViewById(R.id.parent_LL_ID);
			myParentLL.setOnClickListener(this);

			myParentCL = (CoordinatorLayout) l
					.findViewById(R.id.pw_orderplace_ID_CL);
			myViewProdRV = (RecyclerView) l
					.findViewById(R.id.viewproduct_RV_ID);
			myViewProdRV.setLayoutManager(new LinearLayoutManager(
					getActivity()));
			myNoViewProdTV = (TextView) l
					.findViewById(R.id.noviewproduct_RV_ID);

			myViewProdTV = (TextView) l.findViewById(R.id.pw_vp_ID_TV);
			myViewProdTV.setOnClickListener(this);

			myDistributorAT = (AutoCompleteTextView) l
					.findViewById(R.id.aDistributor_BT_ID);
			myCategoryBT = (Button) l.findViewById(R.id.aCategory_BT_ID);
			myCategoryBT.setOnClickListener(this);
			
			myProdCountTV = (TextView) l.findViewById(R.id.pw_vp_count_ID_TV);

			// This restores the dealer chosen earlier, so products load for that dealer before the
			// user picks again.
			mySelectedDisIDStr = myPWReusable.getDealerID();
			mySelectedDisNameStr = myPWReusable.getDealerName();
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Check net connection.
	 */
	private void checkNetConnection() {
		if (myNetState.isInternetOn()) {
			myParentSV.setVisibility(View.VISIBLE);
			myParentLL.setVisibility(View.GONE);

			// Order matters here. The adapters and the category dialog must exist before the loads
			// start, because each task's onPostExecute updates them. setCategoryAdapter in
			// particular uses the RecyclerView that lives inside the dialog.
			setClickListeners();
			setAdapters();
			setCategoryDialog();
			
			getDistributors();
			getCategories();
			getProducts();
			setProductCount();
		} else {
			myParentSV.setVisibility(View.GONE);
			myParentLL.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets the adapters.
	 */
	private void setAdapters() {
		setProductAdapter();
		setDistributorAdapter();
	}

	/**
	 * Sets the product adapter.
	 */
	private void setProductAdapter() {
		try {
			L.t("mySqliteDB " + mySqliteDB );
			// The adapter is created once and keeps a reference to myVPArrLst. Later loads refill
			// that same list and call notifyDataSetChanged; a recreated view's new list is given
			// the same adapter.
			if (myVPAdapters != null) {
				L.t("Product" + myVPAdapters );
				
				myVPAdapters.notifyDataSetChanged();
				if (myViewProdRV.getAdapter() == null) {
					myViewProdRV.setAdapter(myVPAdapters);
				}
			} else {
				L.t("Product2" + myVPAdapters );
				myVPAdapters = new PW_OrderPlacementAdapter(getActivity(),
						myVPArrLst,mySqliteDB);
				myVPAdapters.setListener(this);
				myViewProdRV.setAdapter(myVPAdapters);
			}
			
			L.t("VP Adapters " + myVPAdapters + "VParralist" + myVPArrLst.size());
			if (myVPArrLst.size() > 0) {
				L.t("Vp entered visible" );
				
				myViewProdRV.setVisibility(View.VISIBLE);
				myNoViewProdTV.setVisibility(View.GONE);
			} else {
				L.t("Vp entered not visible" );
				
				myViewProdRV.setVisibility(View.GONE);
				myNoViewProdTV.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the distributor adapter.
	 */
	private void setDistributorAdapter() {
		try {
			L.t("Distributor " + myDealerArrLst.size());
			
			myDealerAdapter = new ArrayAdapter(getActivity(),
					android.R.layout.simple_spinner_dropdown_item, myDealerArrLst);
			myDistributorAT.setAdapter(myDealerAdapter);

			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the click listeners.
	 */
	private void setClickListeners() {
		
		myDistributorAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				mySelectedDisNameStr = parent.getItemAtPosition(pos).toString();
				// The position is in the filtered drop-down, so the picked name finds the dealer.
				mySelectedDisIDStr = getDealerID(myDealerArrLst.indexOf(mySelectedDisNameStr));
				// The chosen dealer is saved before products reload, because cart quantities are
				// looked up by dealer ID.
				myPWReusable.setDealerID_Name(mySelectedDisIDStr,mySelectedDisNameStr);
				
				getProducts();
				setProductCount();
			}
		});
		myDistributorAT.setOnTouchListener(this);
		myDistributorAT.setThreshold(0);
		
		myDistributorAT.setOnFocusChangeListener(this);
	
	}

	/**
	 * Gets the dealer id.
	 *
	 * @param pos the pos
	 * @return the dealer id
	 */
	private String getDealerID(int pos) {
		// The position is used as an index into the item list, which holds only while both dealer
		// lists stay parallel.
		return myDealerItemArrLst.get(pos).getDistributorId();
	}

	/**
	 * Sets the product count.
	 */
	public void setProductCount() {
		L.t("myPWReusable.getProductCount()"+ myPWReusable.getProductCount());
		// The count comes from the helper's stored cart, not from the size of the displayed list.
		myProdCountTV.setText("Total Item(s) : "+myPWReusable.getProductCount());
	}

	/**
	 * Update dealer name.
	 */
	public void updateDealerName() {
		String aDealerName = myPWReusable.getDealerName();
		// An empty stored name shows the placeholder dealer string instead.
		myDistributorAT.setText(aDealerName.equals("") ? getActivity()
				.getResources().getString(R.string.pw_dealer) : myPWReusable
				.getDealerName());
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// On touch release, the dropdown opens only if dealers are loaded. Returning false lets
		// the view still handle the touch normally.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (view.getId()) {
			case R.id.aDistributor_BT_ID: {
				try {
					if (myDealerArrLst.size() > 0) {
						myDistributorAT.setFocusable(true);
						myDistributorAT.showDropDown();
						myDistributorAT.requestFocus();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			switch (v.getId()) {
			case R.id.aDistributor_BT_ID: {
				// If the picked dealer's name is not a loaded dealer name after trimming, the field
				// is cleared when focus leaves. Text typed over a pick does not change the dealer
				// that the cart uses, so the field shows that dealer again.
				if (!myDealerArrLst.contains(mySelectedDisNameStr.trim())) {
					myDistributorAT.setText("");
					mySelectedDisNameStr = "";
				} else if (!myDistributorAT.getText().toString().equals(mySelectedDisNameStr)) {
					myDistributorAT.setText(mySelectedDisNameStr);
				}
				break;
			}
			}
		}
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		
		case R.id.parent_LL_ID: {
			// The offline layout acts as a retry button and reruns the full load when tapped.
			checkNetConnection();
			break;
		}

		case R.id.pw_vp_ID_TV: {
			myPWReusable.viewProducts();
			break;
		}
		case R.id.aCategory_BT_ID:{
			showDialog(CATEGORY_DIALOG);
			break;
		}
		
		case R.id.dg_submitcategory_BT_ID:{
			
			String aCategoryID = getSelectedCategory();
			// The saved value is a comma-separated list of IDs, or "-1" when none is selected. The
			// product query then receives that string unchanged.
			myPWReusable.setCategoryID(aCategoryID);
			
			myCategoryDG.dismiss();
			// The dialog closes before the reload, so the progress dialog is not layered under it.
			getProducts();
			
			break;
		}
		}
	}

	/**
	 * Sets the distributor dialog.
	 */
	private void setDistributorDialog() {
		myDistributorDG = new Dialog(getActivity());
		myDistributorDG.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myDistributorDG.setContentView((R.layout.pw_distributor_dialog));

		myDistributorRV = (RecyclerView) myDistributorDG
				.findViewById(R.id.dg_selectdistributor_RV_ID);
		myDistributorRV.setLayoutManager(new LinearLayoutManager(getActivity()));
		myDistributorRV.addItemDecoration(new SimpleDividerItemDecoration(
				getActivity().getResources(), 2));

		myNoDistributorTV = (TextView) myDistributorDG
				.findViewById(R.id.nodistributor_RV_ID);

	}
	
	/**
	 * Sets the category dialog.
	 */
	private void setCategoryDialog() {
		myCategoryDG = new Dialog(getActivity());
		myCategoryDG.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myCategoryDG.setContentView((R.layout.pw_category_dialog));

		myCategoryRV = (RecyclerView) myCategoryDG
				.findViewById(R.id.dg_selectcategory_RV_ID);
		myCategoryRV.setLayoutManager(new LinearLayoutManager(getActivity()));
		myCategoryRV.addItemDecoration(new SimpleDividerItemDecoration(
				getActivity().getResources(), 2));
		
		myCategorySubBT = (Button) myCategoryDG.findViewById(R.id.dg_submitcategory_BT_ID);
		myCategorySubBT.setOnClickListener(this);
		
		myNoCategoryTV = (TextView) myCategoryDG
				.findViewById(R.id.nocategory_RV_ID);

	}

	/**
	 * Show dialog.
	 *
	 * @param aValue the a value
	 */
	private void showDialog(int aValue) {
		switch (aValue) {

		case DISTRIBUTOR_DIALOG: {
			myDistributorDG.show();
			break;
		}
		case CATEGORY_DIALOG: {
			myCategoryDG.show();
			break;
		}

		}
	}
	
	/**
	 * Sets the category adapter.
	 */
	private void setCategoryAdapter() {
		try {
			L.t("Category " + myCatArrLst.size());
			if (myCategorySelecAdapters != null) {
				L.t("Category1" + myCategorySelecAdapters );
				
				myCategorySelecAdapters.notifyDataSetChanged();
				// The category dialog is made again with each new view or retry, and its new
				// list is given the same adapter.
				if (myCategoryRV.getAdapter() == null) {
					myCategoryRV.setAdapter(myCategorySelecAdapters);
				}
			} else {
				L.t("Category2" + myCategorySelecAdapters );
				myCategorySelecAdapters = new PW_CategorySelecAdapter(
						getActivity(), myCatArrLst);
				myCategorySelecAdapters.setListener(this);
				myCategoryRV.setAdapter(myCategorySelecAdapters);
			}
			
			// The submit button shows only when there are categories to choose.
			if (myCatArrLst.size() > 0) {
				myCategoryRV.setVisibility(View.VISIBLE);
				myCategorySubBT.setVisibility(View.VISIBLE);
				myNoCategoryTV.setVisibility(View.GONE);
			} else {
				myCategoryRV.setVisibility(View.GONE);
				myNoCategoryTV.setVisibility(View.VISIBLE);
				myCategorySubBT.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.gartalor.tracker.ponmani.interfaces.UpdateList#onUpdateDistributorList(com.gartalor.tracker.ponmani.model.PW_DistributorItem)
	 */
	@Override
	public void onUpdateDistributorList(PW_DistributorItem aDisItem) {
		// The pick from the dealer dialog is saved and shown the same way as a dropdown selection.
		mySelectedDisIDStr = aDisItem.getDistributorId();
		mySelectedDisNameStr = aDisItem.getDistributorName();
		myPWReusable.setDealerID_Name(mySelectedDisIDStr, mySelectedDisNameStr);
		
		myDistributorAT.setText(myPWReusable.getDealerName());
		myDistributorDG.dismiss();
	}

	/* (non-Javadoc)
	 * @see com.gartalor.tracker.ponmani.interfaces.UpdateList#onUpdateCategoryList(com.gartalor.tracker.ponmani.model.PW_CategoryItem)
	 */
	@Override
	public void onUpdateCategoryList(PW_CategoryItem aCatItem) {
	
	}
	
	/* (non-Javadoc)
	 * @see com.gartalor.tracker.ponmani.interfaces.UpdateList#onUpdateCartList()
	 */
	@Override
	public void onUpdateCartList() {
		// Cart changes reported by the adapter only refresh the total count label.
		setProductCount();
	}

	/* (non-Javadoc)
	 * @see com.gartalor.tracker.ponmani.interfaces.UpdateList#onShowAlert(java.lang.String)
	 */
	@Override
	public void onShowAlert(String aAlertMsg) {
		myDispCmn.SnackbarAlert(myParentCL,aAlertMsg);
	}

	/**
	 * Loads the products in the background.
	 */
	public void getProducts() {
		// The thread pool executor lets the product, distributor and category loads run at the
		// same time instead of one after another. They share the fragment's lists, which the
		// background methods clear and refill.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new GetProduct(getActivity()).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		} else {
			new GetProduct(getActivity()).execute(new Void[0]);
		}
	}

	/**
	 * Loads the distributors in the background.
	 */
	public void getDistributors() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new GetCustomerDetails(getActivity()).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		} else {
			new GetCustomerDetails(getActivity()).execute(new Void[0]);
		}
	}
	
	/**
	 * Loads the categories in the background.
	 */
	public void getCategories() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new GetCategoryDetails(getActivity()).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		} else {
			new GetCategoryDetails(getActivity()).execute(new Void[0]);
		}
	}

	/**
 * Fetches the category details into the category list.
 */
private void getCategoryDetails() {
		try {
			L.t("getCategoryDetails");
			myCatArrLst.clear();
	        SoapObject response = (SoapObject) myWebService.getProductCategoryLst_MC();
	        L.t("getCategoryDetails " + response);
			if (response != null) {
				String responseStatus = response.getProperty("Response_Status").toString();
				// Only status "1" is parsed. Any other status, or a null response, leaves the list
				// empty and the "no categories" view visible.
				if (responseStatus.equals("1")) {
					SoapObject getDetails = (SoapObject) response.getProperty("Collection");
					int count = getDetails.getPropertyCount();
					
					for (int i = 0; i < count; i++) {
						SoapObject details = (SoapObject) getDetails.getProperty(i);
						L.s(details.toString());
						
						String aItem_ID = details.getProperty(
								"CategoryId").toString();
						String aItem_Name = details.getProperty(
								"CategoryName").toString();
						
						
						// A category is created as selected when it already exists in local
						// storage, so earlier choices survive a reload.
						PW_CategoryItem aItem = myPWReusable.isCategoryExist(aItem_ID) ?
								new PW_CategoryItem(aItem_ID, aItem_Name,true):new PW_CategoryItem(aItem_ID, aItem_Name,false);
						
						myCatArrLst.add(aItem);
					}

				}

			} 
			
		} catch (Exception e) {
		} 
	

		
	}


	/**
	 * Fetches the product details into the given list.
	 *
	 * @param aCategoryID the a category id
	 * @param aProductLst the list to fill
	 */
	private void getProductDetails(String aCategoryID, ArrayList<PW_ViewProductItem> aProductLst) {
        L.t("getProductDetails");

		try {
			// The list starts empty, so a failed or non-"1" response leaves no stale products.

			SoapObject response = (SoapObject) myWebService.getProductLst_MC(aCategoryID);
			
			L.t("getProducts" + response);
			
			if (response != null) {
				String responseStatus = response.getProperty("Response_Status").toString();
				if (responseStatus.equals("1")) {
					SoapObject getDetails = (SoapObject) response.getProperty("Collection");
					int count = getDetails.getPropertyCount();
					
					for (int i = 0; i < count; i++) {
						SoapObject details = (SoapObject) getDetails.getProperty(i);
						String aItemName = details.getProperty("ProductName").toString();
						String aItem_ID = details.getProperty("ProductId").toString();
						String aProdDesc = details.getProperty("ProductDesc").toString();
						int aCartQuantity = 0, aSynState = 0;
						
						
						// Stored sync state and cart quantity apply only when they are greater
						// than zero, and they are looked up per selected dealer. So the same
						// product can show different cart values under different dealers.
						int aDBSynState = myPWReusable.getItemSynStateDB(aItem_ID, mySelectedDisIDStr);
						if(aDBSynState > 0){
							aSynState = aDBSynState;
						}
						
						int aDBCartQuantity = myPWReusable.getItemQuantityDB(aItem_ID, mySelectedDisIDStr);
						if(aDBCartQuantity > 0){
							aCartQuantity = aDBCartQuantity;
						}
						
						PW_ViewProductItem aItem = new PW_ViewProductItem(
								aItem_ID, aItemName, aProdDesc,aCartQuantity,aSynState);
						
						aProductLst.add(aItem);
					}

				}

			} 

		} catch (Exception e) {
          
			e.getMessage();
		}
	}
	
	/**
	 * Fetches the customer details into the dealer lists.
	 */
	private void getCustomerDetails() {
		try {
			L.t("getCustomerDetails " );
			// Both dealer lists are cleared together so they stay index-aligned.
			myDealerArrLst.clear();
			myDealerItemArrLst.clear();
			
			 SoapObject response = (SoapObject) myWebService.getCustomerDetails();
			 // The first loop over properties treats each one separately. A bad entry is logged
			 // and skipped instead of ending the whole load.
			 int count = response.getPropertyCount();

				for (int i = 0; i < count; i++) {
					try {
						Object getDetails = response.getProperty(i);
						String check = getDetails.toString().trim();
						// The customer response mixes a plain "Success" entry in with the customer
						// objects. That entry is skipped so it is never cast to SoapObject.
						if (!(check.equals("Success"))) {
							L.t("Response Customer " + getDetails );
							String aCust_ID = ((SoapObject) getDetails).getProperty("SerialNo").toString();
							final String aCust_Name = ((SoapObject) getDetails).getProperty("CustomerName").toString();
							
							if(myPWReusable.isDealerExist(aCust_ID)){
								// This runs on a background thread, so the text field and the
								// selected dealer are updated on the UI thread. Because the update
								// is posted, the selected ID may change after products have
								// already begun loading.
								getActivity().runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										myDistributorAT.setText(aCust_Name);
										mySelectedDisIDStr = aCust_ID;
										mySelectedDisNameStr = aCust_Name;
									}
								});
							}
							// The item list and the name list are filled in the same order, so a
							// dropdown position maps to the same index in both. getDealerID
							// depends on this.
							PW_DistributorItem aItem = new PW_DistributorItem( aCust_ID, aCust_Name);
							myDealerItemArrLst.add(aItem);
							myDealerArrLst.add(aCust_Name);
							
							
							L.t("Distributor prod adding " + myDealerArrLst.size() );

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
		} catch (Exception e) {
		} 
	}

	/**
	 * The Class GetProduct.
	 */
	public class GetProduct extends AsyncTask<Void, Void, Boolean> {

		/** The a progress dialog. */
		Progress_Dialog aProgressDialog;

		/** The products loaded on the background thread; copied into myVPArrLst in onPostExecute. */
		ArrayList<PW_ViewProductItem> aLoadedLst = new ArrayList<PW_ViewProductItem>();
		
		/**
		 * Instantiates a new gets the product.
		 *
		 * @param activity the activity
		 */
		public GetProduct(FragmentActivity activity) {
			aProgressDialog = new Progress_Dialog(activity);
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#doInBackground(java.lang.Object[])
		 */
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				String aCategory_ID = myPWReusable.getCategoryID();
				L.t("CategoryID " + aCategory_ID);
				// An empty category ID skips the fetch, so the product list stays empty and the
				// "no products" view is shown.
				if(!aCategory_ID.equals("")){
					getProductDetails(aCategory_ID, aLoadedLst);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			aProgressDialog.dismiss();
			// This runs on the UI thread after the background fill, so the adapter refresh and the
			// visibility switch happen here.
			myVPArrLst.clear();
			myVPArrLst.addAll(aLoadedLst);
			setProductAdapter();
		}
	}

	/**
	 * The Class GetCustomerDetails.
	 */
	public class GetCustomerDetails extends AsyncTask<Void, Void, Boolean> {

		/** The a progress dialog. */
		Progress_Dialog aProgressDialog;
		
		/**
		 * Instantiates a new gets the customer details.
		 *
		 * @param activity the activity
		 */
		public GetCustomerDetails(FragmentActivity activity) {
			
			aProgressDialog = new Progress_Dialog(activity);
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#doInBackground(java.lang.Object[])
		 */
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				getCustomerDetails();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			aProgressDialog.dismiss();
			
			setDistributorAdapter();
		}
	}
	
	/**
	 * The Class GetCategoryDetails.
	 */
	public class GetCategoryDetails extends AsyncTask<Void, Void, Boolean> {

		/** The a progress dialog. */
		Progress_Dialog aProgressDialog;
		
		/**
		 * Instantiates a new gets the category details.
		 *
		 * @param activity the activity
		 */
		public GetCategoryDetails(FragmentActivity activity) {
			
			aProgressDialog = new Progress_Dialog(activity);
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#doInBackground(java.lang.Object[])
		 */
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				getCategoryDetails();
			} catch (Exception e) {
			}
			return true;
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			aProgressDialog.dismiss();
			
			setCategoryAdapter();
		}
	}

	/**
	 * Gets the selected category.
	 *
	 * @return the selected category ids, comma separated, or "-1" if none
	 */
	private String getSelectedCategory() {
		
		StringBuilder aBui = new StringBuilder();
		String aLastMapID = "-1";
		
		for(PW_CategoryItem aItem : myCatArrLst){
			if(aItem.getCategorySelectStatus()){
				aBui.append(aItem.getCategoryId());
				aBui.append(",");
			}
		}
		aLastMapID = aBui.toString();
		// This drops the trailing comma. For example, selected IDs 3 and 7 build "3,7," and return
		// "3,7". With nothing selected the result is "-1", not an empty string.
		if(aLastMapID.length() > 0){
			aLastMapID = aLastMapID.substring(0, aLastMapID.length() - 1);
		} else {
			aLastMapID = "-1";
		}
		return aLastMapID;
	}
	

	
	/* (non-Javadoc)
	 * @see androidx.fragment.app.Fragment#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		L.t("onDestroy----");
		try {
			if(mySqliteDB != null){
				mySqliteDB.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/* (non-Javadoc)
	 * @see androidx.fragment.app.Fragment#onDestroyView()
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		try {
			if(mySqliteDB != null){
				mySqliteDB.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}

	
	
}
