/*
 * An Activity that lists a running group's activities and shows a "create activity" entry only for
 * certain user positions. On creation it starts two background requests through
 * UsersThread_01198C, one for the group's activities and one for the current user's position, and
 * both reply to the same handler. Message 190 carries the activity list: an empty or null list
 * shows the no-activity view; otherwise the ListView gets an adapter and is stretched to its full
 * content height. Message 360 carries the position list and sets the create entry's visibility.
 * The two replies run on separate threads and may arrive in either order.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.uiface.Create_running_group_activity_01198;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.net.feimiaoquan.redirect.resolverC.interface3.Run_group_activities_Adapter_01198;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_01198C;
import com.net.feimiaoquan.redirect.resolverC.interface4.LogDetect;

import java.util.ArrayList;

/*
* 跑团活动页面
* */
public class Run_group_activities_01198 extends Activity implements View.OnClickListener {
    private LinearLayout return_linear,no_activity;
    private RelativeLayout create_activity;
    private ListView listView;
    private Run_group_activities_Adapter_01198 adapter;
    private Intent intent;
    /**
     * Shared by both replies; whichever arrives last overwrites it.
     */
    private ArrayList<Runner_01198C> list = new ArrayList<>();
    /**
     * Group id sent with the activity request; it is set here and never changed in this class.
     */
    private String group_id = "2";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.running_group_activities_01198);
        return_linear = (LinearLayout)findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);

        no_activity = (LinearLayout)findViewById(R.id.no_activity);
        listView = (ListView)findViewById(R.id.listView);
        create_activity = (RelativeLayout)findViewById(R.id.create_activity);
        create_activity.setOnClickListener(this);

        //跑团活动
        String mode = "run_group_activities";
        // The activity request sends only the group id.
        String[] request = new String[]{group_id};//跑团ID
        UsersThread_01198C users = new UsersThread_01198C(mode,request,handler);
        Thread thread = new Thread(users.runnable);
        thread.start();

        //获取职位
        mode = "user_position";
        String[] userId = new String[]{Util.userid};//用户ID
        UsersThread_01198C usersThread_01198C = new UsersThread_01198C(mode,userId,handler);
        Thread thread1 = new Thread(usersThread_01198C.runnable);
        thread1.start();

        initView();
    }

    //初始化方法
    private void initView() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.return_linear:
                this.finish();
                break;
            // Opens the screen for creating a group activity.
            case R.id.create_activity:
                intent = new Intent();
                intent.setClass(Run_group_activities_01198.this,Create_running_group_activity_01198.class);
                startActivity(intent);
                break;
        }
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 190:
                    list = (ArrayList<Runner_01198C>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType,"Run_group_activities_01198",list);
                    if (list == null || list.size() ==0){
                        no_activity.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }else {
                        no_activity.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        // The adapter also gets the ListView, this activity and the handler, so it
                        // can work with them directly.
                        adapter = new Run_group_activities_Adapter_01198(Run_group_activities_01198.this,listView,Run_group_activities_01198.this,list,handler);
                        listView.setAdapter(adapter);
                        // Resized after setAdapter, since the height is measured from the
                        // adapter's rows.
                        setListViewHeight(listView);
                    }
                    break;

                case 360:
                    list = (ArrayList<Runner_01198C>) msg.obj;
                    // Only the first entry's position is read: "2" or "3" shows the create entry,
                    // any other value hides it, and an empty list leaves the layout's default
                    // visibility.
                    if (list.size() !=0){
                        if ("2".equals(list.get(0).getPosition())){
                            create_activity.setVisibility(View.VISIBLE);
                        }else if ("3".equals(list.get(0).getPosition())){
                            create_activity.setVisibility(View.VISIBLE);
                        }else {
                            create_activity.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    };

    /*
    * 计算ListView完整显示所需的高度
    * */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return; // 如果没有适配器，不进行计算
        }

        // Each row is inflated through the adapter and measured unconstrained (measure(1,1)
        // encodes UNSPECIFIED) to sum the heights.
        int totalHeight = 0; // 总高度
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView); // 获取子项视图
            listItem.measure(1, 1); // 计算子项视图 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: 4 rows of 80 px, divider 1 px, padding 0 and 0 gives 320 + 1*3 + 0 = 323.
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0))
                + listView.getPaddingTop()
                + listView.getPaddingBottom();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
