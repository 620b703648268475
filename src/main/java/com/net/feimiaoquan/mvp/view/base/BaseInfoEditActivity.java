/*
 * Base for edit screens with a title, a back button and a save button. initData shows a title
 * taken from the launch bundle, and back closes the screen. On save, the subclass supplies a model
 * class and parameters, which go through the presenter together with BaseInfoEditCallback.
 */
package com.net.feimiaoquan.mvp.view.base;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.model.base.BaseInfoEditCallback;

/**
 * 信息编辑 抽象base
 */

public abstract class BaseInfoEditActivity extends BaseActivity implements View.OnClickListener,IBaseView {

    /**
     * 标题
     */
    @Nullable
    @BindView(R.id.hz_base_edit_title)
    protected TextView hz_base_edit_title;

    @Override
    protected void initData() {
        // The inherited bundle must be set before initData runs; a missing "title" key gives
        // setText a null title.
        String title = bundle.getString("title");
        hz_base_edit_title.setText(title);
    }
    @Override
    @Optional
    @OnClick({R.id.hz_base_edit_back, R.id.hz_base_edit_save})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.hz_base_edit_back:
                finish();
                break;
            case R.id.hz_base_edit_save:
                toSave();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 保存修改
     */
    private void toSave(){
        // Subclasses decide what is sent, and this activity passes itself as the view for the
        // request.
        Class clazz=requestNetModel();
        String[] paramters=requestSendParams();
        presenter.getData(this,clazz, paramters, BaseInfoEditCallback.class);
    }
    protected abstract Class requestNetModel();
    protected abstract String[] requestSendParams();
}
