/*
 * Binds a list of running-feed posts into list rows, each showing an avatar, nickname, time,
 * rich-text content, photos, run stats and like and comment counters. getView inflates a row or
 * reuses one from its tag, then hands the holder to initViewOperItem1. That method fills every
 * view and attaches click listeners that open the post detail, run record, profile and image pager
 * screens, or a report dialog. A like click changes the shared bean and the counter at once, then
 * fangwenHttp sends the request on a worker thread that reports back to handler. The nested
 * MyAdapter fills the two photo grids, and tupian and tupian2 size its cells from the screen
 * width.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_paoyoudongtai;
import com.net.feimiaoquan.redirect.resolverA.interface4.WeiBoContentTextUtil_01198;
import com.net.feimiaoquan.redirect.resolverA.uiface.ImagePagerActivity;
import com.net.feimiaoquan.redirect.resolverA.uiface.Jilvxiangqing_Activity_01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Running_friend_dynamic_details_01198;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the caller's list by reference, so like state and like counts written into these beans are
 * visible to whoever owns the list.
 */
public class Adapter_paoyoudongtai extends BaseAdapter {

    private Context context = null;
    private ArrayList<Bean_paoyoudongtai> listItem = null;
    /**
     * Holds the holder of the row most recently bound by getView and is overwritten on every call;
     * the listeners in initViewOperItem1 capture that method's own holder parameter, not this
     * field.
     */
    ViewHolder1 viewHolder1;
    private LayoutInflater mLayoutInflater;

    public Adapter_paoyoudongtai(Context context, ArrayList<Bean_paoyoudongtai> listItem) {
        this.context = context;
        this.listItem = listItem;
        this.mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listItem.size();
    }

    @Override
    public Object getItem(int position) {
        return listItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (convertView == null) {
            /*
             * 动态创建listview_item的布局
             */
            viewHolder1 = new ViewHolder1();
            convertView = mLayoutInflater.inflate(R.layout.item_shouyefaxian_1_01196, null);
            viewHolder1.img_shouyefaxian_item = (ImageView) convertView.findViewById(R.id.img_shouyefaxian_item);
            viewHolder1.content = (TextView) convertView.findViewById(R.id.tv_faxian_content);
            viewHolder1.nikename = (TextView) convertView.findViewById(R.id.tv_faxian_nikename);
            viewHolder1.time = (TextView) convertView.findViewById(R.id.tv_faxian_time);
            viewHolder1.phono = (ImageView) convertView.findViewById(R.id.img_faxian_image);
            viewHolder1.user_phono = (ImageView) convertView.findViewById(R.id.image_faxian_touxiang);
            viewHolder1.phono2 = (MyGridView) convertView.findViewById(R.id.gv_faxian_gv);
            viewHolder1.phono3 = (MyGridView) convertView.findViewById(R.id.gv_faxian_gv2);
            viewHolder1.zan_tv = (TextView) convertView.findViewById(R.id.tv_shouyefaxianitem_zan);
            viewHolder1.pinglun_tv = (TextView) convertView.findViewById(R.id.tv_shouyefaxianitem_pinglun);
            viewHolder1.gengduo = (ImageView) convertView.findViewById(R.id.img_faxian_shezhi);
            viewHolder1.zan_linear = (LinearLayout) convertView.findViewById(R.id.linear_faxian_zan);
            viewHolder1.zan_img = (ImageView) convertView.findViewById(R.id.img_faxian_zan);
            viewHolder1.linea_sudu = (LinearLayout) convertView.findViewById(R.id.linea_sudu);
            viewHolder1.tv_mileageSpeed = (TextView) convertView.findViewById(R.id.tv_mileagedpeed);
            viewHolder1.tv_RunTime = (TextView) convertView.findViewById(R.id.tv_RunTime);
            viewHolder1.linear_faxian_huati = (LinearLayout) convertView.findViewById(R.id.linear_faxian_huati);
            viewHolder1.tv_faxian_zhankaiyincang = (TextView) convertView.findViewById(R.id.tv_faxian_zhankaiyincang);
            viewHolder1.linear_faxian_pinglun = (LinearLayout) convertView.findViewById(R.id.linear_faxian_pinglun);
            // 进行赋值
            initViewOperItem1(viewHolder1, position);
            // Storing the holder as the tag lets a recycled row skip every findViewById lookup in
            // the else branch below.
            convertView.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder1) convertView.getTag();
            // A recycled row is rebound in full: every listener is replaced and each visibility is
            // set again, so nothing from the row's previous post survives.
            initViewOperItem1(viewHolder1, position);
        }
        return convertView;

    }

    /**
     * ITEM1的赋值操作
     *
     * @param viewHolder1
     * @param position
     */
    void initViewOperItem1(final ViewHolder1 viewHolder1, final int position) {

        // Scales a downloaded single photo to at least the screen width minus 50 px while keeping
        // its aspect ratio. For example, a 1080 px wide screen gives a width of 1030, and a
        // 500x250 source becomes 1030x515. The ImageView's own width is used only when it is wider
        // than that.
        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                int targetWidth = viewHolder1.phono.getWidth();
                // A zero-width source returns unchanged before any height-to-width ratio is
                // computed from it.
                if (source.getWidth() == 0) {
                    return source;
                }


                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                int width = dm.widthPixels - 50;
                if (targetWidth < width) {
                    targetWidth = width;
                }

                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                Log.e("image", source.getWidth() + "----");
                int targetHeight = (int) (targetWidth * aspectRatio);
                // A very wide, short image can round to a height of 0; createScaledBitmap rejects
                // zero sizes, so the source is returned unscaled instead.
                if (targetHeight != 0 && targetWidth != 0) {
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    if (result != source) {
                        // Same bitmap is returned if sizes are the same
                        source.recycle();
                    }
                    return result;
                } else {
                    return source;
                }
            }

            @Override
            public String key() {
                // Picasso adds this key to its cache key. It is a constant, so every image
                // transformed here shares one suffix whatever the target width.
                return "transformation" + " desiredWidth";
            }
        };


        // The photo field is a comma-separated list of names or URLs, and its count picks the
        // layout. More than two uses the grid with third-width cells (layoutType 1), exactly two
        // uses the grid with half-width cells (layoutType 0), and one uses the single scaled
        // image. subStringList never returns an empty list, so one branch always runs and resets
        // all three visibilities.
        String photos = listItem.get(position).getPhoto().toString();
        List<String> list_s = subStringList(photos);
        if (list_s.size() > 2) {

            viewHolder1.phono.setVisibility(View.GONE);
            viewHolder1.phono3.setVisibility(View.GONE);
            viewHolder1.phono2.setVisibility(View.VISIBLE);
            viewHolder1.phono2.setAdapter(new MyAdapter(context, list_s, 1));


        } else if (list_s.size() == 2) {

            viewHolder1.phono.setVisibility(View.GONE);
            viewHolder1.phono2.setVisibility(View.GONE);
            viewHolder1.phono3.setVisibility(View.VISIBLE);
            viewHolder1.phono3.setAdapter(new MyAdapter(context, list_s, 0));


        } else if (list_s.size() == 1) {
            viewHolder1.phono.setVisibility(View.VISIBLE);
            viewHolder1.phono2.setVisibility(View.GONE);
            viewHolder1.phono3.setVisibility(View.GONE);

            try {
                // A value that contains http is loaded as it is; any other value is appended to
                // the fixed server image path. The whole photo field is used here, not the list
                // entry.
                if (listItem.get(position).getPhoto().toString().contains("http")) {
                    Picasso.with(context).load(listItem.get(position).getPhoto().toString()).transform(transformation).error(R.mipmap.ic_default3).into(viewHolder1.phono);
                } else {
                    Picasso.with(context).load("http://203.0.113.10:8090/img/imgheadpic/" + listItem.get(position).getPhoto().toString()).transform(transformation).error(R.mipmap.ic_default3).into(viewHolder1.phono);
                }
            } catch (Exception e) {

            }
        }


        String mileage = listItem.get(position).getMileage().toString();
        String speed = listItem.get(position).getSpeed().toString();
        String run_time = listItem.get(position).getRunTime().toString();
        // Builds one line from mileage in km and pace, and another from the run duration; the text
        // is used exactly as the bean holds it.
        viewHolder1.tv_mileageSpeed.setText("跑了" + mileage + "KM," + "配速" + speed);
        viewHolder1.tv_RunTime.setText("用时" + run_time);


        // Opens the post detail screen with every field of the bean as an extra. Fields are read
        // at click time, so a like toggled after binding is passed on.
        viewHolder1.linear_faxian_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Running_friend_dynamic_details_01198.class);
                intent.putExtra("say_art_id", listItem.get(position).getId());
                intent.putExtra("type", listItem.get(position).getType());
                intent.putExtra("user_photo", listItem.get(position).getUserPhoto());
                intent.putExtra("nickname", listItem.get(position).getNickname());
                intent.putExtra("time", listItem.get(position).getTime());
                intent.putExtra("photo", listItem.get(position).getPhoto());
                intent.putExtra("run_id", listItem.get(position).getRunId());
                intent.putExtra("mileage", listItem.get(position).getMileage());
                intent.putExtra("speed", listItem.get(position).getSpeed());
                intent.putExtra("run_time", listItem.get(position).getRunTime());
                intent.putExtra("comments_number", listItem.get(position).getCommentsNumber());
                intent.putExtra("like_number", listItem.get(position).getLikeNumber());
                intent.putExtra("site", listItem.get(position).getSite());
                intent.putExtra("user_id", listItem.get(position).getUserId());
                intent.putExtra("is_like", listItem.get(position).getIsLike());
                intent.putExtra("content", listItem.get(position).getContent());
                context.startActivity(intent);
            }
        });


        // A non-empty run id shows the stats strip and an empty one hides it; recycled rows rely
        // on the else branch to hide a strip left over from another post.
        if (!listItem.get(position).getRunId().equals("")) {
            viewHolder1.linea_sudu.setVisibility(View.VISIBLE);
        } else {
            viewHolder1.linea_sudu.setVisibility(View.GONE);
        }


        // Only the exact string yes counts as liked; any other value shows the unliked icon.
        if (listItem.get(position).getIsLike().equals("yes")) {
            viewHolder1.zan_img.setImageResource(R.mipmap.ico_feed_liked);
        } else {
            viewHolder1.zan_img.setImageResource(R.mipmap.ico_feed_like);
        }

        //赞
        viewHolder1.zan_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new count comes from the counter text on screen, not from the bean. For
                // example, showing 7 while liked, a click sets the counter and the bean to 6 and
                // is_like to no before the request goes out. Both directions send the same mode
                // string, and parseInt always gets a number because the counter was set from the
                // like number or 0 further down in this method.
                if (listItem.get(position).getIsLike().toString().equals("yes")) {
                    viewHolder1.zan_img.setImageResource(R.mipmap.ico_feed_like);
                    listItem.get(position).setIsLike("no");
                    int tv_zan_i = Integer.parseInt(viewHolder1.zan_tv.getText().toString().trim());
                    viewHolder1.zan_tv.setText(tv_zan_i - 1 + "");
                    listItem.get(position).setLikeNumber(tv_zan_i - 1 + "");
                    fangwenHttp("dianzan_runtearm", position);

                } else {
                    viewHolder1.zan_img.setImageResource(R.mipmap.ico_feed_liked);
                    listItem.get(position).setIsLike("yes");
                    int tv_zan_i = Integer.parseInt(viewHolder1.zan_tv.getText().toString().trim());
                    viewHolder1.zan_tv.setText(tv_zan_i + 1 + "");
                    listItem.get(position).setLikeNumber(tv_zan_i + 1 + "");
                    fangwenHttp("dianzan_runtearm", position);
                }
            }
        });


        // An empty nickname or time is shown as the literal text null, not left blank.
        if (listItem.get(position).getNickname().toString().equals("")) {
            viewHolder1.nikename.setText("null");
        } else {
            viewHolder1.nikename.setText(listItem.get(position).getNickname().toString());
        }
        if (listItem.get(position).getTime().toString().equals("")) {
            viewHolder1.time.setText("null");
        } else {
            viewHolder1.time.setText(listItem.get(position).getTime().toString());
        }
        // The helper receives the TextView and the poster's user id as well as the raw text, and
        // its result becomes the displayed text.
        viewHolder1.content.setText(WeiBoContentTextUtil_01198.getWeiBoContent(listItem.get(position).getContent().toString(),context,viewHolder1.content,listItem.get(position).getUserId()));
        //content有几行
        viewHolder1.content.post(new Runnable() {

            @Override
            public void run() {
                // Runs after a post so the line count is read once the TextView has laid out the
                // new text. More than four lines caps the text at four and shows the toggle;
                // otherwise the toggle is hidden.
                if (viewHolder1.content.getLineCount() > 4) {
                    viewHolder1.tv_faxian_zhankaiyincang.setVisibility(View.VISIBLE);
                    viewHolder1.content.setMaxLines(4);
                    viewHolder1.tv_faxian_zhankaiyincang.setText("全文");
                } else {
                    viewHolder1.tv_faxian_zhankaiyincang.setVisibility(View.GONE);
                    viewHolder1.tv_faxian_zhankaiyincang.setText("隐藏");
                }
            }
        });
        // A one-element array lets the anonymous listener change the value; 0 means collapsed and
        // 1 means expanded. It is created again on each bind, so the toggle logic of a recycled
        // row starts out collapsed.
        final int[] j = {0};//控制
        viewHolder1.tv_faxian_zhankaiyincang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click flips between the four-line cap and the full line count, and updates
                // the toggle's label to match.
                if (j[0] == 1) {
                    j[0] = 0;
                    viewHolder1.content.setMaxLines(4);
                    viewHolder1.tv_faxian_zhankaiyincang.setText("展开");
                } else if (j[0] == 0) {
                    int txtPart = viewHolder1.content.getLineCount();
                    j[0] = 1;
                    viewHolder1.content.setMaxLines(txtPart);
                    viewHolder1.tv_faxian_zhankaiyincang.setText("隐藏");
                }
            }
        });



        // The stats strip opens the run record screen, keyed by the poster's user id and the run
        // id.
        viewHolder1.linea_sudu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Jilvxiangqing_Activity_01206.class);
                intent.putExtra("userid", listItem.get(position).getUserId());
                intent.putExtra("runid", listItem.get(position).getRunId());
                context.startActivity(intent);
            }
        });


        // An empty count shows 0, which also keeps the like click's parseInt working on a number.
        if (listItem.get(position).getLikeNumber().toString().equals("")) {
            viewHolder1.zan_tv.setText("0");
        } else {
            viewHolder1.zan_tv.setText(listItem.get(position).getLikeNumber().toString());
        }
        if (listItem.get(position).getCommentsNumber().toString().equals("")) {
            viewHolder1.pinglun_tv.setText("0");
        } else {
            viewHolder1.pinglun_tv.setText(listItem.get(position).getCommentsNumber().toString());
        }


        // Used only in the single-photo layout. It opens the pager with a one-entry list at index
        // 0 and builds the URL the same way as the load above.
        viewHolder1.phono.setOnClickListener(new View.OnClickListener() {
            String[] pict = new String[1];

            @Override
            public void onClick(View view) {

                ArrayList<saypicts> plist = new ArrayList<saypicts>();
                saypicts as = new saypicts();
                if (listItem.get(position).getPhoto().toString().contains("http")) {
                    as.setPict(listItem.get(position).getPhoto().toString());
                } else {
                    as.setPict("http://203.0.113.10:8090/img/imgheadpic/" + listItem.get(position).getPhoto().toString());
                }
                as.setUrl("0");
                plist.add(as);
                imageBrower(0, plist);
            }
        });
        // The avatar uses the same http test and path prefix as the photos; an exception while
        // starting the load falls back to the default avatar icon.
        try {
            if (listItem.get(position).getUserPhoto().toString().contains("http")) {
                Picasso.with(context).load(listItem.get(position).getUserPhoto().toString()).error(R.mipmap.ic_default).into(viewHolder1.user_phono);
            } else {
                Picasso.with(context).load("http://203.0.113.10:8090/img/imgheadpic/" + listItem.get(position).getUserPhoto().toString()).error(R.mipmap.ic_default).into(viewHolder1.user_phono);
            }
        } catch (Exception e) {
            viewHolder1.user_phono.setImageResource(R.mipmap.ic_default);
        }

        // Tapping the avatar opens the poster's profile, passed as friends_id.
        viewHolder1.user_phono.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Other_details196.class);
                intent.putExtra("friends_id", listItem.get(position).getUserId());
                context.startActivity(intent);
            }
        });

        // The more icon opens the two-step report dialog.
        viewHolder1.gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog06();
            }
        });
    }

    /**
     * The ArrayList goes through the Serializable putExtra overload, so its saypicts elements must
     * serialize for startActivity to succeed. The index picks the page the pager opens on.
     */
    protected void imageBrower(int position, ArrayList<saypicts> urls2) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }


    /**
     * Splits on commas, trimming what follows each comma and the final piece, but not the first
     * piece before its comma. For example, a, b,c gives [a, b, c]. An empty string gives one empty
     * entry, and a trailing comma adds a final empty entry, which counts toward the photo layout
     * choice.
     */
    private List<String> subStringList(String s) {

        List<String> list = new ArrayList<String>();

        String s2 = s;
        int i = 0;
        while (true) {
            i = s2.indexOf(",");
            if (i == -1) {
                list.add(s2.toString().trim());
                break;
            }
            list.add(s2.substring(0, i));
            s2 = s2.substring(i + 1).toString().trim();
        }
        return list;
    }

    /**
     * Backs the photo grids. layoutType 0 inflates half-width cells and layoutType 1 inflates
     * third-width cells; the type is fixed for the life of each adapter instance.
     */
    class MyAdapter extends BaseAdapter {
        private int layoutType = 0;
        private Context context;
        //图片
        private List<String> list;

        public MyAdapter(Context context, List<String> list, int layoutType) {
            this.context = context;
            this.list = list;
            this.layoutType = layoutType;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Cell size is set only when a cell is first inflated. Recycled cells keep it,
                // which is correct because one adapter never changes its layout type.
                if (layoutType == 0) {

                    convertView = LayoutInflater.from(context).inflate(R.layout.item_item2, null);
                    viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img_item);
                    tupian(viewHolder);
                    if (list.get(position).contains("http")) {
                        Picasso.with(context).load(list.get(position)).into(viewHolder.imageView);
                    } else {
                        Picasso.with(context).load("http://203.0.113.10:8090/img/imgheadpic/" + list.get(position)).into(viewHolder.imageView);
                    }
                } else if (layoutType == 1) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_item3_196, null);
                    viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img_item);
                    tupian2(viewHolder);

                    if (list.get(position).contains("http")) {
                        Picasso.with(context).load(list.get(position)).into(viewHolder.imageView);
                    } else {
                        Picasso.with(context).load("http://203.0.113.10:8090/img/imgheadpic/" + list.get(position)).into(viewHolder.imageView);
                    }
                }
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                // A recycled cell keeps its holder and only loads the new image, with the same
                // http test and path prefix as a new cell.
                if (list.get(position).contains("http")) {
                    Picasso.with(context).load(list.get(position)).into(viewHolder.imageView);
                } else {
                    Picasso.with(context).load("http://203.0.113.10:8090/img/imgheadpic/" + list.get(position)).into(viewHolder.imageView);
                }
            }
            // Clicking any cell opens the pager with every photo of the post, starting at the
            // clicked index; setUrl stores each entry's index as text.
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<saypicts> plist = new ArrayList<saypicts>();
                    for (int i = 0; i < list.size(); i++) {
                        saypicts as = new saypicts();
                        if (list.get(i).toString().contains("http")) {
                            as.setPict(list.get(i).toString());
                        } else {
                            as.setPict("http://203.0.113.10:8090/img/imgheadpic/" + list.get(i).toString());
                        }
                        as.setUrl("" + i);
                        plist.add(as);
                    }
                    imageBrower(position, plist);
                }
            });
            return convertView;
        }

    }

    //以下是两种不同的布局样式
    class ViewHolder {
        ImageView imageView;
    }

    /**
     * Makes a square cell of half the screen width minus 50 px; for example, a 1080 px wide screen
     * gives 490x490.
     */
    private void tupian(ViewHolder viewHolder) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
        layoutParams.height = width / 2 - 50;
        layoutParams.width = width / 2 - 50;
        viewHolder.imageView.setLayoutParams(layoutParams);
    }

    /**
     * Makes a square cell of a third of the screen width minus 20 px; for example, a 1080 px wide
     * screen gives 340x340.
     */
    private void tupian2(ViewHolder viewHolder) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
        layoutParams.height = width / 3 - 20;
        layoutParams.width = width / 3 - 20;
        viewHolder.imageView.setLayoutParams(layoutParams);
    }

    /**
     * Views of one feed row, looked up once when the row is inflated and reused through the row's
     * tag.
     */
    class ViewHolder1 {
        public TextView content;
        public TextView nikename;
        public TextView time;
        public TextView zan_tv;
        public TextView pinglun_tv;
        public TextView tv_mileageSpeed;
        public TextView tv_RunTime;
        public TextView tv_faxian_zhankaiyincang;
        ImageView phono;
        public ImageView img_shouyefaxian_item;
        public ImageView user_phono;
        public ImageView zan_img;
        ImageView gengduo;
        LinearLayout pinglun_linear;//评论
        LinearLayout zan_linear;//赞
        LinearLayout linea_sudu;
        LinearLayout linear_faxian_huati;
        LinearLayout linear_faxian_pinglun;
        MyGridView phono2;
        MyGridView phono3;
    }

    /*
    * 创建handler
    * */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 201) {
                Object data = msg.obj;

            }
        }
    };
   //赞传参
    private void fangwenHttp(String mode, int position) {
        // Request parameters, in order: the current user id from Util.userid, a fixed 0, and the
        // id of the post being liked or unliked.
        String[] params = new String[3];
        params[0] = Util.userid;
        params[1] = "0";
        params[2] = listItem.get(position).getId().toString();

        // The request runs off the UI thread and reports through handler, which the no-argument
        // Handler constructor bound to the looper of the thread that created this adapter.
        UsersThread_01206_1 b = new UsersThread_01206_1(mode, params, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }

    //dialog
    private void showExitDialog06() {
        // The first dialog offers a single report action; choosing it opens a second list of five
        // report categories, and picking any category shows a toast.
        new AlertDialog.Builder(context)
                .setTitle("选择操作")
                .setItems(new String[]{"举报"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                new AlertDialog.Builder(context)
                                        .setTitle("举报类型")
                                        .setItems(new String[]{"广告骚扰",
                                                        "色情低俗",
                                                        "钱财诈骗",
                                                        "政治敏感",
                                                        "跑步作弊"},
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                                                    }
                                                }).show();
                            }
                        }).show();
    }
}
