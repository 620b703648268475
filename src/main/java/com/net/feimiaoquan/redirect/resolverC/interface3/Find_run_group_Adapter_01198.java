/*
 * Shows run teams from a list of Runner_01198C records, one row per record, in the
 * faxianpaotuan_item_01198 layout. getView reuses rows through a HolderView tag and fills the team
 * photo, name, and the address and member count, each with a text prefix. It sets a click listener
 * on the row area that opens Run_group_details_01198 with the team's group id, then updates a
 * MenWomenView from the men count and the population. Unlike the JSON-backed team lists, it reads
 * plain getters, so there is no exception handling in getView.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Run_group_details_01198;
import com.net.feimiaoquan.redirect.resolverA.util.Mathf;
import com.net.feimiaoquan.redirect.resolverB.uiface.MenWomenView;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Find_run_group_Adapter_01198 extends BaseAdapter {


    private List<Runner_01198C> articles;
    private Intent intent;                        //意图
    private Activity activity;
    private ListView listview;
    private Context context;
    protected Handler requesetHandler;
    private HolderView holderView = null;
    /**
     * Every team image uses memory and disc caching and RGB_565 decoding, which keeps two bytes
     * per pixel.
     */
    private DisplayImageOptions options;



    public Find_run_group_Adapter_01198(Context context, ListView mlistview, Activity mactivity, List<Runner_01198C> articles, Handler requesetHandler) {

        LogDetect.send(LogDetect.DataType.specialType, "Find_run_group_ListAdapter适配器: ", "Bills_ListAdapter_01198()");

        this.context = context;
        this.activity = mactivity;
        this.listview = mlistview;
        this.articles = articles;
        this.requesetHandler = requesetHandler;
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public int getCount() {
        // The row count is the current list size, so changes to the same list object appear after
        // the adapter is notified.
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

        // With no recycled view, a row is inflated and its children are stored in a HolderView
        // tag; recycled rows reuse that tag instead of searching the view tree again.
        if (null == convertView) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.faxianpaotuan_item_01198, null);
            holderView.id = (LinearLayout) convertView.findViewById(R.id.id);
            holderView.linear_click = (RelativeLayout) convertView.findViewById(R.id.linear_click);
            holderView.runteam_image = (ImageView) convertView.findViewById(R.id.runteam_image);
            holderView.runteam_name = (TextView) convertView.findViewById(R.id.runteam_name);
            holderView.runteam_address = (TextView) convertView.findViewById(R.id.runteam_address);
            holderView.runteam_population = (TextView) convertView.findViewById(R.id.runteam_population);
            holderView.bili=convertView.findViewById(R.id.bili);
            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();
            }
        }

        // The team image name is appended to the server's head-picture folder path; there is no
        // full-URL check here, unlike the member adapter.
        ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getRunteam_image(), holderView.runteam_image, options);

        holderView.runteam_name.setText(articles.get(position).getRunteam_name());
        // The address and member count are shown after fixed label prefixes, and the population
        // string is shown as given, without conversion.
        holderView.runteam_address.setText("所在地:" + articles.get(position).getRunteam_address());
        holderView.runteam_population.setText("成员数:" + articles.get(position).getRunteam_population());

        // The listener is set again on every bind so a recycled row opens the team now at this
        // position, not the one it showed before.
        holderView.linear_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent();
                intent.setClass(context, Run_group_details_01198.class);
                LogDetect.send(LogDetect.DataType.specialType, "运动团id: ", articles.get(position).getGroup_id());
                // This list always passes isShenqing as no, and group_id comes from getGroup_id of
                // the record.
                intent.putExtra("isShenqing", "no");
                intent.putExtra("group_id", articles.get(position).getGroup_id());
                context.startActivity(intent);
            }
        });


        // The population arrives as a String and goes through Util.stringToInt, while the men
        // count is already an int.
        int runteam_population= Util.stringToInt(articles.get(position).getRunteam_population());
        int man=articles.get(position).getMen();
        // A population of 0 sets the proportion to 0 instead of NaN or Infinity; 4 men out of 8
        // give 0.5.
        holderView.bili.setMenProportion(runteam_population == 0 ? 0 : ((float)(man) / runteam_population));

        // Women are derived as population minus men, so 8 and 4 give 4; if Mathf.getGCD returns 4,
        // the label reads 1:1, and a result of 0 prints 0:0 instead of dividing.
        int woman=runteam_population-man;
        int gcd = Mathf.getGCD(man, woman);
        holderView.bili.setText("" + (gcd == 0 ? 0 : (man / gcd)) + ":" + (gcd == 0 ? 0 : (woman / gcd)));
        // Requests a redraw of the MenWomenView with this row's values.
        holderView.bili.invalidate();

        return convertView;
    }


    /**
     * One row's child views, kept as that row's tag while the view is recycled.
     */
    public class HolderView {
        private LinearLayout id;
        private RelativeLayout linear_click;
        private ImageView runteam_image;
        private TextView runteam_name;
        private TextView runteam_address;
        private TextView runteam_population;
        private MenWomenView bili;
    }
}
