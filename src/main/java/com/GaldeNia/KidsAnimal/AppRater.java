/*
 * Decides on each call whether to prompt for a rating or for the developer's other apps, using
 * launch counters kept in the "apprater" preferences. maybeShowRateDialog increments the launch
 * count, records the first-launch time, may open one or both dialogs, and commits, handing its
 * editor to each button's listener. The listeners that set "dontshowagain" and commit through that
 * editor stop all later prompts, because that flag is checked before anything else. "Remind me
 * later" only dismisses the dialog.
 */
package com.GaldeNia.KidsAnimal;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;

public class AppRater {

	/**
	 * Set by RateNowClickListener and OtherAppsClickListener when they send their events; nothing
	 * in this class reads them.
	 */
	static Tracker rateTracker;
	static Tracker otherAppsTracker;

	public static void maybeShowRateDialog(Context mContext) {

		// With a threshold of 5, launch 5 shows only the rate dialog, and launch 6 onward shows
		// both dialogs every time until a button sets the flag.
		final int VISITSINCE = 5;
		// Zero days makes the time check pass whenever the clock is not earlier than the stored
		// first launch.
		final int DAYSUNTILPROMPT = 0;

		SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long visit_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", visit_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means no first launch was stored yet, so the current time becomes the reference
		// point.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Wait at least n days before opening
		if (visit_count >= (VISITSINCE + 1)
				&& System.currentTimeMillis() >= date_firstLaunch
						+ (DAYSUNTILPROMPT * 24 * 60 * 60 * 1000)) {

			// Opened before the rate dialog when both conditions hold.
			showOtherAppsDialog(mContext, editor);

		}

		// Wait at least n days before opening
		if (visit_count >= VISITSINCE
				&& System.currentTimeMillis() >= date_firstLaunch
						+ (DAYSUNTILPROMPT * 24 * 60 * 60 * 1000)) {

			showRateDialog(mContext, editor);

		}

		// Commits the counter and first-launch time now; the button listeners commit again later
		// through the same editor.
		editor.commit();
	}

	public static void showRateDialog(Context mContext,
			final SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(mContext);
		dialog.setTitle("Rate Kids Animal Toys");

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(mContext);
		tv.setText("If you enjoy using Kids Animal Toys, please take a moment to rate it. Thanks for your support!");
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button b1 = new Button(mContext);
		b1.setText("Rate Kids Animal Toys");
		b1.setOnClickListener(new RateNowClickListener(mContext, dialog, editor));
		ll.addView(b1);

		Button b2 = new Button(mContext);
		b2.setText("Remind me later");
		b2.setOnClickListener(new RateRemindLaterListener(dialog));
		ll.addView(b2);

		Button b3 = new Button(mContext);
		b3.setText("No");
		b3.setOnClickListener(new RateNoClickListener(editor, dialog));
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}
	
	public static void showOtherAppsDialog(Context mContext,
			final SharedPreferences.Editor editor) {
		final Dialog dialog = new Dialog(mContext);

		dialog.setTitle("Others Apps by Developer ");

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(mContext);
		tv.setText("If you enjoy this app, you may like other apps from the same Developer. Thanks");
		tv.setWidth(300);
		tv.setPadding(5, 0, 5, 12);
		ll.addView(tv);

		Button b1 = new Button(mContext);
		b1.setText("Check Other apps out");
		b1.setOnClickListener(new OtherAppsClickListener(mContext, dialog,
				editor));
		ll.addView(b1);

		Button b2 = new Button(mContext);
		b2.setText("Remind me later");
		b2.setOnClickListener(new OtherAppsRemindLaterListener(dialog));
		ll.addView(b2);

		Button b3 = new Button(mContext);
		b3.setText("NO");
		b3.setOnClickListener(new OtherAppsNoClickListener(editor, dialog));
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}
}
