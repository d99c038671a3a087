/*
 * Caches RPC responses in greenDAO RpcHistory rows, using the DaoSession held by DatabaseHelper.
 * getRequestMd5 maps each request to a row name: it passes either the request's defaultKey or
 * operationType + "_" + the body field to MD5Util.encrypt. saveData stores the Base64 form of a
 * non-empty response under that name, inserting or updating. getData returns the decoded response,
 * or null when no name can be built or no row exists. deleteData and closeDatabase have empty
 * bodies.
 */
package com.mobile.mbank.base.data;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.MD5Util;
import com.mobile.mbank.base.gdbean.RpcHistory;
import com.mobile.mbank.base.greendao.DaoSession;
import com.mobile.mbank.base.greendao.RpcHistoryDao;
import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.base.net.interfaces.IConnectorDatabank;

import java.sql.SQLException;
import java.util.List;

public class RpcDatabankImpl implements IConnectorDatabank {
    private static final String TAG = "RpcDatabankImpl";
    private DaoSession mDaoSession;

    public RpcDatabankImpl() {
        // Borrows the session that DatabaseHelper already opened. This class opens no database of
        // its own.
        mDaoSession = DatabaseHelper.getHelper().getmDaoSession();
    }

    public boolean isRpcExit(String name) throws SQLException {
        boolean result = false;
        List<RpcHistory> rpcHistoryList = mDaoSession.getRpcHistoryDao().queryBuilder().where(RpcHistoryDao.Properties.Name.eq(name)).list();
        if (rpcHistoryList != null) {
            result = rpcHistoryList.size() > 0;
        }
        return result;
    }

    public RpcHistory queryByName(String name) {
        List<RpcHistory> rpcHistoryList = mDaoSession.getRpcHistoryDao().queryBuilder().where(RpcHistoryDao.Properties.Name.eq(name)).list();
        // Assumes a row exists. getData and saveData call isRpcExit first, so get(0) has an
        // element there.
        RpcHistory rpcHistory = rpcHistoryList.get(0);
        return rpcHistory;
    }

    @Override
    public String getData(BaseRequest request) throws SQLException {
        String requestMd5 = getRequestMd5(request);
        LoggerFactory.getTraceLogger().debug(TAG, "get request = " + request.getOperationType() + " md5Reuqest = " + requestMd5);

        String responseStr = null;
        // A null or empty name skips the lookup, so requests without a usable key always miss.
        if (!TextUtils.isEmpty(requestMd5) && isRpcExit(requestMd5)) {
            RpcHistory tmpInfoBean = queryByName(requestMd5);
            byte[] respones = Base64.decode(tmpInfoBean.getValue().getBytes(), Base64.DEFAULT);
            responseStr = new String(respones);
            LoggerFactory.getTraceLogger().debug(TAG, "get request = " + request.getOperationType() + " response length = " + responseStr.length());
        }
        return responseStr;
    }

    @Override
    public void saveData(BaseRequest request, String response) throws SQLException {
        String requestMd5 = getRequestMd5(request);
        LoggerFactory.getTraceLogger().debug(TAG, "save request = " + request.getOperationType() + " md5Reuqest = " + requestMd5);
        RpcHistory rpcHistory;
        byte[] value;
        // An empty response is not written and any existing row for the request is kept.
        // AppDatabaseManager.saveData, by contrast, deletes the row for an empty value.
        if (!TextUtils.isEmpty(requestMd5) && !TextUtils.isEmpty(response)) {
            if (!isRpcExit(requestMd5)) {
                rpcHistory = new RpcHistory();
                value = Base64.encode(response.getBytes(), Base64.DEFAULT);
                rpcHistory.setName(requestMd5);
                rpcHistory.setValue(new String(value));
                mDaoSession.insert(rpcHistory);
                LoggerFactory.getTraceLogger().debug(TAG, "save request = " + request.getOperationType() + " create ");
            } else {
                // An existing row has only its value replaced. The name stays the same because it
                // was derived from the same request.
                rpcHistory = queryByName(requestMd5);
                value = Base64.encode(response.getBytes(), Base64.DEFAULT);
                rpcHistory.setValue(new String(value));
                mDaoSession.update(rpcHistory);
                LoggerFactory.getTraceLogger().debug(TAG, "save request = " + request.getOperationType() + " update ");
            }
        }
    }

    @Override
    public void deleteData() {
    }

    @Override
    public void closeDatabase() {
    }

    /**
     * 根据请求生成缓存key的MD5
     *
     * @param request
     * @return
     */
    private String getRequestMd5(BaseRequest request) {
        // A null request or null _requestBody gives null, which getData and saveData treat as "do
        // not cache".
        if (request != null && request._requestBody != null) {
            // A non-empty defaultKey takes precedence, so requests that share a defaultKey share
            // one cache row whatever their bodies are.
            if (!TextUtils.isEmpty(request.getDefaultKey())) {
                return MD5Util.encrypt(request.getDefaultKey());
            }

            String key = request.getOperationType();

            //获取body信息
            String requestStr = JSONObject.toJSONString(request._requestBody); //将json对象转换成String
            try {
                JSONObject jsonObject = JSONObject.parseObject(requestStr);
                requestStr = jsonObject.getString("body");
                if (!TextUtils.isEmpty(requestStr)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "key operationType = " + key);
                    key = key + "_" + requestStr;
                    return MD5Util.encrypt(key);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return null;
    }

}
