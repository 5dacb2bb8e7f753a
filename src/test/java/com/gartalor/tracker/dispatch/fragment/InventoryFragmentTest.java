package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The battery models the organisation stocks, with their part codes and quantities. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class InventoryFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theStockItemsAreListed() throws Exception {
        stub.server.db().update("update battery_model set available_qty = 1 where name = 'Exide 65Ah'");
        DispatchMain main = PeopleScreens.open(stub, "DAB", "imran", 9); // menu id 20
        RecyclerView list = PeopleScreens.rows(main, R.id.aInv_CL_ID, 3);
        View exide = JobScreens.row(list, 1);
        assertEquals("Exide 65Ah", PeopleScreens.text(exide, R.id.txt1));
        assertEquals("Part Code : EXD-65", PeopleScreens.text(exide, R.id.txt2));
        assertEquals("Quantity In Hand : 1", PeopleScreens.text(exide, R.id.txt3));
        assertEquals("S.No : 2", PeopleScreens.text(exide, R.id.txt4));
        assertEquals("Varta 70Ah", PeopleScreens.text(JobScreens.row(list, 2), R.id.txt1));
    }
}
