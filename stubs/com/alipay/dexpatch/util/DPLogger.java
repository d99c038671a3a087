// Stand-in for mPaaS's DPLogger (hot patch): the log interface that the app's adapter implements.
package com.alipay.dexpatch.util;

public class DPLogger {

    public interface DPLoggerImpl {
        void v(String tag, String log);

        void i(String tag, String log);

        void w(String tag, String log);

        void d(String tag, String log);

        void e(String tag, String log);

        void printStackTrace(String tag, Throwable throwable, String log);
    }
}
