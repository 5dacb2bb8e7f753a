/*
 * Builds one invoice on a single screen: the user picks a customer from names fetched from the
 * server as they type, adds product lines, computes a total from tax and discount, and saves
 * through a web service call on a background task. Each added product is appended to a JSON array
 * and folded into a running subtotal and quantity count. The visible product list is rebuilt from
 * that array after every add. Save sends the subtotal, quantity, the total last computed by the
 * calculate button, and the array as a string. A successful save resets every field and counter
 * for the next invoice.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.adapter.InvoiceListAdapter;
import com.gartalor.tracker.dispatch.helpers.AutoSuggestAdapter;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_DirecJSONParser;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.CustomerItem;
import com.gartalor.tracker.dispatch.model.InvoiceProductList;
import com.gartalor.tracker.dispatch.model.MngrExeEventItem;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Acts as the listener for its own buttons and for focus and touch on the customer box, so
 * onClick, onFocusChange and onTouch tell sources apart by view id.
 */
public class InvoiceCreationFragment extends Fragment implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener, View.OnTouchListener, DISP_Constants {

    TRISession mySession;
    TRICommonMethods myCmnMthd;
    DISP_Common myDispCmn;
    TRIWebServices myWebService;

    TRIDeviceId myDeviceID;

    DISP_DirecJSONParser myDisp_Parser;

    DISP_Preference myDisPref;

    CoordinatorLayout myParentCL;
    ScrollView myParentSV;

    EditText  myQtyET, myCostET, myTaxET,myRemarksET,myDisCountET;

    EditText myProductNameET;

    Button myCalculateBtn, myAddProductBtn, mySaveInvoiceBtn;

    TextView mySubTotalTV,myTaxAmtTT,myDisAmtTV,myTotalAmtTV;

    /**
     * The customer ID is set only when a picked suggestion matches a fetched customer. It is
     * cleared by typing, by leaving the box with unmatched text, and by a reset. Save refuses to
     * run while it is null or empty.
     */
    String myCust_ID, myExistingCusName;

    InvoiceListAdapter myInvoiceListAdapter;

    AutoCompleteTextView myCustDetailsSP;

    /**
     * The name list and the detail list keep matching positions. Both are replaced together on the
     * main thread when a fetch finishes, and the name list is the list the suggestion adapter
     * shows.
     */
    final List<String> aCusNameLst = new ArrayList<String>();
    ArrayList<CustomerItem> aCusDetailsLst = new ArrayList<CustomerItem>();

    ArrayList<String> getMyContactPerson = new ArrayList<String>();
    ArrayList<MngrExeEventItem> myMngrExeJBLst = new ArrayList<>();
    List<String> myExeList = new ArrayList<>();

    RecyclerView myProductRV;
    File myPath;
    /**
     * Holds the product lines that are sent on save. Each add appends one object with four string
     * fields, and the on-screen list is always rebuilt from this array.
     */
    JSONArray myProdsJSONArr = new JSONArray();
    ArrayList<InvoiceProductList> myInvoiceProductListArr = new ArrayList<>();

    int myProductSubTotalAmount = 0, myProductTotalAmount = 0, myTotalQtyStr = 0;
    /**
     * In the LCC branch of the customer fetch, the city string is sent in place of the typed text.
     */
    String myCityStr ="", myCityID ="", myDate = "", myTime ="";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception here is printed and swallowed, so later calls on these helpers would find
        // the fields unset.
        try {
            // The window resizes when the soft keyboard opens, so fields lower on the form stay
            // reachable.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            myCmnMthd = new TRICommonMethods(getActivity());
            myWebService = new TRIWebServices(getActivity());
            myDispCmn = new DISP_Common(getActivity());
            myDisp_Parser = new DISP_DirecJSONParser();
            myWebService = new TRIWebServices(getActivity());
            myDeviceID = new TRIDeviceId(getActivity());
            myDisPref = new DISP_Preference(getActivity());
            mySession = new TRISession(getActivity());
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.disp_invoice_creation_fragment, container, false);

        setHasOptionsMenu(true);
        // Views must be bound here before any listener or the adapter can use them.
        intializeView(view);

        return view;

    }

    /**
     * Binds the form, registers listeners and creates the product adapter last. addProductList
     * depends on that adapter through setProductDetails.
     */
    private void intializeView(View view) {

        myParentCL = (CoordinatorLayout) view.findViewById(R.id.cs_ID_CL);

        myCustDetailsSP = (AutoCompleteTextView) view.findViewById(R.id.exis_cusID_SP);

        myProductNameET = (EditText) view.findViewById(R.id.invoice_product_ET);
        myQtyET = (EditText) view.findViewById(R.id.invoice_qty_ET);
        myCostET = (EditText) view.findViewById(R.id.invoice_cost_ET);
        myTaxET =  (EditText) view.findViewById(R.id.invoice_tax_ET);
        myRemarksET = (EditText) view.findViewById(R.id.invoice_remarks_ED);
        myDisCountET = (EditText) view.findViewById(R.id.invoice_dis_ET);

        mySubTotalTV = (TextView) view.findViewById(R.id.invoive_sub_total);
        myTaxAmtTT = (TextView) view.findViewById(R.id.invoive_tax_amt);
        myDisAmtTV = (TextView) view.findViewById(R.id.invoive_dis_amt);
        myTotalAmtTV = (TextView) view.findViewById(R.id.invoive_total_amt);

        myAddProductBtn = (Button) view.findViewById(R.id.invoice_add_Btn);
        myCalculateBtn = (Button) view.findViewById(R.id.invoice_calculate_btn);
        mySaveInvoiceBtn = (Button) view.findViewById(R.id.invoice_save);

        myProductRV = (RecyclerView) view.findViewById(R.id.invoice_product_RV);

        myCalculateBtn.setOnClickListener(this);
        mySaveInvoiceBtn.setOnClickListener(this);

        setOnClickListeners();

        textWatcher();

        setAdapterProduct();

    }

    private void setAdapterProduct() {

          // The adapter is given myInvoiceProductListArr itself. setProductDetails and
          // ClearEditField therefore change that same list in place and then notify the adapter,
          // and a new list object would not reach the screen.
          myInvoiceListAdapter = new InvoiceListAdapter(myInvoiceProductListArr,getContext());

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        myProductRV.setLayoutManager(llm);
        myProductRV.setItemAnimator(new DefaultItemAnimator());
        myProductRV.setAdapter(myInvoiceListAdapter);

    }

    private void textWatcher() {

        myCustDetailsSP.addTextChangedListener(new TextWatcher() {
            private int previousLength;
            private boolean backSpace;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the length before each edit so onTextChanged can tell growth from
                // deletion.
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the widget writes a picked suggestion into the box, this is true. Skipping
                // that case keeps the ID that onItemClick sets and avoids a fetch for the picked
                // name.
                if (myCustDetailsSP.isPerformingCompletion()) {

                } else {
                    // Typed text is no customer until a name is picked again.
                    myCust_ID = "";

                    // No fetch happens below two characters. Typing "ab" fetches with "ab" and
                    // "abc" fetches again. Deleting back from "abc" to "ab" fetches nothing. An
                    // edit that keeps the same length counts as growth and does fetch.
                    if (s.length() > 1) {

                        // Fetch customer suggestions only while the text grows, not on deletion
                        if (previousLength <= s.length()) {
                            backSpace = false;
                        } else {
                            backSpace = true;
                        }
                        if (!backSpace) {
                            // Each qualifying keystroke starts its own task on the thread pool.
                            // Each fills its own lists; the shared ones are replaced on the main
                            // thread.
                            new CustomerDetails1(s, getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void setOnClickListeners() {
        try {

            // Looks up the chosen name among the fetched customers to get its ID. If two customers
            // share a name, the first one in the list supplies the ID.
            myCustDetailsSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    myExistingCusName = parent.getItemAtPosition(position).toString();

                    try {
                        CustomerItem aCusItem = getExistingCustomerDetails(myExistingCusName);
                        // Null means the name is not among the details, and the ID stays empty
                        // from the text watcher.
                        if (aCusItem!=null) {
                            myCust_ID = aCusItem.getID();
                        }
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Registers the touch handler that opens the drop-down. A threshold of 0 is treated by
            // AutoCompleteTextView as 1.
            myCustDetailsSP.setOnTouchListener(this);
            myCustDetailsSP.setThreshold(0);
            myCustDetailsSP.performCompletion();
            myCustDetailsSP.enoughToFilter();

            myCustDetailsSP.setOnFocusChangeListener(this);

            myAddProductBtn.setOnClickListener(this);

        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the fetched customers in order for a case-sensitive exact match and returns the first
     * one, or null if none matches. Server names are trimmed when stored, so the trimmed box text
     * can match them.
     */
    private CustomerItem getExistingCustomerDetails(String aCusName) {
        for (CustomerItem aItem: aCusDetailsLst) {
            if (aItem.getName().equals(aCusName)) {
                return aItem;
            }
        }
        return null;
    }

    /**
     * Pages and titles sit in two lists that addFragment always extends together, so position i
     * indexes both. A position outside the added count throws from the list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try {
                if (!hasFocus) {
                    if (v.getId() == R.id.exis_cusID_SP) {

                       try {
                           // When focus leaves the customer box, text that is not the picked one
                           // of the fetched names is cleared along with the customer ID. The user
                           // therefore has to pick a listed customer. If no name was ever picked
                           // and the text is a listed name, the field is null here and the catch
                           // below absorbs the resulting exception.
                           String aBoxText = myCustDetailsSP.getText().toString().trim();
                           // As an example, if the user picks a listed name and then types one
                           // more letter, the text is no longer in the list. The box, the name and
                           // the ID are all cleared.
                           if (!aCusNameLst.contains(aBoxText) || !aBoxText.equals(myExistingCusName.trim())) {
                               myCustDetailsSP.setText("");
                               myExistingCusName = "";
                               myCust_ID = "";
                           }
                       }
                       catch(Exception e) {
                           e.printStackTrace();
                       }
                    }
                }

        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only when the finger lifts off the customer box and names have been fetched. With
        // one or two names the box just takes focus; with three or more the drop-down also opens.
        // It returns false so the widget still handles the touch itself, placing the cursor and
        // opening the keyboard.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (v.getId() == R.id.exis_cusID_SP) {
                try {
                    if (aCusNameLst.size() > 0) {
                        myCustDetailsSP.setFocusable(true);

                        if (aCusNameLst.size() > 2) {
                            myCustDetailsSP.showDropDown();
                        }
                        myCustDetailsSP.requestFocus();

                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the add, calculate and save buttons registered in intializeView
        // and setOnClickListeners.
        switch (v.getId()) {

            case R.id.invoice_add_Btn:

                addProductList();

                break;

            case R.id.invoice_calculate_btn:

                calculateTotalAmount();
                break;

            case R.id.invoice_save:
                saveInvoiceDetails();
                break;
        }
    }

    private void saveInvoiceDetails() {

        String aRemarks = myRemarksET.getText().toString();

        // Remarks and a picked customer are required. Tax and discount are passed on as typed and
        // are not checked here.
        if (!aRemarks.isEmpty() && myCust_ID != null && !myCust_ID.isEmpty()) {

            String aTax = myTaxET.getText().toString();
            String aDiscount = myDisCountET.getText().toString();

            // Remarks, tax and discount are captured now. The amounts, customer ID and product
            // array are read later, on the background thread, when the request is built.
            new SaveInvoice(getActivity(), aRemarks, aTax,aDiscount).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
        else {
            myDispCmn.SnackbarAlert(myParentCL, "Please fill the mandatory field");
        }

    }

    private void calculateTotalAmount() {
        String aTax = myTaxET.getText().toString();
        String aDiscount = myDisCountET.getText().toString();

        // Both fields must be non-empty before anything is computed.
        if (!aTax.isEmpty() && !aDiscount.isEmpty()) {

            // The discount must be strictly below the subtotal. With a subtotal of 160, a discount
            // of 160 is rejected, and with no products (subtotal 0) every non-negative discount is
            // rejected.
            if (myProductSubTotalAmount > Integer.parseInt(aDiscount)) {

                // This is the only place the total is set, so the total that is saved reflects the
                // last press of calculate. For example, a subtotal of 160, discount 10 and tax 5
                // give 145 + 5 = 150.
                myProductTotalAmount = (myProductSubTotalAmount - Integer.parseInt(aDiscount)) + Integer.parseInt(aTax);

                myTotalAmtTV.setText(String.valueOf(myProductTotalAmount));

                myTaxAmtTT.setText(aTax);
                myDisAmtTV.setText(aDiscount);

            }
            else {

                myDispCmn.SnackbarAlert(myParentCL, "Please give valid discount amount");
            }

        }
        else {
            myDispCmn.SnackbarAlert(myParentCL, "Please fill tax and discount fields");
        }

    }

    private void addProductList() {

        String aProductName = myProductNameET.getText().toString();
        String aQty = myQtyET.getText().toString();
        String aCost = myCostET.getText().toString();

        if (!aProductName.isEmpty() && !aQty.isEmpty() && !aCost.isEmpty()) {

            JSONObject aProductJSONObj = new JSONObject();

            int aTotalAmount = 0;

            // If either number fails to parse, the exception is thrown before the subtotal or
            // quantity changes. The line is still appended with its raw text and a line total of
            // "0".
            try {
               int aQtyInt = Integer.parseInt(aQty);
               int aCostInt = Integer.parseInt(aCost);
               aTotalAmount = aQtyInt * aCostInt;

               myProductSubTotalAmount = myProductSubTotalAmount + aTotalAmount;
               // Quantity is parsed a second time here; it adds to the invoice's total quantity
               // sent on save.
               myTotalQtyStr = myTotalQtyStr + Integer.parseInt(aQty);

            } catch (NumberFormatException e) {
               e.printStackTrace();
            }

            try {

                // All four values are stored as strings, and setProductDetails reads them back
                // with getString under the same keys.
                aProductJSONObj.put("ItemDescription",aProductName);
                aProductJSONObj.put("Qty",aQty);
                aProductJSONObj.put("Amount",aCost);
                aProductJSONObj.put("TotalAmount",String.valueOf(aTotalAmount));

                mySubTotalTV.setText(String.valueOf(myProductSubTotalAmount));

                myProdsJSONArr.put(aProductJSONObj);

                // The display list is rebuilt before the input fields are cleared, so the next
                // product can be typed into empty fields.
                setProductDetails();
                myProductNameET.setText("");
                myQtyET.setText("");
                myCostET.setText("");
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

        }
        else {
            myDispCmn.SnackbarAlert(myParentCL, "Please fill all the product fields");
        }

    }

    /**
     * Rebuilds the whole display list from the JSON array on each call rather than appending one
     * row. An entry that cannot be read is skipped, and the adapter is notified once at the end.
     */
    private void setProductDetails() {

        myInvoiceProductListArr.clear();

        JSONObject object;
        InvoiceProductList aProductListObj;
        for (int i=0; i < myProdsJSONArr.length(); i++) {
            aProductListObj = new InvoiceProductList();

            try {
                object = myProdsJSONArr.getJSONObject(i);
                aProductListObj.setMyProductName(object.getString("ItemDescription"));
                aProductListObj.setMyQty(object.getString("Qty"));
                aProductListObj.setMyCoast(object.getString("Amount"));
                aProductListObj.setMyTotalAmount(object.getString("TotalAmount"));

                myInvoiceProductListArr.add(aProductListObj);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        myInvoiceListAdapter.notifyDataSetChanged();
    }

    /**
     * One task starts for each qualifying keystroke, and each shows its own progress dialog. Its
     * results stay in its own lists until onPostExecute copies them into the shared lists.
     */
    public class CustomerDetails1 extends AsyncTask<Void, Void, Boolean> {

        String aPass;
        Progress_Dialog aProgressDialog;
        final ArrayList<CustomerItem> aFoundDetailsLst = new ArrayList<CustomerItem>();
        final List<String> aFoundNameLst = new ArrayList<String>();

        public CustomerDetails1(CharSequence s, FragmentActivity activity) {

            aProgressDialog = new Progress_Dialog(activity);
            // The text is copied to a String now because the CharSequence passed to the watcher
            // can change as typing continues.
            aPass = String.valueOf(s);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // This task's own lists are filled here. The shared lists are refilled from them
                // on the main thread, and the name list and detail list keep matching positions.

                Object response;

                // The org code is upper-cased before the comparison. For LCC, customers are
                // fetched by city; otherwise they are fetched by the typed text.
                if (mySession.getOrgCode().toUpperCase().equals("LCC")) {
                    response = myWebService.getCustomerDetails_LCC(myCityStr);
                }
                else {
                    response = myWebService.getCustomerDetails1(aPass);
                }
                // Any failure from here on, such as a null response, is caught below. The task
                // then returns with whatever items were read before the failure, possibly none.
                SoapObject mWebReportsList1 = (SoapObject) response;
                int aCount = mWebReportsList1.getPropertyCount();

                for (int i = 0; i < aCount; i++) {
                    SoapObject o = (SoapObject) mWebReportsList1.getProperty(i);

                    String aSerialNoStr = o.getProperty("SerialNo").toString();
                    String aCode = o.getProperty("CustomerCode").toString();
                    // The name is trimmed so it can equal the trimmed box text in onFocusChange
                    // and the picked text in getExistingCustomerDetails.
                    String aName = o.getProperty("CustomerName").toString().trim();
                    String aAddress = o.getProperty("Address").toString();
                    String aCity = o.getProperty("City").toString();
                    String aContact = o.getProperty("ContactNo").toString();
                    String aEmail = o.getProperty("Email").toString();

                    String aContactPerson = o.getProperty("ContactPerson").toString();
                    getMyContactPerson.add(aContactPerson);

                    CustomerItem item = new CustomerItem(aCode,aName,aAddress,aCity,aContact,aEmail,aSerialNoStr);

                    item.setCode(aCode);
                    item.setName(aName);
                    item.setAddress(aAddress);
                    item.setCity(aCity);
                    item.setContact(aContact);
                    item.setEmail(aEmail);
                    item.setID(aSerialNoStr);

                    aFoundDetailsLst.add(item);
                    aFoundNameLst.add(aName);
                }

            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // The result is always true, and onPostExecute does not read it.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            try {
                // With several tasks in flight, the one that finishes last replaces the lists,
                // whatever the order in which they started. A failed fetch empties the
                // suggestions.
                aCusDetailsLst.clear();
                aCusDetailsLst.addAll(aFoundDetailsLst);
                aCusNameLst.clear();
                aCusNameLst.addAll(aFoundNameLst);
                // The adapter is built over the shared name list that was just refilled.
                AutoSuggestAdapter autoSuggestAdapter = new AutoSuggestAdapter(getActivity(),android.R.layout.simple_list_item_1, aCusNameLst);
                myCustDetailsSP.setAdapter(autoSuggestAdapter);
                myCustDetailsSP.showDropDown();

            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Makes a blocking web service call, so it has to run off the main thread. It empties both
     * lists first, then fills them in step, one model item and one name per returned entry. A null
     * response leaves both lists empty.
     */
    private void getExecutivesList(String aOrgCode, String aRegionCode) {

        myMngrExeJBLst.clear();
        myExeList.clear();
        Object response = myWebService.getExecutivesList(aOrgCode,aRegionCode);
        L.logDispatch("createList1");

        if (response != null) {

            L.logDispatch("createList21");
            SoapObject exeListSoap = (SoapObject) response;
            int aCount = exeListSoap.getPropertyCount();

            L.logDispatch(aCount+"");

            String _ExeName;

            for (int i = 0 ; i < aCount; i++) {

                Object AInfo = exeListSoap.getProperty(i);
                L.logDispatch("createList21 "+i);

                SoapObject exeList = (SoapObject) AInfo;

                String aCode = exeList.getProperty("ModelCode").toString();

                _ExeName = exeList.getProperty("AssetName").toString();

                String aPendingCount = exeList.getProperty("Pending").toString();
                String aAcceptedCount = exeList.getProperty("Accepted").toString();
                String aInProgressCount = exeList.getProperty("InProgress").toString();
                String aCompletedCount = exeList.getProperty("Completed").toString();
                String aDeclinedCount = exeList.getProperty("Declined").toString();

                MngrExeEventItem aMngrExeItem = new MngrExeEventItem();
                aMngrExeItem.setName(_ExeName);
                aMngrExeItem.setCompletedCount(aCompletedCount);
                aMngrExeItem.setPendingCount(aPendingCount);
                aMngrExeItem.setInprogressCount(aInProgressCount);
                aMngrExeItem.setAcceptedCount(aAcceptedCount);
                aMngrExeItem.setDeclinedCount(aDeclinedCount);
                aMngrExeItem.setModelCode(aCode);

                myMngrExeJBLst.add(aMngrExeItem);
                myExeList.add(_ExeName);
            }
        }
    }

    /**
     * Returns the form to a blank invoice after a successful save. The counters are zeroed so the
     * next subtotal starts fresh.
     */
    private void ClearEditField() {

        myCustDetailsSP.setText("");
        myCust_ID = "";
        myTotalQtyStr = 0;
        myProductTotalAmount = 0;
        myProductSubTotalAmount = 0;

        myProductNameET.setText("");
        myQtyET.setText("");
        myCostET.setText("");
        myRemarksET.setText("");
        myTaxAmtTT.setText("");
        myDisAmtTV.setText("");
        myDisCountET.setText("");
        myDisCountET.setText("");
        myTaxET.setText("");
        myTotalAmtTV.setText("");
        mySubTotalTV.setText("");

        // A new array replaces the old one, so the next save sends only products added after this
        // reset.
        myProdsJSONArr = new JSONArray();
        // The display list is cleared in place because the adapter holds this same list.
        myInvoiceProductListArr.clear();
        myInvoiceListAdapter.notifyDataSetChanged();

    }

    /**
     * Sends the invoice once per tap of save, with the progress dialog shown while the call runs.
     */
    public class SaveInvoice extends AsyncTask<Void, Void, Boolean > {

        Progress_Dialog aProgressDialog;
        String myResponse ="", myRemark = "", myTax= "",myDis="";

        public SaveInvoice(FragmentActivity activity, String aRemarks, String aTax, String aDiscount) {
            aProgressDialog = new Progress_Dialog(activity);
            myRemark = aRemarks;
            myTax = aTax;
            myDis = aDiscount;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            try {
                // The date is taken when the call runs. The quantity, subtotal and total are sent
                // as decimal strings, and the products are sent as one JSON text.
                myResponse = myWebService.saveInvoiceDetails(myDispCmn.getCurrentDate(), myCust_ID,myRemark,String.valueOf(myTotalQtyStr),String.valueOf(myProductSubTotalAmount),myDis,myTax,String.valueOf(myProductTotalAmount),myProdsJSONArr.toString());
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            try {
            // Only the exact response "1" counts as saved. Any other reply, or an empty one after
            // an exception, shows the failure toast and keeps the form as it is so the user can
            // try again.
            if (myResponse != null && myResponse.equals("1")) {
                myDispCmn.SnackbarAlert(myParentCL,"Your Invoice is saved");
                ClearEditField();
            } else {
                Toast.makeText(getContext(), "Unable to save the invoice", Toast.LENGTH_SHORT).show();
            }
            // The dialog is dismissed only after the result message is shown.
            aProgressDialog.dismiss();

            }
            catch(Exception e) {
                e.printStackTrace();
            }

        }
    }

}
