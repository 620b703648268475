/*
 * Uploads a background image with the same flow as the plain upload task. A progress dialog
 * appears at construction, and the file path and user id are sent through UploadUtils in the
 * background. Back on the UI thread the dialog is dismissed, and either the returned url is posted
 * to the handler with what 101 or a failure toast is shown. Both success and failure are toasted.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;

import java.io.File;

import org.json.JSONObject;

/**
 * Background image upload. On success the uploaded image url is sent to the handler with what = 101.
 */
public class UploadFileTask196_1 extends AsyncTask<String, Void, String> {

    public static final String requestURL = "http://203.0.113.1:8090/uiface/HUploadFileServletar_01165";
    private Activity context = null;
    private ProgressDialog pdialog;
    private Handler handler;
    /**
     * Toasts and the dialog use this context, so both constructors set it, while context stays
     * null with the second constructor.
     */
    private Context mcontext;

    public UploadFileTask196_1(Activity context, Handler handler) {
        this.context = context;
        mcontext = context;
        pdialog = ProgressDialog.show(context, "正在上传...", "系统正在处理您的请求！");
        this.handler = handler;
    }

    /**
     * Lets a caller that has only a Context, not an Activity, start an upload.
     */
    public UploadFileTask196_1(Handler handler,Context c) {
        mcontext=c;
        pdialog = ProgressDialog.show(mcontext, "正在上传...", "系统正在处理您的请求！");
        this.handler = handler;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected String doInBackground(String... params) {
        File file = new File(params[0]);
        String userId = params[1];
        LogDetect.send(LogDetect.DataType.specialType, "ModifyInformation_01152===图片:", requestURL);
        return UploadUtils.uploadFile(file, requestURL, userId);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }


    @Override
    protected void onPostExecute(String result) {

        pdialog.dismiss();
        try {
            JSONObject jo = new JSONObject(result);
            String url = jo.getString("imgurl");
            // A "0" in imgurl counts as failure, and a non-JSON reply or one without imgurl is
            // handled the same way by the catch.
            if (!url.equals("0")) {

                Toast.makeText(mcontext, "上传背景图片成功!", Toast.LENGTH_LONG).show();
                handler.sendMessage(handler.obtainMessage(101, url));

            } else {
                Toast.makeText(mcontext, "上传背景图片失败!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mcontext, "上传背景图片失败!", Toast.LENGTH_LONG).show();
        }
    }


}
