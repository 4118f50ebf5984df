/* Stand-in for the analytics SDK's setup (no registry here serves the SDK): init is plain; setLogEnabled turns its log on. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
	public static final int DEVICE_TYPE_PHONE = 1;
	private static boolean logEnabled;

	public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
	}

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static boolean isDebugLog() {
		return logEnabled;
	}
}
