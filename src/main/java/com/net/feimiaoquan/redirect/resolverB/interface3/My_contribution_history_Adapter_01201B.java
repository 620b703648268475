/*
 * Shows a contribution history in a ListView: each row has a type label, a time and the points
 * gained with a plus sign in front. Rows reuse a holder kept in the view's tag. getView picks the
 * label from the record's type string, then fills the same time and points fields in every case.
 * Logging through LogDetect marks construction and the start and end of each bind.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.getset.my_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverC.interface4.LogDetect;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class My_contribution_history_Adapter_01201B extends BaseAdapter {

        private Context context;
        private ListView listview;
        private Activity activity;
        private List<my_challenge_01201B> articles;
        private DisplayImageOptions options;
        protected Handler requesetHandler;
        /**
         * Holds the holder of the row bound last; getView sets it before reading it.
         */
        private HolderView holderView = null;
        ArrayList<my_challenge_01201B> list = new ArrayList<my_challenge_01201B>();

        /**
         * Stores the list view, activity and Handler alongside the records; getView reads only the
         * context and the records.
         */
        public My_contribution_history_Adapter_01201B(Context context, ListView mlistview,
                                                      Activity mactivity, List<my_challenge_01201B> articles,
                                                      Handler requestHandler) {
            LogDetect.send(LogDetect.DataType.specialType, "My_contribution_history_Adapter_01201B: " , "My_contribution_history_Adapter_01201B()");
            this.context = context;
            this.activity = mactivity;
            this.listview = mlistview;
            this.articles = articles;
            this.requesetHandler = requestHandler;
            options = new DisplayImageOptions.Builder().cacheInMemory(true)
                    .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        }

        @Override
        public int getCount() {
            // articles must not be null, because its size is read directly.
            return articles.size();
        }

        @Override
        public Object getItem(int position) {
            return articles.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so it does not stay with a record if the list is
            // reordered.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // On first use of a row view, inflate it, look up the three fields once and store them
            // in the tag.
            if (convertView == null) {

                holderView = new HolderView();
                convertView = LayoutInflater.from(context).inflate(R.layout.my_contributions_historic_records_01201, null);

                holderView.devotetype = (TextView) convertView.findViewById(R.id.devotetype);
                // The time field is found through the ucrop library's R class, not the app's.
                holderView.time = (TextView) convertView.findViewById(com.yalantis.ucrop.R.id.time);
                holderView.plus = (TextView) convertView.findViewById(R.id.plus);

                convertView.setTag(holderView);
            } else {
                // A reused view whose tag is a HolderView gives back its stored fields.
                if (convertView.getTag() instanceof HolderView) {
                    holderView = (HolderView) convertView.getTag();
                }
            }
            LogDetect.send(LogDetect.DataType.specialType, "My_contribution_history_Adapter_01201B: " , "适配器加载数据1");
            // Types are matched as exact strings. The three weekly-ranking types get new labels
            // that name the team's weekly distance rank; the others are shown as sent. A type
            // matching none is shown as sent as well.
            if("每日打卡".equals(articles.get(position).getType())){

                // The label equals the type here, as in the "报名活动", "完成活动" and "发布活动" branches, so
                // these rows look the same as if they had fallen to the final else.
                holderView.devotetype.setText("每日打卡");
                holderView.time.setText(articles.get(position).getTime());
                // Points are joined after a plus sign: a num of 10 shows "+10".
                holderView.plus.setText("+"+articles.get(position).getNum());

            }else if("报名活动".equals(articles.get(position).getType())){

                holderView.devotetype.setText("报名活动");
                holderView.time.setText(articles.get(position).getTime());
                holderView.plus.setText("+"+articles.get(position).getNum());

            }else if("周跑量排名第一".equals(articles.get(position).getType())){

                // Example: a record of type "周跑量排名第一" with num 30 shows "运动团周跑量第1名" and "+30".
                holderView.devotetype.setText("运动团周跑量第1名");
                holderView.time.setText(articles.get(position).getTime());
                holderView.plus.setText("+"+articles.get(position).getNum());

            }else if("周跑量排名第二".equals(articles.get(position).getType())){

                holderView.devotetype.setText("运动团周跑量第2名");
                holderView.time.setText(articles.get(position).getTime());
                holderView.plus.setText("+"+articles.get(position).getNum());

            }else if("周跑量排名第三".equals(articles.get(position).getType())){

                holderView.devotetype.setText("运动团周跑量第3名");
                holderView.time.setText(articles.get(position).getTime());
                holderView.plus.setText("+"+articles.get(position).getNum());

            }else if("完成活动".equals(articles.get(position).getType())){

                holderView.devotetype.setText("完成活动");
                holderView.time.setText(articles.get(position).getTime());
                holderView.plus.setText("+"+articles.get(position).getNum());

            }else if("发布活动".equals(articles.get(position).getType())){

                holderView.devotetype.setText("发布活动");
                holderView.time.setText(articles.get(position).getTime());
                holderView.plus.setText("+"+articles.get(position).getNum());
            }else{

                // Each string literal is the receiver of equals, so a null type matches no branch
                // without a NullPointerException and ends up here.
                holderView.devotetype.setText(articles.get(position).getType());
                holderView.time.setText(articles.get(position).getTime());
                holderView.plus.setText("+"+articles.get(position).getNum());
            }
            // Logged after every field is set, pairing with the log before the branches.
            LogDetect.send(LogDetect.DataType.specialType, "My_contribution_history_Adapter_01201B: " , "适配器加载数据2");
            return convertView;
        }

        /**
         * Caches the three text fields of one row.
         */
        class HolderView {
            private TextView devotetype;
            private TextView time;
            private TextView plus;
        }
    }
