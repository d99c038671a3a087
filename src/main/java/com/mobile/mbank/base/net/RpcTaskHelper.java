/*
 * Process-wide entry point that sends requests through a network worker and reads or writes a
 * local response store. getInstance builds it lazily and initialises it with RpcTaskWorkerImpl.
 * init also creates one RpcDatabankImpl and hands it to the worker, so the worker's cache reads
 * and writes use the same store as getDataFromDb and setDataToDb. Request, interceptor and client
 * calls are passed straight to the worker, while the db helpers use the store directly and report
 * SQLException by logging instead of throwing.
 */
package com.mobile.mbank.base.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.base.data.RpcDatabankImpl;
import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.base.net.impl.RpcTaskWorkerImpl;
import com.mobile.mbank.base.net.interfaces.IConnectorDatabank;
import com.mobile.mbank.base.net.interfaces.INetTaskWorker;
import com.mobile.mbank.base.net.interfaces.IRequestIntercept;
import com.mobile.mbank.base.net.interfaces.IResponseCallback;
import com.mobile.mbank.base.net.interfaces.IResponseIntercept;

import java.sql.SQLException;

/**
 * Description: 网络请求管理类
 */

public class RpcTaskHelper {

    private INetTaskWorker iHttpWorker;
    private static volatile RpcTaskHelper instance;

    private RpcDatabankImpl rpcDatabank;
    public static RpcTaskHelper getInstance() {
        if (instance == null) {
            synchronized (RpcTaskHelper.class) {
                if (instance == null) {
                    RpcTaskHelper helper = new RpcTaskHelper();
                    helper.init(new RpcTaskWorkerImpl());
                    // instance is assigned only after init has finished. Because the field is
                    // volatile, a thread that passes the unlocked null check never sees a helper
                    // without its worker.
                    instance = helper;
                }
            }
        }
        return instance;
    }

    /**
     * Only the first worker is kept, and later calls do nothing. A helper from getInstance is
     * already initialised, so calling init on it cannot replace RpcTaskWorkerImpl. A null argument
     * throws instead.
     */
    public synchronized void init(INetTaskWorker httpWorker) {
        if (httpWorker == null) {
            throw new IllegalArgumentException("HttpWorker can not be initialized with null");
        }
        if (iHttpWorker == null) {
            iHttpWorker = httpWorker;
            iHttpWorker.init();
            if (rpcDatabank == null) {
                rpcDatabank = new RpcDatabankImpl();
            }
            setConnectDatabank(rpcDatabank);
        }
    }

    /**
     * With no worker the request is dropped, and the callback is never called.
     */
    public void performTask(BaseRequest baseRequest, Class responseClass, IResponseCallback callback) {
        if (iHttpWorker != null) {
            iHttpWorker.performTask(baseRequest, responseClass, callback);
        }
    }

    /**
     * Needs init to have run, because iHttpWorker is used without a null check. The same holds for
     * the intercept and client methods below.
     */
    public void setConnectDatabank(IConnectorDatabank databank) {
        iHttpWorker.setConnectDatabank(databank);
    }

    public void addResponseIntercept(IResponseIntercept intercept) {
        iHttpWorker.addResponseIntercept(intercept);
    }

    public void addRequestIntercept(IRequestIntercept intercept) {
        iHttpWorker.addRequestIntercept(intercept);
    }

    public void addRpcClient(Class rpcClient) {
        iHttpWorker.addRpcClient(rpcClient);
    }

    /**
     * Returns the raw stored string, or null when there is no store or getData throws
     * SQLException.
     */
    public String getDataFromDb(BaseRequest baseRequest) {
        String responseStr = null;
        if (rpcDatabank != null) {
            try {
                responseStr = rpcDatabank.getData(baseRequest);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return responseStr;
    }
    /**
     * Parses the stored JSON into responseClass with fastjson. Returns null when the class or
     * store is missing or on SQLException, and other parse exceptions propagate to the caller.
     */
    public <T>T getDataFromDb(BaseRequest baseRequest, Class responseClass) {
        T responseBaseBean = null;
        if (rpcDatabank != null && responseClass != null) {
            try {
                String responseStr = rpcDatabank.getData(baseRequest);
                responseBaseBean = (T) JSONObject.parseObject(responseStr, responseClass);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return responseBaseBean;
    }

    /**
     * Null or empty data is never written, and a failed write is only logged.
     */
    public void setDataToDb(BaseRequest baseRequest, String data) {
        if (rpcDatabank != null && !TextUtils.isEmpty(data)) {
            try {
                rpcDatabank.saveData(baseRequest, data);
            } catch (SQLException e) {
                LoggerFactory.getTraceLogger().print("setDataToDb", e);
            }
        }
    }
}
