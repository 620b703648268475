/*
 * Stand-in for Android-PickerView com.bigkoo.pickerview.OptionsPickerView 3.x (library not served), written
 * from the app's calls: a bottom dialog with one to three option wheels (NumberPicker), either linked
 * (setPicker: the second and third lists depend on the choice before) or independent (setNPicker), styled by
 * the Builder; "确定" hands the chosen positions to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int dividerColor = 0xFFD5D5D5;
        private int titleBgColor = 0xFFF5F5F5;
        private int titleColor = Color.BLACK;
        private int textColorCenter = 0xFF2A2A2A;
        private int contentTextSize = 18;
        private boolean outSideCancelable = true;
        private int bgColor = Color.WHITE;
        private String[] labels = {"", "", ""};

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            this.titleText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        /** Colour of the line between the title bar and the wheels. */
        public Builder setDividerColor(int color) {
            // In Android-PickerView this colour is used for the wheels' divider lines around the
            // selected item. In this stub it only colours the one-pixel line under the title bar.
            this.dividerColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            this.titleBgColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        /** In sp. */
        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder setBgColor(int color) {
            this.bgColor = color;
            return this;
        }

        /** Unit texts shown right of each wheel. */
        public Builder setLabels(String label1, String label2, String label3) {
            this.labels = new String[]{label1, label2, label3};
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }

    private final Builder builder;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private List<T> nItems2, nItems3;
    private boolean linked;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final TextView[] labelViews = new TextView[3];
    private Dialog dialog;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked wheels: the second list is options2Items.get(first choice), the third options3Items.get(first).get(second). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    /** Independent wheels; a null list leaves its wheel out. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = options1Items;
        nItems2 = options2Items;
        nItems3 = options3Items;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        fill(0);
        dialog.show();
    }

    private List<?> column(int index, int o1, int o2) {
        if (index == 0) {
            return items1;
        }
        if (!linked) {
            return index == 1 ? nItems2 : nItems3;
        }
        if (index == 1) {
            return items2 != null && o1 < items2.size() ? items2.get(o1) : null;
        }
        if (items3 == null || o1 >= items3.size()) {
            return null;
        }
        List<List<T>> second = items3.get(o1);
        return second != null && o2 < second.size() ? second.get(o2) : null;
    }

    /** Sets the items of the wheels from the given one on, keeping their positions where they still fit. */
    private void fill(int from) {
        for (int i = from; i < 3; i++) {
            List<?> items = column(i, wheels[0].getValue(), wheels[1].getValue());
            NumberPicker wheel = wheels[i];
            int keep = wheel.getValue();
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            if (items == null || items.isEmpty()) {
                wheel.setMaxValue(0);
                wheel.setValue(0);
                wheel.setVisibility(View.GONE);
                labelViews[i].setVisibility(View.GONE);
                continue;
            }
            String[] texts = new String[items.size()];
            for (int k = 0; k < texts.length; k++) {
                Object item = items.get(k);
                texts[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(Math.min(keep, texts.length - 1));
            wheel.setVisibility(View.VISIBLE);
            labelViews[i].setVisibility(labelViews[i].getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private Dialog createDialog() {
        Context context = builder.context;
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = text(context, "取消", builder.cancelColor, pad);
        TextView title = text(context, builder.titleText, builder.titleColor, pad);
        title.setGravity(Gravity.CENTER);
        final TextView submit = text(context, "确定", builder.submitColor, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            final int index = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // In this stub, text colour and size reach the wheels only on API 29 and up, because
            // NumberPicker gains those setters there, and the colour is applied to every item. The
            // library's own wheels apply the size on every version, and they use textColorCenter
            // only for the centred item.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(builder.textColorCenter);
                wheel.setTextSize(builder.contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (linked && index < 2) {
                        fill(index + 1);
                    }
                }
            });
            wheels[i] = wheel;
            labelViews[i] = text(context, builder.labels[i] == null ? "" : builder.labels[i], builder.textColorCenter, pad / 2);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(labelViews[i]);
        }
        root.addView(row);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                if (builder.listener != null) {
                    builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
                }
            }
        });
        d.setContentView(root);
        d.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private static TextView text(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
