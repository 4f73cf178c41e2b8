/*
 * Drives registration, sign-in and passcode reset through the real screens against the in-process
 * server. Each next screen is built from the Intent its predecessor started, so the extras it
 * receives are the app's own. Tests fill views, click, then pump the main looper until the
 * server's reply shows up as a dialog, a toast or a started activity. The server's store supplies
 * the OTP it sent and the users it holds, so tests can type a right or a deliberately wrong code
 * and check server-side state afterwards.
 */
package bralanor.com.cabuscopy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import bralanor.com.cabuscopy.AppTest;
import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;
import com.goodiebag.pinview.Pinview;
import com.google.firebase.provider.FirebaseInitProvider;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register with an OTP, sign in, forgot and change the passcode, through the screens. */
public class AccountTest extends AppTest {

    /** Starts FirebaseApp as the manifest's FirebaseInitProvider does at a device's app start. */
    @Before
    public void startFirebase() {
        // JUnit runs the superclass @Before before this one, so the server is already up. The
        // provider is created under that authority before any screen is built.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "bralanor.com.cabuscopy.firebaseinitprovider");
    }

    @Test
    public void getStartedRefusesBadAndRegisteredNumbers() throws Exception {
        // The registered user owns 9876543210, so the third attempt below reaches the server's
        // already-registered check.
        registeredUser();
        GetStarted screen = open(GetStarted.class, new Intent());
        EditText phone = screen.findViewById(R.id.phone_number_edt);
        // The empty field is refused locally, with the message set as the EditText's error and no
        // request made.
        screen.findViewById(R.id.generate_otp).performClick();
        assertEquals("Please enter mobile number", phone.getError().toString());
        // Five digits fail the local length check, again without a server call.
        phone.setText("98765");
        screen.findViewById(R.id.generate_otp).performClick();
        assertEquals("Please enter 10 digit mobile number", phone.getError().toString());
        phone.setText("9876543210");
        screen.findViewById(R.id.generate_otp).performClick();
        // Only this attempt goes to the server. Once its dialog appears, the null check proves
        // that no OTP screen was started.
        pumpUntil(() -> dialog("already registered") != null);
        assertNull(nextStarted(screen));
    }

    @Test
    public void registersWithTheSentOtpAndOpensTheHomeScreen() throws Exception {
        GetStarted getStarted = open(GetStarted.class, new Intent());
        ((EditText) getStarted.findViewById(R.id.phone_number_edt)).setText("9123456780");
        getStarted.findViewById(R.id.generate_otp).performClick();
        // awaitStarted hands back the Intent GetStarted started, so MobileOTP is opened with the
        // same extras the app gave it.
        MobileOTP otp = open(MobileOTP.class, awaitStarted(getStarted, MobileOTP.class));
        String sent = server.store().sentOtp("9123456780");
        // The wrong code is always different from the sent one: if the server sent "1111" the test
        // types "2222", otherwise "1111".
        type(otp.findViewById(R.id.pinview), sent.equals("1111") ? "2222" : "1111");
        otp.findViewById(R.id.next).performClick();
        // A wrong code leaves the user on the same screen, so the right code is typed into the
        // same pinview next.
        pumpUntil(() -> dialog("OTP not verify.") != null);
        type(otp.findViewById(R.id.pinview), sent);
        otp.findViewById(R.id.next).performClick();

        SignUp signUp = open(SignUp.class, awaitStarted(otp, SignUp.class));
        // The store no longer holds an OTP for the number once it has been verified.
        assertNull("the server checked the OTP", server.store().sentOtp("9123456780"));
        // The number typed on the first screen reaches SignUp through the extras and is shown
        // prefilled.
        assertEquals("9123456780", text(signUp, R.id.phone_number_edt));
        fill(signUp, "Ravi", "Kumar", "ravi@example.com", "Pune", "Maharashtra", "274815", "274815", true);
        signUp.findViewById(R.id.register).performClick();
        awaitStarted(signUp, MainActivity.class);
        SharedPref pref = new SharedPref(signUp);
        // startServer makes a fresh store for each test, so the newly registered user is its first
        // and gets the id "1".
        assertEquals("1", pref.getStringData(Global_Utils.user_id));
        assertEquals("Ravi", pref.getStringData(Global_Utils.fName));
        // The first posted notification is the welcome one, and its content intent opens
        // MainActivity.
        Notification welcome = shadowOf(signUp.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void signUpChecksItsFormAndRefusesAnExistingEmail() throws Exception {
        registeredUser();
        SignUp signUp = open(SignUp.class, new Intent().putExtra("mobile", "9123456780"));
        // Each row is first name, last name, email, city, state, passcode, confirm, terms (y/n),
        // then the expected message. Each row breaks one rule, for example "ravi@example" has no
        // dot in its domain and 123456 counts as a common passcode.
        String[][] refused = {
                {"", "Kumar", "ravi@example.com", "Pune", "Goa", "274815", "274815", "y", "Please enter first name"},
                {"Ravi", "", "ravi@example.com", "Pune", "Goa", "274815", "274815", "y", "Please enter last Name"},
                {"Ravi", "Kumar", "ravi@example", "Pune", "Goa", "274815", "274815", "y", "Please enter valid email"},
                {"Ravi", "Kumar", "ravi@example.com", "", "Goa", "274815", "274815", "y", "Please enter city"},
                {"Ravi", "Kumar", "ravi@example.com", "Pune", "Select state", "274815", "274815", "y", "Please select state"},
                {"Ravi", "Kumar", "ravi@example.com", "Pune", "Goa", "123456", "123456", "y", "Please don't set common password"},
                {"Ravi", "Kumar", "ravi@example.com", "Pune", "Goa", "274815", "274816", "y", "Repeat pass code does not match"},
                {"Ravi", "Kumar", "ravi@example.com", "Pune", "Goa", "274815", "274815", "n", "Please accept terms and conditions."},
                {"Ravi", "Kumar", "asha@example.com", "Pune", "Goa", "274815", "274815", "y", "Email ID is already registered."}};
        // The whole form is refilled for each row, so no row depends on what the previous one left
        // behind.
        for (String[] c : refused) {
            fill(signUp, c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7].equals("y"));
            signUp.findViewById(R.id.register).performClick();
            // A refusal may come as a toast or as a dialog, so either one ends the wait.
            // String.valueOf turns a missing toast into "null" instead of throwing.
            pumpUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(c[8]) || dialog(c[8]) != null);
            // Clearing the toast and hiding the dialogs stops the next row from matching a stale
            // message. dialog() skips hidden dialogs because isShowing is then false.
            ShadowToast.reset();
            for (Dialog d : ShadowDialog.getShownDialogs()) d.hide();
        }
        // None of the refused submissions started another screen.
        assertNull(nextStarted(signUp));
        // A hyphen in the mail domain is a valid address.
        fill(signUp, "Ravi", "Kumar", "ravi@my-mail.com", "Pune", "Goa", "274815", "274815", true);
        signUp.findViewById(R.id.register).performClick();
        awaitStarted(signUp, MainActivity.class);
    }

    @Test
    public void signsInStoringTheUsersDetailsWithLinksAndShowHide() throws Exception {
        // The registered user's passcode is 482916, used for the sign-in below.
        registeredUser();
        SignIn signIn = open(SignIn.class, new Intent());
        signIn.findViewById(R.id.signup).performClick();
        // nextStarted consumes the started Intent, so the following check sees only what the
        // forgot link opens.
        assertEquals(GetStarted.class.getName(), nextStarted(signIn).getComponent().getClassName());
        signIn.findViewById(R.id.forgot_text).performClick();
        assertEquals(ForgotPasscode.class.getName(), nextStarted(signIn).getComponent().getClassName());
        EditText box = signIn.findViewById(R.id.otp1);
        // The show and hide views switch the first passcode box between plain and masked text.
        signIn.findViewById(R.id.show).performClick();
        assertTrue(box.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        signIn.findViewById(R.id.hide).performClick();
        assertTrue(box.getTransformationMethod() instanceof PasswordTransformationMethod);

        signIn(signIn, "9876543210", "482916");
        awaitStarted(signIn, MainActivity.class);
        SharedPref pref = new SharedPref(signIn);
        // The id is "1" because the registered user is the only one in this test's fresh store.
        assertEquals("1", pref.getStringData(Global_Utils.user_id));
        assertEquals("Asha Rao 9876543210 asha@example.com", pref.getStringData(Global_Utils.fName) + " "
                + pref.getStringData(Global_Utils.lName) + " " + pref.getStringData(Global_Utils.mobileNumber)
                + " " + pref.getStringData(Global_Utils.email));
    }

    @Test
    public void forgotPasscodeByMobileSetsOneThatSignsInWhereTheOldFails() throws Exception {
        registeredUser();
        ForgotPasscode forgot = open(ForgotPasscode.class, new Intent());
        EditText phone = forgot.findViewById(R.id.phone_number_edt);
        // This number is not registered, so the server refuses it and no OTP screen follows.
        phone.setText("9000000000");
        forgot.findViewById(R.id.generate_otp).performClick();
        pumpUntil(() -> dialog("Please enter your registered mobile number.") != null);
        // After the error reply, no progress dialog is still showing.
        assertTrue(noProgressShowing());
        phone.setText("9876543210");
        forgot.findViewById(R.id.generate_otp).performClick();

        MobileOTP otp = open(MobileOTP.class, awaitStarted(forgot, MobileOTP.class));
        String sent = server.store().sentOtp("9876543210");
        // The same wrong-code choice as in registration, guaranteed to differ from the sent code.
        type(otp.findViewById(R.id.pinview), sent.equals("1111") ? "2222" : "1111");
        otp.findViewById(R.id.next).performClick();
        pumpUntil(() -> dialog("OTP not verify.") != null);
        type(otp.findViewById(R.id.pinview), sent);
        otp.findViewById(R.id.next).performClick();

        // Opened from the forgot flow, the OTP screen leads to ChangePassCode instead of SignUp.
        ChangePassCode change = open(ChangePassCode.class, awaitStarted(otp, ChangePassCode.class));
        type(change.findViewById(R.id.p_pinview), "305917");
        type(change.findViewById(R.id.c_pinview), "305918");
        change.findViewById(R.id.submit).performClick();
        // A mismatch is caught on the screen itself, so the dialog is already up without pumping.
        assertTrue(dialog("Confirm password does not match to new password.") != null);
        type(change.findViewById(R.id.c_pinview), "305917");
        change.findViewById(R.id.submit).performClick();
        pumpUntil(() -> dialog("Passcode updated successfully.") != null);
        // Pressing OK starts SignIn, and the test opens it from that Intent.
        pressOk("Passcode updated successfully.");

        SignIn signIn = open(SignIn.class, nextStarted(change));
        // After the reset, the old passcode 482916 is refused.
        signIn(signIn, "9876543210", "482916");
        pumpUntil(() -> dialog("Invalid login detail.") != null);
        signIn(signIn, "9876543210", "305917");
        awaitStarted(signIn, MainActivity.class);
    }

    @Test
    public void forgotPasscodeByEmail() throws Exception {
        registeredUser();
        ForgotPasscode forgot = open(ForgotPasscode.class, new Intent());
        EditText email = forgot.findViewById(R.id.email);
        email.setText("nobody@example.com");
        forgot.findViewById(R.id.generate_otp).performClick();
        pumpUntil(() -> dialog("Please enter your registered email.") != null);
        email.setText("asha@example.com");
        forgot.findViewById(R.id.generate_otp).performClick();

        MobileOTP otp = open(MobileOTP.class, awaitStarted(forgot, MobileOTP.class));
        // After a resend the store holds the newest code for the email address, which is why it is
        // read after the dialog appears.
        otp.findViewById(R.id.resend_otp).performClick();
        pumpUntil(() -> dialog("OTP sent on your E-mail Id.") != null);
        type(otp.findViewById(R.id.pinview), server.store().sentOtp("asha@example.com"));
        otp.findViewById(R.id.next).performClick();
        ChangePassCode change = open(ChangePassCode.class, awaitStarted(otp, ChangePassCode.class));
        type(change.findViewById(R.id.p_pinview), "305917");
        type(change.findViewById(R.id.c_pinview), "305917");
        change.findViewById(R.id.submit).performClick();
        pumpUntil(() -> dialog("Passcode updated successfully.") != null);
        pressOk("Passcode updated successfully.");
        // As in the mobile flow, OK on the success dialog leads to SignIn.
        assertEquals(SignIn.class.getName(), nextStarted(change).getComponent().getClassName());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() brings the activity to resumed with its views laid out, ready to be clicked.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the activity has started the next screen, checks which, and returns its Intent. */
    static Intent awaitStarted(Activity activity, Class<?> screen) throws InterruptedException {
        // peek leaves the Intent in place, so nextStarted can consume it on the next line.
        pumpUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = nextStarted(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static boolean noProgressShowing() {
        // A ProgressDialog still showing means a request's wait has not been dismissed.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog && d.isShowing()) return false;
        return true;
    }

    static void type(Pinview pin, String digits) {
        // Each child of the Pinview is one digit box. A shorter string clears the remaining boxes,
        // so "12" in six boxes leaves four empty, and extra digits beyond the box count are
        // dropped.
        for (int i = 0; i < pin.getChildCount(); i++) {
            ((EditText) pin.getChildAt(i)).setText(i < digits.length() ? digits.substring(i, i + 1) : "");
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void signIn(SignIn signIn, String mobile, String passcode) {
        ((EditText) signIn.findViewById(R.id.phone_number_edt)).setText(mobile);
        int[] boxes = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6};
        // The passcode needs at least six characters, or substring throws.
        for (int i = 0; i < 6; i++) ((EditText) signIn.findViewById(boxes[i])).setText(passcode.substring(i, i + 1));
        signIn.findViewById(R.id.sign_in).performClick();
    }

    private static void fill(SignUp signUp, String first, String last, String email, String city, String state,
                             String passcode, String confirm, boolean terms) throws InterruptedException {
        Spinner states = signUp.findViewById(R.id.state);
        // The states spinner is filled from a server reply, so a count above 1 means more than the
        // first entry has arrived.
        pumpUntil(() -> states.getCount() > 1);
        ((EditText) signUp.findViewById(R.id.fname)).setText(first);
        ((EditText) signUp.findViewById(R.id.lname)).setText(last);
        ((EditText) signUp.findViewById(R.id.email)).setText(email);
        ((EditText) signUp.findViewById(R.id.city)).setText(city);
        // A state that is not in the list leaves the spinner's selection unchanged.
        for (int i = 0; i < states.getCount(); i++) if (states.getItemAtPosition(i).equals(state)) states.setSelection(i);
        type(signUp.findViewById(R.id.p_pinview), passcode);
        type(signUp.findViewById(R.id.c_pinview), confirm);
        ((CheckBox) signUp.findViewById(R.id.terms)).setChecked(terms);
    }
}
