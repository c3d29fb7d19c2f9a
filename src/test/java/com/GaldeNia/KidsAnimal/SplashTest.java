/*
 * Checks the splash through Robolectric: each test starts from a fresh launch via StartExample and
 * reads what the activities start, finish and track. Dialog buttons are found by their text with
 * tap, which AppRaterTest also uses.
 */
package com.GaldeNia.KidsAnimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The splash: its start, the Start button, Back's dialog, and Back from the toy screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	Activity splash;

	@Before
	public void launch() throws Exception {
		splash = StartExample.launchApp().get();
	}

	@Test
	public void launchShowsStartAndBanner() {
		assertTrue(splash instanceof Splash);
		assertTrue(splash.getApplication() instanceof KidsAnimalApplication);
		assertEquals(View.VISIBLE, splash.findViewById(R.id.startButton).getVisibility());
		ViewGroup holder = (ViewGroup) splash.findViewById(R.id.splash_ad_holder);
		// The holder's first child must be the banner AdView, which in these tests is the stub.
		assertTrue(holder.getChildAt(0) instanceof AdView);
	}

	@Test
	public void startOpensToyScreenAndBackReturns() throws Exception {
		Activity toy = StartExample.tapStart(splash).get();
		assertTrue(toy instanceof ToyAnimation);

		toy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent back = shadowOf(toy).getNextStartedActivity();
		assertEquals(Splash.class.getName(), back.getComponent().getClassName());
		// Flags are compared whole, so any flag besides FLAG_ACTIVITY_SINGLE_TOP fails the test.
		assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
	}

	@Test
	public void backYesOpensBabyToysStorePage() {
		Dialog dialog = pressBack();
		assertTrue(tap(dialog, "Yes"));

		Intent store = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().contains("id=com.GaldeNia.BabyToys"));
		assertTrue(shadowOf(dialog).hasBeenDismissed());
		// The last hit in the stub tracker is taken as the one the Yes tap sent.
		assertEquals("event", tracker().hits.get(tracker().hits.size() - 1).get("type"));
	}

	@Test
	public void backNoExitFinishesToyScreenAndSplash() throws Exception {
		Activity toy = StartExample.tapStart(splash).get();
		Dialog dialog = pressBack();
		assertTrue(tap(dialog, "No, I just want to exit"));

		// Exiting from the splash must also finish the toy screen opened before.
		assertTrue(toy.isFinishing());
		assertTrue(splash.isFinishing());
		assertTrue(shadowOf(dialog).hasBeenDismissed());
	}

	Dialog pressBack() {
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The title must match exactly, trailing space included.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Thanks for using this app :) ", shadowOf(dialog).getTitle().toString());
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** Clicks the dialog's button that shows the text. */
	static boolean tap(Dialog dialog, String text) {
		return tap(dialog.getWindow().getDecorView(), text);
	}

	/**
	 * Searches depth-first in child order and clicks the first Button whose text matches; returns
	 * performClick's result, which is false for a button with no click listener, and false when no
	 * button matches.
	 */
	static boolean tap(View view, String text) {
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
			return view.performClick();
		}
		// The instanceof test in the loop condition lets leaf views skip the loop.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (tap(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	com.google.android.gms.analytics.Tracker tracker() {
		return ((KidsAnimalApplication) splash.getApplication()).getTracker(TrackerType.APP_TRACKER);
	}
}
