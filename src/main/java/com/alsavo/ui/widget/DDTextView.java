/*
 * TextView that takes size and color from the list title config and can hide itself when empty.
 */
package com.alsavo.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.alsavo.commons.config.DDListConfig;
import com.alsavo.ui.utils.DDScreenUtils;

public class DDTextView extends TextView {
	public DDTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(DDListConfig.Title title) {
		// to320 already yields pixels, so the unit is PX: size 16 on a 720-pixel screen gives 16 *
		// 720 / 320 = 36.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, DDScreenUtils.to320(title.size));
		setTextColor(title.color);
	}

	public void setValue(String value, boolean hideEmpty) {
		setText(value);
		// Null or "" becomes GONE only when hideEmpty is true.
		setVisibility(hideEmpty && TextUtils.isEmpty(value) ? GONE : VISIBLE);
	}
}
