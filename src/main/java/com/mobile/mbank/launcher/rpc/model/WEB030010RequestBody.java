/*
 * Request body with one keyWord string, derived as its comment describes.
 */
package com.mobile.mbank.launcher.rpc.model;

public class WEB030010RequestBody {
    /**
     * 关键字	 	参数值为： userId+上层模块请求时传的全局tag进行md5加密
     */
    public String keyWord;
}
