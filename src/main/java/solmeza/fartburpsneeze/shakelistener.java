/*
 * Turns accelerometer readings into shake callbacks by comparing each reading with the one before
 * it. When that change is larger than the threshold and more than SHAKE_INTERVAL ms of uptime have
 * passed since the last shake, it calls the registered OnShakeListener. The constructor registers
 * with the sensor service itself, so readings arrive as soon as the object exists. The callback
 * can be set later.
 */
package solmeza.fartburpsneeze;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

public class shakelistener implements SensorEventListener {

	private static final float SHAKE_THRESHOLD = 12f;
	private static final long SHAKE_INTERVAL = 500;
	private final float threshold;
	private OnShakeListener mShakeListener;
	private float[] last = null;
	/**
	 * Starting at minus the interval lets even an early first shake pass the interval check: at
	 * uptime 100, 100 - (-500) = 600 > 500.
	 */
	private long lastShake = -SHAKE_INTERVAL;

	public interface OnShakeListener {
		void onShake();
	}

	public shakelistener(Context context) {
		this(context, SHAKE_THRESHOLD);
	}

	// the listener registers itself with the accelerometer as soon as it is made
	protected shakelistener(Context context, float threshold) {
		this.threshold = threshold;
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		mShakeListener = listener;
	}

	public void onSensorChanged(SensorEvent event) {
		// The copy keeps this reading intact as the next baseline, even if the event's array is
		// later reused.
		float[] now = event.values.clone();
		// The first reading only becomes the baseline, so at least two readings are needed before
		// any shake.
		if (last != null) {
			// how much the acceleration changed since the last reading, in m/s²
			float dx = now[0] - last[0];
			float dy = now[1] - last[1];
			float dz = now[2] - last[2];
			long time = SystemClock.uptimeMillis();
			// Example: the rest reading (0, 0, 9.81) followed by (15, 0, 9.81) gives a change of
			// 15. That is over the default 12, while 8 is only over legslistener's 6. The
			// comparison is strict, so a change of exactly the threshold is no shake.
			if (Math.sqrt(dx * dx + dy * dy + dz * dz) > threshold && time - lastShake > SHAKE_INTERVAL) {
				// The time is recorded even when no callback is set, so an unheard shake still
				// blocks the next 500 ms.
				lastShake = time;
				if (mShakeListener != null)
					mShakeListener.onShake();
			}
		}
		// The baseline moves on every reading, so only the change between consecutive readings
		// counts and a slow turn never adds up to a shake.
		last = now;
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
