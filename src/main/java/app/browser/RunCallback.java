package app.browser;

public final class RunCallback implements Runnable {
  public final f.x.b.a callback;

  public RunCallback(f.x.b.a function0) {
    this.callback = function0;
  }

  /**
   * The callback runs on whatever thread runs this Runnable.
   */
  @Override public final void run() {
    this.callback.a();
  }
}
