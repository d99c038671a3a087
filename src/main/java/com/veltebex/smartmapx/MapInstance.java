/*
 * Process-wide singleton holding the application context and an optional connectivity override.
 * getInstance must run before the static accessors, which dereference INSTANCE directly.
 * isConnected returns the override from setConnected when it is non-null, otherwise it asks
 * ConnectivityManager for the active network.
 */
package com.veltebex.smartmapx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

public final class MapInstance {

  private static MapInstance INSTANCE;

  private Context context;
  private Boolean connected;

  public static synchronized MapInstance getInstance(@NonNull Context context) {
    // Only the first call's context is kept, and later contexts are ignored.
    if (INSTANCE == null) {
      // use application context
      Context applicationContext = context.getApplicationContext();
      // The application context is kept so the singleton does not hold the caller's activity.
      INSTANCE = new MapInstance(applicationContext);
    }
    return INSTANCE;
  }

  MapInstance(@NonNull Context context) {
    this.context = context;
  }

  public static Context getApplicationContext() {
    return INSTANCE.context;
  }

  public static synchronized void setConnected(Boolean connected) {
    // Passing null clears the override.
    INSTANCE.connected = connected;
  }

  public static synchronized Boolean isConnected() {
    if (INSTANCE.connected != null) {
      return INSTANCE.connected;
    } else {
      // check for connectivity
      ConnectivityManager cm = (ConnectivityManager) INSTANCE.context.getSystemService(Context.CONNECTIVITY_SERVICE);

      NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
      // No active network counts as disconnected.
      return (activeNetwork != null && activeNetwork.isConnected());
    }
  }
}
