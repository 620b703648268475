/*
 * Renders a list of order beans as rows of item_myorder_196 and switches each row's action buttons
 * by its status string. Row clicks lead to one of four actions: a confirm-receipt popup, a cancel
 * request, a payment popup, or the OrderDetails196 screen. Background requests go out through
 * UsersThread_01152, PayThread or a raw HTTP GET, and their results reach the caller only through
 * the Handler passed to the constructor. The order fields below are shared by all rows. getView
 * overwrites them for every row it binds, so loadOrder refreshes them for the tapped row before
 * the payment popup reads them.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.interface4.wxapi.WXUtil;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodedingdan;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.OrderDetails196;
import com.net.feimiaoquan.redirect.resolverB.interface3.PayThread;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class MyOrderAdpter_196 extends BaseAdapter {
    private Activity context;

    /**
     * Backing list for the adapter: getCount, getItem and getView index straight into it, and the
     * position itself serves as the item id.
     */
    private List<Bean_Wodedingdan> articles;
    private Handler handler;
    private DisplayImageOptions options;
    /**
     * Holds whichever holder getView bound last, so click listeners capture their own final copy
     * instead of reading this field later.
     */
    private HolderView holderView = null;
    /**
     * From here to zongjia, the fields hold the values of the most recently bound row, not of a
     * chosen row; payment code must call loadOrder first.
     */
    private int shuliang;
    private String shop_id = "";
    private String is_xiajia;
    private String gg;
    private String size;
    private String nickname;
    private String phone;
    private String dizhi;
    /**
     * Raw coin price string from the bean; both null and the literal text "null" count as no coin
     * price.
     */
    private String fb = "0";
    private int fbprice;
    private int all_fbprice;
    private Double danjia;
    private Double zongjia;
    /**
     * One field serves both popups, so each dismiss call acts on the popup most recently created.
     */
    private PopupWindow popupWindow;
    private int location;
    private String zt;

    public MyOrderAdpter_196(Activity context, List<Bean_Wodedingdan> articles,
                             Handler handler) {
        this.context = context;
        this.articles = articles;
        this.handler = handler;

        // Images are cached in memory and on disk, and RGB_565 uses two bytes per pixel instead of
        // four, at the cost of transparency.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        LogDetect.send(LogDetect.DataType.specialType, "Adapter_wodedingdan_01152:", "适配器开始");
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
        LogDetect.send(LogDetect.DataType.specialType, "Adapter_wodedingdan_01152:", "适配器开始++++++++++");
        // A fresh row is inflated once and its child views are looked up once, then kept in the
        // row's tag for reuse by recycled rows.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myorder_196, null);
            holderView.tv_zhifu = convertView.findViewById(R.id.tv_zhifu);
            holderView.num = convertView.findViewById(R.id.num);
            holderView.tv_shouhuo = convertView.findViewById(R.id.tv_shouhuo);
            holderView.yi_shouhuo = convertView.findViewById(R.id.yi_shouhuo);
            holderView.tv_jiage1 = convertView.findViewById(R.id.tv_jiage1);
            holderView.tv_name = convertView.findViewById(R.id.tv_name);
            holderView.tv_biaozhun = convertView.findViewById(R.id.tv_biaozhun);
            holderView.shopsize = convertView.findViewById(R.id.shopsize);
            holderView.tv_shuliang = convertView.findViewById(R.id.tv_shuliang);
            holderView.yincang = convertView.findViewById(R.id.yincang);
            holderView.tv_quxiaodingdan = convertView.findViewById(R.id.tv_quxiaodingdan);
            holderView.tv_quzhifu = convertView.findViewById(R.id.tv_quzhifu);
            holderView.tixingfahuo = convertView.findViewById(R.id.tixingfahuo);
            holderView.linear_wodedingdanitem = convertView.findViewById(R.id.linear_wodedingdanitem);
            holderView.image = convertView.findViewById(com.yalantis.ucrop.R.id.image);
            holderView.tv_shoptime = convertView.findViewById(R.id.tv_shoptime);
            holderView.shop_fbprice = convertView.findViewById(R.id.shop_fbprice);
            holderView.tv_price = convertView.findViewById(R.id.tv_price);
            holderView.tv_zongjia = convertView.findViewById(R.id.tv_zongjia);
            holderView.apply_type = convertView.findViewById(R.id.apply_type);
            holderView.after_state = convertView.findViewById(R.id.after_state);
            holderView.shouhou = convertView.findViewById(R.id.shouhou);
            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();
            } else {
                if (convertView.getTag() instanceof HolderView) {
                    holderView = (HolderView) convertView.getTag();
                }
            }
        }

        holderView.tv_shoptime.setText(articles.get(position).getOrder_time());
        holderView.tv_zhifu.setText(articles.get(position).getZhuangtai());
        // Reset on every bind because the 售后 and 已取消 branches hide this bar, and a recycled row
        // would otherwise keep it hidden.
        holderView.yincang.setVisibility(View.VISIBLE);
        // The status must be non-null here, because equals is called on it directly.
        if (articles.get(position).getZhuangtai().equals("待支付")) {
            holderView.tv_zhifu.setText("待支付");
            holderView.tv_quxiaodingdan.setVisibility(View.VISIBLE);
            holderView.tv_quzhifu.setVisibility(View.VISIBLE);
            holderView.tixingfahuo.setVisibility(View.GONE);
            holderView.yi_shouhuo.setVisibility(View.GONE);
            holderView.tv_shouhuo.setVisibility(View.GONE);
        } else if (articles.get(position).getZhuangtai().equals("待发货")) {
            holderView.tv_zhifu.setText("待发货");
            holderView.tixingfahuo.setVisibility(View.VISIBLE);
            holderView.tv_quxiaodingdan.setVisibility(View.GONE);
            holderView.tv_quzhifu.setVisibility(View.GONE);
            holderView.yi_shouhuo.setVisibility(View.GONE);
            holderView.tv_shouhuo.setVisibility(View.GONE);
        } else if (articles.get(position).getZhuangtai().equals("售后")) {
            holderView.tv_zhifu.setText("售后");
            holderView.yincang.setVisibility(View.GONE);
        } else if (articles.get(position).getZhuangtai().equals("已取消")) {
            holderView.tv_zhifu.setText("已取消");
            holderView.yincang.setVisibility(View.GONE);
        } else {
            if (articles.get(position).getZhuangtai().equals("已发货") && articles.get(position).getIs_runteam().equals("1")) {
                holderView.tv_zhifu.setText("已发货");
                holderView.tv_quxiaodingdan.setVisibility(View.GONE);
                holderView.tv_quzhifu.setVisibility(View.GONE);
                holderView.tv_shouhuo.setVisibility(View.GONE);
                holderView.tixingfahuo.setVisibility(View.GONE);
                holderView.yi_shouhuo.setVisibility(View.VISIBLE);
            } else {
                holderView.tv_zhifu.setText("已发货");
                holderView.tixingfahuo.setVisibility(View.GONE);
                holderView.tv_quxiaodingdan.setVisibility(View.GONE);
                holderView.tv_quzhifu.setVisibility(View.GONE);
                holderView.tv_shouhuo.setVisibility(View.VISIBLE);
                holderView.yi_shouhuo.setVisibility(View.GONE);
            }
        }

        is_xiajia = articles.get(position).getIs_soldout();
        ImageLoader.getInstance().displayImage(articles.get(position).getShopImage(),
                holderView.image, options);
        holderView.tv_name.setText(articles.get(position).getShopName());
        nickname = articles.get(position).getShopName();
        shop_id = articles.get(position).getShopId();
        holderView.tv_biaozhun.setText(articles.get(position).getFormat());
        holderView.shopsize.setText(articles.get(position).getSize());
        gg = articles.get(position).getFormat();
        size = articles.get(position).getSize();
        phone = articles.get(position).getTel();
        dizhi = articles.get(position).getAddress();
        LogDetect.send(LogDetect.DataType.specialType, "我的订单适配器------", articles.get(position).getStandard());
        // getTotal is parsed as a unit price and multiplied by the quantity. For example, total
        // "12.5" with sum "3" gives 37.5, shown as "37.5". A non-numeric value throws
        // NumberFormatException.
        danjia = Double.valueOf(articles.get(position).getTotal());
        shuliang = Integer.parseInt(articles.get(position).getSum());
        zongjia = (danjia * shuliang);

        holderView.tv_zongjia.setText(zongjia + "");
        holderView.tv_shuliang.setText("x" + shuliang);
        holderView.num.setText(articles.get(position).getSum());
        // For example, coin price "20" with quantity 3 gives all_fbprice 60. A null or "null"
        // value shows "0飞币" and zeroes both coin fields.
        fb = articles.get(position).getShopFbprice();
        if (fb == null || fb.equals("null")) {
            holderView.shop_fbprice.setText("0飞币");
            fbprice = 0;
            all_fbprice = 0;
        } else {
            holderView.shop_fbprice.setText(fb + "飞币");
            fbprice = Integer.parseInt(fb);
            all_fbprice = fbprice * shuliang;
        }
        // The after-sales block is hidden when apply_type is null or the state is "无售后".
        // Short-circuiting means getAfter_state is only read when apply_type is non-null.
        if (articles.get(position).getApply_type() == null || articles.get(position).getAfter_state().equals("无售后")) {
            holderView.shouhou.setVisibility(View.GONE);
        } else {
            holderView.shouhou.setVisibility(View.VISIBLE);
            holderView.apply_type.setText(articles.get(position).getApply_type());
            zt = articles.get(position).getApply_type();
            holderView.after_state.setText(articles.get(position).getAfter_state());
        }

        LogDetect.send(LogDetect.DataType.specialType, "我的订单适配器++++++++++++++", articles.get(position).getSum());
        holderView.tv_price.setText(articles.get(position).getTotal());
        // Captured so the confirm-receipt popup updates this row's views, not whichever holder was
        // bound most recently.
        final HolderView rowHolder = holderView;
        holderView.tv_shouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogDetect.send(LogDetect.DataType.specialType, "record_Adapter_01152", "同意开始=====");
                // The order id is passed in, even though the receiving parameter is named shop_id.
                showPopupspWindow(v, articles.get(position).getId().toString(), rowHolder);
            }
        });
        holderView.tv_quxiaodingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogDetect.send(LogDetect.DataType.specialType, "record_Adapter_01152", "取消开始=====");
                LogDetect.send(LogDetect.DataType.specialType, "record_Adapter_01152", "进入dingdan");
                String mode = "dingdan";
                // The cancel request sends the user id and order id under mode "dingdan"; its
                // outcome arrives through the handler.
                String[] params = {Util.userid, articles.get(position).getId()};
                UsersThread_01152 usersThread = new UsersThread_01152(mode, params, handler);
                Thread thread = new Thread(usersThread.runnable);
                thread.start();
                // This runs right after the thread starts, before the request completes, so the
                // row only changes once the caller updates articles.
                notifyDataSetChanged();
            }
        });
        holderView.tv_quzhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the shared fields for this position, which may still hold another
                // row's values after scrolling. A sold-out flag of "1" blocks payment.
                loadOrder(position);
                if (is_xiajia.equals("1")) {
                    Toast.makeText(context, "该商品已下架", Toast.LENGTH_SHORT).show();
                } else {
                    showPopupspWindow_zhifu(v, zongjia, shop_id);
                }
            }
        });
        holderView.linear_wodedingdanitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the shop, format, size, after-sales and coin price
                // values of this row as extras.
                Intent intent = new Intent(context, OrderDetails196.class);
                intent.putExtra("shop_id", articles.get(position).getShopId());
                intent.putExtra("shopformat", articles.get(position).getFormat());
                intent.putExtra("shopsize", articles.get(position).getSize());
                intent.putExtra("apply_type", articles.get(position).getApply_type());
                intent.putExtra("after_state", articles.get(position).getAfter_state());
                intent.putExtra("shop_fbprice", articles.get(position).getShopFbprice());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Confirm-receipt dialog. Confirm sends a "yishouhuo" request with the user id and the given
     * id, then switches the row to received locally without waiting for the server's reply.
     */
    private void showPopupspWindow(View v, String shop_id, final HolderView rowHolder) {
        LogDetect.send(LogDetect.DataType.specialType, "确认收货弹出框:", "弹出框======");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.fmq_tanchukuang_1152, null);
        final String tuandui_id = shop_id;
        LogDetect.send(LogDetect.DataType.specialType, "商品id", tuandui_id);
        TextView confirm = layout.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mode = "yishouhuo";
                String[] params = {Util.userid, tuandui_id};
                UsersThread_01152 usersThread = new UsersThread_01152(mode, params, handler);
                Thread thread = new Thread(usersThread.runnable);
                thread.start();
                popupWindow.dismiss();
                rowHolder.tv_shouhuo.setVisibility(View.GONE);
                rowHolder.yi_shouhuo.setVisibility(View.VISIBLE);
            }
        });
//        确定结束
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Focusable with a non-null background, so the popup takes key events and can be dismissed
        // by touching outside it.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        // The activity window is dimmed to 0.4 alpha while the popup shows; the dismiss listener
        // restores it to 1.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.4f;
        context.getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕宽度
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        // Centered on the screen with no offset.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                context.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Payment chooser. The WeChat path sends a GET request and forwards the response body; the
     * Alipay path hands positional parameters to PayThread.
     */
    private void showPopupspWindow_zhifu(View v, final Double zongjia, final String shop_id) {
        LogDetect.send(LogDetect.DataType.specialType, "确认支付:", "弹出框======");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.feimiao_zhifu_01152, null);
        final String shopid = shop_id;
        //微信支付
        LinearLayout pay_weixin = layout.findViewById(R.id.pay_weixin);
        //支付宝支付
        LinearLayout pay_zhifu = layout.findViewById(R.id.pay_zhifu);

        pay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Free-text fields go through enc, while numbers are appended raw; for example
                // zongjia 37.5 appears as "price=37.5".
                final String url = "http://203.0.113.10:" + "8090/uiface/pay?" +
                        "mode=" + "A-user-add" +
                        "&mode2=" + "wxBuy" +
                        "&userid=" + Util.userid +
                        "&shopid=" + shop_id +
                        "&price=" + zongjia +
                        "&all_fbprice=" + all_fbprice +
                        "&gg=" + enc(gg) +
                        "&size=" + enc(size) +
                        "&name=" + enc(nickname) +
                        "&phone=" + enc(phone) +
                        "&dizhi=" + enc(dizhi) +
                        "&ordernum=" + "0" +
                        "&wz=" + "微信";

                LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:url", url);
                Toast.makeText(context, "获取订单中...", Toast.LENGTH_SHORT).show();
                try {
                    // request runs off the UI thread
                    Thread thread2 = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            byte[] buf = WXUtil.httpGet(url);
                            LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:buf", buf);
                            if (buf != null && buf.length > 0) {
                                String content = new String(buf);
                                handler.sendMessage(handler.obtainMessage(1000, content));
                            } else {
                                Log.d("PAY_GET", "服务器请求错误");
                            }
                        }
                    });
                    thread2.start();
                } catch (Exception e) {
                    Log.e("PAY_GET", "异常：" + e.getMessage());
                }
            }
        });
        pay_zhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Order is positional: user id, shop id, quantity, total price, total coins,
                // format, size, name, phone, address, "0", and the pay method text.
                String[] paramsPtong = {Util.userid, shopid, shuliang + "", zongjia + "",
                        all_fbprice + "", gg, size, nickname, phone, dizhi, "0", "支付宝"};
                String[] params1 = paramsPtong;
                String mode = "zfbBuy";
                PayThread pay = new PayThread(mode, params1, handler);
                Thread thread = new Thread(pay.runnable);
                thread.start();
            }
        });
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.4f;
        context.getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        context.getSystemService(Context.WINDOW_SERVICE);
        // Anchored to the bottom center of the window.
        popupWindow.showAtLocation(v, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);

            }
        });
    }


    /**
     * Repeats getView's derivation for a single position, with the same parse rules and null
     * handling, so the payment code reads the tapped row's values.
     */
    private void loadOrder(int position) {
        Bean_Wodedingdan item = articles.get(position);
        is_xiajia = item.getIs_soldout();
        nickname = item.getShopName();
        shop_id = item.getShopId();
        gg = item.getFormat();
        size = item.getSize();
        phone = item.getTel();
        dizhi = item.getAddress();
        shuliang = Integer.parseInt(item.getSum());
        zongjia = Double.valueOf(item.getTotal()) * shuliang;
        fb = item.getShopFbprice();
        all_fbprice = (fb == null || fb.equals("null")) ? 0 : Integer.parseInt(fb) * shuliang;
    }

    /**
     * String.valueOf turns null into "null" before encoding, and spaces become "+", so "a b"
     * becomes "a+b". UTF-8 is always supported, so the empty fallback is only there because the
     * checked exception must be handled.
     */
    private static String enc(String s) {
        try {
            return URLEncoder.encode(String.valueOf(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Stores the position in location.
     */
    public void setSeclection(int position) {
        this.location = position;
    }


    /**
     * View references found once per inflated row and stored in that row's tag.
     */
    public class HolderView {
        TextView tv_zhifu;
        TextView tv_shouhuo;
        TextView yi_shouhuo;
        ImageView image;
        TextView tv_name;
        TextView tv_jiage;
        TextView num;
        TextView tv_shoptime;
        TextView tv_jiage1;
        TextView tv_biaozhun;
        TextView shopsize;
        TextView tv_shuliang;
        TextView tv_quxiaodingdan;
        TextView tv_quzhifu;
        TextView tixingfahuo;
        LinearLayout yincang;
        LinearLayout linear_wodedingdanitem;
        LinearLayout shouhou;
        TextView tv_price;
        TextView shop_fbprice;
        TextView tv_zongjia;
        TextView apply_type;
        TextView after_state;

    }
}
