package velrivan.angielski;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * Lets the app's background executors finish and runs what they posted to the main thread.
 */
public class TestUtil {
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
