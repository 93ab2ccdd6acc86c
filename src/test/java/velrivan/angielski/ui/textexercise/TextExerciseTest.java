/*
 * Drives the text-exercise list and exercise screens under Robolectric, checking scores, saved
 * progress, the layout of gaps, the instruction toggle and word definitions served by a local
 * dictionary server. Each test opens the list and clicks a grid item. It then builds the exercise
 * activity from the intent the list started for a result, and keeps that intent so returnToList
 * can hand the exercise's result back to the list. Gaps are answered either by opening a drop-down
 * and clicking a variant, or by typing into answer fields. check then clicks the button and drains
 * the main looper. Definitions are requested through the custom selection menu of the first text
 * part, polling until the word view shows the selection.
 */
package velrivan.angielski.ui.textexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrivan.angielski.TestUtil.idle;
import static velrivan.angielski.TestUtil.progressRows;
import static velrivan.angielski.TestUtil.text;

import android.database.sqlite.SQLiteDatabase;
import android.text.Selection;
import android.text.Spannable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.DialogFragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import dictionaryserver.DictionaryServer;
import velrivan.angielski.R;
import velrivan.angielski.TestUtil;
import velrivan.angielski.database.ExerciseDatabaseHandler;

@RunWith(RobolectricTestRunner.class)
public class TextExerciseTest {

    /**
     * Relative path, so the words file is found from the working directory of the test run; it is
     * reused when the server is restarted.
     */
    private static final Path WORDS = Path.of("stubs/dictionary/words.txt");
    private static int port;
    private static HttpServer server;

    static {
        // Runs once when the class loads. Port 0 lets the system choose a free port, and the
        // chosen port is kept so a restart can bind the same address and the URL set below stays
        // valid.
        try {
            server = DictionaryServer.start(0, WORDS);
            port = server.getAddress().getPort();
            // The URL is built from the loopback address, the bound port and the server's path.
            System.setProperty("dictionary.api.url", "http://127.0.0.1:" + port + DictionaryServer.PATH);
        } catch (java.io.IOException e) {
            // A static initializer cannot throw a checked exception, so a bind failure is rethrown
            // unchecked and loading the class fails.
            throw new RuntimeException(e);
        }
    }

    private TextExerciseListActivity list;
    /**
     * Intent of the last exercise the list started for a result; returnToList needs it to deliver
     * the result to the right request.
     */
    private ShadowActivity.IntentForResult started;

    @Before
    public void setUp() throws Exception {
        // Every test starts from freshly installed databases. unansweredGapBlocksTheCheck relies
        // on the progress table being empty here.
        TestUtil.resetSingletons();
        TestUtil.installDatabases();
    }

    @AfterClass
    public static void stopServer() {
        // Delay 0 stops at once. definitionErrorsAreShown replaces the server field, so this stops
        // whichever instance is current.
        server.stop(0);
    }

    private void openList() throws InterruptedException {
        list = Robolectric.buildActivity(TextExerciseListActivity.class).setup().get();
        idle();
    }

    private String row(int position, int id) {
        GridView grid = list.findViewById(R.id.testsList);
        // Builds a new row view from the adapter, with no view to reuse, so the text comes from
        // the adapter's data even if the grid has not laid out that row.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
    }

    private TextExerciseActivity open(int position) throws InterruptedException {
        GridView grid = list.findViewById(R.id.testsList);
        grid.performItemClick(null, position, grid.getAdapter().getItemId(position));
        // Pops the activity the click started for a result; open then builds the exercise from its
        // intent.
        started = shadowOf(list).getNextStartedActivityForResult();
        TextExerciseActivity exercise = Robolectric.buildActivity(TextExerciseActivity.class, started.intent).setup().get();
        idle();
        return exercise;
    }

    private void returnToList(TextExerciseActivity exercise) throws InterruptedException {
        // Passes the exercise's result code and data to the list as if the exercise had finished;
        // the tests then read the refreshed percentage from the row.
        shadowOf(list).receiveResult(started.intent, shadowOf(exercise).getResultCode(), shadowOf(exercise).getResultIntent());
        idle();
    }

    private static List<View> children(TextExerciseActivity exercise) {
        ViewGroup text = exercise.findViewById(R.id.text_layout);
        List<View> children = new ArrayList<>();
        for (int i = 0; i < text.getChildCount(); i++)
            children.add(text.getChildAt(i));
        return children;
    }

    /**
     * The drop-down lists or the answer fields of the gaps, in order.
     */
    private static List<ViewGroup> gaps(TextExerciseActivity exercise) {
        List<ViewGroup> gaps = new ArrayList<>();
        for (View child : children(exercise))
            if (child instanceof ViewGroup)
                gaps.add((ViewGroup) child);
        return gaps;
    }

    private static void choose(ViewGroup gap, int variant) {
        // Clicking the current answer opens the drop-down, then the variant is a 0-based index
        // into its answers container.
        gap.findViewById(R.id.current_answer_container).performClick();
        ((ViewGroup) gap.findViewById(R.id.answers_container)).getChildAt(variant).performClick();
    }

    private static void type(TextExerciseActivity exercise, String... answers) {
        List<ViewGroup> gaps = gaps(exercise);
        // Only the first answers.length gaps are filled; later gaps keep whatever they had.
        for (int i = 0; i < answers.length; i++)
            ((EditText) gaps.get(i).findViewById(R.id.ans)).setText(answers[i]);
    }

    private static void check(TextExerciseActivity exercise) throws InterruptedException {
        exercise.findViewById(R.id.check_button).performClick();
        // Drains the main looper so work posted by the click, such as the snackbar and the
        // progress save, runs before the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsBothLevelsAndResetsTheShownOne() throws Exception {
        // Set 10 is row 1 of the level first shown and set 11 is row 1 after the level switch, so
        // each level shows its own percentage at the same position.
        TestUtil.insertProgress(10, 100);
        TestUtil.insertProgress(11, 30);
        openList();
        assertEquals("2023 zadanie 1", row(0, R.id.year));
        assertEquals("100%", row(1, R.id.progress));

        list.findViewById(R.id.r_level_button).performClick();
        assertEquals("2024 zadanie 1\narkusz A", row(0, R.id.year));
        assertEquals("30%", row(1, R.id.progress));

        shadowOf(list).clickMenuItem(R.id.action_reset);
        idle();
        ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("ConfirmResetDialog"))
                .getDialog().findViewById(R.id.confirm_button).performClick();
        idle();
        // Progress rows read as "set:percent". Reset removed only the shown level's row for set
        // 11, so set 10 keeps 100.
        assertEquals(Collections.singletonList("10:100"), progressRows());
        assertEquals("0%", row(1, R.id.progress));
    }

    @Test
    public void abcTextAnsweredFullyGivesTheScoreAndReturnsProgress() throws Exception {
        openList();
        TextExerciseActivity exercise = open(0);
        assertEquals("A weekend in the mountains", text(exercise, R.id.text_title));

        // Correct variants are 1, 0, 2: the last gap is missed.
        List<ViewGroup> gaps = gaps(exercise);
        // Variants chosen are 1, 0, 0 against correct 1, 0, 2. Two of three are right, stored as
        // 67 for set 9, the set at row 0.
        choose(gaps.get(0), 1);
        choose(gaps.get(1), 0);
        choose(gaps.get(2), 0);
        // findViewById returns the first view with this id in the hierarchy.
        assertEquals("got up", text(exercise, R.id.current_answer));
        check(exercise);

        assertEquals("Wynik: 2/3", TestUtil.snackbarText(exercise));
        // After a complete check the check button is hidden.
        assertEquals(View.GONE, exercise.findViewById(R.id.check_button).getVisibility());
        idle();
        assertEquals(Collections.singletonList("9:67"), progressRows());
        returnToList(exercise);
        assertEquals("67%", row(0, R.id.progress));
    }

    @Test
    public void gapTextAnsweredFullyGivesTheScoreAndReturnsProgress() throws Exception {
        openList();
        TextExerciseActivity exercise = open(1);

        // Any "/" alternative counts, whatever its case.
        type(exercise, "AT", " Yet ", "in");
        check(exercise);

        assertEquals("Wynik: 2/3", TestUtil.snackbarText(exercise));
        // The result view lists the accepted alternatives of gap 1, joined by "/".
        assertTrue(text(exercise, R.id.result_view).contains("1. on/at/by/near"));
        idle();
        assertEquals(Collections.singletonList("10:67"), progressRows());
        returnToList(exercise);
        assertEquals("67%", row(1, R.id.progress));
    }

    @Test
    public void unansweredGapBlocksTheCheck() throws Exception {
        openList();
        TextExerciseActivity exercise = open(1);
        // The empty second answer makes the check refuse to score, so the button stays and nothing
        // is saved.
        type(exercise, "on", "", "on");
        check(exercise);

        assertEquals(exercise.getString(R.string.no_answer2), TestUtil.snackbarText(exercise));
        assertEquals(View.VISIBLE, exercise.findViewById(R.id.check_button).getVisibility());
        assertEquals(Collections.emptyList(), progressRows());
    }

    @Test
    public void aGapThatEndsTheTextIsAnsweredLikeTheOthers() throws Exception {
        SQLiteDatabase database = ExerciseDatabaseHandler.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // SQLite replace swaps every occurrence, so each gap that was followed by "." or " time."
        // becomes the last character of its text.
        String cut = "UPDATE text_exercises SET exercise_text = replace(exercise_text, ?, '_') WHERE exercise_set_id = ?";
        database.execSQL(cut, new Object[]{"_.", 9});
        database.execSQL(cut, new Object[]{"_ time.", 10});
        openList();

        // Both exercises are opened from the same list. The second open overwrites started, which
        // is not used again in this test.
        TextExerciseActivity abc = open(0);
        List<ViewGroup> gaps = gaps(abc);
        choose(gaps.get(0), 1);
        choose(gaps.get(1), 0);
        // All three variants are correct here and all three typed answers below are correct, so
        // both sets save 100.
        choose(gaps.get(2), 2);
        check(abc);
        TextExerciseActivity gap = open(1);
        type(gap, "on", "but", "on");
        check(gap);

        idle();
        assertEquals(Arrays.asList("9:100", "10:100"), progressRows());
    }

    @Test
    public void punctuationAfterAGapStaysBesideIt() throws Exception {
        openList();
        TextExerciseActivity exercise = open(0);
        // The second gap carries its comma in its own punctuation view, so the next text part
        // begins with the following words.
        ViewGroup gap = gaps(exercise).get(1);
        TextView mark = gap.findViewById(R.id.punctuation_mark);

        assertEquals(",", mark.getText().toString());
        assertEquals(View.VISIBLE, mark.getVisibility());
        TextView next = (TextView) children(exercise).get(children(exercise).indexOf(gap) + 1);
        assertTrue(next.getText().toString().startsWith("so we went hiking"));
    }

    @Test
    public void instructionToggles() throws Exception {
        openList();
        TextExerciseActivity exercise = open(0);
        assertEquals("Read the text and choose the option that fits each gap.", text(exercise, R.id.instruction));

        // The first click shows the instruction and the second hides it again.
        exercise.findViewById(R.id.instruction_button).performClick();
        assertEquals(View.VISIBLE, exercise.findViewById(R.id.instruction_layout).getVisibility());
        exercise.findViewById(R.id.instruction_button).performClick();
        assertEquals(View.GONE, exercise.findViewById(R.id.instruction_layout).getVisibility());
    }

    /**
     * Selects the text in the first part of the text and chooses "show definition".
     */
    private static void select(TextExerciseActivity exercise, String selected) {
        // This assumes the text begins with a plain text part rather than a gap.
        TextView part = (TextView) children(exercise).get(0);
        // Uses the first occurrence; a missing word would give -1 and an invalid selection.
        int start = part.getText().toString().indexOf(selected);
        part.requestFocus();
        // The selection is set on the Spannable text so the action mode callback reads this range.
        Selection.setSelection((Spannable) part.getText(), start, start + selected.length());
        ActionMode.Callback callback = part.getCustomSelectionActionModeCallback();
        // The callback fills a locally built menu, and its first item is taken to be "show
        // definition".
        Menu menu = new MenuBuilder(exercise);
        callback.onCreateActionMode(null, menu);
        // The click is handed a no-op action mode whose finish does nothing.
        callback.onActionItemClicked(new FinishedActionMode(), menu.getItem(0));
    }

    private static void showDefinition(TextExerciseActivity exercise, String selected) throws InterruptedException {
        select(exercise, selected);
        // The definition arrives asynchronously, so this idles up to 40 times until the word view
        // shows the selection, then once more for the definition text.
        for (int i = 0; i < 40 && !selected.equals(text(exercise, R.id.word)); i++)
            idle();
        idle();
    }

    @Test
    public void selectedWordShowsItsDefinitionUntilClosed() throws Exception {
        openList();
        TextExerciseActivity exercise = open(0);

        showDefinition(exercise, "weekend");
        assertEquals("noun\n1. Saturday and Sunday, when most people do not go to work or school.",
                text(exercise, R.id.definition).trim());
        assertTrue(exercise.findViewById(R.id.close_button).isShown());

        exercise.findViewById(R.id.close_button).performClick();
        idle();
        assertTrue(!exercise.findViewById(R.id.close_button).isShown());
    }

    @Test
    public void definitionErrorsAreShown() throws Exception {
        openList();
        TextExerciseActivity exercise = open(0);

        // A word the server has no entry for shows the not-found message in the definition view.
        showDefinition(exercise, "family");
        assertEquals(exercise.getString(R.string.definition_not_found), text(exercise, R.id.definition));

        // Two words are selected, so a single-word snackbar is shown instead of a lookup.
        select(exercise, "my family");
        String singleWord = exercise.getString(R.string.single_word_selection_required);
        assertEquals(singleWord, TestUtil.awaitSnackbar(exercise, singleWord));

        // With the server stopped, the lookup shows service_unavailable. The finally block
        // restarts the server on the same port so later tests and stopServer still have a server.
        server.stop(0);
        try {
            showDefinition(exercise, "went");
            assertEquals(exercise.getString(R.string.service_unavailable), text(exercise, R.id.definition));
        } finally {
            server = DictionaryServer.start(port, WORDS);
        }
    }

    @Test
    public void definitionsHintShowsOnTheFirstTwoVisitsOnly() throws Exception {
        openList();
        // exercise 0 is opened three times in a row. The hint panel, with its close button and the
        // hint in the word view, shows on the first two opens only, so the visit count persists
        // across opens.
        for (boolean shown : new boolean[]{true, true, false}) {
            TextExerciseActivity exercise = open(0);
            assertEquals(shown, exercise.findViewById(R.id.close_button).isShown());
            if (shown)
                assertEquals(exercise.getString(R.string.hint), text(exercise, R.id.word));
        }
    }

    /**
     * The action mode that the selection menu closes after a choice.
     */
    private static class FinishedActionMode extends ActionMode {
        /**
         * Every method does nothing or returns null, which is all onActionItemClicked needs from
         * the mode it is given.
         */
        @Override public void setTitle(CharSequence title) { }
        @Override public void setTitle(int resId) { }
        @Override public void setSubtitle(CharSequence subtitle) { }
        @Override public void setSubtitle(int resId) { }
        @Override public void setCustomView(View view) { }
        @Override public void invalidate() { }
        @Override public void finish() { }
        @Override public Menu getMenu() { return null; }
        @Override public CharSequence getTitle() { return null; }
        @Override public CharSequence getSubtitle() { return null; }
        @Override public View getCustomView() { return null; }
        @Override public MenuInflater getMenuInflater() { return null; }
    }
}
