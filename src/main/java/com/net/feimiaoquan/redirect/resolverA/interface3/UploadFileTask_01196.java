/*
 * Uploads one image to a different servlet through UploadUtils_01196, otherwise matching the other
 * upload tasks. The constructor shows a progress dialog, and the background step sends the file
 * path and user id. onPostExecute then dismisses the dialog and either toasts success and posts
 * the returned url to the handler with what 101, or toasts failure.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;

import java.io.File;

import org.json.JSONObject;

/**
 * Image upload. On success the uploaded image url is sent to the handler with what = 101.
 */
public class UploadFileTask_01196 extends AsyncTask<String, Void, String> {

    public static final String requestURL = "http://203.0.113.1:8090/uiface/ImageServlet_01165";
    private Activity context = null;
    private ProgressDialog pdialog;
    private Handler handler;

    public UploadFileTask_01196(Activity context, Handler handler) {
        this.context = context;
        pdialog = ProgressDialog.show(context, "正在上传...", "系统正在处理您的请求！");
        this.handler = handler;
        // The constructor and onPostExecute each log a marker line, so the two bracket an upload
        // in the log.
        LogDetect.send(LogDetect.DataType.specialType, "成功---------", "3333333333");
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
        // params[0] is the file path and params[1] the user id; passing fewer than two strings
        // throws here on the background thread.
        File file = new File(params[0]);
        String userId = params[1];
        return UploadUtils_01196.uploadFile(file, requestURL, userId);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }


    @Override
    protected void onPostExecute(String result) {
        pdialog.dismiss();
        LogDetect.send(LogDetect.DataType.specialType, "成功---------", "444444444444");
        try {
            JSONObject jo = new JSONObject(result);
            String url = jo.getString("imgurl");
            // "0" in imgurl counts as failure, as does any reply that the JSON parse or getString
            // rejects.
            if (!url.equals("0")) {
                Toast.makeText(context, "上传成功", Toast.LENGTH_LONG).show();
                handler.sendMessage(handler.obtainMessage(101, url));
            } else {
                Toast.makeText(context, "上传失败", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "上传失败", Toast.LENGTH_LONG).show();
        }
    }


}
