/*
 * Receives Getjar's user authentication callback and logs the time since the activity's startTime.
 * It continues through onUserAuthenticated only when a user was returned; a null user ends the
 * flow without any message.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import com.getjar.sdk.User;
import com.getjar.sdk.listener.EnsureUserAuthListener;

/**
 * 用戶信息完整性監聽器
 * 
 */
final class UserAuthListener implements EnsureUserAuthListener {

	final DialogActivity	activity;

	UserAuthListener(DialogActivity dialogActivity) {
		activity = dialogActivity;
	}

	@Override
	public final void userAuthCompleted(User user) {
		activity.endTime = System.currentTimeMillis();
		DebugLog.d("TEST", "用户身份验证所需要的时间是：" + (activity.endTime - activity.startTime) + "ms");
		if (user != null) {
			activity.onUserAuthenticated();
		}
	}

}
