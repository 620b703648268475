/*
 * Binds a list of feed posts (ShouyeFaxian_Lvdate_01206) into list rows and wires every tap on a
 * row: following the author, liking, deleting one's own post, expanding long text, and opening
 * photos, profiles, run records and group pages. It also lets the user report or tip the author
 * through popups. getView inflates or reuses a row and hands its ViewHolder1 to initViewOperItem1,
 * which reads the item at that position and sets visibility, text, images and listeners. Taps
 * change the shared item objects first, then start a background thread whose reply goes to the
 * adapter's own handler or, for deletions and comment taps, to the handler the owning screen
 * passed in. The popup methods dim the window of the activity given to the four-argument
 * constructors, so they need one of those constructors.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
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
import com.net.feimiaoquan.redirect.resolverA.getset.RegisterBean;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.interface4.WeiBoContentTextUtil;
import com.net.feimiaoquan.redirect.resolverA.uiface.ImagePagerActivity;
import com.net.feimiaoquan.redirect.resolverA.uiface.Jilvxiangqing_Activity_01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Run_group_details_01198;
import com.net.feimiaoquan.redirect.resolverA.uiface.Running_friend_dynamic_details_01198;
import com.net.feimiaoquan.redirect.resolverB.uiface.PopWindowYesNo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements OnClickListener, but its own onClick at the end of the class is empty, so
 * registering the adapter itself as a listener has no effect.
 */
public class OtherDetailsAdapter_01196 extends BaseAdapter implements OnClickListener {
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the row bound most recently, since getView overwrites it on every call; listeners use
     * the holder parameter captured in initViewOperItem1 instead, so each one acts on its own row.
     */
    ViewHolder1 viewHolder1;
    /**
     * When true, the delete icon appears on rows whose author id equals the logged-in user id. It
     * is read only while binding, so visible rows change only after the next notifyDataSetChanged.
     */
    boolean showDelete = false;

    private ArrayList<ShouyeFaxian_Lvdate_01206> listItem;
    private Context context;
    private Activity activity;
    private BaseShowCommonUtil bc;
    JubaoPopupWindow_01196 jubaopw;
    private PopupWindow popupWindow;
    private boolean scrollState = false;
    private String is_like = "no";
    /**
     * Report category picked in the report popup; submit clears it before reading the radio
     * buttons, so a choice from an earlier popup cannot carry over.
     */
    String jubaoleixing = "";
    /**
     * Tip amount being edited in the tip popup. The preset buttons, the deselect buttons and the
     * custom-input watcher all write it, and submit reads it. Opening the popup resets it to 0, so
     * only one popup's amount is held at a time.
     */
    int fbnum = 0;
    String uid = "";

    public void setScrollState(boolean scrollState) {
        this.scrollState = scrollState;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * Owner's handler for CODE_PINGLUN_CLICK and CODE_DYNAMIC_DELETED. Only the three-argument
     * constructor sets it. When it is null, comment taps open the detail screen directly and
     * successful deletions are not reported upward.
     */
    Handler clickPostHandler;

    public OtherDetailsAdapter_01196(Context context, ArrayList<ShouyeFaxian_Lvdate_01206> listItem) {
        this.context = context;
        this.listItem = listItem;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public OtherDetailsAdapter_01196(Context context, ArrayList<ShouyeFaxian_Lvdate_01206> listItem, Handler handler) {
        this.context = context;
        this.listItem = listItem;
        mLayoutInflater = LayoutInflater.from(context);

        clickPostHandler = handler;
    }

    /**
     * Keeps the activity whose window the popups dim, but not the handler argument, so comment
     * taps here open the detail screen directly.
     */
    public OtherDetailsAdapter_01196(Context context, BaseActivity activity, ArrayList<ShouyeFaxian_Lvdate_01206> listItem, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.listItem = listItem;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Same as the constructor above, for any Activity: the popups can use the activity, and
     * clickPostHandler stays null.
     */
    public OtherDetailsAdapter_01196(Context context, Activity activity, ArrayList<ShouyeFaxian_Lvdate_01206> listItem, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.listItem = listItem;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A CODE_DYNAMIC_DELETED message carries an Object[] of the post id and the row position. A
     * CODE_PINGLUN_CLICK message carries the position as a boxed Integer. The adapter does not
     * drop a deleted item itself, so the owner has to remove it and refresh.
     */
    public static final int CODE_DYNAMIC_DELETED = 1221;
    public static final int CODE_PINGLUN_CLICK = 1220;

    @Override
    public int getCount() {
        // A null list gives zero rows. getItem reads the list directly, so callers must pass a
        // position below getCount.
        return listItem == null ? 0 : listItem.size();
    }

    @Override
    public Object getItem(int position) {
        return listItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        getItemViewType(i);
        // Only a freshly inflated row looks up its child views. The holder is stored as the view's
        // tag, so recycled rows skip every findViewById.
        if (view == null) {
            viewHolder1 = new ViewHolder1();
            view = mLayoutInflater.inflate(R.layout.item_shouyefaxian_1_01196, null);

            viewHolder1.img_shouyefaxian_item = view.findViewById(R.id.img_shouyefaxian_item);
            viewHolder1.tv_tuijianhaoyou = view.findViewById(R.id.tv_tuijianhaoyou);
            viewHolder1.linear_tuijianhaoyou = view.findViewById(R.id.linear_tuijianhaoyou);
            viewHolder1.linear_tuijianpaotuan = view.findViewById(R.id.linear_tuijianpaotuan);
            viewHolder1.img_shouyefaxian_tuijianhaoyou = view.findViewById(R.id.img_shouyefaxian_tuijianhaoyou);
            viewHolder1.content = view.findViewById(R.id.tv_faxian_content);
            viewHolder1.nikename = view.findViewById(R.id.tv_faxian_nikename);
            viewHolder1.site = view.findViewById(R.id.site);
            viewHolder1.time = view.findViewById(R.id.tv_faxian_time);
            viewHolder1.user_phono = view.findViewById(R.id.image_faxian_touxiang);
            viewHolder1.photo1 = view.findViewById(R.id.photo1);
            viewHolder1.phono = view.findViewById(R.id.gv_faxian_gv1);
            viewHolder1.phono2 = view.findViewById(R.id.gv_faxian_gv2);
            viewHolder1.phono3 = view.findViewById(R.id.gv_faxian_gv3);
            viewHolder1.zan_tv = view.findViewById(R.id.tv_shouyefaxianitem_zan);
            viewHolder1.pinglun_tv = view.findViewById(R.id.tv_shouyefaxianitem_pinglun);
            viewHolder1.img_shouyefaxian_tuijianpaotuan = (ImageView) view.findViewById(R.id.img_shouyefaxian_tuijianpaotuan);
            viewHolder1.tv_tuijianhaoyou = view.findViewById(R.id.tv_tuijianhaoyou);
            viewHolder1.gengduo = view.findViewById(R.id.img_faxian_shezhi);
            viewHolder1.zan_linear = view.findViewById(R.id.linear_faxian_zan);
            viewHolder1.zan_img = view.findViewById(R.id.img_faxian_zan);
            viewHolder1.tv_tuijianpaotuan = view.findViewById(R.id.tv_tuijianpaotuan);
            viewHolder1.linea_sudu = view.findViewById(R.id.linea_sudu);
            viewHolder1.tv_mileageSpeed = view.findViewById(R.id.tv_mileagedpeed);
            viewHolder1.tv_speed = view.findViewById(R.id.tv_speed);
            viewHolder1.tv_RunTime = view.findViewById(R.id.tv_RunTime);
            viewHolder1.linear_faxian_huati = view.findViewById(R.id.linear_faxian_huati);
            viewHolder1.tv_faxian_zhankaiyincang = view.findViewById(R.id.tv_faxian_zhankaiyincang);
            viewHolder1.linear_faxian_pinglun = view.findViewById(R.id.linear_faxian_pinglun);
            viewHolder1.guanzhu = view.findViewById(R.id.guanzhu);
            viewHolder1.delete = view.findViewById(R.id.delete);
            viewHolder1.is_guanzhu = view.findViewById(R.id.is_guanzhu);
            viewHolder1.linear_faxian_zanshang = view.findViewById(R.id.linear_faxian_zanshang);
            viewHolder1.jubao = view.findViewById(R.id.jubao);
            view.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder1) view.getTag();
        }

        initViewOperItem1(viewHolder1, i);

        return view;
    }

    /**
     * Runs on every bind, including recycled rows, because it resets visibility for the branch
     * taken and replaces each listener with one that captures the current position i.
     */
    void initViewOperItem1(final ViewHolder1 viewHolder1, final int i) {
        // The photo field is one comma-separated string. subStringList splits it, so "a.jpg,b.jpg"
        // yields two entries and selects the two-column grid below.
        String se = listItem.get(i).getPhoto().toString();
        List<String> list_s = subStringList(se);
        String type = listItem.get(i).getType();
        // The type picks the layout. "跑友推荐" shows the recommended-runner block, "晒图" and "普通" show
        // the post's own photos, and "跑团推荐" shows the recommended-group block.
        if (type.equals("跑友推荐")) {
            viewHolder1.linear_tuijianhaoyou.setVisibility(View.VISIBLE);
            viewHolder1.linear_tuijianpaotuan.setVisibility(View.GONE);
            viewHolder1.photo1.setVisibility(View.GONE);
            viewHolder1.phono3.setVisibility(View.GONE);
            viewHolder1.phono2.setVisibility(View.GONE);
            viewHolder1.linea_sudu.setVisibility(View.GONE);
            // A value containing "http" is used as a full URL. Any other value is treated as a
            // file name and appended to the server's head-picture path. Post photos, the
            // single-photo viewer and avatars below follow the same rule.
            if (listItem.get(i).getRecommendPhoto().toString().contains("http")) {
                Picasso.with(context).load("" + listItem.get(i).getRecommendPhoto().toString()).error(R.mipmap.ic_default3).into(viewHolder1.img_shouyefaxian_tuijianhaoyou);
            } else {
                Picasso.with(context).load("http://203.0.113.10:8090/img/imgheadpic/" + listItem.get(i).getRecommendPhoto().toString()).error(R.mipmap.ic_default3).into(viewHolder1.img_shouyefaxian_tuijianhaoyou);
            }
            viewHolder1.tv_tuijianhaoyou.setText(listItem.get(i).getRecommendNickname().toString());

        } else if (type.equals("晒图") || type.equals("普通")) {
            viewHolder1.linear_tuijianhaoyou.setVisibility(View.GONE);
            viewHolder1.linear_tuijianpaotuan.setVisibility(View.GONE);
            // An empty photo string gives an empty list from subStringList, so all three photo
            // containers are hidden and none of the size branches below match.
            if (list_s.isEmpty() || list_s.size() == 0 || list_s == null || se.equals("")) {

                viewHolder1.photo1.setVisibility(View.GONE);
                viewHolder1.phono2.setVisibility(View.GONE);
                viewHolder1.phono3.setVisibility(View.GONE);

            }
            // Three or more photos go to the phono3 grid and exactly two go to phono2. Each grid
            // gets a new ListViewAdapter_itemAdapter built with the list and its column count.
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
                viewHolder1.photo1.setVisibility(View.VISIBLE);
                viewHolder1.phono2.setVisibility(View.GONE);
                viewHolder1.phono3.setVisibility(View.GONE);
                // With one photo, the whole photo field is loaded into phono rather than
                // list_s.get(0). The two differ only by the surrounding spaces that subStringList
                // trims.
                if (listItem.get(i).getPhoto().contains("http")) {
                    ImageLoader.getInstance().displayImage(listItem.get(i).getPhoto(), viewHolder1.phono);
                } else {
                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + listItem.get(i).getPhoto(), viewHolder1.phono);
                }
            }

        } else if (type.equals("跑团推荐")) {
            viewHolder1.linear_tuijianhaoyou.setVisibility(View.GONE);
            viewHolder1.linear_tuijianpaotuan.setVisibility(View.VISIBLE);
            viewHolder1.photo1.setVisibility(View.GONE);
            viewHolder1.phono3.setVisibility(View.GONE);
            viewHolder1.phono2.setVisibility(View.GONE);
            viewHolder1.linea_sudu.setVisibility(View.GONE);
            if (listItem.get(i).getRecommendPhoto().toString().contains("http")) {
                Picasso.with(context).load("" + listItem.get(i).getRecommendPhoto().toString()).error(R.mipmap.ic_default3).into(viewHolder1.img_shouyefaxian_tuijianpaotuan);
            } else {
                Picasso.with(context).load("http://203.0.113.10:8090/img/imgheadpic/" + listItem.get(i).getRecommendPhoto().toString()).error(R.mipmap.ic_default3).into(viewHolder1.img_shouyefaxian_tuijianpaotuan);
            }
            viewHolder1.tv_tuijianpaotuan.setText(listItem.get(i).getRecommendNickname().toString());

        }


        // Listeners are set on both recommendation blocks even when they are hidden. runId is used
        // as the group id here and as the recommended runner's user id below.
        viewHolder1.linear_tuijianpaotuan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Run_group_details_01198.class);
                intent.putExtra("group_id", listItem.get(i).getRunId());
                intent.putExtra("isShenqing", "no");
                context.startActivity(intent);
            }
        });

        viewHolder1.linear_tuijianhaoyou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A runner recommendation that points at the logged-in user shows a toast instead
                // of opening that user's own profile page.
                if (listItem.get(i).getRunId().equals(com.net.feimiaoquan.classroot.util.Util.userid)) {
                    Toast.makeText(context, "这是您自己哦", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, Other_details196.class);
                    intent.putExtra("friends_id", listItem.get(i).getRunId());
                    context.startActivity(intent);
                }
            }
        });


        // Mileage, speed and run time are filled for every type, but their block is visible only
        // for "晒图" (set below). Tapping it opens the run record for this author and runId.
        String str = listItem.get(i).getMileage().toString();
        String str1 = listItem.get(i).getSpeed().toString();
        String RunTime = listItem.get(i).getRunTime().toString();


        viewHolder1.tv_mileageSpeed.setText(str);
        viewHolder1.tv_RunTime.setText("用时" + RunTime);
        viewHolder1.tv_speed.setText("配速" + str1);


        viewHolder1.linear_faxian_pinglun.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LogDetect.send("01205", "linear_faxian_pinglun.onClick");
                // With an owner handler, the tap is reported as CODE_PINGLUN_CLICK carrying the
                // position, and the owner decides what to open. Without one, the detail screen
                // opens directly with argument 0.
                if (clickPostHandler != null) {
                    LogDetect.send("01205", "linear_faxian_pinglun.setOnClickListener");
                    Message msg = new Message();
                    msg.what = CODE_PINGLUN_CLICK;
                    msg.obj = i;
                    clickPostHandler.sendMessage(msg);
                } else {
                    Running_friend_dynamic_details_01198.toDetial(context, listItem.get(i), 0);
                }

            }
        });

        if (type.equals("晒图")) {

            viewHolder1.linea_sudu.setVisibility(View.VISIBLE);

        } else {

            viewHolder1.linea_sudu.setVisibility(View.GONE);
        }


        // Only exactly "yes" shows the liked icon; any other value, including empty, shows the
        // plain one.
        if (listItem.get(i).getIsLike().equals("yes")) {
            viewHolder1.zan_img.setImageResource(R.mipmap.ico_feed_liked);
        } else {
            viewHolder1.zan_img.setImageResource(R.mipmap.likenum);
        }

        // 判断动态是否是自己的动态
        LogDetect.send(LogDetect.DataType.specialType, "Util.userid--0196--", com.net.feimiaoquan.classroot.util.Util.userid);
        LogDetect.send(LogDetect.DataType.specialType, "user_id--0196--", listItem.get(i).getNickname() + ":" + listItem.get(i).getUserId());
        // Both branches hide the follow button, so in this code it stays hidden. The delete icon
        // appears only on the user's own posts and only while showDelete is true.
        if (com.net.feimiaoquan.classroot.util.Util.userid.equals(listItem.get(i).getUserId())) {
            viewHolder1.guanzhu.setVisibility(View.GONE);
            if (showDelete) {
                viewHolder1.delete.setVisibility(View.VISIBLE);
            } else {
                viewHolder1.delete.setVisibility(View.GONE);
            }
        } else {
            viewHolder1.guanzhu.setVisibility(View.GONE);
            viewHolder1.delete.setVisibility(View.GONE);
        }

        // Normalizes the flag: exactly "no" stays "no", and any other value, including "", is
        // written back into the item as "yes" and shown as followed.
        if (listItem.get(i).getIs_attention().equals("no")) {
            listItem.get(i).setIs_attention("no");
            viewHolder1.guanzhu.setBackgroundResource(R.drawable.guanzhu_fangjiao_01196);
            viewHolder1.is_guanzhu.setText("+ 关注");
        } else {
            listItem.get(i).setIs_attention("yes");
            viewHolder1.guanzhu.setBackgroundResource(R.drawable.guanzhu_fangjiao1_01196);
            viewHolder1.is_guanzhu.setText("已关注");
        }

        viewHolder1.guanzhu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on every item by the same author, not only this row, so that
                // author's other posts show the same state when next bound. Both branches then
                // send mode "guanzhu" with the user id and the author id on a new thread, with
                // identical arguments.
                if (listItem.get(i).getIs_attention().equals("no")) {

                    String uid = listItem.get(i).getUserId();
                    viewHolder1.guanzhu.setBackgroundResource(R.drawable.guanzhu_fangjiao1_01196);
                    viewHolder1.is_guanzhu.setText("已关注");
                    for (ShouyeFaxian_Lvdate_01206 item : listItem) {
                        if (uid.equals(item.getUserId())) {
                            item.setIs_attention("yes");
                        }
                    }
                    String mode = "guanzhu";
                    String msg = "关注";
                    Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                    String str[] = {com.net.feimiaoquan.classroot.util.Util.userid, "" + listItem.get(i).getUserId().toString()};
                    UsersThread_01196A u1 = new UsersThread_01196A(mode, str, handler);
                    Thread thread = new Thread(u1.runnable);
                    thread.start();
                } else {
                    String uid = listItem.get(i).getUserId();
                    viewHolder1.guanzhu.setBackgroundResource(R.drawable.guanzhu_fangjiao_01196);
                    viewHolder1.is_guanzhu.setText("+ 关注");
                    for (ShouyeFaxian_Lvdate_01206 item : listItem) {
                        if (uid.equals(item.getUserId())) {
                            item.setIs_attention("no");
                        }
                    }
                    String mode = "guanzhu";
                    String msg = "取消关注";
                    Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                    String str[] = {com.net.feimiaoquan.classroot.util.Util.userid, "" + listItem.get(i).getUserId().toString()};
                    UsersThread_01196A u1 = new UsersThread_01196A(mode, str, handler);
                    Thread thread = new Thread(u1.runnable);
                    thread.start();
                }
            }
        });


        // 删除
        viewHolder1.delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Deletion asks for confirmation first; tapping outside the popup cancels it
                // because setClickSpaceCancel is true.
                new PopWindowYesNo(context, view, new PopWindowYesNo.IOnClickYeNo() {
                    @Override
                    public void onClickYes() {

                        // A reply handler is made for each confirmation. Only res_code 1 counts as
                        // success. Any other code is ignored without a message, and an unparsable
                        // reply only prints the stack trace.
                        Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                try {
                                    JSONObject json = new JSONObject((String) msg.obj);
                                    if (json.getInt("res_code") == 1) {
                                        if (clickPostHandler != null) {
                                            // Sends the id and position captured at bind time, so
                                            // the owner must remove the matching item and refresh
                                            // the list.
                                            Object data[] = {listItem.get(i).getId(), i};
                                            clickPostHandler.sendMessage(clickPostHandler.obtainMessage(CODE_DYNAMIC_DELETED, data));
                                        }
                                        Toast.makeText(context, "删除动态成功！", Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        // 删除动态
                        String runBook_msg_str = "delete_dynamic";
                        // The delete request carries the logged-in user id and the post id, in
                        // that order.
                        String runBook_msgid_str[] = {com.net.feimiaoquan.classroot.util.Util.userid, listItem.get(i).getId()};
                        UsersThread_Run_01205 thread1 = new UsersThread_Run_01205(runBook_msg_str, runBook_msgid_str, handler);
                        Thread thread2 = new Thread(thread1.runnable);
                        thread2.start();

                    }

                    @Override
                    public void onClickNo() {
                    }
                }).setClickSpaceCancel(true)
                        .setSubmitText("确定删除")
                        .setCancelText("取消删除")
                        .setTitle("提示").setContent("删除的动态将无法恢复，确定要删除吗？")
                        .showNow(Gravity.CENTER);
            }
        });


        viewHolder1.zan_linear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Liking is allowed only when isBlack is exactly "0"; any other value shows the
                // blocked toast and changes nothing.
                if (listItem.get(i).getIsBlack().equals("0")) {
                    if (listItem.get(i).getIsLike().toString().equals("yes")) {
                        viewHolder1.zan_img.setImageResource(R.mipmap.likenum);
                        listItem.get(i).setIsLike("no");
                        // The new count comes from the displayed text, not the model, and is
                        // written to both. For example, a liked row showing "12" becomes 11 and
                        // the item's likeNumber becomes "11", so a recycled row rebinds with the
                        // same count. Liking and unliking send the same "dianzan_runtearm"
                        // request.
                        int s = Integer.parseInt(viewHolder1.zan_tv.getText().toString().trim()) - 1;
                        viewHolder1.zan_tv.setText(s + "");
                        listItem.get(i).setLikeNumber(s + "");
                        fangwenHttp("dianzan_runtearm", i);
                    } else {
                        viewHolder1.zan_img.setImageResource(R.mipmap.ico_feed_liked);
                        listItem.get(i).setIsLike("yes");
                        int s = Integer.parseInt(viewHolder1.zan_tv.getText().toString().trim()) + 1;
                        viewHolder1.zan_tv.setText(s + "");
                        listItem.get(i).setLikeNumber(s + "");
                        fangwenHttp("dianzan_runtearm", i);
                    }
                } else {

                    Toast.makeText(context, "您已被拉黑", Toast.LENGTH_SHORT).show();

                }

            }
        });
        // An empty nickname or time is shown as the literal text "null". Both outer branches do
        // the same thing whatever the attention flag holds.
        if (listItem.get(i).getIs_attention().equals("")) {

            if (listItem.get(i).getNickname().toString().equals("")) {
                viewHolder1.nikename.setText("null");
            } else {
                viewHolder1.nikename.setText(listItem.get(i).getNickname().toString());
            }
            if (listItem.get(i).getTime().toString().equals("")) {
                viewHolder1.time.setText("null");
            } else {
                viewHolder1.time.setText(listItem.get(i).getTime().toString());
            }


        } else {
            if (listItem.get(i).getNickname().toString().equals("")) {
                viewHolder1.nikename.setText("null");
            } else {
                viewHolder1.nikename.setText(listItem.get(i).getNickname().toString());
            }
            if (listItem.get(i).getTime().toString().equals("")) {
                viewHolder1.time.setText("null");
            } else {
                viewHolder1.time.setText(listItem.get(i).getTime().toString());
            }

        }

        viewHolder1.site.setText(listItem.get(i).getSite().toString());
        // The content is decoded from its emoji encoding first, then formatted by
        // WeiBoContentTextUtil, which also receives the TextView it will be shown in.
        viewHolder1.content.setText(WeiBoContentTextUtil.getWeiBoContent(com.net.feimiaoquan.redirect.resolverB.util.Util.decodeEmoji(listItem.get(i).getContent().toString()), context, viewHolder1.content));

        // The line count is known only after layout, so the check is posted to run once the view
        // has been measured. With more than four lines, the text is capped at four and the "展开"
        // toggle is shown.
        viewHolder1.content.post(new Runnable() {
            @Override
            public void run() {
                if (viewHolder1.content.getLineCount() > 4) { //设置4行为最大行数
                    viewHolder1.tv_faxian_zhankaiyincang.setVisibility(View.VISIBLE);
                    viewHolder1.content.setMaxLines(4);
                    viewHolder1.tv_faxian_zhankaiyincang.setText("展开");
                } else {
                    viewHolder1.tv_faxian_zhankaiyincang.setVisibility(View.GONE);
                    viewHolder1.tv_faxian_zhankaiyincang.setText("隐藏");
                }
            }

        });

        // 展开与隐藏逻辑
        final int[] expandState = {0};
        viewHolder1.tv_faxian_zhankaiyincang.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // State 1 returns to four lines and the "展开" label. State 0 lifts the limit to the
                // current line count and switches the label to "隐藏".
                if (expandState[0] == 1) {
                    //改变状态
                    expandState[0] = 0;
                    //隐藏多余行
                    viewHolder1.content.setMaxLines(4);
                    viewHolder1.tv_faxian_zhankaiyincang.setText("展开");
                } else if (expandState[0] == 0) {

                    int txtPart = viewHolder1.content.getLineCount();
                    //改变状态
                    expandState[0] = 1;
                    //显示全部
                    viewHolder1.content.setMaxLines(txtPart);
                    viewHolder1.tv_faxian_zhankaiyincang.setText("隐藏");
                }
            }
        });

        viewHolder1.linea_sudu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Jilvxiangqing_Activity_01206.class);
                intent.putExtra("userid", listItem.get(i).getUserId());
                intent.putExtra("runid", listItem.get(i).getRunId());
                context.startActivity(intent);

            }
        });

        // Empty counts are shown as "0", which also keeps Integer.parseInt in the like handler
        // from receiving empty text.
        if (listItem.get(i).getLikeNumber().toString().equals("")) {
            viewHolder1.zan_tv.setText("0");
        } else {
            viewHolder1.zan_tv.setText(listItem.get(i).getLikeNumber().toString());
        }
        if (listItem.get(i).getCommentsNumber().toString().equals("")) {
            viewHolder1.pinglun_tv.setText("0");
        } else {
            viewHolder1.pinglun_tv.setText(listItem.get(i).getCommentsNumber().toString());
        }

        // A single-photo tap wraps that one URL in a saypicts list, using the same http prefix
        // rule, and opens the pager at index 0. The listener's pict field is not read.
        viewHolder1.phono.setOnClickListener(new OnClickListener() {
            String[] pict = {null};

            @Override
            public void onClick(View view) {
                ArrayList<saypicts> plist = new ArrayList<>();
                saypicts picture = new saypicts();
                if (listItem.get(i).getPhoto().toString().contains("http")) {
                    picture.setPict(listItem.get(i).getPhoto().toString());
                } else {
                    picture.setPict("http://203.0.113.10:8090/img/imgheadpic/" + listItem.get(i).getPhoto().toString());
                }
                picture.setUrl("0");
                plist.add(picture);
                imageBrower(0, plist);
            }
        });

        // If building the Picasso request throws, the row falls back to the default avatar. Load
        // failures after that are covered by error().
        try {
            if (listItem.get(i).getUserPhoto().toString().contains("http")) {
                Picasso.with(context).load(listItem.get(i).getUserPhoto().toString()).error(R.mipmap.ic_default).into(viewHolder1.user_phono);
            } else {
                Picasso.with(context).load("http://203.0.113.10:8090/img/imgheadpic/" + listItem.get(i).getUserPhoto().toString()).error(R.mipmap.ic_default).into(viewHolder1.user_phono);
            }
        } catch (Exception e) {
            viewHolder1.user_phono.setImageResource(R.mipmap.ic_default);
        }

        String imgurl = listItem.get(i).getUserPhoto().toString();

        // An avatar tap passes the raw photo value, without the server prefix, to ImgPageActivity
        // as "url".
        viewHolder1.user_phono.setOnClickListener(new onClick(i, imgurl));

        // The more-options icon opens the two-step report dialog for this post.
        viewHolder1.gengduo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog06(i);
            }
        });

        /* 打赏*/
        viewHolder1.linear_faxian_zanshang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showPopupspWindow_dashang(arg0, listItem.get(i).getUserId());

            }
        });
        viewHolder1.jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupspWindow_jubao(v, listItem.get(i).getUserId());
            }
        });


    }

    /**
     * Filled once per inflated row and reused for its lifetime. phono2 and phono3 are MyGridView
     * grids for two and three-plus photos; phono shows a single photo.
     */
    class ViewHolder1 {
        ImageView img_shouyefaxian_item, img_shouyefaxian_tuijianhaoyou, img_shouyefaxian_tuijianpaotuan;
        TextView content, nikename, tv_tuijianhaoyou, tv_tuijianpaotuan, site, time, zan_tv, pinglun_tv;
        LinearLayout jubao, linear_tuijianhaoyou, linear_tuijianpaotuan, pinglun_linear, linea_sudu, linear_faxian_huati, linear_faxian_pinglun, linear_faxian_zanshang;
        TextView tv_mileageSpeed, tv_speed, tv_RunTime, tv_faxian_zhankaiyincang;
        ImageView gengduo, zan_img, user_phono, phono;
        MyGridView phono2, phono3;
        LinearLayout zan_linear, photo1;
        RelativeLayout guanzhu;
        TextView is_guanzhu;
        ImageView delete;
    }

    class ViewHolder {
        ImageView imageView;
    }

    /**
     * Reports the author. A popup lists five categories as radio buttons, and submit requires one
     * before sending mode "dongtaijubao" with the user id, "0", the author uid, the category and
     * "0" on a background thread. The reply comes back to the adapter's handler.
     */
    public void showPopupspWindow_jubao(View v, String uid) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.activity_jubao_pop_01196, null);

        final RadioButton a1 = (RadioButton) layout.findViewById(R.id.a1);
        final RadioButton a2 = (RadioButton) layout.findViewById(R.id.a2);
        final RadioButton a3 = (RadioButton) layout.findViewById(R.id.a3);
        final RadioButton a4 = (RadioButton) layout.findViewById(R.id.a4);
        final RadioButton a5 = (RadioButton) layout.findViewById(R.id.a5);
        RelativeLayout submit = (RelativeLayout) layout.findViewById(R.id.submit);


        ImageView del = (ImageView) layout.findViewById(R.id.del);
        del.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Closes whichever popup popupWindow refers to, which is the one opened last,
                // because every popup method replaces that field.
                popupWindow.dismiss();

            }
        });


        submit.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                jubaoleixing = "";
                // The buttons are checked in order a1 to a5, and the first checked one wins.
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
                    String str[] = {com.net.feimiaoquan.classroot.util.Util.userid, "" + "0", uid, jubaoleixing, "0"};
                    UsersThread_01206_1 u1 = new UsersThread_01206_1(mode, str, handler);
                    Thread thread = new Thread(u1.runnable);
                    thread.start();
                    popupWindow.dismiss();
                }
            }
        });

        // The popup is focusable. While it is open, the activity window is dimmed to alpha 0.4,
        // and the dismiss listener below restores alpha 1 and clears the dim flag.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = (float) 0.4; //创建透明度
        activity.getWindow().setAttributes(lp);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int popupWidth = popupWindow.getWidth();
        int popupCenterX = (screenWidth / 2) - (popupWidth / 2);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f; //创建透明度
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Tips the author. Preset buttons or a custom field set fbnum, and submit checks the amount,
     * blocks self-tips and sends mode "dtdashang" on a background thread. The reply is handled
     * under code 1961 in the adapter's handler.
     */
    public void showPopupspWindow_dashang(View v, String uid) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.a_dashangpop_01196, null);
        // Reset so that an amount left from an earlier popup cannot be submitted.
        fbnum = 0;

        final ImageView a1 = (ImageView) layout.findViewById(R.id.a1);
        final ImageView b1 = (ImageView) layout.findViewById(R.id.b1);
        final ImageView a2 = (ImageView) layout.findViewById(R.id.a2);
        final ImageView b2 = (ImageView) layout.findViewById(R.id.b2);
        final ImageView a3 = (ImageView) layout.findViewById(R.id.a3);
        final ImageView b3 = (ImageView) layout.findViewById(R.id.b3);
        final ImageView a4 = (ImageView) layout.findViewById(R.id.a4);
        final ImageView b4 = (ImageView) layout.findViewById(R.id.b4);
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
                // Runs on every edit of the custom amount. Empty text resets the amount to 0. Text
                // that is not an int, or is past the int range, gives an out-of-range amount.
                String nums = s.toString();
                if (nums.length() > 0) {
                    try {
                        fbnum = Integer.valueOf(nums);
                    } catch (NumberFormatException e) {
                        fbnum = Integer.MAX_VALUE;
                    }
                } else {
                    fbnum = 0;
                }
            }
        });
        // Each of a1, a2 and a3 selects a preset of 10, 30 or 50. It swaps its own icon for the
        // selected b icon, hides the custom input, shows ip, and clears the other presets so only
        // one is selected.
        a1.setOnClickListener(new OnClickListener() {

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
        // Each b button deselects its preset: the amount goes back to 0 and the unselected icon
        // returns.
        b1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fbnum = 0;
                input.setVisibility(View.GONE);
                a1.setVisibility(View.VISIBLE);
                b1.setVisibility(View.GONE);
            }
        });

        a2.setOnClickListener(new OnClickListener() {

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

        b2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fbnum = 0;
                input.setVisibility(View.GONE);
                a2.setVisibility(View.VISIBLE);
                b2.setVisibility(View.GONE);
            }
        });

        a3.setOnClickListener(new OnClickListener() {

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

        b3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fbnum = 0;
                input.setVisibility(View.GONE);
                a3.setVisibility(View.VISIBLE);
                b3.setVisibility(View.GONE);
            }
        });

        // Switches to a custom amount: shows the input, hides ip, clears every preset and resets
        // the amount. From here the text watcher supplies fbnum.
        a4.setOnClickListener(new OnClickListener() {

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

        b4.setOnClickListener(new OnClickListener() {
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
        submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Checks in order: 0 means nothing was chosen, and 5 to 100 is accepted. Anything
                // else, such as a typed 3, a typed 150 or Integer.MAX_VALUE from unparsable text,
                // gets the range message. The presets 10, 30 and 50 all pass.
                if (fbnum == 0) {
                    Toast toast = Toast.makeText(context.getApplicationContext(), "请选择打赏飞币数量", Toast.LENGTH_SHORT);
                    //显示的位置
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (fbnum >= 5 && fbnum <= 100) {
                    // A tip to oneself is refused here by comparing the author id with the
                    // logged-in user id.
                    if (com.net.feimiaoquan.classroot.util.Util.userid.equals(uid)) {
                        Toast toast = Toast.makeText(context.getApplicationContext(), "自己不能给自己打赏", Toast.LENGTH_SHORT);
                        //显示的位置
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        String mode = "dtdashang";
                        // Sends the user id, the author id and the amount as text. The amount is
                        // then reset and the popup closed without waiting for the reply.
                        String str[] = {com.net.feimiaoquan.classroot.util.Util.userid, uid, fbnum + ""};
                        UsersThread_01196A u1 = new UsersThread_01196A(mode, str, handler);
                        Thread thread = new Thread(u1.runnable);
                        thread.start();
                        fbnum = 0;
                        popupWindow.dismiss();
                    }
                } else {
                    Toast toast2 = Toast.makeText(context.getApplicationContext(), "请输入5-100之间的打赏数量", Toast.LENGTH_SHORT);
                    //显示的位置
                    toast2.setGravity(Gravity.CENTER, 0, 0);
                    toast2.show();
                }
            }
        });

        ImageView cancel = (ImageView) layout.findViewById(R.id.cancel);
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = (float) 0.4; //创建透明度
        activity.getWindow().setAttributes(lp);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int popupWidth = popupWindow.getWidth();
        int popupCenterX = (screenWidth / 2) - (popupWidth / 2);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f; //创建透明度
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Only msg is read when tapped; it is sent as the "url" extra to ImgPageActivity. The
     * one-argument constructor leaves position at 0.
     */
    class onClick implements OnClickListener {
        String msg;
        int position;

        public onClick(int position, String msg) {
            this.position = position;
            this.msg = msg;
        }

        public onClick(String msg) {
            this.msg = msg;
        }

        @Override
        public void onClick(View arg0) {
            String imgurl = msg;
            Intent intentImg = new Intent(context, ImgPageActivity.class);
            intentImg.putExtra("url", imgurl);
            context.startActivity(intentImg);
        }
    }

    /**
     * Opens ImagePagerActivity with the picture list under "image_urls" and the starting index
     * under "image_index".
     */
    protected void imageBrower(int position, ArrayList<saypicts> urls2) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    /**
     * Splits on commas and trims each remainder, so the last piece is trimmed but earlier pieces
     * keep any leading space they had before the first trim. "a.jpg, b.jpg,c.jpg" gives [a.jpg,
     * b.jpg, c.jpg]. A trailing comma adds an empty entry: "a," gives [a, ""]. A null or empty
     * input gives an empty list.
     */
    private List<String> subStringList(String str) {

        List<String> list = new ArrayList<String>();
        if (str != null && !str.equals("")) {
            String sourceString = str;
            String subString;

            while (true) {
                int flag = sourceString.indexOf(",");
                if (flag == -1) {
                    list.add(sourceString.toString().trim());
                    break;
                }
                subString = sourceString.substring(0, flag);
                list.add(subString);
                sourceString = sourceString.substring(flag + 1).toString().trim();
            }

            return list;
        } else {
            return list;
        }
    }

    /**
     * Created with the adapter, so it runs on the thread that built it, and receives the replies
     * of the background requests started here. Case 1961 reads a JSON string with a "msg" field:
     * "操作成功" shows the success toast and refreshes, "余额不足" shows that text, and anything else
     * shows "打赏失败". An empty string gets its own toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1961:
                    String strJson = (String) msg.obj;
                    if (strJson.equals("")) {
                        Toast.makeText(context, "返回的json为空", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            JSONObject json1 = new JSONObject(strJson);
                            String sss = json1.getString("msg");
                            if (sss.equals("操作成功")) {
                                Toast toast = Toast.makeText(context.getApplicationContext(), "-您已完成打赏-", Toast.LENGTH_SHORT);
                                //显示的位置
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                notifyDataSetChanged();
                            } else if (sss.equals("余额不足")) {
                                Toast toast = Toast.makeText(context.getApplicationContext(), "余额不足", Toast.LENGTH_SHORT);
                                //显示的位置
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            } else {
                                Toast toast = Toast.makeText(context.getApplicationContext(), "打赏失败", Toast.LENGTH_SHORT);
                                //显示的位置
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                // Code 201 is received but its data is not used.
                case 201:
                    Object data = msg.obj;
                    break;
                case 203:

                    // Code 203 carries a list of RegisterBean, and only the first entry's success
                    // value is checked. "1" counts as a successful report.
                    ArrayList<RegisterBean> list = (ArrayList<RegisterBean>) msg.obj;
                    if (list.get(0).getSuccess().equals("1")) {
                        Toast.makeText(context, "举报成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "举报失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }

        }

    };

    /**
     * Shows the "点赞" toast for both liking and unliking, then sends the given mode with the user
     * id, "0" and the post id on a new thread.
     */
    private void fangwenHttp(String mode, int i) {
        Toast.makeText(context, "点赞", Toast.LENGTH_SHORT).show();
        String str[] = {com.net.feimiaoquan.classroot.util.Util.userid, "" + "0", listItem.get(i).getId().toString()};
        UsersThread_01206_1 u1 = new UsersThread_01206_1(mode, str, handler);
        Thread thread = new Thread(u1.runnable);
        thread.start();

    }

    /**
     * A two-step dialog. The first list has one item, so which is not checked, and the second
     * list's index maps to the same category labels it shows. Unlike the report popup, this sends
     * the post id rather than the author's user id.
     */
    private void showExitDialog06(final int position) {
        String items[] = {"举报"};
        new AlertDialog.Builder(context).setTitle("选择操作").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String items1[] = {"广告骚扰", "色情低俗", "钱财诈骗", "政治敏感", "跑步作弊"};
                new AlertDialog.Builder(context).setTitle("举报类型").setItems(items1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i1) {
                        String jubaoleixing = "";
                        switch (i1) {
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
                        String str[] = {com.net.feimiaoquan.classroot.util.Util.userid, "" + "0", listItem.get(position).getId(), jubaoleixing, "0"};
                        UsersThread_01206_1 u1 = new UsersThread_01206_1(mode, str, handler);
                        Thread thread = new Thread(u1.runnable);
                        thread.start();
                    }
                }).show();
            }
        }).show();
    }

    @Override
    public void onClick(View view) {

    }
}
