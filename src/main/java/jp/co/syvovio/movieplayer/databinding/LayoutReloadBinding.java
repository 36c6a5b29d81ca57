/*
 * Holds the error title, error message and reload button of layout_reload for direct use by
 * callers. The binding declares no bindable variables, so text and click handling are set through
 * these fields. The static helpers inflate the layout or wrap an inflated view. The short forms
 * fill in DataBindingUtil's default component before forwarding to the deprecated forms.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.co.syvovio.movieplayer.R;

public abstract class LayoutReloadBinding extends ViewDataBinding {
    /**
     * These fields are final and assigned once in the constructor, so each keeps the view it was
     * built with.
     */
    @NonNull
    public final TextView errorMessageText;
    @NonNull
    public final TextView errorTitleText;
    @NonNull
    public final MaterialButton reloadButton;
    /**
     * Views are taken by position in message, title, button order; a subclass must pass its mapped
     * views in that order.
     */
    protected LayoutReloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView errorMessageText
        , TextView errorTitleText
        , MaterialButton reloadButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessageText = errorMessageText;
        this.errorTitleText = errorTitleText;
        this.reloadButton = reloadButton;
    }
    @Nullable
    public static LayoutReloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view is not added to root, which only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutReloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_reload, root, attachToRoot, component);
    }
    @Nullable
    public static LayoutReloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutReloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached view with no parent layout parameters.
        return ViewDataBinding.<LayoutReloadBinding>inflateInternal(inflater, R.layout.layout_reload, null, false, component);
    }
    @Nullable
    public static LayoutReloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutReloadBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from layout_reload.
        return (LayoutReloadBinding)bind(component, view, R.layout.layout_reload);
    }
}
