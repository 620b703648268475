/*
 * Shows a scrolling list of challenge entries from a list of Member_01152 records. An optional
 * header view can sit above the entries, and a footer row always sits below them. getItemCount and
 * getItemViewType both read mHeaderView and map each adapter position to a header, content or
 * footer row; onCreateViewHolder builds the matching holder. onBindViewHolder moves the position
 * back by one when a header exists, then fills the row: the photo, the prize text split by
 * subStringList, and a set of visibility switches chosen by challenge type and status. Tapping a
 * row opens Activity_tiaozhan_detalis196 with that entry's challenge id. Because the header
 * changes the count and the position mapping, setHeaderView has to be called before the list reads
 * its items, or the list has to be notified afterwards.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_tiaozhan_detalis196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

//  赛事列表适配器
public class VMyAdapter_01152 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * These are the three view type codes. getItemViewType returns one of them and
     * onCreateViewHolder branches on them, so the three values must stay distinct.
     */
    private int normalType = 0 ;//内容
    private int footType = 1 ;//脚布局
    private int pos = 0 ;
    private Context context;
    /**
     * Built once in the constructor and passed to every displayImage call. It caches in memory and
     * on disk and decodes as RGB_565, which uses 2 bytes per pixel instead of the 4 of ARGB_8888.
     */
    private DisplayImageOptions options;
    private int headType  = 2 ;   // 头布局
    /**
     * When this is non-null it takes adapter position 0. That adds one to getItemCount and moves
     * every article down one position.
     */
    private View mHeaderView = null; // 头部布局（即轮播图）

    private boolean hasMore = true ;//刷新数据的开关
    /**
     * When this is true, the footer's text becomes the end-of-list message on its next bind. It is
     * changed only through setFadeTips.
     */
    private boolean fadeTips = false ;//脚布局提示文字的开关

    private Handler mHandler =  new Handler(Looper.getMainLooper()) ;

    private List<String> datas ;//后台获取的数据
    /**
     * Backs the content rows. The adapter holds the caller's list rather than a copy, so article i
     * is shown at position i, or at i+1 when a header is set.
     */
    private List<Member_01152> articles ;
    /**
     * This field and the three counters below are overwritten on every content bind. They only
     * ever hold the values of the row bound most recently.
     */
    String yajin = "" ;//押金
    //从数据库中获取
    int mian_renshu = 0;// 免费人数
    int fufei_renshu = 0;// 付费人数
    /**
     * Free plus paid participants. For example, 3 free and 5 paid gives 8, shown as "参加人数：8" in an
     * in-progress row of a non-zero type.
     */
    int renshu_sum = 0;// 总人数

    /**
     * Stores datas and hasMore as given. The rows themselves are driven only by articles.
     */
    public VMyAdapter_01152( List<String> datas , Context context , boolean hasMore , List<Member_01152> articles){
        this.datas = datas ;
        this.context = context ;
        this.hasMore= hasMore ;
        this.articles= articles ;
        // 创建DisplayImageOptions对象
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//设置在内存中缓存
                .cacheOnDisc(true)//设置在本地存储缓存
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        context.getAssets();
    }

//    setHeaderView 用于添加轮播图头布局
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    /**
     * 创建ViewHolder时调用
     * @param parent
     * @param viewType 条目类型  0:普通条目内容  1:脚   2:头部是轮播图
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied to the row.
        if (viewType == normalType){//如果是内容类型则填充这个view
            LogDetect.send( LogDetect.DataType.specialType, "进适配器152===" , "==========");

            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.fragment_listview_01152, null));
        }else if(viewType == headType){//如果是头布局类型则填充这个view
            // Every header holder wraps the same mHeaderView instance. Only position 0 ever asks
            // for the header type.
            return new HeadHolder(mHeaderView);
        }else {
            // Any type other than content or header lands here, so footType is handled by this
            // else.
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.footview_01152 , null)) ;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The header row has nothing to bind.
        if (holder instanceof HeadHolder){
            return;
        }
        if (holder instanceof NormalHolder){
            // Converts the adapter position to an articles index. With a header, position 1 maps
            // to articles[0]; without one, position 0 maps to articles[0].
            int pos = position;
            if(mHeaderView != null){
                pos = position-1;
                LogDetect.send( LogDetect.DataType.specialType, "mHeaderView ——（11）返回数据 : ", pos);
            }else{
                LogDetect.send( LogDetect.DataType.specialType, "mHeaderView ——（）返回数据 : ", pos);
            }
            // A final copy for the click listener. The listener reads articles when the click
            // happens, so the id it sends comes from the list at that moment.
            final int itemPos = pos;
            // From here on, position is the articles index and no longer the adapter position.
            position = pos;
            LogDetect.send( LogDetect.DataType.specialType, "适配器现在接受的信息===", "**********");
            ((NormalHolder) holder).LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent();
                    // The detail screen receives the challenge id under the key "change_id".
                    mIntent.putExtra("change_id" ,articles.get(itemPos).getChallenge_id());
                    mIntent.setClass(context ,Activity_tiaozhan_detalis196.class);
                    context.startActivity(mIntent);
                }
            });
            // The deposit shown in the sign-up state as "<yajin>飞币".
            yajin = articles.get(position).getChallenge_yajin();
            //从数据库中获取
            mian_renshu = articles.get(position).getFree_num();// 免费人数
            fufei_renshu = articles.get(position).getPay_num();// 付费人数
            renshu_sum = mian_renshu+fufei_renshu;// 总人数

            //加载图片
            if (articles.get(position).getChallenge_photo().contains("http://") || articles.get(position).getChallenge_photo().contains("https://")) {
                ImageLoader.getInstance().displayImage(articles.get(position).getChallenge_photo(), ((NormalHolder) holder).tiaozhan_photo, options);
            }else {
                ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic1/" + articles.get(position).getChallenge_photo(), ((NormalHolder) holder).tiaozhan_photo, options);
            }
            //状态参加不参加活动显示
            if (articles.get(position).getSign_status().equals("0")){
                ((NormalHolder) holder).join_huodong.setVisibility(View.VISIBLE);
            }else {
                ((NormalHolder) holder).join_huodong.setVisibility(View.GONE);
            }
            //判断 有前三和没有前三的字符串分别 设置展示
            String st = articles.get(position).getJiangpin_name();
            // The prize string is expected to alternate names and counts, and the prize image
            // string to list one URL per prize. Both are split on commas by subStringList.
            List<String> list_a = subStringList(st);
            String st1 = articles.get(position).getJiangpin_img();
            List<String> list_b = subStringList(st1);
            // Six or more pieces means three name/count pairs: names at 0, 2 and 4, counts at 1, 3
            // and 5. For example, "A,1,B,2,C,3" becomes "一等奖：A 1名、二等奖：B 2名、三等奖：C 3名", with the
            // first three image URLs on img1 to img3. Fewer pieces shows only the first piece and
            // hides yincang. The status branches override yincang except in the sign-up state.
            if(list_a.size()>=6){
                ((NormalHolder) holder).yincang.setVisibility(View.VISIBLE);
                String jiang1 = list_a.get(0).toString();
                String jiang2 = list_a.get(2).toString();
                String jiang3 = list_a.get(4).toString();
                String jiang_num1 = list_a.get(1).toString();
                String jiang_num2 = list_a.get(3).toString();
                String jiang_num3 = list_a.get(5).toString();
                String jiang_img1 = list_b.get(0).toString();
                String jiang_img2 = list_b.get(1).toString();
                String jiang_img3 = list_b.get(2).toString();
                ((NormalHolder) holder).jiangli.setText("一等奖："+jiang1+" "+jiang_num1+"名、二等奖："+jiang2+" "+jiang_num2+"名、三等奖："+jiang3+" "+jiang_num3+"名");
                ImageLoader.getInstance().displayImage(jiang_img1, ((NormalHolder) holder).img1, options);
                ImageLoader.getInstance().displayImage(jiang_img2, ((NormalHolder) holder).img2, options);
                ImageLoader.getInstance().displayImage(jiang_img3, ((NormalHolder) holder).img3, options);
            }else{
                String jiang1 = list_a.get(0).toString();
                ((NormalHolder) holder).yincang.setVisibility(View.GONE);
                ((NormalHolder) holder).jiangli.setText(jiang1);
            }
            String s = articles.get(position).getSign_start_time().substring(0, 10).replace("-", ".");
            String c = articles.get(position).getSign_start_time();
            String aa = c.substring(0, 10).replace("-", ".");
            //赛事名称 分类
            ((NormalHolder) holder).saishi_name.setText(articles.get(position).getChallenge_name());
            //报名时间
            String s2 = articles.get(position).getChallenge_start_time().substring(0, 10).replace("-", ".");
            String a111 = articles.get(position).getChallenge_end_time();
            String aa1 = a111.substring(0, 10);
            String s3 = aa1.replace("-", ".");
            // Type "0" shows the raw start and end times in time. Every other type falls to the
            // else and shows the dotted date range in daoji_time.
            if (articles.get(position).getChallenge_type().equals("0")){ //挑战普通类型

                // Status is matched against exact strings. Anything other than the first three
                // goes to the ended branch. Because holders are recycled, a view a branch does not
                // set keeps the state from the row this holder last showed.
                if (articles.get(position).getChallenge_status().equals("未开始")){ //未开始
                    //图片状态
                    ((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.baomingqian_152);
                    //开始后显示的状态
                    ((NormalHolder) holder).start_yincang.setVisibility(View.GONE);
                    //未开始显示状态
                    ((NormalHolder) holder).baoming_yincang.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).join_huodong.setVisibility(View.GONE);
                    ((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—"+articles.get(position).getChallenge_end_time());
                    ((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
                    //进行中后面的内容
                    ((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
                    //免费对进行中的显示状态
                    ((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
                    ((NormalHolder) holder).yincang.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).huode.setVisibility(View.VISIBLE);

                }else if(articles.get(position).getChallenge_status().equals("报名中")){//报名中
                    //图片状态
                    ((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.baoming_152);
                    //开始后显示的状态
                    ((NormalHolder) holder).start_yincang.setVisibility(View.GONE);
                    //报名中显示的状态
                    ((NormalHolder) holder).baoming_yincang.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—"+articles.get(position).getChallenge_end_time());
                    ((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
                    ((NormalHolder) holder).join_huodong.setVisibility(View.GONE);
                    //进行中后面的内容
                    ((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
                    //免费对进行中的显示状态
                    ((NormalHolder) holder).yin_zhong.setVisibility(View.VISIBLE);
                    //报名中显示的状态
                    ((NormalHolder) holder).tro.setText(yajin+"飞币");
                    ((NormalHolder) holder).tro1.setText(articles.get(position).getRegister_num()+"人参加");
                    ((NormalHolder) holder).huode.setVisibility(View.VISIBLE);
                }else if(articles.get(position).getChallenge_status().equals("进行中")){ //进行中
                    //图片状态
                    ((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.jinxingzhong_152);
                    ((NormalHolder) holder).baoming_yincang.setVisibility(View.GONE);
                    //开始后显示的状态
                    ((NormalHolder) holder).start_yincang.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
                    ((NormalHolder) holder).suc_num.setText(articles.get(position).getFinsh_num());
                    ((NormalHolder) holder).zhong_yincang.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).end_yincang.setVisibility(View.GONE);
                    //免费对进行中的显示状态
                    ((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
                    ((NormalHolder) holder).xiangqing.setVisibility(View.VISIBLE);
                    //开始结束时间
                    ((NormalHolder) holder).time.setText(articles.get(position).getChallenge_start_time()+"—"+articles.get(position).getChallenge_end_time());
                    //其他
                    ((NormalHolder) holder).join_num.setText("报名人数："+articles.get(position).getRegister_num());
                    ((NormalHolder) holder).shouyi_detail.setVisibility(View.GONE);
                    //总奖励
                    ((NormalHolder) holder).reward_num.setVisibility(View.GONE);
                    ((NormalHolder) holder).yincang.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).huode.setVisibility(View.VISIBLE);

                }else {//已结束
                    ((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
                    //图片状态
                    ((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.jieshu_152);
                    // 报名前显示的状态
                    ((NormalHolder) holder).baoming_yincang.setVisibility(View.GONE);
                    //开始后显示的状态
                    ((NormalHolder) holder).start_yincang.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).suc_num.setText(articles.get(position).getFinsh_num());
                    ((NormalHolder) holder).zhong_yincang.setVisibility(View.GONE);
                    ((NormalHolder) holder).end_yincang.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
                    //进行中后面的内容
                    ((NormalHolder) holder).yincangzhong.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).tro_money.setVisibility(View.GONE);
                    ((NormalHolder) holder).join_huodong.setVisibility(View.VISIBLE);
                    //备选
                    ((NormalHolder) holder).yincang.setVisibility(View.GONE);
                    ((NormalHolder) holder).huode.setVisibility(View.VISIBLE);

                }

            }else {//收益类型

                // Mirrors the type "0" branches, with three differences: the date goes to
                // daoji_time, the in-progress and ended rows show "0" as the success count, and
                // the ended row shows "0飞币" in tro_money.
                if (articles.get(position).getChallenge_status().equals("未开始")){//未开始
                    //图片状态
                    ((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.baomingqian_152);
                    //开始后显示的状态
                    ((NormalHolder) holder).start_yincang.setVisibility(View.GONE);
                    //未开始显示状态
                    ((NormalHolder) holder).baoming_yincang.setVisibility(View.VISIBLE);

                    ((NormalHolder) holder).join_huodong.setVisibility(View.GONE);
                    ((NormalHolder) holder).daoji_time.setText(s2+"—"+s3);
                    ((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
                    //进行中后面的内容
                    ((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
                    //免费对进行中的显示状态
                    ((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
                    ((NormalHolder) holder).yincang.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).huode.setVisibility(View.VISIBLE);

                }else if(articles.get(position).getChallenge_status().equals("报名中")){//报名中
                    //图片状态
                    ((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.baoming_152);
                    //开始后显示的状态
                    ((NormalHolder) holder).start_yincang.setVisibility(View.GONE);
                    //报名中显示的状态
                    ((NormalHolder) holder).baoming_yincang.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).daoji_time.setText(s2+"—"+s3);
                    ((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
                    ((NormalHolder) holder).join_huodong.setVisibility(View.GONE);

                    //进行中后面的内容
                    ((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);
                    //免费对进行中的显示状态
                    ((NormalHolder) holder).yin_zhong.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).tro.setText(yajin+"飞币");
                    ((NormalHolder) holder).tro1.setText(articles.get(position).getRegister_num()+"人参加");
                    ((NormalHolder) holder).huode.setVisibility(View.VISIBLE);

                }else if(articles.get(position).getChallenge_status().equals("进行中")){//进行中
                    //图片状态
                    ((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.jinxingzhong_152);
                    ((NormalHolder) holder).baoming_yincang.setVisibility(View.GONE);
                    //开始后显示的状态
                    ((NormalHolder) holder).start_yincang.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).yincangzhong.setVisibility(View.GONE);

                    ((NormalHolder) holder).suc_num.setText("0");
                    ((NormalHolder) holder).zhong_yincang.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).end_yincang.setVisibility(View.GONE);
                    //免费对进行中的显示状态
                    ((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
                    ((NormalHolder) holder).xiangqing.setVisibility(View.VISIBLE);

                    // This is already inside the non-"0" branch, so it tests for type "1"
                    // specifically. For any other type, shouyi_detail is not touched here.
                    if(articles.get(position).getChallenge_type().equals("1")){
                        // Reward type "0" shows the expected yield line. Any other reward type
                        // hides it.
                        if(articles.get(position).getReward_type().equals("0")){
                            //预计收益率
                            ((NormalHolder) holder).shouyi_detail.setText("预计收益率:"+articles.get(position).getShouyi());
                            ((NormalHolder) holder).shouyi_detail.setVisibility(View.VISIBLE);
                        }else{
                            ((NormalHolder) holder).shouyi_detail.setVisibility(View.GONE);
                        }
                    }

                    ((NormalHolder) holder).join_num.setText("参加人数："+(renshu_sum));
                    ((NormalHolder) holder).reward_num.setText("总奖励金："+articles.get(position).getChallenge_money());
                    ((NormalHolder) holder).reward_num.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).yincang.setVisibility(View.GONE);
                    ((NormalHolder) holder).huode.setVisibility(View.GONE);

                }else {//已结束
                    ((NormalHolder) holder).yin_zhong.setVisibility(View.GONE);
                    //图片状态

                    ((NormalHolder) holder).baoming_status.setImageResource(R.mipmap.jieshu_152);
                    ((NormalHolder) holder).baoming_yincang.setVisibility(View.GONE);
                    //开始后显示的状态
                    ((NormalHolder) holder).start_yincang.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).suc_num.setText("0");
                    ((NormalHolder) holder).zhong_yincang.setVisibility(View.GONE);
                    ((NormalHolder) holder).end_yincang.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).xiangqing.setVisibility(View.GONE);
                    //进行中后面的内容
                    ((NormalHolder) holder).yincangzhong.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).tro_money.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).tro_money.setText("0飞币");
                    ((NormalHolder) holder).join_huodong.setVisibility(View.VISIBLE);
                    ((NormalHolder) holder).yincang.setVisibility(View.GONE);
                    //备选
                    ((NormalHolder) holder).huode.setVisibility(View.GONE);
                }

            }
        }else{//脚布局
            ((FootHolder)holder).tips.setVisibility(View.VISIBLE);
            // The footer text is set only when fadeTips is true. Otherwise the text is left as it
            // already is and only visibility is set.
            if (fadeTips){
                ((FootHolder)holder).tips.setText("——我也是有底线的——");
            }
        }

    }
    // 按逗号拆分字符串，最后一段去掉首尾空白
    private static List<String> subStringList(String str) {
        // Splits on every comma. After each cut the remainder is trimmed, so a piece loses its
        // leading spaces but keeps trailing ones, and only the last piece is fully trimmed. For
        // example, "a, b ,c" gives "a", "b " and "c". A string with no comma, including an empty
        // one, gives a one-element list, so get(0) in the caller always has an element.
        List<String> strList=new ArrayList<String>();
        int i = str.indexOf(",");
        while (i!=-1) {
            strList.add(str.substring(0, i));
            str=str.substring(i+1).toString().trim();
            i = str.indexOf(",");
        }
        strList.add(str.toString().trim());
        return strList;
    }
    @Override
    public int getItemCount() {
        // One row per article plus the footer, plus one more when a header is set. Three articles
        // with a header gives 5.
        if( mHeaderView == null){
            return articles.size() + 1 ;//有脚布局+1
        }else{
            return articles.size() + 2 ;
        }
    }

    /**
     * Reports whether the footer shows the end-of-list message.
     */
    public boolean isFadeTips() {
        return fadeTips;
    }

    /**
     * Takes effect when the footer is next bound. The footer row must be refreshed for the change
     * to appear.
     */
    public void setFadeTips(boolean fadeTips) {
        this.fadeTips = fadeTips;
    }

    /**
     * 获取数据的类型内容布局
     * 如果要是当前位置等于最后一个索引 说明是脚, 在这个位置返回脚类型
     * 有头布局时位置0返回头类型
     * @param position 当前位置
     * @return 当前位置的内容类型, normalType = 0  内容  、  footType = 1 脚  、  headType = 2 头
     */
    @Override
    public int getItemViewType(int position) {
        // Without a header, the last index is the footer and every other index is content. With 3
        // articles the count is 4: positions 0 to 2 are content and 3 is the footer.
        if( mHeaderView == null){
            if( position == getItemCount() - 1 ){//因为0开始，全部的数量减一
                return footType ;//等于最后一个索引，所以是脚布局
            }else{
                return normalType ;
            }
        }else{
            // With a header, position 0 is checked first. With 3 articles the count is 5: 0 is the
            // header, 1 to 3 are content, and 4 is the footer. With no articles, 0 is the header
            // and 1 is the footer.
            if (position ==0){
                return headType;
            }
            if( position == getItemCount() - 1 ){//因为0开始，全部的数量减一
                return footType ;//等于最后一个索引，所以是脚布局
            }else{
                return normalType ;
            }
        }
    }

//    自定义holder 用于内容
    class NormalHolder extends RecyclerView.ViewHolder{
        /**
         * Every view the bind step touches is looked up once when the holder is created, not on
         * each bind.
         */
        private ImageView img1;
        private ImageView img2;
        private ImageView img3;
        private TextView daoji_time;
        private TextView suc_num;
        private TextView zhong_yincang;
        private TextView end_yincang;
        private LinearLayout LL;
        private ImageView tiaozhan_photo;//头像
        private TextView saishi_name;
        private TextView jiangli;
        private LinearLayout start_yincang;
        private LinearLayout baoming_yincang;
        private LinearLayout xiangqing;
        private TextView time;
        private TextView join_num;
        private TextView reward_num;
        private LinearLayout yincangzhong;
        private TextView tro;
        private TextView tro1;
        private LinearLayout yin_zhong;
        private LinearLayout join_huodong;
        private TextView tro_money;
        private LinearLayout yincang;
        private LinearLayout huode;
        private TextView shouyi_detail;
        private ImageView baoming_status;//报名状态

        /**
         * Each id must exist in the content row layout, or the field stays null and the bind step
         * fails when it uses it.
         */
        public NormalHolder(View convertView){
            super( convertView);
            img1 = (ImageView) convertView.findViewById(R.id.img1);
            img2 = (ImageView) convertView.findViewById(R.id.img2);
            img3 = (ImageView) convertView.findViewById(R.id.img3);
            daoji_time = (TextView) convertView.findViewById(R.id.daoji_time);
            suc_num = (TextView) convertView.findViewById(R.id.suc_num);
            zhong_yincang = (TextView) convertView.findViewById(R.id.zhong_yincang);
            end_yincang = (TextView) convertView.findViewById(R.id.end_yincang);
            saishi_name = (TextView) convertView.findViewById(R.id.saishi_name);
            jiangli = (TextView) convertView.findViewById(R.id.jiangli);
            time = (TextView) convertView.findViewById(R.id.time);
            LL = (LinearLayout) convertView.findViewById(R.id.LL);
            tro = (TextView) convertView.findViewById(R.id.tro);
            tro1 = (TextView) convertView.findViewById(R.id.tro1);
            tro_money = (TextView) convertView.findViewById(R.id.tro_money);
            shouyi_detail = (TextView) convertView.findViewById(R.id.shouyi_detail);
            join_num = (TextView) convertView.findViewById(R.id.join_num);
            reward_num = (TextView) convertView.findViewById(R.id.reward_num);
            tiaozhan_photo = (ImageView) convertView.findViewById(R.id.tiaozhan_photo);
            baoming_status = (ImageView) convertView.findViewById(R.id.baoming_status);
            start_yincang = (LinearLayout) convertView.findViewById(R.id.start_yincang);
            baoming_yincang = (LinearLayout) convertView.findViewById(R.id.baoming_yincang);
            xiangqing = (LinearLayout) convertView.findViewById(R.id.xiangqing);
            yincangzhong = (LinearLayout) convertView.findViewById(R.id.yincangzhong);
            yin_zhong = (LinearLayout) convertView.findViewById(R.id.yin_zhong);
            join_huodong = (LinearLayout) convertView.findViewById(R.id.join_huodong);
            yincang = (LinearLayout) convertView.findViewById(R.id.yincang);
            huode = (LinearLayout) convertView.findViewById(R.id.huode);
        }
    }
    // 自定义holder 用于脚布局
    class FootHolder extends RecyclerView.ViewHolder{
        /**
         * The footer's message view, made visible on every footer bind.
         */
        private TextView tips ;
        public FootHolder(View itemView){
            super(itemView);
            tips = (TextView)itemView.findViewById(R.id.tips);
        }
    }
    /**
     * Wraps the shared header view. onBindViewHolder returns early for it, so nothing is looked up
     * or bound.
     */
    class HeadHolder extends RecyclerView.ViewHolder{
        private TextView tips ;
        public HeadHolder(View itemView){
            super(itemView);
        }
    }
}
