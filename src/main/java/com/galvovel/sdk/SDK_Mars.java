/*
 * Starts an MtPay purchase on the UI thread for an item index and reports its success, failure or
 * cancel to Unity through the SDK_Base helpers; the constructor must run first, as it starts
 * MtPay.
 */
package com.galvovel.sdk;

import android.app.Activity;

import com.mt.pay.callback.ExitCallback;
import com.mt.pay.callback.PayCallBack;
import com.mt.util.MtPay;
import com.mt.util.common.LogUtil;

public class SDK_Mars extends SDK_Base {
	Activity activity;
	String[] payCode = { "1", "2", "3", "4","5","6","7","8","9","10","11","12" };
	String[] payName = { "6000金币", "11000金币", "36000金币", "100000金币", "600钻", "1100钻", "3600钻", "10000钻","新手礼包","道具礼包","李华礼包","韩梅梅礼包" };
	private int payIndex;

	public SDK_Mars(Activity _activity) {
		activity = _activity;
		MtPay.start(activity);
	}

	public int getInNameToIndex(String str) {
		for (int i = 0; i < payName.length; i++) {
			if (payName[i].equals(str))
				return i;
		}
		// Returns -1 when no item name matches, so callers then send "-1" to Unity.
		return -1;
	}

	public void doBilling_NoSDK(int _payIndex, String _callBack, int _moniOpen) {
		payIndex = _payIndex;
		callBack = _callBack;
		LogUtil.i("开始计费");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MtPay.pay(activity, payCode[payIndex], new PayCallBack() {
					@Override
					public void onSuccess(String result) {
						// The index is sent as text, e.g. payIndex 4 sends "4" to the Unity method
						// named by callBack.
						success(payIndex + "", callBack);
					}
					@Override
					public void onFail(String result) {
						fail(callBack);
					}
					@Override
					public void onCancel(String result) {
						cancel(callBack);
					}
				});
			}
		});
	}

	@Override
	public void exit (){
		System.out.println("退出1");
		// The process exits only when the user confirms; cancelling leaves the app running.
		MtPay.exitSdk(activity,  new ExitCallback() {
			@Override
			public void onConfirmExit() {
				System.out.println("退出2");
				System.exit(0);
			}
			@Override
			public void onCancelExit() {			}
		});
	}

	private String callBack ;
}
