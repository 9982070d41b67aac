/*
 * Dialog that takes over the Back key for DialogActivity. On key-up it dismisses itself and then
 * takes one of two paths. If returnToLocker is set, it hands the user back to the locker through
 * one of two custom intent actions. Otherwise, on Gingerbread and later, it shows the activity's
 * preloaded interstitial ad with a toast, and finishes the activity when no ad is loaded.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.Toast;

final class BackKeyDialog extends Dialog {

	final DialogActivity	activity;

	public BackKeyDialog(DialogActivity dialogActivity, Context context) {
		super(context, R.style.MyDialog);
		activity = dialogActivity;
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dismiss();
			// Both intents carry the theme name plus a trailing space as the "name" extra.
			// showDetailPage picks the detail action over the manage action.
			if (activity.returnToLocker) {
				if (activity.showDetailPage) {
					Intent intent = new Intent("action_show_ad_detail");
					intent.putExtra("name", activity.getString(R.string.theme_name)
							+ " ");
					activity.startActivity(intent);
				} else {
					Intent intent = new Intent("action_show_ad_manage");
					intent.putExtra("name", activity.getString(R.string.theme_name)
							+ " ");
					activity.startActivity(intent);
				}
				activity.finish();
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
					// When the ad is shown the activity is not finished here;
					// AdEventListener.onAdClosed later calls closeAfterAd.
					if (activity.interstitialAd.isLoaded()) {
						if (activity.interstitialAd != null) {
							try {
								activity.interstitialAd.show();
								Toast.makeText(
										activity.getApplicationContext(),
										activity.getResources().getString(R.string.theme_name)
												+ " "
												+ activity.getResources().getString(R.string.ads_toust),
										Toast.LENGTH_LONG).show();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else {
						activity.finish();
					}
				} else {
					activity.finish();
				}
			}
			// Only Back is consumed; any other key returns false and is left to the framework.
			handled = true;
			break;
		}
		return handled;
	}
}
