/*
 * Sends billing results to the Unity object named by UnityPlayerActivity.objName, passing the
 * billing index as the message argument.
 */
package com.galvovel.sdk;

import android.app.Activity;

import com.torsavio.ssjgqlsj.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

public class SDK_Base {
	protected Activity activity;

	/**
	 * Unlike fail and cancel, the Unity method to call is supplied by the caller.
	 */
	public void success(String BillingIndex, String runtimeScript) {
		UnityPlayer.UnitySendMessage(UnityPlayerActivity.objName,
				runtimeScript, BillingIndex);
	}

	public void fail(String BillingIndex) {
		UnityPlayer.UnitySendMessage(UnityPlayerActivity.objName,
				"failCallBack", BillingIndex);
	}

	public void cancel(String BillingIndex) {
		UnityPlayer.UnitySendMessage(UnityPlayerActivity.objName,
				"cancelCallBack", BillingIndex);
	}

	public  void exit() {
		System.exit(0);
	}
}
