/*
 * Base for item animations; subclasses return the animators to run on a given view.
 */
package com.mobile.mbank.base.adapter.animation;

import android.animation.Animator;
import android.view.View;

public abstract class BaseAnimation {

    public abstract Animator[] getAnimators(View view);
}
