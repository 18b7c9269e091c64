/*
 * View and LiveData helpers, reachable from Java under the class name ViewExtensions.
 */
@file:JvmName("ViewExtensions")

package app.extensions

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.browser.CallbackObserver
import app.browser.ViewVisibilityRunnable

/**
 * run() is called directly, so the visibility change happens on the calling thread; show differs
 * only by passing VISIBLE.
 */
fun View.hide() = ViewVisibilityRunnable(this, false, 0L, View.GONE).run()

fun View.show() = ViewVisibilityRunnable(this, false, 0L, View.VISIBLE).run()

/** Observes with [owner] and hands each non-null value to [block]. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) = observe(owner, CallbackObserver(block))
