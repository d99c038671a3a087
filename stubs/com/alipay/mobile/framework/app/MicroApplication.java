// Stand-in for the mPaaS framework's micro application (the host program; the code never names this type): an app running in the framework, as findTopRunningApp returns it.
package com.alipay.mobile.framework.app;

public abstract class MicroApplication {
}
