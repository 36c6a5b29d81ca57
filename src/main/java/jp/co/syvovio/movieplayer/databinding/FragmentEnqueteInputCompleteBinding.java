/*
 * Gives typed access to the input-complete layout, which wraps a single included completion frame
 * held in a final field. The static inflate and bind factories all point at
 * R.layout.fragment_enquete_input_complete and use the default binding component unless one is
 * passed. The concrete subclass extracts the child binding and hands it to the constructor.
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
 * Binding for fragment_enquete_input_complete: the included completion frame.
 */
public abstract class FragmentEnqueteInputCompleteBinding extends ViewDataBinding {
    /**
     * This is a binding, not a view. The completion frame's views hang off its fields, and its
     * root is getRoot().
     */
    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.FrameEnqueteCompleteBinding frameComplete;

    /**
     * Stores the frame as given. _localFieldCount tells the base class how many observable slots
     * to reserve.
     */
    protected FragmentEnqueteInputCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.syvovio.movieplayer.databinding.FrameEnqueteCompleteBinding frameComplete
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameComplete = frameComplete;
    }

    @NonNull
    public static FragmentEnqueteInputCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent supplies layout parameters only and the view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnqueteInputCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEnqueteInputCompleteBinding>inflateInternal(inflater, R.layout.fragment_enquete_input_complete, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEnqueteInputCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEnqueteInputCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout attributes are not turned into layout parameters.
        return ViewDataBinding.<FragmentEnqueteInputCompleteBinding>inflateInternal(inflater, R.layout.fragment_enquete_input_complete, null, false, component);
    }

    public static FragmentEnqueteInputCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEnqueteInputCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, because the result is cast to this type.
        return (FragmentEnqueteInputCompleteBinding)bind(component, view, R.layout.fragment_enquete_input_complete);
    }
}
