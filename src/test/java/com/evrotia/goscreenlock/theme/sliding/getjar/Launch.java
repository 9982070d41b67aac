/*
 * Not a test of results: each method starts DialogActivity like the home screen or the locker
 * would and prints what happened. It prints every shown dialog with its state, the latest toast,
 * each started activity and each broadcast.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 启动器：在Robolectric中像桌面和锁屏那样启动DialogActivity，并打印结果
 * 
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	private void start(String by, Intent intent) throws Exception {
		System.out.println("== DialogActivity started by " + by + ": " + intent.toUri(0));
		Robolectric.buildActivity(DialogActivity.class, intent).setup();
		Thread.sleep(500); // the bundled package is joined on a background thread
		shadowOf(getMainLooper()).idle();
		// getShownDialogs includes dismissed dialogs, which is why each line prints whether the
		// dialog is still showing.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			System.out.println("dialog: " + d.getClass().getSimpleName() + (d.isShowing() ? " showing " : " dismissed ")
					+ (d instanceof AlertDialog ? shadowOf((AlertDialog) d).getTitle() + " " + shadowOf((AlertDialog) d).getMessage() : ""));
		}
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		Application app = RuntimeEnvironment.getApplication();
		// getNextStartedActivity removes each intent from the queue, so the loop stops once the
		// queue is drained.
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;) {
			System.out.println("activity started: " + i.toUri(0));
		}
		for (Intent b : shadowOf(app).getBroadcastIntents()) {
			System.out.println("broadcast: " + b.toUri(0));
		}
	}

	@Test
	public void fromHomeScreen() throws Exception {
		start("the home screen", new Intent(Intent.ACTION_MAIN));
	}

	@Test
	public void fromLocker() throws Exception {
		// Same extras as the detail-page test, so the printout follows that path up to the back
		// dialog.
		start("the locker", new Intent("unlock").putExtra("returnToLocker", true).putExtra("showDetailPage", true));
	}
}
