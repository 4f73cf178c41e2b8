package bralanor.com.cabuscopy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers shared by the screens: the SharedPref keys of the signed-in user, the network check,
 * a message dialog and the date, time and amount formats the rides are shown in.
 */
public class Global_Utils {

    /** SharedPref keys of the signed-in user. */
    public static final String user_id = "user_id";
    public static final String fName = "fName";
    public static final String lName = "lName";
    public static final String mobileNumber = "mobileNumber";
    public static final String email = "email";

    /** True when the device has a connected network. */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** Opens the given screen; the calling screen stays. */
    public static void callIntent(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** Shows the message in a dialog whose OK button only closes it. */
    public static void showAlertdialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /** Name of the month, 1 being the first month of the default locale. */
    public static String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month - 1];
    }

    /** Name of the day of the week ("Monday"), or "" when the date is null. */
    public static String weekOfDate(Date date) {
        String dayOfWeek = "";
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
            dayOfWeek = days[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayOfWeek;
    }

    /** Parses a yyyy-MM-dd date; null when the text is not one. */
    public static Date converStringToDate(String dateString) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Turns a 24-hour "HH:mm:ss" time into the lower-case 12-hour form ("2:05pm"); "" on error. */
    public static String getformat(String time) {
        String converted = "";
        try {
            Date d = new SimpleDateFormat("HH:mm:ss").parse(time);
            converted = new SimpleDateFormat("h:mma").format(d).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return converted;
    }

    /** Whole days from the first date to the second. */
    public static long printDifference(Date startDate, Date endDate) {
        TimeZone zone = TimeZone.getDefault();
        long start = startDate.getTime() + zone.getOffset(startDate.getTime());
        long end = endDate.getTime() + zone.getOffset(endDate.getTime());
        return (end - start) / (24 * 60 * 60 * 1000);
    }

    /** The value rounded to two decimals. */
    public static double roundTwoDecimals(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
