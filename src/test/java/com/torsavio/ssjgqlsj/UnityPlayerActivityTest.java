package com.torsavio.ssjgqlsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.mt.util.ControlCenter;
import com.mt.util.MtPay;
import com.unity3d.player.UnityPlayer;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
	/**
	 * The exact line the game should get once the user info is released; the tests compare whole
	 * log lines against it.
	 */
	private static final String USER_INFO = "SdkControl.OnUserInfo(~1.0~1001~guid11~0)";
	private ActivityController<UnityPlayerActivity> controller;
	private UnityPlayerActivity activity;

	@Before
	public void setUp() {
		// setup() runs create, start and resume, so the handler and the player view exist before
		// any test runs.
		controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		activity = controller.get();
	}

	/** The messages logged under tag: under "Unity", what reached the game. */
	private static List<String> sent(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static void idle() {
		// Runs every message already queued on the main looper, so callbacks that the activity
		// posts have landed before an assertion reads the log.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void markReady() {
		// Message 0 is what the activity's own ready timer is expected to deliver.
		activity.mHandler.sendEmptyMessage(0);
		idle();
	}

	@Test
	public void startCreatesTheAppShowsTheUnityPlayerAndMarksReadyAfterTenSeconds() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		assertFalse(activity.isMySdkOK);
		// A real sleep: the ten-second timer plus half a second of slack.
		Thread.sleep(10500);
		assertTrue(activity.isMySdkOK);
	}

	@Test
	public void userInfoIsHeldBackUntilReadyAndSentOnce() {
		activity.getUID("SdkControl", "OnUserInfo");
		assertTrue(sent("Unity").isEmpty());
		markReady();
		// The second ready message checks that held-back user info is not sent twice.
		markReady();
		assertEquals(List.of(USER_INFO), sent("Unity"));
	}

	@Test
	public void userInfoIsSentAtOnceWhenReadyCameFirst() {
		markReady();
		assertTrue(sent("Unity").isEmpty());
		activity.getUID("SdkControl", "OnUserInfo");
		activity.getUID("SdkControl", "OnUserInfo");
		assertEquals(List.of(USER_INFO), sent("Unity"));
	}

	@Test
	public void billingAnswersPaidUnpaidAndCancelled() {
		MtPay.setTestResult(MtPay.PAID);
		activity.doBilling_YD(2, "OnPaid");
		idle();
		MtPay.setTestResult(MtPay.CANCEL);
		activity.doBilling_DX(3, "OnPaid");
		idle();
		MtPay.setTestResult(MtPay.FAIL);
		activity.doBillingPublicSDK(1, "OnPaid");
		idle();
		assertEquals(List.of("SdkControl.OnPaid(2)", "SdkControl.cancelCallBack(OnPaid)",
				"SdkControl.failCallBack(OnPaid)"), sent("Unity"));
		assertEquals(List.of("开始计费", "pay 3", "开始计费", "pay 4", "开始计费", "pay 2"), sent("MtPay"));
	}

	@Test
	public void restoredOrdersComeBackByIndex() {
		ControlCenter.addPaidOrder("36000金币");
		ControlCenter.addPaidOrder("unknown");
		activity.InitSDK();
		activity.InitSDK();
		assertEquals(List.of("SdkControl.OnBillingPublic(2)", "SdkControl.OnBillingPublic(-1)"), sent("Unity"));
	}

	@Test
	public void exitAsksThePlayer() {
		SecurityManager previous = System.getSecurityManager();
		// Turns System.exit into a SecurityException that carries the status, so confirming can be
		// observed without ending the JVM. The empty checkPermission still lets the manager be
		// replaced later.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			activity.exit();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle();
			activity.exit();
			try {
				ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				idle();
				fail("confirm did not exit");
			} catch (SecurityException e) {
				assertEquals("exit 0", e.getMessage());
			}
		} finally {
			// Puts the previous manager back so that later tests can exit or set permissions as
			// before.
			System.setSecurityManager(previous);
		}
	}

	@Test
	public void lifecycleAndInputReachTheSdksAndThePlayer() {
		controller.pause().resume();
		assertEquals(List.of("onResume UnityPlayerActivity", "onPause UnityPlayerActivity",
				"onResume UnityPlayerActivity"), sent("MobclickAgent"));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		long now = SystemClock.uptimeMillis();
		assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
		controller.pause().stop().destroy();
	}
}
