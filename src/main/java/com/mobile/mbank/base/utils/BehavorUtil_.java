package com.mobile.mbank.base.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BehavorUtil_
  extends BehavorUtil
{
  private static BehavorUtil_ instance_;
  private Context context_;

  private BehavorUtil_(Context context)
  {
    this.context_ = context;
  }

  /**
   * Singleton scope: the first call creates the one instance with the application context; later
   * context arguments are ignored.
   */
  public static BehavorUtil_ getInstance_(Context context)
  {
    if (instance_ == null)
    {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new BehavorUtil_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_()
  {
  }
}
