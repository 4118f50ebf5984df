/* Stand-in for the analytics SDK's page counter (no registry here serves the SDK): logs each page shown and left. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {
	public static void onResume(Context context) {
		log("onResume", context);
	}

	public static void onPause(Context context) {
		log("onPause", context);
	}

	private static void log(String event, Context context) {
		if (UMConfigure.isDebugLog()) {
			Log.i("MobclickAgent", event + " " + context.getClass().getSimpleName());
		}
	}
}
