/*
 * Exercises MainActivity, the dashboard, and what it reaches: the numbers it loads from the
 * server, the screen each tap and menu item starts, the badges a push updates through
 * MyFirebaseMessagingService, and the Notification list. Tests seed money and rides through
 * AppTest helpers, build activities with Robolectric and poll with pumpUntil until the loaded
 * values appear. MyFirebaseMessagingService.notification_count is static and outlives a single
 * test, so tests set it themselves before opening screens.
 */
package bralanor.com.cabuscopy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import bralanor.com.cabuscopy.AppTest;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.notification_utils.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard (MainActivity), its taps and menu, push badges and the notification list. */
public class HomeTest extends AppTest {

    /**
     * Reads a view's current text as a String; the id must belong to a TextView or the cast fails.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void dashboardShowsTheServersBalanceRidesAndCart() throws Exception {
        String id = signedInUser();
        addMoney(id, "1000");
        // Adds two rides for today at MG Road, one with 1 cab and one with 30; the checks below
        // expect a count of 1.
        for (int cabs : new int[]{1, 30}) addRide(id, "2", cabs, LocalDate.now(), null, "MG Road", 12.97, 77.59, "MG Road", 12.97, 77.59);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        View root = home.getWindow().getDecorView();
        // Waits for the cart badge, today's ride count and the CU1001 code in the pager, so every
        // loaded value is in place before the asserts.
        pumpUntil(() -> text(root, R.id.count).equals("1") && text(root, R.id.number_rides).equals("1")
                && shows(root.findViewById(R.id.home_pager), "CU1001"));

        // 1000 was added, yet 950.00 is expected, so the dashboard shows 50 less than the top-up.
        assertEquals("Rs. 950.00", text(root, R.id.current_balance));
        assertEquals(String.valueOf(LocalDate.now().getDayOfMonth()), text(root, R.id.todays_date));
        assertEquals(1, MainActivity.cartCount);
        // cartCount is static, so a HelpDesk opened afterwards shows the same count of 1.
        assertEquals("1", text(Robolectric.buildActivity(HelpDesk.class).setup().get().getWindow().getDecorView(), R.id.count));
        assertEquals("Version 1.0", text(root, R.id.version1));
        assertFalse(root.findViewById(R.id.new_version).isShown());
        pumpUntil(() -> shows(root, "1 ride(s) planned for today"));

        // On a 360x640dp phone the heading, ride kinds, Refer and Help Desk show whole, above the pager.
        View kinds = (View) home.findViewById(R.id.routine_ride_tab).getParent();
        ViewGroup dashboard = (ViewGroup) kinds.getParent();
        // The heading is the view just before the ride-kinds row in their shared parent.
        View heading = dashboard.getChildAt(dashboard.indexOfChild(kinds) - 1);
        assertEquals("Book a ride", ((TextView) heading).getText().toString());
        int[] pager = new int[2];
        // pager[1] is the tab strip's top edge on screen.
        home.findViewById(R.id.home_tabs).getLocationOnScreen(pager);
        for (View view : new View[]{heading, home.findViewById(R.id.routine_ride_tab), home.findViewById(R.id.group_ride_tab),
                home.findViewById(R.id.purpose_ride_tab), home.findViewById(R.id.refer), home.findViewById(R.id.help)}) {
            Rect shown = new Rect();
            // Each view must be visible, not clipped in height, and end at or above the tab
            // strip's top.
            assertTrue(view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.bottom <= pager[1]);
        }

        String ride = addRide(id, "2", 1, LocalDate.now(), null, "Andheri", 19.1197, 72.8468, "Andheri", 19.1197, 72.8468);
        // A ride added while the dashboard is open shows only after pause and resume make it
        // reload.
        controller.pause().resume();
        pumpUntil(() -> shows(root.findViewById(R.id.home_pager), ride));
    }

    @Test
    public void tapsAndMenuOpenTheirScreens() throws Exception {
        signedInUser();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] taps = {R.id.cart_layout, R.id.notification_layout, R.id.balance_layout, R.id.refer, R.id.help,
                R.id.number_rides_layout, R.id.routine_ride_tab, R.id.group_ride_tab, R.id.purpose_ride_tab};
        Class<?>[] screens = {Cart.class, Notification.class, MyWallet.class, ReferCabUs.class, HelpDesk.class,
                RideScheduling.class, AddRide.class, AddRide.class, AddRide.class};
        String[] sources = {"RoutineRide", "MainActivity", "PurposeRide"};
        // taps and screens are parallel arrays: index 5 opens RideScheduling with today's date,
        // and indices 6 to 8 are the three ride tabs, each opening AddRide with its source and an
        // empty start_date.
        for (int i = 0; i < taps.length; i++) {
            home.findViewById(taps[i]).performClick();
            Intent started = nextStarted(home);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (i == 5) assertEquals(LocalDate.now().toString(), started.getStringExtra("date"));
            if (i > 5) assertEquals(sources[i - 6], started.getStringExtra("source"));
            if (i > 5) assertEquals("", started.getStringExtra("start_date"));
        }
        int[] items = {R.id.home_profile, R.id.home_ride_plans, R.id.home_routine_rides, R.id.home_holiday_mark,
                R.id.home_payment_history, R.id.home_faq, R.id.home_about, R.id.home_policies, R.id.home_privacy};
        Class<?>[] pages = {MyProfile.class, RidePlans.class, RoutineRides_copy.class, MyHolidayMark.class,
                PaymentHistory.class, FAQ.class, AboutUs.class, PolicyTop.class, PrivacyPolicy.class};
        // The more button builds home.popup; each item is then run by id and must start its own
        // page.
        home.findViewById(R.id.more).performClick();
        for (int i = 0; i < items.length; i++) {
            home.popup.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(pages[i].getName(), nextStarted(home).getComponent().getClassName());
        }
    }

    @Test
    public void aPushRaisesTheBadgeOfEachOpenScreen() throws Exception {
        signedInUser();
        // Reset to 0 so the badges show exactly this one push.
        MyFirebaseMessagingService.notification_count = 0;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        PaymentHistory history = Robolectric.buildActivity(PaymentHistory.class).setup().get();
        // Lets the payment history load so its added amount can be compared after the push.
        pump(300);
        String added = text(history.getWindow().getDecorView(), R.id.adamount);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("cabus").addData("message", "Your ride is booked.").build());
        pump(100);

        assertEquals("1", text(home.getWindow().getDecorView(), R.id.notify_count));
        assertEquals("1", text(history.getWindow().getDecorView(), R.id.notify_count));
        // The push raises the badge but leaves the history's amount as it was.
        assertEquals(added, text(history.getWindow().getDecorView(), R.id.adamount));
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // One system notification is posted for the one message.
        assertEquals(1, shadowOf(manager).size());

        service.onNewToken("token-1");
        // A new token is stored under regId in the ah_firebase preferences.
        assertEquals("token-1", home.getSharedPreferences("ah_firebase", 0).getString("regId", null));
    }

    @Test
    public void notificationListShowsTheServersNoticesOrItsMessage() throws Exception {
        String id = signedInUser();
        // Preset to 3 to show that opening the notification list clears the counter even when no
        // notices are found.
        MyFirebaseMessagingService.notification_count = 3;
        Notification empty = Robolectric.buildActivity(Notification.class).setup().get();
        pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Ride not found.", ((TextView) popup.findViewById(R.id.message)).getText().toString());
        assertEquals(0, MyFirebaseMessagingService.notification_count);

        addMoney(id, "500");
        addRide(id, "2", "Andheri", 19.1197, 72.8468);
        Notification screen = Robolectric.buildActivity(Notification.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.notification_list);
        // With money added and a ride booked the list holds two notices: first the ride alert with
        // its code, then the wallet top-up with today's date.
        pumpUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertTrue(shows(list.getChildAt(0), "Ride Alert."));
        assertTrue(shows(list.getChildAt(0), "CU1001"));
        assertTrue(shows(list.getChildAt(1), "Rs. 500.00 added to your wallet."));
        assertTrue(shows(list.getChildAt(1), LocalDate.now().toString()));
    }
}
