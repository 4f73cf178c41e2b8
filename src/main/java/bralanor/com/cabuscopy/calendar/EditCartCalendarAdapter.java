/*
 * Reuses the whole grid of StartDateCalendarAdapter and replaces only the list of dates that
 * refreshDays marks as checked.
 */
package bralanor.com.cabuscopy.calendar;

import android.content.Context;
import android.util.SparseBooleanArray;

import bralanor.com.cabuscopy.activity.EditCartRide;

import java.util.GregorianCalendar;
import java.util.List;

/**
 * Month grid for EditCartRide's start-date popup; checks the start dates picked there.
 */
public class EditCartCalendarAdapter extends StartDateCalendarAdapter {

    public EditCartCalendarAdapter(Context context, GregorianCalendar month, SparseBooleanArray isCheckedArray) {
        // The superclass constructor builds the first month at once, so checkedDates is already
        // called before this constructor returns.
        super(context, month, isCheckedArray);
    }

    @Override
    protected List<String> checkedDates() {
        // Read again on each refreshDays, so dates EditCartRide adds or removes appear when the
        // grid pages or is rebuilt.
        return EditCartRide.selectedDates;
    }
}
