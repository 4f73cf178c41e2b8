/*
 * Starts Welcome from the package's launch intent, waits until its pager has an adapter, checks
 * for three slides and the "Plan your rides" text, then clicks get_started and sign_in and checks
 * which activity each click starts.
 */
package bralanor.com.cabuscopy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import bralanor.com.cabuscopy.AppTest;
import bralanor.com.cabuscopy.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: Welcome, opened as the launcher opens it, pages through the server's slides. */
public class WelcomeTest extends AppTest {

    @Test
    public void showsTheServersSlidesAndOpensSignUpAndSignIn() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("bralanor.com.cabuscopy");
        Welcome welcome = (Welcome) Robolectric.buildActivity(Welcome.class, launch).setup().get();
        ViewPager pager = welcome.findViewById(R.id.pager);
        // The page count and slide text below can be read only once the adapter is set, so the
        // test waits for it.
        pumpUntil(() -> pager.getAdapter() != null);

        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(shows(pager, "Plan your rides"));

        // Each click is followed at once by its own check of the next started activity, so a click
        // and its check must stay paired.
        welcome.findViewById(R.id.get_started).performClick();
        assertEquals(GetStarted.class.getName(), nextStarted(welcome).getComponent().getClassName());
        welcome.findViewById(R.id.sign_in).performClick();
        assertEquals(SignIn.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }
}
