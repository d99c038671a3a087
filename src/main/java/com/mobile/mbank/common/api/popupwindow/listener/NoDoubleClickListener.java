package com.mobile.mbank.common.api.popupwindow.listener;

/**
 * A click listener that drops a second click within a second of the first; implement
 * onNoDoubleClick.
 */
public abstract class NoDoubleClickListener extends com.mobile.mbank.base.utils.NoDoubleClickListener {
}
