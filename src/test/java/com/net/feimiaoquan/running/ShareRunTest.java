/*
 * One test runs an indoor run end to end and shares it three ways from the share picture screen.
 * First comes login, then the run through Runner, then finish, then the share picture screen; from
 * there the share popup's platform icons are tapped. The first share must save a picture without a
 * toast, the second must open the post screen carrying the run's mileage, time and id, and the
 * third must deliver an XMPP message to a friend picked from the friend list. The other tests
 * check the friend list's multi-pick count and that the share popup can be shown again after it is
 * dismissed. ShadowAssetSoundPool lets the run screen's voice clips finish loading.
 */
package com.net.feimiaoquan.running;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_RunShareConfig_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.Fabudongtai_01196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Popupwindow_RunShare_01205;
import com.net.feimiaoquan.redirect.resolverC.uiface.Activity_RunFriends_list_01205;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;
import com.net.feimiaoquan.start.Xmpp;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After-run sharing: the share picture with the run's data and chart, shared through the ShareSDK stand-in, posted
 * (the post screen gets the run) and sent to a friend chosen from the friend list, who receives the run record over
 * XMPP.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = ShadowAssetSoundPool.class)
public class ShareRunTest {

    @Before
    public void setUp() {
        StubServer.start();
        Util.weatherDataBean = null;
        // Each test's run screen needs GPS on and a fix before it can start.
        Phone.gpsOn(true);
    }

    /** 分享 on the share picture screen, then the platform's icon in the share window. */
    private static void shareTo(Activity config, int platform) {
        // Opens the share popup, taps the platform's icon, then idles so the share's queued work
        // runs.
        Phone.click(config, R.id.do_share);
        Phone.popup().findViewById(platform).performClick();
        Phone.idle();
    }

    @Test
    public void runIsSharedAsPicturePostAndToAFriend() throws Exception {
        String phone = Phone.newPhone();
        String runner = Phone.registeredUser(phone, "分享者");
        String friend = Phone.registeredUser(Phone.newPhone(), "收到的跑友");
        // The friendship is made on the server, so the friend list fetched later includes this
        // user.
        Runners.befriend(runner, friend);
        Activity home = Phone.login(phone);
        Feet feet = new Feet();
        Activity run = Runner.openRunScreen(home, 30.60, 114.30);
        ((TabLayout) run.findViewById(R.id.tabLayout)).getTabAt(0).select();      // 室内跑步
        Phone.idle();
        Runner.start(run);
        // The run's distance comes only from these steps; no GPS fixes are sent while it runs.
        feet.walk(160, 0);                                      // 112 m indoors
        // Swiping the pause view pauses the run, which Runner.finish expects before its hold to
        // stop.
        Runner.swipeRight(run.findViewById(R.id.pauseView));
        Activity after = Runner.finish(run);
        // Captured as the after-run screen shows it, to compare with what the post screen and the
        // message carry.
        String duration = Phone.text(after, R.id.run_duration);

        Phone.click(after, R.id.do_share);
        Intent toConfig = Phone.nextStarted();
        assertEquals(Activity_RunShareConfig_01205.class.getName(), toConfig.getComponent().getClassName());
        Activity config = Phone.open(toConfig);
        // The average pace must be filled in from the finished run.
        assertFalse(Phone.text(config, R.id.pingjun_peisu).isEmpty());
        // The bar chart on the share picture must hold three entries.
        assertEquals(3, ((BarChart) config.findViewById(R.id.Bar_chat1)).getData().getEntryCount());

        // Clearing toasts first means a null latest toast proves this share showed none.
        ShadowToast.reset();
        shareTo(config, R.id.wx);                                      // ShareSDK stand-in
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The picture is written under external storage in feimiao/pictures.
        File[] pictures = new File(Environment.getExternalStorageDirectory(), "feimiao/pictures").listFiles();
        assertTrue(pictures != null && pictures.length > 0);

        shareTo(config, R.id.fmq);                                     // 飞秒圈: the post screen with the run
        ShadowActivity.IntentForResult toPost = shadowOf(config).getNextStartedActivityForResult();
        assertEquals(Fabudongtai_01196.class.getName(), toPost.intent.getComponent().getClassName());
        // 112 m shown in kilometres to two places gives "0.11".
        assertEquals("0.11", toPost.intent.getStringExtra("mileage"));
        assertEquals(duration, toPost.intent.getStringExtra("time"));
        assertFalse(toPost.intent.getStringExtra("run_id").isEmpty());
        Phone.nextStarted();
        Activity post = Phone.open(toPost.intent);
        assertTrue(Phone.text(post, R.id.run_mileage_dpeed).startsWith("跑了0.11KM"));

        BlockingQueue<Message> inbox = new LinkedBlockingQueue<Message>();
        // The friend's connection is opened before sending, so the message is already queued in
        // inbox when it is read.
        XMPPTCPConnection friendPhone = Xmpp.otherPhone(friend, inbox);
        shareTo(config, R.id.friends);                                 // 跑友: the friend list, for one friend
        ShadowActivity.IntentForResult toFriends = shadowOf(config).getNextStartedActivityForResult();
        assertEquals(Activity_RunFriends_list_01205.class.getName(), toFriends.intent.getComponent().getClassName());
        final Activity friends = Phone.open(toFriends.intent);
        assertTrue("the friend listed from the server", Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Phone.withText(friends.getWindow().getDecorView(), "收到的跑友") != null;
            }
        }, 5000));
        ((View) Phone.withText(friends.getWindow().getDecorView(), "收到的跑友").getParent()).performClick();
        // A single pick is enough here for the list to finish with its result.
        assertTrue(friends.isFinishing());
        // the result as the system hands it back: through a parcel
        Parcel parcel = Parcel.obtain();
        shadowOf(friends).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without the activity's class loader, the parcelled extras holding app classes could not
        // be read back.
        result.setExtrasClassLoader(config.getClassLoader());
        shadowOf(config).receiveResult(toFriends.intent, shadowOf(friends).getResultCode(), result);
        Message got = Xmpp.receive(inbox, runner);
        assertNotNull("the friend receives the run record", got);
        // The body splits on 卍: index 0 is the record, 1 the message type, 3 the sender's name.
        // The record splits on #: 0 is mileage, 1 duration, 5 the run id.
        String[] body = got.getBody().split("卍");
        assertEquals("msg_run_record", body[1]);
        String[] record = body[0].split("#");
        assertEquals("0.11", record[0]);
        assertEquals(duration, record[1]);
        assertEquals(toPost.intent.getStringExtra("run_id"), record[5]);
        assertEquals("分享者", body[3]);
        // Closes the friend's connection so it does not stay open after the test.
        friendPhone.disconnect();
    }

    @Test
    public void friendListPicksAsManyFriendsAsAsked() throws Exception {
        String runner = Phone.registeredUser(Phone.newPhone(), "挑人者");
        Runners.befriend(runner, Phone.registeredUser(Phone.newPhone(), "第一位跑友"));
        Runners.befriend(runner, Phone.registeredUser(Phone.newPhone(), "第二位跑友"));
        // Set directly instead of logging in; the list loads this user's friends from the server.
        Util.userid = runner;
        final Activity friends = Phone.open(new Intent(RuntimeEnvironment.getApplication(), Activity_RunFriends_list_01205.class)
                .putExtra("select_count", 2));                         // as startSelectList(activity, 2, ...)
        assertTrue("both friends listed", Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                View root = friends.getWindow().getDecorView();
                return Phone.withText(root, "第一位跑友") != null && Phone.withText(root, "第二位跑友") != null;
            }
        }, 5000));
        ((View) Phone.withText(friends.getWindow().getDecorView(), "第一位跑友").getParent()).performClick();
        // With select_count 2, the first pick does not close the list.
        assertFalse("one of two picked: the list stays", friends.isFinishing());
        ((View) Phone.withText(friends.getWindow().getDecorView(), "第二位跑友").getParent()).performClick();
        assertTrue(friends.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(friends).getResultCode());
        ArrayList<Activity_RunFriends_list_01205.UserInfo> picked =
                shadowOf(friends).getResultIntent().getParcelableArrayListExtra("selected");
        // The list's contents are the failure message, so a wrong count shows what was picked.
        assertEquals(picked.toString(), 2, picked.size());
    }

    @Test
    public void shareWindowOpensAgainAfterItIsClosed() {
        // A plain activity is enough to host the popup.
        Activity screen = Robolectric.setupActivity(Activity.class);
        Popupwindow_RunShare_01205 share = Popupwindow_RunShare_01205.createForShareImage(screen,
                screen.getWindow().getDecorView(), "run.png", null);
        share.show();
        Phone.popup().findViewById(R.id.space).performClick();         // closed by a tap beside the icons
        share.show();
        // The second show must display the popup again after the tap closed it.
        assertTrue(Phone.popup().isShown());
    }
}
