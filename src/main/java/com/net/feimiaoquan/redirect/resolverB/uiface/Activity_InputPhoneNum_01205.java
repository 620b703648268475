/*
 * Base screen for steps that ask the user for a phone number. Subclasses supply the title and back
 * labels and handle a valid number in onNextSetp. The next-step button validates the input first,
 * and back calls onBackPressed. showLoadingWind and closeLoadingWind let subclasses show a loading
 * popup anchored to the next-step button while their work runs.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.uiface.Login_01165;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

public abstract class Activity_InputPhoneNum_01205 extends BaseActivity {

    private EditText edit_phone;
    private Button next_step;
    private TextView back_text,title_text;
    private PopLoadingWindow loadingWindow = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_phone_01205;
    }

    @Override
    protected void beforeSetContentView() {
        Util.setFullScreen(this);
    }

    @Override
    protected void initUI() {
        back_text = (TextView) findViewById(R.id.back_text);
        back_text.setText(getBackString());
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText(getTitleString());
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        next_step = (Button) findViewById(R.id.next_step);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        back_text.setOnClickListener(eventListener);
        next_step.setOnClickListener(eventListener);
    }

    protected abstract String getTitleString();
    protected abstract String getBackString();
    protected abstract void onNextSetp(String inputedPhone);



    /**
     * Returns the sentinel "NULL" for empty input, "NAN" when Login_01165.isMobileNO rejects it,
     * and otherwise the number itself; onViewsClick switches on these strings.
     */
    protected String getInputedPhoneNumber(){
        String resum = edit_phone.getText().toString();
        if(resum==null||resum.equals("")){
            return "NULL";
        }else if(!Login_01165.isMobileNO(resum)){
            return "NAN";
        }

        return resum;
    }

    protected final void clearInput(){
        edit_phone.setText("");
    }

    private EventListener eventListener = new EventListener();

    private class EventListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            onViewsClick(view);
        }
    }

    private void onViewsClick(View view){
        switch (view.getId()){
            case R.id.back_text:
                onBackPressed();
                break;
            case R.id.next_step:

                String pn = getInputedPhoneNumber();
                // Only a number that passed both checks reaches onNextSetp; the two sentinels
                // produce toasts instead.
                switch (pn){
                    case "NULL":
                        showLong("手机号不能为空！");
                        break;
                    case "NAN":
                        showLong("手机号输入有误！");
                        break;
                    default:
                        onNextSetp(pn);
                        break;
                }
                break;
        }
    }

    protected final void showLoadingWind(){
        // Any existing popup is dismissed first, so at most one loading window is shown at a time.
        closeLoadingWind();
        loadingWindow = new PopLoadingWindow(this,next_step);
        loadingWindow.showNow(Gravity.CENTER);
    }

    protected final void closeLoadingWind(){
        if(loadingWindow!=null){
            loadingWindow.dismiss();
        }
        // The field is cleared even when nothing was showing, so repeated calls are harmless.
        loadingWindow = null;
    }
}
