/*
 * Colours #topic#, @nickname and http(s) links in post text. build runs the three patterns in turn
 * and adds a BlueSpan for each match. A span's click opens the topic page, runs the mention
 * listener or opens the link. startActivity serves those clicks and WeiBoContentTextUtil_01198.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_Huati196;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 微博式动态正文：#话题#、@昵称、网址 显示为蓝色。
 * 点话题打开话题页（Activity_Huati196，extra "huatiname" 为带 # 的话题文字），点网址用浏览器打开，
 * @昵称 只着色（正文里不带用户 id）。
 */
public class WeiBoContentTextUtil {

    /**
     * Same blue as the selected tab colour in Activity_Huati196.
     */
    public static final int LINK_COLOR = 0xFF4FB4E9;

    /**
     * No # or whitespace is allowed between the marks: "#跑步#" matches and "#a b#" does not.
     */
    static final Pattern TOPIC = Pattern.compile("#[^#\\s]+#");
    static final Pattern AT = Pattern.compile("@[\\u4e00-\\u9fa5\\w\\-]+");
    static final Pattern URL = Pattern.compile("(https?://)[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    /**
     * There is no mention listener here, so mentions are coloured but do nothing when tapped.
     */
    public static SpannableString getWeiBoContent(String source, Context context, TextView textView) {
        return build(source, context, textView, null);
    }

    /**
     * Builds the spans. mentionListener, when not null, is run for a tap on an @nickname.
     */
    static SpannableString build(String source, final Context context, TextView textView,
                                 final View.OnClickListener mentionListener) {
        if (source == null) {
            source = "";
        }
        SpannableString spannable = new SpannableString(source);
        boolean clickable = false;

        Matcher topic = TOPIC.matcher(source);
        while (topic.find()) {
            // The extra keeps both # marks.
            final String name = topic.group();
            spannable.setSpan(new BlueSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, Activity_Huati196.class);
                    intent.putExtra("huatiname", name);
                    startActivity(context, intent);
                }
            }, topic.start(), topic.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            clickable = true;
        }

        Matcher at = AT.matcher(source);
        while (at.find()) {
            spannable.setSpan(new BlueSpan() {
                @Override
                public void onClick(View widget) {
                    if (mentionListener != null) {
                        mentionListener.onClick(widget);
                    }
                }
            }, at.start(), at.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A mention counts as tappable only when there is a listener to run.
            clickable = clickable || mentionListener != null;
        }

        Matcher url = URL.matcher(source);
        while (url.find()) {
            final String link = url.group();
            spannable.setSpan(new BlueSpan() {
                @Override
                public void onClick(View widget) {
                    startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
            }, url.start(), url.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            clickable = true;
        }

        // Without a tappable span, the TextView's movement method is left as it was.
        if (clickable && textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // Hides the background flash on a tapped span.
            textView.setHighlightColor(Color.TRANSPARENT);
        }
        return spannable;
    }

    /**
     * A context other than an Activity needs FLAG_ACTIVITY_NEW_TASK to start one; a missing
     * handler app, such as no browser, is printed instead of thrown.
     */
    static void startActivity(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blue without underline; each match supplies its own onClick.
     */
    abstract static class BlueSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(LINK_COLOR);
            ds.setUnderlineText(false);
        }
    }
}
