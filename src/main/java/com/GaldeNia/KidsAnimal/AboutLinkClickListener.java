/*
 * Opens the clicked TextView's text as an address through the ToyAnimation activity, then
 * dismisses the dialog it was given.
 */
package com.GaldeNia.KidsAnimal;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * Opens the link that the About dialog shows, then closes the dialog.
 */
class AboutLinkClickListener implements View.OnClickListener {
	final ToyAnimation animation;
	private final Dialog dialog;

	AboutLinkClickListener(final ToyAnimation animation, final Dialog dialog) {
		this.animation = animation;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The view must be a TextView; if the cast or the start throws, dismiss is never reached
		// and the dialog stays open.
		this.animation.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse(((TextView) view).getText().toString())));
		this.dialog.dismiss();
	}
}
