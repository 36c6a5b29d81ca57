/*
 * Holds the views of the frame_enquete_input layout and the EnqueteInputViewModel bound to them,
 * and offers static inflate and bind entry points. Each entry point passes the layout id to
 * ViewDataBinding's inflateInternal or bind. The library then returns the concrete binding for
 * that layout, which supplies setViewModel. Gender choices are RadioButtons in a RadioGroup here,
 * where the edit form uses Material toggle buttons.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

/**
 * Every view field is final and set once in the constructor. textPleaseCooperateEnquete is a
 * ConstraintLayout, not a TextView.
 */
public abstract class FrameEnqueteInputBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText birthEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout birthLayout;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final android.widget.RadioButton genderFemaleButton;
    @NonNull
    public final android.widget.RadioGroup genderLayout;
    @NonNull
    public final android.widget.RadioButton genderMaleButton;
    @NonNull
    public final android.widget.RadioButton genderNotApplicableButton;
    @NonNull
    public final android.widget.RadioButton genderNotKnownButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText postcodeEdit;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout postcodeLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final android.widget.TextView textAboutPrivacyPolicy;
    @NonNull
    public final android.widget.TextView textBirthTitle;
    @NonNull
    public final android.widget.TextView textGenderTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout textPleaseCooperateEnquete;
    @NonNull
    public final android.widget.TextView textPostcodeTitle;
    @Bindable
    protected jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks. Callers
     * must pass the views in exactly this order, because each argument is stored in the field of
     * the same name.
     */
    protected FrameEnqueteInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText birthEdit
        , com.google.android.material.textfield.TextInputLayout birthLayout
        , android.view.View divider3
        , android.widget.RadioButton genderFemaleButton
        , android.widget.RadioGroup genderLayout
        , android.widget.RadioButton genderMaleButton
        , android.widget.RadioButton genderNotApplicableButton
        , android.widget.RadioButton genderNotKnownButton
        , com.google.android.material.textfield.TextInputEditText postcodeEdit
        , com.google.android.material.textfield.TextInputLayout postcodeLayout
        , com.google.android.material.button.MaterialButton submitButton
        , android.widget.TextView textAboutPrivacyPolicy
        , android.widget.TextView textBirthTitle
        , android.widget.TextView textGenderTitle
        , androidx.constraintlayout.widget.ConstraintLayout textPleaseCooperateEnquete
        , android.widget.TextView textPostcodeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.birthEdit = birthEdit;
        this.birthLayout = birthLayout;
        this.divider3 = divider3;
        this.genderFemaleButton = genderFemaleButton;
        this.genderLayout = genderLayout;
        this.genderMaleButton = genderMaleButton;
        this.genderNotApplicableButton = genderNotApplicableButton;
        this.genderNotKnownButton = genderNotKnownButton;
        this.postcodeEdit = postcodeEdit;
        this.postcodeLayout = postcodeLayout;
        this.submitButton = submitButton;
        this.textAboutPrivacyPolicy = textAboutPrivacyPolicy;
        this.textBirthTitle = textBirthTitle;
        this.textGenderTitle = textGenderTitle;
        this.textPleaseCooperateEnquete = textPleaseCooperateEnquete;
        this.textPostcodeTitle = textPostcodeTitle;
    }
    public abstract void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel viewModel);
    @Nullable
    public jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default DataBindingComponent. root and attachToRoot follow LayoutInflater.inflate:
     * root supplies layout params, and the view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static FrameEnqueteInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component may be null. It is handed through to inflateInternal along with the layout id.
     */
    @NonNull
    @Deprecated
    public static FrameEnqueteInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrameEnqueteInputBinding>inflateInternal(inflater, R.layout.frame_enquete_input, root, attachToRoot, component);
    }
    @NonNull
    public static FrameEnqueteInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add getRoot() to a view hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrameEnqueteInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means no parent's layout params are applied and nothing is
        // attached.
        return ViewDataBinding.<FrameEnqueteInputBinding>inflateInternal(inflater, R.layout.frame_enquete_input, null, false, component);
    }
    public static FrameEnqueteInputBinding bind(@NonNull View view) {
        // Binds an already-inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrameEnqueteInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from frame_enquete_input, since that layout id is
        // what selects the binding returned.
        return (FrameEnqueteInputBinding)bind(component, view, R.layout.frame_enquete_input);
    }
}
