/*
 * Covers the ride plan screens: the three-tab pager, the full plan list, routine rides and holiday
 * marks, and the details screen. Static helpers book paid rides on the server and open the tabbed
 * screen with a ride_type extra. They also reach UI that Robolectric cannot drive by gesture: a
 * swipe calls the list's ItemTouchHelper callback through reflection, and calendar dialogs and
 * popup menus are worked through their views and shadows. RideSchedulingTest reuses DAY and book,
 * so their meaning must stay fixed. Each test seeds data, opens a screen, waits for the server
 * lists, then acts and checks both the screen and the server's balance or remaining dates.
 */
package bralanor.com.cabuscopy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import bralanor.com.cabuscopy.AppTest;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.calendar.RidePlanCalendarAdapter;
import com.applandeo.materialcalendarview.CalendarView;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Ride plans: the tabs, the plan lists, discontinue and cancel, holiday marks, ride details. */
public class RidePlansTest extends AppTest {
    /**
     * Tomorrow, so every booked ride starts in the future; it is fixed when the class loads.
     */
    static final LocalDate DAY = LocalDate.now().plusDays(1);

    /** Books a ride from MG Road, paid from money added first; returns its order_refno. */
    static String book(String user, String type, LocalDate end) throws Exception {
        // Starts on DAY. For the non-routine types the tests pass a null end, which goes straight
        // through.
        return book(user, type, DAY, end);
    }

    static String book(String user, String type, LocalDate start, LocalDate end) throws Exception {
        // Each booking first adds Rs. 5000, so later balance checks count from after this deposit.
        addMoney(user, "5000");
        // Type "3" gets a drop-off at 13.97 instead of 13.0 latitude, a longer trip than the other
        // types. The returned order_refno is the text the screens are searched for.
        return addRide(user, type, 1, start, end, "MG Road", 12.97, 77.59, "Indiranagar", type.equals("3") ? 13.97 : 13.0, 77.62);
    }

    /** A right swipe on the row, through the swipe helper attached to the list. */
    static void swipe(RecyclerView list, int position) throws Exception {
        // An ItemTouchHelper attaches itself as an item decoration, which is how it is found on
        // the list.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // The helper's callback is kept in a private field, so it is read through
                // reflection.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.RIGHT);
                return;
            }
        }
        // Reached only when no decoration is an ItemTouchHelper, that is, the list has no swipe
        // handling.
        throw new AssertionError("no swipe helper on the list");
    }

    /** Picks the days on the swipe's calendar dialog and taps its done button (DISCONTINUE/CANCEL). */
    static void pickAndConfirm(String button, LocalDate... days) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The done button's text shows which action the swipe offered: DISCONTINUE on routine rows
        // and CANCEL on local ones, as the tests use them.
        assertEquals(button, ((TextView) dialog.findViewById(R.id.done)).getText().toString());
        List<Calendar> picked = new ArrayList<>();
        // Each date becomes a Calendar at local midnight, the form setSelectedDates takes.
        for (LocalDate d : days) picked.add(GregorianCalendar.from(d.atStartOfDay(ZoneId.systemDefault())));
        ((CalendarView) dialog.findViewById(R.id.calendarView)).setSelectedDates(picked);
        // Done submits the picked dates; the outcome arrives as a message popup, which okOnPopup
        // handles.
        dialog.findViewById(R.id.done).performClick();
    }

    static View page(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    static RidePlanTabbed tabs(String rideType) {
        // ride_type picks the tab the pager opens on: "3" opens tab 1 and "1" opens tab 2, as the
        // tests assert, while tab 0 holds local rides.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RidePlanTabbed.class).putExtra("ride_type", rideType);
        return Robolectric.buildActivity(RidePlanTabbed.class, intent).setup().get();
    }

    @Test
    public void eachTabListsTheServersRidesOfItsType() throws Exception {
        String user = signedInUser();
        // One ride of each type: a routine ride over three days (DAY to DAY+2), and local and
        // outstation rides with no end date.
        String routine = book(user, "1", DAY.plusDays(2)), local = book(user, "2", null), outstation = book(user, "3", null);
        RidePlanTabbed tabs = tabs("3");
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        // Waits until all three tabs have loaded: local on tab 0, outstation on tab 1, routine on
        // tab 2.
        pumpUntil(() -> shows(page(pager, 0), local) && shows(page(pager, 1), outstation) && shows(page(pager, 2), routine));
        // No tab may show a ride of another type.
        assertTrue(!shows(page(pager, 0), routine) && !shows(page(pager, 2), local) && !shows(page(pager, 0), outstation));
        // The routine tab nests a super_ride list inside its plan list; the first one found gets
        // its first row clicked.
        RecyclerView day = ((RecyclerView) page(pager, 2).findViewById(R.id.ride_plan_list)).findViewById(R.id.super_ride);
        day.getChildAt(0).performClick();
        // The intent that click started is handed to RideDetails, which must show the order number
        // and "Onwards".
        RideDetails ride = Robolectric.buildActivity(RideDetails.class, nextStarted(tabs)).setup().get();
        assertTrue(shows(ride.getWindow().getDecorView(), routine) && shows(ride.getWindow().getDecorView(), "Onwards"));
    }

    @Test
    public void anEmptyTabOffersToAddARideOfItsType() throws Exception {
        signedInUser();
        RidePlanTabbed tabs = tabs("3");
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        // The source extra expected from each tab's add button, in tab order: local, outstation,
        // routine.
        String[] sources = {"GroupRide", "PurposeRide", "RoutineRide"};
        for (int i = 0; i < 3; i++) {
            View page = page(pager, i);
            // A new user has no plans, so every tab shows its empty text and an add button.
            pumpUntil(() -> shows(page, "No ride plans yet."));
            page.findViewById(R.id.add_ride).performClick();
            Intent add = nextStarted(tabs);
            assertEquals(AddRide.class.getName(), add.getComponent().getClassName());
            assertEquals(sources[i], add.getStringExtra("source"));
        }
    }

    /** Taps the row's settings icon, which shows, and the menu item: the screen started. */
    static Intent fromMenu(Activity screen, RecyclerView list, int row, String title) {
        View setting = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.setting);
        // The settings icon must be visible on the row before it is tapped.
        assertEquals(View.VISIBLE, setting.getVisibility());
        setting.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // "Edit" is taken as item 0 and any other title as item 1; the title check fails if the
        // guess does not match.
        MenuItem item = menu.getMenu().getItem(title.equals("Edit") ? 0 : 1);
        assertEquals(title, item.getTitle());
        // Robolectric does not click menu items itself, so the listener is fetched from the shadow
        // and called.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
        return nextStarted(screen);
    }

    /** Waits for the message popup with this text and taps its OK. */
    static void okOnPopup(String message) throws Exception {
        // Waits only for a showing dialog with a message view and checks the text afterwards, so a
        // wrong message fails at once instead of timing out.
        pumpUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) popup.findViewById(R.id.message)).getText().toString());
        popup.findViewById(R.id.ok).performClick();
    }

    @Test
    public void swipeDiscontinuesARoutineDateAndCancelsALocalRide() throws Exception {
        String user = signedInUser();
        book(user, "1", DAY.plusDays(2));
        book(user, "2", null);
        // Read after both bookings are paid, so refunds are measured from here.
        double before = Double.parseDouble(balance(user));
        ViewPager pager = tabs("1").findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        RecyclerView routine = page(pager, 2).findViewById(R.id.ride_plan_list);
        // Three rows, one for each of the routine ride's dates (DAY, DAY+1, DAY+2).
        pumpUntil(() -> routine.getAdapter() != null && routine.getAdapter().getItemCount() == 3);
        swipe(routine, 0);
        // Discontinuing the middle date leaves two rows and refunds one day's fare of 105.89.
        pickAndConfirm("DISCONTINUE", DAY.plusDays(1));
        okOnPopup("Ride Discountinue Successfully.");
        pumpUntil(() -> routine.getAdapter().getItemCount() == 2);
        assertEquals(before + 105.89, Double.parseDouble(balance(user)), 0.001);

        pager.setCurrentItem(0);
        RecyclerView local = page(pager, 0).findViewById(R.id.ride_plan_list);
        // One row: the local booking.
        pumpUntil(() -> local.getChildCount() == 1);
        swipe(local, 0);
        // Cancelling the local ride on its start day empties the tab and refunds a further 105.89,
        // so the balance ends at before + 211.78.
        pickAndConfirm("CANCEL", DAY);
        okOnPopup("Ride Discountinue Successfully.");
        pumpUntil(() -> page(pager, 0).findViewById(R.id.ride_not_found).getVisibility() == View.VISIBLE);
        assertEquals(before + 2 * 105.89, Double.parseDouble(balance(user)), 0.001);
    }

    @Test
    public void ridePlansListEveryPlanAndViewOpensTheRidesDetails() throws Exception {
        String user = signedInUser();
        String routine = book(user, "1", DAY.plusDays(2));
        book(user, "2", null);
        // RidePlans shows one row per plan (two here), whereas the routine tab shows one row per
        // date.
        RidePlans plans = Robolectric.buildActivity(RidePlans.class).setup().get();
        RecyclerView list = plans.findViewById(R.id.ride_plan_list);
        pumpUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && shows(list, routine));
        // "View" is the second menu item, and row 0 is the routine ride, so this opens its
        // details.
        RideDetails ride = Robolectric.buildActivity(RideDetails.class, fromMenu(plans, list, 0, "View")).setup().get();
        View root = ride.getWindow().getDecorView();
        // The details must show the order number, the signed-in user's name, the pickup and the
        // fare.
        assertTrue(shows(root, routine) && shows(root, "Asha Rao") && shows(root, "MG Road") && shows(root, "Rs. 105.89"));
    }

    @Test
    public void routineRidesSwipeDiscontinuesADate() throws Exception {
        String user = signedInUser();
        String routine = book(user, "1", DAY.plusDays(2));
        book(user, "2", null);
        // RoutineRides_copy lists only routine plans, so the local booking does not appear.
        RoutineRides_copy rides = Robolectric.buildActivity(RoutineRides_copy.class).setup().get();
        RecyclerView list = rides.findViewById(R.id.ride_plan_list);
        pumpUntil(() -> list.getAdapter() != null && shows(list, routine));
        assertEquals(1, list.getAdapter().getItemCount());
        swipe(list, 0);
        // Discontinues two of the three dates, the first and the last.
        pickAndConfirm("DISCONTINUE", DAY, DAY.plusDays(2));
        okOnPopup("Ride Discountinue Successfully.");
        // pump(500) gives the request time to finish before the server is queried directly.
        pump(500);
        // One date remains in the plan's sub_data: 3 booked minus 2 discontinued.
        assertEquals(1, api().getAllRoutineRide1(user).execute().body().get(0).getResult().get(0).getSub_data().size());
    }

    @Test
    public void holidayMarkDiscontinuesTheScheduledDatesPickedOnTheGrid() throws Exception {
        String user = signedInUser();
        LocalDate today = LocalDate.now();
        // Runs from today to today+2, so today is a scheduled date and the grid also holds days
        // outside the range.
        book(user, "1", today, today.plusDays(2));
        MyHolidayMark marks = Robolectric.buildActivity(MyHolidayMark.class).setup().get();
        RecyclerView list = marks.findViewById(R.id.ride_plan_list);
        pumpUntil(() -> list.getAdapter() != null && list.getChildCount() == 1);
        swipe(list, 0);
        Dialog grid = ShadowDialog.getLatestDialog();
        GridView cells = grid.findViewById(R.id.gridview);
        // The adapter's class-level list of grid dates uses the same text form as
        // LocalDate.toString, so string comparison follows date order.
        List<String> days = RidePlanCalendarAdapter.dayString;
        int other = 0;
        while (days.get(other).compareTo(today.toString()) >= 0 && days.get(other).compareTo(today.plusDays(2).toString()) <= 0) other++;
        // Today is selected; the other cell is refused with a toast because its date has no ride.
        for (int cell : new int[]{days.indexOf(today.toString()), other}) {
            cells.performItemClick(cells.getAdapter().getView(cell, null, cells), cell, cell);
        }
        assertEquals("Unscheduled dates can't be discontinued.", ShadowToast.getTextOfLatestToast());
        // Done discontinues only today, so 2 of the 3 dates remain on the server.
        grid.findViewById(R.id.done).performClick();
        okOnPopup("Ride Discountinue Successfully.");
        pump(500);
        assertEquals(2, api().getAllRoutineRide(user).execute().body().get(0).getResult().get(0).getSub_data().size());
    }
}
