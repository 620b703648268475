/*
 * Same colouring as WeiBoContentTextUtil.build, with a mention listener that opens the poster's
 * page for userId; every @nickname in the text leads to that one user, whichever name is tapped.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;

/**
 * 跑友动态列表用的正文着色：规则同 WeiBoContentTextUtil；列表里每条动态都知道发布者，
 * 点 @昵称 打开发布者主页（Other_details196，extra "friends_id"）。
 */
public class WeiBoContentTextUtil_01198 {

    public static SpannableString getWeiBoContent(String source, final Context context, TextView textView, final String userId) {
        return WeiBoContentTextUtil.build(source, context, textView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no userId the tap does nothing, though the mentions still make the TextView
                // link-clickable.
                if (userId == null || userId.equals("")) {
                    return;
                }
                Intent intent = new Intent(context, Other_details196.class);
                intent.putExtra("friends_id", userId);
                WeiBoContentTextUtil.startActivity(context, intent);
            }
        });
    }
}
