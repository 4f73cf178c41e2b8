/*
 * Tests MyProfile and the screens it opens, signed in as the seeded user, using AccountTest's
 * helpers to open activities, read and type text, and wait for started intents. Saving runs local
 * checks in a fixed order, gender, then date of birth, then location, and shows a dialog for the
 * first one that fails. A change of phone number goes through MobileOTP, with the code read from
 * the server's store. The menu helper opens the "more" popup and returns the intent started by the
 * chosen item.
 */
package bralanor.com.cabuscopy.activity;

import static bralanor.com.cabuscopy.activity.AccountTest.awaitStarted;
import static bralanor.com.cabuscopy.activity.AccountTest.noProgressShowing;
import static bralanor.com.cabuscopy.activity.AccountTest.open;
import static bralanor.com.cabuscopy.activity.AccountTest.text;
import static bralanor.com.cabuscopy.activity.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import bralanor.com.cabuscopy.AppTest;
import bralanor.com.cabuscopy.Global_Utils;
import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.sharedpreference.SharedPref;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The profile, opened from the home screen's menu, as the signed-in user. */
public class ProfileTest extends AppTest {

    @Test
    public void savesDetailsAfterItsChecksAndShowsThemNextTime() throws Exception {
        signedInUser();
        MyProfile profile = open(MyProfile.class, new Intent());
        // Waits for the server's profile to fill the phone field before the other fields are read.
        pumpUntil(() -> text(profile, R.id.phone_number_edt).equals("9876543210"));
        assertEquals("Asha Rao asha@example.com", text(profile, R.id.fname) + " " + text(profile, R.id.lname)
                + " " + text(profile, R.id.email));
        // Each save below stops at the first missing field, so the dialogs come in the order
        // gender, date of birth, location.
        profile.findViewById(R.id.save).performClick();
        assertTrue(dialog("Please select gender") != null);
        ((RadioButton) profile.findViewById(R.id.radioFemale)).setChecked(true);
        profile.findViewById(R.id.save).performClick();
        assertTrue(dialog("Please select date of birth") != null);
        profile.findViewById(R.id.cal).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's maximum date is no later than now, so a future birth date can't be picked.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // Months are zero-based in DatePickerDialog, so 2 is March, giving 5 March 2000.
        picker.updateDate(2000, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pumpUntil(() -> text(profile, R.id.dob_tv).equals("5 March 2000"));
        profile.findViewById(R.id.save).performClick();
        assertTrue(dialog("Please enter location") != null);

        ((EditText) profile.findViewById(R.id.location)).setText("Pune");
        ((EditText) profile.findViewById(R.id.gst)).setText("27ABCDE1234F1Z5");
        profile.findViewById(R.id.save).performClick();
        pumpUntil(() -> dialog("Profile updated successfully.") != null);
        assertTrue(noProgressShowing());

        MyProfile again = open(MyProfile.class, new Intent());
        pumpUntil(() -> text(again, R.id.location).equals("Pune"));
        // Loaded back from the server the date shows a two-digit day, 05 March 2000, unlike the 5
        // March 2000 shown right after picking.
        assertEquals("27ABCDE1234F1Z5 05 March 2000", text(again, R.id.gst) + " " + text(again, R.id.dob_tv));
        assertTrue(((RadioButton) again.findViewById(R.id.radioFemale)).isChecked());
    }

    @Test
    public void editsDetailsWithAnOtpAndComesBackShowingThem() throws Exception {
        signedInUser();
        ActivityController<MyProfile> controller = Robolectric.buildActivity(MyProfile.class).setup();
        MyProfile profile = controller.get();
        pumpUntil(() -> text(profile, R.id.phone_number_edt).equals("9876543210"));
        EditProfile edit = open(EditProfile.class, menu(profile, R.id.menu_edit));
        assertEquals("Asha", text(edit, R.id.fname));
        ((EditText) edit.findViewById(R.id.fname)).setText("");
        edit.findViewById(R.id.save).performClick();
        assertTrue(dialog("Please enter full name") != null);
        // The pump gives any request time to arrive before the store is checked for an OTP sent to
        // the old number.
        pump(500);
        assertNull(server.store().sentOtp("9876543210"));
        ((EditText) edit.findViewById(R.id.fname)).setText("Asha");
        ((EditText) edit.findViewById(R.id.lname)).setText("Menon");
        ((EditText) edit.findViewById(R.id.phone_number_edt)).setText("9811122233");
        ((EditText) edit.findViewById(R.id.city)).setText("Panaji");
        // state is a Spinner whose entries arrive later, so select waits for them.
        select(edit.findViewById(R.id.state), "Goa");
        edit.findViewById(R.id.save).performClick();

        // Changing the number starts MobileOTP; the code typed is the one the server stored for
        // the new number.
        MobileOTP otp = open(MobileOTP.class, awaitStarted(edit, MobileOTP.class));
        type(otp.findViewById(R.id.pinview), server.store().sentOtp("9811122233"));
        otp.findViewById(R.id.next).performClick();
        pumpUntil(() -> dialog("Profile updated successfully.") != null);
        pressOk("Profile updated successfully.");
        awaitStarted(otp, MyProfile.class);
        // The first MyProfile is still held by its controller; pausing and resuming it reloads the
        // updated details.
        controller.pause().resume();
        pumpUntil(() -> text(profile, R.id.phone_number_edt).equals("9811122233"));
        assertEquals("Menon Panaji Goa", text(profile, R.id.lname) + " " + text(profile, R.id.location)
                + " " + text(profile, R.id.state));

        EditProfile editAgain = open(EditProfile.class, menu(profile, R.id.menu_edit));
        Spinner state = editAgain.findViewById(R.id.state);
        // The edit screen must preselect the saved state, Goa.
        pumpUntil(() -> "Goa".equals(state.getSelectedItem()));
        editAgain.findViewById(R.id.change_passcode).performClick();
        Intent change = awaitStarted(editAgain, ChangePassCode.class);
        // The passcode screen receives the new number and the type "mobile".
        assertEquals("9811122233 mobile", change.getStringExtra("mobile") + " " + change.getStringExtra("type"));
    }

    @Test
    public void logOutOpensSignInAndForgetsTheUser() throws Exception {
        signedInUser();
        MyProfile profile = open(MyProfile.class, new Intent());
        // Logging out starts SignIn and clears the stored user_id to an empty string, after which
        // a fresh profile load is refused with "Invalid User Id".
        assertEquals(SignIn.class.getName(), menu(profile, R.id.menu_logout).getComponent().getClassName());
        assertEquals("", new SharedPref(profile).getStringData(Global_Utils.user_id));
        open(MyProfile.class, new Intent());
        pumpUntil(() -> dialog("Invalid User Id") != null);
    }

    /** Opens the "more" menu, picks the item and returns the screen it started. */
    private static Intent menu(MyProfile profile, int item) {
        profile.findViewById(R.id.more).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        return nextStarted(profile);
    }

    private static void select(Spinner spinner, String item) throws InterruptedException {
        // Waits until the spinner holds more than one entry; every match is then selected in turn,
        // so the last match wins, and an absent item leaves the selection unchanged.
        pumpUntil(() -> spinner.getCount() > 1);
        for (int i = 0; i < spinner.getCount(); i++) if (spinner.getItemAtPosition(i).equals(item)) spinner.setSelection(i);
    }
}
