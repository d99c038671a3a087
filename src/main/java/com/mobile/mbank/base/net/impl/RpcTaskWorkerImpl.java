/*
 * Runs RPC requests on a background executor and delivers each result on the main thread.
 * addRpcClient registers an interface: it gets a proxy for it from the framework RpcService and
 * maps every @OperationType value to that interface's method. performTask finds the method by
 * operation type, picks a registered proxy that implements it, runs request interceptors, may
 * answer from the databank, invokes the proxy, parses the returned JSON string into responseClass,
 * stores successful results, runs response interceptors, and posts one callback. init must run
 * before the add methods, which do nothing while the lists and maps are null.
 */
package com.mobile.mbank.base.net.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.mobile.mbank.base.model.BaseResponseBean;
import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.base.net.interfaces.IConnectorDatabank;
import com.mobile.mbank.base.net.interfaces.INetTaskWorker;
import com.mobile.mbank.base.net.interfaces.IRequestIntercept;
import com.mobile.mbank.base.net.interfaces.IResponseCallback;
import com.mobile.mbank.base.net.interfaces.IResponseIntercept;
import com.mobile.mbank.base.utils.ThreadUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Description: 网络请求工作类
 */

public class RpcTaskWorkerImpl implements INetTaskWorker {
    private static final String TAG = "RpcTaskWorkerImpl";
    /**
     * 1000 * 60 * 3 = 180000, set as the timeout on each proxy's invoke context when it is
     * registered.
     */
    private static final int RPC_TIME_OUT = 1000 * 60 * 3;//联网超时
    /**
     * sendResultCallback routes only this code to onResponse, and any other code, including codes
     * taken from RpcException, goes to onFailure.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = -1;
    public static final int RESULT_DATABANK_FAIL = -2;
    public static final int RESULT_NUKNOW_FAIL = -3;

    /**
     * 预留拦截器接口
     */
    private List<IResponseIntercept> iResponseIntercepts;
    private List<IRequestIntercept> iRequestIntercepts;

    private IConnectorDatabank iConnectorDatabank;
    private ThreadPoolExecutor taskExecutor;
    /**
     * Maps an operation type string to the interface method annotated with it, and the first
     * registration of a value wins.
     */
    private Map<String, Method> methodMap;
    /**
     * Maps each registered interface class to the RPC proxy built for it.
     */
    private Map<Class, Object> rpcClientEntrys;
    /**
     * Bound to the main looper, so every callback runs on the UI thread, not on the executor
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * If ThreadUtils yields no executor, performTask drops every request.
     */
    public RpcTaskWorkerImpl() {
        if (taskExecutor == null) {
            taskExecutor = ThreadUtils.getInstance().getTaskExecutor(TaskScheduleService.ScheduleType.RPC);
        }
    }

    /**
     * Creating fresh collections here also discards any interceptors and clients registered
     * before.
     */
    @Override
    public void init() {
        iResponseIntercepts = new ArrayList<>();
        iRequestIntercepts = new ArrayList<>();
        methodMap = new ConcurrentHashMap<>();
        rpcClientEntrys = new ConcurrentHashMap<>();
    }

    @Override
    public void performTask(final BaseRequest request, final Class responseClass,
                            final IResponseCallback iResponseCallback) {
        // A missing callback, missing request, or absent or shut-down executor drops the task
        // without any callback.
        if (iResponseCallback == null || request == null || taskExecutor == null || taskExecutor.isShutdown()) {
            return;
        }
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    String operationType = request.getOperationType();
                    String responseStr = null;
                    Object responseObject = null;
                    Object methodObject = null;
                    //是否结果已经回调
                    boolean hasCallback = false;

                    Method method = null;

                    // An empty operation type leaves method null, which ends in the
                    // RESULT_NUKNOW_FAIL callback below.
                    if (!TextUtils.isEmpty(operationType)){
                        //查找RPC实现接口
                        Method fromMethod = methodMap.get(operationType);
                        if (fromMethod != null && rpcClientEntrys != null) {
                             // Only proxies of interfaces that declare or inherit the method are
                             // considered. If several match, the last one iterated wins, and the
                             // hash map gives no fixed order.
                             for(Map.Entry<Class, Object> entry : rpcClientEntrys.entrySet()){
                                if (entry != null && fromMethod.getDeclaringClass().isAssignableFrom(entry.getKey())) {
                                    Object rpcServiceEntity = entry.getValue();
                                    try {
                                        // The stored Method belongs to the interface, so the
                                        // public method with the same name and parameter types is
                                        // looked up on the proxy's own class.
                                        method = rpcServiceEntity.getClass().getMethod(fromMethod.getName(), fromMethod.getParameterTypes());
                                        if (method != null){
                                            methodObject = rpcServiceEntity;
                                        }
                                    } catch (NoSuchMethodException e) {
                                        LoggerFactory.getTraceLogger().info(TAG, rpcServiceEntity.getClass().getName() + " no such method : " + fromMethod.getName());
                                    }
                                }
                             }
                        }
                    }


                    // If no proxy matches, a log line is written and the failure callback is
                    // called.
                    if (methodObject != null && method != null) {
                        //请求拦截，返回true表示拦截成功，不再继续请求
                        if (iRequestIntercepts != null && !iRequestIntercepts.isEmpty()) {
                            for (int i = 0; i < iRequestIntercepts.size(); i++) {
                                try {
                                    // The first interceptor that returns true ends the task with
                                    // no callback at all. An interceptor that throws is logged,
                                    // and the next one still runs.
                                    if (iRequestIntercepts.get(i).requestIntercept(methodObject, request)) {
                                        return;
                                    }
                                } catch (Throwable e) {
                                    LoggerFactory.getTraceLogger().error(TAG, e);
                                }
                            }
                        }

                        // On a non-empty cached string the parsed object is sent as success.
                        // Without the continue flag the task stops there, so no network call is
                        // made. With it, hasCallback suppresses a second callback, though the
                        // network result is still saved and intercepted. A cache miss falls
                        // through to the network.
                        if (iConnectorDatabank != null && request.getIsAllowReadDb()) {
                            responseStr = iConnectorDatabank.getData(request);
                            if (!TextUtils.isEmpty(responseStr)) {
                                responseObject = JSONObject.parseObject(responseStr, responseClass);
                                sendResultCallback(RESULT_SUCCESS, responseObject, iResponseCallback);
                                if (!request.getAllowReadDbDbAndContinue()) {
                                    return;
                                } else {
                                    hasCallback = true;
                                }
                            }
                        }

                        if (method != null) {
                            // The whole BaseRequest is passed as the single argument, and the
                            // result is cast to String. A signature mismatch or a non-String
                            // result raises a runtime exception, which is reported through the
                            // generic catch below.
                            responseStr = (String) method.invoke(methodObject, request);
                        } else {
                            LoggerFactory.getTraceLogger().error(TAG, "method getAnnotation operationType is null");
                        }
                        // An empty response leaves responseObject null, and the success callback
                        // then receives null.
                        if (!TextUtils.isEmpty(responseStr)) {
                            responseObject = JSONObject.parseObject(responseStr, responseClass);
                        }
                        // Only a BaseResponseBean whose header errorCode equals "0" is saved, and
                        // the raw JSON string is stored, not the parsed object.
                        if (iConnectorDatabank != null && request.getIsAllowSaveDb()) {
                            if (responseObject instanceof BaseResponseBean) {
                                BaseResponseBean baseResponseBean = (BaseResponseBean) responseObject;
                                if (baseResponseBean.header != null && TextUtils.equals(baseResponseBean.header.errorCode, "0")) {
                                    iConnectorDatabank.saveData(request, responseStr);
                                }
                            }

                        }
                        if (iResponseIntercepts != null && !iResponseIntercepts.isEmpty()) {
                            for (int i = 0; i < iResponseIntercepts.size(); i++) {
                                try {
                                    // If responseClass is not a BaseResponseBean type, the cast
                                    // throws ClassCastException, which is logged per interceptor
                                    // without stopping the task.
                                    iResponseIntercepts.get(i).responseIntercept((BaseResponseBean) responseObject);
                                } catch (Throwable e) {
                                    LoggerFactory.getTraceLogger().error(TAG, e);
                                }
                            }
                        }

                        // Skipped when the cached result was already delivered, so the caller gets
                        // exactly one success callback.
                        if (!hasCallback) {
                            sendResultCallback(RESULT_SUCCESS, responseObject, iResponseCallback);
                        }
                    } else {
                        LoggerFactory.getTraceLogger().error(TAG, "can not find operation " + operationType + " client");
                        sendResultCallback(RESULT_NUKNOW_FAIL, "can not find operation " + operationType + " client", iResponseCallback);
                    }

                } catch (RpcException e) {
                    // The RpcException's own code is passed on, so callers may see codes other
                    // than the RESULT_ constants.
                    sendResultCallback(e.getCode(), e.getMessage(), iResponseCallback);
                    LoggerFactory.getTraceLogger().print(TAG, e);
                } catch (IllegalAccessException e) {
                    sendResultCallback(RESULT_FAIL, e.getMessage(), iResponseCallback);
                    LoggerFactory.getTraceLogger().print(TAG, e);
                } catch (InvocationTargetException e) {
                    // Reflection wraps whatever the proxy throws. Unwrapping it lets an
                    // RpcException's code reach the caller instead of RESULT_FAIL.
                    Throwable targetException = e.getTargetException();
                    if (targetException != null) {
                        if (targetException instanceof RpcException) {
                            RpcException rpcException = (RpcException) targetException;
                            sendResultCallback(rpcException.getCode(), rpcException.getMessage(), iResponseCallback);
                        } else {
                            sendResultCallback(RESULT_FAIL, targetException.getMessage(), iResponseCallback);
                        }
                    } else {
                        sendResultCallback(RESULT_FAIL, e.getMessage(), iResponseCallback);
                    }
                    LoggerFactory.getTraceLogger().print(TAG, e);
                } catch (SQLException e) {
                    sendResultCallback(RESULT_DATABANK_FAIL, e.getMessage(), iResponseCallback);
                    LoggerFactory.getTraceLogger().print(TAG, e);
                } catch (Exception exception) {
                    sendResultCallback(RESULT_DATABANK_FAIL, exception.getMessage(), iResponseCallback);
                    LoggerFactory.getTraceLogger().print(TAG, exception);
                }
            }
        });
    }

    @Override
    public void setConnectDatabank(IConnectorDatabank databank) {
        iConnectorDatabank = databank;
    }

    @Override
    public void addResponseIntercept(IResponseIntercept intercept) {
        // Before init the list is null, so the interceptor is silently ignored.
        if (iResponseIntercepts != null && intercept != null) {
            iResponseIntercepts.add(intercept);
        }
    }

    @Override
    public void addRequestIntercept(IRequestIntercept intercept) {
        if (intercept != null && iRequestIntercepts != null) {
            iRequestIntercepts.add(intercept);
        }
    }

    @Override
    public void removeResponseIntercept(IResponseIntercept intercept) {
        if (intercept != null && iResponseIntercepts != null && !iResponseIntercepts.isEmpty()) {
            iResponseIntercepts.remove(intercept);
        }
    }

    @Override
    public void removeRequestIntercept(IRequestIntercept intercept) {
        if (intercept != null && iRequestIntercepts != null && !iRequestIntercepts.isEmpty()) {
            iRequestIntercepts.remove(intercept);
        }
    }

    /**
     * The proxy is registered before the operation types are mapped. getMethods also returns
     * inherited public methods, so their annotations count too. If two interfaces both annotate an
     * operation "x", the one added first keeps "x".
     */
    @Override
    public void addRpcClient(Class rpcClient) {
        if (rpcClient != null && methodMap != null) {
            addRpcClientEntity(rpcClient);
            Method[] reflectMethods = rpcClient.getMethods();
            if (reflectMethods != null && reflectMethods.length > 0) {
                for (int i = 0; i < reflectMethods.length; i++) {
                    OperationType operationType = reflectMethods[i].getAnnotation(OperationType.class);
                    if (operationType != null && !TextUtils.isEmpty(operationType.value()) && !methodMap.containsKey(operationType.value())){
                        methodMap.put(operationType.value(), reflectMethods[i]);
                    }
                }
            }
        }
    }

    private void addRpcClientEntity(Class rpcClient) {
        //显式获取接口
        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                findServiceByInterface(RpcService.class.getName());
        // When no proxy is returned, nothing is stored here, yet addRpcClient still maps the
        // operation types. Requests for them then end in the "can not find operation" failure.
        Object rpcServiceEntity = rpcService.getRpcProxy(rpcClient);
        if (rpcServiceEntity != null) {
            rpcService.getRpcInvokeContext(rpcServiceEntity).setTimeout(RPC_TIME_OUT);

            // The first proxy per class is kept. Adding the same class again builds and configures
            // a new proxy but does not store it.
            if (rpcClientEntrys != null && !rpcClientEntrys.containsKey(rpcClient)){
                rpcClientEntrys.put(rpcClient,rpcServiceEntity);
            }
        }

    }

    /**
     * Both branches post to the main thread. The failure branch casts result to String, and every
     * failure call in this class passes a String message.
     */
    public void sendResultCallback(final int resultCode, final Object result, final IResponseCallback iResponseCallback) {
        if (iResponseCallback != null) {
            if (resultCode == RESULT_SUCCESS) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        iResponseCallback.onResponse(result);
                    }
                });
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        iResponseCallback.onFailure(resultCode, (String) result);
                    }
                });
            }
        }
    }

}
