/*
 * Builds device identifiers as 32-character lowercase hex MD5 digests of telephony values, and
 * looks up the app's own PackageInfo. getDeviceId hashes the IMEI, subscriber ID and build serial
 * together. getDeviceIdTest hashes the IMEI with a random number that is kept for the life of the
 * process. Any failure gives an empty string instead of an exception.
 */
package com.quanenia.studentloanfamilyinfo.utils.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Random;

public class DeviceUtils {

	private static final String TAG = DeviceUtils.class.getSimpleName();
	/**
	 * Random salt for getDeviceIdTest; -1 means no number has been drawn yet, and once drawn it is
	 * reused by every later call.
	 */
	public static int sRandom = -1;

	public static PackageInfo getPackageInfo(Context pContext) {
		// Stays null when the package manager reports the package name as not found.
		PackageInfo info = null;

		try {
			info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return info;
	}

	/**
	 * 获取设备ID
	 * 
	 * @param pContext
	 * @return
	 */
	public static String getDeviceId(Context pContext) {
		return getRealDeviceId(pContext);
	}

	private static String getRealDeviceId(Context pContext) {

		String deviceId = "";
		try {
			TelephonyManager tm = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			String imsi = tm.getSubscriberId();
			String serial = Build.SERIAL;

			Log.d(TAG,"md5Appkey(imei + imsi + serial)="+md5Appkey(imei + imsi + serial));
			// Java string concatenation turns a null value into the text null, so a missing IMEI
			// or subscriber ID still produces a hash.
			deviceId = md5Appkey(imei + imsi + serial);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceId;
	}

	public static String getDeviceIdTest(Context pContext) {

		String deviceId = "";
		try {
			TelephonyManager tm = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();

			if (sRandom == -1)
				sRandom = new Random().nextInt();
			deviceId = md5Appkey(imei + sRandom);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceId;
	}

	public static String md5Appkey(String txt) {
		String ret = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(txt.getBytes(Charset.forName("UTF-8")));
			byte b[] = md.digest();
			StringBuffer buf = new StringBuffer();
			for (int offset = 0; offset < b.length; offset++) {
				// Bytes are signed, so -1 becomes 255 and prints as ff; values under 16 get a
				// leading zero, so 10 prints as 0a, which keeps two characters per byte.
				int i = b[offset];
				if (i < 0)
					i += 256;
				if (i < 16)
					buf.append("0");
				buf.append(Integer.toHexString(i));
			}
			ret = buf.toString();
		} catch (Exception e) {
			ret = "";
		}
		return ret;
	}
}
