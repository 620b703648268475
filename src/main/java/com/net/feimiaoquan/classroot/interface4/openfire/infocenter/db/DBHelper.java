/*
 * Opens the SQLite database file named by DB_NAME, at DB_VERSION or at a version the caller gives.
 * It defines four tables: messages, sessions, cached track points and running records. onCreate
 * creates all of them when the file does not yet exist. onUpgrade steps through the versions from
 * old to new and, at step 2, adds gaode_track_id to table_running if checkColumnExists does not
 * find it. getInstance keeps one shared helper for callers that use it rather than the
 * constructors.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.net.feimiaoquan.classroot.interface4.LogDetect;

public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "lazychild_seller";
	private static final int DB_VERSION = 4;
	/**
	 * Filled lazily by getInstance; the constructors never set it.
	 */
	private static DBHelper mInstance;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}
	/**
	 * SQLiteOpenHelper requires a version of at least 1. If the version is below the one stored in
	 * the file, opening calls onDowngrade, which is not overridden here, so the default throws.
	 */
	public DBHelper(Context context, int old_version) {
		super(context, DB_NAME, null, old_version);
	}

	/**
	 * synchronized, so concurrent first calls create only one helper; the context from the first
	 * call is the one kept.
	 */
	public static synchronized DBHelper getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new DBHelper(context);
		}
		return mInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// msg_isreaded is declared text, which is why ChatMsgDao writes "1" as a string. IF NOT
		// EXISTS lets these statements run on a file that already has the tables.
		String sql_msg ="Create table IF NOT EXISTS table_msg(" +
				"msg_id integer primary key autoincrement," +
				"msg_from text," +
				"msg_to text," +
				"msg_type text," +
				"msg_content text," +
				"msg_iscoming integer," +
				"msg_date text," +
				"msg_isreaded text," +
				"msg_bak1 text," +
				"msg_bak2 text," +
				"msg_bak3 text," +
				"msg_bak4 text," +
				"msg_bak5 text," +
				"msg_bak6 text);";
		String sql_session ="Create table IF NOT EXISTS table_session(" +
				"session_id integer primary key AUTOINCREMENT," +
				"session_from text," +
				"session_type text," +
				"session_time text," +
				"session_to text," +
				"session_content text," +
				"session_name text," +
				"session_headpic text," +
				"session_isdispose text);";
		String sql_track_catch ="Create table IF NOT EXISTS table_track_catch(" +
				"track_id integer primary key AUTOINCREMENT," +
				"track_provider text," +
				"track_time bigint," +
				"track_latitude double," +
				"track_longitude double," +
				"track_altitude double," +
				"track_speed float," +
				"track_bearing float," +
				"track_accuracy float," +
				"real_time_distance float," +
				"real_time_duration bigint," +
				"point_statis integer, " +
				"track_TAG text);";
		// gaode_track_id is already in this definition, so a freshly created database never needs
		// the upgrade step.
		String sql_running ="Create table IF NOT EXISTS table_running(" +
				"run_id integer primary key AUTOINCREMENT," +
				"userid text," +
				"start_ime bigint," +
				"cur_distance float," +
				"cur_time bigint," +
				"choose_type text," +
				"choose_value integer," +
				"gaode_track_id bigint, " +
				"sport_type integer," +
				"sport_place text," +
				"track_TAG text);";

		db.execSQL(sql_msg);
		db.execSQL(sql_session);
		db.execSQL(sql_track_catch);
		db.execSQL(sql_running);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// oldVersion是数据库原来的版本,newVersion是数据库升级后的版本
		for (int i = oldVersion; i <= newVersion; i++) {
			// The loop includes oldVersion itself. For example, going from 1 to 4 visits 1 through
			// 4, and only i == 2 does anything.
			switch (i) {
				case 2: {
					// The check keeps a second pass over step 2, such as an upgrade starting at
					// version 2, from adding the column twice.
					if(!checkColumnExists(db, "table_running", "gaode_track_id")) {
						String sql5 = "alter table table_running add column gaode_track_id bigint";
						db.execSQL(sql5);
					}
				}
			}
		}

	}

	private static boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName) {
		boolean result = false;
		Cursor cursor = null;

		try{
			// sqlite_master keeps each table's CREATE statement in its sql column. The LIKE test
			// is a substring match on that text, so any occurrence of the name counts as present.
			cursor = db.rawQuery("select * from sqlite_master where name = ? and sql like ?", new String[]{tableName, "%" + columnName + "%"});
			result = null != cursor && cursor.moveToFirst();
		}catch (Exception e){
			LogDetect.send("DBHelper", "checkColumnExists..." + e.getMessage());
		}finally{
			if(null != cursor && !cursor.isClosed()){
				cursor.close();
			}
		}

		return result;
	}
}
