/*
 * Declares the typed view fields and the view-model slot for the definition card layout, leaving
 * the value-to-view wiring to a subclass. Every static inflate and bind method ends in data
 * binding's internal inflate or bind with the definition layout, which creates the concrete
 * binding registered for that layout and returns it as this type. Callers then attach a
 * TextExerciseViewModel through setViewModel, and getViewModel returns whatever was last stored.
 */
package velrivan.angielski.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import velrivan.angielski.R;
import velrivan.angielski.ui.textexercise.TextExerciseViewModel;

public abstract class DefinitionBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView definition;

  @NonNull
  public final CardView definitionCardView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView word;

  @NonNull
  public final LinearLayout wordHeader;

  /**
   * Marked Bindable so a property-change notification can be raised for it; only the subclass
   * writes it, inside setViewModel.
   */
  @Bindable
  protected TextExerciseViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass will register,
   * so it can size its bookkeeping for them.
   */
  protected DefinitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, TextView definition, CardView definitionCardView, ScrollView scrollView,
      TextView word, LinearLayout wordHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.definition = definition;
    this.definitionCardView = definitionCardView;
    this.scrollView = scrollView;
    this.word = word;
    this.wordHeader = wordHeader;
  }

  /**
   * Abstract because storing the model must also mark bindings dirty and request a rebind, which
   * only the subclass knows how to do.
   */
  public abstract void setViewModel(@Nullable TextExerciseViewModel viewModel);

  @Nullable
  public TextExerciseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflater attaches to root, and the binding is still found for the
    // inflated definition layout.
    return ViewDataBinding.<DefinitionBinding>inflateInternal(inflater, R.layout.definition, root, attachToRoot, component);
  }

  @NonNull
  public static DefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DefinitionBinding>inflateInternal(inflater, R.layout.definition, null, false, component);
  }

  public static DefinitionBinding bind(@NonNull View view) {
    // The view must come from the definition layout, since the lookup below is keyed by
    // R.layout.definition.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefinitionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DefinitionBinding)bind(component, view, R.layout.definition);
  }
}
