/*
 * Runs the Utility and Weibo calls once in a row, the way a Unity game would, and prints the
 * results and stub logs instead of asserting.
 */
package org.obdario.SocialBox;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.unity3d.player.UnityPlayerActivity;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Does Unity's part, calling each job.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() {
		// Sends Robolectric's captured log to standard output, so the stubs' Flurry and Unity
		// lines print.
		ShadowLog.stream = System.out;
		// Created first, so the stub's onCreate sets UnityPlayer.currentActivity before any call.
		UnityPlayerActivity act = Robolectric.setupActivity(UnityPlayerActivity.class);
		Utility.FlurryStartSession("KEY");
		Utility.FlurryLogEvent("start");
		Utility.FlurryLogEvent("level", new String[] { "n" }, new String[] { "1" });
		Utility.FlurryEndSession();
		Utility.InitACRAData("player1");
		System.out.println(Utility.DetectNetwork() + " " + ACRA.getErrorReporter().getCustomData("name"));
		System.out.println(Utility.GetDeviceInfo());
		Weibo.Authorize("APP_KEY", "https://example.org");
		Bundle answer = new Bundle();
		answer.putString("access_token", "token");
		answer.putString("expires_in", "3600");
		// The answer has no uid, so the stub token's uid reads as empty.
		WeiboAuth.listener.onComplete(answer);
		Utility.RestartApplication();
		System.out.println(shadowOf(act).getNextStartedActivity());
	}
}
