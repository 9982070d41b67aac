/*
 * The inventory is null whenever the result reports failure.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar.billing;

/**
 * 已购商品查询完成
 * 
 */
public interface OnInventoryQueriedListener {
	void onInventoryQueried(BillingResult result, Inventory inventory);
}
