/*
 * Shows one WebView from the activity_web_test_01205 layout and, on creation, loads a fixed server
 * page with the webtest query parameters.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.net.feimiaoquan.feimiaoquan.R;

public class WebTestActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_test_01205);

        WebView webView;
        webView=findViewById(R.id.webView);
        webView.loadUrl("http://203.0.113.10:8090/uiface/fm?mode=A-user-search&mode1=webtest&mode2=0&mode3=");
    }
}
