/*
 * Receives GetJar purchase results on the handler of the thread that created it. It acts only
 * after track has stored a product id and only when a result's "productId" equals that id, as the
 * tests check with the package name and the discount SKU.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * 接收GetJar的购买结果，只认当前积分墙上的商品
 * 
 */
final class PurchaseTracker extends ResultReceiver {

	final DialogActivity	activity;

	private boolean			enabled;

	private String			productId;

	PurchaseTracker(DialogActivity dialogActivity) {
		// new Handler() binds to the creating thread's Looper; DialogActivity creates this on the
		// main thread.
		super(new Handler());
		activity = dialogActivity;
	}

	void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	void track(String productId, int price) {
		DebugLog.d("TEST", "track " + productId + " at " + price);
		this.productId = productId;
		enabled = true;
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		if (enabled && productId.equals(resultData.getString("productId"))) {
			activity.onThemePurchased();
		}
	}
}
