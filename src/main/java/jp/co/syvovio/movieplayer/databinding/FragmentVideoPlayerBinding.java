/*
 * Holds final references to 26 views of the fragment_video_player layout, plus one bindable view
 * model slot, and supplies static factories that inflate that layout or bind to an existing copy
 * of it. A concrete subclass resolves the views from the inflated tree and passes them to one
 * constructor call in a fixed order. That subclass also implements setViewModel; getViewModel here
 * only returns the stored reference. Player code reaches surfaces, ad containers, buttons and
 * texts through these fields, while the values shown in several of them are written by the
 * subclass's binding pass.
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
 * Base binding for fragment_video_player: the legacy full-screen player, its controls and settings,
 * bound to a VideoPlayerViewModel.
 */
public abstract class FragmentVideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adFrame;

    /**
     * Typed to the player library's ad layout class, so its own methods can be called without a
     * cast.
     */
    @NonNull
    public final jp.melrovio.streaksplayer.widget.STRAdLayout adLayout;

    @NonNull
    public final android.widget.ImageView backwardButton;

    @NonNull
    public final android.widget.LinearLayout controllerBottomFrame;

    @NonNull
    public final android.widget.LinearLayout controllerCenterFrame;

    @NonNull
    public final android.widget.FrameLayout controllerFrame;

    @NonNull
    public final android.widget.LinearLayout controllerTopFrame;

    @NonNull
    public final android.widget.TextView durationText;

    @NonNull
    public final android.widget.ImageView fastButton;

    @NonNull
    public final android.widget.ImageView forwardButton;

    /**
     * Its visibility is written by every binding pass, so setting it directly lasts only until the
     * next pass.
     */
    @NonNull
    public final android.widget.ProgressBar loadingProgress;

    /**
     * Both its visibility and its image are bound, so direct changes to either can be overwritten
     * by the next pass.
     */
    @NonNull
    public final android.widget.ImageView playButton;

    @NonNull
    public final android.widget.TextView positionText;

    /**
     * Max and progress are written by the binding pass; values set directly here can be replaced
     * on the next pass.
     */
    @NonNull
    public final android.widget.SeekBar seekBar;

    @NonNull
    public final android.widget.ImageView settingsCloseButton;

    @NonNull
    public final android.widget.LinearLayout settingsFrame;

    @NonNull
    public final android.widget.ImageView settingsOpenButton;

    @NonNull
    public final android.widget.LinearLayout settingsSubtitlesBlock;

    @NonNull
    public final android.widget.RadioGroup settingsSubtitlesRadiogroup;

    @NonNull
    public final android.widget.ImageView slowButton;

    /**
     * Not written by the binding pass, so its text is left to other code.
     */
    @NonNull
    public final android.widget.TextView speedText;

    @NonNull
    public final android.widget.FrameLayout subtitleView;

    /**
     * Exposed as SurfaceView rather than a plain View, so callers reach its SurfaceHolder without
     * a cast.
     */
    @NonNull
    public final android.view.SurfaceView surfaceView;

    @NonNull
    public final android.widget.LinearLayout thumbnailFrame;

    @NonNull
    public final android.widget.ImageView thumbnailImage;

    @NonNull
    public final jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout videoFrame;

    @Bindable
    protected jp.co.syvovio.movieplayer.feature.videoplayer.VideoPlayerViewModel mViewModel;

    /**
     * The view arguments are positional and must match the field order; swapping two of the same
     * type, such as two LinearLayouts, still compiles but wires the wrong view.
     */
    protected FragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adFrame
        , jp.melrovio.streaksplayer.widget.STRAdLayout adLayout
        , android.widget.ImageView backwardButton
        , android.widget.LinearLayout controllerBottomFrame
        , android.widget.LinearLayout controllerCenterFrame
        , android.widget.FrameLayout controllerFrame
        , android.widget.LinearLayout controllerTopFrame
        , android.widget.TextView durationText
        , android.widget.ImageView fastButton
        , android.widget.ImageView forwardButton
        , android.widget.ProgressBar loadingProgress
        , android.widget.ImageView playButton
        , android.widget.TextView positionText
        , android.widget.SeekBar seekBar
        , android.widget.ImageView settingsCloseButton
        , android.widget.LinearLayout settingsFrame
        , android.widget.ImageView settingsOpenButton
        , android.widget.LinearLayout settingsSubtitlesBlock
        , android.widget.RadioGroup settingsSubtitlesRadiogroup
        , android.widget.ImageView slowButton
        , android.widget.TextView speedText
        , android.widget.FrameLayout subtitleView
        , android.view.SurfaceView surfaceView
        , android.widget.LinearLayout thumbnailFrame
        , android.widget.ImageView thumbnailImage
        , jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout videoFrame
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrame = adFrame;
        this.adLayout = adLayout;
        this.backwardButton = backwardButton;
        this.controllerBottomFrame = controllerBottomFrame;
        this.controllerCenterFrame = controllerCenterFrame;
        this.controllerFrame = controllerFrame;
        this.controllerTopFrame = controllerTopFrame;
        this.durationText = durationText;
        this.fastButton = fastButton;
        this.forwardButton = forwardButton;
        this.loadingProgress = loadingProgress;
        this.playButton = playButton;
        this.positionText = positionText;
        this.seekBar = seekBar;
        this.settingsCloseButton = settingsCloseButton;
        this.settingsFrame = settingsFrame;
        this.settingsOpenButton = settingsOpenButton;
        this.settingsSubtitlesBlock = settingsSubtitlesBlock;
        this.settingsSubtitlesRadiogroup = settingsSubtitlesRadiogroup;
        this.slowButton = slowButton;
        this.speedText = speedText;
        this.subtitleView = subtitleView;
        this.surfaceView = surfaceView;
        this.thumbnailFrame = thumbnailFrame;
        this.thumbnailImage = thumbnailImage;
        this.videoFrame = videoFrame;
    }

    /**
     * The subclass stores the model and flags a rebind; writing mViewModel directly would skip
     * that rebind.
     */
    public abstract void setViewModel(@Nullable jp.co.syvovio.movieplayer.feature.videoplayer.VideoPlayerViewModel viewModel);

    @Nullable
    public jp.co.syvovio.movieplayer.feature.videoplayer.VideoPlayerViewModel getViewModel() {
        // Returns the last model set, or null; reading it never triggers a rebind.
        return mViewModel;
    }

    @NonNull
    public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; when attachToRoot is false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through untyped; the non-deprecated overloads supply the default
        // one.
        return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_video_player, null, false, component);
    }

    public static FragmentVideoPlayerBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_video_player instead of inflating a new
        // tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVideoPlayerBinding)bind(component, view, R.layout.fragment_video_player);
    }
}
