/*
 * Base for list-item components: keeps the context and list config, view fields that
 * Injection.init2 fills by name, and the current data, which the getters cast to DDContent.
 * initView needs indexpic_layout injected and inside a parent; initCornerViews sizes and centers
 * the optional corner view.
 */
package com.alsavo.ui.container;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alsavo.commons.bean.DDContent;
import com.alsavo.commons.bean.DDImage;
import com.alsavo.commons.config.DDListConfig;
import com.alsavo.commons.config.DDModule;
import com.alsavo.ui.utils.DDScreenUtils;
import com.alsavo.ui.utils.InjectByName;
import com.alsavo.ui.widget.DDDividerView;

public abstract class DDComponentBase {
	protected Context mContext;
	protected DDListConfig mListConfig;
	protected View holder;
	@InjectByName
	protected View item_root, indexpic_layout, corner_layout;
	@InjectByName
	protected DDDividerView item_divider;
	protected Object data;

	public DDComponentBase(Context context, DDModule module, DDListConfig listConfig) {
		mContext = context;
		mListConfig = listConfig;
	}

	// Item side paddings go on the row of picture and title.
	protected void initView() {
		((View) indexpic_layout.getParent()).setPadding(DDScreenUtils.to320(mListConfig.itemPaddingLeft), 0,
			DDScreenUtils.to320(mListConfig.itemPaddingRight), 0);
	}

	/**
	 * Centers horizontally inside the item: with itemWidth 676 and width 654, leftMargin is (676 -
	 * 654) / 2 = 11.
	 */
	protected void initCornerViews(int width, int height, int itemWidth, int top) {
		// Layouts without a corner view leave this field null, so nothing is sized.
		if (corner_layout == null) {
			return;
		}
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) corner_layout.getLayoutParams();
		lp.width = width;
		lp.height = height;
		lp.leftMargin = (itemWidth - width) / 2;
		lp.topMargin = top;
		corner_layout.setLayoutParams(lp);
	}

	public void setData(int position, Object data) {
		this.data = data;
	}

	/**
	 * Throws ClassCastException when data is not a DDContent, and NullPointerException before
	 * setData has run.
	 */
	protected String getTitle() {
		return ((DDContent) data).title;
	}

	protected DDImage getCover() {
		return ((DDContent) data).cover;
	}

	public boolean IsNeedOnclick() {
		return true;
	}

	public View getView() {
		return holder;
	}
}
