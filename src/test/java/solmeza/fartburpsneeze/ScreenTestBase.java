package solmeza.fartburpsneeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;

/** A fresh phone for each test, and the user's gestures on it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    /**
     * Positions of the items in the long-press menu, as clickOnItem counts them.
     */
    static final int SHARE = 0, SET_RINGTONE = 1, SET_NOTIFICATION = 2, SET_ALARM = 3;

    @Before
    public void freshPhone() throws Exception {
        // Each test gets its own accelerometer, media info and media provider.
        Host.prepare();
        // AsyncTask's background work runs at once, so the ad set-up is done once a screen is up
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // static state that the app, the ad stand-in and the design library keep between tests
        MainActivity.countclick = 0;
        setStatic(IronSource.class, "listener", null);
        setStatic(IronSource.class, "initialized", false);
        setStatic(IronSource.class, "ready", false);
        setStatic(Class.forName("android.support.design.widget.SnackbarManager"), "sSnackbarManager", null);
        setStatic(FileProvider.class, "sCache", new HashMap<>()); // its roots, in the last test's storage
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void idle() {
        // Runs the work posted to the main looper, such as what a menu pick posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clip that the player plays; fails if it is not playing. */
    static int playing(MediaPlayer mp) {
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(mp).getState());
        return shadowOf(mp).getSourceResId();
    }

    static void grantStorage() {
        // Share and ringtone steps write to external storage and ask for this first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A long press, then a pick from the context menu that it opens. */
    static void longPressAndPick(View view, int item) {
        assertTrue(view.performLongClick());
        // The latest dialog is the menu that the long press just opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Lets the pick's posted work finish before the caller checks its results.
        idle();
    }

    /** A finger down and up on the middle of the view, sent through its window. */
    static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre, in window coordinates, because the event goes to the root view.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up 50 ms after down: a tap, well short of a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A second after the last movement, the phone at rest is jolted sideways by force m/s² and back. */
    static void jolt(float force) {
        // Moves the clock past the 500 ms shake interval, so that each jolt can count.
        SystemClock.sleep(1000);
        accelerate(0, 0, 9.81f);
        // With force 15 the change is 15 going out and 15 coming back. Only the first counts,
        // because the second comes within the same interval.
        accelerate(force, 0, 9.81f);
        accelerate(0, 0, 9.81f);
    }

    /** One accelerometer reading, in m/s². */
    static void accelerate(float x, float y, float z) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, y, z}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    /** The raw resource of a clip, by its name. */
    static int clip(String name) {
        Context app = RuntimeEnvironment.getApplication();
        // 0 when no raw resource has that name.
        return app.getResources().getIdentifier(name, "raw", app.getPackageName());
    }

    /** The activity that the screen started last, set up as Android would. */
    static Activity follow(Activity screen) throws Exception {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Started with the very same intent, so the screen sees its extras and flags.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    static String started(Activity screen) {
        // Consumes the recorded intent, so a second call reads the next one.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    static byte[] raw(int clip) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(clip)) {
            return in.readAllBytes();
        }
    }

    static byte[] stored(String path) throws Exception {
        // The path is relative to the external storage root.
        return Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), path).toPath());
    }

    /** Counts the ads that the stand-in shows, and hands every call on to the screen. */
    static class AdCounter implements InterstitialListener {
        int shown = 0;
        private final InterstitialListener screen;

        AdCounter(InterstitialListener screen) {
            this.screen = screen;
            IronSource.setInterstitialListener(this);
        }

        public void onInterstitialAdReady() { screen.onInterstitialAdReady(); }
        public void onInterstitialAdLoadFailed(IronSourceError error) { screen.onInterstitialAdLoadFailed(error); }
        /**
         * Counted on open, once for each ad shown.
         */
        public void onInterstitialAdOpened() { shown++; screen.onInterstitialAdOpened(); }
        public void onInterstitialAdClosed() { screen.onInterstitialAdClosed(); }
        public void onInterstitialAdShowSucceeded() { screen.onInterstitialAdShowSucceeded(); }
        public void onInterstitialAdShowFailed(IronSourceError error) { screen.onInterstitialAdShowFailed(error); }
        public void onInterstitialAdClicked() { screen.onInterstitialAdClicked(); }
    }
}
