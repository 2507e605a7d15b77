/*
 * Glide helpers: one builds a transformation that redraws a bitmap with rounded corners of a given
 * radius, the other loads a URL into an ImageView through such a transformation.
 */
package com.alsavo.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class DDImageLoader {
	public static Transformation<Bitmap> getCornerTransform(Context context, final int radius) {
		return new BitmapTransformation(context) {
			@Override
			protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
				// The result takes the source's size, not outWidth and outHeight; a new ARGB_8888
				// bitmap starts transparent, so the cut-off corners stay see-through.
				Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
				new Canvas(out).drawRoundRect(0, 0, out.getWidth(), out.getHeight(), radius, radius, paint);
				return out;
			}

			@Override
			public String getId() {
				// Glide uses this id in its cache key, so putting the radius in it keeps results
				// for different radii apart.
				return "corner" + radius;
			}
		};
	}

	public static void loadImage(Context context, String url, ImageView view, Transformation<Bitmap> transform) {
		// Glide loads asynchronously, so the view gets the transformed bitmap later on the main
		// thread.
		Glide.with(context).load(url).bitmapTransform(transform).into(view);
	}
}
