package bralanor.com.cabuscopy.activity;
import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.notification_utils.MyFirebaseMessagingService;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddRide extends AppCompatActivity implements View.OnClickListener {

    TextView start_RR;
    boolean isWhat = false;
     Dialog material_start_date;
    public Handler handler;
    public Handler handler1;

    CalendarView start_cal;
    TextView start_date2,start_day2,start_month2;

    TextView end_return_date,return_date_GP;
    TextView start_days_difference;
    TextView  start_return_date;
    TextView days_difference_GP;

    Dialog material_end_date;
    Dialog material_GP;


    LinearLayout end_layout_GP, start_end_layout;

    private List<Place.Field> fields;
    /**
     * This shares the value 1 with the permission request code. They do not clash because activity
     * results and permission results arrive through separate callbacks.
     */
    int AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * This is static, so the selected dialog code is shared by every AddRide instance and outlives
     * any one of them. "1" to "6" pick the dialog in getPermissionToStorage.
     */
    public static String selected_date_Ride ="";

    String start_date ="", end_date ="", way_type= "";

    /**
     * Returns true as soon as any value occurs at two different positions. For example, {"a", "b",
     * "a"} matches at i = 0, j = 2. i != j keeps an element from matching itself. An empty or
     * one-element array returns false. Elements must be non-null, since equals is called on
     * arr[i]. The cost is n² comparisons.
     */
    public static boolean bruteforce(String[] arr) {
        // Outerloop will pick up the elements one by one
        for (int i = 0; i < arr.length; i++) {
            for (int j = 0; j < arr.length; j++) {
                if (arr[i].equals(arr[j]) && i != j) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 = Sunday to 7 = Saturday. Any other value, or a null date
     * (setTime throws and the catch swallows it), yields "". The default time zone decides the
     * day.
     */
    public String weekOfDate(Date dt) {
        String dayOfTheWeek = "";
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dt);
            int day_of_week = 0;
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
     * Returns null when the text cannot be parsed as "yyyy-MM-dd". SimpleDateFormat is lenient by
     * default, so an out-of-range day or month rolls over into the next month or year instead of
     * failing.
     */
    public Date converStringToDate(String start_date) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = formatter.parse(start_date);
            System.out.println(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    /**
     * Acts only when all five permissions are already granted. Otherwise it requests them with
     * code 1, and onRequestPermissionsResult repeats the same branching once the user answers.
     * isWhat chooses between the date dialogs and the Places search.
     */
    public void getPermissionToStorage() {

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


            if (isWhat) {

                if (selected_date_Ride.equals("5")) {

                    // A Handler made with no arguments binds to this thread's looper.
                    // calendarUpdater therefore runs after this call returns, once the dialog has
                    // been shown.
                    handler = new Handler();
                    handler.post(calendarUpdater);
                    material_start_date.show();

                    // An empty end_date means no return date is chosen, so the return section of
                    // the start dialog is hidden.
                    if (end_date.equals("")) {
                        start_end_layout.setVisibility(View.GONE);
                        start_days_difference.setVisibility(View.GONE);
                        start_return_date.setText("No Return Date");
                        start_return_date.setVisibility(View.GONE);
                    }


                } else if (selected_date_Ride.equals("6")) {

                    handler1 = new Handler();
                    handler1.post(calendarUpdater1);

                    material_end_date.show();


                    // start_date must be "yyyy-MM-dd". The split needs three parts, so "2" indexes
                    // the day part, "1" the month and "0" the year. With fewer parts the index
                    // throws outside the try below.
                    String[] from_date_str = start_date.split("-");

                    start_date2.setText(String.valueOf(from_date_str[2]));

                    try {
                        start_month2.setText(String.valueOf(getMonth(Integer.parseInt(from_date_str[1])) + " " +
                                from_date_str[0]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // Needs at least one selected date on start_cal. Formatting and re-parsing
                    // drops the time of day, which leaves the weekday unchanged.
                    String selected_date_str = sdf.format(start_cal.getSelectedDates().get(0).getTime());

                    Date parsedDate = converStringToDate(selected_date_str);

                    start_day2.setText(weekOfDate(parsedDate));

                    end_return_date.setText("End Date");
                    start_RR.setText("Start Date");

                } else if (selected_date_Ride.equals("1")) {

                    material_GP.show();
                    // way_type "1" hides the return views. Any other value shows them.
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
                    days_difference_GP.setVisibility(View.GONE);
                    end_layout_GP.setVisibility(View.GONE);
                    return_date_GP.setVisibility(View.GONE);


                }


            }
            else{
                // Places is initialised with the key from resources before every launch. The field
                // list sets which Place data the autocomplete result carries.
                Places.initialize(this, getResources().getString(R.string.google_maps_key));
                Places.createClient(this);
                fields = Arrays.asList(Place.Field.LAT_LNG,Place.Field.NAME, Place.Field.ADDRESS,Place.Field.ADDRESS_COMPONENTS);
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                        .build(this);
                startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
            }

        }

        else{


            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);

            // No explanation needed, we can request the permission.
            requestPermissions(
                    new String[]{Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);



        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        try {

            switch (requestCode) {
                case 1: {
                    // Indexes 0 to 4 assume the five permissions arrive in the order requested in
                    // getPermissionToStorage. The grant check below runs only when none of them
                    // warrants a rationale. If any does, nothing opens.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1])
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2])
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[3])
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[4])
                    )

                    {

                        // The granted and not-granted branches open the same dialogs and search
                        // for codes "1" to "3", "5" and "6". The result of the check mostly
                        // decides nothing beyond the rationale test above.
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

                            if (isWhat) {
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


                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    String selected_date_str = sdf.format(start_cal.getSelectedDates().get(0).getTime());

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
                        else {



                            if (isWhat) {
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


                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    String selected_date_str = sdf.format(start_cal.getSelectedDates().get(0).getTime());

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

                    // Request code 1 returns here without reaching super. Only other codes fall
                    // through to the super call.
                    return;
                }

                default:
                {

                }
            }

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

        Geocoder coder = new Geocoder(ctx);
        LatLng point = null;

        try
        {
            // Asks for at most 5 matches and uses only the first. The call blocks while the lookup
            // runs.
            List<Address> addressMain = coder.getFromLocationName(address, 5);
            if (addressMain == null || addressMain.isEmpty()) {
                return null;
            }

            // Reached only with a non-empty list. A failed lookup (IOException) leaves point null,
            // just as no match does.
            Address location = addressMain.get(0);

            point = new LatLng(location.getLatitude(), location.getLongitude());
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }


        return point;
    }


    //Notifications

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("count");

            // Shows the "count" extra from the broadcast. onResume writes to the same view at
            // index 29.
            textViewList.get(29).setText(message);

            Log.d("receiver", "Got message: " + message);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the count from the static counter every time the activity comes to the
        // foreground.
        textViewList.get(29).setText(String.valueOf(MyFirebaseMessagingService.notification_count));

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver no longer writes into this activity's
        // views.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * For example, 180 becomes π.
     */
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /**
     * For example, π becomes 180.
     */
    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }


}
