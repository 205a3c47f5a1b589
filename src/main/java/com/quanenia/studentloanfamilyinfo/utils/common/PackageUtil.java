/*
 * Gets the app's package info through DeviceUtils and reads its version name, giving null when no
 * info comes back.
 */
package com.quanenia.studentloanfamilyinfo.utils.common;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtil {

	public static PackageInfo getPackageInfo(Context context) {
		return DeviceUtils.getPackageInfo(context);
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? null : info.versionName;
	}
}
