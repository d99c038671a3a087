package com.mobile.mbank.base.permission;

/**
 * Called with the permissions of a request once it is answered.
 */
public interface Action<T> {
    void onAction(T data);
}
