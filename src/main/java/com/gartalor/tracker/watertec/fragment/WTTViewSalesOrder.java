/*
 * Shows every line of the locally stored sales order, with item, segment, description, quantity,
 * rate, discount and amount, in a RecyclerView, under a header with the customer name. onCreate
 * creates the database and preference helpers. onCreateView binds the views, attaches an adapter
 * to the shared list and starts a GetSales load. GetSales reads the rows on a pool thread, records
 * the customer name as it goes, then on the main thread replaces the list contents and calls
 * onUpdateVisitList. That method toggles between the list with its header and the empty label, and
 * writes the stored name into the header.
 */
package com.gartalor.tracker.watertec.fragment;

import android.database.Cursor;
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
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.gartalor.tracker.watertec.adapter.WTTSalesOrderAdapter;
import com.gartalor.tracker.watertec.helper.WTT_Preference;
import com.gartalor.tracker.watertec.interfaces.UpdateList;
import com.gartalor.tracker.watertec.interfaces.UpdateText;
import com.gartalor.tracker.watertec.model.WTTSalesOrderItem;

import java.util.ArrayList;

public class WTTViewSalesOrder extends Fragment implements UpdateText,UpdateList
{
    TRINetworkState myNetState;
    WTTSalesOrderAdapter mySalesOrderAdptr;
    RecyclerView mySalesOrderRV;
    ArrayList<WTTSalesOrderItem> mySalesOrderArrLst = new ArrayList<>();
    TRIDBHelper mySqliteDB;
    TextView myEmptySalesTV ,myCustomerNameTV;
    TRISession msession;
    /**
     * Written on the worker thread and read in onUpdateVisitList after the load; it is not reset
     * between loads, but the header is hidden when a load returns no rows.
     */
    String myCustomerName = "";
    WTT_Preference mySRFPref;
    LinearLayout myCustomerLL;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        myNetState = new TRINetworkState(getActivity());
        mySqliteDB = new TRIDBHelper(getActivity());
        mySRFPref = new WTT_Preference(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View viewCus = inflater.inflate(R.layout.srf_viewsalesorder_fragment,container,false);
        // There is no try block here, so a failure while binding views or building the adapter
        // reaches the caller.
        intializeView(viewCus);
        setAdapters();
        getDataFromDB();

        return viewCus;
    }

    private void intializeView(View viewmc)
    {
        mySalesOrderRV =  viewmc.findViewById(R.id.viewsales_RV_ID);
        mySalesOrderRV.setLayoutManager(new LinearLayoutManager(getActivity()));

        myEmptySalesTV = viewmc.findViewById(R.id.noviewsales_RV_ID);
        myCustomerNameTV =  viewmc.findViewById(R.id.aCustomer_ID_TV);
        myCustomerLL =viewmc.findViewById(R.id.aCus_LL_ID);
        // The customer header only displays the name and does not react to taps.
        myCustomerLL.setClickable(false);
    }

    private void setAdapters()
    {
        // The adapter is handed this same list object, so later loads must change its contents in
        // place.
        mySalesOrderAdptr = new WTTSalesOrderAdapter(mySalesOrderRV, getActivity(), mySalesOrderArrLst,mySqliteDB);
        mySalesOrderAdptr.setListener(this);
        mySalesOrderRV.setAdapter(mySalesOrderAdptr);
    }

    public void getDataFromDB()
    {
        try
        {
             // Parallel loads are possible; each uses its own buffer, and the last one to finish
             // decides what is displayed.
             new GetSales(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        catch (Exception e)
        {
           e.printStackTrace();
        }
    }


    /**
     * Loads the order lines in the background behind a progress dialog and publishes them on the
     * main thread.
     */
    public class GetSales extends AsyncTask<Void, Void, Boolean>
    {
        Progress_Dialog aProgressDialog;
        /**
         * Per-task buffer, so the adapter's list is changed only in onPostExecute.
         */
        ArrayList<WTTSalesOrderItem> aLoadedLst = new ArrayList<>();

        public GetSales(FragmentActivity anActivity)
        {
            aProgressDialog = new Progress_Dialog(anActivity);
        }

        @Override
        protected void onPreExecute()
        {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params)
        {
            Cursor aVsCursor = null;
            try
            {
                // Rows are collected in a separate list and copied into the adapter's list on the
                // main thread, because the adapter holds that same list object.
                aVsCursor = mySqliteDB.getSalesOrderLst_SRF();

                L.s("View Plan"+aVsCursor);
                // Zero rows leave the buffer empty, which later hides the list and header.
                if (aVsCursor != null && aVsCursor.getCount() > 0) {

                    aVsCursor.moveToFirst();

                    do {

                        // Quantity, rate and discount are read as text, while amount is read as a
                        // double.
                        int aId = aVsCursor.getInt(aVsCursor.getColumnIndex("id"));
                        String aCustomerID = aVsCursor.getString(aVsCursor.getColumnIndex("customer_id"));
                        String aCustomerName = aVsCursor.getString(aVsCursor.getColumnIndex("customer_name"));
                        String aSegment = aVsCursor.getString(aVsCursor.getColumnIndex("segment_name"));
                        String anItemName = aVsCursor.getString(aVsCursor.getColumnIndex("item_name"));
                        String aDescription = aVsCursor.getString(aVsCursor.getColumnIndex("description"));
                        String aQuantityStr = aVsCursor.getString(aVsCursor.getColumnIndex("quantity"));
                        String aRate = aVsCursor.getString(aVsCursor.getColumnIndex("rate"));
                        String aDiscount = aVsCursor.getString(aVsCursor.getColumnIndex("discount"));
                        double aAmount = aVsCursor.getDouble(aVsCursor.getColumnIndex("amount"));

                        // Overwritten on every row, so after the loop it holds the last row's
                        // name; rows for customer A then B show B in the header.
                        myCustomerName = aCustomerName;

                        // An empty quantity string becomes 0 and "12" becomes 12; non-numeric text
                        // throws NumberFormatException, which ends the loop in the catch below,
                        // and rows already added are kept.
                        int aQuantity=0;

                        if(!aQuantityStr.equals(""))
                        {
                            aQuantity = Integer.parseInt(aQuantityStr);
                        }

                        // Unlike the grouped summary, each line keeps its row id, segment, item
                        // and pricing fields.
                        WTTSalesOrderItem aSOItem = new WTTSalesOrderItem(aId , aCustomerID, aCustomerName, aSegment, anItemName,aDescription, aQuantity, aRate, aDiscount, aAmount);
                        aLoadedLst.add(aSOItem);
                    }
                    while (aVsCursor.moveToNext());
                }
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
            finally
            {
                // The cursor is closed whether the read finished or failed.
                if (aVsCursor != null)
                    aVsCursor.close();
            }
            // Always true; onPostExecute ignores it.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess)
        {
            super.onPostExecute(isSuccess);
            aProgressDialog.dismiss();

            // Replaces the contents without replacing the list the adapter holds.
            mySalesOrderArrLst.clear();
            mySalesOrderArrLst.addAll(aLoadedLst);

            mySalesOrderAdptr.notifyDataSetChanged();
            // Updates visibility and the header text once the new rows are in place.
            onUpdateVisitList();
        }
    }

    @Override
    public void onUpdateVisitList()
    {
        // A non-empty list shows the rows and header; an empty one shows the label, makes the
        // header INVISIBLE so it keeps its layout space, and turns off the sales reminder
        // preference.
        if (mySalesOrderArrLst.size() > 0)
        {
            mySalesOrderRV.setVisibility(View.VISIBLE);
            myEmptySalesTV.setVisibility(View.GONE);
            myCustomerLL.setVisibility(View.VISIBLE);
        }
        else
        {
            myEmptySalesTV.setVisibility(View.VISIBLE);
            mySalesOrderRV.setVisibility(View.GONE);
            myCustomerLL.setVisibility(View.INVISIBLE);
            mySRFPref.setSRFSalesReminder(false);
        }
        // Runs in both branches, so the header always shows the last stored name, even while it is
        // hidden.
        myCustomerNameTV.setText(myCustomerName);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Releases the database helper created in onCreate.
        if(mySqliteDB!=null)
        {
            mySqliteDB.close();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mySqliteDB!=null)
        {
            mySqliteDB.close();
        }
    }
}
