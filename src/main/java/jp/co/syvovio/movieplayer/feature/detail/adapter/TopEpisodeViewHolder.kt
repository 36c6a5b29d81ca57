package jp.co.syvovio.movieplayer.feature.detail.adapter

import android.content.Context
import android.content.res.Configuration
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.core.content.ContextCompat

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.ItemDetailTopEpisodeBinding
import jp.co.syvovio.movieplayer.databinding.ItemDetailTopEpisodeInfoBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.AbsContentViewHolder
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ContentFormatter
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ThumbnailBinder
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.detail.FavoriteCallback
import jp.co.syvovio.movieplayer.feature.parts.view.TextViewUtils
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType
import jp.co.syvovio.movieplayer.util.MyScreen

import timber.log.Timber

/**
 * Only favoriteCallback is kept as a property; the other arguments go to AbsContentViewHolder,
 * with null passed as its last argument.
 */
class TopEpisodeViewHolder(
    context: Context,
    binding: ItemDetailTopEpisodeBinding,
    formatter: ContentFormatter,
    callback: CatalogCallback?,
    private val favoriteCallback: FavoriteCallback?
) : AbsContentViewHolder<ItemDetailTopEpisodeBinding>(context, binding, formatter, callback, null) {
    // Number of summary lines shown while the summary is collapsed
    private val closeSummaryLine = 4
    /**
     * Decided once at construction and used only to pick the banner drawable in bindData.
     */
    private val myScreen: MyScreen = MyScreen.decide(context)

    /**
     * This hook and the four below return null, so this holder supplies no thumbnail, ripple,
     * clickable or icon view to the base class.
     */
    override fun getThumbnailView(item: EpisodeData): ImageView? {
        return null
    }

    override fun getThumbnailUrl(item: EpisodeData): String? {
        return null
    }

    /**
     * False until the first bindData finishes; on that first pass the summary toggle starts hidden
     * until the layout listener decides.
     */
    private var isInitialized = false

    override fun getRippleView(): View? {
        return null;
    }

    override fun getClickableView(): View? {
        return null;
    }

    override fun getIconView(): ImageView? {
        return null;
    }

    override fun isHome(): Boolean {
            return true
        }


    override fun bindData(item: EpisodeData, position: Int, isSelected: Boolean) {
        Timber.d("[bindData]");

        // The header fields live in a nested binding, reached through
        // layoutItemDetailTopEpisodeInfo.
        val detailHeader: ItemDetailTopEpisodeInfoBinding = binding.layoutItemDetailTopEpisodeInfo
        detailHeader.textTitle.text = item.programName
        detailHeader.networkTitle.text = item.custom_data?.network_name
        // The network label is hidden only for this one exact network_id; any other value,
        // including a null custom_data, shows it.
        if (item.custom_data?.network_id == "ext_ntv0") {
            detailHeader.networkTitle.visibility = View.GONE
        } else {
            detailHeader.networkTitle.visibility = View.VISIBLE
        }
        detailHeader.summaryText.text = item.episodeName

        // EXTRA items take the show id from custom_data, and all other types take it from
        // tv_episode_info.
        val show_content_id = if (item.contentType == EpisodeType.EXTRA) {
            item.custom_data?.show_content_id
        } else {
            item.tv_episode_info?.show_content_id
        }

        // The listener is cleared when there is no id, so a recycled view keeps no click handler
        // from an earlier item.
        if (!show_content_id.isNullOrBlank()) {
            detailHeader.titleArea.setOnClickListener {
                callback?.onProgramRequested(show_content_id, item)
            }
        } else {
            detailHeader.titleArea.setOnClickListener(null)
        }

        TextViewUtils.setTextOrGone(
            detailHeader.textPeriod,
            formatter.formatPeriod(
                item.playableTimeStart,
                item.playableTimeEnd
            )
        )

        TextViewUtils.setTextOrGone(
            detailHeader.budgeText,
            formatter.formatPlayable(
                item.playableTimeStart,
                item.playableTimeEnd
            )
        )

        // Shown only when hasSubtitles is exactly true; both null and false hide it.
        detailHeader.imageOnAir.visibility = if (item.hasSubtitles == true) View.VISIBLE else View.GONE

        TextViewUtils.setTextOrGone(
            detailHeader.textOnAir,
            formatter.formatOnAir(
                item.onAirStart,
                item.onAirEnd
            )
        )
        TextViewUtils.setTextOrGone(detailHeader.textScale, formatter.formatScaleByMinutes(item.duration))
        // This must run after the two setTextOrGone calls above because it reads the visibility
        // they leave; the slash appears only when both the on-air text and the duration text are
        // visible.
        detailHeader.dateSlash.visibility = if (detailHeader.textOnAir.visibility == View.VISIBLE &&
            detailHeader.textScale.visibility == View.VISIBLE
        ) View.VISIBLE else View.GONE


        // "<br>" tags become line breaks, and the trailing lambda copies the visibility it
        // receives onto summarySection.
        TextViewUtils.setTextOrGone(binding.textSummary, item.firstDescription?.replace("<br>", "\n")) {
            binding.summarySection.visibility = it
        }

        // Line count is only known after layout, so this waits for the next global layout and
        // unregisters itself first so it runs once per registration.
        binding.textSummary.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.textSummary.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (binding.summarySection.visibility == View.GONE)
                    return

                binding.textSummary?.layout?.let {
                    val lineCount = it.lineCount
                    Timber.d("[bindData]lineCount=$lineCount")

                    // With a limit of 4, a 3-line summary hides the toggle, opens fully and gets
                    // extra bottom padding; a summary of 4 or more lines collapses and shows the
                    // toggle.
                    if (lineCount < closeSummaryLine) {
                        binding.textSummaryButton.visibility = View.GONE
                        openSummary()
                        binding.layoutSummary.setPadding(
                            binding.layoutSummary.paddingLeft,
                            binding.layoutSummary.paddingTop,
                            binding.layoutSummary.paddingRight,
                            context.resources.getDimensionPixelSize(R.dimen.content_player_summary_bottom)
                        )
                    } else {
                        binding.textSummaryButton.visibility = View.VISIBLE
                        closeSummary()
                    }

                } ?: run {
                    binding.textSummaryButton.visibility = View.VISIBLE
                }
            }
        })

        // The open or closed state is read from layoutSummaryArea's height: WRAP_CONTENT means
        // open, so a tap closes it, and any fixed height means closed, so a tap opens it.
        binding.layoutSummary.setOnClickListener({
            Timber.d("[bindData]setOnClickListener")

            if (binding.textSummaryButton.visibility == View.GONE) {
                return@setOnClickListener
            }

            if (binding.layoutSummaryArea.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                closeSummary();
            } else {
                openSummary();
            }
        })
        if (!isInitialized) {
            binding.textSummaryButton.visibility = View.GONE
        }

        TextViewUtils.setTextOrGone(binding.textSummaryCopyright, item.copyright)


        binding.banner.setImageDrawable(
            if (myScreen.size == MyScreen.Size.PHONE)
                ContextCompat.getDrawable(context, R.drawable.app_banner)
            else
                ContextCompat.getDrawable(context, R.drawable.app_banner_640)
        )

        HuluBinder.bind(context, binding.banner, item);

        // Non-live items get the link section, share button, SNS block and possibly the mylist
        // button; live items have all of these hidden below.
        val isEpisode = !item.isLive
        if (isEpisode) {

            binding.linkSection.visibility = View.VISIBLE
            detailHeader.layoutItemButtom.shareButton.visibility = View.VISIBLE

            val bottomBinding = detailHeader.layoutItemButtom
            // The share text starts as titleDescription; setSnsBinder may later replace it with a
            // hashtag message.
            SnsBinder.bindShareLink(
                context,
                bottomBinding.shareButton,
                bottomBinding.shareButton,
                item.titleDescription,
                item.href
            )
            SnsBinder.bind(context, binding.layoutItemDetailEpisodeSns, item);
            val show_content_id = if (item.contentType == EpisodeType.EXTRA) {
                item.custom_data?.show_content_id
            } else {
                item.tv_episode_info?.show_content_id
            }
            if (!show_content_id.isNullOrEmpty()) {
                bottomBinding.mylistButton.visibility = View.VISIBLE
                bottomBinding.mylistButton.setOnClickListener(View.OnClickListener {
                    // A null isFavorite counts as false, so the first tap marks the item as a
                    // favorite; the callback is told before the binding variable is flipped.
                    val isFav = !(bottomBinding.isFavorite ?: false)
                    favoriteCallback?.updateFavorite(item, isFav)
                    bottomBinding.isFavorite = isFav
                })

            } else {
                bottomBinding.mylistButton.visibility = View.GONE
                bottomBinding.mylistButton.setOnClickListener(null)
            }
        } else {
            detailHeader.layoutItemButtom.shareButton.visibility = View.GONE;
            binding.linkSection.visibility = View.GONE
            detailHeader.layoutItemButtom.mylistButton.visibility = View.GONE
            detailHeader.layoutItemButtom.mylistButton.setOnClickListener(null)
        }

        isInitialized = true
    }

    /**
     * Returns early for live items, the same case bindData uses to hide the share button.
     */
    fun setSnsBinder(item: EpisodeData, program: EpisodeData?) {
        Timber.d("[setSnsBinder]")
        val detailHeader: ItemDetailTopEpisodeInfoBinding = binding.layoutItemDetailTopEpisodeInfo

        val isEpisode = !item.isLive
        if (!isEpisode) {
            return
        }

        val bottomBinding = detailHeader.layoutItemButtom

        var hashtag = ""
        // If the program's hashtag value is not a list, the safe cast gives null and no hashtags
        // are added; null entries are skipped.
        val hashtags: List<String?>? = program?.custom_data?.hashtag as? List<String?>
        hashtags?.forEach { if (it != null) hashtag += it + " " }

        // For example, programName "A", episodeName "B" and hashtags ["x", null, "y"] give "A B x
        // y ", with a trailing space from each appended tag.
        val message = "${item.programName} ${item.episodeName} ${hashtag}"
        Timber.d("[setSnsBinder] message=$message href=${item.href}")

        SnsBinder.bindShareLink(
            context,
            bottomBinding.shareButton,
            bottomBinding.shareButton,
            message,
            item.href
        )
    }

    /**
     * Recomputed on every read: one line's height (descent minus the negative ascent) for a Paint
     * set to the summary's text size, times 4; an ascent of -30 and a descent of 8 give 38 * 4 =
     * 152 px.
     */
    private val closeSummaryHeight: Int
        get() {
            val paint = Paint()
            paint.textSize = binding.textSummary.textSize
            return ((paint.fontMetrics.descent - paint.fontMetrics.ascent)
                    * closeSummaryLine).toInt()
        }

    private fun openSummary() {

        Timber.d("[openSummary]");
        // The layout params are changed in place, so the requestLayout below is needed for the new
        // height to take effect.
        binding.layoutSummaryArea.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.textSummaryLabel.setText(context.getString(R.string.detail_summary_close_text))
        // The label switches to the close text and the arrow image is flipped vertically.
        binding.textSummaryImage.setRotationX(180f)

        // Removing the shader stops the fade that closeSummary applies to the text.
        binding.textSummary.getPaint().setShader(null)

        binding.layoutSummaryArea.requestLayout()

    }

    private fun closeSummary() {
        Timber.d("[closeSummary]")
        val height = closeSummaryHeight;

        binding.layoutSummaryArea.getLayoutParams().height = height
        binding.textSummaryLabel.setText(context.getString(R.string.detail_summary_open_text))
        binding.textSummaryImage.setRotationX(0f)

        // A vertical gradient from opaque white at half the height to transparent at the bottom,
        // clamped outside; for a height of 152 it runs from y=76 to y=152, fading the lower half
        // of the visible lines.
        val shader = LinearGradient(
            0f, (height / 2).toFloat(), 0f, height.toFloat(),
            -0x1, 0, Shader.TileMode.CLAMP
        );

        binding.textSummary.getPaint().setShader(shader)

        binding.layoutSummaryArea.requestLayout()
    }

    /**
     * Passes both lambdas to SnsBinder.setCallback: one returns a nullable playback position and
     * the other reports whether a dialog is visible.
     */
    fun setShareSnsCallback(playbackPosCallback: () -> Long?, dialogVisibleCallback: (Boolean) -> Unit) {
        Timber.d("[setShareSnsCallback]");
        SnsBinder.setCallback(playbackPosCallback, dialogVisibleCallback);
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        Timber.d("[onConfigurationChanged]");
        SnsBinder.onConfigurationChanged(newConfig);
    }

    /**
     * Sets the same binding variable that the mylist click handler reads and toggles, so host
     * updates and taps share one state.
     */
    fun updateFavorite(isFavorite: Boolean) {
        binding.layoutItemDetailTopEpisodeInfo.layoutItemButtom.isFavorite = isFavorite
    }

    companion object {

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            formatter: ContentFormatter,
            callback: CatalogCallback?,
            favoriteCallback: FavoriteCallback?
        ): TopEpisodeViewHolder {

            Timber.d("[create]");
            // The view is inflated without attaching it to parent, because a RecyclerView attaches
            // item views itself.
            val binding = ItemDetailTopEpisodeBinding.inflate(inflater, parent, false)

            return TopEpisodeViewHolder(context, binding, formatter, callback, favoriteCallback)
        }
    }
}
