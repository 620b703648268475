/*
 * Shows four challenge entries as images in a list and gates entry to each by a status fetched
 * from the server. Each onResume starts a background request keyed by the current user id. The
 * result comes back as message 210 on requestHandler, which installs the list adapter and stores
 * the first record's success value in status. Both adapters pair the image at a position in
 * mlist_s1 with the activity class at the same index in mList_activity1. On a tap they read the
 * shared status to show a toast or start that activity. The lists and ListView are set up in
 * onActivityCreated, which runs before onResume starts the first request.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverB.uiface.Speed_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Target_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Task_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Time_challenge_01201B;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe :挑战页面
 */
public class HuodongTiaozhan_Fragment_01206 extends Fragment implements View.OnClickListener{

    @Nullable
    private RecyclerView recy_huodongtiaozhan;
    /**
     * Filled in onActivityCreated but given its adapter only when the status response arrives, so
     * it stays empty until then.
     */
    private ListView list_huodongtiaozhan;

    /**
     * Drawable resource ids; the image at index i is shown for the challenge whose activity class
     * sits at index i of mList_activity1.
     */
    private List<Integer> mlist_s1,mlist_s2;
    /**
     * Activity classes launched on tap, index-matched with mlist_s1, so both lists must keep the
     * same length and order.
     */
    private List<Class> mList_activity1,mList_activity2;

    // 挑战状态，由服务器返回
    private String status ="";


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType, "Fragment： ",
                                                                            "03");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_huodongtiaozhan_01206, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Order matters: bg01 pairs with Task_challenge, bg03 with Target, bg02 with Time and bg04
        // with Speed, since both adapters read the two lists by the same position.
        mlist_s1 = new ArrayList<Integer>();
        mlist_s1.add(R.mipmap.huodong_bg01);
        mlist_s1.add(R.mipmap.huodong_bg03);
        mlist_s1.add(R.mipmap.huodong_bg02);
        mlist_s1.add(R.mipmap.huodong_bg04);

        mList_activity1 = new ArrayList<Class>();
        mList_activity1.add(Task_challenge_01201B.class);//         任务挑战
        mList_activity1.add(Target_challenge_01201B.class);//       目标挑战
        mList_activity1.add(Time_challenge_01201B.class);//         时限挑战
        mList_activity1.add(Speed_challenge_01201B.class);//        速度挑战



        // Lookups go through the activity, so each finds the first view with that id anywhere in
        // the activity's hierarchy.
        recy_huodongtiaozhan=(RecyclerView) getActivity().findViewById(R.id.recy);
        list_huodongtiaozhan=(ListView) getActivity().findViewById(R.id.list_huodongtiaozhan);
    }

    /**
     * Created without an explicit Looper, so it handles messages on the thread that built the
     * fragment; the worker thread started in init posts here, and the adapter and toast calls run
     * on this handler's thread.
     */
    private Handler requestHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // 210 carries the status query result; any other code is ignored.
                case 210:
                    // The response can arrive after the fragment is detached, when getActivity
                    // returns null and no adapter or toast can be created.
                    if (getActivity() == null) {
                        return;
                    }

                    // The adapter is installed before the result is checked, so the four entries
                    // appear even when the response is null or empty; a new adapter replaces the
                    // old one on every response.
                    list_huodongtiaozhan.setAdapter(new Adapter_huodongTiaozhan(getActivity(),mlist_s1,mList_activity1));

                    ArrayList<Editdata_updateNickname> list_tiaozhan= (ArrayList<Editdata_updateNickname>) msg.obj;
                    // A null result only shows a toast and leaves status as it was, so taps keep
                    // the previous gate; the initial empty string matches neither check and lets
                    // every tap through.
                    if (list_tiaozhan==null){
                        Toast.makeText(getActivity(),"暂时没有更多数据",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // An empty list sets the value that both click listeners answer with a refresh
                    // prompt.
                    if (list_tiaozhan.size()==0){
                        Log.e("ahuodong","没数据");
                        status="没数据";
                    }else {
                        // Only the first record decides the gate: 不可进入 blocks taps, and any value
                        // other than that or 没数据 lets them start the activity.
                        status=list_tiaozhan.get(0).getSuccess();
                        Log.e("ahuodong","" +status);
                    }
                    break;

                default:
            }
        }

    };


    /**
     * Runs the search_zhuangtai request with the current user id on a new thread each call; the
     * result returns through requestHandler, not from this method.
     */
    public void init() {
        String   GET_NEXT="search_zhuangtai";
        String[] paramValue = new String[] {
                Util.userid};
        UsersThread_01152 usersThreadA=new UsersThread_01152( GET_NEXT, paramValue,requestHandler);
        Thread myThread1 = new Thread(usersThreadA.runnable);
        myThread1.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-queries on every resume, so returning from a challenge activity refreshes status and
        // the adapter.
        init();
    }

    /**
     * Empty; taps on challenge images are handled by the listeners set in the adapters.
     */
    @Override
    public void onClick(View v) {
    }


    /**
     * RecyclerView adapter over the same image and activity lists, with the same status gate on
     * taps.
     */
    public class NearSayActAdapterceshi extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int normalType = 0; // 第一种ViewType，正常的item
        private int footType = 1; // 第二种ViewType，底部刷新提示
        private Context context;
        private List<Integer> mlist;
        private List<Class> mList_activity;
        /**
         * width is the screen width less 30 dp; heightone is the measured height of a 15 dp sample
         * text laid out within that width.
         */
        private int width, heightone;

        public NearSayActAdapterceshi(Context context, List<Integer> mlist,List<Class> mList_activity) {

            this.context = context;
            this.mlist = mlist;
            this.mList_activity = mList_activity;
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth(); // 得到宽度
            // Example: on a 1080 px wide screen at density 3, dip2px(30) gives 90, so width
            // becomes 990.
            this.width = width - dip2px(30);

            heightone = measureTextViewHeight("你好", 15, this.width);

        }

        private int dip2px(float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 rounds to nearest instead of truncating: at density 2.625, 30 dp is 78.75
            // + 0.5 = 79.25, giving 79.
            return (int) (dpValue * scale + 0.5f);
        }

        /**
         * 计算TextView的高度
         *
         * @param text
         *            文本
         * @param textSize
         *            字大小
         * @param deviceWidth
         *            显示屏宽度
         */
        private int measureTextViewHeight(String text, int textSize,
                                          int deviceWidth) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            // AT_MOST lets the text wrap within deviceWidth, and an UNSPECIFIED height lets the
            // view report however tall the wrapped text needs to be.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth,
                    View.MeasureSpec.AT_MOST);
            int heightmeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthMeasureSpec, heightmeasureSpec);
            int textViewHeight = textView.getMeasuredHeight();
            return textViewHeight;
        }

        class FootHolder extends RecyclerView.ViewHolder {

            private ImageView imageView;

            public FootHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView
                        .findViewById(R.id.img_item_huodong);

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Every view type gets a FootHolder, which is why the cast in onBindViewHolder holds
            // for both types.
            return new FootHolder(LayoutInflater.from(context).inflate(
                    R.layout.item_huodong_tiaozhan, null));

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                     final int position) {

            ((FootHolder) holder).imageView.setImageResource(mlist.get(position));

            ((FootHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The gate reads the fragment's shared status at tap time, not at bind time,
                    // so a later response changes the behaviour of rows already shown.
                    if(status.equals("没数据")){
                        Toast.makeText(getActivity(),"请刷新页面后重试",Toast.LENGTH_SHORT).show();
                        return ;
                    }
                    else if( status.equals("不可进入")){
                        Toast.makeText(getActivity(),"挑战正在进行中",Toast.LENGTH_SHORT).show();
                        return ;
                    }
                    // The captured position indexes mList_activity, so it must be in range of that
                    // list as well as of the image list.
                    startActivity(new Intent(getActivity(),mList_activity.get(position)));

                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts the fragment's mlist_s1, not the list passed to the constructor.
            return mlist_s1.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position gets footType: with four images, position 3 returns 1 and
            // positions 0 to 2 return 0.
            if (position == (getItemCount() - 1)) {
                return footType;
            } else {
                return normalType;
            }
        }


    }



    /**
     * ListView adapter the fragment installs on each status response; getItem returns the image
     * resource id at a position.
     */
    public class Adapter_huodongTiaozhan extends BaseAdapter {

        private Context context;
        private List<Integer> mlist;
        private List<Class> mList_activity;

        public Adapter_huodongTiaozhan(Context context, List<Integer> mlist,List<Class> mList_activity) {
            this.context = context;
            this.mlist = mlist;
            this.mList_activity = mList_activity;
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // A row is inflated only when there is nothing to recycle; its holder is kept as the
            // tag so a recycled row skips findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_huodong_tiaozhan, null);


                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img_item_huodong);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            viewHolder.imageView.setImageResource(mlist.get(position));

            // The listener is reset on every bind because a recycled row may have served another
            // position; the captured position picks the activity class.
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(status.equals("没数据")){
                        Toast.makeText(getActivity(),"请刷新页面后重试",Toast.LENGTH_SHORT).show();
                        return ;
                    }
                    else if( status.equals("不可进入")){
                        Toast.makeText(getActivity(),"挑战正在进行中,请前往跑步页面继续挑战",Toast.LENGTH_SHORT).show();
                        return ;
                    }
                    startActivity(new Intent(getActivity(),mList_activity.get(position)));

                }
            });
            return convertView;
        }

        class ViewHolder {
            private ImageView imageView;
        }

    }



}
