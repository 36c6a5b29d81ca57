/*
 * Declares the binding for the content player layout. It holds final references to the player's
 * views, such as the video surface, ad views, normal and fullscreen control rows, seek bar,
 * position and duration texts, thumbnails and an included resume-dialog binding. It also holds a
 * bindable ContentPlayerViewModel. A subclass fills every field through the protected constructor
 * and implements setViewModel, and getViewModel returns whatever model was stored. The static
 * inflate and bind methods resolve R.layout.fragment_content_player and use the default component
 * when none is passed.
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

public abstract class FragmentContentPlayerBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton adClickThroughButton;

    @NonNull
    public final jp.melrovio.streaksplayer.widget.STRAdLayout adLayout;

    /**
     * adResidUnit and adResidValue are separate TextViews, so the unit and the value are set
     * independently.
     */
    @NonNull
    public final android.widget.TextView adResidUnit;

    @NonNull
    public final android.widget.TextView adResidValue;

    @NonNull
    public final android.widget.TextView adTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout adUi;

    /**
     * Normal and fullscreen controls come in pairs of separate fields: backward, forward,
     * fullscreen, play and settings buttons each have a plain field and a ...Fullscreen field.
     * Changing one of a pair does not touch the other.
     */
    @NonNull
    public final android.widget.ImageView backwardButton;

    @NonNull
    public final android.widget.ImageView backwardButtonFullscreen;

    @NonNull
    public final android.widget.FrameLayout clickCover;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout controlCenterFrame;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout controlTopFrame;

    /**
     * Typed as a ConstraintLayout and not a TextView, so any text is set on its children rather
     * than on this field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dvrStatusLabel;

    @NonNull
    public final android.widget.LinearLayout dvrSwitch;

    @NonNull
    public final android.widget.ImageView forwardButton;

    @NonNull
    public final android.widget.ImageView forwardButtonFullscreen;

    @NonNull
    public final android.widget.ImageView fullscreenButton;

    @NonNull
    public final android.widget.ImageView fullscreenButtonFullscreen;

    /**
     * Bottom row for fullscreen mode, paired with noramlControlBottomFrame for normal mode. Its
     * position and duration texts and its SeekBar follow below.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fullscreenControlBottomFrame;

    @NonNull
    public final android.widget.TextView fullscreenDurationText;

    @NonNull
    public final android.widget.TextView fullscreenPositionText;

    @NonNull
    public final android.widget.SeekBar fullscreenSeekBar;

    /**
     * imageEpisodeThumbnailView and thumbnailImage are two distinct ImageView fields, held inside
     * different parent views of the layout.
     */
    @NonNull
    public final android.widget.ImageView imageEpisodeThumbnailView;

    /**
     * An included layout exposed as its own binding rather than as a plain view, so its views and
     * variables are reached through its fields.
     */
    @NonNull
    public final jp.co.syvovio.movieplayer.databinding.ContentPlayerPlaybackResumeBinding layoutDialogPlaybackResume;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPlayerController;

    @NonNull
    public final android.widget.LinearLayout liveControlFrame;

    @NonNull
    public final android.widget.ProgressBar loadingProgress;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noramlControlBottomFrame;

    /**
     * normalPositionText, normalSlashText and normalDurationText are three TextViews. The
     * fullscreen row has position and duration texts but no slash field.
     */
    @NonNull
    public final android.widget.TextView normalDurationText;

    @NonNull
    public final android.widget.TextView normalPositionText;

    @NonNull
    public final android.widget.TextView normalSlashText;

    @NonNull
    public final android.widget.ImageView playButton;

    @NonNull
    public final android.widget.ImageView playButtonFullscreen;

    @NonNull
    public final android.widget.ImageView reloadButton;

    @NonNull
    public final android.widget.ImageView settingsOpenButton;

    @NonNull
    public final android.widget.ImageView settingsOpenButtonFullscreen;

    @NonNull
    public final android.widget.FrameLayout subtitleView;

    /**
     * A SurfaceView, so drawing goes through its surface holder and not through ordinary view
     * drawing.
     */
    @NonNull
    public final android.view.SurfaceView surfaceView;

    @NonNull
    public final android.widget.LinearLayout thumbnailFrame;

    @NonNull
    public final android.widget.ImageView thumbnailImage;

    @NonNull
    public final android.widget.LinearLayout thumbnailLayout;

    @NonNull
    public final jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout videoFrame;

    /**
     * viewPlayerOverlay and viewTogglePlayerController are declared as plain View, so only View
     * methods apply without a cast.
     */
    @NonNull
    public final android.view.View viewPlayerOverlay;

    @NonNull
    public final android.view.View viewTogglePlayerController;

    @Bindable
    protected jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel mViewModel;

    /**
     * Takes every view in field order. Many neighbouring parameters share a type (ImageView,
     * TextView, ConstraintLayout), so a swapped argument still compiles but wires the wrong view
     * to the field.
     */
    protected FragmentContentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton adClickThroughButton
        , jp.melrovio.streaksplayer.widget.STRAdLayout adLayout
        , android.widget.TextView adResidUnit
        , android.widget.TextView adResidValue
        , android.widget.TextView adTitle
        , androidx.constraintlayout.widget.ConstraintLayout adUi
        , android.widget.ImageView backwardButton
        , android.widget.ImageView backwardButtonFullscreen
        , android.widget.FrameLayout clickCover
        , androidx.constraintlayout.widget.ConstraintLayout controlCenterFrame
        , androidx.constraintlayout.widget.ConstraintLayout controlTopFrame
        , androidx.constraintlayout.widget.ConstraintLayout dvrStatusLabel
        , android.widget.LinearLayout dvrSwitch
        , android.widget.ImageView forwardButton
        , android.widget.ImageView forwardButtonFullscreen
        , android.widget.ImageView fullscreenButton
        , android.widget.ImageView fullscreenButtonFullscreen
        , androidx.constraintlayout.widget.ConstraintLayout fullscreenControlBottomFrame
        , android.widget.TextView fullscreenDurationText
        , android.widget.TextView fullscreenPositionText
        , android.widget.SeekBar fullscreenSeekBar
        , android.widget.ImageView imageEpisodeThumbnailView
        , jp.co.syvovio.movieplayer.databinding.ContentPlayerPlaybackResumeBinding layoutDialogPlaybackResume
        , androidx.constraintlayout.widget.ConstraintLayout layoutPlayerController
        , android.widget.LinearLayout liveControlFrame
        , android.widget.ProgressBar loadingProgress
        , androidx.constraintlayout.widget.ConstraintLayout noramlControlBottomFrame
        , android.widget.TextView normalDurationText
        , android.widget.TextView normalPositionText
        , android.widget.TextView normalSlashText
        , android.widget.ImageView playButton
        , android.widget.ImageView playButtonFullscreen
        , android.widget.ImageView reloadButton
        , android.widget.ImageView settingsOpenButton
        , android.widget.ImageView settingsOpenButtonFullscreen
        , android.widget.FrameLayout subtitleView
        , android.view.SurfaceView surfaceView
        , android.widget.LinearLayout thumbnailFrame
        , android.widget.ImageView thumbnailImage
        , android.widget.LinearLayout thumbnailLayout
        , jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout videoFrame
        , android.view.View viewPlayerOverlay
        , android.view.View viewTogglePlayerController
        ) {
        // _localFieldCount goes to the superclass unchanged, and each field is then assigned once
        // and stays final.
        super(_bindingComponent, _root, _localFieldCount);
        this.adClickThroughButton = adClickThroughButton;
        this.adLayout = adLayout;
        this.adResidUnit = adResidUnit;
        this.adResidValue = adResidValue;
        this.adTitle = adTitle;
        this.adUi = adUi;
        this.backwardButton = backwardButton;
        this.backwardButtonFullscreen = backwardButtonFullscreen;
        this.clickCover = clickCover;
        this.controlCenterFrame = controlCenterFrame;
        this.controlTopFrame = controlTopFrame;
        this.dvrStatusLabel = dvrStatusLabel;
        this.dvrSwitch = dvrSwitch;
        this.forwardButton = forwardButton;
        this.forwardButtonFullscreen = forwardButtonFullscreen;
        this.fullscreenButton = fullscreenButton;
        this.fullscreenButtonFullscreen = fullscreenButtonFullscreen;
        this.fullscreenControlBottomFrame = fullscreenControlBottomFrame;
        this.fullscreenDurationText = fullscreenDurationText;
        this.fullscreenPositionText = fullscreenPositionText;
        this.fullscreenSeekBar = fullscreenSeekBar;
        this.imageEpisodeThumbnailView = imageEpisodeThumbnailView;
        this.layoutDialogPlaybackResume = layoutDialogPlaybackResume;
        this.layoutPlayerController = layoutPlayerController;
        this.liveControlFrame = liveControlFrame;
        this.loadingProgress = loadingProgress;
        this.noramlControlBottomFrame = noramlControlBottomFrame;
        this.normalDurationText = normalDurationText;
        this.normalPositionText = normalPositionText;
        this.normalSlashText = normalSlashText;
        this.playButton = playButton;
        this.playButtonFullscreen = playButtonFullscreen;
        this.reloadButton = reloadButton;
        this.settingsOpenButton = settingsOpenButton;
        this.settingsOpenButtonFullscreen = settingsOpenButtonFullscreen;
        this.subtitleView = subtitleView;
        this.surfaceView = surfaceView;
        this.thumbnailFrame = thumbnailFrame;
        this.thumbnailImage = thumbnailImage;
        this.thumbnailLayout = thumbnailLayout;
        this.videoFrame = videoFrame;
        this.viewPlayerOverlay = viewPlayerOverlay;
        this.viewTogglePlayerController = viewTogglePlayerController;
    }
    //getters
    public abstract void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel viewModel);
    /**
     * Returns what the subclass's setViewModel last stored, or null before any call.
     */
    @Nullable
    public jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument overload with the default component.
     */
    @NonNull
    public static FragmentContentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the two-argument version with this layout id, and
        // attachToRoot decides whether the new root is added to root.
        return ViewDataBinding.<FragmentContentPlayerBinding>inflateInternal(inflater, R.layout.fragment_content_player, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentContentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContentPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the view is returned unattached.
        return ViewDataBinding.<FragmentContentPlayerBinding>inflateInternal(inflater, R.layout.fragment_content_player, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_content_player, using the default component.
     */
    public static FragmentContentPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentContentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentContentPlayerBinding)bind(component, view, R.layout.fragment_content_player);
    }
}
