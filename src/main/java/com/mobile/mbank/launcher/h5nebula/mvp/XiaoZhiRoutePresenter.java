/*
 * Sends a route lookup request by sequence number and passes the result, with its picture code, to
 * the route view. It also turns a route link's query parameters into a MhPicsListBean without any
 * network call.
 */
package com.mobile.mbank.launcher.h5nebula.mvp;

import android.net.Uri;

import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.rpc.launchermodel.MhPicsListBean;
import com.mobile.mbank.launcher.rpc.launchermodel.XiaoZhiLinkBean;
import com.mobile.mbank.launcher.rpc.request.Mp2002DoPostReq;

public class XiaoZhiRoutePresenter extends BasePresenter<IXIaoZhiRouteView> {


    /**
     * 小智路由跳转网络请求
     * @param seno
     */
    public void getXiaoZhiRouteData(String seno, final String picCode){
        // picCode is not sent with the request; it is kept in the callback so the view knows which
        // picture the link belongs to.
        Mp2002DoPostReq request = RpcRequestModel.getMp2002Request(seno);
        performTaskNProgress(request, XiaoZhiLinkBean.class, new OnTaskCallback<XiaoZhiLinkBean>() {

            @Override
            public void onResponse(XiaoZhiLinkBean xiaoZhiLinkBean) {
                IXIaoZhiRouteView xiaoZhiRouteView = getView();
                // A response that arrives after the view has detached is dropped.
                if (xiaoZhiRouteView == null)
                    return;
                xiaoZhiRouteView.MhPicsListBeanData(xiaoZhiLinkBean,picCode);
            }

            @Override
            public boolean onFailure(int code, String msg) {
                return false;
            }
        });
    }

    /**
     * 解析链接中的参数，得到细分的路由信息
     */
    public MhPicsListBean newMhPicsListBean(Uri uri){
        // Each field comes from one named query parameter; a parameter missing from the link
        // leaves its field null.
        MhPicsListBean mPicsListStrInfo = new MhPicsListBean();
        // The link, name and type fields use the short_ prefixed parameters, while the pics flags
        // and backup fields use their own names unchanged.
        mPicsListStrInfo.linkType = uri.getQueryParameter("short_linkType");
        mPicsListStrInfo.subLinkType1 = uri.getQueryParameter("short_linkType_sub1");
        mPicsListStrInfo.subLinkType2 = uri.getQueryParameter("short_linkType_sub2");
        mPicsListStrInfo.picsLink = uri.getQueryParameter("short_link");
        mPicsListStrInfo.picsName = uri.getQueryParameter("short_linkName");
        mPicsListStrInfo.picsIsLogined = uri.getQueryParameter("picsIsLogined");
        mPicsListStrInfo.picsBackUp = uri.getQueryParameter("picsBackUp");
        mPicsListStrInfo.picsIsNeedId = uri.getQueryParameter("picsIsNeedId");
        mPicsListStrInfo.picsIsNeedCity = uri.getQueryParameter("picsIsNeedCity");
        mPicsListStrInfo.picsIsNeedCardType = uri.getQueryParameter("picsIsNeedCardType");
        mPicsListStrInfo.picsBackUp1 = uri.getQueryParameter("picsBackUp1");
        mPicsListStrInfo.picsBackUp2 = uri.getQueryParameter("picsBackUp2");
        mPicsListStrInfo.picsBackUp3 = uri.getQueryParameter("picsBackUp3");
        return mPicsListStrInfo;
    }
}
