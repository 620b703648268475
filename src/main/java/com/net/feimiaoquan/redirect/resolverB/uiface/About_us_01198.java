/*
 * Shows the "about us" screen and reacts to taps on its rows. onCreate inflates the layout,
 * registers this activity as click listener on each row and labels the version field with "v" plus
 * the installed package's versionName. onClick dispatches by view id: back closes the screen, the
 * agreement and norms rows open the web page activity, the official-account row hands off to the
 * WeChat SDK, and version update runs a CheckUpdateProgress check. That check reports back through
 * the IOnCheckResum callbacks at the bottom, which either toast or show the update popup.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_lunbotu_web196_2;
import com.net.feimiaoquan.redirect.resolverB.interface4.CheckUpdateProgress;
import com.tencent.mm.opensdk.modelbiz.JumpToBizProfile;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 *@Description:关于我们    About_us
 */
public class About_us_01198 extends Activity implements View.OnClickListener, CheckUpdateProgress.IOnCheckResum {
    private Intent intent;

    private LinearLayout return_linear;//后退

    private LinearLayout praise;//给我们一个赞


    private LinearLayout recommend;//给朋友推荐


    private LinearLayout version_update;//版本更新


    private LinearLayout function_introduction;//功能介绍


    private LinearLayout user_agreement;//用户协议


    private LinearLayout community_norms;//社区规范


    private LinearLayout email;//邮件


    private LinearLayout telephone;//电话




    private LinearLayout wechat_public_number;//微信公众号


    private ImageView photo;//作者头像


    private TextView company;//姓名




    private TextView version_number;//版本号


    private  TextView wechat_number;//公众号


    private TextView version;//v



    private TextView numbering;//编号


    private TextView phone;//邮箱



    /**
     * Null until the first version-update tap; it is created then and reused, so the listener is
     * attached only once.
     */
    private CheckUpdateProgress checkUpdateProgress;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guanyuwomen_01206);

        {
            return_linear = (LinearLayout) findViewById(R.id.return_linear);
            return_linear.setOnClickListener(this);
        }//后退


        {
            praise = (LinearLayout) findViewById(R.id.praise);
            praise.setOnClickListener(this);
        }//给我们一个赞


        {
            recommend = (LinearLayout) findViewById(R.id.recommend);
            recommend.setOnClickListener(this);
        }//给朋友推荐


        {
            version_update = (LinearLayout) findViewById(R.id.version_update);
            version_update.setOnClickListener(this);
        }//版本更新


        {
            function_introduction = (LinearLayout) findViewById(R.id.function_introduction);
            function_introduction.setOnClickListener(this);
        }//功能介绍


        {
            user_agreement = (LinearLayout) findViewById(R.id.user_agreement);
            user_agreement.setOnClickListener(this);
        }//用户协议


        {
            community_norms = (LinearLayout) findViewById(R.id.community_norms);
            community_norms.setOnClickListener(this);
        }//社区规范


        {
            email = (LinearLayout) findViewById(R.id.email);
            email.setOnClickListener(this);
        }//邮件


        {
            telephone = (LinearLayout) findViewById(R.id.telephone);
            telephone.setOnClickListener(this);
        }//电话




        {
            wechat_public_number = (LinearLayout) findViewById(R.id.wechat_public_number);
            wechat_public_number.setOnClickListener(this);
        }//微信公众号


        photo = (ImageView) findViewById(R.id.photo);
        company = (TextView) findViewById(R.id.company);


        version_number = (TextView) findViewById(R.id.version_number);
        // The app's own package is looked up; on NameNotFoundException the label keeps its layout
        // text. Example: versionName 2.3 shows as v2.3.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String versionName = info.versionName;
            version_number.setText("v" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        phone = (TextView) findViewById(R.id.phone);
        wechat_number = (TextView) findViewById(R.id.wechat_number);
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;//后退
            case R.id.recommend:
                break;//给朋友推荐
            case R.id.version_update:
                // getInstance receives the tapped view as well as the activity, and this activity
                // is the listener for the check's result.
                if (checkUpdateProgress == null) {
                    checkUpdateProgress = CheckUpdateProgress.getInstance(this, v);
                    checkUpdateProgress.setListener(this);
                }
                // Runs on every tap, so repeated taps start repeated checks on the same instance.
                checkUpdateProgress.doCheck();


                break;//版本更新
            case R.id.function_introduction:
                break;//功能介绍
            case R.id.user_agreement:
                // The web activity is opened with the same two string extras in both agreement
                // cases; only their values select what it shows.
                Intent ir = new Intent();
                ir.setClass(this, Activity_lunbotu_web196_2.class);
                ir.putExtra("dizhileiixng", "0");
                ir.putExtra("lunbotu_id", "注册协议");
                startActivity(ir);
                break;//用户协议
            case R.id.community_norms:
                Intent intent8 = new Intent();
                intent8.setClass(this, Activity_lunbotu_web196_2.class);
                intent8.putExtra("dizhileiixng", "0");
                intent8.putExtra("lunbotu_id", "注册协议");
                startActivity(intent8);
                break;//社区规范




            case R.id.wechat_public_number:
                String appId = "YOUR_WECHAT_APP_ID";
                // The API object is built fresh on each tap with the given app id.
                final IWXAPI api = WXAPIFactory.createWXAPI(this, appId, false);
                // Without WeChat installed, a short toast replaces the profile jump.
                if (api.isWXAppInstalled()) {
                    JumpToBizProfile.Req req = new JumpToBizProfile.Req();
                    req.toUserName = "gh_example_account"; // 公众号原始ID
                    req.extMsg = "";
                    // toUserName carries the account's original id, and profileType 0 selects an
                    // official account per the inline note.
                    req.profileType = 0; // 0:公众号  1:小程序
                    api.sendReq(req);
                } else {
                    Toast.makeText(this, "微信未安装", Toast.LENGTH_SHORT).show();
                }
                break;//微信公众号


        }
    }

    @Override
    public void alreadyNewest() {
        Toast.makeText(this, "已经是最新版！", Toast.LENGTH_LONG).show();
    }

    /**
     * Shows popup style 1 through the same CheckUpdateProgress that ran the check; this relies on
     * it having been set by the tap that started the check.
     */
    @Override
    public void needUpdate(boolean enforcement, String update_what) {
        checkUpdateProgress.showPopup(1);
    }

    /**
     * Logs the error text through LogDetect, then tells the user to check the network.
     */
    @Override
    public void onError(String error) {
        LogDetect.send("检查更新失败！", error);
        Toast.makeText(this, "请求失败！请检查网络！", Toast.LENGTH_LONG).show();
    }
}
