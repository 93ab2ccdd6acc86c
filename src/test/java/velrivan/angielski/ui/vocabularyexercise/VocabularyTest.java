/*
 * Drives the vocabulary list, test and dictionary activities under Robolectric. setUp maps each
 * word with ids 1 to 20 at level "P" to its Word, so helpers can pick the right or a wrong
 * translation button for the word on screen. Tests open the list, tap a set, press a button in the
 * dialog it shows, and build the next activity from the started intent. That intent is kept so the
 * test's result can be fed back to the list. The tests cover scoring and saved progress, the
 * choice of other translations, answer rules, recreation during and before loading, pronunciation
 * errors, and the dictionary's lists and help.
 */
package velrivan.angielski.ui.vocabularyexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrivan.angielski.TestUtil.idle;
import static velrivan.angielski.TestUtil.progressRows;
import static velrivan.angielski.TestUtil.tap;
import static velrivan.angielski.TestUtil.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import velrivan.angielski.R;
import velrivan.angielski.TestUtil;
import velrivan.angielski.dao.WordDao;
import velrivan.angielski.database.ExerciseDatabaseHandler;
import velrivan.angielski.entity.Word;
import velrivan.angielski.ui.dialogs.SimpleHelpDialog;

@RunWith(RobolectricTestRunner.class)
public class VocabularyTest {

    /**
     * The four answer buttons in screen order. The helpers scan them by their text.
     */
    private static final int[] BUTTONS = {R.id.translation_a, R.id.translation_b, R.id.translation_c, R.id.translation_d};
    private VocabularyTestListActivity list;
    private ShadowActivity.IntentForResult started;
    /**
     * Keyed by the word's text, so two words with the same text would leave only the last one.
     */
    private final Map<String, Word> words = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        TestUtil.resetSingletons();
        TestUtil.installDatabases();
        WordDao dao = new WordDao(ExerciseDatabaseHandler.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase());
        // Only these twenty ids are loaded. correct() fails on a displayed word outside them.
        for (Word word : dao.getByIdsAndLevel("P", Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20)))
            words.put(word.getWord(), word);
    }

    private void openList() throws InterruptedException {
        list = Robolectric.buildActivity(VocabularyTestListActivity.class).setup().get();
        idle();
    }

    private String row(int position, int id) {
        GridView grid = list.findViewById(R.id.tests_grid_view);
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
    }

    /**
     * Taps a set of the grid and one of the buttons of the dialog it shows.
     */
    private Intent chooseFromSet(int position, int button) throws InterruptedException {
        GridView grid = list.findViewById(R.id.tests_grid_view);
        // The click opens a dialog, and the chosen dialog button then starts the next activity.
        grid.performItemClick(null, position, grid.getAdapter().getItemId(position));
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(button).performClick();
        idle();
        started = shadowOf(list).getNextStartedActivityForResult();
        // Falls back to a plain start when no activity was started for a result, as with the
        // dictionary button.
        return started == null ? shadowOf(list).getNextStartedActivity() : started.intent;
    }

    private ActivityController<VocabularyTestActivity> openTest() throws InterruptedException {
        openList();
        ActivityController<VocabularyTestActivity> controller =
                Robolectric.buildActivity(VocabularyTestActivity.class, chooseFromSet(1, R.id.start_test_activity_button)).setup();
        idle();
        return controller;
    }

    private static Button button(Activity test, String translation) {
        for (int id : BUTTONS)
            if (text(test, id).equals(translation))
                return test.findViewById(id);
        // The button is found by text, so a translation not shown on any button ends the test
        // here.
        throw new AssertionError("no button shows " + translation);
    }

    private Button correct(Activity test) {
        return button(test, words.get(text(test, R.id.word)).getTranslation());
    }

    private Button wrong(Activity test) {
        for (int id : BUTTONS)
            if (test.findViewById(id) != correct(test))
                return test.findViewById(id);
        throw new AssertionError();
    }

    @Test
    public void listShowsBothLevelsWithProgress() throws Exception {
        // Set 5 is row 1, so that row shows 45%.
        TestUtil.insertProgress(5, 45);
        openList();

        assertEquals("2024", row(0, R.id.year));
        assertEquals("2023", row(1, R.id.year));
        assertEquals("45%", row(1, R.id.progress));

        list.findViewById(R.id.r_level_button).performClick();
        // After the level switch the first grid item's id is 8.
        assertEquals(8, ((GridView) list.findViewById(R.id.tests_grid_view)).getAdapter().getItemId(0));
    }

    @Test
    public void testAnsweredToTheEndSavesProgressAndReturnsItToItsRow() throws Exception {
        VocabularyTestActivity test = openTest().get();
        assertEquals("Słowo 1/10", text(test, R.id.question_index));
        assertEquals("Podstawowy 2023", ((androidx.appcompat.widget.Toolbar) test.findViewById(R.id.toolbar)).getTitle());

        // One wrong answer and nine correct give 9/10, saved as 90 for set 5.
        tap(wrong(test));
        for (int i = 1; i < 10; i++) {
            // Each later question needs a tap on next before it is answered.
            tap(test.findViewById(R.id.next_button));
            tap(correct(test));
        }

        assertEquals("Wynik: 9/10", text(test, R.id.user_score));
        // After the tenth answer the next button is hidden.
        assertEquals(View.GONE, test.findViewById(R.id.next_button).getVisibility());
        idle();
        assertEquals(Collections.singletonList("5:90"), progressRows());
        shadowOf(list).receiveResult(started.intent, shadowOf(test).getResultCode(), shadowOf(test).getResultIntent());
        idle();
        assertEquals("90%", row(1, R.id.progress));
    }

    @Test
    public void oneButtonShowsTheTranslationAndThreeOthersOfItsCategory() throws Exception {
        VocabularyTestActivity test = openTest().get();
        // For each of the ten questions, the three other buttons must be distinct and each must be
        // the translation of a loaded word in the same category.
        for (int i = 0; i < 10; i++) {
            Word word = words.get(text(test, R.id.word));
            List<String> others = new ArrayList<>();
            for (int id : BUTTONS)
                if (!text(test, id).equals(word.getTranslation()))
                    others.add(text(test, id));
            assertEquals(3, others.size());
            assertEquals(3, new HashSet<>(others).size());
            for (String other : others)
                assertTrue(other, words.values().stream().anyMatch(
                        w -> w.getTranslation().equals(other) && w.getCategoryId() == word.getCategoryId()));
            tap(correct(test));
            // The answer comes before next because next refuses to move on without one.
            tap(test.findViewById(R.id.next_button));
        }
    }

    @Test
    public void everyOtherTranslationOfTheCategoryCanBeOffered() throws Exception {
        VocabularyTestActivity test = openTest().get();
        Word apple = words.get("apple");
        // Reads the test's map from category id to its list of translations, for apple's category.
        ArrayList<String> category = test.translationsMap.get(apple.getCategoryId());
        // The last translation of the category is not apple's own. Over 50 draws it must be
        // offered at least once, while apple's translation appears exactly once each time.
        String last = category.get(category.size() - 1);
        assertNotEquals(apple.getTranslation(), last);
        boolean lastOffered = false;
        for (int i = 0; i < 50; i++) {
            test.setTranslationOptions(apple.getTranslation(), category);
            List<String> shown = new ArrayList<>();
            for (int id : BUTTONS)
                shown.add(text(test, id));
            assertEquals(1, Collections.frequency(shown, apple.getTranslation()));
            lastOffered |= shown.contains(last);
        }
        assertTrue(last + " never offered", lastOffered);
    }

    @Test
    public void answerIsRequiredAndASecondTapChangesNothing() throws Exception {
        VocabularyTestActivity test = openTest().get();
        // Pressing next with no answer shows no_answer and leaves the question at 1/10.
        test.findViewById(R.id.next_button).performClick();
        assertEquals(test.getString(R.string.no_answer), TestUtil.awaitSnackbar(test, test.getString(R.string.no_answer)));
        assertEquals("Słowo 1/10", text(test, R.id.question_index));

        Button wrong = wrong(test);
        tap(wrong);
        // A second tap after the first answer changes nothing. The wrong button stays red and the
        // final score still counts this question as missed.
        tap(correct(test));
        assertEquals(test.getColor(R.color.border_red), wrong.getCurrentTextColor());
        for (int i = 1; i < 10; i++) {
            tap(test.findViewById(R.id.next_button));
            tap(correct(test));
        }
        assertEquals("Wynik: 9/10", text(test, R.id.user_score));
    }

    @Test
    public void rotationKeepsWordsPositionScoreAndButtons() throws Exception {
        ActivityController<VocabularyTestActivity> controller = openTest();
        // One correct answer and one wrong one are given before recreation, with the question
        // index at 2.
        tap(correct(controller.get()));
        tap(controller.get().findViewById(R.id.next_button));
        tap(wrong(controller.get()));
        String word = text(controller.get(), R.id.word);
        List<String> buttons = new ArrayList<>();
        for (int id : BUTTONS)
            buttons.add(text(controller.get(), id));

        controller.recreate();
        idle();
        VocabularyTestActivity test = controller.get();
        assertEquals("Słowo 2/10", text(test, R.id.question_index));
        assertEquals(word, text(test, R.id.word));
        for (int i = 0; i < 4; i++)
            assertEquals(buttons.get(i), text(test, BUTTONS[i]));
        // The eight remaining questions are answered correctly, so 1 plus 8 gives 9/10.
        for (int i = 2; i < 10; i++) {
            tap(test.findViewById(R.id.next_button));
            tap(correct(test));
        }
        assertEquals("Wynik: 9/10", text(test, R.id.user_score));
    }

    @Test
    public void rotationBeforeTheWordsHaveLoadedStartsTheTestAfresh() throws Exception {
        openList();
        Intent intent = chooseFromSet(1, R.id.start_test_activity_button);
        ActivityController<VocabularyTestActivity> controller;
        // The load waits for the database helper, which this thread holds until after the rotation.
        synchronized (ExerciseDatabaseHandler.getInstance(RuntimeEnvironment.getApplication())) {
            controller = Robolectric.buildActivity(VocabularyTestActivity.class, intent).setup();
            controller.recreate();
        }
        idle();
        assertEquals("Słowo 1/10", text(controller.get(), R.id.question_index));
        tap(correct(controller.get()));
    }

    @Test
    public void pronunciationWithoutServiceSaysSo() throws Exception {
        VocabularyTestActivity test = openTest().get();
        // Pressing play here is expected to show the service_unavailable snackbar.
        test.findViewById(R.id.play_pronunciation_button).performClick();

        String unavailable = test.getString(R.string.service_unavailable);
        assertEquals(unavailable, TestUtil.awaitSnackbar(test, unavailable));
    }

    /**
     * Reads the first three laid-out rows as "word = translation" and appends the adapter's item
     * count. It needs at least three rows on screen.
     */
    private static List<String> shownWords(DictionaryActivity dictionary) {
        RecyclerView recycler = dictionary.findViewById(R.id.recycler_view);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View item = recycler.getChildAt(i);
            shown.add(((TextView) item.findViewById(R.id.word_view)).getText() + " = "
                    + ((TextView) item.findViewById(R.id.translation_view)).getText());
        }
        shown.add(String.valueOf(recycler.getAdapter().getItemCount()));
        return shown;
    }

    @Test
    public void dictionaryListsTheWordsOfAYearOrOfTheWholeLevel() throws Exception {
        openList();
        DictionaryActivity year = Robolectric.buildActivity(DictionaryActivity.class,
                chooseFromSet(1, R.id.start_vocabulary_management_button)).setup().get();
        idle();
        assertEquals("Słownik: Podstawowy 2023", year.getTitle());
        assertEquals(Arrays.asList("apple = jabłko", "bedroom = sypialnia", "bread = chleb", "10"), shownWords(year));

        list.findViewById(R.id.r_level_button).performClick();
        // After the level switch, the list's own dictionary button opens every word of that level
        // without a result request. The test expects 20 words.
        list.findViewById(R.id.dictionary_button).performClick();
        DictionaryActivity all = Robolectric.buildActivity(DictionaryActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("Słownik: Rozszerzony", all.getTitle());
        assertEquals(Arrays.asList("ambiguous = dwuznaczny", "deadline = termin", "drought = susza", "20"), shownWords(all));

        // The help menu item shows a SimpleHelpDialog, found by its tag.
        shadowOf(all).clickMenuItem(R.id.help);
        idle();
        SimpleHelpDialog help = (SimpleHelpDialog) all.getSupportFragmentManager().findFragmentByTag("SimpleHelpDialog");
        assertEquals(all.getString(R.string.dictionary_activity_help),
                ((TextView) help.getDialog().findViewById(R.id.help_text)).getText().toString());
    }
}
