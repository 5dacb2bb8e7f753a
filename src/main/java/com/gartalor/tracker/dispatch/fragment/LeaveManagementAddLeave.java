/*
 * A form fragment for applying for a leave or editing one: the user picks from and to dates in a
 * date picker, chooses a half-day session for each end, types a reason, and submits through a
 * background task to the web service. onCreate reads an optional "EditLeave" list from the
 * arguments; when it is non-empty, initialization prefills the reason and sessions, keeps the
 * leave id, and the submission sends "3" in place of "5". onTouch sets myFromDateboolean before
 * opening a picker, so the shared onDateSet callback knows whether to fill the from or the to
 * fields. validateSubmit gates SubmitLeave, whose onPostExecute shows the response and clears the
 * form on "Success".
 */
package com.gartalor.tracker.dispatch.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.LeaveDetails;
import com.gartalor.tracker.service.TRIWebServices;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class LeaveManagementAddLeave extends Fragment implements DatePickerDialog.OnDateSetListener, View.OnTouchListener {
    View rootView;
    CoordinatorLayout myleaveApplyCL;
    private TextInputEditText myFromDateED, myToDateED;
    private TextInputEditText myReason;
    private RadioButton mySessionFromFstRB, mySessionFromSecRB, mySessionToFstRB, mySessionToSecRB;
    private RadioGroup mySessionFromRG, mySessionToRG;
    private Button myLeaveSubmitBt;
    Context myContext;
    DISP_Common myDispCmn;
    TRIWebServices myWebService;
    /**
     * Decides where the next onDateSet result goes: 1 fills the from-date fields, 2 fills the
     * to-date fields; onTouch sets it just before a picker opens.
     */
    int myFromDateboolean = 1;
    /**
     * Holds the most recently picked date, from or to, and is the start and minimum of the to-date
     * picker; it stays null until a date is picked, which onTouch uses to block the to picker.
     */
    Calendar myToDate;
    /**
     * The two due strings use the "dd-MMM-yyyy" form built in onDateSet and are sent as-is to the
     * service; empty means not yet chosen.
     */
    private String myDate = "", myDueFromDateStr = "", myDueToDateStr = "";
    private String mySessionFrom = "", mySessionTo = "", myReasonStr = "";
    /**
     * Stays empty for a new leave and is taken from the first edit entry otherwise.
     */
    private String myLeaveIdStr = "";
    /**
     * Only element 0 is read; an empty list means a new application rather than an edit.
     */
    ArrayList<LeaveDetails> myLeaveArrList = new ArrayList<>();
    /**
     * Epoch milliseconds of the picked from and to dates, compared in validateSubmit; zero until
     * the matching date is picked.
     */
    long myFromDatemillSec = 0, myToDateMillSec = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            myContext = getContext();
            myDispCmn = new DISP_Common(getActivity());
            myWebService = new TRIWebServices(getActivity());

            Bundle b = this.getArguments();
            if (b != null) {
                // Replaces the empty default list only when arguments are present.
                myLeaveArrList = b.getParcelableArrayList("EditLeave");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.disp_leave_apply_fragment, container, false);
            myFromDateED = (TextInputEditText) rootView.findViewById(R.id.my_apply_leave_from_date);
            myToDateED = (TextInputEditText) rootView.findViewById(R.id.my_apply_leave_to_date);
            myReason = (TextInputEditText) rootView.findViewById(R.id.my_apply_leave_reason);
            mySessionFromRG = (RadioGroup) rootView.findViewById(R.id.session_from_RG);
            mySessionToRG = (RadioGroup) rootView.findViewById(R.id.session_to_RG);
            mySessionFromFstRB = (RadioButton) rootView.findViewById(R.id.session_from_first_RB);
            mySessionFromSecRB = (RadioButton) rootView.findViewById(R.id.session_from_second_RB);
            mySessionToFstRB = (RadioButton) rootView.findViewById(R.id.session_to_first_RB);
            mySessionToSecRB = (RadioButton) rootView.findViewById(R.id.session_to_second_RB);
            myLeaveSubmitBt = (Button) rootView.findViewById(R.id.my_apply_leave_button);
            myleaveApplyCL = (CoordinatorLayout) rootView.findViewById(R.id.leave_apply_cl);
            // Must run after the lookups above, since it attaches listeners to and prefills those
            // views.
            initialization();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void initialization() {
        try {
            myFromDateED.setOnTouchListener(this);
            myToDateED.setOnTouchListener(this);
            // In edit mode only the reason, both sessions and the id are restored; the dates are
            // left empty, so validateSubmit still requires both to be picked again. A session text
            // without "First Half" selects Second Half.
            if (!myLeaveArrList.isEmpty()) {
                myReason.setText(myLeaveArrList.get(0).getReason());
                if (myLeaveArrList.get(0).getSessionFrom().contains("First Half")) {
                    mySessionFromFstRB.setChecked(true);
                    mySessionFrom = "First Half";
                } else {
                    mySessionFromSecRB.setChecked(true);
                    mySessionFrom = "Second Half";
                }
                if (myLeaveArrList.get(0).getSessionTo().contains("First Half")) {
                    mySessionToFstRB.setChecked(true);
                    mySessionTo = "First Half";
                } else {
                    mySessionToSecRB.setChecked(true);
                    mySessionTo = "Second Half";
                }
                myLeaveIdStr = myLeaveArrList.get(0).getLeaveId();
            }
            // setShowSoftInputOnFocus exists from API 21; it stops the keyboard opening on the
            // from field, whose value comes from the picker.
            if (Build.VERSION.SDK_INT >= 21)
                myFromDateED.setShowSoftInputOnFocus(false);

            // Keeps the session fields in step with the radio text while the user toggles;
            // validateSubmit recomputes both from the checked state anyway.
            mySessionFromRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // checkedId is the RadioButton selected
                    if (checkedId == R.id.session_from_first_RB) {
                        mySessionFrom = mySessionFromFstRB.getText().toString();
                    } else if (checkedId == R.id.session_from_second_RB) {
                        mySessionFrom = mySessionFromSecRB.getText().toString();
                    }
                }
            });
            mySessionToRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // checkedId is the RadioButton selected
                    if (checkedId == R.id.session_to_first_RB) {
                        mySessionTo = mySessionToFstRB.getText().toString();
                    } else if (checkedId == R.id.session_to_second_RB) {
                        mySessionTo = mySessionToSecRB.getText().toString();
                    }
                }
            });
            myLeaveSubmitBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    validateSubmit();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sessions are rebuilt from the checked buttons so the values sent are always the fixed
     * strings "First Half" or "Second Half", or empty when nothing is checked. The checks then run
     * in order: both dates, both sessions, reason, then date order; the first failure shows its
     * snackbar and nothing is submitted.
     */
    private void validateSubmit() {
        try {
            if (mySessionFromFstRB.isChecked()) {
                mySessionFrom = "First Half";
            } else if (mySessionFromSecRB.isChecked()) {
                mySessionFrom = "Second Half";
            } else {
                mySessionFrom = "";
            }
            if (mySessionToFstRB.isChecked()) {
                mySessionTo = "First Half";
            } else if (mySessionToSecRB.isChecked()) {
                mySessionTo = "Second Half";
            } else {
                mySessionTo = "";
            }
            myReasonStr = myReason.getText().toString();
            if (!myDueFromDateStr.isEmpty() && !myDueToDateStr.isEmpty()) {
                if (!mySessionFrom.equals("") && !mySessionTo.equals("")) {
                    if (!myReasonStr.equals("")) {
                        // Strict comparison, so equal millisecond values are rejected as an
                        // invalid to date.
                        if(myFromDatemillSec < myToDateMillSec) {
                            // Runs on the shared thread pool rather than AsyncTask's default
                            // serial executor.
                            new SubmitLeave(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }else {
                            myDispCmn.SnackbarAlert(myleaveApplyCL, "Please select valid To Date");
                        }
                    } else {
                        myDispCmn.SnackbarAlert(myleaveApplyCL, "Please give the reason");
                    }
                } else {
                    myDispCmn.SnackbarAlert(myleaveApplyCL, "Please select from session and to session");
                }
            } else {
                myDispCmn.SnackbarAlert(myleaveApplyCL, "Please select from date and to date");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the opening date and the minimum are today plus two days, so the from date can never be
     * earlier than that; with today the 10th, the first selectable day is the 12th.
     */
    private void openDatePicker() {
        try {
            Calendar now = Calendar.getInstance();
            now.add(Calendar.DATE, 2);
            DatePickerDialog datePicker = DatePickerDialog.newInstance(this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH));
            Calendar maxCal = Calendar.getInstance();
            maxCal.add(Calendar.DATE, 2);
            datePicker.setMinDate(maxCal);
            datePicker.vibrate(false);
            datePicker.show(getActivity().getFragmentManager(), "Date Picker");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Opens on myToDate and forbids earlier days; because myToDate holds whichever date was picked
     * last, reopening after a to date was chosen only allows that day or later.
     */
    private void openDateToPicker() {
        try {
            Calendar now = Calendar.getInstance();
            now.add(Calendar.DATE, 2);
            DatePickerDialog datePicker = DatePickerDialog.newInstance(this,
                    myToDate.get(Calendar.YEAR),
                    myToDate.get(Calendar.MONTH),
                    myToDate.get(Calendar.DAY_OF_MONTH));
            Calendar maxCal = Calendar.getInstance();
            maxCal.add(Calendar.DATE, 2);
            datePicker.setMinDate(myToDate);
            datePicker.vibrate(false);
            datePicker.show(getActivity().getFragmentManager(), "Date Picker");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Parses a "yyyy-MM-dd" string with the default time zone; on a parse failure the exception is
     * printed and 0 is returned.
     */
    private long getDateMillSec(String myDateNew) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        long milliseconds = 0;
        try {
            Date d = f.parse(myDateNew);
            milliseconds = d.getTime();
            System.out.println("Date in milli :: " + milliseconds);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        try {
            // monthOfYear is zero-based like Calendar.MONTH, so it indexes this array directly;
            // day 5 with monthOfYear 2 gives "05-Mar-" followed by the year.
            final String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            String day = "" + dayOfMonth;
            // Pads single-digit days so the day part is always two characters.
            if (dayOfMonth < 10) {
                day = "0" + day;
            }
            myDate = day + "-" + months[monthOfYear] + "-" + year;

            if (myFromDateboolean == 1) {
                myDueFromDateStr = myDate;
                myFromDateED.setText(myDate);
                // Calendar.getInstance keeps the current time of day and set changes only the
                // date, so the stored milliseconds include that time.
                myToDate = Calendar.getInstance();
                myToDate.set(year, monthOfYear, dayOfMonth);
                myFromDatemillSec = myToDate.getTimeInMillis();
            } else if (myFromDateboolean == 2) {
                myDueToDateStr = myDate;
                myToDateED.setText(myDate);
                myToDate = Calendar.getInstance();
                myToDate.set(year, monthOfYear, dayOfMonth);
                myToDateMillSec = myToDate.getTimeInMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            // Acting only on ACTION_UP opens one dialog per tap instead of one for the down and
            // one for the up.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    case R.id.my_apply_leave_from_date:
                        myFromDateboolean = 1;
                        openDatePicker();

                        break;
                    case R.id.my_apply_leave_to_date:
                        myFromDateboolean = 2;
                        // myToDate is null until some date has been picked, so the to picker
                        // cannot open before the from date exists.
                        if (myToDate == null) {
                            myDispCmn.SnackbarAlert(myleaveApplyCL, "Please select from date");
                        } else {
                            openDateToPicker();
                        }

                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles it normally.
        return false;
    }

    /**
     * Resets the strings, text fields and radio groups after a successful save; the millisecond
     * values, myToDate and the edit data are left untouched. The empty date strings make
     * validateSubmit demand new dates.
     */
    private void clearFields() {
        myDueFromDateStr = "";
        myDueToDateStr = "";
        mySessionFrom = "";
        mySessionTo = "";
        myReasonStr = "";
        myFromDateED.setText("");
        myToDateED.setText("");
        myReason.setText("");
        mySessionFromRG.clearCheck();
        mySessionToRG.clearCheck();
    }

    /**
     * Shows a progress dialog, calls saveLeave off the main thread with the form values held in
     * the fragment's fields, then reports the outcome on the main thread.
     */
    public class SubmitLeave extends AsyncTask<Void, Void, Boolean> {
        String myResponse = "";
        Progress_Dialog aProgressDialog;

        public SubmitLeave(FragmentActivity loginActivity) {
            aProgressDialog = new Progress_Dialog(loginActivity);
        }

        @Override
        protected void onPreExecute() {
            // The dialog is shown before the background work starts and dismissed first in
            // onPostExecute.
            aProgressDialog.show(""); // dialog is showing while processing
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // An edit sends "3" together with the kept leave id; a new application sends "5"
                // with the id still empty.
                if(!myLeaveArrList.isEmpty()){
                        myResponse = myWebService.saveLeave(myDispCmn.getCurrentDate(), myDueFromDateStr, myDueToDateStr, mySessionFrom, mySessionTo, myReasonStr, myLeaveIdStr, "3", "");

                }else {
                    myResponse = myWebService.saveLeave(myDispCmn.getCurrentDate(), myDueFromDateStr, myDueToDateStr, mySessionFrom, mySessionTo, myReasonStr, myLeaveIdStr, "5", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always true; success is judged from myResponse in onPostExecute instead.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            aProgressDialog.dismiss();
            try {
                // Only an exact "Success" clears the form; any other text is shown to the user
                // as-is, including an empty message when saveLeave threw and myResponse kept its
                // initial value.
                if (myResponse != null && myResponse.equals("Success")) {
                    myDispCmn.SnackbarAlert(myleaveApplyCL, "Your leave is applied successfully");
                    clearFields();
                } else {
                    myDispCmn.SnackbarAlert(myleaveApplyCL, myResponse);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
