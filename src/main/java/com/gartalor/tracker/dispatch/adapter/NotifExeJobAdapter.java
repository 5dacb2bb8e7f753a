/*
 * Lists job notifications, each showing the job ID, status, client, alarm description and time,
 * with an acknowledge area. Tapping that area stores the row index in the adapter-wide myPosition
 * and opens a feedback dialog whose Submit and Cancel buttons are handled by the adapter's own
 * onClick. Submit with a non-empty comment closes the dialog and starts NotificationACK, which
 * posts the row's alarm ID and the comment to the web service. NotificationACK reports a failure
 * through DISP_JobsIL and then asks the listener to refresh the notifications. setListener has to
 * be called before any submit, because empty comments and finished requests both go through
 * myListener.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.model.AcceptJobItem;
import com.gartalor.tracker.dispatch.model.NotifEventItem;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.ArrayList;

public class NotifExeJobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, View.OnClickListener {
    private Context myCtx;
    private LayoutInflater inflater;
    ArrayList<NotifEventItem> myNotifJbItem;

    RecyclerView myRecyclerView;
    DISP_JobsIL myListener;
    DISP_Preference myDispPref;
    TRIWebServices myWebService;
    TRICommonMethods myCMnMethd;
    DISP_Common myDispCmn;

    public NotifExeJobAdapter(Context myCtx, ArrayList<NotifEventItem> myNotifJbItem, RecyclerView myRecyclerView) {
        this.myCtx = myCtx;
        this.inflater = LayoutInflater.from(myCtx);
        this.myNotifJbItem = myNotifJbItem;
        this.myRecyclerView = myRecyclerView;

        this.myDispPref = new DISP_Preference(myCtx);
        this.myWebService = new TRIWebServices(myCtx);
        this.myDispCmn = new DISP_Common(myCtx);
        this.myCMnMethd = new TRICommonMethods(myCtx);
    }

    public void setListener(DISP_JobsIL evtL) {
        this.myListener = evtL;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.disp_notification_row, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Besides filling the text, binding tags the acknowledge layout with this position, so
            // the shared click handler can find the row. The tag holds the position as of this
            // binding.
            NotifEventItem aItem = myNotifJbItem.get(position);

            ((MyViewHolder) holder).aJobID.setText(aItem.getJobID());
            L.logDispatch("----------------->"+aItem.getJobID());

            ((MyViewHolder) holder).aJobStatus.setText(aItem.getJobStatus());
            ((MyViewHolder) holder).aClient.setText(aItem.getClientName());
            ((MyViewHolder) holder).aJobPurpose.setText(aItem.getAlarmDescription());
            ((MyViewHolder) holder).aDateTime.setText(aItem.getDateTime());
            ((MyViewHolder) holder).aAckLL.setTag(position);

        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {
        return myNotifJbItem.size();
    }


    /**
     * With the position as view type, each holder is bound only at its own position, so its tag is
     * always rewritten with the same index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Only the acknowledge layout is made clickable here; the rest of the row does not react to
     * taps.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView aJobID,aJobStatus,aClient,aJobPurpose,aDateTime;
        LinearLayout aAckLL;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            aJobID = (TextView) itemView.findViewById(R.id.notifJbuniqueID_TV);
            aJobStatus = (TextView) itemView.findViewById(R.id.notifJbStatusID_TV);
            aClient = (TextView) itemView.findViewById(R.id.notifJbClientID_TV);
            aJobPurpose = (TextView)itemView.findViewById(R.id.notifJbPurposeID_TV);
            aDateTime = (TextView)itemView.findViewById(R.id.notifJbDateTimeID_TV);
            aAckLL =  (LinearLayout) itemView.findViewById(R.id.notifJbAckID_LL);
            aAckLL.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.notifJbAckID_LL:
                    // setTag(position) in binding boxed the index as an Integer, and this cast
                    // unboxes it. It is copied into the adapter's myPosition because the dialog's
                    // Submit handler, which is outside this holder, reads the row from there.
                    int textviewPosition = (int)view.getTag();
                    myPosition = textviewPosition;
                    showFeedbackScreen();
                    break;
            }
        }
    }









    //<editor-fold desc="Feed Back Dialog">

    TextView myFeedBack_Sub_TV, myFeedBack_Can_TV;
    /**
     * These fields hold the views of the most recently built feedback dialog. showFeedbackScreen
     * replaces them each time it builds a new dialog.
     */
    EditText myFeedBack_Cmn_ET;
    Dialog myFeedBackDialog;

    /**
     * Index into myNotifJbItem of the row whose acknowledgement dialog is open. It is set in the
     * holder's onClick before the dialog shows and read on Submit.
     */
    int myPosition;

    /**
     * Handles the two dialog buttons. Cancel only dismisses, and nothing is sent.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dis_newFBCan_ID_BT:
                myFeedBackDialog.dismiss();
                break;
            case R.id.dis_newFBSub_ID_BT:
                String aAlarmID = myNotifJbItem.get(myPosition).getAlarmID();
                String aComments = myFeedBack_Cmn_ET.getText().toString();
                // Only an exactly empty string is rejected, so a comment made only of spaces is
                // sent. On rejection the dialog is not dismissed and stays open while the listener
                // shows the message.
                if (!aComments.equals("")) {
                    myFeedBackDialog.dismiss();
                    // From HONEYCOMB on, the task runs on the thread pool instead of the serial
                    // default executor. Older releases have only execute(), because
                    // executeOnExecutor arrived with that release.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        new NotificationACK(myCtx,aAlarmID,aComments).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new NotificationACK(myCtx,aAlarmID,aComments).execute();
                    }


                } else {
                    myListener.updateJobStatus("Please provide a valid reason");
                }
                break;
        }

    }

    /**
     * Builds a fresh dialog on each tap. The transparent window background lets the layout draw
     * its own shape, and the title and hint come from string resources.
     */
    private void showFeedbackScreen() {
        myFeedBackDialog = new Dialog(myCtx);
        myFeedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFeedBackDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myFeedBackDialog.setContentView(R.layout.disp_newfeedback_dialog_new);

        TextView aTitle = (TextView) myFeedBackDialog.findViewById(R.id.disp_newFBTitle_ID_TV);
        aTitle.setText(myCtx.getResources().getString(R.string.new_AckTitle));

        myFeedBack_Cmn_ET = (EditText) myFeedBackDialog.findViewById(R.id.dis_newFBCmn_ID_ET);
        myFeedBack_Cmn_ET.setHint(myCtx.getResources().getString(R.string.new_AckComments));
        myFeedBack_Sub_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBSub_ID_BT);
        myFeedBack_Can_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBCan_ID_BT);

        myFeedBack_Sub_TV.setOnClickListener(this);
        myFeedBack_Can_TV.setOnClickListener(this);

        // The layout's attachment control is hidden, which leaves only the comment field and the
        // two buttons.
        View aAttachment = myFeedBackDialog.findViewById(R.id.dis_filterFD_ID_BT);
        aAttachment.setVisibility(View.GONE);

        // Back presses and outside taps do not close the dialog, so Cancel or a non-empty Submit
        // is the only way out.
        myFeedBackDialog.setCancelable(false);

        myFeedBackDialog.show();
    }

    /**
     * Sends one acknowledgement for one alarm ID and comment. Each submit creates a new instance,
     * since an AsyncTask runs only once.
     */
    public class NotificationACK extends AsyncTask<Void,Void,Boolean> {

        Progress_Dialog aProgressDialog;
        String myAlarmID,myComments;
        int myPosition;
        String myDueOn, myResponse;
        AcceptJobItem myJobItem;

        public NotificationACK(Context aCtx, String alarmID, String comments){

            aProgressDialog = new Progress_Dialog(aCtx);
            myAlarmID = alarmID;
            myComments = comments;
        }

        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Exceptions are dropped here. The outcome is judged from myResponse, and the returned
            // Boolean is not checked.
            try {
                myResponse = myWebService.saveJobAcknowledgement(myAlarmID,myComments);
            }catch (Exception e){
            }
            return true;
        }


        @Override
        protected void onPostExecute(Boolean aResult) {
            super.onPostExecute(aResult);
            // The progress dialog is dismissed first, so it is gone before the listener shows any
            // status or refreshes.
            aProgressDialog.dismiss();

            // Only "1" is an acknowledgement; null (failed call) or "0" (refused) is reported.
            if (!"1".equals(myResponse)) {
                myListener.updateJobStatus("Unable to send acknowledgement, please try again");
            }

            // Called whatever the response, so the list shows the server's state again.
            myListener.updateNotification();

        }

    }

    //</editor-fold>

}
