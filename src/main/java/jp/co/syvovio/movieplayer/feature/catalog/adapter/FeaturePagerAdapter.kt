/*
 * Builds the masthead carousel pages for a ViewPager from a list of episodes. For each page,
 * instantiateItem logs a display event and inflates the masthead layout straight into the
 * container. It then wires a click handler that routes to the callback by masthead type and
 * content type, and fills in the thumbnail, icon, texts and badges. The returned root view is the
 * page key: isViewFromObject compares it by equality, and destroyItem removes it from the
 * container.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import javax.inject.Inject
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.databinding.ItemCatalogTopMastheadBinding
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.callback.onWebRequested
import jp.co.syvovio.movieplayer.feature.parts.view.TextViewUtils
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType
import jp.co.syvovio.movieplayer.model.catalogs.showcase.CatalogsShowcaseMastheadType
import jp.co.syvovio.movieplayer.model.fa.FaEvent
import timber.log.Timber

class FeaturePagerAdapter(
    private val context: Context,
    private val catalogs: List<EpisodeData>,
    private val callback: CatalogCallback?,
    val isHome: Boolean,
    val gaid: String
) : PagerAdapter() {

    /**
     * Created once from the constructor context and reused for every page.
     */
    private val inflater = LayoutInflater.from(context)
    private val formatter = ContentFormatter(context)

    @set:Inject
    var faRepository: FirebaseAnalyticsRepository = FirebaseAnalyticsRepository(context)

    override fun getCount(): Int = catalogs.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        Timber.d("[instantiateItem]")
        // A position outside the list is logged and answered with Unit, so no view is added to the
        // container for it.
        val item = try {
            catalogs[position]
        } catch (exception: Exception) {
            Timber.e(exception)
            return Unit
        }

        Timber.d("[instantiateItem] position=$position, disabled=${item.isLinkDisabled}")

        // Episodes join title and episode number with a slash, e.g. firstTitle "Drama" with
        // episode_number 5 gives "Drama/5", and missing episode info prints "null" after the
        // slash. Other types use firstTitle alone and need it to be non-null.
        val tvEpisodeStr = if (item.contentType == EpisodeType.EPISODE) {
            "${item.firstTitle}/${item.tv_episode_info?.episode_number}"
        } else {
            item.firstTitle!!
        }

        // The display event records the zero-based position, so the first page sends tap_data1
        // "0", while the tap events below send position + 1.
        FaEvent(
            "mastheadDisplay",
            gaid,
            "トップページ",
            keyword = tvEpisodeStr,
            event_label = "マストヘッド display",
            program_name = item.firstTitle ?: "(not set)",
            tap_data1 = position.toString(),
            tap_data2 = item.tv_episode_info?.episode_number.toString()
        ).logEvent(faRepository.fa)

        // Inflating with attachToParent true adds the page to the container here, as
        // instantiateItem must do for a PagerAdapter.
        val binding = ItemCatalogTopMastheadBinding.inflate(inflater, container, true)
        val mastheadBinding = binding.wrapped
        // The handler captures item and position and does nothing for link-disabled items; the
        // masthead type is read again from custom_data at click time.
        mastheadBinding.viewClickable.setOnClickListener {
            if (item.isLinkDisabled) {
                return@setOnClickListener
            }

            val mastheadValue = item.custom_data?.masthead_value
            val mastheadType = CatalogsShowcaseMastheadType.of(item.custom_data?.masthead_type)

            Timber.d("[instantiateItem] Masthead Click :: mastheadType=$mastheadType, mastheadValue=$mastheadValue")
            when (mastheadType) {
                // Playlist and Url types forward masthead_value only when it is non-null, and they
                // log no tap event.
                CatalogsShowcaseMastheadType.Playlist -> {
                    mastheadValue?.let { callback?.onPlaylistRequested(it, item) }
                }
                CatalogsShowcaseMastheadType.Url -> {
                    mastheadValue?.let { callback?.onWebRequested(it, item) }
                }
                else -> {
                    // Any other masthead type routes by content type: programs go to
                    // onProgramRequested and everything else to onDetailRequested, each after
                    // logging a tap event.
                    if (item.contentType.id == EpisodeType.PROGRAM.id) {
                        FaEvent(
                            "masthead",
                            gaid,
                            "トップページ",
                            keyword = item.firstTitle ?: "(not set)",
                            event_label = "マストヘッド tap",
                            program_name = item.firstTitle ?: "(not set)",
                            tap_data1 = (position + 1).toString()
                        ).logEvent(faRepository.fa)

                        callback?.onProgramRequested(item.contentId, item)
                    } else {
                        FaEvent(
                            "masthead",
                            gaid,
                            "トップページ",
                            keyword = "${item.firstTitle}/${item.tv_episode_info?.episode_number}",
                            event_label = "マストヘッド tap",
                            program_name = item.firstTitle ?: "(not set)",
                            tap_data1 = (position + 1).toString(),
                            tap_data2 = item.tv_episode_info?.episode_number.toString()
                        ).logEvent(faRepository.fa)

                        callback?.onDetailRequested(item.contentId, item)
                    }
                }
            }
        }

        ThumbnailBinder.bind(mastheadBinding.thumbnailImage, item.thumbnailUrl, ThumbnailBinder.Size.MASTHEAD)

        val mastheadType = CatalogsShowcaseMastheadType.of(item.custom_data?.masthead_type)
        // The program selector icon is used for Playlist mastheads or program content; every other
        // item gets the play selector.
        mastheadBinding.icPlayOrList.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (CatalogsShowcaseMastheadType.Playlist == mastheadType ||
                    item.contentType.id == EpisodeType.PROGRAM.id) {
                    R.drawable.icon_program_selector
                } else {
                    R.drawable.icon_play_selector
                }
            )
        )
        // Link-disabled items have their touch feedback reset instead of bound, matching the click
        // handler that ignores them.
        if (item.isLinkDisabled) {
            TouchActionBinder.reset(mastheadBinding.icPlayOrList, mastheadBinding.viewRipple, mastheadBinding.viewClickable)
        } else {
            TouchActionBinder.bind(mastheadBinding.icPlayOrList, mastheadBinding.viewRipple, mastheadBinding.viewClickable)
        }

        TextViewUtils.setTextOrInvisible(mastheadBinding.titleText, item.programName)
        TextViewUtils.setTextOrInvisible(mastheadBinding.episodeText, item.episodeName)
        mastheadBinding.imageSubtitle.visibility = if (item.hasSubtitles == true) View.VISIBLE else View.GONE
        TextViewUtils.setTextOrGone(mastheadBinding.textOnAir, formatter.formatOnAir(item.onAirStart, item.onAirEnd))
        TextViewUtils.setTextOrGone(mastheadBinding.textScale, formatter.formatScaleByMinutes(item.duration))
        // This check runs after both setters above, so the slash shows only when the on-air text
        // and the duration are both visible.
        mastheadBinding.dateSlash.visibility = if (mastheadBinding.textOnAir.visibility == View.VISIBLE &&
            mastheadBinding.textScale.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        Timber.d("[destroyItem]")
        // Only View keys are removed, so a Unit returned for a bad position is dropped.
        if (obj is View) {
            container.removeView(obj)
        }
    }
}
