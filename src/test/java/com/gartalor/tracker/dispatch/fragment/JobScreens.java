package com.gartalor.tracker.dispatch.fragment;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.Signature;

/** The steps the job tests share: My Schedule opened from the drawer, its lists, a signature, the planner's login. */
public final class JobScreens {
    private JobScreens() {
    }

    /** Logs the user in and opens My Schedule (menu id 1, drawer position 2 for every seeded user). */
    static DispatchMain mySchedule(StubServerRule stub, String org, String user) throws Exception {
        DispatchMain main = SalesScreens.logIn(stub, org, user);
        main.displayView1(2);
        return main;
    }

    /** Logs Watertec's planner meena in (every dispatch screen: menu 0-7, 21, 22) and shows her dashboard. */
    static DispatchMain planner(StubServerRule stub) throws Exception {
        return SalesScreens.logIn(stub, "WTT", "meena");
    }

    /** Runs the main thread until the screen has loaded what it asked the server for (no progress dialog is up). */
    static void loaded() throws InterruptedException {
        StubServerRule.waitUntil(() -> !SalesScreens.busy());
    }

    /** The list of the tab, once it shows that many jobs. */
    public static RecyclerView jobs(DispatchMain main, int listId, int count) throws InterruptedException {
        StubServerRule.waitUntil(() -> {
            RecyclerView list = main.findViewById(listId);
            return list != null && list.getChildCount() > 0 && list.getAdapter().getItemCount() == count;
        });
        return main.findViewById(listId);
    }

    /** Selects the ACCEPTED JOB tab and returns its list once it shows that many jobs. */
    static RecyclerView acceptedJobs(DispatchMain main, int count) throws InterruptedException {
        jobs(main, R.id.newJobList, 3);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        return jobs(main, R.id.accpJobList, count);
    }

    /** The row of the adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        StubServerRule.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The job details screen shown over the list, once it is there. */
    public static <T> T shown(DispatchMain main, Class<T> screen) throws InterruptedException {
        StubServerRule.waitUntil(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container_body)));
        return screen.cast(main.getSupportFragmentManager().findFragmentById(R.id.container_body));
    }

    /** Draws a stroke in the signature box of the completion screen. */
    public static void sign(DispatchMain main) {
        ViewGroup box = main.findViewById(R.id.com_sign_ID_LL);
        Signature signature = (Signature) box.getChildAt(box.getChildCount() - 1);
        touch(signature, MotionEvent.ACTION_DOWN, 20, 40);
        touch(signature, MotionEvent.ACTION_MOVE, 120, 20);
        touch(signature, MotionEvent.ACTION_UP, 200, 60);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
