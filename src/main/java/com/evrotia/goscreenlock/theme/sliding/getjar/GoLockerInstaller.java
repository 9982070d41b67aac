/*
 * Installs a bundled locker app. copyAndInstall starts AssetCopyTask to build golocker.apk in the
 * app's private files directory and coordinates with that task through installReady. installApk
 * hands the file to the system package installer and then kills the current process.
 * showNoticeDialog separately opens an install prompt whose market link depends on the age of a
 * notice file on shared storage.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 安装GO锁屏
 * 
 */
public final class GoLockerInstaller {
	/**
	 * Ends with a slash so file names can be appended directly, as in installDir + "golocker.apk".
	 */
	public final String installDir; // 安装目录，应用私有，其他应用不能替换安装包
	Context            context = null;
	public boolean     installReady   = false;

	public GoLockerInstaller(Context context) {
		this.context = context;
		installDir = context.getFilesDir() + "/";
	}

	/**
	 * 安装GO锁屏
	 * 
	 * @param path
	 *            apk路径
	 */
	public final void installApk(String path) {
		try {
			File file = new File(path);
			// The second argument false makes the file readable by everyone, not only the owner.
			// This lets the system installer, a different app, read it from the private directory.
			file.setReadable(true, false); // 安装器只需读取
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			// Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
			if (!(context instanceof Activity)) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The process is killed even when starting the installer threw.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public final void copyAndInstall() {
		// onPreExecute runs inside execute before it returns and deletes any old apk. The check
		// below therefore normally finds no file and sets installReady, which leaves installation
		// to the task's onPostExecute.
		new AssetCopyTask(this).execute();
		// 安装包从 assets 中复制
		final String apk = installDir + "golocker.apk";
		File file = new File(apk);
		if (file.exists() && installReady) {
			installApk(apk);
		} else {
			installReady = true;
		}
	}

	public static final void clearState() {
	}

	// 最后显示提示信息及跳转到market的dialog
	public final void showNoticeDialog() {
		final String marketUrl;
		if (context != null) {
			File noticeFile = new File(StoragePaths.getRootPath() + "NotificationInfo.txt");
			long createTime = 0;
			if (noticeFile.exists()) {
				createTime = noticeFile.lastModified();
			}
			// 如果当前时间超过创建时间 10天 则在market url上面加上Notice_TenDay标示
			if (System.currentTimeMillis() >= createTime + 864000000L) {
				marketUrl = "market://details?id=com.gau.go.launcherex&referrer=utm_source%3DGOLockerTheme_NoticeTenDay%26utm_medium%3DHyperlink%26utm_campaign%3DGOLocker";
			} else {
				marketUrl = "market://details?id=com.gau.go.launcherex&referrer=utm_source%3DGOLockerTheme_Notice%26utm_medium%3DHyeperlink%26utm_campaign%3DGOLocker";
			}
			GOScreenLockInstallDialog.show(context.getApplicationContext(), marketUrl);
		}
	}
}
