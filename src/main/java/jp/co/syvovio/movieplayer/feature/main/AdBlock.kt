/*
 * Shows an entrance ad inside a fragment's layout and reports through a callback when the ad is
 * over. attach checks the display flag, stores the binding, fragment, config and callback, sets
 * the skip controls' transparency and starts loading with a 3-second timeout. An impression
 * cancels that timeout, places the skip button and starts a countdown animator that ends the ad
 * when it runs out. Skip clicks, ad close or failure, the timeout, the countdown's end and detach
 * all lead to finishAd, which hides the controls, destroys the ad view and invokes the callback.
 */
package jp.co.syvovio.movieplayer.feature.main

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.EntranceAdConfig
import jp.co.syvovio.movieplayer.databinding.LayoutEntranceAdBinding

import timber.log.Timber

class AdBlock {
    /**
     * Holds the load timeout and the per-second label subscription, so clearing it cancels
     * whichever of them are still pending.
     */
    private val disposable = CompositeDisposable()
    private var _binding : LayoutEntranceAdBinding? = null
    private var _fragment : Fragment? = null
    private var _config : EntranceAdConfig? = null
    /**
     * finishAd nulls this after invoking it, so later calls to finishAd from other paths do not
     * invoke it again.
     */
    private var _onFinished : (() -> Unit)? = null
    /**
     * finishAd ends this, which re-enters finishAd through onAnimationEnd; the nulled callback
     * keeps that nested call from notifying twice.
     */
    private var animator : ValueAnimator? = null

    fun attach(binding : LayoutEntranceAdBinding,
               fragment : Fragment,
               config : EntranceAdConfig,
               onFinished : (() -> Unit)?) {
        Timber.d("[EntranceAd] attach config:${config}")

        // With the flag off the callback fires at once and no state is stored, so no ad is loaded.
        if (!config.splash_ad_display_flag) {
            onFinished?.run { this.invoke() }
            return
        }

        _config = config
        _binding = binding
        _fragment = fragment
        _onFinished = onFinished

        // For example, a value of 30 gives alpha 0.7 and 100 gives 0.0; a value outside the range,
        // such as 150, falls back to fully opaque.
        val alpha = if (config.splash_ad_skip_button_alpha in 0.0f .. 100.0f) {
            // リモートコンフィグは0〜100を返す。0なら不透明
            (100.0f - config.splash_ad_skip_button_alpha) / 100.0f
        } else {
            1.0f
        }
        binding.adSkipButton.alpha = alpha
        binding.adSkipButton.setOnClickListener {
            finishAd()
        }
        // カウントダウンタイマー関連
        binding.countDownView.alpha = alpha
        binding.countDownLabel.alpha = alpha
        // スキップボタンが表示領域外になる場合に使う予備のボタン
        binding.adSkipButtonForScreenOver.alpha = alpha
        binding.adSkipButtonForScreenOver.setOnClickListener {
            finishAd()
        }
        loadAd()
    }

    /**
     * finishAd runs before the fragment is cleared because it returns early without one; if the
     * fragment is no longer added, the callback is not invoked.
     */
    fun detach() {
        Timber.d("[EntranceAd] detach")
        finishAd()
        disposable.clear()
        _binding = null
        _fragment = null
    }



    /**
     * Returning early here skips the timeout as well, so the callback is never invoked for that
     * attach.
     */
    private fun loadAd() {
        val binding = _binding ?: return
        val fragment = _fragment ?: return
        if (!fragment.isAdded) {
            return
        }

        val context = fragment.requireContext()
        val adView = AdManagerAdView(context)
        // finishAd uses this fixed id to find the view, and showParts uses it to anchor the skip
        // button.
        adView.id = AD_VIEW_ID
        adView.setAdSizes(AdSize.FLUID)
        adView.adUnitId = "/AD_MANAGER_NETWORK_CODE/AD_UNIT_PATH/splash_android"
        // 広告部品
        binding.adFrame.addView(adView)
        binding.adFrame.visibility = View.VISIBLE
        // The cast relies on adFrame being a ConstraintLayout, so the added child receives
        // ConstraintLayout.LayoutParams.
        val params = adView.layoutParams as ConstraintLayout.LayoutParams

        // Full width with wrapped height, constrained on all four sides, which centers the ad in
        // the frame.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.startToStart = ConstraintSet.PARENT_ID
        params.endToEnd = ConstraintSet.PARENT_ID
        params.topToTop = ConstraintSet.PARENT_ID
        params.bottomToBottom = ConstraintSet.PARENT_ID
        adView.layoutParams = params

        adView.adListener = object: AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                Timber.d("[EntranceAd] onAdClicked")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                Timber.d("[EntranceAd] onAdClosed")
                finishAd()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                Timber.e("[EntranceAd] onAdFailedToLoad ${error}")
                finishAd()
            }

            // Only the impression, not onAdLoaded, stops the timeout, so an ad that loads but is
            // not shown within 3 seconds is still ended.
            override fun onAdImpression() {
                super.onAdImpression()
                Timber.d("[EntranceAd] onAdImpression")
                cancelAdLoadTimeout()
                showParts()
                startCountDown()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Timber.d("[EntranceAd] onAdLoaded")
            }

            override fun onAdOpened() {
                super.onAdOpened()
                Timber.d("[EntranceAd] onAdOpened")
            }

            override fun onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked()
                Timber.d("[EntranceAd] onAdClicked")
            }
        }
        // The timer starts before the request, so a load that reports nothing still ends within 3
        // seconds.
        setAdLoadTimeout()
        adView.loadAd(AdManagerAdRequest.Builder().build())
    }

    fun finishAd() {
        val fragment = _fragment
        // This guard also makes repeated calls after detach harmless.
        if (fragment == null || !fragment.isAdded) {
            return // フラグメントが生きていることが必須
        }
        // アニメーション解除
        animator?.end()
        animator = null
        val binding = _binding;
        if (binding != null) {
            binding.countDownView.visibility = View.INVISIBLE
            binding.countDownLabel.visibility = View.INVISIBLE
            binding.adLabel.visibility = View.INVISIBLE
            binding.adSkipButton.visibility = View.INVISIBLE
            binding.adSkipButton.setOnClickListener(null)
            binding.adSkipButtonForScreenOver.visibility = View.INVISIBLE
            binding.adSkipButtonForScreenOver.setOnClickListener(null)

            // The view is looked up by id because only the frame holds a reference to it.
            val adView = binding.root.findViewById<View>(AD_VIEW_ID)
            binding.adFrame.removeView(adView)
            (adView as? AdManagerAdView)?.destroy()
            binding.adFrame.visibility = View.GONE
        }

        // 終了処理を通知
        _onFinished?.run { this.invoke() }
        _onFinished = null
    }

    private fun showParts() {
        val binding = _binding ?: return
        binding.adLabel.visibility = View.VISIBLE
        // スキップボタンの配置
        val set = ConstraintSet()
        set.clone(binding.adFrame)
        // The button's end aligns with the ad's end and its bottom with the ad's top, placing it
        // just above the ad's right edge.
        set.connect(binding.adSkipButton.id, ConstraintSet.END, AD_VIEW_ID, ConstraintSet.END)
        set.connect(binding.adSkipButton.id, ConstraintSet.BOTTOM, AD_VIEW_ID, ConstraintSet.TOP)
        set.applyTo(binding.adFrame)

        binding.adSkipButton.visibility = View.VISIBLE
        binding.countDownView.bringToFront()
        binding.countDownLabel.bringToFront()

        // Y座標がScreenの表示領域外にある場合はスキップボタンを下に表示する
        Handler(Looper.getMainLooper()).post {
            // Re-read because detach may have cleared the binding before this runs.
            val binding = _binding ?: return@post
            val location = IntArray(2)
            binding.adSkipButton.getLocationOnScreen(location)
            val y = location[1]

            val visibleArea = Rect()
            binding.adSkipButton.getWindowVisibleDisplayFrame(visibleArea)
            Timber.d("[EntranceAd] adSkipButton y=${y} visibleArea=${visibleArea}")
            if (visibleArea.top > y) {
                binding.adSkipButton.visibility = View.INVISIBLE
                binding.adSkipButtonForScreenOver.visibility = View.VISIBLE
            }
        }
    }

    private fun startCountDown() {
        val binding = _binding ?: return
        val config = _config ?: return
        // Zero disables the countdown, so the ad stays until a skip, close, failure or detach.
        if (config.splash_ad_auto_skip_sec == 0) {
            return
        }
        val autoSkipSec = config.splash_ad_auto_skip_sec

        // カウントダウン開始
        binding.countDownView.visibility = View.VISIBLE
        binding.countDownLabel.visibility = View.VISIBLE

        val result = AnimatorInflater.loadAnimator(binding.root.context,
            R.animator.count_down_animator
        ) as ValueAnimator
        // For example, 5 seconds gives a duration of 5000 ms.
        result.duration = autoSkipSec * 1000L
        result.addUpdateListener {
            binding.countDownView.angle = it.animatedValue as Float
        }
        result.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animator = null
                finishAd()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            // With autoSkipSec 5 the interval emits 0 to 4 at 1 to 5 seconds, shown as 4, 3, 2, 1,
            // 0; the initial 5 is set right after start.
            override fun onAnimationStart(animation: Animator) {
                // 秒カウント表示
                Observable.interval(1L, TimeUnit.SECONDS)
                    .take(autoSkipSec.toLong())
                    .map { time -> autoSkipSec - time - 1 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onNext = {
                            binding.countDownLabel.text = it.toString()
                        },
                        onError = {
                            Timber.e(it, "[EntranceAd] カウントダウン失敗")
                        }
                    )
                    .addTo(disposable)
            }
        }
        )
        // Stored so that finishAd can end the countdown early.
        animator = result;
        result.start()
        binding.countDownLabel.text = autoSkipSec.toString()
    }

    private fun setAdLoadTimeout() {
        Single.timer(3L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    Timber.d("[EntranceAd] 広告ロードタイマー発火。広告処理をキャンセルして先へ進む。")
                    finishAd()
                },
                onError = {
                    Timber.e(it)
                }
            )
            .addTo(disposable)
    }

    /**
     * clear cancels every subscription in the composite, not only the timer.
     */
    private fun cancelAdLoadTimeout() {
        disposable.clear()
    }

    companion object {
        const val TAG = "[EntranceAd]"
        const val AD_VIEW_ID = 100
    }
}
