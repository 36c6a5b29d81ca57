/*
 * Gives typed access to the two views of the frame_enquete_complete layout and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Every factory
 * ends in the ViewDataBinding base class with R.layout.frame_enquete_complete, and the base class
 * picks the concrete binding. The constructor only stores the view references it is handed.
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
 * Binding for frame_enquete_complete: the thank-you text and the close button.
 */
public abstract class FrameEnqueteCompleteBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and never reassigned afterwards, so it keeps pointing at the
     * button of the layout this binding was built for.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton closeButton;

    @NonNull
    public final android.widget.TextView textEnqueteComplete;

    protected FrameEnqueteCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton closeButton
        , android.widget.TextView textEnqueteComplete
        ) {
        // The base constructor must run before the fields are assigned; _localFieldCount sizes the
        // base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.textEnqueteComplete = textEnqueteComplete;
    }

    @NonNull
    public static FrameEnqueteCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which is null unless the application
        // registered one with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrameEnqueteCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; when root is null, the
        // layout params of the XML root cannot be resolved against a parent.
        return ViewDataBinding.<FrameEnqueteCompleteBinding>inflateInternal(inflater, R.layout.frame_enquete_complete, root, attachToRoot, component);
    }

    @NonNull
    public static FrameEnqueteCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrameEnqueteCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attaching, so the returned root is detached and the
        // caller must add it to a container itself.
        return ViewDataBinding.<FrameEnqueteCompleteBinding>inflateInternal(inflater, R.layout.frame_enquete_complete, null, false, component);
    }

    public static FrameEnqueteCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrameEnqueteCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The base lookup is keyed by the frame_enquete_complete layout id, so the cast only holds
        // when view is the root of that layout.
        return (FrameEnqueteCompleteBinding)bind(component, view, R.layout.frame_enquete_complete);
    }
}
