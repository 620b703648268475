/*
 * Lists like and comment notifications for the logged-in user and lets them be cleared. onCreate
 * shows a loading dialog and, depending on the "state" extra, starts a worker-thread query that
 * reports to requestHandler. In that handler, what 0 and 1 fill the list and differ only in
 * whether the clear button is shown, while what 2 parses a JSON reply whose success field reports
 * whether clearing worked. The clear button opens a dimmed popup whose confirm action starts the
 * clear request, and setListViewHeight sizes the list to its full content after each fill.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverC.getset.runteam_members_01201C;
import com.net.feimiaoquan.redirect.resolverC.interface3.Message_like_comment_list_Adapter_01201C;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_01201C;
import com.net.feimiaoquan.redirect.resolverC.interface4.LogDetect;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Message_like_comment_01201C extends Activity implements View.OnClickListener {

    private LinearLayout clear, return_linear;
    private ListView listview;
    private String state; //通知的判断来源
    private Intent intent;
    //显示弹出的悬浮窗口
    private PopupWindow mPopWindow;
    //弹出框的布局
    private TextView cancel, confirm;
    private MyDialog_01206 myDialog_01206;
    private DisplayImageOptions options;//加载图片的参数

    /**
     * Shared between handler cases: replaced by each list reply and emptied after a successful
     * clear.
     */
    ArrayList<runteam_members_01201C> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogDetect.send(LogDetect.DataType.specialType, "Message_like_comment_01201C:", "布局开始");
        setContentView(R.layout.message_like_comment_01201);
        LogDetect.send(LogDetect.DataType.specialType, "Message_like_comment_01201C:", "开始=====");

        // The dialog stays up until a list reply arrives; a state other than "0" or "1" starts no
        // request, so nothing dismisses it.
        myDialog_01206 = new MyDialog_01206(Message_like_comment_01201C.this);
        myDialog_01206.show();

        return_linear = (LinearLayout) this.findViewById(R.id.return_linear);
        clear = (LinearLayout) this.findViewById(R.id.clear);
        listview = (ListView) this.findViewById(R.id.listview);

        return_linear.setOnClickListener(this);
        clear.setOnClickListener(this);

        intent=getIntent();
        // A missing extra gives null, which matches neither branch below.
        state=intent.getStringExtra("state");

        // Both queries send the user id and "0"; the "0" state adds a third "0" parameter and uses
        // a different mode.
        if("0".equals(state)){
            String mode = "zuixinSayArtNews";
            String[] paramMap = {Util.userid, "0", "0"};
            UsersThread_01201C activitys_01182B = new UsersThread_01201C(mode, paramMap, requestHandler);
            Thread thread = new Thread(activitys_01182B.runnable);
            thread.start();
        }else if("1".equals(state)){
            String mode = "SayArtNews";
            String[] paramMap = {Util.userid, "0"};
            UsersThread_01201C activitys_01182B = new UsersThread_01201C(mode, paramMap, requestHandler);
            Thread thread = new Thread(activitys_01182B.runnable);
            thread.start();
        }

        LogDetect.send(LogDetect.DataType.specialType, "Message_like_comment_01201C——（）：", "初始化控件-----完成");


    }

    @Override
    public void onClick(View v) {
        // Only the back and clear layouts register this listener.
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.clear:
                showPopupspWindow(clear);
                break;
            default:
                break;
        }
    }

    //    处理消息列表查询与清空结果
    private Handler requestHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 0:
                    // msg.obj must be a non-null list, because its size is read next.
                    list = (ArrayList<runteam_members_01201C>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "最新点赞评论消息列表查询:", list);

                    // Closes the dialog from onCreate whether or not rows came back.
                    myDialog_01206.dismiss();

                    if (list.size() != 0) {
                        LogDetect.send(LogDetect.DataType.specialType, "最新点赞评论消息列表查询:", list);
                        // This reply keeps the clear button hidden, with INVISIBLE still holding
                        // its space, while what 1 shows it.
                        clear.setVisibility(View.INVISIBLE);

                        listview.setVisibility(View.VISIBLE);

                        // A new adapter is built for each reply and also receives the ListView and
                        // requestHandler.
                        Message_like_comment_list_Adapter_01201C adapter = new Message_like_comment_list_Adapter_01201C(Message_like_comment_01201C.this,listview, Message_like_comment_01201C.this, list, requestHandler);
                        listview.setAdapter(adapter);
                        // Must follow setAdapter, since setListViewHeight reads the adapter back
                        // from the ListView.
                        setListViewHeight(listview);

                        LogDetect.send(LogDetect.DataType.specialType, "Message_like_comment_list_Adapter_01201C: ", "Message_like_comment_list_Adapter_01201C适配器加载数据完成");
                    } else {
                        listview.setVisibility(View.GONE);
                    }


                    break;
                case 1:
                    list = (ArrayList<runteam_members_01201C>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "点赞评论所有消息列表查询:", list);

                    myDialog_01206.dismiss();

                    if (list.size() != 0) {
                        LogDetect.send(LogDetect.DataType.specialType, "点赞评论所有消息列表查询:", list);
                        clear.setVisibility(View.VISIBLE);

                        listview.setVisibility(View.VISIBLE);

                        Message_like_comment_list_Adapter_01201C adapter = new Message_like_comment_list_Adapter_01201C(Message_like_comment_01201C.this,listview, Message_like_comment_01201C.this, list, requestHandler);
                        listview.setAdapter(adapter);
                        setListViewHeight(listview);

                        LogDetect.send(LogDetect.DataType.specialType, "Message_like_comment_list_Adapter_01201C: ", "Message_like_comment_list_Adapter_01201C适配器加载数据完成");
                    } else {
                        listview.setVisibility(View.GONE);
                    }
                    break;
                case 2: {
                    // An empty reply string is only logged; nothing else changes.
                    String s = (String) msg.obj;
                    if ("".equals(s)) {
                        LogDetect.send(LogDetect.DataType.specialType, "success:", "服务器连接异常");

                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getString throws JSONException when success is absent, which lands
                            // in the catch below.
                            String success = jsonObject.getString("success");
                            if (success.equals("1")) {
                                LogDetect.send(LogDetect.DataType.specialType, "success:", "清空成功");

                                // After a successful clear, the list field is emptied and the
                                // ListView hidden; the adapter is not rebuilt.
                                list.clear();
                                listview.setVisibility(View.GONE);

                            } else {
                                // On failure the list stays as it was.
                                LogDetect.send(LogDetect.DataType.specialType, "success", "清空失败");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
                default:
                    break;
            }

        }
    };

    // 动态的设置listview的高度
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        // Without an adapter the height is left unchanged.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Each row is built with no recycled view and measured with spec 1, which has no mode bits
        // and so acts as UNSPECIFIED, giving the row's natural height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()
            // 返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(1, 1);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: 3 rows of 100 px, a 2 px divider and 10 px top and bottom padding give 300 + 2
        // × 2 + 20 = 324. The handler calls this only with a non-empty list, so the divider factor
        // is never negative there.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)) + listView.getPaddingTop() + listView.getPaddingBottom();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 创建POPUPWINDOW
     */

    public void showPopupspWindow(View parent) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        com.net.feimiaoquan.classroot.interface4.LogDetect.send(com.net.feimiaoquan.classroot.interface4.LogDetect.DataType.specialType,"showPopupspWindow——01201C：","弹出框布局开始");
        // 初始化布局文件
        View view = layoutInflater.inflate(R.layout.clear_message_01201, null);
        // Each call creates a new popup view and window and rebinds cancel and confirm to them.
        cancel = (TextView) view.findViewById(R.id.cancel);
        confirm = (TextView) view.findViewById(R.id.confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first also runs the dismiss listener, which restores the window
                // brightness before the request starts.
                mPopWindow.dismiss();

                // Clearing sends only the user id, and the reply goes to requestHandler.
                String mode = "like_comment_clear_mod";
                String[] paramMap = {Util.userid};
                UsersThread_01201C activitys_01182B = new UsersThread_01201C(mode, paramMap, requestHandler);
                Thread thread = new Thread(activitys_01182B.runnable);
                thread.start();

            }
        });

        // 初始化弹出式窗体并设置布局和尺寸
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopWindow.setFocusable(true);  //设置弹出窗口可获取焦点
        //透明度变化
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The activity window is dimmed to 40% alpha while the popup is open; the dismiss listener
        // sets it back to 1.0.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        // An empty BitmapDrawable serves as the popup background.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int popupWidth = manager.getDefaultDisplay().getWidth() / 2-mPopWindow.getWidth()/2;

        // Centred on the screen; the parent view only supplies the window to attach to.
        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
//        触摸后关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch reaching the popup root's listener closes it, and returning false
                // leaves the event unconsumed.
                if (mPopWindow.isShowing())
                    mPopWindow.dismiss();    //当点击屏幕时，执行关闭判断。
                return false;
            }

        });

    }
}
