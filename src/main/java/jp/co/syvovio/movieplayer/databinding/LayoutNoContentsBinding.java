/*
 * Base binding for the no-contents layout. It exposes the title and message TextViews and holds
 * the bindable noContents flag, while the setter that reacts to the flag is left to a subclass.
 * All static inflate and bind helpers resolve to layout_no_contents. The short forms fetch
 * DataBindingUtil's default component and forward to the deprecated forms that take a component
 * explicitly.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

public abstract class LayoutNoContentsBinding extends ViewDataBinding {
    @NonNull
    public final TextView noContentMessage;
    @NonNull
    public final TextView noContentTitle;
    /**
     * Starts false; getNoContents returns it as stored, and only the subclass setter changes it
     * and schedules a rebind.
     */
    @Bindable
    protected boolean mNoContents;
    /**
     * The text views are taken in message-then-title order, so a subclass must pass its mapped
     * views in that order.
     */
    protected LayoutNoContentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView noContentMessage
        , TextView noContentTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noContentMessage = noContentMessage;
        this.noContentTitle = noContentTitle;
    }
    public abstract void setNoContents(boolean NoContents);
    public boolean getNoContents() {
        return mNoContents;
    }
    @Nullable
    public static LayoutNoContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutNoContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_no_contents, root, attachToRoot, component);
    }
    @Nullable
    public static LayoutNoContentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutNoContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned view is detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<LayoutNoContentsBinding>inflateInternal(inflater, R.layout.layout_no_contents, null, false, component);
    }
    @Nullable
    public static LayoutNoContentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutNoContentsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from layout_no_contents; the cast assumes the library
        // returns a binding for that layout.
        return (LayoutNoContentsBinding)bind(component, view, R.layout.layout_no_contents);
    }
}
