/*
 * Fieldless body, so the login check request's data lies in its header alone.
 */
package com.mobile.mbank.launcher.rpc.request;

public class GC02007RequestBody {

}
