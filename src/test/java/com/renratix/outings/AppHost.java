package com.renratix.outings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * Runs the app in its host (not a test: Surefire's default patterns don't match this class). It
 * starts the club server replacement on a free loopback port, stores that club's URL as the app's
 * base URL, launches the manifest's launcher intent and follows each activity the app starts, as a
 * device would. After the start and after every step it prints the screen's class and the texts it
 * shows; at the end it saves a PNG of the last screen.
 * <p>
 * mvn -B test -Dtest=AppHost [-Dhost.club=silver] [-Dhost.png=target/host/last.png] \
 * -Dhost.steps="tap:Log in;type:email_id=john@silver.example;type:password=silver123;tap:Login;nav;tap:Home;tapId:closeBtn"
 * <p>
 * Steps, separated by ';': tap:TEXT (the view showing that text), tapId:ID_NAME, type:ID_NAME=VALUE,
 * menu:ID_NAME (options menu item), nav (the toolbar's navigation button, e.g. the menu icon that
 * opens the drawer), back, open:ACTIVITY (a screen that nothing in the app starts, by its class
 * name in activities/), allow (Allow in the system's permission dialog), pick:FILE (the gallery
 * answers the pending pick with that photo).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void run() throws Exception {
        // Native graphics look up their JNI classes on first use and abort the process when two
        // threads do so at once (a photo's preview and its compression); a device does it at start.
        File none = File.createTempFile("host", ".jpg");
        android.graphics.BitmapFactory.decodeFile(none.getPath());
        none.delete();
        String club = System.getProperty("host.club", "silver");
        AppDriver d = new AppDriver(club);
        try {
            System.out.println("[host] club server replacement: " + d.server.clubUrl(club));
            d.launch();
            drawFrames(d);
            print(d, "launch");
            for (String step : System.getProperty("host.steps", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                int colon = step.indexOf(':');
                String op = colon < 0 ? step : step.substring(0, colon);
                String arg = colon < 0 ? "" : step.substring(colon + 1);
                switch (op) {
                    case "tap":
                        d.tap(arg);
                        break;
                    case "tapId":
                        d.tapId(arg);
                        break;
                    case "type":
                        int eq = arg.indexOf('=');
                        d.type(arg.substring(0, eq), arg.substring(eq + 1));
                        d.settle();
                        break;
                    case "menu":
                        d.menu(arg);
                        break;
                    case "nav":
                        tapToolbarNavigation(d);
                        break;
                    case "back":
                        d.back();
                        break;
                    case "open":
                        d.open(Class.forName("com.renratix.outings.activities." + arg).asSubclass(Activity.class));
                        break;
                    case "allow":
                        d.allow();
                        break;
                    case "pick":
                        d.pick(new File(arg));
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown step " + step);
                }
                drawFrames(d);
                print(d, step);
            }
            File png = new File(System.getProperty("host.png", "target/host/last.png"));
            d.screenshot(png);
            System.out.println("[host] last screen saved to " + png.getAbsolutePath());
        } finally {
            d.stop();
        }
    }

    /**
     * Draws the screen frame by frame for half a second after each step, as a device does: some
     * views move only while they are drawn (the drawer slides open in DrawerLayout.computeScroll).
     */
    private static void drawFrames(AppDriver d) {
        if (d.current() == null) {
            return;
        }
        View decor = d.current().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            decor.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        d.settle();
    }

    /** Taps the navigation button of the first shown toolbar that has one. */
    private static void tapToolbarNavigation(AppDriver d) {
        for (View root : d.roots()) {
            View button = navigationButton(root);
            if (button != null) {
                button.performClick();
                d.settle();
                return;
            }
        }
        throw new AssertionError("No toolbar with a navigation button on " + d.screen());
    }

    private static View navigationButton(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof Toolbar && ((Toolbar) v).getNavigationIcon() != null) {
            Toolbar t = (Toolbar) v;
            for (int i = 0; i < t.getChildCount(); i++) {
                if (t.getChildAt(i) instanceof ImageButton
                        && ((ImageButton) t.getChildAt(i)).getDrawable() == t.getNavigationIcon()) {
                    return t.getChildAt(i);
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View b = navigationButton(((ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    private static void print(AppDriver d, String step) {
        Activity a = d.current();
        System.out.println("[host] after " + step + ": " + (a == null ? "(no activity)" : a.getClass().getName()));
        if (d.toast() != null) {
            System.out.println("[host]   last toast: " + d.toast());
        }
        for (String t : d.texts()) {
            System.out.println("[host]   " + t.replace('\n', ' '));
        }
    }
}
