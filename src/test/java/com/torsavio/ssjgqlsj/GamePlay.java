package com.torsavio.ssjgqlsj;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Example, not a test: plays the game's side (Unity's scripts are not in this repo) for the README's start.
 * Each call of -Dcalls is a public method of the activity called by name, as AndroidJavaObject.Call does;
 * confirm and cancel press that button of the SDK's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePlay {

	@Test
	public void play() throws Exception {
		UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
		// the activity's own ready timer runs 10 seconds: a held-back message arrives before the player answers the exit
		long ready = System.currentTimeMillis() + 10500;
		// Calls are split on ';' and words on spaces; with no property the single empty call is
		// skipped.
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] words = call.trim().split(" +");
			if (words[0].equals("confirm") || words[0].equals("cancel")) {
				// The button is pressed only after the ready time, so a held-back message has
				// already gone out.
				Thread.sleep(Math.max(0, ready - System.currentTimeMillis()));
				ShadowAlertDialog.getLatestAlertDialog().getButton(words[0].equals("confirm")
						? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
			} else if (!words[0].isEmpty()) {
				Object[] args = new Object[words.length - 1];
				for (int i = 0; i < args.length; i++) {
					String word = words[i + 1];
					// Whole decimal words become Integer so they fit int parameters; a number
					// beyond int range throws here.
					args[i] = word.matches("-?\\d+") ? (Object) Integer.valueOf(word) : word;
				}
				for (Method method : UnityPlayerActivity.class.getMethods()) {
					// Every public method with this name and argument count is invoked; a wrong
					// argument type makes invoke throw.
					if (method.getName().equals(words[0]) && method.getParameterCount() == args.length) {
						method.invoke(activity, args);
					}
				}
			}
			// Runs queued main-thread work so each call's callbacks and dialogs exist before the
			// next call.
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Waits out the ready time even when no dialog was pressed.
		Thread.sleep(Math.max(0, ready - System.currentTimeMillis()));
	}
}
