/*
 * Binds a list of Member_01196A rows, each showing a type name and a fee, and marks one row as
 * chosen with a different icon. The chosen index is kept in location, written by setSeclection and
 * compared with position in getView. An int field starts at 0, so row 0 is the chosen row until
 * setSeclection is called. Each time getView binds the chosen row, it builds a new Member_01196A
 * from that row's name and fee and posts it to the handler as message 1196. The line_way string,
 * fixed at construction, decides whether fees are shown or forced to zero.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * 功能:  加载适配器01152
 **/
public class feimiao_baomingAdapter_01152 extends BaseAdapter {
    private Activity activity;
    private Context context;
    private ListView listview;
    private ArrayList<Member_01196A> articles;
    private Handler handler;
    private DisplayImageOptions options;
    private Intent intent;
    private Bundle bundle;
    private int location;
    private String line_way;
    /**
     * Shared across getView calls and overwritten on each one, so it only refers to the row being
     * bound at that moment.
     */
    private feimiao_baomingAdapter_01152.HolderView holderView = null;
    /**
     * num, xiangmu_name and xiangmu_money keep the values from the latest getView call and are
     * replaced on the next one.
     */
    private String num="";
    private String xiangmu_name="";
    private String xiangmu_money="";
    ArrayList<Member_01196A> xiangmu_list=new ArrayList<>();

    /**
     * line_way must not be null, because getView calls equals on it; articles is stored as given,
     * so getCount follows later changes to that same list.
     */
    public feimiao_baomingAdapter_01152(String line_way, Context context, ListView listview, ArrayList<Member_01196A> articles, Handler handler) {
        this.line_way=line_way;
        this.context = context;
        this.listview = listview;
        this.articles = articles;
        this.handler = handler;
        this.options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        LogDetect.send(LogDetect.DataType.specialType, "进去适配器====", "***********************");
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
        LogDetect.send(LogDetect.DataType.specialType, "进去适配器====", "111111111111111111");
        // With no recycled row, a new one is inflated, its child views are looked up once and the
        // holder is stored in the tag for reuse.
        if (convertView == null) {
            holderView = new feimiao_baomingAdapter_01152.HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.xiangmu_item_152, null);
            holderView.xuanze =  convertView.findViewById(R.id.xuanze);
            holderView.name =  convertView.findViewById(R.id.name);
            holderView.baomingfei =  convertView.findViewById(R.id.baomingfei);
            holderView.xuanzhong =  convertView.findViewById(R.id.xuanzhong);
            holderView.l_feiyong = convertView.findViewById(R.id.l_feiyong);

            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof feimiao_baomingAdapter_01152.HolderView) {
                holderView = (feimiao_baomingAdapter_01152.HolderView) convertView.getTag();
            } else {
                holderView = new feimiao_baomingAdapter_01152.HolderView();
                convertView = LayoutInflater.from(context).inflate(R.layout.xiangmu_item_152, null);
                holderView.xuanze =  convertView.findViewById(R.id.xuanze);
                holderView.name =  convertView.findViewById(R.id.name);
                holderView.xuanzhong =  convertView.findViewById(R.id.xuanzhong);
                convertView.setTag(holderView);

            }
        }

        holderView.name.setText(articles.get(position).getType_name());
        //线上课程就不显示报名费
        if (line_way.equals("线上")){
            // For "线上" the fee layout is hidden and the text shows 0, while xiangmu_money becomes
            // "0.0", since 0.0+"" yields that string.
            holderView.l_feiyong.setVisibility(View.GONE);
            holderView.baomingfei.setText("0");
            xiangmu_money=0.0+"";
        }else {
            // Otherwise the fee comes from getBaomingfei and xiangmu_money is read back from the
            // text, so a fee of "50" gives "50".
            holderView.l_feiyong.setVisibility(View.VISIBLE);
            holderView.baomingfei.setText(articles.get(position).getBaomingfei());
            xiangmu_money=holderView.baomingfei.getText().toString();
        }

        //选中
        if (location == position) {
            // For the chosen row the fee text is set and read back again, so under "线上"
            // xiangmu_money ends as "0" rather than the "0.0" set just above.
            if (line_way.equals("线上")) {
                holderView.baomingfei.setText("0");
                xiangmu_money= holderView.baomingfei.getText().toString();
                xiangmu_name=articles.get(position).getType_name();
            }else {
                holderView.baomingfei.setText(articles.get(position).getBaomingfei());
                xiangmu_money= holderView.baomingfei.getText().toString();
                xiangmu_name=articles.get(position).getType_name();
            }

            // num is used only by the log call below.
            num=articles.get(position).toString();
            Member_01196A bean= new Member_01196A();
            bean.setGongli_name(xiangmu_name);
            bean.setBaomingmoney(xiangmu_money);
            LogDetect.send(LogDetect.DataType.specialType, "点击的数AAA:", num);
            LogDetect.send(LogDetect.DataType.specialType, "选择的项目名:", xiangmu_name);

            // getView runs whenever this row is drawn again, so message 1196 can arrive more than
            // once for the same choice.
            handler.sendMessage(handler.obtainMessage(1196, bean));


            holderView.xuanze.setBackgroundResource(R.mipmap.xuanzhong_152);

        } else {
            LogDetect.send(LogDetect.DataType.specialType, "size_Adapter_01152:", "//////////////////////////");

            holderView.xuanze.setBackgroundResource(R.mipmap.xuan_152);
        }



        return convertView;
    }


    /**
     * Only stores the index; the icons and the posted message change on the next getView pass,
     * which this method does not start itself.
     */
    public void setSeclection(int location) {
        this.location = location;

    }


    /**
     * Holds the child views found once per inflated row, so later binds of a recycled row skip
     * findViewById.
     */
    class HolderView {
        private ImageView xuanze;
        private TextView name;
        private TextView baomingfei;
        private LinearLayout xuanzhong;
        private LinearLayout l_feiyong;;
    }


}
