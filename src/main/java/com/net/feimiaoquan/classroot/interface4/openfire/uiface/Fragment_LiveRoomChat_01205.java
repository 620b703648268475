/*
 * Runs the chat panel of a live room: once the view is laid out it creates or joins a Smack
 * multi-user chat room and registers itself as the room's message listener. Incoming JSON bodies
 * become LiveChatMsg objects and are appended to a capped list on the handler's thread. Screen
 * refreshes are batched into one per second, and only while the panel is marked visible. Big-emoji
 * messages play as a GIF with network sound, one at a time, with at most one successor waiting.
 * Sending builds a JSON payload with sender fields and a type; run statistics pushed in from
 * outside update the GPS, compass and text views.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.uiface;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.LiveChatMsg;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseFragment;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_Run_01205;
import com.net.feimiaoquan.redirect.resolverA.interface4.SignalView;
import com.net.feimiaoquan.redirect.resolverB.getset.Bean_LiveGif_01205;
import com.net.feimiaoquan.redirect.resolverB.interface3.Adapter_LiveEmojiList_01205;
import com.net.feimiaoquan.redirect.resolverB.interface3.Adapter_LiveRoomChat_01205;
import com.net.feimiaoquan.redirect.resolverB.interface4.GaoDeMap.Compass;
import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smackx.muc.MultiUserChat;

/**
 * 直播间 - 消息面板
 */
public class Fragment_LiveRoomChat_01205 extends BaseFragment implements TextView.OnEditorActionListener, MessageListener, View.OnClickListener {

    private RecyclerView chat_content_recycler;
    private EditText msg_input;
    private RelativeLayout gif_pannel;
    private ImageView gif_play;
    private ImageView back;
    private Adapter_LiveRoomChat_01205 chatAdapter;
    /**
     * Null until onViewReady runs and set back to null by leaveRoom; sendMsg passes whatever value
     * it holds at that moment.
     */
    private MultiUserChat multiUserChat = null;
    private RecyclerView emoji_recycler;
    private Button switch_gif_pannel;
    /**
     * One toast is kept and reused, so a new message replaces the one on screen instead of
     * stacking.
     */
    private Toast singleToast;
    private String roomName;
    /**
     * Chosen in newInstance; onViewReady creates the room when true and joins it when false.
     */
    private boolean isCreate;
    private IOnLiveRoomListener listener;
    /**
     * Backing list shared with the chat adapter; it is changed only inside handler runnables and
     * never holds more than 200 entries.
     */
    private ArrayList<LiveChatMsg> msgList = new ArrayList<LiveChatMsg>();
    private Button switch_input;
    private LinearLayout input_text;
    private LinearLayout input_voice;
    private SignalView gps_sin;
    private Compass compass;
    private TextView tv_duration;
    private TextView tv_peisu;
    private TextView tv_distance;
    /**
     * Together with playingGif and onlineGif this forms a one-slot queue: a GIF arriving during
     * playback replaces any GIF already waiting, so at most one is pending.
     */
    private boolean isGifPlaying = false;
    private LiveChatMsg playingGif = null;
    private LiveChatMsg onlineGif = null;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. It
     * carries results from the emoji request thread and messages from the emoji adapter, and runs
     * the delayed refresh and GIF-finish runnables.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }
    };
    /**
     * True while a msgComeRunnable is pending, so messages arriving in the same second share a
     * single refresh.
     */
    private boolean delayingMsg = false;
    private MediaPlayer mediaPlayer = null;
    /**
     * Null means the emoji list is not loaded, or it loaded empty; in both cases the next opening
     * of the panel requests it again.
     */
    private List<Bean_LiveGif_01205> emojiBeanList = null;
    /**
     * Set only through setVisible from outside; while false, incoming messages are stored but
     * neither displayed nor played.
     */
    private boolean visible = false;
    private Adapter_LiveEmojiList_01205 emojiAdapter;
    private LinearLayout root;

    /**
     * The values are stored directly on the new instance and read later by onViewReady and
     * onClick.
     */
    public static Fragment_LiveRoomChat_01205 newInstance(String roomName, boolean isCreate, IOnLiveRoomListener listener) {
        Fragment_LiveRoomChat_01205 fragment = new Fragment_LiveRoomChat_01205();
        fragment.roomName = roomName;
        fragment.isCreate = isCreate;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liveroom_chat_01205;
    }

    @Override
    protected void initUI(View rootView) {
        chat_content_recycler = (RecyclerView) rootView.findViewById(R.id.chat_content_recycler);
        chat_content_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        msg_input = (EditText) rootView.findViewById(R.id.msg_input);
        gif_pannel = (RelativeLayout) rootView.findViewById(R.id.gif_pannel);
        gif_play = (ImageView) rootView.findViewById(R.id.gif_play);
        back = (ImageView) rootView.findViewById(R.id.back);
        emoji_recycler = (RecyclerView) rootView.findViewById(R.id.emoji_recycler);
        switch_gif_pannel = (Button) rootView.findViewById(R.id.switch_gif_pannel);
        switch_input = (Button) rootView.findViewById(R.id.switch_input);
        input_text = (LinearLayout) rootView.findViewById(R.id.input_text);
        // The text input starts shown and the voice input hidden; the switch_input button swaps
        // the two.
        input_text.setVisibility(View.VISIBLE);
        input_voice = (LinearLayout) rootView.findViewById(R.id.input_voice);
        input_voice.setVisibility(View.GONE);
        gps_sin = (SignalView) rootView.findViewById(R.id.gps_sin);
        compass = (Compass) rootView.findViewById(R.id.compass);
        tv_duration = (TextView) rootView.findViewById(R.id.tv_duration);
        tv_peisu = (TextView) rootView.findViewById(R.id.tv_peisu);
        tv_distance = (TextView) rootView.findViewById(R.id.tv_distance);
        root = (LinearLayout) rootView.findViewById(R.id.root);
        // Posting defers the room join to a later pass of the UI thread, after initUI has
        // returned.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                onViewReady();
            }
        });
    }

    /**
     * A refresh runs only on a hidden-to-visible change, because messages received while hidden
     * were added without notifying the adapter.
     */
    public void setVisible(boolean visible) {
        if(visible && !this.visible && chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
        this.visible = visible;
    }

    /**
     * True only when the fragment itself is visible and the external flag is also set.
     */
    public boolean getVisible() {
        return isVisible() && visible;
    }

    public void leaveRoom() {
        // The listener is removed before leaving so processMessage gets no further calls; nulling
        // the field makes repeated calls do nothing.
        if(multiUserChat != null) {
            multiUserChat.removeMessageListener(this);
            OpenfireHelper.getInstance().leaveMultiUserChat(multiUserChat);
            multiUserChat = null;
        }
    }

    /**
     * Registers this fragment on the room and only then tells the listener that setup is finished;
     * the root layout stays hidden until this point.
     */
    private void onViewReady() {

        if (isCreate) {
            multiUserChat = OpenfireHelper.getInstance().createRoom(roomName, "");
        } else {
            multiUserChat = OpenfireHelper.getInstance().joinMultiUserChat(Util.userid, roomName, "");
        }

        OpenfireHelper.getInstance().getJoinedRoom();
        multiUserChat.addMessageListener(this);

        if (listener != null) {
            listener.onInitFinished();
        }

        root.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        // The adapter gets the same msgList instance, so additions made in processMessage appear
        // after notifyDataSetChanged.
        chatAdapter = new Adapter_LiveRoomChat_01205(getContext(), msgList);
        chat_content_recycler.setAdapter(chatAdapter);
    }

    @Override
    protected void initListener(View rootView) {
        msg_input.setOnEditorActionListener(this);
        // Focusing the text field while the emoji panel is open closes the panel; because the
        // panel is visible, switchGifPannel takes its toggle branch.
        msg_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(emoji_recycler != null && emoji_recycler.getVisibility() == View.VISIBLE) {
                    if(hasFocus) {
                        switchGifPannel();
                    }
                }
            }
        });
        switch_gif_pannel.setOnClickListener(this);
        // A scroll step with dy below -20 pixels hides the keyboard and any open emoji panel; for
        // example dy = -30 closes them and dy = -10 does not.
        chat_content_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(dy < -20) {
                    closeInputMethod();
                    if(emoji_recycler != null && emoji_recycler.getVisibility() == View.VISIBLE) {
                        switchGifPannel();
                    }
                }
            }
        });
        switch_input.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void destroyViewAndThing() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErr() {

    }

    @Override
    public void onDestroy() {
        // Removing gifFinishRunnable keeps onGifPlayFinished from touching views after
        // destruction; the player is stopped if needed and then released.
        super.onDestroy();
        handler.removeCallbacks(gifFinishRunnable);
        if(mediaPlayer != null) {
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void showLong(String msg) {
        if (singleToast == null) {
            singleToast = Toast.makeText(getContext(), msg, Toast.LENGTH_LONG);
        } else {
            // Cancelling before setText makes the reused toast show again with the new text.
            singleToast.cancel();
            singleToast.setText(msg);
        }
        singleToast.show();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME send action on msg_input is handled. Text is trimmed, blank input shows a
        // warning, and the field is cleared in both cases. Returning true consumes the action.
        if (v.getId() == msg_input.getId()) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String str = v.getText().toString().trim();
                if (str.equals("")) {
                    showLong("不能发送空消息！");
                } else {
                    sendMsgText(str);
                }
                v.setText("");
                return true;
            }
        }
        return false;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

    }

    @Override
    public void processMessage(org.jivesoftware.smack.packet.Message message) {
        // Parsing runs on the thread that delivers the packet; only the list update is moved to
        // the handler.
        JSONObject json = JSONObject.parseObject(message.getBody());
        final LiveChatMsg msg = new LiveChatMsg();
        msg.fromJson(json);
        // The list is changed on the UI thread, where the adapter reads it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Oldest entries are dropped first, so after the add the list holds at most 200;
                // for example, 200 entries become 199 and then 200 again.
                while (msgList.size() >= 200) {
                    msgList.remove(0);
                }
                msgList.add(msg);
                msgList.trimToSize();
                // A refresh is scheduled only while visible; hidden messages wait for
                // setVisible(true) and never trigger GIF playback.
                if(visible) {
                    LogDetect.send("01205, 收到直播间消息 ： ", msg.getContent() + "/" + msg.getType());
                    if(!delayingMsg) {
                        // The one-second delay batches the refresh; onMsgCome then looks only at
                        // the newest message.
                        handler.postDelayed(msgComeRunnable, 1000);
                        delayingMsg = true;
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Back is passed to the listener; the two switch buttons change panels locally.
        switch (v.getId()) {
            case R.id.back:
                if (listener != null) {
                    listener.onBackPress();
                }
                break;
            case R.id.switch_gif_pannel:
                switchGifPannel();
                break;
            case R.id.switch_input:
                if (input_voice.getVisibility() == View.VISIBLE) {
                    input_text.setVisibility(View.VISIBLE);
                    input_voice.setVisibility(View.GONE);
                } else {
                    input_text.setVisibility(View.GONE);
                    input_voice.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 切换大表情面板
     */
    private void switchGifPannel() {
        // This local visible is the emoji panel's visibility, not the field of the same name.
        boolean visible = emoji_recycler.getVisibility() == View.VISIBLE;
        boolean show = !visible;
        // On the first opening with no list, a background request starts and the panel is shown
        // later by onHandleMessage, and only if the list is non-empty.
        if(show && emojiBeanList == null) {
            String mode = "request_gif_map";
            String[] params = {};
            UsersThread_Run_01205 usersThread = new UsersThread_Run_01205(mode, params, handler);
            new Thread(usersThread.runnable).start();
            closeInputMethod();
        } else {
            // With a list already loaded, the panel toggles directly, and opening it hides the
            // keyboard.
            emoji_recycler.setVisibility(emoji_recycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if(show) {
                closeInputMethod();
            }
        }
    }

    /**
     * 禁用输入法面板
     */
    private void closeInputMethod() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(msg_input.getWindowToken(), 0);
    }

    public interface IOnLiveRoomListener {
        void onInitFinished();
        void onBackPress();
    }

    private void onHandleMessage(Message msg) {
        // Dispatches on the what code: one case handles the emoji list result, the other an emoji
        // selected in the adapter.
        switch (msg.what) {
            // 大表情列表请求成功
            case 205014:
                emojiBeanList = (List<Bean_LiveGif_01205>) msg.obj;
                if (emojiBeanList != null && emojiBeanList.size() > 0) {
                    emoji_recycler.setVisibility(View.VISIBLE);
                    emoji_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    // Up to four items each get a quarter of the screen width; with more, 4.5
                    // items fit across. On a 1080 px screen that is 270 px versus 240 px.
                    int screen_width = mContext.getResources().getDisplayMetrics().widthPixels;
                    int item_width;
                    if(emojiBeanList.size() <= 4) {
                        item_width = Math.round(screen_width * 0.25f);
                    } else {
                        item_width = Math.round(screen_width / 4.5f);
                    }
                    LogDetect.send("01205, 大表情列表 ：  ", emojiBeanList.size() + " - " + item_width);
                    // The adapter receives the handler, and a selected emoji comes back through it
                    // as the second case below.
                    emojiAdapter = new Adapter_LiveEmojiList_01205(emojiBeanList, handler, item_width);
                    emoji_recycler.setAdapter(emojiAdapter);
                } else {
                    // An empty result is stored as null so the next opening requests the list
                    // again.
                    emojiBeanList = null;
                }
                break;
            // 选中大表情后发送
            case 235464:
                sendMsgEmoji((Bean_LiveGif_01205) msg.obj);
                break;
        }
    }

    /**
     * 发送文字消息
     */
    private void sendMsgText(String text) {
        // A text message carries only its content plus the sender fields added by sendMsg.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", text);
        sendMsg(jsonObject, "group_chat_text");
    }

    /**
     * 发送大表情消息
     */
    private void sendMsgEmoji(Bean_LiveGif_01205 bean_LiveGif_01205) {
        // The emoji id goes in content, alongside the sound, image, name and duration the
        // receiving side plays from.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", bean_LiveGif_01205.getId());
        jsonObject.put("sound", bean_LiveGif_01205.getSound());
        jsonObject.put("img", bean_LiveGif_01205.getImg());
        jsonObject.put("name", bean_LiveGif_01205.getName());
        jsonObject.put("duration", bean_LiveGif_01205.getDuration());
        sendMsg(jsonObject, "group_chat_big_emoji");
    }

    /**
     * 发送消息
     */
    private void sendMsg(JSONObject data, String type) {
        // Adds the sender fields and the type to the caller's object, then sends it serialized as
        // a JSON string to the current room.
        data.put("userid", Util.userid);
        data.put("nickname", Util.nickname);
        data.put("headPic", Util.headpic);
        data.put("gender", Util.userid);
        data.put("ids", Util.userid);
        data.put("type", type);
        OpenfireHelper.getInstance().sendGroupMessage(multiUserChat, data.toJSONString());
    }

    /**
     * 开始播放GIF
     * @param msg
     */
    private void doPlayGif(LiveChatMsg msg) {
        // When idle, this loads the GIF, starts its sound, shows the panel and schedules the end.
        // postDelayed takes milliseconds, so a duration of 3000 closes the panel three seconds
        // later. When busy, the message only becomes the waiting successor.
        if(!isGifPlaying) {
            String gifUrl = Util.getLiveSrcUrl(msg.getEmojiImg());
            LogDetect.send("01205 加载GIF ： ", gifUrl);
            com.net.feimiaoquan.redirect.resolverB.util.Util.setGif(gif_play, gifUrl);
            playNetSound(Util.getLiveSrcUrl(msg.getEmojiSound()));
            gif_pannel.setVisibility(View.VISIBLE);
            isGifPlaying = true;
            playingGif = msg;
            // 设置个定时，在播放时间结束时，关闭面板
            handler.postDelayed(gifFinishRunnable, msg.getEmojiDuration());
        } else {
            // 如果正在GIF正在播放，将新的GIF设置为新的播放目标
            onlineGif = msg;
        }
    }

    /**
     * 结束播放GIF
     */
    private void onGifPlayFinished() {
        // Resets the playing state before checking the queue. The waiting GIF is cleared before
        // doPlayGif, which then finds the player idle and does not play it twice.
        gif_pannel.setVisibility(View.GONE);
        isGifPlaying = false;
        playingGif = null;
        if(onlineGif != null) {
            LiveChatMsg gif = onlineGif;
            onlineGif = null;
            doPlayGif(gif);
        }
    }

    /**
     * 结束播放时调用
     */
    private Runnable gifFinishRunnable = new Runnable() {
        @Override
        public void run() {
            onGifPlayFinished();
        }
    };

    /**
     * Posted by processMessage with a one-second delay; delayingMsg stops a second copy from being
     * queued.
     */
    private Runnable msgComeRunnable = new Runnable() {
        @Override
        public void run() {
            onMsgCome();
        }
    };

    private void onMsgCome() {
        // If the panel was hidden before the timer fired, only the flag is cleared, so the next
        // visible message schedules a new refresh.
        if(!visible) {
            delayingMsg = false;
            return;
        }
        // The list cannot be empty here, since a message is added before any refresh is scheduled;
        // the view scrolls to the newest entry.
        chatAdapter.notifyDataSetChanged();
        chat_content_recycler.smoothScrollToPosition(msgList.size() - 1);
        LiveChatMsg msg = msgList.get(msgList.size() - 1);
        LogDetect.send("01205, 处理直播间消息 ： ", msg.getContent() + "/" + msg.getType());
        // Only the newest message in the batch is checked, so an emoji followed within the second
        // by a text message does not play.
        if(msg.getType().equals("group_chat_big_emoji")) {
            LogDetect.send("01205", "播放大表情  " + isGifPlaying);
            doPlayGif(msg);
        }
        // Cleared last so that messages arriving after this refresh schedule the next one.
        delayingMsg = false;
    }

    /**
     * 播放网络音频文件
     * @param url
     */
    private void playNetSound(String url) {
        LogDetect.send("01205, 播放网络音频 ： ", url);
        // Any previous player is stopped and released first, so only one sound plays at a time.
        if(mediaPlayer != null) {
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(false);
        try {
            mediaPlayer.setDataSource(url);
            // prepareAsync() loads the network source in the background and playback starts once
            // prepared; on failure the error is only logged and the GIF panel still shows without sound.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        }catch (Exception e) {
            e.printStackTrace();
            LogDetect.send("01205 播放网络音频出错 ： ", com.net.feimiaoquan.redirect.resolverB.util.Util.getStackInfo(e));
        }
    }

    /**
     * An immutable holder whose private fields are read directly by onRunStateChange in the
     * enclosing class.
     */
    public static class RunState {
        private String duration;
        private String peisu;
        private String distance;
        private int gps;
        private float direction;
        public RunState(String duration, String peisu, String distance, int gps, float direction) {
            this.duration = duration;
            this.peisu = peisu;
            this.distance = distance;
            this.gps = gps;
            this.direction = direction;
        }
    }

    public void onRunStateChange(RunState state) {
        // The signal view receives gps plus one; for example gps 0 shows strength 1. The other
        // values are shown as given.
        gps_sin.setCurStrength(state.gps + 1);
        compass.setCurAngle(state.direction);
        tv_distance.setText(state.distance);
        tv_peisu.setText(state.peisu);
        tv_duration.setText(state.duration);
    }

}
