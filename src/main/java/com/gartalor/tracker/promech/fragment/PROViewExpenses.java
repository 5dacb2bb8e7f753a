package com.gartalor.tracker.promech.fragment;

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
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.promech.adapter.PROExpenseOrderAdapter;
import com.gartalor.tracker.promech.interfaces.UpdateList;
import com.gartalor.tracker.promech.interfaces.UpdateText;
import com.gartalor.tracker.promech.model.PROExpenseOrderItem;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

/**
 * Lists the lines of an expense. Given the ExpItems of an expense read from the server (the
 * approval list passes them) it shows those lines read-only; given anything else (PROReusable
 * passes "" for the expense being entered) it shows the lines stored in the local expense table,
 * which the row menu can delete.
 */
public class PROViewExpenses extends Fragment implements UpdateText, UpdateList {

    RecyclerView myExpenseOrderRV;
    PROExpenseOrderAdapter myExpenseOrderAdptr;
    TextView myEmptyExpenseTV;
    ArrayList<PROExpenseOrderItem> myExpenseOrderArrLst = new ArrayList<>();
    TRIDBHelper mySqliteDB;
    Object myExpenseData;

    public PROViewExpenses(Object aData) {
        myExpenseData = aData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mySqliteDB = new TRIDBHelper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View aView = inflater.inflate(R.layout.pro_viewexpenseorder_fragment, container, false);
        // The views must exist before the adapter is built, and both before the load finishes.
        intializeView(aView);
        setAdapters();
        getExpenseLines();
        return aView;
    }

    private void intializeView(View aView) {
        myExpenseOrderRV = (RecyclerView) aView.findViewById(R.id.viewsales_RV_ID);
        myExpenseOrderRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        myEmptyExpenseTV = (TextView) aView.findViewById(R.id.noviewsales_RV_ID);
    }

    private void setAdapters() {
        // Server lines have no local row to delete, so their row menu is hidden (1).
        int aSlitUp = (myExpenseData instanceof SoapObject) ? 1 : 0;
        myExpenseOrderAdptr = new PROExpenseOrderAdapter(myExpenseOrderRV, getActivity(), myExpenseOrderArrLst, mySqliteDB, aSlitUp);
        myExpenseOrderAdptr.setListener(this);
        myExpenseOrderRV.setAdapter(myExpenseOrderAdptr);
    }

    public void getExpenseLines() {
        try {
            new GetExpenses(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class GetExpenses extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;
        ArrayList<PROExpenseOrderItem> aLoadedArrLst = new ArrayList<>();

        public GetExpenses(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Read into a separate list; the list the adapter holds is refilled on the main
                // thread so a repeated load does not duplicate rows in it.
                if (myExpenseData instanceof SoapObject) {
                    getExpensesFromServerData((SoapObject) myExpenseData, aLoadedArrLst);
                } else {
                    getExpensesFromDB(aLoadedArrLst);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            myExpenseOrderArrLst.clear();
            myExpenseOrderArrLst.addAll(aLoadedArrLst);
            myExpenseOrderAdptr.notifyDataSetChanged();
            onUpdateVisitList();
        }
    }

    /**
     * Each child of ExpItems is one line with ETypeId, ETypeName and SpentAmount, as PROAddExpense
     * reads them when an expense is edited.
     */
    private void getExpensesFromServerData(SoapObject aItemList, ArrayList<PROExpenseOrderItem> aLoadedArrLst) {
        int aPropCount = aItemList.getPropertyCount();
        for (int index = 0; index < aPropCount; index++) {
            try {
                SoapObject aExpenseItem = (SoapObject) aItemList.getProperty(index);
                String aTypeName = aExpenseItem.getProperty("ETypeName").toString();
                double aAmount = Double.parseDouble(aExpenseItem.getProperty("SpentAmount").toString());
                aLoadedArrLst.add(new PROExpenseOrderItem(0, aTypeName, aAmount));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getExpensesFromDB(ArrayList<PROExpenseOrderItem> aLoadedArrLst) {
        Cursor aCursor = mySqliteDB.getSalesOrderLst_SRF1();
        try {
            L.logDispatch("View Expenses " + aCursor);
            if (aCursor != null && aCursor.getCount() > 0) {
                aCursor.moveToFirst();
                do {
                    int iId = aCursor.getInt(aCursor.getColumnIndex("id"));
                    String aTypeName = aCursor.getString(aCursor.getColumnIndex("expense_type"));
                    double aAmount = aCursor.getDouble(aCursor.getColumnIndex("amount"));
                    aLoadedArrLst.add(new PROExpenseOrderItem(iId, aTypeName, aAmount));
                } while (aCursor.moveToNext());
            }
        } finally {
            if (aCursor != null)
                aCursor.close();
        }
    }

    /**
     * Also called back by the adapter after a line was deleted.
     */
    @Override
    public void onUpdateVisitList() {
        if (myExpenseOrderArrLst.size() > 0) {
            myExpenseOrderRV.setVisibility(View.VISIBLE);
            myEmptyExpenseTV.setVisibility(View.GONE);
        } else {
            myExpenseOrderRV.setVisibility(View.GONE);
            myEmptyExpenseTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mySqliteDB != null)
            mySqliteDB.close();
    }
}
