package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** D4: the accepted jobs step through their states on the server. */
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
        StubServerRule.waitUntil(() -> "Your job has been put on hold".equals(StubServerRule.snackbarText(main)));
        assertEquals("On hold", text(JobScreens.row(list, 0), R.id.accpJobStateTV_ID));
        assertEquals("On-Hold", stub.server.db().value("select status from job where job_code = 'SRM-106'"));
    }

    @Test
    public void theBatteryVanReportsItsArrival() throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, "DAB", "imran");
        RecyclerView list = JobScreens.acceptedJobs(main, 3);
        View row = JobScreens.row(list, 0);
        assertEquals("On the way", text(row, R.id.amap_accpJobStateTV_ID));

        row.findViewById(R.id.amap_accpJbHoldID_BTn).performClick();
        StubServerRule.waitUntil(() -> "Your job has been Reached".equals(StubServerRule.snackbarText(main)));
        assertEquals("Reached", stub.server.db().value("select status from job where job_code = 'DAB-706'"));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
