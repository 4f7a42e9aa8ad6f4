/*
 * Checks that each sound board plays the expected raw clip for each button, comparing resource ids
 * through clip and playing. It also checks that sharing copies the clip that was played to
 * fartsounds/fart.mp3, compared byte for byte with the raw resource.
 */
package solmeza.fartburpsneeze;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class BoardsTest extends ScreenTestBase {
    private static final String SHARED = "fartsounds/fart.mp3";

    @Test
    public void fartBoardPlaysFart1To15() {
        Fart fart = open(Fart.class);
        for (int n = 1; n <= 15; n++) {
            fart.findViewById(n).performClick();
            assertEquals(clip("fart" + n), playing(fart.mp));
        }
    }

    @Test
    public void burpBoardPlaysItsBurpsAndButton14SharesTheOneItPlays() throws Exception {
        grantStorage();
        Burp burp = open(Burp.class);
        for (int n = 1; n <= 15; n++) {
            burp.findViewById(n).performClick();
            // Buttons 1 to 12 play the burp of the same number, and 13 to 15 play 3n - 38: burp1,
            // burp4 and burp7. Button 14 therefore shares burp4.
            assertEquals(clip("burp" + (n <= 12 ? n : 3 * n - 38)), playing(burp.mp));
        }
        longPressAndPick(burp.findViewById(14), SHARE);
        assertArrayEquals(raw(clip("burp4")), stored(SHARED));
    }

    @Test
    public void songBoardPlaysTheThreeSongsInTurnAndButtons5And6ShareWhatTheyPlay() throws Exception {
        grantStorage();
        Fartsongs songs = open(Fartsongs.class);
        for (int n = 1; n <= 12; n++) {
            songs.findViewById(n).performClick();
            // The three songs repeat every three buttons: button 5 plays song2 and button 6 plays
            // song3.
            assertEquals(clip("song" + ((n - 1) % 3 + 1)), playing(songs.mp));
        }
        longPressAndPick(songs.findViewById(5), SHARE);
        assertArrayEquals(raw(clip("song2")), stored(SHARED));
        longPressAndPick(songs.findViewById(6), SHARE);
        assertArrayEquals(raw(clip("song3")), stored(SHARED));
    }

    @Test
    public void shareBoardPlaysAndSharesEachOfItsClips() throws Exception {
        grantStorage();
        Fartshare share = open(Fartshare.class);
        // There are 33 entries: 15 farts at indexes 0 to 14, 15 burps at 15 to 29, and three
        // songs.
        String[] buttons = new String[33], clips = new String[33];
        for (int n = 1; n <= 15; n++) {
            buttons[n - 1] = "click" + n;
            clips[n - 1] = "fart" + n;
            // Burp buttons are named with "11" appended, so button 5's burp is click511.
            buttons[n + 14] = "click" + n + "11";
            clips[n + 14] = "burp" + (n <= 12 ? n : 3 * n - 38);
        }
        buttons[30] = "click11112";
        buttons[31] = "click2111";
        buttons[32] = "click3111";
        clips[30] = "song1";
        clips[31] = "song2";
        clips[32] = "song3";
        for (int i = 0; i < 33; i++) {
            // Resetting before every tap keeps the count below any threshold, so no ad takes the
            // place of the sound.
            MainActivity.countclick = 0; // no ad among the 33 taps
            share.findViewById(share.getResources().getIdentifier(buttons[i], "id", share.getPackageName())).performClick();
            assertEquals(buttons[i], clip(clips[i]), playing(share.mp));
            assertArrayEquals(buttons[i], raw(clip(clips[i])), stored(SHARED));
            // Each tap both plays and shares, so every tap also opens a chooser.
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
        }
    }
}
