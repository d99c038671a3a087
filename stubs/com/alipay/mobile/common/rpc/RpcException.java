// Stand-in for the mPaaS framework's RpcException (the host program): an RPC failure with its error code.
package com.alipay.mobile.common.rpc;

public class RpcException extends RuntimeException {

    public static final int NET_TIME_OUT = 4;
    public static final int NET_IO_FAIL = 7;
    public static final int POST_HANDLE_STOP = 9;

    private final int code;

    /**
     * code is one of the constants, or the gateway's HTTP status when it refuses a call.
     */
    public RpcException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
