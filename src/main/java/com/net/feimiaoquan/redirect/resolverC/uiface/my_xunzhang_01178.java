/*
 * Shows the user's medals on two swipeable pages, one per tab. initData gathers the two tab labels
 * and their underlines into parallel lists, and initViewPager builds the two fragments and a page
 * listener. Both tab taps and swipes end in updataView, which recolours the label and underline of
 * the chosen tab. initData must run first because updataView reads the lists it fills.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.interface4.MyViewPageAdapter_01178;

import java.util.ArrayList;
import java.util.List;

public class my_xunzhang_01178 extends FragmentActivity implements View.OnClickListener {


    //viewpage滑动界面
    private ViewPager mViewPager;
    //声明装fragment的集合
    private ArrayList<Fragment> fragments;
    //声明一个装textView的集合
    private List<TextView> tvS;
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
    //声明第一个标签的LinearLayout组件
    private LinearLayout lfmdk;
    //声明第一个标签的TextView组件
    private TextView fmdk;

    //声明第一个标签下面的线
    private View xian1;

    //声明第二个标签下面的线
    private View xian2;
    //声明一个线的组件
    private View xian3;
    //声明一个线的组件
    private View xian4;
    //声明一个勋章的组件
    private ImageView xunzhang1;
    //声明一个勋章的组件
    private ImageView xunzhang2;
    //声明一个勋章的组件
    private ImageView xunzhang3;
    //声明一个勋章的组件
    private ImageView xunzhang4;
    //声明一个勋章的组件
    private ImageView xunzhang5;
    //声明一个勋章的组件
    private ImageView xunzhang6;
    //声明一个勋章的组件
    private ImageView xunzhang7;
    //声明一个勋章的组件
    private ImageView xunzhang8;
    //声明一个勋章的组件
    private ImageView xunzhang9;
    //声明一个勋章的组件
    private ImageView xunzhang10;

    String mode = "";

    //声明请求处理的Handler
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int f = msg.what;
        }
    };
    //声明一个线程
    Thread thread;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //获取上下文
        context = getApplicationContext();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.wodexunzhang_01206);  //对应页面的布局


        fmdk = (TextView) findViewById(R.id.fmdk);//第一个标签的TextView组件
        lfmdk = (LinearLayout) findViewById(R.id.lfmdk);//第一个标签的LinearLayout组件
        returnima =(ImageView)findViewById(R.id.returnima);//返回启动执行事件
        returnima.setOnClickListener(this);
        return_linear = (LinearLayout)findViewById(R.id.return_linear);//返回启动执行事件
        return_linear.setOnClickListener(this);
        xian1 = findViewById(R.id.xian1);//第一个标签底下的线
        xian2 = findViewById(R.id.xian2);//第二个标签底下的线
        //初始化标签
        initData();
        // Called only once, from onCreate, so the page listener is registered a single time.
        initViewPager();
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
    private void initViewPager() {
        LogDetect.send(LogDetect.DataType.specialType, "initViewPager----初始化-----", "initViewPager" );
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // The order of the pages sets the tab mapping: fragment1 at index 0 goes with the first
        // tab, and fragment2 at index 1 with the second.
        fragments = new ArrayList<>();
        fragment1 mf1 = new fragment1();
        fragment2 mf2 = new fragment2();
        fragments.add(mf1);
        LogDetect.send(LogDetect.DataType.specialType, "fragments----初始化-----", fragments);

        fragments.add(mf2);
        LogDetect.send(LogDetect.DataType.specialType, "fragments----初始化-----", fragments);

        // A new adapter wraps the list, so the pager shows exactly these two pages.
        mViewPager.setAdapter(new MyViewPageAdapter_01178(getSupportFragmentManager(), fragments));
        //绑定监听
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
        // Index i in tvS and in viewS belongs to the same tab; updataView relies on this when it
        // walks both lists with one index.
        tvS = new ArrayList<>();
        viewS = new ArrayList<>();
        //初始化组件
        tvS.add((TextView) findViewById(R.id.fmdk));//第一个标签组件
        tvS.add((TextView) findViewById(R.id.xsmls));//第二个标签组件
        //初始化下划线
        viewS.add(findViewById(R.id.xian1));//第一个标签的下划线
        viewS.add(findViewById(R.id.xian2));//第二个标签的下划线
        //绑定监听
        for (int i = 0; i < 2; i++) {
            // Both the labels and the underlines send their taps to onClick.
            tvS.get(i).setOnClickListener(this);
            viewS.get(i).setOnClickListener(this);
        }
        LogDetect.send(LogDetect.DataType.specialType, "initData----初始化-----", "initData" );
    }

    /***
     * 选中的选项颜色进行改变
     * @param pos
     */
    private void updataView(int pos) {
        // For pos 1, label 0 turns grey #949494 with an underline of rgb(42, 41, 47), and label 1
        // turns white with underline #E43B41. A pos other than 0 or 1 greys both tabs.
        for (int i = 0; i < 2; i++) {
            if (pos == i) {
                tvS.get(i).setTextColor(Color.parseColor("#ffffff"));
                viewS.get(i).setBackgroundColor(Color.parseColor("#E43B41"));
            } else {
                tvS.get(i).setTextColor(Color.parseColor("#949494"));
                viewS.get(i).setBackgroundColor(Color.rgb(42, 41, 47));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // A tap also calls updataView directly, because no page-change callback fires when
            // that page is already showing.
            case R.id.lfmdk://点击第一个标签，切换到第一页
            case R.id.fmdk:
                mViewPager.setCurrentItem(0);
                updataView(0);
                break;
            case R.id.lxsmls://点击第二个标签，切换到第二页
            case R.id.xsmls:
                mViewPager.setCurrentItem(1);
                updataView(1);
                break;
            // Both back controls close the activity.
            case R.id.returnima:
            case R.id.return_linear://点击返回页面事件发生
                finish();//返回该finish（）
                break;

            default:
                break;
        }
    }
}
