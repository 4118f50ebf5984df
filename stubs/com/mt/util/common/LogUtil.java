/* Stand-in for the pay SDK's logger (the SDK is not rebuilt). */
package com.mt.util.common;

import android.util.Log;

public class LogUtil {
	public static void i(String msg) {
		Log.i("MtPay", msg);
	}
}
