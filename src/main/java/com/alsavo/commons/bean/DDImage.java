/*
 * Holds an image URL and builds a sized variant by appending width and height query parameters.
 */
package com.alsavo.commons.bean;

public class DDImage {
	public String url;

	public String getImageUrl(int width, int height) {
		return url + "?width=" + width + "&height=" + height;
	}
}
