/*
 * Finds the launcher activity through the package manager's launch intent and starts it with that
 * intent, so a change of launcher in the manifest is followed. After the background work settles
 * it walks only the visible views and requires each of the six menu card labels to appear exactly
 * once. It then draws the decor view with native graphics.
 */
package velrivan.angielski;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the manifest's launcher activity as the host does, prints what the menu
 * shows and saves a picture of it to target/menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsMenuCards() throws Exception {
        // The database handlers are process-wide; this makes them open this test's files.
        TestUtil.resetSingletons();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();
        TestUtil.idle();

        List<String> texts = new ArrayList<>();
        collectTexts(menu.getWindow().getDecorView(), texts);
        texts.forEach(System.out::println);
        // Exactly once: a missing, hidden or doubled card label fails.
        for (int card : new int[]{R.string.exercises, R.string.vocabulary, R.string.text_exercises,
                R.string.calendar, R.string.rate, R.string.about})
            assertEquals(1, texts.stream().filter(menu.getString(card)::equals).count());

        View root = menu.getWindow().getDecorView();
        // Sized from the decor view as laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, whose target folder must exist.
        try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Buttons are TextViews too, so their labels are collected.
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
