/*
 * Binds a layout's visibleOrGone attribute to a Boolean for any View.
 */
@file:JvmName("BindingAdapters")

package app.extensions

import android.view.View
import androidx.databinding.BindingAdapter

/** The layouts' visibility binding: the view shows while [visible] holds and is GONE otherwise. */
@BindingAdapter("visibleOrGone")
fun View.visibleOrGone(visible: Boolean) {
    // GONE, unlike INVISIBLE, also frees the view's layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}
