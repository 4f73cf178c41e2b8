package bralanor.com.cabuscopy.calendar;

import android.content.Context;
import android.util.SparseBooleanArray;

import bralanor.com.cabuscopy.activity.AddRide;

import java.util.GregorianCalendar;
import java.util.List;

/**
 * Month grid for AddRide's end-date popup; checks the end dates picked there.
 */
public class EndDateCalendarAdapter extends StartDateCalendarAdapter {

    public EndDateCalendarAdapter(Context context, GregorianCalendar month, SparseBooleanArray isCheckedArray) {
        super(context, month, isCheckedArray);
    }

    @Override
    protected List<String> checkedDates() {
        return AddRide.selectedDatesEnd;
    }
}
