/*
 * Shows the detail screen for the user's running team: the team profile, weekly figures with a
 * check-in-rate ring chart, the weekly mileage top three, the monthly contribution top three, and
 * a "more" menu that depends on the user's role. onCreate binds the views, shows a loading dialog
 * and starts two worker threads, and each thread posts its result back to requestHandler. The
 * handler chains more requests. Once the team info is stored it asks for the weekly ranking by
 * team_id. Once the user info arrives it closes the dialog, stores position and asks for the
 * contribution ranking. Click handlers and popups read the fields the handler fills, so a tap made
 * before a reply arrives sees the empty defaults.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.my_runteam_details_01201A;
import com.net.feimiaoquan.redirect.resolverA.interface2.HorizontalListView;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_MemberHeaders_01205;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01201A;
import com.net.feimiaoquan.redirect.resolverB.uiface.Apply_group_set_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Card_rate_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Invite_friend_join_runteam_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.My_contributions_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Run_group_activities_01198;
import com.net.feimiaoquan.redirect.resolverB.uiface.Run_group_application_01198;
import com.net.feimiaoquan.redirect.resolverB.uiface.Week_capita_running_01201B;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverC.uiface.Runteam_members_01201C;
import com.net.feimiaoquan.redirect.resolverC.uiface.Team_notice_01196C;
import com.net.feimiaoquan.redirect.resolverC.uiface.feimiao_yuerunnumlist_01178;
import com.net.feimiaoquan.redirect.resolverC.uiface.my_contributebang_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的运动团详情
 * */
public class My_runteam_details_01201A extends Activity implements OnClickListener{
	/**
	 * Avatar views. touxiang and touxiang0 both show the current user's photo, in the mileage row
	 * and in the contribution row. touxiang1–3 show the weekly mileage top three, and
	 * touxiang01–03 show the contribution top three.
	 */
	private ImageView touxiang,touxiang1,touxiang2,touxiang3,touxiang0,touxiang01,touxiang02,touxiang03,runteam_image;
	/**
	 * Row containers. paiming and paiming1–3 hold the weekly mileage podium, gongxian and
	 * gongxian1–3 hold the contribution podium, and wode and wode0 are the user's own rows, made
	 * visible when the user-info reply arrives. no_record is shown only when the weekly ranking
	 * comes back empty.
	 */
	private LinearLayout return_linear,more,huodong,tongzhi,chengyuan,no_record,wode,paiming1,paiming2,
	paiming3,paiming,wode0,gongxian1,gongxian2,gongxian3,gongxian,ridakalv,
	linear_touxiang,zhoupaotuanpeisu,zhourenjunpaoliang;
    /**
     * text1–3 hold the weekly per-capita mileage, the check-in rate number and the weekly pace.
     * total and total1–3 show mileage formatted as "0.00 KM". mingci and mingci0 show the user's
     * own rank, such as "第5名".
     */
    private TextView text1,text2,text3,text4,text5,total,total1,total2,total3,nicheng,mingci,nicheng1,
    nicheng2,nicheng3,mingci0,nicheng0,gongxian0;
    /**
     * Nicknames and contribution values for the contribution top three, plus the team name title.
     */
    private TextView nicheng01,nicheng02,nicheng03,gongxian01,gongxian02,gongxian03,runteam_name;
    /**
     * A single reference shared by every popup method. Each show method overwrites it, and every
     * dismiss call inside the listeners acts on whichever popup was created last.
     */
    private PopupWindow mPopWindow;
    /**
     * Rows inside the popups. They are reassigned each time a popup layout is inflated, so they
     * always point at the most recent popup.
     */
    private LinearLayout wodegongxian,yaoqing,tuichupaotuan,rutuanshenqingshezhi,close,jiesanpaotuan;
    private TextView cancel ,confirm ;
    /**
     * Reused by onCreate to read the launch extras, and then overwritten by most click handlers to
     * build the next screen's Intent.
     */
    private Intent intent;
    private PieChart mPieChart;
    /**
     * The first element of the team-info reply. It stays null until that reply arrives, and the
     * notice and member clicks return early while it is null. The contribution menu rows hand it
     * to My_contributions_01201B.openIt.
     */
    private my_runteam_details_01201A runteamInfo = null;
    /**
     * Shared by three different replies: team info, weekly ranking and contribution ranking. Each
     * handler case replaces it, so after all replies it holds whichever arrived last.
     */
    ArrayList<my_runteam_details_01201A> list = new ArrayList<>();
    ArrayList<my_runteam_details_01201A> list1 = new ArrayList<>();
    /**
     * The team id taken from the server's team-info reply. It is put into most navigation extras
     * and keys the weekly ranking request. While it is still "" that request is skipped.
     */
    private String team_id = "";
    /**
     * The user's position as a string, set from the user-info reply. In onClick, "2" and "3" each
     * select their own menu, and any other value, including the initial "", selects
     * showPopupspWindow3.
     */
    private String position = "";
    /**
     * id1–id3 hold the user ids of the weekly mileage top three, and id4–id6 hold those of the
     * contribution top three. They stay 0 until the rankings arrive. The row clicks compare them,
     * as strings, with Util.userid to detect the user's own entry.
     */
    private int id1 = 0;
    private int id2 = 0;
    private int id3 = 0;
    private int id4 = 0;
    private int id5 = 0;
    private int id6 = 0;
    private HorizontalListView hListView;
    private TextView teamIntor;
    private TextView teamNumber;
    private TextView tvMemCount;
    /**
     * The team id passed in by the launching screen under the "team_id" extra. It is used for the
     * user-info request, the leave request and the invite and apply extras, and is kept apart from
     * the server-side team_id.
     */
    private String tuandui_id = "";
    /**
     * The team leader value from the team-info reply, forwarded to the notice screen.
     */
    private String tuanzhang = "";
    /**
     * The team image as received, either a full URL or a bare file name, forwarded as
     * "runteam_img".
     */
    private String tuandui_img;
    /**
     * Display options passed to every ImageLoader call in this class.
     */
    private DisplayImageOptions options;
    /**
     * Loading dialog shown in onCreate and dismissed only when the user-info reply (case 200) is
     * handled.
     */
    private MyDialog_01206 myDialog_01206;


    /**
     * The Handler is created while the activity is constructed on the main thread, so it is bound
     * to the main looper. That lets worker threads deliver results here that are safe to apply to
     * views, keyed by msg.what.
     */
    private Handler requestHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x0000:
                    // The reply object is cast unchecked to a list of the shared bean type. The
                    // first element carries the team's profile and statistics.
                    list = (ArrayList<my_runteam_details_01201A>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "我的运动团： ", list.toString());
                    //运动团昵称等信息
                    if (list.size() != 0){
                        //保存数据
                        runteamInfo = list.get(0);
                        // Stored so that later clicks and the weekly ranking request use the team
                        // id the server returned.
                        team_id = list.get(0).getTeam_id();

                        // Wraps the intro in brackets, e.g. an intro of "晨跑" becomes "简介:【晨跑】".
                        teamIntor.setText("简介:【" + runteamInfo.getIntros() + "】");
                        teamNumber.setText("团号:" + runteamInfo.getRuntem_number());
                        // The horizontal strip of member avatars gets a fresh adapter for each
                        // team-info reply.
                        hListView.setAdapter(new Adapter_MemberHeaders_01205(My_runteam_details_01201A.this, runteamInfo.getUserHeaders()));
                        //设置成员个数
                        tvMemCount.setText(runteamInfo.getMemberCount() + "位成员");


                        tuandui_img = list.get(0).getRunteam_image();

                        // Image rule used for every photo in this class. A value containing "http"
                        // is loaded as given. Any other value is treated as a file name and
                        // appended to the fixed image directory on the app's server, e.g. "a.jpg"
                        // becomes that directory plus "a.jpg".
                        if (list.get(0).getRunteam_image().contains("http")){
                            ImageLoader.getInstance().displayImage(list.get(0).getRunteam_image(),
                                    runteam_image, options);
                        }else{
                            ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                    + list.get(0).getRunteam_image(), runteam_image, options);
                        }
                        //团队名称
                        if(!"".equals(list.get(0).getRunteam_name())){
                            // An empty name leaves the layout's default title in place.
                            runteam_name.setText(list.get(0).getRunteam_name());
                        }
                        //周人均跑量
                        if(!"".equals(list.get(0).getZhourenjunpaoliang())&&!"0.0".equals(list.get(0).getZhourenjunpaoliang())){
                            // Shown only when the value is neither empty nor "0.0", so a week with
                            // no mileage keeps the layout's default text.
                            text1.setText(list.get(0).getZhourenjunpaoliang());
                        }
                        //打卡率
                        if ("".equals(list.get(0).getResult())){
                            // An empty rate is shown as "0", and the chart is drawn as a 0% ring.
                            text2.setText("0");
                            initView(0f);
                        }else{
                            // The server sends the rate with a percent sign. Stripping it gives,
                            // e.g., "85.5%" → "85.5" on screen and 85.5f for the chart, which then
                            // draws slices of 85.5 and 14.5.
                            String str_baifenbi = list.get(0).getResult().replace("%","");
                            text2.setText(str_baifenbi);

                            Float f_baifenbi = Float.parseFloat(str_baifenbi);
                            initView(f_baifenbi);
                        }
                        //周跑主团配速
                        if(!"".equals(list.get(0).getZhoupaotuanpeisu())){
                            // Appends a minute mark, e.g. "6" is shown as "6'".
                            text3.setText(list.get(0).getZhoupaotuanpeisu() + "'");
                        }
                        //保存团长
                        tuanzhang = list.get(0).getTuanzhang();
                    }
                    //周跑量排行榜
                    if(!"".equals(team_id)){
                        // This step runs only when team_id is non-empty, so an empty team-info
                        // reply ends the chain here and the weekly ranking is never requested.
                        String mode = "weekrunnumlist";
                        String[] params = {team_id};
                        // The worker takes the mode, the parameters and this handler, and its
                        // runnable runs on a new plain Thread. The result comes back as another
                        // message to this same handler.
                        UsersThread_01201A usersThread = new UsersThread_01201A(mode, params, requestHandler);
                        Thread thread = new Thread(usersThread.runnable);
                        thread.start();
                    }
                    break;
                case 204:
                    // The list is taken to be in rank order, so index i is rank i+1.
                    list = (ArrayList<my_runteam_details_01201A>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "运动团周跑量排行榜： ", list);
                    if (list.size() != 0){
                        for (int i = 0; i < list.size(); i++) {
                            // The numeric user id is turned into a string for the comparison with
                            // Util.userid. The first match wins, e.g. a match at i = 4 shows
                            // "第5名". When the user is absent, mingci keeps its previous state.
                            String u_id = ""+list.get(i).getUser_id();
                            if (u_id.equals(Util.userid)){
                                mingci.setVisibility(View.VISIBLE);
                                mingci.setText("第"+(i+1) + "名");
                                String m = list.get(i).getTotalmileage();
                                double n = Double.parseDouble(m);
                                // Rounds to two decimals and pads with zeros, e.g. 3.1 → "3.10 KM"
                                // and 12.3456 → "12.35 KM".
                                DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                                total.setText(df.format(n) + " KM");
                                break;
                            }
                        }
                        // The branches choose how many podium rows to fill. A list of one fills
                        // row 1, a list of two fills rows 1 and 2, and any longer list fills the
                        // first three and ignores the rest.
                        if (list.size() == 1){
                            paiming.setVisibility(View.VISIBLE);
                            paiming1.setVisibility(View.VISIBLE);
                            no_record.setVisibility(View.GONE);
                            if (list.get(0).getUser_photo().contains("http")){
                                ImageLoader.getInstance().displayImage(list.get(0).getUser_photo(),
                                        touxiang1, options);
                            }else{
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                        + list.get(0).getUser_photo(), touxiang1, options);
                            }
                            nicheng1.setText(list.get(0).getNickname());
                            String m = list.get(0).getTotalmileage();
                            double n = Double.parseDouble(m);
                            DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                            total1.setText(df.format(n) + " KM");

                            // The ids are saved for the podium click handlers in onClick.
                            id1 = list.get(0).getUser_id();
                        }else if(list.size() == 2){
                            paiming.setVisibility(View.VISIBLE);
                            paiming1.setVisibility(View.VISIBLE);
                            paiming2.setVisibility(View.VISIBLE);
                            no_record.setVisibility(View.GONE);
                            if (list.get(0).getUser_photo().contains("http")){
                                ImageLoader.getInstance().displayImage(list.get(0).getUser_photo(),
                                        touxiang1, options);
                            }else{
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                        + list.get(0).getUser_photo(), touxiang1, options);
                            }
                            nicheng1.setText(list.get(0).getNickname());
                            String m = list.get(0).getTotalmileage();
                            double n = Double.parseDouble(m);
                            DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                            total1.setText(df.format(n) + " KM");

                            if (list.get(1).getUser_photo().contains("http")){
                                ImageLoader.getInstance().displayImage(list.get(1).getUser_photo(),
                                        touxiang2, options);
                            }else{
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                        + list.get(1).getUser_photo(), touxiang2, options);
                            }
                            nicheng2.setText(list.get(1).getNickname());
                            n = Double.parseDouble(list.get(1).getTotalmileage());
                            total2.setText(df.format(n) + " KM");

                            id1 = list.get(0).getUser_id();
                            id2 = list.get(1).getUser_id();
                        }else{
                            // A list of three or more entries fills all three rows.
                            paiming.setVisibility(View.VISIBLE);
                            paiming1.setVisibility(View.VISIBLE);
                            paiming2.setVisibility(View.VISIBLE);
                            paiming3.setVisibility(View.VISIBLE);
                            no_record.setVisibility(View.GONE);
                            if (list.get(0).getUser_photo().contains("http")){
                                ImageLoader.getInstance().displayImage(list.get(0).getUser_photo(),
                                        touxiang1, options);
                            }else{
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                        + list.get(0).getUser_photo(), touxiang1, options);
                            }
                            nicheng1.setText(list.get(0).getNickname());
                            String m = list.get(0).getTotalmileage();
                            double n = Double.parseDouble(m);
                            DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                            total1.setText(df.format(n) + " KM");

                            if (list.get(1).getUser_photo().contains("http")){
                                ImageLoader.getInstance().displayImage(list.get(1).getUser_photo(),
                                        touxiang2, options);
                            }else{
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                        + list.get(1).getUser_photo(), touxiang2, options);
                            }
                            nicheng2.setText(list.get(1).getNickname());
                            n = Double.parseDouble(list.get(1).getTotalmileage());
                            total2.setText(df.format(n) + " KM");

                            if (list.get(2).getUser_photo().contains("http")){
                                ImageLoader.getInstance().displayImage(list.get(2).getUser_photo(),
                                        touxiang3, options);
                            }else{
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                        + list.get(2).getUser_photo(), touxiang3, options);
                            }
                            nicheng3.setText(list.get(2).getNickname());
                            n = Double.parseDouble(list.get(2).getTotalmileage());
                            total3.setText(df.format(n) + " KM");

                            id1 = list.get(0).getUser_id();
                            id2 = list.get(1).getUser_id();
                            id3 = list.get(2).getUser_id();
                        }
                    }else{
                        // With an empty ranking the placeholder is shown and the three podium rows
                        // are hidden.
                        no_record.setVisibility(View.VISIBLE);
                        paiming1.setVisibility(View.GONE);
                        paiming2.setVisibility(View.GONE);
                        paiming3.setVisibility(View.GONE);
                    }
                    break;
                case 200:
                    Log.e("ceshi11fjifso","---");
                    // The loading dialog is closed as soon as this reply arrives, whether or not
                    // the list holds anything.
                    myDialog_01206.dismiss();
                    //我的头像、昵称、职位
                    list1 = (ArrayList<my_runteam_details_01201A>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "我的头像、昵称、职位： ", list1);
                    // The user's rows are shown and filled only when the reply has an entry.
                    // Otherwise they keep the layout's visibility, and position stays "".
                    if (list1.size() != 0){
                        LogDetect.send(LogDetect.DataType.specialType, "我的头像、昵称、职位： ", "进入list1");
                        wode.setVisibility(View.VISIBLE);
                        wode0.setVisibility(View.VISIBLE);
                        if (list1.get(0).getUser_photo().contains("http")){
                            ImageLoader.getInstance().displayImage(list1.get(0).getUser_photo(),
                                    touxiang, options);
                        }else{
                            ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                    + list1.get(0).getUser_photo(), touxiang, options);
                        }
                        //我的贡献值
                        if (list1.get(0).getUser_photo().contains("http")){
                            ImageLoader.getInstance().displayImage(list1.get(0).getUser_photo(),
                                    touxiang0, options);
                        }else{
                            ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                    + list1.get(0).getUser_photo(), touxiang0, options);
                        }
                        nicheng.setText(list1.get(0).getNickname());
                        nicheng0.setText(list1.get(0).getNickname());
                        LogDetect.send(LogDetect.DataType.specialType, "我的职位1： ", ""+list1.get(0).getPosition());
                        // Prefixing "" turns the position into a string for the "2" and "3" checks
                        // in onClick.
                        position = ""+list1.get(0).getPosition();
                        Log.e("ceshi11fjifso",position+"---");
                    }
                    //运动团月贡献排行榜
                    String mode = "month_devote";
                    // The contribution ranking request always starts after the user-info reply,
                    // even an empty one. It is keyed by Util.userid, not by a team id.
                    String[] params = {Util.userid};
                    UsersThread_01201A usersThread = new UsersThread_01201A(mode, params, requestHandler);
                    Thread thread = new Thread(usersThread.runnable);
                    thread.start();
                    break;

                case 700:
                    //退出跑团结果
                    if (msg.obj.toString().equals("")) {
                        // An empty reply only shows a toast. The return leaves handleMessage at
                        // once, so the screen stays open.
                        Toast.makeText(My_runteam_details_01201A.this, "请求为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        JSONObject dataJson = new JSONObject(msg.obj.toString());
                        // Only "success" equal to "1" counts as having left the team. The activity
                        // then returns result code 0x0003 to its caller and finishes. A reply
                        // without a "success" key throws JSONException, which is caught and
                        // printed with no toast.
                        if (dataJson.getString("success").equals("1")) {
                            Toast.makeText(My_runteam_details_01201A.this, "退团成功", Toast.LENGTH_SHORT).show();
                            Intent intent=new Intent();
                            setResult(0x0003,intent);
                            finish();
                        } else {
                            Toast.makeText(My_runteam_details_01201A.this, "退团失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 202:
                    //运动团月贡献排行榜
                    list = (ArrayList<my_runteam_details_01201A>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "运动团月贡献排行榜： ", list);
                    if (list.size() != 0){
                        LogDetect.send(LogDetect.DataType.specialType, "运动团月贡献排行榜： ", "集合不为空");
                        for (int i = 0; i < list.size(); i++) {
                            String u_id = ""+list.get(i).getUser_id();
                            // The first entry whose id string equals Util.userid gives the user's
                            // own rank and contribution value.
                            if (u_id.equals(Util.userid)){
                                mingci0.setVisibility(View.VISIBLE);
                                mingci0.setText("第"+(i+1) + "名");

                                gongxian0.setText(""+list.get(i).getNum());
                                LogDetect.send(LogDetect.DataType.specialType, "本人贡献值： ", ""+list.get(i).getNum());
                                break;
                            }
                        }
                        // As with the weekly ranking, one, two or three-or-more entries decide how
                        // many contribution rows are filled. Only the first three entries are
                        // read.
                        if (list.size() == 1){
                            gongxian.setVisibility(View.VISIBLE);
                            gongxian1.setVisibility(View.VISIBLE);
                            no_record.setVisibility(View.GONE);
                            if (list.get(0).getUser_photo().contains("http")){
                                ImageLoader.getInstance().displayImage(list.get(0).getUser_photo(),
                                        touxiang01, options);
                            }else{
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                        + list.get(0).getUser_photo(), touxiang01, options);
                            }
                            nicheng01.setText(list.get(0).getNickname());
                            gongxian01.setText(""+list.get(0).getNum());
                            LogDetect.send(LogDetect.DataType.specialType, "第一名贡献值： ", ""+list.get(0).getNum());

                            // The ids are saved for the gongxian1–3 click handlers.
                            id4 = list.get(0).getUser_id();
                        }else if(list.size() == 2){
                            gongxian.setVisibility(View.VISIBLE);
                            gongxian1.setVisibility(View.VISIBLE);
                            gongxian2.setVisibility(View.VISIBLE);
                            no_record.setVisibility(View.GONE);
                            if (list.get(0).getUser_photo().contains("http")){
                                ImageLoader.getInstance().displayImage(list.get(0).getUser_photo(),
                                        touxiang01, options);
                            }else{
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                        + list.get(0).getUser_photo(), touxiang01, options);
                            }
                            nicheng01.setText(list.get(0).getNickname());
                            gongxian01.setText(""+list.get(0).getNum());
                            LogDetect.send(LogDetect.DataType.specialType, "第一名贡献值： ", ""+list.get(0).getNum());

                            if (list.get(1).getUser_photo().contains("http")){
                                ImageLoader.getInstance().displayImage(list.get(1).getUser_photo(),
                                        touxiang02, options);
                            }else{
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                        + list.get(1).getUser_photo(), touxiang02, options);
                            }
                            nicheng02.setText(list.get(1).getNickname());
                            gongxian02.setText(""+list.get(1).getNum());
                            LogDetect.send(LogDetect.DataType.specialType, "第二名贡献值： ", ""+list.get(1).getNum());

                            id4 = list.get(0).getUser_id();
                            id5 = list.get(1).getUser_id();
                        }else if(list.size()>=3){
                            gongxian.setVisibility(View.VISIBLE);
                            gongxian1.setVisibility(View.VISIBLE);
                            gongxian2.setVisibility(View.VISIBLE);
                            gongxian3.setVisibility(View.VISIBLE);
                            no_record.setVisibility(View.GONE);
                            if (list.get(0).getUser_photo().contains("http")){
                                ImageLoader.getInstance().displayImage(list.get(0).getUser_photo(),
                                        touxiang01, options);
                            }else{
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                        + list.get(0).getUser_photo(), touxiang01, options);
                            }
                            nicheng01.setText(list.get(0).getNickname());
                            gongxian01.setText(""+list.get(0).getNum());
                            LogDetect.send(LogDetect.DataType.specialType, "第一名贡献值： ", ""+list.get(0).getNum());

                            if (list.get(1).getUser_photo().contains("http")){
                                ImageLoader.getInstance().displayImage(list.get(1).getUser_photo(),
                                        touxiang02, options);
                            }else{
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                        + list.get(1).getUser_photo(), touxiang02, options);
                            }
                            nicheng02.setText(list.get(1).getNickname());
                            gongxian02.setText(""+list.get(1).getNum());
                            LogDetect.send(LogDetect.DataType.specialType, "第二名贡献值： ", ""+list.get(1).getNum());

                            if (list.get(2).getUser_photo().contains("http")){
                                ImageLoader.getInstance().displayImage(list.get(2).getUser_photo(),
                                        touxiang03, options);
                            }else{
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"
                                        + list.get(2).getUser_photo(), touxiang03, options);
                            }
                            nicheng03.setText(list.get(2).getNickname());
                            gongxian03.setText(""+list.get(2).getNum());
                            LogDetect.send(LogDetect.DataType.specialType, "第三名贡献值： ", ""+list.get(2).getNum());

                            id4 = list.get(0).getUser_id();
                            id5 = list.get(1).getUser_id();
                            id6 = list.get(2).getUser_id();
                        }
                    }
                    break;

            }
        }
    };


    /**
     * The two startup requests run on separate threads, so their replies may arrive in either
     * order. Each reply is handled on its own when it comes in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode is applied before the content view is set.
        com.net.feimiaoquan.redirect.resolverB.util.Util.setFullScreen(this);
        setContentView(R.layout.activity_my_run_team_01205);
        // The dialog stays visible until the user-info reply reaches case 200.
        myDialog_01206 = new MyDialog_01206(this);
        myDialog_01206.show();
        intent=getIntent();
        // getStringExtra returns null when the launching Intent has no "team_id" extra, and that
        // value then goes into the user-info and leave requests.
        tuandui_id=intent.getStringExtra("team_id");
        LogDetect.send(LogDetect.DataType.specialType, "传过来的团队id-----------:", tuandui_id);

        runteam_name = (TextView) findViewById(R.id.runteam_name);
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        text3 = (TextView) findViewById(R.id.text3);
        text4 = (TextView) findViewById(R.id.text4);
        text5 = (TextView) findViewById(R.id.text5);
        nicheng = (TextView) findViewById(R.id.nicheng);
        total = (TextView) findViewById(R.id.total);
        mingci = (TextView) findViewById(R.id.mingci);
        total1 = (TextView) findViewById(R.id.total1);
        total2 = (TextView) findViewById(R.id.total2);
        total3 = (TextView) findViewById(R.id.total3);
        nicheng1 = (TextView) findViewById(R.id.nicheng1);
        nicheng2 = (TextView) findViewById(R.id.nicheng2);
        nicheng3 = (TextView) findViewById(R.id.nicheng3);
        mingci0 = (TextView) findViewById(R.id.mingci0);
        nicheng0 = (TextView) findViewById(R.id.nicheng0);
        nicheng01 = (TextView) findViewById(R.id.nicheng01);
        nicheng02 = (TextView) findViewById(R.id.nicheng02);
        nicheng03 = (TextView) findViewById(R.id.nicheng03);
        gongxian0 = (TextView) findViewById(R.id.gongxian0);
        gongxian01 = (TextView) findViewById(R.id.gongxian01);
        gongxian02 = (TextView) findViewById(R.id.gongxian02);
        gongxian03 = (TextView) findViewById(R.id.gongxian03);
        linear_touxiang = (LinearLayout) findViewById(R.id.linear_touxiang);
        runteam_image = (ImageView) findViewById(R.id.runteam_image);
        touxiang = (ImageView) findViewById(R.id.touxiang);
        touxiang1 = (ImageView) findViewById(R.id.touxiang1);
        touxiang2 = (ImageView) findViewById(R.id.touxiang2);
        touxiang3 = (ImageView) findViewById(R.id.touxiang3);
        touxiang0 = (ImageView) findViewById(R.id.touxiang0);
        touxiang01 = (ImageView) findViewById(R.id.touxiang01);
        touxiang02 = (ImageView) findViewById(R.id.touxiang02);
        touxiang03 = (ImageView) findViewById(R.id.touxiang03);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        more = (LinearLayout) findViewById(R.id.more);
        huodong = (LinearLayout) findViewById(R.id.huodong);
        tongzhi = (LinearLayout) findViewById(R.id.tongzhi);
        chengyuan = (LinearLayout) findViewById(R.id.chengyuan);
        no_record = (LinearLayout) findViewById(R.id.no_record);
        wode = (LinearLayout) findViewById(R.id.wode);
        paiming1 = (LinearLayout) findViewById(R.id.paiming1);
        paiming2 = (LinearLayout) findViewById(R.id.paiming2);
        paiming3 = (LinearLayout) findViewById(R.id.paiming3);
        paiming = (LinearLayout) findViewById(R.id.paiming);
        wode0 = (LinearLayout) findViewById(R.id.wode0);
        gongxian1 = (LinearLayout) findViewById(R.id.gongxian1);
        gongxian2 = (LinearLayout) findViewById(R.id.gongxian2);
        gongxian3 = (LinearLayout) findViewById(R.id.gongxian3);
        gongxian = (LinearLayout) findViewById(R.id.gongxian);

        teamIntor = (TextView) findViewById(R.id.intro);
        teamNumber = (TextView) findViewById(R.id.runteam_num);
        tvMemCount = (TextView) findViewById(R.id.tvMemCount);
        hListView = (HorizontalListView) findViewById(R.id.member_headers);

        zhourenjunpaoliang = (LinearLayout) findViewById(R.id.zhourenjunpaoliang);
        ridakalv = (LinearLayout) findViewById(R.id.ridakalv);
        zhoupaotuanpeisu = (LinearLayout) findViewById(R.id.zhoupaotuanpeisu);


        //点击事件
        linear_touxiang.setOnClickListener(this);
        // Every one of these views routes its taps to onClick, which tells them apart by view id.
        paiming3.setOnClickListener(this);
        paiming2.setOnClickListener(this);
        paiming1.setOnClickListener(this);
        gongxian1.setOnClickListener(this);
        gongxian2.setOnClickListener(this);
        gongxian3.setOnClickListener(this);
        text5.setOnClickListener(this);
        return_linear.setOnClickListener(this);
        more.setOnClickListener(this);
        huodong.setOnClickListener(this);
        tongzhi.setOnClickListener(this);
        chengyuan.setOnClickListener(this);
        zhourenjunpaoliang.setOnClickListener(this);
        ridakalv.setOnClickListener(this);
        zhoupaotuanpeisu.setOnClickListener(this);
        runteam_image.setOnClickListener(this);
        text4.setOnClickListener(this);
        LogDetect.send(LogDetect.DataType.specialType, "My_runteam_details_01201A——（）：", "初始化控件-----完成");
        //运动团信息
        String mode = "my_runteam_detail_search";
        // The team-info request is keyed by the current user id only. The team to show is the one
        // the server returns, not the passed tuandui_id.
        String[] params = {Util.userid};
        UsersThread_01201A usersThread = new UsersThread_01201A(mode, params, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
        //获取我的头像、昵称、职位
        String mode1 = "my_info_search";
        // The user-info request carries both the user id and the passed team id. Its reply
        // triggers the contribution ranking request.
        String[] params1 = {Util.userid, tuandui_id};
        UsersThread_01201A usersThread1 = new UsersThread_01201A(mode1, params1, requestHandler);
        Thread thread1 = new Thread(usersThread1.runnable);
        thread1.start();



    }
    /*
     * 点击事件
     * */
    @Override
    public void onClick(View arg0) {
        // Each case opens another screen, shows a menu or a toast, or does nothing. Most screens
        // receive the server-side team_id, which is "" if the team info has not arrived yet.
        switch (arg0.getId()) {
            case R.id.return_linear://返回按钮
                // 直接finish掉当前页面
                finish();
                break;
            // Opens the contribution ranking screen for this team.
            case R.id.text5://我的贡献榜单
                //点击跳转我的贡献页面
                intent=new Intent();
                intent.putExtra("team_id", team_id);
                intent.setClass(My_runteam_details_01201A.this, my_contributebang_01178.class);
                startActivity(intent);
                break;
            case R.id.more://更多
                // Menu choice by position: "2" shows contribution, apply settings, invite and
                // leave; "3" shows contribution, apply settings, invite and dissolve; anything
                // else shows contribution, invite and leave.
                LogDetect.send(LogDetect.DataType.specialType, "position： ", position);
                //显示popuwindow界面
                if ("2".equals(position)){
                    showPopupspWindow1(more);
                }else if ("3".equals(position)){
                    showPopupspWindow4(more);
                }else{
                    showPopupspWindow3(more);
                }
                break;
            case R.id.huodong://精彩活动
                //点击跳转精彩活动页面
                intent=new Intent();
                intent.putExtra("team_id", team_id);
                intent.setClass(My_runteam_details_01201A.this, Run_group_activities_01198.class);
                startActivity(intent);
                break;
            case  R.id.text4://跑量排行榜
                //点击跳转跑量排行榜页面
                intent=new Intent();
                intent.putExtra("team_id", team_id);
                intent.setClass(My_runteam_details_01201A.this, feimiao_yuerunnumlist_01178.class);
                startActivity(intent);
                break;
            case R.id.tongzhi://通知公告
                //点击跳转通知公告页面
                if (runteamInfo == null) break;
                // The notice screen also receives the leader, the user's position and the team
                // name from runteamInfo. These are the reason the null check above is needed.
                intent=new Intent();
                intent.putExtra("team_id", team_id);
                intent.putExtra("tuanzhang", tuanzhang);
                intent.putExtra("position", position);
                intent.putExtra("teamname", runteamInfo.getRunteam_name());
                Log.e("tuanzhang","aaa:"+tuanzhang);
                intent.setClass(My_runteam_details_01201A.this, Team_notice_01196C.class);
                startActivity(intent);
                break;
            case R.id.chengyuan://团成员
                //点击跳转我的成员页面
                if (runteamInfo == null) break;
                // The member screen receives the member count from the stored team info.
                intent=new Intent();
                intent.putExtra("team_id", team_id);
                intent.putExtra("memcount",  runteamInfo.getMemberCount());
                intent.setClass(My_runteam_details_01201A.this, Runteam_members_01201C.class);
                startActivity(intent);
                break;
            case R.id.paiming3://我的排行第三名
                // If the row belongs to the current user, a toast is shown instead of opening a
                // profile. Otherwise the profile screen gets the user id under "friends_id". The
                // contribution rows below pass it under "id" instead.
                if ((""+id3).equals(Util.userid)){
                    Toast.makeText(My_runteam_details_01201A.this, "这是您自己哦", Toast.LENGTH_SHORT).show();
                }else{
                    //点击跳转此人的个人详情页面
                    Intent intent_paiming3 = new Intent(My_runteam_details_01201A.this, Other_details196.class);
                    intent_paiming3.putExtra("friends_id", "" + id3);
                    startActivity(intent_paiming3);
                }
                break;
            case R.id.paiming2://我的排行第二名
                if ((""+id2).equals(Util.userid)){
                    Toast.makeText(My_runteam_details_01201A.this, "这是您自己哦", Toast.LENGTH_SHORT).show();
                }else{
                    //点击跳转此人的个人详情页面
                    Intent intent_paiming2 = new Intent(My_runteam_details_01201A.this, Other_details196.class);
                    intent_paiming2.putExtra("friends_id", "" + id2);
                    startActivity(intent_paiming2);
                }
                break;
            case R.id.paiming1://我的排行第一名
                if ((""+id1).equals(Util.userid)){
                    Toast.makeText(My_runteam_details_01201A.this, "这是您自己哦", Toast.LENGTH_SHORT).show();
                }else{
                    //点击跳转此人的个人详情页面
                    Intent intent_paiming1 = new Intent(My_runteam_details_01201A.this, Other_details196.class);
                    intent_paiming1.putExtra("friends_id", "" + id1);
                    startActivity(intent_paiming1);
                }
                break;
            case R.id.runteam_image://点击头像
                //点击跳转团队详情介绍
                startActivity(new Intent(My_runteam_details_01201A.this,  Paotuanxiangqing_activity.class));
                // Opens the team detail screen with no extras.
                break;
            case R.id.gongxian3://我的贡献榜第三名
                // Same own-entry check as the mileage rows, using the contribution ids id4–id6.
                if ((""+id6).equals(Util.userid)){
                    Toast.makeText(My_runteam_details_01201A.this, "这是您自己哦", Toast.LENGTH_SHORT).show();
                }else{
                    //点击跳转此人的个人详情页面
                    intent=new Intent();
                    // The id goes in as a string under "id", built on the shared intent field.
                    intent.putExtra("id", ""+id6);
                    intent.setClass(My_runteam_details_01201A.this, Other_details196.class);
                    startActivity(intent);
                }
                break;
            case R.id.gongxian2://我的贡献榜第二名
                if ((""+id5).equals(Util.userid)){
                    Toast.makeText(My_runteam_details_01201A.this, "这是您自己哦", Toast.LENGTH_SHORT).show();
                }else{
                    //点击跳转此人的个人详情页面
                    intent=new Intent();
                    intent.putExtra("id", ""+id5);
                    intent.setClass(My_runteam_details_01201A.this, Other_details196.class);
                    startActivity(intent);
                }
                break;
            case R.id.gongxian1://我的贡献榜第一名
                if ((""+id4).equals(Util.userid)){
                    Toast.makeText(My_runteam_details_01201A.this, "这是您自己哦", Toast.LENGTH_SHORT).show();
                }else{
                    //点击跳转此人的个人详情页面
                    intent=new Intent();
                    intent.putExtra("id", ""+id4);
                    intent.setClass(My_runteam_details_01201A.this, Other_details196.class);
                    startActivity(intent);
                }
                break;
            case R.id.ridakalv://打卡率
                //点击跳转团打卡率详情界面
                intent=new Intent();
                intent.putExtra("team_id", team_id);
                intent.setClass(My_runteam_details_01201A.this, Card_rate_01201B.class);
                startActivity(intent);
                break;
            case R.id.zhoupaotuanpeisu://周跑主团配速
                // The weekly pace tile has a listener but no action.
                break;
            case R.id.zhourenjunpaoliang://周人均跑量
                //点击跳转我的运动团周人均跑量页面
                intent=new Intent();
                intent.putExtra("team_id", team_id);
                // Opens the weekly per-capita mileage screen for this team.
                intent.setClass(My_runteam_details_01201A.this, Week_capita_running_01201B.class);
                startActivity(intent);
                break;
        }
    }

    /*
     * 打卡率饼图公式
     * */
    private void initView(Float f_baifenbi) {
        // Builds the check-in ring from a percentage in the 0–100 range. It runs each time a
        // team-info reply is handled and configures the same chart view again.
        mPieChart = (PieChart)findViewById(R.id.mPieChart);
        mPieChart.setVisibility(View.VISIBLE);
        // With percent values on, each slice is shown as its share of the total. Because the two
        // slices always add up to 100, that share equals the raw value.
        mPieChart.setUsePercentValues(true);//显示成百分比
        mPieChart.getDescription().setEnabled(false);
        // A friction of 0 stops the chart at once when a drag rotation is released.
        mPieChart.setDragDecelerationFrictionCoef(0);

        //中间白色文字
        mPieChart.setCenterText(f_baifenbi+"%");
        // The centre text is the float concatenated with "%", e.g. 85.5f → "85.5%" and 0f →
        // "0.0%".
        mPieChart.setCenterTextColor(Color.parseColor("#ffffff"));
        mPieChart.setCenterTextSize(20);
        //饼图点击事件跳转到团打卡率的详情界面
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // Both callbacks open the check-in rate screen. A tap that highlights a slice and a
            // tap that clears the highlight both navigate there.
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                //点击跳转到团打卡率的详情界面
                intent=new Intent();
                intent.putExtra("team_id", team_id);
                intent.setClass(My_runteam_details_01201A.this, Card_rate_01201B.class);
                startActivity(intent);
            }
            @Override
            public void onNothingSelected() {
                //点击跳转到团打卡率的详情界面
                intent=new Intent();
                intent.putExtra("team_id", team_id);
                intent.setClass(My_runteam_details_01201A.this, Card_rate_01201B.class);
                startActivity(intent);
            }
        });
        mPieChart.setExtraOffsets(0,0, 0, 0);
        //白色环内的文字赋值
        mPieChart.setDrawHoleEnabled(true);//当设置为true时，在饼图的中心畅通，显示第一个数据集的描述，或者描述中心文本
        // The hole colour, together with the 90% radius below, leaves only a thin coloured ring
        // around the centre text.
        mPieChart.setHoleColor(Color.parseColor("#29282F"));//洞颜色
        mPieChart.setTransparentCircleColor(Color.WHITE);//设置饼图中间透明圆环的颜色
        mPieChart.setTransparentCircleAlpha(10);//设置透明的颜色区域的透明度
        // Percentage of the chart radius taken by the hole.
        mPieChart.setHoleRadius(90);//设置饼图中空洞区域的半径的百分比

        mPieChart.setDrawCenterText(true);//设置饼图中间是否显示文本

        //初始旋转角度
        mPieChart.setRotationAngle(0);
        //触摸旋转
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);

        //插入数据
        ArrayList<PieEntry> entries = new ArrayList<>();
        // The first slice is the rate and the second is the remainder, e.g. 85.5 gives slices of
        // 85.5 and 14.5. setData colours them in that order.
        entries.add(new PieEntry(f_baifenbi,""));
        entries.add(new PieEntry(100-f_baifenbi,""));

        // The data is set before the animation and legend setup, so the Y animation has values to
        // animate.
        setData(entries);
        //动画效果
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        //Legend-图示（即标识图例）
        Legend l = mPieChart.getLegend();
        // The legend is positioned but then disabled at the end of this method, so these settings
        // have no visible effect while it stays off.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//垂直方向靠上
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//水平方向靠右
        l.setOrientation(Legend.LegendOrientation.VERTICAL);/* 图例列表排列方向 */
        l.setDrawInside(false);/* 是否在图表的内部绘制图例*/
        l.setEnabled(false);//是否显示

    }

    /**
     * Wraps the two entries in one data set, styles it, and hands it to the chart. Entry order
     * decides colour order.
     */
    private void setData(ArrayList<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");

        //设置饼块间隔
        dataSet.setSliceSpace(3f);
        //突出距离设置
        dataSet.setSelectionShift(5f);
        //设置数据颜色各个集合
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // The first colour goes to the rate slice, the second to the remainder slice.
        colors.add(Color.parseColor("#4C77FF"));
        colors.add(Color.parseColor("#3F3F3F"));
        dataSet.setColors(colors);

        //自定义设置标签指示
        dataSet.setValueLinePart1OffsetPercentage(80.f);//设置位移
        // Value-line geometry for labels drawn outside the slices. It only matters while value
        // labels are drawn.
        dataSet.setValueLinePart1Length(0.2f); //设置长度
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // PercentFormatter appends "%" to each value label.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);

        //撤销所有的亮点
        mPieChart.highlightValues(null);

        // A freshly built data set draws values by default, so flipping the flag here turns the
        // slice labels off. The centre text is then the only number shown.
        for (IDataSet<?> set : mPieChart.getData().getDataSets()) {
            set.setDrawValues(!set.isDrawValuesEnabled());
        }
        // Forces a redraw with the new data.
        mPieChart.invalidate();
    }

    //文本的设置
    private SpannableString generateCenterSpannableText(String s1) {
        // Returns the text wrapped in a SpannableString with no spans added.
        SpannableString s = new SpannableString(s1);
        return s;
    }

    /**
     * 显示popuwindow文件1
     */
    public void showPopupspWindow1(View parent) {
        //创建LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        //获取PopuView布局文件实例
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow2——01201A：","弹出框1布局开始");
        // Menu for position "2". Each row closes this popup first and then acts, so only one popup
        // is ever open. The layout is inflated with a null root, so its size comes from the
        // PopupWindow constructor below.
        View layout = inflater.inflate(R.layout.runteam_details_more_01201,null);

        wodegongxian=(LinearLayout) layout.findViewById(R.id.wodegongxian);
        yaoqing=(LinearLayout) layout.findViewById(R.id.yaoqing);
        tuichupaotuan=(LinearLayout) layout.findViewById(R.id.tuichupaotuan);
        rutuanshenqingshezhi=(LinearLayout) layout.findViewById(R.id.rutuanshenqingshezhi);
        wodegongxian.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopWindow.dismiss();
                // Passes the stored team info, which is null if the team-info reply has not been
                // handled yet.
                My_contributions_01201B.openIt(My_runteam_details_01201A.this,runteamInfo);
            }
        });
        rutuanshenqingshezhi.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopWindow.dismiss();
                // The apply-settings screen gets the server team_id plus the passed team id and
                // the team image. The version of this row in showPopupspWindow4 sends only
                // team_id.
                intent=new Intent();
                intent.putExtra("team_id", team_id);
                intent.setClass(My_runteam_details_01201A.this, Apply_group_set_01201B.class);
                intent.putExtra("runteam_id", tuandui_id);
                intent.putExtra("runteam_img", tuandui_img);
                startActivity(intent);

            }
        });
        yaoqing.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopWindow.dismiss();
                // This invite row sends no extras. The invite rows in menus 3 and 4 pass
                // runteam_id and runteam_img.
                intent=new Intent();
                intent.setClass(My_runteam_details_01201A.this, Invite_friend_join_runteam_01201B.class);
                startActivity(intent);
            }
        });
        tuichupaotuan.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Leaving is not done here. The confirmation popup replaces mPopWindow, and only
                // its confirm button sends the request.
                mPopWindow.dismiss();
                //点击弹出对话框
                showPopupspWindow2(tuichupaotuan);
            }
        });

        // The final true makes the popup focusable, so it takes key and touch focus while shown.
        mPopWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The whole activity window is made 40% opaque while the popup is open. onDismiss restores
        // it to 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // Gives the popup a non-null, empty background. On older Android versions PopupWindow
        // needs a background to handle outside touches and dismissal.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //获取屏幕宽度
        WindowManager manager=(WindowManager) getSystemService(Activity.WINDOW_SERVICE);
        int i1 = manager.getDefaultDisplay().getWidth()/2 - mPopWindow.getWidth()/2;
        //父控件，居中显示
        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Restores full opacity and clears FLAG_DIM_BEHIND, however the popup was closed: by a
        // row, by cancel, by an outside touch or by the touch listener below.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onDismiss() {
                //popwindow消失监听方法
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        //触摸弹出框布局时，popuwindow消失
        layout.setOnTouchListener(new View.OnTouchListener() {

            // Touches that reach the root layout, meaning areas not taken by the clickable rows,
            // close the popup. Returning false leaves the event unconsumed.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                return false;
            }
        });
    }



    /**
     * 显示popuwindow文件2_退出跑团
     */
    public void showPopupspWindow2(View parent) {
        //创建LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE);
        //获取PopuView布局文件实例
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow2——01201A：","弹出框2布局开始");
        // Builds the exit confirmation popup. Confirm sends the
        // "shanchu" request with the user id and the passed team id; the reply comes back to
        // requestHandler as case 700.
        View layout = inflater.inflate(R.layout.exit_runteam_01201, null);
        //布局文件设置点击事件
        cancel = (TextView) layout.findViewById(R.id.cancel);
        // Cancel only closes the popup. No request is sent.
        confirm = (TextView) layout.findViewById(R.id.confirm);

        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopWindow.dismiss();
            }
        });
        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //退出跑团
                mPopWindow.dismiss();
                LogDetect.send(LogDetect.DataType.specialType, "传过去的团队id：",tuandui_id);
                String mode = "shanchu";
                // The leave request uses the team id passed in at launch, not the server-side
                // team_id. Unlike the other requests in this class, it runs through
                // UsersThread_01152.
                String[] params = {Util.userid,tuandui_id};
                UsersThread_01152 usersThread = new UsersThread_01152(mode, params, requestHandler);
                Thread thread = new Thread(usersThread.runnable);
                thread.start();
            }
        });


        // Same focusable, dimmed, centred setup as the other menus, so the dismiss listener below
        // restores the window alpha.
        mPopWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //获取屏幕宽度
        WindowManager manager=(WindowManager) getSystemService(Activity.WINDOW_SERVICE);
        int i1 = manager.getDefaultDisplay().getWidth()/2 - mPopWindow.getWidth()/2;
        //父控件，居中显示
        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Restores full opacity whether the confirmation was cancelled, confirmed or dismissed by
        // touch.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onDismiss() {
                //popwindow消失监听方法
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        //触摸弹出框布局时，popuwindow消失
        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                return false;
            }
        });
    }
    /**
     * 显示popuwindow文件3
     */
    public void showPopupspWindow3(View parent) {
        //创建LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE);
        //获取PopuView布局文件实例
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow2——01201A：","弹出框3布局开始");
        // Menu for any position other than "2" or "3": contribution, invite and leave. It has no
        // apply-settings row.
        View layout = inflater.inflate(R.layout.runteam_details_more1_01201, null);
        wodegongxian=(LinearLayout) layout.findViewById(R.id.wodegongxian);
        yaoqing=(LinearLayout) layout.findViewById(R.id.yaoqing);
        tuichupaotuan=(LinearLayout) layout.findViewById(R.id.tuichupaotuan);
        wodegongxian.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopWindow.dismiss();
                // Same contribution screen as in the other menus, given the stored team info.
                My_contributions_01201B.openIt(My_runteam_details_01201A.this,runteamInfo);
            }
        });
        yaoqing.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopWindow.dismiss();
                intent=new Intent();
                intent.setClass(My_runteam_details_01201A.this, Invite_friend_join_runteam_01201B.class);
                // The invite screen gets the passed team id and the team image.
                intent.putExtra("runteam_id", tuandui_id);
                intent.putExtra("runteam_img", tuandui_img);
                startActivity(intent);
            }
        });
        tuichupaotuan.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Closes this menu and shows the same leave confirmation as menu 1.
                mPopWindow.dismiss();
                //点击弹出对话框
                showPopupspWindow2(tuichupaotuan);
            }
        });


        // Popup setup and dimming are identical to the other menus.
        mPopWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //获取屏幕宽度
        WindowManager manager=(WindowManager) getSystemService(Activity.WINDOW_SERVICE);
        int i1 = manager.getDefaultDisplay().getWidth()/2 - mPopWindow.getWidth()/2;
        //父控件，居中显示
        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onDismiss() {
                //popwindow消失监听方法
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        //触摸弹出框布局时，popuwindow消失
        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                return false;
            }
        });
    }
    /**
     * 显示popuwindow文件4_解散跑团
     */
    public void showPopupspWindow4(View parent) {
        //创建LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE);
        //获取PopuView布局文件实例
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow2——01201A：","弹出框4布局开始");
        // Menu for position "3". A dissolve row takes the place of the leave row.
        View layout = inflater.inflate(R.layout.runteam_details_more2_01201, null);
        wodegongxian=(LinearLayout) layout.findViewById(R.id.wodegongxian);
        rutuanshenqingshezhi=(LinearLayout) layout.findViewById(R.id.rutuanshenqingshezhi);
        yaoqing=(LinearLayout) layout.findViewById(R.id.yaoqing);
        jiesanpaotuan=(LinearLayout) layout.findViewById(R.id.jiesanpaotuan);
        wodegongxian.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopWindow.dismiss();
                My_contributions_01201B.openIt(My_runteam_details_01201A.this,runteamInfo);
            }
        });
        rutuanshenqingshezhi.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopWindow.dismiss();
                // The apply-settings screen receives only the server team_id here.
                intent=new Intent();
                intent.putExtra("team_id", team_id);
                intent.setClass(My_runteam_details_01201A.this, Apply_group_set_01201B.class);
                startActivity(intent);

            }
        });
        yaoqing.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopWindow.dismiss();
                intent=new Intent();
                intent.setClass(My_runteam_details_01201A.this, Invite_friend_join_runteam_01201B.class);
                // The invite screen gets the passed team id and the team image, as in menu 3.
                intent.putExtra("runteam_id", tuandui_id);
                intent.putExtra("runteam_img", tuandui_img);
                startActivity(intent);
            }
        });
        jiesanpaotuan.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // There is no confirmation popup for dissolving. The application screen is opened
                // through its own openByDissolution helper with the server team_id.
                mPopWindow.dismiss();
                //跳转解散跑团页面
                Run_group_application_01198.openByDissolution(My_runteam_details_01201A.this, team_id);
            }
        });





        // Popup setup and dimming are identical to the other menus.
        mPopWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //获取屏幕宽度
        WindowManager manager=(WindowManager) getSystemService(Activity.WINDOW_SERVICE);
        int i1 = manager.getDefaultDisplay().getWidth()/2 - mPopWindow.getWidth()/2;
        //父控件，居中显示
        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onDismiss() {
                //popwindow消失监听方法
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        //触摸弹出框布局时，popuwindow消失
        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * 显示popuwindow文件5_解散跑团
     */
    public void showPopupspWindow5(View parent) {
        //创建LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE);
        //获取PopuView布局文件实例
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow2——01201A：","弹出框5布局开始");
        // Builds a popup whose only control is a close row. That row just dismisses the popup, and
        // the window dimming is undone by the dismiss listener.
        View layout = inflater.inflate(R.layout.dissolve_runteam_01201, null);
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow2——01201A：","弹出框5布局开始进去xml文件");
        //布局文件设置点击事件
        close=(LinearLayout) layout.findViewById(R.id.close);

        close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopWindow.dismiss();
            }
        });

        mPopWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //获取屏幕宽度
        WindowManager manager=(WindowManager) getSystemService(Activity.WINDOW_SERVICE);
        int i1 = manager.getDefaultDisplay().getWidth()/2 - mPopWindow.getWidth()/2;
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow2——01201A：","+++++++++++++++++");
        // The popup is centred on the anchor's window. The log lines around this call mark just
        // before and just after it is shown.
        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow2——01201A：","-----------------------");
        // Restores full window opacity when this popup closes.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onDismiss() {
                //popwindow消失监听方法
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        //触摸弹出框布局时，popuwindow消失
        layout.setOnTouchListener(new View.OnTouchListener() {

            // Touches on the popup's root area close it, the same as in the other popups.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                return false;
            }
        });
    }

}
