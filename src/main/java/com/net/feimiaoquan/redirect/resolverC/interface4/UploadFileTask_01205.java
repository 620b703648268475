/*
 * Uploads a local file with a user id to a URL chosen by the caller, on AsyncTask's worker thread,
 * and passes the returned image URL to a handler. The static runTask helpers build and execute a
 * task in one call. The chat-image variants fix the URL to REQUEST_URL_CHAT_IMG and read the user
 * id from Util.userid. An AsyncTask instance can be executed only once, so each helper creates a
 * new one.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.redirect.resolverB.interface3.UploadUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * Same upload as UploadFileTask_01178 but with no dialog and no success toast. Only the caller's
 * handler hears of success, under requestCode, which is 2567 unless set; a failure shows a toast.
 */
public class UploadFileTask_01205 extends AsyncTask<String, Void, String>{
    public static final String REQUEST_URL_CHAT_IMG="http://203.0.113.10:8090/uiface/HUploadFileServlet_openfir";

    // 定义请求路径
    private Context context = null;
    private ProgressDialog pdialog;
    /**
     * Empty until the constructor sets it; passed unchanged to UploadUtils.uploadFile.
     */
    private String requestURL="";

    private Handler handler;
    /**
     * Becomes Message.what of the success message, so the handler must switch on this same value.
     */
    private int requestCode =2567;

    public UploadFileTask_01205(Context ctx,String postURL,Handler handler) {
        this.context = ctx;
        requestURL=postURL;
        this.handler = handler;
    }

    public static void runTask(Context context,Handler handler,String requestURL,String path,String userid) {

        UploadFileTask_01205 task =new UploadFileTask_01205(context,requestURL,handler);
        task.execute(path,userid);
    }

    public static void runTask(Context context,Handler handler,String requestURL,int requestCode,String path,String userid) {

        UploadFileTask_01205 task =new UploadFileTask_01205(context,requestURL,handler);
        // Set before execute, because onPostExecute reads the field only after the upload returns.
        task.setRequestCode(requestCode);
        task.execute(path,userid);
    }

    public static void runTaskForChatImg(Context context,Handler handler,String path) {
        // Util.userid is read when this is called, so the id in effect at that moment is sent.
        runTask(context,handler, REQUEST_URL_CHAT_IMG,path, Util.userid);
    }

    public static void runTaskForChatImg(Context context,Handler handler,String path,int requestCode) {
        runTask(context,handler, REQUEST_URL_CHAT_IMG,requestCode,path, Util.userid);
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onPostExecute(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            String imgurl = jsonObject.getString("imgurl");
            // Only success reaches the handler. On "0" or an unparsable reply the user is told by a
            // toast and the handler gets nothing.
            if (!imgurl.equals("0")) {
                // obj carries the image URL string from the reply.
                handler.sendMessage(handler.obtainMessage(requestCode, imgurl));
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
        // params[0] is the path and params[1] the user id, the order runTask passes them in.
        String path = params[0];
        File file = new File(path);
        String user_id = params[1];
        return UploadUtils.uploadFile(file, requestURL,user_id);
    }
}
