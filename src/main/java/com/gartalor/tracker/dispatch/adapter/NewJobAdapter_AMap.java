/*
 * Shows a list of new jobs as cards and sends the dispatcher's answer for each one to the server.
 * Taps on a row are handled by its view holder, which reads the row index back from the tapped
 * view's tag. From that index it dials the contact, toggles a selection flag, opens job details or
 * starts an accept request. A decline tap opens a feedback dialog, and the adapter itself handles
 * that dialog's submit and cancel buttons. The background tasks call DISP_Common, and on server
 * success they remove the job from the shared list and report through the DISP_JobsIL listener.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.fragment.JobDetails;
import com.gartalor.tracker.dispatch.fragment.Medium.OnLoadMoreListener;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.model.NewJobItem_AMap;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;

import java.util.ArrayList;

/**
 * Acts as the click listener for the feedback dialog's buttons, while row clicks go to
 * MyViewHolder; the myPosition field links the two.
 */
public class NewJobAdapter_AMap extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, TRICommonValues, View.OnClickListener {
	private final int VIEW_ITEM = 1;
	private final int VIEW_PROG = 0;
	/**
	 * This is the caller's own list instance, not a copy, so removals made here after accept or
	 * reject change the list the caller holds too.
	 */
	ArrayList<NewJobItem_AMap> myNewJbItem;

	private boolean isLoadingAdded = false;
	private LayoutInflater inflater;
	private boolean loading;
	private OnLoadMoreListener onLoadMoreListener;
	private int visibleThreshold = 10;
	private int lastVisibleItem, totalItemCount;
	/**
	 * Rebuilt each time showFeedbackScreen runs; the submit and cancel handlers dismiss whichever
	 * dialog was created last.
	 */
	Dialog myFeedBackDialog;
	TextView myFeedBack_Sub_TV, myFeedBack_Can_TV;
	/**
	 * Set by every row tap before its case runs, and read later by the feedback submit handler to
	 * find which job is being rejected.
	 */
	int myPosition;
	/**
	 * Must be set before any accept or reject finishes, because the result handlers and the
	 * empty-reason check call it without a null test.
	 */
	DISP_JobsIL myListener;
	TRIDBHelper mySqliteDB;
	EditText myFeedBack_Cmn_ET;
	TRISession mySession;
	DISP_Common myDispCmn;
	DISP_Preference myPref;
	private Context myCtx;
	
	/**
	 * Supplies the callback used for toast-style status messages and for refreshing the job
	 * counts.
	 */
	public void setListener (DISP_JobsIL listener) {
		 this.myListener = listener;
	}
	
	/**
	 * Any failure while building the helpers is only printed, which leaves the remaining fields
	 * null.
	 */
	public NewJobAdapter_AMap(Context context, ArrayList<NewJobItem_AMap> v) {
		 try {
			 myCtx = context;
			 inflater = LayoutInflater.from(myCtx);
			 myNewJbItem = v;
			 myDispCmn = new DISP_Common(myCtx);
			 mySession = new TRISession(myCtx);
			 mySqliteDB = new TRIDBHelper(myCtx);
			 myPref = new DISP_Preference(myCtx);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
	}
	
	@Override
	public int getItemViewType(int position) {
		 return position;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		 View view;
		 // Every row uses the same layout, whatever the requested view type is.
		 view = inflater.inflate(R.layout.amap_newjob_row1, parent, false);
		 return new MyViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		 try {
			 // Each clickable child is tagged with its adapter position, and MyViewHolder.onClick
			 // casts that tag back to an int to find the job. The contact-number text view shows
			 // the phone number, so tapping it dials like the call icon does.
			 final NewJobItem_AMap current = myNewJbItem.get(position);
			 ((MyViewHolder) holder).aNameTV.setText(current.getMyBattType());
			 ((MyViewHolder) holder).aConNameTV.setText(current.getMyContactPerson());
			 ((MyViewHolder) holder).aUniquJobTV.setText(current.getMyCallLog());
			 ((MyViewHolder) holder).aAddr1TV.setText(current.getMyAddress());
			 ((MyViewHolder) holder).aReqDate.setText(current.getMyDueDate());
			 ((MyViewHolder) holder).aSchedule.setText(current.getMyDue());
			 ((MyViewHolder) holder).myTechRemark.setText(current.getMyTechRemark());
			 ((MyViewHolder) holder).aJobDDateTV.setText(current.getMyContactNo());
			 ((MyViewHolder) holder).aMobNumIV.setTag(position);
			 ((MyViewHolder) holder).aAcceptBTn.setTag(position);
			 ((MyViewHolder) holder).myNewJobParentLL.setTag(position);
			 ((MyViewHolder) holder).aDeclineBTn.setTag(position);
			 ((MyViewHolder) holder).aSlecItmCB.setTag(position);
			 ((MyViewHolder) holder).aJobDDateTV.setTag(position);
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
	}
	
	/**
	 * Maps a priority code to a label: "1" becomes the hot string, "2" warm and "3" cold; any
	 * other value leaves the text as it was.
	 */
	private void setJobPriority(MyViewHolder holder, String priority) {
		 try {
			 switch (priority) {
				 case "1":
					 holder.myPriorityTV.setText(myCtx.getString(R.string.hot));
					 break;
				 case "2":
					 holder.myPriorityTV.setText(myCtx.getString(R.string.warm));
					 break;
				 case "3":
					 holder.myPriorityTV.setText(myCtx.getString(R.string.cold));
					 break;
			 }
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
	}
	
	/**
	 * Uses the same "1"/"2"/"3" codes to choose the high, medium or low flag drawable; other codes
	 * change nothing.
	 */
	private void setJobDue(MyViewHolder holder, String due) {
		 try {
			 switch (due) {
				 case "1":
					 holder.myDueIV.setBackgroundResource(R.drawable.high_priority);
					 break;
				 case "2":
					 holder.myDueIV.setBackgroundResource(R.drawable.medium_priority);
					 break;
				 case "3":
					 holder.myDueIV.setBackgroundResource(R.drawable.low_priority);
					 break;
			 }
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
	}
	
	/**
	 * Looks up its child views once per inflated row and sends the clicks of six of them to its
	 * own onClick.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		 LinearLayout myNewJobParentLL, mySNTParentLL, aAcceptBTn, aDeclineBTn;
		 TextView aNameTV, aAddr1TV, aSchedule, aUniquJobTV, aConNameTV, aTimeTV, aReqDate, aPurposeTV, aJobTakHrsTV, aDistanceTV, myTechRemark;
		 TextView aJobDDateTV, myPriorityTV, myJobCDateTV, myProductModelTV, myActivityTV, myStageTV, myProductNameTV;
		 TextView myScheduleTypeTV, myName_SNT, myModel_SNT, myCallResponseTV, myCallTypeTV;
		 ImageView aMobNumIV, myDueIV;
		 CheckBox aSlecItmCB;
		 LinearLayout myLeadTypeLL, mySTMScheduleTypeL, mySNTSalesLL, mySNTServiceLL;
		
		 public MyViewHolder(View view) {
			 super(view);
			 try {
				 myNewJobParentLL = view.findViewById(R.id.newJobLT);
				 aUniquJobTV = view.findViewById(R.id.newJbuniqueID_TV);
				 aNameTV = view.findViewById(R.id.newJbNameID_TV);
				 aConNameTV = view.findViewById(R.id.newJbConNameID_TV);
				 aAddr1TV = view.findViewById(R.id.newJbAddr1ID_TV);
				 aPurposeTV = view.findViewById(R.id.newJbPurposeID_TV);
				 aReqDate = view.findViewById(R.id.newJbDistID_TV);
				 aSchedule= view.findViewById(R.id.newScheduled_TV);
				 aTimeTV = view.findViewById(R.id.newJbTimeID_TV);
				 aAcceptBTn = view.findViewById(R.id.newJbAccptID_BTn);
				 aDeclineBTn = view.findViewById(R.id.newJbDecID_BTn);
				 myTechRemark= view.findViewById(R.id.aAmapTechRemark);
				 aMobNumIV = view.findViewById(R.id.newCallID_IV);
				 aJobTakHrsTV = view.findViewById(R.id.newJbTakHrsID_TV);
				 aJobDDateTV = view.findViewById(R.id.newJbDDateID_TV);
				 // Adds the underline flag while keeping the existing paint flags, so the number
				 // looks like a link.
				 aJobDDateTV.setPaintFlags(aJobDDateTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				 aSlecItmCB = view.findViewById(R.id.newCheckID_CB);
				 myPriorityTV = view.findViewById(R.id.newJbPriorityID_TV);
				 myDueIV = view.findViewById(R.id.newFlagID_IV);
				 myJobCDateTV = view.findViewById(R.id.newJbCDateID_TV);
				 mySNTParentLL = view.findViewById(R.id.stm_LL_ID);
				 // These six views are the same ones whose tags onBindViewHolder sets, so each
				 // click can read a position back.
				 aSlecItmCB.setOnClickListener(this);
				 aMobNumIV.setOnClickListener(this);
				 aAcceptBTn.setOnClickListener(this);
				 myNewJobParentLL.setOnClickListener(this);
				 aDeclineBTn.setOnClickListener(this);
				 aJobDDateTV.setOnClickListener(this);
			 } catch (Exception e) {
				 e.printStackTrace();
			 }
		 }
		 /**
		  * Shows or hides parts of the row by organisation code, taken from the session. The code
		  * is upper-cased before it is compared, so "stp" and "STP" match alike.
		  */
		 private void setFieldsVisibility_ORG(View view) {
			 try {
				 // For STP, the lead-type, decline and contact-purpose blocks and their dividers
				 // are hidden, and the distance/time container is shown.
				 if (mySession.getOrgCode().toUpperCase().equals("STP")) {
					 view.findViewById(R.id.aJbHrsLeadType_LL_ID).setVisibility(View.GONE);
					 view.findViewById(R.id.aJbHrsLeadTypeDivider_LL_ID).setVisibility(View.GONE);
					 view.findViewById(R.id.aJBDecline_RP_ID).setVisibility(View.GONE);
					 view.findViewById(R.id.aContactPurposeType_LL_ID).setVisibility(View.GONE);
					 view.findViewById(R.id.aContactPurposeTypeDivider_LL_ID).setVisibility(View.GONE);
					 view.findViewById(R.id.aContainerSNTDistanceTime).setVisibility(View.VISIBLE);
				 }
				 // STM and SMT share one layout: the due flag is hidden and the scheduling and
				 // service sections are shown.
				 if (mySession.getOrgCode().toUpperCase().equals("STM")|| mySession.getOrgCode().toUpperCase().equals("SMT")) {
					 myDueIV.setVisibility(View.GONE);
					 mySNTParentLL.setVisibility(View.VISIBLE);
					 mySNTServiceLL.setVisibility(View.VISIBLE);
					 myLeadTypeLL.setVisibility(View.GONE);
					 mySTMScheduleTypeL.setVisibility(View.VISIBLE);
					 // The session stores the sales flag as a string, and any text other than
					 // "true" (ignoring case) counts as false and selects the machine labels.
					 if (Boolean.parseBoolean(mySession.getIsSalesFlag())) {
						 myName_SNT.setText(R.string.aProductName_SNT);
						 myModel_SNT.setText(R.string.aModelName_SNT);
					 } else {
						 myName_SNT.setText(R.string.aMachinName_SNT);
						 myModel_SNT.setText(R.string.aMachineModelName_SNT);
					 }
					 view.findViewById(R.id.aContainerSNTDistanceTime).setVisibility(View.GONE);

				 }
			 } catch (Exception e) {
				 e.printStackTrace();
			 }
		 }
		 /**
		  * Only the checked state is changed here; the job item's selected flag is not touched.
		  */
		 public void updateCheckbox(int position, boolean isSelect) {
			 try {
				 aSlecItmCB.setChecked(isSelect);
			 } catch (Exception e) {
				 e.printStackTrace();
			 }
		 }
		
		 /**
		  * Every case first reads the row index from the view's tag and stores it in the adapter's
		  * myPosition. A missing tag fails in the cast and ends up in the outer catch.
		  */
		 @Override
		 public void onClick(View v) {
			 int pos = 0;
			 NewJobItem_AMap myJobItem;
			 try {
				 pos = (int) v.getTag();
				 myPosition = pos;
				 myJobItem = myNewJbItem.get(pos);
				 switch (v.getId()) {
					 // Only opens the dialog; the rejection itself is sent once the dialog's
					 // submit button is pressed.
					 case R.id.newJbDecID_BTn:
						 try {
							 showFeedbackScreen();
						 } catch (Exception e) {
							 e.printStackTrace();
						 }
						 break;
					 case R.id.newJbDDateID_TV:
						 try {
							 PackageManager pm = myCtx.getPackageManager();
							 // The dial intent is only fired on devices that report telephony.
							 // ACTION_DIAL opens the dialer with the number already filled in and
							 // places no call.
							 if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
								 String uri = "tel:" + myJobItem.getMyContactNo();
								 Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
								 myCtx.startActivity(intent);
							 }
						 } catch (Exception e) {
							 e.printStackTrace();
						 }
						 break;
					 case R.id.newCallID_IV:
						 try {
							 PackageManager pm = myCtx.getPackageManager();
							 if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
								 String uri = "tel:" + myJobItem.getMyContactNo();
								 Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
								 myCtx.startActivity(intent);
							 }
						 } catch (Exception e) {
							 e.printStackTrace();
						 }
						 break;
					 case R.id.newCheckID_CB:
						 try {
							 // Copies the box's new checked state into both the view's selected
							 // state and the job item, so the choice stays with the data.
							 CheckBox cb = (CheckBox) v;
							 v.setSelected(cb.isChecked());
							 myJobItem.setMySelected(cb.isChecked());
						 } catch (Exception e) {
							 e.printStackTrace();
						 }
						 break;
					 case R.id.newJbAccptID_BTn:
						 try {
							 // Sends status id "2" with status "Accepted", no photo, no signature
							 // and an empty comment. The task runs on the thread pool, so several
							 // requests can run at once.
							 new JobActivities_Amap(myCtx,
									 null, null,
									 "", myJobItem.getMyJobId(),
									 "2", "", "Accepted", myJobItem, pos, "true").
									 executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						 } catch (Exception e) {
							 e.printStackTrace();
						 }
						 break;
					 case R.id.newJobLT:
						 try {
							 ((DispatchMain) myCtx).setHeader_ChildFrag(0);
							 ((DispatchMain) myCtx).setHeaderTitle("Job Details");
							 // The casts need the context to be a DispatchMain, which is an
							 // AppCompatActivity. With any other context a ClassCastException is
							 // thrown and only printed.
							 Fragment fragment = new JobDetails();
							 ArrayList<NewJobItem_AMap> jsonObj = new ArrayList<>();
							 jsonObj.add(myJobItem);
							 // The tapped job is wrapped in a one-item list and saved to
							 // preferences as JSON, together with its position and a job status of
							 // 1, for the details screen to read.
							 Gson gson = new Gson();
							 String strResp = gson.toJson(jsonObj);
							 myPref.setCompletedJob(strResp);
							 myPref.setJobPos(pos);
							 myPref.setJobStatus(1);
							 // The same list is also passed as a parcelable argument, which
							 // requires NewJobItem_AMap to be Parcelable.
							 Bundle args = new Bundle();
							 args.putParcelableArrayList("MyJobsDetails", jsonObj);
							 fragment.setArguments(args);
							 FragmentManager manager = ((AppCompatActivity) myCtx).getSupportFragmentManager();
							 FragmentTransaction ft = manager.beginTransaction();
							 // Uses add rather than replace, so the new-job list stays underneath,
							 // and Back pops the "newjob_map" entry to return to it.
							 ft.add(R.id.container_body, fragment);
							 ft.addToBackStack("newjob_map");
							 ft.commit();
						 } catch (Exception e) {
							 e.printStackTrace();
						 }
						 break;
				 }
			 } catch (Exception e) {
				 e.printStackTrace();
			 }
		 }
	 }
	
	@Override
	public int getItemCount() {
		 return myNewJbItem.size();
	}
	
	/**
	 * Builds an untitled dialog on a transparent background with a comment box and submit and
	 * cancel buttons. Its filter button is hidden.
	 */
	private void showFeedbackScreen() {
		 try {
			 myFeedBackDialog = new Dialog(myCtx);
			 myFeedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 myFeedBackDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			 myFeedBackDialog.setContentView(R.layout.disp_newfeedback_dialog_new);
			 ((TextView) myFeedBackDialog.findViewById(R.id.disp_newFBTitle_ID_TV)).setText(myCtx.getResources().getString(R.string.new_FeedbackTitle));
			 myFeedBack_Cmn_ET = myFeedBackDialog.findViewById(R.id.dis_newFBCmn_ID_ET);
			 myFeedBack_Cmn_ET.setHint(myCtx.getResources().getString(R.string.new_FeedbackComments));
			 myFeedBack_Sub_TV = myFeedBackDialog.findViewById(R.id.dis_newFBSub_ID_BT);
			 myFeedBack_Can_TV = myFeedBackDialog.findViewById(R.id.dis_newFBCan_ID_BT);
			 // Both buttons are wired to the adapter's onClick, not to a view holder, since the
			 // dialog belongs to no row.
			 myFeedBack_Sub_TV.setOnClickListener(NewJobAdapter_AMap.this);
			 myFeedBack_Can_TV.setOnClickListener(NewJobAdapter_AMap.this);
			 ((Button) myFeedBackDialog.findViewById(R.id.dis_filterFD_ID_BT)).setVisibility(View.GONE);
			 // With the dialog non-cancelable, it can only be closed through submit with a reason
			 // or through cancel.
			 myFeedBackDialog.setCancelable(false);
			 myFeedBackDialog.show();
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
	}
	
	/**
	 * The job is found through myPosition, which was stored by the decline tap that opened the
	 * dialog.
	 */
	@Override
	public void onClick(View view) {
		 try {
			 switch (view.getId()) {
				 case R.id.dis_newFBSub_ID_BT:
					 try {
						 NewJobItem_AMap myJobItem = myNewJbItem.get(myPosition);
						 String str = myFeedBack_Cmn_ET.getText().toString();
						 // An empty comment keeps the dialog open and shows a prompt. Any text,
						 // even only spaces, closes the dialog and sends a rejection with status
						 // id "7" and the comment as its reason.
						 if (!str.equals("")) {
							 myFeedBackDialog.dismiss();
							 new JobActivities_Amap(myCtx,
									 null, null, str,
									 myJobItem.getMyJobId(),
									 "7", "", "Rejected",
									 myJobItem, myPosition, "true").
									 executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						 } else {
							 myListener.updateJobStatus("Please provide a valid reason");
						 }
					 } catch (Exception e) {
						 e.printStackTrace();
					 }
					 break;
				 case R.id.dis_newFBCan_ID_BT:
					 myFeedBackDialog.dismiss();
					 break;
			 }
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
	}
	
	/**
	 * Posts one job status change through storeJobStatus_AMap, with a progress dialog shown while
	 * it runs. Only a server answer of exactly "1" counts as success. On success it updates the
	 * item's status, clears the session's server-status flag and then branches on the status text.
	 */
	public class JobActivities_Amap extends AsyncTask<Void, Void, Boolean> {
		
		String myPhotoByte, mySignByte, myComment, myJobID, myStatusID,
				myRating, myIsAlarm;
		NewJobItem_AMap myJobItem;
		/**
		 * Starts at "0", so an exception in the background is treated as a failure and only closes
		 * the progress dialog.
		 */
		String myResponse = "0", myStatus;
		int myPosition;
		Progress_Dialog aProgressDialog;
		
		public JobActivities_Amap(Context context,
		                          String photo,
		                          String sign,
		                          String comnt,
		                          String jobID,
		                          String statusID,
		                          String rating,
		                          String status,
		                          NewJobItem_AMap jobItem, int position, String isAlarm) {
			aProgressDialog = new Progress_Dialog(context);
			myIsAlarm = isAlarm;
			myPhotoByte = photo;
			mySignByte = sign;
			myComment = comnt;
			myJobID = jobID;
			myStatusID = statusID;
			myRating = rating;
			myJobItem = jobItem;
			myStatus = status;
			myPosition = position;
		}
		
		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				// The fixed trailing "15" and the flag given at construction are passed through as
				// they are.
				myResponse = myDispCmn.storeJobStatus_AMap(myPhotoByte, mySignByte, myComment,
						myJobID, myStatusID, myRating, myIsAlarm, "15");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			try {
				// On success, for example when accepting the job at position 1 of a three-job
				// list, the list shrinks to two jobs before the listener is told.
				if (myResponse != null && myResponse.equals("1")) {
					myJobItem.setMyStatus(myStatus);
					mySession.setJob_ServerStatus(false);
					switch (myStatus) {
						case "Accepted":
							// Only an accept stores proximity data for the job, and it does so
							// before the item is removed from the list.
							myDispCmn.insertProxiNStartProxi_AMap(myJobItem, null);
							deleteJobItem();
							// On accept, closing the progress dialog and refreshing the counts
							// wait one second through a Handler made on the UI thread. Decline and
							// reject do both at once.
							myListener.updateJobStatus("Your job has been accepted successfully");
							// Dismiss the progress and refresh the counts after a short delay
							new Handler().postDelayed(new Runnable() {
								
								@Override
								public void run() {
									try {
										aProgressDialog.dismiss();
										myListener.updateNewJobCount_Accept_Amap();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}, 1000);
							break;
						case "Declined":
							deleteJobItem();
							myListener.updateJobStatus("Your job has been declined successfully");
							myListener.updateNewJobCount_Decline();
							aProgressDialog.dismiss();
							break;
						case "Rejected":
							deleteJobItem();
							myListener.updateJobStatus("Your job has been rejected successfully");
							myListener.updateNewJobCount_Decline();
							aProgressDialog.dismiss();
							break;
					}
				} else {
					aProgressDialog.dismiss();
				}
			} catch (Exception e) {
				aProgressDialog.dismiss();
				e.printStackTrace();
			}
		}
		/**
		 * Removes the item at the position captured when the task was created. If the list changed
		 * in the meantime, this may remove a different job. An out-of-range index is caught and
		 * only printed.
		 */
		private void deleteJobItem() {
			try {
				if (myNewJbItem.size() >= myPosition) {
					myNewJbItem.remove(myPosition);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Works like JobActivities_Amap but sends through storeJobActivities. On accept it calls
	 * updateNewJobCount_Accept at once and uses no delay.
	 */
	public class JobActivities extends AsyncTask<Void, Void, Boolean> {
		
		String myPhotoByte, mySignByte, myComment, myJobID, myStatusID,
				myRating, myIsAlarm;
		NewJobItem_AMap myJobItem;
		String myResponse = "0", myStatus;
		int myPosition;
		Progress_Dialog aProgressDialog;
		
		public JobActivities(Context context,
		                     String photo,
		                     String sign,
		                     String comnt,
		                     String jobID,
		                     String statusID,
		                     String rating,
		                     String status,
		                     NewJobItem_AMap jobItem, int position, String isAlarm) {
			aProgressDialog = new Progress_Dialog(context);
			myIsAlarm = isAlarm;
			myPhotoByte = photo;
			mySignByte = sign;
			myComment = comnt;
			myJobID = jobID;
			myStatusID = statusID;
			myRating = rating;
			myJobItem = jobItem;
			myStatus = status;
			myPosition = position;
		}
		
		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				// Takes the same parameters and the same fixed "15" as the map variant, but calls
				// a different DISP_Common method.
				myResponse = myDispCmn.storeJobActivities(myPhotoByte, mySignByte, myComment,
						myJobID, myStatusID, myRating, myIsAlarm, "15");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			try {
				super.onPostExecute(result);
				// The progress dialog is closed only inside the success branch, after the listener
				// has been told.
				if (myResponse != null) {
					if (myResponse.equals("1")) {
						myJobItem.setMyStatus(myStatus);
						mySession.setJob_ServerStatus(false);
						switch (myStatus) {
							case "Accepted":
								myDispCmn.insertProxiNStartProxi_AMap(myJobItem, null);
								deleteJobItem();
								myListener.updateJobStatus("Your job has been accepted successfully");
								myListener.updateNewJobCount_Accept();
								break;
							case "Declined":
								deleteJobItem();
								myListener.updateJobStatus("Your job has been declined successfully");
								myListener.updateNewJobCount_Decline();
								break;
							case "Rejected":
								deleteJobItem();
								myListener.updateJobStatus("Your job has been rejected successfully");
								myListener.updateNewJobCount_Decline();
								break;
						}
						aProgressDialog.dismiss();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		/**
		 * Uses the same index check and removal as the map variant, so the same reordering rule
		 * applies.
		 */
		private void deleteJobItem() {
			try {
				if (myNewJbItem.size() >= myPosition) {
					myNewJbItem.remove(myPosition);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
