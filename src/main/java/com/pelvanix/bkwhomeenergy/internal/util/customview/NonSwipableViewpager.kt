/*
 * A ViewPager that ignores all touch input and switches pages without animation, so only code can
 * change the page. Its init uses reflection to swap the pager's private scroller for an
 * InstantScroller, whose scrolls always run with zero duration.
 */
package com.pelvanix.bkwhomeenergy.internal.util.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class NonSwipableViewpager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    init {
        // Replaces the pager's scroller so that page changes happen without animation
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            mScroller[this] = InstantScroller(this.context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    inner class InstantScroller(
        context: Context
    ) : Scroller(context, DecelerateInterpolator()) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, 0)
        }
    }
}
