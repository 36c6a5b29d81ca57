/*
 * Typed entry points for a layout with no exposed views and no variables, so the binding is mainly
 * useful for its root view. Inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and bind overloads route through ViewDataBinding.bind. The
 * forms without a component supply DataBindingUtil.getDefaultComponent().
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
 * Binding for item_detail_common_hulu, a link row with no bound views.
 */
public abstract class ItemDetailCommonHuluBinding extends ViewDataBinding {
    /**
     * There are no view fields to receive, so only the component, the root and the local field
     * count pass through.
     */
    protected ItemDetailCommonHuluBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemDetailCommonHuluBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailCommonHuluBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate call that names a parent ends here.
        return ViewDataBinding.<ItemDetailCommonHuluBinding>inflateInternal(inflater, R.layout.item_detail_common_hulu, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDetailCommonHuluBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailCommonHuluBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout params from a parent are not applied to the root.
        return ViewDataBinding.<ItemDetailCommonHuluBinding>inflateInternal(inflater, R.layout.item_detail_common_hulu, null, false, component);
    }

    public static ItemDetailCommonHuluBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailCommonHuluBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view already inflated from this layout.
        return (ItemDetailCommonHuluBinding)bind(component, view, R.layout.item_detail_common_hulu);
    }
}
