/*
 * Serializable body of three URL strings plus keyRSA, ivRSA and cipher. Those three parallel key,
 * iv and cipher in Mp5249RequestBody, but nothing here copies them across.
 */
package com.mobile.mbank.launcher.rpc.model;

import java.io.Serializable;

/**
 * 苏宁订单查询url
 */
public class Mp5247BodyResultBean implements Serializable {
    public String keyRSA;//	密钥	16
    public String ivRSA;//	向量	16
    public String cipher;//	商户加密KEY密文（采用苏宁红孩子公钥加密)
    public String Merchantnewurl;//红孩子挂单接口URL（我的订单）
    public String Merchantorderurl;//红孩子我的订单URL
    public String Merchanturl;//：红孩子网购URL
}
