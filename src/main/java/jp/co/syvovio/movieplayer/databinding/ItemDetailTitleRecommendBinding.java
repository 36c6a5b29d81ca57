/*
 * Declares a typed handle for item_detail_title_recommend, exposing the single title TextView,
 * with factories that inflate the layout or bind an existing root. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. bind casts the library's binding for the
 * same id. Calls without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for item_detail_title_recommend: a section title.
 */
public abstract class ItemDetailTitleRecommendBinding extends ViewDataBinding {
    /**
     * Assigned once from the view the subclass maps under R.id.text_content_area_recommend_title;
     * its text is set by callers, since the layout binds no expressions.
     */
    @NonNull
    public final android.widget.TextView textContentAreaRecommendTitle;

    /**
     * _localFieldCount is the number of observed fields the library will track; the subclass
     * passes 0.
     */
    protected ItemDetailTitleRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textContentAreaRecommendTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textContentAreaRecommendTitle = textContentAreaRecommendTitle;
    }

    @NonNull
    public static ItemDetailTitleRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root provides layout parameters only and does not receive the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailTitleRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDetailTitleRecommendBinding>inflateInternal(inflater, R.layout.item_detail_title_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDetailTitleRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailTitleRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the inflated root lacks parent layout parameters.
        return ViewDataBinding.<ItemDetailTitleRecommendBinding>inflateInternal(inflater, R.layout.item_detail_title_recommend, null, false, component);
    }

    public static ItemDetailTitleRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailTitleRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // Only the root of item_detail_title_recommend yields this binding type, which the cast
        // requires.
        return (ItemDetailTitleRecommendBinding)bind(component, view, R.layout.item_detail_title_recommend);
    }
}
