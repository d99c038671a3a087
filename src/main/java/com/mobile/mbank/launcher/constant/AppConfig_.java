/*
 * Lazily builds one AppConfig_ that holds the application context, and runs AppConfig's init() on
 * it on the first call. Later calls return that same object whatever context they pass.
 */
package com.mobile.mbank.launcher.constant;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppConfig_
  extends AppConfig
{
  private static AppConfig_ instance_;
  private Context context_;

  private AppConfig_(Context context)
  {
    this.context_ = context;
  }

  /**
   * The singleton is built on the first call, with the application context.
   */
  public static AppConfig_ getInstance_(Context context)
  {
    if (instance_ == null)
    {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Storing the application context, not the caller's, keeps the singleton from holding on to
      // an Activity.
      instance_ = new AppConfig_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_()
  {
    init();
  }
}
