/*
 * Entry activity whose onCreate chooses one of two paths. A home-screen launch (ACTION_MAIN) is
 * handed to GoLockerInstaller, and onCreate returns before any field is set. Any other action is
 * the locker asking to unlock the theme. That path picks the SKU, loads the country price table,
 * starts loading an interstitial ad and shows progress dialog 0. It then checks ownership through
 * Google Play billing when the Play Store package is installed, and through GetJar otherwise.
 * Listener objects created here call back into the package-private methods below. A confirmed
 * purchase ends in onThemePurchased, which broadcasts purchased=true and finishes.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.sliding.getjar.billing.BillingHelper;
import com.getjar.sdk.GetJarContext;
import com.getjar.sdk.Product;
import com.getjar.sdk.RewardsPage;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 主题入口：桌面启动时安装GO锁屏，锁屏启动时解锁本主题
 * 
 */
public class DialogActivity extends Activity {

	/**
	 * Package name of this app; it goes to the locker as the "theme" extra, even when productSku
	 * is the discount SKU.
	 */
	String						theme;

	/**
	 * SKU that both billing paths check and sell: the half-price name when the discount file
	 * exists, otherwise the package name.
	 */
	String						productSku;

	boolean						returnToLocker;

	boolean						showDetailPage;

	/**
	 * Written only through setDialogDismissed; the tests expect it to be true after the progress
	 * dialog's cancel button is pressed.
	 */
	boolean						cancelled;

	/**
	 * Reset before each asynchronous step: setup, licence check and price query.
	 */
	long						startTime;

	long						endTime;

	/**
	 * Starts at the country's lowest price.
	 */
	int							currentPrice;

	PriceInfo					priceInfo;

	PurchaseResult				purchaseResult;

	InterstitialAd				interstitialAd;

	BillingHelper				billingHelper;

	PurchaseFinishedListener	purchaseListener;

	GetJarContext				rewardsPageConfig;

	RewardsPage					rewardPage;

	Product						baseProduct;

	PurchaseTracker				purchaseTracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Whether the Play Store package is installed decides both the installer's behaviour and
		// the billing path below.
		boolean hasMarket = ThemeDiscountUtil.isPackageInstalled(this, "com.android.vending");
		Intent intent = getIntent();
		if (Intent.ACTION_MAIN.equals(intent.getAction())) {
			// 用户从桌面打开主题：引导安装GO锁屏
			GoLockerInstaller installer = new GoLockerInstaller(this);
			if (hasMarket) {
				installer.showNoticeDialog();
			} else {
				installer.copyAndInstall();
			}
			return;
		}

		// Fields are package-private so the listener classes and the tests in this package can
		// read and set them.
		theme = getPackageName();
		returnToLocker = intent.getBooleanExtra("returnToLocker", false);
		showDetailPage = intent.getBooleanExtra("showDetailPage", false);
		// The tests expect the discount SKU to be the package name with dots turned into
		// underscores, plus "_half".
		boolean discount = ThemeDiscountUtil.hasHalfPriceFile(theme);
		productSku = discount ? ThemeDiscountUtil.getHalfPriceFileName(theme) : theme;
		HashMap prices = CountryUtil.loadCountryPrices(this, discount);
		// The table needs a "default" entry for SIM countries it lacks, because priceLow is read
		// unconditionally below.
		priceInfo = (PriceInfo) prices.get(CountryUtil.getSimCountry(this));
		if (priceInfo == null) {
			priceInfo = (PriceInfo) prices.get("default");
		}
		currentPrice = priceInfo.priceLow;
		purchaseResult = new PurchaseResult(this);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new AdEventListener(this));
		interstitialAd.loadAd(new AdRequest());

		// Dialog 0 must be shown here, because dismissDialog(0) in dismissProgressDialog throws
		// IllegalArgumentException for an id that was never shown.
		showDialog(0);
		startTime = System.currentTimeMillis();
		if (hasMarket) {
			purchaseListener = new PurchaseFinishedListener(this);
			billingHelper = new BillingHelper(this);
			billingHelper.startSetup(new InventoryQueryListener(this));
		} else {
			// The tracker is handed to GetJarContext as its result receiver before sign-in starts,
			// so purchase results reach onThemePurchased.
			purchaseTracker = new PurchaseTracker(this);
			rewardsPageConfig = new GetJarContext(this, purchaseTracker);
			rewardPage = new RewardsPage(rewardsPageConfig);
			rewardsPageConfig.ensureUserAuth(new UserAuthListener(this));
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 0) {
			ProgressDialog dialog = new ProgressDialog(this);
			dialog.setMessage(getString(R.string.unlocking));
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),
					new DialogClickListener(this));
			dialog.setOnCancelListener(new DialogCancelListener(this));
			return dialog;
		}
		// Any id other than 0 builds the back-notice dialog.
		BackKeyDialog dialog = new BackKeyDialog(this, this);
		TextView text = new TextView(this);
		text.setText(R.string.back_notice);
		dialog.setContentView(text);
		return dialog;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Null on the GetJar path, so only Play billing sees results; BillingHelper itself ignores
		// request codes other than its own.
		if (billingHelper != null) {
			billingHelper.handleActivityResult(requestCode, resultCode, data);
		}
	}

	void setDialogDismissed(boolean dismissed) {
		cancelled = dismissed;
	}

	void dismissProgressDialog() {
		dismissDialog(0);
	}

	// 广告关闭后把结果交给锁屏
	void notifyAdClosed() {
		// purchased is never set here, so this broadcast carries false unless onThemePurchased ran
		// first.
		purchaseResult.setTheme(theme);
		purchaseResult.send();
	}

	void closeAfterAd() {
		finish();
	}

	/**
	 * The order matters: dismiss the progress dialog, broadcast purchased=true with the theme,
	 * then finish.
	 */
	void onThemePurchased() {
		dismissProgressDialog();
		purchaseResult.setPurchased(true);
		purchaseResult.setTheme(theme);
		purchaseResult.send();
		finish();
	}

	// GetJar用户验证通过后检查是否已购买
	void onUserAuthenticated() {
		startTime = System.currentTimeMillis();
		rewardsPageConfig.isUnmanagedProductLicensed(productSku, new LicenseCheckListener(this));
	}

	void showRewardsPage(Product product, GetJarContext getJarContext) {
		baseProduct = product;
		startTime = System.currentTimeMillis();
		// The answer reaches RecommendedPriceListener together with the base product.
		getJarContext.getRecommendedPrices(Arrays.asList(product), new RecommendedPriceListener(this, product));
	}

	Product createProduct(int price) {
		return new Product(productSku, getString(R.string.theme_name), price);
	}

	// 价格限制在本国的范围内，并落在步进上
	int calculatePrice(int price) {
		// Clamps the price to the range, then rounds down to a step. With low 300, high 900 and
		// step 100, a price of 580 gives 300 + 280/100*100 = 500. priceStep must be non-zero, or
		// the division throws.
		if (price <= priceInfo.priceLow) {
			return priceInfo.priceLow;
		}
		if (price >= priceInfo.priceHigh) {
			return priceInfo.priceHigh;
		}
		return priceInfo.priceLow + (price - priceInfo.priceLow) / priceInfo.priceStep * priceInfo.priceStep;
	}
}
