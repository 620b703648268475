/*
 * Uploads one image file on a background thread and reports back on the UI thread: the constructor
 * shows a progress dialog, doInBackground sends the file and user id through UploadUtils, and
 * onPostExecute closes the dialog and then either posts the returned url to the handler or shows a
 * failure toast.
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
 * Image upload. On success the uploaded image url is sent to the handler with RESPONSE_CODE.
 */
public class UploadFileTask extends AsyncTask<String, Void, String> {

  public static final String requestURL = "http://203.0.113.1:8090/uiface/HUploadFileServletar_01165";
  /**
   * Handler what code for the url message.
   */
  public static final int RESPONSE_CODE = 101;
  private Activity context = null;
  private ProgressDialog pdialog;
  private Handler handler;

  /**
   * The dialog is shown at once, so construct on the UI thread just before calling execute.
   */
  public UploadFileTask(Activity context, Handler handler) {
    this.context = context;
    pdialog = ProgressDialog.show(context, "正在上传...", "系统正在处理您的请求！");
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
    // Execute with two strings: the file path, then the user id.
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
      // A "0" in imgurl is treated as failure, and a reply that is not JSON or lacks imgurl falls
      // to the catch with the same toast.
      if (!url.equals("0")) {
        LogDetect.send("01205 图片上传 地址 ： ", url);
        handler.sendMessage(handler.obtainMessage(UploadFileTask.RESPONSE_CODE, url));

      } else {
        Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
    }
  }


}
