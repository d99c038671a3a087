/*
 * Home-screen callbacks for two requests: photo beans from INN000003 and on-sale product beans
 * from WEB080101. Each request has its own failure callback, and only the INN000003 failure
 * carries an error string.
 */
package com.mobile.mbank.launcher.view;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.rpc.model.INN000003ResponseBody;
import com.mobile.mbank.launcher.rpc.model.WEB080101Bean;

import java.util.List;

public interface IHomeView extends IBaseView {
    void onINN000003Success(List<INN000003ResponseBody.PhotoListBean> photoListBeans);

    void onINN000003Fail(String error);

    void onWEB080101Success(List<WEB080101Bean.SalingProListBean> salingProListBeans);

    void onWEB080101Failed();
}
