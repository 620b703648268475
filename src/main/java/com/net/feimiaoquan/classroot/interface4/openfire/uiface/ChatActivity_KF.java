/*
 * Single-chat screen backed entirely by the local message table. onResume publishes the chat
 * partner into static fields and loads the latest page, a pull-down prepends the next older page,
 * and a broadcast receiver reloads on any message change. Sending goes through ChatMessageSender,
 * and the list reloads only when a send reports success. Picking an image is a chain: the picker
 * returns to onActivityResult, the chosen file is uploaded, and uploadHandler sends the image
 * message when the upload posts its result. MsgAdapter draws each row on the left or right
 * according to isComing.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Msg;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.ChatMsgDao;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Paobujilv_Activity;
import com.net.feimiaoquan.redirect.resolverC.interface4.UploadFileTask_01205;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 单聊页：显示与对方的本地聊天记录（下拉加载更早的一页），发送文字（可从表情栏插入表情）、
 * 从手机相册选一张图片（上传后发出，点开看大图），或从跑步记录页分享一条记录。
 * 打开时的参数：id 对方用户id，nickname 对方昵称，headpic 对方头像。
 */
public class ChatActivity_KF extends Activity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
	// 当前聊天对象（跑步记录页据此发送与保存）
	public static String sendRunRecord;
	/**
	 * YourName and YourPic are set together with sendRunRecord in onResume and are not cleared
	 * when the page leaves.
	 */
	public static String YourName;
	public static String YourPic;
	// 正在前台聊天的对方id，没有时为 null（收到对方消息时直接记为已读）
	public static String chattingId;

	/**
	 * id, nickname and headpic come from the launching intent. id must be non-null, because
	 * loadLatest calls equals on it.
	 */
	private String id;
	private String nickname;
	private String headpic;

	private SwipeRefreshLayout refreshLayout;
	private ListView listView;
	private EditText et_content;
	private ChatMsgDao msgDao;
	/**
	 * Holds the loaded rows in display order. Its size is also the offset for loading the next
	 * older page.
	 */
	private ArrayList<Msg> msgs = new ArrayList<Msg>();
	private MsgAdapter adapter;
	private GridView emoji_grid;
	// 选图片的请求码；图片上传完成后以 UploadFileTask_01205 的默认请求码 2567 带回图片名
	private static final int REQUEST_IMG = 3001;
	private static final int UPLOADED_IMG = 2567;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_kf);
		id = getIntent().getStringExtra("id");
		nickname = getIntent().getStringExtra("nickname");
		headpic = getIntent().getStringExtra("headpic");

		((TextView) findViewById(R.id.title_text)).setText(nickname);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
		listView = (ListView) findViewById(R.id.listView);
		et_content = (EditText) findViewById(R.id.et_content);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.send).setOnClickListener(this);
		findViewById(R.id.run_record).setOnClickListener(this);
		findViewById(R.id.img).setOnClickListener(this);
		findViewById(R.id.emoji).setOnClickListener(this);
		emoji_grid = (GridView) findViewById(R.id.emoji_grid);
		emoji_grid.setAdapter(new ArrayAdapter<String>(this, R.layout.item_chat_emoji_kf, getResources().getStringArray(R.array.chat_emoji)));
		emoji_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
				// Inserts at the cursor. getSelectionStart returns -1 when there is no selection,
				// and Math.max turns that into the start of the text.
				et_content.getText().insert(Math.max(0, et_content.getSelectionStart()), (String) parent.getItemAtPosition(position));
			}
		});
		refreshLayout.setOnRefreshListener(this);
		adapter = new MsgAdapter();
		listView.setAdapter(adapter);
		msgDao = new ChatMsgDao(this);

		// The receiver stays registered while the page is paused, so messages arriving in the
		// background still refresh the list. It is unregistered in onDestroy.
		registerReceiver(receiver, new IntentFilter(ChatMessageSender.ACTION_MSG_OPER));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// chattingId is set on every resume and cleared in onPause, so incoming messages are
		// marked read only while this page is in front.
		chattingId = id;
		sendRunRecord = id;
		YourName = nickname;
		YourPic = headpic;
		// Loading here marks this partner's messages read before the broadcast below. The receiver
		// registered in onCreate also gets that broadcast, so the list loads a second time.
		loadLatest();
		// 未读数变化，会话列表刷新
		sendBroadcast(new Intent(ChatMessageSender.ACTION_MSG_OPER));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only chattingId is cleared; the other static fields keep this conversation until another
		// chat resumes.
		chattingId = null;
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * 最新一页记录；页面在前台时把对方发来的消息记为已读
	 */
	private void loadLatest() {
		// The receiver may call this while the page is paused; chattingId is then null or another
		// id, and nothing is marked read.
		if (id.equals(chattingId)) {
			msgDao.toberead(id, Util.userid);
		}
		msgs.clear();
		// Offset 0 loads the newest page and replaces any older pages loaded earlier.
		msgs.addAll(msgDao.queryMsg(id, Util.userid, 0));
		adapter.notifyDataSetChanged();
		// Scrolls to the last row, where the newest message is.
		listView.setSelection(msgs.size() - 1);
	}

	@Override
	public void onRefresh() {
		// The offset is the number of rows already shown; for example, with 20 loaded the query
		// starts at row 20.
		ArrayList<Msg> older = msgDao.queryMsg(id, Util.userid, msgs.size());
		// The spinner is stopped before the empty check, so it also stops when nothing older
		// exists.
		refreshLayout.setRefreshing(false);
		if (older.size() == 0) {
			Toast.makeText(this, "没有更早的消息了", Toast.LENGTH_SHORT).show();
			return;
		}
		msgs.addAll(0, older);
		adapter.notifyDataSetChanged();
		// Selecting index older.size() keeps the row that was on top before the refresh in view;
		// for example, 10 older rows move the previous first row to index 10.
		listView.setSelection(older.size());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.send:
				// The text is trimmed before the check, so input of only spaces counts as empty.
				String text = et_content.getText().toString().trim();
				if (text.equals("")) {
					Toast.makeText(this, "请输入消息内容", Toast.LENGTH_SHORT).show();
					return;
				}
				// A new sender is built for each send with this conversation's partner. The input
				// is kept when sending fails, so the user can retry.
				if (new ChatMessageSender(this, id, nickname, headpic).sendMsgText(text)) {
					et_content.setText("");
					loadLatest();
				}
				break;
			case R.id.run_record:
				startActivity(new Intent(this, Paobujilv_Activity.class));
				break;
			case R.id.emoji:
				emoji_grid.setVisibility(emoji_grid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				break;
			case R.id.img:
				// SINGLE_IMG mode returns at most one picture, and the result arrives in
				// onActivityResult under REQUEST_IMG.
				Boxing.of(new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)).withIntent(this, BoxingActivity.class).start(this, REQUEST_IMG);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and cancelled picks are ignored.
		if (requestCode != REQUEST_IMG || resultCode != RESULT_OK) {
			return;
		}
		ArrayList<BaseMedia> picked = Boxing.getResult(data);
		if (picked != null && !picked.isEmpty()) {
			// Only the first picked item's local path is uploaded, and the result comes back
			// through uploadHandler.
			UploadFileTask_01205.runTaskForChatImg(this, uploadHandler, picked.get(0).getPath(), UPLOADED_IMG);
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler uploadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj is the uploaded image name. The list reloads only when sendMsgImg reports
			// success.
			if (msg.what == UPLOADED_IMG && new ChatMessageSender(ChatActivity_KF.this, id, nickname, headpic).sendMsgImg((String) msg.obj)) {
				loadLatest();
			}
		}
	};

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Reloads the newest page on any message change, dropping older pages the user had
			// pulled in.
			loadLatest();
		}
	};

	/**
	 * Values starting with "http" are used as is, and other names get the Util.HeadImgUrl prefix.
	 * A null or "" picture leaves the view unchanged.
	 */
	static void displayHead(String pic, ImageView iv) {
		if (pic == null || pic.equals("")) {
			return;
		}
		ImageLoader.getInstance().displayImage(pic.startsWith("http") ? pic : Util.HeadImgUrl + pic, iv);
	}

	/**
	 * 收到的消息在左边，自己发出的在右边
	 */
	private class MsgAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return msgs.size();
		}

		@Override
		public Object getItem(int position) {
			return msgs.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position serves as the id, so ids shift when older rows are prepended.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so the visibility of both sides and of text versus image is set
			// again on each call; otherwise a reused row would keep the previous message's layout.
			if (convertView == null) {
				convertView = LayoutInflater.from(ChatActivity_KF.this).inflate(R.layout.item_chat_msg_kf, parent, false);
			}
			Msg msg = msgs.get(position);
			// 1 marks a message this user sent, which is shown on the right.
			boolean mine = msg.getIsComing() == 1;
			((TextView) convertView.findViewById(R.id.date_time)).setText(msg.getDate());
			convertView.findViewById(R.id.left_layout).setVisibility(mine ? View.GONE : View.VISIBLE);
			convertView.findViewById(R.id.right_layout).setVisibility(mine ? View.VISIBLE : View.GONE);
			TextView content = (TextView) convertView.findViewById(mine ? R.id.right_content : R.id.left_content);
			content.setText(getShowText(msg));
			ImageView img = (ImageView) convertView.findViewById(mine ? R.id.right_img : R.id.left_img);
			// Image messages hide the text view and show the picture instead; tapping the picture
			// opens ImgPageActivity with the full address.
			boolean isImg = ChatMessageSender.TYPE_IMG.equals(msg.getType());
			content.setVisibility(isImg ? View.GONE : View.VISIBLE);
			img.setVisibility(isImg ? View.VISIBLE : View.GONE);
			if (isImg) {
				final String url = imgUrl(msg);
				ImageLoader.getInstance().displayImage(url, img);
				img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(ChatActivity_KF.this, ImgPageActivity.class).putExtra("url", url));
					}
				});
			}
			// The user's own rows use Util.headpic; the partner's rows use the head picture passed
			// in the intent.
			displayHead(mine ? Util.headpic : headpic, (ImageView) convertView.findViewById(mine ? R.id.right_head : R.id.left_head));
			return convertView;
		}
	}

	/**
	 * 图片消息的完整地址：内容为图片名时补上消息带来的图片地址前缀（没有时用本机的）
	 */
	private static String imgUrl(Msg msg) {
		String name = msg.getContent() == null ? "" : msg.getContent();
		// An absolute address is used as is. Otherwise the prefix carried in bak1 is prepended, or
		// Util.HeadImgUrl when bak1 is empty; for example, bak1 "P/" and content "a.jpg" give
		// "P/a.jpg".
		if (name.startsWith("http")) {
			return name;
		}
		return (msg.getBak1() == null || msg.getBak1().equals("") ? Util.HeadImgUrl : msg.getBak1()) + name;
	}

	private static String getShowText(Msg msg) {
		if (ChatMessageSender.TYPE_RUN_RECORD.equals(msg.getType()) && msg.getContent() != null) {
			// 里程#用时#速度#配速#热量#记录id
			String[] s = msg.getContent().split("#");
			// At least five parts are needed, and the speed and record id are not shown; shorter
			// contents fall back to the raw text. For example, "3.2#20:00#9.6#6'15#210#88" shows
			// 3.2, 20:00, 6'15 and 210.
			if (s.length >= 5) {
				return "跑步记录\n里程：" + s[0] + "\n用时：" + s[1] + "\n配速：" + s[3] + "\n热量：" + s[4];
			}
		}
		return msg.getContent();
	}
}
