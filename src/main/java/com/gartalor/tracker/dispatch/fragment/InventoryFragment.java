/*
 * Shows inventory rows from a web service in a RecyclerView. When the view is created, a
 * background task shows a progress dialog, then calls createList on a worker thread to clear and
 * refill the shared list myHisJbLst from the SOAP response. Back on the main thread, the task
 * dismisses the dialog and hands that same list to a new InventoryAdapter. The list must be fully
 * built before updateJobHistory runs, and the AsyncTask's pre-execute, background and post-execute
 * order guarantees that. The date-set and click callbacks do not change the list.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.adapter.InventoryAdapter;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.Inventory_Item;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.service.TRIWebServices;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

public class InventoryFragment extends Fragment implements
		com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener,
		DISP_Constants, View.OnClickListener {
	CoordinatorLayout myHisCL;
	RecyclerView myRecyclerView;
	InventoryAdapter myHisJbAdaptr;
	TRISession mySession;
	/**
	 * Created once per fragment instance and never reassigned; createList refills it in place, and
	 * each new adapter is given this same list object.
	 */
	private ArrayList<Inventory_Item> myHisJbLst = new ArrayList<Inventory_Item>();
	TRIWebServices myWebService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity() is non-null here because onCreate runs only after the fragment is attached
		// to its activity.
		myWebService = new TRIWebServices(getActivity());
		mySession = new TRISession(getActivity());

		// Lets the fragment receive the menu callbacks below; onCreateOptionsMenu adds no items.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.amap_inventory, container, false);
		myRecyclerView = (RecyclerView) view.findViewById(R.id.aInv_CL_ID);
		myHisCL = (CoordinatorLayout) view.findViewById(R.id.aHis_CL_ID);
		// The list is loaded here by a background task, which attaches the adapter when it
		// completes. Filter arguments are passed as empty strings and createList
		// does not read them.
		new ListJobs(getActivity(), "", "").execute();

		// Setting the layout manager after execute() is still early enough: onPostExecute is
		// posted to the main thread, so it cannot attach the adapter until onCreateView has
		// returned.
		myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		return view;
	}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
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
	public void onResume() {
		super.onResume();
		
	} 

	@Override
	public void onDateSet(DatePickerDialog dialog, int year,
			int monthOfYear, int dayOfMonth) {

		// MONTHS comes from DISP_Constants and is indexed by the zero-based month the picker
		// passes, so monthOfYear 0 reads MONTHS[0].
		String date = MONTHS[monthOfYear];
		// The dialog's tag tells whether the pick was for the from or the to date; getTag() must
		// be non-null or toString() throws.
		switch (dialog.getTag().toString()) {
		case "aFromDate":
			break;
		case "aToDate":
			break;

		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
        Calendar now = Calendar.getInstance();
		v.getId();

	}


	/**
	 * Touches views, so it must run on the main thread; ListJobs calls it only from onPostExecute.
	 */
	private void updateJobHistory() {
		myRecyclerView.setVisibility(View.VISIBLE);
		myHisJbAdaptr = new InventoryAdapter(getActivity(),
				myHisJbLst);
		myHisJbAdaptr.notifyDataSetChanged();
		// setAdapter makes the RecyclerView bind whatever the shared list holds at this moment.
		myRecyclerView.setAdapter(myHisJbAdaptr);
	 
	}

	/**
	 * Runs in three steps: onPreExecute on the main thread shows the dialog, doInBackground on a
	 * worker thread fills the list, and onPostExecute on the main thread shows it.
	 */
	private class ListJobs extends AsyncTask<Void, Void, Boolean> {
		String myFromDate;
		String myTodate;
		Progress_Dialog aProgressDialog;

		private ListJobs(FragmentActivity activity, String aFromDate,
				String aTodate) {
			aProgressDialog = new Progress_Dialog(activity);
			myFromDate = aFromDate;
			myTodate = aTodate;
		}

		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			try {
				// The four empty strings go to parameters that createList does not read.
				createList("", "", "", "");

			} catch (Exception e) {
			}

			// The result is true even after an exception, so onPostExecute dismisses the dialog
			// and rebuilds the adapter in every case; it never reads the result.
			return true;

		}

		@Override
		protected void onPostExecute(final Boolean result) {
			super.onPostExecute(result);
			aProgressDialog.dismiss();
			updateJobHistory();

		}

	}

    /**
     * Clears the list and refills it from getInventory. Any cast failure or missing property is
     * caught and printed, so items added before the failure stay in the list. On an empty response
     * the list is left cleared; ListJobs rebuilds the adapter afterwards.
     */
    private void createList(String aFromdate, String aToDate,String aJobType, String aJobState){
        try {
            L.logDispatch("createList");
            myHisJbLst.clear();
			System.out.println("---------------------------------------------------------");
			// The response is nested: the top object holds "oInventory", and each child of that
			// holds one row's fields, with "Inventory" read from it.
			Object MyRes0 = myWebService.getInventory("");
			// Each cast throws ClassCastException if a level is not a SoapObject; the outer catch
			// handles it before any row is added.
			SoapObject LRes1 = (SoapObject) MyRes0;
			Object MyRes1 = LRes1.getProperty("oInventory");
			SoapObject LRes2 = (SoapObject) MyRes1;
			Object MyRes2 = LRes2.getProperty("Inventory");
			
			System.out.println("---------------------------------------------------------");
			System.out.println("MyRes0 " + MyRes0);
			System.out.println("MyRes1 " + MyRes1);
			System.out.println("MyRes2 " + MyRes2);			
			System.out.println("---------------------------------------------------------");			
			
			// These index lookups need every level to have at least one child, so an empty level
			// sends control to the catch before the row loop.
			System.out.println("MyRes0 " + ((SoapObject) MyRes0).getProperty(0));
			System.out.println("MyRes1 " + ((SoapObject) MyRes1).getProperty(0));
			System.out.println("MyRes2 " + ((SoapObject) MyRes2).getProperty(0));
			System.out.println("---------------------------------------------------------");

			int LRes0Count = ((SoapObject) MyRes0).getPropertyCount();
			// Only this count, the child count of oInventory, drives the loop; the other two
			// counts are just printed.
			int LRes1Count = ((SoapObject) MyRes1).getPropertyCount();
			int LRes2Count = ((SoapObject) MyRes2).getPropertyCount();
			System.out.println("---------------------------------------------------------");
			System.out.println("Total Row Count1 " + LRes0Count);
			System.out.println("Total Row Count2 " + LRes1Count);
			System.out.println("Total Row Count3 " + LRes2Count);
			System.out.println("---------------------------------------------------------");

			// Rows are read only when at least one came back.
			if (LRes1Count > 0) {

				// Each child of oInventory becomes one item; with three children, indexes 0, 1 and
				// 2 are read in response order.
				for (int LResCount = 0; LResCount < LRes1Count; LResCount++) {
					System.out.println("I th value:" + LResCount);
					Object LJobIDRes = ((SoapObject) MyRes1)
							.getProperty(LResCount);

					System.out.println("I Responce:" + LJobIDRes);
					System.out.println("I Responce:"+ ((SoapObject) LJobIDRes).getProperty("Sno"));
					
					HashMap<String, Object> tmap = new HashMap<String, Object>();
					
				    // The map keeps the same four fields as strings, keyed by their response
				    // names; toString() throws if a field is null, and that skips the rest of the
				    // rows.
				    tmap.put("Sno", 				((SoapObject) LJobIDRes).getProperty("Sno").toString());
				    tmap.put("PartCode", 			((SoapObject) LJobIDRes).getProperty("PartCode").toString());
	 			    tmap.put("Battery", 			((SoapObject) LJobIDRes).getProperty("Battery").toString());
				    tmap.put("QuantityInHand", 	((SoapObject)  LJobIDRes).getProperty("QuantityInHand").toString());
					
		            String 	aSNo 	  ; 
		            String 	aPartCode ; 
				    String  aBattery ; 
				    String  aQty 	  ; 	
			
					aSNo 			= 	((SoapObject) LJobIDRes).getProperty("Sno").toString();
					aPartCode 		= 	((SoapObject) LJobIDRes).getProperty("PartCode").toString();
					aBattery  		= 	((SoapObject) LJobIDRes).getProperty("Battery").toString(); 
					aQty 			= 	((SoapObject) LJobIDRes).getProperty("QuantityInHand").toString(); 
					
					  Inventory_Item MytitemDtls = new Inventory_Item();
					  MytitemDtls.setaSno(aSNo);
					  MytitemDtls.setaPartCode(aPartCode);
					  MytitemDtls.setaBattery(aBattery);
					  MytitemDtls.setaQuantityInHandr(aQty);
					  // The response carries no status field, so the status is set to an empty
					  // string.
					  MytitemDtls.setaJobStatus("");
					  
					  MytitemDtls.setMyAMapData(tmap);
					  // Items are appended, so list order matches the order of the response's
					  // children.
					  myHisJbLst.add(MytitemDtls);
	 				
				}
		 	}

		}catch (Exception LE) {
            LE.printStackTrace();
        }


    }
	/**
	 * Fills the list with five fixed rows, for i from 1 to 5, without calling the web service. For
	 * i = 2 it builds Sno "2", PartCode "SP21" and Battery "Battery 2". Unlike createList, the map
	 * stores Sno and QuantityInHand as Integers (2 and 7) and adds an "aJobStatus" key.
	 */
	private void createList1(String aFromdate, String aToDate,String aJobType, String aJobState){
    	try {
    		L.logDispatch("createList");
        	// Clearing first means a repeated call leaves exactly five rows rather than appending
        	// another five.
        	myHisJbLst.clear();
            for (int i=1;i<6;i++) {
                System.out.println("I th value:"+ i);
                HashMap<String,Object> tmap = new HashMap<String, Object>();

                tmap.put("Sno",i);
                tmap.put("PartCode","SP"+ i +"1");
                tmap.put("Battery","Battery "+i);
                tmap.put("QuantityInHand",i+5);
                tmap.put("aJobStatus","Pending");
 
                String 	aSNo 	  = String.valueOf(i); 
                String 	aPartCode = "SP"+ i +"1"; 
        	    String  aBattery  = String.valueOf("Battery "+i); 
        	    String  aQty 	  = String.valueOf(i+5); 
  
        	  		  Inventory_Item MytitemDtls = new Inventory_Item();
        	 		  MytitemDtls.setaSno(aSNo);
        	 		  MytitemDtls.setaPartCode(aPartCode);
        	 		  MytitemDtls.setaBattery(aBattery);
        	 		  MytitemDtls.setaQuantityInHandr("pending");
        	 		  MytitemDtls.setaJobStatus(aQty);
        	 
        	 		  MytitemDtls.setMyAMapData(tmap);
        	 		  myHisJbLst.add(MytitemDtls);
        	 		
        	}
			} catch (Exception LE) {
				LE.printStackTrace();
			}
		}
	 


}
