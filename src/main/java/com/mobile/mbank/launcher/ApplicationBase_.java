/*
 * Lazily creates one ApplicationBase_ on the application context, not the caller's context. The
 * view notifier is set to null during construction and then restored. init_ then copies the stored
 * context into the injected field.
 */
package com.mobile.mbank.launcher;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApplicationBase_
  extends ApplicationBase
{
  private static ApplicationBase_ instance_;
  private Context context_;
  
  private ApplicationBase_(Context context)
  {
    this.context_ = context;
  }
  
  public static ApplicationBase_ getInstance_(Context context)
  {
    if (instance_ == null)
    {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new ApplicationBase_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }
  
  private void init_()
  {
    this.context = this.context_;
  }
}
