/*
 * Static helpers that the Unity side calls, most of them acting through
 * UnityPlayer.currentActivity: relaunching the app, checking for a usable network, starting,
 * ending and logging Flurry analytics sessions and events, reading /proc/cpuinfo as text, and
 * passing a name on to the application class. The class keeps no state of its own, and each method
 * that needs the activity reads it again at call time.
 */
package org.obdario.SocialBox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;
import com.xincgames.tiantian.EmpireForceTopApplication;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class Utility {

	public static void RestartApplication() {
		Activity act = UnityPlayer.currentActivity;
		PackageManager pm = act.getBaseContext().getPackageManager();
		Intent launchIntent = pm.getLaunchIntentForPackage(act.getBaseContext().getPackageName());
		// CLEAR_TOP makes the launch activity, if it is already in the task, come forward with the
		// activities above it removed, rather than stacking a second copy.
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		act.startActivity(launchIntent);
	}
	
	public static boolean DetectNetwork() {
		Activity act = UnityPlayer.currentActivity;
		ConnectivityManager manager = (ConnectivityManager) act.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			NetworkInfo activeInfo = manager.getActiveNetworkInfo();
			// Returns true only when an active network exists and reports itself available; no
			// active network gives false.
			return activeInfo != null && activeInfo.isAvailable();
		}
		return false;
	}
	
	public static void FlurryStartSession(String apiKey) {
		Activity act = UnityPlayer.currentActivity;
		FlurryAgent.onStartSession(act, apiKey);
	}
	
	public static void FlurryEndSession() {
		Activity act = UnityPlayer.currentActivity;
		FlurryAgent.onEndSession(act);
	}
	
	public static void FlurryLogEvent(String eventId) {
		FlurryAgent.logEvent(eventId);
	}
	
	public static void FlurryLogEvent(String eventId, String[] keys, String[] values) {
		Map<String, String> params = new HashMap<String, String>();
		// The keys and values arrays are parallel, so values needs at least keys.length entries. A
		// repeated key keeps its last value: keys {"a","a"} with values {"1","2"} logs a=2.
		for (int i = 0; i != keys.length; ++i) {
			params.put(keys[i], values[i]);
		}
		FlurryAgent.logEvent(eventId, params);
	}
	
	public static String GetDeviceInfo() {
		try {
			StringBuffer deviceInfo =new StringBuffer();
			InputStream is=new FileInputStream("/proc/cpuinfo");
			InputStreamReader ir=new InputStreamReader(is);
			BufferedReader br=new BufferedReader(ir);
			int ch;
			// Reads one character at a time until read returns -1 at the end of the stream.
			while((ch = br.read()) != -1){
				deviceInfo.append((char)ch);
			}
			br.close();
			return deviceInfo.toString();
		}catch (Exception e) {
			// On any failure the exception text is returned in place of the device info, so the
			// caller gets a string either way.
			return e.toString();
		}
	}
	
	public static void InitACRAData(String name) {
		EmpireForceTopApplication.InitACRAData(name);
	}
}
