/*
 * Plain holder of a number, title and text, reused by two response bodies.
 */
package com.mobile.mbank.launcher.rpc.model;

public class PactList1 {
    public String pactNo;
    public String pactTitle;
    public String pactText;
}
