package com.getjar.sdk.listener;

import com.getjar.sdk.RecommendedPrices;

/**
 * Stand-in: GetJar recommended prices arrived.
 */
public interface RecommendedPricesListener {
	void recommendedPricesEvent(RecommendedPrices prices);
}
