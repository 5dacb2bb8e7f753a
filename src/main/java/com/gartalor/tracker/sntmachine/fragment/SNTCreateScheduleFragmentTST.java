/*
 * Drives a form that creates a sales or service schedule for an existing or a new customer and
 * sends it to a SOAP web service. The session's sales flag, read in onCreate, sets myScheduleflag,
 * which picks the visible rows and the lists the background tasks load. Typing in the customer box
 * fills the customer lists, and picking a customer fills its details and loads stages or call
 * types. Choosing an activity or call type loads products and then models into two checkbox
 * dialogs, whose cancel turns the checked items into text. Submit checks the mandatory fields,
 * geocodes the address when no location is set, runs SubmitSchedule, and resets the form on
 * success.
 */
package com.gartalor.tracker.sntmachine.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.AutoSuggestAdapter;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_DirecJSONParser;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.helpers.SimpleDividerItemDecoration;
import com.gartalor.tracker.dispatch.model.CustomerItem;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.sntmachine.adapter.SNT_ModalSelecAdapter;
import com.gartalor.tracker.sntmachine.adapter.SNT_ProductSelecAdapter;
import com.gartalor.tracker.sntmachine.helpers.SNT_ModalList;
import com.gartalor.tracker.sntmachine.model.SNTItem;
import com.gartalor.tracker.sntmachine.model.SNT_ModalItem;
import com.gartalor.tracker.sntmachine.model.SNT_ProductsItem;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * The fragment is its own listener for clicks, touches, focus changes, radio changes, date picks
 * and the dialog adapters' callbacks, so each handler switches on the view id or reads shared
 * fields. The inner AsyncTasks read and write these same fields. Each name list and its matching
 * item list must stay in the same order, because ids are looked up by dropdown position.
 */
public class SNTCreateScheduleFragmentTST extends Fragment implements DISP_Constants, View.OnClickListener, DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener, View.OnTouchListener, RadioGroup.OnCheckedChangeListener, SNT_ModalList {
    TRIWebServices myWebService;
    DISP_Common myDispCmn;
    TRICommonMethods myCmnMthd;
    TRIDeviceId myDeviceID;
    TRISession mySession;


    /**
     * Preference entry holding a chosen location: updateAddress reads it and clearPrefStorage
     * resets it to empty strings.
     */
    DISP_Preference myDisPref;

    CoordinatorLayout myParentCL;
    ScrollView myParentSV;

    RadioGroup myCustRG;
    RadioButton myexis_custRB, mynew_custRB;

    DISP_DirecJSONParser myDisp_Parser;
    /**
     * Names from the latest customer search, in the same order as aCusDetailsLst.
     * getCustomerDetails replaces the list as a whole, and the dropdown adapter, the focus check
     * and the touch check all read it.
     */
    List<String> aCusNameLst = new ArrayList<String>();
    ArrayList<CustomerItem> aCusDetailsLst = new ArrayList<CustomerItem>();
    EditText myContactET, myAddrET, myMobileET, myEmailIDET, myNewAddrET, myNewMobileET, myNewEmailIDET, myNewContactET;
    EditText myDueDateBT, myPurposeET;
    Button mySubmitBT;
    TextView myChooseLocTV;

    File myPath;

    EditText myNewCusET;
    LinearLayout myNewCustLL, myExistingCustLL;

    /**
     * Starts as "1" and becomes the picked category's text. clearFields sets it to "", not back to
     * "1".
     */
    String myCustCategory = "1";
    AutoCompleteTextView myCustCategorySP;
    EditText myMachineNameSP, myMachineModelSP;
    /**
     * Type name sent with a submit. onClick sets it again from myScheduleflag before each submit,
     * because clearFields empties it after every successful job.
     */
    String myScheduleType = "";

    /**
     * Starts as "1". A pick stores the row id, which an ArrayAdapter gives as the position, so the
     * first entry stores "0" and the second stores "1". clearFields sets it to "".
     */
    String myLeadType = "1";
    AutoCompleteTextView myCustLeadSP;
    String myDueDateStr = "";
    LinearLayout myDetailsModel;
    /**
     * Text of the last picked customer. It is null before any pick and "" after clearFields or
     * after the focus check clears it.
     */
    String myExistingCusName;
    AutoCompleteTextView myCustDetailsSP;
    AutoCompleteTextView myCallTypeSTMSP, myCallResponseSTMSP;
    String myCallTypeStr = "", myCallResponseStr = "";

    String myStageStr = "";
    AutoCompleteTextView myCusStageAT;
    /**
     * Stage id, "0" until a stage is picked. GetActivity sends it to fetch that stage's
     * activities, and submit sends it as it stands.
     */
    String myStageID = "0",  myStageActivityStr="";
    AutoCompleteTextView myCusActivityAT;
    /**
     * These ids stay "0" until picked and return to "0" in clearFields. SubmitSchedule sends all
     * of them whichever mode is active.
     */
    String myStageActivityID = "0", myCallTypeID = "0", myCallResponseID = "0";

    /**
     * Empty strings mean no location yet. updateAddress or the geocode in onClick fills them, and
     * clearPrefStorage empties them after a successful job, which lets the next submit geocode
     * again.
     */
    String myLatitude = "", myLongitude = "";
    CheckBox myLandmarkCB;
    LinearLayout myNewCusDetRL, myExisCusDetRL;
    /**
     * true for sales and false for service. onCreate sets it before any view exists, so
     * checkPreference and the loaders can rely on it.
     */
    boolean myScheduleflag = true;

    RelativeLayout myCusLeadTypeRL, myCallType_STM_RL, myCallResponse_STM_RL, myStage_STM_RL, myActivity_STM_RL;
    RelativeLayout myProductModelRL,myProductNameRL;

    EditText myProductNameET, myProductModelET;
    /**
     * Id string that getScheduleType gives for the current mode, set in checkPreference.
     */
    String mySchedulePosition = "";
    ArrayList<String> myCallReponseArrLst = new ArrayList<>();
    ArrayList<String> myCallTypeArrLst = new ArrayList<>();
    /**
     * Call type id and name pairs, added in step with myCallTypeArrLst. getCallTypeID reads this
     * list at the dropdown position.
     */
    ArrayList<SNTItem> myCallTypeItemArrLst = new ArrayList<>();
    ArrayList<SNTItem> myStageItemArrLst = new ArrayList<>();
    ArrayList<SNTItem> myActivityItemArrLst = new ArrayList<>();
    ArrayList<String> myStageArrLst = new ArrayList<>();
    ArrayList<String> myActivityArrLst = new ArrayList<>();
    LinearLayout myProductModel, myMachineModel;

    RecyclerView myModalRV,myProductRV;
    /**
     * Models with their checked state, shown in the dialog held by myProductDG. It holds sales
     * models or machine models depending on the mode. getShadeID and getShadeItem read the checked
     * entries.
     */
    ArrayList<SNT_ModalItem> myModalItemArrLst = new ArrayList<>();
    /**
     * Products or machine names with their checked state, shown in the dialog held by myModelDG.
     * getShadeID1 and getShadeItem1 read the checked entries.
     */
    ArrayList<SNT_ProductsItem> myProductItemArrLst = new ArrayList<>();
    EditText myProductModelSP, myProductNameSP, myProblemSNTSP;
    String myProblemED="";
    ArrayList<String> myModalArrLst = new ArrayList<>();
    ArrayList<String> myProductArrLst = new ArrayList<>();
    SNT_ModalSelecAdapter myModelAdapter ;
    SNT_ProductSelecAdapter myProductAdapter;
    /**
     * Comma-joined ids of the checked items, set by onUpdateList and onUpdateList1. The value "-1"
     * means nothing is checked.
     */
    String myModalId = "0", myProductId = "0";
    /**
     * This dialog shows myProductRV, the product list, and cancelling it runs onUpdateList1.
     */
    Dialog myModelDG;
    /**
     * This dialog shows myModalRV, the model list, and cancelling it runs onUpdateList.
     */
    Dialog myProductDG;
    String myModalStr, myProductStr;

    /**
     * Contact person of each customer, in aCusDetailsLst order. The item click reads it by the
     * picked customer's index.
     */
    ArrayList<String> getMyContactPerson = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE shrinks the window above the soft keyboard, so the scroll view can still
        // reach the lower fields while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        try {
            myCmnMthd = new TRICommonMethods(getActivity());
            myWebService = new TRIWebServices(getActivity());
            myDispCmn = new DISP_Common(getActivity());
            myDisp_Parser = new DISP_DirecJSONParser();
            myWebService = new TRIWebServices(getActivity());
            myDeviceID = new TRIDeviceId(getActivity());
            myDisPref = new DISP_Preference(getActivity());
            mySession = new TRISession(getActivity());
            setHasOptionsMenu(true);
            // parseBoolean is true only for "true" in any letter case, so any other text, or null,
            // selects service mode. The flag has to be set here because checkPreference reads it
            // when the view is built.
            if (Boolean.parseBoolean(mySession.getIsSalesFlag())) {
                myScheduleflag = true;
                L.stm(String.valueOf(true));
            } else {
                myScheduleflag = false;
                L.stm(String.valueOf(false));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.snt_createschedule_fragmenttst, container, false);
        try {
            intializeView(rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Binds every view first, then wires listeners and builds the two dialogs. checkPreference
     * needs the row containers bound. The dialogs must exist before a picker click or a radio
     * change uses their RecyclerViews.
     */
    private void intializeView(View rootView) {
        try {
            myParentCL = (CoordinatorLayout) rootView.findViewById(R.id.cs_ID_CL);
            myParentSV = (ScrollView) rootView.findViewById(R.id.cs_ID_SV);

            myCustRG = (RadioGroup) rootView.findViewById(R.id.cus_ID_RG);
            mynew_custRB = (RadioButton) rootView.findViewById(R.id.new_cusID_RB);
            myexis_custRB = (RadioButton) rootView.findViewById(R.id.exis_cusID_RB);

            myAddrET = (EditText) rootView.findViewById(R.id.addr_ID_ET);
            myMobileET = (EditText) rootView.findViewById(R.id.mob_ID_ET);
            myEmailIDET = (EditText) rootView.findViewById(R.id.email_ID_ET);
            myContactET = (EditText) rootView.findViewById(R.id.conperson_ID_ET);
            // The contact person field is filled only from the picked customer, so editing is
            // turned off.
            myContactET.setEnabled(false);

            myNewAddrET = (EditText) rootView.findViewById(R.id.newaddr_ID_ET);
            myNewMobileET = (EditText) rootView.findViewById(R.id.newmob_ID_ET);
            myNewEmailIDET = (EditText) rootView.findViewById(R.id.newemail_ID_ET);
            myNewContactET = (EditText) rootView.findViewById(R.id.conpersonnew_ID_ET);


            myDueDateBT = (EditText) rootView.findViewById(R.id.duedate_ID_BT);
            myPurposeET = (EditText) rootView.findViewById(R.id.purpose_ID_ET);
            mySubmitBT = (Button) rootView.findViewById(R.id.subtmitCS_ID_BT);
            myChooseLocTV = (TextView) rootView.findViewById(R.id.chooseloc_ID_TV);
            myChooseLocTV.setOnClickListener(this);

            myNewCusET = (EditText) rootView.findViewById(R.id.newcus_ID_ET);
            myNewCustLL = (LinearLayout) rootView.findViewById(R.id.new_cusID_LL);
            myExistingCustLL = (LinearLayout) rootView.findViewById(R.id.exis_cusID_LL);
            myLandmarkCB = (CheckBox) rootView.findViewById(R.id.createLandmarkID_CB);


            myCustDetailsSP = (AutoCompleteTextView) rootView.findViewById(R.id.exis_cusID_SP);

            myCustCategorySP = (AutoCompleteTextView) rootView.findViewById(R.id.exis_cusCateStdID_SP);
            myCallTypeSTMSP = (AutoCompleteTextView) rootView.findViewById(R.id.exis_cusCalltypeStmID_SP);
            myCallResponseSTMSP = (AutoCompleteTextView) rootView.findViewById(R.id.exis_cusCallresponseStmID_SP);
            myCustLeadSP = (AutoCompleteTextView) rootView.findViewById(R.id.exis_cusLeadStdID_SP);
            myNewCusDetRL = (LinearLayout) rootView.findViewById(R.id.cusnewdetails_ID_RL);
            myExisCusDetRL = (LinearLayout) rootView.findViewById(R.id.cusdetails_ID_RL);

            myProductModel = (LinearLayout) rootView.findViewById(R.id.op_product_model_container);
            myMachineModel = (LinearLayout) rootView.findViewById(R.id.op_machine_model_container);
            myDetailsModel = (LinearLayout) rootView.findViewById(R.id.my_Det_Id_container);
            myCusLeadTypeRL = (RelativeLayout) rootView.findViewById(R.id.cusLeadStd_ID_RL);
            myCallType_STM_RL = (RelativeLayout) rootView.findViewById(R.id.cusCalltypeStm_ID_RL);
            myCallResponse_STM_RL = (RelativeLayout) rootView.findViewById(R.id.cusCallresponseStm_ID_RL);

            myStage_STM_RL = (RelativeLayout) rootView.findViewById(R.id.cusStageStm_ID_RL);
            myActivity_STM_RL = (RelativeLayout) rootView.findViewById(R.id.cusActivityStm_ID_RL);

            myCusStageAT = (AutoCompleteTextView) rootView.findViewById(R.id.exis_cusStageStmID_SP);
            myCusActivityAT = (AutoCompleteTextView) rootView.findViewById(R.id.exis_cusActivityStmID_SP);

            myProductNameET = (EditText) rootView.findViewById(R.id.productnameStm_ET);
            myProductModelET = (EditText) rootView.findViewById(R.id.productmodelStm_ID_ET);

            myProductNameRL = (RelativeLayout) rootView.findViewById(R.id.productnameStm_ID_RL);
            myProductModelRL = (RelativeLayout) rootView.findViewById(R.id.productmodelStm_ID_RL);

            myProductModelSP = (EditText) rootView.findViewById(R.id.op_shade_SP_ID);
            myProductNameSP = (EditText) rootView.findViewById(R.id.op_shade_SP_ID1);
            myMachineModelSP = (EditText) rootView.findViewById(R.id.op_machine_SP_ID);
            myMachineNameSP = (EditText) rootView.findViewById(R.id.op_machine_SP_ID1);

            myProblemSNTSP = (EditText) rootView.findViewById(R.id.problem_ID_ET);






            myChooseLocTV.setVisibility(View.VISIBLE);

            myCustRG.setOnCheckedChangeListener(this);

            mySubmitBT.setOnClickListener(this);
            // Category and lead dropdowns read fixed resource arrays. Their picks are stored
            // differently: the text for the category and the position for the lead type.
            myCustCategorySP.setAdapter(new ArrayAdapter
                    <String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.customer_category)));
            myCustLeadSP.setAdapter(new ArrayAdapter
                    <String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.lead_type)));
            // Shows the sales rows or the service rows. The row containers above must already be
            // bound.
            checkPreference();

            setOnClickListeners();
            textWatcher();
            // Both dialogs are built once here and reused. setModalAdapter and setProductAdapter
            // attach adapters to the RecyclerViews these dialogs create.
            intializeProductDialog();
            intializeModalDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads products or machine names for the current mode on the thread pool, so the load can
     * overlap other tasks. GetProductList then starts the model load if no models are held yet.
     */
    private void callProduct() {
        try {
              new GetProductList(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads sales models or machine models for the current mode. GetProductList starts this call
     * after products arrive.
     */
    private void callModel() {
        try {

              new GetModelList(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the sales rows (stage, activity, product) or the service rows (call type, call
     * response, machine, lead, problem) from myScheduleflag. It also records the mode name and its
     * id for submit.
     */
    private void checkPreference() {
        try {
            if (myScheduleflag) {
                myScheduleType = "Sales";
                mySchedulePosition = getScheduleType("Sales");
                myStage_STM_RL.setVisibility(View.VISIBLE);
                myActivity_STM_RL.setVisibility(View.VISIBLE);
                myCallType_STM_RL.setVisibility(View.GONE);
                myCallResponse_STM_RL.setVisibility(View.GONE);
                myProductModel.setVisibility(View.VISIBLE);
                myMachineModel.setVisibility(View.GONE);
                myCustLeadSP.setVisibility(View.GONE);
                myProblemSNTSP.setVisibility(View.GONE);
            } else {
                myScheduleType = "Service";
                mySchedulePosition = getScheduleType("Service");
                myCallType_STM_RL.setVisibility(View.VISIBLE);
                myCallResponse_STM_RL.setVisibility(View.VISIBLE);
                myStage_STM_RL.setVisibility(View.GONE);
                myActivity_STM_RL.setVisibility(View.GONE);
                myMachineModel.setVisibility(View.VISIBLE);
                myProductModel.setVisibility(View.GONE);
                myCustLeadSP.setVisibility(View.VISIBLE);
                myProblemSNTSP.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the dialog in myProductDG around myModalRV, which lists models. Back and a touch
     * outside both cancel it, and cancelling calls onUpdateList to copy the checked models into
     * the model fields.
     */
    private void intializeModalDialog() {
        try
        {
              myProductDG = new Dialog(getActivity());
              myProductDG.requestWindowFeature(Window.FEATURE_NO_TITLE);
              myProductDG.setContentView(R.layout.mc_product_dialog);
              myProductDG.setCanceledOnTouchOutside(true);

              myModalRV = (RecyclerView) myProductDG.findViewById(R.id.dg_selectproduct_RV_ID);
              myModalRV.setLayoutManager(new LinearLayoutManager(getActivity()));
              myModalRV.addItemDecoration(new SimpleDividerItemDecoration(getActivity().getResources(), 3));
              myProductDG.setCancelable(true);
              myProductDG.setOnCancelListener(new DialogInterface.OnCancelListener() {
                  @Override
                  public void onCancel(DialogInterface dialog) {
                      onUpdateList();

                  }
              });


        }
        catch (Exception e)
        {
             e.printStackTrace();
        }
    }

    /**
     * Builds the dialog in myModelDG around myProductRV, which lists products. Back and a touch
     * outside both cancel it, and cancelling calls onUpdateList1 to copy the checked products into
     * the name fields.
     */
    private void intializeProductDialog() {
        try
        {
               myModelDG = new Dialog(getActivity());
               myModelDG.requestWindowFeature(Window.FEATURE_NO_TITLE);
               myModelDG.setContentView(R.layout.mc_product_dialog);
               myModelDG.setCanceledOnTouchOutside(true);

               myProductRV = (RecyclerView) myModelDG.findViewById(R.id.dg_selectproduct_RV_ID);
               myProductRV.setLayoutManager(new LinearLayoutManager(getActivity()));
               myProductRV.addItemDecoration(new SimpleDividerItemDecoration(getActivity().getResources(), 3));
               myModelDG.setCancelable(true);
               myModelDG.setOnCancelListener(new DialogInterface.OnCancelListener() {
                   @Override
                   public void onCancel(DialogInterface dialog) {
                       onUpdateList1();
                   }
               });


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Empty: checked items are read when a dialog is cancelled, through onUpdateList and
     * onUpdateList1.
     */
    @Override
    public void onUpdateProductList()
    {

    }

    @Override
    public void onUpdateModalList()
    {

    }

    /**
     * Starts a server search as the user types in the customer box. It skips completions and
     * deletions, so a search runs for each character added once two or more characters are
     * present.
     */
    private void textWatcher() {
        try {
            myCustDetailsSP.addTextChangedListener(new TextWatcher() {
                // Text length before the current change. onTextChanged compares it with the new
                // length to tell typing from deleting.
                private int previousLength;
                private boolean backSpace;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    previousLength = s.length();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (myCustDetailsSP.isPerformingCompletion()) {
                        // An item has been selected from the list. Ignore.
                        return;
                    }
                    // A search needs at least two characters, the same as the box's threshold of
                    // 2. Example: "a" to "ab" has previousLength 1 and length 2, so "ab" is
                    // searched. "abc" to "ab" has 3 > 2, counts as a backspace, and starts no
                    // search.
                    if (s.length() > 1) {
                        backSpace = previousLength > s.length();
                        if (!backSpace) {
                            // Every added character starts a new task with its own progress
                            // dialog; the tasks run one at a time in the order started, so
                            // results land in order.
                            new CustomerDetails(getActivity(), s).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter over myModalItemArrLst on each call, so the dialog shows what the list
     * holds at that moment. The fragment is the adapter's listener through SNT_ModalList.
     */
    private void setModalAdapter() {
        try
        {
             myModelAdapter = new SNT_ModalSelecAdapter(getActivity(),myModalItemArrLst);
             myModelAdapter.setListener(this);
             myModalRV.setAdapter(myModelAdapter);
             myModelAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same as setModalAdapter, but for myProductItemArrLst in the dialog held by myModelDG.
     */
    private void setProductAdapter()
    {
        try
        {
             myProductAdapter = new SNT_ProductSelecAdapter(getActivity(),myProductItemArrLst);
             myProductAdapter.setListener(this);
             myProductRV.setAdapter(myProductAdapter);
             myProductAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Stage names fill the dropdown in the order they were added to myStageItemArrLst, and
     * getStageID relies on that order.
     */
    private void setStageAdapter() {
        myCusStageAT.setAdapter(new ArrayAdapter
                <String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myStageArrLst));
    }

    private void setActivityAdapter() {
        myCusActivityAT.setAdapter(new ArrayAdapter
                <String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myActivityArrLst));
    }

    private void setCallTypeAdapter() {
        myCallTypeSTMSP.setAdapter(new ArrayAdapter
                <String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, myCallTypeArrLst));


    }

    /**
     * Fetches call types and sets their adapter in one call. It parses the same reply that
     * GetCallType.doInBackground parses. Property 0 of the reply is the call-type collection, and
     * each entry gives CallTypeId and CallTypeName.
     */
    private void getCallTypeResponseLst() {
        try {
            myCallTypeArrLst.clear();
            myCallReponseArrLst.clear();

            Object myResult = myWebService.callTypeResponse_SNT();
            // The reply counts only when Response_Status is "1". Otherwise the name lists stay
            // empty after the clears above.
            if (myResult != null && ((SoapObject) myResult).getProperty("Response_Status").toString().equals("1")) {
                SoapObject myCallTypeSoap = (SoapObject) ((SoapObject) myResult).getProperty(0);
                ((SoapObject) myResult).getProperty(1);

                int myCallTypeCnt = myCallTypeSoap.getPropertyCount();
                for (int itr = 0; itr < myCallTypeCnt; itr++) {

                    SoapObject myItrSoap = (SoapObject) myCallTypeSoap.getProperty(itr);

                    String myID = myItrSoap.getProperty("CallTypeId").toString();
                    String myName = myItrSoap.getProperty("CallTypeName").toString();
                    myCallTypeArrLst.add(myName);
                    SNTItem aSNTItem = new SNTItem(myID, myName);
                    myCallTypeItemArrLst.add(aSNTItem);
                }
                setCallTypeAdapter();
            }
        } catch (Exception e) {
            // Errors are dropped, and the lists keep whatever was added before the failure.
            e.getMessage();
        }
    }

    /**
     * Replaces the model lists with the server's sales models and rebuilds the adapter;
     * GetModelList calls it in its background step. Each entry gives ModelId and ModelName and
     * starts unchecked, so earlier ticks are lost.
     */
    private void getModalLst_snt() {
        try {
            // Clearing first means a failed call leaves the lists empty. The picker clicks then
            // show the select-activity or select-calltype message instead of the dialog.
            if (myModalArrLst.size() > 0) {
                myModalArrLst.clear();
            }
            if (myModalItemArrLst.size() > 0) {
                myModalItemArrLst.clear();
            }
            Object myResult = myWebService.getModels_SNT();
            if (myResult != null && ((SoapObject) myResult).getProperty("Response_Status").toString().equals("1")) {
                SoapObject myModalSoap = (SoapObject) ((SoapObject) myResult).getProperty("Collection");
                int myModalCnt = myModalSoap.getPropertyCount();
                for (int itr = 0; itr < myModalCnt; itr++) {
                    SoapObject myItrSoap = (SoapObject) myModalSoap.getProperty(itr);

                    String myID = myItrSoap.getProperty("ModelId").toString();
                    String myName = myItrSoap.getProperty("ModelName").toString();
                    myModalArrLst.add(myName);
                    SNT_ModalItem aSNTItem = new SNT_ModalItem(myID, myName, false);
                    myModalItemArrLst.add(aSNTItem);
                }
                setModalAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the product lists with the server's sales products, read from Productid and
     * ProductName. Each entry starts unchecked, and the adapter is rebuilt only when
     * Response_Status is "1".
     */
    private void getProductLst_snt() {
        try {
            if (myProductArrLst.size() > 0) {
                myProductArrLst.clear();
            }
            if (myProductItemArrLst.size() > 0) {
                myProductItemArrLst.clear();
            }
            Object myResult = myWebService.getProducts_SNT();
            if (myResult != null && ((SoapObject) myResult).getProperty("Response_Status").toString().equals("1")) {
                SoapObject mySndWrgSoap = (SoapObject) ((SoapObject) myResult).getProperty("Collection");
                int mySndWrngCnt = mySndWrgSoap.getPropertyCount();
                for (int itr = 0; itr < mySndWrngCnt; itr++) {
                    SoapObject myItrSoap = (SoapObject) mySndWrgSoap.getProperty(itr);

                    String myID = myItrSoap.getProperty("Productid").toString();
                    String myName = myItrSoap.getProperty("ProductName").toString();
                    myProductArrLst.add(myName);
                    SNT_ProductsItem aSNTItem = new SNT_ProductsItem(myID, myName, false);
                    myProductItemArrLst.add(aSNTItem);
                }
                setProductAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Service-mode version of getModalLst_snt. It uses the same lists and reads MachModelId and
     * MachModelName, so myScheduleflag alone decides which kind of model the dialog shows.
     */
    private void getMachineModalLst_snt() {
        try {
            if (myModalArrLst.size() > 0) {
                myModalArrLst.clear();
            }
            if (myModalItemArrLst.size() > 0) {
                myModalItemArrLst.clear();
            }
            Object myResult = myWebService.getMachineModels_SNT();
            if (myResult != null && ((SoapObject) myResult).getProperty("Response_Status").toString().equals("1")) {
                SoapObject myModalSoap = (SoapObject) ((SoapObject) myResult).getProperty("Collection");
                int myModalCnt = myModalSoap.getPropertyCount();
                for (int itr = 0; itr < myModalCnt; itr++) {
                    SoapObject myItrSoap = (SoapObject) myModalSoap.getProperty(itr);

                    String myID = myItrSoap.getProperty("MachModelId").toString();
                    String myName = myItrSoap.getProperty("MachModelName").toString();
                    myModalArrLst.add(myName);
                    SNT_ModalItem aSNTItem = new SNT_ModalItem(myID, myName, false);
                    myModalItemArrLst.add(aSNTItem);
                }
                setModalAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Service-mode version of getProductLst_snt. It reads MachNameid and MachineName into the
     * product lists.
     */
    private void getMachineProductLst_snt() {
        try {
            if (myProductArrLst.size() > 0) {
                myProductArrLst.clear();
            }
            if (myProductItemArrLst.size() > 0) {
                myProductItemArrLst.clear();
            }
            Object myResult = myWebService.getMachineProducts_SNT();
            if (myResult != null) {
                if (((SoapObject) myResult).getProperty("Response_Status").toString().equals("1")) {
                    SoapObject mySndWrgSoap = (SoapObject) ((SoapObject) myResult).getProperty("Collection");
                    int mySndWrngCnt = mySndWrgSoap.getPropertyCount();
                    for (int itr = 0; itr < mySndWrngCnt; itr++) {
                        SoapObject myItrSoap = (SoapObject) mySndWrgSoap.getProperty(itr);

                        String myID = myItrSoap.getProperty("MachNameid").toString();
                        String myName = myItrSoap.getProperty("MachineName").toString();
                        myProductArrLst.add(myName);
                        SNT_ProductsItem aSNTItem = new SNT_ProductsItem(myID, myName, false);
                        myProductItemArrLst.add(aSNTItem);

                    }
                }

                // Here the adapter is rebuilt for any non-null reply, even when Response_Status is
                // not "1". In that case the dialog shows the emptied list.
                setProductAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs after a customer is picked and when the radio switches to a new customer. Sales mode
     * loads stages only while myStageArrLst is empty. Service mode starts GetCallType while
     * myActivityArrLst is empty.
     */
    private void getStageandActivityFromServer() {
        try {

            if (aCusNameLst.isEmpty()) {
                getClientDetailsFromServer();
            }
            if (myScheduleflag) {
                if (myStageArrLst.isEmpty()) {
                    new GetStageList(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else {
                if (myActivityArrLst.isEmpty()) {

                    new GetCallType(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setOnClickListeners() {
        try {

            // The due date is picked through onTouch, which opens the date picker when the finger
            // lifts.
            myDueDateBT.setOnTouchListener(this);

            myCustLeadSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myLeadType = String.valueOf(parent.getItemIdAtPosition(position));
                }
            });
            myCustLeadSP.setOnTouchListener(this);
            // Threshold 0 lets the dropdown open with no text typed, and onTouch opens it on each
            // tap.
            myCustLeadSP.setThreshold(0);
            myCustLeadSP.setOnFocusChangeListener(this);

            myCustCategorySP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myCustCategory = parent.getItemAtPosition(position).toString();
                }
            });
            myCustCategorySP.setOnTouchListener(this);
            myCustCategorySP.setThreshold(0);
            myCustCategorySP.setOnFocusChangeListener(this);

            myCustDetailsSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        myExistingCusName = parent.getItemAtPosition(position).toString();
                        // The picked text is matched exactly against the search results. A null
                        // result leaves every field as it was and loads nothing.
                        CustomerItem aItem = getExistingCustomerDetails(myExistingCusName);
                        if (aItem != null)
                        {
                            // The customer id is the SerialNo from the search reply, because
                            // getCustomerDetails stores that value with setID. Submit requires
                            // this id.
                            myCust_ID = aItem.getID();
                            String myConNo = aItem.getContact();
                            String myEmail = aItem.getEmail();
                            String myAddr = aItem.getAddress();

                            // ksoap2 prints an empty SOAP element as anyType{}, so such values are
                            // shown as "-".
                            myConNo = myConNo.contains("anyType{}") ? "-" : myConNo;
                            myEmail = myEmail.contains("anyType{}") ? "-" : myEmail;
                            myAddr = myAddr.contains("anyType{}") ? "-" : myAddr;
                            myMobileET.setText(myConNo);
                            myEmailIDET.setText(myEmail);
                            myAddrET.setText(myAddr);

                            if (!getMyContactPerson.isEmpty()) {

                                // The picked customer's index in aCusDetailsLst indexes
                                // getMyContactPerson; both are filled in load order, so this
                                // holds even when the dropdown is filtered.
                                String myPer = getMyContactPerson.get(aCusDetailsLst.indexOf(aItem));
                                myPer = myPer.contains("anyType{}") ? "-" : myPer;
                                myContactET.setText(myPer);
                            }

                            // Loads stages or call types now that a customer is chosen.
                            getStageandActivityFromServer();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            myCustDetailsSP.setOnTouchListener(this);
            // Two characters are needed before filtering, the same minimum the text watcher uses
            // before it starts a search.
            myCustDetailsSP.setThreshold(2);
            myCustDetailsSP.performCompletion();
            myCustDetailsSP.enoughToFilter();
            myCustDetailsSP.setOnFocusChangeListener(this);


            myCallTypeSTMSP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myCallTypeStr = parent.getItemAtPosition(position).toString();
                    // The id is read at the same position in myCallTypeItemArrLst. callProduct
                    // then loads the product list for the current mode.
                    myCallTypeID = getCallTypeID(position);
                    callProduct();
                }
            });

            myCallTypeSTMSP.setOnTouchListener(this);
            myCallTypeSTMSP.setThreshold(0);
            myCallTypeSTMSP.setOnFocusChangeListener(this);
            myCusStageAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        myStageStr = parent.getItemAtPosition(position).toString();
                        // getStageID reads myStageItemArrLst at the clicked position.
                        myStageID = getStageID(position);

                        // Clearing the activity makes the user choose again from the new stage's
                        // activities, which GetActivity loads below.
                        myCusActivityAT.setText("");
                        myStageActivityStr = "";

                        // For this one stage name the details container is hidden. Every other
                        // stage shows it.
                        if (myStageStr.trim().equals("GW"))
                        {
                              myDetailsModel.setVisibility(View.GONE);
                        }
                        else
                        {
                              myDetailsModel.setVisibility(View.VISIBLE);
                        }

                        // GetActivity reads myStageID in its background step, so the id must be
                        // set before this task starts.
                        new GetActivity(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            myCusStageAT.setOnTouchListener(this);
            myCusStageAT.setThreshold(0);
            myCusStageAT.setOnFocusChangeListener(this);

            myCusActivityAT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    myStageActivityStr = parent.getItemAtPosition(position).toString();
                    myStageActivityID = getStageActivityID(position);
                    // For the "General Visit" activity the product rows are hidden. Products are
                    // reloaded below either way.
                    if (myStageActivityStr.trim().equals("General Visit"))
                    {
                        myProductModel.setVisibility(View.GONE);
                        myProductNameSP.setVisibility(View.GONE);
                        myProductModelSP.setVisibility(View.GONE);

                    }
                    else
                    {
                        myProductModel.setVisibility(View.VISIBLE);
                        myProductNameSP.setVisibility(View.VISIBLE);
                        myProductModelSP.setVisibility(View.VISIBLE);
                    }
                    callProduct();
                }
            });
            myCusActivityAT.setOnTouchListener(this);
            myCusActivityAT.setThreshold(0);
            myCusActivityAT.setOnFocusChangeListener(this);

            myProductNameSP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        // The dialog opens only when both the model list and the product name list
                        // hold entries, because models load after products. Until then a message
                        // asks for the activity (sales) or the call type (service) whose pick
                        // starts the load.
                        if ( !myModalItemArrLst.isEmpty() && !myProductArrLst.isEmpty())
                        {
                              myModelDG.show();
                        }
                        else
                        {
                            if (myScheduleflag)
                            {
                                  myDispCmn.SnackbarAlert(myParentCL, "Please select activity");
                            }
                            else
                            {
                                 myDispCmn.SnackbarAlert(myParentCL, "Please select calltype");
                            }

                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
            });

            // Same check as the product name field, but this opens the model dialog held by
            // myProductDG.
            myProductModelSP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        if ( !myModalItemArrLst.isEmpty() && !myProductArrLst.isEmpty())
                        {
                              myProductDG.show();
                        }
                        else
                        {
                            if (myScheduleflag)
                            {
                                myDispCmn.SnackbarAlert(myParentCL, "Please select activity");
                            }
                            else
                            {
                                myDispCmn.SnackbarAlert(myParentCL, "Please select calltype");
                            }

                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                }
            });
            // The machine fields reuse the product and model dialogs. The mode decides whether
            // those dialogs list machines or products.
            myMachineNameSP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try
                    {
                        if ( !myModalItemArrLst.isEmpty() && !myProductArrLst.isEmpty())
                        {
                            myModelDG.show();
                        }
                        else
                        {
                            if (myScheduleflag)
                            {
                                myDispCmn.SnackbarAlert(myParentCL, "Please select activity");
                            }
                            else
                            {
                                myDispCmn.SnackbarAlert(myParentCL, "Please select calltype");
                            }

                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            myMachineModelSP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        if ( !myModalItemArrLst.isEmpty() && !myProductArrLst.isEmpty())
                        {
                            myProductDG.show();
                        }
                        else
                        {
                            if (myScheduleflag)
                            {
                                myDispCmn.SnackbarAlert(myParentCL, "Please select activity");
                            }
                            else
                            {
                                myDispCmn.SnackbarAlert(myParentCL, "Please select calltype");
                            }

                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Linear search by exact name. It returns the first customer with that name, or null when none
     * matches, for example when text was typed but not picked.
     */
    private CustomerItem getExistingCustomerDetails(String myName) {
        for (CustomerItem mExistCus : aCusDetailsLst) {
            if (mExistCus.getName().equals(myName)) {
                return mExistCus;
            }
        }
        return null;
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


    /**
     * Only the customer box losing focus does anything here. If the last picked name is not among
     * the current search results, the box and the name are cleared. Before any pick the name is
     * null, trim throws, and the catch leaves the box as typed.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        try {
            if (!hasFocus)
            {
                switch (view.getId()) {
                    case R.id.exis_cusID_SP:
                        String myCusNameTemp = myExistingCusName.trim();
                        boolean myCon = aCusNameLst.contains(myCusNameTemp);
                        if (!myCon) {
                            myCustDetailsSP.setText("");
                            myExistingCusName = "";
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            // Acts only when the finger lifts. The method returns false so the view still handles
            // the touch itself.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    case R.id.exis_cusID_SP:
                        try {
                            if (aCusNameLst.size() > 0) {
                                // The customer box keeps focus so typing can continue. Its
                                // dropdown opens only after a search has returned names.
                                myCustDetailsSP.setFocusable(true);
                                myCustDetailsSP.showDropDown();
                                myCustDetailsSP.requestFocus();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.exis_cusStageStmID_SP:
                        // Pickers that only choose from a list turn focus off, so a tap shows the
                        // list without raising the keyboard.
                        myCusStageAT.setFocusable(false);
                        myCusStageAT.showDropDown();
                        break;

                    case R.id.exis_cusActivityStmID_SP:
                        myCusActivityAT.setFocusable(false);
                        myCusActivityAT.showDropDown();
                        break;

                    case R.id.duedate_ID_BT:
                        // The picker starts on today's date, and setMinDate(now) blocks earlier
                        // days. The picked date comes back through onDateSet.
                        Calendar now = Calendar.getInstance();
                        DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                        dpd.setMinDate(now);
                        dpd.show(getActivity().getFragmentManager(), "Date Picker");

                        break;

                    case R.id.op_shade_SP_ID:
                        try
                        {
                              // This case opens the model dialog directly, without the empty-list
                              // check that the click handler makes.
                              myProductDG.show();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        break;

                    case R.id.exis_cusCallresponseStmID_SP:

                        myCallResponseSTMSP.setFocusable(false);
                        myCallResponseSTMSP.showDropDown();
                        break;
                    case R.id.exis_cusCalltypeStmID_SP:
                        myCallTypeSTMSP.setFocusable(false);
                        myCallTypeSTMSP.showDropDown();
                        break;

                    case R.id.exis_cusCateStdID_SP:
                        myCustCategorySP.setFocusable(false);
                        myCustCategorySP.showDropDown();
                        break;
                    case R.id.exis_cusLeadStdID_SP:
                        myCustLeadSP.setFocusable(false);
                        myCustLeadSP.showDropDown();
                        break;


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.subtmitCS_ID_BT:
                    // Purpose and the landmark checkbox are read before the branch because both
                    // customer kinds use them.
                    String myPurposeStr = myPurposeET.getText().toString();
                    boolean myLandmarkFlg = myLandmarkCB.isChecked();

                    if (myexis_custRB.isChecked()) {
                        String myCustID = myCust_ID;
                        // clearFields empties myScheduleType after each successful job, so the
                        // mode name is set again before every submit.
                        if (myScheduleflag) {
                            myScheduleType = "Sales";

                        } else {
                            myScheduleType = "Service";

                        }
                        String myAddr = myAddrET.getText().toString();
                        String myMob = myMobileET.getText().toString();
                        String myEmail = myEmailIDET.getText().toString();
                        String myContact = myContactET.getText().toString();
                        // myCust_ID is null until a customer is picked; a null id counts as a
                        // missing mandatory field.
                        if ((!myDueDateStr.equals("")) && (!myPurposeStr.equals("")) && (myCustID != null && !myCustID.equals(""))) {
                            if (mySession.getOrgCode().equals("STM") || mySession.getOrgCode().equals("SMT"))
                            {
                                  // Geocoding runs only when no map location was chosen and an
                                  // address is present. If the lookup returns null, 0.0 is passed
                                  // to myDispCmn.Floor and the result is stored. The strings are
                                  // then no longer empty, so later submits skip geocoding until
                                  // clearPrefStorage runs.
                                  if (myLatitude.equals("") && myLongitude.equals("") && !myAddr.equals(""))
                                  {
                                        LatLng myLoc = myDisp_Parser.getLocationFromAddress(getActivity(), myAddr);
                                        double lat = 0.0, lng = 0.0;
                                        if (myLoc != null)
                                        {
                                             lat = myLoc.latitude;
                                             lng = myLoc.longitude;
                                        }
                                        myLatitude = String.valueOf(myDispCmn.Floor(lat, 6));
                                        myLongitude = String.valueOf(myDispCmn.Floor(lng, 6));
                                  }
                                  // An existing customer is sent by id, with the new-customer flag
                                  // false and an empty name.
                                  submitCreateScheduleDetails(myCustID, false, "", myContact, myPurposeStr, myAddr, myMob, myEmail, myLandmarkFlg);
                            }
                            else
                            {
                                  if (myLatitude.equals("") && myLongitude.equals("") && !myAddr.equals(""))
                                  {
                                      LatLng myLoc = myDisp_Parser.getLocationFromAddress(getActivity(), myAddr);
                                      double lat = 0.0, lng = 0.0;
                                      if (myLoc != null)
                                      {
                                           lat = myLoc.latitude;
                                           lng = myLoc.longitude;
                                      }
                                      myLatitude = String.valueOf(myDispCmn.Floor(lat, 6));
                                      myLongitude = String.valueOf(myDispCmn.Floor(lng, 6));
                                  }
                                  submitCreateScheduleDetails(myCustID, false, "", myContact, myPurposeStr, myAddr, myMob, myEmail, myLandmarkFlg);
                             }
                        } else {
                            myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                        }
                    } else {
                        // The new-customer branch needs a due date, a purpose and a customer name.
                        // It sends an empty id with the new-customer flag true.
                        String myNewCus = myNewCusET.getText().toString();
                        String myAddrressNew = myNewAddrET.getText().toString();
                        String myMobNew = myNewMobileET.getText().toString();
                        String myEmailNew = myNewEmailIDET.getText().toString();
                        String myContactNew = myNewContactET.getText().toString();
                        if (myScheduleflag)
                        {
                              myScheduleType = "Sales";

                        }
                        else {
                             myScheduleType = "Service";

                        }

                        L.c("GPPP OLd VALUE"+myDueDateStr+" "+myPurposeStr+"  "+myScheduleType);
                        if (( !myDueDateStr.equals("") ) && ( !myPurposeStr.equals("") ) && ( !myNewCus.equals("") ))
                        {
                            if (mySession.getOrgCode().equals("STM") || mySession.getOrgCode().equals("SMT"))
                            {
                                 // Same geocode rule as for an existing customer, applied to the
                                 // new customer's address.
                                 if (myLatitude.equals("") && myLongitude.equals("") && !myAddrressNew.equals(""))
                                 {
                                     LatLng myLoc = myDisp_Parser.getLocationFromAddress(getActivity(), myAddrressNew);
                                     L.c("Location" + myLoc);
                                     double lat = 0.0, lng = 0.0;
                                     if (myLoc != null)
                                     {
                                          lat = myLoc.latitude;
                                          lng = myLoc.longitude;
                                     }
                                     myLatitude = String.valueOf(myDispCmn.Floor(lat, 6));
                                     myLongitude = String.valueOf(myDispCmn.Floor(lng, 6));

                                 }
                                 submitCreateScheduleDetails("", true, myNewCus, myContactNew, myPurposeStr, myAddrressNew, myMobNew, myEmailNew, myLandmarkFlg);
                            }
                            else
                            {
                                 if (myLatitude.equals("") && myLongitude.equals("") && !myAddrressNew.equals(""))
                                 {
                                     LatLng myLoc = myDisp_Parser.getLocationFromAddress(getActivity(), myAddrressNew);
                                     double lat = 0.0, lng = 0.0;
                                     if (myLoc != null)
                                     {
                                          lat = myLoc.latitude;
                                          lng = myLoc.longitude;
                                     }
                                     myLatitude = String.valueOf(myDispCmn.Floor(lat, 6));
                                     myLongitude = String.valueOf(myDispCmn.Floor(lng, 6));

                                 }
                                 submitCreateScheduleDetails("", true, myNewCus, myContactNew, myPurposeStr, myAddrressNew, myMobNew, myEmailNew, myLandmarkFlg);
                            }
                        } else {
                            myDispCmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                        }
                    }
                    break;
                case R.id.chooseloc_ID_TV:
                    // Passes the current coordinates, which are empty when none is chosen, and the
                    // key create_location_snt to the map chooser.
                    myDispCmn.chooseMapLocation(myLatitude, myLongitude, "create_location_snt");
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whatever the email holds, each path starts one SubmitSchedule with the same arguments. It
     * adds the category, schedule type, lead type, due date and coordinates from the fragment's
     * fields as they stand now.
     */
    private void submitCreateScheduleDetails(final String myCustID, final boolean myCustType, final String myCustName, final String myConPerson, final String myPurposeStr,
                                             final String myAddrressNew, final String myMobNew, final String myEmailNew, final boolean myLandmarkFlg)
    {

        try {
            if (!myEmailNew.equals("") && !myEmailNew.equals("-")) {
                if (!myEmailNew.equals("")) {
                    if (myEmailNew.length() > 1) {

                        new SubmitSchedule(getActivity(), myCustID, myCustType, myCustName, myConPerson, myCustCategory, myScheduleType, myLeadType, myPurposeStr, myDueDateStr, myAddrressNew, myMobNew, myEmailNew, myLatitude, myLongitude, myLandmarkFlg).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                          new SubmitSchedule(getActivity(), myCustID, myCustType, myCustName, myConPerson, myCustCategory, myScheduleType, myLeadType, myPurposeStr, myDueDateStr, myAddrressNew, myMobNew, myEmailNew, myLatitude, myLongitude, myLandmarkFlg).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            } else {
                new SubmitSchedule(getActivity(), myCustID, myCustType, myCustName, myConPerson, myCustCategory, myScheduleType, myLeadType, myPurposeStr, myDueDateStr, myAddrressNew, myMobNew, myEmailNew, myLatitude, myLongitude, myLandmarkFlg).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from 0, so it indexes the month names directly. Example: day 5 with
        // month 2 shows 05-Mar-<year> and stores <year>-Mar-05 in myDueDateStr, which submit
        // checks and sends.
        String[] m_names = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        String date = "" + dayOfMonth;
        // Days under 10 get a leading zero, so the day always has two digits in both strings.
        if (dayOfMonth < 10) {
            date = "0" + date;
        }
        myDueDateBT.setText(date + "-" + m_names[monthOfYear] + "-" + year);
        myDueDateStr = "" + year + "-" + m_names[monthOfYear] + "-" + date;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Looks up a picker under the tag "Datepickerdialog" in the activity's fragment
            // manager. If one is found, this fragment becomes its date listener again.
            DatePickerDialog dpd = (DatePickerDialog) getActivity().getFragmentManager().findFragmentByTag("Datepickerdialog");
            if (dpd != null) {
                dpd.setOnDateSetListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SerialNo of the picked customer. It is null before any pick and "" after clearFields, and
     * submit rejects both.
     */
    String myCust_ID;

    private void getCustomerDetails(String constraints) {

        // New lists are filled and only then replace the old ones, so the old lists stay
        // whole until onPostExecute sets a new adapter.
        ArrayList<CustomerItem> aNewDetailsLst = new ArrayList<CustomerItem>();
        List<String> aNewNameLst = new ArrayList<String>();
        ArrayList<String> aNewContactLst = new ArrayList<>();
        try
        {
            // This runs on a worker thread; a null response throws on getPropertyCount and
            // leaves the new lists empty. The last property is not a customer: its cast throws
            // and ends the loop, so the customers read before it are kept.
            SoapObject response = (SoapObject) myWebService.getCustomerDetails1(constraints);
            int count = response.getPropertyCount();
            L.a("getCustomerDetails------ " + response);
            for (int i = 0; i < count; i++)
            {
                SoapObject mySoapObject = (SoapObject) response.getProperty(i);

                String serialNo = mySoapObject.getProperty("SerialNo").toString();
                String cus_code = mySoapObject.getProperty("CustomerCode").toString();
                // Names are trimmed, so the dropdown, the focus check and
                // getExistingCustomerDetails all compare trimmed text.
                String cus_name = mySoapObject.getProperty("CustomerName").toString() .trim();
                String cus_addr = mySoapObject.getProperty("Address").toString();
                String city = mySoapObject.getProperty("City").toString();
                String cus_cont = mySoapObject.getProperty("ContactNo").toString();
                String cus_email = mySoapObject.getProperty("Email").toString();
                String myContactPerson = mySoapObject.getProperty("ContactPerson").toString();

                // Contact persons are kept by index in step with aCusNameLst, and the item click
                // reads this list by the picked customer's index.
                aNewContactLst.add(myContactPerson);

                CustomerItem aItem = new CustomerItem(cus_code, cus_name, cus_addr, city, cus_cont , cus_email , serialNo);
                aItem.setCode(cus_code);
                aItem.setName(cus_name);
                aItem.setAddress(cus_addr);
                aItem.setCity(city);
                aItem.setContact(cus_cont);
                aItem.setEmail(cus_email);
                aItem.setID(serialNo);

                aNewDetailsLst.add(aItem);
                aNewNameLst.add(cus_name);

            }
        }
        catch (Exception e)
        {
              e.printStackTrace();
        }
        // Swapping in the new lists, even empty ones after a failure, drops the previous search's
        // results.
        aCusDetailsLst = aNewDetailsLst;
        aCusNameLst = aNewNameLst;
        getMyContactPerson = aNewContactLst;
    }


    private void clearPrefStorage() {
        // Resetting to empty lets the next submit geocode its address unless a location is
        // chosen again.
        myDisPref.setDisp_Create_Landmark("", "", "");
        myLatitude = "";
        myLongitude = "";
    }

    // Maps a schedule type name to its id; the second entry of the list is sent as 3.
    private String getScheduleType(String myType) {
        ArrayList<String> myCmnLst = new ArrayList<>();
        myCmnLst.addAll(Arrays.asList(getResources().getStringArray(R.array.schedule_type)));
        // indexOf gives -1 for a name not in the array, which becomes "0". Index 0 gives "1".
        // Index 1 gives 2, which is raised to "3". Index 2 also gives "3", so those two entries
        // share an id.
        int myPosition = myCmnLst.indexOf(myType) + 1;
        myPosition = myPosition == 2 ? myPosition + 1 : myPosition;
        return String.valueOf(myPosition);
    }

    /**
     * Carries one submit. The constructor runs on the main thread and copies the form values plus
     * the checked product and model ids. The background step calls the web service, and the
     * response decides between resetting the form and showing an error.
     */
    private class SubmitSchedule extends AsyncTask<Void, Void, Boolean> {
        String myCustID, myCustCategory, myScheduleType, myLeadType, myPurpose, myDueDate, myAddress, myMobile, myEmailID, myConPerson, myLat, myLng;
        Progress_Dialog aProgressDialog;
        String myResponse = "";
        String myCustName;
        boolean myCustType = false, myLandmark = false;
        String myProductName, myProductModel;

        public SubmitSchedule(FragmentActivity activity, String myCustID, boolean myCustType, String myCustName, String myConPerson, String myCustCategory, String myScheduleType, String myLeadType, String myPurpose, String myDueDate, String myAddress, String myMobile, String myEmailID, String myLat, String myLng, boolean myLandmark) {
            aProgressDialog = new Progress_Dialog(activity);
            this.myCustID = myCustID;
            this.myConPerson = myConPerson;
            this.myCustCategory = myCustCategory;
            this.myScheduleType = myScheduleType;
            this.myLeadType = myLeadType;
            this.myPurpose = myPurpose;
            this.myDueDate = myDueDate;
            this.myAddress = myAddress;
            this.myMobile = myMobile;
            this.myEmailID = myEmailID;
            this.myCustType = myCustType;
            this.myCustName = myCustName;
            this.myLat = myLat;
            this.myLng = myLng;
            this.myLandmark = myLandmark;

            // myProblemED is reset for each submit and set from the field when it has text.
            myProblemED = "";
            if ( myProblemSNTSP.getText().toString().length() > 0)
            {
                  myProblemED = myProblemSNTSP.getText().toString().trim();
            }

            // The comma-joined ids of the checked products and models, or "-1" when none is
            // checked, are captured now, so later ticks do not change this submit.
            myProductName = getShadeID1();
            myProductModel = getShadeID();

        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The type name becomes its id here. The call type, call response, stage and
                // activity ids are read from the fragment's fields when this line runs, not when
                // the task was built.
                String NewScheduleID = getScheduleType(myScheduleType);
                myResponse = myWebService.saveDispatchJobs_STM_Test(myCustID, myCustType, myCustName, myConPerson, myCustCategory, NewScheduleID, myLeadType, myPurpose, myDueDate, myAddress, myMobile, myEmailID, myLat, myLng,myCallTypeID, myCallResponseID, myStageID, myStageActivityID, myProductName, myProductModel,myProblemED);
                // The landmark is created after the save whatever the save returned. For an
                // existing customer myCustName is "", so the landmark gets an empty name.
                if (myLandmark) {
                    myWebService.createLandmark(myDeviceID.getDeviceId(), myCustName, myAddress, myLat, myLng);
                }
            } catch (Exception e) {
                e.getMessage();
            }
            // Always returns true; onPostExecute judges success only from myResponse. An exception
            // leaves myResponse as "", which is reported as a failure.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            try {
                // Only a response of "1" counts as success. Success resets the form fields, then
                // the stored location, so the next job starts from empty fields and will geocode
                // again.
                if (myResponse != null && myResponse.equals("1")) {
                    myDispCmn.SnackbarAlert(myParentCL, "Your new job has been created successfully");
                    clearFields();
                    clearPrefStorage();
                } else {
                    myDispCmn.SnackbarAlert(myParentCL, "Unable to create your new job. Please try again.");
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }


    /**
     * Empties the fields of the section the radio currently selects, plus all shared fields and
     * ids. Checked dialog items are left as they are; onCheckedChanged unticks them separately.
     * Category and lead type become "", not their starting "1".
     */
    private void clearFields() {
        try {
            myLandmarkCB.setChecked(false);

            if (myexis_custRB.isChecked()) {
                myAddrET.setText("");
                myMobileET.setText("");
                myEmailIDET.setText("");
                myContactET.setText("");
                myExistingCusName = "";
                myCust_ID = "";
                myCustDetailsSP.setText("");
                myProblemSNTSP.setText("");
            } else {
                myNewCusET.setText("");
                myNewAddrET.setText("");
                myNewMobileET.setText("");
                myNewEmailIDET.setText("");
                myNewContactET.setText("");
                myProblemSNTSP.setText("");
            }
            myPurposeET.setText("");
            myDueDateStr = "";
            myDueDateBT.setText("");
            myCustCategorySP.setText("");
            myCustCategory = "";
            myScheduleType = "";
            myCustLeadSP.setText("");
            myLeadType = "";

            myCallTypeStr ="";
            myCallTypeID ="0";
            myCallTypeSTMSP.setText("");

            myCallResponseStr = "";
            myCallResponseID = "0";
            myCallResponseSTMSP.setText("");

            myCusStageAT.setText("");
            myStageID ="0";
            myStageStr = "";

            myCusActivityAT.setText("");
            myStageActivityID = "0";
            myStageActivityStr ="";
            myProductNameSP.setText("");
            myProblemSNTSP.setText("");
            myProductModelET.setText("");
            myProductNameET.setText("");
            myProductNameSP.setText("");
            myProductModelSP.setText("");
            myMachineNameSP.setText("");
            myProductNameSP.setText("");
            myProductModelSP.setText("");
            myMachineModelSP.setText("");
            myMachineModelSP.setText("");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles one search per typed character. It shows a progress dialog, replaces the customer
     * lists in the background, then binds a new suggestion adapter and opens the dropdown.
     */
    private class CustomerDetails extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;
        String mycharSequence;

        CustomerDetails(FragmentActivity activity, CharSequence s) {

            aProgressDialog = new Progress_Dialog(activity);
            // The text is copied to a String now, because the CharSequence the watcher passes is
            // the box's live text, which keeps changing as typing goes on.
            mycharSequence = String.valueOf(s);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                getCustomerDetails(mycharSequence);
            } catch (Exception e) {
                e.getMessage();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            try {
                // A new adapter is needed because getCustomerDetails replaced aCusNameLst with a
                // different list object.
                AutoSuggestAdapter adapter = new AutoSuggestAdapter(getActivity(),
                        android.R.layout.simple_list_item_1,
                        aCusNameLst);
                myCustDetailsSP.setAdapter(adapter);
                myCustDetailsSP.showDropDown();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog closes after the adapter work, even when that work threw.
            aProgressDialog.dismiss();
        }
    }


    private void getClientDetailsFromServer() {

    }

    /**
     * Loads call types for service mode and fills their dropdown in onPostExecute. Its reply
     * handling matches getCallTypeResponseLst.
     */
    private class GetCallType extends AsyncTask<Void, Void, Boolean>
    {
        Progress_Dialog aProgressDialog;

        GetCallType(FragmentActivity activity)
        {
             aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute()
        {
             aProgressDialog.show("");
        }
        @Override
        protected Boolean doInBackground(Void... params)
        {
           try
           {
               myCallTypeArrLst.clear();
               myCallReponseArrLst.clear();

               Object myResult = myWebService.callTypeResponse_SNT();
               // A reply counts only with Response_Status "1". Property 0 holds the call types,
               // and each entry gives CallTypeId and CallTypeName.
               if (myResult != null && ((SoapObject) myResult).getProperty("Response_Status").toString().equals("1")) {
                   SoapObject myCallTypeSoap = (SoapObject) ((SoapObject) myResult).getProperty(0);
                   ((SoapObject) myResult).getProperty(1);

                   int myCallTypeCnt = myCallTypeSoap.getPropertyCount();
                   for (int itr = 0; itr < myCallTypeCnt; itr++) {

                       SoapObject myItrSoap = (SoapObject) myCallTypeSoap.getProperty(itr);

                       String myID = myItrSoap.getProperty("CallTypeId").toString();
                       String myName = myItrSoap.getProperty("CallTypeName").toString();
                       myCallTypeArrLst.add(myName);
                       SNTItem aSNTItem = new SNTItem(myID, myName);
                       myCallTypeItemArrLst.add(aSNTItem);
                   }
               }
           }
           catch (Exception e)
           {
               e.printStackTrace();
           }
           return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            try
            {
                super.onPostExecute(aBoolean);
                aProgressDialog.dismiss();
                setCallTypeAdapter();

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads sales products or machine names, depending on the mode, into the product dialog's
     * list. When done, it starts the model load if no models are held yet.
     */
    private class GetProductList extends AsyncTask<Void, Void, Boolean>
    {
        Progress_Dialog aProgressDialog;

        GetProductList(FragmentActivity activity)
        {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
              aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
               try
               {
                    if (myScheduleflag)
                    {
                          getProductLst_snt();
                    }
                    else
                    {
                          getMachineProductLst_snt();
                    }
               }
               catch (Exception e)
               {
                    e.printStackTrace();
               }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            try
            {
                super.onPostExecute(aBoolean);


                setProductAdapter();
                aProgressDialog.dismiss();

                // Models are fetched only while the model list is empty. After one successful
                // model load, later product loads do not refetch models.
                if (myModalArrLst.isEmpty())
                {
                    callModel();
                }

            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
        }
    }

    /**
     * Loads sales models or machine models, depending on the mode, and rebinds the model dialog's
     * adapter once the load finishes.
     */
    private class GetModelList extends AsyncTask<Void, Void, Boolean>
    {
        Progress_Dialog aProgressDialog;

        GetModelList(FragmentActivity activity)
        {
              aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
             aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {

                if (myScheduleflag) {
                    getModalLst_snt();
                } else {
                    getMachineModalLst_snt();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            try
            {
                super.onPostExecute(aBoolean);
                setModalAdapter();
                aProgressDialog.dismiss();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the activities of the stage in myStageID. Both activity lists are cleared first, so a
     * failed call leaves the activity dropdown empty.
     */
    private class GetActivity extends AsyncTask<Void, Void, Boolean>
    {
        Progress_Dialog aProgressDialog;

        public GetActivity(FragmentActivity activity)
        {
             aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute()
        {
              aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params)
        {
              try
              {
                  myActivityArrLst.clear();
                  myActivityItemArrLst.clear();

                  Object myResult = myWebService.getActivity_SNT(myStageID);

                  if (myResult != null && ((SoapObject) myResult).getProperty("Response_Status").toString().equals("1"))
                  {
                        SoapObject myCollectionSDF = (SoapObject) ((SoapObject) myResult).getProperty("Collection");
                        int myCnt = myCollectionSDF.getPropertyCount();
                        for (int itr = 0; itr < myCnt; itr++)
                        {
                             SoapObject myItrSoap = (SoapObject) myCollectionSDF.getProperty(itr);

                             String myID = myItrSoap.getProperty("ActivityId").toString();
                             String myName = myItrSoap.getProperty("ActivityName").toString();
                             myActivityArrLst.add(myName);
                             SNTItem aSNTItem = new SNTItem(myID, myName);
                             myActivityItemArrLst.add(aSNTItem);
                        }
                 }
              }
              catch (Exception e)
              {
                 e.printStackTrace();
              }
            return true;
       }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            try
            {
                super.onPostExecute(aBoolean);
                aProgressDialog.dismiss();


                setActivityAdapter();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the stage list for sales mode, parsing StageId and StageName from the reply's
     * Collection. It binds the stage dropdown when done.
     */
    private class GetStageList extends AsyncTask<Void, Void, Boolean>
    {
        Progress_Dialog aProgressDialog;

        GetStageList(FragmentActivity activity)
        {
               aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute()
        {
            aProgressDialog.show("");
        }
        @Override
        protected Boolean doInBackground(Void... params)
        {
             try
             {
                 myStageArrLst.clear();

                 Object myResult = myWebService.getStages_SNT();

                 if (myResult != null && ((SoapObject) myResult).getProperty("Response_Status").toString().equals("1"))
                 {
                     SoapObject myCollectionSDF = (SoapObject) ((SoapObject) myResult).getProperty("Collection");
                     int myCnt = myCollectionSDF.getPropertyCount();
                     for (int itr = 0; itr < myCnt; itr++)
                     {
                          SoapObject myItrSoap = (SoapObject) myCollectionSDF.getProperty(itr);

                          String myID = myItrSoap.getProperty("StageId").toString();
                          String myName = myItrSoap.getProperty("StageName").toString();
                          myStageArrLst.add(myName);
                          SNTItem aSNTItem = new SNTItem(myID, myName);
                          myStageItemArrLst.add(aSNTItem);
                     }
                 }
             }
             catch (Exception e)
             {
                 e.printStackTrace();
             }
             return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
             try
             {
                 super.onPostExecute(aBoolean);
                 aProgressDialog.dismiss();
                 setStageAdapter();
             }
             catch (Exception e)
             {
                 e.printStackTrace();
             }
        }
    }



    /**
     * A stage dropdown position maps to the entry at the same index. A position past the list's
     * end throws IndexOutOfBoundsException.
     */
    private String getStageID(int positionID)
    {
        return myStageItemArrLst.get(positionID).getID();
    }

    private String getStageActivityID(int positionID)
    {
        return myActivityItemArrLst.get(positionID).getID();
    }

    private String getCallTypeID(int positionID)
    {
        return myCallTypeItemArrLst.get(positionID).getID();
    }

    /**
     * Copies a location from the preference into the coordinates and the new-customer address
     * field. Because the coordinates are then non-empty, submit skips geocoding.
     */
    public void updateAddress()
    {
        try
        {
            String[] myCrtLand = myDisPref.getDisp_Create_Landmark();
            myLatitude = myCrtLand[0];
            myLongitude = myCrtLand[1];
            myNewAddrET.setText(myCrtLand[2]);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the product dialog is cancelled. It copies the names of the checked products into
     * both the product name and machine name fields, so whichever field the mode shows is filled.
     */
    @Override
    public void onUpdateList1()
    {
        try
        {
            myProductStr = "";
            myProductNameSP.setText("");

            myProductId = getShadeID1();
            myProductStr = getShadeItem1();

            // "-1" from getShadeItem1 means nothing is checked, and both fields are emptied.
            // Example: products A and B checked give "A,B" in both fields.
            if (!myProductStr.equals("-1"))
            {
                myProductNameSP.setText(myProductStr);
                myMachineNameSP.setText(myProductStr);

            }
            else
            {
                myProductStr = "";
                myProductNameSP.setText("");
                myMachineNameSP.setText("");

            }



        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the model dialog is cancelled. It copies the names of the checked models into both
     * the product model and machine model fields.
     */
    @Override
    public void onUpdateList()
    {
        try
        {
            myModalStr = "";
            myProductModelSP.setText("");



            myModalId = getShadeID();
            myModalStr = getShadeItem();

            // "-1" from getShadeItem means no model is checked, and both model fields are emptied.
            if (!myModalStr.equals("-1"))
            {
                myProductModelSP.setText(myModalStr);
                myMachineModelSP.setText(myModalStr);

            }
            else
            {
                myModalStr = "";
                myProductModelSP.setText("");
                myMachineModelSP.setText("");

            }



        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Joins the ids of checked models with commas and drops the last comma. Ids 4 and 7 checked
     * give "4,7", a single id 4 gives "4", and none gives "-1". The local myModalId hides the
     * field of that name, so the field is not changed here.
     */
    private String getShadeID()
    {
        StringBuilder builder = new StringBuilder();
        for (SNT_ModalItem temp : myModalItemArrLst) {
            if (temp.getState()) {
                builder.append(temp.getShadeID());
                builder.append(",");
            }
        }
        String myModalId = builder.toString();
        if (myModalId.length() > 0) {
            myModalId = myModalId.substring(0, myModalId.length() - 1);
        } else {
            myModalId = "-1";
        }
        return myModalId;
    }

    /**
     * Same joining as getShadeID, but with the names of the checked models; "-1" when none is
     * checked.
     */
    private String getShadeItem()
    {
        StringBuilder builder = new StringBuilder();
        for (SNT_ModalItem temp : myModalItemArrLst)
        {
            if (temp.getState())
            {
                builder.append(temp.getName());
                builder.append(",");
            }
        }
        String mySySItd = builder.toString();
        if (mySySItd.length() > 0) {
            mySySItd = mySySItd.substring(0, mySySItd.length() - 1);
        } else {
            mySySItd = "-1";
        }
        return mySySItd;
    }

    /**
     * Comma-joined ids of the checked products, or "-1" when none is checked. SubmitSchedule sends
     * this as the product name value.
     */
    private String getShadeID1()
    {
        StringBuilder builder = new StringBuilder();
        for (SNT_ProductsItem temp : myProductItemArrLst)
        {
             if (temp.getState())
             {
                  builder.append(temp.getShadeID());
                  builder.append(",");
             }
        }
        String mySySItd = builder.toString();
        if (mySySItd.length() > 0) {
            mySySItd = mySySItd.substring(0, mySySItd.length() - 1);
        } else {
            mySySItd = "-1";
        }
        return mySySItd;
    }

    /**
     * Comma-joined names of the checked products, or "-1" when none is checked. onUpdateList1
     * shows the result.
     */
    private String getShadeItem1()
    {
        StringBuilder builder = new StringBuilder();
        for (SNT_ProductsItem temp : myProductItemArrLst) {
            if (temp.getState()) {
                builder.append(temp.getName());
                builder.append(",");
            }
        }
        String mySySItd = builder.toString();
        if (mySySItd.length() > 0) {
            mySySItd = mySySItd.substring(0, mySySItd.length() - 1);
        } else {
            mySySItd = "-1";
        }
        return mySySItd;
    }

    @Override
    public void onShowModalalert(String msg)
    {
    }

    @Override
    public void onShowProductAlert(String msg)
    {
    }

    /**
     * Switches between the new-customer and existing-customer sections. Each switch clears the
     * form and unticks every product and model in the dialogs.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        try {
            if (checkedId == R.id.new_cusID_RB) {
                myNewCustLL.setVisibility(View.VISIBLE);
                myExistingCustLL.setVisibility(View.GONE);
                myExisCusDetRL.setVisibility(View.GONE);
                myNewCusDetRL.setVisibility(View.VISIBLE);
                // clearFields reads the radio state after this change, so it empties the section
                // that is being shown.
                clearFields();

                myNewCusET.requestFocus();

                // Only the new-customer choice loads stages or call types here. For an existing
                // customer that load happens after a customer is picked.
                getStageandActivityFromServer();
                // Unticking every item and rebuilding both adapters removes earlier product and
                // model choices from the dialogs.
                for (SNT_ModalItem temp : myModalItemArrLst)
                {
                    temp.setState(false);
                }
                for (SNT_ProductsItem temp : myProductItemArrLst)
                {
                    temp.setState(false);
                }
                setModalAdapter();
                setProductAdapter();
                myModelAdapter.notifyDataSetChanged();
                myProductAdapter.notifyDataSetChanged();


            } else if (checkedId == R.id.exis_cusID_RB) {
                myNewCustLL.setVisibility(View.GONE);
                myExistingCustLL.setVisibility(View.VISIBLE);
                myExisCusDetRL.setVisibility(View.VISIBLE);
                myNewCusDetRL.setVisibility(View.GONE);

                clearFields();

                for (SNT_ModalItem temp : myModalItemArrLst) {
                    temp.setState(false);
                }
                for (SNT_ProductsItem temp : myProductItemArrLst) {
                    temp.setState(false);
                }
                setModalAdapter();
                setProductAdapter();
                myModelAdapter.notifyDataSetChanged();
                myProductAdapter.notifyDataSetChanged();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
