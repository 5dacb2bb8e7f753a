package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A manager approves an executive's pending leave; both the approval list and the executive's own list show it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class LeaveApprovalTest {
    private static final int LEAVE_APPROVAL = 12; // imran's menu id 23

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void aPendingLeaveIsApprovedAndBothListsShowIt() throws Exception {
        DispatchMain main = PeopleScreens.open(stub, "DAB", "imran", LEAVE_APPROVAL);
        View ravi = JobScreens.row(PeopleScreens.rows(main, R.id.myLeaveViewRV, 2), 0);
        assertEquals("Ravi Shankar", PeopleScreens.text(ravi, R.id.leave_exe_name));
        assertEquals("Pending", PeopleScreens.text(ravi, R.id.my_adapter_leave_status));
        ravi.findViewById(R.id.myleave_edit_LL).performClick();
        Dialog remarks = PeopleScreens.dialog();
        ((EditText) remarks.findViewById(R.id.dis_newFBCmn_ID_ET)).setText("Enjoy the function");
        remarks.findViewById(R.id.dis_newFBSub_ID_BT_hold).performClick();

        StubServerRule.waitUntil(() -> "Leave is approved".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> leave = stub.server.db().row("select l.status, l.remarks, d.user_name as decided_by from leave_request l"
                + " join app_user u on u.user_id = l.user_id join app_user d on d.user_id = l.decided_by where u.user_name = 'ravi'");
        assertEquals("Approved", leave.get("status"));
        assertEquals("Enjoy the function", leave.get("remarks"));
        assertEquals("imran", leave.get("decided_by"));
        // approved leaves are listed by their first day: salim's of last week, then ravi's
        StubServerRule.waitUntil(() -> "Approved".equals(status(main.findViewById(R.id.myLeaveViewRV), 1)));

        DispatchMain own = PeopleScreens.open(stub, "DAB", "ravi", LeaveManagementTest.LEAVE_MANAGEMENT);
        View row = JobScreens.row(PeopleScreens.rows(own, R.id.myLeaveViewRV, 1), 0);
        assertEquals("Approved", PeopleScreens.text(row, R.id.my_adapter_leave_status));
        assertEquals("Enjoy the function", PeopleScreens.text(row, R.id.my_adapter_remark_emp));
    }

    @Test
    public void aRejectionNeedsRemarksAndALeaveCancelledMeanwhileStaysCancelled() throws Exception {
        DispatchMain main = PeopleScreens.open(stub, "DAB", "imran", LEAVE_APPROVAL);
        View ravi = JobScreens.row(PeopleScreens.rows(main, R.id.myLeaveViewRV, 2), 0);
        ravi.findViewById(R.id.myleave_calcel_LL).performClick();
        Dialog remarks = PeopleScreens.dialog();
        remarks.findViewById(R.id.dis_newFBSub_ID_BT_hold).performClick();
        StubServerRule.waitUntil(() -> "Please give the remarks".equals(ShadowToast.getTextOfLatestToast()));
        remarks.findViewById(R.id.dis_newFBCan_ID_BT_hold).performClick();

        stub.server.db().update("update leave_request set status = 'Cancelled' where status = 'Pending'");
        ravi.findViewById(R.id.myleave_edit_LL).performClick();
        PeopleScreens.dialog().findViewById(R.id.dis_newFBSub_ID_BT_hold).performClick();
        StubServerRule.waitUntil(() -> "This leave is already Cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Cancelled", stub.server.db().value("select l.status from leave_request l join app_user u on u.user_id = l.user_id"
                + " where u.user_name = 'ravi'"));
    }

    private static String status(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : PeopleScreens.text(row.itemView, R.id.my_adapter_leave_status);
    }
}
