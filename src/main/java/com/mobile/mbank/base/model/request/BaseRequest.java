/*
 * Carries one RPC request: a typed body, the operation type that the worker uses to pick the RPC
 * interface method, and three flags that steer the worker's databank use. allowReadDb lets a
 * non-empty stored response be delivered first; allowReadDbAndContinue then lets the network call
 * run as well. allowSaveDb lets a successful network response be stored. All flags default to
 * false, so by default the network is always called and nothing is cached.
 */
package com.mobile.mbank.base.model.request;

/**
 * Description: 请求模型
 */
public class BaseRequest<T> {

    /**
     * 请求体
     */
    public T _requestBody;

    /**
     * 请求类型，用于查找对应的RPC接口方法
     */
    private String operationType;
    private boolean allowSaveDb = false;//是否允许保存到数据库
    private boolean allowReadDb = false;//是否允许从数据库读取，并以此为结果回调，但不继续网络请求
    private boolean allowReadDbAndContinue = false;//是否允许从数据库读取，并以此为结果回调，并且继续网络请求
    private String defaultKey;//默认Key

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setIsAllowSaveDb(boolean isAllowSaveDb) {
        allowSaveDb = isAllowSaveDb;
    }

    public boolean getIsAllowSaveDb() {
        return allowSaveDb;
    }

    public void setIsAllowReadDb(boolean allowReadDb) {
        this.allowReadDb = allowReadDb;
    }

    public boolean getIsAllowReadDb() {
        return allowReadDb;
    }

    /**
     * Passing false still sets allowReadDb to true. For example, setIsAllowReadDb(false) followed
     * by setAllowReadDbAndContinue(false) leaves reading enabled, with the task ending after a
     * cache hit.
     */
    public void setAllowReadDbAndContinue(boolean allowReadDbAndContinue) {
        this.allowReadDb = true;//当allowReadDbAndContinue=true时则必须要允许读取数据库
        this.allowReadDbAndContinue = allowReadDbAndContinue;
    }

    public boolean getAllowReadDbDbAndContinue() {
        return allowReadDbAndContinue;
    }

    public void setDefaultKey(String defaultKey) {
        this.defaultKey = defaultKey;
    }

    public String getDefaultKey() {
        return defaultKey;
    }
}
