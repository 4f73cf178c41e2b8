package bralanor.com.cabuscopy.activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindViews;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.calendar.EndDateEditCartCalendarAdapter;
import bralanor.com.cabuscopy.getter_setter.GetDynamicView;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Screen for editing a ride already in the cart. Its form is filled from resultArrayList by
 * editCart, with one layout per ride type.
 */
public class EditCartRide extends AppCompatActivity implements View.OnClickListener {
    @BindViews({R.id.terms, R.id.terms1, R.id.terms2})
    List<AppCompatCheckBox> appCompatCheckBoxes;

    @BindViews({R.id.fname_et, R.id.lname_et, R.id.mobile_number_et})
    List<AppCompatEditText> editTexts;

    /**
     * Form state as strings, all "" when unset. start_date and end_date hold comma-joined
     * yyyy-MM-dd lists. way_type is "1" or "2", and days_type is "1", "2" or "3".
     */
    String start_date = "", end_date = "", ride_type = "", pickLat = "",pickLng = "", dropLng = "", dropLat = "", no_of_cabs = "",way_type="", days_type = "";
    String pickuptiming_type = "", return_timing_type = "", start_time = "";
    int count1 = 0;
    int count2 = 0;
    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;
    ArrayList<Date> dates;


    public GregorianCalendar month;
    ArrayList<String> daysName;
    Dialog end_date_popup;
    /**
     * Static, so these lists are shared by every instance of this activity and keep their contents
     * between edits.
     */
    public static ArrayList<String> selectedDates, selectedDatesEnd;
    public EndDateEditCartCalendarAdapter adapter1;
    public Handler handler1;

    @BindViews({R.id.routine_ride_d, R.id.group_ride_d, R.id.purpose_ride_d})
    List<RelativeLayout> relativeLayouts;
    /**
     * Static date and address strings, reset to "" at the start of each editCart branch.
     */
    public static String startGP = "", endGP = "", selected_date_Ride = "", end_date_Ride = "";
    @BindViews({R.id.select_way, R.id.select_way1, R.id.select_way11, R.id.days_layout, R.id.time_flexibility, R.id.time_flexibility1, R.id.time_flexibility1_GR, R.id.time_flexibility111, R.id.time_flexibility112, R.id.time_flexibility113})
    List<RadioGroup> radioGroups;

    @BindViews({R.id.m, R.id.t, R.id.w, R.id.th, R.id.f, R.id.s, R.id.sun})
    List<TextView> textViewList1;
    SharedPref sharedPref;

    @BindViews({R.id.gl4, R.id.pl4, R.id.pl5})
    List<View> views;

    ArrayList<GetDynamicView> getDynamicViews;
    public static String dropoff_address = "", pickup_address = "";

    /**
     * Index of the cart item being edited, held as a string and parsed with Integer.parseInt at
     * every use. Any non-numeric value throws NumberFormatException inside editCart.
     */
    public static String pos = "";
    


    /**
     * Loads the cart item at index pos into the form for ride type i. The branch for "1" shows the
     * routine_ride_d layout, "2" shows group_ride_d and "3" shows purpose_ride_d. pos must parse
     * to a valid index into resultArrayList, and that item needs at least one sub_data row.
     * Everything runs inside one try, so any exception is printed and the form is left partly
     * filled. Examples are a bad pos, a missing row, a short name list or a malformed date. Any
     * other value of i skips all three branches but still runs the shared tail at the end.
     */
    public void editCart(String i) {
        try {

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



                // Resets radio buttons to defaults before stored values are applied. Indices 6 to
                // 15 are cleared so no earlier timing choice survives. Indices 14 and 15 are set
                // again below from the stored pickup timing type.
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

                // The way selector group for this ride type is hidden. way_type comes only from
                // the stored row, not from user input on this screen.
                radioGroups.get(0).setVisibility(View.GONE);


                // The day pattern comes from the first sub-row only. A value other than "1", "2"
                // or "3" leaves days_type as "" and the chips as they were.
                if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDays_type().equals("1")) {

                    // days_type "1" fills all seven day chips with white text, and daysName lists
                    // all seven names.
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
                    // days_type "2" fills the first five chips (Mon to Fri). Sat and Sun get the
                    // outlined style with accent text, and daysName holds only the five weekdays.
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
                    // days_type "3" means custom days: each of the seven chips is filled or
                    // outlined depending on whether its name is among the stored day names.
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
                        // daysName is replaced with a new list holding exactly the split tokens,
                        // rather than cleared. Matching below is exact and case-sensitive.
                        // "Mon,Tue" highlights two chips, but "Mon, Tue" highlights only Monday
                        // because the second token is " Tue".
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


                // start_time keeps the raw stored pickup time. The edit text further down shows it
                // passed through Global_Utils.getformat.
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
                    // Pickup timing "1" and "2" map to radio buttons 14 and 15. Any other value
                    // leaves both unchecked from the reset above.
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
                    // For way type "2" the stored return time is written into field 13 even though
                    // that field was hidden just above.
                    appCompatEditTexts.get(13).setText(Global_Utils.getformat(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getReturnpickup_time()));
                    if(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickuptiming_type().equals("1")){

                        radioButtons.get(14).setChecked(true);
                        radioButtons.get(15).setChecked(false);
                    }else if(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickuptiming_type().equals("2")){

                        radioButtons.get(15).setChecked(true);
                        radioButtons.get(14).setChecked(false);
                    }

                    // Return timing "1" and "2" map to radio buttons 19 and 20. Any other value
                    // leaves them as they were.
                    if(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getReturn_timing_type().equals("1")){

                        radioButtons.get(19).setChecked(true);
                        radioButtons.get(20).setChecked(false);
                    }else if(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getReturn_timing_type().equals("2")){

                        radioButtons.get(20).setChecked(true);
                        radioButtons.get(19).setChecked(false);
                    }
                }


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


               editTexts.get(0).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getFirst_name());
                editTexts.get(1).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getLast_name());
                editTexts.get(2).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getMobile());
                appCompatEditTexts.get(0).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_address());
                appCompatEditTexts.get(1).setText(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getDropoff_address());


                appCompatEditTexts.get(2).setText(Global_Utils.getformat(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_time()));


                    // Start dates are collected from every sub-row, not just the first. A routine
                    // ride with several sub-rows yields several comma-joined dates.
                    for (int j = 0; j < resultArrayList.get(Integer.parseInt(pos)).getSub_data().size(); j++) {
                        selectedDates.add(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(j).getStart_date());


                    }

                start_date = "";
                end_date = "";
                // The dates list is reused for both the start pass and the end pass. It is emptied
                // before the start pass and again at the end of it. Otherwise start dates would be
                // sorted in with the end dates.
                dates.clear();

                        // Sort the start dates and join them into a comma separated list
                        for (int i41 = 0; i41 < (selectedDates.size()); i41++) {

                            dates.add(Global_Utils.converStringToDate(selectedDates.get(i41)));
                            if(i41==(selectedDates.size()-1)) {

                                // The sort runs once, on the last iteration, after every start
                                // date has been parsed. selectedDates is then rebuilt from the
                                // sorted Date values as yyyy-MM-dd, so it ends up in chronological
                                // order.
                                Collections.sort(dates);


                                selectedDates.clear();
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-mm-dd");

                                for (int i42 = 0; i42 < (dates.size()); i42++) {
                                    Format formatter1 = new SimpleDateFormat("yyyy-MM-dd");
                                    selectedDates.add(formatter1.format(dates.get(i42)));
                                    System.out.println("Sorted dates---   " + selectedDates.get(i42) + dates.get(i42) + "   //  " + formatter1.format(dates.get(i42)));


                                    if(i42==(dates.size()-1)) {
                                        // Joins the sorted dates with commas and no trailing
                                        // comma. Three dates A, B, C give "A,B,C", and a single
                                        // date gives just "A". With no dates the loops never run
                                        // and start_date stays "".
                                        for (int i3 = 0; i3 < selectedDates.size(); i3++) {


                                            if (i3 < (selectedDates.size() - 1)) {
                                                start_date += selectedDates.get(i3) + ",";

                                            } else {
                                                start_date += selectedDates.get(i3);
                                            }



                                        // Only the earliest date (index 0 after sorting) fills the
                                        // start-date card. Splitting on "-" gives year, month and
                                        // day. parts1[2] is the day, parts1[1] is the month number
                                        // passed to getMonth, and parts1[0] is the year.
                                        if (i3 == 0) {
                                            String dateee = selectedDates.get(i3);
                                            System.out.println("One--->   " + dateee);

                                            String[] parts1 = dateee.split("-");
                                            System.out.println("One--->   " + parts1[0] + " /  " + parts1[1] + "  ,  " + parts1[2]);
                                            textViewList.get(19).setText(String.valueOf(parts1[2]));
                                            // A non-numeric month part only drops the month/year
                                            // text here. It does not abort the whole edit through
                                            // the outer catch.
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

                    // selectedDatesEnd is static and is emptied before refilling, so end dates
                    // from an earlier edit are not kept.
                    selectedDatesEnd.clear();
                    for (int i4 = 0; i4 < resultArrayList.get(Integer.parseInt(pos)).getSub_data().size(); i4++) {
                        System.out.println("Check end dates==   "+resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(i4).getEnd_date());
                        // Sub-rows whose end date is "0000-00-00" add nothing. If every row
                        // carries that value the list stays empty, and the else branch shows text
                        // view 27 instead of the end-date card.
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

                                // Same sort-then-rebuild step as for start dates: end dates come
                                // out chronological, as yyyy-MM-dd, joined into end_date with
                                // commas.
                                Collections.sort(dates);


                                selectedDatesEnd.clear();
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-mm-dd");

                                for (int i6 = 0; i6 < (dates.size()); i6++) {
                                    Format formatter1 = new SimpleDateFormat("yyyy-MM-dd");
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


                                            // The earliest end date fills the end-date card, split
                                            // the same way as the start date. It also hides text
                                            // view 27 and shows linear layout 17.
                                            if (i7 == 0) {
                                                String arrn[] = selectedDatesEnd.get(i7).split("-");
                                                textViewList.get(27).setVisibility(View.GONE);
                                                linearLayouts.get(17).setVisibility(View.VISIBLE);
                                                textViewList.get(22).setText(String.valueOf(arrn[2]));
                                                textViewList.get(23).setText(String.valueOf(getMonth(Integer.parseInt(arrn[1])) + " " + arrn[0]));
                                                textViewList.get(24).setText(weekOfDate(converStringToDate(selectedDatesEnd.get(i7))));

                                            }
                                        }
                                    }
                                }
                                }
                            }



                    } else {

                        textViewList.get(27).setVisibility(View.VISIBLE);
                        linearLayouts.get(17).setVisibility(View.GONE);
                    }

                // Pre-checks the profile checkbox when all three loaded fields match the stored
                // profile after trimming. This runs before the listener below is attached.
                // Checking the box therefore does not fire the listener, and the loaded values are
                // left untouched.
                if (editTexts.get(0).getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.fName).trim())
                        && editTexts.get(1).getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.lName).trim())
                        && editTexts.get(2).getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.mobileNumber).trim())) {
                    System.out.println("coming inside check boxes..---");
                    appCompatCheckBoxes.get(0).setChecked(true);
                }else {
                    System.out.println("coming inside check boxes..---kmkmlmmkl");
                }

                // Checking copies the stored profile into the three fields. Unchecking empties all
                // three, including anything the user typed.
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

                radioGroups.get(1).setVisibility(View.GONE);

                if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("1")) {
                    way_type="1";
                    radioButtons.get(2).setChecked(true);
                    radioButtons.get(3).setChecked(false);
                    // Return-time widgets start hidden for both way types. They are shown again
                    // below only for way type "2", after the stored values have been written in.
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

                // Removes the group passenger rows from the container before onAddField adds one
                // per cab.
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

                // Group passengers are stored as comma-separated strings, so entry j1 of each
                // array belongs to passenger row j1. For "A,B" and two cabs, row 0 gets A and row
                // 1 gets B.
                String firstnames []=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getFirst_name().split(",");

                String lastnames []=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getLast_name().split(",");
                String mobs []=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getMobile().split(",");


                // Add one passenger row per cab, then fill all rows once the last one exists
                for (int j = 0; j < Integer.parseInt(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getNo_of_cabs()); j++) {
                    // One passenger row is created per cab. After the last one is added, every
                    // entry in getDynamicViews is filled from the comma-split name and mobile
                    // arrays. Each array therefore needs at least getDynamicViews.size() entries.
                    // A shorter one throws ArrayIndexOutOfBoundsException, which the outer catch
                    // swallows, and the rest of editCart is skipped.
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



                start_time = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_time();

                // startGP keeps the raw stored start date. The card shows its day, month name with
                // year, and weekday.
                startGP=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date();
                    String str[] = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date().split("-");
                    textViewList.get(16).setText(str[2]);
                    textViewList.get(17).setText(Global_Utils.getMonth(Integer.parseInt(str[1])) + " " + str[0]);
                    textViewList.get(18).setText(Global_Utils.weekOfDate(converStringToDate(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date())));



                // The group branch reads the end date for both way types. The purpose branch reads
                // it only for way type "2".
                String str1[] = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date().split("-");
                textViewList.get(13).setText(str1[2]);
                textViewList.get(14).setText(Global_Utils.getMonth(Integer.parseInt(str1[1])) + " " + str1[0]);
                textViewList.get(15).setText(Global_Utils.weekOfDate(converStringToDate(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getEnd_date())));

               System.out.println("Way type check---   "+resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type());

                    // Round trip: this re-shows the return-time field, its label and views[0],
                    // which were hidden above.
                    if (resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getWay_type().equals("2")) {

                        appCompatEditTexts.get(5).setVisibility(View.VISIBLE);
                        textViewList.get(4).setVisibility(View.VISIBLE);
                        linearLayouts.get(8).setVisibility(View.VISIBLE);
                        views.get(0).setVisibility(View.VISIBLE);

                    }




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
                // This listener is attached before the pre-check further down. That pre-check
                // therefore fires it and rewrites passenger row 0 with the stored values as saved,
                // untrimmed.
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

                // Matches against passenger row 0 only. The other rows never affect this checkbox.
                if(getDynamicViews.get(0).getFnameET().getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.fName).trim())
                        && getDynamicViews.get(0).getLnameET().getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.lName).trim())
                        && getDynamicViews.get(0).getMobileET().getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.mobileNumber).trim())){

                    appCompatCheckBoxes.get(1).setChecked(true);
                }



            } else if (i.equals("3")) {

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

                // Removes the purpose passenger rows from their container before onAddFieldPurpose
                // adds one per cab.
                linearLayouts.get(11).removeAllViews();

                relativeLayouts.get(0).setFocusable(false);
                relativeLayouts.get(1).setFocusable(false);
                relativeLayouts.get(2).setFocusable(false);

                relativeLayouts.get(0).setFocusableInTouchMode(true);
                relativeLayouts.get(1).setFocusableInTouchMode(true);
                relativeLayouts.get(2).setFocusableInTouchMode(true);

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

                startGP=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date();
                String str[] = resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date().split("-");
                textViewList.get(7).setText(str[2]);
                textViewList.get(8).setText(Global_Utils.getMonth(Integer.parseInt(str[1])) + " " + str[0]);
                textViewList.get(9).setText(Global_Utils.weekOfDate(converStringToDate(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getStart_date())));


                // The end date is read, kept in endGP and shown only for way type "2". For way
                // type "1", endGP stays "".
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

                for (int j = 0; j < Integer.parseInt(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getNo_of_cabs()); j++) {
                    // Same rule as the group ride: once the last purpose row exists, every row in
                    // getDynamicViews is filled by index from the split arrays. The name and
                    // mobile strings must each hold at least that many comma-separated entries.
                    onAddFieldPurpose();

                    if(j==(Integer.parseInt(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getNo_of_cabs())-1)){


                        for(int j1=0;j1<getDynamicViews.size();j1++) {

                            getDynamicViews.get(j1).getFnameET().setText(firstnames[j1]);
                            getDynamicViews.get(j1).getLnameET().setText(lastnames[j1]);
                            getDynamicViews.get(j1).getMobileET().setText(mobs[j1]);
                        }
                    }



                }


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

            // Shared tail for every ride type. It hides the purpose layout's return-time field and
            // views[1], then takes the pickup coordinates from the first sub-row. Drop coordinates
            // stay "" from the reset in each branch.
            appCompatEditTexts.get(6).setVisibility(View.GONE);
            textViewList.get(5).setVisibility(View.GONE);
            linearLayouts.get(9).setVisibility(View.GONE);
            views.get(1).setVisibility(View.GONE);
            
            pickLat=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_latitude();
            pickLng=resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getPickup_longitude();


            // This runs for every ride type and reads getDynamicViews row 0, so at least one
            // passenger row must exist. If the list is empty the get throws and the outer catch
            // ends the method before the listener below is attached. Checkbox 2 is pre-checked
            // before its listener exists, so this does not rewrite the fields.
            if(getDynamicViews.get(0).getFnameET().getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.fName).trim())
                    && getDynamicViews.get(0).getLnameET().getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.lName).trim())
                    && getDynamicViews.get(0).getMobileET().getText().toString().trim().equals(sharedPref.getStringData(Global_Utils.mobileNumber).trim())){

                appCompatCheckBoxes.get(2).setChecked(true);
            }

            // Checking fills passenger row 0 from the stored profile; unchecking empties it. Rows
            // after the first are never touched.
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
     * Rebuilds the end-date calendar's days and redraws its grid. calendarUpdater1 is posted to
     * handler1, so it runs after this method returns rather than inline. The title shows the full
     * month name and four-digit year of month.
     */
    public void refreshCalendar1() {
        TextView title = (TextView) end_date_popup.findViewById(R.id.title);
        adapter1.refreshDays();
        adapter1.notifyDataSetChanged();
        handler1.post(calendarUpdater1);

        // CUPCAKE is API level 3, so this check passes on every device that can run AppCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));
        }
    }





    /**
     * Degrees to radians, for example 180 gives π and 90 gives π/2.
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
