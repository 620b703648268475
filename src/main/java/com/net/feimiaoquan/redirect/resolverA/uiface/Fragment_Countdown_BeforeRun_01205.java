/*
 * Shows a pre-run countdown driven by a Countor that this fragment listens to. initView registers
 * the listener, starts the counter and shows its starting total. Each tick then shows the current
 * mark, or "GO!" at zero. Clicks from the bound views go through one shared listener to onClicked,
 * where close triggers the host's back press and space adds 3 to the total.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.util.Countor;

public class Fragment_Countdown_BeforeRun_01205 extends Fragment implements Countor.IOnTimerTrigged {

    private Activity_Running_01205 mActivity =null;
    private View mBaseView;
    /**
     * Starts with a total of 3 as reported by getTotalTime; space taps raise it later.
     */
    private Countor mCountor = new Countor(3, true, false);
    private TextView timeText;
    private Button startButton, close;
    private RelativeLayout space;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseView =  inflater.inflate(R.layout.fragment_countdown_01205,null);
        // The host must be Activity_Running_01205, or this cast throws ClassCastException.
        mActivity = (Activity_Running_01205) getActivity();
        initView();
        return mBaseView;
    }

    private void initView() {
        // The listener is registered before start(), so no tick is missed.
        mCountor.setOnTimerTrigged(this);
        startButton = findAndBind(R.id.startBtn);
        close=findAndBind(R.id.close);
        timeText = findView(R.id.timeText);
        space=findAndBind(R.id.space);

        mCountor.start();
        // Shows the starting total before the first tick replaces it.
        timeText.setText("" + mCountor.getTotalTime());
    }

    @Override
    public void onTimerTrigged(int timeMark) {
        if(timeMark==0) {
            timeText.setText("GO!");
        }else{
            timeText.setText("" + timeMark);
        }
    }
    @Override
    public void onTimerFinished() {
    }



    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.close:
                mActivity.onBackPressed();
                break;
            case R.id.space:
                // For example, a total of 3 becomes 6. The text then shows getTimeMark, the
                // current mark, rather than the new total.
                mCountor.setTotalTime(mCountor.getTotalTime()+3);
                timeText.setText("" + mCountor.getTimeMark());
                break;
        }
    }

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Fragment_Countdown_BeforeRun_01205.this.onClicked(v);
        }
    }

    /**
     * Field initializers run when the fragment is constructed, so this listener already exists
     * when findAndBind runs during onCreateView.
     */
    ClickListener clickListener = new ClickListener();

    private<T extends View> T findView(int id) {
        // Unchecked cast: if T doesn't match the view's real type, ClassCastException is thrown at
        // the caller's assignment.
        return (T) mBaseView.findViewById(id);
    }

    private<T extends View> T findAndBind(int id) {
        T v = (T) findView(id);
        v.setOnClickListener(clickListener);
        return v;
    }
}
