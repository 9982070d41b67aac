/*
 * Provides three static checks. They report whether a half-price marker file for an app key exists
 * in a discount folder on external storage, give that marker's name when it exists, and tell
 * whether a package is installed.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 主题折扣工具类
 * 
 */
public final class ThemeDiscountUtil {

	public static boolean hasHalfPriceFile(String appkey) {
		try {
			String sdk = Environment.getExternalStorageDirectory().getAbsolutePath();
			// The marker name is the key with dots replaced by underscores, lowercased, plus
			// "_half". For example, "Com.Example.Theme" becomes "com_example_theme_half" under the
			// external storage root's GO_THEME_DISCOUNT folder.
			String packageName = appkey.replaceAll("\\.", "_").toLowerCase() + "_half";
			File file = new File(sdk + "/GO_THEME_DISCOUNT/" + packageName);
			if (file.exists()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns null when the marker is absent or the lookup throws, so callers must check for null.
	 */
	public static String getHalfPriceFileName(String appkey) {
		try {
			String sdk = Environment.getExternalStorageDirectory().getAbsolutePath();
			String packageName = appkey.replaceAll("\\.", "_").toLowerCase() + "_half";
			File file = new File(sdk + "/GO_THEME_DISCOUNT/" + packageName);
			if (file.exists()) {
				Log.d("hlaf_price", packageName);
				return packageName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 判断程序是否安装
	 * 
	 * @param context
	 *            程序的Context
	 * @param packageName
	 *            包名
	 * @return 是否安装
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		boolean hasInstalled = false;
		// Null or empty names return false without a lookup. GET_UNINSTALLED_PACKAGES also matches
		// apps removed with their data kept. A missing package throws NameNotFoundException, which
		// leaves the result false.
		if (null != packageName && !"".equals(packageName)) {
			try {
				context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
				hasInstalled = true;
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return hasInstalled;
	}

}
