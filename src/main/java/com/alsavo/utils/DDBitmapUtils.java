/*
 * Null-tolerant bitmap helpers: decode a file path, and scale to a width keeping the aspect ratio.
 */
package com.alsavo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class DDBitmapUtils {
	public static Bitmap getResouceBitmap(String path) {
		return path == null ? null : BitmapFactory.decodeFile(path);
	}

	public static Bitmap scaleImgByWidth(Bitmap bitmap, int width) {
		// Height scales by integer math: 200x100 to width 50 gives 100 * 50 / 200 = 25.
		return bitmap == null ? null
			: Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
	}
}
