/*
 * Keeps the definition card in step with a TextExerciseViewModel: its definitionTitle LiveData
 * feeds the word text, its definitionText LiveData feeds the definition text, and the close button
 * asks the model to hide the definition. setViewModel and onFieldChange only set bits in
 * mDirtyFlags and request a rebind; executeBindings later copies and clears those bits under the
 * object's lock and updates just the views whose bits were set. The flag mapping at the end of the
 * class names each bit, and clicks travel through mCallback1 into _internalCallbackOnClick.
 */
package velrivan.angielski.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import velrivan.angielski.R;
import velrivan.angielski.generated.callback.OnClickListener;

public class DefinitionBindingImpl extends DefinitionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 4 and 5 in the bindings
        // array; slots 0 to 3 hold the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.word_header, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
    }
    /**
     * Created once in the constructor and attached to the close button only on a full
     * invalidation, so the listener object stays the same across rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DefinitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 6 slots, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DefinitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields: slot 0 for definitionTitle and slot 1
        // for definitionText, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The tags these views carried for mapBindings are cleared once the views sit in their
        // fields.
        this.closeButton.setTag(null);
        this.definition.setTag(null);
        this.definitionCardView.setTag(null);
        this.word.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Leaves only flag 0x8 set, and both reading masks include it, so the first
        // executeBindings fills both texts and sets the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone forces a full refresh, because 0xd (title), 0xe (text) and the
                // listener check all contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits still waiting for the scheduled
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown variable id so the caller can tell that nothing was
        // assigned.
        boolean variableSet = true;
        // variable id 1 is viewModel
        if (1 == variableId) {
            setViewModel((velrivan.angielski.ui.textexercise.TextExerciseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable velrivan.angielski.ui.textexercise.TextExerciseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x4 lies inside both masks 0xd and 0xe; setting a model on a clean binding gives
        // flags 0x4, so both text blocks in executeBindings re-read and re-register their
        // LiveData.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's own viewModel property, id 1, the same id that
        // setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 for the title, 1 for the
        // text. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDefinitionTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDefinitionText((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDefinitionTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDefinitionTitle, int fieldId) {
        // Only fieldId 0 counts as a change of the LiveData value; any other id leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefinitionText(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelDefinitionText, int fieldId) {
        // Same rule as for the title, but marks bit 0x2 so that only the definition text is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that lands while views
            // are being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDefinitionTitleGetValue = null;
        velrivan.angielski.ui.textexercise.TextExerciseViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewModelDefinitionText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDefinitionTitle = null;
        android.text.Spanned viewModelDefinitionTextGetValue = null;

        // 0xd combines the title, model and full-refresh bits. A title change alone gives flags
        // 0x1, and 0x1 & 0xd is 1, so this block runs while the 0xe block does not.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.definitionTitle
                    viewModelDefinitionTitle = viewModel.getDefinitionTitle();
                }
                // Runs even when the model is null, passing null so that any title LiveData
                // watched before stops being observed; the word text then becomes null.
                updateLiveDataRegistration(0, viewModelDefinitionTitle);

                if (viewModelDefinitionTitle != null) {
                    // read viewModel.definitionTitle.getValue()
                    viewModelDefinitionTitleGetValue = viewModelDefinitionTitle.getValue();
                }
        }
        // 0xe combines the text bit with the model and full-refresh bits, mirroring the title
        // block.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.definitionText
                    viewModelDefinitionText = viewModel.getDefinitionText();
                }
                updateLiveDataRegistration(1, viewModelDefinitionText);

                if (viewModelDefinitionText != null) {
                    // read viewModel.definitionText.getValue()
                    viewModelDefinitionTextGetValue = viewModelDefinitionText.getValue();
                }
        }
        // Attached only on a full invalidation, since mCallback1 never changes after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.definition, viewModelDefinitionTextGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.word, viewModelDefinitionTitleGetValue);
        }
    }
    /**
     * sourceId is not checked because mCallback1, created with id 1, is the only callback here. A
     * click while no model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        velrivan.angielski.ui.textexercise.TextExerciseViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Hiding is left to the model; this binding never changes the card's visibility
            // itself.
            viewModel.setDefinitionVisibility(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.definitionTitle
        flag 1 (0x2L): viewModel.definitionText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
