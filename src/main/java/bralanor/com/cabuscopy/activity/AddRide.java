/*
 * Runs a ride-booking screen with three forms that share one set of fields. The routine form is
 * sent by addRoutineRide; the group and purpose forms are sent by addGroupRide, and both post the
 * same ApiInterface.addRide call. onCreate builds the calendar dialogs, time pickers, day chips,
 * radio groups and address search, then uses the "source" and "start_date" extras to pick and
 * reset a form. Date rows and address fields both go through pickWithPermissions, which opens a
 * calendar dialog chosen by selected_date_Ride or the Places search, whose result onActivityResult
 * routes by the pick code. Instance fields and several statics carry the form state, so each tab
 * case in onClick blanks them before showing its panel, and replies either show a popup or restart
 * this screen with another source.
 */
package bralanor.com.cabuscopy.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindViews;
import butterknife.ButterKnife;
import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.calendar.EndDateCalendarAdapter;
import bralanor.com.cabuscopy.calendar.StartDateCalendarAdapter;
import bralanor.com.cabuscopy.calendar.Utility;
import bralanor.com.cabuscopy.getter_setter.AddRide_Response;
import bralanor.com.cabuscopy.getter_setter.GetDynamicView;
import bralanor.com.cabuscopy.getter_setter.Personal_Details;
import bralanor.com.cabuscopy.notification_utils.MyFirebaseMessagingService;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.appbar.AppBarLayout;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for adding a routine, group or purpose ride. The intent extra "source" selects the form.
 * Many fields are static, so they carry over between instances; onCreate resets them for each
 * known source.
 *
 * One screen with three ride forms (routine, group, purpose) shown one at a time. They share the
 * same fields, so switching tabs resets the shared state before showing a panel.
 *
 * Screen for adding a ride. The ride_type codes "1", "2" and "3" and the way_type codes "1" and
 * "2" decide which form fields are read and which checks apply.
 */
public class AddRide extends AppCompatActivity implements View.OnClickListener {

    // Views, widgets, layouts and collections
    LinearLayout rLayout, rLayout1, start_end_layout, end_end_layout, end_layout_GP;
    ArrayList<TextView> textViews;
    /**
     * True after a date row is tapped and false after an address field is tapped.
     * pickWithPermissions and onRequestPermissionsResult read it to choose between a calendar
     * dialog and the Places autocomplete screen, so it must be set before either is called.
     */
    boolean pickingDate = false;
    /**
     * Set false when the routine start row is tapped (code "5") and true for the routine end row
     * (code "6"); no branch in this class reads it back.
     */
    boolean startRoutineDate = false;
    /**
     * Static fields keep their values for the whole process, across every AddRide instance, until
     * code resets them.
     *
     * startGP and endGP hold yyyy-MM-dd or are empty. Because they are static they outlive this
     * activity instance, and onCreate empties them for every known source before any date is
     * restored.
     */
    public static String startGP = "";
    /**
     * For codes "2" and "4" the GP calendar sets this only when the tapped day is on or after
     * startGP; code "6" sets it without comparing. addGroupRide receives it as edate1, but for
     * most ride and way combinations it then replaces that value.
     */
    public static String endGP = "";
    /**
     * Each calendar lives in its own full-screen Dialog built in onCreate from the same
     * calendar_material layout, so these views are looked up through their dialog rather than
     * through the activity.
     */
    CalendarView start_cal, end_cal, cal_GP;
    /**
     * month is the month shown by the two grid popups; both grid adapters are built on it, and
     * setNextMonth and setPreviousMonth move it. itemmonth starts as a clone of month and is moved
     * one day forward for each entry the calendar runnables copy.
     */
    public GregorianCalendar month, itemmonth;
    /**
     * Filled by calendarUpdater and calendarUpdater1 with the string form of each
     * Utility.startDates entry and then handed to the matching grid adapter; both runnables share
     * this one list.
     */
    public ArrayList<String> items;
    /**
     * Created in pickWithPermissions or onRequestPermissionsResult just before posting a calendar
     * runnable. refreshCalendar posts through handler and refreshCalendar1 through handler1, so
     * each needs a code "5" or "6" date tap to have created it first.
     */
    public Handler handler1, handler;
    /**
     * Static, so any class can read the picked dates without holding this activity.
     *
     * These are static and are replaced with new instances in onCreate. The same isCheckedArray is
     * passed to both grid adapters, and cells are looked up in it by grid position.
     *
     * Must be non-null before the routine tab is clicked, since that case calls clear() on both
     * lists.
     */
    public static ArrayList<String> selectedDates, selectedDatesEnd;
    /**
     * Both grid click listeners store the last tapped grid position here before toggling that
     * cell.
     */
    public static int p;
    /**
     * A SparseBooleanArray returns false for a key it has never stored, so a grid cell that was
     * never tapped counts as unselected.
     */
    public static SparseBooleanArray isCheckedArray;
    /**
     * Both adapters are built in onCreate on the same month calendar and the same isCheckedArray;
     * the start grid uses adapter and the end grid adapter1.
     */
    public StartDateCalendarAdapter adapter;
    public EndDateCalendarAdapter adapter1;
    /**
     * selected_date_Ride picks which labels the GP calendar fills. "1" and "2" fill start labels 7
     * to 9 and end labels 10 to 12; the purpose setup also writes its start into 7 to 9. "3" and
     * "4" fill start 16 to 18 and end 13 to 15; the group setup also writes into 16 to 18. "5" and
     * "6" fill start 19 to 21 and end 22 to 24, the labels the start and end calendars also write.
     * Odd codes set startGP and even codes set endGP. An empty value matches no branch, so a tap
     * then changes nothing.
     *
     * Shared across AddRide instances. selected_date_Ride picks which date row the picker fills:
     * "1", "3" and "5" set startGP, and "2", "4" and "6" set endGP.
     *
     * This is static, so the selected dialog code is shared by every AddRide instance and outlives
     * any one of them. "1" to "6" pick the dialog in pickWithPermissions.
     */
    public static String selected_date_Ride = "";
    /**
     * Blanked together with selected_date_Ride in onCreate and in every tab case in onClick.
     */
    public static String end_date_Ride = "";
    /**
     * Request code passed to requestPermissions in pickWithPermissions and matched in
     * onRequestPermissionsResult. It has the same value as AUTOCOMPLETE_REQUEST_CODE, which is
     * safe because permission results and activity results arrive through different callbacks.
     */
    public static final int PERMISSIONS_REQUEST = 1;
    public static final int REQUEST_CODE_AGENDA_LOCATION = 55;
    public static final int REQUEST_CODE_EVENT_LOCATION = 44;

    /**
     * Index 0 adds and 1 removes a group passenger row, 2 adds and 3 removes a purpose row, and 4
     * is the back control; onCreate routes all five to onClick, which switches on the view id.
     */
    @BindViews({R.id.up, R.id.down, R.id.up1, R.id.down1, R.id.back})
    List<ImageView> imageViews;

    /**
     * Read by index throughout the class. 1 to 3 are the tabs and 4 to 6 their backgrounds (gray
     * marks the chosen tab); 7 and 11 hold the group and purpose passenger rows; 8, 9, 13 and 20
     * appear only for two-way rides; 16 opens the cart and 19 shows the routine end date once one
     * is chosen.
     */
    @BindViews({R.id.start_date_layout, R.id.routine_ride_tab, R.id.group_ride_tab, R.id.purpose_ride_tab,
            R.id.routine_ride, R.id.group_ride, R.id.purpose_ride, R.id.person_group_details, R.id.check_box1_GR, R.id.check_box112,
            R.id.start_date_layout1, R.id.person_group_details2, R.id.start_date_layout11,
            R.id.end_date_layout_PR, R.id.end_date_layout_GR, R.id.end_date_layout,
            R.id.cart_layout,R.id.home_layout,R.id.notification_layout,R.id.end_r_date, R.id.check_box113})
    List<LinearLayout> linearLayouts;

    /**
     * Indices 0–2 are the routine, group and purpose panels that the tab cases show one at a time;
     * 3 and 4 are the popups.
     *
     * List order matters: later code reaches these by index, so index 3 is popup1 and index 4 is
     * popup2. Reordering the ids changes which panel is shown.
     *
     * Order matters: code below uses index 3 for popup1 and index 4 for popup2.
     */
    @BindViews({R.id.routine_ride_d, R.id.group_ride_d, R.id.purpose_ride_d, R.id.popup1, R.id.popup2})
    List<RelativeLayout> relativeLayouts;

    /**
     * Indexes 0 to 6 are the day chips Mon to Sun, 7 is the cart count, 8 the back control and 12
     * checkout.
     *
     * Indexes 9, 10 and 11 (ride_id_text, ride_id_text11, ride_id_text1) are written by index in
     * the addRide response, so keep this order.
     *
     * Order matters: index 9 is ride_id_text, 10 is ride_id_text11 and 11 is ride_id_text1. The
     * response handler writes the amount and ride id through these indexes.
     */
    @BindViews({R.id.m, R.id.t, R.id.w, R.id.th, R.id.f, R.id.s, R.id.sun, R.id.count, R.id.back_pop,R.id.ride_id_text,R.id.ride_id_text11,R.id.ride_id_text1,R.id.check_out})
    List<TextView> textViewList1;

    /**
     * Index 0 belongs to the group form, 1 to the purpose form and 2 to the routine form; each is
     * shown only while its form is set to two-way.
     */
    @BindViews({R.id.gl4, R.id.pl4, R.id.pl5})
    List<View> views;

    /**
     * 0 is the routine check box, 1 the group one and 2 the purpose one. Checking one copies the
     * stored first name, last name and mobile number from SharedPref into the first person fields
     * of that form; unchecking blanks them.
     */
    @BindViews({R.id.terms, R.id.terms1, R.id.terms2})
    List<AppCompatCheckBox> appCompatCheckBoxes;

    /**
     * Even indexes show flexible_timing_msg and odd indexes radio_taxi_msg, so the icons pair up
     * one info button per timing choice.
     */
    @BindViews({R.id.report1, R.id.report2, R.id.report46, R.id.report36, R.id.report11, R.id.report21, R.id.report14,
            R.id.report24, R.id.report15, R.id.report25, R.id.report16, R.id.report26})
    List<ImageView> getImageViews;

    /**
     * Routine form uses 0 and 1 for pickup and drop addresses, 2 for pickup time and 13 for return
     * time. Group uses 7, 8, 9 for addresses and pickup time, 5 for return time and 3 for the cab
     * count. Purpose uses 10, 11, 12, with 6 for return time and 4 for the cab count. The submit
     * methods read these by index.
     */
    @BindViews( {R.id.pl_et,R.id.dl_et,R.id.time_et,R.id.cab_et,R.id.cab_et1,R.id.return_time_et1,R.id.return_time_et111,
            R.id.pl_et1,R.id.dl_et1,R.id.time_et1,R.id.pl_et11,R.id.dl_et11,R.id.time_et11,R.id.return_time_et113})
    List<AppCompatTextView> appCompatEditTexts;

    /**
     * First name, last name and mobile number of the routine rider; addRoutineRide checks them in
     * this order and needs the mobile to be exactly 10 characters.
     */
    @BindViews( {R.id.fname_et, R.id.lname_et, R.id.mobile_number_et})
    List<AppCompatEditText> editTexts;

    /**
     * 0, 2 and 4 are the one-way buttons of the three way groups; 6 to 15 and 19 to 20 are
     * flexible/radio-taxi pairs; 16 to 18 are the all-days, weekdays and custom day buttons. The
     * form resets check 0, 2 and 4 and uncheck 6 to 15, leaving 19 and 20 to the clearCheck calls
     * on their group.
     */
    @BindViews( {R.id.radio_one, R.id.radio_two, R.id.radio_one1, R.id.radio_two1, R.id.radio_one11, R.id.radio_two11,
            R.id.flexible_time111,R.id.radio_taxi111, R.id.flexible_time112, R.id.radio_taxi112,
            R.id.flexible_time1, R.id.radio_taxi1, R.id.flexible_time1_GR, R.id.radio_taxi1_GR, R.id.flexible_time, R.id.radio_taxi,R.id.all,
            R.id.week,R.id.custom, R.id.flexible_time113, R.id.radio_taxi113})
    List<RadioButton> radioButtons;

    /**
     * Groups 0, 1 and 2 choose one way or two way for the routine, group and purpose forms. Group
     * 3 chooses the day pattern. Groups 4 to 9 choose flexible or radio taxi timing: 4, 5 and 7
     * for pickup, and 6, 8 and 9 for return.
     *
     * ButterKnife fills this list in the order the ids are listed. Indices 0–2 are the three way
     * groups, 3 is the days group and 4–9 are the six time_flexibility groups. Reordering the ids
     * shifts every index used in onClick.
     */
    @BindViews({R.id.select_way, R.id.select_way1, R.id.select_way11 ,R.id.days_layout ,R.id.time_flexibility,
            R.id.time_flexibility1, R.id.time_flexibility1_GR, R.id.time_flexibility111, R.id.time_flexibility112,R.id.time_flexibility113})
    List<RadioGroup> radioGroups;

    /**
     * 0, 6 and 25 are the three submit controls and 1 to 3 the tab labels. 7 to 24 are day,
     * month-and-year and weekday triples for each date row, 26 is the title, 27 the "optional"
     * hint hidden once a routine end date is chosen, 28 the routine return-time label and 29 the
     * notification badge.
     */
    @BindViews({R.id.submit, R.id.routine_ride_text, R.id.group_ride_text, R.id.purpose_ride_text,
            R.id.text71, R.id.text712, R.id.submit1,R.id.start_date_PR, R.id.start_month_PR, R.id.start_day_PR,
            R.id.end_date_PR, R.id.end_month_PR, R.id.end_day_PR,R.id.end_date_GR ,R.id.end_month_GR, R.id.end_day_GR,
            R.id.start_date_GR, R.id.start_month_GR, R.id.start_day_GR, R.id.start_date_RR, R.id.start_month_RR, R.id.start_day_RR,
            R.id.end_date_RR, R.id.end_month_RR, R.id.end_day_RR,R.id.submit12, R.id.title, R.id.optional, R.id.text713,R.id.notify_count})
    List<TextView> textViewList;

    /**
     * Hidden together with the app bar when the server accepts a ride, so only the result popup
     * remains on screen.
     */
    @BindViews(R.id.scrollview)
    List<ScrollView> scrollViews;

    @BindViews(R.id.appBarLayout)
    List<AppBarLayout> appBarLayouts;

    // for storing dynamic view
    ArrayList<GetDynamicView> getDynamicViews;

    //Dialog
    Dialog date_popup, already_registered_popup, already_registered_popup1,end_date_popup;
    /**
     * Three separate dialogs built from one layout: routine start, GP (group and purpose dates)
     * and routine end. They are hidden rather than dismissed, so each keeps its calendar selection
     * between openings.
     */
    Dialog material_start_date, material_GP, material_end_date;
    /**
     * Shown by each submit case and dismissed on each validation failure and on each server reply.
     */
    ProgressDialog progressDialog;

    /**
     * The place fields the autocomplete screen is asked for; onActivityResult reads the
     * coordinates, name and address, and logs the first address component.
     */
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
    /**
     * Row counts for the two dynamic sections. Each is capped at 5 and never drops below 1 through
     * the delete methods.
     *
     * In addGroupRide these counts only bound the logging loops. Each must not exceed
     * getDynamicViews.size(), or get(i) throws.
     */
    int count1=0,count2=0;
    boolean autoFillGR=false;
    boolean autoFillPR=false;
    /**
     * Filled from the reply when the server returns screen status "1" and passed to MyWallet as
     * the "ca" extra on checkout. The text loses its commas and is rounded up: "1,234.5" becomes
     * 1234.5 and then "1235.0".
     */
    String checkOutAmount = "";
    /**
     * Routine start and end dates in yyyy-MM-dd form, set by the start and end calendars. The end
     * calendar compares against start_date, so the end row refuses to open while this is empty.
     */
    String start_date = "";
    String end_date = "";
    /**
     * Built on submit by joining daysName with commas, e.g. ["Mon","Wed"] gives "Mon,Wed"; an
     * empty list gives "", which the routine checks reject.
     */
    String days_name;
    String passcode;
    /**
     * "1" for routine, "2" for group and "3" for purpose; it decides which fields the submit
     * methods read and which checks apply.
     */
    String ride_type = "";
    /**
     * Coordinates are kept as text because they are sent as strings. onActivityResult first stores
     * the autocomplete values, and on submit the address text is geocoded again to replace them.
     */
    String pickLat = "";
    String pickLng = "";
    String dropLat = "";
    String dropLng = "";
    /**
     * Sent as the cab count: "1" for routine, otherwise the count field of the group or purpose
     * form, which onAddField and onAddFieldPurpose keep equal to the number of passenger rows.
     */
    String no_of_cabs = "";
    /**
     * "1" means one way and "2" means return. The way radio groups set it, and it controls whether
     * return times, return timing types and end dates are required.
     */
    String way_type = "";
    /**
     * "1" sends every day, "2" weekdays and "3" the chips the user toggled. The routine reset
     * leaves it blank until a day button is chosen.
     */
    String days_type = "";
    /**
     * "1" for flexible pickup and "2" for radio taxi. Every pickup timing group writes this one
     * field, so whichever group changed last decides what is sent.
     */
    String pickuptiming_type = "";
    /**
     * Same codes as pickuptiming_type for the return leg. addGroupRide forces "0" for one-way
     * rides, and addRoutineRide treats "" and "0" as unset on return trips.
     */
    String return_timing_type = "";
    /**
     * These statics outlive the activity instance, so each tab case blanks them again instead of
     * relying on a fresh start.
     *
     * Static, so these values are shared by every AddRide instance and survive the
     * finish-and-restart done by the redirect popups.
     *
     * Static, so the values outlive this activity and are shared by every AddRide instance.
     * addGroupRide overwrites them only for ride_type "2" and "3".
     */
    public static String pickup_address = "";
    public static String dropoff_address = "";
    /**
     * Which of the six address fields the next autocomplete result fills: "1" and "2" are routine
     * pickup and drop, "3" and "4" group, "5" and "6" purpose. Odd codes also set pickUp and even
     * codes droppOff.
     */
    String pick = "";
    String drop = "";
    /**
     * Locality names from reverse geocoding in getCity, filled when a place is picked. They stay
     * empty if the geocoder has no locality.
     */
    String pickUpCity = "";
    String dropOffCity = "";
    /**
     * Set in onCreate and shown by the info icons in getImageViews.
     */
    String flexible_timing_msg = "";
    String radio_taxi_msg = "";
    /**
     * Times kept as "H:m" in 24-hour form without padding, e.g. "9:5" for 9:05. The return pickers
     * parse them with "HH:mm", which accepts the single digits, to compare against the pickup
     * time.
     */
    String start_time = "";
    String end_time = "";
    /**
     * Exactly one of these is true after an address tap. onActivityResult stores pickup
     * coordinates when pickUp is set and checks the drop distance when droppOff is set.
     */
    boolean droppOff;
    boolean pickUp;
    /**
     * Set to the tapped day by the routine start and end calendars.
     */
    Date start_R, end_R;

    //Array List
    ArrayList<String> daysName;
    ArrayList<Date> dates;
    ArrayList<Personal_Details> personal_details;
    /**
     * event is refreshed by each calendar runnable from Utility.readCalendarEvent; date and desc
     * are recreated on every grid tap.
     */
    ArrayList<String> event,date,desc;

    //DatePicker
    DatePickerDialog picker;

    //AlertDialog
    AlertDialog.Builder builder;

    /**
     * Refills the start grid. Posting it through handler runs it on the main thread after
     * pickWithPermissions or refreshCalendar queues it, so the adapter is only touched from the UI
     * thread.
     */
    public Runnable calendarUpdater = new Runnable() {
        @Override
        public void run() {

            // Cleared first so that repeated posts do not append the same entries again.
            items.clear();

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            // The loop below copies Utility.startDates, which it reads after this call.
            event = Utility.readCalendarEvent(AddRide.this);
            Log.d("=====Event====", event.toString());
            Log.d("=====Date ARRAY====", Utility.startDates.toString());

            // One item per entry in Utility.startDates, taken by its toString. itemmonth moves one
            // day forward each pass and is never reset, so it keeps advancing across runs.
            for (int i = 0; i < Utility.startDates.size(); i++) {
                String itemvalue1 = df.format(itemmonth.getTime());
                itemmonth.add(GregorianCalendar.DATE, 1);
                items.add(Utility.startDates.get(i).toString());
            }

            // The adapter gets the new list and is told to redraw the grid.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();

        }
    };

    /**
     * Same steps as calendarUpdater but for the end grid's adapter1; it is posted through
     * handler1. Both runnables share items, so each clears it before refilling.
     */
    public Runnable calendarUpdater1 = new Runnable() {
        @Override
        public void run() {

            items.clear();

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            event = Utility.readCalendarEvent(AddRide.this);
            Log.d("=====Event====", event.toString());
            Log.d("=====Date ARRAY====", Utility.startDates.toString());

            for (int i = 0; i < Utility.startDates.size(); i++) {
                String itemvalue1 = df.format(itemmonth.getTime());
                itemmonth.add(GregorianCalendar.DATE, 1);
                items.add(Utility.startDates.get(i).toString());
            }

            // Only adapter1 is refreshed here, leaving the start grid as it was.
            adapter1.setItems(items);
            adapter1.notifyDataSetChanged();

        }
    };

    /**
     * Distance in kilometres between the chosen drop point and the stored pickup point.
     * onActivityResult resets it to 0.0 for every result, so pickup choices always pass the 375 km
     * checks.
     */
    double distance=0.0;
    /**
     * addGroupRide sets both back to their start values on each submit: isCorrect true and
     * isDuplicate false.
     */
    boolean isCorrect = true;
    boolean isDuplicate = false;

    /**
     * Writes the "count" extra of each received broadcast into text view 29.
     */
    //Notifications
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

    /**
     * Three stages run in order: the calendar dialogs and their listeners, then the branch on the
     * "source" extra, then the form listeners, grid calendars and popups. The first two stages
     * each sit in their own try block, so an exception there is printed and the later wiring still
     * runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ride);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Fills every @BindViews list; no list may be read before this call.
        ButterKnife.bind(this);
        try {

            // The routine start-date dialog. Because it is not cancelable, only its done and
            // cancel controls close it.
            material_start_date = new Dialog(AddRide.this);
            material_start_date.setCancelable(false);
            material_start_date.setContentView(R.layout.calendar_material);
            // Called after setContentView so the dialog window fills the screen instead of
            // wrapping the calendar.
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

            // A second dialog from the same layout, so the end date view references stay separate
            // from the start dialog's.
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


            // One dialog serves the group and purpose date rows; selected_date_Ride decides which
            // labels a tap fills.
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
            // start_RR was first taken from the end dialog and is now replaced by the GP dialog's
            // view, so later setText calls on start_RR change the GP dialog.
            start_RR = material_GP.findViewById(R.id.start);


            // Both texts are shown in an alert by the info icons wired near the end of onCreate.
            flexible_timing_msg="Don’t worry we have flexible pick up timing for you!\n" +
                    "Flexible timing gives privilege to you to call for a prebooked cab for pick up whenever you are ready to go. We keep your cab booked in advance with a validity of a day. Just you have to tap I’m ready 5-10 mins before to get your cab at your door step. Let’s Set-Get-Go and enjoy the flexibility.";
            radio_taxi_msg = "When your plan is set and you want cab on set pick up time. This option is meant for that. In this you will get a sms with cab and driver details in advance. Let's Set-Get-Go and enjoy the ride plans.";

            // The minimum date on all three calendars is one day before now, so earlier days are
            // disabled while today can still be picked.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, -1);

            start_cal.setMinimumDate(calendar);
            end_cal.setMinimumDate(calendar);
            cal_GP.setMinimumDate(calendar);

            // Handles each day tap in the GP dialog. The tapped day is formatted as yyyy-MM-dd and
            // split into year, month and day, then selected_date_Ride picks which date field and
            // which label triple receive it.
            cal_GP.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar clickedDayCalendar = eventDay.getCalendar();
                    // separated holds three parts: four-digit year, two-digit month and two-digit
                    // day. The month part is parsed to an int later, so "03" becomes 3.
                    String[] separated = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(clickedDayCalendar.getTime()).toString().split("-");
                    // Start dates are stored without any ordering check; only the end codes
                    // compare against startGP.
                    if (selected_date_Ride.equals("1")) {
                    startGP = separated[0] + '-'
                            + separated[1] + '-'
                            + separated[2];

                        // The string just built is split again for the labels; the parts equal
                        // separated.
                        String[] separated1 = startGP.split("-");

                        textViewList.get(7).setText(String.valueOf(separated1[2]));
                        // getMonth turns the month part into a name: "03" parses to 3, which reads
                        // index 2 of the month names, followed by a space and the year.
                        textViewList.get(8).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));

                        textViewList.get(9).setText(weekOfDate(converStringToDate(startGP)));

                        // A failure while setting the dialog header is printed and does not stop
                        // the weekday label below.
                        try {
                            start_date3.setText(String.valueOf(separated1[2]));
                            start_month3.setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The weekday comes from the calendar's first selected date, not from
                        // eventDay.
                        start_day3.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                                (cal_GP.getSelectedDates().get(0).getTime()))));
                    }
                    else if (selected_date_Ride.equals("2")) {
                        System.out.println("Coming here or not---   "+startGP+"   //   "+clickedDayCalendar.getTime());

                        // The end is accepted when startGP is earlier than or equal to the tapped
                        // day. The end row opens only once startGP is set (see onClick), so
                        // startGP parses here.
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
                            end_day3.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                                    (cal_GP.getSelectedDates().get(0).getTime()))));
                            // The difference between startGP and endGP is computed by
                            // Global_Utils.printDifference and shown with " Days" after it.
                            days_difference_GP.setText(Global_Utils.printDifference(Global_Utils.converStringToDate(startGP), Global_Utils.converStringToDate(endGP))+" Days");
                        }
                        else {
                            // A rejected day leaves endGP and all end labels unchanged.
                            Global_Utils.showAlertdialog(AddRide.this, "Please select end date comes after start date");
                        }
                    }
                    else if (selected_date_Ride.equals("3")) {
                        // Group start: same steps as code "1", but into the group start triple 16
                        // to 18.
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
                        start_day3.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                                (cal_GP.getSelectedDates().get(0).getTime()))));
                    }
                    else if (selected_date_Ride.equals("4")) {
                        // Group end: same order rule as code "2", with the group end triple 13 to
                        // 15.
                        if (Global_Utils.converStringToDate(startGP).compareTo(clickedDayCalendar.getTime()) < 0 || Global_Utils.converStringToDate(startGP).compareTo(clickedDayCalendar.getTime()) == 0) {
                            endGP = separated[0]  + '-'
                                    + separated[1]  + '-'
                                    + separated[2] ;

                            String[] separated1 = endGP.split("-");
                            textViewList.get(13).setText(String.valueOf(separated1[2]));
                            textViewList.get(14).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                            textViewList.get(15).setText(weekOfDate(converStringToDate(endGP)));
                            end_date3.setText(String.valueOf(separated1[2]));
                            end_month3.setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                            end_day3.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                                    (cal_GP.getSelectedDates().get(0).getTime()))));
                            days_difference_GP.setText(Global_Utils.printDifference(Global_Utils.converStringToDate(startGP), Global_Utils.converStringToDate(endGP))+" Days");
                        }
                        else {
                            Global_Utils.showAlertdialog(AddRide.this, "Please select end date comes after start date");
                        }
                    }
                    else if (selected_date_Ride.equals("5")) {
                        // Same steps as code "1", but into triple 19 to 21, the labels the routine
                        // start calendar also writes.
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
                        start_day3.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                                (cal_GP.getSelectedDates().get(0).getTime()))));
                    }
                    else if (selected_date_Ride.equals("6")) {
                        // Unlike codes "2" and "4", this end date is stored without being compared
                        // with startGP.
                        endGP = separated[0]  + '-'
                                + separated[1]  + '-'
                                + separated[2] ;

                        String[] separated1 = endGP.split("-");

                        textViewList.get(22).setText(String.valueOf(separated1[2]));
                        textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                        textViewList.get(24).setText(weekOfDate(converStringToDate(endGP)));
                        end_date3.setText(String.valueOf(separated1[2]));
                        end_month3.setText(String.valueOf(getMonth(Integer.parseInt(separated1[1])) + " " + separated1[0]));
                        end_day3.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                                (cal_GP.getSelectedDates().get(0).getTime()))));
                        days_difference_GP.setText(Global_Utils.printDifference(Global_Utils.converStringToDate(startGP), Global_Utils.converStringToDate(endGP))+" Days");
                    }
                }
            });
            // Done re-applies the calendar's current selection using the same codes as the tap
            // listener, then hides the dialog in every case.
            done_GP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the first selected date, so the calendar must have at least one
                    // selected day when Done is pressed.
                    String[] separated = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                            (cal_GP.getSelectedDates().get(0).getTime()).toString().split("-");
                // Only the page labels are refreshed here; the dialog header was already set by
                // the tap listener.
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
                    // For end codes a selection earlier than startGP is ignored without a message,
                    // and the dialog still closes.
                    if (Global_Utils.converStringToDate(startGP).compareTo(cal_GP.getSelectedDates().get(0).getTime()) < 0 || Global_Utils.converStringToDate(startGP).compareTo(cal_GP.getSelectedDates().get(0).getTime()) == 0) {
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

                    if (Global_Utils.converStringToDate(startGP).compareTo(cal_GP.getSelectedDates().get(0).getTime()) < 0 || Global_Utils.converStringToDate(startGP).compareTo(cal_GP.getSelectedDates().get(0).getTime()) == 0) {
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
                    // hide() keeps the dialog and its selection for the next time
                    // pickWithPermissions shows it.
                    material_GP.hide();

                }
            });
            // Routine start taps set start_date and start_R and fill both the page triple 19 to 21
            // and the dialog header.
            start_cal.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar clickedDayCalendar = eventDay.getCalendar();
                    // start_date is blanked and then set on the next line from the same tapped
                    // day.
                    start_date = "";

                    // start_R holds the tapped day as a Date.
                    start_R = clickedDayCalendar.getTime();

                   start_date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(clickedDayCalendar.getTime());

                    System.out.println("Add ride---   selected dates---   "+new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                            (start_cal.getSelectedDates().get(0).getTime())+"  --   "+start_cal.getSelectedDates().size()+"  ==  "+clickedDayCalendar.getTime());
                    String[] separated = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                            (clickedDayCalendar.getTime()).toString().split("-");

                    textViewList.get(19).setText(String.valueOf(separated[2]));
                    start_date1.setText(String.valueOf(separated[2]));
                    try {
                        textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(separated[1])) + " " + separated[0]));
                        start_month1.setText(String.valueOf(getMonth(Integer.parseInt(separated[1])) + " " + separated[0]));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The weekday for both labels is taken from the calendar's first selected
                    // date.
                    textViewList.get(21).setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                            (start_cal.getSelectedDates().get(0).getTime()))));
                    start_day1.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                            (start_cal.getSelectedDates().get(0).getTime()))));

                }
            });

            // Done copies the calendar's current selection into start_date, so a day highlighted
            // by the calendar counts even if this visit had no tap.
            done_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start_date="";
                    // The Done handler does not refresh the page labels, which are written only by
                    // the tap listener.
                    start_date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                            (start_cal.getSelectedDates().get(0).getTime());

                    // hide(), not dismiss(), keeps the dialog for reuse.
                    material_start_date.hide();
                }
            });

            // The routine end day must be strictly after start_date (compareTo < 0), while the GP
            // end codes also allow the same day. onClick opens this dialog only when start_date is
            // set, so the parse has a value to work on.
            end_cal.setOnDayClickListener(new OnDayClickListener() {
                @Override
                public void onDayClick(EventDay eventDay) {
                    Calendar clickedDayCalendar = eventDay.getCalendar();

                    // Example: with the start on the 10th, the 10th is refused and the 11th
                    // accepted.
                    if (Global_Utils.converStringToDate(start_date).compareTo(clickedDayCalendar.getTime()) < 0) {
                        end_date="";

                        end_R = clickedDayCalendar.getTime();

                        System.out.println("end date when selecting---   " + end_date);

                        String[] separated = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                                (clickedDayCalendar.getTime()).toString().split("-");

                        end_date = separated[0]  + '-'
                                + separated[1]  + '-'
                                + separated[2] ;


                        // Once an end date exists the "optional" hint is hidden and the end date
                        // row is shown.
                        textViewList.get(27).setVisibility(View.GONE);
                        linearLayouts.get(19).setVisibility(View.VISIBLE);
                        textViewList.get(22).setText(String.valueOf(separated[2]));
                        textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(separated[1])) + " " + separated[0]));
                        textViewList.get(24).setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                                (end_cal.getSelectedDates().get(0).getTime()))));
                        end_date2.setText(String.valueOf(separated[2]));
                        end_month2.setText(String.valueOf(getMonth(Integer.parseInt(separated[1])) + " " + separated[0]));
                        end_day2.setText(weekOfDate(converStringToDate( new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                                (clickedDayCalendar.getTime()))));
                        // The day count between start and end is shown in the end dialog header.
                        end_days_difference.setText(Global_Utils.printDifference(Global_Utils.converStringToDate(start_date), Global_Utils.converStringToDate(end_date))+" Days");
                    }
                    else {
                        // A refused day leaves end_date unchanged.
                        Global_Utils.showAlertdialog(AddRide.this, "Please select end date comes after start date");
                    }
                }
            });

            // Done stores whatever day end_cal has selected; the start-date comparison lives only
            // in the tap listener.
            done_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    end_date="";

                    // The selection is formatted the same way as in the tap listener.
                    end_date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format
                            (end_cal.getSelectedDates().get(0).getTime());

                    material_end_date.hide();
                }
            });

            // The three cancel controls close their dialog without changing any date field.
            TextView start_cancel=material_start_date.findViewById(R.id.cancel);
            TextView end_cancel=material_end_date.findViewById(R.id.cancel);
            TextView cancel_GP=material_GP.findViewById(R.id.cancel);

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


            // The two grid-calendar dialogs use the calendar layout. Their grid adapters and tap
            // listeners are attached later in onCreate.
            date_popup = new Dialog(AddRide.this);
            date_popup.setCancelable(false);
            date_popup.setContentView(R.layout.calendar);
            done = date_popup.findViewById(R.id.done);

            // The end grid dialog is a separate instance, so the start and end grids each have
            // their own title, grid and Done control.
            end_date_popup = new Dialog(AddRide.this);
            end_date_popup.setCancelable(false);
            end_date_popup.setContentView(R.layout.calendar);
            end_done = end_date_popup.findViewById(R.id.done);

            // The grid headers show today as a short weekday with the month and day, and the year
            // below. Any failure here is printed and leaves the headers blank.
            try {
                Calendar cal = Calendar.getInstance();
                int day = cal.get(Calendar.DAY_OF_MONTH);
                int month = cal.get(Calendar.MONTH);
                int year = cal.get(Calendar.YEAR);
                cal.get(Calendar.DAY_OF_YEAR);
                String date = day + "/" + (month + 1) + "/" + year;
                TextView date1 = date_popup.findViewById(R.id.date);
                TextView date2 = end_date_popup.findViewById(R.id.date);
                TextView year1 = date_popup.findViewById(R.id.year1);
                TextView year2 = end_date_popup.findViewById(R.id.year1);


                System.out.println("Add a ride---   " + year + "   ..." + "   " + month + "   " + day);

                // Calendar.MONTH counts from 0, so 1 is added before the date is built.
                // substring(0, 3) cuts the weekday name to three letters, e.g. "Monday" becomes
                // "Mon".
                date1.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(year + "-" + (month + 1) + "-" + day)).substring(0, 3) + ", " + Global_Utils.getMonth(month + 1) + " " + day);
                date2.setText(Global_Utils.weekOfDate(Global_Utils.converStringToDate(year + "-" + (month + 1) + "-" + day)).substring(0, 3) + ", " + Global_Utils.getMonth(month + 1) + " " + day);
                year1.setText(String.valueOf(year));
                year2.setText(String.valueOf(year));

            } catch (Exception e) {
                e.printStackTrace();
            }



            //Routine && Group && Purpose ride array list
            textViews=new ArrayList<>();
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
            // The routine tab label starts highlighted because the routine panel is shown first.
            textViewList.get(2).setTextColor(getResources().getColor(R.color.black));
            textViewList.get(3).setTextColor(getResources().getColor(R.color.black));

            // intialise the cart count
            textViewList1.get(7).setText(String.valueOf(MainActivity.cartCount));

            // initial appeare of layout content
            relativeLayouts.get(0).setVisibility(View.VISIBLE);
            // Group and purpose panels start hidden; the source branch below may swap them.
            relativeLayouts.get(1).setVisibility(View.GONE);
            relativeLayouts.get(2).setVisibility(View.GONE);

            // No day pattern is chosen at first.
            radioButtons.get(16).setChecked(false);
            radioButtons.get(17).setChecked(false);
            radioButtons.get(18).setChecked(false);

            // The routine end date row stays hidden, and the "optional" hint visible, until the
            // end calendar accepts a day.
            textViewList.get(27).setVisibility(View.VISIBLE);
            linearLayouts.get(19).setVisibility(View.GONE);

            //on click of cart
            linearLayouts.get(16).setOnClickListener(new View.OnClickListener() {
                // Opens the cart screen; this activity stays on the back stack.
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddRide.this, Cart.class);
                    startActivity(intent);
                }
            });

            // Defaults set before the source branch; each known source sets them again.
            way_type = "1";

            days_type="";
            pickuptiming_type="";
            return_timing_type="";

            // The date-row code is blank here, so a GP calendar tap does nothing until a date row
            // sets it.
            selected_date_Ride = "";
            end_date_Ride = "";


            // The popup's back control closes this activity.
            textViewList1.get(8).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });


            }catch (Exception e){
            e.printStackTrace();
        }
        // Reads the launch extras and prepares the matching form. Any exception in this block is
        // printed and the listeners after it are still registered.
        try {
            // getting data from Previous activity using intent
            Intent intent = getIntent();
            // A missing "source" extra makes source.equals throw, which the catch below absorbs,
            // leaving the defaults set above.
            String source = intent.getStringExtra("source");
            System.out.println("Add ride source---   " + source);

            // Expected as yyyy-MM-dd or "". A non-empty value pre-fills the start date of the
            // chosen form.
            String start_date_main = intent.getStringExtra("start_date");
            System.out.println("Add ride source---   " + source + "   ,   " + start_date_main);
            // Each instance gets fresh static lists, which replaces what a previous AddRide left
            // in them.
            selectedDates = new ArrayList<String>();
            selectedDatesEnd= new ArrayList<String>();

            items= new ArrayList<String>();
            // New, so no grid cell of this instance starts selected; both grid adapters created
            // later share it.
            isCheckedArray= new SparseBooleanArray();

            // Routine source: blank every shared value, select the routine tab and panel, and
            // clear the routine inputs.
            if (source.equals("RoutineRide")) {

                ride_type = "";
                ride_type = "1";

                // A routine ride always books one cab.
                no_of_cabs = "1";

                //Routine
                start_date = "";
                // Both routine dates start blank; the end calendar cannot open until a start
                // exists.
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

                // The way and timing listeners are registered later in onCreate, so these
                // setChecked calls change the buttons without touching way_type or the timing
                // fields.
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
                // Gray marks the chosen tab and white the other two.
                linearLayouts.get(5).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(6).setBackgroundResource(R.drawable.round_corner_white_a);

                textViewList.get(1).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textViewList.get(2).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(3).setTextColor(getResources().getColor(R.color.black));

                relativeLayouts.get(0).setVisibility(View.VISIBLE);
                relativeLayouts.get(1).setVisibility(View.GONE);
                relativeLayouts.get(2).setVisibility(View.GONE);

                // setFocusableInTouchMode(true) also makes a view focusable, so after both calls
                // each panel can take focus in touch mode.
                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);
                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);

                textViewList.get(27).setVisibility(View.VISIBLE);
                linearLayouts.get(19).setVisibility(View.GONE);

                editTexts.get(0).setText("");
                // Name, mobile and the routine address and time fields start empty.
                editTexts.get(1).setText("");
                editTexts.get(2).setText("");

                appCompatEditTexts.get(0).setText("");
                appCompatEditTexts.get(1).setText("");
                appCompatEditTexts.get(2).setText("");


                //start date
                if (!start_date_main.equals("")) {
                    // Splits the extra on "-" and rebuilds the same yyyy-MM-dd text as start_date.
                    // The value must have three dash-separated parts, or the indexing throws into
                    // this block's catch.
                    System.out.println("RoutineRide  start_date_main--->>>>   "+start_date_main);
                    String[] separated = start_date_main.split("-");
                    start_date = separated[0]  + '-'
                            + separated[1]  + '-'
                            + separated[2] ;

                    // Fills the page triple 19 to 21 and the start dialog header from the same
                    // parts.
                    textViewList.get(19).setText(String.valueOf(separated[2]));
                    start_date1.setText(String.valueOf(separated[2]));
                    try {
                        textViewList.get(20).setText(String.valueOf(getMonth(Integer.parseInt(separated[1])) + " " + separated[0]));
                        start_month1.setText(String.valueOf(getMonth(Integer.parseInt(separated[1])) + " " + separated[0]));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    textViewList.get(21).setText(weekOfDate(converStringToDate(start_date)));
                    start_day1.setText(weekOfDate(converStringToDate(start_date)));
                }

                // sharedPref is assigned at the end of onCreate, before the user can tap this box.
                appCompatCheckBoxes.get(0).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Checked copies the stored profile into the three routine fields;
                        // unchecked blanks them.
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
                // Group source: same reset as routine, but the group panel is shown with one
                // passenger row.
                ride_type = "2";

                // Left blank here; addGroupRide reads the group cab count field on submit.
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
                // Group and purpose start with the all-days pattern.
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

                // Clears group return time, pickup and drop addresses, and pickup time.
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

                // Checks the group one-way button again, matching the setChecked at the top of
                // this block.
                radioButtons.get(2).setChecked(true);

                relativeLayouts.get(0).setVisibility(View.GONE);
                relativeLayouts.get(1).setVisibility(View.VISIBLE);
                relativeLayouts.get(2).setVisibility(View.GONE);

                // One-way is the default, so the group return-time field, its label and layout 8
                // start hidden.
                appCompatEditTexts.get(5).setVisibility(View.GONE);
                textViewList.get(4).setVisibility(View.GONE);
                linearLayouts.get(8).setVisibility(View.GONE);
                // Old passenger rows are removed from both the container and getDynamicViews
                // before onAddField adds the first row, so count1 becomes 1 and the cab count
                // field shows "1".
                linearLayouts.get(7).removeAllViews();
                getDynamicViews.clear();
                onAddField();

                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);
                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);

                // A pre-filled start becomes startGP and fills the group start triple 16 to 18.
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

                // Group rides list all seven days; addGroupRide rebuilds this same list before
                // sending anyway.
                daysName.clear();
                daysName.add("Mon");
                daysName.add("Tue");
                daysName.add("Wed");
                daysName.add("Thu");
                daysName.add("Fri");
                daysName.add("Sat");
                daysName.add("Sun");

                // Fills or blanks the first passenger row, getDynamicViews.get(0), which
                // onAddField has just created.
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
                // Purpose source: same reset, purpose panel, and one passenger row added by
                // onAddFieldPurpose.
                ride_type = "3";

                // Read on submit from the purpose cab count field.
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

                // Checks the purpose one-way button again, matching the setChecked at the top of
                // this block.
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

                // Return-time parts and the purpose end date row (layout 13) start hidden for
                // one-way.
                appCompatEditTexts.get(6).setVisibility(View.GONE);
                textViewList.get(5).setVisibility(View.GONE);
                linearLayouts.get(9).setVisibility(View.GONE);
                // The end date row appears only when the purpose form is switched to two-way.
                linearLayouts.get(13).setVisibility(View.GONE);
                linearLayouts.get(11).removeAllViews();

                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);
                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);
                // getDynamicViews is shared with the group form, so it is emptied before the
                // purpose row is added.
                getDynamicViews.clear();
                onAddFieldPurpose();

                // A pre-filled start goes into startGP and the purpose start triple 7 to 9.
                if (!start_date_main.equals("")) {
                    System.out.println("PurposeRide  start_date_main--->>>>   "+start_date_main);
                    String[] separated = start_date_main.split("-");
                    startGP = separated[0]  + '-'
                            + separated[1]  + '-'
                            + separated[2] ;

                    String[] separated1 = startGP.split("-");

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
                // Launching from MainActivity opens the group form, with the same steps as the
                // GroupRide source.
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
                // Adds the single starting group passenger row.
                onAddField();

                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);
                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);

                // Pre-fills the group start the same way as the GroupRide branch.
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

        // Registered after the source branch regardless of source; setOnCheckedChangeListener
        // keeps only the latest listener, so these two are the ones in effect until a tab case
        // replaces them.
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

        // Purpose check box: fills or blanks the first passenger row in getDynamicViews.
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

        // The day list used by the chip listeners and the day-pattern group below.
        daysName= new ArrayList<>();

        // Day pattern. "1" lists all seven days and paints every chip, "2" lists Monday to Friday
        // and leaves Saturday and Sunday plain, and "3" empties the list so the chips build it one
        // tap at a time.
        radioGroups.get(3).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk","radioGroups.get(3)"+checkedId);
                // All-days: every chip gets the filled background and white text.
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
                    // Weekdays: chips 0 to 4 are filled, while 5 and 6 (Sat and Sun) get the
                    // outline style.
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
                    // Saturday and Sunday are styled as unselected, matching their absence from
                    // daysName.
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
                    // Custom: every chip is shown unselected and daysName starts empty.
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
                    // Chip taps in custom mode add names in tap order, so the routine submit may
                    // send e.g. "Wed,Mon".
                    daysName.clear();
                }
            }
        });
        // All six timing groups start with nothing checked. Their listeners are registered after
        // this, so no timing type is set by these calls.
        radioGroups.get(4).clearCheck();
        radioGroups.get(5).clearCheck();
        radioGroups.get(6).clearCheck();
        radioGroups.get(7).clearCheck();
        radioGroups.get(8).clearCheck();
        radioGroups.get(9).clearCheck();

        // Pickup timing choice for one form: flexible sets "1" and radio taxi "2". The same field
        // is written by groups 5 and 7.
        radioGroups.get(4).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk","radioGroups.get(0)"+checkedId);
                // The re-check of the same button only marks again the choice just made.
                if (checkedId == R.id.flexible_time) {
                    pickuptiming_type="1";
                    radioButtons.get(14).setChecked(true);
                }
                else if (checkedId == R.id.radio_taxi) {
                    pickuptiming_type="2";
                }
            }
        });
        // Another pickup timing group writing the shared pickuptiming_type.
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
        // Return timing choice: flexible "1", radio taxi "2", written into the shared
        // return_timing_type.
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
        // Return timing group that also writes return_timing_type.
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
        // Pickup timing group writing pickuptiming_type.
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
        // Return timing group writing return_timing_type.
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

        // Group form way choice. Two-way shows the return-time field 5, label 4, layout 8 and
        // divider view 0; one-way hides them and blanks end_time.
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
                    // Blanking end_time means a later switch back to two-way needs a new return
                    // time.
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


        // Chip taps only act in custom mode ("3"). A chip counts as selected when its background's
        // constant state matches the filled drawable; a tap flips it and adds or removes that day
        // in daysName.
        textViewList1.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the all-days and weekdays modes the chips ignore taps.
                if (days_type.equals("3")) {
                    // The state is read from the drawable itself, so any other code that repaints
                    // a chip also changes what the next tap does.
                    if (textViewList1.get(0).getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.round_corner_kesari).getConstantState())) {
                        textViewList1.get(0).setBackgroundResource(R.drawable.round_corner_white_oval);
                        textViewList1.get(0).setTextColor(getResources().getColor(R.color.colorAccent));
                        // Removes the "Mon" entry found in daysName.
                        for (int i = 0; i < daysName.size(); i++) {
                            if (daysName.get(i).equals("Mon"))
                                daysName.remove(i);
                        }
                    } else {
                        textViewList1.get(0).setBackgroundResource(R.drawable.round_corner_kesari);
                        textViewList1.get(0).setTextColor(getResources().getColor(R.color.white));
                        // Appended at the end, so days_name follows tap order.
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
        // setOnClickListener keeps only the last listener, so this body is what the Tuesday chip
        // runs.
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


        // Checkout opens MyWallet with the rounded amount from the last reply as "ca" and the
        // action "checkout".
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

        // Purpose form way choice. Two-way shows the end date row 13, return-time field 6, label
        // 5, layout 9 and divider view 1; one-way hides them and blanks end_time.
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



        // Routine form way choice. Two-way shows return-time field 13, label 28, layout 20 and
        // divider view 2; one-way hides them and blanks end_time.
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

        // Registered again on the same group; as a later setOnCheckedChangeListener call, this is
        // the listener that stays.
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

        // Child views of this header area are removed on every start grid tap.
        rLayout = date_popup.findViewById(R.id.text);
        // Both grids start on the current month; itemmonth is a separate copy, so the runnables
        // advancing it leave month alone.
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        itemmonth = (GregorianCalendar) month.clone();

        // Built on month and the shared isCheckedArray and set on the start grid below.
        adapter=new StartDateCalendarAdapter(this,month,isCheckedArray);

        personal_details=new ArrayList<>();

        GridView   gridview =date_popup.findViewById(R.id.gridview);
        gridview.setAdapter(adapter);

        rLayout1 = end_date_popup.findViewById(R.id.text);
        // The end grid's adapter, built on the same month and isCheckedArray as the start grid's.
        adapter1=new EndDateCalendarAdapter(this,month,isCheckedArray);

        personal_details=new ArrayList<>();

        GridView   end_gridview =end_date_popup.findViewById(R.id.gridview);
        end_gridview.setAdapter(adapter1);



        // Both submit controls are handled in onClick: submit12 sends through addGroupRide and
        // submit through addRoutineRide.
        textViewList.get(25).setOnClickListener(this);
        textViewList.get(0).setOnClickListener(this);

        // Purpose return time. The picker needs startGP and endGP set with the start strictly
        // earlier, and a pickup time already chosen; otherwise it shows a message and leaves the
        // field unchanged.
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
                        // Empty dates are checked first, so converStringToDate below always
                        // receives text.
                        if (!startGP.equals("") && !endGP.equals("")) {

                            // Same-day trips are turned away with their own message, and an end
                            // before the start gets the last message.
                            if (Global_Utils.converStringToDate(startGP).compareTo(Global_Utils.converStringToDate(endGP)) < 0) {
                                if (!start_time.equals("")) {
                                    // end_time is stored in 24-hour "H:m" before the label is
                                    // converted to 12-hour form.
                                    end_time = selectedHour + ":" + selectedMinute;

                                    try {
                                        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");

                                        // Both times are parsed to confirm their format; a parse
                                        // failure reaches the catch and leaves the field empty.
                                        // The two parsed values are not compared in this picker.
                                        Date startT = sdf1.parse(start_time);
                                        Date endT = sdf1.parse(end_time);
                                        System.out.println("timeinsg----   " + start_time + "  ..   " + end_time);

                                            // AM-PM option applied code
                                            String timeSet = " AM";
                                            // 12-hour label: 13 becomes 1 PM, 0 becomes 12 AM, 12
                                            // stays 12 PM and 9 is 9 AM.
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
                                            // "05".
                                            if (selectedMinute < 10)
                                                min = "0" + selectedMinute;
                                            else
                                                min = String.valueOf(selectedMinute);

                                            // The submit methods send this displayed 12-hour text,
                                            // not end_time, as the return time.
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
                                // A purpose return time is only accepted when the end date is
                                // after the start date.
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

        // Group return time. It must be later than start_time, which holds the most recent pickup
        // time from any pickup picker.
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

                        // Stored even when the time is then refused, so end_time can hold a
                        // refused value.
                        end_time = selectedHour + ":" + selectedMinute;

                        try{
                            SimpleDateFormat sdf1=new SimpleDateFormat("HH:mm");

                            // If no pickup time was chosen, start_time is "", parsing throws, and
                            // the catch leaves the field unchanged with no message.
                            Date startT = sdf1.parse(start_time);
                            Date endT = sdf1.parse(end_time);
                            System.out.println("timeinsg----   "+start_time+"  ..   "+end_time);
                            // before() is strict, so equal times are refused; e.g. pickup "9:30"
                            // with return "9:15" or "9:30" shows the message below.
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

                                // The field keeps its earlier text when the return time is
                                // refused.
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

        // Purpose pickup time: stores start_time in 24-hour form and shows the 12-hour label in
        // field 12 with no checks.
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


                        // Later return pickers compare against this value.
                        start_time = selectedHour + ":" + selectedMinute;
                        {
                            // AM-PM option applied code
                            String timeSet;
                            // Same conversion as the return pickers, with hour 0 shown as 12 AM.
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
        // Group pickup time into field 9, also setting the shared start_time.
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


                        // The group and purpose pickup pickers both overwrite start_time, so a
                        // return picker compares against whichever pickup was set last.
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
        // Routine return time into field 13: it must be later than start_time, and unlike the
        // other pickers the field keeps focus afterwards.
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

                        // Stored before the check, as in the group return picker.
                        end_time = selectedHour + ":" + selectedMinute;

                        try{
                            SimpleDateFormat sdf1=new SimpleDateFormat("HH:mm");

                            Date startT = sdf1.parse(start_time);
                            Date endT = sdf1.parse(end_time);
                            System.out.println("timeinsg----   "+start_time+"  ..   "+end_time);
                            // Strictly later only; e.g. pickup 14:00 and return 14:00 are refused.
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
        // Routine pickup time into field 2; focus then moves to the drop field.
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


                        // The routine return picker compares against this value.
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
                            // Moves focus to the drop address field once the time is set.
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
                // pickUp and droppOff mirror the pick code. pickingDate is reset to false before every
                // address tap.
                pick = "1";
                // The pick code routes the Places result; the two flags pick the pickup or drop
                // handling in onActivityResult.
                pickUp=true;
                droppOff=false;
                pickingDate=false;
                pickWithPermissions();

            }
        });
        // Routine drop address. onActivityResult measures it against the stored pickup point, so
        // the pickup should be chosen first.
        appCompatEditTexts.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick = "2";
                droppOff=true;
                pickUp=false;
                pickingDate=false;
                pickWithPermissions();
            }
        });


        // Group pickup address, code "3".
        appCompatEditTexts.get(7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick = "3";
                pickUp=true;
                droppOff=false;
                pickingDate=false;
                pickWithPermissions();

            }
        });
        // Group drop address, code "4", also checked against the pickup distance.
        appCompatEditTexts.get(8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick = "4";
                droppOff=true;
                pickUp=false;
                pickingDate=false;
                pickWithPermissions();
            }
        });


        // Purpose pickup address, code "5".
        appCompatEditTexts.get(10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick = "5";
                pickUp=true;
                droppOff=false;
                pickingDate=false;
                pickWithPermissions();

            }
        });
        // Purpose drop address, code "6".
        appCompatEditTexts.get(11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick = "6";
                droppOff=true;
                pickUp=false;
                pickingDate=false;
                pickWithPermissions();
            }
        });


        // The start grid title shows month as its full month name followed by the four-digit year.
        TextView date1 = date_popup.findViewById(R.id.title);
        // SDK level 3 is below any level this androidx code can run on, so this block always runs.
        if (Build.VERSION.SDK_INT>=3) {
            date1.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        }

        RelativeLayout previous = date_popup.findViewById(R.id.previous);

        // Moves month back one month and refreshes the start grid, whose refresh needs handler to
        // exist already.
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

        // Info icons: each shows the timing message for the choice it sits next to.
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


        // Today's date in dd/MM/yyyy, captured once when onCreate runs; grid taps compare against
        // it to allow today's cell.
        Date currentDate = Calendar.getInstance().getTime();


        System.out.println("Current time => " + currentDate);

        // Uses the same dd/MM/yyyy pattern as the rebuilt tapped date, so the two strings can be
        // compared directly.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
       String formattedDate = dateFormat.format(currentDate);

        // Start grid tap: toggles the tapped day in selectedDates and isCheckedArray, recolours
        // the cell and, for spill-over cells from the neighbouring month, moves the grid there.
        gridview .setOnItemClickListener(new  AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {

                try
                {
                    // Clears any views left in the popup's header area from an earlier tap.
                    if (rLayout.getChildCount() > 0) {
                        rLayout.removeAllViews();
                    }
                    int childCount = gridview.getChildCount();
                    // Stores the tapped position; the toggle below keys isCheckedArray by this
                    // same position.
                    AddRide.p = position;

                    gv = (TextView) v;

                    // dayString holds the grid's dates as yyyy-MM-dd, indexed by grid position.
                    final String selectedGridDate = StartDateCalendarAdapter.dayString
                            .get(position);

                    // The parts are reordered into dd/MM/yyyy to match formattedDate, keeping
                    // their zero padding.
                    String x=selectedGridDate.split("-")[2];
                    String y=selectedGridDate.split("-")[1];
                    String z=x+"/"+y+"/"+selectedGridDate.split("-")[0];

                    Date newDate=new Date();

                    System.out.println("new date and past date----   in start   "+z+"  /   "+newDate);

                        // The tapped date parses to midnight, which is before the current time
                        // even for today, so the today check below is needed.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        Date tappedDate = sdf.parse(z);
                    // Past days are refused with a toast unless the text equals today's
                    // formattedDate.
                    if (tappedDate.before(newDate)) {

                        // today's date may still be picked
                        if (z.equals(formattedDate)) {

                                // An unchecked cell becomes selected: its date is added, the cell
                                // is filled and the flag is stored. A checked cell is cleared and
                                // its date removed.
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
                                    // Removes the selectedDates entry equal to the tapped date,
                                    // compared after trimming.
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

                                // Future days toggle exactly like today's cell.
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

                    // desc and date are fresh lists for each tap; desc is set to null again at the
                    // end.
                    desc = new ArrayList<String>();
                    date = new ArrayList<String>();

                    ((StartDateCalendarAdapter) parent.getAdapter()).setSelected(v);

                    System.out.println("Selected gride date---   " + selectedGridDate);

                    // Leading zeros are stripped before parsing, so "07" becomes 7.
                    final int gettingDate = Integer.parseInt(selectedGridDate.split("-")[2].replaceFirst("^0*",""));

                    // The first 8 cells showing a day above 10 belong to the previous month, and
                    // cells after 28 showing a day below 7 belong to the next; tapping one moves
                    // the grid. Example: position 3 showing 29 goes back a month.
                    if (gettingDate > 10 && position < 8) {

                        setPreviousMonth();
                        refreshCalendar();

                    } else if (gettingDate < 7 && position > 28) {
                        // Moves month forward and redraws the start grid.
                        setNextMonth();
                        refreshCalendar();

                    }
                    ((StartDateCalendarAdapter) parent.getAdapter()).setSelected(v);

                        // desc is released after each tap.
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
            // End grid tap: the same steps as the start grid, but with selectedDatesEnd,
            // EndDateCalendarAdapter.dayString and refreshCalendar1. isCheckedArray is shared, so
            // a position toggled in one grid reads as toggled in the other.
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {

                try
                {
                    // Clears the end popup's header area from an earlier tap.
                    if (rLayout1.getChildCount() > 0) {
                        rLayout1.removeAllViews();
                    }
                    int childCount = end_gridview.getChildCount();
                    // The end grid also writes the shared static p.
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
                        Date tappedDate = sdf.parse(z);
                    if (tappedDate.before(newDate)) {

                        // today's date may still be picked
                        if (z.equals(formattedDate)) {

                                // Toggles today's cell in selectedDatesEnd.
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

                    // Same spill-over rule as the start grid, but it redraws the end grid, which
                    // needs handler1.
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

        // Shows a server message with an OK control; used for error replies.
        already_registered_popup = new Dialog(AddRide.this);
        already_registered_popup.setCancelable(false);
        already_registered_popup.setContentView(R.layout.already_registered_popup);

        // The second popup offers redirect and skip controls when the server says the trip belongs
        // to another ride type.
        already_registered_popup1 = new Dialog(AddRide.this);
        already_registered_popup1.setCancelable(false);
        already_registered_popup1.setContentView(R.layout.already_registered_popup1);

        // intialise shared preference
        sharedPref = new SharedPref(AddRide.this);

        // The shared header title for this screen.
        textViewList.get(26).setText("Add a Ride");

        // Paired with the unregister in onDestroy; the receiver updates the notification badge
        // while this activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));
    }

    /**
     * Parses MM/dd/yyyy and returns true only if the date is after the current moment. Today's
     * date parses to midnight, so it returns false, and badly formed text throws ParseException to
     * the caller.
     */
    public static boolean isValidDate(String dateToValidate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        Date date = sdf.parse(dateToValidate);
        Date currentDate=new Date();
        // Example: any date parsing to a time earlier than now, including today at 00:00, gives
        // false.
        return currentDate.before(date);
    }

    /**
     * In the last month of the year, moves to day 1 of the first month of the next year. Otherwise
     * it adds one month, keeping the day where the new month has it, so January 31 becomes
     * February 28 or 29.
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
     * In the first month of the year, moves to day 1 of the last month of the previous year.
     * Otherwise it goes back one month, keeping the day where the new month has it.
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

    /**
     * Short-length toast with the given text.
     */
    protected void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();

    }

    /**
     * Redraws the start grid for the current month: the adapter rebuilds its days, calendarUpdater
     * is queued to refill items, and the title is set from month.
     */
    public void refreshCalendar() {
        TextView date1 = date_popup.findViewById(R.id.title);



        // refreshDays runs before the runnable, so the new month's days are in place when items is
        // refilled.
        adapter.refreshDays();
        adapter.notifyDataSetChanged();
        // handler is created in pickWithPermissions, so a code "5" date tap must have happened
        // first.
        handler.post(calendarUpdater);



        if (Build.VERSION.SDK_INT>=3) {
            date1.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        }
    }

    /**
     * Same refresh for the end grid through adapter1, handler1 and the end popup's title.
     */
    public void refreshCalendar1() {
        TextView date1 = end_date_popup.findViewById(R.id.title);



        adapter1.refreshDays();
        adapter1.notifyDataSetChanged();
        // handler1 is created when the routine end row opens (code "6").
        handler1.post(calendarUpdater1);



        if (Build.VERSION.SDK_INT>=3) {
            date1.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        }
    }

    /**
     * Central click handler matched by view id. Tab cases reset shared state and swap panels;
     * submit cases show progress and check connectivity before sending; date rows set
     * selected_date_Ride and pickingDate before pickWithPermissions; the add and remove controls
     * change passenger rows.
     */
    @Override
    public void onClick(View v) {
        // The ids here must be ones given this listener in onCreate; other views keep their own
        // listeners.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Going home starts MainActivity and finishAffinity closes this activity and those
            // below it in the task.
            case R.id.home_layout:
                startActivity(new Intent(this, MainActivity.class));
                finishAffinity();
                break;
            case R.id.notification_layout:
                startActivity(new Intent(this, Notification.class));
                break;
            // Routine tab: the same reset as the RoutineRide launch, plus blank times, cleared
            // timing groups and an unchecked profile box.
            case R.id.routine_ride_tab:
                ride_type = "";
                ride_type = "1";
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
                pickUpCity = "";
                dropOffCity = "";
                pickuptiming_type = "";
                return_timing_type = "";
                startGP = "";
                endGP = "";
                // The tab cases also blank start_time and end_time, which the launch branches
                // leave as they are.
                start_time = "";
                end_time = "";
                selected_date_Ride = "";
                end_date_Ride = "";

                selectedDates.clear();
                selectedDatesEnd.clear();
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
                // clearCheck reports -1 to the timing listeners, which matches no branch, so the
                // timing types stay blank.
                radioGroups.get(4).clearCheck();
                radioGroups.get(5).clearCheck();
                radioGroups.get(6).clearCheck();
                radioGroups.get(7).clearCheck();
                radioGroups.get(8).clearCheck();
                radioGroups.get(9).clearCheck();
                linearLayouts.get(4).setBackgroundResource(R.drawable.round_corner_gray_a);
                linearLayouts.get(5).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(6).setBackgroundResource(R.drawable.round_corner_white_a);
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

                textViewList.get(27).setVisibility(View.VISIBLE);
                linearLayouts.get(19).setVisibility(View.GONE);
                editTexts.get(0).setText("");
                editTexts.get(1).setText("");
                editTexts.get(2).setText("");
                appCompatEditTexts.get(0).setText("");
                appCompatEditTexts.get(1).setText("");
                appCompatEditTexts.get(2).setText("");
                // If the box was checked, its listener runs and blanks the three name fields
                // again.
                appCompatCheckBoxes.get(0).setChecked(false);

                break;
            // Group tab: resets shared state, shows the group panel and rebuilds a single
            // passenger row.
            case R.id.group_ride_tab:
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
                pickuptiming_type = "";
                return_timing_type = "";
                count1 = 0;
                count2 = 0;
                startGP = "";
                endGP = "";
                start_time = "";
                end_time = "";
                selected_date_Ride = "";
                end_date_Ride = "";
                pickUpCity = "";
                dropOffCity = "";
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
                radioGroups.get(4).clearCheck();
                radioGroups.get(5).clearCheck();
                radioGroups.get(6).clearCheck();
                radioGroups.get(7).clearCheck();
                radioGroups.get(8).clearCheck();
                radioGroups.get(9).clearCheck();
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
                // Old rows must leave both the container and getDynamicViews, so onDelete's index
                // arithmetic matches the new rows.
                linearLayouts.get(7).removeAllViews();
                getDynamicViews.clear();
                onAddField();
                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);
                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);
                // The GP dialog's end half starts hidden; pickWithPermissions shows it again for
                // the codes that need it.
                days_difference_GP.setVisibility(View.GONE);
                end_layout_GP.setVisibility(View.GONE);
                return_date_GP.setVisibility(View.GONE);
                // Group rides start with all seven days listed.
                daysName.clear();
                daysName.add("Mon");
                daysName.add("Tue");
                daysName.add("Wed");
                daysName.add("Thu");
                daysName.add("Fri");
                daysName.add("Sat");
                daysName.add("Sun");

                // Checking the box fills the first passenger with the signed-in user's details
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
                // Unchecking after the listener is set runs it if the box was checked, so the
                // first new row is blanked.
                appCompatCheckBoxes.get(1).setChecked(false);
                break;
            // Purpose tab: the same reset, showing the purpose panel with its own single row.
            case R.id.purpose_ride_tab:
                ride_type = "";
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
                count1 = 0;
                count2 = 0;
                way_type = "1";
                days_type = "1";
                pickuptiming_type = "";
                return_timing_type = "";
                startGP = "";
                endGP = "";
                start_time = "";
                end_time = "";
                selected_date_Ride = "";
                end_date_Ride = "";
                pickUpCity = "";
                dropOffCity = "";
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
                radioGroups.get(4).clearCheck();
                radioGroups.get(5).clearCheck();
                radioGroups.get(6).clearCheck();
                radioGroups.get(7).clearCheck();
                radioGroups.get(8).clearCheck();
                radioGroups.get(9).clearCheck();
                // Checks the purpose one-way button again after the timing groups are cleared.
                radioButtons.get(4).setChecked(true);
                linearLayouts.get(4).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(5).setBackgroundResource(R.drawable.round_corner_white_a);
                linearLayouts.get(6).setBackgroundResource(R.drawable.round_corner_gray_a);
                textViewList.get(1).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(2).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(3).setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                relativeLayouts.get(0).setVisibility(View.GONE);
                relativeLayouts.get(1).setVisibility(View.GONE);
                relativeLayouts.get(2).setVisibility(View.VISIBLE);
                appCompatEditTexts.get(6).setVisibility(View.GONE);
                textViewList.get(5).setVisibility(View.GONE);
                linearLayouts.get(9).setVisibility(View.GONE);
                linearLayouts.get(13).setVisibility(View.GONE);
                // Purpose rows are cleared from their own container, layout 11.
                linearLayouts.get(11).removeAllViews();
                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);
                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);
                // The list is shared with the group form, so it is emptied before the first
                // purpose row is added.
                getDynamicViews.clear();
                onAddFieldPurpose();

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
                // Clears the purpose check box; if it was checked, its listener blanks the first
                // row.
                appCompatCheckBoxes.get(2).setChecked(false);
                break;
            // These mirror the way radio group listeners: each sets way_type and shows or hides
            // the same return-time views.
            case R.id.radio_one:
                way_type = "1";
                break;
            // Group one-way hides the group return-time field, label and layout.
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
            // Routine submit: shows progress, then sends only when Global_Utils.isOnline passes;
            // addRoutineRide reads its times from the form, so blank arguments are passed.
            case R.id.submit:
                // The dialog is made in onCreate, so this only matters if it was never created.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.setMessage("Please wait....");
                progressDialog.show();
                // Offline taps close the progress dialog and show a toast instead of sending.
                if (Global_Utils.isOnline(this)) {
                    addRoutineRide("", "");
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }

                break;
            // Adds a group passenger row; onAddField stops at five.
            case R.id.up:
                onAddField();
                break;
            case R.id.up1:
                onAddFieldPurpose();
                break;
            // Removes the last group row; onDelete keeps at least one.
            case R.id.down:
                onDelete();
                break;
            case R.id.down1:
                onDeleteViewPurpose();
                break;
            // Group start date row: code "3" opens the GP dialog with no end half.
            case R.id.start_date_layout1:
                selected_date_Ride = "3";
                pickingDate = true;
                pickWithPermissions();
                break;
            // Purpose start date row: code "1"; the GP dialog shows its end half only for two-way.
            case R.id.start_date_layout11:
                selected_date_Ride = "1";
                pickingDate = true;
                pickWithPermissions();
                break;
            // Routine start date row: code "5" opens the routine start calendar.
            case R.id.start_date_layout:
                selected_date_Ride = "5";
                pickingDate = true;
                startRoutineDate = false;
                pickWithPermissions();
                break;
            // Routine end date row: code "6" opens the end calendar only after a start date
            // exists, because the end listener compares with start_date.
            case R.id.end_date_layout:
                if (!start_date.equals("")) {
                    selected_date_Ride = "6";
                    pickingDate = true;
                    startRoutineDate = true;
                    pickWithPermissions();
                } else {
                    Toast.makeText(this, "Please select start dates first", Toast.LENGTH_SHORT).show();
                }

                break;
            // Group end date row, code "4", allowed only once startGP is set.
            case R.id.end_date_layout_GR:
                if (!startGP.equals("")) {
                    selected_date_Ride = "4";
                    pickingDate = true;
                    pickWithPermissions();
                } else {
                    Toast.makeText(this, "Please select start dates first", Toast.LENGTH_SHORT).show();
                }

                break;

            // Purpose end date row, code "2", allowed only once startGP is set.
            case R.id.end_date_layout_PR:
                if (!startGP.equals("")) {
                    selected_date_Ride = "2";
                    pickingDate = true;
                    pickWithPermissions();
                } else {
                    Toast.makeText(this, "Please select start dates first", Toast.LENGTH_SHORT).show();
                }

                break;
            // Plain time pickers that write "H:m" in 24-hour form into a return-time or pickup
            // field, without the AM/PM label or any checks.
            case R.id.return_time_et1:
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Writes raw 24-hour text such as "14:5" into the group return-time field.
                        appCompatEditTexts.get(5).setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;
            case R.id.return_time_et111:
                Calendar mcurrentTime1 = Calendar.getInstance();
                int hour1 = mcurrentTime1.get(Calendar.HOUR_OF_DAY);
                int minute1 = mcurrentTime1.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker1;
                mTimePicker1 = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        appCompatEditTexts.get(6).setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour1, minute1, false);
                mTimePicker1.setTitle("Select Time");
                mTimePicker1.show();
                break;
            case R.id.time_et11:
                Calendar mcurrentTime11 = Calendar.getInstance();
                int hour11 = mcurrentTime11.get(Calendar.HOUR_OF_DAY);
                int minute11 = mcurrentTime11.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker11;
                mTimePicker11 = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        appCompatEditTexts.get(12).setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour11, minute11, false);
                mTimePicker11.setTitle("Select Time");
                mTimePicker11.show();
                break;
            // Group and purpose submits both go through addGroupRide with startGP and endGP;
            // ride_type then decides which form's fields are read.
            case R.id.submit1:
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.setMessage("Please wait....");
                progressDialog.show();
                if (Global_Utils.isOnline(this)) {
                    // Times are passed blank because addGroupRide reads them from the form for
                    // ride types "2" and "3".
                    addGroupRide(startGP,endGP, "", "");
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }

                break;
            // The second group/purpose submit control, handled the same way.
            case R.id.submit12:
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.setMessage("Please wait....");
                progressDialog.show();
                if (Global_Utils.isOnline(this)) {
                    addGroupRide(startGP,endGP, "", "");
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Gathers the routine form, checks it in a fixed order, geocodes both addresses and posts
     * addRide. The reply branches on error code and screen status: a success shows a checkout or
     * ride-id popup, and some error texts offer to restart this screen with another source.
     */
    private void addRoutineRide(String pickup, String return_time) {
        try {
            // The submit control stays disabled from here on. Each validation failure, the
            // redirect popups' Skip, onFailure and the outer catch re-enable it, but the success
            // branch and the reply's catch do not.
            textViewList.get(0).setEnabled(false);

            // From the routine submit ride_type is normally "1", giving one cab; the other
            // branches read a cab count field.
            if (ride_type.equals("1")) {
                no_of_cabs = "1";
            } else if (ride_type.equals("2")) {
                no_of_cabs = appCompatEditTexts.get(3).getText().toString();
            } else if (ride_type.equals("3")) {
                no_of_cabs = appCompatEditTexts.get(4).getText().toString();
            }

            // Routine rides take their times from the form; other ride types use the passed-in times
            if (ride_type.equals("1")) {
                // Two-way takes the return time from field 13; one-way sends "00:00:00" as the
                // return time.
                if (way_type.equals("2")) {
                    pickup = appCompatEditTexts.get(2).getText().toString();
                    return_time = appCompatEditTexts.get(13).getText().toString();
                    System.out.println("Inside----");
                } else if (way_type.equals("1")) {
                    pickup = appCompatEditTexts.get(2).getText().toString();
                    // The placeholder return time means the two-way return checks below are
                    // skipped for one-way rides.
                    return_time = "00:00:00";
                }
            }
            pickup_address = editTexts.get(0).getText().toString();
            dropoff_address = editTexts.get(1).getText().toString();
            // Joins daysName with commas; the last name has no trailing comma. Example:
            // ["Mon","Tue","Wed"] gives "Mon,Tue,Wed".
            days_name = "";
            // An empty daysName leaves days_name as "", which the days check below rejects.
            for (int i = 0; i < daysName.size(); i++) {
                if (i < daysName.size() - 1) {
                    days_name = days_name + daysName.get(i) + ",";
                } else {
                    days_name = days_name + daysName.get(i);
                }
            }

                if (end_date.equals("")) end_date = "";

                System.out.println("End date in routine ride----   " + end_date);
                System.out.println("Latlng from address----   " + days_name + "   //  " + pickLat +
                        "   " + pickLng + "   " + dropLat + "    " + dropLng);

                // Checks run first name, last name, mobile, mobile length, pickup and drop
                // address, start date, pickup time, then the return-leg fields and days. The first
                // failure shows its message, re-enables submit and closes progress.
                if (editTexts.get(0).getText().toString().length() == 0) {
                    showPopupMsg("Please enter first name");
                    textViewList.get(0).setEnabled(true);
                    progressDialog.dismiss();
                } else if (editTexts.get(1).getText().toString().length() == 0) {
                    editTexts.get(1).setError("Please enter last Name");
                    textViewList.get(0).setEnabled(true);
                    showPopupMsg("Please enter last Name");
                    progressDialog.dismiss();
                } else if (editTexts.get(2).getText().toString().length() == 0) {
                    editTexts.get(2).setError("Please enter mobile number");
                    textViewList.get(0).setEnabled(true);
                    showPopupMsg("Please enter mobile number");
                    progressDialog.dismiss();
                } else if (editTexts.get(2).getText().toString().length() <= 10 && editTexts.get(2).getText().toString().length() >= 10) {
                    if (appCompatEditTexts.get(0).getText().toString().equals("")) {
                        showPopupMsg("Please enter pickup location.");
                        textViewList.get(0).setEnabled(true);
                        progressDialog.dismiss();
                    } else if (appCompatEditTexts.get(1).getText().toString().equals("")) {
                        showPopupMsg("Please enter dropoff location.");
                        textViewList.get(0).setEnabled(true);
                        progressDialog.dismiss();
                    } else if (start_date.equals("")) {
                        showPopupMsg("Please enter start date of ride");
                        textViewList.get(0).setEnabled(true);
                        Toast.makeText(AddRide.this, "Please enter start date of ride", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    } else if (appCompatEditTexts.get(2).getText().toString().length() == 0) {
                        appCompatEditTexts.get(2).setError("Please enter pickup time");
                        textViewList.get(0).setEnabled(true);
                        showPopupMsg("Please enter pickup time");
                        progressDialog.dismiss();
                    } else if (way_type.equals("2") && return_time.equals("")) {
                        showPopupMsg("Please enter return pickup time");
                        textViewList.get(0).setEnabled(true);
                        progressDialog.dismiss();
                    } else if (way_type.equals("2") && (return_timing_type.equals("") || return_timing_type.equals("0"))) {
                        showPopupMsg("Please select pickup timing type");
                        textViewList.get(0).setEnabled(true);
                        progressDialog.dismiss();
                    } else if (appCompatEditTexts.get(13).getText().toString().length() == 0 && way_type.equals("2")) {
                        showPopupMsg("Please enter return pickup time");
                        textViewList.get(0).setEnabled(true);
                        progressDialog.dismiss();
                    } else if (days_name.length() == 0) {
                        showPopupMsg("Please select days");
                        textViewList.get(0).setEnabled(true);
                        progressDialog.dismiss();
                    } else {
                        // Each address is geocoded twice, once for latitude and once for
                        // longitude. An address the geocoder cannot find throws here and reaches
                        // the outer catch, which asks for the locations again.
                        pickLat = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(0).getText().toString()).latitude);
                        pickLng = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(0).getText().toString()).longitude);
                        dropLat = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(1).getText().toString()).latitude);
                        dropLng = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(1).getText().toString()).longitude);
                        // The addresses sent are the location fields' text, as shown to the user.
                        pickup_address = appCompatEditTexts.get(0).getText().toString();
                        dropoff_address = appCompatEditTexts.get(1).getText().toString();

                        // Builds the API interface from the shared client for each submit.
                        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

                        System.out.println("check dataa---   " + ride_type + " / " + no_of_cabs + " / " + way_type + "  /  " + pickup + "  /   " +
                                return_time + pickuptiming_type + "  //   " + return_timing_type + " /   /   /  " + pickLat + "  /  " +
                                pickLng + "  /  " + dropLat + "  / " + dropLng + "  /  " + start_date + "  ///    " + end_date + "  /  " +
                                days_type + "  //  " + editTexts.get(0).getText().toString() + "  //   " + editTexts.get(1).getText().toString() +
                                "   //   " + pickup_address + "   //  " + dropoff_address);
                        // Arguments go in the order addRide declares them. end_date is "" when no
                        // routine end date was picked, and pickup and return_time are the
                        // displayed 12-hour texts.
                        Call<ArrayList<AddRide_Response>> call = apiInterface.addRide(sharedPref.getStringData(Global_Utils.user_id), ride_type, no_of_cabs, way_type, editTexts.get(0).getText().toString(), editTexts.get(1).getText().toString(),
                                editTexts.get(2).getText().toString(), pickLat, pickLng, dropLat, dropLng, start_date, end_date, days_type, pickup, return_time, pickuptiming_type,
                                return_timing_type, pickup_address, dropoff_address, days_name);
                        // Retrofit runs the call in the background and delivers onResponse and
                        // onFailure on the main thread, so the callbacks update views directly.
                        call.enqueue(new retrofit2.Callback<ArrayList<AddRide_Response>>() {
                            @Override
                            public void onResponse(Call<ArrayList<AddRide_Response>> call, final Response<ArrayList<AddRide_Response>> response) {
                                try {
                                    // A null or empty body makes get(0) throw, which the catch
                                    // below handles by closing the progress dialog only.
                                    System.out.println("Response is--- addRide " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                                    System.out.println("check dataa after request---   " + ride_type + " / " + no_of_cabs +
                                            " / " + way_type + "  /  " + pickuptiming_type + "  //   " + return_timing_type + " /   /   /  " + pickLat + "  /  " +
                                            pickLng + "  /  " + dropLat + "  / " + dropLng + "  /  " + start_date + "  ///    " + end_date + "  /  " +
                                            days_type + "  //  " + editTexts.get(0).getText().toString() + "  //   " + editTexts.get(1).getText().toString() +
                                            "   //   " + pickup_address + "   //  " + dropoff_address);
                                    // Error "0" is a success; screen status "1" and "2" choose
                                    // which of the two popups replaces the form.
                                    if (response.body().get(0).getError().equals("0")) {
                                        // Status "1" shows popup1 with the approximate amount and
                                        // the checkout control.
                                        if (response.body().get(0).getScreenstatus().equals("1")) {
                                            appBarLayouts.get(0).setVisibility(View.GONE);
                                            scrollViews.get(0).setVisibility(View.GONE);
                                            relativeLayouts.get(4).setVisibility(View.GONE);
                                            relativeLayouts.get(3).setVisibility(View.VISIBLE);
                                            // The amount text is shown as sent by the server.
                                            textViewList1.get(9).setText("Approx Ride amount is Rs. "+response.body().get(0).getAmount());
                                            // The checkout amount is rounded up after removing
                                            // commas.
                                            checkOutAmount = String.valueOf(Math.ceil(Double.parseDouble(response.body().get(0).getAmount().replaceAll(",","").trim())));
                                        }
                                        // Status "2" shows popup2 with the amount and ride id,
                                        // then leaves for the ride plan list.
                                        if (response.body().get(0).getScreenstatus().equals("2")) {
                                            appBarLayouts.get(0).setVisibility(View.GONE);
                                            scrollViews.get(0).setVisibility(View.GONE);
                                            relativeLayouts.get(4).setVisibility(View.VISIBLE);
                                            relativeLayouts.get(3).setVisibility(View.GONE);
                                            textViewList1.get(10).setText("Approx Ride amount is  Rs. "+response.body().get(0).getAmount());
                                            textViewList1.get(11).setText("Your ride id is- "+response.body().get(0).getRideid());
                                            // After 10000 ms this activity finishes and
                                            // RidePlanTabbed opens with ride_type as an extra.
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    finish();
                                                    Intent intent = new Intent(AddRide.this, RidePlanTabbed.class);
                                                    intent.putExtra("ride_type",ride_type);
                                                    startActivity(intent);
                                                }
                                            }, 10000);
                                        }
                                        progressDialog.dismiss();
                                    } else if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().equals("Some error found.Please check.")) {
                                        // Error replies are matched by their exact message text,
                                        // so any change in the server wording sends the reply to
                                        // the final else.
                                        textViewList.get(0).setEnabled(true);

                                        // The OK control only hides the popup, leaving the form to
                                        // be corrected.
                                        already_registered_popup.show();
                                        ok = already_registered_popup.findViewById(R.id.ok);
                                        msg = already_registered_popup.findViewById(R.id.message);
                                        msg.setText(response.body().get(0).getMsg());
                                        // Replaces any listener set on this control by an earlier
                                        // reply.
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    already_registered_popup.hide();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        progressDialog.dismiss();
                                    } else if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().trim().equals("You are being re-directed to Outstation Ride page since your travel is not with-in the routine ride " +
                                            "rangeClick continue to redirect   Continue   Click Ok to skip")) {
                                        // Skip re-enables the submit control, as in the branch
                                        // below.
                                        already_registered_popup1.show();
                                        // The controls are looked up each time from the popup's
                                        // layout.
                                        redirect = already_registered_popup1.findViewById(R.id.redirect);
                                        message1 = already_registered_popup1.findViewById(R.id.message1);
                                        skip = already_registered_popup1.findViewById(R.id.skip);
                                        message1.setText("You are being re-directed to Outstation Ride page since your travel is not with-in the " +
                                                "routine ride range.");

                                        // Skip hides the popup and re-enables submit so the user
                                        // can edit the form.
                                        skip.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    already_registered_popup1.hide();
                                                    textViewList.get(0).setEnabled(true);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                        // Redirect restarts this screen with source "PurposeRide"
                                        // and an empty start date, after finishing the current
                                        // instance.
                                        redirect.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    already_registered_popup1.dismiss();
                                                    finish();

                                                    // The restarted screen runs onCreate again, which
                                                    // resets all shared statics for the new source.
                                                    Intent intent = new Intent(AddRide.this, AddRide.class);
                                                    intent.putExtra("source", "PurposeRide");
                                                    intent.putExtra("start_date", "");
                                                    startActivity(intent);

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        progressDialog.dismiss();
                                    } else if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().trim().equals("You are being re-directed to Local Ride page since " +
                                            "your travel is not with-in the Outstation ride rangeClick continue to redirect   Continue   " +
                                            " Click Ok to skip")) {
                                        // Same popup, but the redirect opens the group form.
                                        already_registered_popup1.show();
                                        redirect = already_registered_popup1.findViewById(R.id.redirect);
                                        message1 = already_registered_popup1.findViewById(R.id.message1);
                                        skip = already_registered_popup1.findViewById(R.id.skip);
                                        message1.setText("You are being re-directed to Local Ride page since your travel is not with-in the " +
                                                "outstation ride range.");

                                        skip.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    already_registered_popup1.hide();
                                                    textViewList.get(0).setEnabled(true);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                        // Redirect restarts this screen on source "GroupRide".
                                        redirect.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    already_registered_popup1.dismiss();
                                                    finish();

                                                    // An empty start date means the new form starts with
                                                    // no date filled.
                                                    Intent intent = new Intent(AddRide.this, AddRide.class);
                                                    intent.putExtra("source", "GroupRide");
                                                    intent.putExtra("start_date", "");
                                                    startActivity(intent);

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        progressDialog.dismiss();
                                    } else {
                                        // Any other reply re-enables submit and shows the server
                                        // message as both a toast and a dialog.
                                        textViewList.get(0).setEnabled(true);
                                        Toast.makeText(AddRide.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                                        progressDialog.dismiss();
                                        // The dialog's OK control only closes it.
                                        final AlertDialog.Builder alert = new AlertDialog.Builder(AddRide.this);
                                        alert.setMessage(response.body().get(0).getMsg().toString());
                                        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });

                                        alert.create().show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Call<ArrayList<AddRide_Response>> call, Throwable t) {
                                System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                                // A network failure closes progress, re-enables submit and toasts
                                // the throwable's message.
                                progressDialog.dismiss();
                                textViewList.get(0).setEnabled(true);

                                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } else {
                    // Reached when the mobile number is not exactly 10 characters.
                    editTexts.get(2).setError("Please enter 10 digit mobile number");
                    textViewList.get(0).setEnabled(true);
                    showPopupMsg("Please enter 10 digit mobile number");
                    progressDialog.dismiss();
                }
        } catch (Exception e) {
            // Any exception before the call, including a failed geocode, ends here with the
            // location message and a re-enabled submit.
            e.printStackTrace();
            textViewList.get(0).setEnabled(true);
            progressDialog.dismiss();
            showPopupMsg("Please enter a valid pickup and dropoff location.");
        }
    }

    /**
     * Reverse-geocodes a point and returns the first result's first address line. An empty result
     * list or a geocoder failure is printed and "" is returned.
     */
    public String getAdd(double latitude, double longitude) {
        // The default stays "" unless the lookup succeeds.
        String add = "";
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(AddRide.this, Locale.getDefault());

        try {

            // Asks for at most one result.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            // With no results, get(0) throws and the catch leaves add empty.
            add = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return add;
    }

    /**
     * Reverse-geocodes a point and returns the first result's locality, which is null when the
     * geocoder has none; failures return "".
     */
    public String getCity(double latitude, double longitude) {
        String add = "";
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(AddRide.this, Locale.getDefault());

        try {


            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            String address = addresses.get(0).getAddressLine(0);
            // Only the locality is returned; the other lookups are left in local variables.
            add = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return add;
    }

    /**
     * Handles the Places autocomplete result. Pickup picks store coordinates and city; drop picks
     * are measured against the stored pickup and accepted only within 375 km; the pick code then
     * writes "name,address" into the matching field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only the autocomplete request code is handled; other results are ignored.
            if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    // Reads the chosen place from the returned intent.
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    // Reset so a pickup result passes the distance checks below.
                    distance = 0.0;

                    System.out.println("full address---   " + place.getName() + "    " + place.getAddress() + " //   " + getAdd(place.getLatLng().latitude, place.getLatLng().longitude) + "  //   " + place.getAddressComponents().asList().get(0));
                    Log.i("", "Place: " + place.getName() + ", " + place.getId());

                    // Pickup: coordinates and city are stored at once.
                    if (pickUp && !droppOff) {
                        pickLat = String.valueOf(place.getLatLng().latitude);
                        pickLng = String.valueOf(place.getLatLng().longitude);
                        // The city comes from reverse geocoding the place's coordinates.
                        pickUpCity =getCity(place.getLatLng().latitude,place.getLatLng().longitude);
                    }
                    // Drop: the distance is measured from this place to the stored pickup point.
                    if (droppOff && !pickUp) {
                        dropOffCity  =getCity(place.getLatLng().latitude,place.getLatLng().longitude);
                        // Location objects are built so distanceTo can measure the straight-line
                        // distance.
                        Location currentLocation=new Location("Current");
                        currentLocation.setLatitude(place.getLatLng().latitude);
                        currentLocation.setLongitude(place.getLatLng().longitude);

                        // The pickup coordinates must already be set; an empty pickLat makes
                        // parseDouble throw, the catch prints it, and the drop field stays empty.
                        LatLng latLng1 = new LatLng (Double.parseDouble(pickLat),Double.parseDouble(pickLng));
                        Location destinationLocation=new Location("Marker");
                        destinationLocation.setLatitude(latLng1.latitude);
                        destinationLocation.setLongitude(latLng1.longitude);

                        // distanceTo gives metres; dividing by 1000 gives kilometres, which
                        // Global_Utils.roundTwoDecimals rounds. Example: 12345 m becomes 12.345
                        // before rounding.
                        distance =  Global_Utils.roundTwoDecimals(currentLocation.distanceTo(destinationLocation) / 1000);
                        System.out.println("Distance between two points---   " + distance + "   --   " + Global_Utils.roundTwoDecimals(currentLocation.distanceTo(destinationLocation) / 1000 ));
                        // Drops up to 375 km are stored; farther ones show an alert and leave the
                        // drop coordinates unchanged.
                        if(distance<=375) {
                            dropLat = String.valueOf(place.getLatLng().latitude);
                            dropLng = String.valueOf(place.getLatLng().longitude);
                            dropOffCity  =getCity(place.getLatLng().latitude,place.getLatLng().longitude);

                        }
                        else
                            Global_Utils.showAlertdialog(AddRide.this,"CabUs services are not allowed to this area.");

                    }

                    // Odd codes fill the pickup field at once; even codes fill the drop field only
                    // when the distance check passed.
                    if (pick.equals("1")) {
                        appCompatEditTexts.get(0).setText(place.getName()+"," + place.getAddress());
                        appCompatEditTexts.get(0).clearFocus();
                        pickUpCity =getCity(place.getLatLng().latitude,place.getLatLng().longitude);

                    } else if (pick.equals("2")) {
                        // distance still holds the value computed above for this drop.
                        if(distance<=375) {
                            appCompatEditTexts.get(1).setText(place.getName()+"," + place.getAddress());
                            appCompatEditTexts.get(1).clearFocus();

                        }
                    }
                    else if (pick.equals("3")) {
                        appCompatEditTexts.get(7).setText(place.getName()+"," + place.getAddress());
                        appCompatEditTexts.get(7).clearFocus();
                        pickUpCity =getCity(place.getLatLng().latitude,place.getLatLng().longitude);

                    } else if (pick.equals("4")) {
                        if(distance<=375) {
                            appCompatEditTexts.get(8).setText(place.getName()+"," + place.getAddress());
                            appCompatEditTexts.get(8).clearFocus();
                        }

                    }
                    else if (pick.equals("5")) {
                        appCompatEditTexts.get(10).setText(place.getName()+"," + place.getAddress());
                        appCompatEditTexts.get(10).clearFocus();
                        pickUpCity =getCity(place.getLatLng().latitude,place.getLatLng().longitude);

                    } else if (pick.equals("6")) {
                        if(distance<=375) {
                            appCompatEditTexts.get(11).setText(place.getName()+"," + place.getAddress());
                            appCompatEditTexts.get(11).clearFocus();
                        }
                    }


                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    // An autocomplete error is only logged; no field changes.
                    Log.i("", Autocomplete.getStatusFromIntent(data).getStatusMessage());
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Great-circle distance by the spherical law of cosines, returned in statute miles.
     */
    private double calculateDistance(double laFrom, double loFrom,
                                     double laTo, double loTo) {
        double longitude1 = loFrom;
        double longitude2 = loTo;
        double latitude1 = laFrom;
        double latitude2 = laTo;
        // theta is the longitude difference in degrees; deg2rad converts before the trig calls.
        double theta = longitude1 - longitude2;
        double dist = Math.sin(deg2rad(latitude1))
                * Math.sin(deg2rad(latitude2))
                + Math.cos(deg2rad(latitude1))
                * Math.cos(deg2rad(latitude2))
                * Math.cos(deg2rad(theta));
        // acos gives the central angle in radians, which is converted back to degrees.
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        // One degree of arc is 60 nautical miles, and 1.1515 converts nautical to statute miles,
        // so one degree gives 69.09 miles.
        dist = dist * 60 * 1.1515;
        return (dist);
    }

    /**
     * Adds one group passenger row while fewer than five exist: inflates the row, numbers it "Cab
     * n", limits its mobile field to 10 characters, records its three fields in getDynamicViews
     * and updates the cab count field.
     */
    public void onAddField() {
        // At five rows further taps do nothing.
        if (count1 < 5) {
            LayoutInflater inflater = getLayoutInflater();
            // Inflating with a null parent drops the layout's own params, so width and height are
            // set explicitly next.
            LinearLayout rowView = (LinearLayout) inflater.inflate(R.layout.subitem_view, null);
            rowView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayouts.get(7).addView(rowView);
            // The tag is the row's index in the container as text.
            rowView.setTag(Integer.toString(linearLayouts.get(7).indexOfChild(rowView)));

            TextView textView = rowView.findViewById(R.id.text);
            textView.setTag(Integer.toString(rowView.indexOfChild(textView)));
            // Example: with count1 at 2 the new row reads "Cab 3" and count1 becomes 3.
            textView.setText("Cab " + String.valueOf(count1 + 1));

            EditText firstName = rowView.findViewById(R.id.fname);
            EditText lastName = rowView.findViewById(R.id.lname);
            EditText mobile = rowView.findViewById(R.id.mobile);
            InputFilter[] FilterArray = new InputFilter[1];
            // The length filter stops typing after 10 characters, matching the 10-digit check in
            // addGroupRide.
            FilterArray[0] = new InputFilter.LengthFilter(10);
            mobile.setFilters(FilterArray);


            // Rows are appended in display order, so index 0 is the first passenger that the check
            // boxes fill.
            getDynamicViews.add(new GetDynamicView(firstName, lastName, mobile));

            count1++;
            // The cab count field always equals the number of group rows.
            appCompatEditTexts.get(3).setText(String.valueOf(count1));

        }
    }

    /**
     * Removes the last group row from the container and from getDynamicViews and decrements
     * count1; at one row it does nothing.
     */
    public void onDelete() {
        try {
            // Keeping at least one row lets the check boxes always find getDynamicViews.get(0).
            if (count1 > 1) {
                // count1 - 1 is the last index, which assumes the container and the list each hold
                // count1 rows in the same order.
                linearLayouts.get(7).removeViewAt(count1 - 1);
                getDynamicViews.remove(count1 - 1);

                count1--;
                appCompatEditTexts.get(3).setText(String.valueOf(count1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows text in a new dialog from the shared builder with an OK control that only closes it.
     */
    public void showPopupMsg(String text) {
        // The builder is reused, so each call replaces the message of the previous one.
        builder.setMessage(text);

        //buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // create() makes a new dialog each time, so several calls stack several dialogs.
        builder.create().show();
    }

    /**
     * Platform date picker that writes the chosen date into startGP or endGP and the label triple
     * chosen by selected_date_Ride, using the same codes as the GP calendar.
     */
    public void showDatePicker() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // on below line we are getting
        // our day, month and year.
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);
       // Taken from today, so the logged day name is today's rather than the picked day's.
       final int dayOfYear = c.get(Calendar.DAY_OF_YEAR);

        // The dialog opens on today's date.
        picker = new DatePickerDialog(AddRide.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                            System.out.println("Show on date set---   "+ year + "  ,  "  + monthOfYear + "  ,  " + dayOfMonth + "  ,   " + getNameOfDay(year,dayOfYear));
                            String month="";
                            // monthOfYear counts from 0, so 0 to 8 become "01" to "09"; the day is
                            // not padded, e.g. day 7 stays "7".
                            if(monthOfYear<9)
                                month="0"+(monthOfYear + 1);
                            else
                                month=String.valueOf(monthOfYear+1);
                        // Codes "1", "3" and "5" set startGP and the even codes endGP, with no
                        // ordering check.
                        if(selected_date_Ride.equals("1")) {
                            startGP = year + "-" + month + "-" + String.valueOf(dayOfMonth);

                            String[] arrOfStr = startGP.split("-", 4);
                            textViewList.get(7).setText(arrOfStr[2]);
                            textViewList.get(8).setText(getMonth(Integer.parseInt(arrOfStr[1])) + " " + arrOfStr[0]);
                            textViewList.get(9).setText(weekOfDate(converStringToDate(startGP)));

                        }
                            else if(selected_date_Ride.equals("2")){
                                endGP = year + "-" + month + "-" + String.valueOf(dayOfMonth);
                            String[] arrOfStr = endGP.split("-", 4);
                            textViewList.get(10).setText(arrOfStr[2]);
                            textViewList.get(11).setText(getMonth(Integer.parseInt(arrOfStr[1])) + " " + arrOfStr[0]);
                            textViewList.get(12).setText(weekOfDate(converStringToDate(endGP)));


                        }
                            else if(selected_date_Ride.equals("3")){
                                startGP = year + "-" + month + "-" + String.valueOf(dayOfMonth);

                                String[] arrOfStr = startGP.split("-", 4);
                            textViewList.get(16).setText(arrOfStr[2]);
                            textViewList.get(17).setText(getMonth(Integer.parseInt(arrOfStr[1])) + " " + arrOfStr[0]);
                            textViewList.get(18).setText(weekOfDate(converStringToDate(startGP)));

                            }
                            else if(selected_date_Ride.equals("4")){
                                endGP = year + "-" + month + "-" + String.valueOf(dayOfMonth);

                                String[] arrOfStr = endGP.split("-", 4);
                                textViewList.get(13).setText(arrOfStr[2]);
                                textViewList.get(14).setText(getMonth(Integer.parseInt(arrOfStr[1])) + " " + arrOfStr[0]);
                                textViewList.get(15).setText(weekOfDate(converStringToDate(endGP)));


                            }
                        else if(selected_date_Ride.equals("5")) {
                                startGP = year + "-" + month + "-" + String.valueOf(dayOfMonth);

                                String[] arrOfStr = startGP.split("-", 4);
                                textViewList.get(19).setText(arrOfStr[2]);
                                textViewList.get(20).setText(getMonth(Integer.parseInt(arrOfStr[1])) + " " + arrOfStr[0]);
                                textViewList.get(21).setText(weekOfDate(converStringToDate(startGP)));
                            }
                            else if(selected_date_Ride.equals("6")){
                                endGP = year + "-" + month + "-" + String.valueOf(dayOfMonth);

                                String[] arrOfStr = endGP.split("-", 4);
                                textViewList.get(22).setText(arrOfStr[2]);
                                textViewList.get(23).setText(getMonth(Integer.parseInt(arrOfStr[1])) + " " + arrOfStr[0]);
                                textViewList.get(24).setText(weekOfDate(converStringToDate(endGP)));
                            }

                    }
                }, mYear, mMonth, mDay);
        // The minimum is one second before now, so today is still selectable while earlier days
        // are not.
        picker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        picker.show();
    }

    /**
     * Turns a 1-based month number into a month name from the default locale's symbols: 1 gives
     * the first name, and 0 would throw.
     */
    public String getMonth(int mnth) {
        // getMonths() is 0-based, hence mnth - 1.
        String       month = new DateFormatSymbols().getMonths()[mnth - 1];
        return month;
    }

    /**
     * Returns the English weekday name for a day of the year in the given year.
     */
    public String getNameOfDay(int year, int dayOfYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Setting YEAR then DAY_OF_YEAR fixes the date; the other fields come from now.
        calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);
        String[] days = new String[] { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };
       // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes days.
       return days[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Purpose version of onAddField: adds up to five rows to container 11, tracked by count2, and
     * shows the count in field 4.
     */
    public void onAddFieldPurpose() {
        if (count2 < 5) {
            LayoutInflater inflater = getLayoutInflater();
            LinearLayout rowView = (LinearLayout) inflater.inflate(R.layout.subitem_view, null);
            rowView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // The rows go into the purpose container but join the same getDynamicViews list used
            // by group rows.
            linearLayouts.get(11).addView(rowView);
            rowView.setTag(Integer.toString(linearLayouts.get(11).indexOfChild(rowView)));

            TextView textView = rowView.findViewById(R.id.text);
            textView.setTag(Integer.toString(rowView.indexOfChild(textView)));
            textView.setText("Cab " + String.valueOf(count2 + 1));

            EditText firstName = rowView.findViewById(R.id.fname);
            EditText lastName = rowView.findViewById(R.id.lname);
            EditText mobile = rowView.findViewById(R.id.mobile);
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(10);
            mobile.setFilters(FilterArray);
            // As in onAddField, the row's three fields are kept in display order.
            getDynamicViews.add(new GetDynamicView(firstName, lastName, mobile));

            count2++;
            appCompatEditTexts.get(4).setText(String.valueOf(count2));

        }
    }

    /**
     * Removes the last purpose row when more than one exists, from both the container and
     * getDynamicViews.
     */
    public void onDeleteViewPurpose() {
        try {
            // The index count2 - 1 relies on the purpose rows being the only entries in
            // getDynamicViews, which the purpose tab ensures by clearing it.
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

    // Collects the group ride form, validates it and submits the ride to the server
    private void addGroupRide(String sdate, String edate1, String ptime, String rtime) {
        // Builds the group or purpose request: picks the cab count, end date and times for
        // ride_type and way_type, joins the passenger rows into comma lists, geocodes both
        // addresses, checks the fields in order and posts addRide once every mobile number passes.
        try {
            // Both flags are reset per submit so an earlier result cannot block this one.
            isCorrect = true;
            isDuplicate = false;

            String pickup_time = ptime;
            String return_pickup_time = rtime;
            // This local end_date hides the field of the same name, so the routine end date is
            // untouched here.
            String end_date = edate1;

             // Cab count: "1" always books one cab, while "2" and "3" read it from fields 3 and 4.
             // End date: one-way ("1") sends the placeholder "0000-00-00", and a "2" round trip
             // uses the start date. For other combinations the caller's edate1 is kept.
             if (ride_type.equals("1")) {
                 no_of_cabs = "1";
             } else {

                 if (ride_type.equals("2")) {
                     if(way_type.equals("1")){
                         end_date = "0000-00-00";
                     }

                     if(way_type.equals("2")){
                         end_date = sdate;
                     }

                     no_of_cabs = appCompatEditTexts.get(3).getText().toString();
                 } else if (ride_type.equals("3")) {
                     if(way_type.equals("1")){
                         end_date = "0000-00-00";
                     }

                     no_of_cabs = appCompatEditTexts.get(4).getText().toString();
                 }
             }


            for (int i = 0; i < count1; i++) {
                System.out.println("Dynamic view text--   count1" + getDynamicViews.get(i).getFnameET().getText().toString() + "  " + getDynamicViews.size());
            }
            for (int i = 0; i < count2; i++) {
                System.out.println("Dynamic view text--   count2" + getDynamicViews.get(i).getFnameET().getText().toString());
            }


            String first_name = "";
            String last_name = "";
            String mobile = "";
            // Joins each passenger field across rows with commas, in row order; e.g. first names
            // "A" and "B" become "A,B".
            for (int i = 0; i < getDynamicViews.size(); i++) {
                if (i < getDynamicViews.size() - 1) {
                    first_name = first_name + getDynamicViews.get(i).getFnameET().getText().toString() + ",";
                    last_name = last_name + getDynamicViews.get(i).getLnameET().getText().toString() + ",";
                    mobile = mobile + getDynamicViews.get(i).getMobileET().getText().toString() + ",";
                } else {
                    first_name = first_name + getDynamicViews.get(i).getFnameET().getText().toString();
                    last_name = last_name + getDynamicViews.get(i).getLnameET().getText().toString();
                    mobile = mobile + getDynamicViews.get(i).getMobileET().getText().toString();
                }
            }

            System.out.println("Outside----  " + ride_type + " //  " + way_type);
            // Group two-way reads pickup time from field 9 and return time from field 5.
            if (ride_type.equals("2") && way_type.equals("2")) {
                pickup_time = appCompatEditTexts.get(9).getText().toString();
                return_pickup_time = appCompatEditTexts.get(5).getText().toString();
                System.out.println("Inside----");
            }

            // Group one-way sends return time "00:00:00" and return timing type "0".
            if (ride_type.equals("2") && way_type.equals("1")) {
                pickup_time = appCompatEditTexts.get(9).getText().toString();
                return_pickup_time = "00:00:00";
                return_timing_type = "0";
            }


            // Purpose two-way reads pickup time from field 12 and return time from field 6.
            if (ride_type.equals("3") && way_type.equals("2")) {
                pickup_time = appCompatEditTexts.get(12).getText().toString();
                return_pickup_time = appCompatEditTexts.get(6).getText().toString();
                System.out.println("Inside----");
            }

            // Purpose one-way uses the same placeholders as group one-way.
            if (ride_type.equals("3") && way_type.equals("1")) {
                pickup_time = appCompatEditTexts.get(12).getText().toString();
                return_timing_type = "0";
                return_pickup_time = "00:00:00";
            }
            // A failed geocode here is printed and skipped, leaving the coordinates that
            // onActivityResult stored from the autocomplete pick.
            try {

                if (ride_type.equals("2")) {
                    pickup_address = appCompatEditTexts.get(7).getText().toString();
                    dropoff_address = appCompatEditTexts.get(8).getText().toString();

                    // Each address is geocoded twice, once for latitude and once for longitude.
                    pickLat = String.valueOf(getLocationFromAddress(AddRide.this, appCompatEditTexts.get(7).getText().toString()).latitude);
                    pickLng = String.valueOf(getLocationFromAddress(AddRide.this, appCompatEditTexts.get(7).getText().toString()).longitude);

                    dropLat = String.valueOf(getLocationFromAddress(AddRide.this, appCompatEditTexts.get(8).getText().toString()).latitude);
                    dropLng = String.valueOf(getLocationFromAddress(AddRide.this, appCompatEditTexts.get(8).getText().toString()).longitude);
                }


                if (ride_type.equals("3")) {
                    pickup_address = appCompatEditTexts.get(10).getText().toString();
                    dropoff_address = appCompatEditTexts.get(11).getText().toString();

                    pickLat = String.valueOf(getLocationFromAddress(AddRide.this, appCompatEditTexts.get(10).getText().toString()).latitude);
                    pickLng = String.valueOf(getLocationFromAddress(AddRide.this, appCompatEditTexts.get(10).getText().toString()).longitude);
                    dropLat = String.valueOf(getLocationFromAddress(AddRide.this, appCompatEditTexts.get(11).getText().toString()).latitude);
                    dropLng = String.valueOf(getLocationFromAddress(AddRide.this, appCompatEditTexts.get(11).getText().toString()).longitude);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Group and purpose rides always send all seven days, whatever the day buttons show.
            daysName.clear();
            daysName.add("Mon");
            daysName.add("Tue");
            daysName.add("Wed");
            daysName.add("Thu");
            daysName.add("Fri");
            daysName.add("Sat");
            daysName.add("Sun");


            // With seven entries this always gives "Mon,Tue,Wed,Thu,Fri,Sat,Sun".
            days_name = "";

            for (int i = 0; i < daysName.size(); i++) {
                if (i < daysName.size() - 1) {
                    days_name = days_name + daysName.get(i) + ",";
                } else {
                    days_name = days_name + daysName.get(i);
                }
            }

            System.out.println("check group ride---   " + sdate + " ,  " + end_date + "  ,   " + ride_type + "  /  " + no_of_cabs + "  / " + way_type +
                    " //  " + first_name + " / " + last_name + " /  " + mobile + "  / " + days_type + " /  " + pickup_time + " / " + return_pickup_time + "  /  " + pickuptiming_type + " /  " + return_timing_type+ "  /  " + pickup_address + "  " + dropoff_address + "   ??    "  + pickLat + "   " + pickLng + "   " + dropLat +  "   " + dropLng + "  " + first_name + "   " + last_name + "    " + mobile);

            // Checks run cab count, coordinates, addresses, start date, purpose end date, pickup
            // time, timing types, return time and names. The first failure shows its message and
            // closes the progress dialog.
            if (no_of_cabs.equals("")) {
                showPopupMsg("Please enter number of cabs you required.");
                progressDialog.dismiss();
            } else if (pickLat.equals("") && pickLng.equals("")) {
                showPopupMsg("Please enter pickup location.");
                progressDialog.dismiss();
            } else if (dropLat.equals("") && dropLng.equals("")) {
                showPopupMsg("Please enter dropoff location.");
                progressDialog.dismiss();
            } else if (pickup_address.equals("")) {
                showPopupMsg("Please enter pickup location.");
                progressDialog.dismiss();
            } else if (dropoff_address.equals("")) {
                showPopupMsg("Please enter dropoff location.");
                progressDialog.dismiss();
            } else if (sdate.equals("")) {
                showPopupMsg("Please enter start date");
                progressDialog.dismiss();
            }  else if (ride_type.equals("3") && (way_type.equals("2") && end_date.equals(""))) {
                // Only two-way purpose rides need an end date; group two-way already uses the
                // start date.
                showPopupMsg("Please enter end date");
                progressDialog.dismiss();
            } else if (pickup_time.equals("")) {
                showPopupMsg("Please enter pickup time");
                progressDialog.dismiss();
            }  else if (ride_type.equals("2") && pickuptiming_type.equals("")) {
                showPopupMsg("Please select pickup timing type");
                progressDialog.dismiss();
            } else if (ride_type.equals("3") && pickuptiming_type.equals("")) {
                showPopupMsg("Please select vehicle type");
                progressDialog.dismiss();
            } else if (way_type.equals("2") && return_pickup_time.equals("")) {
                showPopupMsg("Please enter return pickup time");
                progressDialog.dismiss();
            } else if (ride_type.equals("2") && way_type.equals("2") && return_timing_type.equals("")) {
                showPopupMsg("Please select return pickup timing type");
                progressDialog.dismiss();
            } else if (ride_type.equals("3") && way_type.equals("2") && return_timing_type.equals("")) {
                showPopupMsg("Please select vehicle type");
                progressDialog.dismiss();
            } else if (first_name.equals("")) {
                showPopupMsg("Please enter first name for number of cabs");
                progressDialog.dismiss();
            } else if (last_name.equals("")) {
                showPopupMsg("Please enter last name for number of cabs");
                progressDialog.dismiss();
            } else if (mobile.equals("")) {
                showPopupMsg("Please enter mobile number");
                progressDialog.dismiss();
            } else if (!days_name.equals("")) {
                // Splits the joined mobile list back into one entry per row.
                String[] mobileNumber = mobile.split(",");

                // Any two equal numbers block the request.
                isDuplicate = hasDuplicate(mobileNumber);

                // The loop below still runs after this message, but the request needs isDuplicate
                // to be false.
                if (isDuplicate) {
                    showPopupMsg("Duplicate mobile numbers are not acceptable.");
                    progressDialog.dismiss();

                }


                // Each number must be exactly 10 characters. The first bad one shows a message,
                // sets isCorrect false and stops the loop.
                for (int i = 0; i < mobileNumber.length; i++) {
                    // Example: "98765" fails the < 10 test.
                    if (mobileNumber[i].length() < 10 || mobileNumber[i].length() > 10) {
                        showPopupMsg("Please enter a valid mobile number");
                        isCorrect = false;
                        break;
                    }

                    System.out.println("Has duplicate---   "+isDuplicate);
                    // The request is sent from inside the loop once the last number has passed;
                    // e.g. with three numbers it is sent while i is 2.
                    if (isCorrect) {
                        // Sending only at the last index means every earlier number has already
                        // passed the length test.
                        if (i == mobileNumber.length - 1 && !isDuplicate) {

                            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                            System.out.println("check group ride---  aftreeee  //  " + days_name + "  //  " + first_name + " / " + last_name + " /  " + mobile + "  / " + pickup_time + " /  " + days_type + " /  " + pickup_time + " / " + return_pickup_time + "  /  " + pickuptiming_type + " /  " + return_timing_type+ "  /  " + pickup_address + "  " + dropoff_address + "   ??    "  + pickLat + "   " + pickLng + "   " + dropLat +  "   " + dropLng + "  " + first_name + "   " + last_name + "    " + mobile);

                            // Same addRide call as the routine form; the passenger fields are the
                            // comma lists and end_date is the local value chosen above.
                            Call<ArrayList<AddRide_Response>> responseCall = apiInterface.addRide(sharedPref.getStringData(Global_Utils.user_id), ride_type, no_of_cabs, way_type, first_name, last_name, mobile, pickLat, pickLng, dropLat, dropLng, sdate, end_date, days_type, pickup_time, return_pickup_time, pickuptiming_type, return_timing_type, pickup_address, dropoff_address, days_name);
                            // Callbacks arrive on the main thread, as with the routine call.
                            responseCall.enqueue(new Callback<ArrayList<AddRide_Response>>() {
                                @Override
                                public void onResponse(Call<ArrayList<AddRide_Response>> call, Response<ArrayList<AddRide_Response>> response) {
                                    try {
                                        // A null or empty body throws here and the catch only
                                        // closes the progress dialog.
                                        System.out.println("Response is--- addGroupRide " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError() + "  ...   " + pickup_address + "  " + dropoff_address + "   " + pickLat + "  " + pickLng + "    " + dropLat + "     " + dropLng + "    "  + ride_type);


                                            // Success handling follows addRoutineRide: status "1"
                                            // shows checkout, status "2" shows the ride id and
                                            // leaves after 10 seconds.
                                            if (response.body().get(0).getError().equals("0")) {
                                                if (response.body().get(0).getScreenstatus().equals("1")) {
                                                    appBarLayouts.get(0).setVisibility(View.GONE);
                                                    scrollViews.get(0).setVisibility(View.GONE);
                                                    relativeLayouts.get(4).setVisibility(View.GONE);
                                                    relativeLayouts.get(3).setVisibility(View.VISIBLE);

                                                    System.out.println("response in ffff----   " + response.body().get(0).getScreenstatus() + "  ,,  " + response.body().get(0).getAmount());

                                                    textViewList1.get(9).setText("Approx Ride amount is Rs. "+response.body().get(0).getAmount());
                                                    // Here the checkout amount comes from the payable
                                                    // amount, rounded up after commas are removed.
                                                    checkOutAmount = String.valueOf(Math.ceil(Double.parseDouble(response.body().get(0).getAmountpayable().replaceAll(",", "").trim())));

                                                }

                                                if (response.body().get(0).getScreenstatus().equals("2")) {
                                                    appBarLayouts.get(0).setVisibility(View.GONE);
                                                    scrollViews.get(0).setVisibility(View.GONE);
                                                    relativeLayouts.get(4).setVisibility(View.VISIBLE);
                                                    relativeLayouts.get(3).setVisibility(View.GONE);

                                                    System.out.println("response in ffff----   " + response.body().get(0).getScreenstatus() + "  ,,  " + response.body().get(0).getAmount() + "  ,,   " + response.body().get(0).getRideid());
                                                    // The displayed amount has its commas removed,
                                                    // unlike the routine popup.
                                                    textViewList1.get(10).setText("Approx Ride amount is Rs. "+response.body().get(0).getAmount().trim().replaceAll(",", ""));
                                                    textViewList1.get(11).setText("Your ride id is- "+response.body().get(0).getRideid());

                                                    // After 10000 ms this screen closes and the ride
                                                    // plan list opens on ride_type.
                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            finish();
                                                            Intent intent = new Intent(AddRide.this, RidePlanTabbed.class);
                                                            intent.putExtra("ride_type", ride_type);
                                                            startActivity(intent);
                                                        }
                                                    }, 10000);
                                                }


                                                progressDialog.dismiss();

                                            } else if (response.body().get(0).getError().equals("0") && response.body().get(0).getMsg().equals("Ride Added into Cart.")) {

                                                // OK here dismisses the popup and also finishes this
                                                // screen.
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
                                                        } catch (Exception e) {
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
                                                    public void onClick(View v) {
                                                        try {
                                                            already_registered_popup.hide();

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });


                                                progressDialog.dismiss();

                                            } else if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().trim().equals("You are being re-directed to Outstation Ride page since your travel is not with-in the local ride rangeClick continue to redirect   Continue   Click Ok to skip")) {
                                                // Matched by exact message text; redirect restarts
                                                // this screen on the purpose form.
                                                already_registered_popup1.show();
                                                redirect = already_registered_popup1.findViewById(R.id.redirect);
                                                message1 = already_registered_popup1.findViewById(R.id.message1);
                                                skip = already_registered_popup1.findViewById(R.id.skip);
                                                message1.setText("You are being re-directed to Outstation Ride page since your travel is not with-in the local ride range.");


                                                skip.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        try {

                                                            already_registered_popup1.hide();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });


                                                redirect.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        try {
                                                            already_registered_popup1.dismiss();

                                                            finish();
                                                            // The new instance receives source "PurposeRide" and
                                                            // an empty start date.
                                                            Intent i = new Intent(AddRide.this, AddRide.class);
                                                            i.putExtra("source", "PurposeRide");
                                                            i.putExtra("start_date", "");
                                                            startActivity(i);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });


                                                progressDialog.dismiss();

                                            } else if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().trim().equals("You are being re-directed to Local Ride page since your travel is not with-in the Outstation ride rangeClick continue to redirect   Continue    Click Ok to skip")) {
                                                already_registered_popup1.show();
                                                redirect = already_registered_popup1.findViewById(R.id.redirect);
                                                message1 = already_registered_popup1.findViewById(R.id.message1);
                                                skip = already_registered_popup1.findViewById(R.id.skip);
                                                message1.setText("You are being re-directed to Local Ride page since your travel is not with-in the outstation ride range.");


                                                skip.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        try {

                                                            already_registered_popup1.hide();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });


                                                redirect.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        try {
                                                            already_registered_popup1.dismiss();

                                                            finish();
                                                            // Restarts this screen on the group form.
                                                            Intent i = new Intent(AddRide.this, AddRide.class);
                                                            i.putExtra("source", "GroupRide");
                                                            i.putExtra("start_date", "");
                                                            startActivity(i);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });


                                                progressDialog.dismiss();

                                            }else {

                                                // Any other reply shows its message as a toast and
                                                // as a dialog.
                                                Toast.makeText(AddRide.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();

                                                progressDialog.dismiss();

                                                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(AddRide.this);
                                                alertDialogBuilder.setMessage(response.body().get(0).getMsg().toString());
                                                alertDialogBuilder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface arg0, int arg1) {

                                                    }
                                                });

                                                androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
                                                alertDialog.show();
                                            }

                                    }
                                    catch (Exception e){
                                        e.printStackTrace();
                                        progressDialog.dismiss();
                                    }
                                }

                                // Network failure closes progress and toasts the message.
                                @Override
                                public void onFailure(Call<ArrayList<AddRide_Response>> call, Throwable t) {
                                    System.out.println("Error in response--->   "+t.getMessage() + ",  " + t.toString());
                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }

            } else {
                // Shown when days_name is empty.
                showPopupMsg("Please select days.");
                progressDialog.dismiss();
            }

        } catch (Exception e) {
            // Exceptions here are only printed; the progress dialog is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * Returns true when any value appears at two different positions, comparing every pair with
     * equals. Example: ["1","2","1"] is true when i is 0 and j is 2; an empty or one-element array
     * is false.
     */
    public static boolean hasDuplicate(String[] arr) {
        // Outerloop will pick up the elements one by one
        for (int i = 0; i < arr.length; i++) {
            // The inner loop starts at 0, so each pair is checked twice and i != j skips
            // self-matches.
            for (int j = 0; j < arr.length; j++) {
                if (arr[i].equals(arr[j]) && i != j) {
                    return true;
                }
            }
        }
        // Reached only when no two positions hold equal values.
        return false;
    }

    /**
     * Maps a Date to its English weekday name. A null date makes setTime throw, which is caught,
     * so "" is returned.
     */
    public String weekOfDate(Date dt) {
        String dayOfTheWeek = "";
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dt);
            int day_of_week = 0;
            // Calendar numbers days from 1 for Sunday to 7 for Saturday, which the chain below
            // follows.
            day_of_week = cal.get(Calendar.DAY_OF_WEEK);
            System.out.println("Day of week---  " + day_of_week);
            if (day_of_week == 2) {
                dayOfTheWeek = "Monday";
            } else if (day_of_week == 3) {
                dayOfTheWeek = "Tuesday";
            } else if (day_of_week == 4) {
                dayOfTheWeek = "Wednesday";
            } else if (day_of_week == 5) {
                dayOfTheWeek = "Thursday";
            } else if (day_of_week == 6) {
                dayOfTheWeek = "Friday";
            } else if (day_of_week == 7) {
                dayOfTheWeek = "Saturday";
            } else if (day_of_week == 1) {
                dayOfTheWeek = "Sunday";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayOfTheWeek;
    }

    /**
     * Parses yyyy-MM-dd with the default locale and returns null when parsing fails, e.g. for "".
     */
    public Date converStringToDate(String start_date) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date date1 = null;
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into
            // the next month instead of failing.
            date1 = formatter.parse(start_date);
            System.out.println(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Callers pass the result straight to weekOfDate, which turns a null into "".
        return date1;
    }

    /**
     * Acts only when all five permissions are already granted. Otherwise it requests them with
     * code 1, and onRequestPermissionsResult repeats the same branching once the user answers.
     * pickingDate chooses between the date dialogs and the Places search.
     */
    public void pickWithPermissions() {

        if( (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR)
                == PackageManager.PERMISSION_GRANTED)

                && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) ){


            if (pickingDate) {

                // Routine start: queues calendarUpdater, shows the start dialog and, while no end
                // date exists, hides its end half.
                if (selected_date_Ride.equals("5")) {

                    handler = new Handler();
                    handler.post(calendarUpdater);
                    material_start_date.show();

                    // Without an end date the header's return date label is hidden and reads "No
                    // Return Date".
                    if (end_date.equals("")) {
                        start_end_layout.setVisibility(View.GONE);
                        start_days_difference.setVisibility(View.GONE);
                        start_return_date.setText("No Return Date");
                        start_return_date.setVisibility(View.GONE);
                    }


                } else if (selected_date_Ride.equals("6")) {

                    // Routine end: fills the end dialog's start header from start_date, which
                    // onClick guarantees is set.
                    handler1 = new Handler();
                    handler1.post(calendarUpdater1);

                    material_end_date.show();


                    // start_date is yyyy-MM-dd, so index 2 is the day and index 1 the month.
                    String[] from_date_str = start_date.split("-");

                    start_date2.setText(String.valueOf(from_date_str[2]));

                    try {
                        start_month2.setText(String.valueOf(getMonth(Integer.parseInt(from_date_str[1])) + " " +
                                from_date_str[0]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    String selected_date_str = start_date;

                    // The weekday comes from the same start_date string.
                    Date parsedDate = converStringToDate(selected_date_str);

                    start_day2.setText(weekOfDate(parsedDate));

                    // start_RR points at the GP dialog's view, as reassigned in onCreate, so this
                    // second label change lands there.
                    end_return_date.setText("End Date");
                    start_RR.setText("Start Date");

                } else if (selected_date_Ride.equals("1")) {

                    // Purpose start: the GP dialog shows the end half only for two-way rides.
                    material_GP.show();
                    if (way_type.equals("1")) {

                        days_difference_GP.setVisibility(View.GONE);
                        end_layout_GP.setVisibility(View.GONE);
                        return_date_GP.setVisibility(View.GONE);

                    } else {        //For Return
                        days_difference_GP.setVisibility(View.VISIBLE);
                        end_layout_GP.setVisibility(View.VISIBLE);
                        return_date_GP.setVisibility(View.VISIBLE);
                    }


                } else if (selected_date_Ride.equals("2")) {
                    // Purpose end: the end half is always shown.
                    material_GP.show();
                    days_difference_GP.setVisibility(View.VISIBLE);
                    end_layout_GP.setVisibility(View.VISIBLE);
                    return_date_GP.setVisibility(View.VISIBLE);

                } else if (selected_date_Ride.equals("3")) {
                    // Group start: the end half is hidden.
                    material_GP.show();
                    days_difference_GP.setVisibility(View.GONE);
                    end_layout_GP.setVisibility(View.GONE);
                    return_date_GP.setVisibility(View.GONE);


                } else if (selected_date_Ride.equals("4")) {
                    // For code "4" this path hides the end half, while the same code after a
                    // permission answer shows it.
                    material_GP.show();
                    days_difference_GP.setVisibility(View.GONE);
                    end_layout_GP.setVisibility(View.GONE);
                    return_date_GP.setVisibility(View.GONE);


                }


            }
            else{
                // Places is initialised on every address tap with the key from resources before
                // the client is made.
                Places.initialize(this, getResources().getString(R.string.google_maps_key));
                Places.createClient(this);
                // Asks for coordinates, name, address and address components, the fields
                // onActivityResult reads.
                fields = Arrays.asList(Place.Field.LAT_LNG,Place.Field.NAME, Place.Field.ADDRESS,Place.Field.ADDRESS_COMPONENTS);
                // The full-screen autocomplete screen returns its pick to onActivityResult.
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                        .build(this);
                // Request code 1 is what onActivityResult checks.
                startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
            }

        }

        else{


            // Its result is not used; the permissions are requested right away.
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);

            // No explanation needed, we can request the permission.
            requestPermissions(
                    new String[]{Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSIONS_REQUEST);



        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        try {

            // Only the request made by pickWithPermissions is handled; any other code falls to
            // super.
            switch (requestCode) {
                case PERMISSIONS_REQUEST: {
                    // Indexes 0 to 4 assume the five permissions arrive in the order requested in
                    // pickWithPermissions. The grant check below runs once the user has answered,
                    // whatever the answer; an interrupted request brings no results and opens nothing.
                    if (grantResults.length > 0)

                    {

                        // The granted and not-granted branches open the same dialogs and search
                        // for codes "1" to "3", "5" and "6". The result of the check mostly
                        // decides nothing.
                        if ((ActivityCompat.checkSelfPermission(this, permissions[0])
                                == PackageManager.PERMISSION_GRANTED)

                                && (ActivityCompat.checkSelfPermission(this, permissions[1])
                                == PackageManager.PERMISSION_GRANTED)

                                && (ActivityCompat.checkSelfPermission(this, permissions[2])
                                == PackageManager.PERMISSION_GRANTED)

                                && (ActivityCompat.checkSelfPermission(this, permissions[3])
                                == PackageManager.PERMISSION_GRANTED)

                                && (ActivityCompat.checkSelfPermission(this, permissions[4])
                                == PackageManager.PERMISSION_GRANTED)

                        )

                        {

                            // Both branches of the grant check repeat the dialog choices of
                            // pickWithPermissions, so a date tap or address tap still opens its
                            // target after the user answers.
                            if (pickingDate) {
                                if (selected_date_Ride.equals("5")) {

                                    handler = new Handler();
                                    handler.post(calendarUpdater);
                                    material_start_date.show();

                                    // Unlike pickWithPermissions, this path leaves the return date
                                    // label visible while the routine end date is empty.
                                    if (end_date.equals("")) {
                                        start_end_layout.setVisibility(View.GONE);
                                        start_days_difference.setVisibility(View.GONE);
                                        start_return_date.setText("No Return Date");
                                    }


                                } else if (selected_date_Ride.equals("6")) {

                                    handler1 = new Handler();
                                    handler1.post(calendarUpdater1);

                                    material_end_date.show();


                                    String[] from_date_str = start_date.split("-");

                                    start_date2.setText(String.valueOf(from_date_str[2]));

                                    try {
                                        start_month2.setText(String.valueOf(getMonth(Integer.parseInt(from_date_str[1])) + " " +
                                                from_date_str[0]));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    String selected_date_str = start_date;

                                    Date parsedDate = converStringToDate(selected_date_str);

                                    start_day2.setText(weekOfDate(parsedDate));

                                    end_return_date.setText("End Date");
                                    start_RR.setText("Start Date");
                                } else if (selected_date_Ride.equals("1")) {

                                    material_GP.show();
                                    if (way_type.equals("1")) {

                                        days_difference_GP.setVisibility(View.GONE);
                                        end_layout_GP.setVisibility(View.GONE);
                                        return_date_GP.setVisibility(View.GONE);

                                    } else {        //For Return
                                        days_difference_GP.setVisibility(View.VISIBLE);
                                        end_layout_GP.setVisibility(View.VISIBLE);
                                        return_date_GP.setVisibility(View.VISIBLE);
                                    }


                                } else if (selected_date_Ride.equals("2")) {
                                    material_GP.show();
                                    days_difference_GP.setVisibility(View.VISIBLE);
                                    end_layout_GP.setVisibility(View.VISIBLE);
                                    return_date_GP.setVisibility(View.VISIBLE);

                                } else if (selected_date_Ride.equals("3")) {
                                    material_GP.show();
                                    days_difference_GP.setVisibility(View.GONE);
                                    end_layout_GP.setVisibility(View.GONE);
                                    return_date_GP.setVisibility(View.GONE);


                                } else if (selected_date_Ride.equals("4")) {
                                    // Here code "4" shows the GP dialog's end half.
                                    material_GP.show();
                                    days_difference_GP.setVisibility(View.VISIBLE);
                                    end_layout_GP.setVisibility(View.VISIBLE);
                                    return_date_GP.setVisibility(View.VISIBLE);


                                }


                            }
                            else{
                                Places.initialize(this, getResources().getString(R.string.google_maps_key));
                                Places.createClient(this);
                                fields = Arrays.asList(Place.Field.LAT_LNG,Place.Field.NAME,Place.Field.ADDRESS,Place.Field.ADDRESS_COMPONENTS);
                                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                                        .build(this);
                                startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
                            }

                        }
                        else {



                            // The not-granted branch opens the same dialogs and search screen as
                            // the granted one.
                            if (pickingDate) {
                                if (selected_date_Ride.equals("5")) {

                                    handler = new Handler();
                                    handler.post(calendarUpdater);
                                    material_start_date.show();

                                    if (end_date.equals("")) {
                                        start_end_layout.setVisibility(View.GONE);
                                        start_days_difference.setVisibility(View.GONE);
                                        start_return_date.setText("No Return Date");
                                    }


                                } else if (selected_date_Ride.equals("6")) {

                                    handler1 = new Handler();
                                    handler1.post(calendarUpdater1);

                                    material_end_date.show();


                                    String[] from_date_str = start_date.split("-");

                                    start_date2.setText(String.valueOf(from_date_str[2]));

                                    try {
                                        start_month2.setText(String.valueOf(getMonth(Integer.parseInt(from_date_str[1])) + " " +
                                                from_date_str[0]));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    String selected_date_str = start_date;

                                    Date parsedDate = converStringToDate(selected_date_str);

                                    start_day2.setText(weekOfDate(parsedDate));

                                    end_return_date.setText("End Date");
                                    start_RR.setText("Start Date");
                                } else if (selected_date_Ride.equals("1")) {

                                    material_GP.show();
                                    if (way_type.equals("1")) {

                                        days_difference_GP.setVisibility(View.GONE);
                                        end_layout_GP.setVisibility(View.GONE);
                                        return_date_GP.setVisibility(View.GONE);

                                    } else {        //For Return
                                        days_difference_GP.setVisibility(View.VISIBLE);
                                        end_layout_GP.setVisibility(View.VISIBLE);
                                        return_date_GP.setVisibility(View.VISIBLE);
                                    }


                                } else if (selected_date_Ride.equals("2")) {
                                    material_GP.show();
                                    days_difference_GP.setVisibility(View.VISIBLE);
                                    end_layout_GP.setVisibility(View.VISIBLE);
                                    return_date_GP.setVisibility(View.VISIBLE);

                                } else if (selected_date_Ride.equals("3")) {
                                    material_GP.show();
                                    days_difference_GP.setVisibility(View.GONE);
                                    end_layout_GP.setVisibility(View.GONE);
                                    return_date_GP.setVisibility(View.GONE);


                                } else if (selected_date_Ride.equals("4")) {
                                    material_GP.show();
                                    days_difference_GP.setVisibility(View.VISIBLE);
                                    end_layout_GP.setVisibility(View.VISIBLE);
                                    return_date_GP.setVisibility(View.VISIBLE);


                                }


                            }
                            else{
                                Places.initialize(this, getResources().getString(R.string.google_maps_key));
                                Places.createClient(this);
                                fields = Arrays.asList(Place.Field.LAT_LNG,Place.Field.NAME,Place.Field.ADDRESS,Place.Field.ADDRESS_COMPONENTS);
                                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                                        .build(this);
                                startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
                            }


                        }


                    }

                    // Returning here skips the super call below for this request code.
                    return;
                }

                default:
                {

                }
            }

            // Reached only for request codes other than PERMISSIONS_REQUEST.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Looks up the coordinates of an address string.
     *
     * @param ctx context for the geocoder
     * @param address address to look up
     * @return the coordinates of the first match, or null
     */
    public LatLng getLocationFromAddress(Context ctx, String address) {

        // The geocoder uses the given context's default locale.
        Geocoder coder = new Geocoder(ctx);
        LatLng point = null;

        try
        {
            // Up to five matches are asked for but only the first is used. The lookup blocks, and
            // the submit methods call it on the main thread.
            List<Address> addressMain = coder.getFromLocationName(address, 5);
            if (addressMain == null || addressMain.isEmpty()) {
                return null;
            }

            // The first match is the geocoder's top result.
            Address location = addressMain.get(0);

            point = new LatLng(location.getLatitude(), location.getLongitude());
        }
        catch (IOException e)
        {
            // A geocoder I/O failure leaves point null, as does an empty result list above.
            e.printStackTrace();
        }


        return point;
    }

    /**
     * Refreshes the notification badge from the static count each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The count is kept on MyFirebaseMessagingService; the broadcast receiver updates the same
        // badge while the screen is open.
        textViewList.get(29).setText(String.valueOf(MyFirebaseMessagingService.notification_count));

    }

    /**
     * Unregisters the receiver registered at the end of onCreate so it does not outlive this
     * activity.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Degrees to radians: 180 becomes π.
     */
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /**
     * Radians to degrees: π becomes 180.
     */
    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }
}
