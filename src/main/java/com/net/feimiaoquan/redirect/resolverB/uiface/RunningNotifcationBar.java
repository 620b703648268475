/*
 * Fills the running notification layout with the current state text, distance, duration and a
 * progress bar. setDatas stores the values and, when isNotifi is true, calls the inherited
 * update(). onUpdateView writes the stored values into the RemoteViews.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.net.feimiaoquan.feimiaoquan.R;

/**
 * 通知栏封装 - 跑者跑步时使用的通知栏
 */
public class RunningNotifcationBar extends NotifcationBar {

    private String curState;
    private String curDistance;
    private String curDuration;
    private int progress;

    public RunningNotifcationBar(Context context, String channleId) {
        // Both constructors pass the fixed value 666 to the base class.
        super(context, channleId, 666);
    }

    public RunningNotifcationBar(Context context) {
        super(context, 666);
    }

    public int getProgress() {
        return progress;
    }

    public String getCurDuration() {
        return curDuration;
    }

    public String getCurDistance() {
        return curDistance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_running_notifcation_01205;
    }

    @Override
    protected void onUpdateView(RemoteViews contentView) {
        contentView.setTextViewText(R.id.tvState, curState);
        contentView.setTextViewText(R.id.distance, curDistance);
        contentView.setTextViewText(R.id.dureation, curDuration);
        // A negative progress hides the bar; zero and above show it, filled out of a maximum of
        // 100.
        contentView.setViewVisibility(R.id.progressBar, progress >= 0 ? View.VISIBLE : View
                .INVISIBLE);
        if (progress >= 0) {
            contentView.setProgressBar(R.id.progressBar, 100, progress, false);
        }
    }

    public void setDatas(String stateStr, boolean cleable, String distance, String duration, int progress, boolean isNotifi) {
        this.curState = stateStr;
        setCleanable(cleable);
        this.curDistance = distance;
        this.curDuration = duration;
        this.progress = progress;
        // With isNotifi false the values are only stored and appear at the next update.
        if (isNotifi) {
            update();
        }
    }
}
