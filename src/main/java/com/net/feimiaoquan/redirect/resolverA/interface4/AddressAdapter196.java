/*
 * Lists Member_01152 delivery entries in a ListView, each row showing the receiving address joined
 * with the specific position, the contact name and the telephone number. Rows are recycled through
 * a HolderView tag. showPopupspWindow_del opens a centred confirm popup over a dimmed window. Its
 * delete button starts a UsersThread_01196A request of type "deletemycomment" on a new thread,
 * then removes the row locally and refreshes the list, while cancel only closes the popup. The
 * dismiss listener restores the window's full opacity however the popup closes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class AddressAdapter196 extends BaseAdapter {
    private HolderView holderView = null;
    private List<Member_01152> articles;
    private Activity activity;
    private Context context;
    private ListView listview;
    private DisplayImageOptions options;
    private Handler handler;
    private Bundle bundle;
    private Intent intent;
    /**
     * Each showPopupspWindow_del call assigns this field; the button listeners read it when
     * clicked, so they close whichever popup it holds at that moment.
     */
    private PopupWindow popupWindow;

    public AddressAdapter196(Activity act, Context c, ListView listview,
                             List<Member_01152> runFriend_arts, Handler mhandler) {
        activity = act;
        context = c;
        this.listview = listview;
        articles = runFriend_arts;
        // Only passed on to the delete request thread; this adapter does not post to it itself.
        handler = mhandler;
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LogDetect.send(LogDetect.DataType.specialType, "tuiguang_Adapter_01152:", "适配器开始++++++++++");
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.address_details_01152, null);
            holderView.tv_dizhi = (TextView) convertView.findViewById(R.id.tv_dizhi);
            holderView.nick = (TextView) convertView.findViewById(R.id.nick);
            holderView.phone = (TextView) convertView.findViewById(R.id.phone);
            holderView.LL = (LinearLayout) convertView.findViewById(R.id.LL);
            holderView.shanchu = (LinearLayout) convertView.findViewById(R.id.shanchu);
            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();
            } else {
                holderView = new HolderView();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.address_details_01152, null);
                holderView.tv_dizhi = (TextView) convertView.findViewById(R.id.tv_dizhi);
                holderView.nick = (TextView) convertView.findViewById(R.id.nick);
                holderView.phone = (TextView) convertView.findViewById(R.id.phone);
                holderView.LL = (LinearLayout) convertView.findViewById(R.id.LL);
                holderView.shanchu = (LinearLayout) convertView.findViewById(R.id.shanchu);
                convertView.setTag(holderView);
            }
        }
        // The two parts are joined with no separator, and a null part appears as the text "null",
        // per Java string concatenation.
        holderView.tv_dizhi.setText(articles.get(position).getReceiving_address() + articles.get(position).getSpecific_position());
        LogDetect.send(LogDetect.DataType.specialType, "feimiao_addressAdapter_01152:", articles.get(position).getReceiving_address() + articles.get(position).getSpecific_position());
        holderView.nick.setText(articles.get(position).getContacts());
        LogDetect.send(LogDetect.DataType.specialType, "feimiao_addressAdapter_01152:", articles.get(position).getShop_price());
        holderView.phone.setText(articles.get(position).getTelephone());
        return convertView;
    }

    class HolderView {
        private LinearLayout LL;
        private LinearLayout shanchu;

        private TextView tv_dizhi;
        private TextView phone;
        private TextView nick;
    }


    /**
     * Preconditions: the adapter must have been built with a non-null Activity, and position must
     * still index the intended row in articles when delete is tapped, because the list is not
     * searched by comment_id.
     */
    @SuppressWarnings("deprecation")
    public void showPopupspWindow_del(View parent, final String comment_id,
                                      final int position) {

        // "layout_inflater", and "window" below, are the literal values of
        // Context.LAYOUT_INFLATER_SERVICE and Context.WINDOW_SERVICE.
        View layout = ((LayoutInflater) activity.getSystemService("layout_inflater"))
                .inflate(R.layout.longdelete196, null);

        ImageView cancel = (ImageView) layout.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });

        TextView delete = (TextView) layout.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                String type = "deletemycomment";
                // The request carries the current user id first and the comment id second.
                String[] params = new String[]{Util.userid, comment_id};
                UsersThread_01196A usersThread = new UsersThread_01196A(type, params, handler);
                // The request runs on its own thread, and the row is removed at once without
                // waiting for a reply, so a failed request still leaves the row gone from the
                // list.
                Thread thread = new Thread(usersThread.runnable);
                thread.start();
                popupWindow.dismiss();
                // remove shifts every later entry down by one, and notifyDataSetChanged makes the
                // ListView read the count and rows again; without it the screen would keep showing
                // the deleted row.
                articles.remove(position);
                AddressAdapter196.this.notifyDataSetChanged();
            }
        });

        popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha 0.4 dims the whole activity window behind the popup; the dismiss listener sets it
        // back to 1.
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);
        // On older platform versions, PopupWindow needs a non-null background drawable before an
        // outside touch or the back key will close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager manager = (WindowManager) context
                .getSystemService("window");

        // With the width given as FILL_PARENT, getWidth() returns -1, and -1 / 2 is 0 in integer
        // division, so xPos comes to half the display width, e.g. 540 on a 1080-pixel screen.
        @SuppressWarnings("unused")
        int xPos = manager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;

        // Gravity.CENTER centres the popup in the parent's window.
        popupWindow.showAtLocation(parent, Gravity.CENTER,
                0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
    }

}
