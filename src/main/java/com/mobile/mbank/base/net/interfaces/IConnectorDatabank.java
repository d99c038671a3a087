/*
 * Contract for keeping responses per request: read, save, clear all, and close; reads and saves
 * may throw SQLException.
 */
package com.mobile.mbank.base.net.interfaces;

import com.mobile.mbank.base.model.request.BaseRequest;

import java.sql.SQLException;

/**
 * Description: 请求结果的本地缓存
 */
public interface IConnectorDatabank {

    String getData(BaseRequest request) throws SQLException;

    void saveData(BaseRequest request, String response) throws SQLException;

    void deleteData();

    void closeDatabase();
}
