/*
 * Observes the view model's LiveData of one-shot error events and routes each error it consumes to
 * one of the dialog objects registered in init, chosen by the error's type. Each dialog's buttons
 * call an overridable hook. Most hooks end in the subclass's onErrorHandled; the force update and
 * maintenance hooks instead finish the activity or open an external URL. The observer is added in
 * _attach only when a view model is passed, and removed in _detach. Subclasses supply the LiveData
 * and onErrorHandled, and can take further error types through handleExtraError.
 */
package jp.co.syvovio.movieplayer.feature.parts.procedure

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import java.io.Serializable
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.dialog.DeviceRootedErrorDialog
import jp.co.syvovio.movieplayer.feature.dialog.HttpErrorDialog
import jp.co.syvovio.movieplayer.feature.dialog.NetworkConnectErrorDialog
import jp.co.syvovio.movieplayer.feature.dialog.NetworkNoConnectionErrorDialog
import jp.co.syvovio.movieplayer.feature.dialog.NetworkTimeoutErrorDialog
import jp.co.syvovio.movieplayer.feature.dialog.PlaybackApiErrorDialog
import jp.co.syvovio.movieplayer.feature.dialog.PlaybackDataErrorDialog
import jp.co.syvovio.movieplayer.feature.dialog.PlaybackPlayErrorDialog
import jp.co.syvovio.movieplayer.feature.dialog.PlaybackTimeoutErrorDialog
import jp.co.syvovio.movieplayer.feature.dialog.UnknownErrorDialog
import jp.co.syvovio.movieplayer.feature.maintenance.maintenance.MaintenanceDialog
import jp.co.syvovio.movieplayer.feature.maintenance.update.ForceUpdateDialog
import jp.co.syvovio.movieplayer.lib.dialog.AcDialog
import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.lib.procedure.AcProcedure
import jp.co.syvovio.movieplayer.model.MaintenanceData
import jp.co.syvovio.movieplayer.model.error.TFDeviceRootedError
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFForceUpdateError
import jp.co.syvovio.movieplayer.model.error.TFHttpError
import jp.co.syvovio.movieplayer.model.error.TFMaintenanceError
import jp.co.syvovio.movieplayer.model.error.TFNetworkConnectError
import jp.co.syvovio.movieplayer.model.error.TFNetworkNoConnectionError
import jp.co.syvovio.movieplayer.model.error.TFNetworkTimeoutError
import jp.co.syvovio.movieplayer.model.error.TFPlaybackApiError
import jp.co.syvovio.movieplayer.model.error.TFPlaybackDataError
import jp.co.syvovio.movieplayer.model.error.TFPlaybackPlayError
import jp.co.syvovio.movieplayer.model.error.TFPlaybackTimeoutError
import jp.co.syvovio.movieplayer.model.error.TFUnknownError
import jp.co.syvovio.movieplayer.util.ExternalWebSite
import timber.log.Timber

/**
 * 複雑なダイアログエラーを管理するProcedure
 * デバイスルート、強制アップデート、メンテナンス、API系エラーを管理する
 *
 * ViewModelにLiveData<Event<TFError>>を定義する
 * Fragmentでこれを自身とバインドする
 * 当クラスの[onChanged]を経由してエラーをハンドリングする
 */
abstract class DialogErrorProcedure<F : Fragment, VM : ViewModel>(
    dialogs: List<AcDialog>? = null
) : AcProcedure<F, VM>(dialogs), Observer<Event<out TFError>> {

    /**
     * Called again in _detach, so it must return the same LiveData instance each time; otherwise
     * removeObserver misses the observer added in _attach.
     */
    protected abstract fun getLiveData(viewModel: VM): LiveData<Event<TFError>>

    /**
     * Common end point for the OK button of the network, HTTP, playback, unknown and device-rooted
     * dialogs, unless the matching per-error hook is overridden.
     */
    protected abstract fun onErrorHandled(self: Fragment)

    override fun _attach(fragment: F, viewModel: VM?, lifecycleOwner: LifecycleOwner) {
        Timber.d("[_onActivityCreated]")
        // The base attach runs before observing, because onChanged drops any event that arrives
        // while _fragment is null.
        super._attach(fragment, viewModel, lifecycleOwner)
        if (viewModel != null) {
            // Without a view model nothing is observed, so no error reaches this procedure.
            getLiveData(viewModel).observe(lifecycleOwner, this)
        }
    }

    override fun _detach() {
        super._detach()
        // Uses the view model kept by the base class; when there is none, no observer was added
        // and nothing is removed.
        _viewModel?.run {
            getLiveData(this).removeObserver(this@DialogErrorProcedure)
        }
    }

    /**
     * 未処理のEventがある場合、エラーをハンドリングする
     * ハンドリングされなかったエラーは警告ログを出す
     */
    override fun onChanged(event: Event<out TFError>?) {
        Timber.d("[onChanged]")
        // Returning here happens before contentIfNotHandled is read, so an event seen without a
        // fragment is not consumed.
        val self = _fragment ?: return
        event
            ?.contentIfNotHandled // イベントを再度処理しないようにイベントを消費する
            ?.also {
                // 先ずはエラーをハンドリングする
                if (!handleError(self, it) && !handleExtraError(self, it)) {
                    Timber.w("unhandled error: $it")
                }
            }
    }

    // エラーをさばく
    protected open fun handleError(fragment: Fragment, error: TFError): Boolean {
        Timber.d("[handleError]")
        // Device rooted, force update and the three network cases report true whatever dispatch
        // does. Maintenance, HTTP, playback and unknown return dispatch's own result, so a false
        // there falls through to handleExtraError. Force update and maintenance get error.data
        // rather than the error itself.
        return when (error) {
            // デバイスルートエラー
            is TFDeviceRootedError -> {
                deviceRooted.dispatch(fragment, error)
                true
            }
            is TFForceUpdateError -> {
                forceUpdate.dispatch(fragment, error.data)
                true
            }
            is TFMaintenanceError -> maintenance.dispatch(fragment, error.data)
            // ネットワーク系エラー
            is TFNetworkNoConnectionError -> {
                networkNoConnection.dispatch(fragment, error)
                true
            }
            is TFNetworkTimeoutError -> {
                networkTimeout.dispatch(fragment, error)
                true
            }
            is TFNetworkConnectError -> {
                networkConnect.dispatch(fragment, error)
                true
            }
            // API系エラー
            is TFHttpError -> http.dispatch(fragment, error)
            // 再生系エラー
            is TFPlaybackApiError -> playbackApi.dispatch(fragment, error)
            is TFPlaybackDataError -> playbackData.dispatch(fragment, error)
            is TFPlaybackTimeoutError -> playbackTimeout.dispatch(fragment, error)
            is TFPlaybackPlayError -> playbackPlay.dispatch(fragment, error)
            // その他エラー
            is TFUnknownError -> unknown.dispatch(fragment, error)
            else -> false
        }
    }

    /**
     * 追加のエラー処理（既定では処理しない）
     */
    protected open fun handleExtraError(fragment: F, error: TFError): Boolean = false

    protected fun finish(self: Fragment) {
        // A fragment without an activity closes nothing.
        val activity = self.activity ?: return
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so the whole app screen stack goes away.
        activity.finish()
        activity.finishAffinity()
    }

    /**
     * 通信系エラーダイアログ
     */
    protected val networkNoConnection = object : NetworkNoConnectionErrorDialog() {
        override fun onOK(self: Fragment, data: Serializable?) {
            Timber.d("[onOK]")
            onNetworkNoConnectionErrorHandled(self)
        }
    }
    protected open fun onNetworkNoConnectionErrorHandled(self: Fragment) {
        Timber.d("[onNetworkNoConnectionErrorHandled]")
        onErrorHandled(self)
    }

    protected val networkTimeout = object : NetworkTimeoutErrorDialog() {
        override fun onOK(self: Fragment, data: Serializable?) {
            Timber.d("[onOK]")
            onNetworkTimeoutErrorHandled(self)
        }
    }
    protected open fun onNetworkTimeoutErrorHandled(self: Fragment) {
        Timber.d("[onNetworkTimeoutErrorHandled]")
        onErrorHandled(self)
    }

    protected val networkConnect = object : NetworkConnectErrorDialog() {
        override fun onOK(self: Fragment, data: Serializable?) {
            Timber.d("[onOK]")
            onNetworkConnectErrorHandled(self)
        }
    }
    protected open fun onNetworkConnectErrorHandled(self: Fragment) {
        Timber.d("[onNetworkConnectErrorHandled]")
        onErrorHandled(self)
    }

    /**
     * API系エラーダイアログ
     */
    protected val http = object : HttpErrorDialog() {
        override fun onOK(self: Fragment, data: Serializable?) {
            Timber.d("[onOK]")
            onHttpErrorHandled(self)
        }
    }
    protected open fun onHttpErrorHandled(self: Fragment) {
        Timber.d("[onHttpErrorHandled]")
        onErrorHandled(self)
    }

    /**
     * 再生系エラーダイアログ
     */
    protected val playbackApi = object : PlaybackApiErrorDialog() {
        override fun onOK(self: Fragment, data: Serializable?) {
            Timber.d("[onOK]")
            onPlaybackApiErrorHandled(self)
        }
    }
    protected open fun onPlaybackApiErrorHandled(self: Fragment) {
        Timber.d("[onPlaybackApiErrorHandled]")
        onErrorHandled(self)
    }

    protected val playbackData = object : PlaybackDataErrorDialog() {
        override fun onOK(self: Fragment, data: Serializable?) {
            Timber.d("[onOK]")
            onPlaybackDataErrorHandled(self)
        }
    }
    protected open fun onPlaybackDataErrorHandled(self: Fragment) {
        Timber.d("[onPlaybackDataErrorHandled]")
        onErrorHandled(self)
    }

    protected val playbackTimeout = object : PlaybackTimeoutErrorDialog() {
        override fun onOK(self: Fragment, data: Serializable?) {
            Timber.d("[onOK]")
            onPlaybackTimeoutErrorHandled(self)
        }
    }
    protected open fun onPlaybackTimeoutErrorHandled(self: Fragment) {
        Timber.d("[onPlaybackTimeoutErrorHandled]")
        onErrorHandled(self)
    }

    protected val playbackPlay  = object : PlaybackPlayErrorDialog() {
        override fun onOK(self: Fragment, data: Serializable?) {
            Timber.d("[onOK]")
            onPlaybackPlayErrorHandled(self)
        }
    }
    protected open fun onPlaybackPlayErrorHandled(self: Fragment) {
        Timber.d("[onPlaybackPlayErrorHandled]")
        onErrorHandled(self)
    }

    /**
     * その他エラーダイアログ
     */
    protected val unknown = object : UnknownErrorDialog() {
        override fun onOK(self: Fragment, data: Serializable?) {
            Timber.d("[onOK]")
            onUnknownErrorHandled(self)
        }
    }
    protected open fun onUnknownErrorHandled(self: Fragment) {
        Timber.d("[onUnknownErrorHandled]")
        onErrorHandled(self)
    }

    protected val deviceRooted = object : DeviceRootedErrorDialog() {
        override fun onOK(self: Fragment, data: Serializable?) {
            Timber.d("[onOK]")
            onDeviceRootedHandled(self)
        }
    }
    protected open fun onDeviceRootedHandled(self: Fragment) {
        onErrorHandled(self)
    }

    /**
     * Both buttons end in finishing the activity; the store button first tries to open the update
     * URL.
     */
    protected val forceUpdate = object : ForceUpdateDialog() {
        override fun onToStore(self: Fragment, data: MaintenanceData.Update) {
            Timber.d("[onToStore]")
            onForceUpdateToStore(self, data)
        }

        override fun onToClose(self: Fragment, data: MaintenanceData.Update) {
            Timber.d("[onToClose]")
            onForceUpdateToClose(self, data)
        }
    }
    protected open fun onForceUpdateToStore(self: Fragment, data: MaintenanceData.Update) {
        Timber.d("[onForceUpdateToStore]")
        val activity = self.activity ?: return
        val marketUrl = data.marketUrl
        // A blank URL returns before finish, so the activity stays open and nothing is launched.
        if (marketUrl.isBlank()) {
            return
        }

        val intent = Intent(Intent.ACTION_VIEW).apply {
            this.data = Uri.parse(marketUrl)
            // NEW_TASK together with CLEAR_TASK clears the task that the viewer starts in before
            // launching it; CLEAR_TOP is added to the same flag set.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // startActivity throws when no app can handle the URI. The exception is caught and a toast
        // is shown instead, and finish still runs after either outcome.
        try {
            activity.startActivity(intent)
        } catch (ex: Exception) {
            Toast.makeText(activity, R.string.browser_not_found_error_message, Toast.LENGTH_SHORT).show()
        }
        finish(self)
    }
    protected open fun onForceUpdateToClose(self: Fragment, data: MaintenanceData.Update) {
        Timber.d("[onForceUpdateToClose]")
        finish(self)
    }

    /**
     * Unlike the other dialogs this property is public, so code outside subclasses can reach the
     * maintenance dialog.
     */
    val maintenance = object : MaintenanceDialog() {
        override fun onToClose(self: Fragment, data: MaintenanceData.Maintenance) {
            Timber.d("[onToClose]")
            onMaintenanceToClose(self, data)
        }

        override fun onToLink(self: Fragment, data: MaintenanceData.Maintenance) {
            Timber.d("[onToLink]")
            onMaintenanceToLink(self, data)
        }
    }
    /**
     * Closing maintenance finishes the activity the same way as force update.
     */
    protected open fun onMaintenanceToClose(self: Fragment, data: MaintenanceData.Maintenance) {
        finish(self)
    }
    /**
     * Opening the link does not finish the activity, and a missing activity or a null or blank URL
     * does nothing at all.
     */
    protected open fun onMaintenanceToLink(self: Fragment, data: MaintenanceData.Maintenance) {
        Timber.d("[onMaintenanceToLink]")
        val activity = self.activity ?: return
        val urlStr = data.url
        if (urlStr.isNullOrBlank()) {
            return
        }
        val uri = Uri.parse(urlStr)
        ExternalWebSite.openWebsiteUri(activity, uri)
    }


    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block sits
     * after every dialog property; placed earlier, the list would hold nulls. The dialogs are
     * added to those passed to the constructor.
     */
    init {
        addDialogs(
            listOf(
                // デバイスルートエラー系
                deviceRooted,
                forceUpdate,
                maintenance,
                // ネットワーク系エラー
                networkNoConnection,
                networkTimeout,
                networkConnect,
                // API系エラー
                http,
                // 再生系エラー
                playbackApi,
                playbackData,
                playbackTimeout,
                playbackPlay,
                // その他エラー
                unknown
            )
        )
    }
}
