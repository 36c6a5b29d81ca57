/*
 * Feeds a RecyclerView detail screen from a list of DetailEpisode rows. getItemViewType turns each
 * row into an id, which is either the row's own view type or, for CONTENT rows, the content type
 * of its first content. onCreateViewHolder maps that id to a holder: a top episode, a section
 * title, an episode grid cell, a slide row, or a program grid cell as fallback. Binding hands
 * either the whole row or only its first content to the holder, and it caches the top episode
 * holder so that favorite, share and configuration updates can reach it later. getNextEpisode
 * searches the same list for the following episode of a show.
 */
package jp.co.syvovio.movieplayer.feature.detail.adapter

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
import jp.co.syvovio.movieplayer.feature.parts.adapter.GridControl
import jp.co.syvovio.movieplayer.model.DetailEpisode
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType

import timber.log.Timber

/**
 * 詳細用カタログAdapter
 */
class EpisodeDetailListAdapter(
  context: Context,
  private val lifecycleOwner: LifecycleOwner,
  callback: CatalogCallback?,
  private val favoriteCallback: FavoriteCallback?
) : AbsContentGridAdapter<DetailEpisode, RecyclerView.ViewHolder>(context, callback) {

  protected var hasSubtitles: Boolean? = null
  /**
   * Last value given to updateFavorite, starting false; each top holder receives it when bound, so
   * a holder bound after the update still shows the current state.
   */
  private var isFavorite: Boolean = false

  override fun getItemViewType(position: Int): Int {
    Timber.d("[getItemViewType]")
    // CONTENT rows must have a non-empty contents list whose first entry has a contentType: null
    // contents or a null type hits the !! and throws, and an empty list makes first() throw.
    val item = list[position]
    return when(item.viewType){
      DetailEpisode.ViewType.CONTENT -> item.contents?.first()?.contentType?.id!!
      else -> item.viewType.id
    }
  }

  /**
   * Most recently bound TopEpisodeViewHolder, null until a TOP_EPISODE row is first bound; while
   * null, the forwarding methods below do nothing.
   */
  private var topEpisodeViewHolder: TopEpisodeViewHolder? = null
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    Timber.d("[onCreateViewHolder] $viewType")
    return when(viewType){
      // Each TOP_EPISODE request gets a new instance. Binding caches it and applies the favorite
      // state, and after that updateFavorite keeps the cached holder current.
      DetailEpisode.ViewType.TOP_EPISODE.id ->
        TopEpisodeViewHolder.create(
          context, inflater, parent, formatter, callback, favoriteCallback
        )
      // Every TITLE_* id reuses TitleSeriesViewHolder and differs only in the section heading
      // string passed here.
      DetailEpisode.ViewType.TITLE_SERIES.id -> {
        TitleSeriesViewHolder.create(context, inflater, parent, formatter, callback, context.getString(R.string.detail_content_area_series_title))
      }
      // This id comes from CONTENT rows through getItemViewType, because it is the content type id
      // and not a DetailEpisode view type.
      EpisodeType.EPISODE.id -> GridEpisodeViewHolder.create(context, inflater, parent, formatter, callback)
      DetailEpisode.ViewType.TITLE_BRANDED.id -> {
        TitleSeriesViewHolder.create(context, inflater, parent, formatter, callback, context.getString(R.string.detail_content_area_branded_title))
      }
      DetailEpisode.ViewType.LIST_BRANDED.id -> GridEpisodeViewHolder.create(context, inflater, parent, formatter, callback)
      DetailEpisode.ViewType.TITLE_ORIGINAL.id -> {
        TitleSeriesViewHolder.create(context, inflater, parent, formatter, callback, context.getString(R.string.detail_content_area_original_title))
      }
      DetailEpisode.ViewType.LIST_ORIGINAL.id -> GridEpisodeViewHolder.create(context, inflater, parent, formatter, callback)
      DetailEpisode.ViewType.TITLE_DIGEST.id -> {
        TitleSeriesViewHolder.create(context, inflater, parent, formatter, callback, context.getString(R.string.detail_content_area_digest_title))
      }
      DetailEpisode.ViewType.LIST_DIGEST.id -> GridEpisodeViewHolder.create(context, inflater, parent, formatter, callback)
      DetailEpisode.ViewType.TITLE_NOTICE.id -> {
        TitleSeriesViewHolder.create(context, inflater, parent, formatter, callback, context.getString(R.string.detail_content_area_notice_title))
      }
      DetailEpisode.ViewType.LIST_NOTICE.id -> GridEpisodeViewHolder.create(context, inflater, parent, formatter, callback)
      DetailEpisode.ViewType.TITLE_OTHER.id -> {
        TitleSeriesViewHolder.create(context, inflater, parent, formatter, callback, context.getString(R.string.detail_content_area_other_title))
      }
      DetailEpisode.ViewType.LIST_OTHER.id -> GridEpisodeViewHolder.create(context, inflater, parent, formatter, callback)
      // Both slide row types get the only holder built with lifecycleOwner, and it binds the whole
      // DetailEpisode rather than one content.
      DetailEpisode.ViewType.LIST_NEW.id,
      DetailEpisode.ViewType.LIST_PICKUP.id -> {
      return SlideContentViewHolder.create(context, inflater, lifecycleOwner, parent, callback)
      }
      else -> GridProgramViewHolder.create(context, inflater, parent, formatter, callback)
    }
  }

  override fun _onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    item: DetailEpisode,
    position: Int,
    isSelected: Boolean
  ) {
    Timber.d("[_onBindViewHolder]")
    // Slide holders take the full row, and every other holder takes only the first content; a row
    // with null contents binds nothing, and an empty contents list throws on first().
    if(holder is SlideContentViewHolder){
      holder.bind(item, position)
    } else {
      item.contents?.first()?.let { contentData ->
        (holder as AbsContentViewHolder<*>).bind(contentData, position, isSelected)

        // The share binder also needs the row's program, which the content bind does not receive.
        // The top holder bound last is the one on screen, so it is cached with the current favorite.
        if(holder is TopEpisodeViewHolder){
          holder.setSnsBinder(contentData, item.program)
          topEpisodeViewHolder = holder
          holder.updateFavorite(isFavorite)
        }
      }
    }
  }

  /** trueだとエピソードタイプ、falseだとプログラムタイプ */
  fun isTopContentTypeEpisode(): Boolean {
    // Checks only the first row: it returns false for an empty list, for null contents or for a
    // null content type, and an empty contents list throws.
    val contentData = list.firstOrNull()?.contents?.first()
    val contentType = contentData?.contentType
    return contentType?.hasPlayback ?: false
  }

  fun updateSubtitles(hasSubtitles: Boolean){
    Timber.d("[updateSubtitles]")
    // Only the first TOP_EPISODE row changes: the flag is written into its content object in
    // place, and notifyItemChanged rebinds it; nothing happens when there is no such row.
    val top = list.indexOfFirst{ it.viewType == DetailEpisode.ViewType.TOP_EPISODE }
    if(top >= 0) {
      list[top].contents?.first()?.hasSubtitles = hasSubtitles
      notifyItemChanged(top)
    }
  }

  /**
   * The callbacks are not stored, so a call made before a top row has been bound is lost, and a
   * top holder bound later will not receive them.
   */
  fun setShareSnsCallback(playbackPosCallback: ()->Long?, dialogVisibleCallback: (Boolean)->Unit){
    Timber.d("[setShareSnsCallback]")
    topEpisodeViewHolder?.setShareSnsCallback(playbackPosCallback, dialogVisibleCallback)
  }

  fun onConfigurationChanged(newConfig: Configuration){
    Timber.d("[onConfigurationChanged]")
    topEpisodeViewHolder?.onConfigurationChanged(newConfig)
  }

  /**
   * The value is stored before it is forwarded, so a holder that is missing now picks it up in
   * _onBindViewHolder.
   */
  fun updateFavorite(isFavorite: Boolean){
    this.isFavorite = isFavorite
    topEpisodeViewHolder?.updateFavorite(isFavorite)
  }

  /**
   * CONTENT and LIST_* episode rows take one span each, so with a spanCount of 3 they sit three
   * per line, while top, title and slide rows span the whole spanCount alone.
   */
  override fun getItemConfig(item: DetailEpisode, position: Int): GridControl.ItemConfig {
    return when(item.viewType){
      DetailEpisode.ViewType.CONTENT,
      DetailEpisode.ViewType.LIST_BRANDED,
      DetailEpisode.ViewType.LIST_ORIGINAL,
      DetailEpisode.ViewType.LIST_DIGEST,
      DetailEpisode.ViewType.LIST_NOTICE,
      DetailEpisode.ViewType.LIST_OTHER -> GridControl.ItemConfig(1)
      else ->  GridControl.ItemConfig(spanCount, false, false, false, false)
    }
  }

  override fun getItemCount(): Int {
    return list.size
  }

  /** nullの場合、これ以上の次話が存在しない、もしくはcontentがnull */
  fun getNextEpisode(content: EpisodeData?): EpisodeData? {
    // Both the episode number and the show id are needed; if either is missing the result is null.
    val episodeNumber = content?.tv_episode_info?.episode_number ?: return null
    val showContentId = content.tv_episode_info?.show_content_id ?: return null

    // Example: the current episode is 3, and the same show has rows for episodes 2, 5 and 4. The
    // filter keeps 5 and 4, and minByOrNull picks 4. Rows of other shows and rows without episode
    // info are dropped.
    val nextEpisodeItem =
      list.filter { detailEpisode ->
        val tvEpisodeInfo = detailEpisode.contents?.first()?.tv_episode_info

        tvEpisodeInfo?.show_content_id == showContentId
        && tvEpisodeInfo?.episode_number?.let{ it > episodeNumber } == true

      }.minByOrNull { it.contents?.first()?.tv_episode_info?.episode_number ?: -1 }

    return nextEpisodeItem?.contents?.first()
  }
}
