package com.GaldeNia.KidsAnimal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Reports a shake when three large readings each arrive under 200 ms after the previous one, with
 * the last within 400 ms of the first.
 */
public class ShakeDetector implements SensorEventListener {

	private ShakeListener listener;
	private long windowStartTime = 0;
	private int shakeCount = 0;
	private long lastEventTime;

	private float lastX = 0.0f;
	private float lastY = 0.0f;
	private float lastZ = 0.0f;

	private void reset() {
		windowStartTime = 0;
		shakeCount = 0;
		lastEventTime = 0;
		lastX = 0.0f;
		lastY = 0.0f;
		lastZ = 0.0f;
	}

	public void setOnShakeListener(ShakeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {

	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {

		float x = sensorEvent.values[0];
		float y = sensorEvent.values[1];
		float z = sensorEvent.values[2];

		// This is the change in x+y+z since the last counted reading, not a magnitude; for
		// example, a sum moving from 9.8 to 22 gives 12.2, which counts.
		float accelerationChange = (x + y + z - lastX - lastY - lastZ);
		if (Math.abs(accelerationChange) > 10) {
			long actualTime = System.currentTimeMillis();

			// Initialize the window start time
			if (windowStartTime == 0) {
				// lastEventTime starts equal to now, so the reading that opens the window is
				// counted too.
				windowStartTime = actualTime;
				lastEventTime = actualTime;
			}

			// Does this event follow the previous one closely enough?
			if ((actualTime - lastEventTime) < 200) {
				lastEventTime = actualTime;
				shakeCount++;
				lastX = x;
				lastY = y;
				lastZ = z;

				// Three shakes within 400 ms notify the listener
				if (shakeCount >= 3) {
					// Three or more counts outside the 400 ms window do not reset; counting goes
					// on against the same start time.
					if ((actualTime - windowStartTime) < 400) {
						// A listener must be set before sensor events arrive.
						listener.onShake();
						reset();
					}
				}

				// If the events are 200 ms or more apart,
				// we reset the detector.
			} else {
				reset();
			}
		}

	}

}
