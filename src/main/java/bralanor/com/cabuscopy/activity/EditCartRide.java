/*
 * Edits one ride already in the cart. onCreate reads three intent extras: the cart list, the row
 * index and the ride type code. It then builds five date dialogs, wires every control and finally
 * calls editCart, which copies row pos of resultArrayList into the matching form. The user changes
 * dates through three full-screen calendar dialogs and two grid dialogs, times through
 * TimePickerDialogs, addresses through the Places autocomplete screen, and passengers through
 * inflated rows. Each choice lands in shared string fields, several of them static, and the submit
 * paths check those fields in a fixed order and send them with ApiInterface.editCartRide under the
 * item's ride cart id. Date taps and address taps both pass through pickWithPermissions, which
 * routes on pickingDate and selected_date_Ride, so both must be set before it is called.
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
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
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
import bralanor.com.cabuscopy.calendar.EditCartCalendarAdapter;
import bralanor.com.cabuscopy.calendar.EndDateEditCartCalendarAdapter;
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
import java.text.Format;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for editing a ride already in the cart. It fills dates from a picker, keeps up to five
 * passenger rows, and resends the edited ride with editCartRide.
 *
 * Screen for editing a ride already in the cart. Its form is filled from resultArrayList by
 * editCart, with one layout per ride type.
 */
public class EditCartRide extends AppCompatActivity implements View.OnClickListener {

    /**
     * month is the month both grid dialogs show: setNextMonth and setPreviousMonth move it, and
     * the grid titles format it as "MMMM yyyy". itemmonth starts as a clone of it, and each
     * calendar updater moves that clone one day forward per stored date without resetting it
     * between runs.
     */
    public GregorianCalendar month,itemmonth;// calendar instances.

    /**
     * Adapters of the start-date and end-date grid dialogs. Both are built over the same month
     * object and the same isCheckedArray, so moving the month or marking a cell changes what both
     * grids read on their next refresh.
     */
    public EditCartCalendarAdapter adapter;// adapter instance
    public EndDateEditCartCalendarAdapter adapter1;// adapter instance

    /**
     * Created only in pickWithPermissions and onRequestPermissionsResult, right before the
     * matching updater is posted. refreshCalendar posts on handler and refreshCalendar1 posts on
     * handler1, so they expect the matching calendar dialog to have been opened at least once.
     */
    public Handler handler,handler1;
    /**
     * Scratch list that both calendar updaters clear and refill from Utility.startDates before
     * handing it to their adapter.
     */
    public ArrayList<String> items; // container to store calendar items
    /**
     * Calendar events returned by Utility.readCalendarEvent inside the updaters; the code shown
     * here only writes them to the log.
     */
    ArrayList<String> event;
    /**
     * Request code that pickWithPermissions passes to requestPermissions and that the switch in
     * onRequestPermissionsResult matches; any other code is passed on to the superclass.
     */
    public final static int PERMISSIONS_REQUEST = 1;

    /**
     * pickingDate tells pickWithPermissions, and later the permission result, which screen to
     * open: true for one of the date dialogs, false for the Places autocomplete screen. The date
     * layouts in onClick set it true and every address field tap sets it false, so the most recent
     * tap decides. startRoutineDate is set by the two routine date layouts in onClick.
     */
    boolean pickingDate=false;
    boolean startRoutineDate = false;

    /**
     * Place fields requested from the autocomplete screen, rebuilt on each open. LAT_LNG is needed
     * because onActivityResult reads getLatLng for coordinates and the distance check, and NAME
     * and ADDRESS together form the text written into the tapped address field.
     */
    private List<Place.Field> fields;
    /**
     * Cell of the most recently tapped grid day; the grid handlers recolour it to show whether
     * that date is now selected or cleared.
     */
    TextView gv;

    LinearLayout start_end_layout;

    /**
     * Header views of the three full-screen calendar dialogs. Suffix 1 belongs to
     * material_start_date, 2 to material_end_date and 3 to material_GP. Each set shows the day
     * number, the "Month yyyy" text and the weekday of the chosen start and end.
     */
    TextView start_date1,start_date2,start_date3,start_month1,start_month2,start_month3,start_day1,start_day2,start_day3;

    TextView end_date1,end_date2,end_date3,end_month1,end_month2,end_month3,end_day1,end_day2,end_day3;

    /**
     * Option codes stay "" until the matching radio is chosen. way_type is "1" for one way and "2"
     * for two way. days_type is "1" for all days, "2" for weekdays and "3" for custom. The timing
     * types are "1" for flexible and "2" for radio taxi. start_date and end_date hold
     * "yyyy-MM-dd", or from the grid dialogs a comma-joined list of such dates.
     *
     * Stays empty until set, and must be in yyyy-MM-dd form before code "6" is handled.
     *
     * Form state as strings, all "" when unset. start_date and end_date hold comma-joined
     * yyyy-MM-dd lists. way_type is "1" or "2", and days_type is "1", "2" or "3".
     */
    String start_date="",end_date="",ride_type="",pickLat="",pickLng="",dropLat="",dropLng="",no_of_cabs="",way_type="",days_type="";
    /**
     * Sent as pickuptiming_type and return_timing_type. The radio listeners registered in onCreate
     * set them; addGroupRide forces return_timing_type to "0" for one-way group and purpose rides,
     * and addRoutineRide rejects "" and "0" for a two-way ride.
     */
    String pickuptiming_type="",return_timing_type="";
    /**
     * days_difference_GP and end_days_difference show the day count between start and end inside
     * their dialogs; the done views close dialogs; count shows MainActivity.cartCount.
     */
    TextView days_difference_GP,end_days_difference,count,done_GP,end_done,end_return_date,done_end,start_return_date,done_start,cancel_start_cancel_end,done;
    LinearLayout end_layout_GP,end_end_layout;
    /**
     * start_time and end_time hold picked times as hour and minute joined by ":" without padding,
     * so 9 and 5 give "9:5"; the return-time pickers parse both with "HH:mm" to compare them.
     * editCart also loads start_time from the stored pickup time. end_time starts unset. pick
     * holds the address field code "1" to "6" that onActivityResult reads.
     */
    String end_time,start_time="",pick="",drop="",flexible_timing_msg="",radio_taxi_msg="";

    /**
     * Shown while an edit request is in flight and dismissed on every response branch, on
     * exceptions in the handler and on failure.
     */
    ProgressDialog progressDialog;
    public static final int REQUEST_CODE_EVENT_LOCATION = 44;
    /**
     * desc and date are replaced on each grid tap, and desc is set to null again at the end of the
     * tap; the shown code stores nothing in either list.
     */
    ArrayList<String> desc;
    ArrayList<String> date;

    /**
     * ButterKnife fills this list in the order of the ids, so every get(n) here depends on that
     * order. 0 is submit, 1 to 3 the three tab labels, 4, 5 and 28 labels hidden with the return
     * time of types "2", "3" and "1", 6 submit1. Slots 7 to 12 hold start and end day, month and
     * weekday for codes "1" and "2"; 13 to 15 end and 16 to 18 start for codes "4" and "3"; 19 to
     * 21 start and 22 to 24 end for codes "5" and "6". 25 is submit12, 26 title, 27 optional.
     */
    @BindViews({R.id.submit,R.id.routine_ride_text,R.id.group_ride_text,R.id.purpose_ride_text,R.id.text71,R.id.text712,
            R.id.submit1,
            R.id.start_date_PR,R.id.start_month_PR,R.id.start_day_PR,R.id.end_date_PR,R.id.end_month_PR,
            R.id.end_day_PR,
            R.id.end_date_GR,R.id.end_month_GR,R.id.end_day_GR,R.id.start_date_GR,R.id.start_month_GR,R.id.start_day_GR,
            R.id.start_date_RR,R.id.start_month_RR,R.id.start_day_RR,R.id.end_date_RR,R.id.end_month_RR,
            R.id.end_day_RR, R.id.submit12,R.id.title,R.id.optional,R.id.text713})
    List<TextView> textViewList;

    /**
     * Order-dependent like textViewList. 0, 10, 12, 13, 14 and 15 are date layouts routed through
     * onClick; 1 to 3 are the form sections editCart shows one at a time; 4 to 6 carry backgrounds
     * marking the active ride type; 7 and 11 are the passenger row containers of types "2" and
     * "3"; 8, 9 and 18 hide with the return time of types "2", "3" and "1"; 16 opens the cart; 17
     * is the routine end-date row; 20 and 21 are hidden by the multi-passenger branches.
     */
    @BindViews({R.id.start_date_layout,R.id.routine_ride_tab,R.id.group_ride_tab,R.id.purpose_ride_tab,R.id.routine_ride,R.id.group_ride,R.id.purpose_ride,R.id.person_group_details,R.id.check_box1_GR,R.id.check_box112,R.id.start_date_layout1,R.id.person_group_details2,R.id.start_date_layout11,R.id.end_date_layout_PR,R.id.end_date_layout_GR,
               R.id.end_date_layout,R.id.cart_layout,R.id.end_r_date,R.id.check_box113,R.id.date_layout,R.id.cab_number_layout,R.id.cab_number_layout1})
    List<LinearLayout> linearLayouts;

    /**
     * Day chips Monday to Sunday at indexes 0 to 6. A chip counts as chosen while its background
     * is round_corner_kesari, and its daysName label is the three-letter form "Mon" to "Sun".
     */
    @BindViews({R.id.m,R.id.t,R.id.w,R.id.th,R.id.f,R.id.s,R.id.sun})
    List<TextView> textViewList1;

    ArrayList<TextView> textViews;

    /**
     * The text containers of date_popup and end_date_popup; each tap in the matching grid removes
     * all their children.
     */
    LinearLayout rLayout,rLayout1;
    /**
     * 0, 1 and 2 choose the way type of the type "1", "2" and "3" forms, and editCart hides all
     * three. 3 chooses the days type. 4, 5 and 7 set pickuptiming_type, while 6, 8 and 9 set
     * return_timing_type.
     */
    @BindViews({R.id.select_way,R.id.select_way1,R.id.select_way11,R.id.days_layout,R.id.time_flexibility,R.id.time_flexibility1,
                R.id.time_flexibility1_GR,R.id.time_flexibility111,R.id.time_flexibility112,R.id.time_flexibility113})
    List<RadioGroup> radioGroups;

    /**
     * Pairs in id order: 0 and 1, 2 and 3, 4 and 5 are the one-way and two-way buttons of way
     * groups 0, 1 and 2. 6 and 7, 8 and 9, 10 and 11, 12 and 13, 14 and 15, 19 and 20 are flexible
     * and radio taxi pairs. 16, 17 and 18 are the all days, weekdays and custom buttons.
     */
    @BindViews({R.id.radio_one,R.id.radio_two,R.id.radio_one1,R.id.radio_two1,R.id.radio_one11,R.id.radio_two11,
                R.id.flexible_time111,R.id.radio_taxi111,R.id.flexible_time112,R.id.radio_taxi112,
                R.id.flexible_time1,R.id.radio_taxi1,R.id.flexible_time1_GR,R.id.radio_taxi1_GR,R.id.flexible_time,R.id.radio_taxi,R.id.all,R.id.week,R.id.custom,
                R.id.flexible_time113,R.id.radio_taxi113})
    List<RadioButton> radioButtons;

    /**
     * 0 up and 1 down add and remove type "2" passenger rows, 2 up1 and 3 down1 do the same for
     * type "3", and 4 closes the screen; all five route through onClick.
     */
    @BindViews({R.id.up,R.id.down,R.id.up1,R.id.down1,R.id.back})
    List<ImageView> imageViews;

    /**
     * Dividers that hide and show with the return-time rows: 0 with ride type "2", 1 with type "3"
     * and 2 with type "1".
     */
    @BindViews({R.id.gl4,R.id.pl4,R.id.pl5})
    List<View> views;

    /**
     * Twelve info icons: even indexes show flexible_timing_msg and odd indexes show
     * radio_taxi_msg.
     */
    @BindViews({R.id.report1,R.id.report2,R.id.report46,R.id.report36,R.id.report11,R.id.report21,R.id.report14,R.id.report24,R.id.report15,R.id.report25,R.id.report16,R.id.report26})
    List<ImageView> getImageViews;

    /**
     * First name, last name and mobile of the single passenger of ride type "1"; addRoutineRide
     * requires the mobile to be exactly 10 characters. The trailing comma in the id list is legal
     * Java.
     */
    @BindViews({R.id.fname_et,R.id.lname_et,R.id.mobile_number_et,})
    List<AppCompatEditText> editTexts;

    /**
     * One profile check box per form: 0 for ride type "1", 1 for type "2", 2 for type "3".
     * Checking one copies the saved profile name and mobile into that form's first passenger;
     * unchecking clears those fields.
     */
    @BindViews({R.id.terms,R.id.terms1,R.id.terms2})
    List<AppCompatCheckBox> appCompatCheckBoxes;

    /**
     * The three form bodies; each editCart branch makes one visible and hides the other two.
     */
    @BindViews({R.id.routine_ride_d,R.id.group_ride_d ,R.id.purpose_ride_d})
    List<RelativeLayout> relativeLayouts;

    /**
     * Order-dependent field list. Type "1" uses 0 pickup, 1 drop-off, 2 pickup time and 13 return
     * time. Type "2" uses 3 cab count, 5 return time, 7 pickup, 8 drop-off and 9 pickup time. Type
     * "3" uses 4 cab count, 6 return time, 10 pickup, 11 drop-off and 12 pickup time.
     */
    @BindViews({R.id.pl_et,R.id.dl_et,R.id.time_et,R.id.cab_et,R.id.cab_et1,R.id.return_time_et1,R.id.return_time_et111,R.id.pl_et1,R.id.dl_et1,R.id.time_et1,R.id.pl_et11,R.id.dl_et11,R.id.time_et11,R.id.return_time_et113})
    List<AppCompatTextView> appCompatEditTexts;

    public static final int REQUEST_CODE_AGENDA_LOCATION = 55;
    /**
     * Read by onActivityResult: with pickUp alone the chosen place sets pickLat and pickLng; with
     * droppOff alone it is measured against those pickup coordinates and may set dropLat and
     * dropLng.
     */
    boolean pickUp,droppOff;
    /**
     * Both are 1, the same value as PERMISSIONS_REQUEST, so a result carrying request code 1
     * matches all three.
     *
     * Permission requests also use 1, but they return through a different callback, so the two do
     * not collide.
     */
    int AUTOCOMPLETE_REQUEST_CODE=1,PLACE_PICKER_REQUEST=1;
    /**
     * Passenger row counts of the type "2" and type "3" containers. The add methods stop at 5, the
     * delete methods keep at least 1, and each change is mirrored into that form's cab count
     * field.
     */
    int count1=0,count2=0;
    /**
     * Comma-joined daysName built at submit; chips Mon, Wed and Fri give "Mon,Wed,Fri".
     */
    String days_name;
    Date end_R,start_R;

    /**
     * Static fields are shared by every instance of this activity. They keep their values for the
     * life of the process, including across activity recreation.
     *
     * These lists are static, so there is one pair per process rather than one per screen.
     * onCreate replaces both with new empty lists, which drops any earlier selection. Entries are
     * "yyyy-MM-dd" strings, which the Done handlers sort by date.
     *
     * Static, so these lists are shared by every instance of this activity and keep their contents
     * between edits.
     */
    public static ArrayList<String> selectedDates,selectedDatesEnd;
    /**
     * Position of the most recently tapped grid cell, written by both grid handlers.
     */
    public static int p;
    /* Popup window
     * For poup Alerts.*/
    Dialog already_registered_popup,end_date_popup;

    /**
     * Message and OK views of already_registered_popup, looked up again in each server reply
     * handler.
     */
    TextView msg,ok;
    /**
     * These start as empty strings rather than null. Being static, they keep values from earlier
     * screens until reassigned.
     *
     * These fields are static and onCreate never resets them, so values from an earlier screen
     * stay until a date is picked again. selected_date_Ride picks the slot the group calendar
     * fills: "1", "3" and "5" write startGP, while "2", "4" and "6" write endGP.
     *
     * Dates in the form year-MM-day, with the month padded and the day unpadded.
     *
     * Static date and address strings, reset to "" at the start of each editCart branch.
     */
    public static String startGP="",endGP="";
    /**
     * Date target code read by the picker callback; see showDatePicker.
     *
     * Static, so the value is shared by every instance and outlives this activity. Codes "5" and
     * "6" pick the start and end date dialogs, and "1" to "4" all pick material_GP.
     */
    public static String end_date_Ride="",selected_date_Ride="";
    /**
     * All three are built from R.layout.calendar_material and are not cancelable, so only their
     * Done or Cancel button closes them. Every close uses hide, so the same instance, with its
     * calendar selection, comes back on the next show.
     */
    Dialog material_GP,material_start_date,material_end_date;
    /**
     * Calendars inside those three dialogs; onCreate gives all of them yesterday as minimum date
     * so today stays selectable.
     */
    CalendarView cal_GP,start_cal,end_cal;
    /**
     * Dialog built by showDatePicker.
     */
    DatePickerDialog picker;
    /**
     * Ride type code from the "source_ride" extra, passed to editCart to pick the form: "1", "2"
     * or "3".
     */
    public static String source_ride="";
    /**
     * Row index into resultArrayList, kept as a string and parsed when the edit is sent.
     *
     * String index into resultArrayList, parsed when the request is built.
     *
     * Index of the cart item being edited, held as a string and parsed with Integer.parseInt at
     * every use. Any non-numeric value throws NumberFormatException inside editCart.
     */
    public static String pos="";
    /**
     * Sent as the drop-off address. addRoutineRide overwrites it with the drop-off field text just
     * before the request; addGroupRide takes it from the type "2" or "3" drop-off field.
     */
    public static String dropoff_address="";

    /**
     * Static, so the value is shared by every instance and lasts as long as the process.
     *
     * These statics are shared by every instance and keep their values for the life of the
     * process.
     */
    public static String pickup_address="";
    /**
     * return_date view of material_GP, looked up in onCreate.
     */
    TextView return_date_GP;

    /**
     * One GetDynamicView per inflated passenger row, in row order. addGroupRide joins their first
     * names, last names and mobiles with commas, so row n supplies element n of each joined list.
     */
    ArrayList<GetDynamicView> getDynamicViews;
    /**
     * Scratch list of parsed dates, cleared before each sort of the start or end selections.
     */
    ArrayList<Date> dates;
    /**
     * Grid dialog for choosing several start dates.
     */
    Dialog  date_popup;
    /**
     * Chosen day labels; their order is the order sent in days_name.
     */
    ArrayList<String> daysName;
    /**
     * Shared builder that showPopupMsg reconfigures for each message.
     */
    AlertDialog.Builder builder;
    /**
     * Being static, one array is shared by every instance. SparseBooleanArray.get returns false
     * for a key that was never set.
     *
     * One array serves both grid calendars. It is keyed by cell position only, and both adapters
     * and both tap handlers read and write it. A position marked in the start grid therefore also
     * reads as checked in the end grid.
     */
    public static SparseBooleanArray isCheckedArray;

    /**
     * Reads the saved profile name and mobile that the check boxes copy into the form and compare
     * with it.
     */
    SharedPref sharedPref;

    String passcode;


    ArrayList<Personal_Details> personal_details;
    /**
     * Cart rows from the "data" extra; editCart and both submit paths read row
     * Integer.parseInt(pos) and its sub_data entries.
     */
    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;

    // Reloads the start date calendar items from the stored start dates
    public Runnable calendarUpdater = new Runnable() {
        @Override
        public void run() {

            // items is the same list calendarUpdater1 fills, so each run empties and rebuilds it
            // from scratch.
            items.clear();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            event = Utility.readCalendarEvent(EditCartRide.this);
            Log.d("=====Event====", event.toString());
            Log.d("=====Date ARRAY====", Utility.startDates.toString());

            // One grid item per entry of Utility.startDates, taken as its toString text.
            for (int i = 0; i < Utility.startDates.size(); i++) {

                sdf.format(itemmonth.getTime());
                itemmonth.add(GregorianCalendar.DATE, 1);
                items.add(Utility.startDates.get(i).toString());
            }
            // Handing the list over and then notifying makes the start grid redraw with the new
            // items.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Drop-off distance in kilometres from the pickup point, reset to 0.0 for each place result so
     * a pickup result always passes the 375 limit checks in onActivityResult.
     */
    double distance=0.0;
    /**
     * Flags of addGroupRide, reset at its start: isCorrect turns false on a mobile of the wrong
     * length and isDuplicate true on a repeated mobile; either one keeps the request from being
     * sent.
     */
    boolean isCorrect=true,isDuplicate=false;

    // Reloads the end date calendar items from the stored start dates
    public Runnable calendarUpdater1 = new Runnable() {
        @Override
        public void run() {

            items.clear();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            event = Utility.readCalendarEvent(EditCartRide.this);
            Log.d("=====Event====", event.toString());
            Log.d("=====Date ARRAY====", Utility.startDates.toString());

            for (int i = 0; i < Utility.startDates.size(); i++) {

                sdf.format(itemmonth.getTime());
                itemmonth.add(GregorianCalendar.DATE, 1);
                items.add(Utility.startDates.get(i).toString());
            }
            // Same rebuild as calendarUpdater, fed from the same Utility.startDates list, but for
            // adapter1 of the end grid.
            adapter1.setItems(items);
            adapter1.notifyDataSetChanged();
        }
    };

    /**
     * Builds the dialogs, wires every control, reads the intent extras and ends with editCart.
     * Most of the work sits in try blocks that print the exception and carry on, so a failure
     * inside one block skips only the rest of that block.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The add-ride layout is reused; the title text is replaced further down with the edit
        // title.
        setContentView(R.layout.activity_add_ride);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must follow setContentView: ButterKnife looks up every @BindViews id in the content
        // view, and every list index used below depends on that binding.
        ButterKnife.bind(this);
        // A failure anywhere in this block skips only its remaining lines, such as the intent
        // reads at its end; the setup after the block still runs.
        try {
            material_start_date = new Dialog(this);
            material_start_date.setCancelable(false);
            material_start_date.setContentView(R.layout.calendar_material);
            // MATCH_PARENT in both directions turns the dialog into a full-screen page.
            material_start_date.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            done_start = material_start_date.findViewById(R.id.done);
            start_cal = material_start_date.findViewById(R.id.calendarView);
            start_date1 = material_start_date.findViewById(R.id.start_date);
            start_day1 = material_start_date.findViewById(R.id.start_day);
            start_month1 = material_start_date.findViewById(R.id.start_month);
            end_date1 = material_start_date.findViewById(R.id.end_date);
            end_day1 = material_start_date.findViewById(R.id.end_day);
            end_month1 = material_start_date.findViewById(R.id.end_month);
            // The end-date dialog repeats the start dialog's setup and also binds its day-count
            // text and end layout.
            material_end_date = new Dialog(this);
            material_end_date.setCancelable(false);
            material_end_date.setContentView(R.layout.calendar_material);
            material_end_date.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            done_end = material_end_date.findViewById(R.id.done);
            end_cal = material_end_date.findViewById(R.id.calendarView);
            start_date2 = material_end_date.findViewById(R.id.start_date);
            start_day2 = material_end_date.findViewById(R.id.start_day);
            start_month2 = material_end_date.findViewById(R.id.start_month);
            end_date2 = material_end_date.findViewById(R.id.end_date);
            end_day2 = material_end_date.findViewById(R.id.end_day);
            end_month2 = material_end_date.findViewById(R.id.end_month);
            end_days_difference = material_end_date.findViewById(R.id.days_difference);
            end_end_layout = material_end_date.findViewById(R.id.end_layout);

            // material_GP serves the four group and purpose date codes; it also binds the
            // day-count text, end layout and return date view.
            material_GP = new Dialog(this);
            material_GP.setCancelable(false);
            material_GP.setContentView(R.layout.calendar_material);
            material_GP.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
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

            // One day back from now, so setMinimumDate leaves today selectable while every earlier
            // day is blocked in all three calendars.
            Calendar disableBefore = Calendar.getInstance();
            disableBefore.add(Calendar.DAY_OF_YEAR, -1);
            start_cal.setMinimumDate(disableBefore);
            end_cal.setMinimumDate(disableBefore);
            cal_GP.setMinimumDate(disableBefore);
            // A day tap writes startGP or endGP according to selected_date_Ride and redraws both
            // the form slots and the dialog header. Odd codes write the start and even codes the
            // end, and the end codes also show the day count from startGP.
            cal_GP.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar c = eventDay.getCalendar();
                    // Formatting and then splitting gives three parts with a two-digit month and
                    // day, so month 7 day 5 give "07" and "05"; the join below rebuilds the same
                    // "yyyy-MM-dd" text.
                    String[] firstDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime()).toString().split("-");

                    if (selected_date_Ride.equals("1")){
                        startGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = startGP.split("-");
                        textViewList.get(7).setText(String.valueOf(date[2]));
                        // getMonth takes the month as 1 to 12, so "07" parses to 7 and yields the
                        // seventh month's name, followed by the year.
                        textViewList.get(8).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(9).setText(weekOfDate(converStringToDate(startGP)));
                        try {
                            start_date3.setText(String.valueOf(date[2]));
                            start_month3.setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The weekday comes from the calendar's first selected day rather than
                        // from c; the two agree while a single day is selected.
                        start_day3.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal_GP.getSelectedDates().get(0).getTime()))));
                    }else if (selected_date_Ride.equals("2")){
                        endGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = endGP.split("-");

                        textViewList.get(10).setText(String.valueOf(date[2]));
                        textViewList.get(11).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(12).setText(weekOfDate(converStringToDate(endGP)));

                        end_date3.setText(String.valueOf(date[2]));
                        end_month3.setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        end_day3.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal_GP.getSelectedDates().get(0).getTime()))));
                        // The count uses startGP from an earlier start choice, so the start should
                        // be chosen before the end.
                        days_difference_GP.setText(String.valueOf(Global_Utils.printDifference(Global_Utils.converStringToDate(startGP), Global_Utils.converStringToDate(endGP))) + " Days");
                    }else if (selected_date_Ride.equals("3")){
                        // Code "3" mirrors code "1" but fills slots 16 to 18.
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

                        start_day3.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal_GP.getSelectedDates().get(0).getTime()))));
                    }else if (selected_date_Ride.equals("4")){
                        endGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = endGP.split("-");

                        textViewList.get(13).setText(String.valueOf(date[2]));
                        textViewList.get(14).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(15).setText(weekOfDate(converStringToDate(endGP)));

                        end_date3.setText(String.valueOf(date[2]));
                        end_month3.setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        end_day3.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal_GP.getSelectedDates().get(0).getTime()))));
                        days_difference_GP.setText(String.valueOf(Global_Utils.printDifference(Global_Utils.converStringToDate(startGP), Global_Utils.converStringToDate(endGP))) + " Days");
                    }else if (selected_date_Ride.equals("5")){
                        // Code "5" fills slots 19 to 21, the same slots the routine start calendar
                        // uses.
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

                        start_day3.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal_GP.getSelectedDates().get(0).getTime()))));
                    }else if (selected_date_Ride.equals("6")){
                        endGP = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        String[] date = endGP.split("-");

                        textViewList.get(22).setText(String.valueOf(date[2]));
                        textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        textViewList.get(24).setText(weekOfDate(converStringToDate(endGP)));

                        end_date3.setText(String.valueOf(date[2]));
                        end_month3.setText(String.valueOf(getMonth(Integer.parseInt(date[1])) + " " + date[0]));
                        end_day3.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal_GP.getSelectedDates().get(0).getTime()))));
                        days_difference_GP.setText(String.valueOf(Global_Utils.printDifference(Global_Utils.converStringToDate(startGP), Global_Utils.converStringToDate(endGP))) + " Days");
                    }
                }
            });
            // Done reapplies the calendar's first selected day to the form slots only, leaving the
            // dialog header as the last tap left it, then hides the dialog.
            done_GP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] firstDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal_GP.getSelectedDates().get(0).getTime()).toString().split("-");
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

                    // hide keeps the dialog for reuse with its calendar selection intact.
                    material_GP.hide();
                }
            });

            // Taps in the start calendar set start_date at once and redraw slots 19 to 21 and the
            // dialog header.
            start_cal.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar c = eventDay.getCalendar();
                    start_date = "";
                    // start_R keeps the tapped day as a Date. The string start_date, which the end
                    // calendar checks against, receives its "yyyy-MM-dd" value here and again from
                    // the Done handler below.
                    start_R = c.getTime();
                    start_date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
                    System.out.println("Add ride---   selected dates---   " + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start_cal.getSelectedDates().get(0).getTime()) + "  --   " + start_cal.getSelectedDates().size() + "  ==  " + c.getTime());
                    String[] firstDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime()).toString().split("-");
                    // The form slot and the dialog header get the same day number so both views
                    // agree.
                    textViewList.get(19).setText(String.valueOf(firstDate[2]));
                    start_date1.setText(String.valueOf(firstDate[2]));
                    try {
                        textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(firstDate[1])) + " " + firstDate[0]));
                        start_month1.setText(String.valueOf(getMonth(Integer.parseInt(firstDate[1])) + " " + firstDate[0]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    textViewList.get(21).setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start_cal.getSelectedDates().get(0).getTime()))));

                    start_day1.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start_cal.getSelectedDates().get(0).getTime()))));
                }
            });
            // Done re-reads start_date from the calendar's first selected day, so closing without
            // a new tap keeps the earlier choice; the slots were already drawn by the tap.
            done_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    start_date = "";
                    start_date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start_cal.getSelectedDates().get(0).getTime());
                    material_start_date.hide();
                }
            });

            // Shown by the even-indexed info icons.
            flexible_timing_msg = "Don’t worry we have flexible pick up timing for you!\n" +
                    "Flexible timing gives privilege to you to call for a prebooked " +
                    "cab for pick up whenever you are ready to go. We keep your cab booked in advance with a validity of a day. Just you have to tap I’m ready 5-10 mins before to get your cab at your door step. Let’s Set-Get-Go and enjoy the flexibility.";

            // Shown by the odd-indexed info icons.
            radio_taxi_msg = "When your plan is set and you want cab on set pick up time. This option is meant for that. In this you will get a sms with cab and driver details in advance. Let's Set-Get-Go and enjoy the ride plans.";

            // End taps are checked against start_date before anything is stored.
            end_cal.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar c = eventDay.getCalendar();
                    // Together the two tests mean the start date is strictly after the tapped day:
                    // a day before the start is refused with an alert, while the start day itself
                    // is accepted.
                    if(Global_Utils.converStringToDate(start_date).compareTo(c.getTime()) >=0 && Global_Utils.converStringToDate(start_date).compareTo(c.getTime()) != 0){
                        Global_Utils.showAlertdialog(EditCartRide.this,"Please select end date comes after start date");
                    }else{
                        end_date = "";
                        end_R = c.getTime();
                        System.out.println("end date when selecting---   " + end_date);
                        String[] firstDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime()).toString().split("-");
                        // end_date holds a single "yyyy-MM-dd" day here; the end grid dialog
                        // instead stores a comma-joined list.
                        end_date = firstDate[0] + "-" + firstDate[1] + "-" + firstDate[2];
                        // Hides the optional label and shows the end-date row now that an end
                        // exists.
                        textViewList.get(27).setVisibility(View.GONE);
                        linearLayouts.get(17).setVisibility(View.VISIBLE);
                        textViewList.get(22).setText(String.valueOf(firstDate[2]));
                        textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(firstDate[1])) + " " + firstDate[0]));

                        textViewList.get(24).setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end_cal.getSelectedDates().get(0).getTime()))));

                        end_date2.setText(String.valueOf(firstDate[2]));
                        end_month2.setText(String.valueOf(getMonth(Integer.parseInt(firstDate[1])) + " " + firstDate[0]));

                        end_day2.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end_cal.getSelectedDates().get(0).getTime()))));
                        // Day count from start_date to the new end, shown in the end dialog
                        // header.
                        end_days_difference.setText(String.valueOf(Global_Utils.printDifference(Global_Utils.converStringToDate(start_date), Global_Utils.converStringToDate(end_date))) + " Days");

                    }
                }
            });

            // Done sets end_date from the calendar's first selected day and redraws the end slots
            // and header; unlike a tap it does not compare that day with start_date.
            done_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    end_date = "";
                    end_date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end_cal.getSelectedDates().get(0).getTime());
                    material_end_date.hide();
                    String[] firstDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end_cal.getSelectedDates().get(0).getTime()).toString().split("-");
                    textViewList.get(27).setVisibility(View.GONE);
                    linearLayouts.get(17).setVisibility(View.VISIBLE);
                    textViewList.get(22).setText(String.valueOf(firstDate[2]));
                    textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(firstDate[1])) + " " + firstDate[0]));
                    textViewList.get(24).setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end_cal.getSelectedDates().get(0).getTime()))));

                    end_date2.setText(String.valueOf(firstDate[2]));
                    end_month2.setText(String.valueOf(getMonth(Integer.parseInt(firstDate[1])) + " " + firstDate[0]));

                    end_day2.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end_cal.getSelectedDates().get(0).getTime()))));
                }
            });

            // Grid dialogs for picking several start dates and several end dates; they share
            // R.layout.calendar and are not cancelable.
            date_popup = new Dialog(this);
            date_popup.setCancelable(false);
            date_popup.setContentView(R.layout.calendar);

            // Done of the start grid, wired further down to sort and join selectedDates.
            done = date_popup.findViewById(R.id.done);

            end_date_popup = new Dialog(this);
            end_date_popup.setCancelable(false);
            end_date_popup.setContentView(R.layout.calendar);

            // Done of the end grid, wired further down to sort and join selectedDatesEnd.
            end_done = end_date_popup.findViewById(R.id.done);


            // Each Cancel only hides its dialog and leaves the stored dates as they were.
            TextView cancel = material_start_date.findViewById(R.id.cancel);
            TextView cancel1 = material_end_date.findViewById(R.id.cancel);
            TextView cancel2 = material_GP.findViewById(R.id.cancel);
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
            // Header date text of the two grid dialogs; it sits in its own try so a failure leaves
            // those headers as the layout set them and lets setup continue.
            try {
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month1 = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                int week = calendar.get(Calendar.DAY_OF_YEAR);
                String formattedDate = day + "/" + (month1 + 1) + "/" + year;
                TextView date = date_popup.findViewById(R.id.date);
                TextView date1 = end_date_popup.findViewById(R.id.date);
                TextView year1 = date_popup.findViewById(R.id.year1);
                TextView year2 = end_date_popup.findViewById(R.id.year1);
                date.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(year + "-" + month1 + "1" + "-" + day)).substring(0, 3) + ", " + Global_Utils.getMonth(month1) + " " + day);
                date1.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(year + "-" + month1 + "1" + "-" + day)).substring(0, 3) + ", " + Global_Utils.getMonth(month1) + " " + day);
                // Both grid headers show the current year.
                year1.setText(String.valueOf(year));
                year2.setText(String.valueOf(year));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // getDynamicViews must exist before editCart adds passenger rows to it.
            textViews = new ArrayList<>();
            getDynamicViews = new ArrayList<>();
            // The six date layouts go through onClick, which sets the date code and pickingDate
            // before calling pickWithPermissions.
            linearLayouts.get(0).setOnClickListener(this);
            linearLayouts.get(10).setOnClickListener(this);
            linearLayouts.get(12).setOnClickListener(this);
            linearLayouts.get(13).setOnClickListener(this);
            linearLayouts.get(14).setOnClickListener(this);
            linearLayouts.get(15).setOnClickListener(this);
            // up, down, up1, down1 and back are handled in onClick.
            imageViews.get(0).setOnClickListener(this);
            imageViews.get(1).setOnClickListener(this);
            imageViews.get(2).setOnClickListener(this);
            imageViews.get(3).setOnClickListener(this);
            imageViews.get(4).setOnClickListener(this);
            // Builder shared by showPopupMsg; created here so validation popups work once editCart
            // has filled the form.
            builder = new AlertDialog.Builder(this);
            textViewList.get(6).setOnClickListener(this);
            // Opens the cart screen on top of this one; this screen is not finished.
            linearLayouts.get(16).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(EditCartRide.this, Cart.class);
                    startActivity(i);
                }
            });
            // Extras read from the launching intent: "source_ride" for editCart, "position" as the
            // row index, and "data" as the cart list.
            Intent i = getIntent();
            source_ride = i.getStringExtra("source_ride");
            pos = i.getStringExtra("position");
            resultArrayList = new ArrayList<>();
            // The empty list created above is replaced by the intent's list; when the extra is
            // missing the list is null and the size call below throws into this block's catch.
            resultArrayList = (ArrayList<RideSummary_CartList_Response.Result>) getIntent().getSerializableExtra("data");
            System.out.println("GET INTENT----->>>   " + source_ride + "  ,  " + pos + "   ,   " + resultArrayList.size());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each info icon opens the same alert helper with one of the two timing messages.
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

        // Way radio of the type "1" form. One-way hides its return time, label, timing row and
        // divider; two-way shows them again. way_type follows the checked button.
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

        // Return timing of the type "1" form; choosing flexible re-checks radioButtons 19, the
        // flexible button itself.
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

        // Created before the days listener and editCart, which both fill it.
        daysName = new ArrayList<>();
        // The days radio sets days_type, recolours the chips and rebuilds daysName: all days fills
        // the seven labels, weekdays fills Monday to Friday, and custom empties it so the chip
        // taps decide.
        radioGroups.get(3).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk", "radioGroups.get(3)" + checkedId);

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
                    // radioButtons 16 is the all days button itself, so this re-checks the button
                    // already chosen.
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

        // Pickup timing groups 4, 7 and 5 all write the one shared pickuptiming_type, so whichever
        // group changed last decides the value sent.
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

        // Return timing groups 8, 6 and 9 likewise share return_timing_type.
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

        // Way radio of the type "2" form; one-way hides return time field 5, label 4, row 8 and
        // divider 0, and two-way shows them.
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

        // Chip taps do nothing unless days_type is "3". A chip counts as chosen when its
        // background's constant state equals that of round_corner_kesari; a chosen chip is cleared
        // and its label removed, an unchosen one is lit and its label appended, so daysName keeps
        // tap order.
        textViewList1.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (days_type.equals("3")) {
                    if (textViewList1.get(0).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(0).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(0).setTextColor(getResources().getColor(R.color.colorAccent));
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
        // Way radio of the type "3" form; besides the return-time views it also shows or hides the
        // end-date layout, linearLayouts 13.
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


        // Shows the cart count held in MainActivity.cartCount.
        count = findViewById(R.id.count);
        count.setText(String.valueOf(MainActivity.cartCount));

        dates = new ArrayList<Date>();
        // Done of the end grid rebuilds end_date from selectedDatesEnd. It needs start dates
        // first, sorts the end dates, refuses them when the earliest end falls before the earliest
        // start, and otherwise stores them as a sorted comma-joined list with the earliest drawn
        // in slots 22 to 24.
        end_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dates.clear();
                    end_date = "";
                    if (selectedDates.size()>0){
                        if (selectedDatesEnd.size()>0){
                            for (int i = 0; i < selectedDatesEnd.size(); i++) {
                                // Parsed to Date so Collections.sort orders them by time.
                                dates.add(Global_Utils.converStringToDate(selectedDatesEnd.get(i)));
                                if (i == selectedDatesEnd.size() - 1) {
                                    java.util.Collections.sort(dates);
                                    selectedDatesEnd.clear();
                                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-mm-dd");
                                    // The two tests mean strictly before: an earliest end on the
                                    // same day as the earliest start is accepted. A refused
                                    // selection leaves end_date empty.
                                    if (dates.get(0).compareTo(Global_Utils.converStringToDate(selectedDates.get(0)))<=0 && dates.get(0).compareTo(Global_Utils.converStringToDate(selectedDates.get(0))) != 0){
                                        Toast.makeText(EditCartRide.this,"Please select dates after the start dates",Toast.LENGTH_SHORT).show();
                                    }else{
                                        for (int j = 0; j < dates.size(); j++) {
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                            // Sorted dates are written back as "yyyy-MM-dd"
                                            // strings with Locale.US digits, the form the request
                                            // sends.
                                            selectedDatesEnd.add(sdf.format(dates.get(j)));
                                            System.out.println("Sorted dates--- asdasn  " + selectedDatesEnd.get(j) + dates.get(j) + "   //  " + sdf.format(dates.get(j)));
                                            // After the last date is written back the list is
                                            // joined, so end dates E2 and E1 become "E1,E2", and
                                            // the first one is drawn.
                                            if (j == dates.size() - 1) {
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
                            // No end dates: the optional label returns and the end-date row hides.
                            textViewList.get(27).setVisibility(View.VISIBLE);
                            linearLayouts.get(17).setVisibility(View.GONE);
                        }
                    }else{
                        // Without start dates nothing is stored, and the popup still hides below.
                        Toast.makeText(EditCartRide.this,"Please select start dates first",Toast.LENGTH_SHORT).show();
                    }

                    end_date_popup.hide();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Done of the start grid sorts selectedDates, rewrites it as "yyyy-MM-dd" strings, joins
        // it into start_date and draws the earliest in slots 19 to 21. With no dates the loop
        // never runs and start_date stays empty.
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
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            selectedDates.add(sdf.format(dates.get(j)));
                            System.out.println("Sorted dates---   " + selectedDates.get(j) + dates.get(j) + "   //  " + sdf.format(dates.get(j)));
                            if (j == dates.size() - 1) {
                                for (int k = 0; k < selectedDates.size(); k++) {
                                    if (k < selectedDates.size() - 1) {
                                        // A comma follows every date but the last, so dates A, B
                                        // and C give "A,B,C".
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

                // The popup hides whether or not any date was chosen.
                date_popup.hide();
            }
        });

        rLayout = date_popup.findViewById(R.id.text);

        // Current month; both grid adapters are built on this object.
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        itemmonth = (GregorianCalendar) month.clone();

        selectedDates = new ArrayList<String>();
        selectedDatesEnd = new ArrayList<String>();
        items = new ArrayList<String>();
        isCheckedArray = new SparseBooleanArray();
        // Both adapters get the same month and isCheckedArray objects.
        adapter = new EditCartCalendarAdapter(EditCartRide.this, month,isCheckedArray);
        personal_details = new ArrayList<>();
        GridView gridview = date_popup.findViewById(R.id.gridview);
        gridview.setAdapter(adapter);

        rLayout1 = end_date_popup.findViewById(R.id.text);
        adapter1 = new EndDateEditCartCalendarAdapter(EditCartRide.this, month,isCheckedArray);
        personal_details = new ArrayList<>();
        GridView end_gridview = end_date_popup.findViewById(R.id.gridview);
        end_gridview.setAdapter(adapter1);

        // Replaces the add-screen title with the edit title.
        textViewList.get(26).setText("Edit a cart ride");
        // submit12 and submit route through onClick to addGroupRide and addRoutineRide.
        textViewList.get(25).setOnClickListener(this);
        textViewList.get(0).setOnClickListener(this);
        // Return time of the type "3" form. It needs startGP and endGP set with the start earlier,
        // and start_time picked; equal dates and reversed dates each show their own alert and
        // leave the field unchanged.
        appCompatEditTexts.get(6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(EditCartRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        if (!startGP.equals("") && !endGP.equals("")){
                            if (Global_Utils.converStringToDate(startGP).compareTo(Global_Utils.converStringToDate(endGP))<0){
                                if (!start_time.equals("")){
                                    // Stored unpadded as hour and minute, the same form start_time
                                    // uses.
                                    end_time = selectedHour + ":" + selectedMinute;
                                    try {
                                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                                        Date dateObj1 = sdf.parse(start_time);
                                        Date dateObj2 = sdf.parse(end_time);
                                        System.out.println("timeinsg----   " + start_time + "  ..   " + end_time);

                                        // 12-hour display: 14:05 becomes 2, "05" and " PM", giving
                                        // "2:05  PM" with two spaces because am_pm carries its
                                        // own. Hour 0 becomes 12 AM and hour 12 stays 12 PM.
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
        // Return time of the type "2" form, accepted only when later than start_time. Both are
        // parsed with "HH:mm", so start_time "9:30" and a pick of 9:15 gives an alert. While
        // start_time is still "" the parse throws and the field stays unchanged.
        appCompatEditTexts.get(5).setOnClickListener(new View.OnClickListener() {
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
        // Pickup time of the type "3" form; it sets start_time, which the return-time checks
        // compare against.
        appCompatEditTexts.get(12).setOnClickListener(new View.OnClickListener() {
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
                        appCompatEditTexts.get(12).setText(quantity);
                        appCompatEditTexts.get(12).clearFocus();
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });
        // Pickup time of the type "2" form, also setting start_time.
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
        // Return time of the type "1" form, checked against start_time the same way as the type
        // "2" return time.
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
        // Pickup time of the type "1" form; after writing it, focus moves to the drop-off field.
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
                // codes set droppOff, always as an opposite pair, and pickingDate is reset on every
                // tap.
                pick = "1";
                pickUp = true;
                droppOff = false;
                pickingDate = false;
                pickWithPermissions();
            }
        });
        appCompatEditTexts.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick =  "2";
                droppOff = true;
                pickUp = false;
                pickingDate = false;
                pickWithPermissions();
            }
        });
        appCompatEditTexts.get(7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick =  "3";
                pickUp = true;
                droppOff = false;
                pickingDate = false;
                pickWithPermissions();
            }
        });
        appCompatEditTexts.get(8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick =  "4";
                droppOff = true;
                pickUp = false;
                pickingDate = false;
                pickWithPermissions();
            }
        });
        appCompatEditTexts.get(10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick =  "5";
                pickUp = true;
                droppOff = false;
                pickingDate = false;
                pickWithPermissions();
            }
        });
        appCompatEditTexts.get(11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pick =  "6";
                droppOff = true;
                pickUp = false;
                pickingDate = false;
                pickWithPermissions();
            }
        });

        // The start grid title shows the current month as "MMMM yyyy".
        TextView title = date_popup.findViewById(R.id.title);
        if (android.os.Build.VERSION.SDK_INT >= 3)
            title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        RelativeLayout previous = date_popup.findViewById(R.id.previous);

        // Previous and next move the shared month and rebuild the start grid; refreshCalendar
        // posts on handler, which exists once a calendar dialog has been opened.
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
        // Today as "dd/MM/yyyy"; both grid handlers compare against it so that today's cell, whose
        // midnight is already before now, can still be chosen.
        Date actual = Calendar.getInstance().getTime();
        System.out.println("Current time => " + actual);
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(actual);
        // A start grid tap toggles that day in selectedDates and isCheckedArray, refuses past days
        // other than today, and moves the month when the tapped cell belongs to the previous or
        // next month.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v,
                                    int position, long id) {
                try {
                    if (rLayout.getChildCount() > 0) {
                        for (int i = 0; i < rLayout.getChildCount(); i++) {
                            rLayout.removeAllViews();
                        }
                    }
                    EditCartRide.p = position;
                    gv = (TextView) v;
                    // dayString entries are "yyyy-MM-dd"; they are reordered to "dd/MM/yyyy" so
                    // the text can be compared with formattedDate.
                    String[] dateString = adapter.dayString.get(position).split("-");
                    String day = dateString[2] + "/" + dateString[1] + "/" + dateString[0];
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date resultdate = sdf.parse(day);
                    // A cell before now is either today, handled like any future day, or a past
                    // day, which only shows a toast.
                    if (resultdate.before(new Date())) {
                        if (day.equals(formattedDate)) {
                            // isCheckedArray answers false for a position never set, so the first
                            // tap on a cell selects it.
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
                    String[] dateParts = selectedGridDate.split("-");
                    // replaceFirst drops leading zeros, so "05" becomes "5" before parsing.
                    String gridvalueString = dateParts[2].replaceFirst("^0*",
                            "");// taking last part of date. ie; 2 from 2012-12-02.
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

        // The end grid mirrors the start grid but toggles selectedDatesEnd and refreshes with
        // refreshCalendar1.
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
                    EditCartRide.p = position;
                    gv = (TextView) v;
                    String[] dateString = adapter1.dayString.get(position).split("-");
                    String day = dateString[2] + "/" + dateString[1] + "/" + dateString[0];
                    System.out.println("new date and past date----   in start   "+day+"  /   "+new Date());
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date resultdate = sdf.parse(day);
                    // The same past-day rule as the start grid: only today passes among days
                    // before now.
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
                    String[] dateParts = selectedGridDate.split("-");
                    String gridvalueString = dateParts[2].replaceFirst("^0*",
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


        // End grid title and month navigation, sharing the same month object as the start grid.
        TextView title1 = end_date_popup.findViewById(R.id.title);
        if (android.os.Build.VERSION.SDK_INT >= 3)
            title1.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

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

        // Created here and reused by both submit paths.
        progressDialog = new ProgressDialog(this);
        // Non-cancelable reply popup; each reply handler sets its text and its OK action.
        already_registered_popup = new Dialog(this);
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);

        // Must exist before editCart, which compares the loaded passenger with the saved profile.
        sharedPref = new SharedPref(this);

        try {
            // Runs last so every view list, listener, dialog and the intent data are ready; its
            // setChecked calls fire the listeners registered above.
            editCart(source_ride);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances month by one. December wraps to January of the next year on day 1; otherwise
     * Calendar.add moves the month and clamps the day, so a 31st of January lands on the last day
     * of February.
     */
    protected void setNextMonth() {
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1), month
                    .getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, 1);
        }
    }

    /**
     * Moves month back by one. January wraps to December of the year before on day 1; otherwise
     * Calendar.add clamps the day as in setNextMonth.
     */
    protected void setPreviousMonth() {
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1), month
                    .getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, -1);
        }
    }

    protected void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();

    }

    /**
     * Rebuilds the start grid for the current month, posts calendarUpdater to reload its items and
     * retitles the popup. handler must already exist; it is created when a calendar dialog is
     * opened.
     */
    public void refreshCalendar() {
        TextView title = date_popup.findViewById(R.id.title);

        adapter.refreshDays();
        adapter.notifyDataSetChanged();
        handler.post(calendarUpdater); // generate some calendar items

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        }
    }

    /**
     * Shared click handler for the views registered with this activity. back finishes, the date
     * layouts set selected_date_Ride and pickingDate and then call pickWithPermissions, the row
     * buttons add or remove passengers, and the submit buttons start validation and sending.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.radio_one:

                way_type = "1";
                break;
            case R.id.radio_two:

                way_type = "2";
                break;
            case R.id.radio_one11:
                appCompatEditTexts.get(6).setVisibility(View.GONE);
                textViewList.get(5).setVisibility(View.GONE);
                linearLayouts.get(9).setVisibility(View.GONE);
                way_type = "1";

                break;
            case R.id.radio_two11:
                appCompatEditTexts.get(6).setVisibility(View.VISIBLE);
                textViewList.get(5).setVisibility(View.VISIBLE);
                linearLayouts.get(9).setVisibility(View.VISIBLE);
                way_type = "2";

                break;

            case R.id.radio_one1:
                appCompatEditTexts.get(5).setVisibility(View.GONE);
                textViewList.get(4).setVisibility(View.GONE);
                linearLayouts.get(8).setVisibility(View.GONE);
                way_type = "1";

                break;
            case R.id.radio_two1:
                appCompatEditTexts.get(5).setVisibility(View.VISIBLE);
                textViewList.get(4).setVisibility(View.VISIBLE);
                linearLayouts.get(8).setVisibility(View.VISIBLE);
                way_type = "2";

                break;
            case R.id.submit12:
            case R.id.submit1:
                // Group and purpose submits both pass startGP and endGP as dates with empty
                // timings, which addGroupRide replaces from the form.
                addGroupRide(startGP, endGP, "",
                        "");
                break;
            case R.id.submit:
                // The empty arguments only become the timings for ride types other than "1".
                addRoutineRide("", "");
                break;

            // The routine end date needs a start date because pickWithPermissions splits
            // start_date to fill the end dialog's header.
            case R.id.end_date_layout:
                if (!start_date.equals("")) {
                    selected_date_Ride = "6";
                    pickingDate = true;
                    startRoutineDate = true;
                    pickWithPermissions();
                } else {
                    Toast.makeText(EditCartRide.this, "Please select start dates first", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.start_date_layout:
                selected_date_Ride = "5";
                pickingDate = true;
                startRoutineDate = false;
                pickWithPermissions();
                break;
            case R.id.end_date_layout_PR:
                selected_date_Ride = "2";
                pickingDate = true;
                pickWithPermissions();
                break;
            case R.id.start_date_layout1:
                selected_date_Ride = "3";
                pickingDate = true;
                pickWithPermissions();
                break;
            case R.id.end_date_layout_GR:
                selected_date_Ride = "4";
                pickingDate = true;
                pickWithPermissions();
                break;
            case R.id.start_date_layout11:
                selected_date_Ride = "1";
                pickingDate = true;
                pickWithPermissions();
                break;
            // Row buttons: up and down act on the type "2" rows, up1 and down1 on the type "3"
            // rows.
            case R.id.up: {
                onAddField();
            }
            break;
            case R.id.up1: {
                onAddFieldPurpose();
            }
            break;
            case R.id.down1: {
                onDeleteViewPurpose();
            }
            break;
            case R.id.down: {
                onDelete();
            }
            break;
            case R.id.time_et11: {

                Calendar cal = Calendar.getInstance();

                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int min = cal.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(EditCartRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        appCompatEditTexts.get(12).setText(hourOfDay + ":" + minute);
                    }
                }, hour, min, false);

                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();

                break;
            }
           case R.id.return_time_et111: {

                Calendar cal = Calendar.getInstance();

                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int min = cal.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(EditCartRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        appCompatEditTexts.get(6).setText(hourOfDay + ":" + minute);
                    }
                }, hour, min, false);

                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();

                break;
            }
            case R.id.return_time_et1: {

                Calendar cal = Calendar.getInstance();

                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int min = cal.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(EditCartRide.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        appCompatEditTexts.get(5).setText(hourOfDay + ":" + minute);
                    }
                }, hour, min, false);

                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();

                break;
            }
        }
    }

    /**
     * Validates the type "1" form in a fixed order, showing only the first problem, then geocodes
     * both address texts and sends editCartRide for the cart row at pos. Its two arguments become
     * the timings only when ride_type is not "1".
     */
    private void addRoutineRide(String adress_pick,String adress_drop) {

        try {
            // Cab count: "1" for type "1", otherwise the count field of that ride type.
            if (ride_type.equals("1")) {
                no_of_cabs = "1";
            } else if (ride_type.equals("2")) {
                no_of_cabs = appCompatEditTexts.get(3).getText().toString();
            } else if (ride_type.equals("3")) {
                no_of_cabs = appCompatEditTexts.get(4).getText().toString();
            }

            String pickuptiming = "", returntiming = "";
            // A two-way type "1" ride sends the return field; a one-way one sends "00:00:00" as
            // its return time.
            if (ride_type.equals("1") && way_type.equals("2")) {
                pickuptiming = appCompatEditTexts.get(2).getText().toString();
                returntiming = appCompatEditTexts.get(13).getText().toString();
                System.out.println("Inside----");
            }else  if (ride_type.equals("1") && way_type.equals("1")) {
                pickuptiming = appCompatEditTexts.get(2).getText().toString();
                returntiming = "00:00:00";
            } else {
                pickuptiming = adress_pick;
                returntiming = adress_drop;
            }

            pickup_address = editTexts.get(0).getText().toString().toString();
            dropoff_address = editTexts.get(1).getText().toString();

            // days_name joins daysName with commas and no trailing comma; an empty daysName gives
            // "" and fails the days check below.
            days_name = "";
            for (int i = 0; i < daysName.size(); i++) {
                if (i < (daysName.size() - 1)) {
                    days_name = days_name + daysName.get(i) + ",";
                } else {
                    days_name = days_name + daysName.get(i);
                }
            }

            System.out.println("Latlng from address----   ///    " + days_name + "   ///   " + pickLat + "   " + pickLng + "   " + dropLat + "    " + dropLng);

            if (editTexts.get(0).getText().toString().length() == 0) {
                showPopupMsg("Please enter first name");

            } else if (editTexts.get(1).getText().toString().length() == 0) {
                editTexts.get(1).setError("Please enter last Name");
                showPopupMsg("Please enter last Name");

            } else if (editTexts.get(2).getText().toString().length() == 0) {
                editTexts.get(2).setError("Please enter mobile number");
                showPopupMsg("Please enter mobile number");
            } else if (editTexts.get(2).getText().toString().length() > 10 || editTexts.get(2).getText().toString().length() < 10) {
                editTexts.get(2).setError("Please enter 10 digit mobile number");
                showPopupMsg("Please enter 10 digit mobile number");
            } else if (appCompatEditTexts.get(0).getText().toString().equals("")) {
                showPopupMsg("Please enter pickup location.");
            } else if (appCompatEditTexts.get(1).getText().toString().equals("")) {
                showPopupMsg("Please enter dropoff location.");
            } else if (start_date.equals("")) {
                showPopupMsg("Please enter start date of ride");
                Toast.makeText(EditCartRide.this, "Please enter start date of ride", Toast.LENGTH_SHORT).show();
            } else if (appCompatEditTexts.get(2).getText().toString().length() == 0) {
                appCompatEditTexts.get(2).setError("Please enter pickup time");
                showPopupMsg("Please enter pickup time");
            } else if (way_type.equals("2") && returntiming.equals("")) {
                showPopupMsg("Please enter return pickup time");
            } else if (way_type.equals("2") && (return_timing_type.equals("") || return_timing_type.equals("0"))) {
                showPopupMsg("Please select pickup timing type");
            } else if (appCompatEditTexts.get(13).getText().toString().length() == 0 && way_type.equals("2")) {
                showPopupMsg("Please enter return pickup time");
            } else if (days_name.length() == 0) {
                showPopupMsg("Please select days");
            } else {
                // Coordinates are taken from the current address text, not from the autocomplete
                // result, so an address the geocoder cannot resolve stops the submit here.
                LatLng pickPoint = getLocationFromAddress(this, appCompatEditTexts.get(0).getText().toString());
                LatLng dropPoint = getLocationFromAddress(this, appCompatEditTexts.get(1).getText().toString());
                // A null from getLocationFromAddress means no match or a lookup error.
                if (pickPoint == null || dropPoint == null) {
                    showPopupMsg("Could not find the entered location. Please select it again.");
                    return;
                }
                pickLat = String.valueOf(pickPoint.latitude);
                pickLng = String.valueOf(pickPoint.longitude);

                dropLat = String.valueOf(dropPoint.latitude);
                dropLng = String.valueOf(dropPoint.longitude);

                // The address field text replaces the values taken from the name fields near the
                // start of the method.
                pickup_address = appCompatEditTexts.get(0).getText().toString();
                dropoff_address = appCompatEditTexts.get(1).getText().toString();

                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.setMessage("Please wait....");
                progressDialog.show();

                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                System.out.println("check dataa--- EditCartRide  " + ride_type + " / " + no_of_cabs + " / " + way_type + "  /  " + pickLat + "  /  " + pickLng + "  /  " + dropLat + "  / " + dropLng + "  /  " + start_date + "  /  " + end_date + "  /  " + days_type);

                // Argument order must match ApiInterface.editCartRide: ride cart id of the first
                // sub_data entry, "1", ride type, cab count, way type, names, mobile, four
                // coordinates, start and end dates, days type, both timings, both timing types,
                // both addresses and days_name.
                apiInterface.editCartRide(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getRide_cart_id(), "1",ride_type, no_of_cabs,way_type, editTexts.get(0).getText().toString(),
                        editTexts.get(1).getText().toString(),editTexts.get(2).getText().toString(),pickLat,
                        pickLng,dropLat,dropLng, start_date, end_date, days_type, pickuptiming, returntiming,pickuptiming_type,return_timing_type,pickup_address,
                        dropoff_address, days_name).enqueue(new Callback<ArrayList<Error_msg_response>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Error_msg_response>> call, final Response<ArrayList<Error_msg_response>> response) {
                        // Only the first reply element is read. Error "0" shows the message and OK
                        // closes the screen; error "1" with the fixed message shows it and OK only
                        // hides the popup; any other reply shows a toast and an alert whose OK
                        // closes the screen. A null body throws into the catch, which dismisses
                        // the progress dialog.
                        try {
                            System.out.println("Response is--- EditCartRide " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());


                            if (response.body().get(0).getError().equals("0")) {
                                already_registered_popup.show();
                                ok = already_registered_popup.findViewById(R.id.ok);
                                msg = already_registered_popup.findViewById(R.id.message);

                                msg.setText(response.body().get(0).getMsg());
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            already_registered_popup.dismiss();
                                            finish();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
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
                                    public void onClick(View v) {
                                        try {
                                            already_registered_popup.hide();

                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                                progressDialog.dismiss();
                            } else {
                                Toast.makeText(EditCartRide.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();

                                AlertDialog.Builder builder = new AlertDialog.Builder(EditCartRide.this);
                                builder.setMessage(response.body().get(0).getMsg().toString());

                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        finish();

                                    }
                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                        // Network or conversion failure: the progress dialog closes and the error
                        // text is toasted.
                        System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                        progressDialog.dismiss();
                        Toast.makeText(EditCartRide.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Reverse-geocodes a point and returns the first address line, or "" when the lookup throws or
     * finds nothing, since get(0) on an empty list throws into the catch. onActivityResult only
     * logs its result.
     */
    public String getAdd(double lati, double longi) {
        String addressLine = "";
        try {

            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lati, longi, 1);

            addressLine = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();

        } catch (Exception ex) {
            ex.printStackTrace();
            addressLine = "";
        }
        return addressLine;
    }

    /**
     * Handles the autocomplete result. The place's coordinates go to pickup or drop-off according
     * to pickUp and droppOff, and its name and address go into the field named by pick. A drop-off
     * place more than 375 km from the current pickup is refused, so its coordinates and field text
     * stay as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AUTOCOMPLETE_REQUEST_CODE is the only code this screen starts an activity for.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    Place place = Autocomplete.getPlaceFromIntent(data);

                    // Reset so pickup results, which are never measured, pass the 375 checks
                    // below.
                    distance = 0.0;

                    System.out.println("full address---   " + place.getName() + "    " + place.getAddress() + " //   " + getAdd(place.getLatLng().latitude, place.getLatLng().longitude));
                    Log.i("", "Place: " + place.getName() + ", " + place.getId());
                    if (pickUp && !droppOff) {
                        pickLat = String.valueOf(place.getLatLng().latitude);
                        pickLng = String.valueOf(place.getLatLng().longitude);
                    }
                    if (droppOff && !pickUp) {
                        Location location = new Location("Current");
                        location.setLatitude(place.getLatLng().latitude);
                        location.setLongitude(place.getLatLng().longitude);
                        // Needs pickup coordinates: with pickLat still "" parseDouble throws and
                        // the catch leaves everything unchanged.
                        LatLng l2 = new LatLng(Double.parseDouble(pickLat), Double.parseDouble(pickLng));
                        Location location1 = new Location("Marker");
                        location1.setLatitude(l2.latitude);
                        location1.setLongitude(l2.longitude);

                        // distanceTo gives metres, so dividing by 1000 gives kilometres before
                        // rounding; 412000 metres become 412 km, above the limit.
                        distance = Global_Utils.roundTwoDecimals(location.distanceTo(location1) / 1000);
                        System.out.println("Distance between two points---   " + distance);
                        if (distance <= 375) {
                            dropLat = String.valueOf(place.getLatLng().latitude);
                            dropLng = String.valueOf(place.getLatLng().longitude);
                        } else {
                            Global_Utils.showAlertdialog(EditCartRide.this, "CabUs services are not allowed to this area.");
                        }
                    }

                    if (pick.equals("1")) {
                        // Field text is the place name, a comma and the formatted address.
                        appCompatEditTexts.get(0).setText(place.getName() + "," + place.getAddress());
                        appCompatEditTexts.get(0).clearFocus();
                    } else if (pick.equals("2")) {
                        if (distance <= 375) {
                            appCompatEditTexts.get(1).setText(place.getName() + "," + place.getAddress());
                            appCompatEditTexts.get(1).clearFocus();
                        }
                    } else if (pick.equals("3")) {
                        appCompatEditTexts.get(7).setText(place.getName() + "," + place.getAddress());
                        appCompatEditTexts.get(7).clearFocus();
                    } else if (pick.equals("4")) {
                        if (distance <= 375) {
                            appCompatEditTexts.get(8).setText(place.getName() + "," + place.getAddress());
                            appCompatEditTexts.get(8).clearFocus();
                        }
                    } else if (pick.equals("5")) {
                        appCompatEditTexts.get(10).setText(place.getName() + "," + place.getAddress());
                        appCompatEditTexts.get(10).clearFocus();
                    } else if (pick.equals("6")) {
                        if (distance <= 375) {
                            appCompatEditTexts.get(11).setText(place.getName() + "," + place.getAddress());
                            appCompatEditTexts.get(11).clearFocus();
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("", status.getStatusMessage());
            }
        }
    }

    // Great-circle distance in statute miles
    private double calculateDistance(double lat1, double long1, double lat2,
                                     double long2) {
        // The spherical law of cosines gives the central angle; rad2deg turns it into degrees,
        // each degree is 60 nautical miles, and 1.1515 converts those, so one degree of arc gives
        // about 69.09.
        return rad2deg(Math.acos(Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(long1 - long2)))) * 60 * 1.1515;
    }

    /**
     * Appends a type "2" passenger row while fewer than five exist. It inflates subitem_view into
     * linearLayouts 7, tags the row with its child index, labels it "Cab n", records its three
     * fields in getDynamicViews and shows the new count in field 3. With count1 at 2 the row reads
     * "Cab 3" and the field shows 3.
     */
    public void onAddField() {
        if (count1 < 5) {

            LayoutInflater layoutInflater = getLayoutInflater();

            //inflate subitem_view using layoutInflater
            LinearLayout addView = (LinearLayout) layoutInflater.inflate(R.layout.subitem_view, null);

            addView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            linearLayouts.get(7).addView(addView);
            // The tag is the row's child index in the container, stored as text.
            addView.setTag(Integer.toString(linearLayouts.get(7).indexOfChild(addView)));

            TextView textView = addView.findViewById(R.id.text);
            textView.setTag(Integer.toString(addView.indexOfChild(textView)));
            textView.setText("Cab " + String.valueOf(count1 + 1));

            EditText editText_fname = addView.findViewById(R.id.fname);
            EditText editText_lname = addView.findViewById(R.id.lname);
            EditText getEditText_mob = addView.findViewById(R.id.mobile);

            getDynamicViews.add(new GetDynamicView(editText_fname, editText_lname, getEditText_mob));

            count1++;
            appCompatEditTexts.get(3).setText(String.valueOf(count1));
        }
    }

    /**
     * Removes the last type "2" row while more than one remains. Child index count1 - 1 and list
     * index count1 - 1 name the same row because rows are only ever appended.
     */
    public void onDelete() {
        try {
            if (count1 > 1) {
                linearLayouts.get(7).removeViewAt(count1 - 1);

                getDynamicViews.remove(count1 - 1);

                count1--;
                appCompatEditTexts.get(3).setText(String.valueOf(count1));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows msg in a new dialog from the shared builder; the OK listener is empty because an
     * AlertDialog button already dismisses its dialog.
     */
    public void showPopupMsg(final String msg) {
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {



            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Opens a DatePickerDialog on today and writes the chosen day into startGP or endGP and into
     * the slots picked by selected_date_Ride, with the same code-to-slot mapping as the
     * material_GP calendar.
     */
    public void showDatePicker(){
        final Calendar cldr = Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(cldr.MONTH);
        int year = cldr.get(cldr.YEAR);
        // Today's day of the year; it only feeds the log line through getNameOfDay.
        int idx = cldr.get(Calendar.DAY_OF_YEAR);
        // date picker dialog
        picker = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        System.out.println("Show on date set---   "+year+"  ,  "+monthOfYear+"  ,  "+dayOfMonth+"  ,   "+getNameOfDay(year,idx));



                        String moonth = "";
                        // monthOfYear is zero-based: 0 gives "01" and 9 gives "10".
                        if (monthOfYear + 1 < 10){

                            moonth = "0"+(monthOfYear+1);
                        }else{

                            moonth = String.valueOf(monthOfYear+1);
                        }


                        if (selected_date_Ride.equals("1")){

                            startGP = String.valueOf(year)+"-"+moonth+"-"+String.valueOf(dayOfMonth);
                            String[] data_split =  startGP.split("-");


                            textViewList.get(7).setText(String.valueOf(data_split[2]));
                            textViewList.get(8).setText(String.valueOf(getMonth(Integer.parseInt(data_split[1]))+" "+data_split[0]));
                            textViewList.get(9).setText(weekOfDate(converStringToDate(startGP)));


                        }else if (selected_date_Ride.equals("2")){
                            endGP = String.valueOf(year)+"-"+moonth+"-"+String.valueOf(dayOfMonth);
                            String[] data_split =  endGP.split("-");


                            textViewList.get(10).setText(String.valueOf(data_split[2]));
                            textViewList.get(11).setText(String.valueOf(getMonth(Integer.parseInt(data_split[1]))+" "+data_split[0]));
                            textViewList.get(12).setText(weekOfDate(converStringToDate(endGP)));



                        }else if (selected_date_Ride.equals("3")){

                            startGP = String.valueOf(year)+"-"+moonth+"-"+String.valueOf(dayOfMonth);
                            String[] data_split =  startGP.split("-");


                            textViewList.get(16).setText(String.valueOf(data_split[2]));
                            textViewList.get(17).setText(String.valueOf(getMonth(Integer.parseInt(data_split[1]))+" "+data_split[0]));
                            textViewList.get(18).setText(weekOfDate(converStringToDate(startGP)));


                        }else if (selected_date_Ride.equals("4")){
                            endGP = String.valueOf(year)+"-"+moonth+"-"+String.valueOf(dayOfMonth);
                            String[] data_split =  endGP.split("-");


                            textViewList.get(13).setText(String.valueOf(data_split[2]));
                            textViewList.get(14).setText(String.valueOf(getMonth(Integer.parseInt(data_split[1]))+" "+data_split[0]));
                            textViewList.get(15).setText(weekOfDate(converStringToDate(endGP)));

                        }else if (selected_date_Ride.equals("5")){

                            startGP = String.valueOf(year)+"-"+moonth+"-"+String.valueOf(dayOfMonth);
                            String[] data_split =  startGP.split("-");


                            textViewList.get(19).setText(String.valueOf(data_split[2]));
                            textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(data_split[1]))+" "+data_split[0]));
                            textViewList.get(21).setText(weekOfDate(converStringToDate(startGP)));


                        }else if (selected_date_Ride.equals("6")){
                            endGP = String.valueOf(year)+"-"+moonth+"-"+String.valueOf(dayOfMonth);
                            String[] data_split =  endGP.split("-");


                            textViewList.get(22).setText(String.valueOf(data_split[2]));
                            textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(data_split[1]))+" "+data_split[0]));
                            textViewList.get(24).setText(weekOfDate(converStringToDate(endGP)));



                        }

                    }
                }, year, month, day);
        // The minimum is one second before now, so today stays selectable.
        picker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        picker.show();
    }

    /**
     * Month name for 1 to 12 from the default locale's DateFormatSymbols: 3 gives the third
     * month's name, while 0 or 13 throws ArrayIndexOutOfBoundsException.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month-1];
    }

    /**
     * English weekday name for a day of the year in year; DAY_OF_WEEK runs from 1 for Sunday,
     * hence the minus one.
     */
    public String getNameOfDay(int year, int day)
    {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.DAY_OF_YEAR,day);

        final String[] DAYS = { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };

        return DAYS[cal.get(cal.DAY_OF_WEEK) - 1];
    }

    /**
     * Type "3" twin of onAddField: rows go into linearLayouts 11, count2 counts them up to five,
     * and field 4 shows the count.
     */
    public void onAddFieldPurpose()
    {
        if (count2 < 5) {
            LinearLayout rowView = (LinearLayout) getLayoutInflater().inflate(R.layout.subitem_view, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            rowView.setLayoutParams(layoutParams);
            linearLayouts.get(11).addView(rowView);
            rowView.setTag(Integer.toString(linearLayouts.get(11).indexOfChild(rowView)));
            TextView mTextView = rowView.findViewById(R.id.text);
            mTextView.setTag(Integer.toString(rowView.indexOfChild(mTextView)));
            int i = count2 + 1;
            mTextView.setText("Cab " + String.valueOf(i));

            EditText fnameEt = rowView.findViewById(R.id.fname);
            EditText lnameEt = rowView.findViewById(R.id.lname);
            EditText mobileEt = rowView.findViewById(R.id.mobile);

            getDynamicViews.add(new GetDynamicView(fnameEt,lnameEt,mobileEt));

            count2++;
            appCompatEditTexts.get(4).setText(String.valueOf(count2));

        }

    }

    /**
     * Type "3" twin of onDelete: removes the last row and its GetDynamicView while more than one
     * row remains.
     */
    public void onDeleteViewPurpose() {

        try {


            if (count2 > 1){

                linearLayouts.get(11).removeViewAt(count2 - 1);
                getDynamicViews.remove(count2 - 1);
                count2--;
                appCompatEditTexts.get(4).setText(String.valueOf(count2));

            }

        } catch(Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Collects the type "2" or "3" form, checks it one field at a time with a popup and return on
     * the first problem, checks the mobiles for length and repeats, and sends editCartRide for the
     * cart row at pos. formattedDate is the start and endDate the end; the timing arguments are
     * replaced from the form for both ride types.
     */
    private void addGroupRide(String formattedDate, String endDate, String timePickuptiming, String returntiming) {


        try {

            isCorrect = true;
            isDuplicate = false;
            // Cab count: "1" for type "1", otherwise the count field of that ride type.
            if (ride_type.equals("1")) {

                no_of_cabs = "1";

            } else if (ride_type.equals("2")) {

                no_of_cabs = appCompatEditTexts.get(3).getText().toString();

            } else if (ride_type.equals("3")) {

                no_of_cabs = appCompatEditTexts.get(4).getText().toString();

            }


            for (int i = 0; i < count1; i++) {

                System.out.println("Dynamic view text--   count1" + getDynamicViews.get(i).getFnameET().getText().toString() + "  " + getDynamicViews.size());

            }

            for (int l = 0; l < count2; l++) {

                System.out.println("Dynamic view text--   count2" + getDynamicViews.get(l).getFnameET().getText().toString());

            }

            String user_fnames = "";
            String user_lnames = "";
            String user_mobs = "";

            // All rows are joined in row order: first names A and B give "A,B". A blank field
            // still gets its comma, so a blank second name sends "A,".
            for (int pp = 0; pp < getDynamicViews.size(); pp++) {


                if (pp < getDynamicViews.size() - 1) {
                    user_fnames = user_fnames + getDynamicViews.get(pp).getFnameET().getText().toString() + ",";
                    user_lnames = user_lnames + getDynamicViews.get(pp).getLnameET().getText().toString() + ",";
                    user_mobs = user_mobs + getDynamicViews.get(pp).getMobileET().getText().toString() + ",";
                } else {
                    user_fnames = user_fnames + getDynamicViews.get(pp).getFnameET().getText().toString();
                    user_lnames = user_lnames + getDynamicViews.get(pp).getLnameET().getText().toString();
                    user_mobs = user_mobs + getDynamicViews.get(pp).getMobileET().getText().toString();
                }
            }

            String returnTIme = returntiming;
            String pickupTime = timePickuptiming;

            System.out.println("Outside----  "+ride_type+" //  "+way_type);

            // Type "2" reads pickup field 9 and, when two-way, return field 5; type "3" reads
            // fields 12 and 6. One-way rides send "00:00:00" and return timing type "0".
            if (ride_type.equals("2")&&way_type.equals("2")) {

                returnTIme = appCompatEditTexts.get(5).getText().toString();
                pickupTime = appCompatEditTexts.get(9).getText().toString();

                System.out.println("Inside----");


            }

            if (ride_type.equals("2") && way_type.equals("1")) {

                pickupTime = appCompatEditTexts.get(9).getText().toString();
                returnTIme = "00:00:00";
                return_timing_type = "0";

            }

            if (ride_type.equals("3")&&way_type.equals("2")) {

                pickupTime = appCompatEditTexts.get(12).getText().toString();
                returnTIme = appCompatEditTexts.get(6).getText().toString();

                System.out.println("Inside----");

            }

            if (ride_type.equals("3") && way_type.equals("1")) {

                returnTIme = "00:00:00";
                pickupTime = appCompatEditTexts.get(12).getText().toString();
                return_timing_type = "0";

            }

            // Addresses are geocoded from the field text, each one twice. A failed lookup returns
            // null, the .latitude access throws, and this inner catch keeps the coordinates
            // already held, leaving the empty-coordinate checks below to decide.
            try{


                if (ride_type.equals("2")) {

                    pickup_address = appCompatEditTexts.get(7).getText().toString();
                    dropoff_address = appCompatEditTexts.get(8).getText().toString();
                    pickLat =  String.valueOf(getLocationFromAddress(this,appCompatEditTexts.get(7).getText().toString()).latitude);
                    pickLng =  String.valueOf(getLocationFromAddress(this,appCompatEditTexts.get(7).getText().toString()).longitude);
                    dropLat =  String.valueOf(getLocationFromAddress(this,appCompatEditTexts.get(8).getText().toString()).latitude);
                    dropLng =  String.valueOf(getLocationFromAddress(this,appCompatEditTexts.get(8).getText().toString()).longitude);

                }

                if (ride_type.equals("3")) {

                    pickup_address = appCompatEditTexts.get(10).getText().toString();
                    dropoff_address = appCompatEditTexts.get(11).getText().toString();
                    pickLat =  String.valueOf(getLocationFromAddress(this,appCompatEditTexts.get(10).getText().toString()).latitude);
                    pickLng =  String.valueOf(getLocationFromAddress(this,appCompatEditTexts.get(10).getText().toString()).longitude);
                    dropLat =  String.valueOf(getLocationFromAddress(this,appCompatEditTexts.get(11).getText().toString()).latitude);
                    dropLng =  String.valueOf(getLocationFromAddress(this,appCompatEditTexts.get(11).getText().toString()).longitude);
                }



            }catch (Exception e){
                e.printStackTrace();
            }



            // Group and purpose rides send all seven days, whatever the day controls show.
            daysName.clear();

            daysName.add("Mon");
            daysName.add("Tue");
            daysName.add("Wed");
            daysName.add("Thu");
            daysName.add("Fri");
            daysName.add("Sat");
            daysName.add("Sun");

            days_name = "";

            System.out.println("Sayklmklcmsdmc----   "+daysName.size());

            for (int kl = 0; kl < daysName.size(); kl++) {

                if (kl < daysName.size() - 1) {
                    days_name = days_name + daysName.get(kl) + ",";
                } else {
                    days_name = days_name + daysName.get(kl);
                }


            }

            String newEndDate = endDate;

            // One-way sends "0000-00-00" as the end date. A group round trip sends the start date,
            // as AddRide does; a purpose round trip keeps the endDate argument, or sends the start
            // date when it is empty. Any other way type keeps the endDate argument.
            if (way_type.equals("1")) {

                newEndDate = "0000-00-00";
            }

            if (way_type.equals("2") && (ride_type.equals("2") || newEndDate.equals(""))) {

                newEndDate = formattedDate;
            }

            System.out.println("check group ride---   " + formattedDate + " ,  " + newEndDate + "  ,   " + ride_type + "  /  " + no_of_cabs + "  / " + way_type + " //  " + user_fnames + " / " + user_lnames + " /  " + user_mobs + "  / " + pickupTime + " /  " + days_type + " /  " + pickupTime + " / " + returnTIme + "  /  " + pickuptiming_type + " /  " + return_timing_type + "  /  " + pickup_address + "  " + dropoff_address + "   ??    " + pickLat + "   " + pickLng + "   " + dropLat + "   " + dropLng + "  " + user_fnames + "   " + user_lnames + "    " + user_mobs);

            // Each check shows one message and returns, so only the first missing value is
            // reported.
            if (no_of_cabs.equals("")) {

                showPopupMsg("Please enter number of cabs you required.");
                return;

            }

            // Coordinates count as missing only when both parts are empty.
            if (pickLat.equals("") && pickLng.equals("")) {

                showPopupMsg("Please enter pickup location.");
                return;

            }


            if (dropLat.equals("") && dropLng.equals("")) {

                showPopupMsg("Please enter dropoff location.");
                return;

            }


            if (pickup_address.equals("")) {

                showPopupMsg("Please enter pickup location.");
                return;

            }


            if (dropoff_address.equals("")) {

                showPopupMsg("Please enter dropoff location.");
                return;

            }

            if (formattedDate.equals("")) {

                showPopupMsg("Please enter start date");
                return;

            }

            if (ride_type.equals("3") && way_type.equals("2") && newEndDate.equals("")) {

                showPopupMsg("Please enter end date");
                return;

            }

            if (pickupTime.equals("")) {

                showPopupMsg("Please enter pickup time");
                return;

            }

            if (pickuptiming_type.equals("")) {

                showPopupMsg("Please select pickup timing type");
                return;

            }

            if (way_type.equals("2") && returnTIme.equals("")) {

                showPopupMsg("Please enter return pickup time");
                return;

            }

            if (way_type.equals("2") && return_timing_type.equals("")) {

                showPopupMsg("Please select pickup timing type");
                return;

            }

            if (user_fnames.equals("")) {

                showPopupMsg("Please enter first name for number of cabs");
                return;

            }

            if (user_lnames.equals("")) {

                showPopupMsg("Please enter last name for number of cabs");
                return;

            }

            if (user_mobs.equals("")) {

                showPopupMsg("Please enter mobile number");
                return;

            }


            if (days_name.equals("")) {

                showPopupMsg("Please select days.");
                return;

            }

            // Mobiles are checked from the joined text, split back on commas.
            String[] mobs = user_mobs.split(",");

            // hasDuplicate compares every pair; a repeat shows a popup and, through isDuplicate,
            // keeps the loop below from sending.
            isDuplicate = hasDuplicate(mobs);

            if (isDuplicate) {
                showPopupMsg("Duplicate mobile numbers are not acceptable.");
            }

            for (int i = 0; i < mobs.length; i++) {

                // Every number must be exactly 10 characters; the first one that is not stops the
                // loop.
                if (mobs[i].length() < 10 || mobs[i].length() > 10) {

                    showPopupMsg("Please enter a valid mobile number");
                    isCorrect = false;
                    break;

                }

                // the request is sent once, after the last number has been validated
                if (isCorrect && i == mobs.length - 1 && isDuplicate==false) {


                    if (progressDialog == null) {

                        progressDialog = new ProgressDialog(EditCartRide.this);

                    }
                    progressDialog.setMessage("Please wait....");
                    progressDialog.show();

                    ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

                    System.out.println("check group ride---  aftreeee edit ride " + resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getRide_cart_id() + " //  " + days_name + "   //   " + no_of_cabs + "...    " + sharedPref.getStringData(Global_Utils.user_id) + "   ,  " + newEndDate + "   ...   " + formattedDate + "  ..." + "  " + resultArrayList.get(Integer.parseInt(pos)).getOrder_refno() + user_fnames + " / " + user_lnames + " /  " + user_mobs + "  / " + pickupTime + " /  " + days_type + " /  " + pickupTime + " / " + returnTIme + "  /  " + pickuptiming_type + " /  " + return_timing_type + "  /  " + pickup_address + "  " + dropoff_address + "   ??    " + pickLat + "   " + pickLng + "   " + dropLat + "   " + dropLng + "  " + user_fnames + "   " + user_lnames + "    " + user_mobs);

                    // Same argument order as in addRoutineRide, with the joined passenger lists in
                    // the name and mobile places and formattedDate and newEndDate as the dates.
                    Call<ArrayList<Error_msg_response>> call = apiInterface.editCartRide(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getRide_cart_id(),
                            "1", ride_type, no_of_cabs, way_type, user_fnames, user_lnames, user_mobs, pickLat, pickLng, dropLat, dropLng, formattedDate, newEndDate, days_type, pickupTime, returnTIme,
                            pickuptiming_type, return_timing_type, pickup_address, dropoff_address, days_name);

                    call.enqueue(new Callback<ArrayList<Error_msg_response>>() {
                        @Override
                        public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {

                            // Error "0" shows the reply and OK closes the screen; error "1" shows
                            // it and OK only hides the popup so the form can be changed; anything
                            // else gets a toast and a plain alert. A null body throws into the
                            // catch, which dismisses the progress dialog.
                            try {

                                System.out.println("Response is--- Edit GroupRide   ...   " + response.body().get(0).getError() + " ....    " + response.body().get(0).getMsg());

                                if (response.body().get(0).getError().equals("0")){

                                    already_registered_popup.show();

                                    ok = already_registered_popup.findViewById(R.id.ok);
                                    msg = already_registered_popup.findViewById(R.id.message);
                                    msg.setText(response.body().get(0).getMsg());
                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            try {
                                                already_registered_popup.dismiss();
                                                finish();
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                    progressDialog.dismiss();

                                }else if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("Ride Added into Cart.")){

                                    already_registered_popup.show();

                                    ok = already_registered_popup.findViewById(R.id.ok);
                                    msg = already_registered_popup.findViewById(R.id.message);
                                    msg.setText(response.body().get(0).getMsg());
                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            try {
                                                already_registered_popup.dismiss();
                                                finish();
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                    progressDialog.dismiss();

                                }else if (response.body().get(0).getError().equals("1")){

                                    already_registered_popup.show();

                                    ok = already_registered_popup.findViewById(R.id.ok);
                                    msg = already_registered_popup.findViewById(R.id.message);
                                    msg.setText(response.body().get(0).getMsg());
                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            try {
                                                already_registered_popup.hide();

                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                    progressDialog.dismiss();

                                }else {

                                    Toast.makeText(EditCartRide.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();

                                    progressDialog.dismiss();

                                    AlertDialog.Builder builder = new AlertDialog.Builder(EditCartRide.this);
                                    builder.setMessage(response.body().get(0).getMsg().toString());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {


                                        }
                                    });
                                    builder.create().show();

                                }



                            }catch (Exception e){
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }

                        }

                        @Override
                        public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                            // Network or conversion failure: the progress dialog closes and the
                            // error text is toasted.
                            System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                            progressDialog.dismiss();

                            Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();

                        }
                    });
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * True when two different positions hold equal strings. Every ordered pair is compared, so
     * ["1", "2", "1"] returns true at i 0 and j 2, while an empty or one-element array returns
     * false.
     */
    public static boolean hasDuplicate(String[] arr) {
        int n = arr.length;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                if (arr[i].equals(arr[j]) && i != j)
                    return true;
            }
        }
        return false;
    }

    /**
     * English weekday for date from DAY_OF_WEEK, where 1 is Sunday and 7 Saturday; a null date
     * throws inside the try and the method returns "".
     */
    public String weekOfDate(Date date) {

        String weekOfDate = "";

        try{

            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int dow = c.get(Calendar.DAY_OF_WEEK);
            System.out.println("Day of week---  "+dow);

            if(dow==2){
                weekOfDate = "Monday";
            }else if(dow==3){
                weekOfDate = "Tuesday";
            }else if(dow==4){
                weekOfDate = "Wednesday";
            }else if(dow==5){
                weekOfDate = "Thursday";
            }else if(dow==6){
                weekOfDate = "Friday";
            }else if(dow==7){
                weekOfDate = "Saturday";
            }else if(dow==1){
                weekOfDate = "Sunday";
            }


        }catch(Exception e){
            e.printStackTrace();
        }
        return weekOfDate;
    }

    /**
     * Parses "yyyy-MM-dd" with the default locale and returns null when parsing fails. parse reads
     * from the start and ignores text after the date, so a comma-joined "A,B" yields date A.
     */
    public Date converStringToDate(String givendata){

        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd");

        Date date = null;

        try {
            date = formatter.parse(givendata);
            System.out.println(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Single gate for the date dialogs and the Places screen. With all five permissions granted it
     * opens what pickingDate and selected_date_Ride name; otherwise it requests them, and
     * onRequestPermissionsResult repeats the same routing.
     */
    public void pickWithPermissions() {
        if (ContextCompat.checkSelfPermission(EditCartRide.this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(EditCartRide.this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(EditCartRide.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(EditCartRide.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(EditCartRide.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // With pickingDate set, selected_date_Ride picks a dialog; without it, the Places
            // autocomplete screen opens.
            if (pickingDate == true) {

                if (selected_date_Ride.equals("5")) {
                    // A fresh handler posts calendarUpdater to refill the start grid items before
                    // the dialog shows.
                    handler = new Handler();
                    handler.post(calendarUpdater);

                    material_start_date.show();
                }
                else if (selected_date_Ride.equals("6")) {
                    handler1 = new Handler();
                    handler1.post(calendarUpdater1);

                    material_end_date.show();

                    // Fills the end dialog's start header from start_date; start_day2 instead
                    // takes the start calendar's first selected day.
                    String[] parts = start_date.split("-");

                    start_date2.setText(String.valueOf(parts[2]));
                    try{
                        start_month2.setText(String.valueOf(getMonth(Integer.parseInt(parts[1]))+ " " + parts[0] ));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    start_day2.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start_cal.getSelectedDates().get(0).getTime()))));

                }
                else if (selected_date_Ride.equals("1")){

                    material_GP.show();
                }
                else if (selected_date_Ride.equals("2")){

                    material_GP.show();
                }
                else if (selected_date_Ride.equals("3")){

                    material_GP.show();
                }
                else if (selected_date_Ride.equals("4")){

                    material_GP.show();
                }

            } else {
                // API key from string resources; Places.initialize must run before the
                // autocomplete intent is built.
                String apiKey = getResources().getString(R.string.google_maps_key);

                // Initialize the SDK
                Places.initialize(EditCartRide.this, apiKey);

                // Create a new Places client instance.
                Places.createClient(EditCartRide.this);

                fields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);

                // The result comes back to onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
                startActivityForResult(new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields).build(EditCartRide.this), AUTOCOMPLETE_REQUEST_CODE);
            }

        } else {
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);

            // The request code must match its case in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST);
        }
    }

    /**
     * permissions[0..4] follow the five-entry order requested in pickWithPermissions. An
     * interrupted request delivers empty arrays and opens nothing.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {

        // The routing below repeats pickWithPermissions in both branches, so a change to which
        // dialog a code opens has to be made in all three places.
        try {
            switch (requestCode) {
                case PERMISSIONS_REQUEST:
                    // Only an interrupted request, with no answer, ends the handling here with
                    // nothing shown; a denial opens the same as a grant.
                    if (grantResults.length == 0) {

                    } else {
                        // Both branches below proceed the same way, whether or not every permission was granted
                        if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(this, permissions[2]) == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(this, permissions[3]) == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(this, permissions[4]) == PackageManager.PERMISSION_GRANTED) {


                            // Permission state is read again with checkSelfPermission rather than
                            // from grantResults.
                            if (pickingDate == true) {

                                if (selected_date_Ride.equals("5")) {
                                    handler = new Handler();
                                    handler.post(calendarUpdater);

                                    material_start_date.show();
                                }
                                else if (selected_date_Ride.equals("6")) {
                                    handler1 = new Handler();
                                    handler1.post(calendarUpdater1);

                                    material_end_date.show();

                                    String[] parts = start_date.split("-");

                                    start_date2.setText(String.valueOf(parts[2]));
                                    try{
                                        start_month2.setText(String.valueOf(getMonth(Integer.parseInt(parts[1]))+ " " + parts[0] ));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    start_day2.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start_cal.getSelectedDates().get(0).getTime()))));

                                }
                                else if (selected_date_Ride.equals("1")){

                                    material_GP.show();
                                }
                                else if (selected_date_Ride.equals("2")){

                                    material_GP.show();
                                }
                                else if (selected_date_Ride.equals("3")){

                                    material_GP.show();
                                }
                                else if (selected_date_Ride.equals("4")){

                                    material_GP.show();
                                }

                            } else {
                                String apiKey = getResources().getString(R.string.google_maps_key);

                                // Initialize the SDK
                                Places.initialize(EditCartRide.this, apiKey);

                                // Create a new Places client instance.
                                Places.createClient(EditCartRide.this);

                                fields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);

                                startActivityForResult(new Autocomplete.IntentBuilder(
                                        AutocompleteActivityMode.FULLSCREEN, fields).build(EditCartRide.this), AUTOCOMPLETE_REQUEST_CODE);
                            }

                        } else {


                            if (pickingDate == true) {

                                if (selected_date_Ride.equals("5")) {
                                    handler = new Handler();
                                    handler.post(calendarUpdater);

                                    material_start_date.show();
                                }
                                else if (selected_date_Ride.equals("6")) {
                                    handler1 = new Handler();
                                    handler1.post(calendarUpdater1);

                                    material_end_date.show();

                                    String[] parts = start_date.split("-");

                                    start_date2.setText(String.valueOf(parts[2]));
                                    try{
                                        start_month2.setText(String.valueOf(getMonth(Integer.parseInt(parts[1]))+ " " + parts[0] ));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    start_day2.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start_cal.getSelectedDates().get(0).getTime()))));

                                }
                                else if (selected_date_Ride.equals("1")){

                                    material_GP.show();
                                }
                                else if (selected_date_Ride.equals("2")){

                                    material_GP.show();
                                }
                                else if (selected_date_Ride.equals("3")){

                                    material_GP.show();
                                }
                                else if (selected_date_Ride.equals("4")){

                                    material_GP.show();
                                }

                            } else {
                                String apiKey = getResources().getString(R.string.google_maps_key);

                                // Initialize the SDK
                                Places.initialize(EditCartRide.this, apiKey);

                                // Create a new Places client instance.
                                Places.createClient(EditCartRide.this);

                                fields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);

                                startActivityForResult(new Autocomplete.IntentBuilder(
                                        AutocompleteActivityMode.FULLSCREEN, fields).build(EditCartRide.this), AUTOCOMPLETE_REQUEST_CODE);
                            }

                        }
                    }
                    break;
                default:
                    // Other request codes go to the default handling.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Geocodes an address text and returns the first of up to five matches as a LatLng, or null
     * when there is no match or the lookup throws IOException; callers receive that null
     * unchanged.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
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
     * Copies cart row pos into the form named by i: "1" fills the single-passenger form, "2" and
     * "3" the forms with passenger rows. Each branch resets the shared strings, sets radios, shows
     * one form, fills fields from the first sub_data entry and sets the day state. The part after
     * the branches restores the pickup coordinates and wires the type "3" profile box. setChecked
     * calls here fire the listeners from onCreate, which also set way_type, days_type and the
     * timing codes.
     */
    public void editCart(String i) {
        try {

            // Type "1": every shared value is reset before loading, since the statics may still
            // hold a previous screen's values.
            if (i.equals("1")) {
                ride_type = "";
                ride_type = "1";
                no_of_cabs = "1";
                start_date = "";
                end_date = "";
                pickLat = "";
                pickLng = "";
                dropLat = "";
                dropLng = "";
                pickup_address="";
                dropoff_address="";
                way_type = "1";
                days_type = "";
                count1 = 0;
                count2 = 0;
                pickuptiming_type = "";
                return_timing_type = "";
                startGP="";
                endGP="";
                selected_date_Ride = "";
                end_date_Ride = "";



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

                // This form's way radio is hidden, so the way type comes only from the stored
                // item.
                radioGroups.get(0).setVisibility(View.GONE);


                // The stored days type chooses which chips are lit and which labels daysName
                // holds.
                if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDays_type().equals("1")) {

                    days_type = "1";
                    radioButtons.get(16).setChecked(true);
                    radioButtons.get(17).setChecked(false);
                    radioButtons.get(18).setChecked(false);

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
                    daysName.clear();
                    daysName.add("Mon");
                    daysName.add("Tue");
                    daysName.add("Wed");
                    daysName.add("Thu");
                    daysName.add("Fri");
                    daysName.add("Sat");
                    daysName.add("Sun");


                } else if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDays_type().equals("2")) {
                    days_type = "2";
                    radioButtons.get(17).setChecked(true);
                    radioButtons.get(16).setChecked(false);
                    radioButtons.get(18).setChecked(false);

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


                } else if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDays_type().equals("3")) {
                    days_type = "3";
                    radioButtons.get(18).setChecked(true);
                    radioButtons.get(17).setChecked(false);
                    radioButtons.get(16).setChecked(false);

                    if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDays_type().equals("1")) {

                        days_type = "1";
                        radioButtons.get(16).setChecked(true);
                        radioButtons.get(17).setChecked(false);
                        radioButtons.get(18).setChecked(false);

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


                    } else if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDays_type().equals("2")) {
                        days_type = "2";
                        radioButtons.get(17).setChecked(true);
                        radioButtons.get(16).setChecked(false);
                        radioButtons.get(18).setChecked(false);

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


                    } else if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDays_type().equals("3")) {
                        days_type = "3";
                        radioButtons.get(18).setChecked(true);
                        radioButtons.get(17).setChecked(false);
                        radioButtons.get(16).setChecked(false);

                        // Highlight only the days stored for this ride
                        String str[] = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDays_name().split(",");
                        // Copied into a new ArrayList because Arrays.asList gives a fixed-size
                        // list, and the chip handlers add and remove labels.
                        daysName = new ArrayList<>(Arrays.asList(str));
                        if (Arrays.asList(str).contains("Mon")) {
                            textViewList1.get(0).setTextColor(getResources().getColor(R.color.white));
                            textViewList1.get(0).setBackgroundResource(R.drawable.round_corner_kesari);
                        } else {
                            textViewList1.get(0).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList1.get(0).setBackgroundResource(R.drawable.round_corner_white_oval);

                        }
                        if (Arrays.asList(str).contains("Tue")) {
                            textViewList1.get(1).setTextColor(getResources().getColor(R.color.white));
                            textViewList1.get(1).setBackgroundResource(R.drawable.round_corner_kesari);

                        } else {
                            textViewList1.get(1).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList1.get(1).setBackgroundResource(R.drawable.round_corner_white_oval);

                        }
                        if (Arrays.asList(str).contains("Wed")) {
                            textViewList1.get(2).setTextColor(getResources().getColor(R.color.white));
                            textViewList1.get(2).setBackgroundResource(R.drawable.round_corner_kesari);

                        } else {
                            textViewList1.get(2).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList1.get(2).setBackgroundResource(R.drawable.round_corner_white_oval);


                        }
                        if (Arrays.asList(str).contains("Thu")) {
                            textViewList1.get(3).setTextColor(getResources().getColor(R.color.white));
                            textViewList1.get(3).setBackgroundResource(R.drawable.round_corner_kesari);

                        } else {
                            textViewList1.get(3).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList1.get(3).setBackgroundResource(R.drawable.round_corner_white_oval);


                        }
                        if (Arrays.asList(str).contains("Fri")) {
                            textViewList1.get(4).setTextColor(getResources().getColor(R.color.white));
                            textViewList1.get(4).setBackgroundResource(R.drawable.round_corner_kesari);

                        } else {
                            textViewList1.get(4).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList1.get(4).setBackgroundResource(R.drawable.round_corner_white_oval);

                        }
                        if (Arrays.asList(str).contains("Sat")) {
                            textViewList1.get(5).setTextColor(getResources().getColor(R.color.white));
                            textViewList1.get(5).setBackgroundResource(R.drawable.round_corner_kesari);

                        } else {
                            textViewList1.get(5).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList1.get(5).setBackgroundResource(R.drawable.round_corner_white_oval);


                        }
                        if (Arrays.asList(str).contains("Sun")) {
                            textViewList1.get(6).setTextColor(getResources().getColor(R.color.white));
                            textViewList1.get(6).setBackgroundResource(R.drawable.round_corner_kesari);

                        } else {
                            textViewList1.get(6).setTextColor(getResources().getColor(R.color.colorAccent));
                            textViewList1.get(6).setBackgroundResource(R.drawable.round_corner_white_oval);


                        }

                    }
                }


                // start_time takes the stored pickup time so the return-time check has a start to
                // compare with.
                start_time = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_time();

                if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("1")) {
                    way_type="1";
                    radioButtons.get(0).setChecked(true);
                    radioButtons.get(1).setChecked(false);
                } else if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("2")) {
                    way_type="2";
                    radioButtons.get(0).setChecked(false);
                    radioButtons.get(1).setChecked(true);
                }

                if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("1")) {
                    way_type="1";
                    appCompatEditTexts.get(13).setVisibility(View.GONE);
                    textViewList.get(28).setVisibility(View.GONE);
                    linearLayouts.get(18).setVisibility(View.GONE);
                    views.get(2).setVisibility(View.GONE);
                    if(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickuptiming_type().equals("1")){

                        radioButtons.get(14).setChecked(true);
                        radioButtons.get(15).setChecked(false);
                    }else if(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickuptiming_type().equals("2")){

                        radioButtons.get(15).setChecked(true);
                        radioButtons.get(14).setChecked(false);
                    }
            } else if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("2")) {
                way_type="2";
                    appCompatEditTexts.get(13).setVisibility(View.GONE);
                    textViewList.get(28).setVisibility(View.GONE);
                    linearLayouts.get(18).setVisibility(View.GONE);
                    views.get(2).setVisibility(View.GONE);
                    System.out.println("Get return time----   "+resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getReturnpickup_time());
                    appCompatEditTexts.get(13).setText(Global_Utils.getformat(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getReturnpickup_time()));
                    if(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickuptiming_type().equals("1")){

                        radioButtons.get(14).setChecked(true);
                        radioButtons.get(15).setChecked(false);
                    }else if(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickuptiming_type().equals("2")){

                        radioButtons.get(15).setChecked(true);
                        radioButtons.get(14).setChecked(false);
                    }

                    // Return timing buttons of the type "1" form follow the stored code.
                    if(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getReturn_timing_type().equals("1")){

                        radioButtons.get(19).setChecked(true);
                        radioButtons.get(20).setChecked(false);
                    }else if(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getReturn_timing_type().equals("2")){

                        radioButtons.get(20).setChecked(true);
                        radioButtons.get(19).setChecked(false);
                    }
                }


                // Type "1" styling: its tab grey, the other two white, and only its section
                // visible.
                linearLayouts.get(4).setBackgroundResource(R.drawable.round_corner_gray_a);
                linearLayouts.get(5).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(6).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(1).setVisibility(View.VISIBLE);
                linearLayouts.get(2).setVisibility(View.GONE);
                linearLayouts.get(3).setVisibility(View.GONE);
                linearLayouts.get(19).setVisibility(View.GONE);

                textViewList.get(1).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textViewList.get(2).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(3).setTextColor(getResources().getColor(R.color.black));

                relativeLayouts.get(0).setVisibility(View.VISIBLE);
                relativeLayouts.get(1).setVisibility(View.GONE);
                relativeLayouts.get(2).setVisibility(View.GONE);

                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);

                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);


               // Passenger details and addresses come from the first sub_data entry.
               editTexts.get(0).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getFirst_name());
                editTexts.get(1).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getLast_name());
                editTexts.get(2).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getMobile());
                appCompatEditTexts.get(0).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_address());
                appCompatEditTexts.get(1).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDropoff_address());


                // The stored time is shown through Global_Utils.getformat.
                appCompatEditTexts.get(2).setText(Global_Utils.getformat(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_time()));


                    // Every sub_data entry adds its start date, so a ride stored over several days
                    // gets all of them.
                    for (int j = 0; j < resultArrayList.get(Integer.parseInt(pos)).getSub_data().size(); j++) {
                        selectedDates.add(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(j).getStart_date());


                    }

                start_date = "";
                end_date = "";
                dates.clear();

                        // Sort the start dates and join them into a comma separated list
                        for (int i41 = 0; i41 < (selectedDates.size()); i41++) {

                            // The start dates are sorted by time and joined as in the grid Done
                            // handler: entries D3 and D1 give start_date "D1,D3", with D1 drawn in
                            // slots 19 to 21.
                            dates.add(Global_Utils.converStringToDate(selectedDates.get(i41)));
                            if(i41==(selectedDates.size()-1)) {

                                Collections.sort(dates);


                                selectedDates.clear();
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-mm-dd");

                                for (int i42 = 0; i42 < (dates.size()); i42++) {
                                    Format formatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    selectedDates.add(formatter1.format(dates.get(i42)));
                                    System.out.println("Sorted dates---   " + selectedDates.get(i42) + dates.get(i42) + "   //  " + formatter1.format(dates.get(i42)));


                                    if(i42==(dates.size()-1)) {
                                        for (int i3 = 0; i3 < selectedDates.size(); i3++) {


                                            if (i3 < (selectedDates.size() - 1)) {
                                                start_date += selectedDates.get(i3) + ",";

                                            } else {
                                                start_date += selectedDates.get(i3);
                                            }



                                        if (i3 == 0) {
                                            String selectedDay = selectedDates.get(i3);
                                            System.out.println("One--->   " + selectedDay);

                                            String[] parts1 = selectedDay.split("-");
                                            System.out.println("One--->   " + parts1[0] + " /  " + parts1[1] + "  ,  " + parts1[2]);
                                            textViewList.get(19).setText(String.valueOf(parts1[2]));
                                            try {
                                                textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(parts1[1]))+" "+parts1[0]));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            textViewList.get(21).setText(weekOfDate(converStringToDate(selectedDates.get(i3))));


                                        }


                                        }
                                    }
                                }

                            }


                        }
                        dates.clear();

                    // End dates are gathered the same way, leaving out "0000-00-00", which marks a
                    // ride with no end.
                    selectedDatesEnd.clear();
                    for (int i4 = 0; i4 < resultArrayList.get(Integer.parseInt(pos)).getSub_data().size(); i4++) {
                        System.out.println("Check end dates==   "+resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(i4).getEnd_date());
                        if(!(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(i4).getEnd_date().equals("0000-00-00"))) {
                            selectedDatesEnd.add(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(i4).getEnd_date());
                        }

                    }

                System.out.println("Selected end dates---   " + resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date()+"   ///  Sixe--   "+selectedDatesEnd.size());

                    if (selectedDatesEnd.size() > 0) {

                        for (int i5 = 0; i5 < selectedDatesEnd.size(); i5++) {
                            System.out.println("Selected end dates---7777   "+ Global_Utils.converStringToDate(selectedDatesEnd.get(i5)));
                            dates.add(Global_Utils.converStringToDate(selectedDatesEnd.get(i5)));
                            if(i5==(selectedDatesEnd.size()-1)) {

                                Collections.sort(dates);


                                selectedDatesEnd.clear();
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-mm-dd");

                                for (int i6 = 0; i6 < (dates.size()); i6++) {
                                    Format formatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    selectedDatesEnd.add(formatter1.format(dates.get(i6)));
                                    System.out.println("Sorted dates---   " + selectedDatesEnd.get(i6) + dates.get(i6) + "   //  " + formatter1.format(dates.get(i6)));
                                    if(i6==(dates.size()-1)) {


                                        for (int i7 = 0; i7 < (selectedDatesEnd.size()); i7++) {


                                            if (i7 < (selectedDatesEnd.size() - 1)) {
                                                end_date += selectedDatesEnd.get(i7) + ",";

                                            } else {
                                                end_date += selectedDatesEnd.get(i7);
                                            }
                                            System.out.println("End Dates----   " + end_date);


                                            if (i7 == 0) {
                                                String endParts[] = selectedDatesEnd.get(i7).split("-");
                                                textViewList.get(27).setVisibility(View.GONE);
                                                linearLayouts.get(17).setVisibility(View.VISIBLE);
                                                textViewList.get(22).setText(String.valueOf(endParts[2]));
                                                textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(endParts[1])) + " " + endParts[0]));
                                                textViewList.get(24).setText(weekOfDate(converStringToDate(selectedDatesEnd.get(i7))));

                                            }
                                        }
                                    }
                                }
                                }
                            }



                    } else {

                        // No end dates: the optional label shows and the end row hides.
                        textViewList.get(27).setVisibility(View.VISIBLE);
                        linearLayouts.get(17).setVisibility(View.GONE);
                    }

                // The profile box is checked before its listener is attached, so this first check
                // does not rewrite the fields.
                if (editTexts.get(0).getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.fName).trim())
                        && editTexts.get(1).getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.lName).trim())
                        && editTexts.get(2).getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.mobileNumber).trim())) {
                    System.out.println("coming inside check boxes..---");
                    appCompatCheckBoxes.get(0).setChecked(true);
                }else {
                    System.out.println("coming inside check boxes..---kmkmlmmkl");
                }

                // From here on, checking copies the profile into the three fields and unchecking
                // clears them.
                appCompatCheckBoxes.get(0).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            editTexts.get(0).setText(sharedPref.getStringData(Global_Utils.fName));
                            editTexts.get(1).setText(sharedPref.getStringData(Global_Utils.lName));
                            editTexts.get(2).setText(sharedPref.getStringData(Global_Utils.mobileNumber));


                        } else {
                            // When unchecked.......

                            editTexts.get(0).setText("");
                            editTexts.get(1).setText("");
                            editTexts.get(2).setText("");

                        }
                    }
                });



            } else if (i.equals("2")) {

                // Type "2": the shared values are reset and this form's time and address fields
                // cleared.
                ride_type = "";
                ride_type = "2";
                no_of_cabs = "";
                start_date = "";
                end_date = "";
                pickLat = "";
                pickLng = "";
                pickup_address="";
                dropoff_address="";
                dropLat = "";
                dropLng = "";
                way_type = "1";
                days_type = "1";
                pickuptiming_type = "";
                return_timing_type = "";
                count1 = 0;
                count2 = 0;
                startGP="";
                endGP="";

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

                // This form's way radio is hidden as well.
                radioGroups.get(1).setVisibility(View.GONE);

                if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("1")) {
                    way_type="1";
                    radioButtons.get(2).setChecked(true);
                    radioButtons.get(3).setChecked(false);
                    appCompatEditTexts.get(5).setVisibility(View.GONE);
                    textViewList.get(4).setVisibility(View.GONE);
                    linearLayouts.get(8).setVisibility(View.GONE);
                    views.get(0).setVisibility(View.GONE);
                } else if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("2")) {
                    way_type="2";
                    radioButtons.get(2).setChecked(false);
                    radioButtons.get(3).setChecked(true);
                    appCompatEditTexts.get(5).setVisibility(View.GONE);
                    textViewList.get(4).setVisibility(View.GONE);
                    linearLayouts.get(8).setVisibility(View.GONE);
                    views.get(0).setVisibility(View.GONE);
                }


                linearLayouts.get(4).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(5).setBackgroundResource(R.drawable.round_corner_gray_a);
                linearLayouts.get(6).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(1).setVisibility(View.GONE);
                linearLayouts.get(2).setVisibility(View.VISIBLE);
                linearLayouts.get(3).setVisibility(View.GONE);

                textViewList.get(1).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(2).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textViewList.get(3).setTextColor(getResources().getColor(R.color.black));

                relativeLayouts.get(0).setVisibility(View.GONE);
                relativeLayouts.get(1).setVisibility(View.VISIBLE);
                relativeLayouts.get(2).setVisibility(View.GONE);

                // Old rows are removed before the stored passengers are rebuilt.
                linearLayouts.get(7).removeAllViews();

                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);

                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);

                appCompatEditTexts.get(5).setText(Global_Utils.getformat(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getReturnpickup_time()));
                appCompatEditTexts.get(7).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_address());
                appCompatEditTexts.get(8).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDropoff_address());
                appCompatEditTexts.get(9).setText(Global_Utils.getformat(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_time()));
                count1 = 0;
                count2 = 0;

                String firstnames []=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getFirst_name().split(",");

                String lastnames []=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getLast_name().split(",");
                String mobs []=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getMobile().split(",");


                // Add one passenger row per cab, then fill all rows once the last one exists
                for (int j = 0; j < Integer.parseInt(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getNo_of_cabs()); j++) {
                    // One row per stored cab; onAddField stops at five, and the fill runs once
                    // after the last add, giving each row one entry of each split list. A cab
                    // count of 3 with first names "A,B,C" gives rows A, B and C; a list shorter
                    // than the rows throws into the outer catch.
                    onAddField();

                    if(j==(Integer.parseInt(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getNo_of_cabs())-1)){
                        System.out.println("getDynamicViews.get(j).getFnameET()--   "+Integer.parseInt(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getNo_of_cabs())+" ,,   "+ getDynamicViews.size());

                        for(int j1=0;j1<getDynamicViews.size();j1++) {

                            getDynamicViews.get(j1).getFnameET().setText(firstnames[j1]);
                            getDynamicViews.get(j1).getLnameET().setText(lastnames[j1]);
                            getDynamicViews.get(j1).getMobileET().setText(mobs[j1]);
                        }
                    }



                }



                // start_time takes the stored pickup time for the return-time check.
                start_time = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_time();

                // startGP takes the stored start date so a submit without a new pick still sends
                // it; slots 16 to 18 show it.
                startGP=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date();
                    String str[] = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date().split("-");
                    textViewList.get(16).setText(str[2]);
                    textViewList.get(17).setText(Global_Utils.getMonth(Integer.parseInt(str[1])) + " " + str[0]);
                    textViewList.get(18).setText(Global_Utils.weekOfDate(converStringToDate(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date())));



                // The group branch reads the end date when there is one: a one-way ride has
                // "0000-00-00", whose month 0 getMonth cannot name. The purpose branch reads it
                // only for way type "2".
                if (!resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date().equals("0000-00-00")) {
                String str1[] = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date().split("-");
                textViewList.get(13).setText(str1[2]);
                textViewList.get(14).setText(Global_Utils.getMonth(Integer.parseInt(str1[1])) + " " + str1[0]);
                textViewList.get(15).setText(Global_Utils.weekOfDate(converStringToDate(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date())));
                }

               System.out.println("Way type check---   "+resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type());

                    // A two-way ride shows its return time row again after the hide above.
                    if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("2")) {

                        appCompatEditTexts.get(5).setVisibility(View.VISIBLE);
                        textViewList.get(4).setVisibility(View.VISIBLE);
                        linearLayouts.get(8).setVisibility(View.VISIBLE);
                        views.get(0).setVisibility(View.VISIBLE);

                    }




                // Group rides send all seven days, so daysName is filled with the full week.
                daysName.clear();
                daysName.add("Mon");
                daysName.add("Tue");
                daysName.add("Wed");
                daysName.add("Thu");
                daysName.add("Fri");
                daysName.add("Sat");
                daysName.add("Sun");

                // linearLayouts 20 and 21 are hidden for the multi-passenger forms.
                linearLayouts.get(20).setVisibility(View.GONE);
                linearLayouts.get(21).setVisibility(View.GONE);
                // This listener is attached before the profile check below, so checking the box
                // there runs it and writes the profile into the first row.
                appCompatCheckBoxes.get(1).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            getDynamicViews.get(0).getFnameET().setText((sharedPref.getStringData(Global_Utils.fName)));
                            getDynamicViews.get(0).getLnameET().setText(sharedPref.getStringData(Global_Utils.lName));
                            getDynamicViews.get(0).getMobileET().setText(sharedPref.getStringData(Global_Utils.mobileNumber));

                        } else {
                            // When unchecked.......

                                getDynamicViews.get(0).getFnameET().setText("");
                                getDynamicViews.get(0).getLnameET().setText("");
                                getDynamicViews.get(0).getMobileET().setText("");

                        }
                    }
                });

                // Needs at least one row; a stored cab count of 0 leaves getDynamicViews empty and
                // get(0) throws into the outer catch.
                if(getDynamicViews.get(0).getFnameET().getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.fName).trim())
                        && getDynamicViews.get(0).getLnameET().getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.lName).trim())
                        && getDynamicViews.get(0).getMobileET().getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.mobileNumber).trim())){

                    appCompatCheckBoxes.get(1).setChecked(true);
                }



            } else if (i.equals("3")) {

                // Type "3": the same reset, with this form's fields cleared.
                ride_type = "";
                ride_type = "3";
                no_of_cabs = "";
                start_date = "";
                end_date = "";
                pickLat = "";
                pickLng = "";
                pickup_address="";
                dropoff_address="";
                dropLat = "";
                dropLng = "";
                count1 = 0;
                count2 = 0;
                way_type = "1";
                days_type = "1";
                pickuptiming_type = "";
                return_timing_type = "";
                startGP="";
                endGP="";
                selected_date_Ride = "";
                end_date_Ride = "";

                appCompatEditTexts.get(6).setText("");
                appCompatEditTexts.get(10).setText("");
                appCompatEditTexts.get(11).setText("");
                appCompatEditTexts.get(12).setText("");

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
                radioGroups.get(2).setVisibility(View.GONE);

                linearLayouts.get(4).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(5).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(6).setBackgroundResource(R.drawable.round_corner_gray_a);

                linearLayouts.get(1).setVisibility(View.GONE);
                linearLayouts.get(2).setVisibility(View.GONE);
                linearLayouts.get(3).setVisibility(View.VISIBLE);

                textViewList.get(1).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(2).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(3).setTextColor(getResources().getColor(R.color.colorPrimaryDark));

                relativeLayouts.get(0).setVisibility(View.GONE);
                relativeLayouts.get(1).setVisibility(View.GONE);
                relativeLayouts.get(2).setVisibility(View.VISIBLE);

                appCompatEditTexts.get(6).setVisibility(View.GONE);
                textViewList.get(5).setVisibility(View.GONE);
                linearLayouts.get(9).setVisibility(View.GONE);

                linearLayouts.get(11).removeAllViews();

                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);

                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);

                // The stored way type sets this form's way buttons.
                if(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("1")) {

                    way_type="1";
                    radioButtons.get(4).setChecked(true);
                    radioButtons.get(5).setChecked(false);
                    linearLayouts.get(13).setVisibility(View.GONE);
                }else if(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("2")) {

                    way_type="2";
                    radioButtons.get(4).setChecked(false);
                    radioButtons.get(5).setChecked(true);
                    linearLayouts.get(13).setVisibility(View.GONE);

                }
                start_time = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_time();
                appCompatEditTexts.get(6).setText(Global_Utils.getformat(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getReturnpickup_time()));
                appCompatEditTexts.get(10).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_address());
                appCompatEditTexts.get(11).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDropoff_address());
                appCompatEditTexts.get(12).setText(Global_Utils.getformat(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_time()));

                count2 = 0;
                count1 = 0;

                // startGP and, for a two-way ride, endGP take the stored dates so a submit without
                // new picks sends them; slots 7 to 12 show them.
                startGP=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date();
                String str[] = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date().split("-");
                textViewList.get(7).setText(str[2]);
                textViewList.get(8).setText(Global_Utils.getMonth(Integer.parseInt(str[1])) + " " + str[0]);
                textViewList.get(9).setText(Global_Utils.weekOfDate(converStringToDate(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date())));


                if(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("2")){

                    endGP=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date();

                    String str1[] = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date().split("-");
                    textViewList.get(10).setText(str1[2]);
                    textViewList.get(11).setText(Global_Utils.getMonth(Integer.parseInt(str1[1])) + " " + str1[0]);
                    textViewList.get(12).setText(Global_Utils.weekOfDate(converStringToDate(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date())));


                }



                String firstnames []=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getFirst_name().split(",");

                String lastnames []=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getLast_name().split(",");
                String mobs []=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getMobile().split(",");

                // Rows are rebuilt as in the type "2" branch, through onAddFieldPurpose.
                for (int j = 0; j < Integer.parseInt(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getNo_of_cabs()); j++) {
                    onAddFieldPurpose();

                    if(j==(Integer.parseInt(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getNo_of_cabs())-1)){


                        for(int j1=0;j1<getDynamicViews.size();j1++) {

                            getDynamicViews.get(j1).getFnameET().setText(firstnames[j1]);
                            getDynamicViews.get(j1).getLnameET().setText(lastnames[j1]);
                            getDynamicViews.get(j1).getMobileET().setText(mobs[j1]);
                        }
                    }



                }


                // Purpose rides also send all seven days.
                daysName.clear();
                daysName.add("Mon");
                daysName.add("Tue");
                daysName.add("Wed");
                daysName.add("Thu");
                daysName.add("Fri");
                daysName.add("Sat");
                daysName.add("Sun");
                linearLayouts.get(20).setVisibility(View.GONE);
                linearLayouts.get(21).setVisibility(View.GONE);
            }

            // After any branch, the type "3" return-time field, label, row and divider are hidden.
            appCompatEditTexts.get(6).setVisibility(View.GONE);
            textViewList.get(5).setVisibility(View.GONE);
            linearLayouts.get(9).setVisibility(View.GONE);
            views.get(1).setVisibility(View.GONE);
            
            // Pickup coordinates come from the stored item for every ride type, so a drop-off
            // chosen without a new pickup can still be measured in onActivityResult.
            pickLat=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_latitude();
            pickLng=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_longitude();


            // Compares the first passenger row with the profile for the type "3" box. For type "1"
            // there are no rows, so get(0) throws and the outer catch ends editCart here, after
            // that branch has already wired its own box.
            if(getDynamicViews.get(0).getFnameET().getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.fName).trim())
                    && getDynamicViews.get(0).getLnameET().getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.lName).trim())
                    && getDynamicViews.get(0).getMobileET().getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.mobileNumber).trim())){

                appCompatCheckBoxes.get(2).setChecked(true);
            }

            appCompatCheckBoxes.get(2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {

                        getDynamicViews.get(0).getFnameET().setText(sharedPref.getStringData(Global_Utils.fName));
                        getDynamicViews.get(0).getLnameET().setText(sharedPref.getStringData(Global_Utils.lName));
                        getDynamicViews.get(0).getMobileET().setText(sharedPref.getStringData(Global_Utils.mobileNumber));

                    } else {
                        // When unchecked.......
                        getDynamicViews.get(0).getFnameET().setText("");
                        getDynamicViews.get(0).getLnameET().setText("");
                        getDynamicViews.get(0).getMobileET().setText("");
                    }
                }
            });



        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * End grid version of refreshCalendar: rebuilds adapter1, posts calendarUpdater1 on handler1
     * and retitles end_date_popup. handler1 is created when the routine end-date dialog is opened.
     */
    public void refreshCalendar1() {
        TextView title = end_date_popup.findViewById(R.id.title);
        adapter1.refreshDays();
        adapter1.notifyDataSetChanged();
        handler1.post(calendarUpdater1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));
        }
    }

    /**
     * Degrees to radians: 180 gives π.
     */
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /**
     * Radians to degrees, the inverse of deg2rad: π gives 180.
     */
    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }
}
