package bralanor.com.cabuscopy.calendar;

import android.content.Context;
import android.util.SparseBooleanArray;

import bralanor.com.cabuscopy.activity.MyHolidayMark;

import java.util.GregorianCalendar;
import java.util.List;

/**
 * Month grid of MyHolidayMark's swiped ride. A tap on one of the ride's scheduled dates
 * (MyHolidayMark.selectedDates) checks it and MyHolidayMark adds it to discontinue_dates, so the
 * chosen dates stay checked when the grid pages.
 */
public class RidePlanCalendarAdapter extends StartDateCalendarAdapter {

    public RidePlanCalendarAdapter(Context context, GregorianCalendar month, SparseBooleanArray isCheckedArray) {
        super(context, month, isCheckedArray);
    }

    @Override
    protected List<String> checkedDates() {
        return MyHolidayMark.discontinue_dates;
    }
}
