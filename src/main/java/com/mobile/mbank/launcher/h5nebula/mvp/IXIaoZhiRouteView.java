/*
 * View callback that receives a route link response together with the picture code the request was
 * made for.
 */
package com.mobile.mbank.launcher.h5nebula.mvp;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.rpc.launchermodel.XiaoZhiLinkBean;

public interface IXIaoZhiRouteView extends IBaseView{

    /**
     * 小智的路由链接返回数据
     * @param xiaoZhiLinkBean
     */
    void MhPicsListBeanData(XiaoZhiLinkBean xiaoZhiLinkBean,String picCode);


}
