package bralanor.com.cabuscopy.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindViews;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.getter_setter.GetDynamicView;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One screen with three ride forms (routine, group, purpose) shown one at a time. They share the
 * same fields, so switching tabs resets the shared state before showing a panel.
 */
public class AddRide extends AppCompatActivity implements View.OnClickListener {
    /**
     * ButterKnife fills this list in the order the ids are listed. Indices 0–2 are the three way
     * groups, 3 is the days group and 4–9 are the six time_flexibility groups. Reordering the ids
     * shifts every index used in onClick.
     */
    @BindViews({R.id.select_way, R.id.select_way1, R.id.select_way11, R.id.days_layout, R.id.time_flexibility, R.id.time_flexibility1, R.id.time_flexibility1_GR, R.id.time_flexibility111,
            R.id.time_flexibility112, R.id.time_flexibility113})
    List<RadioGroup> radioGroups;
    @BindViews({R.id.fname_et, R.id.lname_et, R.id.mobile_number_et})
    List<AppCompatEditText> editTexts;

    /**
     * Indices 0–2 are the routine, group and purpose panels that the tab cases show one at a time;
     * 3 and 4 are the popups.
     */
    @BindViews({R.id.routine_ride_d, R.id.group_ride_d, R.id.purpose_ride_d,R.id.popup1, R.id.popup2})
    List<RelativeLayout> relativeLayouts;

    /**
     * Index 0 belongs to the routine panel, 1 to the group panel and 2 to the purpose panel. Only
     * 1 and 2 get listeners, set in their tab cases.
     */
    @BindViews({R.id.terms, R.id.terms1, R.id.terms2})
    List<AppCompatCheckBox> appCompatCheckBoxes;

    boolean isWhat = false;
    boolean startRoutineDate = false;
    int count1 = 0;
    int count2 = 0;

    ArrayList<GetDynamicView> getDynamicViews;

    TextView days_difference_GP, return_date_GP;
    LinearLayout end_layout_GP;
    ArrayList<String> daysName;

    String start_date = "";
    String end_date = "";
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
    String pickUpCity = "";
    String dropOffCity = "";
    String start_time = "";
    String end_time = "";

    /**
     * These statics outlive the activity instance, so each tab case blanks them again instead of
     * relying on a fresh start.
     */
    public static String pickup_address = "";
    public static String dropoff_address = "";
    public static String selected_date_Ride = "";
    public static String end_date_Ride = "";
    /**
     * Must be non-null before the routine tab is clicked, since that case calls clear() on both
     * lists.
     */
    public static ArrayList<String> selectedDates;
    public static ArrayList<String> selectedDatesEnd;


    public static String startGP = "";
    public static String endGP = "";

    ProgressDialog progressDialog;
    SharedPref sharedPref;

    /**
     * Single click handler for the whole screen, keyed by view id. The three tab cases rebuild the
     * form state every time one is tapped, even if that tab is already showing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.home_layout:
                startActivity(new Intent(this, MainActivity.class));
                // Runs after startActivity, so MainActivity is already launched when this activity
                // and those below it in the task are finished.
                finishAffinity();
                break;
            case R.id.notification_layout:
                startActivity(new Intent(this, Notification.class));
                break;
            case R.id.routine_ride_tab:
                // Each tab case resets every shared field, then sets its own type. Routine fixes
                // no_of_cabs at "1" and leaves days_type empty; group and purpose leave no_of_cabs
                // empty and set days_type to "1".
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
                // Clears only the time_flexibility groups (4–9). The way and days groups keep the
                // selections set just above.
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
                // setFocusableInTouchMode(true) below also turns focusable back on. The end state
                // of each panel is focusable, including in touch mode.
                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);
                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);

                textViewList.get(27).setVisibility(View.VISIBLE);
                linearLayouts.get(19).setVisibility(View.GONE);
                // Clears the routine panel's name and mobile fields and unticks its terms box, so
                // the next ride starts blank.
                editTexts.get(0).setText("");
                editTexts.get(1).setText("");
                editTexts.get(2).setText("");
                appCompatEditTexts.get(0).setText("");
                appCompatEditTexts.get(1).setText("");
                appCompatEditTexts.get(2).setText("");
                appCompatCheckBoxes.get(0).setChecked(false);

                break;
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
                // Old rows and their list entries are dropped before onAddField(), so the row it
                // adds becomes entry 0, the one the terms1 listener fills.
                linearLayouts.get(7).removeAllViews();
                getDynamicViews.clear();
                onAddField();
                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);
                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);
                // The group end date views start hidden on every tab switch, so a previous
                // selection never shows through.
                days_difference_GP.setVisibility(View.GONE);
                end_layout_GP.setVisibility(View.GONE);
                return_date_GP.setVisibility(View.GONE);
                // Refilled with exactly seven names, Mon to Sun. Clearing first keeps repeated tab
                // clicks from piling up duplicates.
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
                            // Throws if getDynamicViews is empty. This relies on the tab case
                            // having added a row right after clearing the list.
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
                // The listener is registered before this call. Unchecking a box that was checked
                // fires it and blanks row 0; an already unchecked box fires nothing.
                // setOnCheckedChangeListener replaces the previous listener, so repeated tab
                // clicks do not stack them.
                appCompatCheckBoxes.get(1).setChecked(false);
                break;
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
                // This runs after the clearCheck calls. If this button sits in one of the cleared
                // groups, it is checked again rather than left blank.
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
                linearLayouts.get(11).removeAllViews();
                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);
                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);
                // getDynamicViews is shared with the group tab, so it is cleared here as well.
                // Otherwise entry 0 could still be a group row and the terms2 listener would fill
                // that row's fields.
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

                // Same fill-and-blank behaviour as the terms1 listener, aimed at entry 0 of the
                // purpose rows.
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
                appCompatCheckBoxes.get(2).setChecked(false);
                break;
            // The routine panel has no return fields to toggle, so only way_type changes.
            case R.id.radio_one:
                way_type = "1";
                break;
            // way_type "1" hides the group panel's return time field (edit text 5), its label and
            // its row; radio_two1 shows them again.
            case R.id.radio_one1:
                way_type = "1";
                appCompatEditTexts.get(5).setVisibility(View.GONE);
                textViewList.get(4).setVisibility(View.GONE);
                linearLayouts.get(8).setVisibility(View.GONE);
                break;
            // Same as radio_one1, but for the purpose panel's return fields (edit text 6).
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
            case R.id.submit:
                // Created once and reused by every submit case.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.setMessage("Please wait....");
                // Shown before the connectivity check. Only the offline branch dismisses it here,
                // so on the online path it is still showing when onClick returns.
                progressDialog.show();
                if (Global_Utils.isOnline(this)) {
                    addRoutineRide("", "");
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.up:
                onAddField();
                break;
            case R.id.up1:
                onAddFieldPurpose();
                break;
            case R.id.down:
                onDelete();
                break;
            case R.id.down1:
                onDeleteViewPurpose();
                break;
            case R.id.start_date_layout1:
                // Each date layout stores a different code in selected_date_Ride (1 to 6) before
                // asking for permission, marking which field was tapped.
                selected_date_Ride = "3";
                isWhat = true;
                getPermissionToStorage();
                break;
            case R.id.start_date_layout11:
                selected_date_Ride = "1";
                isWhat = true;
                getPermissionToStorage();
                break;
            case R.id.start_date_layout:
                selected_date_Ride = "5";
                isWhat = true;
                startRoutineDate = false;
                getPermissionToStorage();
                break;
            case R.id.end_date_layout:
                // The routine end date can be picked only once start_date is set. startRoutineDate
                // true marks this as the end-date request, false in the start case.
                if (!start_date.equals("")) {
                    selected_date_Ride = "6";
                    isWhat = true;
                    startRoutineDate = true;
                    getPermissionToStorage();
                } else {
                    Toast.makeText(this, "Please select start dates first", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.end_date_layout_GR:
                // Group and purpose end dates both wait on startGP, the start date shared by those
                // two panels.
                if (!startGP.equals("")) {
                    selected_date_Ride = "4";
                    getPermissionToStorage();
                } else {
                    Toast.makeText(this, "Please select start dates first", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.end_date_layout_PR:
                if (!startGP.equals("")) {
                    selected_date_Ride = "2";
                    isWhat = true;
                    getPermissionToStorage();
                } else {
                    Toast.makeText(this, "Please select start dates first", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.return_time_et1:
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // The hour arrives as 0–23 even though the dialog shows a 12-hour clock,
                        // and neither part is zero-padded, so 2:05 PM is stored as "14:5".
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
            case R.id.submit1:
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.setMessage("Please wait....");
                progressDialog.show();
                if (Global_Utils.isOnline(this)) {
                    // submit1 and submit12 both send startGP and endGP, the dates shared by the
                    // group and purpose panels.
                    addGroupRide(startGP,endGP, "", "");
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }

                break;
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


}
