/*
 * Holds the FirebaseAnalytics instance for the given context, exposed to callers as fa.
 */
package jp.co.syvovio.movieplayer.data.repository

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsRepository(appContext: Context) {
    val fa: FirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
}
