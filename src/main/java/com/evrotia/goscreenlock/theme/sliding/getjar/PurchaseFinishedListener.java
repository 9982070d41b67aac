/*
 * Completes the billing purchase flow. A failed or cancelled purchase marks the activity's result
 * as not purchased and returns. A success counts only when the bought SKU matches
 * activity.productSku, which then calls onThemePurchased.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.util.Log;

import com.evrotia.goscreenlock.theme.sliding.getjar.billing.BillingResult;
import com.evrotia.goscreenlock.theme.sliding.getjar.billing.OnPurchaseFinishedListener;
import com.evrotia.goscreenlock.theme.sliding.getjar.billing.Purchase;

// Callback for when a purchase is finished
final class PurchaseFinishedListener implements OnPurchaseFinishedListener {

	final DialogActivity	activity;

	PurchaseFinishedListener(DialogActivity dialogActivity) {
		activity = dialogActivity;
	}

	@Override
	public final void onPurchaseFinished(BillingResult result, Purchase purchase) {
		Log.i("TEST", "Purchase finished: " + result + ", purchase: " + purchase);

		if (result.isFailure()) {
			Log.i("TEST", "Error purchasing: " + result);
			activity.purchaseResult.setPurchased(false);
			DebugLog.d("TEST", "CANCELED");
			return;
		}

		Log.i("TEST", "Purchase successful.");

		// A successful purchase for any other SKU is logged as successful but otherwise ignored.
		if (purchase.getSku().equals(activity.productSku)) {
			// 该主题已经被用户购买
			Log.i("TEST", "Purchase is premium upgrade. Congratulating user.");
			Log.i("TEST", "Thank you for upgrading to premium!");
			activity.onThemePurchased();
		}
	}
}
