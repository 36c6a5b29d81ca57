/*
 * Test helpers for the repository tests. AdIdProvider registers a bound service on the Robolectric
 * device that answers advertising-ID requests from its two mutable fields, so a test can change
 * the answer between calls. sameThreadSchedulers makes Rx work synchronous, and offMainThread runs
 * a block on a worker thread and rethrows the block's own failure.
 */
package jp.co.syvovio.movieplayer.data.repository

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import androidx.ads.identifier.AdvertisingIdClient
import androidx.ads.identifier.provider.IAdvertisingIdService
import io.reactivex.schedulers.Schedulers
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/** An Advertising ID provider service installed on the Robolectric device; its answer can change. */
class AdIdProvider private constructor(var id: String, var limitAdTracking: Boolean) {

    /**
     * The binder reads the fields on every call, so a later change to id or limitAdTracking shows
     * in the next request.
     */
    private val binder = object : IAdvertisingIdService.Stub() {
        override fun getId() = this@AdIdProvider.id
        override fun isLimitAdTrackingEnabled() = limitAdTracking
    }

    companion object {
        fun install(app: Application, id: String, limitAdTracking: Boolean): AdIdProvider {
            val provider = AdIdProvider(id, limitAdTracking)
            // Registers the component, gives it an intent filter for the ad-ID action so the
            // client can resolve it, and makes bindService hand back this binder.
            val component = ComponentName("com.example.adid", "com.example.adid.AdIdService")
            shadowOf(app.packageManager).addServiceIfNotPresent(component)
            shadowOf(app.packageManager).addIntentFilterForService(component, IntentFilter(AdvertisingIdClient.GET_AD_ID_ACTION))
            shadowOf(app).setComponentNameAndServiceForBindService(component, provider.binder)
            // With this set, Robolectric delivers onServiceConnected directly during bindService
            // instead of posting it to the main looper.
            shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
            return provider
        }
    }
}

/** Every stream runs on the calling thread. */
val sameThreadSchedulers = SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline())

/** Runs the block on a worker thread: the ad-ID clients refuse the main thread. */
fun offMainThread(block: () -> Unit) {
    // A new single-thread executor is made for each call and shut down in finally, so its thread
    // does not outlive the block.
    val executor = Executors.newSingleThreadExecutor()
    try {
        // get waits for the block to finish, so the caller sees a synchronous call.
        executor.submit(block).get()
    } catch (e: ExecutionException) {
        // Rethrows the block's own exception, such as a failed assertion, instead of the
        // ExecutionException wrapper, so the test reports the real failure.
        throw e.cause!!
    } finally {
        executor.shutdown()
    }
}
