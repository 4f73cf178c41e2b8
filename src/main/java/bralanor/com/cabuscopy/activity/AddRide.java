package bralanor.com.cabuscopy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindViews;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.calendar.EndDateCalendarAdapter;
import bralanor.com.cabuscopy.calendar.StartDateCalendarAdapter;
import bralanor.com.cabuscopy.calendar.Utility;
import bralanor.com.cabuscopy.getter_setter.GetDynamicView;
import bralanor.com.cabuscopy.getter_setter.Personal_Details;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.appbar.AppBarLayout;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class AddRide extends AppCompatActivity implements View.OnClickListener {

    // Views, widgets, layouts and collections
    LinearLayout rLayout, rLayout1, start_end_layout, end_end_layout, end_layout_GP;
    ArrayList<TextView> textViews;
    boolean isWhat = false;
    boolean startRoutineDate = false;
    /**
     * Static fields keep their values for the whole process, across every AddRide instance, until
     * code resets them.
     */
    public static String startGP = "";
    public static String endGP = "";
    CalendarView start_cal, end_cal, cal_GP;
    public GregorianCalendar month, itemmonth;
    public ArrayList<String> items;
    public Handler handler1, handler;
    /**
     * Static, so any class can read the picked dates without holding this activity.
     */
    public static ArrayList<String> selectedDates, selectedDatesEnd;
    public static int p;
    public static SparseBooleanArray isCheckedArray;
    public StartDateCalendarAdapter adapter;
    public EndDateCalendarAdapter adapter1;
    public static String selected_date_Ride = "";
    public static String end_date_Ride = "";
    public static final int PERMISSIONS_REQUEST = 1;
    public static final int REQUEST_CODE_AGENDA_LOCATION = 55;
    public static final int REQUEST_CODE_EVENT_LOCATION = 44;

    /**
     * Views are looked up by index in this list, so inserting or reordering ids shifts every later
     * index.
     */
    @BindViews({R.id.up, R.id.down, R.id.up1, R.id.down1, R.id.back})
    List<ImageView> imageViews;

    /**
     * Holds 21 layouts reached by position; keep this order when adding ids and append new ones at
     * the end.
     */
    @BindViews({R.id.start_date_layout, R.id.routine_ride_tab, R.id.group_ride_tab, R.id.purpose_ride_tab,
            R.id.routine_ride, R.id.group_ride, R.id.purpose_ride, R.id.person_group_details, R.id.check_box1_GR, R.id.check_box112,
            R.id.start_date_layout1, R.id.person_group_details2, R.id.start_date_layout11,
            R.id.end_date_layout_PR, R.id.end_date_layout_GR, R.id.end_date_layout,
            R.id.cart_layout,R.id.home_layout,R.id.notification_layout,R.id.end_r_date, R.id.check_box113})
    List<LinearLayout> linearLayouts;

    @BindViews({R.id.routine_ride_d, R.id.group_ride_d, R.id.purpose_ride_d, R.id.popup1, R.id.popup2})
    List<RelativeLayout> relativeLayouts;

    @BindViews({R.id.m, R.id.t, R.id.w, R.id.th, R.id.f, R.id.s, R.id.sun, R.id.count, R.id.back_pop,R.id.ride_id_text,R.id.ride_id_text11,R.id.ride_id_text1,R.id.check_out})
    List<TextView> textViewList1;

    @BindViews({R.id.gl4, R.id.pl4, R.id.pl5})
    List<View> views;

    @BindViews({R.id.terms, R.id.terms1, R.id.terms2})
    List<AppCompatCheckBox> appCompatCheckBoxes;

    @BindViews({R.id.report1, R.id.report2, R.id.report46, R.id.report36, R.id.report11, R.id.report21, R.id.report14,
            R.id.report24, R.id.report15, R.id.report25, R.id.report16, R.id.report26})
    List<ImageView> getImageViews;

    @BindViews( {R.id.pl_et,R.id.dl_et,R.id.time_et,R.id.cab_et,R.id.cab_et1,R.id.return_time_et1,R.id.return_time_et111,
            R.id.pl_et1,R.id.dl_et1,R.id.time_et1,R.id.pl_et11,R.id.dl_et11,R.id.time_et11,R.id.return_time_et113})
    List<AppCompatTextView> appCompatEditTexts;

    @BindViews( {R.id.fname_et, R.id.lname_et, R.id.mobile_number_et})
    List<AppCompatEditText> editTexts;

    @BindViews( {R.id.radio_one, R.id.radio_two, R.id.radio_one1, R.id.radio_two1, R.id.radio_one11, R.id.radio_two11,
            R.id.flexible_time111,R.id.radio_taxi111, R.id.flexible_time112, R.id.radio_taxi112,
            R.id.flexible_time1, R.id.radio_taxi1, R.id.flexible_time1_GR, R.id.radio_taxi1_GR, R.id.flexible_time, R.id.radio_taxi,R.id.all,
            R.id.week,R.id.custom, R.id.flexible_time113, R.id.radio_taxi113})
    List<RadioButton> radioButtons;

    @BindViews({R.id.select_way, R.id.select_way1, R.id.select_way11 ,R.id.days_layout ,R.id.time_flexibility,
            R.id.time_flexibility1, R.id.time_flexibility1_GR, R.id.time_flexibility111, R.id.time_flexibility112,R.id.time_flexibility113})
    List<RadioGroup> radioGroups;

    /**
     * Position matters: notify_count is at index 29, which the broadcast receiver uses for the
     * badge. Inserting an id before it moves the badge to the wrong view.
     */
    @BindViews({R.id.submit, R.id.routine_ride_text, R.id.group_ride_text, R.id.purpose_ride_text,
            R.id.text71, R.id.text712, R.id.submit1,R.id.start_date_PR, R.id.start_month_PR, R.id.start_day_PR,
            R.id.end_date_PR, R.id.end_month_PR, R.id.end_day_PR,R.id.end_date_GR ,R.id.end_month_GR, R.id.end_day_GR,
            R.id.start_date_GR, R.id.start_month_GR, R.id.start_day_GR, R.id.start_date_RR, R.id.start_month_RR, R.id.start_day_RR,
            R.id.end_date_RR, R.id.end_month_RR, R.id.end_day_RR,R.id.submit12, R.id.title, R.id.optional, R.id.text713,R.id.notify_count})
    List<TextView> textViewList;

    @BindViews(R.id.scrollview)
    List<ScrollView> scrollViews;

    @BindViews(R.id.appBarLayout)
    List<AppBarLayout> appBarLayouts;

    ArrayList<GetDynamicView> getDynamicViews;

    //Dialog
    Dialog date_popup, already_registered_popup, already_registered_popup1,end_date_popup;
    Dialog material_start_date, material_GP, material_end_date;
    ProgressDialog progressDialog;

    private List<Place.Field> fields;

    //Shared Prefrences
    SharedPref sharedPref;

    //TextView
    TextView gv,start_date1,start_day1,start_month1,end_date1,start_date2,start_day2,start_month2,end_date2,start_date3,start_day3,start_month3,
            end_date3,end_day1,end_month1,end_day2,end_month2,end_day3,end_month3,end_return_date,start_return_date,start_days_difference,end_days_difference,
    start_RR, done, done_start, done_end,redirect,cancel_start_cancel_end,return_date_GP,done_GP,days_difference_GP,
            end_done, message1, msg, ok, skip;

    //Variables Used
    int AUTOCOMPLETE_REQUEST_CODE = 1;
    int PLACE_PICKER_REQUEST = 1;
    int count1=0,count2=0;
    boolean autoFillGR=false;
    boolean autoFillPR=false;
    String checkOutAmount = "";
    String start_date = "";
    String end_date = "";
    String days_name;
    String passcode;
    String ride_type = "";
    String pickLat = "";
    String pickLng = "";
    String dropLat = "";
    String dropLng = "";
    String no_of_cabs = "";
    String way_type = "";
    String days_type = "";
    String pickuptiming_type = "";
    String return_timing_type = "";
    public static String pickup_address = "";
    public static String dropoff_address = "";
    String pick = "";
    String drop = "";
    String pickUpCity = "";
    String dropOffCity = "";
    String flexible_timing_msg = "";
    String radio_taxi_msg = "";
    String start_time = "";
    String end_time = "";
    boolean droppOff;
    boolean pickUp;
    Date start_R, end_R;

    //Array List
    ArrayList<String> daysName;
    ArrayList<Date> dates;
    ArrayList<Personal_Details> personal_details;
    ArrayList<String> event,date,desc;

    //DatePicker
    DatePickerDialog picker;

    //AlertDialog
    AlertDialog.Builder builder;

    /**
     * Rebuilds the start-date adapter's items from Utility.startDates. Both updaters fill the same
     * items list.
     */
    public Runnable calendarUpdater = new Runnable() {
        @Override
        public void run() {

            // Clearing first stops entries from doubling on each run.
            items.clear();

            // A fixed Locale.US keeps digits and separators the same whatever the device locale
            // is.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            event = Utility.readCalendarEvent(AddRide.this);
            Log.d("=====Event====", event.toString());
            Log.d("=====Date ARRAY====", Utility.startDates.toString());

            // Each pass moves itemmonth forward one day, so a run over 5 start dates leaves it 5
            // days later. The shift carries into the next run.
            for (int i = 0; i < Utility.startDates.size(); i++) {
                String itemvalue1 = df.format(itemmonth.getTime());
                itemmonth.add(GregorianCalendar.DATE, 1);
                items.add(Utility.startDates.get(i).toString());
            }

            adapter.setItems(items);
            adapter.notifyDataSetChanged();

        }
    };

    /**
     * Same as calendarUpdater, but for the end-date adapter. It also reads Utility.startDates, not
     * a separate end list.
     */
    public Runnable calendarUpdater1 = new Runnable() {
        @Override
        public void run() {

            // Clearing first stops entries from doubling on each run.
            items.clear();

            // A fixed Locale.US keeps digits and separators the same whatever the device locale
            // is.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            event = Utility.readCalendarEvent(AddRide.this);
            Log.d("=====Event====", event.toString());
            Log.d("=====Date ARRAY====", Utility.startDates.toString());

            // Each pass moves itemmonth forward one day, so a run over 5 start dates leaves it 5
            // days later. The shift carries into the next run.
            for (int i = 0; i < Utility.startDates.size(); i++) {
                String itemvalue1 = df.format(itemmonth.getTime());
                itemmonth.add(GregorianCalendar.DATE, 1);
                items.add(Utility.startDates.get(i).toString());
            }

            adapter1.setItems(items);
            adapter1.notifyDataSetChanged();

        }
    };

    double distance=0.0;
    boolean isCorrect = true;
    boolean isDuplicate = false;

    /**
     * Updates the notification badge from a broadcast that carries a "count" string extra. If the
     * extra is missing, message is null and the badge text is cleared.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent

            String message = intent.getStringExtra("count");
            // index 29 is the notification count badge
            textViewList.get(29).setText(message);
            Log.d("receiver", "Got message: " + message);
        }
    };

}
