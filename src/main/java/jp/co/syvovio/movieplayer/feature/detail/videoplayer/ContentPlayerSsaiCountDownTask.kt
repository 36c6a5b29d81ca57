/*
 * A timer task for an ad countdown. Each run adds one second to the shared counter and finds the
 * milliseconds still left in the fragment's ssaiDuration. It then posts the remaining whole
 * seconds to the ad label on the main thread. Once the remaining time falls below zero, it asks
 * the fragment to stop the timer instead.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import android.os.Handler
import android.os.Looper
import jp.co.syvovio.movieplayer.databinding.FragmentContentPlayerBinding
import kotlin.jvm.internal.Ref
import timber.log.Timber
import java.util.TimerTask

class ContentPlayerSsaiCountDownTask(
    private val count: Ref.IntRef,
    private val fragment: ContentPlayerFragment,
    private val binding: FragmentContentPlayerBinding
) : TimerTask() {
    override fun run() {
        // The counter is a shared IntRef, so its value carries over between runs and is visible to
        // whoever created the task.
        count.element++

        val resid :Long = fragment.ssaiDuration - count.element * 1000
        // Example: a duration of 2500 with count 3 gives -500, so the timer stops; exactly 0 still
        // shows "0".
        if(resid < 0 ){
            Timber.d("[startSsaiCountDownTimer]ssaiCountTimer run RETURN resid" + resid + " duration:" + fragment.ssaiDuration + " count:"+ count.element);
            fragment.stopSsaiCountDownTimer()
            return
        }
        // Remaining whole seconds, rounded up
        val sec :Long = (resid + (1000 - 1)) / 1000
        Timber.d("[startSsaiCountDownTimer]ssaiCountTimer run sec:" + sec + " duration:" + fragment.ssaiDuration + " count:"+ count.element);
        try {
            // TimerTask.run executes on the timer's background thread, so the view update is
            // posted to the main looper.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(Runnable {
                binding.adResidValue.setText(sec.toString())
            })
        }catch( e: Exception){
            Timber.d("[startSsaiCountDownTimer]ssaiCountTimer run error: "+ e)
        }
    }
}
