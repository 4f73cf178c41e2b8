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
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindViews;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.getter_setter.AddRide_Response;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;
import com.google.android.material.appbar.AppBarLayout;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddRide extends AppCompatActivity implements View.OnClickListener {

    @BindViews({R.id.fname_et, R.id.lname_et, R.id.mobile_number_et})
    List<AppCompatEditText> editTexts;

    /**
     * List order matters: later code reaches these by index, so index 3 is popup1 and index 4 is
     * popup2. Reordering the ids changes which panel is shown.
     */
    @BindViews({R.id.routine_ride_d, R.id.group_ride_d, R.id.purpose_ride_d,
            R.id.popup1, R.id.popup2})
    List<RelativeLayout> relativeLayouts;

    @BindViews(R.id.appBarLayout)
    List<AppBarLayout> appBarLayouts;

    @BindViews(R.id.scrollview)
    List<ScrollView> scrollViews;

    /**
     * Indexes 9, 10 and 11 (ride_id_text, ride_id_text11, ride_id_text1) are written by index in
     * the addRide response, so keep this order.
     */
    @BindViews({R.id.m, R.id.t, R.id.w, R.id.th, R.id.f, R.id.s, R.id.sun, R.id.count, R.id.back_pop, R.id.ride_id_text,
            R.id.ride_id_text11,R.id.ride_id_text1, R.id.check_out})
    List<TextView> textViewList1;

    String checkOutAmount = "";

    TextView ok,msg,redirect,message1,skip;
    Dialog already_registered_popup,already_registered_popup1;

    SharedPref sharedPref;

    String start_date = "", end_date = "";

    String ride_type = "";
    String pickLat = "", pickLng = "", dropLat = "", dropLng = "", no_of_cabs = "";
    ArrayList<String> daysName;
    String way_type = "";
    String days_type = "";
    String days_name;
    String pickuptiming_type = "";
    String return_timing_type = "";

    AlertDialog.Builder builder;

    ProgressDialog progressDialog;

    /**
     * Static, so these values are shared by every AddRide instance and survive the
     * finish-and-restart done by the redirect popups.
     */
    public static String pickup_address = "", dropoff_address = "";


    /**
     * Validates the form and, if every check passes, geocodes both addresses and posts the ride.
     * For ride_type "1" the pickup and return_time arguments are replaced with values from the
     * form; for other types they are sent as passed.
     */
    private void addRoutineRide(String pickup, String return_time) {
        try {
            // The submit control stays disabled from here on. Each validation failure re-enables
            // it, but the success branch, the redirect branches, onFailure and the catch blocks do
            // not.
            textViewList.get(0).setEnabled(false);

            // Type "1" always sends one cab; types "2" and "3" read the count from form fields 3
            // and 4. Any other value keeps whatever no_of_cabs already held.
            if (ride_type.equals("1")) {
                no_of_cabs = "1";
            } else if (ride_type.equals("2")) {
                no_of_cabs = appCompatEditTexts.get(3).getText().toString();
            } else if (ride_type.equals("3")) {
                no_of_cabs = appCompatEditTexts.get(4).getText().toString();
            }

            // Routine rides take their times from the form; other ride types use the passed-in times
            if (ride_type.equals("1")) {
                // way_type "2" takes a return time from field 13. way_type "1" sends the fixed
                // "00:00:00". Any other way_type leaves both arguments unchanged.
                if (way_type.equals("2")) {
                    pickup = appCompatEditTexts.get(2).getText().toString();
                    return_time = appCompatEditTexts.get(13).getText().toString();
                    System.out.println("Inside----");
                } else if (way_type.equals("1")) {
                    pickup = appCompatEditTexts.get(2).getText().toString();
                    return_time = "00:00:00";
                }
            }
            pickup_address = editTexts.get(0).getText().toString();
            dropoff_address = editTexts.get(1).getText().toString();
            // Reset on every call so earlier attempts don't pile up. The days are joined without a
            // trailing comma, e.g. [Mon, Tue, Wed] gives "Mon,Tue,Wed". An empty list gives "",
            // which is caught by the "Please select days" check.
            days_name = "";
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

                // Checks run in this order and only the first failure is reported. Each failing
                // branch re-enables the submit control and dismisses the progress dialog before
                // returning.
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
                    } else if (editTexts.get(2).getText().toString().length() == 0) {
                        editTexts.get(2).setError("Please enter pickup time");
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
                        // longitude. An exception thrown here reaches the outer catch, which only
                        // prints it and leaves the progress dialog and submit control as they are.
                        pickLat = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(0).getText().toString()).latitude);
                        pickLng = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(0).getText().toString()).longitude);
                        dropLat = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(1).getText().toString()).latitude);
                        dropLng = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(1).getText().toString()).longitude);
                        pickup_address = appCompatEditTexts.get(0).getText().toString();
                        dropoff_address = appCompatEditTexts.get(1).getText().toString();

                        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

                        System.out.println("check dataa---   " + ride_type + " / " + no_of_cabs + " / " + way_type + "  /  " + pickup + "  /   " +
                                return_time + pickuptiming_type + "  //   " + return_timing_type + " /   /   /  " + pickLat + "  /  " +
                                pickLng + "  /  " + dropLat + "  / " + dropLng + "  /  " + start_date + "  ///    " + end_date + "  /  " +
                                days_type + "  //  " + editTexts.get(0).getText().toString() + "  //   " + editTexts.get(1).getText().toString() +
                                "   //   " + pickup_address + "   //  " + dropoff_address);
                        // Every argument is a String, so the call relies purely on position.
                        // Swapping two arguments still compiles but sends the wrong fields, so the
                        // order must match the ApiInterface.addRide declaration.
                        Call<ArrayList<AddRide_Response>> call = apiInterface.addRide(sharedPref.getStringData(Global_Utils.user_id), ride_type, no_of_cabs, way_type, editTexts.get(0).getText().toString(), editTexts.get(1).getText().toString(),
                                editTexts.get(2).getText().toString(), pickLat, pickLng, dropLat, dropLng, start_date, end_date, days_type, pickup, return_time, pickuptiming_type,
                                return_timing_type, pickup_address, dropoff_address, days_name);
                        // The request is asynchronous. On Android, Retrofit delivers these
                        // callbacks on the main thread, which is why views are updated directly
                        // inside them.
                        call.enqueue(new retrofit2.Callback<ArrayList<AddRide_Response>>() {
                            @Override
                            public void onResponse(Call<ArrayList<AddRide_Response>> call, final Response<ArrayList<AddRide_Response>> response) {
                                // Only the first element of the body is read. A null body (as
                                // Retrofit returns for non-2xx responses) or an empty list throws
                                // here. The catch then dismisses the dialog but leaves the submit
                                // control disabled.
                                try {
                                    System.out.println("Response is--- addRide " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());
                                    System.out.println("check dataa after request---   " + ride_type + " / " + no_of_cabs +
                                            " / " + way_type + "  /  " + pickuptiming_type + "  //   " + return_timing_type + " /   /   /  " + pickLat + "  /  " +
                                            pickLng + "  /  " + dropLat + "  / " + dropLng + "  /  " + start_date + "  ///    " + end_date + "  /  " +
                                            days_type + "  //  " + editTexts.get(0).getText().toString() + "  //   " + editTexts.get(1).getText().toString() +
                                            "   //   " + pickup_address + "   //  " + dropoff_address);
                                    // error "0" means success. screenstatus "1" shows popup1 with
                                    // the amount, and "2" shows popup2 with the amount and ride
                                    // id. Any other screenstatus only dismisses the dialog.
                                    if (response.body().get(0).getError().equals("0")) {
                                        if (response.body().get(0).getScreenstatus().equals("1")) {
                                            appBarLayouts.get(0).setVisibility(View.GONE);
                                            scrollViews.get(0).setVisibility(View.GONE);
                                            relativeLayouts.get(4).setVisibility(View.GONE);
                                            relativeLayouts.get(3).setVisibility(View.VISIBLE);
                                            textViewList1.get(9).setText("Approx Ride amount is Rs. "+response.body().get(0).getAmount());
                                            // Commas are stripped, the value is trimmed and then
                                            // rounded up. For example, "1,234.20" becomes 1234.2,
                                            // then 1235.0, stored as "1235.0". A non-numeric
                                            // amount throws after the popup is already visible.
                                            checkOutAmount = String.valueOf(Math.ceil(Double.parseDouble(response.body().get(0).getAmount().replaceAll(",","").trim())));
                                        }
                                        if (response.body().get(0).getScreenstatus().equals("2")) {
                                            appBarLayouts.get(0).setVisibility(View.GONE);
                                            scrollViews.get(0).setVisibility(View.GONE);
                                            relativeLayouts.get(4).setVisibility(View.VISIBLE);
                                            relativeLayouts.get(3).setVisibility(View.GONE);
                                            textViewList1.get(10).setText("Approx Ride amount is  Rs. "+response.body().get(0).getAmount());
                                            textViewList1.get(11).setText("Your ride id is- "+response.body().get(0).getRideid());
                                            // The no-argument Handler uses the current thread's
                                            // looper, which is the main thread here. After 10000
                                            // ms (10 s) the screen closes and RidePlanTabbed opens
                                            // with the same ride_type.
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
                                        textViewList.get(0).setEnabled(true);

                                        already_registered_popup.show();
                                        // The views are looked up again each time the popup is
                                        // shown. setOnClickListener replaces the previous
                                        // listener, so listeners do not stack up.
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
                                    } else if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().trim().equals("You are being re-directed to Outstation Ride page since your travel is not with-in the routine ride " +
                                            "rangeClick continue to redirect   Continue   Click Ok to skip")) {
                                        // Unlike the "Some error found" branch, this one does not
                                        // re-enable the submit control. The same applies to the
                                        // branch below.
                                        already_registered_popup1.show();
                                        redirect = already_registered_popup1.findViewById(R.id.redirect);
                                        message1 = already_registered_popup1.findViewById(R.id.message1);
                                        skip = already_registered_popup1.findViewById(R.id.skip);
                                        message1.setText("You are being re-directed to Outstation Ride page since your travel is not with-in the " +
                                                "routine ride range.");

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
                                                    // finish() runs before startActivity, so the current
                                                    // form is dropped and a new AddRide starts with an
                                                    // empty start_date extra.
                                                    finish();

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
                                        textViewList.get(0).setEnabled(true);
                                        // The message is shown twice, as a long toast and as a
                                        // dialog whose OK button only closes it.
                                        Toast.makeText(AddRide.this, response.body().get(0).getMsg().toString(), Toast.LENGTH_LONG).show();
                                        progressDialog.dismiss();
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
                                progressDialog.dismiss();

                                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } else {
                    editTexts.get(2).setError("Please enter 10 digit mobile number");
                    textViewList.get(0).setEnabled(true);
                    showPopupMsg("Please enter 10 digit mobile number");
                    progressDialog.dismiss();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
