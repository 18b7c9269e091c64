/*
 * Adapts a Kotlin function to an androidx lifecycle Observer, so a lambda can be registered
 * wherever LiveData expects an observer.
 */
package app.browser;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes every non-null value on to the callback.
 */
public final class CallbackObserver<T> implements Observer<T> {
  public final Function1<T, Unit> callback;

  public CallbackObserver(Function1<T, Unit> callback) {
    this.callback = callback;
  }

  @Override public final void onChanged(T t) {
    if (t != null) {
      this.callback.invoke(t);
    }
  }
}
