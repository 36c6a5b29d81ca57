/*
 * Opens a Uri for the user in one of two ways. When the caller asks for it and Chrome offers the
 * Custom Tabs service, it uses a Chrome Custom Tab colored with the app's primary colors.
 * Otherwise it sends a plain ACTION_VIEW intent, catches any failure to launch it, and can report
 * that failure with a short toast.
 */
package jp.co.syvovio.movieplayer.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import jp.co.syvovio.movieplayer.R

import timber.log.Timber

object ExternalWebSite {

    @Suppress("SpellCheckingInspection")
    private const val CHROME_PACKAGE = "com.android.chrome"

    fun openWebsiteUri(activityContext: Context, uri: Uri, useCustomTabs: Boolean = false, errorToast: Boolean = true) {
        Timber.d("[openWebsiteUri]")

        // Both conditions must hold. If Chrome is absent or lacks the service, the request falls
        // back to the ACTION_VIEW path below without notice.
        if (useCustomTabs && isChromeCustomTabsSupported(activityContext)) {
            // Use custom Chrome Tabs
            val customTabsIntent = CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(activityContext, R.color.colorPrimary))
                    .setSecondaryToolbarColor(ContextCompat.getColor(activityContext, R.color.colorPrimaryDark))
                    .build()
            customTabsIntent.launchUrl(activityContext, uri)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                activityContext.startActivity(intent)
            } catch (ex: Exception) {
                if (errorToast) {
                    Toast.makeText(activityContext, R.string.browser_not_found_error_message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Only the Chrome package is queried, so other browsers that implement Custom Tabs still get
     * the plain intent.
     */
    private fun isChromeCustomTabsSupported(context: Context): Boolean {
        val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
        serviceIntent.setPackage(CHROME_PACKAGE)
        val resolveInfos = context.packageManager.queryIntentServices(serviceIntent, 0)
        return resolveInfos.isNotEmpty()
    }

}
