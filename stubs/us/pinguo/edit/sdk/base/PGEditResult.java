/*
 * Wraps the output path; thumbnails are quarter-scale.
 */
package us.pinguo.edit.sdk.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Stand-in for the SDK's edit result. */
public class PGEditResult {
	private final String path;

	PGEditResult(String path) {
		this.path = path;
	}

	public Bitmap getThumbNail() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 4;
		return BitmapFactory.decodeFile(path, options);
	}

	public String getReturnPhotoPath() {
		return path;
	}
}
