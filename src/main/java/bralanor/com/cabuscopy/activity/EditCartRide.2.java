package bralanor.com.cabuscopy.activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.calendar.EditCartCalendarAdapter;
import bralanor.com.cabuscopy.calendar.EndDateEditCartCalendarAdapter;
import bralanor.com.cabuscopy.calendar.StartDateCalendarAdapter;
import bralanor.com.cabuscopy.getter_setter.GetDynamicView;
import bralanor.com.cabuscopy.getter_setter.Personal_Details;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class EditCartRide extends AppCompatActivity implements View.OnClickListener {
    /**
     * The position of each id here fixes its index in radioGroups: 0 select_way, 1 select_way1, 2
     * select_way11, 3 days_layout, 4 time_flexibility, 5 time_flexibility1, 6
     * time_flexibility1_GR, 7 time_flexibility111, 8 time_flexibility112, 9 time_flexibility113.
     * onCreate attaches each listener by index, so reordering or inserting an id moves listeners
     * onto other groups.
     */
    @BindViews({R.id.select_way,R.id.select_way1,R.id.select_way11,R.id.days_layout,R.id.time_flexibility,R.id.time_flexibility1,R.id.time_flexibility1_GR,R.id.time_flexibility111,R.id.time_flexibility112,R.id.time_flexibility113})
    List<RadioGroup> radioGroups;

    /**
     * Index order matters here as for radioGroups. All five views route to this activity's
     * onClick, and index 4 is back.
     */
    @BindViews({R.id.up,R.id.down,R.id.up1,R.id.down1,R.id.back})
    List<ImageView> imageViews;

    /**
     * Even indexes show the flexible timing message and odd indexes the radio taxi message, so ids
     * must stay in flexible/radio pairs.
     */
    @BindViews({R.id.report1,R.id.report2,R.id.report46,R.id.report36,R.id.report11,R.id.report21,R.id.report14,R.id.report24,R.id.report15,R.id.report25,R.id.report16,R.id.report26})
    List<ImageView> getImageViews;

    /**
     * Indexes 0 to 6 run Monday to Sunday and must match the names the day listeners add to
     * daysName; for example, index 5 adds "Sat".
     */
    @BindViews({R.id.m,R.id.t,R.id.w,R.id.th,R.id.f,R.id.s,R.id.sun})
    List<TextView> textViewList1;

    /**
     * Index 0 (gl4) follows select_way1, 1 (pl4) follows select_way11, and 2 (pl5) follows
     * select_way. Each is shown only for the two-way choice.
     */
    @BindViews({R.id.gl4,R.id.pl4,R.id.pl5})
    List<View> views;

    public GregorianCalendar month, itemmonth;// calendar instances.

    public EditCartCalendarAdapter adapter;// adapter instance
    public EndDateEditCartCalendarAdapter adapter1;// adapter instance
    /**
     * These lists are static, so there is one pair per process rather than one per screen.
     * onCreate replaces both with new empty lists, which drops any earlier selection. Entries are
     * "yyyy-MM-dd" strings, which the Done handlers sort by date.
     */
    public static ArrayList<String> selectedDates,selectedDatesEnd;
    ArrayList<Date> dates;

    ArrayList<String> daysName;
    public ArrayList<String> items;
    /**
     * Static copies of the "source_ride" and "position" extras, overwritten on every onCreate.
     */
    public static String source_ride = "";
    public static String pos = "";
    ArrayList<String> date;
    ArrayList<String> desc;
    LinearLayout rLayout,rLayout1;
    /**
     * One array serves both grid calendars. It is keyed by cell position only, and both adapters
     * and both tap handlers read and write it. A position marked in the start grid therefore also
     * reads as checked in the end grid.
     */
    public static SparseBooleanArray isCheckedArray;
    Dialog date_popup,end_date_popup,material_start_date,material_end_date,material_GP;
    ArrayList<GetDynamicView> getDynamicViews;
    ProgressDialog progressDialog;
    SharedPref sharedPref;
    boolean droppOff,pickUp,isWhat = false;
    Date start_R;
    Date end_R;

    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;

    Dialog already_registered_popup;

    ArrayList<TextView> textViews;

    CalendarView start_cal, end_cal, cal_GP;
    /**
     * Option codes stay "" until the matching radio is chosen. way_type is "1" for one way and "2"
     * for two way. days_type is "1" for all days, "2" for weekdays and "3" for custom. The timing
     * types are "1" for flexible and "2" for radio taxi. start_date and end_date hold
     * "yyyy-MM-dd", or from the grid dialogs a comma-joined list of such dates.
     */
    String start_date = "", end_date = "", way_type = "", days_type = "", pickuptiming_type = "", return_timing_type = "",pick = "";

    /**
     * These fields are static and onCreate never resets them, so values from an earlier screen
     * stay until a date is picked again. selected_date_Ride picks the slot the group calendar
     * fills: "1", "3" and "5" write startGP, while "2", "4" and "6" write endGP.
     */
    public static String startGP = "", endGP = "",selected_date_Ride = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ride);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // bind must follow setContentView, because the @BindViews lists are filled from the
        // inflated layout and every later get(n) depends on them.
        ButterKnife.bind(this);
        // Everything up to the matching catch builds the dialogs. Code after the catch uses done,
        // end_done and other views created here, so an exception part way leaves those null.
        try {
            material_start_date = new Dialog(this);
            // The dialog is not cancelable, so back and outside taps leave it open. Only the Done
            // and Cancel handlers close it.
            material_start_date.setCancelable(false);
            // All three dialogs inflate the same calendar_material layout. findViewById on each
            // dialog returns that dialog's own copy of each shared id.
            material_start_date.setContentView(R.layout.calendar_material);
            material_start_date.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            done_start = (TextView) material_start_date.findViewById(R.id.done);
            start_cal = (CalendarView) material_start_date.findViewById(R.id.calendarView);
            start_date1 = (TextView) material_start_date.findViewById(R.id.start_date);
            start_day1 = (TextView) material_start_date.findViewById(R.id.start_day);
            start_month1 = (TextView) material_start_date.findViewById(R.id.start_month);
            end_date1 = (TextView) material_start_date.findViewById(R.id.end_date);
            end_day1 = (TextView) material_start_date.findViewById(R.id.end_day);
            end_month1 = (TextView) material_start_date.findViewById(R.id.end_month);
            material_end_date = new Dialog(this);
            material_end_date.setCancelable(false);
            material_end_date.setContentView(R.layout.calendar_material);
            material_end_date.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            done_end = (TextView) material_end_date.findViewById(R.id.done);
            end_cal = (CalendarView) material_end_date.findViewById(R.id.calendarView);
            start_date2 = (TextView) material_end_date.findViewById(R.id.start_date);
            start_day2 = (TextView) material_end_date.findViewById(R.id.start_day);
            start_month2 = (TextView) material_end_date.findViewById(R.id.start_month);
            end_date2 = (TextView) material_end_date.findViewById(R.id.end_date);
            end_day2 = (TextView) material_end_date.findViewById(R.id.end_day);
            end_month2 = (TextView) material_end_date.findViewById(R.id.end_month);
            end_days_difference = (TextView) material_end_date.findViewById(R.id.days_difference);
            end_end_layout = (LinearLayout) material_end_date.findViewById(R.id.end_layout);

            material_GP = new Dialog(this);
            material_GP.setCancelable(false);
            material_GP.setContentView(R.layout.calendar_material);
            material_GP.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            done_GP = (TextView) material_GP.findViewById(R.id.done);
            cal_GP = (CalendarView) material_GP.findViewById(R.id.calendarView);
            start_date3 = (TextView) material_GP.findViewById(R.id.start_date);
            start_day3 = (TextView) material_GP.findViewById(R.id.start_day);
            start_month3 = (TextView) material_GP.findViewById(R.id.start_month);
            end_date3 = (TextView) material_GP.findViewById(R.id.end_date);
            end_day3 = (TextView) material_GP.findViewById(R.id.end_day);
            end_month3 = (TextView) material_GP.findViewById(R.id.end_month);
            days_difference_GP = (TextView) material_GP.findViewById(R.id.days_difference);
            end_layout_GP = (LinearLayout) material_GP.findViewById(R.id.end_layout);
            return_date_GP = (TextView) material_GP.findViewById(R.id.return_date);

            // The minimum is one day before now. For example, on 10 March all three calendars get
            // 9 March at the current time of day.
            Calendar disableBefore = Calendar.getInstance();
            disableBefore.add(Calendar.DAY_OF_YEAR, -1);
            start_cal.setMinimumDate(disableBefore);
            end_cal.setMinimumDate(disableBefore);
            cal_GP.setMinimumDate(disableBefore);
            // A tapped day fills the slot chosen by selected_date_Ride. The textViewList indexes
            // per slot are: "1" 7 to 9, "2" 10 to 12, "3" 16 to 18, "4" 13 to 15, "5" 19 to 21,
            // "6" 22 to 24. Each triple holds the day of month, "month year" and the weekday.
            // Start slots also fill the dialog's start header; end slots fill the end header and
            // the day count.
            cal_GP.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar c = eventDay.getCalendar();
                    // Formatting and then splitting gives [year, month, day] with leading zeros
                    // kept. For example, 7 March 2024 becomes ["2024", "03", "07"]. The day label
                    // then reads "07", and parseInt passes 3 to getMonth.
                    String[] firstDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()).toString().split("-");

                    if (selected_date_Ride.equals("1")){
                        startGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = startGP.split("-");
                        textViewList.get(7).setText(String.valueOf(date[2]));
                        textViewList.get(8).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(9).setText(weekOfDate(converStringToDate(startGP)));
                        try {
                            start_date3.setText(String.valueOf(date[2]));
                            start_month3.setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The weekday is taken from the calendar's first selected day rather than
                        // from eventDay. get(0) needs at least one selected day, or it throws.
                        start_day3.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(cal_GP.getSelectedDates().get(0).getTime()))));
                    }else if (selected_date_Ride.equals("2")){
                        endGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = endGP.split("-");

                        textViewList.get(10).setText(String.valueOf(date[2]));
                        textViewList.get(11).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(12).setText(weekOfDate(converStringToDate(endGP)));

                        end_date3.setText(String.valueOf(date[2]));
                        end_month3.setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        end_day3.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(cal_GP.getSelectedDates().get(0).getTime()))));
                        // startGP and endGP are shared by all slots, so the count uses whichever
                        // start was set last, whether by slot "1", "3" or "5".
                        days_difference_GP.setText(String.valueOf(Global_Utils.printDifference(Global_Utils.converStringToDate(startGP), Global_Utils.converStringToDate(endGP))) + " Days");
                    }else if (selected_date_Ride.equals("3")){
                        startGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = startGP.split("-");
                        textViewList.get(16).setText(String.valueOf(date[2]));
                        textViewList.get(17).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(18).setText(weekOfDate(converStringToDate(startGP)));
                        try {
                            start_date3.setText(String.valueOf(date[2]));
                            start_month3.setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        start_day3.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(cal_GP.getSelectedDates().get(0).getTime()))));
                    }else if (selected_date_Ride.equals("4")){
                        endGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = endGP.split("-");

                        textViewList.get(13).setText(String.valueOf(date[2]));
                        textViewList.get(14).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(15).setText(weekOfDate(converStringToDate(endGP)));

                        end_date3.setText(String.valueOf(date[2]));
                        end_month3.setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        end_day3.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(cal_GP.getSelectedDates().get(0).getTime()))));
                        days_difference_GP.setText(String.valueOf(Global_Utils.printDifference(Global_Utils.converStringToDate(startGP), Global_Utils.converStringToDate(endGP))) + " Days");
                    }else if (selected_date_Ride.equals("5")){
                        startGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = startGP.split("-");
                        textViewList.get(19).setText(String.valueOf(date[2]));
                        textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(21).setText(weekOfDate(converStringToDate(startGP)));
                        try {
                            start_date3.setText(String.valueOf(date[2]));
                            start_month3.setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        start_day3.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(cal_GP.getSelectedDates().get(0).getTime()))));
                    }else if (selected_date_Ride.equals("6")){
                        endGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = endGP.split("-");

                        textViewList.get(22).setText(String.valueOf(date[2]));
                        textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(24).setText(weekOfDate(converStringToDate(endGP)));

                        end_date3.setText(String.valueOf(date[2]));
                        end_month3.setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        end_day3.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(cal_GP.getSelectedDates().get(0).getTime()))));
                        days_difference_GP.setText(String.valueOf(Global_Utils.printDifference(Global_Utils.converStringToDate(startGP), Global_Utils.converStringToDate(endGP))) + " Days");
                    }
                }
            });
            // Done writes the slot labels again from the first selected day, so they are filled
            // even when no day was tapped while the dialog was open. It does not touch the dialog
            // header or the day count.
            done_GP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] firstDate = new SimpleDateFormat("yyyy-MM-dd").format(cal_GP.getSelectedDates().get(0).getTime()).toString().split("-");
                    if (selected_date_Ride.equals("1")){
                        startGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = startGP.split("-");
                        textViewList.get(7).setText(String.valueOf(date[2]));
                        textViewList.get(8).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(9).setText(weekOfDate(converStringToDate(startGP)));
                    }else if (selected_date_Ride.equals("2")){
                        endGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = endGP.split("-");

                        textViewList.get(10).setText(String.valueOf(date[2]));
                        textViewList.get(11).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(12).setText(weekOfDate(converStringToDate(endGP)));
                    }else if (selected_date_Ride.equals("3")){
                        startGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = startGP.split("-");
                        textViewList.get(16).setText(String.valueOf(date[2]));
                        textViewList.get(17).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(18).setText(weekOfDate(converStringToDate(startGP)));
                    }else if (selected_date_Ride.equals("4")){
                        endGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = endGP.split("-");

                        textViewList.get(13).setText(String.valueOf(date[2]));
                        textViewList.get(14).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(15).setText(weekOfDate(converStringToDate(endGP)));
                    }else if (selected_date_Ride.equals("5")){
                        startGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = startGP.split("-");
                        textViewList.get(19).setText(String.valueOf(date[2]));
                        textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(21).setText(weekOfDate(converStringToDate(startGP)));
                    }else if (selected_date_Ride.equals("6")){
                        endGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = endGP.split("-");

                        textViewList.get(22).setText(String.valueOf(date[2]));
                        textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(24).setText(weekOfDate(converStringToDate(endGP)));
                    }

                    // hide() keeps the dialog and its selection for the next time it opens. Every
                    // dialog on this screen is reused the same way.
                    material_GP.hide();
                }
            });

            start_cal.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar c = eventDay.getCalendar();
                    start_date = "";
                    // start_R keeps the tapped day as a Date. The string start_date, which the end
                    // calendar checks against, receives its "yyyy-MM-dd" value from the Done
                    // handler below.
                    start_R = c.getTime();
                    start_date = 1 + "-" + 2 + "-" + 5;
                    System.out.println("Add ride---   selected dates---   " + new SimpleDateFormat("yyyy-MM-dd").format(start_cal.getSelectedDates().get(0).getTime()) + "  --   " + start_cal.getSelectedDates().size() + "  ==  " + c.getTime());
                    String[] firstDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()).toString().split("-");
                    // Labels 19 to 21 are also written by the start grid's Done and by group slot
                    // "5", so whichever runs last wins.
                    textViewList.get(19).setText(String.valueOf(firstDate[2]));
                    start_date1.setText(String.valueOf(firstDate[2]));
                    try {
                        textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(firstDate[1])) + " " + firstDate[0]));
                        start_month1.setText(String.valueOf(getMonth(Integer.parseInt(firstDate[1])) + " " + firstDate[0]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    textViewList.get(21).setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(start_cal.getSelectedDates().get(0).getTime()))));

                    start_day1.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(start_cal.getSelectedDates().get(0).getTime()))));
                }
            });
            done_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    start_date = "";
                    // From here start_date holds the first selected day as "yyyy-MM-dd", for
                    // example "2024-03-10". The end calendar's check and its day count both parse
                    // this value.
                    start_date = new SimpleDateFormat("yyyy-MM-dd").format(start_cal.getSelectedDates().get(0).getTime());
                    material_start_date.hide();
                }
            });

            flexible_timing_msg = "Don’t worry we have flexible pick up timing for you!\n" +
                    "Flexible timing gives privilege to you to call for a prebooked " +
                    "cab for pick up whenever you are ready to go. We keep your cab booked in advance with a validity of a day. Just you have to tap I’m ready 5-10 mins before to get your cab at your door step. Let’s Set-Get-Go and enjoy the flexibility.";

            radio_taxi_msg = "When your plan is set and you want cab on set pick up time. This option is meant for that. In this you will get a sms with cab and driver details in advance. Let's Set-Get-Go and enjoy the ride plans.";

            end_cal.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar c = eventDay.getCalendar();
                    // The two tests together mean "the start is after the tapped day". A tapped
                    // day that compares equal to the start passes. For example, with start
                    // 2024-03-10, tapping 9 March shows the alert and tapping 11 March is
                    // accepted.
                    if(Global_Utils.converStringToDate(start_date).compareTo(c.getTime()) >=0 && Global_Utils.converStringToDate(start_date).compareTo(c.getTime()) != 0){
                        Global_Utils.showAlertdialog(EditCartRide.this,"Please select end date comes after start date");
                    }else{
                        end_date = "";
                        end_R = c.getTime();
                        System.out.println("end date when selecting---   " + end_date);
                        String[] firstDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()).toString().split("-");
                        end_date = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        // Indexes 27 and 17 toggle as a pair, with the filled end-date block
                        // replacing the textViewList 27 view. The grid end Done does the reverse
                        // when no end day is picked.
                        textViewList.get(27).setVisibility(View.GONE);
                        linearLayouts.get(17).setVisibility(View.VISIBLE);
                        textViewList.get(22).setText(String.valueOf(firstDate[2]));
                        textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(firstDate[1])) + " " + firstDate[0]));

                        textViewList.get(24).setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(end_cal.getSelectedDates().get(0).getTime()))));

                        end_date2.setText(String.valueOf(firstDate[2]));
                        end_month2.setText(String.valueOf(getMonth(Integer.parseInt(firstDate[1])) + " " + firstDate[0]));

                        end_day2.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(end_cal.getSelectedDates().get(0).getTime()))));
                        // The day count is Global_Utils.printDifference of start_date and
                        // end_date, followed by " Days".
                        end_days_difference.setText(String.valueOf(Global_Utils.printDifference(Global_Utils.converStringToDate(start_date), Global_Utils.converStringToDate(end_date))) + " Days");

                    }
                }
            });

            // Done takes the first selected day as end_date and repeats the label updates, so they
            // match the final selection.
            done_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    end_date = "";
                    end_date = new SimpleDateFormat("yyyy-MM-dd").format(end_cal.getSelectedDates().get(0).getTime());
                    material_end_date.hide();
                    String[] firstDate = new SimpleDateFormat("yyyy-MM-dd").format(end_cal.getSelectedDates().get(0).getTime()).toString().split("-");
                    textViewList.get(27).setVisibility(View.GONE);
                    linearLayouts.get(17).setVisibility(View.VISIBLE);
                    textViewList.get(22).setText(String.valueOf(firstDate[2]));
                    textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(firstDate[1])) + " " + firstDate[0]));
                    textViewList.get(24).setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(end_cal.getSelectedDates().get(0).getTime()))));

                    end_date2.setText(String.valueOf(firstDate[2]));
                    end_month2.setText(String.valueOf(getMonth(Integer.parseInt(firstDate[1])) + " " + firstDate[0]));

                    end_day2.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(end_cal.getSelectedDates().get(0).getTime()))));
                }
            });

            // Both grid dialogs inflate R.layout.calendar, and each finds its own Done button,
            // title, month arrows and grid.
            date_popup = new Dialog(this);
            date_popup.setCancelable(false);
            date_popup.setContentView(R.layout.calendar);

            done = (TextView) date_popup.findViewById(R.id.done);

            end_date_popup = new Dialog(this);
            end_date_popup.setCancelable(false);
            end_date_popup.setContentView(R.layout.calendar);

            end_done = (TextView) end_date_popup.findViewById(R.id.done);


            TextView cancel = (TextView) material_start_date.findViewById(R.id.cancel);
            TextView cancel1 = (TextView) material_end_date.findViewById(R.id.cancel);
            TextView cancel2 = (TextView) material_GP.findViewById(R.id.cancel);
            // Cancel only hides the dialog. The calendar keeps its selection, and the date fields
            // and labels keep whatever the last tap or Done wrote.
            cancel1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    material_end_date.hide();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    material_start_date.hide();
                }
            });
            cancel2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    material_GP.hide();
                }
            });
            try {
                // Calendar.MONTH is zero-based, so in March month1 is 2 and formattedDate reads
                // "7/3/2024".
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month1 = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                int week = calendar.get(Calendar.DAY_OF_YEAR);
                String formattedDate = day + "/" + (month1 + 1) + "/" + year;
                TextView date = (TextView) date_popup.findViewById(R.id.date);
                TextView date1 = (TextView) end_date_popup.findViewById(R.id.date);
                TextView year1 = (TextView) date_popup.findViewById(R.id.year1);
                TextView year2 = (TextView) end_date_popup.findViewById(R.id.year1);
                // substring(0, 3) cuts the weekday name to three letters, for example "Thu". A
                // shorter string throws, and the catch below then leaves both headers as inflated.
                date.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(year + "-" + month1 + "1" + "-" + day)).substring(0, 3) + ", " + Global_Utils.getMonth(month1) + " " + day);
                date1.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(year + "-" + month1 + "1" + "-" + day)).substring(0, 3) + ", " + Global_Utils.getMonth(month1) + " " + day);
                year1.setText(String.valueOf(year));
                year2.setText(String.valueOf(year));
            } catch (Exception e) {
                e.printStackTrace();
            }

            textViews = new ArrayList<>();
            getDynamicViews = new ArrayList<>();
            // These views and the imageViews below all route to this activity's onClick.
            linearLayouts.get(0).setOnClickListener(this);
            linearLayouts.get(10).setOnClickListener(this);
            linearLayouts.get(12).setOnClickListener(this);
            linearLayouts.get(13).setOnClickListener(this);
            linearLayouts.get(14).setOnClickListener(this);
            linearLayouts.get(15).setOnClickListener(this);
            imageViews.get(0).setOnClickListener(this);
            imageViews.get(1).setOnClickListener(this);
            imageViews.get(2).setOnClickListener(this);
            imageViews.get(3).setOnClickListener(this);
            imageViews.get(4).setOnClickListener(this);
            builder = new AlertDialog.Builder(this);
            textViewList.get(6).setOnClickListener(this);
            // Opens Cart on top of this screen; this activity is not finished.
            linearLayouts.get(16).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(EditCartRide.this, Cart.class);
                    startActivity(i);
                }
            });
            Intent i = getIntent();
            // getStringExtra returns null for a missing key, so source_ride and pos can be null.
            source_ride = i.getStringExtra("source_ride");
            pos = i.getStringExtra("position");
            resultArrayList = new ArrayList<>();
            // Without a "data" extra the cast yields null and size() throws into the catch below.
            // The print is the last step in the block, so nothing else is skipped.
            resultArrayList = (ArrayList<RideSummary_CartList_Response.Result>) getIntent().getSerializableExtra("data");
            System.out.println("GET INTENT----->>>   " + source_ride + "  ,  " + pos + "   ,   " + resultArrayList.size());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The twelve info icons alternate between the two messages. They read the field at click
        // time, so they show the text assigned in the try block above.
        getImageViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global_Utils.showAlertdialog(EditCartRide.this,flexible_timing_msg);
            }
        });
        getImageViews.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global_Utils.showAlertdialog(EditCartRide.this,radio_taxi_msg);
            }
        });
        getImageViews.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global_Utils.showAlertdialog(EditCartRide.this,flexible_timing_msg);
            }
        });
        getImageViews.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global_Utils.showAlertdialog(EditCartRide.this,radio_taxi_msg);
            }
        });
        getImageViews.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global_Utils.showAlertdialog(EditCartRide.this,flexible_timing_msg);
            }
        });
        getImageViews.get(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global_Utils.showAlertdialog(EditCartRide.this,radio_taxi_msg);
            }
        });
        getImageViews.get(6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global_Utils.showAlertdialog(EditCartRide.this,flexible_timing_msg);
            }
        });
        getImageViews.get(7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global_Utils.showAlertdialog(EditCartRide.this,radio_taxi_msg);
            }
        });
        getImageViews.get(8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global_Utils.showAlertdialog(EditCartRide.this,flexible_timing_msg);
            }
        });
        getImageViews.get(9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global_Utils.showAlertdialog(EditCartRide.this,radio_taxi_msg);
            }
        });
        getImageViews.get(10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global_Utils.showAlertdialog(EditCartRide.this,flexible_timing_msg);
            }
        });
        getImageViews.get(11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Global_Utils.showAlertdialog(EditCartRide.this,radio_taxi_msg);
            }
        });

        // select_way, select_way1 and select_way11 all write the same way_type, so the group
        // changed last decides it. Here one way hides the return time field (appCompatEditTexts
        // 13), its label, its row and pl5; two way shows them.
        radioGroups.get(0).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk", "radioGroups.get(0)" + checkedId);
                if (checkedId == R.id.radio_one) {
                    way_type = "1";

                    appCompatEditTexts.get(13).setVisibility(View.GONE);
                    textViewList.get(28).setVisibility(View.GONE);
                    linearLayouts.get(18).setVisibility(View.GONE);
                    views.get(2).setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_two) {
                    way_type = "2";
                    appCompatEditTexts.get(13).setVisibility(View.VISIBLE);
                    textViewList.get(28).setVisibility(View.VISIBLE);
                    linearLayouts.get(18).setVisibility(View.VISIBLE);
                    views.get(2).setVisibility(View.VISIBLE);
                }
            }
        });

        // Choosing flexible also checks radioButtons index 19, just as each flexible branch below
        // checks its own index. Three groups write return_timing_type: time_flexibility113,
        // time_flexibility112 and time_flexibility1_GR. The last change wins.
        radioGroups.get(9).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk", "radioGroups.get(9)" + checkedId);
                if (checkedId == R.id.flexible_time113) {
                    return_timing_type = "1";
                    radioButtons.get(19).setChecked(true);

                } else if (checkedId == R.id.radio_taxi113) {
                    return_timing_type = "2";
                }
            }
        });

        // daysName holds three-letter day names. It runs Monday first in the "all" and "week"
        // modes and follows tap order in custom mode.
        daysName = new ArrayList<>();
        radioGroups.get(3).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk", "radioGroups.get(3)" + checkedId);

                // "all" gives all seven cells the round_corner_kesari background, which the day
                // taps treat as selected. It also checks radioButtons index 16.
                if (checkedId == R.id.all) {
                    days_type = "1";
                    textViewList1.get(0).setBackgroundResource(R.drawable.round_corner_kesari);
                    textViewList1.get(1).setBackgroundResource(R.drawable.round_corner_kesari);
                    textViewList1.get(2).setBackgroundResource(R.drawable.round_corner_kesari);
                    textViewList1.get(3).setBackgroundResource(R.drawable.round_corner_kesari);
                    textViewList1.get(4).setBackgroundResource(R.drawable.round_corner_kesari);
                    textViewList1.get(5).setBackgroundResource(R.drawable.round_corner_kesari);
                    textViewList1.get(6).setBackgroundResource(R.drawable.round_corner_kesari);

                    textViewList1.get(0).setTextColor(getResources().getColor(R.color.white));
                    textViewList1.get(1).setTextColor(getResources().getColor(R.color.white));
                    textViewList1.get(2).setTextColor(getResources().getColor(R.color.white));
                    textViewList1.get(3).setTextColor(getResources().getColor(R.color.white));
                    textViewList1.get(4).setTextColor(getResources().getColor(R.color.white));
                    textViewList1.get(5).setTextColor(getResources().getColor(R.color.white));
                    textViewList1.get(6).setTextColor(getResources().getColor(R.color.white));
                    radioButtons.get(16).setChecked(true);
                    daysName.clear();
                    daysName.add("Mon");
                    daysName.add("Tue");
                    daysName.add("Wed");
                    daysName.add("Thu");
                    daysName.add("Fri");
                    daysName.add("Sat");
                    daysName.add("Sun");
                } else if (checkedId == R.id.week) {
                    days_type = "2";
                    textViewList1.get(0).setTextColor(getResources().getColor(R.color.white));
                    textViewList1.get(1).setTextColor(getResources().getColor(R.color.white));
                    textViewList1.get(2).setTextColor(getResources().getColor(R.color.white));
                    textViewList1.get(3).setTextColor(getResources().getColor(R.color.white));
                    textViewList1.get(4).setTextColor(getResources().getColor(R.color.white));
                    textViewList1.get(0).setBackgroundResource(R.drawable.round_corner_kesari);
                    textViewList1.get(1).setBackgroundResource(R.drawable.round_corner_kesari);
                    textViewList1.get(2).setBackgroundResource(R.drawable.round_corner_kesari);
                    textViewList1.get(3).setBackgroundResource(R.drawable.round_corner_kesari);
                    textViewList1.get(4).setBackgroundResource(R.drawable.round_corner_kesari);

                    textViewList1.get(5).setTextColor(getResources().getColor(R.color.colorAccent));
                    textViewList1.get(6).setTextColor(getResources().getColor(R.color.colorAccent));
                    textViewList1.get(5).setBackgroundResource(R.drawable.round_corner_white_oval);
                    textViewList1.get(6).setBackgroundResource(R.drawable.round_corner_white_oval);
                    daysName.clear();
                    daysName.add("Mon");
                    daysName.add("Tue");
                    daysName.add("Wed");
                    daysName.add("Thu");
                    daysName.add("Fri");
                } else if (checkedId == R.id.custom) {
                    days_type = "3";
                    textViewList1.get(0).setBackgroundResource(R.drawable.round_corner_white_oval);
                    textViewList1.get(1).setBackgroundResource(R.drawable.round_corner_white_oval);
                    textViewList1.get(2).setBackgroundResource(R.drawable.round_corner_white_oval);
                    textViewList1.get(3).setBackgroundResource(R.drawable.round_corner_white_oval);
                    textViewList1.get(4).setBackgroundResource(R.drawable.round_corner_white_oval);
                    textViewList1.get(5).setBackgroundResource(R.drawable.round_corner_white_oval);
                    textViewList1.get(6).setBackgroundResource(R.drawable.round_corner_white_oval);

                    textViewList1.get(0).setTextColor(getResources().getColor(R.color.colorAccent));
                    textViewList1.get(1).setTextColor(getResources().getColor(R.color.colorAccent));
                    textViewList1.get(2).setTextColor(getResources().getColor(R.color.colorAccent));
                    textViewList1.get(3).setTextColor(getResources().getColor(R.color.colorAccent));
                    textViewList1.get(4).setTextColor(getResources().getColor(R.color.colorAccent));
                    textViewList1.get(5).setTextColor(getResources().getColor(R.color.colorAccent));
                    textViewList1.get(6).setTextColor(getResources().getColor(R.color.colorAccent));
                    daysName.clear();
                }
            }
        });

        // time_flexibility, time_flexibility1 and time_flexibility111 all write pickuptiming_type,
        // so the last change wins.
        radioGroups.get(4).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk", "radioGroups.get(0)" + checkedId);
                if (checkedId == R.id.flexible_time) {
                    pickuptiming_type = "1";
                    radioButtons.get(14).setChecked(true);
                } else if (checkedId == R.id.radio_taxi) {
                    pickuptiming_type = "2";
                }
            }
        });

        radioGroups.get(7).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk", "radioGroups.get(7)" + checkedId);
                if (checkedId == R.id.flexible_time111) {
                    pickuptiming_type = "1";
                    radioButtons.get(6).setChecked(true);
                } else if (checkedId == R.id.radio_taxi111) {
                    pickuptiming_type = "2";
                }
            }
        });

        radioGroups.get(8).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk", "radioGroups.get(8)" + checkedId);
                if (checkedId == R.id.flexible_time112) {
                    return_timing_type = "1";
                    radioButtons.get(8).setChecked(true);

                } else if (checkedId == R.id.radio_taxi112) {
                    return_timing_type = "2";
                }
            }
        });
        radioGroups.get(5).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk", "radioGroups.get(5)" + checkedId);
                if (checkedId == R.id.flexible_time1) {
                    pickuptiming_type = "1";
                    radioButtons.get(10).setChecked(true);
                } else if (checkedId == R.id.radio_taxi1) {
                    pickuptiming_type = "2";
                }
            }
        });

        radioGroups.get(6).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk", "radioGroups.get(6)" + checkedId);
                if (checkedId == R.id.flexible_time1_GR) {
                    return_timing_type = "1";
                    radioButtons.get(12).setChecked(true);

                } else if (checkedId == R.id.radio_taxi1_GR) {
                    return_timing_type = "2";
                }
            }
        });

        radioGroups.get(1).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk", "radioGroups.get(0)" + checkedId);

                if (checkedId == R.id.radio_one1) {
                    way_type = "1";
                    appCompatEditTexts.get(5).setVisibility(View.GONE);
                    textViewList.get(4).setVisibility(View.GONE);
                    linearLayouts.get(8).setVisibility(View.GONE);
                    views.get(0).setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_two1) {
                    way_type = "2";
                    appCompatEditTexts.get(5).setVisibility(View.VISIBLE);
                    textViewList.get(4).setVisibility(View.VISIBLE);
                    linearLayouts.get(8).setVisibility(View.VISIBLE);
                    views.get(0).setVisibility(View.VISIBLE);
                }
            }
        });

        // Day taps act only in custom mode ("3"). For example, in custom mode tapping Fri then Mon
        // gives ["Fri", "Mon"], and tapping Fri again leaves ["Mon"]. The list keeps tap order.
        textViewList1.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (days_type.equals("3")) {
                    // Drawables loaded from the same resource share one ConstantState, so this
                    // test is true exactly when the cell's background was set to
                    // round_corner_kesari. The background is the selected flag, not daysName.
                    if (textViewList1.get(0).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(0).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(0).setTextColor(getResources().getColor(R.color.colorAccent));
                        // Custom mode adds a name only when its cell is unselected, so each name
                        // appears at most once and a single removal takes it out of the list.
                        for (int i=0;i<daysName.size();i++){
                            if (daysName.get(i).equals("Mon")){
                                daysName.remove(i);
                            }
                        }
                    } else {
                        textViewList1.get(0).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(0).setTextColor(getResources().getColor(R.color.white));
                        daysName.add("Mon");
                    }

                }

            }
        });
        textViewList1.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (days_type.equals("3")) {
                    if (textViewList1.get(1).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(1).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(1).setTextColor(getResources().getColor(R.color.colorAccent));
                        for (int i=0;i<daysName.size();i++){
                            if (daysName.get(i).equals("Tue")){
                                daysName.remove(i);
                            }
                        }
                    } else {
                        textViewList1.get(1).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(1).setTextColor(getResources().getColor(R.color.white));
                        daysName.add("Tue");
                    }

                }
            }
        });
        textViewList1.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (days_type.equals("3")) {
                    if (textViewList1.get(2).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(2).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(2).setTextColor(getResources().getColor(R.color.colorAccent));
                        for (int i=0;i<daysName.size();i++){
                            if (daysName.get(i).equals("Wed")){
                                daysName.remove(i);
                            }
                        }
                    } else {
                        textViewList1.get(2).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(2).setTextColor(getResources().getColor(R.color.white));
                        daysName.add("Wed");
                    }

                }
            }
        });
        textViewList1.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (days_type.equals("3")) {
                    if (textViewList1.get(3).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(3).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(3).setTextColor(getResources().getColor(R.color.colorAccent));
                        for (int i=0;i<daysName.size();i++){
                            if (daysName.get(i).equals("Thu")){
                                daysName.remove(i);
                            }
                        }
                    } else {
                        textViewList1.get(3).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(3).setTextColor(getResources().getColor(R.color.white));
                        daysName.add("Thu");
                    }

                }
            }
        });
        textViewList1.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (days_type.equals("3")) {
                    if (textViewList1.get(4).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(4).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(4).setTextColor(getResources().getColor(R.color.colorAccent));
                        for (int i=0;i<daysName.size();i++){
                            if (daysName.get(i).equals("Fri")){
                                daysName.remove(i);
                            }
                        }
                    } else {
                        textViewList1.get(4).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(4).setTextColor(getResources().getColor(R.color.white));
                        daysName.add("Fri");
                    }

                }
            }
        });
        textViewList1.get(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (days_type.equals("3")) {
                    if (textViewList1.get(5).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(5).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(5).setTextColor(getResources().getColor(R.color.colorAccent));
                        for (int i=0;i<daysName.size();i++){
                            if (daysName.get(i).equals("Sat")){
                                daysName.remove(i);
                            }
                        }
                    } else {
                        textViewList1.get(5).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(5).setTextColor(getResources().getColor(R.color.white));
                        daysName.add("Sat");
                    }

                }
            }
        });
        textViewList1.get(6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (days_type.equals("3")) {
                    if (textViewList1.get(6).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(6).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(6).setTextColor(getResources().getColor(R.color.colorAccent));
                        for (int i=0;i<daysName.size();i++){
                            if (daysName.get(i).equals("Sun")){
                                daysName.remove(i);
                            }
                        }
                    } else {
                        textViewList1.get(6).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(6).setTextColor(getResources().getColor(R.color.white));
                        daysName.add("Sun");
                    }

                }
            }
        });
        // Like the other way groups, but this one also shows or hides linearLayouts 13, which
        // received a click listener earlier in onCreate.
        radioGroups.get(2).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk", "radioGroups.get(2)" + checkedId);

                if (checkedId == R.id.radio_one11) {
                    way_type = "1";
                    linearLayouts.get(13).setVisibility(View.GONE);
                    appCompatEditTexts.get(6).setVisibility(View.GONE);
                    textViewList.get(5).setVisibility(View.GONE);
                    linearLayouts.get(9).setVisibility(View.GONE);
                    views.get(1).setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_two11) {
                    way_type = "2";
                    linearLayouts.get(13).setVisibility(View.VISIBLE);
                    appCompatEditTexts.get(6).setVisibility(View.VISIBLE);
                    textViewList.get(5).setVisibility(View.VISIBLE);
                    linearLayouts.get(9).setVisibility(View.VISIBLE);
                    views.get(1).setVisibility(View.VISIBLE);
                }
            }
        });


        // Shows MainActivity.cartCount as it was when the screen was created; nothing here
        // refreshes it later.
        count = (TextView) findViewById(R.id.count);
        count.setText(String.valueOf(MainActivity.cartCount));

        // dates is scratch space shared by both grid Done handlers, and each handler clears it
        // first.
        dates = new ArrayList<Date>();
        // Turns the end grid's picks into end_date and the end labels. It also toggles the
        // textViewList 27 view against the end-date block.
        end_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dates.clear();
                    end_date = "";
                    // End days are accepted only after at least one start day is picked. Otherwise
                    // a toast is shown and end_date stays "".
                    if (selectedDates.size()>0){
                        if (selectedDatesEnd.size()>0){
                            for (int i = 0; i < selectedDatesEnd.size(); i++) {
                                dates.add(Global_Utils.converStringToDate(selectedDatesEnd.get(i)));
                                if (i == selectedDatesEnd.size() - 1) {
                                    // Sorting happens once, after the last entry is converted. The
                                    // list is then cleared and rebuilt from the sorted dates in
                                    // "yyyy-MM-dd" form.
                                    java.util.Collections.sort(dates);
                                    selectedDatesEnd.clear();
                                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-mm-dd");
                                    // The two tests together mean "the earliest end day is before
                                    // the first start day"; an equal day passes. On rejection the
                                    // list has already been cleared, so the picks are dropped and
                                    // end_date stays "". selectedDates.get(0) is the earliest
                                    // start day only once the start Done has sorted the list.
                                    if (dates.get(0).compareTo(Global_Utils.converStringToDate(selectedDates.get(0)))<=0 && dates.get(0).compareTo(Global_Utils.converStringToDate(selectedDates.get(0))) != 0){
                                        Toast.makeText(EditCartRide.this,"Please select dates after the start dates",Toast.LENGTH_SHORT).show();
                                    }else{
                                        // For example, picks "2024-03-12" and "2024-03-10" give
                                        // end_date "2024-03-10,2024-03-12". The labels then show
                                        // 10, the month and the weekday of 10 March.
                                        for (int j = 0; j < dates.size(); j++) {
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                            selectedDatesEnd.add(sdf.format(dates.get(j)));
                                            System.out.println("Sorted dates--- asdasn  " + selectedDatesEnd.get(j) + dates.get(j) + "   //  " + sdf.format(dates.get(j)));
                                            if (j == dates.size() - 1) {
                                                // This loop runs once, when j reaches the last
                                                // sorted date, and joins the list with commas. k ==
                                                // 0 fills the labels from the earliest day.
                                                for (int k = 0; k < selectedDatesEnd.size(); k++) {
                                                    if (k < selectedDatesEnd.size() - 1) {
                                                        end_date = end_date + selectedDatesEnd.get(k) + ",";
                                                    } else {
                                                        end_date = end_date + selectedDatesEnd.get(k);
                                                    }
                                                    if (k == 0) {
                                                        String d = selectedDatesEnd.get(k);
                                                        String[] date = d.split("-");

                                                        textViewList.get(27).setVisibility(View.GONE);
                                                        linearLayouts.get(17).setVisibility(View.VISIBLE);
                                                        textViewList.get(22).setText(String.valueOf(date[2]));
                                                        textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                                                        textViewList.get(24).setText(weekOfDate(converStringToDate(selectedDatesEnd.get(k))));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }else{
                            // When no end day was picked, the textViewList 27 view comes back and
                            // the end-date block is hidden.
                            textViewList.get(27).setVisibility(View.VISIBLE);
                            linearLayouts.get(17).setVisibility(View.GONE);
                        }
                    }else{
                        Toast.makeText(EditCartRide.this,"Please select start dates first",Toast.LENGTH_SHORT).show();
                    }

                    // The dialog hides in every branch, unless an exception is thrown first.
                    end_date_popup.hide();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Does the same sort, rebuild and comma join as the end Done, but with no emptiness check.
        // With no start days the loop never runs and start_date stays "". For example,
        // "2024-03-05" and "2024-03-03" give "2024-03-03,2024-03-05" and labels for 3 March.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dates.clear();
                start_date = "";
                for (int i = 0; i < selectedDates.size(); i++) {
                    dates.add(Global_Utils.converStringToDate(selectedDates.get(i)));
                    if (i == selectedDates.size() - 1) {
                        java.util.Collections.sort(dates);
                        selectedDates.clear();
                        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-mm-dd");
                        for (int j = 0; j < dates.size(); j++) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            selectedDates.add(sdf.format(dates.get(j)));
                            System.out.println("Sorted dates---   " + selectedDates.get(j) + dates.get(j) + "   //  " + sdf.format(dates.get(j)));
                            if (j == dates.size() - 1) {
                                for (int k = 0; k < selectedDates.size(); k++) {
                                    if (k < selectedDates.size() - 1) {
                                        start_date = start_date + selectedDates.get(k) + ",";
                                    } else {
                                        start_date = start_date + selectedDates.get(k);
                                    }
                                    if (k == 0) {
                                        String d = selectedDates.get(k);
                                        System.out.println("One--->   " + d);
                                        String[] date = d.split("-");
                                        System.out.println("One--->   " + date[0] + " /  " + date[1] + "  ,  " + date[2]);

                                        textViewList.get(19).setText(String.valueOf(date[2]));
                                        try {
                                            textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        textViewList.get(21).setText(weekOfDate(converStringToDate(selectedDates.get(k))));
                                    }
                                }
                            }
                        }
                    }

                }

                // This sits outside the loop, so the dialog closes even when nothing is selected.
                date_popup.hide();
            }
        });

        rLayout = (LinearLayout) date_popup.findViewById(R.id.text);

        // Both grid adapters are built with this same month object and the same isCheckedArray.
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        itemmonth = (GregorianCalendar) month.clone();

        selectedDates = new ArrayList<String>();
        selectedDatesEnd = new ArrayList<String>();
        items = new ArrayList<String>();
        isCheckedArray = new SparseBooleanArray();
        adapter = new EditCartCalendarAdapter(EditCartRide.this, month,isCheckedArray);
        personal_details = new ArrayList<>();
        GridView gridview = (GridView) date_popup.findViewById(R.id.gridview);
        gridview.setAdapter(adapter);

        rLayout1 = (LinearLayout) end_date_popup.findViewById(R.id.text);
        adapter1 = new EndDateEditCartCalendarAdapter(EditCartRide.this, month,isCheckedArray);
        personal_details = new ArrayList<>();
        GridView end_gridview = (GridView) end_date_popup.findViewById(R.id.gridview);
        end_gridview.setAdapter(adapter1);

        textViewList.get(26).setText("Edit a cart ride");
        textViewList.get(25).setOnClickListener(this);
        textViewList.get(0).setOnClickListener(this);
        // This field needs both group dates set and startGP strictly before endGP. Equal dates,
        // reversed dates and an empty start_time each show their own message, and only then is
        // end_time set.
        appCompatEditTexts.get(6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                // The picker opens at the current time, in 12-hour mode (false).
                TimePickerDialog mTimePicker = new TimePickerDialog(EditCartRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        if (!startGP.equals("") && !endGP.equals("")){
                            if (Global_Utils.converStringToDate(startGP).compareTo(Global_Utils.converStringToDate(endGP))<0){
                                if (!start_time.equals("")){
                                    // Times are stored unpadded in 24-hour form, so 9:05 is kept
                                    // as "9:5". The "HH:mm" parsers elsewhere accept the short
                                    // fields.
                                    end_time = selectedHour + ":" + selectedMinute;
                                    try {
                                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                        Date dateObj1 = sdf.parse(start_time);
                                        Date dateObj2 = sdf.parse(end_time);
                                        System.out.println("timeinsg----   " + start_time + "  ..   " + end_time);

                                        String am_pm = " AM";
                                        // This converts 24-hour to 12-hour time. 13:07 becomes
                                        // 1:07 PM, 0:05 becomes 12:05 AM, and 12:30 keeps 12 and
                                        // is PM. am_pm already starts with a space and another is
                                        // added, so the text reads "1:07  PM" with two spaces.
                                        if (selectedHour > 12) {
                                            selectedHour = selectedHour - 12;
                                            am_pm = " PM";
                                        } else if (selectedHour == 0) {
                                            selectedHour = selectedHour + 12;
                                        } else if (selectedHour == 12) {
                                            am_pm = " PM";
                                        }

                                        String quantity = selectedHour + ":" + (selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute)) + " " + am_pm;
                                        appCompatEditTexts.get(6).setText(quantity);
                                        appCompatEditTexts.get(6).clearFocus();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }else{
                                    Global_Utils.showAlertdialog(EditCartRide.this,"Please select the start time first.");
                                }

                            }else if (Global_Utils.converStringToDate(startGP).compareTo(Global_Utils.converStringToDate(endGP)) == 0){
                                Global_Utils.showAlertdialog(EditCartRide.this,"Please schedule the Group ride for same date");
                            }else{
                                Global_Utils.showAlertdialog(EditCartRide.this,"Please select the end date comes after the start date");
                            }
                        }else{
                            Global_Utils.showAlertdialog(EditCartRide.this, "Please select start date and end date of ride first");
                        }


                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });
        appCompatEditTexts.get(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(EditCartRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // end_time is set before the check, so a rejected pick still replaces it.
                        // With start_time still "", parse throws, the catch swallows it, and the
                        // field keeps its old text.
                        end_time = selectedHour + ":" + selectedMinute;

                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                            Date dateObj1 = sdf.parse(start_time);
                            Date dateObj2 = sdf.parse(end_time);
                            System.out.println("timeinsg----   " + start_time + "  ..   " + end_time);
                            // The test is strict and within one day. Equal times are rejected, and
                            // so is a return after midnight, for example start 23:00 with return
                            // 01:00.
                            if (dateObj1.before(dateObj2)) {

                                String am_pm = " AM";
                                if (selectedHour > 12) {
                                    selectedHour = selectedHour - 12;
                                    am_pm = " PM";
                                } else if (selectedHour == 0) {
                                    selectedHour = selectedHour + 12;
                                } else if (selectedHour == 12) {
                                    am_pm = " PM";
                                }

                                String quantity = selectedHour + ":" + (selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute)) + " " + am_pm;
                                appCompatEditTexts.get(5).setText(quantity);
                                appCompatEditTexts.get(5).clearFocus();
                            }else{
                                Global_Utils.showAlertdialog(EditCartRide.this, "Please select return pickup time after from pickup time.");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });
        appCompatEditTexts.get(12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(EditCartRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // start_time is shared by the pickup fields 12, 9 and 2. Whichever was set
                        // last is what every return time is compared with.
                        start_time = selectedHour + ":" + selectedMinute;

                        String am_pm = " AM";
                        if (selectedHour > 12) {
                            selectedHour = selectedHour - 12;
                            am_pm = " PM";
                        } else if (selectedHour == 0) {
                            selectedHour = selectedHour + 12;
                        } else if (selectedHour == 12) {
                            am_pm = " PM";
                        }

                        String quantity = selectedHour + ":" + (selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute)) + " " + am_pm;
                        appCompatEditTexts.get(12).setText(quantity);
                        appCompatEditTexts.get(12).clearFocus();
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });
        appCompatEditTexts.get(9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(EditCartRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        start_time = selectedHour + ":" + selectedMinute;

                        String am_pm = " AM";
                        if (selectedHour > 12) {
                            selectedHour = selectedHour - 12;
                            am_pm = " PM";
                        } else if (selectedHour == 0) {
                            selectedHour = selectedHour + 12;
                        } else if (selectedHour == 12) {
                            am_pm = " PM";
                        }

                        String quantity = selectedHour + ":" + (selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute)) + " " + am_pm;
                        appCompatEditTexts.get(9).setText(quantity);
                        appCompatEditTexts.get(9).clearFocus();
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });
        // Same rule as appCompatEditTexts 5, applied to the return field that select_way shows for
        // a two-way ride.
        appCompatEditTexts.get(13).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(EditCartRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        end_time = selectedHour + ":" + selectedMinute;

                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                            Date dateObj1 = sdf.parse(start_time);
                            Date dateObj2 = sdf.parse(end_time);
                            System.out.println("timeinsg----   " + start_time + "  ..   " + end_time);
                            if (dateObj1.before(dateObj2)) {

                                String am_pm = " AM";
                                if (selectedHour > 12) {
                                    selectedHour = selectedHour - 12;
                                    am_pm = " PM";
                                } else if (selectedHour == 0) {
                                    selectedHour = selectedHour + 12;
                                } else if (selectedHour == 12) {
                                    am_pm = " PM";
                                }

                                String quantity = selectedHour + ":" + (selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute)) + " " + am_pm;
                                appCompatEditTexts.get(13).setText(quantity);
                            }else{
                                Global_Utils.showAlertdialog(EditCartRide.this, "Please select return pickup time after from pickup time.");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });
        appCompatEditTexts.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(EditCartRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        start_time = selectedHour + ":" + selectedMinute;

                        String am_pm = " AM";
                        if (selectedHour > 12) {
                            selectedHour = selectedHour - 12;
                            am_pm = " PM";
                        } else if (selectedHour == 0) {
                            selectedHour = selectedHour + 12;
                        } else if (selectedHour == 12) {
                            am_pm = " PM";
                        }

                        String quantity = selectedHour + ":" + (selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute)) + " " + am_pm;
                        appCompatEditTexts.get(2).setText(quantity);
                        // After the time is set, focus moves to appCompatEditTexts 1, the field
                        // whose tap sets pick "2".
                        appCompatEditTexts.get(1).requestFocus();
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });
        appCompatEditTexts.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pick codes 1 to 6 name the address field tapped. Odd codes set pickUp and even
                // codes set droppOff, always as an opposite pair, and isWhat is reset on every
                // tap.
                pick = "1";
                pickUp = true;
                droppOff = false;
                isWhat = false;
                getPermissionToStorage();
            }
        });
        appCompatEditTexts.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick =  "2";
                droppOff = true;
                pickUp = false;
                isWhat = false;
                getPermissionToStorage();
            }
        });
        appCompatEditTexts.get(7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick =  "3";
                pickUp = true;
                droppOff = false;
                isWhat = false;
                getPermissionToStorage();
            }
        });
        appCompatEditTexts.get(8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick =  "4";
                droppOff = true;
                pickUp = false;
                isWhat = false;
                getPermissionToStorage();
            }
        });
        appCompatEditTexts.get(10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick =  "5";
                pickUp = true;
                droppOff = false;
                isWhat = false;
                getPermissionToStorage();
            }
        });
        appCompatEditTexts.get(11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick =  "6";
                droppOff = true;
                pickUp = false;
                isWhat = false;
                getPermissionToStorage();
            }
        });

        TextView title = (TextView) date_popup.findViewById(R.id.title);
        // SDK_INT is at least 3 on any device that can run this activity, so the title is always
        // set, for example to "March 2024".
        if (android.os.Build.VERSION.SDK_INT >= 3)
            title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        RelativeLayout previous = (RelativeLayout) date_popup.findViewById(R.id.previous);

        // Both grid dialogs' arrows call the same setPreviousMonth and setNextMonth, each followed
        // by its own refresh call.
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPreviousMonth();
                refreshCalendar();
            }
        });

        RelativeLayout next = (RelativeLayout) date_popup.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextMonth();
                refreshCalendar();

            }
        });
        // This is captured once, when the screen is built. formattedDate is that day as
        // "dd/MM/yyyy", for example "07/03/2024", and keeps that value while the screen stays
        // open.
        Date actual = Calendar.getInstance().getTime();
        System.out.println("Current time => " + actual);
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(actual);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v,
                                    int position, long id) {
                try {
                    // removeAllViews empties the container on the loop's first pass.
                    if (rLayout.getChildCount() > 0) {
                        for (int i = 0; i < rLayout.getChildCount(); i++) {
                            rLayout.removeAllViews();
                        }
                    }
                    GridView g = gridview;
                    int a = g.getChildCount();
                    EditCartRide.p = position;
                    gv = (TextView) v;
                    // The cell's "yyyy-MM-dd" string is rebuilt as "dd/MM/yyyy", so "2024-03-07"
                    // becomes "07/03/2024" and can be compared with formattedDate.
                    String[] dateString = adapter.dayString.get(position).split("-");
                    String day = dateString[2] + "/" + dateString[1] + "/" + dateString[0];
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date resultdate = sdf.parse(day);
                    // Parsed dates fall at midnight, so today also counts as before now. The
                    // equality with formattedDate lets today through, while earlier days only get
                    // the toast. The equality needs both strings to use the same two-digit
                    // padding.
                    if (resultdate.before(new Date())) {
                        if (day.equals(formattedDate)) {
                            // The tap toggles the cell. An unchecked position adds its date and
                            // takes the highlight colours. A checked one returns to white and
                            // removes every matching date.
                            if (!isCheckedArray.get(position)) {
                                System.out.println("Under false...   ");
                                selectedDates.add(adapter.dayString.get(position));
                                gv.setBackgroundColor(Color.parseColor("#D14C6F"));
                                gv.setTextColor(Color.parseColor("#FFFFFF"));
                                isCheckedArray.put(position, true);
                            } else {
                                System.out.println("Under if...   ");
                                gv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                gv.setTextColor(Color.parseColor("#000000"));

                                isCheckedArray.put(position, false);
                                for (int i = 0; i < selectedDates.size(); i++) {
                                    System.out.println("Size in if   " + i);
                                    // Every entry equal to the cell's date is removed. trim() lets
                                    // entries match even when spaces surround either side.
                                    if (selectedDates.get(i).trim().equals(adapter.dayString.get(position).trim())) {
                                        System.out.println("Size in if   " + i);
                                        selectedDates.remove(i);
                                    }
                                }

                            }
                        } else {
                            System.out.println("???   if valid not----   ????");
                            Toast.makeText(EditCartRide.this, "Past dates could not be scheduled", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!isCheckedArray.get(position)) {
                            System.out.println("Under false...   ");
                            selectedDates.add(adapter.dayString.get(position));
                            gv.setBackgroundColor(Color.parseColor("#D14C6F"));
                            gv.setTextColor(Color.parseColor("#FFFFFF"));
                            isCheckedArray.put(position, true);
                        } else {
                            System.out.println("Under if...   ");
                            gv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            gv.setTextColor(Color.parseColor("#000000"));

                            isCheckedArray.put(position, false);
                            for (int i = 0; i < selectedDates.size(); i++) {
                                System.out.println("Size in if   " + i);
                                if (selectedDates.get(i).trim().equals(adapter.dayString.get(position).trim())) {
                                    System.out.println("Size in if   " + i);
                                    selectedDates.remove(i);
                                }
                            }

                        }
                    }
                    desc = new ArrayList<String>();
                    date = new ArrayList<String>();
                    ((EditCartCalendarAdapter) parent.getAdapter()).setSelected(v);
                    String selectedGridDate = adapter.dayString
                            .get(position);
                    String[] separatedTime = selectedGridDate.split("-");
                    // Leading zeros are stripped before parsing, so "07" becomes "7".
                    String gridvalueString = separatedTime[2].replaceFirst("^0*",
                            "");// taking last part of date. ie; 2 from 2012-12-02.
                    // Cells before position 8 that show a day above 10 belong to the previous
                    // month, and cells after position 28 that show a day below 7 belong to the
                    // next. For example, position 2 showing 29 turns the grid back a month. The
                    // tap has already been recorded, so that day stays in the selection.
                    int gridvalue = Integer.parseInt(gridvalueString);
                    // navigate to next or previous month on clicking offdays.
                    if ((gridvalue > 10) && (position < 8)) {
                        setPreviousMonth();
                        refreshCalendar();
                    } else if ((gridvalue < 7) && (position > 28)) {
                        setNextMonth();
                        refreshCalendar();
                    }
                    ((StartDateCalendarAdapter) parent.getAdapter()).setSelected(v);
                    desc = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // This mirrors the start grid for end days, using adapter1, selectedDatesEnd and
        // refreshCalendar1, with the same past-day, toggle and off-month rules.
        end_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v,
                                    int position, long id) {
                try {
                    if (rLayout1.getChildCount() > 0) {
                        for (int i = 0; i < rLayout1.getChildCount(); i++) {
                            rLayout1.removeAllViews();
                        }
                    }
                    GridView g = end_gridview;
                    int a = g.getChildCount();
                    EditCartRide.p = position;
                    gv = (TextView) v;
                    String[] dateString = adapter1.dayString.get(position).split("-");
                    String day = dateString[2] + "/" + dateString[1] + "/" + dateString[0];
                    System.out.println("new date and past date----   in start   "+day+"  /   "+new Date());
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date resultdate = sdf.parse(day);
                    if (resultdate.before(new Date())) {
                        if (day.equals(formattedDate)) {
                            if (!isCheckedArray.get(position)) {
                                System.out.println("Under false...   ");
                                selectedDatesEnd.add(adapter1.dayString.get(position));
                                gv.setBackgroundColor(Color.parseColor("#D14C6F"));
                                gv.setTextColor(Color.parseColor("#FFFFFF"));
                                isCheckedArray.put(position, true);
                            } else {
                                System.out.println("Under if...   ");
                                gv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                gv.setTextColor(Color.parseColor("#000000"));

                                isCheckedArray.put(position, false);
                                for (int i = 0; i < selectedDatesEnd.size(); i++) {
                                    System.out.println("Size in if   " + i);
                                    if (selectedDatesEnd.get(i).trim().equals(adapter1.dayString.get(position).trim())) {
                                        System.out.println("Size in if   " + i);
                                        selectedDatesEnd.remove(i);
                                    }
                                }

                            }
                        } else {
                            System.out.println("???   if valid not----   ????");
                            Toast.makeText(EditCartRide.this, "Past dates could not be scheduled", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!isCheckedArray.get(position)) {
                            System.out.println("Under false...   ");
                            selectedDatesEnd.add(adapter1.dayString.get(position));
                            gv.setBackgroundColor(Color.parseColor("#D14C6F"));
                            gv.setTextColor(Color.parseColor("#FFFFFF"));
                            isCheckedArray.put(position, true);
                        } else {
                            gv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            gv.setTextColor(Color.parseColor("#000000"));

                            isCheckedArray.put(position, false);
                            for (int i = 0; i < selectedDatesEnd.size(); i++) {
                                System.out.println("Size in if   " + i);
                                if (selectedDatesEnd.get(i).trim().equals(adapter1.dayString.get(position).trim())) {
                                    System.out.println("Size in if   " + i);
                                    selectedDatesEnd.remove(i);
                                }
                            }

                        }
                    }
                    desc = new ArrayList<String>();
                    date = new ArrayList<String>();
                    ((EndDateEditCartCalendarAdapter) parent.getAdapter()).setSelected(v);
                    String selectedGridDate = adapter1.dayString
                            .get(position);
                    String[] separatedTime = selectedGridDate.split("-");
                    String gridvalueString = separatedTime[2].replaceFirst("^0*",
                            "");// taking last part of date. ie; 2 from 2012-12-02.
                    int gridvalue = Integer.parseInt(gridvalueString);
                    // navigate to next or previous month on clicking offdays.
                    if ((gridvalue > 10) && (position < 8)) {
                        setPreviousMonth();
                        refreshCalendar1();
                    } else if ((gridvalue < 7) && (position > 28)) {
                        setNextMonth();
                        refreshCalendar1();
                    }

                    ((EndDateEditCartCalendarAdapter) parent.getAdapter()).setSelected(v);
                    desc = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        TextView title1 = (TextView) end_date_popup.findViewById(R.id.title);
        if (android.os.Build.VERSION.SDK_INT >= 3)
            title1.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        RelativeLayout previous1 = (RelativeLayout) end_date_popup.findViewById(R.id.previous);

        previous1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPreviousMonth();
                refreshCalendar1();
            }
        });

        RelativeLayout next1 = (RelativeLayout) end_date_popup.findViewById(R.id.next);
        next1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextMonth();
                refreshCalendar1();

            }
        });

        progressDialog = new ProgressDialog(this);
        already_registered_popup = new Dialog(this);
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);

        sharedPref = new SharedPref(this);

        // editCart runs after every listener above is attached. If it checks any radio group, that
        // group's listener runs and sets its code.
        try {
            editCart(source_ride);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run at construction, before onCreate, so they do not undo the messages
     * assigned in onCreate. end_time has no initializer and stays null until a return time is
     * picked.
     */
    String flexible_timing_msg = "";
    String radio_taxi_msg = "";
    String start_time = "";
    String end_time;
    TextView gv, count;
    ArrayList<Personal_Details> personal_details;

    TextView start_date1, start_date2, start_date3, end_date1, end_date2, end_date3;
    TextView start_day1, start_day2, start_day3, end_day1, end_day2, end_day3;
    TextView start_month1, start_month2, start_month3, end_month1, end_month2, end_month3;
    TextView days_difference_GP, end_days_difference;
    TextView done, end_done, done_start, done_end, done_GP, return_date_GP;
    LinearLayout end_layout_GP, end_end_layout;

    /**
     * Static; holds the last tapped grid position from either calendar.
     */
    public static int p;

    AlertDialog.Builder builder;
}
