/*
 * Hosts the navigation graph and routes in-app links into it. A link can arrive as launch intent
 * data, as the data of a later intent, or as a resolved Firebase dynamic link. AppLinkUrl parses
 * each one; when it is valid, the back stack is cleared, the link is stored through the view model
 * and the splash destination is opened. The view model is registered as a lifecycle observer and
 * attached to the activity, and onDestroy undoes both.
 */
package jp.co.syvovio.movieplayer.feature.host

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.google.android.gms.ads.MobileAds
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.ActivityMainBinding
import jp.co.syvovio.movieplayer.model.AppLink

import timber.log.Timber

class MainActivity : DaggerAppCompatActivity() {

    companion object {
        const val REQUEST_USER_PLAYBACK_RESUME = 1001
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: MainActivityViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("[onCreate] $intent")
        super.onCreate(savedInstanceState)
        // Marks the window secure, so the system keeps its content out of screenshots and
        // non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        DataBindingUtil.setContentView<ActivityMainBinding>(
            this,
            R.layout.activity_main
        )
        // The view model is first created here, after super.onCreate has run, so the injected
        // factory is already set.
        lifecycle.addObserver(viewModel)
        viewModel.attach(this)
        intent.data?.let { handleCustomUrlScheme(it) }

        MobileAds.initialize(this) {}

        handleDynamicLinks(intent)
    }

    /**
     * Only plain link data is read for a reused activity; dynamic links are resolved only at
     * creation.
     */
    override fun onNewIntent(intent: Intent?) {
        Timber.d("[onNewIntent] $intent")
        super.onNewIntent(intent)
        intent?.data?.let { handleCustomUrlScheme(it) }
    }

    override fun onDestroy() {
        Timber.d("[onDestroy]")
        viewModel.detach()
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }

    private fun handleDynamicLinks(intent: Intent) {
        Timber.d("[handleDynamicLinks]")
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this) { data ->
                Timber.d("[handleDynamicLinks] OnSuccessListener uri=${data?.link}")
                data?.link?.let { handleCustomUrlScheme(it) }
            }
    }

    private fun handleCustomUrlScheme(uri: Uri) {
        Timber.d("[handleCustomUrlScheme]uri: $uri")
        val (result, appLink) = AppLinkUrl.parse(uri)
        if (result == false || appLink == null) {
            return
        }
        handleAppLinks(appLink)
    }

    private fun handleAppLinks(appLink: AppLink) {
        Timber.d("[handleAppLinks] $appLink")
        // The link is stored before navigating, so it is already in the repository when the splash
        // destination starts.
        findNavController(R.id.nav_host_fragment).also {
            popBackStackAll(it)
            viewModel.setAppLink(appLink)
            it.navigate(R.id.fragment_splash)
        }
    }

    /**
     * Pops at most 20 times and stops early once popBackStack reports that nothing was popped.
     */
    private fun popBackStackAll(navController: NavController) {
        Timber.d("[popBackStackAll]")
        var i = 0
        while (i < 20) {
            val res = navController.popBackStack()
            if (res == false) {
                break
            }
            i += 1
        }
    }
}
