/*
 * Runs the promotion-center screen: it fills a summary header and a paged grid from background
 * requests, and sends an exchange request when the user taps the exchange view. Each request
 * builds a UsersThread_01196A with a mode string and the current user id, then runs its runnable
 * on a new thread. Every reply comes back to the single requestHandler and is routed by msg.what:
 * 200 fills the header and rules image, 210 fills or extends the grid, 220 reports the exchange
 * result, and 240 sets two counters. The fields pageno, totlepage, canPull, lastVisibleItem and
 * list1 carry paging state that the handler and the grid's scroll listener share.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface4.MyGridview_01196;
import com.net.feimiaoquan.redirect.resolverA.interface4.feimiao_tuiguang_Adapter196;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
推广中心
 */
public class feimiao_tuiguang196 extends Activity implements View.OnClickListener {
    private ImageView back;
    private RelativeLayout RL_my_team, RL_my_shouyi;
    private TextView tv_renshu_sum, tv_jiangli_sum, tv_invite_number, tv_reward_number, duihuan, tv_fb, tv_num;
    private ImageView img_rules_img;
    private Intent intent;
    private List<Member_01152> articles;
    private Context context;
    private feimiao_tuiguang_Adapter196 adapter;
    private MyGridview_01196 gridview;
    /**
     * Page number sent with the grid request. A reply for page 1 replaces the grid contents, and
     * any later page is appended.
     */
    private int pageno = 1;
    /**
     * Stays 0 until the first 210 reply. A total of 0 is treated as "no data", and the scroll
     * listener compares pageno against it to stop paging.
     */
    private int totlepage = 0;
    /**
     * Built in onCreate before any request starts, because the 200 branch of the handler passes it
     * to ImageLoader.
     */
    private DisplayImageOptions options;


    /**
     * Views are looked up before init and initdata run, because replies can arrive as soon as the
     * threads start and the handler writes straight into these views.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "进入布局文件开始");
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.feimiao_tuiguang196);
        // Images are cached in memory and on disk. RGB_565 stores 2 bytes per pixel instead of
        // ARGB_8888's 4 and drops alpha. The fail image is shown when a rules image cannot load.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(R.mipmap.mmexport1544692049070)
                .build();
        RL_my_team = (RelativeLayout) findViewById(R.id.RL_my_team);//我的团队
        RL_my_team.setOnClickListener(this);
        RL_my_shouyi = (RelativeLayout) findViewById(R.id.RL_my_shouyi);//我的收益
        RL_my_shouyi.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        tv_renshu_sum = (TextView) findViewById(R.id.tv_renshu_sum);//团队总人数
        tv_jiangli_sum = (TextView) findViewById(R.id.tv_jiangli_sum);//累计飞币
        tv_invite_number = (TextView) findViewById(R.id.tv_invite_number);
        tv_reward_number = (TextView) findViewById(R.id.tv_reward_number);
        duihuan = (TextView) findViewById(R.id.duihuan);//兑换
        duihuan.setOnClickListener(this);
        img_rules_img = (ImageView) findViewById(R.id.img_rules_img);//图片
        gridview = (MyGridview_01196) findViewById(R.id.gridview);
        init();
        initdata();
    }

    public void init() {
        String mode = "promote_income";
        String[] param = {com.net.feimiaoquan.classroot.util.Util.userid};
        // The thread object is given requestHandler so its reply is posted back to the thread that
        // owns the handler.
        UsersThread_01196A th = new UsersThread_01196A(mode, param, requestHandler);
        Thread t = new Thread(th.runnable);
        t.start();
    }

    public void initdata() {
        String mode = "invite_shop_search";
        // The page number is sent as a string. The scroll listener increments pageno before
        // calling this method again, so each call asks for the next page.
        String[] param = {com.net.feimiaoquan.classroot.util.Util.userid, pageno + ""};
        UsersThread_01196A th = new UsersThread_01196A(mode, param, requestHandler);
        Thread t = new Thread(th.runnable);
        t.start();
    }

    public void duihuan() {
        String mode = "fly_invite_reward";
        String[] param = {com.net.feimiaoquan.classroot.util.Util.userid};
        UsersThread_01196A th = new UsersThread_01196A(mode, param, requestHandler);
        Thread t = new Thread(th.runnable);
        t.start();
    }

    /**
     * After the first page, the adapter holds this same list object, so appending here and then
     * calling notifyDataSetChanged is enough to show new rows.
     */
    private List<Member_01196A> list1 = new ArrayList<Member_01196A>();//上拉
    private int lastVisibleItem = 0;
    /**
     * Cleared when a next-page request starts and set again only after that page is appended. This
     * stops one scroll gesture from sending the same page twice.
     */
    private boolean canPull = true;//避免重复下拉

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Both rows open the same detail activity and differ only in the "id" extra, which is
            // 1 here and 2 for the income row.
            case R.id.RL_my_team:
                intent = new Intent();
                intent.setClass(this, Tuiguang_details_activity196.class);
                intent.putExtra("id", 1);
                startActivity(intent);
                break;
            case R.id.RL_my_shouyi:
                intent = new Intent();
                intent.setClass(this, Tuiguang_details_activity196.class);
                intent.putExtra("id", 2);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.duihuan:
                duihuan();
                break;
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, which
     * is the main thread. That is why the branches below may touch views directly.
     */
    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 220://兑换结果
                    String json = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String state = jsonObject.getString("success");
                        // A "success" value of "1" shows a fixed toast. Any other value is shown
                        // as the toast text itself.
                        if (state.equals("1")) {
                            Toast.makeText(feimiao_tuiguang196.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(feimiao_tuiguang196.this, state, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 200://返回数据
                    String json2 = (String) msg.obj;
                    String renshu_sum, jiangli_sum;
                    int invite_number;
                    float reward_number, keling_num;
                    String rules_img;
                    try {
                        JSONArray jsonArray = new JSONArray(json2);
                        // Only the first object of the array is read. An empty array throws
                        // JSONException, which is caught, so the header keeps its previous text.
                        JSONObject job_item = jsonArray.getJSONObject(0);
                        renshu_sum = job_item.getString("renshu_sum");
                        jiangli_sum = job_item.getString("jiangli_sum");
                        invite_number = Util.stringToInt(job_item.getString("invite_number"));
                        reward_number = Util.stringToFloat(job_item.getString("reward_number"));
                        // The second counter is the product of the two fields. For example,
                        // invite_number 3 and reward_number 2.5 give 7.5, and string concatenation
                        // displays it as "7.5".
                        keling_num = invite_number * reward_number;
                        rules_img = job_item.getString("earnings_rules_img");
                        tv_renshu_sum.setText(renshu_sum);
                        tv_jiangli_sum.setText(jiangli_sum);
                        tv_invite_number.setText(invite_number + "");
                        tv_reward_number.setText(keling_num + "");
                        // A value containing "http" anywhere is loaded as a full URL. Any other
                        // value is treated as a file name and prefixed with the server's image
                        // folder.
                        if (rules_img.contains("http")) {
                            ImageLoader.getInstance().displayImage(rules_img, img_rules_img, options);
                        } else {
                            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + rules_img, img_rules_img, options);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 210:
                    Page thestate = (Page) msg.obj;
                    totlepage = thestate.getTotlePage();
                    // Returns before an adapter is created, so when page 1 reports 0 pages the
                    // grid stays empty and no scroll listener is attached.
                    if (totlepage == 0) {
                        Toast.makeText(feimiao_tuiguang196.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Only page 1 creates the adapter and the scroll listener. Later replies rely
                    // on both already existing.
                    if (pageno == 1) {
                        list1 = thestate.getList();
                        adapter = new feimiao_tuiguang_Adapter196(feimiao_tuiguang196.this, gridview, list1);
                        gridview.setAdapter(adapter);

                        gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {

                                // More data is loaded only when the grid is idle, the last row is
                                // visible, pageno is below totlepage, and no request is pending.
                                // For example, with 20 rows the last visible position must be 19,
                                // and with totlepage 3 paging stops after pageno reaches 3.
                                if (scrollState == SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getCount() && pageno != totlepage && canPull == true) {
                                    canPull = false;
                                    pageno++;//页数自加
                                    initdata();//再次请求数据
                                }
                            }

                            @Override
                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                // Records the last visible position on every scroll event so the
                                // idle check above can compare it with the adapter's count.
                                lastVisibleItem = view.getLastVisiblePosition();
                            }
                        });
                    } else {
                        List<Member_01196A> ideabackList = new ArrayList<>();
                        ideabackList = thestate.getList();
                        // Rows from the new page are copied into list1 one by one, which keeps the
                        // adapter's list reference unchanged.
                        for (int i = 0; i < ideabackList.size(); i++) {
                            list1.add(ideabackList.get(i));
                        }
                        adapter.notifyDataSetChanged();//刷新
                        // Re-enabled only here, after a later page has been appended.
                        canPull = true;//再次允许访问
                    }
                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                        }
                    });
                    break;

                case 240:
                    LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "返回数据");
                    List<Member_01152> list = (List<Member_01152>) msg.obj;
                    // An empty list shows a toast and returns before any element is read.
                    if (list.size() == 0) {
                        Toast.makeText(feimiao_tuiguang196.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
                        return;

                    }
                    LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "/////////");
                    // Only the first element supplies both values, with the "飞币" and "人" units
                    // appended to the text.
                    tv_fb.setText(list.get(0).getInvite_price() + "飞币");
                    LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", list.get(0).getInvite_price());
                    tv_num.setText(list.get(0).getShare_num() + "人");
                    LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", list.get(0).getShare_num());

                    break;

            }

        }

    };


}
