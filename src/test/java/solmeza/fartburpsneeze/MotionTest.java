/*
 * Checks the screens driven by touch, motion and a timer. touch sends a finger down and up through
 * the window. jolt waits a second, then sends a rest, a sideways and a rest reading. idleFor
 * advances the main looper's clock so the bomb's countdown runs. playing fails when the player is
 * not started, so each clip check also checks that sound is playing.
 */
package solmeza.fartburpsneeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class MotionTest extends ScreenTestBase {

    @Test
    public void whoopeeTouchOrShakePlaysTheNextOf13FartsInTurn() {
        Whoopee whoopee = open(Whoopee.class);
        View cushion = whoopee.findViewById(R.id.imageView1);
        for (int n = 1; n <= 13; n++) {
            touch(cushion);
            assertEquals(clip("fart" + n), playing(whoopee.mp));
        }
        // After thirteen farts the order wraps to fart1, and jolts advance the same order as
        // touches.
        jolt(15);
        assertEquals(clip("fart1"), playing(whoopee.mp));
        jolt(15);
        assertEquals(clip("fart2"), playing(whoopee.mp));
    }

    @Test
    public void fartLegsTouchOrLegMovementPlaysTheNextFart() {
        Fartlegs legs = open(Fartlegs.class);
        touch(legs.findViewById(R.id.imageView1));
        assertEquals(clip("fart1"), playing(legs.mp));
        // A jolt of 8 plays here, though the same jolt plays nothing on the cushion screen.
        jolt(8);
        assertEquals(clip("fart2"), playing(legs.mp));
    }

    @Test
    public void restSlowTurnsAndMovementsBelowTheThresholdPlayNothing() {
        Whoopee whoopee = open(Whoopee.class);
        for (int reading = 0; reading < 10; reading++) {
            // Identical rest readings give a change of zero each time.
            accelerate(0, 0, 9.81f);
        }
        jolt(8);
        // Each 0.5 step changes the reading by about 0.71, well under any threshold, though the
        // whole turn shifts nearly 9.81 on two axes.
        for (float tilt = 0; tilt < 9.81f; tilt += 0.5f) {
            accelerate(tilt, 0, 9.81f - tilt);
        }
        // The player still being null shows no clip was ever started.
        assertNull(whoopee.mp);
        // Gestures that play nothing add nothing to the ad count either.
        assertEquals(0, MainActivity.countclick);
    }

    @Test
    public void fartBombCountsDownFromItsSecondsAndPlaysAtZero() {
        Fartbomb bomb = open(Fartbomb.class);
        TextView seconds = (TextView) bomb.findViewById(R.id.TextView01);
        Button start = (Button) bomb.findViewById(R.id.buttonstart);
        assertEquals("10", seconds.getText().toString());
        start.performClick();
        assertEquals("STOP", start.getText().toString());
        // The test expects "5" after 4 seconds of idling and "0" after 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("5", seconds.getText().toString());
        assertNull(bomb.mp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("0", seconds.getText().toString());
        // At zero the clip plays and the button returns to START.
        assertEquals(clip("fart1"), playing(bomb.mp));
        assertEquals("START", start.getText().toString());
        // Plus after a finished countdown starts from 10 again, not from the 0 shown.
        bomb.findViewById(R.id.Button01).performClick();
        assertEquals("11", seconds.getText().toString());
        jolt(15);
        // A shake on the bomb screen plays the next fart, fart2.
        assertEquals(clip("fart2"), playing(bomb.mp));
    }

    @Test
    public void fartBombPlusMinusSetTheSecondsAndStopCancels() {
        Fartbomb bomb = open(Fartbomb.class);
        TextView seconds = (TextView) bomb.findViewById(R.id.TextView01);
        Button start = (Button) bomb.findViewById(R.id.buttonstart);
        bomb.findViewById(R.id.Button01).performClick();
        bomb.findViewById(R.id.Button01).performClick();
        // Two pluses and one minus give 10 + 1 + 1 - 1 = 11.
        bomb.findViewById(R.id.button02).performClick();
        assertEquals("11", seconds.getText().toString());
        start.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The second click stops the countdown, and twenty more seconds leave the display
        // unchanged.
        start.performClick();
        assertEquals("START", start.getText().toString());
        String stoppedAt = seconds.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(stoppedAt, seconds.getText().toString());
        assertNull(bomb.mp);
        // A start and a stop add 5 to the ad count.
        assertEquals(5, MainActivity.countclick);
    }

    @Test
    public void fartBombLeftWhileCountingPlaysNothingLater() {
        // A controller is kept so the test can pause, stop and destroy the screen after back.
        ActivityController<Fartbomb> screen = Robolectric.buildActivity(Fartbomb.class).setup();
        Fartbomb bomb = screen.get();
        bomb.findViewById(R.id.buttonstart).performClick();
        bomb.onBackPressed();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Twenty seconds after leaving, the display still reads 10 and nothing has played.
        assertEquals("10", ((TextView) bomb.findViewById(R.id.TextView01)).getText().toString());
        assertNull(bomb.mp);
    }
}
