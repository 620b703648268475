package com.net.feimiaoquan.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01152A;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01206_2;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface4.PickView;
import com.net.feimiaoquan.redirect.resolverA.uiface.HomeActivity01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.Login_01165;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test-side driver that plays the phone for the start command and the tests: launches activities
 * from the intents the app starts, runs the main looper while the app's background threads work,
 * reads what a screen shows, and makes and logs in users the way the app does; the phone's own parts the screens
 * use (its pictures, GPS, SMS inbox) are played here too.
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

    /** A fragment the app shows inside a tab or pager, shown alone in an activity of its own. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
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

    /**
     * Idles until no request of the app's runs through the class (its plain new Thread(...)s, also one started and not yet
     * running), then runs their replies: for a reply that shows nothing a test could wait for.
     */
    public static void answered(final Class<?> requests) {
        assertTrue(requests.getSimpleName() + " answered", waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                    if (thread.getValue().length == 0 && thread.getKey().getName().startsWith("Thread-")) {
                        return false;
                    }
                    for (StackTraceElement frame : thread.getValue()) {
                        if (frame.getClassName().startsWith(requests.getName())) {
                            return false;
                        }
                    }
                }
                return true;
            }
        }, 8000));
        idle();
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
        return registeredUser(phone, nickname, "");
    }

    /** The same, registered with another user's invitation code (that user's phone). */
    public static String registeredUser(String phone, String nickname, String invitationCode) throws Exception {
        JSONObject reply = new JSONObject(new UsersManage_01206_2().do_register(new String[]{phone, PASSWORD, invitationCode}));
        String id = reply.getString("userId");
        new UsersManage_01152A().register_bianjih(new String[]{id, "head.png", nickname, "", "1", ""});
        return id;
    }

    /** Forgets who was logged in, as a fresh start of the app. */
    public static void loggedOut() {
        Util.userid = "";
        Util.nickname = "";
        Util.headpic = "";
        RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE).edit().clear().commit();
        ShadowToast.reset();
    }

    public static Activity loginScreen() {
        return open(new Intent(RuntimeEnvironment.getApplication(), Login_01165.class));
    }

    /**
     * Tries a password login on the login screen; returns the screen it asked to open (once the login's feibi reward
     * has come back with its toast), or null (a toast says why).
     */
    public static Intent tryLogin(String phone, String password) {
        Activity login = loginScreen();
        type(login, R.id.edit_username, phone);
        type(login, R.id.edit_password, password);
        ShadowToast.reset();
        click(login, R.id.login);
        final Intent[] home = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                home[0] = home[0] != null ? home[0] : nextStarted();
                String toast = ShadowToast.getTextOfLatestToast();
                return home[0] != null || (toast != null && !"登录+10飞币".equals(toast));   // opened, or refused
            }
        }, 5000);
        if (home[0] != null) {
            toast("登录+10飞币");
        }
        return home[0];
    }

    /**
     * Logs in on the login screen with phone and PASSWORD; returns the home screen it opens, once
     * the login's feibi reward has come back (later toasts are the test's own).
     */
    public static Activity login(String phone) {
        Intent home = tryLogin(phone, PASSWORD);
        if (home == null || !HomeActivity01206.class.getName().equals(home.getComponent().getClassName())) {
            throw new IllegalStateException("login of " + phone + " opened " + home);
        }
        Activity screen = open(home);
        ShadowToast.reset();
        return screen;
    }

    /** Logs in the registered user of the phone and shows the home screen's 我 tab; returns the home screen. */
    public static Activity myTab(String phone) {
        return myTab(login(phone));
    }

    /** Shows the home screen's 我 tab; returns the home screen. */
    public static Activity myTab(Activity home) {
        click(home, R.id.linear_home_woBut);
        settle(300);
        while (nextStarted() != null) {
            // screens the home screen itself starts are not the user's
        }
        return home;
    }

    /** The SMS code the server sent to the phone, once it has arrived (up to 5 s). */
    public static String smsCode(final String phone) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return StubServer.lastSmsCode(phone) != null;
            }
        }, 5000);
        answered(UsersThread_01206_1.class);   // the screen checks the typed code against its own request's reply
        return StubServer.lastSmsCode(phone);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Clicks and returns the toast that follows (up to 5 s). */
    public static String clickForToast(Activity activity, int id) {
        return clickForToast(activity.findViewById(id));
    }

    public static String clickForToast(View view) {
        ShadowToast.reset();
        click(view);
        return toastAfter(5000);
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

    /** The latest toast, once it is the expected one (other toasts may come first), up to 8 s. */
    public static String toast(final String expected) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(ShadowToast.getTextOfLatestToast());
            }
        }, 8000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the app asked to start next (waiting up to 5 s for it), opened. */
    public static Activity next() {
        Intent intent = waitForStarted(5000);
        assertNotNull("no screen opened; toast " + ShadowToast.getTextOfLatestToast(), intent);
        return open(intent);
    }

    /** The screen the app asked to start next, opened; its class is checked. */
    public static Activity next(Class<? extends Activity> expected) {
        Intent intent = waitForStarted(5000);
        assertNotNull("a screen was opened", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** Clicks the view of the id and opens the screen the click starts. */
    public static Activity openBy(View from, int viewId) {
        from.findViewById(viewId).performClick();
        return next();
    }

    public static Activity openBy(Activity from, int viewId) {
        return openBy(from.getWindow().getDecorView(), viewId);
    }

    /** Clicks the view of the id and opens the screen the click starts, which must be of the given class. */
    public static Activity openBy(Activity from, int viewId, Class<? extends Activity> expected) {
        from.findViewById(viewId).performClick();
        return next(expected);
    }

    /** The screen the activity started last for a result (the starts before it are taken off the lists too). */
    public static ShadowActivity.IntentForResult startedForResult(Activity screen) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            continue;   // earlier plain starts stand in the same list
        }
        while (nextStarted() != null) {
            continue;
        }
        return started;
    }

    /** Hands the result the opened screen set back to the screen that started it. */
    public static void returnResult(Activity screen, ShadowActivity.IntentForResult started, Activity opened) {
        shadowOf(screen).receiveResult(started.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /** Waits until the activity shows the text (up to 10 s). */
    public static boolean shows(final Activity activity, final String text) {
        return waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).contains(text);
            }
        }, 10000);
    }

    /** Waits (up to 8 s) until the TextView of the id shows the text; fails if it does not. */
    public static void waitForText(final Activity activity, final int id, final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(activity, id));
            }
        }, 8000);
        assertEquals(text, text(activity, id));
    }

    /** Waits (up to 8 s) until the list has at least n rows; fails if it does not. */
    public static void waitForRows(final AdapterView<?> list, final int n) {
        assertTrue("rows in the list", waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= n;
            }
        }, 8000));
    }

    public static String text(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row view of the list at the position, as the list's own adapter makes and binds it. */
    public static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The row view of the list (made by its adapter) whose texts include the text, or null. */
    public static View rowWithText(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            if (allTexts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup window", window);
        return window.getContentView();
    }

    /** The shown view with the id (a list header may hold a hidden one of the same id), once there is one (5 s). */
    public static View shown(final Activity activity, final int id) {
        final View[] found = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = shown(activity.getWindow().getDecorView(), id);
                return found[0] != null;
            }
        }, 5000);
        assertNotNull("a shown view " + activity.getResources().getResourceEntryName(id), found[0]);
        return found[0];
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The views of the class under root (root included), in layout order. */
    public static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> out = new ArrayList<T>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(findAll(group.getChildAt(i), type));
            }
        }
        return out;
    }

    /** The first view of the class under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        List<T> all = findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The first TextView under root that shows the text, or null. */
    public static TextView withText(View root, String text) {
        for (TextView view : findAll(root, TextView.class)) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    /** The texts of all TextViews under root, shown or not (empty ones left out). */
    public static List<String> allTexts(View root) {
        List<String> out = new ArrayList<String>();
        for (TextView view : findAll(root, TextView.class)) {
            String text = view.getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        return out;
    }

    /** What the activity shows, with every row of its shown lists and the open popup window's texts. */
    public static List<String> textsAndRows(Activity activity) {
        List<String> out = new ArrayList<String>(texts(activity));
        for (ListView list : findAll(activity.getWindow().getDecorView(), ListView.class)) {
            for (int i = 0; list.isShown() && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                out.addAll(allTexts(row(list, i)));
            }
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            out.addAll(allTexts(popup.getContentView()));
        }
        return out;
    }

    /** Turns a picker wheel to the row and lets go, as a finger does (the wheel reports the row it stops on). */
    public static void pick(PickView wheel, int row) {
        wheel.setSelected(row);
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** A picture on the phone's storage (DCIM/name), made once. */
    public static File picture(String name) throws IOException {
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        if (!picture.exists()) {
            picture.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(picture);
            try {
                Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        }
        return picture;
    }

    /**
     * Clicks the view of the id, which opens the picture picker for a result, picks the phone's picture there
     * (made here) and hands the choice back to the screen; returns the picture's file.
     */
    public static File pickPicture(Activity screen, int openerId) throws IOException {
        File picture = picture("picked.png");
        click(screen, openerId);
        ShadowActivity.IntentForResult pick = startedForResult(screen);
        Activity picker = open(pick.intent);
        assertTrue("the picture picker", picker instanceof BoxingActivity);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        int tile = grid.getAdapter().getItem(0) == null ? 1 : 0;   // a camera tile comes first
        grid.performItemClick(grid.getAdapter().getView(tile, null, grid), tile, tile);
        idle();
        returnResult(screen, pick, picker);
        return picture;
    }

    /** The phone's GPS on; the location (and storage) permissions granted when grant is true. */
    public static void gpsOn(boolean grant) {
        Application app = RuntimeEnvironment.getApplication();
        if (grant) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        shadowOf(gps()).setLocationEnabled(true);
        shadowOf(gps()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** A GPS fix at the point, stamped now. */
    public static Location gpsFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setAltitude(20);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(gps()).simulateLocation(fix);
        return fix;
    }

    private static LocationManager gps() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The file at the URL, fetched as another phone or a browser would (through the JVM's proxy, the stub server). */
    public static byte[] download(String url) throws IOException {
        return readAll(new URL(url).openStream());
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

    /**
     * The JVM's HTTP proxy for the test: passes the app's requests on to the server, those whose URL holds the word
     * after ms; answered is set just before the answer to such a request goes back to the app.
     */
    public static HttpServer slowProxy(final String word, final long ms, final AtomicBoolean answered) throws Exception {
        final Proxy server = new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress("127.0.0.1", Integer.parseInt(System.getProperty("http.proxyPort"))));
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
        proxy.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                byte[] body = readAll(ex.getRequestBody());
                boolean late = ex.getRequestURI().toString().contains(word);
                if (late) {
                    try {
                        Thread.sleep(ms);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                HttpURLConnection c = (HttpURLConnection) ex.getRequestURI().toURL().openConnection(server);
                c.setRequestMethod(ex.getRequestMethod());
                if (ex.getRequestHeaders().getFirst("Content-Type") != null) {
                    c.setRequestProperty("Content-Type", ex.getRequestHeaders().getFirst("Content-Type"));
                }
                if (body.length > 0) {
                    c.setDoOutput(true);
                    c.getOutputStream().write(body);
                }
                int status = c.getResponseCode();
                byte[] out = readAll(status < 400 ? c.getInputStream() : c.getErrorStream());
                if (c.getContentType() != null) {
                    ex.getResponseHeaders().set("Content-Type", c.getContentType());
                }
                if (late) {
                    answered.set(true);
                }
                ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
                ex.getResponseBody().write(out);
                ex.close();
            }
        });
        proxy.setExecutor(Executors.newCachedThreadPool());
        proxy.start();
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        return proxy;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            in.close();
        }
        return buf.toByteArray();
    }
}
