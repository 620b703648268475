/*
 * Shows a team's contribution rankings as swipeable pages, reading the team id from the launching
 * intent and passing it into every ranking fragment. Tapping the header or its arrow opens a popup
 * to pick the monthly, quarterly or overall board. Each choice relabels the header tabs, toggles
 * which layout rows show, and calls initViewPager with the board name, which empties the shared
 * fragment list and refills it with one or two fragments. Header tab taps and page swipes both end
 * in updataView, which highlights the divider under the selected page. The team id must be set
 * before initViewPager runs, since each fragment copies it when created.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.interface4.MyViewPageAdapter_01178;

import java.util.ArrayList;
import java.util.List;

public class my_contributebang_01178 extends FragmentActivity implements View.OnClickListener {


    //viewpage滑动界面
    private ViewPager mViewPager;
    //界面的适配器
    private MyViewPageAdapter_01178 mypageAdapter;
    //声明装fragment的集合
    private ArrayList<Fragment> fragments;
    //声明一个装View的集合
    private List<View> viewS;

    //声明上下文
    private Context context;
    //声明Intent意图
    private Intent intent;

    //声明一个返回的Image组件
    private ImageView returnima;
    //声明整个返回标题栏的LinearLayout组件
    private LinearLayout return_linear;
    //声明一个排行榜的RelativeLayout组件
    private RelativeLayout rbenyue;
    /**
     * Together with rbenyue, shown for the monthly and quarterly boards and hidden for the overall
     * board, where only rzongban is visible; the popup handlers switch between them.
     */
    private RelativeLayout rshangyue;
    private RelativeLayout rzongban;
    //声明整个表头月贡献排行的整个LinearLayout组件
    private LinearLayout yueteamban;
    //声明一个本月的LinearLayout组件
    private LinearLayout benyue;
    //声明一个上月的LinearLayout组件
    private LinearLayout shangyue;
    //声明一个本月的TextView组件
    private TextView benyuetext;
    //声明一个上月的TextView组件
    private TextView shangyuetext;
    //声明一个本月下面的分割线
    private TextView xian1;
    //声明一个上月下面的分割线
    private TextView xian2;
    //声明一个页面标题的TextView组件
    private TextView ban_w_m;
    //声明一个右边倒三角的组件
    private ImageView daosanjiao;

    //声明一个弹框的PopupWindow
    private PopupWindow popupWindow;
    //声明一个月榜的TextView组件
    private TextView monthban;
    //声明一个季榜的TextView组件
    private TextView jiban;
    //声明一个总榜的TextView组件
    private TextView zongban;

    //声明请求处理的Handler
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    /**
     * Latest fragments built by initViewPager: mf1 and mf2 for the monthly board, mf3 and mf4 for
     * the quarterly one, mf5 for the overall one; each board switch replaces them with new
     * instances.
     */
    my_yuecontribute_fragment1 mf1;
    my_yuecontribute_fragment2 mf2;
    my_yuecontribute_fragment3 mf3;
    my_yuecontribute_fragment4 mf4;
    my_yuecontribute_fragment5 mf5;

    String mode = "";
    /**
     * Filled from the intent extra "team_id" in onCreate and copied into every fragment that
     * initViewPager creates.
     */
    String team_id = "";


    //声明一个线程
    Thread thread;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //获取上下文
        context = getApplicationContext();


        super.onCreate(savedInstanceState);
        Util.setFullScreen(this);
        setContentView(R.layout.my_contributebang_01178);  //对应页面的布局
        returnima =(ImageView)findViewById(R.id.back);//返回启动执行事件
        returnima.setOnClickListener(this);
        return_linear = (LinearLayout)findViewById(R.id.return_linear);//返回启动执行事件
        return_linear.setOnClickListener(this);
        rbenyue = (RelativeLayout)findViewById(R.id.rbenyue);
        rshangyue = (RelativeLayout)findViewById(R.id.rshangyue);
        rzongban = (RelativeLayout)findViewById(R.id.rzongban);

        yueteamban =(LinearLayout)findViewById(R.id.yueteamban);//表头月贡献排行榜的LinearLayout
        yueteamban.setOnClickListener(this);
        benyue =(LinearLayout)findViewById(R.id.benyuel);//本月榜的组件
        benyue.setOnClickListener(this);
        shangyue = (LinearLayout)findViewById(R.id.shangyuel);//上月榜的组件
        shangyue.setOnClickListener(this);
        benyuetext =(TextView) findViewById(R.id.benyuetext);//本月榜的组件
        benyuetext.setOnClickListener(this);
        shangyuetext =(TextView)findViewById(R.id.shangyuetext);//上月榜的组件
        shangyuetext.setOnClickListener(this);
        ban_w_m =(TextView)findViewById(R.id.ban_w_m);//页面标题月贡献排行的组件
        ban_w_m.setOnClickListener(this);
        xian1 =(TextView)findViewById(R.id.xian1);//本月下面的分割线
        xian2 =(TextView)findViewById(R.id.xian2);//上月下面的分割线
        daosanjiao =(ImageView)findViewById(R.id.daosanjiao);//月贡献的右边的倒三角形组件
        daosanjiao.setOnClickListener(this);

        Intent intent = getIntent();//从选择团队页面传递过来的intent对象
        // Requires the launching intent to carry extras, since getExtras() returns null when it
        // has none; a missing team_id key yields null, which is then handed to the fragments.
        team_id = intent.getExtras().getString("team_id");//获取intent对象中的team_id的数据值

        //封装了全部的fragment
        fragments = new ArrayList<>();
        //将适配器初始化
        mypageAdapter = new MyViewPageAdapter_01178(getSupportFragmentManager(), fragments);
        //初始化标签
        initData();
        // initData runs first because the page listener registered here calls updataView, which
        // reads the viewS list that initData fills; the screen opens on the monthly board.
        initViewPager("月榜");
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /***
     * 初始化viewPage
     * 匹配适配器
     * 绑监听
     */
    private void initViewPager(String tabName) {
        LogDetect.send(LogDetect.DataType.specialType, "initViewPager----初始化-----", "initViewPager" );

        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        // This is the same list object the adapter received in onCreate, so it is emptied and
        // refilled in place; without clear() a board switch would append its pages after those of
        // the previous board.
        fragments.clear();

        // Only these three names are handled; any other tabName leaves the list empty and the
        // pager with no pages.
        if ("月榜".equals(tabName)) {

            mf1 = new my_yuecontribute_fragment1();
            mf1.setId(team_id);//传入团队ID
            // The fragment gets the period label "本月", the same text the first header tab shows
            // for the monthly board.
            mf1.setBan_w_m_type("本月");//传入该参数类型为本月


            LogDetect.send(LogDetect.DataType.specialType, "---------s1----初始化-----", tabName);


            mf2 = new my_yuecontribute_fragment2();
            mf2.setId(team_id);//传入团队ID
            mf2.setBan_w_m_type("上月");//传入该参数类型为上月


            fragments.add(mf1);
            fragments.add(mf2);
        }else if ("季榜".equals(tabName)) {
            mf3 = new my_yuecontribute_fragment3();
            mf3.setId(team_id);//传入团队ID
            mf3.setBan_w_m_type("本季");//传入该参数类型为本季
            LogDetect.send(LogDetect.DataType.specialType, "---------s1----初始化-----", tabName);

            mf4 = new my_yuecontribute_fragment4();
            mf4.setId(team_id);//传入团队ID
            mf4.setBan_w_m_type("上季");//传入该参数类型为上季
            fragments.add(mf3);
            fragments.add(mf4);

        }else if ("总榜".equals(tabName)) {
            mf5 = new my_yuecontribute_fragment5();
            mf5.setId(team_id);//传入团队ID
            mf5.setBan_w_m_type("总榜");//传入该参数类型为总榜
            LogDetect.send(LogDetect.DataType.specialType, "---------s1----初始化-----", tabName);


            // The overall board has one page, so only index 0 exists and the hidden second tab is
            // never needed.
            fragments.add(mf5);
        }

        // Re-setting the adapter and then notifying it makes the pager query the rebuilt list for
        // its pages.
        mypageAdapter.setFragments(fragments);
        mViewPager.setAdapter(mypageAdapter);
        mypageAdapter.notifyDataSetChanged();

        // Keeps up to two pages on each side of the current one alive; with at most two pages
        // here, both stay created while swiping.
        mViewPager.setOffscreenPageLimit(2);

        //绑定监听
        mViewPager.clearOnPageChangeListeners();
        // The clear call just above matters because initViewPager runs again on every board
        // switch; without it each switch would add one more listener and updataView would run
        // several times per swipe.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updataView(position);//选中的选项颜色进行改变，执行方法updateview（）
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /***
     * 初始化标签
     */
    private void initData() {
        // The list is created anew on each call, so repeated calls from the popup handlers always
        // leave exactly two dividers in it: index 0 under the first tab, index 1 under the second.
        viewS = new ArrayList<>();

        //本月-上月-的分割线
        viewS.add((TextView) findViewById(R.id.xian1));
        viewS.add((TextView) findViewById(R.id.xian2));
        //绑定监听
        for (int i = 0; i < 2; i++) {

            viewS.get(i).setOnClickListener(this);
        }
        LogDetect.send(LogDetect.DataType.specialType, "initData----初始化-----", "initData" );
    }

    /***
     * 选中的选项颜色进行改变
     * @param pos
     */
    private void updataView(int pos) {
        // For pos 1 the loop gives divider 0 a fully transparent background (alpha 0) and divider
        // 1 white; for pos 0 it is the reverse. Any pos other than 0 or 1 clears both.
        for (int i = 0; i < 2; i++) {
            if (pos == i) {

                viewS.get(i).setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {

                viewS.get(i).setBackgroundColor(Color.argb(0,42, 41, 47));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Both the row and its text view carry listeners, so a tap on either lands here.
            case R.id.benyuel://点击本月该项选项，将界面转到，本月显示
            case R.id.benyuetext:
                mViewPager.setCurrentItem(0);
                // updataView is also called directly because the page-change callback does not
                // fire when the page is already selected, so the highlight is set either way.
                updataView(0);
                break;
            case R.id.shangyuel://点击上月选项，将界面转到显示上月界面
            case R.id.shangyuetext:
                mViewPager.setCurrentItem(1);
                updataView(1);
                break;
            case R.id.back:
            case R.id.return_linear://点击返回页面事件发生
                finish();//返回该finish（）
                break;
            // The header row and its arrow both open the board picker.
            case R.id.yueteamban://点击该项，弹出榜单选择框
            case R.id.daosanjiao:

                showPopupspWindow(v);
                break;
            default:
                break;
        }
    }



    /**
     * Builds a fresh popup on each call: it inflates the picker layout, wires the three board
     * options, dims the activity window to 40 percent opacity, shows the popup near the top and
     * restores full opacity when it closes. Each option reconfigures the header, rebuilds the
     * pages and dismisses the popup, which triggers that opacity restore.
     */
    @SuppressLint("InflateParams")
    public void showPopupspWindow(View parent) {
        // 获取自定义布局文件的视图
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.my_contribute_popup_01178, null);
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow----初始化-----", "showPopupspWindow----" );
        monthban = (TextView)layout.findViewById(R.id.monthban);//月榜
        jiban = (TextView)layout.findViewById(R.id.jiban);//季榜
        zongban = (TextView)layout.findViewById(R.id.zongban);//总榜
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow----初始化-----", "showPopupspWindow----" );

        // 月榜事件
        monthban.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The month and quarter handlers make the same layout changes: both tabs visible,
                // divider drawables reset so the first tab looks selected, the per-period rows
                // shown and the overall row hidden. Only the texts and the tab name passed to
                // initViewPager differ.
                ban_w_m.setText("月榜");
                benyuetext.setText("本月");
                shangyuetext.setText("上月");
                shangyue.setVisibility(View.VISIBLE);
                xian1.setBackgroundResource(R.drawable.hongsetianchong_fmq_01178_01);
                xian2.setBackgroundResource(R.drawable.heisetianchong_fmq_01178_01);
                rbenyue.setVisibility(View.VISIBLE);
                rshangyue.setVisibility(View.VISIBLE);
                rzongban.setVisibility(View.GONE);
                LogDetect.send(LogDetect.DataType.specialType, "monthban----初始化-----", "monthban----" );
                // The divider list is rebuilt before initViewPager recreates the pages, and
                // dismiss() comes last, firing the listener that returns the window to full
                // opacity.
                initData();
                initViewPager("月榜");
                popupWindow.dismiss();
            }
        });


        // 季榜事件
        jiban.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogDetect.send(LogDetect.DataType.specialType, "jiban----初始化-----", "jiban----" );
                ban_w_m.setText("季榜");
                benyuetext.setText("本季");
                shangyuetext.setText("上季");
                shangyue.setVisibility(View.VISIBLE);
                xian1.setBackgroundResource(R.drawable.hongsetianchong_fmq_01178_01);
                xian2.setBackgroundResource(R.drawable.heisetianchong_fmq_01178_01);
                rbenyue.setVisibility(View.VISIBLE);
                rshangyue.setVisibility(View.VISIBLE);
                rzongban.setVisibility(View.GONE);
                initData();
                initViewPager("季榜");
                popupWindow.dismiss();
            }
        });


        //总榜事件
        zongban.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The overall board has one page, so the second tab is hidden and its text and
                // divider are left as they are; only the overall row stays visible.
                ban_w_m.setText("总榜");
                benyuetext.setText("总榜");
                shangyue.setVisibility(View.GONE);
                xian1.setBackgroundResource(R.drawable.hongsetianchong_fmq_01178_01);
                LogDetect.send(LogDetect.DataType.specialType, "zongban----初始化-----", "zongban----" );
                rbenyue.setVisibility(View.GONE);
                rshangyue.setVisibility(View.GONE);
                rzongban.setVisibility(View.VISIBLE);


                initData();
                initViewPager("总榜");
                popupWindow.dismiss();
            }
        });


        // Focusable, so the popup takes key input such as the back key; its width spans the parent
        // and its height fits the content.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setFocusable(true);
        // 弹框显示时将窗口变暗

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha of 0.4 dims the whole activity window while the picker is open; the dismiss
        // listener below sets it back to 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // A non-null background drawable lets the popup close on a tap outside it or on the back
        // key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        // 在顶部显示
        popupWindow.showAtLocation(layout, Gravity.TOP, 0, 150);

        // 设置弹框关闭监听,恢复窗口透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs however the popup closes, including the option taps that call dismiss(); it
                // sets the window alpha back to 1 and clears the dim-behind flag.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                //reverse 0.4f to 1f
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });




    }



}
