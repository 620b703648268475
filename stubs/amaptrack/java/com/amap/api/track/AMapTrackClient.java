// Stand-in for the AMap track SDK (com.amap.api.track, not served by any registry): the track
// client. A small working replacement of the track service: terminals (by service id and name) and
// the tracks opened on them are kept in memory for the process, and every request is answered on
// the main thread through the OnTrackListener callback the real client uses. Track points are not
// sent through this client by the app (it posts them to the web API), so none are kept here.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.BaseResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real client, which sends each request to the remote track service, this one answers
 * from two static maps guarded by the lock on terminals. One counter hands out both terminal and
 * track ids, starting at 1. A track matches queryTerminalTrack only when its creation time lies
 * inclusively within the request's start and end times.
 */
public class AMapTrackClient {
    private static final int CODE_PARAM_ERROR = 20001;
    private static final int CODE_NO_TERMINAL = 20009;
    private static final int CODE_TERMINAL_EXISTS = 20010;

    /** "sid/name" -> terminal id */
    private static final Map<String, Long> terminals = new HashMap<String, Long>();
    /** terminal id -> {track id, creation time} of each track opened on it */
    private static final Map<Long, List<long[]>> tracks = new HashMap<Long, List<long[]>>();
    private static long nextId = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AMapTrackClient(Context context) {
    }

    public void queryTerminal(QueryTerminalRequest request, final OnTrackListener listener) {
        if (request.getSid() <= 0 || request.getTerminalName() == null) {
            paramError(listener);
            return;
        }
        Long tid;
        synchronized (terminals) {
            tid = terminals.get(request.getSid() + "/" + request.getTerminalName());
        }
        final QueryTerminalResponse response = new QueryTerminalResponse(BaseResponse.CODE_OK, "OK", tid == null ? 0 : tid);
        mainHandler.post(new Runnable() {
            public void run() {
                listener.onQueryTerminalCallback(response);
            }
        });
    }

    public void addTerminal(AddTerminalRequest request, final OnTrackListener listener) {
        if (request.getSid() <= 0 || request.getTerminalName() == null || request.getTerminalName().length() == 0) {
            paramError(listener);
            return;
        }
        final AddTerminalResponse response;
        synchronized (terminals) {
            String key = request.getSid() + "/" + request.getTerminalName();
            if (terminals.containsKey(key)) {
                response = new AddTerminalResponse(CODE_TERMINAL_EXISTS, "terminal already exists", 0);
            } else {
                long tid = nextId++;
                terminals.put(key, tid);
                tracks.put(tid, new ArrayList<long[]>());
                response = new AddTerminalResponse(BaseResponse.CODE_OK, "OK", tid);
            }
        }
        mainHandler.post(new Runnable() {
            public void run() {
                listener.onCreateTerminalCallback(response);
            }
        });
    }

    public void addTrack(AddTrackRequest request, final OnTrackListener listener) {
        final AddTrackResponse response;
        synchronized (terminals) {
            List<long[]> list = tracks.get(request.getTid());
            if (list == null) {
                response = new AddTrackResponse(CODE_NO_TERMINAL, "terminal not found", 0);
            } else {
                long trid = nextId++;
                list.add(new long[]{trid, System.currentTimeMillis()});
                response = new AddTrackResponse(BaseResponse.CODE_OK, "OK", trid);
            }
        }
        mainHandler.post(new Runnable() {
            public void run() {
                listener.onAddTrackCallback(response);
            }
        });
    }

    public void queryTerminalTrack(QueryTrackRequest request, final OnTrackListener listener) {
        final QueryTrackResponse response;
        synchronized (terminals) {
            List<long[]> list = tracks.get(request.getTid());
            if (list == null) {
                response = new QueryTrackResponse(CODE_NO_TERMINAL, "terminal not found", null);
            } else {
                List<Track> found = new ArrayList<Track>();
                for (long[] t : list) {
                    if (t[1] >= request.getStartTime() && t[1] <= request.getEndTime()) {
                        found.add(new Track(t[0]));
                    }
                }
                response = new QueryTrackResponse(BaseResponse.CODE_OK, "OK", found);
            }
        }
        mainHandler.post(new Runnable() {
            public void run() {
                listener.onQueryTrackCallback(response);
            }
        });
    }

    private void paramError(final OnTrackListener listener) {
        mainHandler.post(new Runnable() {
            public void run() {
                listener.onParamErrorCallback(new ParamErrorResponse(CODE_PARAM_ERROR, "invalid params"));
            }
        });
    }
}
