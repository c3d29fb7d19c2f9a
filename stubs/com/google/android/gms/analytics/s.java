// Stand-in for Google Analytics' tracker base: a(hit) keeps the hit in memory instead of sending it.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class s {
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	public void a(Map<String, String> hit) {
		hits.add(hit);
	}
}
