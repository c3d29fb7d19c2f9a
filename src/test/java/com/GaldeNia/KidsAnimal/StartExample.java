/*
 * Starts the app as a device would, without naming activities: the launcher intent comes from the
 * package manager, and each next screen from the intent the previous one asked the shadow activity
 * to start. launchApp, tapStart and launch return controllers after setup, and the other tests
 * build on them. show prints the visible view tree and renders the decor view into a bitmap saved
 * as PNG.
 */
package com.GaldeNia.KidsAnimal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * The README's start: launches the manifest's launcher activity, taps Start, prints what each
 * screen shows and writes each as a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		Activity splash = launchApp().get();
		show(splash, "splash");
		show(tapStart(splash).get(), "toy-screen");
	}

	/** Launches the manifest's launcher activity, with the host's part done. */
	static ActivityController<? extends Activity> launchApp() throws ClassNotFoundException {
		// The host's part: a phone's MediaPlayer reads the MIDI songs by itself.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		return launch(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
	}

	/** Taps the splash's Start button and opens the screen it asks for. */
	static ActivityController<? extends Activity> tapStart(Activity splash) throws ClassNotFoundException {
		splash.findViewById(R.id.startButton).performClick();
		// getNextStartedActivity takes the intent off the shadow's queue, so each click is read
		// once.
		return launch(Shadows.shadowOf(splash).getNextStartedActivity());
	}

	/** Starts the activity that the intent names, as the system would. */
	static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
		// The intent must name its component; an implicit one gives a null component and fails
		// here.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup();
	}

	static void show(Activity activity, String name) throws Exception {
		System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
		View root = activity.getWindow().getDecorView();
		print(root);
		// The decor view is laid out by setup; a zero width or height would make createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// target/ must already exist, or FileOutputStream throws.
		String file = "target/" + name + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   written to " + file);
	}

	static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Ids from the app's own resources have 0x7f as top byte; a view with no id has -1, which
		// shifts to 0xff.
		boolean own = (view.getId() >>> 24) == 0x7f;
		if (own || view instanceof TextView) {
			String text = view instanceof TextView ? ": " + ((TextView) view).getText() : "";
			System.out.println("   " + (own ? view.getResources().getResourceEntryName(view.getId())
					: view.getClass().getSimpleName()) + text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
