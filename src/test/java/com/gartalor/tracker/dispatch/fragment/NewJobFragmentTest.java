package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.helpers.TRIDBHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** D3: accepting a new job moves it to the accepted jobs and registers its proximity alert. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class NewJobFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void acceptingAJobMovesItToTheAcceptedTab() throws Exception {
        stub.registerAndLogIn("SRM", "karthik", "karthik@123");
        DispatchMain main = Robolectric.buildActivity(DispatchMain.class).setup().get();
        main.displayView1(2);
        RecyclerView list = newJobs(main, 3);
        View row = list.getChildAt(0);
        assertEquals("SRM-103", ((TextView) row.findViewById(R.id.newJbuniqueID_TV)).getText().toString());

        row.findViewById(R.id.newJbAccptID_BTn).performClick();
        StubServerRule.waitUntil(() -> "Your job has been accepted successfully".equals(StubServerRule.snackbarText(main)));
        assertEquals("Accepted", stub.server.db().value("select status from job where job_code = 'SRM-103'"));
        assertNotEquals(-1, new TRIDBHelper(stub.app).open().getUniqueDBID("SRM-103"));
        RecyclerView accepted = main.findViewById(R.id.accpJobList);
        StubServerRule.waitUntil(() -> accepted.getAdapter() != null && accepted.getAdapter().getItemCount() == 4);
    }

    @Test
    public void theBatteryServiceAcceptsFromItsOwnList() throws Exception {
        stub.registerAndLogIn("DAB", "imran", "imran@123");
        DispatchMain main = Robolectric.buildActivity(DispatchMain.class).setup().get();
        main.displayView1(2);
        RecyclerView list = newJobs(main, 3);
        View row = list.getChildAt(0);
        assertEquals("CL" + stub.server.db().value("select job_id from job where job_code = 'DAB-703'"),
                ((TextView) row.findViewById(R.id.newJbuniqueID_TV)).getText().toString());
        row.findViewById(R.id.newJbAccptID_BTn).performClick();
        StubServerRule.waitUntil(() -> "Your job has been accepted successfully".equals(StubServerRule.snackbarText(main)));
        assertEquals("Accepted", stub.server.db().value("select status from job where job_code = 'DAB-703'"));
    }

    static RecyclerView newJobs(DispatchMain main, int rows) throws InterruptedException {
        StubServerRule.waitUntil(() -> main.findViewById(R.id.newJobList) != null
                && ((RecyclerView) main.findViewById(R.id.newJobList)).getChildCount() > 0
                && ((RecyclerView) main.findViewById(R.id.newJobList)).getAdapter().getItemCount() == rows);
        return main.findViewById(R.id.newJobList);
    }
}
