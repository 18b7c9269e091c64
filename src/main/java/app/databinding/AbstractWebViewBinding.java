/*
 * Exposes a web page screen's web view, progress bar and root layout, along with an included
 * header binding that receives the retry click listener. The subclass owns the listener plumbing,
 * and this class ties the header into its own binding cycle at construction.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebViewBinding extends ViewDataBinding {

  /**
   * Set through setOnRetryClickListener, which also schedules a rebind; the subclass hands it to
   * the header on that rebind.
   */
  public View.OnClickListener onRetryClickListener;
  public final PickerNavigationBinding includedHeader;
  public final ProgressBar progressBar;
  public final ConstraintLayout rootLayout;
  public final WebView webView;

  public AbstractWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PickerNavigationBinding globalPickerNavigationLayout, ProgressBar progressBar,
      ConstraintLayout webViewScreen, WebView websiteWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = globalPickerNavigationLayout;
    // Registers this binding as the header's container, so the header's rebind requests go through
    // this binding instead of running on their own.
    setContainedBinding(this.includedHeader);
    this.progressBar = progressBar;
    this.rootLayout = webViewScreen;
    this.webView = websiteWebView;
  }

  public abstract void setOnRetryClickListener(View.OnClickListener onRetryClickListener);
}
