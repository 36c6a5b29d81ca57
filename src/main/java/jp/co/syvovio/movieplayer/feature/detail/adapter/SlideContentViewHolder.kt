/*
 * Builds and binds a RecyclerView row that holds a titled horizontal slide of contents. create
 * inflates the binding, registers the slide list as a lifecycle observer, gives it a
 * SlideLayoutManager and attaches a ContentSlideAdapter. bind then picks the title from the item's
 * view type and pushes the item's contents into that same adapter. A holder built without create
 * has a null adapter, so bind only updates its title.
 */
package jp.co.syvovio.movieplayer.feature.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.SlideCatalogTopNormalBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ContentSlideAdapter
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.parts.view.TextViewUtils
import jp.co.syvovio.movieplayer.model.DetailEpisode
import jp.co.syvovio.movieplayer.widgets.SlideLayoutManager
import timber.log.Timber

/**
 * ピックアップ・新着エリアのViewHolder
 *
 * @param binding ViewBinding
 */
open class SlideContentViewHolder(val binding: SlideCatalogTopNormalBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /** 番組スライド用のAdapter */
    private var adapter: ContentSlideAdapter? = null

    /**
     * コンポーネントへのバインド処理
     *
     * @param item DetailEpisode
     * @param position Item位置
     */
    fun bind(item: DetailEpisode, @Suppress("UNUSED_PARAMETER") position: Int) {
        val context = binding.root.context
        // タイトルの表示
        val title = when (item.viewType) {
            DetailEpisode.ViewType.LIST_PICKUP -> context.getString(R.string.detail_content_area_pickup_title)
            DetailEpisode.ViewType.LIST_NEW -> context.getString(R.string.detail_content_area_new_title)
            else -> ""
        }
        TextViewUtils.setTextOrGone(binding.slideTitle, title)
        // スライドコンテンツのバインド処理
        adapter?.also { slideAdapter ->
            slideAdapter.submitList(item.contents ?: ArrayList())
            binding.slideList.also { slide ->
                slide.swapAdapter(slideAdapter, false)
                // ItemDecorationの再生成
                if (slide.itemDecorationCount > 0) {
                    slide.removeItemDecorationAt(0)
                }
                slide.addItemDecoration(slideAdapter.slideSpaceDecoration)
            }
        }
    }

    companion object {
        fun create(context: Context, inflater: LayoutInflater, lifecycleOwner: LifecycleOwner,
                   parent: ViewGroup, callback: CatalogCallback?): SlideContentViewHolder {
            Timber.d("[create]")
            val binding = SlideCatalogTopNormalBinding.inflate(inflater, parent, false)
            // Lifecycleの追加
            lifecycleOwner.lifecycle.addObserver(binding.slideList)
            // スライドLayoutManager
            binding.slideList.layoutManager =
                SlideLayoutManager(context, 0, false, context.resources.getInteger(R.integer.catalog_top_slide_ratio_n))
            return SlideContentViewHolder(binding).apply {
                // The adapter is set after construction, so only holders made here can bind slide
                // contents.
                adapter = ContentSlideAdapter(context, callback, null, false)
            }
        }
    }
}
