/*
 * Integer constants naming network and parsing failure kinds, held as plain static finals with no
 * behaviour.
 */
package com.mobile.mbank.base.net;

public class RpcErrorCode {
    public static final int RPC_EEROR_NET_TASK_TIME_OUT = 13;//超时
    public static final int RPC_ERROR_NET_IO_FAIL = 7;//网络IO异常
    public static final int RPC_ERROR_FORMAT_ERROR = 10; //解析异常
    public static final int RPC_ERROR_POST_HANDLE_STOP = 9;
    public static final int RPC_ERROR_NET_TIME_OUT_CODE = 4;  //网络连接超时错误码
    public static final int RPC_ERROR_NET_NOT_CONNECT_CODE = 15;//网络未连接
    public static final int RPC_ERROR_DNS_PARSE_EEROR = 16;//dns解析异常
}
