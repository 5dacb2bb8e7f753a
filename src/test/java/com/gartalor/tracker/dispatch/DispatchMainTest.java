package com.gartalor.tracker.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.fragment.DashoboardFragment;
import com.gartalor.tracker.rajshreebio.fragment.RBSVisit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The drawer lists the screens of the login's menu list and a tap opens that id's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class DispatchMainTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theDrawerOpensTheScreenOfEachMenuId() throws Exception {
        DispatchMain main = SalesScreens.logIn(stub, "RSB", "murugan");
        RecyclerView drawer = main.findViewById(R.id.drawerList);
        StubServerRule.waitUntil(() -> drawer.getChildCount() == 6);

        List<String> labels = new ArrayList<>();
        for (int i = 1; i < drawer.getChildCount(); i++) {
            labels.add(((TextView) drawer.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        // menu "0,1,3,4,18": the org code is taken out of "RSBVisit"
        assertEquals(List.of("Dashboard", "My Schedule", "History", "Report", "Visit"), labels);
        assertTrue(shown(main) instanceof DashoboardFragment);

        tap(drawer, drawer.getChildAt(5));
        StubServerRule.waitUntil(() -> shown(main) instanceof RBSVisit);
        assertEquals("VISIT", ((TextView) main.findViewById(R.id.headTitle_ID_TV)).getText().toString());
    }

    private static Object shown(DispatchMain main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
