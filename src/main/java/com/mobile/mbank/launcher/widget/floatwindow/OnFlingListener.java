/*
 * Base class with empty hooks for up, down, left and right slides and for moves, so subclasses
 * override only the gestures they need.
 */
package com.mobile.mbank.launcher.widget.floatwindow;

public abstract class OnFlingListener {

    public void onSlideUp() {
    }

    public void onSlideDown() {
    }

    public void onSlideLeft() {
    }

    public void onSlideRight() {
    }

    public void onMove(float moveX, float moveY) {
    }
}
