/*
 * Only dismisses the dialog; the counters are unchanged, so it shows again on the next launch that
 * qualifies.
 */
package com.GaldeNia.KidsAnimal;

import android.app.Dialog;
import android.view.View;

class OtherAppsRemindLaterListener implements View.OnClickListener {

	private final Dialog dialog;

	OtherAppsRemindLaterListener(final Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
