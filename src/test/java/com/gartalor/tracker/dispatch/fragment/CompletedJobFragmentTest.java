package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

/** D5: a started job is completed with the customer's rating, a note and a signature. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class CompletedJobFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theServerMarksTheJobCompleted() throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, "SRM", "karthik");
        RecyclerView list = JobScreens.acceptedJobs(main, 3);
        JobScreens.row(list, 0).findViewById(R.id.accpJbCompID_BTn).performClick();
        JobScreens.shown(main, CompletedJobFragment.class);

        ((RatingBar) main.findViewById(R.id.rating)).setRating(4);
        ((EditText) main.findViewById(R.id.com_note_ID_ET)).setText("Compressor replaced");
        JobScreens.sign(main);
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        StubServerRule.waitUntil(() -> "Your job has been completed successfully".equals(StubServerRule.snackbarText(main)));
        Map<String, Object> job = stub.server.db().row("select status, rating, remarks from job where job_code = 'SRM-106'");
        assertEquals("Completed", job.get("status"));
        assertEquals("4", job.get("rating"));
        assertEquals("Compressor replaced", job.get("remarks"));
        assertTrue(((Number) stub.server.db().value("select length(signature) from job_activity where status = '6'")).intValue() > 100);
        // the screen closes itself half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof MyScheduleFragment);
    }

    @Test
    public void theBatteryJobIsInvoicedAndCompleted() throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, "BAT", "joseph");
        RecyclerView list = JobScreens.acceptedJobs(main, 3);
        JobScreens.row(list, 0).findViewById(R.id.amap_accpJbDecID_BTn).performClick();
        CompletedJobFragment_AMap screen = JobScreens.shown(main, CompletedJobFragment_AMap.class);
        StubServerRule.waitUntil(() -> "Battery Replacement".equals(((EditText) main.findViewById(R.id.Amap_call_type)).getText().toString()));

        ((EditText) main.findViewById(R.id.Amap_MAil_ID_ET)).setText("owner@example.com");
        JobScreens.sign(main);
        main.findViewById(R.id.comSubmitID_BTn1).performClick();
        StubServerRule.waitUntil(() -> "Your job has been completed successfully".equals(StubServerRule.snackbarText(main)));
        assertEquals("Completed", stub.server.db().value("select status from job where job_code = 'BAT-806'"));
        assertEquals(3, stub.server.db().value("select available_qty from battery_model b join organisation o on o.org_id = b.org_id"
                + " where o.org_code = 'BAT' and b.name = 'Amaron 55Ah'"));
        assertEquals("owner@example.com", stub.server.db().value("select customer_email from battery_job b join job j on j.job_id = b.job_id"
                + " where j.job_code = 'BAT-806'"));
    }
}
