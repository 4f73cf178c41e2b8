/*
 * Drives the Cart activity under Robolectric, seeding rides and wallet money through api() and
 * then checking what the screen and the server show. Each test signs a user in, adds rides and
 * opens the cart through openCart. openCart keeps the ActivityController in a field, so a later
 * pause and resume can make that same cart reload. Tests wait with pumpUntil for asynchronous
 * loads before asserting. Edits go through EditCartRide, built from the intent the cart started,
 * and their results are read back from the reloaded cart or from the server's cart list.
 */
package bralanor.com.cabuscopy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import bralanor.com.cabuscopy.AppTest;
import bralanor.com.cabuscopy.R;
import com.google.android.libraries.places.api.model.Place;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The cart, opened from the dashboard: its rides, checkout, delete and edit. */
@Config(qualifiers = "h2000dp")
public class CartTest extends AppTest {

    /**
     * Set by openCart and reused by the edit tests to pause and resume the same cart so it fetches
     * the changed rides again; the empty-cart check builds its Cart directly and leaves this field
     * alone.
     */
    private ActivityController<Cart> controller;

    private Cart openCart() throws Exception {
        controller = Robolectric.buildActivity(Cart.class).setup();
        Cart cart = controller.get();
        // The sixth entry of textViewList turning visible and a non-empty checkout amount together
        // mark that the rides have loaded; asserting as soon as the activity starts would race the
        // server's reply.
        pumpUntil(() -> cart.textViewList.get(5).getVisibility() == View.VISIBLE && cart.checkOutAmount.length() > 0);
        return cart;
    }

    @Test
    public void listsTheCartRidesWithTheirTotalAndShowsAnEmptyCart() throws Exception {
        String user = signedInUser();
        // Opened before any ride exists, so the user has nothing in the cart and the not-found
        // view shows instead of a list.
        Cart empty = Robolectric.buildActivity(Cart.class).setup().get();
        pumpUntil(() -> empty.findViewById(R.id.ride_not_found).getVisibility() == View.VISIBLE);
        assertTrue(shows(empty.getWindow().getDecorView(), "Cart Not Found"));

        addRide(user, "2", "Powai", 19.1176, 72.9060);
        addRide(user, "2", "Bandra", 19.0596, 72.8295);
        Cart cart = openCart();
        View screen = cart.getWindow().getDecorView();
        assertEquals(View.GONE, cart.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.cartList)).getChildCount());
        assertTrue(shows(screen, "Asha Rao"));
        assertTrue(shows(screen, "PickUp Scheduled: 9:30am on"));
        assertTrue(shows(screen, "Powai"));
        assertTrue(shows(screen, "Bandra"));
        // 124.69 is the Powai ride alone; the two-ride total is 257.8, so the Bandra ride costs
        // 257.8 - 124.69 = 133.11.
        assertTrue(shows(screen, "Ride Approx amount 124.69 Rs."));
        assertTrue(shows(screen, "Total Ride Approx amount 257.8Rs."));
        assertTrue(shows(screen, "Total ride reserve amount|| 257.8Rs."));
        // The 257.8 total is shown as the whole number 258 for the minimum balance.
        assertTrue(shows(screen, "Minimum balance needed: 258 Rs."));
    }

    @Test
    public void checkoutBooksTheCartWhenTheBalanceCoversIt() throws Exception {
        String user = signedInUser();
        addRide(user, "2", "Powai", 19.1176, 72.9060);
        addMoney(user, "300");
        Cart cart = openCart();
        // Checkout reads remaining_bal, so the click must wait until the wallet reply has set it
        // to the 300 added above.
        pumpUntil(() -> cart.remaining_bal == 300);
        cart.findViewById(R.id.check_out).performClick();
        pumpUntil(() -> dialog("Checkout successfully") != null);
        pressOk("Checkout successfully");
        assertTrue(cart.isFinishing());
        // 300 minus the Powai ride's 124.69 leaves 175.31, so checkout takes exactly the ride's
        // amount from the wallet.
        assertEquals("175.31", balance(user));
        assertEquals("1", api().cartList(user).execute().body().get(0).getError());
    }

    @Test
    public void deletingARideChangesTheListAndTotal() throws Exception {
        String user = signedInUser();
        addRide(user, "2", "Powai", 19.1176, 72.9060);
        addRide(user, "2", "Bandra", 19.0596, 72.8295);
        Cart cart = openCart();
        RecyclerView list = cart.findViewById(R.id.cartList);
        // Row 0 is the Powai ride, the first one added; its close button asks for confirmation
        // before anything is removed, and option1 below confirms.
        list.getChildAt(0).findViewById(R.id.close).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "Are you sure you want to remove this ride?"));
        confirm.findViewById(R.id.option1).performClick();
        pumpUntil(() -> dialog("Ride removed from cart.") != null);
        // 257.8 minus Powai's 124.69 leaves 133.11, Bandra's own amount, once the list has
        // reloaded.
        pumpUntil(() -> shows(cart.getWindow().getDecorView(), "Total ride reserve amount|| 133.11Rs."));
        assertEquals(1, list.getChildCount());
        assertTrue(shows(cart.getWindow().getDecorView(), "Bandra"));
        assertTrue(!shows(cart.getWindow().getDecorView(), "Powai"));
    }

    @Test
    public void editingARideChangesItsScheduleAndPrice() throws Exception {
        String user = signedInUser();
        addRide(user, "2", "Powai", 19.1176, 72.9060);
        seedPlace("Andheri", 19.1197, 72.8468);
        seedPlace("Bandra", 19.0596, 72.8295);
        // Granted before the edit screen opens, so its permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Cart cart = openCart();
        ((RecyclerView) cart.findViewById(R.id.cartList)).getChildAt(0).findViewById(R.id.edit).performClick();
        // The edit screen is built from the intent the cart row started, so it receives the ride's
        // extras exactly as the cart passed them.
        EditCartRide edit = Robolectric.buildActivity(EditCartRide.class, nextStarted(cart)).setup().get();
        assertTrue(shows(edit.findViewById(R.id.group_ride_d), "9:30am"));
        assertTrue(((CheckBox) edit.findViewById(R.id.terms1)).isChecked());

        tapRefusingTheCamera(edit, R.id.dl_et1);
        // Answers the activity that the tap started with Bandra as the picked place.
        shadowOf(edit).receiveResult(nextStarted(edit), Activity.RESULT_OK,
                new Intent().putExtra("places.place", new Place("Bandra", "Bandra", "Bandra", 19.0596, 72.8295)));
        edit.findViewById(R.id.end_date_layout_GR).performClick();
        // For this ride kind the end-date field starts no other activity.
        assertEquals(null, nextStarted(edit));
        // 18:15 is what later shows on the cart as 6:15pm.
        setTime(edit.findViewById(R.id.time_et1), 18, 15);
        edit.findViewById(R.id.flexible_time1).performClick();
        edit.findViewById(R.id.submit1).performClick();
        pumpUntil(() -> dialog("Ride updated successfully.") != null);
        pressOk("Ride updated successfully.");
        assertTrue(edit.isFinishing());

        // Pausing and resuming the kept controller makes the cart fetch its rides again; 133.11
        // matches the Bandra ride's price in the listing test.
        controller.pause().resume();
        pumpUntil(() -> shows(cart.getWindow().getDecorView(), "Ride Approx amount 133.11 Rs."));
        assertTrue(shows(cart.getWindow().getDecorView(), "PickUp Scheduled: 6:15pm"));
        assertTrue(shows(cart.getWindow().getDecorView(), "Bandra"));
    }

    @Test
    public void editingARoutineRideChangesItsTime() throws Exception {
        String user = signedInUser();
        addRide(user, "1", "Powai", 19.1176, 72.9060);
        seedPlace("Andheri", 19.1197, 72.8468);
        seedPlace("Powai", 19.1176, 72.9060);
        Cart cart = openCart();
        ((RecyclerView) cart.findViewById(R.id.cartList)).getChildAt(0).findViewById(R.id.edit).performClick();
        EditCartRide edit = Robolectric.buildActivity(EditCartRide.class, nextStarted(cart)).setup().get();
        // Kind "1" rides use the unsuffixed time_et and submit views, while kind "2" uses time_et1
        // and submit1.
        setTime(edit.findViewById(R.id.time_et), 18, 15);
        edit.findViewById(R.id.submit).performClick();
        pumpUntil(() -> dialog("Ride updated successfully.") != null);
        pressOk("Ride updated successfully.");
        controller.pause().resume();
        pumpUntil(() -> shows(cart.getWindow().getDecorView(), "PickUp Scheduled: 6:15pm"));
        assertTrue(shows(cart.getWindow().getDecorView(), "Total ride reserve amount|| 872.83Rs."));
    }

    @Test
    public void editingAnOutstationRoundTripKeepsItsReturnDate() throws Exception {
        String user = signedInUser();
        LocalDate start = LocalDate.now().plusDays(1);
        // Seeds a kind "3" round trip straight through the API, with a return date two days after
        // the start.
        api().addRide(user, "3", "1", "2", "Asha", "Rao", "9876543210", "19.1197", "72.8468", "18.5204", "73.8567",
                start.toString(), start.plusDays(2).toString(), "1", "9:30", "18:00", "1", "1", "Andheri", "Pune",
                "Mon,Tue,Wed,Thu,Fri,Sat,Sun").execute();
        seedPlace("Andheri", 19.1197, 72.8468);
        seedPlace("Pune", 18.5204, 73.8567);
        Cart cart = openCart();
        ((RecyclerView) cart.findViewById(R.id.cartList)).getChildAt(0).findViewById(R.id.edit).performClick();
        EditCartRide edit = Robolectric.buildActivity(EditCartRide.class, nextStarted(cart)).setup().get();
        // The edit changes only the two flexible-time toggles, so the end date checked below must
        // be carried over from the stored ride.
        edit.findViewById(R.id.flexible_time111).performClick();
        edit.findViewById(R.id.flexible_time112).performClick();
        edit.findViewById(R.id.submit12).performClick();
        pumpUntil(() -> dialog("Ride updated successfully.") != null);
        assertEquals(start.plusDays(2).toString(),
                api().cartList(user).execute().body().get(0).getResult().get(0).getSub_data().get(0).getEnd_date());
    }

    /** Taps a time field and sets the time in the picker it opens. */
    static void setTime(View field, int hour, int minute) {
        field.performClick();
        // The click must open the picker at once as the latest dialog; the cast fails if some
        // other dialog is on top.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        // updateTime only moves the picker; pressing the positive button is what hands the time to
        // the field.
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
