/*
 * Gives typed access to the edit-complete screen's layout. Its content is two included child
 * bindings, a toolbar and a completion frame, held in final fields that the constructor fixes. The
 * static inflate and bind factories all resolve to R.layout.fragment_enquete_edit_complete and use
 * the default binding component when none is passed. A concrete subclass pulls the children out of
 * the inflated views and hands them to the constructor.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

/**
 * Binding for fragment_enquete_edit_complete: the toolbar and the included completion frame.
 */
public abstract class FragmentEnqueteEditCompleteBinding extends ViewDataBinding {
    /**
     * This is a child binding, not a view. The frame's views are reached through its own fields,
     * and its root through getRoot().
     */
    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.FrameEnqueteCompleteBinding frameComplete;

    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding toolbarLayout;

    /**
     * Stores the children as given. _localFieldCount tells the base class how many observable
     * slots to reserve for change tracking.
     */
    protected FragmentEnqueteEditCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.syvovio.movieplayer.databinding.FrameEnqueteCompleteBinding frameComplete
        , jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding toolbarLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameComplete = frameComplete;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static FragmentEnqueteEditCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters and the new view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnqueteEditCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEnqueteEditCompleteBinding>inflateInternal(inflater, R.layout.fragment_enquete_edit_complete, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEnqueteEditCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnqueteEditCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout attributes are not turned into layout parameters.
        return ViewDataBinding.<FragmentEnqueteEditCompleteBinding>inflateInternal(inflater, R.layout.fragment_enquete_edit_complete, null, false, component);
    }

    public static FragmentEnqueteEditCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEnqueteEditCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root inflated from this layout, because the result is cast to this
        // type.
        return (FragmentEnqueteEditCompleteBinding)bind(component, view, R.layout.fragment_enquete_edit_complete);
    }
}
