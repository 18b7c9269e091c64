/*
 * Turns horizontal flings on a view into swipe callbacks. onTouch feeds every event to a
 * GestureDetector backed by the inner SwipeGestureListener, whose onFling picks onSwipeRight or
 * onSwipeLeft. The view then handles the same event itself.
 */
package app.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    public final kotlin.jvm.functions.Function0<Unit> onSwipeLeft;
    public final kotlin.jvm.functions.Function0<Unit> onSwipeRight;

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        public final int minDistance = 100;
        public final int minVelocity = 100;

        public SwipeGestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "e");
            return true;
        }

        // A horizontal fling far and fast enough counts as a swipe
        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            Intrinsics.checkNotNullParameter(motionEvent, "e1");
            Intrinsics.checkNotNullParameter(motionEvent2, "e2");
            float deltaY = motionEvent2.getY() - motionEvent.getY();
            float deltaX = motionEvent2.getX() - motionEvent.getX();
            boolean swiped = false;
            // Horizontal movement must dominate and exceed 100 px, with horizontal speed above 100
            // px per second. For example, dx -150, dy 40 and vx -500 call onSwipeLeft, while dx
            // 150 with dy 200 does nothing.
            if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > this.minDistance && Math.abs(velocityX) > this.minVelocity) {
                swiped = true;
                // deltaX is end minus start, so a positive value means the finger moved right.
                if (deltaX > 0) {
                    SwipeTouchListener.this.onSwipeRight.invoke();
                } else {
                    SwipeTouchListener.this.onSwipeLeft.invoke();
                }
            }
            return swiped;
        }
    }

    public SwipeTouchListener(Context context, kotlin.jvm.functions.Function0<Unit> onSwipeRight, kotlin.jvm.functions.Function0<Unit> onSwipeLeft) {
        Intrinsics.checkNotNullParameter(onSwipeRight, "onSwipeRight");
        Intrinsics.checkNotNullParameter(onSwipeLeft, "onSwipeLeft");
        this.onSwipeRight = onSwipeRight;
        this.onSwipeLeft = onSwipeLeft;
        this.gestureDetector = new GestureDetector(context, new SwipeGestureListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        this.gestureDetector.onTouchEvent(motionEvent);
        // The detector's result, including the values returned by onDown and onFling, is dropped
        // here. The view's own onTouchEvent decides whether the event is consumed, so its click
        // and other handling still run.
        return view.onTouchEvent(motionEvent);
    }
}
