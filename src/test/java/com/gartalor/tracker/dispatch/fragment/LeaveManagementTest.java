package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowToast;

import java.sql.Date;
import java.time.LocalDate;
import java.util.Map;

/** An executive applies for leave, edits a pending one and cancels it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class LeaveManagementTest {
    static final int LEAVE_MANAGEMENT = 5; // ravi's menu id 22

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void aLeaveIsAppliedAndListed() throws Exception {
        DispatchMain main = PeopleScreens.open(stub, "DAB", "ravi", LEAVE_MANAGEMENT);
        PeopleScreens.rows(main, R.id.myLeaveViewRV, 1);
        main.findViewById(R.id.add_leave_button).performClick();
        LeaveManagementAddLeave form = form(main);
        LocalDate from = LocalDate.now().plusDays(10);
        fill(main, form, from, from.plusDays(2), "Sister's wedding");
        main.findViewById(R.id.my_apply_leave_button).performClick();

        StubServerRule.snackbar(main, "Your leave is applied successfully");
        Map<String, Object> leave = stub.server.db().row("select l.* from leave_request l join app_user u on u.user_id = l.user_id"
                + " where u.user_name = 'ravi' and l.reason = ?", "Sister's wedding");
        assertEquals("Pending", leave.get("status"));
        assertEquals(Date.valueOf(from), leave.get("from_date"));
        assertEquals("Second Half", leave.get("session_to"));

        main.displayView1(LEAVE_MANAGEMENT);
        View row = JobScreens.row(PeopleScreens.rows(main, R.id.myLeaveViewRV, 2), 0);
        assertEquals("Sister's wedding", PeopleScreens.text(row, R.id.my_adapter_remark));
        assertEquals("Pending", PeopleScreens.text(row, R.id.my_adapter_leave_status));
    }

    @Test
    public void aPendingLeaveIsEditedAndCancelled() throws Exception {
        DispatchMain main = PeopleScreens.open(stub, "DAB", "ravi", LEAVE_MANAGEMENT);
        JobScreens.row(PeopleScreens.rows(main, R.id.myLeaveViewRV, 1), 0).findViewById(R.id.myleave_edit_LL).performClick();
        LeaveManagementAddLeave form = form(main);
        assertEquals("Family function", ((EditText) main.findViewById(R.id.my_apply_leave_reason)).getText().toString());
        LocalDate from = LocalDate.now().plusDays(6);
        fill(main, form, from, from.plusDays(1), "Family function in Madurai");
        main.findViewById(R.id.my_apply_leave_button).performClick();
        StubServerRule.snackbar(main, "Your leave is applied successfully");
        Map<String, Object> leave = stub.server.db().row("select l.* from leave_request l join app_user u on u.user_id = l.user_id"
                + " where u.user_name = 'ravi'");
        assertEquals("Family function in Madurai", leave.get("reason"));
        assertEquals(Date.valueOf(from), leave.get("from_date"));

        main.displayView1(LEAVE_MANAGEMENT);
        JobScreens.row(PeopleScreens.rows(main, R.id.myLeaveViewRV, 1), 0).findViewById(R.id.myleave_calcel_LL).performClick();
        Dialog reason = PeopleScreens.dialog();
        reason.findViewById(R.id.dis_newFBSub_ID_BT_hold).performClick();
        StubServerRule.waitUntil(() -> "Please give the reason".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reason.findViewById(R.id.dis_newFBCmn_ID_ET)).setText("Function postponed");
        reason.findViewById(R.id.dis_newFBSub_ID_BT_hold).performClick();
        StubServerRule.waitUntil(() -> "Your leave is cancelled successfully".equals(ShadowToast.getTextOfLatestToast()));
        StubServerRule.waitUntil(() -> PeopleScreens.text(main, R.id.my_adapter_leave_status).equals("Cancelled"));
        assertEquals("Function postponed", stub.server.db().value("select cancel_reason from leave_request where leave_id = ?",
                leave.get("leave_id")));
    }

    @Test
    public void theFormAndTheServerRefuseAnIncompleteOrOverlappingLeave() throws Exception {
        DispatchMain main = PeopleScreens.open(stub, "DAB", "ravi", LEAVE_MANAGEMENT);
        PeopleScreens.rows(main, R.id.myLeaveViewRV, 1);
        main.findViewById(R.id.add_leave_button).performClick();
        LeaveManagementAddLeave form = form(main);
        main.findViewById(R.id.my_apply_leave_button).performClick();
        StubServerRule.snackbar(main, "Please select from date and to date");
        LocalDate from = LocalDate.now().plusDays(4);
        fill(main, form, from, from.plusDays(2), "");
        main.findViewById(R.id.my_apply_leave_button).performClick();
        StubServerRule.snackbar(main, "Please give the reason");

        // the days touch the pending leave of next week
        ((EditText) main.findViewById(R.id.my_apply_leave_reason)).setText("Travel");
        main.findViewById(R.id.my_apply_leave_button).performClick();
        StubServerRule.snackbar(main, "Leave already applied for these dates");
        assertEquals(1L, stub.server.db().value("select count(*) from leave_request l join app_user u on u.user_id = l.user_id"
                + " where u.user_name = 'ravi'"));
    }

    private static LeaveManagementAddLeave form(DispatchMain main) throws InterruptedException {
        StubServerRule.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof LeaveManagementAddLeave
                && main.findViewById(R.id.my_apply_leave_button) != null);
        return (LeaveManagementAddLeave) main.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /**
     * Fills the form: the two days as the date pickers hand them over (the library's picker cannot
     * open under the test build: its fonts are library assets the resource APK does not hold), the
     * first half of the first day to the second half of the last, the reason.
     */
    private static void fill(DispatchMain main, LeaveManagementAddLeave form, LocalDate from, LocalDate to, String reason) {
        form.myFromDateboolean = 1;
        form.onDateSet(null, from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        form.myFromDateboolean = 2;
        form.onDateSet(null, to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        main.findViewById(R.id.session_from_first_RB).performClick();
        main.findViewById(R.id.session_to_second_RB).performClick();
        ((EditText) main.findViewById(R.id.my_apply_leave_reason)).setText(reason);
    }
}
