/*
 * Runs Weibo OAuth authorization for the Unity side and reports each outcome back through
 * UnityHelper.SendMessage under the name "WeiboAuthorize". Each report is a table carrying an
 * integer "code": 0 on completion, -1 on an exception and -2 on cancel. Authorize hands off to the
 * UI thread, where the runnable builds a WeiboAuth for the current activity and gives it a
 * listener whose callbacks send the reply.
 */
package org.obdario.SocialBox;

import android.app.Activity;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.unity3d.player.UnityPlayer;

import java.util.Hashtable;

public class Weibo {

	public static void Authorize(String appKey, String redirectURL) {
		Activity act = UnityPlayer.currentActivity;
		// runOnUiThread queues the work on the main thread, or runs it at once if the call is
		// already on that thread.
		act.runOnUiThread(new WeiboAuthorizeRunnable(appKey, redirectURL));
	}
	
	private static class WeiboAuthorizeRunnable implements Runnable {
		
		/**
		 * These fields hold Authorize's arguments until run executes later on the UI thread.
		 */
		private String mAppKey;
		private String mRedirectURL;
		
		public WeiboAuthorizeRunnable(String appKey, String redirectURL) {
			mAppKey = appKey;
			mRedirectURL = redirectURL;
		}

		@Override
		public void run() {
			Activity act = UnityPlayer.currentActivity;
			WeiboAuth auth = new WeiboAuth(act, mAppKey, mRedirectURL, null);
			try {
				auth.anthorize(new WeiboAuthorizeListener());
			} catch (Exception ex) {
				ex.printStackTrace();
				Hashtable<String, Object> data = new Hashtable<String, Object>();
				data.put("code", -1);
				data.put("ex", ex.toString());
				UnityHelper.SendMessage("WeiboAuthorize", data);
			}
		}
		
	}
	
	private static class WeiboAuthorizeListener implements WeiboAuthListener {

		@Override
		public void onCancel() {
			Hashtable<String, Object> data = new Hashtable<String, Object>();
			data.put("code", -2);
			UnityHelper.SendMessage("WeiboAuthorize", data);
		}

		@Override
		public void onComplete(Bundle values) {
			Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
			Hashtable<String, Object> data = new Hashtable<String, Object>();
			// The code stays 0 even for an invalid session, so the receiver must check for "token"
			// or "error_code" to tell success from failure.
			data.put("code", 0);
			if (token.isSessionValid()) {
				data.put("expires", token.getExpiresTime());
				data.put("refresh", token.getRefreshToken());
				data.put("token", token.getToken());
				data.put("uid", token.getUid());
			} else {
				// Invalid session: pass back the returned error code
				data.put("error_code", values.getString("code", ""));
			}
			UnityHelper.SendMessage("WeiboAuthorize", data);
		}

		@Override
		public void onWeiboException(WeiboException ex) {
			Hashtable<String, Object> data = new Hashtable<String, Object>();
			data.put("code", -1);
			data.put("ex", ex.toString());
			UnityHelper.SendMessage("WeiboAuthorize", data);
		}
		
	}
}
