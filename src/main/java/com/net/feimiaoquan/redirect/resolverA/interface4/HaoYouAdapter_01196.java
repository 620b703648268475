/*
 * Shows a list of friends, one row per member with avatar and nickname, and lets the user remove
 * one through a confirmation popup. Tapping a row's remove area opens a centered popup and dims
 * the activity window. Confirming starts a background thread that sends a "black_submit" request
 * with the current user id and that row's id, and the result goes to the supplied handler. Closing
 * the popup in any way restores the window. The popupWindow field holds the popup opened most
 * recently, and the yes and no buttons dismiss whatever it holds when they are clicked.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01165B;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HaoYouAdapter_01196 extends BaseAdapter {

    /**
     * Overwritten on every getView call, so it only refers to the row being bound during that
     * call.
     */
    private HolderView holderView = null;
    private Context context;
    private List<Member_01152> articles;
    private Handler handler;
    private DisplayImageOptions options;
    private ListView listview;
    private String id;
    /**
     * Replaced each time showPopupspWindow_yichu runs; the button listeners read this field at
     * click time rather than capturing their own popup.
     */
    private PopupWindow popupWindow;
    private Activity activity;
    private Bundle bundle;
    private Intent intent;

    public HaoYouAdapter_01196(Activity activity, Context context, ListView mlistview, List<Member_01152> articles, Handler handler) {
        super();
        this.activity = activity;
        this.context = context;
        this.listview = mlistview;
        this.articles = articles;
        this.handler = handler;
        // Images are cached in memory and on disk and decoded as RGB_565, which uses 2 bytes per
        // pixel instead of 4 for ARGB_8888, halving avatar bitmap memory.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        // The adapter keeps the caller's list reference, so later changes to that list show up
        // here after notifyDataSetChanged.
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows are inserted or removed ahead
        // of it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated when there is no recycled view, and also when the recycled view's
        // tag is not a HolderView; only a tagged view reuses its cached child lookups.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adpterhaoyouitem_196, null);
            holderView.touxiang = (RoundImageView) convertView.findViewById(R.id.touxiang);
            holderView.nicheng = (TextView) convertView.findViewById(R.id.nicheng);
            holderView.LL = (RelativeLayout) convertView.findViewById(R.id.LL);
            holderView.yichu = (LinearLayout) convertView.findViewById(R.id.yichu);
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        } else {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.adpterhaoyouitem_196, null);
            holderView.touxiang = (RoundImageView) convertView.findViewById(R.id.touxiang);
            holderView.nicheng = (TextView) convertView.findViewById(R.id.nicheng);
            holderView.LL = (RelativeLayout) convertView.findViewById(R.id.LL);
            holderView.yichu = (LinearLayout) convertView.findViewById(R.id.yichu);
            convertView.setTag(holderView);
        }

        // Avatar, nickname and click listener are rebound on every call so a recycled row never
        // shows the previous position's data.
        ImageLoader.getInstance().displayImage(articles.get(position).getPhoto(), holderView.touxiang, options);
        holderView.nicheng.setText(articles.get(position).getNickname());
        id = articles.get(position).getId();
        // 每行记住自己的好友 id，避免点击时取到最后绑定的那一行
        final String itemId = id;
        // A fresh listener replaces the one left by the row's previous position.
        holderView.yichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupspWindow_yichu(v, itemId);
            }
        });
        return convertView;
    }

    class HolderView {
        private RoundImageView touxiang;
        private TextView nicheng;
        private RelativeLayout LL;
        private LinearLayout yichu;
    }
    /**
     * parent only supplies the window to show in; the popup is centered with zero offsets whatever
     * view was tapped.
     */
    public void showPopupspWindow_yichu(View parent, final String id) {

        // 获取自定义布局文件的视图
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.yichupop196, null);
        layout.findViewById(R.id.a1);
        layout.findViewById(R.id.a2);
        layout.findViewById(R.id.submit);

        TextView no = (TextView) layout.findViewById(R.id.no);
        TextView yes = (TextView) layout.findViewById(R.id.yes);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mode = "black_submit";
                // Parameter order is the logged-in user's id first, then the friend's id taken
                // from the tapped row.
                String[] params = {Util.userid, id};
                UsersThread_01165B usersthread = new UsersThread_01165B(mode, params, handler);
                // The request runs on its own thread so the network call stays off the UI thread;
                // the popup closes at once without waiting for the reply.
                Thread thread = new Thread(usersthread.runnable);
                thread.start();
                notifyDataSetChanged();
                popupWindow.dismiss();

            }
        });
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        //设置焦点模式
        popupWindow.setFocusable(true);
        // Sets the whole activity window to 40% alpha while the popup is open; onDismiss sets it
        // back to 1.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.4f;
        activity.getWindow().setAttributes(params);
        //设置外面可点
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
//宽度
        int xPos = manager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Because the restore lives in the dismiss listener, it covers the no button, the yes
        // button and an outside touch alike.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(params);
            }
        });
    }

}
