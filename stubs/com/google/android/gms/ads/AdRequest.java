package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request: what loading an ad takes.
 */
public final class AdRequest {
}
