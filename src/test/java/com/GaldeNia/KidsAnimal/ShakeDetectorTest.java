/*
 * Feeds hand-built accelerometer events straight into a ShakeDetector, with only x set, and counts
 * the listener's calls in shakes.
 */
package com.GaldeNia.KidsAnimal;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** ShakeDetector's rules: only large changes count, and they must follow each other closely. */
@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
	int shakes;
	ShakeDetector detector = new ShakeDetector();

	@Test
	public void changesOfTenOrLessNeverCount() {
		detector.setOnShakeListener(() -> shakes++);
		for (int i = 0; i < 5; i++) {
			read(10);
		}
		assertEquals(0, shakes);
	}

	@Test
	public void aPauseOf200msStartsTheCountAgain() throws Exception {
		detector.setOnShakeListener(() -> shakes++);
		read(20);
		read(0);
		// A real 250 ms sleep, past the 200 ms pause the test names.
		Thread.sleep(250);
		read(20); // too late: the count starts again, and this reading is not counted
		read(20);
		read(0);
		// Five readings give no shake; the sixth, another 20 after 0, gives the first.
		assertEquals(0, shakes);
		read(20);
		assertEquals(1, shakes);
	}

	void read(float x) {
		detector.onSensorChanged(SensorEventBuilder
				.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[] { x, 0, 0 })
				.build());
	}
}
