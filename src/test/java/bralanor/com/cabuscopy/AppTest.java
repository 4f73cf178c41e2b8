package bralanor.com.cabuscopy;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import bralanor.com.cabuscopy.api_client.ApiClient;
import bralanor.com.cabuscopy.api_interface.ApiInterface;
import bralanor.com.cabuscopy.server.Server;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the app's tests: starts the backend replacement in-process on a free port and points
 * the app's ApiClient at it; pumps the main looper until a Retrofit callback has run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.SeededGeocoder.class)
public abstract class AppTest {
    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        System.setProperty("cabus.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        SeededGeocoder.places.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (the server's reply has been handled). */
    protected static void pumpUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for the screen");
    }

    /** Runs the main looper for a while, for replies that change nothing a test can wait on. */
    protected static void pump(long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A registered user, Asha, not signed in. */
    protected String registeredUser() {
        return server.store().addUser("Asha", "Rao", "asha@example.com", "9876543210", "482916");
    }

    /** A registered user, signed in as the login screen leaves it. */
    protected String signedInUser() {
        String userId = registeredUser();
        SharedPref pref = new SharedPref(RuntimeEnvironment.getApplication());
        pref.setStringData(Global_Utils.user_id, userId);
        pref.setStringData(Global_Utils.fName, "Asha");
        pref.setStringData(Global_Utils.lName, "Rao");
        pref.setStringData(Global_Utils.mobileNumber, "9876543210");
        pref.setStringData(Global_Utils.email, "asha@example.com");
        return userId;
    }

    /** The app's calls to the server, as its screens make them. */
    protected static ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    protected static void addMoney(String userId, String amount) throws Exception {
        api().addMoney(userId, "CabUs", "test", "INR", amount).execute();
    }

    protected static String balance(String userId) throws Exception {
        return api().userBalance(userId).execute().body().get(0).getBalance();
    }

    /**
     * A one-way ride at 9:30 every day from start to end (null: none) as AddRide posts it, from the
     * pickup to the drop-off place (name, latitude, longitude); the wallet pays for it, else it goes
     * to the cart. Returns its order_refno.
     */
    protected static String addRide(String userId, String type, int cabs, LocalDate start, LocalDate end, String pickup,
                                     double pickupLat, double pickupLng, String drop, double lat, double lng) throws Exception {
        return api().addRide(userId, type, String.valueOf(cabs), "1", "Asha", "Rao", "9876543210", String.valueOf(pickupLat),
                String.valueOf(pickupLng), String.valueOf(lat), String.valueOf(lng), start.toString(),
                end == null ? "0000-00-00" : end.toString(), "1", "9:30", "00:00:00", "1", "0", pickup, drop,
                "Mon,Tue,Wed,Thu,Fri,Sat,Sun").execute().body().get(0).getRideid();
    }

    /** A one-cab ride from Andheri from tomorrow, local (type "2") or routine ("1", a week of days). */
    protected static String addRide(String userId, String type, String drop, double lat, double lng) throws Exception {
        return addRide(userId, type, 1, LocalDate.now().plusDays(1), null, "Andheri", 19.1197, 72.8468, drop, lat, lng);
    }

    /** The dialog on screen that shows the text, or null. */
    protected static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) return d;
        }
        return null;
    }

    /** Presses OK on the dialog that shows the text (an alert's button or a popup's ok view). */
    protected static void pressOk(String text) {
        Dialog d = dialog(text);
        if (d instanceof AlertDialog) ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else d.findViewById(R.id.ok).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the field as a user who refuses the camera when the screen asks for its permissions. */
    protected static void tapRefusingTheCamera(Activity a, int field) {
        shadowOf(a.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        a.findViewById(field).performClick();
        shadowOf(a).getNextStartedActivity(); // the permission request's own screen, so tests see only what the field opens
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        int[] answers = new int[asked.requestedPermissions.length];
        answers[Arrays.asList(asked.requestedPermissions).indexOf(Manifest.permission.CAMERA)] = PackageManager.PERMISSION_DENIED;
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The screen that the activity started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** True when some visible text on the screen contains the given text. */
    protected static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Seeds a place for Android's Geocoder, as the host's geocoder would find it. */
    protected static void seedPlace(String name, double latitude, double longitude) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, name);
        address.setFeatureName(name);
        address.setLocality(name);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        SeededGeocoder.places.add(address);
    }

    /** Android's Geocoder under Robolectric, answering with the seeded places that match a name. */
    @Implements(Geocoder.class)
    public static class SeededGeocoder {
        static final List<Address> places = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (Address a : places) {
                if (name != null && name.toLowerCase(Locale.ROOT).contains(a.getFeatureName().toLowerCase(Locale.ROOT))) found.add(a);
            }
            return found;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (Address a : places) {
                if (Math.abs(a.getLatitude() - latitude) < 1e-4 && Math.abs(a.getLongitude() - longitude) < 1e-4) found.add(a);
            }
            return found;
        }
    }
}
