package com.mobile.mbank.launcher.rpc.model;

/**
 * WEB030027 answers the same menu body as WEB030029 (both take WEB030027DoPostReq).
 */
public class WEB030027BeanBody extends WEB030029BeanBody {
}
