/*
 * EditText that tells an optional listener when a cut, copy, paste or select-all item is chosen
 * from the context menu, before the framework handles it. The listener cannot cancel the action,
 * because onTextContextMenuItem always passes the id on to the stock handling afterwards.
 */
package com.net.feimiaoquan.redirect.resolverB.interface2;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class ContextMenuEditText extends AppCompatEditText {

	public ContextMenuEditText(Context context) {
		super(context);
	}

	public ContextMenuEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ContextMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private IOnBeforTextContextMenuItem onBeforTextContextMenuItem = null;

	public IOnBeforTextContextMenuItem getOnBeforTextContextMenuItem() {
		return onBeforTextContextMenuItem;
	}

	public void setOnBeforTextContextMenuItem(
			IOnBeforTextContextMenuItem onBeforTextContextMenuItem) {
		this.onBeforTextContextMenuItem = onBeforTextContextMenuItem;
	}

	// 在系统处理菜单项之前通知监听者
	@Override
	public boolean onTextContextMenuItem(int id) {

		// With no listener set, or for any other menu id, the call goes straight to the framework
		// handling.
		if (onBeforTextContextMenuItem != null) {
			switch (id) {
				case android.R.id.cut:
					onBeforTextContextMenuItem.beforCut();
					break;
				case android.R.id.paste:
					onBeforTextContextMenuItem.beforPast();
					break;
				case android.R.id.copy:
					onBeforTextContextMenuItem.benforCopy();
					break;
				case android.R.id.selectAll:
					onBeforTextContextMenuItem.beforSelectAll();
					break;
				default:
					break;
			}

		}

		// Whatever the listener did, the framework still carries out the action, and its return
		// value decides whether the item counts as handled.
		return doSystemTextContextMenuItem(id);
	}

	/**
	 * Public so that code can run the stock menu action directly, without triggering the listener
	 * callbacks.
	 */
	public boolean doSystemTextContextMenuItem(int id){
		return super.onTextContextMenuItem(id);
	}
	
	/**
	 * Callbacks run on the edit text's thread before the matching cut, copy, paste or select-all
	 * action; the text and selection are still unchanged when they run.
	 */
	public  interface IOnBeforTextContextMenuItem {

		public  void beforCut();

		public  void benforCopy();

		public  void beforPast();

		public  void beforSelectAll();

	}

}
