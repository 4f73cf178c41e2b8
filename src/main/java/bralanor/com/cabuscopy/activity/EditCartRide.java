package bralanor.com.cabuscopy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindViews;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.calendar.EditCartCalendarAdapter;
import bralanor.com.cabuscopy.calendar.EndDateEditCartCalendarAdapter;
import bralanor.com.cabuscopy.calendar.Utility;
import bralanor.com.cabuscopy.getter_setter.GetDynamicView;
import bralanor.com.cabuscopy.getter_setter.Personal_Details;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.libraries.places.api.model.Place;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class EditCartRide extends AppCompatActivity implements View.OnClickListener {

    /**
     * itemmonth is advanced by both calendar runnables. month is not touched by them.
     */
    public GregorianCalendar month,itemmonth;// calendar instances.

    public EditCartCalendarAdapter adapter;// adapter instance
    public EndDateEditCartCalendarAdapter adapter1;// adapter instance

    public Handler handler,handler1;
    public ArrayList<String> items; // container to store calendar items
    ArrayList<String> event;
    public final static int PERMISSIONS_REQUEST = 1;

    boolean isWhat=false;

    private List<Place.Field> fields;
    TextView gv;

    LinearLayout start_end_layout;

    TextView start_date1,start_date2,start_date3,start_month1,start_month2,start_month3,start_day1,start_day2,start_day3;

    TextView end_date1,end_date2,end_date3,end_month1,end_month2,end_month3,end_day1,end_day2,end_day3;

    String start_date="",end_date="",ride_type="",pickLat="",pickLng="",dropLat="",dropLng="",no_of_cabs="",way_type="",days_type="";
    String pickuptiming_type="",return_timing_type="";
    TextView days_difference_GP,end_days_difference,count,done_GP,end_done,end_return_date,done_end,start_return_date,done_start,cancel_start_cancel_end,done;
    LinearLayout end_layout_GP,end_end_layout;
    String end_time,start_time="",pick="",drop="",flexible_timing_msg="",radio_taxi_msg="";

    ProgressDialog progressDialog;
    public static final int REQUEST_CODE_EVENT_LOCATION = 44;
    ArrayList<String> desc;
    ArrayList<String> date;

    /**
     * ButterKnife fills each list in the order the ids are written here. Code that reads an
     * element by position depends on that order, so reordering ids changes which view an index
     * refers to.
     */
    @BindViews({R.id.submit,R.id.routine_ride_text,R.id.group_ride_text,R.id.purpose_ride_text,R.id.text71,R.id.text712,
            R.id.submit1,
            R.id.start_date_PR,R.id.start_month_PR,R.id.start_day_PR,R.id.end_date_PR,R.id.end_month_PR,
            R.id.end_day_PR,
            R.id.end_date_GR,R.id.end_month_GR,R.id.end_day_GR,R.id.start_date_GR,R.id.start_month_GR,R.id.start_day_GR,
            R.id.start_date_RR,R.id.start_month_RR,R.id.start_day_RR,R.id.end_date_RR,R.id.end_month_RR,
            R.id.end_day_RR, R.id.submit12,R.id.title,R.id.optional,R.id.text713})
    List<TextView> textViewList;

    @BindViews({R.id.start_date_layout,R.id.routine_ride_tab,R.id.group_ride_tab,R.id.purpose_ride_tab,R.id.routine_ride,R.id.group_ride,R.id.purpose_ride,R.id.person_group_details,R.id.check_box1_GR,R.id.check_box112,R.id.start_date_layout1,R.id.person_group_details2,R.id.start_date_layout11,R.id.end_date_layout_PR,R.id.end_date_layout_GR,
               R.id.end_date_layout,R.id.cart_layout,R.id.end_r_date,R.id.check_box113,R.id.date_layout,R.id.cab_number_layout,R.id.cab_number_layout1})
    List<LinearLayout> linearLayouts;

    @BindViews({R.id.m,R.id.t,R.id.w,R.id.th,R.id.f,R.id.s,R.id.sun})
    List<TextView> textViewList1;

    ArrayList<TextView> textViews;

    LinearLayout rLayout,rLayout1;
    @BindViews({R.id.select_way,R.id.select_way1,R.id.select_way11,R.id.days_layout,R.id.time_flexibility,R.id.time_flexibility1,
                R.id.time_flexibility1_GR,R.id.time_flexibility111,R.id.time_flexibility112,R.id.time_flexibility113})
    List<RadioGroup> radioGroups;

    /**
     * Index positions follow this id order. Neighbouring ids are paired here, such as radio_one
     * with radio_two and flexible_time111 with radio_taxi111.
     */
    @BindViews({R.id.radio_one,R.id.radio_two,R.id.radio_one1,R.id.radio_two1,R.id.radio_one11,R.id.radio_two11,
                R.id.flexible_time111,R.id.radio_taxi111,R.id.flexible_time112,R.id.radio_taxi112,
                R.id.flexible_time1,R.id.radio_taxi1,R.id.flexible_time1_GR,R.id.radio_taxi1_GR,R.id.flexible_time,R.id.radio_taxi,R.id.all,R.id.week,R.id.custom,
                R.id.flexible_time113,R.id.radio_taxi113})
    List<RadioButton> radioButtons;

    @BindViews({R.id.up,R.id.down,R.id.up1,R.id.down1,R.id.back})
    List<ImageView> imageViews;

    @BindViews({R.id.gl4,R.id.pl4,R.id.pl5})
    List<View> views;

    @BindViews({R.id.report1,R.id.report2,R.id.report46,R.id.report36,R.id.report11,R.id.report21,R.id.report14,R.id.report24,R.id.report15,R.id.report25,R.id.report16,R.id.report26})
    List<ImageView> getImageViews;

    @BindViews({R.id.fname_et,R.id.lname_et,R.id.mobile_number_et,})
    List<AppCompatEditText> editTexts;

    @BindViews({R.id.terms,R.id.terms1,R.id.terms2})
    List<AppCompatCheckBox> appCompatCheckBoxes;

    @BindViews({R.id.routine_ride_d,R.id.group_ride_d ,R.id.purpose_ride_d})
    List<RelativeLayout> relativeLayouts;

    @BindViews({R.id.pl_et,R.id.dl_et,R.id.time_et,R.id.cab_et,R.id.cab_et1,R.id.return_time_et1,R.id.return_time_et111,R.id.pl_et1,R.id.dl_et1,R.id.time_et1,R.id.pl_et11,R.id.dl_et11,R.id.time_et11,R.id.return_time_et113})
    List<AppCompatTextView> appCompatEditTexts;

    public static final int REQUEST_CODE_AGENDA_LOCATION = 55;
    boolean pickUp,droppOff;
    /**
     * Both are 1, the same value as PERMISSIONS_REQUEST, so a result carrying request code 1
     * matches all three.
     */
    int AUTOCOMPLETE_REQUEST_CODE=1,PLACE_PICKER_REQUEST=1;
    int count1=0,count2=0;
    String days_name;
    Date end_R,start_R;

    /**
     * Static fields are shared by every instance of this activity. They keep their values for the
     * life of the process, including across activity recreation.
     */
    public static ArrayList<String> selectedDates,selectedDatesEnd;
    public static int p;
    Dialog already_registered_popup,end_date_popup;

    TextView msg,ok;
    /**
     * These start as empty strings rather than null. Being static, they keep values from earlier
     * screens until reassigned.
     */
    public static String startGP="",endGP="";
    public static String end_date_Ride="",selected_date_Ride="";
    Dialog material_GP,material_start_date,material_end_date;
    CalendarView cal_GP,start_cal,end_cal;
    DatePickerDialog picker;
    public static String source_ride="";
    public static String pos="";
    public static String dropoff_address="";

    public static String pickup_address="";
    TextView return_date_GP;

    ArrayList<GetDynamicView> getDynamicViews;
    ArrayList<Date> dates;
    Dialog  date_popup;
    ArrayList<String> daysName;
    AlertDialog.Builder builder;
    /**
     * Being static, one array is shared by every instance. SparseBooleanArray.get returns false
     * for a key that was never set.
     */
    public static SparseBooleanArray isCheckedArray;

    SharedPref sharedPref;

    String passcode;


    ArrayList<Personal_Details> personal_details;
    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;

    // Reloads the start date calendar items from the stored start dates
    public Runnable calendarUpdater = new Runnable() {
        @Override
        public void run() {

            // Clearing first keeps repeated runs from appending duplicates. The same items list is
            // also cleared and refilled by calendarUpdater1.
            items.clear();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            event = Utility.readCalendarEvent(EditCartRide.this);
            Log.d("=====Event====", event.toString());
            Log.d("=====Date ARRAY====", Utility.startDates.toString());

            for (int i = 0; i < Utility.startDates.size(); i++) {

                sdf.format(itemmonth.getTime());
                // Each pass moves itemmonth forward one day, so a run leaves it startDates.size()
                // days later. Nothing here resets it, so repeated runs keep pushing it forward.
                itemmonth.add(GregorianCalendar.DATE, 1);
                // Items mirror Utility.startDates in order, as their toString() text. An empty
                // startDates leaves items empty, so the adapter gets no dates.
                items.add(Utility.startDates.get(i).toString());
            }
            // The adapter only redraws after notifyDataSetChanged, so both calls are needed
            // whenever items change.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    };

    double distance=0.0;
    boolean isCorrect=true,isDuplicate=false;

    // Reloads the end date calendar items from the stored start dates
    public Runnable calendarUpdater1 = new Runnable() {
        @Override
        public void run() {

            // This is the same items list calendarUpdater fills. Whichever runnable ran last
            // decides what the list holds.
            items.clear();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            event = Utility.readCalendarEvent(EditCartRide.this);
            Log.d("=====Event====", event.toString());
            Log.d("=====Date ARRAY====", Utility.startDates.toString());

            for (int i = 0; i < Utility.startDates.size(); i++) {

                sdf.format(itemmonth.getTime());
                // Runs advance this shared itemmonth just as calendarUpdater does, so running both
                // moves it twice.
                itemmonth.add(GregorianCalendar.DATE, 1);
                items.add(Utility.startDates.get(i).toString());
            }
            // This runnable only reaches adapter1. The start date adapter keeps whatever it was
            // last given unless calendarUpdater runs too.
            adapter1.setItems(items);
            adapter1.notifyDataSetChanged();
        }
    };

}
