/*
 * Reacts to a detected shake by playing a sound on ToyAnimation's SoundPool, chosen from the
 * current animal index, then running the animal's animation. It reads and writes that activity's
 * fields directly and stores the returned stream id there.
 */
package com.GaldeNia.KidsAnimal;

class ShakeSoundPlayer implements ShakeListener {

	final ToyAnimation animation;

	ShakeSoundPlayer(ToyAnimation animation) {
		this.animation = animation;
	}

	@Override
	public void onShake() {

		// Indexes 0 to 2 map to sound12 to sound14, 3 to 8 map to sound6 to sound11, and 9 to 14
		// map to sound0 to sound5; for example, index 4 plays sound7.
		switch (this.animation.animalIndex) {
		// The play arguments give full volume on both channels, priority 0, no looping and normal
		// rate.
		case 0:
			// soundEnabled turns true once SoundLoadListener reports a finished load; until then
			// no sound plays, but the animation still runs.
			if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound12, 1, 1, 0, 0, 1);
			break;
		case 1:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound13, 1, 1, 0, 0, 1);
			break;
		case 2:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound14, 1, 1, 0, 0, 1);
			break;
		case 3:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound6, 1, 1, 0, 0, 1);
			break;
		case 4:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound7, 1, 1, 0, 0, 1);
			break;
		case 5:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound8, 1, 1, 0, 0, 1);
			break;
		case 6:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound9, 1, 1, 0, 0, 1);
			break;
		case 7:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound10, 1, 1, 0, 0, 1);
			break;
		case 8:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound11, 1, 1, 0, 0, 1);
			break;
		case 9:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound0, 1, 1, 0, 0, 1);
			break;
		case 10:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound1, 1, 1, 0, 0, 1);
			break;
		case 11:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound2, 1, 1, 0, 0, 1);
			break;
		case 12:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound3, 1, 1, 0, 0, 1);
			break;
		case 13:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound4, 1, 1, 0, 0, 1);
			break;
		case 14:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound5, 1, 1, 0, 0, 1);
			break;
		// Any index outside 0 to 14 falls back to sound5, the same sound as index 14.
		default:
			 if (this.animation.soundEnabled)
				this.animation.streamId = this.animation.soundPool.play(this.animation.sound5, 1, 1, 0, 0, 1);
			
			break;
		}

		// Runs on every shake, whether or not a sound was played.
		this.animation.animateAnimal();

	}

}
