// Stand-in for the mPaaS framework's RpcService (the host program): makes proxies of the @OperationType client interfaces that post each call to the RPC gateway.
package com.alipay.mobile.framework.service.common;

import android.app.Application;
import android.content.pm.PackageManager;

import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.common.rpc.RpcInvocationHandler;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

public class RpcService {

    /**
     * The application's meta-data that names the gateway URL; read on every call.
     */
    public static final String GATEWAY_META_DATA = "mpaas.rpc.gateway";

    private final Map<Class<? extends Annotation>, CopyOnWriteArrayList<RpcInterceptor>> interceptors =
            new ConcurrentHashMap<>();
    private final OkHttpClient httpClient = new OkHttpClient();

    @SuppressWarnings("unchecked")
    public <T> T getRpcProxy(Class<T> clientInterface) {
        return (T) Proxy.newProxyInstance(clientInterface.getClassLoader(), new Class<?>[]{clientInterface},
                new RpcInvocationHandler(clientInterface, interceptors, httpClient, RpcService::gatewayUrl));
    }

    public RpcInvokeContext getRpcInvokeContext(Object proxy) {
        return ((RpcInvocationHandler) Proxy.getInvocationHandler(proxy)).getRpcInvokeContext();
    }

    /**
     * The interceptor runs around every call of a client method that carries the annotation.
     */
    public void addRpcInterceptor(Class<? extends Annotation> annotation, RpcInterceptor interceptor) {
        interceptors.computeIfAbsent(annotation, key -> new CopyOnWriteArrayList<>()).add(interceptor);
    }

    private static String gatewayUrl() {
        Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
        try {
            return application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(GATEWAY_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
