/*
 * End-to-end Robolectric tests of the gap and ABC exercise list. They cover the progress shown per
 * row and level, tests started from a row or from the random button, scoring and saving, the reset
 * dialog, hints with their rewarded-ad fallback, refusal of an empty answer, the preview after
 * finishing and state kept across recreation. The list and each started test are separate
 * activities: openTest builds the test from the intent the list started for a result, and
 * returnToList hands the test's result back to the list. Progress updates thus take the same path
 * as on a device.
 */
package velrivan.angielski.ui.gapexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrivan.angielski.TestUtil.idle;
import static velrivan.angielski.TestUtil.progressRows;
import static velrivan.angielski.TestUtil.snackbarText;
import static velrivan.angielski.TestUtil.text;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import velrivan.angielski.R;
import velrivan.angielski.TestUtil;
import velrivan.angielski.ui.dialogs.HintDialog;

@RunWith(RobolectricTestRunner.class)
public class TestListActivityTest {

    /**
     * The list stays open for the whole test; started is the last intent it started for a result,
     * which returnToList answers.
     */
    private TestListActivity list;
    private ShadowActivity.IntentForResult started;

    @Before
    public void setUp() throws Exception {
        TestUtil.resetSingletons();
        TestUtil.installDatabases();
    }

    private void openList() throws InterruptedException {
        list = Robolectric.buildActivity(TestListActivity.class).setup().get();
        idle();
    }

    private ListView rows() {
        return list.findViewById(R.id.testsList);
    }

    private String row(int position, int id) {
        // Builds a fresh row view from the adapter, so a row is read the way the adapter draws it,
        // whether or not it is laid out.
        return ((TextView) rows().getAdapter().getView(position, null, rows()).findViewById(id)).getText().toString();
    }

    /**
     * Taps a row of the list shown, or the random button for position -1, and starts the test.
     */
    private <T extends Activity> ActivityController<T> openTest(Class<T> type, int position) throws InterruptedException {
        if (position < 0)
            list.findViewById(R.id.randomTestButton).performClick();
        else
            rows().performItemClick(null, position, rows().getAdapter().getItemId(position));
        started = shadowOf(list).getNextStartedActivityForResult();
        // Fails if the tap started another activity than the one expected.
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // The test activity is built from the very intent the list sent, extras included.
        ActivityController<T> controller = Robolectric.buildActivity(type, started.intent).setup();
        idle();
        return controller;
    }

    private void returnToList(Activity test) throws InterruptedException {
        // Delivers the test's result code and intent to the list as the framework would.
        shadowOf(list).receiveResult(started.intent, shadowOf(test).getResultCode(), shadowOf(test).getResultIntent());
        idle();
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void answerGap(Activity gap, String answer) throws InterruptedException {
        ((EditText) gap.findViewById(R.id.user_answer_input)).setText(answer);
        // The first press checks the typed answer, the second moves on to the next question.
        click(gap, R.id.next_button);
        click(gap, R.id.next_button);
    }

    @Test
    public void listShowsSetsWithProgressAndSwitchesLevel() throws Exception {
        // Set 2 shows first among the P rows, set 1 second.
        TestUtil.insertProgress(2, 75);
        openList();

        assertEquals("2024\narkusz B", row(0, R.id.year));
        assertEquals("75%", row(0, R.id.progress));
        assertEquals("2023", row(1, R.id.year));
        assertEquals("0%", row(1, R.id.progress));

        click(list, R.id.r_level_button);
        assertTrue(list.findViewById(R.id.r_level_button).isActivated());
        // The R grid lists two sets, set 4 first, and the random button names the level.
        assertEquals(2, rows().getCount());
        assertEquals(4, ((velrivan.angielski.entity.ExerciseSetUserProgress) rows().getAdapter().getItem(0))
                .getExerciseSet().getExerciseSetId());
        assertEquals("Losowe pytania – Rozszerzony", text(list, R.id.randomTestButton));
    }

    @Test
    public void abcSetAnsweredToTheEndSavesProgressAndReturnsIt() throws Exception {
        openList();
        // Row 1 of P is set 1.
        AbcTestActivity abc = openTest(AbcTestActivity.class, 1).get();
        assertEquals("Pytanie 1/4", text(abc, R.id.question_index));
        assertEquals("A. play", text(abc, R.id.ans0));

        // Correct answers are B, A, B, C: the second one is missed.
        for (int answer : new int[]{R.id.ans1, R.id.ans1, R.id.ans1, R.id.ans2}) {
            click(abc, answer);
            click(abc, R.id.next_button);
        }
        // The first two questions have three answers, the last two four.
        assertEquals(View.VISIBLE, abc.findViewById(R.id.ans3).getVisibility());

        // Three of four right: set 1 is saved at 75 and its row shows it once the result is
        // returned.
        assertEquals("Wynik: 3/4", text(abc, R.id.user_score));
        assertEquals(Collections.singletonList("1:75"), progressRows());
        returnToList(abc);
        assertEquals("75%", row(1, R.id.progress));
    }

    @Test
    public void gapSetAnsweredToTheEndSavesProgressAndReturnsIt() throws Exception {
        openList();
        click(list, R.id.r_level_button);
        // Row 1 of R is set 3, with three gap questions.
        GapTestActivity gap = openTest(GapTestActivity.class, 1).get();
        assertEquals("Pytanie 1/3", text(gap, R.id.question_index));

        // Case, surrounding space and any "/" alternative are accepted; "since" is wrong.
        answerGap(gap, "  TO ");
        answerGap(gap, "since");
        ((EditText) gap.findViewById(R.id.user_answer_input)).setText("Did not  have to");
        // The inner double space is folded before comparing; one press checks, and on the last
        // question the button then offers the result.
        click(gap, R.id.next_button);
        assertEquals(gap.getString(R.string.answered_correctly), text(gap, R.id.result_comment));
        assertEquals("Pokaż wynik", text(gap, R.id.next_button));
        click(gap, R.id.next_button);

        assertEquals("Wynik: 2/3", text(gap, R.id.user_score));
        // 2/3 is 66.7%, saved and shown as 67.
        assertEquals(Collections.singletonList("3:67"), progressRows());
        returnToList(gap);
        assertEquals("67%", row(1, R.id.progress));
    }

    @Test
    public void randomSetsRunAndSaveNoProgress() throws Exception {
        openList();
        AbcTestActivity abc = openTest(AbcTestActivity.class, -1).get();
        assertEquals(abc.getString(R.string.random_questions), ((androidx.appcompat.widget.Toolbar) abc.findViewById(R.id.toolbar)).getTitle());
        // A random ABC run has eight questions whose answers vary, so only the form of the score
        // is checked.
        for (int i = 0; i < 8; i++) {
            click(abc, R.id.ans0);
            click(abc, R.id.next_button);
        }
        assertTrue(text(abc, R.id.user_score).matches("Wynik: \\d/8"));

        click(list, R.id.r_level_button);
        GapTestActivity gap = openTest(GapTestActivity.class, -1).get();
        // A random gap run has five questions, and x is never right.
        for (int i = 0; i < 5; i++)
            answerGap(gap, "x");
        assertEquals("Wynik: 0/5", text(gap, R.id.user_score));
        // Neither random run added a progress row.
        assertEquals(Collections.emptyList(), progressRows());
    }

    private void reset(int button) throws InterruptedException {
        // Opens the reset confirmation from the options menu and presses one of its buttons.
        shadowOf(list).clickMenuItem(R.id.action_reset);
        idle();
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("ConfirmResetDialog");
        dialog.getDialog().findViewById(button).performClick();
        idle();
    }

    @Test
    public void resetClearsTheShownLevelOnlyAfterConfirming() throws Exception {
        // Set 1 is P and set 3 is R.
        TestUtil.insertProgress(1, 50);
        TestUtil.insertProgress(3, 40);
        openList();

        reset(R.id.cancel_button);
        assertEquals(Arrays.asList("1:50", "3:40"), progressRows());

        // Confirming while P is shown removes only set 1's row, and its row on the list drops to
        // 0%.
        reset(R.id.confirm_button);
        assertEquals(Collections.singletonList("3:40"), progressRows());
        assertEquals("0%", row(1, R.id.progress));
    }

    private HintDialog openHintDialog(Activity test) throws InterruptedException {
        // Taps the hint button and returns the dialog shown under HintDialog.TAG.
        click(test, R.id.hint_button);
        return (HintDialog) ((androidx.fragment.app.FragmentActivity) test).getSupportFragmentManager().findFragmentByTag(HintDialog.TAG);
    }

    @Test
    public void usingAHintLowersTheCountAndShowsTheAnswer() throws Exception {
        openList();
        AbcTestActivity abc = openTest(AbcTestActivity.class, 1).get();
        // With no HINTS preference stored the test starts with three hints.
        assertEquals("Podpowiedzi: 3", text(abc, R.id.hint_button));

        HintDialog dialog = openHintDialog(abc);
        assertEquals("Pozostało 3 podpowiedzi", ((TextView) dialog.getDialog().findViewById(R.id.hints_left)).getText().toString());
        dialog.getDialog().findViewById(R.id.show_hint_button).performClick();
        idle();

        // Using one hint leaves two and shows the first question's correct answer, B.
        assertEquals("Podpowiedzi: 2", text(abc, R.id.hint_button));
        assertEquals("Poprawna odpowiedź – B", text(abc, R.id.hint_text));
    }

    @Test
    public void withoutHintsTheDialogOffersARewardedAd() throws Exception {
        // commit writes the zero before the list opens.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("HINTS", 0).commit();
        openList();
        click(list, R.id.r_level_button);
        GapTestActivity gap = openTest(GapTestActivity.class, 1).get();

        HintDialog dialog = openHintDialog(gap);
        assertEquals(gap.getString(R.string.hint_dialog_title_with_reward), ((TextView) dialog.getDialog().findViewById(R.id.reward_title)).getText().toString());
        dialog.getDialog().findViewById(R.id.show_hint_button).performClick();
        idle();
        // With no ad queued the stub cannot load one: a toast appears and the count stays 0.
        assertEquals(gap.getString(R.string.could_not_load_ad), ShadowToast.getTextOfLatestToast());
        assertEquals("Podpowiedzi: 0", text(gap, R.id.hint_button));

        // With an ad queued through the stub's test hook, the same tap ends with two hints.
        RewardedAd.queueForTest(2);
        gap = openTest(GapTestActivity.class, 1).get();
        openHintDialog(gap).getDialog().findViewById(R.id.show_hint_button).performClick();
        idle();
        assertEquals("Podpowiedzi: 2", text(gap, R.id.hint_button));
    }

    @Test
    public void unansweredQuestionIsRefusedAndDoesNotMoveOn() throws Exception {
        openList();
        AbcTestActivity abc = openTest(AbcTestActivity.class, 1).get();
        // Only the main looper is run, not the two-second idle, before the snackbar is read.
        abc.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(abc.getString(R.string.no_answer), snackbarText(abc));
        assertEquals("Pytanie 1/4", text(abc, R.id.question_index));

        click(list, R.id.r_level_button);
        GapTestActivity gap = openTest(GapTestActivity.class, 1).get();
        gap.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(gap.getString(R.string.no_answer), snackbarText(gap));
        // The gap test's button still reads Check, so it stayed on the first question.
        assertEquals(gap.getString(R.string.check), text(gap, R.id.next_button));
    }

    @Test
    public void finishedTestTurnsToPreviewWhereAnswersStay() throws Exception {
        openList();
        AbcTestActivity abc = openTest(AbcTestActivity.class, 1).get();
        // All A: only question 2, whose answer is A, is right, so 1/4, saved as 25.
        for (int i = 0; i < 4; i++) {
            click(abc, R.id.ans0);
            click(abc, R.id.next_button);
        }
        assertEquals(abc.getString(R.string.gap_abc_preview_hint), text(abc, R.id.preview_hint));

        click(abc, R.id.prev_button);
        // In preview, after going back to question 3, a new tap changes neither the score nor the
        // saved row.
        click(abc, R.id.ans1);
        assertEquals("Pytanie 3/4", text(abc, R.id.question_index));
        assertEquals("Wynik: 1/4", text(abc, R.id.user_score));
        assertEquals(Collections.singletonList("1:25"), progressRows());
    }

    @Test
    public void rotationKeepsTheSameRandomQuestionsAnswersAndPosition() throws Exception {
        openList();
        ActivityController<AbcTestActivity> controller = openTest(AbcTestActivity.class, -1);
        String first = text(controller.get(), R.id.question);
        click(controller.get(), R.id.ans0);
        click(controller.get(), R.id.next_button);
        String second = text(controller.get(), R.id.question);

        // Recreating through the same controller must keep the random questions, the answer given
        // and the position.
        controller.recreate();
        idle();
        AbcTestActivity abc = controller.get();
        assertEquals("Pytanie 2/8", text(abc, R.id.question_index));
        assertEquals(second, text(abc, R.id.question));
        // Back shows the first question again, and next returns to question 2.
        click(abc, R.id.prev_button);
        assertEquals(first, text(abc, R.id.question));
        click(abc, R.id.next_button);
        assertEquals("Pytanie 2/8", text(abc, R.id.question_index));
    }
}
