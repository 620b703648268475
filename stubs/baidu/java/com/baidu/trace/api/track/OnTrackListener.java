// Stand-in for the Baidu trace SDK (com.baidu.trace, not served by any registry):
// the callback that receives a HistoryTrackResponse.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public abstract void onHistoryTrackCallback(HistoryTrackResponse response);
}
