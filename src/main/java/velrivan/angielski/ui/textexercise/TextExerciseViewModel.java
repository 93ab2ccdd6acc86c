package velrivan.angielski.ui.textexercise;

import android.app.Application;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import velrivan.angielski.ads.AdsManager;
import velrivan.angielski.dao.TextExerciseDao;
import velrivan.angielski.database.ExerciseDatabaseHandler;
import velrivan.angielski.entity.TextExercise;

/**
 * Holds the loaded exercise, the user's answers and the definition panel state, and survives
 * configuration changes.
 */
public class TextExerciseViewModel extends AndroidViewModel
{
    // VARIABLES
    private final MutableLiveData<TextExercise> textExercise = new MutableLiveData<>();
    private final MutableLiveData<Boolean> definitionVisibility = new MutableLiveData<>(false);
    private final MutableLiveData<String> definitionTitle = new MutableLiveData<>("");
    private final MutableLiveData<Spanned> definitionText = new MutableLiveData<>(new SpannableString(""));
    private List<Integer> userAnswerList;

    // METHODS

    /*When viewModel is created: Retrieving question set from database async and binds it to UI*/
    public TextExerciseViewModel(Application application, int exerciseSetId)
    {
        super(application);

        // Populating on a separate thread, which stops once the load is done
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() ->
        {
            // Opening database
            ExerciseDatabaseHandler handler =
                    ExerciseDatabaseHandler.getInstance(application);

            //Retrieving TextExercise entity from database
            TextExerciseDao dao = new TextExerciseDao(handler.getReadableDatabase());
            // The result is used without a null check; a missing id would throw in this background
            // task and leave textExercise unset.
            TextExercise data = dao.getTextExerciseById(exerciseSetId);
            //Set value of liveData Mutable TextExercise async
            textExercise.postValue(data);
            //Initializing userAnswerList with -1s, where each index represents a question gap
            userAnswerList = new ArrayList<>(Collections.nCopies(data.getGapCount(), -1));
        });
        executor.shutdown();
    }

    public LiveData<TextExercise> getTextExercise()
    {
        return textExercise;
    }

    public List<Integer> getUserAnswerList()
    {
        return userAnswerList;
    }

    /**
     * Stores the user's answer and loads an interstitial ad once the number of unanswered gaps
     * drops to three (or to all gaps, for exercises with fewer gaps)
     */
    public void setUserAnswer(int index, int answer)
    {
        // The ad is loaded when exactly three gaps, or every gap for smaller exercises, are still
        // -1 before this answer is stored, e.g. with 5 gaps, when the third answer is about to be
        // saved.
        int NUMBER_OF_FREE_ANSWERS = 3;
        int minimumNumOfAnswers = Math.min(NUMBER_OF_FREE_ANSWERS, userAnswerList.size());

        // Since the check runs before the set, changing an answer again at that count loads the ad
        // again.
        if (Collections.frequency(userAnswerList, -1) == minimumNumOfAnswers)
            ((AdsManager) getApplication()).loadInterstitialAd();

        this.userAnswerList.set(index, answer);
    }

    public void setDefinitionVisibility(boolean isVisible)
    {
        // postValue is used so these setters can be called from background threads; quick
        // successive posts may merge into the last value.
        definitionVisibility.postValue(isVisible);
    }

    public MutableLiveData<Boolean> getDefinitionVisibility()
    {
        return definitionVisibility;
    }

    public MutableLiveData<String> getDefinitionTitle()
    {
        return definitionTitle;
    }

    public MutableLiveData<Spanned> getDefinitionText()
    {
        return definitionText;
    }

    public void setDefinitionTitle(String title)
    {
        definitionTitle.postValue(title);
    }

    public void setDefinitionText(Spanned definition)
    {
        definitionText.postValue(definition);
    }
}
