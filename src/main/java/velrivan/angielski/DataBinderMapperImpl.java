/*
 * Resolves the binding class for a layout's root view. A layout resource id is first turned into a
 * small local code, then the root view's tag is checked against the expected "layout/<name>_0"
 * string, and the matching binding implementation is built. Layouts not listed here give null,
 * which leaves them to the mapper returned by collectDependencies. Two reverse tables turn a tag
 * back into a layout id and a property id into its name.
 */
package velrivan.angielski;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import velrivan.angielski.databinding.ActivityTextExerciseBindingImpl;
import velrivan.angielski.databinding.DefinitionBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYTEXTEXERCISE = 1;

  private static final int LAYOUT_DEFINITION = 2;

  /**
   * Maps layout resource ids to the local codes. SparseIntArray.get returns 0 for an absent key,
   * which is why the codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_exercise, LAYOUT_ACTIVITYTEXTEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.definition, LAYOUT_DEFINITION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of these two, so the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYTEXTEXERCISE: {
          // The tag must match exactly: a root tagged "layout/definition_0" on the
          // activity_text_exercise layout throws below instead of binding.
          if("layout/activity_text_exercise_0".equals(tag)) {
            return new ActivityTextExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_exercise is invalid. Received: " + tag);
        }
        case LAYOUT_DEFINITION: {
          if("layout/definition_0".equals(tag)) {
            return new DefinitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for definition is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so once a tag is present the result is still null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This reverses the tag check: "layout/definition_0" gives R.layout.definition, and any
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Layouts not found here are resolved by this mapper from the base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_text_exercise_0", R.layout.activity_text_exercise);
      sKeys.put("layout/definition_0", R.layout.definition);
    }
  }
}
