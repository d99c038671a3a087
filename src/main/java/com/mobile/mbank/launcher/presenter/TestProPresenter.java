/*
 * Sends one test RPC through BasePresenter's performTaskForProgress. The result is written to the
 * trace log, and the view's onRPCFailed is called on failure. rpcTest only delegates to rpcTest1.
 */
package com.mobile.mbank.launcher.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.base.model.UserBean;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.view.ITestProView;

public class TestProPresenter extends BasePresenter<ITestProView> {


    public void rpcTest(Context mContext) {
        rpcTest1(mContext);
    }

    public void rpcTest1(final Context mContext) {

        // The request comes from RpcRequestModel.getWEB080101Request. UserBean.class is passed
        // along, while the callback receives the result as a String.
        performTaskForProgress(RpcRequestModel.getWEB080101Request(mContext), UserBean.class, new OnTaskCallback<String>() {
            @Override
            public void onResponse(String result) {

                LoggerFactory.getTraceLogger().debug("RPC TEST",
                        "login: onResponse: response="
                                + JSONObject.toJSONString(result));
            }

            @Override
            public boolean onFailure(int errorCode, String errorMessage) {
                LoggerFactory.getTraceLogger().debug(
                        "RPC TEST",
                        "onFailure: code=" + errorCode + ",error=" + errorMessage);

                // getView() is called without a null check here, unlike the other presenters. The
                // false return goes back to performTaskForProgress, which decides what it means.
                getView().onRPCFailed();
                return false;
            }
        });
    }


}
