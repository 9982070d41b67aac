/*
 * Receives Getjar's recommended prices and, unless the activity was cancelled meanwhile, turns
 * them into the price shown on the rewards page. It takes the recommendation for baseProduct, or
 * its base price when there is none, and passes it through calculatePrice. It then builds a
 * product at that price, shows the page and tracks the price.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import com.getjar.sdk.Product;
import com.getjar.sdk.RecommendedPrices;
import com.getjar.sdk.listener.RecommendedPricesListener;

final class RecommendedPriceListener implements RecommendedPricesListener {

	final DialogActivity	activity;

	private final Product	product;

	RecommendedPriceListener(DialogActivity dialogActivity, Product product) {
		activity = dialogActivity;
		this.product = product;
	}

	@Override
	public final void recommendedPricesEvent(RecommendedPrices prices) {
		if (!activity.cancelled) {
			try {
				activity.endTime = System.currentTimeMillis();
				DebugLog.d("TEST", "获取getjar推荐价格的时间：" + (activity.endTime - activity.startTime) + "ms");
				int price;
				// Falls back to the base price when the SDK returns no prices at all or none for
				// baseProduct.
				if (prices != null && prices.getRecommendedPrice(activity.baseProduct) != null) {
					price = prices.getRecommendedPrice(activity.baseProduct);
					DebugLog.d("TEST", "price = " + price + "....recommend." + prices.count()
							+ ",basePrice = " + activity.baseProduct.getBasePrice());
				} else {
					price = activity.baseProduct.getBasePrice();
				}
				activity.currentPrice = activity.calculatePrice(price);

				Product newProduct = activity.createProduct(activity.currentPrice);

				activity.rewardPage.setProduct(newProduct);
				// Tracking is disabled before showPage, and track is called after it with the same
				// product id and currentPrice the page uses.
				activity.purchaseTracker.setEnabled(false);
				activity.rewardPage.showPage();
				activity.purchaseTracker.track(newProduct.getProductId(), activity.currentPrice);
				DebugLog.d("TEST", "Rewards page shown");

				activity.dismissProgressDialog();
			} catch (Exception e) {
				DebugLog.d("TEST", "receiveRecommendedPrice() failed", e);
			}
		}
	}

}
