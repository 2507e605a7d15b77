/*
 * Application that records itself and the screen width in pixels at start, so DDScreenUtils can
 * scale and getView can inflate layouts without a caller's context.
 */
package com.alsavo.ui.context;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.alsavo.ui.utils.DDScreenUtils;

public class DDUIApplication extends Application {
	private static DDUIApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		DDScreenUtils.WIDTH = getResources().getDisplayMetrics().widthPixels;
	}

	public static View getView(int layoutId) {
		return LayoutInflater.from(instance).inflate(layoutId, null);
	}
}
