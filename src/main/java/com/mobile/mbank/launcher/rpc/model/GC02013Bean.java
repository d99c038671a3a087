package com.mobile.mbank.launcher.rpc.model;

/**
 * 人脸姿态和指纹开通
 */

public class GC02013Bean {

}
