/*
 * Shows a program's detail list and sends analytics for what the user does on it. Views are built
 * in onCreateView; onActivityCreated then observes ProgramViewModel.data, passes each list to
 * ProgramListAdapter and puts the leading content into the shared view model. Screen, tap and
 * favorite events are logged by extra observers on that same LiveData, and most of them remove
 * themselves after the first delivery. Taps reach this fragment through CatalogCallback and
 * FavoriteCallback and lead to navigateSafe calls. A back-press callback that does nothing is
 * enabled only while the shared view model reports fullscreen, and layoutMode is kept across saved
 * instance state.
 */
package jp.co.syvovio.movieplayer.feature.program

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.DayOfWeek
import jp.co.syvovio.movieplayer.databinding.FragmentProgramBinding
import jp.co.syvovio.movieplayer.databinding.ItemCatalogCalenderPagerTabTitleOffBinding
import jp.co.syvovio.movieplayer.databinding.ItemCatalogCalenderPagerTabTitleOnBinding
import jp.co.syvovio.movieplayer.databinding.TabCatalogPagerBinding
import jp.co.syvovio.movieplayer.feature.catalog.calendar.CatalogCalenderPage
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPage
import jp.co.syvovio.movieplayer.feature.common.EventScreenType
import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailSharedViewModel
import jp.co.syvovio.movieplayer.feature.detail.FavoriteCallback
import jp.co.syvovio.movieplayer.feature.parts.fragment.AbsSensorRotateFragment
import jp.co.syvovio.movieplayer.feature.parts.view.BottomSheetBlock
import jp.co.syvovio.movieplayer.feature.program.adapter.ProgramListAdapter
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.model.DetailEpisode
import jp.co.syvovio.movieplayer.model.RefererData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.fa.FaEvent
import jp.co.syvovio.movieplayer.model.fa.FaScreen
import jp.co.syvovio.movieplayer.widgets.extloop.ExtLoopCtrl
import jp.co.syvovio.movieplayer.widgets.extloop.ExtLoopListAdapter
import javax.inject.Inject
import timber.log.Timber

/**
 * 番組詳細
 */
class ProgramFragment : AbsSensorRotateFragment(),
    CatalogCallback,
    FavoriteCallback {

    /**
     * Navigation arguments; referer is parsed into the shared view model, and autoPlay is passed
     * on to every outgoing navigation.
     */
    val args: ProgramFragmentArgs by navArgs()

    // IoC
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var faRepo: FaRepository
    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository

    /**
     * Both view models come from the injected factory and are scoped to this fragment by
     * viewModels, so sharedViewModel lives only as long as this fragment does.
     */
    val _viewModel: ProgramViewModel by viewModels { viewModelFactory }
    private val sharedViewModel: EpisodeDetailSharedViewModel by viewModels { viewModelFactory }

    /**
     * Non-null only between onCreateView and onDestroyView; onSuccessDetailData checks it before
     * touching views.
     */
    private var _binding: FragmentProgramBinding? = null
    private var _adapter: ProgramListAdapter? = null
    /**
     * Restored in onCreate from the saved bundle and written in onSaveInstanceState; it stays null
     * when nothing was saved.
     */
    private var layoutMode: LayoutMode? = null
    /**
     * Leading content of the current list, set in onSuccessDetailData only when the adapter's top
     * item is a program; navigation reads it to build referer and return-path values.
     */
    private var content: EpisodeData? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Kept so that each sendScreenTracking call can remove the previous observer; otherwise every
     * onResume would add one more logger.
     */
    private var screenTrackingObserver: Observer<List<DetailEpisode>>? = null

    /**
     * Lazily cached: the getter returns the stored value, or asks the adapter for the episode
     * after content and stores the answer. Setting it to null forces a new lookup, and a null
     * answer is not cached, so the next read asks again.
     */
    private var nextEpisode: EpisodeData? = null
        get() {
            return field ?: _adapter?.getNextEpisode(content).also {
                field = it
            }
        }

    private val catalogCallback: CatalogCallback = this
    private val favoriteCallback: FavoriteCallback = this

    private enum class LayoutMode {
        DETAIL_ONLY,
        DETAIL_AND_PLAYER,
        PLAYER_FIXED_FULLSCREEN,
    }

    /**
     * Routes bottom-sheet events to the private handlers below; it is detached in onDestroyView.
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // LayoutMode is a Kotlin enum, so it is Serializable and can be stored directly.
        outState.putSerializable(KEY_LAYOUT_MODE, layoutMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate")
        // The safe cast yields null when the key is missing or holds another type.
        layoutMode = savedInstanceState?.getSerializable(KEY_LAYOUT_MODE) as? LayoutMode
        args.recommendingId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView")
        val context = requireActivity()

        // Using viewLifecycleOwner makes binding expressions stop observing when the view is
        // destroyed, even if the fragment itself survives.
        val binding = FragmentProgramBinding.inflate(inflater, container, false)
            .also {
                it.lifecycleOwner = viewLifecycleOwner
                it.viewModel = _viewModel
            }
            .also {
                _binding = it
            }

        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon(R.drawable.ic_back)
            // Goes through the activity's back handling, so the fullscreen back callback applies
            // here too.
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        // 詳細リスト
        _adapter = ProgramListAdapter(
            context,
            viewLifecycleOwner,
            catalogCallback,
            favoriteCallback
        ).also {
            it.attach(binding.detailRecyclerView)
        }

        // Reset on every view creation so that player UI from an earlier state does not show on
        // the program page.
        sharedViewModel.playerControllerVisible.value = false
        sharedViewModel.episodeThumbnailVisible.value = false
        sharedViewModel.refererData.value = RefererData.parseReferer(args.referer)

        addBackPressedCallback()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
        sendScreenTracking()
    }

    /**
     * Registers an observer that logs a screen view for the first content of the first
     * DetailEpisode. A log happens only when that content has a programName, and a missing
     * contentId is sent as "(not set)". LiveData delivers the current value, if there is one, once
     * the view is active, and again on every later change.
     */
    fun sendScreenTracking() {
        var content: EpisodeData? = null

        screenTrackingObserver?.let { _viewModel.data.removeObserver(it) }
        val observer = Observer<List<DetailEpisode>> { list ->
            content = list.firstOrNull()?.contents?.firstOrNull()
            content?.programName?.let { programName ->
                FaScreen(
                    terminal_name = faRepo.gaid,
                    screen_name = "プログラムページ(番組ページ)",
                    program_name = programName,
                    program_id = content?.contentId ?: "(not set)",
                ).logEvent(faRepository.fa)
            }
        }
        screenTrackingObserver = observer
        _viewModel.data.observe(viewLifecycleOwner, observer)
    }

    /**
     * The bottom sheet and adapter are detached while the binding still exists; the binding is
     * cleared last.
     */
    override fun onDestroyView() {
        bottomSheetBlock.detach()

        _adapter?.detach()
        _adapter = null

        _binding = null
        super.onDestroyView()
    }

    /**
     * Logs the tap through a one-shot observer that removes itself on its first delivery. If the
     * view is active and data already has a value, observe dispatches at once, so the event is
     * logged before navigation runs. param must be an EpisodeData, because the unchecked cast
     * throws otherwise.
     */
    override fun onDetailRequested(contentId: String, param: Any?) {
        lateinit var tapObserver: Observer<List<DetailEpisode>>
        tapObserver = Observer {
            _viewModel.data.removeObserver(tapObserver)
            val content = it.firstOrNull()?.contents?.firstOrNull()

            val contentData = param as EpisodeData

            //item設定
            val episodeNumber = contentData.tv_episode_info?.episode_number
            // Example: firstTitle "Abc" with episode 3 gives "Abc/3"; with no title and episode 3
            // it gives "3"; with neither it gives "".
            var item: String
            if (contentData.firstTitle != null && episodeNumber != null) {
                item = contentData.firstTitle + "/" + contentData.tv_episode_info?.episode_number
            } else {
                item = (contentData.firstTitle ?: "") + (episodeNumber?.toString() ?: "")
            }

            // tap_data5 uses toString on a nullable value, so a missing episode number is sent as
            // the text "null".
            FaEvent(
                event_name = "movie",
                terminal_name = faRepo.gaid,
                screen_name = "プログラムページ",
                program_name =  contentData.programName ?: "(not set)",
                program_id = content?.contentId ?: "(not set)",
                movie_name = contentData.firstTitle ?: "(not set)",
                movie_id = contentId,
                tap_data1 = item,
                event_label = "プログラム 作品 tap",
                event_action = content?.contentId ?: "(not set)",
                tap_data2 = contentData.programName ?: "(not set)",
                tap_data3 = contentId,
                tap_data4 = contentData.firstTitle ?: "(not set)",
                tap_data5 = contentData.tv_episode_info?.episode_number.toString(),
            ).logEvent(faRepository.fa)
            }
        _viewModel.data.observe(viewLifecycleOwner, tapObserver)


        // The referer is the tapped contentId only when the leading program content has
        // recommendedBy, otherwise null. The return path is the EpisodeDetail key plus the leading
        // content's id, or an empty id when there is none.
        val referer = content?.recommendedBy?.let { contentId }

        findNavController().navigateSafe(
            ProgramFragmentDirections.actionProgramToDetail(
                contentId,
                args.autoPlay,
                referer,
                content?.recommendedBy,
                EventScreenType.EpisodeDetail.key + "?content_id=" + (content?.contentId ?: ""),
                -1L,
            )
        )
    }

    override fun onPlaylistRequested(playlistId: String, param: Any?) {
    }

    /**
     * Opens another program in this same destination. Referer and recommendedBy are read from
     * param when it is an EpisodeData, while the return path uses the current program's id.
     */
    override fun onProgramRequested(contentId: String, param: Any?) {

        val referer = (param as? EpisodeData)?.recommendedBy?.let { contentId }

        findNavController().navigateSafe(
            ProgramFragmentDirections.actionProgramSelf(
                contentId,
                args.autoPlay,
                referer,
                (param as? EpisodeData)?.recommendedBy,
                EventScreenType.Program.key + "?content_id=" + (content?.contentId ?: ""),
                -1L,
            )
        )
    }

    /**
     * The observer is added before the view model update is asked for. If data already holds a
     * value, it fires during observe, so the event records the tap and not the result of the
     * update. An item with no programName is logged with "".
     */
    override fun updateFavorite(item: EpisodeData, isFavorite: Boolean) {
        val id: String = item.contentId
        val programName: String = item.programName ?: ""

        lateinit var favoriteObserver: Observer<List<DetailEpisode>>
        favoriteObserver = Observer {
            _viewModel.data.removeObserver(favoriteObserver)
            val label = if (isFavorite) "番組　お気に入り　tap" else "番組　お気に入り解除　tap"
            Timber.d("updateFavorite :: programId=" + id + ", programName=" + programName)

            //Fa送信
            FaEvent(
                event_name = "favorite",
                terminal_name = faRepo.gaid,
                screen_name = "番組ページ",
                program_name = programName,
                program_id = id,
                event_label = label,
                event_action = id,
                tap_data2 = programName,
            ).logEvent(faRepository.fa)
        }
        _viewModel.data.observe(viewLifecycleOwner, favoriteObserver)

        _viewModel.updateFavorite(id, isFavorite)

    }

    /**
     * requireNotNull only asserts that onCreateView has run. These long-lived observers are tied
     * to the view lifecycle, and null lists are skipped.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireNotNull(_binding)

        // データを取得
        _viewModel.data.observe(viewLifecycleOwner) {
            if (it != null) {
                onSuccessDetailData(it)
            }
        }
        // お気に入り取得
        _viewModel.isFavorite.observe(viewLifecycleOwner) {
            _adapter?.updateFavorite(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns early once the view is gone or the adapter has been released, so late LiveData
     * deliveries do not touch destroyed views.
     */
    private fun onSuccessDetailData(data: List<DetailEpisode>) {
        if (_binding == null) {
            // already detached
            return
        }
        val adapter = _adapter ?: return

        adapter.submitList(data)

        // 皮切りのコンテンツをセット
        if (adapter.isTopContentTypeProgram()) {
            // The first DetailEpisode's contents must not be empty here, because first() throws on
            // an empty list.
            data.firstOrNull()?.contents?.first()?.let {
                content = it
                sharedViewModel.content.value = content

                // 次のエピソード情報をクリア（自分が皮切りのコンテンツになった時に新しくセットする為に）
                nextEpisode = null

                // episodeVisible is only switched on in this branch, never switched off here.
                sharedViewModel.episodeVisible.value = true
            }
        }
    }

    /**
     * The back callback is registered again; addBackPressedCallback removes the old one first, so
     * only one stays registered.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        addBackPressedCallback()
        _adapter?.onConfigurationChanged(newConfig)
    }

    override fun onRotationChanged(rotation: Int, lastRotation: Int) {
    }

    /**
     * When the sheet collapses, playback settings are reported as shown and dragging is disabled;
     * expanding reports them as not shown. Both refresh the back callback.
     */
    private fun onBottomSheetCollapsed() {
        sharedViewModel.playbackSettingsStatus(true)
        bottomSheetBlock.setDraggable(false)
        updateBackPressedCallback()
    }

    private fun onBottomSheetExpanding() {
        sharedViewModel.playbackSettingsStatus(false)
        updateBackPressedCallback()
    }

    /**
     * Example: with a max width of 600px, a 540px-wide screen gives MATCH_PARENT and a 1080px-wide
     * screen gives 600.
     */
    private fun getBottomSheetLandscapeWidth(context: Context): Int {
        val maxWidth = context.resources.getDimensionPixelSize(R.dimen.content_player_settings_dialog_max_width)
        return if (maxWidth >= context.resources.displayMetrics.widthPixels) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            maxWidth
        }
    }

    private fun addBackPressedCallback() {
        backPressedCallback?.remove()

        // Added with this fragment as lifecycle owner and initially disabled. When enabled, its
        // empty body takes the back press and does nothing.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
        }
        updateBackPressedCallback()
    }

    private fun updateBackPressedCallback() {
        // A null isFullscreen counts as false, so the callback stays disabled.
        backPressedCallback?.isEnabled = (sharedViewModel.isFullscreen.value == true)
    }

    private fun setToolbarVisibility(visible: Boolean) {
        _binding?.run {
            toolbarLayout.toolbar.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each page's index is its position in the list; a null list gives no pages, and a null label
     * gives an empty title.
     */
    private fun toCatalogCalenderPages(dayOfWeeks: List<DayOfWeek>?): List<CatalogCalenderPage> {
        return dayOfWeeks?.mapIndexed { index, it ->
            CatalogCalenderPage(
                index,
                it.label ?: "",
            )
        } ?: emptyList()
    }

    /**
     * Tab adapter on top of ExtLoopListAdapter; a tab is drawn as selected when its virtual
     * position equals the base class's currentItem.
     */
    private class MyTabAdapter(
        context: Context,
        loopCtrl: ExtLoopCtrl,
        pageList: List<CatalogPage>,
    ) : ExtLoopListAdapter<CatalogPage, MyTabAdapter.ViewHolder>(
        context, loopCtrl, pageList,
    ) {
        override fun _onBindViewHolder(
            holder: ViewHolder,
            item: CatalogPage,
            virtPosition: Int,
            realPosition: Int,
        ) {
            Timber.d("[_onBindViewHolder]")
            holder.bind(item, virtPosition, virtPosition == currentItem)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            Timber.d("[onCreateViewHolder]")
            val binding = TabCatalogPagerBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        }

        inner class ViewHolder(
            private val binding: TabCatalogPagerBinding,
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * item must be a CatalogCalenderPage, because the cast throws for any other
             * CatalogPage type. The click listener captures the position given at bind time.
             */
            private fun bindTitle(
                textView: TextView,
                item: CatalogPage,
                position: Int,
            ) {
                Timber.d("[bindTitle]")
                val page = item as CatalogCalenderPage
                textView.text = item.title
                textView.setOnClickListener {
                    doOnListItemClick(textView, position, item)
                }
            }

            /**
             * titleFrame.isSelected records which title layout is currently inflated. The existing
             * TextView is reused only when that state matches selected; otherwise the frame is
             * cleared and the on or off layout is inflated into it, attached to the frame.
             */
            fun bind(item: CatalogPage, position: Int, selected: Boolean) {
                Timber.d("[bind]")
                if (binding.titleFrame.childCount > 0
                    && binding.titleFrame.isSelected == selected
                ) {
                    val textView = binding.titleFrame.getChildAt(0) as TextView
                    bindTitle(textView, item, position)
                } else {
                    binding.titleFrame.removeAllViews()
                    binding.titleFrame.isSelected = selected
                    if (selected) {
                        val title = ItemCatalogCalenderPagerTabTitleOnBinding.inflate(
                            inflater,
                            binding.titleFrame,
                            true,
                        )
                        bindTitle(title.titleText, item, position)
                    } else {
                        val title = ItemCatalogCalenderPagerTabTitleOffBinding.inflate(
                            inflater,
                            binding.titleFrame,
                            true,
                        )
                        bindTitle(title.titleText, item, position)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key under which layoutMode is saved and restored.
         */
        private const val KEY_LAYOUT_MODE = "_layout_mode"
    }
}
