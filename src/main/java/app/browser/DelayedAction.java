package app.browser;

import app.core.DebouncedClickListener;

/**
 * Holds a callback. intervalMillis goes to the debounced click superclass.
 */
public final class DelayedAction extends DebouncedClickListener {
  public final f.x.b.a callback;

  public DelayedAction(f.x.b.a callback, long initialDelay, long intervalMillis) {
    super(intervalMillis);
    this.callback = callback;
  }
}
