/*
 * Plain holder of a title and a cover image, which DDComponentBase reads by casting its data.
 */
package com.alsavo.commons.bean;

public class DDContent {
	public String title;
	public DDImage cover;
}
