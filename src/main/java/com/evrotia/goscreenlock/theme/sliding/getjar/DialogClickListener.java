/*
 * Any button click, whatever its which value, marks the dialog dismissed and opens dialog id 1 on
 * DialogActivity.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.content.DialogInterface;

/**
 * 对话框点击事件监听器
 * 
 */
final class DialogClickListener implements DialogInterface.OnClickListener {

	final DialogActivity	activity;

	DialogClickListener(DialogActivity dialogActivity) {
		activity = dialogActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setDialogDismissed(true);
		activity.showDialog(1);
	}
}
