/*
 * Pushes TextExerciseViewModel state into the activity_text_exercise views. The constructor maps
 * the view tree once into a slot array through two static tables, then calls invalidateAll so the
 * first pass refreshes everything. Setting a view model, a new value in either of its two
 * LiveData, or a change in the included definition binding sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only what
 * they cover: instruction and title text from textExercise, the definition panel's visibility from
 * definitionVisibility, and the nested binding's view model. The flag mapping at the end lists
 * each bit.
 */
package velrivan.angielski.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import velrivan.angielski.BR;
import velrivan.angielski.R;

public class ActivityTextExerciseBindingImpl extends ActivityTextExerciseBinding {

    /**
     * Records the one include, under the root (slot 0): the definition layout goes into slot 3 and
     * is bound as its own DefinitionBinding; 12 is the slot count that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"definition"},
            new int[] {3},
            new int[] {R.layout.definition});
        // Views found by id go into slots 4 to 11; slots 0 to 2 (root, title, instruction) are
        // found through their binding tags instead, which is why the constructor clears those
        // three tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.instruction_button, 5);
        sViewsWithIds.put(R.id.instruction_icon, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.text_layout, 8);
        sViewsWithIds.put(R.id.check_button, 9);
        sViewsWithIds.put(R.id.result_view, 10);
        sViewsWithIds.put(R.id.instruction_layout, 11);
    }

    public ActivityTextExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 12-slot array the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTextExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the three observed sources that onFieldChange handles: textExercise at 0,
        // definitionVisibility at 1 and definitionLayout at 2; the casts below follow the slot
        // numbers fixed by the static tables.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[9]
            , (velrivan.angielski.databinding.DefinitionBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Links the included binding to this one so it is handled as part of this binding's tree.
        setContainedBinding(this.definitionLayout);
        this.instruction.setTag(null);
        this.root.setTag(null);
        this.textTitle.setTag(null);
        // Stores this binding on the root view, so it can later be fetched from that view.
        setRootTag(root);
        // Sets the all-bindings bit so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10 alone makes every mask tested in
                // executeBindings (0x1b, 0x19, 0x1a and 0x18) match, so no other bit is needed.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated too, so its views refresh in the same pass.
        definitionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one has dirty bits.
        if (definitionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and its value must be a TextExerciseViewModel or the cast
        // throws; any other id returns false so generic callers learn this layout lacks that
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((velrivan.angielski.ui.textexercise.TextExerciseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable velrivan.angielski.ui.textexercise.TextExerciseViewModel ViewModel) {
        // The model is stored before the bit is set, so the pass that follows reads the new one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask executeBindings tests, so a new view model refreshes
            // the text, the visibility and the nested binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.definitionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 and 1) or the nested
        // binding (2); true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextExercise((androidx.lifecycle.LiveData<velrivan.angielski.entity.TextExercise>) object, fieldId);
            case 1 :
                return onChangeViewModelDefinitionVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDefinitionLayout((velrivan.angielski.databinding.DefinitionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextExercise(androidx.lifecycle.LiveData<velrivan.angielski.entity.TextExercise> ViewModelTextExercise, int fieldId) {
        // LiveData changes arrive with BR._all as fieldId, so each new textExercise value sets bit
        // 0x1 and the 0x19 mask later refreshes the two text views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefinitionVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDefinitionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefinitionLayout(velrivan.angielski.databinding.DefinitionBinding DefinitionLayout, int fieldId) {
        // Bit 0x4 is in none of the masks executeBindings tests; the nested views catch up through
        // executeBindingsOn at the end of each pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a change arriving during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDefinitionVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDefinitionVisibility = null;
        androidx.lifecycle.LiveData<velrivan.angielski.entity.TextExercise> viewModelTextExercise = null;
        java.lang.String viewModelTextExerciseTextTitle = null;
        velrivan.angielski.ui.textexercise.TextExerciseViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelDefinitionVisibilityGetValue = null;
        boolean safeUnboxViewModelDefinitionVisibilityGetValue = false;
        velrivan.angielski.entity.TextExercise viewModelTextExerciseValue = null;
        java.lang.String viewModelTextExerciseInstruction = null;

        // 0x1b covers textExercise, definitionVisibility, the view model and the all bit;
        // view-model data is read only when one of them is set.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textExercise
                        viewModelTextExercise = viewModel.getTextExercise();
                    }
                    // Moves observation in slot 0 to the current LiveData, or drops it when there
                    // is no view model, so only the live model's changes mark bit 0x1.
                    updateLiveDataRegistration(0, viewModelTextExercise);


                    if (viewModelTextExercise != null) {
                        // read viewModel.textExercise.getValue()
                        viewModelTextExerciseValue = viewModelTextExercise.getValue();
                    }


                    // A missing LiveData or value leaves both strings null, and null is what
                    // reaches the adapters below.
                    if (viewModelTextExerciseValue != null) {
                        // read viewModel.textExercise.getValue().instruction
                        viewModelTextExerciseInstruction = viewModelTextExerciseValue.getInstruction();
                        // read viewModel.textExercise.getValue().textTitle
                        viewModelTextExerciseTextTitle = viewModelTextExerciseValue.getTextTitle();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.definitionVisibility
                        viewModelDefinitionVisibility = viewModel.getDefinitionVisibility();
                    }
                    // Slot 1 follows the current definitionVisibility LiveData in the same way
                    // slot 0 follows textExercise.
                    updateLiveDataRegistration(1, viewModelDefinitionVisibility);


                    if (viewModelDefinitionVisibility != null) {
                        // read viewModel.definitionVisibility.getValue()
                        viewModelDefinitionVisibilityGetValue = viewModelDefinitionVisibility.getValue();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.definitionVisibility.getValue())
                safeUnboxViewModelDefinitionVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDefinitionVisibilityGetValue);
                // safeUnbox above turns a null Boolean into false, so with no model or no value
                // yet the panel is hidden; e.g. true sets 0x40 and gives View.VISIBLE, while false
                // or null sets 0x20 and gives View.GONE.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(safeUnboxViewModelDefinitionVisibilityGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.definitionVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelDefinitionVisibilityViewVISIBLEViewGONE = ((safeUnboxViewModelDefinitionVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility is applied to the included layout's root, so the whole definition panel
            // shows or hides as a unit.
            this.definitionLayout.getRoot().setVisibility(viewModelDefinitionVisibilityViewVISIBLEViewGONE);
        }
        // 0x18 fires only on a new view model or a full refresh, handing the nested binding the
        // same model this one holds.
        if ((dirtyFlags & 0x18L) != 0) {

            this.definitionLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The instruction goes through the app's own setInstructionText adapter, while the
            // title uses the standard TextView adapter.
            velrivan.angielski.ui.textexercise.BindingAdapters.setInstructionText(this.instruction, viewModelTextExerciseInstruction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelTextExerciseTextTitle);
        }
        // Runs the nested binding's pending work inside this pass, so the definition views update
        // together with this screen.
        executeBindingsOn(definitionLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textExercise
        flag 1 (0x2L): viewModel.definitionVisibility
        flag 2 (0x4L): definitionLayout
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all bindings invalidated
        flag 5 (0x20L): viewModel.definitionVisibility.getValue() is false (View.GONE)
        flag 6 (0x40L): viewModel.definitionVisibility.getValue() is true (View.VISIBLE)
    flag mapping end*/
}
