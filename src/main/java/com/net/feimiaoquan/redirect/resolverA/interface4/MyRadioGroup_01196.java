/*
 * Makes RadioGroups placed directly inside this layout act as one group: checking a button in one
 * group clears the group checked before it. Each RadioGroup added as a child gets one shared
 * internal listener, which forwards real check events to the listener set through
 * setCheckChangeListener.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class MyRadioGroup_01196 extends LinearLayout {
    private RadioGroup.OnCheckedChangeListener mCheckChangeListener;
    private RadioGroup lastRadioGroup;

    public MyRadioGroup_01196(Context context) {
        super(context);
    }

    public MyRadioGroup_01196(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRadioGroup_01196(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * lastRadioGroup is the group checked last. Calling clearCheck on it fires this listener again
     * with id -1; findViewById returns null for that id, so the early return keeps clearing events
     * from being forwarded.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton currentRadioButton = group.findViewById(checkedId);
            if (currentRadioButton == null) return;
            if ((lastRadioGroup == null) || (lastRadioGroup != group))
                if (lastRadioGroup != null && (lastRadioGroup != group)) {
                    lastRadioGroup.clearCheck();
                }

            if (currentRadioButton.isChecked() && mCheckChangeListener != null)
                mCheckChangeListener.onCheckedChanged(group, checkedId);
            lastRadioGroup = group;
        }
    };

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // This is the addView overload that the other variants and XML inflation route through, so
        // the hookup also covers inflated children.
        super.addView(child, index, params);
        if (child instanceof RadioGroup) {
            ((RadioGroup) child).setOnCheckedChangeListener(changeListener);
        }
    }

    public RadioGroup.OnCheckedChangeListener getCheckChangeListener() {
        return mCheckChangeListener;
    }

    public void setCheckChangeListener(RadioGroup.OnCheckedChangeListener mCheckChangeListener) {
        this.mCheckChangeListener = mCheckChangeListener;
    }
}
