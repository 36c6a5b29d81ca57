/*
 * Base binding for the progress layout. It exposes no child views and only holds the bindable
 * progress flag, whose setter a subclass supplies. All inflate and bind helpers target
 * layout_progress. The short forms fill in DataBindingUtil's default component and forward to the
 * deprecated forms.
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

public abstract class LayoutProgressBinding extends ViewDataBinding {
    /**
     * Starts false; getProgress returns it unchanged, and only the subclass setter updates it and
     * schedules a rebind.
     */
    @Bindable
    protected boolean mProgress;
    /**
     * Takes no view arguments, since callers reach nothing in this layout but the root.
     */
    protected LayoutProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setProgress(boolean Progress);
    public boolean getProgress() {
        return mProgress;
    }
    @Nullable
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view is not added to root; root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_progress, root, attachToRoot, component);
    }
    @Nullable
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached view without parent layout parameters.
        return ViewDataBinding.<LayoutProgressBinding>inflateInternal(inflater, R.layout.layout_progress, null, false, component);
    }
    @Nullable
    public static LayoutProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from layout_progress.
        return (LayoutProgressBinding)bind(component, view, R.layout.layout_progress);
    }
}
