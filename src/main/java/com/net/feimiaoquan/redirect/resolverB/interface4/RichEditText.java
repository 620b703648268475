/*
 * Adds one method that inserts a bitmap into the editor's text, scaled to fit its width, with a
 * line break on each side.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

/**
 * 图文混排输入框：图片以 <img src="路径"/> 的文字插入在光标处，并用该图片显示；
 * getText().toString() 得到带 img 标签的全文。
 */
public class RichEditText extends AppCompatEditText {

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在光标处插入图片（按输入框宽度等比缩放），图片前后各换一行
     */
    public void addImage(Bitmap bitmap, String path) {
        String tag = "<img src=\"" + path + "\"/>";
        SpannableString ss = new SpannableString(tag);
        // Before layout the width is 0 or negative, so the image keeps its own size.
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        if (maxWidth > 0 && width > maxWidth) {
            // Multiplying before dividing keeps integer precision: a 1200×800 bitmap in a
            // 600-pixel box becomes 600×400.
            height = height * maxWidth / width;
            width = maxWidth;
        }
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        // The span covers the whole tag and carries path as its source, so the tag text is drawn
        // as the picture.
        ss.setSpan(new ImageSpan(drawable, path), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Editable editable = getEditableText();
        // getSelectionStart is -1 when there is no cursor; clamping to 0 inserts at the start.
        int start = Math.max(getSelectionStart(), 0);
        editable.insert(start, "\n");
        editable.insert(start + 1, ss);
        editable.insert(start + 1 + ss.length(), "\n");
        // start + length + 2 is just past the trailing newline, so typing continues on the line
        // below the image.
        setSelection(start + ss.length() + 2);
    }
}
