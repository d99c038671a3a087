/*
 * Search helper for the home page: clickCallBack reports a clicked search result through an Mp6000
 * request, and randomDefaultWord picks one default search word at random.
 */
package com.mobile.mbank.launcher.service;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.rpc.request.Mp6000DoPostReq;

import java.util.Random;

import org.androidannotations.annotations.EBean;

// 首页搜索功能接口
@EBean
public class SearchApi extends BasePresenter {
    private AppCache appCache = AppCache.getInstance();
    public static final String SEARCH_FUNCTIONWORDS = "search_func_words";
    public static final String SEARCH_TIPS = "search_tip";
    public static final String APP_PALACE_LOGIN = "MP5178";
    public static final String ALL_PALACE_LOGOUT = "MP5529";

    private boolean isSeach = false;

    public double paramsValue = 0;

    // 搜索点击结果统计
    public void clickCallBack(String type1, String d_type, String input, String id, String name) {
        // Each argument is copied into the request body; name goes into the body's content field,
        // and the other four keep their own names.
        Mp6000DoPostReq mp6000DoPostReq = RpcRequestModel.getMp6000PostRequest();
        mp6000DoPostReq._requestBody.body.type1 = type1;
        mp6000DoPostReq._requestBody.body.d_type = d_type;
        mp6000DoPostReq._requestBody.body.input = input;
        mp6000DoPostReq._requestBody.body.id = id;
        mp6000DoPostReq._requestBody.body.content = name;

        // The server reply is only logged at debug level under "click_result", and onFailure does
        // nothing but return false.
        performTaskNProgress(mp6000DoPostReq, String.class, new OnTaskCallback<String>() {
            @Override
            public void onResponse(String result) {
                LoggerFactory.getTraceLogger().debug("click_result", result);
            }

            @Override
            public boolean onFailure(int code, String msg) {
                return false;
            }
        });
    }


    /**
     * 从 默认搜索词中 随机一个
     */
    public String randomDefaultWord(String[] defaultSearchWords) {
        // Returns null for a null or empty array; otherwise nextInt(len) picks each index with
        // equal chance, e.g. a three-word array yields index 0, 1 or 2.
        String defaultSearchWord = null;
        if (defaultSearchWords != null && defaultSearchWords.length > 0) {
            int len = defaultSearchWords.length;  // 数组长度
            Random random = new Random();
            int nextInt = random.nextInt(len);    //[0 ,len）
            defaultSearchWord = defaultSearchWords[nextInt];
        }
        return defaultSearchWord;
    }
}
