/*
 * Builds the vertical list of catalog rows from showcase data, one row per playlist that has
 * episodes, and gives each row the playlist plus a child adapter for its horizontal slider.
 * submitData either rebuilds everything when no rows exist yet, or appends only the playlists
 * whose indexes are marked as updated. Before a row is made, insertMoreCellIfNeed may add a
 * MORE_DATA episode to the playlist, and createAdapter picks the child adapter by playlist type.
 * getItemViewType returns that type's id and onCreateViewHolder maps it back to a masthead,
 * ranking or normal holder, so the two type switches must stay aligned.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.IntegerRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.callback.GaCallback
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType
import jp.co.syvovio.movieplayer.model.catalogs.playlist.CatalogsPlaylist
import jp.co.syvovio.movieplayer.model.catalogs.showcase.CatalogsShowcaseData
import jp.co.syvovio.movieplayer.util.MyScreen
import jp.co.syvovio.movieplayer.widgets.SlideLayoutManager

import timber.log.Timber

/**
 * Catalog Top(showcase)のRecyclerView実装
 *  Episodeのリストは多岐に渡るのでRecyclerView内RecyclerViewとなる
 */

class CatalogTopAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    val callback: CatalogCallback?,
    val gaCallback: GaCallback?,
    private val mastheadViewHeight: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both are resolved once from the constructor context; inflater goes to all three holder
     * kinds, myScreen only to the ranking and normal holders.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val myScreen: MyScreen = MyScreen.decide(context)
    /**
     * Rows in display order, where RecyclerView position n is element n here, so every change to
     * this list must be followed by a matching notify call.
     */
    private val catalogTopItemList = ArrayList<CatalogTopItem>()

    fun submitData(isHome: Boolean, isNew: Boolean, showcaseData: CatalogsShowcaseData, updatedPlaylistIndexes: List<Int>?, gaid: String) {
        Timber.d("[submitData] 既存size:${catalogTopItemList.size}")

        // An empty list is treated as a first load, so isNew and updatedPlaylistIndexes are
        // ignored and every playlist with episodes gets a row.
        if (catalogTopItemList.isEmpty()) {
            insertAll(isHome, showcaseData, gaid)
        } else {
            insertByIndexes(isHome, isNew, showcaseData, updatedPlaylistIndexes, gaid)
        }
    }

    private fun insertAll(isHome: Boolean, showcaseData: CatalogsShowcaseData, gaid: String) {
        catalogTopItemList.clear()
        // Playlists with null or empty catalogs get no row, so a row position need not equal its
        // playlist index.
        showcaseData.playlists
            ?.filter { !it.catalogs.isNullOrEmpty() }
            ?.forEach {
                // MoreDataをCatalogsに入配置
                val moreDataIncludedCatalogsPlaylist = insertMoreCellIfNeed(it)
                catalogTopItemList.add(
                    CatalogTopItem(moreDataIncludedCatalogsPlaylist, createAdapter(isHome, moreDataIncludedCatalogsPlaylist, gaid))
                )
            }
        // A full refresh is sent because the whole list was replaced.
        notifyDataSetChanged()
    }

    /**
     * @param isNew 既存の項目をクリアしてから追加するかどうか
     * @param updatedPlaylistIndexes 更新されたカタログプレイリストのindex
     */
    private fun insertByIndexes(isHome: Boolean, isNew: Boolean, showcaseData: CatalogsShowcaseData, updatedPlaylistIndexes: List<Int>?, gaid: String) {
        // With isNew the old rows are dropped and announced first, so the notifyItemInserted
        // positions below count from zero again.
        if (isNew) {
            catalogTopItemList.clear()
            notifyDataSetChanged()
        }

        // A null index list adds nothing. Rows are appended after existing ones in playlist order,
        // not in the order of updatedIndexes; for example, with 2 rows and updated indexes [3, 1]
        // pointing at non-empty playlists, playlist 1 lands at position 2 and playlist 3 at
        // position 3.
        updatedPlaylistIndexes?.let { updatedIndexes ->
            showcaseData.playlists?.forEachIndexed { index, catalogsPlaylist ->
                if (!catalogsPlaylist.catalogs.isNullOrEmpty() && updatedIndexes.contains(index)) {
                    val moreDataIncludedCatalogsPlaylist = insertMoreCellIfNeed(catalogsPlaylist)
                    val insertPosition = catalogTopItemList.size
                    catalogTopItemList.add(
                        CatalogTopItem(moreDataIncludedCatalogsPlaylist, createAdapter(isHome, moreDataIncludedCatalogsPlaylist, gaid))
                    )
                    Timber.d("更新 ${insertPosition} ${catalogsPlaylist.display_name} type:${catalogsPlaylist.playlistType}")
                    notifyItemInserted(insertPosition)
                }
            }
        }
    }

    /**
     * 仕様:
     * MASTHEAD以外で全部を取れない(hasMoreData)場合は「もっと」のセルを追加する
     * - 種別はMoreData
     * - 最後に配置する
     * MoreData.playlistIdには表示対象のplaylist.id
     */
    private fun insertMoreCellIfNeed(catalogPlayList: CatalogsPlaylist): CatalogsPlaylist {
        // Each early return leaves the playlist untouched: the playlist has no more data, it is a
        // masthead, its catalogs are null or empty, or it already ends in a MORE_DATA cell.
        if (!catalogPlayList.hasMoreData) {
            return catalogPlayList
        }

        if (catalogPlayList.playlistType == CatalogsPlaylist.PlaylistType.MASTHEAD) {
            return catalogPlayList
        }

        // The comparison with false is true both for an empty list and for null catalogs.
        if (catalogPlayList.catalogs?.isEmpty() != false) {
            return catalogPlayList
        }

        // Prevents a second MORE_DATA cell when the same playlist object comes through again,
        // since the append below changes the playlist itself; for example, 3 episodes become 4
        // with MORE_DATA last, and a second pass sees MORE_DATA last and keeps 4.
        if (catalogPlayList.catalogs?.last()?.contentType?.id == EpisodeType.MORE_DATA.id) {
            return catalogPlayList
        }

        // A new ArrayList is assigned to the playlist, so the caller's showcase data also holds
        // the extra cell from now on.
        catalogPlayList.catalogs = ArrayList(catalogPlayList.catalogs ?: emptyList())
            .apply {
                add(makeMoreData(catalogPlayList))
            }

        return catalogPlayList
    }

    /**
     * The result is stored in CatalogTopItem.adapter and reaches the holder through bind. The
     * masthead adapter gets its episodes at construction, while the slide adapters get them
     * through submitList. Null catalogs become an empty list.
     */
    private fun createAdapter(isHome: Boolean, playlist: CatalogsPlaylist, gaid: String): Any {
        Timber.d("[createAdapter]")
        return when (playlist.playlistType) {
            CatalogsPlaylist.PlaylistType.MASTHEAD -> {
                FeaturePagerAdapter(context, playlist.catalogs ?: ArrayList(), callback, isHome, gaid)
            }
            CatalogsPlaylist.PlaylistType.RANKING -> {
                ContentRankingSlideAdapter(context, callback, gaCallback, isHome).apply {
                    submitList(playlist.catalogs ?: ArrayList())
                }
            }
            else -> {
                ContentSlideAdapter(context, callback, gaCallback, isHome).apply {
                    submitList(playlist.catalogs ?: ArrayList())
                }
            }
        }
    }

    override fun getItemCount(): Int {
        Timber.d("[getItemCount]")
        return catalogTopItemList.size
    }

    override fun getItemViewType(position: Int): Int {
        Timber.d("[getItemViewType]")
        // The type id doubles as the view type, so rows with the same playlist type share recycled
        // holders.
        return catalogTopItemList[position].playlist.playlistType.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.d("[onCreateViewHolder]")
        // Any id other than MASTHEAD or RANKING gets the normal holder, matching the else branch
        // in createAdapter.
        return when (viewType) {
            CatalogsPlaylist.PlaylistType.MASTHEAD.id -> {
                SlideMastheadViewHolder.create(context, inflater, lifecycleOwner, parent, callback, mastheadViewHeight)
            }
            CatalogsPlaylist.PlaylistType.RANKING.id -> {
                SlideRankingViewHolder.create(context, inflater, lifecycleOwner, parent, myScreen, callback)
            }
            else -> {
                SlideNormalViewHolder.create(context, inflater, lifecycleOwner, parent, myScreen, callback, gaCallback)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Timber.d("[onBindViewHolder]")
        // The cast throws if a holder is not a SlideCatalogTopViewHolder; the bound item carries
        // both the playlist and its child adapter.
        with(holder as SlideCatalogTopViewHolder<*>) {
            bind(catalogTopItemList[position])
        }
    }

    companion object {
        /**
         * Installs a horizontal, non-reversed SlideLayoutManager on a slider, taking its last
         * argument from an integer resource; myScreen is not read here.
         */
        fun setupSlider(context: Context, recyclerView: RecyclerView, myScreen: MyScreen, @IntegerRes ratioResId: Int) {
            Timber.d("[setupSlider]")
            recyclerView.layoutManager = SlideLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false,
                context.resources.getInteger(ratioResId)
            )
        }

        /**
         * Builds the trailing more cell: besides the MORE_DATA type, only the fixed defaults, an
         * empty contentId, and the playlist id and label are set, with a null id or display_name
         * replaced by an empty string.
         */
        fun makeMoreData(playlist: CatalogsPlaylist): EpisodeData {
            return EpisodeData(
                contentId = "",
                contentType = EpisodeType.MORE_DATA,
                thumbnailUrl = null,
                usingThumbnailIndex = 0,
                outlier = false,
                firstTitle = null,
                firstDescription = null,
                onAirStart = null,
                onAirEnd = null,
                duration = null,
                playableTimeStart = null,
                playableTimeEnd = null,
                liveStart = null,
                huluLink = null,
                officialLink = null,
                officialSnsTwitter = null,
                officialSnsInstagram = null,
                officialSnsTikTok = null,
                href = null,
                creditNameValue = null,
                available = null,
                tdgPairPrograms = null,
                prDelivery = null,
                genre = null,
                credit = null,
                advisory = null,
                artwork = null,
                content_group_id = null,
                copyright = null,
                custom_data = null,
                description = null,
                external_content_id = null,
                is_original = null,
                keywords = null,
                movie_info = null,
                pub_date = null,
                rating = null,
                related_links = null,
                title = null,
                tv_episode_info = null,
                tv_show_info = null,
                playlistId = playlist.id ?: "",
                playlistLabel = playlist.display_name ?: "",
                playlistPos = null,
                extra_info = null,
            )
        }
    }
}
