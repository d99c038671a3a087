/*
 * Names integer RPC error codes for connect timeout, IO failure, unavailable address and
 * result-polling timeout.
 */
package com.mobile.mbank.launcher.constant;

public class RpcErrorCode {

	public static final int RPC_ERROR_NET_TIME_OUT_CODE = 4;//连接超时

	public static final int RPC_ERROR_NET_IO_FAIL = 7;//IO错误

	public static final int RPC_ERROR_NET_NOT_CONNECT_CODE = 15;//地址不可用


	public final static int RPC_EEROR_NET_TASK_TIME_OUT = 13;//轮询结果超时
}
