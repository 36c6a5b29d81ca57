/*
 * Declares the binding type for the fragment_program layout. It holds that layout's views and
 * included bindings as final fields, plus a bindable ProgramViewModel. A concrete subclass
 * supplies setViewModel, while getViewModel returns whatever mViewModel last held. The inflate and
 * bind overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads, which do the work against R.layout.fragment_program.
 */
package jp.co.syvovio.movieplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import jp.co.syvovio.movieplayer.R;

public abstract class FragmentProgramBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final jp.co.syvovio.movieplayer.widgets.AlphaOverlayView bottomSheetOverlay;
    @NonNull
    public final android.view.View bottomSheetSpace;
    @NonNull
    public final android.widget.FrameLayout detailFrame;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView detailRecyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailTabArea;
    @NonNull
    public final android.widget.LinearLayout detailTabFrame;
    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding layoutReload;
    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding toolbarLayout;
    @Bindable
    protected jp.co.syvovio.movieplayer.feature.program.ProgramViewModel mViewModel;
    /**
     * _localFieldCount goes to the base class as the number of observed fields. The view and
     * included-binding references are set only here and are final afterwards.
     */
    protected FragmentProgramBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.syvovio.movieplayer.widgets.AlphaOverlayView bottomSheetOverlay
        , android.view.View bottomSheetSpace
        , android.widget.FrameLayout detailFrame
        , androidx.recyclerview.widget.RecyclerView detailRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout detailTabArea
        , android.widget.LinearLayout detailTabFrame
        , jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding layoutReload
        , jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetOverlay = bottomSheetOverlay;
        this.bottomSheetSpace = bottomSheetSpace;
        this.detailFrame = detailFrame;
        this.detailRecyclerView = detailRecyclerView;
        this.detailTabArea = detailTabArea;
        this.detailTabFrame = detailTabFrame;
        this.layoutReload = layoutReload;
        this.toolbarLayout = toolbarLayout;
    }
    public abstract void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.program.ProgramViewModel viewModel);
    @Nullable
    public jp.co.syvovio.movieplayer.feature.program.ProgramViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentProgramBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null. When attachToRoot is true the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProgramBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentProgramBinding>inflateInternal(inflater, R.layout.fragment_program, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProgramBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProgramBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the returned tree stands alone until the caller adds
        // it to a parent.
        return androidx.databinding.ViewDataBinding.<FragmentProgramBinding>inflateInternal(inflater, R.layout.fragment_program, null, false, component);
    }
    @NonNull
    public static FragmentProgramBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProgramBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view tree by the fragment_program layout id. The cast assumes
        // the binding returned for that layout is of this type.
        return (FragmentProgramBinding)bind(component, view, R.layout.fragment_program);
    }
}
