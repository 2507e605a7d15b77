/*
 * Keeps a reference to the activity itself, set in onCreate, in a protected field that subclasses
 * can read.
 */
package com.alsavo.app.base;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {
	protected Activity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
	}
}
