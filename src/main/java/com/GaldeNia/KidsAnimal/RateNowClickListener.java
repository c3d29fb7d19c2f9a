/*
 * Handles the rate button. It opens this app's store listing through a market URI, dismisses the
 * dialog and logs an analytics event. It then sets "dontshowagain" so neither AppRater dialog
 * appears again.
 */
package com.GaldeNia.KidsAnimal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

class RateNowClickListener implements View.OnClickListener {
	private final Context context;
	private final Dialog dialog;
	private final SharedPreferences.Editor editor;

	RateNowClickListener(Context context, final Dialog dialog,
			final SharedPreferences.Editor editor) {
		this.context = context;
		this.dialog = dialog;
		this.editor = editor;
	}

	@Override
	public void onClick(View view) {

		this.context
				.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.GaldeNia.KidsAnimal")));

		this.dialog.dismiss();

		// Fetched through ToyAnimation.instance rather than context, so that activity must exist
		// here; the tracker is also stored in AppRater's static field.
		AppRater.rateTracker = ((KidsAnimalApplication) ToyAnimation.instance
				.getApplication()).getTracker(TrackerType.APP_TRACKER);

		AppRater.rateTracker.send(new HitBuilders.EventBuilder()
				.setCategory(this.context
						.getString(R.string.button_open_rate_market))
				.setAction(this.context
						.getString(R.string.button_open_rate_market))
				.setLabel(this.context
						.getString(R.string.button_open_rate_market))
				.build());// Tracker

		this.editor.putBoolean("dontshowagain", true);

		this.editor.commit();
	}
}
