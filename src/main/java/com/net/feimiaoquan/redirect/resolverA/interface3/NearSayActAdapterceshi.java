/*
 * Binds a list of Bill_01165 run groups into a RecyclerView, one card per entry showing address,
 * name and a Picasso-loaded photo. The constructor reads the screen width and display density to
 * derive a text width and a one-line text height, which it keeps in width and heightone. Every
 * view holder is a FootHolder inflated from the same card layout. onBindViewHolder fills each
 * holder from list at that position and wires two click targets. Both targets open
 * Run_group_details_01198 for the entry's id and differ only in the isShenqing extra.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.uiface.Run_group_details_01198;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NearSayActAdapterceshi extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored, not copied. getItemCount and every click handler read it live,
     * so after any change the adapter must be notified.
     */
    List<Bill_01165> list;
    private int heightone;
    private int width;
    private int normalType = 0; // 第一种ViewType，正常的item
    private int footType = 1; // 第二种ViewType，底部的提示View
    private Context  context;

    public NearSayActAdapterceshi( Context context, List<Bill_01165> list) {
        this.context=context;
        this.list=list;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        //设置展开后TextView的宽度
        int mTvWidth = screenWidth  - dip2px(30);
        this.width=mTvWidth;
        //计算出要显示文字的Height
        int mMaxHeight =measureTextViewHeight("你好",15,width);
        heightone=mMaxHeight;
    }
    private int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. For
        // example, 30dp at density 2.75 is 82.5 + 0.5 = 83px.
        return (int) (dpValue * scale + 0.5f);
    }
    //计算出要显示文字的高度
    private int measureTextViewHeight(String text, int textSize, int deviceWidth) {
        TextView textView = new TextView(context);
        textView.setText(text);
        // The size unit is dip, so the measurement follows display density and not the user's font
        // scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        // AT_MOST lets the text wrap within deviceWidth, and an UNSPECIFIED height lets it grow
        // freely, so the measured height is what the wrapped text needs.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth,
                View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();



    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        RecyclerView.ViewHolder holder = null;

        // The viewType argument is not consulted, so every row gets the same card layout and
        // holder type.
        holder = new FootHolder(LayoutInflater.from(context).inflate(R.layout.item_yuedingpao, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FootHolder footHolder = (FootHolder) viewHolder;
        footHolder.item_yuedingpao_content.setText(list.get(position).getRunteam_address());
        footHolder.item_yuedingpao_title.setText( list.get(position).getRunteam_name());
        // A photo value containing "http" is loaded as given. Any other value is treated as a file
        // name and appended to the fixed server image path. Load failures show ic_default.
        if(list.get(position).getPhoto().toString().contains("http")) {
            Picasso.with(context).load( list.get(position).getPhoto().toString()).error(R.mipmap.ic_default).into(footHolder.item_yuedingpao_img);
        }else{
            Picasso.with(context).load("http://203.0.113.10:8090/img/imgheadpic/"+list.get(position).getPhoto().toString()).error(R.mipmap.ic_default).into(footHolder.item_yuedingpao_img);


        }
        // Tapping the card opens the group details with isShenqing "no", and the button below
        // sends "yes". Both handlers read list at click time through the bound position.
        footHolder.linear_item_yuedingpao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Run_group_details_01198.class);
                intent.putExtra("group_id", list.get(position).getId());
                intent.putExtra("isShenqing", "no");
                context.startActivity(intent);
            }
        });
        footHolder.but_item_yuedingpao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Run_group_details_01198.class);
                intent.putExtra("group_id", list.get(position).getId());
                intent.putExtra("isShenqing", "yes");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Caches the card's child views once per inflate, so binding does no view lookups.
     */
    class FootHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear_item_yuedingpao;
        private Button but_item_yuedingpao;
        private ImageView    item_yuedingpao_img;
        private TextView     item_yuedingpao_title;
        private TextView     item_yuedingpao_content;
        public FootHolder(View itemView) {
            super(itemView);
            but_item_yuedingpao=(Button)itemView. findViewById(R.id.but_item_yuedingpao);
            linear_item_yuedingpao=(LinearLayout)itemView. findViewById(R.id.linear_item_yuedingpao);
            item_yuedingpao_img=(ImageView) itemView.findViewById(R.id.item_yuedingpao_img);
            item_yuedingpao_title=(TextView) itemView.findViewById(R.id.item_yuedingpao_title);
            item_yuedingpao_content=(TextView) itemView.findViewById(R.id.item_yuedingpao_content);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return footType;
        }
        return normalType;
    }
}
