/*
 * Builds file paths on external storage; callers append bare file names to the returned root.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.os.Environment;

/**
 * 存储路径
 * 
 */
final class StoragePaths {

	// SD卡根目录，以"/"结尾
	static String getRootPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}
}
