package app.ui.click;

import android.view.View;

/**
 * Forwards a click together with a fixed position to a callback.
 */
public final class ClickListener implements View.OnClickListener {
  public final Callback listener;
  /**
   * Fixed when the listener is built. Every click reports this value, wherever the view now sits.
   */
  public final int position;

  public interface Callback {
    void onPositionClick(int position, View view);
  }

  public ClickListener(Callback listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override public void onClick(View view) {
    listener.onPositionClick(position, view);
  }
}
