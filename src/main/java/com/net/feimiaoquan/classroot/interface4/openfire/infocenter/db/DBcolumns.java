/*
 * Holds the SQLite table and column names as string constants, which RunningDao and TrackCatchDao
 * import statically to build their queries, inserts, updates and deletes. The DAOs here use two
 * groups: the running table, where a run is matched by user id and track tag, and the track-point
 * cache table, whose rows are linked to a run by the same tag value. Both tables use the same
 * column text for the tag, so one list of tags can select rows in either table. The message and
 * session names follow the same pattern for their own tables.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db;

public class DBcolumns {
	/**
	 * Message table columns; each constant is the literal column text, so changing one renames the
	 * column in every query that uses it.
	 */
	public static final String MSG_ID = "msg_id";
	public static final String MSG_DATE = "msg_date";
	public static final String MSG_FROM = "msg_from";
	public static final String MSG_TO = "msg_to";
	public static final String MSG_CONTENT = "msg_content";
	public static final String MSG_TYPE = "msg_type";
	public static final String MSG_ISCOMING = "msg_iscoming";
	public static final String MSG_ISREADED = "msg_isreaded";
	public static final String MSG_BAK1 = "msg_bak1";
	public static final String MSG_BAK2 = "msg_bak2";
	public static final String MSG_BAK3 = "msg_bak3";
	public static final String MSG_BAK4 = "msg_bak4";
	public static final String MSG_BAK5 = "msg_bak5";
	public static final String MSG_BAK6 = "msg_bak6";

	public static final String TABLE_MSG = "table_msg";

	/**
	 * Session table columns, grouped with TABLE_SESSION below.
	 */
	public static final String SESSION_FROM = "session_from";
	public static final String SESSION_TO = "session_to";
	public static final String SESSION_CONTENT = "session_content";
	public static final String SESSION_TIME = "session_time";
	public static final String SESSION_id = "session_id";
	public static final String SESSION_TYPE = "session_type";
	public static final String SESSION_NAME = "session_name";
	public static final String SESSION_HEADPIC = "session_headpic";
	public static final String SESSION_ISDISPOSE = "session_isdispose";

	public static final String TABLE_SESSION = "table_session";

	/**
	 * Running table columns; RunningDao matches a run by the pair of RUNNING_USER_ID and
	 * RUNNING_TRACK_TAG.
	 */
	public static final String RUNNING_USER_ID = "userid";
	/**
	 * The stored column text is exactly this value, so queries must go through the constant rather
	 * than retype the name.
	 */
	public static final String RUNNING_START_TIME = "start_ime";
	public static final String RUNNING_CUR_DISTANCE = "cur_distance";
	public static final String RUNNING_CUR_TIME = "cur_time";
	public static final String RUNNING_CHOOSE_TYPE = "choose_type";
	public static final String RUNNING_CHOOSE_VALUE = "choose_value";
	public static final String RUNNING_RUN_ID = "run_id";
	/**
	 * Same text as TRACK_TAG, so RunningDao.removeUserRun can reuse one argument array to delete
	 * from both tables.
	 */
	public static final String RUNNING_TRACK_TAG = "track_TAG";
	public static final String RUNNING_GAODE_TRACK_ID = "gaode_track_id";
	public static final String TABLE_RUNNING = "table_running";
	public static final String RUNNING_SPORT_TYPE = "sport_type";
	public static final String RUNNING_SPORT_PLACE = "sport_place";

	/**
	 * Track cache columns that TrackCatchDao.insertPoint writes, one row per Location.
	 */
	public static final String TRACK_ID = "track_id";
	public static final String TRACK_PROVIDER = "track_provider";
	public static final String TRACK_TIME = "track_time";
	public static final String TRACK_LATITUDE = "track_latitude";
	public static final String TRACK_LONGITUDE = "track_longitude";
	public static final String TRACK_ALTITUDE = "track_altitude";
	public static final String TRACK_SPEED = "track_speed";
	public static final String TRACK_BEARING = "track_bearing";
	public static final String TRACK_ACCURACY = "track_accuracy";
	public static final String TRACK_REAL_TIME_DISTANCE = "real_time_distance";
	public static final String TRACK_REAL_TIME_DURATION = "real_time_duration";
	/**
	 * TrackCatchDao reads rows where this is 0 as not yet flagged, and updateUploaded writes 1.
	 */
	public static final String TRACK_POINT_STATUS = "point_statis";
	public static final String TRACK_TAG = "track_TAG";

	public static final String TABLE_TRACK_CATCH = "table_track_catch";
	public static final String FROM_SYS_NOTICE = "from_sys_notice";
	public static final String SYS_NOTICE_FROM = "sys_notice_from";

}
