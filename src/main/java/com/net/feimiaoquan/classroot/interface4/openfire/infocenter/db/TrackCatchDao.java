/*
 * Caches the GPS points of a run in the track table, each with the run's tag, its running distance
 * and duration, and a status, and reads them back as Location objects. queryAndEachTrack is the
 * single reader: it pages rows in time order and passes each rebuilt Location to a callback, which
 * queryTrack and queryTrackBeans use to fill lists. The clamp constants let a caller stop reading
 * once the stored distance or duration reaches a limit. updateUploaded sets a range of points to
 * status 1, and queryUnuploadPointCount counts a tag's points that are still at status 0.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db;

import static com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.DBcolumns.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.TrackPointBean;

import java.util.ArrayList;
import java.util.List;

public class TrackCatchDao {
	private SQLiteDatabase db;

	/**
	 * Values for clampType in queryAndEachTrack: compare clampValue with the stored distance, with
	 * the stored duration, or with neither.
	 */
	public static final int CLAMP_DISTANCE = 1;
	public static final int CLAMP_DURATION = 2;
	public static final int CLAMP_NONE = 3;

	public TrackCatchDao(Context context) {
		db = DBHelper.getInstance(context).getWritableDatabase();
	}

	public TrackCatchDao(Context context, int version) {
		db = DBHelper.getInstance(context).getWritableDatabase();
	}

	/**
	 * 插入新轨迹点
	 */
	public long insertPoint(Location location, float realTimeDistance,
			long realTimeDuration, int status, String tag) {

		// Copies the Location fields into columns one by one and returns the row id from
		// SQLiteDatabase.insert, or -1 if the insert fails.
		ContentValues values = new ContentValues();
		values.put(TRACK_PROVIDER, location.getProvider());
		values.put(TRACK_TIME, location.getTime());
		values.put(TRACK_LATITUDE, location.getLatitude());
		values.put(TRACK_LONGITUDE, location.getLongitude());
		values.put(TRACK_ALTITUDE, location.getAltitude());
		values.put(TRACK_SPEED, location.getSpeed());
		values.put(TRACK_BEARING, location.getBearing());
		values.put(TRACK_ACCURACY, location.getAccuracy());
		values.put(TRACK_REAL_TIME_DISTANCE, realTimeDistance);
		values.put(TRACK_REAL_TIME_DURATION, realTimeDuration);
		values.put(TRACK_POINT_STATUS, status);
		values.put(TRACK_TAG, tag);
		long row = db.insert(TABLE_TRACK_CATCH, null, values);
		return row;
	}

	/**
	 * Sets status to 1 for the tag's rows whose track id falls in the inclusive range; startIdx 10
	 * and endIdx 19 covers ids 10 through 19.
	 */
	public void updateUploaded(String tag, int startIdx, int endIdx) {
		ContentValues values = new ContentValues();
		values.put(TRACK_POINT_STATUS, 1);

		long rs = db.update(TABLE_TRACK_CATCH, values, TRACK_TAG + " = ? AND "
				+ TRACK_ID + " >= ? AND " + TRACK_ID + " <= ?", new String[] {
				tag, startIdx + "", endIdx + "" });
	}

	/**
	 *
	 * 查询该条轨迹所有的轨迹点
	 */
	public List<Location> queryTrack(String tag, int clampType,
			long clampValue, boolean needUnupload, int idx, int count) {
		// The callback always returns CONTINUE, so only the page size and the clamp end the read.
		final List<Location> array = new ArrayList<Location>();
		queryAndEachTrack(tag, clampType, clampValue, needUnupload, idx, count, new IOnQueryAndEach() {
			
			@Override
			public int OnEach(Location loc, float curDistance, long curDuration,
					int pointStatus) {
				array.add(loc);
				return IOnQueryAndEach.CONTINUE;
			}
		});
		return array;
	}
	
	public List<TrackPointBean> queryTrackBeans(String tag, int clampType,
			long clampValue, boolean needUnupload, int idx, int count) {
		final List<TrackPointBean> resum = new ArrayList<TrackPointBean>();
		queryAndEachTrack(tag, clampType, clampValue, needUnupload, idx, count, new IOnQueryAndEach() {
			
			@Override
			public int OnEach(Location loc, float curDistance, long curDuration,
					int pointStatus) {
				// Unlike queryTrack, this keeps the stored distance, duration and status alongside
				// each Location.
				TrackPointBean point = new TrackPointBean();
				point.setLocation(loc);
				point.setRealTimeDistance(curDistance);
				point.setRealTimeDuration(curDuration);
				point.setStatus(pointStatus);
				resum.add(point);
				return CONTINUE;
			}
		});
		return resum;
	}
	
	
	/**
	 * Callback run once per row by queryAndEachTrack; returning BREAK stops the loop after the
	 * current row.
	 */
	public static interface IOnQueryAndEach {
		public static final int CONTINUE = 0;
		public static final int BREAK = 1;
		public int OnEach(Location loc, float curDistance, long curDuration, int pointStatus);
	}
	
	public void queryAndEachTrack(String tag, int clampType, long clampValue, boolean needUnupload, int idx, int count, IOnQueryAndEach onEach) {
		// The limit string is "offset,count" with offset = idx * count; idx 2 and count 50 give "
		// 100,50 ", which is rows 101 to 150 in time order.
		StringBuilder limitRows = new StringBuilder();
		int minRow = idx * count;
		limitRows.append(" ").append(minRow).append(",").append(count).append(" ");
		StringBuilder selection = new StringBuilder();
		selection.append(TRACK_TAG).append("= ? ");
		String[] sls;
		// When needUnupload is false, only status 0 rows are read; when it is true, every row of
		// the tag is read whatever its status.
		if (!needUnupload) {
			selection.append(" AND ").append(TRACK_POINT_STATUS).append("= ?");
			sls = new String[]{tag, "0"};
		} else {
			sls = new String[]{tag};
		}

		Cursor cursor = db.query(TABLE_TRACK_CATCH, new String[] { "*" },
				selection.toString(), sls, null, null, TRACK_TIME, limitRows.toString());
		while (cursor != null && cursor.moveToNext()) {
			String provider = cursor.getString(cursor
					.getColumnIndex(TRACK_PROVIDER));
			long time = cursor.getLong(cursor.getColumnIndex(TRACK_TIME));
			double latitude = cursor.getDouble(cursor
					.getColumnIndex(TRACK_LATITUDE));
			double longitude = cursor.getDouble(cursor
					.getColumnIndex(TRACK_LONGITUDE));
			double altitude = cursor.getDouble(cursor
					.getColumnIndex(TRACK_ALTITUDE));
			float speed = cursor.getFloat(cursor.getColumnIndex(TRACK_SPEED));
			float bearing = cursor.getFloat(cursor
					.getColumnIndex(TRACK_BEARING));
			float accuracy = cursor.getFloat(cursor
					.getColumnIndex(TRACK_ACCURACY));
			float real_time_distance = cursor.getFloat(cursor
					.getColumnIndex(TRACK_REAL_TIME_DISTANCE));
			long real_time_duration = cursor.getLong(cursor
					.getColumnIndex(TRACK_REAL_TIME_DURATION));
			int pointStatus = cursor.getInt(cursor
					.getColumnIndex(TRACK_POINT_STATUS));
			// Only the fields that insertPoint stored are restored; other Location fields keep
			// their defaults.
			Location loc = new Location(provider);
			loc.setTime(time);
			loc.setLatitude(latitude);
			loc.setLongitude(longitude);
			loc.setAltitude(altitude);
			loc.setSpeed(speed);
			loc.setBearing(bearing);
			loc.setAccuracy(accuracy);
			
			if (onEach != null) {
				// The callback runs before the clamp test, so the row that reaches the limit is
				// still delivered; without a callback, no clamp is tested.
				int rsOnEach = onEach.OnEach(loc, real_time_distance, real_time_duration, pointStatus);
				// stop once the clamp limit is reached or the callback asks to break
				if (clampType == CLAMP_DISTANCE) {
					// The long clampValue is widened to float for this comparison; clampValue 5000
					// stops at the first row with distance 5000.0 or more.
					if (real_time_distance >= clampValue) {
						break;
					}
				} else if (clampType == CLAMP_DURATION) {
					if (real_time_duration >= clampValue) {
						break;
					}
				}
				if (rsOnEach == IOnQueryAndEach.BREAK) {
					break;
				}
			}

		}
		cursor.close();
	}

	/**
	 * Counts the tag's status 0 rows with count(*), returning 0 if the cursor is null or has no
	 * row.
	 */
	public int queryUnuploadPointCount(String tag, int clampType,
			long clampValue) {
		StringBuilder selection = new StringBuilder();
		selection.append(TRACK_TAG).append("= ? ");
		selection.append(" AND ").append(TRACK_POINT_STATUS).append("= ?");

		Cursor cursor = db.query(TABLE_TRACK_CATCH, new String[] { "count(*)" },
				selection.toString(), new String[] { tag, "0" }, null, null,
				TRACK_TIME);
		int count = 0;
		if (cursor != null) {
			if (cursor.moveToNext()) {
				count = cursor.getInt(0);
			}
			cursor.close();
		}
		return count;
	}

	/**
	 * Deletes every cached point of the tag and returns how many rows were removed.
	 */
	private int removeTrack(String tag) {
		return db.delete(TABLE_TRACK_CATCH, TRACK_TAG + "= ?",
				new String[] { tag });
	}

}
