/*
 * Stand-in for the cn.waps ad SDK, which can't be had here. It keeps one instance, as the app
 * expects of getInstance, and shows no ads: initPopAd and close do no more than that.
 */
package cn.waps;

import android.content.Context;

public class AppConnect {

	private static AppConnect instance;

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void initPopAd(Context context) {
	}

	public void close() {
		instance = null;
	}
}
