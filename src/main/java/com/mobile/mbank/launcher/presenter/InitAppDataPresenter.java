/*
 * Fetches the MC0001 page-version information and stores the whole response as JSON in AppCache
 * storage under MC0001ResultBean's class name. InvestmentPresenter reads this stored data back to
 * decide whether its cached page is out of date.
 */
package com.mobile.mbank.launcher.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.rpc.model.MC0001ResultBean;

import java.sql.SQLException;

/**
 * 获取页面版本信息并缓存
 */

public class InitAppDataPresenter extends BasePresenter {

    private Context mContext;


    /**
     * The context must be set before getMC0001Info runs, because that method builds its request
     * from mContext.
     */
    public void getAppsVersion(Context context) {
        this.mContext = context;

        getMC0001Info();
    }

    /**
     * mc0001
     */
    private void getMC0001Info() {
        BaseRequest request = RpcRequestModel.getMC0001Request(mContext);
        performTaskNProgress(request, MC0001ResultBean.class, new OnTaskCallback<MC0001ResultBean>() {
            @Override
            public void onResponse(MC0001ResultBean response) {
                // Data is stored only when a body is present. A failed response therefore keeps
                // whatever was stored before.
                if (response != null && response.body != null) {
                    try {
                        // If storage throws an SQLException, the trace is printed and the failure
                        // is otherwise ignored.
                        AppCache.getInstance().putStorageData(MC0001ResultBean.class.getName(), JSON.toJSONString(response));
                    } catch (SQLException throwables) {
                        throwables.printStackTrace();
                    }
                }

            }

            @Override
            public boolean onFailure(int code, String error) {
                LoggerFactory.getTraceLogger().info("rpc", "" + error);
                return false;
            }
        });
    }

}
