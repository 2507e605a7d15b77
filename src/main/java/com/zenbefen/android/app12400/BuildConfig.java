package com.zenbefen.android.app12400;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean(null);
}
