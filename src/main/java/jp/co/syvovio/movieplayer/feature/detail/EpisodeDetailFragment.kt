/*
 * Shows one episode's details in a list and hosts a child player fragment above it. The screen
 * switches between detail-only, detail-with-player and fixed-fullscreen layouts, and each layout
 * sets the requested screen orientation. Detail data arrives through EpisodeDetailViewModel.data;
 * onSuccessDetailData takes the top episode, builds a ContentPlayback request and starts playback
 * when autoPlay is set or a player already exists. EpisodeDetailSharedViewModel carries seek bar,
 * fullscreen, playback-finished and settings events between the player controls and this screen.
 * Adding or removing the player is deferred to onResume while fragment state is saved, and the
 * pending flags and layout mode are kept in the instance state.
 */
package jp.co.syvovio.movieplayer.feature.detail

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable

import javax.inject.Inject

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.databinding.FragmentEpisodeDetailBinding
import jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ThumbnailBinder
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.common.EventScreenType
import jp.co.syvovio.movieplayer.feature.detail.adapter.EpisodeDetailListAdapter
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerFragment
import jp.co.syvovio.movieplayer.feature.parts.fragment.AbsSensorRotateFragment
import jp.co.syvovio.movieplayer.feature.parts.procedure.ReloadableErrorProcedure
import jp.co.syvovio.movieplayer.feature.parts.view.BottomSheetBlock
import jp.co.syvovio.movieplayer.feature.settings.playback.PlaybackSettingsBlock
import jp.co.syvovio.movieplayer.feature.settings.playback.PlaybackSettingsViewModel
import jp.co.syvovio.movieplayer.feature.videoplayer.ContinuousPlaybackDialogFragment
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.model.ContentPlayback
import jp.co.syvovio.movieplayer.model.DetailEpisode
import jp.co.syvovio.movieplayer.model.RefererData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.fa.FaEvent
import jp.co.syvovio.movieplayer.model.fa.FaScreen
import jp.co.syvovio.movieplayer.util.MyScreen

import timber.log.Timber

/**
 * Implements both list callbacks itself, so taps on detail, program and favorite rows in the
 * adapter come back to this fragment for navigation and analytics.
 */
class EpisodeDetailFragment : AbsSensorRotateFragment(), CatalogCallback, FavoriteCallback {

    companion object {
        /**
         * Bundle keys written in onSaveInstanceState and read back in onCreate.
         */
        private const val KEY_START_PLAYER_ON_RESUME = "_start_player_on_resume"
        private const val KEY_REMOVE_PLAYER_ON_RESUME = "_remove_player_on_resume"
        private const val KEY_LAYOUT_MODE = "_layout_mode"
        /**
         * Names the child back-stack entry that holds the player, so _removePlayer can pop exactly
         * that transaction inclusively; PLAYER_TAG is how the player fragment is looked up.
         */
        private const val PLAYER_TRANSACTION = "player_transaction"
        private const val PLAYER_TAG = "player_fragment"
    }

    /**
     * Set when a player start is requested while child fragment state is saved; onResume runs the
     * start and clears it.
     */
    private var startPlayerOnResume = false

    /**
     * Counterpart of startPlayerOnResume for removal; onResume handles it after any pending start,
     * so if both are pending the player ends up removed.
     */
    private var removePlayerOnResume = false

    /**
     * Each mode maps to an orientation request in moveLayoutMode: portrait for the first two,
     * landscape for fixed fullscreen.
     */
    private enum class LayoutMode {
        DETAIL_ONLY,
        DETAIL_AND_PLAYER,
        PLAYER_FIXED_FULLSCREEN,
    }

    /**
     * Null until the first moveLayoutMode call; a value restored in onCreate is replaced by
     * DETAIL_ONLY as soon as onCreateView runs.
     */
    private var layoutMode: LayoutMode? = null

    /** データソース */
    private var content: EpisodeData? = null
    /** 再生リクエスト */
    private var contentPlayback: ContentPlayback? = null
    /** 再生終了後のダイアログで利用 */
    private var nextEpisode: EpisodeData? = null
        get() {
            // Resolved from the adapter on first read and cached; onSuccessDetailData sets it back
            // to null so new content recomputes it. If the adapter is null or has no next episode,
            // it stays null and is looked up again on the next read.
            if (field == null) {
                field = _adapter?.getNextEpisode(content)
            }
            return field
        }

    private var playOnReturn = false
    private var _binding: FragmentEpisodeDetailBinding? = null

    private var playerExec = false

    private lateinit var preferences: PreferencesHelper

    private var _adapter: EpisodeDetailListAdapter? = null

    /**
     * faRepo supplies the gaid used as terminal_name, and faRepository supplies the fa instance
     * that events are logged to.
     */
    @Inject
    lateinit var faRepo: FaRepository

    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository

    /**
     * One factory builds all three view models below.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** 再生画面＆詳細情報必須のパラメータ */
    private val args: EpisodeDetailFragmentArgs by navArgs()

    val viewModel: EpisodeDetailViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to this fragment through viewModels() and bound into the layout next to viewModel;
     * every player-related event observed in onActivityCreated comes through it.
     */
    internal val sharedViewModel: EpisodeDetailSharedViewModel by viewModels { viewModelFactory }

    private val playbackSettingsViewModel: PlaybackSettingsViewModel by viewModels { viewModelFactory }

    /**
     * Passed to the adapter so list rows call back into this fragment.
     */
    private val catalogCallback: CatalogCallback = this

    private val favoriteCallback: FavoriteCallback = this

    /**
     * Attached to the settings layout in onActivityCreated; its subtitle and speed state is pushed
     * from shared view model events.
     */
    private val playbackSettingsBlock = PlaybackSettingsBlock()

    /**
     * Forwards sheet state changes to private methods that update the shared view model and the
     * back-press callback.
     */
    private val bottomSheetBlock = object : BottomSheetBlock() {

        override fun onCollapsed() {
            onBottomSheetCollapsed()
        }
        override fun onExpanding() {
            onBottomSheetExpanding()
        }
        override fun getLandscapeWidth(context: Context): Int {
            return getBottomSheetLandscapeWidth(context)
        }
    }

    private var scrollingForTabClick = false

    private val tabRecyclerViews: MutableList<RecyclerView> = mutableListOf()

    private var currentTabFocusPos: Int = -1

    /**
     * Recreated on each configuration change; the old instance is removed first so only one is
     * ever registered.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Forwards the outer seek bar's touch gestures to the shared view model, where the player can
     * react to them.
     */
    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // プログレスは元々のSeekBarから更新されるのでfromUserを参照する
            if (fromUser) {
                sharedViewModel.progressChanged(seekBar.progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            sharedViewModel.startTrackingTouch(seekBar.progress)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            sharedViewModel.stopTrackingTouch(seekBar.progress)
        }
    }

    /**
     * Shows the reload layout for errors posted to viewModel.error and reloads through the view
     * model on request.
     */
    private val errorProcedure = object : ReloadableErrorProcedure<EpisodeDetailFragment, EpisodeDetailViewModel>() {

        override fun getLiveData(model: EpisodeDetailViewModel): MutableLiveData<TFError> = model.error

        override fun getReloadLayout(fragment: EpisodeDetailFragment): LayoutReloadBinding? = _binding?.layoutReload

        override fun shouldReload(fragment: Fragment, model: EpisodeDetailViewModel, error: TFError): Boolean {
            // Returns true only while no detail data has been delivered yet.
            return model.data.value == null
        }

        override fun onReload(forced: Boolean) {
            viewModel.reload(forced)
        }
    }

    /**
     * OK on the live-start notice retries playback with showDialog false, so a live that still has
     * not started only shows the thumbnail instead of opening the dialog again.
     */
    private val liveMessageDialog = object : ContentLiveMessageDialog() {

        override fun onOK(self: Fragment, data: Serializable?) {
            startPlaybackIf(showDialog = false)
        }
    }

    /**
     * Persists the layout mode and both pending flags so a deferred player start or removal
     * survives recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_LAYOUT_MODE, layoutMode)
        outState.putBoolean(KEY_START_PLAYER_ON_RESUME, startPlayerOnResume)
        outState.putBoolean(KEY_REMOVE_PLAYER_ON_RESUME, removePlayerOnResume)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // The safe cast yields null when the key is absent.
            layoutMode = it.getSerializable(KEY_LAYOUT_MODE) as? LayoutMode
            startPlayerOnResume = it.getBoolean(KEY_START_PLAYER_ON_RESUME, startPlayerOnResume)
            removePlayerOnResume = it.getBoolean(KEY_REMOVE_PLAYER_ON_RESUME, removePlayerOnResume)
        }
        // Reading a property makes the lazy navArgs build the arguments object here in onCreate;
        // the value itself is discarded.
        args.recommendingId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = requireActivity()
        // Starts in DETAIL_ONLY, which fixes the orientation to portrait until a player is added.
        moveLayoutMode(LayoutMode.DETAIL_ONLY)
        preferences = PreferencesHelper(requireContext())

        val binding = FragmentEpisodeDetailBinding.inflate(inflater, container, false).apply {
            // The view lifecycle owner lets the LiveData bindings in the layout update while the
            // view exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EpisodeDetailFragment.viewModel
            sharedViewModel = this@EpisodeDetailFragment.sharedViewModel
        }.also { _binding = it }

        binding.toolbarLayout.toolbar.let {
            it.setNavigationIcon(R.drawable.ic_back)
            it.setNavigationOnClickListener {
                // Routes through the activity's back dispatch, so the registered callback handles
                // it first when it is enabled.
                this@EpisodeDetailFragment.activity?.onBackPressed()
            }
        }

        // Attached to the detail list here and detached in onDestroyView; adapter rows report taps
        // through the two callbacks.
        _adapter = EpisodeDetailListAdapter(activity, viewLifecycleOwner, catalogCallback, favoriteCallback).apply {
            attach(binding.detailRecyclerView)
        }

        binding.outerSeekBar.setOnSeekBarChangeListener(seekBarChangeListener)
        // Player controls and the episode thumbnail stay hidden until detail data arrives.
        sharedViewModel.playerControllerVisible.value = false
        sharedViewModel.episodeThumbnailVisible.value = false

        val refData = RefererData.parseReferer(args.referer)
        sharedViewModel.refererData.value = refData

        // Starts non-fullscreen; onResume then applies the real orientation.
        updateFullscreen(false)

        addBackPressedCallback()

        adjustToolbarVisibility()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Brings the fullscreen state, system UI and frame size into line with the current
        // orientation.
        updateOrientation(requireContext().resources.configuration.orientation)
        adjustToolbarVisibility()

        // Runs player transactions that were deferred while state was saved, now that commits are
        // allowed again.
        if (startPlayerOnResume) {
            _startPlayer()
            startPlayerOnResume = false
        }
        if (removePlayerOnResume) {
            _removePlayer()
            removePlayerOnResume = false
        }
        // Registers a fresh one-shot screen event on every resume.
        sendScreenTracking()
    }

    fun sendScreenTracking() { // FaScreen
        // One-shot observer: it removes itself after the first value that has at least one content
        // item. A null value, an empty list or an empty contents list returns early and leaves it
        // waiting for a later value.
        viewModel.data.observe(viewLifecycleOwner, object : Observer<List<DetailEpisode>?> {
          override fun onChanged(value: List<DetailEpisode>?) {
            val data = value?.firstOrNull()?.contents?.firstOrNull() ?: return
            viewModel.data.removeObserver(this)
            // Missing program or episode names are logged as "(not set)"; the content id fills
            // both program_id and movie_id.
            FaScreen(
                screen_name = "\u518d\u751f\u30da\u30fc\u30b8",
                terminal_name = faRepo.gaid,
                program_id = data.contentId,
                program_name = data.programName ?: "(not set)",
                movie_name = data.episodeName ?: "(not set)",
                movie_id = data.contentId
            ).logEvent(faRepository.fa)
          }
        })
    }

    /**
     * Clearing _binding and _adapter makes later callbacks such as startPlayback, resetPlayback
     * and onSuccessDetailData return early once the view is gone.
     */
    override fun onDestroyView() {
        bottomSheetBlock.detach()
        errorProcedure.detach()

        _adapter?.detach()
        _adapter = null

        _binding = null
        // Leaves the activity in portrait for whatever screen is shown next.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDestroyView()
    }

    /**
     * recommendingId is the tapped contentId only when param is an EpisodeData with recommendedBy
     * set; otherwise it is null. The referer is the EpisodeDetail key plus "?content_id=" and the
     * current content id, or an empty id when none is loaded. Position -1 reaches _startPlayer as
     * args.pos.
     */
    override fun onDetailRequested(contentId: String, param: Any?) {
        val recommendingId = (param as? EpisodeData)?.recommendedBy?.let { contentId }

        findNavController().navigateSafe(
                EpisodeDetailFragmentDirections.actionEpisodeDetailSelf(
                        contentId, args.autoPlay, recommendingId, (param as? EpisodeData)?.recommendedBy,
                        // referer
                        EventScreenType.EpisodeDetail.key + "?content_id=" + (content?.contentId ?: ""),
                        -1L)
        )
    }

    /**
     * Same recommendation and referer logic as onDetailRequested, but it opens the program screen
     * and passes false for the flag that onDetailRequested fills with autoPlay.
     */
    override fun onProgramRequested(contentId: String, param: Any?) {

        val recommendingId = (param as? EpisodeData)?.recommendedBy?.let { contentId }

        findNavController().navigateSafe(
                EpisodeDetailFragmentDirections.actionEpisodeDetailToProgram(
                    contentId, false, recommendingId, (param as? EpisodeData)?.recommendedBy,
                    // referer
                    EventScreenType.EpisodeDetail.key + "?content_id=" + (content?.contentId ?: ""),
                    -1
                )
        )
    }

    override fun onPlaylistRequested(playlistId: String, param: Any?) {
        // dummy
    }

    /**
     * EXTRA items take the show id from custom_data and other types take it from tv_episode_info.
     * Precondition: the selected field must be non-null, because both non-null assertions below
     * throw otherwise.
     */
    override fun updateFavorite(item: EpisodeData, isFavorite: Boolean) {
        val show_content_id = if (item.contentType == EpisodeType.EXTRA) item.custom_data?.show_content_id else item.tv_episode_info?.show_content_id
        // Unlike sendScreenTracking, this observer removes itself on the first delivery whatever
        // the value, so exactly one event is logged per call once data is set.
        viewModel.data.observe(viewLifecycleOwner, object : Observer<List<DetailEpisode>?> {
          override fun onChanged(value: List<DetailEpisode>?) {
            viewModel.data.removeObserver(this)
            Timber.d("updateFavorite :: programId=$show_content_id")
            // tap_data1 is "A/3" for title A and episode 3, "A" with only a title, "3" with only a
            // number, and "" with neither. tap_data6 becomes the text "null" when the episode
            // number is missing.
            FaEvent(
                event_name = "favorite",
                terminal_name = faRepo.gaid,
                screen_name = "\u518d\u751f\u30da\u30fc\u30b8",
                program_id = show_content_id!!,
                program_name = item.programName ?: "(not set)",
                movie_id = item.contentId,
                movie_name = item.episodeName ?: "(not set)",
                tap_data1 = if (item.firstTitle != null && item.tv_episode_info?.episode_number != null) item.firstTitle + "/" + item.tv_episode_info?.episode_number else (item.firstTitle ?: "") + (item.tv_episode_info?.episode_number?.toString() ?: ""),
                event_label = if (isFavorite) { "\u518d\u751f\u3000\u304a\u6c17\u306b\u5165\u308a\u3000tap" } else { "\u518d\u751f\u3000\u304a\u6c17\u306b\u5165\u308a\u89e3\u9664\u3000tap" },
                tap_data2 = show_content_id,
                tap_data3 = item.programName ?: "(not set)",
                tap_data4 = item.contentId,
                tap_data5 = item.episodeName ?: "(not set)",
                tap_data6 = item.tv_episode_info?.episode_number.toString(),
                event_action = sharedViewModel.playbackPosition.value.toString()
            ).logEvent(faRepository.fa)
          }
        })
        // The favorite change is requested right away and does not wait for the analytics
        // observer.
        viewModel.updateFavorite(show_content_id!!, isFavorite)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches error handling once the view exists so the reload layout from _binding is
        // available.
        errorProcedure.attach(this, viewModel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view was created in onCreateView, so the binding is expected to be set here.
        val binding = requireNotNull(_binding)
        binding.apply {
            bottomSheetBlock.attach(bottomSheetLayout, bottomSheetOverlay, null)
            playbackSettingsBlock.attach(
                this@EpisodeDetailFragment,
                playbackSettingsLayout,
                playbackSettingsViewModel,
                false
            )
        }

        // Subtitle availability updates both the list rows and the settings block.
        sharedViewModel.hasSubtitles.observe(viewLifecycleOwner) { updateSubtitles(it) }

        // After a new list is submitted, the last known subtitle flag is applied again so the new
        // rows show it.
        viewModel.data.observe(viewLifecycleOwner) {
            if (it != null) {
                onSuccessDetailData(it)
                sharedViewModel.hasSubtitles.value?.let { d -> updateSubtitles(d) }
            }
        }

        viewModel.isFavorite.observe(viewLifecycleOwner) {
            _adapter?.updateFavorite(it)
        }

        // Each Event is consumed once. True means playback finished: an end event is logged, then
        // the continuous-play dialog opens if a next episode exists and the setting is on. False
        // tears the player down and returns to the detail-only layout.
        sharedViewModel.playbackFinishedEvent.observe(viewLifecycleOwner){
            it.contentIfNotHandled?.let { isFinished ->
                if (isFinished) {
            this.content?.let { content ->
                FaEvent(
                    event_name = "play",
                    terminal_name = faRepo.gaid,
                    screen_name = "\u518d\u751f\u30da\u30fc\u30b8",
                    program_id = content.tv_episode_info?.show_content_id ?: "(not set)",
                    program_name = content.programName ?: "(not set)",
                    movie_id = content.contentId,
                    movie_name = content.firstTitle ?: "(not set)",
                    tap_data1 = if (content.firstTitle != null && content.tv_episode_info?.episode_number != null)  content.firstTitle + "/" + content.tv_episode_info?.episode_number else (content.firstTitle ?: "") + (content.tv_episode_info?.episode_number?.toString() ?: ""),
                    event_label = "\u518d\u751f\u3000end",
                    tap_data2 = content.tv_episode_info?.show_content_id ?: "(not set)",
                    tap_data3 = content.programName ?: "(not set)",
                    tap_data4 = content.contentId,
                    tap_data5 = content.firstTitle ?: "(not set)",
                    tap_data6 = content.tv_episode_info?.episode_number.toString(),
                    event_action = content.duration.toString(),
                ).logEvent(faRepository.fa)
            }
                    // hasNextEpisode reads the cached getter first, so nextEpisode is already
                    // resolved and non-null before the assertion.
                    if (hasNextEpisode() && isContinuousOn()) {
                        showContinuousPlaybackDialog(nextEpisode!!)
                    }
                } else {
                    // Hides controls and zeroes the shared position before the player goes away,
                    // so a later player does not pick up stale values.
                    sharedViewModel.playerControllerVisible.value = false
                    sharedViewModel.playbackPosition.value = 0L
                    removePlayer()
                    moveLayoutMode(LayoutMode.DETAIL_ONLY)
                }
            }
        }

        // Entering fullscreen clears ignored rotations and fixes landscape. Leaving it ignores the
        // 90 and 270 rotations and returns to DETAIL_AND_PLAYER, which is the same path the back
        // handler takes.
        sharedViewModel.fullscreenEvent.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                if (it) {
                    setIgnoreRotations(null)
                    moveLayoutMode(LayoutMode.PLAYER_FIXED_FULLSCREEN)
                } else {
                    setIgnoreRotations(intArrayOf(Surface.ROTATION_90, Surface.ROTATION_270))
                    moveLayoutMode(LayoutMode.DETAIL_AND_PLAYER)
                }
            }
        }

        sharedViewModel.playbackSettingsRequestEvent.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                // Opening the sheet must also enable the back callback so the next back press
                // collapses it.
                bottomSheetBlock.expand(true)
                updateBackPressedCallback()
            }
        }

        sharedViewModel.playbackSpeedRequestEvent.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                Timber.d("[onActivityCreated]playbackSpeedRequestEvent run: $it")
                playbackSettingsBlock.setSpeed(it)
            }
        }

        // The toolbar is hidden only when a player exists and the screen is fullscreen.
        sharedViewModel.isFullscreen.observe(viewLifecycleOwner) {
            Timber.d("[onActivityCreated]isFullscreen run")
            adjustToolbarVisibility()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Offers the result to the error procedure first, then to the live notice dialog, and
        // passes it to the superclass only if neither handles it.
        if (!errorProcedure.onActivityResult(this, requestCode, resultCode, data)) {
            if (!liveMessageDialog.onActivityResult(this, requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun onSuccessDetailData(it: List<DetailEpisode>) {

        Timber.d("[onSuccessDetailData] size=${it.size}")

        // Data can arrive after the view is destroyed; the list is then skipped entirely.
        val b = _binding ?: return
        val adapter = _adapter ?: return

        adapter.submitList(it)

        // Only an episode at the top of the list becomes the playable content; other list types
        // are shown without setting up playback.
        if (adapter.isTopContentTypeEpisode()) {
            it.firstOrNull()?.contents?.first()?.let {data ->
                content = data

                sharedViewModel.content.value = data

                // nextEpisodeをnullリセット
                nextEpisode = null

                // A missing titleDescription becomes "", and a missing episode number becomes the
                // text "null".
                contentPlayback =
                    ContentPlayback(
                        data.contentId,
                        data.contentType,
                        data.titleDescription ?: "",
                        data.genre,
                        data.custom_data,
                        data.liveStart,
                        data.tv_episode_info?.episode_number.toString() ,
                        data.thumbnailUrl
                    )

                Timber.d("[onSuccessDetailData] ContentPlayback=$contentPlayback")

                sharedViewModel.episodeVisible.value = true

                loadEpisodeThumbnailImage(data)
                
                // A tap on the thumbnail may show the live-start notice, while automatic starts
                // below never do.
                b.viewEpisodeThumbnailCover.setOnClickListener {
                    startPlaybackIf(showDialog = true)
                }

                // An existing player makes redelivered data, such as after a reload, call
                // startPlaybackIf again. _startPlayer then adds no second fragment but reapplies
                // the player layout.
                if (args.autoPlay || hasPlayerStarted()) {
                    startPlaybackIf(showDialog = false)
                }

            }
        }
    }

    /**
     * Live content with no start time, or with a start in the future, shows the thumbnail; with
     * showDialog set, a future start also opens the notice with its start time. Live content that
     * has already started, and any non-live content, plays.
     */
    private fun startPlaybackIf(showDialog: Boolean) {
        val c = content ?: return
        if (c.isLive) {
            val start = c.liveStart
            if (start == null) {
                resetPlayback()
            } else if (start.time <= System.currentTimeMillis()) {
                startPlayback()
            } else {
                resetPlayback()
                if (showDialog)
                    liveMessageDialog.dispatch(this, start.time)
            }
        } else {
            startPlayback()
        }
    }

    private fun startPlayback() {
        if (_binding == null)
            return
        sharedViewModel.episodeThumbnailVisible.value = false
        // The player is added on a later main-thread message, 10 ms on; by then the fragment may
        // be detached, which startPlayer checks.
        Handler(Looper.getMainLooper()).postDelayed({
            startPlayer()
        }, 10)

    }
    private fun resetPlayback() {
        if (_binding == null)
            return
        if (content != null)
            // The thumbnail is shown only when content has been loaded.
            sharedViewModel.episodeThumbnailVisible.value = true
    }

    private fun hasPlayerStarted() = childFragmentManager.findFragmentByTag(PLAYER_TAG) != null

    private fun startPlayer() {

        if(!isAdded)
            return

        // Fragment transactions cannot be committed after state is saved, so the start is recorded
        // and replayed in onResume.
        if (childFragmentManager.isStateSaved) {
            startPlayerOnResume = true
        } else {
            startPlayerOnResume = false
            _startPlayer()
        }
    }

    private fun _startPlayer() {

        // Nothing starts before onSuccessDetailData has built a playback request.
        val p = contentPlayback ?: return

        childFragmentManager.let { fm ->
            if (fm.findFragmentByTag(PLAYER_TAG) == null) {
                val duration = content?.duration
                val pos = args.pos

                // The start position is reset when it is at or past the end: with duration 600 and
                // pos 700 it becomes 0, with pos 120 it stays 120, and with no duration pos is
                // used as given.
                val appLinkPos = if (duration != null && duration <= pos) {
                    0L
                } else {
                    pos
                }
                Timber.d("[_startPlayer] duration: $duration pos:$pos appLinkPos:$appLinkPos")
                val fragment = ContentPlayerFragment.newInstance(p, playOnReturn,appLinkPos,content)
                // The player replaces the container content with fades and is added to the back
                // stack under PLAYER_TRANSACTION so _removePlayer can pop it.
                fm.beginTransaction()
                        .setCustomAnimations(
                                R.anim.fade_in,R.anim.fade_out,R.anim.fade_in,R.anim.fade_out
                        )
                        .replace(R.id.video_player_fragment_container, fragment, PLAYER_TAG)
                        .addToBackStack(PLAYER_TRANSACTION)
                        .commit()
                // Share actions read the position from this player instance, or -1 once it has
                // ended.
                _adapter?.setShareSnsCallback(
                        playbackPosCallback = { if (fragment.isEnded) -1L else fragment.sharedViewModel.playbackPosition.value },
                        dialogVisibleCallback = { fragment.shareDialogVisible(it) }
                )
            }
        }

        // Runs even when a player already existed, so redelivered data keeps the player layout and
        // a hidden thumbnail.
        moveLayoutMode(LayoutMode.DETAIL_AND_PLAYER)
        sharedViewModel.episodeThumbnailVisible.value = false
    }

    private fun removePlayer() {

        // Same deferral as startPlayer, replayed in onResume.
        if (childFragmentManager.isStateSaved) {
            removePlayerOnResume = true
        } else {
            removePlayerOnResume = false
            _removePlayer()
        }
    }

    private fun _removePlayer() {

        childFragmentManager.let { fm ->
            fm.findFragmentByTag(PLAYER_TAG)?.let {
                // Pops the player's transaction and everything above it; when no player is tagged,
                // the back stack is left untouched.
                fm.popBackStack(PLAYER_TRANSACTION, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        // Shows the thumbnail again in place of the removed player.
        resetPlayback()
    }

    private fun loadEpisodeThumbnailImage(item: EpisodeData?) {
        val url = item?.thumbnailUrl
        // A null or blank URL leaves the thumbnail visibility unchanged.
        if (!url.isNullOrBlank()) {
            _binding?.let {
                sharedViewModel.episodeThumbnailVisible.value = true
                ThumbnailBinder.bind(it.imageEpisodeThumbnail, url, ThumbnailBinder.Size.MASTHEAD)
            }
        }
    }

    private fun updateSubtitles(hasSubtitles: Boolean) {
        _adapter?.updateSubtitles(hasSubtitles)
        playbackSettingsBlock.setSubtitlesEnabled(hasSubtitles)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        Timber.d("[onConfigurationChanged]")

        // Re-registers the back callback, removing the previous one, on each configuration change.
        addBackPressedCallback()

        playbackSettingsBlock.onConfigurationChanged(newConfig)
        updateOrientation(newConfig.orientation)

        bottomSheetBlock.onConfigurationChanged(requireContext(), newConfig)
        _adapter?.onConfigurationChanged(newConfig)
    }

    private fun updateOrientation(orientation: Int) {
        // Landscape always means fullscreen here, and any other orientation means non-fullscreen.
        val isFullscreen = orientation == Configuration.ORIENTATION_LANDSCAPE
        updateFullscreen(isFullscreen)
    }

    private fun updateFullscreen(isFullscreen: Boolean) {
        val act = activity ?: return
        Timber.d( "[updateFullscreen] isFullscreen=$isFullscreen")
        if (isFullscreen) {
            MyScreen.hideSystemUI(act)
        } else {
            MyScreen.showSystemUI(act)
        }
        sharedViewModel.isFullscreen.value = isFullscreen
        // Fullscreen enables the back callback, so back leaves fullscreen before leaving the
        // screen.
        updateBackPressedCallback()

        _binding?.frameEpisode?.let {

            // In fullscreen the frame gets aspect ratio 0 and fills its parent's height; otherwise
            // it is 16:9 with wrapped height.
            if (isFullscreen) {
                it.setAspectRatio(0f)
            } else {
                it.setAspectRatio(16f / 9f)
            }

            it.layoutParams = it.layoutParams.apply {
                height = if(isFullscreen) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * DETAIL_AND_PLAYER is the only mode that clears fixed orientation mode, so rotation reports
     * are acted on only there.
     */
    private fun moveLayoutMode(mode: LayoutMode) {

        layoutMode = mode
        when (mode) {
            LayoutMode.DETAIL_ONLY -> {
                setFixedOrientationMode(true)
                requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
            LayoutMode.DETAIL_AND_PLAYER -> {
                setFixedOrientationMode(false)
                requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
            LayoutMode.PLAYER_FIXED_FULLSCREEN -> {
                setFixedOrientationMode(true)
                requestOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            }
        }
    }

    /**
     * A rotation reported during DETAIL_AND_PLAYER hands orientation to the sensor and clears
     * ignored rotations, so turning the phone can enter landscape fullscreen.
     */
    override fun onRotationChanged(rotation: Int, lastRotation: Int) {
        Timber.d( "[Orientation] onRotationChanged: $rotation $layoutMode")

        if (layoutMode == LayoutMode.DETAIL_AND_PLAYER) {
            setFixedOrientationMode(true)
            setIgnoreRotations(null)
            requestOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
        }
    }

    override fun onRotationSettingChanged(autoRotation: Boolean) {
        // With auto-rotate on, the sensor is used only in DETAIL_AND_PLAYER; with it off, portrait
        // is forced in every mode, fixed fullscreen included.
        if (autoRotation) {
            if (layoutMode == LayoutMode.DETAIL_AND_PLAYER) {
                requestOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            }
        } else {
            requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    private fun onBottomSheetCollapsed() {
        // The shared view model learns the sheet is closed, and dragging is disabled until it is
        // opened again through the settings request.
        sharedViewModel.playbackSettingsStatus(true)
        bottomSheetBlock.setDraggable(false)

        updateBackPressedCallback()
    }

    private fun onBottomSheetExpanding() {
        sharedViewModel.playbackSettingsStatus(false)

        updateBackPressedCallback()
    }

    /**
     * Caps the sheet width in landscape. For example, a 600 px maximum gives MATCH_PARENT on a 540
     * px wide screen and 600 on a 1080 px one.
     */
    private fun getBottomSheetLandscapeWidth(context: Context): Int {
        val w = context.resources.getDimensionPixelSize(R.dimen.content_player_settings_dialog_max_width)
        return if (w >= context.resources.displayMetrics.widthPixels) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            w
        }
    }

    private fun setBottomSheetSpaceVisibility(visible: Boolean) {
        _binding?.let{
            it.bottomSheetSpace.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun addBackPressedCallback() {
        backPressedCallback?.remove()
        // Bound to this fragment's lifecycle and created disabled; updateBackPressedCallback
        // decides whether it is active.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            // An open sheet is closed first. Only a second back press leaves fullscreen, ignoring the
            // 90 and 270 rotations as leaving it by its button does, so a phone still held sideways
            // stays in portrait.
            if (!bottomSheetBlock.isCollapsed) {
                bottomSheetBlock.collapse()
            } else {
                setIgnoreRotations(intArrayOf(Surface.ROTATION_90, Surface.ROTATION_270))
                moveLayoutMode(LayoutMode.DETAIL_AND_PLAYER)
            }
        }
        updateBackPressedCallback()
    }

    private fun updateBackPressedCallback() {
        // Enabled while the sheet is open or the screen is fullscreen; otherwise back presses go
        // to the dispatcher's other handlers.
        backPressedCallback?.isEnabled = !bottomSheetBlock.isCollapsed || sharedViewModel.isFullscreen.value == true
    }

    private fun setToolbarVisibility(visible: Boolean) {
        _binding?.let {
            it.toolbarLayout.toolbar.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun adjustToolbarVisibility() {
        val hasPlayer = childFragmentManager.findFragmentByTag(PLAYER_TAG) != null
        val isFullscreen = sharedViewModel.isFullscreen.value == true
        // Shows the toolbar unless a player is present and the screen is fullscreen.
        setToolbarVisibility(!(hasPlayer && isFullscreen))
    }

    private fun hasNextEpisode(): Boolean = nextEpisode != null

    private fun isContinuousOn(): Boolean {
        // Read when playback finishes to decide whether the continuous-play dialog is offered.
        return playbackSettingsViewModel.continuousPlaybackON
    }

    /**
     * 再生終了後に次のエピソードの連続再生ダイアログを表示する
     */
    private fun showContinuousPlaybackDialog(contentData: EpisodeData) {

        // Does nothing once the fragment is detached from its activity.
        val act = activity ?: return

        // Choosing the next episode clears the finished flag, then navigates through
        // onDetailRequested with the EpisodeData as param, so its recommendedBy value is carried
        // forward.
        val df = ContinuousPlaybackDialogFragment.newInstance(contentData).apply {
            onPlayNextRequested = {
                this@EpisodeDetailFragment.sharedViewModel.setPlaybackFinished(false)
                this@EpisodeDetailFragment.onDetailRequested(it.contentId, it)
            }
        }

        df.show(act)
    }

}
