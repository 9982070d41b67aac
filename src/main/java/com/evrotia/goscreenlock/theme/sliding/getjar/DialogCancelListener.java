/*
 * Cancelling the dialog marks it dismissed on DialogActivity and shows dialog id 1, the same
 * follow-up DialogClickListener triggers.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.content.DialogInterface;

/**
 * 对话框取消事件监听器
 * 
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {

	final DialogActivity	activity;

	DialogCancelListener(DialogActivity dialogActivity) {
		activity = dialogActivity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		activity.setDialogDismissed(true);
		activity.showDialog(1);
	}

}
