/*
 * Two helpers that build a SpannableString from plain text and set it on a TextView. One replaces
 * regex matches with an inline image; the other changes the pixel size of one character range.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.interface4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字中的表情图片与字号处理
 */
public class ExpressionUtil {

	/**
	 * 把 text 中每一处匹配 regex 的文字换成图片 resId（按文字高度缩放），再显示到 textView
	 */
	public static void setTextImg(Context context, TextView textView, String text, String regex, int resId) {
		SpannableString spannable = new SpannableString(text);
		// The image side equals the text size in pixels, rounded; for example, a 42.5 px font
		// gives 43 x 43 px images.
		int size = Math.round(textView.getTextSize());
		Matcher matcher = Pattern.compile(regex).matcher(text);
		while (matcher.find()) {
			// A new Drawable is fetched for each match, so each ImageSpan has its own bounds.
			Drawable drawable = context.getResources().getDrawable(resId);
			drawable.setBounds(0, 0, size, size);
			// The matched characters stay in the text underneath the image.
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
			// edge.
			spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.setText(spannable);
	}

	/**
	 * 显示 text，其中 [start, end) 一段的字号为 size 像素（如数值后的单位用小字）
	 */
	public static void setTextStyle(TextView textView, int size, String text, int start, int end) {
		SpannableString spannable = new SpannableString(text);
		// start and end must lie within the text with start ≤ end, or setSpan throws. For example,
		// text "5.2km" with start 3 and end 5 resizes "km".
		spannable.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(spannable);
	}
}
