package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/** Today's job counts and shift times from the server; the tiles open their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class DashoboardFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theDashboardCountsTodaysJobsAndOpensTheTiles() throws Exception {
        DispatchMain main = JobScreens.planner(stub);
        JobScreens.loaded();
        // due today: one new, one accepted, one completed
        assertEquals("3", text(main, R.id.newJ_TV));
        assertEquals("1", text(main, R.id.accJ_TV));
        assertEquals("1", text(main, R.id.my_pending_TV));
        assertEquals("1", text(main, R.id.compj_TV));
        assertEquals("Shift-In : NA", text(main, R.id.my_dashboard_shit_in));

        assertEquals(AttendanceFragment.class, tap(main, "Attendance").getClass());
        main.displayView1(1);
        assertEquals(HistoryFragment.class, tap(main, "History").getClass());
        main.displayView1(1);
        assertEquals(CreateScheduleFragment.class, tap(main, "Create Schedule").getClass());
        main.displayView1(1);
        assertEquals(MyScheduleFragment.class, tap(main, "My Schedule").getClass());
        // going on duty starts the shift
        JobScreens.acceptedJobs(main, 2);
        ((ToggleButton) main.findViewById(R.id.switch_show_protected)).setChecked(true);
        Object dutyOn = stub.server.db().value("select received_at from job_activity where msg_type = '12'");
        main.displayView1(1);
        JobScreens.loaded();
        assertEquals("Shift-In : " + new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format((Timestamp) dutyOn),
                text(main, R.id.my_dashboard_shit_in));
        assertEquals("Shift-Out : NA", text(main, R.id.my_dashboard_shit_out));

        // Watertec's executives ranked over 30 days: planned, done on time, done late (each did
        // as much, until meena finishes today's accepted job in time)
        stub.server.db().update("update job set status = 'Completed', completed_on = dateadd('MINUTE', -30, due_on)"
                + " where purpose = 'Repair the compressor' and user_id = (select user_id from app_user where user_name = 'meena')");
        assertEquals(TopPerformerFragment.class, tap(main, "Top Performer").getClass());
        assertEquals("Last 30 Days", ((TabLayout) shown(main).getView().findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        RecyclerView ranking = JobScreens.jobs(main, R.id.myLeaveViewRV, 2);
        assertEquals(List.of("1", "Meena Sundaram", "8", "4", "2"), performer(JobScreens.row(ranking, 0)));
        assertEquals(List.of("2", "Anand Krishnan", "8", "3", "2"), performer(JobScreens.row(ranking, 1)));
    }

    private static List<String> performer(View row) {
        return List.of(SalesScreens.text(row, R.id.count_top_performance), SalesScreens.text(row, R.id.mngrExeNameID_TV),
                SalesScreens.text(row, R.id.mngrExePendingID_TV), SalesScreens.text(row, R.id.mngrExeAcceptedID_TV),
                SalesScreens.text(row, R.id.mngrExeInpID_TV));
    }

    private static Fragment shown(DispatchMain main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    private static String text(DispatchMain main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps the dashboard tile with that title and returns the screen it opened, once loaded. */
    private static Fragment tap(DispatchMain main, String title) throws InterruptedException {
        JobScreens.loaded();
        RecyclerView tiles = main.findViewById(R.id.mList);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View tile = JobScreens.row(tiles, i);
            if (((TextView) tile.findViewById(R.id.mName)).getText().toString().equals(title)) {
                tile.performClick();
                StubServerRule.waitUntil(() -> !(shown(main) instanceof DashoboardFragment));
                JobScreens.loaded();
                return shown(main);
            }
        }
        throw new AssertionError("no tile " + title);
    }
}
