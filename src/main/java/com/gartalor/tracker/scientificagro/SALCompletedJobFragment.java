/*
 * Shows the completion form for a visit and sends the result to the server. onCreateView reads the
 * visit list from the arguments, inflates the layout and, by the session's org code, sets up
 * either the LCC section (name, designation, remarks and four camera captures) or the standard
 * section (note, rating, signature pad, three photo slots and, for STM/SMT, the SNT payment
 * fields). Photos come from the gallery or the camera through onActivityResult and are kept as
 * Base64 strings. The last photo and a 0–4 status code are also saved in preferences, and
 * intializeViewSTD replays them. Submit starts a JobActivities task. A response of "1" runs
 * updateJobcompletionStatus, which clears the running-job flags and goes back after 500 ms.
 */
package com.gartalor.tracker.scientificagro;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.reflect.TypeToken;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.helpers.Signature;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.service.TRIWebServices;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Completed job fragment view
 */

public class SALCompletedJobFragment extends Fragment implements View.OnClickListener,DatePickerDialog.OnDateSetListener, View.OnTouchListener, DISP_Constants , TRICommonValues, android.view.View.OnFocusChangeListener {
    /**
     * *******************************
     * Decelaration
     * *******************************
     */

    private FusedLocationProviderClient fusedLocationClient;
    TRISession mySession;
    DISP_Preference myDisp_Pref;
    CoordinatorLayout myParentCL;
    LinearLayout myChequeLL;
    RelativeLayout myPaymentModeSNT;
    /**
     * Replaced in onCreateView by the "MyCompletedJobs" argument. Every submit path reads only
     * element 0, so an empty list makes get(0) throw, and the nearest catch block absorbs it
     * without a message.
     */
    ArrayList<DealerDetailsModel> myAccpJbList;
    ImageView myUpload_IV, myTake_IV ,myUpload_IV2, myTake_IV2,myUpload_IV3, myTake_IV3;
    LinearLayout myPhotoLL ,myPhotoLL2,myPhotoLL3,mySignLL;
    Button myCaptureBT1,myCaptureBT2,myCaptureBT3,myCaptureBT4;
    /**
     * Holds 0 for the three standard photo slots and 1 to 4 for the LCC capture buttons. The same
     * value is passed as the camera request code, and onActivityResult compares the returned code
     * with this field.
     */
    int myCaptureStatus = 0;
    TextView myClearSignTV ,myNoteTV ,mySignTV;
    RatingBar mRatingBar;
    /**
     * Base64 PNGs from the LCC capture buttons. An empty string means the image was not taken, and
     * submitCompletedLCC requires at least the first one.
     */
    String myCapture1Str ="", myCapture2Str ="",myCapture3Str ="",myCapture4Str ="";
    EditText myNoteET;
    Signature mySignature;
    ScrollView myParentSV;
    TRIWebServices myWebService;
    /**
     * mySig_Pic receives the result of Signature.save at submit, and the three photo fields hold
     * Base64 PNGs for slots 1 to 3. Only myPhoto_pic goes through the JobActivities constructor;
     * doInBackground reads slots 2 and 3 straight from these fields when it runs.
     */
    String mySig_Pic = null, myPhoto_pic = null ,myPhoto_pic2= null,myPhoto_pic3 =null;
    File myPath;
    Button mySubBT;
    /**
     * Set at submit from the rating bar, cast to int, so a 3.5 rating is sent as "3".
     */
    int aLikeCount = 0;
    AutoCompleteTextView myCat_SP,myPay_sp,myPaymode_sp;
    EditText myActiontaken, mySparecharge,myServiceCharge,mySino,myEnquirystatus,myChequeDate_et,myChequeAmt_et,myChequeNo_et;
    ImageView myStar1_IV,myStar2_IV,myStar3_IV,myStar4_IV,myStar5_IV,myStar1No_IV, myStar2No_IV, myStar3No_IV, myStar4No_IV, myStar5No_IV;
    LinearLayout myStdModulesLL, myLCCModulesLL,mySNTModulesLL;
    EditText myRemarksET,myNameET,myDesignationET;
    /**
     * Values chosen in the SNT dropdowns. myChequeDate gets a year-month-day form in onDateSet,
     * but submitCompletedSTM sends the cheque date edit text instead of this field.
     */
    String myCallCat_txt = "",myAction_txt = "",my_Spare_txt="",myService_txt="NIL",myPaymentmode_txt ="", myPayment_txt ="", muCust_txt ="",myEnquiry_txt="",myChequeDate = "ChequeDate";
    /**
     * The dropdown ids are 1-based positions set by the item-click handlers and stay 0 until the
     * user picks an entry. myTakeId selects the photo slot (1 to 3) that the next gallery or
     * camera result fills.
     */
    int myCallid = 0, myPaymntid = 0, myPaymntModeid = 0,myTakeId;
    DISP_Common myDisp_Cmn;
    LocationManager manager;
    /**
     * Gallery request code. Its value 8 lies outside the capture codes 0 to 4, and
     * onActivityResult tests it first.
     */
    private int PICK_IMAGE = 8;
    private int REQUEST_CAMERA = 2;


    /*****************************
     * Constructor
     *****************************/

    public SALCompletedJobFragment() {

    }


    /**
     * Builds the helpers, location client and location manager once per fragment. onCreateView and
     * the submit paths rely on them, so they must exist before the view is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.logDispatch("OnCreate completed");
        myDisp_Cmn = new DISP_Common(getActivity(), getActivity());
        myWebService = new TRIWebServices(getActivity());
        myAccpJbList = new ArrayList<>();
        myDisp_Pref = new DISP_Preference(getActivity());
        mySession = new TRISession(getActivity());
        // The fused client supplies the last known fix in submitCompletedSTD. The LocationManager
        // is only used there to check whether the GPS provider is on.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        manager = (LocationManager) getActivity().getSystemService( Context.LOCATION_SERVICE );
    }


    @Override
    public View onCreateView(LayoutInflater myLinf, ViewGroup container, Bundle myBundle) {
        View myView = null;
        try {
            // Marks the active dispatch sub-screen as "complete" in preferences each time the view
            // is built.
            myDisp_Pref.setDisp_SubFragmentBS("complete");
            Bundle myBL = getArguments();
            // Without arguments the empty list from onCreate stays in place, and any later submit
            // fails on get(0).
            if (myBL != null) {
                myAccpJbList = myBL.getParcelableArrayList("MyCompletedJobs");
            }
            L.logDispatch("OnCreate completed--->" + myAccpJbList);
            new TypeToken<ArrayList<DealerDetailsModel>>() {
            }.getType();
            myDisp_Pref.getCompletedJob();
            myView = myLinf.inflate(R.layout.sal_completedjob_fragment, container, false);
            intializeView(myView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Adds a white signature pad that fills mySignLL. This runs only on the standard path, so in
     * the LCC layout mySignature stays null.
     */
    private void AssignLaySign() {
        try {
            mySignature = new Signature(getActivity(), null);
            mySignature.setBackgroundColor(Color.WHITE);
            mySignLL.addView(mySignature, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up the shared containers and the submit button before choosing a module set, because
     * setModulesVisibility and both initialisers use these fields.
     */
    private void intializeView(View myView) {

        try {

            myParentCL = (CoordinatorLayout) myView.findViewById(R.id.com_ID_CL);
            myStdModulesLL = (LinearLayout) myView.findViewById(R.id.com_std_LL_ID);
            myLCCModulesLL = (LinearLayout) myView.findViewById(R.id.com_lcc_LL_ID);
            mySNTModulesLL = (LinearLayout) myView.findViewById(R.id.con_std_snt_LL_ID);
            myChequeLL = (LinearLayout) myView.findViewById(R.id.cheque_LL_ID);
            myPaymentModeSNT = (RelativeLayout) myView.findViewById(R.id.callPay_LD);
            myParentSV = (ScrollView) myView.findViewById(R.id.com_ID_SV);
            mySubBT = (Button) myView.findViewById(R.id.comSubmitID_BTn);
            mySubBT.setOnClickListener(this);
            setModulesVisibility(myView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Compares the upper-cased org code. "LCC" shows only the LCC section, and any other code
     * shows the standard section. The SNT block appears only for "SMT" or "STM" when the sales
     * flag does not parse as true. For example, "smt" with flag "TRUE" hides it, while a null or
     * "no" flag shows it, because Boolean.parseBoolean accepts only "true" in any case.
     */
    private void setModulesVisibility(View myView) {

        if (mySession.getOrgCode().toUpperCase().equals("LCC")) {
            myLCCModulesLL.setVisibility(View.VISIBLE);
            myStdModulesLL.setVisibility(View.GONE);
            intializeViewLCC(myView);

        } else {
            myLCCModulesLL.setVisibility(View.GONE);
            myStdModulesLL.setVisibility(View.VISIBLE);
            mySNTModulesLL.setVisibility(View.GONE);
            intializeViewSTD(myView);

            if (mySession.getOrgCode().toUpperCase().equals("SMT") || mySession.getOrgCode().toUpperCase().equals("STM")) {

                if (Boolean.parseBoolean(mySession.getIsSalesFlag())) {

                    mySNTModulesLL.setVisibility(View.GONE);
                } else {
                    mySNTModulesLL.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Finds the LCC inputs and the four capture buttons. Their clicks reach onClick with codes 1
     * to 4.
     */
    private void intializeViewLCC(View myView) {
        try {
            myNameET = (EditText) myView.findViewById(R.id.com_name_ET_ID);
            myDesignationET = (EditText) myView.findViewById(R.id.com_designation_ET_ID);
            myRemarksET = (EditText) myView.findViewById(R.id.com_remarks_ET_ID);
            myCaptureBT1 = (Button) myView.findViewById(R.id.com_image1_BT_ID);
            myCaptureBT2 = (Button) myView.findViewById(R.id.com_image2_BT_ID);
            myCaptureBT3 = (Button) myView.findViewById(R.id.com_image3_BT_ID);
            myCaptureBT4 = (Button) myView.findViewById(R.id.com_image4_BT_ID);
            setClickListenersLCC();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setClickListenersLCC() {
        myCaptureBT1.setOnClickListener(this);
        myCaptureBT2.setOnClickListener(this);
        myCaptureBT3.setOnClickListener(this);
        myCaptureBT4.setOnClickListener(this);
    }


    /**
     * The first step replays a photo saved in preferences: status 0 to 4 calls
     * setPhotoUploadStatus with the stored Base64 text, and the -1 written after a submit skips
     * the replay. The method then finds the standard views, fills the three dropdowns and attaches
     * the signature pad.
     */
    private void intializeViewSTD(View myView) {

        try {

            int myPhotoUploadStatus = myDisp_Pref.getPhotoUploadStatus();
            String myPhotoURIStr = myDisp_Pref.getPhotoURI();
            if (myPhotoUploadStatus == 0 ||
                    myPhotoUploadStatus == 1 ||
                    myPhotoUploadStatus == 2 ||
                    myPhotoUploadStatus == 3 ||
                    myPhotoUploadStatus == 4) {

                setPhotoUploadStatus(myPhotoURIStr, myPhotoUploadStatus);
            }

            myPhotoLL = (LinearLayout) myView.findViewById(R.id.com_photo_ID_LL_comp);
            myPhotoLL2 = (LinearLayout) myView.findViewById(R.id.com_photo_ID_LL_comp2);
            myPhotoLL3 = (LinearLayout) myView.findViewById(R.id.com_photo_ID_LL_comp3);
            mySignLL = (LinearLayout) myView.findViewById(R.id.com_sign_ID_LL);
            myNoteET = (EditText) myView.findViewById(R.id.com_note_ID_ET);
            mRatingBar = (RatingBar) myView.findViewById(R.id.rating);
            myUpload_IV = (ImageView) myView.findViewById(R.id.com_upphoto_ID_IV);
            myUpload_IV2 = (ImageView) myView.findViewById(R.id.com_upphoto_ID_IV2);
            myUpload_IV3 = (ImageView) myView.findViewById(R.id.com_upphoto_ID_IV3);
            myTake_IV = (ImageView) myView.findViewById(R.id.com_takphoto_ID_IV);
            myTake_IV2 = (ImageView) myView.findViewById(R.id.com_takphoto_ID_IV2);
            myTake_IV3 = (ImageView) myView.findViewById(R.id.com_takphoto_ID_IV3);
            myClearSignTV = (TextView) myView.findViewById(R.id.com_clearsign_ID_TV);
            myNoteTV = (TextView) myView.findViewById(R.id.com_addnote_ID_TV);
            mySignTV = (TextView) myView.findViewById(R.id.com_addsign_ID_TV);
            // Adds an asterisk to the note and signature labels. These are the two inputs that
            // submitCompletedSTD requires.
            SpannableStringBuilder myStrBul = myDisp_Cmn.setAsterikSymbol(getActivity().getResources().getString(R.string.com_note));
            myNoteTV.setText(myStrBul);
            myStrBul = myDisp_Cmn.setAsterikSymbol(getActivity().getResources().getString(R.string.com_sign));
            mySignTV.setText(myStrBul);
            myCat_SP = (AutoCompleteTextView) myView.findViewById(R.id.snt_callCat_SP);
            myPay_sp = (AutoCompleteTextView) myView.findViewById(R.id.callPaymnt_SP);
            myPaymode_sp = (AutoCompleteTextView) myView.findViewById(R.id.callPay_SP);
            myActiontaken = (EditText) myView.findViewById(R.id.actiontaken_ID_ET);
            mySparecharge = (EditText) myView.findViewById(R.id.sparecharge_ID_ET);
            myServiceCharge = (EditText) myView.findViewById(R.id.servicecharge_ID_ET);
            mySino = (EditText) myView.findViewById(R.id.sino_ID_ET);
            myEnquirystatus = (EditText) myView.findViewById(R.id.enquiry_ID_ET);
            myChequeDate_et = (EditText) myView.findViewById(R.id.pay_chequedate_ET_ID);
            myChequeAmt_et = (EditText) myView.findViewById(R.id.pay_chequeamount_ET_ID);
            myChequeNo_et = (EditText) myView.findViewById(R.id.pay_chequenumber_ET_ID);

            // Each dropdown shows a string array. The item-click handlers turn a position into a
            // 1-based id, so the first entry of snt_service_payment becomes payment id 1.
            myCat_SP.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.snt_service_callcategory)));
            myPay_sp.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.snt_service_payment)));
            myPaymode_sp.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.snt_service_payment_mode)));
            myUpload_IV.setOnClickListener(this);
            myUpload_IV2.setOnClickListener(this);
            myUpload_IV3.setOnClickListener(this);
            myTake_IV.setOnClickListener(this);
            myTake_IV2.setOnClickListener(this);
            myTake_IV3.setOnClickListener(this);
            myClearSignTV.setOnClickListener(this);
            myCat_SP.setOnClickListener(this);
            AssignLaySign();
            setOnClickListeners();

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    private void setOnClickListeners() {
        try {
            myChequeDate_et.setOnTouchListener(this);
            myCat_SP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> av, View v, int index, long arg3) {
                    myCallCat_txt = av.getItemAtPosition(index).toString();
                    // With an ArrayAdapter, the item id equals the position, so picking the third
                    // category gives myCallid 3.
                    myCallid = (int) av.getItemIdAtPosition(index)+1;
                }
            });
            myCat_SP.setOnTouchListener(this);
            // The list is opened by onTouch through showDropDown. The dropdowns act as pickers
            // rather than text search boxes.
            myCat_SP.setThreshold(0);
            myCat_SP.setOnFocusChangeListener(this);

            myPay_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> av, View v, int index, long arg3) {
                    myPayment_txt = av.getItemAtPosition(index).toString();
                    myPaymntid = (int) av.getItemIdAtPosition(index)+1;
                    // Payment id 1 shows the payment-mode block and 2 hides it.
                    myPaymentModeType(myPaymntid);

                }
            });
            myPay_sp.setOnTouchListener(this);
            myPay_sp.setThreshold(0);
            myPay_sp.setOnFocusChangeListener(this);
            myPay_sp.setOnFocusChangeListener(this);

            myPaymode_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> av, View v, int index, long arg3) {
                    myPaymentmode_txt = av.getItemAtPosition(index).toString();
                    myPaymntModeid = (int) av.getItemIdAtPosition(index)+1;
                    // Payment-mode id 2 shows the cheque fields and 1 hides them.
                    setPaymentTypeDetails(myPaymntModeid);

                }
            });
            myPaymode_sp.setOnTouchListener(this);
            myPaymode_sp.setThreshold(0);
            myPaymode_sp.setOnFocusChangeListener(this);
            myPaymode_sp.setOnFocusChangeListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ids other than 1 or 2 leave the block as it is.
     */
    private void myPaymentModeType(int myPaymntid) {
        switch (myPaymntid){
            case 1:myPaymentModeSNT.setVisibility(View.VISIBLE);
                break;
            case 2:myPaymentModeSNT.setVisibility(View.GONE);
                break;
        }



    }


    /**
     * Any mode id other than 1 or 2 leaves the cheque block unchanged.
     */
    private void setPaymentTypeDetails(int myPaymodeid) {

            try {
                switch (myPaymodeid){
                    case 1:myChequeLL.setVisibility(View.GONE);
                        break;
                    case 2:myChequeLL.setVisibility(View.VISIBLE);
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
    }


    /**
     * Sends clicks to their action by view id. Each case has its own catch, so one failing action
     * does not affect the others.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actiontaken_ID_ET:
                try {
                    Calendar calendar = Calendar.getInstance();
                    DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show(getActivity().getFragmentManager(), "Date Picker");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.com_clearsign_ID_TV:
                clearSignature();
                break;

            // Each submit method does its own validation and shows its own snackbar. Exceptions
            // that reach this level, such as an empty job list, are only printed.
            case R.id.comSubmitID_BTn:
                try {
                    // The org checks form one chain, so an LCC code runs only
                    // submitCompletedLCC.
                    if (mySession.getOrgCode().toUpperCase().equals("LCC")) {
                        submitCompletedLCC();

                    } else if (mySession.getOrgCode().toUpperCase().equals("STM") || mySession.getOrgCode().toUpperCase().equals("SMT")) {
                        submitCompletedSTM();
                    } else {
                        submitCompletedSTD();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // myTakeId records which of the three slots the gallery result should fill, because
            // onActivityResult gets back only PICK_IMAGE.
            case R.id.com_upphoto_ID_IV:
                try {
                    myTakeId = 1;
                    UploadPhotoGallery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.com_upphoto_ID_IV2:
                try {
                    myTakeId = 2;
                    UploadPhotoGallery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.com_upphoto_ID_IV3:
                try {
                    myTakeId = 3;
                    UploadPhotoGallery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Setting myCaptureStatus to 0 sends the camera result into the standard-slot branch
            // of onActivityResult, and myTakeId chooses the slot.
            case R.id.com_takphoto_ID_IV:
                try {
                    myTakeId = 1;
                    myCaptureStatus = 0;
                    TakePhotoCamera(myCaptureStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_takphoto_ID_IV2:
                try {
                    myTakeId = 2;
                    myCaptureStatus = 0;
                    TakePhotoCamera(myCaptureStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.com_takphoto_ID_IV3:
                try {
                    myTakeId = 3;
                    myCaptureStatus = 0;
                    TakePhotoCamera(myCaptureStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

//lcc capture buttons

            case R.id.com_image1_BT_ID:
                try {
                    myCaptureStatus = 1;
                    TakePhotoCamera(myCaptureStatus);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_image2_BT_ID:
                try {
                    myCaptureStatus = 2;
                    try {
                        TakePhotoCamera(myCaptureStatus);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_image3_BT_ID:
                try {
                    myCaptureStatus = 3;
                    TakePhotoCamera(myCaptureStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.com_image4_BT_ID:
                try {
                    myCaptureStatus = 4;
                    TakePhotoCamera(myCaptureStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * GPS must be on, or only a snackbar appears. Without either location permission the method
     * returns with no message. A null last location also ends silently, so nothing is sent and
     * nothing is shown.
     */
    private void submitCompletedSTD() {
        if(manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {

            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // TODO: Consider calling
                //    ActivityCompat#requestPermissions
                // here to request the missing permissions, and then overriding
                //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                //                                          int[] grantResults)
                // to handle the case where the user grants the permission. See the documentation
                // for ActivityCompat#requestPermissions for more details.
                return;
            }
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                try {
                                    DealerDetailsModel myJobCmpt = myAccpJbList.get(0);
                                    File mySignDir = myDisp_Cmn.prepareDir_Path(myPath);
                                    String myId = myNoteET.getText().toString();
                                    // The signature is saved before validation, so a pad file is
                                    // written even when the note is empty and the submit is
                                    // refused.
                                    aLikeCount = (int) mRatingBar.getRating();
                                    String aLikeCount_str = String.valueOf(aLikeCount);

                                    mySig_Pic = mySignature.save(mySignLL, mySignDir);

                                    // Only the note and the saved signature are required. The
                                    // photo slots may be empty, in which case myPhoto_pic stays
                                    // null and is passed as is.
                                    if ( !myId.equals("") && mySig_Pic != null) {
                                        // The empty name and designation make doInBackground call
                                        // storeJobActivities_sal_comp. The dealer code goes in as
                                        // the job id, and the fix's latitude and longitude are
                                        // included.
                                        new JobActivities(getActivity(), myPhoto_pic, mySig_Pic, myId, myJobCmpt.getDealerCode(), "6", aLikeCount_str, "Complete", myJobCmpt, "true", "", "",myJobCmpt.getVisitSNo(), location.getLatitude(), location.getLongitude()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    } else {
                                        myDisp_Cmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
                                    }
                                    // Status -1 is written whether or not validation passed. From
                                    // then on intializeViewSTD no longer replays the stored photo.
                                    myDisp_Pref.setPhotoUploadStatus(-1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

        }

        else
        {
            myDisp_Cmn.SnackbarAlert(myParentCL, "Please turn ON GPS");
        }
    }


    /**
     * Name, designation and remarks must all be given, and at least image 1 captured; the visit is
     * then sent with the signer and the images, without photo, signature or location.
     */
    private void submitCompletedLCC() {
        DealerDetailsModel myJobCmpt = myAccpJbList.get(0);
        String myName = myNameET.getText().toString();
        String myDesignation = myDesignationET.getText().toString();
        String myRemarks = myRemarksET.getText().toString();
        if (myName.equals("") || myDesignation.equals("") || myRemarks.equals("")) {
            myDisp_Cmn.SnackbarAlert(myParentCL, "Please fill all the details");
        } else if (myCapture1Str.equals("")) {
            myDisp_Cmn.SnackbarAlert(myParentCL, "Please capture atleast one image");
        } else {
            // Rating "0" and coordinates 0 are sent for LCC. The name is non-empty here, which
            // makes doInBackground choose submitJobActivitiesLCC with the four capture strings.
            new JobActivities(getActivity(), "", "", myRemarks, myJobCmpt.getDealerCode(), "6", "0", "Complete", myJobCmpt, "true",
                    myName, myDesignation, myJobCmpt.getVisitSNo(), 0, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    /**
     * Sends the SNT section for the visit's serial number (unless the user is a sales user) before
     * any check, as the dispatch completion screen does, then completes the visit as
     * submitCompletedSTD does.
     */
    private void submitCompletedSTM() {
        if (!Boolean.parseBoolean(mySession.getIsSalesFlag())) {
            try {
                // Dropdown ids are still 0 if nothing was chosen. Payment mode id is passed before
                // payment id, the cheque amount is not trimmed, and any failure here is printed
                // but does not stop the completion below.
                myWebService.saveMessageParamSTm(myAccpJbList.get(0).getVisitSNo(), mySino.getText().toString().trim(),
                        myActiontaken.getText().toString().trim(), mySparecharge.getText().toString().trim(),
                        myServiceCharge.getText().toString().trim(), String.valueOf(myPaymntModeid), String.valueOf(myPaymntid),
                        myEnquirystatus.getText().toString().trim(), myChequeNo_et.getText().toString().trim(),
                        myChequeDate_et.getText().toString().trim(), myChequeAmt_et.getText().toString(), String.valueOf(myCallid));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        submitCompletedSTD();
    }

//TO set star rating

    private void set1stLike() {
        myStar1No_IV.setVisibility(View.GONE);
        myStar1_IV.setVisibility(View.VISIBLE);
    }

    private void set2ndLike() {
        myStar2No_IV.setVisibility(View.GONE);
        myStar2_IV.setVisibility(View.VISIBLE);
    }

    private void set3rdLike() {
        myStar3No_IV.setVisibility(View.GONE);
        myStar3_IV.setVisibility(View.VISIBLE);
    }

    private void set4thLike() {
        myStar4No_IV.setVisibility(View.GONE);
        myStar4_IV.setVisibility(View.VISIBLE);
    }

    private void set5thLike() {
        myStar5No_IV.setVisibility(View.GONE);
        myStar5_IV.setVisibility(View.VISIBLE);
    }

//ASYNTASK FOR JOB ACTIVITY

    public class JobActivities extends AsyncTask<Void, Void, Boolean> {
        /**
         * myPhotoByte and mySignByte hold the Base64 photo and the saved signature result, not raw
         * bytes.
         */
        String myPhotoByte, mySignByte;
        Progress_Dialog aProgressDialog;
        String myComment, myJobID, myStatusID, myRating, myStatus, myIsAlarm,myName,myDesignation,myVisting;
        DealerDetailsModel myJobItem;
        /**
         * Stays "0" unless the server call returns a value. Only "1" counts as success in
         * onPostExecute.
         */
        String myResponse = "0";
        double myLat =0.0, myLong = 0.0;


        /**
         * Copies the arguments into fields for the background call. myIsFromOutside is stored as
         * myIsAlarm and passed on unchanged.
         */
        public JobActivities(Context myContext, String myPath, String mySig, String myComment, String myJobId,
                             String myStatusID, String myRating, String myStatus, DealerDetailsModel myJobMdel, String myIsFromOutside, String myName,String myDesignation, String myVisting, double myLat, double myLong) {
            try {
                aProgressDialog = new Progress_Dialog(myContext);
                this.myIsAlarm = myIsFromOutside;
                myPhotoByte = myPath;
                mySignByte = mySig;
                this.myComment = myComment;
                myJobID = myJobId;
                this.myStatusID = myStatusID;
                this.myRating = myRating;
                this.myStatus = myStatus;
                myJobItem = myJobMdel;
                this.myName = myName;
                this.myDesignation = myDesignation;
                this.myVisting = myVisting;
                this.myLat = myLat;
                this.myLong = myLong;

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onPreExecute() {

            // Shown on the main thread before the upload and dismissed in onPostExecute whatever
            // the outcome.
            aProgressDialog.show("");
        }


        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Runs off the main thread. Any exception leaves myResponse at "0", which
                // onPostExecute treats as failure. A name selects the LCC call with the captures.
                if (myName.equals("")) {
                    // myPhoto_pic2 and myPhoto_pic3 are read from the fragment at this moment. A
                    // photo picked after the tap but before this line runs would be included.
                    myResponse = myDisp_Cmn.storeJobActivities_sal_comp(myPhotoByte,myPhoto_pic2,myPhoto_pic3, mySignByte, myComment, myJobID,
                            myStatusID, myRating, myIsAlarm, "15", myVisting, myLat, myLong);
                } else {
                    myResponse = myDisp_Cmn.submitJobActivitiesLCC(myComment, myJobID, myStatusID, myRating, myIsAlarm, "15", myName,
                            myDesignation, myCapture1Str, myCapture2Str, myCapture3Str, myCapture4Str);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always returns true, so onPostExecute decides success from myResponse alone.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            try {
                aProgressDialog.dismiss();

                // A null or non-"1" response leaves the screen open with no message.
                if (myResponse != null && myResponse.equals("1")) {
                    updateJobcompletionStatus();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public class STM_JobActivities extends AsyncTask<Void, Void, Boolean> {
        String myPhotoByte, mySignByte;
        Progress_Dialog aProgressDialog;
        String myComment, myJobID, myStatusID, myRating, myStatus, myIsAlarm,myName,myDesignation;
        DealerDetailsModel myJobItem;
        String myResponse = "0";

        public STM_JobActivities(Context myContext, String myPath, String mySig, String myComment, String myJobId,
                                 String myStatusID, String myRating, String myStatus, DealerDetailsModel myJobMdel, String myIsFromOutside, String myName,String myDesignation) {
            try {
                aProgressDialog = new Progress_Dialog(myContext);
                this.myIsAlarm = myIsFromOutside;
                myPhotoByte = myPath;
                mySignByte = mySig;
                this.myComment = myComment;
                myJobID = myJobId;
                this.myStatusID = myStatusID;
                this.myRating = myRating;
                this.myStatus = myStatus;
                myJobItem = myJobMdel;
                this.myName = myName;
                this.myDesignation = myDesignation;

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onPreExecute() {

            aProgressDialog.show("");
        }


        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Only an empty name starts the upload. With a non-empty name myResponse stays
                // "0", and the completion step never runs.
                if (myName.equals("")) {
                    myResponse = myDisp_Cmn.storeJobActivities1(myPhotoByte, mySignByte, myComment, myJobID, myStatusID, myRating, myIsAlarm,"15" );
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

            // Uses the same success rule as JobActivities: only an exact "1" completes the job.
            if (myResponse != null && myResponse.equals("1")) {
                updateJobcompletionStatus();
            }
        }
    }



    //TO clear the signpad

    private void clearSignature() {
        // In the LCC layout the pad was never created. The call then throws, and the catch absorbs
        // it.
        try {
            mySignature.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //Camera Clicking

    private void TakePhotoCamera(int captureState) {

        // Without all permissions it only asks for them, and the user must tap again once they are
        // granted. With permission and a camera, it points the camera app at one fixed file.
        try {

            if (!myDisp_Cmn.checkAllGrantedPermissions()) {

                myDisp_Cmn.checkRequestRationale();
            } else {
                if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

                    File photo;
                    Uri photo_uri;
                    File iWay_DIR;
                    File sdCard = android.os.Environment.getExternalStorageDirectory();
                    // Each capture reuses the same file, Photo_.png, in this folder, overwriting
                    // the previous one. onActivityResult reads back exactly this path.
                    String myDir = sdCard.getAbsolutePath() + "/Gartalor_iWay/";
                    iWay_DIR = new File(myDir);
                    if (!iWay_DIR.exists()) {
                        iWay_DIR.mkdir();
                    }

                    photo = new File(iWay_DIR + "/" + "Photo_" + ".png");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photo_uri = FileProvider.getUriForFile(getContext(), "com.gartalor.tracker.provider", photo);
                    } else {
                        photo_uri = Uri.fromFile(photo);
                    }

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Grants the camera app access to the content Uri so it can write the picture
                    // into the file.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photo_uri);

                    // The request code is the capture status (0 to 4) that onActivityResult
                    // compares with myCaptureStatus.
                    startActivityForResult(intent, captureState);

                } else {
                    myDisp_Cmn.SnackbarAlert(myParentCL, "Your device doesn't have camera facility");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Gallery picking


    private void UploadPhotoGallery() {

        try {
            // The gallery result comes back with code PICK_IMAGE and is matched to a slot by
            // myTakeId.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, PICK_IMAGE);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    //On Activity Result

    @Override
    public void onActivityResult(int myRequestCode, int myResultCode, Intent data) {
        super.onActivityResult(myRequestCode, myResultCode, data);
        try {

            L.logDispatch("OnActivityResult1");
            Bitmap myBitmap;
            // The gallery is checked first, and every other code is compared with myCaptureStatus.
            // The field must therefore not change between launching the camera and getting its
            // result.
            if (myRequestCode == PICK_IMAGE) {
                L.logDispatch("OnActivityResult2");
                if (myResultCode == getActivity().RESULT_OK) {
                    L.logDispatch("OnActivityResult3");

                    // Resolves the picked content Uri to a file path through the media DATA
                    // column. A null cursor throws, and the outer catch absorbs it.
                    Uri uri = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(uri, filePath, null, null, null);
                    cursor.moveToFirst();
                    String imageurl = cursor.getString(cursor.getColumnIndex(filePath[0]));
                    cursor.close();
                    myBitmap = myDisp_Cmn.decodeFile(imageurl);
                    L.logDispatch("File Path --------------" + imageurl);
                    ByteArrayOutputStream myBOS = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument 100 has no effect.
                    myBitmap.compress(Bitmap.CompressFormat.PNG, 100, myBOS);
                    byte[] myBA = myBOS.toByteArray();

                    if (myTakeId == 1)
                    {
                        // Base64 flag 0 is DEFAULT, which breaks the output into lines. The string
                        // is kept in the slot field and in preferences with status 1 (gallery
                        // success), then shown.
                        myPhoto_pic = Base64.encodeToString(myBA, 0);
                        L.logDispatch(myPhoto_pic);
                        myDisp_Pref.setPhotoURI(myPhoto_pic);
                        myDisp_Pref.setPhotoUploadStatus(1);
                        setPhotoUploadStatus(myPhoto_pic, 1);

                    }
                    else if (myTakeId == 2)
                    {
                        myPhoto_pic2 = Base64.encodeToString(myBA, 0);
                        L.logDispatch(myPhoto_pic2);
                        myDisp_Pref.setPhotoURI(myPhoto_pic2);
                        myDisp_Pref.setPhotoUploadStatus(1);
                        setPhotoUploadStatus(myPhoto_pic2, 1);
                    }
                    else if (myTakeId == 3)
                    {
                        myPhoto_pic3 = Base64.encodeToString(myBA, 0);
                        L.logDispatch(myPhoto_pic3);
                        myDisp_Pref.setPhotoURI(myPhoto_pic3);
                        myDisp_Pref.setPhotoUploadStatus(1);
                        setPhotoUploadStatus(myPhoto_pic3, 1);
                    }


                }
                // A cancelled pick sets status 0 if no photo was ever stored, else 3. The replay
                // then shows the old photo along with a failure snackbar.
                if (myResultCode == getActivity().RESULT_CANCELED) {
                    L.logDispatch("OnActivityResult4");
                    if (myDisp_Pref.getPhotoURI().equals("")) {
                        myDisp_Pref.setPhotoUploadStatus(0);

                    } else {
                        myDisp_Pref.setPhotoUploadStatus(3);
                    }
                }


            } else if (myRequestCode == myCaptureStatus) {
                L.logDispatch("OnActivityResult5");
                if (myResultCode == getActivity().RESULT_OK) {
                    L.logDispatch("OnActivityResult6");
                    File iWay_Images;
                    File sdCard = android.os.Environment.getExternalStorageDirectory();
                    String myDir = sdCard.getAbsolutePath() + "/Gartalor_iWay/";
                    iWay_Images = new File(myDir);
                    if (!iWay_Images.exists()) {
                        iWay_Images.mkdir();
                    }

                    File photo = new File(iWay_Images + "/" + "Photo_" + ".png");

                    if (photo.exists()) {
                        myBitmap = DISP_Common.decodeBitMapFile(photo.getAbsolutePath(), 20, 20);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(360);
                        Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.getWidth(), myBitmap.getHeight(), matrix, true);
                        // The image is scaled to 200 by 200 regardless of aspect ratio before
                        // encoding, so a wide photo comes out squashed.
                        Bitmap Resizedbmp = Bitmap.createScaledBitmap(myBitmap, 200, 200, true);
                        ByteArrayOutputStream myBOS = new ByteArrayOutputStream();
                        Resizedbmp.compress(Bitmap.CompressFormat.PNG, 100, myBOS);
                        byte[] myBA = myBOS.toByteArray();
                        if (myCaptureStatus == 0) {
                            try {
                                if (myTakeId == 1)
                                {
                                    myPhoto_pic = Base64.encodeToString(myBA, 0);
                                    L.logDispatch(myPhoto_pic);
                                    myDisp_Pref.setPhotoURI(myPhoto_pic);
                                    // Status 2 means camera success for slot photos.
                                    myDisp_Pref.setPhotoUploadStatus(2);
                                    setPhotoUploadStatus(myPhoto_pic, 2);

                                }
                                else if (myTakeId == 2)
                                {
                                    myPhoto_pic2 = Base64.encodeToString(myBA, 0);
                                    L.logDispatch(myPhoto_pic2);
                                    myDisp_Pref.setPhotoURI(myPhoto_pic2);
                                    myDisp_Pref.setPhotoUploadStatus(2);
                                    setPhotoUploadStatus(myPhoto_pic2, 2);
                                }
                                else if (myTakeId == 3)
                                {
                                    myPhoto_pic3 = Base64.encodeToString(myBA, 0);
                                    L.logDispatch(myPhoto_pic3);
                                    myDisp_Pref.setPhotoURI(myPhoto_pic3);
                                    myDisp_Pref.setPhotoUploadStatus(2);
                                    setPhotoUploadStatus(myPhoto_pic3, 2);
                                }
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                if (myDisp_Pref.getPhotoURI().equals("")) {
                                    myDisp_Pref.setPhotoUploadStatus(0);
                                } else {
                                    myDisp_Pref.setPhotoUploadStatus(4);
                                }
                            }

                        }

                        else if (myCaptureStatus == 1) {
                                // LCC captures stay in fields only, not in preferences. The check
                                // mark on the button shows the slot is filled.
                                myCapture1Str = Base64.encodeToString(myBA, 0);
                                myCaptureBT1.setText(getString(R.string.mc_uploadimage1)+" ✓");
                        }

                       else if (myCaptureStatus == 2) {
                                myCapture2Str = Base64.encodeToString(myBA, 0);
                                myCaptureBT2.setText(getString(R.string.mc_uploadimage2)+" ✓");

                        }

                        else if (myCaptureStatus == 3) {

                            myCapture3Str = Base64.encodeToString(myBA, 0);
                            myCaptureBT3.setText(getString(R.string.mc_uploadimage3)+" ✓");

                        }
                        else if (myCaptureStatus == 4) {

                            myCapture4Str = Base64.encodeToString(myBA, 0);
                            myCaptureBT4.setText(getString(R.string.mc_uploadimage3)+" ✓");

                        }
                    } else {
                        if (myDisp_Pref.getPhotoURI().equals("")) {
                            myDisp_Pref.setPhotoUploadStatus(0);

                        } else {
                            myDisp_Pref.setPhotoUploadStatus(4);
                        }
                    }

                } else if (myResultCode == getActivity().RESULT_CANCELED) {
                    if (myDisp_Pref.getPhotoURI().equals("")) {
                        myDisp_Pref.setPhotoUploadStatus(0);
                    } else {
                        myDisp_Pref.setPhotoUploadStatus(4);
                    }
                }
            } else {
                L.logDispatch("OnActivityResult7");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the drawable behind the layout of the current slot. setBackground exists from API 16,
     * hence the annotation and the version check in the caller.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setDrawable_LL(BitmapDrawable myDrawable) {
        try {
            if (myTakeId == 1)
            {
                myPhotoLL.setBackground(myDrawable);
            }
            else if (myTakeId == 2)
            {
                myPhotoLL2.setBackground(myDrawable);
            }
            else if (myTakeId == 3)
            {
                myPhotoLL3.setBackground(myDrawable);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //SetPhoto Upload Status

    private void setPhotoUploadStatus(String myPhoto_pic, int myPhotoUploadStatus) {

        try {
            if (myTakeId == 1)
            {
                this.myPhoto_pic = myPhoto_pic;
            }
            else if (myTakeId == 2)
            {
                this.myPhoto_pic2 = myPhoto_pic;
            }
            else if (myTakeId == 3)
            {
                this.myPhoto_pic3 = myPhoto_pic;
            }



            if (myPhotoUploadStatus == 0) {
                myDisp_Cmn.SnackbarAlert(myParentCL, "Unable to Take / Upload Photo");
            } else if (myPhotoUploadStatus == 1 ||
                    myPhotoUploadStatus == 3 ||
                    myPhotoUploadStatus == 2 || myPhotoUploadStatus == 4) {
                Bitmap myBitmap = null;
                byte[] myByteArray = Base64.decode(myPhoto_pic, 0);

                myBitmap = DISP_Common.decodeBitMapByteArray(myByteArray, 25, 25);
                // A null bitmap means the bytes were not a readable image, and nothing is drawn.
                if (myBitmap == null) {
                    myDisp_Cmn.SnackbarAlert(myParentCL, "Unable to Take / Upload Photo");
                } else {
                    BitmapDrawable myDrawable = new BitmapDrawable(requireActivity().getResources(), myBitmap);
                    // Below API 16 only the older setBackgroundDrawable exists.
                    if (Build.VERSION.SDK_INT < 16) {
                        if (myTakeId == 1)
                        {
                            myPhotoLL.setBackgroundDrawable(myDrawable);
                        }
                        else if (myTakeId == 2)
                        {
                            myPhotoLL2.setBackgroundDrawable(myDrawable);
                        }
                        else if (myTakeId == 3)
                        {
                            myPhotoLL3.setBackgroundDrawable(myDrawable);
                        }

                    } else {
                        setDrawable_LL(myDrawable);

                    }
                    if (myPhotoUploadStatus == 3 || myPhotoUploadStatus == 4)
                        myDisp_Cmn.SnackbarAlert(myParentCL, "Unable to Take / Upload Photo");
                }
            }

        } catch (Exception e) {
            myDisp_Cmn.SnackbarAlert(myParentCL, "Unable to Take / Upload Photo");
            e.printStackTrace();
        }

    }



    /**
     * Acts only on ACTION_UP, so one tap opens at most one picker. It returns false so the touch
     * still gets the view's normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

            switch (v.getId()) {

                case R.id.pay_chequedate_ET_ID:
                    DatePickerDialog datePickerDialog = null;
                    try {
                        Calendar calendar = Calendar.getInstance();
                        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sits outside the try, so if newInstance had thrown, the null dialog would
                    // throw here and escape onTouch.
                    datePickerDialog.show(getActivity().getFragmentManager(), "Date Picker");
                    break;

                case R.id.snt_callCat_SP:
                    try {
                        // Turning off focus stops the keyboard from opening, and each tap then
                        // just opens the dropdown.
                        myCat_SP.setFocusable(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    myCat_SP.showDropDown();
                    break;

                case R.id.callPaymnt_SP:
                    try {
                        myPay_sp.setFocusable(false);
                        myPay_sp.showDropDown();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.callPay_SP:
                    try {
                        myPaymode_sp.setFocusable(false);
                        myPaymode_sp.showDropDown();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
        return false;
    }

    /**
     * monthOfYear is 0-based and indexes the abbreviations directly, and days below 10 get a
     * leading zero. For example, day 5 with month index 2 displays "05-Mar-" followed by the year,
     * and myChequeDate gets the reverse order.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        try {
            String myMonths[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            String day = "" + dayOfMonth;
            int monthNo = monthOfYear;
            String month = myMonths[monthNo];
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            }

            String myDate = day + "-" + month + "-" + year;
            myChequeDate_et.setText(myDate);
            myChequeDate = year + "-" + month + "-" + day;


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Registered on the three dropdowns but empty, so focus changes have no effect here.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Called only after a "1" response. It clears the job's server flag and the job-running flag,
     * shows success, then after 500 ms presses back on the host. If the fragment has been detached
     * by then, requireActivity throws and the catch absorbs it. A host that is not DispatchMain
     * fails the cast the same way.
     */
    private void updateJobcompletionStatus() {

        try {

            mySession.setJob_ServerStatus(false);
            myDisp_Cmn.SnackbarAlert(myParentCL, "Your job has been completed successfully");
            myDisp_Pref.setDisp_JobIsRunning(false);
            // The Handler binds to the calling thread's looper. This is the main thread, because
            // the method runs from onPostExecute.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        DispatchMain myDispatchMain = (DispatchMain) requireActivity();
                        myDispatchMain.onBackPressed();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


}
