package bralanor.com.cabuscopy.calendar;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the device calendar for the date grids.
 */
public class Utility {

    /**
     * Start days ("yyyy-MM-dd") of the events found by the last readCalendarEvent, in its order.
     */
    public static ArrayList<String> startDates = new ArrayList<String>();

    /**
     * Returns the titles of the device calendar's events and refills startDates with their start
     * days. Without a calendar provider or the READ_CALENDAR permission both are empty.
     */
    public static ArrayList<String> readCalendarEvent(Context context) {
        ArrayList<String> nameOfEvent = new ArrayList<String>();
        startDates.clear();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                    new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                nameOfEvent.add(cursor.getString(0));
                startDates.add(df.format(new Date(cursor.getLong(1))));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return nameOfEvent;
    }
}
