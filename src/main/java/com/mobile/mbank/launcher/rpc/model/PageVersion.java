/*
 * Pairs a page group id with its version, both held as strings.
 */
package com.mobile.mbank.launcher.rpc.model;

public class PageVersion {

    public String pageGroupId;
    public String pageVersion;

}
