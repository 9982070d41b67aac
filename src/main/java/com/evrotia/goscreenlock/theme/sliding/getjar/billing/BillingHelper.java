/*
 * Binds the Play billing service, reads the owned SKUs into an Inventory on connect, and starts
 * purchases with request code 10001. The service is null until onServiceConnected, so
 * launchPurchaseFlow must wait for the inventory callback. Purchase results arrive only when the
 * activity forwards onActivityResult to handleActivityResult.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.InAppBillingService;

/**
 * Google Play结算：绑定结算服务，查询已购商品，发起购买并接收购买界面的结果
 * 
 */
public final class BillingHelper implements ServiceConnection {

	static final int					RESULT_OK			= 0;

	/**
	 * Reported for every failure: a bind that fails, a refused buy intent, a cancel, or a missing
	 * sku.
	 */
	static final int					RESULT_UNAVAILABLE	= 3;

	static final int					REQUEST_PURCHASE	= 10001;

	private final Context				context;

	private OnInventoryQueriedListener	inventoryListener;

	private OnPurchaseFinishedListener	purchaseListener;

	private InAppBillingService			service;

	public BillingHelper(Context context) {
		this.context = context;
	}

	// 绑定结算服务，连上后查询已购商品
	public void startSetup(OnInventoryQueriedListener listener) {
		inventoryListener = listener;
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// An explicit package is required, since bindService rejects implicit intents from Android
		// 5.0 on.
		intent.setPackage("com.android.vending");
		if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
			// On failure the inventory is null, so listeners must check isFailure first.
			listener.onInventoryQueried(new BillingResult(RESULT_UNAVAILABLE), null);
		}
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		service = InAppBillingService.asInterface(binder);
		inventoryListener.onInventoryQueried(new BillingResult(RESULT_OK),
				new Inventory(service.getPurchases(context.getPackageName())));
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// After a disconnect, launchPurchaseFlow has no service until it reconnects.
		service = null;
	}

	// 打开购买界面；结算服务拒绝时直接以取消结束
	public void launchPurchaseFlow(Activity activity, String sku, OnPurchaseFinishedListener listener, String payload) {
		purchaseListener = listener;
		Intent buyIntent = service.getBuyIntent(activity.getPackageName(), sku, payload);
		if (buyIntent != null) {
			activity.startActivityForResult(buyIntent, REQUEST_PURCHASE);
		} else {
			// A refused buy intent goes through the same path as a cancelled screen, so the
			// listener sees one failure shape.
			handleActivityResult(REQUEST_PURCHASE, Activity.RESULT_CANCELED, null);
		}
	}

	// 购买界面的结果：成功时带回商品的sku
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes return early, so the activity can forward every result here.
		if (requestCode != REQUEST_PURCHASE) {
			return;
		}
		String sku = data == null ? null : data.getStringExtra("sku");
		if (resultCode == Activity.RESULT_OK && sku != null) {
			purchaseListener.onPurchaseFinished(new BillingResult(RESULT_OK), new Purchase(sku));
		} else {
			purchaseListener.onPurchaseFinished(new BillingResult(RESULT_UNAVAILABLE), null);
		}
	}
}
