/*
 * Splash screen that shows its layout for 3000 ms, then opens Start_Activity_01165 and finishes
 * itself.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.net.feimiaoquan.feimiaoquan.R;

public class LauncherActivity_01205 extends Activity {

    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_launcher_01205);
        mHandler.postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(LauncherActivity_01205.this, Start_Activity_01165.class));
                LauncherActivity_01205.this.finish();
            }
        }, 3000);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback stops the delayed launch if this screen is destroyed
        // before the 3000 ms pass.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
