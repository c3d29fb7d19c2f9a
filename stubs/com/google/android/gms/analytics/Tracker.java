// Stand-in for Google Analytics' tracker: each hit sent is kept in memory, with the screen name set
// last, and nothing is sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	/**
	 * A public list the real Tracker lacks; tests read hits here.
	 */
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	String screenName;

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Map<String, String> withScreen = new HashMap<String, String>(hit);
		withScreen.put("screen", screenName);
		hits.add(withScreen);
	}
}
