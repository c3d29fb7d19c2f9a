/*
 * Callback that ShakeDetector calls once it sees three quick acceleration jumps.
 */
package com.GaldeNia.KidsAnimal;

public interface ShakeListener {
	
	public void onShake();

}
