/* Stand-in for the pay SDK's exit callback (the SDK is not rebuilt). */
package com.mt.pay.callback;

public interface ExitCallback {
	void onConfirmExit();

	void onCancelExit();
}
