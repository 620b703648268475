/*
 * Shows each Bill_01165C record as a row with a running team's name and address. getView inflates
 * the row layout when the ListView has no recycled view to give and caches the widgets in a
 * HolderView tag. It then sets the two text fields from the record at that position, and the
 * constructor prepares ImageLoader caching options. Tapping the team area does nothing yet.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Bill_01165C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class Friends_Search_Rexord_adapter_01165 extends BaseAdapter {

    /**
     * Rebound on each getView call to the holder of the row being filled.
     */
    private HolderView holderView = null;
    private List<Bill_01165C> articles;
    private Context context;
    private String indent_id = "";
    private Activity activity;
    private PopupWindow popupWindow;
    protected Handler requesetHandler;
    private DisplayImageOptions options;//imageloder图片设置
    private String pingjia_content="";
    private int m;
    private ListView listView;

    /**
     * Keeps the caller's list reference, so rows reflect the list's contents each time the
     * ListView asks for them.
     */
    public Friends_Search_Rexord_adapter_01165(Context context,ListView listView,
                                               Activity activity, List<Bill_01165C> articles,
                                               Handler requesetHandler) {
        LogDetect.send(LogDetect.DataType.specialType,
                "pingjia_ListAdapter适配器: ", "Bills_ListAdapter_01165()");
        this.context = context;
        this.listView= listView;
        this.articles = articles;
        this.activity=activity;
        this.requesetHandler=requesetHandler;
        //imageloder图片设置
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//内存缓存
                .cacheOnDisc(true)//硬盘缓存
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        // One row per record; an empty list shows no rows.
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflation and widget lookup happen once per new row; reused rows fetch their holder from
        // the tag.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.runfriends_list1_01165, null);
            // These lookups assign without casts, relying on the generic return type of
            // findViewById.
            holderView.photo=convertView.findViewById(R.id.photo);
            holderView.run_name=convertView.findViewById(R.id.run_name);
            holderView.run_adress =convertView.findViewById(R.id.run_adress);
            holderView.runteam=convertView.findViewById(R.id.runteam);
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        }
        // Both texts are set on every bind, overwriting whatever a recycled row showed.
        holderView.run_name.setText(articles.get(position).getRunteam_name());
        holderView.run_adress.setText(articles.get(position).getRunteam_address());
        holderView.runteam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    /**
     * Holds the row's widgets so findViewById is not repeated for reused rows.
     */
    class HolderView {

        private ImageView photo;
        private TextView run_name, run_adress;
        private LinearLayout runteam;

    }
}
