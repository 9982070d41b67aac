/*
 * Answers whether a SKU is among the owned SKUs given at construction, using exact string
 * equality.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar.billing;

import java.util.List;

/**
 * 用户已购买的商品
 * 
 */
public final class Inventory {

	private final List<String>	skus;

	Inventory(List<String> skus) {
		this.skus = skus;
	}

	public boolean hasPurchase(String sku) {
		return skus.contains(sku);
	}
}
