/*
 * Robolectric tests that drive DialogActivity the way the home screen and the locker do, and check
 * the dialogs, toasts, started activities and broadcasts. Installing the Play Store package
 * selects the billing path; leaving it out selects GetJar. The classes under stubs answer
 * synchronously, so most flows finish inside start(). The exception is the bundled-package copy,
 * which needs polling.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.android.vending.billing.InAppBillingService;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 从DialogActivity启动的各项功能
 * 
 */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

	private final Application	app	= RuntimeEnvironment.getApplication();

	/**
	 * The discount SKU that DialogActivity is expected to derive from the package name.
	 */
	private final String		halfSku	= app.getPackageName().replace('.', '_') + "_half";

	private DialogActivity start(Intent intent) {
		// setup() runs create, start and resume, so the whole of onCreate and its synchronous
		// callbacks have run on return.
		return Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
	}

	private Intent locker() {
		// Any action other than ACTION_MAIN takes the unlock path; "unlock" is just a non-MAIN
		// action.
		return new Intent("unlock");
	}

	private void installMarket() {
		// Makes hasMarket true in DialogActivity, which selects Play billing.
		PackageInfo market = new PackageInfo();
		market.packageName = "com.android.vending";
		shadowOf(app.getPackageManager()).installPackage(market);
	}

	private void createHalfPriceFile() throws Exception {
		// Its presence makes DialogActivity sell the discount SKU at discount prices.
		File file = new File(Environment.getExternalStorageDirectory(), "GO_THEME_DISCOUNT/" + halfSku);
		file.getParentFile().mkdirs();
		file.createNewFile();
	}

	private List<Intent> results() {
		// Every broadcast the app has sent, including PurchaseResult broadcasts.
		return shadowOf(app).getBroadcastIntents();
	}

	private void pressBack(Dialog dialog) {
		dialog.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void progressButtonThenBackReturnsToLocker() {
		installMarket();
		DialogActivity activity = start(locker().putExtra("returnToLocker", true).putExtra("showDetailPage", true));
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(progress.isShowing());
		progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(activity.cancelled);
		Dialog back = ShadowDialog.getLatestDialog();
		assertTrue(back instanceof BackKeyDialog && back.isShowing());
		pressBack(back);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals("action_show_ad_detail", detail.getAction());
		assertEquals("Sliding Theme ", detail.getStringExtra("name"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelThenBackShowsAdAndSendsResult() {
		installMarket();
		DialogActivity activity = start(locker());
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(getMainLooper()).idle();
		pressBack(ShadowDialog.getLatestDialog());
		assertEquals("Sliding Theme is free with this ad", ShadowToast.getTextOfLatestToast());
		Intent result = results().get(0);
		assertEquals(PurchaseResult.ACTION, result.getAction());
		assertEquals(app.getPackageName(), result.getStringExtra("theme"));
		assertFalse(result.getBooleanExtra("purchased", true));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void playBillingUnlocksOnlyAnOwnedTheme() throws Exception {
		installMarket();
		createHalfPriceFile();
		DialogActivity activity = start(locker());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(results().isEmpty());
		assertFalse(activity.isFinishing());

		// the stand-in keeps this for the whole run: only this test uses the discount id with billing
		InAppBillingService.recordPurchase(halfSku);
		activity = start(locker());
		// Index 0 is this start's broadcast, because the first start sent none.
		assertTrue(results().get(0).getBooleanExtra("purchased", false));
		assertEquals(app.getPackageName(), results().get(0).getStringExtra("theme"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void getJarShowsRewardsPageAtTheDiscountPrice() throws Exception {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
		createHalfPriceFile();
		DialogActivity activity = start(locker());
		AlertDialog page = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sliding Theme", shadowOf(page).getTitle());
		assertEquals("150", shadowOf(page).getMessage());
		// The first shown dialog is the progress dialog, which must be dismissed by now.
		assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());

		Bundle bought = new Bundle();
		bought.putString("productId", app.getPackageName());
		activity.purchaseTracker.send(0, bought);
		// ResultReceiver posts to the main looper, so the looper must be idled before checking.
		shadowOf(getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		bought.putString("productId", halfSku);
		activity.purchaseTracker.send(0, bought);
		shadowOf(getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void priceTableKeepsPricesInRangeOnStep() {
		DialogActivity activity = Robolectric.buildActivity(DialogActivity.class).get();
		activity.priceInfo = (PriceInfo) CountryUtil.loadCountryPrices(app, false).get("de");
		assertEquals(300, activity.calculatePrice(100));
		assertEquals(900, activity.calculatePrice(1000));
		assertEquals(500, activity.calculatePrice(500));
		assertEquals(500, activity.calculatePrice(580));
		activity.priceInfo = (PriceInfo) CountryUtil.loadCountryPrices(app, true).get("de");
		assertEquals(150, activity.calculatePrice(100));
		assertEquals(450, activity.calculatePrice(1000));
		assertEquals(250, activity.calculatePrice(280));
	}

	@Test
	public void homeStartWithoutMarketInstallsBundledPackage() throws Exception {
		DialogActivity activity = start(new Intent(Intent.ACTION_MAIN));
		Intent install = null;
		for (int i = 0; i < 500 && install == null; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
			install = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals("application/vnd.android.package-archive", install.getType());
		// the package stays in the app's own files, where no other app can replace it
		assertEquals(new File(app.getFilesDir(), "golocker.apk").getPath(), install.getData().getPath());
		String parts = new String(app.getAssets().open("golocker_part1").readAllBytes())
				+ new String(app.getAssets().open("golocker_part2").readAllBytes());
		assertEquals(parts, new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
	}

	private String clickNotice() {
		// Presses the latest alert's positive button and returns the URL the started activity was
		// given.
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity().getDataString();
	}

	@Test
	public void homeStartWithMarketOpensMarketFromNotice() throws Exception {
		installMarket();
		start(new Intent(Intent.ACTION_MAIN));
		assertTrue(clickNotice().contains("NoticeTenDay"));
		new File(StoragePaths.getRootPath() + "NotificationInfo.txt").createNewFile();
		start(new Intent(Intent.ACTION_MAIN));
		assertTrue(clickNotice().contains("GOLockerTheme_Notice%26"));
	}
}
