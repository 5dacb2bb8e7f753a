package com.gartalor.tracker.dispatch.fragment;

import static com.gartalor.tracker.SalesScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/** The alarm of a job past its due day, acknowledged with a comment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class NotificationFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void anOverdueJobsAlarmIsAcknowledged() throws Exception {
        DispatchMain main = notifications();
        View row = JobScreens.row(JobScreens.jobs(main, R.id.notifExeJobList, 1), 0);
        Map<String, Object> job = stub.server.db().row("select job_code, due_on from job where purpose = 'Follow up the quotation' and org_id = (select org_id from organisation where org_code = 'WTT')"
                + " and user_id = (select user_id from app_user where user_name = 'meena')");
        assertEquals(job.get("job_code"), text(row, R.id.notifJbuniqueID_TV));
        assertEquals("Pending", text(row, R.id.notifJbStatusID_TV));
        assertEquals("Anna Traders WTT", text(row, R.id.notifJbClientID_TV));
        assertEquals("Job was due on " + new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH).format(job.get("due_on")),
                text(row, R.id.notifJbPurposeID_TV));

        Dialog comment = acknowledge(row, "Customer asked to call next week");
        JobScreens.loaded();
        assertEquals(View.VISIBLE, main.findViewById(R.id.notifExeJobempty_ID_TV).getVisibility());
        assertEquals("Customer asked to call next week", stub.server.db().value("select comment from job_alarm"));
        assertFalse(comment.isShowing());
    }

    @Test
    public void anAcknowledgementNeedsAComment() throws Exception {
        DispatchMain main = notifications();
        Dialog comment = acknowledge(JobScreens.row(JobScreens.jobs(main, R.id.notifExeJobList, 1), 0), "");
        StubServerRule.snackbar(main, "Please provide a valid reason");
        assertTrue(comment.isShowing());
        assertNull(stub.server.db().value("select acknowledged_at from job_alarm"));
    }

    /** Meena's notifications (drawer position 7). */
    private DispatchMain notifications() throws Exception {
        DispatchMain main = JobScreens.planner(stub);
        main.displayView1(7);
        JobScreens.shown(main, NotificationFragment.class);
        return main;
    }

    /** Acknowledges the row's alarm with the comment; returns the comment dialog. */
    private static Dialog acknowledge(View row, String text) {
        row.findViewById(R.id.notifJbAckID_LL).performClick();
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.dis_newFBCmn_ID_ET)).setText(text);
        comment.findViewById(R.id.dis_newFBSub_ID_BT).performClick();
        return comment;
    }
}
