/*
 * Plays client-side ads through the IMA SDK, using the host player n to play the ad media.
 * requestAd builds one AdDisplayContainer and AdsLoader on first use and sends an AdsRequest
 * tagged with a fresh context object. It also starts a 100 ms main-thread loop that reports ad
 * progress and enforces the request deadline. The loaded AdsManager arrives at ComponentListener,
 * which inits and starts it; IMA then drives loadAd and playAd, while playerListener turns player
 * state changes into VideoAdPlayerCallback events. Results go out through callback and adListener,
 * and release tears everything down.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.StreaksPlaybackException;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.util.j0;
import com.google.android.exoplayer2.v;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import jp.melrovio.streaksplayer.imaad.AdStatusListener;
import jp.melrovio.streaksplayer.imaad.AdsManagerController;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STRAdPodInfo;
import jp.melrovio.streaksplayer.util.STRAdUtil;

/**
 * IMA SDK를 이용한 CSAI 광고 로더
 */
public class CSAIAdsLoaderImpl implements AdsManagerController {
    public static final String TAG = "CSAIAdsLoaderImpl";

    /**
     * Source-retained marker for ints that hold one of the AD_STATE_* values; it has no members
     * and no runtime effect.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface ImaAdState {
    }

    /**
     * The ad has been initialized but not started.
     */
    private static final int AD_STATE_NONE = 0;
    /**
     * The ad is currently playing.
     */
    private static final int AD_STATE_PLAYING = 1;
    /**
     * The ad is paused.
     */
    private static final int AD_STATE_PAUSED = 2;

    private final Context context;
    /**
     * Host player used both to play ad media and as the source of ad progress; it may be null, in
     * which case loadAd, getAdProgress and the state listener do nothing.
     */
    private final n player;

    /**
     * Null adParams disables the loader: requestAd returns early, no SDK settings are created and
     * createRenderingSettings yields null.
     */
    AdParams adParams;

    final AdStatusListener adListener;
    /**
     * Bound to the main looper, so progress ticks, timeout checks and the timeout failure callback
     * all run on the main thread.
     */
    private final Handler handler;
    /**
     * The same Runnable instance is reused so removeCallbacks can cancel any queued tick before a
     * new one is posted, keeping at most one tick pending.
     */
    private final Runnable progressRunnable;
    /**
     * The current ad playback state.
     */
    @ImaAdState
    int playState;
    private AdsLoader adsLoader;
    /**
     * Set only in onAdsManagerLoaded for the current request; loadAd and onAdEvent ignore calls
     * while it is null.
     */
    AdsManager adsManager;
    private AdDisplayContainer adDisplayContainer;
    /**
     * One object serves as IMA's video player, content progress provider and error, load and event
     * listener; the same reference is used to add and to remove listeners.
     */
    ComponentListener componentListener;
    /**
     * The ad being played: set by playAd only while playState is AD_STATE_NONE and cleared in
     * release; while it is null, no ad callbacks are sent.
     */
    AdMediaInfo currentAdMediaInfo;
    /**
     * IMA fills this through addCallback; it is walked by index on every player state change,
     * player error and progress tick.
     */
    final List<VideoAdPlayer.VideoAdPlayerCallback> callbacks;
    /**
     * Supplies the ad media sources in loadAd and the supported type codes that become the
     * rendering MIME types.
     */
    r.a_2 mediaSourceFactory;

    /**
     * adRoll and podInfo record the latest request so onAdEvent can label converted ads; a newer
     * request overwrites them.
     */
    private STRAd.STRAdRoll adRoll = null;
    private STRAdPodInfo podInfo = null;
    /**
     * Created once in configureSdkSettings and passed to createAdsLoader; it stays null when
     * adParams was null at construction.
     */
    private ImaSdkSettings imaSdkSettings;
    /**
     * Cached by getRenderingSettings after the first non-null build and reused for every later
     * AdsManager.
     */
    private AdsRenderingSettings renderingSettings;
    /**
     * Nulled first in release, which silences every later failure, load and event report that
     * reads it.
     */
    private  AdsManagerController.AdsPlayerListener callback;

    /**
     * プレイヤーが READY 状態のとき true、IDLE または ENDED 状態になると false。
     * 広告進捗の通知タイミングに利用。
     */
    boolean playerReady;
    /**
     * A fresh object per request; onAdsManagerLoaded destroys managers whose context fails the
     * check against it, and checkTimeout nulls it so a manager arriving after a timeout is
     * destroyed too.
     */
    private Object userRequestContext;

    /**
     * Read at the end of each tick; once it is true, the loop posts no further tick.
     */
    private boolean progressStopped = false;

    /**
     * is made true if a request is made for an ad.
     * is made false if a request is completed.
     */
    private boolean adRequestPending = false;
    /**
     * Absolute wall-clock deadline in ms; any negative value, including this initial sentinel,
     * means no timeout is armed.
     */
    private long timeoutDeadline = -2147483648L;
    /**
     * Every IMA object is created through this factory; the constructor always installs
     * DefaultImaFactory.
     */
    private final com.google.android.exoplayer2.ext.ima.c.b imaFactory;

    /**
     * Turns player callbacks into IMA ad callbacks and loading notifications; both state overrides
     * funnel into handleOnPlayerStateChanged with the current play-when-ready flag and playback
     * state.
     */
    private final f0.d playerListener = new f0.d() {
        // Edge flag, so onAdLoadingChanged(true, 2) and (false, 2) each fire once per buffering
        // spell rather than on every callback.
        private boolean loadingNotified = false;
        // Three steps in order: update playerReady, send lifecycle callbacks if an ad is current,
        // then send buffering edges to adListener. Example: state 3 with playWhenReady true and
        // playState NONE fires onPlay and sets PLAYING; a later call with playWhenReady false sets
        // PAUSED and fires onPause; true again fires onResume.
        public void handleOnPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackState == 3) {
                // 플레이어 준비 완료
                playerReady = true;
            } else if (playbackState == 1 || playbackState == 4) {
                // 플레이어 재생 중지, 종료 수신
                playerReady = false;
            }

            // Read into a local once so every branch below works on one consistent value.
            AdMediaInfo playingAd = currentAdMediaInfo;
            if (playingAd != null) {
                // 재생 중인 광고가 있으면 콜백에 통지
                if (playbackState == 2) {
                    // 버퍼링 중
                    for (int index = 0; index < callbacks.size(); index++) {
                        callbacks.get(index).onBuffering(playingAd);
                    }
                } else if (playbackState == 4) {
                    // 재생종료시 광고가 완료
                    for (int index = 0; index < callbacks.size(); index++) {
                        callbacks.get(index).onEnded(playingAd);
                    }
                } else if (playbackState == 3) {
                    // Ready but not playing counts as a pause only after the ad has started; an ad
                    // that is ready but has never played (playState NONE) triggers nothing.
                    if (playWhenReady) {
                        // 재생시작 or 재개 된 광고가 재생 상태
                        int lastPlayState = playState;
                        playState = AD_STATE_PLAYING;

                        // Any earlier state other than NONE counts as a resume, including PLAYING
                        // itself, so a repeated ready callback while playing fires onResume again.
                        if (lastPlayState == AD_STATE_NONE) {
                            // 아직 재생하지 않은 광고, 광고 시작
                            for (int index = 0; index < callbacks.size(); index++) {
                                callbacks.get(index).onPlay(playingAd);
                            }
                        } else {
                            // 일시정지중인 광고, 광고 재개
                            for (int index = 0; index < callbacks.size(); index++) {
                                callbacks.get(index).onResume(playingAd);
                            }
                        }
                    } else if (playState != AD_STATE_NONE) {
                        // 일시정지하면 일시정지 상태
                        playState = AD_STATE_PAUSED;
                        for (int index = 0; index < callbacks.size(); index++) {
                            callbacks.get(index).onPause(playingAd);
                        }
                    }
                }
            }

            // Buffering is state 2; leaving it for any other state sends the false edge only if
            // the true edge was sent, and then resets the flag.
            boolean isLoading = loadingNotified;
            if (playbackState == 2) {
                if (!isLoading) {
                    // 광고 로드 중
                    loadingNotified = true;
                    AdStatusListener listener = adListener;
                    if (listener != null) {
                        listener.onAdLoadingChanged(true, 2);
                    }
                }
            } else {
                if (isLoading) {
                    // 로드완료
                    AdStatusListener listener = adListener;
                    if (listener != null) {
                        listener.onAdLoadingChanged(false, 2);
                    }
                }
                loadingNotified = false;
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            // With no player there is no state to read, so the event is dropped; each override
            // reads the other half of the state from the player.
            if (player == null) {
                return;
            }
            handleOnPlayerStateChanged(playWhenReady, player.getPlaybackState());
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (player == null) {
                return;
            }
            handleOnPlayerStateChanged(player.getPlayWhenReady(), playbackState);
        }

        @Override
        public void onPlayerError(StreaksPlaybackException error) {
            // Errors are forwarded only while an ad is current; playState and currentAdMediaInfo
            // are left unchanged.
            AdMediaInfo playingAd = currentAdMediaInfo;
            if (playingAd != null) {
                // 재생 오류를 광고 콜백에 통지
                for (int index = 0; index < callbacks.size(); index++) {
                    callbacks.get(index).onError(playingAd);
                }
            }
        }
    };

    /**
     * 생성자. 플레이어와 광고 관련 매개변수를 설정.
     *
     * @param context 应用程式context
     * @param player  플레이어 인스턴스
     * @param adParams 광고 매개변수
     */
    public CSAIAdsLoaderImpl(
            Context context, n player, PlayerDataSourceProvider dataSourceProvider, AdParams adParams,
            AdStatusListener adListener,
            AdsPlayerListener callback) {

        // context and dataSourceProvider both pass through util.a_2.a before use; player may be
        // null and receives playerListener only when present.
        com.google.android.exoplayer2.util.a_2.a(context);
        com.google.android.exoplayer2.util.a_2.a(dataSourceProvider);

        this.context = context;
        this.player = player;
        this.adParams = adParams;
        this.adListener = adListener;
        this.callbacks = new ArrayList<>(/* initialCapacity= */ 1);
        this.callback = callback;
        if (player != null) {
            player.b(playerListener);
        }

        // Order matters: imaFactory must exist before configureSdkSettings, which creates the SDK
        // settings through it.
        imaFactory = new DefaultImaFactory();
        handler = new Handler(Looper.getMainLooper());
        progressRunnable = this::updateProgress;
        configureSdkSettings(adParams);

        // The factory is taken from the provider once; the rendering MIME types later depend on
        // its getSupportedTypes.
        mediaSourceFactory = dataSourceProvider.createAdMediaSourceFactory();

        // Created last; requestAd, the listener registrations and release all use this reference.
        componentListener = new ComponentListener();
    }

    /**
     * Maps delivery-method codes to MIME types: 0 to the DASH type, 2 to the HLS type, 4 to five
     * progressive types, and any other code to nothing. With {0, 2, 4} from the ad media source
     * factory, the list has seven entries; the result is unmodifiable.
     */
    private List<String> mimeTypesFor(int... deliveryMethods) {
        List<String> mimeTypes = new ArrayList<>();
        for (int deliveryMethod : deliveryMethods) {
            switch (deliveryMethod) {
                case 0:
                    mimeTypes.add("application/dash+xml");
                    break;
                case 2:
                    mimeTypes.add("application/x-mpegURL");
                    break;
                case 4:
                    // Progressive formats.
                    mimeTypes.addAll(
                            Arrays.asList(
                                    "video/mp4",
                                    "video/webm",
                                    "video/3gpp",
                                    "audio/mp4",
                                    "audio/mpeg"));
                    break;
                default:
                    break;
            }
        }
        return Collections.unmodifiableList(mimeTypes);
    }

    /**
     * 타임아웃 감시를 해제합니다.
     */
    private void clearTimeout() {
        // The negative sentinel makes checkTimeout return at once until startTimeout arms a new
        // deadline.
        timeoutDeadline = -2147483648L;
    }

    /**
     * 타임아웃 기한을 설정합니다.
     *
     * @param timeoutMs 타임아웃(밀리초)
     */
    private void startTimeout(long timeoutMs) {
        // Example: a preroll request made at wall-clock 1,000,000 ms with 4000 ms gives a deadline
        // of 1,004,000; checkTimeout fires on the first 100 ms tick at or after it.
        timeoutDeadline = timeoutMs + System.currentTimeMillis();
    }

    /**
     * Creates the SDK settings only once, starting from the factory's default language and
     * overriding it with adParams.language when set; player type and version are written on each
     * call. Nothing is created when adParams is null.
     */
    private void configureSdkSettings(AdParams adParams) {
        if (adParams == null) {
            // 광고 매개변수가 없음, 설정하지 않음
            return;
        }

        if (imaSdkSettings == null) {
            imaSdkSettings = imaFactory.createImaSdkSettings();
        }

        if (adParams.language != null) {
            imaSdkSettings.setLanguage(adParams.language);
        }

        imaSdkSettings.setPlayerType("StreaksPlayer-Android");
        imaSdkSettings.setPlayerVersion("4.0.0.36_player-remake");
    }

    /**
     * 타임아웃 기한이 지났으면 광고 요청을 실패로 처리합니다.
     */
    private void checkTimeout() {
        // Runs only from progress ticks, so a timeout is noticed up to about 100 ms late, and
        // never once the loop has been stopped.
        if (timeoutDeadline < 0 || handler == null) {
            return;
        }
        if (System.currentTimeMillis() < timeoutDeadline) {
            return;
        }
        // The deadline is disarmed and the request context dropped before posting, so the next
        // tick does not post again and a late AdsManager for this request is destroyed when it
        // arrives.
        clearTimeout();
        userRequestContext = null;
        // The posted task clears the pending flag with a false edge, reports a TimeoutException
        // and then releases loader and container, so the next requestAd builds both again.
        handler.post(() -> {
            if (adListener != null && adRequestPending) {
                adRequestPending = false;
                adListener.onAdLoadingChanged(false, 1);
            }

            AdsPlayerListener listener = callback;
            if (listener != null) {
                listener.onAdFail(new TimeoutException("ima-sdk\u304b\u3089\u5fdc\u7b54\u304c\u3042\u308a\u307e\u305b\u3093\u3002timeoutMs:8000"));
            }

            releaseAdsLoader();
            releaseAdDisplayContainer();
        });
    }

    /**
     * ima 광고 렌더링 조건 만들기
     *
     * @return AdsRenderingSettings
     */
    private AdsRenderingSettings getRenderingSettings() {
        // Only a non-null result is cached, so with null adParams every call rebuilds and returns
        // null.
        if (renderingSettings != null) {
            return renderingSettings;
        }

        renderingSettings = createRenderingSettings();
        return renderingSettings;
    }

    private AdsRenderingSettings createRenderingSettings() {
        if (adParams == null) {
            return null;
        }

        AdsRenderingSettings renderingSettings = imaFactory.createAdsRenderingSettings();
        // The MIME types come from mediaSourceFactory's supported types, so IMA is offered only
        // formats that loadAd can build.
        renderingSettings.setMimeTypes(mimeTypesFor(mediaSourceFactory.getSupportedTypes()));

        // Optional values are applied only when set: loadVideoTimeout above zero, bitrate other
        // than -1 and non-null uiElements; the skip-button focus flag is always copied.
        if (adParams.loadVideoTimeout > 0) {
            renderingSettings.setLoadVideoTimeout(adParams.loadVideoTimeout);
        }
        if (adParams.bitrateKbps != -1) {
            renderingSettings.setBitrateKbps(adParams.bitrateKbps);
        }
        renderingSettings.setFocusSkipButtonWhenAvailable(adParams.focusSkipButtonWhenAvailable);
        if (adParams.uiElements != null) {
            renderingSettings.setUiElements(adParams.uiElements);
        }

        return renderingSettings;
    }

    /**
     * Cancels any queued tick before posting, so repeated requests never run two loops.
     */
    private void startProgressUpdates() {
        progressStopped = false;
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 100);
    }

    private void stopProgressUpdates() {
        progressStopped = true;
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Each tick reports progress to the IMA callbacks only while the player is ready and an ad is
     * current. It then checks the request deadline and schedules itself again 100 ms later, unless
     * stopProgressUpdates has run.
     */
    private void updateProgress() {
        if (componentListener == null) {
            return;
        }

        if (playerReady) {
            // 광고 진행 시간 가져오기
            VideoProgressUpdate videoProgressUpdate = componentListener.getAdProgress();
            AdMediaInfo playingAd = currentAdMediaInfo;
            if (playingAd != null) {
                // mediaInfo 널이 아닌지 확인
                AdMediaInfo playingAdInfo = com.google.android.exoplayer2.util.a_2.a(playingAd);
                // 광고 진행률을 통지한다
                for (int index = 0; index < callbacks.size(); index++) {
                    callbacks.get(index).onAdProgress(playingAdInfo, videoProgressUpdate);
                }
            }
        }

        checkTimeout();

        // 정지되지 않았다면 100ms 후에 다시 실행
        handler.removeCallbacks(progressRunnable);
        if (progressStopped) {
            return;
        }
        handler.postDelayed(progressRunnable, 100);
    }

    /**
     * AdsManager 해방.
     */
    @Override
    public void destroyAdsManager() {
        // Listeners are removed before destroy, so the manager no longer calls into
        // componentListener; the null check makes repeated calls harmless.
        if (adsManager == null) {
            return;
        }

        // 광고 관리자 리스너 삭제
        adsManager.removeAdErrorListener(componentListener);
        adsManager.removeAdEventListener(componentListener);

        adsManager.destroy();
        adsManager = null;
    }

    @Override
    public void release() {
        // callback is cleared first so nothing below reports to the host; then the player
        // listener, progress loop, manager, loader and container are torn down in that order, and
        // the ad state returns to NONE.
        callback = null;
        if (player != null) {
            player.a(playerListener);
        }

        stopProgressUpdates();
        destroyAdsManager();
        releaseAdsLoader();
        releaseAdDisplayContainer();

        currentAdMediaInfo = null;

        playState = AD_STATE_NONE;
    }

    /**
     * 광고 표시 컨테이너 해제.
     */
    @Override
    public void releaseAdDisplayContainer() {
        // Clearing the field lets the next requestAd that also builds a loader create a new
        // container.
        if (adDisplayContainer == null) {
            return;
        }

        // 등록된 모든 FriendlyObstruction 해제
        adDisplayContainer.unregisterAllFriendlyObstructions();
        adDisplayContainer = null;
    }

    /**
     * AdsLoader 해제.
     */
    @Override
    public void releaseAdsLoader() {
        if (adsLoader == null) {
            return;
        }

        // Listeners come off before release; the nulled field makes the next requestAd build a new
        // loader, and reuse the container only if it was not released as well.
        adsLoader.removeAdsLoadedListener(componentListener);
        adsLoader.removeAdErrorListener(componentListener);
        adsLoader.release();
        adsLoader = null;
    }

    /**
     * Precondition: podInfo is non-null, since its pod index is read without a check. Index 0 is
     * preroll with a 4000 ms deadline; -1 is postroll and any other value midroll, both with 8000
     * ms. The matching VAST timeout from adParams is set only when above zero.
     */
    @Override
    public void requestAd(STRAdPodInfo podInfo, String adsRequestUrl) {
        // 광고 매개변수가 없음 - 무시합니다.
        if (adParams == null) {
            return;
        }

        // 진행률의 주기적인 업데이트를 시작합니다. 타임아웃 확인도 이 업데이트에서 수행됩니다.
        startProgressUpdates();

        // 최초 요청 시에만 초기화되며, 이후의 Request에서는 이 인스턴스를 재사용합니다.
        if (adsLoader == null) {
            // The container is built only together with a new loader, because the loader is bound
            // to it when created.
            if (adDisplayContainer == null) {
                ViewGroup adViewGroup = null;
                com.google.android.exoplayer2.ui.b adUi = adParams.adViewProvider;
                if (adUi != null) {
                    adViewGroup = adUi.getAdViewGroup();
                }

                // 광고 표시용 ViewGroup이 없으면 오디오 광고용 컨테이너를 사용합니다.
                adDisplayContainer =
                        adViewGroup != null
                                ? imaFactory.createAdDisplayContainer(adViewGroup, componentListener)
                                : imaFactory.createAudioAdDisplayContainer(context, componentListener);
                if (adParams.companionAdSlots != null) {
                    adDisplayContainer.setCompanionSlots(adParams.getCompanionAdSlots());
                }
            }

            // The application context is passed to the SDK, not the context given to the
            // constructor.
            adsLoader =
                    imaFactory.createAdsLoader(
                            context.getApplicationContext(), imaSdkSettings, adDisplayContainer);
            // adsLoader 광고 에러 리스너
            adsLoader.addAdErrorListener(componentListener);
            // adsLoader 광고 로드 리스너
            adsLoader.addAdsLoadedListener(componentListener);
        }

        // AdsRequest.
        AdsRequest request = imaFactory.createAdsRequest();
        request.setAdTagUrl(adsRequestUrl);
        long timeoutMs;
        if (podInfo.getPodIndex() == 0) {
            if (adParams.prerollVastLoadTimeout > 0) {
                request.setVastLoadTimeout(adParams.prerollVastLoadTimeout);
            }
            timeoutMs = 4000;
            adRoll = STRAd.STRAdRoll.PRE_ROLL;
        } else if (podInfo.getPodIndex() == -1) {
            if (adParams.postrollVastLoadTimeout > 0) {
                request.setVastLoadTimeout(adParams.postrollVastLoadTimeout);
            }
            timeoutMs = 8000;
            adRoll = STRAd.STRAdRoll.POST_ROLL;
        } else {
            if (adParams.midrollVastLoadTimeout > 0) {
                request.setVastLoadTimeout(adParams.midrollVastLoadTimeout);
            }
            timeoutMs = 8000;
            adRoll = STRAd.STRAdRoll.MID_ROLL;
        }

        this.podInfo = podInfo;

        // Callbacks won't be made until the adsLoader is loaded, so use a context object to make sure
        // the request is not stale.
        userRequestContext = new Object();
        request.setUserRequestContext(userRequestContext);
        request.setContentProgressProvider(componentListener);

        // Armed before requestAds so that an error or load arriving at once can clear it.
        startTimeout(timeoutMs);

        adsLoader.requestAds(request);

        // adRequestPending is set only when adListener exists, and the true edge goes out after
        // requestAds; each path that later clears the flag sends the matching false edge.
        AdStatusListener listener = adListener;
        if (listener != null) {
            adRequestPending = true;
            listener.onAdLoadingChanged(true, 1);
        }
    }

    /**
     * 광고 건너뛰기.
     */
    @Override
    public void skipAd() {
        if (adsManager != null) {
            adsManager.skip();
        }
    }

    private final class ComponentListener
            implements VideoAdPlayer,
            ContentProgressProvider,
            AdErrorEvent.AdErrorListener,
            AdsLoader.AdsLoadedListener,
            AdEvent.AdEventListener  {

        @Override
        public VideoProgressUpdate getContentProgress() {
            // IMA polls this for content timing; without a host listener or a progress value it
            // reports not-ready.
            AdsPlayerListener listener = callback;
            if (listener != null) {
                ContentProgress progress = listener.getContentProgress();
                if (progress != null) {
                    return new VideoProgressUpdate(progress.currentMs, progress.durationMs);
                }
            }

            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }

        @Override
        public int getVolume() {
            AdsPlayerListener listener = callback;
            if (listener != null) {
                return listener.getVolume();
            }

            // Returns 0 when no host listener is attached.
            return 0;
        }

        @Override
        public VideoProgressUpdate getAdProgress() {
            // Reports the host player's position against its duration; a missing player or this
            // duration sentinel gives not-ready.
            long contentDuration = player == null ? -9223372036854775807L : player.getDuration();
            if (contentDuration == -9223372036854775807L) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }

            return new VideoProgressUpdate(player.getCurrentPosition(), contentDuration);
        }

        @Override
        public void playAd(AdMediaInfo adMediaInfo) {
            // Announces the ad URL, then makes the ad current only when none is active, so a
            // playAd during a playing or paused ad keeps the earlier AdMediaInfo.
            AdsPlayerListener listener = callback;
            if (listener != null) {
                listener.onAdLoaded(adMediaInfo.getUrl());
            }

            if (playState == AD_STATE_NONE) {
                currentAdMediaInfo = adMediaInfo;
            }
        }

        @Override
        public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
            // Builds a source for the ad URI through mediaSourceFactory, hands it to the player
            // and calls prepare; playerListener observes the playback itself. An unsupported type
            // makes createMediaSource throw.
            if (adsManager == null || adParams == null) {
                // Do nothing as the ads manager has been released or there are no ad params.
                return;
            }

            Uri uri = Uri.parse(adMediaInfo.getUrl());

            if (player != null) {
                r source = mediaSourceFactory.createMediaSource(v.a(uri));
                player.a(source);
                player.prepare();
            }
        }

        @Override
        public void stopAd(AdMediaInfo adMediaInfo) {
            // Only resets playState so that the next playAd can set a new current ad;
            // currentAdMediaInfo is kept.
            playState = AD_STATE_NONE;
        }

        @Override
        public void pauseAd(AdMediaInfo adMediaInfo) {
        }

        @Override
        public void release() {
        }

        @Override
        public void addCallback(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
            // Duplicates are not filtered; removeCallback drops a single occurrence.
            callbacks.add(videoAdPlayerCallback);
        }

        @Override
        public void removeCallback(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
            callbacks.remove(videoAdPlayerCallback);
        }

        /**
         * ImaAd 에러처리:
         * Forward an error event to {@code callback}.
         */
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            // Handles errors from both the loader and the manager: disarm the timeout, send the
            // false loading edge if a request was pending, then forward the error.
            clearTimeout();
            if (adListener != null && adRequestPending) {
                adRequestPending = false;
                adListener.onAdLoadingChanged(false, 1);
            }

            AdsPlayerListener listener = callback;
            if (listener != null) {
                // 광고 오류
                listener.onAdFail(adErrorEvent.getError());
            }
        }

        /**
         * ImaAd 이벤트 처리:
         *
         */
        @Override
        public void onAdEvent(AdEvent adEvent) {
            // CONTENT_PAUSE_REQUESTED resets playState so the coming ad is treated as new, and
            // CONTENT_RESUME_REQUESTED ends the progress loop. Every event is converted using the
            // latest adRoll and podInfo and sent to callback, and also to adListener when
            // adParams.notifyAdEvents is set.
            AdEvent.AdEventType adEventType = adEvent.getType();

            if (adsManager == null) {
                // No ads were loaded, so skip this event.
                return;
            }

            switch (adEventType) {
                case CONTENT_PAUSE_REQUESTED:
                    // 리셋 정지 플래그
                    playState = AD_STATE_NONE;
                    break;
                case CONTENT_RESUME_REQUESTED:
                    stopProgressUpdates();
                    // 광고 종료
                    break;
                default:
                    break;
            }

            AdStatusListener listener = adListener;
            STRAd ad = STRAdUtil.convertImaAd(adEvent, adRoll, podInfo);
            AdsPlayerListener callback2 = callback;
            if (callback2 != null) {
                callback2.onAdEvent(ad);
            }

            if (listener != null) {
                AdParams params = adParams;
                if (params != null && params.notifyAdEvents) {
                    listener.onAdEvent(ad);
                }
            }
        }

        /**
         * 이벤트 처리 AdsManagerLoadedEvent:
         * - adsManager를 가져와서 리스너를 등록한 후 초기화 후 시작합니다.
         */
        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
            AdsManager adsManager = event.getAdsManager();
            if (!j0.a(userRequestContext, event.getUserRequestContext())) {
                // The ads loader is asynchronous so callbacks from a previous request may arrive
                // after a newer request or a timeout. Such an ads manager is not for the current
                // request, so release it now.
                adsManager.destroy();
                return;
            }

            // Only the current request gets here: disarm the timeout and close the loading edge
            // before playback starts.
            clearTimeout();
            if (adListener != null && adRequestPending) {
                adRequestPending = false;
                adListener.onAdLoadingChanged(false, 1);
            }

            AdsRenderingSettings renderingSettings = getRenderingSettings();
            // With no rendering settings, the method returns before storing the manager, so
            // onAdEvent ignores anything that follows.
            if (renderingSettings == null) {
                // 렌더링 설정이 없으면 시작하지 않음
                return;
            }

            // Stored before init and start, so any events they emit pass the null check in
            // onAdEvent.
            CSAIAdsLoaderImpl.this.adsManager = adsManager;

            // 광고 관리자에 리스너 등록
            adsManager.addAdErrorListener(this);
            adsManager.addAdEventListener(this);

            adsManager.init(renderingSettings);
            adsManager.start();
        }
    }

    /**
     * ad classes 이용하는{@link ImaSdkFactory} factory 만들기.
     */
    private static final class DefaultImaFactory
            implements com.google.android.exoplayer2.ext.ima.c.b {
        /**
         * Each method delegates to the ImaSdkFactory singleton or its static helpers; only
         * createImaSdkSettings adds a default, taking the language from the first element of
         * j0.e().
         */
        @Override
        public ImaSdkSettings createImaSdkSettings() {
            ImaSdkSettings settings = ImaSdkFactory.getInstance().createImaSdkSettings();
            // 시스템 언어를 기본 언어로 설정
            settings.setLanguage(j0.e()[0]);

            return settings;
        }

        @Override
        public AdsRenderingSettings createAdsRenderingSettings() {
            return ImaSdkFactory.getInstance().createAdsRenderingSettings();
        }

        @Override
        public AdsRequest createAdsRequest() {
            return ImaSdkFactory.getInstance().createAdsRequest();
        }

        @Override
        public AdsLoader createAdsLoader(Context context, ImaSdkSettings imaSdkSettings,
                                         AdDisplayContainer adDisplayContainer) {
            return ImaSdkFactory.getInstance()
                    .createAdsLoader(context, imaSdkSettings, adDisplayContainer);
        }

        @Override
        public AdDisplayContainer createAudioAdDisplayContainer(
                Context context, VideoAdPlayer player) {
            // This container needs no ViewGroup; requestAd uses it when adParams supplies no ad
            // view group.
            return ImaSdkFactory.createAudioAdDisplayContainer(context, player);
        }

        @Override
        public AdDisplayContainer createAdDisplayContainer(ViewGroup container, VideoAdPlayer player) {
            return ImaSdkFactory.createAdDisplayContainer(container, player);
        }

        @Override
        public FriendlyObstruction createFriendlyObstruction(
                View view,
                FriendlyObstructionPurpose friendlyObstructionPurpose,
                String reasonDetail) {
            return ImaSdkFactory.getInstance()
                    .createFriendlyObstruction(view, friendlyObstructionPurpose, reasonDetail);
        }
    }
}
