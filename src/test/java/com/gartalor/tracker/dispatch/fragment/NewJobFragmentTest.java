package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.service.DISP_ProximityService;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Accepting a new job moves it to the accepted jobs and registers its proximity alert. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class NewJobFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void acceptingAJobMovesItToTheAcceptedTab() throws Exception {
        DispatchMain main = SalesScreens.logIn(stub, "SRM", "karthik");
        main.displayView1(2);
        RecyclerView list = newJobs(main, 3);
        View row = list.getChildAt(0);
        assertEquals("SRM-103", ((TextView) row.findViewById(R.id.newJbuniqueID_TV)).getText().toString());

        row.findViewById(R.id.newJbAccptID_BTn).performClick();
        StubServerRule.snackbar(main, "Your job has been accepted successfully");
        assertEquals("Accepted", stub.server.db().value("select status from job where job_code = 'SRM-103'"));
        TRIDBHelper local = new TRIDBHelper(stub.app).open();
        assertNotEquals(-1, local.getUniqueDBID("SRM-103"));
        // the proximity service, started with the row, registers the alert and marks the row
        Robolectric.buildService(DISP_ProximityService.class).create().startCommand(0, 1);
        Cursor waiting = local.getJobProxiTable();
        assertEquals(0, waiting.getCount());
        waiting.close();
        StubServerRule.waitUntil(() -> {
            RecyclerView accepted = main.findViewById(R.id.accpJobList);
            return accepted != null && accepted.getAdapter() != null && accepted.getAdapter().getItemCount() == 4;
        });
    }

    @Test
    public void theBatteryServiceAcceptsAndDeclinesFromItsOwnList() throws Exception {
        DispatchMain main = SalesScreens.logIn(stub, "DAB", "imran");
        main.displayView1(2);
        RecyclerView list = newJobs(main, 3);
        View row = list.getChildAt(0);
        assertEquals("CL" + stub.server.db().value("select job_id from job where job_code = 'DAB-703'"),
                ((TextView) row.findViewById(R.id.newJbuniqueID_TV)).getText().toString());
        row.findViewById(R.id.newJbAccptID_BTn).performClick();
        StubServerRule.snackbar(main, "Your job has been accepted successfully");
        assertEquals("Accepted", stub.server.db().value("select status from job where job_code = 'DAB-703'"));

        new TRISession(main).putUtcOldTime(""); // the decline comes seconds after the accept
        list.getChildAt(0).findViewById(R.id.newJbDecID_BTn).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.dis_newFBCmn_ID_ET)).setText("Battery already replaced");
        reason.findViewById(R.id.dis_newFBSub_ID_BT).performClick();
        StubServerRule.snackbar(main, "Your job has been rejected successfully");
        assertFalse(SalesScreens.busy());
        assertEquals("Battery already replaced", stub.server.db().value("select comment from job_activity where status = '7'"));
    }

    @Test
    public void decliningNeedsAReason() throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, "SRM", "karthik");
        RecyclerView list = newJobs(main, 3);
        list.getChildAt(0).findViewById(R.id.newJbDecID_BTn).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.dis_newFBSub_ID_BT).performClick();
        StubServerRule.snackbar(main, "Please provide a valid reason");
        assertTrue(reason.isShowing());

        ((EditText) reason.findViewById(R.id.dis_newFBCmn_ID_ET)).setText("Customer has closed the shop");
        reason.findViewById(R.id.dis_newFBSub_ID_BT).performClick();
        StubServerRule.snackbar(main, "Your job has been rejected successfully");
        assertEquals("Decline", stub.server.db().value("select status from job where job_code = 'SRM-103'"));
        assertEquals("Customer has closed the shop", stub.server.db().value("select comment from job_activity where status = '7'"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    static RecyclerView newJobs(DispatchMain main, int rows) throws InterruptedException {
        StubServerRule.waitUntil(() -> main.findViewById(R.id.newJobList) != null
                && ((RecyclerView) main.findViewById(R.id.newJobList)).getChildCount() > 0
                && ((RecyclerView) main.findViewById(R.id.newJobList)).getAdapter().getItemCount() == rows);
        return main.findViewById(R.id.newJobList);
    }
}
