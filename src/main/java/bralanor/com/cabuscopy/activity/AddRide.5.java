package bralanor.com.cabuscopy.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.getter_setter.GetDynamicView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AddRide extends AppCompatActivity implements View.OnClickListener{

    /**
     * Shared across AddRide instances. selected_date_Ride picks which date row the picker fills:
     * "1", "3" and "5" set startGP, and "2", "4" and "6" set endGP.
     */
    public static String selected_date_Ride="";
    public static String startGP="";
    public static String endGP="";
    /**
     * Exactly one of these should be true when the autocomplete result arrives. If both or neither
     * are true, no coordinates or city are stored.
     */
    boolean pickUp,droppOff;
    int AUTOCOMPLETE_REQUEST_CODE = 1;

    /**
     * Row counts for the two dynamic sections. Each is capped at 5 and never drops below 1 through
     * the delete methods.
     */
    int count1 = 0;
    int count2 = 0;

    double distance=0.0;
    String pickLat="",pickLng="",dropLat="",dropLng="",pick="";
    AlertDialog.Builder builder;

    String pickUpCity="",dropOffCity="";
    ArrayList<GetDynamicView> getDynamicViews;

    /**
     * Returns the first address line of the first geocoder match, or "" when the lookup throws or
     * finds nothing. An empty result list fails at get(0) and lands in the catch.
     */
    public String getAdd(double latitude, double longitude) {
        String add = "";
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(AddRide.this, Locale.getDefault());

        try {

            addresses = geocoder.getFromLocation(latitude, longitude, 1);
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
     * Same lookup as getAdd, but returns the locality. That can be null when the match has no
     * city, and is "" when the lookup fails.
     */
    public String getCity(double latitude, double longitude) {
        String add = "";
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(AddRide.this, Locale.getDefault());

        try {


            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            String address = addresses.get(0).getAddressLine(0);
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
     * Handles the Places autocomplete result. Any exception in here drops the whole result, so the
     * text field is not updated.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    // Reset before every pick so pickup results, which skip the distance check,
                    // always pass the distance <= 375 tests further down.
                    distance = 0.0;

                    System.out.println("full address---   " + place.getName() + "    " + place.getAddress() + " //   " + getAdd(place.getLatLng().latitude, place.getLatLng().longitude) + "  //   " + place.getAddressComponents().asList().get(0));
                    Log.i("", "Place: " + place.getName() + ", " + place.getId());

                    if (pickUp && !droppOff) {
                        pickLat = String.valueOf(place.getLatLng().latitude);
                        pickLng = String.valueOf(place.getLatLng().longitude);
                        pickUpCity =getCity(place.getLatLng().latitude,place.getLatLng().longitude);
                    }
                    if (droppOff && !pickUp) {
                        dropOffCity  =getCity(place.getLatLng().latitude,place.getLatLng().longitude);
                        Location currentLocation=new Location("Current");
                        currentLocation.setLatitude(place.getLatLng().latitude);
                        currentLocation.setLongitude(place.getLatLng().longitude);

                        // The drop-off is measured from the stored pickup. If no pickup has been
                        // chosen yet, pickLat is "" and parseDouble throws into the outer catch.
                        LatLng latLng1 = new LatLng (Double.parseDouble(pickLat),Double.parseDouble(pickLng));
                        Location destinationLocation=new Location("Marker");
                        destinationLocation.setLatitude(latLng1.latitude);
                        destinationLocation.setLongitude(latLng1.longitude);

                        // distanceTo gives metres, so dividing by 1000 gives kilometres. For
                        // example, 412300 m becomes 412.3 km, which exceeds 375 and is rejected.
                        distance =  Global_Utils.roundTwoDecimals(currentLocation.distanceTo(destinationLocation) / 1000);
                        System.out.println("Distance between two points---   " + distance + "   --   " + Global_Utils.roundTwoDecimals(currentLocation.distanceTo(destinationLocation) / 1000 ));
                        // Drop-off coordinates are stored only within 375 km of the pickup.
                        // Otherwise the previous drop-off values are kept.
                        if(distance<=375) {
                            dropLat = String.valueOf(place.getLatLng().latitude);
                            dropLng = String.valueOf(place.getLatLng().longitude);
                            dropOffCity  =getCity(place.getLatLng().latitude,place.getLatLng().longitude);

                        }
                        else
                            Global_Utils.showAlertdialog(AddRide.this,"CabUs services are not allowed to this area.");

                    }

                    // Odd codes fill pickup fields at indexes 0, 7 and 10. Even codes fill
                    // drop-off fields at 1, 8 and 11, and only when the same 375 km check passed.
                    if (pick.equals("1")) {
                        appCompatEditTexts.get(0).setText(place.getName()+"," + place.getAddress());
                        appCompatEditTexts.get(0).clearFocus();
                        pickUpCity =getCity(place.getLatLng().latitude,place.getLatLng().longitude);

                    } else if (pick.equals("2")) {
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
                    Log.i("", Autocomplete.getStatusFromIntent(data).getStatusMessage());
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Spherical law of cosines on degree inputs, returning statute miles.
     */
    private double calculateDistance(double laFrom, double loFrom,
                                     double laTo, double loTo) {
        double longitude1 = loFrom;
        double longitude2 = loTo;
        double latitude1 = laFrom;
        double latitude2 = laTo;
        double theta = longitude1 - longitude2;
        double dist = Math.sin(deg2rad(latitude1))
                * Math.sin(deg2rad(latitude2))
                + Math.cos(deg2rad(latitude1))
                * Math.cos(deg2rad(latitude2))
                * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        // The arc in degrees times 60 gives nautical miles, and times 1.1515 gives statute miles.
        // For example, 1 degree gives 60 × 1.1515 = 69.09 miles.
        dist = dist * 60 * 1.1515;
        return (dist);
    }


    /**
     * Appends one passenger row to section 7, up to 5 rows. The row's tag is its child index, and
     * the label numbers rows from 1.
     */
    public void onAddField() {
        if (count1 < 5) {
            LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
            LinearLayout rowView = (LinearLayout) inflater.inflate(R.layout.subitem_view, null);
            rowView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayouts.get(7).addView(rowView);
            rowView.setTag(Integer.toString(linearLayouts.get(7).indexOfChild(rowView)));

            TextView textView = rowView.findViewById(R.id.text);
            textView.setTag(Integer.toString(rowView.indexOfChild(textView)));
            textView.setText("Cab " + String.valueOf(count1 + 1));

            EditText firstName = rowView.findViewById(R.id.fname);
            EditText lastName = rowView.findViewById(R.id.lname);
            EditText mobile = rowView.findViewById(R.id.mobile);
            InputFilter[] FilterArray = new InputFilter[1];
            // Mobile entries are limited to 10 characters.
            FilterArray[0] = new InputFilter.LengthFilter(10);
            mobile.setFilters(FilterArray);


            // Entries are appended in the same order as the rows, so a row's position can be used
            // to find its entry.
            getDynamicViews.add(new GetDynamicView(firstName, lastName, mobile));

            count1++;
            // Field 3 mirrors the row count of this section.
            appCompatEditTexts.get(3).setText(String.valueOf(count1));

        }
    }

    /**
     * Removes the last row of section 7 but always keeps at least one.
     */
    public void onDelete() {
        try {
            if (count1 > 1) {
                // The last row sits at count1 - 1 only while this container holds nothing but
                // these rows.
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
     * Reuses the shared builder, so any earlier settings on it carry over. The OK button has no
     * action of its own; pressing it just closes the dialog.
     */
    public void showPopupMsg(String text) {
        builder.setMessage(text);

        //buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }
    DatePickerDialog picker;
    public void showDatePicker() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // on below line we are getting
        // our day, month and year.
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);
       final int dayOfYear = c.get(Calendar.DAY_OF_YEAR);

        picker = new DatePickerDialog(AddRide.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                            System.out.println("Show on date set---   "+ year + "  ,  "  + monthOfYear + "  ,  " + dayOfMonth + "  ,   " + getNameOfDay(year,dayOfYear));
                            String month="";
                            // monthOfYear is 0-based. Values below 9 become a padded 1-based
                            // month, so 2 gives "03", while 9 gives "10". The day is never padded,
                            // so 5 stays "5".
                            if(monthOfYear<9)
                                month="0"+(monthOfYear + 1);
                            else
                                month=String.valueOf(monthOfYear+1);
                        if(selected_date_Ride.equals("1")) {
                            startGP = year + "-" + month + "-" + String.valueOf(dayOfMonth);

                            // The string always has three parts: year, month, day. getMonth takes
                            // the 1-based month parsed from it.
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
        // The minimum is set one second in the past so today stays selectable while earlier days
        // are blocked.
        picker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        picker.show();
    }

    public String getMonth(int mnth) {
        // DateFormatSymbols months are 0-based and use the default locale, so mnth 3 gives index
        // 2, the third month's name.
        String       month = new DateFormatSymbols().getMonths()[mnth - 1];
        return month;
    }

    public String getNameOfDay(int year, int dayOfYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, dayOfYear);
        String[] days = new String[] { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };
       // Calendar.DAY_OF_WEEK runs from SUNDAY = 1, hence the - 1. The names are always English
       // regardless of locale.
       return days[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }



    /**
     * Same as onAddField, but for section 11, with its count shown in field 4.
     */
    public void onAddFieldPurpose() {
        if (count2 < 5) {
            LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
            LinearLayout rowView = (LinearLayout) inflater.inflate(R.layout.subitem_view, null);
            rowView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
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
            getDynamicViews.add(new GetDynamicView(firstName, lastName, mobile));

            count2++;
            appCompatEditTexts.get(4).setText(String.valueOf(count2));

        }
    }

    /**
     * Removes the last row of section 11 and keeps at least one; the same child-index rule as
     * onDelete applies.
     */
    public void onDeleteViewPurpose() {
        try {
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



}
