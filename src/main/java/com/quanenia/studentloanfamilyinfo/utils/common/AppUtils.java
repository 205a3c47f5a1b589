/*
 * Tells whether a package is installed: the package manager finds info for installed ones and
 * throws not-found otherwise, giving false.
 */
package com.quanenia.studentloanfamilyinfo.utils.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

	/**
	 * 是否安装了包名为 packageName 的应用
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
