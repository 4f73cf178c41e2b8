package bralanor.com.cabuscopy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.GetDynamicView;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for editing a ride already in the cart. It fills dates from a picker, keeps up to five
 * passenger rows, and resends the edited ride with editCartRide.
 */
public class EditCartRide extends AppCompatActivity implements View.OnClickListener
{
    SharedPref sharedPref;
    TextView msg,ok;
    int count1 = 0;
    int count2 = 0;
    DatePickerDialog picker;
    String ride_type="";
    /**
     * These statics are shared by every instance and keep their values for the life of the
     * process.
     */
    public static String pickup_address="";
    public static String dropoff_address="";
    String pickLat="";
    String pickLng="";
    String dropLat="";
    String dropLng="";
    String no_of_cabs="",way_type="",days_type="",pickuptiming_type="",return_timing_type="";
    boolean isCorrect = true,isDuplicate=false;
    /**
     * Date target code read by the picker callback; see showDatePicker.
     */
    public static String selected_date_Ride="";
    /**
     * Dates in the form year-MM-day, with the month padded and the day unpadded.
     */
    public static String startGP="",endGP="";
    ProgressDialog progressDialog;
    ArrayList<GetDynamicView> getDynamicViews;
    /**
     * String index into resultArrayList, parsed when the request is built.
     */
    public static String pos = "";
    AlertDialog.Builder builder;
    String days_name;
    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;
    Dialog already_registered_popup;
    ArrayList<String> daysName;

    /**
     * Opens a date picker starting at today. The chosen date goes to startGP or endGP and to the
     * matching text views.
     */
    public void showDatePicker(){
        final Calendar cldr = Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(cldr.MONTH);
        int year = cldr.get(cldr.YEAR);
        int idx = cldr.get(Calendar.DAY_OF_YEAR);
        // date picker dialog
        picker = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        System.out.println("Show on date set---   "+year+"  ,  "+monthOfYear+"  ,  "+dayOfMonth+"  ,   "+getNameOfDay(year,idx));



                        String moonth = "";
                        // The picker's month is zero-based, so it is shifted by one and padded to
                        // two digits, e.g. monthOfYear 8 gives "09". The day is not padded, so day
                        // 5 yields "Y-09-5" and split("-")[2] is "5".
                        if (monthOfYear + 1 < 10){

                            moonth = "0"+(monthOfYear+1);
                        }else{

                            moonth = String.valueOf(monthOfYear+1);
                        }


                        // selected_date_Ride picks which block of text views receives the date.
                        // "1", "3" and "5" write startGP. "2", "4" and "6" write endGP. Any other
                        // value leaves both strings and all views unchanged.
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
        // The minimum is one second before now, so today can still be picked while earlier days
        // are blocked.
        picker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        picker.show();
    }

    public String getMonth(int month) {
        // month is 1 to 12. Passing 0 throws ArrayIndexOutOfBoundsException.
        return new DateFormatSymbols().getMonths()[month-1];
    }

    /**
     * Returns the weekday name for the given day-of-year within year.
     */
    public String getNameOfDay(int year, int day)
    {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.DAY_OF_YEAR,day);

        final String[] DAYS = { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes DAYS.
        return DAYS[cal.get(cal.DAY_OF_WEEK) - 1];
    }

    /**
     * Inflates one passenger row (first name, last name, mobile) and registers its fields in
     * getDynamicViews.
     */
    public void onAddFieldPurpose()
    {
        // The limit is five rows. count2 tracks the number of rows in linearLayouts.get(11) and
        // the entries in getDynamicViews, and field 4 displays it.
        if (count2 < 5) {
            LinearLayout rowView = (LinearLayout) getLayoutInflater().inflate(R.layout.subitem_view, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            rowView.setLayoutParams(layoutParams);
            linearLayouts.get(11).addView(rowView);
            // The tag is the row's child index at the moment it was added. It is not updated when
            // rows are removed.
            rowView.setTag(Integer.toString(linearLayouts.get(11).indexOfChild(rowView)));
            TextView mTextView = (TextView) rowView.findViewById(R.id.text);
            mTextView.setTag(Integer.toString(rowView.indexOfChild(mTextView)));
            int i = count2 + 1;
            mTextView.setText("Cab " + String.valueOf(i));

            EditText fnameEt = (EditText) rowView.findViewById(R.id.fname);
            EditText lnameEt = (EditText) rowView.findViewById(R.id.lname);
            EditText mobileEt = (EditText) rowView.findViewById(R.id.mobile);

            getDynamicViews.add(new GetDynamicView(fnameEt,lnameEt,mobileEt));

            count2++;
            appCompatEditTexts.get(4).setText(String.valueOf(count2));

        }

    }

    /**
     * Removes the most recently added passenger row.
     */
    public void onDeleteViewPurpose() {

        try {


            // At least one row is always kept. The last row is removed by index count2 - 1. This
            // relies on the layout children, getDynamicViews and count2 staying in step.
            if (count2 > 1){

                linearLayouts.get(11).removeViewAt(count2 - 1);
                getDynamicViews.remove(count2 - 1);
                count2--;
                appCompatEditTexts.get(4).setText(String.valueOf(count2));

            }

        } catch(Exception x) {
            // If removeViewAt throws, nothing has been changed yet, so count2 and the list stay
            // consistent.
            x.printStackTrace();
        }
    }

    /**
     * Validates the form, builds comma-separated passenger and day lists, and sends the edited
     * ride. The parameters are defaults for start date, end date, pickup time and return time.
     */
    private void addGroupRide(String formattedDate, String endDate, String timePickuptiming, String returntiming) {


        try {

            // Flags are reset on every submit so the previous attempt's result does not block this
            // one.
            isCorrect = true;
            isDuplicate = false;
            // The cab count comes from a different field per ride type. Any other ride_type keeps
            // the previous no_of_cabs.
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

            // The three strings are joined with commas and no trailing comma, e.g. rows A, B, C
            // give "A,B,C". A blank field still takes a slot, so "A,,C". The string is empty only
            // with no rows, or with one row whose field is blank.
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

            // Pickup and return times start from the parameters. Ride types 2 and 3 override them
            // from the form. For one-way rides the return time is forced to "00:00:00" and
            // return_timing_type to "0".
            String returnTIme = returntiming;
            String pickupTime = timePickuptiming;

            System.out.println("Outside----  "+ride_type+" //  "+way_type);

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

            // Addresses are stored before geocoding. If getLocationFromAddress throws, the
            // remaining coordinates keep their earlier values. Those may be "" from field
            // initialisation, which the checks below catch.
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



            // The list is rebuilt with all seven days on every submit, so days_name always becomes
            // "Mon,Tue,Wed,Thu,Fri,Sat,Sun".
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

            // One-way sends "0000-00-00" as the end date. Round trip sends the start date as the
            // end date. Any other way type keeps the endDate argument.
            if (way_type.equals("1")) {

                newEndDate = "0000-00-00";
            }

            if (way_type.equals("2")) {

                newEndDate = formattedDate;
            }

            System.out.println("check group ride---   " + formattedDate + " ,  " + newEndDate + "  ,   " + ride_type + "  /  " + no_of_cabs + "  / " + way_type + " //  " + user_fnames + " / " + user_lnames + " /  " + user_mobs + "  / " + pickupTime + " /  " + days_type + " /  " + pickupTime + " / " + returnTIme + "  /  " + pickuptiming_type + " /  " + return_timing_type + "  /  " + pickup_address + "  " + dropoff_address + "   ??    " + pickLat + "   " + pickLng + "   " + dropLat + "   " + dropLng + "  " + user_fnames + "   " + user_lnames + "    " + user_mobs);

            // Checks run in this order. The first one that fails shows a popup and returns, so no
            // request is sent.
            if (no_of_cabs.equals("")) {

                showPopupMsg("Please enter number of cabs you required.");
                return;

            }

            // This rejects only when both latitude and longitude are empty.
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

            // Splits the mobile list for the duplicate and length checks. isDuplicate then gates
            // the request.
            String[] mobs = user_mobs.split(",");

            isDuplicate = bruteforce(mobs);

            if (isDuplicate) {
                showPopupMsg("Duplicate mobile numbers are not acceptable.");
            }

            for (int i = 0; i < mobs.length; i++) {

                // Each number must be exactly 10 characters. The first bad one sets isCorrect to
                // false and ends the loop, so the request below is not sent.
                if (mobs[i].length() < 10 || mobs[i].length() > 10) {

                    showPopupMsg("Please enter a valid mobile number");
                    isCorrect = false;
                    break;

                }

                // the request is sent once, after the last number has been validated
                if (isCorrect && i == mobs.length - 1 && isDuplicate==false) {


                    // One progress dialog is created and reused across submits.
                    if (progressDialog == null) {

                        progressDialog = new ProgressDialog(EditCartRide.this);

                    }
                    progressDialog.setMessage("Please wait....");
                    progressDialog.show();

                    ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

                    // pos is parsed as an index into resultArrayList. The first sub_data entry
                    // supplies the ride_cart_id being edited. A non-numeric or out-of-range pos
                    // throws, and the outer catch swallows it.
                    System.out.println("check group ride---  aftreeee edit ride " + resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getRide_cart_id() + " //  " + days_name + "   //   " + no_of_cabs + "...    " + sharedPref.getStringData(Global_Utils.user_id) + "   ,  " + newEndDate + "   ...   " + formattedDate + "  ..." + "  " + resultArrayList.get(Integer.parseInt(pos)).getOrder_refno() + user_fnames + " / " + user_lnames + " /  " + user_mobs + "  / " + pickupTime + " /  " + days_type + " /  " + pickupTime + " / " + returnTIme + "  /  " + pickuptiming_type + " /  " + return_timing_type + "  /  " + pickup_address + "  " + dropoff_address + "   ??    " + pickLat + "   " + pickLng + "   " + dropLat + "   " + dropLng + "  " + user_fnames + "   " + user_lnames + "    " + user_mobs);

                    Call<ArrayList<Error_msg_response>> call = apiInterface.editCartRide(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getRide_cart_id(),
                            "1", ride_type, no_of_cabs, way_type, user_fnames, user_lnames, user_mobs, pickLat, pickLng, dropLat, dropLng, formattedDate, newEndDate, days_type, pickupTime, returnTIme,
                            pickuptiming_type, return_timing_type, pickup_address, dropoff_address, days_name);

                    call.enqueue(new Callback<ArrayList<Error_msg_response>>() {
                        @Override
                        public void onResponse(Call<ArrayList<Error_msg_response>> call, Response<ArrayList<Error_msg_response>> response) {

                            try {

                                System.out.println("Response is--- Edit GroupRide   ...   " + response.body().get(0).getError() + " ....    " + response.body().get(0).getMsg());

                                // An error of "0" shows the popup, and OK closes the activity. An
                                // error of "1" shows the popup, and OK only hides it. Any other
                                // value shows a toast and an alert.
                                if (response.body().get(0).getError().equals("0")){

                                    already_registered_popup.show();

                                    ok = already_registered_popup.findViewById(R.id.ok);
                                    msg = already_registered_popup.findViewById(R.id.message);
                                    msg.setText(response.body().get(0).getMsg());
                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            try {
                                                already_registered_popup.hide();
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
                                                already_registered_popup.hide();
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
                                // A null body or an empty list throws here. The progress dialog is
                                // still dismissed.
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }

                        }

                        @Override
                        public void onFailure(Call<ArrayList<Error_msg_response>> call, Throwable t) {
                            System.out.println("Error in response--->   " + t.getMessage() + ",  " + t.toString());
                            // On network failure the dialog is dismissed and the throwable's
                            // message is shown as a toast.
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

}
