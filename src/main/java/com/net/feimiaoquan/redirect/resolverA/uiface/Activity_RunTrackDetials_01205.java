/*
 * Shows the detail page of a finished run, built from launch extras and reusing the share screen
 * it extends. openActivity and openActivityForResult pack everything through putToBundle, and
 * initData reads this class's keys into fields before handing over to the parent. loadTrackData
 * asks GaodeTrackServiceManager for the stored track by trackId. Both callbacks end in onGotTrack,
 * which receives null when there are no points. searchRunInfo builds the run summary from the
 * extras and posts it to the handler.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.ResolverD.getset.TrackBean;
import com.net.feimiaoquan.redirect.ResolverD.interface2.GaodeTrackServiceManager;
import com.net.feimiaoquan.redirect.resolverA.getset.RunAnalyzedData;
import com.net.feimiaoquan.redirect.resolverA.uiface.datepicker.DateFormatUtils;

public class Activity_RunTrackDetials_01205 extends Activity_AfterRun_Share_01205 implements GaodeTrackServiceManager.IOnQueryTrackList{

    private long startTime,endTime;
    private long trackId;
    private String runPhoto;

    /**
     * Overrides the parent's upload check with false for this screen.
     */
    @Override
    protected boolean isUpload() {
        return false;
    }
    /**
     * Returns the photo value taken from the run_photo extra in initData.
     */
    @Override
    protected String getRunindoorImage() {
        return runPhoto;
    }
    @Override
    protected void initData() {
        // Both times are parsed into longs with the pattern yyyy-MM-dd HH:mm:ss. All four fields
        // are set before super.initData() is called, so they are already filled when the parent's
        // setup runs.
        startTime = DateFormatUtils.str2Long(bundle.getString("start_time"), "yyyy-MM-dd HH:mm:ss");
        endTime = DateFormatUtils.str2Long(bundle.getString("end_time"), "yyyy-MM-dd HH:mm:ss");
        trackId = bundle.getLong("trackid");
        runPhoto = bundle.getString("run_photo");
        super.initData();
    }
    @Override
    protected void loadTrackData() {
        LogDetect.send("01205,请求轨迹数据 ： ID : ",ownerId + "  TRACK : " + trackId);
        // The first argument is null and the query is keyed by trackId; the result arrives on this
        // object's onTrack or onFailed.
        GaodeTrackServiceManager.getInstance(this,ownerId).queryHistoryTrack(null,trackId,this);
    }
    @Override
    protected void searchRunInfo() {
        int pk_state = bundle.getInt("pk_state");
        int finsh_num = bundle.getInt("finsh_num");
        String fly_num = bundle.getString("fly_num");
        String power_num = bundle.getString("power_num");
        String average_speed = bundle.getString("average_speed");
        // A missing, empty or literal "null" pace falls back to 00'00''.
        if(average_speed == null || average_speed.equals("") || average_speed.equals("null"))
            average_speed = "00'00''";
        int shengyu;
        // The remaining count is 10 minus the finished count, floored at 0: 7 finished gives 3,
        // and 12 gives 0.
        if(finsh_num >=10){
            shengyu = 0;
        }else{
            shengyu = 10-finsh_num;
        }
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray= new JSONArray();
        JSONObject dataObj = new JSONObject();
        dataObj.put("shengyu",shengyu);
        dataObj.put("pk_state",pk_state);
        dataObj.put("num",finsh_num);
        dataObj.put("peisu",average_speed);
        dataObj.put("reward2_number",fly_num);
        dataObj.put("reward2_unit","飞币");
        dataObj.put("reward1_number",power_num);
        dataObj.put("reward1_unit","战力");
        jsonArray.add(dataObj);
        jsonObject.put("list",jsonArray);
        // Wraps the single entry in an array under "list" and posts its JSON text to handler with
        // the message code 205003.
        handler.sendMessage(handler.obtainMessage(205003,jsonObject.toJSONString()));
    }
    @Override
    public void onTrack(TrackBean tracks) {
        onGotTrack(tracks == null ? null : tracks.getPoints()); // null: the owner has no terminal
    }
    @Override
    public void onFailed(int errCode, String errMsg) {
        // A failure shows a toast and is then treated like an empty track, so the page still goes
        // on through onGotTrack.
        showLong("查询轨迹信息失败！" + errCode +"  " + errMsg);
        onGotTrack(null);
    }

    protected static Bundle putToBundle(String startTime,String endTime,String time,float totalDistance,String runType,String peisu, long times, long trackId , String chooseRunType, String chooseRunValue, AMapLocation location, int sport_type, double col, long guiji_num , int clampType , long clampValue, RunAnalyzedData analyzedData,String runPhoto, int pk_state, int finsh_num,String average_speed,String shoe_img,String shoe_name,int smile,String runId,String userid,String nickName,String head,String fly_num,String power_num){
        Bundle bd = new Bundle();
        // The distance is multiplied by 1000 before the parent stores it, so 5.2 becomes 5200. The
        // parent writes the shared keys, and the keys below are added on top.
        Activity_AfterRun_Share_01205.putToBundle(bd,startTime,endTime,time,totalDistance * 1000,runType,peisu, times,trackId,chooseRunType,chooseRunValue,location,sport_type,col,guiji_num ,clampType,clampValue,analyzedData, userid, nickName, head);
        bd.putString("run_photo",runPhoto);
        bd.putInt("pk_state",pk_state);
        bd.putInt("finsh_num",finsh_num);
        bd.putString("average_speed",average_speed);
        bd.putString("shoe_img",shoe_img);
        LogDetect.send("01205, 跳转跑步详情页之前，已设置的跑鞋 ： ",shoe_name);
        bd.putString("shoe_name",shoe_name);
        bd.putInt("smile",smile);
        bd.putString("runId",runId);
        bd.putString("fly_num",fly_num);
        bd.putString("power_num",power_num);

        return bd;
    }
    /**
     * Both launchers build the same bundle. This one starts the page without expecting a result,
     * while the next one passes requestCode to startActivityForResult.
     */
    public static void openActivity(Context context,String startTime,String endTime,String time,float totalDistance,String runType,String peisu, long times, long trackId , String chooseRunType, String chooseRunValue, AMapLocation location, int sport_type, double col, long guiji_num , int clampType, long clampValue,RunAnalyzedData analyzedData,String runPhoto, int pk_state, int finsh_num,String average_speed,String shoe_img,String shoe_name,int smile,String runId,String userid,String nickName,String head,String fly_num,String power_num){
        Bundle bd = putToBundle(startTime, endTime,time,totalDistance, runType, peisu,times, trackId,chooseRunType,chooseRunValue,location, sport_type, col, guiji_num , clampType, clampValue,analyzedData,runPhoto,pk_state,finsh_num,average_speed,shoe_img,shoe_name,smile,runId,userid,nickName,head,fly_num,power_num);
        context.startActivity(new Intent(context,Activity_RunTrackDetials_01205.class).putExtras(bd));
    }
    public static void openActivityForResult(Activity activity,int requestCode,String startTime,String endTime,String time,float totalDistance,String runType,String peisu,long times,long trackId,String chooseRunType, String chooseRunValue, AMapLocation location, int sport_type, double col, long guiji_num, int clampType, long clampValue,RunAnalyzedData analyzedData,String runPhoto, int pk_state, int finsh_num,String average_speed,String shoe_img,String shoe_name,int smile,String runId,String userid,String nickName,String head,String fly_num,String power_num){
        Bundle bd = putToBundle(startTime, endTime,time,totalDistance, runType, peisu,times, trackId,chooseRunType,chooseRunValue,location, sport_type, col, guiji_num , clampType, clampValue,analyzedData,runPhoto, pk_state, finsh_num,average_speed,shoe_img,shoe_name,smile,runId,userid,nickName,head,fly_num,power_num);
        activity.startActivityForResult(new Intent(activity,Activity_RunTrackDetials_01205.class).putExtras(bd),requestCode);
    }

}
