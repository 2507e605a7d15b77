package com.alsavo.ui.utils;

public class DDScreenUtils {
	public static int WIDTH;

	// A size for a 320-wide design, in pixels.
	public static int to320(int size) {
		return size * WIDTH / 320;
	}
}
