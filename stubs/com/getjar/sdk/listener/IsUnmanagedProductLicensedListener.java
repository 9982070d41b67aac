package com.getjar.sdk.listener;

/**
 * Stand-in: GetJar licence check finished.
 */
public interface IsUnmanagedProductLicensedListener {
	void isUnmanagedProductLicensedEvent(String productIdentifier, Boolean isLicensed);
}
