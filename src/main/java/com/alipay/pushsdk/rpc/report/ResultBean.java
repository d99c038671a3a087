/*
 * Holds the outcome of one report as a success flag, a code and a message, which ReporterImpl
 * fills through chained setters.
 */
package com.alipay.pushsdk.rpc.report;

public final class ResultBean {
    public Boolean success;
    public String code;
    public String message;

    public final ResultBean setSuccess(Boolean success) {
        this.success = success;
        return this;
    }

    public final ResultBean setCode(String code) {
        this.code = code;
        return this;
    }

    public final ResultBean setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public final String toString() {
        // Code and message are wrapped in quotes but success is not, so an unset code prints as
        // code='null'.
        return "ResultBean{" +
                "success=" + success +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
