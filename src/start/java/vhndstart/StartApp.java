/*
 * The start, with Robolectric as the app's host: starts the server stand-in on 127.0.0.1 and
 * points the app at it, launches the activity that the manifest declares as MAIN/LAUNCHER, lets
 * its start-up run, prints the texts its screen shows and writes the screen to target/start.png.
 */
package vhndstart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import vhndstub.VhndServer;

/**
 * Runs as a JUnit test so that Robolectric hosts the app; native graphics mode makes draw produce
 * real pixels for the PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is started and vhnd.server is set before any activity is built, so the
        // start-up calls go to it.
        VhndServer server = VhndServer.start(0);
        System.setProperty("vhnd.server", "http://127.0.0.1:" + server.port());
        try {
            // The launcher activity is looked up through this package's MAIN/LAUNCHER filter, and
            // the first match is taken; with no match, get(0) throws.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
            Class<? extends Activity> launcherClass = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            // setup() drives create, start, postCreate, resume and visible, so the screen is fully
            // shown before the looper is run.
            Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
            // The start-up's server calls run in the background; their replies come back on the main looper
            for (int i = 0; i < 40; i++) {
                // Forty rounds of idle plus a 100 ms sleep give background work about four
                // seconds; each idle runs the replies posted so far.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            // A last idle runs anything posted during the final sleep.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Started " + launcherClass.getName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            // An exact 480 by 800 measure and layout gives the views their sizes before they are
            // drawn into the bitmap of the same size.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist; try-with-resources closes the file.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to target/start.png");
        } finally {
            // The server is stopped even if launching or drawing throws.
            server.stop();
        }
    }

    /**
     * Walks the tree depth first and prints each visible TextView, buttons and edit fields
     * included, with its text, or its hint in brackets when the text is empty. A view that is not
     * VISIBLE returns at once, so its whole subtree is skipped.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
