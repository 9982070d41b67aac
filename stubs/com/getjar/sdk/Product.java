package com.getjar.sdk;

/**
 * Stand-in for a GetJar product: id, name and base price.
 */
public final class Product {
	private final String productId;
	final String name;
	private final int basePrice;

	public Product(String productId, String name, int basePrice) {
		this.productId = productId;
		this.name = name;
		this.basePrice = basePrice;
	}

	public String getProductId() {
		return productId;
	}

	public int getBasePrice() {
		return basePrice;
	}
}
