package app.browser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import f.x.c.j_2;

import l.d.b.i;

public final class CustomTabsLauncher extends i {
  public final Context context;
  public final f.x.b.a callback;
  public final String url;

  public CustomTabsLauncher(Context context, f.x.b.a callback, String url) {
    this.context = context;
    this.callback = callback;
    this.url = url;
  }

  @Override public void onServiceDisconnected(ComponentName name) {
  }

  /**
   * Runs once the service is connected. It sets up a session, then opens url through a view
   * intent.
   */
  @Override
  public void a(ComponentName componentName, l.d.b.g_2 customTabsClient) {
    j_2.e(componentName, "componentName");
    j_2.e(customTabsClient, "client");
    // A RemoteException here is ignored, so the launch still goes ahead.
    try {
      customTabsClient.a.C(0L);
    } catch (RemoteException ignore) {
    }
    l.d.b.j_2 customTabsSession = customTabsClient.b(new l.d.b.a() {
      @Override
      public void a(int navigationEvent, Bundle extras) {
        // Only navigation event 5 fires the callback. All other events are dropped.
        if (navigationEvent == 5) {
          callback.a();
        }
      }
    });
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // Without a session the intent names no package, so any ACTION_VIEW handler may take it.
    if (customTabsSession != null) {
      intent.setPackage(customTabsSession.c.getPackageName());
    }
    Bundle bundle = new Bundle();
    // The session extra is always put in, holding null when no session was made.
    bundle.putBinder("android.support.customtabs.extra.SESSION",
        customTabsSession == null ? null : customTabsSession.b.asBinder());
    intent.putExtras(bundle);
    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

    Context context = this.context;
    intent.setData(Uri.parse(url));
    l.i.e.a.g(context, intent, null);
  }
}
