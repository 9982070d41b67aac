package com.getjar.sdk.listener;

import com.getjar.sdk.User;

/**
 * Stand-in: GetJar sign-in finished.
 */
public interface EnsureUserAuthListener {
	void userAuthCompleted(User user);
}
