/*
 * Declares the binding for the enquete edit layout. It holds a NestedScrollView, a FrameLayout
 * named focusLayout, two included layouts exposed as their own bindings (editFrame and
 * toolbarLayout) and a bindable EnqueteEditViewModel. A subclass supplies the views through the
 * protected constructor and implements setViewModel, while getViewModel returns the stored model.
 * The static inflate and bind methods resolve R.layout.fragment_enquete_edit and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class FragmentEnqueteEditBinding extends ViewDataBinding {

    /**
     * editFrame and toolbarLayout are nested bindings, so their inner views and variables are
     * reached through them rather than through fields of this class.
     */
    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.FrameEnqueteEditBinding editFrame;

    @NonNull
    public final android.widget.FrameLayout focusLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding toolbarLayout;

    @Bindable
    protected jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel mViewModel;

    /**
     * Each view is stored once in a final field, so these references do not change for the life of
     * the binding, and _localFieldCount goes to the superclass.
     */
    protected FragmentEnqueteEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.syvovio.movieplayer.databinding.FrameEnqueteEditBinding editFrame
        , android.widget.FrameLayout focusLayout
        , androidx.core.widget.NestedScrollView scrollView
        , jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding toolbarLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editFrame = editFrame;
        this.focusLayout = focusLayout;
        this.scrollView = scrollView;
        this.toolbarLayout = toolbarLayout;
    }
    //getters
    public abstract void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel viewModel);
    /**
     * Null until setViewModel has been called with a model.
     */
    @Nullable
    public jp.co.syvovio.movieplayer.feature.enquete.EnqueteEditViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEnqueteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEnqueteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEnqueteEditBinding>inflateInternal(inflater, R.layout.fragment_enquete_edit, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEnqueteEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEnqueteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<FragmentEnqueteEditBinding>inflateInternal(inflater, R.layout.fragment_enquete_edit, null, false, component);
    }
    public static FragmentEnqueteEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component, while the one-argument bind passes the default component to it.
     */
    @Deprecated
    public static FragmentEnqueteEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEnqueteEditBinding)bind(component, view, R.layout.fragment_enquete_edit);
    }
}
