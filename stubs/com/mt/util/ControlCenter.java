/* Stand-in for the pay SDK's control center, which is not rebuilt: the lifecycle hooks are plain, and
 * getOrderDetail hands back each paid order not yet delivered; there are none unless a test's own call adds one. */
package com.mt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mt.pay.callback.PayCallBack;

import java.util.ArrayList;
import java.util.List;

public class ControlCenter {
	private static final List<String> undelivered = new ArrayList<String>();

	/** For tests only: a paid order not yet delivered, by its product name. */
	public static void addPaidOrder(String payName) {
		undelivered.add(payName);
	}

	public static void getOrderDetail(Activity activity, int type, PayCallBack callBack) {
		while (!undelivered.isEmpty()) {
			callBack.onSuccess(undelivered.remove(0));
		}
	}

	public static void initDex(Context context) {
	}

	public static void init(Context context) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onRestart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onNewIntent(Activity activity, Intent intent) {
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
	}
}
