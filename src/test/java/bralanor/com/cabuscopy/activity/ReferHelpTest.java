/*
 * Drives the referral, help desk, FAQ and information screens under Robolectric, checking what
 * each screen shows and which intent it starts. Most tests sign a user in and seed server data
 * through api() before building the activity. The screens fill in their content after setup
 * returns, so pumpUntil is polled until the expected text appears. Message popups are found
 * through ShadowDialog's latest dialog, so each popup check must follow the click that shows it
 * and come before any later dialog opens.
 */
package bralanor.com.cabuscopy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;
import bralanor.com.cabuscopy.AppTest;
import bralanor.com.cabuscopy.R;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Refer and encash, the help desk, the FAQ and the information pages. */
public class ReferHelpTest extends AppTest {

    /** Waits for the message popup to show the text, then returns it. */
    private static Dialog popup(String text) throws Exception {
        // Polls instead of checking once because the message can be set after the dialog appears.
        // The dialog counts only when it is showing, has a message view, and that message matches
        // the text exactly.
        pumpUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.message) != null
                    && ((TextView) d.findViewById(R.id.message)).getText().toString().equals(text);
        });
        // Fetches the latest dialog again after the wait; it is the one carrying the text as long
        // as no other dialog opened in between.
        return ShadowDialog.getLatestDialog();
    }

    /** A friend who signed up with the user's referral code and has ridden on the given past days. */
    private void friendRode(int days) throws Exception {
        // The friend is registered with "CAB1001", the code the first test reads as the signed-in
        // user's own, so this call must come after signedInUser.
        api().register("Ravi", "K", "ravi@example.com", "9123456780", "135790", "CAB1001", null, null, null).execute();
        // The friend is user "2", while the signed-in user is "1", as balance("1") shows below;
        // money is added first so the ride can be paid.
        addMoney("2", "500");
        // Runs from `days` days ago to yesterday, so every day is already past: friendRode(2)
        // covers two days and counts as 2 completed rides, and friendRode(1) covers only
        // yesterday, which is 1 ride.
        addRide("2", "1", 1, LocalDate.now().minusDays(days), LocalDate.now().minusDays(1), "MG Road", 12.97, 77.59, "MG Road", 12.97, 77.59);
    }

    @Test
    public void referShowsCodeAndCountSharesAndEncashes() throws Exception {
        signedInUser();
        // Two past days give a count of 2, the minimum at which encash is enabled.
        friendRode(2);
        ReferCabUs refer = Robolectric.buildActivity(ReferCabUs.class).setup().get();
        TextView encash = refer.findViewById(R.id.encash);
        // The count arrives after setup, so the enabled state is only checked once it shows.
        pumpUntil(() -> shows(refer.findViewById(R.id.completed_rides), "2 rides completed."));
        assertEquals("CAB1001", ((TextView) refer.findViewById(R.id.referal_code)).getText().toString());
        assertTrue(encash.isEnabled());

        refer.findViewById(R.id.invite).performClick();
        // The share intent's text must end with the user's own referral code.
        Intent share = nextStarted(refer);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("CAB1001"));

        encash.performClick();
        // Encashing 2 rides pays Rs. 50.00. Afterwards the count resets to none, the button is
        // disabled, and user "1"'s wallet holds 50.00.
        popup("Rs. 50.00 added to your wallet.").findViewById(R.id.ok).performClick();
        pumpUntil(() -> shows(refer.findViewById(R.id.completed_rides), "No ride completed yet."));
        assertFalse(encash.isEnabled());
        assertEquals("50.00", balance("1"));
    }

    @Test
    public void encashIsRefusedBelowTwoRides() throws Exception {
        signedInUser();
        // A single past day gives one completed ride, one short of the minimum.
        friendRode(1);
        ReferCabUs refer = Robolectric.buildActivity(ReferCabUs.class).setup().get();
        TextView encash = refer.findViewById(R.id.encash);
        pumpUntil(() -> shows(refer.findViewById(R.id.completed_rides), "1 ride completed."));
        assertFalse(encash.isEnabled());
        // View.performClick calls the listener even on a disabled view, so this still reaches the
        // refusal message; the screen must stay open.
        encash.performClick();
        popup("Minimum 2 completed rides required.");
        assertFalse(refer.isFinishing());
    }

    @Test
    public void helpDeskRefusesEmptyFieldsAndConfirmsATicket() throws Exception {
        signedInUser();
        HelpDesk help = Robolectric.buildActivity(HelpDesk.class).setup().get();
        // With nothing filled in, the first check to fail is the reason type.
        help.findViewById(R.id.submit).performClick();
        popup("Please select reason type.").findViewById(R.id.ok).performClick();

        ((Spinner) help.findViewById(R.id.reason)).setSelection(2);
        // With a reason chosen but no comment, the next refusal shows and the screen stays open.
        help.findViewById(R.id.submit).performClick();
        popup("Please enter reason and comment.").findViewById(R.id.ok).performClick();
        assertFalse(help.isFinishing());

        ((TextView) help.findViewById(R.id.comment)).setText("Refund not shown in wallet");
        help.findViewById(R.id.submit).performClick();
        // A complete ticket shows a confirmation; the screen finishes only when its OK is tapped,
        // not on submit.
        Dialog done = popup("Your request has been submitted.");
        assertFalse(help.isFinishing());
        done.findViewById(R.id.ok).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void faqListsQuestionsAndOpensOneAnswerAtATime() throws Exception {
        signedInUser();
        FAQ faq = Robolectric.buildActivity(FAQ.class).setup().get();
        ExpandableListView list = faq.findViewById(R.id.lvExp);
        // The adapter is set after setup, so the test waits for it before counting groups.
        pumpUntil(() -> list.getExpandableListAdapter() != null);
        // Four question groups; a collapsed group still shows its question.
        assertEquals(4, list.getExpandableListAdapter().getGroupCount());
        assertTrue(shows(list, "When is my wallet charged?"));

        list.expandGroup(0);
        // pump(50) lets the list lay out the expanded answer before its text is searched.
        pump(50);
        assertTrue(shows(list, "base fare plus a rate per km"));
        // Expanding a second group collapses the first, so only one answer is visible at a time.
        list.expandGroup(1);
        pump(50);
        assertFalse(list.isGroupExpanded(0));
        assertTrue(shows(list, "When a ride is booked"));
        assertFalse(shows(list, "base fare plus a rate per km"));
    }

    @Test
    public void eachInformationPageOpensWithItsText() throws Exception {
        // No sign-in here: these pages open without a user.
        PolicyTop top = Robolectric.buildActivity(PolicyTop.class).setup().get();
        int[] rows = {R.id.privacy, R.id.terms, R.id.cancellation};
        Class<?>[] pages = {Privacy_Policy.class, Terms_Condition.class, Cancellation.class};
        // rows[i] and pages[i] are paired by index, so both arrays must stay in the same order.
        for (int i = 0; i < rows.length; i++) {
            top.findViewById(rows[i]).performClick();
            assertEquals(pages[i].getName(), nextStarted(top).getComponent().getClassName());
        }
        Object[][] expected = {{AboutUs.class, "CabUs books your daily rides"}, {Privacy_Policy.class, "We keep your name"},
                {Terms_Condition.class, "agree to pay"}, {Cancellation.class, "discontinue a ride plan"},
                {PrivacyPolicy.class, "We do not sell your data."}, {InfoScreen.class, "Plan your routine"},
                {GenerateOTP.class, "An OTP will be sent"}, {EmailVarification.class, "verify your email"}};
        for (Object[] page : expected) {
            // The cast is unchecked because the array holds plain Objects; every class listed must
            // be an Activity.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) page[0]).setup().get();
            View about = screen.findViewById(R.id.about);
            // The text is searched under the view with id about when the screen has one, otherwise
            // in the whole window; page[0] + "" names the failing class in the message.
            assertTrue(page[0] + "", shows(about != null ? about : screen.getWindow().getDecorView(), (String) page[1]));
        }
        Demo demo = Robolectric.buildActivity(Demo.class).setup().get();
        // Demo shows a calendar rather than text, so only the calendar's visibility is checked.
        assertTrue(demo.findViewById(R.id.calendarView).isShown());
    }
}
