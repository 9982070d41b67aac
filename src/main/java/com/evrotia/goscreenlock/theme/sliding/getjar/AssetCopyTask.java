/*
 * Builds the installer package on a background thread by joining the asset files listed in the
 * package_files string array, in array order, into golocker.apk under the installer's private
 * directory. onPreExecute first removes any old copy on the main thread. onPostExecute then works
 * with GoLockerInstaller through the shared installReady flag: it installs only if that flag was
 * already set, and otherwise sets the flag itself. If the copy fails, it calls
 * GoLockerInstaller.clearState.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar;

import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

final class AssetCopyTask extends AsyncTask {

	final GoLockerInstaller	installer;

	AssetCopyTask(GoLockerInstaller goLockerInstaller) {
		installer = goLockerInstaller;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		Log.d("DownLoadGLManager", "doInBackground");
		String[] paths = installer.context.getApplicationContext().getResources().getStringArray(R.array.package_files);
		return copyAssetsToFile(installer.context.getApplicationContext().getAssets(),
				installer.installDir, "golocker.apk", paths);
	}

	@Override
	protected final void onPostExecute(Object obj) {
		// doInBackground always returns the Boolean from copyAssetsToFile, so this cast only ever
		// sees a Boolean.
		Boolean flag = (Boolean) obj;
		super.onPostExecute(flag);
		Log.d("DownLoadGLManager", "pnPost:" + flag);
		if (flag.booleanValue()) {
			if (installer.installReady) {
				installer.installApk(installer.installDir + "golocker.apk");
			} else {
				installer.installReady = true;
			}
		} else {
			GoLockerInstaller.clearState();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		File file = new File(installer.installDir + "golocker.apk");
		if (file.exists()) {
			try {
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 从assets目录中复制apk文件
	private static boolean copyAssetsToFile(AssetManager assetManager, String dir, String fileName, String[] fileNames) {
		boolean flag = false;

		File file = null;
		FileOutputStream fileOS = null;
		InputStream is = null;
		File dirFile = new File(dir);
		if (!dirFile.exists()) {
			try {
				dirFile.mkdirs();
			} catch (Exception e) {
				e.printStackTrace();
				return flag;
			}
		}
		file = new File(dir + fileName);
		if (file.exists()) {
			// 如果文件存在，则先移除
			try {
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
				return flag;
			}
		}

		try {
			file.createNewFile();
			fileOS = new FileOutputStream(file);
		} catch (Exception e) {
			e.printStackTrace();
			return flag;
		}

		flag = true;

		byte[] byteArr = new byte[8192];

		// Each asset is appended to the same output stream, so the parts form one file. For
		// example, entries a and b give a's bytes followed by b's. The first asset that fails to
		// open or read stops the loop and makes the result false.
		for (int i = 0; i < fileNames.length; i++) {
			try {
				is = assetManager.open(fileNames[i]);
				int len = -1;
				while ((len = is.read(byteArr)) > 0) {
					fileOS.write(byteArr, 0, len);
				}
			} catch (Exception ex) {
				flag = false;
				break;
			} finally {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (!flag) {
				break;
			}
		}

		try {
			fileOS.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// On failure the partly written file is deleted, so a truncated package is not left at the
		// path installApk would use.
		if (!flag) {
			try {
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return flag;
	}
}
