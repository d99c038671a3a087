// Stand-in for the mPaaS framework's TransportCallback (the host program's network layer): told how a download goes.
package com.alipay.mobile.common.transport;

public interface TransportCallback {

    void onCancelled(Request request);

    void onPreExecute(Request request);

    /**
     * The transfer finished; response is null when the server did not answer with success.
     */
    void onPostExecute(Request request, Response response);

    void onProgressUpdate(Request request, double progress);

    void onFailed(Request request, int errorCode, String errorMsg);
}
