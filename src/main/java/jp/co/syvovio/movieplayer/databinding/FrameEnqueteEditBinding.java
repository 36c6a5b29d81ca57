/*
 * Exposes the edit form of frame_enquete_edit as typed, final view references, together with a
 * bindable EnqueteEditViewModel slot. The constructor receives every view already looked up and
 * stores each one in its field, so callers reach the birth, postcode and gender controls and the
 * submit button directly. The view model lives in a protected field: a subclass writes it through
 * setViewModel, and getViewModel reads it back. The static inflate and bind overloads all resolve
 * to the ViewDataBinding base with R.layout.frame_enquete_edit, and the forms without a component
 * argument fill in DataBindingUtil's default component.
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
 * Abstract binding for the frame_enquete_edit layout: the edit form's views and the
 * EnqueteEditViewModel; the subclass supplies setViewModel and the binding logic.
 */
public abstract class FrameEnqueteEditBinding extends ViewDataBinding {
    /**
     * The editable text field for the birth entry; birthLayout is the Material text-field
     * container around it, where hint and error state are shown.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText birthEdit;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout birthLayout;

    /**
     * The three divider references are typed only as View, so no widget-specific calls are
     * available on them.
     */
    @NonNull
    public final android.view.View divider1;

    @NonNull
    public final android.view.View divider2;

    @NonNull
    public final android.view.View divider3;

    @NonNull
    public final com.google.android.material.button.MaterialButton genderFemaleButton;

    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup genderLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton genderMaleButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton genderNotApplicableButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton genderNotKnownButton;

    /**
     * The postcode input and its container follow the same edit-text-plus-layout pairing as the
     * birth fields.
     */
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
    public final android.widget.TextView textPleaseCooperateEnquete;

    @NonNull
    public final android.widget.TextView textPostcodeTitle;

    @Bindable
    protected jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel mViewModel;

    /**
     * The parameters are positional, and many share a type (seven TextInputEditText-or-TextView
     * and five MaterialButton), so swapping two arguments of the same type binds the wrong view
     * without any error.
     */
    protected FrameEnqueteEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText birthEdit
        , com.google.android.material.textfield.TextInputLayout birthLayout
        , android.view.View divider1
        , android.view.View divider2
        , android.view.View divider3
        , com.google.android.material.button.MaterialButton genderFemaleButton
        , com.google.android.material.button.MaterialButtonToggleGroup genderLayout
        , com.google.android.material.button.MaterialButton genderMaleButton
        , com.google.android.material.button.MaterialButton genderNotApplicableButton
        , com.google.android.material.button.MaterialButton genderNotKnownButton
        , com.google.android.material.textfield.TextInputEditText postcodeEdit
        , com.google.android.material.textfield.TextInputLayout postcodeLayout
        , com.google.android.material.button.MaterialButton submitButton
        , android.widget.TextView textAboutPrivacyPolicy
        , android.widget.TextView textBirthTitle
        , android.widget.TextView textGenderTitle
        , android.widget.TextView textPleaseCooperateEnquete
        , android.widget.TextView textPostcodeTitle
        ) {
        // _localFieldCount sizes the base class's table of observed fields and must match what the
        // concrete binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.birthEdit = birthEdit;
        this.birthLayout = birthLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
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

    /**
     * Abstract, so the concrete binding decides how a new model reaches the views; callers should
     * go through this method rather than writing mViewModel.
     */
    public abstract void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel viewModel);

    @Nullable
    public jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel getViewModel() {
        // Returns the model that was last stored, or null if none has been set yet.
        return mViewModel;
    }

    @NonNull
    public static FrameEnqueteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot behave as they do in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrameEnqueteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrameEnqueteEditBinding>inflateInternal(inflater, R.layout.frame_enquete_edit, root, attachToRoot, component);
    }

    @NonNull
    public static FrameEnqueteEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrameEnqueteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the result is a detached root that the caller must
        // place in a container.
        return ViewDataBinding.<FrameEnqueteEditBinding>inflateInternal(inflater, R.layout.frame_enquete_edit, null, false, component);
    }

    public static FrameEnqueteEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrameEnqueteEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by the frame_enquete_edit layout id, so the cast only holds for the
        // root of that layout.
        return (FrameEnqueteEditBinding)bind(component, view, R.layout.frame_enquete_edit);
    }
}
