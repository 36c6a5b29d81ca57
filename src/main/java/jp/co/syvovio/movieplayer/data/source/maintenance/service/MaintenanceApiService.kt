/*
 * Fetches the maintenance document over HTTP through a Retrofit interface and exposes it as RxJava
 * Singles. The result is either a single index value or a MaintenanceData built by the mapper.
 * Both public methods hit the same endpoint, so each subscription issues its own request.
 */
package jp.co.syvovio.movieplayer.data.source.maintenance.service

import com.squareup.moshi.Moshi
import io.reactivex.Single
import jp.co.syvovio.movieplayer.data.source.maintenance.config.MaintenanceApiConfig
import jp.co.syvovio.movieplayer.data.source.maintenance.entity.MaintenanceApiData
import jp.co.syvovio.movieplayer.data.source.maintenance.mapper.MaintenanceApiDataMapper
import jp.co.syvovio.movieplayer.model.MaintenanceData
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url
import timber.log.Timber

class MaintenanceApiService(
    private val config: MaintenanceApiConfig,
    private val httpClient: OkHttpClient,
    private val moshi: Moshi,
    private val dataMapper: MaintenanceApiDataMapper
) {
    /**
     * Convenience constructor that creates its own MaintenanceApiDataMapper.
     */
    constructor(config: MaintenanceApiConfig, httpClient: OkHttpClient, moshi: Moshi) : this(
        config,
        httpClient,
        moshi,
        MaintenanceApiDataMapper()
    )

    /**
     * Built on first use from the config's base URL, the shared client, the RxJava 2 adapter and
     * the Moshi converter.
     */
    private val service: RetrofitService by lazy {
        Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(RetrofitService::class.java)
    }

    fun getTdgPairProgramIndex(): Single<Int> {
        Timber.d("[getTdgPairProgramIndex]")
        // A null tdg_pair_program_index is reported as 0 rather than as an error.
        return service.getMaintenance(config.maintenanceUrl)
            .map { it.tdg_pair_program_index ?: 0 }
    }

    fun getMaintenanceData(): Single<MaintenanceData> {
        Timber.d("[getMaintenanceData]")
        // An exception thrown by the mapper reaches subscribers as the Single's error.
        return service.getMaintenance(config.maintenanceUrl)
            .map(dataMapper::map)
    }

    private interface RetrofitService {

        @GET
        fun getMaintenance(@Url url: String): Single<MaintenanceApiData>

    }

}
