/*
 * Finds the launcher activity through the package manager rather than a fixed class, sets it up
 * under Robolectric, and lets its main looper and background threads run for a configured time. It
 * then prints every visible non-empty text in the window and draws the decor view into a PNG file.
 * dump walks the view tree depth first and does not enter invisible subtrees.
 */
package bralanor.com.cabuscopy;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: launches the manifest's MAIN/LAUNCHER activity under Robolectric against the
 * running backend replacement (-Dcabus.baseUrl, default this machine's port 8085), runs its main
 * looper for -Dlaunch.seconds (default 3), prints the visible texts and saves
 * target/screenshots/launch.png. Run it with `mvn -q test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent resolves the manifest's MAIN/LAUNCHER entry, and its component gives
        // the class name that is loaded reflectively below.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Launching " + cls.getName());
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // is laid out before it is drawn.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup()) {
            // Long.getLong reads the system property, falling back to 3, so the default run lasts
            // 3 * 1000 = 3000 ms and -Dlaunch.seconds=5 gives 5000 ms.
            long end = System.currentTimeMillis() + Long.getLong("launch.seconds", 3) * 1000;
            while (System.currentTimeMillis() < end) {
                // idleFor moves the paused looper's clock on by 100 ms so delayed posts become
                // due. The real sleep gives network threads time to deliver their replies to the
                // looper.
                shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(50);
            }
            View root = c.get().getWindow().getDecorView();
            dump(root);
            // The bitmap takes the decor view's laid-out size. At xhdpi (density 2.0), the 360x640
            // dp qualifiers come to about 720x1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screenshots");
            dir.mkdirs();
            File file = new File(dir, "launch.png");
            try (OutputStream out = new FileOutputStream(file)) {
                // The PNG format is lossless, so the quality value of 100 does not change the
                // output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        }
    }

    private static void dump(View v) {
        // A view that is not VISIBLE ends the walk for all of its children, the same rule
        // AppTest.shows uses.
        if (v.getVisibility() != View.VISIBLE) return;
        // Prefixing the simple class name lets the printed list tell a Button's text apart from a
        // plain TextView's.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }
}
