/*
 * Shows a code image that ZxingUtils builds from the current user's id, and closes the screen when
 * the return row is tapped.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.ZxingUtils;

public class Erweima_activity_01206 extends Activity {
	private ImageView img_erweima;
	private LinearLayout return_linear;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.erweima_activity);
		img_erweima=(ImageView) findViewById(R.id.img_erweima);
		return_linear=(LinearLayout) findViewById(R.id.return_linear);
		 // The encoded text is the fixed prefix "addFiends" joined to Util.userid with no
		 // separator, so a user id of 42 gives "addFiends42".
		 Bitmap bitmap= ZxingUtils.createBitmap("addFiends"+Util.userid);
		 img_erweima.setImageBitmap(bitmap);
		return_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
