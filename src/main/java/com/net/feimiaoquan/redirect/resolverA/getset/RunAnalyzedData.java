/*
 * Bundles three lists of data points (peiSuData, plus chart Entry lists stepRateDatas and
 * altitudeData) with summary numbers, and carries them between Android components as a Parcelable.
 * Most summary figures exist twice, as a plain field and a Mubiao field. The mubiao flag picks
 * which of the two getPapoMin, getPapoMax, getFastestPeisu, getSlowestPeisu, getTotalTime and
 * getTotalDistance return. Their plain setters write only the plain field, and the setXxxMubiao
 * methods write the other.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public class RunAnalyzedData  implements Parcelable {
	
	 private ArrayList<PeiSuBean_01205> peiSuData = new ArrayList<PeiSuBean_01205>();
	 private ArrayList<Entry> stepRateDatas = new ArrayList<Entry>();
	 private ArrayList<Entry> altitudeData = new ArrayList<Entry>();
	 /**
	  * Start at the int extremes, so until a setter is called (with mubiao false) getFastestPeisu
	  * returns Integer.MAX_VALUE and getSlowestPeisu returns Integer.MIN_VALUE.
	  */
	 private int fastestPeisu= Integer.MAX_VALUE;
	 private int slowestPeisu= Integer.MIN_VALUE;
	 private int totalTime=0;
	 private float totalDistance=0;
	 /**
	  * These three keep -1 until set and are independent of the mubiao flag; no code here reads
	  * them except their getters and the Parcel methods.
	  */
	 private int  peisuMubiao=-1;
	 private int  stepRateMubiao=-1;
	 private int  altitudeMubiao=-1;
	 
	private  int  fastestPeisuMubiao= Integer.MAX_VALUE;
	private  int  slowestPeisuMubiao= Integer.MIN_VALUE;
	private int totalTimeMubiao=0;
	private float totalDistanceMubiao=0;
	/**
	 * Chooses which set of summary fields the switching getters return; false by default, so a new
	 * object reports the plain fields.
	 */
	private boolean mubiao=false;
	private  double papoMin = Float.MAX_VALUE;
	private  double papoMax = Float.MIN_VALUE;
	private  double papoMinMubiao = Float.MAX_VALUE;
	private  double papoMaxMubiao = Float.MIN_VALUE;


	/**
	 * Returns papoMinMubiao when mubiao is true, otherwise papoMin. setPapoMin changes only the
	 * latter, so after setMubiao(true) a setPapoMin call has no visible effect here.
	 */
	public double getPapoMin() {
		if(this.mubiao)
		return this.papoMinMubiao;
		else 
			return papoMin;
	}
	public void setPapoMin(double papoMin) {
		this.papoMin = papoMin;
	}
	public double getPapoMax() {
		if(this.mubiao)
			return papoMaxMubiao;
			else 
				return papoMax;
	}
	public void setPapoMax(double papoMax) {
		this.papoMax = papoMax;
	}
	public void setPapoMinMubiao(double papoMinMubiao) {
		this.papoMinMubiao = papoMinMubiao;
	}
	public void setPapoMaxMubiao(double papoMaxMubiao) {
		this.papoMaxMubiao = papoMaxMubiao;
	}
	public ArrayList<PeiSuBean_01205> getPeiSuData() {
		return peiSuData;
	}
	public void setPeiSuData(ArrayList<PeiSuBean_01205> peiSuData) {
		this.peiSuData = peiSuData;
	}
	public ArrayList<Entry> getStepRateDatas() {
		return stepRateDatas;
	}
	public void setStepRateDatas(ArrayList<Entry> stepRateDatas) {
		this.stepRateDatas = stepRateDatas;
	}
	public ArrayList<Entry> getAltitudeData() {
		return altitudeData;
	}
	public void setAltitudeData(ArrayList<Entry> altitudeData) {
		this.altitudeData = altitudeData;
	}
	public int getFastestPeisu() {
		if(this.mubiao)
			return this.fastestPeisuMubiao;
		else
		return fastestPeisu;
	}
	public void setFastestPeisu(int fastestPeisu) {
		this.fastestPeisu = fastestPeisu;
	}
	public int getSlowestPeisu() {
		if(this.mubiao)
			return this.slowestPeisuMubiao;
		else
		return slowestPeisu;
	}
	public void setSlowestPeisu(int slowestPeisu) {
		this.slowestPeisu = slowestPeisu;
	}
	public int getTotalTime() {
		if(this.mubiao)
			return this.totalTimeMubiao;
		else
		return totalTime;
	}
	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}
	public float getTotalDistance() {
		if(this.mubiao)
			return this.totalDistanceMubiao;
		else
		return totalDistance;
	}
	public void setTotalDistance(float totalDistance) {
		this.totalDistance = totalDistance;
	}
	/**
	 * Needed explicitly because declaring the Parcel constructor removes Java's implicit
	 * no-argument constructor.
	 */
	public RunAnalyzedData(){
		
	}
	public int getPeisuMubiao() {
		return peisuMubiao;
	}
	public void setPeisuMubiao(int peisuMubiao) {
		this.peisuMubiao = peisuMubiao;
	}
	public int getStepRateMubiao() {
		return stepRateMubiao;
	}
	public void setStepRateMubiao(int stepRateMubiao) {
		this.stepRateMubiao = stepRateMubiao;
	}
	public int getAltitudeMubiao() {
		return altitudeMubiao;
	}
	public void setAltitudeMubiao(int altitudeMubiao) {
		this.altitudeMubiao = altitudeMubiao;
	}
	/**
	 * The Mubiao setters have no matching getters; their values are read back only through the
	 * switching getters while mubiao is true, and by writeToParcel.
	 */
	public void setFastestPeisuMubiao(int fastestPeisuMubiao) {
		this.fastestPeisuMubiao = fastestPeisuMubiao;
	}
	public void setSlowestPeisuMubiao(int slowestPeisuMubiao) {
		this.slowestPeisuMubiao = slowestPeisuMubiao;
	}
	public void setTotalTimeMubiao(int totalTimeMubiao) {
		this.totalTimeMubiao = totalTimeMubiao;
	}
	public void setTotalDistanceMubiao(float totalDistanceMubiao) {
		this.totalDistanceMubiao = totalDistanceMubiao;
	}

	public boolean isMubiao() {
		return mubiao;
	}
	public void setMubiao(boolean mubiao) {
		this.mubiao = mubiao;
	}
	
	/**
	 * Integer mean of getSpeedSeconds over peiSuData: for 300, 310 and 330 the total is 940, and
	 * 940/3 gives 313 with the remainder dropped. It ignores mubiao, and an empty list makes the
	 * division throw ArithmeticException.
	 */
	public int operatPingjunPeisu(){
		int total =0;
		for (PeiSuBean_01205 peiSuBean : this.getPeiSuData()) {
			total=total+peiSuBean.getSpeedSeconds();
		
		}
		return total/this.getPeiSuData().size();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes raw fields rather than getter results, so both value sets and the flag survive
		// the trip; any new field must be appended here and read at the same position in
		// RunAnalyzedData(Parcel).
		dest.writeTypedList(this.peiSuData);
		dest.writeTypedList(this.stepRateDatas);
		dest.writeTypedList(this.altitudeData);
		dest.writeInt(this.fastestPeisu);
		dest.writeInt(this.slowestPeisu);
		dest.writeInt(this.totalTime);
		dest.writeFloat(this.totalDistance);
		dest.writeInt(this.peisuMubiao);
		dest.writeInt(this.stepRateMubiao);
		dest.writeInt(this.altitudeMubiao);
		dest.writeInt(this.fastestPeisuMubiao);
		dest.writeInt(this.slowestPeisuMubiao);
		dest.writeInt(this.totalTimeMubiao);
		dest.writeFloat(this.totalDistanceMubiao);
		dest.writeByte(this.mubiao ? (byte) 1 : (byte) 0);
		dest.writeDouble(this.papoMin);
		dest.writeDouble(this.papoMax);
		dest.writeDouble(this.papoMinMubiao);
		dest.writeDouble(this.papoMaxMubiao);
	}

	protected RunAnalyzedData(Parcel in) {
		// Reads in exactly the order writeToParcel wrote; each list is rebuilt through its element
		// type's CREATOR.
		this.peiSuData = in.createTypedArrayList(PeiSuBean_01205.CREATOR);
		this.stepRateDatas = in.createTypedArrayList(Entry.CREATOR);
		this.altitudeData = in.createTypedArrayList(Entry.CREATOR);
		this.fastestPeisu = in.readInt();
		this.slowestPeisu = in.readInt();
		this.totalTime = in.readInt();
		this.totalDistance = in.readFloat();
		this.peisuMubiao = in.readInt();
		this.stepRateMubiao = in.readInt();
		this.altitudeMubiao = in.readInt();
		this.fastestPeisuMubiao = in.readInt();
		this.slowestPeisuMubiao = in.readInt();
		this.totalTimeMubiao = in.readInt();
		this.totalDistanceMubiao = in.readFloat();
		this.mubiao = in.readByte() != 0;
		this.papoMin = in.readDouble();
		this.papoMax = in.readDouble();
		this.papoMinMubiao = in.readDouble();
		this.papoMaxMubiao = in.readDouble();
	}

	/**
	 * Android looks up this static field by name when recreating the object from a Parcel.
	 */
	public static final Creator<RunAnalyzedData> CREATOR = new Creator<RunAnalyzedData>() {
		@Override
		public RunAnalyzedData createFromParcel(Parcel source) {
			return new RunAnalyzedData(source);
		}

		@Override
		public RunAnalyzedData[] newArray(int size) {
			return new RunAnalyzedData[size];
		}
	};
	
	@Override
	public String toString() {
		// fastjson builds the JSON from the bean's getters, so the switched summary values follow
		// the mubiao flag.
		JSONObject jsonObject = (JSONObject) JSONObject.toJSON(RunAnalyzedData.this);
		String resum = jsonObject.toJSONString();
		return resum;
	}

}
