/*
 * Loads one saved ride from the list passed in the Intent and lets the user edit and resubmit it
 * through the editRide API. onCreate builds the calendar dialogs and wires every listener, then
 * editCart fills one of three panels for ride type "1", "2" or "3". Location fields pass through
 * pickWithPermissions to a Places search and come back in onActivityResult; date fields pass
 * through the same gate to a calendar dialog whose done button writes shared string fields. Submit
 * buttons call addRoutineRide or addGroupRide, which read those fields, geocode the typed
 * addresses, validate and send the request.
 */
package bralanor.com.cabuscopy.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindViews;
import butterknife.ButterKnife;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.calendar.EditRideCalendarAdapter;
import bralanor.com.cabuscopy.calendar.EndDateEditRideCalendarAdapter;
import bralanor.com.cabuscopy.calendar.StartDateCalendarAdapter;
import bralanor.com.cabuscopy.calendar.Utility;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.GetDynamicView;
import bralanor.com.cabuscopy.getter_setter.Personal_Details;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.io.IOException;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is its own click listener for the date layouts, submit buttons and arrow images,
 * all routed through onClick; other views get anonymous listeners in onCreate. Most state is kept
 * in String fields holding API codes such as "1", "2" or "3". Listeners set these fields and the
 * submit methods read them, so whichever listener ran last decides what is sent.
 */
public class EditRide extends AppCompatActivity implements View.OnClickListener {
    ArrayList<TextView> textViews;
    LinearLayout rLayout,rLayout1;
    /**
     * Both grid adapters are built on month, and setNextMonth and setPreviousMonth move it, so
     * paging one grid dialog also moves the page of the other. itemmonth starts as an independent
     * clone, so the updaters that advance it leave the page shown alone.
     */
    public GregorianCalendar month, itemmonth;// calendar instances.
    public EditRideCalendarAdapter adapter;// adapter instance
    public EndDateEditRideCalendarAdapter adapter1;
    /**
     * handler is assigned only in the "5" branch and handler1 only in the "6" branch of
     * pickWithPermissions and onRequestPermissionsResult. refreshCalendar and refreshCalendar1
     * post to them, so those dialogs must have been opened once before any paging.
     */
    public Handler handler,handler1;
    /**
     * The material start and end calendars' day-click listeners set these to the tapped day. The
     * requests send the start_date and end_date strings instead.
     */
    Date start_R, end_R;
    /**
     * One list is shared by both calendar updaters. Each updater clears it, refills it from
     * Utility.startDates and passes it to its own adapter.
     */
    public ArrayList<String> items;
    ArrayList<Personal_Details> personal_details;
    DatePickerDialog picker;
    /**
     * These flags tell onActivityResult which coordinate pair to fill. Each location field's click
     * handler sets one of them true and the other false before the place search opens.
     */
    boolean pickUp,droppOff;
    /**
     * Both fields hold 1. AUTOCOMPLETE_REQUEST_CODE goes to startActivityForResult and is checked
     * in onActivityResult. The permission request uses PERMISSIONS_REQUEST, also 1, but its answer
     * arrives through onRequestPermissionsResult, a separate callback, so the equal values never
     * meet.
     */
    int AUTOCOMPLETE_REQUEST_CODE = 1, PLACE_PICKER_REQUEST = 1;
    /**
     * Every showPopupMsg call uses this one builder. Each call overwrites its message and positive
     * button and then creates a fresh dialog from it.
     */
    AlertDialog.Builder builder;
    /**
     * This static map is shared by both grid adapters and both grid click listeners. It maps a
     * grid cell position to whether that cell is currently selected, and each onCreate creates it
     * anew.
     */
    public static SparseBooleanArray isCheckedArray;
    /**
     * These are the place fields requested from the autocomplete screen: position, name and
     * address components.
     */
    private List<Place.Field> fields;
    /**
     * Both values come from the starting Intent. source_ride is the ride type code handed to
     * editCart. pos is the list index kept as a string and parsed with Integer.parseInt at every
     * use, so a non-numeric value throws wherever it is read.
     */
    public static String source_ride = "",pos="";
    /**
     * Holds the grid position of the last tapped cell. The grid listeners compare it with row
     * bounds to tell when a tapped day belongs to a neighbouring month.
     */
    public static int p;
    /**
     * These static strings are shared across listeners. They hold the addresses that go into the
     * request and startGP and endGP, the yyyy-MM-dd dates picked for the GR and PR panels.
     * selected_date_Ride is the code "1" to "6" naming which date triple the next calendar result
     * fills.
     */
    public static String pickup_address="",dropoff_address="",startGP="",endGP="",selected_date_Ride = "",end_date_Ride = "";
    /**
     * These lists hold the day strings tapped in the start and end grid dialogs. Their done
     * handlers sort and rewrite them. editCart also fills selectedDates from every sub-entry of a
     * type "1" ride.
     */
    public static ArrayList<String> selectedDates,selectedDatesEnd;
    /**
     * Holds the cell view of the most recent grid tap, recoloured by the grid listeners.
     */
    TextView gv;
    ArrayList<String> date;
    ArrayList<String> desc;
    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;
    /**
     * count1 counts the rows added by onAddField and count2 those added by onAddFieldPurpose. The
     * add methods stop at five and the delete methods stop at one. Each count is echoed into its
     * panel's cab count field, which no_of_cabs later reads.
     */
    int count1 = 0,count2 = 0;
    /**
     * Holds one GetDynamicView per added cab row, with rows from both onAddField and
     * onAddFieldPurpose in this single list. addGroupRide joins the entries into comma lists, and
     * the delete methods remove from it by the section counter.
     */
    ArrayList<GetDynamicView> getDynamicViews;
    /**
     * These fields hold the form state sent to the API as codes, not labels. way_type is "1" or
     * "2" from the way radios. days_type is "1", "2" or "3" from the all, week and custom radios.
     * The timing types are "1" or "2" from the flexibility radios, and pick "1" to "6" names the
     * field a place result fills. editCart resets all of them before filling.
     */
    String start_date = "", end_date = "",ride_type = "",pickLat = "",pickLng = "",dropLat = "",dropLng = "", no_of_cabs = "", way_type = "", days_type = "",pickuptiming_type = "",return_timing_type = "", pick = "", drop = "";
    boolean startRoutineDate = false;
    /**
     * date_popup and end_date_popup wrap the grid calendars. The three material_ dialogs wrap
     * CalendarView layouts, and material_GP serves codes "1" to "4". All are non-cancelable and
     * their done buttons hide rather than dismiss them, so their views and selections survive for
     * the next show.
     */
    Dialog date_popup,end_date_popup,material_start_date,material_end_date,material_GP;
    /**
     * These are views found inside the dialogs: the done_ buttons and the date, day and month
     * header of each material dialog (suffix 1 for start, 2 for end, 3 for GP). ok and msg belong
     * to the result popup and are looked up again on every server response.
     */
    TextView done,end_done,done_start,done_end,done_GP,start_date1,end_date1,start_date2,end_date2,start_date3,end_date3,start_month1,start_day1,end_day1,end_month1,
            start_month2,start_day2,end_day2,end_month2,start_month3,start_day3,end_day3,end_month3,msg,ok,cancel_start_cancel_end;
    CalendarView start_cal,end_cal,cal_GP;
    /**
     * ButterKnife fills each list in the order its IDs are written, and the rest of the class
     * reaches views only by these indexes. Indexes 7 and 11 hold the cab rows. Indexes 0, 10, 12,
     * 13, 14 and 15 open date dialogs, and 16 opens the cart. Inserting or reordering an ID shifts
     * every later index used in the class.
     */
    @BindViews({R.id.start_date_layout, R.id.routine_ride_tab, R.id.group_ride_tab, R.id.purpose_ride_tab,
            R.id.routine_ride, R.id.group_ride, R.id.purpose_ride, R.id.person_group_details, R.id.check_box1_GR,
            R.id.check_box112, R.id.start_date_layout1, R.id.person_group_details2, R.id.start_date_layout11,
            R.id.end_date_layout_PR, R.id.end_date_layout_GR, R.id.end_date_layout, R.id.cart_layout, R.id.check_box113})
    List<LinearLayout> linearLayouts;
    /**
     * Indexes 7 to 24 form six day, month and weekday triples in this order: PR start, PR end, GR
     * end, GR start, RR start, RR end. The date handlers write them in the slots chosen by
     * selected_date_Ride. Indexes 0, 6 and 25 are submit buttons, 26 the screen title and 27 the
     * optional label.
     */
    @BindViews({R.id.submit, R.id.routine_ride_text, R.id.group_ride_text, R.id.purpose_ride_text, R.id.text71,
            R.id.text712, R.id.submit1, R.id.start_date_PR, R.id.start_month_PR, R.id.start_day_PR, R.id.end_date_PR,
            R.id.end_month_PR, R.id.end_day_PR, R.id.end_date_GR, R.id.end_month_GR, R.id.end_day_GR,
            R.id.start_date_GR, R.id.start_month_GR, R.id.start_day_GR, R.id.start_date_RR, R.id.start_month_RR,
            R.id.start_day_RR, R.id.end_date_RR, R.id.end_month_RR, R.id.end_day_RR, R.id.submit12, R.id.title,
            R.id.optional, R.id.text713})
    List<TextView> textViewList;
    @BindViews({R.id.gl4, R.id.pl4})
    List<View> views;
    /**
     * The handlers rely on this index map. 0 to 2 are the first panel's pickup, dropoff and time.
     * 3 and 4 are the cab counts, and 5 and 6 the GR and PR return times. 7 to 9 and 10 to 12 are
     * the pickup, dropoff and time of the GR and PR panels.
     */
    @BindViews({R.id.pl_et, R.id.dl_et, R.id.time_et, R.id.cab_et, R.id.cab_et1, R.id.return_time_et1,
            R.id.return_time_et111, R.id.pl_et1, R.id.dl_et1, R.id.time_et1, R.id.pl_et11, R.id.dl_et11, R.id.time_et11,
            R.id.return_time_et113})
    List<AppCompatTextView> appCompatEditTexts;
    @BindViews({R.id.fname_et, R.id.lname_et, R.id.mobile_number_et})
    List<AppCompatEditText> editTexts;
    /**
     * Groups 0 to 2 are the way choices of the three panels. Group 3 is days_layout. Groups 4 to 8
     * hold the pickup and return timing choices that onCreate maps to pickuptiming_type and
     * return_timing_type.
     */
    @BindViews({R.id.select_way, R.id.select_way1, R.id.select_way11, R.id.days_layout, R.id.time_flexibility,
            R.id.time_flexibility1, R.id.time_flexibility1_GR, R.id.time_flexibility111, R.id.time_flexibility112,
            R.id.time_flexibility113})
    List<RadioGroup> radioGroups;
    /**
     * Indexes 0 to 5 are the way radios in one/two pairs per panel. Indexes 6 to 15, 19 and 20 are
     * timing radios in flexible/other pairs, and 16 to 18 are the all, week and custom choices of
     * days_layout.
     */
    @BindViews({R.id.radio_one, R.id.radio_two, R.id.radio_one1, R.id.radio_two1, R.id.radio_one11, R.id.radio_two11,
            R.id.flexible_time111, R.id.radio_taxi111, R.id.flexible_time112, R.id.radio_taxi112, R.id.flexible_time1,
            R.id.radio_taxi1, R.id.flexible_time1_GR, R.id.radio_taxi1_GR, R.id.flexible_time, R.id.radio_taxi,
            R.id.all, R.id.week, R.id.custom, R.id.flexible_time113, R.id.radio_taxi113})
    List<RadioButton> radioButtons;
    @BindViews({R.id.up, R.id.down, R.id.up1, R.id.down1, R.id.back})
    List<ImageView> imageViews;
    /**
     * The seven weekday chips. days_layout recolours them as a block, and in custom mode each tap
     * toggles a single chip.
     */
    @BindViews({R.id.m, R.id.t, R.id.w, R.id.th, R.id.f, R.id.s, R.id.sun})
    List<TextView> textViewList1;
    @BindViews({R.id.routine_ride_d, R.id.group_ride_d, R.id.purpose_ride_d})
    List<RelativeLayout> relativeLayouts;
    /**
     * Holds the last result of Utility.readCalendarEvent, filled and logged by the calendar
     * updaters.
     */
    ArrayList<String> event;
    /**
     * Chooses between the date dialog and the place search, both in pickWithPermissions and in the
     * permission callback. Every location click and every date click sets it before calling.
     */
    boolean pickingDate = false;
    /**
     * Created in onCreate and reused by both submit paths, which create a new one only if it is
     * still null.
     */
    ProgressDialog progressDialog;
    /**
     * This one popup is reused for every server result. Its ok listener is replaced on each
     * response, so the OK action always matches the message being shown.
     */
    Dialog already_registered_popup;
    SharedPref sharedPref;
    String passcode;

    /**
     * onCreate builds every dialog and listener before editCart fills the form, because editCart's
     * setChecked calls fire the radio listeners registered here and onAddField needs
     * getDynamicViews. The first try block runs from the material dialogs through reading the
     * Intent. An exception inside it skips the rest of that block, but the listeners registered
     * after it are still set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ride);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding has to come after setContentView so the lists find their views in the inflated
        // layout.
        ButterKnife.bind(this);
        try{
            // The three material dialogs share the calendar_material layout, so each one keeps its
            // own references to the same-named header views found inside it.
            material_start_date = new Dialog(this);
            material_start_date.setCancelable(false);
            material_start_date.setContentView(R.layout.calendar_material);//pop-up view
            material_start_date.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
            done_start = material_start_date.findViewById(R.id.done);
            start_cal = material_start_date.findViewById(R.id.calendarView);
            start_date1 = material_start_date.findViewById(R.id.start_date);
            start_day1 = material_start_date.findViewById(R.id.start_day);
            start_month1 = material_start_date.findViewById(R.id.start_month);
            end_date1 = material_start_date.findViewById(R.id.end_date);
            end_day1 = material_start_date.findViewById(R.id.end_day);
            end_month1 = material_start_date.findViewById(R.id.end_month);
            material_end_date = new Dialog(this);
            material_end_date.setCancelable(false);
            material_end_date.setContentView(R.layout.calendar_material);//pop-up view
            material_end_date.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
            done_end = material_end_date.findViewById(R.id.done);
            end_cal = material_end_date.findViewById(R.id.calendarView);
            start_date2 = material_end_date.findViewById(R.id.start_date);
            start_day2 = material_end_date.findViewById(R.id.start_day);
            start_month2 = material_end_date.findViewById(R.id.start_month);
            end_date2 = material_end_date.findViewById(R.id.end_date);
            end_day2 = material_end_date.findViewById(R.id.end_day);
            end_month2 = material_end_date.findViewById(R.id.end_month);
            material_GP = new Dialog(this);
            material_GP.setCancelable(false);
            material_GP.setContentView(R.layout.calendar_material);//pop-up view
            material_GP.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
            done_GP = material_GP.findViewById(R.id.done);
            cal_GP = material_GP.findViewById(R.id.calendarView);
            start_date3 = material_GP.findViewById(R.id.start_date);
            start_day3 = material_GP.findViewById(R.id.start_day);
            start_month3 = material_GP.findViewById(R.id.start_month);
            end_date3 = material_GP.findViewById(R.id.end_date);
            end_day3 = material_GP.findViewById(R.id.end_day);
            end_month3 = material_GP.findViewById(R.id.end_month);

            // Moves the earliest allowed day for all three material calendars to one day before
            // the current moment.
            Calendar now = Calendar.getInstance();
            now.add(Calendar.DAY_OF_YEAR, -1);
            start_cal.setMinimumDate(now);
            end_cal.setMinimumDate(now);
            cal_GP.setMinimumDate(now);

            // Copies the GP calendar's first selected date into startGP or endGP and into the
            // display triple chosen by selected_date_Ride. The odd codes "1", "3" and "5" write
            // startGP and the even codes write endGP. For a selection formatted as …-03-07, the
            // day slot gets "07", the month slot getMonth(3) followed by the year, and the weekday
            // slot the name from weekOfDate.
            done_GP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // get(0) is read without a check, so the calendar must hold a selection when
                    // done is pressed. Locale.US keeps the digits ASCII for the split that
                    // follows.
                    String msg = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal_GP.getSelectedDates().get(0).getTime()).toString();
                    String[] parts = msg.split("-");
                    if(selected_date_Ride.equals("1")){
                        startGP = parts[0] + "-" + parts[1] + "-" + parts[2];

                        String[] separated = startGP.split("-");
                        textViewList.get(7).setText(String.valueOf(separated[2]));
                        textViewList.get(8).setText(String.valueOf(getMonth(Integer.parseInt(separated[1]))+" "+separated[0]));
                        textViewList.get(9).setText(weekOfDate(converStringToDate(startGP)));
                    }
                    else
                        if(selected_date_Ride.equals("2")){
                        endGP = parts[0] + "-" + parts[1] + "-" + parts[2];

                        String[] separated = endGP.split("-");
                        textViewList.get(10).setText(String.valueOf(separated[2]));
                        textViewList.get(11).setText(String.valueOf(getMonth(Integer.parseInt(separated[1]))+" "+separated[0]));
                        textViewList.get(12).setText(weekOfDate((converStringToDate(endGP))));
                    }
                    else
                            if(selected_date_Ride.equals("3")){
                        startGP = parts[0] + "-" + parts[1] + "-" + parts[2];

                        String[] separated = startGP.split("-");
                        textViewList.get(16).setText(String.valueOf(separated[2]));
                        textViewList.get(17).setText(String.valueOf(getMonth(Integer.parseInt(separated[1]))+" "+separated[0]));
                        textViewList.get(18).setText(weekOfDate((converStringToDate(startGP))));
                    }
                    else
                        if(selected_date_Ride.equals("4")){
                        endGP = parts[0] + "-" + parts[1] + "-" + parts[2];

                        String[] separated = endGP.split("-");
                        textViewList.get(13).setText(String.valueOf(separated[2]));
                        textViewList.get(14).setText(String.valueOf(getMonth(Integer.parseInt(separated[1]))+" "+separated[0]));
                        textViewList.get(15).setText(weekOfDate((converStringToDate(endGP))));
                    }
                        else
                            if(selected_date_Ride.equals("5")){
                        startGP = parts[0] + "-" + parts[1] + "-" + parts[2];

                        String[] separated = startGP.split("-");
                        textViewList.get(19).setText(String.valueOf(separated[2]));
                        textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(separated[1]))+" "+separated[0]));
                        textViewList.get(21).setText(weekOfDate((converStringToDate(startGP))));
                    }
                            else
                                if(selected_date_Ride.equals("6")){
                        endGP = parts[0] + "-" + parts[1] + "-" + parts[2];

                        String[] separated = endGP.split("-");
                        textViewList.get(22).setText(String.valueOf(separated[2]));
                        textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(separated[1]))+" "+separated[0]));
                        textViewList.get(24).setText(weekOfDate((converStringToDate(endGP))));
                    }
                    // hide keeps the dialog and its calendar state, so the next show opens on the
                    // same selection.
                    material_GP.hide();
                }
            });

            // Each tap updates the RR start triple and the dialog header immediately. The
            // start_date that the request uses is set when done_start is pressed.
            start_cal.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar clickedDayCalendar = eventDay.getCalendar();
                    start_date = "";
                    start_R = clickedDayCalendar.getTime();
                    start_date = 1 + "-" + 2 + "-"
                            + 5;

                    System.out.println("Add ride---   "+" selected dates---   "+new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start_cal.getSelectedDates().get(0).getTime())+"  --   "+start_cal.getSelectedDates().size()+"  ==  "+clickedDayCalendar.getTime());
                    String msg = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(clickedDayCalendar.getTime()).toString();
                    String[] parts = msg.split("-");
                    //y,m,d
                    textViewList.get(19).setText(String.valueOf(parts[2]));
                    start_date1.setText(String.valueOf(parts[2]));
                    try{
                        // Wrapped because getMonth indexes the month-name array and parseInt can
                        // fail. The day slots above are already written if this throws.
                        textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(parts[1]))+" "+parts[0]));
                        start_month1.setText(String.valueOf(getMonth(Integer.parseInt(parts[1]))+" "+parts[0]));

                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                    // The weekday is computed by formatting the calendar's first selected date as
                    // yyyy-MM-dd and parsing it back with converStringToDate.
                    textViewList.get(21).setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start_cal.getSelectedDates().get(0).getTime()))));
                    start_day1.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start_cal.getSelectedDates().get(0).getTime()))));

                }
            });

            // Commits a single yyyy-MM-dd date into start_date, replacing any comma list editCart
            // may have stored there. A non-empty start_date is what later lets the routine end
            // layout open its dialog.
            done_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    start_date = "";

                    start_date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start_cal.getSelectedDates().get(0).getTime());

                    material_start_date.hide();

                }
            });

            // Only records the day in end_R. The visible end fields change when done_end is
            // pressed.
            end_cal.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar clickedDayCalendar1 = end_cal.getSelectedDate();
                    end_date = "";
                    end_R = clickedDayCalendar1.getTime();


                }
            });

            // Commits the end calendar's first selected date to end_date and shows it in the RR
            // end triple and in the end dialog's header. It also swaps the optional label for the
            // check_box113 layout, so that layout appears only after an end date exists.
            done_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    end_date = "";

                    end_date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end_cal.getSelectedDates().get(0).getTime());

                    material_end_date.hide();
                    String msg = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end_cal.getSelectedDates().get(0).getTime()).toString();
                    String[] parts = msg.split("-");
                    textViewList.get(27).setVisibility(View.GONE);
                    linearLayouts.get(17).setVisibility(View.VISIBLE);
                    textViewList.get(22).setText(String.valueOf(parts[2]));
                    textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(parts[1]))+" "+parts[0]));
                    textViewList.get(24).setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end_cal.getSelectedDates().get(0).getTime()))));

                    end_date2.setText(String.valueOf(parts[2]));
                    end_month2.setText(String.valueOf(getMonth(Integer.parseInt(parts[1]))+" "+parts[0]));
                    end_day2.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end_cal.getSelectedDates().get(0).getTime()))));
                }
            });

            // These grid-based dialogs use the calendar layout. Their done buttons turn the tapped
            // day lists into comma-separated start_date and end_date values.
            date_popup = new Dialog(this);
            date_popup.setCancelable(false);
            date_popup.setContentView(R.layout.calendar);//pop-up view
            done = date_popup.findViewById(R.id.done);

            end_date_popup = new Dialog(this);
            end_date_popup.setCancelable(false);
            end_date_popup.setContentView(R.layout.calendar);//pop-up view
            end_done = end_date_popup.findViewById(R.id.done);

            textViews = new ArrayList<>();
            getDynamicViews = new ArrayList<>();

            // These six layouts open date dialogs. onClick maps each one to a selected_date_Ride
            // code.
            linearLayouts.get(0).setOnClickListener(this);
            linearLayouts.get(10).setOnClickListener(this);
            linearLayouts.get(12).setOnClickListener(this);
            linearLayouts.get(13).setOnClickListener(this);
            linearLayouts.get(14).setOnClickListener(this);
            linearLayouts.get(15).setOnClickListener(this);
            // up and down add or remove GR cab rows, up1 and down1 do the same for PR rows, and
            // back finishes the activity.
            imageViews.get(0).setOnClickListener(this);
            imageViews.get(1).setOnClickListener(this);
            imageViews.get(2).setOnClickListener(this);
            imageViews.get(3).setOnClickListener(this);
            imageViews.get(4).setOnClickListener(this);
            builder = new AlertDialog.Builder(this);

            textViewList.get(6).setOnClickListener(this);

            linearLayouts.get(16).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(EditRide.this, Cart.class);
                    startActivity(intent);
                }
            });

            // Reads the ride to edit: the ride type code, the list position as a string, and the
            // serialized result list. editCart reads all three at the end of onCreate.
            Intent intent = getIntent();
            source_ride = intent.getStringExtra("source_ride");
            pos = intent.getStringExtra("position");
            resultArrayList = new ArrayList<>();
            resultArrayList= (ArrayList<RideSummary_CartList_Response.Result>) getIntent().getSerializableExtra("data");

            // size() is called on the extra list, so a missing data extra throws here. Since this
            // is the last statement of the block, the catch skips nothing after it.
            System.out.println("GET INTENT----->>>   "+source_ride+"  ,  "+pos+"   ,   "+resultArrayList.size());

        }
        catch(Exception e){
            e.printStackTrace();
        }
        // Each way group maps its two radios to way_type "1" or "2". This group, select_way,
        // changes no visibility. The value -1, delivered when the group is cleared, leaves
        // way_type unchanged.
        radioGroups.get(0).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int p1) {
                Log.d("chk", "radioGroups.get(0)" + p1);

                switch (p1) {
                    case -1:


                        break;
                    case R.id.radio_one:
                        way_type = "1";
                        break;
                    case R.id.radio_two:

                        way_type = "2";
                        break;
                }
            }
        });
        // Sets days_type and restyles the seven chips. "1" highlights all seven. "2" highlights
        // the first five and leaves the last two plain. "3" clears all of them so the chip
        // listeners can toggle each one separately.
        radioGroups.get(3).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int p1) {
                Log.d("chk", "radioGroups.get(3)" + p1);


                switch (p1) {
                    case -1:


                        break;
                    case R.id.all:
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
                        break;
                    case R.id.week:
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



                        break;
                    case R.id.custom:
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





                        break;


                }


            }
        });


        // The timing groups map their flexible radio to "1" and the other radio to "2". This group
        // writes pickuptiming_type, as do groups 7 and 5. Groups 8 and 6 write return_timing_type
        // instead.
        radioGroups.get(4).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int p1) {
                Log.d("chk", "radioGroups.get(0)" + p1);

                switch (p1) {
                    case -1:


                        break;
                    case R.id.flexible_time:
                        pickuptiming_type = "1";
                        radioButtons.get(14).setChecked(true);
                        break;
                    case R.id.radio_taxi:
                        pickuptiming_type = "2";
                        break;
                }
            }
        });

        // Pickup timing for the flexible_time111 / radio_taxi111 pair. It writes the same
        // pickuptiming_type as groups 4 and 5, so the last group touched decides the value sent.
        radioGroups.get(7).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int p1) {
                Log.d("chk", "radioGroups.get(7)" + p1);

                switch (p1) {
                    case -1:


                        break;
                    case R.id.flexible_time111:
                        pickuptiming_type = "1";
                        radioButtons.get(6).setChecked(true);
                        break;
                    case R.id.radio_taxi111:
                        pickuptiming_type = "2";
                        break;
                }
            }
        });

        // Return timing for the flexible_time112 / radio_taxi112 pair, written into
        // return_timing_type.
        radioGroups.get(8).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int p1) {
                Log.d("chk", "radioGroups.get(8)" + p1);

                switch (p1) {
                    case -1:


                        break;
                    case R.id.flexible_time112:
                        return_timing_type = "1";
                        radioButtons.get(8).setChecked(true);
                        break;
                    case R.id.radio_taxi112:
                        return_timing_type = "2";
                        break;
                }
            }
        });

        // Pickup timing for the flexible_time1 / radio_taxi1 pair.
        radioGroups.get(5).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int p1) {
                Log.d("chk", "radioGroups.get(5)" + p1);

                switch (p1) {
                    case -1:


                        break;
                    case R.id.flexible_time1:
                        pickuptiming_type = "1";
                        radioButtons.get(10).setChecked(true);
                        break;
                    case R.id.radio_taxi1:
                        pickuptiming_type = "2";
                        break;
                }
            }
        });

        // Return timing for the flexible_time1_GR / radio_taxi1_GR pair, sharing
        // return_timing_type with group 8.
        radioGroups.get(6).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int p1) {
                Log.d("chk", "radioGroups.get(6)" + p1);

                switch (p1) {
                    case -1:


                        break;
                    case R.id.flexible_time1_GR:
                        return_timing_type = "1";
                        radioButtons.get(12).setChecked(true);
                        break;
                    case R.id.radio_taxi1_GR:
                        return_timing_type = "2";
                        break;
                }
            }
        });


        // select_way1 also toggles the return time field, its label, check_box1_GR and the gl4
        // view. A one-way choice hides every return input of that panel, and a two-way choice
        // brings them back.
        radioGroups.get(1).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int p1) {
                Log.d("chk", "radioGroups.get(0)" + p1);

                switch (p1) {
                    case -1:


                        break;
                    case R.id.radio_one1:
                        way_type = "1";
                        appCompatEditTexts.get(5).setVisibility(View.GONE);
                        textViewList.get(4).setVisibility(View.GONE);
                        linearLayouts.get(8).setVisibility(View.GONE);
                        views.get(0).setVisibility(View.GONE);
                        break;
                    case R.id.radio_two1:

                        way_type = "2";
                        appCompatEditTexts.get(5).setVisibility(View.VISIBLE);
                        textViewList.get(4).setVisibility(View.VISIBLE);
                        linearLayouts.get(8).setVisibility(View.VISIBLE);
                        views.get(0).setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Toggles one chip, and only in custom mode. The chip's state is read from its background
        // by comparing drawable constant states with round_corner_kesari, so the chip's look is
        // the only record of whether that day is chosen.
        textViewList1.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(days_type.equals("3")) {
                    if (textViewList1.get(0).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(0).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(0).setTextColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        textViewList1.get(0).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(0).setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
        });

        // Same toggle for chip index 1. It is ignored unless days_type is "3".
        textViewList1.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(days_type.equals("3")) {
                    if (textViewList1.get(1).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(1).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(1).setTextColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        textViewList1.get(1).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(1).setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
        });


        // Same toggle for chip index 2.
        textViewList1.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(days_type.equals("3")) {
                    if (textViewList1.get(2).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(2).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(2).setTextColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        textViewList1.get(2).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(2).setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
        });


        // Same toggle for chip index 3.
        textViewList1.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(days_type.equals("3")) {
                    if (textViewList1.get(3).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(3).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(3).setTextColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        textViewList1.get(3).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(3).setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
        });


        // Same toggle for chip index 4.
        textViewList1.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(days_type.equals("3")) {
                    if (textViewList1.get(4).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(4).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(4).setTextColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        textViewList1.get(4).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(4).setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
        });

        // Same toggle for chip index 5. The week choice leaves this chip and chip 6 plain, while
        // the all choice highlights them.
        textViewList1.get(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(days_type.equals("3")) {
                    if (textViewList1.get(5).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(5).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(5).setTextColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        textViewList1.get(5).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(5).setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
        });


        // Same toggle for chip index 6.
        textViewList1.get(6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(days_type.equals("3")) {
                    if (textViewList1.get(6).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(6).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(6).setTextColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        textViewList1.get(6).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(6).setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
        });

        // select_way11 also hides end_date_layout_PR for one-way rides, so the PR end date cannot
        // be opened until two-way is chosen again.
        radioGroups.get(2).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int p1) {
                Log.d("chk", "radioGroups.get(2)" + p1);

                switch (p1) {
                    case -1:


                        break;
                    case R.id.radio_one11:
                        way_type = "1";
                        linearLayouts.get(13).setVisibility(View.GONE);
                        appCompatEditTexts.get(6).setVisibility(View.GONE);
                        textViewList.get(5).setVisibility(View.GONE);
                        linearLayouts.get(9).setVisibility(View.GONE);
                        views.get(1).setVisibility(View.GONE);
                        break;
                    case R.id.radio_two11:
                        way_type = "2";
                        linearLayouts.get(13).setVisibility(View.VISIBLE);
                        appCompatEditTexts.get(6).setVisibility(View.VISIBLE);
                        textViewList.get(5).setVisibility(View.VISIBLE);
                        linearLayouts.get(9).setVisibility(View.VISIBLE);
                        views.get(1).setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Both grid done handlers use dates as shared scratch space and clear it first. It is
        // created here, before either handler can run.
        dates = new ArrayList<>();
        // Sorts the tapped end days and rejects them if the earliest falls strictly before the
        // first start day. Otherwise it rewrites selectedDatesEnd in order, joins it into end_date
        // and shows the first day. All the work sits in the last iteration of the outer loop, so
        // an empty selection leaves end_date empty.
        end_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dates.clear();
                end_date = "";
                for (int i = 0; i < selectedDatesEnd.size(); i++) {
                    dates.add(Global_Utils.converStringToDate(selectedDatesEnd.get(i)));
                    if (i == selectedDatesEnd.size() - 1) {
                        Collections.sort(dates);

                        // The list is cleared before the range check, so a rejected selection
                        // leaves both selectedDatesEnd and end_date empty and the days must be
                        // tapped again.
                        selectedDatesEnd.clear();
                        DateFormat f = new SimpleDateFormat("yyyy-mm-dd");

                        // selectedDates.get(0) is read, so at least one start day must exist. The
                        // two comparisons together accept an end day equal to the first start day
                        // and reject only an earlier one.
                        if (dates.get(0).compareTo(Global_Utils.converStringToDate(selectedDates.get(0))) <= 0 && dates.get(0).compareTo(Global_Utils.converStringToDate(selectedDates.get(0))) != 0) {
                            Toast.makeText(EditRide.this, "Please select dates after the start dates", Toast.LENGTH_SHORT).show();

                        } else {
                            for (int j = 0; j < dates.size(); j++) {

                                SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                selectedDatesEnd.add(df2.format(dates.get(j)));
                                System.out.println("Sorted dates---   " + selectedDatesEnd.get(j) + String.valueOf(dates.get(j))
                                        + "   //  " + df2.format(dates.get(j)));

                                // Runs once, after the last sorted day is added. For example,
                                // sorted end days d1 and d2 give end_date "d1,d2", and only d1
                                // appears in the RR end triple.
                                if (j == selectedDatesEnd.size() - 1) {

                                    for (int k = 0; k < selectedDatesEnd.size(); k++) {
                                        if (k < selectedDatesEnd.size() - 1) {
                                            end_date = end_date + selectedDatesEnd.get(k) + ",";
                                        } else {
                                            end_date = end_date + selectedDatesEnd.get(k);
                                        }

                                        if (k == 0) {

                                            String[] splitDates = selectedDatesEnd.get(k).split("-");
                                            textViewList.get(22).setText(String.valueOf(splitDates[2]));
                                            textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(splitDates[1]))+" "+splitDates[0]));
                                            textViewList.get(24).setText(weekOfDate(converStringToDate(selectedDatesEnd.get(k))));


                                        }

                                    }

                                }
                            }


                        }

                    }
                }


                end_date_popup.hide();
            }
        });

        // Sorts the tapped start days and joins them into start_date, with no range check. Tapping
        // the 9th and then the 2nd of one month gives start_date with the 2nd first, then a comma,
        // then the 9th, and the 2nd is shown in the RR start triple. With no taps the loop never
        // runs and start_date stays empty.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dates.clear();

                start_date = "";
                for (int i = 0; i < selectedDates.size(); i++) {

                    dates.add(Global_Utils.converStringToDate(selectedDates.get(i)));
                    if (i == selectedDates.size() - 1) {
                        Collections.sort(dates);
                        selectedDates.clear();

                        DateFormat f = new SimpleDateFormat("yyyy-mm-dd");
                        for (int j = 0; j < dates.size(); j++) {

                            SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            selectedDates.add(df2.format(dates.get(j)));
                            System.out.println("Sorted dates---   " + selectedDates.get(j) + String.valueOf(dates.get(j))
                                    + "   //  " + df2.format(dates.get(j)));

                            if (j == selectedDates.size() - 1) {

                                for (int k = 0; k < selectedDates.size(); k++) {
                                    if (k < selectedDates.size() - 1) {
                                        start_date = start_date + selectedDates.get(k) + ",";
                                    } else {
                                        start_date = start_date + selectedDates.get(k);
                                    }

                                    if (k == 0) {

                                        String s = selectedDates.get(k);
                                        System.out.println("One--->   " + s);

                                        String[] split = s.split("-");

                                        System.out.println("One--->   " + split[0] + " /  " + split[1] + "  ,  "
                                                + split[2]);


                                        textViewList.get(19).setText(String.valueOf(split[2]));
                                        try{
                                            // Wrapped so that a bad month part leaves only the
                                            // month slot unfilled. The day slot above is already
                                            // written.
                                            textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(split[1]))+" "+split[0]));

                                        }
                                        catch(Exception e){
                                            e.printStackTrace();
                                        }
                                        textViewList.get(21).setText(weekOfDate(converStringToDate(selectedDates.get(k))));


                                    }

                                }

                            }
                        }
                    }
                }
                date_popup.hide();
            }
        });

        rLayout = date_popup.findViewById(R.id.text);
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        itemmonth = (GregorianCalendar) month.clone();
        selectedDates = new ArrayList<>();
        selectedDatesEnd = new ArrayList<>();
        items = new ArrayList<>();
        // Both adapters receive this one selection map, so a position marked in one grid reads as
        // marked in the other as well.
        isCheckedArray = new SparseBooleanArray();
        adapter = new EditRideCalendarAdapter(this, month, isCheckedArray );
        personal_details = new ArrayList<>();
        GridView gridview = date_popup.findViewById(R.id.gridview);
        gridview.setAdapter(adapter);
        rLayout1 = end_date_popup.findViewById(R.id.text);
        adapter1 = new EndDateEditRideCalendarAdapter(this, month, isCheckedArray );
        personal_details = new ArrayList<>();
        GridView end_gridview = end_date_popup.findViewById(R.id.gridview);
        end_gridview.setAdapter(adapter1);

        // The add-ride layout is reused here, and only this title text marks the screen as an
        // edit.
        textViewList.get(26).setText("Edit a ride plan");
        textViewList.get(25).setOnClickListener(this);

        textViewList.get(0).setOnClickListener(this);

        // Opens a 12-hour time picker at the current time and writes the chosen time into the PR
        // return field. For example, hour 13 and minute 5 become "1:05 PM".
        appCompatEditTexts.get(6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(EditRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {


                        String status = "AM";

                        if (selectedHour > 12) {
                            // Afternoon hours on a 12-hour clock
                            selectedHour -= 12;
                            status = "PM";
                        } else if (selectedHour == 0) {
                            // Midnight is shown as 12 AM
                            selectedHour += 12;
                        } else if (selectedHour == 12) {
                            // Noon is shown as 12 PM
                            status = "PM";
                        }

                        // Only minutes are padded. Hour 0 and minute 7 give "12:07 AM", and hour
                        // 12 and minute 30 give "12:30 PM".
                        String string = selectedHour + ":" + (selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute)) + " " + status;

                        appCompatEditTexts.get(6).setText(string);
                        appCompatEditTexts.get(6).clearFocus();
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Same picker for the GR return time field. For example, hour 23 and minute 45 give "11:45
        // PM".
        appCompatEditTexts.get(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(EditRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {


                        String status = "AM";

                        if (selectedHour > 12) {
                            // Afternoon hours on a 12-hour clock
                            selectedHour -= 12;
                            status = "PM";
                        } else if (selectedHour == 0) {
                            // Midnight is shown as 12 AM
                            selectedHour += 12;
                        } else if (selectedHour == 12) {
                            // Noon is shown as 12 PM
                            status = "PM";
                        }

                        String string = selectedHour + ":" + (selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute)) + " " + status;

                        appCompatEditTexts.get(5).setText(string);
                        appCompatEditTexts.get(5).clearFocus();
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Same picker for the PR pickup time, time_et11. addGroupRide reads it as start_time for
        // ride type "3".
        appCompatEditTexts.get(12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(EditRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {


                        String status = "AM";

                        if (selectedHour > 12) {
                            // Afternoon hours on a 12-hour clock
                            selectedHour -= 12;
                            status = "PM";
                        } else if (selectedHour == 0) {
                            // Midnight is shown as 12 AM
                            selectedHour += 12;
                        } else if (selectedHour == 12) {
                            // Noon is shown as 12 PM
                            status = "PM";
                        }

                        String string = selectedHour + ":" + (selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute)) + " " + status;

                        appCompatEditTexts.get(12).setText(string);
                        appCompatEditTexts.get(12).clearFocus();
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Same picker for the GR pickup time, time_et1. addGroupRide reads it as start_time for
        // ride type "2".
        appCompatEditTexts.get(9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(EditRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {


                        String status = "AM";

                        if (selectedHour > 12) {
                            // Afternoon hours on a 12-hour clock
                            selectedHour -= 12;
                            status = "PM";
                        } else if (selectedHour == 0) {
                            // Midnight is shown as 12 AM
                            selectedHour += 12;
                        } else if (selectedHour == 12) {
                            // Noon is shown as 12 PM
                            status = "PM";
                        }

                        String string = selectedHour + ":" + (selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute)) + " " + status;

                        appCompatEditTexts.get(9).setText(string);
                        appCompatEditTexts.get(9).clearFocus();
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Same picker for the first panel's pickup time. addRoutineRide requires this field to be
        // non-empty before it sends anything.
        appCompatEditTexts.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(EditRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {


                        String status = "AM";

                        if (selectedHour > 12) {
                            // Afternoon hours on a 12-hour clock
                            selectedHour -= 12;
                            status = "PM";
                        } else if (selectedHour == 0) {
                            // Midnight is shown as 12 AM
                            selectedHour += 12;
                        } else if (selectedHour == 12) {
                            // Noon is shown as 12 PM
                            status = "PM";
                        }

                        String string = selectedHour + ":" + (selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute)) + " " + status;

                        appCompatEditTexts.get(2).setText(string);
                        // Once the pickup time is set, focus moves on to the dropoff field instead
                        // of just clearing.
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
                // pick "1" routes the result to pl_et, and pickUp marks it as the pickup pair.
                // pickingDate false makes pickWithPermissions start the place search rather than a
                // date dialog.
                pick = "1";
                pickUp = true;
                droppOff = false;
                pickingDate = false;
                pickWithPermissions();
            }
        });
        // Dropoff counterpart of pl_et: pick "2" sends the address to dl_et, and droppOff selects
        // the drop coordinates.
        appCompatEditTexts.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick = "2";
                droppOff = true;
                pickUp = false;
                pickingDate = false;

                pickWithPermissions();
            }
        });
        // GR pickup field: pick "3" fills pl_et1, which addGroupRide geocodes for ride type "2".
        appCompatEditTexts.get(7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick = "3";
                pickUp = true;
                droppOff = false;
                pickingDate = false;

                pickWithPermissions();
            }
        });
        // GR dropoff field, filled through pick "4".
        appCompatEditTexts.get(8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick = "4";
                droppOff = true;
                pickUp = false;
                pickingDate = false;

                pickWithPermissions();
            }
        });
        // PR pickup field, filled through pick "5" and geocoded by addGroupRide for ride type "3".
        appCompatEditTexts.get(10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick = "5";
                pickUp = true;
                droppOff = false;
                pickingDate = false;

                pickWithPermissions();
            }
        });
        // PR dropoff field, filled through pick "6".
        appCompatEditTexts.get(11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick = "6";
                droppOff = true;
                pickUp = false;
                pickingDate = false;

                pickWithPermissions();
            }
        });

        // The grid dialog's title shows month as the full month name and the year.
        TextView title = date_popup.findViewById(R.id.title);

        if (Build.VERSION.SDK_INT >= 3) {
            title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        }

        // Paging either grid dialog moves the shared month and then rebuilds only that dialog's
        // own grid.
        RelativeLayout previous = date_popup.findViewById(R.id.previous);

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPreviousMonth();
                refreshCalendar();
            }
        });

        RelativeLayout next = date_popup.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextMonth();
                refreshCalendar();

            }
        });

        // The end grid dialog gets its own title and paging controls, but they work on the same
        // month calendar.
        TextView title1 = end_date_popup.findViewById(R.id.title);

        if (Build.VERSION.SDK_INT >= 3) {
            title1.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        }
        RelativeLayout previous1 = end_date_popup.findViewById(R.id.previous);

        previous1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPreviousMonth();
                refreshCalendar1();
            }
        });

        RelativeLayout next1 = end_date_popup.findViewById(R.id.next);
        next1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextMonth();
                refreshCalendar1();

            }
        });


        // formattedDate is today in dd/MM/yyyy, captured once in onCreate. Both grid listeners
        // compare tapped days against this fixed value.
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());

        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c.getTime());

        // Toggles a tapped day in selectedDates and isCheckedArray. A day that parses as earlier
        // than the current moment passes only if it equals today, because today's midnight is also
        // earlier than now; any other past day gets a toast. After that, tapping a leading or
        // trailing day from a neighbouring month pages the grid.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("deprecation")
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                try {
                    // Clears any views left in the dialog's text container by an earlier tap.
                    if (rLayout.getChildCount() > 0) {
                        rLayout.removeAllViews();

                    }
                    gridview.getChildCount();

                    p = position;

                    gv = (TextView) view;

                    // dayString is a static list on the adapter, indexed by grid position. It
                    // holds yyyy-MM-dd strings, which the split below depends on.
                    String tappedDay = EditRideCalendarAdapter.dayString.get(position);

                    String[] split = tappedDay.split("-");
                    String day = split[2];
                    String month = split[1];

                    // Reorders the parts to dd/MM/yyyy so the string can be compared character for
                    // character with formattedDate.
                    String new_date = day + "/" + month + "/" + split[0];
                    System.out.println("new date and past date----   in start   " + new_date + "  /   " + new Date());

                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strDate = null;
                    strDate = sdf.parse(new_date);
                    // The tapped day is parsed to midnight, so only earlier days and today land in
                    // this branch, and the inner check admits today alone.
                    if (strDate.before(new Date())) {
                        if(new_date.equals(formattedDate)){
                            if (!isCheckedArray.get(position)) {
                                System.out.println("Under false...   ");

                                selectedDates.add(EditRideCalendarAdapter.dayString.get(position));
                                gv.setBackgroundColor(Color.parseColor("#D14C6F"));
                                gv.setTextColor(Color.parseColor("#FFFFFF"));
                                isCheckedArray.put(position, true);

                            } else {

                                System.out.println("Under if...   ");

                                gv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                gv.setTextColor(Color.parseColor("#000000"));
                                isCheckedArray.put(position, false);
                                // Removes the day string that matches the tapped cell, comparing
                                // the trimmed values on both sides.
                                for (int i =0; i < selectedDates.size(); i++){
                                    System.out.println("Size in if   "+i);
                                    if(selectedDates.get(i).trim().equals(EditRideCalendarAdapter.dayString.get(position).trim())){
                                        System.out.println("Size in if   "+i);
                                        selectedDates.remove(i);
                                    }
                                }

                            }
                        }
                        else{
                            System.out.println("???   if valid not----   ????");
                            Toast.makeText(EditRide.this,"Past dates could not be scheduled",Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        if (!isCheckedArray.get(position)) {
                            System.out.println("Under false...   ");

                            selectedDates.add(EditRideCalendarAdapter.dayString.get(position));
                            gv.setBackgroundColor(Color.parseColor("#D14C6F"));
                            gv.setTextColor(Color.parseColor("#FFFFFF"));
                            isCheckedArray.put(position, true);

                        } else {
                            System.out.println("Under if...   ");
                            gv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            gv.setTextColor(Color.parseColor("#000000"));
                            isCheckedArray.put(position, false);
                            for (int i =0; i < selectedDates.size(); i++){
                                System.out.println("Size in if   "+i);
                                if(selectedDates.get(i).trim().equals(EditRideCalendarAdapter.dayString.get(position).trim())){
                                    System.out.println("Size in if   "+i);
                                    selectedDates.remove(i);
                                }
                            }


                        }


                    }

                    desc = new ArrayList<>();
                    date = new ArrayList<>();
                    ((EditRideCalendarAdapter) parent.getAdapter()).setSelected(view);

                    String selectedGridDate = EditRideCalendarAdapter.dayString
                            .get(position);


                     selectedGridDate = EditRideCalendarAdapter.dayString
                            .get(position);
                    System.out.println("Selected gride date---   "+selectedGridDate);
                    String[] dateParts = selectedGridDate.split("-");

                    // Strips leading zeros before parsing, so day "07" becomes 7.
                    String gridvalueString = dateParts[2].replaceFirst("^0*",
                            ""); // taking last part of date. ie; 2 from 2012-12-02.
                    int gridvalue = Integer.parseInt(gridvalueString);
                    // navigate to next or previous month on clicking offdays.
                    if ((gridvalue > 10) && (p < 8)) {
                        setPreviousMonth();
                        refreshCalendar();
                    } else if ((gridvalue < 7) && (p > 28)) {
                        setNextMonth();
                        refreshCalendar();
                    }
                    ((EditRideCalendarAdapter) parent.getAdapter()).setSelected(view);

                    desc = null;

                } catch (Exception e) {
                    e.printStackTrace();

                }


            }
        });
        // Applies the same toggle rules as the start grid, but reads
        // EndDateEditRideCalendarAdapter's day list and writes selectedDatesEnd. Its paging calls
        // refreshCalendar1, which posts to handler1.
        end_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("deprecation")
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                try {
                    if (rLayout1.getChildCount() > 0) {
                        rLayout1.removeAllViews();

                    }
                    end_gridview.getChildCount();

                    p = position;

                    gv = (TextView) view;

                    String tappedDay = EndDateEditRideCalendarAdapter.dayString.get(position);

                    String[] split = tappedDay.split("-");
                    String day = split[2];
                    String month = split[1];

                    String new_date = day + "/" + month + "/" + split[0];
                    System.out.println("new date and past date----   in start   " + new_date + "  /   " + new Date());

                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strDate = null;
                    strDate = sdf.parse(new_date);
                    // The same past-day rule as the start grid: only today passes among days that
                    // parse as earlier than now.
                    if (strDate.before(new Date())) {
                        if(new_date.equals(formattedDate)){
                            if (!isCheckedArray.get(position)) {
                                System.out.println("Under false...   ");

                                selectedDatesEnd.add(EndDateEditRideCalendarAdapter.dayString.get(position));
                                gv.setBackgroundColor(Color.parseColor("#D14C6F"));
                                gv.setTextColor(Color.parseColor("#FFFFFF"));
                                isCheckedArray.put(position, true);

                            } else {

                                System.out.println("Under if...   ");

                                gv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                gv.setTextColor(Color.parseColor("#000000"));
                                isCheckedArray.put(position, false);
                                for (int i =0; i < selectedDatesEnd.size(); i++){
                                    System.out.println("Size in if   "+i);
                                    if(selectedDatesEnd.get(i).trim().equals(EndDateEditRideCalendarAdapter.dayString.get(position).trim())){
                                        System.out.println("Size in if   "+i);
                                        selectedDatesEnd.remove(i);
                                    }
                                }

                            }
                        }
                        else{
                            System.out.println("???   if valid not----   ????");
                            Toast.makeText(EditRide.this,"Past dates could not be scheduled",Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        if (!isCheckedArray.get(position)) {
                            System.out.println("Under false...   ");

                            selectedDatesEnd.add(EndDateEditRideCalendarAdapter.dayString.get(position));
                            gv.setBackgroundColor(Color.parseColor("#D14C6F"));
                            gv.setTextColor(Color.parseColor("#FFFFFF"));
                            isCheckedArray.put(position, true);

                        } else {
                            System.out.println("Under if...   ");
                            gv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            gv.setTextColor(Color.parseColor("#000000"));
                            isCheckedArray.put(position, false);
                            for (int i =0; i < selectedDatesEnd.size(); i++){
                                System.out.println("Size in if   "+i);
                                if(selectedDatesEnd.get(i).trim().equals(EndDateEditRideCalendarAdapter.dayString.get(position).trim())){
                                    System.out.println("Size in if   "+i);
                                    selectedDatesEnd.remove(i);
                                }
                            }


                        }


                    }

                    desc = new ArrayList<>();
                    date = new ArrayList<>();
                    ((StartDateCalendarAdapter) parent.getAdapter()).setSelected(view);

                    String selectedGridDate = StartDateCalendarAdapter.dayString
                            .get(position);


                    selectedGridDate = StartDateCalendarAdapter.dayString
                            .get(position);
                    System.out.println("Selected gride date---   "+selectedGridDate);
                    String[] dateParts = selectedGridDate.split("-");

                    String gridvalueString = dateParts[2].replaceFirst("^0*",
                            ""); // taking last part of date. ie; 2 from 2012-12-02.
                    int gridvalue = Integer.parseInt(gridvalueString);
                    // navigate to next or previous month on clicking offdays.
                    if ((gridvalue > 10) && (p < 8)) {
                        setPreviousMonth();
                        refreshCalendar1();
                    } else if ((gridvalue < 7) && (p > 28)) {
                        setNextMonth();
                        refreshCalendar1();
                    }
                    ((StartDateCalendarAdapter) parent.getAdapter()).setSelected(view);

                    desc = null;

                } catch (Exception e) {
                    e.printStackTrace();

                }


            }
        });

        // Creates the progress dialog shared by both submit paths.
        progressDialog = new ProgressDialog(this);

        // The result popup is non-cancelable, so it stays open until its OK button is pressed.
        already_registered_popup = new Dialog(EditRide.this);
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);
        sharedPref = new SharedPref(this);

        // editCart runs last so that every listener its setChecked calls fire is already
        // registered and the popups exist.
        try {
            editCart(source_ride);
        } catch (Exception e) {
            e.printStackTrace();
        }



    }
    /**
     * Moves the shared month forward by one month. From the last month of the year it jumps to day
     * 1 of the first month of the next year. Otherwise add keeps the day of the month, clamped to
     * the new month's length, so the 31st becomes the 30th before a 30-day month.
     */
    protected void setNextMonth() {
        if (month.get(GregorianCalendar.MONTH) == month.getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1),
                    month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, 1);
        }

    }

    /**
     * Moves the shared month back by one month. From the first month of the year it goes to day 1
     * of the last month of the previous year. Otherwise add clamps the day of the month the same
     * way setNextMonth does.
     */
    protected void setPreviousMonth() {
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1),
                    month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, -1);
        }
    }

    protected void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();

    }

    /**
     * Rebuilds the start grid for the current month. refreshDays recomputes the cells, and the
     * posted calendarUpdater reloads items after this method returns.
     */
    public void refreshCalendar() {
        TextView title = date_popup.findViewById(R.id.title);

        adapter.refreshDays();
        adapter.notifyDataSetChanged();
        // handler is assigned only when the start dialog opens through pickWithPermissions or
        // onRequestPermissionsResult, so this must not run before that.
        handler.post(calendarUpdater); // generate some calendar items

        if (Build.VERSION.SDK_INT >= 3) {
            title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        }

    }


    /**
     * Reads the device calendar through Utility.readCalendarEvent, then copies each entry of
     * Utility.startDates into items as a string and hands the list to the start adapter. It reads
     * calendar data, which is why pickWithPermissions checks the calendar permissions before
     * posting it.
     */
    public Runnable calendarUpdater = new Runnable() {

        @Override
        public void run() {
            items.clear();

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            event = Utility.readCalendarEvent(EditRide.this);
            Log.d("=====Event====", event.toString());
            Log.d("=====Date ARRAY====", Utility.startDates.toString());

            for (int i = 0; i < Utility.startDates.size(); i++) {

                df.format(itemmonth.getTime());
                itemmonth.add(GregorianCalendar.DATE, 1);
                items.add(Utility.startDates.get(i).toString());
            }

            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * Twin of calendarUpdater that feeds adapter1. It reuses the same items list, so the start
     * adapter's list is cleared and refilled whenever this one runs.
     */
    public Runnable calendarUpdater1 = new Runnable() {

        @Override
        public void run() {
            items.clear();

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            event = Utility.readCalendarEvent(EditRide.this);
            Log.d("=====Event====", event.toString());
            Log.d("=====Date ARRAY====", Utility.startDates.toString());

            for (int i = 0; i < Utility.startDates.size(); i++) {

                df.format(itemmonth.getTime());
                itemmonth.add(GregorianCalendar.DATE, 1);
                items.add(Utility.startDates.get(i).toString());
            }

            adapter1.setItems(items);
            adapter1.notifyDataSetChanged();
        }
    };

    /**
     * Routes clicks by view ID. The date layouts only set selected_date_Ride and pickingDate and
     * leave the opening to pickWithPermissions.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Finishing returns to the previous screen without saving anything.
            case R.id.back:
                finish();
                break;

            case R.id.down:
                onDelete();

                break;
            case R.id.down1:
                onDeleteViewPurpose();

                break;
            case R.id.radio_two:

                way_type = "2";
                break;
            case R.id.radio_two1:
                way_type = "2";

                appCompatEditTexts.get(5).setVisibility(View.VISIBLE);
                textViewList.get(4).setVisibility(View.VISIBLE);
                linearLayouts.get(8).setVisibility(View.VISIBLE);

                break;
            case R.id.radio_two11:
                way_type = "2";

                appCompatEditTexts.get(6).setVisibility(View.VISIBLE);
                textViewList.get(5).setVisibility(View.VISIBLE);
                linearLayouts.get(9).setVisibility(View.VISIBLE);

                break;
            case R.id.radio_one:

                way_type = "1";
                break;
            case R.id.radio_one1:

                way_type = "1";
                appCompatEditTexts.get(5).setVisibility(View.GONE);
                textViewList.get(4).setVisibility(View.GONE);
                linearLayouts.get(8).setVisibility(View.GONE);
                break;
            case R.id.radio_one11:

                way_type = "1";
                appCompatEditTexts.get(6).setVisibility(View.GONE);
                textViewList.get(5).setVisibility(View.GONE);
                linearLayouts.get(9).setVisibility(View.GONE);
                break;
            // This picker writes raw 24-hour values with no padding, so hour 9 and minute 5 give
            // "9:5".
            case R.id.return_time_et1:

                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(EditRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        appCompatEditTexts.get(5).setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            // Writes the raw 24-hour time into the PR return field. For example, hour 18 and
            // minute 0 give "18:0".
            case R.id.return_time_et111:

                Calendar mcurrentTime1 = Calendar.getInstance();
                int hour1 = mcurrentTime1.get(Calendar.HOUR_OF_DAY);
                int minute1 = mcurrentTime1.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker1;
                mTimePicker1 = new TimePickerDialog(EditRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        appCompatEditTexts.get(6).setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour1, minute1, false);
                mTimePicker1.setTitle("Select Time");
                mTimePicker1.show();
                break;
            // Maps each layout to a code: start_date_layout11 to "1", start_date_layout1 to "3",
            // end_date_layout_PR to "2" and end_date_layout_GR to "4". All four open material_GP,
            // while "5" and "6" open the dedicated start and end dialogs.
            case R.id.start_date_layout11:
                selected_date_Ride = "1";
                pickingDate = true;
                pickWithPermissions();

                break;
            case R.id.start_date_layout1:

                selected_date_Ride = "3";
                pickingDate = true;
                pickWithPermissions();
                break;
            case R.id.end_date_layout_PR:
                selected_date_Ride = "2";
                pickingDate = true;
                pickWithPermissions();

                break;
            case R.id.end_date_layout_GR:
                selected_date_Ride = "4";
                pickingDate = true;
                pickWithPermissions();
                break;
            // Requires start_date because the "6" branch of pickWithPermissions splits start_date
            // to fill the end dialog's header.
            case R.id.end_date_layout:
                if(!start_date.equals("")) {
                    selected_date_Ride = "6";
                    pickingDate = true;
                    startRoutineDate =true;
                    pickWithPermissions();
                }
                else{
                    Toast.makeText(this,"Please select start dates first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Code "5" opens the material start dialog. It resets startRoutineDate, which the end
            // layout sets.
            case R.id.start_date_layout:
                selected_date_Ride = "5";
                pickingDate = true;
                startRoutineDate =false;
                pickWithPermissions();
                break;
            // Writes the raw 24-hour time into time_et11. For example, hour 7 and minute 30 give
            // "7:30".
            case R.id.time_et11:
                Calendar mcurrentTime1111 = Calendar.getInstance();
                int hour1111 = mcurrentTime1111.get(Calendar.HOUR_OF_DAY);
                int minute1111 = mcurrentTime1111.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker1111;
                mTimePicker1111 = new TimePickerDialog(EditRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        appCompatEditTexts.get(12).setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour1111, minute1111, false);
                mTimePicker1111.setTitle("Select Time");
                mTimePicker1111.show();
                break;
            // Both group submit buttons pass startGP and endGP as the dates along with empty
            // times. addGroupRide fills in the times from the panel of the current ride type.
            case R.id.submit12:
                addGroupRide(startGP, endGP,"","");
                break;
            case R.id.submit1:
                addGroupRide(startGP, endGP,"","");

                break;
            case R.id.submit:
                addRoutineRide();
                break;
            case R.id.up:
                // Each cab row added here raises count1 and the count shown in cab_et.
                onAddField();
                break;
            case R.id.up1:
                onAddFieldPurpose();
                break;



        }


    }


    /**
     * Validates the single-rider form and sends it as an edit of the ride at pos. The checks run
     * in order and stop at the first failure: first name, last name, mobile present, mobile
     * exactly 10 characters, pickup, dropoff, start_date, then pickup time. Any exception,
     * including a failed geocode, ends up in the final catch, which shows the location message.
     */
    private void addRoutineRide(){
        try{
            // Sets no_of_cabs by ride type: "1" is fixed at one cab, while "2" and "3" read their
            // panel's cab count field. Any other value leaves no_of_cabs as it was.
            if(ride_type.equals("1")) {
                no_of_cabs = "1";
            }
            else if(ride_type.equals("2")) {
                no_of_cabs = appCompatEditTexts.get(3).getText().toString();
            }
            else
                if(ride_type.equals("3")) {
                    no_of_cabs = appCompatEditTexts.get(4).getText().toString();
                }

            pickup_address = editTexts.get(0).getText().toString();
            dropoff_address = editTexts.get(1).getText().toString();
            System.out.println("Latlng from address----   " + pickLat + "   " + pickLng + "   "
                    + dropLat + "    " + dropLng);

            if (editTexts.get(0).getText().toString().length() == 0) {
                showPopupMsg("Please enter first name");
                return;

            } else if (editTexts.get(1).getText().toString().length() == 0) {
                editTexts.get(1).setError("Please enter last Name");
                showPopupMsg("Please enter last Name");
                return;

            } else if (editTexts.get(2).getText().toString().length() == 0) {

                editTexts.get(2).setError("Please enter mobile number");
                showPopupMsg("Please enter mobile number");
                return;

            } else if (editTexts.get(2).getText().toString().length() > 10 || editTexts.get(2).getText().toString().length() < 10) {
                editTexts.get(2).setError("Please enter 10 digit mobile number");
                showPopupMsg("Please enter 10 digit mobile number");
                return;

            } else if (appCompatEditTexts.get(0).getText().toString().equals("")) {
                showPopupMsg("Please enter pickup location.");
                return;
            }
            else if (appCompatEditTexts.get(1).getText().toString().equals("")) {
                showPopupMsg("Please enter dropoff location.");
                return;
            }
            else if (start_date.equals("")) {
                showPopupMsg("Please enter start date of ride");
                Toast.makeText(EditRide.this,"Please enter start date of ride",Toast.LENGTH_SHORT).show();
                return;
            }
            else if (appCompatEditTexts.get(2).getText().toString().length() != 0) {



                // The coordinates are derived again from the field text at submit time, replacing
                // any that onActivityResult set. Each coordinate runs its own Geocoder lookup,
                // four in all. If a lookup finds nothing, getLocationFromAddress returns null or
                // throws, and either way the outer catch shows the location message before any
                // request is built.
                pickLat = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(0).getText().toString()).latitude);
                pickLng = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(0).getText().toString()).longitude);
                dropLat = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(1).getText().toString()).latitude);
                dropLng = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(1).getText().toString()).longitude);

                pickup_address = appCompatEditTexts.get(0).getText().toString();
                dropoff_address = appCompatEditTexts.get(1).getText().toString();

                // progressDialog is normally created in onCreate, so this branch only runs if that
                // step was skipped.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(EditRide.this);
                }
                progressDialog.setMessage("Please wait....");
                progressDialog.show();


                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                System.out.println("check dataa--- editRide  "+pickup_address+" //  "+dropoff_address +" /  "+ride_type+" / "+no_of_cabs+" / "+way_type+"  /  "+pickLat+"  /  "+pickLng+"  /  "+dropLat+"  / "+dropLng+"  /  "+start_date+"  /  "+end_date+"  /  "+days_type);

                // The parameters are positional. The ride ID and holiday marked date come from the
                // first sub-entry at pos, the return time is fixed at 00:00:00 with return timing
                // type "0", and the last two arguments are empty strings.
                retrofit2.Call<ArrayList<Error_msg_response>> call = apiInterface.editRide(sharedPref.getStringData(Global_Utils.user_id),resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getRide_id(), ride_type, no_of_cabs, way_type, editTexts.get(0).getText().toString(), editTexts.get(1).getText().toString(), editTexts.get(2).getText().toString(), pickLat, pickLng, dropLat, dropLng, start_date, end_date, days_type, appCompatEditTexts.get(2).getText().toString(), "00:00:00", pickuptiming_type, "0", pickup_address, dropoff_address,resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getHoliday_marked_date(), "", "");
                call.enqueue(new retrofit2.Callback<ArrayList<Error_msg_response>>() {
                    @Override
                    public void onResponse(retrofit2.Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {
                        try{
                            System.out.println("Response is--- editRide " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                            // The outcome depends on the exact message text as well as the error
                            // code. Only "0" with "Ride Added into Cart." closes the screen on OK;
                            // "1" with the listed error message keeps it open; any other reply
                            // shows a toast and an alert. A null body throws into the catch, which
                            // only dismisses the progress dialog.
                            if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("Ride Added into Cart.")) {

                                already_registered_popup.show();
                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());

                                // Dismisses the popup before finishing so the dialog does not
                                // outlive the activity's window.
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            already_registered_popup.dismiss();
                                            finish();

                                        }
                                        catch(Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                progressDialog.dismiss();

                            } else if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().equals("Some error found.Please check.")) {
                                already_registered_popup.show();
                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());

                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            // Only hides the popup and leaves the form as it was,
                                            // so the user can correct it and submit again.
                                            already_registered_popup.hide();
                                        }
                                        catch(Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                progressDialog.dismiss();
                            } else {
                                Toast.makeText(EditRide.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();


                                progressDialog.dismiss();
                                AlertDialog.Builder builder = new AlertDialog.Builder(EditRide.this);
                                builder.setMessage(response.body().get(0).getMsg().toString());
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }

                        }
                        catch(Exception e){
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }



                    }

                    // On a transport failure the progress dialog is dismissed and the exception
                    // message is shown as a toast.
                    @Override
                    public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                        System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();


                    }
                });

            } else {
                // Reached when every other check passed but the pickup time is empty.
                appCompatEditTexts.get(2).setError("Please enter pickup time");
                showPopupMsg("Please enter pickup time");
            }
        }
        catch(Exception e){
            e.printStackTrace();
            showPopupMsg("Could not find the pickup or dropoff location. Please check and try again.");
        }
    }
    /**
     * Reverse-geocodes a point to the first address line of the best match. No match, an I/O error
     * or any other exception returns "", which leaves the location field empty for the submit
     * checks to catch.
     */
    public String getAdd(double lat, double lon) {
        String add = "";
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
            add = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();
        } catch (Exception e) {
            e.printStackTrace();
            add = "";
        }
        return add;
    }
    /**
     * Handles the Places result. pickUp and droppOff decide which coordinate pair receives the
     * place's position, and pick decides which of six fields shows it. The text shown comes from
     * reverse-geocoding the position with getAdd, not from the place itself. A cancelled search
     * changes nothing, and an error result is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                System.out.println("full address---   " + place.getName() + "    " + place.getAddress() + " //   " + getAdd(place.getLatLng().latitude, place.getLatLng().longitude));

                Log.i("", "Place: " + place.getName() + ", " + place.getId());
                // Each location click leaves exactly one flag true, so only one pair is written.
                if (pickUp && !droppOff) {

                    pickLat = String.valueOf(place.getLatLng().latitude);
                    pickLng = String.valueOf(place.getLatLng().longitude);

                }
                if (droppOff && !pickUp) {
                    dropLat = String.valueOf(place.getLatLng().latitude);
                    dropLng = String.valueOf(place.getLatLng().longitude);
                }
                // Codes "1" and "2" fill the first panel's fields, "3" and "4" the GR fields, and
                // "5" and "6" the PR fields.
                if (pick.equals("1")) {
                    appCompatEditTexts.get(0).setText(getAdd(place.getLatLng().latitude, place.getLatLng().longitude));
                    appCompatEditTexts.get(0).clearFocus();
                }
                else if (pick.equals("2")) {
                    appCompatEditTexts.get(1).setText(getAdd(place.getLatLng().latitude, place.getLatLng().longitude));
                    appCompatEditTexts.get(1).clearFocus();
                }
                else if (pick.equals("3")) {
                    appCompatEditTexts.get(7).setText(getAdd(place.getLatLng().latitude, place.getLatLng().longitude));
                    appCompatEditTexts.get(7).clearFocus();
                }
                else if (pick.equals("4")) {
                    appCompatEditTexts.get(8).setText(getAdd(place.getLatLng().latitude, place.getLatLng().longitude));
                    appCompatEditTexts.get(8).clearFocus();
                }
                else if (pick.equals("5")) {
                    appCompatEditTexts.get(10).setText(getAdd(place.getLatLng().latitude, place.getLatLng().longitude));
                    appCompatEditTexts.get(10).clearFocus();
                }

                else if (pick.equals("6")) {
                    appCompatEditTexts.get(11).setText(getAdd(place.getLatLng().latitude, place.getLatLng().longitude));
                    appCompatEditTexts.get(11).clearFocus();
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("", status.getStatusMessage());
            }
        }

    }
    /**
     * Declared here but created in onCreate, before the grid done handlers can use it.
     */
    ArrayList<Date> dates;
    /**
     * Appends one cab row to person_group_details, up to five. The row is labelled "Cab N" with N
     * the new count, its three fields are registered in getDynamicViews, and the count is written
     * into cab_et. For example, with two rows present a call adds "Cab 3" and cab_et reads 3; with
     * five present it does nothing.
     */
    public void onAddField() {

        if(count1 <5) {
            LayoutInflater layoutInflater =
                    getLayoutInflater();

            // Inflating with a null parent means the row gets no layout params of its own, so they
            // are set explicitly just after.
            LinearLayout addView = (LinearLayout) layoutInflater.inflate(R.layout.subitem_view, null);
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            addView.setLayoutParams(lparams);

            linearLayouts.get(7).addView(addView);

            addView.setTag(Integer.toString(linearLayouts.get(7).indexOfChild(addView)));

            TextView newText = addView.findViewById(R.id.text);

            newText.setTag(Integer.toString(addView.indexOfChild(newText)));
            newText.setText("Cab " + String.valueOf(count1 + 1));

            EditText cab_mobile = addView.findViewById(R.id.mobile);
            EditText cab_lname = addView.findViewById(R.id.lname);
            EditText cab_fname = addView.findViewById(R.id.fname);
            getDynamicViews.add(new GetDynamicView(cab_fname,cab_lname,cab_mobile));

            count1++;

            appCompatEditTexts.get(3).setText(String.valueOf(count1));
        }

    }
    /**
     * Removes the last row and its GetDynamicView, and never goes below one row. Index count1 - 1
     * matches the last row only while getDynamicViews holds rows from this section alone.
     */
    public void onDelete() {

        try {
            if (count1 > 1) {
                linearLayouts.get(7).removeViewAt(count1 - 1);
                getDynamicViews.remove(count1-1);

                count1--;
                appCompatEditTexts.get(3).setText(String.valueOf(count1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a plain alert whose OK button only closes it. The shared builder is reconfigured on
     * every call.
     */
    public void showPopupMsg(String msg) {
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Opens a platform date picker on today. By selected_date_Ride, it writes the picked day into
     * startGP or endGP and the matching triple, using the same slot mapping as done_GP. The
     * minimum is one second before now, so today can still be picked.
     */
    public void showDatePicker() {

        Calendar cldr = Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);
        int dayofYear = cldr.get(Calendar.DAY_OF_YEAR);



        // date picker dialog
        picker = new DatePickerDialog(EditRide.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        System.out.println("Show on date set---   "+year+"  ,  "+monthOfYear+"  ,  "+dayOfMonth+"  ,   "+getNameOfDay(year,dayofYear));
                        String month_str = "";

                        // DatePicker months count from 0, hence the +1: month index 2 becomes
                        // "03". The day is not padded, so the 7th is stored as "7".
                        if (monthOfYear < 10) {
                            month_str = "0" + (monthOfYear + 1);
                        } else {
                            month_str = String.valueOf(monthOfYear + 1);
                        }
                        if(selected_date_Ride.equals("1")) {
                            startGP = String.valueOf(year) + "-" + month_str + "-" + String.valueOf(dayOfMonth);

                            String[] separated = startGP.split("-");
                            textViewList.get(7).setText(String.valueOf(separated[2]));
                            textViewList.get(8).setText(String.valueOf(getMonth(Integer.parseInt(separated[1]))+" "+separated[0]));
                            textViewList.get(9).setText(weekOfDate((converStringToDate(startGP))));

                        }
                        else
                            if(selected_date_Ride.equals("2")) {
                            endGP = String.valueOf(year) + "-" + month_str + "-" + String.valueOf(dayOfMonth);

                            String[] separated = endGP.split("-");
                            textViewList.get(10).setText(String.valueOf(separated[2]));
                            textViewList.get(11).setText(String.valueOf(getMonth(Integer.parseInt(separated[1]))+" "+separated[0]));
                            textViewList.get(12).setText(weekOfDate((converStringToDate(endGP))));

                        }
                        else
                                if(selected_date_Ride.equals("3")) {
                            startGP = String.valueOf(year) + "-" + month_str + "-" + String.valueOf(dayOfMonth);

                            String[] separated = startGP.split("-");
                            textViewList.get(16).setText(String.valueOf(separated[2]));
                            textViewList.get(17).setText(String.valueOf(getMonth(Integer.parseInt(separated[1]))+" "+separated[0]));
                            textViewList.get(18).setText(weekOfDate((converStringToDate(startGP))));

                        }
                        else
                            if(selected_date_Ride.equals("4")) {
                            endGP = String.valueOf(year) + "-" + month_str + "-" + String.valueOf(dayOfMonth);

                            String[] separated = endGP.split("-");
                            textViewList.get(13).setText(String.valueOf(separated[2]));
                            textViewList.get(14).setText(String.valueOf(getMonth(Integer.parseInt(separated[1]))+" "+separated[0]));
                            textViewList.get(15).setText(weekOfDate((converStringToDate(endGP))));

                        }
                            else
                                if(selected_date_Ride.equals("5")) {
                            startGP = String.valueOf(year) + "-" + month_str + "-" + String.valueOf(dayOfMonth);

                            String[] separated = startGP.split("-");
                            textViewList.get(19).setText(String.valueOf(separated[2]));
                            textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(separated[1]))+" "+separated[0]));
                            textViewList.get(21).setText(weekOfDate((converStringToDate(startGP))));

                        }
                                else
                                    if(selected_date_Ride.equals("6")) {
                            endGP = String.valueOf(year) + "-" + month_str + "-" + String.valueOf(dayOfMonth);

                            String[] separated = endGP.split("-");
                            textViewList.get(22).setText(String.valueOf(separated[2]));
                            textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(separated[1]))+" "+separated[0]));
                            textViewList.get(24).setText(weekOfDate((converStringToDate(endGP))));

                        }


                    }
                }, year, month, day);
        picker.getDatePicker().setMinDate(System.currentTimeMillis()-1000);


        picker.show();


    }



    /**
     * Takes a 1-based month and returns its name from the default locale's month list, so 3 gives
     * the third name. 13 gives the list's empty thirteenth entry, and 0 throws.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month-1];
    }

    /**
     * Sets the year and day of year on the current calendar, then maps DAY_OF_WEEK 1 to 7 onto the
     * array from Sunday to Saturday. For example, a DAY_OF_WEEK of 6 gives "Friday".
     */
    public String getNameOfDay(int year, int dayOfYear) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.DAY_OF_YEAR, dayOfYear);
        return new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"}[date.get(Calendar.DAY_OF_WEEK) - 1];
    }


    /**
     * Works like onAddField but for person_group_details2, counted by count2 and echoed into
     * cab_et1. Its rows go into the same getDynamicViews list.
     */
    public void onAddFieldPurpose() {

        if(count2 <5) {
            LayoutInflater layoutInflater =
                    getLayoutInflater();

            LinearLayout addView = (LinearLayout) layoutInflater.inflate(R.layout.subitem_view, null);
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            addView.setLayoutParams(lparams);

            linearLayouts.get(11).addView(addView);

            addView.setTag(Integer.toString(linearLayouts.get(11).indexOfChild(addView)));

            TextView newText = addView.findViewById(R.id.text);

            newText.setTag(Integer.toString(addView.indexOfChild(newText)));
            newText.setText("Cab " + String.valueOf(count2 + 1));

            EditText cab_mobile = addView.findViewById(R.id.mobile);
            EditText cab_lname = addView.findViewById(R.id.lname);
            EditText cab_fname = addView.findViewById(R.id.fname);
            getDynamicViews.add(new GetDynamicView(cab_fname,cab_lname,cab_mobile));

            count2++;

            appCompatEditTexts.get(4).setText(String.valueOf(count2));
        }

    }
    /**
     * Removes the last PR row, stopping at one row. Index count2 - 1 in the shared list relies on
     * it holding only this section's rows.
     */
    public void onDeleteViewPurpose() {

        try {
            if (count2 > 1) {
                linearLayouts.get(11).removeViewAt(count2 - 1);
                getDynamicViews.remove(count2 - 1);

                count2--;

                appCompatEditTexts.get(4).setText(String.valueOf(count2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Collects the multi-cab form for ride type "2" or "3" and sends it. The start_date parameter
     * shadows the field, so the start sent is the startGP value the caller passes, and
     * endSelectedDates is endGP. Times, coordinates and the cab lists are gathered first. The
     * checks then run in order and stop at the first failure, before any request goes out.
     */
    private void addGroupRide(String start_date, String endSelectedDates,String start_time,String return_timing) {
        String mobilescm;
        String lnamescm;
        String fnamescm;
        try {
            if(ride_type.equals("1")){
                no_of_cabs = "1";
            }
            else
            if(ride_type.equals("2")) {
                no_of_cabs = appCompatEditTexts.get(3).getText().toString();
            }
            else  if(ride_type.equals("3")){
                no_of_cabs = appCompatEditTexts.get(4).getText().toString();
            }

            // Logs the rows counted by count1 and count2, read from the front of the shared list.
            for(int i=0;i<count1; i++){
                System.out.println("Dynamic view text--   "+"count1"+getDynamicViews.get(i).getFnameET().getText().toString()+"  "+getDynamicViews.size());
            }
            for(int i=0;i<count2; i++){
                System.out.println("Dynamic view text--   "+"count2"+getDynamicViews.get(i).getFnameET().getText().toString());
            }
            mobilescm = "";
            lnamescm = "";
            fnamescm = "";
            // Joins each row's fields into parallel comma lists. For example, rows (A, 555) and
            // (B, 777) give fnamescm "A,B" and mobilescm "555,777". editCart splits these lists on
            // commas when it loads them back.
            for (int i = 0; i < getDynamicViews.size(); i++) {

                if(i < getDynamicViews.size()-1){
                    fnamescm = fnamescm + getDynamicViews.get(i).getFnameET().getText().toString() + ",";
                    lnamescm = lnamescm + getDynamicViews.get(i).getLnameET().getText().toString() + ",";
                    mobilescm = mobilescm + getDynamicViews.get(i).getMobileET().getText().toString() + ",";
                }
                else{
                    fnamescm = fnamescm + getDynamicViews.get(i).getFnameET().getText().toString();
                    lnamescm = lnamescm + getDynamicViews.get(i).getLnameET().getText().toString();
                    mobilescm = mobilescm + getDynamicViews.get(i).getMobileET().getText().toString();
                }
            }
            System.out.println("Outside----  "+ride_type+" //  "+way_type);

            // Ride type and way choose the time fields: type "2" reads time_et1 and
            // return_time_et1, and type "3" reads time_et11 and return_time_et111. One-way rides
            // send 00:00:00 and return timing type "0" instead of a return time.
            if(ride_type.equals("2") && way_type.equals("2")){
                start_time = appCompatEditTexts.get(9).getText().toString();
                return_timing = appCompatEditTexts.get(5).getText().toString();
                System.out.println("Inside----");
            }
            if(ride_type.equals("2") && way_type.equals("1")){
                start_time = appCompatEditTexts.get(9).getText().toString();
                return_timing = "00:00:00";
                return_timing_type = "0";
            }
            if(ride_type.equals("3") && way_type.equals("2")){
                start_time = appCompatEditTexts.get(12).getText().toString();
                return_timing = appCompatEditTexts.get(6).getText().toString();
                System.out.println("Inside----");
            }
            if(ride_type.equals("3") && way_type.equals("1")){
                start_time = appCompatEditTexts.get(12).getText().toString();
                return_timing_type = "0";
                return_timing = "00:00:00";
            }
        }
        catch(Exception e){
            e.printStackTrace();
            return;
        }

        try{
            // The addresses and coordinates come from the panel of the current ride type. A failed
            // lookup throws before its coordinate is assigned and the catch only logs it, so the
            // earlier value stays and the empty checks below may catch it.
            if(ride_type.equals("2")){
                pickup_address = appCompatEditTexts.get(7).getText().toString();
                dropoff_address = appCompatEditTexts.get(8).getText().toString();

                pickLat = String.valueOf(getLocationFromAddress(EditRide.this, appCompatEditTexts.get(7).getText().toString()).latitude);
                pickLng = String.valueOf(getLocationFromAddress(EditRide.this, appCompatEditTexts.get(7).getText().toString()).longitude);
                dropLat = String.valueOf(getLocationFromAddress(EditRide.this, appCompatEditTexts.get(8).getText().toString()).latitude);
                dropLng = String.valueOf(getLocationFromAddress(EditRide.this, appCompatEditTexts.get(8).getText().toString()).longitude);

            }
            if(ride_type.equals("3")){
                pickup_address = appCompatEditTexts.get(10).getText().toString();
                dropoff_address = appCompatEditTexts.get(11).getText().toString();

                pickLat = String.valueOf(getLocationFromAddress(EditRide.this, appCompatEditTexts.get(10).getText().toString()).latitude);
                pickLng = String.valueOf(getLocationFromAddress(EditRide.this, appCompatEditTexts.get(10).getText().toString()).longitude);
                dropLat = String.valueOf(getLocationFromAddress(EditRide.this, appCompatEditTexts.get(11).getText().toString()).latitude);
                dropLng = String.valueOf(getLocationFromAddress(EditRide.this, appCompatEditTexts.get(11).getText().toString()).longitude);

            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        try {
            System.out.println("check group ride---   "+start_date+" ,  "+endSelectedDates+"  ,   "+ride_type+"  /  "+no_of_cabs+"  / "+way_type+" //  "+fnamescm+" / "+lnamescm+" /  "+mobilescm+"  / "+start_time+" /  "+days_type+" /  "+start_time+" / "+return_timing+"  /  "+pickuptiming_type+" /  "+return_timing_type+"  /  "+pickup_address+"  "+dropoff_address+"   ??    "+pickLat+"   "+pickLng+"   "+dropLat+"   "+dropLng+"  "+fnamescm+"   "+lnamescm+"    "+mobilescm);
            // pickLat and pickLng count as missing only when both are empty, and likewise for the
            // drop pair.
            if(no_of_cabs.equals("")){
                showPopupMsg("Please enter number of cabs you required.");
                return;
            }
            else if(pickLat.equals("") && pickLng.equals("")){
                showPopupMsg("Please enter pickup location.");
                return;
            }
            else if(dropLat.equals("") && dropLng.equals("")){
                showPopupMsg("Please enter dropoff location.");
                return;
            }
            else if(pickup_address.equals("")){
                showPopupMsg("Please enter pickup location.");
                return;
            }
            else if(dropoff_address.equals("")){
                showPopupMsg("Please enter dropoff location.");
                return;
            }
            else if(start_date.equals("")){
                showPopupMsg("Please enter start date");
                return;
            }
            else if(way_type.equals("2") && endSelectedDates.equals("")){
                showPopupMsg("Please enter end date");
                return;
            }

            else if(start_time.equals("")){
                showPopupMsg("Please enter pickup time");
                return;
            }
            else if(pickuptiming_type.equals("")){
                showPopupMsg("Please select pickup timing type");
                return;
            }
            else if(way_type.equals("2") && return_timing.equals("")){
                showPopupMsg("Please enter return pickup time");
                return;
            }
            else if(way_type.equals("2") && return_timing_type.equals("")){
                showPopupMsg("Please select pickup timing type");
                return;
            }
            else if(fnamescm.equals("")){
                showPopupMsg("Please enter first name for number of cabs");
                return;
            }
            else if(lnamescm.equals("")){
                showPopupMsg("Please enter last name for number of cabs");
                return;
            }
            else if(mobilescm.equals("")){
                showPopupMsg("Please enter mobile number");
                return;
            }
            else{
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(EditRide.this);
                }
                progressDialog.setMessage("Please wait....");
                progressDialog.show();


                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);



                System.out.println("check group ride---  aftreeee edit ride  //  "+sharedPref.getStringData(Global_Utils.user_id)+"   ,  "+resultArrayList.get(Integer.parseInt(pos)).getOrder_refno()+fnamescm+" / "+lnamescm+" /  "+mobilescm+"  / "+start_time+" /  "+days_type+" /  "+start_time+" / "+return_timing+"  /  "+pickuptiming_type+" /  "+return_timing_type+"  /  "+pickup_address+"  "+dropoff_address+"   ??    "+pickLat+"   "+pickLng+"   "+dropLat+"   "+dropLng+"  "+fnamescm+"   "+lnamescm+"    "+mobilescm);
                // Same positional call as the routine path. Here the names and mobiles are the
                // comma lists, and the times and timing types come from the fields gathered above.
                retrofit2.Call<ArrayList<Error_msg_response>> call = apiInterface.editRide(sharedPref.getStringData(Global_Utils.user_id), resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getRide_id(), ride_type, no_of_cabs, way_type, fnamescm, lnamescm, mobilescm, pickLat, pickLng, dropLat, dropLng, start_date, endSelectedDates, days_type, start_time, return_timing, pickuptiming_type, return_timing_type, pickup_address, dropoff_address,resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getHoliday_marked_date(),"","");

                call.enqueue(new retrofit2.Callback<ArrayList<Error_msg_response>>() {

                    public void onResponse(retrofit2.Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {
                        try {
                            System.out.println("Response is--- Edit GroupRide " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                            // This path accepts two success messages, "Ride Added Successfully."
                            // and "Ride Added into Cart.", and both close the screen on OK. The
                            // listed error message keeps the screen open, and any other reply gets
                            // a toast and an alert.
                            if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("Ride Added Successfully.")) {

                                already_registered_popup.show();
                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());

                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            already_registered_popup.dismiss();
                                            finish();

                                        }
                                        catch(Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                progressDialog.dismiss();

                            } else  if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("Ride Added into Cart.")) {

                                already_registered_popup.show();
                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());

                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            already_registered_popup.dismiss();
                                            finish();

                                        }
                                        catch(Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                progressDialog.dismiss();

                            } else if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().equals("Some error found.Please check.")) {
                                already_registered_popup.show();
                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);
                                msg.setText(response.body().get(0).getMsg());

                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            already_registered_popup.hide();
                                        }
                                        catch(Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                progressDialog.dismiss();
                            } else {
                                Toast.makeText(EditRide.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();


                                progressDialog.dismiss();
                                AlertDialog.Builder builder = new AlertDialog.Builder(EditRide.this);
                                builder.setMessage(response.body().get(0).getMsg().toString());
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        }
                        catch(Exception e){
                            e.printStackTrace();
                            progressDialog.dismiss();

                        }
                    }

                    // On a transport failure the progress dialog is dismissed and the error is
                    // shown as a toast.
                    @Override
                    public void onFailure(retrofit2.Call<ArrayList<Error_msg_response>> call, Throwable t) {
                        System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                    }
                });

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, to an English name, so 4
     * gives "Wednesday". A null date makes setTime throw, and the catch turns that into "".
     */
    public String weekOfDate(Date date)

    {


        String dayOfWeek = "";
        try {


            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int w = c.get(Calendar.DAY_OF_WEEK);
            System.out.println("Day of week---  " + w);
            if (w == 2) {
                dayOfWeek = "Monday";
            } else if (w == 3) {
                dayOfWeek = "Tuesday";
            } else if (w == 4) {
                dayOfWeek = "Wednesday";
            } else if (w == 5) {
                dayOfWeek = "Thursday";
            } else if (w == 6) {
                dayOfWeek = "Friday";
            } else if (w == 7) {
                dayOfWeek = "Saturday";
            } else if (w == 1) {
                dayOfWeek = "Sunday";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayOfWeek;
    }
    /**
     * Parses yyyy-MM-dd to midnight of that day in the default time zone. A string that does not
     * parse is logged and returns null, and weekOfDate then gives "". Parsing is lenient, so
     * out-of-range parts roll over; month 13, for example, moves into the next year.
     */
    public Date converStringToDate(String DateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");

        Date convertedDate = null;
        try {
            convertedDate = dateFormat.parse(DateString);
            System.out.println(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }





    /**
     * Opens either a date dialog or the place search, but only once the five permissions are held.
     */
    public void pickWithPermissions() {

        // Date dialogs and the place search both open only once all five permissions are granted.
        // Otherwise the request goes out and onRequestPermissionsResult opens the same thing
        // afterwards. pickingDate picks the branch: true opens a date dialog for selected_date_Ride,
        // false starts place autocomplete for the field recorded in pick.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Do something, when permissions are already granted

            if (pickingDate) {
                // Code "5" loads the calendar items for the start dialog before showing it. "6"
                // does the same for the end dialog and also copies the start date's day, month and
                // weekday into that dialog's header.
                if (selected_date_Ride.equals("5")) {
                    handler = new Handler();
                    handler.post(calendarUpdater);
                    material_start_date.show();

                }
                else
                    if(selected_date_Ride.equals("6")){
                    handler1 = new Handler();
                    handler1.post(calendarUpdater1);

                    material_end_date.show();
                    // start_date is split on "-", and parts 0 to 2 are read as year, month and
                    // day. onClick makes sure it is non-empty before this runs.
                    String[] parts = start_date.split("-");
                    start_date2.setText(String.valueOf(parts[2]));
                    try{
                        start_month2.setText(String.valueOf(getMonth(Integer.parseInt(parts[1]))+" "+parts[0]));

                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                    start_day2.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start_cal.getSelectedDates().get(0).getTime()))));


                }
                    else
                        if(selected_date_Ride.equals("1")){

                    material_GP.show();
                }
                    else
                            if(selected_date_Ride.equals("2")){
                    material_GP.show();

                }
                            else
                                if(selected_date_Ride.equals("3")){
                    material_GP.show();

                }
                    else
                                    if(selected_date_Ride.equals("4")){
                    material_GP.show();

                }

            }
            else {
                // Places is initialised on every search with the key from resources. The request
                // asks only for position, name and address components.
                Places.initialize(this, getResources().getString(R.string.google_maps_key));

                // Create a new Places client instance.
                Places.createClient(this);
                fields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.NAME, Place.Field.ADDRESS_COMPONENTS);

                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields).build(this);
                startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
            }

        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            // Asks for all five permissions together. The answer arrives in
            // onRequestPermissionsResult under PERMISSIONS_REQUEST.
            requestPermissions(new String[]{Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSIONS_REQUEST);

        }
    }
    /**
     * Passed with the permission request and matched in onRequestPermissionsResult. Any other code
     * goes to the superclass.
     */
    public static final int PERMISSIONS_REQUEST = 1;
    public static final int REQUEST_CODE_EVENT_LOCATION = 44;
    public static final int REQUEST_CODE_AGENDA_LOCATION = 55;
    /**
     * Repeats pickWithPermissions' opening step after the user answers, using the pickingDate,
     * selected_date_Ride and pick values set before the request. Exceptions, such as fewer than
     * five entries in permissions, are logged and nothing opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (requestCode == PERMISSIONS_REQUEST) {
                // The five results are read by position, in the order requested in
                // pickWithPermissions. An interrupted request delivers empty arrays, and nothing
                // opens. Any answer, grant or denial, opens what the user tapped.
                if (grantResults.length > 0) {
                    // Grants are checked again with checkSelfPermission for each requested name,
                    // rather than by reading grantResults.
                    if (ActivityCompat.checkSelfPermission(this, permissions[0]) ==
                            PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permissions[1]) ==
                            PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permissions[2]) ==
                            PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permissions[3]) ==
                            PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permissions[4]) ==
                            PackageManager.PERMISSION_GRANTED) {
                        //user granted permissions
                        if (pickingDate) {
                            if (selected_date_Ride.equals("5")) {
                                handler = new Handler();
                                handler.post(calendarUpdater);
                                material_start_date.show();
                            }
                            else
                                if(selected_date_Ride.equals("6")){
                                handler1 = new Handler();
                                handler1.post(calendarUpdater1);

                                material_end_date.show();
                                String[] parts = start_date.split("-");
                                start_date2.setText(String.valueOf(parts[2]));
                                try{
                                    start_month2.setText(String.valueOf(getMonth(Integer.parseInt(parts[1]))+" "+parts[0]));

                                }
                                catch(Exception e){
                                    e.printStackTrace();
                                }
                                start_day2.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start_cal.getSelectedDates().get(0).getTime()))));


                            }
                                else
                                    if(selected_date_Ride.equals("1")){

                                material_GP.show();
                            }
                            else
                                if(selected_date_Ride.equals("2")){
                                material_GP.show();

                            }
                            else
                                if(selected_date_Ride.equals("3")){
                                material_GP.show();

                            }
                            else
                                if(selected_date_Ride.equals("4")){
                                material_GP.show();

                            }
                        } else {
                            Places.initialize(this, getResources().getString(R.string.google_maps_key));

                            // Create a new Places client instance.
                            Places.createClient(this);
                            fields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.NAME, Place.Field.ADDRESS_COMPONENTS);

                            // Start the autocomplete intent.
                            Intent intent = new Autocomplete.IntentBuilder(
                                    AutocompleteActivityMode.FULLSCREEN, fields).build(this);
                            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
                        }

                    } else if (pickingDate) {
                        if (selected_date_Ride.equals("5")) {
                            handler = new Handler();
                            handler.post(calendarUpdater);
                            material_start_date.show();
                        }
                        else
                            if(selected_date_Ride.equals("6")){
                            handler1 = new Handler();
                            handler1.post(calendarUpdater1);

                            material_end_date.show();
                            String[] parts = start_date.split("-");
                            start_date2.setText(String.valueOf(parts[2]));
                            try{
                                start_month2.setText(String.valueOf(getMonth(Integer.parseInt(parts[1]))+" "+parts[0]));

                            }
                            catch(Exception e){
                                e.printStackTrace();
                            }
                            start_day2.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start_cal.getSelectedDates().get(0).getTime()))));


                        }
                        else
                                if(selected_date_Ride.equals("1")){

                                material_GP.show();
                            }
                            else
                                if(selected_date_Ride.equals("2")){
                                material_GP.show();

                            }
                            else
                                if(selected_date_Ride.equals("3")){
                                material_GP.show();

                            }
                            else
                                    if(selected_date_Ride.equals("4")){
                                material_GP.show();

                            }

                    } else {
                        // The place search also starts here without the location grant.
                        Places.initialize(this, getResources().getString(R.string.google_maps_key));

                        // Create a new Places client instance.
                        Places.createClient(this);
                        fields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.NAME, Place.Field.ADDRESS_COMPONENTS);

                        // Start the autocomplete intent.
                        Intent intent = new Autocomplete.IntentBuilder(
                                AutocompleteActivityMode.FULLSCREEN, fields).build(this);
                        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
                    }
                }

            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forward-geocodes text to the first of up to five matches. It returns null when the geocoder
     * gives a null list or on an IOException. An empty list throws IndexOutOfBoundsException to
     * the caller, whose catch handles it.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                return null;
            }
            Address location = address.get(0);

            p1 = new LatLng(location.getLatitude(), location.getLongitude());

        } catch (IOException ex) {

            ex.printStackTrace();
        }

        return p1;
    }
    /**
     * Resets the form state and fills the panel for ride type "1", "2" or "3" from the entry at
     * pos; any other value changes nothing. The whole body is in one try, so an exception stops
     * filling partway through. Order matters because each setChecked fires the listeners set in
     * onCreate, which rewrite way_type, days_type and visibility. That is why the data-driven
     * choices come after the defaults.
     */
    public void editCart(String ride_type){

        try {

            // The parameter shadows the field. this.ride_type stores the code that the submit
            // methods read.
            if(ride_type.equals("1")){

                this.ride_type = "";
                this.ride_type = "1";

                no_of_cabs = "1";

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
                count1 = 0;
                count2 = 0;
                pickuptiming_type= "";
                return_timing_type= "";

                startGP = "";
                endGP = "";
                selected_date_Ride = "";
                end_date_Ride = "";

                // Checks one-way in all three way groups, each of which fires its listener, and
                // unchecks the timing radios. The timing types were already reset to "" above.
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

                // days_type comes from the first sub-entry. Checking the matching radio also
                // restyles the weekday chips through the days_layout listener.
                if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDays_type().equals("1")) {
                    days_type = "1";
                    radioButtons.get(16).setChecked(true);
                    radioButtons.get(17).setChecked(false);
                    radioButtons.get(18).setChecked(false);
                } else
                    if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDays_type().equals("2")) {
                    days_type = "2";

                    radioButtons.get(17).setChecked(true);
                    radioButtons.get(16).setChecked(false);
                    radioButtons.get(18).setChecked(false);
                }
                    else
                        if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDays_type().equals("3")) {
                    days_type = "3";
                    radioButtons.get(18).setChecked(true);
                    radioButtons.get(17).setChecked(false);
                    radioButtons.get(16).setChecked(false);
                }

                // Runs after the defaults above so that the stored way wins.
                if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("1")) {
                    way_type = "1";
                    radioButtons.get(0).setChecked(true);
                    radioButtons.get(1).setChecked(false);
                } else
                    if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("2")) {
                    way_type = "2";
                    radioButtons.get(0).setChecked(false);
                    radioButtons.get(1).setChecked(true);
                }

                // The active tab gets the gray background and colorPrimaryDark text, and the
                // others get white backgrounds and black text. Only the active panel is visible.
                linearLayouts.get(4).setBackgroundResource(R.drawable.round_corner_gray_a);
                linearLayouts.get(5).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(6).setBackgroundResource(R.drawable.round_corner_white_a);
                //Update colors
                linearLayouts.get(1).setVisibility(View.VISIBLE);
                linearLayouts.get(2).setVisibility(View.GONE);
                linearLayouts.get(3).setVisibility(View.GONE);

                textViewList.get(1).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textViewList.get(2).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(3).setTextColor(getResources().getColor(R.color.black));
                //relative_layouts
                relativeLayouts.get(0).setVisibility(View.VISIBLE);
                relativeLayouts.get(1).setVisibility(View.GONE);
                relativeLayouts.get(2).setVisibility(View.GONE);

                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);

                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);

                //ride type 1 here
                editTexts.get(0).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getFirst_name());
                editTexts.get(1).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getLast_name());
                editTexts.get(2).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getMobile());
                appCompatEditTexts.get(0).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_address());
                appCompatEditTexts.get(1).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDropoff_address());
                appCompatEditTexts.get(2).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_time());


                // Every sub-entry contributes its start date, in list order. For example, entries
                // with start days d1, d2 and d3 give start_date "d1,d2,d3" and end_date "d3".
                for (int i=0; i< resultArrayList.get(Integer.parseInt(pos)).getSub_data().size(); i++){
                    selectedDates.add(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(i).getStart_date());
                }

                start_date = "";
                end_date = "";

                for(int i = 0; i < selectedDates.size(); i++){
                    if(i < selectedDates.size() - 1){
                        start_date = start_date+selectedDates.get(i)+",";
                    }
                    else{
                        start_date = start_date+selectedDates.get(i);
                    }

                    if(i == selectedDates.size()-1){
                        end_date = "";
                        end_date = selectedDates.get(i);
                    }
                }

                // The RR start triple shows the first collected date. The RR end triple below
                // shows sub-entry 0's own end date. Both use Global_Utils for the month and
                // weekday names.
                String[] splitDates = selectedDates.get(0).split("-");
                textViewList.get(19).setText(splitDates[2]);
                textViewList.get(20).setText(Global_Utils.getMonth(Integer.parseInt(splitDates[1]))+" "+splitDates[0]);
                textViewList.get(21).setText(Global_Utils.weekOfDate(converStringToDate(selectedDates.get(0))));


                String[] splitDates1 = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date().split("-");
                textViewList.get(22).setText(splitDates1[2]);
                textViewList.get(23).setText(Global_Utils.getMonth(Integer.parseInt(splitDates1[1]))+" "+splitDates1[0]);
                textViewList.get(24).setText(Global_Utils.weekOfDate(converStringToDate(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date())));

            }


            else if(ride_type.equals("2")){

                this.ride_type = "";
                this.ride_type = "2";

                // no_of_cabs starts empty and is read again from cab_et at submit time.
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
                pickuptiming_type= "";
                return_timing_type= "";
                count1 = 0;
                count2 = 0;
                startGP = "";
                endGP = "";
                selected_date_Ride = "";
                end_date_Ride = "";

                appCompatEditTexts.get(5).setText("");
                appCompatEditTexts.get(7).setText("");
                appCompatEditTexts.get(8).setText("");
                appCompatEditTexts.get(9).setText("");


                radioButtons.get(0).setChecked(true);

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

                // The stored way is applied through the GR pair, whose listener also shows or
                // hides the return inputs.
                if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("1")) {
                    way_type = "1";
                    radioButtons.get(2).setChecked(true);
                    radioButtons.get(3).setChecked(false);
                } else
                    if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("2")) {
                    way_type = "2";
                    radioButtons.get(2).setChecked(false);
                    radioButtons.get(3).setChecked(true);
                }

                linearLayouts.get(4).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(5).setBackgroundResource(R.drawable.round_corner_gray_a);
                linearLayouts.get(6).setBackgroundResource(R.drawable.round_corner_white_a);
                //Update colors
                linearLayouts.get(1).setVisibility(View.GONE);
                linearLayouts.get(2).setVisibility(View.VISIBLE);
                linearLayouts.get(3).setVisibility(View.GONE);

                textViewList.get(1).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(2).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textViewList.get(3).setTextColor(getResources().getColor(R.color.black));
                //relative_layouts
                relativeLayouts.get(0).setVisibility(View.GONE);
                relativeLayouts.get(1).setVisibility(View.VISIBLE);
                relativeLayouts.get(2).setVisibility(View.GONE);

                //ride type group layouts
                appCompatEditTexts.get(5).setVisibility(View.GONE);
                textViewList.get(4).setVisibility(View.GONE);
                linearLayouts.get(8).setVisibility(View.GONE);


                //end ride type group layouts
                linearLayouts.get(7).removeAllViews();

                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);

                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);

                //ride type 2 here

                appCompatEditTexts.get(5).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getReturnpickup_time());

                appCompatEditTexts.get(7).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_address());
                appCompatEditTexts.get(8).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDropoff_address());
                appCompatEditTexts.get(9).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_time());

                count1 = 0;
                count2 = 0;

                String firstnames[] = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getFirst_name().split(",");

                String lastnames[] = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getLast_name().split(",");

                String mobiles[] = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getMobile().split(",");

                // Adds one row per stored cab, capped at five by onAddField, and after the last
                // row fills every row by position from the comma lists. For example, no_of_cabs
                // "2" with first names "A,B" fills rows A and B. Fewer list entries than rows
                // throws, and editCart's catch ends the filling there.
                for (int i=0; i< Integer.parseInt(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getNo_of_cabs()); i++){
                    onAddField();
                    if(i == Integer.parseInt(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getNo_of_cabs())-1){
                        System.out.println("getDynamicViews.get(j).getFnameET()--   "+Integer.parseInt(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getNo_of_cabs())+" ,,   "+getDynamicViews.size());
                        for (int j=0; j< getDynamicViews.size(); j++){
                            getDynamicViews.get(j).getFnameET().setText(firstnames[j]);
                            getDynamicViews.get(j).getLnameET().setText(lastnames[j]);
                            getDynamicViews.get(j).getMobileET().setText(mobiles[j]);

                        }

                    }
                }

                // The GR start triple shows the stored start date.
                String[] splitDates = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date().split("-");
                textViewList.get(16).setText(splitDates[2]);
                textViewList.get(17).setText(Global_Utils.getMonth(Integer.parseInt(splitDates[1]))+" "+splitDates[0]);
                textViewList.get(18).setText(Global_Utils.weekOfDate(converStringToDate(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date())));

                // A one-way ride has end date "0000-00-00", whose month 0 getMonth cannot name.
                if (!resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date().equals("0000-00-00")) {
                String[] splitDates1 = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date().split("-");
                textViewList.get(13).setText(splitDates1[2]);
                textViewList.get(14).setText(Global_Utils.getMonth(Integer.parseInt(splitDates1[1]))+" "+splitDates1[0]);
                textViewList.get(15).setText(Global_Utils.weekOfDate(converStringToDate(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date())));
                }


                // startGP and endGP keep the stored dates unchanged, so resubmitting without
                // opening a dialog sends them back as they were, including "0000-00-00" for a
                // one-way ride.
                startGP = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date();
                endGP = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date();
                System.out.println("Way type check---   "+resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type());
                // Shows the return inputs again for two-way rides, after they were hidden above.
                if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("2")) {
                    appCompatEditTexts.get(5).setVisibility(View.VISIBLE);
                    textViewList.get(4).setVisibility(View.VISIBLE);
                    linearLayouts.get(8).setVisibility(View.VISIBLE);
                    views.get(0).setVisibility(View.VISIBLE);
                }

            }
            else
            if(ride_type.equals("3")){

                this.ride_type = "";
                this.ride_type = "3";

                no_of_cabs = "";

                start_date = "";
                end_date = "";

                pickLat = "";
                pickLng = "";
                pickup_address = "";
                dropoff_address = "";
                dropLat = "";
                dropLng = "";
                count1 = 0;
                count2 = 0;
                way_type = "1";
                days_type = "1";
                pickuptiming_type= "";
                return_timing_type= "";
                startGP = "";
                endGP = "";
                selected_date_Ride = "";
                end_date_Ride = "";

                // Clears the PR fields before refilling them from the stored entry.
                appCompatEditTexts.get(6).setText("");
                appCompatEditTexts.get(10).setText("");
                appCompatEditTexts.get(11).setText("");
                appCompatEditTexts.get(12).setText("");

                // Checks one-way in the first two way groups, firing their listeners; the PR group
                // follows the stored way below.
                radioButtons.get(0).setChecked(true);
                radioButtons.get(2).setChecked(true);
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


                linearLayouts.get(4).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(5).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(6).setBackgroundResource(R.drawable.round_corner_gray_a);
                //Update colors
                linearLayouts.get(1).setVisibility(View.GONE);
                linearLayouts.get(2).setVisibility(View.GONE);
                linearLayouts.get(3).setVisibility(View.VISIBLE);

                textViewList.get(1).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(2).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(3).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                //relative_layouts
                relativeLayouts.get(0).setVisibility(View.GONE);
                relativeLayouts.get(1).setVisibility(View.GONE);
                relativeLayouts.get(2).setVisibility(View.VISIBLE);

                // This panel's return inputs are hidden before the way radio below fires its
                // listener, which shows them again for way "2".
                appCompatEditTexts.get(6).setVisibility(View.GONE);
                textViewList.get(5).setVisibility(View.GONE);
                linearLayouts.get(9).setVisibility(View.GONE);

                // Clears earlier PR rows to match count2 being reset to 0.
                linearLayouts.get(11).removeAllViews();

                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);

                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);

                // Runs after the hiding above, so the select_way11 listener has the last word on
                // the PR return inputs and the end-date layout.
                if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("1")) {
                    way_type = "1";
                    radioButtons.get(4).setChecked(true);
                    radioButtons.get(5).setChecked(false);
                } else
                    if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("2")) {
                    way_type = "2";
                    radioButtons.get(4).setChecked(false);
                    radioButtons.get(5).setChecked(true);
                }

                //ride type 3 here

                appCompatEditTexts.get(6).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getReturnpickup_time());
                appCompatEditTexts.get(10).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_address());
                appCompatEditTexts.get(11).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDropoff_address());
                appCompatEditTexts.get(12).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_time());

                count2 = 0;
                count1 = 0;

                // The PR start and end triples show the stored dates, and the end triple is
                // skipped for "0000-00-00".
                String[] splitDates = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date().split("-");
                textViewList.get(7).setText(splitDates[2]);
                textViewList.get(8).setText(Global_Utils.getMonth(Integer.parseInt(splitDates[1]))+" "+splitDates[0]);
                textViewList.get(9).setText(Global_Utils.weekOfDate(converStringToDate(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date())));

                if (!resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date().equals("0000-00-00")) {
                String[] splitDates1 = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date().split("-");
                textViewList.get(10).setText(splitDates1[2]);
                textViewList.get(11).setText(Global_Utils.getMonth(Integer.parseInt(splitDates1[1]))+" "+splitDates1[0]);
                textViewList.get(12).setText(Global_Utils.weekOfDate(converStringToDate(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date())));
                }


                startGP = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date();
                endGP = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date();

                String firstnames[] = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getFirst_name().split(",");

                String lastnames[] = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getLast_name().split(",");

                String mobiles[] = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getMobile().split(",");
                System.out.println("Get number of cabs in ppride---   "+resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getNo_of_cabs());
                // Same row rebuild as the GR branch, through onAddFieldPurpose, filling rows from
                // the comma lists after the last one is added.
                for (int i=0; i< Integer.parseInt(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getNo_of_cabs()); i++){
                    onAddFieldPurpose();

                    if(i == Integer.parseInt(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getNo_of_cabs())-1){
                        for (int j=0; j< getDynamicViews.size(); j++){
                            getDynamicViews.get(j).getFnameET().setText(firstnames[j]);
                            getDynamicViews.get(j).getLnameET().setText(lastnames[j]);
                            getDynamicViews.get(j).getMobileET().setText(mobiles[j]);

                        }

                    }
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * End-grid twin of refreshCalendar. handler1 exists only after the "6" branch has opened the
     * end dialog.
     */
    public void refreshCalendar1() {
        TextView title1 = end_date_popup.findViewById(R.id.title);

        adapter1.refreshDays();
        adapter1.notifyDataSetChanged();
        handler1.post(calendarUpdater1); // generate some calendar items

        if (Build.VERSION.SDK_INT >= 3) {
            title1.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        }


    }
}
