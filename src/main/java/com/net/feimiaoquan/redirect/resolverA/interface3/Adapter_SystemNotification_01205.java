/*
 * Shows system notification messages as list rows. getView builds or recycles a row, keeps a
 * ViewHolder in the row's tag, and has the holder copy the current Msg's date and content into it.
 * The notice type lives in the message's bak1 field, which two static helpers read and write. Rows
 * whose type is "sys_notice_type_sys_link" get a click listener on their bubble container.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Msg;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;

import java.util.List;

public class Adapter_SystemNotification_01205 extends DataListMoudle.IStandardBaseAdapter<Msg> {


    /**
     * The list goes to the base class as given. Its items must be Msg objects, since
     * getBean(position) is what feeds updateView.
     */
    public Adapter_SystemNotification_01205(Context context, List mData, Handler handler){
        super(context,mData,handler);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are looked up once per inflated row and cached in the tag, so reused rows skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_system_notice_01205, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // 缓存
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on both paths, so a reused row shows the message at the current position.
        holder.updateView(position,getBean(position));
        return convertView;
    }
    public static String getNoticeTypeFromMsg(Msg m){
        return m.getBak1();
    }
    public static void setNoticeTypeFromMsg(Msg m,String type){ m.setBak1(type);  }
    private class ViewHolder{
        TextView date_time;
        TextView content;
        RelativeLayout chat_pop_container;
        ViewHolder(View mItemView){
            date_time = (TextView)mItemView.findViewById(R.id.date_time);
            content = (TextView)mItemView.findViewById(R.id.content);
            chat_pop_container = (RelativeLayout)mItemView.findViewById(R.id.chat_pop_container);
        }
        void updateView(int position, final Msg msg){

            date_time.setText(msg.getDate());
            content.setText(msg.getContent());

            if(getNoticeTypeFromMsg(msg).equals("sys_notice_type_sys_link")){
                chat_pop_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        msg.getContent();
                    }
                });
            }

        }
    }
}
