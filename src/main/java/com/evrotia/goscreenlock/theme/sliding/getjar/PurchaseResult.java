/*
 * Holds the theme and the purchased flag and broadcasts them under ACTION. Both values persist
 * after send, so each later send repeats them unless a setter changes them.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.content.Context;
import android.content.Intent;

/**
 * 解锁结果，广播给锁屏
 * 
 */
final class PurchaseResult {

	static final String	ACTION	= "action_theme_purchase_result";

	private final Context	context;

	private boolean			purchased;

	private String			theme;

	PurchaseResult(Context context) {
		this.context = context;
	}

	void setPurchased(boolean purchased) {
		this.purchased = purchased;
	}

	void setTheme(String theme) {
		this.theme = theme;
	}

	void send() {
		Intent intent = new Intent(ACTION);
		intent.putExtra("theme", theme);
		intent.putExtra("purchased", purchased);
		context.sendBroadcast(intent);
	}
}
