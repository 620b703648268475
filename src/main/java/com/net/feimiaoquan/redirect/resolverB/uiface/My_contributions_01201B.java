/*
 * Shows the signed-in user's contribution to one run team. The team comes from the "run_team_info"
 * Parcelable extra that openIt puts on the Intent, and it fills the header. onCreate then starts
 * two background UsersThread_01201B jobs, "my_devote" and "MyDevoteRecord". Each gets the user id
 * and the team id, and both report to the same handler. The handler treats message 0 as a JSON
 * string holding the score and three progress counts. It treats message 1 as the list of history
 * records, which it puts in a ListView whose height is stretched so every row is laid out. The
 * loading dialog opened in onCreate is closed only when message 1 arrives.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.my_runteam_details_01201A;
import com.net.feimiaoquan.redirect.resolverA.uiface.KPointProgressBar;
import com.net.feimiaoquan.redirect.resolverB.getset.my_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverB.interface3.My_contribution_history_Adapter_01201B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01201B;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class My_contributions_01201B extends Activity implements View.OnClickListener {

    //返回上一级
    private LinearLayout return_linear;
    //贡献值说明
    private LinearLayout state;
    //历史贡献
    private ListView listview;
    //贡献值
    private TextView devote;

    private Intent intent;

    private TextView team_name;

    private ImageView teamPhoto;

    private TextView team_num;

    private TextView team_address;
    //报名贡献值
    private KPointProgressBar progress_baoming;

    private String team_id="";

    private KPointProgressBar progress_wancheng;

    private KPointProgressBar progress_daka;
    //跑团信息
    private my_runteam_details_01201A team_info;

    /**
     * Starts empty and is replaced wholesale by the ArrayList carried in message 1, so the adapter
     * and this field share the same list object.
     */
    ArrayList<my_challenge_01201B> list=new ArrayList<>();
    //加载框
    private MyDialog_01206 myDialog_01206;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_contributions_01201);
        // The dialog is shown before any view is bound and is dismissed only in the handler's case
        // 1, after the history list has arrived.
        myDialog_01206 = new MyDialog_01206(My_contributions_01201B.this);
        myDialog_01206.show();
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        state = (LinearLayout) findViewById(R.id.state);
        return_linear.setOnClickListener(this);
        state.setOnClickListener(this);
        listview = (ListView) findViewById(R.id.listview);
        devote = (TextView) findViewById(R.id.devote);
        team_name = (TextView) findViewById(R.id.team_name);
        teamPhoto = (ImageView)findViewById(R.id.teamPhoto);
        team_num = (TextView) findViewById(R.id.team_num);
        team_address = (TextView)findViewById(R.id.address);
        progress_baoming = (KPointProgressBar) findViewById(R.id.progress_baoming);
        progress_wancheng= (KPointProgressBar) findViewById(R.id.progress_wancheng);
        progress_daka = (KPointProgressBar) findViewById(R.id.progress_daka);

        // Starting this activity without the "run_team_info" extra leaves team_info null, and the
        // next line then throws NullPointerException; openIt supplies the extra.
        team_info=getIntent().getParcelableExtra("run_team_info");
        team_num.setText("团号:"+team_info.getRuntem_number());
        team_address.setText("所在地:"+team_info.getAddress());
        team_name.setText(team_info.getRunteam_name());
        // A value starting with "http" is used as a complete URL; anything else is treated as a
        // file name and appended to a fixed image directory on the server, so "t1.jpg" becomes
        // that directory path followed by "t1.jpg".
        if (team_info.getRunteam_image().startsWith("http")) {
            ImageLoader.getInstance().displayImage(team_info.getRunteam_image(),teamPhoto);
        } else {
            ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/" + team_info.getRunteam_image(),teamPhoto);
        }
        String mode="my_devote";
        String[] params = {Util.userid, team_info.getTeam_id()};
        // The two requests run on separate threads, so their replies can reach the handler in
        // either order; each case only touches its own views.
        UsersThread_01201B b = new UsersThread_01201B(mode, params, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();

        String mode1="MyDevoteRecord";
        String[] params1 = {Util.userid, team_info.getTeam_id()};
        UsersThread_01201B b1 = new UsersThread_01201B(mode1, params1, handler);
        Thread thread1 = new Thread(b1.runnable);
        thread1.start();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.return_linear://返回上一级
                finish();
                break;
            case R.id.state://贡献值说明
                intent = new Intent();
                intent.setClass(this, Contribution_rule_description_01201B.class);
                startActivity(intent);
                break;

        }
    }
    /**
     * This Handler is built with no Looper argument during activity construction on the main
     * thread, so handleMessage runs on the UI thread and may touch views directly.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            JSONObject jsonObject;
            switch (msg.what) {

                case 0:
                    try {
                        // Expects an object whose "list" array has at least one element, and only
                        // element 0 is read. For
                        // {"list":[{"devote":12,"baoming":3,"daka":5,"wancheng":1}]} the score
                        // shows "12" and the bars are set to 3, 5 and 1. A missing key or an empty
                        // array throws JSONException, which is only printed, so the views keep
                        // their layout values.
                        jsonObject=new JSONObject((String)msg.obj);
                        JSONArray da=jsonObject.getJSONArray("list");
                        JSONObject jo=da.getJSONObject(0);
                        devote.setText(""+jo.getInt("devote"));
                        progress_baoming.setCurCount(jo.getInt("baoming"));
                        progress_daka.setCurCount(jo.getInt("daka"));
                        progress_wancheng.setCurCount(jo.getInt("wancheng"));
                        LogDetect.send("01205, 查询贡献值反馈数据 ： ", msg.obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                  break;
                case 1:
                    // Unchecked cast: the sender must put an ArrayList of my_challenge_01201B in
                    // msg.obj, or a ClassCastException is thrown here.
                    list=(ArrayList<my_challenge_01201B>)msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "我的贡献历史记录:", list);
                    myDialog_01206.dismiss();
                    // With an empty list the ListView keeps whatever visibility the layout gave it
                    // and no adapter is set.
                    if (list.size() != 0) {
                        LogDetect.send(LogDetect.DataType.specialType, "我的贡献历史记录:", list);
                        listview.setVisibility(View.VISIBLE);
                        My_contribution_history_Adapter_01201B adapter=new My_contribution_history_Adapter_01201B(My_contributions_01201B.this,listview,My_contributions_01201B.this,list,handler);
                        listview.setAdapter(adapter);
                        // Must run after setAdapter, because setListViewHeight measures rows
                        // through listView.getAdapter() and returns early when it is null.
                        setListViewHeight(listview);
                        LogDetect.send(LogDetect.DataType.specialType, "My_contribution_history_list_01201B适配器: ", "适配器加载历史记录数据");
                    }
                    break;
                }

        }
    };





    /**
     * Static launcher that packs the team into the extra onCreate reads. With a non-Activity
     * context, the platform requires FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    public static void openIt(Context context,my_runteam_details_01201A team_info ){

        Intent intent=new Intent(context,My_contributions_01201B.class);
        intent.putExtra("run_team_info",team_info);
        context.startActivity(intent);


    }

    /**
     * listview嵌套解决办法
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter yet, the height is left untouched.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;

        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is inflated fresh, passing null as convertView, so the cost grows with the
            // item count; this suits short lists only.
            View listItem = listAdapter.getView(i, null, listView);
            // A raw 1 as a MeasureSpec decodes to mode UNSPECIFIED with size 1, so each row
            // reports its unconstrained natural size.
            listItem.measure(1, 1);// 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Total = row heights + divider × (count − 1) + top and bottom padding. With three 100px
        // rows, a 2px divider and 10px padding each side: 300 + 4 + 20 = 324. Math.max keeps the
        // divider term at 0 when the list is empty.
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0)) + listView.getPaddingTop() + listView.getPaddingBottom();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
