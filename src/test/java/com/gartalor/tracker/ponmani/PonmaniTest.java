package com.gartalor.tracker.ponmani;

import static com.gartalor.tracker.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.ponmani.fragment.PW_OrderPlacement;
import com.gartalor.tracker.ponmani.fragment.PW_ViewProduct;
import com.gartalor.tracker.service.TRIWebServices;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** A dealer's in-stock items and purchase order, by Ponmani Weaves' bala (menu ids 13/14 at drawer positions 9/10). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PonmaniTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    private DispatchMain main;

    @Before
    public void logIn() throws Exception {
        main = SalesScreens.logIn(stub, "PMI", "bala");
    }

    @Test
    public void inStockItemsOfADealerGoToTheCartAndAreSubmitted() throws Exception {
        open(9, PW_OrderPlacement.class);
        pick(R.id.aDistributor_BT_ID, "Velavan Tex Mart");
        RecyclerView items = chooseCategories(0, 1);
        waitUntil(() -> items.getAdapter().getItemCount() == 3);
        assertEquals("Combed 40s", text(row(items, 1), R.id.op_name_TV_ID));
        assertEquals("Combed cotton yarn, count 40s", text(row(items, 1), R.id.op_description_TV_ID));
        ((EditText) row(items, 0).findViewById(R.id.op_quantity_TV_ID)).setText("12345678901"); // too big for an int
        row(items, 0).findViewById(R.id.op_addcart_BT_ID).performClick();
        StubServerRule.snackbar(main, "Please set the quantity for the item");
        row(items, 1).findViewById(R.id.op_plus_BT_ID).performClick();
        row(items, 1).findViewById(R.id.op_plus_BT_ID).performClick();
        row(items, 1).findViewById(R.id.op_addcart_BT_ID).performClick();
        StubServerRule.snackbar(main, "Item has been added to the cart");
        ((EditText) row(items, 2).findViewById(R.id.op_quantity_TV_ID)).setText("5"); // Spun 2/40
        row(items, 2).findViewById(R.id.op_addcart_BT_ID).performClick();
        StubServerRule.snackbar(main, "Item has been added to the cart");
        assertEquals("Total Item(s) : 2", text(main.findViewById(R.id.pw_vp_count_ID_TV)));

        RecyclerView cart = viewCart();
        assertEquals("VIEW ITEMS (IN-STOCK)", text(main.findViewById(R.id.headTitle_ID_TV)));
        assertEquals(" : Velavan Tex Mart", text(main.findViewById(R.id.aDealer_ID_TV)));
        assertEquals(2, cart.getAdapter().getItemCount());
        assertEquals("2", text(row(cart, 0), R.id.op_quantity_TV_ID));
        assertEquals("Are you sure these stocks are available with the dealer?", confirmSubmit());
        StubServerRule.snackbar(main, "Your item(s) has been submitted successfully");
        assertEquals(0, cart.getAdapter().getItemCount());

        List<Map<String, Object>> lines = submitted();
        assertEquals(2, lines.size());
        assertEquals("INSTOCK", lines.get(0).get("kind"));
        assertEquals("Velavan Tex Mart", lines.get(0).get("customer_name"));
        assertEquals("bala", lines.get(0).get("user_name"));
        assertEquals("Combed 40s", lines.get(0).get("name"));
        assertEquals(2, lines.get(0).get("quantity"));
        assertEquals("Spun 2/40", lines.get(1).get("name"));
        assertEquals(5, lines.get(1).get("quantity"));
    }

    @Test
    public void aPurchaseOrderOfADealerIsSubmittedAsAPurchase() throws Exception {
        open(10, PW_OrderPlacement.class);
        AutoCompleteTextView dealer = main.findViewById(R.id.aDistributor_BT_ID);
        dealer.setText("Kongu"); // the letters typed leave Kongu the first row of the drop-down
        waitUntil(() -> dealer.getAdapter().getCount() == 1);
        pick(R.id.aDistributor_BT_ID, "Kongu Handloom Depot");
        dealer.setText("Velavan Tex Mart"); // typed over the pick, not picked
        dealer.clearFocus();
        assertEquals("Kongu Handloom Depot", dealer.getText().toString());
        RecyclerView items = chooseCategories(0);
        waitUntil(() -> items.getAdapter().getItemCount() == 2);
        row(items, 0).findViewById(R.id.op_plus_BT_ID).performClick();
        row(items, 0).findViewById(R.id.op_addcart_BT_ID).performClick();
        StubServerRule.snackbar(main, "Item has been added to the cart");

        viewCart();
        assertEquals("VIEW ITEMS (PURCHASE)", text(main.findViewById(R.id.headTitle_ID_TV)));
        assertEquals("Are you sure these are the items ordered by the dealer/distributor?", confirmSubmit());
        StubServerRule.snackbar(main, "Your item(s) has been submitted successfully");
        List<Map<String, Object>> lines = submitted();
        assertEquals(1, lines.size());
        assertEquals("PURCHASE", lines.get(0).get("kind"));
        assertEquals("Kongu Handloom Depot", lines.get(0).get("customer_name"));
        assertEquals("Carded 30s", lines.get(0).get("name"));
        assertEquals(1, lines.get(0).get("quantity"));
    }

    @Test
    public void theItemsAndCategoriesAreListedAgainWhenTheScreenComesBackFromTheBackStack() throws Exception {
        open(9, PW_OrderPlacement.class);
        chooseCategories(1);
        // another screen takes its place on the back stack; back makes the screen's view again
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container_body, new Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().popBackStack();
        waitUntil(() -> shown() instanceof PW_OrderPlacement && !SalesScreens.busy());
        RecyclerView items = main.findViewById(R.id.viewproduct_RV_ID);
        assertEquals(1, items.getAdapter().getItemCount());
        RecyclerView both = chooseCategories(0);
        waitUntil(() -> both.getAdapter().getItemCount() == 3);
    }

    @Test
    public void theCartNeedsADealerAndAQuantityAndTheServerOnlyTakesTheOrganisationsDealersAndItems() throws Exception {
        open(9, PW_OrderPlacement.class);
        RecyclerView items = chooseCategories(1);
        waitUntil(() -> items.getAdapter().getItemCount() == 1);
        row(items, 0).findViewById(R.id.op_plus_BT_ID).performClick();
        row(items, 0).findViewById(R.id.op_addcart_BT_ID).performClick();
        StubServerRule.snackbar(main, "Please select the dealer");
        pick(R.id.aDistributor_BT_ID, "Velavan Tex Mart");
        row(items, 0).findViewById(R.id.op_Minus_BT_ID).performClick();
        row(items, 0).findViewById(R.id.op_addcart_BT_ID).performClick();
        StubServerRule.snackbar(main, "Please set the quantity for the item");
        viewCart();
        confirmSubmit();
        StubServerRule.snackbar(main, "No item(s) available to submit.");

        String cart = "{\"Collection\":[{\"CustId\":\"%s\",\"ItemNo\":\"%s\",\"Quantity\":%s}]}";
        Object velavan = stub.server.db().value("select customer_id from customer where customer_name = 'Velavan Tex Mart'");
        Object otherOrgs = stub.server.db().value("select customer_id from customer where customer_name = 'Anna Traders RSB'");
        TRIWebServices client = new TRIWebServices(main);
        assertEquals("0", client.submitInStockProducts_PMI(String.format(cart, otherOrgs, "11", "3")));
        assertEquals("0", client.submitInStockProducts_PMI(String.format(cart, velavan, "99", "3")));
        assertEquals("0", client.submitPurchaseProducts_PMI(String.format(cart, velavan, "11", "0")));
        assertEquals("0", client.submitPurchaseProducts_PMI("{\"Collection\":[]}"));
        assertEquals(0L, stub.server.db().value("select count(*) from pw_submission"));
        assertEquals("1", client.submitPurchaseProducts_PMI(String.format(cart, velavan, "11", "3")));
    }

    // ------------------------------------------------------------------ helpers

    private void open(int drawerPosition, Class<? extends Fragment> screen) throws InterruptedException {
        main.displayView1(drawerPosition);
        waitUntil(() -> screen.isInstance(shown()) && !SalesScreens.busy());
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /** Ticks the categories (by row) in the category dialog and submits it; the item list then reloads. */
    private RecyclerView chooseCategories(int... rows) throws InterruptedException {
        main.findViewById(R.id.aCategory_BT_ID).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView categories = dialog.findViewById(R.id.dg_selectcategory_RV_ID);
        for (int position : rows) {
            row(categories, position).findViewById(R.id.aCheckBox_TV_ID).performClick();
        }
        dialog.findViewById(R.id.dg_submitcategory_BT_ID).performClick();
        waitUntil(() -> !SalesScreens.busy());
        return main.findViewById(R.id.viewproduct_RV_ID);
    }

    /** Taps VIEW CART and returns the cart's list once its items are loaded. */
    private RecyclerView viewCart() throws InterruptedException {
        main.findViewById(R.id.pw_vp_ID_TV).performClick();
        waitUntil(() -> shown() instanceof PW_ViewProduct && !SalesScreens.busy());
        return shown().getView().findViewById(R.id.viewproduct_RV_ID);
    }

    /** Taps SUBMIT in the cart, answers "Yes" and returns the question asked. */
    private String confirmSubmit() throws InterruptedException {
        shown().getView().findViewById(R.id.pw_vpsubmit_ID_TV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        String question = ((TextView) confirm.findViewById(android.R.id.message)).getText().toString();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return question;
    }

    /** The lines the server stored, with their submission, dealer, item and user. */
    private List<Map<String, Object>> submitted() throws Exception {
        return stub.server.db().rows("select s.kind, c.customer_name, p.name, l.quantity, u.user_name from pw_submission_line l"
                + " join pw_submission s on s.submission_id = l.submission_id join customer c on c.customer_id = l.customer_id"
                + " join mc_product p on p.product_id = l.product_id join app_user u on u.user_id = s.user_id order by l.line_id");
    }

    /** Once the screen has loaded the field's list, taps the item in its drop-down (as AutoCompleteTextView does). */
    private void pick(int id, String item) throws InterruptedException {
        SalesScreens.pick(main, (AutoCompleteTextView) main.findViewById(id), item);
        waitUntil(() -> !SalesScreens.busy());
    }

    /** The row's view once the list has laid it out. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null && !list.isLayoutRequested());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
