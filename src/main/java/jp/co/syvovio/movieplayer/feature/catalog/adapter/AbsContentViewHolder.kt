/*
 * Binds one EpisodeData tile for home and catalog trays, leaving view lookup, the thumbnail URL
 * and extra fields to subclasses. bind stores isHome() in a field, fetches views through the
 * abstract getters, then lays out either a "more" tile for MORE_DATA items or a thumbnail-and-icon
 * tile for every other type. It then sets a click listener that may send a GA event through
 * gaCallback and routes the item to CatalogCallback by content type. bindData runs last, so
 * subclass binding sees the common layout already applied.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import javax.inject.Inject

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.callback.GaCallback
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsViewHolder
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType

import timber.log.Timber

/**
 * Context, formatter and both callbacks are kept for subclasses; either callback may be null, in
 * which case the matching request or tracking call does nothing.
 */
abstract class AbsContentViewHolder<VB : ViewDataBinding>(
    protected val context: Context,
    binding: VB,
    protected val formatter: ContentFormatter,
    protected val callback: CatalogCallback?,
    protected val gaCallback: GaCallback?
) : AbsViewHolder<EpisodeData, VB>(binding) {

    @Inject
    lateinit var faRepo: FaRepository

    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository

    /**
     * Copy of isHome() taken on each bind; the click listener reads this field at tap time instead
     * of calling the method again.
     */
    private var isHome: Boolean = false

    /** サムネイルサイズ（必要なら子で上書き） */
    protected open val thumbnailSize: ThumbnailBinder.Size
        get() = ThumbnailBinder.Size.NORMAL

    /** サイズ適用込みのサムネイルバインド */
    protected open fun loadThumbnail(imageView: ImageView, url: String?) {
        ThumbnailBinder.bind(imageView, url = url, size = thumbnailSize)
    }

    /** リクエストメソッド */
    protected open fun requestDetail(item: EpisodeData) {
        // Detail and program requests are keyed by contentId, playlist requests by playlistId, and
        // the whole item is passed along too.
        callback?.onDetailRequested(item.contentId, item)
    }
    protected open fun requestProgram(item: EpisodeData) {
        callback?.onProgramRequested(item.contentId, item)
    }
    protected open fun requestPlaylist(item: EpisodeData) {
        callback?.onPlaylistRequested(item.playlistId, item)
    }

    /** 共通：サムネのURL（子がどこから取るかだけ違う） */
    protected abstract fun getThumbnailUrl(item: EpisodeData): String?

    /** 共通：クリックを受けるView（全体 or root） */
    protected abstract fun getClickableView(): View?

    /** 共通：サムネImageView（子が持つ） */
    protected abstract fun getThumbnailView(item: EpisodeData): ImageView?

    /**
     * 共通：オプションView（あれば）
     */
    protected open fun getThumbnailFrame(): View? = null

    /**
     * 共通：オプションView（あれば）
     */
    protected open fun getMoreView(): View? = null

    /**
     * 共通：オプションView（あれば）
     */
    protected abstract fun getIconView(): ImageView?

    /**
     * 共通：オプションView（あれば）
     */
    protected abstract fun getRippleView(): View?

    /** 共通：GA送信 */
    protected open fun sendGaTracking(
        item: EpisodeData,
        position: Int,
        screenName: String,
        eventAction: String,
    ) {
        Timber.d("[sendGaTracking]")
        // Sends nothing when gaCallback is null; AbsEpisodeViewHolder, AbsFeatureViewHolder and
        // AbsProgramViewHolder all pass null, so for them taps send no event unless this method is
        // overridden.
        gaCallback?.onSendEventTracking(
            item = item,
            position = position,
            screenName = screenName,
            eventAction = eventAction
        )
    }

    /** Home側 か Catalog側か スクリーン表示の判断 */
    protected abstract fun isHome(): Boolean

    override fun bind(item: EpisodeData, position: Int, isSelected: Boolean) {
        Timber.d("[bind] ClassName=${this::class.simpleName} contentId=${item.contentId} isHome=${isHome()}")
        isHome = isHome()

        val clickableView = getClickableView()   // 全体（or root）
        val thumbView = getThumbnailView(item)   // サムネ
        val thumbnailFrame = getThumbnailFrame()
        val moreView = getMoreView()
        val iconView = getIconView()
        val rippleView = getRippleView()

        // A MORE_DATA tile hides the thumbnail frame with INVISIBLE, so it keeps its layout space,
        // shows the more view and drops the icon; touch handling gets the ripple view and no
        // action view.
        if (item.contentType == EpisodeType.MORE_DATA) {
            thumbnailFrame?.visibility = View.INVISIBLE
            moreView?.visibility = View.VISIBLE
            iconView?.visibility = View.GONE
            TouchActionBinder.bind(
                actionView = null,
                rippleView = rippleView,
                clickableView = getClickableView()
            )
        } else {
            thumbnailFrame?.visibility = View.VISIBLE
            moreView?.visibility = View.GONE
            // サムネ表示
            thumbView?.let { img ->
                getThumbnailUrl(item)?.let { url -> loadThumbnail(img, url) }
            }
            // アイコン：iconがある時だけ
            iconView?.let { icon ->
                icon.visibility = View.VISIBLE
                // Types are compared by id, not enum identity; PROGRAM gets the program selector
                // drawable, every other non-MORE_DATA type the play selector.
                val isProgram = item.contentType.id == EpisodeType.PROGRAM.id
                icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        icon.context,
                        if (isProgram) R.drawable.icon_app_program_selector
                        else R.drawable.icon_app_play_selector
                    )
                )
            }

            // The icon is the action view here and no ripple view is passed, the reverse of the
            // MORE_DATA branch.
            TouchActionBinder.bind(
                actionView = iconView,
                rippleView = null,
                clickableView = getClickableView()
            )
        }

        // -------------------------
        // クリックアクション
        // -------------------------
        clickableView?.setOnClickListener {
            Timber.d("AAA [bind] setOnClickListener title=${item.title} position=$position playlistPos=${item.playlistPos}")
            // A non-null playlistPos sends a tray-tap event labelled by isHome and by PROGRAM
            // versus other types; a null playlistPos sends a more-tap event only when position is
            // exactly 10. For example, an item with null playlistPos at position 3 sends no event
            // but is still routed below.
            if (item.playlistPos != null) {
                val gaScreen: String
                val gaAction: String
                if (isHome) {
                    gaScreen = if (item.contentType.id == EpisodeType.PROGRAM.id) {
                        "トップ トレイ プログラム タップ"
                    } else {
                        "トップ トレイ 作品 タップ"
                    }
                    gaAction = "トップページ"
                } else {
                    gaScreen = if (item.contentType.id == EpisodeType.PROGRAM.id) {
                        "ジャンル トレイ プログラム タップ"
                    } else {
                        "ジャンル トレイ 作品 タップ"
                    }
                    gaAction = "ジャンルページ（タブページ）"
                }
                sendGaTracking(item, position, gaAction, gaScreen)
            } else if (position == 10) {
                sendGaTracking(
                    item, position,
                    if (isHome) "トップページ" else "ジャンルページ（タブページ）",
                    "もっと見る　tap"
                )
            }

            // Routing runs on every tap after tracking: PROGRAM goes to requestProgram, MORE_DATA
            // to requestPlaylist, all other types to requestDetail.
            if (item.contentType.id == EpisodeType.PROGRAM.id) {
                requestProgram(item)
            } else if (item.contentType.id == EpisodeType.MORE_DATA.id) {
                requestPlaylist(item)
            } else {
                requestDetail(item)
            }
        }

        // Subclass fields are bound after the common layout and click listener are set.
        bindData(item, position, isSelected)
    }

    protected abstract fun bindData(item: EpisodeData, position: Int, isSelected: Boolean)
}
