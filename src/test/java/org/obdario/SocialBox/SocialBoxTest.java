/*
 * Checks Utility and Weibo against the stubs under Robolectric: Flurry and Unity calls are read
 * back from the shadow log, and started activities and network state are read through Robolectric
 * shadows.
 */
package org.obdario.SocialBox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.exception.WeiboException;
import com.unity3d.player.UnityPlayerActivity;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SocialBoxTest {

	/**
	 * JUnit builds a new instance for each test, so each test gets its own activity, which the
	 * stub's onCreate makes UnityPlayer.currentActivity.
	 */
	private final UnityPlayerActivity act = Robolectric.setupActivity(UnityPlayerActivity.class);

	private static String logs(String tag) {
		// Joins the messages logged under the tag into list text, so a start and an end logged to
		// Flurry read "[start K, end]".
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList().toString();
	}

	@Test
	public void restart() {
		Utility.RestartApplication();
		Intent started = shadowOf(act).getNextStartedActivity();
		assertEquals(act.getClass().getName(), started.getComponent().getClassName());
		// Masking with the flag checks only that CLEAR_TOP is set, so other flags on the intent
		// don't fail the test.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void network() {
		// Robolectric reports a connected active network by default, and clearing that network
		// must turn the result false.
		assertTrue(Utility.DetectNetwork());
		shadowOf(act.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(Utility.DetectNetwork());
	}

	@Test
	public void flurrySession() {
		Utility.FlurryStartSession("K");
		Utility.FlurryEndSession();
		assertEquals("[start K, end]", logs("Flurry"));
	}

	@Test
	public void flurryEvents() {
		Utility.FlurryLogEvent("won");
		// Three values are given for two keys, and the expected log shows the third value dropped.
		Utility.FlurryLogEvent("level", new String[] { "a", "b" }, new String[] { "1", "2", "3" });
		assertEquals("[event won, event level {a=1, b=2}]", logs("Flurry"));
	}

	@Test
	public void deviceInfo() {
		assertTrue(Utility.GetDeviceInfo().startsWith("processor"));
	}

	@Test
	public void acraData() {
		Utility.InitACRAData("p1");
		assertEquals("p1", ACRA.getErrorReporter().getCustomData("name"));
	}

	@Test
	public void weibo() {
		Weibo.Authorize("KEY", "https://example.org");
		Bundle values = new Bundle();
		values.putString("access_token", "T");
		values.putString("expires_in", "60");
		values.putString("uid", "U");
		WeiboAuth.listener.onComplete(values);
		values.clear();
		WeiboAuth.listener.onComplete(values);
		values.putString("code", "21327");
		WeiboAuth.listener.onComplete(values);
		WeiboAuth.listener.onCancel();
		WeiboAuth.listener.onWeiboException(new WeiboException("no"));
		// Strips the shared "SocialBox WeiboAuthorize " prefix from each reply; expires must have
		// 13 digits, as a millisecond clock time such as now plus 60 s does, and cancel and
		// exception must give codes -2 and -1.
		assertTrue(logs("Unity").replace("SocialBox WeiboAuthorize ", "").matches("\\[\\{\"expires\":\\d{13},\"uid\":\"U\",\"token\":\"T\",\"refresh\":\"\",\"code\":0}, "
				+ "\\{\"error_code\":\"\",\"code\":0}, \\{\"error_code\":\"21327\",\"code\":0}, \\{\"code\":-2}, "
				+ "\\{\"ex\":\"com.sina.weibo.sdk.exception.WeiboException: no\",\"code\":-1}]"));
	}
}
