/*
 * Has no layout of its own. onCreate launches the zxing scan. onActivityResult takes the scanner's
 * answer, opens the user page when the content has the prefix, and finishes whenever the result
 * belongs to the scan.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;

/**
 * 扫一扫：调起二维码扫描，扫到 "addFiends<用户id>"（我的二维码的内容）就打开该用户主页，然后关闭本页。
 */
public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the scan started earlier is not launched again; its result comes back to
        // the recreated activity.
        if (savedInstanceState != null) {
            return;
        }
        // 没有扫码程序时会弹出下载提示框，关掉提示框就关闭本页
        AlertDialog dialog = new IntentIntegrator(this).initiateScan();
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns null for requests the integrator did not start, and those go to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String content = result.getContents();
            // A cancelled scan gives null contents, and other codes lack the prefix. Both cases
            // just close the page.
            if (content != null && content.startsWith("addFiends")) {
                Intent intent = new Intent(this, Other_details196.class);
                // The id is whatever follows the prefix: "addFiends42" gives "42", and a bare
                // "addFiends" gives "".
                intent.putExtra("friends_id", content.substring("addFiends".length()));
                startActivity(intent);
            }
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
