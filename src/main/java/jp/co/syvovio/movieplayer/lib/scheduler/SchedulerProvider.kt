/*
 * Groups four RxJava schedulers by role so they can be passed as one value.
 */
package jp.co.syvovio.movieplayer.lib.scheduler

import io.reactivex.Scheduler

class SchedulerProvider(val ui: Scheduler, val computation: Scheduler,
                        val io: Scheduler, val single: Scheduler)
