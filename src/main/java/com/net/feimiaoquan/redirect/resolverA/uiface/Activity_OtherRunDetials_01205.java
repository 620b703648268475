/*
 * Opens the run-detail screen for another user's run record. startThisActivity asks
 * SingleRecordModel for the record by id together with the current user's id, takes the first bean
 * of the returned Page, and posts it to a Handler on the calling thread. That handler turns the
 * bean's fields into arguments for openActivity, which packs them with
 * Activity_RunTrackDetials_01205.putToBundle and starts that activity. Fields the bean does not
 * carry, such as the end location and the analysed data, are passed as null or zero. A failure, an
 * error or an empty page opens nothing.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.mvp.model.base.DataModel;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_RunRecord_01205;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.RunAnalyzedData;
import com.net.feimiaoquan.redirect.resolverA.interface3.SingleRecordModel;

public class Activity_OtherRunDetials_01205 extends Activity_RunTrackDetials_01205 {

    public static void startThisActivity(final Context context, String record_id, String userid,
                                         final String userName, final String picId) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread. The record then comes back on that thread before
        // the activity starts.
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                Bean_RunRecord_01205 bean = (Bean_RunRecord_01205) msg.obj;

                // Conversions: the run type "室内" becomes "indoor" and any other value becomes
                // "outdoor". time_int is multiplied by 1000, so 95 becomes 95000. A null or empty
                // track id or consume value becomes 0, and a track id that is not numeric throws
                // NumberFormatException.
                openActivity(context,
                        bean.getStart_time(), bean.getEnd_time1(), bean.getTime(),
                        (float) bean.getMileage(),
                        bean.getRun_type().equals("室内") ? "indoor" : "outdoor",
                        bean.getRun_speed_allocation(),
                        bean.getTime_int() * 1000,
                        bean.getTrack_id() != null && !bean.getTrack_id().equals("")
                                ? Long.valueOf(bean.getTrack_id()) : 0,
                        null, null, null,
                        bean.getSport_type(), bean.getRun_consume()!=null&&!bean.getRun_consume().equals("")?
                                Double.valueOf(bean.getRun_consume()):0f,
                        0, 0, 0, null, bean.getRun_photo(), bean.getPk_state(),
                        bean.getFinsh_num(), bean.getAverage_speed(), bean.getShoe_photo(),
                        bean.getShone_name(), bean.getSmile(),
                        "" + bean.getId(), userid, userName,picId, bean.getFly_num(), bean.getPower_num());

            }
        };

        DataModel.request(SingleRecordModel.class)
                .params(Util.userid, record_id)
                .execute(new ICallback() {
                    @Override
                    public void onSuccess(Object object) {

                        // Only a Page with at least one element leads anywhere; elements after the
                        // first are ignored.
                        if (object != null && object instanceof Page) {
                            Page page = (Page) object;
                            if (page.getList() != null && page.getList().size() > 0) {
                                Bean_RunRecord_01205 bean = (Bean_RunRecord_01205) page.getList().get(0);

                                // handleMessage does not check what, so the 99 only labels the
                                // message.
                                handler.sendMessage(handler.obtainMessage(99, bean));
                            }

                        }

                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public static void openActivity(Context context, String start_time,
                                    String end_time,
                                    String timeStr,
                                    float mileage,
                                    String run_type, String run_speed_allocation,
                                    long time_int,
                                    long track_id, String choose_run_type, String run_choose_time,
                                    AMapLocation endLoc,
                                    int sport_type, double calorie,
                                    long maxSpeed, int followNum, long followId, RunAnalyzedData data,
                                    String run_photo, int pk_state, int finsh_num, String pm,
                                    String shoe_photo, String shoe_name, int smile, String id,
                                    String ower_id, String ower_name,String nickImg,
                                    String fly_num,String power_num) {

        // The arguments must stay in putToBundle's exact parameter order: many neighbouring
        // parameters share a type, so a swap would still compile but put values under the wrong
        // keys.
        Bundle bd = Activity_RunTrackDetials_01205.putToBundle(start_time, end_time, timeStr, mileage,
                run_type,
                run_speed_allocation,
                time_int,
                track_id, choose_run_type, run_choose_time, endLoc,
                sport_type, calorie,
                maxSpeed, followNum, followId, data,
                run_photo, pk_state, finsh_num, pm,
                shoe_photo, shoe_name, smile, id, ower_id, ower_name,nickImg, fly_num, power_num);

        // The bundle becomes the Intent's extras, and the track-detail activity reads all its data
        // from them.
        context.startActivity(new Intent(context, Activity_RunTrackDetials_01205.class).putExtras(bd));

    }

}
