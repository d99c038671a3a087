/*
 * Empty request body, so this request carries no body fields.
 */
package com.mobile.mbank.launcher.rpc.model;

public class WEB030027RequestBody {
}
