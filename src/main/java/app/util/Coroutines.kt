/*
 * Coroutine and main-thread helpers. launchPeriodic converts the period to milliseconds before
 * handing the block to launchRepeating: for example, 5 with SECONDS becomes 5000.
 */
@file:JvmName("Coroutines")

package app.util

import android.os.Handler
import android.os.Looper
import app.browser.RunCallback
import app.browser.launchRepeating
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.TimeUnit

/** Runs [block] now and then every [period] of [unit] until the returned job is cancelled. */
fun CoroutineScope.launchPeriodic(period: Long, unit: TimeUnit, block: suspend CoroutineScope.() -> Unit): Job =
    launchRepeating({ block() }, unit.toMillis(period))

/** Hands [block] to the main thread. */
fun runWithDelay(block: () -> Unit) {
    // post queues the block behind messages already on the main looper, so it runs later even when
    // called from the main thread.
    Handler(Looper.getMainLooper()).post(RunCallback(block))
}
