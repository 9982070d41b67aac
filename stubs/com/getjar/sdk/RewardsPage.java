package com.getjar.sdk;

import android.app.AlertDialog;

/**
 * Stand-in for GetJar's rewards page: a dialog with the product's name and price; nothing is bought.
 */
public final class RewardsPage {
	private final GetJarContext getJarContext;
	private Product product;

	public RewardsPage(GetJarContext getJarContext) {
		this.getJarContext = getJarContext;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public void showPage() {
		new AlertDialog.Builder(getJarContext.context).setTitle(product.name)
				.setMessage(String.valueOf(product.getBasePrice())).show();
	}
}
