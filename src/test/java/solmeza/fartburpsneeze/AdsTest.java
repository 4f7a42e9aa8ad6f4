/*
 * Checks when screens show an interstitial ad, using the static MainActivity.countclick as the
 * shared gesture count. An AdCounter counts ad openings while passing every callback on to the
 * screen. checkThreshold puts the count one step short of a threshold, runs a gesture twice, and
 * expects the ad only on the second run. Screens opened from the menu send their ad callbacks to
 * the menu's listener, so openFromMenu attaches the counter to the menu.
 */
package solmeza.fartburpsneeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;

public class AdsTest extends ScreenTestBase {

    @Test
    public void aBoardLoadsAnAdAtStartAndShowsItOnThe21stTapThenReopens() throws Exception {
        Fart fart = open(Fart.class);
        assertTrue(IronSource.isInterstitialReady());
        AdCounter ads = new AdCounter(fart);
        View button = fart.findViewById(1);
        // Twenty taps bring the count to exactly 20, which is not enough for an ad.
        for (int tap = 1; tap <= 20; tap++) {
            button.performClick();
        }
        assertEquals(0, ads.shown);
        assertNull(shadowOf(fart).getNextStartedActivity());
        button.performClick();
        assertEquals(1, ads.shown);
        // The tap that showed the ad is counted again as the first of the new round.
        assertEquals(1, MainActivity.countclick);
        // Closing the ad reopens the same board.
        assertEquals(Fart.class.getName(), started(fart));
        // A new ad is loaded after the one shown.
        assertTrue(IronSource.isInterstitialReady());
    }

    /**
     * Set by openFromMenu or by the test itself before checkThreshold reads and resets it.
     */
    private AdCounter ads;

    /** At its threshold a screen shows the ad and restarts the count at the gesture's weight. */
    private void checkThreshold(int threshold, int weight, Runnable gesture) {
        // Example with threshold 8 and weight 2: 7 becomes 9 with no ad, then the next gesture
        // shows the ad and leaves the count at 2. So the ad appears when the count is already at
        // or past the threshold before the gesture.
        MainActivity.countclick = threshold - 1;
        gesture.run();
        assertEquals(0, ads.shown);
        assertEquals(threshold - 1 + weight, MainActivity.countclick);
        gesture.run();
        assertEquals(1, ads.shown);
        assertEquals(weight, MainActivity.countclick);
        ads.shown = 0;
    }

    /** Opens a screen from the main menu, whose listener then takes that screen's ads. */
    private View openFromMenu(int button, int view) throws Exception {
        MainActivity menu = (MainActivity) Host.start();
        menu.findViewById(button).performClick();
        View found = follow(menu).findViewById(view);
        // The counter replaces the listener only after the screen is up, so it catches that
        // screen's ads through the menu.
        ads = new AdCounter(menu);
        return found;
    }

    @Test
    public void aLongPressAddsThreeAndShowsTheAdAtTheBoardsThreshold() {
        Fart fart = open(Fart.class);
        ads = new AdCounter(fart);
        View button = fart.findViewById(2);
        checkThreshold(20, 3, () -> button.performLongClick());
    }

    @Test
    public void whoopeeShowsTheAdAtEightTouchesOrShakes() throws Exception {
        View cushion = openFromMenu(R.id.imageView3, R.id.imageView1);
        checkThreshold(8, 1, () -> touch(cushion));
        // On the cushion screen a jolt weighs twice as much as a touch.
        checkThreshold(8, 2, () -> jolt(15));
    }

    @Test
    public void fartLegsShowsTheAdAtTenTouchesOrMoves() throws Exception {
        View legs = openFromMenu(R.id.imageView7, R.id.imageView1);
        checkThreshold(10, 1, () -> touch(legs));
        checkThreshold(10, 2, () -> jolt(15));
    }

    @Test
    public void fartBombShowsTheAdAtTenShakesOrStops() throws Exception {
        View start = openFromMenu(R.id.imageView5, R.id.buttonstart);
        // Here a jolt weighs 2, and a start followed by a stop adds 5 together.
        checkThreshold(10, 2, () -> jolt(15));
        checkThreshold(10, 5, () -> {
            start.performClick();
            start.performClick();
        });
    }
}
