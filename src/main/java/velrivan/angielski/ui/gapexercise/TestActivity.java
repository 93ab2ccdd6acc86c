/*
 * Provides the common base of the gap and ABC test screens. It reads year, level and exercise set
 * id from the launching intent and inflates the ABC layout for level "P", or the gap layout
 * otherwise. It sets up the fields subclasses rely on: the bindings, shared database handlers, a
 * single-thread executor and 200 ms fade animations. It also owns the hint button and overlay,
 * loading the rewarded ad, saving progress and the activity result, and shows the interstitial
 * when the user leaves through up or back.
 */
package velrivan.angielski.ui.gapexercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import velrivan.angielski.MaturaAngApplication;
import velrivan.angielski.R;
import velrivan.angielski.ads.AdsManager;
import velrivan.angielski.dao.UserProgressDao;
import velrivan.angielski.database.ExerciseDatabaseHandler;
import velrivan.angielski.database.UserProgressDatabaseHandler;
import velrivan.angielski.databinding.ActivityAbcTestBinding;
import velrivan.angielski.databinding.ActivityGapTestBinding;
import velrivan.angielski.ui.Hints;
import velrivan.angielski.ui.dialogs.HintDialog;
import velrivan.angielski.ui.dialogs.HintDialogResultCallback;

class TestActivity extends AppCompatActivity {

    /**
     * Bundle keys shared by subclasses for saving and restoring state.
     */
    static final String USER_ANSWERS = "USER_ANSWERS";
    static final String QUESTION_POSITION = "QUESTION_POSITION";
    static final String PREVIEW_ONLY = "PREVIEW_ONLY";
    static final String USER_SCORE = "USER_SCORE";
    static final String SHOULD_CHECK_ANSWER = "SHOULD_CHECK_ANSWER";
    static final String IS_HINT_DISPLAYED = "IS_HINT_DISPLAYED";
    static final String QUESTION_IDS = "QUESTION_IDS";

    protected int position = 0;
    protected int userScore;
    protected int progressValue;
    protected int year;
    protected int exerciseSetId;
    protected String level;
    protected int instructionId = -1;
    protected boolean previewOnly = false;
    protected HashMap<Integer, String> instructionMap;
    protected ActivityAbcTestBinding abcBinding;
    protected ActivityGapTestBinding gapBinding;
    protected RewardedAd rewardedAd;
    protected boolean rewardedAdFailedToLoad = false;
    protected boolean isHintDisplayed = false;
    protected Button hintButton;
    protected View hintView;
    protected UserProgressDatabaseHandler userProgressDatabaseHandler;
    protected ExerciseDatabaseHandler exerciseDatabaseHandler;
    protected ExecutorService executor;
    protected Animation fadingStart;
    protected Animation fadingEnd;
    protected List<String> questionIds;
    HintDialogResultCallback hintDialogResultCallback;

    /**
     * Whether the ad is dismissed or fails to show, the used ad is dropped and a new one starts
     * loading for the next request.
     */
    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            rewardedAd = null;
            loadRewardedAd();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            rewardedAd = null;
            loadRewardedAd();
        }

        @Override
        public void onAdShowedFullScreenContent() {

        }
    };

    /**
     * Ignored while a hint is shown or in preview. The dialog is looked up by tag first, so
     * repeated taps do not open a second dialog.
     */
    View.OnClickListener hintButtonOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (hintView != null || previewOnly)
                return;

            FragmentManager fm = getSupportFragmentManager();
            HintDialog hintDialog = (HintDialog) fm.findFragmentByTag(HintDialog.TAG);
            if (hintDialog == null)
                new HintDialog(Hints.getAvailableHints(TestActivity.this), hintDialogResultCallback).show(fm, HintDialog.TAG);
        }
    };

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A single thread runs tasks in submission order: loading, progress writes and, last, the
        // close queued in onDestroy.
        executor = Executors.newSingleThreadExecutor();

        // The extras must be present and must contain level, or the equals call below throws.
        Bundle bundle = getIntent().getExtras();
        year = bundle.getInt("year");
        level = bundle.getString("level");
        exerciseSetId = bundle.getInt("exerciseSetId");

        // Only one of abcBinding and gapBinding is set; the other stays null.
        if (level.equals("P"))
            setContentView((abcBinding = ActivityAbcTestBinding.inflate(getLayoutInflater())).getRoot());
        else
            setContentView((gapBinding = ActivityGapTestBinding.inflate(getLayoutInflater())).getRoot());

        // Both layouts must contain a view with the hint_button id.
        hintButton = findViewById(R.id.hint_button);

        int amountHint = Hints.getAvailableHints(TestActivity.this);
        hintButton.setText(getString(R.string.available_hints, amountHint));
        hintButton.setOnClickListener(hintButtonOnClick);

        fadingStart = new AlphaAnimation(1.0f, 0.0f);
        fadingStart.setDuration(200L);
        fadingEnd = new AlphaAnimation(0.0f, 1.0f);
        fadingEnd.setDuration(200L);

        exerciseDatabaseHandler = ExerciseDatabaseHandler.getInstance(this.getApplicationContext());
        userProgressDatabaseHandler = UserProgressDatabaseHandler.getInstance(this.getApplicationContext());

        ((MaturaAngApplication) getApplication()).loadInterstitialAd();
        loadRewardedAd();
    }

    protected void loadRewardedAd() {
        // A failure sets the flag that onRewardAdRequested checks to retry. A success attaches the
        // callback that reloads the ad after use.
        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID", ((MaturaAngApplication) getApplication()).getAdRequest(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                rewardedAd = null;
                rewardedAdFailedToLoad = true;
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                ad.setFullScreenContentCallback(fullScreenContentCallback);
                rewardedAd = ad;
                rewardedAdFailedToLoad = false;
            }
        });
    }

    protected void decrementAvailableHints() {
        // The stored hint count is changed through Hints, and the button label shows the count it
        // returns.
        int amount = Hints.decrementAvailableHints(this);
        hintButton.setText(getString(R.string.available_hints, amount));
    }

    protected void addHintsFromReward(int amountHint) {
        int amount = Hints.addHintsFromReward(this, amountHint);
        hintButton.setText(getString(R.string.available_hints, amount));
    }

    /**
     * Builds the hint overlay. The message is colored green from a fixed index to its end,
     * inflated into the root layout, pinned to the top, raised with translationZ and given a close
     * button. It does not check for an existing overlay; the hint button refuses to open one while
     * hintView is set.
     */
    protected void displayHint(String answers, boolean displayAllSolutions) {
        int highlightStartIndex;
        String messageToDisplay;

        // Only the answers after the fixed message prefix are highlighted
        if (displayAllSolutions) {
            messageToDisplay = getString(R.string.solutions_hint, answers);
            highlightStartIndex = 23;
        } else {
            messageToDisplay = getString(R.string.solution_hint, answers);
            highlightStartIndex = 21;
        }

        int greenColor = getResources().getColor(android.R.color.holo_green_dark);
        Spannable spannable = new SpannableString(messageToDisplay);
        spannable.setSpan(new ForegroundColorSpan(greenColor), highlightStartIndex, messageToDisplay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ConstraintLayout rootLayout = findViewById(R.id.root);
        hintView = getLayoutInflater().inflate(R.layout.hint_view, rootLayout, false);
        rootLayout.addView(hintView);

        ConstraintSet set = new ConstraintSet();
        set.clone(rootLayout);
        set.connect(hintView.getId(), ConstraintSet.TOP, rootLayout.getId(), ConstraintSet.TOP, 0);
        set.applyTo(rootLayout);

        TextView text = hintView.findViewById(R.id.hint_text);
        text.setText(spannable, TextView.BufferType.SPANNABLE);

        hintView.setTranslationZ(10);

        View closeButton = hintView.findViewById(R.id.close_button);

        closeButton.setOnClickListener(v -> hideHint());
    }


    protected void updateUserProgress() {
        // The write runs on the executor, while the result is set at once on the calling thread,
        // so progressValue must already be computed.
        executor.submit(() -> {
            UserProgressDao userProgressDao = new UserProgressDao(userProgressDatabaseHandler.getWritableDatabase());
            userProgressDao.add(exerciseSetId, progressValue);
        });

        setActivityResult();
    }

    protected void setActivityResult() {
        // The returned extras tell the caller which set was done, at which level and with what
        // progress.
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);

        returnIntent.putExtra("level", level);
        returnIntent.putExtra("exerciseSetId", exerciseSetId);
        returnIntent.putExtra("progressValue", progressValue);
    }

    protected void hideHint() {
        // Does nothing when no hint is shown, so navigation can call it unconditionally.
        if (hintView != null) {
            ((ConstraintLayout) findViewById(R.id.root)).removeView(hintView);
            hintView = null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        ((AdsManager) getApplication()).showInterstitialAd(this);
        finish();

        return true;
    }

    @Override
    public void onBackPressed() {
        ((AdsManager) getApplication()).showInterstitialAd(this);

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Shared database handlers are closed after this activity's queued database work, and not
        // on a configuration change, when the new instance goes on using them.
        if (!isChangingConfigurations())
            executor.submit(() -> {
                exerciseDatabaseHandler.close();
                userProgressDatabaseHandler.close();
            });
        // Shutdown still runs the tasks already queued, including the close, but rejects any task
        // submitted later.
        executor.shutdown();
    }
}
