/*
 * Holds one run record and implements Parcelable so Android components can pass it between them.
 * writeToParcel writes all 34 fields in declaration order, and the Parcel constructor reads them
 * back in the same order with the same types. When a field is added, it must go into both at the
 * same position, or every later field will be read wrongly. Some numeric-looking values are
 * Strings, while others are int or double.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * 跑步记录
 *
 *
 */
public class Bean_RunRecord_01205 implements Parcelable{

	private String run_max_hrrest;
	private String type;// 跑步类型
	/**
	 * An int kept beside the String field type; the two are stored and parcelled separately.
	 */
	private int sport_type;
	private int id;// id
	/**
	 * Integer time kept beside the String time field; both are parcelled.
	 */
	private int time_int;
	private String time;// 时间
	private String run_consume;// 消耗
	private String end_time1;
	private String user_id;// 用户id
	private int smile;// 心情
	private String track_id;
	/**
	 * Double, so it is written with writeDouble and read with readDouble; it must not be changed
	 * to another read type alone.
	 */
	private double mileage;// 里程
	private String datatime;// 日期
	/**
	 * Int speed, separate from the String average_speed field further down.
	 */
	private int speed;// 平均速度
	private String run_type; // 类型
	private String run_kind;// 子类型
	private String type_id;// 训练ID
	private String run_speed_allocation;// 速度
	private String run_num;
	private String run_pj_hrrest;
	private String end_time;// 结束时间
	private String run_photo;// 跑步照片
	private String run_climb;// 爬升
	private String shoes_id;
	private String start_time;// 开始时间
	private String run_hz;
	private String weather;// 天气
	private int pk_state;//PK状态
	private String average_speed;//平均配速
	private int  finsh_num;
	private String shone_name;// 鞋子名字
	private String shoe_photo;// 鞋子图片
	private String fly_num;
	private String power_num;

	public String getRun_max_hrrest() {
		return run_max_hrrest;
	}

	public void setRun_max_hrrest(String run_max_hrrest) {
		this.run_max_hrrest = run_max_hrrest;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getSport_type() {
		return sport_type;
	}

	public void setSport_type(int sport_type) {
		this.sport_type = sport_type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTime_int() {
		return time_int;
	}

	public void setTime_int(int time_int) {
		this.time_int = time_int;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getRun_consume() {
		return run_consume;
	}

	public void setRun_consume(String run_consume) {
		this.run_consume = run_consume;
	}

	public String getEnd_time1() {
		return end_time1;
	}

	public void setEnd_time1(String end_time1) {
		this.end_time1 = end_time1;
	}

	public int getFinsh_num() {
		return finsh_num;
	}

	public void setFinsh_num(int finsh_num) {
		this.finsh_num = finsh_num;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public int getSmile() {
		return smile;
	}

	public void setSmile(int smile) {
		this.smile = smile;
	}

	public String getTrack_id() {
		return track_id;
	}

	public void setTrack_id(String track_id) {
		this.track_id = track_id;
	}

	public double getMileage() {
		return mileage;
	}

	public void setMileage(double mileage) {
		this.mileage = mileage;
	}

	public String getDatatime() {
		return datatime;
	}

	public void setDatatime(String datatime) {
		this.datatime = datatime;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public String getRun_type() {
		return run_type;
	}

	public void setRun_type(String run_type) {
		this.run_type = run_type;
	}

	public String getRun_kind() {
		return run_kind;
	}

	public void setRun_kind(String run_kind) {
		this.run_kind = run_kind;
	}

	public String getType_id() {
		return type_id;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public String getRun_speed_allocation() {
		return run_speed_allocation;
	}

	public void setRun_speed_allocation(String run_speed_allocation) {
		this.run_speed_allocation = run_speed_allocation;
	}

	public String getRun_num() {
		return run_num;
	}

	public void setRun_num(String run_num) {
		this.run_num = run_num;
	}

	public String getRun_pj_hrrest() {
		return run_pj_hrrest;
	}

	public void setRun_pj_hrrest(String run_pj_hrrest) {
		this.run_pj_hrrest = run_pj_hrrest;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getRun_photo() {
		return run_photo;
	}

	public void setRun_photo(String run_photo) {
		this.run_photo = run_photo;
	}

	public String getRun_climb() {
		return run_climb;
	}

	public void setRun_climb(String run_climb) {
		this.run_climb = run_climb;
	}

	public String getShoes_id() {
		return shoes_id;
	}

	public void setShoes_id(String shoes_id) {
		this.shoes_id = shoes_id;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getRun_hz() {
		return run_hz;
	}

	public void setRun_hz(String run_hz) {
		this.run_hz = run_hz;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public int getPk_state() {
		return pk_state;
	}

	public void setPk_state(int pk_state) {
		this.pk_state = pk_state;
	}

	public String getAverage_speed() {
		return average_speed;
	}

	public void setAverage_speed(String average_speed) {
		this.average_speed = average_speed;
	}

	public String getShone_name() {
		return shone_name;
	}

	public void setShone_name(String shone_name) {
		this.shone_name = shone_name;
	}

	public String getShoe_photo() {
		return shoe_photo;
	}

	public void setShoe_photo(String shoe_photo) {
		this.shoe_photo = shoe_photo;
	}

	public String getFly_num() {
		return fly_num;
	}

	public void setFly_num(String fly_num) {
		this.fly_num = fly_num;
	}

	public String getPower_num() {
		return power_num;
	}

	public void setPower_num(String power_num) {
		this.power_num = power_num;
	}

	/**
	 * Returning 0 says the parcel carries no file descriptors, which holds because only strings
	 * and numbers are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Write order is the wire format. For example, type is written second as a String, and the
	 * constructor reads it second with readString. flags is ignored.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.run_max_hrrest);
		dest.writeString(this.type);
		dest.writeInt(this.sport_type);
		dest.writeInt(this.id);
		dest.writeInt(this.time_int);
		dest.writeString(this.time);
		dest.writeString(this.run_consume);
		dest.writeString(this.end_time1);
		dest.writeString(this.user_id);
		dest.writeInt(this.smile);
		dest.writeString(this.track_id);
		dest.writeDouble(this.mileage);
		dest.writeString(this.datatime);
		dest.writeInt(this.speed);
		dest.writeString(this.run_type);
		dest.writeString(this.run_kind);
		dest.writeString(this.type_id);
		dest.writeString(this.run_speed_allocation);
		dest.writeString(this.run_num);
		dest.writeString(this.run_pj_hrrest);
		dest.writeString(this.end_time);
		dest.writeString(this.run_photo);
		dest.writeString(this.run_climb);
		dest.writeString(this.shoes_id);
		dest.writeString(this.start_time);
		dest.writeString(this.run_hz);
		dest.writeString(this.weather);
		dest.writeInt(this.pk_state);
		dest.writeString(this.average_speed);
		dest.writeInt(this.finsh_num);
		dest.writeString(this.shone_name);
		dest.writeString(this.shoe_photo);
		dest.writeString(this.fly_num);
		dest.writeString(this.power_num);
	}

	/**
	 * Leaves every field at its Java default: null for Strings and 0 for numbers.
	 */
	public Bean_RunRecord_01205() {
	}

	/**
	 * Reads in exactly the order writeToParcel wrote. If one read were swapped, for example
	 * readInt before readString for type, every later field would be misaligned. Null strings come
	 * back as null.
	 */
	protected Bean_RunRecord_01205(Parcel in) {
		this.run_max_hrrest = in.readString();
		this.type = in.readString();
		this.sport_type = in.readInt();
		this.id = in.readInt();
		this.time_int = in.readInt();
		this.time = in.readString();
		this.run_consume = in.readString();
		this.end_time1 = in.readString();
		this.user_id = in.readString();
		this.smile = in.readInt();
		this.track_id = in.readString();
		this.mileage = in.readDouble();
		this.datatime = in.readString();
		this.speed = in.readInt();
		this.run_type = in.readString();
		this.run_kind = in.readString();
		this.type_id = in.readString();
		this.run_speed_allocation = in.readString();
		this.run_num = in.readString();
		this.run_pj_hrrest = in.readString();
		this.end_time = in.readString();
		this.run_photo = in.readString();
		this.run_climb = in.readString();
		this.shoes_id = in.readString();
		this.start_time = in.readString();
		this.run_hz = in.readString();
		this.weather = in.readString();
		this.pk_state = in.readInt();
		this.average_speed = in.readString();
		this.finsh_num = in.readInt();
		this.shone_name = in.readString();
		this.shoe_photo = in.readString();
		this.fly_num = in.readString();
		this.power_num = in.readString();
	}

	/**
	 * Android finds this creator by its name on a public static final field. newArray returns an
	 * array of nulls of the given size.
	 */
	public static final Parcelable.Creator<Bean_RunRecord_01205> CREATOR = new Parcelable.Creator<Bean_RunRecord_01205>() {
		@Override
		public Bean_RunRecord_01205 createFromParcel(Parcel source) {
			return new Bean_RunRecord_01205(source);
		}

		@Override
		public Bean_RunRecord_01205[] newArray(int size) {
			return new Bean_RunRecord_01205[size];
		}
	};
}
