/*
 * Loads locally stored sales orders, one summary row per customer with total quantity and total
 * amount, and shows them in a RecyclerView, or an empty-state label when there are none. onCreate
 * builds the database, preference and helper objects. onCreateView binds the views, attaches an
 * adapter to the shared list and starts a GetSales load. GetSales reads the grouped rows on a pool
 * thread into its own list, then on the main thread swaps them into the shared list, refreshes the
 * adapter and toggles which view is visible. The options menu either opens the sales order module
 * or reruns the same load.
 */
package com.gartalor.tracker.watertec.fragment;

import android.database.Cursor;
import android.os.AsyncTask;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.gartalor.tracker.watertec.adapter.WTTLocalSalesAdapter;
import com.gartalor.tracker.watertec.helper.WTTReusable;
import com.gartalor.tracker.watertec.helper.WTT_Preference;
import com.gartalor.tracker.watertec.interfaces.UpdateList;
import com.gartalor.tracker.watertec.interfaces.UpdateText;
import com.gartalor.tracker.watertec.model.WTTSalesOrderItem;

import java.util.ArrayList;

public class WTTLocalSalesOrder extends Fragment implements UpdateText,UpdateList
{
    TRINetworkState myNetState;
    WTTLocalSalesAdapter mySalesOrderAdptr;
    RecyclerView mySalesOrderRV;
    /**
     * The adapter is built with this exact list object, so reloads clear and refill it rather than
     * assign a new list.
     */
    ArrayList<WTTSalesOrderItem> mySalesOrderArrLst = new ArrayList<>();
    TRIDBHelper mySqliteDB;
    TextView myEmptySalesTV;
    WTT_Preference mySRFPref;
    WTTReusable myWTTReusable;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        myNetState = new TRINetworkState(getActivity());
        mySqliteDB = new TRIDBHelper(getActivity());
        mySRFPref = new WTT_Preference(getActivity());
        myWTTReusable= new  WTTReusable(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View viewCus = inflater.inflate(R.layout.srf_localsalesorder_fragment,container,false);

        // Setup exceptions are only printed, so the inflated view is still returned even if it is
        // partly initialised.
        try
        {
            // Order matters here: views must be found before the adapter attaches to the
            // RecyclerView, and the adapter must exist before the load finishes, because
            // onPostExecute calls notifyDataSetChanged on it.
            intializeView(viewCus);
            setAdapters();
            getDataFromDB();
            // Without this call the framework never calls onCreateOptionsMenu for this fragment.
            setHasOptionsMenu(true);
        }
        catch (Exception e)
        {
           e.printStackTrace();
        }

        return viewCus;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_srf_addorder, menu);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.menu_addorder:
                // Add opens the sales order screen through the shared helper with the arguments
                // "3" and "0" as they stand.
                myWTTReusable.showSalesOrderModule("3","0");
                break;
            case R.id.menu_refreshorder:
                // Refresh reads again from the local database only.
                getDataFromDB();
                break;
        }
        // The superclass result is returned even for the two items handled above.
        return super.onOptionsItemSelected(item);
    }

    private void intializeView(View viewmc)
    {
        mySalesOrderRV =  viewmc.findViewById(R.id.localsales_RV_ID);
        // A RecyclerView lays out no rows until it has a layout manager.
        mySalesOrderRV.setLayoutManager(new LinearLayoutManager(getActivity()));

        myEmptySalesTV = viewmc.findViewById(R.id.noviewsales_RV_ID);
    }

    private void setAdapters()
    {
        try
        {
            // The adapter gets the same list and database helper this fragment uses, and the
            // fragment registers itself as the adapter's listener.
            mySalesOrderAdptr = new WTTLocalSalesAdapter(mySalesOrderRV, getActivity(), mySalesOrderArrLst, mySqliteDB);
            mySalesOrderAdptr.setListener(this);
            mySalesOrderRV.setAdapter(mySalesOrderAdptr);
        }
        catch (Exception e)
        {
           e.printStackTrace();
        }
    }

    public void getDataFromDB()
    {
        try
        {
            // On the pool executor two refreshes can run at once; each task fills its own buffer,
            // and the one that finishes last decides what is shown.
            new GetSales(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        catch (Exception e)
        {
           e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog, reads grouped rows off the main thread, then publishes them and
     * updates the empty state on the main thread.
     */
    public class GetSales extends AsyncTask<Void, Void, Boolean>
    {
        Progress_Dialog aProgressDialog;
        /**
         * Filled only in doInBackground and read only in onPostExecute, so the adapter's list is
         * never touched from the worker thread.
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
                // The grouped query yields one row per customer with summed totals.
                aVsCursor = mySqliteDB.getGroupedSalesOrderLst_SRF();

                L.s("View Plan"+aVsCursor+" "+aVsCursor.getCount());
                // With zero rows nothing is added, so onPostExecute clears the list and the empty
                // label is shown.
                if (aVsCursor != null && aVsCursor.getCount() > 0) {

                    // moveToFirst followed by the do-while visits each row exactly once.
                    aVsCursor.moveToFirst();

                    do {
                        String aCustomerID = aVsCursor.getString(aVsCursor.getColumnIndex("customer_id"));
                        String aCustomerName = aVsCursor.getString(aVsCursor.getColumnIndex("customer_name"));
                        int aQuantity = aVsCursor.getInt(aVsCursor.getColumnIndex("total_quantity"));
                        double aAmount = aVsCursor.getDouble(aVsCursor.getColumnIndex("total_amount"));
                        WTTSalesOrderItem aSOItem = new WTTSalesOrderItem(aCustomerID, aCustomerName,aQuantity, aAmount);
                        aLoadedLst.add(aSOItem);
                    }
                    while (aVsCursor.moveToNext());
                }
            }
            catch (Exception e)
            {
               // A read error stops the loop; rows added before it are kept and still shown.
               e.printStackTrace();
            }
            finally
            {
                // The cursor is closed on both success and failure.
                if (aVsCursor != null)
                    aVsCursor.close();
            }
            // Always true, and onPostExecute does not read the flag.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess)
        {
            super.onPostExecute(isSuccess);
            aProgressDialog.dismiss();
            try
            {
                // Clearing and refilling keeps the list instance the adapter holds.
                mySalesOrderArrLst.clear();
                mySalesOrderArrLst.addAll(aLoadedLst);
                mySalesOrderAdptr.notifyDataSetChanged();
                onUpdateVisitList();
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpdateVisitList()
    {
        // With, for example, three customers the list shows and the label hides; with none the
        // label shows and the sales reminder preference is turned off.
        if (mySalesOrderArrLst.size() > 0)
        {
            mySalesOrderRV.setVisibility(View.VISIBLE);
            myEmptySalesTV.setVisibility(View.GONE);
        }
        else
        {
            myEmptySalesTV.setVisibility(View.VISIBLE);
            mySalesOrderRV.setVisibility(View.GONE);
            mySRFPref.setSRFSalesReminder(false);
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Closes the database helper opened in onCreate when the fragment is destroyed.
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
