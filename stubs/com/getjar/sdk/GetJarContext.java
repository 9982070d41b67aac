package com.getjar.sdk;

import android.content.Context;
import android.os.ResultReceiver;

import com.getjar.sdk.listener.EnsureUserAuthListener;
import com.getjar.sdk.listener.IsUnmanagedProductLicensedListener;
import com.getjar.sdk.listener.RecommendedPricesListener;

import java.util.List;

/**
 * Stand-in for the GetJar service: sign-in answers with a user, the licence check always refuses,
 * recommended prices come from the products given. Purchases would go to the ResultReceiver; none is made.
 */
public final class GetJarContext {
	final Context context;

	public GetJarContext(Context context, ResultReceiver purchaseReceiver) {
		this.context = context;
	}

	public void ensureUserAuth(EnsureUserAuthListener listener) {
		listener.userAuthCompleted(new User());
	}

	public void isUnmanagedProductLicensed(String productId, IsUnmanagedProductLicensedListener listener) {
		listener.isUnmanagedProductLicensedEvent(productId, false);
	}

	public void getRecommendedPrices(List<Product> products, RecommendedPricesListener listener) {
		listener.recommendedPricesEvent(new RecommendedPrices(products));
	}
}
