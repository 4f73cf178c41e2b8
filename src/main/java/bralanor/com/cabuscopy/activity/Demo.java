/*
 * Shows a calendar screen from the activity_demo layout and marks two days on its calendar widget
 * as highlighted.
 */
package bralanor.com.cabuscopy.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bralanor.com.cabuscopy.R;

import com.applandeo.materialcalendarview.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Demo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);

        CalendarView calendar = findViewById(R.id.calendarView);
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so 7 means the eighth month; set(year, month, day)
        // leaves the current time of day in place.
        startDate.set(2019, 7, 31);

        List<Calendar> calendarList = new ArrayList<>();
        try {
            Calendar currentCalendar = Calendar.getInstance();
            Calendar calendar1 = Calendar.getInstance();
            currentCalendar.set(2019, 7, 24);
            calendar1.set(2019, 7, 30);
            calendarList.add(currentCalendar);
            calendarList.add(calendar1);
            calendar.setHighlightedDays(calendarList);


        } catch (Exception e) {
            // Any failure while building or applying the highlight list is only printed, and the
            // screen still opens without highlights.
            e.printStackTrace();
        }
    }
}
