/*
 * Drives the rate prompts only through the UI: each test launches the splash, taps Start through
 * StartExample as often as needed, then reads the count and the shown dialogs. The count lives
 * under launch_count in the apprater preferences, read from the splash's context. Dialogs are
 * found by exact title in Robolectric's list of every dialog shown so far, newest last, so earlier
 * prompts stay in that list after they close.
 */
package com.GaldeNia.KidsAnimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The rate prompts, counted on each opening of the toy screen from the splash. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
	/**
	 * Titles are compared exactly, so the trailing space in OTHER_APPS is part of the match.
	 */
	static final String RATE = "Rate Kids Animal Toys";
	static final String OTHER_APPS = "Others Apps by Developer ";

	Activity splash;
	Activity toy;

	@Before
	public void launch() throws Exception {
		splash = StartExample.launchApp().get();
	}

	@Test
	public void rateFromFifthOpeningAndOtherAppsFromSixth() throws Exception {
		open(4);
		assertEquals(4, prefs().getLong("launch_count", 0));
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		open(1);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertTrue(shown(RATE).isShowing());
		open(1);
		// The sixth opening adds two dialogs, three in all: the rate prompt again and the
		// other-apps prompt.
		assertEquals(3, ShadowDialog.getShownDialogs().size());
		assertTrue(shown(OTHER_APPS).isShowing());
	}

	@Test
	public void rateOrOtherAppsOpensStoreTracksAndStopsPromptsForGood() throws Exception {
		// Each row holds the dialog title, the button text, the store address it must open and the
		// label of the last tracked event.
		String[][] buttons = { { RATE, RATE, "market://details?id=com.GaldeNia.KidsAnimal", "Open Rate Market" },
				{ OTHER_APPS, "Check Other apps out", "https://play.google.com/store/search?q=sampledev&c=apps",
						"Open Other Apps" } };
		for (String[] button : buttons) {
			// Clearing the preferences restarts the count for each row, so six openings show both
			// prompts again.
			prefs().edit().clear().commit();
			open(6);
			Dialog dialog = shown(button[0]);
			assertTrue(SplashTest.tap(dialog, button[1]));
			assertEquals(button[2], shadowOf(toy).getNextStartedActivity().getDataString());
			assertTrue(shadowOf(dialog).hasBeenDismissed());
			List<java.util.Map<String, String>> hits = ((KidsAnimalApplication) toy.getApplication())
					.getTracker(TrackerType.APP_TRACKER).hits;
			assertEquals(button[3], hits.get(hits.size() - 1).get("label"));
			assertStopped();
		}
	}

	@Test
	public void remindLaterOnlyClosesAndNoStopsPromptsForGood() throws Exception {
		String[][] buttons = { { RATE, "No" }, { OTHER_APPS, "NO" } };
		for (String[] no : buttons) {
			prefs().edit().clear().commit();
			open(6);
			// Both prompts from the sixth opening are put off; the seventh opening is still
			// counted and prompts again.
			for (String title : new String[] { RATE, OTHER_APPS }) {
				Dialog dialog = shown(title);
				assertTrue(SplashTest.tap(dialog, "Remind me later"));
				assertTrue(shadowOf(dialog).hasBeenDismissed());
			}
			open(1);
			assertEquals(7, prefs().getLong("launch_count", 0));
			assertTrue(SplashTest.tap(shown(no[0]), no[1]));
			assertStopped();
		}
	}

	// Opens the toy screen from the splash's Start button, as often as asked.
	void open(int times) throws Exception {
		for (int i = 0; i < times; i++) {
			toy = StartExample.tapStart(splash).get();
		}
	}

	// The newest dialog shown with this title.
	Dialog shown(String title) {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// Walking from the end returns the newest match; no match fails the test with the title.
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (title.equals(shadowOf(dialogs.get(i)).getTitle().toString())) {
				return dialogs.get(i);
			}
		}
		throw new AssertionError("no dialog " + title);
	}

	// A further opening is no longer counted and prompts nothing.
	void assertStopped() throws Exception {
		long count = prefs().getLong("launch_count", 0);
		int dialogs = ShadowDialog.getShownDialogs().size();
		open(1);
		assertEquals(count, prefs().getLong("launch_count", 0));
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
	}

	SharedPreferences prefs() {
		return splash.getSharedPreferences("apprater", Context.MODE_PRIVATE);
	}
}
