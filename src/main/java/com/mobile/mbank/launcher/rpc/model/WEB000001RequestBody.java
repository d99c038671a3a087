/*
 * Request body with one cellphone string, holding the encoded form that its comment describes.
 */
package com.mobile.mbank.launcher.rpc.model;

public class WEB000001RequestBody {
    /**
     * 		登录手机号	​需https加密，用http://openchannel+固定key+手机号+http://openchannel
     *             的md5  base64编码
     */
    public String cellphone;
}
