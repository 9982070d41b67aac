/*
 * Receives Getjar's answer on whether the theme product is already licensed, and logs the time
 * elapsed since the activity's startTime. A licensed user has the purchase result sent and the
 * activity finished. An unlicensed user is shown the rewards page for a product built at
 * currentPrice.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import com.getjar.sdk.listener.IsUnmanagedProductLicensedListener;

final class LicenseCheckListener implements IsUnmanagedProductLicensedListener {

	final DialogActivity	activity;

	private boolean			launchRewardsPage;

	/**
	 * Constructor.
	 */
	public LicenseCheckListener(DialogActivity dialogActivity) {
		activity = dialogActivity;
		launchRewardsPage = true;
	}

	@Override
	public final void isUnmanagedProductLicensedEvent(String productIdentifier, Boolean isLicensed) {
		activity.endTime = System.currentTimeMillis();

		DebugLog.d("TEST", "getjar验证用户是否有购买本套主题时间间隔：" + (activity.endTime - activity.startTime) + "ms");

		DebugLog.d("TEST", "isUnmanagedProductLicensedEvent " + isLicensed + " mLaunchRewardsPage: "
				+ launchRewardsPage);
		if (isLicensed) {
			activity.dismissProgressDialog();
			// Order matters here: the result is filled with the purchased flag and the theme
			// before send, and finish comes last.
			activity.purchaseResult.setPurchased(true);

			activity.purchaseResult.setTheme(activity.theme);

			activity.purchaseResult.send();

			activity.finish();
		} else {
			if (launchRewardsPage) {
				DebugLog.d("TEST", "launchRewardsPage");
				try {
					activity.showRewardsPage(activity.createProduct(activity.currentPrice), activity.rewardsPageConfig);
				} catch (Exception e) {
					// A failure to show the rewards page is only logged; the progress dialog is
					// not dismissed on this path.
					DebugLog.e("TEST", "e---" + e.toString());
				}
			}
		}
	}

}
