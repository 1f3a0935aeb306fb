/*
 * Launches the app through the launcher intent of its manifest under Robolectric and waits on the
 * first screen. Then it saves a PNG of the window and prints what is visible as an indented tree.
 * The wait loop steps the main looper while image loading runs on other threads. It stops on one
 * of two conditions: picturesShown or dialogs. Afterwards print walks the same view tree that
 * countPictures walked, and dialog windows are printed after the main window because they are
 * separate windows.
 */
package com.lanvetra.jigsaw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would, with Robolectric as the host: MainApplication, then the
 * activity of the manifest's MAIN/LAUNCHER intent, which loads its data. Writes a PNG of the
 * window to target/launch-app.png and prints what the screen shows.
 * Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    /**
     * This is an upper bound only. If neither stop condition is met in time, the test still draws
     * and prints whatever the window holds; it does not fail.
     */
    private static final long WAIT_MS = 15_000;

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Providers are started before the activity is built, as on a device, where they start
        // with the application and ahead of any activity.
        Hosts.startProviders();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is taken from the package manager's launch intent rather than named here, so
        // the test follows whichever activity the manifest marks MAIN/LAUNCHER.
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the decor view is laid
        // out and has a size before it is drawn below.
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        View window = activity.getWindow().getDecorView();

        long deadline = System.currentTimeMillis() + WAIT_MS;
        // The loop ends at the deadline, once every visible picture has loaded, or as soon as any
        // dialog fragment shows, whichever comes first.
        while (System.currentTimeMillis() < deadline && !picturesShown(window) && dialogs(activity).isEmpty()) {
            // the app's clock runs as the host's does
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives background image threads time to finish between looper steps.
            Thread.sleep(50);
        }

        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Under native graphics mode, draw renders real pixels into this bitmap, sized to the
        // laid-out window.
        window.draw(new Canvas(bitmap));
        File png = new File("target/launch-app.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + screen.getSimpleName() + "; the screen shows:");
        print(window, "  ");
        for (DialogFragment dialog : dialogs(activity)) {
            System.out.println("  and over it a dialog:");
            print(dialog.getDialog().getWindow().getDecorView(), "    ");
        }
        System.out.println("Picture of the window: " + png.getAbsolutePath());
    }

    /**
     * A DialogFragment counts only while getDialog() returns a dialog, so one with no dialog is
     * left out.
     */
    private static List<DialogFragment> dialogs(Activity activity) {
        List<DialogFragment> dialogs = new ArrayList<>();
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                dialogs.add((DialogFragment) fragment);
            }
        }
        return dialogs;
    }

    /** True once there is at least one picture and every picture on screen has loaded. */
    private static boolean picturesShown(View view) {
        int[] counts = new int[2];
        countPictures(view, counts);
        // Example: three laid-out visible ImageViews with two drawables give {3, 2}, which is
        // false. A screen with no pictures is false too, so it keeps the loop waiting.
        return counts[0] > 0 && counts[0] == counts[1];
    }

    /**
     * counts[0] counts visible, laid-out ImageViews and counts[1] those that have a drawable. A
     * view that is not VISIBLE cuts off its whole subtree.
     */
    private static void countPictures(View view, int[] counts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Width 0 leaves out images not yet laid out, so they do not count against the total.
        if (view instanceof ImageView && view.getWidth() > 0) {
            counts[0]++;
            if (((ImageView) view).getDrawable() != null) {
                counts[1]++;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                countPictures(((ViewGroup) view).getChildAt(i), counts);
            }
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String next = indent;
        // Empty texts and images without a drawable print nothing. Their ViewGroup children are
        // still visited at the same indent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(indent + "[picture " + view.getWidth() + "x" + view.getHeight() + "]");
        } else if (view instanceof ViewGroup && view.getId() != View.NO_ID && view.getWidth() > 0) {
            next = indent + "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), next);
            }
        }
    }
}
