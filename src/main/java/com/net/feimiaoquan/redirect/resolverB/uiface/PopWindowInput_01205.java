/*
 * Shows a full-screen popup with a title, an editable text field and submit and cancel buttons,
 * and hands the typed text to an IOnSubmitInput when submit is tapped. The constructor inflates
 * the layout, sends clicks and the dismiss event to one shared EventListener, and builds the
 * PopupWindow. Callers chain the setters and then call showNow. Any dismissal clears the window
 * and every view reference, so an instance shows only once: afterwards showNow does nothing,
 * setters are skipped and getters return empty strings.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;

public class PopWindowInput_01205 {
    /**
     * When true, a tap on the blank view is handled like a tap on cancel; off by default, so such
     * taps are ignored.
     */
    private boolean clickSpaceCancel=false;
    private TextView title;
    private EditText content;
    private TextView ok;
    private TextView cancel;
    private View blank;
    private PopupWindow window;
    private View bg;
    private View root;
    private Context context;
    private EventListener eventListener=new EventListener();
    private IOnSubmitInput onSubmitInput;

    public PopWindowInput_01205(Context context, View root, IOnSubmitInput onSubmitInput) {
        this.context = context;
        this.root = root;
        this.onSubmitInput = onSubmitInput;
        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_input_01205, null);
        blank = layout.findViewById(R.id.blank);
        blank.setOnClickListener(eventListener);
        bg=layout.findViewById(R.id.background);
        // The background view has no case in the click switch, so its clicks fall through and do
        // nothing.
        bg.setOnClickListener(eventListener);
        ok = (TextView) layout.findViewById(R.id.submit);
        ok.setOnClickListener(eventListener);
        cancel = (TextView) layout.findViewById(R.id.cancel);
        cancel.setOnClickListener(eventListener);
        title = (TextView) layout.findViewById(R.id.title);
        content = (EditText) layout.findViewById(R.id.content);

        // The third argument, true, makes the window focusable, which the EditText needs to
        // receive keyboard input.
        window = new PopupWindow(layout, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                true);
        window.setOnDismissListener(eventListener);
    }

    public void dismiss(){
        // window is null once onDismiss has run, so a second dismiss is a no-op.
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
        // Skips when the popup is already showing, and after any dismissal too, because onDismiss
        // nulls window.
        if (window!=null &&!window.isShowing()){
            window.showAtLocation(root, gravity, 0, 0);
        }
    }

    public boolean isClickSpaceCancel() {
        return clickSpaceCancel;
    }

    public PopWindowInput_01205 setClickSpaceCancel(boolean clickSpaceCancel) {
        this.clickSpaceCancel = clickSpaceCancel;
        return this;
    }

    public String getTitle() {
        return title==null?"":title.getText().toString();
    }

    public PopWindowInput_01205 setTitle(String title) {
        if (this.title!=null)
            this.title.setText(title);
        return this;
    }

    public String getContent() {
        return content==null?"":content.getText().toString();
    }

    public PopWindowInput_01205 setContent(String content) {
        if (this.content!=null)
            this.content.setText(content);
        return this;
    }

    public PopWindowInput_01205 setHint(String hint){
        if (content!=null)
            this.content.setHint(hint);
        return this;
    }

    public PopWindowInput_01205 setInputType(int type){
        if (content!=null)
            this.content.setInputType(type);
        return this;
    }

    public String getSubmitText() {
        return ok==null?"":ok.getText().toString();
    }

    public PopWindowInput_01205 setSubmitText(String submitText) {
        if (this.ok!=null)
            this.ok.setText(submitText);
        return this;
    }

    public String getCancelText() {
        return cancel==null?"":cancel.getText().toString();
    }

    public PopWindowInput_01205 setCancelText(String cancelText) {
        if (cancel!=null)
            cancel.setText(cancelText);
        return this;
    }

    public interface IOnSubmitInput{
        void onSubmit(String context);
    }

    /**
     * One listener handles every click and the window's dismissal, so the fields it clears are the
     * same ones the public methods check for null.
     */
    private class EventListener implements View.OnClickListener, PopupWindow.OnDismissListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.blank:
                    if (clickSpaceCancel)
                           onClick(cancel);
                    break;
                case R.id.cancel:
                    dismiss();
                    break;
                case R.id.submit:
                    if (onSubmitInput!=null)
                        onSubmitInput.onSubmit(content.getText()==null?"":content.getText().toString());
                    dismiss();
                    break;
            }
        }

        @Override
        public void onDismiss() {
            // Runs after every dismissal, whether from dismiss() or from the window itself;
            // nulling everything here is why each getter and setter guards against null.
            window = null;
            context = null;
            root = blank = ok = cancel = title = content = null;
            onSubmitInput = null;
        }
    }
}
