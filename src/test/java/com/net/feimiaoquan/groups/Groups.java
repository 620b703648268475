package com.net.feimiaoquan.groups;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01198A;
import com.net.feimiaoquan.redirect.resolverA.interface4.PickView;
import com.net.feimiaoquan.redirect.resolverA.uiface.My_runteam_details_01201A;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01198B;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test-side helpers of the run-group tests: groups made through the app's own requests, the user the phone belongs
 * to, and the pickers of the group screens.
 */
final class Groups {

    private Groups() {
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

    /** A new user who joined the group (the app's own join request, as an open group takes it). */
    static String member(String team, String nickname) throws Exception {
        String userId = Runners.newUser(nickname)[0];
        new UsersManage_01198A().join_group(new String[]{userId, team});
        return userId;
    }

    /** The group's own page (its members' week, notices, activities), as the group's member opens it. */
    static Activity page(String team) {
        return open(My_runteam_details_01201A.class, "team_id", team);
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

    /** Waits until the activity shows the text (in a TextView, a list row or its popup window). */
    static boolean shows(final Activity activity, final String text) {
        return until(() -> Phone.textsAndRows(activity).contains(text));
    }

    /** Sets the time picker popup the view opened to the time and confirms it. */
    static void pickTime(Activity screen, int opener, Calendar at) {
        Phone.click(screen, opener);
        View popup = Phone.popup();
        ((NumberPicker) popup.findViewById(R.id.year_wheel)).setValue(at.get(Calendar.YEAR));
        ((NumberPicker) popup.findViewById(R.id.month_wheel)).setValue(at.get(Calendar.MONTH) + 1);
        ((NumberPicker) popup.findViewById(R.id.day_wheel)).setValue(at.get(Calendar.DAY_OF_MONTH));
        ((NumberPicker) popup.findViewById(R.id.hour_wheel)).setValue(at.get(Calendar.HOUR_OF_DAY));
        ((NumberPicker) popup.findViewById(R.id.minute_wheel)).setValue(at.get(Calendar.MINUTE));
        popup.findViewById(R.id.tv_sure).performClick();
        Phone.idle();
    }

    /** Turns a wheel of a popup to the item and lets go of it (the wheel reports the item it stops on). */
    static void pickWheel(View wheel, String item) throws Exception {
        Field data = PickView.class.getDeclaredField("mDataList");
        data.setAccessible(true);
        Phone.pick((PickView) wheel, ((List<?>) data.get(wheel)).indexOf(item));
    }
}
