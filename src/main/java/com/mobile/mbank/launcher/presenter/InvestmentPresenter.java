/*
 * Loads the floor layout of the investment page, page group "02", for an IInvestmentView. It
 * combines a cached MC0011 response, the MC0001 page versions stored by InitAppDataPresenter and a
 * fresh MC0011 request. getInvestmentData shows the cache first, then sends a request when
 * refreshing, when the cache or stored versions are missing, or when the stored version for "02"
 * differs from the cached one. requestMC0011 decides whether the view should treat the list as a
 * refresh. refreshData then unescapes product JSON, updates the view and writes the result back to
 * the cache. mc0011ResultBean, pageVersion and loginState persist across calls on one presenter
 * instance.
 */
package com.mobile.mbank.launcher.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.rpc.model.MC0001ResultBean;
import com.mobile.mbank.launcher.rpc.model.MC0011ResultBean;
import com.mobile.mbank.launcher.rpc.model.PageVersion;
import com.mobile.mbank.launcher.view.IInvestmentView;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateProductInfo;

import java.sql.SQLException;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 理财
 */

public class InvestmentPresenter extends BasePresenter<IInvestmentView> {
    /**
     * This page group id is used in the request, in the cache key and to find the matching version
     * entry.
     */
    private final String PAGE_TYPE = "02";//理财页面

    /**
     * Holds the last response shown. It starts null, is filled from the cache on the first call,
     * and is then replaced or updated by fresh responses.
     */
    private MC0011ResultBean mc0011ResultBean;
    private Context mContext;

    private boolean refreshFloor = false;

    public InvestmentPresenter() {
        // The login state is captured at construction. A later response that finds the state
        // changed forces a floor refresh and takes the new state.
        loginState = AppCache.getInstance().isLogin();
    }

    /**
     * Holds the version for page "02" taken from the stored MC0001 data, so refreshData can stamp
     * it onto the cached response. It stays null until a non-refreshing call finds a matching
     * entry.
     */
    private String pageVersion;

    private boolean loginState;
    public void getInvestmentData(Context context, final boolean isRefreshing) {
        this.mContext = context;
        BaseRequest request = RpcRequestModel.getMC0011Request(mContext, PAGE_TYPE);
        // The cache is read only while no bean is held. getView() is used here without a null
        // check, so the view must be attached when the cache is first found.
        if (mc0011ResultBean == null) {
            mc0011ResultBean = AppCache.getInstance().getCache(getPageFloorKey(MC0011ResultBean.class), MC0011ResultBean.class, true);
            if (mc0011ResultBean != null) {
                getView().setDateList(mc0011ResultBean.body.floorInfoList, true);
            }
        }
        if (isRefreshing) {
            if (getView() != null) getView().setRefreshing();
            // The refresh indicator is closed after 2200 ms even if no response has arrived; a
            // response closes it sooner.
            UIHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) getView().refreshFinish();
                }
            }, 2200);
            requestMC0011(request, isRefreshing);
        } else {
            try {
                MC0001ResultBean appVersionsBean = JSON.parseObject(AppCache.getInstance().getStorageData(MC0001ResultBean.class.getName()), MC0001ResultBean.class);
                // Comparing versions needs both the stored MC0001 data and a cached page version.
                // If either is missing, the page is requested as if nothing were cached.
                if (appVersionsBean != null && mc0011ResultBean != null && !TextUtils.isEmpty(mc0011ResultBean.body.pageVersion)) {
                    for (PageVersion page : appVersionsBean.body.pageVersionList) {
                        if (page.pageGroupId.equals(PAGE_TYPE)) {
                            pageVersion = page.pageVersion;
                            // For example, stored version "5" against cached version "4" sends a
                            // request with isRefreshing true. Equal versions send nothing and the
                            // cached floors stay. If no entry matches "02", no request is made.
                            if (!page.pageVersion.equals(mc0011ResultBean.body.pageVersion)) {
                                requestMC0011(request, true);
                            }
                            break;
                        }
                    }
                } else {//如果本地没有缓存
                    requestMC0011(request, isRefreshing);
                }
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }
    }


    private void requestMC0011(BaseRequest request, final boolean isRefreshing) {
        performTaskNProgress(request, MC0011ResultBean.class, new OnTaskCallback<MC0011ResultBean>() {
            @Override
            public void onResponse(MC0011ResultBean response) {
                try {
                    if (response != null && getView() != null) {
                        if (getView() != null) getView().refreshFinish();
                        if (response != null && response.body != null && response.body.floorInfoList != null) {
                            //第一次显示和之后每次切换登录状态，刷新
                            if (loginState == AppCache.getInstance().isLogin()) {
                                refreshFloor = false;//不刷新缓存
                                if (response.body.floorInfoList.size() > 0 && mc0011ResultBean == null) {//加载到第一次数据
                                    refreshFloor = true;
                                }
                            } else {//登录状态变化了，缓存刷新
                                refreshFloor = true;
                                loginState = AppCache.getInstance().isLogin();
                            }
                            refreshFloor = refreshFloor || isRefreshing;
                            refreshData(response, refreshFloor);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onFailure(int code, String error) {
                // A failed request still closes the refresh indicator, but the cached floors stay
                // on screen.
                if (getView() != null) getView().refreshFinish();
                return false;
            }
        });
    }

    /**
     * 解析楼层数据，刷新界面并写入缓存
     */
    private void refreshData(MC0011ResultBean response, boolean isRefreshing) {
        if (response == null || response.body == null) {
            return;
        }
        // A response with floors replaces the whole bean. An empty list only replaces the floors
        // of the bean already held, so its other body fields, such as pageVersion, are kept.
        if (response.body.floorInfoList != null && response.body.floorInfoList.size() > 0) {
            mc0011ResultBean = response;
        } else {
            if (mc0011ResultBean != null) mc0011ResultBean.body.floorInfoList = response.body.floorInfoList;
            else mc0011ResultBean = response;
        }
        List<TemplateGroupInfo> groupInfos = mc0011ResultBean.body.floorInfoList;
        if (groupInfos != null && groupInfos.size() > 0) {
            for (int i = 0; i < groupInfos.size(); i++) {
                if (groupInfos.get(i).styleInfoList != null && groupInfos.get(i).styleInfoList.size() > 0) {
                    for (TemplateChildInfo childInfo : groupInfos.get(i).styleInfoList) {
                        if (!TextUtils.isEmpty(childInfo.strJson)) {
                            // strJson arrives HTML-escaped; it is unescaped before being parsed
                            // into productList. For example, &quot; becomes a plain quote.
                            String strJson = StringEscapeUtils.unescapeHtml4(childInfo.strJson);
                            // productList is rebuilt from strJson on every refresh, and children
                            // with an empty strJson keep their earlier list.
                            childInfo.productList = JSONArray.parseArray(strJson, TemplateProductInfo.class);
                        }
                    }
                }
            }
            mc0011ResultBean.body.floorInfoList = groupInfos;
        }

        if (getView() != null)
            getView().setDateList(mc0011ResultBean.body.floorInfoList, isRefreshing);

        // The remembered version overwrites the one from the server, so the cached bean carries
        // the MC0001 version that the next comparison checks against.
        if (!TextUtils.isEmpty(pageVersion)) {
            mc0011ResultBean.body.pageVersion = pageVersion;
        }
        // The bean is written on every refresh, under the same key that getInvestmentData reads.
        AppCache.getInstance().putCache(getPageFloorKey(MC0011ResultBean.class), mc0011ResultBean, true);
    }


    /**
     * Builds the cache key from the class name followed by "_02", so this page's floors have their
     * own entry.
     */
    private String getPageFloorKey(Class clazz) {
        return clazz.getName() + "_" + PAGE_TYPE;
    }
}
