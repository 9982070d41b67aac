package com.getjar.sdk;

/**
 * Stand-in for the GetJar sign-in's user.
 */
public final class User {
}
