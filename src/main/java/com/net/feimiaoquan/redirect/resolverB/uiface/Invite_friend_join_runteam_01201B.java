/*
 * Shows a run team invite page. It reads the team's id and image from the intent that opened it.
 * The invite button opens Recommend_friends_01201B and passes those two values on, along with a
 * fixed type label. The return button closes the page.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.net.feimiaoquan.feimiaoquan.R;

public class Invite_friend_join_runteam_01201B extends Activity implements View.OnClickListener {
    private LinearLayout return_linear;
    private LinearLayout invite;
    private Intent intent;
    private String runteam_img = "";
    private String runteam_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_friend_join_runteam_01201);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        invite = (LinearLayout) findViewById(R.id.invite);
        invite.setOnClickListener(this);

        // Both values are read once, in onCreate; if an extra is absent, getStringExtra returns
        // null, which replaces the "" defaults.
        intent = getIntent();
        runteam_img = intent.getStringExtra("runteam_img");
        runteam_id = intent.getStringExtra("runteam_id");
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.return_linear) {
            finish();
        } else if (i == R.id.invite) {
            // The team id is passed under the key "runner_id" and the image under "user_photo", so
            // the next screen must read these keys, plus "type", to find the team.
            intent = new Intent();
            intent.setClass(Invite_friend_join_runteam_01201B.this, Recommend_friends_01201B.class);
            intent.putExtra("runner_id", runteam_id);
            intent.putExtra("user_photo", runteam_img);
            intent.putExtra("type","运动团");
            startActivity(intent);
        }
    }
}
