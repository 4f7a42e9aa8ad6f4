package solmeza.fartburpsneeze;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: mvn -q test -Dtest=Start launches the app and saves a picture of its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, which the screenshot taken after
     * the activity starts depends on.
     */
    @Test
    public void start() throws Exception {
        Host.prepare();
        Activity activity = Host.start();
        System.out.println("Started " + activity.getLocalClassName() + "; its screen: "
                + Host.screenshot(activity, "start"));
    }
}
