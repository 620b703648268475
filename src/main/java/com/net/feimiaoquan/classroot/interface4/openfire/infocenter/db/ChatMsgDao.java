/*
 * Stores and reads chat messages and notices in table_msg of the SQLite database opened through
 * DBHelper: inserting, rewriting a message as recalled, flagging rows read, deleting, and paging
 * rows back as Msg objects. The one-argument constructor opens a writable database into db, which
 * every method then uses. insert reports the new row's id by reading back the highest msg_id in
 * the table. Chat pages are fetched newest first with LIMIT offset,pageSize and reversed so
 * callers get oldest first. Notice pages go through queryNotice, which also counts matching rows
 * to work out the total number of pages.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Msg;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.util.ArrayList;

public class ChatMsgDao {
	/** 每页条数*/
	public static final int pageSize = 15;
	/**
	 * Set only by the one-argument constructor; every query, update and delete in this class runs
	 * on it.
	 */
	private SQLiteDatabase db;
	/**
	 * Kept so the database can be opened from the same helper.
	 */
	private DBHelper helper;
	
	/**
	 * Opens the database at once, so creating or upgrading the schema happens here and the object
	 * is ready for any method.
	 */
	public ChatMsgDao(Context context) {
		this.helper = new DBHelper(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * Builds the helper for the given schema version without opening a database or assigning db.
	 */
	public ChatMsgDao(Context context, int old_version) {
		this.helper = new DBHelper(context, old_version);
	}

	/**
	 * 插入一条信息
	 * @param msg
	 * @return 最后一条消息的id
	 */
	public int insert(Msg msg) {
		// Logs the message content together with the caller's stack information before writing.
		LogDetect.send("insert Msg, "+msg.getContent()+"   ",Util.getStackInfo(new Exception("")));
		
		ContentValues values = new ContentValues();
		values.put("msg_from", msg.getFromUser());
		values.put("msg_to", msg.getToUser());
		values.put("msg_type", msg.getType());
		values.put("msg_content", msg.getContent());
		values.put("msg_iscoming", msg.getIsComing());
		values.put("msg_date", msg.getDate());
		values.put("msg_isreaded", msg.getIsReaded());
		values.put("msg_bak1", msg.getBak1());
		values.put("msg_bak2", msg.getBak2());
		values.put("msg_bak3", msg.getBak3());
		values.put("msg_bak4", msg.getBak4());
		values.put("msg_bak5", msg.getBak5());
		values.put("msg_bak6", msg.getBak6());
		// The row id returned by SQLiteDatabase.insert is not used. The id comes from
		// queryTheLastMsgId instead, which returns the highest msg_id in the whole table. With
		// autoincrement, that is the row just written when nothing else has inserted in between.
		db.insert("table_msg", null, values);
		
		// 查询最后一条消息的id
		int msgid = queryTheLastMsgId();
		return msgid;
	}

	/**
	 * 撤回一条消息
	 * @param msg 消息内容
	 * @return
	 */
	public boolean recallMsg(Msg msg) {
		// 更新内容
		ContentValues values = new ContentValues();
		// Turns the stored row into a recall marker: the type changes, content and flags are taken
		// from msg, and all six bak fields are blanked.
		values.put("msg_type", "msg_type_recall");
		values.put("msg_content", msg.getContent());
		values.put("msg_iscoming", msg.getIsComing());
		values.put("msg_isreaded", msg.getIsReaded());
		values.put("msg_bak1", "");
		values.put("msg_bak2", "");
		values.put("msg_bak3", "");
		values.put("msg_bak4", "");
		values.put("msg_bak5", "");
		values.put("msg_bak6", "");
		
		// 更新条件
		String whereClause = "msg_from = ? AND msg_to = ? AND msg_date = ? ";
		// 参数
		String[] whereArgs = { msg.getFromUser(), msg.getToUser(), msg.getDate() };
		// The row is found by sender, receiver and msg_date, not by msg_id, so msg needs the same
		// date string that was stored.
		int result = db.update("table_msg", values, whereClause, whereArgs);
		
		// Gives true only when exactly one row matched. If no rows match, or several share that
		// date, it gives false, even though in the second case all of them were updated.
		return result==1;
	}

	/**
	 * 比较该条消息是否是该会话的最后一条消息
	 * @param msg
	 * @return boolean
	 */
	public boolean isLastOne(Msg msg) {
		// Takes the newest row of this sender/receiver pair by msg_id. It is compared by id alone,
		// so msg must carry the id assigned at insert.
		String sql = "select * from table_msg where msg_from=? and msg_to=? order by msg_id desc limit 0,1";
		String[] selectionArgs = { msg.getFromUser(),msg.getToUser() };
		Cursor cursor = db.rawQuery(sql, selectionArgs);
		Msg msgs = null;
		if (cursor!=null && cursor.moveToFirst()) {
			msgs = getMsgLine(cursor);
		}
		if (cursor != null) {
			cursor.close();
		}
		// Gives false when the pair has no rows at all.
		return msgs!=null && msgs.getMsgId()== msg.getMsgId();
	}

	/**
	 * The null where clause flags every row of table_msg as read, whatever conversation it belongs
	 * to.
	 */
	public void updatenoread() {
		ContentValues values = new ContentValues();
		values.put("msg_isreaded", "1");
		db.update("table_msg", values, null, null);
	}

	public int hasnoread(String  user_id) {
		int count = 0;
		// msg_isreaded is a text column, and SQLite applies its text affinity to the literal 0, so
		// rows storing "0" are counted.
		Cursor countcursor = db.rawQuery("select count(*) from table_msg where msg_isreaded = 0 AND msg_to = ?", new String[]{user_id});
		if(countcursor.moveToFirst()){
			count = countcursor.getInt(0);
		}
		countcursor.close();
		return count;
	}

	/**
	 * 把聊天消息设置已读
	 * @param mySelfId 发送方
	 * @param otherId 接收方
	 */
	public void toberead(String mySelfId , String otherId) {
		// First collects the ids of unread rows for this direction of the conversation, then
		// updates each one by id. Every unread row costs one update call.
		String sql = "select msg_id from table_msg where msg_from=? and msg_to=? and msg_isreaded=0";
		String[] selectionArgs = { mySelfId ,otherId};
		Cursor cursor = db.rawQuery(sql, selectionArgs); // 查询数据
		ContentValues values = new ContentValues();
		values.put("msg_isreaded", "1");
		while (cursor.moveToNext()) {
			int id = cursor.getInt(cursor.getColumnIndex("msg_id"));
			db.update("table_msg", values,  "msg_id = ? ", new String[] { String.valueOf(id) });
		}
		cursor.close();
	}
	
	/**
	 * msg_bak1 is reused as the voice-played flag; it is set to "1" only on the row with this id.
	 */
	public void setVoiceRead(int msgid) {
		ContentValues values = new ContentValues();
		values.put("msg_bak1", "1");
		String whereClause = "msg_id = ?";
		String[] whereArgs = { msgid+"" };
		db.update("table_msg", values, whereClause, whereArgs);
	}

	/**
	 * 把圈子通知设置已读
	 * @param userid
	 */
	public void makeGroupNoticeReaded(String userid) {
		// Group notices are the rows from the fixed sender "from_sys_notice" with type "group",
		// the same filter queryGroupNotification pages through.
		String whereClause = "msg_from=? and msg_to=? and msg_type=?";
		String[] whereArgs = { "from_sys_notice", userid, "group"};
		
		Cursor cursor = db.query("table_msg", new String[] { "*" }, whereClause, whereArgs, null, null, null, null);
		ArrayList<Msg> list = new ArrayList<Msg>();
		while (cursor != null && cursor.moveToNext()) {
			Msg msg = getMsgLine(cursor);
			list.add(msg);
		}
		if (cursor != null) {
			cursor.close();
		}
		ContentValues cv = new ContentValues();
		cv.put("msg_isreaded", "1");
		// The same where clause is reused for the update; the number of rows changed is logged.
		int ct = db.update("table_msg", cv, whereClause, whereArgs);
		LogDetect.send("01205, 设置已读消息 ： ",ct);
	}
	
	/**
	 * Same update as makeSysNoticeReaded, but it also requires the fixed sender value given first
	 * in whereArgs.
	 */
	public void makeSysNoticeReaded_old(String userid, String type) {
		String whereClause = "msg_from=? and msg_to=? " +
				"and msg_type = ? " ;
		String[] whereArgs = { "sys_notice_from", userid, type};
		ContentValues values = new ContentValues();
		values.put("msg_isreaded", "1");
		int ct = db.update("table_msg", values, whereClause, whereArgs);
		LogDetect.send("01205", "圈子消息已读 ： " + ct);
	}

	/**
	 * 把该用户该类型的通知设为已读（系统消息页还要列出它们）
	 */
	public void makeSysNoticeReaded(String userid, String type) {
		// type is matched against msg_type exactly as given, such as "group" or
		// "sys_notice_type_system" used by the notice queries.
		String whereClause = "msg_to= ? " +
				"and msg_type = ? " ;
		String[] whereArgs = { userid, type};
		// Matching rows are flagged read, whatever their sender.
		ContentValues values = new ContentValues();
		values.put("msg_isreaded", "1");
		int ct = db.update("table_msg", values, whereClause, whereArgs);
		LogDetect.send("01205, 设置已读 ： ", ct);
	}

	/**
	 * 删除所有消息
	 */
	public void deleteTableData() {
		// Empties only table_msg; the other tables DBHelper creates are untouched.
		db.delete("table_msg", null, null);
	}

	/**
	 * 把某一条信息删除
	 * @param msg_id
	 * @return
	 */
	public long deleteMsgById(int msg_id) {
		// Returns how many rows were deleted, 0 when the id is absent, widened to long.
		int rowsAffected = db.delete("table_msg", "msg_id = ?", new String[] { msg_id+"" });
		return rowsAffected;
	}
	
	/**
	 * 分页查询聊天信息，按时间正序返回
	 * @param from
	 * @param to
	 * @param offset
	 * @return
	 */
	public ArrayList<Msg> queryMsg(String from, String to, int offset) {
		ArrayList<Msg> list = new ArrayList<Msg>();
		// offset is a count of rows to skip, not a page number. For example, offset 15 returns the
		// 16th to 30th newest rows of the pair.
		String sql = "select * from table_msg where msg_from=? and msg_to=? " +
				"order by msg_id desc limit ?,?";
		// rawQuery binds every argument as a string, so offset and pageSize are passed as text.
		String[] selectionArgs = { from,to, String.valueOf(offset),pageSize +"" };
		Cursor cursor = db.rawQuery(sql, selectionArgs); // 查询数据
		while (cursor.moveToNext()) {
			Msg msg = new Msg();
			msg.setMsgId(cursor.getInt(cursor.getColumnIndex("msg_id")));
			msg.setFromUser(cursor.getString(cursor.getColumnIndex("msg_from")));
			msg.setToUser(cursor.getString(cursor.getColumnIndex("msg_to")));
			msg.setType(cursor.getString(cursor.getColumnIndex("msg_type")));
			msg.setContent(cursor.getString(cursor.getColumnIndex("msg_content")));
			msg.setIsComing(cursor.getInt(cursor.getColumnIndex("msg_iscoming")));
			msg.setDate(cursor.getString(cursor.getColumnIndex("msg_date")));
			msg.setIsReaded(cursor.getString(cursor.getColumnIndex("msg_isreaded")));
			msg.setBak1(cursor.getString(cursor.getColumnIndex("msg_bak1")));
			msg.setBak2(cursor.getString(cursor.getColumnIndex("msg_bak2")));
			msg.setBak3(cursor.getString(cursor.getColumnIndex("msg_bak3")));
			msg.setBak4(cursor.getString(cursor.getColumnIndex("msg_bak4")));
			msg.setBak5(cursor.getString(cursor.getColumnIndex("msg_bak5")));
			msg.setBak6(cursor.getString(cursor.getColumnIndex("msg_bak6")));
			// Inserting at index 0 reverses the newest-first cursor order, so the page comes back
			// oldest first, ready to prepend to a chat view.
			list.add(0, msg);
		}
		cursor.close();
		return list;
	}

	/**
	 * 查询系统通知消息
	 * @param to
	 * @param pageIdx
	 * @return
	 */
	public Page querySystemNotification(String to, int pageIdx){
		String whereClause = "msg_from=? and msg_to=? and msg_type=?";
		String[] whereArgs = { "from_sys_notice", to, "sys_notice_type_system"};
		// pageIdx starts at 1. For example, pageIdx 2 gives the limit "15,15": skip 15 rows, then
		// take 15.
		String limit = String.valueOf((pageIdx-1)*pageSize) + "," + String.valueOf(pageSize);
		// true reverses the page, so system notices are listed oldest first within each page.
		// Group notices below keep newest first.
		return queryNotice(pageIdx, whereClause, whereArgs, "msg_id desc ", limit, true);
	}

	/**
	 * 查询圈子通知消息
	 * @param to
	 * @param pageIdx
	 * @return
	 */
	public Page queryGroupNotification(String to, int pageIdx) {
		String whereClause = "msg_from=? and msg_to=? and msg_type=?";
		String[] whereArgs = { "from_sys_notice", to, "group"};
		String limit = String.valueOf((pageIdx-1)*pageSize) + "," + String.valueOf(pageSize);
		return queryNotice(pageIdx, whereClause, whereArgs, "msg_id desc ", limit, false);
	}

	/**
	 * 分页查询通知消息
	 * @param pageIdx
	 * @param selection
	 * @param selectionArgs
	 * @param orderBy
	 * @param limit
	 * @param isRevers 是否倒序放入列表
	 * @return
	 */
	private Page queryNotice(int pageIdx, String selection, String[] selectionArgs, String orderBy, String limit, boolean isRevers){
		Page page = new Page();
		ArrayList<Msg> list = new ArrayList<Msg>();
		// limit is the "offset,count" string built by the caller and goes straight into
		// SQLiteDatabase.query.
		Cursor cursor = db.query("table_msg", new String[] { "*" }, selection, selectionArgs, null, null, orderBy, limit);
		Msg msg;
		while (cursor != null && cursor.moveToNext()) {
			if(isRevers){
				msg = getMsgLine(cursor);
				list.add(0, msg);
			}
			else{
				list.add(getMsgLine(cursor));
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		LogDetect.send("01205, 查询圈子消息 ： ",list.size());
		page.setList(list);

		// 统计总条数，不能分页
		cursor = db.query("table_msg", new String[] { "count(*)" }, selection, selectionArgs, null, null, null, null);
		// Uses the same filter without the limit, so the count covers every matching row. Page
		// number and total are set only when the count row is returned.
		if (cursor!=null && cursor.moveToNext()) {
			int itemsTotlePage = cursor.getInt(0);
			// Rounds up. For example, 31 rows give 31/15 = 2 with remainder 1, so 3 pages; 30 rows
			// give 2 pages; 0 rows give 0 pages.
			int totlePage = (itemsTotlePage % pageSize == 0) ? (itemsTotlePage / pageSize) : (itemsTotlePage / pageSize + 1);
			page.setTotlePage(totlePage);
			page.setPageNo(pageIdx);
		}
		if (cursor != null) {
			cursor.close();
		}
		return page;
	}

	/**
	 * 把光标指向该条记录封装为一个Msg对象
	 * @param cursor
	 * @return Msg
	 */
	private Msg getMsgLine(Cursor cursor) {
		// Reads the row the cursor is on, so the caller must have moved it onto a row first.
		// Columns are looked up by name, so the query has to select all fourteen (the callers use
		// *).
		Msg msg = new Msg();
		msg.setMsgId(cursor.getInt(cursor.getColumnIndex("msg_id")));
		msg.setFromUser(cursor.getString(cursor.getColumnIndex("msg_from")));
		msg.setToUser(cursor.getString(cursor.getColumnIndex("msg_to")));
		msg.setType(cursor.getString(cursor.getColumnIndex("msg_type")));
		msg.setContent(cursor.getString(cursor.getColumnIndex("msg_content")));
		msg.setIsComing(cursor.getInt(cursor.getColumnIndex("msg_iscoming")));
		msg.setDate(cursor.getString(cursor.getColumnIndex("msg_date")));
		msg.setIsReaded(cursor.getString(cursor.getColumnIndex("msg_isreaded")));
		msg.setBak1(cursor.getString(cursor.getColumnIndex("msg_bak1")));
		msg.setBak2(cursor.getString(cursor.getColumnIndex("msg_bak2")));
		msg.setBak3(cursor.getString(cursor.getColumnIndex("msg_bak3")));
		msg.setBak4(cursor.getString(cursor.getColumnIndex("msg_bak4")));
		msg.setBak5(cursor.getString(cursor.getColumnIndex("msg_bak5")));
		msg.setBak6(cursor.getString(cursor.getColumnIndex("msg_bak6")));
		return msg;
	}
	
	/**
	 * 查询两人间的全部消息，不分页
	 * @param from
	 * @param to
	 * @param offset
	 * @return
	 */
	public ArrayList<Msg> queryMsgorsys(String from, String to, int offset) {
		ArrayList<Msg> list = new ArrayList<Msg>();
		// Reads every row of the pair in ascending msg_id. Adding each row at index 0 below leaves
		// the list newest first, the opposite of queryMsg.
		String sql = "select * from table_msg where msg_from=? and msg_to=? " +
				"order by msg_id";
		String[] selectionArgs = { from,to};
		Cursor cursor = db.rawQuery(sql, selectionArgs); // 查询数据
		while (cursor.moveToNext()) {
			Msg msg = new Msg();
			msg.setMsgId(cursor.getInt(cursor.getColumnIndex("msg_id")));
			msg.setFromUser(cursor.getString(cursor.getColumnIndex("msg_from")));
			msg.setToUser(cursor.getString(cursor.getColumnIndex("msg_to")));
			msg.setType(cursor.getString(cursor.getColumnIndex("msg_type")));
			msg.setContent(cursor.getString(cursor.getColumnIndex("msg_content")));
			msg.setIsComing(cursor.getInt(cursor.getColumnIndex("msg_iscoming")));
			msg.setDate(cursor.getString(cursor.getColumnIndex("msg_date")));
			msg.setIsReaded(cursor.getString(cursor.getColumnIndex("msg_isreaded")));
			msg.setBak1(cursor.getString(cursor.getColumnIndex("msg_bak1")));
			msg.setBak2(cursor.getString(cursor.getColumnIndex("msg_bak2")));
			msg.setBak3(cursor.getString(cursor.getColumnIndex("msg_bak3")));
			msg.setBak4(cursor.getString(cursor.getColumnIndex("msg_bak4")));
			msg.setBak5(cursor.getString(cursor.getColumnIndex("msg_bak5")));
			msg.setBak6(cursor.getString(cursor.getColumnIndex("msg_bak6")));
			list.add(0, msg);
		}
		cursor.close();
		return list;
	}

	/**
	 * 查询最后一条信息
	 * @return Msg
	 */
	public Msg queryTheLastMsg(){
        // Takes the newest row across all conversations. It returns null when the table is empty,
        // and the loop runs at most once because of limit 1.
        String sql = "select * from table_msg order by msg_id desc limit 1";
        String[] selectionArgs = {};
        Cursor cursor = db.rawQuery(sql, selectionArgs); // 查询数据
        Msg msg = null;
        while (cursor.moveToNext()) {
        	msg = new Msg();
            msg.setMsgId(cursor.getInt(cursor.getColumnIndex("msg_id")));
            msg.setFromUser(cursor.getString(cursor.getColumnIndex("msg_from")));
            msg.setToUser(cursor.getString(cursor.getColumnIndex("msg_to")));
            msg.setType(cursor.getString(cursor.getColumnIndex("msg_type")));
            msg.setContent(cursor.getString(cursor.getColumnIndex("msg_content")));
            msg.setIsComing(cursor.getInt(cursor.getColumnIndex("msg_iscoming")));
            msg.setDate(cursor.getString(cursor.getColumnIndex("msg_date")));
            msg.setIsReaded(cursor.getString(cursor.getColumnIndex("msg_isreaded")));
            msg.setBak1(cursor.getString(cursor.getColumnIndex("msg_bak1")));
            msg.setBak2(cursor.getString(cursor.getColumnIndex("msg_bak2")));
            msg.setBak3(cursor.getString(cursor.getColumnIndex("msg_bak3")));
            msg.setBak4(cursor.getString(cursor.getColumnIndex("msg_bak4")));
            msg.setBak5(cursor.getString(cursor.getColumnIndex("msg_bak5")));
            msg.setBak6(cursor.getString(cursor.getColumnIndex("msg_bak6")));
        }
        cursor.close();
        return msg;
    }

	/**
	 * 查询最后一条信息的id
	 * @return 没有则为-1
	 */
	public int queryTheLastMsgId(){
        // Selects only msg_id, which insert relies on to report the id of the row it just wrote.
        String sql = "select msg_id from table_msg order by msg_id desc limit 1";
        String[] selectionArgs = {};
        Cursor cursor = db.rawQuery(sql, selectionArgs); // 查询数据
        int msgid = -1;
        if (cursor.moveToNext()) {
        	msgid = cursor.getInt(cursor.getColumnIndex("msg_id"));
        }
        cursor.close();
        return msgid;
    }
}
