/*
 * Shows customer sales orders held in the local SQLite store as a list, with an empty-state text
 * when there are none. onCreate builds the database and preference helpers, and onCreateView wires
 * the RecyclerView to an adapter over mySalesOrderArrLst and then starts a load. GetSales reads
 * rows on a pool thread into its own list. Back on the main thread it replaces the displayed
 * list's contents, notifies the adapter and calls onUpdateVisitList to switch between the list and
 * the empty text. The refresh menu item repeats that load, and the add item calls
 * mySRFReusable.showSalesOrderModule.
 */
package com.gartalor.tracker.sriramfoams.fragment;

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
import com.gartalor.tracker.sriramfoams.adapter.SRFLocalSalesAdapter;
import com.gartalor.tracker.sriramfoams.helper.SRFReusable;
import com.gartalor.tracker.sriramfoams.helper.SRF_Preference;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateList;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateText;
import com.gartalor.tracker.sriramfoams.model.SRFSalesOrderItem;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

public class SRFLocalSalesOrder extends Fragment implements UpdateText,UpdateList {
    TextView myEmptySalesTV;
    RecyclerView mySalesOrderRV;
    /**
     * This is the single list object the adapter is constructed with; loads change its contents
     * rather than replacing the reference.
     */
    ArrayList<SRFSalesOrderItem> mySalesOrderArrLst=new ArrayList<>();
    SRFLocalSalesAdapter mySalesOrderAdptr;
    SRF_Preference mySRFPref;
    TRIDBHelper mySqliteDB;
    TRINetworkState myNetState;
    SRFReusable mySRFReusable;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myNetState=new TRINetworkState(getActivity());
        // Created here, before onCreateView, because setAdapters passes it to the adapter and
        // GetSales queries it.
        mySqliteDB = new TRIDBHelper(getActivity());
        mySRFPref = new SRF_Preference(getActivity());
        mySRFReusable = new SRFReusable(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View aView=inflater.inflate(R.layout.srf_localsalesorder_fragment,container,false);
        try{
            // Order matters: setAdapters needs the RecyclerView that intializeView finds, and the
            // load must start after setAdapters because its completion notifies the adapter. Any
            // exception here is only logged, and the inflated view is still returned.
            intializeView(aView);
            setAdapters();
            getDataFromDB();
            setHasOptionsMenu(true);
        }catch (Exception e){
            e.printStackTrace();
        }

        return aView;
    }
    @Override
    public void
    onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_srf_addorder, menu);
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId=item.getItemId();
        if (itemId == R.id.menu_addorder) {
            mySRFReusable.showSalesOrderModule("3","0");
        }
        if(itemId==R.id.menu_refreshorder){
            getDataFromDB();
        }
        // Both handled items still fall through to the superclass result instead of returning
        // true.
        return super.onOptionsItemSelected(item);
    }
    private void intializeView(View aView){
        mySalesOrderRV=(RecyclerView)aView.findViewById(R.id.localsales_RV_ID);
        mySalesOrderRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        myEmptySalesTV=(TextView)aView.findViewById(R.id.noviewsales_RV_ID);
    }

    private void setAdapters(){
        try{
            mySalesOrderAdptr=new SRFLocalSalesAdapter(mySalesOrderRV,getActivity(),mySalesOrderArrLst,mySqliteDB);
            mySalesOrderAdptr.setListener(SRFLocalSalesOrder.this);
            mySalesOrderRV.setAdapter(mySalesOrderAdptr);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class GetSales extends AsyncTask<Void,Void, Boolean> {
        Progress_Dialog aProgressDialog;
        ArrayList<SRFSalesOrderItem> aLoadedLst=new ArrayList<>();
        public GetSales(final FragmentActivity Context) {
            aProgressDialog=new Progress_Dialog(Context);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            Cursor aCursor=null;
            try{
                // Rows are collected into this task's own list; the list the adapter is showing is
                // refilled in place on the main thread so that a reload does not append duplicates.
                aLoadedLst.clear();
                aCursor=mySqliteDB.getGroupedSalesOrderLst_SRF();
                L.s("View Plan"+aCursor+" "+aCursor.getCount());
                if(aCursor!=null && aCursor.getCount()>0){
                    aCursor.moveToFirst();
                    do{
                        // Each row carries a customer id and name plus total quantity and total
                        // amount, and columns are looked up by name, so they depend on the column
                        // names the grouped query returns.
                        String aCusID= aCursor.getString(aCursor.getColumnIndex("customer_id"));
                        String aCusName=aCursor.getString(aCursor.getColumnIndex("customer_name"));
                        int aTtlQty=aCursor.getInt(aCursor.getColumnIndex("total_quantity"));
                        double aTtlAmt=aCursor.getDouble(aCursor.getColumnIndex("total_amount"));
                        SRFSalesOrderItem aSoi=new SRFSalesOrderItem(aCusID,aCusName,aTtlQty,aTtlAmt);
                        aLoadedLst.add(aSoi);
                    }while(aCursor.moveToNext());
                }

            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if(aCursor!=null)
                    aCursor.close();
            }
            // Returns true even after an exception. onPostExecute ignores the value and shows
            // whatever was collected, which after a failure may be an empty or partial list.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean val) {
            super.onPostExecute(val);
            aProgressDialog.dismiss();
            try{
                mySalesOrderArrLst.clear();
                mySalesOrderArrLst.addAll(aLoadedLst);
                mySalesOrderAdptr.notifyDataSetChanged();
                // Runs after the list is refilled, so its size check sees the new rows.
                onUpdateVisitList();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    public void getDataFromDB(){
        try{
            // On the thread pool two quick refreshes can overlap. Each task fills its own list,
            // and whichever finishes last decides what is shown.
            new GetSales(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateVisitList() {
        // An empty result hides the list, shows the empty text and turns the sales reminder
        // preference off. A non-empty result leaves that preference as it is.
        if(mySalesOrderArrLst.size()>0){
            mySalesOrderRV.setVisibility(View.VISIBLE);
            myEmptySalesTV.setVisibility(View.GONE);
        }else {
            myEmptySalesTV.setVisibility(View.VISIBLE);
            mySalesOrderRV.setVisibility(View.GONE);
            mySRFPref.setSRFSalesReminder(false);
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mySqliteDB!=null){mySqliteDB.close();}
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mySqliteDB!=null){mySqliteDB.close();}

    }
}
