/*
 * Feeds the program detail list: each DetailEpisode row becomes a view type, a holder and a grid
 * span. getItemViewType gives CONTENT rows the content type id of their first content and other
 * rows their own ViewType id, and onCreateViewHolder turns those ids into the top program header,
 * section titles, grid episode cards, sliding rows or, for any other id, a program card. The
 * adapter keeps the header holder it created so favorite state, share callbacks and configuration
 * changes can be pushed into it.
 */
package jp.co.syvovio.movieplayer.feature.program.adapter

import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsContentGridAdapter
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsContentViewHolder
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.detail.FavoriteCallback
import jp.co.syvovio.movieplayer.feature.detail.adapter.SlideContentViewHolder
import jp.co.syvovio.movieplayer.feature.parts.adapter.GridControl
import jp.co.syvovio.movieplayer.model.DetailEpisode
import jp.co.syvovio.movieplayer.model.DetailEpisode.ViewType
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType

import timber.log.Timber

/**
 * 番組詳細一覧用Adapterクラスです。
 *
 * constructor of ProgramListAdapter
 *
 * @param context context
 * @param lifecycleOwner lifecycleOwner
 * @param callback callback
 * @param favoriteCallback FavoriteCallback
 */
class ProgramListAdapter(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    callback: CatalogCallback?,
    private val favoriteCallback: FavoriteCallback
) : AbsContentGridAdapter<DetailEpisode, RecyclerView.ViewHolder>(context, callback) {

    protected var hasSubtitles: Boolean? = null
    /**
     * Last favorite state given to updateFavorite; a header holder created later starts from it,
     * so a value set before that row exists is not lost.
     */
    private var isFavorite: Boolean = false
    /**
     * Most recently created top program holder; null until that row is first created, and while
     * null the forwarding methods below do nothing.
     */
    private var programViewHolder: ProgramViewHolder? = null
    override fun getItemViewType(position: Int): Int {
        // CONTENT rows need non-null contents whose first element carries a contentType; an empty
        // list makes first() throw and a missing id makes !! throw, already in the log line.
        val item = list[position]
        return when (item.viewType) {
            ViewType.CONTENT -> {
                Timber.d("[getItemViewType]contentType.id=${item.contents?.first()?.contentType?.id!!}")
                item.contents?.first()?.contentType?.id!!
            }
            else -> {
                Timber.d("[getItemViewType]item.viewType=${item.viewType}")
                item.viewType.id
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.d("[onCreateViewHolder] $viewType")
        return when (viewType) {
            ViewType.TOP_PROGRAM.id -> ProgramViewHolder.create(
                context,
                inflater,
                parent,
                formatter,
                callback,
                favoriteCallback
            ).apply {
                updateFavorite(isFavorite)

                programViewHolder = this
            }
            // All title rows share TitleSeriesViewHolder and differ only in the heading string
            // passed last.
            ViewType.TITLE_SERIES.id-> TitleSeriesViewHolder.create(context,
                    inflater,
                    parent,
                    formatter,
                    callback,context.getString(R.string.detail_content_area_series_title))
            // 以降 エピソード新規項目作成時は適時viewタイプの追加が必要
            EpisodeType.EPISODE.id -> GridEpisodeViewHolder.create(context, inflater, parent, formatter, callback)
            ViewType.TITLE_BRANDED.id -> TitleSeriesViewHolder.create(context,
                    inflater,
                    parent,
                    formatter,
                    callback, context.getString(R.string.detail_content_area_branded_title))
            ViewType.LIST_BRANDED.id -> GridEpisodeViewHolder.create(context, inflater, parent, formatter, callback)
            ViewType.TITLE_ORIGINAL.id -> TitleSeriesViewHolder.create(context,
                    inflater,
                    parent,
                    formatter,
                    callback, context.getString(R.string.detail_content_area_original_title))
            ViewType.LIST_ORIGINAL.id -> GridEpisodeViewHolder.create(context, inflater, parent, formatter, callback)
            ViewType.TITLE_DIGEST.id -> TitleSeriesViewHolder.create(context, inflater, parent, formatter, callback, context.getString(R.string.detail_content_area_digest_title))
            ViewType.LIST_DIGEST.id -> GridEpisodeViewHolder.create(context, inflater, parent, formatter, callback)
            ViewType.TITLE_NOTICE.id -> TitleSeriesViewHolder.create(context, inflater, parent, formatter, callback, context.getString(R.string.detail_content_area_notice_title))
            ViewType.LIST_NOTICE.id -> GridEpisodeViewHolder.create(context, inflater, parent, formatter, callback)
            ViewType.TITLE_OTHER.id -> TitleSeriesViewHolder.create(context, inflater, parent, formatter, callback, context.getString(R.string.detail_content_area_other_title))
            ViewType.LIST_OTHER.id -> GridEpisodeViewHolder.create(context, inflater, parent, formatter, callback)
            // The two sliding rows are the only holders given the lifecycleOwner and the only ones
            // bound with the whole row.
            ViewType.LIST_NEW.id, ViewType.LIST_PICKUP.id -> {
                SlideContentViewHolder.create(context, inflater, lifecycleOwner, parent, callback)
            }
            else -> GridProgramViewHolder.create(context, inflater, parent, formatter, callback)
        }
    }

    override fun _onBindViewHolder(holder: RecyclerView.ViewHolder, item: DetailEpisode, position: Int, isSelected: Boolean) {
        Timber.d("[_onBindViewHolder]")
        // Sliding rows take the whole DetailEpisode; every other holder gets only the first
        // content and is cast to AbsContentViewHolder, so it must belong to that hierarchy. Rows
        // whose contents is null get no bind call.
        if (holder is SlideContentViewHolder) {
            holder.bind(item, position)
        } else {
            val contentData = item.contents?.first()
            if (contentData != null) {
                (holder as AbsContentViewHolder<*>).bind(contentData, position, isSelected)
            }
        }
    }

    /**
     * Content and list rows take one span each and every other row takes spanCount, the full
     * width; with spanCount 3, three episode cards share a line under a full-width title.
     */
    override fun getItemConfig(item: DetailEpisode, position: Int): GridControl.ItemConfig =
        when (item.viewType) {
            ViewType.CONTENT,
            ViewType.LIST_BRANDED,
            ViewType.LIST_ORIGINAL,
            ViewType.LIST_DIGEST,
            ViewType.LIST_NOTICE,
            ViewType.LIST_OTHER -> GridControl.ItemConfig(1)
            else -> GridControl.ItemConfig(spanCount, false, false, false, false)
        }

    override fun getItemCount(): Int = list.size

    fun isTopContentTypeProgram(): Boolean {
        // True only when the first row's first content reports hasPlayback exactly false; an empty
        // list or a null contentType gives false, since null == false is false.
        return list.firstOrNull()?.contents?.first()?.contentType?.hasPlayback == false
    }

    fun setShareSnsCallback(playbackPosCallback: () -> Long, dialogVisibleCallback: (isShow: Boolean) -> Unit) {
        Timber.d("[setShareSnsCallback]")
        // If the header holder has not been created yet, the callbacks are dropped rather than
        // stored, so call this after that row exists.
        programViewHolder?.setShareSnsCallback(playbackPosCallback, dialogVisibleCallback)
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        Timber.d("[onConfigurationChanged]")
        programViewHolder?.onConfigurationChanged(newConfig)
    }

    fun updateFavorite(isFavorite: Boolean) {
        this.isFavorite = isFavorite
        programViewHolder?.updateFavorite(isFavorite)
    }

    fun getNextEpisode(content: EpisodeData?): EpisodeData? {
        // Example: current content of show S, episode 3; rows of show S with episodes 2, 5 and 4
        // leave 5 and 4 after filter, and minByOrNull returns episode 4. Null input, a missing
        // show id or number, or no later episode gives null.
        if (content == null) return null
        val showContentId = content.tv_episode_info?.show_content_id ?: return null
        val episodeCount = content.tv_episode_info?.episode_number ?: return null
        return list.filter { item ->
            val content = item.contents?.first()
            content?.tv_episode_info?.let { info ->
                info.show_content_id == showContentId && info.episode_number?.let { episodeNum ->
                    episodeNum > episodeCount
                } ?: false
            } ?: false
        }.minByOrNull {
            // Every row kept by filter has an episode number, so the -1 fallback is never the
            // chosen key; on equal numbers the earlier row wins.
            it.contents?.first()?.tv_episode_info?.episode_number ?: -1
        }?.contents?.first()
    }
}
