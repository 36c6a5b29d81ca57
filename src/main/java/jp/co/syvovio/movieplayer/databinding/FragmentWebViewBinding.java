/*
 * Gives typed access to the web view layout's views and stores the owning fragment as a bindable
 * property. The toolbar is reached through its own nested binding, next to the WebView, the bottom
 * button bar and its two buttons. A subclass supplies the views and implements setOwner. Every
 * inflate and bind overload resolves through R.layout.fragment_web_view, and the overloads without
 * a component use the default one.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.syvovio.movieplayer.R;

/**
 * Binding for fragment_web_view: the toolbar, the web view and the OK/Cancel bar, whose clicks go
 * to the owner fragment.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomButtonArea;

    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;

    /**
     * A nested binding, not a view; the toolbar's own views are reached through it.
     */
    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding layoutToolbar;

    @NonNull
    public final com.google.android.material.button.MaterialButton okButton;

    @NonNull
    public final android.webkit.WebView webview;

    @Bindable
    protected jp.co.syvovio.movieplayer.feature.webview.WebViewFragment mOwner;

    /**
     * The view arguments are positional and must match the field order; the two MaterialButton
     * arguments can be swapped without a compile error.
     */
    protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomButtonArea
        , com.google.android.material.button.MaterialButton cancelButton
        , jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding layoutToolbar
        , com.google.android.material.button.MaterialButton okButton
        , android.webkit.WebView webview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButtonArea = bottomButtonArea;
        this.cancelButton = cancelButton;
        this.layoutToolbar = layoutToolbar;
        this.okButton = okButton;
        this.webview = webview;
    }

    public abstract void setOwner(@Nullable jp.co.syvovio.movieplayer.feature.webview.WebViewFragment owner);

    @Nullable
    public jp.co.syvovio.movieplayer.feature.webview.WebViewFragment getOwner() {
        // Returns the last owner set, or null; reading it triggers no pass.
        return mOwner;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
    }

    public static FragmentWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
    }
}
