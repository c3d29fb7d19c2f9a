/*
 * Exercises the toy screen as reached from a real launch: setup opens Splash, taps Start and keeps
 * the controller so tests can recreate, pause or stop the activity. Animals are picked through
 * imageButton ids and checked by the drawable resource the image was made from. Sounds, sensor
 * readings and song ends are supplied by the test through Robolectric shadows, since nothing is
 * loaded or played for real. Songs, the track index and the player are static on ToyAnimation and
 * are read there directly.
 */
package com.GaldeNia.KidsAnimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

/** The toy screen's jobs, each from the app's start: Splash, then Start. */
@RunWith(RobolectricTestRunner.class)
public class ToyScreenTest {
	/**
	 * NAMES, IMAGES and SOUNDS share one index, 0 to 15, in the order of imageButton1 to
	 * imageButton16.
	 */
	static final String[] NAMES = { "Santa Bear", "Reindeer", "Fox", "Monkey", "Cat", "Hippo",
			"Moose", "Lion", "B.Panda", "Horse", "Pig", "Dog", "Rabbit", "Elephant", "Duck", "Octopus" };
	static final int[] IMAGES = { R.drawable.santa_bear, R.drawable.reindeer, R.drawable.fox,
			R.drawable.monkey, R.drawable.cat, R.drawable.hippo, R.drawable.moose, R.drawable.lion,
			R.drawable.panda, R.drawable.horse, R.drawable.pig, R.drawable.dog, R.drawable.rabbit,
			R.drawable.elephant, R.drawable.duck, R.drawable.octopus };
	// Each animal's own sound; the octopus shares the duck's.
	static final int[] SOUNDS = { R.raw.santa_bear, R.raw.reindeer, R.raw.fox, R.raw.monkey,
			R.raw.cat, R.raw.hippo, R.raw.moose, R.raw.lion, R.raw.panda, R.raw.horse, R.raw.pig,
			R.raw.dog, R.raw.rabbit, R.raw.elephant, R.raw.duck, R.raw.duck };

	/**
	 * Kept so tests can drive the lifecycle; toy is replaced when the activity is rebuilt.
	 */
	ActivityController<ToyAnimation> controller;
	ToyAnimation toy;

	@Before
	@SuppressWarnings("unchecked")
	public void openToyScreen() throws Exception {
		// tapStart returns a wildcard controller, hence the unchecked cast.
		controller = (ActivityController<ToyAnimation>) StartExample.tapStart(StartExample.launchApp().get());
		toy = controller.get();
	}

	@Test
	public void opensWithSongsSoundsShakeAndScreenView() {
		Spinner spinner = (Spinner) toy.findViewById(R.id.spinner);
		assertEquals(3, spinner.getCount());
		assertEquals(Arrays.asList("frere.mid", "scale.mid", "twinkle.mid"), ToyAnimation.songs);
		loadSounds(); // fails for a sound that was never loaded
		assertTrue(toy.soundEnabled);
		assertTrue(sensors().getListeners().stream().anyMatch(l -> l instanceof ShakeDetector));
		// The stub tracker adds the screen name last set to every hit, so the first hit shows the
		// class's full name.
		Map<String, String> hit = ((KidsAnimalApplication) toy.getApplication())
				.getTracker(TrackerType.APP_TRACKER).hits.get(0);
		assertEquals("screenview", hit.get("type"));
		assertEquals("com.GaldeNia.KidsAnimal.ToyAnimation", hit.get("screen"));
	}

	@Test
	public void pickingAnAnimalShowsItAndSurvivesRecreation() {
		for (int i = 0; i < 16; i++) {
			pick(i);
			assertEquals(IMAGES[i], shownImage());
			assertEquals(NAMES[i], label(R.id.animallabel));
		}
		pick(4);
		// recreate destroys and rebuilds the activity; the cat, index 4, must still show.
		toy = controller.recreate().get();
		assertEquals(R.drawable.cat, shownImage());
	}

	@Test
	public void tappingTheAnimalPlaysItsSoundOnceLoaded() {
		tap(R.id.animalImage);
		// Before any load is reported, a tap plays nothing.
		assertFalse(soundPool().wasResourcePlayed(SOUNDS[0]));

		loadSounds();
		View animal = toy.findViewById(R.id.animalImage);
		for (int i = 0; i < 16; i++) {
			pick(i);
			// Clearing first makes each round see only this tap's sound and a newly started
			// animation.
			soundPool().clearPlayed();
			animal.clearAnimation();
			animal.performClick();
			assertTrue(NAMES[i], soundPool().wasResourcePlayed(SOUNDS[i]));
			assertNotNull(animal.getAnimation());
		}
	}

	@Test
	public void shakingPlaysTheAnimalsSound() {
		loadSounds();
		pick(2);
		ImageView animal = (ImageView) toy.findViewById(R.id.animalImage);
		animal.clearAnimation();

		// One reading of 20 plays nothing; after readings of 0 and 20 follow, the fox's sound
		// plays and the image is animated.
		reading(20);
		assertFalse(soundPool().wasResourcePlayed(R.raw.fox));
		assertNull(animal.getAnimation());
		reading(0);
		reading(20);
		assertTrue(soundPool().wasResourcePlayed(R.raw.fox));
		assertNotNull(animal.getAnimation());
	}

	@Test
	public void panelsSetTheBackground() {
		// Each row holds a panel's id and the background drawable tapping it must set.
		int[][] panels = { { R.id.leftPanel, R.drawable.bg_left },
				{ R.id.rightPanel, R.drawable.bg_right }, { R.id.bottomPanel, R.drawable.bg_bottom } };
		View root = toy.findViewById(R.id.rootLayout);
		for (int[] panel : panels) {
			tap(panel[0]);
			assertEquals(panel[1], shadowOf(root.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void musicPlaysPausesStepsAndMovesOn() {
		// Play with no song chosen starts index 2, twinkle.mid, and the auto-next label counts
		// from 1, so it shows No.3.
		tap(R.id.buttonPlay);
		assertTrue(ToyAnimation.player.player.isPlaying());
		assertEquals("twinkle.mid", label(R.id.track_label));
		assertEquals("Auto Next   (Track  No.3)", label(R.id.auto_next));
		assertEquals(View.GONE, toy.findViewById(R.id.buttonPlay).getVisibility());
		assertEquals(View.VISIBLE, toy.findViewById(R.id.buttonPause).getVisibility());

		// Prev from index 2 gives 1; Next twice goes 1 to 2 to 0, wrapping past the end; Prev from
		// 0 wraps back to 2.
		tap(R.id.buttonPrev);
		assertEquals("scale.mid", label(R.id.track_label));
		tap(R.id.buttonNext);
		tap(R.id.buttonNext);
		assertEquals("frere.mid", label(R.id.track_label));
		assertEquals("Auto Next   (Track  No.1)", label(R.id.auto_next));
		assertTrue(ToyAnimation.player.player.isPlaying());
		tap(R.id.buttonPrev);
		assertEquals("twinkle.mid", label(R.id.track_label));

		// The host plays the song to its end: the next one follows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(0, ToyAnimation.trackIndex);
		assertEquals("frere.mid", label(R.id.track_label));
		assertTrue(ToyAnimation.player.player.isPlaying());

		tap(R.id.buttonPause);
		assertFalse(ToyAnimation.player.player.isPlaying());
		assertEquals(View.VISIBLE, toy.findViewById(R.id.buttonPlay).getVisibility());
		assertEquals(View.GONE, toy.findViewById(R.id.buttonPause).getVisibility());

		// Stopped, played, paused: Play starts it once more. The host throws as a phone does.
		shadowOf(ToyAnimation.player.player).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		ToyAnimation.player.stop();
		tap(R.id.buttonPlay);
		tap(R.id.buttonPause);
		tap(R.id.buttonPlay);
		assertTrue(ToyAnimation.player.player.isPlaying());
		// Pausing and stopping the activity stops the music.
		controller.pause().stop();
		assertFalse(ToyAnimation.player.player.isPlaying());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aSongThatWillNotOpenIsReported() {
		ToyAnimation.songs.add("missing.mid");
		// Next moves onto the added name, which has no song file behind it.
		tap(R.id.buttonNext);
		assertEquals("Error Loading missing.mid", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void songPickerLoadsAndRemembersTheSong() throws Exception {
		Spinner spinner = (Spinner) toy.findViewById(R.id.spinner);
		spinner.setSelection(0);
		// Spinner selections reach their listener only after the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ToyAnimation.trackIndex);
		// Picking while stopped only selects; the label asks for Play.
		assertEquals("Click Play to start", label(R.id.track_label));

		tap(R.id.buttonPlay);
		// Picking while playing switches to that song and keeps playing.
		spinner.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("scale.mid", label(R.id.track_label));
		assertTrue(ToyAnimation.player.player.isPlaying());

		controller.pause().stop();
		// A new activity started after stopping shows position 1 again, so the choice outlives the
		// activity.
		toy = (ToyAnimation) StartExample.launch(new Intent(toy, ToyAnimation.class)).get();
		assertEquals(1, ((Spinner) toy.findViewById(R.id.spinner)).getSelectedItemPosition());
	}

	@Test
	public void optionsMenuOpensStoreRateAndAbout() {
		assertTrue(shadowOf(toy).clickMenuItem(R.id.action_other_apps));
		assertEquals("market://search?q=pub:\"Example Studio\"", shadowOf(toy).getNextStartedActivity().getDataString());
		assertTrue(shadowOf(toy).clickMenuItem(R.id.action_myapp_rate));
		assertEquals("market://details?id=com.examplestudio.KidsMusical", shadowOf(toy).getNextStartedActivity().getDataString());

		assertTrue(shadowOf(toy).clickMenuItem(R.id.action_about));
		Dialog about = ShadowDialog.getLatestDialog();
		TextView link = (TextView) about.findViewById(R.id.link);
		link.performClick();
		// The opened address must equal the link's text, and the dialog must close.
		Intent page = shadowOf(toy).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(link.getText().toString(), page.getDataString());
		assertTrue(shadowOf(about).hasBeenDismissed());
	}

	// Taps imageButton1 to imageButton16 for animals 0 to 15.
	void pick(int animal) {
		// getIdentifier gives 0 for an unknown name, so findViewById returns null and the click
		// fails.
		tap(toy.getResources().getIdentifier("imageButton" + (animal + 1), "id", toy.getPackageName()));
	}

	void tap(int id) {
		toy.findViewById(id).performClick();
	}

	String label(int id) {
		return ((TextView) toy.findViewById(id)).getText().toString();
	}

	int shownImage() {
		// Identifies the shown drawable by the resource it was made from.
		return shadowOf(((ImageView) toy.findViewById(R.id.animalImage)).getDrawable()).getCreatedFromResId();
	}

	ShadowSoundPool soundPool() {
		return shadowOf(toy.soundPool);
	}

	org.robolectric.shadows.ShadowSensorManager sensors() {
		return shadowOf((SensorManager) toy.getSystemService(Context.SENSOR_SERVICE));
	}

	// The host's part: the phone reports each of the 15 sounds loaded.
	void loadSounds() {
		for (int sound : SOUNDS) {
			// Reports each load as successful; an id listed twice is reported twice.
			soundPool().notifyResourceLoaded(sound, true);
		}
	}

	// The host's part: the accelerometer sends one reading.
	void reading(float x) {
		// Goes to every registered listener, so it reaches the ShakeDetector the screen
		// registered.
		sensors().sendSensorEventToListeners(SensorEventBuilder
				.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[] { x, 0, 0 })
				.build());
	}
}
