/*
 * Click handler for a promotion dialog on the splash screen. It logs an analytics event through
 * the application's app tracker, using the same string resource as category, action and label. It
 * then opens the Play Store page of another app with a referrer tag and closes the dialog.
 */
package com.GaldeNia.KidsAnimal;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

class BabyToysPromoListener implements View.OnClickListener {
	final Splash splash;
	private final Dialog dialog;

	BabyToysPromoListener(final Splash splash, final Dialog dialog) {
		this.splash = splash;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		((KidsAnimalApplication) this.splash.getApplication())
				.getTracker(
						TrackerType.APP_TRACKER)
				.send(new HitBuilders.EventBuilder()
						.setCategory(this.splash.getString(R.string.button_download_babytoys))
						.setAction(this.splash.getString(R.string.button_download_babytoys))
						.setLabel(this.splash
								.getString(R.string.button_download_babytoys))
						.build());// Tracker

		this.splash
				.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id=com.GaldeNia.BabyToys&referrer=utm_source%3DkidsAnimal")));
		this.dialog.dismiss();
	}
}
