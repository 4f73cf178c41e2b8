/*
 * Opens AddRide with the "source" and "start_date" extras its callers pass, and fills one of its
 * forms the way a user would. Places come through the autocomplete activity the field starts,
 * whose result is fed back. Dates are tapped in the calendar dialog, and times are set in the
 * picker. After submitting, tests pump until a popup or dialog appears, then read the user's
 * single stored ride from the server and compare its fields with what was entered. Each test
 * starts with a signed-in user, granted permissions and three seeded geocoder places.
 */
package bralanor.com.cabuscopy.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import bralanor.com.cabuscopy.AppTest;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * AddRide's three forms, opened with their callers' extras, filled through the Places search, the
 * calendars and the time pickers, and booked against the backend replacement.
 */
public class AddRideTest extends AppTest {
    private String userId;

    @Before
    public void signIn() {
        userId = signedInUser();
        // Granting everything up front keeps permission prompts from interrupting the forms. The
        // camera test revokes its permission on its own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The seeded geocoder matches a query that contains a seeded name, or coordinates within
        // 1e-4 degrees, so an unseeded text such as "Nowhere" resolves to nothing.
        seedPlace("Andheri", 19.1197, 72.8468);
        seedPlace("Powai", 19.1176, 72.9060);
        seedPlace("Pune", 18.5204, 73.8567);
    }

    @Test
    public void routineRideGoesToTheCartAndOnToCheckout() throws Exception {
        // An empty start date means no day is preset on the form.
        AddRide a = open("RoutineRide", "");
        click(a, R.id.terms);
        place(a, R.id.pl_et, "Andheri");
        place(a, R.id.dl_et, "Powai");
        click(a, R.id.radio_two);
        // 9 and 5 are stored by the server as "09:05:00", as asserted below.
        time(a, R.id.time_et, 9, 5);
        click(a, R.id.flexible_time);
        time(a, R.id.return_time_et113, 18, 30);
        click(a, R.id.radio_taxi113);
        // Custom plus Monday, Wednesday and Friday gives days_name "Mon,Wed,Fri".
        click(a, R.id.custom);
        click(a, R.id.m);
        click(a, R.id.w);
        click(a, R.id.f);
        LocalDate start = LocalDate.now().plusDays(1);
        day(a, R.id.start_date_layout, start);
        day(a, R.id.end_date_layout, start.plusDays(13));
        // The end date field shows a two-digit day of month, so the 5th reads "05".
        assertEquals(String.format("%02d", start.plusDays(13).getDayOfMonth()), text(a, R.id.end_date_RR));
        click(a, R.id.submit);
        pumpUntil(() -> a.findViewById(R.id.popup1).isShown());

        Map<String, String> ride = onlyRide();
        // The wallet is empty, so the ride is parked in the cart instead of being paid.
        assertEquals("cart", ride.get("status"));
        assertEquals("1", ride.get("ride_type"));
        assertEquals("Asha,Rao,9876543210", ride.get("first_name") + "," + ride.get("last_name") + "," + ride.get("mobile"));
        assertEquals("Mon,Wed,Fri", ride.get("days_name"));
        assertEquals("09:05:00 18:30:00", ride.get("pickup_time") + " " + ride.get("returnpickup_time"));
        assertEquals(start.plusDays(13).toString(), ride.get("end_date"));
        assertTrue(shows(a.findViewById(R.id.popup1), "Approx Ride amount is Rs. " + ride.get("amount")));

        click(a, R.id.check_out);
        Intent wallet = nextStarted(a);
        assertEquals(MyWallet.class.getName(), wallet.getComponent().getClassName());
        // Checkout passes the amount rounded up and formatted as a double, so "245.5" becomes
        // Math.ceil 246.0 and the extra is "246.0".
        assertEquals(String.valueOf(Math.ceil(Double.parseDouble(ride.get("amount")))), wallet.getStringExtra("ca"));
    }

    @Test
    public void groupRideFromTheDashboardIsBookedFromTheWallet() throws Exception {
        // Adding 5000 to the wallet first lets this ride be paid, so its status is "active" rather
        // than "cart".
        ApiClient.getClient().create(ApiInterface.class).addMoney(userId, "", "", "INR", "5000").execute();
        AddRide a = open("MainActivity", "");
        // Two ups and one down leave two passengers, and the second row at index 1 gets their
        // details. The stored mobile numbers are joined with a comma.
        click(a, R.id.up);
        click(a, R.id.up);
        click(a, R.id.down);
        click(a, R.id.terms1);
        LinearLayout second = (LinearLayout) ((ViewGroup) a.findViewById(R.id.person_group_details)).getChildAt(1);
        ((EditText) second.findViewById(R.id.fname)).setText("Ravi");
        ((EditText) second.findViewById(R.id.lname)).setText("Kumar");
        ((EditText) second.findViewById(R.id.mobile)).setText("9123456780");
        place(a, R.id.pl_et1, "Andheri");
        place(a, R.id.dl_et1, "Powai");
        LocalDate start = LocalDate.now().plusDays(2);
        day(a, R.id.start_date_layout1, start);
        time(a, R.id.time_et1, 10, 0);
        click(a, R.id.flexible_time1);
        click(a, R.id.submit1);
        pumpUntil(() -> a.findViewById(R.id.popup2).isShown());

        Map<String, String> ride = onlyRide();
        assertEquals("active", ride.get("status"));
        assertEquals("2 2", ride.get("ride_type") + " " + ride.get("no_of_cabs"));
        assertEquals("9876543210,9123456780", ride.get("mobile"));
        assertEquals(start.toString(), ride.get("start_date"));
        assertTrue(shows(a.findViewById(R.id.popup2), "Your ride id is- " + ride.get("order_refno")));

        // Advancing the looper clock by 10 s runs the delayed move to RidePlanTabbed that follows
        // the confirmation popup.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent plans = nextStarted(a);
        assertEquals(RidePlanTabbed.class.getName(), plans.getComponent().getClassName());
        assertEquals("2", plans.getStringExtra("ride_type"));
    }

    @Test
    public void purposeRideFromTheRidePlansTabGoesToTheCart() throws Exception {
        AddRide a = open("PurposeRide", "");
        // One up adds a second passenger, so first_name is stored as the two names joined with a
        // comma.
        click(a, R.id.up1);
        LinearLayout second = (LinearLayout) ((ViewGroup) a.findViewById(R.id.person_group_details2)).getChildAt(1);
        ((EditText) second.findViewById(R.id.fname)).setText("Ravi");
        ((EditText) second.findViewById(R.id.lname)).setText("Kumar");
        ((EditText) second.findViewById(R.id.mobile)).setText("9123456780");
        click(a, R.id.terms2);
        place(a, R.id.pl_et11, "Andheri");
        place(a, R.id.dl_et11, "Pune");
        // After this choice the stored way_type is "2", and the return time below is set.
        click(a, R.id.radio_two11);
        LocalDate start = LocalDate.now().plusDays(3);
        day(a, R.id.start_date_layout11, start);
        day(a, R.id.end_date_layout_PR, start.plusDays(2));
        time(a, R.id.time_et11, 8, 0);
        click(a, R.id.flexible_time111);
        time(a, R.id.return_time_et111, 19, 0);
        click(a, R.id.flexible_time112);
        click(a, R.id.submit12);
        pumpUntil(() -> a.findViewById(R.id.popup1).isShown());

        Map<String, String> ride = onlyRide();
        assertEquals("cart", ride.get("status"));
        assertEquals("3 2 Asha,Ravi 2", ride.get("ride_type") + " " + ride.get("way_type") + " " + ride.get("first_name") + " " + ride.get("no_of_cabs"));
        assertEquals(start.plusDays(2).toString(), ride.get("end_date"));
        assertTrue(shows(a.findViewById(R.id.popup1), "Approx Ride amount is Rs. " + ride.get("amount")));
    }

    @Test
    public void routineRideOutOfRangeOffersTheOutstationPage() throws Exception {
        // opened from RideScheduling with the day picked there
        LocalDate start = LocalDate.now().plusDays(1);
        // The date is built without zero padding, so month 3 and day 7 give "-3-7" rather than
        // "-03-07".
        AddRide a = open("RoutineRide", start.getYear() + "-" + start.getMonthValue() + "-" + start.getDayOfMonth());
        // The start-day label, upper-cased, must equal the DayOfWeek name of the passed date, such
        // as "MONDAY".
        assertEquals(start.getDayOfWeek().toString(), text(a, R.id.start_day_RR).toUpperCase());
        click(a, R.id.terms);
        place(a, R.id.pl_et, "Andheri");
        place(a, R.id.dl_et, "Pune");
        time(a, R.id.time_et, 9, 0);
        click(a, R.id.all);
        click(a, R.id.submit);
        // Pune lies outside the routine range, so the wait ends when the latest dialog is the one
        // with a redirect view.
        pumpUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.redirect) != null);

        Dialog redirect = ShadowDialog.getLatestDialog();
        assertTrue(shows(redirect.findViewById(R.id.message1), "not with-in the routine ride range"));
        // Skip closes the dialog and re-enables submit, so the user can submit again.
        redirect.findViewById(R.id.skip).performClick();
        assertTrue(a.findViewById(R.id.submit).isEnabled());
        click(a, R.id.submit);
        pumpUntil(() -> redirect.findViewById(R.id.redirect).isShown());
        redirect.findViewById(R.id.redirect).performClick();
        assertTrue(a.isFinishing());
        // Redirect finishes AddRide and starts it again with the "PurposeRide" source.
        assertEquals("PurposeRide", nextStarted(a).getStringExtra("source"));
        // No ride was stored by either submission.
        assertTrue(server.store().ridesOf(userId).isEmpty());
    }

    @Test
    public void routineFormRefusesWhatItCannotBookAndLetsTheUserTryAgain() throws Exception {
        AddRide a = open("RoutineRide", "");
        click(a, R.id.terms);
        click(a, R.id.submit);
        // Checks run in order: pickup, then start date, then pickup time. Each message is read
        // from an alert dialog's message view.
        assertEquals("Please enter pickup location.", popup());
        place(a, R.id.pl_et, "Andheri");
        place(a, R.id.dl_et, "Powai");
        click(a, R.id.submit);
        assertEquals("Please enter start date of ride", popup());
        // Today is accepted as a start date, since the next refusal concerns the time.
        day(a, R.id.start_date_layout, LocalDate.now());
        click(a, R.id.all);
        click(a, R.id.submit);
        assertEquals("Please enter pickup time", popup());

        // a drop-off that the geocoder cannot find, then a network failure: each lets the user try again
        time(a, R.id.time_et, 9, 0);
        ((TextView) a.findViewById(R.id.dl_et)).setText("Nowhere");
        click(a, R.id.submit);
        assertEquals("Please enter a valid pickup and dropoff location.", popup());
        assertTrue(a.findViewById(R.id.submit).isEnabled());
        // With the server stopped the request fails, and the wait ends once submit is enabled
        // again.
        server.stop();
        place(a, R.id.dl_et, "Powai");
        click(a, R.id.submit);
        pumpUntil(() -> a.findViewById(R.id.submit).isEnabled());
        assertTrue(server.store().ridesOf(userId).isEmpty());
    }

    @Test
    public void addressSearchOpensAfterAPermissionIsDenied() {
        AddRide a = open("RoutineRide", "");
        // The camera is refused, yet the address search still opens.
        tapRefusingTheCamera(a, R.id.pl_et);
        assertEquals(AutocompleteActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private AddRide open(String source, String startDate) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRide.class)
                .putExtra("source", source).putExtra("start_date", startDate);
        return Robolectric.buildActivity(AddRide.class, intent).setup().get();
    }

    private static void click(AddRide a, int id) {
        a.findViewById(id).performClick();
        // Idling after each click runs work the click posted before the next step looks at the
        // screen.
        shadowOf(getMainLooper()).idle();
    }

    private Map<String, String> onlyRide() {
        List<Map<String, String>> rides = server.store().ridesOf(userId);
        assertEquals(1, rides.size());
        return rides.get(0);
    }

    private static String text(AddRide a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String popup() {
        // android.R.id.message is the message view of an alert dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Types the place into the Places search that the field opens and hands its answer back. */
    private static void place(AddRide a, int field, String name) {
        click(a, field);
        // The Intent the field started for a result is consumed here and used to build the
        // autocomplete activity.
        Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
        AutocompleteActivity screen = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        // Inside that activity's content view, the first child holds the query box at index 0 and
        // the view clicked to finish at index 1.
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(name);
        form.getChildAt(1).performClick();
        // receiveResult hands the search's result code and Intent back to AddRide as the answer to
        // that request.
        shadowOf(a).receiveResult(search, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Taps the day in the calendar dialog that the date field opens, then DONE. */
    private static void day(AddRide a, int field, LocalDate day) {
        click(a, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The Date is local midnight, the value compared by equals with the calendar's grid items
        // below.
        Date date = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        ((CalendarView) dialog.findViewById(R.id.calendarView)).setDate(date);
        shadowOf(getMainLooper()).idle();
        for (GridView grid : grids(dialog.getWindow().getDecorView())) {
            // The month pages sit side by side in a scrolling parent. Only the grid whose left
            // edge equals the parent's scrollX is the one on screen, so only its cells are tapped.
            if (grid.getLeft() != ((View) grid.getParent()).getScrollX()) continue;
            for (int i = 0; i < grid.getCount(); i++) {
                // A match taps that cell, passing its position as both the position and the id.
                if (date.equals(grid.getItemAtPosition(i))) grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        dialog.findViewById(R.id.done).performClick();
    }

    private static List<GridView> grids(View v) {
        List<GridView> found = new java.util.ArrayList<>();
        if (v instanceof GridView) found.add((GridView) v);
        // Collects every GridView in the tree depth first, including those nested inside other
        // grids' parents.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(grids(((ViewGroup) v).getChildAt(i)));
        return found;
    }

    /** Sets the time in the picker that the field opens and presses OK. */
    private static void time(AddRide a, int field, int hour, int minute) {
        click(a, field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker, and the positive button hands those values to the field's
        // time listener.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
