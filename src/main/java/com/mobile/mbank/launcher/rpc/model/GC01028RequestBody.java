/*
 * Body carrying a single buscode string, which is null unless set.
 */
package com.mobile.mbank.launcher.rpc.model;

public class GC01028RequestBody {

    public String buscode;

}
