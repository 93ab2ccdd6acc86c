/*
 * Builds TextExerciseViewModel with the application and exercise set id, which ViewModelProvider
 * cannot pass by itself. create ignores the requested class and always returns this one type.
 */
package velrivan.angielski.ui.textexercise;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class TextExerciseViewModelFactory implements ViewModelProvider.Factory
{
    //VARIABLES
    private final Application application;
    private final int textExerciseId;

    //METHODS
    public TextExerciseViewModelFactory(Application application, int textExerciseId)
    {
        this.application = application;
        this.textExerciseId = textExerciseId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        return (T) new TextExerciseViewModel(application, textExerciseId);
    }
}
