/*
 * Bare activity whose onCreate only runs the superclass setup; it sets no content view or state of
 * its own.
 */
package com.net.feimiaoquan.classroot.cache;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

public class MainActivity extends Activity {

    private LinearLayout linearLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
