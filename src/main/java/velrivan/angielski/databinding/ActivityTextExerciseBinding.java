/*
 * Declares the data-binding form of the activity_text_exercise screen: final references to its
 * views, a nested binding for the included definition layout, and a bindable
 * TextExerciseViewModel. setViewModel is left abstract for the concrete subclass, which also
 * decides when views are refreshed. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with a layout id, and the data binding library picks the
 * concrete class registered for that layout; overloads without a component pass DataBindingUtil's
 * default one.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import velrivan.angielski.R;
import velrivan.angielski.ui.textexercise.TextExerciseViewModel;

public abstract class ActivityTextExerciseBinding extends ViewDataBinding {
  @NonNull
  public final Button checkButton;

  /**
   * Binding of the included definition layout rather than a plain view, so its own views and view
   * model are reached through it.
   */
  @NonNull
  public final DefinitionBinding definitionLayout;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final LinearLayout instructionButton;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View instructionIcon;

  @NonNull
  public final ScrollView instructionLayout;

  @NonNull
  public final TextView resultView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set, and the refresh pass then leaves the text empty and the definition panel
   * hidden.
   */
  @Bindable
  protected TextExerciseViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed sources it tracks by index; the
   * subclass passes the number its onFieldChange handles.
   */
  protected ActivityTextExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button checkButton, DefinitionBinding definitionLayout, TextView instruction,
      LinearLayout instructionButton, View instructionIcon, ScrollView instructionLayout,
      TextView resultView, ConstraintLayout root, ScrollView scrollView,
      LinearLayout textLayout, TextView textTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.definitionLayout = definitionLayout;
    this.instruction = instruction;
    this.instructionButton = instructionButton;
    this.instructionIcon = instructionIcon;
    this.instructionLayout = instructionLayout;
    this.resultView = resultView;
    this.root = root;
    this.scrollView = scrollView;
    this.textLayout = textLayout;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable TextExerciseViewModel viewModel);

  @Nullable
  public TextExerciseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTextExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflater here, unlike the view-binding classes that attach
    // by hand after inflating detached.
    return ViewDataBinding.<ActivityTextExerciseBinding>inflateInternal(inflater, R.layout.activity_text_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTextExerciseBinding>inflateInternal(inflater, R.layout.activity_text_exercise, null, false, component);
  }

  @NonNull
  public static ActivityTextExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding the library registers for this layout id is a subclass of
    // this type.
    return (ActivityTextExerciseBinding)bind(component, view, R.layout.activity_text_exercise);
  }
}
