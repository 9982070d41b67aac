/*
 * Handles the result of the billing inventory query started by DialogActivity. A failed query only
 * logs and stops. If productSku is already owned, it goes straight to onThemePurchased. Otherwise
 * it launches the purchase flow for that SKU with the activity's purchaseListener, whose result
 * arrives in PurchaseFinishedListener.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.util.Log;

import com.evrotia.goscreenlock.theme.sliding.getjar.billing.BillingResult;
import com.evrotia.goscreenlock.theme.sliding.getjar.billing.Inventory;
import com.evrotia.goscreenlock.theme.sliding.getjar.billing.OnInventoryQueriedListener;

// Listener that's called when we finish querying the items and subscriptions we
// own
final class InventoryQueryListener implements OnInventoryQueriedListener {

	final DialogActivity	activity;

	InventoryQueryListener(DialogActivity dialogActivity) {
		activity = dialogActivity;
	}

	@Override
	public final void onInventoryQueried(BillingResult result, Inventory inventory) {
		Log.i("TEST", "Query inventory finished.");

		// On failure nothing is shown or launched, so the activity is left in its current state.
		if (result.isFailure()) {
			Log.i("TEST", "Failed to query inventory: " + result);
			return;
		}

		Log.i("TEST", "Query inventory was successful.");

		boolean isPremium = inventory.hasPurchase(activity.productSku);

		Log.i("TEST", "User is " + (isPremium ? "PREMIUM" : "NOT PREMIUM"));
		if (isPremium) {
			activity.onThemePurchased();
		} else {
			// 如果没购买，则发起购买
			activity.billingHelper.launchPurchaseFlow(activity, activity.productSku, activity.purchaseListener, "");
		}

		Log.i("TEST", "Initial inventory query finished; enabling main UI.");
	}
}
