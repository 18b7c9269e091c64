/*
 * Launches a URL in a Custom Tab once this connection is bound to the Custom Tabs service. On
 * connect it warms up the browser, opens a session whose navigation callback reports when the tab
 * appears, and then launches the stored URL from the stored context. Disconnects are ignored.
 */
package app.browser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CustomTabsLauncher extends CustomTabsServiceConnection {
  public final Context context;
  public final Function0<Unit> callback;
  public final String url;

  public CustomTabsLauncher(Context context, Function0<Unit> callback, String url) {
    this.context = context;
    this.callback = callback;
    this.url = url;
  }

  @Override public void onServiceDisconnected(ComponentName name) {
  }

  @Override
  public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
    Intrinsics.checkNotNullParameter(componentName, "componentName");
    Intrinsics.checkNotNullParameter(customTabsClient, "client");
    // The argument is a flags value; 0 requests no special behaviour.
    customTabsClient.warmup(0L);
    // newSession may return null, so the result is checked before the builder uses it.
    CustomTabsSession customTabsSession = customTabsClient.newSession(new CustomTabsCallback() {
      @Override
      public void onNavigationEvent(int navigationEvent, Bundle extras) {
        // Only TAB_SHOWN fires the callback. All other events are dropped.
        if (navigationEvent == TAB_SHOWN) {
          callback.invoke();
        }
      }
    });
    // Without a session the tab still opens, but the navigation callback above is never attached,
    // so the shown callback does not fire.
    CustomTabsIntent.Builder builder = customTabsSession == null ? new CustomTabsIntent.Builder() : new CustomTabsIntent.Builder(customTabsSession);
    Context context = this.context;
    builder.build().launchUrl(context, Uri.parse(url));
  }
}
