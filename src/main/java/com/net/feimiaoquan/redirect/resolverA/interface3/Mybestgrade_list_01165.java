/*
 * Lists a user's best records, one Bill_01165 per row, with type and unit, the best value or a
 * placeholder, and the time. getView reuses a recycled row's widgets via its HolderView tag and
 * resets every visibility each time, because rows are recycled. Tapping a row with a usable id
 * opens Jilvxiangqing_Activity_01206 with that run id and the user_id given to the constructor.
 * Otherwise the tap shows a toast naming the record type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.uiface.Jilvxiangqing_Activity_01206;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class Mybestgrade_list_01165 extends BaseAdapter {

    /**
     * Reassigned on every getView call to the holder of the row being filled.
     */
    private HolderView holderView = null;
    private List<Bill_01165> articles;
    private Context context;
    private Activity activity;
    /**
     * Shared by all rows; replaced on each tap that has a record to open.
     */
    private Intent intent;// activity跳转
    protected Handler requesetHandler;
    private DisplayImageOptions options;//imageloder图片设置
    private int m;private com.net.feimiaoquan.redirect.resolverA.interface2.HorizontalListView listView;
    /**
     * The user whose records are listed; passed on to the detail screen as "userid".
     */
    private String user_id;

    /**
     * The list is stored by reference, so later changes to it appear the next time rows are bound.
     */
    public Mybestgrade_list_01165(Context context,
                                  List<Bill_01165> articles,
                                  Handler requesetHandler,String user_id) {
        this.context = context;
        this.articles = articles;
        this.requesetHandler=requesetHandler;
        this.user_id=user_id;
        //imageloder图片设置
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//内存缓存
                .cacheOnDisc(true)//硬盘缓存
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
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
        // Only a new row is inflated and looked up; a reused one brings its holder along as the
        // tag.
        if (convertView == null) {
            holderView = new HolderView();
            LogDetect.send(LogDetect.DataType.specialType,
                    "pingjia_ListAdapter适配器_user_photo: ", "进入适配器,初始化");
            convertView = LayoutInflater.from(context).inflate(R.layout.mybestgrade_list_01165, null);
            holderView.best_rela =convertView.findViewById(R.id.best_rela);
            holderView.best_type =convertView.findViewById(R.id.best_type);
            holderView.best_no =convertView.findViewById(R.id.best_no);
            holderView.best_number =convertView.findViewById(R.id.best_number);
            holderView.best_time =convertView.findViewById(R.id.best_time);
            holderView.view_botton=convertView.findViewById(R.id.view_botton);
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        }
        LogDetect.send(LogDetect.DataType.specialType,
                "pingjia_ListAdapter适配器_user_photo: ", articles.get(0).getType());

        // A null unit shows the type alone; otherwise type and unit are joined by a space, e.g.
        // type "X" with unit "km" gives "X km".
        if (articles.get(position).getUnit()==null){
            holderView.best_type.setText(articles.get(position).getType());
        }else {
            holderView.best_type.setText(articles.get(position).getType()+" "+articles.get(position).getUnit());
        }
        // 最后一项不显示底部分隔线
        if ((articles.size()-1)==position){
            holderView.view_botton.setVisibility(View.GONE);
        }else {
            holderView.view_botton.setVisibility(View.VISIBLE);
        }
        // A missing time and the literal text "null" both show as blank.
        if(articles.get(position).getTime()==null||articles.get(position).getTime().equals("null")){
            holderView.best_time.setText("");
        }else {
            holderView.best_time.setText(articles.get(position).getTime());
        }
        // With no best value (null, empty or "null") the placeholder shows and the number hides;
        // otherwise the reverse. Both views are set every time so a reused row never shows a stale
        // state.
        if(articles.get(position).getBest()==null||articles.get(position).getBest().equals("")
                ||articles.get(position).getBest().equals("null")){
            holderView.best_no.setVisibility(View.VISIBLE);
            holderView.best_number.setVisibility(View.GONE);
        }else {
            holderView.best_no.setVisibility(View.GONE);
            holderView.best_number.setVisibility(View.VISIBLE);
            holderView.best_number.setText(articles.get(position).getBest());
        }
        holderView.best_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of null, "0" or "" means there is no record to open; the null test comes
                // first so equals is never called on null.
                if (articles.get(position).getId()!=null&&!articles.get(position).getId().equals("0")&&!articles.get(position).getId().equals("")) {
                    intent = new Intent();
                    intent.setClass(context, Jilvxiangqing_Activity_01206.class);
                    intent.putExtra("runid", articles.get(position).getId());
                    intent.putExtra("userid", user_id);
                    context.startActivity(intent);
                }else {
                    // The toast names the record type, so the user sees which category has no
                    // record.
                    Toast.makeText(context,"暂无"+articles.get(position).getType()+"相关记录",Toast.LENGTH_SHORT).show();

                }
            }
        });
        return convertView;
    }

    class HolderView {
        private RelativeLayout best_rela;
        private TextView best_type,best_no,best_number,best_time,shoe_label;
        private View view_botton;
    }
}
