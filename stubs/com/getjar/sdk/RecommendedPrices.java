/*
 * Keys prices by product id, so a product never passed in gives null.
 */
package com.getjar.sdk;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for GetJar's recommended prices: each product's own base price.
 */
public final class RecommendedPrices {
	private final HashMap<String, Integer> prices = new HashMap<String, Integer>();

	RecommendedPrices(List<Product> products) {
		for (Product product : products) {
			prices.put(product.getProductId(), product.getBasePrice());
		}
	}

	public Integer getRecommendedPrice(Product product) {
		return prices.get(product.getProductId());
	}

	public int count() {
		return prices.size();
	}
}
