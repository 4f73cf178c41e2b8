package bralanor.com.cabuscopy.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bralanor.com.cabuscopy.activity.AddRide;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Month grid for AddRide's start-date popup: one TextView cell per day, Sunday first, with the
 * tail of the previous month before day 1 and the head of the next month up to the end of the
 * last week. Checked cells are painted #D14C6F on white text, as the callers paint a tapped cell.
 * The other grid adapters extend this class and differ only in the dates they draw as checked.
 */
public class StartDateCalendarAdapter extends BaseAdapter {

    /**
     * One "yyyy-MM-dd" entry per cell of the grid built last. Callers read it by the tapped cell's
     * position; the grids of one screen share their month, so they share this list too.
     */
    public static List<String> dayString = new ArrayList<String>();

    private Context context;
    private GregorianCalendar month;
    private SparseBooleanArray isCheckedArray;
    private List<String> days = new ArrayList<String>();
    private ArrayList<String> items = new ArrayList<String>();
    private String shownMonth = "";
    private View selectedView;

    /**
     * month is kept by reference, so the caller pages the grid by moving it and calling
     * refreshDays. isCheckedArray holds the checked state by cell position.
     */
    public StartDateCalendarAdapter(Context context, GregorianCalendar month, SparseBooleanArray isCheckedArray) {
        this.context = context;
        this.month = month;
        this.isCheckedArray = isCheckedArray;
        refreshDays();
    }

    /**
     * Dates drawn checked when the grid is built: here the start dates picked in AddRide.
     */
    protected List<String> checkedDates() {
        return AddRide.selectedDates;
    }

    /**
     * Days that carry a device calendar event ("yyyy-MM-dd"); their cells are drawn bold.
     */
    public void setItems(ArrayList<String> items) {
        this.items = new ArrayList<String>(items);
    }

    /**
     * Rebuilds the cells for month's year and month and checks the cells of checkedDates(), so the
     * checked state follows the dates when the grid pages.
     */
    public void refreshDays() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        GregorianCalendar day = new GregorianCalendar(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
        shownMonth = df.format(day.getTime()).substring(0, 7);
        int lead = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int cells = (lead + day.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        day.add(Calendar.DATE, -lead);

        List<String> checked = checkedDates();
        if (isCheckedArray != null) {
            isCheckedArray.clear();
        }
        days = new ArrayList<String>();
        for (int i = 0; i < cells; i++) {
            String date = df.format(day.getTime());
            days.add(date);
            if (isCheckedArray != null && checked != null && checked.contains(date)) {
                isCheckedArray.put(i, true);
            }
            day.add(Calendar.DATE, 1);
        }
        dayString = days;
    }

    /**
     * Marks the tapped cell as the selected view; the cell tapped before loses the mark. The
     * callers paint the cell themselves.
     */
    public View setSelected(View view) {
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        view.setSelected(true);
        selectedView = view;
        return view;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The cell shows the day number; days of the neighbouring months are grey unless checked.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        String date = days.get(position);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setText(String.valueOf(Integer.parseInt(date.substring(8))));
        cell.setTypeface(null, items.contains(date) ? Typeface.BOLD : Typeface.NORMAL);

        if (isCheckedArray != null && isCheckedArray.get(position)) {
            cell.setBackgroundColor(Color.parseColor("#D14C6F"));
            cell.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            cell.setBackgroundColor(Color.parseColor("#FFFFFF"));
            cell.setTextColor(Color.parseColor(date.startsWith(shownMonth) ? "#000000" : "#9E9E9E"));
        }
        return cell;
    }
}
