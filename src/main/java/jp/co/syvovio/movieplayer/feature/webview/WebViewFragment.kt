/*
 * Shows a web page from navigation arguments in a WebView, with a toolbar reload action and an
 * optional bottom button area. The arguments give the URL, a page type and a referer. The parsed
 * referer decides whether the toolbar is hidden, whether the bottom buttons show, and how the OK
 * and Cancel handlers leave the screen. Each link the WebView would follow goes through the
 * WebViewClient: the privacy-management URL opens system privacy settings, URLs outside the
 * related-site prefix go to ExternalWebSite, and the rest load in place. The binding exists from
 * onCreateView to onDestroyView, and later callers null-check it.
 */
package jp.co.syvovio.movieplayer.feature.webview

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.MaterialToolbar
import dagger.android.support.DaggerFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.OptInRepository
import jp.co.syvovio.movieplayer.databinding.FragmentWebViewBinding
import jp.co.syvovio.movieplayer.feature.common.EventScreenType
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.throttle.ActionThrottle
import jp.co.syvovio.movieplayer.model.RefererData
import jp.co.syvovio.movieplayer.util.ExternalWebSite
import timber.log.Timber

class WebViewFragment : DaggerFragment() {

    @Inject
    lateinit var optInRepository: OptInRepository

    lateinit var preferences: PreferencesHelper

    private var _binding: FragmentWebViewBinding? = null

    private val args: WebViewFragmentArgs by navArgs()

    /**
     * Parsed once, on first access; a null result keeps the toolbar visible and makes
     * transitToBack call onBackPressed.
     */
    private val refererData: RefererData? by lazy { RefererData.parseReferer(args.referer) }

    /**
     * Reload taps are emitted into this throttle, configured with 10 seconds, whose action is
     * reload().
     */
    private val reloadThrottle = ActionThrottle<Unit>(
        10,
        TimeUnit.SECONDS
    ) { reload() }

    /**
     * Chosen once at construction: API 24 and above override the WebResourceRequest variant, older
     * versions the String variant, and both run the same two checks in the same order.
     */
    private val webViewClient: WebViewClient =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // The privacy check runs first, so a URL matching both checks opens settings
                    // rather than the browser; returning true stops the WebView from loading it.
                    request?.url?.let { uri ->
                        if (checkPrivacyWebSite(uri)) return true
                    }
                    request?.url?.let { uri ->
                        if (checkExternalWebSite(uri)) return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
        } else {
            object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // A null url or a parse failure gives null, which skips both checks and leaves
                    // the default handling.
                    val uri = try {
                        url?.let { Uri.parse(it) }
                    } catch (e: Exception) {
                        null
                    }
                    uri?.let {
                        if (checkPrivacyWebSite(uri)) return true
                    }
                    uri?.let {
                        if (checkExternalWebSite(uri)) return true
                    }

                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        }

    private val webViewOnKeyListener = object : View.OnKeyListener {
        override fun onKey(
            v: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            Timber.d("[onKey]")
            val webView = v as? WebView ?: return false
            // Only Back key-down with history is consumed; any other key, or Back with no history,
            // returns false and takes normal handling.
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack()
                return true
            }
            return false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("[onCreateView]")
        return FragmentWebViewBinding.inflate(inflater, container, false).also { binding ->
            _binding = binding
            binding.setOwner(this)
            // Assigned here, so reading preferences before onCreateView throws
            // UninitializedPropertyAccessException.
            preferences = PreferencesHelper(requireContext())
            val toolbar = binding.layoutToolbar.toolbar

            toolbar.setNavigationIcon(R.drawable.ic_back)
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            toolbar.inflateMenu(R.menu.menu_web_view)
            // The reload item returns true; other items return the fragment's own
            // onOptionsItemSelected result.
            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_reload -> {
                        reloadThrottle.emit(Unit)
                        true
                    }
                    else -> super.onOptionsItemSelected(item)
                }
            }
            setToolbarVisibility(toolbar)

            val webview = binding.webview
            webview.setOnKeyListener(webViewOnKeyListener)
            webview.setWebViewClient(webViewClient)
            webview.settings.javaScriptEnabled = true
            webview.settings.domStorageEnabled = true
            webview.settings.javaScriptCanOpenWindowsAutomatically = false
            // The default user agent is kept and the suffix is appended after a space.
            webview.settings.userAgentString =
                webview.settings.userAgentString + " ${WEB_USER_AGENT_SUFFIX}"
            webview.loadUrl(args.destUrl)
            // Runs after _binding is set above, so its null check passes.
            setupBottomButton()
        }.root
    }

    private fun setToolbarVisibility(toolbar: MaterialToolbar) {
        Timber.d("[setToolbarVisibility]")
        // Hidden only when the referer parses to Splash; null or any other type leaves it visible.
        if (refererData?.eventScreenType == EventScreenType.Splash) {
            toolbar.visibility = View.GONE
        } else {
            toolbar.visibility = View.VISIBLE
        }
    }

    private fun setupBottomButton() {
        Timber.d("[setupBottomButton]")
        val binding = _binding ?: return
        // Unlike setToolbarVisibility, this reads the raw referer through keyOf with Unknown as
        // the fallback, so an unmatched referer hides the area.
        when (args.type) {
            "privacy" -> {
                val referer = args.referer
                val refererType = EventScreenType.keyOf(referer, EventScreenType.Unknown)
                binding.bottomButtonArea.visibility = if (refererType.isSplash) View.VISIBLE else View.GONE
            }
            else -> {
                binding.bottomButtonArea.visibility = View.GONE
            }
        }
    }

    private fun reload() {
        Timber.d("[reload]")
        // Null after onDestroyView, so a throttled reload that fires late does nothing.
        val binding = _binding
        binding?.webview?.loadUrl(args.destUrl)
    }

    /**
     * 外部Webサイトに遷移する場合はtrue(その他の場合はfalse)
     */
    private fun checkExternalWebSite(uri: Uri): Boolean {
        Timber.d("[checkExternalWebSite] uri=${uri}")
        // Any URI whose string does not begin with this resource is opened via ExternalWebSite and
        // blocked in the WebView; one that begins with it returns false and loads in place.
        val externalWebSiteUrl = requireContext().getString(R.string.other_related_site_url)
        if (!uri.toString().startsWith(externalWebSiteUrl)) {
            ExternalWebSite.openWebsiteUri(requireActivity(), uri)
            return true
        }
        return false
    }

    /**
     * プライバシーポリシーの管理のitemの場合、プライバシー設定画面に遷移
     */
    private fun checkPrivacyWebSite(uri: Uri): Boolean {
        Timber.d("[checkPrivacyWebSite] uri=${uri}")
        val privacyManageWebSiteUrl = requireContext().getString(R.string.privacy_manage_web_site_url)
        // Matched with endsWith, so only the tail of the URL must equal the resource; a query or
        // fragment added after it prevents a match.
        if (uri.toString().endsWith(privacyManageWebSiteUrl)) {
            val intent = Intent()
            intent.action = Settings.ACTION_PRIVACY_SETTINGS
            // Lets the settings screen start in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        Timber.d("[onPause]")
        _binding?.webview?.onPause()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("[onResume]")
        _binding?.webview?.onResume()
    }

    override fun onDestroyView() {
        Timber.d("[onDestroyView]")
        // The key listener is cleared and the WebView destroyed before the binding is dropped;
        // afterwards onPause, onResume and reload see null and skip.
        _binding?.webview?.apply {
            setOnKeyListener(null)
            destroy()
        }
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        Timber.d("[onDestroy]")
        super.onDestroy()
    }

    /**
     * OK and Cancel leave the screen the same way; neither records a choice here.
     */
    fun onOkClicked() {
        Timber.d("[onOkClicked]")
        transitToBack()
    }

    fun onCancelClicked() {
        Timber.d("[onCancelClicked]")
        transitToBack()
    }

    private fun transitToBack() {
        Timber.d("[transitToBack]")
        // A Splash referer with type "privacy" navigates up in the navigation graph; every other
        // case falls back to the activity's back handling.
        if (refererData?.eventScreenType == EventScreenType.Splash) {
            when (args.type) {
                "privacy" -> {
                    findNavController().navigateUp()
                }
                else -> {
                    activity?.onBackPressed()
                }
            }
        } else {
            activity?.onBackPressed()
        }
    }

    companion object {
        /**
         * Appended to the WebView's user agent in onCreateView.
         */
        private const val WEB_USER_AGENT_SUFFIX = "jp.co.syvovio.movieplayer / 4.0.7(177)"
    }
}
