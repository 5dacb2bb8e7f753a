package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.gartalor.tracker.StubServerRule;

/** The news of the organisation, newest first, from the job list's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PM_NewsFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theMenuOpensTheNews() throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, "PRO", "suresh");
        JobScreens.jobs(main, R.id.newJobList, 3);
        shadowOf(main).clickMenuItem(R.id.menu_news);
        JobScreens.shown(main, PM_NewsFragment.class);
        RecyclerView news = JobScreens.jobs(main, R.id.news_listView, 2);
        assertEquals("Monsoon service drive",
                ((TextView) news.getChildAt(0).findViewById(R.id.pro_news_title)).getText().toString());
        assertEquals("NEWS", ((TextView) main.findViewById(R.id.headTitle_ID_TV)).getText().toString());
    }
}
