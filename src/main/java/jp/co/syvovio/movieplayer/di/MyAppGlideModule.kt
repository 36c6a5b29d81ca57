/*
 * Sets up Glide: registerComponents takes an OkHttpClient from the application's Dagger injector
 * and makes Glide fetch every GlideUrl as an InputStream through it, and applyOptions caps the
 * disk cache kept in internal cache storage. @Excludes keeps the OkHttp integration library's own
 * module from also registering a loader.
 */
package jp.co.syvovio.movieplayer.di

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.Excludes
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import dagger.android.DaggerApplication
import java.io.InputStream
import javax.inject.Inject
import okhttp3.OkHttpClient
import timber.log.Timber

@Excludes(value = [OkHttpLibraryGlideModule::class])
class MyAppGlideModule : AppGlideModule() {

    @Inject
    lateinit var client: OkHttpClient

    /**
     * Glideの初期化
     *
     * Application の AndroidInjector で client を inject してから、
     * GlideUrl のローダーを OkHttp のものに差し替える。
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        Timber.d("[registerComponents] Registering...")

        // Application の injector で client を注入する
        val app = context.applicationContext as DaggerApplication
        // Injection has to run before the client is read below, since reading the lateinit
        // property unset throws; the cast needs the application to be a DaggerApplication.
        app.androidInjector().inject(this)
        Timber.d("[registerComponents] client: $client")
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        Timber.d("[applyOptions]")
        // ディスクキャッシュの最大サイズ設定
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, DISK_CACHE_MAX_SIZE))
    }

    companion object {
        /**
         * 250 × 1024 × 1024 = 262,144,000 bytes; the L suffix makes it a Long.
         */
        const val DISK_CACHE_MAX_SIZE = 250 * 1024 * 1024L
    }
}
