/*
 * Gives typed access to the episode detail screen. It holds references to the player area,
 * thumbnail and play controls, seek bar, detail list and tab area, and the bottom sheet with its
 * overlay, spacer and close button. It also holds three included child bindings: reload, playback
 * settings and toolbar. All of these are fixed at construction. Two bindable slots hold a screen
 * model and a shared model; subclasses implement both setters, and the getters return the fields
 * as they stand. Instances come from the static inflate and bind factories, all tied to
 * R.layout.fragment_episode_detail.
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
 * Base binding for fragment_episode_detail: the player frame, the detail list and the playback settings
 * sheet, bound to EpisodeDetailViewModel and EpisodeDetailSharedViewModel.
 */
public abstract class FragmentEpisodeDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView bottomSheetLayout;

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

    /**
     * The field is typed to this player-library frame, so the layout element must be of that class
     * for the subclass's cast to succeed.
     */
    @NonNull
    public final jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout frameEpisode;

    @NonNull
    public final android.widget.ImageView imageEpisodeThumbnail;

    /**
     * This is a child binding, not a view. The reload layout's views are reached through its
     * fields, and its root through getRoot().
     */
    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding layoutReload;

    @NonNull
    public final android.widget.SeekBar outerSeekBar;

    @NonNull
    public final android.widget.ImageView playButton;

    /**
     * This is another included binding. The playback settings views inside the bottom sheet are
     * reached through its own fields.
     */
    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.FramePlaybackSettingsBinding playbackSettingsLayout;

    @NonNull
    public final android.widget.ImageView settingsCloseButton;

    /**
     * The toolbar is an included binding too, so its views are reached through its fields rather
     * than directly here.
     */
    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding toolbarLayout;

    @NonNull
    public final android.widget.FrameLayout videoPlayerFragmentContainer;

    @NonNull
    public final android.view.View viewEpisodeThumbnailCover;

    @Bindable
    protected jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailSharedViewModel mSharedViewModel;

    /**
     * Written by the subclass setViewModel, and observable through the bindable viewModel
     * property.
     */
    @Bindable
    protected jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailViewModel mViewModel;

    /**
     * Parameters must stay in this exact order, matching the subclass call. Several share a type
     * (three ImageView, two FrameLayout, two View), so a swap would still compile but bind the
     * wrong view.
     */
    protected FragmentEpisodeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView bottomSheetLayout
        , jp.co.syvovio.movieplayer.widgets.AlphaOverlayView bottomSheetOverlay
        , android.view.View bottomSheetSpace
        , android.widget.FrameLayout detailFrame
        , androidx.recyclerview.widget.RecyclerView detailRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout detailTabArea
        , android.widget.LinearLayout detailTabFrame
        , jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout frameEpisode
        , android.widget.ImageView imageEpisodeThumbnail
        , jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding layoutReload
        , android.widget.SeekBar outerSeekBar
        , android.widget.ImageView playButton
        , jp.co.syvovio.movieplayer.databinding.FramePlaybackSettingsBinding playbackSettingsLayout
        , android.widget.ImageView settingsCloseButton
        , jp.co.syvovio.movieplayer.databinding.LayoutToolbarNormalBinding toolbarLayout
        , android.widget.FrameLayout videoPlayerFragmentContainer
        , android.view.View viewEpisodeThumbnailCover
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetLayout = bottomSheetLayout;
        this.bottomSheetOverlay = bottomSheetOverlay;
        this.bottomSheetSpace = bottomSheetSpace;
        this.detailFrame = detailFrame;
        this.detailRecyclerView = detailRecyclerView;
        this.detailTabArea = detailTabArea;
        this.detailTabFrame = detailTabFrame;
        this.frameEpisode = frameEpisode;
        this.imageEpisodeThumbnail = imageEpisodeThumbnail;
        this.layoutReload = layoutReload;
        this.outerSeekBar = outerSeekBar;
        this.playButton = playButton;
        this.playbackSettingsLayout = playbackSettingsLayout;
        this.settingsCloseButton = settingsCloseButton;
        this.toolbarLayout = toolbarLayout;
        this.videoPlayerFragmentContainer = videoPlayerFragmentContainer;
        this.viewEpisodeThumbnailCover = viewEpisodeThumbnailCover;
    }

    /**
     * The base class only declares the slot; the subclass decides when and how the new shared
     * model reaches the views.
     */
    public abstract void setSharedViewModel(@Nullable jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailSharedViewModel sharedViewModel);

    @Nullable
    public jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailSharedViewModel getSharedViewModel() {
        // Returns null until a shared model has been set, or after null is set.
        return mSharedViewModel;
    }

    /**
     * Declared here so callers holding the base type can supply the screen model without knowing
     * the concrete class.
     */
    public abstract void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailViewModel viewModel);

    @Nullable
    public jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailViewModel getViewModel() {
        // Returns null until a model has been set, or after null is set.
        return mViewModel;
    }

    @NonNull
    public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the view is not
        // added to it.
        return ViewDataBinding.<FragmentEpisodeDetailBinding>inflateInternal(inflater, R.layout.fragment_episode_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout attributes are not turned into layout parameters.
        return ViewDataBinding.<FragmentEpisodeDetailBinding>inflateInternal(inflater, R.layout.fragment_episode_detail, null, false, component);
    }

    public static FragmentEpisodeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEpisodeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root inflated from this layout, because the result is cast to this
        // type.
        return (FragmentEpisodeDetailBinding)bind(component, view, R.layout.fragment_episode_detail);
    }
}
