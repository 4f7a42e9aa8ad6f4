package solmeza.fartburpsneeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MainMenuTest extends ScreenTestBase {
    /**
     * The order must match SCREENS one for one.
     */
    private static final int[] BUTTONS = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView7,
            R.id.imageView4, R.id.imageView5, R.id.imageView58};
    private static final Class<?>[] SCREENS = {Fart.class, Burp.class, Whoopee.class, Fartlegs.class,
            Fartsongs.class, Fartbomb.class, Fartshare.class};

    @Test
    public void withoutAnAdEachButtonOpensItsScreen() throws Exception {
        Activity menu = Host.start();
        // Cleared after start, since the menu's start leaves an ad ready.
        setStatic(IronSource.class, "ready", false);
        for (int i = 0; i < BUTTONS.length; i++) {
            menu.findViewById(BUTTONS[i]).performClick();
            // started takes the next started intent off the queue, so each check sees only the
            // intent from its own tap.
            assertEquals(SCREENS[i].getName(), started(menu));
        }
    }

    @Test
    public void aReadyAdIsShownFirstAndItsCloseOpensTheChosenScreen() throws Exception {
        MainActivity menu = (MainActivity) Host.start();
        assertTrue(IronSource.isInterstitialReady());
        AdCounter ads = new AdCounter(menu);
        menu.findViewById(R.id.imageView5).performClick();
        assertEquals(1, ads.shown);
        assertEquals(Fartbomb.class.getName(), started(menu));
        // A new ad is loaded once the first has closed.
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void backPausesTheSoundAndReturnsToTheMenu() throws Exception {
        Activity menu = Host.start();
        setStatic(IronSource.class, "ready", false);
        for (int button : BUTTONS) {
            menu.findViewById(button).performClick();
            Activity screen = follow(menu);
            // Each screen gets the gesture that starts its player: a touch on the cushion or legs,
            // a jolt for the bomb, and the first button elsewhere.
            if (screen instanceof Whoopee || screen instanceof Fartlegs) {
                touch(screen.findViewById(R.id.imageView1));
            } else if (screen instanceof Fartbomb) {
                jolt(15);
            } else {
                screen.findViewById(screen instanceof Fartshare ? R.id.click1 : 1).performClick();
            }
            // Every screen declares its own mp field, so it is read by name from the screen's
            // class.
            MediaPlayer mp = (MediaPlayer) screen.getClass().getDeclaredField("mp").get(screen);
            screen.onBackPressed();
            assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(mp).getState());
            Intent back = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            // CLEAR_TOP returns to the existing menu, which the next assertion shows is not
            // finishing.
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(screen.isFinishing());
            assertFalse(menu.isFinishing());
        }
    }
}
