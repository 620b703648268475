package com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db;

import static com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.DBcolumns.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Access to table_session. A session is identified by its (session_from, session_to) pair, and
 * notice sessions also by session_type.
 */
public class SessionDao {
	private SQLiteDatabase db;

	public SessionDao(Context context) {
		db = DBHelper.getInstance(context).getWritableDatabase();
	}

	public SessionDao(Context context, int version) {
		db = DBHelper.getInstance(context).getWritableDatabase();
	}

	/**
	 * 判断指定双方的会话是否存在
	 */
	public boolean isContent(String belong, String userid) {
		boolean boo = false;
		Cursor cursor = db.query(TABLE_SESSION, new String[] { "*" },
				SESSION_FROM + " = ? and " + SESSION_TO + " = ?",
				new String[] { belong, userid }, null, null, null);
		while (cursor.moveToNext()) {
			boo = true;
		}
		cursor.close();
		return boo;
	}

	/**
	 * 判断是否需要插入该条数据到会话表
	 */
	public boolean isSysNoticeExists(String userid, String type) {
		// Counts sessions sent to this user with the given type, from any sender.
		Cursor cursor = db.query(TABLE_SESSION, new String[] { "count(*)" },
				SESSION_TO + " = ? and " + SESSION_TYPE + " = ? ",
				new String[] { userid, type }, null, null, null);
		int count = 0;
		if (cursor != null && cursor.moveToNext()) {
			count = cursor.getInt(0);
		}
		if (cursor != null) {
			cursor.close();
		}

		if (count > 0)
			return true;
		else
			return false;
	}

	/**
	 * 插入新的会话
	 */

	public long insertSession(Session session) {
		// A session whose sender equals its receiver is never stored, and 0 is returned. getTo()
		// must be non-null. Otherwise returns the insert row id, or -1 on failure.
		long row = 0;
		if (!session.getTo().equals(session.getFrom())) {
			ContentValues values = new ContentValues();
			values.put(SESSION_FROM, session.getFrom());
			values.put(SESSION_TIME, session.getTime());
			values.put(SESSION_CONTENT, session.getContent());
			values.put(SESSION_TO, session.getTo());
			values.put(SESSION_TYPE, session.getType());
			values.put(SESSION_HEADPIC, session.getHeadpic());
			values.put(SESSION_NAME, session.getName());
			values.put(SESSION_ISDISPOSE, session.getIsdispose());
			row = db.insert(TABLE_SESSION, null, values);
		}
		return row;
	}

	/**
	 * 查询所有的会话列表
	 */
	public List<Session> queryAllSessions(String user_id) {
		List<Session> list = new ArrayList<Session>();
		// The ORDER BY is appended to the selection string, so rows arrive newest session_time
		// first.
		Cursor cursor = db.query(TABLE_SESSION, new String[] { "*" },
				SESSION_TO + " = ? " + " order by " + SESSION_TIME + " desc",
				new String[] { user_id }, null, null, null);
		while (cursor.moveToNext()) {
			Session session = new Session();
			String id = "" + cursor.getInt(cursor.getColumnIndex(SESSION_id));
			String from = cursor.getString(cursor.getColumnIndex(SESSION_FROM));

			// System-notice rows stay out of this list; querySysNoticeSession reads them.
			if (from != null && from.equals(FROM_SYS_NOTICE)) {
				continue;
			}

			String time = cursor.getString(cursor.getColumnIndex(SESSION_TIME));
			String content = cursor.getString(cursor
					.getColumnIndex(SESSION_CONTENT));
			String type = cursor.getString(cursor.getColumnIndex(SESSION_TYPE));
			String to = cursor.getString(cursor.getColumnIndex(SESSION_TO));
			String name = cursor.getString(cursor.getColumnIndex(SESSION_NAME));
			String headpic = cursor.getString(cursor
					.getColumnIndex(SESSION_HEADPIC));
			String isdispose = cursor.getString(cursor
					.getColumnIndex(SESSION_ISDISPOSE));
			int unread_count = 0;
			// Unread count is the number of messages from this session's sender to the user that
			// still have msg_isreaded = 0.
			String sql = "select count(*) from table_msg where msg_from = ? and msg_isreaded = 0 AND msg_to = ?";
			Cursor countcursor = db.rawQuery(sql,
					new String[] { from, user_id });
			if (countcursor.moveToFirst()) {
				unread_count = countcursor.getInt(0);
			}
			countcursor.close();
			session.setId(id);
			session.setNotReadCount("" + unread_count);
			session.setFrom(from);
			session.setTime(time);
			session.setTo(to);
			session.setName(name);
			session.setHeadpic(headpic);
			session.setType(type);
			session.setIsdispose(isdispose);
			// These types store '$'-separated content. Goods information shows field 2, so it
			// needs at least 3 fields. chat_order shows field 8 and replaces list slot 1;
			// chat_systemInfo shows field 0 and replaces slot 0. set() needs the list to already
			// hold that slot, or it throws IndexOutOfBoundsException.
			if (type.equals("msg_type_goodsInformation")) {
				session.setContent(content.split("\\$")[2]);
				list.add(session);
			} else if (type.equals("chat_order")) {
				session.setContent(content.split("\\$")[8]);
				list.set(1, session);
			} else if (type.equals("chat_systemInfo")) {
				String[] a = content.split("\\$");
				session.setContent(a[0]);
				list.set(0, session);
			} else {
				session.setContent(content);
				list.add(session);
			}
		}
		cursor.close();
		return list;
	}

	/**
	 * Returns one session per type. A later row with the same type replaces an earlier one in the
	 * map. The unread count here also matches msg_type against the session type.
	 */
	public Map<String, Session> querySysNoticeSession(String userid) {
		LogDetect.send("01205, querySysNoticeSession(", userid + ")");
		Cursor cursor = db.query(TABLE_SESSION, new String[] { "*" },
				SESSION_TO + " = ? and " + SESSION_FROM + " = ? ", new String[] {
						userid, FROM_SYS_NOTICE }, null, null, null);
		Map<String, Session> map = new HashMap<>();
		while (cursor.moveToNext()) {
			Session session = new Session();
			String id = "" + cursor.getInt(cursor.getColumnIndex(SESSION_id));
			String from = cursor.getString(cursor.getColumnIndex(SESSION_FROM));
			String time = cursor.getString(cursor.getColumnIndex(SESSION_TIME));
			String content = cursor.getString(cursor
					.getColumnIndex(SESSION_CONTENT));
			String type = cursor.getString(cursor.getColumnIndex(SESSION_TYPE));
			LogDetect.send("01205, 查询到会话 ： ", type);
			String to = cursor.getString(cursor.getColumnIndex(SESSION_TO));
			String name = cursor.getString(cursor.getColumnIndex(SESSION_NAME));
			String headpic = cursor.getString(cursor
					.getColumnIndex(SESSION_HEADPIC));
			String isdispose = cursor.getString(cursor
					.getColumnIndex(SESSION_ISDISPOSE));
			int unread_count = 0;
			String sql = "select count(*) from table_msg where msg_from = ? and msg_isreaded = 0 AND msg_to = ?  AND msg_type = ?";
			Cursor countcursor = db.rawQuery(sql, new String[] { from, userid, type });
			if (countcursor.moveToFirst()) {
				unread_count = countcursor.getInt(0);
			}
			countcursor.close();
			session.setId(id);
			session.setNotReadCount("" + unread_count);
			session.setFrom(from);
			session.setTime(time);
			session.setTo(to);
			session.setName(name);
			session.setHeadpic(headpic);
			session.setType(type);
			session.setIsdispose(isdispose);
			session.setContent(content);
			
			map.put(session.getType(), session);
		}
		cursor.close();
		return map;
	}

	/**
	 * 更新会话
	 */
	public long updateSession(Session session) {
		ContentValues values = new ContentValues();
		values.put(SESSION_TYPE, session.getType());
		values.put(SESSION_TIME, session.getTime());
		values.put(SESSION_CONTENT, session.getContent());
		values.put(SESSION_HEADPIC, session.getHeadpic());
		values.put(SESSION_NAME, session.getName());
		long row = db.update(TABLE_SESSION, values, SESSION_FROM
				+ " = ? and " + SESSION_TO + " = ?",
				new String[] { session.getFrom(), session.getTo() });
		return row;
	}

	/**
	 * Also matches type, so each notice kind for the pair is updated separately. The head picture
	 * is left unchanged.
	 */
	public long updateNoticeSession(Session session) {
		ContentValues values = new ContentValues();
		values.put(SESSION_TIME, session.getTime());
		values.put(SESSION_CONTENT, session.getContent());
		values.put(SESSION_NAME, session.getName());
		long row = db.update(TABLE_SESSION, values, SESSION_FROM
				+ " = ? and " + SESSION_TO + " = ? and " + SESSION_TYPE + " = ? ",
				new String[] { session.getFrom(), session.getTo(), session.getType() });
		return row;
	}

	// 将所有会话标记为已处理
	public void updateSessionToDisPose() {
		ContentValues values = new ContentValues();
		values.put(SESSION_ISDISPOSE, "1");
		db.update(TABLE_SESSION, values, null, null);
	}

	/**
	 * 删除会话
	 */

	public long deleteSession(Session session) {
		// Removes all rows for the pair, whatever their type.
		long row = db.delete(TABLE_SESSION, "session_from=? and session_to=?",
				new String[] { session.getFrom(), session.getTo() });
		return row;
	}

}
