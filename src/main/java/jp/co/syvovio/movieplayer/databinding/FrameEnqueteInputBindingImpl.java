/*
 * Keeps an enquete form in step with an EnqueteInputViewModel, in both directions. Values flow
 * from the model to the views: the birth and postCode LiveData values fill the two text fields,
 * and birthError and postCodeError become the error text of the surrounding layouts. Values flow
 * back as well: typed text is written into birth and postCode, and a submit button click calls
 * viewModel.submit(). Every change source ORs a bit into mDirtyFlags under the object lock and
 * asks for a rebind. executeBindings then takes and clears those bits, re-registers observers on
 * the LiveData it reads, and updates only the views whose bits are set.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.syvovio.movieplayer.BR;
import jp.co.syvovio.movieplayer.R;

/**
 * Implements the click Listener so that mCallback1 can route submit button clicks back into
 * _internalCallbackOnClick with source id 1.
 */
public class FrameEnqueteInputBindingImpl extends FrameEnqueteInputBinding implements jp.co.syvovio.movieplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that carry no binding expression to bindings slots 6 to 16. Slots 0 to 5
        // hold the root and the five bound views: birthLayout, birthEdit, postcodeLayout,
        // postcodeEdit and submitButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_please_cooperate_enquete, 6);
        sViewsWithIds.put(R.id.divider3, 7);
        sViewsWithIds.put(R.id.text_birth_title, 8);
        sViewsWithIds.put(R.id.text_gender_title, 9);
        sViewsWithIds.put(R.id.gender_layout, 10);
        sViewsWithIds.put(R.id.gender_male_button, 11);
        sViewsWithIds.put(R.id.gender_female_button, 12);
        sViewsWithIds.put(R.id.gender_not_applicable_button, 13);
        sViewsWithIds.put(R.id.gender_not_known_button, 14);
        sViewsWithIds.put(R.id.text_postcode_title, 15);
        sViewsWithIds.put(R.id.text_about_privacy_policy, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Reverse binding for birthEdit: reads the field's current text and stores it in
     * viewModel.birth, doing nothing when the model or its birth LiveData is null. The store fires
     * the birth observer (bit 0x4), which writes the text back on the next pass; the adapter's
     * setText leaves the field alone when the text is unchanged, so this does not loop.
     */
    private androidx.databinding.InverseBindingListener birthEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.birth.getValue()
            //         is viewModel.birth.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(birthEdit);
            // localize variables for thread safety
            jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirth = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {


                viewModelBirth = viewModel.getBirth();

                if (viewModelBirth != null) {
                    viewModelBirth.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same reverse binding for postcodeEdit into viewModel.postCode. The round trip comes back
     * through bit 0x1.
     */
    private androidx.databinding.InverseBindingListener postcodeEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.postCode.getValue()
            //         is viewModel.postCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postcodeEdit);
            // localize variables for thread safety
            boolean viewModelPostCodeJavaLangObjectNull = false;
            jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostCode = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {


                viewModelPostCode = viewModel.getPostCode();

                viewModelPostCodeJavaLangObjectNull = (viewModelPostCode != null);
                if (viewModelPostCodeJavaLangObjectNull) {
                    viewModelPostCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Bit flags marking which bindings must be re-executed
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FrameEnqueteInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FrameEnqueteInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, which are the four LiveData
        // handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags the layout used to locate bound views, leaving those views' tags free
        // for other use.
        this.birthEdit.setTag(null);
        this.birthLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postcodeEdit.setTag(null);
        this.postcodeLayout.setTag(null);
        this.submitButton.setTag(null);
        // Links this binding to the root view so that a later lookup by view finds it.
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick receives when submitButton is clicked.
        mCallback1 = new jp.co.syvovio.movieplayer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks the one-time setup pass. Every read mask in executeBindings includes
                // it, so the first pass reads all four values; for example, 0x20 & 0x31 is
                // nonzero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the same id passed to notifyPropertyChanged. Any other id returns false,
        // telling the caller the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            // A value of another type passed with BR.viewModel throws ClassCastException here.
            setViewModel((jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel ViewModel) {
        // Bit 0x10 is part of all four read masks, so a new model, or null, refreshes every field
        // and error. With null, each of them is set to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the slots used with updateLiveDataRegistration in executeBindings: 0
        // postCode, 1 postCodeError, 2 birth, 3 birthError.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPostCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPostCodeError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBirth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBirthError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPostCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPostCode, int fieldId) {
        // BR._all means the observed value changed as a whole. Any other id returns false and
        // requests no rebind.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x2, the postCodeError read, when the observed LiveData changes as a whole.
     */
    private boolean onChangeViewModelPostCodeError(androidx.lifecycle.LiveData<java.lang.String> ViewModelPostCodeError, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x4, the birth read.
     */
    private boolean onChangeViewModelBirth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirth, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x8, the birthError read.
     */
    private boolean onChangeViewModelBirthError(androidx.lifecycle.LiveData<java.lang.String> ViewModelBirthError, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel viewModel = mViewModel;
        java.lang.String viewModelBirthGetValue = null;
        java.lang.String viewModelPostCodeGetValue = null;
        java.lang.String viewModelPostCodeErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPostCodeError = null;
        java.lang.String viewModelBirthErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostCode = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBirthError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirth = null;

        // 0x3f covers all six bits: four LiveData, the model, and setup.
        if ((dirtyFlags & 0x3fL) != 0) {



                // 0x31 is postCode (0x1), model (0x10) and setup (0x20).
                if ((dirtyFlags & 0x31L) != 0) {

                        // read viewModel.postCode
                        if (viewModel != null) {
                            viewModelPostCode = viewModel.getPostCode();
                        }
                        // Swaps the observer in slot 0 for the current LiveData, or drops it when
                        // null. LiveData is only observed once a lifecycle owner has been set on
                        // the binding.
                        updateLiveDataRegistration(0, viewModelPostCode);


                        if (viewModelPostCode != null) {
                            // read viewModel.postCode.getValue()
                            viewModelPostCodeGetValue = viewModelPostCode.getValue();
                        }
                }
                // 0x32 is postCodeError (0x2), model and setup.
                if ((dirtyFlags & 0x32L) != 0) {

                        // read viewModel.postCodeError
                        if (viewModel != null) {
                            viewModelPostCodeError = viewModel.getPostCodeError();
                        }
                        updateLiveDataRegistration(1, viewModelPostCodeError);


                        if (viewModelPostCodeError != null) {
                            // read viewModel.postCodeError.getValue()
                            viewModelPostCodeErrorGetValue = viewModelPostCodeError.getValue();
                        }
                }
                // 0x34 is birth (0x4), model and setup.
                if ((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.birth
                        if (viewModel != null) {
                            viewModelBirth = viewModel.getBirth();
                        }
                        updateLiveDataRegistration(2, viewModelBirth);


                        if (viewModelBirth != null) {
                            // read viewModel.birth.getValue()
                            viewModelBirthGetValue = viewModelBirth.getValue();
                        }
                }
                // 0x38 is birthError (0x8), model and setup.
                if ((dirtyFlags & 0x38L) != 0) {

                        // read viewModel.birthError
                        if (viewModel != null) {
                            viewModelBirthError = viewModel.getBirthError();
                        }
                        updateLiveDataRegistration(3, viewModelBirthError);


                        if (viewModelBirthError != null) {
                            // read viewModel.birthError.getValue()
                            viewModelBirthErrorGetValue = viewModelBirthError.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthEdit, viewModelBirthGetValue);
        }
        // Text watchers and the click listener are installed only on the setup pass. They read
        // mViewModel when an event fires, so a later setViewModel needs no reinstall.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, birthEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postcodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postcodeEditandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null error value clears the error shown on the layout.
            this.birthLayout.setError(viewModelBirthErrorGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postcodeEdit, viewModelPostCodeGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.postcodeLayout.setError(viewModelPostCodeErrorGetValue);
        }
    }
    /**
     * sourceId is not checked, because this class creates only one callback. When no view model is
     * set, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submit();
        }
    }
}
