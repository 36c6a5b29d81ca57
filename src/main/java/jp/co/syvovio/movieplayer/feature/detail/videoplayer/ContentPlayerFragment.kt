/*
 * Hosts a video player inside a parent screen: it builds an STRPlayBackController on the
 * fragment's surface, waits for ContentPlayerViewModel to emit resume or playback data, then sets
 * the media, ad parameters and beacon tracking and prepares playback. Player lifecycle events and
 * ad events come back through playerListener into ContentPlayerViewModel and the parent-scoped
 * EpisodeDetailSharedViewModel, which together hold the position, duration, ad and seek state the
 * layout shows. User input arrives from buttons, the in-player seek bar and seek events relayed
 * through the shared view model, and ends in seekTo, switchDvrPlaybackMode or rebuildPlayer. Live
 * content is stopped by releasing the controller and restarted by rebuilding it, while on-demand
 * content is paused and played in place. The binding and controller are nullable and torn down in
 * release and releasePlayer, so most methods return early once either is gone.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.StreaksPlaybackException
import dagger.android.support.DaggerFragment
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.data.source.ssai.config.SsaiApiConfig
import jp.co.syvovio.movieplayer.databinding.FragmentContentPlayerBinding
import jp.co.syvovio.movieplayer.feature.beacon.BeaconViewModel
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ThumbnailBinder
import jp.co.syvovio.movieplayer.feature.config.PlaybackFeatureConfig
import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailSharedViewModel
import jp.co.syvovio.movieplayer.feature.parts.view.MultiPictureImageView
import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.lib.throttle.ActionThrottle
import jp.co.syvovio.movieplayer.model.ContentPlayback
import jp.co.syvovio.movieplayer.model.PlaybackSource
import jp.co.syvovio.movieplayer.model.PlaybackThumbnailCue
import jp.co.syvovio.movieplayer.model.VideoRef
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType
import jp.co.syvovio.movieplayer.model.error.TFPlaybackPlayError
import jp.co.syvovio.movieplayer.model.error.TFPlaybackTimeoutError
import jp.co.syvovio.movieplayer.model.fa.FaEvent
import jp.co.syvovio.movieplayer.util.ExternalWebSite
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.imaad.STRAdLoadException
import jp.melrovio.streaksplayer.model.DashSkipOption
import jp.melrovio.streaksplayer.model.STRAd
import jp.melrovio.streaksplayer.monitor.DefaultInfoAdapter
import jp.melrovio.streaksplayer.player.AdParams
import jp.melrovio.streaksplayer.player.PlayerParams
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.player.STRPlayerListener
import timber.log.Timber

/**
 * DaggerFragment injects the lateinit fields in onAttach, so they are usable from onCreate on.
 * _binding lives from onCreateView until release in onDestroyView, and _playbackController from
 * createPlayer until releasePlayer. Listener callbacks and posted work check both for null rather
 * than assume the view or player is still alive.
 */
class ContentPlayerFragment : DaggerFragment() {

    companion object {
        /**
         * Keys under which onSaveInstanceState stores hasStarted, isPlayingOnPause and
         * isPlayingOnSettings; onCreate reads them back.
         */
        private const val KEY_HAS_STARTED = "_has_started"
        private const val KEY_IS_PLAYING_ON_PAUSE = "_is_playing_on_pause"
        private const val KEY_IS_PLAYING_ON_SETTINGS = "_is_playing_on_settings"

        /**
         * Captures the value after clickThroughUrl= up to the next comma or whitespace, ignoring
         * case; in "a, clickThroughUrl=abc, b" group 1 is "abc". getClickThrough applies it to an
         * ad's string form.
         */
        private val PATTERN_CLICK_THROUGH = Pattern.compile(
            "clickThroughUrl=([^,\\s]+)",
            Pattern.CASE_INSENSITIVE
        )

        /**
         * Packs the arguments into a bundle with the generated args builder so that args, read
         * through navArgs, returns them. appLinkPos is in seconds and -1 means no start position,
         * which is how the playback branch in onActivityCreated reads it.
         */
        fun newInstance(
            contentPlayback: ContentPlayback,
            playOnResume: Boolean,
            appLinkPos: Long,
            episodeData: EpisodeData?
        ): ContentPlayerFragment {
            Timber.d("[newInstance]")
            return ContentPlayerFragment().apply {
                arguments = ContentPlayerFragmentArgs.Builder(
                    contentPlayback,
                    playOnResume,
                    appLinkPos,
                    episodeData
                ).build().toBundle()
            }
        }
    }

    //<editor-fold desc="Binding">
    private var _binding: FragmentContentPlayerBinding? = null
    //</editor-fold>

    //<editor-fold desc="Args">
    val args by navArgs<ContentPlayerFragmentArgs>()
    //</editor-fold>

    //<editor-fold desc="Inject">
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var playbackFeatureConfig: PlaybackFeatureConfig

    @Inject
    lateinit var ssaiApiConfig: SsaiApiConfig

    /**
     * faRepo supplies the value sent as terminal_name, while faRepository supplies the analytics
     * instance that sendEventTracking logs to.
     */
    @Inject
    lateinit var faRepo: FaRepository

    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository

    //</editor-fold>

    //<editor-fold desc="Fields">
    // ViewModel
    val viewModel: ContentPlayerViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the parent fragment, so the parent and its other children share the fullscreen,
     * seek, position and settings state kept here; requireParentFragment throws if this fragment
     * is not nested.
     */
    val sharedViewModel: EpisodeDetailSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Given the controller in startPlayer and the current position on each updatePlaybackInfo
     * call; detached in releasePlayer.
     */
    private val beaconViewModel by viewModels<BeaconViewModel> { viewModelFactory }

    // Controller
    private var _playbackController: STRPlayBackController? = null
    /**
     * Last Playback data from the view model. startPlayer reads the source and ad settings from it
     * and the monitor adapter reads media ids from it, so those values stay null until the first
     * load finishes.
     */
    private var _playbackData: ContentPlayerData.Playback? = null
    /**
     * Subtitle list from that data; setSubtitleController loads only its first entry, and a null
     * or empty list tells the shared view model there are no subtitles.
     */
    private var _subtitleTracks: List<PlaybackSource.Subtitle>? = null

    // Helper
    private val thumbnailImageView = MultiPictureImageView()
    /**
     * Receives seek, progress, suspend and bottom-offset calls so captions follow the player; set
     * and clear switch its source.
     */
    private val subtitleController = ContentPlayerSubtitleController()
    /**
     * Cached screen width in pixels for thumbnail placement; null means it is measured again,
     * which happens after a configuration change.
     */
    private var _windowWidth: Float? = null

    // Control
    private var thumbnailStartMargin: Int = 0
    private var thumbnailEndMargin: Int = 0
    /**
     * Set when a seek lands at or past the end. A finished mid-roll then shows the loading
     * indicator muted, and setSeekToEndLoading(false) clears the flag.
     */
    private var invokeSeekToEnd = false
    /**
     * Volume saved just before muting for a seek to the end; -1 means nothing is saved, so
     * restoring is skipped.
     */
    private var lastPlaybackVolume = -1f
    /**
     * Set by ALL_COMPLETE and cleared by BUFFERING or by the END that follows, so a single
     * completion reports the finish once.
     */
    private var isAllCompleted = false
    //</editor-fold>

    //<editor-fold desc="Lifecycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("[onCreate]")

        // Margins are read once, in pixels, and serve as the inner bounds when the seek thumbnail
        // is placed.
        requireContext().resources.also {
            thumbnailStartMargin =
                it.getDimensionPixelSize(R.dimen.content_player_vp_thumbnail_margin_start)
            thumbnailEndMargin =
                it.getDimensionPixelSize(R.dimen.content_player_vp_thumbnail_margin_end)
        }

        // Restores the three flags after recreation; each falls back to its current value when its
        // key is absent.
        savedInstanceState?.also {
            hasStarted = it.getBoolean(KEY_HAS_STARTED, hasStarted)
            isPlayingOnPause = it.getBoolean(KEY_IS_PLAYING_ON_PAUSE, isPlayingOnPause)
            isPlayingOnSettings = it.getBoolean(KEY_IS_PLAYING_ON_SETTINGS, isPlayingOnSettings)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("[onCreateView]")

        val activity = requireActivity()
        // Keeps the screen on while the player view is shown; the flag is set on the activity
        // window.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val binding = FragmentContentPlayerBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel

            _binding = it

            // Starts at 16:9 until onVideoSizeChanged reports the real ratio of the video.
            it.videoFrame.setAspectRatio(1.7777778f)

            // Controls stay hidden until playback ends, the user taps, or the view model asks to
            // show them.
            setPlayerControllerVisible(false)
            thumbnailImageView.attach(activity, it.thumbnailImage)

            val playback = args.contentPlayback
            // The controller is created together with the view, before any data arrives;
            // startPlayer later sets media on it and prepares it.
            createPlayer(activity, it, playback.contentType)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Timber.d("[onResume]")
        // An on-demand controller survived onPause, so its monitor restarts and it plays again
        // only if it was playing when paused.
        _playbackController?.also {
            it.restartMonitor()
            if (isPlayingOnPause) {
                it.play()
            }
        } ?: run {
            // 停止時からの復帰
            if (isPlayingOnPause && viewModel.isLivePlaying) {
                // Live content had its controller released in onPause, so returning rebuilds it
                // only if it was playing then.
                rebuildPlayer()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("[onPause]")
        // An ad counts as playing too, so a paused ad also resumes on return.
        isPlayingOnPause = _playbackController?.let {
            it.isPlaying() || it.isPlayingAd()
        } ?: false
        // ライブ再生・DVR再生は停止するためプレイヤーデータを破棄する
        if (viewModel.isLivePlaying) {
            // Live and DVR playback is released instead of paused; onResume rebuilds it and loads
            // fresh data.
            releasePlayer()
        } else {
            _playbackController?.also {
                it.pause()
                it.pauseMonitor()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d("[onSaveInstanceState]")
        outState.also {
            it.putBoolean(KEY_HAS_STARTED, hasStarted)
            it.putBoolean(KEY_IS_PLAYING_ON_PAUSE, isPlayingOnPause)
            it.putBoolean(KEY_IS_PLAYING_ON_SETTINGS, isPlayingOnSettings)
        }
    }

    override fun onDestroyView() {
        // release runs before super.onDestroyView so the player, error procedure and listeners are
        // cleared while the views still exist.
        release()
        super.onDestroyView()
        Timber.d("[onDestroyView]")
    }

    private fun release() {
        Timber.d("[release]")
        releasePlayer()
        // The error procedure is detached here, matching its attach in onViewCreated, and the
        // binding is dropped only after its listeners are cleared.
        errorProcedure.detach()
        _binding?.also {
            it.layoutDialogPlaybackResume.playbackRestartButton.setOnClickListener(null)
            it.layoutDialogPlaybackResume.playbackResumeButton.setOnClickListener(null)
            it.playButton.setOnClickListener(null)
            it.playButtonFullscreen.setOnClickListener(null)
            it.forwardButton.setOnClickListener(null)
            it.forwardButtonFullscreen.setOnClickListener(null)
            it.backwardButton.setOnClickListener(null)
            it.backwardButtonFullscreen.setOnClickListener(null)
            it.viewTogglePlayerController.setOnClickListener(null)
            it.settingsOpenButton.setOnClickListener(null)
            it.fullscreenButton.setOnClickListener(null)
            it.settingsOpenButtonFullscreen.setOnClickListener(null)
            it.fullscreenButtonFullscreen.setOnClickListener(null)
            it.fullscreenSeekBar.setOnSeekBarChangeListener(null)
            it.dvrSwitch.setOnClickListener(null)
        }
        _binding = null
    }

    private fun releasePlayer() {
        Timber.d("[releasePlayer]")
        // Releases everything tied to one controller: beacon, seek thumbnail, subtitles, the SSAI
        // countdown and then the controller itself. Per-playback fields are reset so a rebuilt
        // player starts clean, and the system loading indicator is hidden.
        beaconViewModel.detach()
        thumbnailImageView.detach()
        subtitleController.clear()
        stopSsaiCountDownTimer()
        _playbackController?.also {
            it.surfaceViewClear()
            it.release()
            it.removePlayerListener(playerListener)
            it.setAdParams(null)
        }
        // A null controller is how onResume tells released playback apart from paused playback.
        _playbackController = null
        invokeSeekToEnd = false
        lastPlaybackVolume = -1f
        viewModel.loadingProgressVisibleBySystem.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("[onViewCreated]")

        // Error handling is attached for the view's lifetime and detached in release.
        errorProcedure.attach(this, viewModel)

        // onCreateView sets the binding before returning the root, so it is present here.
        val binding = _binding ?: throw IllegalArgumentException("Required value was null.")
        // Both dialog buttons hide the dialog and reload the data; they differ only in the resume
        // flag passed to loadData.
        binding.layoutDialogPlaybackResume.playbackRestartButton.setOnClickListener {
            viewModel.playbackResumeVisible.value = false
            viewModel.loadData(reload = true, resume = true)
        }
        binding.layoutDialogPlaybackResume.playbackResumeButton.setOnClickListener {
            viewModel.playbackResumeVisible.value = false
            viewModel.loadData(reload = true, resume = false)
        }
        // Replays from the start: controls hide, playback seeks to 0 and the episode thumbnail
        // shown after a post-roll is hidden.
        binding.reloadButton.setOnClickListener {
            setPlayerControllerVisible(false)
            seekByPosition(0)
            resetEpisodeThumbnailImage()
        }
        binding.playButton.setOnClickListener { handlePlayPause() }
        binding.playButtonFullscreen.setOnClickListener { handlePlayPause() }
        binding.forwardButton.setOnClickListener { handleFastForward() }
        binding.forwardButtonFullscreen.setOnClickListener { handleFastForward() }
        binding.backwardButton.setOnClickListener { handleRewind() }
        binding.backwardButtonFullscreen.setOnClickListener { handleRewind() }
        binding.fullscreenSeekBar.setOnSeekBarChangeListener(seekBarChangeListener)
        // Taps on the video toggle the controls, except while settings are open; any state other
        // than HIDDEN leads to hiding them.
        binding.viewTogglePlayerController.setOnClickListener {
            if (viewModel.settingsExec.value == true) {
                return@setOnClickListener
            }
            val visible = when (viewModel.controlUIState.value) {
                ControlUIState.HIDDEN -> true
                else -> false
            }
            setPlayerControllerVisible(visible)
        }
        binding.settingsOpenButton.setOnClickListener { openSettings() }
        binding.settingsOpenButtonFullscreen.setOnClickListener { openSettings() }
        binding.fullscreenButton.setOnClickListener { handleToggleFullscreen() }
        binding.fullscreenButtonFullscreen.setOnClickListener { handleToggleFullscreen() }

        // With DVR available, the switch leaves DVR for live while passing the current position,
        // or from live enters DVR at position 0, which switchDvrPlaybackMode raises to 1 ms.
        binding.dvrSwitch.setOnClickListener {
            if (viewModel.dvrAvailable) {
                val position = if (viewModel.isDvrPlaying) {
                    viewModel.playbackPosition.value
                } else {
                    0L
                } ?: 0L
                switchDvrPlaybackMode(position)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("[onActivityCreated]")

        // データロード
        viewModel.loadData(
            reload = false,
            resume = false,
            pos = args.appLinkPos
        )

        viewModel.data.observe(viewLifecycleOwner, {
            // contentIfNotHandled lets each emitted Event act once, so a re-attached observer does
            // not replay a load.
            val data = it.contentIfNotHandled ?: return@observe
            when (data) {
                is ContentPlayerData.Resume -> {
                    // A saved position normally shows the resume dialog; once playback has started
                    // here and playOnReturn is set, the data is reloaded at once with resume false
                    // instead.
                    if (args.playOnReturn && hasStarted) { // 初回以降の再生時、強制的に続きから再生する
                        viewModel.loadData(
                            reload = true,
                            resume = false
                        )
                    } else {
                        viewModel.playbackResumeVisible.value = true
                    }
                }
                is ContentPlayerData.Playback -> {
                    // Data is stored in fields first because setSubtitleController, the monitor
                    // adapter and startPlayer all read it from there.
                    _playbackData = data
                    _subtitleTracks = data.playbackSource.subtitles
                    sharedViewModel.hasSubtitles.value = !_subtitleTracks.isNullOrEmpty()
                    setSubtitleController()

                    // プレイヤー準備
                    val setPos: Long = viewModel.playbackPosition.value ?: 0L
                    // appLinkPos -1 means none; otherwise it is in seconds, so 90 becomes 90000 ms
                    // and overrides the position stored in the view model.
                    val existAppLinkPos = args.appLinkPos != -1L
                    val position = if (existAppLinkPos) {
                        args.appLinkPos * DateUtils.SECOND_IN_MILLIS
                    } else {
                        setPos
                    }
                    resetEpisodeThumbnailImage()
                    startPlayer(
                        position,
                        args.contentPlayback.contentType,
                        existAppLinkPos
                    )
                    sendEventTracking(position)
                    // Marks playback as running for onResume; onPause overwrites it with the
                    // controller's real state.
                    isPlayingOnPause = true
                }
            }
        })

        // Show or hide requests from the view model; an already handled event yields null and
        // changes nothing.
        viewModel.onControlUIEvent.observe(viewLifecycleOwner) {
            val visible = it.contentIfNotHandled?.let { v ->
                when (v) {
                    ControlUIState.HIDDEN -> false
                    ControlUIState.SHOW -> true
                }
            }
            if (visible != null) {
                setPlayerControllerVisible(visible)
            }
        }

        viewModel.playbackInfoUpdateEvent.observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) {
                updatePlaybackInfo()
            }
        }

        viewModel.playbackFinishedEvent.observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) {
                setPlayerControllerVisible(true)
            }
        }

        // Mirrors the outer seek bar visibility into the shared model, which the parent screen can
        // observe.
        viewModel.outerSeekBarVisible.observe(viewLifecycleOwner) {
            sharedViewModel.playerControllerVisible.value = it
        }

        // The seek thumbnail's image and horizontal ratio follow the view model; null values are
        // ignored.
        viewModel.thumbnailCue.observe(viewLifecycleOwner) {
            if (it != null) updateThumbnailImage(it)
        }

        viewModel.thumbnailPosition.observe(viewLifecycleOwner) {
            if (it != null) updateThumbnailPosition(it)
        }

        viewModel.subtitleBottomOffset.observe(viewLifecycleOwner) {
            subtitleController.setBottomOffset(it)
        }

        // Fullscreen flows one way, from the shared model into this view model, where the monitor
        // adapter reads it.
        sharedViewModel.isFullscreen.observe(viewLifecycleOwner) {
            viewModel.isFullscreen.value = it
        }

        // Seek-bar events from outside this fragment arrive through the shared model and take the
        // same paths as the in-player seek bar.
        sharedViewModel.progressChangedEvent.observe(viewLifecycleOwner) {
            val position = it.contentIfNotHandled ?: return@observe
            onProgressChanged(position)
        }

        sharedViewModel.startTrackingTouchEvent.observe(viewLifecycleOwner) {
            val position = it.contentIfNotHandled ?: return@observe
            onStartTrackingTouch(position)
        }

        sharedViewModel.stopTrackingTouchEvent.observe(viewLifecycleOwner) {
            val position = it.contentIfNotHandled ?: return@observe
            onStopTrackingTouch(position)
        }

        // collapsed is true when the settings panel has closed; onPlaybackSettingsStatus handles
        // both states.
        sharedViewModel.playbackSettingsStatusEvent.observe(viewLifecycleOwner) {
            val collapsed = it.contentIfNotHandled ?: return@observe
            onPlaybackSettingsStatus(collapsed)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go to the error procedure first; only those it does not handle reach the default
        // handler.
        if (!errorProcedure.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.d("[onConfigurationChanged]")
        // The cached width is dropped so the next thumbnail placement measures the new
        // orientation, and subtitles are set again in a posted task so they use the new layout.
        resetWindowWidth()
        // レイアウト反映後に字幕を再設定する
        Handler(Looper.getMainLooper()).postDelayed({ setSubtitleController() }, 0)
    }
    //</editor-fold>

    //<editor-fold desc="Private">
    /** コントローラー表示設定  */
    private fun setPlayerControllerVisible(visible: Boolean) {
        // Only writes controlUIState; the bound layout reacts to it.
        Timber.d("[setPlayerControllerVisible]")
        viewModel.controlUIState.value =
            if (visible) ControlUIState.SHOW else ControlUIState.HIDDEN
    }

    /** プレイヤー作成  */
    private fun createPlayer(
        activity: Activity,
        binding: FragmentContentPlayerBinding,
        contentType: EpisodeType,
        isDvr: Boolean = false
    ) {
        // Builds a controller with monitoring on, creates the player on the surface view with
        // bitrate limits from the chosen quality and an ad library type picked for DVR, on-demand
        // or live, and registers playerListener. The controller is stored in _playbackController
        // before the player is created on it.
        Timber.d("[createPlayer]")

        // Getters run when the monitor asks for them, so media ids are null until Playback data is
        // stored and fullscreen reflects the state at that moment.
        val monitorLoaderAdapter = object : DefaultInfoAdapter(context) {
            // Content
            override fun getContentId(): String {
                return viewModel.playbackContentId
            }

            override fun getContentType(): String {
                return args.contentPlayback.contentType.value
            }

            override fun getTitle(): String? {
                return args.contentPlayback.title
            }

            override fun getMediaId(): String? {
                return _playbackData?.playbackSource?.id
            }

            override fun getMediaRefId(): String? {
                return _playbackData?.playbackSource?.refId
            }

            override fun getTags(): Array<String>? {
                return args.contentPlayback.tags?.toTypedArray()
            }

            override fun isFullScreen(): Boolean {
                return viewModel.isFullscreen.value == true
            }

            /** コンタクトID */
            override fun getParam1(): String? {
                return args.contentPlayback.customData?.contact_id
            }

            // Const
            override fun getAppName(): String {
                // Fixed identifiers reported to the monitor; they are returned as literals, not
                // read from build settings.
                return "NTVTADA"
            }

            override fun getAppVersion(): String {
                return "4.0.7(177)"
            }

            override fun getCatalog(): String {
                return "ntv-tada"
            }

            override fun getProject(): String {
                return "ntv-tada"
            }

            override fun isDebug(): Boolean {
                return false
            }
        }.also {
            it.setPlayerView(binding.surfaceView)
        }

        val playbackController =
            STRPlayBackController.Builder(activity.applicationContext).setUseMonitor(true, monitorLoaderAdapter)
                .build().also {
                    _playbackController = it
                }

        val playerParams = PlayerParams().also {
            it.surfaceView(binding.surfaceView)
            val quality = viewModel.playbackQuality
            it.maxBitrate(quality.maxBitrate)
            it.minVideoBitrate(quality.minBitrate)
            // DVR・オンデマンド・ライブで広告ライブラリを切り替える
            if (viewModel.dvrAvailable && isDvr) {
                // DVR needs both availability and the isDvr argument; without both, live and
                // on-demand content each get their own type.
                it.adLibraryType(4)
            } else {
                if (!contentType.isLive) it.adLibraryType(3)
                else it.adLibraryType(5)
            }
        }.also {
            playbackController.createPlayer(it)
        }

        // Registered on each new controller and removed in releasePlayer, so events of the current
        // controller reach playerListener.
        playbackController.addPlayerListener(playerListener)
    }

    /** プレイヤー再生成 */
    private fun rebuildPlayer(isDvr: Boolean = false) {
        // Replaces the controller in place: duration is cleared first so updateDuration computes
        // it again for the new player, then the old player is released and a new one is created
        // and loaded. Nothing happens if the activity or the view is gone.
        Timber.d("[rebuildPlayer]")

        val activity = activity ?: return
        val binding = _binding ?: return

        viewModel.playbackDuration.value = null
        releasePlayer()

        thumbnailImageView.attach(activity, binding.thumbnailImage)
        createPlayer(activity, binding, args.contentPlayback.contentType, isDvr)

        viewModel.loadData(
            reload = false,
            resume = false,
            isDvr = isDvr
        )
    }

    /** プレイヤー開始 */
    private fun startPlayer(position: Long, contentType: EpisodeType, existAppLinkPos: Boolean) {
        // Runs only once the view, controller and playback data all exist. It sets the media with
        // ad fields, the start position and failure options, chooses SSAI or CSAI ad parameters,
        // prepares beacon tracking and then the controller, and records that playback has started.
        Timber.d("[startPlayer] $position")

        val binding = _binding ?: return
        val playbackController = _playbackController ?: return
        val playbackData = _playbackData ?: return

        val mediaBuilder = playbackData.playbackSource.source.buildUpon()
            .adFields(playbackData.csaiAdFields)

        if (contentType.isLive) {
            Timber.d("[startPlayer]set adMacroPrefix")
            mediaBuilder.adMacroPrefix("ads_params.")
        }

        // メディアをセット、パラメータセット

        playbackController.setMedia(mediaBuilder.build())
        // Start position and load-failure handling are set on the controller's current params
        // after setMedia: URL replacement on failure and a DashSkipOption with skip-when-last-fail
        // for error code 403.
        playbackController.currentPlaybackParams.let {
            it.startPositionMs(position)
            it.isReplaceUrlIfLoadFailed(true)
            val skipOption = DashSkipOption()
            skipOption.isSkipWhenLastFail = true
            skipOption.skipErrorCode = intArrayOf(403)
            it.dashSkipOption(skipOption)
        }

        val vmap: String? = playbackData.vmapUrl
        Timber.d("[startPlayer] vmap: $vmap")
        val csaiAds = playbackData.csaiAds
        Timber.d("[startPlayer] csaiAds: $csaiAds")
        // With no VMAP URL and a null or empty CSAI ad list, only the SSAI base URL is passed; a
        // non-blank VMAP or a non-empty list takes the CSAI branch.
        if (vmap.isNullOrBlank() && csaiAds.isNullOrEmpty()) {
            // SSAI
            playbackController.setAdParams(
                AdParams()
                    .ssaiAdBaseUrl(ssaiApiConfig.baseUrl)
            )
        } else {
            // CSAI
            playbackController.setAdParams(
                AdParams().also {
                    // DVR playback ignores live-edge cues. The CSAI ad list is passed for live
                    // without DVR playback or whenever it is non-null; otherwise the VMAP URL is.
                    val isDvrPlayback = viewModel.dvrAvailable && viewModel.isDvrPlayback
                    val ignoreLiveEdgeCue = !isDvrPlayback && contentType.isLive
                    if (isDvrPlayback) {
                        it.ignoreLiveEdgeCue(true)
                    }
                    if (ignoreLiveEdgeCue || playbackData.csaiAds != null) {
                        it.csaiAds(playbackData.csaiAds)
                    } else {
                        it.adUri(vmap)
                    }
                    // Pre-rolls are skipped when starting from a stored position but not for an
                    // app-link start: 120000 ms with no app link skips them, and the same position
                    // from an app link plays them.
                    it.skipPreRoll(position > 0 && !existAppLinkPos)
                    it.playAdBeforeStartPosition(false)
                    it.adLayout(binding.adLayout)
                    it.language("ja")
                    it.reuseMode(2)
                    it.needAdEventCallback(true)
                    it.adUiElements(emptySet())
                    // A zero timeout leaves the library setting as it is.
                    if (playbackFeatureConfig.vastLoadTimeoutMillis != 0) {
                        it.vastLoadTimeoutMillis(playbackFeatureConfig.vastLoadTimeoutMillis)
                    }
                    it.ssaiAdBaseUrl(ssaiApiConfig.baseUrl)
                }
            )
        }

        val videoRef = VideoRef(viewModel.refId)
        // The contact id from custom data, when present, replaces the view model's ref id for
        // beacons.
        val dynamicVideoRef = args.contentPlayback.customData?.contact_id?.let {
            VideoRef(it)
        }

        beaconViewModel.prepare(
            dynamicVideoRef ?: videoRef,
            playbackController,
            viewModel.playbackSpeed.value
        )

        // 再生準備開始
        playbackController.prepare()

        // The Resume branch reads this, so later resumable loads continue without the dialog when
        // playOnReturn is set.
        hasStarted = true
    }

    /**
     * Logs a play event with the start position rounded up to whole seconds, so 1500 ms gives 2
     * and 0 gives 0; missing text fields are sent as (not set). Nothing is sent without episode
     * data.
     */
    private fun sendEventTracking(progress: Long) {
        val position = Math.ceil(progress.toDouble() / 1000).toInt()
        Timber.d("[sendEventTracking] position=$position")
        val episodeData = args.episodeData ?: return
        val firstTitle = episodeData.firstTitle
        // When either part is null, the other is used alone. With both present, "Title" and 3
        // give "Title/3".
        val titleAndEpisode =
            if (firstTitle == null || episodeData.tv_episode_info?.episode_number == null) {
                (episodeData.firstTitle ?: "") + (episodeData.tv_episode_info?.episode_number?.toString() ?: "")
            } else {
                episodeData.firstTitle + "/" + episodeData.tv_episode_info.episode_number
            }
        FaEvent(
            "play",
            screen_name = "再生ページ",
            terminal_name = faRepo.gaid,
            program_name = episodeData.programName ?: "(not set)",
            program_id = episodeData.tv_episode_info?.show_content_id ?: "(not set)",
            movie_name = episodeData.firstTitle ?: "(not set)",
            movie_id = episodeData.contentId,
            tap_data1 = titleAndEpisode,
            event_label = "再生　start",
            tap_data2 = episodeData.tv_episode_info?.show_content_id ?: "(not set)",
            tap_data3 = episodeData.programName ?: "(not set)",
            tap_data4 = episodeData.contentId,
            tap_data5 = episodeData.firstTitle ?: "(not set)",
            tap_data6 = episodeData.tv_episode_info?.episode_number.toString(),
            event_action = position.toString()
        ).logEvent(faRepository.fa)
    }
    //</editor-fold>

    //<editor-fold desc="Handler for controller">
    private fun handlePlayPause() {
        // With DVR available but playing live, pause releases the controller and play rebuilds the
        // live player, so live is stopped and started rather than paused; in any other mode the
        // controller just toggles.
        if (viewModel.dvrAvailable && !viewModel.isDvrPlaying) {
            val isLivePlaying = _playbackController?.isPlaying ?: false
            if (isLivePlaying) {
                releasePlayer()
            } else {
                rebuildPlayer(false)
            }
            return
        }
        _playbackController?.also {
            if (it.isPlaying) {
                it.pause()
            } else {
                it.play()
            }
        }
    }

    /**
     * Seeks 10 s forward, or back in handleRewind, then reports a user action to the view model.
     */
    private fun handleFastForward() {
        seekByOffset(10_000)
        viewModel.userOperationEvent()
    }

    private fun handleRewind() {
        seekByOffset(-10_000)
        viewModel.userOperationEvent()
    }

    private fun handleToggleFullscreen() {
        Timber.d("[handleToggleFullscreen]")
        // The shared model owns fullscreen; the change comes back here through the isFullscreen
        // observer.
        sharedViewModel.toggleFullscreen()
        viewModel.userOperationEvent()
    }
    //</editor-fold>

    //<editor-fold desc="Handler for seekbar">
    private fun onProgressChanged(position: Long) {
        // While dragging, only the dragged position is recorded; the seek itself happens when the
        // touch ends.
        Timber.d("[onProgressChanged]")
        _playbackController?.also {
            viewModel.seekPosition.value = position
        }
    }

    /**
     * Marks seeking in both view models and tells subtitles about the seek; nothing happens
     * without a controller.
     */
    private fun onStartTrackingTouch(position: Long) {
        Timber.d("[onStartTrackingTouch]")
        _playbackController?.also {
            viewModel.seekPosition.value = position
            viewModel.seekExec.value = true
            sharedViewModel.seekExec.value = true
            subtitleController.onSeek()
        }
    }

    /**
     * Ends a drag. With DVR available, a drop within one minute of the DVR end returns to live:
     * with a 3600000 ms duration any position from 3540000 does so, by rebuilding when in DVR or,
     * when already live, by pinning both models to the end. An earlier drop while live enters DVR
     * at that position. All other cases seek.
     */
    fun onStopTrackingTouch(position: Long) {
        Timber.d("[onStopTrackingTouch] position:$position")
        _playbackController?.also {
            resetEpisodeThumbnailImage()
            if (viewModel.dvrAvailable) {
                val durationMs = getDvrPlaybackDuration()
                // 現在よりMINUTE以内のシークはライブ再生に戻す
                if (position >= durationMs - DateUtils.MINUTE_IN_MILLIS) {
                    if (viewModel.isDvrPlaying) {
                        switchDvrPlaybackMode(durationMs)
                    } else {
                        viewModel.seekPosition.value = durationMs
                        viewModel.seekExec.value = false
                        sharedViewModel.seekExec.value = false
                        viewModel.playbackPosition.value = durationMs
                        sharedViewModel.playbackPosition.value = durationMs
                    }
                    return
                }
                // ライブ中のシークはDVRモードに切り替える
                if (!viewModel.isDvrPlaying) {
                    switchDvrPlaybackMode(position)
                    return
                }
            }
            // 終端以降へのシークは1秒手前に補正する
            Timber.d("[onStopTrackingTouch] position:$position msDuration:${it.getMsDuration()}")
            // A drop at or past the duration seeks one second earlier and flags invokeSeekToEnd:
            // with duration 600000, a drop at 600000 seeks to 599000.
            val targetPosition = if (it.getMsDuration() <= position) {
                Timber.d("[onStopTrackingTouch] is reach end")
                invokeSeekToEnd = true
                position - 1000
            } else {
                position
            }
            viewModel.seekPosition.value = targetPosition
            viewModel.seekExec.value = false
            sharedViewModel.seekExec.value = false
            it.seekTo(targetPosition)
            viewModel.playbackPosition.value = targetPosition
            sharedViewModel.playbackPosition.value = targetPosition
        }
    }

    /**
     * Enters DVR only when it is available, live is playing and live playback has started;
     * otherwise the player is rebuilt as live. Both models get the position before the rebuild,
     * and the beacon is reset for the new mode.
     */
    private fun switchDvrPlaybackMode(position: Long) {
        Timber.d("[switchDvrPlaybackMode]")
        // DVRへ切り替える場合、シーク位置は1ms以上とする
        val isDvr =
            viewModel.dvrAvailable && !viewModel.isDvrPlaying && viewModel.isPlayLiveStarted
        val seek = if (isDvr && position < 1) 1L else position
        viewModel.seekPosition.value = seek
        viewModel.seekExec.value = false
        sharedViewModel.seekExec.value = false
        viewModel.playbackPosition.value = seek
        sharedViewModel.playbackPosition.value = seek
        rebuildPlayer(isDvr)
        beaconViewModel.resetStart(isDvr)
    }

    /**
     * During DVR, a target inside the last 10 s goes back to live instead of seeking. Otherwise
     * the target is clamped to 0..duration, with duration reused to hold it: at 5000 ms, a 10000
     * ms rewind gives -5000 and seeks to 0.
     */
    private fun seekByOffset(ms: Long) {
        Timber.d("[seekByOffset]")
        val controller = _playbackController ?: return
        val position = controller.getCurrentMsPosition() + ms
        var duration = controller.getMsDuration()
        // DVR再生中に終端付近へシークした場合はライブ再生に戻す
        if (viewModel.isDvrPlaying && position > duration - 10_000) {
            switchDvrPlaybackMode(getDvrPlaybackDuration())
            return
        }
        // 0〜durationの範囲に収める
        duration = if (position < 0) {
            0L
        } else if (position <= duration) {
            position
        } else {
            duration
        }
        seekTo(controller, duration)
    }

    /**
     * Seeks to an absolute position without clamping.
     */
    private fun seekByPosition(position: Long) {
        Timber.d("[seekByPosition]")
        val controller = _playbackController ?: return
        seekTo(controller, position)
    }

    /**
     * Shared last step of seeks: after the controller seeks, subtitles reset and the models show
     * the requested position at once instead of waiting for the next player update.
     */
    private fun seekTo(playbackController: STRPlayBackController, position: Long) {
        Timber.d("[seekTo]")
        playbackController.seekTo(position)
        subtitleController.onSeek()
        updatePlaybackInfo(position)
    }
    //</editor-fold>

    //<editor-fold desc="Update playback info">
    private val playerListener = object : STRPlayerListener {
        // Runs for each controller event. Volume changes stop at the first check, before the state
        // reaches the view model. Timeline updates clear a stale ad flag once no ad plays and,
        // with DVR available, publish the DVR duration. Every other event goes to
        // setPlayerStateValue and is then handled by kind.
        override fun onReceiveLifecycleEvent(lifecycleEvent: LifecycleEvent) {
            Timber.d("[onReceiveLifecycleEvent]LifecycleEvent: $lifecycleEvent")
            _binding ?: return
            val controller = _playbackController ?: return
            when (lifecycleEvent) {
                LifecycleEvent.VOLUME_CHANGE -> {
                    return
                }
                LifecycleEvent.TIMELINE_UPDATE -> {
                    if (viewModel.dvrAvailable) {
                        if (!controller.isPlayingAd && viewModel.adExec.value == true) {
                            viewModel.adExec.value = false
                        }
                        val duration = getDvrPlaybackDuration()
                        viewModel.playbackDuration.value = duration
                        sharedViewModel.playbackDuration.value = duration
                    }
                    if (viewModel.isLivePlaying) {
                        if (!controller.isPlayingAd && viewModel.adExec.value == true) {
                            viewModel.adExec.value = false
                        }
                    }
                }
                else -> {
                }
            }
            viewModel.setPlayerStateValue(lifecycleEvent)
            when (lifecycleEvent) {
                // READY decides live mode: with DVR available, live means not in DVR playback;
                // otherwise the controller's own live flag is used.
                LifecycleEvent.READY -> {
                    viewModel.liveExec.value = if (viewModel.dvrAvailable) {
                        !viewModel.isDvrPlayback
                    } else {
                        controller.isLive
                    }
                }
                // New buffering clears both completion flags, so a replay can report its finish
                // again.
                LifecycleEvent.BUFFERING -> {
                    isAllCompleted = false
                    isEnded = false
                }
                LifecycleEvent.PLAY -> {
                    updateDuration(controller)
                    // isDvrPlaying更新
                    viewModel.updateDvrState()
                    setSpeed(false, controller.isLive)
                }
                // A buffering timeout and the listed error kinds become error events on the view
                // model.
                LifecycleEvent.BUFFERING_TIMEOUT -> {
                    viewModel.error.value = Event(TFPlaybackTimeoutError(lifecycleEvent))
                }
                LifecycleEvent.ERROR, LifecycleEvent.SOURCE_ERROR, LifecycleEvent.DRM_ERROR,
                LifecycleEvent.DRM_UNSUPPORTED_ERROR, LifecycleEvent.LIVE_BEHIND_ERROR -> {
                    viewModel.error.value = Event(TFPlaybackPlayError(lifecycleEvent))
                }
                LifecycleEvent.ALL_COMPLETE -> {
                    isAllCompleted = true
                    setSeekToEndLoading(false)
                }
                // Reports the finish only when ALL_COMPLETE came first; a bare END just sets
                // isEnded.
                LifecycleEvent.END -> {
                    isEnded = true
                    if (isAllCompleted) {
                        isAllCompleted = false
                        sharedViewModel.setPlaybackFinished()
                    }
                }
                // Termination ends the countdown when an SSAI ad is playing.
                LifecycleEvent.TERMINATE -> {
                    handleAdTerminateForSSAI()
                }
                // A rate the player reports during DVR, outside ads, that differs from the chosen
                // speed is sent to the shared model as a speed-settings request.
                LifecycleEvent.PLAYBACK_PARAMETER_CHANGE -> {
                    val changeRate = controller.rate != viewModel.playbackSpeed.value
                    val isAd = viewModel.adMode.value ?: false
                    Timber.d("[onReceiveLifecycleEvent]changeRate:$changeRate dvrAvailable:${viewModel.dvrAvailable} isDvrPlaying:${viewModel.isDvrPlaying} isAd:$isAd")
                    if (changeRate && viewModel.dvrAvailable && viewModel.isDvrPlaying && !isAd) {
                        Timber.d("[onReceiveLifecycleEvent]requestSpeedSettings")
                        sharedViewModel.requestSpeedSettings(controller.rate)
                    }
                }
                else -> {
                }
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Timber.d("[onPlayerStateChanged] $playbackState")
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            Timber.d("[onVideoSizeChanged]")
            val binding = _binding ?: return
            // Height 0 falls back to a square frame so nothing is divided by zero; 1920x1080 with
            // square pixels gives 1.777...
            val aspectRatio = if (height == 0) {
                1f
            } else {
                (width * pixelWidthHeightRatio) / height
            }
            binding.videoFrame.setAspectRatio(aspectRatio)
        }

        override fun onPlayerError(error: StreaksPlaybackException) {
            Timber.e(error)
            super.onPlayerError(error)
        }

        override fun onRenderedFirstFrame() {
        }

        // Speed is applied again on each change, so ads run at 1x, and leaving an ad computes the
        // duration, which updateDuration skips while an ad plays.
        override fun onAdModeChanged(adMode: Boolean, adGroup: Int, adItem: Int) {
            Timber.d("[onAdModeChanged]adMode: $adMode")
            val controller = _playbackController ?: return
            viewModel.adMode.value = adMode
            setSpeed(adMode, controller.isLive)
            if (!adMode) {
                updateDuration(controller)
            }
            handleAdModeChangedForSSAI(adMode)
        }

        override fun onAdEvent(ad: STRAd) {
            // Progress events are too frequent to log; every event still goes to handleAdEvent.
            if (ad.eventType != STRAd.STRAdEventType.AD_PROGRESS) {
                Timber.d("onAdEvent ad:$ad")
            }
            handleAdEvent(ad)
        }

        override fun onAdError(error: STRAdLoadException) {
            Timber.e(error)
            super.onAdError(error)
        }

        // Sets duration and position for each new player while content, not an ad, plays. For live
        // with DVR available the duration equals the live position, so the thumbnail ratio is 1.
        // rebuildPlayer clears the duration so this runs again for the next player.
        private fun updateDuration(playbackController: STRPlayBackController) {
            Timber.d("[updateDuration]")
            // すでにセット済みの場合は何もしない
            if (viewModel.playbackDuration.value != null) {
                return
            }
            if (playbackController.isPlaying && !playbackController.isPlayingAd) {
                val position = if (viewModel.dvrAvailable && !viewModel.isDvrPlayback) {
                    getLivePlaybackPosition()
                } else {
                    playbackController.getCurrentMsPosition()
                }
                val duration = if (viewModel.dvrAvailable && !viewModel.isDvrPlayback) {
                    position
                } else {
                    playbackController.getMsDuration()
                }
                Timber.d("Player duration: $duration $position")
                viewModel.playbackDuration.value = duration
                viewModel.playbackPosition.value = position
                sharedViewModel.playbackDuration.value = duration
                sharedViewModel.playbackPosition.value = position
                updateThumbnailPosition(position.toFloat() / duration)
            }
        }
    }

    /**
     * Pushes the current position to both models and subtitles unless an ad runs, and to the
     * beacon in every case. Live with DVR available uses the UTC-based position and ignores the
     * argument; DVR playback takes the seekable end as duration; live writes its position as both
     * duration and position, so the bar shows full.
     */
    private fun updatePlaybackInfo(
        position: Long? = null
    ) {
        Timber.d("[updatePlaybackInfo]")
        if (_binding == null) {
            Timber.w("[updatePlaybackInfo] binding null")
            return
        }
        val controller = _playbackController ?: run {
            Timber.w("[updatePlaybackInfo] controller null")
            return
        }
        val currentPosition = if (viewModel.dvrAvailable && !viewModel.isDvrPlaying) {
            getLivePlaybackPosition()
        } else {
            position ?: controller.getCurrentMsPosition()
        }
        val isAd = viewModel.adExec.value == true
        if (!isAd && !controller.isPlayingAd) {
            Timber.d("[updatePlaybackInfo]Player: position: $currentPosition")
            if (viewModel.dvrAvailable) {
                val duration = if (viewModel.isDvrPlaying) {
                    controller.getSeekableEnd()
                } else {
                    currentPosition // 再生中のポジションがDVR全区間となるため同値とする
                }
                if (viewModel.isDvrPlaying) {
                    viewModel.playbackPosition.value = currentPosition
                    sharedViewModel.playbackPosition.value = currentPosition
                    viewModel.playbackDuration.value = duration
                    sharedViewModel.playbackDuration.value = duration
                } else {
                    viewModel.playbackDuration.value = duration
                    sharedViewModel.playbackDuration.value = duration
                    viewModel.playbackPosition.value = duration
                    sharedViewModel.playbackPosition.value = duration
                }
            } else {
                viewModel.playbackPosition.value = currentPosition
                sharedViewModel.playbackPosition.value = currentPosition
            }
            subtitleController.onProgress(currentPosition)
        }
        beaconViewModel.update(isAd, currentPosition, viewModel.playbackSpeed.value)
    }

// SeekBar
    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        // Only drags by the user are forwarded, not progress set from code. Each override calls
        // the fragment method of the same name with the bar's progress as a Long position.
        override fun onProgressChanged(
            seekBar: SeekBar,
            progress: Int,
            fromUser: Boolean
        ) {
            Timber.d("[onProgressChanged]")
            if (fromUser) {
                onProgressChanged(seekBar.progress.toLong())
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            Timber.d("[onStartTrackingTouch]")
            onStartTrackingTouch(seekBar.progress.toLong())
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            Timber.d("[onStopTrackingTouch] seekTo:${seekBar.progress.toLong()}")
            onStopTrackingTouch(seekBar.progress.toLong())
        }
    }

    //<editor-fold desc="Handler for Thumbnail Image">
    private fun updateThumbnailImage(cue: PlaybackThumbnailCue) {
        // Shows a frame only when the cue covers the current seek position. The offset into the
        // cue is passed with its url and mpf: seek 65000 with cue start 60000 gives 5000.
        Timber.d("[updateThumbnailImage]")

        val seekPosition = viewModel.seekPosition.value ?: return
        if (!cue.match(seekPosition)) {
            return
        }

        val delta = seekPosition - cue.startPosition
        thumbnailImageView.update(cue.url, delta, cue.mpf)
    }

    /**
     * Measures the full display width in pixels with getRealMetrics, and falls back to resource
     * metrics when no display is available.
     */
    private fun _getWindowWidth(): Float = requireContext().let { context ->
        val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A context with no display of its own (as under the JVM host) throws: the metrics below serve then.
            runCatching { context.display }.getOrNull()
        } else {
            @Suppress("DEPRECATION")
            (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        }
        display?.let {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            it.getRealMetrics(metrics)
            metrics.widthPixels.toFloat()
        } ?: context.resources.displayMetrics.widthPixels.toFloat()
    }

    // 表示範囲内の右端
    private fun getWindowWidth(): Float {
        // Measured once and reused until resetWindowWidth clears it.
        return _windowWidth ?: _getWindowWidth().also {
            _windowWidth = it
        }
    }

    private fun resetWindowWidth() {
        _windowWidth = null
    }

    /**
     * Places the thumbnail frame by a ratio from 0 to 1 between the start and end margins of the
     * visible video, with the right bound clipped to the window. Video x 0 and width 1080, window
     * 1080, margins 16 and 16, thumbnail 200 wide, ratio 0.5: edges 16 and 1064, span 1048, offset
     * 424, frame at 440.
     */
    private fun updateThumbnailPositionByProportion(ratio: Float) {
        Timber.d("[updateThumbnailPositionByProportion]")

        val binding = _binding ?: return

        val windowWidth = getWindowWidth()

        // 表示範囲内の左端から左マージン分開けた位置を左基準とする
        val leftEdge = binding.videoFrame.x + thumbnailStartMargin
        // 表示範囲内の右端から右マージン分開けた位置を右基準とする
        val rightEdge = minOf(binding.videoFrame.x + binding.videoFrame.width, windowWidth) - thumbnailEndMargin

        val maxWidth = rightEdge - leftEdge
        val targetWidth = binding.thumbnailFrame.width
        val x = (maxWidth - targetWidth) * ratio
        val translationX = leftEdge + x

        binding.thumbnailFrame.x = translationX
    }

    private fun updateThumbnailPosition(ratio: Float) {
        updateThumbnailPositionByProportion(ratio)
    }

    /**
     * Hides the episode thumbnail that loadEpisodeThumbnailImage shows after a post-roll.
     */
    private fun resetEpisodeThumbnailImage() {
        _binding?.also {
            Timber.d("[resetEpisodeThumbnailImage]")
            it.imageEpisodeThumbnailView.isVisible = false
        }
    }
    //</editor-fold>
    //<editor-fold desc="Handler for Ad">
    private fun handleAdEvent(ad: STRAd) {
        // STARTED marks an ad as running, suspends subtitles, hides the controls, and shows the
        // click-through button only when the title contains clickable, ignoring case, and a URL is
        // found. ALL_ADS_COMPLETED undoes that. After a seek to the end, a finished mid-roll shows
        // the muted loading indicator and a finished post-roll shows the episode thumbnail.
        // Quartile and progress events update the remaining time.
        val binding = _binding ?: return
        val controller = _playbackController ?: return
        when (ad.eventType) {
            STRAd.STRAdEventType.STARTED -> {
                Timber.d("adEvent: ${ad.eventType}")
                viewModel.adExec.value = true
                if (invokeSeekToEnd && ad.role == STRAd.STRAdRoll.POST_ROLL) {
                    // 広告再生直前からインジケーター見えないようにする
                    setSeekToEndLoading(false)
                }
                subtitleController.onSuspend()
                setPlayerControllerVisible(false)
                val isClickableAd = ad.title?.contains("clickable", true) ?: false
                val clickThrough = getClickThrough(ad)
                if (isClickableAd && clickThrough != null) {
                    binding.adClickThroughButton.visibility = View.VISIBLE
                    binding.adClickThroughButton.setOnClickListener {
                        // Taps go through clickThroughThrottle, which is built with a one-second
                        // window.
                        clickThroughThrottle.emit(clickThrough)
                    }
                } else {
                    binding.adClickThroughButton.visibility = View.INVISIBLE
                    binding.adClickThroughButton.setOnClickListener(null)
                }
                // Starts the remaining-time display at position 0, so the full ad length is shown.
                handleAdProgress(ad, 0)
            }
            STRAd.STRAdEventType.ALL_ADS_COMPLETED -> {
                Timber.d("adEvent: ${ad.eventType}")
                binding.adClickThroughButton.visibility = View.INVISIBLE
                binding.adClickThroughButton.setOnClickListener(null)
                _binding?.also {
                    it.adResidValue.text = ""
                }
                viewModel.adExec.value = false
                if (invokeSeekToEnd && ad.role == STRAd.STRAdRoll.MID_ROLL) {
                    setSeekToEndLoading(true)
                }
                if (ad.role == STRAd.STRAdRoll.POST_ROLL) {
                    Timber.d("POST_ROLL ALL_ADS_COMPLETED")
                    loadEpisodeThumbnailImage(args.contentPlayback.thumbnailUrl)
                }
                // 広告後はSSAI用のタイマー停止
                if (beaconViewModel.isSsaiAdPlaying()) {
                    stopSsaiCountDownTimer()
                }
            }
            STRAd.STRAdEventType.FIRST_QUARTILE,
            STRAd.STRAdEventType.MIDPOINT,
            STRAd.STRAdEventType.THIRD_QUARTILE,
            STRAd.STRAdEventType.AD_PROGRESS -> {
                val position = controller.getAdCurrentPosition()
                handleAdProgress(ad, position)
            }
            else -> {
                // Do nothing because we need only few events
            }
        }
    }

    /**
     * A null or blank URL leaves the thumbnail hidden.
     */
    private fun loadEpisodeThumbnailImage(thumbnailUrl: String?) {
        if (thumbnailUrl.isNullOrBlank()) {
            return
        }
        Timber.d("[loadEpisodeThumbnailImage] $thumbnailUrl")
        _binding?.also {
            it.imageEpisodeThumbnailView.isVisible = true
            ThumbnailBinder.bind(
                it.imageEpisodeThumbnailView,
                thumbnailUrl,
                ThumbnailBinder.Size.MASTHEAD
            )
        }
    }

    /**
     * Part of the seek-to-end flow: true shows the system loading indicator and mutes after saving
     * the volume; false hides the indicator, restores the saved volume if one exists and clears
     * invokeSeekToEnd. ALL_COMPLETE and a starting post-roll call it with false.
     */
    private fun setSeekToEndLoading(visible: Boolean) {
        Timber.d("[setSeekToEndLoading] $visible")
        val controller = _playbackController ?: return
        // インジケーター表示ON & volume: 0
        if (visible) {
            viewModel.loadingProgressVisibleBySystem.value = true
            lastPlaybackVolume = controller.getVolume()
            controller.setVolume(0f)
            return
        }
        // インジケーター表示OFF & volume 戻す
        viewModel.loadingProgressVisibleBySystem.value = false
        if (lastPlaybackVolume >= 0f) {
            controller.setVolume(lastPlaybackVolume)
        }
        invokeSeekToEnd = false
    }

    /**
     * Null when the ad has no string form or the pattern finds no match.
     */
    private fun getClickThrough(ad: STRAd): String? {
        val adString = ad.adString ?: return null
        val matcher = PATTERN_CLICK_THROUGH.matcher(adString)
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            null
        }
    }

    /**
     * Converts the ad length from seconds to ms and shows the remaining whole seconds rounded up:
     * 15.0 s at 14001 ms leaves 999 ms, shown as 1. For SSAI ads the timer drives the text instead
     * and is started here if none runs.
     */
    private fun handleAdProgress(ad: STRAd, position: Long) {
        Timber.d("[handleAdProgress]")

        val binding = _binding ?: return

        ssaiDuration = (ad.duration * DateUtils.SECOND_IN_MILLIS).toLong()

        val remainingMilliSec = ssaiDuration - position

        var displayRemainingSec: Long = 0
        if (remainingMilliSec > 0) {
            displayRemainingSec = (remainingMilliSec + DateUtils.SECOND_IN_MILLIS - 1) / DateUtils.SECOND_IN_MILLIS
        }
        val isSsaiAdPlaying = beaconViewModel.isSsaiAdPlaying()
        Timber.d("handleAdProgress $isSsaiAdPlaying　$displayRemainingSec")

        if (isSsaiAdPlaying) {
            if (ssaiCountTimer == null) {
                startSsaiCountDownTimer()
            }
            return
        }
        binding.adResidValue.text = displayRemainingSec.toString()
    }

    /**
     * Current ad length in ms, set by handleAdProgress and zeroed by stopSsaiCountDownTimer; the
     * timer reads it on each tick.
     */
    internal var ssaiDuration: Long = 0
    private var ssaiCountTimer: Timer? = null
    /**
     * Ticks every second on a Timer thread and posts the text to the view: with 15000 ms it shows
     * 15, 14 and so on down to 1, then an empty string. A timer that is already running is kept,
     * and ssaiDuration is read on each tick, so a later change shifts the count.
     */
    fun startSsaiCountDownTimer() {
        Timber.d("[startSsaiCountDownTimer]")
        val binding = _binding ?: return

        if (ssaiCountTimer != null) return

        var countDown = 0

        Timer().also { ssaiCountTimer = it }.schedule(object : TimerTask() {
            override fun run() {
                // 1秒ごとに広告の残り秒数を表示する
                val remainingSec = ssaiDuration / DateUtils.SECOND_IN_MILLIS - countDown
                countDown++
                binding.adResidValue.post {
                    binding.adResidValue.text = if (remainingSec > 0) remainingSec.toString() else ""
                }
            }
        }, 0, DateUtils.SECOND_IN_MILLIS)
    }

    /**
     * Cancels the timer if there is one and zeroes the length, so the next ad starts its count
     * from the new length.
     */
    fun stopSsaiCountDownTimer() {
        Timber.d("[stopSsaiCountDownTimer]")
        ssaiCountTimer?.cancel()
        ssaiCountTimer = null
        ssaiDuration = 0
    }

    /** SSAI用カウントダウンタイマー */
    fun handleAdTerminateForSSAI() {
        Timber.d("[handleAdTerminateForSSAI]")
        if (beaconViewModel.isSsaiAdPlaying()) {
            stopSsaiCountDownTimer()
        }
    }

    /** SSAI用カウントダウンタイマー */
    fun handleAdModeChangedForSSAI(isAd: Boolean) {
        // Drives the countdown for live SSAI mid-rolls, recognised by a controller ad duration of
        // -1: entering ad mode starts it and leaving stops it.
        val midroll = _playbackController?.let {
            it.getAdDuration() == -1L
        } ?: false
        val isLivePlaying = beaconViewModel.isLivePlaying()
        Timber.d("[handleAdModeChangedForSSAI] isAd$isAd isLivePlaying:$isLivePlaying isMidroll:$midroll")
        if (isLivePlaying && midroll) {
            if (isAd) {
                startSsaiCountDownTimer()
            } else {
                stopSsaiCountDownTimer()
            }
        }
    }

    // Click
    private val clickThroughThrottle = ActionThrottle<String>(1, TimeUnit.SECONDS) {
        handleAdClickThrough(it)
    }

    // Error
    private val errorProcedure = ContentPlayerErrorProcedure()

    /**
     * AdUiHandler is asked to act on the ad layout first; only when it reports nothing done is the
     * URL opened through ExternalWebSite.
     */
    private fun handleAdClickThrough(url: String) {
        Timber.d("[handleAdClickThrough]")
        val context = context ?: return
        val binding = _binding ?: return
        val invoked = binding.adLayout.let { AdUiHandler.clickLearnMore(it) }
        if (!invoked) {
            ExternalWebSite.openWebsiteUri(context, Uri.parse(url))
        }
    }
    //</editor-fold>

    //<editor-fold desc="Handler for Settings">
    private var isPlayingOnSettings = false

    /** SNS共有ダイアログを表示/非表示に応じて再生制御  */
    fun shareDialogVisible(visible: Boolean) {
        // Called from outside the fragment: pauses while the share dialog shows and plays
        // afterwards only if playback ran before. It shares isPlayingOnSettings with the settings
        // flow.
        Timber.d("[shareDialogVisible]")
        val controller = _playbackController ?: return
        if (visible) {
            // 共有ダイアログ表示時は停止にする
            isPlayingOnSettings = controller.isPlaying
            controller.pause()
        } else {
            if (isPlayingOnSettings) {
                controller.play()
                isPlayingOnSettings = false
            }
        }
    }

    /**
     * Opening settings hides the controls and stops playback if it ran, recording that: live with
     * DVR available is released and anything else paused. onPlaybackSettingsStatus restarts it
     * when the panel closes.
     */
    private fun openSettings() {
        Timber.d("[openSettings]")
        if (_binding == null) return
        val controller = _playbackController ?: return
        sharedViewModel.requestPlaybackSettings()
        setPlayerControllerVisible(false)
        setSubtitleController()
        isPlayingOnSettings = controller.isPlaying
        if (isPlayingOnSettings) {
            if (viewModel.dvrAvailable && !viewModel.isDvrPlaying) {
                releasePlayer()
            } else {
                controller.pause()
            }
        }
    }

    /**
     * Called when the panel opens or closes; while it is open, settingsExec blocks the control
     * toggle. On close it applies speed, subtitles and quality, then restarts what openSettings
     * stopped, by rebuilding live or playing otherwise.
     */
    private fun onPlaybackSettingsStatus(collapsed: Boolean) {
        Timber.d("[onPlaybackSettingsStatus]")
        viewModel.settingsExec.value = !collapsed
        setPlayerControllerVisible(collapsed)
        if (!collapsed) return
        // 再生速度、字幕・画質の設定、再生時のアクションを指定する
        setSpeed(viewModel.adExec.value == true, viewModel.liveExec.value == true)
        setSubtitleController()
        setPlaybackQuality()
        if (isPlayingOnSettings) {
            if (viewModel.dvrAvailable && !viewModel.isDvrPlaying) {
                // Live
                rebuildPlayer()
            } else {
                _playbackController?.play()
            }
        }
    }

    /**
     * Forces 1x during ads and during live outside DVR; on-demand and DVR playback use the chosen
     * speed. Live in DVR with 1.5 chosen gives 1.5; the same stream at the live edge gives 1.
     */
    private fun setSpeed(
        isAd: Boolean,
        isLive: Boolean
    ) {
        val isLiveOrRealTimeDvr = isLive && !(viewModel.dvrAvailable && viewModel.isDvrPlaying)
        // 速度変更は広告再生時・リアルタイムDvr・LIVE時は行わない
        val rate = if (isAd || isLiveOrRealTimeDvr) {
            1f
        } else {
            viewModel.playbackSpeed.value
        }
        Timber.d("[setSpeed]　$rate isLiveOrRealTimeDvr:$isLiveOrRealTimeDvr isLive:$isLive dvrAvailable:${viewModel.dvrAvailable} isDvrPlaying:${viewModel.isDvrPlaying}")
        _playbackController?.setRate(rate)
    }

    /**
     * Loads the first subtitle track when subtitles are on and tracks exist; otherwise captions
     * are cleared.
     */
    private fun setSubtitleController() {
        Timber.d("[setSubtitleController]")
        val binding = _binding ?: return
        val src = if (_subtitleTracks.isNullOrEmpty() || _subtitleTracks == null || !viewModel.playbackSubtitlesON) {
            null
        } else {
            _subtitleTracks!![0].src
        }
        if (src != null) {
            subtitleController.set(binding.subtitleView, src)
        } else {
            subtitleController.clear()
        }
    }

    /**
     * Applies the chosen quality's bitrate limits to the running controller; createPlayer sets the
     * same limits at creation.
     */
    private fun setPlaybackQuality() {
        Timber.d("[setPlaybackQuality]")
        val controller = _playbackController ?: return
        val quality = viewModel.playbackQuality
        controller.setMaxBitrate(quality.maxBitrate)
        controller.setMinBitrate(quality.minBitrate)
    }

    /**
     * Position inside the DVR window is the player's UTC time minus the window start: 1000060000
     * minus 1000000000 gives 60000 ms. With no controller the UTC counts as 0.
     */
    private fun getLivePlaybackPosition(): Long {
        val utc = _playbackController?.getCurrentPositionAsUTC() ?: 0L
        val start = viewModel.dvrStartTimeMillis
        val position = utc - start
        Timber.d("[getLivePlaybackPosition] currentAsUtc=$utc, dvrStart=$start, position=$position")
        return position
    }

    /**
     * In DVR playback this is the controller's seekable end, otherwise the last stored duration,
     * and 0 when neither is known.
     */
    private fun getDvrPlaybackDuration(): Long {
        val duration = if (viewModel.isDvrPlayback) {
            _playbackController?.getSeekableEnd()
        } else {
            viewModel.playbackDuration.value
        } ?: 0L
        Timber.d("[getDvrPlaybackDuration] duration=$duration")
        return duration
    }
    //</editor-fold>

    private var hasStarted = false

    /**
     * Set by END and cleared by BUFFERING in playerListener; can be read from outside the
     * fragment.
     */
    var isEnded = false

    /**
     * True when the controller was playing content or an ad at onPause; onResume reads it, and it
     * survives recreation.
     */
    private var isPlayingOnPause = false
}
