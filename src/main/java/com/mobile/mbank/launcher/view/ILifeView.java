/*
 * Callbacks for the life screen's photo request, which deliver the INN000003 response photo bean
 * type or an error string.
 */
package com.mobile.mbank.launcher.view;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.rpc.model.INN000003ResponseBody;

import java.util.List;

public interface ILifeView extends IBaseView{
    void onINN000001Success(List<INN000003ResponseBody.PhotoListBean> photoListBeans);

    void onINN000001Fail(String error);
}
