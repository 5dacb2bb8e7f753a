package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.service.DISP_LocalService;
import com.gartalor.tracker.StubServerRule;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CalendarHelper;
import com.roomorama.caldroid.DateGridFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Due dates marked, a tapped date lists its jobs, the bell sets the hourly reminder; the screen can be left. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class CalendarEventFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void aTappedDateListsItsJobsAndTheBellSetsAReminder() throws Exception {
        DispatchMain main = JobScreens.planner(stub);
        main.displayView1(6);
        CalendarEventFragment calendar = JobScreens.shown(main, CalendarEventFragment.class);
        JobScreens.loaded();
        // today's unfinished jobs show first
        assertEquals(List.of("Repair the compressor", "Quarterly service"), purposes(main, 2));
        CaldroidFragment caldroid = (CaldroidFragment) calendar.getChildFragmentManager().findFragmentById(R.id.calendarEvent_ID);
        for (int day = -1; day <= 1; day++) {
            assertEquals(Integer.valueOf(R.color.colorPrimary),
                    caldroid.getTextColorForDateTimeMap().get(CalendarHelper.convertDateToDateTime(date(day))));
        }

        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        main.findViewById(R.id.aReminderNotifyIV_ID).performClick(); // no date picked yet: nothing to remind of
        assertEquals(0, alarms.getScheduledAlarms().size());

        tap(caldroid, date(1));
        assertEquals(List.of("Install the new unit", "Demo of the new model"), purposes(main, 2));
        assertEquals("2", ((TextView) main.findViewById(R.id.aReminderCountTV_ID)).getText().toString());
        String tomorrow = ((TextView) main.findViewById(R.id.aSelectedDateTV_ID)).getText().toString();

        main.findViewById(R.id.aReminderNotifyIV_ID).performClick();
        assertTrue(new DISP_Preference(main).getLocalNotification(tomorrow));
        ShadowAlarmManager.ScheduledAlarm reminder = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HOUR, reminder.getIntervalMs());
        assertEquals(DISP_LocalService.class.getName(),
                shadowOf(reminder.operation).getSavedIntent().getComponent().getClassName());
        main.findViewById(R.id.aReminderNotifyIV_ID).performClick();
        assertFalse(new DISP_Preference(main).getLocalNotification(tomorrow));
        assertEquals(0, alarms.getScheduledAlarms().size());

        // leaving the calendar
        main.displayView1(1);
        JobScreens.shown(main, DashoboardFragment.class);
        assertFalse(caldroid.isAdded());
    }

    private static Date date(int offset) {
        return Date.from(LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /** Taps the date in the month shown. */
    private static void tap(CaldroidFragment caldroid, Date date) {
        DateGridFragment page = caldroid.getFragments().get(caldroid.getDateViewPager().getCurrentItem() % CaldroidFragment.NUMBER_OF_PAGES);
        GridView grid = page.getGridView();
        int position = page.getGridAdapter().getDatetimeList().indexOf(CalendarHelper.convertDateToDateTime(date));
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** The purposes of the jobs listed for the selected date, once there are that many. */
    private static List<String> purposes(DispatchMain main, int count) throws InterruptedException {
        RecyclerView list = JobScreens.jobs(main, R.id.calendarNotesRV_ID, count);
        List<String> purposes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            purposes.add(((TextView) JobScreens.row(list, i).findViewById(R.id.calJbPurposeID_TV)).getText().toString());
        }
        return purposes;
    }
}
