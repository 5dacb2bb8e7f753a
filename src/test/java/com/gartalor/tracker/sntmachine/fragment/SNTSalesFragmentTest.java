package com.gartalor.tracker.sntmachine.fragment;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;
import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The Report screen's third tab charts the SNT executive's calls of the last seven days per
 * category: the sales stages for a sales login, the call types otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class SNTSalesFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theSalesReportCountsTheStoredCalls() throws Exception {
        stub.registerAndLogIn("STM", "vignesh", "vignesh@123");
        // one of today's enquiries has just been completed
        stub.server.db().update("update job set status = 'Completed' where purpose = 'Repair the compressor'"
                + " and org_id = (select org_id from organisation where org_code = 'STM')");
        View report = thirdTab("Sales");
        BarChart bars = report.findViewById(R.id.lmonbarchart);
        StubServerRule.waitUntil(() -> bars.getData() != null);
        assertEquals(List.of("Demo", "Enquiry", "Quotation"), bars.getData().getXVals());
        assertEquals(List.of(1f, 3f, 1f), values(bars.getData(), 0));
        assertEquals(List.of(1f, 1f, 1f), values(bars.getData(), 1));
        // the pie shares out all calls, declined ones too
        PieChart pie = report.findViewById(R.id.lmonpiechart);
        assertEquals(List.of(2f, 3f, 1f), values(pie.getData(), 0));
        // each slice is labelled with its share of all calls
        List<String> drawn = new ArrayList<>();
        pie.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals(List.of("33.3 %", "50.0 %", "16.7 %"), drawn);
        assertEquals(View.VISIBLE, bars.getVisibility());
    }

    @Test
    public void aServiceLoginSeesItsCallTypes() throws Exception {
        stub.registerAndLogIn("SMT", "ganesh", "ganesh@123");
        BarChart bars = thirdTab("Service").findViewById(R.id.lmonbarchart);
        StubServerRule.waitUntil(() -> bars.getData() != null);
        assertEquals(List.of("Breakdown", "Installation", "Preventive Maintenance"), bars.getData().getXVals());
        assertEquals(List.of(0f, 1f, 1f), values(bars.getData(), 1));
    }

    /** Opens Report (menu id 4, drawer position 5), selects its third tab and returns that tab's view. */
    private View thirdTab(String title) throws InterruptedException {
        DispatchMain main = Robolectric.buildActivity(DispatchMain.class).setup().get();
        main.displayView1(5);
        StubServerRule.waitUntil(() -> main.findViewById(R.id.tabs) != null);
        TabLayout.Tab tab = ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2);
        assertEquals(title, tab.getText().toString());
        tab.select();
        Fragment report = main.getSupportFragmentManager().findFragmentById(R.id.container_body);
        StubServerRule.waitUntil(() -> report.getChildFragmentManager().getFragments().stream()
                .anyMatch(screen -> screen instanceof SNTSalesFragment && screen.getView() != null));
        return report.getChildFragmentManager().getFragments().stream()
                .filter(screen -> screen instanceof SNTSalesFragment).findFirst().get().getView();
    }

    private static List<Float> values(ChartData<?> data, int dataSet) {
        List<Float> values = new ArrayList<>();
        for (Entry entry : data.getDataSets().get(dataSet).getYVals()) {
            values.add(entry.getVal());
        }
        return values;
    }
}
