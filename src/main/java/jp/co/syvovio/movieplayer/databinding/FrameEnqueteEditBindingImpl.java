/*
 * Binds the enquete edit form to an EnqueteEditViewModel. The birth and postcode text fields are
 * bound both ways to MutableLiveData, their error strings go to the surrounding TextInputLayouts,
 * and a LiveData<Boolean> sets whether the submit button is enabled. A change arrives through
 * onFieldChange or setViewModel, which OR a bit into mDirtyFlags under the instance lock and ask
 * for a rebind. executeBindings later takes and clears all bits in one step and refreshes only the
 * views whose masks match. User input flows back through the two InverseBindingListeners into the
 * view model, and a submit click reaches _internalCallbackOnClick, which calls submit.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

/**
 * The class implements the callback Listener so that the click listener built in the constructor
 * can route submit-button clicks back to _internalCallbackOnClick with source id 1.
 */
public class FrameEnqueteEditBindingImpl extends FrameEnqueteEditBinding implements jp.co.syvovio.movieplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 6 to 18 of the bindings array. Slots 0 to 5 hold the root
        // and the five views the bindings write to: birthLayout, birthEdit, postcodeLayout,
        // postcodeEdit and submitButton. The constructor clears the tags on those views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_please_cooperate_enquete, 6);
        sViewsWithIds.put(R.id.text_birth_title, 7);
        sViewsWithIds.put(R.id.divider1, 8);
        sViewsWithIds.put(R.id.text_gender_title, 9);
        sViewsWithIds.put(R.id.gender_layout, 10);
        sViewsWithIds.put(R.id.gender_male_button, 11);
        sViewsWithIds.put(R.id.gender_female_button, 12);
        sViewsWithIds.put(R.id.gender_not_applicable_button, 13);
        sViewsWithIds.put(R.id.gender_not_known_button, 14);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.text_postcode_title, 16);
        sViewsWithIds.put(R.id.divider3, 17);
        sViewsWithIds.put(R.id.text_about_privacy_policy, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the only click listener, created once in the constructor and attached to
     * submitButton only on the initial pass (flag 0x40).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener birthEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever birthEdit's text changes and copies that text into viewModel.birth. It
        // does nothing when no view model is set or getBirth returns null. The setValue marks flag
        // 0x8 through onFieldChange, which writes the text back. The loop stops there because
        // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.birth.getValue()
            //         is viewModel.birth.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(birthEdit);
            // localize variables for thread safety
            // viewModel.birth
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirth = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.birth != null
            boolean viewModelBirthJavaLangObjectNull = false;
            // viewModel
            jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBirth = viewModel.getBirth();

                viewModelBirthJavaLangObjectNull = (viewModelBirth) != (null);
                if (viewModelBirthJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread, which holds here
                    // because text watchers fire on the UI thread.
                    viewModelBirth.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener postcodeEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works the same way as the birth listener, but for postcodeEdit and viewModel.postCode.
        // It also does nothing without a view model or LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.postCode.getValue()
            //         is viewModel.postCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postcodeEdit);
            // localize variables for thread safety
            // viewModel.postCode != null
            boolean viewModelPostCodeJavaLangObjectNull = false;
            // viewModel.postCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPostCode = viewModel.getPostCode();

                viewModelPostCodeJavaLangObjectNull = (viewModelPostCode) != (null);
                if (viewModelPostCodeJavaLangObjectNull) {




                    viewModelPostCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End of inverse Bindings

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration (0
        // submitEnabled, 1 postCode, 2 postCodeError, 3 birth, 4 birthError). Each handler sets
        // dirty bit 1 << slot. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPostCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPostCodeError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBirth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBirthError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all marks bit 0x1. Any other id returns false and leaves the flags
     * unchanged. Returning true tells the base class that a rebind is needed.
     */
    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, with bit 0x2 for postCode.
     */
    private boolean onChangeViewModelPostCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPostCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x4 for postCodeError.
     */
    private boolean onChangeViewModelPostCodeError(androidx.lifecycle.LiveData<java.lang.String> ViewModelPostCodeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x8 for birth.
     */
    private boolean onChangeViewModelBirth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x10 for birthError.
     */
    private boolean onChangeViewModelBirthError(androidx.lifecycle.LiveData<java.lang.String> ViewModelBirthError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The 19 slots mapBindings fills are 6 tagged views (0 to 5) plus the 13 ids in sViewsWithIds
     * (6 to 18).
     */
    public FrameEnqueteEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of LiveData slots, 0 to 4, that
     * updateLiveDataRegistration and onFieldChange use. The casts must follow the superclass
     * parameter order: for example, slot 2 becomes birthEdit and slot 1 becomes birthLayout.
     */
    private FrameEnqueteEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        this.birthEdit.setTag(null);
        this.birthLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postcodeEdit.setTag(null);
        this.postcodeLayout.setTag(null);
        this.submitButton.setTag(null);
        // setRootTag attaches this binding to the root view after the mapped views have had their
        // tags cleared.
        setRootTag(root);
        // listeners
        mCallback13 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 1);
        // The constructor ends by requesting the initial pass, so the first executeBindings
        // attaches the text watchers and the click listener and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only 0x40. Every mask tested in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70, 0x40) contains 0x40, so this one
                // bit refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this returns true even before the first
            // invalidateAll. It stays true until executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the same id sent to notifyPropertyChanged in setViewModel. Any other id
        // leaves the binding unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel ViewModel) {
        // The field is written outside the lock. Bit 0x20 is part of every LiveData mask, so a new
        // view model makes all five LiveData be re-read and their observers re-registered.
        // notifyPropertyChanged informs anyone observing this binding's viewModel property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A change that arrives while the
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
        java.lang.Boolean viewModelSubmitEnabledGetValueBoxedBoolean = null;
        boolean viewModelSubmitEnabledGetValue = false;
        jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel viewModel = mViewModel;
        java.lang.String viewModelPostCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostCode = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPostCodeError = null;
        java.lang.String viewModelPostCodeErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirth = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBirthError = null;
        java.lang.String viewModelBirthErrorGetValue = null;
        java.lang.String viewModelBirthGetValue = null;

        // 0x61 = submitEnabled (0x1) | viewModel (0x20) | initial (0x40). For example, a birth
        // change alone gives 0x8 & 0x61 == 0, so this block is skipped. A new view model gives
        // 0x20 & 0x61 != 0, so submitEnabled is read again.
        if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                }
                // Registering null, when there is no view model, drops the observer held in slot
                // 0. A different LiveData moves the observer to it, so that LiveData's updates
                // reach onFieldChange slot 0.
                updateLiveDataRegistration(0, viewModelSubmitEnabled);


                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.getValue()
                    viewModelSubmitEnabledGetValueBoxedBoolean = viewModelSubmitEnabled.getValue();
                }

                // safeUnbox turns a null Boolean into false, so the button is disabled when there
                // is no view model, no LiveData or no value yet.
                viewModelSubmitEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabledGetValueBoxedBoolean);
        }
        // The next four blocks follow the same pattern, each mask joining one slot's bit with 0x20
        // and 0x40: 0x62 postCode, 0x64 postCodeError, 0x68 birth, 0x70 birthError.
        if ((dirtyFlags & 0x62L) != 0) {



                if (viewModel != null) {
                    // read viewModel.postCode
                    viewModelPostCode = viewModel.getPostCode();
                }
                updateLiveDataRegistration(1, viewModelPostCode);


                if (viewModelPostCode != null) {
                    // read viewModel.postCode.getValue()
                    viewModelPostCodeGetValue = viewModelPostCode.getValue();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.postCodeError
                    viewModelPostCodeError = viewModel.getPostCodeError();
                }
                updateLiveDataRegistration(2, viewModelPostCodeError);


                if (viewModelPostCodeError != null) {
                    // read viewModel.postCodeError.getValue()
                    viewModelPostCodeErrorGetValue = viewModelPostCodeError.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.birth
                    viewModelBirth = viewModel.getBirth();
                }
                updateLiveDataRegistration(3, viewModelBirth);


                if (viewModelBirth != null) {
                    // read viewModel.birth.getValue()
                    viewModelBirthGetValue = viewModelBirth.getValue();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.birthError
                    viewModelBirthError = viewModel.getBirthError();
                }
                updateLiveDataRegistration(4, viewModelBirthError);


                if (viewModelBirthError != null) {
                    // read viewModel.birthError.getValue()
                    viewModelBirthErrorGetValue = viewModelBirthError.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // A null value, meaning no view model or no LiveData value, is passed on as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthEdit, viewModelBirthGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The watchers and the click listener are attached only on the initial pass. They need
            // no reattaching after setViewModel because they read mViewModel when they fire.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, birthEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postcodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postcodeEditandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // A null error string clears any error shown on the layout.
            this.birthLayout.setError(viewModelBirthErrorGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postcodeEdit, viewModelPostCodeGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.postcodeLayout.setError(viewModelPostCodeErrorGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The button is disabled whenever submitEnabled is missing or false, as unboxed above.
            this.submitButton.setEnabled(viewModelSubmitEnabledGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, since mCallback13 is the only callback. A click with no view
        // model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel.postCode
        flag 2 (0x4L): viewModel.postCodeError
        flag 3 (0x8L): viewModel.birth
        flag 4 (0x10L): viewModel.birthError
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial binding
    flag mapping end*/
}
