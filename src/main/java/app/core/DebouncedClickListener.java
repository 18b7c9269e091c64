/*
 * Base click listener for subclasses that supply an interval; onClick requires the instance to be
 * a DelayedAction, and it runs that object's callback for accepted clicks.
 */
package app.core;

import android.os.SystemClock;
import android.view.View;

import app.browser.DelayedAction;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final long intervalMillis;

    public DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    // Ignores clicks that follow the previous one within the interval
    @Override
    public void onClick(View view) {
        long uptimeMillis = SystemClock.uptimeMillis();
        long elapsed = uptimeMillis - this.lastClickTime;
        // The time is stored even for ignored clicks, so the window restarts on each click. With
        // 500 ms, clicks at 1000, 1300 and 1700 run, skip and skip, even though 1700 is 700 ms
        // after the last click that ran.
        this.lastClickTime = uptimeMillis;
        if (elapsed > this.intervalMillis) {
            ((DelayedAction) this).callback.invoke();
        }
    }
}
