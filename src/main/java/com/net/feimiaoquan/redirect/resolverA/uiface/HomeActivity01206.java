package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.core.YhApplication;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Session;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.SessionDao;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatMessageSender;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.newFriendTabLayout_01160;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.Utils_chenjinshi;
import com.net.feimiaoquan.redirect.resolverA.util.NetUtil;
import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页：底部五个标签（发现、活动、跑步、好友、我），默认显示跑步。
 * 同时负责登录后的即时通讯登录、推送设置加载、网络状态和未读消息数（好友请求、动态消息、聊天消息；聊天未读数显示在好友标签上）。
 */
public class HomeActivity01206 extends FragmentActivity implements View.OnClickListener {

    /**
     * 未读消息数变化的监听（好友页等注册）
     */
    public interface IOnUnreadMsgCountChanged {
        void onFriendMsgCountChanged(int num);

        void onDynamicMsgCountChanged(int num);

        void onChatMsgCountChanged(int num);
    }

    // 打开首页时要显示的活动子页面（"赛事"/"挑战"）
    private static final String EXTRA_HUODONG_PAGE = "huodong_page";

    /**
     * 关闭当前页面的宿主后回到首页的活动标签，并打开赛事或挑战页
     */
    public static void toHomeActivitiesPage(Fragment fragment, String subPage) {
        Intent intent = new Intent(fragment.getActivity(), HomeActivity01206.class);
        intent.putExtra(EXTRA_HUODONG_PAGE, subPage);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivity(intent);
    }

    private int[] imags_0 = new int[]{R.mipmap.ic_faxian_0, R.mipmap.ic_huodong_0, R.mipmap.ic_paobu_0,
            R.mipmap.ic_haoyou_0, R.mipmap.ic_wo_0};
    private int[] imags_1 = new int[]{R.mipmap.ic_faxian_1, R.mipmap.ic_huodong_1, R.mipmap.ic_paobu_1,
            R.mipmap.ic_haoyou_1, R.mipmap.ic_wo_1};
    private List<TextView> tv_list = new ArrayList<>();
    private List<ImageView> img_list = new ArrayList<>();
    private List<LinearLayout> but_list = new ArrayList<>();
    private Fragment[] fragments = new Fragment[5];

    private boolean netWorkState = true;
    private int unreadFriendCount = 0;
    private List<IOnUnreadMsgCountChanged> unreadListeners = new ArrayList<>();
    private SessionDao sessionDao;
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabbar_01168);
        YhApplication.activityList.add(this);
        YhApplication.paobuList.add(this);
        LogDetect.send(LogDetect.DataType.specialType, "HomeActivity01206: ", "进入首页 " + Util.userid);

        //设置状态栏透明
        new Utils_chenjinshi(this).setStatusBarFullTransparent();

        but_list.add((LinearLayout) findViewById(R.id.linear_home_faxianBut));
        but_list.add((LinearLayout) findViewById(R.id.linear_home_huodongBut));
        but_list.add((LinearLayout) findViewById(R.id.linear_home_paobuBut));
        but_list.add((LinearLayout) findViewById(R.id.linear_home_haoyouBut));
        but_list.add((LinearLayout) findViewById(R.id.linear_home_woBut));
        img_list.add((ImageView) findViewById(R.id.img_home_faxianImg));
        img_list.add((ImageView) findViewById(R.id.img_home_huodongImg));
        img_list.add((ImageView) findViewById(R.id.img_home_paobuImg));
        img_list.add((ImageView) findViewById(R.id.img_home_haoyouImg));
        img_list.add((ImageView) findViewById(R.id.img_home_woImg));
        tv_list.add((TextView) findViewById(R.id.tv_home_faxian));
        tv_list.add((TextView) findViewById(R.id.tv_home_huodong));
        tv_list.add((TextView) findViewById(R.id.tv_home_paobu));
        tv_list.add((TextView) findViewById(R.id.tv_home_haoyou));
        tv_list.add((TextView) findViewById(R.id.tv_home_wo));
        for (LinearLayout but : but_list) {
            but.setOnClickListener(this);
        }

        // 网络状态先取一次，之后随网络变化广播更新（跑步页在创建时就会读取）
        netWorkState = NetUtil.getNetWorkState(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("sys_notice_type_new_friend");
        filter.addAction("sys_notice_type_comment");
        filter.addAction("sys_notice_type_like");
        filter.addAction("sys_notice_type_at_me");
        filter.addAction(ChatMessageSender.ACTION_MSG_OPER);
        registerReceiver(receiver, filter);

        // 当前用户的推送设置
        Util.globalSettings.load(this);
        Util.globalSettings.request();

        // 即时通讯登录（连接在 YhApplication 中建立）
        if (OpenfireHelper.getInstance() != null && !Util.userid.equals("")) {
            OpenfireHelper.getInstance().login(Util.userid);
        }

        String page = getIntent().getStringExtra(EXTRA_HUODONG_PAGE);
        if (page != null) {
            selectTab(1);
            ((HuodongFragment01206) fragments[1]).toSubPage(page);
        } else {
            selectTab(2);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String page = intent.getStringExtra(EXTRA_HUODONG_PAGE);
        if (page != null) {
            selectTab(1);
            ((HuodongFragment01206) fragments[1]).toSubPage(page);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadCount();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        YhApplication.activityList.remove(this);
        YhApplication.paobuList.remove(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_home_faxianBut:
                selectTab(0);
                break;
            case R.id.linear_home_huodongBut:
                selectTab(1);
                break;
            case R.id.linear_home_paobuBut:
                selectTab(2);
                break;
            case R.id.linear_home_haoyouBut:
                selectTab(3);
                break;
            case R.id.linear_home_woBut:
                selectTab(4);
                break;
        }
    }

    private Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new FaxianFragment01206();
            case 1:
                return new HuodongFragment01206();
            case 2:
                return new Home_Running_Fragment_01205();
            case 3:
                return new newFriendTabLayout_01160();
            default:
                return new Fragment_my_01196();
        }
    }

    /**
     * 显示第 position 个标签，标签页第一次显示时才创建
     */
    private void selectTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < 5; i++) {
            if (i != position && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[position] == null) {
            fragments[position] = createFragment(position);
            transaction.add(R.id.fl_content, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        transaction.commitAllowingStateLoss();
        if (position == 4) {
            ((Fragment_my_01196) fragments[4]).onChangeToPage();
        }
        for (int i = 0; i < 5; i++) {
            if (position == i) {
                img_list.get(i).setImageResource(imags_0[i]);
                tv_list.get(i).setTextColor(Color.parseColor("#ffffff"));
            } else {
                img_list.get(i).setImageResource(imags_1[i]);
                tv_list.get(i).setTextColor(Color.parseColor("#6D6E71"));
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 当前是否有网络；没有网络且 showToast 时提示用户
     */
    public boolean isNetWorkState(boolean showToast) {
        if (!netWorkState && showToast) {
            Toast.makeText(this, "当前网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
        return netWorkState;
    }

    public void registerUnreadMsgCountChanged(IOnUnreadMsgCountChanged listener) {
        if (!unreadListeners.contains(listener)) {
            unreadListeners.add(listener);
        }
    }

    public int getUnreadFriendCount() {
        return unreadFriendCount;
    }

    /**
     * 好友请求已查看，未读数清零
     */
    public void readFriendMsg() {
        unreadFriendCount = 0;
        for (IOnUnreadMsgCountChanged listener : unreadListeners) {
            listener.onFriendMsgCountChanged(0);
        }
    }

    /**
     * 从本地系统通知会话统计未读的好友请求和动态消息（评论、点赞、@我）
     */
    private void updateUnreadCount() {
        if (Util.userid.equals("")) {
            return;
        }
        if (sessionDao == null) {
            sessionDao = new SessionDao(this);
        }
        Map<String, Session> map = sessionDao.querySysNoticeSession(Util.userid);
        int friend = 0;
        int dynamic = 0;
        for (Session session : map.values()) {
            int count = com.net.feimiaoquan.redirect.resolverB.util.Util.stringToInt(session.getNotReadCount());
            switch (session.getType()) {
                case "sys_notice_type_new_friend":
                    friend += count;
                    break;
                case "sys_notice_type_comment":
                case "sys_notice_type_like":
                case "sys_notice_type_at_me":
                    dynamic += count;
                    break;
            }
        }
        unreadFriendCount = friend;
        // 未读聊天消息数：各会话未读条数之和，显示在好友标签上
        int chat = 0;
        for (Session session : sessionDao.queryAllSessions(Util.userid)) {
            chat += com.net.feimiaoquan.redirect.resolverB.util.Util.stringToInt(session.getNotReadCount());
        }
        TextView badge = (TextView) findViewById(R.id.tv_home_haoyou_count);
        badge.setText(chat <= 99 ? "" + chat : "99+");
        badge.setVisibility(chat > 0 ? View.VISIBLE : View.GONE);
        for (IOnUnreadMsgCountChanged listener : unreadListeners) {
            listener.onFriendMsgCountChanged(friend);
            listener.onDynamicMsgCountChanged(dynamic);
            listener.onChatMsgCountChanged(chat);
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                netWorkState = NetUtil.getNetWorkState(context);
            } else {
                updateUnreadCount();
            }
        }
    };
}
