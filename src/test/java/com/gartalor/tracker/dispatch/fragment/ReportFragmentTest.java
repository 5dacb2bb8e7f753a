package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

/** On time vs overdue and planned vs completed over the last 7 and 30 days, from the jobs the server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ReportFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theReportsCountTheJobsDueInTheirPeriod() throws Exception {
        DispatchMain main = JobScreens.planner(stub);
        main.displayView1(5);
        ReportFragment report = JobScreens.shown(main, ReportFragment.class);
        JobScreens.loaded();
        // last 7 days: six jobs due, three completed, one of them late
        View week = page(report, LWeekFragment.class);
        assertEquals("50.00 %", ((TextView) week.findViewById(R.id.aLWOverall_TV_ID)).getText().toString());
        BarData days = ((BarChart) week.findViewById(R.id.lweekbarchart)).getData();
        assertEquals(List.of(day(-4), day(-2), day(-1), day(0)), days.getXVals());
        assertEquals("[1, 1, 1, 3] [1, 1, 0, 1]", bars(days));
        assertEquals(List.of(66.67f, 33.33f), slices((PieChart) week.findViewById(R.id.lweekpiechart)));

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        JobScreens.loaded();
        // last 30 days: two more jobs, both completed, one late
        View month = page(report, LMonthFragment.class);
        assertEquals("62.50 %", ((TextView) month.findViewById(R.id.aLMOverall_TV_ID)).getText().toString());
        BarData weeks = ((BarChart) month.findViewById(R.id.lmonbarchart)).getData();
        assertEquals(List.of("Week 2", "Week 3", "Week 4", "Week 5"), weeks.getXVals());
        assertEquals("[1, 1, 2, 4] [1, 1, 2, 1]", bars(weeks));
        assertEquals(List.of(60f, 40f), slices((PieChart) month.findViewById(R.id.lmonpiechart)));
    }

    private static View page(ReportFragment report, Class<? extends Fragment> tab) throws InterruptedException {
        StubServerRule.waitUntil(() -> report.getChildFragmentManager().getFragments().stream().anyMatch(tab::isInstance));
        return report.getChildFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get().getView();
    }

    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("dd"));
    }

    /** The planned and the completed bars as the chart writes their values. */
    private static String bars(BarData data) {
        return data.getDataSets().stream().map(set -> set.getYVals().stream().map(entry -> data.formatValue(entry.getVal()))
                .collect(Collectors.toList()).toString()).collect(Collectors.joining(" "));
    }

    private static List<Float> slices(PieChart chart) {
        return chart.getData().getDataSets().get(0).getYVals().stream().map(Entry::getVal).collect(Collectors.toList());
    }
}
