/*
 * Passes data to the Unity object "SocialBox" by calling the given method with the table turned
 * into one JSON string.
 */
package org.obdario.SocialBox;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import java.util.Hashtable;

public class UnityHelper {

	public static void SendMessage(String method, Hashtable<String, Object> data) {
		UnityPlayer.UnitySendMessage("SocialBox", method, new JSONObject(data).toString());
	}
}
