/*
 * Shows dispatch jobs in a RecyclerView, one row per NewJobItem, and lets the user re-assign a
 * pending job to another executive. Each row holder builds its own dialog. Tapping the row's
 * re-assign block records that row's item, opens the dialog, and fetches the executive list on a
 * background task that fills an auto-complete field. The assign button sends the job id, the
 * stored model code, the due date text and the chosen executive's model code to the web service,
 * and a reply of "1" backs out of the DispatchMain screen. JobActivities stores a job activity
 * and, on success, removes the row and reports Accepted or Declined results to the listener.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.AutoSuggestAdapter;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.model.MngrExeEventItem;
import com.gartalor.tracker.dispatch.model.NewJobItem;
import com.gartalor.tracker.helpers.AppLog;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.service.TRIWebServices;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class EmpJobDetailSecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, TRICommonValues{

	private Context myCtx;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this with the caller's list by reference, so removals made by
	 * JobActivities also change the caller's list.
	 */
	private ArrayList<NewJobItem> myYetToStartLst = new ArrayList<>();
	DISP_JobsIL myListener;
	TextView myFeedBack_Can_TV,myFeedBack_Sub_TV;
	EditText myFeedBack_Cmn_ET;
	Dialog myFeedBackDialog;
	/**
	 * Position of the row whose re-assign block was clicked last, copied from the view tag in
	 * MyViewHolder.onClick.
	 */
	int myPosition;
	int mySection;
	Activity myActivity;
	FragmentManager myFrgManager;
	Fragment myFrg;
	FragmentActivity myFrgActivity;
	/**
	 * MngrExeAssJobs casts this context to DispatchMain after a successful re-assignment, so it
	 * must be that activity for the screen to close.
	 */
	Context getMyCtx;
	DISP_Common myDispCmn;
	TRISession mySession;

	/**
	 * Keeps every argument as given and builds one DISP_Common and one TRISession from myCtx; all
	 * rows and tasks share them.
	 */
	public EmpJobDetailSecAdapter(Context myCtx, ArrayList<NewJobItem> myYetToStartLst, int mySection, Activity activity,
								  FragmentActivity myFrgActivity, FragmentManager myFrgManager, Fragment myFrg, Context getMyCtx) {
		this.myCtx =myCtx;
		this.inflater = LayoutInflater.from(myCtx);
		this.myYetToStartLst =myYetToStartLst;
		this.mySection = mySection;
		this.myActivity = activity;
		this.myFrgActivity = myFrgActivity;
		this.myFrgManager = myFrgManager;
		this.myFrg = myFrg;
		this.getMyCtx = getMyCtx;
		AppLog.logDispatch("EmpJobDetailSecAdapter "+myYetToStartLst.size());
		myDispCmn = new DISP_Common(myCtx);
		mySession = new TRISession(myCtx);
	}
	/**
	 * Call this before JobActivities can succeed with an Accepted or Declined status, because its
	 * onPostExecute calls the listener without a null check.
	 */
	public void setListener(DISP_JobsIL myListener) {
		this.myListener = myListener;
	}
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		AppLog.logDispatch("onCreateViewHolder------------------------");


		// Every view type inflates the same row layout, and the viewType argument is ignored.
		View view = inflater.inflate(R.layout.disp_emp_ytsjb_row, parent, false);
		return new MyViewHolder(view);



	}

	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		AppLog.logDispatch("onBindViewHolder------------------------");

		// Runs on every bind, so a reused holder is reset to the job layout whenever the list is
		// non-empty.
		setViewVisibility(holder,mySection,getItemCount());
		NewJobItem aJobItem = myYetToStartLst.get(position);
		MyViewHolder myHolder = (MyViewHolder) holder;
		myHolder.aNameTV.setText(aJobItem.getName());
		myHolder.aUniquJobTV.setText(aJobItem.getJobId());
		myHolder.aPurposeTV.setText(aJobItem.getPurpose());
		myHolder.myCreatedDateTV.setText(aJobItem.getCreatedDate());
		myHolder.myDueDateTV.setText(aJobItem.getDueDate());
		myHolder.myJobAddressTV.setText(aJobItem.getAddress1());
		myHolder.myJobConPersonTV.setText(aJobItem.getConName());
		myHolder.myCompletedDateTV.setText(aJobItem.getCompletedDate());
		// The click handler reads this tag to find the item, so it must be refreshed on every bind
		// or a reused row would act on its old position.
		myHolder.myReAssignJbLL.setTag(position);

		// Only Pending jobs show the re-assign block. A null status would throw here, so every
		// item needs a status.
		if(aJobItem.getJobStatus().equals("Pending")){
			myHolder.MyReLL.setVisibility(View.VISIBLE);
		}
		else{
			myHolder.MyReLL.setVisibility(View.GONE);
		}

		setActiveStatus(holder, aJobItem.getJobStatus());

	}
	private void setActiveStatus(RecyclerView.ViewHolder holder, String aStatus){
   
		  if (aStatus.equals("Accepted") ||aStatus.equals("On-Hold")) {

		  } else if (aStatus.equals("In-Progress")) {

		  }
	}
	private void setViewVisibility(RecyclerView.ViewHolder holder, int mySection2, int itemCount) {

		AppLog.logDispatch("setViewVisibility------------------------");


		// A count of zero hides the job layout and shows the empty-list text; any other count
		// shows the job layout.
		if(itemCount == 0){
			((MyViewHolder)holder).myJobLL.setVisibility(View.GONE);
			((MyViewHolder)holder).myEmptyJobTV.setVisibility(View.VISIBLE);
		}else{
			((MyViewHolder)holder).myEmptyJobTV.setVisibility(View.GONE);
			((MyViewHolder)holder).myJobLL.setVisibility(View.VISIBLE);

		}
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		return myYetToStartLst.size();
	}
	/**
	 * Binds one row's views and owns the re-assign dialog, its executive list and the two web
	 * tasks that fill and submit it.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DatePickerDialog.OnDateSetListener{

		TextView aUniquJobTV, aNameTV, aPurposeTV, myCreatedDateTV, myDueDateTV, myDueDaysTV, myCompletedDateTV, myEmptyJobTV, myJobAddressTV, myJobConPersonTV;

		AutoCompleteTextView myExecu_ATV;

		EditText myDueDate;
		Button myAssignBtn;
		Dialog myProductDG;
		TextView  myActiveTV;
		NewJobItem aItemSeled;
		LinearLayout myJobLL,myReAssignJbLL,MyReLL;
		String mySelectedModel,myDate,myTime,myExeStr,myDueDateStr;

		DISP_Preference myDispPref;

		/**
		 * Filled in step with myExeList, so index i in both lists describes the same executive;
		 * getExeutiveID maps a chosen name back to its model code.
		 */
		ArrayList<MngrExeEventItem> myMngrExeJBLst = new ArrayList<>();
		List<String> myExeList = new ArrayList<String>();

		TRIWebServices myWebservice;

		public MyViewHolder(View itemView) {
			super(itemView);

			aUniquJobTV = (TextView) itemView.findViewById(R.id.aEmpJbuniqueID_TV);
			aNameTV = (TextView) itemView.findViewById(R.id.aEmpJbNameID_TV);
			aPurposeTV = (TextView) itemView.findViewById(R.id.aEmpJbPurposeID_TV);
			myCreatedDateTV = (TextView) itemView.findViewById(R.id.aEmpJbCreDateID_TV);
			myDueDateTV = (TextView) itemView.findViewById(R.id.aEmpJbDDateID_TV);
			myCompletedDateTV= (TextView) itemView.findViewById(R.id.aEmpJbComDateID_TV);
			myEmptyJobTV = (TextView) itemView.findViewById(R.id.empJobempty_ID_TV);
			myJobAddressTV = (TextView) itemView.findViewById(R.id.empAdd_ID_TV);
			myJobConPersonTV = (TextView) itemView.findViewById(R.id.JbConNameID_TV);
			myJobLL = (LinearLayout) itemView.findViewById(R.id.empJob_ID_LL);
			myReAssignJbLL = (LinearLayout) itemView.findViewById(R.id.JbReAssignID_BTn);
			MyReLL = (LinearLayout) itemView.findViewById(R.id.reAss_LL);

			// Each holder creates its own web service and preference objects, and the dialog is
			// built once here and reused across binds.
			myWebservice = new TRIWebServices(myCtx);

			myDispPref = new DISP_Preference(myCtx);

			myReAssignJbLL.setOnClickListener(this);
			intializeModalDialog();
		}
		public void onClick(View v) {
			try {
				// The tag is the Integer set in onBindViewHolder. A missing tag makes the cast
				// fail, and the catch below only logs it.
				int mPosition = (int) v.getTag();
				myPosition = mPosition;
				aItemSeled = myYetToStartLst.get(mPosition);


				if (v.getId() == R.id.JbReAssignID_BTn) {

					myProductDG.show();
					// The dialog opens before the executives arrive, and the auto-complete adapter
					// is attached only in MngrExeListJobs.onPostExecute. THREAD_POOL_EXECUTOR lets
					// this task run alongside other AsyncTasks instead of queuing behind them.
					new MngrExeListJobs(myFrgActivity,"","").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		private void intializeModalDialog() {
			try {
				myProductDG = new Dialog(myCtx);
				myProductDG.setTitle("Please select the Executive");
				myProductDG.requestWindowFeature(Window.FEATURE_NO_TITLE);
				myProductDG.setContentView(R.layout.reschedule__dialog);
				myProductDG.setCanceledOnTouchOutside(true);

				myExecu_ATV = (AutoCompleteTextView) myProductDG.findViewById(R.id.execuAssID_SP_dialog);

				myDueDate = (EditText) myProductDG.findViewById(R.id.reschedule_duedate_ID_BT);
				myAssignBtn = (Button) myProductDG.findViewById(R.id.assign_btn);

				myAssignBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						reAssignJob();
					}
				});

				// Opens the date picker when the finger lifts. Returning false leaves the
				// EditText's normal touch handling in place.
				myDueDate.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if(event.getAction() == MotionEvent.ACTION_UP) {

							// The current field text seeds the picker, so a reopened picker starts
							// on the previously chosen day.
							String myDueDateStr = myDueDate.getText().toString();
							datePickerDialog(myDueDateStr);
						}
						return false;
					}
				});

				myExecu_ATV.setOnTouchListener(new View.OnTouchListener() {

					public boolean onTouch(View v, MotionEvent e) {

						if (e.getAction() == MotionEvent.ACTION_UP) {
							// Making the field unfocusable after the first tap keeps later input
							// to the drop-down list instead of typed text.
							myExecu_ATV.setFocusable(false);
							myExecu_ATV.showDropDown();
						}
						return false;
					}
				});



				myExecu_ATV.setThreshold(0);
				myExecu_ATV.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {

						// Clear anything typed that is not one of the listed executives
						if (!myExeList.contains(myExeStr)) {
							// myExeStr is only set by picking an item, so text that never came
							// from the list is cleared. The empty mySelectedModel then makes
							// reAssignJob ask for an executive.
							myExecu_ATV.setText("");
							mySelectedModel = "";
						}

					}
				});

				myExecu_ATV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// The shown name is resolved to a model code immediately, and reAssignJob
						// later sends that code, not the name.
						myExeStr = parent.getItemAtPosition(position).toString();
						mySelectedModel = getExeutiveID(myExeStr);


					}
				});



			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Linear scan by exact name. The first match wins when names repeat, and null is returned
		 * when nothing matches, which reAssignJob treats as no selection.
		 */
		private String getExeutiveID(String myExeStr) {
			for(MngrExeEventItem aExeItem:myMngrExeJBLst){
				if(aExeItem.getName().equals(myExeStr)){
					return aExeItem.getModelCode();
				}
			}
			return null;
		}

		private void reAssignJob() {
			// Checks the date before the executive, so with both missing only the date message
			// appears. The submitted due date is the EditText text built in onTimeSet.
			if(!myDueDate.getText().toString().isEmpty()){
				if(mySelectedModel != null && !mySelectedModel.isEmpty()){
					new MngrExeAssJobs(myFrgActivity,mySelectedModel,myDueDate.getText().toString()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}else{
					Toast.makeText(myCtx,"Please select the executive",Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(myCtx,"Please select the date",Toast.LENGTH_SHORT).show();

			}
		}

		private void datePickerDialog(String date) {
			Calendar curDate = Calendar.getInstance();
			// An empty field starts the picker on today. Otherwise the text is parsed back through
			// DISP_Common.
			if (!date.equals("")){
				Date myDate = myDispCmn.getParsedFilterDates(date);
				curDate.setTime(myDate);
			}

			DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH), curDate.get(Calendar.DAY_OF_MONTH));
			Calendar c = Calendar.getInstance();
			// The minimum date is the current moment, so past days cannot be chosen.
			datePickerDialog.setMinDate(c);
			datePickerDialog.vibrate(false);
			datePickerDialog.show(myActivity.getFragmentManager(), "Date Picker11");

		}

		@Override
		public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
			try {
				// monthOfYear indexes this array directly, so 0 maps to Jan and 11 to Dec.
				String monthValues[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
				String date = "" + dayOfMonth;
				String aMonth = monthValues[monthOfYear];
				if (dayOfMonth < 10) {
					date = "0" + dayOfMonth;
				}
				// Builds the display form day-month-year and a year-month-day form. For example,
				// day 5 and month index 2 give "05-Mar-" followed by the year, and the year
				// followed by "-Mar-05".
				myDate = (date + "-" + aMonth + "-" + year);
				myDueDateStr = year + "-" + aMonth + "-" + date ;

				// The time picker opens only after a date is set and starts at the current hour
				// and minute in 12-hour mode. The due date field changes only once a time is
				// chosen.
				new TimePickerDialog(myCtx, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						try {
							myTime = "";
							Calendar cal = Calendar.getInstance();
							cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
							cal.set(Calendar.MINUTE, minute);
							// Uses the default locale, which can produce markers such as "p.m."
							// that the next line rewrites. For example, hour 14 and minute 5
							// format as "2:05 PM".
							Format formatter = new SimpleDateFormat("h:mm a");


							myTime = formatter.format(cal.getTime());

							myTime = myTime.replace("a.m.", "AM").replace("p.m.", "PM").replace("p.m", "PM").replace("a.m", "PM");
							AppLog.logSrfDebug("-----------> " + formatter.format(cal.getTime()));
							AppLog.logSrfDebug("----------->myDate " + myDate);
							String myDateTime = myDate+" "+myTime;
							// The field ends up as the display date, a space and the time, for
							// example "05-Mar-" plus the year plus " 2:05 PM". This is the exact
							// text reAssignJob sends.
							myDueDate.setText(myDateTime);
							myDueDateStr = myDueDateStr+" "+myTime;

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), false).show();

			}catch(Exception e){
				e.printStackTrace();
			}
		}
		private void getExecutivesList(String myFromDate, String myToDate) {
			Object myResponse;

			// Both lists are cleared first, so a failed or empty fetch leaves no executives from
			// an earlier dialog opening.
			myMngrExeJBLst.clear();
			myExeList.clear();

			myResponse = myWebservice.getExecutivesList(myFromDate, myToDate);
			AppLog.logDispatch("createList1");
			if(myResponse!=null){
				AppLog.logDispatch("createList21");
				SoapObject response = (SoapObject) myResponse;
				int myCount = response.getPropertyCount();
				AppLog.logDispatch(""+myCount);
				// Each property of the response is one executive object whose fields are read by
				// name. An exception here propagates to doInBackground, leaving the lists filled
				// up to the entry that failed.
				for(int j=0;j<myCount;j++) {
					Object myProductObj = response.getProperty(j);
					AppLog.logDispatch("createList21 "+j);
					SoapObject myExeObj = (SoapObject) myProductObj;


					String myModelCode = myExeObj.getProperty("ModelCode").toString();
					String myName = myExeObj.getProperty("AssetName").toString();
					String myPendingCount = myExeObj.getProperty("Pending").toString();
					String myAcceptCount = myExeObj.getProperty("Accepted").toString();
					String myInprogressCount = myExeObj.getProperty("InProgress").toString();
					String myCompletedCount = myExeObj.getProperty("Completed").toString();
					String myDeclinedCount = myExeObj.getProperty("Declined").toString();


					MngrExeEventItem myExeItem = new MngrExeEventItem();
					myExeItem.setName(myName);
					myExeItem.setCompletedCount(myCompletedCount);
					myExeItem.setPendingCount(myPendingCount);
					myExeItem.setInprogressCount(myInprogressCount);
					myExeItem.setAcceptedCount(myAcceptCount);
					myExeItem.setDeclinedCount(myDeclinedCount);
					myExeItem.setModelCode(myModelCode);
					// Both adds happen together to keep the two lists index-aligned.
					myMngrExeJBLst.add(myExeItem);
					myExeList.add(myName);
				}
			}
		}

		/**
		 * Runs getExecutivesList off the main thread behind a progress dialog, then attaches the
		 * names to the auto-complete field. onClick passes empty from and to dates.
		 */
		public class MngrExeListJobs extends AsyncTask<Void, Void, Boolean> {
			Progress_Dialog aProgressDialog;
			String myFromDate = "";
			String myToDate = "";

			public MngrExeListJobs(FragmentActivity activity, String myFromDate, String myToDate) {

				aProgressDialog = new Progress_Dialog(activity);
				this.myFromDate = myFromDate;
				this.myToDate = myToDate;
			}

			@Override
			protected void onPreExecute() {
				aProgressDialog.show("");
			}


			@Override
			protected Boolean doInBackground(Void... voids) {

				try {
					getExecutivesList(myFromDate, myToDate);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Always returns true, so onPostExecute sets the adapter even when the fetch
				// failed. In that case it holds whatever names were collected.
				return true;
			}

			@Override
			protected void onPostExecute(Boolean aBoolean) {
				super.onPostExecute(aBoolean);
				aProgressDialog.dismiss();
				AutoSuggestAdapter autoSuggestAdapter = new AutoSuggestAdapter(myActivity,
						android.R.layout.simple_list_item_1,
						myExeList);
				myExecu_ATV.setAdapter(autoSuggestAdapter);
			}
		}

		/**
		 * Sends the re-assignment for aItemSeled, the item recorded by the last onClick on this
		 * holder, with the executive model code and due date text chosen in the dialog.
		 */
		public class MngrExeAssJobs extends AsyncTask<Void, Void, Boolean> {
			Progress_Dialog aProgressDialog;
			String myExeModel = "";
			String myToDate = "";
			Object myResponse;

			public MngrExeAssJobs(FragmentActivity activity,String myExeModel, String myToDate) {
				aProgressDialog = new Progress_Dialog(activity);
				this.myExeModel = myExeModel;
				this.myToDate = myToDate;
			}

			@Override
			protected void onPreExecute() {
				aProgressDialog.show("");
			}

			@Override
			protected Boolean doInBackground(Void... voids) {

				try {
					// The second argument is the model code kept in DISP_Preference. An exception
					// leaves myResponse null, which onPostExecute treats as failure.
					myResponse = myWebservice.saveDispatchJobs_ReAssing(aItemSeled.getJobId(),myDispPref.getModelCode(), myToDate,myExeModel);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}

			@Override
			protected void onPostExecute(Boolean aBoolean) {
				super.onPostExecute(aBoolean);
				try{
				aProgressDialog.dismiss();

				// Success requires the response to equal the string "1". Any other value, or null,
				// keeps the dialog open and shows the retry message.
				if(myResponse!=null && myResponse.equals("1")) {
					myProductDG.dismiss();

					Toast.makeText(myCtx, "Your re-schedule job has been created successfully", Toast.LENGTH_SHORT).show();
					((DispatchMain)getMyCtx).onBackPressed();
				} else{
					Toast.makeText(myCtx,"Unable to create your new job. Please try again.",Toast.LENGTH_SHORT).show();

				}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Stores a job activity off the main thread and, on success, updates the item's status and
	 * drops its row from the list.
	 */
	public class JobActivities extends AsyncTask<Void, Void, Boolean> {
		Progress_Dialog aProgressDialog;
		String myPhotoByte,mySignByte,myComment, myJobID, myStatusID, myRating, myStatus;
		NewJobItem myJobItem;
		int myPosition;
		String myIsAlarm;

		/**
		 * Starts at "0" so that an exception swallowed in doInBackground leads to the failure
		 * path.
		 */
		String myResponse = "0";
		public JobActivities(Context myCtx,String aPhotoByte,String aSignByte,String aCommentStr,String aJobID,String aStatusID,String aRating,String aStatus,NewJobItem aJobItem, int myPosition, String aIsAlarm) {
			aProgressDialog = new Progress_Dialog(myCtx);
			myIsAlarm = aIsAlarm;


			myPhotoByte = aPhotoByte;
			mySignByte = aSignByte;
			myComment = aCommentStr;
			myJobID = aJobID;
			myStatusID = aStatusID;
			myRating = aRating;
			myJobItem =aJobItem;
			myStatus = aStatus;

			this.myPosition = myPosition;



		}

		@Override
		protected void onPreExecute() {
			aProgressDialog.show("");
		}


		@Override
		protected Boolean doInBackground(Void... voids) {

			try{
				// The outcome is reported only through myResponse, because any exception is
				// discarded and true is always returned.
				myResponse = myDispCmn.storeJobActivities(myPhotoByte,mySignByte,myComment,myJobID, myStatusID,myRating,myIsAlarm,"15");
			}catch(Exception e){
			}



			return true;
		}

		@Override
		protected void onPostExecute(Boolean aBoolean) {
			super.onPostExecute(aBoolean);
			aProgressDialog.dismiss();

				// Nothing changes and no message is shown unless the stored reply equals "1".
				if (myResponse!=null && myResponse.equals("1")) {

					myJobItem.setJobStatus(myStatus);
					// The size check skips the removal when the list has shrunk since the task was
					// created. Every row is then rebound, so the rows and their position tags follow the list.
					if(myYetToStartLst.size()>myPosition)
					myYetToStartLst.remove(myPosition);
					notifyDataSetChanged();
					// Clears the session's job server-status flag after every successful store,
					// whatever the status.
					mySession.setJob_ServerStatus(false);
					// Only Accepted and Declined notify the listener. Any other status updates the
					// list silently.
					switch (myStatus) {
						case "Accepted":

							myListener.updateJobStatus("Your job has been accepted successfully");
							myListener.updateNewJobCount_Accept();
							break;
						case "Declined":


							myListener.updateJobStatus("Your job has been declined successfully");
							myListener.updateNewJobCount_Decline();
							break;

					}

				}

		}
	}

	 }
