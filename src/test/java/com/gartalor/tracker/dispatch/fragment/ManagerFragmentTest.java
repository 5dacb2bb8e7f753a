package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

/** The executives of the organisation with their job counts, their jobs, re-assigning a new job, performance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ManagerFragmentTest {
    private static final int EXECUTIVES = 8; // imran's menu id 7
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theDateFilterCountsTheJobsAndTheSwitchTurnsNotificationsOn() throws Exception {
        DispatchMain main = PeopleScreens.open(stub, "DAB", "imran", EXECUTIVES);
        RecyclerView list = PeopleScreens.rows(main, R.id.mngrExeJobList, 2);
        View ravi = JobScreens.row(list, 0);
        assertEquals("Ravi Shankar", PeopleScreens.text(ravi, R.id.mngrExeNameID_TV));
        // the last 30 days: the new job past due, the accepted one and the job completed late today
        assertEquals("1 1 0 1 0", counts(ravi));

        Dialog filter = PeopleScreens.filter(main, LocalDate.now(), LocalDate.now().plusDays(1));
        filter.findViewById(R.id.dis_filterSub_ID_BT).performClick();
        StubServerRule.waitUntil(() -> list(main).findViewHolderForAdapterPosition(0) != null
                && counts(list(main).findViewHolderForAdapterPosition(0).itemView).equals("1 1 1 2 1"));
        assertFalse(filter.isShowing());

        Switch salim = JobScreens.row(list(main), 1).findViewById(R.id.notify_id);
        assertFalse(salim.isChecked());
        salim.setChecked(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StubServerRule.waitUntil(() -> "Successfully updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, stub.server.db().value("select e.notification_enabled from executive e"
                + " join app_user u on u.user_id = e.user_id where u.user_name = 'salim'"));
    }

    @Test
    public void anExecutivesNewJobIsReassignedAndThePerformanceShown() throws Exception {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        range(LocalDate.now(), tomorrow);
        DispatchMain main = PeopleScreens.open(stub, "DAB", "imran", EXECUTIVES);
        JobScreens.row(PeopleScreens.rows(main, R.id.mngrExeJobList, 2), 0).performClick();

        // due today and tomorrow: 5 planned jobs (the declined one aside), two of them completed
        StubServerRule.waitUntil(() -> main.findViewById(R.id.aEmp_PF_Overall_TV_ID) != null
                && PeopleScreens.text(main, R.id.aEmp_PF_Overall_TV_ID).equals("40.00 %"));
        assertTrue(main.findViewById(R.id.aEmp_PFPiechart).isShown());

        View tab = tabPage(main, 0);
        View job = JobScreens.row(PeopleScreens.rowsIn(tab, R.id.aEmpJobDetailSec_RV_ID, 1), 0);
        String jobCode = PeopleScreens.text(job, R.id.aEmpJbuniqueID_TV);
        assertEquals("Battery check", PeopleScreens.text(job, R.id.aEmpJbPurposeID_TV));
        job.findViewById(R.id.JbReAssignID_BTn).performClick();
        Dialog reassign = PeopleScreens.dialog();
        PeopleScreens.choose(reassign.findViewById(R.id.execuAssID_SP_dialog), 2, "Salim Basha");
        dueTime(reassign, tomorrow.atTime(11, 30));
        reassign.findViewById(R.id.assign_btn).performClick();

        StubServerRule.waitUntil(() -> "Your re-schedule job has been created successfully".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> moved = stub.server.db().row("select u.user_name, j.due_on, j.status from job j"
                + " join app_user u on u.user_id = j.user_id where j.job_code = ?", jobCode);
        assertEquals("salim", moved.get("user_name"));
        assertEquals(Timestamp.valueOf(tomorrow.atTime(11, 30)), moved.get("due_on"));
        assertEquals("Pending", moved.get("status"));
        StubServerRule.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof ManagerFragment);
    }

    @Test
    public void theFilterAndTheReassignFormRefuseWhatTheyCannotTake() throws Exception {
        DispatchMain main = PeopleScreens.open(stub, "DAB", "imran", EXECUTIVES);
        PeopleScreens.rows(main, R.id.mngrExeJobList, 2);
        Dialog filter = PeopleScreens.filter(main, LocalDate.now().minusDays(3), LocalDate.now());
        filter.findViewById(R.id.dis_filterSub_ID_BT).performClick();
        StubServerRule.snackbar(main, "Please select the dates for maximum 2 days");
        filter.findViewById(R.id.dis_filterCan_ID_BT).performClick();
        filter = PeopleScreens.filter(main, LocalDate.now(), LocalDate.now().minusDays(1));
        filter.findViewById(R.id.dis_filterSub_ID_BT).performClick();
        StubServerRule.snackbar(main, "From Date should be lesser than To Date");
        filter.findViewById(R.id.dis_filterCan_ID_BT).performClick();

        range(LocalDate.now(), LocalDate.now().plusDays(1));
        JobScreens.row(list(main), 0).performClick();
        View job = JobScreens.row(PeopleScreens.rowsIn(tabPage(main, 0), R.id.aEmpJobDetailSec_RV_ID, 1), 0);
        job.findViewById(R.id.JbReAssignID_BTn).performClick();
        Dialog reassign = PeopleScreens.dialog();
        reassign.findViewById(R.id.assign_btn).performClick();
        assertEquals("Please select the date", ShadowToast.getTextOfLatestToast());
        dueTime(reassign, LocalDate.now().plusDays(1).atTime(10, 0));
        reassign.findViewById(R.id.assign_btn).performClick();
        assertEquals("Please select the executive", ShadowToast.getTextOfLatestToast());

        // the executive accepted the job meanwhile: it is no longer new, the server keeps it
        String jobCode = PeopleScreens.text(job, R.id.aEmpJbuniqueID_TV);
        stub.server.db().update("update job set status = 'Accepted' where job_code = ?", jobCode);
        PeopleScreens.choose(reassign.findViewById(R.id.execuAssID_SP_dialog), 2, "Salim Basha");
        reassign.findViewById(R.id.assign_btn).performClick();
        StubServerRule.waitUntil(() -> "Unable to create your new job. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ravi", stub.server.db().value("select u.user_name from job j join app_user u on u.user_id = j.user_id"
                + " where j.job_code = ?", jobCode));
    }

    private static RecyclerView list(DispatchMain main) {
        return main.findViewById(R.id.mngrExeJobList);
    }

    private static String counts(View row) {
        return PeopleScreens.text(row, R.id.mngrExePendingID_TV) + " " + PeopleScreens.text(row, R.id.mngrExeAcceptedID_TV) + " "
                + PeopleScreens.text(row, R.id.mngrExeInpID_TV) + " " + PeopleScreens.text(row, R.id.mngrExeCompID_TV) + " "
                + PeopleScreens.text(row, R.id.mngrExeDecID_TV);
    }

    /** The date range the filter saves, as the filter leaves it. */
    private void range(LocalDate from, LocalDate to) {
        DISP_Preference prefs = new DISP_Preference(stub.app);
        prefs.setDisp_FromDate(from.format(DAY));
        prefs.setDisp_ToDate(to.format(DAY));
    }

    /** The page of the job tab (0 pending ... 3 declined) of the executive's screen. */
    private static View tabPage(DispatchMain main, int section) throws InterruptedException {
        StubServerRule.waitUntil(() -> page(main, section) != null);
        return page(main, section).getView();
    }

    private static Fragment page(DispatchMain main, int section) {
        Fragment employee = main.getSupportFragmentManager().findFragmentById(R.id.container_body);
        if (!(employee instanceof EmployeeFragment)) {
            return null;
        }
        for (Fragment page : employee.getChildFragmentManager().getFragments()) {
            if (page instanceof EmpJobDetailYTSFragment && page.getView() != null
                    && page.requireArguments().getInt("myEmpJobSection") == section) {
                return page;
            }
        }
        return null;
    }

    /**
     * The due time the date and time pickers put in the field. (The library's date picker cannot
     * open under the test build: its fonts are library assets the resource APK does not hold.)
     */
    private static void dueTime(Dialog reassign, LocalDateTime due) {
        ((EditText) reassign.findViewById(R.id.reschedule_duedate_ID_BT))
                .setText(due.format(DateTimeFormatter.ofPattern("dd-MMM-yyyy h:mm a", Locale.ENGLISH)));
    }
}
