/*
 * Shows the favourites tab of My list as a paged grid whose pages are cut from a list the view
 * model already holds. The paging control slices `favoriteHistories` by offset and limit. It
 * reports empty results through `noContents` and failures through `error`, and it drives the view
 * model's `progress`. On each resume, `loadApi` refills the list before the adapter refreshes, so
 * every page is cut from the fresh list. The adapter binds each favourite to a thumbnail, a
 * type-dependent icon and a click that passes the content id to the callback.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.history

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Single
import javax.inject.Inject
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.databinding.ItemCatalogPageProgramBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ThumbnailBinder
import jp.co.syvovio.movieplayer.feature.catalog.adapter.TouchActionBinder
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsViewHolder
import jp.co.syvovio.movieplayer.feature.parts.adapter.PagingControl
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.FavoriteHistory
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType
import jp.co.syvovio.movieplayer.model.error.TFErrorHandler
import jp.co.syvovio.movieplayer.model.fa.FaScreen
import timber.log.Timber

/**
 * マイリスト→お気に入り
 */
class FavoriteFragment : MyListPageFragment<FavoriteHistory>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val _viewModel: FavoriteViewModel by viewModels { viewModelFactory }
    override fun getViewModel(): MyListPageViewModel<FavoriteHistory> = _viewModel

    @Inject
    lateinit var faRepo: FaRepository

    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Built lazily on first use from `createAdapter`, so the page size and the injected
     * `schedulerProvider` are read only then. Rows are keyed by `content.contentId`.
     */
    private val favoritePagingControl: PagingControl<FavoriteHistory, String> by lazy {
        val pageSize = decidePageSize()
        PagingControl(
            FavoriteHistory::class.java,
            pageSize,
            { it.content.contentId },
            null,
            { offset, limit ->
                errorProcedure.clear()
                // An empty list is returned as the page itself, so `subList` is never called with
                // bounds on an empty list.
                if (_viewModel.favoriteHistories.isEmpty()) {
                    return@PagingControl Single.just(_viewModel.favoriteHistories)
                }

                // Clamps the page end to the list size. For example, with 25 favourites, offset 20
                // and limit 10, end is 25 and the last page holds 5 items.
                val end = Math.min(offset + limit, _viewModel.favoriteHistories.size)
                Timber.d("[onLoad] size=${_viewModel.favoriteHistories.size} start=$offset end=$end")
                // Each page is a slice of the view model's list at the moment the page is loaded,
                // so it reflects whatever the last `loadApi` stored.
                val sub = _viewModel.favoriteHistories.subList(offset, end)

                Single.just(sub)
            },
            { _viewModel.noContents.value = it },
            {
                Timber.w(it)
                // The raw error is logged, then converted by `TFErrorHandler` into the value the
                // view model exposes.
                _viewModel.error.value = TFErrorHandler.handle(it)
            },
            _viewModel.progress,
            schedulerProvider
        )
    }

    /**
     * The adapter receives the same lazily built paging control, so every page it shows is sliced
     * from `favoriteHistories`.
     */
    override fun createAdapter(context: Context, callback: CatalogCallback?): MyListGridAdapter<*, *, *> {
        return FavoriteGridAdapter(context, lifecycle, favoritePagingControl, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("[onCreate]")
        super.onCreate(savedInstanceState)
    }

    override fun onReload() {
        Timber.d("[onReload]")
        // The page reads the list again once the searches have filled it.
        _viewModel.loadApi { adapter.refresh() }
    }

    override fun onResume() {
        super.onResume()
        // Loads on every resume, so opening My list or coming back to it shows the favourites
        // stored meanwhile.
        onReload()

        sendScreenTracking()
    }

    /**
     * Logs a screen event for the My list page, tagged with `faRepo.gaid`, through the injected
     * analytics instance.
     */
    fun sendScreenTracking() {
        FaScreen(
            terminal_name = faRepo.gaid,
            screen_name = "マイリストページ"
        ).logEvent(faRepository.fa)
    }


    /**
     * Grid adapter for favourites. Rows are created from `ItemCatalogPageProgramBinding` and
     * filled from the paging control's items.
     */
    private class FavoriteGridAdapter(
        context: Context,
        lifecycle: Lifecycle,
        pagingControl: PagingControl<FavoriteHistory, String>,
        private val callback: CatalogCallback?
    ) : MyListGridAdapter<FavoriteHistory, String, FavoriteGridAdapter.ProgramViewHolder>(
        context,
        lifecycle,
        pagingControl
    ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
            Timber.d("[onCreateViewHolder]")
            val binding =
                ItemCatalogPageProgramBinding.inflate(inflater, parent, false)
            return ProgramViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
            Timber.d("[onBindViewHolder]")
            // Passes `false` for selection, so this grid never shows a selected state.
            holder.bind(getItemAtPosition(position), position, false)
        }

        inner class ProgramViewHolder(binding: ItemCatalogPageProgramBinding) :
            AbsViewHolder<FavoriteHistory, ItemCatalogPageProgramBinding>(binding) {

            override fun bind(item: FavoriteHistory, position: Int, isSelected: Boolean) {
                ThumbnailBinder.bind(binding.thumbnailImage, item.content.thumbnailUrl, ThumbnailBinder.Size.NORMAL)

                // The icon is made visible on every bind, so a recycled row never keeps an earlier
                // visibility.
                binding.icPlayOrList.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            if (item.content.contentType.id == EpisodeType.PROGRAM.id) {
                                R.drawable.icon_app_program_selector
                            } else {
                                R.drawable.icon_app_play_selector
                            }
                        )
                    )
                }

                TouchActionBinder.bind(
                    binding.icPlayOrList,
                    binding.viewRipple,
                    binding.viewClickable
                )

                // The listener is replaced on each bind, so a recycled row reports the item it now
                // shows. With a null callback, taps do nothing.
                binding.viewClickable.setOnClickListener { callback?.onProgramRequested(item.content.contentId, item) }
                binding.titleText.text = item.content.programName
            }
        }
    }
}
