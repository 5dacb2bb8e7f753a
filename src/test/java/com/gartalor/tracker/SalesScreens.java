package com.gartalor.tracker;

import static com.gartalor.tracker.StubServerRule.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.dispatch.DispatchMain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The steps the sales, visit and expense tests share: drawer screens, pick lists, row menus, messages. */
public final class SalesScreens {
    private SalesScreens() {
    }

    /** Logs the user (password name@123) of the org in and starts the drawer's activity. */
    public static DispatchMain logIn(StubServerRule stub, String org, String user) throws Exception {
        stub.registerAndLogIn(org, user, user + "@123");
        return Robolectric.buildActivity(DispatchMain.class).setup().get();
    }

    /**
     * Logs STP's lakshmi in as a user of that organisation, her tasks, dealers and visits with her:
     * the Velsons and Scientific Agro screens, which serve other organisations too, then show theirs.
     */
    public static DispatchMain logInLakshmiAs(StubServerRule stub, String org) throws Exception {
        Object orgId = stub.server.db().value("select org_id from organisation where org_code = ?", org);
        Object lakshmi = stub.server.db().value("select user_id from app_user where user_name = 'lakshmi'");
        stub.server.db().update("update job set org_id = ? where user_id = ?", orgId, lakshmi);
        stub.server.db().update("update customer set org_id = ? where customer_id in (select customer_id from sal_dealer"
                + " where user_id = ?)", orgId, lakshmi);
        stub.server.db().update("update app_user set org_id = ? where user_id = ?", orgId, lakshmi);
        return logIn(stub, org, "lakshmi");
    }

    /** Opens the screen of the drawer position, as a tap on that row does. */
    public static <T extends Fragment> T open(DispatchMain main, int drawerPosition, Class<T> screen) throws InterruptedException {
        main.displayView1(drawerPosition);
        return shown(main, screen);
    }

    /**
     * Opens the list screen of the drawer position with the network off, where it shows its retry
     * layout, then turns the network on and taps the menu's refresh: the list that refresh fills.
     */
    public static RecyclerView openOfflineThenRefresh(DispatchMain main, int drawerPosition, Class<? extends Fragment> screen) throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        View view = open(main, drawerPosition, screen).requireView();
        assertTrue(view.findViewById(R.id.parent_LL_ID).isShown());

        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        shadowOf(main).clickMenuItem(R.id.menu_refresh);
        return view.findViewById(R.id.viewvisit_RV_ID);
    }

    /** The screen on top of container_body once it is of that class and done loading. */
    public static <T extends Fragment> T shown(DispatchMain main, Class<T> screen) throws InterruptedException {
        waitUntil(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container_body)) && !busy());
        return screen.cast(main.getSupportFragmentManager().findFragmentById(R.id.container_body));
    }

    /** A progress dialog is up (the screen is loading; the user waits). */
    public static boolean busy() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    /** The date that many days from today as the screens write it, e.g. 05-Mar-2024. */
    public static String day(int fromToday) {
        return DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH).format(LocalDate.now().plusDays(fromToday));
    }

    /**
     * Submits the date filter with its from-day three days back, then a day ahead (the to-day being
     * today), each refused by the screen's two-day rule, and at last today.
     */
    public static void fromDays(DispatchMain main, Dialog filter, int fromField) throws InterruptedException {
        View fields = filter.getWindow().getDecorView();
        type(fields, fromField, day(-3));
        filter.findViewById(R.id.dis_filterSub_ID_BT).performClick();
        StubServerRule.snackbar(main, "Please select the dates for maximum 2 days");
        type(fields, fromField, day(1));
        filter.findViewById(R.id.dis_filterSub_ID_BT).performClick();
        StubServerRule.snackbar(main, "From Date should be lesser than To Date");
        type(fields, fromField, day(0));
        filter.findViewById(R.id.dis_filterSub_ID_BT).performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void pick(Activity activity, View root, int id, String item) throws InterruptedException {
        pick(activity, (AutoCompleteTextView) root.findViewById(id), item);
    }

    /**
     * Once the screen has loaded the field's list, taps the item in its drop-down (as
     * AutoCompleteTextView does; Robolectric's touch mode stops the real drop-down selection).
     */
    public static void pick(Activity activity, AutoCompleteTextView field, String item) throws InterruptedException {
        waitUntil(() -> !busy() && position(field.getAdapter(), item) >= 0);
        int position = position(field.getAdapter(), item);
        ListView dropDown = new ListView(activity);
        dropDown.setAdapter(field.getAdapter());
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(item, false);
        field.getOnItemClickListener().onItemClick(dropDown, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int position(ListAdapter adapter, String item) {
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (item.equals(String.valueOf(adapter.getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** The row of the adapter position, scrolled into view, once the list has laid it out. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitUntil(() -> !busy() && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the row's menu (the icon) and chooses the item of the pop-up menu. */
    public static void rowMenu(View row, int iconId, int itemId) {
        row.findViewById(iconId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = listIn(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItemImpl) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no such item in the row's menu");
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
