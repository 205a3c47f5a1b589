/*
 * Saves a drawable resource to the system gallery and shrinks picture files in place. scaleFile
 * reads only the header to see whether the file is too big, then lets resizeBitmapFromFile decode
 * it at a power-of-two sample size that keeps both sides at or above the limit. It scales that
 * result to fit exactly and rewrites the file as JPEG through writeBitmap2SD.
 */
package com.quanenia.studentloanfamilyinfo.utils.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageHelper {

	/**
	 * 把图片资源保存到系统相册，fileName 为相册中的名称；成功时返回 true
	 */
	public static boolean saveImageToGallery(Context context, int resId, String fileName) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
		// insertImage returns null when the insert fails, which gives false, as does a resource
		// that won't decode.
		return bitmap != null
				&& MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null) != null;
	}

	/**
	 * 把 path 处的图片就地缩小到 reqWidth x reqHeight 以内（保持比例，存为 JPEG）；
	 * 已在范围内或读不出的图片不动
	 */
	public static void scaleFile(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0
				|| (options.outWidth <= reqWidth && options.outHeight <= reqHeight)) {
			return;
		}
		Bitmap bitmap = resizeBitmapFromFile(path, reqWidth, reqHeight);
		if (bitmap == null) {
			return;
		}
		// Example: 4000x3000 with a 1000x1000 limit is sampled by 2 to 2000x1500, then scale
		// min(0.5, 0.667) = 0.5 gives 1000x750; the 1f cap stops enlarging and max(1, ...) keeps
		// each side positive.
		float scale = Math.min(1f, Math.min((float) reqWidth / bitmap.getWidth(), (float) reqHeight / bitmap.getHeight()));
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
		writeBitmap2SD(scaled, path, 100);
	}

	/**
	 * 读出 path 处的图片，按 2 的幂缩小到不小于 reqWidth x reqHeight 的最小尺寸；读不出时返回 null
	 */
	public static Bitmap resizeBitmapFromFile(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int inSampleSize = 1;
		// A zero or negative target would keep the loop doubling, since every quotient is at least
		// zero.
		if (reqWidth > 0 && reqHeight > 0) {
			while (options.outWidth / (inSampleSize * 2) >= reqWidth
					&& options.outHeight / (inSampleSize * 2) >= reqHeight) {
				inSampleSize *= 2;
			}
		}
		// The second pass decodes the pixels at the chosen sample size.
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 把图片以 JPEG（quality 0-100）写到 path，需要时建好目录；写成功时返回 true
	 */
	public static boolean writeBitmap2SD(Bitmap bitmap, String path, int quality) {
		File file = new File(path);
		if (file.getParentFile() != null && !file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
