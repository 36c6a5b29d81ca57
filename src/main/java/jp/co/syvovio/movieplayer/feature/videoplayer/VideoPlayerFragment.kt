/*
 * Plays one video in a full-screen, landscape player and keeps a VideoPlayerViewModel in step with
 * the player and the controls. A successful playbackDataResult stores the playback data, fills the
 * subtitle radio group and calls startPlayer, which sets media, start position, DASH skip rules
 * and VMAP ad parameters on the STRPlayBackController before prepare. Player callbacks, buttons
 * and the seek bar write position, duration, speed, ad and seek state into ViewModel LiveData, and
 * observers feed thumbnails, subtitle offsets and system bar changes back into the views. The
 * binding and controller live only from onCreateView to onDestroyView, so every handler checks
 * them for null before use. Hiding and showing the system bars is refused within 500 ms of the
 * last reported visibility change.
 */
package jp.co.syvovio.movieplayer.feature.videoplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import dagger.android.support.DaggerFragment
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.FragmentVideoPlayerBinding
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerSubtitleController
import jp.co.syvovio.movieplayer.feature.dialog.ErrorDialogFragment
import jp.co.syvovio.movieplayer.feature.parts.view.DynamicRadioGroup
import jp.co.syvovio.movieplayer.model.PlaybackSource
import jp.co.syvovio.movieplayer.model.PlaybackSpeed
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.model.DashSkipOption
import jp.melrovio.streaksplayer.player.AdParams
import jp.melrovio.streaksplayer.player.PlayerParams
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.player.STRPlayerListener
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * 動画再生フラグメント
 */
class VideoPlayerFragment : DaggerFragment() {

    /**
     * Filled in by the Dagger injection that DaggerFragment performs, so it is set before the lazy
     * viewModel delegate below first reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var httpClient: OkHttpClient

    /**
     * Scoped to this fragment rather than its view, so speed, subtitle and seek state outlive a
     * destroyed and recreated view.
     */
    private val viewModel: VideoPlayerViewModel by viewModels { viewModelFactory }

    val args: VideoPlayerFragmentArgs by navArgs()

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks from the player, LiveData
     * and listeners can arrive outside that window, which is why each one checks it.
     */
    private var _binding: FragmentVideoPlayerBinding? = null

    /**
     * プレーヤー用コントローラ
     */
    private var _playbackController: STRPlayBackController? = null

    /**
     * 字幕コントローラ
     */
    private val subtitleController = ContentPlayerSubtitleController()

    /**
     * ビデオ再生用のデータ
     */
    private var _playbackData: PlaybackData? = null

    /**
     * [_playbackData]のsubtitleTracks
     * 字幕の選択情報更新で変更されないため、保持しておく
     */
    private var _subtitleTracks: List<PlaybackSource.Subtitle>? = null

    /**
     * ウィンドウの幅
     */
    private var _windowWidth = 0F
        get() {
            // Zero marks the width as not yet read; the first read needs an attached context
            // because requireContext throws otherwise. A device reporting a width of 0 is simply
            // read again on each access.
            if (field == 0F) {
                field = requireContext().resources.displayMetrics.widthPixels.toFloat()
            }
            return field
        }

    /**
     * SystemUIの最終変更日
     */
    private var lastSystemUIVisibilityChanged = 0L

    /**
     * SystemUIの変更待ちインターバル
     */
    private val systemUIChangeInterval = 500L

    /**
     * RadioGroupによる字幕選択のマッピング
     */
    private val subtitleRadioGroup = object : DynamicRadioGroup<SubtitleItem>(
        R.layout.radiobutton_settings,
        R.dimen.radiobutton_margin_start
    ) {
        // The radio group tells its buttons apart by this id, so each SubtitleItem has to supply a
        // distinct viewId.
        override fun getViewId(item: SubtitleItem): Int {
            return item.viewId
        }

        // The label comes from the item itself, so the OFF entry and the language entries supply
        // their own text for the given locale.
        override fun getText(item: SubtitleItem, context: Context, locale: Locale): String {
            return item.getText(context, locale)
        }

        // Writing the choice to viewModel.playbackSubtitle lets subtitleSettings pass it back to
        // submitList later, so the selection survives a rebuild of the list.
        override fun onSelected(item: SubtitleItem) {
            Timber.d("[onSelected]")
            val binding = _binding ?: return
            if (_playbackController == null) {
                return
            }

            viewModel.playbackSubtitle.value = item

            // 選択された字幕を字幕コントローラへ設定
            val selectedSubtitle: PlaybackSource.Subtitle? = item.subtitle
            // A null subtitle is the OFF item; any other item loads its src into subtitleView
            // through the subtitle controller.
            if (selectedSubtitle != null) {
                subtitleController.set(
                    binding.subtitleView,
                    selectedSubtitle.src
                )
            } else {
                // OFFが選択された場合
                subtitleController.clear()
            }
        }
    }

    /**
     * SystemUIのSHOW/HIDDENが切り替わったことを検知するためのリスナ
     */
    private val systemUiVisibilityChangeListener = { visibility: Int ->
        Timber.d("[SystemUIVisibility]: $visibility")

        // SystemUIが変更されたことを検知
        // ViewModel.systemUIStateをObserveしているので、結果通知されるが、
        // lastSystemUIVisibilityChangedで変更を抑制する

        lastSystemUIVisibilityChanged = System.currentTimeMillis()
        viewModel.systemUIState.value = if (isSystemUiHidden(visibility)) {
            // Only the FULLSCREEN (status bar) bit decides this, so a state where just the
            // navigation bar is hidden is reported as SHOW.
            SystemUIState.HIDDEN
        } else {
            SystemUIState.SHOW
        }
    }

    /**
     * プレーヤーのコールバックリスナ
     */
    private val playerListener = object : STRPlayerListener {
        // The first rendered frame needs no handling here.
        override fun onRenderedFirstFrame() {
            // 何もしない
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            Timber.d("[onVideoSizeChanged]")
            val binding = _binding ?: return
            // Applies the pixel aspect ratio to the display ratio: 1920x1080 at 1.0 gives 1.78,
            // and 1440x1080 at 1.333 gives the same 1.78. A height of 0 falls back to 1 so there
            // is no division by zero.
            val aspectRatio: Float =
                if (height == 0) 1f else width * pixelWidthHeightRatio / height
            binding.videoFrame.setAspectRatio(aspectRatio)
        }

        // Every lifecycle event goes to playerState, but duration and position are copied only
        // when content (not an ad) starts playing. For example, position 30000 and duration 120000
        // give a thumbnail ratio of 0.25.
        override fun onReceiveLifecycleEvent(lifecycleEvent: LifecycleEvent) {
            Timber.d("[onReceiveLifecycleEvent]Player State: $lifecycleEvent")
            if (_binding == null) {
                return
            }
            val controller = _playbackController ?: return

            viewModel.playerState.value = lifecycleEvent

            // PLAYになったら、各種情報を更新する
            if (lifecycleEvent == LifecycleEvent.PLAY && !controller.isPlayingAd()) {
                // duration, positionの更新
                val duration = controller.msDuration
                val position = controller.currentMsPosition

                viewModel.playbackDuration.value = duration
                viewModel.playbackPosition.value = position

                // サムネイルView移動量の更新
                updateThumbnailPosition(position.toFloat() / duration.toFloat())
            }
        }

        // Ads always play at rate 1. When content resumes, the speed chosen in the ViewModel is
        // applied again. When an ad starts, the bars are hidden and subtitle rendering is
        // suspended.
        override fun onAdModeChanged(isAd: Boolean, adGroupIndex: Int, adIndexInAdGroup: Int) {
            Timber.d("[onAdModeChanged] $isAd")
            viewModel.adExec.value = isAd

            val controller = _playbackController

            controller?.rate = if (isAd) {
                1f
            } else {
                viewModel.playbackSpeed.value
            }

            if (isAd) {
                hideSystemUI()

                // サスペンド
                subtitleController.onSuspend()
            }
        }
    }

    /**
     * The thumbnail margins are read once in pixels, because every thumbnail placement below
     * subtracts them from the video frame's edges.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("[onCreate]")
        super.onCreate(savedInstanceState)

        with(requireContext().resources) {
            thumbnailStartMargin =
                getDimensionPixelSize(R.dimen.vp_thumbnail_margin_start)
            thumbnailEndMargin =
                getDimensionPixelSize(R.dimen.vp_thumbnail_margin_end)
        }
    }

    /**
     * Each step here is reversed in onDestroyView: screen-on flag, landscape lock, system UI
     * listener, binding and player.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("[onCreateView]")

        val activity = requireActivity()

        // 画面スリープをさせない
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        requireActivity().window.decorView.setOnSystemUiVisibilityChangeListener(
            systemUiVisibilityChangeListener
        )

        // createPlayer runs inside apply, before _binding is assigned, so the new binding is
        // handed to it explicitly to reach surfaceView.
        _binding = FragmentVideoPlayerBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@VideoPlayerFragment.viewModel
            subtitleRadioGroup.attachView(activity, settingsSubtitlesRadiogroup)
            createPlayer(activity, this)
        }

        return _binding?.root
    }

    /**
     * Runs after every return to the foreground, so playback resumes automatically and the action
     * bar is hidden again.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("[onResume]")

        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        _playbackController?.play()
    }

    /**
     * Mirrors onResume: the action bar comes back and playback pauses while the fragment is not in
     * front.
     */
    override fun onPause() {
        super.onPause()
        Timber.d("[onPause]")

        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        _playbackController?.pause()
    }


    /**
     * The controller is released and cleared before the binding is dropped, so later callbacks
     * find both null and return early. Unspecified orientation lets the system choose rotation
     * again.
     */
    override fun onDestroyView() {
        Timber.d("[onDestroyView]")
        _playbackController?.release()
        _playbackController = null
        _binding = null

        requireActivity().window.decorView.setOnSystemUiVisibilityChangeListener(null)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroyView()
    }

    /**
     * Pixel sizes set in onCreate. They keep the thumbnail inside the video frame's left and right
     * edges.
     */
    private var thumbnailStartMargin = 0
    private var thumbnailEndMargin = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("[onViewCreated]")

        // onCreateView always sets the binding before this runs, so null here means the lifecycle
        // order was broken.
        val binding = _binding ?: throw IllegalArgumentException("Required value was null.")

        // 再生/停止ボタン
        binding.playButton.setOnClickListener {
            // A tap simply flips between play and pause based on the controller's current
            // isPlaying.
            _playbackController?.run {
                if (isPlaying) {
                    pause()
                } else {
                    play()
                }
            }
        }

        // 進むボタン
        binding.forwardButton.setOnClickListener {
            // Jumps 10 seconds from the current position. The userOperationEvent call reports the
            // tap to the ViewModel.
            seekByOffset(10 * 1000L)
            viewModel.userOperationEvent()
        }

        // 戻るボタン
        binding.backwardButton.setOnClickListener {
            seekByOffset(-10 * 1000L)
            viewModel.userOperationEvent()
        }

        // 再生速度アップボタン
        binding.fastButton.setOnClickListener {
            speedByOffset(1)
            viewModel.userOperationEvent()
        }

        // 再生速度ダウンボタン
        binding.slowButton.setOnClickListener {
            speedByOffset(-1)
            viewModel.userOperationEvent()
        }

        // SeekBar
        binding.seekBar.setOnSeekBarChangeListener(seekBarChangeListener)

        // 再生速度の設定
        _playbackController?.rate = viewModel.playbackSpeed.value

        // The label comes from the ViewModel's current speed, so a recreated view shows the speed
        // already in use.
        binding.speedText.setText(viewModel.playbackSpeed.text)

        // 画面タップで、System Bars の Toggleを行う
        binding.controllerFrame.setOnClickListener { toggleSystemUI() }
        // 設定ボタン
        binding.settingsOpenButton.setOnClickListener { openSettings() }

        binding.settingsCloseButton.setOnClickListener { closeSettings() }

        // Taps on the ad area toggle play and pause just like the play button, since the
        // controller covers ads as well.
        binding.adFrame.setOnClickListener {
            _playbackController?.run {
                if (isPlaying) {
                    pause()
                } else {
                    play()
                }
            }
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered afresh with a new view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Timber.d("[onActivityCreated]")

        viewModel.playbackDataResult.observe(viewLifecycleOwner) { event ->
            if (event is PlaybackDataResult.Success) {
                // The subtitle list is saved separately here. Passing 0 to playbackStart always
                // takes the direct startPlayer branch, with no resume dialog.
                _playbackData = event.data

                // 字幕のトラックを保持しておく
                _subtitleTracks = event.data.playbackSource.subtitles

                // 字幕選択
                subtitleSettings(event.data.playbackSource.subtitles)
                // プレーヤーを開始

                playbackStart(0L)
            } else if (event is PlaybackDataResult.Error) {
                // An error is shown only when contentIfNotHandled returns a value. Its string form
                // becomes the dialog message.
                event.error.contentIfNotHandled?.let {
                    // エラーダイアログの表示を行う
                    ErrorDialogFragment.newInstance(it.toString()).show(parentFragmentManager, null)
                }
            }
        }

        // Both branches go through hideSystemUI or showSystemUI, so requests arriving within 500
        // ms of a reported change are dropped.
        viewModel.systemUIEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.run {
                when (this) {
                    SystemUIState.HIDDEN -> hideSystemUI()
                    SystemUIState.SHOW -> showSystemUI()
                    else -> null//何もしない
                }
            }
        }

        // 再生位置の更新
        viewModel.playbackInfoUpdateEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                updatePlaybackInfo()
            }
        }

        // プレイヤーによる再生完了を受けて画面を閉じる
        viewModel.playbackFinishedEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                // A finished playback leaves the player screen by navigating up.
                findNavController().navigateUp()//画面遷移
            }
        }

        // サムネイルの画像更新
        viewModel.thumbnailCue.observe(viewLifecycleOwner) { cue ->
            cue ?: return@observe

            // The drawable now on screen is used as the Glide placeholder, so the old thumbnail
            // stays visible until the new cue image has loaded.
            val binding = _binding ?: return@observe

            with(binding.thumbnailImage) {
                val currentDrawable = drawable // 現在表示中の画像
                Glide.with(context)
                    .load(cue.url)
                    .placeholder(currentDrawable)
                    .into(this)
            }
        }

        // サムネイルの位置を変更
        viewModel.thumbnailPosition.observe(viewLifecycleOwner) { position ->
            position?.let { updateThumbnailPosition(it) }
        }

        // 字幕のVerticalBiasを更新
        viewModel.subtitleBottomOffset.observe(viewLifecycleOwner) { offset ->
            subtitleController.setBottomOffset(offset)
        }
    }

    // region dialog result

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Receives the resume dialog's answer, which returns through setTargetFragment with
        // DIALOG_REQUEST_CODE. Any other request code goes to the default handling.
        Timber.d("[onActivityResult]")
        when (requestCode) {
            DIALOG_REQUEST_CODE -> {
                onResultUserPlaybackResumeDialog(requestCode, resultCode, data)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
    // endregion dialog result

    companion object {
        /**
         * Must match in playbackStart, which sets the dialog's target, and in onActivityResult,
         * which routes the result.
         */
        private const val DIALOG_REQUEST_CODE = 1001
    }

    // region play
    private fun createPlayer(
        activity: Activity,
        binding: FragmentVideoPlayerBinding
    ) {
        Timber.d("[createPlayer]")

        // The controller is built from the application context, not from the activity.
        val builder = STRPlayBackController.Builder(activity.applicationContext)

        // The player is created with the SurfaceView from the binding, and the listener is
        // registered at once, so size, lifecycle and ad callbacks are received from the start.
        _playbackController = builder.build().apply {
            val params = PlayerParams().apply {
                //SurfaceView設定
                surfaceView(binding.surfaceView)
                isSelectInitTrackLower(true)
                adLibraryType(1)
            }

            createPlayer(params)
            addPlayerListener(playerListener)
        }
    }

    /**
     * ダイアログ等を挟み、ユーザへの確認をとってプレイヤーを開始する
     *
     * [position ミリ秒]
     */
    private fun playbackStart(position: Long) {
        // A non-zero position asks the user about resuming first; the answer returns through
        // onActivityResult to onResultUserPlaybackResumeDialog.
        Timber.d("[playbackStart]")
        if (position == 0L) {
            startPlayer(0L)
        } else {
            val dialog = PlaybackResumeDialogFragment.newInstance(position)
            dialog.setTargetFragment(this, DIALOG_REQUEST_CODE)
            dialog.show(parentFragmentManager, null)
        }
    }

    /**
     * ユーザによる中断位置からの再生の選択
     *
     * [requestCode]
     * [resultCode]
     * [data]
     */
    private fun onResultUserPlaybackResumeDialog(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        Timber.d("[onResultUserPlaybackResumeDialog]")
        // RESULT_OK starts from the position carried in the dialog's Intent. A cancel or any other
        // result closes the screen.
        if (resultCode == Activity.RESULT_OK) {
            // '中断位置から再生を選択'
            val position = PlaybackResumeDialogFragment.getPosition(data)
            startPlayer(position)
        } else {
            // それ以外は画面を閉じる
            findNavController().navigateUp()//画面遷移
        }
    }

    /**
     * [position ミリ秒]
     */
    private fun startPlayer(position: Long) {
        // Returns quietly unless binding, controller and playback data all exist, so it does
        // nothing before a Success result has stored _playbackData.
        Timber.d("[startPlayer] $position")

        val binding = _binding ?: return
        val controller = _playbackController ?: return
        val data = _playbackData ?: return

        // SetMedia
        controller.setMedia(data.playbackSource.source)

        // 再生パラメータ設定
        controller.currentPlaybackParams.run {
            // 開始位置設定
            startPositionMs(position)
            // 読み込み失敗時にURLの置き換えを行う
            isReplaceUrlIfLoadFailed(true)

            // 403エラー時のスキップ設定
            val option = DashSkipOption().apply {
                // With skipErrorCode 403 and isSkipWhenLastFail set, a 403 on a DASH segment is
                // handled by skipping according to the player's DASH skip rules.
                isSkipWhenLastFail = true
                skipErrorCode = intArrayOf(403)
            }
            dashSkipOption(option)
        }

        // 広告情報設定
        Timber.d("[startPlayer]vmap: ${data.vmapUrl}")
        // Ad parameters must be set before prepare: the VMAP URL supplies the ad schedule, and
        // adLayout is where ads are drawn.
        controller.setAdParams(
            AdParams().also {
                it.adUri(data.vmapUrl)
                it.adLayout(binding.adLayout)
            }
        )

        // 再生開始
        controller.prepare()

        // Playback starts in immersive mode, subject to the same 500 ms gate as every other bar
        // change.
        hideSystemUI()
    }
    // endregion

    // region SystemUI

    private fun mayChangeSystemUI(): Boolean {
        // Allowed only when more than 500 ms have passed since the last reported change. For
        // example, a change at 1000 blocks calls until 1500, and 1501 passes. The initial 0 lets
        // the first call through.
        return System.currentTimeMillis() - lastSystemUIVisibilityChanged > systemUIChangeInterval
    }

    /**
     * システムUIの非表示
     */
    private fun hideSystemUI() {
        // Refused changes are only logged; no retry is scheduled.
        Timber.d("[hideSystemUI] SystemUI: hide")
        if (!mayChangeSystemUI()) {
            Timber.d("SystemUI: hide denied")
            return
        }

        val decorView = requireActivity().window.decorView
        // With IMMERSIVE set, a swipe brings the bars back, and that change reaches
        // systemUiVisibilityChangeListener. The LAYOUT_* flags keep content laid out full screen,
        // so the video does not resize when the bars appear.
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                )

    }

    /**
     * システムUIの表示
     */
    private fun showSystemUI() {
        Timber.d("[showSystemUI] SystemUI: show")
        if (!mayChangeSystemUI()) {
            Timber.d("[showSystemUI] SystemUI: show denied")
            return
        }

        val decorView = requireActivity().window.decorView
        // The LAYOUT_* flags stay set while the hiding flags are dropped, so the bars are drawn
        // over the unchanged video layout.
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
    }

    /**
     * SystemUIのToggle
     */
    private fun toggleSystemUI() {
        Timber.d("[toggleSystemUI] SystemUI: toggle")
        if (!mayChangeSystemUI()) {
            Timber.d("[toggleSystemUI] SystemUI: toggle denied")
            return
        }

        // Reads the current decorView flags rather than ViewModel state, so the toggle follows
        // what is actually on screen.
        if (isSystemUiHidden(requireActivity().window.decorView.systemUiVisibility)) {
            showSystemUI()
        } else {
            hideSystemUI()
        }
    }

    /**
     * SystemUIのVisibilityからの判定
     */
    private fun isSystemUiHidden(visibility: Int): Boolean {
        // Only the status-bar FULLSCREEN bit counts; HIDE_NAVIGATION is not checked.
        return (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
    }
    // endregion SystemUI

    // region controller

    private fun seekByOffset(ms: Long) {
        Timber.d("[seekByOffset]")
        // The target is just current position plus offset, e.g. 50000 + 10000 = 60000. Subtitles
        // are told about the seek, and the position LiveData is refreshed at once.
        val controller = _playbackController ?: return
        controller.seekTo(controller.currentMsPosition + ms)
        subtitleController.onSeek()
        updatePlaybackInfo()
    }

    private fun speedByOffset(offset: Int) {
        Timber.d("[speedByOffset]")
        val binding = _binding ?: return
        val controller = _playbackController ?: return
        // Steps through PlaybackSpeed.LIST. An index outside it, e.g. 0 - 1 = -1, leaves rate,
        // label and stored index unchanged.
        val index = viewModel.playbackSpeedIndex + offset
        if (index in PlaybackSpeed.LIST.indices) {
            controller.setRate(PlaybackSpeed.LIST[index].value)
            binding.speedText.setText(PlaybackSpeed.LIST[index].text)
            viewModel.playbackSpeedIndex = index
        }

        // 監視しているFlag流す
        viewModel.userOperationEvent()
    }

    /**
     * 再生位置関連の情報を更新
     */
    private fun updatePlaybackInfo() {
        Timber.d("[updatePlaybackInfo]")

        // Reached from playbackInfoUpdateEvent as well as from seeks, so it can run when no view
        // or controller exists.
        if (_binding == null) {
            // Fragmentがdestroyした後などに呼び出している場合も考えられる
            Timber.w("updatePlaybackInfo: binding null")
            return
        }

        val controller = _playbackController
        if (controller == null) {
            Timber.w("updatePlaybackInfo: controller null")
            return
        }

        val position = controller.currentMsPosition

        // 現在の再生位置を更新
        if (viewModel.adExec.value != true) {
            // During an ad, the content position and subtitle progress are not updated, so the
            // seek bar and subtitles keep content time.
            Timber.d("Player: position: $position")
            viewModel.playbackPosition.value = position
            subtitleController.onProgress(position)
        }
    }
    // endregion

    // region thumbnail

    private fun updateThumbnailPositionOnSeekBar(ratio: Float) {
        Timber.d("[updateThumbnailPositionOnSeekBar]")

        // Centres the thumbnail above the seek bar's thumb position and clamps it inside the video
        // frame. Example: seekBar.x 100, width 1000, ratio 0.5 give x 600; a 200 px thumbnail then
        // starts at 500 if that fits between videoBegin and videoEnd.
        val binding = _binding ?: return
        val windowWidth = _windowWidth
        val thumbnailWidth = binding.thumbnailFrame.width

        val seekBarBegin = binding.seekBar.x
        // seekBarBegin+ratio*seekBarWidth
        val x = seekBarBegin + ratio * binding.seekBar.width.toFloat()
        val videoBegin: Float = binding.videoFrame.x + thumbnailStartMargin
        // The right edge is capped at the window width, so a video frame wider than the screen
        // still yields an on-screen limit.
        val videoEnd: Float =
            (binding.videoFrame.x + binding.videoFrame.width).coerceAtMost(windowWidth) - thumbnailEndMargin

        // 映像の領域に収まるような補正
        val corrected =
            if (x - thumbnailWidth / 2f < videoBegin) {
                // 左にはみ出ていたら、videoの開始地点
                videoBegin
            } else if (x + thumbnailWidth / 2f > videoEnd) {
                // 右にはみ出ていまいたら Videの終了 - widthだけすらす
                videoEnd - thumbnailWidth
            } else {
                // 補正なし (x - thumbnailWidth / 2 から表示すれば真ん中揃えになる)
                x - thumbnailWidth / 2f
            }

        // At ratio 0 in that example, 100 - 100 = 0 lies left of videoBegin (say 120), so the
        // frame is placed at 120.
        binding.thumbnailFrame.x = corrected
    }

    /**
     * Positions the thumbnail by ratio rather than centring it: 0 puts its left edge at
     * videoBegin, and 1 puts its right edge at videoEnd.
     */
    private fun updateThumbnailPositionByProportion(ratio: Float) {
        Timber.d("[updateThumbnailPositionByProportion]")

        val binding = _binding ?: return
        val windowWidth = _windowWidth

        // Videoの幅
        val videoBegin: Float = binding.videoFrame.x + thumbnailStartMargin

        val videoEnd: Float =
            (binding.videoFrame.x + binding.videoFrame.width).coerceAtMost(windowWidth) - thumbnailEndMargin

        // Example: videoBegin 40 and videoEnd 1880 give width 1840; a 240 px thumbnail at ratio
        // 0.25 lands at 40 + 1600 × 0.25 = 440.
        val width = videoEnd - videoBegin
        val x = videoBegin + (width - binding.thumbnailFrame.width) * ratio

        binding.thumbnailFrame.x = x
    }

    /**
     * サムネイルの現在位置を更新
     */
    private fun updateThumbnailPosition(ratio: Float) {
        // All current callers get the proportional placement, not the seek-bar-centred one.
        Timber.d("[updateThumbnailPosition]")
        updateThumbnailPositionByProportion(ratio)
    }
    // endregion

    // region seekbar

    /**
     * SeekBarのListener
     */
    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        // Only drags by the user update seekPosition; progress set from code, such as data-bound
        // position updates, is ignored.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val controller = _playbackController
            if (controller != null && fromUser) {
                // シーク位置を更新
                viewModel.seekPosition.value = seekBar.progress.toLong()
            }
        }

        // seekExec marks an ongoing drag, and the subtitle controller is told a seek has begun.
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            val controller = _playbackController
            if (controller != null) {
                val progress = seekBar.progress.toLong()

                // シーク位置を更新
                viewModel.seekPosition.value = progress
                viewModel.seekExec.value = true

                // シーク開始を通知
                subtitleController.onSeek()
            }
        }

        // The progress value is taken directly as milliseconds. playbackPosition is set before
        // seekTo, so the UI shows the target at once instead of the old position.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            val controller = _playbackController
            if (controller != null) {
                val progress = seekBar.progress.toLong()

                viewModel.seekPosition.value = progress
                viewModel.seekExec.value = false

                // シーク完了を通知
                viewModel.playbackPosition.value = progress

                controller.seekTo(seekBar.progress.toLong()) // progress to seek
            }
        }
    }
    // endregion

    // region Subtitle

    /**
     * 字幕選択のRadioGroup更新
     */
    private fun subtitleSettings(textTracks: List<PlaybackSource.Subtitle>?) {
        // Rebuilds the radio items from the track list and passes the stored selection, so an
        // earlier choice stays checked.
        Timber.d("[subtitleSettings]")
        val binding = _binding ?: return
        val items = SubtitleItem.createList(textTracks)

        // Called again for each new Success result. The selection passed in comes from the
        // ViewModel, not from the buttons.
        subtitleRadioGroup.submitList(items, viewModel.playbackSubtitle.value)
        // 字幕設定のブロック
        binding.settingsSubtitlesBlock.visibility =
            if (textTracks.isNullOrEmpty()) {
                // 非表示ブロック
                View.GONE
            } else {
                // The whole subtitle block is shown only when at least one track exists; a null or
                // empty list hides it.
                View.VISIBLE
            }

    }
    // endregion

    // region settings
    /**
     * プレイヤーの設定ページを開く
     */
    private fun openSettings() {
        // Records whether playback was running so closeSettings can restore it. The ViewModel's
        // settingsExec flag controls the settings panel.
        Timber.d("[openSettings]")

        if (_binding == null) {
            return
        }
        val controller = _playbackController ?: return
        viewModel.settingsExec.value = true

        isPlayingOnSettings = controller.isPlaying
        if (isPlayingOnSettings) {
            controller.pause()
        }
    }

    /**
     * プレイヤーの設定ページを閉じる
     */
    private fun closeSettings() {
        Timber.d("[closeSettings]")

        // openSettings時に再生中の場合に再生復帰する
        if (isPlayingOnSettings) {
            // Resumes only if playback was running when the settings opened, so a video paused by
            // the user stays paused.
            _playbackController?.play()
        }

        // Cleared after any resume, which hides the settings panel through the ViewModel.
        viewModel.settingsExec.value = false
    }

    /**
     * 設定を開いた際に、再生中だったかのフラグ
     */
    private var isPlayingOnSettings: Boolean = false
    // endregion
}
