package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My Schedule shows the new and accepted jobs with their counts; the out-station switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MyScheduleFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void tabsCountTheJobsAndTheSwitchEnablesOutstation() throws Exception {
        DispatchMain main = SalesScreens.logIn(stub, "WTT", "anand");
        main.displayView1(2);
        StubServerRule.waitUntil(() -> main.findViewById(R.id.newJobList) != null
                && ((RecyclerView) main.findViewById(R.id.newJobList)).getChildCount() > 0);
        TabLayout tabs = main.findViewById(R.id.tabs);
        StubServerRule.waitUntil(() -> count(tabs, 1).equals("3"));
        assertEquals("3", count(tabs, 0));

        Switch outstation = main.findViewById(R.id.switch1);
        outstation.setChecked(true);
        StubServerRule.snackbar(main, "Outstation Mode Enabled");
        assertEquals("2", stub.server.db().value("select outstation from outstation_mode"));
    }

    private static String count(TabLayout tabs, int tab) {
        return ((TextView) tabs.getTabAt(tab).getCustomView().findViewById(R.id.myschtabcount_ID_IV)).getText().toString();
    }
}
