/*
 * Shows a list of notices: the fragment binds an injected view model to its layout, passes the
 * model's notice list to a RecyclerView adapter, and opens a notice's link as an external web page
 * when its row is tapped. The adapter is created once in onCreate, but it is attached to each new
 * view and detached in onDestroyView, together with the toolbar, scroll shadow and error
 * procedure. Errors from the view model go through a reloadable error procedure. Pull-to-refresh
 * forces the same reload. Each row shows its publish time in the Tokyo zone, and its title and
 * content as HTML with line breaks kept.
 */
package jp.co.syvovio.movieplayer.feature.information

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.FragmentNotificationBinding
import jp.co.syvovio.movieplayer.databinding.ItemInformationNewsBinding
import jp.co.syvovio.movieplayer.databinding.LayoutReloadBinding
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsBindingListAdapter
import jp.co.syvovio.movieplayer.feature.parts.adapter.AbsViewHolder
import jp.co.syvovio.movieplayer.feature.parts.procedure.ReloadableErrorProcedure
import jp.co.syvovio.movieplayer.feature.parts.pulltorefresh.SwipeToRefresh
import jp.co.syvovio.movieplayer.feature.parts.shadow.ScrollShadowWithRecyclerView
import jp.co.syvovio.movieplayer.feature.toolbar.CustomToolbar2
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.NotificationNews
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.util.ExternalWebSite
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField
import timber.log.Timber

/**
 * お知らせ一覧
 */
class NotificationFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private val viewModel: InfoNotificationViewModel by viewModels { viewModelFactory }
    private var _binding: FragmentNotificationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * the view's lifetime.
     */
    private val binding get() = _binding!!

    private val customToolbar = CustomToolbar2()
    private val scrollShadow = ScrollShadowWithRecyclerView(R.dimen.information_scroll_shadow_threshold, 4)
    private lateinit var adapter: NewsListAdapter
    private val errorProcedure = object : ReloadableErrorProcedure<NotificationFragment, InfoNotificationViewModel>() {
        // The error procedure watches the view model's error LiveData to decide when to react.
        override fun getLiveData(model: InfoNotificationViewModel): MutableLiveData<TFError> =
            model.getError()

        override fun getReloadLayout(fragment: NotificationFragment): LayoutReloadBinding? =
            _binding?.layoutReload.also { Timber.d("[getReloadLayout]") }

        override fun shouldReload(fragment: Fragment, model: InfoNotificationViewModel, error: TFError): Boolean {
            Timber.d("[shouldReload]")
            // Asks for a reload only while no data has loaded yet; once a list is shown, this
            // returns false for any error.
            return model.getData().value == null
        }

        override fun onReload(forced: Boolean) {
            Timber.d("[onReload]")
            // Passes the forced flag on to reload; pull-to-refresh calls this path with true.
            _viewModel?.reload(forced)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("[onCreate]")
        super.onCreate(savedInstanceState)

        // Created here, not in onCreateView, so one adapter outlives view re-creation and is only
        // reattached to each new RecyclerView.
        adapter = NewsListAdapter(context = requireContext(), this::onLinkClicked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("[onCreateView]")
        _binding = FragmentNotificationBinding.inflate(inflater, container, false).also {
            // Using the view's lifecycle makes data-binding observers stop when the view is
            // destroyed, even if the fragment stays.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }

        val context = requireContext()

        // toolbar, 戻るボタンのアイコン指定
        val toolbar: MaterialToolbar = binding.toolbarLayout.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Attaching here links the adapter to this view's RecyclerView; onDestroyView detaches it
        // before the binding is dropped.
        adapter.attach(binding.newsList)

        scrollShadow.attach(context, binding.scrollShadow, binding.newsList)
        return binding.root
    }

    override fun onDestroyView() {
        Timber.d("[onDestroyView]")
        // All helpers detach before _binding is cleared, because some of them, such as
        // getReloadLayout, still read the binding.
        customToolbar.detach()
        adapter.detach()
        scrollShadow.detach()
        errorProcedure.detach()

        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("[onViewCreated]")

        // Attaches before the data observer and refresh hookup, so errors raised by the first load
        // are already handled.
        errorProcedure.attach(this, viewModel)

        viewModel.getData().observe(viewLifecycleOwner) {
            // お知らせのデータが変化した
            adapter.submitList(it)
        }

        SwipeToRefresh().onActivityCreated(this, requireNotNull(_binding).swipeRefreshLayout, viewModel.getProgressR()) {
            // ユーザ操作による更新
            errorProcedure.reload(true)
        }
    }

    fun onLinkClicked(url: String) {
        Timber.d("[onLinkClicked]")

        // Returns quietly if the fragment is no longer attached to a context.
        val context = context ?: return
        val uri = Uri.parse(url)
        ExternalWebSite.openWebsiteUri(context, uri)
    }

    private class NewsListAdapter(
        context: Context,
        private val onLinkClick: (String) -> Unit
    ) : AbsBindingListAdapter<NotificationNews, ItemInformationNewsBinding, NewsListAdapter.ViewHolder>(context) {

        /**
         * Builds the date pattern from a string resource. The parseDefaulting entries matter only
         * when parsing; formatDate only formats.
         */
        private val dateFormatter: DateTimeFormatter = context.getString(R.string.information_date_format).let { dateFormat ->
            DateTimeFormatterBuilder()
                .appendPattern(dateFormat)
                .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
                .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
                .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
                .parseDefaulting(ChronoField.NANO_OF_SECOND, 0)
                .parseDefaulting(ChronoField.OFFSET_SECONDS, 0)
                .toFormatter()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            Timber.d("[onCreateViewHolder]")
            return ViewHolder(ItemInformationNewsBinding.inflate(inflater, parent, false))
        }

        override fun createItemDecoration(context: Context): RecyclerView.ItemDecoration {
            Timber.d("[createItemDecoration]")
            return DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_horizontal_l14_r14)!!)
            }
        }

        private fun formatDate(timestamp: Long): String {
            Timber.d("[formatDate]")
            // Converts epoch milliseconds in the fixed Tokyo zone, not the device zone. For
            // example, timestamp 0 becomes 1970-01-01 09:00 +09:00, and is then formatted with the
            // resource pattern.
            return ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZONE_ID).format(dateFormatter)
        }

        private fun formatMessage(message: String): Spanned {
            Timber.d("[formatMessage]")
            // HTML folds raw newlines into spaces, so each one becomes <br> first. For example,
            // "a\nb" shows as two lines.
            return HtmlCompat.fromHtml(message.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

        inner class ViewHolder(binding: ItemInformationNewsBinding) :
            AbsViewHolder<NotificationNews, ItemInformationNewsBinding>(binding) {

            override fun bind(item: NotificationNews, position: Int, isSelected: Boolean) {
                Timber.d("[bind]")
                binding.dateText.text = formatDate(item.publishStart)
                binding.titleText.text = formatMessage(item.title)
                binding.contentText.also {
                    it.text = formatMessage(item.content)
                }
                // 未読お知らせだった
                binding.root.isSelected = item.fresh
                // Rows without a link get a null listener, so a recycled view never keeps an
                // earlier row's click action.
                binding.root.setOnClickListener(item.link?.let { link -> View.OnClickListener { onLinkClick(link) } })
                // Set after setOnClickListener because that call makes the view clickable even for
                // a null listener; this line turns it back off for rows without a link.
                binding.root.isClickable = item.link != null
            }
        }

        companion object {
            /**
             * Fixed zone used for every date, whatever the device's time zone is.
             */
            private val ZONE_ID = ZoneId.of("Asia/Tokyo")
        }
    }
}
