/*
 * Holds the codes placed in the res_code field of the failure JSON that the models build
 * themselves, plus the two strings compared against the result field.
 */
package com.net.feimiaoquan.mvp.model.base;

/**
 * code码类
 */
public class Constant {
    //验证提交的参数错误
    public static final int HTTP_CODE_NEGATIVE_7=-7;
    //获取第三方接口返回值不合要求
    public static final int HTTP_CODE_NEGATIVE_6=-6;
    //网络地址为空
    public static final int HTTP_CODE_NEGATIVE_5=-5;
    //返回值格式不正确
    public static final int HTTP_CODE_NEGATIVE_4=-4;
    public static final int HTTP_CODE_NEGATIVE_3=-3;
    // 网络问题
    public static final int HTTP_CODE_NEGATIVE_2=-2;
    //请求方式不支持
    public static final int HTTP_CODE_NEGATIVE_ERROR_METHOD=-8;

    //请求错误或者有问题
    public static final int HTTP_CODE_NEGATIVE_1=-1;

    public static final int HTTP_CODE_1=1;

    public static final int HTTP_CODE_NEGATIVE_99=-99;

    /**
     * Only an exact match with this string counts as success in the models' result checks.
     */
    public static final String HTTP__RESULT_CODE_SUCCESS="success";
    public static final String HTTP__RESULT_CODE_FAIL="fail";

}
