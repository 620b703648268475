/*
 * Stores one row per run in the running table and reads, updates and deletes those rows through
 * the writable database from DBHelper.getInstance. A run is matched by the pair of user id and
 * track tag. insertRun creates the row with zeroed progress, updateRun and updateGaodeTrackId
 * rewrite fields of the matching rows, and hasRun, queryGaodeTrackId and queryRun read them back.
 * removeUserRun first collects the user's tags with queryUserRunning, then deletes the matching
 * rows from both the running table and the track cache table.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db;

import static com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.DBcolumns.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.RunningDataBean;

import java.util.ArrayList;
import java.util.List;

public class RunningDao {
	private SQLiteDatabase db;

	public RunningDao(Context context) {
		db = DBHelper.getInstance(context).getWritableDatabase();
	}

	public RunningDao(Context context, int version) {
		db = DBHelper.getInstance(context).getWritableDatabase();
	}

	/**
	 * Returns true when at least one row matches both the user id and the tag; a null cursor or no
	 * match gives false.
	 */
	public boolean hasRun(String userid, String tag) {
		Cursor cursor = db.query(TABLE_RUNNING, new String[] { "*" },
				RUNNING_USER_ID + " = ? and " + RUNNING_TRACK_TAG + " = ?",
				new String[] { userid, tag }, null, null, null);
		boolean hasRs = false;
		if (cursor != null && cursor.moveToNext()) {
			hasRs = true;
		}
		if (cursor != null) {
			cursor.close();
		}
		return hasRs;
	}

	/**
	 * Starts a run with the current epoch milliseconds as its start time, and with distance,
	 * elapsed time and the Gaode track id at 0 until updateRun and updateGaodeTrackId set them.
	 * Returns the row id from SQLiteDatabase.insert, which is -1 if the insert fails.
	 */
	public long insertRun(String userid, String chooseType, int chooseValue,
			String tag, int sport_type, String sport_place) {
		ContentValues values = new ContentValues();
		values.put(RUNNING_USER_ID, userid);
		values.put(RUNNING_START_TIME, System.currentTimeMillis());
		values.put(RUNNING_CUR_DISTANCE, 0);
		values.put(RUNNING_CUR_TIME, 0);
		values.put(RUNNING_CHOOSE_TYPE, chooseType);
		values.put(RUNNING_CHOOSE_VALUE, chooseValue);
		values.put(RUNNING_GAODE_TRACK_ID, 0);
		values.put(RUNNING_TRACK_TAG, tag);
		values.put(RUNNING_SPORT_TYPE, sport_type);
		values.put(RUNNING_SPORT_PLACE, sport_place);
		long row = db.insert(TABLE_RUNNING, null, values);
		return row;
	}

	/**
	 * Writes trid into every row that matches the user and tag; if no row matches, nothing
	 * changes.
	 */
	public void updateGaodeTrackId(String userid, String tag, long trid) {
		ContentValues values = new ContentValues();
		values.put(RUNNING_GAODE_TRACK_ID, trid);
		long rs = db.update(TABLE_RUNNING, values, RUNNING_USER_ID + " = ? and "
				+ RUNNING_TRACK_TAG + " = ?", new String[] { userid, tag });
	}

	/**
	 * Builds one RunningDataBean per row of the user, ordered by run id; an unknown user gives an
	 * empty list.
	 */
	public List<RunningDataBean> queryRun(String userid) {
		Cursor cursor = db.query(TABLE_RUNNING, new String[] { "*" },
				RUNNING_USER_ID + " = ?  ", new String[] { userid }, null, null,
				RUNNING_RUN_ID);
		List<RunningDataBean> array = new ArrayList<RunningDataBean>();
		while (cursor != null && cursor.moveToNext()) {
			int runId = cursor.getInt(cursor.getColumnIndex(RUNNING_RUN_ID));
			String uid = cursor.getString(cursor.getColumnIndex(RUNNING_USER_ID));
			long startTime = cursor.getLong(cursor.getColumnIndex(RUNNING_START_TIME));
			float curDistance = cursor.getFloat(cursor
					.getColumnIndex(RUNNING_CUR_DISTANCE));
			int curTime = cursor.getInt(cursor.getColumnIndex(RUNNING_CUR_TIME));
			String chooseType = cursor.getString(cursor
					.getColumnIndex(RUNNING_CHOOSE_TYPE));
			int chooseValue = cursor.getInt(cursor.getColumnIndex(RUNNING_CHOOSE_VALUE));
			long gaodeTrackId = cursor.getLong(cursor
					.getColumnIndex(RUNNING_GAODE_TRACK_ID));
			String tg = cursor.getString(cursor.getColumnIndex(RUNNING_TRACK_TAG));
			int sport_tye = cursor.getInt(cursor
					.getColumnIndex(RUNNING_SPORT_TYPE));
			String sport_place = cursor.getString(cursor
					.getColumnIndex(RUNNING_SPORT_PLACE));
			RunningDataBean run = new RunningDataBean();
			run.setRun_id(runId);
			run.setUserid(uid);
			run.setStart_time(startTime);
			run.setCur_distance(curDistance);
			run.setCur_time(curTime);
			run.setChoose_type(chooseType);
			run.setChoose_value(chooseValue);
			run.setGaode_track_id(gaodeTrackId);
			run.setTrack_TAG(tg);
			run.setSport_type(sport_tye);
			run.setSport_place(sport_place);
			array.add(run);
		}
		cursor.close();
		return array;
	}

	/**
	 * Returns the Gaode track id of the first matching row, or 0 when there is none, which is the
	 * same value insertRun stores.
	 */
	public long queryGaodeTrackId(String userid, String tag) {
		Cursor cursor = db.query(TABLE_RUNNING, new String[] { RUNNING_GAODE_TRACK_ID },
				RUNNING_USER_ID + " = ? and " + RUNNING_TRACK_TAG + " = ?", new String[] {
						userid, tag }, null, null, null);
		long trid = 0l;
		if (cursor != null && cursor.moveToNext()) {
			trid = cursor.getLong(0);
		}
		if (cursor != null) {
			cursor.close();
		}

		return trid;
	}

	/**
	 * Lists the user's tags in run id order; the list repeats a tag if several rows share it.
	 */
	public List<String> queryUserRunning(String userid) {
		Cursor cursor = db.query(TABLE_RUNNING, new String[] { RUNNING_TRACK_TAG },
				RUNNING_USER_ID + " = ?  ", new String[] { userid }, null, null,
				RUNNING_RUN_ID);
		ArrayList<String> tags = new ArrayList<String>();
		while (cursor != null && cursor.moveToNext()) {
			String tag = cursor.getString(cursor.getColumnIndex(RUNNING_TRACK_TAG));
			tags.add(tag);
		}
		if (cursor != null) {
			cursor.close();
		}
		return tags;
	}

	/**
	 * Replaces the stored elapsed time and distance with the caller's totals rather than adding to
	 * them.
	 */
	public void updateRun(String userid, String tag, int time, float distance) {
		ContentValues values = new ContentValues();
		values.put(RUNNING_CUR_TIME, time);
		values.put(RUNNING_CUR_DISTANCE, distance);
		long rs = db.update(TABLE_RUNNING, values, RUNNING_USER_ID + " = ? and "
				+ RUNNING_TRACK_TAG + " = ?", new String[] { userid, tag });
	}

	/**
	 * Deletes by tag alone, across all users, and returns the number of rows removed; cached track
	 * points with that tag stay.
	 */
	public int removeRun(String tag) {
		int rs = db.delete(TABLE_RUNNING,
				RUNNING_TRACK_TAG + "= ?", new String[] { tag });
		return rs;
	}

	/**
	 * Deletes all runs of the user together with their cached track points.
	 * 
	 * @param userid
	 */
	public void removeUserRun(String userid) {
		// Each builder gets one "= ?" clause per tag, joined by OR; for tags [a, b] the clause is
		// "track_TAG = ?  OR track_TAG = ? " bound to {a, b}.
		StringBuilder deleteRun = new StringBuilder();
		StringBuilder deleteTrack = new StringBuilder();
		List<String> tags = queryUserRunning(userid);
		// With no runs, no delete is issued, because an empty where clause would make
		// SQLiteDatabase.delete remove every row.
		if (tags != null && !tags.isEmpty()) {
			String[] managerRs = new String[tags.size()];
			for (int i = 0; i < tags.size(); i++) {
				if (i != 0) {
					deleteRun.append(" OR ");
					deleteTrack.append(" OR ");
				}
				deleteRun.append(RUNNING_TRACK_TAG);
				deleteRun.append(" = ? ");
				managerRs[i] = tags.get(i);
				deleteTrack.append(TRACK_TAG);
				deleteTrack.append(" = ? ");
			}
			// One argument array serves both deletes because both clauses list the tags in the
			// same order.
			db.delete(TABLE_RUNNING, deleteRun.toString(), managerRs);
			db.delete(TABLE_TRACK_CATCH, deleteTrack.toString(), managerRs);
		}
	}
}
