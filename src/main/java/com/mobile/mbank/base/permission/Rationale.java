package com.mobile.mbank.base.permission;

import android.content.Context;

/**
 * Explains to the user why the permissions in data are needed, then goes on with
 * executor.execute() or gives up with executor.cancel().
 */
public interface Rationale<T> {
    void showRationale(Context context, T data, RequestExecutor executor);
}
