/*
 * Loads a contest's signup details and shows the entrant's name and the contest's choosable items.
 * onCreate sends mode "search_sign" with Util.userid and the saishi_id extra on a background
 * thread, and replies reach handler on the main thread. Reply 205 stores its string in num; reply
 * 152 carries Member_01152 rows, and only the first one is read, for the name and for its
 * challenge item text. That text has its brackets and quotes stripped and is split at commas, and
 * setListViewHeightBasedOnChildren then sizes list_view to its full content height.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.feimiao_baomingAdapter_01152;

import java.util.ArrayList;
import java.util.List;

/**
 * 大赛详解界面的报名
 * 将 [] 和 " 去除, 根据 , 进行分割将可替换的不同内容放入集合中
 */
public class feimiao_baoming_01152 extends Activity implements View.OnClickListener{
    private Context context;
    private ImageView back;
    private TextView saishi_name;
    private feimiao_baomingAdapter_01152 adapter1;
    private ListView list_view;
    private String sai_id = ""; //传递过来的 saishi_id
    private String num = "";

    private String tihuan = ""; //用来去掉中括号和引号
    private RelativeLayout RL1;
    private LinearLayout LL1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.baomingsaishi196);
        list_view = (ListView) findViewById(R.id.list_view);
        saishi_name = (TextView) findViewById(R.id.saishi_name);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        sai_id = getIntent().getStringExtra("saishi_id");

        String mode = "search_sign"; // 获取

        String[] params = new String[] { Util.userid,sai_id};

        UsersThread_01152 mUsersThread = new UsersThread_01152(mode, params, handler);
        Thread thread = new Thread(mUsersThread.runnable);
        thread.start();

    }

    /**
     * Sets the list height to the sum of all row heights plus the dividers between rows, so every
     * row shows without the list scrolling by itself. Example: 3 rows of 50 px with a 2 px divider
     * give 150 + 2 × 2 = 154; with no rows the divider count is clamped to 0.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }
// 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;

        for (int i = 0; i < listAdapter.getCount(); i++) {// listAdapter.getCount()返回数据项的数目
            // Each row is built fresh without a recycled view and measured with 0 specs
            // (unspecified size), so it reports its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
// listView.getDividerHeight()获取子项间分隔符占用的高度
// params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        listView.setLayoutParams(params);
    }


    /**
     * Created on the main thread during construction, so the replies handled here can update views
     * directly.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 205:
                    // Kept in a field only; nothing else on this screen reads it.
                    num = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType,"205中的num值",num);
                    break;

                case 152 :  //返回了 可替换项
                    ArrayList<Member_01152> list_user = (ArrayList<Member_01152>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType,"返回过来的集合",list_user);
                    // An empty list leaves the screen unchanged; the first row is read only when
                    // present.
                    if (list_user.size() != 0) {

                        // An empty nickname means the entrant's details are incomplete, so a
                        // prompt is shown in place of the name.
                        if (list_user.get(0).getNickname().equals("")){ // 昵称为空证明参赛人信息未填写完整
                            saishi_name.setText("请先填写参赛人信息");
                        }else {
                            saishi_name.setText(list_user.get(0).getNickname());
                        }
                        String chima = list_user.get(0).getChallenge_item();  // 替换项
                        // Example: the text ["S","M"] becomes S,M after the three replacements,
                        // ready for comma splitting.
                        tihuan = chima.replace("[","");  // 将[去掉
                        tihuan = tihuan.replace("]","");  // 将]去掉
                        tihuan = tihuan.replace("\"","");  // 将"去掉
                        subStringList(tihuan);
                        list_view.setAdapter(adapter1);
                        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {

                                // Passes the tapped position to the adapter's setSeclection and
                                // redraws so the selection shows.
                                adapter1.setSeclection(position);
                                adapter1.notifyDataSetChanged();
                            }
                        });

                        // Run after the adapter is set, since the height is computed from the
                        // adapter's rows.
                        setListViewHeightBasedOnChildren(list_view);
                    }



                    break;
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }

    }



    //做文字的截取处理
    private List<String> subStringList(String str) {
        // Splits at each comma. Example: "a, b,c" gives "a", then the rest is trimmed to "b,c",
        // giving "b" and then "c". Only text after a comma is trimmed at its start, so a leading
        // space on the first item stays; an empty string gives one empty item, and a trailing
        // comma gives a trailing empty item.
        List<String> result = new ArrayList<String>();
        int i = 0;
        while (true) {
            i = str.indexOf(",");
            if (i == -1) {
                result.add(str.toString().trim());
                break;
            }
            result.add(str.substring(0, i));
            str = str.substring(i + 1).toString().trim();
        }
        return result;
    }
}
