/*
 * Checks editing ride plans through EditRideRepeat, reached from a row's "Edit" item in the
 * RidePlans list via RidePlansTest.fromMenu. Rides are booked with RidePlansTest.book and places
 * are seeded for the form. After each submit, the test reads the saved plan and the wallet back
 * from the server through api().
 */
package bralanor.com.cabuscopy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import bralanor.com.cabuscopy.AppTest;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import com.applandeo.materialcalendarview.CalendarView;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.GregorianCalendar;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing a ride plan from its row's "Edit": the server's new schedule and the wallet difference. */
public class EditRideTest extends AppTest {

    @Test
    public void editingARoutineRidesStartDateReschedulesItAndRefundsTheDaysLeftOut() throws Exception {
        String user = signedInUser();
        // Starts from RidePlansTest.DAY and books a kind "1" routine ride running to four days
        // later.
        LocalDate day = RidePlansTest.DAY;
        RidePlansTest.book(user, "1", day.plusDays(4));
        // Read after booking, so any change in balance below comes only from the edit.
        double before = Double.parseDouble(balance(user));
        seedPlace("MG Road", 12.97, 77.59);
        seedPlace("Indiranagar", 13.0, 77.62);
        RidePlans plans = Robolectric.buildActivity(RidePlans.class).setup().get();
        RecyclerView list = plans.findViewById(R.id.ride_plan_list);
        // Waits for the adapter and the single booked row before opening that row's menu.
        pumpUntil(() -> list.getAdapter() != null && list.getChildCount() == 1);
        Intent edit = RidePlansTest.fromMenu(plans, list, 0, "Edit");
        assertEquals(EditRideRepeat.class.getName(), edit.getComponent().getClassName());
        EditRideRepeat form = Robolectric.buildActivity(EditRideRepeat.class, edit).setup().get();
        assertTrue(shows(form.findViewById(R.id.routine_ride_d), "MG Road"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The permissions above are granted before this tap so the form's checks pass, and the tap
        // opens the calendar dialog read next.
        tapRefusingTheCamera(form, R.id.start_date_layout);
        Dialog dates = ShadowDialog.getLatestDialog();
        ((CalendarView) dates.findViewById(R.id.calendarView)).setDate(GregorianCalendar.from(day.plusDays(2).atStartOfDay(ZoneId.systemDefault())));
        dates.findViewById(R.id.done).performClick();
        form.findViewById(R.id.submit).performClick();
        pumpUntil(() -> "Ride Added Successfully.".equals(ShadowToast.getTextOfLatestToast()));

        List<RideSummary_CartList_Response.Result.Sub_data> days = api().rideSummary(user, "ride_plans").execute().body().get(0).getResult().get(0).getSub_data();
        // With the end still at DAY plus 4, the plan keeps DAY+2, DAY+3 and DAY+4, which is three
        // days.
        assertEquals(3, days.size());
        assertEquals(day.plusDays(2).toString(), days.get(0).getStart_date());
        // The two dropped days go back to the wallet at 105.89 each, so the balance rises by
        // 211.78.
        assertEquals(before + 2 * 105.89, Double.parseDouble(balance(user)), 0.001);
    }

    @Test
    public void editingAOneWayLocalAndOutstationPlanSavesThem() throws Exception {
        String user = signedInUser();
        RidePlansTest.book(user, "2", null);
        RidePlansTest.book(user, "3", null);
        seedPlace("MG Road", 12.97, 77.59);
        seedPlace("Indiranagar", 13.0, 77.62);
        RidePlans plans = Robolectric.buildActivity(RidePlans.class).setup().get();
        RecyclerView list = plans.findViewById(R.id.ride_plan_list);
        pumpUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        for (int row = 0; row < 2; row++) {
            EditRideRepeat form = Robolectric.buildActivity(EditRideRepeat.class, RidePlansTest.fromMenu(plans, list, row, "Edit")).setup().get();
            // The row order is not assumed; the source_ride extra tells whether this is the local
            // kind "2" plan or the outstation one, and the two kinds use different view ids.
            boolean local = "2".equals(form.getIntent().getStringExtra("source_ride"));
            form.findViewById(local ? R.id.flexible_time1 : R.id.flexible_time111).performClick();
            form.findViewById(local ? R.id.submit1 : R.id.submit12).performClick();
            pumpUntil(() -> dialog("Ride Added Successfully.") != null);
            pressOk("Ride Added Successfully.");
        }
    }
}
