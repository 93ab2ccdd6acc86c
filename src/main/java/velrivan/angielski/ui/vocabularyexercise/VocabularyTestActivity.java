/*
 * Runs a vocabulary quiz for one level and year: each word is shown with four translation buttons,
 * one correct and three drawn from translations in the same category. A tapped button is coloured
 * green or red. onCreate loads the word set and the translation pool on a single background
 * executor, then fills the screen on the UI thread. The next button advances through the words,
 * and the last answer shows the score and stores a percentage both in the progress database and in
 * the activity result. Position, score, button texts and word ids are saved across recreation and
 * replayed on restore, alongside online pronunciation through a MediaPlayer and hints paid for
 * with a counter that rewarded ads refill.
 */
package velrivan.angielski.ui.vocabularyexercise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import velrivan.angielski.MaturaAngApplication;
import velrivan.angielski.R;
import velrivan.angielski.ads.AdsManager;
import velrivan.angielski.dao.UserProgressDao;
import velrivan.angielski.dao.WordDao;
import velrivan.angielski.database.ExerciseDatabaseHandler;
import velrivan.angielski.database.UserProgressDatabaseHandler;
import velrivan.angielski.databinding.ActivityVocabularyTestBinding;
import velrivan.angielski.entity.Word;
import velrivan.angielski.ui.Hints;
import velrivan.angielski.ui.dialogs.HintDialog;
import velrivan.angielski.ui.dialogs.HintDialogResultCallback;

/**
 * Class for vocabulary exercise. It has four buttons corresponding to possible answers.
 * Data is queried using the year and level available in intent. After user has chosen option,
 * the reaction is displayed by button color.
 */
public class VocabularyTestActivity extends AppCompatActivity {

    /**
     * Keys for the instance-state bundle; onSaveInstanceState writes each one and onCreate reads
     * it back, so a key changed on only one side breaks restoring.
     */
    private final String USER_SCORE = "USER_SCORE";
    private final String Q_POSITION = "Q_POS";
    private final String BUTTONS_TEXT = "BUTTONS_TXT";
    private final String USER_ANSWER_ID = "USER_ANS_ID";
    private final String CORRECT_ANSWER_ID = "CORRECT_ANS_ID";
    private final String WORD_IDS = "WORD_IDS";
    private final String IS_HINT_DISPLAYED = "IS_HINT_DISPLAYED";

    /**
     * Null while no ad is ready; the load callback sets it and the dismissal callback clears it,
     * because a loaded rewarded ad is shown only once.
     */
    protected RewardedAd rewardedAd;
    /**
     * Set when the last load failed, so a reward request can start one new load without doubling a
     * load that is still in progress.
     */
    protected boolean rewardedAdFailedToLoad;
    protected View hintView; //view which contains text and close button
    private ActivityVocabularyTestBinding binding;
    /**
     * Random 0 to 3, chosen per word in setTranslationOptions and saved across recreation because
     * the button texts are restored exactly as they were.
     */
    private int correctAnswerButtonIndex; //index of button in array answerButtons that contains the correct answer
    private int exerciseSetId;
    private String level; //P or R
    private int userScore; //user result 20 points maximum
    private final Button[] answerButtons = new Button[4]; //buttons responsible for translation
    protected List<Word> wordList; //randomly selected 20 words for the session
    protected int position; //current word position in the wordList
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Both flags are read on the main thread to ignore pronunciation taps while the current word's
     * audio is being fetched; both are cleared when moving to another word.
     */
    private boolean isMediaPlayerPrepared;
    private boolean isMediaPlayerPreparing;
    /**
     * -1 means the current word is still unanswered; the next button and the restore path both
     * test it.
     */
    private int userAnswerButtonIndex = -1; //index of button chosen by user. Default : -1
    /**
     * Maps a category id to the translations of that level in the category; a word's distractors
     * are drawn from its own category's list.
     */
    protected HashMap<Integer, ArrayList<String>> translationsMap;
    private ExerciseDatabaseHandler exerciseDatabaseHandler;
    /**
     * A single thread runs database work and connectivity checks one at a time, in submission
     * order.
     */
    protected ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * On dismissal the used ad is dropped and a new one is requested, so a further reward can be
     * offered later.
     */
    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            // Called when ad is dismissed.
            // Set the ad reference to null so you don't show the ad a second time.
            rewardedAd = null;
            loadRewardedAd();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Called when ad is shown.
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Called when ad fails to show.
        }
    };

    HintDialogResultCallback  hintDialogResultCallback = new HintDialogResultCallback() {

        @Override
        public void onRewardAdRequested() {

            if (rewardedAd != null) {
                // Hints are added only once the user has earned the reward during the ad, and only
                // for a positive amount.
                rewardedAd.show(VocabularyTestActivity.this, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        if(rewardItem.getAmount() > 0)
                            addHintsFromReward(rewardItem.getAmount());
                    }
                });
            } else {
                Snackbar.make(binding.getRoot(), getString(R.string.could_not_load_ad), Snackbar.LENGTH_LONG)
                        .setTextColor(getResources().getColor(R.color.dirtyWhite))
                        .show();

                // A new load starts only after a failure; while a load is still pending the user
                // just sees the message and can ask again later.
                if(rewardedAdFailedToLoad){
                    rewardedAdFailedToLoad = false;
                    loadRewardedAd();
                }
            }
        }

        @Override
        public void onHintUsed() {

            // One hint is deducted and the button label refreshed, then the current word's correct
            // translation is shown as the hint.
            decrementAvailableHints();
            displayHint(wordList.get(position).getTranslation());
        }
    };

    View.OnClickListener hintButtonOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // The dialog opens only while no hint is on screen and the score is hidden, that is,
            // before the final answer; the tag check stops repeated taps from opening a second
            // dialog.
            if(hintView == null && binding.userScore.getVisibility() != View.VISIBLE){

                FragmentManager fragmentManager = getSupportFragmentManager();
                HintDialog hintDialog = (HintDialog) fragmentManager.findFragmentByTag(HintDialog.TAG);

                if(hintDialog == null){

                    hintDialog = new HintDialog(Hints.getAvailableHints(VocabularyTestActivity.this), hintDialogResultCallback);
                    hintDialog.show(fragmentManager, HintDialog.TAG);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityVocabularyTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The launching intent must carry extras with a "level" string and a "year" int; a missing
        // bundle or level would fail here.
        Intent receivedIntent = getIntent(); //receiving an intent with extra data: level, year, exerciseSetId
        Bundle bundle = receivedIntent.getExtras();
        int year = bundle.getInt("year");

        level = bundle.getString("level");
        exerciseSetId = bundle.getInt("exerciseSetId");

        if (level.equals("P")) {
            binding.toolbar.setTitle("Podstawowy " + year);
        } else {
            binding.toolbar.setTitle("Rozszerzony " + year);
        }

        setSupportActionBar(binding.toolbar);

        // The stored hint count is shown before the words load, and each later change rewrites
        // this label.
        binding.hintButton.setText(getString(R.string.available_hints, Hints.getAvailableHints(this)));
        binding.hintButton.setOnClickListener(hintButtonOnClick);

        answerButtons[0] = binding.translationA;
        answerButtons[1] = binding.translationB;
        answerButtons[2] = binding.translationC;
        answerButtons[3] = binding.translationD;

        exerciseDatabaseHandler = ExerciseDatabaseHandler.getInstance(getApplicationContext());
        //executor to handle tasks other than UI thread

        executor.execute(() -> {
            WordDao wordDao = new WordDao(exerciseDatabaseHandler.getReadableDatabase());
            translationsMap = wordDao.getTranslationsByLevel(level);

            // After recreation the same words are queried again by their saved ids, so the session
            // continues with them; a fresh start draws a random set for the year and level.
            if (savedInstanceState != null && savedInstanceState.containsKey(WORD_IDS)) {
                wordList = wordDao.getByIdsAndLevel(level, savedInstanceState.getIntegerArrayList(WORD_IDS));
            } else {
                wordList = wordDao.getRandomByYearAndLevel(year, level, 20);
                //selecting random 20 words according to year and level
            }

            runOnUiThread(() -> {

                // Listeners are attached only once wordList exists, because the click handler
                // reads it.
                for (Button answerButton : answerButtons) {
                    answerButton.setOnClickListener(onAnswerClickListener);
                    //setting the shared answer listener for those buttons on UI thread
                }

                // Restoring replays the saved screen; button texts come back as saved rather than
                // reshuffled, so the saved correct index still points at the right button.
                if (savedInstanceState != null && savedInstanceState.containsKey(WORD_IDS)) {
                    setTranslationOptions(savedInstanceState.getStringArray(BUTTONS_TEXT));
                    position = savedInstanceState.getInt(Q_POSITION);
                    userScore = savedInstanceState.getInt(USER_SCORE);
                    correctAnswerButtonIndex = savedInstanceState.getInt(CORRECT_ANSWER_ID);
                    userAnswerButtonIndex = savedInstanceState.getInt(USER_ANSWER_ID);

                    // A saved answer is recoloured without touching the score, which is already
                    // restored; if it was the last word, the score and activity result are set
                    // again without a second database write, and the next button stays hidden.
                    if (userAnswerButtonIndex != -1) {

                        getResult(answerButtons[userAnswerButtonIndex]);
                        setAnswerButtonsClickable(false);

                        if (position == wordList.size() - 1) {

                            displayUserScore(userScore);
                            // Example: 17 of 20 gives 0.85 × 100 = 85; 2 of 3 gives 66.67, rounded
                            // to 67.
                            int progressValue = Math.round(((float) userScore / wordList.size()) * 100);
                            setActivityResult(progressValue);
                            binding.nextButton.setVisibility(View.GONE);
                        }
                    }

                    if(savedInstanceState.getBoolean(IS_HINT_DISPLAYED)){
                        displayHint(wordList.get(position).getTranslation());
                    }
                } else {
                    // On a fresh start position is 0, so the first word gets newly shuffled
                    // options.
                    setTranslationOptions(wordList.get(position).getTranslation(),
                            translationsMap.get(wordList.get(position).getCategoryId()));
                }

                binding.questionIndex.setText(getString(R.string.word_index, position + 1, wordList.size()));
                binding.word.setText(wordList.get(position).getWord());
            });
        });

        binding.nextButton.setOnClickListener(view -> {

            // Advancing needs an answer to the current word; on the last word the button is hidden
            // once it is answered, so before that answer a tap only shows the message.
            if (userAnswerButtonIndex != -1 && position < wordList.size() - 1) {

                ++position;
                // The player is reset so the next tap fetches the new word's audio, and the
                // colours, chosen index and clickability return to their unanswered state before
                // new options are drawn.
                resetPronunciationPlayer();
                resetAnswerButtons();
                userAnswerButtonIndex = -1;
                setAnswerButtonsClickable(true);

                binding.questionIndex.setText(getString(R.string.word_index, position + 1, wordList.size()));
                Word word = wordList.get(position);
                binding.word.setText(word.getWord());
                setTranslationOptions(word.getTranslation(), translationsMap.get(word.getCategoryId()));
                // A hint left open would show the previous word's translation, so it is removed;
                // with 20 words the interstitial below is loaded on reaching position 16, the 17th
                // word, and the max keeps 1 as the trigger for lists of five or fewer.
                hideHint();

                //load Interstitial ad only if it is one of the last questions so it won't show up
                //immediately after finishing exercise set
                if(position == Math.max(wordList.size() - 4, 1)){
                    ((AdsManager)getApplication()).loadInterstitialAd();
                }

            } else {
                Snackbar.make(binding.getRoot(), R.string.no_answer, Snackbar.LENGTH_SHORT).show();
            }
        });

        binding.playPronunciationButton.setOnClickListener((view) -> {

            // Taps are ignored while audio plays or is being prepared; a player that is already
            // prepared replays the same audio without fetching it again.
            if (!mediaPlayer.isPlaying() && !isMediaPlayerPreparing) {

                if (isMediaPlayerPrepared) {
                    mediaPlayer.start();
                } else {

                    // The flag is set here, on the main thread that reads it, so taps arriving
                    // during the connectivity check and preparation are ignored.
                    isMediaPlayerPreparing = true;
                    executor.submit(() -> {

                        try {

                            // A failed ping becomes an IOException, so it takes the same path as a
                            // failed data source: the preparing flag is cleared and a message
                            // shown.
                            if (!isConnected())
                                throw new IOException();

                            // The word is URL-encoded into the query of an online text-to-speech
                            // address; prepareAsync returns at once, and onPreparedListener starts
                            // playback once the audio is ready.
                            mediaPlayer.setDataSource("https://translate.google.com.vn/translate_tts?ie=UTF-8&q="
                                    + Uri.encode(wordList.get(position).getWord()) + "&tl=en&client=tw-ob");
                            mediaPlayer.prepareAsync();
                        } catch (InterruptedException | IOException e) {

                            isMediaPlayerPreparing = false;

                            e.printStackTrace();
                            Snackbar.make(binding.getRoot(), getString(R.string.service_unavailable), Snackbar.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });

        mediaPlayer.setOnPreparedListener(onPreparedListener);

        // Returning true tells MediaPlayer the error was handled, so no completion callback
        // follows it.
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            Snackbar.make(binding.getRoot(), getString(R.string.service_unavailable), Snackbar.LENGTH_LONG).show();
            return true;
        });

        ((AdsManager)getApplication()).loadInterstitialAd();
        // A rewarded ad is requested right away so that one may be ready when the user asks for
        // hints.
        loadRewardedAd();
    }

    private void displayUserScore(int userScore) {
        // Praise is added only for a full score; for example 20 of 20 gets it, while 19 of 20 gets
        // an empty string.
        String praise = userScore == wordList.size() ? getString(R.string.praise) : "";
        binding.userScore.setText(getString(R.string.user_score, userScore, wordList.size(), praise));
        binding.userScore.setVisibility(View.VISIBLE);
    }

    void setTranslationOptions(String correctTranslation,
                                       ArrayList<String> partialTranslations) { //method sets translations for current word
        Random random = new Random();
        // Example: an index of 2 puts the correct text on button C, and A, B and D take the three
        // pool indexes in the set's iteration order.
        correctAnswerButtonIndex = random.nextInt(4);
        Button correctAnswerButton = answerButtons[correctAnswerButtonIndex];
        // A set, so the same pool index is never used twice; entries equal to the correct
        // translation are rejected before they are added.
        HashSet<Integer> chosenIndexes = new HashSet<>(); //indexes of random translations to set
        int randomValueIndex;

        // This loop ends only if partialTranslations holds at least three entries that differ from
        // the correct translation. Otherwise it never finishes.
        while (chosenIndexes.size() < 3) //until 3 different answers are randomized
        {
            // nextInt(size) can pick any element of the list.
            randomValueIndex = random.nextInt(partialTranslations.size()); //generating random number
            if (!partialTranslations.get(randomValueIndex).equals(correctTranslation)) //if translation is not equal to the correct one
                chosenIndexes.add(randomValueIndex); // the index is added to the set
        }

        Iterator<Integer> itr = chosenIndexes.iterator();
        Button button;

        // The set holds exactly three indexes and exactly three buttons are not the correct one,
        // so next() is called three times and never runs out.
        for (int i = 0; i < answerButtons.length; i++) {
            button = answerButtons[i];

            if (button == correctAnswerButton)
                correctAnswerButton.setText(correctTranslation);
            else
                button.setText(partialTranslations.get(itr.next()));
        }
    }

    //following method is executed when user restores answer way state
    void setTranslationOptions(String[] storedSetup) {

        // storedSetup must hold at least four strings, one per button in A to D order, as written
        // by onSaveInstanceState.
        for (int i = 0; i < answerButtons.length; i++) {
            answerButtons[i].setText(storedSetup[i]);
        }
    }

    void resetPronunciationPlayer() {

        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();

        // reset() returns the player to the idle state, which setDataSource requires before
        // another word's audio can be loaded.
        mediaPlayer.reset();
        isMediaPlayerPrepared = false;
        isMediaPlayerPreparing = false;
    }

    //following listener is used to prepare media player
    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // Playback starts as soon as preparation ends; marking the player prepared lets later
            // taps replay without a new request.
            mediaPlayer.start();
            isMediaPlayerPrepared = true;
            isMediaPlayerPreparing = false;
        }
    };

    //following listener is used to handle answer button click event
    View.OnClickListener onAnswerClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // All four buttons are disabled first, so a second tap cannot change the answer or
            // count twice.
            setAnswerButtonsClickable(false); //following the answer, no question amendments can be applied

            // The index is recorded so the answer survives recreation and unlocks the next button.
            for (int i = 0; i < answerButtons.length; i++) {

                if (answerButtons[i] == view) {
                    userAnswerButtonIndex = i;
                    break;
                }
            }

            if (getResult((Button) view))
                ++userScore;

            // Only the last word ends the exercise; progress is written once here, and hiding the
            // next button freezes the answers.
            if (position == wordList.size() - 1) {

                displayUserScore(userScore);
                updateUserProgress(userScore); //progress is updated in DB immediately after finishing the exercise

                binding.nextButton.setVisibility(View.GONE); //after finishing exercise the user cannot change his answers
            }
        }
    };

    void setAnswerButtonsClickable(boolean clickable) //following method is used to turn on or off possiblity to click on answer button
    {
        for (Button answerButton : answerButtons) {
            answerButton.setClickable(clickable);
        }
    }

    /**
     * Always marks the correct button green; if the given button is a different one, it is also
     * marked red and false is returned. Used both for a tap and when restoring a saved answer.
     */
    boolean getResult(Button userAnswer) { //method changes buttons result

        Drawable rounded_bg_green = ContextCompat.getDrawable(this, R.drawable.rounded_bg_green), rounded_bg_red = ContextCompat.getDrawable(this, R.drawable.rounded_bg_red);
        Button correctAnswer = answerButtons[correctAnswerButtonIndex];
        correctAnswer.setBackground(rounded_bg_green); //correct one gets green border
        correctAnswer.setTextColor(getResources().getColor(R.color.dark_green_text_color));

        if (userAnswer != correctAnswer) {
            userAnswer.setBackground(rounded_bg_red); //wrong one gets red border;
            userAnswer.setTextColor(getResources().getColor(R.color.border_red));
            return false;
        }

        return true;
    }

    void resetAnswerButtons(){

        for(Button button : answerButtons){

            button.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_bg_4dp)); //buttons having default design
            // A new Button supplies the theme's default text colour, which undoes the green or red
            // text.
            button.setTextColor(new Button(this).getTextColors().getDefaultColor());
        }
    }

    protected void loadRewardedAd(){

        // On failure the reference is cleared and the failure flag set for a later retry; on
        // success the dismissal callback is attached before the ad is stored, so every shown ad
        // leads to the next load.
        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                ((AdsManager)getApplication()).getAdRequest(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error.
                rewardedAd = null;
                rewardedAdFailedToLoad = true;
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                ad.setFullScreenContentCallback(fullScreenContentCallback);
                rewardedAd = ad;
            }
        });
    }

    protected void decrementAvailableHints(){

        // Hints stores the new count, and the label is refreshed from the value it returns.
        int availableHints = Hints.decrementAvailableHints(this);
        binding.hintButton.setText(getString(R.string.available_hints, availableHints));
    }

    protected void addHintsFromReward(int hintCount){

        int availableHints = Hints.addHintsFromReward(this, hintCount);
        binding.hintButton.setText(getString(R.string.available_hints, availableHints));
    }

    protected void displayHint(String word){

        String text = getString(R.string.solution_hint, word);
        int green = getResources().getColor(android.R.color.holo_green_dark);

        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan fcs = new ForegroundColorSpan(green);//set text color
        // setSpan throws if the formatted text is shorter than 21 characters.
        ss.setSpan(fcs, 21, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ConstraintLayout rootConstraintLayout = binding.root;

        // The hint view is added to the root and pinned to its top edge, and the raised Z keeps it
        // above the other views; a non-null hintView is what marks a hint as showing.
        hintView = getLayoutInflater().inflate(R.layout.hint_view, rootConstraintLayout, false);
        rootConstraintLayout.addView(hintView);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootConstraintLayout);
        constraintSet.connect(hintView.getId(), ConstraintSet.TOP, rootConstraintLayout.getId(), ConstraintSet.TOP, 0);
        constraintSet.applyTo(rootConstraintLayout);

        TextView hintTextView = hintView.findViewById(R.id.hint_text);
        hintTextView.setText(ss, TextView.BufferType.SPANNABLE);
        hintView.setTranslationZ(10f);

        hintView.findViewById(R.id.close_button).setOnClickListener(view -> hideHint());
    }

    protected void hideHint(){

        // Does nothing when no hint is showing, so it can be called on every move to the next
        // word.
        if(hintView != null){

            binding.root.removeView(hintView);
            hintView = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) { //saving data to preserve it on screen rotation
        super.onSaveInstanceState(outState);
        // Before the words have loaded there is nothing to keep, and the new instance starts afresh.
        if (wordList == null)
            return;

        // Button texts are saved as displayed, so restoring needs neither the translation pool nor
        // a new shuffle.
        String[] storedSetup = new String[answerButtons.length];
        for (int i = 0; i < answerButtons.length; i++) {
            storedSetup[i] = answerButtons[i].getText().toString();
        }

        outState.putInt(USER_SCORE, userScore);
        outState.putInt(Q_POSITION, position);
        outState.putStringArray(BUTTONS_TEXT, storedSetup);
        outState.putInt(USER_ANSWER_ID, userAnswerButtonIndex);
        outState.putInt(CORRECT_ANSWER_ID, correctAnswerButtonIndex);
        // Only ids are saved; the Word objects are queried again from them on restore.
        outState.putIntegerArrayList(WORD_IDS, getWordIds(wordList));
        outState.putBoolean(IS_HINT_DISPLAYED, hintView != null);
    }

    /**
     * Runs a single ping as a separate process and treats exit code 0 as connected; waitFor
     * blocks, which is why it is called only from executor tasks, and the process is destroyed
     * either way.
     */
    public boolean isConnected() throws InterruptedException, IOException {
        String command = "ping -c 1 google.com";
        Process process = Runtime.getRuntime().exec(command);
        try {
            return (process.waitFor() == 0);
        } finally {
            process.destroy();
        }
    }

    protected void updateUserProgress(int userScore){

        // Example: 15 of 20 gives 75; the database write runs on the executor while the result
        // intent is set at once.
        int progressValue = Math.round(((float) userScore / wordList.size()) * 100);

        executor.submit(() -> {

            UserProgressDatabaseHandler userDbHandler = UserProgressDatabaseHandler.getInstance(getApplicationContext());
            UserProgressDao upDao = new UserProgressDao(userDbHandler.getWritableDatabase());
            upDao.add(exerciseSetId, progressValue);
            userDbHandler.close();
        });

        setActivityResult(progressValue);
    }

    /**
     * The caller receives the percentage under "progressValue" with RESULT_OK when this activity
     * finishes.
     */
    protected void setActivityResult(int progressValue){

        Intent returnIntent = new Intent();
        returnIntent.putExtra("progressValue", progressValue);
        //sending result data back
        setResult(Activity.RESULT_OK, returnIntent);
    }

    //following method gets ArrayList with word ids from list given as argument
    protected ArrayList<Integer> getWordIds(List<Word> wordList){

        // Ids are added in list order, matching the words in wordList.
        ArrayList<Integer> wordIds = new ArrayList<>();

        for(Word word : wordList){
            wordIds.add(word.getWordId());
        }

        return wordIds;
    }

    @Override
    protected void onDestroy() {

        // The player is released, and shutdown lets queued database work finish while accepting no
        // new tasks.
        mediaPlayer.release();
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {

        //method implemented to display ad after returning from activity
        ((AdsManager)getApplication()).showInterstitialAd(this);
        // An interstitial is offered before finishing when leaving through the up arrow.
        finish();

        return true;
    }

    @Override
    public void onBackPressed(){

        // On back, an interstitial is offered only after the exercise has ended, which is when the
        // score is visible.
        if(binding.userScore.getVisibility() == View.VISIBLE){
            ((MaturaAngApplication)getApplication()).showInterstitialAd(this);
        }

        super.onBackPressed();
    }
}
