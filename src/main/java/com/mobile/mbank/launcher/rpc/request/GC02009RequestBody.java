package com.mobile.mbank.launcher.rpc.request;

/**
 * 掌上权限Token获取
 * */

public class GC02009RequestBody {

}
