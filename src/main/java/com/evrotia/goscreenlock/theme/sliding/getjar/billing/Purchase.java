/*
 * Holds the SKU that the purchase screen returned on success.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar.billing;

/**
 * 一次完成的购买
 * 
 */
public final class Purchase {

	private final String	sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
