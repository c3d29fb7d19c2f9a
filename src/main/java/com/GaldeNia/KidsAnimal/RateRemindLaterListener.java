/*
 * Just dismisses the rate dialog; AppRater offers it again on the next launch that meets its
 * thresholds.
 */
package com.GaldeNia.KidsAnimal;

import android.app.Dialog;
import android.view.View;

class RateRemindLaterListener implements View.OnClickListener {
	private final Dialog dialog;

	RateRemindLaterListener(final Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
