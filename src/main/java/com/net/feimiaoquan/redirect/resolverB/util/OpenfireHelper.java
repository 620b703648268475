/*
 * Keeps one XMPP connection per process as a lazily built singleton and wraps it for one-to-one
 * chat, group rooms and offline messages. initOpenFire starts a lower-priority thread that
 * constructs the instance, and construction builds a TLS-required configuration, registers
 * listeners and connects. Callers then fetch the object with getInstance and call login, which
 * authenticates, replays stored offline messages in sorted order and only then announces presence.
 * A single inner MessageListener acts as connection, stanza, chat-manager and chat listener, and
 * hands stripped copies of incoming messages to managerlistener. destroy tears everything down and
 * immediately rebuilds a fresh instance that is not yet logged in.
 */
package com.net.feimiaoquan.redirect.resolverB.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.listener.managerlistener;
import com.net.feimiaoquan.redirect.resolverA.getset.SortableMessage;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.disco.ServiceDiscoveryManager;
import org.jivesoftware.smackx.disco.packet.DiscoverItems;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.muc.RoomInfo;
import org.jivesoftware.smackx.offline.OfflineMessageManager;
import org.jivesoftware.smackx.xdata.Form;
import org.jivesoftware.smackx.xdata.FormField;

public class OpenfireHelper {
    /**
     * Server host, read from a system property with a fixed fallback; it serves as XMPP service
     * name, TCP host and the domain part of the user and room JIDs built here.
     */
    private static final String IM_HOST= System.getProperty("feimiaoquan.im.host", "203.0.113.10");
    /**
     * Client port, overridable through the feimiaoquan.im.port system property; Integer.getInteger
     * falls back to 5222 when the property is missing or not a number.
     */
    private static final int IM_PORT= Integer.getInteger("feimiaoquan.im.port", 5222);
    /**
     * Shared password that the one-argument login passes for whichever user id it is given.
     */
    private static final String IM_PASS_WORD= "IM_PASSWORD_PLACEHOLDER";
    /**
     * Suffix turning a bare user name into a JID, e.g. "1001" becomes "1001@" followed by the
     * host.
     */
    private static final String JID_TAIL = "@" + IM_HOST;
    /**
     * Room suffix: room "abc" is addressed as "abc@conference." plus the host when creating,
     * joining and leaving rooms.
     */
    private static final String ROOM_JID_TAIL = "@conference." + IM_HOST;

    /**
     * The one listener object registered in all four roles; it must exist before connect() runs,
     * because connect registers it with the connection and the chat manager.
     */
    private MessageListener msgListener = null;
    /**
     * Set by init on the background thread; getInstance returns null until construction, including
     * the first connect attempt, has finished, and again after destroy until the rebuild
     * completes.
     */
    private static OpenfireHelper instance;

    /**
     * Replaced by a new object on every connect() call, including the one isConnected triggers
     * when this is null; getConnection hands out whatever is current.
     */
    private XMPPTCPConnection connection;
    private ChatManager chatManager;
    /**
     * Receives every message forwarded by MessageListener.processMessage, always with a null chat.
     */
    private managerlistener listener;
    /**
     * Held weakly so the long-lived singleton does not pin the Context; crowdedOff checks it
     * before use, and destroy passes it on to the rebuild.
     */
    private WeakReference<Context> context;
    /**
     * Recorded only after connection.login succeeds; configRoom and getJoinedRoom build the user's
     * own JID from userid, so they depend on a prior login.
     */
    private String userid;
    private String password;
    
    /**
     * Runs on the thread started by initOpenFire, so the blocking connect happens off the caller's
     * thread. A failed connect is only logged, and the instance is still created; later
     * isConnected calls retry the connection.
     */
    private OpenfireHelper(final WeakReference<Context> context) {
        listener = new managerlistener(context.get());
        msgListener = new MessageListener();
        this.context = context;
        connect();
    }

    /**
     * Returns right after a 50 ms pause on the calling thread; the instance appears later, so
     * getInstance called just after this may still return null.
     */
    public static void initOpenFire(final WeakReference<Context> context) {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                init(context);
            }
        });

        thread.setPriority(Thread.currentThread().getPriority() -1);
        thread.start();
    }
    
    /**
     * Double-checked locking: two racing initOpenFire threads can both see null, but only the one
     * that takes the class lock and still sees null constructs the instance.
     */
    private static void init(WeakReference<Context> context) {
        if (instance == null){
            synchronized (OpenfireHelper.class){
                if(instance == null){
                    instance = new OpenfireHelper(context);
                }
            }
        }
    }

    public XMPPTCPConnection getConnection() {
        return connection;
    }

    /**
     * Not a pure query: with no connection it builds one via connect(), and with a dropped one it
     * reconnects synchronously on the calling thread, returning whether that worked. login,
     * joinMultiUserChat and leaveMultiUserChat use it as their gate.
     */
    public boolean isConnected(){
        if (null == connection) {
            return connect();
        }
        if (!connection.isConnected()) {
            try {
                connection.connect();
                return true;
            } catch (SmackException | IOException | XMPPException e) {
                return false;
            }
        } else {
            return true;
        }
    }

    public ChatManager getChatManager() {
        return chatManager;
    }
    
    public static OpenfireHelper getInstance() {
        return instance;
    }

    /**
     * Creates a new connection object on each call and wires up its listeners before the network
     * connect, so they are in place for the first stanzas. Returns false on any exception, after
     * logging the stack trace.
     */
    private boolean connect() {
        try {
            // Global Smack default of 10 * 1000 = 10000 ms, applied to blocking request/reply
            // calls such as login, offline retrieval and room form fetches.
            SmackConfiguration.setDefaultPacketReplyTimeout(1000 * 10);
            // The same value is used as host and service name, the resource is fixed to phone, and
            // initial presence is off. login sends presence itself only after it has pulled the
            // offline messages, because a server pushes stored messages as soon as available
            // presence arrives.
            XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                    .setServiceName(IM_HOST)
                    .setHost(IM_HOST)
                    .setResource("phone")
                    .setPort(IM_PORT)
                    .setCompressionEnabled(false)
                    .setSendPresence(false)
                    .setDebuggerEnabled(false)
                    .build();

            connection = new XMPPTCPConnection(config);

            // Registers GroupChatMessageParser for the msg_detial element in the feimiao:live:msg
            // namespace with the process-wide ProviderManager, so every later connect registers
            // the same key again.
            ProviderManager.addExtensionProvider("msg_detial", "feimiao:live:msg", new GroupChatMessageParser());

            ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(connection);
            reconnectionManager.enableAutomaticReconnection();  //设置默认重连
            // Retries after a fixed 2-second delay instead of a growing one;
            // reconnectionSuccessful then re-sends presence.
            reconnectionManager.setFixedDelay(2);

            connection.addConnectionListener(msgListener);
            chatManager = ChatManager.getInstanceFor(connection);

            // Catch-all listener: its filter accepts every stanza, so each inbound stanza is
            // logged.
            connection.addSyncStanzaListener(new StanzaListener() {
                public void processPacket(Stanza packet)
                        throws SmackException.NotConnectedException {
                    LogDetect.send("01205, 全局无过滤消息接收器 ： " , String.valueOf(packet.toString()));
                }
            }, new StanzaFilter() {
                @Override
                public boolean accept(Stanza stanza) {
                    return true;
                }
            });
            // Here processPacket only logs. Delivery to managerlistener goes through
            // processMessage, which is reached through the chats hooked up on the next line and
            // through login's offline replay.
            connection.addSyncStanzaListener(msgListener, new StanzaTypeFilter(Message.class));
            chatManager.addChatListener(msgListener);

            // Blocking network connect and TLS negotiation. On failure the new connection object
            // stays in the field, so isConnected later calls connect() on it instead of rebuilding
            // it.
            connection.connect();
        } catch (Exception e1) {
            LogDetect.send("01205 Openfire连接失败 ： " , Util.getStackInfo(e1));
            return false;
        }

        return true;
    }

    /**
     * 在后台线程中登陆，登陆前先休眠1毫秒
     *
     */
    public void login(final String userid){
        // Fire-and-forget: the caller gets no result. An unreachable server, reported as
        // IllegalStateException by the two-argument login, is only logged, and a false return for
        // a rejected login is ignored.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    login(userid, IM_PASS_WORD);
                } catch (IllegalStateException e) {
                    LogDetect.send("01205, openfire登陆失败 : ", Util.getStackInfo(e));
                }
            }
        });

        thread.setPriority(Thread.currentThread().getPriority() -1);
        thread.start();
    }

    /**
     * 登陆
     */
    public boolean login(String username, String password) {
        // Throws instead of returning false when the server can't be reached, after isConnected
        // has tried to connect or reconnect on this thread; the async login catches it.
        if(!isConnected()) {
            throw new IllegalStateException("服务器断开，请先连接服务器");
        }

        try {
            connection.login(username, password);
            this.userid = username;
            this.password = password;
            /*加载离线消息*/
            OfflineMessageManager offLineManager = new OfflineMessageManager(connection);
            // Offline messages are fetched explicitly right after authentication and before
            // presence, so they arrive here instead of being pushed.
            List<Message> offLineMessages = offLineManager.getMessages();
            LogDetect.send("01205, 获得openfire离线消息 : ", offLineMessages == null ? 0 : offLineMessages.size());
            if(offLineMessages != null){
                ArrayList<SortableMessage> sortMessages = new ArrayList<>();
                for(Message msg : offLineMessages) {
                    // Messages with a null or empty body are dropped before sorting, so only
                    // messages with text are replayed.
                    if(msg.getBody() != null && !msg.getBody().equals(""))
                    sortMessages.add(new SortableMessage(msg));
                }
                // Uses SortableMessage's own comparison, so replay order follows that ordering and
                // not the server's order.
                Collections.sort(sortMessages);
                for(SortableMessage msg : sortMessages) {
                    Log.e("SortableMessage : " ,msg.toString());
                    // Passed with a null chat, so processMessage's skip of offline-tagged chat
                    // messages does not apply and each message reaches managerlistener once.
                    msgListener.processMessage(null, msg.getMessage());
                }
            }
            // Messages are deleted from the server only after all replays have run; if anything
            // above throws, deletion is skipped.
            offLineManager.deleteMessages();
        } catch (Exception e) {
            e.printStackTrace();
            /*异常提示*/
            LogDetect.send("01205, openfire登陆与离线消息出错 : ", Util.getStackInfo(e));
            // Any failure, whether in login or in offline handling, lands here. The method gives
            // up only if authentication did not happen; otherwise it still goes on to announce
            // presence.
            if (!connection.isAuthenticated()) {
                return false;
            }
        }

        /* 修改在线状态 */
        Presence presence = new Presence(Presence.Type.available);
        // Available presence goes out last, so the user becomes visible only after offline
        // messages are handled. A dropped connection at this point returns false even though login
        // succeeded.
        try {
            connection.sendStanza(presence);
            return true;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean logout(){
        try{
            // Unavailable presence with no status, priority -1 and no mode, sent before
            // instantShutdown closes the stream. Any exception, including a null connection before
            // connect ran, returns false.
            Presence byePresence = new Presence(Presence.Type.unavailable, null, -1, null);
            connection.sendStanza(byePresence);
            connection.instantShutdown();
        } catch (Exception e){
            return false;
        }

        return true;
    }

    /**
     * 发送消息
     *
     * @param to
     *            发给谁；为用户名，会补上JID后缀
     */
    public boolean sendChatMessage(String to, String content) {
        // The recipient is a bare name: "1001" becomes "1001" + JID_TAIL. Each call creates a new
        // Chat, which fires chatCreated and attaches msgListener, so messages the chat manager
        // routes to that chat reach processMessage.
        Chat chat = chatManager.createChat(to + JID_TAIL);
        if(chat != null){
            try {
                chat.sendMessage(content);
            } catch (SmackException.NotConnectedException e) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Signals being pushed offline by broadcasting the auto_offline intent; does nothing once the
     * Context has been collected.
     */
    private void crowdedOff() {
        if (context.get() != null) {
            context.get().sendBroadcast(new Intent("com.android.action.auto_offline"));
        }
    }

    /**
     * A restart rather than a final shutdown: it detaches msgListener, disconnects, clears the
     * singleton and calls initOpenFire, which rebuilds and reconnects on a new thread. The rebuilt
     * instance is not logged in, so callers must fetch getInstance again and call login; old
     * references are left with a null connection and chat manager.
     */
    public void destroy(){
        if(connection != null){
            connection.removeConnectionListener(msgListener);
            connection.removeSyncStanzaListener(msgListener);
            connection.disconnect();
            connection = null;
        }
        if (chatManager != null) {
            chatManager.removeChatListener(msgListener);
            chatManager = null;
        }
        // Must be cleared before initOpenFire, or init's null check would keep this torn-down
        // object.
        instance = null;
        System.gc();
        initOpenFire(context);
    }

    /**
     * 创建房间
     */
    public MultiUserChat createRoom(String roomName, String password) {
        // Checks only for a null connection and does not reconnect, unlike joinMultiUserChat. The
        // room name is also the owner's nickname in create, and the room is returned only if
        // configRoom succeeds; otherwise the result is null.
        if (getConnection() == null)
            return null;
        try {
            boolean flag = false;
            MultiUserChatManager mucManager = MultiUserChatManager.getInstanceFor(getConnection());
            //使用XMPPConnection创建一个MultiUserChat窗口
            MultiUserChat  muc = mucManager.getMultiUserChat(roomName + ROOM_JID_TAIL);
            //创建聊天室
            muc.create(roomName);
            //配置聊天室
            flag = configRoom(muc, password);
            if (flag)
                return muc;
        } catch (Exception e) {
            e.printStackTrace();
            LogDetect.send("01205, createRoom exception : ", Util.getStackInfo(e));
        }
        return null;
    }

    /**
     * 加入会议室
     * @param user        昵称
     * @param roomsName   会议室名
     * @param password    密码
     */
    public MultiUserChat joinMultiUserChat(String user, String roomsName, String password) {
        // May reconnect synchronously before joining. A null result means the server was
        // unreachable or the join step threw.
        if (!isConnected()) return null;
        try {
            boolean flag = false;
            MultiUserChatManager mucManager = MultiUserChatManager
                    .getInstanceFor(getConnection());
            MultiUserChat muc = mucManager
                    .getMultiUserChat(roomsName + ROOM_JID_TAIL);
            // Null and empty passwords both mean joining without one, matching configRoom's rule
            // for password protection.
            if (password == null || password.equals(""))
                muc.join(user);
            else
                muc.join(user, password);
            // 加入者是房主时配置房间（加入时新建的房间由此解锁）；不是房主时取不到配置表单，已加入即可
            flag = configRoom(muc, password) || muc.isJoined();
            if (flag)
                return muc;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("MultiUserChat", "会议室【" + roomsName + "】加入失败........");
            LogDetect.send("01205, joinMultiUserChat exception : ", Util.getStackInfo(e));
        }
        return null;
    }

    /**
     * Fetches the room's configuration form, fills an answer form and submits it. Only a room
     * owner can obtain the form, so for other members this returns false. setAnswer on a variable
     * the server's form lacks also throws, and that ends in false as well.
     */
    private boolean configRoom(MultiUserChat muc, String password){
        try {
            // 获得聊天室的配置表单
            Form form = muc.getConfigurationForm();
            // 根据原始表单创建一个要提交的新表单。
            Form submitForm = form.createAnswerForm();
            // 向要提交的表单添加默认答复
            for (FormField formField : form.getFields()) {
                if (FormField.Type.hidden == formField.getType() && formField.getVariable() != null) {
                    // 设置默认值作为答复
                    submitForm.setDefaultAnswer(formField.getVariable());
                }
            }
            // 设置聊天室的新拥有者
            List<String> owners = new ArrayList<String>();
            // The owner is the account that last logged in through login, written as userid +
            // JID_TAIL.
            owners.add(userid + JID_TAIL);// 用户JID
            submitForm.setAnswer("muc#roomconfig_roomowners", owners);
            // 设置聊天室为非持久聊天室
            submitForm.setAnswer("muc#roomconfig_persistentroom", false);
            // 房间不只对成员开放
            submitForm.setAnswer("muc#roomconfig_membersonly", false);
            // 允许占有者邀请其他人
            submitForm.setAnswer("muc#roomconfig_allowinvites", true);
            // Protection is switched on only for a non-empty password; with a null or empty one,
            // the form's own defaults for those two fields are kept.
            if (password != null && !password.equals("")) {
                // 进入是否需要密码
                submitForm.setAnswer("muc#roomconfig_passwordprotectedroom", true);
                submitForm.setAnswer("muc#roomconfig_roomsecret", password);
            }
            // 记录房间对话日志
            submitForm.setAnswer("muc#roomconfig_enablelogging", true);
            // 仅允许注册的昵称登录
            submitForm.setAnswer("x-muc#roomconfig_reservednick", true);
            // 不允许使用者修改昵称
            submitForm.setAnswer("x-muc#roomconfig_canchangenick", false);
            // 不允许用户注册房间
            submitForm.setAnswer("x-muc#roomconfig_registration", false);
            // 发送已完成的表单（有默认值）到服务器来配置聊天室
            muc.sendConfigurationForm(submitForm);
            return true;
        } catch (Exception e) {
            LogDetect.send("01205, 配置房间信息出错！ ", Util.getStackInfo(e));
            return false;
        }
    }

    /**
     * 退出会议室
     *
     * @param multiUserChat
     *            会议室
     */
    public boolean leaveMultiUserChat(MultiUserChat multiUserChat){
        // Returns false without trying to leave when isConnected can't connect or reconnect; any
        // failure of leave also returns false.
        if (!isConnected()) return false;
        try {
            multiUserChat.leave();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 退出会议室
     * @param roomname      会议室名称
     */
    public boolean leaveMultiUserChat(String roomname){
        // Looks up the MultiUserChat for the room JID through the manager and delegates to the
        // overload above; lookup exceptions are printed and give false.
        try {
            MultiUserChatManager mucManager = MultiUserChatManager
                    .getInstanceFor(getConnection());
            MultiUserChat muc = mucManager
                    .getMultiUserChat(roomname + ROOM_JID_TAIL);

            return leaveMultiUserChat(muc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 发送消息
     * @param multiUserChat  会议室
     * @param message        消息
     */
    public void sendGroupMessage(MultiUserChat multiUserChat, String message) {
        // Errors are only printed, so callers cannot tell whether the message was sent.
        try {
            multiUserChat.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @return  房间列表，目前不会填充，始终为空
     */
    public List<RoomInfo> getJoinedRoom(){
        ArrayList<RoomInfo> list = new ArrayList<>();
        try{
            MultiUserChatManager
                    .getInstanceFor(getConnection());
            // 获取用户信息
            ServiceDiscoveryManager sdm = ServiceDiscoveryManager
                    .getInstanceFor(getConnection());
            // Service discovery on the user's own JID built from userid, so this needs a prior
            // login; the number of returned items is only logged.
            DiscoverItems result = sdm.discoverItems(userid + JID_TAIL); // 获取用户所在的所有房间
            // 所有用户所属的房间
            LogDetect.send("01205, 获取已经加入的房间数量 ： ", result.getItems().size());
            for (DiscoverItems.Item item : result.getItems()) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogDetect.send("01205, 获取已经加入的房间信息失败 ： ", Util.getStackInfo(e));
        }

        return list;
    }

    /**
     * One object registered as connection listener, sync stanza listener, chat-manager listener
     * and per-chat message listener; its callbacks run on Smack's threads and read the outer
     * connection field.
     */
    private class MessageListener implements StanzaListener, ChatMessageListener, ConnectionListener, ChatManagerListener {
        public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
            LogDetect.send("01205, openfire 全局消息接收器 ： " , String.valueOf(packet.toString()));
        }

        /**
         * Entry point for both live chat messages and login's replay; every message that passes is
         * passed to managerlistener as a stripped copy with a null chat.
         */
        public void processMessage(Chat chat, Message message) {
            // 登录时取回的离线消息由 login() 按时间排序后处理，不经聊天会话再处理一遍
            if (chat != null && message.hasExtension("offline", "http://jabber.org/protocol/offline")) {
                return;
            }
            listener.processMessage(null, toOldMessage(message));
        }

        /**
         * Copies only body, language, subject, thread, type and addresses into a fresh Message, so
         * packet extensions such as the msg_detial payload are not carried over. The type is
         * mapped by enum name, so chat stays chat.
         */
        private Message toOldMessage(Message smackMsg) {
            Message msg = new Message();
            msg.setBody(smackMsg.getBody());
            msg.setLanguage(smackMsg.getLanguage());
            msg.setSubject(smackMsg.getSubject());
            msg.setThread(smackMsg.getThread());
            msg.setType( Message.Type.valueOf(smackMsg.getType().name()));
            msg.setFrom(smackMsg.getFrom());
            msg.setTo(smackMsg.getTo());

            return msg;
        }

        public void connected(XMPPConnection connection) {
                LogDetect.send("01205, ", "connected()");
        }

        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {

        }

        public void connectionClosed() {
                LogDetect.send("01205, ", "connectionClosed()");
        }

        /**
         * Stream errors are told apart by their exception text. A message containing "conflict",
         * which a server sends when the same account and resource sign in elsewhere, triggers
         * crowdedOff; a null message returns early.
         */
        public void connectionClosedOnError(Exception e) {
            LogDetect.send("01205, connectionClosedOnError : " + e.getMessage() + "   /   ", Util.getStackInfo(e));
            String message = e.getMessage();
            if (message == null) {
                return;
            }
            if (message.contains("conflict")) {
                crowdedOff();
            } else if (message.contains("Connection timed out")) {

            }
        }

        /**
         * Needed because connect turns off initial presence: without this resend, the user would
         * stay invisible after an automatic reconnect. A failed send is only printed.
         */
        public void reconnectionSuccessful() {
            try {
                connection.sendStanza(new Presence(Presence.Type.available));
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
            LogDetect.send("01205, ", "reconnectionSuccessful()");
        }

        public void reconnectingIn(int seconds) {
                LogDetect.send("01205, ", "reconnectingIn()");
        }

        public void reconnectionFailed(Exception e) {
                LogDetect.send("01205, ", "reconnectionFailed()");
        }

        /**
         * Attaches this listener to every new chat, whether created locally by sendChatMessage or
         * remotely by an incoming message, so that chat's messages reach processMessage.
         */
        @Override
        public void chatCreated(Chat chat, boolean createdLocally) {
            chat.addMessageListener(msgListener);
        }
    }
}
