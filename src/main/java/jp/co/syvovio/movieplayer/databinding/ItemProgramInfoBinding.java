/*
 * Declares the typed handles for item_program_info and the static ways to obtain them. The
 * concrete class fills the three final fields through the protected constructor, and the nested
 * share/my-list layout is exposed as its own binding rather than as a view. Every inflate overload
 * ends in inflateInternal with R.layout.item_program_info. Both bind overloads pass an existing
 * view and the same layout id to the library's bind lookup. The overloads that take no component
 * use DataBindingUtil's default component.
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
 * Binding for item_program_info: programme title, network and the share/my-list buttons.
 */
public abstract class ItemProgramInfoBinding extends ViewDataBinding {
    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.LayoutShareMylistButtonBinding layoutItemButtom;

    @NonNull
    public final android.widget.TextView networkTitle;

    @NonNull
    public final android.widget.TextView textTitle;

    /**
     * _localFieldCount is the number of observable slots the parent tracks. The concrete class
     * passes 1, for the included share/my-list binding.
     */
    protected ItemProgramInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.syvovio.movieplayer.databinding.LayoutShareMylistButtonBinding layoutItemButtom
        , android.widget.TextView networkTitle
        , android.widget.TextView textTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItemButtom = layoutItemButtom;
        this.networkTitle = networkTitle;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ItemProgramInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. Even when it is not
        // added, root still supplies the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProgramInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemProgramInfoBinding>inflateInternal(inflater, R.layout.item_program_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProgramInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the returned root view gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProgramInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemProgramInfoBinding>inflateInternal(inflater, R.layout.item_program_info, null, false, component);
    }

    public static ItemProgramInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProgramInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_program_info, since the layout id given
        // here selects which binding class is built.
        return (ItemProgramInfoBinding)bind(component, view, R.layout.item_program_info);
    }
}
