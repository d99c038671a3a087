// Stand-in for Huawei HMS's HuaweiApiClient: the connection to HMS Core, which can't be had on this device, so every connect fails with SERVICE_MISSING.
package com.huawei.hms.api;

import android.content.Context;

import com.huawei.hms.support.api.client.ApiClient;

public class HuaweiApiClient implements ApiClient {

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final OnConnectionFailedListener failedListener;

    private HuaweiApiClient(OnConnectionFailedListener failedListener) {
        this.failedListener = failedListener;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    /**
     * Connecting fails inside this call, with no attempt made. The real client reports its outcome
     * later through the registered callbacks.
     */
    public void connect() {
        if (failedListener != null) {
            failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        }
    }

    public static class Builder {
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
        }

        public Builder addApi(String api) {
            return this;
        }

        /**
         * The callbacks are ignored, so onConnected never fires.
         */
        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListener = listener;
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(failedListener);
        }
    }
}
