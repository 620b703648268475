/*
 * Reuses the system-message notification bar unchanged except for the class returned by
 * getIntentClass, here Friends_requests_01201C.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.content.Context;

import com.net.feimiaoquan.redirect.resolverC.uiface.Friends_requests_01201C;

public class AddFriendNotificationBar_01205 extends SystemMessageNotificationBar_01205 {

	public AddFriendNotificationBar_01205(Context context) {
		super(context);
	}

	@Override
	protected Class<?> getIntentClass() {
		return Friends_requests_01201C.class;
	}

}
