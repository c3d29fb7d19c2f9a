/*
 * Wraps a MediaPlayer that plays one asset and is prepared as soon as it is built. stop clears the
 * prepared flag so the next play prepares again. When a track ends, the completion callback has
 * ToyAnimation step to the next track, reload, restart playback and show the new name.
 */
package com.GaldeNia.KidsAnimal;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class MusicPlayer implements MediaPlayer.OnCompletionListener {
	/**
	 * Tracks whether player can start without another prepare; play and stop guard it with this
	 * object's lock.
	 */
	boolean prepared = false;
	String nextLabel = "next";
	MediaPlayer player = new MediaPlayer();

	public MusicPlayer(AssetFileDescriptor afd) {

		try {
			player.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			player.prepare();
			prepared = true;
			player.setOnCompletionListener(this);

		} catch (Exception e) {
			// Any setup or prepare failure becomes an unchecked exception, so the caller gets no
			// MusicPlayer.
			throw new RuntimeException("Couldn't load music, uh oh!");
		}
	}

	public void play() {

		if (player.isPlaying())
			return;

		try {
			// a stopped player has to be prepared again before it can start
			synchronized (this) {

				if (!prepared) {
					player.prepare();
					prepared = true;
				}
				player.start();
			
			}

		} 
		catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}

	public void setLooping(boolean looping) {
		player.setLooping(looping);
	}

	public void stop() {
		player.stop();

		
		synchronized (this) {
			
			prepared = false;
		
		}

	}

	public void pause() {
		player.pause();
	}

	public void release() {
		if (player.isPlaying())
			stop();
		player.release();
	}

	@Override
	public void onCompletion(MediaPlayer mPlayer) {

		
		
		synchronized (this) {
			
			ToyAnimation.changeTrack(1);
	        ToyAnimation.reloadPlayer();
	        ToyAnimation.restartPlayback();
	        ToyAnimation.trackLabel.setText(ToyAnimation.songs.get(ToyAnimation.trackIndex));
		
		}

	}

}
