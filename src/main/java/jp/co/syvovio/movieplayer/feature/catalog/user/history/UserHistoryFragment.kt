/*
 * Shows the user's playback history as a paged grid. The fragment builds a PagingControl that keys
 * items by content id, orders them by resume timestamp, and sends load requests, empty-state
 * flags, errors and progress into the view model. The adapter created from that control renders
 * each entry and forwards cell taps to whatever CatalogCallback it was handed. A screen-view
 * analytics event is logged on every resume. This fragment's own navigation callbacks do nothing.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.history

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.databinding.ItemCatalogUserHistoryBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ThumbnailBinder
import jp.co.syvovio.movieplayer.feature.catalog.adapter.TouchActionBinder
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsViewHolder
import jp.co.syvovio.movieplayer.feature.parts.adapter.PagingControl
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.UserPlaybackHistory
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType
import jp.co.syvovio.movieplayer.model.error.TFErrorHandler
import jp.co.syvovio.movieplayer.model.fa.FaScreen
import timber.log.Timber

class UserHistoryFragment : MyListPageFragment<UserPlaybackHistory>(), CatalogCallback {

    @Inject
    lateinit var faRepo: FaRepository
    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository
    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily with the injected factory, so getViewModel() must not be called before
     * injection has run.
     */
    private val _viewModel by viewModels<CatalogUserHistoryViewModel> { viewModelFactory }

    /**
     * Built lazily on first use, normally from createAdapter, which ensures the injected scheduler
     * and view model exist by then. The view model's progress holder is captured once, at
     * construction.
     */
    private val userHistoryPagingControl: PagingControl<UserPlaybackHistory, String> by lazy {
        // The comparator negates compareTo. For timestamps 100 and 200, compareTo gives a negative
        // value, and negating it sorts 200 ahead of 100.
        PagingControl(
            UserPlaybackHistory::class.java,
            decidePageSize(),
            { it.content.contentId },
            // newest playback first
            { o1, o2 -> -o1.userPlaybackResume.timestamp.compareTo(o2.userPlaybackResume.timestamp) },
            { filter, offset ->
                errorProcedure.clear()
                // errorProcedure is reset before each page request. The filter and offset go to
                // the view model's load unchanged.
                getViewModel().load(filter, offset)
            },
            { getViewModel().noContents.value = it },
            {
                Timber.w(it)
                // Each failure is logged and then converted by TFErrorHandler before it is
                // published on the view model's error holder.
                getViewModel().error.value = TFErrorHandler.handle(it)
            },
            getViewModel().progress,
            schedulerProvider
        )
    }

    /**
     * Exposes the history-specific view model through the base page's generic type.
     */
    override fun getViewModel(): MyListPageViewModel<UserPlaybackHistory> =
        _viewModel

    override fun createAdapter(context: Context, callback: CatalogCallback?): MyListGridAdapter<*, *, *> {
        // Passes the fragment's lifecycle, not the view lifecycle, along with the shared paging
        // control.
        return UserHistoryGridAdapter(context, lifecycle, userHistoryPagingControl, callback)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another screen or from the
        // background logs the view again.
        sendScreenTracking()
    }

    /*
     * 画面遷移時のイベント
     */
    fun sendScreenTracking() {
        // The terminal name comes from faRepo.gaid, and the event is logged through the instance
        // held by faRepository.
        val fa = FaScreen(
            terminal_name = faRepo.gaid,
            screen_name = "視聴中ページ"
        )
        fa.logEvent(faRepository.fa)
    }

    override fun onReload() {
        // 何もしない
    }

    override fun onDetailRequested(contentId: String, target: Any?) {
        // === 履歴では動画の詳細画面へは遷移できない ===
    }

    override fun onPlaylistRequested(playlistId: String, target: Any?) {
        // 何もしない
    }

    override fun onProgramRequested(contentId: String, target: Any?) {
        // === 履歴では番組詳細画面へは遷移できない ===
    }

    private class UserHistoryGridAdapter(context: Context, lifecycle: Lifecycle, pagingControl: PagingControl<UserPlaybackHistory, String>, private val callback: CatalogCallback?)
        : MyListGridAdapter<UserPlaybackHistory, String, UserHistoryGridAdapter.ViewHolder>(context, lifecycle, pagingControl) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            Timber.d("[onCreateViewHolder]")
            return ViewHolder(ItemCatalogUserHistoryBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            Timber.d("[onBindViewHolder]")
            // isSelected is always false, so cells never render a selected state.
            holder.bind(getItemAtPosition(position), position, false)
        }

        private inner class ViewHolder(binding: ItemCatalogUserHistoryBinding) : AbsViewHolder<UserPlaybackHistory, ItemCatalogUserHistoryBinding>(binding) {

            override fun bind(item: UserPlaybackHistory, position: Int, isSelected: Boolean) {
                Timber.d("[bind]")

                ThumbnailBinder.bind(binding.thumbnailImage, item.content.thumbnailUrl, ThumbnailBinder.Size.NORMAL)

                binding.icPlayOrList.visibility = View.VISIBLE
                binding.icPlayOrList.setImageDrawable(
                    if (item.content.contentType.id == EpisodeType.PROGRAM.id) {
                        ContextCompat.getDrawable(binding.icPlayOrList.context, R.drawable.icon_app_program_selector)
                    } else {
                        ContextCompat.getDrawable(binding.icPlayOrList.context, R.drawable.icon_app_play_selector)
                    }
                )
                TouchActionBinder.bind(binding.icPlayOrList, binding.viewRipple, binding.viewClickable)

                binding.titleText.text = item.content.programName
                binding.summaryText.text = item.content.episodeName
                binding.onAirText.text = formatter.formatOnAir(item.content.onAirStart, item.content.onAirEnd)

                // A missing position or duration counts as 0. The bar is shown only when duration
                // is positive. For example, position 30000 with duration 60000 fills it halfway.
                val position = item.userPlaybackResume.position ?: 0L
                val duration = item.userPlaybackResume.duration ?: 0L
                val available = (duration > 0L)
                binding.progressBar.visibility = if (available) View.VISIBLE else View.GONE
                if (available) {
                    binding.progressBar.max = duration.toInt()
                    binding.progressBar.progress = position.toInt()
                }

                val playableTime = formatter.formatPlayable(item.content.playableTimeStart, item.content.playableTimeEnd)
                // The badge appears only when the formatter returns a non-empty playable-time
                // string. Its text is cleared when hidden because view holders are reused for
                // other items.
                if (playableTime.isNotEmpty()) {
                    binding.budgeText.visibility = View.VISIBLE
                    binding.budgeText.text = playableTime
                } else {
                    binding.budgeText.visibility = View.GONE
                    binding.budgeText.text = ""
                }

                // A tap on the clickable overlay passes the content id and the whole history item
                // as target. Nothing happens when callback is null.
                binding.viewClickable.setOnClickListener { callback?.onDetailRequested(item.content.contentId, item) }
            }
        }
    }
}
