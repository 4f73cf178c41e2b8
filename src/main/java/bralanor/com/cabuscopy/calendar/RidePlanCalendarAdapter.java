package bralanor.com.cabuscopy.calendar;

import android.content.Context;
import android.util.SparseBooleanArray;

import bralanor.com.cabuscopy.activity.MyHolidayMark;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Month grid of MyHolidayMark's swiped ride. The ride's scheduled dates (MyHolidayMark.selectedDates)
 * start checked; a tap unchecks one and MyHolidayMark adds it to discontinue_dates, so those stay
 * unchecked when the grid pages.
 */
public class RidePlanCalendarAdapter extends StartDateCalendarAdapter {

    public RidePlanCalendarAdapter(Context context, GregorianCalendar month, SparseBooleanArray isCheckedArray) {
        super(context, month, isCheckedArray);
    }

    @Override
    protected List<String> checkedDates() {
        List<String> checked = new ArrayList<String>();
        if (MyHolidayMark.selectedDates != null) {
            checked.addAll(MyHolidayMark.selectedDates);
        }
        if (MyHolidayMark.discontinue_dates != null) {
            checked.removeAll(MyHolidayMark.discontinue_dates);
        }
        return checked;
    }
}
