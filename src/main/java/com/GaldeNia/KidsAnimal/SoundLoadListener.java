/*
 * Sets ToyAnimation's soundEnabled on the first load callback, whatever the sample id or status,
 * so one finished load enables all shake sounds.
 */
package com.GaldeNia.KidsAnimal;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final ToyAnimation animation;

	SoundLoadListener(ToyAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		this.animation.soundEnabled = true;
	}
}
