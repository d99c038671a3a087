/*
 * Request body of three public string fields, all null until assigned.
 */
package com.mobile.mbank.launcher.rpc.model;

public class Mp5773RequestBody {
    public String srcChannel;
    public String tranCode;
    public String productno;
}
