/*
 * A single status string; by its comment, 0 means no risk and 1 means risk.
 */
package com.mobile.mbank.launcher.rpc.model;

public class Mp5994BodyResultBean {

    /**
     * status : 0
     */
    public String status;// 状态    	= 0：无风险，1：有风险
}
