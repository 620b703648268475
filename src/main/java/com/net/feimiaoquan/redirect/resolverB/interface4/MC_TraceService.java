/*
 * Wraps a Baidu LBSTraceClient to run one trace entity at a time, switch location gathering on and
 * off, and fetch a day's history track. QueryHistory sends the request and passes the response to
 * the subscriber that SetQueryPathResponse has set when the callback arrives.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import android.content.Context;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;

import java.util.Date;

/**
 * 轨迹服务（百度鹰眼）：开启/停止某个entity的轨迹与采集，按天查询历史轨迹并通过事件返回
 */
public class MC_TraceService {
    public LBSTraceClient mTraceClient = null;
    private boolean gatherStarted = false;
    private EventsInterface.VoidOneParamEvent<HistoryTrackResponse> onQueryPath = null;

    public MC_TraceService(Context context) {
        mTraceClient = new LBSTraceClient(context);
    }

    /**
     * 停止上次的轨迹，开启entity的轨迹；startGather为true时同时开始采集
     */
    public void StartTrace(String entity, boolean startGather) {
        // Stopping first and clearing gatherStarted keeps the flag from reporting gathering for
        // the old entity.
        mTraceClient.stopTrace();
        gatherStarted = false;
        mTraceClient.startTrace(new Trace(entity));
        if (startGather) {
            StartGather();
        }
    }

    public void StartGather() {
        mTraceClient.startGather();
        // The flag records only that startGather was called here, not that the SDK confirmed it.
        gatherStarted = true;
    }

    public void StopGather() {
        mTraceClient.stopGather();
        gatherStarted = false;
    }

    public boolean isGatherStarted() {
        return gatherStarted;
    }

    /**
     * 订阅历史轨迹查询结果事件
     */
    public void SetQueryPathResponse(EventsInterface.VoidOneParamEvent<HistoryTrackResponse> _event) {
        onQueryPath = _event;
    }

    /**
     * 查询entity当天（year、month、date与Date.getYear()/getMonth()/getDate()同义）零点到现在的轨迹
     */
    public void QueryHistory(String entity, int year, int month, int date) {
        HistoryTrackRequest request = new HistoryTrackRequest(entity);
        // The deprecated Date constructor takes years since 1900 and months counting from 0 and
        // gives local midnight; dividing by 1000 turns milliseconds into seconds for the request.
        request.setStartTime(new Date(year, month, date).getTime() / 1000);
        request.setEndTime(System.currentTimeMillis() / 1000);
        mTraceClient.queryHistoryTrack(request, new OnTrackListener() {
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                // The subscriber is read when the response arrives, so setting a new one before
                // then redirects this result, and with none set the result is dropped.
                if (onQueryPath != null)
                    onQueryPath.OnTrigged(response);
            }
        });
    }
}
