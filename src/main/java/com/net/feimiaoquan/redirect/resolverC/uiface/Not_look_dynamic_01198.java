/*
 * Lists the users whose dynamics the current user has chosen not to see. load() starts the
 * "not_look_dynamic" query on a new thread, and the reply, with what 340, either fills the
 * ListView or shows the empty layout. The same handler is passed into each adapter. A 350 reply,
 * the answer to a removal, re-runs load() on success, so the list is rebuilt from the server.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.net.feimiaoquan.redirect.resolverC.interface3.Not_look_dynamic_Adapter_01198;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_01198C;

import org.json.JSONObject;

import java.util.ArrayList;

/*
 * 我的---设置---朋友动态---不看Ta的动态（列表，可移出）
 */
public class Not_look_dynamic_01198 extends Activity implements View.OnClickListener
{
	private LinearLayout return_linear;		//返回
	private LinearLayout no_record;			//没有数据时显示的布局
	private ListView listView;

	private ArrayList<Runner_01198C> list = new ArrayList<Runner_01198C>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.not_look_dynamic_01198);

		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		no_record = (LinearLayout) findViewById(R.id.no_record);
		listView = (ListView) findViewById(R.id.listView);

		load();
	}

	//查询不看Ta动态的用户，结果以 340 返回
	private void load()
	{
		String mode = "not_look_dynamic";
		String[] params = {Util.userid};
		UsersThread_01198C thread = new UsersThread_01198C(mode, params, handler);
		// Each call starts a fresh thread; the result returns through handler on the main thread.
		new Thread(thread.runnable).start();
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.return_linear:
			finish();
			break;
		}
	}

	/**
	 * The field initialiser runs before onCreate(), so handler is already set when load() passes
	 * it to the thread.
	 */
	private Handler handler = new Handler()
	{
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 340://不看Ta动态的用户列表
				list = (ArrayList<Runner_01198C>) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "Not_look_dynamic_01198:", list);
				// A null list and an empty list both show the no_record layout.
				if (list != null && list.size() != 0)
				{
					listView.setVisibility(View.VISIBLE);
					no_record.setVisibility(View.GONE);
					// A new adapter on every reply, given this handler so its messages come back
					// here.
					listView.setAdapter(new Not_look_dynamic_Adapter_01198(Not_look_dynamic_01198.this, listView, Not_look_dynamic_01198.this, list, handler));
				}
				else
				{
					listView.setVisibility(View.GONE);
					no_record.setVisibility(View.VISIBLE);
				}
				break;
			case 350://移出：应答 {"success":"1"} 为成功，成功后重新查询列表
				try
				{
					// The reply must be a JSON string with a "success" key. Anything else, such as
					// a missing key or a non-string obj, lands in the catch and shows the timeout
					// toast.
					if ("1".equals(new JSONObject((String) msg.obj).getString("success")))
					{
						Toast.makeText(Not_look_dynamic_01198.this, "移出成功", Toast.LENGTH_SHORT).show();
						// Reloads from the server instead of removing the row locally.
						load();
					}
					else
					{
						Toast.makeText(Not_look_dynamic_01198.this, "移出失败，请稍后再试！", Toast.LENGTH_SHORT).show();
					}
				}
				catch (Exception e)
				{
					Toast.makeText(Not_look_dynamic_01198.this, "网络连接超时,请稍后再试", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		}
	};
}
