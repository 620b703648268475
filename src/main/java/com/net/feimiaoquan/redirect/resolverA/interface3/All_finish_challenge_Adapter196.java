/*
 * Binds Member_01196A records to list rows that show an avatar and a nickname, and opens another
 * user's profile when a row is tapped. The ListView asks getCount for the row total and calls
 * getView for each visible row. getView inflates the row layout only when no recycled view is
 * given and keeps the widgets in a HolderView tag. It then fills the widgets from the record at
 * that position and loads the avatar through the shared ImageLoader with the options built in the
 * constructor.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class All_finish_challenge_Adapter196 extends BaseAdapter {
    /**
     * Reassigned in every getView call, so it refers only to the row being bound during that call.
     */
    private HolderView holderView = null;
    private String space = " ";
    private Context context;
    private ListView listview;
    private Activity activity;
    private List<Member_01196A> articles;
    protected Handler requesetHandler;
    private DisplayImageOptions options;//imageloder图片设置

    public All_finish_challenge_Adapter196(Context context, ListView listview,
                                           Activity activity, List<Member_01196A> articles, Handler requesetHandler) {
        LogDetect.send(LogDetect.DataType.specialType,
                "Praise_ListAdapter适配器: ", "Bills_ListAdapter_01198()");
        this.context = context;
        this.activity = activity;
        this.listview = listview;
        this.articles = articles;
        this.requesetHandler = requesetHandler;

        // Built once and shared by every avatar load: bitmaps are cached in memory and on disk and
        // decoded as RGB_565, two bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//内存缓存
                .cacheOnDisc(true)//硬盘缓存
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public int getCount() {
        return articles.size();
    }

    /**
     * The position doubles as the id, so an id names the same record only while the list order
     * stays unchanged.
     */
    public long getItemId(int id) {
        return id;
    }

    public Object getItem(int position) {
        return articles.get(position);
    }
    /**
     * Shared by all rows; each tap on another user's row replaces it with a new Intent before
     * starting the activity.
     */
    private Intent intent; //用于activity跳转
    @SuppressLint("InflateParams")
    public View getView(final int position, View view, ViewGroup parent) {
        // No recycled view is given, so the layout is inflated and its widgets looked up once;
        // later calls for this view read them back from the tag.
        if (view == null) {
            holderView = new HolderView();
            view = LayoutInflater.from(context).inflate(
                    R.layout.all_praise_iteam_01198, null);
            holderView.praise_person = (RelativeLayout) view
                    .findViewById(R.id.praise_person);
            holderView.user_photo = (ImageView) view.findViewById(R.id.user_photo);// 头像
            holderView.nickname = (TextView) view.findViewById(R.id.nickname);
            view.setTag(holderView);
        } else if (view.getTag() instanceof HolderView) {
            holderView = (HolderView) view.getTag();
        }
        LogDetect.send(LogDetect.DataType.specialType, "position: ", position);
        LogDetect.send(LogDetect.DataType.specialType, "nickname: ", articles.get(position).getNickname());
        // A value containing "http" is used as a full address; anything else is treated as a file
        // name and appended to the server's avatar path. A null photo value would make contains
        // throw.
        if (articles.get(position).getUser_photo().contains("http")){
            ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo(),holderView.user_photo,options);//获得好友头像
        }else {
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getUser_photo(),holderView.user_photo,options);//获得好友头像
        }
        holderView.nickname.setText(articles.get(position).getNickname());
        // A fresh listener is set on each bind, so a recycled row opens the record it now shows
        // rather than the one it showed before.
        holderView.praise_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A match means the row belongs to the signed-in user, so only a toast is shown
                // and no screen is opened.
                if (articles.get(position).getUser_id().equals(Util.userid)){
                    Toast.makeText(context,"这是您自己哦",Toast.LENGTH_SHORT).show();
                }else {
                    intent = new Intent();//用于activity跳转,从此activity跳转到其他activity中
                    intent.setClass(context,Other_details196.class);
                    // The user id travels under the "friends_id" key, which the opened screen has
                    // to read.
                    intent.putExtra("friends_id",articles.get(position).getUser_id());
                    context.startActivity(intent);
                }

            }
        });
        return view;
    }

    class HolderView {
        private RelativeLayout praise_person;
        private ImageView user_photo;
        private TextView nickname;
    }
}
