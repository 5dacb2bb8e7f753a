/*
 * Shows a list of invoice product rows taken from a SOAP object given at construction.
 * onCreateView finds the views, attaches an adapter bound to mySalesOrderArrLst, then starts
 * GetSales, which parses each child of the SOAP object into a private list on a worker thread. On
 * the main thread, onPostExecute copies those rows into the adapter's list, notifies the adapter
 * and calls onUpdateVisitList to switch between the list and the empty message. The list, adapter
 * and views are shared fields, so the three setup steps must run in that order.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.adapter.InvoiceViewProductAdapter;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.InvoiceProductList;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.promech.helper.PRO_Preference;
import com.gartalor.tracker.promech.interfaces.UpdateList;
import com.gartalor.tracker.promech.interfaces.UpdateText;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class PaymentViewProducts extends Fragment implements UpdateText, UpdateList {

    /**
     * Opened in onCreate and handed to the adapter; closed in both onDestroyView and onDestroy.
     */
    TRIDBHelper mySqliteDB;
    SoapObject myExpList;
    TextView myEmptySalesTV, myCustomerNameTV;
    LinearLayout myCustomerLL;

    // values
    ArrayList<InvoiceProductList> mySalesOrderArrLst = new ArrayList<>();
    /**
     * Written into the customer name view on each onUpdateVisitList call.
     */
    String myCustomerName = "";

    InvoiceViewProductAdapter myPROExpenseAdptr;
    RecyclerView mySalesOrderRV;
    TRINetworkState myNetState;

    PRO_Preference myPRoPref;
    /**
     * Mode flag given to the adapter, set to 0 or 1 in setAdapters.
     */
    int myApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myNetState = new TRINetworkState(getActivity());
        mySqliteDB = new TRIDBHelper(getActivity());
        myPRoPref = new PRO_Preference(getActivity());
    }

    /**
     * Used when the system recreates the fragment; the SOAP object is not kept, so myExpList is
     * null and the empty state is shown.
     */
    public PaymentViewProducts() {
    }

    /**
     * Takes the SOAP object that holds the product rows.
     */
    public PaymentViewProducts(SoapObject laExpList){
        myExpList = laExpList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pro_viewexpenseorder_fragment, container, false);
        // Order matters: setAdapters needs the RecyclerView found by intializeView, and GetSales
        // later notifies the adapter created in setAdapters. An exception at any step is caught,
        // so the inflated view is still returned.
        try {
            intializeView(view);
            setAdapters();
            getDataFromDB();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void intializeView(View view) {
        try{
            mySalesOrderRV = (RecyclerView) view.findViewById(R.id.viewsales_RV_ID);
            // The layout manager is attached here, before setAdapters gives the RecyclerView its
            // adapter.
            mySalesOrderRV.setLayoutManager(new LinearLayoutManager(getActivity()));
            myEmptySalesTV = (TextView)view.findViewById(R.id.noviewsales_RV_ID);
            myCustomerNameTV = (TextView)view.findViewById(R.id.aCustomer_ID_TV);
            myCustomerLL = (LinearLayout)view.findViewById(R.id.aCus_LL_ID);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setAdapters() {
        try {
            // A String literal compared with the SoapObject (null after recreation) by equals; the
            // outcome picks the mode flag 0 or 1 handed to the adapter.
            if("".equals(myExpList)){
                myApp = 0;
            }else{
                myApp = 1;
            }
            // The adapter receives the same list object that onPostExecute later refills in place,
            // so the adapter is notified rather than replaced.
            myPROExpenseAdptr = new InvoiceViewProductAdapter(mySalesOrderRV,getActivity(),mySalesOrderArrLst,mySqliteDB,myApp);
            // Registers this fragment for the UpdateText and UpdateList callbacks the adapter may
            // raise.
            myPROExpenseAdptr.setListener(this);
            mySalesOrderRV.setAdapter(myPROExpenseAdptr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getDataFromDB() {
        try {
            // Runs on the shared thread pool rather than the serial AsyncTask executor, so it does
            // not queue behind other tasks.
            new GetSales(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onUpdateVisitList() {
        try {
            // Both branches hide the customer row; only the list and the empty message swap
            // places.
            if (mySalesOrderArrLst.size() > 0) {
                mySalesOrderRV.setVisibility(View.VISIBLE);
                myEmptySalesTV.setVisibility(View.GONE);
                myCustomerLL.setVisibility(View.GONE);
            } else {
                myEmptySalesTV.setVisibility(View.VISIBLE);
                mySalesOrderRV.setVisibility(View.GONE);
                myCustomerLL.setVisibility(View.GONE);
                // With no rows, the SRF sales reminder preference is set to false.
                myPRoPref.setSRFSalesReminder(false);
            }
            myCustomerNameTV.setText(myCustomerName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class GetSales extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        /**
         * Filled only on the worker thread and read in onPostExecute; each new GetSales starts
         * with a fresh list.
         */
        ArrayList<InvoiceProductList> aParsedList = new ArrayList<>();

        public GetSales(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            // Shown on the main thread before doInBackground begins, and dismissed in
            // onPostExecute.
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {
                // Rows are parsed into a local list off the main thread; the adapter's list is
                // replaced on the main thread in onPostExecute.
                int SRF_Customerdetails = myExpList.getPropertyCount();
                if (SRF_Customerdetails > 0) {

                    // Each property must be a SoapObject holding ItemDescription, Qty, Amount and
                    // TotalAmount. If one is missing or the cast fails, the exception ends the
                    // loop and the rows parsed before it stay. For example, with 3 children where
                    // the second lacks Qty, aParsedList holds one row. When myExpList is null,
                    // getPropertyCount throws, nothing is parsed and the empty state is shown.
                    for (int i = 0; i < SRF_Customerdetails; i++) {
                        Object laVisitIDObj = myExpList.getProperty(i);
                        System.out.println("------------------>1 "+ laVisitIDObj.toString());
                        System.out.println("------------------>2 "+ laVisitIDObj.toString());


                        String ItemDescription = ((SoapObject) laVisitIDObj).getProperty("ItemDescription").toString();
                        String Qty = ((SoapObject) laVisitIDObj).getProperty("Qty").toString();
                        String Amount = ((SoapObject) laVisitIDObj).getProperty("Amount").toString();
                        String TotalAmount = ((SoapObject) laVisitIDObj).getProperty("TotalAmount").toString();
                        System.out.println("------------------>"+ ItemDescription);

                        InvoiceProductList myPROList = new InvoiceProductList();

                        myPROList.setMyProductName(ItemDescription);
                        myPROList.setMyQty(Qty);
                        myPROList.setMyCoast(Amount);
                        myPROList.setMyTotalAmount(TotalAmount);

                        aParsedList.add(myPROList);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true in every case; onPostExecute does not branch on it.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            // Clearing first means a repeated run replaces the rows instead of appending to them.
            mySalesOrderArrLst.clear();
            mySalesOrderArrLst.addAll(aParsedList);
            myPROExpenseAdptr.notifyDataSetChanged();
            // Called after the data change, so visibility reflects the new row count.
            onUpdateVisitList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mySqliteDB != null) {
            mySqliteDB.close();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mySqliteDB != null) {
            mySqliteDB.close();
        }
    }
}
