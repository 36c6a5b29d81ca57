/*
 * Reads the advertising ID and limit-ad-tracking flag from Play Services and, when a provider
 * exists, from the AndroidX client, then merges both into one OptInState. load queries Play
 * Services first and asks AndroidX only after that succeeds, so a Play Services error fails the
 * whole Single while AndroidX failures just count as absent. When neither source answers, the
 * fixed NONE state with opt-out set is returned.
 */
package jp.co.syvovio.movieplayer.data.source.optin.service

import android.content.Context
import androidx.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import io.reactivex.Single
import java8.util.Optional
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.OptInState
import timber.log.Timber

// Distinguishes the Play Services client from the AndroidX one imported above
private typealias GmsAdvertisingIdClient = com.google.android.gms.ads.identifier.AdvertisingIdClient

class OptInAndroidService(
        private val appContext: Context,
        private val schedulerProvider: SchedulerProvider
) {
    /**
     * Checked once at construction; when false, the AndroidX lookup is skipped for the lifetime of
     * this instance.
     */
    private val androidX = AdvertisingIdClient.isAdvertisingIdProviderAvailable(appContext)

    fun load(): Single<OptInState> {
        Timber.d("[load]")

        return loadByGms().flatMap { gms ->
            loadByAndroidX().map { androidX ->
                merge(gms.orElse(null), androidX.orElse(null))
            }
        }
    }

    private fun loadByGms(): Single<Optional<OptInState>> {
        Timber.d("[loadByGms]")

        // Missing Play Services yields empty, while any other failure, including a null id failing
        // the !! check, goes to onError; nothing is emitted once the subscriber has disposed.
        return Single.create {
            try {
                val info = GmsAdvertisingIdClient.getAdvertisingIdInfo(appContext)
                Timber.d("GMS: ${info.id} ${info.isLimitAdTrackingEnabled}")

                if (!it.isDisposed) it.onSuccess(Optional.of(OptInState(
                        gaid = info.id!!,
                        optOut = info.isLimitAdTrackingEnabled
                )))
            }
            catch (gnae: GooglePlayServicesNotAvailableException) {
                if (!it.isDisposed) it.onSuccess(Optional.empty())
            }
            catch (t: Throwable) {
                if (!it.isDisposed) it.onError(t)
            }
        }
    }

    private fun loadByAndroidX(): Single<Optional<OptInState>> {
        Timber.d("[loadByAndroidX]")

        // The future is requested as soon as this method runs, and its result is awaited on the io
        // scheduler.
        return if (androidX) Single
                .fromFuture(AdvertisingIdClient.getAdvertisingIdInfo(appContext), schedulerProvider.io)
                .map {
                    Timber.d("AndroidX: $it")

                    OptInState(
                            gaid = it.id,
                            optOut = it.isLimitAdTrackingEnabled
                    )
                }.map {
                    Optional.of(it)
                }.onErrorReturn {
                    Timber.w(it)
                    Optional.empty()
                }
        else Single.just(Optional.empty())
    }

    internal fun merge(gms: OptInState?, androidX: OptInState?): OptInState {
        Timber.d("[merge]")

        return when {
            gms == null && androidX == null -> NONE
            // With both present, the Play Services gaid is kept and opt-out wins if either source
            // reports it, e.g. false from Play Services and true from AndroidX gives true.
            gms != null && androidX != null -> OptInState(gms.gaid, gms.optOut || androidX.optOut)
            gms != null -> gms
            gms == null && androidX != null -> androidX
            else -> NONE
        }
    }

    companion object {
        private val NONE = OptInState(
                gaid = "00000000-0000-0000-0000-000000000000",
                optOut = true
        )
    }
}
