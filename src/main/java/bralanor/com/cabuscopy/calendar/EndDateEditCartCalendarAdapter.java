/*
 * Keeps every drawing and paging rule of StartDateCalendarAdapter; only the list consulted for
 * checked cells differs.
 */
package bralanor.com.cabuscopy.calendar;

import android.content.Context;
import android.util.SparseBooleanArray;

import bralanor.com.cabuscopy.activity.EditCartRide;

import java.util.GregorianCalendar;
import java.util.List;

/**
 * Month grid for EditCartRide's end-date popup; checks the end dates picked there.
 */
public class EndDateEditCartCalendarAdapter extends StartDateCalendarAdapter {

    public EndDateEditCartCalendarAdapter(Context context, GregorianCalendar month, SparseBooleanArray isCheckedArray) {
        // refreshDays runs inside the superclass constructor, so the end-date list is read while
        // the grid is still being constructed.
        super(context, month, isCheckedArray);
    }

    @Override
    protected List<String> checkedDates() {
        // The list is read live on each rebuild, and a null list simply leaves every cell
        // unchecked.
        return EditCartRide.selectedDatesEnd;
    }
}
