/*
 * Screen where a field worker finishes a dispatched job: it shows one of two input layouts,
 * gathers notes, a rating, a signature and photos, and sends them to the server in the background.
 * The layout depends on the session org code. LCC asks for a name, a designation, remarks and up
 * to four camera images. Other orgs get a note, a rating, a signature pad and a job photo, and
 * SMT/STM orgs that are not sales also get service and payment fields. Photos come back through
 * onActivityResult as Base64 PNG strings, which are kept in fields and preferences until submit. A
 * success response marks the job complete, removes it from the proximity table and closes the
 * screen.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.helpers.Signature;
import com.gartalor.tracker.dispatch.model.AcceptJobItem;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.service.TRIWebServices;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * One instance is the click, touch, date-set and focus listener for its own views, so each
 * callback switches on the id of the view that fired it.
 */
public class CompletedJobFragment extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
	View.OnTouchListener, DISP_Constants, TRICommonValues, View.OnFocusChangeListener{

	DISP_Common myDisp_Cmn;
	CoordinatorLayout myParentCL;
	EditText myNameET, myDesignationET, myRemarksET;
	EditText myNoteET;
	TextView myNoteTV, mySignTV;
	Button mySubBT, myCaptureBT1, myCaptureBT2, myCaptureBT3, myCaptureBT4;
	LinearLayout myStdModulesLL, myLCCModulesLL, mySNTModulesLL, myPhotoLL;
	TextView myClearSignTV;
	LinearLayout mySignLL;
	TRISession mySession;
	ScrollView myParentSV;
	TRIWebServices myWebService;
	
	
	//STM
	AutoCompleteTextView myCat_SP, myPaymode_sp, myPay_sp;
	EditText myActiontaken, mySparecharge, myServiceCharge, mySino, myEnquirystatus, myChequeDate_et;
	EditText myChequeAmt_et, myChequeNo_et;
	LinearLayout myChequeLL;
	RelativeLayout myPaymentModeSNT;
	
	
	/**
	 * Slot of the camera capture that is in progress: 0 for the job photo, 1 to 4 for the LCC
	 * images. It must be set before the camera is launched, because onActivityResult matches the
	 * returned request code against it.
	 */
	int myCaptureStatus = 0;
	
	/**
	 * Base64 PNG text of the four LCC images, and an empty string means the slot has no image yet.
	 * submitCompletedLCC requires the first one, and JobActivities passes all four.
	 */
	String myCapture1Str = "", myCapture2Str = "", myCapture3Str = "", myCapture4Str = "";
	
	Signature mySignature;
	/**
	 * mySig_Pic is filled by mySignature.save at submit time. myPhoto_pic holds the Base64 job
	 * photo and stays null when no photo was restored, picked or captured.
	 */
	String mySig_Pic = null;
	String myPhoto_pic = null;
	RatingBar mRatingBar;
	/**
	 * Set at submit time from the rating bar, with the fraction cut off, so 3.5 stars is sent as
	 * 3.
	 */
	int aLikeCount = 0;
	ImageView myStar1_IV, myStar2_IV, myStar3_IV, myStar4_IV, myStar5_IV;
	ImageView myStar1No_IV, myStar2No_IV, myStar3No_IV, myStar4No_IV, myStar5No_IV;
	ImageView myUpload_IV, myTake_IV;
	DISP_Preference myDisp_Pref;
	/**
	 * Jobs the screen can complete. Every submit path uses only element 0.
	 */
	ArrayList<AcceptJobItem> myAccpJbList;
	File myPath;
	
	/**
	 * Text picked in the SMT/STM drop-downs. The ids below are the list position plus one, and
	 * they stay 0 until an item is chosen.
	 */
	String myCallCat_txt = "", myAction_txt = "", my_Spare_txt = "", myService_txt = "NIL", myPaymentmode_txt ="", myPayment_txt="";
	String muCust_txt="", myEnquiry_txt="";
	int myCallid = 0, myPaymntid = 0, myPaymntModeid = 0;
	/**
	 * Replaced by onDateSet with a year-month-day form. The text shown in the cheque date field
	 * uses day-month-year instead.
	 */
	String myChequeDate = "ChequeDate";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Helpers are built from the host activity. An exception here is only printed, so later
		// calls may find these fields null.
		try{
			super.onCreate(savedInstanceState);
			GartalorLog.logDispatch("OnCreate completed");
			myDisp_Cmn = new DISP_Common(getActivity(), getActivity());
			myWebService = new TRIWebServices(getActivity());
			myAccpJbList = new ArrayList<>();
			myDisp_Pref = new DISP_Preference(getActivity());
			mySession =  new TRISession(getActivity());
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater a_Inflater, ViewGroup a_Container, Bundle a_Save) {
		View myView = null;
		try {
			// Stores "complete" as the current dispatch sub-screen in preferences.
			myDisp_Pref.setDisp_SubFragmentBS("complete");
			Bundle myBundle = this.getArguments();
			if(myBundle != null){
				// The list passed in the arguments is read first, then replaced by the copy kept
				// in preferences below.
				myAccpJbList = myBundle.getParcelableArrayList("MyCompletedJobs");
			}
			
			// A TypeToken is needed because, with type erasure, Gson cannot learn the element type
			// from ArrayList.class alone. A null stored string makes fromJson return null, so
			// myAccpJbList becomes null.
			Type listType = new TypeToken<ArrayList<AcceptJobItem>>() {
			}.getType();
			String complJobs = myDisp_Pref.getCompletedJob();
			Gson gson = new Gson();
			myAccpJbList = gson.fromJson(complJobs, listType);
			
			// attachToRoot is false because the fragment machinery adds the returned view to the
			// container itself.
			myView = a_Inflater.inflate(R.layout.disp_completedjob_fragment, a_Container, false);
			intializeView(myView);
		} catch (Exception e) {
			// On any exception myView stays null and null is returned as the fragment's view.
			e.getMessage();
		}
		return myView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Builds the signature pad and stretches it over mySignLL on a white background. It is only
	 * reached from intializeViewSTD, so LCC orgs never get a pad.
	 */
	private void AssignLaySign() {
		try {
			mySignature = new Signature(getActivity(), null);
			mySignature.setBackgroundColor(Color.WHITE);
			mySignLL.addView(mySignature, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		} catch (Exception e) {
			e.getMessage();
		}
	}

	/**
	 * Binds the containers shared by both layouts and the submit button, then lets
	 * setModulesVisibility bind the views for the org.
	 */
	private void intializeView(View a_RootView) {
		try {
			myParentCL = (CoordinatorLayout) a_RootView.findViewById(R.id.com_ID_CL);
			
			myStdModulesLL = (LinearLayout) a_RootView.findViewById(R.id.com_std_LL_ID);
			myLCCModulesLL = (LinearLayout) a_RootView.findViewById(R.id.com_lcc_LL_ID);	
			mySNTModulesLL = (LinearLayout) a_RootView.findViewById(R.id.con_std_snt_LL_ID);
			myChequeLL = (LinearLayout) a_RootView.findViewById(R.id.cheque_LL_ID);
			myPaymentModeSNT = (RelativeLayout) a_RootView.findViewById(R.id.callPay_LD);
			
			myParentSV = (ScrollView) a_RootView.findViewById(R.id.com_ID_SV);
			
			mySubBT = (Button) a_RootView.findViewById(R.id.comSubmitID_BTn);
			mySubBT.setOnClickListener(this);
			
			setModulesVisibility(a_RootView);
		} catch (Exception e) {
			e.getMessage();
		}
	}
	
	/**
	 * Example: org code "stm" becomes "STM", so the standard section is shown, and a sales flag of
	 * "false" also shows the service block. Any non-LCC code other than SMT/STM keeps that block
	 * hidden. Boolean.parseBoolean reads anything other than "true", in any case, as false, and
	 * that includes null.
	 */
	private void setModulesVisibility(View a_RootView) {
		try {			
			// The code is uppercased before comparing, so the match ignores case. A null org code
			// throws here, the catch prints it, and neither section gets its views bound.
			if (mySession.getOrgCode().toUpperCase().equals("LCC")) {
				myLCCModulesLL.setVisibility(View.VISIBLE);
				myStdModulesLL.setVisibility(View.GONE);
				intializeViewLCC(a_RootView);
			} else {
				myLCCModulesLL.setVisibility(View.GONE);
				myStdModulesLL.setVisibility(View.VISIBLE);
				mySNTModulesLL.setVisibility(View.GONE);
				intializeViewSTD(a_RootView);
				
				if (mySession.getOrgCode().toUpperCase().equals("SMT") || mySession.getOrgCode().toUpperCase().equals("STM")) {		
					if(Boolean.parseBoolean(mySession.getIsSalesFlag())){
						mySNTModulesLL.setVisibility(View.GONE);
						
					}else{
						mySNTModulesLL.setVisibility(View.VISIBLE);
						
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Binds the LCC fields only. No photo view, signature pad or drop-downs exist on this path, so
	 * submitCompletedLCC relies on the capture buttons alone.
	 */
	private void intializeViewLCC(View a_RootView) {
		try {
			myNameET  = (EditText) a_RootView.findViewById(R.id.com_name_ET_ID);
			myDesignationET = (EditText) a_RootView.findViewById(R.id.com_designation_ET_ID);
			myRemarksET = (EditText) a_RootView.findViewById(R.id.com_remarks_ET_ID);
			myCaptureBT1 = (Button) a_RootView.findViewById(R.id.com_image1_BT_ID);
			myCaptureBT2 = (Button) a_RootView.findViewById(R.id.com_image2_BT_ID);
			myCaptureBT3 = (Button) a_RootView.findViewById(R.id.com_image3_BT_ID);
			myCaptureBT4 = (Button) a_RootView.findViewById(R.id.com_image4_BT_ID);
			setClickListenersLCC();
		} catch (Exception e) {
			e.getMessage();
		}
	}

	private void setClickListenersLCC() {
		myCaptureBT1.setOnClickListener(this);
		myCaptureBT2.setOnClickListener(this);
		myCaptureBT3.setOnClickListener(this);
		myCaptureBT4.setOnClickListener(this);
	}

	/**
	 * Binds the standard and SMT/STM views. The note and signature labels pass through
	 * setAsterikSymbol, the helper that marks those two fields as the ones submit checks.
	 */
	private void intializeViewSTD(View a_RootView) {
		try {
			myPhotoLL = (LinearLayout) a_RootView.findViewById(R.id.com_photo_ID_LL);
			mySignLL = (LinearLayout) a_RootView.findViewById(R.id.com_sign_ID_LL);
			myNoteET = (EditText) a_RootView.findViewById(R.id.com_note_ID_ET);
			mRatingBar = (RatingBar) a_RootView.findViewById(R.id.rating);
			myUpload_IV = (ImageView) a_RootView.findViewById(R.id.com_upphoto_ID_IV);
			myTake_IV = (ImageView) a_RootView.findViewById(R.id.com_takphoto_ID_IV);
			myClearSignTV = (TextView) a_RootView.findViewById(R.id.com_clearsign_ID_TV);
			myNoteTV = (TextView) a_RootView.findViewById(R.id.com_addnote_ID_TV);
			mySignTV = (TextView) a_RootView.findViewById(R.id.com_addsign_ID_TV);
			SpannableStringBuilder myNoteString = myDisp_Cmn.setAsterikSymbol(getActivity().getResources()
					.getString(R.string.com_note));
			myNoteTV.setText(myNoteString);
			
			SpannableStringBuilder mySignString = myDisp_Cmn.setAsterikSymbol(getActivity().getResources()
					.getString(R.string.com_sign));
			mySignTV.setText(mySignString);
			
			myCat_SP = (AutoCompleteTextView)a_RootView.findViewById(R.id.snt_callCat_SP);
			myPay_sp = (AutoCompleteTextView)a_RootView.findViewById(R.id.callPaymnt_SP);
			myPaymode_sp = (AutoCompleteTextView)a_RootView.findViewById(R.id.callPay_SP);
			
			myActiontaken = (EditText)a_RootView.findViewById(R.id.actiontaken_ID_ET);
			mySparecharge = (EditText)a_RootView.findViewById(R.id.sparecharge_ID_ET);
			myServiceCharge = (EditText)a_RootView.findViewById(R.id.servicecharge_ID_ET);
			mySino = (EditText)a_RootView.findViewById(R.id.sino_ID_ET);
			myEnquirystatus = (EditText)a_RootView.findViewById(R.id.enquiry_ID_ET);
			myChequeDate_et = (EditText)a_RootView.findViewById(R.id.pay_chequedate_ET_ID);
			myChequeAmt_et = (EditText)a_RootView.findViewById(R.id.pay_chequeamount_ET_ID);
			myChequeNo_et = (EditText)a_RootView.findViewById(R.id.pay_chequenumber_ET_ID);
			
			// Each drop-down is backed by a string array. ArrayAdapter item ids equal positions,
			// which is why the selection handlers add one to get ids that start at 1.
			String[] callCat = getResources().getStringArray(R.array.snt_service_callcategory);
			ArrayAdapter<String> catAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
					callCat);
			myCat_SP.setAdapter(catAdapter);
			
			String[] paym = getResources().getStringArray(R.array.snt_service_payment);
			ArrayAdapter<String> paymAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
					paym);
			myPay_sp.setAdapter(paymAdapter);
			
			String[] paymentmode = getResources().getStringArray(R.array.snt_service_payment_mode);
			ArrayAdapter<String> paymodeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
					paymentmode);
			myPaymode_sp.setAdapter(paymodeAdapter);
			
			myUpload_IV.setOnClickListener(this);
			myTake_IV.setOnClickListener(this);
			myClearSignTV.setOnClickListener(this);
			myCat_SP.setOnClickListener(this);
			// Restores the photo saved before this view was created. Example: after a gallery pick
			// the status is 1 and the Base64 text is stored, so a rebuilt view shows that photo
			// again. The -1 written after a submit, or any other value, skips the restore.
			int myUploadStatus = myDisp_Pref.getPhotoUploadStatus();
			String myPhotoURI = myDisp_Pref.getPhotoURI();
			
			if (myUploadStatus == 0 || myUploadStatus == 1 || myUploadStatus == 2|| myUploadStatus == 3 || myUploadStatus==4
					) {				
				setPhotoUploadStatus(myPhotoURI, myUploadStatus);
			}
			// The signature pad is added while myDisp_Cmn and mySignLL are already bound, because
			// the submit methods call save on it later.
			AssignLaySign();
			
			setOnClickListeners();
			
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

	}

	private void setOnClickListeners() {
		try{
			// Touching the cheque date field opens the date picker through onTouch instead of
			// allowing free typing.
			myChequeDate_et.setOnTouchListener(this);
			
			myCat_SP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
					myCallCat_txt = parent.getItemAtPosition(pos).toString();
					// The first category gives id 1. submitCompletedSTM sends this id as the call
					// category.
					myCallid = (int) parent.getItemIdAtPosition(pos)+1;
				}

			});
			// The drop-down opens on touch-up through onTouch rather than after typing.
			myCat_SP.setOnTouchListener(this);
			myCat_SP.setThreshold(0);
			myCat_SP.setOnFocusChangeListener(this);
			
			myPay_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
					myPayment_txt = parent.getItemAtPosition(pos).toString();
					myPaymntid = (int) parent.getItemIdAtPosition(pos)+1;
					
					// The payment choice decides whether the payment-mode row is visible.
					myPaymentModeType(myPaymntid);
				}

			});
			myPay_sp.setOnTouchListener(this);
			myPay_sp.setThreshold(0);
			myPay_sp.setOnFocusChangeListener(this);
			
			// Registers the same listener a second time, which has the same effect as registering
			// it once.
			myPay_sp.setOnFocusChangeListener(this);

			myPaymode_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
					myPaymentmode_txt = parent.getItemAtPosition(pos).toString();
					myPaymntModeid = (int) parent.getItemIdAtPosition(pos)+1;
					// The payment-mode choice decides whether the cheque fields are visible.
					setPaymentTypeDetails(myPaymntModeid);
				}

			});
			myPaymode_sp.setOnTouchListener(this);
			myPaymode_sp.setThreshold(0);
			myPaymode_sp.setOnFocusChangeListener(this);
			myPaymode_sp.setOnFocusChangeListener(this);
			
		}catch(Exception e){
			e.getMessage();
		}
	}
	
	/**
	 * Id 1, the first payment item, shows the payment-mode row and id 2 hides it. Any other id
	 * leaves the row as it is. The parameter hides the field of the same name but carries the same
	 * value.
	 */
	private void myPaymentModeType(int myPaymntid){
		switch(myPaymntid){
			case 1:
				try{
					myPaymentModeSNT.setVisibility(View.VISIBLE);
				}catch(Exception e){
					e.printStackTrace();
				}
				break;
			case 2:
				try{
					myPaymentModeSNT.setVisibility(View.GONE);
				}catch(Exception e){
					e.printStackTrace();
				}
				break;
		}
	}
	
	
	/**
	 * Id 1 hides the cheque number, date and amount block and id 2 shows it. Any other id changes
	 * nothing.
	 */
	private void setPaymentTypeDetails(int myPaymntModeid2) {
		switch(myPaymntModeid2){
			case 1:
				try{
					myChequeLL.setVisibility(View.GONE);
				}catch(Exception e){
					e.getMessage();
				}
				break;
			case 2:
				try{
					myChequeLL.setVisibility(View.VISIBLE);
				}catch(Exception e){
					e.getMessage();
				}
				break;
		}
	}

	@Override
	public void onClick(View a_View) {
		try {
			switch (a_View.getId()) {
			case R.id.com_upphoto_ID_IV:
				/**Following code shows to select image from gallery or
								 * from google drive or any file manager*/
				try {
					UploadPhotoGallery();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case R.id.com_takphoto_ID_IV:
				/**Following code is used to take photo using camera*/
				try {
					// The slot is set before launching, so that onActivityResult stores the result
					// as the job photo.
					myCaptureStatus = 0;
					TakePhotoCamera(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case R.id.com_clearsign_ID_TV:
				clearSignature();
				break;
			case R.id.com_image1_BT_ID:
				try {
					myCaptureStatus = 1;
					TakePhotoCamera(1);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.com_image2_BT_ID:
				try {
					myCaptureStatus = 2;
					TakePhotoCamera(2);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.com_image3_BT_ID:
				try {
					myCaptureStatus = 3;
					TakePhotoCamera(3);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.com_image4_BT_ID:
				try {
					myCaptureStatus = 4;
					TakePhotoCamera(4);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.comSubmitID_BTn:
				try {
					// The org checks form one chain, so an LCC org runs only submitCompletedLCC.
					if (mySession.getOrgCode().toUpperCase().equals("LCC")) {
						submitCompletedLCC();
					} else if (mySession.getOrgCode().toUpperCase().equals("STM") || mySession.getOrgCode().toUpperCase().equals("SMT")) {
						submitCompletedSTM();
					} else {
						submitCompletedSTD();
					}
				} catch (Exception e) {
					e.getMessage();
				}
					break;
				// Opens the date picker on today's date. The chosen date arrives in onDateSet.
				case R.id.actiontaken_ID_ET:
					Calendar calendar = Calendar.getInstance();
					try {
						DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
									this, 
									calendar.get(Calendar.YEAR),
									calendar.get(Calendar.MONTH),
									calendar.get(Calendar.DAY_OF_MONTH));
									datePickerDialog.show(getActivity().getFragmentManager(), "Date Picker");
								
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	/**
	 * Uses the first job and saves the signature into the directory prepared by prepareDir_Path.
	 * For non-sales users it sends the service fields through saveMessageParamSTm before the
	 * mandatory check runs. An empty note therefore still sends those fields and then shows only
	 * the snackbar.
	 */
	private void submitCompletedSTM() {
		try {
			AcceptJobItem nJobItem = myAccpJbList.get(0);
			File myDir = myDisp_Cmn.prepareDir_Path(myPath);
			String myNote = myNoteET.getText().toString();
			aLikeCount = (int) mRatingBar.getRating();
			String mySAliveCount = String.valueOf(aLikeCount);
			mySig_Pic = mySignature.save(mySignLL, myDir);
			
			if (!Boolean.parseBoolean(mySession.getIsSalesFlag())) {
				try{
					String myJbid = nJobItem.getMyJsno();
					GartalorLog.logDispatch("Service New"+nJobItem.getMyJsno());
					String myS1 = mySino.getText().toString().trim();
					String myAction = myActiontaken.getText().toString().trim();
					String mySparchg = mySparecharge.getText().toString().trim();
					String myServicchg = myServiceCharge.getText().toString().trim();
					// myPayid carries the payment-mode id and myPayment carries the payment id.
					// Each is "0" when nothing was selected.
					String myPayid = String.valueOf(myPaymntModeid);
					String myPayment = String.valueOf(myPaymntid);
					String myEnqury = myEnquirystatus.getText().toString().trim();
					String myCheqno = myChequeNo_et.getText().toString().trim();
					String myChequdt = myChequeDate_et.getText().toString().trim();
					String myChequamt = myChequeAmt_et.getText().toString();
					String mycallcatid = String.valueOf(myCallid);
					myWebService.saveMessageParamSTm(myJbid, myS1, myAction, mySparchg,
							myServicchg, myPayid, myPayment, myEnqury, myCheqno, myChequdt, myChequamt, mycallcatid);					
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			// The note and the saved signature are required, but the photo is not, so myPhoto_pic
			// may be passed as null.
			if (!myNote.equals("") && mySig_Pic != null) {
				// The empty name and designation send doInBackground down the storeJobActivities
				// branch. "6" and "true" are passed as the status id and the alarm flag.
				new JobActivities(getActivity(), myPhoto_pic, mySig_Pic, myNote, nJobItem.getJobId(), "6", mySAliveCount, 
						"Complete", nJobItem, "true", "", "").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				myDisp_Cmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
			}
			// The stored photo status is reset to -1 whether the submit started or the snackbar
			// was shown, so a rebuilt view no longer restores the photo.
			myDisp_Pref.setPhotoUploadStatus(-1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * Same steps as the SMT/STM submit, without the service and payment fields.
	 */
	private void submitCompletedSTD() {
		try {
			AcceptJobItem nJobItem = myAccpJbList.get(0);
			File myDir = myDisp_Cmn.prepareDir_Path(myPath);
			String myNote = myNoteET.getText().toString();
			aLikeCount = (int) mRatingBar.getRating();
			String mySAliveCount = String.valueOf(aLikeCount);
			mySig_Pic = mySignature.save(mySignLL, myDir);
			if (!myNote.equals("") && mySig_Pic != null) {
				new JobActivities(getActivity(), myPhoto_pic, mySig_Pic, myNote, nJobItem.getJobId(), "6",
						mySAliveCount, "Complete", nJobItem, "true", "", "").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				myDisp_Cmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
			}
			myDisp_Pref.setPhotoUploadStatus(-1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Name, designation and remarks must all be non-empty and image 1 must be captured, while
	 * images 2 to 4 are optional. The rating is sent as "0", with no photo and no signature.
	 */
	private void submitCompletedLCC() {
		try {
			AcceptJobItem nJobItem = myAccpJbList.get(0);
			String myName = myNameET.getText().toString();
			String myDesignation = myDesignationET.getText().toString() ;
			String myRemarks = myRemarksET.getText().toString();
			if (!myName.equals("") && !myDesignation.equals("") && !myRemarks.equals("")) {
				if (!myCapture1Str.equals("")) {
					if (Build.VERSION.SDK_INT >= 11) {
						if (Build.VERSION.SDK_INT >= 11) {
							new JobActivities(getActivity(), "", "", myRemarks, nJobItem.getJobId(), "6", "0", 
									"Complete", nJobItem, "true", myName, myDesignation).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						} else {
							new JobActivities(getActivity(), "", "", myRemarks, nJobItem.getJobId(), "6", "0", 
									"Complete", nJobItem, "true", myName, myDesignation).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						}
					}
				} else {
					myDisp_Cmn.SnackbarAlert(myParentCL, "Please capture atleast one image");
				}
			} else {
				myDisp_Cmn.SnackbarAlert(myParentCL, "Please fill all the details");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs one completion submit. The progress dialog is shown and dismissed on the UI thread, and
	 * the helper call runs in the background. Being an inner class, it reads myDisp_Cmn and the
	 * capture strings from the fragment when it runs.
	 */
	public class JobActivities extends AsyncTask<Void, Void, Boolean> {
		String myPhotoByte, mySignByte, myComment, myJobID, myStatusID, myRating, myStatus;
		String myIsAlarm, myName, myDesignation;
		Progress_Dialog aProgressDialog;
		/**
		 * Stays "0" when the helper call throws, so that attempt ends without marking the job
		 * complete.
		 */
		String myResponse = "0";
		AcceptJobItem myJobItem;

		public JobActivities(Context a_Context, String a_PhotoByte, String a_SignByte, String a_Comment, String a_JobID,
				String a_StatusID, String a_Rating, String a_Status, AcceptJobItem a_JobItem,
				String a_IsAlarm, String a_Name, String a_Designation) {
			try {
				aProgressDialog = new Progress_Dialog(a_Context);
				myIsAlarm = a_IsAlarm;
				myPhotoByte = a_PhotoByte;
				mySignByte = a_SignByte;
				myComment = a_Comment;
				myJobID = a_JobID;
				myStatusID = a_StatusID;
				myRating = a_Rating;
				myStatus = a_Status;
				myJobItem = a_JobItem;
				myName = a_Name;
				myDesignation = a_Designation;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		@Override
		protected Boolean doInBackground(Void... Void) {
			try {
				// An empty name means a standard submit. LCC always passes the name it validated
				// as non-empty, so it takes the LCC branch.
				if (myName.equals("")) {
					myResponse = myDisp_Cmn.storeJobActivities(myPhotoByte, mySignByte, myComment,
							myJobID, myStatusID, myRating, myIsAlarm, "15");
				} else {
					myResponse = myDisp_Cmn.submitJobActivitiesLCC(myComment, myJobID, myStatusID, myRating, myIsAlarm, "15",
							myName, myDesignation, myCapture1Str, myCapture2Str, myCapture3Str, myCapture4Str);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Always returns true. The outcome is carried in myResponse instead.
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			try {
				aProgressDialog.dismiss();
				// Only the response "1" counts as success. The null check lets a null response
				// fail quietly instead of throwing.
				if (myResponse != null && !myResponse.equals("") && myResponse.equals("1")) {
					myJobItem.setJobStatus(myStatus);
					myDisp_Cmn.removeJobFromProximity_Table(myJobItem);
					updateJobcompletionStatus();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Swaps the empty star for the filled star at position one. The next four methods do the same
	 * for positions two to five.
	 */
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

	/**
	 * For LCC orgs mySignature is never built, and the resulting exception is only printed.
	 */
	private void clearSignature() {
		try {
			mySignature.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/** The request code tells what the photo is captured for:
	 * 0 for the job photo, 1 to 4 for the LCC images.*/
	private void TakePhotoCamera(int a_ReuestCode) {
		try {
			// Without the permissions, only the rationale and request step runs and the camera is
			// not opened. The user has to tap again after granting.
			if (!myDisp_Cmn.checkAllGrantedPermissions()) {
				myDisp_Cmn.checkRequestRationale();
			} else {
				if (getActivity().getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_CAMERA_ANY)) {
					// Every capture writes to the same fixed file, and onActivityResult reads it
					// back from the same path. Only the latest shot therefore survives.
					File storageDir = Environment.getExternalStorageDirectory();
					File myDir = new File(storageDir.getAbsolutePath() + "/Gartalor_iWay/");
					if (!myDir.exists()) {
						myDir.mkdir();
					}
					File myPath = new File(myDir + "/Photo_.png");
					/*The camera saves the photo to this path, which is
							 * common for both LCC and STM.*/

					Uri myOutputUri = null;
					int buildOS = Build.VERSION.SDK_INT;
					if (buildOS  >= 24) {
						myOutputUri = FileProvider.getUriForFile(
								getContext(), 
								"com.gartalor.tracker.provider", 
								myPath);
					} else {
						myOutputUri = Uri.fromFile(myPath);
					}

					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, myOutputUri);
					// The request code is the capture slot, 0 to 4.
					startActivityForResult(intent,
							a_ReuestCode);
				} else {
					myDisp_Cmn.SnackbarAlert(myParentCL,
							"Your device doesn't have camera facility");
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**Code used to upload image from gallery.*/
	private void UploadPhotoGallery() {
		try {
			// Lets the user pick from images on shared storage. The result comes back with code
			// PICK_IMAGE.
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(photoPickerIntent, PICK_IMAGE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * PICK_IMAGE is 8, outside the capture codes 0 to 4, so a gallery result cannot be read as a
	 * capture.
	 */
	private int PICK_IMAGE = 8, REQUEST_CAMERA = 2;
	
	/**
	 * Gallery results are checked first, then camera results for the slot in myCaptureStatus, and
	 * any other code is only logged. Every success or cancel path also writes a photo status to
	 * preferences, which intializeViewSTD replays when the view is rebuilt.
	 */
	@Override
	public void onActivityResult(int a_RequestCode, int a_ResultCode, Intent a_Data) {
		byte[] mySelImagByte = null;
		try {
			super.onActivityResult(a_RequestCode, a_ResultCode, a_Data);
			System.out.println("IWAY onActivityResult-------->" + a_RequestCode + a_ResultCode + a_Data);
			GartalorLog.logDispatch("OnActivityResult1");
			// Looks up the file path through the DATA column, decodes the file and re-encodes it
			// as PNG, for which the quality value has no effect. The Base64 result becomes the job
			// photo with status 1.
			if (a_RequestCode == PICK_IMAGE) {
				GartalorLog.logDispatch("OnActivityResult2");
				if (a_ResultCode == getActivity().RESULT_OK) {
					GartalorLog.logDispatch("OnActivityResult3");
					Uri selectedImageUri = a_Data.getData();
					String[] projection = { MediaStore.Images.Media.DATA };
					ContentResolver cr = getActivity().getContentResolver();
					Cursor cursor = cr.query(selectedImageUri, projection, null, null, null);
					cursor.moveToFirst();
					String picturePath = cursor.getString(cursor.getColumnIndex(projection[0]));
					cursor.close();
	                Bitmap mySelImagBmp = myDisp_Cmn.decodeFile(picturePath);
					GartalorLog.logDispatch("File Path --------------" + picturePath);
					
					ByteArrayOutputStream myBaos = new ByteArrayOutputStream();
					mySelImagBmp.compress(Bitmap.CompressFormat.PNG, 100, myBaos);
					mySelImagByte = myBaos.toByteArray();
					myPhoto_pic = Base64.encodeToString(mySelImagByte, Base64.DEFAULT);
					GartalorLog.logDispatch(myPhoto_pic);
					myDisp_Pref.setPhotoURI(myPhoto_pic);
					int myUploadStatus = 1;
					myDisp_Pref.setPhotoUploadStatus(myUploadStatus);
					
					setPhotoUploadStatus(myPhoto_pic, myUploadStatus);
					return;
				} else if (a_ResultCode == getActivity().RESULT_CANCELED) {
					GartalorLog.logDispatch("OnActivityResult4");
					String myPreviousPic = myDisp_Pref.getPhotoURI();
					if (myPreviousPic.equals("")) {					
						myDisp_Pref.setPhotoUploadStatus(0);
					} else {
						myDisp_Pref.setPhotoUploadStatus(3);
					}
					return;
				}
			
			} else if (a_RequestCode == myCaptureStatus){
				GartalorLog.logDispatch("OnActivityResult5");
				if (a_ResultCode == getActivity().RESULT_OK) {
					GartalorLog.logDispatch("OnActivityResult6");
					File storageDir = Environment.getExternalStorageDirectory();
					File myDir = new File(storageDir.getAbsolutePath() + "/Gartalor_iWay/");
					if (!myDir.exists()) {
						myDir.mkdir();
					}
					File myPath = new File(myDir + "/Photo_.png");
					// OK was returned but no file was written, which is handled the same way as a
					// cancel.
					if (!myPath.exists()) {
						String myPreviousPic = myDisp_Pref.getPhotoURI();
						if (myPreviousPic.equals("")) {					
							myDisp_Pref.setPhotoUploadStatus(0);
						} else {
							myDisp_Pref.setPhotoUploadStatus(4);
						}
						return;
					} 
					Bitmap bitmap = DISP_Common.decodeBitMapFile(
							myPath.getAbsolutePath(),
							20,
							20);

					Matrix matrix = new Matrix();
					matrix.postRotate(360);
					Bitmap.createBitmap(bitmap, 0, 0, 
							bitmap.getWidth(), bitmap.getHeight(), matrix, true);

					// Scales to exactly 200 by 200, so an image that is not square is stretched to
					// fit.
					bitmap = Bitmap.createScaledBitmap(bitmap,  200, 200, true);
					ByteArrayOutputStream myBaos = new ByteArrayOutputStream();
					/**Code is used to compress and resize the image
							 * to remove unnecessary space in the photo.*/
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, myBaos);
					mySelImagByte = myBaos.toByteArray();
					

					// Slot 0 becomes the job photo with status 2 and is drawn at once. Slots 1 to
					// 4 fill the capture strings and add a tick to the button text.
					switch (myCaptureStatus) {
					case 0:
						try {
							myPhoto_pic = Base64.encodeToString(mySelImagByte, Base64.DEFAULT);
							GartalorLog.logDispatch(myPhoto_pic);
							myDisp_Pref.setPhotoURI(myPhoto_pic);
							int myUploadStatus = 2;
							myDisp_Pref.setPhotoUploadStatus(myUploadStatus);
							setPhotoUploadStatus(myPhoto_pic, myUploadStatus);
						} catch (OutOfMemoryError e) {
							e.printStackTrace();
							String myPreviousPic = myDisp_Pref.getPhotoURI();
							if (myPreviousPic.equals("")) {					
								myDisp_Pref.setPhotoUploadStatus(0);
							} else {
								myDisp_Pref.setPhotoUploadStatus(4);
							}
							return;
						}
						break;
					case 1:
						myCapture1Str = Base64.encodeToString(mySelImagByte, Base64.DEFAULT);
						myCaptureBT1.setText(getString(R.string.mc_uploadimage1) + " ✓");
						break;
					case 2:
						myCapture2Str = Base64.encodeToString(mySelImagByte, Base64.DEFAULT);
						myCaptureBT2.setText(getString(R.string.mc_uploadimage2) + " ✓");
						break;
					case 3:
						myCapture3Str = Base64.encodeToString(mySelImagByte, Base64.DEFAULT);
						myCaptureBT3.setText(getString(R.string.mc_uploadimage3) + " ✓");
						break;
					case 4:
						myCapture4Str = Base64.encodeToString(mySelImagByte, Base64.DEFAULT);
						myCaptureBT4.setText(getString(R.string.mc_uploadimage3) + " ✓");
						break;
					}
				} else if (a_ResultCode == getActivity().RESULT_CANCELED){
					String myPreviousPic = myDisp_Pref.getPhotoURI();
					if (myPreviousPic.equals("")) {					
						myDisp_Pref.setPhotoUploadStatus(0);
					} else {
						myDisp_Pref.setPhotoUploadStatus(4);
					}
					return;
				}
			} else {
				GartalorLog.logDispatch("OnActivityResult7");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setDrawable_LL(BitmapDrawable a_Drawable) {
		try {
			myPhotoLL.setBackground(a_Drawable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets myPhoto_pic first, so a restored photo is also the one sent at submit. Example: status
	 * 3 with an earlier photo decodes that photo, draws it as the background and still shows the
	 * failure snackbar. A bitmap that cannot be decoded shows the snackbar and leaves the
	 * background unchanged.
	 */
	private void setPhotoUploadStatus(String a_PhotoURI, int a_Status) {
		/** int a_Status variable is used for specifying the status of upload.
		 * It's values are as follows,
		 * 0 - Unable to Take/Upload Photo - Either in the case of taking Photo or Uploading Photo - If Photo is Null
		 * either if the Photo is not captured or if the photo is not uploaded.
		 * 1 - Photo is uploaded successfully.
		 * 2 - Photo is captured successfully.
		 * 3 - Upload Photo has been canceled.
		 * 4 - Capture Photo has been canceled.*/
		try {
			myPhoto_pic = a_PhotoURI;
			if (a_Status == 0) {
				myDisp_Cmn.SnackbarAlert(myParentCL, "Unable to Take / Upload Photo");
			} else if(a_Status == 1 || a_Status == 3 || a_Status == 2 || a_Status == 4) {				
				byte[] decodedString = Base64.decode(a_PhotoURI, Base64.DEFAULT);
				Bitmap myBmp = DISP_Common.decodeBitMapByteArray(decodedString, 25, 25);
				if (myBmp == null) {
					myDisp_Cmn.SnackbarAlert(myParentCL, "Unable to Take / Upload Photo");
					return;
				}
				BitmapDrawable myDrawable = 
	    				new BitmapDrawable(getActivity().getResources(), myBmp);
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					myPhotoLL.setBackground(myDrawable);
				} else {
					setDrawable_LL(myDrawable);
				}
				if (a_Status == 3 || a_Status == 4) {
					myDisp_Cmn.SnackbarAlert(myParentCL, "Unable to Take / Upload Photo");
				}
			}
		} catch (Exception e) {
			myDisp_Cmn.SnackbarAlert(myParentCL, "Unable to Take / Upload Photo");
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Acts only on touch-up. It always returns false, so the view's own touch handling still runs.
	 * Making a drop-down non-focusable keeps it from taking input focus, so it works as a picker
	 * only.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_UP){
			
		switch(view.getId()){
			
			case R.id.snt_callCat_SP:
				try{
					myCat_SP.setFocusable(false);
				}catch(Exception e){
					e.printStackTrace();
				}
				myCat_SP.showDropDown();  
				return false;
				
			case R.id.pay_chequedate_ET_ID:
				DatePickerDialog datePickerDialog = null;
				try{
					Calendar calendar = Calendar.getInstance();
					datePickerDialog = DatePickerDialog.newInstance(
							this, 
							calendar.get(Calendar.YEAR),
							calendar.get(Calendar.MONTH),
							calendar.get(Calendar.DAY_OF_MONTH));
				}catch(Exception e){
					e.getMessage();
				}
				datePickerDialog.show(getActivity().getFragmentManager(), "Date Picker");
				return false;
				
			case R.id.callPaymnt_SP:
				try{
					myPay_sp.setFocusable(false);
					myPay_sp.showDropDown(); 
				}catch(Exception e){
					e.printStackTrace();
				}
				return false;
				
			case R.id.callPay_SP:
				try{
					myPaymode_sp.setFocusable(false);
					myPaymode_sp.showDropDown(); 
				}catch(Exception e){
					e.printStackTrace();
				}
				return false;
			}
			
		}
			return false;
	}
	
	/**
	 * monthOfYear is zero-based, so 0 maps to "Jan", and days below 10 get a leading zero.
	 * Example: day 7 of month 0 shows as 07-Jan-<year> in the field, and myChequeDate holds
	 * <year>-Jan-07. Every date pick writes the cheque date field, whichever picker opened it.
	 */
	@Override
	public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
		
		try{
			String[] Months = {"Jan","Feb", "Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
			   
		    String Month = Months[monthOfYear] ;
		      
		      String Day = "" + dayOfMonth;
		      if(dayOfMonth < 10)
		    	  Day = "0" + dayOfMonth;

		      String mydate = Day + "-" + Month + "-" + year;
		      myChequeDate_et.setText(mydate);
		      myChequeDate = year + "-" + Month + "-" + Day;
		      
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Clears the server-status and job-running flags and shows the success message. After 500 ms
	 * it calls the host's onBackPressed, so the message is seen before the screen closes. A host
	 * that is not a DispatchMain throws ClassCastException, which is caught and printed.
	 */
	private void updateJobcompletionStatus() {
		try {
			mySession.setJob_ServerStatus(false);
			myDisp_Cmn.SnackbarAlert(myParentCL, "Your job has been completed successfully");
			myDisp_Pref.setDisp_JobIsRunning(false);
			// Handler() binds to the current thread's looper. Here that is the main thread,
			// because this is reached from onPostExecute.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						((DispatchMain) getActivity()).onBackPressed();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, 500);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Registered on the drop-downs, but focus changes have no effect.
	 */
	@Override
	public void onFocusChange(View view, boolean event) {
	}
	
	/**
	 * Same flow as JobActivities, but the background step only calls storeJobActivities1, and only
	 * when the name is empty. With a non-empty name myResponse stays "0", so the job is never
	 * marked complete.
	 */
	public class STM_JobActivities extends AsyncTask<Void, Void, Boolean> {
		String myPhotoByte, mySignByte, myComment, myJobID, myStatusID, myRating, myStatus,
		myIsAlarm, myName, myDesignation;
		Progress_Dialog aProgressDialog;
		String myResponse = "0";
		AcceptJobItem myJobItem;

		public STM_JobActivities(Context a_Context, String a_PhotoByte, String a_SignByte, String a_Comment, String a_JobID,
				String a_StatusID, String a_Rating, String a_Status, AcceptJobItem a_JobItem,
				String a_IsAlarm, String a_Name, String a_Designation) {
			try {
				aProgressDialog = new Progress_Dialog(a_Context);
				myIsAlarm = a_IsAlarm;
				myPhotoByte = a_PhotoByte;
				mySignByte = a_SignByte;
				myComment = a_Comment;
				myJobID = a_JobID;
				myStatusID = a_StatusID;
				myRating = a_Rating;
				myStatus = a_Status;
				myJobItem = a_JobItem;
				myName = a_Name;
				myDesignation = a_Designation;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}

		@Override
		protected Boolean doInBackground(Void... Void) {
			try {
				if (myName.equals("")) {
					myResponse = myDisp_Cmn.storeJobActivities1(myPhotoByte, mySignByte, myComment,
	                         myJobID, myStatusID, myRating, myIsAlarm, "15");
					
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Unlike JobActivities, this method has no catch, so an exception thrown while
			// dismissing or completing reaches the caller.
			aProgressDialog.dismiss();
			if (myResponse != null && !myResponse.equals("") && myResponse.equals("1")) {
				myJobItem.setJobStatus(myStatus);
				myDisp_Cmn.removeJobFromProximity_Table(myJobItem);
				updateJobcompletionStatus();
			}
		}
	}
}
