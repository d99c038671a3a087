/*
 * Wraps a FingerPrintGestureOpenRequest as the post body; it stays null until assigned.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.FingerPrintGestureOpenRequest;

public class Ml01008DoPostReq {
   public FingerPrintGestureOpenRequest _requestBody;
}
