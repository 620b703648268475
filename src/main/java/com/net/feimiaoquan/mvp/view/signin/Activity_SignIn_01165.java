/*
 * Shows a seven-day sign-in streak for the current user. On load it sends a sign-in request. If
 * the result code is "1" or "2", it sends a follow-up query whose JSON list fills seven day slots
 * plus a power entry. initUI indexes the day views by the strings "0" to "6" in three maps, so the
 * server's "site" value picks which slot each list item updates. The query callback and
 * setTvTextToMianThread post their view changes through runOnUiThread. initUI must fill the maps
 * before the query callback reads them.
 */
package com.net.feimiaoquan.mvp.view.signin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.mvp.view.model.SigninModel_01165;
import com.net.feimiaoquan.mvp.view.model.SigninSearchModel_01165;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明： 7天签到
 *@ID 01165
 * */

public class Activity_SignIn_01165 extends BaseActivity {

    /**
     * Bound in initListener. Its clicks hit the default branch of onClick and go to the base class
     * handler.
     */
    LinearLayout fly_reward_info;  //点击查看奖品
    LinearLayout return_linear;   // 返回键
            /** 签到状态  */
    TextView is_signin,  //  签到状态
             si_reward, //已签到奖品
             si_day, //已连续签到天数
             reward_1,
             reward_2,
             reward_3,
             reward_4,
             reward_5,
             reward_6,
             reward_7,
             si_text_1,
             si_text_2,
             si_text_3,
             si_text_4,
             si_text_5,
             si_text_6,
             si_text_7,
            is_finish_seven , //是否完成7天连续签到
            reward_7_1,  // 7天连续签到的奖励

    power_num,
            unit;   //单位

    /**
     * Day reward labels keyed "0" to "6", day 1 first. The keys are strings because the server's
     * "site" field is read with getString and used directly as the key.
     */
    Map<String,TextView> reward = new HashMap<>();
    Map<String,TextView> si_text = new HashMap<>();

    /**
     * Status icons for days 1 to 7. The query callback reaches them only through the si_img map.
     */
    ImageView si_img_1,
              si_img_2,
              si_img_3,
              si_img_4,
              si_img_5,
              si_img_6,
              si_img_7;

    /**
     * Same "0" to "6" keys as reward. The query callback uses them to swap each day's icon.
     */
    Map<String,ImageView> si_img= new HashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin_01165;
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initUI() {
        //签到状态
        is_signin = (TextView)findViewById(R.id.is_signin);
        //7天累计奖励
        si_reward = (TextView)findViewById(R.id.si_reward);
        //已连续签到
        si_day = (TextView)findViewById(R.id.si_day);
        //是否完成7天连续签到
        is_finish_seven = (TextView)findViewById(R.id.is_finish_seven);
        //7天连续签到奖励
        reward_7_1= (TextView)findViewById(R.id.reward_7_1);
        // 体力
        power_num= (TextView)findViewById(R.id.power_num);
        // 体力单位
        unit = (TextView)findViewById(R.id.unit);

        //第一天奖励
        reward_1 = (TextView)findViewById(R.id.reward_1);
        // Days 2 to 7 use the same lookup. Each id must exist in the layout, since findViewById
        // returns null for an unknown id.
        reward_2 = (TextView)findViewById(R.id.reward_2);
        reward_3 = (TextView)findViewById(R.id.reward_3);
        reward_4 = (TextView)findViewById(R.id.reward_4);
        reward_5 = (TextView)findViewById(R.id.reward_5);
        reward_6 = (TextView)findViewById(R.id.reward_6);
        reward_7 = (TextView)findViewById(R.id.reward_7);
        //获取签到奖品
        reward.put("0",reward_1);
        // Key "0" is day 1 and "6" is day 7. The callback checks "6" by name, so this numbering
        // has to match the server's site values.
        reward.put("1",reward_2);
        reward.put("2",reward_3);
        reward.put("3",reward_4);
        reward.put("4",reward_5);
        reward.put("5",reward_6);
        reward.put("6",reward_7);

        //获取签到图片
        si_img_1 = (ImageView)findViewById(R.id.si_img_1);
        si_img_2 = (ImageView)findViewById(R.id.si_img_2);
        si_img_3 = (ImageView)findViewById(R.id.si_img_3);
        si_img_4 = (ImageView)findViewById(R.id.si_img_4);
        si_img_5 = (ImageView)findViewById(R.id.si_img_5);
        si_img_6 = (ImageView)findViewById(R.id.si_img_6);
        si_img_7 = (ImageView)findViewById(R.id.si_img_7);

        //获取签到图片
        si_img.put("0",si_img_1);
        // Uses the same key scheme as the reward map, so one site value addresses the label, icon
        // and text of the same day.
        si_img.put("1",si_img_2);
        si_img.put("2",si_img_3);
        si_img.put("3",si_img_4);
        si_img.put("4",si_img_5);
        si_img.put("5",si_img_6);
        si_img.put("6",si_img_7);

        //获取签到文本
        si_text_1 = (TextView)findViewById(R.id.si_text_1);
        si_text_2 = (TextView)findViewById(R.id.si_text_2);
        si_text_3 = (TextView)findViewById(R.id.si_text_3);
        si_text_4 = (TextView)findViewById(R.id.si_text_4);
        si_text_5 = (TextView)findViewById(R.id.si_text_5);
        si_text_6 = (TextView)findViewById(R.id.si_text_6);
        si_text_7 = (TextView)findViewById(R.id.si_text_7);

        //获取签到文本
        si_text.put("0",si_text_1);
        // These labels change only for days reported as signed. Unsigned days keep their layout
        // text.
        si_text.put("1",si_text_2);
        si_text.put("2",si_text_3);
        si_text.put("3",si_text_4);
        si_text.put("4",si_text_5);
        si_text.put("5",si_text_6);
        si_text.put("6",si_text_7);

    }

    @Override
    protected void initData() {

        LogDetect.send(LogDetect.DataType.specialType, "Activity_SignIn_01165: ", "开启线程查询签到信息");
        // Only the sign-in request is sent here. The detail query is issued from signincallback,
        // and only when the code is "1" or "2". Any other code leaves every slot at its layout
        // defaults.
        presenter.getData(SigninModel_01165.class,new String[]{Util.userid},signincallback);   //签到，成功后再查询签到信息

    }

    @Override
    protected void initListener() {

        // Views are bound here, not in initUI, so this method must run before any click can reach
        // onClick.
        fly_reward_info = (LinearLayout)findViewById(R.id.fly_reward_info); //查看奖品
        fly_reward_info.setOnClickListener(this);

        return_linear = (LinearLayout)findViewById(R.id.return_linear); //返回键
        return_linear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.return_linear:
                // Closes the screen without further requests.
                this.finish();
                break;
            default:
                // Every other id, including fly_reward_info, falls through to the base class
                // handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so later network results are not delivered to the closed screen.
        presenter.detachView();
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Handles the sign-in reply. It reads only res_code, and on success chains to the detail
     * query.
     */
    ICallback signincallback = new NetCallback() {
        @Override
        public void onSuccess(Object data) {
            LogDetect.send(LogDetect.DataType.specialType, "签到: ",  data);
            String json = (String) data;
            LogDetect.send(LogDetect.DataType.specialType, "签到: ",  json);
            try {
                JSONObject jsonobject = new JSONObject(json);
                // getString throws JSONException if res_code is absent. The catch below then shows
                // the retry toast.
                String res_code = jsonobject.getString("res_code");
                LogDetect.send(LogDetect.DataType.specialType, "res_code: ",  res_code);
                // "2" means the user already signed in today. It still triggers a refresh so the
                // streak is shown.
                if("2".equals(res_code)){   //已签到
                    Toast.makeText(Activity_SignIn_01165.this, "已签到.", Toast.LENGTH_SHORT).show();
                    //刷新签到信息
                    presenter.getData(SigninSearchModel_01165.class,new String[]{Util.userid},signinSearchcallback);
                    // The label goes through the helper so the change is posted to the UI thread.
                    setTvTextToMianThread(new TextView[]{is_signin},new CharSequence[]{"已签到"});
                }else if("1".equals(res_code)) { //签到成功
                    Toast.makeText(Activity_SignIn_01165.this, "签到成功.", Toast.LENGTH_SHORT).show();
                    //刷新签到信息
                    presenter.getData(SigninSearchModel_01165.class,new String[]{Util.userid},signinSearchcallback);
                    setTvTextToMianThread(new TextView[]{is_signin},new CharSequence[]{"签到成功"});
                }else{ //其他情况
                    // Any other code, such as "0", stops here without requesting the detail list.
                    Toast.makeText(Activity_SignIn_01165.this, "网络问题.请稍后重试", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogDetect.send(LogDetect.DataType.specialType, "签到---e: ", e);
                Toast.makeText(Activity_SignIn_01165.this, "网络问题,请稍后重试.", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Parses the sign-in detail reply and fills all seven day slots, the totals and the power
     * entry.
     */
    ICallback signinSearchcallback = new NetCallback() {
        @Override
        public void onSuccess(final Object data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogDetect.send(LogDetect.DataType.specialType, "Activity_SignIn_01165---data: ",  data);
                    String json = (String) data;
                    LogDetect.send(LogDetect.DataType.specialType, "Activity_SignIn_01165---ison: ",  json);
                    JSONObject jsobject;
                    int si_reward_int = 0 ; //七天累计奖励 int数字
                    int si_day_int = 0 ; //连续签到天数
                    try {
                        jsobject = new JSONObject(json);
                        // The value is discarded. The call only requires that "msg" exists; if it
                        // is missing, a JSONException reaches the outer catch and the method
                        // returns silently.
                        jsobject.getString("msg");
                        String res_code = jsobject.getString("res_code");
                        // Only "1" goes further. For example, "0" or a negative code gets the
                        // network error toast, and "2" or higher gets the other toast.
                        if (Integer.parseInt(res_code) < 1) {
                            Toast.makeText(Activity_SignIn_01165.this, "网络错误,请稍后重试.", Toast.LENGTH_SHORT).show();
                            return;
                        }else if (!"1".equals(res_code)){
                            Toast.makeText(Activity_SignIn_01165.this, "网络问题,请稍后重试.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The list needs at least eight items: indexes 0 to 6 are the days and
                        // index 7 is the power entry.
                        JSONArray jon = jsobject.getJSONArray("list");
                        try {
                            for (int i = 0; i < 7; i++) {// 说明： 前面7条数据是具体的，第八条是体力
                                // Loop order matters. is_finish_seven is overwritten by every
                                // signed day, so the last signed item wins. If sites 0 to 2 are
                                // signed, site "2" leaves it at "待完成". If no day is signed, it
                                // keeps its layout text.
                                JSONObject jsonObject2 = jon.getJSONObject(i);
                                String site = jsonObject2.getString("site");
                                String is_sign = jsonObject2.getString("is_sign");
                                String is_now_site = jsonObject2.getString("is_now_site");
                                String reward_str = jsonObject2.getString("reward");

                                LogDetect.send(LogDetect.DataType.specialType, "Activity_SignIn_01165---ison: ",  "site:"+site+",is_sign:"+is_sign+",is_now_site:"+is_now_site+",reward_str:"+reward_str);

                                // The item's site value, not the loop index i, chooses which day's
                                // views are updated.
                                reward.get(site).setText(reward_str); //各天签到奖励
                                if("0".equals(is_sign)){ //未签到
                                    LogDetect.send(LogDetect.DataType.specialType, "Activity_SignIn_01165---ison: ",  "未签到");
                                    si_img.get(site).setImageResource(R.mipmap.signin_8); //签到图片
                                }else{
                                    LogDetect.send(LogDetect.DataType.specialType, "Activity_SignIn_01165---ison: ",  "已签到");
                                    si_img.get(site).setImageResource(R.mipmap.signin_5); //签到图片
                                    si_text.get(site).setText("已签到");

                                    if("6".equals(site)){
                                        is_finish_seven.setText("已完成"); //是否完成7天连续签到
                                    }else{
                                        is_finish_seven.setText("待完成"); //是否完成7天连续签到
                                    }

                                    // The reward string must parse as an int. For example, three
                                    // signed days with rewards 5, 10 and 15 give si_reward_int 30
                                    // and si_day_int 3.
                                    si_reward_int=si_reward_int+Integer.parseInt(reward_str); //7天累计奖励
                                    si_day_int++;
                                }

                                // Day 7's icon is replaced with signin_6 whether or not it is
                                // signed, overriding the icon set just above.
                                if("6".equals(site)){ //第7天单独设置图片和连续签到奖励
                                    si_img.get(site).setImageResource(R.mipmap.signin_6);  //签到图片
                                    reward_7_1.setText(reward_str); //7天连续签到奖励
                                }
                            }

                            // Written only after all seven items parse, so a failure inside the
                            // loop leaves the previous totals showing.
                            si_reward.setText(si_reward_int+""); //7天累计奖励
                            si_day.setText("已连续签到 "+si_day_int+" 天"); //7天累计签到天数

                            //体力
                            JSONObject jsonobject = jon.getJSONObject(7); //第8条为体力
                            LogDetect.send(LogDetect.DataType.specialType, "Activity_SignIn_01165---ison: ",  "7天奖励");
                            LogDetect.send(LogDetect.DataType.specialType, "Activity_SignIn_01165---ison: ",  jsonobject.getString("unit"));
                            LogDetect.send(LogDetect.DataType.specialType, "Activity_SignIn_01165---ison: ",  jsonobject.getString("reward"));
                            unit.setText(jsonobject.getString("unit")); //单位
                            power_num.setText(jsonobject.getString("reward")); //体力

                        }catch (JSONException e){
                            // Views already updated before the failing item keep their new values.
                            // Everything after that item, including the totals and power, stays
                            // unchanged.
                            e.printStackTrace();
                            LogDetect.send(LogDetect.DataType.specialType, "01165---json赋值--- exception", e);
                        }
                    } catch (JSONException e) {
                        // Reached when the top-level JSON is malformed or a required key is
                        // missing. No view has been changed yet.
                        LogDetect.send(LogDetect.DataType.specialType, "01165---item解析---exception：", e);
                        e.printStackTrace();
                        return;
                    }
                }
            });
        }
    };

    /**
     * @说明 异步设置view的text
     * */
    private void setTvTextToMianThread(final TextView[] tv,final CharSequence[] text){
        // tv and text are parallel arrays. Each label receives the text at the same index, so text
        // must be at least as long as tv.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i=0;i<tv.length;i++){
                    tv[i].setText(text[i]);
                }
            }
        });
    }

    /**
     * @说明 验证电话号码
     * */
    public static boolean isMobileNO(String mobiles) {    //判断输入的号码
        // matches() must cover the whole string. For example, an 11-digit string starting "15"
        // returns true, while a 10-digit string or one starting "12" returns false.
        String telRegex = "[1][3456789]\\d{9}";//"[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3到9的数字，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // Null or empty input returns false before matches() is called, so a null string never
        // reaches the regex.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }
}
