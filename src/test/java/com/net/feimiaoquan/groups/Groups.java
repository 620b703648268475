package com.net.feimiaoquan.groups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.DBHelper;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01198A;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01168;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01198B;
import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;
import com.net.feimiaoquan.start.Phone;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test-side helpers of the run-group tests: users, groups and runs made through the app's own requests, the
 * phone's picture and location, and what the group screens show.
 */
final class Groups {

    private Groups() {
    }

    /** A registered user with a nickname (the app's own register and profile requests); returns the id. */
    static String user(String nickname) throws Exception {
        return Phone.registeredUser(Phone.newPhone(), nickname);
    }

    /** The phone now belongs to this user (what a login leaves in Util). */
    static void as(String userId, String nickname) {
        Util.userid = userId;
        Util.nickname = nickname;
        Util.headpic = "";
    }

    /** A group created by the user through the app's own application request; returns the group's id. */
    static String group(String leader, String name) throws Exception {
        String reply = new UsersManage_01198B().run_group_application(new String[]{leader, "张三", "13800138000",
                "a@b.cn", name, "北京市朝阳区", name + "的简介", "front.png", "back.png", "icon.png", "39.9", "116.4"});
        if (!reply.contains("1")) {
            throw new IllegalStateException("group not made: " + reply);
        }
        return teamOf(leader);
    }

    /** The id of the user's group, "" for none (the app's own is_belong_team request). */
    static String teamOf(String userId) throws Exception {
        return new JSONObject(new UsersManage_01198A().is_belong_team(new String[]{userId})).optString("team_id");
    }

    /** A run of the user uploaded through the app's own request (Activity_AfterRun_Share_01205's 17 values). */
    static void run(String userId, int meters, String duration) {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        new UsersManage_01168().running_mess(new String[]{userId, now, now, duration, meters + ".0", "户外跑", "6'00\"",
                "3000", "10.0", "0", "距离跑", "5", "2", "北京市朝阳区", "晴", "300.0", ""});
    }

    static Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Phone.open(intent);
    }

    /** Waits until the condition holds (up to 8 s of real time), idling the main looper. */
    static boolean until(Callable<Boolean> condition) {
        return Phone.waitFor(condition, 8000);
    }

    /** The next screen the app starts (waiting for it up to 8 s). */
    static Intent waitStarted() {
        return Phone.waitForStarted(8000);
    }

    /** Waits until the activity shows the text (in a TextView, or a list row). */
    static boolean shows(final Activity activity, final String text) {
        return until(new Callable<Boolean>() {
            public Boolean call() {
                return all(activity).contains(text);
            }
        });
    }

    /** The texts of the activity, with the rows of its lists (and of an open popup window). */
    static List<String> all(Activity activity) {
        List<String> out = new ArrayList<String>(Phone.texts(activity));
        collectLists(activity.getWindow().getDecorView(), out);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            texts(popup.getContentView(), out);
        }
        return out;
    }

    private static void collectLists(View view, List<String> out) {
        if (view instanceof ListView && view.isShown()) {
            ListView list = (ListView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                texts(list.getAdapter().getView(i, null, list), out);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static void texts(View view, List<String> out) {
        if (view instanceof android.widget.TextView) {
            String t = ((android.widget.TextView) view).getText().toString().trim();
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The row view of a list (built by its adapter) whose texts include the text, or null. */
    static View row(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            List<String> t = new ArrayList<String>();
            texts(row, t);
            if (t.contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The view of the latest popup window with the id, to click it. */
    static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Clicks a view that opens the picture picker, picks the phone's picture there and hands it back. */
    static void pickPicture(Activity screen, View opener) throws Exception {
        picture();
        opener.performClick();
        Phone.idle();
        ShadowActivity.IntentForResult pick = startedForResult(screen);
        Activity picker = Phone.open(pick.intent);
        GridView grid = grid(picker.getWindow().getDecorView());
        int tile = grid.getAdapter().getItem(0) == null ? 1 : 0;   // a camera tile comes first
        grid.performItemClick(grid.getAdapter().getView(tile, null, grid), tile, tile);
        Phone.idle();
        answer(screen, pick, picker);
    }

    private static GridView grid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen the activity started for a result (taken off the started list as well). */
    static ShadowActivity.IntentForResult startedForResult(Activity screen) {
        ShadowActivity.IntentForResult r = shadowOf(screen).getNextStartedActivityForResult();   // the latest start
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            continue;   // earlier plain starts stand in the same list
        }
        while (Phone.nextStarted() != null) {
            continue;
        }
        return r;
    }

    /** Hands the result the opened screen set back to the screen that started it. */
    static void answer(Activity screen, ShadowActivity.IntentForResult started, Activity opened) {
        shadowOf(screen).receiveResult(started.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /** Where the phone is (GPS), for the map screens. */
    static void at(double latitude, double longitude) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(
                android.content.Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
    }

    /** The phone's chat client logged in as the user (the app's own OpenfireHelper), so server notices arrive. */
    static void imLogin(String userId) throws Exception {
        setStatic(DBHelper.class, "mInstance", null);   // the DAOs' helper outlives a test; bind it to this app
        OpenfireHelper old = OpenfireHelper.getInstance();
        if (old != null) {
            old.logout();
        }
        setStatic(OpenfireHelper.class, "instance", null);
        OpenfireHelper.initOpenFire(new WeakReference<Context>(RuntimeEnvironment.getApplication()));
        if (!until(() -> OpenfireHelper.getInstance() != null && OpenfireHelper.getInstance().getConnection().isConnected())) {
            throw new IllegalStateException("IM not connected");
        }
        OpenfireHelper.getInstance().login(userId);
        if (!until(() -> OpenfireHelper.getInstance().getConnection().isAuthenticated())) {
            throw new IllegalStateException("IM not logged in");
        }
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Sets the time picker popup the view opened to the time and confirms it. */
    static void pickTime(Activity screen, int opener, java.util.Calendar at) {
        Phone.click(screen, opener);
        ((android.widget.NumberPicker) popup(R.id.year_wheel)).setValue(at.get(java.util.Calendar.YEAR));
        ((android.widget.NumberPicker) popup(R.id.month_wheel)).setValue(at.get(java.util.Calendar.MONTH) + 1);
        ((android.widget.NumberPicker) popup(R.id.day_wheel)).setValue(at.get(java.util.Calendar.DAY_OF_MONTH));
        ((android.widget.NumberPicker) popup(R.id.hour_wheel)).setValue(at.get(java.util.Calendar.HOUR_OF_DAY));
        ((android.widget.NumberPicker) popup(R.id.minute_wheel)).setValue(at.get(java.util.Calendar.MINUTE));
        popup(R.id.tv_sure).performClick();
        Phone.idle();
    }

    /** Turns a wheel of a popup to the item and lets go of it (the wheel reports the item it stops on). */
    static void pickWheel(View wheel, String item) throws Exception {
        java.lang.reflect.Field data = wheel.getClass().getSuperclass().getDeclaredField("mDataList");
        data.setAccessible(true);
        int index = ((List<?>) data.get(wheel)).indexOf(item);
        wheel.getClass().getMethod("setSelected", int.class).invoke(wheel, index);
        long now = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** The phone's picture file (made once). */
    static File picture() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/team.png");
        if (!picture.exists()) {
            picture.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(picture);
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        return picture;
    }
}
