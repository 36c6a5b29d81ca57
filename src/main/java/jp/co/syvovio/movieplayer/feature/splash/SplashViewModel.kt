/*
 * Decides where the splash screen goes next and exposes the result as one-shot Event values in
 * LiveData. The flow runs root and network checks, reads maintenance data, then updates opt-in and
 * sets up the enquete status to choose a navigation action id. Errors and destinations leave
 * through two separate sinks, and every subscription is held in one CompositeDisposable that is
 * cleared with the view model. The entrance ad configuration is worked out separately and
 * synchronously from local catalog data, the app link and the first-boot time.
 */
package jp.co.syvovio.movieplayer.feature.splash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.repository.EnqueteRepository
import jp.co.syvovio.movieplayer.data.repository.MaintenanceRepository
import jp.co.syvovio.movieplayer.data.repository.OptInRepository
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.EntranceAdConfig
import jp.co.syvovio.movieplayer.feature.parts.checker.DeviceChecker
import jp.co.syvovio.movieplayer.feature.parts.checker.NetworkChecker
import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.EnqueteStatus
import jp.co.syvovio.movieplayer.model.error.TFDeviceRootedError
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFErrorHandler
import jp.co.syvovio.movieplayer.model.error.TFForceUpdateError
import jp.co.syvovio.movieplayer.model.error.TFMaintenanceError
import jp.co.syvovio.movieplayer.model.error.TFNetworkNoConnectionError
import timber.log.Timber

/**
 * The primary constructor takes the error and destination sinks and the disposable container
 * directly instead of creating them itself.
 */
class SplashViewModel(
    private val appContext: Context,
    private val catalogsRepository: CatalogsRepository,
    private val optInRepository: OptInRepository,
    private val enqueteRepository: EnqueteRepository,
    private val maintenanceRepository: MaintenanceRepository,
    private val schedulerProvider: SchedulerProvider,
    private val errorSink: MutableLiveData<Event<TFError>>,
    private val destinationSink: MutableLiveData<Event<Pair<Int, Any?>>>,
    private val preferences: PreferencesHelper,
    private val disposables: CompositeDisposable
) : ViewModel() {

  /**
   * The injectable constructor passes a new empty MutableLiveData for each sink and a new
   * CompositeDisposable to the primary constructor.
   */
  @Inject
  constructor(
      @Named("appContext") appContext: Context,
      catalogsRepository: CatalogsRepository,
      optInRepository: OptInRepository,
      enqueteRepository: EnqueteRepository,
      maintenanceRepository: MaintenanceRepository,
      schedulerProvider: SchedulerProvider,
      preferences: PreferencesHelper
  ) : this(
      appContext,
      catalogsRepository,
      optInRepository,
      enqueteRepository,
      maintenanceRepository,
      schedulerProvider,
      MutableLiveData(),
      MutableLiveData(),
      preferences,
      CompositeDisposable()
  )

  init {
    // The catalog topic refresh starts as soon as the view model is built, whether or not
    // destination is ever read.
    catalogsRepository.updateCatalogsTopicData(true)
  }

  override fun onCleared() {
    Timber.d("[onCleared]")
    // Clearing disposes a pending update chain, so its callbacks cannot write to the sinks after
    // the view model is gone.
    disposables.clear()
    super.onCleared()
  }

  val error: LiveData<Event<TFError>>
    get() = this.errorSink
  /**
   * Because of lazy, the first read of destination starts update() exactly once, and later reads
   * return the same sink. Calling update() directly starts another independent chain.
   */
  private val destinationHolder: LiveData<Event<Pair<Int, Any?>>> by lazy {
    // 初回参照時に遷移先の判定を開始する
    this.update()

    this.destinationSink
  }
  val destination: LiveData<Event<Pair<Int, Any?>>>
    get() = this.destinationHolder

  /**
   * スプラッシュ画面更新処理
   */
  fun update() {
    Timber.d("[update]")

    // The steps run in order, and a throw at any step skips the rest and ends in onError. The
    // observeOn(ui) call lets onError set errorSink.value synchronously.
    Single
        // 端末と通信状態のチェック
        .fromCallable {
          if (DeviceChecker.isRooted()) {
            throw TFDeviceRootedError()
          }
          if (!NetworkChecker.isConnected(appContext)) {
            throw TFNetworkNoConnectionError()
          }
        }
        .flatMap { maintenanceRepository.getMaintenanceData() }
        .flatMap { maintenanceData ->
          val updateInfo = maintenanceData.update
          val maintenance = maintenanceData.maintenance
          // A forced update wins over maintenance when the data has both, so only
          // TFForceUpdateError is raised.
          if (updateInfo != null) {
            throw TFForceUpdateError(updateInfo)
          }
          if (maintenance != null) {
            throw TFMaintenanceError(maintenance)
          }
          decideDestination()
        }
        // 通知先のスレッドをUIスレッドに変更
        .observeOn(schedulerProvider.ui)
        // 成功時とエラー時のハンドリングを指定
        .subscribeBy(
            onSuccess = { destination ->
                if (destination.first != 0) {
                    // Only a nonzero action id is emitted; a pair whose id is 0 produces no event
                    // at all.
                    this.destinationSink.postValue(Event(destination.first to destination.second))
                }
            },
            onError = {
              Timber.w(it)
              val error = TFErrorHandler.handle(it)
              this.errorSink.value = Event(error)
            }
        )
        .addTo(this.disposables)
  }

  /** 遷移先を判断 */
  private fun decideDestination(): Single<Pair<Int, Any?>> {
    Timber.d("[decideDestination]")
    // Opt-in must finish updating before the enquete status is set up, because the second call is
    // chained inside flatMap. NOT_AND_REQUEST leads to enquete input and any other status leads to
    // main, always with a null payload.
    return optInRepository
        .update()
        // オプトイン更新後にアンケート状態を設定する
        .flatMap { enqueteRepository.setupEnqueteStatus() }
        .map<Pair<Int, Any?>> { enqueteStatus ->
          when (enqueteStatus) {
            EnqueteStatus.NOT_AND_REQUEST -> R.id.action_splash_to_enquete_input to null
            else -> R.id.action_splash_to_main to null
          }
        }
  }

  /** プライバシーポリシーの遷移先を判断 */
  private fun privacyPolicyDestination(): Single<Pair<Int, Any?>> {
    Timber.d("[privacyPolicyDestination]")
    return catalogsRepository
        .getSiteConfig()
        .flatMap {
          // If the site config is empty, link stays null, and the privacy-policy action is emitted
          // with a null payload.
          var link: String? = null
          it.ifPresent {
            link = it.getPrivacyPolicyLink()
          }
          Single.just(R.id.action_splash_to_privacy_policy to link)
        }
  }

  /**
   * 広告設定を取得する。
   * deeplink がある場合、または [EntranceAdConfig.splash_ad_skip_day] の設定で
   * 初回起動から規定時間内の場合は広告表示をoffにする
   */
  fun getAdConfig(): EntranceAdConfig {
    // デフォルトコンフィグ設定
    var adConfig = catalogsRepository.getLocalCatalogsConfig()?.config ?: EntranceAdConfig()

    // An app link turns ads off at once and returns before the first-boot window is checked.
    if (catalogsRepository.getAppLink() != null) {
      Timber.d("[EntranceAd] deeplinkありのため広告を出さない設定に切り替える。")
      return adConfig.copy(isEnabledAd = false)
    }

    // 初回起動から splash_ad_skip_day 日間スプラッシュ広告表示しない
    val now = System.currentTimeMillis()
    // For example, a splash_ad_skip_day of 3 gives 259,200,000 ms.
    val skipMs = TimeUnit.DAYS.toMillis(adConfig.splash_ad_skip_day.toLong())
    // With a first boot at T and a 3-day skip, ads stay off while now is earlier than T +
    // 259,200,000. A skip day of 0 turns them off only if the first-boot time is later than now.
    if (now < preferences.getFirstBootMs() + skipMs) {
      Timber.d("[EntranceAd] 初回起動から規定時間内のため広告を出さない設定に切り替える。")
      adConfig = adConfig.copy(isEnabledAd = false)
    }

    Timber.d("[EntranceAd] 広告設定完了")

    return adConfig
  }
}
