/*
 * Shows run teams from a JSONArray, one row per JSONObject, using the keys runteam_image,
 * runteam_name, runteam_address, runteam_population, man and id. getView reuses rows through a
 * HolderView tag and fills in the team photo, name, address and member count. It drives a
 * MenWomenView with the share of men and a reduced men to women ratio. Each bind sets a click
 * listener that opens Run_group_details_01198 for the team and hides the divider under the last
 * row only. JSON errors are printed and swallowed rather than passed to the list.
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
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.GradientTextView;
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

public class Find_run_group_AdapterEr_01182 extends BaseAdapter {

    private List<Runner_01198C> articles;
    private HolderView holderView = null;
    private Context context;
    private Intent intent;                        //意图
    private Activity activity;
    private ListView listview;
    protected Handler requesetHandler;
    private DisplayImageOptions options;
    /**
     * Backing data, read by index on every bind and again when a row is tapped.
     */
    JSONArray jsonArray ;

    public Find_run_group_AdapterEr_01182(Context context, ListView mlistview, Activity mactivity, JSONArray articles, Handler requesetHandler) {

        LogDetect.send(LogDetect.DataType.specialType, "Find_run_group_ListAdapter适配器: ", "Bills_ListAdapter_01198()");

        this.context = context;
        this.activity = mactivity;
        this.listview = mlistview;
        this.jsonArray = articles;
        this.requesetHandler = requesetHandler;
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    public int getCount() {
        return this.jsonArray.length();
    }

    /**
     * Returns the JSONObject at the position, or null when the array throws a JSONException, such
     * as for an index outside 0 to length minus one.
     */
    public Object getItem(int position) {
        try {
            return jsonArray.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        if (null == convertView) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.faxianpaotuan_item_01182, null);
            holderView.id = convertView.findViewById(R.id.id);
            holderView.linear_click = convertView.findViewById(R.id.linear_click);
            holderView.runteam_image = convertView.findViewById(R.id.runteam_image);
            holderView.runteam_name = convertView.findViewById(R.id.runteam_name);
            holderView.runteam_address = convertView.findViewById(R.id.runteam_address);
            holderView.runteam_population = convertView.findViewById(R.id.runteam_population);
            holderView.cut_line = convertView.findViewById(R.id.cut_line);
            holderView.bili=convertView.findViewById(R.id.bili);
            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();
            }
        }

        // A JSONException from any key below stops the rest of this row's binding; it is only
        // printed, and the row is still returned.
        try {
            JSONObject jsonObject = jsonArray.getJSONObject(position);

            // get returns the raw JSON value, so concatenation turns it into text whatever its
            // type.
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + jsonObject.get("runteam_image"), holderView.runteam_image, options);

            holderView.runteam_name.setText(jsonObject.getString("runteam_name").toString());
            holderView.runteam_address.setText("" + jsonObject.getString("runteam_address"));

            int runteam_population=jsonObject.getInt("runteam_population");
            int man=jsonObject.getInt("man");
            holderView.runteam_population.setText("人数:" + runteam_population);

            // With a population of 0 the proportion is set to 0, keeping out the NaN or Infinity
            // that float division by zero gives; with man 6 and population 10 it is 0.6.
            holderView.bili.setMenProportion(runteam_population == 0 ? 0 : ((float)(man) / runteam_population));

            // Women are not read from the JSON but derived as population minus men, so 10 and 6
            // give 4; if Mathf.getGCD returns 2 for 6 and 4, the text reads 3:2, and a result of 0
            // prints 0:0 instead of dividing by zero.
            int woman=runteam_population-man;
            int gcd = Mathf.getGCD(man, woman);
            holderView.bili.setText("" + (gcd == 0 ? 0 : (man / gcd)) + ":" + (gcd == 0 ? 0 : (woman / gcd)));
            // Requests a redraw so the recycled MenWomenView shows this row's proportion and text.
            holderView.bili.invalidate();

            holderView.linear_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        intent = new Intent();
                        // The object is fetched again when tapped rather than captured at bind
                        // time, so the click uses what the array holds at that index then.
                        JSONObject jsonObject = jsonArray.getJSONObject(position);
                        intent.setClass(context, Run_group_details_01198.class);
                        LogDetect.send(LogDetect.DataType.specialType, "运动团id: ", jsonObject.getString("id"));
                        // This list always sends isShenqing as no, and the team's id string as
                        // group_id.
                        intent.putExtra("isShenqing", "no");
                        intent.putExtra("group_id", jsonObject.getString("id"));
                        context.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

            // Only the last row hides its divider; with 5 teams, position 4 hides it. The else
            // branch restores it because a recycled view may have been the last row before.
            if (position==(getCount() -1)) {
                holderView.cut_line.setVisibility(View.GONE);
            } else {
                holderView.cut_line.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return convertView;
    }


    /**
     * Cached child views of one row. findViewById is generic here, so the field types set what
     * each view is cast to at run time.
     */
    public class HolderView {
        private LinearLayout id;
        private LinearLayout linear_click;
        private ImageView runteam_image;
        private TextView runteam_name;
        private GradientTextView runteam_address;
        private GradientTextView runteam_population;
        private View cut_line;
        private MenWomenView bili;
    }
}
