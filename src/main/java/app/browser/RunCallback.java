/*
 * Adapts a Kotlin no-argument function to Runnable so it can be posted or executed.
 */
package app.browser;

public final class RunCallback implements Runnable {
  public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

  public RunCallback(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
    this.callback = function0;
  }

  @Override public final void run() {
    this.callback.invoke();
  }
}
