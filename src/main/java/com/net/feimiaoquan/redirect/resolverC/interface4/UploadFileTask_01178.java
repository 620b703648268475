/*
 * Uploads one local file with a user id to a fixed servlet on AsyncTask's worker thread and shows
 * a progress dialog meanwhile. The constructor already shows the dialog, so the task must be built
 * on the UI thread, and onPostExecute dismisses it. doInBackground hands the path and id to
 * UploadUtils.uploadFile and returns the server's reply. onPostExecute parses that reply as JSON
 * and, when "imgurl" is anything but "0", toasts success and passes the URL to the caller's
 * handler.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.net.feimiaoquan.redirect.resolverB.interface3.UploadUtils;

import java.io.File;

import org.json.JSONObject;

public class UploadFileTask_01178 extends AsyncTask<String, Void, String>{
    // 定义请求路径
    public final static String requestURL = "http://203.0.113.10:8090/uiface/HUploadFileServlet01178";
    private Activity context = null;
    private ProgressDialog pdialog;

    private Handler handler;

    public UploadFileTask_01178(Activity ctx, Handler handler) {
        this.context = ctx;
        pdialog = ProgressDialog.show(context, "正在上传...", "系统正在处理您的请求！");
        this.handler = handler;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onPostExecute(String result) {
        pdialog.dismiss();

        // A reply that is not JSON or lacks "imgurl" is printed and toasted as a failure: no message.
        try {
            JSONObject jsonObject = new JSONObject(result);
            String imgurl = jsonObject.getString("imgurl");
            if (!imgurl.equals("0")) {
                Toast.makeText(context, "上传成功", Toast.LENGTH_LONG).show();
                // Message what is 1111 and obj is the image URL string.
                handler.sendMessage(handler.obtainMessage(1111, imgurl));
            } else {
                Toast.makeText(context, "上传失败", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "上传失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onProgressUpdate(Void... values) {

    }

    @Override
    protected String doInBackground(String... params) {
        // params needs two entries, path first and user id second; fewer throws on the worker
        // thread.
        String path = params[0];
        File file = new File(path);
        String user_id = params[1];
        return UploadUtils.uploadFile(file, requestURL,user_id);
    }
}
