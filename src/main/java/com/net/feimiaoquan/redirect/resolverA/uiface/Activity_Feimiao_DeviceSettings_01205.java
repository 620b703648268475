/*
 * Lets the user edit height, weight and a reminder value, shows the resulting BMI, and submits
 * only the items that changed. On start it asks a background worker for the stored body data,
 * whose reply comes back through the handler as message 201, and asks the connected device for its
 * current reminder value, which comes back through getThresholdNotify. Each accepted input sets a
 * changed flag and redraws the screen. Saving counts the changed items, sends height and weight to
 * the server and writes the reminder to the device; each finished item calls oneSubmit, which
 * shows the result once every counted item has reported.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.getset.EditData_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.RegisterBean;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverB.interface4.EventInterface;
import com.net.feimiaoquan.redirect.resolverB.uiface.PopLoadingWindow;
import com.net.feimiaoquan.redirect.resolverB.uiface.PopWindowInput_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.PopWindowYesNo;
import com.net.feimiaoquan.redirect.resolverB.util.StringNumber;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the device's threshold listener so that reads, writes and reminder disabling
 * report back here through the notify callbacks.
 */
public class Activity_Feimiao_DeviceSettings_01205 extends BaseActivity implements EventInterface.HeartRateThresholdEvent {
    private LinearLayout height_click;
    private LinearLayout weight_click;
    private LinearLayout notice_click;
    private TextView height_show;
    private TextView weight_show;
    private TextView notice_show;
    private TextView bmi_show;
    private EditData_01206 bodyInfo = null;
    private ImageView btn_back;
    private TextView descript;
    private Button btn_save;

    /**
     * Reminder value shown on screen; 0 stands for a disabled reminder when saving, and is also
     * shown when reading it from the device fails.
     */
    private int noticeValue = 0;

    private boolean weight_changed = false;
    private boolean height_changed = false;
    private boolean notice_changed = false;
    /**
     * submitCount counts items that have finished during one save, changedCunt how many items that
     * save started with; oneSubmit compares the two.
     */
    private int submitCount = 0;
    private int changedCunt = 0;
    private PopLoadingWindow loadingWindow = null;

    /**
     * Names of items whose submission failed, joined by addFailedItem and shown in the final
     * popup.
     */
    private String failedItems = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feimiao_device_setting;
    }

    @Override
    protected void beforeSetContentView() {
        Util.setFullScreen(this);
    }

    @Override
    protected void initUI() {
        height_click = (LinearLayout) findViewById(R.id.height_click);
        weight_click = (LinearLayout) findViewById(R.id.weight_click);
        notice_click = (LinearLayout) findViewById(R.id.notice_click);
        btn_save = (Button) findViewById(R.id.btn_save);
        height_show = (TextView) findViewById(R.id.height_show);
        weight_show = (TextView) findViewById(R.id.weight_show);
        notice_show = (TextView) findViewById(R.id.notice_show);
        bmi_show = (TextView) findViewById(R.id.bmi_show);
        descript = (TextView) findViewById(R.id.descript);

        btn_back = (ImageView) findViewById(R.id.btn_back);
    }

    @Override
    protected void initData() {
        requestOldData();
    }

    @Override
    protected void initListener() {
        height_click.setOnClickListener(this);
        weight_click.setOnClickListener(this);
        notice_click.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_back.setOnClickListener(this);

        // The listener is only set if the device is connected when the screen starts; onDestroy
        // clears it again.
        if (Activity_FeiMiao_DeviceHome_01205.isConnected()) {
            Activity_FeiMiao_DeviceHome_01205.bleSuit.setThresholdListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_save:
                // The total is counted before any request starts, so oneSubmit has the full count
                // to compare against, even if a reply arrives before the last request has been
                // sent.
                changedCunt = 0;
                if (weight_changed) ++changedCunt;
                if (height_changed) ++changedCunt;
                if (notice_changed) ++changedCunt;

                if (changedCunt > 0) {
                    loadingWindow = new PopLoadingWindow(this, v).setContent("正在提交数据...");
                    loadingWindow.showNow(Gravity.CENTER);
                } else onBackPressed();

                submitCount = 0;
                if (height_changed) {
                    requestSetHeight(bodyInfo.getHeight());
                }

                if (weight_changed) {
                    requestSetWeight(bodyInfo.getWeight());
                }
                if (notice_changed) {
                    // A missing connection or a write call that returns false is recorded as a
                    // failure and counted at once; if the write is accepted, setThresholdNotify or
                    // disableVibrationNotify reports the result later. A value of 0 disables the
                    // reminder instead of writing a threshold.
                    if (!Activity_FeiMiao_DeviceHome_01205.isConnected() ||
                            ((noticeValue == 0) ? !Activity_FeiMiao_DeviceHome_01205.bleSuit.writeDisableReminder() :
                            !Activity_FeiMiao_DeviceHome_01205.bleSuit.writeThreshold(noticeValue))) {
                        addFailedItem("提醒值");
                        oneSubmit();
                    }
                }

                break;
            default:
                if (v.getId() == R.id.height_click || v.getId() == R.id.weight_click ||
                        v.getId() == R.id.notice_click)
                    showPopupInput(v);
        }
    }

    private void addFailedItem(String item) {
        // Items are joined with "、": adding "身高" and then "体重" gives "身高、体重".
        if (!failedItems.equals("")) {
            failedItems += "、";
        }
        failedItems += item;
    }

    public void showPopupInput(final View v) {
        String hint = "";
        String title = "";
        // The id is copied into a final local so the anonymous submit callback below can switch on
        // it.
        final int id = v.getId();

        switch (v.getId()) {
            case R.id.height_click:
                hint = "请输入身高...";
                title = "输入身高";
                break;
            case R.id.weight_click:
                hint = "请输入体重...";
                title = "输入体重";
                break;
            case R.id.notice_click:
                hint = "请输入提醒值...";
                title = "输入提醒值";
                break;
        }

        PopWindowInput_01205 popWindowHandler = new PopWindowInput_01205(
                this, v,
                new PopWindowInput_01205.IOnSubmitInput() {
                    @Override
                    public void onSubmit(String str) {
                        switch (id) {
                            case R.id.height_click:
                                // Height and weight input is ignored until the stored data has
                                // loaded into bodyInfo. Input equal to the current text does not
                                // set the flag, so it is not submitted again.
                                if (bodyInfo != null && !str.equals(bodyInfo.getHeight())) {
                                    height_changed = true;
                                    bodyInfo.setHeight(str);
                                    updateData();
                                }
                                break;
                            case R.id.weight_click:
                                if (bodyInfo != null && !str.equals(bodyInfo.getWeight())) {
                                    bodyInfo.setWeight(str);
                                    updateData();
                                    weight_changed = true;
                                }
                                break;
                            case R.id.notice_click:
                                // The input is compared with the decimal text of noticeValue: with
                                // noticeValue 0, entering "0" changes nothing, while "120" sets it
                                // to 120 and marks the reminder as changed.
                                if (!str.equals(""+noticeValue)) {
                                    noticeValue = Integer.valueOf(str);
                                    notice_changed = true;
                                    updateData();
                                }
                                break;
                        }

                    }
                }
        );
        // The input is limited to the numeric input type.
        popWindowHandler.setInputType(InputType.TYPE_CLASS_NUMBER)
                .setHint(hint).setClickSpaceCancel(true)
                .setTitle(title).showNow(Gravity.CENTER);
    }

    private void requestSetWeight(String tizhong) {
        String mode = "editdata_tizhong_runtearm";
        // The request carries the user id and the new weight. Its reply reaches onHandleMsg, which
        // treats message 205 as the weight result.
        String[] params = new String[]{com.net.feimiaoquan.classroot.util.Util.userid, tizhong};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode,
                params, handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    private void requestSetHeight(String shengao) {
        String mode = "editdata_shengao_runtearm";
        // The request carries the user id and the new height; onHandleMsg treats its reply,
        // message 204, as the height result.
        String[] params = new String[]{com.net.feimiaoquan.classroot.util.Util.userid, shengao};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode,
                params, handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    private void requestOldData() {
        String mode = "editdata_runtearm";
        String[] params = new String[]{com.net.feimiaoquan.classroot.util.Util.userid};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode,
                params, handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();

        // The device's current reminder value is requested here, and the answer arrives in
        // getThresholdNotify. If there is no connection or the request cannot be written, 0 is
        // shown at once.
        if (!Activity_FeiMiao_DeviceHome_01205.isConnected() ||
                !Activity_FeiMiao_DeviceHome_01205.bleSuit.writeGetThresholdRequest()) {
            notice_show.setText(""+(noticeValue = 0));
            showLong("获取提醒值失败！请检查设备链接与工作情况！");
        }
    }

    private void oneSubmit() {
        // The popup appears only when the count reaches the total. Example: height and reminder
        // changed gives changedCunt 2; the first completion makes submitCount 1 and nothing
        // happens, and the second makes it 2 and the popup is shown.
        ++submitCount;
        if (submitCount >= changedCunt) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Dismissing the loading window also lifts the block in onBackPressed, which
                    // the popup's buttons depend on.
                    if (loadingWindow!=null && loadingWindow.isShowing()) {
                        loadingWindow.dismiss();
                        loadingWindow = null;
                    }
                }
            });

            // The save counts as successful only if no item was recorded as failed.
            final boolean success = "".equals(failedItems);
            // 显示已完成
            PopWindowYesNo okHandler = new PopWindowYesNo(this, btn_save,
                    new PopWindowYesNo.IOnClickYeNo() {
                        // Both buttons leave the screen, so the popup only confirms the result.
                        @Override
                        public void onClickYes() {
                            onBackPressed();
                        }

                        @Override
                        public void onClickNo() {
                            onClickYes();
                        }
                    }).setTitle("提示").setContent(success? "数据提交完成！" : failedItems +
                    "等数据提交失败！");
            okHandler.showNow(Gravity.CENTER);
        }
    }

    /**
     * Forwards replies from the background request threads to onHandleMsg on the looper this
     * handler was created with.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Activity_Feimiao_DeviceSettings_01205.this.onHandleMsg(msg);
        }
    };

    void onHandleMsg(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 201:
                // 列出
                List<EditData_01206> listData = (List<EditData_01206>) msg.obj;
                if (listData != null && listData.size() > 0) {
                    bodyInfo = listData.get(0);
                    updateData();
                } else {
                    showLong("获取身高体重数据失败！请检查网络连接情况！");
                }
                break;
            case 204:
            case 205:
                // 修改身高、体重
                @SuppressWarnings("unchecked") ArrayList<RegisterBean> listData204 =
                        (ArrayList<RegisterBean>) msg.obj;
                // A success value other than "1" marks the item as failed; the item is counted as
                // finished either way.
                if (!listData204.get(0).getSuccess().equals("1")) {
                    addFailedItem((msg.what == 205) ? "体重" : "身高");
                }
                oneSubmit();
                break;

        }
    }


    // ================ 设备接口

    @Override
    public void setThresholdByAgeNotify(int i) {

    }

    @Override
    public void setThresholdNotify(final int resultCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (resultCode != 1) {
                    addFailedItem("提醒值");
                }
                oneSubmit();
            }
        });
    }

    @Override
    public void getThresholdNotify(final int resultCode, final int threshold) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed read shows 0 instead of leaving the previous value.
                if (resultCode==1) {
                    notice_show.setText(""+
                            (noticeValue=threshold));
                }
                else {
                    notice_show.setText(""+
                            (noticeValue = 0));
                }
            }
        });
    }

    /**
     * The reminder value is drawn even before body data exists. BMI is recomputed only when both
     * height and weight parse: the height is read in centimetres and scaled by 0.01, so "175" is
     * passed as 1.75, and the result is shown with one decimal place.
     */
    private void updateData() {
        notice_show.setText("" + noticeValue);
        if (bodyInfo == null) return;
        height_show.setText(bodyInfo.getHeight());
        weight_show.setText(bodyInfo.getWeight());

        StringNumber h = Util.getFirstValue(bodyInfo.getHeight());
        StringNumber w = Util.getFirstValue(bodyInfo.getWeight());
        // A null or unsuccessful parse leaves the earlier BMI and description on screen.
        if (h == null || w == null) return;
        float fh = h.floatValue();
        float fw = w.floatValue();
        if (!h.isSuccess() || !w.isSuccess()) return;

        DecimalFormat df = new DecimalFormat("0.0");
        float bmi = Util.BMI(0.01f * fh, fw);
        bmi_show.setText(df.format(bmi));
        descript.setText(Util.BMIToDescript(bmi));
    }

    /**
     * 禁用振动提示结果回调
     *
     * @param resultCode 结果码
     */
    @Override
    public void disableVibrationNotify(int resultCode) {
        // A result code of 1 means reminders were disabled. Any other code records the reminder as
        // failed, and this counts as one finished item just like a threshold write.
        if (resultCode != 1) {
            addFailedItem("提醒值");
        }
        oneSubmit();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the loading window is shown, so a save in progress cannot be left
        // half-way.
        if (loadingWindow!=null && loadingWindow.isShowing()) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener stops device callbacks from reaching this activity after it is
        // destroyed.
        if (Activity_FeiMiao_DeviceHome_01205.bleSuit != null) {
            Activity_FeiMiao_DeviceHome_01205.bleSuit.setThresholdListener(null);
        }
        super.onDestroy();
    }
}
