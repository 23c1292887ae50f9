package com.renratix.outings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.konnectserver.KonnectConstants;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Constants;
import com.renratix.outings.support.Utils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import clubserver.ClubServer;
import clubserver.Js;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Runs the app under Robolectric the way a device would: it launches activities, follows each
 * activity that the app starts, hands results back, and lets the replies of the server
 * replacement (stubs/server) arrive on the main looper. Intents for other apps (browser, dialer)
 * are recorded in {@link #external}.
 */
public class AppDriver {
    public final ClubServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<Intent> external = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> startIntents = new ArrayList<>();
    /** The start intents of the screens that were started for a result. */
    private final List<Intent> forResult = new ArrayList<>();

    /** Starts the server replacement on a free loopback port and points the app at a club. */
    public AppDriver(String club) {
        server = ClubServer.start(0);
        String url = server.clubUrl(club);
        Utils.setBaseUrl(app, url);
        Constants.BASE_URL = url;
        KonnectConstants.BASE_URL = server.baseUrl();
        Constants.PUSHER_HOST = "127.0.0.1";
        Constants.PUSHER_WS_PORT = server.pusherPort();
        ServerCom.setInstanceAsNull();
        com.renratix.outings.konnectserver.KonnectServerCom.setInstanceAsNull();
    }

    public void stop() {
        server.stop();
    }

    /** Starts the app from the manifest's launcher intent. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return launch(intent);
    }

    public Activity launch(Intent intent) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(intent), intent);
        stack.add(c);
        startIntents.add(intent);
        c.setup();
        settle();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app run until its requests are answered and no started activity is left. */
    public void settle() {
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 16; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            boolean moved = follow();
            boolean busy = running() > 0;
            quiet = (moved || busy) ? 0 : quiet + 1;
            if (busy) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Virtual time for timers such as the splash's delay has passed in the loop above.
        for (int i = 0; i < 16 && running() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private int running() {
        int n = 0;
        for (String holder : new String[]{"com.renratix.outings.servercom.ServerCom",
                "com.renratix.outings.konnectserver.KonnectServerCom"}) {
            n += runningCalls(holder);
        }
        return n + shopCalls();
    }

    /** Calls of the shop client (the Shopify stand-in) that GoClub built, if any. */
    private static int shopCalls() {
        try {
            Object client = com.renratix.outings.application.GoClub.getBuyClient();
            if (client == null) {
                return 0;
            }
            Field f = client.getClass().getDeclaredField("httpClient");
            f.setAccessible(true);
            OkHttpClient http = (OkHttpClient) f.get(client);
            return http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }

    private static int runningCalls(String className) {
        try {
            Class<?> cls = Class.forName(className);
            Field inst = cls.getDeclaredField("instance");
            inst.setAccessible(true);
            Object o = inst.get(null);
            if (o == null) {
                return 0;
            }
            Field rf = cls.getDeclaredField("retrofit");
            rf.setAccessible(true);
            Retrofit r = (Retrofit) rf.get(o);
            if (r == null) {
                return 0;
            }
            OkHttpClient client = (OkHttpClient) r.callFactory();
            return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** Launches the next activity that the app started, or goes back from a finished one. */
    private boolean follow() {
        Activity top = current();
        if (top == null) {
            return false;
        }
        // Each start is logged with its request code (-1 for a plain startActivity) beside the intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult logged = shadowOf(top).getNextStartedActivityForResult();
        Intent next = shadowOf(top).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next != null) {
            if (next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                external.add(next);
                return true;
            }
            next = copied(next);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(next), next);
            if (!top.isFinishing()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(c);
            startIntents.add(next);
            if (logged != null && logged.requestCode >= 0) {
                forResult.add(next);
            }
            c.setup();
            return true;
        }
        if (top.isFinishing() && stack.size() > 0) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            Intent started = startIntents.remove(startIntents.size() - 1);
            int code = shadowOf(done.get()).getResultCode();
            Intent data = shadowOf(done.get()).getResultIntent();
            done.pause().stop().destroy();
            // Finished activities further down (a splash that finished on start) are dropped.
            while (!stack.isEmpty() && current().isFinishing()) {
                stack.remove(stack.size() - 1).destroy();
                startIntents.remove(startIntents.size() - 1);
            }
            if (!stack.isEmpty()) {
                Activity below = current();
                try {
                    // Only a screen started for a result returns one (Dexter's permission screen doesn't).
                    if (forResult.remove(started)) {
                        shadowOf(below).receiveResult(started, code, data);
                    }
                } catch (RuntimeException notStartedForResult) {
                    // The finished screen was not started for a result by the one below.
                }
                stack.get(stack.size() - 1).restart().start().resume();
            }
            return true;
        }
        return false;
    }

    /** The intent as the started activity gets it on a device: its extras go through a Parcel. */
    private static Intent copied(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The roots of what is on screen: the top activity, then its shown dialogs, newest last. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** Every text shown, top activity first, dialogs after it. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) {
            collectTexts(root, out);
        }
        return out;
    }

    public String screen() {
        return String.join(" | ", texts());
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), out);
            }
        }
    }

    /** The shown view whose text is exactly {@code text}, in the newest dialog first. */
    public View find(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("No view shows \"" + text + "\" on " + screen());
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The shown view with the id of that name, in the newest dialog first. */
    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("No view with id " + idName + " on " + screen());
    }

    /** Taps the view that shows {@code text} (or its nearest clickable parent). */
    public void tap(String text) {
        click(find(text));
    }

    public void tapId(String idName) {
        click(view(idName));
    }

    /** Clicks as a finger does: a disabled view takes no tap. */
    private void click(View v) {
        if (!v.isEnabled()) {
            throw new AssertionError("Disabled, takes no tap: " + v + " on " + screen());
        }
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) {
            if (c.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            c = (View) c.getParent();
        }
        (c.isClickable() ? c : v).performClick();
        settle();
    }

    /** Types into the EditText with that id, or the first EditText inside the view with that id. */
    public void type(String idName, String value) {
        EditText e = firstEdit(view(idName));
        if (e == null) {
            throw new AssertionError("No text field in " + idName);
        }
        e.setText(value);
    }

    private static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEdit(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Picks an options-menu item of the top activity by its id name. */
    public void menu(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        androidx.appcompat.widget.Toolbar toolbar = null;
        for (View root : roots()) {
            toolbar = toolbar != null ? toolbar : toolbarWith(root, id);
        }
        if (toolbar != null) {
            toolbar.getMenu().performIdentifierAction(id, 0);
        } else {
            android.view.Menu options = shadowOf(current()).getOptionsMenu();
            if (options == null || options.findItem(id) == null) {
                throw new AssertionError("No menu item " + idName + " on " + screen());
            }
            shadowOf(current()).clickMenuItem(id);
        }
        settle();
    }

    /** Picks the item shown as {@code item} in the newest list dialog. */
    public void choose(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (find(list.getAdapter().getView(i, null, list), item) != null) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                settle();
                return;
            }
        }
        throw new AssertionError("No " + item + " in the dialog");
    }

    /** The seed's member with that id is stored as after an earlier log-in; the app starts at Home. */
    public void home(String club, int memberId) {
        Utils.setUser(app, new Gson().fromJson(Js.findById(server.store().list(club, "members"), memberId), UserObject.class));
        launchHome();
    }

    /** The stored member, past the first log-in, starts the app (splash) and reaches Home. */
    public void launchHome() {
        Utils.setFirstLogin(app, false);
        // The FCM token fetch needs Play services' transport, which is not here.
        Utils.setDeviceRegistered(app, true);
        launch();
        if (!(current() instanceof MainActivity)) {
            throw new AssertionError("Not at Home: " + current() + " " + screen());
        }
    }

    /** Logs a member in at the server replacement and stores the user, as the log-in dialog does. */
    public void storeUser(String club, String email, String password) {
        String body = "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}";
        okhttp3.Request login = new okhttp3.Request.Builder().url(server.clubUrl(club) + "api/v1/club_members/member_login")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body)).build();
        try {
            String json = new OkHttpClient().newCall(login).execute().body().string();
            Utils.setUser(app, new com.google.gson.Gson().fromJson(json, com.renratix.outings.objects.UserObject.class));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static androidx.appcompat.widget.Toolbar toolbarWith(View v, int itemId) {
        if (v instanceof androidx.appcompat.widget.Toolbar
                && ((androidx.appcompat.widget.Toolbar) v).getMenu().findItem(itemId) != null) {
            return (androidx.appcompat.widget.Toolbar) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                androidx.appcompat.widget.Toolbar t = toolbarWith(g.getChildAt(i), itemId);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Starts a screen that nothing in the app starts, by its intent, from the screen on top. */
    public void open(Class<? extends Activity> screen) {
        current().startActivity(new Intent(current(), screen));
        settle();
    }

    /** Taps Allow in the system's permission dialog: grants what the top screen asked for. */
    public void allow() {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // PERMISSION_GRANTED is 0, so a new array grants each one.
        current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        settle();
    }

    /**
     * Answers the newest intent for another app (a gallery's pick) with this photo, as the
     * gallery does: a content Uri whose row holds the file's path (the host's own "media" provider
     * holds no rows).
     */
    public void pick(File photo) {
        android.net.Uri uri = android.net.Uri.parse("content://gallery/images/" + photo.getName());
        org.robolectric.fakes.RoboCursor row = new org.robolectric.fakes.RoboCursor();
        row.setColumnNames(java.util.Collections.singletonList(android.provider.MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{photo.getPath()}});
        shadowOf(app.getContentResolver()).setCursor(uri, row);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new java.io.FileInputStream(photo);
            } catch (java.io.FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        shadowOf(current()).receiveResult(external.get(external.size() - 1), Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    /** The current screen is destroyed and created again from its saved state, as on a rotation. */
    public void recreate() {
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    public void back() {
        current().onBackPressed();
        settle();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Draws the top activity's window into a PNG (needs @GraphicsMode(NATIVE)). */
    public void screenshot(File file) throws Exception {
        View root = current().getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                d.getWindow().getDecorView().draw(new Canvas(bitmap));
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
