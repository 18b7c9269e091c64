/*
 * Stores a callback on a DebouncedClickListener, passing intervalMillis to its constructor.
 */
package app.browser;

import app.core.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedAction extends DebouncedClickListener {
  public final Function0<Unit> callback;

  public DelayedAction(Function0<Unit> callback, long initialDelay, long intervalMillis) {
    super(intervalMillis);
    this.callback = callback;
  }
}
