/*
 * Declares a typed handle for item_detail_pager_tab_title_on: one TextView reference and static
 * factories that inflate the layout or wrap an existing view. Both inflate routes reach
 * ViewDataBinding.inflateInternal with this layout id. bind casts the library's binding for the
 * same id. Overloads that take no component fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for a detail tab title (on state).
 */
public abstract class ItemDetailPagerTabTitleOnBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor from the view the subclass maps under R.id.title_text, so
     * it cannot change afterwards.
     */
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * _localFieldCount is the number of observed fields the library tracks; the concrete subclass
     * supplies 0.
     */
    protected ItemDetailPagerTabTitleOnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static ItemDetailPagerTabTitleOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false lets root provide layout parameters without adding the inflated view
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailPagerTabTitleOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDetailPagerTabTitleOnBinding>inflateInternal(inflater, R.layout.item_detail_pager_tab_title_on, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDetailPagerTabTitleOnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailPagerTabTitleOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root carries no parent layout
        // parameters.
        return ViewDataBinding.<ItemDetailPagerTabTitleOnBinding>inflateInternal(inflater, R.layout.item_detail_pager_tab_title_on, null, false, component);
    }

    public static ItemDetailPagerTabTitleOnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailPagerTabTitleOnBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of item_detail_pager_tab_title_on; a view from another layout
        // would not yield this binding type.
        return (ItemDetailPagerTabTitleOnBinding)bind(component, view, R.layout.item_detail_pager_tab_title_on);
    }
}
