/*
 * Backs a GridView of recommended run groups held in a list of Bill_01165. getView recycles rows
 * through a HolderView stored as each row view's tag. For each entry it logs the name, address, id
 * and photo through LogDetect, loads the photo with the universal ImageLoader using memory and
 * disk caching, and fills the name and address text. Tapping a row's runteam layout starts
 * Run_group_details_01198 for result with request code 3, so the hosting Activity receives the
 * outcome in its onActivityResult.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.uiface.Run_group_details_01198;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Recommend_adapter_01165 extends BaseAdapter {

    private Context context;

    /**
     * The caller's list is stored, not copied. getCount, getItem and the click handler all read it
     * directly.
     */
    private List<Bill_01165> articles;
    private GridView gridView;

    protected Handler requesetHandler;
    private DisplayImageOptions options;
    private Activity activity;
    private HolderView holderView = null;

    private Intent intent;
    private PopupWindow popupWindow;
    private int m;
    private String runteam_id = "";
    private String indent_id = "";
    private String pingjia_content = "";

    public Recommend_adapter_01165(Context context, GridView gridView,
                                   Activity mactivity, List<Bill_01165> articles, Handler requesetHandler) {
        super();
        LogDetect.send( LogDetect.DataType.specialType,"pingjia_ListAdapter适配器: ", "Bills_ListAdapter_01165()");
        this.context = context;
        this.gridView = gridView;
        this.articles = articles;
        this.requesetHandler = requesetHandler;

        // RGB_565 stores two bytes per pixel and no alpha, which halves bitmap memory compared
        // with ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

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


// A fresh row is inflated and its views are cached in a new HolderView set as the tag. A recycled
// row takes its views from that tag, so the lookups are not repeated.
if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.runfriend_list_01165, null);
            holderView.photo = (ImageView) convertView
                    .findViewById(R.id.photo);
            holderView.run_name = (TextView) convertView
                    .findViewById(R.id.run_name);
            holderView.run_adress = (TextView) convertView
                    .findViewById(R.id.run_adress);
    holderView.runteam=(LinearLayout) convertView
            .findViewById(R.id.runteam);
                convertView.setTag(holderView);

        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView
                    .getTag();
        }

    LogDetect.send( LogDetect.DataType.specialType,"运动团名: ", articles.get(position).getRunteam_name());
    LogDetect.send( LogDetect.DataType.specialType,"运动团地址: ", articles.get(position).getRunteam_address());
    LogDetect.send( LogDetect.DataType.specialType,"运动团id: ",articles.get(position).getId());
    LogDetect.send( LogDetect.DataType.specialType,"运动团图片: ",articles.get(position).getPhoto());
    // Photo values containing "http" are shown as given. Other values are appended to the fixed
    // server image path.
    if(articles.get(position).getPhoto().contains("http")) {
        ImageLoader.getInstance().displayImage(
                articles.get(position).getPhoto(), holderView.photo,
                options);
    }else{
        ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+articles.get(position).getPhoto(), holderView.photo,
                options);
    }
    holderView.run_name.setText(articles.get(position).getRunteam_name());
        holderView.run_adress.setText(articles.get(position).getRunteam_address());
         // Each bind sets a new listener, replacing the one from the row's earlier position, so
         // the captured position matches the data now shown.
         holderView.runteam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                LogDetect.send( LogDetect.DataType.specialType,"运动团id: ", articles.get(position).getId());
                // context is cast to Activity for startActivityForResult, so this adapter must be
                // built with an Activity context. Request code 3 lets that Activity's
                // onActivityResult tell this return apart.
                intent = new Intent();
                intent.setClass(context, Run_group_details_01198.class);
                intent.putExtra("group_id", articles.get(position).getId());
                intent.putExtra("isShenqing","no");
                ((Activity)context).startActivityForResult(intent, 3);

            }
        });
        return convertView;
    }
    /**
     * Per-row cache of child views, kept in the row view's tag.
     */
    class HolderView {
        private ImageView photo;
        private TextView run_name;
        private TextView run_adress;
        private LinearLayout runteam;
    }
}
