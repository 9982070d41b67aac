/*
 * The purchase is non-null only on success, and it carries the returned SKU.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar.billing;

/**
 * 购买流程结束
 * 
 */
public interface OnPurchaseFinishedListener {
	void onPurchaseFinished(BillingResult result, Purchase purchase);
}
