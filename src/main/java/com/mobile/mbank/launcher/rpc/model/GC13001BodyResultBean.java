package com.mobile.mbank.launcher.rpc.model;

/**
 * 身份证合成证件照接口
 */

public class GC13001BodyResultBean {

}
