/*
 * Fetches the FCM registration token and forwards it to appsFlyerRepository before reporting it to
 * the optional callbacks. getFcmToken first calls appsFlyerRepository.start(), then waits on the
 * asynchronous token task.
 */
package jp.co.syvovio.movieplayer.data.repository

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging

import timber.log.Timber

class FirebaseMessagingRepository(
    val appContext: Context,
    private val appsFlyerRepository: AppsFlyerRepository
) {
    val firebaseMessaging: FirebaseMessaging = FirebaseMessaging.getInstance()

    fun getFcmToken(
        onSuccess: ((token: String) -> Unit)? = null,
        onError: ((e: Throwable?) -> Unit)? = null
    ) {
        appsFlyerRepository.start()
        // The listener ends in exactly one callback. A failed task calls onError with the task
        // exception, and a null token calls onError(null). Otherwise it calls updateDeviceToken
        // and then onSuccess.
        firebaseMessaging.token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w(task.exception, "$TAG Fetching FCM registration token failed")
                onError?.invoke(task.exception)
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val result = task.result
            Timber.d("$TAG Fetching FCM :: token = $result")
            if (result == null) {
                onError?.invoke(null)
                return@addOnCompleteListener
            }

            appsFlyerRepository.updateDeviceToken(result)

            onSuccess?.invoke(result)
        }
    }

    companion object {
        private const val TAG = "FirebaseMessagingRepository:"
    }
}
