/*
 * Declares the binding for the catalog tab layout, which exposes a ViewPager2 and a TabLayout and
 * declares no bound variable. Every inflate and bind method resolves R.layout.fragment_catalog_tab
 * through the library's inflateInternal or bind. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies both views through the protected
 * constructor.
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

public abstract class FragmentCatalogTabBinding extends ViewDataBinding {

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 catalogViewPager;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;


    /**
     * Both view fields are final and set only here, and _localFieldCount is passed to the
     * superclass as the number of observed local fields.
     */
    protected FragmentCatalogTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 catalogViewPager
        , com.google.android.material.tabs.TabLayout tabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catalogViewPager = catalogViewPager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static FragmentCatalogTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCatalogTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCatalogTabBinding>inflateInternal(inflater, R.layout.fragment_catalog_tab, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCatalogTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCatalogTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached to any ViewGroup.
        return ViewDataBinding.<FragmentCatalogTabBinding>inflateInternal(inflater, R.layout.fragment_catalog_tab, null, false, component);
    }
    public static FragmentCatalogTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCatalogTabBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_catalog_tab instead of inflating a new one.
        return (FragmentCatalogTabBinding)bind(component, view, R.layout.fragment_catalog_tab);
    }
}
