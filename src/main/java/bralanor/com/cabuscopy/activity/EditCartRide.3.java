package bralanor.com.cabuscopy.activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindViews;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.calendar.EditCartCalendarAdapter;
import bralanor.com.cabuscopy.getter_setter.Error_msg_response;
import bralanor.com.cabuscopy.getter_setter.GetDynamicView;
import bralanor.com.cabuscopy.getter_setter.RideSummary_CartList_Response;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditCartRide extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the value is shared by every instance and lasts as long as the process.
     */
    public static String pickup_address = "";
    public static String dropoff_address= "";
    AlertDialog.Builder builder;
    ProgressDialog progressDialog;
    public GregorianCalendar month;
    public EditCartCalendarAdapter adapter;
    public Handler handler;
    Dialog date_popup;
    String days_name;
    ArrayList<String> daysName;
    ArrayList<GetDynamicView> getDynamicViews;
    @BindViews({R.id.fname_et,R.id.lname_et,R.id.mobile_number_et})
    List<AppCompatEditText> editTexts;
    boolean droppOff;
    boolean pickUp;
    boolean isWhat = false;
    int AUTOCOMPLETE_REQUEST_CODE = 1;
    public static String startGP ="", endGP ="";
    public static String selected_date_Ride = "";

    /**
     * Number of dynamic cab rows currently added.
     */
    int count1 = 0;
    String start_date = "", end_date = "";

    String ride_type = "", pickLat = "", pickLng = "", dropLat = "", dropLng = "", no_of_cabs = "";

    String way_type = "",
            days_type = "", pickuptiming_type = "", return_timing_type = "";
    /**
     * Row index into resultArrayList, kept as a string and parsed when the edit is sent.
     */
    public static String pos = "";

    /* Popup window
     * For poup Alerts.*/
    Dialog already_registered_popup;
    TextView ok, msg;

    ArrayList<RideSummary_CartList_Response.Result> resultArrayList;
    boolean startRoutineDate = false;
    String pick = "";

    double distance = 0.0;


    protected void setNextMonth() {
        // December wraps to January of the next year, pinned to day 1. Other months only move the
        // MONTH field.
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1), month
                    .getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.set(GregorianCalendar.MONTH,
                    month.get(GregorianCalendar.MONTH) + 1);
        }
    }

    protected void setPreviousMonth() {
        // January wraps to December of the previous year, pinned to day 1.
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1), month
                    .getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.set(GregorianCalendar.MONTH,
                    month.get(GregorianCalendar.MONTH) - 1);
        }
    }

    protected void showToast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();

    }

    public void refreshCalendar() {
        TextView title = (TextView) date_popup.findViewById(R.id.title);

        adapter.refreshDays();
        adapter.notifyDataSetChanged();
        // Posted, so calendarUpdater runs after this method returns, on the handler's thread and
        // after the adapter refresh.
        handler.post(calendarUpdater); // generate some calendar items

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            // "MMMM yyyy" gives the full month name and a four-digit year.
            title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

        }
    }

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
            // Way type "2" shows the return-time field, its label and its row; "1" hides all
            // three.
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
                addGroupRide(startGP, endGP, "",
                        "");
                break;
            case R.id.submit:
                addRoutineRide("", "");
                break;

            // The end date cannot be picked until a start date exists. startRoutineDate tells the
            // picker which of the two routine dates it is filling.
            case R.id.end_date_layout:
                if (!start_date.equals("")) {
                    selected_date_Ride = "6";
                    isWhat = true;
                    startRoutineDate = true;
                    getPermissionToStorage();
                } else {
                    Toast.makeText(EditCartRide.this, "Please select start dates first", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.start_date_layout:
                // selected_date_Ride codes "1" to "6" tell the date picker which field receives
                // the chosen date.
                selected_date_Ride = "5";
                isWhat = true;
                startRoutineDate = false;
                getPermissionToStorage();
                break;
            case R.id.end_date_layout_PR:
                selected_date_Ride = "2";
                isWhat = true;
                getPermissionToStorage();
                break;
            case R.id.start_date_layout1:
                selected_date_Ride = "3";
                isWhat = true;
                getPermissionToStorage();
                break;
            case R.id.end_date_layout_GR:
                selected_date_Ride = "4";
                getPermissionToStorage();
                break;
            case R.id.start_date_layout11:
                selected_date_Ride = "1";
                isWhat = true;
                getPermissionToStorage();
                break;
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
                        // hourOfDay is always 0–23, even though the dialog shows a 12-hour clock.
                        // Values are not zero-padded: 9 h 5 min is written as "9:5".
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


    private void addRoutineRide(String adress_pick,String adress_drop) {

        // An exception anywhere before enqueue is only printed, so the user sees no popup and no
        // request goes out.
        try {
            // Other ride_type values leave no_of_cabs as it was from an earlier call.
            if (ride_type.equals("1")) {
                no_of_cabs = "1";
            } else if (ride_type.equals("2")) {
                no_of_cabs = appCompatEditTexts.get(3).getText().toString();
            } else if (ride_type.equals("3")) {
                no_of_cabs = appCompatEditTexts.get(4).getText().toString();
            }

            String pickuptiming = "", returntiming = "";
            // Ride type 1 reads its own time fields, and a one-way ride sends "00:00:00" as the
            // return time. Every other type uses the two arguments, which the submit button passes
            // as "".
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

            days_name = "";
            // Joins with commas and no trailing comma: ["Mon","Tue","Wed"] gives "Mon,Tue,Wed".
            for (int i = 0; i < daysName.size(); i++) {
                if (i < (daysName.size() - 1)) {
                    days_name = days_name + daysName.get(i) + ",";
                } else {
                    days_name = days_name + daysName.get(i);
                }
            }

            System.out.println("Latlng from address----   ///    " + days_name + "   ///   " + pickLat + "   " + pickLng + "   " + dropLat + "    " + dropLng);

            // Checks run in order, and only the first failure is shown; nothing is sent until
            // every check passes.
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
            } else if (editTexts.get(2).getText().toString().length() == 0) {
                editTexts.get(2).setError("Please enter pickup time");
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
                pickLat = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(0).getText().toString()).latitude);
                pickLng = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(0).getText().toString()).longitude);

                dropLat = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(1).getText().toString()).latitude);
                dropLng = String.valueOf(getLocationFromAddress(this, appCompatEditTexts.get(1).getText().toString()).longitude);

                pickup_address = appCompatEditTexts.get(0).getText().toString();
                dropoff_address = appCompatEditTexts.get(1).getText().toString();

                // One progress dialog is created lazily and reused by later submissions.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.setMessage("Please wait....");
                progressDialog.show();

                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                System.out.println("check dataa--- EditCartRide  " + ride_type + " / " + no_of_cabs + " / " + way_type + "  /  " + pickLat + "  /  " + pickLng + "  /  " + dropLat + "  / " + dropLng + "  /  " + start_date + "  /  " + end_date + "  /  " + days_type);

                // pos is parsed as an index into resultArrayList, and the cart id comes from the
                // first sub_data entry of that row. A non-numeric pos throws here and the outer
                // catch drops the request silently.
                apiInterface.editCartRide(resultArrayList.get(Integer.parseInt(pos)).getSub_data().get(0).getRide_cart_id(), "1",ride_type, no_of_cabs,way_type, editTexts.get(0).getText().toString(),
                        editTexts.get(1).getText().toString(),editTexts.get(2).getText().toString(),pickLat,
                        pickLng,dropLat,dropLng, start_date, end_date, days_type, pickuptiming, returntiming,pickuptiming_type,return_timing_type,pickup_address,
                        dropoff_address, days_name).enqueue(new Callback<ArrayList<Error_msg_response>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Error_msg_response>> call, final Response<ArrayList<Error_msg_response>> response) {
                        try {
                            System.out.println("Response is--- EditCartRide " + response.body().get(0).getMsg() + "  ...   " + response.body().get(0).getError());


                            // Error "0" means success, and OK closes the screen. Error "1" with
                            // this exact message keeps the user on the form to correct it. Any
                            // other reply shows a toast and a dialog whose OK also closes the
                            // screen.
                            if (response.body().get(0).getError().equals("0")) {
                                already_registered_popup.show();
                                ok = (TextView) already_registered_popup.findViewById(R.id.ok);
                                msg = (TextView) already_registered_popup.findViewById(R.id.message);

                                msg.setText(response.body().get(0).getMsg());
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            already_registered_popup.hide();
                                            finish();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                                progressDialog.dismiss();
                            } else if (response.body().get(0).getError().equals("1") && response.body().get(0).getMsg().equals("Some error found.Please check.")) {
                                already_registered_popup.show();
                                ok = (TextView) already_registered_popup.findViewById(R.id.ok);
                                msg = (TextView) already_registered_popup.findViewById(R.id.message);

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


    public String getAdd(double lati, double longi) {
        String addressLine = "";
        try {

            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // Asks for a single match, and that best match supplies the address line.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    Place place = Autocomplete.getPlaceFromIntent(data);

                    // Reset so a pickup choice, or a drop-off chosen without the droppOff flag, is
                    // not blocked by the distance from an earlier drop-off.
                    distance = 0.0;

                    System.out.println("full address---   " + place.getName() + "    " + place.getAddress() + " //   " + getAdd(place.getLatLng().latitude, place.getLatLng().longitude));
                    Log.i("", "Place: " + place.getName() + ", " + place.getId());
                    // The flags choose which coordinate pair is stored; if both are set or both
                    // are clear, neither pair changes, though the text field below may still be
                    // filled.
                    if (pickUp && !droppOff) {
                        pickLat = String.valueOf(place.getLatLng().latitude);
                        pickLng = String.valueOf(place.getLatLng().longitude);
                    }
                    if (droppOff && !pickUp) {
                        Location location = new Location("Current");
                        location.setLatitude(place.getLatLng().latitude);
                        location.setLongitude(place.getLatLng().longitude);
                        // Needs pickLat/pickLng set first; if they are still empty, parseDouble
                        // throws, the catch below prints it, and no field is filled.
                        LatLng l2 = new LatLng(Double.parseDouble(pickLat), Double.parseDouble(pickLng));
                        Location location1 = new Location("Marker");
                        location1.setLatitude(l2.latitude);
                        location1.setLongitude(l2.longitude);

                        distance = Global_Utils.roundTwoDecimals(location.distanceTo(location1) / 1000);
                        System.out.println("Distance between two points---   " + distance);
                        // Drop-off is accepted only within 375 km of the pickup: distanceTo gives
                        // metres, so 412345 m becomes 412.35 km, which is rejected and leaves
                        // dropLat/dropLng and the field unchanged.
                        if (distance <= 375) {
                            dropLat = String.valueOf(place.getLatLng().latitude);
                            dropLng = String.valueOf(place.getLatLng().longitude);
                        } else {
                            Global_Utils.showAlertdialog(EditCartRide.this, "CabUs services are not allowed to this area.");
                        }
                    }

                    // Odd pick codes fill pickup fields and always succeed; even codes fill
                    // drop-off fields and only when the distance check above passed.
                    if (pick.equals("1")) {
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
        // Spherical law of cosines. Degrees of arc times 60 gives nautical miles, and times 1.1515
        // gives statute miles, so 1 degree is about 69.09 miles. For identical points, rounding
        // can push the cosine sum just above 1, and Math.acos then returns NaN.
        return rad2deg(Math.acos(Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(long1 - long2)))) * 60 * 1.1515;
    }



    public void onAddField() {
        // At most five cab rows. count1 always equals the number of added rows and the number of
        // getDynamicViews entries.
        if (count1 < 5) {

            LayoutInflater layoutInflater = (LayoutInflater) getLayoutInflater();

            //inflate subitem_view using layoutInflater
            LinearLayout addView = (LinearLayout) layoutInflater.inflate(R.layout.subitem_view, null);

            addView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            linearLayouts.get(7).addView(addView);
            // The tag records the row's index in the container at the moment it is added.
            addView.setTag(Integer.toString(linearLayouts.get(7).indexOfChild(addView)));

            TextView textView = (TextView) addView.findViewById(R.id.text);
            textView.setTag(Integer.toString(addView.indexOfChild(textView)));
            textView.setText("Cab " + String.valueOf(count1 + 1));

            EditText editText_fname = (EditText) addView.findViewById(R.id.fname);
            EditText editText_lname = (EditText) addView.findViewById(R.id.lname);
            EditText getEditText_mob = (EditText) addView.findViewById(R.id.mobile);

            getDynamicViews.add(new GetDynamicView(editText_fname, editText_lname, getEditText_mob));

            count1++;
            // Field 3 mirrors the row count, and addRoutineRide reads it as no_of_cabs for ride
            // type 2.
            appCompatEditTexts.get(3).setText(String.valueOf(count1));
        }
    }

    public void onDelete() {
        try {
            // At least one row is always kept. removeViewAt(count1 - 1) assumes the container
            // holds only these rows, in the order they were added.
            if (count1 > 1) {
                linearLayouts.get(7).removeViewAt(count1 - 1);

                // Removing by index keeps getDynamicViews aligned with the rows in the container.
                getDynamicViews.remove(count1 - 1);

                count1--;
                appCompatEditTexts.get(3).setText(String.valueOf(count1));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showPopupMsg(final String msg) {
        // The shared builder is reused: each call replaces its message and creates a new dialog,
        // whose OK only dismisses it.
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {



            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
