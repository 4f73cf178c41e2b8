package bralanor.com.cabuscopy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindViews;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.AddRide_Response;
import bralanor.com.cabuscopy.getter_setter.GetDynamicView;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;
import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for adding a ride. The ride_type codes "1", "2" and "3" and the way_type codes "1" and
 * "2" decide which form fields are read and which checks apply.
 */
public class AddRide extends AppCompatActivity implements View.OnClickListener{

    SharedPref sharedPref;

    /**
     * Order matters: code below uses index 3 for popup1 and index 4 for popup2.
     */
    @BindViews({R.id.routine_ride_d, R.id.group_ride_d, R.id.purpose_ride_d, R.id.popup1, R.id.popup2})
    List<RelativeLayout> relativeLayouts;

    /**
     * Order matters: index 9 is ride_id_text, 10 is ride_id_text11 and 11 is ride_id_text1. The
     * response handler writes the amount and ride id through these indexes.
     */
    @BindViews({R.id.m, R.id.t, R.id.w, R.id.th, R.id.f, R.id.s, R.id.sun, R.id.count, R.id.back_pop, R.id.ride_id_text, R.id.ride_id_text11, R.id.ride_id_text1, R.id.check_out})
    List<TextView> textViewList1;

    @BindViews(R.id.scrollview)
    List<ScrollView> scrollViews;

    @BindViews(R.id.appBarLayout)
    List<AppBarLayout> appBarLayouts;

    Dialog already_registered_popup, already_registered_popup1;

    ProgressDialog progressDialog;


    /**
     * Static, so the values outlive this activity and are shared by every AddRide instance.
     * addGroupRide overwrites them only for ride_type "2" and "3".
     */
    public static String pickup_address = "", dropoff_address = "";

    TextView ok, msg, message1, skip, redirect;

    /**
     * In addGroupRide these counts only bound the logging loops. Each must not exceed
     * getDynamicViews.size(), or get(i) throws.
     */
    int count1 = 0, count2 = 0;

    String checkOutAmount = "";
    String ride_type = "", pickLat = "", pickLng = "", dropLat = "", dropLng = "", no_of_cabs = "", way_type = "", days_type = "", pickuptiming_type = "", return_timing_type = "", days_name;

    AlertDialog.Builder builder;

    ArrayList<String> daysName;

    ArrayList<GetDynamicView> getDynamicViews;

    /**
     * Fields rather than locals. addGroupRide resets both at its start, so an earlier failed
     * submission cannot block the next one.
     */
    boolean isCorrect = true, isDuplicate = false;

    // Collects the group ride form, validates it and submits the ride to the server
    private void addGroupRide(String sdate, String edate1, String ptime, String rtime) {
        // Every validation failure calls progressDialog.dismiss(), so the caller is expected to
        // have shown the progress dialog before calling this.
        try {
            // Without this reset, a false isCorrect or true isDuplicate left from the last attempt
            // would silently stop the request below.
            isCorrect = true;
            isDuplicate = false;

            String pickup_time = ptime;
            String return_pickup_time = rtime;
            String end_date = edate1;

             // Cab count: "1" and "3" always book one cab, while "2" reads the count from field 3.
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

                     no_of_cabs = "1";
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
            // Joins all passenger rows into parallel comma-separated lists, with no trailing
            // comma. Example: three rows give "A,B,C" for first names and three numbers joined by
            // two commas for mobile. With no rows all three stay "" and the first-name check below
            // fires.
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
            // Field indexes per ride type. For "2", pickup time is field 9 and return time is
            // field 5. For "3", pickup time is field 12 and return time is field 6. One-way trips
            // send "00:00:00" and timing type "0", so the return checks below pass.
            if (ride_type.equals("2") && way_type.equals("2")) {
                pickup_time = appCompatEditTexts.get(9).getText().toString();
                return_pickup_time = appCompatEditTexts.get(5).getText().toString();
                System.out.println("Inside----");
            }

            if (ride_type.equals("2") && way_type.equals("1")) {
                pickup_time = appCompatEditTexts.get(9).getText().toString();
                return_pickup_time = "00:00:00";
                return_timing_type = "0";
            }


            if (ride_type.equals("3") && way_type.equals("2")) {
                pickup_time = appCompatEditTexts.get(12).getText().toString();
                return_pickup_time = appCompatEditTexts.get(6).getText().toString();
                System.out.println("Inside----");
            }

            if (ride_type.equals("3") && way_type.equals("1")) {
                pickup_time = appCompatEditTexts.get(12).getText().toString();
                return_timing_type = "0";
                return_pickup_time = "00:00:00";
            }
            // A failed address lookup is only logged. The coordinate fields then keep the values
            // they had before this call, so the empty checks below catch only coordinates never
            // set in this activity.
            try {

                if (ride_type.equals("2")) {
                    pickup_address = appCompatEditTexts.get(7).getText().toString();
                    dropoff_address = appCompatEditTexts.get(8).getText().toString();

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

            // The list is refilled with all seven days on every call. days_name therefore always
            // becomes "Mon,Tue,Wed,Thu,Fri,Sat,Sun", and the "Please select days." branch at the
            // end is not reached from here.
            daysName.clear();
            daysName.add("Mon");
            daysName.add("Tue");
            daysName.add("Wed");
            daysName.add("Thu");
            daysName.add("Fri");
            daysName.add("Sat");
            daysName.add("Sun");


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

            // Checks run in this order, and only the first failing one shows its message.
            // Reordering them changes which message the user sees first.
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
                // Splits the joined mobile list back into one entry per passenger row.
                String[] mobileNumber = mobile.split(",");

                isDuplicate = bruteforce(mobileNumber);

                // The loop below still runs after a duplicate is found, so a length error can show
                // a second popup. The request is skipped through the !isDuplicate test.
                if (isDuplicate) {
                    showPopupMsg("Duplicate mobile numbers are not acceptable.");
                    progressDialog.dismiss();

                }


                for (int i = 0; i < mobileNumber.length; i++) {
                    // Requires exactly 10 characters. Only the length is checked here, not the
                    // characters themselves.
                    if (mobileNumber[i].length() < 10 || mobileNumber[i].length() > 10) {
                        showPopupMsg("Please enter a valid mobile number");
                        isCorrect = false;
                        break;
                    }

                    System.out.println("Has duplicate---   "+isDuplicate);
                    if (isCorrect) {
                        // The request is sent at most once per submission. That happens only when
                        // the loop reaches the last number without breaking on a bad length and no
                        // duplicate was found.
                        if (i == mobileNumber.length - 1 && !isDuplicate) {

                            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                            System.out.println("check group ride---  aftreeee  //  " + days_name + "  //  " + first_name + " / " + last_name + " /  " + mobile + "  / " + pickup_time + " /  " + days_type + " /  " + pickup_time + " / " + return_pickup_time + "  /  " + pickuptiming_type + " /  " + return_timing_type+ "  /  " + pickup_address + "  " + dropoff_address + "   ??    "  + pickLat + "   " + pickLng + "   " + dropLat +  "   " + dropLng + "  " + first_name + "   " + last_name + "    " + mobile);

                            // Argument order must match the parameter order of
                            // ApiInterface.addRide, since every value is a plain String.
                            Call<ArrayList<AddRide_Response>> responseCall = apiInterface.addRide(sharedPref.getStringData(Global_Utils.user_id), ride_type, no_of_cabs, way_type, first_name, last_name, mobile, pickLat, pickLng, dropLat, dropLng, sdate, end_date, days_type, pickup_time, return_pickup_time, pickuptiming_type, return_timing_type, pickup_address, dropoff_address, days_name);
                            responseCall.enqueue(new Callback<ArrayList<AddRide_Response>>() {
                                @Override
                                public void onResponse(Call<ArrayList<AddRide_Response>> call, Response<ArrayList<AddRide_Response>> response) {
                                    try {
                                        // A null body or an empty list throws here. The catch
                                        // below dismisses the progress dialog, and nothing else is
                                        // shown to the user.
                                        System.out.println("Response is--- addGroupRide " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError() + "  ...   " + pickup_address + "  " + dropoff_address + "   " + pickLat + "  " + pickLng + "    " + dropLat + "     " + dropLng + "    "  + ride_type);


                                            // Only the first element of the response list is read.
                                            // The branches below are chosen by its error code, and
                                            // for error "1" also by the exact message text.
                                            if (response.body().get(0).getError().equals("0")) {
                                                // Status "1" hides the form and shows popup1 with
                                                // the approximate amount, then stores the payable
                                                // amount for checkout.
                                                if (response.body().get(0).getScreenstatus().equals("1")) {
                                                    appBarLayouts.get(0).setVisibility(View.GONE);
                                                    scrollViews.get(0).setVisibility(View.GONE);
                                                    relativeLayouts.get(4).setVisibility(View.GONE);
                                                    relativeLayouts.get(3).setVisibility(View.VISIBLE);

                                                    System.out.println("response in ffff----   " + response.body().get(0).getScreenstatus() + "  ,,  " + response.body().get(0).getAmount());

                                                    textViewList1.get(9).setText("Approx Ride amount is Rs. "+response.body().get(0).getAmount());
                                                    // Commas are removed, then the amount is rounded up
                                                    // and kept as a double's string. Example: "1,234.20"
                                                    // gives 1234.2, then 1235.0, stored as "1235.0". A
                                                    // non-numeric amount throws and is handled by the
                                                    // catch below.
                                                    checkOutAmount = String.valueOf(Math.ceil(Double.parseDouble(response.body().get(0).getAmountpayable().replaceAll(",", "").trim())));

                                                }

                                                // Status "2" shows popup2 with the amount and ride
                                                // id. After 10000 ms (10 s) it closes this screen
                                                // and opens RidePlanTabbed with the same ride_type.
                                                if (response.body().get(0).getScreenstatus().equals("2")) {
                                                    appBarLayouts.get(0).setVisibility(View.GONE);
                                                    scrollViews.get(0).setVisibility(View.GONE);
                                                    relativeLayouts.get(4).setVisibility(View.VISIBLE);
                                                    relativeLayouts.get(3).setVisibility(View.GONE);

                                                    System.out.println("response in ffff----   " + response.body().get(0).getScreenstatus() + "  ,,  " + response.body().get(0).getAmount() + "  ,,   " + response.body().get(0).getRideid());
                                                    textViewList1.get(10).setText("Approx Ride amount is Rs. "+response.body().get(0).getAmount().trim().replaceAll(",", ""));
                                                    textViewList1.get(11).setText("Your ride id is- "+response.body().get(0).getRideid());

                                                    // Handler() binds to the looper of the current
                                                    // thread. Retrofit on Android delivers onResponse on
                                                    // the main thread, so the delayed Runnable runs
                                                    // there too.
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

                                                already_registered_popup.show();
                                                ok = already_registered_popup.findViewById(R.id.ok);
                                                msg = already_registered_popup.findViewById(R.id.message);
                                                msg.setText(response.body().get(0).getMsg());

                                                ok.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        try {
                                                            // hide() rather than dismiss(), because the same
                                                            // dialog instance is shown again on later responses.
                                                            // Its views and click listeners are looked up and
                                                            // replaced on every show.
                                                            already_registered_popup.hide();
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


                                                // Closes this screen and opens a fresh AddRide in
                                                // the purpose-ride form with an empty start date.
                                                // finish() comes first, so the old form is not left
                                                // on the back stack.
                                                redirect.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        try {
                                                            already_registered_popup1.hide();

                                                            finish();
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
                                                            already_registered_popup1.hide();

                                                            finish();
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

                                                // Fallback for any other response: the server
                                                // message is shown both as a toast and in an OK-only
                                                // dialog.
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

                                @Override
                                public void onFailure(Call<ArrayList<AddRide_Response>> call, Throwable t) {
                                    // Network or conversion failure: no popup is used, only a
                                    // toast with the throwable's message.
                                    System.out.println("Error in response--->   "+t.getMessage() + ",  " + t.toString());
                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }

            } else {
                showPopupMsg("Please select days.");
                progressDialog.dismiss();
            }

        } catch (Exception e) {
            // Exceptions here are only logged. The progress dialog is dismissed only on the
            // validation and response paths above.
            e.printStackTrace();
        }
    }


}
