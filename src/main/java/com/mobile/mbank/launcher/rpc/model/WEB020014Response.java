/*
 * Serializable response envelope whose body type, WEB020014Bean, comes from the base model
 * package.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.WEB020014Bean;

import java.io.Serializable;

public class WEB020014Response implements Serializable{
    public CommoResponseHeader header;

    public WEB020014Bean body;
}
