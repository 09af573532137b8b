// Stand-in for Flurry analytics: each call goes to the log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

	/**
	 * Ignores the context and opens no session, unlike real Flurry.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.i("Flurry", "start " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i("Flurry", "end");
	}

	public static void logEvent(String eventId) {
		Log.i("Flurry", "event " + eventId);
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		Log.i("Flurry", "event " + eventId + " " + parameters);
	}
}
