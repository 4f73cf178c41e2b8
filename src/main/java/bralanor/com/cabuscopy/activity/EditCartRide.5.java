package bralanor.com.cabuscopy.activity;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import bralanor.com.cabuscopy.R;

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

public class EditCartRide extends AppCompatActivity implements View.OnClickListener{

    boolean isWhat = false;
    private List<Place.Field> fields;
    /**
     * Permission requests also use 1, but they return through a different callback, so the two do
     * not collide.
     */
    int AUTOCOMPLETE_REQUEST_CODE = 1;
    Dialog material_start_date, material_end_date;
    /**
     * Static, so the value is shared by every instance and outlives this activity. Codes "5" and
     * "6" pick the start and end date dialogs, and "1" to "4" all pick material_GP.
     */
    public static String selected_date_Ride = "";
    CalendarView start_cal;
    TextView start_day2, start_month2, start_date2;
    public Handler handler,handler1;
    Dialog material_GP;
    /**
     * Stays empty until set, and must be in yyyy-MM-dd form before code "6" is handled.
     */
    String start_date = "";

    /**
     * Returns true as soon as any string occurs at least twice. Every ordered pair is compared, so
     * the cost is n*n. Empty and one-element arrays return false. A null at arr[i] throws
     * NullPointerException.
     */
    public static boolean bruteforce(String[] arr) {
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
     * Calendar.DAY_OF_WEEK runs 1 for Sunday through 7 for Saturday. A null date makes setTime
     * throw, which is caught, so the method returns an empty string.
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
     * Parses with the default time zone and lenient rules, so an out-of-range month or day rolls
     * into the next unit. Text after the day is ignored. Only ParseException is caught, which
     * yields null.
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
     * Both the dialogs and the place picker require all five permissions. Otherwise they are
     * requested under code 1, and the reply arrives in onRequestPermissionsResult.
     */
    public void getPermissionToStorage() {
        if (ContextCompat.checkSelfPermission(EditCartRide.this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(EditCartRide.this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(EditCartRide.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(EditCartRide.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(EditCartRide.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // With isWhat set, selected_date_Ride picks a dialog; without it, the Places
            // autocomplete screen opens.
            if (isWhat == true) {

                if (selected_date_Ride.equals("5")) {
                    // Handler() binds to this thread's looper, so calendarUpdater runs only after
                    // the current message finishes, which is after show() below.
                    handler = new Handler();
                    handler.post(calendarUpdater);

                    material_start_date.show();
                }
                else if (selected_date_Ride.equals("6")) {
                    handler1 = new Handler();
                    handler1.post(calendarUpdater1);

                    material_end_date.show();

                    // start_date must hold three dash-separated parts, year-month-day. Its initial
                    // empty value splits to a single element, so parts[2] throws here, outside the
                    // inner try.
                    String[] parts = start_date.split("-");

                    start_date2.setText(String.valueOf(parts[2]));
                    try{
                        // A non-numeric month part is caught here, which leaves the month text
                        // unchanged.
                        start_month2.setText(String.valueOf(getMonth(Integer.parseInt(parts[1]))+ " " + parts[0] ));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The weekday comes from the first date selected in start_cal, not from
                    // start_date. get(0) needs at least one selection. The format-then-parse round
                    // trip drops the time of day.
                    start_day2.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(start_cal.getSelectedDates().get(0).getTime()))));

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
                // Places is initialized with the resource key every time, right before the picker
                // is built.
                String apiKey = getResources().getString(R.string.google_maps_key);

                // Initialize the SDK
                Places.initialize(EditCartRide.this, apiKey);

                // Create a new Places client instance.
                Places.createClient(EditCartRide.this);

                // The picker returns only these fields, and its result comes back under
                // AUTOCOMPLETE_REQUEST_CODE.
                fields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);

                startActivityForResult(new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields).build(EditCartRide.this), AUTOCOMPLETE_REQUEST_CODE);
            }

        } else {
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);

            // Request code 1 must match case 1 in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /**
     * permissions[0..4] follow the five-entry order requested in getPermissionToStorage. An
     * interrupted request delivers empty arrays, and the resulting index exception is caught by
     * the outer catch.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {

        try {
            switch (requestCode) {
                case 1:
                    // Any permission that can still show a rationale (denied, but not permanently)
                    // ends the handling here with nothing shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1])
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[2])
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[3])
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[4])) {

                    } else {
                        // Both branches below proceed the same way, whether or not every permission was granted
                        if (ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(this, permissions[2]) == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(this, permissions[3]) == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(this, permissions[4]) == PackageManager.PERMISSION_GRANTED) {


                            if (isWhat == true) {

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
                                    start_day2.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(start_cal.getSelectedDates().get(0).getTime()))));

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


                            if (isWhat == true) {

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
                                    start_day2.setText(weekOfDate(converStringToDate(new SimpleDateFormat("yyyy-MM-dd").format(start_cal.getSelectedDates().get(0).getTime()))));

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
                    // Other request codes are passed to the base class.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Geocoder runs synchronously and asks for at most 5 matches, of which only the first is used.
     * Returns null when nothing matches or an IOException occurs.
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
}
