/*
 * Shows the sales orders stored in the local SQLite database as a list, with the customer name
 * above it. onCreate builds the database, network and preference helpers, then onCreateView finds
 * the views, attaches the adapter and starts the load. The rows are read on a background task into
 * a private list and copied into the shared list on the main thread. onUpdateVisitList then
 * switches between the list and the empty message. The adapter and this fragment share the same
 * ArrayList instance and this fragment acts as the adapter's listener.
 */
package com.gartalor.tracker.sriramfoams.fragment;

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
import com.gartalor.tracker.sriramfoams.adapter.SRFSalesOrderAdapter;
import com.gartalor.tracker.sriramfoams.helper.SRF_Preference;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateList;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateText;
import com.gartalor.tracker.sriramfoams.model.SRFSalesOrderItem;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

public class SRFViewSalesOrder extends Fragment implements UpdateText, UpdateList {

    RecyclerView mySalesOrderRV;
    SRFSalesOrderAdapter mySalesOrderAdptr;
    TextView myEmptySalesTV;
    /**
     * This exact instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    ArrayList<SRFSalesOrderItem> mySalesOrderArrLst = new ArrayList<>();
    TRISession msession;
    SRF_Preference mySRFPref;
    TRINetworkState myNetState;
    TRIDBHelper mySqliteDB;
    TextView myCustomerNameTV;
    LinearLayout myCustomerLL;
    /**
     * Set by the background load and shown by onUpdateVisitList; it holds the customer of the last
     * row read, or keeps its earlier value when no rows come back.
     */
    String myCustomerName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These helpers are created here so that they exist before onCreateView starts the load,
        // which uses the database helper.
        myNetState = new TRINetworkState(getActivity());
        mySqliteDB = new TRIDBHelper(getActivity());
        mySRFPref = new SRF_Preference(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View aView = inflater.inflate(R.layout.srf_viewsalesorder_fragment, container, false);
        // Views must be found before the adapter is attached, and both must exist before the load,
        // because onPostExecute touches the adapter and the views.
        intializeView(aView);
        setAdapters();
        getDataFromDB();
        return aView;
    }

    private void intializeView(View aVIew) {
        mySalesOrderRV = (RecyclerView) aVIew.findViewById(R.id.viewsales_RV_ID);
        mySalesOrderRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        myEmptySalesTV = (TextView) aVIew.findViewById(R.id.noviewsales_RV_ID);
        myCustomerNameTV = (TextView) aVIew.findViewById(R.id.aCustomer_ID_TV);
        myCustomerLL = (LinearLayout) aVIew.findViewById(R.id.aCus_LL_ID);
        myCustomerLL.setClickable(false);
    }

    private void setAdapters() {
        mySalesOrderAdptr = new SRFSalesOrderAdapter(mySalesOrderRV, getActivity(), mySalesOrderArrLst, mySqliteDB);
        // Registers this fragment as the adapter's listener.
        mySalesOrderAdptr.setListener(this);
        mySalesOrderRV.setAdapter(mySalesOrderAdptr);
    }

    public void getDataFromDB() {
        try {
            // Runs on the thread pool, so it does not wait behind other AsyncTasks on the default
            // serial executor.
            new GetSales(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class GetSales extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;
        /**
         * Rows are gathered here away from the main thread, and the shared list is only replaced
         * in onPostExecute, so the adapter never sees a half-filled list.
         */
        ArrayList<SRFSalesOrderItem> aLoadedLst = new ArrayList<>();

        public GetSales(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Cursor aCursor = null;
            try {
                aCursor = mySqliteDB.getSalesOrderLst_SRF();
                L.s("View Plan" + aCursor);
                // A null or empty cursor skips the loop and leaves the loaded list empty.
                if (aCursor != null && aCursor.getCount() > 0) {
                    aCursor.moveToFirst();
                    do {
                        int iId = aCursor.getInt(aCursor.getColumnIndex("id"));
                        String cus_id = aCursor.getString(aCursor.getColumnIndex("customer_id"));
                        String cus_name = aCursor.getString(aCursor.getColumnIndex("customer_name"));
                        String seg_name = aCursor.getString(aCursor.getColumnIndex("segment_name"));
                        String item_name = aCursor.getString(aCursor.getColumnIndex("item_name"));
                        String desc = aCursor.getString(aCursor.getColumnIndex("description"));
                        String qty = aCursor.getString(aCursor.getColumnIndex("quantity"));
                        String rate = aCursor.getString(aCursor.getColumnIndex("rate"));
                        String disc = aCursor.getString(aCursor.getColumnIndex("discount"));
                        double amount = aCursor.getDouble(aCursor.getColumnIndex("amount"));
                        myCustomerName = cus_name;
                        int quantity = 0;
                        // An empty quantity becomes 0; "12" becomes 12.
                        if (!qty.equals(""))
                            quantity = Integer.parseInt(qty);
                        SRFSalesOrderItem aItem = new SRFSalesOrderItem(iId, cus_id, cus_name, seg_name, item_name, desc, quantity, rate, disc, amount);
                        aLoadedLst.add(aItem);
                    } while (aCursor.moveToNext());
                }
            } catch (Exception e) {
                // A failure on any row, such as a non-numeric quantity, ends the loop, and the
                // rows already added are still shown.
                e.printStackTrace();
            } finally {
                // Closed on every path, including after an exception.
                if (aCursor != null)
                    aCursor.close();
            }
            // The result is always true and onPostExecute does not read it.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            // Clear and addAll keep the same list object the adapter holds before notifying it.
            mySalesOrderArrLst.clear();
            mySalesOrderArrLst.addAll(aLoadedLst);
            mySalesOrderAdptr.notifyDataSetChanged();
            onUpdateVisitList();
        }
    }

    @Override
    public void onUpdateVisitList() {
        // A non-empty list shows the rows and the customer bar. An empty list shows the empty
        // message and clears the sales reminder flag.
        if (mySalesOrderArrLst.size() > 0) {
            mySalesOrderRV.setVisibility(View.VISIBLE);
            myEmptySalesTV.setVisibility(View.GONE);
            myCustomerLL.setVisibility(View.VISIBLE);
        } else {
            myEmptySalesTV.setVisibility(View.VISIBLE);
            mySalesOrderRV.setVisibility(View.GONE);
            // INVISIBLE keeps the bar's space in the layout, unlike GONE.
            myCustomerLL.setVisibility(View.INVISIBLE);
            mySRFPref.setSRFSalesReminder(false);
        }
        // Runs in both branches, so the name from an earlier load stays on screen when the list
        // comes back empty.
        myCustomerNameTV.setText(myCustomerName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mySqliteDB != null)
            mySqliteDB.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The database helper is closed here when the view is torn down, and again in onDestroy.
        if (mySqliteDB != null)
            mySqliteDB.close();
    }
}
