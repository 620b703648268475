// Stand-in for the Baidu trace SDK (com.baidu.trace, not served by any registry):
// asks for an entity's points between two times (seconds).
package com.baidu.trace.api.track;

public class HistoryTrackRequest {
    private final String entityName;
    private long startTime;
    private long endTime;

    public HistoryTrackRequest(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
