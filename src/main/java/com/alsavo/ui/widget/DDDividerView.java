/*
 * Divider view that takes its side margins, height and color from list config, scaling sizes with
 * to320.
 */
package com.alsavo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alsavo.commons.config.DDListConfig;
import com.alsavo.ui.utils.DDScreenUtils;

public class DDDividerView extends View {
	public DDDividerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setShadow(DDListConfig.Divider divider, int marginLeft, int marginRight) {
		// Needs MarginLayoutParams already set by the parent layout; the margins come from the
		// arguments, not from divider.
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
		lp.setMargins(DDScreenUtils.to320(marginLeft), 0, DDScreenUtils.to320(marginRight), 0);
		// On a 720-pixel-wide screen a height of 1 gives 1 * 720 / 320 = 2 pixels.
		lp.height = DDScreenUtils.to320(divider.height);
		setLayoutParams(lp);
		setBackgroundColor(divider.color);
	}
}
