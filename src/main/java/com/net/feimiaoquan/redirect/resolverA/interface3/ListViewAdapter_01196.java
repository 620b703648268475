/*
 * Binds a list of feed posts (ShouyeFaxian_Lvdate_01206) into ListView rows, choosing per row
 * between a recommended-runner card, a recommended-group card, or a post with zero or more photos,
 * and filling in text, counts, pace and avatar. getView inflates or reuses a row and its
 * ViewHolder1, and initViewOperItem1 binds the data and attaches click listeners that read
 * listItem by the captured position. Follow, like, delete, report and tip requests run on new
 * threads built from worker classes and report back through Handler objects. The adapter's own
 * handler turns replies into toasts, per-click handlers update a row, and the optional
 * clickPostHandler lets the owning screen react to comment taps and deletions. listItem is shared
 * with the caller and changed in place for follow and like state, while the tip and report popups
 * share the popupWindow and fbnum fields.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ImgPageActivity;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.util.BaseShowCommonUtil;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.mvp.view.popwindow.JubaoPopupWindow_01196;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverA.getset.RegisterBean;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.interface4.WeiBoContentTextUtil;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_OtherRunDetials_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.ImagePagerActivity;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Run_group_details_01198;
import com.net.feimiaoquan.redirect.resolverA.uiface.Running_friend_dynamic_details_01198;
import com.net.feimiaoquan.redirect.resolverA.util.Mathf;
import com.net.feimiaoquan.redirect.resolverB.uiface.PopWindowYesNo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also registered as a View.OnClickListener, but its onClick body is empty. Every row tap goes
 * through an anonymous listener set while the row is bound.
 */
public class ListViewAdapter_01196 extends BaseAdapter implements View.OnClickListener {
    /**
     * The what code sent to clickPostHandler after the server confirms a delete. obj is an
     * Object[] holding the post id and its list position, so the owner can remove the item; the
     * adapter never removes it itself.
     */
    public static final int CODE_DYNAMIC_DELETED = 1221;
    /**
     * The what code sent to clickPostHandler when a row's comment area is tapped. obj is the row
     * position, boxed as an Integer.
     */
    public static final int CODE_PINGLUN_CLICK = 1220;
    /**
     * Optional handler of the owning screen, set only by the third constructor. When it is null,
     * comment taps open the detail screen directly and confirmed deletions are not reported to
     * anyone.
     */
    Handler clickPostHandler;
    private BaseShowCommonUtil bc;
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * One field shared by the report and tip popups. Each show replaces it, so the dismiss calls
     * in the listeners act on the most recently opened popup.
     */
    private PopupWindow popupWindow;
    /**
     * Held by reference, not copied. Follow and like actions change these objects in place, and
     * changes the caller makes appear after notifyDataSetChanged.
     */
    private ArrayList<ShouyeFaxian_Lvdate_01206> listItem;
    /**
     * Overwritten on every getView call. The listeners capture the final parameter of
     * initViewOperItem1 instead, so each listener keeps the holder of the row it was bound with.
     */
    ViewHolder1 viewHolder1;
    JubaoPopupWindow_01196 jubaopw;
    private boolean scrollState = false;
    private BaseActivity activity;
    private String is_like = "no";
    /**
     * Report type chosen in the report popup. It is cleared at each submit, and an empty value
     * blocks sending.
     */
    String jubaoleixing = "";
    /**
     * Tip amount picked or typed in the tip popup. 0 means nothing is chosen. Typed text that
     * fails to parse sets Integer.MAX_VALUE, which the range check then rejects.
     */
    int fbnum = 0;
    String uid = "";
    /**
     * When true, the current user's own posts show a delete button. Posts by other users never
     * show it, whatever this flag says.
     */
    boolean showDelete = false;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the adapter. It turns results posted by worker threads into toasts, keyed by the
     * message code.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100: {
                    // Expects a JSON string. A success value of "1" gives a centered success
                    // toast; any other value shows nothing, and a parse error is only printed.
                    String json = (String) msg.obj;
                    if (json.equals("")) {
                        Toast.makeText(context, "返回的json为空", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            JSONObject jsonob = new JSONObject(json);
                            String success = jsonob.getString("success");
                            if (success.equals("1")) {
                                Toast toast = Toast.makeText(context.getApplicationContext(), "-操作成功-", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 201:
                    Object obj = msg.obj;

                    break;
                case 203:
                    // Expects a non-empty list whose first RegisterBean carries the success flag.
                    // "1" gives the report-succeeded toast and any other value the report-failed
                    // toast.
                    List<RegisterBean> list3 = (List<RegisterBean>) msg.obj;
                    if (list3.get(0).getSuccess().equals("1")) {
                        Toast.makeText(context, "举报成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "举报失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1961: {
                    // Tip result. It matches the msg text rather than a numeric code. Success also
                    // calls notifyDataSetChanged to rebind the rows, and insufficient balance and
                    // any other text each get their own centered toast.
                    String json = (String) msg.obj;
                    if (json.equals("")) {
                        Toast.makeText(context, "返回的json为空", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            JSONObject jsonob = new JSONObject(json);
                            // A reply without a msg key throws JSONException here, which is
                            // printed and shows no toast.
                            String success = jsonob.getString("msg");
                            if (success.equals("操作成功")) {
                                Toast toast = Toast.makeText(context.getApplicationContext(), "-您已完成打赏-", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                notifyDataSetChanged();
                            } else if (success.equals("余额不足")) {
                                Toast toast = Toast.makeText(context.getApplicationContext(), "余额不足", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            } else {
                                Toast toast = Toast.makeText(context.getApplicationContext(), "打赏失败", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Keeps the activity reference. clickPostHandler stays null with this constructor, so comment
     * taps and deletions take the fallback paths.
     */
    public ListViewAdapter_01196(Context context, BaseActivity activity, ArrayList<ShouyeFaxian_Lvdate_01206> listItem, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.listItem = listItem;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * No handler and no activity: comment taps open the detail page directly.
     */
    public ListViewAdapter_01196(Context context, ArrayList<ShouyeFaxian_Lvdate_01206> listItem) {
        this.context = context;
        this.listItem = listItem;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * The only constructor that sets clickPostHandler, letting the owner handle comment taps and
     * delete confirmations itself.
     */
    public ListViewAdapter_01196(Context context, ArrayList<ShouyeFaxian_Lvdate_01206> listItem, Handler handler) {
        this.context = context;
        this.listItem = listItem;
        mLayoutInflater = LayoutInflater.from(context);
        this.clickPostHandler = handler;
    }

    public void setScrollState(boolean scrollState) {
        this.scrollState = scrollState;
    }

    /**
     * Reports the flag set by setShowDelete; it is false until set.
     */
    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of throwing.
        return listItem == null ? 0 : listItem.size();
    }

    @Override
    public Object getItem(int position) {
        return listItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id follows the slot, not the post, when items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        int count = getItemViewType(position);
        // Views are looked up only for a newly inflated row. A recycled row reuses the holder
        // stored in its tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            viewHolder1 = new ViewHolder1();
            // Inflated with a null parent, so the root's XML layout params are not applied and the
            // ListView supplies default ones.
            convertView = mLayoutInflater.inflate(R.layout.item_shouyefaxian_1_01196, null);
            viewHolder1.img_shouyefaxian_item = (ImageView) convertView.findViewById(R.id.img_shouyefaxian_item);
            viewHolder1.tv_tuijianhaoyou = (TextView) convertView.findViewById(R.id.tv_tuijianhaoyou);
            viewHolder1.linear_tuijianhaoyou = (LinearLayout) convertView.findViewById(R.id.linear_tuijianhaoyou);
            viewHolder1.linear_tuijianpaotuan = (LinearLayout) convertView.findViewById(R.id.linear_tuijianpaotuan);
            viewHolder1.img_shouyefaxian_tuijianhaoyou = (ImageView) convertView.findViewById(R.id.img_shouyefaxian_tuijianhaoyou);
            viewHolder1.content = (TextView) convertView.findViewById(R.id.tv_faxian_content);
            viewHolder1.nikename = (TextView) convertView.findViewById(R.id.tv_faxian_nikename);
            viewHolder1.site = (TextView) convertView.findViewById(R.id.site);
            viewHolder1.time = (TextView) convertView.findViewById(R.id.tv_faxian_time);
            viewHolder1.user_phono = (ImageView) convertView.findViewById(R.id.image_faxian_touxiang);
            viewHolder1.photo1 = (LinearLayout) convertView.findViewById(R.id.photo1);
            viewHolder1.phono = (ImageView) convertView.findViewById(R.id.gv_faxian_gv1);
            viewHolder1.phono2 = (MyGridView) convertView.findViewById(R.id.gv_faxian_gv2);
            viewHolder1.phono3 = (MyGridView) convertView.findViewById(R.id.gv_faxian_gv3);
            viewHolder1.zan_tv = (TextView) convertView.findViewById(R.id.tv_shouyefaxianitem_zan);
            viewHolder1.pinglun_tv = (TextView) convertView.findViewById(R.id.tv_shouyefaxianitem_pinglun);
            viewHolder1.img_shouyefaxian_tuijianpaotuan = (ImageView) convertView.findViewById(R.id.img_shouyefaxian_tuijianpaotuan);
            viewHolder1.tv_tuijianhaoyou = (TextView) convertView.findViewById(R.id.tv_tuijianhaoyou);
            viewHolder1.gengduo = (ImageView) convertView.findViewById(R.id.img_faxian_shezhi);
            viewHolder1.zan_linear = convertView.findViewById(R.id.linear_faxian_zan);
            viewHolder1.zan_img = convertView.findViewById(R.id.img_faxian_zan);
            viewHolder1.tv_tuijianpaotuan = (TextView) convertView.findViewById(R.id.tv_tuijianpaotuan);
            viewHolder1.linea_sudu = (LinearLayout) convertView.findViewById(R.id.linea_sudu);
            viewHolder1.tv_mileageSpeed = (TextView) convertView.findViewById(R.id.tv_mileagedpeed);
            viewHolder1.tv_speed = (TextView) convertView.findViewById(R.id.tv_speed);
            viewHolder1.tv_RunTime = (TextView) convertView.findViewById(R.id.tv_RunTime);
            viewHolder1.linear_faxian_huati = (LinearLayout) convertView.findViewById(R.id.linear_faxian_huati);
            viewHolder1.tv_faxian_zhankaiyincang = (TextView) convertView.findViewById(R.id.tv_faxian_zhankaiyincang);
            viewHolder1.linear_faxian_pinglun = (LinearLayout) convertView.findViewById(R.id.linear_faxian_pinglun);
            viewHolder1.guanzhu = (RelativeLayout) convertView.findViewById(R.id.guanzhu);
            viewHolder1.delete = (ImageView) convertView.findViewById(R.id.delete);
            viewHolder1.is_guanzhu = (TextView) convertView.findViewById(R.id.is_guanzhu);
            viewHolder1.linear_faxian_zanshang = convertView.findViewById(R.id.linear_faxian_zanshang);
            viewHolder1.jubao = convertView.findViewById(R.id.jubao);
            // The holder is stored as the tag so the else branch can get it back when the row is
            // recycled.
            convertView.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder1) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike. It therefore has to set every visibility,
        // text and listener it relies on, or a recycled row would keep the previous item's state.
        initViewOperItem1(viewHolder1, position);
        return convertView;
    }

    void initViewOperItem1(final ViewHolder1 viewHolder1, final int position) {
        // The photo field holds comma-separated image paths. subStringList splits them, and the
        // number of pieces chooses the photo layout further down.
        String ph = listItem.get(position).getPhoto().toString();
        List<String> list_s = subStringList(ph);
        String type = listItem.get(position).getType();
        // Recommended-runner card: it shows the runner block and hides the group block, all photo
        // views and the pace row.
        if (type.equals("跑友推荐")) {
            viewHolder1.linear_tuijianhaoyou.setVisibility(View.VISIBLE);
            viewHolder1.linear_tuijianpaotuan.setVisibility(View.GONE);
            viewHolder1.photo1.setVisibility(View.GONE);
            viewHolder1.phono3.setVisibility(View.GONE);
            viewHolder1.phono2.setVisibility(View.GONE);
            viewHolder1.linea_sudu.setVisibility(View.GONE);
            // An address containing http is loaded as given. Otherwise it is treated as a file
            // name and prefixed with the fixed image-server path. The row's avatar and photo
            // images follow the same rule, with a default image on error.
            if (listItem.get(position).getRecommendPhoto().toString().contains("http"))
                Picasso.with(context).load("" + listItem.get(position).getRecommendPhoto().toString()).error(R.mipmap.ic_default3).into(viewHolder1.img_shouyefaxian_tuijianhaoyou);
            else
                Picasso.with(context).load("http://203.0.113.10:8090/img/imgheadpic/" + listItem.get(position).getRecommendPhoto().toString()).error(R.mipmap.ic_default3).into(viewHolder1.img_shouyefaxian_tuijianhaoyou);
            viewHolder1.tv_tuijianhaoyou.setText(listItem.get(position).getRecommendNickname().toString());
        } else if (type.equals("晒图") || type.equals("普通")) {
            viewHolder1.linear_tuijianhaoyou.setVisibility(View.GONE);
            viewHolder1.linear_tuijianpaotuan.setVisibility(View.GONE);
            // Reached when the photo string is empty, for which subStringList returns an empty
            // list. All three photo views are hidden and none of the size branches below runs.
            if (list_s.isEmpty() || list_s.size() == 0 || list_s == null || ph.equals("")) {
                viewHolder1.photo1.setVisibility(View.GONE);
                viewHolder1.phono2.setVisibility(View.GONE);
                viewHolder1.phono3.setVisibility(View.GONE);
            }
            // Three or more photos use the phono3 grid and two use the phono2 grid. The last
            // argument of ListViewAdapter_itemAdapter is passed as 3 or 2 to match.
            if (list_s.size() > 2) {
                viewHolder1.photo1.setVisibility(View.GONE);
                viewHolder1.phono2.setVisibility(View.GONE);
                viewHolder1.phono3.setVisibility(View.VISIBLE);
                viewHolder1.phono3.setAdapter(new ListViewAdapter_itemAdapter(context, list_s, 3));
            } else if (list_s.size() == 2) {
                viewHolder1.photo1.setVisibility(View.GONE);
                viewHolder1.phono3.setVisibility(View.GONE);
                viewHolder1.phono2.setVisibility(View.VISIBLE);
                viewHolder1.phono2.setAdapter(new ListViewAdapter_itemAdapter(context, list_s, 2));
            } else if (list_s.size() == 1) {
                // With one photo the list holds the whole string, so getPhoto() is used directly.
                // It is loaded with ImageLoader into the single ImageView rather than with
                // Picasso.
                viewHolder1.photo1.setVisibility(View.VISIBLE);
                viewHolder1.phono2.setVisibility(View.GONE);
                viewHolder1.phono3.setVisibility(View.GONE);

                String strp = "";
                if (listItem.get(position).getPhoto().contains("http")) {
                    strp = listItem.get(position).getPhoto();
                    ImageLoader.getInstance().displayImage(strp, viewHolder1.phono);
                } else {
                    strp = "http://203.0.113.10:8090/img/imgheadpic/" + listItem.get(position).getPhoto();
                    ImageLoader.getInstance().displayImage(strp, viewHolder1.phono);

                }
            }
        } else if (type.equals("运动团推荐")) {
            // Recommended-group card: it mirrors the runner card with the group block shown
            // instead.
            viewHolder1.linear_tuijianhaoyou.setVisibility(View.GONE);
            viewHolder1.linear_tuijianpaotuan.setVisibility(View.VISIBLE);
            viewHolder1.photo1.setVisibility(View.GONE);
            viewHolder1.phono3.setVisibility(View.GONE);
            viewHolder1.phono2.setVisibility(View.GONE);
            viewHolder1.linea_sudu.setVisibility(View.GONE);
            if (listItem.get(position).getRecommendPhoto().toString().contains("http"))
                Picasso.with(context).load("" + listItem.get(position).getRecommendPhoto().toString()).error(R.mipmap.ic_default3).into(viewHolder1.img_shouyefaxian_tuijianpaotuan);
            else
                Picasso.with(context).load("http://203.0.113.10:8090/img/imgheadpic/" + listItem.get(position).getRecommendPhoto().toString()).error(R.mipmap.ic_default3).into(viewHolder1.img_shouyefaxian_tuijianpaotuan);
            viewHolder1.tv_tuijianpaotuan.setText(listItem.get(position).getRecommendNickname().toString());
        }
        // These two listeners are set on every row, even where the card is hidden, because a view
        // that is gone receives no taps. The group id and the friend id both come from getRunId().
        viewHolder1.linear_tuijianpaotuan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Run_group_details_01198.class);
                intent.putExtra("group_id", listItem.get(position).getRunId());
                intent.putExtra("isShenqing", "no");
                context.startActivity(intent);
            }
        });
        viewHolder1.linear_tuijianhaoyou.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping your own recommendation shows a toast instead of opening your own
                // profile.
                if (listItem.get(position).getRunId().equals(Util.userid)) {
                    Toast.makeText(context, "这是您自己哦", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, Other_details196.class);
                    intent.putExtra("friends_id", listItem.get(position).getRunId());
                    context.startActivity(intent);
                }
            }
        });
        // The mileage text may be null or the literal string "null"; both cases show 0 below.
        String fl = listItem.get(position).getMileage();
        //配速
        String run_speed = listItem.get(position).getSpeed();

        // The pace arrives as text and is converted to a float number of minutes per unit before
        // formatting.
        float speed_float = com.net.feimiaoquan.redirect.resolverB.util.Util.stringToFloat(run_speed);

        int speed_minute = (int) speed_float;
        // Converts the fractional minute to seconds. For example, 5.5 gives 5 minutes and
        // round(0.5*60) = 30 seconds, shown as 05'30". Rounding can reach 60: 5.995 gives
        // round(59.7) = 60, so the next lines carry it over to 06'00".
        int speed_sceond = Math.round((speed_float - speed_minute) * 60);
        if (speed_sceond == 60) {
            speed_minute++;
            speed_sceond = 0;
        }

        String pv = "";
        // Each part is zero-padded to two digits. A minute value of 100 or more prints in full,
        // for example 120'00".
        if (speed_minute < 10) {
            pv += "0";
        }
        pv += speed_minute + "'";
        if (speed_sceond < 10) {
            pv += "0";
        }
        pv += speed_sceond + "\"";

        String str_time = listItem.get(position).getRunTime();


        // The server may send the literal text "null". Both that text and a Java null show 0.
        if (fl != null && !fl.equals("null")) {
            viewHolder1.tv_mileageSpeed.setText(fl);
        } else {
            viewHolder1.tv_mileageSpeed.setText("0");
        }

        // The run time gets the same null handling and is shown with the 用时 prefix.
        if (str_time != null && !str_time.equals("null")) {
            viewHolder1.tv_RunTime.setText("用时" + str_time);
        } else {
            viewHolder1.tv_RunTime.setText("用时 0");
        }
        viewHolder1.tv_speed.setText("配速" + pv);
        // With an owner handler, the tap is passed to it as CODE_PINGLUN_CLICK with the position.
        // Without one, the adapter opens the dynamic-details screen for the item itself.
        viewHolder1.linear_faxian_pinglun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogDetect.send("01205", "linear_faxian_pinglun.onClick");
                if (clickPostHandler != null) {
                    LogDetect.send("01205", "linear_faxian_pinglun.setOnClickListener");
                    Message message = new Message();
                    message.what = CODE_PINGLUN_CLICK;
                    message.obj = position;
                    clickPostHandler.sendMessage(message);
                } else {
                    Running_friend_dynamic_details_01198.toDetial(context, listItem.get(position), 0);
                }
            }
        });
        // The pace row is shown only for type 晒图. It is set on every bind, so a recycled row does
        // not keep it.
        if (type.equals("晒图") == true) {
            viewHolder1.linea_sudu.setVisibility(View.VISIBLE);
        } else {
            viewHolder1.linea_sudu.setVisibility(View.GONE);
        }

        // Only the exact value "yes" shows the liked icon. Any other value shows the unliked icon.
        if (listItem.get(position).getIsLike().equals("yes")) {
            viewHolder1.zan_img.setImageResource(R.mipmap.ico_feed_liked);
        } else {
            viewHolder1.zan_img.setImageResource(R.mipmap.likenum);
        }


        LogDetect.send(LogDetect.DataType.specialType, "Util.userid--0196--", Util.userid);
        LogDetect.send(LogDetect.DataType.specialType, "user_id--0196--", listItem.get(position).getNickname() + ":" + listItem.get(position).getUserId());

        // On the current user's own posts the follow button is hidden and the delete button
        // depends on showDelete. Other users' posts always show follow and never delete.
        if (Util.userid.equals(listItem.get(position).getUserId())) {
            viewHolder1.guanzhu.setVisibility(View.GONE);
            if (showDelete) {
                viewHolder1.delete.setVisibility(View.VISIBLE);
            } else {
                viewHolder1.delete.setVisibility(View.GONE);
            }
        } else {
            viewHolder1.guanzhu.setVisibility(View.VISIBLE);
            viewHolder1.delete.setVisibility(View.GONE);
        }

        // Normalizes the follow flag. Any value other than "no", including an empty string, is
        // written back as "yes" and shown as followed.
        if (listItem.get(position).getIs_attention().equals("no")) {
            listItem.get(position).setIs_attention("no");
            viewHolder1.guanzhu.setBackgroundResource(R.drawable.guanzhu_fangjiao_01196);
            viewHolder1.is_guanzhu.setText("+ 关注");
        } else {
            listItem.get(position).setIs_attention("yes");
            viewHolder1.guanzhu.setBackgroundResource(R.drawable.guanzhu_fangjiao1_01196);
            viewHolder1.is_guanzhu.setText("已关注");
        }
        // Follow toggle: it decides the direction from the stored flag, updates this row at once,
        // then sends the request.
        viewHolder1.guanzhu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This local uid hides the field of the same name.
                String uid = "";
                if (listItem.get(position).getIs_attention().equals("no")) {
                    uid = listItem.get(position).getUserId();
                    viewHolder1.guanzhu.setBackgroundResource(R.drawable.guanzhu_fangjiao1_01196);
                    viewHolder1.is_guanzhu.setText("已关注");
                    //将当前选择的ID与listItem集合中item的标号相同的item的 is_attention 全部改为yes
                    for (ShouyeFaxian_Lvdate_01206 shouyeFaxian_Lvdate : listItem) {
                        if (uid.equals(shouyeFaxian_Lvdate.getUserId())) {
                            shouyeFaxian_Lvdate.setIs_attention("yes");
                        }
                    }
                    // Rebinds every row so that other posts by the same author switch their label
                    // too. The flag changes before the request starts, and the server reply only
                    // produces a toast through handler.
                    notifyDataSetChanged();

                    String mode = "guanzhu";
                    Toast.makeText(context, "关注", Toast.LENGTH_SHORT).show();
                    // Follow and unfollow both send mode guanzhu with the current user id and the
                    // author id.
                    String str[] = {Util.userid, listItem.get(position).getUserId().toString()};
                    UsersThread_01196A userThread = new UsersThread_01196A(mode, str, handler);
                    Thread thread = new Thread(userThread.runnable);
                    thread.start();

                } else {
                    uid = listItem.get(position).getUserId();
                    viewHolder1.guanzhu.setBackgroundResource(R.drawable.guanzhu_fangjiao_01196);
                    viewHolder1.is_guanzhu.setText("+ 关注");

                    // Unfollow clears the flag on every post by this author, mirroring the loop in
                    // the follow branch.
                    for (ShouyeFaxian_Lvdate_01206 shouyeFaxian_Lvdate : listItem) {
                        if (uid.equals(shouyeFaxian_Lvdate.getUserId())) {
                            shouyeFaxian_Lvdate.setIs_attention("no");
                        }
                    }
                    notifyDataSetChanged();
                    String mode = "guanzhu";
                    Toast.makeText(context, "取消关注", Toast.LENGTH_SHORT).show();
                    String str[] = {Util.userid, listItem.get(position).getUserId().toString()};
                    UsersThread_01196A userThread = new UsersThread_01196A(mode, str, handler);
                    Thread thread = new Thread(userThread.runnable);
                    thread.start();
                }
            }

        });
        // Delete asks for confirmation in a PopWindowYesNo. Only the yes action sends the request;
        // the no action does nothing.
        viewHolder1.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                new PopWindowYesNo(context, view, new PopWindowYesNo.IOnClickYeNo() {
                    @Override
                    public void onClickYes() {
                        // Created inside onClickYes on the UI thread, so the worker's reply is
                        // handled there. A res_code of 1 means the post was deleted; other codes
                        // show nothing.
                        Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                try {
                                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                                    int api = jsonObject.getInt("res_code");
                                    if (api == 1) {
                                        // Only the owner removes the item. Without
                                        // clickPostHandler the row stays in the list until it is
                                        // refreshed, and only the success toast appears.
                                        if (clickPostHandler != null) {
                                            Object[] detlParams = {listItem.get(position).getId(), position};
                                            clickPostHandler.sendMessage(clickPostHandler.obtainMessage(CODE_DYNAMIC_DELETED, detlParams));
                                        }
                                        Toast.makeText(context, "删除动态成功！", Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        };

                        String mode = "delete_dynamic";
                        // The delete request sends the current user id and the post id.
                        String[] strings = {Util.userid, listItem.get(position).getId()};
                        UsersThread_Run_01205 str = new UsersThread_Run_01205(mode, strings, handler);
                        Thread thread = new Thread(str.runnable);
                        thread.start();
                    }

                    @Override
                    public void onClickNo() {

                    }
                })
                        .setClickSpaceCancel(true)
                        .setSubmitText("确定删除")
                        .setCancelText("取消删除")
                        .setTitle("提示").
                        setContent("删除的动态将无法恢复，确定要删除吗？").showNow(Gravity.CENTER);
            }
        });
        //赞的点击事件
        viewHolder1.zan_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row state changes only after the server replies. This handler is created per tap
                // and captures the holder and position of the row that was tapped.
                Handler likeHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Only what 201 is handled. A list that is null or not exactly one element
                        // long shows the network-error toast. A success value other than "1" is
                        // shown as the blocked-user message.
                        if (msg.what == 201) {
                            ArrayList list2 = (ArrayList) msg.obj;
                            if (list2 != null && list2.size() == 1) {
                                Editdata_updateNickname b = (Editdata_updateNickname) list2.get(0);
                                if (b.getSuccess().equals("1")) {
                                    //判断之前和之后的赞
                                    if (listItem.get(position).getIsLike().equals("yes")) {
                                        viewHolder1.zan_img.setImageResource(R.mipmap.likenum);
                                        listItem.get(position).setIsLike("no");
                                        int tv_zan_i = Integer.parseInt(viewHolder1.zan_tv.getText().toString().trim());
                                        viewHolder1.zan_tv.setText("" + (tv_zan_i - 1));
                                        listItem.get(position).setLikeNumber("" + (tv_zan_i - 1));
                                    } else {
                                        viewHolder1.zan_img.setImageResource(R.mipmap.ico_feed_liked);
                                        listItem.get(position).setIsLike("yes");
                                        int tv_zan_i = Integer.parseInt(viewHolder1.zan_tv.getText().toString().trim());
                                        viewHolder1.zan_tv.setText("" + (tv_zan_i + 1));
                                        listItem.get(position).setLikeNumber("" + (tv_zan_i + 1));
                                    }

                                } else {
                                    Toast.makeText(context, "拉黑用户无法点赞！", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(context, "操纵失败！请检查网络！", Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                };
                // The like request carries the post id, and its reply goes to likeHandler above.
                fangwenHttp("dianzan_runtearm", position, likeHandler);
                /**拉黑添加**/
                int a = Mathf.clamp(1, 9, 10);
                if (a > 0) {

                } else {
                    if (listItem.get(position).getIsBlack().equals("0")) {
                        if (listItem.get(position).getIsLike().toString().equals("yes")) {
                            viewHolder1.zan_img.setImageResource(R.mipmap.likenum);
                            listItem.get(position).setIsLike("no");
                            int tv_zan_i = Integer.parseInt(viewHolder1.zan_tv.getText().toString().trim());
                            viewHolder1.zan_tv.setText("" + (tv_zan_i - 1));
                            listItem.get(position).setLikeNumber("" + (tv_zan_i - 1));
                            fangwenHttp("dianzan_runtearm", position, handler);
                        } else {
                            viewHolder1.zan_img.setImageResource(R.mipmap.ico_feed_liked);
                            listItem.get(position).setIsLike("yes");
                            int tv_zan_i = Integer.parseInt(viewHolder1.zan_tv.getText().toString().trim());
                            viewHolder1.zan_tv.setText("" + (tv_zan_i + 1));
                            listItem.get(position).setLikeNumber("" + (tv_zan_i + 1));
                            fangwenHttp("dianzan_runtearm", position, handler);
                        }
                    } else {
                        Toast.makeText(context, "您已被拉黑", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        if (listItem.get(position).getIs_attention().equals("")) {
            //未做
        }
        // An empty nickname or time is shown as the literal text "null".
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


        // Unlike nickname and time, the site text is shown as is, even when empty.
        viewHolder1.site.setText(listItem.get(position).getSite().toString());
        // Emoji codes in the post text are decoded first. WeiBoContentTextUtil then builds the
        // displayed text for this TextView.
        viewHolder1.content.setText(WeiBoContentTextUtil.getWeiBoContent(com.net.feimiaoquan.redirect.resolverB.util.Util.decodeEmoji(listItem.get(position).getContent().toString()), context, viewHolder1.content));
        // The line count is known only after layout, so the check is posted to run once the
        // TextView is measured. More than 4 lines collapses the text to 4 and shows the 展开 toggle;
        // otherwise the toggle is hidden.
        viewHolder1.content.post(new Runnable() {
            @Override
            public void run() {
                if (viewHolder1.content.getLineCount() > 4) {
                    viewHolder1.tv_faxian_zhankaiyincang.setVisibility(View.VISIBLE);
                    viewHolder1.content.setMaxLines(4);
                    viewHolder1.tv_faxian_zhankaiyincang.setText("展开");
                } else {
                    viewHolder1.tv_faxian_zhankaiyincang.setVisibility(View.GONE);
                    viewHolder1.tv_faxian_zhankaiyincang.setText("隐藏");
                }
            }
        });
        // A one-element array acts as a flag the listener can change: 0 means collapsed and 1
        // expanded. It is created again on each bind, so a freshly bound row starts in the
        // collapsed state.
        final int i1[] = {0};
        viewHolder1.tv_faxian_zhankaiyincang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (i1[0] == 1) {
                    i1[0] = 0;
                    viewHolder1.content.setMaxLines(4);
                    viewHolder1.tv_faxian_zhankaiyincang.setText("展开");
                } else if (i1[0] == 0) {
                    // Expanding uses the current full line count as the limit. Collapsing sets the
                    // limit back to 4.
                    int i = viewHolder1.content.getLineCount();
                    i1[0] = 1;
                    viewHolder1.content.setMaxLines(i);
                    viewHolder1.tv_faxian_zhankaiyincang.setText("隐藏");
                }

            }
        });
        // The pace row opens the run details with the run id and the author's id, nickname and
        // avatar.
        viewHolder1.linea_sudu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_OtherRunDetials_01205.startThisActivity(context,
                        listItem.get(position).getRunId(),
                        listItem.get(position).getUserId(),
                        listItem.get(position).getNickname(),
                        listItem.get(position).getUserPhoto());
            }
        });
        // An empty like or comment count is shown as 0. This keeps the like label parseable by the
        // like handler.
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
        // The raw photo string is passed to the image viewer. It is not given the server prefix
        // that binding adds to addresses without http.
        String imgurl = listItem.get(position).getPhoto().toString();
        //图片的点击事件
        viewHolder1.phono.setOnClickListener(new onClick(position, imgurl));
        // Avatar load: any exception while building the request falls back to the default avatar.
        try {
            if (listItem.get(position).getUserPhoto().toString().contains("http"))
                Picasso.with(context).load(listItem.get(position).getUserPhoto().toString()).error(R.mipmap.ic_default).into(viewHolder1.user_phono);
            else
                Picasso.with(context).load("http://203.0.113.10:8090/img/imgheadpic/" + listItem.get(position).getUserPhoto().toString()).error(R.mipmap.ic_default).into(viewHolder1.user_phono);
        } catch (Exception e) {
            viewHolder1.user_phono.setImageResource(R.mipmap.ic_default);
        }

        viewHolder1.user_phono.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping your own avatar shows a toast; tapping anyone else's opens that user's
                // profile.
                if (listItem.get(position).getUserId().equals(Util.userid)) {
                    Toast.makeText(context, "这是您自己哦", Toast.LENGTH_SHORT).show();
                } else {

                    Intent intent = new Intent(context, Other_details196.class);
                    intent.putExtra("friends_id", listItem.get(position).getUserId());
                    context.startActivity(intent);
                }
            }
        });
        // The more button opens the two-step report dialog for this post.
        viewHolder1.gengduo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showExitDialog06(position);
            }
        });
        // 打赏
        viewHolder1.linear_faxian_zanshang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tip goes to the post's author and names the post id.
                showPopupspWindow_dashang(v, listItem.get(position).getUserId(), listItem.get(position).getId());
            }
        });
        // 举报
        viewHolder1.jubao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A report from this button names the author's user id, not the post id.
                showPopupspWindow_jubao(v, listItem.get(position).getUserId());
            }
        });
    }

    /**
     * Report popup for a user. jubaoleixing is cleared on each submit, so only a type checked in
     * this popup is sent.
     */
    public void showPopupspWindow_jubao(View parent, final String uid) {
        // Each call builds a fresh popup from the layout, with five radio buttons for the report
        // types.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.activity_jubao_pop_01196, null);
        final RadioButton a1 = (RadioButton) layout.findViewById(R.id.a1);
        final RadioButton a2 = (RadioButton) layout.findViewById(R.id.a2);
        final RadioButton a3 = (RadioButton) layout.findViewById(R.id.a3);
        final RadioButton a4 = (RadioButton) layout.findViewById(R.id.a4);
        final RadioButton a5 = (RadioButton) layout.findViewById(R.id.a5);
        RelativeLayout submit = (RelativeLayout) layout.findViewById(R.id.submit);
        ImageView del = (ImageView) layout.findViewById(R.id.del);
        del.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Dismisses whichever popup popupWindow currently holds; this popup is normally
                // the one.
                popupWindow.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 确定
                jubaoleixing = "";
                // The first checked button in a1..a5 order wins. If none is checked the type stays
                // empty and only a prompt toast is shown.
                if (a1.isChecked()) {
                    jubaoleixing = "广告骚扰";
                } else if (a2.isChecked()) {
                    jubaoleixing = "色情低俗";
                } else if (a3.isChecked()) {
                    jubaoleixing = "钱财诈骗";
                } else if (a4.isChecked()) {
                    jubaoleixing = "政治敏感";
                } else if (a5.isChecked()) {
                    jubaoleixing = "跑步作弊";
                }

                if (jubaoleixing.equals("") || jubaoleixing == null) {
                    Toast.makeText(context, "请选择举报类型", Toast.LENGTH_SHORT).show();
                } else {
                    String mode = "dongtaijubao";
                    // The parameters are current user, "0", reported user id, report type and "0".
                    // The reply is posted to handler.
                    String[] p01 = {Util.userid,
                            "0", uid, jubaoleixing, "0"};
                    UsersThread_01206_1 thread2 = new UsersThread_01206_1(
                            mode, p01, handler);
                    Thread thread02 = new Thread(thread2.runnable);
                    thread02.start();
                    // The popup closes as soon as the request starts, without waiting for the
                    // reply.
                    popupWindow.dismiss();
                }

            }
        });
        // Focusable, so the popup takes key input and the back press.
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // Dims the activity window to 40% alpha, and the dismiss listener restores it to full.
        // context must be an Activity, or this cast throws.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.4f;
        ((Activity) context).getWindow().setAttributes(lp);
        // A non-null background lets a tap outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        int xPos = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        // Shown centered.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Tip popup: preset amounts or a typed amount are collected into fbnum, and submit validates
     * the amount and sends it.
     */
    public void showPopupspWindow_dashang(View parent, final String uid, final String dongtai_id) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.a_dashangpop_01196, null);
        // Resets the amount so that a choice made in an earlier popup does not carry over.
        fbnum = 0;
        final ImageView a1 = layout.findViewById(R.id.a1);
        final ImageView b1 = layout.findViewById(R.id.b1);
        final ImageView a2 = layout.findViewById(R.id.a2);
        final ImageView b2 = layout.findViewById(R.id.b2);
        final ImageView a3 = layout.findViewById(R.id.a3);
        final ImageView b3 = layout.findViewById(R.id.b3);
        final ImageView a4 = layout.findViewById(R.id.a4);
        final ImageView b4 = layout.findViewById(R.id.b4);
        final TextView ip = layout.findViewById(R.id.ip);
        final EditText input = layout.findViewById(R.id.input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text means no amount. Text that is not a valid int, for example too many
                // digits, becomes Integer.MAX_VALUE, which fails the range check.
                String str = s.toString();
                if (str.length() > 0) {
                    try {
                        fbnum = Integer.valueOf(str);
                    } catch (NumberFormatException e) {
                        fbnum = Integer.MAX_VALUE;
                    }
                } else {
                    fbnum = 0;
                }
            }
        });
        // a1, a2 and a3 are preset amounts of 10, 30 and 50. Each has a selected image, b1 to b3,
        // shown in its place. Choosing one resets the others and hides the text field.
        a1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setVisibility(View.GONE);
                ip.setVisibility(View.VISIBLE);
                a1.setVisibility(View.GONE);
                b1.setVisibility(View.VISIBLE);
                fbnum = 10;
                a2.setVisibility(View.VISIBLE);
                b2.setVisibility(View.GONE);
                a3.setVisibility(View.VISIBLE);
                b3.setVisibility(View.GONE);
                a4.setVisibility(View.VISIBLE);
                b4.setVisibility(View.GONE);
            }
        });
        // Tapping a selected image deselects it and sets the amount back to 0.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbnum = 0;
                input.setVisibility(View.GONE);
                a1.setVisibility(View.VISIBLE);
                b1.setVisibility(View.GONE);
            }
        });
        a2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setVisibility(View.GONE);
                ip.setVisibility(View.VISIBLE);
                a2.setVisibility(View.GONE);
                b2.setVisibility(View.VISIBLE);
                fbnum = 30;
                a1.setVisibility(View.VISIBLE);
                b1.setVisibility(View.GONE);
                a3.setVisibility(View.VISIBLE);
                b3.setVisibility(View.GONE);
                a4.setVisibility(View.VISIBLE);
                b4.setVisibility(View.GONE);
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbnum = 0;
                input.setVisibility(View.GONE);
                a2.setVisibility(View.VISIBLE);
                b2.setVisibility(View.GONE);
            }
        });
        a3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setVisibility(View.GONE);
                ip.setVisibility(View.VISIBLE);
                a3.setVisibility(View.GONE);
                b3.setVisibility(View.VISIBLE);
                fbnum = 50;
                a1.setVisibility(View.VISIBLE);
                b1.setVisibility(View.GONE);
                a2.setVisibility(View.VISIBLE);
                b2.setVisibility(View.GONE);
                a4.setVisibility(View.VISIBLE);
                b4.setVisibility(View.GONE);
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbnum = 0;
                input.setVisibility(View.GONE);
                a3.setVisibility(View.VISIBLE);
                b3.setVisibility(View.GONE);
            }
        });
        // a4 switches to the free-amount field. The amount stays 0 until the text is edited, even
        // if the field still holds earlier text.
        a4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbnum = 0;
                ip.setVisibility(View.GONE);
                input.setVisibility(View.VISIBLE);
                a4.setVisibility(View.GONE);
                b4.setVisibility(View.VISIBLE);
                a2.setVisibility(View.VISIBLE);
                b2.setVisibility(View.GONE);
                a3.setVisibility(View.VISIBLE);
                b3.setVisibility(View.GONE);
                a1.setVisibility(View.VISIBLE);
                b1.setVisibility(View.GONE);
            }
        });
        // b4 hides the field again. Its text is kept, but the amount is 0.
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbnum = 0;
                ip.setVisibility(View.VISIBLE);
                input.setVisibility(View.GONE);
                a4.setVisibility(View.VISIBLE);
                b4.setVisibility(View.GONE);
            }
        });
        RelativeLayout submit = (RelativeLayout) layout.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Validation: 0 asks for a choice, and 5 to 100 inclusive goes on to the self-tip
                // check. Anything else, for example 3, 101, a negative typed value or MAX_VALUE
                // from bad input, shows the range message and leaves the popup open.
                if (fbnum == 0) {
                    Toast toast = Toast.makeText(context.getApplicationContext(), "请选择打赏飞币数量", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (fbnum >= 5 && fbnum <= 100) {
                    // Tipping your own post is refused with a toast before any request is sent.
                    if (Util.userid.equals(uid)) {
                        Toast toast = Toast.makeText(context.getApplicationContext(), "自己不能给自己打赏", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        String mode = "dtdashang";
                        // The tip request sends current user, author, amount as text and post id,
                        // and the result comes back to handler.
                        String str[] = {Util.userid, uid, fbnum + "", dongtai_id};
                        UsersThread_01196A userThread = new UsersThread_01196A(mode, str, handler);
                        Thread thread = new Thread(userThread.runnable);
                        thread.start();
                        // fbnum is reset after a request is sent. After a rejected amount it
                        // keeps its value.
                        fbnum = 0;
                        popupWindow.dismiss();
                    }
                } else {
                    Toast toast = Toast.makeText(context.getApplicationContext(), "请输入5-100之间的打赏数量", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        ImageView cancel = (ImageView) layout.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Cancel clears the amount before closing the popup.
                fbnum = 0;
                popupWindow.dismiss();
            }
        });
        // Same window setup as the report popup: focusable, dims the activity to 40%, and restores
        // full brightness on dismiss.
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.4f;
        ((Activity) context).getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        int xPos = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds a single image view.
     */
    class ViewHolder {
        ImageView imageView;
    }

    /**
     * Caches the views of one inflated row so recycled rows skip findViewById. It is stored as the
     * row's tag in getView.
     */
    class ViewHolder1 {
        ImageView gengduo;
        LinearLayout linear_faxian_zanshang;
        LinearLayout linear_faxian_huati;
        ImageView img_shouyefaxian_item;//推荐好友 跑团 图标
        TextView tv_tuijianhaoyou;//推荐好友
        LinearLayout linear_tuijianhaoyou;//推荐好友 总布局
        LinearLayout linear_tuijianpaotuan;// 推荐跑团 总布局
        ImageView img_shouyefaxian_tuijianhaoyou;//推荐好友 头像
        ImageView img_shouyefaxian_tuijianpaotuan;//推荐跑团 头像
        ImageView user_phono;
        TextView content;// 内容
        TextView nikename;
        TextView site;
        TextView time;// 时间
        TextView tv_faxian_zhankaiyincang;//动态展开隐藏textview
        RelativeLayout guanzhu;//关注布局
        ImageView delete;//删除按钮布局
        TextView is_guanzhu;//是否关注隐藏textview
        LinearLayout photo1;// 单张图布局
        ImageView phono;// 单张图
        MyGridView phono2;// 两张
        MyGridView phono3;// 三张
        TextView zan_tv;//保存赞的数量
        TextView tv_tuijianpaotuan;
        ImageView zan_img;//点赞按钮的Img
        TextView pinglun_tv;//保存评论的数量
        LinearLayout zan_linear;//点赞栏布局
        LinearLayout pinglun_linear;
        //配速布局
        LinearLayout linea_sudu;
        //里程
        TextView tv_mileageSpeed;
        //用时
        TextView tv_RunTime;
        //配速
        TextView tv_speed;

        LinearLayout linear_faxian_pinglun;

        LinearLayout jubao;
    }

    //图片的点击事件
    class onClick implements View.OnClickListener {
        /**
         * The address handed to the image viewer.
         */
        String msg;
        int position;

        /**
         * Binding uses this form with the row position and the raw photo string; only the string
         * reaches the viewer.
         */
        public onClick(int position, String msg) {
            this.position = position;
            this.msg = msg;
        }

        /**
         * Sets only the address and leaves position at 0.
         */
        public onClick(String msg) {
            this.msg = msg;
        }

        @Override
        public void onClick(View arg0) {

            // 打开图片查看页，传入图片地址
            String content = msg;
            // Opens the single-image viewer with the address in the url extra.
            Intent intentImg = new Intent(context, ImgPageActivity.class);
            intentImg.putExtra("url", content);
            context.startActivity(intentImg);
        }
    }

    /**
     * Starts the pager viewer with the list in image_urls and the index to show first in
     * image_index.
     */
    protected void imageBrower(int position, ArrayList<saypicts> urls2) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    /**
     * Splits on commas into a list of image paths. null or "" gives an empty list, and a string
     * with no comma gives a one-element list of the trimmed string.
     */
    private List<String> subStringList(String content) {
        if (content == null || content.equals("")) {
            return new ArrayList<String>();
        }
        String str = content;
        List<String> list_s = new ArrayList<String>();
        while (true) {
            int index = str.indexOf(",");
            if (index == -1) {
                // 当表达式中不含","时，截取
                String s = str.toString().trim();
                list_s.add(s);
                break;
            } // end of if
            // The piece before each comma is not trimmed, but the rest is. For example, "a.jpg
            // ,b.jpg" gives "a.jpg " and "b.jpg". A trailing comma adds an empty last piece: "a,"
            // gives "a" and "", which binding counts as two photos.
            list_s.add(str.substring(0, index));
            str = (str.substring(index + 1)).toString().trim();
        }
        return list_s;
    }

    /**
     * @param mode     模式
     * @param position 列表中的位置
     * @param handler
     */
    private void fangwenHttp(String mode, int position, Handler handler) {

        // Shows this toast at the start of every call, whatever the mode.
        Toast.makeText(context, "点赞", Toast.LENGTH_SHORT).show();
        // The parameters are current user, "0" and post id. mode picks the server action, and the
        // reply goes to the handler passed in, which for likes is the per-tap likeHandler.
        String str[] = {Util.userid, "0", listItem.get(position).getId().toString()};
        UsersThread_01206_1 thread2 = new UsersThread_01206_1(mode, str, handler);
        Thread thread02 = new Thread(thread2.runnable);
        thread02.start();
    }

    /**
     * Two-step report dialog: the first list has a single 举报 entry, and choosing it opens the list
     * of report types.
     */
    private void showExitDialog06(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("选择操作");
        // 设置要显示的内容
        String[] items = new String[]{"举报"};
        // The first list has only one entry, so any tap opens the type list.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("举报类型");
                String[] items = new String[]{"广告骚扰", "色情低俗","钱财诈骗", "政治敏感", "跑步作弊"};
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String jubaoleixing = "";
                        // The index follows the order of the items array above. An index outside 0
                        // to 4 leaves the type empty, and the request is still sent.
                        switch (i) {
                            case 0:
                                jubaoleixing = "广告骚扰";
                                break;
                            case 1:
                                jubaoleixing = "色情低俗";
                                break;
                            case 2:
                                jubaoleixing = "钱财诈骗";
                                break;
                            case 3:
                                jubaoleixing = "政治敏感";
                                break;
                            case 4:
                                jubaoleixing = "跑步作弊";
                                break;
                        }
                        String mode = "dongtaijubao";
                        // Unlike the popup path, this report puts the post id in the third slot
                        // instead of the author id. The reply goes to handler.
                        String[] p01 = {Util.userid, "0",
                                listItem.get(position).getId(),
                                jubaoleixing, "0"};
                        UsersThread_01206_1 thread2 = new UsersThread_01206_1(mode, p01, handler);
                        Thread thread02 = new Thread(thread2.runnable);
                        thread02.start();
                    }
                });
                builder.show();
            }
        });
        builder.show();
    }


}
