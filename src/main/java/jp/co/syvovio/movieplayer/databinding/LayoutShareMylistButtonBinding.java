/*
 * Base binding for the share and mylist button pair. It exposes the two button containers with
 * their icons and titles, and holds the bindable isFavorite value. A subclass implements
 * setIsFavorite to restyle the mylist button. All inflate and bind helpers target
 * layout_share_mylist_button. The short forms fill in DataBindingUtil's default component and
 * forward to the deprecated forms.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

public abstract class LayoutShareMylistButtonBinding extends ViewDataBinding {
    /**
     * This is the view whose background the subclass switches between two drawables according to
     * isFavorite.
     */
    @NonNull
    public final ConstraintLayout mylistButton;
    @NonNull
    public final ImageView mylistIcon;
    @NonNull
    public final ConstraintLayout shareButton;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView textMylistTitle;
    @NonNull
    public final TextView textShareTitle;
    /**
     * Boxed so that it can be null; the subclass unboxes null as false when choosing the
     * background.
     */
    @Bindable
    protected Boolean mIsFavorite;
    /**
     * Arguments are taken by position, so a subclass must pass its mapped views in this exact
     * order.
     */
    protected LayoutShareMylistButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout mylistButton
        , ImageView mylistIcon
        , ConstraintLayout shareButton
        , ImageView shareIcon
        , TextView textMylistTitle
        , TextView textShareTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mylistButton = mylistButton;
        this.mylistIcon = mylistIcon;
        this.shareButton = shareButton;
        this.shareIcon = shareIcon;
        this.textMylistTitle = textMylistTitle;
        this.textShareTitle = textShareTitle;
    }
    /**
     * Accepts null; see the subclass for how null is rendered.
     */
    public abstract void setIsFavorite(@Nullable Boolean IsFavorite);
    @Nullable
    public Boolean getIsFavorite() {
        return mIsFavorite;
    }
    @Nullable
    public static LayoutShareMylistButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutShareMylistButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view stays detached, and root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_mylist_button, root, attachToRoot, component);
    }
    @Nullable
    public static LayoutShareMylistButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutShareMylistButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached view without parent layout parameters.
        return ViewDataBinding.<LayoutShareMylistButtonBinding>inflateInternal(inflater, R.layout.layout_share_mylist_button, null, false, component);
    }
    @Nullable
    public static LayoutShareMylistButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutShareMylistButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from layout_share_mylist_button.
        return (LayoutShareMylistButtonBinding)bind(component, view, R.layout.layout_share_mylist_button);
    }
}
