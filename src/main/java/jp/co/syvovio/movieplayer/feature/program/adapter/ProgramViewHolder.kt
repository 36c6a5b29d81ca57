package jp.co.syvovio.movieplayer.feature.program.adapter

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.CustomData
import jp.co.syvovio.movieplayer.databinding.ItemProgramBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsContentViewHolder
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ContentFormatter
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.detail.FavoriteCallback
import jp.co.syvovio.movieplayer.feature.detail.adapter.HuluBinder
import jp.co.syvovio.movieplayer.feature.detail.adapter.SnsBinder
import jp.co.syvovio.movieplayer.feature.parts.view.TextViewUtils
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.util.MyScreen
import timber.log.Timber

/**
 * 番組詳細画面用の番組情報をバインドするViewHolder
 */
class ProgramViewHolder(
    context: Context,
    binding: ItemProgramBinding,
    formatter: ContentFormatter,
    callback: CatalogCallback?,
    private val favoriteCallback: FavoriteCallback?,
) : AbsContentViewHolder<ItemProgramBinding>(context, binding, formatter, callback, null) {

    /**
     * Number of text lines kept visible when the summary is collapsed. It is also the line count
     * at which the toggle button starts to appear.
     */
    private val closeSummaryLine = 4
    /**
     * The screen class is decided once at construction and later picks the banner drawable.
     */
    private val myScreen = MyScreen.decide(context)


    override fun getThumbnailView(item: EpisodeData) = binding.imageThumbnail
    override fun getIconView() = null

    override fun getRippleView() = null
    override fun getClickableView() = null
    override fun getThumbnailUrl(item: EpisodeData): String? {
        return item.thumbnailUrl
    }

    override fun bindData(item: EpisodeData, position: Int, isSelected: Boolean) {
        Timber.d("[bindData]")
        binding.layoutItemProgramInfo.run {
            textTitle.text = item.programName
            networkTitle.text = item.tv_show_info?.networks?.getOrNull(0)
            // The network label is hidden only for this one network id; every other id, and a null
            // custom_data, shows it.
            if (item.custom_data?.network_id == ("ext_ntv0")) {
                networkTitle.visibility = View.GONE
            } else {
                networkTitle.visibility = View.VISIBLE
            }
        }
        // setTextOrGone's visibility result is mirrored onto the whole summary section, so an
        // empty description hides the section.
        TextViewUtils.setTextOrGone(binding.textSummary, item.firstDescription?.replace("<br>", "\n")) {
            binding.summarySection.visibility = it
        }

        // Line count is only known after the text is laid out, so the expand-or-collapse decision
        // waits for the next global layout pass.
        binding.textSummary.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself at once, so it runs only for the first layout after
                // this bind.
                binding.textSummary.viewTreeObserver.removeOnGlobalLayoutListener(this)

                if (binding.summarySection.visibility == View.GONE) {
                    return
                }
                if (binding.textSummary != null && binding.textSummary.layout != null) {
                    val l = binding.textSummary.layout.lineCount
                    Timber.d("[bindData]lineCount=$l")
                    // Example: a 3-line summary is shown fully with no toggle, while a summary of
                    // 4 or more lines is collapsed and gets the toggle.
                    if (l < closeSummaryLine) {
                        binding.textSummaryButton.visibility = View.GONE
                        openSummary()
                        // When the full text shows without a toggle, the bottom padding is set
                        // from a dimension resource.
                        binding.layoutSummary.setPadding(binding.layoutSummary.paddingLeft,
                            binding.layoutSummary.paddingTop, binding.layoutSummary.paddingRight,
                            context.resources.getDimensionPixelSize(R.dimen.content_player_summary_bottom))
                    } else {
                        binding.textSummaryButton.visibility = View.VISIBLE
                        closeSummary()
                    }
                } else {
                    // With no layout available, the toggle is shown but the summary height is left
                    // as it is.
                    binding.textSummaryButton.visibility = View.VISIBLE
                }
            }
        })
        binding.layoutSummary.setOnClickListener {
            Timber.d("[bindData]setOnClickListener")
            // While the toggle is hidden, the summary cannot be collapsed or expanded by tapping.
            if (binding.textSummaryButton.visibility == View.GONE) {
                return@setOnClickListener
            }
            // WRAP_CONTENT is what openSummary sets, so it marks the expanded state; any fixed
            // height counts as collapsed.
            if (binding.layoutSummaryArea.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                closeSummary()
            } else {
                openSummary()
            }
        }

        // The toggle starts hidden; the layout listener above decides its final visibility.
        binding.textSummaryButton.visibility = View.GONE

        TextViewUtils.setTextOrGone(binding.textSummaryCopyright, item.copyright)

        // Phones get the smaller banner, and every other screen size gets the 640 variant.
        val drawableId = if(myScreen.size == MyScreen.Size.PHONE) R.drawable.app_banner else R.drawable.app_banner_640
        binding.banner.setImageDrawable(ContextCompat.getDrawable(context, drawableId))
        HuluBinder.bind(context, binding.banner, item)
        if(!item.isLive) {
            binding.linkSection.visibility = View.VISIBLE
            SnsBinder.bind(context, binding.layoutItemDetailEpisodeSns, item)
            binding.layoutItemProgramInfo.layoutItemButtom.run {
                val data = item
                val button = shareButton
                SnsBinder.bindShareLink(context, button, button, data.titleDescription, data.href)

                if (data.contentId.isNotEmpty()) {
                    mylistButton.visibility = View.VISIBLE
                    mylistButton.setOnClickListener {
                        // A null isFavorite counts as not favorite. The new value goes to the
                        // callback, and the button binding is then updated locally.
                        val isfav: Boolean = isFavorite ?: false
                        val favorite: Boolean = !isfav
                        val s: String? = data.programName
                        favoriteCallback?.updateFavorite(data, favorite)
                        isFavorite = favorite
                    }
                } else {
                    mylistButton.visibility = View.GONE
                    mylistButton.setOnClickListener(null)
                }

                // Joins each non-null hashtag with a trailing space. Example: hashtags ["a", null,
                // "b"] give "a b ", so the share text becomes programName + " a b ".
                var hashtagbuffer: String = ""
                val custom_data: CustomData? = data.custom_data
                if (custom_data != null) {
                    val hashTag = custom_data.hashtag
                    if (hashTag != null) {
                        // The hashtag value is used only when it is a List; any other type leaves
                        // the buffer empty.
                        val list: List<*>? = hashTag as? List<*>;
                        if (list != null) {
                            for (s in list) {
                                if (s != null) {
                                    hashtagbuffer += "$s ";
                                };
                            }
                        }
                    }
                }
                var shareText:String = (data.programName + " " + hashtagbuffer);

                SnsBinder.bindShareLink(context, button, button, shareText, data.href)
            }
        }else {
            binding.linkSection.visibility = View.GONE
        }
    }
    /**
     * Collapsed height equals the font's line height (descent minus ascent) times
     * closeSummaryLine. Example: a 20.5px line gives 82.0, truncated to 82px.
     */
    private fun getCloseSummaryHeight(): Int {
        val paint = Paint()
        paint.textSize = binding.textSummary.textSize
        return ((paint.fontMetrics.descent - paint.fontMetrics.ascent) * closeSummaryLine).toInt()
    }

    private fun openSummary() {
        Timber.d("[openSummary]")

        binding.layoutSummaryArea.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.textSummaryLabel.text = context.getString(R.string.detail_summary_close_text)
        // Flipping the arrow image by 180 degrees on X marks the expanded state; 0 in closeSummary
        // marks collapsed.
        binding.textSummaryImage.rotationX = 180f
        // Clearing the shader removes the fade applied while collapsed.
        binding.textSummary.paint.shader = null

        binding.layoutSummaryArea.requestLayout()
    }

    private fun closeSummary() {
        Timber.d("[closeSummary]")

        val closeHeight = getCloseSummaryHeight()
        binding.layoutSummaryArea.layoutParams.height = closeHeight
        binding.textSummaryLabel.text = context.getString(R.string.detail_summary_open_text)
        binding.textSummaryImage.rotationX = 0f

        // The text is painted with a vertical gradient from white at the top to transparent at the
        // collapsed height, so the cut-off text fades out.
        val shader = LinearGradient(0f, 0f, 0f, closeHeight.toFloat(), Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        binding.textSummary.paint.shader = shader
        binding.layoutSummaryArea.requestLayout()
    }

    companion object {
        /**
         * Inflates the item layout without attaching it to the parent, as a RecyclerView holder
         * requires.
         */
        fun create(context: Context,
                   inflater: LayoutInflater,
                   parent: ViewGroup,
                   formatter: ContentFormatter,
                   callback: CatalogCallback?,
                    favoriteCallback: FavoriteCallback?,
                    ): ProgramViewHolder {
            Timber.d("[create]")
            return ProgramViewHolder(
                context,
                ItemProgramBinding.inflate(inflater, parent, false),
                formatter,
                callback,
                favoriteCallback
            )
        }


    }

    /**
     * SNSシェア用のコールバックを設定
     *
     * @param playbackPosCallback 再生位置の取得コールバック
     * @param dialogVisibleCallback ダイアログ表示状態のコールバック
     */
    fun setShareSnsCallback(playbackPosCallback: () -> Long, dialogVisibleCallback: (show: Boolean) -> Unit) {
        Timber.d("[setShareSnsCallback]")
        SnsBinder.setCallback(playbackPosCallback, dialogVisibleCallback)
    }

    /**
     * 構成変更をSnsBinderに通知する
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        Timber.d("[onConfigurationChanged]")
        SnsBinder.onConfigurationChanged(newConfig)
    }

    override fun isHome(): Boolean {
        return false
    }
    /**
     * Sets the favorite flag from outside, for example after the favorite callback completes,
     * without invoking the callback again.
     */
    fun updateFavorite(isFavorite: Boolean) {
        binding.layoutItemProgramInfo.layoutItemButtom.isFavorite = isFavorite
    }
}
