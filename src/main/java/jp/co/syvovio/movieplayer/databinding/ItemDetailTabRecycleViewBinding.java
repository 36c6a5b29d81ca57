/*
 * Declares a typed handle for item_detail_tab_recycle_view, exposing its RecyclerView, with static
 * factories that inflate the layout or bind an existing root. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout id. bind casts the library's binding for that
 * id. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for item_detail_tab_recycle_view: one list.
 */
public abstract class ItemDetailTabRecycleViewBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass maps under R.id.recycler_view;
     * callers attach adapters and layout managers to it directly.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * _localFieldCount is how many observed fields the library tracks; the subclass passes 0.
     */
    protected ItemDetailTabRecycleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemDetailTabRecycleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false means root only lends layout parameters; the inflated view stays
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailTabRecycleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDetailTabRecycleViewBinding>inflateInternal(inflater, R.layout.item_detail_tab_recycle_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDetailTabRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailTabRecycleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attachToRoot false, so the returned root has no parent layout
        // parameters.
        return ViewDataBinding.<ItemDetailTabRecycleViewBinding>inflateInternal(inflater, R.layout.item_detail_tab_recycle_view, null, false, component);
    }

    public static ItemDetailTabRecycleViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailTabRecycleViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root; the cast relies on the library returning an
        // ItemDetailTabRecycleViewBinding for it.
        return (ItemDetailTabRecycleViewBinding)bind(component, view, R.layout.item_detail_tab_recycle_view);
    }
}
