/* Stand-in for the pay SDK's payment callback (the SDK is not rebuilt). */
package com.mt.pay.callback;

public interface PayCallBack {
	void onSuccess(String payCodeOrLeft);

	void onFail(String payCodeOrLeft);

	void onCancel(String payCodeOrLeft);
}
