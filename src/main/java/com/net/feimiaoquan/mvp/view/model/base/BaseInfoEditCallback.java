/*
 * Handles a successful response that arrives as a JSON string. When result is "success", it shows
 * the server's msg and closes the current screen through the view. When result is "fail", it maps
 * the numeric code to a fixed Chinese message and shows that instead.
 */
package com.net.feimiaoquan.mvp.view.model.base;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.mvp.view.base.IBaseView;

public class BaseInfoEditCallback extends ContentCallback{


    public BaseInfoEditCallback(IBaseView context) {
        super(context);
    }

    @Override
    public void onSuccess(Object string) {
        // The cast assumes the success payload is a String holding a JSON object.
        JSONObject jsonObject = JSONObject.parseObject((String)string);
        String res = jsonObject.getString("result");
        // getIntValue yields 0 when code is absent, and 0 falls to the default branch.
        int code = jsonObject.getIntValue("code");
        String msg = jsonObject.getString("msg");
        // Any other result value, including a missing one, shows nothing and leaves the screen
        // open.
        if("success".equals(res)) {
            mContext.showShort(msg);
            mContext.closeCurrActivity();
        }else if("fail".equals(res)) {
            String showtext = "";
            switch (code) {
                case -1:
                    showtext = "请求数据返回失败";
                    break;
                case -2:
                    showtext = "查询语句错误";
                    break;
                case -3:
                    showtext = "参数错误";
                    break;
                case -4:
                    showtext = "返回数据格式不正确";
                    break;
                case -5:
                    showtext = "网络地址不能为空";
                    break;
                case -6:
                    showtext = "找不到请求的方法";
                    break;
                case -7:
                    showtext = "请求参数异常";
                    break;
                case -99:
                    showtext = "未知错误";
                    break;
                // An unlisted code, for example 0 or -8, leaves showtext empty, so an empty
                // message is shown.
                default:
                    break;
            }
            mContext.showShort(showtext);
        }
    }
}
