/*
 * Shows a list of topics, each row with the topic name and an image fetched through Universal
 * Image Loader with memory and disk caching. Tapping a row opens Activity_Huati196 and passes the
 * topic name as the "huatiname" extra. Rows reuse recycled views through a tagged HolderView that
 * caches the child lookups.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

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

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_Huati196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Huati_item_Adapter_01196 extends BaseAdapter {
    /**
     * Reassigned in every getView call; it is only meaningful while one row is being bound.
     */
    private HolderView holderView = null;
    protected Handler requesetHandler;
    private Context context;
    private Intent intent;
    private List<Member_01196A> articles;
    private DisplayImageOptions options;
    private ListView listview;
    private Activity activity;
    private String space = "";


    /**
     * The caller's list is kept by reference, so its later changes are visible after
     * notifyDataSetChanged.
     */
    public Huati_item_Adapter_01196(Context context, Handler requesetHandler, ArrayList<Member_01196A> articles1) {
        super();
        this.context = context;
        this.articles = articles1;
        this.requesetHandler = requesetHandler;

        // RGB_565 decoding halves bitmap memory compared with ARGB_8888 at the cost of
        // transparency.
        options = new DisplayImageOptions.Builder()

                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public long getItemId(int position) {
        return position;

    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // Inflation and lookups happen only when there is no recycled view; a recycled view tagged
        // with a HolderView reuses its cached children.
        if (convertView == null) {
            holderView = new HolderView();

            convertView = LayoutInflater.from(context).inflate(R.layout.huati_liebiao_item_01196, null);
            holderView.head_image = (ImageView) convertView.findViewById(R.id.head_image);
            holderView.huati_name = (TextView) convertView.findViewById(R.id.huati_name);
            holderView.huati_item = (RelativeLayout) convertView.findViewById(R.id.huati_item);
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        }
        holderView.huati_name.setText(articles.get(position).getLab_name());
        // A value containing "http" anywhere is used as a complete URL; anything else is taken as
        // a file name and prefixed with the image server's head-picture directory.
        if (articles.get(position).getLab_img().contains("http")){
            ImageLoader.getInstance().displayImage(articles.get(position).getLab_img() , holderView.head_image, options);
        }else{
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getLab_img() , holderView.head_image, options);
        }
        // The listener looks up articles.get(position) when clicked, not when bound, so it uses
        // whatever item sits at that position at click time.
        holderView.huati_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows whose name is null do nothing when tapped.
                if (articles.get(position).getLab_name()!=null){
                    String huatiname = articles.get(position).getLab_name();
                    LogDetect.send(LogDetect.DataType.specialType, "huati333333333333--0196--", huatiname);
                    Intent intent = new Intent(context, Activity_Huati196.class);
                    intent.putExtra("huatiname", "" + huatiname);
                    context.startActivity(intent);

                }

            }
        });
        return convertView;
    }

    class HolderView {
        private ImageView head_image;
        private TextView huati_name;
        private RelativeLayout huati_item;

    }


}
