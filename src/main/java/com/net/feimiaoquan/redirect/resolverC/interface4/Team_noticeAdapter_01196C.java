/*
 * ListView adapter for a running team's notices: each row shows the notice text after a bracketed
 * icon token, its time and a divider, and tapping a row opens Activity_NoticeDetials_01205 with
 * the notice's fields plus the role and team name given at construction. removeNoticeId and
 * modNoticeContent edit the shared list in place.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.openfire.interface4.ExpressionUtil;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_NoticeDetials_01205;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_01196C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class Team_noticeAdapter_01196C extends BaseAdapter {

    private Context context;
    private ListView listview;
    private List<Member_01196C> articles;
    private Activity activity;
    private DisplayImageOptions options;
    private HolderView holderView = null;
    private Intent intent;
    /**
     * Holds the role argument; it shares its name with getView's parameter, so the click listener
     * reaches it as Team_noticeAdapter_01196C.this.position.
     */
    private String position;
    private String teamName;


    public Team_noticeAdapter_01196C(Context context, String role, String tem, ListView mlistview, ArrayList<Member_01196C> mlist) {
        this.context = context;
        this.listview = mlistview;
        this.articles = mlist;
        this.position = role;
        this.teamName = tem;
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        return this.articles.size();
    }


    @Override
    public Object getItem(int position) {
        return this.articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
//    从adapter数据源移除对应公告
    public void removeNoticeId(String noticeId){
        // Ids are compared as strings, e.g. id 42 matches "42". Only the first match is removed,
        // and the break is required: count is fixed before the loop, so continuing after a removal
        // could read past the shortened list. The adapter is not notified here.
        for (int i = 0, count = articles == null ? 0 : articles.size(); i < count; i++) {
            if (("" + articles.get(i).getId()).equals(noticeId)){
                articles.remove(i);
                break;
            }

        }
    }
    //    更新adapter数据源中对应公告的内容
    public void modNoticeContent(String announcement_id, String content) {
//      遍历公告列表，修改相同announcement_id对应的公告数据
        for (int i = 0, count = articles == null ? 0 : articles.size(); i < count; i++) {
            // Same string comparison as removeNoticeId; only the first match changes, and the
            // caller must notify the adapter to redraw.
            String noticeId = "" + articles.get(i).getId();
            if (noticeId.equals(announcement_id)){
//                      修改公告内容
                articles.get(i).setContent(content);
                break;
            }

        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        com.net.feimiaoquan.classroot.interface4.LogDetect.send(com.net.feimiaoquan.classroot.interface4.LogDetect.DataType.specialType, "Team_notice_01196C", "适配器开始++++++++++");

        // A new row is inflated when none can be reused or the reused view carries some other tag.
        if (convertView == null || !(convertView.getTag() instanceof HolderView) ) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.gonggao_01182, null);

            holderView.content = (TextView) convertView.findViewById(R.id.gonggao_content);
            holderView.time1 = (TextView) convertView.findViewById(R.id.gonggao_time);
            holderView.line = convertView.findViewById(R.id.line);

            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        com.net.feimiaoquan.classroot.interface4.LogDetect.send(com.net.feimiaoquan.classroot.interface4.LogDetect.DataType.specialType, "Team_notice_01196C", "适配器开始++++++++++");
        //内容前加上表情图标
        String regex = "\\[[^\\]]+\\]";
        // The regex matches a '[', one or more non-']' characters and a ']', so the prepended
        // token matches, and so does any bracketed run inside the notice text itself.
        ExpressionUtil.setTextImg(context, holderView.content, "[#@@|丨|@@#] " + articles.get(position).getContent(), regex, R.mipmap.mail);


        holderView.time1.setText(articles.get(position).getTime());

        // The divider separates rows, so the last is left without one; with 3 notices, rows 0 and
        // 1 show it and row 2 hides it.
        if (position < getCount() - 1) {
            holderView.line.setVisibility(View.VISIBLE);
        } else {
            holderView.line.setVisibility(View.GONE);
        }


        // Set again on every bind so a recycled view opens the notice now at this position; the id
        // is passed as a string.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_NoticeDetials_01205.openIt(context,articles.get(position).getRunteam_id(),articles.get(position).getContent(),"" + articles.get(position).getId(),Team_noticeAdapter_01196C.this.position,articles.get(position).getTime(),teamName);
            }
        });

        return convertView;
    }

    class HolderView {
        private TextView content;
        private TextView time1;
        private View line;

    }
}
