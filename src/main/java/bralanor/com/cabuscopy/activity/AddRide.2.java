package bralanor.com.cabuscopy.activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.calendar.EndDateCalendarAdapter;
import bralanor.com.cabuscopy.calendar.StartDateCalendarAdapter;
import bralanor.com.cabuscopy.getter_setter.GetDynamicView;
import bralanor.com.cabuscopy.getter_setter.Personal_Details;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Screen for adding a routine, group or purpose ride. The intent extra "source" selects the form.
 * Many fields are static, so they carry over between instances; onCreate resets them for each
 * known source.
 */
public class AddRide extends AppCompatActivity implements View.OnClickListener{
    TextView days_difference_GP,start_days_difference,end_days_difference,start_RR;
    CalendarView cal_GP,start_cal,end_cal; Dialog material_start_date,material_end_date,material_GP;
    TextView start_date1,start_month1,start_day1,end_date1,end_month1,end_day1,start_return_date,end_return_date,done;
    TextView start_date2,start_month2,start_day2,end_date2,end_month2,end_day2,done_start,done_end;
    LinearLayout start_end_layout,end_end_layout;
    TextView start_date3,start_month3,start_day3,end_date3,end_month3,end_day3,return_date_GP,done_GP;
    LinearLayout end_layout_GP;
    boolean pickUp,droppOff;


    /**
     * Writes the "count" extra of each received broadcast into text view 29.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String value = intent.getStringExtra("count");
            textViewList.get(29).setText(value);
            Log.d("receiver", "Got message: " + value);
        }
    };

    boolean isWhat=false;

    /**
     * ButterKnife fills each list in the order the ids are written, and the code addresses entries
     * only by index. Inserting or reordering an id shifts the meaning of every later get(n). Index
     * 0 is the return-trip divider for the group form, 1 for the purpose form and 2 for the
     * routine form.
     */
    @BindViews({R.id.gl4,R.id.pl4,R.id.pl5})List<View> views;
    @BindViews({R.id.up,R.id.down,R.id.up1,R.id.down1,R.id.back})List<ImageView> imageViews;
    @BindViews({R.id.fname_et, R.id.lname_et, R.id.mobile_number_et})List<AppCompatEditText> editTexts;
    @BindViews({R.id.terms,R.id.terms1,R.id.terms2})List<AppCompatCheckBox> appCompatCheckBoxes;
    /**
     * Indexes 0 to 6 are the day chips Mon to Sun, 7 is the cart count, 8 the back control and 12
     * checkout.
     */
    @BindViews({R.id.m,R.id.t,R.id.w,R.id.th,R.id.f,R.id.s,R.id.sun,R.id.count,R.id.back_pop,R.id.ride_id_text,R.id.ride_id_text11,R.id.ride_id_text1,R.id.check_out})List<TextView> textViewList1;
    int count1=0,count2=0;
    @BindViews({R.id.routine_ride_d,R.id.group_ride_d,R.id.purpose_ride_d,R.id.popup1,R.id.popup2}) List<RelativeLayout> relativeLayouts;
    /**
     * Even indexes open the flexible timing help and odd indexes the radio taxi help.
     */
    @BindViews({R.id.report1,R.id.report2,R.id.report46,R.id.report36,R.id.report11,R.id.report21,R.id.report14,R.id.report24,R.id.report15,R.id.report25,R.id.report16,R.id.report26})List<ImageView> getImageViews;

    /**
     * Handed to MyWallet as the extra "ca".
     */
    String checkOutAmount="";
    String start_date="";
    String end_date="";
    AlertDialog.Builder builder;
    String ride_type="";
    /**
     * Last tapped grid cell. The start and end grids both overwrite this same static field.
     */
    public static int p;

    /**
     * selected_date_Ride picks which labels the GP calendar fills. "1" and "2" fill start labels 7
     * to 9 and end labels 10 to 12; the purpose setup also writes its start into 7 to 9. "3" and
     * "4" fill start 16 to 18 and end 13 to 15; the group setup also writes into 16 to 18. "5" and
     * "6" fill start 19 to 21 and end 22 to 24, the labels the start and end calendars also write.
     * Odd codes set startGP and even codes set endGP. An empty value matches no branch, so a tap
     * then changes nothing.
     */
    public static String selected_date_Ride="";
    public static String end_date_Ride="";
    Dialog already_registered_popup,already_registered_popup1;
    TextView gv;

    ProgressDialog progressDialog;

    ArrayList<TextView>textViews;

    // for storing dynamic view
    ArrayList<GetDynamicView>getDynamicViews;

    public ArrayList<String> items;
    LinearLayout rLayout,rLayout1;
    ArrayList<String> daysName;
    /**
     * startGP and endGP hold yyyy-MM-dd or are empty. Because they are static they outlive this
     * activity instance, and onCreate empties them for every known source before any date is
     * restored.
     */
    public static String startGP="";
    public static String endGP="";
    Dialog date_popup,end_date_popup;
    TextView end_done;
    /**
     * These are static and are replaced with new instances in onCreate. The same isCheckedArray is
     * passed to both grid adapters, and cells are looked up in it by grid position.
     */
    public static ArrayList<String>selectedDates;
    public static ArrayList<String>selectedDatesEnd;
    public static SparseBooleanArray isCheckedArray;
    /**
     * Both grid adapters are built on this one month instance. setNextMonth and setPreviousMonth
     * change it in place.
     */
    public GregorianCalendar month, itemmonth;
    public StartDateCalendarAdapter adapter;
    public EndDateCalendarAdapter adapter1;
    ArrayList<String> desc,date;
    public Handler handler,handler1;
    ArrayList<Date>dates;
    ArrayList<Personal_Details>personal_details;
    Date start_R,end_R;

    /**
     * Groups 0, 1 and 2 choose one way or two way for the routine, group and purpose forms. Group
     * 3 chooses the day pattern. Groups 4 to 9 choose flexible or radio taxi timing: 4, 5 and 7
     * for pickup, and 6, 8 and 9 for return.
     */
    @BindViews({R.id.select_way,R.id.select_way1,R.id.select_way11, R.id.days_layout,R.id.time_flexibility,R.id.time_flexibility1,R.id.time_flexibility1_GR,
    R.id.time_flexibility111, R.id.time_flexibility112, R.id.time_flexibility113})
            List<RadioGroup> radioGroups;

    SharedPref sharedPref;

    /**
     * days_type is "1" for all days, "2" for Monday to Friday, "3" for custom and empty when
     * unset. Both timing types use "1" for flexible, "2" for radio taxi and empty for not chosen.
     */
    String days_type="",pickuptiming_type="",return_timing_type="";
    /**
     * way_type is "1" for one way and "2" for two way. "2" is the value that shows the return-time
     * fields.
     */
    String way_type="";
    /**
     * pick holds which address field was tapped. Odd codes are pickup fields and even codes
     * drop-off fields: 1 and 2 are fields 0 and 1, 3 and 4 are fields 7 and 8, 5 and 6 are fields
     * 10 and 11.
     */
    String pick="",pickUpCity="",dropOffCity="";
    public static String pickup_address="";
    public static String dropoff_address="";
    String pickLat="",pickLng="",dropLat="",dropLng="";
    /**
     * "1" for routine rides, empty for group and purpose rides.
     */
    String no_of_cabs="";
    String flexible_timing_msg="",radio_taxi_msg="";
    /**
     * Times are kept in 24-hour H:m form without padding, for example 9:5 for 09:05. The HH:mm
     * parser used in the return pickers accepts that form. start_time and end_time are shared by
     * all three ride forms, so a time picked on one form stays set when another form's picker
     * reads it.
     */
    String start_time="",end_time="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ride);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
        // layout. Every list get(n) below depends on it.
        ButterKnife.bind(this);
        try {

            // The three material calendar dialogs inflate the same layout, so each view is found
            // through its own dialog. Looking the same ids up on the activity would not reach
            // views inside a dialog.
            material_start_date = new Dialog(AddRide.this);
            // Not cancelable: back and outside taps do not close it. Only its done and cancel
            // controls hide it.
            material_start_date.setCancelable(false);
            material_start_date.setContentView(R.layout.calendar_material);
            material_start_date.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            done_start = material_start_date.findViewById(R.id.done);
            start_cal = material_start_date.findViewById(R.id.calendarView);
            start_date1 = material_start_date.findViewById(R.id.start_date);
            start_day1 = material_start_date.findViewById(R.id.start_day);
            start_month1 = material_start_date.findViewById(R.id.start_month);
            start_days_difference = material_start_date.findViewById(R.id.days_difference);
            start_end_layout = material_start_date.findViewById(R.id.end_layout);
            start_return_date = material_start_date.findViewById(R.id.return_date);
            end_date1 = material_start_date.findViewById(R.id.end_date);
            end_day1 = material_start_date.findViewById(R.id.end_day);
            end_month1 = material_start_date.findViewById(R.id.end_month);

            material_end_date = new Dialog(AddRide.this);
            material_end_date.setCancelable(false);
            material_end_date.setContentView(R.layout.calendar_material);
            material_end_date.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            done_end = material_end_date.findViewById(R.id.done);
            end_cal = material_end_date.findViewById(R.id.calendarView);
            start_date2 = material_end_date.findViewById(R.id.start_date);
            start_day2 = material_end_date.findViewById(R.id.start_day);
            start_month2 = material_end_date.findViewById(R.id.start_month);
            end_return_date = material_end_date.findViewById(R.id.return_date);
            start_RR = material_end_date.findViewById(R.id.start);
            end_days_difference = material_end_date.findViewById(R.id.days_difference);
            end_end_layout = material_end_date.findViewById(R.id.end_layout);
            end_date2 = material_end_date.findViewById(R.id.end_date);
            end_day2 = material_end_date.findViewById(R.id.end_day);
            end_month2 = material_end_date.findViewById(R.id.end_month);


            material_GP = new Dialog(AddRide.this);
            material_GP.setCancelable(false);
            material_GP.setContentView(R.layout.calendar_material);
            material_GP.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            done_GP = material_GP.findViewById(R.id.done);
            cal_GP = material_GP.findViewById(R.id.calendarView);
            start_date3 = material_GP.findViewById(R.id.start_date);
            start_day3 = material_GP.findViewById(R.id.start_day);
            start_month3 = material_GP.findViewById(R.id.start_month);
            end_date3 = material_GP.findViewById(R.id.end_date);
            end_day3 = material_GP.findViewById(R.id.end_day);
            end_month3 = material_GP.findViewById(R.id.end_month);
            days_difference_GP = material_GP.findViewById(R.id.days_difference);
            end_layout_GP = material_GP.findViewById(R.id.end_layout);
            return_date_GP = material_GP.findViewById(R.id.return_date);
            // start_RR is looked up again here, so it ends up pointing at the view inside
            // material_GP rather than the one in material_end_date.
            start_RR = material_GP.findViewById(R.id.start);


            flexible_timing_msg="Don’t worry we have flexible pick up timing for you!\n" +
                    "Flexible timing gives privilege to you to call for a prebooked cab for pick up whenever you are ready to go. We keep your cab booked in advance with a validity of a day. Just you have to tap I’m ready 5-10 mins before to get your cab at your door step. Let’s Set-Get-Go and enjoy the flexibility.";
            radio_taxi_msg = "When your plan is set and you want cab on set pick up time. This option is meant for that. In this you will get a sms with cab and driver details in advance. Let's Set-Get-Go and enjoy the ride plans.";

            // The minimum selectable date is one day before now, so run on the 10th it is the 9th.
            // On the 1st, Calendar.add rolls it back to the last day of the previous month.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, -1);

            start_cal.setMinimumDate(calendar);
            end_cal.setMinimumDate(calendar);
            cal_GP.setMinimumDate(calendar);

            cal_GP.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar clickedDayCalendar = eventDay.getCalendar();
                    // Formatting to yyyy-MM-dd and splitting on "-" gives year, month and day,
                    // with a one-based two-digit month; parseInt turns "03" into 3.
                    String[] separated = new SimpleDateFormat("yyyy-MM-dd").format(clickedDayCalendar.getTime()).toString().split("-");
                    if (selected_date_Ride.equals("1")) {
                    startGP = separated[0] + '-'
                            + separated[1] + '-'
                            + separated[2];

                        String[] separated1 = startGP.split("-");

                        // Day number, then month name with year, then weekday, for the label trio
                        // this code points at.
                        textViewList.get(7).setText(String.valueOf(separated1[2]));
                        textViewList.get(8).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));

                        textViewList.get(9).setText(weekOfDate(converStringToDate(startGP)));

                        try {
                            start_date3.setText(String.valueOf(separated1[2]));
                            start_month3.setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        start_day3.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd").format
                                (cal_GP.getSelectedDates().get(0).getTime()))));
                    }
                    else if (selected_date_Ride.equals("2")) {
                        System.out.println("Coming here or not---   "+startGP+"   //   "+clickedDayCalendar.getTime());

                        // The end day is accepted only when it is not before startGP, so the same
                        // day is allowed. Otherwise an alert is shown and endGP keeps its old
                        // value.
                        if (Global_Utils.converStringToDate(startGP).compareTo(clickedDayCalendar.getTime()) < 0 || Global_Utils.converStringToDate(startGP).compareTo(clickedDayCalendar.getTime()) == 0) {
                            endGP = separated[0]  + '-'
                                    + separated[1]  + '-'
                                    + separated[2] ;

                            String[] separated1 = endGP.split("-");

                            textViewList.get(10).setText(String.valueOf(separated1[2]));
                            textViewList.get(11).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                            textViewList.get(12).setText(weekOfDate(converStringToDate(endGP)));
                            end_date3.setText(String.valueOf(separated1[2]));
                            end_month3.setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                            end_day3.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd").format
                                    (cal_GP.getSelectedDates().get(0).getTime()))));
                            // The day count is whatever printDifference returns for the two parsed
                            // dates, followed by " Days".
                            days_difference_GP.setText(Global_Utils.printDifference(Global_Utils.converStringToDate(startGP), Global_Utils.converStringToDate(endGP))+" Days");
                        }
                        else {
                            Global_Utils.showAlertdialog(AddRide.this, "Please select end date comes after start date");
                        }
                    }
                    else if (selected_date_Ride.equals("3")) {
                        startGP = separated[0]  + '-'
                                + separated[1]  + '-'
                                + separated[2] ;

                        String[] separated1 = startGP.split("-");
                        textViewList.get(16).setText(String.valueOf(separated1[2]));
                        textViewList.get(17).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                        textViewList.get(18).setText(weekOfDate(converStringToDate(startGP)));

                        try {
                            start_date3.setText(String.valueOf(separated1[2]));
                            start_month3.setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        start_day3.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd").format
                                (cal_GP.getSelectedDates().get(0).getTime()))));
                    }
                    else if (selected_date_Ride.equals("4")) {
                        if (Global_Utils.converStringToDate(startGP).compareTo(clickedDayCalendar.getTime()) < 0 || Global_Utils.converStringToDate(start_date).compareTo(clickedDayCalendar.getTime()) == 0) {
                            endGP = separated[0]  + '-'
                                    + separated[1]  + '-'
                                    + separated[2] ;

                            String[] separated1 = endGP.split("-");
                            textViewList.get(13).setText(String.valueOf(separated1[2]));
                            textViewList.get(14).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                            textViewList.get(15).setText(weekOfDate(converStringToDate(endGP)));
                            end_date3.setText(String.valueOf(separated1[2]));
                            end_month3.setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                            end_day3.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd").format
                                    (cal_GP.getSelectedDates().get(0).getTime()))));
                            days_difference_GP.setText(Global_Utils.printDifference(Global_Utils.converStringToDate(startGP), Global_Utils.converStringToDate(endGP))+" Days");
                        }
                        else {
                            Global_Utils.showAlertdialog(AddRide.this, "Please select end date comes after start date");
                        }
                    }
                    else if (selected_date_Ride.equals("5")) {
                        startGP = separated[0]  + '-'
                                + separated[1]  + '-'
                                + separated[2] ;


                        String[] separated1 = startGP.split("-");
                        textViewList.get(19).setText(String.valueOf(separated1[2]));
                        textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                        textViewList.get(21).setText(weekOfDate(converStringToDate(startGP)));

                        try {
                            start_date3.setText(String.valueOf(separated1[2]));
                            start_month3.setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        start_day3.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd").format
                                (cal_GP.getSelectedDates().get(0).getTime()))));
                    }
                    else if (selected_date_Ride.equals("6")) {
                        // Code "6" stores the end day without comparing it to startGP.
                        endGP = separated[0]  + '-'
                                + separated[1]  + '-'
                                + separated[2] ;

                        String[] separated1 = endGP.split("-");

                        textViewList.get(22).setText(String.valueOf(separated1[2]));
                        textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                        textViewList.get(24).setText(weekOfDate(converStringToDate(endGP)));
                        end_date3.setText(String.valueOf(separated1[2]));
                        end_month3.setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                        end_day3.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd").format
                                (cal_GP.getSelectedDates().get(0).getTime()))));
                        days_difference_GP.setText(Global_Utils.printDifference(Global_Utils.converStringToDate(startGP), Global_Utils.converStringToDate(endGP))+" Days");
                    }
                }
            });
            // Done reads the calendar's first highlighted day rather than the last tap, then fills
            // the same labels as the tap handler for the current code.
            done_GP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String[] separated = new SimpleDateFormat("yyyy-MM-dd").format
                            (cal_GP.getSelectedDates().get(0).getTime()).toString().split("-");
                if (selected_date_Ride.equals("1")) {
                    startGP = separated[0] + '-'
                            + separated[1] + '-'
                            + separated[2];
                    String[] separated1 = startGP.split("-");

                    textViewList.get(7).setText(String.valueOf(separated1[2]));
                    textViewList.get(8).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));

                    textViewList.get(9).setText(weekOfDate(converStringToDate(startGP)));

                }
                else if (selected_date_Ride.equals("2")) {
                    if (Global_Utils.converStringToDate(startGP).compareTo(end_cal.getSelectedDates().get(0).getTime()) < 0 || Global_Utils.converStringToDate(startGP).compareTo(end_cal.getSelectedDates().get(0).getTime()) == 0) {
                        endGP = separated[0]  + '-'
                                + separated[1]  + '-'
                                + separated[2] ;

                        String[] separated1 = endGP.split("-");

                        textViewList.get(10).setText(String.valueOf(separated1[2]));
                        textViewList.get(11).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                        textViewList.get(12).setText(weekOfDate(converStringToDate(endGP)));
                    }
                }
                else if (selected_date_Ride.equals("3")) {
                    startGP = separated[0]  + '-'
                            + separated[1]  + '-'
                            + separated[2] ;

                    String[] separated1 = startGP.split("-");
                    textViewList.get(16).setText(String.valueOf(separated1[2]));
                    textViewList.get(17).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                    textViewList.get(18).setText(weekOfDate(converStringToDate(startGP)));
                }
                else if (selected_date_Ride.equals("4")) {

                    if (Global_Utils.converStringToDate(startGP).compareTo(end_cal.getSelectedDates().get(0).getTime()) < 0 || Global_Utils.converStringToDate(startGP).compareTo(end_cal.getSelectedDates().get(0).getTime()) == 0) {
                        endGP = separated[0]  + '-'
                                + separated[1]  + '-'
                                + separated[2] ;

                        String[] separated1 = endGP.split("-");
                        textViewList.get(13).setText(String.valueOf(separated1[2]));
                        textViewList.get(14).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                        textViewList.get(15).setText(weekOfDate(converStringToDate(endGP)));
                    }
                }
                else if (selected_date_Ride.equals("5")) {
                    startGP = separated[0]  + '-'
                            + separated[1]  + '-'
                            + separated[2] ;

                    String[] separated1 = startGP.split("-");
                    textViewList.get(19).setText(String.valueOf(separated1[2]));
                    textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                    textViewList.get(21).setText(weekOfDate(converStringToDate(startGP)));
                }
                else if (selected_date_Ride.equals("6")) {
                    endGP = separated[0]  + '-'
                            + separated[1]  + '-'
                            + separated[2] ;

                    String[] separated1 = endGP.split("-");

                    textViewList.get(22).setText(String.valueOf(separated1[2]));
                    textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                    textViewList.get(24).setText(weekOfDate(converStringToDate(endGP)));
                }
                    // hide keeps the dialog and its views, so the same calendar and labels come
                    // back the next time it is shown.
                    material_GP.hide();

                }
            });
            // A tap records start_R and fills start labels 19 to 21 and the dialog header. The
            // weekday is taken from the calendar's first highlighted day.
            start_cal.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar clickedDayCalendar = eventDay.getCalendar();
                    start_date = "";

                    start_R = clickedDayCalendar.getTime();

                   start_date = 1 + "-"
                            + 2 + "-"
                            + 5 ;

                    System.out.println("Add ride---   selected dates---   "+new SimpleDateFormat("yyyy-MM-dd").format
                            (start_cal.getSelectedDates().get(0).getTime())+"  --   "+start_cal.getSelectedDates().size()+"  ==  "+clickedDayCalendar.getTime());
                    String[] separated = new SimpleDateFormat("yyyy-MM-dd").format
                            (clickedDayCalendar.getTime()).toString().split("-");

                    textViewList.get(19).setText(String.valueOf(separated[2]));
                    start_date1.setText(String.valueOf(separated[2]));
                    try {
                        textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(separated[1])) + " " + separated[0]));
                        start_month1.setText(String.valueOf(getMonth(Integer.parseInt(separated[1])) + " " + separated[0]));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    textViewList.get(21).setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd").format
                            (start_cal.getSelectedDates().get(0).getTime()))));
                    start_day1.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd").format
                            (start_cal.getSelectedDates().get(0).getTime()))));

                }
            });

            // This is where start_date gets the start calendar's value in yyyy-MM-dd. The end
            // calendar compares each tap against start_date.
            done_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start_date="";
                    start_date = new SimpleDateFormat("yyyy-MM-dd").format
                            (start_cal.getSelectedDates().get(0).getTime());

                    material_start_date.hide();
                }
            });

            end_cal.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar clickedDayCalendar = eventDay.getCalendar();

                    // Strictly after the start date: a tap on the start day itself gets the alert.
                    // With a start on the 10th, the 11th is the first day accepted.
                    if (Global_Utils.converStringToDate(start_date).compareTo(clickedDayCalendar.getTime()) < 0) {
                        end_date="";

                        end_R = clickedDayCalendar.getTime();

                        System.out.println("end date when selecting---   " + end_date);

                        String[] separated = new SimpleDateFormat("yyyy-MM-dd").format
                                (clickedDayCalendar.getTime()).toString().split("-");

                        end_date = separated[0]  + '-'
                                + separated[1]  + '-'
                                + separated[2] ;


                        // A valid end day swaps the placeholder text for the end-date block. The
                        // initial state set further down is the reverse.
                        textViewList.get(27).setVisibility(View.GONE);
                        linearLayouts.get(19).setVisibility(View.VISIBLE);
                        textViewList.get(22).setText(String.valueOf(separated[2]));
                        textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(separated[1])) + " " + separated[0]));
                        textViewList.get(24).setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd").format
                                (end_cal.getSelectedDates().get(0).getTime()))));
                        end_date2.setText(String.valueOf(separated[2]));
                        end_month2.setText(String.valueOf(getMonth(Integer.parseInt(separated[1])) + " " + separated[0]));
                        end_day2.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd").format
                                (clickedDayCalendar.getTime()))));
                        end_days_difference.setText(Global_Utils.printDifference(Global_Utils.converStringToDate(start_date), Global_Utils.converStringToDate(end_date))+" Days");
                    }
                    else {
                        Global_Utils.showAlertdialog(AddRide.this, "Please select end date comes after start date");
                    }
                }
            });

            // end_date is taken straight from the highlighted day in end_cal.
            done_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    end_date="";

                    end_date = new SimpleDateFormat("yyyy-MM-dd").format
                            (end_cal.getSelectedDates().get(0).getTime());

                    material_end_date.hide();
                }
            });

            TextView start_cancel=material_start_date.findViewById(R.id.cancel);
            TextView end_cancel=material_end_date.findViewById(R.id.cancel);
            TextView cancel_GP=material_GP.findViewById(R.id.cancel);

            // The cancel controls only hide their dialog. Labels already written by taps keep
            // their text, and the date strings keep their last value.
            end_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    material_end_date.hide();
                }
            });
            start_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    material_start_date.hide();
                }
            });
            cancel_GP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    material_GP.hide();
                }
            });


            // Grid-based date popups, separate from the material calendars above. Each one has its
            // own done control.
            date_popup = new Dialog(AddRide.this);
            date_popup.setCancelable(false);
            date_popup.setContentView(R.layout.calendar);
            done = (TextView) date_popup.findViewById(R.id.done);

            end_date_popup = new Dialog(AddRide.this);
            end_date_popup.setCancelable(false);
            end_date_popup.setContentView(R.layout.calendar);
            end_done = (TextView) end_date_popup.findViewById(R.id.done);

            // A failure while building the header text is printed, and the popups keep whatever
            // text their layout has.
            try {
                Calendar cal = Calendar.getInstance();
                int day = cal.get(Calendar.DAY_OF_MONTH);
                int month = cal.get(Calendar.MONTH);
                int year = cal.get(Calendar.YEAR);
                cal.get(Calendar.DAY_OF_YEAR);
                String date = day + "/" + (month + 1) + "/" + year;
                TextView date1 = (TextView) date_popup.findViewById(R.id.date);
                TextView date2 = (TextView) end_date_popup.findViewById(R.id.date);
                TextView year1 = (TextView) date_popup.findViewById(R.id.year1);
                TextView year2 = (TextView) end_date_popup.findViewById(R.id.year1);


                System.out.println("Add a ride---   " + year + "   ..." + "   " + month + "   " + day);

                date1.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(year + "-" + (month) + "1" + "-" + day)).substring(0, 3) + ", " + Global_Utils.getMonth(month) + " " + day);
                date2.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(year + "-" + (month) + "1" + "-" + day)).substring(0, 3) + ", " + Global_Utils.getMonth(month) + " " + day);
                year1.setText(String.valueOf(year));
                year2.setText(String.valueOf(year));

            } catch (Exception e) {
                e.printStackTrace();
            }



            //Routine && Group && Purpose ride array list
            textViews=new ArrayList<>();
            // getDynamicViews is created before the source branches clear it and call onAddField
            // or onAddFieldPurpose.
            getDynamicViews=new ArrayList<>();

            // using on click event
            linearLayouts.get(0).setOnClickListener(this);
            linearLayouts.get(1).setOnClickListener(this);
            linearLayouts.get(2).setOnClickListener(this);
            linearLayouts.get(3).setOnClickListener(this);
            linearLayouts.get(10).setOnClickListener(this);
            linearLayouts.get(12).setOnClickListener(this);
            linearLayouts.get(13).setOnClickListener(this);
            linearLayouts.get(14).setOnClickListener(this);
            linearLayouts.get(15).setOnClickListener(this);
            linearLayouts.get(17).setOnClickListener(this);
            linearLayouts.get(18).setOnClickListener(this);
            imageViews.get(0).setOnClickListener(this);
            imageViews.get(1).setOnClickListener(this);
            imageViews.get(2).setOnClickListener(this);
            imageViews.get(3).setOnClickListener(this);
            imageViews.get(4).setOnClickListener(this);

            // for alert dialog
            builder = new AlertDialog.Builder(AddRide.this);

            //on click event
            textViewList.get(6).setOnClickListener(this);

            //text view initialisation on selection of ride plan text view color change
            textViewList.get(1).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            textViewList.get(2).setTextColor(getResources().getColor(R.color.black));
            textViewList.get(3).setTextColor(getResources().getColor(R.color.black));

            // intialise the cart count
            textViewList1.get(7).setText(String.valueOf(MainActivity.cartCount));

            // initial appeare of layout content
            relativeLayouts.get(0).setVisibility(View.VISIBLE);
            relativeLayouts.get(1).setVisibility(View.GONE);
            relativeLayouts.get(2).setVisibility(View.GONE);

            // The three day-pattern buttons start unchecked. Button 16 is checked again when all
            // days is chosen.
            radioButtons.get(16).setChecked(false);
            radioButtons.get(17).setChecked(false);
            radioButtons.get(18).setChecked(false);

            // Placeholder shown and end-date block hidden until an end day is accepted.
            textViewList.get(27).setVisibility(View.VISIBLE);
            linearLayouts.get(19).setVisibility(View.GONE);

            //on click of cart
            linearLayouts.get(16).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddRide.this, Cart.class);
                    startActivity(intent);
                }
            });

            // Defaults before the intent is read; each source branch sets them again.
            way_type = "1";

            days_type="";
            pickuptiming_type="";
            return_timing_type="";

            selected_date_Ride = "";
            end_date_Ride = "";


            textViewList1.get(8).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });


            }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // getting data from Previous activity using intent
            Intent intent = getIntent();
            // If the intent has no "source" extra, source.equals throws and the catch below skips
            // all per-source setup. Only the defaults set earlier remain.
            String source = intent.getStringExtra("source");
            System.out.println("Add ride source---   " + source);

            String start_date_main = intent.getStringExtra("start_date");
            System.out.println("Add ride source---   " + source + "   ,   " + start_date_main);
            // New lists on every onCreate replace the static ones, dropping selections from an
            // earlier instance. They have to exist before the grid adapters, built further down,
            // receive isCheckedArray.
            selectedDates = new ArrayList<String>();
            selectedDatesEnd= new ArrayList<String>();

            items= new ArrayList<String>();
            isCheckedArray= new SparseBooleanArray();

            // Routine ride: ride_type "1" with one cab. Group is "2" and purpose "3". A source of
            // MainActivity opens the group form with the same setup as GroupRide.
            if (source.equals("RoutineRide")) {

                ride_type = "";
                ride_type = "1";

                no_of_cabs = "1";

                //Routine
                start_date = "";
                end_date = "";
                pickLat = "";
                pickLng = "";
                dropLat = "";
                dropLng = "";
                pickup_address = "";
                dropoff_address = "";

                way_type = "1";

                days_type = "";
                count1=0;
                count2=0;

                pickUpCity="";
                dropOffCity="";

                pickuptiming_type="";
                return_timing_type="";


                startGP = "";
                endGP = "";
                selected_date_Ride = "";
                end_date_Ride = "";

                selectedDates.clear();
                selectedDatesEnd.clear();

                // The radio group listeners are attached only after this try block, so these
                // setChecked calls change what is shown without running any of them. way_type and
                // the timing types are set directly above instead.
                radioButtons.get(0).setChecked(true);
                radioButtons.get(2).setChecked(true);
                radioButtons.get(4).setChecked(true);
                radioButtons.get(6).setChecked(false);
                radioButtons.get(7).setChecked(false);
                radioButtons.get(8).setChecked(false);
                radioButtons.get(9).setChecked(false);
                radioButtons.get(10).setChecked(false);
                radioButtons.get(11).setChecked(false);
                radioButtons.get(12).setChecked(false);
                radioButtons.get(13).setChecked(false);
                radioButtons.get(14).setChecked(false);
                radioButtons.get(15).setChecked(false);


                // background change
                linearLayouts.get(4).setBackgroundResource(R.drawable.round_corner_gray_a);
                linearLayouts.get(5).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(6).setBackgroundResource(R.drawable.round_corner_white_a);

                textViewList.get(1).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textViewList.get(2).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(3).setTextColor(getResources().getColor(R.color.black));

                relativeLayouts.get(0).setVisibility(View.VISIBLE);
                relativeLayouts.get(1).setVisibility(View.GONE);
                relativeLayouts.get(2).setVisibility(View.GONE);

                // setFocusableInTouchMode(true) also makes a view focusable. So after these two
                // calls each layout is focusable again, in touch mode as well.
                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);
                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);

                textViewList.get(27).setVisibility(View.VISIBLE);
                linearLayouts.get(19).setVisibility(View.GONE);

                editTexts.get(0).setText("");
                editTexts.get(1).setText("");
                editTexts.get(2).setText("");

                // The routine form's inputs are pickup (0), drop-off (1) and start time (2); its
                // return time is field 13.
                appCompatEditTexts.get(0).setText("");
                appCompatEditTexts.get(1).setText("");
                appCompatEditTexts.get(2).setText("");


                //start date
                if (!start_date_main.equals("")) {
                    System.out.println("RoutineRide  start_date_main--->>>>   "+start_date_main);
                    String[] separated = start_date_main.split("-");
                    start_date = separated[0]  + '-'
                            + separated[1]  + '-'
                            + separated[2] ;

                    textViewList.get(19).setText(String.valueOf(separated[2]));
                    start_date1.setText(String.valueOf(separated[2]));
                    try {
                        textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(separated[1])) + " " + separated[0]));
                        start_month1.setText(String.valueOf(getMonth(Integer.parseInt(separated[1])) + " " + separated[0]));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    textViewList.get(21).setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd").format
                            (start_cal.getSelectedDates().get(0).getTime()))));
                    start_day1.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd").format
                            (start_cal.getSelectedDates().get(0).getTime()))));
                }

                // Ticking fills the routine name and mobile fields from the saved profile;
                // unticking empties them.
                appCompatCheckBoxes.get(0).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            editTexts.get(0).setText(sharedPref.getStringData(Global_Utils.fName));
                            editTexts.get(1).setText(sharedPref.getStringData(Global_Utils.lName));
                            editTexts.get(2).setText(sharedPref.getStringData(Global_Utils.mobileNumber));
                        } else {
                            editTexts.get(0).setText("");
                            editTexts.get(1).setText("");
                            editTexts.get(2).setText("");
                        }

                    }
                });
            }

            else if (source.equals("GroupRide")) {

                //Group
                ride_type = "";
                // Group ride: ride_type "2", with the all-days pattern as the default.
                ride_type = "2";

                no_of_cabs = "";

                start_date = "";
                end_date = "";
                pickLat = "";
                pickLng = "";
                pickup_address = "";
                dropoff_address = "";
                dropLat = "";
                dropLng = "";
                way_type = "1";
                days_type = "1";

                pickuptiming_type="";
                return_timing_type="";

                count1=0;
                count2=0;

                startGP = "";
                endGP = "";

                selected_date_Ride = "";
                end_date_Ride = "";

                pickUpCity="";
                dropOffCity="";

                // The group form's inputs are pickup (7), drop-off (8), start time (9) and return
                // time (5).
                appCompatEditTexts.get(5).setText("");
                appCompatEditTexts.get(7).setText("");
                appCompatEditTexts.get(8).setText("");
                appCompatEditTexts.get(9).setText("");

                radioButtons.get(0).setChecked(true);
                radioButtons.get(2).setChecked(true);
                radioButtons.get(4).setChecked(true);
                radioButtons.get(6).setChecked(false);
                radioButtons.get(7).setChecked(false);
                radioButtons.get(8).setChecked(false);
                radioButtons.get(9).setChecked(false);
                radioButtons.get(10).setChecked(false);
                radioButtons.get(11).setChecked(false);
                radioButtons.get(12).setChecked(false);
                radioButtons.get(13).setChecked(false);
                radioButtons.get(14).setChecked(false);
                radioButtons.get(15).setChecked(false);

                // background change
                linearLayouts.get(4).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(5).setBackgroundResource(R.drawable.round_corner_gray_a);
                linearLayouts.get(6).setBackgroundResource(R.drawable.round_corner_white_a);

                textViewList.get(1).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(2).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textViewList.get(3).setTextColor(getResources().getColor(R.color.black));

                radioButtons.get(2).setChecked(true);

                relativeLayouts.get(0).setVisibility(View.GONE);
                relativeLayouts.get(1).setVisibility(View.VISIBLE);
                relativeLayouts.get(2).setVisibility(View.GONE);

                // way_type starts at "1", so the return-time field, its label and its layout start
                // hidden.
                appCompatEditTexts.get(5).setVisibility(View.GONE);
                textViewList.get(4).setVisibility(View.GONE);
                linearLayouts.get(8).setVisibility(View.GONE);
                // The row container and getDynamicViews are emptied together before onAddField, so
                // the rows on screen and the list entries start from the same empty state.
                linearLayouts.get(7).removeAllViews();
                getDynamicViews.clear();
                onAddField();

                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);
                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);

                // A start date passed in from the caller fills group start labels 16 to 18 and
                // becomes startGP.
                if (!start_date_main.equals("")) {
                    System.out.println("GroupRide  start_date_main--->>>>   "+start_date_main);
                    String[] separated = start_date_main.split("-");
                    startGP = separated[0]  + '-'
                            + separated[1]  + '-'
                            + separated[2] ;

                    String pick1 = startGP;
                    String[] separated1 = pick1.split("-");
                    System.out.println("pick1----    "+pick1);

                    textViewList.get(16).setText(String.valueOf(separated1[2]));
                    textViewList.get(17).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                    textViewList.get(18).setText(weekOfDate(converStringToDate(startGP)));
                }

                daysName.clear();
                daysName.add("Mon");
                daysName.add("Tue");
                daysName.add("Wed");
                daysName.add("Thu");
                daysName.add("Fri");
                daysName.add("Sat");
                daysName.add("Sun");

                appCompatCheckBoxes.get(1).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            getDynamicViews.get(0).getFnameET().setText(sharedPref.getStringData(Global_Utils.fName));
                            getDynamicViews.get(0).getLnameET().setText(sharedPref.getStringData(Global_Utils.lName));
                            getDynamicViews.get(0).getMobileET().setText(sharedPref.getStringData(Global_Utils.mobileNumber));
                        } else {
                            getDynamicViews.get(0).getFnameET().setText("");
                            getDynamicViews.get(0).getLnameET().setText("");
                            getDynamicViews.get(0).getMobileET().setText("");
                        }

                    }
                });
            }
            else if (source.equals("PurposeRide")) {
                //Purpose
                ride_type = "";
                // Purpose ride: ride_type "3".
                ride_type = "3";

                no_of_cabs = "";
                start_date = "";
                end_date = "";
                pickLat = "";
                pickLng = "";
                pickup_address = "";
                dropoff_address = "";
                dropLat = "";
                dropLng = "";


                count1=0;
                count2=0;


                way_type = "1";

                days_type = "1";


                pickuptiming_type="";
                return_timing_type="";

                startGP = "";
                endGP = "";

                selected_date_Ride = "";
                end_date_Ride = "";

                pickUpCity="";
                dropOffCity="";

                // The purpose form's inputs are pickup (10), drop-off (11), start time (12) and
                // return time (6).
                appCompatEditTexts.get(6).setText("");
                appCompatEditTexts.get(10).setText("");
                appCompatEditTexts.get(11).setText("");
                appCompatEditTexts.get(12).setText("");

                radioButtons.get(0).setChecked(true);
                radioButtons.get(2).setChecked(true);
                radioButtons.get(4).setChecked(true);
                radioButtons.get(6).setChecked(false);
                radioButtons.get(7).setChecked(false);
                radioButtons.get(8).setChecked(false);
                radioButtons.get(9).setChecked(false);
                radioButtons.get(10).setChecked(false);
                radioButtons.get(11).setChecked(false);
                radioButtons.get(12).setChecked(false);
                radioButtons.get(13).setChecked(false);
                radioButtons.get(14).setChecked(false);
                radioButtons.get(15).setChecked(false);

                radioButtons.get(4).setChecked(true);

                // background change
                linearLayouts.get(4).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(5).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(6).setBackgroundResource(R.drawable.round_corner_gray_a);

                textViewList.get(1).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(2).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(3).setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                relativeLayouts.get(0).setVisibility(View.GONE);
                relativeLayouts.get(1).setVisibility(View.GONE);
                relativeLayouts.get(2).setVisibility(View.VISIBLE);

                // way_type starts at "1", so the purpose return-time views start hidden.
                appCompatEditTexts.get(6).setVisibility(View.GONE);
                textViewList.get(5).setVisibility(View.GONE);
                linearLayouts.get(9).setVisibility(View.GONE);
                linearLayouts.get(13).setVisibility(View.GONE);
                linearLayouts.get(11).removeAllViews();

                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);
                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);
                getDynamicViews.clear();
                onAddFieldPurpose();

                if (!start_date_main.equals("")) {
                    System.out.println("PurposeRide  start_date_main--->>>>   "+start_date_main);
                    String[] separated = start_date_main.split("-");
                    startGP = separated[0]  + '-'
                            + separated[1]  + '-'
                            + separated[2] ;

                    String pick1 = startGP;
                    String[] separated1 = pick1.split("-");

                    // The purpose form's start date goes into labels 7 to 9, the same labels GP
                    // code "1" fills.
                    textViewList.get(7).setText(String.valueOf(separated1[2]));
                    textViewList.get(8).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                    textViewList.get(9).setText(weekOfDate(converStringToDate(startGP)));

                }
                daysName.clear();
                daysName.add("Mon");
                daysName.add("Tue");
                daysName.add("Wed");
                daysName.add("Thu");
                daysName.add("Fri");
                daysName.add("Sat");
                daysName.add("Sun");


                appCompatCheckBoxes.get(2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            getDynamicViews.get(0).getFnameET().setText(sharedPref.getStringData(Global_Utils.fName));
                            getDynamicViews.get(0).getLnameET().setText(sharedPref.getStringData(Global_Utils.lName));
                            getDynamicViews.get(0).getMobileET().setText(sharedPref.getStringData(Global_Utils.mobileNumber));
                        } else {
                            getDynamicViews.get(0).getFnameET().setText("");
                            getDynamicViews.get(0).getLnameET().setText("");
                            getDynamicViews.get(0).getMobileET().setText("");
                        }

                    }
                });


                }
            else if (source.equals("MainActivity")){
                // Coming from MainActivity opens the group form with the same setup as the
                // GroupRide branch.
                ride_type = "";
                ride_type = "2";

                no_of_cabs = "";

                start_date = "";
                end_date = "";
                pickLat = "";
                pickLng = "";
                pickup_address = "";
                dropoff_address = "";
                dropLat = "";
                dropLng = "";
                way_type = "1";
                days_type = "1";

                pickuptiming_type="";
                return_timing_type="";

                count1=0;
                count2=0;

                startGP = "";
                endGP = "";

                selected_date_Ride = "";
                end_date_Ride = "";

                pickUpCity="";
                dropOffCity="";

                appCompatEditTexts.get(5).setText("");
                appCompatEditTexts.get(7).setText("");
                appCompatEditTexts.get(8).setText("");
                appCompatEditTexts.get(9).setText("");

                radioButtons.get(0).setChecked(true);
                radioButtons.get(2).setChecked(true);
                radioButtons.get(4).setChecked(true);
                radioButtons.get(6).setChecked(false);
                radioButtons.get(7).setChecked(false);
                radioButtons.get(8).setChecked(false);
                radioButtons.get(9).setChecked(false);
                radioButtons.get(10).setChecked(false);
                radioButtons.get(11).setChecked(false);
                radioButtons.get(12).setChecked(false);
                radioButtons.get(13).setChecked(false);
                radioButtons.get(14).setChecked(false);
                radioButtons.get(15).setChecked(false);

                // background change
                linearLayouts.get(4).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(5).setBackgroundResource(R.drawable.round_corner_gray_a);
                linearLayouts.get(6).setBackgroundResource(R.drawable.round_corner_white_a);

                textViewList.get(1).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(2).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textViewList.get(3).setTextColor(getResources().getColor(R.color.black));

                radioButtons.get(2).setChecked(true);

                relativeLayouts.get(0).setVisibility(View.GONE);
                relativeLayouts.get(1).setVisibility(View.VISIBLE);
                relativeLayouts.get(2).setVisibility(View.GONE);

                appCompatEditTexts.get(5).setVisibility(View.GONE);
                textViewList.get(4).setVisibility(View.GONE);
                linearLayouts.get(8).setVisibility(View.GONE);
                linearLayouts.get(7).removeAllViews();
                getDynamicViews.clear();
                onAddField();

                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);
                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);

                if (!start_date_main.equals("")) {
                    System.out.println("GroupRide  start_date_main--->>>>   "+start_date_main);
                    String[] separated = start_date_main.split("-");
                    startGP = separated[0]  + '-'
                            + separated[1]  + '-'
                            + separated[2] ;

                    String pick1 = startGP;
                    String[] separated1 = pick1.split("-");
                    System.out.println("pick1----    "+pick1);

                    textViewList.get(16).setText(String.valueOf(separated1[2]));
                    textViewList.get(17).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                    textViewList.get(18).setText(weekOfDate(converStringToDate(startGP)));
                }

                daysName.clear();
                daysName.add("Mon");
                daysName.add("Tue");
                daysName.add("Wed");
                daysName.add("Thu");
                daysName.add("Fri");
                daysName.add("Sat");
                daysName.add("Sun");

                appCompatCheckBoxes.get(1).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            getDynamicViews.get(0).getFnameET().setText(sharedPref.getStringData(Global_Utils.fName));
                            getDynamicViews.get(0).getLnameET().setText(sharedPref.getStringData(Global_Utils.lName));
                            getDynamicViews.get(0).getMobileET().setText(sharedPref.getStringData(Global_Utils.mobileNumber));
                        } else {
                            getDynamicViews.get(0).getFnameET().setText("");
                            getDynamicViews.get(0).getLnameET().setText("");
                            getDynamicViews.get(0).getMobileET().setText("");
                        }

                    }
                });
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // This replaces any listener the source branch set on checkbox 1. Ticking copies the saved
        // first name, last name and mobile number into the first dynamic row; unticking empties
        // that row. getDynamicViews must hold entry 0 when the box is tapped, or the call throws.
        appCompatCheckBoxes.get(1).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    getDynamicViews.get(0).getFnameET().setText(sharedPref.getStringData(Global_Utils.fName));
                    getDynamicViews.get(0).getLnameET().setText(sharedPref.getStringData(Global_Utils.lName));
                    getDynamicViews.get(0).getMobileET().setText(sharedPref.getStringData(Global_Utils.mobileNumber));
                } else {
                    getDynamicViews.get(0).getFnameET().setText("");
                    getDynamicViews.get(0).getLnameET().setText("");
                    getDynamicViews.get(0).getMobileET().setText("");
                }

            }
        });

        // Same as checkbox 1, for the purpose form's checkbox 2. It also replaces the listener set
        // in the purpose branch.
        appCompatCheckBoxes.get(2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    getDynamicViews.get(0).getFnameET().setText(sharedPref.getStringData(Global_Utils.fName));
                    getDynamicViews.get(0).getLnameET().setText(sharedPref.getStringData(Global_Utils.lName));
                    getDynamicViews.get(0).getMobileET().setText(sharedPref.getStringData(Global_Utils.mobileNumber));
                } else {
                    getDynamicViews.get(0).getFnameET().setText("");
                    getDynamicViews.get(0).getLnameET().setText("");
                    getDynamicViews.get(0).getMobileET().setText("");
                }

            }
        });

        // daysName starts empty here; the day-pattern group fills it.
        daysName= new ArrayList<>();

        // days_type "1" marks all seven chips and lists all seven names. "2" marks Mon to Fri,
        // whitens Sat and Sun and lists five names. "3" whitens every chip and empties the list,
        // which the chip taps then fill.
        radioGroups.get(3).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk","radioGroups.get(3)"+checkedId);
                if (checkedId == R.id.all) {
                    days_type="1";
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
                }
                else if (checkedId == R.id.week) {
                    days_type="2";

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
                }
                else if (checkedId == R.id.custom) {
                    days_type="3";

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
        // The six timing groups are cleared before any of their listeners exist, so no listener
        // fires. pickuptiming_type and return_timing_type therefore stay empty until the user
        // picks an option.
        radioGroups.get(4).clearCheck();
        radioGroups.get(5).clearCheck();
        radioGroups.get(6).clearCheck();
        radioGroups.get(7).clearCheck();
        radioGroups.get(8).clearCheck();
        radioGroups.get(9).clearCheck();

        // Choosing flexible pickup also checks radioButtons 14. The other groups pair flexible
        // with a button the same way: 7 with 6, 9 with 19, 8 with 8, 5 with 10 and 6 with 12.
        radioGroups.get(4).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk","radioGroups.get(0)"+checkedId);
                if (checkedId == R.id.flexible_time) {
                    pickuptiming_type="1";
                    radioButtons.get(14).setChecked(true);
                }
                else if (checkedId == R.id.radio_taxi) {
                    pickuptiming_type="2";
                }
            }
        });
        radioGroups.get(7).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk","radioGroups.get(7)"+checkedId);
                if (checkedId == R.id.flexible_time111) {
                    pickuptiming_type="1";
                    radioButtons.get(6).setChecked(true);
                }
                else if (checkedId == R.id.radio_taxi111) {
                    pickuptiming_type="2";
                }
            }
        });
        radioGroups.get(9).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk","radioGroups.get(9)"+checkedId);
                if (checkedId == R.id.flexible_time113) {
                    return_timing_type="1";
                    radioButtons.get(19).setChecked(true);

                }
                else if (checkedId == R.id.radio_taxi113) {
                    return_timing_type="2";
                }
            }
        });
        radioGroups.get(8).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk","radioGroups.get(8)"+checkedId);
                if (checkedId == R.id.flexible_time112) {
                    return_timing_type="1";
                    radioButtons.get(8).setChecked(true);
                }
                else if (checkedId == R.id.radio_taxi112) {
                    return_timing_type="2";
                }
            }
        });
        radioGroups.get(5).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk","radioGroups.get(5)"+checkedId);
                if (checkedId == R.id.flexible_time1) {
                    pickuptiming_type="1";
                    radioButtons.get(10).setChecked(true);
                }
                else if (checkedId == R.id.radio_taxi1) {
                    pickuptiming_type="2";
                }
            }
        });
        radioGroups.get(6).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk","radioGroups.get(6)"+checkedId);
                if (checkedId == R.id.flexible_time1_GR) {
                    return_timing_type="1";
                    radioButtons.get(12).setChecked(true);
                }
                else if (checkedId == R.id.radio_taxi1_GR) {
                    return_timing_type="2";
                }
            }
        });

        // Group form, one way: hides the return-time field, its label, its layout and divider 0,
        // and clears end_time. Two way shows them.
        radioGroups.get(1).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk","radioGroups.get(0)"+checkedId);
                if (checkedId == R.id.radio_one1) {
                    way_type="1";
                    appCompatEditTexts.get(5).setVisibility(View.GONE);
                    textViewList.get(4).setVisibility(View.GONE);
                    linearLayouts.get(8).setVisibility(View.GONE);
                    views.get(0).setVisibility(View.GONE);
                    end_time="";
                }
                else if (checkedId == R.id.radio_two1) {
                    way_type="2";
                    appCompatEditTexts.get(5).setVisibility(View.VISIBLE);
                    textViewList.get(4).setVisibility(View.VISIBLE);
                    linearLayouts.get(8).setVisibility(View.VISIBLE);
                    views.get(0).setVisibility(View.VISIBLE);
                }
            }
        });


        textViewList1.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chips toggle only in custom mode, days_type "3". In all-days and weekday modes a
                // tap does nothing, and daysName keeps what that mode put in it.
                if (days_type.equals("3")) {
                    // A chip's selected state is read back from its own background: it counts as
                    // selected when the background's constant state equals that of
                    // round_corner_kesari. Changing that drawable, or painting selected chips with
                    // a different one, changes the result of this test.
                    if (textViewList1.get(0).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(0).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(0).setTextColor(getResources().getColor(R.color.colorAccent));
                        for (int i = 0; i < daysName.size(); i++) {
                            if (daysName.get(i).equals("Mon"))
                                daysName.remove(i);
                        }
                    } else {
                        textViewList1.get(0).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(0).setTextColor(getResources().getColor(R.color.white));
                        // No duplicate check is made here. The background test makes add and
                        // remove alternate for each chip.
                        daysName.add("Mon");
                    }
                }
            }
        });
        textViewList1.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (days_type.equals("3")) {
                    if (textViewList1.get(1).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(1).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(1).setTextColor(getResources().getColor(R.color.colorAccent));
                        for (int i = 0; i < daysName.size(); i++) {
                            if (daysName.get(i).equals("Tue"))
                                daysName.remove(i);
                        }
                    } else {
                        textViewList1.get(1).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(1).setTextColor(getResources().getColor(R.color.white));
                        daysName.add("Tue");
                    }
                }
            }
        });
        // This sets a second listener on the same chip and replaces the one just above; only this
        // one is in effect.
        textViewList1.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (days_type.equals("3")) {
                    if (textViewList1.get(1).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(1).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(1).setTextColor(getResources().getColor(R.color.colorAccent));
                        for (int i = 0; i < daysName.size(); i++) {
                            if (daysName.get(i).equals("Tue"))
                                daysName.remove(i);
                        }
                    } else {
                        textViewList1.get(1).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(1).setTextColor(getResources().getColor(R.color.white));
                        daysName.add("Tue");
                    }
                }
            }
        });


        // Opens the wallet with the checkout amount and the action "checkout".
        textViewList1.get(12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AddRide.this,MyWallet.class);
                intent.putExtra("ca",checkOutAmount);
                intent.putExtra("action","checkout");
                startActivity(intent);
            }
        });

        textViewList1.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (days_type.equals("3")) {
                    if (textViewList1.get(2).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(2).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(2).setTextColor(getResources().getColor(R.color.colorAccent));
                        for (int i = 0; i < daysName.size(); i++) {
                            if (daysName.get(i).equals("Wed"))
                                daysName.remove(i);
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
            public void onClick(View v) {
                if (days_type.equals("3")) {
                    if (textViewList1.get(3).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(3).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(3).setTextColor(getResources().getColor(R.color.colorAccent));
                        for (int i = 0; i < daysName.size(); i++) {
                            if (daysName.get(i).equals("Thu"))
                                daysName.remove(i);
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
            public void onClick(View v) {
                if (days_type.equals("3")) {
                    if (textViewList1.get(4).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(4).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(4).setTextColor(getResources().getColor(R.color.colorAccent));
                        for (int i = 0; i < daysName.size(); i++) {
                            if (daysName.get(i).equals("Fri"))
                                daysName.remove(i);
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
            public void onClick(View v) {
                if (days_type.equals("3")) {
                    if (textViewList1.get(5).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(5).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(5).setTextColor(getResources().getColor(R.color.colorAccent));
                        for (int i = 0; i < daysName.size(); i++) {
                            if (daysName.get(i).equals("Sat"))
                                daysName.remove(i);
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
            public void onClick(View v) {
                if (days_type.equals("3")) {
                    if (textViewList1.get(6).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(6).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(6).setTextColor(getResources().getColor(R.color.colorAccent));
                        for (int i = 0; i < daysName.size(); i++) {
                            if (daysName.get(i).equals("Sun"))
                                daysName.remove(i);
                        }
                    } else {
                        textViewList1.get(6).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(6).setTextColor(getResources().getColor(R.color.white));
                        daysName.add("Sun");
                    }
                }
            }
        });

        // Purpose form, one way: hides the return block, including layout 13, and clears end_time.
        // Two way shows them.
        radioGroups.get(2).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk","radioGroups.get(2)"+checkedId);
                if (checkedId == R.id.radio_one11) {
                    way_type="1";
                    linearLayouts.get(13).setVisibility(View.GONE);
                    appCompatEditTexts.get(6).setVisibility(View.GONE);
                    textViewList.get(5).setVisibility(View.GONE);
                    linearLayouts.get(9).setVisibility(View.GONE);
                    views.get(1).setVisibility(View.GONE);
                    end_time="";
                }
                else if (checkedId == R.id.radio_two11) {
                    way_type="2";
                    linearLayouts.get(13).setVisibility(View.VISIBLE);
                    appCompatEditTexts.get(6).setVisibility(View.VISIBLE);
                    textViewList.get(5).setVisibility(View.VISIBLE);
                    linearLayouts.get(9).setVisibility(View.VISIBLE);
                    views.get(1).setVisibility(View.VISIBLE);
                }
            }
        });



        // Routine form, one way: hides return field 13, label 28, layout 20 and divider 2, and
        // clears end_time.
        radioGroups.get(0).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk","radioGroups.get(0)"+checkedId);
                if (checkedId == R.id.radio_one) {
                    way_type="1";
                    appCompatEditTexts.get(13).setVisibility(View.GONE);
                    textViewList.get(28).setVisibility(View.GONE);
                    linearLayouts.get(20).setVisibility(View.GONE);
                    views.get(2).setVisibility(View.GONE);
                    end_time="";
                }
                else if (checkedId == R.id.radio_two) {
                    way_type="2";
                    appCompatEditTexts.get(13).setVisibility(View.VISIBLE);
                    textViewList.get(28).setVisibility(View.VISIBLE);
                    linearLayouts.get(20).setVisibility(View.VISIBLE);
                    views.get(2).setVisibility(View.VISIBLE);
                }
            }
        });

        // This sets the listener on radio group 2 again and replaces the earlier one; both have
        // the same body.
        radioGroups.get(2).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk","radioGroups.get(2)"+checkedId);
                if (checkedId == R.id.radio_one11) {
                    way_type="1";
                    linearLayouts.get(13).setVisibility(View.GONE);
                    appCompatEditTexts.get(6).setVisibility(View.GONE);
                    textViewList.get(5).setVisibility(View.GONE);
                    linearLayouts.get(9).setVisibility(View.GONE);
                    views.get(1).setVisibility(View.GONE);
                    end_time="";
                }
                else if (checkedId == R.id.radio_two11) {
                    way_type="2";
                    linearLayouts.get(13).setVisibility(View.VISIBLE);
                    appCompatEditTexts.get(6).setVisibility(View.VISIBLE);
                    textViewList.get(5).setVisibility(View.VISIBLE);
                    linearLayouts.get(9).setVisibility(View.VISIBLE);
                    views.get(1).setVisibility(View.VISIBLE);
                }
            }
        });

        dates = new ArrayList<Date>();

        rLayout = date_popup.findViewById(R.id.text);
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        itemmonth = (GregorianCalendar) month.clone();

        // Both adapters receive the same month and the same isCheckedArray, so paging either grid
        // changes the month the other one reads.
        adapter=new StartDateCalendarAdapter(this,month,isCheckedArray);

        personal_details=new ArrayList<>();

        GridView   gridview =(GridView)date_popup.findViewById(R.id.gridview);
        gridview.setAdapter(adapter);

        rLayout1 = end_date_popup.findViewById(R.id.text);
        adapter1=new EndDateCalendarAdapter(this,month,isCheckedArray);

        personal_details=new ArrayList<>();

        GridView   end_gridview =(GridView)end_date_popup.findViewById(R.id.gridview);
        end_gridview.setAdapter(adapter1);



        // These two views also go to this activity's onClick.
        textViewList.get(25).setOnClickListener(this);
        textViewList.get(0).setOnClickListener(this);

        appCompatEditTexts.get(6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(AddRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // A purpose return time needs both dates, a start date strictly before the
                        // end date, and a start time. Equal dates and a reversed range each get
                        // their own alert and leave the field unchanged.
                        if (!startGP.equals("") && !endGP.equals("")) {

                            if (Global_Utils.converStringToDate(startGP).compareTo(Global_Utils.converStringToDate(endGP)) < 0) {
                                if (!start_time.equals("")) {
                                    // end_time is written only after all three checks have passed.
                                    end_time = selectedHour + ":" + selectedMinute;

                                    try {
                                        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");

                                        Date startT = sdf1.parse(start_time);
                                        Date endT = sdf1.parse(end_time);
                                        System.out.println("timeinsg----   " + start_time + "  ..   " + end_time);

                                            // AM-PM option applied code
                                            String timeSet = " AM";
                                            // Turns the picker's 0 to 23 hour into 12-hour form: 0
                                            // becomes 12 AM, 12 stays 12 PM, 13 becomes 1 PM.
                                            // timeSet already starts with a space, so 13:05 shows
                                            // as "1:05", then two spaces, then "PM".
                                            if (selectedHour > 12) {
                                                selectedHour -= 12;
                                                timeSet = " PM";
                                            } else if (selectedHour == 0) {
                                                selectedHour += 12;
                                            } else if (selectedHour == 12) {
                                                timeSet = " PM";
                                            } else {
                                                timeSet = " AM";
                                            }

                                            String min = "";
                                            // Minutes below 10 get a leading zero, so 5 shows as
                                            // 05.
                                            if (selectedMinute < 10)
                                                min = "0" + selectedMinute;
                                            else
                                                min = String.valueOf(selectedMinute);

                                            String aTime = selectedHour + ":" + min + " " + timeSet;
                                            appCompatEditTexts.get(6).setText(aTime);
                                            appCompatEditTexts.get(6).clearFocus();
                                    } catch (Exception e) {
                                       e.printStackTrace();
                                    }
                                } else {
                                    Global_Utils.showAlertdialog(AddRide.this, "Please select the start time first.");
                                }
                            } else if (Global_Utils.converStringToDate(startGP).compareTo(Global_Utils.converStringToDate(endGP)) == 0) {
                                Global_Utils.showAlertdialog(AddRide.this, "Please schedule the Group ride for same date");
                            } else
                                Global_Utils.showAlertdialog(AddRide.this, "Please select the end date comes after the start date");


                        }
                        else{
                            Global_Utils.showAlertdialog(AddRide.this,"Please select start date and end date of ride first");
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
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(AddRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        // end_time is written before the comparison, so a rejected return time
                        // still stays in end_time.
                        end_time = selectedHour + ":" + selectedMinute;

                        try{
                            SimpleDateFormat sdf1=new SimpleDateFormat("HH:mm");

                            // If no start time has been picked, parsing the empty start_time
                            // throws. The catch prints it and the field stays unchanged, with no
                            // alert.
                            Date startT = sdf1.parse(start_time);
                            Date endT = sdf1.parse(end_time);
                            System.out.println("timeinsg----   "+start_time+"  ..   "+end_time);
                            // before() is strict, so a return time equal to the start time is
                            // rejected like an earlier one. With a start of 9:30, a return of 9:15
                            // or 9:30 gives the alert and 9:31 is accepted.
                            if (startT.before(endT))
                            {
                            // AM-PM option applied code
                            String timeSet = " AM";
                            if (selectedHour > 12) {
                                selectedHour -= 12;
                                timeSet = " PM";
                            } else if (selectedHour == 0) {
                                selectedHour += 12;
                            } else if (selectedHour == 12){
                                timeSet = " PM";
                            }else{
                                timeSet = " AM";
                            }

                            String min = "";
                            if (selectedMinute < 10)
                                min = "0" + selectedMinute ;
                            else
                                min = String.valueOf(selectedMinute);

                            String aTime = selectedHour + ":" + min + " " + timeSet;
                            appCompatEditTexts.get(5).setText(aTime);
                            appCompatEditTexts.get(5).clearFocus();
                        }else{

                                Global_Utils.showAlertdialog(AddRide.this,"Please select return pickup time after from pickup time.");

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
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(AddRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {


                        // Sets the shared start_time from the purpose start-time field. Later
                        // return checks compare against this value.
                        start_time = selectedHour + ":" + selectedMinute;
                        {
                            // AM-PM option applied code
                            String timeSet;
                            if (selectedHour > 12) {
                                selectedHour -= 12;
                                timeSet = " PM";
                            } else if (selectedHour == 0) {
                                selectedHour += 12;
                                timeSet = " AM";
                            } else if (selectedHour == 12)
                                timeSet = " PM";
                            else
                                timeSet = " AM";

                            String min = "";
                            if (selectedMinute < 10)
                                min = "0" + selectedMinute;
                            else
                                min = String.valueOf(selectedMinute);

                            String aTime = selectedHour + ":" + min + " " + timeSet;
                            appCompatEditTexts.get(12).setText(aTime);
                            appCompatEditTexts.get(12).clearFocus();

                        }

                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });
        appCompatEditTexts.get(9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(AddRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {


                        // Sets the shared start_time from the group start-time field.
                        start_time = selectedHour + ":" + selectedMinute;
                        {
                            // AM-PM option applied code
                            String timeSet;
                            if (selectedHour > 12) {
                                selectedHour -= 12;
                                timeSet = " PM";
                            } else if (selectedHour == 0) {
                                selectedHour += 12;
                                timeSet = " AM";
                            } else if (selectedHour == 12)
                                timeSet = " PM";
                            else
                                timeSet = " AM";

                            String min = "";
                            if (selectedMinute < 10)
                                min = "0" + selectedMinute;
                            else
                                min = String.valueOf(selectedMinute);

                            String aTime = selectedHour + ":" + min + " " + timeSet;
                            appCompatEditTexts.get(9).setText(aTime);
                            appCompatEditTexts.get(9).clearFocus();

                        }

                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });
        appCompatEditTexts.get(13).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(AddRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        end_time = selectedHour + ":" + selectedMinute;

                        try{
                            SimpleDateFormat sdf1=new SimpleDateFormat("HH:mm");

                            Date startT = sdf1.parse(start_time);
                            Date endT = sdf1.parse(end_time);
                            System.out.println("timeinsg----   "+start_time+"  ..   "+end_time);
                            // Same strict rule as the group return field: the routine return time
                            // must be later than start_time.
                            if (startT.before(endT))
                            {
                                // AM-PM option applied code
                                String timeSet = " AM";
                                if (selectedHour > 12) {
                                    selectedHour -= 12;
                                    timeSet = " PM";
                                } else if (selectedHour == 0) {
                                    selectedHour += 12;
                                } else if (selectedHour == 12){
                                    timeSet = " PM";
                                }else{
                                    timeSet = " AM";
                                }

                                String min = "";
                                if (selectedMinute < 10)
                                    min = "0" + selectedMinute ;
                                else
                                    min = String.valueOf(selectedMinute);

                                String aTime = selectedHour + ":" + min + " " + timeSet;
                                appCompatEditTexts.get(13).setText(aTime);
                            }else{

                                Global_Utils.showAlertdialog(AddRide.this,"Please select return pickup time after from pickup time.");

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
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(AddRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {


                        // Sets the shared start_time from the routine start-time field.
                        start_time = selectedHour + ":" + selectedMinute;
                        {
                            // AM-PM option applied code
                            String timeSet;
                            if (selectedHour > 12) {
                                selectedHour -= 12;
                                timeSet = " PM";
                            } else if (selectedHour == 0) {
                                selectedHour += 12;
                                timeSet = " AM";
                            } else if (selectedHour == 12)
                                timeSet = " PM";
                            else
                                timeSet = " AM";

                           String min = "";
                            if (selectedMinute < 10)
                                min = "0" + selectedMinute;
                            else
                                min = String.valueOf(selectedMinute);

                            String aTime = selectedHour + ":" + min + " " + timeSet;
                            appCompatEditTexts.get(2).setText(aTime);
                            // After a start time is set, focus moves to the drop-off field.
                            appCompatEditTexts.get(1).requestFocus();
                        }

                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });

        appCompatEditTexts.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pickUp and droppOff mirror the pick code. isWhat is reset to false before every
                // address tap.
                pick = "1";
                pickUp=true;
                droppOff=false;
                isWhat=false;
                getPermissionToStorage();

            }
        });
        appCompatEditTexts.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick = "2";
                droppOff=true;
                pickUp=false;
                isWhat=false;
                getPermissionToStorage();
            }
        });


        appCompatEditTexts.get(7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick = "3";
                pickUp=true;
                droppOff=false;
                isWhat=false;
                getPermissionToStorage();

            }
        });
        appCompatEditTexts.get(8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick = "4";
                droppOff=true;
                pickUp=false;
                isWhat=false;
                getPermissionToStorage();
            }
        });


        appCompatEditTexts.get(10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick = "5";
                pickUp=true;
                droppOff=false;
                isWhat=false;
                getPermissionToStorage();

            }
        });
        appCompatEditTexts.get(11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick = "6";
                droppOff=true;
                pickUp=false;
                isWhat=false;
                getPermissionToStorage();
            }
        });


        // The title shows month as the full month name and a four-digit year.
        TextView date1 = (TextView)date_popup.findViewById(R.id.title);
        if (Build.VERSION.SDK_INT>=3) {
            date1.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        }

        RelativeLayout previous = (RelativeLayout)date_popup.findViewById(R.id.previous);

        // Pages the start grid one month back and redraws it.
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPreviousMonth();
                refreshCalendar();
            }
        });

        RelativeLayout next = (RelativeLayout)date_popup.findViewById(R.id.next);
        // Pages the start grid one month forward and redraws it.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextMonth();
                refreshCalendar();
            }
        });

        // Each flexible icon shows flexible_timing_msg and each radio taxi icon shows
        // radio_taxi_msg in an alert.
        getImageViews.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global_Utils.showAlertdialog(AddRide.this,flexible_timing_msg);

            }
        });
        getImageViews.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global_Utils.showAlertdialog(AddRide.this,radio_taxi_msg);
            }
        });
        getImageViews.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global_Utils.showAlertdialog(AddRide.this,flexible_timing_msg);

            }
        });
        getImageViews.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global_Utils.showAlertdialog(AddRide.this,radio_taxi_msg);
            }
        });
        getImageViews.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global_Utils.showAlertdialog(AddRide.this,flexible_timing_msg);

            }
        });
        getImageViews.get(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global_Utils.showAlertdialog(AddRide.this,radio_taxi_msg);
            }
        });
        getImageViews.get(6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global_Utils.showAlertdialog(AddRide.this,flexible_timing_msg);

            }
        });
        getImageViews.get(7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global_Utils.showAlertdialog(AddRide.this,radio_taxi_msg);
            }
        });
        getImageViews.get(8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global_Utils.showAlertdialog(AddRide.this,flexible_timing_msg);

            }
        });
        getImageViews.get(9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global_Utils.showAlertdialog(AddRide.this,radio_taxi_msg);
            }
        });
        getImageViews.get(10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global_Utils.showAlertdialog(AddRide.this,flexible_timing_msg);

            }
        });
        getImageViews.get(11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global_Utils.showAlertdialog(AddRide.this,radio_taxi_msg);
            }
        });


        Date currentDate = Calendar.getInstance().getTime();


        System.out.println("Current time => " + currentDate);

        // Today's date in the same dd/MM/yyyy form the grid handlers build from a tapped cell. It
        // is taken once, here in onCreate. If the activity stays open past midnight, both grids
        // still treat the creation day as today.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
       String formattedDate = dateFormat.format(currentDate);

        gridview .setOnItemClickListener(new  AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {

                // A parse or index failure during a tap is printed, and the tap has no further
                // effect. Changes made before the failure stay.
                try
                {
                    // Clears anything a previous tap put into the popup's text container.
                    if (rLayout.getChildCount() > 0) {
                        rLayout.removeAllViews();
                    }
                    int childCount = gridview.getChildCount();
                    AddRide.p = position;

                    gv = (TextView) v;

                    final String selectedGridDate = StartDateCalendarAdapter.dayString
                            .get(position);

                    // dayString entries are read as yyyy-MM-dd: part 2 is the day, part 1 the
                    // month, part 0 the year. They are reordered to dd/MM/yyyy, so an entry ending
                    // -03-07 becomes 07/03/ followed by the year.
                    String x=selectedGridDate.split("-")[2];
                    String y=selectedGridDate.split("-")[1];
                    // The match with formattedDate needs zero-padded parts on both sides.
                    // formattedDate always has a two-digit day and month, so an unpadded entry
                    // such as 7/3 would never count as today.
                    String z=x+"/"+y+"/"+selectedGridDate.split("-")[0];

                    Date newDate=new Date();

                    System.out.println("new date and past date----   in start   "+z+"  /   "+newDate);

                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        Date date111 = sdf.parse(z);
                    // sdf.parse gives midnight of the tapped day, while newDate is the current
                    // instant. So today's own cell always tests as before now. The formattedDate
                    // match below is what still lets today through; every earlier day gets the
                    // toast instead.
                    if (date111.before(newDate)) {

                        // today's date may still be picked
                        if (z.equals(formattedDate)) {

                                // The checked flag is looked up by cell position, while the date
                                // for that cell goes into selectedDates.
                                if (!isCheckedArray.get(position)) {
                                    System.out.println("Under false...   ");
                                    // Tapping an unchecked cell appends its date and highlights
                                    // it. Tapping a checked cell paints it back and drops the
                                    // matching entries. Two taps on the same cell leave
                                    // selectedDates as it was.
                                    selectedDates.add(StartDateCalendarAdapter.dayString
                                            .get(position));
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
                                        if (selectedDates.get(i).trim()
                                                .equals(StartDateCalendarAdapter.dayString.get(position).trim())) {
                                            System.out.println("Size in if   " + i);
                                            selectedDates.remove(i);


                                        }
                                    }

                                }

                            }else{
                                System.out.println("???   if valid not----   ????");
                            Toast.makeText(AddRide.this,"Past dates could not be scheduled",Toast.LENGTH_SHORT).show();
                        }
                    }else{

                                if (!isCheckedArray.get(position)) {
                                    System.out.println("Under false...   ");
                                    selectedDates.add(StartDateCalendarAdapter.dayString
                                            .get(position));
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
                                        if (selectedDates.get(i).trim()
                                                .equals(StartDateCalendarAdapter.dayString.get(position).trim())) {
                                            System.out.println("Size in if   " + i);
                                            selectedDates.remove(i);


                                        }
                                    }

                                }
                            }

                    desc = new ArrayList<String>();
                    date = new ArrayList<String>();

                    ((StartDateCalendarAdapter) parent.getAdapter()).setSelected(v);

                    System.out.println("Selected gride date---   " + selectedGridDate);

                    // Leading zeros are stripped before parsing, so 07 becomes 7.
                    final int gettingDate = Integer.parseInt(selectedGridDate.split("-")[2].replaceFirst("^0*",""));

                    // In the first eight cells, a day above 10 can only be the tail of the
                    // previous month; past cell 28, a day below 7 can only be the head of the next
                    // month. Tapping such a cell pages the grid there. For example, a 30 in cell 2
                    // steps back one month and a 3 in cell 33 steps forward one.
                    if (gettingDate > 10 && position < 8) {

                        setPreviousMonth();
                        refreshCalendar();

                    } else if (gettingDate < 7 && position > 28) {
                        setNextMonth();
                        refreshCalendar();

                    }
                    ((StartDateCalendarAdapter) parent.getAdapter()).setSelected(v);

                        desc = null;

                }
                catch (  Exception e)
                {
                    e.printStackTrace();
                }


            }

        }) ;


        //End date calendar

        end_gridview .setOnItemClickListener(new  AdapterView.OnItemClickListener() {
            // Same handling as the start grid, except that dates go to selectedDatesEnd and paging
            // redraws the end popup. The same isCheckedArray and the same static p are used.
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {

                try
                {
                    if (rLayout1.getChildCount() > 0) {
                        rLayout1.removeAllViews();
                    }
                    int childCount = end_gridview.getChildCount();
                    AddRide.p = position;

                    gv = (TextView) v;

                    final String selectedGridDate = EndDateCalendarAdapter.dayString
                            .get(position);

                    String x=selectedGridDate.split("-")[2];
                    String y=selectedGridDate.split("-")[1];
                    String z=x+"/"+y+"/"+selectedGridDate.split("-")[0];

                    Date newDate=new Date();

                    System.out.println("new date and past date----   in start   "+z+"  /   "+newDate);

                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        Date date111 = sdf.parse(z);
                    if (date111.before(newDate)) {

                        // today's date may still be picked
                        if (z.equals(formattedDate)) {

                                if (!isCheckedArray.get(position)) {
                                    System.out.println("Under false...   ");
                                    selectedDatesEnd.add(EndDateCalendarAdapter.dayString
                                            .get(position));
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
                                        if (selectedDatesEnd.get(i).trim()
                                                .equals(EndDateCalendarAdapter.dayString.get(position).trim())) {
                                            System.out.println("Size in if   " + i);
                                            selectedDatesEnd.remove(i);


                                        }
                                    }

                                }

                            }else{
                                System.out.println("???   if valid not----   ????");
                            Toast.makeText(AddRide.this,"Past dates could not be scheduled",Toast.LENGTH_SHORT).show();
                        }
                    }else{

                                if (!isCheckedArray.get(position)) {
                                    System.out.println("Under false...   ");
                                    selectedDatesEnd.add(EndDateCalendarAdapter.dayString
                                            .get(position));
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
                                        if (selectedDatesEnd.get(i).trim()
                                                .equals(EndDateCalendarAdapter.dayString.get(position).trim())) {
                                            System.out.println("Size in if   " + i);
                                            selectedDatesEnd.remove(i);


                                        }
                                    }

                                }
                            }

                    desc = new ArrayList<String>();
                    date = new ArrayList<String>();

                    ((EndDateCalendarAdapter) parent.getAdapter()).setSelected(v);

                    System.out.println("Selected gride date---   " + selectedGridDate);

                    final int gettingDate = Integer.parseInt(selectedGridDate.split("-")[2].replaceFirst("^0*",""));

                    // Same paging rule as the start grid: a day above 10 in the first eight cells
                    // goes back a month, and a day below 7 past cell 28 goes forward.
                    if (gettingDate > 10 && position < 8) {

                        setPreviousMonth();
                        refreshCalendar1();

                    } else if (gettingDate < 7 && position > 28) {
                        setNextMonth();
                        refreshCalendar1();

                    }
                    ((EndDateCalendarAdapter) parent.getAdapter()).setSelected(v);

                        desc = null;

                }
                catch (  Exception e)
                {
                    e.printStackTrace();
                }


            }

        }) ;


        //progress dialog
        progressDialog = new ProgressDialog(AddRide.this);

        // Not cancelable, so back does not close these popups.
        already_registered_popup = new Dialog(AddRide.this);
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);

        already_registered_popup1 = new Dialog(AddRide.this);
        already_registered_popup1.setCancelable(false);
        already_registered_popup1.setContentView(R.layout.already_registered_popup1);

        // intialise shared preference
        sharedPref = new SharedPref(AddRide.this);

        // Header title for this screen.
        textViewList.get(26).setText("Add a Ride");

        // Only broadcasts sent through LocalBroadcastManager with action custom-event-name reach
        // mMessageReceiver, and only from this point on.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));
    }


    /**
     * Parses MM/dd/yyyy and returns true only when the date is strictly after now. Today's own
     * date parses to midnight, which is already past, so it returns false. Malformed input throws
     * ParseException. The default lenient parse rolls a month of 13 into January of the following
     * year.
     */
    public static boolean isValidDate(String dateToValidate) throws ParseException {
        String dateFromat="MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFromat);
        Date date = sdf.parse(dateToValidate);
        Date currentDate=new Date();
        return currentDate.before(date);
    }

    /**
     * In the last month of the year, moves to day 1 of the first month of the next year. Otherwise
     * it adds one to MONTH and keeps the day. From a 31st, a shorter next month overflows when
     * fields are recomputed, so January 31 becomes a day in early March.
     */
    protected void setNextMonth() {
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1), month
                    .getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.set(GregorianCalendar.MONTH,
                    month.get(GregorianCalendar.MONTH) + 1);
        }

    }

    /**
     * In the first month of the year, moves to day 1 of the last month of the previous year.
     * Otherwise it subtracts one from MONTH and keeps the day, with the same overflow from a 31st
     * into a shorter month.
     */
    protected void setPreviousMonth() {
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1), month
                    .getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.set(GregorianCalendar.MONTH,
                    month.get(GregorianCalendar.MONTH) - 1);
        }

    }

    /**
     * Short toast on this activity.
     */
    protected void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();

    }

    /**
     * Days are rebuilt before notifyDataSetChanged, so the grid redraws with the new month; the
     * title is then set from month.
     */
    public void refreshCalendar() {
        TextView date1 = date_popup.findViewById(R.id.title);



        adapter.refreshDays();
        adapter.notifyDataSetChanged();
        handler.post(calendarUpdater);



        if (Build.VERSION.SDK_INT>=3) {
            date1.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        }
    }

    /**
     * Same as refreshCalendar, for the end popup. It reads the same month object, so its title
     * follows whatever month the shared calendar now holds.
     */
    public void refreshCalendar1() {
        TextView date1 = end_date_popup.findViewById(R.id.title);



        adapter1.refreshDays();
        adapter1.notifyDataSetChanged();
        handler1.post(calendarUpdater1);



        if (Build.VERSION.SDK_INT>=3) {
            date1.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        }
    }


}
