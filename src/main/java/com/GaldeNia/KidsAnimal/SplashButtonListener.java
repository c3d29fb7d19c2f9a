/*
 * Click handler that asks the splash activity to open the ToyAnimation screen.
 */
package com.GaldeNia.KidsAnimal;

import android.view.View;

class SplashButtonListener implements View.OnClickListener {
	final Splash splash;

	SplashButtonListener(final Splash splash) {
		this.splash = splash;
	}

	@Override
	public void onClick(View view) {
		this.splash.openToyAnimation();
	}
}
