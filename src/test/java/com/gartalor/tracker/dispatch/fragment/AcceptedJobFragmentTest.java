package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/** The accepted jobs step through their states on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class AcceptedJobFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void aStartedJobIsPutOnHold() throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, "SRM", "karthik");
        RecyclerView list = JobScreens.acceptedJobs(main, 3);
        View row = JobScreens.row(list, 0);
        assertEquals("SRM-106", text(row, R.id.accpJbuniqueID_TV));
        assertEquals("Started", text(row, R.id.accpJobStateTV_ID));

        row.findViewById(R.id.accpJbHoldID_BTn).performClick();
        StubServerRule.snackbar(main, "Your job has been put on hold");
        StubServerRule.waitUntil(() -> "On hold".equals(text(list.getChildAt(0), R.id.accpJobStateTV_ID)));
        assertEquals("On-Hold", stub.server.db().value("select status from job where job_code = 'SRM-106'"));
    }

    @Test
    public void theBatteryVanReportsItsArrival() throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, "DAB", "imran");
        RecyclerView list = JobScreens.acceptedJobs(main, 3);
        View row = JobScreens.row(list, 0);
        assertEquals("On the way", text(row, R.id.amap_accpJobStateTV_ID));

        row.findViewById(R.id.amap_accpJbHoldID_BTn).performClick();
        StubServerRule.snackbar(main, "Your job has been Reached");
        assertEquals("Reached", stub.server.db().value("select status from job where job_code = 'DAB-706'"));
    }

    @Test
    public void oneJobAtATimeAndARescheduleNeedsALaterDayAndAReason() throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, "SRM", "karthik");
        RecyclerView list = JobScreens.acceptedJobs(main, 3);
        View accepted = JobScreens.row(list, 1);
        assertEquals("SRM-104", text(accepted, R.id.accpJbuniqueID_TV));
        accepted.findViewById(R.id.accpJbStartID_BTn).performClick();
        StubServerRule.snackbar(main, "You can not start more than a job at a time");

        accepted.findViewById(R.id.accpResheduleID_IV).performClick();
        Dialog reschedule = ShadowDialog.getLatestDialog();
        TextView day = reschedule.findViewById(R.id.dis_filterFD_ID_BT);
        EditText reason = reschedule.findViewById(R.id.dis_newFBCmn_ID_ET);
        reschedule.findViewById(R.id.dis_newFBSub_ID_BT).performClick();
        StubServerRule.snackbar(main, "Please select the date");
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        day.setText(format.format(new Date()));
        reschedule.findViewById(R.id.dis_newFBSub_ID_BT).performClick();
        StubServerRule.snackbar(main, "Please select the future date");
        String tomorrow = format.format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        day.setText(tomorrow);
        reschedule.findViewById(R.id.dis_newFBSub_ID_BT).performClick();
        StubServerRule.snackbar(main, "Please provide a valid reason");

        reason.setText("Customer is out of town");
        Object schedule = main.getSupportFragmentManager().findFragmentByTag("MY SCHEDULE");
        reschedule.findViewById(R.id.dis_newFBSub_ID_BT).performClick();
        // the schedule is built again: the job is back among the new ones
        StubServerRule.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("MY SCHEDULE") != schedule
                && "4".equals(count(main, 0)) && "2".equals(count(main, 1)));
        Map<String, Object> job = stub.server.db().row("select status, due_on from job where job_code = 'SRM-104'");
        assertEquals("Pending", job.get("status"));
        assertEquals(tomorrow, format.format(job.get("due_on")));
    }

    @Test
    public void anAcceptedJobIsDeclinedWithAReason() throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, "SRM", "karthik");
        RecyclerView list = JobScreens.acceptedJobs(main, 3);
        JobScreens.row(list, 1).findViewById(R.id.accpJbDecID_BTn).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.dis_newFBSub_ID_BT).performClick();
        StubServerRule.snackbar(main, "Please provide a valid reason");
        ((EditText) reason.findViewById(R.id.dis_newFBCmn_ID_ET)).setText("Part not in stock");
        reason.findViewById(R.id.dis_newFBSub_ID_BT).performClick();
        StubServerRule.snackbar(main, "Your job has been declined successfully");
        assertEquals("Decline", stub.server.db().value("select status from job where job_code = 'SRM-104'"));
        StubServerRule.waitUntil(() -> "2".equals(count(main, 1)));
    }

    @Test
    public void moreJobsLoadByThePageAndAPullRefreshes() throws Exception {
        // four more accepted jobs for karthik: seven, more than the first page of five
        stub.server.db().update("insert into job(org_id, job_code, customer_id, user_id, purpose, status, priority_id,"
                + " schedule_type, due_on, task_hours, latitude, longitude) select org_id, 'SRM-9' || x, customer_id, user_id,"
                + " purpose, 'Accepted', priority_id, schedule_type, dateadd('DAY', 2, due_on), task_hours, latitude, longitude"
                + " from job cross join (values (1), (2), (3), (4)) as r(x) where job_code = 'SRM-104'");
        DispatchMain main = JobScreens.mySchedule(stub, "SRM", "karthik");
        RecyclerView list = JobScreens.acceptedJobs(main, 5);
        Button more = ((View) list.getParent().getParent()).findViewById(R.id.newJobloadMore_BT);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        JobScreens.jobs(main, R.id.accpJobList, 7);

        stub.server.db().update("update job set status = 'Completed' where job_code = 'SRM-105'");
        SwipeRefreshLayout pull = main.findViewById(R.id.accpJob_SRL);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        JobScreens.jobs(main, R.id.accpJobList, 6);
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void theBatteryVanNavigatesToTheSelectedJobAndGoesOnDuty() throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, "DAB", "imran");
        RecyclerView list = JobScreens.acceptedJobs(main, 3);
        shadowOf(main).clickMenuItem(R.id.menu_map_route);
        StubServerRule.snackbar(main, "Please select any one job");
        JobScreens.row(list, 0).findViewById(R.id.amap_accpCheckID_CB).performClick();
        shadowOf(main).clickMenuItem(R.id.menu_map_route);
        Intent navigation = shadowOf(main).getNextStartedActivity();
        Object[] place = stub.server.db().row("select latitude, longitude from job where job_code = 'DAB-706'").values().toArray();
        assertEquals("google.navigation:q=" + place[0] + "," + place[1], navigation.getDataString());

        ToggleButton duty = main.findViewById(R.id.switch_show_protected);
        duty.setChecked(true);
        assertEquals("Active", stub.server.db().value("select status from job_activity where msg_type = '12'"));
    }

    private static String count(DispatchMain main, int tab) {
        return ((TextView) ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(tab).getCustomView()
                .findViewById(R.id.myschtabcount_ID_IV)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
