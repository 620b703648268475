package com.net.feimiaoquan.start;

import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01168;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_01201C;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.getset.runteam_members_01201C;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What other users did earlier, through the app's own requests: registered, asked and accepted each other as
 * friends, uploaded their runs.
 */
public final class Runners {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private Runners() {
    }

    /** A registered user with a completed profile: {id, phone}. */
    public static String[] newUser(String nickname) throws Exception {
        String phone = Phone.newPhone();
        return new String[]{Phone.registeredUser(phone, nickname), phone};
    }

    /** The open friend request from one user to another, as the request list of the asked user gives it, or null. */
    public static runteam_members_01201C friendRequest(String from, String to) {
        for (runteam_members_01201C request : new UsersManage_01201C().friendsapply(new String[]{to})) {
            if (from.equals(request.getId()) && to.equals(request.getFriends_id())) {
                return request;
            }
        }
        return null;
    }

    /** Makes two users friends: one asks (add_running_friends), the other accepts the request. */
    public static void befriend(String from, String to) {
        new UsersManage_feimiaoquan_01178().add_running_friends(new String[]{from, to});
        new UsersManage_01201C().through_friends_application(new String[]{friendRequest(from, to).getSid()});
    }

    /** A run (sport type 2) of km in seconds that has just ended, uploaded as uploadRun below; returns its id. */
    public static String uploadRun(String userId, double km, int seconds) throws Exception {
        String start = new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis() - seconds * 1000L));
        return uploadRun(userId, 2, km, seconds, start, 0);
    }

    /**
     * Uploads a run as Activity_AfterRun_Share_01205 does (its 17 values): sport type (1 walk, 2 run, 3 ride), distance
     * in km, time in seconds, start "yyyy-MM-dd HH:mm:ss", track id. Returns the new run's id.
     */
    public static String uploadRun(String userId, int sportType, double km, int seconds, String start, long trackId)
            throws Exception {
        String duration = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        String pace = String.format(Locale.US, "%.2f", seconds / 60f / km);
        SimpleDateFormat format = new SimpleDateFormat(TIME);
        String end = format.format(new Date(format.parse(start).getTime() + seconds * 1000L));
        String[] values = {userId, start, end, duration, String.valueOf((float) km), "户外", pace,
                String.valueOf((int) (km * 1000 / 0.7)), String.valueOf((float) (km / (seconds / 3600f))),
                String.valueOf(trackId), "自由跑", "", String.valueOf(sportType), "上海市浦东新区", "晴",
                String.valueOf(km * 60), ""};
        return new JSONObject(new UsersManage_01168().running_mess(values)).getString("run_id");
    }
}
