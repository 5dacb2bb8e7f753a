/*
 * Shows one row per executive with job counts by status and a switch that turns that executive's
 * notifications on or off. Flipping the switch opens a confirmation dialog. Confirming starts
 * NotificationFun, which sends the executive's model code and a 1 or 0 flag to the web service and
 * then shows a toast. Declining, or a failed update, asks the owning ManagerFragment to reload its
 * list so the switch shows the stored state again. Tapping a row stores the executive's model code
 * in DISP_Preference, retitles the DispatchMain header and pushes an EmployeeFragment onto the
 * back stack.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.fragment.EmployeeFragment;
import com.gartalor.tracker.dispatch.fragment.ManagerFragment;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.model.MngrExeEventItem;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.ArrayList;

public class MngrExeJobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants {
	private Context myCtx;
    private LayoutInflater inflater;

    ArrayList<MngrExeEventItem> myMngrExeJbItem;
	RecyclerView 				myRecyclerView;
	DISP_JobsIL myListener;
	TRIWebServices 				myWebService;
	DISP_Preference 			myDispPref;
	RecyclerView.ViewHolder myholder;
	ManagerFragment myManagerFragment;

    /**
     * myCtx must be castable to both DispatchMain and AppCompatActivity, because row taps cast it
     * to each. myRecyclerView must be the list this adapter fills, because taps turn a row view
     * back into an index through it. manager_fragment is used to reload the rows after a declined
     * or failed change.
     */
    public MngrExeJobAdapter(Context myCtx, ArrayList<MngrExeEventItem> myMngrExeJbItem, RecyclerView myRecyclerView, ManagerFragment manager_fragment) {
        this.myCtx = myCtx;
        this.inflater = LayoutInflater.from(myCtx);
        this.myMngrExeJbItem = myMngrExeJbItem;
        this.myRecyclerView = myRecyclerView;
        this.myWebService = new TRIWebServices(this.myCtx);
        this.myDispPref = new DISP_Preference(myCtx);
        this.myManagerFragment = manager_fragment;
    }

    public void setListener(DISP_JobsIL evtL){
        this.myListener = evtL;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.disp_manager_row, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The whole binding runs inside a try whose catch ignores every exception, so a failing
        // item or cast leaves the row partly filled with nothing reported.
        try {

            myholder = holder;

            // The item is captured by the switch listener below, so a toggle acts on the executive
            // bound here. Boolean.parseBoolean is true only for "true" in any letter case; for
            // example, "1" or a null flag shows the switch off.
            final MngrExeEventItem aItem = myMngrExeJbItem.get(position);

            ((MyViewHolder) holder).aNameTV.setText(aItem.getName());
            ((MyViewHolder) holder).aPendingTV.setText(aItem.getPendingCount());
            ((MyViewHolder) holder).aInprogressTV.setText(aItem.getInprogressCount());
            ((MyViewHolder) holder).aCompletedTV.setText(aItem.getCompletedCount());
            ((MyViewHolder) holder).aAcceptedTV.setText(aItem.getAcceptedCount());
            ((MyViewHolder) holder).aDeclinedTV.setText(aItem.getDeclinedCount());
            ((MyViewHolder) holder).aNotifySwitch.setChecked(Boolean.parseBoolean(aItem.getIsNotificationEnable()));

            ((MyViewHolder) holder).aNotifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    // b is the new checked state. The switch has already moved when this runs,
                    // which is why a declined dialog has to reload the list to move it back.
                    if (b) {
                        enableNotification(aItem.getModelCode(), 1);
                    } else {
                        enableNotification(aItem.getModelCode(), 0);
                    }

                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * aNotify is 1 to turn notifications on and 0 to turn them off. Nothing is sent until the
     * positive button is pressed.
     */
    private void enableNotification(String aModelCode, int aNotify) {

        new AlertDialog.Builder(myCtx)
                .setTitle("Notification")
                .setMessage("Are you sure you want to enable notification for this executive?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Running on the thread pool executor lets this request overlap other
                        // AsyncTasks instead of queuing behind them on the serial default
                        // executor.
                        new NotificationFun(myCtx, aNotify, aModelCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // reload the list so the switch returns to its stored state
                        myManagerFragment.loadJobsList();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }

    @Override
    public int getItemCount() {
        return myMngrExeJbItem.size();
    }

    /**
     * Each position becomes its own view type, so RecyclerView reuses a holder only for the same
     * position, at the cost of one holder per row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Holds one row's views. The whole row view is its own click target, and a tap opens that
     * executive's detail screen.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView aNameTV,aPendingTV,aInprogressTV,aCompletedTV,aAcceptedTV,aDeclinedTV;
        Switch aNotifySwitch;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            aNameTV = (TextView) itemView.findViewById(R.id.mngrExeNameID_TV);
            aPendingTV = (TextView) itemView.findViewById(R.id.mngrExePendingID_TV);
            aInprogressTV = (TextView) itemView.findViewById(R.id.mngrExeInpID_TV);
            aCompletedTV = (TextView) itemView.findViewById(R.id.mngrExeCompID_TV);
            aAcceptedTV = (TextView) itemView.findViewById(R.id.mngrExeAcceptedID_TV);
            aDeclinedTV = (TextView) itemView.findViewById(R.id.mngrExeDecID_TV);
            aNotifySwitch = (Switch) itemView.findViewById(R.id.notify_id);
            itemView.setOnClickListener(this);

        }

        private void enableNotification() {

            new AlertDialog.Builder(myCtx)
                    .setTitle("Notification")
                    .setMessage("Are you sure you want to enable notification?")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        }

        @Override
        public void onClick(View view) {
            // getChildLayoutPosition turns the tapped row view back into its index in
            // myMngrExeJbItem. It gives -1 (NO_POSITION) for a view that is not laid out, and get
            // would then throw.
            int itemPosition = myRecyclerView.getChildLayoutPosition(view);
            MngrExeEventItem aItem = myMngrExeJbItem.get(itemPosition);

            ((DispatchMain)myCtx).setHeader_ChildFrag(0);
            ((DispatchMain)myCtx).setHeaderTitle(aItem.getName());

            // The fragment is created with no arguments. The only link to the chosen executive
            // passed along here is the model code stored on the next line, which is written before
            // the commit.
            Fragment nextFragment = new EmployeeFragment();
            myDispPref.setModelCode(aItem.getModelCode());

            // add() places the fragment over what is already in container_body instead of
            // replacing it. addToBackStack lets the back key pop it and return to the manager
            // list.
            FragmentTransaction fragmentTransaction = ((AppCompatActivity) myCtx).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container_body, nextFragment);
            fragmentTransaction.addToBackStack("employee_details");
            fragmentTransaction.commit();
        }
    }

    /**
     * Runs one notification update: the progress dialog on the main thread, the web call on a
     * worker thread, and the result handling back on the main thread. An AsyncTask can be executed
     * only once, so each confirmation creates a new instance.
     */
    public class NotificationFun extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;
        int myisNotify;
        String myModelCode,myResponse;


        public NotificationFun(Context aCtx, int isNotify, String modelcode) {

            try {
                aProgressDialog = new Progress_Dialog(aCtx);
                myisNotify = isNotify;
                myModelCode= modelcode;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            // Exceptions are only printed here. The returned Boolean is always true, so
            // onPostExecute judges success from myResponse alone.
            try {

                myResponse = myWebService.enablenotification1(myModelCode, myisNotify);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aResult) {
            super.onPostExecute(aResult);
            // myResponse was written on the worker thread. AsyncTask guarantees doInBackground has
            // finished before onPostExecute runs, so the value read here is complete.
            aProgressDialog.dismiss();


            try {
                // Only the exact response "1" counts as success. A null response, for example
                // after a failed call, is treated as a failure.
                if ("1".equals(myResponse)) {
                    Toast.makeText(myCtx, "Successfully updated", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(myCtx, "Please try again", Toast.LENGTH_SHORT).show();
                    // Reloading rebuilds the rows from the fragment's fresh data, which puts the
                    // switch back to its stored value after a failed update.
                    myManagerFragment.loadJobsList();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
