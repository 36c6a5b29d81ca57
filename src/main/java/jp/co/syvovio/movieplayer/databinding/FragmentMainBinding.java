/*
 * Holds typed references to the views of the fragment_main layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. The views are an
 * included toolbar binding, seven frame containers and a bottom navigation bar. The constructor
 * only stores references. Building the view tree and locating each view happen in the data binding
 * base class, which creates a concrete subclass. Every inflate and bind overload ends in one of
 * two base calls keyed by R.layout.fragment_main, so that layout id is the only link to the XML.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.co.syvovio.movieplayer.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
    /**
     * A nested binding for the included toolbar layout rather than a plain view, so the toolbar's
     * own views are reached through it.
     */
    @NonNull
    public final LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final FrameLayout navHostFragmentContainer;
    @NonNull
    public final FrameLayout navHostFragmentContainer0;
    @NonNull
    public final FrameLayout navHostFragmentContainer1;
    @NonNull
    public final FrameLayout navHostFragmentContainer2;
    @NonNull
    public final FrameLayout navHostFragmentContainer3;
    @NonNull
    public final FrameLayout navHostFragmentContainer4;
    @NonNull
    public final FrameLayout navHostFragmentContainer5;
    @NonNull
    public final BottomNavigationView navView;
    /**
     * Called only from a subclass with views already resolved from the inflated tree;
     * _localFieldCount tells the base class how many observable slots to keep.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutToolbarBinding layoutToolbar
        , FrameLayout navHostFragmentContainer
        , FrameLayout navHostFragmentContainer0
        , FrameLayout navHostFragmentContainer1
        , FrameLayout navHostFragmentContainer2
        , FrameLayout navHostFragmentContainer3
        , FrameLayout navHostFragmentContainer4
        , FrameLayout navHostFragmentContainer5
        , BottomNavigationView navView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.navHostFragmentContainer = navHostFragmentContainer;
        this.navHostFragmentContainer0 = navHostFragmentContainer0;
        this.navHostFragmentContainer1 = navHostFragmentContainer1;
        this.navHostFragmentContainer2 = navHostFragmentContainer2;
        this.navHostFragmentContainer3 = navHostFragmentContainer3;
        this.navHostFragmentContainer4 = navHostFragmentContainer4;
        this.navHostFragmentContainer5 = navHostFragmentContainer5;
        this.navView = navView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; when attachToRoot is false, a non-null root only
        // supplies layout parameters and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
    }
    public static FragmentMainBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from fragment_main instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
    }
}
