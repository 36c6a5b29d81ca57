/*
 * Declares the public fields for the app bar layout and offers static ways to inflate that layout
 * or bind a view already inflated from it. Every inflate overload ends in inflateInternal with
 * R.layout.layout_toolbar. The forms without a component fill in DataBindingUtil's default
 * component. LayoutToolbarBindingImpl fills the three fields once in its constructor.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.syvovio.movieplayer.R;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout layoutAppBar;
    @NonNull
    public final LayoutCustomToolbar2Binding layoutCustomToolbar;
    @NonNull
    public final Toolbar toolbar;
    protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout layoutAppBar
        , LayoutCustomToolbar2Binding layoutCustomToolbar
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAppBar = layoutAppBar;
        this.layoutCustomToolbar = layoutCustomToolbar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the app-wide default component, so both forms
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is returned unattached and its
        // layout_ parameters are not applied.
        return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
    }
    public static LayoutToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from layout_toolbar.
        return (LayoutToolbarBinding)bind(component, view, R.layout.layout_toolbar);
    }
}
