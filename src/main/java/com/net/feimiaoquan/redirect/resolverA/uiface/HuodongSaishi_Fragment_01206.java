/*
 * Lists events in a ListView. onCreateView binds the views and onActivityCreated starts a
 * background request. The handler receives the event list as message 201 and attaches
 * SaishiAdapter, which binds each row's name, time range, sign-up count and state, with a
 * background chosen by state. NearSayActAdapterceshi binds the same row layout and fields for a
 * RecyclerView, and its constructor also measures the screen width and a line of text.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Shouyehuodong_saishi_lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;

import java.util.ArrayList;
import java.util.List;

public class HuodongSaishi_Fragment_01206 extends Fragment {



    RecyclerView recy_huodongtiaozhan;
    private ListView list_huodongtiaozhan;
    private GridLayoutManager mLayoutManager;
    List<Shouyehuodong_saishi_lvdate_01206> mListDate;
    List<Shouyehuodong_saishi_lvdate_01206> mListDate1;
    List<Shouyehuodong_saishi_lvdate_01206> mListDate2;


    /**
     * Bound to the looper of the thread that builds the fragment. Only what == 201 is handled, and
     * obj is cast to the event list.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what==201){
                // The cast and the adapter setup sit inside the try, so an exception thrown there
                // shows a short server-error toast instead of ending the app.
                try {

                    mListDate = (List<Shouyehuodong_saishi_lvdate_01206>) msg.obj;

                    mListDate1=new ArrayList<>();
                    mListDate2=new ArrayList<>();

                SaishiAdapter saishiAdapter=new SaishiAdapter(getActivity(),mListDate);
                list_huodongtiaozhan.setAdapter(saishiAdapter);

                }catch (Exception e){

                    Toast.makeText(getActivity(),"服务器错误",Toast.LENGTH_SHORT).show();
                }


            }

        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType, "Fragment： ", "03");
        // Inflated against the container with attachToRoot false, so the layout's own params are
        // kept and the fragment manager does the attaching.
        View view = inflater.inflate(R.layout.fragment_huodongsaishi_01206, container, false);
        recy_huodongtiaozhan = (RecyclerView) view.findViewById(R.id.recy_huodongtiaozhan);
        list_huodongtiaozhan = (ListView) view.findViewById(R.id.list_huodongtiaozhan);


        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so list_huodongtiaozhan is already bound when the reply reaches
        // the handler. The only parameter is the current user id.
        String mode = "huodong_runtearm";
        String[] params = {Util.userid};
        UsersThread_01206_1 b = new UsersThread_01206_1(mode, params, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }

    /**
     * Stored as a row's tag so that recycled rows skip findViewById. bg is looked up but initView
     * never writes to it.
     */
    class ViewHolder {
        RelativeLayout bg;
        TextView title;
        TextView time;
        TextView renshu;
        TextView zhuangtai;
        LinearLayout zhuangtai_bg;
    }

    /**
     * ListView adapter over the list it is given. Item ids are the positions, and every row uses
     * the same layout.
     */
    class SaishiAdapter extends BaseAdapter {
        List<Shouyehuodong_saishi_lvdate_01206> listData;
        Context context;

        public SaishiAdapter(Context context, List<Shouyehuodong_saishi_lvdate_01206> listData) {
            this.context = context;
            this.listData = listData;
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("WrongViewCast")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //复用
            if (convertView == null) {
                // A new row inflates the layout, fills a holder and stores it as the tag, while a
                // recycled row reads that holder back. Both paths then bind the position through
                // initView.
                ViewHolder viewHoder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_shouyehuodong_saishi_01206, null);

                viewHoder.bg = (RelativeLayout) convertView.findViewById(R.id.re_shouyehuodongsaishi_bg);
                viewHoder.title = (TextView) convertView.findViewById(R.id.tv_shouyehuodongsaishi_title);
                viewHoder.time = (TextView) convertView.findViewById(R.id.tv_shouyehuodongsaishi_time);
                viewHoder.renshu = (TextView) convertView.findViewById(R.id.tv_shouyehuodongsaishi_renshu);
                viewHoder.zhuangtai = (TextView) convertView.findViewById(R.id.tv_shouyehuodongsaishi_baoming);
                viewHoder.zhuangtai_bg = (LinearLayout) convertView.findViewById(R.id.linear_shouyehuodongsaishi_bg);

                initView(viewHoder, position);

                convertView.setTag(viewHoder);

            } else {
                ViewHolder viewHoder = (ViewHolder) convertView.getTag();
                initView(viewHoder, position);

            }
            return convertView;
        }

        private void initView(ViewHolder viewHolder, int i) {

            // The state picks the badge background: 已结束 gives saishi_bg01, 未进行 gives saishi_bg03
            // and 进行中 gives saishi_bg02. Any other state sets only the text, so a recycled row
            // keeps the background it had before.
            String state = listData.get(i).getState();
            if (state.equals("已结束")) {
                viewHolder.zhuangtai.setText(listData.get(i).getState());
                viewHolder.zhuangtai_bg.setBackgroundResource(R.mipmap.saishi_bg01);
            } else if (state.equals("未进行")) {
                viewHolder.zhuangtai.setText(listData.get(i).getState());
                viewHolder.zhuangtai_bg.setBackgroundResource(R.mipmap.saishi_bg03);
            } else if (state.equals("进行中")) {
                viewHolder.zhuangtai.setText(listData.get(i).getState());
                viewHolder.zhuangtai_bg.setBackgroundResource(R.mipmap.saishi_bg02);

            }
            viewHolder.title.setText(listData.get(i).getCompetitionName());
            // The start and end times are appended straight after the label, one after the other,
            // in that order.
            viewHolder.time.setText("活动时间：" + listData.get(i).getStartTime() + listData.get(i).getEndTime());
            // The sign-up count is followed by 人报名; for example, 12 becomes "12人报名".
            viewHolder.renshu.setText(listData.get(i).getApplyNum() + "人报名");
            viewHolder.zhuangtai.setText(listData.get(i).getState());
        }
    }


    /**
     * RecyclerView adapter binding the same row layout and fields as SaishiAdapter. It also marks
     * the last position with a separate view type and measures one line of text against the usable
     * screen width.
     */
    public class NearSayActAdapterceshi extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {

        private Context context;
        List<Shouyehuodong_saishi_lvdate_01206> list;



        /**
         * Height in px of one line of 15dp text at the usable width; it is set in the constructor.
         */
        private int heightone;
        // 布局的类型
        private int normalType = 0; // 第一种ViewType，正常的cell
        private int footType = 1; // 第二种ViewType，底部的cell
        private int width;


        public NearSayActAdapterceshi(final Context context, List<Shouyehuodong_saishi_lvdate_01206> list)
        {

            this.context = context;
            this.list = list;

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width1 = wm.getDefaultDisplay().getWidth();
            // The usable width is the display width minus 30dp converted to px. For example, a
            // 1080 px screen at density 3.0 gives 1080 - 90 = 990.
            width=width1-dip2px(30);
            heightone=measureTextViewHeight("你好",15,width);

        }

        // dp 转 px
        private int dip2px(float dpValue) {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest pixel: 30dp at density 2.75 is
            // 82.5, plus 0.5 is 83.0, which becomes 83.
            return (int) (dpValue * scale + 0.5f);
        }


        // 测量文字在给定宽度下的显示高度
        private int measureTextViewHeight(String text, int textSize, int deviceWidth)
        {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            // AT_MOST lets the text wrap within deviceWidth, and the UNSPECIFIED height lets it
            // grow as tall as the wrapped lines need. The measured height is therefore the text's
            // natural height.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthMeasureSpec, heightMeasureSpec);
            return textView.getMeasuredHeight();
        }

        // 创建ViewHolder，返回每一项的布局
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {

            // Every holder is a FootHolder over the event row layout, whatever the viewType.
            return (RecyclerView.ViewHolder) new NearSayActAdapterceshi.FootHolder(LayoutInflater.from(context).inflate(R.layout.item_shouyehuodong_saishi_01206, null));
        }


        // 绑定ViewHolder，对每一项进行赋值
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
        {
            // The cast holds because onCreateViewHolder only ever creates FootHolder instances.
            NearSayActAdapterceshi.FootHolder footHolder = (NearSayActAdapterceshi.FootHolder) holder;
            initView(footHolder,position);

        }

        private void initView(NearSayActAdapterceshi.FootHolder viewHolder,int i) {

            // Same state-to-background mapping as SaishiAdapter.initView; an unknown state leaves
            // a reused holder's background as it was.
            String state = list.get(i).getState();
            if (state.equals("已结束")){
                viewHolder.zhuangtai.setText(list.get(i).getState());
                viewHolder.zhuangtai_bg.setBackgroundResource(R.mipmap.saishi_bg01);
            }else if (state.equals("未进行")) {
                viewHolder.zhuangtai.setText(list.get(i).getState());
                viewHolder.zhuangtai_bg.setBackgroundResource(R.mipmap.saishi_bg03);
            }else if (state.equals("进行中")) {
                viewHolder.zhuangtai.setText(list.get(i).getState());
                viewHolder.zhuangtai_bg.setBackgroundResource(R.mipmap.saishi_bg02);

            }
            viewHolder.title.setText(list.get(i).getCompetitionName());
            viewHolder.time.setText("活动时间："+list.get(i).getStartTime()+list.get(i).getEndTime());
            viewHolder.renshu.setText(list.get(i).getApplyNum()+"人报名");
            viewHolder.zhuangtai.setText(list.get(i).getState());
        }
        @Override
        public int getItemCount()
        {
            return list.size();
        }
        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public int getItemViewType(int position)
        {
            // Only the last position reports footType (1), and all others report normalType (0).
            // For example, with 5 items position 4 is the footer; an empty list asks for no
            // positions.
            if (position == getItemCount() - 1)
            {
                return footType;
            } else
            {
                return normalType;
            }
        }


        /**
         * Looks up the six row views once, when the holder is created, so binding only sets text
         * and backgrounds.
         */
        class FootHolder extends RecyclerView.ViewHolder
        {


            RelativeLayout bg;
            TextView title;
            TextView time;
            TextView renshu;
            TextView zhuangtai;
            LinearLayout zhuangtai_bg;


            public FootHolder(View itemView){
                super(itemView);

                bg=(RelativeLayout) itemView.findViewById(R.id.re_shouyehuodongsaishi_bg);
                title=(TextView) itemView.findViewById(R.id.tv_shouyehuodongsaishi_title);
                time=(TextView) itemView.findViewById(R.id.tv_shouyehuodongsaishi_time);
                renshu=(TextView) itemView.findViewById(R.id.tv_shouyehuodongsaishi_renshu);
                zhuangtai=(TextView) itemView.findViewById(R.id.tv_shouyehuodongsaishi_baoming);
                zhuangtai_bg=(LinearLayout) itemView.findViewById(R.id.linear_shouyehuodongsaishi_bg);



            }


        }


    }

}
