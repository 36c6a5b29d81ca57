/*
 * Declares a typed handle for item_detail_title_series, exposing its title TextView, with
 * factories to inflate the layout or bind an existing root. Inflation reaches
 * ViewDataBinding.inflateInternal with this layout id. bind casts the library's binding for the
 * same id. Overloads lacking a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for item_detail_title_series: a section title.
 */
public abstract class ItemDetailTitleSeriesBinding extends ViewDataBinding {
    /**
     * Set once from the view the subclass maps under R.id.text_content_area_series_title; callers
     * fill its text, since nothing is bound by expression.
     */
    @NonNull
    public final android.widget.TextView textContentAreaSeriesTitle;

    /**
     * _localFieldCount is the count of observed fields the library tracks; the subclass supplies
     * 0.
     */
    protected ItemDetailTitleSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textContentAreaSeriesTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textContentAreaSeriesTitle = textContentAreaSeriesTitle;
    }

    @NonNull
    public static ItemDetailTitleSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false keeps the inflated view out of root, which only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailTitleSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDetailTitleSeriesBinding>inflateInternal(inflater, R.layout.item_detail_title_series, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDetailTitleSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailTitleSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and without attaching, so no parent layout parameters apply.
        return ViewDataBinding.<ItemDetailTitleSeriesBinding>inflateInternal(inflater, R.layout.item_detail_title_series, null, false, component);
    }

    public static ItemDetailTitleSeriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailTitleSeriesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of item_detail_title_series for the cast to this type to
        // hold.
        return (ItemDetailTitleSeriesBinding)bind(component, view, R.layout.item_detail_title_series);
    }
}
