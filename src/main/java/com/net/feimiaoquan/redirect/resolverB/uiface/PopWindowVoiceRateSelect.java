/*
 * Shows a bottom-anchored popup for picking a voice reminder interval, with two tabs whose option
 * grids list distances (tab 0) or times (tab 1). Selecting a tab goes through TabBean.setSelecte,
 * then onSelecteTab, then createAdapter, which records the tab in type, rebuilds datas and
 * installs a new adapter. On submit, the leading number of the selected label is parsed, scaled
 * and reported with type through IOnApply. Dismissal drops only popupWindow; the inflated views,
 * tabs and data survive, so show() can rebuild the window around the same content.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;

/**
 * 语音提醒间隔选择（按距离或按时间）
 */
public class PopWindowVoiceRateSelect {
    private View contentView;
    private PopupWindow popupWindow;
    private TabBean[] tabs;
    private TextView cancle;
    private TextView submit;
    private GridView gridView;
    private IOnApply onApply;
    private Adatpter_VoiceRate_01205 optionsAdapter;
    private String[] datas;
    private EventListener eventListener=new EventListener();
    private Context context;
    private View root;
    /**
     * Index of the selected tab, set by createAdapter and read on submit to choose the multiplier.
     */
    private int type=0;

    public PopWindowVoiceRateSelect(Context context, View root, IOnApply onApply) {
        this.context = context;
        this.root = root;
        this.onApply = onApply;
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_voice_rate_select_01205, null);
        cancle = (TextView) contentView.findViewById(R.id.cancle);
        cancle.setOnClickListener(eventListener);
        submit = (TextView) contentView.findViewById(R.id.submit);
        submit.setOnClickListener(eventListener);
        gridView = (GridView) contentView.findViewById(R.id.options);

        createPopupWindow();
        tabs=new TabBean[]{
            new TabBean((LinearLayout) contentView.findViewById(R.id.tab1)),
            new TabBean((LinearLayout) contentView.findViewById(R.id.tab2))
        };
        // Runs only after the array is assigned, because selecting calls onSelecteTab, which loops
        // over tabs and sets the grid's adapter.
        tabs[0].setSelecte(true);
    }

    private void onSelecteTab(TabBean currentTab,String t){
        int selectedIdx=0;
        // Deselects every other tab and remembers the position of currentTab; setSelecte(false)
        // does not call back here, so there is no recursion.
        for (int i=0;i<tabs.length;i++){
            if (currentTab!=tabs[i])
                tabs[i].setSelecte(false);
            else
                selectedIdx=i;
        }
        gridView.setAdapter(createAdapter(selectedIdx));
    }

    private Adatpter_VoiceRate_01205 createAdapter(int type){
        this.type=type;
        optionsAdapter=new Adatpter_VoiceRate_01205(context,R.layout.item_voice_rate_option_012053);

        if (type==0){
            // The last label starts with a non-digit, so the submit parser finds no number and
            // reports -1 for it.
            datas=new String[]{"0.5公里","1公里","2公里","自定义-1公里"};
        }else{
            datas=new String[]{"1分钟","5分钟","30分钟","自定义-1分钟"};
        }
        optionsAdapter.addAll(datas);
        return optionsAdapter;
    }

    /** Also called again by show() after a dismiss has dropped the window. */
    private void createPopupWindow(){
        popupWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, true);
        // These override the WRAP_CONTENT height passed to the constructor, so the window fills
        // the screen in both directions.
        popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(eventListener);
    }

    public void show(){
        if (popupWindow==null){
            createPopupWindow();
        }
        popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    public interface IOnApply{
        void onApply(int distanceOrTime, int onceTimeOrMax);
    }

    private class EventListener implements View.OnClickListener, PopupWindow.OnDismissListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.cancle:
                    popupWindow.dismiss();
                    break;
                case R.id.submit:
                    // Dismissing first is fine: onDismiss clears only popupWindow, while datas,
                    // optionsAdapter and type stay readable below.
                    popupWindow.dismiss();
                    if (onApply!=null){
                        String data=datas[optionsAdapter.getSelecetdIdx()];
                        int idx=-1;
                        int doxCount=0;
                        // Scans the label's leading number. idx ends just past the number, or
                        // stays -1 if the label does not start with a digit. For "0.5公里", '0' sets
                        // idx to 0, '.' counts one dot, '5' sets idx to 2 and '公' moves idx to 3,
                        // giving "0.5". A second dot ends the number at that dot.
                        for (int i=0;i<data.length();i++){
                            char c=data.charAt(i);
                            if (c=='.'){
                                doxCount++;
                                if (doxCount>1){
                                    //二个点号了
                                    idx=i;
                                    break;
                                }
                            }else if (c>='0'&&c<='9'){
                                idx=i;
                                continue;
                            }else{
                                //如果之前有数字
                                if (idx>=0)
                                    idx=i;
                                break;
                            }
                        }
                        if (idx<0){
                            // No leading number, as with the custom label: the method reports -1
                            // and the break leaves the switch.
                            onApply.onApply(type,-1);
                            break;
                        }else{
                            data=data.substring(0,idx);
                            Float time=Float.parseFloat(data);
                            if (time==null)
                                break;
                            // Scales by 1000 on the distance tab and by 60 on the time tab, then
                            // rounds: "0.5公里" gives 500 and "5分钟" gives 300.
                            onApply.onApply(type,Math.round(type==0?time*1000:time*60));
                        }
                    }
                    break;
            }
        }

        @Override
        public void onDismiss() {
            popupWindow=null;
        }
    }

    /**
     * Wraps a tab layout whose child 0 is the label and child 1 is the underline; the underline's
     * visibility is the selected state, so no separate flag is kept.
     */
    private class TabBean implements View.OnClickListener{
        private ViewGroup bg;
        private TextView tv;
        private View line;

        public TabBean(ViewGroup bg) {
            this.bg = bg;
            bg.setOnClickListener(this);
            tv= (TextView) bg.getChildAt(0);
            line=bg.getChildAt(1);
        }

        public void setSelecte(boolean selecte){
            tv.setTextColor(selecte?0xfff23a1d:Color.WHITE);
            line.setVisibility(selecte?View.VISIBLE:View.INVISIBLE);
            if (selecte)
                onSelecteTab(this,tv.getText().toString());
        }

        public boolean isSelected(){
            return line.getVisibility()==View.VISIBLE;
        }

        @Override
        public void onClick(View v) {
            // Clicks on the tab that is already selected are ignored, so the grid is not rebuilt.
            if (!isSelected())
                setSelecte(true);
        }
    }
}
