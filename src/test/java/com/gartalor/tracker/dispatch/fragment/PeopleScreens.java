package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/** The steps the people-and-money tests share: a screen from the drawer, its list, a snackbar, a drop-down choice, a dialog. */
final class PeopleScreens {
    private PeopleScreens() {
    }

    /** Logs the user (password name@123) in and opens the screen at that drawer position. */
    static DispatchMain open(StubServerRule stub, String org, String user, int position) throws Exception {
        DispatchMain main = SalesScreens.logIn(stub, org, user);
        main.displayView1(position);
        return main;
    }

    /** The list of the screen once it shows that many rows. */
    static RecyclerView rows(Activity activity, int listId, int count) throws InterruptedException {
        return rowsIn(activity.getWindow().getDecorView(), listId, count);
    }

    static RecyclerView rowsIn(View root, int listId, int count) throws InterruptedException {
        StubServerRule.waitUntil(() -> {
            RecyclerView list = root.findViewById(listId);
            return list != null && list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() == count
                    && (count == 0 || list.getChildCount() > 0);
        });
        return root.findViewById(listId);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Once the drop-down offers that many names, opens it and taps the name. */
    static void choose(AutoCompleteTextView box, int count, String name) throws Exception {
        StubServerRule.waitUntil(() -> box.getAdapter() != null && box.getAdapter().getCount() == count);
        box.showDropDown();
        Field field = AutoCompleteTextView.class.getDeclaredField("mPopup");
        field.setAccessible(true);
        ListPopupWindow popup = (ListPopupWindow) field.get(box);
        StubServerRule.waitUntil(() -> popup.getListView() != null && popup.getListView().getChildCount() == count);
        for (int i = 0; i < count; i++) {
            if (box.getAdapter().getItem(i).equals(name)) {
                popup.performItemClick(i);
            }
        }
        assertEquals(name, box.getText().toString());
    }

    /** Opens the menu's date filter and enters the range, as its date pickers write it. */
    static Dialog filter(Activity activity, LocalDate from, LocalDate to) throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.menu_filter);
        Dialog filter = dialog();
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
        ((TextView) filter.findViewById(R.id.dis_filterFD_ID_BT)).setText(from.format(day));
        ((TextView) filter.findViewById(R.id.dis_filterTD_ID_BT)).setText(to.format(day));
        return filter;
    }

    /** The form or confirmation shown last and still showing (progress spinners aside), once there is one. */
    static Dialog dialog() throws InterruptedException {
        StubServerRule.waitUntil(() -> shownDialog() != null);
        return shownDialog();
    }

    private static Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (!(dialogs.get(i) instanceof ProgressDialog) && dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }
}
