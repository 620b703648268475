/*
 * Uploads a local file with a user id on a background thread and reports the outcome on the UI
 * thread. The constructor shows a progress dialog at once, so the task must be created on the UI
 * thread and then run with execute(path, userId). doInBackground hands both values to
 * UploadUtils.uploadFile, and onPostExecute reads "imgurl" from the JSON reply. A value other than
 * "0" shows a success toast and sends message 101 carrying the URL to the handler.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import java.io.File;

import org.json.JSONObject;

public class UploadFileTask extends AsyncTask<String, Void, String>
{
	public static final String requestURL = "http://203.0.113.1:8090/uiface/UploadFileServlet";
	private Activity context = null;
	private ProgressDialog pdialog;
	private Handler handler;

	public UploadFileTask(Activity ctx, Handler handler)
	{
		this.context = ctx;
		this.pdialog = ProgressDialog.show(this.context, "正在上传...", "系统正在处理您的请求！");
		this.handler = handler;
	}

	protected void onPostExecute(String result)
	{
		// Dismissed before parsing so the dialog closes whatever the outcome.
		this.pdialog.dismiss();
		try
		{
			JSONObject jsonObject = new JSONObject(result);
			String imgurl = jsonObject.getString("imgurl");
			// "0" in imgurl marks a failed upload; only other values reach the handler.
			if(!imgurl.equals("0"))
			{
				Toast.makeText(this.context, "上传成功", Toast.LENGTH_LONG).show();
				handler.sendMessage(handler.obtainMessage(101, imgurl));
			}
			else
			{
				Toast.makeText(this.context, "上传失败", Toast.LENGTH_LONG).show();
			}
		}
		catch (Exception e)
		{
			// A null or unparsable reply lands here: the user is told, and the handler gets no
			// message.
			e.printStackTrace();
			Toast.makeText(this.context, "上传失败", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onPreExecute()
	{

	}

	@Override
	protected void onCancelled()
	{
		super.onCancelled();
	}

	@Override
	protected String doInBackground(String... params)
	{
		// params must hold at least two entries, the file path then the user id; fewer throws
		// before any upload.
		File imgfile = new File(params[0]);
		String user_id = params[1];
		return UploadUtils.uploadFile(imgfile, requestURL, user_id);
	}

	@Override
	protected void onProgressUpdate(Void... values)
	{

	}
}
