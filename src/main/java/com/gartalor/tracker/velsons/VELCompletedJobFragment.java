/*
 * Collects job-completion details for the first task in the list passed in the arguments, and
 * submits them through a background task. onCreate builds the helpers. onCreateView reads the task
 * list, inflates the layout and, by session org code, shows either the LCC section (name,
 * designation, remarks, four camera images) or the standard section (note, star rating, three
 * photo slots, signature), plus SNT payment fields for STM/SMT non-sales users. A single onClick
 * routes taps. Photo and camera results come back through onActivityResult as Base64 PNG strings
 * held in fields and a photo-status preference. A server response of "1" clears the running-job
 * flags and leaves the screen after a short delay.
 */
package com.gartalor.tracker.velsons;

import android.app.Activity;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.helpers.Signature;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.service.TRIWebServices;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/* Description : its has the all call details about Completed Job
 * 
 */
public class VELCompletedJobFragment extends Fragment implements View.OnClickListener,
		DatePickerDialog.OnDateSetListener, View.OnTouchListener, DISP_Constants, TRICommonValues,
		View.OnFocusChangeListener {
		DISP_Common myDisp_Cmn;
		TRIWebServices myWebService;
		DISP_Preference myDisp_Pref;
		TRISession mySession;
		/**
		 * Replaced by the "MyCompletedJobs_vel" argument list in onCreateView; every submit path
		 * reads only element 0.
		 */
		ArrayList<MyTaskItem> myAccpJbList;
		LinearLayout myStdModulesLL, myLCCModulesLL, mySNTModulesLL;
		Button myCaptureBT1, myCaptureBT2, myCaptureBT3, myCaptureBT4;
		/**
		 * Given to prepareDir_Path at submit to get the directory the signature image is saved
		 * into.
		 */
		File myPath;
		/**
		 * myCaptureStatus holds the request code of the last camera launch: 0 for the three photo
		 * slots, 1 to 4 for the LCC image buttons. myTakeId picks photo slot 1, 2 or 3 for both
		 * gallery and camera results, and stays 0 until a photo icon is tapped.
		 */
		int myCaptureStatus = 0, myTakeId;
		
		/**
		 * All image fields hold Base64 PNG text. myCapture1Str to myCapture4Str are the LCC
		 * captures, where an empty string means not captured, and myPhoto_pic to myPhoto_pic3 are
		 * the standard photo slots.
		 */
		String myCapture1Str = "", myCapture2Str = "", myCapture3Str = "", myCapture4Str = "",
				mySig_Pic = null, myPhoto_pic = null, myPhoto_pic2 = null, 	myPhoto_pic3 = null;
		LinearLayout myPhotoLL2, myPhotoLL3;
		EditText mySpareEdit;
		CheckBox mySpareCB;
		/**
		 * PICK_IMAGE is the gallery request code; 8 lies outside the camera codes 0 to 4, so
		 * onActivityResult can tell gallery results from camera results.
		 */
		private int PICK_IMAGE = 8, REQUEST_CAMERA = 2;
		int uploadeType, takeType;
		ImageView myUpload_IV2, myUpload_IV3, myTake_IV2, myTake_IV3;
		
		
		/**
		 * Runs before onCreateView, which needs myDisp_Pref and mySession set here. The task list
		 * starts empty and is replaced when arguments exist.
		 */
		public void onCreate(Bundle aSIS) {
			super.onCreate(aSIS);
			GartalorLog.logDispatch("OnCreate completed");
			myDisp_Cmn = new DISP_Common(getActivity(), getActivity());
			myWebService = new TRIWebServices(getActivity());
			myAccpJbList = new ArrayList<MyTaskItem>();
			myDisp_Pref = new DISP_Preference(getActivity());
			mySession = new TRISession(getActivity());
		}

		/**
		 * If inflation throws, the exception is printed and null is returned as the view. The
		 * preference is written first so the sub-fragment is recorded as "complete" even when
		 * arguments are missing.
		 */
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle aSIS) {
			View aRoot = null;
			try {
				myDisp_Pref.setDisp_SubFragmentBS("complete");
				Bundle aBundle = this.getArguments();
				if (aBundle != null) {
					myAccpJbList = aBundle.getParcelableArrayList("MyCompletedJobs_vel");
				}
				aRoot = inflater.inflate(R.layout.vel_completedjob_fragment,
						container, false);
				// Needs aRoot inflated, because every findViewById in the init chain searches it.
				intializeView(aRoot);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return aRoot;
		}


		public void onDestroy() {
			super.onDestroy();
		}

		/**
		 * Created by AssignLaySign on the standard path only; read by submitCompletedSTD and
		 * clearSignature, which are reached only from standard-section views and org codes.
		 */
		Signature mySignature;
		CoordinatorLayout myParentCL;
		ScrollView myParentSV;
		Button mySubBT;
		/**
		 * Adds a fresh Signature view that fills mySignLL. It must run after intializeViewSTD has
		 * found mySignLL, otherwise addView throws and the exception is only printed.
		 */
		private void AssignLaySign() {
			try {
				// Dynamically generating Signature component
				mySignature = new Signature(getActivity(), null);
				// Sets the background color for the signature drawing
				mySignature.setBackgroundColor(Color.WHITE);
				mySignLL.addView(mySignature, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Finds the views shared by both sections before setModulesVisibility, because the
		 * org-specific setup and the payment pickers later use myParentCL, myChequeLL and
		 * myPaymentModeSNT.
		 */
		private void intializeView(View aRoot) {
			try {
				myParentCL = (CoordinatorLayout) aRoot
						.findViewById(R.id.com_ID_CL);
				myStdModulesLL = (LinearLayout) aRoot
						.findViewById(R.id.com_std_LL_ID);
				myLCCModulesLL = (LinearLayout) aRoot
						.findViewById(R.id.com_lcc_LL_ID);
				mySNTModulesLL = (LinearLayout) aRoot
						.findViewById(R.id.con_std_snt_LL_ID);
				mySpareCB = (CheckBox) aRoot.findViewById(R.id.vel_cb);
				mySpareEdit = (EditText) aRoot.findViewById(R.id.vel_spare_tv);
				myChequeLL = (LinearLayout) aRoot.findViewById(R.id.cheque_LL_ID);
				myPaymentModeSNT = (RelativeLayout) aRoot.findViewById(R.id.callPay_LD);
				myParentSV = (ScrollView) aRoot.findViewById(R.id.com_ID_SV);
				mySubBT = (Button) aRoot.findViewById(R.id.comSubmitID_BTn);
				mySubBT.setOnClickListener(this);

				// Must follow the lookups above, since it toggles the three section layouts found
				// just before it.
				setModulesVisibility(aRoot);				

			// Spare details are only shown while the spare box is checked
			mySpareCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					 
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
						  if(isChecked){
							mySpareEdit.setVisibility(View.VISIBLE);
						  }else{
							mySpareEdit.setVisibility(View.GONE);
						  }
						 }
						});
					

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Org codes are upper-cased before comparing, so "stm" matches "STM". "LCC" shows only the
		 * LCC section. Any other code shows the standard section with SNT hidden, and SMT/STM then
		 * reveal SNT unless the sales flag parses as true. parseBoolean yields true only for
		 * "true" in any case, so null or other text counts as non-sales. Example: org "smt" with
		 * flag "false" gives the standard plus SNT sections.
		 */
		private void setModulesVisibility(View aRoot) {
			if (mySession.getOrgCode().toUpperCase().equals("LCC")) {
				myLCCModulesLL.setVisibility(View.VISIBLE);
				myStdModulesLL.setVisibility(View.GONE);
				intializeViewLCC(aRoot);
			} else {
				myLCCModulesLL.setVisibility(View.GONE);
				myStdModulesLL.setVisibility(View.VISIBLE);
				mySNTModulesLL.setVisibility(View.GONE);
				intializeViewSTD(aRoot);
				if (mySession.getOrgCode().toUpperCase().equals("SMT")
						|| mySession.getOrgCode().toUpperCase().equals("STM")) {
					if (Boolean.parseBoolean(mySession.getIsSalesFlag())) {
						mySNTModulesLL.setVisibility(View.GONE);
					} else {
						mySNTModulesLL.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		// /********************** LCC Related Code Start *******************/
		EditText myNameET, myDesignationET, myRemarksET;

		/**
		 * Finds the LCC text fields and the four capture buttons; submitCompletedLCC reads these
		 * fields and onActivityResult relabels the buttons.
		 */
		private void intializeViewLCC(View aRoot) {
			try {
				myNameET = (EditText) aRoot.findViewById(R.id.com_name_ET_ID);
				myDesignationET = (EditText) aRoot
						.findViewById(R.id.com_designation_ET_ID);
				myRemarksET = (EditText) aRoot
						.findViewById(R.id.com_remarks_ET_ID);
				myCaptureBT1 = (Button) aRoot.findViewById(R.id.com_image1_BT_ID);
				myCaptureBT2 = (Button) aRoot.findViewById(R.id.com_image2_BT_ID);
				myCaptureBT3 = (Button) aRoot.findViewById(R.id.com_image3_BT_ID);
				myCaptureBT4 = (Button) aRoot.findViewById(R.id.com_image4_BT_ID);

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

		// /********************** LCC Related Code End *******************/

		// /********************** STD related Code Start *******************/
		LinearLayout myPhotoLL, mySignLL;
		EditText myNoteET, myActiontaken, mySparecharge, myServiceCharge, mySino, myEnquirystatus, myChequeDate_et,
		         myChequeAmt_et, myChequeNo_et;
		ImageView myStar1_IV, myStar2_IV, myStar3_IV, myStar4_IV, myStar5_IV,
				myStar1No_IV, myStar2No_IV, myStar3No_IV, myStar4No_IV,
				myStar5No_IV, myUpload_IV, myTake_IV;
		TextView myClearSignTV, myNoteTV, mySignTV;
		AutoCompleteTextView myCat_SP, myPay_sp, myPaymode_sp ;

		/**
		 * First restores a photo from preferences. Only statuses 0 to 4 are passed on, so the -1
		 * written after a submit is skipped. On a new fragment myTakeId is still 0 here, so
		 * setPhotoUploadStatus stores no slot and sets no background; only its snackbar messages
		 * show, which works because myParentCL was found earlier.
		 */
		private void intializeViewSTD(View aRoot) {
			try {
			       
				int aStatus = myDisp_Pref.getPhotoUploadStatus();
				GartalorLog.logSrfDebug("------------------->aStatus"+aStatus);
				String aURI = myDisp_Pref.getPhotoURI();
				GartalorLog.logSrfDebug("------------------->aURI"+aURI);
				if (aStatus == 0 || aStatus == 1 || aStatus == 2 || 
						aStatus == 3 || aStatus == 4) {
					setPhotoUploadStatus(aURI, aStatus);
				}
                
				myPhotoLL = (LinearLayout) aRoot.findViewById(R.id.com_photo_ID_LL_vel);
				myPhotoLL2 = (LinearLayout) aRoot.findViewById(R.id.com_photo_ID_LL_vel2);
				myPhotoLL3 = (LinearLayout) aRoot.findViewById(R.id.com_photo_ID_LL_vel3);
				mySignLL = (LinearLayout) aRoot.findViewById(R.id.com_sign_ID_LL);
				myNoteET = (EditText) aRoot.findViewById(R.id.com_note_ID_ET);
				myStar1_IV = (ImageView) aRoot.findViewById(R.id.comstar1_ID_IV);
				myStar2_IV = (ImageView) aRoot.findViewById(R.id.comstar2_ID_IV);
				myStar3_IV = (ImageView) aRoot.findViewById(R.id.comstar3_ID_IV);
				myStar4_IV = (ImageView) aRoot.findViewById(R.id.comstar4_ID_IV);
				myStar5_IV = (ImageView) aRoot.findViewById(R.id.comstar5_ID_IV);
				myStar1No_IV = (ImageView) aRoot.findViewById(R.id.comstar1No_ID_IV);
				myStar2No_IV = (ImageView) aRoot.findViewById(R.id.comstar2No_ID_IV);
				myStar3No_IV = (ImageView) aRoot.findViewById(R.id.comstar3No_ID_IV);
				myStar4No_IV = (ImageView) aRoot.findViewById(R.id.comstar4No_ID_IV);
				myStar5No_IV = (ImageView) aRoot.findViewById(R.id.comstar5No_ID_IV);
				myUpload_IV = (ImageView) aRoot.findViewById(R.id.com_upphoto_ID_IV);
				myUpload_IV2 = (ImageView) aRoot.findViewById(R.id.com_upphoto_ID_IV2);
				myUpload_IV3 = (ImageView) aRoot.findViewById(R.id.com_upphoto_ID_IV3);
				myTake_IV = (ImageView) aRoot.findViewById(R.id.com_takphoto_ID_IV);
				myTake_IV2 = (ImageView) aRoot.findViewById(R.id.com_takphoto_ID_IV2);
				myTake_IV3 = (ImageView) aRoot.findViewById(R.id.com_takphoto_ID_IV3);
				myClearSignTV = (TextView) aRoot.findViewById(R.id.com_clearsign_ID_TV);
				myNoteTV = (TextView) aRoot.findViewById(R.id.com_addnote_ID_TV);
				mySignTV = (TextView) aRoot.findViewById(R.id.com_addsign_ID_TV);

				 // The note and signature labels go through setAsterikSymbol; these are the two
				 // inputs submitCompletedSTD rejects when missing.
				 SpannableStringBuilder myNewNote = myDisp_Cmn
				 .setAsterikSymbol(getActivity().getResources().getString(
				 R.string.com_note));
				 myNoteTV.setText(myNewNote);

				 SpannableStringBuilder myNewSign = myDisp_Cmn
				 .setAsterikSymbol(getActivity().getResources().getString(
				 R.string.com_sign));
				 mySignTV.setText(myNewSign);

				myCat_SP = (AutoCompleteTextView) aRoot
						.findViewById(R.id.snt_callCat_SP);
				myPay_sp = (AutoCompleteTextView) aRoot
						.findViewById(R.id.callPaymnt_SP);
				myPaymode_sp = (AutoCompleteTextView) aRoot
						.findViewById(R.id.callPay_SP);
				 
				 myActiontaken = (EditText) aRoot
						.findViewById(R.id.actiontaken_ID_ET);
				 mySparecharge = (EditText) aRoot
						.findViewById(R.id.sparecharge_ID_ET);
				 myServiceCharge = (EditText) aRoot
						.findViewById(R.id.servicecharge_ID_ET);
				 mySino = (EditText) aRoot
						.findViewById(R.id.sino_ID_ET);
				 myEnquirystatus = (EditText) aRoot
						.findViewById(R.id.enquiry_ID_ET);
				 myChequeDate_et = (EditText) aRoot.findViewById(R.id.pay_chequedate_ET_ID);
				 myChequeAmt_et = (EditText) aRoot.findViewById(R.id.pay_chequeamount_ET_ID);
				 myChequeNo_et = (EditText) aRoot.findViewById(R.id.pay_chequenumber_ET_ID);

				// The item listeners turn list positions into ids as position plus 1, so the order
				// of these string arrays fixes the ids sent to the server.
				myCat_SP.setAdapter(new ArrayAdapter<String>(getActivity(),
						android.R.layout.simple_spinner_dropdown_item,
						getResources().getStringArray(
								R.array.snt_service_callcategory)));

				myPay_sp.setAdapter(new ArrayAdapter<String>(getActivity(),
						android.R.layout.simple_spinner_dropdown_item,
						getResources().getStringArray(
								R.array.snt_service_payment)));
				
				myPaymode_sp.setAdapter(new ArrayAdapter<String>(getActivity(),
						android.R.layout.simple_spinner_dropdown_item,
						getResources().getStringArray(
								R.array.snt_service_payment_mode)));

				myStar1_IV.setOnClickListener(this);
				myStar2_IV.setOnClickListener(this);
				myStar3_IV.setOnClickListener(this);
				myStar4_IV.setOnClickListener(this);
				myStar5_IV.setOnClickListener(this);
				myStar1No_IV.setOnClickListener(this);
				myStar2No_IV.setOnClickListener(this);
				myStar3No_IV.setOnClickListener(this);
				myStar4No_IV.setOnClickListener(this);
				myStar5No_IV.setOnClickListener(this);
				myUpload_IV.setOnClickListener(this);
				myUpload_IV2.setOnClickListener(this);
				myUpload_IV3.setOnClickListener(this);
				myTake_IV.setOnClickListener(this);
				myTake_IV2.setOnClickListener(this);
				myTake_IV3.setOnClickListener(this);
				myClearSignTV.setOnClickListener(this);
				myCat_SP.setOnClickListener(this);

				// Both calls need the views found above: the signature pad needs mySignLL, and the
				// listeners need the dropdowns and the cheque date field.
				AssignLaySign();
				setOnClickListeners();

			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			}
		}
		String myCallCat_txt = "";
		
		LinearLayout myChequeLL;
		RelativeLayout myPaymentModeSNT;
		
		/**
		 * Each dropdown gets threshold 0 plus the onTouch handler, so a tap opens the full list
		 * without typing. Picks store the shown text and an id of position plus 1. Example:
		 * choosing the second payment entry sets myPaymntid to 2, and myPaymentModeType then hides
		 * the payment-mode row.
		 */
		private void setOnClickListeners() {
			try {
				
				myChequeDate_et.setOnTouchListener(this);

				myCat_SP.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						myCallCat_txt = parent.getItemAtPosition(position)
								.toString();
						// Stays 0 until a category is picked; submitCompletedSTM sends it as text
						// either way.
						myCallid = (int) parent.getItemIdAtPosition(position)+1;
					}
				});

				myCat_SP.setOnTouchListener(this);
				myCat_SP.setThreshold(0);
				myCat_SP.setOnFocusChangeListener(this);
				
				myPay_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						myPayment_txt = parent.getItemAtPosition(position)
								.toString();
						myPaymntid = (int) parent.getItemIdAtPosition(position)+1;
						// Only ids 1 and 2 change the payment-mode row; other ids leave it as it
						// was.
						myPaymentModeType(myPaymntid);
					}
				});

				myPay_sp.setOnTouchListener(this);
				myPay_sp.setThreshold(0);
				myPay_sp.setOnFocusChangeListener(this);
				myPay_sp.setOnFocusChangeListener(this);
				
				// payment mode
				myPaymode_sp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						myPaymentmode_txt = parent.getItemAtPosition(position).toString();
						myPaymntModeid = (int) parent.getItemIdAtPosition(position)+1;
						// Mode id 2 shows the cheque fields and id 1 hides them, so the cheque
						// inputs are visible only for the second mode entry.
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
		 * Registered on the dropdowns but empty; the lists are opened from onTouch.
		 */
		public void onFocusChange(View v, boolean hasFocus) {
	    }
		/**
		 * The ids start at 0, meaning nothing picked, and the pickers set them to list position
		 * plus 1.
		 */
		String myAction_txt = "", my_Spare_txt = "", myService_txt = "NIL", myPaymentmode_txt = "";
		String myPayment_txt = "",muCust_txt = "", myEnquiry_txt = ""  ;
		int myCallid = 0, myPaymntid = 0 , myPaymntModeid = 0;

		/**
		 * Id 1 shows the payment-mode row and id 2 hides it, which also hides any cheque fields
		 * inside it.
		 */
		private void myPaymentModeType(int aModeId) {
			switch(aModeId) {
			case 1:myPaymentModeSNT.setVisibility(View.VISIBLE);;
					break;
				
			case 2: myPaymentModeSNT.setVisibility(View.GONE);;
					break;
			}
		}		
		
		/**
		 * Runs inside its own try so a layout without the cheque container only prints the error.
		 */
		private  void setPaymentTypeDetails(int aModeId)
		{
			try{
			     switch(aModeId)
			     {
			     case 1: myChequeLL.setVisibility(View.GONE);
			             break;
			             
			     case 2: myChequeLL.setVisibility(View.VISIBLE);
			             break;
			     }
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		/**
		 * Starts as fixed text until onDateSet writes it in year-Mon-dd form.
		 */
		String myChequeDate = "ChequeDate";
		
		/**
		 * Routes every tap registered with this fragment by view id. Tapping an empty star fills
		 * it and every lower star and sets aLikeCount to its position. Tapping a filled star
		 * empties only that star and subtracts 1. Example: an empty star 4 gives count 4; then a
		 * filled star 2 gives count 3 with stars 1, 3 and 4 still filled.
		 */
		public void onClick(View aV) {
			switch (aV.getId()) {
			case R.id.comstar1_ID_IV:
				myStar1No_IV.setVisibility(ImageView.VISIBLE);
				myStar1_IV.setVisibility(ImageView.GONE);
				aLikeCount--;
				break;
			case R.id.comstar1No_ID_IV:
				set1stLike();
				aLikeCount = 1;
				break;
			case R.id.comstar2_ID_IV:
				myStar2No_IV.setVisibility(ImageView.VISIBLE);
				myStar2_IV.setVisibility(ImageView.GONE);
				aLikeCount--;
				break;
			case R.id.comstar2No_ID_IV:
				set1stLike();
				set2ndLike();
				aLikeCount = 2;
				break;
			case R.id.comstar3_ID_IV:
				myStar3No_IV.setVisibility(ImageView.VISIBLE);
				myStar3_IV.setVisibility(ImageView.GONE);
				aLikeCount--;
				break;
			case R.id.comstar3No_ID_IV:
				set1stLike();
				set2ndLike();
				set3rdLike();
				aLikeCount = 3;
				break;
			case R.id.comstar4_ID_IV:
				myStar4No_IV.setVisibility(ImageView.VISIBLE);
				myStar4_IV.setVisibility(ImageView.GONE);
				aLikeCount--;
				break;
			case R.id.comstar4No_ID_IV:
				set1stLike();
				set2ndLike();
				set3rdLike();
				set4thLike();
				aLikeCount = 4;
				break;
			case R.id.comstar5_ID_IV:
				myStar5No_IV.setVisibility(ImageView.VISIBLE);
				myStar5_IV.setVisibility(ImageView.GONE);
				aLikeCount--;
				break;
			case R.id.comstar5No_ID_IV:
				set1stLike();
				set2ndLike();
				set3rdLike();
				set4thLike();
				set5thLike();
				aLikeCount = 5;
				break;
			// myTakeId must be set before launching, because onActivityResult reads it to choose
			// which slot field and container receive the image.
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
				
			// Sets myCaptureStatus to 0 to match the request code 0 passed on, so onActivityResult
			// accepts the result and stores it by myTakeId.
			case R.id.com_takphoto_ID_IV:
				try {
					myTakeId = 1;
					myCaptureStatus = 0;
					TakePhotoCamera(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.com_takphoto_ID_IV2:
				try {
					myTakeId = 2;
					myCaptureStatus = 0;
					TakePhotoCamera(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.com_takphoto_ID_IV3:
				try {
					myTakeId = 3;
					myCaptureStatus = 0;
					TakePhotoCamera(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.com_clearsign_ID_TV:
				clearSignature();
				break;
			
			// For the LCC buttons the capture status and the request code are the same value (1 to
			// 4), and onActivityResult stores the image in the matching myCaptureNStr.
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
					try {
						TakePhotoCamera(2);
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
			// Uses the same org-code tests as setModulesVisibility, so the submit path matches the
			// section that was shown.
			case R.id.comSubmitID_BTn:
				try {
					if (mySession.getOrgCode().toUpperCase().equals("LCC")) {
						submitCompletedLCC();
					} else if (mySession.getOrgCode().toUpperCase().equals("STM")
							|| mySession.getOrgCode().toUpperCase()
									.equals("SMT")) {
						submitCompletedSTM();
					} else {
						submitCompletedSTD();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Opens the date picker at today's date; the chosen date is handled by onDateSet,
			// which writes the cheque date field.
			case R.id.actiontaken_ID_ET:
				
			         try {
			        	 Calendar instance = Calendar.getInstance();
					        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog
					                = DatePickerDialog.newInstance(this, 
					                instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
					        datePickerDialog.show(getActivity().getFragmentManager(), "Date Picker");
			            } catch (Exception e) {
			                e.printStackTrace();
			            }
				break;	
			}
		}

		// /********************** STD related Code Start *******************/
		int aLikeCount = 0;

		/**
		 * Validates and sends the standard completion for task 0. The signature is saved to a file
		 * first, so mySig_Pic is whatever mySignature.save returns. A missing note or signature,
		 * or a checked spare box with empty spare text, gives a snackbar instead of sending. An
		 * empty name makes JobActivities take the standard server call.
		 */
		private void submitCompletedSTD() {
			MyTaskItem aJbItem = myAccpJbList.get(0);
			File aFile = myDisp_Cmn.prepareDir_Path(myPath);
			String aComment = myNoteET.getText().toString();
			String aSpareCharge = mySpareEdit.getText().toString();	
			
			String aRating = String.valueOf(aLikeCount);
			mySig_Pic = mySignature.save(mySignLL,aFile);			
			// Completed Job .
			if (aComment.equals("") ||  mySig_Pic == null) {
				myDisp_Cmn.SnackbarAlert(myParentCL,
						"Please fill all the mandatory fields");
		} else {
			if(mySpareCB.isChecked())
			{
				if(!aSpareCharge.isEmpty())
				{
					new JobActivities(getActivity(),myPhoto_pic, mySig_Pic, aComment,
							aJbItem.getJobCode(), "6", aRating, "Complete",
							aJbItem, "true", "", "", "", mySpareCB.isChecked(),aSpareCharge)
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

				}
				else
				{
					myDisp_Cmn.SnackbarAlert(myParentCL, "Please fill all the mandatory fields");
				}
			}
			else
			{
				new JobActivities(getActivity(),myPhoto_pic, mySig_Pic, aComment,
						aJbItem.getJobCode(), "6", aRating, "Complete",
						aJbItem, "true", "", "", "", mySpareCB.isChecked(),"")
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

			}
			}
			// Runs on every call, including rejected ones; -1 lies outside the 0 to 4 range
			// intializeViewSTD restores, so the stored photo is not shown again.
			myDisp_Pref.setPhotoUploadStatus(-1);
		}

		// /********************** STD related Code End *******************/

		private void clearSignature() {
			try {
				// mySignature is null on the LCC path; the resulting exception is only printed.
				mySignature.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Starts the camera with the result written to a fixed file, Photo_.png, under
		 * Gartalor_iWay on external storage, so each capture overwrites the last. The request code
		 * is the capture slot. 0 means one of the three photo slots picked by myTakeId, and 1 to 4
		 * mean the LCC image buttons. Callers must set myCaptureStatus to the same value first,
		 * because onActivityResult only accepts a camera result whose request code equals
		 * myCaptureStatus.
		 */
		private void TakePhotoCamera(int arequestCode) {
			try {
				// Without every permission, the helper is asked for a rationale or request and the
				// camera is not started; the user has to tap again after granting.
				if (!myDisp_Cmn.checkAllGrantedPermissions()) {
					myDisp_Cmn.checkRequestRationale();
				} else {
					if (getActivity().getPackageManager().hasSystemFeature(
							PackageManager.FEATURE_CAMERA)) {
						File myFileDir = Environment
								.getExternalStorageDirectory();
						File myBaseDir = new File(myFileDir.getAbsolutePath()
								+ "/Gartalor_iWay/");
						if (!myBaseDir.exists()) {
							myBaseDir.mkdir();
						}
						File myCaptureImage = new File(myBaseDir
								+ "/Photo_.png");
						Uri photoURI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
								? FileProvider.getUriForFile(
										getContext(),
										"com.gartalor.tracker.provider",
										myCaptureImage)
								: Uri.fromFile(myCaptureImage);

						Intent takePictureIntent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						// Lets the camera app use the content URI it is given for writing the
						// photo.
						takePictureIntent
								.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
								photoURI);
						this.startActivityForResult(takePictureIntent,
								arequestCode);
					} else {
						myDisp_Cmn.SnackbarAlert(myParentCL,
								"Your device doesn't have camera facility");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * The picker result comes back to onActivityResult under PICK_IMAGE; the caller has
		 * already set myTakeId to the target slot.
		 */
		private void UploadPhotoGallery() {
			try {
				Intent intent = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, PICK_IMAGE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Gallery results are matched by PICK_IMAGE and camera results by equality with
		 * myCaptureStatus. A gallery pick stores status 1 and a camera photo status 2. Cancels or
		 * failures store 0 when no photo string is saved, else 3 (gallery) or 4 (camera). Statuses
		 * 3 and 4 only go to the preference here, so their message shows when the standard view is
		 * next built.
		 */
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			Uri myPhoto_uri = null;
			try {
				GartalorLog.logDispatch("OnActivityResult1");
				if (requestCode == PICK_IMAGE) {
					GartalorLog.logDispatch("OnActivityResult2");
					if (resultCode == Activity.RESULT_OK) {
						GartalorLog.logDispatch("OnActivityResult3");
						// The picked URI is resolved to a file path through the MediaStore DATA
						// column, and that path is decoded by the helper.
						myPhoto_uri = data.getData();
						String[] filePathColumn = { MediaStore.Images.Media.DATA };
						Cursor cursor = getActivity().getContentResolver()
								.query(myPhoto_uri, filePathColumn, null, null,
										null);
						cursor.moveToFirst();
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						String picturePath = cursor.getString(columnIndex);
						cursor.close();
						Bitmap Bit = myDisp_Cmn.decodeFile(picturePath);
						GartalorLog
								.logDispatch("File Path --------------" + picturePath);
						
						// Quality 100 is ignored for PNG, which is lossless; the bytes become
						// Base64 with DEFAULT flags, which inserts line breaks.
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						Bit.compress(Bitmap.CompressFormat.PNG, 100, stream);
						byte[] byteArray = stream.toByteArray();
						// Each slot writes the same shared preference URI, so only the most recent
						// image of any slot is kept for restoring.
						if (myTakeId == 1) {
							myPhoto_pic = Base64.encodeToString(byteArray,
									Base64.DEFAULT);
							GartalorLog.logDispatch("" + myPhoto_pic);
							myDisp_Pref.setPhotoURI(myPhoto_pic);
							myDisp_Pref.setPhotoUploadStatus(1);
							setPhotoUploadStatus(myPhoto_pic, 1);
						} else if (myTakeId == 2) {
							myPhoto_pic2 = Base64.encodeToString(byteArray,
									Base64.DEFAULT);
							GartalorLog.logDispatch("" + myPhoto_pic2);
							myDisp_Pref.setPhotoURI(myPhoto_pic2);
							myDisp_Pref.setPhotoUploadStatus(1);
							setPhotoUploadStatus(myPhoto_pic2, 1);
						} else if (myTakeId == 3) {
							myPhoto_pic3 = Base64.encodeToString(byteArray,
									Base64.DEFAULT);
							GartalorLog.logDispatch("" + myPhoto_pic3);
							myDisp_Pref.setPhotoURI(myPhoto_pic3);
							myDisp_Pref.setPhotoUploadStatus(1);
							setPhotoUploadStatus(myPhoto_pic3, 1);
						}
					} else if (resultCode == Activity.RESULT_CANCELED) {
						GartalorLog.logDispatch("OnActivityResult4");
						if (myDisp_Pref.getPhotoURI().equals("")) {
							myDisp_Pref.setPhotoUploadStatus(0);
						} else {
							myDisp_Pref.setPhotoUploadStatus(3);
						}
					}
				} else {
					// A camera result whose code differs from myCaptureStatus is only logged. This
					// happens when another capture was started before the result arrived.
					if (requestCode == myCaptureStatus) {
						GartalorLog.logDispatch("OnActivityResult5");
						if (resultCode == Activity.RESULT_OK) {
							GartalorLog.logDispatch("OnActivityResult6");
							File myFileDir = Environment
									.getExternalStorageDirectory();
							File myBaseDir = new File(myFileDir.getAbsolutePath()
									+ "/Gartalor_iWay/");
							if (!myBaseDir.exists()) {
								myBaseDir.mkdir();
							}
							// Reads the same fixed path TakePhotoCamera handed to the camera; a
							// missing file is treated like a failed capture.
							File myCaptureImage = new File(myBaseDir
									+ "/Photo_.png");
							if (myCaptureImage.exists()) {
								// The helper is asked for a 20 by 20 target, and the result is
								// then scaled to exactly 200 by 200, ignoring the aspect ratio,
								// before PNG encoding.
								int aPhoto_length = 20;
								Bitmap myCapture = DISP_Common.decodeBitMapFile(
										myCaptureImage.getAbsolutePath(),
										aPhoto_length, aPhoto_length);
								Matrix matrix = new Matrix();
								matrix.postRotate(360);
								Bitmap.createBitmap(myCapture, 0, 0,
										myCapture.getWidth(),
										myCapture.getHeight(), matrix, true);

								int aWidth = 200, aHeight = 200;
								Bitmap bitmap1 = Bitmap.createScaledBitmap(
										myCapture, aWidth, aHeight, true);
								ByteArrayOutputStream outstudentstreamCapture = new ByteArrayOutputStream();
								bitmap1.compress(Bitmap.CompressFormat.PNG,
										100, outstudentstreamCapture);
								byte[] aCapture_image =
										outstudentstreamCapture
										.toByteArray();
								
								if (myCaptureStatus == 0) {
									try {
										if (myTakeId == 1) {
											myPhoto_pic = Base64.encodeToString(
													aCapture_image,
													Base64.DEFAULT);
											GartalorLog.logDispatch(myPhoto_pic);
											myDisp_Pref.setPhotoURI(myPhoto_pic);
											myDisp_Pref.setPhotoUploadStatus(2);
											setPhotoUploadStatus(myPhoto_pic, 2);
										} else if (myTakeId == 2) {
											myPhoto_pic2 = Base64.encodeToString(
													aCapture_image,
													Base64.DEFAULT);
											GartalorLog.logDispatch(myPhoto_pic2);
											myDisp_Pref.setPhotoURI(myPhoto_pic2);
											myDisp_Pref.setPhotoUploadStatus(2);
											setPhotoUploadStatus(myPhoto_pic2, 2);
										} else if (myTakeId == 3) {
											myPhoto_pic3 = Base64.encodeToString(
													aCapture_image,
													Base64.DEFAULT);
											GartalorLog.logDispatch(myPhoto_pic3);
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
								} else if (myCaptureStatus == 1) {
									myCapture1Str = Base64.encodeToString(
											aCapture_image, Base64.DEFAULT);
									myCaptureBT1.setText(getString(R.string.mc_uploadimage1)
											+ " \u2713");
								} else if (myCaptureStatus == 2) {
									myCapture2Str = Base64.encodeToString(
											aCapture_image, Base64.DEFAULT);
									myCaptureBT2.setText(getString(R.string.mc_uploadimage2)
											+ " \u2713");
								} else if (myCaptureStatus == 3) {
									myCapture3Str = Base64.encodeToString(
											aCapture_image, Base64.DEFAULT);
									myCaptureBT3.setText(getString(R.string.mc_uploadimage3)
											+ " \u2713");
								} else if (myCaptureStatus == 4) {
									myCapture4Str = Base64.encodeToString(
											aCapture_image, Base64.DEFAULT);
									myCaptureBT4.setText(getString(R.string.mc_uploadimage3)
											+ " \u2713");
								}
							} else {
								if (myDisp_Pref.getPhotoURI().equals("")) {
									myDisp_Pref.setPhotoUploadStatus(0);
								} else {
									myDisp_Pref.setPhotoUploadStatus(4);
								}
							}
						} else if (resultCode == Activity.RESULT_CANCELED) {
							if (myDisp_Pref.getPhotoURI().equals("")) {
								myDisp_Pref.setPhotoUploadStatus(0);
							} else {
								myDisp_Pref.setPhotoUploadStatus(4);
							}
						}
					} else {
						GartalorLog.logDispatch("OnActivityResult7");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 * A myTakeId outside 1 to 3 sets no background.
		 */
		private void setDrawable_LL(BitmapDrawable aDrawable) {
			try {
				if (myTakeId == 1) {
					myPhotoLL.setBackground(aDrawable);
				} else if (myTakeId == 2) {
					myPhotoLL2.setBackground(aDrawable);
				} else if (myTakeId == 3) {
					myPhotoLL3.setBackground(aDrawable);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Stores aURI in the slot picked by myTakeId, then shows it. Status 0 shows only a failure
		 * message. Statuses 1 to 4 decode the Base64 text with a 25 by 25 target and use it as the
		 * slot background, and 3 and 4 also show the failure message because an earlier image is
		 * shown after a later attempt failed. A null decode gives the message and stops.
		 */
		private void setPhotoUploadStatus(String aURI, int aStatus) {
			try {
				if (myTakeId == 1) {
					myPhoto_pic = aURI;
				} else if (myTakeId == 2) {
					myPhoto_pic2 = aURI;
				} else if (myTakeId == 3) {
					myPhoto_pic3 = aURI;
				}

				if (aStatus == 0) {
					myDisp_Cmn.SnackbarAlert(myParentCL,
							"Unable to Take / Upload Photo");
				} else if (aStatus == 1 || aStatus == 3 || aStatus == 2
						|| aStatus == 4) {
					Bitmap bmImg = DISP_Common.decodeBitMapByteArray(
							Base64.decode(aURI, Base64.DEFAULT), 25, 25);
					if (bmImg == null) {
						myDisp_Cmn.SnackbarAlert(myParentCL,
								"Unable to Take / Upload Photo");
						return;
					} else {
						Resources res = getActivity().getResources();
						BitmapDrawable aDrawable = new BitmapDrawable(res, bmImg);
						// setBackground exists only from API 16, so older versions use
						// setBackgroundDrawable.
						if (android.os.Build.VERSION.SDK_INT < 16) {
							if (myTakeId == 1) {
								myPhotoLL.setBackgroundDrawable(aDrawable);
							} else if (myTakeId == 2) {
								myPhotoLL2.setBackgroundDrawable(aDrawable);
							} else if (myTakeId == 3) {
								myPhotoLL3.setBackgroundDrawable(aDrawable);
							}
						} else {
							setDrawable_LL(aDrawable);
						}

						if (aStatus == 3 || aStatus == 4) {
							myDisp_Cmn.SnackbarAlert(myParentCL,
									"Unable to Take / Upload Photo");
						}
					}
				}
			} catch (Exception e) {

				myDisp_Cmn.SnackbarAlert(myParentCL,
						"Unable to Take / Upload Photo");
				e.printStackTrace();
			}
		}

		/**
		 * Sends a completion through storeJobActivities1 only when the name is empty. Otherwise
		 * the response stays "0" and onPostExecute does nothing beyond dismissing the dialog.
		 */
		public class STM_JobActivities extends AsyncTask<Void, Void, Boolean> {
			Progress_Dialog aProgressDialog;
			String myPhotoByte, mySignByte, myComment, myJobID, myStatusID,
					myRating, myStatus, myIsAlarm, myName, myDesignation;
			MyTaskItem myJobItem;
			String myResponse = "0";

			public STM_JobActivities(Context aContext, String aPhotoByte,
					String aSignByte, String aComment, String aJobID,
					String aStatusID, String aRating, String aStatus,
					MyTaskItem aJobItem, String aIsAlarm, String aName,
					String aDesignation) {
				try {
					aProgressDialog = new Progress_Dialog(aContext);
					myIsAlarm = aIsAlarm;
					myPhotoByte = aPhotoByte;
					mySignByte = aSignByte;
					myComment = aComment;
					myJobID = aJobID;
					myStatusID = aStatusID;
					myRating = aRating;
					myStatus = aStatus;
					myJobItem = aJobItem;
					myName = aName;
					myDesignation = aDesignation;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			protected void onPreExecute() {
				aProgressDialog.show("");
			}

			protected Boolean doInBackground(Void... params) {
				try {
					if (myName.equals("")) {
						myResponse = myDisp_Cmn.storeJobActivities1(myPhotoByte,
								mySignByte, myComment, myJobID, myStatusID,
								myRating, myIsAlarm, "15");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}

			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				aProgressDialog.dismiss();
				// A null or non-"1" response leaves the screen open with no message.
				if (myResponse != null && myResponse.equals("1")) {
					updateJobcompletionStatus();
				}
			}
		}

		/**
		 * The dialog is shown in onPreExecute and dismissed in onPostExecute. Only a response of
		 * exactly "1" completes the job; "0", another code, null or an exception in doInBackground
		 * leave the screen open without a message.
		 */
		public class JobActivities extends AsyncTask<Void, Void, Boolean> {
			Progress_Dialog aProgressDialog;
			String myPhotoByte, mySignByte, myComment, myJobID, myStatusID,
					myRating, myStatus, myIsAlarm, myName, myDesignation,
					myVisting, mySpareDeatils;
			MyTaskItem myJobItem;
			String myResponse = "0";
			
			boolean myIsSpare = false;
			   public JobActivities(Context aContext, String aPhotoByte,
					String aSignByte, String aComment, String aJobID,
					String aStatusID, String aRating, String aStatus,
					MyTaskItem aJobItem, String aIsAlarm, String aName,
					String aDesignation, String aVisting, Boolean aIsSpare, String aSpareDeatils) {
				try {
					aProgressDialog = new Progress_Dialog(aContext);
					myIsAlarm = aIsAlarm;
					myPhotoByte = aPhotoByte;
					mySignByte = aSignByte;
					myComment = aComment;
					myJobID = aJobID;
					myStatusID = aStatusID;
					myRating = aRating;
					myStatus = aStatus;
					myJobItem = aJobItem;
					myName = aName;
					myDesignation = aDesignation;
					myVisting = aVisting;
					mySpareDeatils = aSpareDeatils;
					myIsSpare = aIsSpare;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			protected void onPreExecute() {
				aProgressDialog.show("");
			}

			/**
			 * Photo slots 2 and 3 are read from the fragment fields when the task runs, not copied
			 * in the constructor, so later picks before the task starts are included. A name
			 * selects the LCC call, which reads the four captures likewise.
			 */
			protected Boolean doInBackground(Void... params) {
				try {
					if (myName.equals("")) {
						myResponse = myDisp_Cmn.storeJobActivities_vel(myPhotoByte,
								myPhoto_pic2, myPhoto_pic3, mySignByte, myComment,
								myJobID, myStatusID, myRating, myIsAlarm, "15" ,
								myVisting, myIsSpare, mySpareDeatils);
					} else {
						myResponse = myDisp_Cmn.submitJobActivitiesLCC(myComment, myJobID, myStatusID, myRating,
								myIsAlarm, "15", myName, myDesignation, myCapture1Str, myCapture2Str,
								myCapture3Str, myCapture4Str);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Returns true in every case; the outcome travels in myResponse, not the result
				// flag.
				return true;
			}

			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				try {
					aProgressDialog.dismiss();
					if (myResponse != null && myResponse.equals("1")) {
						updateJobcompletionStatus();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * Clears the server-status and running-job flags, shows success, and after 500 ms calls
		 * onBackPressed on the host. The cast requires the host to be DispatchMain. If the
		 * fragment has been detached by then, getActivity is null and the exception is printed.
		 */
		private void updateJobcompletionStatus() {
			try {
				mySession.setJob_ServerStatus(false);
				myDisp_Cmn.SnackbarAlert(myParentCL,
						"Your job has been completed successfully");
				myDisp_Pref.setDisp_JobIsRunning(false);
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

		// /************ STM Code Start ******************/

		/**
		 * Sends the SNT section for the task's job code (unless the user is a sales user)
		 * before any check, as the dispatch completion screen does, then completes the task as
		 * submitCompletedSTD does.
		 */
		private void submitCompletedSTM() {
			if (!Boolean.parseBoolean(mySession.getIsSalesFlag())) {
				try {
					// Runs on the calling UI thread before the completion task; failures are
					// printed and the completion is still sent. The cheque date goes in its
					// displayed dd-Mon-yyyy form, and ids are 0 for lists left unpicked.
					myWebService.saveMessageParamSTm(myAccpJbList.get(0).getJobCode(),
							mySino.getText().toString().trim(), myActiontaken.getText().toString().trim(),
							mySparecharge.getText().toString().trim(), myServiceCharge.getText().toString().trim(),
							String.valueOf(myPaymntModeid), String.valueOf(myPaymntid),
							myEnquirystatus.getText().toString().trim(), myChequeNo_et.getText().toString().trim(),
							myChequeDate_et.getText().toString().trim(), myChequeAmt_et.getText().toString(),
							String.valueOf(myCallid));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			submitCompletedSTD();
		}

		// /************ STM Code End ******************/

		// /************ LCC Code Start ******************/
		/**
		 * Name, designation and remarks must all be given, and at least image 1 captured; the
		 * task is then sent with the signer and the images, without photo or signature.
		 */
		private void submitCompletedLCC() {
			MyTaskItem aJbItem = myAccpJbList.get(0);
			String aName = myNameET.getText().toString();
			String aDesignation = myDesignationET.getText().toString();
			String aRemarks = myRemarksET.getText().toString();
			if (aName.equals("") || aDesignation.equals("") || aRemarks.equals("")) {
				myDisp_Cmn.SnackbarAlert(myParentCL, "Please fill all the details");
			} else if (myCapture1Str.equals("")) {
				myDisp_Cmn.SnackbarAlert(myParentCL, "Please capture atleast one image");
			} else {
				// Sends rating "0" with empty photo and signature; the non-empty name routes
				// JobActivities to submitJobActivitiesLCC, which reads the four capture strings
				// when the task runs.
				new JobActivities(getActivity(), "", "", aRemarks, aJbItem.getJobCode(), "6", "0", "Complete",
						aJbItem, "true", aName, aDesignation, "", false, "")
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		}

		// /************ LCC Code End ******************/

		private void set1stLike() {
			// Each setNthLike shows the filled star and hides the empty one; onClick calls them in
			// ascending order to fill every star up to the one tapped.
			myStar1No_IV.setVisibility(ImageView.GONE);
			myStar1_IV.setVisibility(ImageView.VISIBLE);
		}

		private void set2ndLike() {
			myStar2No_IV.setVisibility(ImageView.GONE);
			myStar2_IV.setVisibility(ImageView.VISIBLE);
		}

		private void set3rdLike() {
			myStar3No_IV.setVisibility(ImageView.GONE);
			myStar3_IV.setVisibility(ImageView.VISIBLE);
		}

		private void set4thLike() {
			myStar4No_IV.setVisibility(ImageView.GONE);
			myStar4_IV.setVisibility(ImageView.VISIBLE);
		}

		private void set5thLike() {
			myStar5No_IV.setVisibility(ImageView.GONE);
			myStar5_IV.setVisibility(ImageView.VISIBLE);
		}

		@Override
		public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
				int dayOfMonth) {
			 try{
			// monthOfYear is 0-based, as given by Calendar.MONTH, so it indexes this array
			// directly.
			String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
			String monthString = months[monthOfYear];
			String dayNew = ""+dayOfMonth;
			// Days below 10 get a leading zero. Example: day 5, month index 2 shows "05-Mar-" plus
			// the year in the field, and myChequeDate becomes the year plus "-Mar-05".
			if(dayOfMonth<10)
			{
				dayNew = "0"+dayOfMonth;
			}
			String aDate = dayNew+"-"+monthString+"-"+year;
			myChequeDate_et.setText(aDate);
			myChequeDate = year + "-"+monthString+"-"+dayNew;
			
			 }catch(Exception e)
			    {
				 e.printStackTrace();
			    }
			}

		@Override
		public boolean onTouch(View view, MotionEvent aE) {
			// Acts only on ACTION_UP, so a drag or scroll that starts on a field does not open a
			// list.
			if (aE.getAction() == MotionEvent.ACTION_UP) {
				switch (view.getId()) {
				case R.id.callPaymnt_SP:
					try {
						// Making the field unfocusable stops it from taking focus for typing, so
						// the shown list is the way to choose.
						myPay_sp.setFocusable(false);
						myPay_sp.showDropDown();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				case R.id.snt_callCat_SP:
					try {
						myCat_SP.setFocusable(false);
					} catch (Exception e) {
						e.printStackTrace();
					}
					myCat_SP.showDropDown();
					break;
					
				case R.id.pay_chequedate_ET_ID:
					com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = null;
					try {
				        Calendar instance = Calendar.getInstance();
				        datePickerDialog = DatePickerDialog.newInstance(this, 
				                instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
		            } catch (Exception e) {
		                e.printStackTrace();
		            }
					// The picker opens at today's date and its result goes to onDateSet.
					datePickerDialog.show(getActivity().getFragmentManager(), "Date Picker");
					
					break;
				
				case R.id.callPay_SP:
					try {
						myPaymode_sp.setFocusable(false);
						myPaymode_sp.showDropDown();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
					
					
				}
			}
			// Returning false leaves the touch unconsumed, so the view's own touch handling still
			// runs.
			return false;
		}

	
}
