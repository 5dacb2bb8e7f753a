package com.gartalor.tracker.promech.fragment;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.promech.adapter.PROExpenseApproveAdapter;
import com.gartalor.tracker.promech.helper.PRO_Preference;
import com.gartalor.tracker.promech.interfaces.UpdateList;
import com.gartalor.tracker.promech.interfaces.UpdateText;
import com.gartalor.tracker.promech.model.PROExpenseListItem;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/**
 * Expenses Approval - the expenses of the executives for the filtered date range are loaded from
 * the web service and listed; PROExpenseApproveAdapter approves or rejects them and then calls
 * getExpensesListAdpetr to reload the list.
 */
public class PROExpensesApproval extends Fragment implements View.OnClickListener, DISP_Constants, UpdateText,
        DatePickerDialog.OnDateSetListener, UpdateList {

    RecyclerView myViewVisitRV;
    TextView myNoVisitTV, myFil_Sub_TV, myFil_Can_TV;
    Button myFil_FromDateBT, myFil_ToDateBT;
    Dialog myFilterDialog;
    TRINetworkState myNetState;
    TRIWebServices myWebService;
    PRO_Preference myPROPrefs;
    PROExpenseApproveAdapter myExpenseAdapter;
    DISP_Common myDspCmn;
    /** "-1" asks for the expenses of the other executives, which this user approves ("0": the own list). */
    String myDealerId = "-1";
    CoordinatorLayout myParentCL;
    LinearLayout myParentLL;
    ArrayList<PROExpenseListItem> myVisitArrLst = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.logDispatch("EXPENSES APPROVAL Oncreate");
        try {
            myNetState = new TRINetworkState(getActivity());
            myWebService = new TRIWebServices(getActivity());
            myDspCmn = new DISP_Common(getActivity());
            myPROPrefs = new PRO_Preference(getActivity());
            // The saved filter dates are cleared every time the fragment is created, so each new
            // screen starts from the preference defaults rather than an old filter.
            myPROPrefs.clearSharedPref("SRF_FromDate");
            myPROPrefs.clearSharedPref("SRF_ToDate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.logDispatch("EXPENSES APPROVAL onCreateView");
        View rootView = inflater.inflate(R.layout.pro_expense_approval_fragment, container, false);
        initializeView(rootView);
        // The adapter is created here, online or not, so a load started later by the filter or
        // the menu refresh finds it set in onPostExecute.
        setAdapters();
        // Follows initializeView, because it uses the views found there and, when online, builds
        // the adapter again and starts the first load.
        checkNetConnection();
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            inflater.inflate(R.menu.menu_pro_approval, menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_filter) {
            showFilterDialog();
        }
        if (id == R.id.menu_refresh) {
            getExpensesListAdpetr();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFilterDialog() {
        myFilterDialog = new Dialog(getActivity());
        myFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFilterDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myFilterDialog.setContentView(R.layout.pro_expense_filter_dialog);

        myFil_Sub_TV = (TextView) myFilterDialog.findViewById(R.id.dis_filterSub_ID_BT);
        myFil_Can_TV = (TextView) myFilterDialog.findViewById(R.id.dis_filterCan_ID_BT);
        myFil_FromDateBT = (Button) myFilterDialog.findViewById(R.id.dis_filterFD_ID_BT);
        myFil_ToDateBT = (Button) myFilterDialog.findViewById(R.id.dis_filterTD_ID_BT);
        TextView filterTitle = (TextView) myFilterDialog.findViewById(R.id.aHisFilterTitID_TV);

        filterTitle.setText(this.getResources().getString(R.string.pro_filter_title));

        // The dialog closes only through its submit or cancel buttons; both date buttons start
        // from the range currently in use.
        myFilterDialog.setCancelable(false);
        myFil_FromDateBT.setText(myPROPrefs.getSRF_FromDate(2));
        myFil_ToDateBT.setText(myPROPrefs.getSRF_ToDate());

        myFil_FromDateBT.setOnClickListener(this);
        myFil_ToDateBT.setOnClickListener(this);
        myFil_Sub_TV.setOnClickListener(this);
        myFil_Can_TV.setOnClickListener(this);
        myFilterDialog.show();
    }

    private void initializeView(View rootView) {
        myParentLL = (LinearLayout) rootView.findViewById(R.id.parent_LL_ID);
        myParentLL.setOnClickListener(this);
        myParentCL = (CoordinatorLayout) rootView.findViewById(R.id.srf_viewvisit_ID_CL);
        myViewVisitRV = (RecyclerView) rootView.findViewById(R.id.viewvisit_RV_ID);
        myViewVisitRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        myNoVisitTV = (TextView) rootView.findViewById(R.id.noviewvisit_RV_ID);
    }

    @Override
    public void onClick(View v) {
        Calendar myCalendar = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.parent_LL_ID:
                checkNetConnection();
                break;
            case R.id.dis_filterFD_ID_BT:
                Date aDateFrom = myDspCmn.getParsedFilterDates(myPROPrefs.getSRF_FromDate(2));
                myCalendar.setTime(aDateFrom);
                DatePickerDialog frmDatePicker = DatePickerDialog.newInstance(PROExpensesApproval.this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                frmDatePicker.vibrate(false);
                frmDatePicker.show(getActivity().getFragmentManager(), "From Date Picker");
                break;
            case R.id.dis_filterTD_ID_BT:
                Date aDateTo = myDspCmn.getParsedFilterDates(myPROPrefs.getSRF_ToDate());
                myCalendar.setTime(aDateTo);
                DatePickerDialog toDatePicker = DatePickerDialog.newInstance(PROExpensesApproval.this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                toDatePicker.vibrate(false);
                toDatePicker.show(getActivity().getFragmentManager(), "To Date Picker");
                break;
            case R.id.dis_filterSub_ID_BT:
                String aFrmDate = myFil_FromDateBT.getText().toString();
                String aToDate = myFil_ToDateBT.getText().toString();
                // The dd-MMM-yyyy button texts are parsed as PROExpenses does; equal dates are a
                // single-day filter, and the range may span at most two days.
                Date aDtFromDate = new Date(aFrmDate);
                Date aDtToDate = new Date(aToDate);
                if (aDtFromDate.before(aDtToDate) || aDtFromDate.equals(aDtToDate)) {
                    if (myDspCmn.daysBetween(aDtFromDate, aDtToDate) <= 2) {
                        // Saved only once both checks pass, so a rejected range never replaces
                        // the last accepted one.
                        myPROPrefs.setSRF_FromDate(aFrmDate);
                        myPROPrefs.setSRF_ToDate(aToDate);
                        myFilterDialog.dismiss();
                        getExpensesList(myDealerId, aFrmDate, aToDate);
                    } else {
                        myDspCmn.SnackbarAlert(myParentCL, "Please select the dates for maximum 2 days");
                    }
                } else
                    myDspCmn.SnackbarAlert(myParentCL, "From Date should be lesser than To Date");
                break;
            case R.id.dis_filterCan_ID_BT:
                myFilterDialog.dismiss();
                break;
        }
    }

    private void checkNetConnection() {
        // Offline, only the parent layout is shown; tapping it calls this method again to retry.
        if (myNetState.isInternetOn()) {
            myViewVisitRV.setVisibility(View.VISIBLE);
            myNoVisitTV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.GONE);
            setAdapters();
            getExpensesListAdpetr();
        } else {
            myViewVisitRV.setVisibility(View.GONE);
            myNoVisitTV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the list for the saved filter range. PROExpenseApproveAdapter calls it after an
     * expense was approved or rejected; offline nothing is requested and the list stays as it is.
     */
    public void getExpensesListAdpetr() {
        try {
            String aStartDate = myPROPrefs.getSRF_FromDate(2);
            String aEndDate = myPROPrefs.getSRF_ToDate();
            if (myNetState.isInternetOn()) {
                getExpensesList(myDealerId, aStartDate, aEndDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapters() {
        try {
            myExpenseAdapter = new PROExpenseApproveAdapter(getActivity(), myVisitArrLst, this, getActivity());
            myExpenseAdapter.setListener(this);
            myViewVisitRV.setAdapter(myExpenseAdapter);
            updateVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateVisibility() {
        if (myVisitArrLst.size() > 0) {
            myViewVisitRV.setVisibility(View.VISIBLE);
            myNoVisitTV.setVisibility(View.GONE);
            myParentLL.setVisibility(View.GONE);
        } else {
            myViewVisitRV.setVisibility(View.GONE);
            myNoVisitTV.setVisibility(View.VISIBLE);
            myParentLL.setVisibility(View.GONE);
        }
    }

    /*##################################to get response from web api method #####################################################################################*/

    public class Expenses extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String myFromDate, myToDate, myCustomerID;
        ArrayList<PROExpenseListItem> aLoadedLst;

        public Expenses(FragmentActivity activity, String getFrmDate, String getTodate, String getDelearID) {
            aProgressDialog = new Progress_Dialog(activity);
            myFromDate = getFrmDate;
            myToDate = getTodate;
            myCustomerID = getDelearID;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if (myNetState.isInternetOn()) {
                    aLoadedLst = new ArrayList<>();
                    getExpensesData(myFromDate, myToDate, myCustomerID, aLoadedLst);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            try {
                // The shared list is refilled and the adapter notified on the main thread, after
                // the background thread has finished filling this task's list.
                if (aLoadedLst != null) {
                    myVisitArrLst.clear();
                    myVisitArrLst.addAll(aLoadedLst);
                }
                myExpenseAdapter.notifyDataSetChanged();
                updateVisibility();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getExpensesList(String myCustomerID, String myFromDate, String myToDate) {
        new Expenses(getActivity(), myFromDate, myToDate, myCustomerID).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called back by the adapter after it removed a row, so the empty-state view follows the list.
     */
    @Override
    public void onUpdateVisitList() {
        try {
            updateVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String aMonth = MONTHS[monthOfYear];
        String aDay = dayOfMonth + "";
        if (dayOfMonth < 10) {
            aDay = "0" + dayOfMonth;
        }
        // The tags are the ones given to show() in onClick.
        switch (view.getTag()) {
            case "From Date Picker":
                myFil_FromDateBT.setText(aDay + "-" + aMonth + "-" + year);
                break;
            case "To Date Picker":
                myFil_ToDateBT.setText(aDay + "-" + aMonth + "-" + year);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A picker restored after a configuration change has lost its listener, so it is
            // reattached here by tag.
            DatePickerDialog dpd = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("From Date Picker");
            DatePickerDialog dd = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("To Date Picker");
            if (dpd != null) dpd.setOnDateSetListener(this);
            if (dd != null) dd.setOnDateSetListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getExpensesData(String myFrmDate, String myToDate, String myDealerID, ArrayList<PROExpenseListItem> aLoadedLst) {
        // Filled from empty and copied into the shared list by onPostExecute, so a failed or
        // non-"1" response shows the no-expenses view rather than stale rows.
        Object aOrgResponse = myWebService.getExpenseDetails_PRO(myDealerID, myFrmDate, myToDate);
        L.logSrfDebug(" aOrgResponse\n" + aOrgResponse);
        if (aOrgResponse != null) {
            SoapObject aResponse = (SoapObject) aOrgResponse;
            String aResStatus = aResponse.getProperty("Response_Status").toString();
            if (aResStatus.equals("1")) {
                int aResCount = aResponse.getPropertyCount();
                // Every property is tried as an expense record; Response_Status and any record
                // missing a field fail the cast or lookup and are skipped by the catch.
                for (int j = 0; j < aResCount; j++) {
                    Object aResp1 = aResponse.getProperty(j);
                    try {
                        String expId = ((SoapObject) aResp1).getProperty("ExpenseId").toString();
                        String expCode = ((SoapObject) aResp1).getProperty("ExpenseCode").toString();
                        String expAmount = ((SoapObject) aResp1).getProperty("TotalAmount").toString();
                        String expTotQty = ((SoapObject) aResp1).getProperty("TotalNos").toString();
                        String expDate = ((SoapObject) aResp1).getProperty("ExpenseDate").toString();
                        String expStatus = ((SoapObject) aResp1).getProperty("Status").toString();
                        String expRemarks = ((SoapObject) aResp1).getProperty("Remarks").toString();
                        Object expLst = ((SoapObject) aResp1).getProperty("ExpItems");
                        // The executive who spent the expense; the approval row shows it.
                        Object expAsset = ((SoapObject) aResp1).getProperty("AssetName");

                        PROExpenseListItem aExpListItem = new PROExpenseListItem(expId, expCode, expAmount,
                                expTotQty, expDate, expStatus, expLst, expAsset, expRemarks, "");
                        aLoadedLst.add(aExpListItem);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        }
    }

}
