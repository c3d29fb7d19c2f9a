package com.GaldeNia.KidsAnimal;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * This subclass of Application is used to access the analytics trackers.
 */
public class KidsAnimalApplication extends Application
{
public static int spinnerPosition = 0;
/**
 * Caches one tracker per TrackerType so repeated calls return the same instance.
 */
HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

/**
 * Gets the tracker of the given type, creating it on first use.
 * 
 * @return tracker instance for this app
 */
synchronized Tracker getTracker(TrackerType trackerId)
	{
	// The method is synchronized, so two threads cannot both miss here and create two trackers for
	// one type.
	if (!trackers.containsKey(trackerId))
		{
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		// APP_TRACKER is built from a literal id; the other two types are built from resource ids.
		Tracker t = trackerId == TrackerType.APP_TRACKER ? analytics.newTracker("UA-XXXXXXXX-X") // Replace with actual tracker id
									: trackerId == TrackerType.GLOBAL_TRACKER ? analytics.newTracker(2131034113)
									: analytics.newTracker(2131034112);
		trackers.put(trackerId, t);
		}
	return trackers.get(trackerId);
	}
}
