/*
 * Relays AdMob interstitial lifecycle callbacks for a DialogActivity. Every callback logs, and
 * only the ad closing reaches back into the activity, first through notifyAdClosed and then
 * through closeAfterAd.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob状态监听器
 * 
 */
final class AdEventListener extends AdListener {

	final DialogActivity	activity;

	AdEventListener(DialogActivity dialogActivity) {
		activity = dialogActivity;
	}

	@Override
	public final void onAdClosed() {
		super.onAdClosed();
		Log.e("DialogActivity", "====================onAdClosed");
		// Both activity calls share one try block. If notifyAdClosed throws, closeAfterAd is
		// skipped and the exception is only printed.
		try {
			activity.notifyAdClosed();
			activity.closeAfterAd();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		Log.e("DialogActivity", "====================errorCode");
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		Log.e("DialogActivity", "====================onAdLoaded");
	}

	@Override
	public final void onAdOpened() {
		super.onAdOpened();
		Log.e("DialogActivity", "====================onAdOpened");
	}

	@Override
	public final void onAdLeftApplication() {
		super.onAdLeftApplication();
		Log.e("DialogActivity", "====================onAdLeftApplication");
	}

}
