/*
 * Mutable list-item settings with nested divider, title and picture groups, each created at
 * construction so they start non-null; sizes read in the shown code are 320-wide design units
 * passed through DDScreenUtils.to320.
 */
package com.alsavo.commons.config;

public class DDListConfig {
	public int style, marginLeft, marginTop, marginRight, marginBottom, itemPaddingLeft, itemPaddingRight;
	public Divider divider = new Divider();
	public Title title = new Title();
	public IndexPic indexPic = new IndexPic();

	public static class Divider {
		public int marginLeft, marginRight, height, color;
	}

	public static class Title {
		public int size, color;
	}

	public static class IndexPic {
		public float whScale;
		public int leftTopRadius;
	}
}
