/*
 * Receives the outcome of OkHttpUtils.sendOkHttpRequest on the main thread.
 */
package com.branevio.ynet.faui.net;

public interface HttpOnNextListener {
    void onNext(String response);
    void onError(String message);
}
