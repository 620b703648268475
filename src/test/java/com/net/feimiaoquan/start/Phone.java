package com.net.feimiaoquan.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01152A;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01206_2;
import com.net.feimiaoquan.redirect.resolverA.uiface.HomeActivity01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.Login_01165;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test-side driver that plays the phone for the start command and the tests: launches activities
 * from the intents the app starts, runs the main looper while the app's background threads work,
 * reads what a screen shows, and makes and logs in users the way the app does.
 */
public final class Phone {

    /** The password of the users the tests make. */
    public static final String PASSWORD = "abc123";

    private Phone() {
    }

    /** The manifest's launcher intent, as the home screen would send it. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        return main.setClassName(app.getPackageName(), found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Creates, starts, resumes and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets ms of clock time pass on the main looper, running what falls due. */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Idles the main looper while background threads (server calls) work, until the condition
     * holds or timeoutMs of real time pass. Returns whether it holds.
     */
    public static boolean waitFor(Callable<Boolean> condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return true;
                }
                if (System.currentTimeMillis() > end) {
                    return false;
                }
                Thread.sleep(25);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper for ms of real time, so replies already on their way arrive. */
    public static void settle(long ms) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        }, ms);
    }

    /** Waits until the app asks to start an activity and returns its intent (null on timeout). */
    public static Intent waitForStarted(long timeoutMs) {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = nextStarted();
                return next[0] != null;
            }
        }, timeoutMs);
        return next[0];
    }

    /**
     * Starts the app from the launcher intent and follows the screens it opens, one clock second
     * at a time, until a screen has started nothing for 10 s: that screen waits for the user and
     * is returned. Each opened activity's class name is added to opened.
     */
    public static Activity startApp(List<String> opened) {
        Activity screen = open(launcherIntent());
        opened.add(screen.getClass().getName());
        int quiet = 0;
        for (int second = 0; second < 120 && quiet < 10; second++) {
            advance(1000);
            Intent next = waitForStarted(150);
            if (next == null) {
                quiet++;
                continue;
            }
            quiet = 0;
            screen = open(next);
            opened.add(screen.getClass().getName());
        }
        return screen;
    }

    /** Text of the shown TextViews (an empty EditText shows its hint, in brackets), in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText() == null ? "" : tv.getText().toString().trim();
            if (text.isEmpty() && view instanceof EditText && tv.getHint() != null) {
                text = "[" + tv.getHint() + "]";
            }
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A phone number the login screen accepts, new to the server. */
    public static String newPhone() {
        long n = (System.nanoTime() / 1000) % 100000000L;
        return String.format("138%08d", n);
    }

    /**
     * A user that registered and completed the profile earlier, through the app's own requests
     * (register, then the profile with a head picture); returns the user's id.
     */
    public static String registeredUser(String phone, String nickname) throws Exception {
        JSONObject reply = new JSONObject(new UsersManage_01206_2().do_register(new String[]{phone, PASSWORD, ""}));
        String id = reply.getString("userId");
        new UsersManage_01152A().register_bianjih(new String[]{id, "head.png", nickname, "", "1", ""});
        return id;
    }

    /**
     * Logs in on the login screen with phone and PASSWORD; returns the home screen it opens, once
     * the login's feibi reward has come back.
     */
    public static Activity login(String phone) {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), Login_01165.class));
        type(login, R.id.edit_username, phone);
        type(login, R.id.edit_password, PASSWORD);
        ShadowToast.reset();
        click(login, R.id.login);
        Intent home = waitForStarted(5000);
        if (home == null || !HomeActivity01206.class.getName().equals(home.getComponent().getClassName())) {
            throw new IllegalStateException("login of " + phone + " opened " + home);
        }
        Activity screen = open(home);
        // the login's +10 feibi reward comes back with its toast; later toasts are the test's own
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "登录+10飞币".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 5000);
        ShadowToast.reset();
        return screen;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The latest toast once one has been shown (up to timeoutMs), or null. */
    public static String toastAfter(long timeoutMs) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        }, timeoutMs);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }
}
