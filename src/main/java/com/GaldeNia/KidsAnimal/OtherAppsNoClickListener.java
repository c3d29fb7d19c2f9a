/*
 * Handles "NO" on the other-apps dialog: it sets "dontshowagain", which also ends the rate prompt,
 * and dismisses the dialog.
 */
package com.GaldeNia.KidsAnimal;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class OtherAppsNoClickListener implements View.OnClickListener {
	private final SharedPreferences.Editor editor;
	private final Dialog dialog;

	OtherAppsNoClickListener(SharedPreferences.Editor editor,
			final Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {

		// With a null editor the dialog still closes but nothing is saved.
		if (this.editor != null) {
			this.editor.putBoolean("dontshowagain", true);
			this.editor.commit();
		}

		this.dialog.dismiss();
	}
}
