/*
 * Shows an install prompt whose single button opens the given URL in a new task. The dialog uses
 * the system-alert window type, so it can appear from a non-Activity context, which needs the
 * SYSTEM_ALERT_WINDOW permission.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

/**
 * 提示安装GO锁屏的对话框，可从应用Context弹出
 * 
 */
final class GOScreenLockInstallDialog {

	static void show(final Context context, final String url) {
		AlertDialog dialog = new AlertDialog.Builder(context).setMessage(R.string.install_notice)
				.setPositiveButton(R.string.install, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						// NEW_TASK is required because the context may not be an Activity.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				}).create();
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}
}
