/*
 * Exposes the notification bell image and the badge view of layout_toolbar_badge_information to
 * callers. The binding declares no bindable variables, so showing or hiding the badge is done
 * through the fields directly. The static helpers inflate the layout or wrap an inflated view. The
 * short forms fill in DataBindingUtil's default component and forward to the deprecated forms that
 * take one.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

public abstract class LayoutToolbarBadgeInformationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageNotificationsBell;
    /**
     * Typed as a plain View, so callers get only the base View API, such as visibility, on the
     * badge.
     */
    @NonNull
    public final View viewInformationBadge;
    /**
     * Views are taken by position, bell then badge; a subclass must pass its mapped views in that
     * order.
     */
    protected LayoutToolbarBadgeInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageNotificationsBell
        , View viewInformationBadge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageNotificationsBell = imageNotificationsBell;
        this.viewInformationBadge = viewInformationBadge;
    }
    @Nullable
    public static LayoutToolbarBadgeInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated view is not added to root, which only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutToolbarBadgeInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar_badge_information, root, attachToRoot, component);
    }
    @Nullable
    public static LayoutToolbarBadgeInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutToolbarBadgeInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached view without layout parameters from a parent.
        return ViewDataBinding.<LayoutToolbarBadgeInformationBinding>inflateInternal(inflater, R.layout.layout_toolbar_badge_information, null, false, component);
    }
    @Nullable
    public static LayoutToolbarBadgeInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static LayoutToolbarBadgeInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from layout_toolbar_badge_information and casts the
        // library's result to this type.
        return (LayoutToolbarBadgeInformationBinding)bind(component, view, R.layout.layout_toolbar_badge_information);
    }
}
