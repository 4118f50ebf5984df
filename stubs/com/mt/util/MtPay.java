/* Stand-in for the pay SDK, which is not rebuilt: it answers unpaid unless a test's own call says otherwise,
 * and asks the player about exiting with a plain dialog. */
package com.mt.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mt.pay.callback.ExitCallback;
import com.mt.pay.callback.PayCallBack;
import com.mt.util.common.LogUtil;

public class MtPay {
	public static final int FAIL = 0;
	public static final int PAID = 1;
	public static final int CANCEL = 2;
	private static int testResult = FAIL;

	/** For tests only: how the next payments end. */
	public static void setTestResult(int result) {
		testResult = result;
	}

	public static void start(Activity activity) {
	}

	public static void pay(Activity activity, String payCode, PayCallBack callBack) {
		LogUtil.i("pay " + payCode);
		if (testResult == PAID) {
			callBack.onSuccess(payCode);
		} else if (testResult == CANCEL) {
			callBack.onCancel(payCode);
		} else {
			callBack.onFail(payCode);
		}
	}

	public static void exitSdk(Activity activity, final ExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}
}
