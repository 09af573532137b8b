// Stand-in for the Weibo SDK's access token.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {

	private Bundle mValues;
	private long mExpiresTime;

	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken token = new Oauth2AccessToken();
		// Reads later bundle changes live, while the Weibo SDK copies the values into fields.
		token.mValues = values;
		token.mExpiresTime = System.currentTimeMillis() + Long.parseLong(values.getString("expires_in", "0")) * 1000;
		return token;
	}

	public boolean isSessionValid() {
		return !getToken().isEmpty() && System.currentTimeMillis() < mExpiresTime;
	}

	public String getToken() {
		return mValues.getString("access_token", "");
	}

	public String getRefreshToken() {
		return mValues.getString("refresh_token", "");
	}

	public String getUid() {
		return mValues.getString("uid", "");
	}

	public long getExpiresTime() {
		return mExpiresTime;
	}
}
