/*
 * Application class that lazily builds the Dagger AppComponent and returns it as the injector.
 * bootstrap is an injected method, so Dagger runs it when the component injects the application:
 * debuggable builds plant a debug Timber tree, start Stetho and turn on WebView debugging, then
 * the FCM token is requested and undelivered RxJava errors are logged as warnings.
 */
package jp.co.syvovio.movieplayer.feature.app

import android.os.Build
import android.webkit.WebView
import com.facebook.stetho.Stetho
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import javax.inject.Named
import jp.co.syvovio.movieplayer.data.repository.FirebaseMessagingRepository
import jp.co.syvovio.movieplayer.di.AppComponent
import jp.co.syvovio.movieplayer.di.DaggerAppComponent
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.preferences.ThemePreferencesManager
import timber.log.Timber

class NtvTadaApplication : DaggerApplication() {

    private val appComponent: AppComponent by lazy {
        DaggerAppComponent.factory().create(this)
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = appComponent

    /**
     * アプリ起動後に必要なクラス初期化のトリガーとなるメソッド
     * （Dagger による inject 時に呼ばれる）
     */
    @Inject
    @Suppress("unused")
    fun bootstrap(
        @Named("debuggable") debuggable: Boolean,
        firebaseMessagingRepository: FirebaseMessagingRepository
    ) {
        Timber.d("[bootstrap]")

        if (debuggable) {
            // Debug logging depends on this tree; Timber calls made before a tree is planted print
            // nothing.
            Timber.plant(Timber.DebugTree())
            Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                    .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                    .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                    .build()
            )
            // WebView inspector tool 対応
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }

        // 起動後のタイミングで、FCMToken を取得する
        firebaseMessagingRepository.getFcmToken()

        RxJavaPlugins.setErrorHandler { t -> Timber.w(t) }
    }

    override fun onCreate() {
        Timber.d("[onCreate]")
        // アプリ起動時にテーマの適用処理実行
        ThemePreferencesManager(PreferencesHelper(applicationContext)).applyTheme()
        // DaggerApplication.onCreate is where injection happens, which runs bootstrap, so the
        // theme is applied first, with a PreferencesHelper built here rather than the injected
        // singleton.
        super.onCreate()
    }
}
