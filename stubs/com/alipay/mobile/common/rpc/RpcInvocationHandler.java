// Stand-in for the mPaaS framework's RpcInvocationHandler (the host program): runs the interceptors and posts one RPC call to the gateway.
package com.alipay.mobile.common.rpc;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.rpc.util.RpcInvokerUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Wire format: a POST to the gateway URL with the header Operation-Type and, as the body, the
 * call's arguments as a JSON array; the reply body is returned as it came.
 */
public class RpcInvocationHandler implements InvocationHandler {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final Class<?> clientInterface;
    private final Map<Class<? extends Annotation>, ? extends List<RpcInterceptor>> interceptors;
    private final OkHttpClient httpClient;
    private final Supplier<String> gatewayUrl;
    private final RpcInvokeContext rpcInvokeContext = new RpcInvokeContext();

    public RpcInvocationHandler(Class<?> clientInterface,
                                Map<Class<? extends Annotation>, ? extends List<RpcInterceptor>> interceptors,
                                OkHttpClient httpClient, Supplier<String> gatewayUrl) {
        this.clientInterface = clientInterface;
        this.interceptors = interceptors;
        this.httpClient = httpClient;
        this.gatewayUrl = gatewayUrl;
    }

    public RpcInvokeContext getRpcInvokeContext() {
        return rpcInvokeContext;
    }

    /**
     * A preHandle that returns false ends the call with the value it left in retValue; a
     * postHandle that returns false fails it with POST_HANDLE_STOP.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        Object[] callArgs = args == null ? new Object[0] : args;
        List<Map.Entry<Annotation, RpcInterceptor>> active = new ArrayList<>();
        for (Map.Entry<Class<? extends Annotation>, ? extends List<RpcInterceptor>> entry : interceptors.entrySet()) {
            Annotation annotation = method.getAnnotation(entry.getKey());
            if (annotation != null) {
                for (RpcInterceptor interceptor : entry.getValue()) {
                    active.add(new AbstractMap.SimpleEntry<>(annotation, interceptor));
                }
            }
        }
        ThreadLocal<Object> retValue = new ThreadLocal<>();
        for (Map.Entry<Annotation, RpcInterceptor> i : active) {
            if (!i.getValue().preHandle(proxy, retValue, null, clientInterface, method, callArgs, i.getKey(),
                    new ThreadLocal<>())) {
                return retValue.get();
            }
        }
        String reply;
        try {
            reply = post(RpcInvokerUtil.getOperationTypeValue(method, callArgs), JSON.toJSONString(callArgs));
        } catch (RpcException e) {
            for (Map.Entry<Annotation, RpcInterceptor> i : active) {
                i.getValue().exceptionHandle(proxy, retValue, null, clientInterface, method, callArgs, e, i.getKey());
            }
            throw e;
        }
        retValue.set(reply);
        byte[] raw = reply.getBytes(StandardCharsets.UTF_8);
        for (Map.Entry<Annotation, RpcInterceptor> i : active) {
            if (!i.getValue().postHandle(proxy, retValue, raw, clientInterface, method, callArgs, i.getKey())) {
                throw new RpcException(RpcException.POST_HANDLE_STOP, "stopped by " + i.getValue().getClass().getName());
            }
        }
        // This stub hands back the reply body as a String, whereas the mPaaS handler converts the
        // reply into the client method's declared return type; a proxy's return value must fit
        // that type, so a client method whose declared return type cannot hold a String gets a
        // ClassCastException from the proxy here.
        return reply;
    }

    private String post(String operationType, String requestData) {
        Request.Builder request = new Request.Builder().url(gatewayUrl.get())
                .header("Operation-Type", operationType)
                .post(RequestBody.create(JSON_TYPE, requestData));
        for (Map.Entry<String, String> header : rpcInvokeContext.getRequestHeaders().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        long timeout = rpcInvokeContext.getTimeout();
        OkHttpClient client = timeout > 0
                ? httpClient.newBuilder().readTimeout(timeout, TimeUnit.MILLISECONDS).build() : httpClient;
        try (Response response = client.newCall(request.build()).execute()) {
            String reply = response.body().string();
            Map<String, String> headers = new HashMap<>();
            for (String name : response.headers().names()) {
                headers.put(name, response.header(name));
            }
            rpcInvokeContext.setResponseHeaders(headers);
            if (!response.isSuccessful()) {
                throw new RpcException(response.code(), reply);
            }
            return reply;
        } catch (SocketTimeoutException e) {
            throw new RpcException(RpcException.NET_TIME_OUT, e.getMessage());
        } catch (IOException e) {
            throw new RpcException(RpcException.NET_IO_FAIL, e.getMessage());
        }
    }
}
