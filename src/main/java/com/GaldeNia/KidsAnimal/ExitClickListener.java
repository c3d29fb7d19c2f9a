/*
 * Click handler for the splash screen's exit dialog. It logs an analytics event named by one
 * string resource and closes the ToyAnimation activity if its created flag is 1. Then it finishes
 * the splash activity and dismisses the dialog.
 */
package com.GaldeNia.KidsAnimal;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

class ExitClickListener implements View.OnClickListener {
	final Splash splash;
	private final Dialog dialog;

	ExitClickListener(final Splash splash, final Dialog dialog) {
		this.splash = splash;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		((KidsAnimalApplication) this.splash.getApplication()).getTracker(
				TrackerType.APP_TRACKER)
				.send(new HitBuilders.EventBuilder()
						.setCategory(this.splash
								.getString(R.string.button_exit_app))
						.setAction(this.splash
								.getString(R.string.button_exit_app))
						.setLabel(this.splash.getString(R.string.button_exit_app))
						.build());// Tracker

		// let close ToyAnimation too
		if (ToyAnimation.created == 1)
			ToyAnimation.instance.finish();

		this.splash.finish();
		this.dialog.dismiss();
	}
}
