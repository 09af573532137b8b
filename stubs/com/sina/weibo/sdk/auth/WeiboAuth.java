// Stand-in for Weibo's sign-in: "listener" waits for the Weibo page's answer.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {

	public static WeiboAuthListener listener;

	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
	}

	public void anthorize(WeiboAuthListener listener) {
		WeiboAuth.listener = listener;
	}
}
