/*
 * Shows a full-screen, non-focusable confirmation popup with a title, a message and yes and no
 * buttons, and reports the choice through IOnClickYeNo. The constructor inflates the layout, sends
 * clicks and the dismiss event to one shared EventListener, and builds the PopupWindow. Callers
 * chain the setters and then call showNow. Each button calls its callback before dismissing, and
 * any dismissal nulls the window, views and callback, so an instance is good for one showing only.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;

public class PopWindowYesNo {
    /**
     * When true, tapping the blank view counts as tapping no; otherwise such taps are ignored.
     */
    private boolean clickSpaceCancel=false;
    private TextView title;
    private TextView ok;
    private TextView cancel;
    private View blank;
    private PopupWindow window;
    private View bg;
    private View root;
    private Context context;
    private EventListener eventListener=new EventListener();
    private IOnClickYeNo onClickYeNo;
    private TextView content;

    public PopWindowYesNo(Context context, View root, IOnClickYeNo onClickYeNo) {
        this.context = context;
        this.root = root;
        this.onClickYeNo = onClickYeNo;
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popwindow_ye_no_01205, null);
        blank = layout.findViewById(R.id.blank);
        blank.setOnClickListener(eventListener);
        bg=layout.findViewById(R.id.background);
        bg.setOnClickListener(eventListener);
        ok = (TextView) layout.findViewById(R.id.submit);
        ok.setOnClickListener(eventListener);
        cancel = (TextView) layout.findViewById(R.id.cancel);
        cancel.setOnClickListener(eventListener);
        title = (TextView) layout.findViewById(R.id.title);
        content = (TextView) layout.findViewById(R.id.content);

        // The third argument, false, makes this window non-focusable; content here is a plain
        // TextView, so no keyboard input is needed.
        window = new PopupWindow(layout, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
                ,false
                );
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int w = manager.getDefaultDisplay().getWidth();
        int popuWindow_width = window.getWidth();
        int popuWindow_x = w / 2 - popuWindow_width / 2;
        window.setOnDismissListener(eventListener);
    }

    /**
     * Closing this way calls neither callback; only the two buttons, and the blank view when
     * enabled, report a choice.
     */
    public void dismiss(){
        if (window!=null) {
            if (blank!=null)
                blank.setVisibility(View.GONE);
            window.dismiss();
        }
    }

    public boolean isShowing(){
        return window!=null?window.isShowing():false;
    }

    public void showNow(int gravity){
        // Does nothing if the popup is already showing, or once any dismissal has nulled window.
        if (window!=null &&!window.isShowing()){
            window.showAtLocation(root, gravity, 0, 0);
        }
    }

    public boolean isClickSpaceCancel() {
        return clickSpaceCancel;
    }

    public PopWindowYesNo setClickSpaceCancel(boolean clickSpaceCancel) {
        this.clickSpaceCancel = clickSpaceCancel;
        return this;
    }

    public String getTitle() {
        return title==null?"":title.getText().toString();
    }

    public PopWindowYesNo setTitle(String title) {
        if (this.title!=null)
            this.title.setText(title);
        return this;
    }

    public String getContent() {
        return content==null?"":content.getText().toString();
    }

    public PopWindowYesNo setContent(String content) {
        if (this.content!=null)
            this.content.setText(content);
        return this;
    }

    public String getSubmitText() {
        return ok==null?"":ok.getText().toString();
    }

    public PopWindowYesNo setSubmitText(String submitText) {
        if (this.ok!=null)
            this.ok.setText(submitText);
        return this;
    }

    public String getCancelText() {
        return cancel==null?"":cancel.getText().toString();
    }

    public PopWindowYesNo setCancelText(String cancelText) {
        if (cancel!=null)
            cancel.setText(cancelText);
        return this;
    }

    public interface IOnClickYeNo{
        void onClickYes();
        void onClickNo();
    }

    private class EventListener implements View.OnClickListener, PopupWindow.OnDismissListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.blank:
                    if (clickSpaceCancel)
                           onClick(cancel);
                    break;
                case R.id.cancel:
                    // The callback runs before dismiss(), whose onDismiss would otherwise null
                    // onClickYeNo first.
                    if (onClickYeNo!=null)
                       onClickYeNo.onClickNo();
                    dismiss();
                    break;
                case R.id.submit:
                    if (onClickYeNo!=null)
                        onClickYeNo.onClickYes();
                    dismiss();
                    break;
            }
        }

        @Override
        public void onDismiss() {
            // Clearing every reference here is why each getter and setter checks for null and why
            // a dismissed instance cannot be shown again.
            window = null;
            context = null;
            root = blank = ok = cancel = title = content = null;
            onClickYeNo = null;
        }
    }
}
