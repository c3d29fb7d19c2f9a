/*
 * Handles a track chosen in a spinner. It writes the position and item text into ToyAnimation's
 * static state and reloads the player. Then, depending on autoNext, it either restarts playback or
 * asks the user to press Play.
 */
package com.GaldeNia.KidsAnimal;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

public class TrackSelectionListener implements AdapterView.OnItemSelectedListener {

	Activity activity;
	ArrayAdapter<String> adapter;

	public TrackSelectionListener(Activity activity, ArrayAdapter<String> adapter) {

		this.activity = activity;
		this.adapter = adapter;

	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
	
		ToyAnimation.trackIndex = ToyAnimation.spinnerPosition;
		
		ToyAnimation.spinnerPosition = pos;
		ToyAnimation.selection = parent.getItemAtPosition(pos).toString();
		ToyAnimation.trackIndex = ToyAnimation.spinnerPosition;
	
		ToyAnimation.reloadPlayer();
		
		if (ToyAnimation.autoNext == true) {
			
			ToyAnimation.restartPlayback();
			ToyAnimation.trackLabel.setText(ToyAnimation.selection);
		

		} else if (ToyAnimation.autoNext == false) {
			// With autoNext off, the player is reloaded but not started.
			ToyAnimation.trackLabel.setText("Click Play to start");
		}
		
		// The label is 1-based: picking position 0 shows "Track  No.1".
		ToyAnimation.autoNextLabel.setText("Auto Next   (Track  No."+ (ToyAnimation.trackIndex + 1) + ")");
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Do nothing.
	}
}
