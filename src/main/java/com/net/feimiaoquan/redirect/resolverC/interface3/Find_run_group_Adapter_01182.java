/*
 * Shows run teams from a JSONArray in the faxianpaotuan_item_01198 row layout, one row per
 * JSONObject. Rows are reused through a HolderView tag. Each bind reads the team's image name,
 * name, address, population, man count and id, and fills the row's views. The man count and
 * population feed a MenWomenView with a fraction of men and a reduced ratio. The divider is hidden
 * under the last row, and a click listener on the RelativeLayout row area opens
 * Run_group_details_01198 for that team. Any JSONException is printed and does not reach the
 * ListView.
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
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Find_run_group_Adapter_01182 extends BaseAdapter {

    private List<Runner_01198C> articles;
    private Intent intent;                        //意图
    private Activity activity;
    private ListView listview;
    /**
     * The list of teams, read by index in getCount, getItem, getView and the row click handler.
     */
    JSONArray jsonArray ;


    private Context context;
    protected Handler requesetHandler;
    private HolderView holderView = null;
    private DisplayImageOptions options;




    public Find_run_group_Adapter_01182(Context context, ListView mlistview, Activity mactivity, JSONArray articles, Handler requesetHandler) {

        LogDetect.send(LogDetect.DataType.specialType, "Find_run_group_ListAdapter适配器: ", "Bills_ListAdapter_01198()");

        this.context = context;
        this.activity = mactivity;
        this.listview = mlistview;
        this.jsonArray = articles;
        this.requesetHandler = requesetHandler;
        // All team images share these options: memory and disc caching, and RGB_565 decoding to
        // halve bitmap memory against ARGB_8888.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public int getCount() {
        // The count comes from the live array length, so rows follow whatever array object this
        // field holds.
        return this.jsonArray.length();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        try {
            // Yields null instead of throwing when the index is out of range or the entry is not
            // an object.
            return jsonArray.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // The row is inflated only when no recycled view is offered; the HolderView tag then saves
        // a findViewById pass on every later bind.
        if (null == convertView) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.faxianpaotuan_item_01198, null);
            holderView.id = (LinearLayout) convertView.findViewById(R.id.id);
            holderView.linear_click = (RelativeLayout) convertView.findViewById(R.id.linear_click);
            holderView.curLine= convertView.findViewById(R.id.cut_line);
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

        // A missing or mistyped key throws here, and the rest of the binding for the row is
        // skipped.
        try {
            JSONObject jsonObject = jsonArray.getJSONObject(position);

            // The raw runteam_image value is appended to the server's head-picture folder path, so
            // a name such as t.png becomes that path followed by t.png.
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + jsonObject.get("runteam_image"), holderView.runteam_image, options);

            holderView.runteam_name.setText(jsonObject.getString("runteam_name").toString());
            holderView.runteam_address.setText(""+jsonObject.getString("runteam_address"));

            int runteam_population=jsonObject.getInt("runteam_population");
            holderView.runteam_population.setText("人数:" + runteam_population);

            int man=jsonObject.getInt("man");
            // A population of 0 gives a proportion of 0 rather than NaN or Infinity from float
            // division; 3 men in a team of 12 give 0.25.
            holderView.bili.setMenProportion(runteam_population == 0 ? 0 : ((float)(man) / runteam_population));

            // Women are population minus men; 12 and 3 give 9, and if Mathf.getGCD returns 3 for 3
            // and 9 the label is 1:3, while a result of 0 shows 0:0 without dividing.
            int woman=runteam_population-man;
            int gcd = Mathf.getGCD(man, woman);
            holderView.bili.setText("" + (gcd == 0 ? 0 : (man / gcd)) + ":" + (gcd == 0 ? 0 : (woman / gcd)));
            // invalidate asks the view to redraw, since the proportion and text may come from a
            // recycled row.
            holderView.bili.invalidate();

            // The divider shows under every row but the last; with 4 teams only position 3 hides
            // it, and setting VISIBLE otherwise undoes a hide left on a recycled row.
            if (position + 1 == getCount()) {
                holderView.curLine.setVisibility(View.GONE);
            } else {
                holderView.curLine.setVisibility(View.VISIBLE);
            }

            // A new listener on each bind ties the row area to the current position, since
            // recycling moves views between positions.
            holderView.linear_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        intent = new Intent();
                        // The team object is read again when the row is tapped, so the id sent is
                        // whatever is at that index at tap time.
                        JSONObject jsonObject = jsonArray.getJSONObject(position);
                        intent.setClass(context, Run_group_details_01198.class);
                        LogDetect.send(LogDetect.DataType.specialType, "运动团id: ", jsonObject.getString("id"));
                        // The detail screen always gets isShenqing as no from this list, plus the
                        // team id as group_id.
                        intent.putExtra("isShenqing", "no");
                        intent.putExtra("group_id", jsonObject.getString("id"));
                        context.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }





        return convertView;
    }


    /**
     * Holds one row's views; curLine is bound to the cut_line view of the layout.
     */
    public class HolderView {
        private LinearLayout id;
        private RelativeLayout linear_click;
        private ImageView runteam_image;
        private TextView runteam_name;
        private TextView runteam_address;
        private TextView runteam_population;
        private View curLine;
        private MenWomenView bili;
    }
}
