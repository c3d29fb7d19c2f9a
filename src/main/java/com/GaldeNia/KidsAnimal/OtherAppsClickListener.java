/*
 * Handles the "Check Other apps out" button. It opens a Play Store search, dismisses the dialog
 * and logs an analytics event. It then sets "dontshowagain" through the editor from AppRater,
 * which stops both prompts.
 */
package com.GaldeNia.KidsAnimal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;

class OtherAppsClickListener implements View.OnClickListener {
	private final Context context;
	private final Dialog dialog;
	private final SharedPreferences.Editor editor;

	OtherAppsClickListener(Context context, final Dialog dialog,
			SharedPreferences.Editor editor) {

		this.context = context;
		this.dialog = dialog;
		this.editor = editor;
	}

	@Override
	public void onClick(View view) {
		this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("https://play.google.com/store/search?q=sampledev&c=apps")));
		this.dialog.dismiss();

		// The tracker comes from ToyAnimation.instance, not from context, so that activity must
		// exist when this runs; the tracker is also kept in AppRater's static field.
		AppRater.otherAppsTracker = ((KidsAnimalApplication) ToyAnimation.instance
				.getApplication()).getTracker(TrackerType.APP_TRACKER);

		AppRater.otherAppsTracker.send(new HitBuilders.EventBuilder()
				.setCategory(this.context
						.getString(R.string.button_open_otherapps))
				.setAction(this.context
						.getString(R.string.button_open_otherapps))
				.setLabel(this.context
						.getString(R.string.button_open_otherapps))
				.build());// Tracker

		this.editor.putBoolean("dontshowagain", true);

		this.editor.commit();
	}
}
