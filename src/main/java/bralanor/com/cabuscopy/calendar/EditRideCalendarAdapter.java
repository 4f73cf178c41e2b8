package bralanor.com.cabuscopy.calendar;

import android.content.Context;
import android.util.SparseBooleanArray;

import bralanor.com.cabuscopy.activity.EditRide;

import java.util.GregorianCalendar;
import java.util.List;

/**
 * Month grid for EditRide's start-date popup; checks the start dates picked there.
 */
public class EditRideCalendarAdapter extends StartDateCalendarAdapter {

    public EditRideCalendarAdapter(Context context, GregorianCalendar month, SparseBooleanArray isCheckedArray) {
        super(context, month, isCheckedArray);
    }

    @Override
    protected List<String> checkedDates() {
        return EditRide.selectedDates;
    }
}
