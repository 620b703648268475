/*
 * Runs a live room end to end. The runner starts a run, which opens a multi-user chat room named
 * after the runner's user id on the local XMPP server. A second XMPP connection joins that room as
 * the friend. Messages travel as JSON bodies: say fills the sender fields, and fromRunner picks
 * the runner's messages out of what the friend's listener queued. The test checks that the
 * friend's text and gift show in the runner's chat list and gift panel, that an empty message is
 * refused with a toast, and that the runner's text and a chosen gift reach the friend.
 */
package com.net.feimiaoquan.running;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_Run_01205;
import com.net.feimiaoquan.redirect.resolverB.getset.Bean_LiveGif_01205;
import com.net.feimiaoquan.redirect.resolverB.interface3.Adapter_LiveRoomChat_01205;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Xmpp;

import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The live run room: during a run the runner's room (named after the user id) is open on the local XMPP server; a
 * friend who joins it sends a message and a gift, both show in the room; the runner's message and gift reach the
 * friend.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = ShadowAssetSoundPool.class)
public class LiveRoomTest {

    @Before
    public void setUp() {
        StubServer.start();
        Util.weatherDataBean = null;
        Phone.gpsOn(true);
    }

    /**
     * Fills the sender fields that every room message carries and returns the JSON text. The
     * caller puts the content and any gift fields into body first. Here ids is simply the sender's
     * own id.
     */
    private static String say(String userid, String nickname, String type, JSONObject body) {
        body.put("userid", userid);
        body.put("nickname", nickname);
        body.put("headPic", "");
        body.put("gender", "1");
        body.put("ids", userid);
        body.put("type", type);
        return body.toJSONString();
    }

    /** The next message the friend hears from the runner (the room also echoes the friend's own). */
    private static JSONObject fromRunner(BlockingQueue<Message> heard, String runner) throws InterruptedException {
        // Each poll waits up to 10 s, and a null poll ends the loop, so the search gives up 10 s
        // after the last message heard. Messages from other senders, such as the friend's own
        // echo, are taken off the queue and dropped, and so are messages without a body.
        for (Message m = heard.poll(10, TimeUnit.SECONDS); m != null; m = heard.poll(10, TimeUnit.SECONDS)) {
            if (m.getBody() != null && runner.equals(JSONObject.parseObject(m.getBody()).getString("userid"))) {
                return JSONObject.parseObject(m.getBody());
            }
        }
        throw new AssertionError("nothing heard from the runner");
    }

    @Test
    public void friendInTheRunnersRoomChatsAndSendsGifts() throws Exception {
        String phone = Phone.newPhone();
        final String runner = Phone.registeredUser(phone, "主播跑者");
        String friend = Phone.registeredUser(Phone.newPhone(), "跑友");
        Activity home = Phone.login(phone);
        Activity run = Runner.openRunScreen(home, 30.60, 114.30);
        Runner.start(run);
        Phone.settle(500);

        XMPPTCPConnection friendPhone = Xmpp.otherPhone(friend);
        // The room address is the runner's user id at localhost's conference service, the room the
        // run screen is expected to open.
        MultiUserChat room = MultiUserChatManager.getInstanceFor(friendPhone).getMultiUserChat(runner + "@conference.localhost");
        // The smack listener thread adds to this queue and fromRunner drains it on the test
        // thread, so a thread-safe queue is needed.
        final BlockingQueue<Message> heard = new LinkedBlockingQueue<Message>();
        room.addMessageListener(new MessageListener() {
            @Override
            public void processMessage(Message message) {
                heard.add(message);
            }
        });
        // The friend joins with their user id as nickname. Occupants are listed as room/nickname,
        // which is how the runner is looked for below.
        room.join(friend);
        final MultiUserChat joined = room;
        // Polls up to 5 s for the runner among the occupants, so the messages below are not sent
        // before the runner is in the room.
        assertTrue("the runner is in the room", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return joined.getOccupants().contains(joined.getRoom() + "/" + runner);
            }
        }, 5000));

        Phone.click(run, R.id.btnLive);
        assertEquals(View.VISIBLE, run.findViewById(R.id.fragment_frame).getVisibility());
        // The gift list comes from the stub server. The one at index 2 is sent below and is
        // expected to show as 鲜花.
        List<Bean_LiveGif_01205> gifts = (List<Bean_LiveGif_01205>) new UsersManage_Run_01205().request_gif_map(new String[]{});
        assertEquals(3, gifts.size());
        room.sendMessage(say(friend, "跑友", "group_chat_text", new JSONObject() {{ put("content", "加油，配速稳住！"); }}));
        final Bean_LiveGif_01205 flowers = gifts.get(2);
        // A gift message carries the gift id as its content, plus the gift's sound, image, name
        // and duration.
        room.sendMessage(say(friend, "跑友", "group_chat_big_emoji", new JSONObject() {{
            put("content", flowers.getId()); put("sound", flowers.getSound()); put("img", flowers.getImg());
            put("name", flowers.getName()); put("duration", flowers.getDuration()); }}));
        RecyclerView chat = (RecyclerView) run.findViewById(R.id.chat_content_recycler);
        final Adapter_LiveRoomChat_01205 shown = (Adapter_LiveRoomChat_01205) chat.getAdapter();
        final View giftPlayer = run.findViewById(R.id.gif_pannel);
        // Each check advances the clock by 250 ms so queued main-thread work can run. The check
        // passes once both messages are listed and the gift panel is visible.
        assertTrue("the gift plays", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Phone.advance(250);
                return shown.getItemCount() == 2 && giftPlayer.getVisibility() == View.VISIBLE;
            }
        }, 10000));
        assertEquals("加油，配速稳住！", shown.getMsg(0).getContent());
        assertEquals("跑友", shown.getMsg(0).getNickname());
        assertEquals("鲜花", shown.getMsg(1).getEmojiName());

        EditText input = (EditText) run.findViewById(R.id.msg_input);
        // Text of only whitespace counts as empty and is refused with a toast.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("不能发送空消息！", ShadowToast.getTextOfLatestToast());
        input.setText("谢谢大家");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The friend gets the runner's text through the room, with the runner's nickname in the
        // body.
        JSONObject said = fromRunner(heard, runner);
        assertEquals("谢谢大家", said.getString("content"));
        assertEquals("主播跑者", said.getString("nickname"));

        Phone.click(run, R.id.switch_gif_pannel);
        final RecyclerView choices = (RecyclerView) run.findViewById(R.id.emoji_recycler);
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return choices.getAdapter() != null && choices.getAdapter().getItemCount() == 3;
            }
        }, 5000));
        // The list is measured and laid out by hand at 1000×200, so the first item gets a view
        // holder that can be clicked.
        choices.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 1000, 200);
        choices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img).performClick();
        // Lets the work queued by the click on the main looper finish before the friend waits for
        // the message.
        Phone.idle();
        JSONObject sent = fromRunner(heard, runner);
        assertEquals("group_chat_big_emoji", sent.getString("type"));
        assertEquals("加油", sent.getString("name"));
        // Closes the friend's connection so it does not stay open after the test.
        friendPhone.disconnect();
    }
}
