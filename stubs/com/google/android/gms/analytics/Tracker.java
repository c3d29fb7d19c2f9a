// Stand-in for Google Analytics' tracker: each hit sent is kept, with the screen name set last.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker extends s {
	String screenName;

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Map<String, String> withScreen = new HashMap<String, String>(hit);
		withScreen.put("screen", screenName);
		a(withScreen);
	}
}
