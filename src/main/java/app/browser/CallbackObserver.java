package app.browser;

import f.r_2;
import f.x.b.l_2;

import l.p.s_2;

/**
 * Passes every non-null value on to the callback.
 */
public final class CallbackObserver<T> implements s_2<T> {
  public final l_2 callback;

  public CallbackObserver(l_2 callback) {
    this.callback = callback;
  }

  @Override public final void c(T t) {
    // Null values are dropped, so the callback never receives null.
    if (t != null) {
      r_2 u = (r_2) this.callback.y(t);
    }
  }
}
