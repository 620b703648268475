/*
 * Shows a runner-friend feed screen: a list view whose header holds the current user's photo,
 * nickname, total mileage and a new-message badge, and whose rows come from a feed adapter.
 * onCreate reads the unread-count extra and builds the header. It then starts two worker threads
 * that both report back through the shared handler: what 200 carries the profile list and what 201
 * carries the feed list. The handler runs on the thread that created the activity, so it may
 * update views directly. Returning from the publish screen with result code 1 reloads the feed.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.interface3.ListViewAdapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_2;
import com.net.feimiaoquan.redirect.resolverC.uiface.Message_like_comment_01201C;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Paoyoudongtai_activity extends Activity implements View.OnClickListener {

    private LinearLayout return_linear, fabudongtai;
    private ListView list_paoyoudongtai;

    private ImageView img_phono;
    private TextView tv_name, tv_km;

    /**
     * Unread message count passed in by the caller as text; initView compares it with "0" and puts
     * it in the header badge.
     */
    private String say_art_number_str = "";

    /**
     * Profile rows from the what-200 reply; it stays null until that reply arrives, and only its
     * first element is read.
     */
    private ArrayList<Bill_01165> list_bill;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paoyoudongtai_activity);
        // Must be read before initView, which uses this value to decide whether the badge is
        // visible.
        say_art_number_str = getIntent().getStringExtra("say_art_number");

        initView();
        initData();


    }

    private void initData() {
        //获取跑友个人信息
        getData1();
        //获取跑友动态
        getData2();

        // Clicks before the profile reply arrives do nothing because list_bill is still null. The
        // first entry's fields are passed as strings, and the + "" turns a null field into the
        // text "null".
        img_phono.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list_bill != null) {
                    Intent intent = new Intent(Paoyoudongtai_activity.this, Otherdongtai_activity196.class);
                    intent.putExtra("userid", list_bill.get(0).getId() + "");
                    intent.putExtra("phono", list_bill.get(0).getPhoto() + "");
                    intent.putExtra("mlieage", list_bill.get(0).getSum_mlieage() + "");
                    intent.putExtra("name", list_bill.get(0).getNickname() + "");
                    intent.putExtra("xianshixiaoxi", "yes");
                    startActivity(intent);
                }
            }
        });
    }

    private void getData2() {
        String act = "paoyoudongtai_runtearm";
        // Feed query keyed by the global user id that login stores.
        String param[] = {Util.userid, "0"};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(act, param, handler);
        // The request runs off the UI thread, and its result comes back as a message to handler
        // rather than as a return value.
        Thread thread = new Thread(usersThread.runnable);
        thread.start();

    }

    private void initView() {
        return_linear = findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);

        fabudongtai = findViewById(R.id.fabudongtai);
        fabudongtai.setOnClickListener(this);

        list_paoyoudongtai = findViewById(R.id.list_paoyoudongtai);

        // The header is inflated without a parent and attached with addHeaderView here, before the
        // 201 reply sets any adapter.
        View view = LayoutInflater.from(this).inflate(R.layout.item_haoyoudongtaihead_activity, null);

        img_phono = view.findViewById(R.id.img_phono);
        tv_name = view.findViewById(R.id.tv_name);
        tv_km = view.findViewById(R.id.tv_km);

        final LinearLayout linear_xiaoxi = view.findViewById(R.id.linear_xiaoxi);
        TextView tv_xiaoxi = view.findViewById(R.id.but_xiaoxi);
        list_paoyoudongtai.addHeaderView(view);

        // A count of "0" hides the badge; any other text, such as "3", shows it with the label
        // "3条新消息".
        if (say_art_number_str.equals("0")) {
            linear_xiaoxi.setVisibility(View.GONE);
        } else {
            linear_xiaoxi.setVisibility(View.VISIBLE);
        }
        tv_xiaoxi.setText(say_art_number_str + "条新消息");
        linear_xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Paoyoudongtai_activity.this, Message_like_comment_01201C.class);
                intent.putExtra("state", "0");
                // The badge is hidden before leaving so it is gone on return; it appears again
                // only if initView runs again.
                linear_xiaoxi.setVisibility(View.GONE);
                startActivity(intent);

            }
        });

    }


    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the feed only when the screen started with request code 1 returns result code 1;
        // other results leave the list as it is.
        if (requestCode == 1 && resultCode == 1) {
            getData2();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.fabudongtai://发布动态
                Intent intent = new Intent(Paoyoudongtai_activity.this, Fabudongtai_01196.class);
                intent.putExtra("huati", "");
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Checks only the write permission but requests both storage permissions together under
     * REQUEST_EXTERNAL_STORAGE.
     */
    public void verifyStoragePermissions() {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE");

            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        switch (requestCode) {
            case 0:

                if (grantResults.length > 0) {
                    int result = grantResults[0];
                }
                break;
        }
    }


    public void getData1() {
        String from = "run_friend_search";
        // The current user id fills both parameter slots.
        String[] param = {Util.userid, Util.userid};
        UsersThread_01206_2 usersThread = new UsersThread_01206_2(from, param, handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();

    }

    /**
     * Created as a field on the main thread, so callbacks run on its looper. Returning false lets
     * Handler's own handleMessage run afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {


        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 200:

                    try {
                        list_bill = (ArrayList<Bill_01165>) msg.obj;
                        if (list_bill != null) {
                            // A photo value containing "http" is loaded as a full URL. Any other
                            // value is treated as a file name, such as "a.jpg", and appended to
                            // the fixed head-picture base path.
                            if (list_bill.get(0).getPhoto().contains("http")) {
                                //获取到字符串，已经是url的形式
                                Picasso.with(Paoyoudongtai_activity.this).load(list_bill.get(0).getPhoto()).into(img_phono);
                            } else {
                                //获取到图片名字，拼接成url形式
                                Picasso.with(Paoyoudongtai_activity.this).load("http://203.0.113.10:8090/img/imgheadpic/" + list_bill.get(0).getPhoto()).into(img_phono);
                            }

                            tv_name.setText(list_bill.get(0).getNickname());
                            // Mileage is shown with a "km" suffix, so 12.5 becomes "12.5km".
                            tv_km.setText(list_bill.get(0).getSum_mlieage() + "km");

                        }


                    } catch (Exception e) {
                        // A failed cast or an empty list ends up here and is reported as a server
                        // connection failure.
                        Toast.makeText(Paoyoudongtai_activity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case 201://动态数据
                    try {
                        ArrayList<ShouyeFaxian_Lvdate_01206> list = (ArrayList<ShouyeFaxian_Lvdate_01206>) msg.obj;
                        if (list != null) {
                            // Each reply sets a new adapter that replaces the previous one, so a
                            // reload after publishing shows the fresh list instead of appending to
                            // the old one.
                            list_paoyoudongtai.setAdapter(new ListViewAdapter_01196(Paoyoudongtai_activity.this, list));
                        }
                    } catch (Exception e) {
                        Toast.makeText(Paoyoudongtai_activity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    }

                    break;


            }
            return false;
        }
    });

}
