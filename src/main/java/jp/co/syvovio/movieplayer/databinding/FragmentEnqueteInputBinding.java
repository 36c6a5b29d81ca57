/*
 * Gives typed access to the enquete input layout: a focus container, a scroll view, an included
 * form binding and a bindable EnqueteInputViewModel slot. The static factories all resolve to
 * R.layout.fragment_enquete_input. The concrete classes for the default and w600dp layouts fill
 * the fields through the constructor and implement setViewModel. getViewModel returns the stored
 * field as it stands.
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
 * Base binding for fragment_enquete_input (and its w600dp variant). inputFrame is the included
 * form, which gets this binding's view model.
 */
public abstract class FragmentEnqueteInputBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout focusLayout;

    /**
     * This is a child binding, so the form's views are reached through its own fields. The
     * concrete classes pass this binding's view model down to it.
     */
    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.FrameEnqueteInputBinding inputFrame;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @Bindable
    protected jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel mViewModel;

    protected FragmentEnqueteInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout focusLayout
        , jp.co.syvovio.movieplayer.databinding.FrameEnqueteInputBinding inputFrame
        , androidx.core.widget.NestedScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.focusLayout = focusLayout;
        this.inputFrame = inputFrame;
        this.scrollView = scrollView;
    }

    /**
     * Implementations store the model, flag it and request a rebind, so the form sees the new
     * value on the next binding pass rather than at once.
     */
    public abstract void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel viewModel);

    @Nullable
    public jp.co.syvovio.movieplayer.feature.enquete.EnqueteInputViewModel getViewModel() {
        // Returns null until a model is set, or after null is set.
        return mViewModel;
    }

    @NonNull
    public static FragmentEnqueteInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnqueteInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEnqueteInputBinding>inflateInternal(inflater, R.layout.fragment_enquete_input, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEnqueteInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnqueteInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout attributes are not turned into layout parameters.
        return ViewDataBinding.<FragmentEnqueteInputBinding>inflateInternal(inflater, R.layout.fragment_enquete_input, null, false, component);
    }

    public static FragmentEnqueteInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEnqueteInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, because the result is cast to this type.
        return (FragmentEnqueteInputBinding)bind(component, view, R.layout.fragment_enquete_input);
    }
}
