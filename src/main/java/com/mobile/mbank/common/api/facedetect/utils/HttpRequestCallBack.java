/*
 * Receives an HTTP request's outcome: result text on success, or a code and raw response bytes on
 * failure.
 */
package com.mobile.mbank.common.api.facedetect.utils;

public interface HttpRequestCallBack {
	public void onSuccess(String redult);

	public void onFailure(int code,byte[] response);

}
