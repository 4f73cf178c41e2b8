/*
 * Opens the day calendar screen with a "date" extra and checks it twice: once for a day with a
 * booked ride and once for a day without. The checks cover the listed rides, the date heading, the
 * wallet balance and the add-ride intent. Bookings reuse RidePlansTest.book and DAY, so the local
 * ride starts tomorrow.
 */
package bralanor.com.cabuscopy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import bralanor.com.cabuscopy.AppTest;
import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The day calendar of planned rides, opened as the home screen opens it (date "yyyy-MM-dd"). */
public class RideSchedulingTest extends AppTest {

    static RideScheduling open(String date) {
        // The date is passed in the "yyyy-MM-dd" form that LocalDate.toString produces.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RideScheduling.class).putExtra("date", date);
        return Robolectric.buildActivity(RideScheduling.class, intent).setup().get();
    }

    @Test
    public void showsTheDaysPlannedRidesAndTheBalanceOrSaysThereAreNone() throws Exception {
        String user = signedInUser();
        // A local ride with no end date, starting on DAY.
        String ride = RidePlansTest.book(user, "2", null);
        String day = RidePlansTest.DAY.toString();
        RideScheduling calendar = open(day);
        RecyclerView planned = calendar.findViewById(R.id.planned_list);
        pumpUntil(() -> planned.getAdapter() != null && shows(planned, ride));
        View root = calendar.getWindow().getDecorView();
        String[] ymd = day.split("-");
        // The heading reorders the parts: for "yyyy-MM-dd" it shows dd, then the month name from
        // Global_Utils.getMonth, then yyyy.
        assertTrue(shows(root, ymd[2] + " " + Global_Utils.getMonth(Integer.parseInt(ymd[1])) + " " + ymd[0]));
        String balance = "Rs. " + balance(user);
        // The balance loads separately from the ride list, so it is waited for on its own.
        pumpUntil(() -> shows(root, balance));
        calendar.findViewById(R.id.add_ride).performClick();
        Intent add = nextStarted(calendar);
        assertEquals(AddRide.class.getName(), add.getComponent().getClassName());
        // Adding from the calendar starts a routine ride whose start_date is the day shown.
        assertEquals("RoutineRide", add.getStringExtra("source"));
        assertEquals(day, add.getStringExtra("start_date"));

        // The local ride does not fall on the day after DAY, so that day shows the empty message.
        RideScheduling empty = open(RidePlansTest.DAY.plusDays(1).toString());
        pumpUntil(() -> shows(empty.getWindow().getDecorView(), "No rides planned for this day."));
        assertTrue(!shows(empty.getWindow().getDecorView(), ride));
    }
}
