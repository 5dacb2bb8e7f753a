/*
 * Lists products saved in the local SQLite database, or shows an empty-state text when there are
 * none. onCreate creates the helpers, including the TRIDBHelper. onCreateView binds the views,
 * attaches MC_ViewProductAdapter to myVPArrLst, then starts GetProduct, whose onPostExecute needs
 * that adapter. GetProduct reads every row from getProduct_MC on a pool thread into
 * MC_ViewProductItem objects. It hands them to the main thread, which swaps them into myVPArrLst,
 * notifies the adapter and toggles the two views. The database helper is closed in onDestroyView
 * and again in onDestroy.
 */
package com.gartalor.tracker.microcotton.fragment;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.microcotton.adapter.MC_ViewProductAdapter;
import com.gartalor.tracker.microcotton.model.MC_ViewProductItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;

import java.util.ArrayList;

public class MC_ViewProduct extends Fragment implements DISP_Constants {

    TRICommonMethods myCmnMthd;
    TRIWebServices myWebService;
    DISP_Common myDispCmn;
    DISP_DirecJSONParser myDisp_Parser;
    TRIDeviceId myDeviceID;
    DISP_Preference myDisPref;
    TRIDBHelper mySqliteDB;
    MC_ViewProductAdapter myVPAdapters;
    RecyclerView myViewProdRV;
    TextView myNoViewProdRV;

    /**
     * One list for the fragment's life; the adapter keeps this reference, so loads clear and
     * refill it instead of assigning a new list.
     */
    ArrayList<MC_ViewProductItem> myVPArrLst = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myCmnMthd = new TRICommonMethods(getActivity());
        myWebService = new TRIWebServices(getActivity());
        myDispCmn = new DISP_Common(getActivity());
        myDisp_Parser = new DISP_DirecJSONParser();
        myWebService = new TRIWebServices(getActivity());
        myDeviceID = new TRIDeviceId(getActivity());
        myDisPref = new DISP_Preference(getActivity());
        mySqliteDB = new TRIDBHelper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the same layout and view IDs as MC_ViewPlan.
        View view = inflater.inflate(R.layout.mc_viewproduct_fragment, container, false);
        initializeView(view);
        setAdapters();
        getProducts();
        return view;
    }

    private void initializeView(View view) {
        myViewProdRV = (RecyclerView) view.findViewById(R.id.viewproduct_RV_ID);
        myViewProdRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        myNoViewProdRV = (TextView) view.findViewById(R.id.noviewproduct_RV_ID);
    }

    private void setAdapters() {
        // Unlike the plan adapter, this one gets only the context and the list.
        myVPAdapters = new MC_ViewProductAdapter(getActivity(), myVPArrLst);
        myViewProdRV.setAdapter(myVPAdapters);
    }

    private void getProducts() {
        // Always runs on the shared thread pool, with no SDK check, so it does not queue behind
        // other AsyncTasks on the serial executor.
        new GetProduct(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class GetProduct extends AsyncTask<Void, Void, Boolean> {

        /**
         * Shown in onPreExecute and dismissed in onPostExecute, whatever the load returns.
         */
        Progress_Dialog aProgressDialog;
        ArrayList<MC_ViewProductItem> aLoadedLst = new ArrayList<>();

        public GetProduct(FragmentActivity paramActivity) {
            aProgressDialog = new Progress_Dialog(paramActivity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... aVoids) {
            try {
                // Filled into a task-local list; the shared list is replaced on the main thread
                // after the load, just before the adapter is notified.
                int myProductId;
                String myDistributor;
                String myRetailer;
                String myCategory;
                String myProduct;
                String myShade;
                String myQuantity;
                String myLength;
                String myGMS;
                String myGSM;
                String myState;
                String myCity;
                String myLocation;

                Cursor cursor = mySqliteDB.getProduct_MC();

                L.s("ViewProduct" + cursor);

                // A null or empty cursor leaves aLoadedLst empty, which later shows the
                // empty-state text.
                if (cursor != null && cursor.getCount() > 0) {

                    // The do-while reads before it moves, so the cursor is first put on row one;
                    // moveToNext returning false ends the loop after the last row.
                    cursor.moveToFirst();

                    do {
                        // Each column is found by name for every row. If any read throws, the
                        // catch ends the loop, and rows already added are still displayed.
                        myProductId = cursor.getInt(cursor.getColumnIndex("id"));
                        myDistributor = cursor.getString(cursor.getColumnIndex("distributor"));
                        myRetailer = cursor.getString(cursor.getColumnIndex("retailer"));
                        myCategory = cursor.getString(cursor.getColumnIndex("category"));
                        myProduct = cursor.getString(cursor.getColumnIndex("product"));
                        myShade = cursor.getString(cursor.getColumnIndex("shade"));
                        myQuantity = cursor.getString(cursor.getColumnIndex("quantity"));
                        myLength = cursor.getString(cursor.getColumnIndex("length"));
                        myGMS = cursor.getString(cursor.getColumnIndex("gms"));
                        myGSM = cursor.getString(cursor.getColumnIndex("gsm"));
                        myState = cursor.getString(cursor.getColumnIndex("state"));
                        myCity = cursor.getString(cursor.getColumnIndex("city"));
                        myLocation = cursor.getString(cursor.getColumnIndex("location"));

                        // An empty retailer string is replaced by "NA".
                        myRetailer = (myRetailer.equals("") ? "NA" : myRetailer);
                        MC_ViewProductItem nGMSItem;
                        // Unlike plans, the row ID goes straight into the constructor as its
                        // second argument, between distributor and retailer.
                        nGMSItem = new MC_ViewProductItem(myDistributor, myProductId, myRetailer, myCategory,
                                myProduct, myShade, myQuantity, myLength, myGMS, myGSM, myState, myCity, myLocation);
                        aLoadedLst.add(nGMSItem);
                    } while (cursor.moveToNext());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always true; onPostExecute ignores it.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            myVPArrLst.clear();
            myVPArrLst.addAll(aLoadedLst);
            myVPAdapters.notifyDataSetChanged();

            // With four loaded products the size is 4, so the list shows and the empty text hides;
            // with none, only the empty text shows.
            if (myVPArrLst.size() > 0) {
                myViewProdRV.setVisibility(View.VISIBLE);
                myNoViewProdRV.setVisibility(View.GONE);
            } else {
                myNoViewProdRV.setVisibility(View.VISIBLE);
                myViewProdRV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs the callback, then closes the helper, which onDestroyView may already have closed;
        // a failing close is only printed.
        L.t("onDestroy----");
        try {
            if (mySqliteDB != null)
                mySqliteDB.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            // Ties the database helper to the view's lifetime; errors on close are printed and
            // otherwise ignored.
            if (mySqliteDB != null) {
                mySqliteDB.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
