/*
 * Shows the details of one run record, picked by the intent's runid and userid extras, and lets
 * the record's owner delete it or go on to share it. onCreate binds the views and shows the delete
 * and share icons only when the userid extra equals Util.userid. initData then starts a background
 * request, and its reply reaches the shared handler. The handler fills the views from the first
 * bean of a received list (what 200) or reads a delete reply (what 100). The share button reads
 * the list field that the handler stores. Deletion goes through a confirmation popup whose confirm
 * button starts a second request on the same handler.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_jilvxiangqing;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Jilvxiangqing_Activity_01206 extends Activity implements View.OnClickListener {
    private Context mContext;
    private ImageView shaitu_submit, xiangqing_deletel, img_jilvxiangqing_img;
    private LinearLayout return_linear;
    private TextView tv_jilvxiangqing_zuixiaoxinlv, tv_jilvxiangqing_zuidaxinlv, tv_jilvxiangqing_pingjunxinlv,
            tv_jilvxiangqing_xiaohaoka, tv_jilvxiangqing_bupin, tv_jilvxiangqing_pasheng,
            tv_jilvxiangqing_zongbushu, tv_jilvxiangqing_peisu, tv_jilvxiangqing_junsu,
            tv_jilvxiangqing_zonglicheng, tv_jilvxiangqing_zongshijian, tv_jilvxiangqing_id, tv_jilvxiangqing_title, tv_jilvxiangqing_time;
    /**
     * runid and userid come from the launching intent; userid is the owner of the record and is
     * compared against the logged-in Util.userid.
     */
    private String runid, userid;
    /**
     * Holds the delete confirmation popup built in showPopupspWindow_black; the popup's button
     * listeners read this field, which is assigned before the popup is shown.
     */
    private PopupWindow popupWindow;
    private MyDialog_01206 myDialog_01206;
    /**
     * Stays null until a what-200 reply is stored by the handler; the share branch of onClick
     * reads its first element.
     */
    private List<Bean_jilvxiangqing> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jilvxiangqing);

        mContext = this;
        //获取传递过来的跑步记录编号
        runid = getIntent().getStringExtra("runid");
        userid = getIntent().getStringExtra("userid");
        shaitu_submit = (ImageView) findViewById(R.id.shaitu_submit);
        shaitu_submit.setOnClickListener(this);
        xiangqing_deletel = (ImageView) findViewById(R.id.xiangqing_deletel);
        xiangqing_deletel.setOnClickListener(this);
        //若登录用户是我，显示删除和晒图按钮
        if (userid.equals(Util.userid)) {
            xiangqing_deletel.setVisibility(View.VISIBLE);
            shaitu_submit.setVisibility(View.VISIBLE);
        }

        // initView must run before initData, because a reply can reach initViewOper, which writes
        // to the text views looked up in initView.
        initView();
        initData();
    }

    //请求服务器数据
    private void initData() {
        //请求数据
        String api_name = "jilvxiangqing_runtearm";
        // The detail request keys are the owner id then the run id; the delete request below uses
        // the logged-in id instead.
        String[] contentKey = {userid, runid};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(api_name, contentKey, handler);
        // The request runs on a plain new thread; the handler was created on the main thread, so
        // its callback runs there and may touch views.
        Thread thread1 = new Thread(usersThread.runnable);
        thread1.start();
    }

    /**
     * Only looks up views; the return row is the one view here that gets a click listener.
     */
    private void initView() {
        //获取顶部三个心率数据
        tv_jilvxiangqing_zuixiaoxinlv = (TextView) findViewById(R.id.tv_jilvxiangqing_zuixiaoxinlv);
        tv_jilvxiangqing_zuidaxinlv = (TextView) findViewById(R.id.tv_jilvxiangqing_zuidaxinlv);
        tv_jilvxiangqing_pingjunxinlv = (TextView) findViewById(R.id.tv_jilvxiangqing_pingjunxinlv);
        tv_jilvxiangqing_xiaohaoka = (TextView) findViewById(R.id.tv_jilvxiangqing_xiaohaoka);
        //返回上页
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        tv_jilvxiangqing_bupin = (TextView) findViewById(R.id.tv_jilvxiangqing_bupin);
        tv_jilvxiangqing_pasheng = (TextView) findViewById(R.id.tv_jilvxiangqing_pasheng);
        tv_jilvxiangqing_zongbushu = (TextView) findViewById(R.id.tv_jilvxiangqing_zongbushu);
        tv_jilvxiangqing_peisu = (TextView) findViewById(R.id.tv_jilvxiangqing_peisu);
        //平均速度
        tv_jilvxiangqing_junsu = (TextView) findViewById(R.id.tv_jilvxiangqing_junsu);
        tv_jilvxiangqing_zonglicheng = (TextView) findViewById(R.id.tv_jilvxiangqing_zonglicheng);
        tv_jilvxiangqing_zongshijian = (TextView) findViewById(R.id.tv_jilvxiangqing_zongshijian);

        tv_jilvxiangqing_id = (TextView) findViewById(R.id.tv_jilvxiangqing_id);
        tv_jilvxiangqing_title = (TextView) findViewById(R.id.tv_jilvxiangqing_title);
        img_jilvxiangqing_img = (ImageView) findViewById(R.id.img_jilvxiangqing_img);
        tv_jilvxiangqing_time = (TextView) findViewById(R.id.tv_jilvxiangqing_time);
    }

    //添加页面数据
    private void initViewOper(List<Bean_jilvxiangqing> list) {
        //平均心率
        if (list.get(0).getRunPjHrrest().equals("")) {
            tv_jilvxiangqing_pingjunxinlv.setText("-");
        } else {
            tv_jilvxiangqing_pingjunxinlv.setText(list.get(0).getRunPjHrrest());
        }
        //最大心率
        if (list.get(0).getRunMaxHrrest().equals("")) {
            tv_jilvxiangqing_zuidaxinlv.setText("-");
        } else {
            tv_jilvxiangqing_zuidaxinlv.setText(list.get(0).getRunMaxHrrest());
        }
        //最小心率
        if (list.get(0).getRunMinHrrest().equals("")) {
            tv_jilvxiangqing_zuixiaoxinlv.setText("-");
        } else {
            tv_jilvxiangqing_zuixiaoxinlv.setText(list.get(0).getRunMinHrrest());
        }
        //总公里数
        if (list.get(0).getMileage().equals("")) {
            tv_jilvxiangqing_zonglicheng.setText("-");
        } else {
            // For example, a mileage of 5.2 shows as 5.2KM.
            tv_jilvxiangqing_zonglicheng.setText(list.get(0).getMileage() + "KM");
        }
        if (list.get(0).getRunHz().equals("")) {
            tv_jilvxiangqing_bupin.setText("-");
        } else {
            tv_jilvxiangqing_bupin.setText(list.get(0).getRunHz());
        }
        if (list.get(0).getRunConsume().equals("")) {
            tv_jilvxiangqing_pasheng.setText("-");
        } else {
            tv_jilvxiangqing_pasheng.setText(list.get(0).getRunConsume());
        }
        //累计步数
        if (list.get(0).getRunNum().equals("")) {
            tv_jilvxiangqing_zongbushu.setText("-");
        } else {
            tv_jilvxiangqing_zongbushu.setText(list.get(0).getRunNum());
        }
        if (list.get(0).getRunClimb().equals("")) {
            tv_jilvxiangqing_xiaohaoka.setText("-");
        } else {
            tv_jilvxiangqing_xiaohaoka.setText(list.get(0).getRunClimb());
        }
        if (list.get(0).getRunSpeedAllocation().equals("")) {
            tv_jilvxiangqing_peisu.setText("-");
        } else {
            tv_jilvxiangqing_peisu.setText(list.get(0).getRunSpeedAllocation());
        }
        //平均速度
        if (list.get(0).getSpeed().equals("")) {
            tv_jilvxiangqing_junsu.setText("-");
        } else {
            tv_jilvxiangqing_junsu.setText(list.get(0).getSpeed());
        }
        //总时间
        if (list.get(0).getTime().equals("")) {
            tv_jilvxiangqing_zongshijian.setText("-");
        } else {
            tv_jilvxiangqing_zongshijian.setText(list.get(0).getTime());
        }
        //ID
        if (list.get(0).getId().equals("")) {
            tv_jilvxiangqing_id.setText("-");
        } else {
            // The shown id is the numeric id plus 10000000, so id 42 shows as id:10000042. A
            // non-numeric id throws NumberFormatException, which the handler catches. Sums past
            // Integer.MAX_VALUE wrap to negative.
            int ss = Integer.parseInt(list.get(0).getId()) + 10000000;
            tv_jilvxiangqing_id.setText("id:" + ss);
        }
        //结束时间
        if (list.get(0).getEndTime().equals("")) {
            tv_jilvxiangqing_time.setText("-");
        } else {
            tv_jilvxiangqing_time.setText(list.get(0).getEndTime());
        }
        //昵称
        if (list.get(0).getNickname().equals("")) {
            tv_jilvxiangqing_title.setText("-");
        } else {
            tv_jilvxiangqing_title.setText(list.get(0).getNickname());
        }
        //头像
        if (list.get(0).getUserPhoto().toString().contains("http")) {
            Picasso.with(this).load(list.get(0).getUserPhoto()).into(img_jilvxiangqing_img);
        } else {
            Picasso.with(this).load("http://203.0.113.10:8090/img/imgheadpic/" + (list.get(0).getUserPhoto())).into(img_jilvxiangqing_img);
        }
    }

    //接受服务器数据
    private Handler handler = new Handler(new Handler.Callback() {
                                              @Override
                                              public boolean handleMessage(Message msg) {
                                                  switch (msg.what) {
                                                      //获取该条跑步记录详细信息
                                                      case 200:
                                                          try {
                                                              // The reply object is cast to a list of beans
                                                              // without a check; a wrong type, or any exception
                                                              // from initViewOper, ends in the no-data toast and
                                                              // leaves the views as they were.
                                                              list = (List<Bean_jilvxiangqing>) msg.obj;
                                                              initViewOper(list);
                                                          } catch (Exception e) {
                                                              Toast.makeText(Jilvxiangqing_Activity_01206.this, "暂无数据", Toast.LENGTH_SHORT).show();
                                                          }
                                                          break;
                                                      //删除跑步记录
                                                      case 100:
                                                          // The delete reply is expected to be a JSON string;
                                                          // a malformed string throws JSONException and shows
                                                          // the failure toast.
                                                          String obj = (String) msg.obj;
                                                          try {
                                                              JSONObject object = new JSONObject(obj);
                                                              LogDetect.send(LogDetect.DataType.specialType, "删除成功_____： ", object.getString("success"));
                                                              // Only a "success" value of "1" closes the page. A
                                                              // missing key throws JSONException, which shows the
                                                              // failure toast.
                                                              if (object.getString("success").equals("1")) {
                                                                  Toast.makeText(Jilvxiangqing_Activity_01206.this, "删除成功", Toast.LENGTH_SHORT).show();
                                                                  // Closing the page means a deleted record is no
                                                                  // longer shown.
                                                                  finish();
                                                              } else {
                                                                  Toast.makeText(Jilvxiangqing_Activity_01206.this, "删除失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                                                              }
                                                          } catch (JSONException e) {
                                                              e.printStackTrace();
                                                              Toast.makeText(Jilvxiangqing_Activity_01206.this, "删除失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                                                          }
                                                          break;
                                                  }
                                                  return false;
                                              }
                                          }
    );

    //实现点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xiangqing_deletel:
                showPopupspWindow_black(v);
                break;
            case R.id.return_linear:
                finish();
                break;
            case R.id.shaitu_submit:
                // Sharing is blocked until a detail reply has been stored, since list.get(0) below
                // needs at least one bean.
                if (list == null || list.isEmpty()) {
                    Toast.makeText(Jilvxiangqing_Activity_01206.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    break;
                }
                //晒图页面
                Intent intent = new Intent();
                // The share screen gets the run id, plus the mileage, speed and time strings of
                // the first bean, under the extras run_id, mileage, speed and time.
                intent.setClass(Jilvxiangqing_Activity_01206.this, Fabudongtai_01196.class);
                intent.putExtra("run_id", runid);
                intent.putExtra("mileage", list.get(0).getMileage());
                intent.putExtra("speed", list.get(0).getSpeed());
                intent.putExtra("time", list.get(0).getTime());
                startActivity(intent);
                break;
        }
    }

    //弹出框
    @SuppressLint("ClickableViewAccessibility")
    private void showPopupspWindow_black(View view) {
        //弹出pop框和数据
        LogDetect.send(LogDetect.DataType.specialType, "hunyu_set_01178:", "弹出框======");
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.delete_run_record_01165, null);
        TextView delete_run_cancel = (TextView) view2.findViewById(R.id.delete_run_cancel);//取消
        TextView delete_run_submit = (TextView) view2.findViewById(R.id.delete_run_submit);//确定

        delete_run_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        delete_run_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除该条跑步记录
                String api_name = "run_record_delete";
                // Delete is keyed by the logged-in id and runid, not by the userid extra; its
                // reply arrives as what 100 on the same handler.
                String[] contentKey = {Util.userid, runid};
                UsersThread_01165A usersThread = new UsersThread_01165A(api_name, contentKey, handler);
                Thread thread1 = new Thread(usersThread.runnable);
                thread1.start();
                // The popup closes at once, and the outcome is reported by a toast when the reply
                // arrives.
                popupWindow.dismiss();
            }
        });
        // Focusable true lets the popup take input. Width and height are then both set to match
        // parent, which overrides the wrap-content height passed here, so the popup covers the
        // window.
        popupWindow = new PopupWindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // Touches on the popup's root that no child button consumes dismiss it; returning false
        // lets the event carry on as normal.
        view2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        return;
    }
}
