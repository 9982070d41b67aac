package com.android.vending.billing;

import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Play billing service that BillingHelper binds. It answers unpaid:
 * nothing is owned and no purchase goes through. Only a test's own call records a purchase.
 */
public final class InAppBillingService {
	private static final InAppBillingService instance = new InAppBillingService();
	private final List<String> owned = new ArrayList<String>();

	public static InAppBillingService asInterface(IBinder binder) {
		return instance;
	}

	// for tests only
	public static void recordPurchase(String sku) {
		instance.owned.add(sku);
	}

	public List<String> getPurchases(String packageName) {
		return new ArrayList<String>(owned);
	}

	// the purchase screen; refused here
	public Intent getBuyIntent(String packageName, String sku, String payload) {
		return null;
	}
}
