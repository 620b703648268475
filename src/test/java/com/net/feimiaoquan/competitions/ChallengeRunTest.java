/*
 * Drives two runs through the real screens against the stub server. The first test signs a user in
 * and checks that the target tile refuses a missing time and the task tile refuses a missing
 * distance. It then starts a 0.2 km task challenge outdoors and sees the tiles refuse a second
 * one. GPS fixes are fed in until the screen passes 200 m and the server clears the pending
 * challenge, and the test then ends the run and finds the reward in the challenge record. The
 * second test opens the run screen indoors, grants permissions at its first start, counts
 * accelerometer steps and backs out of ending a short run.
 */
package com.net.feimiaoquan.competitions;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.HuodongTiaozhan_Fragment_01206;
import com.net.feimiaoquan.redirect.resolverB.uiface.Target_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Task_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.run_indoor_01168;
import com.net.feimiaoquan.redirect.resolverC.uiface.feimiao_challengelist_01178;
import com.net.feimiaoquan.start.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A challenge set up from the 活动 tab runs outdoors in run_indoor_01168 on GPS fixes; reaching its distance is judged
 * done on the server and rewarded, and while it runs the challenge tiles refuse a second one.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeRunTest {
    /**
     * The application whose shadow holds the latest popup window and the granted permissions read
     * below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Started before each test, since the registrations, logins and screen loads below go
        // through it.
        StubServer.start();
    }

    @Test
    public void taskChallengeRunReachesItsDistanceAndIsRewarded() throws Exception {
        String phone = Phone.newPhone();
        String me = Phone.registeredUser(phone, "挑战跑者");
        FragmentActivity home = (FragmentActivity) Phone.login(phone);
        Phone.click(home, R.id.linear_home_huodongBut);
        ListView tiles = (ListView) Screens.fragment(home, HuodongTiaozhan_Fragment_01206.class).getView()
                .findViewById(R.id.list_huodongtiaozhan);
        // Screens.rows waits for at least four rows but returns them all, so the size check also
        // proves there are no more than four.
        assertEquals("four challenge tiles", 4, Screens.rows(tiles, 4).size());
        // the target challenge asks for its time before the run way
        tiles.getAdapter().getView(1, null, tiles).findViewById(R.id.img_item_huodong).performClick();
        Activity target = Phone.next(Target_challenge_01201B.class);
        // A distance alone, with no time chosen, is refused by the target screen.
        Phone.type(target, R.id.edit1, "3");
        Phone.click(target, R.id.submit);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        tiles.getAdapter().getView(0, null, tiles).findViewById(R.id.img_item_huodong).performClick();
        Activity task = Phone.next(Task_challenge_01201B.class);

        // Submitting the empty form first checks that the distance is asked for before anything
        // else.
        Phone.click(task, R.id.submit);
        assertEquals("请输入路程", ShadowToast.getTextOfLatestToast());
        // A distance of 0.2, which the challenge record later shows as 0.2KM; edit2 gets 1.
        Phone.type(task, R.id.edit1, "0.2");
        Phone.type(task, R.id.edit2, "1");
        Phone.click(task, R.id.submit);
        // A complete challenge brings up the popup that chooses the run's way, and its outdoor
        // button starts the run.
        PopupWindow way = shadowOf(app).getLatestPopupWindow();
        way.getContentView().findViewById(R.id.outdoor).performClick();
        // Waits up to 5 s for the run screen's intent and keeps it, so the screen is opened only
        // after the tiles are checked again.
        Intent run = Phone.waitForStarted(5000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(run_indoor_01168.class.getName(), run.getComponent().getClassName());
        // Choosing the way finishes home as well as the task screen, so the tiles are hosted anew
        // below.
        assertTrue("the run-choice screen closes", home.isFinishing());
        assertTrue(task.isFinishing());

        // while the challenge runs, the tiles refuse another one
        FragmentActivity tab = Phone.host(new HuodongTiaozhan_Fragment_01206());
        final ListView again = (ListView) tab.findViewById(R.id.list_huodongtiaozhan);
        Screens.rows(again, 4);
        Phone.settle(500);
        again.getAdapter().getView(1, null, again).findViewById(R.id.img_item_huodong).performClick();
        assertEquals("挑战正在进行中,请前往跑步页面继续挑战", ShadowToast.getTextOfLatestToast());

        // Granted before the screen opens, so its start does not stop at a permission request; the
        // indoor test grants them at the request instead.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Phone.gpsOn(false);
        final Activity running = Phone.open(run);
        Screens.onScreen(running);              // its window shown, so the run clock ticks
        // The intent from the outdoor button opens the screen in outdoor mode.
        assertEquals("室外跑步", Phone.text(running, R.id.shiwaishinei));
        Phone.settle(500);                      // the track id
        // Starting the run brings the pending challenge; the wait below sees the field become
        // 任务挑战.
        Phone.click(running, R.id.qidong);
        assertTrue("the challenge to judge the run against", Phone.waitFor(() -> "任务挑战".equals(task(running)), 5000));
        Phone.advance(1000);                    // first tick of the run clock
        assertEquals("00:00:01", Phone.text(running, R.id.time));
        // 0.00045° of latitude is about 50 m, at about 111 km per degree. Six fixes leave five
        // gaps, about 250 m, which is past the 0.2 km goal and the 200 m check below; 2.1 s
        // separates the fixes.
        for (int i = 0; i < 6; i++) {           // 6 fixes 50 m apart going north
            Phone.gpsFix(30.5 + i * 0.00045, 114.3);
            Phone.advance(2100);
        }
        assertTrue("distance shown", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Under a kilometre the mileage reads as metres with an m suffix; any other
                // reading fails the endsWith check and is never parsed.
                String m = Phone.text(running, R.id.mileage);
                return m.endsWith("m") && Integer.parseInt(m.replace("m", "")) > 200;
            }
        }, 8000));
        // The field going back to "" after being 任务挑战 shows the server judged the challenge done
        // while the run was still going.
        assertTrue("the judgement on the server", Phone.waitFor(() -> "".equals(task(running)), 5000));
        // Ends only after the judgement; a second then passes before the screen is waited on to
        // finish.
        Phone.click(running, R.id.ends);
        Phone.advance(1000);
        assertTrue("uploaded and closed", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return running.isFinishing();
            }
        }, 5000));

        // The challenge record opened for the user id that registration returned.
        Activity record = Phone.open(new Intent(app, feimiao_challengelist_01178.class).putExtra("user_id", me));
        List<List<String>> rows = Screens.rows((ListView) record.findViewById(R.id.listview), 1);
        assertEquals(1, rows.size());
        List<String> done = rows.get(0);
        assertTrue(done.toString(), done.contains("任务挑战") && done.contains("0.2KM"));
        // The reward is read as separate texts, 1 and 10, among the row's texts.
        assertTrue("one feibi and ten power points: " + done, done.contains("1") && done.contains("10"));
        Phone.click(record, R.id.back);
        assertTrue(record.isFinishing());
    }

    @Test
    public void indoorRunGrantedAtItsFirstStartIsIndoorAndAShortEndCanBeTakenBack() throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "室内跑者");
        Phone.login(phone);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Added to the shadow sensor manager before the screen opens, so the screen finds an
        // accelerometer to count steps with.
        Sensor feet = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(feet);
        // The run_states extra opens the screen indoors directly, without the way popup.
        final Activity running = Phone.open(new Intent(app, run_indoor_01168.class).putExtra("run_states", "indoor"));
        String[] asked = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(asked);  // granted when the first start asks
        // new int[n] is all zeros, which is PackageManager.PERMISSION_GRANTED, so the replayed
        // result reports every asked permission granted.
        running.onRequestPermissionsResult(321, asked, new int[asked.length]);
        assertEquals("室内跑步", Phone.text(running, R.id.shiwaishinei));

        Screens.onScreen(running);
        Phone.click(running, R.id.qidong);
        // Each step is a dip to z=8 followed 100 ms later by a peak of 13, and steps start 500 ms
        // apart; for example i=1 sends 8 at 500 ms and 13 at 600 ms, both given in nanoseconds.
        for (int i = 0; i < 4; i++) {           // 4 steps before the first tick of the run clock
            for (float z : new float[]{8f, 13f}) {
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(feet)
                        .setValues(new float[]{0, 0, z}).setTimestamp((i * 500L + (z > 10 ? 100 : 0)) * 1000000L)
                        .build(), feet);
            }
        }
        // Four steps are expected to read as 2m in the indoor distance.
        assertEquals("2m", Phone.text(running, R.id.mileage2));
        Phone.click(running, R.id.ends);
        Phone.advance(1000);
        // Ending a run this short brings up a popup, and its cancel keeps the run going.
        Phone.popup().findViewById(R.id.cancel).performClick();   // too short to keep: the runner goes on
        // After the cancel, both buttons stay enabled, so the runner can continue or end again.
        assertTrue(running.findViewById(R.id.continues).isEnabled());
        assertTrue(running.findViewById(R.id.ends).isEnabled());
    }

    /** The challenge the run screen judges the run against, as its replies set it: "" before it comes and once judged. */
    private static Object task(Activity running) throws Exception {
        // Read by reflection from the private field, so this name must match the screen's field.
        Field task = run_indoor_01168.class.getDeclaredField("xl_leixing");
        task.setAccessible(true);
        return task.get(running);
    }
}
