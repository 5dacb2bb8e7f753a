package com.gartalor.tracker.dispatch.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The suggestions under a customer/city/executive field follow what the user types. */
@RunWith(RobolectricTestRunner.class)
public class AutoSuggestAdapterTest {

    @Test
    public void offersNamesContainingTheTypedTextIgnoringCase() throws Exception {
        List<String> names = new ArrayList<>(Arrays.asList("Kambala Traders", "Anand Stores", "Balaji Agencies"));
        AutoSuggestAdapter adapter = new AutoSuggestAdapter(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, names);
        // The screen clears its list for the next server load; the shown names stay.
        names.clear();

        filter(adapter, "bAL");
        assertEquals(2, adapter.getCount());
        assertEquals("Kambala Traders", adapter.getItem(0));
        assertEquals("Balaji Agencies", adapter.getItem(1));

        filter(adapter, "xyz");
        assertEquals(0, adapter.getCount());

        filter(adapter, "");
        assertEquals(3, adapter.getCount());
    }

    private static void filter(AutoSuggestAdapter adapter, String typed) throws InterruptedException {
        final boolean[] done = {false};
        adapter.getFilter().filter(typed, count -> done[0] = true);
        long end = System.currentTimeMillis() + 5000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(true, done[0]);
    }
}
