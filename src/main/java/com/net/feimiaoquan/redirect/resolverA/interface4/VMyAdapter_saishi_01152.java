/*
 * Shows a list of challenge entries from Member_01152 records in a RecyclerView. An optional
 * header view sits at position 0 and a footer always sits at the last position. getItemCount and
 * getItemViewType together fix that layout: data rows shift down by one when a header is set, and
 * onCreateViewHolder picks the holder from the returned view type. onBindViewHolder fills each
 * data row with photo, name, date range, sign-up count and a status icon with a countdown, and
 * sets a click handler that opens one of two activities depending on the record's sign status. The
 * footer text changes once setFadeTips(true) has been called.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_saishi_finish_sign_details196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_web_01152;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class VMyAdapter_saishi_01152 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<String> datas;
    /**
     * normalType, footType and headType are the view-type codes that getItemViewType returns and
     * onCreateViewHolder matches on.
     */
    private int normalType = 0 ;
    private int footType = 1 ;
    private int pos = 0 ;
    private List<Member_01152> articles;

    private DisplayImageOptions options;

    private int headType = 2 ;
    /**
     * When non-null, the header takes position 0 and every data row moves down by one position.
     */
    private View mHeaderView = null ;
    private boolean hasMore = true ;
    /**
     * Set through setFadeTips; when true, the footer shows the end-of-list text on its next bind.
     */
    private boolean fadeTips = false ;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /*挑战押金*/
    String yajin = "";
    /*免费参赛人数*/
    int mian_renshu = 0 ;
    /*付费参赛人数*/
    int fufei_renshu = 0 ;

    int renshu_sum = 0 ;

    //构造函数
    public VMyAdapter_saishi_01152(List<String> datas, Context context, boolean has, List<Member_01152> articles1) {
        this.datas = datas;
        this.context = context;
        this.hasMore = has ;
        // The list is kept by reference, so getItemCount and binding read whatever the list holds
        // at that moment.
        articles = articles1;
        // Images are cached in memory and on disk and decoded as RGB_565, which uses 2 bytes per
        // pixel instead of 4.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        context.getAssets();
    }

    /*添加一个headerView*/
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than normal or head falls through to the footer layout.
        if (viewType == normalType) {

            LogDetect.send(LogDetect.DataType.specialType,"进适配器152===", "==========");
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.saishi_listview_01152, null));
        }else if (viewType == headType){

            // The header holder wraps mHeaderView itself; getItemViewType returns headType only
            // when that view is non-null.
            return new HeadHolder(mHeaderView);
        }else {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.footview_01152, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The header is supplied ready-made, so binding leaves it untouched.
        if (holder instanceof HeadHolder) {

        }else if (holder instanceof NormalHolder) {

            if (mHeaderView != null){

                LogDetect.send(LogDetect.DataType.specialType,"mHeaderView ——（11）返回数据 : ", position - 1 );
            }else {

                LogDetect.send(LogDetect.DataType.specialType,"mHeaderView ——（）返回数据 : ", position );
            }

            LogDetect.send(LogDetect.DataType.specialType,"适配器现在接受的信息===", "**********");
            // Maps the adapter position to an index in articles; with a header, position 3 reads
            // article 2, without one it reads article 3.
            final int index = mHeaderView != null ? position - 1 : position;


                /*点击事件*/
            ((NormalHolder) holder).LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String saishi_id = articles.get(index).getId();
                    String zhuangtai = articles.get(index).getSign_status();
                    String baomingzhuangtai = articles.get(index).getChallenge_status();

                    LogDetect.send(LogDetect.DataType.basicType, "传过去的ID",saishi_id);
                    // A sign status of "1" opens the sign details screen with is_baoming "1"; any
                    // other value opens the web screen, passing both statuses and is_baoming "0".
                    // A null status throws here.
                    if (zhuangtai.equals("1")){
                        Intent intent = new Intent();
                        intent.putExtra("saishi_id",saishi_id);
                        intent.putExtra("is_baoming","1");
                        intent.setClass(context, Activity_saishi_finish_sign_details196.class);
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra("saishi_id",saishi_id);
                        intent.putExtra("zhuangtai",zhuangtai);
                        intent.putExtra("baomingzhuangtai",baomingzhuangtai);
                        intent.putExtra("is_baoming","0");
                        intent.setClass(context, Activity_web_01152.class);
                        context.startActivity(intent);
                    }

                }
            });
            if (articles.get(index).getChallenge_photo().contains("http://") || articles.get(index).getChallenge_photo().contains("https://")){

                ImageLoader.getInstance().displayImage(articles.get(index).getChallenge_photo(), ((NormalHolder) holder).saishi_photo, options);
            }else{

                ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic1/"+ articles.get(index).getChallenge_photo(), ((NormalHolder) holder).saishi_photo, options);
            }
            /*赛事名称*/
            ((NormalHolder) holder).saishi_name.setText(articles.get(index).getChallenge_name());
            /*赛事时间段*/
            String start = articles.get(index).getChallenge_start_time();
            // Expects text of the form "YYYY-MM-DD hh:mm…", which becomes "YYYY.MM.DD"; a string
            // shorter than 10 characters throws.
            start = start.substring(0, 10);  //截取前10位日期部分
            //把“-”换成“.”
            start = start.replace("-",".");
            ((NormalHolder) holder).start_time.setText(start);

            String end = articles.get(index).getChallenge_end_time();
            end = end.substring(0, 10);  //截取前10位日期部分
            //把“-”换成“.”
            end = end.replace("-",".");
            ((NormalHolder) holder).end_time.setText(end);

            // The day, hour and minute strings are inserted unchanged into the countdown text
            // below.
            String s_day = articles.get(index).getChallenge_day();
            String s_hour = articles.get(index).getChallenge_hour();
            String s_minute = articles.get(index).getChallenge_minute();
            ((NormalHolder) holder).baoming_num.setText(articles.get(index).getChallenge_sum()+"人报名");
            /*赛事状态*/
            ((NormalHolder) holder).today.setVisibility(View.VISIBLE);
            // Each of the five named statuses gets its own icon plus the countdown; any other
            // status gets the end icon and hides the countdown. The countdown is made visible
            // first because a recycled holder may have hidden it.
            if (articles.get(index).getChallenge_status().equals("未开始")){
                ((NormalHolder) holder).saishi_status.setImageResource(R.mipmap.baomingqian_152);
                ((NormalHolder) holder).today.setText("(倒计时："+s_day+"天"+s_hour+"时"+s_minute+"分)");
            }else if (articles.get(index).getChallenge_status().equals("待报名")){
                ((NormalHolder) holder).saishi_status.setImageResource(R.mipmap.daibaoming);
                ((NormalHolder) holder).today.setText("(倒计时："+s_day+"天"+s_hour+"时"+s_minute+"分)");
            }else if (articles.get(index).getChallenge_status().equals("报名中")){
                ((NormalHolder) holder).saishi_status.setImageResource(R.mipmap.baoming_152);
                ((NormalHolder) holder).today.setText("(倒计时："+s_day+"天"+s_hour+"时"+s_minute+"分)");
            }else if (articles.get(index).getChallenge_status().equals("待开赛")){
                ((NormalHolder) holder).saishi_status.setImageResource(R.mipmap.daikaisai);
                ((NormalHolder) holder).today.setText("(倒计时："+s_day+"天"+s_hour+"时"+s_minute+"分)");
            }else if (articles.get(index).getChallenge_status().equals("进行中")){
                ((NormalHolder) holder).saishi_status.setImageResource(R.mipmap.jinxingzhong_152);
                ((NormalHolder) holder).today.setText("(倒计时："+s_day+"天"+s_hour+"时"+s_minute+"分)");
            }else {
                ((NormalHolder) holder).saishi_status.setImageResource(R.mipmap.jieshu_152);
                ((NormalHolder) holder).today.setVisibility(View.GONE);
            }




        }else {

            ((FootHolder) holder).tips.setVisibility(View.VISIBLE);

            // The text is set only when fadeTips is true; otherwise the footer keeps whatever text
            // it already shows.
            if (fadeTips){
                ((FootHolder) holder).tips.setText("——我也是有底线的——");

            }
        }

    }

    @Override
    public int getItemCount() {

        //  footer 占一项，有 headerView 时再加一项
        if (mHeaderView == null){

            // For example, 5 articles give 6 items without a header (5 rows + footer) and 7 with
            // one.
            return articles.size() + 1;
        }else {
            return articles.size() + 2;
        }

    }

    /** 消失tips */
    public boolean isFadeTips() { return this.fadeTips; }

    /** 消失tips */
    public void setFadeTips(boolean fade) { this.fadeTips = fade; }

    @Override
    public  int getItemViewType(int position) {

        // The footer is always the last position; with a header and 5 articles, position 0 is the
        // header, positions 1–5 are rows and position 6 is the footer.
        if (mHeaderView == null){

            if (position == getItemCount() - 1 ) {

                return footType;
            } else {

                return normalType;
            }
        }else {

            if (position == 0){

                return headType;
            }else if (position == getItemCount() - 1){

                return footType;
            }else {
                return normalType;
            }
        }
    }



    /**
     * Looks up each view of a data row once when the holder is created, so binding only sets
     * content.
     */
    class NormalHolder extends RecyclerView.ViewHolder {

        /*背景布局*/
        private RelativeLayout LL;
        /*赛事图片*/
        private ImageView saishi_photo;
        /*赛事状态*/
        private ImageView saishi_status;
        /*赛事名称*/
        private TextView saishi_name;
        /*开始时间*/
        private TextView start_time;
        /*结束时间*/
        private TextView end_time;
        /*报名人数*/
        private TextView baoming_num;
        /*倒计时*/
        private TextView today;




        public NormalHolder(View convertView) {

            super(convertView);

            LL = (RelativeLayout)convertView.findViewById( R.id.LL );
            saishi_photo = (ImageView)convertView.findViewById( R.id.saishi_photo );
            saishi_status = (ImageView)convertView.findViewById( R.id.saishi_status );
            saishi_name = (TextView)convertView.findViewById( R.id.saishi_name );
            start_time = (TextView)convertView.findViewById( R.id.start_time );
            end_time = (TextView)convertView.findViewById( R.id.end_time );
            baoming_num = (TextView)convertView.findViewById( R.id.baoming_num );
            today = (TextView)convertView.findViewById( R.id.today );

        }
    }

    /**
     * Holds the footer's text view, which binding makes visible and may relabel.
     */
    class FootHolder extends RecyclerView.ViewHolder {

        private TextView tips;
        public FootHolder(View itemView) {
            super(itemView);
            tips = (TextView) itemView.findViewById( R.id.tips );
        }

    }

    /**
     * Wraps the supplied header view with no view lookups, since binding does nothing for it.
     */
    class HeadHolder extends RecyclerView.ViewHolder {


        private TextView tips;

        public HeadHolder(View itemView) {
            super(itemView);

        }

    }

}
