/*
 * Robolectric tests of the menu screen. They check that a first start copies both databases, that
 * progress is averaged over each level's sets, and that the About, calendar and rate items open
 * the expected dialog or page. They also check that an exercise database from an older file
 * version is either migrated or replaced. Each test first drops the database singletons so the
 * handlers open this test's files, and start waits with TestUtil.idle before any view is read.
 */
package velrivan.angielski;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrivan.angielski.TestUtil.text;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;

import velrivan.angielski.database.ExerciseDatabaseHandler;
import velrivan.angielski.ui.dialogs.SimpleHelpDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Before
    public void setUp() throws Exception {
        // Without this the handlers would keep the databases opened for an earlier test's
        // application.
        TestUtil.resetSingletons();
    }

    private MenuActivity start() throws InterruptedException {
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        // Waits for the app's background work and what it posts to the main thread before views
        // are read.
        TestUtil.idle();
        return controller.get();
    }

    @Test
    public void firstStartCopiesDatabasesAndShowsProgress() throws Exception {
        MenuActivity menu = start();

        // Nothing was installed by this test, so both files come from the start itself.
        assertTrue(menu.getDatabasePath("matura-angielski.db").exists());
        assertTrue(menu.getDatabasePath("user-progress.db").exists());
        assertEquals("Poziom podstawowy: 0%", text(menu, R.id.progress_label_p));
    }

    @Test
    public void progressIsAveragedOverAllSetsOfTheLevel() throws Exception {
        TestUtil.installDatabases();
        // Six P sets in the sample data: 100 + 50 over six sets, the four without rows count as 0.
        TestUtil.insertProgress(1, 100);
        // Set 3 is an R set, so it raises only the R figures.
        TestUtil.insertProgress(5, 50);
        TestUtil.insertProgress(3, 60);

        MenuActivity menu = start();

        assertEquals("Poziom podstawowy: 25%", text(menu, R.id.progress_label_p));
        // Set 3's 60 gives 10% over the R sets, and the bar shows the same number.
        assertEquals("Poziom rozszerzony: 10%", text(menu, R.id.progress_label_r));
        assertEquals(10, ((android.widget.ProgressBar) menu.findViewById(R.id.progress_bar_r)).getProgress());
    }

    @Test
    public void aboutShowsHelpDialogWithAboutText() throws Exception {
        MenuActivity menu = start();

        menu.findViewById(R.id.about).performClick();
        TestUtil.idle();

        // Found by the tag the menu shows it with.
        SimpleHelpDialog dialog = (SimpleHelpDialog) menu.getSupportFragmentManager().findFragmentByTag("SimpleHelpDialog");
        TextView helpText = dialog.getDialog().findViewById(R.id.help_text);
        assertEquals(menu.getString(R.string.about_text_content), helpText.getText().toString());
    }

    @Test
    public void calendarOpensCompanionAppInStore() throws Exception {
        MenuActivity menu = start();

        menu.findViewById(R.id.calendar).performClick();

        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Without activity checks the first intent started is recorded, here the store-app link.
        assertEquals("market://details?id=com.velrivan.kalendarzmaturzysty", intent.getDataString());
    }

    @Test
    public void rateOpensWebPageWithoutStoreApp() throws Exception {
        MenuActivity menu = start();
        // With activity checks on, starting an intent that no activity resolves fails, as on a
        // device without the store app; only the web intent is given a resolver, so it must be the
        // one started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=velrivan.angielski"));
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());

        menu.findViewById(R.id.rate).performClick();

        assertEquals(web.getDataString(), shadowOf(menu).getNextStartedActivity().getDataString());
    }

    /**
     * Writes an exercise database of an old file version in place of the asset copy.
     */
    private static SQLiteDatabase oldExerciseDatabase(int version) {
        File file = RuntimeEnvironment.getApplication().getDatabasePath(ExerciseDatabaseHandler.DATABASE_NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // setVersion writes SQLite's user_version; callers add tables and close the file before
        // the menu starts.
        db.setVersion(version);
        return db;
    }

    @Test
    public void version2DatabaseMovesItsProgressToUserProgress() throws Exception {
        // A version 2 file keeps progress in its own tables, one for gap and ABC sets and one for
        // vocabulary parts.
        SQLiteDatabase old = oldExerciseDatabase(2);
        old.execSQL("CREATE TABLE gap_abc_progress (year INTEGER, level TEXT, progress INTEGER)");
        old.execSQL("INSERT INTO gap_abc_progress VALUES (2023, 'P', 80), (1999, 'R', 30)");
        old.execSQL("CREATE TABLE vocabulary_progress (year INTEGER, level TEXT, progress_value_a INTEGER,"
                + " progress_value_b INTEGER, progress_value_c INTEGER)");
        // Parts 100, 50 and 0 average to 50.
        old.execSQL("INSERT INTO vocabulary_progress VALUES (2024, 'R', 100, 50, 0)");
        old.close();

        MenuActivity menu = start();

        // 2023 P gap/abc is set 1, 2024 R vocabulary is set 8 (the average of its parts); 1999 has no set.
        assertEquals(Arrays.asList("1:80", "8:50"), TestUtil.progressRows());
        // Set 1's 80 over six P sets is 13.3, shown as 13.
        assertEquals("Poziom podstawowy: 13%", text(menu, R.id.progress_label_p));
    }

    @Test
    public void olderDatabaseIsReplacedByTheShippedOne() throws Exception {
        // A version 4 file whose only set is set 1 at level P.
        SQLiteDatabase old = oldExerciseDatabase(4);
        old.execSQL("CREATE TABLE exercise_sets (exercise_set_id INTEGER, level TEXT)");
        old.execSQL("INSERT INTO exercise_sets VALUES (1, 'P')");
        old.close();
        TestUtil.installDatabases();
        // Were the old file kept, this row alone would make P 60%.
        TestUtil.insertProgress(1, 60);

        MenuActivity menu = start();

        // 60 over the six P sets of the new file, not over the one set of the old file.
        assertEquals("Poziom podstawowy: 10%", text(menu, R.id.progress_label_p));
    }
}
